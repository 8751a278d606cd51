/*
 * Shows the idols the user follows in a paged RecyclerView, first from the follow list cached in
 * shared preferences and then, when the user is logged in and online, from a network request whose
 * result replaces the list and rewrites that cache. onCreate picks between cached rows, a fetch,
 * or the empty view. The field starList feeds the adapter, the follow-button check in each row,
 * the load-more paging and the broadcast receiver. The receiver adds or removes rows when a
 * follow-state broadcast arrives, and closes the screen on an activity_finish broadcast.
 */
package com.ixrivex.android.activity.guide;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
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
import com.ixrivex.android.apis.GetUserFollowResponse;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.IdolLoadMoreView;
import com.ixrivex.android.util.view.RoundedImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observer;

public class MyFollowIdolActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private Context context;

    private ActivityReceiver receiver;

    private LinearLayout mLlReturn;
    private LinearLayout mLladdIdol;
    private ProgressBar mPbLoading;

    private RecyclerView mRecyclerView;
    private BaseQuickAdapter<StarInfoListItem, BaseViewHolder> adapter;

    private View mEmptyView;

    /**
     * True when cached follows were put on screen in onCreate; a failed or empty fetch then leaves
     * those rows in place instead of showing the empty view.
     */
    private boolean cached;
    /**
     * Small platform icons placed to the right of an idol's name; initView sets their bounds,
     * which setCompoundDrawables needs before it can draw them.
     */
    private Drawable drawableWeibo;
    private Drawable drawableIns;

    /**
     * Page size and page index for loadMoreList. page starts at 0 and onLoadMoreRequested
     * increments it before loading, so the first load-more request asks for items 20 to 39.
     */
    private int count = 20;
    private int page = 0;

    /**
     * Full follow list for the screen: rebuilt from the cache or from the response, changed by the
     * receiver, and checked by convert to choose which follow button to show.
     */
    private ArrayList<StarInfoListItem> starList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.LOG(TAG, "onCreate>>>>");

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.activity_my_follow_idol);
        context = this;
        IdolApplicationManager.getInstance().addActivity(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("activity_finish");
        intentFilter.addAction("idol_follow_state_changed");
        receiver = new ActivityReceiver();
        // Registered here and unregistered in onDestroy, so broadcasts reach this screen only
        // while it exists.
        registerReceiver(receiver, intentFilter);

        // Must run before the branches below, because it creates the adapter and the progress bar
        // that they use.
        initView();

        IdolswitchParamSharedPreference.getInstance().setVoicePlayOn(context, "from_follow_my_follow_idol");
        int loginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
        // Only a login state of 1 counts as logged in; any other value takes the else branch,
        // which shows the cache and never fetches.
        if (loginState == 1) {
            Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
            ArrayList<UserFollow> userFollows =UserFollowParamSharedPreference.getInstance().getUserFollow(this);
            if(userFollows!=null&&userFollows.size()>0){
                // 先显示缓存的关注列表，再查询是否有新的关注
                cached = true;
                for (int i = 0; i < userFollows.size(); i++) {
                    starList.add(userFollows.get(i).getStarinfo());
                }
                adapter.addData(starList);
                mPbLoading.setVisibility(View.GONE);
                //联网的情况下才更新关注列表
                if (IdolUtil.checkNet(this)) {
                    // Cached rows stay visible while this fetch runs; onNext replaces them only if
                    // the response has a non-empty list.
                    startGetMyFollowStarList();
                }
            }else{
                //获取用户关注偶像列表的网络请求
                cached = false;
                if (IdolUtil.checkNet(this)) {
                    startGetMyFollowStarList();
                } else {
                    // Passing false selects the network-error image and text.
                    showEmptyView(mEmptyView,false);
                }
            }

        } else {
            Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
            ArrayList<UserFollow> userFollows =UserFollowParamSharedPreference.getInstance().getUserFollow(this);
            if(userFollows!=null&&userFollows.size()>0){
                // 直接显示缓存的关注列表
                cached = true;
                for (int i = 0; i < userFollows.size(); i++) {
                    starList.add(userFollows.get(i).getStarinfo());
                }
                adapter.addData(starList);
                mPbLoading.setVisibility(View.GONE);
            }else{
                cached = false;
                // Passing true makes showEmptyView read the cache again; it is empty here, so the
                // follow-empty image and text are shown.
                showEmptyView(mEmptyView,true);
            }
        }

    }

    private void initView() {
        mEmptyView = findViewById(R.id.view_empty);
        mLlReturn = (LinearLayout) findViewById(R.id.ll_actionbar_return);
        mPbLoading = (ProgressBar) findViewById(R.id.pb_load_more);
        mLladdIdol = (LinearLayout) findViewById(R.id.ll_actionbar_add);
        mLlReturn.setOnClickListener(this);
        mLladdIdol.setOnClickListener(this);

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Clicks arrive only from the child views registered with addOnClickListener in convert,
        // and position indexes the adapter's current data.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
                                                 @Override
                                                 public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                     StarInfoListItem listItemdata = (StarInfoListItem) adapter.getData().get(position);
                                                     switch (view.getId()) {
                                                         case R.id.rl_root:// 去偶像详情
                                                             JumpUtil.jumpToIdolPage(context, listItemdata);
                                                             break;
                                                         case R.id.tv_idol_follow:
                                                             if (IdolUtil.checkNet(context)) {
                                                                 // Offline taps only show a toast; the follow request
                                                                 // itself is left to FollowHelper with this activity
                                                                 // and the value 1.
                                                                 FollowHelper.getInstance(IdolApplication.getContext()).startSetIdolFollow(listItemdata, MyFollowIdolActivity.this, 1);
                                                             } else {
                                                                 UIHelper.ToastMessage(context, "网络错误~");
                                                             }
                                                             break;
                                                         case R.id.tv_idol_followed:
                                                             if (IdolUtil.checkNet(context)) {
                                                                 FollowHelper.getInstance(IdolApplication.getContext()).startSetIdolNonFollow(listItemdata, MyFollowIdolActivity.this, 1);
                                                             } else {
                                                                 UIHelper.ToastMessage(context, "网络错误~");
                                                             }
                                                             break;
                                                     }
                                                 }
                                             }
        );
        adapter = new BaseQuickAdapter<StarInfoListItem, BaseViewHolder>(R.layout.recycler_item_idol_my_follow) {

            @Override
            protected void convert(BaseViewHolder helper, StarInfoListItem item) {
                Logger.LOG(TAG, ">>>>>>++++++当前明星item：" + item);
                // Null rows are skipped, so their views keep whatever a recycled holder last
                // showed.
                if (item == null) {
                    return;
                }
                // A missing name is replaced on the item itself with an empty string, so the log
                // and the text views never get null.
                if (item != null && item.getName() == null) {
                    item.setName("");
                }
                Logger.LOG(TAG, "当前明星name：" + item.getName() + " sid:" + item.getSid()+" platform: "+item.getPlatform());
                Logger.LOG(TAG, "当前明星认证：" + item.getVerify());
                //关注按钮
                if (PublicMethod.isUserFollowed(starList, item)) {
                    helper.setVisible(R.id.tv_idol_followed, true);
                    helper.setVisible(R.id.tv_idol_follow, false);
                } else {
                    helper.setVisible(R.id.tv_idol_followed, false);
                    helper.setVisible(R.id.tv_idol_follow, true);
                }
                //热度值
                helper.setText(R.id.tv_hot, item.getCare_num() + "");
                //名字
                helper.setText(R.id.tv_idol_name, item.getName());
                //头像及默认图片
                Glide.with(IdolApplication.getContext()).load(item.getLogo_img()).dontAnimate().placeholder(R.drawable.idol_photo_loading_default_black40).into((RoundedImageView) helper.getView(R.id.iv_idol_head));

                // The name view is fetched directly because the platform icon is set as its
                // compound drawable below.
                TextView tv = (TextView) helper.getView(R.id.tv_idol_name);
                tv.setText(item.getName());
                //微博加V
                helper.setVisible(R.id.iv_verify, false);
                if (!TextUtils.isEmpty(item.getPlatform()) && item.getPlatform().equalsIgnoreCase("weibo")) {
                    tv.setCompoundDrawables(null, null, drawableWeibo, null);
                    helper.setVisible(R.id.iv_verify, true);
                    switch (item.getVerify()) {
                        case 0:
                            helper.setVisible(R.id.iv_verify, false);
                            break;
                        case 1:
                            helper.setImageResource(R.id.iv_verify, R.drawable.weibo_v_yellow);
                            break;
                        case 2:
                            helper.setImageResource(R.id.iv_verify, R.drawable.weibo_v_blue);
                            break;
                        case 3:
                            helper.setImageResource(R.id.iv_verify, R.drawable.weibo_v_red);
                            break;
                    }
                } else if (!TextUtils.isEmpty(item.getPlatform()) && item.getPlatform().equalsIgnoreCase("ins")) {
                    tv.setCompoundDrawables(null, null, drawableIns, null);
                    if (item.getVerify() == 1) {
                        helper.setImageResource(R.id.iv_verify, R.drawable.ic_ins_verify);
                        helper.setVisible(R.id.iv_verify, true);
                    } else {
                        helper.setVisible(R.id.iv_verify, false);
                    }
                } else {
                    // For any other platform the name icon is cleared and the badge stays hidden
                    // from the default above.
                    tv.setCompoundDrawables(null, null, null, null);
                }
                helper.addOnClickListener(R.id.tv_idol_follow);
                helper.addOnClickListener(R.id.tv_idol_followed);
                helper.addOnClickListener(R.id.rl_root);
            }
        };
        adapter.setLoadMoreView(new IdolLoadMoreView());
        mRecyclerView.setAdapter(adapter);

        // The drawables are created after setAdapter, but rows bind on a later layout pass, so
        // convert finds them ready. Each gets bounds equal to its minimum size.
        Drawable drawableNormal = getResources().getDrawable(R.drawable.ic_weibo_small);
        drawableWeibo = drawableNormal;
        drawableNormal.setBounds(0, 0, drawableNormal.getMinimumWidth(), drawableNormal.getMinimumHeight());

        Drawable drawableIns = getResources().getDrawable(R.drawable.ic_ins_small);
        this.drawableIns = drawableIns;
        drawableIns.setBounds(0, 0, drawableIns.getMinimumWidth(), drawableIns.getMinimumHeight());
    }

    @Override
    public void onClick(View v) {
        if (v == mLlReturn) {
            this.finish();
        } else if (v == mLladdIdol) {
            JumpUtil.jump2FollowAdd(context, 2);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        Logger.LOG(TAG, "加载更多");
        // Posted to the RecyclerView so the paging runs on a later turn of the main thread, not
        // inside the adapter's own callback.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (IdolUtil.checkNet(getApplicationContext())) {
                    // page goes up only when the network check passes, so an offline request does
                    // not skip a page.
                    page++;
                    loadMoreList();
                } else {
                    UIHelper.ToastMessage(getApplicationContext(), getApplicationContext().getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });
    }

    /**
     * getSubListPage is called twice with the same arguments. With 45 follows and page 2, the
     * start is 40 and the end 60 is clipped to 45, so 5 rows are added. With page 3 the start is
     * 60, which is past 45, so null comes back and loadMoreEnd(true) marks the list as finished. A
     * start exactly equal to the size returns an empty list, so loading ends as complete with
     * nothing added.
     */
    private void loadMoreList() {
        if (getSubListPage(starList, page * count, count) == null) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.addData(getSubListPage(starList, page * count, count));
        }
        adapter.loadMoreComplete();
    }

    /**
     * Returns a new list holding the items from startIndex up to but not including startIndex +
     * pageSize, clipped to the list size. It returns null for a null or empty list and when
     * startIndex is past the end.
     */
    public static List<StarInfoListItem> getSubListPage(List<StarInfoListItem> list, int startIndex, int pageSize) {
        if (list == null || list.isEmpty()) {
            return null;
        } else {
            List<StarInfoListItem> subList = null;
            int endIndex = startIndex + pageSize;
            Logger.LOG(TAG, "startIndex: " + startIndex + "endIndex :" + endIndex);
            // A negative pageSize makes endIndex smaller than startIndex, and that also yields
            // null.
            if (startIndex <= endIndex && startIndex <= list.size()) {
                if (endIndex > list.size()) {
                    endIndex = list.size();
                }
                //subList(fromIndex，toIndex)含头不含尾
                subList = new ArrayList<StarInfoListItem>(list.subList(startIndex, endIndex));
            }
            return subList;
        }
    }

    private void startGetMyFollowStarList() {
        String userId = UserParamSharedPreference.getInstance().getUserId(context);
        // With no stored user id the request is not sent, and the empty view takes its place.
        if (TextUtils.isEmpty(userId)) {
            showEmptyView(mEmptyView,true);
            return;
        }
        // The first argument is the last two characters of the user id, so the id must be at least
        // two characters long for substring to succeed.
        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class).getMyFollowStarList(userId.substring(userId.length() - 2, userId.length()), userId),
                new Observer<GetUserFollowResponse>() {
                    @Override
                    public void onCompleted() {
                        Logger.LOG(TAG, "获取用户关注爱豆onCompleted");
                        mPbLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.LOG(TAG, "获取用户关注爱豆onError" + e.toString());
                        // With cached rows on screen, an error leaves them unchanged; the progress
                        // bar is hidden only on completion or in showEmptyView.
                        if (!cached) {
                            showEmptyView(mEmptyView,true);
                        }
                    }

                    @Override
                    public void onNext(GetUserFollowResponse bean) {
                        Logger.LOG(TAG, "获取用户关注爱豆onNext");
                        mPbLoading.setVisibility(View.GONE);
                        // Only a non-empty response replaces starList and overwrites the stored
                        // follow list, so an empty reply never erases the cache.
                        if (bean.list != null && bean.list.length > 0) {
                            List<UserFollow> userFollows = new ArrayList<UserFollow>(Arrays.asList(bean.list));
                            starList.clear();
                            for (int i = 0; i < userFollows.size(); i++) {
                                starList.add(userFollows.get(i).getStarinfo());
                            }
                            // Replaces the adapter's data with the rebuilt starList, including
                            // rows that were added earlier through load-more.
                            adapter.setNewData(starList);
                            UserFollowParamSharedPreference.getInstance().setUserFollow(context, (ArrayList<UserFollow>) userFollows);//保存用户关注的爱豆列表
                            Logger.LOG(TAG, "XXXXXX");
                        } else {
                            if (!cached) {
                                showEmptyView(mEmptyView,true);
                            }
                        }
                    }
                });
    }
    /**
     * hasData true picks between two messages by reading the cache: if it holds follows, the
     * data-error message; if it is empty, the follow-empty message. false shows the network-error
     * message. In every case the progress bar is hidden.
     */
    public void showEmptyView(final View view, boolean hasData) {
        view.setVisibility(View.VISIBLE);
        mPbLoading.setVisibility(View.GONE);
        final ImageView imageView = (ImageView) view.findViewById(R.id.imgv_error_tip);
        TextView textView = (TextView) view.findViewById(R.id.tv_error_tip);

        if (hasData) {
            ArrayList<UserFollow> userFollows = UserFollowParamSharedPreference.getInstance().getUserFollow(this);
            if (userFollows != null && userFollows.size() > 0) {
                Logger.LOG(TAG, ">>>>++++++++++userFollows.size>0++++++>>>>");
                imageView.setImageResource(R.drawable.idol_access_data_error);
                textView.setText(R.string.idol_register_nickname_no_result);
            } else {
                Logger.LOG(TAG, ">>>>++++++++++userFollows.size==0++++++>>>>");
                imageView.setImageResource(R.drawable.ic_search_idol_empty);
                textView.setText(R.string.idol_register_follow_empty);
            }
        } else {
            imageView.setImageResource(R.drawable.idol_network_error);
            textView.setText(R.string.subscribe_load_net_error);
        }

        // Tapping the image retries. Online, it sets page to 1 and fetches the list again.
        // Offline, it calls this method again with false, which re-attaches this same listener.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setVisibility(View.GONE);
                mPbLoading.setVisibility(View.VISIBLE);
                if (IdolUtil.checkNet(context)) {
                    page = 1;
                    //获取用户关注偶像列表的网络请求
                    startGetMyFollowStarList();
                } else {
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
    protected void onRestart() {
        super.onRestart();
        //从后台切至前台
    }

    @Override
    public void onPause() {
        super.onPause();
        //前台切至后台
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Exceptions from unregistering are caught and ignored, so onDestroy always finishes.
        try {
            if (receiver != null) {
                context.unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            //接收器未注册时忽略
        }
    }

    class ActivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("activity_finish")) {
                MyFollowIdolActivity.this.finish();
            } else if (intent.getAction().equalsIgnoreCase("idol_follow_state_changed")) {
                Logger.LOG(TAG, ">>>>>>++++++更新已关注列表大小++++++>>>>>>++++++");
                // isAdd defaults to true when the extra is absent. Both contains and remove rely
                // on StarInfoListItem's equals to match the broadcast item against the list.
                StarInfoListItem item = intent.getParcelableExtra("StarInfoListItem");
                boolean isAdd = intent.getBooleanExtra("isAdd", true);
                Logger.LOG(TAG, ">>>>>>++++++item==" + item);
                Logger.LOG(TAG, ">>>>>>++++++isAdd==" + isAdd);
                Logger.LOG(TAG, ">>>>>>++++++starList==" + starList);
                if (isAdd) {
                    // The first follow added to an empty list also hides the empty view, using
                    // INVISIBLE rather than GONE.
                    if (starList.isEmpty()) {
                        mEmptyView.setVisibility(View.INVISIBLE);
                        starList.add(item);
                        adapter.setNewData(starList);
                    } else {
                        // A duplicate add is ignored, so an item appears in the list at most once
                        // through this path.
                        if (!starList.contains(item)) {
                            starList.add(item);
                            adapter.setNewData(starList);
                        }
                    }
                } else if (starList.contains(item)) {
                    starList.remove(item);
                    adapter.setNewData(starList);
                    // Removing the last follow shows the empty view with hasData true; which
                    // message appears depends on what the cache holds at that moment.
                    if (starList.isEmpty()) {
                        showEmptyView(mEmptyView,true);
                    }
                }
            }
        }
    }
}
