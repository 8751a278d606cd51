/*
 * Shows a list of popular idols, first from a locally cached response under the key "hot" and then
 * refreshed from the server with the same key. The idols the user follows are loaded from shared
 * preferences into a list, and each row's binding checks that list to choose between the follow
 * and followed buttons. A broadcast with action "idol_follow_state_changed" rebuilds that list and
 * redraws every row. Follow and unfollow taps go to FollowHelper with the login state, and a tap
 * on the row opens the idol page. When there is no cache and loading fails, an error view appears,
 * and tapping its image retries the load.
 */
package com.ixrivex.android.activity.guide;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.StarInfoListTestResponse;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolListSharedPreference;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.RoundedImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observer;

public class PopularIdolFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "PopularIdolFragment";

    private View mEmptyView;
    private RecyclerView mRecyclerView;
    private ProgressBar mPbLoading;

    /**
     * Created in initView, so it is null until onViewCreated runs. Its convert callback reads
     * userFollowedList and the two platform drawables for every bound row.
     */
    private BaseQuickAdapter<StarInfoListItem, BaseViewHolder> adapter;
    /**
     * Shown to the right of the idol name by convert. Bounds are set at the end of initView
     * because setCompoundDrawables draws using the drawable's existing bounds.
     */
    private Drawable drawableWeibo;
    private Drawable drawableIns;
    /**
     * Replaced in onViewCreated by whatever the preference returns, which may be null.
     */
    private ArrayList<UserFollow> userFollows = new ArrayList<UserFollow>();
    /**
     * Holds the star item of each followed entry. PublicMethod.isUserFollowed checks a row against
     * it to decide which button to show.
     */
    private ArrayList<StarInfoListItem> userFollowedList = new ArrayList<StarInfoListItem>();

    private FragmentReceiver receiver;
    /**
     * True once a non-empty cached list has been shown. showEmptyView then does nothing, so a
     * failed refresh leaves the cached rows on screen.
     */
    private boolean hasCache;


    /**
     * Taken from the "from" argument. It stays 0 when no arguments were given.
     */
    private int from;

    /**
     * Rebuilds userFollowedList from shared preferences rather than from the intent. The platform,
     * item and isAdd extras are only logged.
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
                ArrayList<UserFollow> userFollows = UserFollowParamSharedPreference.getInstance().getUserFollow(getContext());
                // A null or empty follow list clears userFollowedList, so after the redraw every
                // row shows the follow button.
                if (userFollows != null && userFollows.size() > 0) {
                    Logger.LOG(TAG, ">>>>>>++++++IDOL_FOLLOW_STATE_CHANGED：" + userFollows.size());
                    userFollowedList.clear();
                    for (int i = 0; i < userFollows.size(); i++) {
                        userFollowedList.add(userFollows.get(i).getStarinfo());
                    }
                    // notifyDataSetChanged rebinds all rows, so convert runs again against the
                    // rebuilt list.
                    adapter.notifyDataSetChanged();
                } else {
                    userFollowedList.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    public static PopularIdolFragment newInstance(Bundle bundle) {
        PopularIdolFragment fragment = new PopularIdolFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered on the context in onCreate and unregistered in onDestroy. It
        // therefore outlives any single view created in between.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("idol_follow_state_changed");
        receiver = new FragmentReceiver();
        getContext().registerReceiver(receiver, intentFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_popular_idol, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initView has to run first because it creates the adapter and finds mPbLoading, and both
        // are used below.
        initView(view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            Logger.LOG(TAG, ">>>>>>+++++++bundleExtra != null>>>>>>");
            // Bundle.getInt returns 0 when the key is missing.
            from = bundle.getInt("from");
        } else {
            Logger.LOG(TAG, ">>>>>>+++++++bundleExtra == null>>>>>>");
        }
        Logger.LOG(TAG, ">>>>>>+++++++from ==" + from);
        // The followed list is filled before any data reaches the adapter, so the first bind
        // already shows the correct button for each row.
        userFollows = UserFollowParamSharedPreference.getInstance().getUserFollow(getContext());
        if (userFollows != null && userFollows.size() > 0) {
            for (int i = 0; i < userFollows.size(); i++) {
                userFollowedList.add(userFollows.get(i).getStarinfo());
            }
        }
        // This reads the same "hot" key that onNext writes after a successful fetch.
        StarInfoListTestResponse cache = IdolListSharedPreference.getInstance().getStarInfoListTestResponse(getContext(), "hot");
        if (cache != null && cache.list != null && cache.list.length > 0) {
            hasCache = true;
            // Arrays.asList returns a fixed-size view of the array. It is copied into an ArrayList
            // before being handed to the adapter.
            List<StarInfoListItem> data = Arrays.asList(cache.list);
            ArrayList<StarInfoListItem> starInfoListItems = new ArrayList<>(data);
            adapter.addData(starInfoListItems);
            mPbLoading.setVisibility(View.GONE);
            // With a cache present, the refresh only starts when the network is up. Offline, the
            // cached rows stay and no error view appears.
            if(IdolUtil.checkNet(getContext())) {
                startGetIdolPopularTask();
            }
        } else {
            hasCache = false;
            if(IdolUtil.checkNet(getContext())) {
                startGetIdolPopularTask();
            } else {
                // With no cache and no network, the network-error variant of the empty view is
                // shown.
                showEmptyView(mEmptyView, false);
            }
        }
    }

    private void initView(View rootView) {
        mEmptyView = rootView.findViewById(R.id.view_empty);
        mPbLoading = rootView.findViewById(R.id.pb_load_more);
        mRecyclerView = rootView.findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // This fires only for child views that convert registers with addOnClickListener: the two
        // buttons and the row root. The index i refers to the adapter's current data list.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                Logger.LOG(TAG, "点击事件");
                StarInfoListItem starInfoListItem = (StarInfoListItem) adapter.getData().get(i);
                switch (view.getId()) {
                    case R.id.tv_idol_follow:
                        if (IdolUtil.checkNet(getContext())) {
                            // Only a stored login state of exactly 2 is passed on as 2. Any other
                            // value is sent as 0.
                            int loginState = 0;
                            if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 2) {
                                loginState = 2;
                            }
                            FollowHelper.getInstance(IdolApplication.getContext()).startSetIdolFollow(starInfoListItem, getActivity(), loginState);
                        } else {
                            UIHelper.ToastMessage(getContext(), "网络错误~");
                        }
                        break;
                    case R.id.tv_idol_followed:
                        if (IdolUtil.checkNet(getContext())) {
                            int loginState = 0;
                            if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 2) {
                                loginState = 2;
                            }
                            FollowHelper.getInstance(IdolApplication.getContext()).startSetIdolNonFollow(starInfoListItem, getActivity(), loginState);
                        } else {
                            UIHelper.ToastMessage(getContext(), "网络错误~");
                        }
                        break;
                    case R.id.rl_root:
                        JumpUtil.jumpToIdolPage(getContext(), starInfoListItem);
                        break;
                }
            }

        });
        // Binds one idol per row: the follow button state, the care count, the avatar, the name
        // with its platform icon, and the verification badge.
        adapter = new BaseQuickAdapter<StarInfoListItem, BaseViewHolder>(R.layout.recycler_item_idol_popular) {
            @Override
            protected void convert(BaseViewHolder helper, StarInfoListItem starInfoListItem) {
                // Exactly one of the two buttons is visible: tv_idol_followed for a followed idol,
                // tv_idol_follow otherwise.
                if (PublicMethod.isUserFollowed(userFollowedList, starInfoListItem)) {
                    helper.setVisible(R.id.tv_idol_followed, true);
                    helper.setVisible(R.id.tv_idol_follow, false);
                } else {
                    helper.setVisible(R.id.tv_idol_followed, false);
                    helper.setVisible(R.id.tv_idol_follow, true);
                }
                // Appending "" turns the count into a CharSequence. An int argument would instead
                // be taken as a string resource id.
                helper.setText(R.id.tv_hot, starInfoListItem.getCare_num() + "");
                Glide.with(IdolApplication.getContext())
                        .load(starInfoListItem.getLogo_img())
                        .placeholder(R.drawable.idol_photo_loading_default_black40)
                        .dontAnimate()
                        .into((RoundedImageView) helper.getView(R.id.iv_idol_head));
                TextView textView = helper.getView(R.id.tv_idol_name);
                textView.setText(starInfoListItem.getName());
                // The badge is hidden first so a recycled row does not keep the previous idol's
                // badge. The platform branches below then turn it on where needed.
                helper.setVisible(R.id.iv_verify, false);
                // The platform check ignores case. Any platform other than weibo or ins gets no
                // icon beside the name.
                if (!TextUtils.isEmpty(starInfoListItem.getPlatform()) && starInfoListItem.getPlatform().equalsIgnoreCase("weibo")) {
                    textView.setCompoundDrawables(null, null, drawableWeibo, null);
                } else if (!TextUtils.isEmpty(starInfoListItem.getPlatform()) && starInfoListItem.getPlatform().equalsIgnoreCase("ins")) {
                    textView.setCompoundDrawables(null, null, drawableIns, null);
                    // An ins idol shows the badge only when verify equals 1.
                    if (starInfoListItem.getVerify() == 1) {
                        helper.setImageResource(R.id.iv_verify, R.drawable.ic_ins_verify);
                        helper.setVisible(R.id.iv_verify, true);
                    } else {
                        helper.setVisible(R.id.iv_verify, false);
                    }
                } else {
                    textView.setCompoundDrawables(null, null, null, null);
                }
                // For weibo, verify 0 hides the badge, and 1, 2 and 3 select the yellow, blue and
                // red badge images.
                if (!TextUtils.isEmpty(starInfoListItem.getPlatform()) && starInfoListItem.getPlatform().equalsIgnoreCase("weibo")) {
                    helper.setVisible(R.id.iv_verify, true);
                    switch (starInfoListItem.getVerify()) {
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
                }
                // These registrations are what make the item touch listener in initView receive
                // clicks on these three views.
                helper.addOnClickListener(R.id.tv_idol_follow);
                helper.addOnClickListener(R.id.tv_idol_followed);
                helper.addOnClickListener(R.id.rl_root);
            }
        };
        mRecyclerView.setAdapter(adapter);
        // Each drawable is bounded to its minimum size, for example 0,0 to 24,24 for a 24×24 icon,
        // so it draws at that size next to the name.
        drawableWeibo = getResources().getDrawable(R.drawable.ic_weibo_small);
        drawableWeibo.setBounds(0, 0, drawableWeibo.getMinimumWidth(), drawableWeibo.getMinimumHeight());
        drawableIns = getResources().getDrawable(R.drawable.ic_ins_small);
        drawableIns.setBounds(0, 0, drawableIns.getMinimumWidth(), drawableIns.getMinimumHeight());
    }

    /**
     * Requests the "hot" star list through the shared Retrofit ApiService. onNext replaces the
     * rows and caches the response, onCompleted hides the progress bar, and onError shows the
     * data-error view.
     */
    private void startGetIdolPopularTask() {
        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class).getStarList("hot"), new Observer<StarInfoListTestResponse>() {
            @Override
            public void onCompleted() {
                Logger.LOG(TAG, "获取热门爱豆onCompleted");
                mPbLoading.setVisibility(View.GONE);
                // Marks any load-more state on the adapter as finished once the stream ends.
                adapter.loadMoreComplete();
            }

            @Override
            public void onError(Throwable e) {
                Logger.LOG(TAG, "获取热门爱豆onError" + e.toString());
                // When cached rows are shown, hasCache makes this call do nothing.
                showEmptyView(mEmptyView, true);
            }

            @Override
            public void onNext(StarInfoListTestResponse result) {
                try {
                    Logger.LOG(TAG, "获取热门爱豆onNext");
                    if (result.list != null && result.list.length > 0) {
                        List<StarInfoListItem> data = Arrays.asList(result.list);
                        if (IdolGlobalConfig.DEBUG && data != null && data.size() > 0) {
                            Logger.LOG(TAG, ">>>>>>++++++data：" + data);
                            for (int i = 0; i < data.size(); i++) {
                                Logger.LOG(TAG, ">>>>>>++++++starInfoListItem：" + data.get(i));
                            }
                        }
                        ArrayList<StarInfoListItem> starInfoListItems = new ArrayList<>(data);
                        // setNewData replaces all rows, including any that came from the cache.
                        adapter.setNewData(starInfoListItems);
                    } else {
                        // An empty or null list shows the data-error view, unless cached rows are
                        // already shown.
                        showEmptyView(mEmptyView, true);
                    }
                    // The response is saved whenever no exception occurred above, even when its
                    // list is empty. A saved empty list fails the cache check on the next load.
                    IdolListSharedPreference.getInstance().setStarInfoListTestResponse(getContext(), result, "hot");
                } catch (Exception e) {
                    Logger.LOG(TAG, "获取热门爱豆onNext 异常：" + e.toString());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistration is wrapped so that any exception it throws is ignored during teardown.
        super.onDestroy();
        try {
            if (receiver != null) {
                getContext().unregisterReceiver(receiver);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 无缓存时显示空view（数据错误或网络错误），点击图片重试
     */
    public void showEmptyView(View rootView, boolean isDataError) {
        // Returning here keeps cached rows on screen instead of replacing them with an error view.
        if (hasCache) {
            return;
        }
        rootView.setVisibility(View.VISIBLE);
        mPbLoading.setVisibility(View.GONE);
        ImageView imageView = rootView.findViewById(R.id.imgv_error_tip);
        TextView tvTip = rootView.findViewById(R.id.tv_error_tip);
        // isDataError picks the data-error image and text. Otherwise the network-error image and
        // text are used.
        if (isDataError) {
            imageView.setImageResource(R.drawable.idol_access_data_error);
            tvTip.setText(R.string.idol_register_nickname_no_result);
        } else {
            imageView.setImageResource(R.drawable.idol_network_error);
            tvTip.setText(R.string.subscribe_load_net_error);
        }
        // The retry hides the empty view, shows the progress bar and checks the network again. If
        // the device is still offline, this method runs again and shows the network-error view
        // with a fresh listener.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rootView.setVisibility(View.GONE);
                mPbLoading.setVisibility(View.VISIBLE);
                if(IdolUtil.checkNet(getContext())) {
                    startGetIdolPopularTask();
                } else {
                    showEmptyView(mEmptyView, false);
                }
            }
        });
    }
}
