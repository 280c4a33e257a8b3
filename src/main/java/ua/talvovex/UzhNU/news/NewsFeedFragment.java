/*
 * Shows a paged news feed in a grid, loaded through NewsFeedLoader. Pull-to-refresh restarts the
 * loader at page 1 and replaces the list. Scrolling to the end increments pageNum and appends the
 * next page. addNewData tells onLoadFinished which kind of request a result answers.
 * mScrollItemsNum keeps the item count at which the last next-page request was made, so the same
 * end of the list is not requested twice. The page, list, flags and scroll position are saved in
 * the bundle, and taps go to the host activity through OnNewsSelected.
 */
package ua.talvovex.UzhNU.news;

import android.app.Fragment;
import android.app.LoaderManager;
import android.content.Loader;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;

import ua.talvovex.UzhNU.R;
import ua.talvovex.UzhNU.news.adapter.NewsFeedAdapter;
import ua.talvovex.UzhNU.news.loader.NewsFeedLoader;
import ua.talvovex.UzhNU.news.system.NewsFeedItem;

public class NewsFeedFragment extends Fragment implements
        SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener,
        LoaderManager.LoaderCallbacks<ArrayList<NewsFeedItem>>, AdapterView.OnItemClickListener {
    public final String SCROLL_POSITION = "position";
    private final int LOADER_ID = 1;

    public static final String PAGE_NUM_TAG = "page";
    public static final String TOTAL_ITEMS_TAG = "total";
    public static final String ADD_NEW_DATA_TAG = "new";
    public static final String DATA_LIST_TAG = "data";

    private int pageNum = 1;
    private boolean addNewData = false;
    private int mScrollItemsNum = 0;
    private int mTotalItemCount;

    private ArrayList<NewsFeedItem> mData;

    private NewsFeedAdapter adapter;
    private GridView gvNewsFeed;
    private SwipeRefreshLayout srlNewsFeed;

    private Bundle args;
    private Integer scrollPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            pageNum = savedInstanceState.getInt(PAGE_NUM_TAG);
            mScrollItemsNum = savedInstanceState.getInt(TOTAL_ITEMS_TAG);
            addNewData = savedInstanceState.getBoolean(ADD_NEW_DATA_TAG);
            mData = savedInstanceState.getParcelableArrayList(DATA_LIST_TAG);
            scrollPosition = savedInstanceState.getInt(SCROLL_POSITION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_newsfeed, container, false);

        gvNewsFeed = (GridView)v.findViewById(R.id.gvNewsFeed);
        gvNewsFeed.setOnItemClickListener(this);
        gvNewsFeed.setOnScrollListener(this);

        srlNewsFeed = (SwipeRefreshLayout) v.findViewById(R.id.srlNewsFeed);
        srlNewsFeed.setColorSchemeResources(android.R.color.holo_blue_dark, android.R.color.holo_red_light,
                android.R.color.holo_blue_bright, android.R.color.holo_green_light);
        srlNewsFeed.setOnRefreshListener(this);

        // The host must be NewsFeedActivity, which supplies the orientation check and the bar
        // heights.
        NewsFeedActivity activity = (NewsFeedActivity) getActivity();

        int paddingTop = 0, paddingBottom = 0;

        // From KitKat on, in portrait only, the feed is offset by the action bar and status bar
        // heights at the top and the navigation bar height at the bottom.
        if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT &&
                activity.portraitOrientation()) {
            paddingTop = activity.getActionBarHeight() + activity.getStatusBarHeight();
            paddingBottom = activity.getNavBarHeight();
        }

        v.findViewById(R.id.lNewsFeed).setPadding(0, paddingTop, 0,0);
        gvNewsFeed.setPadding(0, 0, 0, paddingBottom);

        // A fresh start gets an empty list, so the adapter and onLoadFinished always have a list
        // to work on.
        if (mData == null) mData = new ArrayList<>();

        adapter = new NewsFeedAdapter(getActivity().getApplicationContext(), mData);
        gvNewsFeed.setAdapter(adapter);

        if (scrollPosition != null) gvNewsFeed.setSelection(scrollPosition);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        args = new Bundle();
        args.putInt(PAGE_NUM_TAG, pageNum);

        // initLoader reuses an existing loader with this id, for example after rotation, and
        // redelivers its last result. Otherwise it creates one for the page in args.
        getLoaderManager().initLoader(LOADER_ID, args, this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(PAGE_NUM_TAG, pageNum);
        outState.putInt(TOTAL_ITEMS_TAG, mScrollItemsNum);
        outState.putBoolean(ADD_NEW_DATA_TAG, addNewData);
        outState.putParcelableArrayList(DATA_LIST_TAG, mData);
        // The first visible position is restored later through setSelection in onCreateView.
        outState.putInt(SCROLL_POSITION, gvNewsFeed.getFirstVisiblePosition());

        super.onSaveInstanceState(outState);
    }

    private void loadNewItems() {
        pageNum = 1;
        args.putInt(PAGE_NUM_TAG, pageNum);

        // restartLoader discards the previous loader and loads the page now stored in args.
        getLoaderManager().restartLoader(LOADER_ID, args, this);
    }

    private void loadNextPage() {
        pageNum++;
        // Recording the count here stops onScroll from requesting again until the list has grown
        // past this size.
        mScrollItemsNum = mTotalItemCount;
        args.putInt(PAGE_NUM_TAG, pageNum);

        getLoaderManager().restartLoader(LOADER_ID, args, this);
    }

    // Loader
    @Override
    public Loader<ArrayList<NewsFeedItem>> onCreateLoader(int id, Bundle args) {
        return new NewsFeedLoader(getActivity().getApplicationContext(), args);
    }

    @Override
    public void onLoadFinished(Loader<ArrayList<NewsFeedItem>> loader,
                               ArrayList<NewsFeedItem> data) {
        if (data != null){
            if (addNewData) {
                // A refresh replaces the list with a copy of the loaded page, and stops the
                // refresh spinner.
                mData = (ArrayList<NewsFeedItem>) data.clone();
                srlNewsFeed.setRefreshing(false);
            }

            else {
                // When appending, the current last entry is removed first. For example, 20 items
                // drop to 19, and a new 20-item page brings the list to 39.
                if (mData.size() != 0) {
                    mData.remove(mData.size() - 1);
                    adapter.notifyDataSetInvalidated();
                }

                // If every loaded item is already in the list, for example a redelivered page,
                // nothing is appended.
                if (!mData.containsAll(data))
                    mData.addAll(data);
            }

            adapter.setData(mData);
        }
    }

    @Override
    public void onLoaderReset(Loader<ArrayList<NewsFeedItem>> loader) { }

    // Refresh
    @Override
    public void onRefresh() {
        // Resetting the count lets the end-of-list trigger fire again once the refreshed list is
        // shown.
        mScrollItemsNum = 0;
        addNewData = true;

        loadNewItems();
    }

    // Load more
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) { }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // The trigger needs a non-empty list, a size different from the last request, and the last
        // item on screen. With 20 items and 5 visible from index 15, 15+5 = 20, so page 2 is
        // requested and mScrollItemsNum becomes 20.
        if (totalItemCount != 0 && mScrollItemsNum != totalItemCount &&
                ((firstVisibleItem + visibleItemCount) == totalItemCount)) {

            addNewData = false;
            mTotalItemCount = totalItemCount;

            loadNextPage();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The host must implement OnNewsSelected. It receives the fragment's current list, which
        // the tapped position indexes.
        OnNewsSelected listener = (OnNewsSelected) getActivity();
        listener.onNewsSelected(mData, position);
    }

    public interface OnNewsSelected {
        void onNewsSelected(ArrayList<NewsFeedItem> data, int position);
    }
}
