/*
 * Lets the user search other users by keyword and shows the matches page by page in a
 * pull-to-refresh list. onCreate registers a receiver for "activity_finish" broadcasts, builds the
 * views and adapter, and runs a first search at once when the launching intent carries a key;
 * otherwise it opens the keyboard. The editor action, the search button and pull-up all go through
 * startSearchUserTask using the shared page counter. The response callback adds users to
 * userInfoArr and posts GET_RESULT_DONE or GET_RESULT_FAIL to the handler, which refreshes the
 * adapter and switches between the loading, no-result and list views.
 */
package com.ixrivex.android.activity.guide;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.GetUserInfoDetailResponse;
import com.ixrivex.android.apis.SearchUserRequest;
import com.ixrivex.android.apis.SearchUserResponse;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.refactor.base.MyViewHolder;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class SearchUserActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "SearchUserActivity";

    private LinearLayout mLlRuturn, mLlSearch, mLlLoading;
    private RelativeLayout mRlNoresult;
    private EditText mEdtKey;
    /**
     * Holds the results of every page loaded so far. It is cleared only when a page-1 response
     * brings at least one user; later pages are appended to it.
     */
    private ArrayList<GetUserInfoDetailResponse> userInfoArr = new ArrayList<>();
    private Context context;
    private ListView listView;
    private BaseAdapterHelper<GetUserInfoDetailResponse> adapter;
    private PullToRefreshListView mRefreshListView;
    /**
     * The 1-based page of the current request. Both the request builder and the handler read it,
     * and the handler uses it to choose between swapping the whole view (page 1) and only ending
     * the pull-up (later pages).
     */
    private int page = 1;
    /**
     * The trimmed query. search() re-reads it from the edit box, pull-up reuses it unchanged, and
     * setUserData highlights it in nicknames.
     */
    private String key;
    private SearchUserRequest request;
    private static final int GET_RESULT_DONE = 1;
    private static final int GET_RESULT_FAIL = 2;
    private ActivityReceiver receiver;

    /**
     * Read from the "pre_page" extra, defaulting to 0, and passed on to every search statistics
     * call.
     */
    private int mPre_page;//上一页面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, "onCreate>>>>");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.activity_search_user);
        context = this;
        IdolApplicationManager.getInstance().addActivity(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("activity_finish");
        receiver = new ActivityReceiver();
        // The receiver stays registered until onDestroy unregisters it.
        registerReceiver(receiver, filter);
        // initView must run first, because initAdapter uses mRefreshListView, which initView looks
        // up.
        initView();

        initAdapter();
        key = getIntent().getStringExtra("key");
        mPre_page = getIntent().getIntExtra("pre_page", 0);
        if (!TextUtils.isEmpty(key)) {
            // The key is put into the edit box before search(), because search() takes the query
            // from the box rather than from the intent.
            mEdtKey.setText(key);
            if (IdolUtil.checkNet(context)) {
                page = 1;
                search();
            } else {
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
            }
        } else {
            PublicMethod.openInputMethod(mEdtKey);
        }
    }

    private void initView() {
        mLlRuturn = (LinearLayout) findViewById(R.id.ll_actionbar_return);
        mLlSearch = (LinearLayout) findViewById(R.id.ll_search);
        mLlLoading = (LinearLayout) findViewById(R.id.ll_loading);
        mRlNoresult = (RelativeLayout) findViewById(R.id.rl_search_no_result);
        mEdtKey = (EditText) findViewById(R.id.et_search);
        mRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Reacts to every editor action id and returns true, so the action is always consumed.
        mEdtKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The editor action starts a new search at page 1 and re-enables pull-up loading.
                page = 1;
                mRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                search();
                return true;
            }
        });
        mLlRuturn.setOnClickListener(this);
        mLlSearch.setOnClickListener(this);

    }

    private void initAdapter() {
        listView = mRefreshListView.getRefreshableView();
        // Removes dividers and makes the cache hint and the selector transparent, so rows draw no
        // default list styling.
        listView.setDivider(null);
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(0));
        // Only pulling from the end is enabled, because onPullDownToRefresh does nothing.
        mRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        adapter = new BaseAdapterHelper<GetUserInfoDetailResponse>(context, userInfoArr, R.layout.
                list_item_search_user) {
            @Override
            public void convert(MyViewHolder helper, GetUserInfoDetailResponse item, int position) {
                setUserData(helper, item, position);
            }
        };
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // While the user drags or flings, the adapter is marked busy, and setUserData
                // passes that flag on to the image loaders. When scrolling becomes idle,
                // notifyDataSetChanged rebinds the visible rows with the flag cleared.
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        adapter.setBusy(false);
                        adapter.notifyDataSetChanged();
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        adapter.setBusy(true);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        adapter.setBusy(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
            }

        });
        mRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, "上拉加载");
                // The page is advanced before the request; startSearchUserTask undoes this only
                // when there is no network.
                page = page + 1;
                startSearchUserTask();
            }

        });

    }

    @Override
    public void onClick(View v) {
        if (v == mLlRuturn) {
            finish();
        } else if (v == mLlSearch) {
            // The pull mode is reset because an earlier failed pull-up may have left it DISABLED.
            page = 1;
            mRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            search();
        }
    }

    private void search() {
        // Whitespace-only input trims to empty, so it gets the prompt toast and no request is
        // sent.
        key = mEdtKey.getText().toString().trim();
        if (!TextUtils.isEmpty(key)) {
            startSearchUserTask();
        } else {
            UIHelper.ToastMessage(context, "请输入搜索的内容");
        }
    }

    private void startSearchUserTask() {
        // When offline on a later page, the pull-up increment is undone and the refresh spinner
        // stopped, so the next pull asks for the same page again. On page 1 only the toast is
        // shown.
        if (!IdolUtil.checkNet(context)) {
            UIHelper.ToastMessage(context, getResources().getString(R.string.idol_init_network_error_msg));
            if (page > 1) {
                page = page - 1;
                mRefreshListView.onRefreshComplete();
            }
            return;
        }
        // A first-page search hides the keyboard and shows only the loading view until the handler
        // switches it.
        if (page <= 1) {
            PublicMethod.closeInputMethod(mEdtKey, context);
            changeView(true, false);
        }
        // Used for TimeCost in seconds: a reply 1500 ms after this point gives 1.5f.
        final long searchStartTime = System.currentTimeMillis();
        request = new SearchUserRequest.Builder(key, page).create();
        RestHttpUtil.getInstance(context).request(request, new ResponseListener<SearchUserResponse>() {
            @Override
            public void onComplete(SearchUserResponse result) {
                final float TimeCost = (System.currentTimeMillis() - searchStartTime) * 1.0f / 1000;
                if (result != null) {
                    Logger.LOG(TAG, "搜索用户：" + result.toString());
                    GetUserInfoDetailResponse[] userArr = result.list;
                    // A non-empty page replaces the old list on page 1 and is appended otherwise.
                    // For example, 20 users on page 1 followed by 20 on page 2 leaves 40 rows.
                    if (userArr != null && userArr.length > 0) {
                        if (userInfoArr != null && userInfoArr.size() > 0) {
                            if (page <= 1) {
                                userInfoArr.clear();
                            }
                        }
                        for (int i = 0; i < userArr.length; i++) {
                            userInfoArr.add(userArr[i]);
                        }
                        // UI work goes through the handler, whose no-arg constructor binds it to
                        // the looper of the thread that created the activity.
                        handler.sendEmptyMessage(GET_RESULT_DONE);
                        // The success report differs from the failure reports only in its second
                        // argument, 0 here and 1 elsewhere.
                        IdolUtilstatistical.initUpSearch(TimeCost, 0, key, 5, mPre_page);
                    } else {
                        // A null or empty list counts as a failure. On page 1 this shows the
                        // no-result view; on a later page it ends paging.
                        handler.sendEmptyMessage(GET_RESULT_FAIL);
                        IdolUtilstatistical.initUpSearch(TimeCost, 1, key, 5, mPre_page);
                    }
                } else {
                    handler.sendEmptyMessage(GET_RESULT_FAIL);
                    IdolUtilstatistical.initUpSearch(TimeCost, 1, key, 5, mPre_page);
                }
            }

            @Override
            public void onRestException(RestException restException) {
                // A request exception takes the same path as an empty result, including the
                // failure statistics call.
                Logger.LOG(TAG, "异常：" + restException.toString());
                final float TimeCost = (System.currentTimeMillis() - searchStartTime) * 1.0f / 1000;
                handler.sendEmptyMessage(GET_RESULT_FAIL);
                IdolUtilstatistical.initUpSearch(TimeCost, 1, key, 5, mPre_page);
            }
        });
    }

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_RESULT_DONE:
                    // The adapter is given the same list instance that the callback fills.
                    adapter.setmDatas(userInfoArr);
                    adapter.notifyDataSetChanged();
                    if (page <= 1) {
                        changeView(false, false);
                    } else {
                        mRefreshListView.onRefreshComplete();
                    }
                    break;
                case GET_RESULT_FAIL:
                    // A failed first page shows the no-result view. A failed later page stops the
                    // spinner and turns pull-up off, so no further pages are requested until a new
                    // search resets the mode.
                    if (page <= 1) {
                        changeView(false, true);
                    } else {
                        mRefreshListView.onRefreshComplete();
                        mRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                    }
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Binds one row. Rows are recycled, so every badge is set visible or gone on each bind, and
     * the nickname colour is first reset to the non-VIP colour. The level image, once set visible,
     * is hidden again whenever the user is an fc, a VIP or verified, so it shows only when none of
     * these apply.
     */
    private void setUserData(MyViewHolder helper, final GetUserInfoDetailResponse item, int position) {
        if (item == null) {
            return;
        }
        ImageView iv_head = (ImageView) helper.getView(R.id.iv_idol_head);
        ImageView iv_level = (ImageView) helper.getView(R.id.imgv_user_level);
        ImageView iv_fc = (ImageView) helper.getView(R.id.imgv_fc);
        ImageView iv_vip = (ImageView) helper.getView(R.id.imgv_vip);
        ImageView iv_verify = (ImageView) helper.getView(R.id.imgv_verify);
        TextView tv_nickname = (TextView) helper.getView(R.id.tv_username);
        tv_nickname.setTextColor(getResources().getColor(R.color.vip_name_off));
        //是否显示等级图片
        if (!TextUtils.isEmpty(item.getLevel_img())) {
            PublicMethod.setUserLevelImageView(context, iv_level, item.getLevel_img(), adapter.isBusy());
            iv_level.setVisibility(View.VISIBLE);
        } else {
            iv_level.setVisibility(View.GONE);
        }
        if (item.getImage() != null && item.getImage().getThumbnail_pic() != null) {
            PublicMethod.setUserHeadImg(context, iv_head, item.getImage().getThumbnail_pic(), adapter.isBusy());
        }
        //是否是fc
        if (item.getIs_fc() == 1) {
            iv_fc.setVisibility(View.VISIBLE);
            iv_level.setVisibility(View.GONE);
        } else {
            iv_fc.setVisibility(View.GONE);
        }
        //是否是vip
        if (item.getIs_vip() == 1) {
            iv_vip.setVisibility(View.VISIBLE);
            iv_level.setVisibility(View.GONE);
            tv_nickname.setTextColor(context.getResources().getColor(R.color.vip_name_on));
        } else {
            iv_vip.setVisibility(View.GONE);
        }
        //是否是认证用户
        if (item.getVerify() != 0) {
            iv_verify.setVisibility(View.VISIBLE);
            iv_level.setVisibility(View.GONE);
        } else {
            iv_verify.setVisibility(View.GONE);
        }
        // Highlights the query inside the nickname; if highlighting throws for any reason, the
        // plain nickname is shown instead.
        if (!TextUtils.isEmpty(item.getNickname())) {
            try {
                tv_nickname.setText(StringUtil.highlight(item.getNickname(), key));
            } catch (Exception e) {
                tv_nickname.setText(item.getNickname());
            }
        }
        // The detail line always carries the idol number and adds the favourite star only when it
        // is non-empty.
        if (!TextUtils.isEmpty(item.getFavorite_star())) {
            helper.setText(R.id.tv_detail, ("爱豆号:" + item.getIdol_num() + "  本命:" + item.getFavorite_star()));
            helper.setVisibility(R.id.tv_detail, View.VISIBLE);
        } else {
            helper.setText(R.id.tv_detail, ("爱豆号:" + item.getIdol_num()));
        }
        // Tapping a row opens that user's personal center by id.
        helper.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.jumpToPersonalCenter(context, item.get_id());
            }
        });
    }

    /**
     * Shows exactly one of the three panes: loading when isLoading is true (isShowNoResult is then
     * ignored), no-result for (false, true), and the list for (false, false). The hidden panes are
     * INVISIBLE, so they keep their layout space.
     */
    private void changeView(boolean isLoading, boolean isShowNoResult) {
        if (isLoading) {
            mLlLoading.setVisibility(View.VISIBLE);
            mRlNoresult.setVisibility(View.INVISIBLE);
            mRefreshListView.setVisibility(View.INVISIBLE);
        } else {
            if (isShowNoResult) {
                mLlLoading.setVisibility(View.INVISIBLE);
                mRlNoresult.setVisibility(View.VISIBLE);
                mRefreshListView.setVisibility(View.INVISIBLE);
            } else {
                mLlLoading.setVisibility(View.INVISIBLE);
                mRlNoresult.setVisibility(View.INVISIBLE);
                mRefreshListView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering is swallowed, so teardown finishes even if the receiver
        // is no longer registered.
        try {
            if (receiver != null) {
                context.unregisterReceiver(receiver);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Closes this activity when an "activity_finish" broadcast arrives; the action is matched
     * ignoring case.
     */
    class ActivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("activity_finish")) {
                finish();
            }
        }
    }
}
