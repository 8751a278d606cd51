/*
 * Shows a pull-to-refresh list of support-coin records backed by a local list of strings.
 * initedViews sets the status bar, enables pulling in both directions, fills the list with nine
 * items and hands it to the adapter. Each pull posts a delayed message. Two seconds later, a pull
 * down swaps in a fresh nine-item list and a pull up appends nine more, and both end the refresh
 * animation.
 */
package com.ixrivex.android.activity.main.supportcoin;

import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的应援记录
 */
public class SupportCoinRecordActivity extends BaseActivityNew implements View.OnClickListener {
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.support_coin_pull_refresh_list)
    PullToRefreshListView mPullToRefreshListView;

    private SupportCoinRecordAdapter mAdapter;
    /**
     * Shared by reference with the adapter until a pull down replaces it and passes the new list
     * through setList.
     */
    private List<String> list;

    @Override
    public void initedViews() {
        boolean isSetSuccess = StatusBarUtil.SetStatusBarLightMode(this, true);
        if (isSetSuccess) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        } else {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.dark_gray_1), 0);
        }
        mIvFinish.setOnClickListener(this);
        //设置刷新的方式
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        // Over-scrolling does not start a refresh.
        mPullToRefreshListView.setPullToRefreshOverScrollEnabled(false);
        //下拉与上拉的处理
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Code 1 means pull down and is handled 2000 ms later.
                handler.sendEmptyMessageDelayed(1, 2000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Code 2 means pull up and is handled 2000 ms later.
                handler.sendEmptyMessageDelayed(2, 2000);
            }
        });
        //初始化数据
        list = new ArrayList<>();
        // The list is filled before the adapter is built, so the first layout shows nine rows.
        setList();
        mAdapter = new SupportCoinRecordAdapter(list);
        mPullToRefreshListView.setAdapter(mAdapter);
    }

    /**
     * Adds nine identical "1" entries on each call. For example, after one pull up the list holds
     * 18 entries.
     */
    private void setList() {
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //下拉刷新
                    list=new ArrayList<>();
                    // The new list must be handed to the adapter, because the adapter still holds
                    // the old one.
                    setList();
                    mAdapter.setList(list);
                    // Stops the refresh indicator once the data is in place.
                    mPullToRefreshListView.onRefreshComplete();
                    break;
                case 2:
                    // Appends to the same list the adapter holds, so notifyDataSetChanged is
                    // enough here.
                    setList();
                    mAdapter.notifyDataSetChanged();
                    mPullToRefreshListView.onRefreshComplete();
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v == mIvFinish) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_support_coin_record;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes both pending codes so no message runs after the activity ends.
        handler.removeMessages(1);
        handler.removeMessages(2);
    }
}
