/*
 * Shows one row per StarWeiboOnlineGraduation in a horizontal list, and each item's item type
 * picks one of two row layouts: 0 for head and bottom marks, 1 for middle marks. getView asks
 * getItemViewType for the type, inflates or reuses that layout, and keeps its child views in a
 * holder set as the view's tag. Only middle rows receive data, the item's graduation value as
 * text. Head and bottom rows show whatever their layout holds. Screen density and size are read
 * once in the constructor, and the list is held by reference, so swapping it with the setter needs
 * a separate notify call.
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
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarWeiboOnlineGraduation;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainFoundWeiboHorizontalViewLineBottomListViewAdapter extends BaseAdapter {
    private final static String TAG = "MainFoundWeiboHorizontalViewLineBottomListViewAdapter";
    private Context context;
    /**
     * This empty list is overwritten by the constructor argument, so it may be null, and the null
     * checks below treat that case as an empty list.
     */
    private ArrayList<StarWeiboOnlineGraduation> starWeiboOnlineViewLineTypeHorizontalList = new ArrayList<StarWeiboOnlineGraduation>();

    private float density;
    private int deviceWidth = 0;
    private int deviceHeight = 0;

    /**
     * The display metrics are read once here from the context's window service and are not
     * refreshed afterwards.
     */
    public MainFoundWeiboHorizontalViewLineBottomListViewAdapter(Context context, ArrayList<StarWeiboOnlineGraduation> starWeiboOnlineViewLineTypeHorizontalList) {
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
        // A null list reports zero rows.
        if (starWeiboOnlineViewLineTypeHorizontalList != null) {
            return starWeiboOnlineViewLineTypeHorizontalList.size();
        } else {
            return 0;
        }
    }

    @Override
    public StarWeiboOnlineGraduation getItem(int position) {
        if (starWeiboOnlineViewLineTypeHorizontalList != null) {
            // Apart from the null check there is no range check, so a bad position throws
            // IndexOutOfBoundsException.
            return starWeiboOnlineViewLineTypeHorizontalList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // The item types 0 and 1 must both stay below this count, or ListView rejects the type
        // during recycling.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (starWeiboOnlineViewLineTypeHorizontalList != null) {
            if (position < starWeiboOnlineViewLineTypeHorizontalList.size()) {
                // The item type is passed through unchanged as the view type. An out-of-range
                // position or a null list falls back to BaseAdapter's default of 0.
                return starWeiboOnlineViewLineTypeHorizontalList.get(position).getItemType();
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Recycled views arrive only for a matching view type, so each branch can cast the tag to
        // its own holder. A type other than 0 or 1 returns convertView untouched.
        int itemType = getItemViewType(position);

        // 0: head/bottom graduation, 1: middle graduation
        if (itemType == 0) {
            ViewHolderHeadBottom holder;
            if (convertView == null) {
                // The head/bottom layout is inflated with no parent the first time this type is
                // bound, and its three child views are cached in the tag.
                convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_weibo_pulltorefresh_listview_item_graph_item_bottom_headbottom, null);
                holder = new ViewHolderHeadBottom();
                holder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_rootview);
                holder.lineTopTextView = (TextView) convertView.findViewById(R.id.tv_line_top);
                holder.graduationTextView = (TextView) convertView.findViewById(R.id.tv_graduation);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolderHeadBottom) convertView.getTag();
            }

            // A fresh listener replaces the earlier one on every bind, and it only logs.
            holder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>holder.rootViewRelativeLayout onClick>>>>");
                }
            });

        } else if (itemType == 1) {
            // Middle rows follow the same inflate-or-reuse steps, using the middle layout and
            // holder.
            ViewHolderMiddle holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_weibo_pulltorefresh_listview_item_graph_item_bottom_middle, null);
                holder = new ViewHolderMiddle();
                holder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_rootview);
                holder.lineTopTextView = (TextView) convertView.findViewById(R.id.tv_line_top);
                holder.graduationTextView = (TextView) convertView.findViewById(R.id.tv_graduation);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolderMiddle) convertView.getTag();
            }

            holder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>holder.rootViewRelativeLayout onClick>>>>");
                }
            });

            // Concatenating with "" turns the graduation value into a String, so setText takes the
            // CharSequence overload and does not treat the value as a resource id.
            holder.graduationTextView.setText("" + starWeiboOnlineViewLineTypeHorizontalList.get(position).getGraduation());
        }
        // Head and bottom rows come back without per-item binding, so their text is whatever the
        // layout defines.
        return convertView;
    }


    /**
     * Both holder classes have identical fields. They are kept apart so that each view type's tag
     * casts to its own class.
     */
    class ViewHolderMiddle {
        RelativeLayout rootViewRelativeLayout;
        TextView lineTopTextView;
        TextView graduationTextView;
    }

    class ViewHolderHeadBottom {
        RelativeLayout rootViewRelativeLayout;
        TextView lineTopTextView;
        TextView graduationTextView;
    }
}
