/*
 * Shows one row per StarWeiboOnline item in a horizontal list, using the item's graph type to pick
 * one of three row layouts and its pixel count to set the width of the row's line view. The
 * constructor reads screen density and size once. getView asks getItemViewType for the type, then
 * inflates or reuses the matching layout and caches its child views in one of three holder classes
 * stored as the view's tag. The list is kept by reference. The setter only swaps it and does not
 * call notifyDataSetChanged, so callers must notify the adapter for rows to rebind.
 */
package com.ixrivex.android.activity.main.weiboonline;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarWeiboOnline;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainFoundWeiboHorizontalListViewAdapter extends BaseAdapter {
    private final static String TAG = "MainFoundWeiboHorizontalListViewAdapter";
    private Context context;
    /**
     * This empty list is replaced by the constructor argument, so it can end up null, which is why
     * getCount, getItem and getItemViewType check for null first.
     */
    private ArrayList<StarWeiboOnline> starWeiboOnlineHorizontalList = new ArrayList<StarWeiboOnline>();

    /**
     * This is the scale factor that getView uses to turn the fixed row height from dp into pixels.
     */
    private float density;
    private int deviceWidth = 0;
    private int deviceHeight = 0;
    private int PER_PART_PIXEL = 0;
    private float viewLineWidth = 0;

    /**
     * The part argument is kept as PER_PART_PIXEL, and the display metrics are read only here, so
     * a later change to the display is not picked up until a new adapter is built.
     */
    public MainFoundWeiboHorizontalListViewAdapter(Context context, ArrayList<StarWeiboOnline> starWeiboOnlineHorizontalList, int part) {
        this.context = context;
        this.starWeiboOnlineHorizontalList = starWeiboOnlineHorizontalList;

        PER_PART_PIXEL = part;
        viewLineWidth = 1 / part;

        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        density = metrics.density;
        deviceWidth = display.getWidth();
        deviceHeight = display.getHeight();
        Logger.LOG(TAG, ">>>>>density ==" + density);
        Logger.LOG(TAG, ">>>>>deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>deviceHeight ==" + deviceHeight);
    }

    public ArrayList<StarWeiboOnline> getStarWeiboOnlineHorizontalList() {
        return starWeiboOnlineHorizontalList;
    }

    public void setStarWeiboOnlineHorizontalList(ArrayList<StarWeiboOnline> starWeiboOnlineHorizontalList) {
        this.starWeiboOnlineHorizontalList = starWeiboOnlineHorizontalList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        if (starWeiboOnlineHorizontalList != null) {
            return starWeiboOnlineHorizontalList.size();
        } else {
            return 0;
        }
    }

    @Override
    public StarWeiboOnline getItem(int position) {
        if (starWeiboOnlineHorizontalList != null) {
            // The position is not range-checked, so an index outside the list throws
            // IndexOutOfBoundsException from ArrayList.
            return starWeiboOnlineHorizontalList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than item identity.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // This must be larger than every value getItemViewType returns, and getView handles the
        // types 0, 1 and 2.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        if (starWeiboOnlineHorizontalList != null) {
            if (position < starWeiboOnlineHorizontalList.size()) {
                // The item's graph type is used directly as the view type, so it has to lie
                // between 0 and 2 for ListView's view recycling to accept it.
                return starWeiboOnlineHorizontalList.get(position).getGraphType();
            }
        }
        // A null list or an out-of-range position falls back to BaseAdapter's default type, 0.
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // ListView hands back a recycled view only for the same view type, so each branch below
        // can safely cast the tag to its own holder class.
        int itemType = getItemViewType(position);

        int layoutParamWidth = 0;

        Logger.LOG(TAG, ">>>>itemType ==" + itemType);

        // 2: online, 1: already read, 0: offline
        if (itemType == 2) {
            ViewHolderOnline holder;
            // The first bind of this type inflates the online layout with no parent and caches the
            // root and line views in a tag, so later binds skip findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_weibo_horizontallistview_item_online, null);
                holder = new ViewHolderOnline();
                holder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_rootview);
                holder.viewLine = convertView.findViewById(R.id.view_line);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolderOnline) convertView.getTag();
            }

            // Every bind sets a new listener that replaces the one from the row's earlier
            // position, and it only logs the click.
            holder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>holder.rootViewRelativeLayout onClick>>>>");
                }
            });

            // The item's pixel count is used as a width in raw pixels, without density scaling.
            layoutParamWidth = starWeiboOnlineHorizontalList.get(position).getPixelcount();
            Logger.LOG(TAG, ">>>>>layoutParamWidth == " + layoutParamWidth);
            ViewGroup.LayoutParams layoutParams = holder.viewLine.getLayoutParams();
            layoutParams.width = layoutParamWidth;
            // The height is a fixed 198 dp converted to pixels and truncated by the int cast:
            // density 1.5 gives 297 and density 2.0 gives 396.
            layoutParams.height = (int) (198 * density);
            // Assigning the params back makes the line view request a layout with its new size.
            holder.viewLine.setLayoutParams(layoutParams);
        } else if (itemType == 1) {
            ViewHolderHasRead holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_weibo_horizontallistview_item_has_read, null);
                holder = new ViewHolderHasRead();
                holder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_rootview);
                holder.viewLine = convertView.findViewById(R.id.view_line);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolderHasRead) convertView.getTag();
            }

            holder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>holder.rootViewRelativeLayout onClick>>>>");
                }
            });

            layoutParamWidth = starWeiboOnlineHorizontalList.get(position).getPixelcount();
            Logger.LOG(TAG, ">>>>>layoutParamWidth == " + layoutParamWidth);
            ViewGroup.LayoutParams layoutParams = holder.viewLine.getLayoutParams();
            layoutParams.width = layoutParamWidth;
            layoutParams.height = (int) (198 * density);
            holder.viewLine.setLayoutParams(layoutParams);

        } else if (itemType == 0) {
            ViewHolderOffLine holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_weibo_horizontallistview_item_offline, null);
                holder = new ViewHolderOffLine();
                holder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_rootview);
                holder.viewLine = convertView.findViewById(R.id.view_line);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolderOffLine) convertView.getTag();
            }

            holder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>holder.rootViewRelativeLayout onClick>>>>");
                }
            });

            layoutParamWidth = starWeiboOnlineHorizontalList.get(position).getPixelcount();
            Logger.LOG(TAG, ">>>>>layoutParamWidth == " + layoutParamWidth);
            ViewGroup.LayoutParams layoutParams = holder.viewLine.getLayoutParams();
            layoutParams.width = layoutParamWidth;
            layoutParams.height = (int) (198 * density);
            holder.viewLine.setLayoutParams(layoutParams);
        }

        return convertView;
    }


    /**
     * The three holders have the same fields but are separate classes, one for each view type and
     * the layout that type inflates.
     */
    class ViewHolderOnline {
        RelativeLayout rootViewRelativeLayout;
        View viewLine;
    }

    class ViewHolderHasRead {
        RelativeLayout rootViewRelativeLayout;
        View viewLine;
    }

    class ViewHolderOffLine {
        RelativeLayout rootViewRelativeLayout;
        View viewLine;
    }

}
