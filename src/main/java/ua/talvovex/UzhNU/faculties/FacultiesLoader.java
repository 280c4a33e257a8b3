/*
 * Fetches the faculty list from the URL held in resources and parses it off the main thread. It
 * keeps the last result, so a restarted loader redelivers it without a new request.
 */
package ua.talvovex.UzhNU.faculties;

import android.content.AsyncTaskLoader;
import android.content.Context;

import java.util.ArrayList;

import ua.talvovex.UzhNU.HandleHTTP;
import ua.talvovex.UzhNU.R;

/**
 * Loads the faculty list from the info server; delivers null when it can't be had.
 */
public class FacultiesLoader extends AsyncTaskLoader<ArrayList<Faculty>> {
    private ArrayList<Faculty> mData;

    public FacultiesLoader(Context context) {
        super(context);
    }

    @Override
    public ArrayList<Faculty> loadInBackground() {
        String result = new HandleHTTP().makeRequest(getContext().getString(R.string.facultiesUrl));
        return result == null ? null : Faculty.parseJson(result);
    }

    @Override
    public void deliverResult(ArrayList<Faculty> data) {
        mData = data;
        // While the loader is stopped the result is only cached; onStartLoading hands it over
        // later.
        if (isStarted()) super.deliverResult(data);
    }

    @Override
    protected void onStartLoading() {
        // A null result is not kept as data, so a failed load is tried again on the next start.
        if (mData != null) deliverResult(mData);
        else forceLoad();
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }
}
