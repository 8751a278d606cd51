/*
 * Shows a paged, ranked list of popular topics for a day span taken from the fragment arguments,
 * with pull-to-refresh, load-more paging and a follow button on each row. onViewCreated builds the
 * list, reads "days" and fetches the first page. onRefresh resets the shared page field to 1 and
 * onLoadMoreRequested increments it; startGetHotTopic's observer then reads that field to decide
 * whether to replace or append rows and which loading UI to clear. Tapping a follow button flips
 * the row's follow_state at once, then startSubscribeTopic or startUnSubscribeTopic sends the
 * request and restores the old state on error. A receiver registered in onViewCreated and
 * unregistered in onDestroy applies follow changes broadcast under "idol_subscribe_state_change".
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.apis.sensors.ReportApi;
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

import retrofit2.Retrofit;
import rx.Observable;
import rx.Observer;

/**
 * Acts as its own listener for the swipe layout's refresh and the adapter's load-more requests;
 * initView wires both.
 */
public class PopularTopicsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "PopularTopicsFragment";
    private RelativeLayout mRlroot;
    private View mEmptyView;
    private ProgressBar mPbLoading;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter<Idolsubscribe, BaseViewHolder> adapter;

    private int count = 10;
    /**
     * startGetHotTopic's callbacks read this again when they run, so page <= 1 means a first load
     * or refresh, and a failed load-more decrements it so the same page is requested again.
     */
    private int page = 1;//当前加载第几页，刷新默认是第一页
    /**
     * Time span sent with every hot-topic request, read once from the arguments before the first
     * fetch.
     */
    private int days;

    private FragmentReceiver fragmentReceiver;

    /**
     * The bundle should carry an int "days"; Bundle.getInt returns 0 when the key is absent.
     */
    public static PopularTopicsFragment newInstance(Bundle bundle) {
        PopularTopicsFragment fragment = new PopularTopicsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, "onCreate()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_popular_topics, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.LOG(TAG, "onViewCreated()");
        initView(view);
        // Read before startGetHotTopic below because the request sends this value.
        days = getArguments().getInt("days");
        Logger.LOG(TAG, "当前列表时间线,天：" + days);
        // Without a network the first page is never requested and the empty view shows its
        // network-error variant (isLoadFail false).
        if (IdolUtil.checkNet(getContext())) {
            startGetHotTopic();
        } else {
            showEmptyView(mEmptyView, false);
        }
        //关注状态变更广播接收器
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("idol_subscribe_state_change");
        fragmentReceiver = new FragmentReceiver();
        // Registered on the fragment's Context and unregistered in onDestroy; the receiver reads
        // adapter, which initView has already created.
        getContext().registerReceiver(fragmentReceiver, intentFilter);
    }

    private void initView(View view) {
        mRlroot = (RelativeLayout) view.findViewById(R.id.rl_root);
        mEmptyView = view.findViewById(R.id.view_empty);
        mPbLoading = (ProgressBar) view.findViewById(R.id.pb_load_more);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //点击其他区域事件
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                Logger.LOG(TAG, "点击事件");
                Idolsubscribe topic = (Idolsubscribe) adapter.getData().get(i);
                switch (view.getId()) {
                    case R.id.root:
                        JumpUtil.jumpToMainsubscribe(getContext(),topic.get_id());
                        break;
                    case R.id.rl_sub_state://关注
                        Logger.LOG(TAG, "订阅");
                        if (IdolUtil.checkNet(getContext())) {
                            // The row is toggled and redrawn before any request, and the new value
                            // picks the request: e.g. 0 becomes 1, so startSubscribeTopic runs,
                            // and its onError puts 0 back.
                            topic.setFollow_state(topic.getFollow_state() == 0 ? 1 : 0);
                            adapter.notifyDataSetChanged();
                            if (topic.getFollow_state() == 1) {
                                startSubscribeTopic(topic, i);
                            } else {
                                startUnSubscribeTopic(topic, i);
                            }
                        } else {
                            UIHelper.ToastMessage(getContext(), getContext().getResources().getString(R.string.idol_init_network_error_msg));
                        }
                        break;
                }
            }
        });

        // Binds one row: the follow button's look from follow_state (1 is followed, any other
        // value is not), the title, the rank label and the cover image.
        adapter = new BaseQuickAdapter<Idolsubscribe, BaseViewHolder>(R.layout.recycler_item_topic_hot) {
            @Override
            protected void convert(BaseViewHolder viewHolder, Idolsubscribe topic) {
                if (topic.getFollow_state() == 1) {//已关注(on)
                    viewHolder.setBackgroundRes(R.id.rl_sub_state, R.drawable.idol_subscribe_follow_state_on_bg);
                    viewHolder.setImageResource(R.id.iv_sub_state, R.drawable.idol_subscribe_follow_state_on);
                } else {//未关注(off)
                    viewHolder.setBackgroundRes(R.id.rl_sub_state, R.drawable.idol_subscribe_follow_state_off_bg);
                    viewHolder.setImageResource(R.id.iv_sub_state, R.drawable.idol_subscribe_follow_state_off);
                }
                viewHolder.setText(R.id.tv_title, topic.getTitle());

                //排名
                String rank = "NO." + (viewHolder.getLayoutPosition() + 1);
                TextView tvRank = (TextView) viewHolder.getView(R.id.tv_rank);
                tvRank.setText(rank);
                if (viewHolder.getLayoutPosition() == 0) {
                    tvRank.setText(StringUtil.topicNoStyle(rank, Color.rgb(255, 216, 0), 21));
                } else if (viewHolder.getLayoutPosition() == 1) {
                    tvRank.setText(StringUtil.topicNoStyle(rank, Color.rgb(174, 200, 217), 21));
                } else if (viewHolder.getLayoutPosition() == 2) {
                    tvRank.setText(StringUtil.topicNoStyle(rank, Color.rgb(237, 183, 99), 21));
                }
                //封面
                Glide.with(PopularTopicsFragment.this.getActivity()).
                        load(topic.getCover()).
                        dontAnimate().
                        placeholder(R.drawable.idol_photo_loading_default_black40).
                        into((RoundedImageView) viewHolder.getView(R.id.iv_cover));
                //设置不同的点击事件
                viewHolder.addOnClickListener(R.id.rl_sub_state);//订阅按钮
                viewHolder.addOnClickListener(R.id.root);//整个item
            }
        };
        swipeRefreshLayout.setColorSchemeResources(R.color.idol_normal_color_red);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setLoadMoreView(new IdolLoadMoreView());
        adapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(adapter);
    }


    private void startGetHotTopic() {
        // The page value is sent at call time, but each callback reads the field again when it
        // fires.
        IdolHttpRequest.getInstance().getHotTopicList(page, days, new Observer<List<Idolsubscribe>>() {
            @Override
            public void onCompleted() {
                // A first load or refresh clears the swipe spinner and the initial progress bar; a
                // later page only finishes the adapter's load-more footer.
                if (page <= 1) {
                    swipeRefreshLayout.setRefreshing(false);
                    mPbLoading.setVisibility(View.GONE);
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (page <= 1) {
                    swipeRefreshLayout.setRefreshing(false);
                    showEmptyView(mEmptyView, true);
                } else {
                    // Undoes the increment made in onLoadMoreRequested: e.g. loading page 3 fails,
                    // page returns to 2, and the next load-more asks for 3 again.
                    page--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onNext(List<Idolsubscribe> topicList) {
                mPbLoading.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                if (topicList != null) {
                    Logger.LOG(TAG, "获取推荐列表onNext: " + topicList.size());
                    // A non-empty page finishes the footer; an empty page marks the end of data
                    // through loadMoreEnd(true), and on the first page also shows the load-failed
                    // empty view.
                    if (topicList.size() > 0) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd(true);
                        if (page <= 1) {
                            showEmptyView(mEmptyView, true);
                        }
                    }
                    // Page 1 replaces the rows, so a refresh drops earlier pages; later pages are
                    // appended. A null list changes nothing here, and onCompleted still clears the
                    // loading state.
                    if (page == 1) {
                        adapter.setNewData(topicList);
                    } else {
                        adapter.addData(topicList);
                    }
                }
            }
        });
    }

    /**
     * 订阅推荐话题
     */
    private void startSubscribeTopic(final Idolsubscribe topic, final int position) {
        // The analytics report is wrapped so any exception it throws cannot stop the follow
        // request; "subscribe" carries the state before the click, here 0.
        try {
            Map<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("sub_theme_id", topic.get_id());//话题id
            hashMap.put("sub_theme_name", topic.getTitle());//话题名称
            hashMap.put("subscribe", "0");//点击前状态（0 未关注，1 关注）
            hashMap.put("subscribe_page", "4");//来源页
            ReportApi.mtaRequst(hashMap, "view_subscribe_feed_follow");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Retrofit retrofit = RetrofitUtil.getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<NormalResponse> observable = apiService.startSubscribeTopic("https://update.example/api_theme.php?action=add_theme_follow", topic.get_id());
        IdolHttpRequest.setSubscribe(observable, new Observer<NormalResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Restores the state the click handler flipped from, so the button shows not
                // followed again.
                topic.setFollow_state(0);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNext(NormalResponse response) {
                //订阅成功，默认开通推送
                Idolsubscribe topic = adapter.getData().get(position);
                Retrofit retrofit = RetrofitUtil.getRetrofit();
                ApiService apiService = retrofit.create(ApiService.class);
                Observable<NormalResponse> observable = apiService.startSetTopicPushState("https://update.example/api_theme.php?action=set_theme_follow_push", topic.get_id(), 1);
                IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<NormalResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(NormalResponse response) {

                    }
                });
                //发送订阅状态改变广播
                PublicMethod.subscribeStateChange(topic.get_id(), topic.getFollow_state());
            }
        });
    }

    /**
     * 取消订阅推荐话题
     */
    private void startUnSubscribeTopic(final Idolsubscribe topic, final int position) {
        // Same report as in startSubscribeTopic, with "subscribe" set to 1 because the topic was
        // followed before the click.
        try {
            Map<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("sub_theme_id", topic.get_id());//话题id
            hashMap.put("sub_theme_name", topic.getTitle());//话题名称
            hashMap.put("subscribe", "1");//点击前状态（0 未关注，1 关注）
            hashMap.put("subscribe_page", "4");//来源页
            ReportApi.mtaRequst(hashMap, "view_subscribe_feed_follow");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Retrofit retrofit = RetrofitUtil.getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<NormalResponse> observable = apiService.startUnSubscribeTopic("https://update.example/api_theme.php?action=del_theme_follow", topic.get_id());
        IdolHttpRequest.setSubscribe(observable, new Observer<NormalResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Restores the followed state that the click handler changed to 0, and redraws the
                // list.
                topic.setFollow_state(1);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNext(NormalResponse response) {

                // Looks up the row by the position captured at click time and announces its
                // current follow_state, which the click handler set to 0.
                Idolsubscribe topic = adapter.getData().get(position);
                //发送订阅状态改变广播
                PublicMethod.subscribeStateChange(topic.get_id(), topic.getFollow_state());
            }
        });
    }

    /**
     * Sets the push flag for a topic id; only a successful response calls
     * PublicMethod.pushStateChange with the same id and state, and errors are dropped.
     */
    private void startSetTopicPushState(final String topic_id, final int state) {
        Retrofit retrofit = RetrofitUtil.getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<NormalResponse> observable = apiService.startSetTopicPushState("https://update.example/api_theme.php?action=set_theme_follow_push", topic_id, state);
        IdolHttpRequest.setSubscribe(observable, new Observer<NormalResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(NormalResponse response) {
                //发送推送状态改变广播
                PublicMethod.pushStateChange(topic_id, state);
            }
        });
    }

    /**
     * Shows the given empty view and hides the progress bar; isLoadFail true picks the load-failed
     * image and text, false picks the network-error ones.
     */
    public void showEmptyView(View view, boolean isLoadFail) {
        final View viewEmpty = view;
        view.setVisibility(View.VISIBLE);
        mPbLoading.setVisibility(View.GONE);
        ImageView ivErrorTip = (ImageView) view.findViewById(R.id.imgv_error_tip);
        TextView tvErrorTip = (TextView) view.findViewById(R.id.tv_error_tip);
        if (isLoadFail) {//加载失败
            ivErrorTip.setImageResource(R.drawable.ic_subscribe_error);
            tvErrorTip.setText(R.string.popular_subscribe_load_fail);
        } else {
            ivErrorTip.setImageResource(R.drawable.idol_network_error);
            tvErrorTip.setText(R.string.subscribe_load_net_error);
        }
        // Tapping the error image hides the empty view and retries from page 1 with the progress
        // bar showing; without a network it calls showEmptyView again, which sets a new listener
        // on the same image.
        ivErrorTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewEmpty.setVisibility(View.GONE);
                mPbLoading.setVisibility(View.VISIBLE);
                if (IdolUtil.checkNet(getContext())) {
                    page = 1;
                    startGetHotTopic();
                } else {
                    showEmptyView(mEmptyView, false);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销广播接收器
        try {
            if (fragmentReceiver != null) {
                getContext().unregisterReceiver(fragmentReceiver);
            }
        } catch (Exception localException) {
        }
    }

    @Override
    public void onRefresh() {
        Logger.LOG(TAG, "下拉刷新");
        // Resetting to page 1 makes the result replace the list; without a network the spinner
        // stops at once, a toast shows, and page is left unchanged.
        if (IdolUtil.checkNet(getContext())) {
            page = 1;
            startGetHotTopic();
        } else {
            swipeRefreshLayout.setRefreshing(false);
            UIHelper.ToastMessage(getContext(), getContext().getResources().getString(R.string.idol_init_network_error_msg));
        }
    }

    @Override
    public void onLoadMoreRequested() {
        Logger.LOG(TAG, "加载更多");
        // The page increment and request run in a later message posted to the RecyclerView rather
        // than inside the adapter's callback; without a network the footer shows failure and page
        // stays unchanged, so a retry asks for the same page.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (IdolUtil.checkNet(getContext())) {
                    page++;
                    startGetHotTopic();
                } else {
                    adapter.loadMoreFail();
                    UIHelper.ToastMessage(getContext(), getContext().getResources().getString(R.string.idol_init_network_error_msg));
                }

            }
        });
    }

    /**
     * 监听关注状态广播
     */
    class FragmentReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this action is handled. "state" defaults to 1 when absent, and a missing or
            // empty "_id" leaves the list untouched; otherwise every row whose id matches ignoring
            // case gets the new state, and the same list is set back on the adapter and redrawn.
            if (intent.getAction().equalsIgnoreCase("idol_subscribe_state_change")) {
                String _id = intent.getStringExtra("_id");
                int state = intent.getIntExtra("state", 1);
                List<Idolsubscribe> datas = adapter.getData();
                if (datas != null && datas.size() > 0) {
                    if (!TextUtils.isEmpty(_id)) {
                        for (int i = 0; i < datas.size(); i++) {
                            if (datas.get(i).get_id().equalsIgnoreCase(_id)) {
                                datas.get(i).setFollow_state(state);
                            }
                        }
                        adapter.setNewData(datas);
                        adapter.notifyDataSetChanged();
                    }

                }
            }

        }
    }


}
