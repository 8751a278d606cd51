/*
 * Shows a paged list of recommended topics in a RecyclerView, fetched ten per page, where each row
 * can be followed, unfollowed or opened. onCreate builds the views and adapter, registers a
 * broadcast receiver, and loads page one. The adapter's load-more callback increments page and
 * calls the same loader, which appends each result to the adapter and steps page back on failure.
 * Follow taps change the row's state before the request is sent and undo it on error. Broadcasts
 * can close the screen or set the follow state of rows whose id matches.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.IdolLoadMoreView;
import com.ixrivex.android.util.view.RoundedImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;

public class RecommendTopicActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private static final String TAG = RecommendTopicActivity.class.getSimpleName();
    private int count = 12;
    /**
     * Page number sent with each list request. It is raised before a load-more request and lowered
     * again if that request fails, so it always names the last page loaded. Values of 1 or less
     * mean the first load, which reports through the progress bar and empty view instead of the
     * adapter's load-more footer.
     */
    private int page = 1;
    /**
     * Kept so onDestroy can unregister the same instance that onCreate registered.
     */
    private ActivityReceiver receiver;
    private ProgressBar mPbLoading;
    private LinearLayout mLlReturn;
    private RecyclerView mRecyclerView;
    private View mEmptyView;
    /**
     * Holds the rows in their display order. Click positions, rank labels and the receiver's id
     * lookup all read this list.
     */
    private BaseQuickAdapter<Idolsubscribe, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, "onCreate>>>>");
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        // 加载视图布局
        setContentView(R.layout.activity_recommend_topic);
        // Registers the activity with the application-wide manager right after the layout is set.
        IdolApplicationManager.getInstance().addActivity(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("activity_finish");
        intentFilter.addAction("idol_subscribe_state_change");//订阅状态改变
        receiver = new ActivityReceiver();
        // Both actions go to one receiver: "activity_finish" closes the screen, and
        // "idol_subscribe_state_change" updates matching rows.
        registerReceiver(receiver, intentFilter);

        // initView must run first, because both branches below use mEmptyView, mPbLoading or the
        // adapter that it creates.
        initView();
        if (IdolUtil.checkNet(this)) {
            startGetRecommendTopic();
        } else {
            // false selects the network-error picture and text instead of the load-failure ones.
            showEmptyView(mEmptyView, false);
        }
    }

    private void initView() {
        mEmptyView = findViewById(R.id.view_empty);
        mPbLoading = (ProgressBar) findViewById(R.id.pb_load_more);

        mLlReturn = (LinearLayout) findViewById(R.id.ll_actionbar_return);
        mLlReturn.setOnClickListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Child clicks reach this listener only for the views that convert registers with
        // addOnClickListener, which are the follow button and the row root.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Logger.LOG(TAG, "点击事件");
                // The position comes from the adapter, so it indexes the same data list the row
                // was drawn from.
                Idolsubscribe idolsubscribe = (Idolsubscribe) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.rl_sub_state://订阅状态
                        if (IdolUtil.checkNet(RecommendTopicActivity.this)) {
                            Logger.LOG(TAG, "订阅");
                            // The item's state is flipped and redrawn before the request is sent.
                            // The new state then decides which call runs: 1 subscribes and 0
                            // unsubscribes. Both error handlers restore the previous state if the
                            // request fails.
                            int isSubscribe = idolsubscribe.getFollow_state() == 0 ? 1 : 0;
                            idolsubscribe.setFollow_state(isSubscribe);
                            adapter.notifyDataSetChanged();
                            if (idolsubscribe.getFollow_state() == 1) {
                                startSubscribeTopic(idolsubscribe, position);
                            } else {
                                startUnSubscribeTopic(idolsubscribe);
                            }
                        } else {
                            // With no network the state is not flipped and no request is sent.
                            UIHelper.ToastMessage(RecommendTopicActivity.this, getResources().getString(R.string.idol_init_network_error_msg));
                        }
                        break;
                    case R.id.root:
                        // 跳转至话题详情页
                        JumpUtil.jumpToMainsubscribe(RecommendTopicActivity.this, idolsubscribe.get_id());
                        break;
                }
            }
        });


        // convert runs for each row as it is bound. It redraws the follow button, title, star
        // name, rank label and cover from the current Idolsubscribe, so changing an item and
        // calling notifyDataSetChanged is enough to update its row.
        adapter = new BaseQuickAdapter<Idolsubscribe, BaseViewHolder>(R.layout.recycler_item_recommend_topic) {
            @Override
            protected void convert(BaseViewHolder helper, Idolsubscribe subscribeTopic) {
                // Only a follow_state of 1 shows the "on" style. Any other value shows "off".
                if (subscribeTopic.getFollow_state() == 1) {
                    helper.setBackgroundRes(R.id.rl_sub_state, R.drawable.idol_subscribe_follow_state_on_bg);
                    helper.setImageResource(R.id.iv_sub_state, R.drawable.idol_subscribe_follow_state_on);

                } else {
                    helper.setBackgroundRes(R.id.rl_sub_state, R.drawable.idol_subscribe_follow_state_off_bg);
                    helper.setImageResource(R.id.iv_sub_state, R.drawable.idol_subscribe_follow_state_off);

                }
                helper.setText(R.id.tv_title, subscribeTopic.getTitle());
                // A missing star info or name leaves the field empty, so a recycled row does not
                // keep the previous row's text.
                if (subscribeTopic.getStarinfo() != null && subscribeTopic.getStarinfo().getName() != null)
                    helper.setText(R.id.tv_start_name, subscribeTopic.getStarinfo().getName());
                else
                    helper.setText(R.id.tv_start_name, "");
                // The rank comes from the layout position, not from the data. The third row
                // (position 2) gets "NO.3", for example.
                String index = "NO." + (helper.getLayoutPosition() + 1);
                TextView tv_rank = helper.getView(R.id.tv_rank);
                tv_rank.setText(index);
                // Only the first three rows get a coloured style at size 21. Other rows keep the
                // plain text set just above, which also clears any style left on a recycled view.
                if (helper.getLayoutPosition() == 0) {
                    tv_rank.setText(StringUtil.topicNoStyle(index, Color.rgb(255, 216, 0), 21));
                } else if (helper.getLayoutPosition() == 1) {
                    tv_rank.setText(StringUtil.topicNoStyle(index, Color.rgb(174, 200, 217), 21));
                } else if (helper.getLayoutPosition() == 2) {
                    tv_rank.setText(StringUtil.topicNoStyle(index, Color.rgb(237, 183, 99), 21));
                }

                Glide.with(RecommendTopicActivity.this).load(subscribeTopic.getCover())
                        .placeholder(R.drawable.idol_photo_loading_default_black40)
                        .dontAnimate()
                        .into((RoundedImageView) helper.getView(R.id.iv_cover));
                helper.addOnClickListener(R.id.rl_sub_state);
                helper.addOnClickListener(R.id.root);
            }
        };
        // The custom footer shows while more pages are loading, and this activity is the load-more
        // listener.
        adapter.setLoadMoreView(new IdolLoadMoreView());
        adapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v == mLlReturn) {
            finish();
        }
    }

    private void startGetRecommendTopic() {
        // Each request asks for ten items for the current page. The empty string is passed through
        // unchanged.
        IdolHttpRequest.getInstance().getRecommendTopicList(page, 10, "", new Observer<List<Idolsubscribe>>() {
            @Override
            public void onCompleted() {
                // The first page reports through the progress bar, and later pages report through
                // the adapter's footer.
                if (page <= 1) {
                    mPbLoading.setVisibility(View.GONE);
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                if(page <= 1){
                    showEmptyView(mEmptyView, true);
                } else {
                    // Undoes the page++ from onLoadMoreRequested, so a retry asks for the same
                    // page again.
                    page--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onNext(List<Idolsubscribe> info) {
                // Hidden on every response, even for later pages, because the first load shows it.
                mPbLoading.setVisibility(View.GONE);
                if (info != null) {
                    Logger.LOG(TAG, "获取推荐列表onNext: " + info.size());
                    if (info.size() > 0) {
                        adapter.loadMoreComplete();
                    } else {
                        // An empty page ends paging. On page one it also shows the load-failure
                        // empty view, because there is nothing to list.
                        adapter.loadMoreEnd(true);
                        if (page <= 1) {
                            showEmptyView(mEmptyView, true);
                        }
                    }
                    // Appends rather than replaces, so each page adds to the rows already shown.
                    adapter.addData(info);
                }
            }
        });
    }

    private void startSubscribeTopic(Idolsubscribe subscribeTopic, int position) {
        try {
            // The analytics report is wrapped in its own try block, so an error there is printed
            // and the follow request below is still sent.
            Map<String, String> map = new HashMap<String, String>();
            map.put("sub_theme_id", subscribeTopic.get_id());
            map.put("sub_theme_name", subscribeTopic.getTitle());
            // This call follows a topic, yet it reports "0" for subscribe, and the unfollow path
            // reports "1".
            map.put("subscribe", "0");
            map.put("subscribe_page", "3");
            ReportApi.mtaRequst(map, "view_subscribe_feed_follow");
        } catch (Exception e) {
            e.printStackTrace();
        }

        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class).startSubscribeTopic(
                "https://api.example/api_moblie_idol_theme.php?action=add_theme_follow", subscribeTopic.get_id()), new Observer<NormalResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Puts back the unfollowed state that the click handler replaced before the
                // request was sent.
                subscribeTopic.setFollow_state(0);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNext(NormalResponse responseInfo) {
                // Looks the item up again by the position captured at click time and does not use
                // subscribeTopic directly.
                Idolsubscribe bean = adapter.getData().get(position);
                // After a follow succeeds, a second request turns push on (1) for the same topic.
                // Its result is ignored.
                Observable<NormalResponse> observable = RetrofitUtil.getRetrofit().create(ApiService.class).startSetTopicPushState("https://api.example/api_moblie_idol_theme.php?action=set_theme_follow_push", bean.get_id(), 1);
                IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<NormalResponse>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onNext(NormalResponse responseInfo) {
                    }
                });

                // 更新订阅页面数据
                PublicMethod.subscribeStateChange(bean.get_id(), bean.getFollow_state());
            }
        });
    }

    private void startUnSubscribeTopic(Idolsubscribe entry) {
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("sub_theme_id", entry.get_id());
            map.put("sub_theme_name", entry.getTitle());
            map.put("subscribe", "1");
            map.put("subscribe_page", "3");
            ReportApi.mtaRequst(map, "view_subscribe_feed_follow");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Mirrors startSubscribeTopic, but without a position or a push-state step.
        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class).startUnSubscribeTopic(
                "https://api.example/api_moblie_idol_theme.php?action=del_theme_follow", entry.get_id()), new Observer<NormalResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Puts the followed state back if the unfollow request fails.
                entry.setFollow_state(1);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNext(NormalResponse responseInfo) {
            }
        });
    }

    private void startSetTopicPushState(final String topicId, final int state) {
        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class).startSetTopicPushState(
                "https://api.example/api_moblie_idol_theme.php?action=set_theme_follow_push", topicId, state), new Observer<NormalResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(NormalResponse response) {
                // 通知推送
                PublicMethod.pushStateChange(topicId, state);
            }
        });
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        Logger.LOG(TAG, "加载更多");
        // Posting the work to the RecyclerView runs it after the adapter's current callback has
        // returned.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (IdolUtil.checkNet(getApplicationContext())) {
                    // Raised before the request so the loader asks for the next page.
                    // startGetRecommendTopic lowers it again if that request fails.
                    page++;
                    startGetRecommendTopic();
                } else {
                    // Without network, page stays as it is and the footer shows a failure so the
                    // user can try again.
                    adapter.loadMoreFail();
                    UIHelper.ToastMessage(getApplicationContext(), getApplicationContext().getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });
    }

    /**
     * Reused for both the first-load error and the no-network case. isLoadError picks the picture
     * and text, and the picture is the retry button.
     */
    public void showEmptyView(final View view, boolean isLoadError) {
        view.setVisibility(View.VISIBLE);
        mPbLoading.setVisibility(View.GONE);
        ImageView imageView = (ImageView) view.findViewById(R.id.imgv_error_tip);
        TextView tvErrorTip = (TextView) view.findViewById(R.id.tv_error_tip);
        if (isLoadError) {
            imageView.setImageResource(R.drawable.ic_subscribe_error);
            tvErrorTip.setText(R.string.recommend_subscribe_load_fail);
        } else {
            imageView.setImageResource(R.drawable.idol_network_error);
            tvErrorTip.setText(R.string.subscribe_load_net_error);
        }
        // The listener is set again on each call, replacing the one from the previous call.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setVisibility(View.GONE);
                mPbLoading.setVisibility(View.VISIBLE);
                if (IdolUtil.checkNet(RecommendTopicActivity.this)) {
                    // A retry restarts from the first page, so its result follows the first-load
                    // rules in startGetRecommendTopic.
                    page = 1;
                    startGetRecommendTopic();
                } else {
                    // If there is still no network, the view is shown again with the network-error
                    // content.
                    showEmptyView(mEmptyView, false);
                }
            }
        });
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
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (receiver != null) {
                // Any exception from unregistering is caught and ignored, so closing the screen
                // does not crash.
                unregisterReceiver(receiver);
            }
        } catch (Exception e) {

        }
    }


    class ActivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Action names are compared without regard to case.
            if (intent.getAction().equalsIgnoreCase("activity_finish")) {
                finish();
            } else if (intent.getAction().equalsIgnoreCase("idol_subscribe_state_change")) {
                String _id = intent.getStringExtra("_id");
                // If the intent has no "state" extra, the state defaults to 1, which means
                // followed.
                int state = intent.getIntExtra("state", 1);
                List<Idolsubscribe> subscribeTopicList = adapter.getData();
                // An empty list or an empty id leaves the rows unchanged.
                if (subscribeTopicList == null || subscribeTopicList.size() <= 0 || TextUtils.isEmpty(_id)) {
                    return;
                }
                for (int i = 0; i < subscribeTopicList.size(); i++) {
                    // Every row whose id matches gets the new state, so duplicate entries of a
                    // topic stay in step.
                    if (subscribeTopicList.get(i).get_id().equalsIgnoreCase(_id)) {
                        subscribeTopicList.get(i).setFollow_state(state);
                    }
                }
                // Passes back the same list that was changed in place, then redraws all rows.
                adapter.setNewData(subscribeTopicList);
                adapter.notifyDataSetChanged();
            }
        }
    }

}
