/*
 * Inflates a layout whose root is a WebView and loads into it the URL found in the fragment's
 * arguments under NewsActivity.NEWS_URL, so the fragment must be created with those arguments set.
 */
package ua.talvovex.UzhNU.news;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import ua.talvovex.UzhNU.R;

/**
 * One page of the news pager: the item's web page.
 */
public class NewsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView wbNews = (WebView) inflater.inflate(R.layout.fragment_news, container, false);
        wbNews.loadUrl(getArguments().getString(NewsActivity.NEWS_URL));
        return wbNews;
    }
}
