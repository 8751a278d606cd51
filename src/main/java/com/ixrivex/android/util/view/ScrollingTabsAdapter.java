/*
 * Builds one tab view per string in a list for a scrolling tab strip. The tab strip asks
 * getViewcount for the number of tabs, then calls getView for each position. getView picks one of
 * three tab layouts by the current style and sets the label to the upper-cased list entry. The
 * list and the style can be swapped through setters, and a change only affects views built
 * afterward.
 */
package com.ixrivex.android.util.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;

import java.util.ArrayList;

public class ScrollingTabsAdapter implements ScrollingBaseTabsAdapter {
	
	private static final String TAG = "ScrollingTabsAdapter";
	
    /**
     * These are the three style codes getView recognizes; any other value makes getView return
     * null.
     */
    public static final int TAB_STYLE_RED = 1001;
    public static final int TAB_STYLE_BLUE = 1002;
    public static final int TAB_STYLE_MOVIE_SCHEDULE = 1003;

	private final Activity activity;

	private ArrayList<String> dataArrayList;

	/**
	 * Defaults to the red layout until setStyle is called.
	 */
	private int style = TAB_STYLE_RED;

	public ScrollingTabsAdapter(Activity activity, ArrayList<String> dataArrayList) {
		this.activity = activity;
		this.dataArrayList = dataArrayList;
	}

	public ArrayList<String> getDataArrayList() {
		return dataArrayList;
	}

	public void setDataArrayList(ArrayList<String> dataArrayList) {
		this.dataArrayList = dataArrayList;
	}

	public Activity getActivity() {
		return activity;
	}

	public int getStyle() {
		return style;
	}

	public void setStyle(int style) {
		this.style = style;
	}

	@Override
	public int getViewcount() {
		// A null list counts as zero tabs.
		if (null != dataArrayList) {
			return dataArrayList.size();
		}
		return 0;
	}

	@Override
	public View getView(int position) {
		// Stays null, and is returned as null, when there is no activity or when the style matches
		// none of the three codes.
		View root = null;
		if(null != activity){
			TextView tv_tab = null;
	
			RelativeLayout root_view = null;
			View view_line_bottom = null;
			View view_line_selected = null;
	
			LayoutInflater inflater = activity.getLayoutInflater();
	
			if(TAB_STYLE_RED == style){
				// Inflated with no parent, so the returned view is not attached to any layout yet.
				root = inflater.inflate(R.layout.idol_main_scrollview_tab, null);
				root_view = (RelativeLayout) root.findViewById(R.id.root_view);
				tv_tab = (TextView) root.findViewById(R.id.tv_tab);
				view_line_bottom = root.findViewById(R.id.view_line_bottom);
				view_line_selected = root.findViewById(R.id.view_line_selected);
			}else if(TAB_STYLE_BLUE == style){
				root = inflater.inflate(R.layout.idol_main_scrollview_tab_blue, null);
				root_view = (RelativeLayout) root.findViewById(R.id.root_view);
				tv_tab = (TextView) root.findViewById(R.id.tv_tab);
				view_line_bottom = root.findViewById(R.id.view_line_bottom);
				view_line_selected = root.findViewById(R.id.view_line_selected);
			}else if(TAB_STYLE_MOVIE_SCHEDULE == style){
				root = inflater.inflate(R.layout.idol_main_scrollview_tab_movie_schedule, null);
				root_view = (RelativeLayout) root.findViewById(R.id.root_view);
				tv_tab = (TextView) root.findViewById(R.id.tv_tab);
				view_line_bottom = root.findViewById(R.id.view_line_bottom);
				view_line_selected = root.findViewById(R.id.view_line_selected);
			}
	
			// unknown styles inflate nothing
			if (root != null && position < dataArrayList.size()) {
				// toUpperCase uses the device's default locale, and a position past the end of the
				// list leaves the layout's own text in place.
				tv_tab.setText(dataArrayList.get(position).toUpperCase());
			}
		}

		return root;
	}
}
