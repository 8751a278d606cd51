/*
 * Shows the prize-draw record list, made of a header, a ListView fed by ThePrizeDrawDetailAdapter,
 * and a blank view that the ListView displays when the adapter reports zero items. The list is
 * built in initedViews from five fixed entries, and the close button finishes the activity.
 */
package com.ixrivex.android.activity.main.supportcoin;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.util.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 开奖记录
 */
public class ThePrizeDrawDetailActivity extends BaseActivityNew implements View.OnClickListener {

    ImageView mFinish;

    TextView mListViewHead;

    ListView mListView;

    TextView mListViewBlank;

    private ThePrizeDrawDetailAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_the_prize_draw_detail;
    }


    @Override
    public void initedViews() {
        if (StatusBarUtil.SetStatusBarLightMode(this, true)) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        } else {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.dark_gray_1), 0);
        }

        mFinish.setOnClickListener(this);
        // setEmptyView lets the ListView show or hide mListViewBlank itself based on getCount, so
        // no manual visibility switch is needed.
        mListView.setEmptyView(mListViewBlank);
        mListViewHead.setVisibility(View.VISIBLE);

        // The adapter ignores entry text and numbers rows by position, so five entries give rows
        // labelled 5 down to 1.
        List<String> list = new ArrayList<>();
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");

        mAdapter = new ThePrizeDrawDetailAdapter(list);
        mListView.setAdapter(mAdapter);

    }

    @Override
    public void onClick(View v) {
        if (v == mFinish) {
            finish();
        }

    }

}
