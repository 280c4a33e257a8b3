/*
 * Shows a single news item taken from the list that NewsFeedActivity passes in the intent. It
 * hosts a NewsSwitchFragment under the tag "news". On a fresh start the fragment is built from the
 * list and tapped position. After recreation the fragment the framework restored is found by tag
 * and placed back. The options menu is left empty.
 */
package ua.talvovex.UzhNU.news;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import java.util.ArrayList;

import ua.talvovex.UzhNU.BaseActivity;
import ua.talvovex.UzhNU.R;
import ua.talvovex.UzhNU.news.system.NewsFeedItem;

public class NewsActivity extends BaseActivity {
    private final String NEWS_FRAGMENT_TAG = "news";

    public static final String NEWS_TITLE = "title";
    public static final String NEWS_URL = "url";

    private ArrayList<NewsFeedItem> mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        mData = intent.getParcelableArrayListExtra(NewsFeedActivity.NEWS_ALL);
        // If the position extra is missing, it defaults to 0, the first item.
        Integer position = intent.getIntExtra(NewsFeedActivity.NEWS_NUM, 0);

        FragmentManager fm = getFragmentManager();

        NewsSwitchFragment newsFragment;

        // A non-null saved state means the framework already recreated the fragment, and reusing
        // it keeps its current page.
        if (savedInstanceState != null)
            newsFragment = (NewsSwitchFragment) fm.findFragmentByTag(NEWS_FRAGMENT_TAG);

        else
            newsFragment = new NewsSwitchFragment(mData, position);

        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.flNewsMain, newsFragment, NEWS_FRAGMENT_TAG);
        ft.commit();

        setContentView(R.layout.news);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // Clearing after the superclass call removes any items it added, so this screen shows no
        // menu.
        menu.clear();

        return true;
    }
}
