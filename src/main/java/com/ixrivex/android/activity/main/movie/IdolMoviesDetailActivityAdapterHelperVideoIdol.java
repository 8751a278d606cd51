/*
 * Binds a row of star entries in the movie detail list: convert wraps the title and
 * StarInfoListItem list in a new scroll-tab adapter and sets it on the holder's ScrollableTab.
 */
package com.ixrivex.android.activity.main.movie;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.util.view.ScrollableTab;

import java.util.ArrayList;

public class IdolMoviesDetailActivityAdapterHelperVideoIdol {
	public static final String TAG = "IdolMoviesDetailActivityAdapterHelperVideoIdol";
	
	public static class HomePageVideoIdolViewHolder {
		
		RelativeLayout rootViewRelativeLayout;
		
		LinearLayout scrollabletabviewLinearLayout;
				
		ScrollableTab scrollabletabview;

	}
	
	/**
	 * holder.scrollabletabview must be assigned before the call; a fresh adapter is built on every
	 * call, replacing whatever the tab held before.
	 */
	public static void convert(final Context context, String title, ArrayList<StarInfoListItem> starInfoListItemList, HomePageVideoIdolViewHolder holder, boolean networkError){

		
		IdolMoviesDetailActivityAdapterHelperVideoIdolScrollTabAdapter scrollabletabviewAdapter = new IdolMoviesDetailActivityAdapterHelperVideoIdolScrollTabAdapter(context, title, starInfoListItemList);
		holder.scrollabletabview.setAdapter(scrollabletabviewAdapter);
	}
}
