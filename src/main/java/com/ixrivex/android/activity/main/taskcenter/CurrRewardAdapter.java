/*
 * Supplies one horizontal row per reward: a fixed-size icon loaded through GlideManager, followed
 * by grey text. A null list counts as empty. Every row is built fresh, and the item is looked up
 * by position.
 */
package com.ixrivex.android.activity.main.taskcenter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.bean.CurrGif;

import java.util.List;

/**
 * The rewards of one task in the task center, for its TagCloudLayout: each reward shows its icon
 * followed by its text.
 */
public class CurrRewardAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<CurrGif> mList;

    /**
     * Keeps the given list itself, not a copy, so the rows follow whatever that list holds when
     * they are built.
     */
    public CurrRewardAdapter(Context context, List<CurrGif> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public CurrGif getItem(int position) {
        // No bounds or null check; it is only safe for positions below getCount.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        float density = mContext.getResources().getDisplayMetrics().density;
        LinearLayout itemView = new LinearLayout(mContext);
        itemView.setOrientation(LinearLayout.HORIZONTAL);
        itemView.setGravity(Gravity.CENTER_VERTICAL);
        // The right padding separates one reward from the next inside the tag layout.
        itemView.setPadding(0, 0, (int) (8 * density), 0);
        ImageView iconView = new ImageView(mContext);
        // The icon is a 16dp square; at density 3 that is 48px.
        int iconSize = (int) (16 * density);
        itemView.addView(iconView, new LinearLayout.LayoutParams(iconSize, iconSize));
        TextView textView = new TextView(mContext);
        // The size is in sp, the default unit of setTextSize.
        textView.setTextSize(12);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setPadding((int) (2 * density), 0, 0, 0);
        itemView.addView(textView);

        CurrGif gift = getItem(position);
        GlideManager.loadCommonImg(mContext, gift.getIcon(), iconView);
        textView.setText(gift.getText());
        return itemView;
    }
}
