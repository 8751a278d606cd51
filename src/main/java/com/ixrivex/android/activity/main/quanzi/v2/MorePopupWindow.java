/*
 * Shows a list of action entries in a popup and reports which one the user tapped. The constructor
 * inflates the layout and attaches the adapter once. setData swaps the list that the adapter reads
 * and refreshes the rows. showPopupWindow places the popup just below an anchor view. A tap on a
 * row closes the popup and then passes that row's entity to the listener set through
 * setPopupClickListener.
 */
package com.ixrivex.android.activity.main.quanzi.v2;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.quanzi.v2.entity.MorePopupEntity;
import com.ixrivex.android.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多的操作
 * 置顶/取消置顶
 * 设置精华
 * 取消设置精华
 * 删除
 * 屏蔽
 */
public class MorePopupWindow extends PopupWindow {

    private final View contentView;
    private Context mContext;
    private final PopupAdapter popupAdapter;
    /**
     * Starts as an empty list, so getItemCount returns 0 if the popup is shown before setData.
     * setData stores the caller's list reference, and it must not be null because getItemCount
     * calls size() on it.
     */
    private List<MorePopupEntity> moreTypeList = new ArrayList<>();
    private ClickListener clickListener;

    public MorePopupWindow(Context context) {

        super(context);
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popup_more_view, null, false);

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_recycler);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        popupAdapter = new PopupAdapter();
        recyclerView.setAdapter(popupAdapter);

        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_popup_bg_1));
        // With a background drawable set, focusable plus outside-touchable lets a tap outside the
        // popup or the back key dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void showPopupWindow(View v) {

        if (v == null) {

            return;
        }
        int[] position = new int[2]; v.getLocationOnScreen(position);
        int y = position[1];

        // With RIGHT|TOP gravity, x is an offset from the right screen edge, so the popup sits
        // 12dp in from the right. y is the anchor's screen top plus its height: an anchor at 300px
        // with a height of 48px gives y = 348, the anchor's bottom edge.
        showAtLocation(v, Gravity.RIGHT | Gravity.TOP, ViewUtil.dipToPx(mContext, 12.0F), y + v.getHeight());
    }

    public void setData(List<MorePopupEntity> moreTypeList) {

        this.moreTypeList = moreTypeList;
        popupAdapter.notifyDataSetChanged();
    }

    public void setPopupClickListener(ClickListener clickListener) {

        this.clickListener = clickListener;
    }

    private class PopupAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new PopupHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_popup, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            if (holder instanceof PopupHolder) {

                ((PopupHolder) holder).setDate(moreTypeList.get(position));
            }
        }

        @Override
        public int getItemCount() {

            return moreTypeList.size();
        }
    }

    private class PopupHolder extends RecyclerView.ViewHolder {
        TextView textView;
        MorePopupEntity morePopupEntity;

        private PopupHolder(View view) {
            super(view);

            textView = (TextView) view.findViewById(R.id.tv_title);
            // The click listener is created once per holder, so it reads whatever entity setDate
            // bound most recently, which keeps it correct as holders are recycled.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The popup is closed first and the listener runs second, so any UI that the
                    // listener opens is not covered by this popup.
                    if (isShowing()) {
                        dismiss();
                    }
                    if (clickListener != null) {
                        clickListener.onClick(morePopupEntity);
                    }
                }
            });
        }

        /**
         * Stores the entity for the click handler before showing its text, because the same holder
         * is rebound to different positions.
         */
        public void setDate(MorePopupEntity morePopupEntity) {

            this.morePopupEntity = morePopupEntity;

            textView.setText(morePopupEntity.getTextContent());
        }
    }

    public interface ClickListener {
        void onClick(MorePopupEntity morePopupEntity);
    }
}
