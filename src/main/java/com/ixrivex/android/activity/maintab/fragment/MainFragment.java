package com.ixrivex.android.activity.maintab.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.main.base.BaseLazyFragment;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.dialog.MainStarSwitchPop;
import com.ixrivex.android.activity.main.firework.fireview.FireHome;
import com.ixrivex.android.activity.main.sprite.widget.entrance.IdolSpriteViewEntrance;
import com.ixrivex.android.activity.maintab.fragment.homepage.HomepageNewsFragmentRecyclerView;
import com.ixrivex.android.activity.maintab.fragment.homepage.HomepagePhotoFragmentRecyclerView;
import com.ixrivex.android.activity.maintab.fragment.homepage.HomepagePlanFragmentRecyclerView;
import com.ixrivex.android.activity.maintab.fragment.homepage.HomepageQuanziHuatiFragmentRecyclerView;
import com.ixrivex.android.activity.maintab.fragment.homepage.HomepageRefreshProgressListener;
import com.ixrivex.android.activity.maintab.fragment.homepage.HomepageVideoFragmentRecyclerView;
import com.ixrivex.android.activity.maintab.fragment.homepage.HomepageWorksFragment;
import com.ixrivex.android.activity.maintab.fragment.homepage.HomepagesocialFragmentRecyclerView;
import com.ixrivex.android.activity.maintab.fragment.homepage.HomepagesubscribeFragmentRecyclerView;
import com.ixrivex.android.activity.maintab.fragment.homepage.api.HomePageDotCache;
import com.ixrivex.android.apis.StarPlanMonthNowRequest;
import com.ixrivex.android.apis.StarPlanMonthNowResponse;
import com.ixrivex.android.apis.bean.StarPlanMonthListItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.behavior.NoScrollViewPager;
import com.ixrivex.android.config.sharedpreference.PresentStarItemParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.RoundedImageView;
import com.ixrivex.android.util.view.ViewPagerIndicator;
import com.ixrivex.android.widget.MarqueeTextView;
import com.ixrivex.android.widget.VideoEntranceView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * The home tab: the page of the current star (the one kept by PresentStarItemParamSharedPreference,
 * or the one passed in). Its header shows the star, the switch button opens MainStarSwitchPop over
 * the followed stars, and the pager holds the star's secondary tabs, one list fragment per type as
 * HomePageDotCache keys them. MainIdolActivity hosts it with "onactivity" true: then it shows the
 * return button and leaves the saved current star alone.
 */
public class MainFragment extends BaseFragment {

    private static final String TAG = "MainFragment";

    /** Secondary tab types, as HomePageDotCache keys them, and their titles. */
    private static final String[] TAB_TYPES = {"0", "1", "2", "3", "4", "5", "6", "7", "8"};
    private static final String[] TAB_TITLES = {"推荐", "新闻", "动态", "视频", "图片", "话题", "订阅", "策划", "作品"};

