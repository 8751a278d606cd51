/*
 * Shows two lists of Weibo accounts in one RecyclerView, switched by a two-entry side ListView: a
 * recommended list fetched in a single request, and the accounts the user follows on Weibo,
 * fetched page by page with a stored Weibo uid. currentpage decides which request
 * startGetWeiboList runs, and page holds the paging position; a tab switch resets page and cancels
 * the other tab's request. Each row's follow button comes from userFollowedList, which is filled
 * from shared preferences in onViewCreated and rebuilt by a receiver that is registered in
 * onCreate and unregistered in onDestroy. When no uid is stored, the followed tab shows a bind
 * prompt, and its button runs ShareSDK authorization, which saves the uid and reloads.
 */
package com.ixrivex.android.activity.guide;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.StarInfoListTestResponse;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.Types;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.apis.bean.WeiboBean;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.refactor.base.MyViewHolder;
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
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 * 微博推荐
 */
public class WeiboIdolFragment extends BaseFragment implements View.OnClickListener,BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "WeiboIdolFragment";

    private View mEmptyView;
    private ListView mListView;
    private RelativeLayout mRlLoading;
    private RecyclerView mRecyclerView;
    /**
     * Holds the rows of both tabs; convert reads currentpage on every bind, so rows already on
     * screen switch layout only after new data or a notify call.
     */
    private BaseQuickAdapter<StarInfoListItem,BaseViewHolder> adapter;
    private int count = 5;
    /**
     * One-based page number sent with the followed-list request. onLoadMoreRequested raises it, a
     * failed later page lowers it again, and a tab switch or a retry resets it to 1.
     */
    private int page = 1;
    private BaseAdapterHelper<Types> adapterTypes;

    /**
     * The two tab entries; index 0 is the recommended tab and starts checked, matching
     * currentpage's starting value.
     */
    private List<Types> types = new ArrayList<>();
    /**
     * Holds PAGE_TUIJIAN_WEIBO or PAGE_FOLLOWERS. The tab click handler toggles it rather than
     * deriving it from the clicked position, so it stays in step with types only while there are
     * exactly two tabs.
     */
    private int currentpage = 1;

    private static final int PAGE_TUIJIAN_WEIBO = 1;
    private static final int PAGE_FOLLOWERS = 2;
    private RelativeLayout mRlweiboUnbind;
    private TextView mTvBindweibo;
    private ProgressBar mPbLoading;
    private boolean needCheckWeiboBind = false;
    private FragmentReceiver receiver;

    /**
     * Star items the user follows, as kept in shared preferences; convert passes it to
     * PublicMethod.isUserFollowed to choose between the follow and followed buttons.
     */
    private ArrayList<StarInfoListItem> userFollowedList = new ArrayList<>();
    /**
     * Kept so typeChanged can cancel this request when the user switches to the followed tab.
     */
    private Subscription popularSubscription;
    /**
     * Kept so typeChanged can cancel this request when the user switches back to the recommended
     * tab.
     */
    private Subscription followSubscription;
    private int from;

    /**
     * Reacts to follow changes made anywhere by rereading the whole stored follow list instead of
     * applying the single item in the extras; starInfoListItem and isAdd are only logged.
     */
    class FragmentReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("idol_follow_state_changed")) {
                String platform = intent.getStringExtra("platform");
                StarInfoListItem starInfoListItem = intent.getParcelableExtra("StarInfoListItem");
                boolean isAdd = intent.getBooleanExtra("isAdd", false);
                Logger.LOG(TAG, ">>>>>>++++++IDOL_FOLLOW_STATE_CHANGED platform==" + platform);
                Logger.LOG(TAG, ">>>>>>++++++IDOL_FOLLOW_STATE_CHANGED starInfoListItem==" + starInfoListItem);
                Logger.LOG(TAG, ">>>>>>++++++IDOL_FOLLOW_STATE_CHANGED isAdd==" + isAdd);
                // Changes for any platform other than "weibo" (compared case-insensitively) leave
                // the list and rows untouched.
                if (!TextUtils.isEmpty(platform) && platform.equalsIgnoreCase("weibo")) {

                    ArrayList<UserFollow> userfollowlist = UserFollowParamSharedPreference.getInstance().getUserFollow(getContext());
                    if(userfollowlist != null && userfollowlist.size() > 0){
                        Logger.LOG(TAG, ">>>>>>++++++IDOL_FOLLOW_STATE_CHANGED：" + userFollowedList.size());
                        // Cleared before refilling so that accounts unfollowed elsewhere
                        // disappear; a stored list of three follows leaves exactly three items
                        // here.
                        userFollowedList.clear();
                        for(int i=0; i<userfollowlist.size(); i++){
                            userFollowedList.add(userfollowlist.get(i).getStarinfo());
                        }
                        adapter.notifyDataSetChanged();
                    }else{
                        userFollowedList.clear();
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    public WeiboIdolFragment() {
    }

    /**
     * The bundle becomes the fragment arguments; onViewCreated reads its "from" int.
     */
    public static WeiboIdolFragment newInstance(Bundle bundleExtra) {
        WeiboIdolFragment fragment = new WeiboIdolFragment();
        fragment.setArguments(bundleExtra);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than with the view, so the receiver outlives view
        // recreation and is removed only in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("idol_follow_state_changed");
        receiver = new FragmentReceiver();
        getContext().registerReceiver(receiver, intentFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_weibo_idol, container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initView must run first: initTypeList needs mListView, and startGetWeiboList needs the
        // adapter and loading views it creates.
        initView(view);
        initTypeList();

        // Called before the bind button can reach any ShareSDK call in onClick.
        IdolUtil.initMobSDK();

        Bundle bundleExtra = getArguments();
        if(bundleExtra != null){
            Logger.LOG(TAG, ">>>>>>+++++++bundleExtra != null>>>>>>");
            // Bundle.getInt returns 0 when the key is absent, and from also stays 0 when there are
            // no arguments.
            from  = bundleExtra.getInt("from");
        }else{
            Logger.LOG(TAG, ">>>>>>+++++++bundleExtra == null>>>>>>");
        }
        Logger.LOG(TAG, ">>>>>>+++++++from ==" + from);

        // Seeds the follow list before the first fetch so the first rows bind with the right
        // button.
        ArrayList<UserFollow> userfollowlist = UserFollowParamSharedPreference.getInstance().getUserFollow(getContext());
        if(userfollowlist != null && userfollowlist.size() > 0){
            for(int i=0; i<userfollowlist.size(); i++){
                userFollowedList.add(userfollowlist.get(i).getStarinfo());
            }
        }

        // currentpage is still PAGE_TUIJIAN_WEIBO here, so the first load is always the
        // recommended list.
        startGetWeiboList();
    }


    private void initView(View view) {
        mEmptyView = view.findViewById(R.id.view_empty);
        mListView = (ListView) view.findViewById(R.id.lv_type);

        mRlLoading = (RelativeLayout) view.findViewById(R.id.rl_loading);
        mPbLoading = (ProgressBar) view.findViewById(R.id.pb_load_more);

        mRlweiboUnbind = (RelativeLayout) view.findViewById(R.id.rl_weibo_unbind);
        mTvBindweibo = (TextView) view.findViewById(R.id.tv_bind_weibo);
        mTvBindweibo.setOnClickListener(this);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // This listener receives clicks only for child views that convert registers with
        // holder.addOnClickListener: the follow button, the followed button and the row root.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which belongs to whichever tab last
                // loaded.
                StarInfoListItem followItem = (StarInfoListItem)(adapter.getData().get(position));
                switch (view.getId()) {
                    case R.id.tv_idol_follow:
                        if (IdolUtil.checkNet(getContext())) {
                            // 根据登录状态区分登录来源
                            int fromFlag = 0;
                            int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                            if (userLoginState == 2) {
                                fromFlag = 2;
                            }
                            // The row is not redrawn here; its button changes only when
                            // userFollowedList changes, which FragmentReceiver does.
                            FollowHelper.getInstance(IdolApplication.getContext()).startSetIdolFollow(followItem, getActivity(), fromFlag);
                        } else {
                            UIHelper.ToastMessage(getContext(), "网络错误~");
                        }
                        break;

                    case R.id.tv_idol_followed:
                        // Same network and login-state handling as the follow case, but it calls
                        // the unfollow path.
                        if (IdolUtil.checkNet(getContext())) {
                            // 根据登录状态区分登录来源
                            int fromFlag = 0;
                            int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                            if (userLoginState == 2) {
                                fromFlag = 2;
                            }
                            FollowHelper.getInstance(IdolApplication.getContext()).startSetIdolNonFollow(followItem, getActivity(), fromFlag);
                        } else {
                            UIHelper.ToastMessage(getContext(), "网络错误~");
                        }
                        break;
                    case R.id.rl_root:
                        // Root clicks open the idol page only on the recommended tab; rows on the
                        // followed tab ignore them.
                        if(currentpage == PAGE_TUIJIAN_WEIBO){
                            JumpUtil.jumpToIdolPage(getContext(),followItem);
                        }
                        break;
                }
            }
        });

        adapter = new BaseQuickAdapter<StarInfoListItem, BaseViewHolder>(R.layout.recycler_item_idol_weibo){
            @Override
            protected void convert(BaseViewHolder holder, StarInfoListItem item) {
                // Exactly one of the two buttons is visible, chosen from userFollowedList at bind
                // time.
                boolean isFollwed = PublicMethod.isUserFollowed(userFollowedList, item );
                if (isFollwed) {
                    holder.setVisible(R.id.tv_idol_followed, true);
                    holder.setVisible(R.id.tv_idol_follow, false);
                } else {
                    holder.setVisible(R.id.tv_idol_followed, false);
                    holder.setVisible(R.id.tv_idol_follow, true);
                }
                holder.setText(R.id.tv_idol_name, item.getName());
                // Set for every row; the followed-tab branch below then hides it.
                holder.setText(R.id.tv_hot, item.getCare_num() + "");
                String imgURL = "";
                // The recommended tab shows the care count. The followed tab hides the count and
                // shows a text line instead: the verification reason for verified accounts and the
                // profile description for the rest.
                if(currentpage == PAGE_TUIJIAN_WEIBO){
                    imgURL = item.getLogo_img();
                    holder.setText(R.id.tv_hot, item.getCare_num() + "");
                    holder.setVisible(R.id.tv_hot, true);
                    holder.setVisible(R.id.tv_verify, false);
                    holder.setVisible(R.id.iv_verify, true);
                }else{
                    imgURL = item.getLogo_img();
                    // Verified accounts show their verification reason, and the others show their
                    // description.
                    if(item.isVerified()){//是否认证
                        holder.setText(R.id.tv_verify, item.getVerified_reason());
                    }else{
                        holder.setText(R.id.tv_verify, item.getDescription());
                    }
                    holder.setVisible(R.id.iv_verify, true);
                    Logger.LOG(TAG, item.getName() + "getVerified_type: " + item.getVerified_type());
                    Logger.LOG(TAG, item.getName() + "getVerified_level: " + item.getVerified_level());
                    Logger.LOG(TAG, item.getName() + "isVerified: " + item.isVerified());
                    Logger.LOG(TAG, item.getName() + "isVerified: " + item.isVerified());
                    holder.setVisible(R.id.tv_hot, false);
                    holder.setVisible(R.id.tv_verify, true);
                }

                // A verify value of 0 hides the badge, and 1, 2 and 3 pick the yellow, blue and
                // red V drawables. Any other value keeps the visibility set above and leaves the
                // image unchanged.
                switch (item.getVerify()){
                    case 0:
                        holder.setVisible(R.id.iv_verify, false);
                        break;
                    case 1:
                        holder.setImageResource(R.id.iv_verify, R.drawable.weibo_v_yellow);
                        break;
                    case 2:
                        holder.setImageResource(R.id.iv_verify, R.drawable.weibo_v_blue);
                        break;
                    case 3:
                        holder.setImageResource(R.id.iv_verify, R.drawable.weibo_v_red);
                        break;
                }

                // Uses the application context with a placeholder while loading; dontAnimate skips
                // Glide's fade when the image arrives.
                Glide.with(IdolApplication.getContext())
                        .load(imgURL)
                        .dontAnimate()
                        .placeholder(R.drawable.idol_photo_loading_default_black40)
                        .into((RoundedImageView) holder.getView(R.id.iv_idol_head));
                // Registers these three views so the child-click listener attached in initView
                // receives their clicks.
                holder.addOnClickListener(R.id.tv_idol_follow);
                holder.addOnClickListener(R.id.tv_idol_followed);
                holder.addOnClickListener(R.id.rl_root);
            }
        };
        // The load-more footer and callback apply to both tabs; the recommended tab ends paging at
        // once through loadMoreEnd.
        adapter.setLoadMoreView(new IdolLoadMoreView());
        adapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(adapter);

    }


    private void initTypeList() {
        types.add(new Types("推荐"));
        types.add(new Types("我的微博"));
        // Index 0 starts checked to match currentpage's starting PAGE_TUIJIAN_WEIBO.
        types.get(0).setChecked(true);
        adapterTypes = new BaseAdapterHelper<Types>(getContext(), types, R.layout.activity_idol_types_list_item) {
            @Override
            public void convert(MyViewHolder holder, Types item, int pos) {
                setTypesData(holder, item, pos);
            }
        };

        mListView.setAdapter(adapterTypes);


    }

    @Override
    public void onLoadMoreRequested() {
        Logger.LOG(TAG, "加载更多");
        // Posted to the RecyclerView so the page change and request run as a later main-thread
        // message instead of inside the adapter's callback.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Raised before the request, and lowered again if it fails: from page 2, page 3 is
                // requested; if that fails, page drops back to 2 and the same page is retried.
                page++;
                startGetWeiboList();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the bind button is handled by this listener.
        if (v == mTvBindweibo) {
            if (IdolUtil.checkNet(getContext())) {
                // The bind prompt is hidden and the loading view shown before any authorization
                // starts.
                showLoadingView(true);
                mRlweiboUnbind.setVisibility(View.GONE);
                final Platform mWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                // A non-empty stored uid counts as authorized, so the list reloads without calling
                // ShareSDK.
                String sinauid = (String) SPUtils.get(getContext(), "sina_uid", "");
                if (!TextUtils.isEmpty(sinauid)) {
                    Logger.LOG(TAG, "已授权，授权未过期==");
                    startGetWeiboList();
                } else {
                    Logger.LOG(TAG, "weibo未授权，或授权已过期==");
                    mWeibo.SSOSetting(false);
                    // onError and onCancel both remove any still-valid cached authorization and
                    // bring back the bind prompt; onComplete stores the user id as sina_uid and
                    // reloads.
                    mWeibo.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onError(Platform plat, int action, Throwable res) {
                            Logger.LOG(TAG, "weibo授权onError:" + res.toString());
                            Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                            if (platform.isAuthValid()) {
                                platform.removeAccount(true);
                                Logger.LOG(TAG, "删除授权缓存");
                            }
                            showLoadingView(false);
                            showUnbindView(true);

                            UIHelper.ToastMessage(getContext(), getResources().getString(R.string.sina_weibo_auth_fail));
                        }

                        @Override
                        public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
                            Logger.LOG(TAG, "weibo授权onComplete");
                            Logger.LOG(TAG, ">>>>>>++++++plat ==" + plat);
                            Logger.LOG(TAG, ">>>>>>++++++action ==" + action);
                            Logger.LOG(TAG, ">>>>>>++++++res ==" + res);
                            try {
                                // Of the values read from the platform database, only userId is
                                // stored; startGetSinalistFriend later sends it as the uid.
                                PlatformDb db = plat.getDb();
                                String token = db.getToken();
                                String secret = db.getTokenSecret();
                                long expiresIn = db.getExpiresIn();
                                long expiresTime = db.getExpiresTime();
                                String userGender = db.getUserGender();
                                String userIcon = db.getUserIcon();
                                String userId = db.getUserId();
                                String userName = db.getUserName();
                                SPUtils.put(getContext(), "sina_uid", userId);

                                // Posted so the toast and the reload run on the main thread
                                // through the RecyclerView's handler.
                                mRecyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        UIHelper.ToastMessage(getContext(), getResources().getString(R.string.sina_weibo_auth_done));
                                        startGetWeiboList();
                                    }
                                });

                            } catch (Exception e) {
                                // An exception while reading the auth data is only logged; no uid
                                // is stored and no reload is posted.
                                Logger.LOG(TAG, "授权数据解析异常 ==" + e.toString());
                            }
                        }

                        @Override
                        public void onCancel(Platform plat, int action) {
                            Logger.LOG(TAG, "微博授权取消");
                            Logger.LOG(TAG, ">>>>>>++++++plat ==" + plat);
                            Logger.LOG(TAG, ">>>>>>++++++action ==" + action);
                            Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                            if (platform.isAuthValid()) {
                                platform.removeAccount(true);
                                Logger.LOG(TAG, "删除授权缓存");
                            }
                            showLoadingView(false);
                            showUnbindView(true);
                            UIHelper.ToastMessage(getContext(), getResources().getString(R.string.sina_weibo_auth_cancel));
                        }
                    });
                    // The result arrives in the listener above.
                    mWeibo.authorize();
                    needCheckWeiboBind = true;
                }


            } else {
                // When offline, only a toast is shown, and the bind prompt stays as it was.
                UIHelper.ToastMessage(getContext(), getResources().getString(R.string.idol_init_network_error_msg));
            }
        }
    }

    /**
     * Draws one tab entry: the checked tab gets the highlighted background and red text, the other
     * a white background and grey text. The click listener is rebuilt on each bind so it captures
     * this item and position.
     */
    private void setTypesData(MyViewHolder holder, Types item, int pos) {
        Logger.LOG(TAG, "convert:" + item);
        final TextView textView = holder.getView(R.id.tv_type);
        final RelativeLayout rlType = holder.getView(R.id.rl_type);
        holder.setText(R.id.tv_type, item.getType());
        if (item.isChecked()) {
            rlType.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_color_idol_type));
            textView.setTextColor(getResources().getColor(R.color.idol_normal_color_red));
        } else {
            rlType.setBackgroundColor(getResources().getColor(R.color.white));
            textView.setTextColor(getResources().getColor(R.color.idol_actionbar_navigator_off));
        }
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, "onclick:" + item.getType());
                // Tapping the tab that is already checked does nothing, so the current list isn't
                // reloaded.
                if (!item.isChecked()) {
                    if (currentpage == PAGE_TUIJIAN_WEIBO) {
                        currentpage = PAGE_FOLLOWERS;
                    } else {
                        currentpage = PAGE_TUIJIAN_WEIBO;
                    }
                    // Every entry is unchecked first, then the tapped one is checked, so exactly
                    // one tab is highlighted.
                    for (int i = 0; i < types.size(); i++) {
                        types.get(i).setChecked(false);
                    }
                    types.get(pos).setChecked(true);
                    adapterTypes.notifyDataSetChanged();
                    typeChanged();
                }
            }
        };
        holder.setOnClickListener(R.id.rl_type, onClickListener);
    }

    /**
     * Resets paging to the first page and cancels the other tab's pending request, so a late
     * response can't overwrite the new tab's rows.
     */
    private void typeChanged() {
        showLoadingView(true);
        page = 1;
        if (currentpage == PAGE_FOLLOWERS) {
            if(popularSubscription != null){
                popularSubscription.unsubscribe();
            }
            if (IdolUtil.checkNet(getContext())) {
                // An empty stored uid leads to the bind prompt instead of a request;
                // showUnbindView also hides the loading view.
                String sinauid = (String) SPUtils.get(getContext(), "sina_uid", "");
                if (!TextUtils.isEmpty(sinauid)) {
                    Logger.LOG(TAG, "已授权，授权未过期==");
                    startGetWeiboList();
                } else {
                    Logger.LOG(TAG, "微博未授权");
                    showUnbindView(true);
                }
            } else {
                // When offline on the followed tab, the network-error view is shown.
                showEmptyView(mEmptyView, false);
            }
        } else {
            // Going back to the recommended tab hides any bind prompt left from the followed tab.
            mRlweiboUnbind.setVisibility(View.GONE);
            if (followSubscription != null) {
                followSubscription.unsubscribe();
            }
            startGetWeiboList();
        }

    }

    /**
     * Sends the request for whichever tab currentpage names. When offline on a later page, page is
     * rolled back and the footer shows a failure so the same page can be retried; for example,
     * going offline while loading page 3 leaves page at 2. When offline on the first page, the
     * network-error view is shown.
     */
    private void startGetWeiboList() {
        if (IdolUtil.checkNet(getContext())) {
            if(currentpage == PAGE_TUIJIAN_WEIBO){
                startGetPopularWeiboTask();
            }else{
                startGetSinalistFriend();
            }
        }else{
            if(page > 1){
                page--;
                adapter.loadMoreFail();
                UIHelper.ToastMessage(getContext(), getContext().getResources().getString(R.string.idol_init_network_error_msg));
            }else{
                showEmptyView(mEmptyView, false);
            }
        }
    }

    //获取热门微博列表--系统推荐
    private void startGetPopularWeiboTask() {
        // The recommended request takes no page number, so this tab always loads as one list.
        Observable<StarInfoListTestResponse> mObservableRequest = RetrofitUtil.getRetrofit().create(ApiService.class).getWeibohotList();

        Observer<StarInfoListTestResponse> mObservableResponse = new Observer<StarInfoListTestResponse>() {

            @Override
            public void onCompleted() {

                Logger.LOG(TAG, "获取推荐微博列表onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logger.LOG(TAG, "获取推荐微博列表onError");
                // Any failure shows the no-result view, not the network-error view.
                showEmptyView(mEmptyView, true);
            }

            @Override
            public void onNext(StarInfoListTestResponse starInfoListTestResponse) {
                Logger.LOG(TAG, "获取推荐微博列表onNext");
                showLoadingView(false);
                // A non-empty result replaces all rows, then loadMoreEnd(true) stops paging and
                // hides the footer, since there is no further page to request.
                if(starInfoListTestResponse.list != null && starInfoListTestResponse.list.length > 0){
                    List<StarInfoListItem> arrayList = Arrays.asList(starInfoListTestResponse.list);
                    // Copied into an ArrayList because Arrays.asList returns a fixed-size list,
                    // and the adapter keeps this list as its data.
                    ArrayList<StarInfoListItem> itemlist = new ArrayList<StarInfoListItem>(Arrays.asList(starInfoListTestResponse.list));
                    adapter.setNewData(itemlist);
                    adapter.loadMoreEnd(true);
                }else{
                    showEmptyView(mEmptyView, true);
                }
            }
        };
        popularSubscription = IdolHttpRequest.setSubscribe(mObservableRequest, mObservableResponse);

    }

    /**
     * 展示加载出错 页面
     *
     * @param emptyView
     * @param noResult  false 为网络错误，true为无结果
     */
    public void showEmptyView(final View emptyView, boolean noResult) {
        // Shows the error view and hides the loading view; noResult picks which image and text
        // appear. Tapping the image retries the current tab from page 1.
        emptyView.setVisibility(View.VISIBLE);
        showLoadingView(false);
        ImageView imgvError = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
        TextView tvTip = (TextView) emptyView.findViewById(R.id.tv_error_tip);
        if (noResult) {
            imgvError.setImageResource(R.drawable.idol_access_data_error);
            tvTip.setText(R.string.idol_register_nickname_no_result);
        } else {
            imgvError.setImageResource(R.drawable.idol_network_error);
            tvTip.setText(R.string.subscribe_load_net_error);
        }
        imgvError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry hides the error view, shows the loading view and restarts from the first
                // page.
                emptyView.setVisibility(View.GONE);
                showLoadingView(true);
                page = 1;
                startGetWeiboList();
            }
        });
    }

    private void showLoadingView(boolean isshow) {
        // The loading view and the RecyclerView are never shown together.
        mRlLoading.setVisibility(isshow ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(isshow ? View.GONE : View.VISIBLE);
    }

    private void showUnbindView(boolean isshow) {
        // Hides the loading view first, so the bind prompt never appears over the loading view.
        showLoadingView(false);
        mRlweiboUnbind.setVisibility(isshow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.LOG(TAG,"onPause()");

    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.LOG(TAG,"onResume()");
    }

    //获取已关注的微博博主列表
    private void  startGetSinalistFriend(){
        // The stored uid and the current page number are sent together; onNext and onError both
        // read page to decide between replacing and appending.
        String SinaUID = (String)SPUtils.get(getContext(),"sina_uid", "");
        Logger.LOG(TAG, "新浪微博uid：" + SinaUID);
        Observable<WeiboBean> mObservableRequest = RetrofitUtil.getRetrofit().create(ApiService.class).getSinaFollowList(SinaUID, page);

        Observer<WeiboBean> mObservableResponse = new Observer<WeiboBean>() {

            @Override
            public void onCompleted() {

                Logger.LOG(TAG, "获取新浪关注列表onCompleted：");
            }

            @Override
            public void onError(Throwable e) {
                Logger.LOG(TAG, "获取新浪关注列表onError：" + e.toString());
                // A failure on the first page shows the error view; on later pages, page is rolled
                // back and the footer is marked failed for a retry.
                if(page <= 1){
                    showEmptyView(mEmptyView, true);
                }else{
                    page--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onNext(WeiboBean bean) {
                Logger.LOG(TAG, "获取新浪关注列表onNext");
                Logger.LOG(TAG, "获取新浪关注列表onNext：" + bean.toString());
                showLoadingView(false);
                if (bean != null && bean.getUsers() != null && bean.getUsers().size() > 0) {
                    ArrayList<StarInfoListItem> userinfolist = (ArrayList<StarInfoListItem>) bean.getUsers();
                    Logger.LOG(TAG, "关注的微博列表大小：" + userinfolist.size());
                    // Page 1 replaces the rows, as after a tab switch or retry. Later pages finish
                    // the footer's loading state and append to the rows already shown.
                    if(page == 1){
                        adapter.setNewData(userinfolist);
                    }else{
                        adapter.loadMoreComplete();
                        adapter.addData(userinfolist);
                    }
                }else{
                    Logger.LOG(TAG, "获取关注的微博列表空");
                    // An empty page ends paging. Page 1 also shows the no-result view, while a
                    // later empty page keeps the earlier rows: an empty page 4 leaves pages 1 to 3
                    // on screen.
                    adapter.loadMoreEnd(true);
                    if(page <= 1){
                        showEmptyView(mEmptyView, true);
                    }
                }
            }
        };
        // Stored so typeChanged can cancel it when the user goes back to the recommended tab.
        followSubscription = IdolHttpRequest.setSubscribe(mObservableRequest, mObservableResponse);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver is no longer registered; any such exception is
        // ignored here.
        try {
            if (receiver != null) {
                getContext().unregisterReceiver(receiver);
            }
        } catch (Exception e) {
        }
    }
}
