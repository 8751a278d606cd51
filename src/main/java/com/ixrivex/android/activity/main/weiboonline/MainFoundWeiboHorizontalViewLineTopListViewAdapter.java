/*
 * Shows one row per StarWeiboOnlineGraduation in a horizontal list built from the top graph
 * layouts, choosing a head/bottom or a middle layout from each item's item type. getView inflates
 * or reuses the layout for that type and caches the root, line, transparent and graduation views
 * in a holder stored as the view's tag. No item data is written into the rows, so what they show
 * comes entirely from the two layouts. The only per-bind work is a click listener that logs.
 * Display metrics are read once in the constructor, and the list is held by reference and swapped
 * through the setter.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarWeiboOnlineGraduation;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainFoundWeiboHorizontalViewLineTopListViewAdapter extends BaseAdapter {
    private final static String TAG = "MainFoundWeiboHorizontalViewLineTopListViewAdapter";
    private Context context;
    /**
     * This default empty list is replaced in the constructor, possibly by null, which the null
     * checks in getCount, getItem and getItemViewType handle.
     */
    private ArrayList<StarWeiboOnlineGraduation> starWeiboOnlineViewLineTypeHorizontalList = new ArrayList<StarWeiboOnlineGraduation>();

    private float density;
    private int deviceWidth = 0;
    private int deviceHeight = 0;

    /**
     * Density and screen size are taken once from the default display here.
     */
    public MainFoundWeiboHorizontalViewLineTopListViewAdapter(Context context, ArrayList<StarWeiboOnlineGraduation> starWeiboOnlineViewLineTypeHorizontalList) {
        this.context = context;
        this.starWeiboOnlineViewLineTypeHorizontalList = starWeiboOnlineViewLineTypeHorizontalList;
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

    public ArrayList<StarWeiboOnlineGraduation> getStarWeiboOnlineViewLineTypeHorizontalList() {
        return starWeiboOnlineViewLineTypeHorizontalList;
    }

    public void setStarWeiboOnlineViewLineTypeHorizontalList(ArrayList<StarWeiboOnlineGraduation> starWeiboOnlineViewLineTypeHorizontalList) {
        this.starWeiboOnlineViewLineTypeHorizontalList = starWeiboOnlineViewLineTypeHorizontalList;
    }

    @Override
    public int getCount() {
        // A null list is shown as an empty strip.
        if (starWeiboOnlineViewLineTypeHorizontalList != null) {
            return starWeiboOnlineViewLineTypeHorizontalList.size();
        } else {
            return 0;
        }
    }

    @Override
    public StarWeiboOnlineGraduation getItem(int position) {
        if (starWeiboOnlineViewLineTypeHorizontalList != null) {
            // An out-of-range position throws IndexOutOfBoundsException from ArrayList, because
            // only null is checked.
            return starWeiboOnlineViewLineTypeHorizontalList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever the list order changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Every item type must be 0 or 1 to fit within this count.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (starWeiboOnlineViewLineTypeHorizontalList != null) {
            if (position < starWeiboOnlineViewLineTypeHorizontalList.size()) {
                // The item type becomes the view type unchanged, which ties the data's type values
                // to the two branches in getView.
                return starWeiboOnlineViewLineTypeHorizontalList.get(position).getItemType();
            }
        }
        // An index past the end or a null list yields BaseAdapter's default type, 0.
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Because ListView recycles only within a view type, the tag cast in each branch matches
        // the holder created for that type. Any other type returns convertView as passed.
        int itemType = getItemViewType(position);

        // 0: head/bottom graduation, 1: middle graduation
        if (itemType == 0) {
            ViewHolderHeadBottom holder;
            if (convertView == null) {
                // The first bind of a head or bottom row inflates its layout without a parent and
                // stores the four looked-up views in a tag.
                convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_weibo_pulltorefresh_listview_item_graph_item_top_headbottom, null);
                holder = new ViewHolderHeadBottom();
                holder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_rootview);
                holder.viewLine = convertView.findViewById(R.id.view_line);
                holder.transparentTextView = (TextView) convertView.findViewById(R.id.tv_transparent);
                holder.graduationTextView = (TextView) convertView.findViewById(R.id.tv_graduation);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolderHeadBottom) convertView.getTag();
            }

            // The listener is replaced on each bind and only logs the click.
            holder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>holder.rootViewIdolAdLinearLayout onClick>>>>");
                }
            });

        } else if (itemType == 1) {
            ViewHolderMiddle holder;
            if (convertView == null) {
                // Middle rows use the same inflate-or-reuse steps with the middle layout.
                convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_weibo_pulltorefresh_listview_item_graph_item_top_middle, null);
                holder = new ViewHolderMiddle();
                holder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_rootview);
                holder.viewLine = convertView.findViewById(R.id.view_line);
                holder.transparentTextView = (TextView) convertView.findViewById(R.id.tv_transparent);
                holder.graduationTextView = (TextView) convertView.findViewById(R.id.tv_graduation);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolderMiddle) convertView.getTag();
            }

            holder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>holder.rootViewIdolAdLinearLayout onClick>>>>");
                }
            });

        }

        // Neither branch binds item data, so a reused view keeps whatever its layout defined.
        return convertView;
    }


    /**
     * The holder classes differ only in name. Keeping them separate matches each view type to its
     * own tag class.
     */
    class ViewHolderMiddle {
        LinearLayout rootViewLinearLayout;
        View viewLine;
        TextView transparentTextView;
        TextView graduationTextView;
    }

    class ViewHolderHeadBottom {
        LinearLayout rootViewLinearLayout;
        View viewLine;
        TextView transparentTextView;
        TextView graduationTextView;
    }


}
