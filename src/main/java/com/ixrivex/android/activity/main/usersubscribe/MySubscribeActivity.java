/*
 * Shows a paged list of the topics the user subscribes to, fetched with Retrofit and RxJava, and
 * lets each row toggle its subscription and push state or open the topic. Toggles are optimistic:
 * the row's state is flipped and redrawn first, an analytics event is sent, then the server call
 * runs, and its onError flips the state back. Paging state lives in the page field, which
 * onLoadMoreRequested advances and a failed later page steps back. A broadcast receiver keeps rows
 * in step with subscription or push changes made on other screens and closes the screen on
 * request. When the first page fails or no network is found, an empty view appears whose image
 * retries from page 1.
 */
package com.ixrivex.android.activity.main.usersubscribe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.ixrivex.android.retrofit.HttpData;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.IdolLoadMoreView;
import com.ixrivex.android.util.view.RoundedImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

public class MySubscribeActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private final static String TAG = MySubscribeActivity.class.getSimpleName();
    private View mEmptyView;
    private LinearLayout mLlReturn;
    private ActivityReceiver receiver;

    private RecyclerView mRecyclerView;
    private BaseQuickAdapter<Idolsubscribe, BaseViewHolder> adapter;
    private ProgressBar mPbLoading;
    private int count = 12;
    /**
     * 1-based index of the page last requested. Load-more raises it before the fetch, and a failed
     * later page lowers it again, so the next load asks for the same page.
     */
    private int page = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, "onCreate>>>>");
        // Orientation is fixed for this screen so that device rotation does not turn it.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.activity_my_subscribe);
        IdolApplicationManager.getInstance().addActivity(this);
        // The receiver is registered here, before initView and the first fetch, and is
        // unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("activity_finish");
        filter.addAction("idol_subscribe_state_change");
        filter.addAction("idol_push_state_change");
        receiver = new ActivityReceiver();
        this.registerReceiver(receiver, filter);
        initView();

        // Without network no request is made at all, and the network-error variant of the empty
        // view is shown; tapping its image starts the first fetch.
        if (IdolUtil.checkNet(MySubscribeActivity.this)){
            startGetSubscribeTopic();
        }else {
            showEmptyView(mEmptyView,false);
        }

    }

    private void initView() {
        mEmptyView = findViewById(R.id.view_empty);
        mLlReturn = (LinearLayout)findViewById(R.id.ll_actionbar_return);
        mPbLoading = (ProgressBar) findViewById(R.id.pb_load_more);
        mLlReturn.setOnClickListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only child views registered with addOnClickListener in convert reach this listener, and
        // position indexes straight into the adapter's data list.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Idolsubscribe idolsubscribe = (Idolsubscribe) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_push:
                        if (!IdolUtil.checkNet(MySubscribeActivity.this)){
                            UIHelper.ToastMessage(MySubscribeActivity.this,getResources().getString(R.string.idol_init_network_error_msg));
                            return;
                        }
                        // Optimistic push toggle: for example 0 becomes 1 and the row redraws at
                        // once, startSetTopicPushState sends 1, and if that call fails its onError
                        // flips the value back to 0.
                        idolsubscribe.setPush_state(idolsubscribe.getPush_state() == 0 ? 1 : 0);
                        adapter.notifyDataSetChanged();
                        startSetTopicPushState(idolsubscribe);
                        break;
                    case R.id.rl_sub_state:
                        if (!IdolUtil.checkNet(MySubscribeActivity.this)){
                            UIHelper.ToastMessage(MySubscribeActivity.this,getResources().getString(R.string.idol_init_network_error_msg));
                            return;
                        }
                        // Same optimistic pattern for following; the new value chosen here decides
                        // below which endpoint is called, and each endpoint's onError restores the
                        // old value.
                        idolsubscribe.setFollow_state(idolsubscribe.getFollow_state() == 0 ? 1 : 0);
                        adapter.notifyDataSetChanged();
                        if (idolsubscribe.getFollow_state() == 1) {
                            startSubscribeTopic(idolsubscribe);
                        } else {
                            startUnSubscribeTopic(idolsubscribe);

                        }
                        break;
                    case R.id.root:
                        JumpUtil.jumpToMainsubscribe(MySubscribeActivity.this,idolsubscribe.get_id());
                        break;

                }
            }
        });
        // Binds one row: the follow state picks the background and icon of the subscribe button
        // and whether the push button is shown at all.
        adapter = new BaseQuickAdapter<Idolsubscribe, BaseViewHolder>(R.layout.recycler_item_my_subscribe) {
            @Override
            protected void convert(BaseViewHolder helper, Idolsubscribe item) {
                if (item.getPush_state() == 1) {
                    Logs.i("已开启推送");
                    helper.setImageResource(R.id.iv_push, R.drawable.ic_topic_push_on);
                } else {
                    Logs.i("未开启推送");
                    helper.setImageResource(R.id.iv_push, R.drawable.ic_topic_push_off);
                }
                if (item.getFollow_state() == 1) {
                    helper.setBackgroundRes(R.id.rl_sub_state, R.drawable.idol_subscribe_follow_state_on_bg);
                    helper.setImageResource(R.id.iv_sub_state, R.drawable.idol_subscribe_follow_state_on);
                    helper.setVisible(R.id.iv_push, true);
                } else {
                    // The push button is hidden for topics that are not followed, so push can only
                    // be toggled on a followed topic.
                    helper.setVisible(R.id.iv_push, false);
                    helper.setBackgroundRes(R.id.rl_sub_state, R.drawable.idol_subscribe_follow_state_off_bg);
                    helper.setImageResource(R.id.iv_sub_state, R.drawable.idol_subscribe_follow_state_off);
                }
                helper.setText(R.id.tv_title, item.getTitle());
                PublicMethod.setUserHeadImg(MySubscribeActivity.this, (RoundedImageView) helper.getView(R.id.iv_cover), item.getCover(), false);
                Logger.LOG(TAG,"封面图地址："+item.getCover());
                // These registrations are what make iv_push, rl_sub_state and root deliver clicks
                // to the OnItemChildClickListener set on the RecyclerView.
                helper.addOnClickListener(R.id.iv_push);
                helper.addOnClickListener(R.id.rl_sub_state);
                helper.addOnClickListener(R.id.root);
            }
        };
        // The adapter calls onLoadMoreRequested when the list nears its end, and the
        // loadMoreComplete, Fail and End calls below drive this footer's state.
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

    /**
     * Requests page number page with a page size of 10 and maps the HttpData wrapper down to its
     * list before the observer sees it.
     */
    private void startGetSubscribeTopic() {
        String url = "https://data.fanapp.example/api_moblie_idol_theme.php?action=get_theme_follow";
        Observable<List<Idolsubscribe>> observable = RetrofitUtil.getRetrofit().create(ApiService.class)
                .getSubscribeTopicList(url, page, 10)
                .map(new Func1<HttpData<List<Idolsubscribe>>, List<Idolsubscribe>>() {
                    @Override
                    public List<Idolsubscribe> call(HttpData<List<Idolsubscribe>> listHttpData) {
                        return listHttpData.getList();
                    }
                });
        IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<List<Idolsubscribe>>() {
            @Override
            public void onCompleted() {
                // The first page has no load-more footer in play, so only the initial progress bar
                // is hidden; later pages close the footer's loading state instead.
                if (page <= 1) {
                    mPbLoading.setVisibility(View.GONE);
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only a failed first page shows the empty view. Failures on later pages mark the
                // footer failed and step page back so the same page is requested again.
                if (page <= 1){
                    showEmptyView(mEmptyView,true);
                } else {
                    page--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onNext(List<Idolsubscribe> idolsubscribes) {
                // A null list is dropped after hiding the progress bar, so neither the footer nor
                // the data change.
                mPbLoading.setVisibility(View.GONE);
                if (idolsubscribes == null) {
                    return;
                }
                Logger.LOG(TAG, "获取订阅列表onNext: " + idolsubscribes.toString());
                // An empty page ends paging. On page 1 it also means nothing is subscribed, so the
                // empty view is shown in its load-fail variant.
                if (idolsubscribes.size() <= 0) {
                    adapter.loadMoreEnd(true);
                    if (page <= 1){
                        showEmptyView(mEmptyView,true);
                    }
                } else {
                    adapter.loadMoreComplete();
                }


                // addData appends, so pages pile up in request order: page 1 fills the empty list,
                // page 2 follows it, and so on.
                adapter.addData(idolsubscribes);
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Sends an analytics event and then the follow request. The report is wrapped in try/catch so
     * that a failure while building or sending it cannot stop the request.
     */
    private void startSubscribeTopic(final Idolsubscribe idolsubscribe) {
        try {
            Map<String,String> map = new HashMap();
            map.put("sub_theme_id",idolsubscribe.get_id());
            map.put("sub_theme_name",idolsubscribe.getTitle());
            // In this event "0" is reported when following; startUnSubscribeTopic reports "1"
            // under the same event name.
            map.put("subscribe","0");
            map.put("subscribe_page","2");
            ReportApi.mtaRequst(map,"view_subscribe_feed_follow");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable<NormalResponse> observable = RetrofitUtil.getRetrofit().create(ApiService.class)
                .startSubscribeTopic("https://update.fanapp.example/api_moblie_idol_theme.php?action=add_theme_follow", idolsubscribe.get_id());
        IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<NormalResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed follow restores the unfollowed state set before the call and shows the
                // network error toast.
                idolsubscribe.setFollow_state(0);
                adapter.notifyDataSetChanged();
                UIHelper.ToastMessage(MySubscribeActivity.this,getResources().getString(R.string.idol_init_network_error_msg));
            }

            @Override
            public void onNext(NormalResponse entity) {

            }
        });
    }

    /**
     * Mirror of startSubscribeTopic for unfollowing, using the del_theme_follow action; on failure
     * the row goes back to followed.
     */
    private void startUnSubscribeTopic(final Idolsubscribe idolsubscribe) {
        try {
            Map<String,String> map = new HashMap();
            map.put("sub_theme_id",idolsubscribe.get_id());
            map.put("sub_theme_name",idolsubscribe.getTitle());
            map.put("subscribe","1");
            map.put("subscribe_page","2");
            ReportApi.mtaRequst(map,"view_subscribe_feed_follow");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable<NormalResponse> observable = RetrofitUtil.getRetrofit().create(ApiService.class)
                .startUnSubscribeTopic("https://update.fanapp.example/api_moblie_idol_theme.php?action=del_theme_follow", idolsubscribe.get_id());
        IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<NormalResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                idolsubscribe.setFollow_state(1);
                adapter.notifyDataSetChanged();
                UIHelper.ToastMessage(MySubscribeActivity.this,getResources().getString(R.string.idol_init_network_error_msg));
            }

            @Override
            public void onNext(NormalResponse entity) {


            }
        });
    }

    /**
     * Called after the click handler has already flipped push_state, so the value read here is the
     * new, wanted state.
     */
    private void startSetTopicPushState(final Idolsubscribe idolsubscribe) {
        // A new state of 0 is reported as sub_push "1" and a new state of 1 as "0"; no event is
        // sent for any other value.
        if (idolsubscribe!=null&&idolsubscribe.getPush_state()==0){
            try {
                Map<String,String> map = new HashMap();
                map.put("sub_theme_id",idolsubscribe.get_id());
                map.put("sub_theme_name",idolsubscribe.getTitle());
                map.put("sub_push","1");
                ReportApi.mtaRequst(map,"view_subscribe_feed_push");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (idolsubscribe!=null&&idolsubscribe.getPush_state()==1){
            try {
                Map<String,String> map = new HashMap();
                map.put("sub_theme_id",idolsubscribe.get_id());
                map.put("sub_theme_name",idolsubscribe.getTitle());
                map.put("sub_push","0");
                ReportApi.mtaRequst(map,"view_subscribe_feed_push");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Observable<NormalResponse> observable = RetrofitUtil.getRetrofit().create(ApiService.class)
                .startSetTopicPushState("https://update.fanapp.example/api_moblie_idol_theme.php?action=set_theme_follow_push", idolsubscribe.get_id(), idolsubscribe.getPush_state() == 1 ? 1 : 0);
        IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<NormalResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Failure flips the state back again, undoing the click handler's flip; no toast
                // is shown here, unlike the follow calls.
                idolsubscribe.setPush_state(idolsubscribe.getPush_state() == 0 ? 1 : 0);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNext(NormalResponse entity) {
            }
        });
    }


    @Override
    public void onLoadMoreRequested() {
        Logger.LOG(TAG, "加载更多");
        // The network check and fetch are posted to the RecyclerView, so they run on the main
        // thread after the adapter's load-more callback has returned.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (IdolUtil.checkNet(getApplicationContext())) {
                    // page is raised before the fetch; if that page then fails, onError in
                    // startGetSubscribeTopic lowers it back.
                    page++;
                    startGetSubscribeTopic();
                }else {
                    UIHelper.ToastMessage(getApplicationContext(),getApplicationContext().getResources().getString(R.string.idol_init_network_error_msg));
                    // Offline, page is left unchanged and the footer is put in its failed state,
                    // so the next attempt asks for the same page.
                    adapter.loadMoreFail();
                }
            }
        });

    }
    /**
     * isLoadFail true shows the load-fail text, false the network-error text and image. Either way
     * the image becomes a retry button that fetches again from page 1.
     */
    public  void showEmptyView(final View view,boolean isLoadFail){
        view.setVisibility(View.VISIBLE);
        mPbLoading.setVisibility(View.GONE);
        ImageView imageView = (ImageView)view.findViewById(R.id.imgv_error_tip);
        TextView textView = (TextView)view.findViewById(R.id.tv_error_tip);
        if (isLoadFail) {
            imageView.setImageResource(R.drawable.ic_mysubscribe_empty);
            textView.setText(R.string.my_subscribe_load_fail);
        }else {
            imageView.setImageResource(R.drawable.idol_network_error);
            textView.setText(R.string.subscribe_load_net_error);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry hides the empty view and shows the progress bar before checking the
                // network. When still offline, the view comes back in its network-error form.
                view.setVisibility(View.GONE);
                mPbLoading.setVisibility(View.VISIBLE);
                if (IdolUtil.checkNet(MySubscribeActivity.this)) {
                    // Retrying restarts paging, so the fetch that follows asks for the first page
                    // again.
                    page = 1;
                    startGetSubscribeTopic();
                }else {
                    showEmptyView(mEmptyView,false);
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
        // Exceptions from unregistering are caught and ignored, so onDestroy finishes even if the
        // receiver is no longer registered.
        try {
            if (receiver != null)
                unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }

    /**
     * Keeps this list in line with broadcasts sent from other screens, and handles the request to
     * close this screen.
     */
    class ActivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("activity_finish")) {
                finish();
            } else if (intent.getAction().equalsIgnoreCase("idol_subscribe_state_change")) {
                String _id = intent.getStringExtra("_id");
                // A missing state extra counts as followed (1) here, while the push branch below
                // treats a missing value as push off (0).
                int state = intent.getIntExtra("state", 1);
                List<Idolsubscribe> dataList = adapter.getData();
                // Skipped when the list is empty or no id was sent. Ids match case-insensitively,
                // and every row whose id matches is updated, not only the first.
                if (dataList != null && dataList.size() > 0 && !TextUtils.isEmpty(_id)) {
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i).get_id().equalsIgnoreCase(_id)) {
                            dataList.get(i).setFollow_state(state);
                        }
                    }
                    // The same list object is handed back through setNewData and redrawn, so the
                    // matched rows show their new state.
                    adapter.setNewData(dataList);
                    adapter.notifyDataSetChanged();
                }
            }else  if (intent.getAction().equalsIgnoreCase("idol_push_state_change")){
                String _id = intent.getStringExtra("_id");
                int state = intent.getIntExtra("state", 0);
                List<Idolsubscribe> dataList = adapter.getData();
                if (dataList != null && dataList.size() > 0 && !TextUtils.isEmpty(_id)) {
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i).get_id().equalsIgnoreCase(_id)) {
                            dataList.get(i).setPush_state(state);
                        }
                    }
                    // Same refresh as the follow branch, here after push states have been updated.
                    adapter.setNewData(dataList);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
