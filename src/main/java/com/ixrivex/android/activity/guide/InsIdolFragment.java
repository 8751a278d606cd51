/*
 * Fragment with a two-entry type list on the left and a RecyclerView of idols fetched from
 * getInshotList. Followed state comes from the UserFollow records in shared preferences and is
 * flattened into userFollowedList, which the adapter's convert checks for each row. Follow and
 * unfollow taps go to FollowHelper along with a login state. The receiver is registered in
 * onCreate and unregistered in onDestroy; it rebuilds userFollowedList and refreshes rows when an
 * "ins" follow-state broadcast arrives. Load failures show an empty view whose image retries the
 * request.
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
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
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
import com.ixrivex.android.util.view.RoundedImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Observer;

public class InsIdolFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "InsIdolFragment";
    private View mEmptyView;
    private ProgressBar mPbLoading;
    private ListView mListView;
    private BaseQuickAdapter<StarInfoListItem, BaseViewHolder> adapter;

    /**
     * Filled with exactly two entries by initTypeList; the entry at index 1 opens search.
     */
    private List<Types> types = new ArrayList<>();
    private FragmentReceiver receiver;
    private ArrayList<UserFollow> userFollows = new ArrayList<>();
    /**
     * Rebuilt from preferences in onViewCreated and in FragmentReceiver, and read by convert for
     * every row.
     */
    private ArrayList<StarInfoListItem> userFollowedList = new ArrayList<>();
    /**
     * Taken from the "from" argument and passed on when opening the search screen.
     */
    private int from;
    private RecyclerView mRecyclerView;

    /**
     * The arguments set here are read in onViewCreated for the "from" key.
     */
    public static InsIdolFragment newInstance(Bundle args) {
        InsIdolFragment fragment = new InsIdolFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering here, and not with the view, lets follow changes be received for the whole
        // fragment lifetime; onDestroy must unregister it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("idol_follow_state_changed");
        receiver = new FragmentReceiver();
        getContext().registerReceiver(receiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ins_idol, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initView must run first because initTypeList, the fetch and showEmptyView use the views
        // and adapter it creates.
        initView(view);
        initTypeList();

        Bundle bundleExtra = getArguments();
        if (bundleExtra != null) {
            Logger.LOG(TAG, ">>>>>>+++++++bundleExtra != null" + ">>>>>>");
            // Bundle.getInt returns 0 when the key is absent, so from stays 0 in that case.
            from = bundleExtra.getInt("from");
        } else {
            Logger.LOG(TAG, ">>>>>>+++++++bundleExtra == null" + ">>>>>>");
        }
        Logger.LOG(TAG, ">>>>>>+++++++from ==" + from);

        // Each UserFollow contributes only its star info. A null or empty result leaves
        // userFollowedList empty, so every row shows the follow label.
        userFollows = UserFollowParamSharedPreference.getInstance().getUserFollow(getContext());
        if(userFollows != null && userFollows.size() > 0) {
            for (int j = 0; j < userFollows.size(); j++) {
                UserFollow userFollow = userFollows.get(j);
                userFollowedList.add(userFollow.getStarinfo());
            }
        }

        // Without network no request is made, and the empty view shows the network-error variant
        // (flag false).
        if (IdolUtil.checkNet(getContext())) {
            startGetIdolPopularTask();
        } else {
            showEmptyView(mEmptyView, false);
        }
    }

    private void initView(View rootView) {
        mEmptyView = rootView.findViewById(R.id.view_empty);
        mListView =  (ListView)rootView.findViewById(R.id.lv_type);
        mPbLoading =  (ProgressBar)rootView.findViewById(R.id.pb_load_more);
        mRecyclerView =  (RecyclerView)rootView.findViewById(R.id.recyclerview);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Receives clicks on child views registered through addOnClickListener in convert. The
        // position indexes the adapter's current data.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Logger.LOG(TAG, "点击事件");
                StarInfoListItem item = (StarInfoListItem) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.rl_root:
                        JumpUtil.jumpToIdolPage(getContext(),item);
                        break;
                    case R.id.tv_idol_followed:
                        if (IdolUtil.checkNet(getContext())) {
                            // 2 = logged in, 0 otherwise
                            int userLoginState = 0;
                            // For example, a stored state of 1 is passed on as 0.
                            int userLoginState2 = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                            if (userLoginState2 == 2) {
                                userLoginState = 2;
                            }
                            // The row is not changed here. Its label changes only after
                            // userFollowedList is rebuilt and notifyDataSetChanged runs, as
                            // FragmentReceiver does.
                            FollowHelper.getInstance(IdolApplication.getContext()).startSetIdolNonFollow(item, getActivity(), userLoginState);
                        }else{
                            UIHelper.ToastMessage(getContext(), "网络错误~");
                        }
                        break;
                    case R.id.tv_idol_follow:
                        if (IdolUtil.checkNet(getContext())) {
                            // 2 = logged in, 0 otherwise
                            int userLoginState = 0;
                            int userLoginState2 = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                            if (userLoginState2 == 2) {
                                userLoginState = 2;
                            }
                            FollowHelper.getInstance(IdolApplication.getContext()).startSetIdolFollow(item, getActivity(), userLoginState);
                        }else{
                            UIHelper.ToastMessage(getContext(), "网络错误~");
                        }
                        break;
                }
            }
        });

        adapter = new BaseQuickAdapter<StarInfoListItem, BaseViewHolder>(R.layout.recycler_item_idol_ins) {
            @Override
            protected void convert(BaseViewHolder helper, StarInfoListItem item) {
                // Followed state is checked against userFollowedList on every bind, so a refresh
                // after that list is rebuilt is enough to update the labels.
                boolean isFollowed = PublicMethod.isUserFollowed(userFollowedList, item);
                if (isFollowed) {
                    helper.setVisible(R.id.tv_idol_followed, true);
                    helper.setVisible(R.id.tv_idol_follow, false);
                } else {
                    helper.setVisible(R.id.tv_idol_followed, false);
                    helper.setVisible(R.id.tv_idol_follow, true);
                }

                int verify = item.getVerify();
                // Any nonzero verify value shows the badge; 0 hides it.
                helper.setVisible(R.id.iv_verify,  verify == 0 ? false:true);

                int care_num = item.getCare_num();
                helper.setText(R.id.tv_hot, "" + care_num);

                String name = item.getName();
                helper.setText(R.id.tv_idol_name, name);

                String logo_img = item.getLogo_img();
                // Glide is given the application context, and the placeholder shows until the logo
                // loads; an empty URL leaves the placeholder behavior to Glide.
                Glide.with(IdolApplication.getContext()).load(logo_img).dontAnimate().placeholder(R.drawable.idol_photo_loading_default_black40).into((RoundedImageView)helper.getView(R.id.iv_idol_head));

                // These registrations are what route taps on the follow label, followed label and
                // row root to the item-child listener set in initView.
                helper.addOnClickListener(R.id.tv_idol_follow);
                helper.addOnClickListener(R.id.tv_idol_followed);
                helper.addOnClickListener(R.id.rl_root);
            }
        };
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Each successful response is appended with addData, not used to replace the data, so a second
     * success adds rows after the existing ones.
     */
    private void startGetIdolPopularTask() {
        ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
        Observable<StarInfoListTestResponse> observable = apiService.getInshotList();
        IdolHttpRequest.setSubscribe(observable, new Observer<StarInfoListTestResponse>() {
            @Override
            public void onCompleted() {
                Logger.LOG(TAG, "获取用户关注爱豆onCompleted" );
            }

            @Override
            public void onError(Throwable e) {
                Logger.LOG(TAG, "获取用户关注爱豆onError" );
                // A failed request shows the data-error variant (flag true); showEmptyView also
                // hides the progress bar.
                showEmptyView(mEmptyView, true);
            }

            @Override
            public void onNext(StarInfoListTestResponse idolResponse) {
                Logger.LOG(TAG, "获取用户关注爱豆onNext" );
                mPbLoading.setVisibility(View.GONE);

                // A null or zero-length array is treated as no result and shows the data-error
                // empty view.
                if(idolResponse.list != null && idolResponse.list .length > 0) {
                    List<StarInfoListItem> wrapStar = Arrays.asList(idolResponse.list);
                    // The array is copied into an ArrayList because Arrays.asList returns a
                    // fixed-size view that cannot grow.
                    List<StarInfoListItem> starInfoListItems = new ArrayList<StarInfoListItem>(Arrays.asList(idolResponse.list));
                    adapter.addData(starInfoListItems);
                } else {
                    showEmptyView(mEmptyView, true);
                }

            }
        });
    }

    /**
     * The first entry starts checked, so it is drawn with the highlighted background and red text.
     */
    private void initTypeList() {
        types.add(new Types("推荐"));
        types.add(new Types("查找帐号"));
        types.get(0).setChecked(true);

        BaseAdapterHelper<Types> listAdapter = new BaseAdapterHelper<Types>(getContext(), types, R.layout.activity_idol_types_list_item) {
            public void convert(MyViewHolder viewHolder, Types item, final int position) {
                setTypesData(viewHolder, item, position);
            }
        };
        mListView.setAdapter(listAdapter);
    }

    /**
     * Checked entries get the highlight drawable and red text; unchecked ones get a white
     * background and the off color. Nothing here changes which entry is checked.
     */
    private void setTypesData(MyViewHolder holder, final Types item, final int position){
        Logger.LOG(TAG, "convert:" + item);
        TextView type = (TextView)holder.getView(R.id.tv_type);
        RelativeLayout rlType = (RelativeLayout)holder.getView(R.id.rl_type);
        holder.setText(R.id.tv_type, item.getType());

        if(item.isChecked()) {
            rlType.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_color_idol_type));
            type.setTextColor(getResources().getColor(R.color.idol_normal_color_red));
        } else {
            rlType.setBackgroundColor(getResources().getColor(R.color.white));
            type.setTextColor(getResources().getColor(R.color.idol_actionbar_navigator_off));
        }

        holder.setOnClickListener(R.id.rl_type, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, "onclick:" + item.getType());
                // Only the entry at index 1 acts. It opens idol search with platform "ins", the
                // stored from value and 4, while a tap on index 0 is only logged.
                if(position == 1) {
                    JumpUtil.jumpToSearchIdol(getContext(), null,  "ins", from, 4);
                }
            }
        });
    }

    /**
     * With flag true the empty view shows the data-error image and text; with flag false it shows
     * the network-error pair. The progress bar is hidden in both cases.
     */
    public void showEmptyView(final View emptyView, boolean flag) {
        emptyView.setVisibility(View.VISIBLE);
        mPbLoading.setVisibility(View.GONE);
        ImageView errorImage = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
        TextView errorText = (TextView) emptyView.findViewById(R.id.tv_error_tip);
        if (flag) {
            errorImage.setImageResource(R.drawable.idol_access_data_error);
            errorText.setText(R.string.idol_register_nickname_no_result);
        } else {
            errorImage.setImageResource(R.drawable.idol_network_error);
            errorText.setText(R.string.subscribe_load_net_error);
        }
        // setOnClickListener replaces any earlier listener, so repeated calls leave exactly one
        // retry handler.
        errorImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry hides the empty view and shows progress first. It then refetches, or
                // shows the network-error view again if there is still no network.
                emptyView.setVisibility(View.GONE);
                mPbLoading.setVisibility(View.VISIBLE);
                if (IdolUtil.checkNet(getContext())) {
                    startGetIdolPopularTask();
                } else {
                    showEmptyView(mEmptyView, false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception thrown while unregistering is ignored, so onDestroy always completes.
        try{
            if(receiver != null){
                getContext().unregisterReceiver(receiver);
            }
        }catch (Exception ex){

        }
    }

    class FragmentReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equalsIgnoreCase("idol_follow_state_changed")) {

                String platform = intent.getStringExtra("platform");
                StarInfoListItem starInfoListItem = intent.getParcelableExtra("StarInfoListItem");
                boolean isAdd = intent.getBooleanExtra("isAdd", false);

                Logger.LOG(TAG, ">>>>>>++++++IDOL_FOLLOW_STATE_CHANGED platform==" + platform);
                Logger.LOG(TAG, ">>>>>>++++++IDOL_FOLLOW_STATE_CHANGED starInfoListItem==" + starInfoListItem);
                Logger.LOG(TAG, ">>>>>>++++++IDOL_FOLLOW_STATE_CHANGED isAdd==" + isAdd);

                // Only a non-empty platform equal to "ins" (ignoring case) acts. The list is
                // rebuilt from preferences whatever isAdd says, so the single item in the intent
                // is used only for logging.
                if (!TextUtils.isEmpty(platform) && platform.equalsIgnoreCase("ins")) {
                    ArrayList<UserFollow> userFollows = UserFollowParamSharedPreference.getInstance().getUserFollow(context);
                    if(userFollows != null && userFollows.size() > 0) {
                        // The list is cleared before refilling so removed follows disappear. Both
                        // branches call notifyDataSetChanged so every row's labels are recomputed.
                        userFollowedList.clear();
                        for(int i = 0; i < userFollows.size(); i++) {
                            UserFollow userFollow = userFollows.get(i);
                            userFollowedList.add(userFollow.getStarinfo());
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        userFollowedList.clear();
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
