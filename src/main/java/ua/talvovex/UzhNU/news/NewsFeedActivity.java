/*
 * Hosts the news feed layout with the navigation drawer. When NewsFeedFragment reports a tapped
 * item, it opens NewsActivity with the whole list and the tapped index.
 */
package ua.talvovex.UzhNU.news;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import ua.talvovex.UzhNU.DrawerActivity;
import ua.talvovex.UzhNU.R;
import ua.talvovex.UzhNU.news.system.NewsFeedItem;

public class NewsFeedActivity extends DrawerActivity implements NewsFeedFragment.OnNewsSelected {
    public static final String NEWS_ALL = "all";
    public static final String NEWS_NUM = "num";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.news_main);
        setDrawer();
    }

    @Override
    public void onNewsSelected(ArrayList<NewsFeedItem> mData, int position) {
        Intent openSite = new Intent(this, NewsActivity.class);
        // The whole list is sent so the detail screen can page to neighbouring items. NewsActivity
        // reads it back under the same keys.
        openSite.putParcelableArrayListExtra(NEWS_ALL, mData);
        openSite.putExtra(NEWS_NUM, position);
        startActivity(openSite);
    }
}
