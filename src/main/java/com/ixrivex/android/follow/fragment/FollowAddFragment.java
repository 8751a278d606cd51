/*
 * Screen for adding followed stars: one CommentStarFragment page for each of the four type
 * constants under a MagicIndicator tab bar, plus a hot-star row, an avatar container holding the
 * followed stars and a confirm button. onViewCreated builds the tabs and listeners at once, then
 * after a 200 ms delay creates the pages and the pager adapter. The confirm button is enabled
 * through the avatar container's listener, and pressing it starts a countdown that closes the
 * activity as soon as a followed star is present. Follow and unfollow events received here are
 * forwarded to both star containers.
 */
package com.ixrivex.android.follow.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.ads.common.CountTimer;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.follow.entity.FollowStatus;
import com.ixrivex.android.follow.entity.UnFollowStatus;
import com.ixrivex.android.follow.widget.avatar.AvatarContainer;
import com.ixrivex.android.follow.widget.avatar.AvatarListener;
import com.ixrivex.android.follow.widget.hotstar.HotStarContainer;
import com.ixrivex.android.follow.widget.hotstar.HotStarListener;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.widget.EnterView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class FollowAddFragment extends StarStatusReceiverFragment {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.hsc_container)
    HotStarContainer hotStarContainer;
    @BindView(R.id.ac_avatar_container)
    AvatarContainer avatarContainer;
    @BindView(R.id.ev_enter)
    EnterView enterView;

    private CommonNavigatorAdapter mMagicAdapter;
    private FragmentPagerAdapter pageAdapter;

    /**
     * Filled by initData in the delayed task; the pager adapter reads its size and items, so
     * initData must run before initAdapter.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Loaded from R.array.star_title in setTabs; the tab bar and getPageTitle index into it, so it
     * needs at least as many entries as fragments has pages.
     */
    private String[] tabTitles;
    /**
     * Origin screen from the arguments, defaulting to 2; the search click passes code 2 to
     * JumpUtil for origin 1, code 3 for origin 2, and does nothing for other values.
     */
    private int screenName;

    /**
     * Countdown started by countTime, or null when none is running; onDestroy cancels it.
     */
    private CountTimer showDown;

    public static FollowAddFragment newInstance(int fromScreenName) {
        FollowAddFragment followAddFragment = new FollowAddFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fromScreenName", fromScreenName);
        followAddFragment.setArguments(bundle);
        return followAddFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenName = getArguments().getInt("fromScreenName", 2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_follow_add, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //设置指示器
        setTabs();

        addListener();
        // Pages and the pager adapter are built 200 ms later on the pager's handler; until then
        // the pager has no adapter.
        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                //加载数据
                initData();

                //初始化pagerAdapter
                initAdapter();

            }
        }, 200);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //初始化热门明星
        avatarContainer.setSensorScreenName(5, getActivity());
        // Runs after onViewCreated, so setHotStarListener has already attached the listener that
        // reveals this hidden row once initData succeeds.
        hotStarContainer.setVisibility(View.GONE);
        hotStarContainer.initData(getActivity());

        // The confirm button starts disabled; the avatar listener enables it when
        // followCountChange reports showTip false.
        enterView.setEnable(false);
    }

    /**
     * Adds the four pages in tab order; each page loads its stars only when the pager marks it
     * visible, through BaseViewPagerFragment's checks.
     */
    private void initData() {
        //中国
        CommentStarFragment commentStarFragment = CommentStarFragment.newInstance(CommentStarFragment.CHINA_TYPE);
        fragments.add(commentStarFragment);
        //韩国
        CommentStarFragment commentStarFragment2 = CommentStarFragment.newInstance(CommentStarFragment.KOREA_TYPE);
        fragments.add(commentStarFragment2);
        //日本
        CommentStarFragment commentStarFragment3 = CommentStarFragment.newInstance(CommentStarFragment.JAPAN_TYPE);
        fragments.add(commentStarFragment3);
        //泰国
        CommentStarFragment commentStarFragment4 = CommentStarFragment.newInstance(CommentStarFragment.THAILAND_TYPE);
        fragments.add(commentStarFragment4);
    }

    private void setTabs() {
        tabTitles = getResources().getStringArray(R.array.star_title);
        CommonNavigator notifyNavigator = new CommonNavigator(getContext());
        notifyNavigator.setAdapter(mMagicAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against missing titles, giving an empty tab bar.
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setTextSize(15.0f);
                simplePagerTitleView.setText(tabTitles[index]);
                simplePagerTitleView.setGravity(Gravity.TOP);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.dark_gray));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.light_pink));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a tab selects the pager page with the same index.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setRoundRadius(5);
                indicator.setColors(ContextCompat.getColor(getContext(), R.color.light_pink));
                return indicator;
            }
        });
        magicIndicator.setNavigator(notifyNavigator);
        // ViewPagerHelper.bind forwards the pager's scroll and selection events to the indicator,
        // keeping it in step with swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    private void initAdapter() {
        //通知mMagicIndicator数据加载完成
        mMagicAdapter.notifyDataSetChanged();
        //加载数据
        pageAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        };
        mViewPager.setAdapter(pageAdapter);
        //设置缓存view的个数
        mViewPager.setOffscreenPageLimit(fragments.size());
    }

    private void addListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到搜索界面
                if (screenName == 1) {
                    // The current follows from avatarContainer go along to the search screen.
                    JumpUtil.jump2SearchStar(getContext(), 2, avatarContainer.getFollowStarList());
                } else if (screenName == 2) {
                    JumpUtil.jump2SearchStar(getContext(), 3, avatarContainer.getFollowStarList());
                }
            }
        });

        //设置热门推荐监听
        setHotStarListener();

        //设置我的明星的监听
        setAvatarListener();

        //点击完成，30s倒计时，期间每秒检查是否已有关注，有则关闭页面
        enterView.setEnterClickListener(new EnterView.EnterClickListener() {
            @Override
            public void onEnterClick(View view) {
                //显示loading
                enterView.showLoading();
                //倒计时
                countTime();
            }
        });
    }

    private void countTime() {
        (showDown = new CountTimer(1000, 30000) {
            @Override
            public void onTickTime(long millisUntilFinished) {
                //每隔1S检查
                if (avatarContainer.hasFollowStar()) {
                    showDown.cancel();
                    getActivity().finish();
                }
            }

            @Override
            public void onFinishTime() {
                // Clearing showDown lets onDestroy skip a timer that has already finished.
                showDown = null;
                //关闭loading
                enterView.showText();
                // If no star was followed in time, the button returns to text and is disabled
                // again.
                enterView.setEnable(false);
            }
        }).start();
    }

    private void setAvatarListener() {
        avatarContainer.setAvatarListener(new AvatarListener() {
            @Override
            public void followCountChange(boolean showTip) {
                // showTip true disables the confirm button and false enables it; this is the only
                // place that turns it back on.
                if (showTip) {
                    enterView.setEnable(false);
                } else {
                    enterView.setEnable(true);
                }
            }
        });
    }

    private void setHotStarListener() {
        hotStarContainer.setHotStarListener(new HotStarListener() {
            @Override
            public void initDataSuccess() {
                // Reveals the row hidden in onActivityCreated; on error it simply stays hidden.
                hotStarContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void initDataError() {
            }
        });
    }

    @Override
    public void followStarStatus(StarInfoListItem starInfoListItem, FollowStatus followStatus) {

        // Views are null until ButterKnife binds them in onCreateView, so events arriving earlier
        // are skipped.
        if (avatarContainer != null) {
            avatarContainer.setFollowStatus(starInfoListItem, followStatus);
        }
        if (hotStarContainer != null) {
            hotStarContainer.setFollowStatus(starInfoListItem, followStatus);
        }
    }

    @Override
    public void unFollowStarStatus(StarInfoListItem starInfoListItem, UnFollowStatus unFollowStatus) {

        // Same null checks as followStarStatus, for unfollow events.
        if (avatarContainer != null) {
            avatarContainer.setUnFollowStatus(starInfoListItem, unFollowStatus);
        }
        if (hotStarContainer != null) {
            hotStarContainer.setUnFollowStatus(starInfoListItem, unFollowStatus);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消倒计时
        if (showDown != null) {
            showDown.cancel();
            showDown = null;
        }
    }
}
