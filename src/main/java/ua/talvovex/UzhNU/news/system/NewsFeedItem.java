/*
 * A feed entry made of six strings that travels as a Parcelable. fields() is the single ordering
 * of those strings: equality, hashing and parceling all go through it, and CREATOR rebuilds an
 * item by reading them back by position.
 */
package ua.talvovex.UzhNU.news.system;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * One entry of the news feed. The empty item stands for the feed's progress row.
 */
public class NewsFeedItem implements Parcelable {
    private String imageURL;
    private String title;
    private String intro;
    private String date;
    private String views;
    private String newsUrl;

    /**
     * Leaves every field null. Arrays.equals treats null elements as equal, so any empty item
     * equals any other.
     */
    public NewsFeedItem() { }

    public NewsFeedItem(String imageURL, String title, String intro, String date, String views,
                        String newsUrl) {
        this.imageURL = imageURL;
        this.title = title;
        this.intro = intro;
        this.date = date;
        this.views = views;
        this.newsUrl = newsUrl;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getDate() {
        return date;
    }

    public String getViews() {
        return views;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    private String[] fields() {
        // This order is the parcel format. createFromParcel reads index 0 as imageURL through
        // index 5 as newsUrl, so both must change together.
        return new String[]{imageURL, title, intro, date, views, newsUrl};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NewsFeedItem && Arrays.equals(fields(), ((NewsFeedItem) o).fields());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(fields());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not used; the whole item goes into the parcel as one string array.
        dest.writeStringArray(fields());
    }

    public static final Creator<NewsFeedItem> CREATOR = new Creator<NewsFeedItem>() {
        @Override
        public NewsFeedItem createFromParcel(Parcel source) {
            String[] f = source.createStringArray();
            return new NewsFeedItem(f[0], f[1], f[2], f[3], f[4], f[5]);
        }

        @Override
        public NewsFeedItem[] newArray(int size) {
            return new NewsFeedItem[size];
        }
    };
}
