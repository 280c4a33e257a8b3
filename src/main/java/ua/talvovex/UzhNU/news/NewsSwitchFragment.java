/*
 * Pages through news items with a ViewPager backed by NewsPageAdapter. It starts at the given
 * position and sets the activity title to the title of the item on screen. On first creation the
 * list and position come from the constructor, and afterwards from the saved bundle, where the
 * saved value is the page last shown. The adapter is built on the support fragment manager
 * obtained in onAttach, so the host must be a FragmentActivity.
 */
package ua.talvovex.UzhNU.news;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import ua.talvovex.UzhNU.R;
import ua.talvovex.UzhNU.news.adapter.NewsPageAdapter;
import ua.talvovex.UzhNU.news.system.NewsFeedItem;

public class NewsSwitchFragment extends Fragment {
    private FragmentManager fm;

    public final static String DATA = "data";
    public static final String POSITION = "position";

    private ViewPager vpNewsPager;
    private NewsPageAdapter adapter;

    private ArrayList<NewsFeedItem> mData;

    private Integer position;

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

        @Override
        public void onPageSelected(int position) {
            Log.i("mytag", "Selected page: " + position);

            getActivity().setTitle(mData.get(position).getTitle());
        }

        @Override
        public void onPageScrollStateChanged(int state) { }
    };

    /**
     * The framework uses this constructor on re-creation, and onCreate then refills the list and
     * position from the bundle.
     */
    public NewsSwitchFragment() { }

    public NewsSwitchFragment(ArrayList<NewsFeedItem> data, Integer position) {
        mData = data;
        this.position = position;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            mData = savedInstanceState.getParcelableArrayList(DATA);
            position = savedInstanceState.getInt(POSITION);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // The cast throws ClassCastException unless the host is a FragmentActivity.
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        fm = fragmentActivity.getSupportFragmentManager();

        super.onAttach(activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_news_switcher, container, false);

        vpNewsPager = (ViewPager) v.findViewById(R.id.vpNewsMain);

        adapter = new NewsPageAdapter(fm, mData);

        vpNewsPager.setOnPageChangeListener(pageChangeListener);
        vpNewsPager.setAdapter(adapter);

        if (position != null) {
            vpNewsPager.setCurrentItem(position);
            // The title is set directly because the listener is not called when the starting page
            // is already current, as with position 0.
            getActivity().setTitle(mData.get(position).getTitle());
        }

        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList(DATA, mData);
        // The current page is saved instead of the starting position, so recreation returns to the
        // item being read.
        outState.putInt(POSITION, vpNewsPager.getCurrentItem());

        super.onSaveInstanceState(outState);
    }

}
