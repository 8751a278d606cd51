/*
 * Hosts the video tab: a pager of child pages with a tab strip of titles, plus return, search and
 * publish buttons. finishCreateView registers a broadcast receiver and starts a request for a star
 * stream status. It then builds the click handlers, pages, pager and indicator in that order,
 * because the pager and indicator read the page and title lists that initFragments fills. The
 * status reply and a saved star list decide in autoSwitch whether the pager moves to page 1. The
 * receiver moves it to page 2 on an "enter_movie_lib_tab" broadcast, and onDestroy unregisters it
 * from the same application context.
 */
package com.ixrivex.android.activity.maintab.fragment.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseLazyFragment;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.apis.bean.Status;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.apis.sensors.SensorsApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.behavior.NoScrollViewPager;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.api.IdolOpenManuParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.StarWithVideoFeedSharePreference;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import rx.Observer;

public class MainVideoFragment extends BaseLazyFragment implements View.OnClickListener, RefreshListener {
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndi;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_video_publish)
    ImageView mIvPublish;
    @BindView(R.id.ll_actionbar_return)
    LinearLayout mReturn;
    /**
     * Pages and titles are filled together in initFragments, so index i of mFragments is the page
     * whose tab shows index i of mTitleList. The pager adapter reads the first list and the
     * indicator adapter reads the second.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private FragmentPagerAdapter mPagerAdapter;
    private List<String> mTitleList = new ArrayList<>();
    /**
     * When non-null, onHiddenChanged refreshes it and pauses or resumes its player; a null value
     * skips that handling.
     */
    private VideoRecommendFragment fragmentRecommend;
    /**
     * Star stream status from the server. It is set only in onNext of the request in
     * startGetStarVideoSteamState and stays 0 until that reply arrives, so autoSwitch sees 0
     * unless the reply came first.
     */
    private int status;
    private Context mContext;
    private ActivityReceiver receiver;
    /**
     * Built once in onAttach and shown each time the publish button is tapped.
     */
    private MainFragmentMainFeedMainVideoDialog publishDialog;

    /**
     * A null Bundle is passed through to setArguments as is, which is what
     * MainVideoFragmentActivity does.
     */
    public static MainVideoFragment newInstance(Bundle args) {
        MainVideoFragment fragment = new MainVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_video;
    }

    @Override
    public void finishCreateView(View view, Bundle savedInstanceState) {
        // The receiver and the status request start before initView; initView must run after the
        // bound views exist, because every init step touches them.
        receiver = new ActivityReceiver();
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("enter_movie_lib_tab");
        // Registered on the application context rather than the fragment's, so onDestroy
        // unregisters it from that same context.
        IdolApplication.getContext().registerReceiver(receiver, mIntentFilter);
        startGetStarVideoSteamState();
        initView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logs.i("onHiddenChanged :" + hidden);
        //嵌套其他fragment
        if (fragmentRecommend != null) {
            fragmentRecommend.updateFollowedStar();
            if (hidden) {
                fragmentRecommend.suspendVideoPlayer();
            } else {
                fragmentRecommend.resumeVideoPlayer();
            }
        }
        //MTA
        if (!hidden) {
            try {
                HashMap<String, String> properties = new HashMap<String, String>();
                ReportApi.mtaRequst(properties, "MainHomepageVideo_homepage");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * initViewPager and initTabMagicIndi need the lists filled by initFragments, and autoSwitch
     * needs the adapter already set, so this order must be kept.
     */
    private void initView() {
        initClick();
        initFragments();
        initViewPager();
        initTabMagicIndi();
        autoSwitch();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext holds the activity, not the context passed in; autoSwitch and the search jump
        // use it.
        mContext = getActivity();
        publishDialog = new MainFragmentMainFeedMainVideoDialog.Builder(this.getActivity(), getActivity())
                .create();
    }

    @Override
    public void refresh() {
        Logs.i("下拉刷新");
        // With an empty page list there is nothing to refresh. Pages that do not implement
        // RefreshListener are skipped.
        if (mFragments.isEmpty()) {
            return;
        }
        // Only the page currently shown is refreshed, looked up by the pager's current index in
        // the same list the adapter serves.
        Fragment current = mFragments.get(mViewPager.getCurrentItem());
        if (current != null && current instanceof RefreshListener) {
            RefreshListener temp = (RefreshListener) current;
            temp.refresh();
        }
    }

    private void initClick() {
        mReturn.setOnClickListener(this);
        mIvSearch.setOnClickListener(this);
        mIvPublish.setOnClickListener(this);
    }

    /**
     * The live page is added only when the saved live-tab switch equals 1 or the debug flag is
     * set. Otherwise both lists stay empty and the pager and tab strip show no pages. The page
     * receives main_part=recommend and autoInit=true in its arguments.
     */
    private void initFragments() {
        Bundle bundle;
        bundle = new Bundle();
        bundle.putString("main_part", "recommend");
        if (IdolOpenManuParamSharedPreference.getInstance().getVideotabLivenew(IdolApplication
                .getContext()) == 1||IdolGlobalConfig.DEBUG) {
            bundle.putBoolean("autoInit", true);
            MainFragmentMainFeedVideoliveNew fragment_5 = MainFragmentMainFeedVideoliveNew.newInstance(bundle);
            mFragments.add(fragment_5);
            mTitleList.add("直播");
        }
    }

    private void initViewPager() {
        // The child fragment manager makes the pages belong to this fragment; the adapter serves
        // pages straight from mFragments.
        mPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        };

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The last page triggers a live-init broadcast and a UV report. With only the live
                // page present, position 0 is both the last page and case 0, so selecting it fires
                // the broadcast, the UV report and the first sensors event.
                if (mFragments != null && position == mFragments.size() - 1) {
                    Intent intent = new Intent();
                    intent.setAction("home_page_feed_video_live_init");
                    IdolApplication.getContext().sendBroadcast(intent);
                    ReportApi.mtaVideoLiveTabUv();//视频直播tab 访问用户。
                }
                switch (position) {
                    case 0:
                        SensorsApi.sensorsGuanzhuVideotab();
                        break;
                    case 1:
                        SensorsApi.sensorsTuijianVideotab();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mViewPager.setAdapter(mPagerAdapter);
        // Keeps every page alive once created; with one title the limit is 1. ViewPager raises any
        // value below 1 to 1, so an empty list still gives 1.
        mViewPager.setOffscreenPageLimit(mTitleList.size());
    }

    private void initTabMagicIndi() {
        CommonNavigator commonNavigator = new CommonNavigator(IdolApplication.getContext());

        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab is a colour-changing title wrapped in a badge container. Tapping a
                // title jumps to its page without the scroll animation.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mTitleList.get(index));

                simplePagerTitleView.getPaint();

                simplePagerTitleView.setTextSize(17);

                simplePagerTitleView.setNormalColor(Color.parseColor("#2f2f2f"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ff488d"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logs.i("index = " + index);
                        mViewPager.setCurrentItem(index, false);
                    }
                });

                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setRoundRadius(5);
                // Line height and vertical offset are both 2dp, converted to pixels.
                indicator.setLineHeight(PublicMethod.dp2px(IdolApplication.getContext(), 2));
                indicator.setYOffset(PublicMethod.dp2px(IdolApplication.getContext(), 2));
                indicator.setColors(Color.parseColor("#ff488d"));
                return indicator;
            }
        };
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        mMagicIndi.setNavigator(commonNavigator);
        // Ties the indicator to the pager so that page scrolls and selections move the tab
        // highlight.
        ViewPagerHelper.bind(mMagicIndi, mViewPager);
    }

    private void autoSwitch() {
        // Moves to page 1 when the server status is 1 or the saved video-feed star list has at
        // least one entry; a null list counts as empty.
        List starList = StarWithVideoFeedSharePreference.getInstance().getVideoStarList(mContext);
        if (status == 1 || (starList != null && starList.size() > 0)) {
            mViewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onClick(View v) {
        // The tapped view is matched by identity against the bound fields to pick the action.
        if (v == mReturn) {
            getActivity().finish();
        } else if (v == mIvSearch) {
            JumpUtil.jumpToSearchAc(mContext, 0, null, 1);
        } else if (v == mIvPublish) {
            publishDialog.show();
        }
    }

    /**
     * Sends type=status to ask for the star stream status. A reply only stores the status; an
     * error is only logged and leaves status unchanged.
     */
    private void startGetStarVideoSteamState() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "status");
        IdolHttpRequest.setSubscribe(RetrofitUtil
                        .getRetrofit().create(ApiService.class)
                        .getStarVideoSteamState("https://data.example/api_theme.php?action=get_star_video_stream_status", params)
                , new Observer<Status>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logs.i("获取视频流明星状态onError:" + e.toString());
                    }

                    @Override
                    public void onNext(Status status) {
                        Logs.i("获取视频流明星状态 onNext:" + status.toString());
                        MainVideoFragment.this.status = status.getStatus();
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering throws if the receiver is not registered, so any exception here is caught
        // and ignored.
        try {
            if (receiver != null) {
                // registered on the application context in finishCreateView
                IdolApplication.getContext().unregisterReceiver(receiver);
            }
        } catch (Exception e) {

        }
    }

    class ActivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter admits only this action, which TvListPartView's entrance card broadcasts.
            // Page 2 is selected only when the saved television switch equals 1.
            if (intent.getAction().equalsIgnoreCase("enter_movie_lib_tab")) {
                if (IdolOpenManuParamSharedPreference.getInstance().getTelevisionnew(IdolApplication
                        .getContext()) == 1) {
                    mViewPager.setCurrentItem(2);
                }

            }
        }
    }
}
