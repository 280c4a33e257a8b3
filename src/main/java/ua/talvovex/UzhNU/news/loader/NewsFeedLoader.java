/*
 * Fetches one page of the news feed off the main thread and parses it into items. The last result
 * is cached, so a restart redelivers it without a new request. onStartLoading either hands back
 * the cache or calls forceLoad; results are dropped after a reset and passed on only while
 * started.
 */
package ua.talvovex.UzhNU.news.loader;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

import ua.talvovex.UzhNU.HandleHTTP;
import ua.talvovex.UzhNU.news.NewsFeedFragment;
import ua.talvovex.UzhNU.news.system.NewsFeedItem;
import ua.talvovex.UzhNU.news.system.NewsFeedParser;

public class NewsFeedLoader extends AsyncTaskLoader<ArrayList<NewsFeedItem>> {

	private final String NEWS_FEED_URL = "http://newsfeed.example/news%d.txt";
	private ArrayList<NewsFeedItem> mData;
	private int pageNum;
	
	public NewsFeedLoader(Context context, Bundle args) {
		super(context);
		pageNum = args.getInt(NewsFeedFragment.PAGE_NUM_TAG);
	}

	@Override
	public ArrayList<NewsFeedItem> loadInBackground() {
		ArrayList<NewsFeedItem> loadNewsFeed;
		
		HandleHTTP handleHTTP = new HandleHTTP();
        // pageNum%2 + 1 alternates between two files: page 0 requests news1.txt, page 1 news2.txt,
        // page 2 news1.txt again.
        String result = handleHTTP.makeRequest(String.format(NEWS_FEED_URL, pageNum%2 + 1));
        // A failed or empty response gives null rather than an empty list.
        if (result == null || result.isEmpty()){
        	return null;
        }
        else {
        	
        	NewsFeedParser parser = new NewsFeedParser();
        	loadNewsFeed = parser.parseJson(result);
        	
        }
		
		return loadNewsFeed;
	}
	
	@Override
	public void deliverResult(ArrayList<NewsFeedItem> data) {
		
		if (isReset()){
			return;			
		}
		// A null result leaves the cache empty, so the next start requests again.
		mData = data;
		
		if (isStarted()){
			super.deliverResult(mData);
		}
	}
	
	@Override
	protected void onStartLoading() {
		if (mData != null)
			deliverResult(mData);
		else
			forceLoad();
	}
	
	@Override
	protected void onStopLoading() {
		cancelLoad();
	}
	@Override
	protected void onReset() {
		onStopLoading();
	}
	
	@Override
	public void onCanceled(ArrayList<NewsFeedItem> data) {
		
		super.onCanceled(data);
	}

}