    View mViewHeader;
    View mViewMiddle;
    View mViewContent;
    View mViewNoNetwork;
    View mViewNodata;
    View mViewInvite;
    IdolSpriteViewEntrance sprite;
    NoScrollViewPager mViewpagerNav;
    ViewPagerIndicator mPageIndicator;
    FireHome mFireHome;
    ImageView mIvrefreshRed;
    NoScrollViewPager mViewPager;
    MagicIndicator mMagicIndi;
    ViewGroup titleCenterLayout;
    AppBarLayout mAppBarLayout;
    ImageView mIvzoom;
    RoundedImageView mIvHead;
    ImageView mIvAcEnter;
    ImageView mIvJointips;
    TextView mTvStarName;
    RelativeLayout mRlSignUnopen;
    RelativeLayout mRlSignCard;
    RelativeLayout mRlRankInfo;
    TextView mTvSignUnopen;
    ProgressBar mPbSignLoadingUnopen;
    ImageView mIvSwitch;
    ImageView mIvRedHot;
    ImageView mIvSwitchRed;
    ImageView mIvReturn;
    LinearLayout mLlActionbarFollow;
    TextView mTvActionbarFollow;
    RecyclerView mRecyclerView;
    ImageView mIvAddIdol;
    RelativeLayout mRlUnopen;
    RoundedImageView mIvHeaderUnopen;
    TextView mTvLightenNums;
    TextView mTvLightenTips;
    TextView mTvLighten;
    RelativeLayout mRlLighten;
    ProgressBar mPbLighten;
    ProgressBar mPbLightenLoding;
    LinearLayout mRlNavigation;
    RelativeLayout mRlEmpty;
    RelativeLayout mRlLoading;
    RelativeLayout mRlNodata;
    RelativeLayout mRlNetworkError;
    TextView mTvNonetRetry;
    ImageView mIvNodataRetry;
    StarSwitchView mStarSwitchView;
    RelativeLayout mRlSwitch;
    RefreshLayout refreshLayout;
    RelativeLayout mRlCoverlayout;
    RelativeLayout mRlInvite;
    TextView mTvInvite;
    ImageView mIvPublish;
    ImageView mIvscreenOnImageView;
    ImageView mIvscreenOffImageView;
    ImageView mIvQuanPublish;
    TextView mTvStarNameNew;
    TextView mTvSupportEntence;
    MarqueeTextView mTvMarquee;
    TextView mTvSupportCenter;
    RelativeLayout mRlSocialHeader;
    RoundedImageView mIvHeaderSocial;
    TextView mTvNameSocial;
    TextView mTvSwitchTips;
    RelativeLayout mRlJoinGp;
    TextView mTvGpTitle;
    View entranceMessageBg;
    VideoEntranceView mVideoEntrance;
    RelativeLayout mLlJoinGroup;
    ImageView mLlJoinGroupImage;
    TextView mLlJoinGroupClose;

    private Unbinder unbinder;
    private StarInfoListItem starInfoListItem;
    private boolean onactivity;
    private MainStarSwitchPop starSwitchPop;
    private final ArrayList<BaseLazyFragment> pagerItemList = new ArrayList<>();
    private final List<String> mTitleList = new ArrayList<>();
    /** The star's coming schedules (xingcheng_now), which the first tab's header card shows. */
    private ArrayList<StarPlanMonthListItem> strokeData;
    private String strokeDataSysTime;

    public static MainFragment newInstance(StarInfoListItem starInfoListItem) {
        Bundle args = new Bundle();
        args.putParcelable("starInfoListItem", starInfoListItem);
        return newInstance(args);
    }

