/*
 * Turns news items into pager pages, building a new NewsFragment for each position whose arguments
 * carry that item's article URL and title.
 */
package ua.talvovex.UzhNU.news.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import ua.talvovex.UzhNU.news.NewsActivity;
import ua.talvovex.UzhNU.news.NewsFragment;
import ua.talvovex.UzhNU.news.system.NewsFeedItem;

public class NewsPageAdapter extends FragmentStatePagerAdapter {

	private ArrayList<NewsFeedItem> mData;
	
	/**
	 * The list is held by reference, trailing placeholder included, so an 11-entry list yields 10
	 * pages, positions 0 to 9.
	 */
	public NewsPageAdapter(FragmentManager fm, ArrayList<NewsFeedItem> mData) {
		super(fm);
		this.mData = mData;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment newsFragment = new NewsFragment();
		Bundle args = new Bundle();
		args.putString(NewsActivity.NEWS_URL, mData.get(position).getNewsUrl());
		args.putString(NewsActivity.NEWS_TITLE, mData.get(position).getTitle());
		newsFragment.setArguments(args);
		
		return newsFragment;
	}

	@Override
	public int getCount() {
		// the last item is the loading placeholder, not a news page
		return mData.size() - 1;
	}

}
