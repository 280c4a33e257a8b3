/*
 * Binds news items to list rows of two kinds: full news rows and a loading row. getItemViewType
 * always draws the last position as the loading row. setData appends an empty item so that this
 * last row does not hide a real news entry. Every other position shows the item's image, date,
 * views, title and intro, and carries its article URL as a view tag.
 */
package ua.talvovex.UzhNU.news.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import ua.talvovex.UzhNU.R;
import ua.talvovex.UzhNU.news.system.NewsFeedItem;

public class NewsFeedAdapter extends BaseAdapter{
	
	/**
	 * View type ids returned by getItemViewType; they must lie between 0 and getViewTypeCount() -
	 * 1.
	 */
	private final int SIMPLE_ITEM = 0;
	private final int PROGRESS_BAR = 1;
	
	private ArrayList<NewsFeedItem> mData;
	private Context context;
	private int count;
	private LayoutInflater inflater;
	
	/**
	 * Caches a news row's child views in its tag, so a recycled row skips findViewById.
	 */
	private static class ViewHolder{
		public ImageView ivNewsFeedImage;
		public TextView tvNewsTitle;
		public TextView tvNewsIntro;
		public TextView tvNewsViews;
		public TextView tvNewsDate;
	}
	
	public NewsFeedAdapter(@NonNull final Context context, final ArrayList<NewsFeedItem> data){
		this.context = context;
		this.mData = data;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		count = getCount();
	}
	
	/**
	 * Adds the placeholder to the caller's own list before keeping it; 10 news items become 11
	 * entries, with the 11th drawn as the loading row.
	 */
	public void setData(ArrayList<NewsFeedItem> data){
		data.add(new NewsFeedItem());
		this.mData = data;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Two types make the list recycle each kind separately, so a convertView reaching the
		// SIMPLE_ITEM branch already carries a ViewHolder tag.
		return 2;
	};
	
	@Override
	public int getItemViewType(int position) {
		
		// the last item is a placeholder shown as a loading indicator
		if (position == getCount() - 1){
			return PROGRESS_BAR;
		}
		else{
			return SIMPLE_ITEM;
		}
	};
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		switch(getItemViewType(position)){
		case SIMPLE_ITEM:{
			final NewsFeedItem item = mData.get(position);
			if (convertView == null){
				holder = new ViewHolder();
				
				convertView = inflater.inflate(R.layout.newsfeed_item, parent, false);
				holder.ivNewsFeedImage = (ImageView) convertView.findViewById(R.id.ivNewsFeedImage);
				holder.tvNewsDate = (TextView) convertView.findViewById(R.id.tvNewsDate);
				holder.tvNewsViews = (TextView) convertView.findViewById(R.id.tvNewsViews);
				holder.tvNewsTitle = (TextView) convertView.findViewById(R.id.tvNewsTitle);
				holder.tvNewsIntro = (TextView) convertView.findViewById(R.id.tvNewsIntro);
				convertView.setTag(holder);
			}
			holder = (ViewHolder) convertView.getTag();
			
			Picasso.with(context)
				   .load(item.getImageURL())
				   .into(holder.ivNewsFeedImage);
			
			holder.tvNewsDate.setText(item.getDate());
			holder.tvNewsViews.setText(item.getViews());
			holder.tvNewsTitle.setText(item.getTitle());
			holder.tvNewsIntro.setText(item.getIntro());
			// Keyed separately so the default tag keeps holding the ViewHolder.
			convertView.setTag(R.integer.news_url_tag, item.getNewsUrl());
		}break;
		
		case PROGRESS_BAR:{
			// The loading row is inflated anew on every call rather than reused from convertView.
			convertView = inflater.inflate(R.layout.progressbar_item, parent, false);
			count=getCount();
		} break;
		}
		return convertView;
	}

}
