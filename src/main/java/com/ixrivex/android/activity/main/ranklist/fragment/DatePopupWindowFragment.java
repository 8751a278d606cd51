/*
 * Adds to a rank page a small pop-up list for choosing between week and month. onCreate fills the
 * two-entry list and builds a PopupWindow that holds a RecyclerView. showPopupWindow toggles the
 * window below an anchor view and records the passed type as the one to highlight. Tapping a row
 * closes the window and hands that row's type to the listener set through setPopupClickListener.
 * The adapter, the holders and the window share dateTypeList, currentDateType and that listener.
 */
package com.ixrivex.android.activity.main.ranklist.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.ranklist.DateType;
import com.ixrivex.android.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class DatePopupWindowFragment extends BaseRankViewPagerFragment {

    private PopupWindow mPopupWindow;
    private PopupAdapter popupAdapter;

    private List<DateType> dateTypeList = new ArrayList<>();
    private RecyclerView recyclerView;
    private ClickListener clickListener;
    private DateType currentDateType;
    private int dp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, so getActivity() must already be attached; the window exists from here
        // on and showPopupWindow relies on it.
        initDate();
        initMorePopupWindow();
    }

    /**
     * The order added here, week then month, is the row order shown in the pop-up.
     */
    private void initDate() {
        dateTypeList.add(DateType.week);
        dateTypeList.add(DateType.month);
    }

    private void initMorePopupWindow() {
        // Inflated without a parent because the PopupWindow, not a view tree, hosts this content.
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.popup_rank_view, null, false);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_recycler);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        popupAdapter = new PopupAdapter();
        recyclerView.setAdapter(popupAdapter);

        // Width is fixed at 100dp converted to pixels, while height wraps the rows.
        dp = ViewUtil.dipToPx(getContext(), 100.0F);
        mPopupWindow = new PopupWindow(contentView, dp, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.ic_popup_bg_1));
        // Focusable plus outside-touchable lets a touch outside the window or the back key close
        // it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

    }

    /**
     * Acts as a toggle: when closed it shows the window, when open it only dismisses it and
     * ignores dateType. It returns silently if the anchor is null or the window was never built.
     */
    public void showPopupWindow(View parentView,DateType dateType) {
        if(parentView==null)
        {
            return;
        }
        if(mPopupWindow==null)
        {
            return;
        }
        if (!mPopupWindow.isShowing()) {
            currentDateType=dateType;
            // Rebinds every row so the highlight follows the newly set currentDateType.
            popupAdapter.notifyDataSetChanged();
            int[] location=new int[2];
            // Example: an anchor at screen (40, 200) that is 120px tall, with 4dp equal to 12px,
            // puts the window's top-left at (40, 332).
            parentView.getLocationOnScreen(location);
            // show just below the anchor view
            mPopupWindow.showAtLocation(parentView, Gravity.TOP|Gravity.START,location[0],location[1]+parentView.getHeight()+ViewUtil.dipToPx(getContext(),4.0F));
        } else {
            mPopupWindow.dismiss();
        }
    }

    public void dismissPopupWindow()
    {
        if(mPopupWindow!=null)
        {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Row count and contents come straight from dateTypeList by position.
     */
    private class PopupAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new PopupHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_popup, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
            if (holder instanceof PopupHolder) {
                ((PopupHolder) holder).setDate(dateTypeList.get(pos));
            }
        }

        @Override
        public int getItemCount() {
            return dateTypeList.size();
        }
    }


    /**
     * The holder keeps the last bound type in a field, and the click handler reads that field, so
     * a recycled row reports the type it currently shows.
     */
    private class PopupHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        DateType dateType;

        private PopupHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_type_title);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes the window before notifying, so the listener runs with the pop-up
                    // already gone.
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                    if (clickListener != null) {
                        clickListener.onClick(dateType);
                    }
                }
            });
        }

        /**
         * A null type leaves the row's text and colour as they were. The highlight compares
         * getDateType() values, not instances. Example: with month as current, the month row is
         * pink and the week row is dark gray.
         */
        public void setDate(DateType dateType) {
            if (dateType != null) {
                this.dateType = dateType;
                if (DateType.week.equals(this.dateType)) {
                    textView.setText(getContext().getString(R.string.date_week));
                } else if (DateType.month.equals(this.dateType)) {
                    textView.setText(getContext().getString(R.string.date_month));
                }
                if (currentDateType != null
                        && currentDateType.getDateType().equals(dateType.getDateType())) {
                    textView.setTextColor(ContextCompat.getColor(getContext(),R.color.light_pink));
                } else {
                    textView.setTextColor(ContextCompat.getColor(getContext(),R.color.very_dark_gray));
                }
            }
        }
    }

    /**
     * Receives the type of the tapped row.
     */
    public interface ClickListener
    {
        void onClick(DateType type);
    }

    public void setPopupClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
