/*
 * Converts the feed's JSON text, a top-level array of objects, into NewsFeedItem objects in array
 * order, reading six string fields from each.
 */
package ua.talvovex.UzhNU.news.system;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsFeedParser {
	
	private final String IMAGE_URL = "image";
	private final String TITLE = "caption";
	private final String INTRO = "description";
	private final String NEWS_URL = "url";
	private final String DATE = "post_date";
	private final String VIEWS = "views";
	
	public NewsFeedParser(){
		
	}
	
	public ArrayList<NewsFeedItem> parseJson(String requestResult){
		
		ArrayList<NewsFeedItem> data = new ArrayList<>();
		
		try{
			JSONArray jsonArray = new JSONArray(requestResult);
			for (int i=0; i< jsonArray.length();i++){
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				
				// optString returns an empty string for a missing key, so an entry lacking "views"
				// still becomes an item with blank views.
				String imageUrl = jsonObject.optString(IMAGE_URL);
				String title = jsonObject.optString(TITLE);
				String intro = jsonObject.optString(INTRO);
				String newsUrl = jsonObject.optString(NEWS_URL);
				String date = jsonObject.optString(DATE);
				String views = jsonObject.optString(VIEWS);
				
				// The constructor takes date and views before the news URL, unlike the read order
				// above.
				data.add(new NewsFeedItem(imageUrl, title, intro, date, views, newsUrl));
			}
			
		}
		catch (JSONException j){
			j.printStackTrace();
			// Malformed JSON discards any items already parsed and, like a failed request, gives
			// null, so the feed is left as it is.
			data = null;
		}
		
		return data;
		
	}
}