    public static MainFragment newInstance(Bundle args) {
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            starInfoListItem = args.getParcelable("starInfoListItem");
            onactivity = args.getBoolean("onactivity");
        }
        if (starInfoListItem == null && !onactivity) {
            starInfoListItem = PresentStarItemParamSharedPreference.getInstance().getPresentStarItem(IdolApplication.getContext());
        }
        Logger.LOG(TAG, ">>>>++++++onCreate starInfoListItem ==" + starInfoListItem + ", onactivity ==" + onactivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIvReturn.setVisibility(onactivity ? View.VISIBLE : View.GONE);
        mIvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        mIvSwitch.setVisibility(onactivity ? View.GONE : View.VISIBLE);
        mIvSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStarSwitchPop();
            }
        });
        mIvAddIdol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.jump2FollowAdd(IdolApplication.getContext(), 1);
            }
        });
        mTvNonetRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        if (refreshLayout instanceof SmartRefreshLayout) {
            ((SmartRefreshLayout) refreshLayout).setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    refreshCurrentPage();
                }
            });
        }
        initData();
    }

    /**
     * Shows the current star in the header and builds its tabs; without network and without a star
     * the error view stands instead.
     */
    private void initData() {
        if (mViewPager == null) {
            return;
        }
        boolean net = IdolUtil.checkNet(IdolApplication.getContext());
        mRlLoading.setVisibility(View.GONE);
        mRlNodata.setVisibility(starInfoListItem == null ? View.VISIBLE : View.GONE);
        mRlNetworkError.setVisibility(net || starInfoListItem == null ? View.GONE : View.VISIBLE);
        if (starInfoListItem == null) {
            return;
        }
        initHeader();
        loadStrokesThenTabs();
    }

    /**
     * The first tab shows the star's coming schedules in its header card, read from its bundle
     * (strokeData, strokeDataSysTime, haslunbo): they are fetched first and the tabs built with them,
     * or without them when the fetch fails.
     */
    private void loadStrokesThenTabs() {
        final StarInfoListItem star = starInfoListItem;
        StarPlanMonthNowRequest request = new StarPlanMonthNowRequest.Builder(null, null, null, star.getSid()).create();
        RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<StarPlanMonthNowResponse>() {
            @Override
            public void onComplete(StarPlanMonthNowResponse response) {
                showTabs(star, response);
            }

            @Override
            public void onRestException(RestException e) {
                showTabs(star, null);
            }
        });
    }

    private void showTabs(final StarInfoListItem star, final StarPlanMonthNowResponse response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mViewPager == null || star != starInfoListItem) {
                    return;
                }
                strokeData = response != null && response.list != null ? new ArrayList<>(Arrays.asList(response.list)) : null;
                strokeDataSysTime = response != null ? response.sys_time : null;
                initViewPager();
                initMagicIndicator();
            }
        });
    }

    private void initHeader() {
        String name = starInfoListItem.getName();
        mTvStarName.setText(name);
        mTvStarNameNew.setText(name);
        mTvNameSocial.setText(name);
        Context context = getContext();
        if (context != null) {
            GlideManager.loadCommonImgHeader(context, starInfoListItem.getLogo_img(), mIvHead);
        }
        ArrayList<UserFollow> follows = UserFollowParamSharedPreference.getInstance().getUserFollow(IdolApplication.getContext());
        mStarSwitchView.setVisibility(!onactivity && follows != null && follows.size() > 1 ? View.VISIBLE : View.GONE);
        mIvSwitchRed.setVisibility(hasOtherStarUnread(follows) ? View.VISIBLE : View.GONE);
    }

    private boolean hasOtherStarUnread(ArrayList<UserFollow> follows) {
        if (onactivity || follows == null) {
            return false;
        }
        for (UserFollow follow : follows) {
            if (follow != null && follow.getStarinfo() != null && follow.getStarinfo().getSid() != starInfoListItem.getSid()
                    && HomePageDotCache.getSecondaryDotCacheTotalTypeNum(follow.getStarinfo().getSid()) > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * One list fragment per secondary tab, built anew for the current star; fragments left from an
     * earlier star are removed from the child manager first.
     */
    private void initViewPager() {
        FragmentManager fragmentManager = getChildFragmentManager();
        if (!pagerItemList.isEmpty()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : pagerItemList) {
                transaction.remove(fragment);
            }
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        pagerItemList.clear();
        mTitleList.clear();
        for (int i = 0; i < TAB_TYPES.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("starInfoListItem", starInfoListItem);
            bundle.putInt("starid", starInfoListItem.getSid());
            bundle.putInt("position", i);
            bundle.putString("type", TAB_TYPES[i]);
            if (i == 0) {
                bundle.putInt("haslunbo", 1);
                bundle.putParcelableArrayList("strokeData", strokeData);
                bundle.putString("strokeDataSysTime", strokeDataSysTime);
            }
            pagerItemList.add(newTabFragment(TAB_TYPES[i], bundle));
            mTitleList.add(TAB_TITLES[i]);
        }
        // Every tab is kept built: the tabs load lazily when their visibility hint comes with their
        // views prepared (a page built only on a jump there gets the hint before its views, and stays empty).
        mViewPager.setOffscreenPageLimit(pagerItemList.size());
        mViewPager.setAdapter(new MainFragmentPagerAdapter(fragmentManager));
        mViewPager.setCurrentItem(0);
    }

    private BaseLazyFragment newTabFragment(String type, Bundle bundle) {
        switch (type) {
            case "1":
                return HomepageNewsFragmentRecyclerView.newInstance(bundle);
            case "2":
                return HomepagesocialFragmentRecyclerView.newInstance(bundle, null);
            case "3":
                return HomepageVideoFragmentRecyclerView.newInstance(bundle);
            case "4":
                return HomepagePhotoFragmentRecyclerView.newInstance(bundle);
            case "5":
                return HomepageQuanziHuatiFragmentRecyclerView.newInstance(bundle);
            case "6":
                return HomepagesubscribeFragmentRecyclerView.newInstance(bundle);
            case "7":
                return HomepagePlanFragmentRecyclerView.newInstance(bundle);
            case "8":
                return HomepageWorksFragment.newInstance(bundle);
            default:
                return MainRecommendFragment.newInstance(bundle);
        }
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(IdolApplication.getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                int unread = HomePageDotCache.getSecondaryDotCacheTypeNum(IdolApplication.getContext(), starInfoListItem.getSid(), TAB_TYPES[index]);
                titleView.setText(unread > 0 ? mTitleList.get(index) + " " + unread : mTitleList.get(index));
                titleView.setTextSize(16);
                titleView.setNormalColor(Color.parseColor("#2f2f2f"));
                titleView.setSelectedColor(Color.parseColor("#ff488d"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setRoundRadius(5);
                indicator.setLineHeight(PublicMethod.dp2px(IdolApplication.getContext(), 2));
                indicator.setYOffset(PublicMethod.dp2px(IdolApplication.getContext(), 2));
                indicator.setColors(Color.parseColor("#ff488d"));
                return indicator;
            }
        });
        mMagicIndi.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndi, mViewPager);
    }

    /**
     * Pull-to-refresh: the visible tab reloads; the header closes when it reports back, or at once
     * when the tab started no refresh.
     */
    private void refreshCurrentPage() {
        int position = mViewPager.getCurrentItem();
        boolean started = false;
        if (position >= 0 && position < pagerItemList.size()) {
            started = pagerItemList.get(position).refreshData(new HomepageRefreshProgressListener() {
                @Override
                public void refreshFinish(boolean result) {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }
                }
            }, false);
        }
        if (!started && refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    private void showStarSwitchPop() {
        if (getActivity() == null) {
            return;
        }
        if (starSwitchPop == null) {
            starSwitchPop = new MainStarSwitchPop(getActivity());
            starSwitchPop.setListener(new MainStarSwitchPop.PopClickListener() {
                @Override
                public void onStarClick(UserFollow userFollow, boolean isAdd) {
                    if (isAdd) {
                        JumpUtil.jump2FollowAdd(IdolApplication.getContext(), 1);
                    } else {
                        updatefollow(userFollow);
                    }
                }
            });
        } else {
            starSwitchPop.updateData();
        }
        starSwitchPop.showAsDropDown(mAppBarLayout);
    }

    /**
     * Makes the star of userFollow the current one (MainFragmentMergeDialog calls it after a merge,
     * the star switcher on a pick): it is saved as the present star, unless hosted by
     * MainIdolActivity, and the page is rebuilt for it.
     */
    public void updatefollow(UserFollow userFollow) {
        if (userFollow == null || userFollow.getStarinfo() == null) {
            return;
        }
        Logger.LOG(TAG, ">>>>++++++updatefollow starinfo ==" + userFollow.getStarinfo());
        starInfoListItem = userFollow.getStarinfo();
        if (!onactivity) {
            PresentStarItemParamSharedPreference.getInstance().setPresentStarItem(IdolApplication.getContext(), starInfoListItem);
        }
        if (getArguments() != null) {
            getArguments().putParcelable("starInfoListItem", starInfoListItem);
        }
        if (viewcreated) {
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        if (starSwitchPop != null && starSwitchPop.isShowing()) {
            starSwitchPop.dismiss();
        }
        starSwitchPop = null;
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private class MainFragmentPagerAdapter extends FragmentPagerAdapter {

        MainFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return pagerItemList.get(position);
        }

        @Override
        public int getCount() {
            return pagerItemList.size();
        }

        @Override
        public long getItemId(int position) {
            // Rebuilt pages for another star get fresh ids, so the pager never reuses a stale one.
            return ((long) starInfoListItem.getSid() << 8) + position;
        }
    }
}
