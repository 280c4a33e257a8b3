/*
 * Tests the news feed grid and the news pager against StubServer. setUp builds NewsFeedActivity
 * and waits for more than one row, since the grid's last row is a progress row and a count of 1
 * means no items yet. titles reads the items without that row, and scrollToTheBottom selects the
 * last row and waits for the count to grow, which is how the next page is requested. The PAGE
 * lists give the expected titles in feed order.
 */
package ua.talvovex.UzhNU;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;
import ua.talvovex.UzhNU.news.NewsActivity;
import ua.talvovex.UzhNU.news.NewsFeedActivity;
import ua.talvovex.UzhNU.news.NewsFeedFragment;
import ua.talvovex.UzhNU.news.system.NewsFeedItem;

/** The news feed against the stand-in server, and the pager of news pages that it opens. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    // news2.txt is the feed's page 1, news1.txt its page 2.
    private static final List<String> PAGE_1 = List.of("Students win the programming contest",
            "New sports ground opened", "Conference on Carpathian history");
    /**
     * After one scroll to the bottom, these must follow PAGE_1 in this order, appended and not
     * replacing it.
     */
    private static final List<String> PAGE_2 = List.of("Open day at the university",
            "Scholarship results published", "Library opens on Saturdays");

    private StubServer server;
    private NewsFeedActivity screen;
    private GridView feed;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        // The server already exists, so the feed's first request at setup goes to it.
        screen = Robolectric.buildActivity(NewsFeedActivity.class).setup().get();
        feed = (GridView) screen.findViewById(R.id.gvNewsFeed);
        Host.waitFor(() -> feed.getCount() > 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // The feed's items, without its last row, the progress row.
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        // Stopping at getCount() - 1 skips the progress row; a feed holding only that row gives an
        // empty list.
        for (int i = 0; i < feed.getCount() - 1; i++)
            titles.add(((NewsFeedItem) feed.getItemAtPosition(i)).getTitle());
        return titles;
    }

    private void scrollToTheBottom() throws InterruptedException {
        // The count is taken before selecting; for example, 4 rows (3 items and the progress row)
        // end the wait once they grow past 4.
        int rows = feed.getCount();
        feed.setSelection(rows - 1);
        Host.waitFor(() -> feed.getCount() > rows);
    }

    @Test
    public void feedShowsPagesAsScrolledAndRefreshesFromTheStart() throws Exception {
        assertEquals(PAGE_1, titles());
        View row = feed.getAdapter().getView(0, null, feed);
        assertEquals(PAGE_1.get(0), ((TextView) row.findViewById(R.id.tvNewsTitle)).getText().toString());
        assertEquals("Intro of news 4.", ((TextView) row.findViewById(R.id.tvNewsIntro)).getText().toString());
        assertEquals("14.12.2026", ((TextView) row.findViewById(R.id.tvNewsDate)).getText().toString());
        assertEquals("407", ((TextView) row.findViewById(R.id.tvNewsViews)).getText().toString());

        scrollToTheBottom();
        List<String> both = new ArrayList<>(PAGE_1);
        both.addAll(PAGE_2);
        assertEquals(both, titles());

        // Swipe to refresh starts at the top of the feed.
        feed.setSelection(0);
        // Waits until the last row, the progress row, is no longer visible before refreshing.
        Host.waitFor(() -> feed.getLastVisiblePosition() < feed.getCount() - 1);
        ((NewsFeedFragment) screen.getFragmentManager().findFragmentById(R.id.frNewsFeed)).onRefresh();
        // A count of 4 (3 items and the progress row) shows that the refresh replaced the feed and
        // dropped page 2.
        Host.waitFor(() -> feed.getCount() == PAGE_1.size() + 1);
        assertEquals(PAGE_1, titles());

        // Page 2 must load again after the refresh, so the refresh also resets which page comes
        // next.
        scrollToTheBottom();
        assertEquals(both, titles());
    }

    @Test
    public void aParcelledItemEqualsItsOriginal() {
        // Saved state comes back parcelled, and the feed's containsAll then must still know its page.
        NewsFeedItem item = (NewsFeedItem) feed.getItemAtPosition(0);
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // The read must start from offset 0; after the write, the position sits at the end of the
        // data.
        parcel.setDataPosition(0);
        NewsFeedItem copy = NewsFeedItem.CREATOR.createFromParcel(parcel);

        assertEquals(item, copy);
        // Equal items must hash alike, or hash-based lookups would miss the parcelled copy.
        assertEquals(item.hashCode(), copy.hashCode());
        // Fails an equals that returns true for every pair.
        assertNotEquals(item, feed.getItemAtPosition(1));
    }

    @Test
    public void tappingAnItemOpensThePagerThere() throws Exception {
        // Position 1 is the second item, so the pager is expected to open on PAGE_1's second
        // title.
        feed.performItemClick(null, 1, 1);
        NewsActivity news = (NewsActivity) Host.follow(screen);
        // Running the looper lets the pager set its page and the activity title before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PAGE_1.get(1), news.getTitle().toString());

        ViewPager pager = (ViewPager) news.findViewById(R.id.vpNewsMain);
        // Pager index 2 is feed item 2, so the title must change to PAGE_1's third title.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PAGE_1.get(2), news.getTitle().toString());

        // instantiateItem gives the fragment for index 2, whose WebView must have loaded that
        // item's page from the news server.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 2);
        assertEquals("http://newsfeed.example/news/6.html",
                shadowOf((WebView) page.getView().findViewById(R.id.wbNews)).getLastLoadedUrl());
    }
}
