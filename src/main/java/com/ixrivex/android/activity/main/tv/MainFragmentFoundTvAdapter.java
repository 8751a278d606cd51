/*
 * Supplies rows of two kinds to a list from QuanziTvMain items: type 0 is a header row, and type 1
 * is a row whose grid shows the whole QuanziTv list. Each item's getItemType chooses the layout.
 * Holders stored in the view tag let recycled rows skip their findViewById calls. The lists are
 * kept by reference, so after using a setter the caller must call notifyDataSetChanged for the
 * list to redraw.
 */
package com.ixrivex.android.activity.main.tv;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.QuanziTv;
import com.ixrivex.android.apis.bean.QuanziTvMain;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.GridViewInScrollView;

import java.util.ArrayList;

public class MainFragmentFoundTvAdapter extends BaseAdapter {

    private static final String TAG = "MainFragmentFoundTvAdapter";

    private Context context;
    private float density;
    private int deviceWidth;
    private int deviceHeight;
    private MainFragmentFoundTvGridViewAdapter mainFragmentQuanziTvgridViewAdapter;
    /**
     * These initial lists are replaced by whatever the constructor receives, so a null argument
     * stays null; getCount and getItem treat a null main list as empty.
     */
    private ArrayList<QuanziTvMain> quanziTvMainArrayList = new ArrayList<>();
    private ArrayList<QuanziTv> quanziTvArrayList = new ArrayList<>();
    private boolean isBusy;

    public MainFragmentFoundTvAdapter(Context context, ArrayList<QuanziTvMain> quanziTvMainArrayList, ArrayList<QuanziTv> quanziTvArrayList) {
        this.context = context;
        this.quanziTvMainArrayList = quanziTvMainArrayList;
        this.quanziTvArrayList = quanziTvArrayList;
        WindowManager mWindowManage = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display mDisplay = mWindowManage.getDefaultDisplay();
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        mDisplay.getMetrics(mDisplayMetrics);
        // Density and screen size are read once here and only logged in this adapter.
        density = mDisplayMetrics.density;
        deviceWidth = mDisplay.getWidth();
        deviceHeight = mDisplay.getHeight();
        Logger.LOG(TAG, ">>>>>+++++++density ==" + density);
        Logger.LOG(TAG, ">>>>>+++++++deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>+++++++deviceHeight ==" + deviceHeight);
    }

    public boolean isBusy() {
        return isBusy;
    }

    public void setBusy(boolean busy) {
        this.isBusy = busy;
    }

    public ArrayList<QuanziTvMain> getQuanziTvMainArrayList() {
        return quanziTvMainArrayList;
    }

    public void setQuanziTvMainArrayList(ArrayList<QuanziTvMain> quanziTvMainArrayList) {
        this.quanziTvMainArrayList = quanziTvMainArrayList;
    }

    public ArrayList<QuanziTv> getQuanziTvArrayList() {
        return quanziTvArrayList;
    }

    public void setQuanziTvArrayList(ArrayList<QuanziTv> quanziTvArrayList) {
        this.quanziTvArrayList = quanziTvArrayList;
    }

    @Override
    public int getCount() {
        if (null != quanziTvMainArrayList) {
            return quanziTvMainArrayList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions return null instead of throwing.
        if (null != quanziTvMainArrayList && position < quanziTvMainArrayList.size()) {
            return quanziTvMainArrayList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // With two view types, every getItemType must return 0 or 1, since the list uses that
        // value as an index into its recycled view pools.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (null != quanziTvMainArrayList && position < quanziTvMainArrayList.size()) {
            return quanziTvMainArrayList.get(position).getItemType();
        }
        // The base implementation returns 0, so a position outside the list falls back to the
        // header type.
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The list only hands back a convertView inflated for the same type, which is why the tag
        // can be cast to that type's holder below.
        int itemType = getItemViewType(position);
        Logger.LOG(TAG, ">>>>>itemViewType ==" + itemType);
        switch (itemType) {
            case 0: {
                QuanziTvHeaderViewHolder holder;
                if (null == convertView) {
                    // Inflating with a null parent drops the layout parameters declared on the
                    // layout's root element.
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_quanzi_tv_list_item_header, null);
                    holder = new QuanziTvHeaderViewHolder();
                    holder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_rootview);
                    convertView.setTag(holder);
                } else {
                    holder = (QuanziTvHeaderViewHolder) convertView.getTag();
                }
                // The listener is set again on every bind, recycled or not, and only writes a log
                // line.
                holder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>>>++++++holder.rootViewRelativeLayout onClick>>>>>>");
                    }
                });
            }
            break;
            case 1: {
                QuanziTvViewHolder holder;
                if (null == convertView) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_quanzi_tv_list_item, null);
                    holder = new QuanziTvViewHolder();
                    holder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_rootview);
                    holder.tvListgridview = (GridViewInScrollView) convertView.findViewById(R.id.gridview);
                    convertView.setTag(holder);
                } else {
                    holder = (QuanziTvViewHolder) convertView.getTag();
                }
                holder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>>>++++++holder.rootViewRelativeLayout onClick>>>>>>");
                    }
                });
                holder.tvListgridview.setHaveScrollbar(false);
                holder.tvListgridview.setCacheColorHint(0);//消除 当disableScrollingCache()后的黑色背景
                holder.tvListgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));//点击时消除黑色背景
                // A new grid adapter is made on every bind of a grid row, and the field keeps only
                // the most recent one. Every grid row shows the same quanziTvArrayList.
                mainFragmentQuanziTvgridViewAdapter = new MainFragmentFoundTvGridViewAdapter(context, quanziTvArrayList);
                holder.tvListgridview.setAdapter(mainFragmentQuanziTvgridViewAdapter);
                mainFragmentQuanziTvgridViewAdapter.setQuanziTvArrayList(quanziTvArrayList);
                mainFragmentQuanziTvgridViewAdapter.notifyDataSetChanged();
            }
            break;
        }
        return convertView;
    }

    /**
     * Cached child views of a grid row, stored as the row's tag.
     */
    class QuanziTvViewHolder {
        RelativeLayout rootViewRelativeLayout;
        GridViewInScrollView tvListgridview;
    }

    /**
     * Cached child view of a header row, stored as the row's tag.
     */
    class QuanziTvHeaderViewHolder {
        RelativeLayout rootViewRelativeLayout;

    }

}
