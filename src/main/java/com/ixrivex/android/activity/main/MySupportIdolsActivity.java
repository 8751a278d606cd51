/*
 * Shows the idols a user supports, loaded from the server as one list. initedViews sets the status
 * bar, wires the retry and close controls and builds the adapter, then calls initData, which shows
 * a loading view and, when the network is up, posts a user id and maps the HttpData reply to its
 * list. The observer switches the MultipleStatusView between content and empty states, and each
 * row links to the star's weekly rank detail and guardian pages. The user id comes from the
 * intent's "userid" extra, falling back to the logged-in user.
 */
package com.ixrivex.android.activity.main;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.ranklist.DateType;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.SupportIdol;
import com.ixrivex.android.apis.sensors.SensorsApi;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.HttpData;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.statusbar.StatusBarUtil;
import com.ixrivex.android.util.view.LoadingView;
import com.ixrivex.android.util.view.MultipleStatusView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.functions.Func1;

public class MySupportIdolsActivity extends BaseActivityNew implements View.OnClickListener {


    @BindView(R.id.iv_finish) ImageView mIvFinish;
    @BindView(R.id.recyclerview) RecyclerView mRecycler;
    @BindView(R.id.multi_state_view) MultipleStatusView mMultipView;

    private BaseQuickAdapter<SupportIdol, BaseViewHolder> adapter;
    /**
     * Selects how the observer handles a reply: at 1 or below it replaces the adapter data and
     * sets the status view, above 1 it appends and drives the adapter's load-more state.
     */
    private int page = 1;
    private LoadingView mLoadingView;
    /**
     * Re-read from the intent on each initData call; null or empty means the current user, which
     * both the request body and the history label's visibility depend on.
     */
    private String userid;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_support_idols;
    }

    @Override
    public void initedViews() {
        initStatusBar();
        initView();
        initRecycler();
        initData();

        SensorsApi.sensorsGuardStarList();

    }

    private void initView() {
        mLoadingView = new LoadingView(this);
        mMultipView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //网络连接失败后的点击重试
                Logs.i("error点击重试");
                // Retry reruns the whole load, including the loading view and the network check.
                initData();
            }
        });
        mIvFinish.setOnClickListener(this);
    }

    private void initData() {
        Logs.i("初始化数据");
        mMultipView.showLoading(mLoadingView);
        userid = getIntent().getStringExtra("userid");
        // With no network, no request is sent and the no-network state stays until the user
        // retries.
        if (IdolUtil.checkNet(context)) {
            startGetSupports(userid);
        } else {
            mMultipView.showNoNetworkNew();
        }
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<SupportIdol, BaseViewHolder>(R.layout.recycler_item_support_idol) {
            @Override
            protected void convert(BaseViewHolder helper, SupportIdol item) {
                StarInfoListItem starinfo = item.getStarinfo();
                // The top divider is hidden for the first row only.
                helper.setGone(R.id.line_top,helper.getLayoutPosition() == 0);
                helper.setText(R.id.tv_name, starinfo.getName());
                helper.setText(R.id.tv_support_days, StringUtil.highlightForNum("连续守护" + item.getVote().getContinual_days() + "天",
                        getResources().getColor(R.color.support_continue_days)));
                helper.setText(R.id.tv_score, "累计贡献" + item.getVote().getRq_score_all() + "守护值");
                // 没有传入userid时展示的是当前用户自己的守护
                helper.setGone(R.id.tv_support_history, TextUtils.isEmpty(userid) || userid.equals(UserParamSharedPreference.getInstance().getUserId(context)));
                GlideManager.loadCommonImg(context, starinfo.getLogo_img(), helper.getView(R.id.iv_head));

                helper.setOnClickListener(R.id.root_view, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StarInfoListItem starinfo = item.getStarinfo();
                        // Tapping the row opens the star's rank detail with the week date type.
                        JumpUtil.jump2StarRankDetail(starinfo.getSid(), starinfo.getName(), DateType.week.getDateType(), 0);
                    }
                });

                helper.setOnClickListener(R.id.rl_support_info, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps on rl_support_info open the star's guardian page rather than the
                        // rank detail.
                        JumpUtil.jump2IdolGuardian(item.getStarinfo().getSid());
                    }
                });

            }

        };
        mRecycler.setAdapter(adapter);

    }

    private void initStatusBar() {
        // The status bar is set to white when SetStatusBarLightMode returns true, and to
        // dark_gray_1 otherwise.
        if (StatusBarUtil.SetStatusBarLightMode(this, true)) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        } else {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.dark_gray_1), 0);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mIvFinish) {
            finish();
        }
    }

    private void startGetSupports(String userid) {
        Map<String, Object> bodyParams = new HashMap<String, Object>();
        // A null or empty userid falls back to the id held by UserParamSharedPreference, so the
        // body always carries a userid key.
        if (!TextUtils.isEmpty(userid)) {
            bodyParams.put("userid", userid);
        } else {
            bodyParams.put("userid", UserParamSharedPreference.getInstance().getUserId(this));
        }
        IdolHttpRequest.setSubscribe(
                RetrofitUtil.getRetrofit().create(ApiService.class).getMySupportList("https://data.fanapp.example/api_app_rank.php?action=user_vote_star", bodyParams).map(new Func1<HttpData<List<SupportIdol>>, List<SupportIdol>>() {
                    @Override
                    public List<SupportIdol> call(HttpData<List<SupportIdol>> result) {
                        return result.getList();
                    }
                }), new Observer<List<SupportIdol>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logs.i("onError:" + e.toString());
                        // Any error, whether from the request or the mapping step, shows the empty
                        // state on the first page rather than a network error; on later pages it
                        // ends load-more.
                        if (page <= 1) {
                            mMultipView.showEmpty();
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onNext(List<SupportIdol> data) {
                        // A null or empty list counts as no results: the empty state on the first
                        // page, and load-more end on later pages.
                        if (data != null && data.size() > 0) {
                            Logs.i("onNext() " + data.size());
                            if (page <= 1) {
                                // setNewData replaces rows from an earlier load, so a retry does
                                // not duplicate them.
                                adapter.setNewData(data);
                                mMultipView.showContent();
                            } else {
                                adapter.addData(data);
                                adapter.loadMoreComplete();
                            }
                        } else {
                            if (page <= 1) {
                                mMultipView.showEmpty();
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                    }

                });

    }

}
