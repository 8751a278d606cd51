/*
 * Adapts a list of strings to single-line TextView chips. getView reuses a passed-in TextView, or
 * builds one with 12 sp grey text, 10 dp by 4 dp padding and a light rounded background, then sets
 * the text at that position. The list reference is stored as given, and item ids are the
 * positions.
 */
package com.ixrivex.android.util.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows a list of tag texts as small rounded labels, for a TagCloudLayout. setmList swaps the list;
 * call notifyDataSetChanged afterwards to redraw.
 */
public class TagBaseAdapter extends BaseAdapter {

    private final Context mContext;
    private List<String> mList;

    public TagBaseAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setmList(List<String> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so a layout reading getCount shows nothing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tagView;
        // Only a TextView is reused, because these chips are TextViews; any other convertView is
        // ignored and a fresh chip is built.
        if (convertView instanceof TextView) {
            tagView = (TextView) convertView;
        } else {
            float density = mContext.getResources().getDisplayMetrics().density;
            tagView = new TextView(mContext);
            tagView.setTextSize(12);
            tagView.setTextColor(Color.parseColor("#666666"));
            tagView.setGravity(Gravity.CENTER);
            tagView.setSingleLine(true);
            // Horizontal and vertical padding in pixels, e.g. 20 px and 8 px at density 2.
            int h = (int) (10 * density);
            int v = (int) (4 * density);
            tagView.setPadding(h, v, h, v);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#F2F2F2"));
            // A 12 dp corner radius rounds the chip's ends.
            background.setCornerRadius(12 * density);
            tagView.setBackgroundDrawable(background);
        }
        tagView.setText(getItem(position));
        return tagView;
    }
}
