/*
 * Builds the VIP introduction screen: an auto-rotating three-page banner with a dot indicator
 * above a sectioned list of VIP privileges, plus a button that opens the VIP purchase flow.
 * finishCreateView reads the vipPath argument, then creates the list adapter, then sets up the
 * banner, then fills the list. That order matters because initData feeds the adapter that initView
 * creates. The banner fakes an endless loop with five pages and jumps back to the middle ones both
 * when a page settles (finishUpdate) and on each Timer tick. The Timer is created in initViewPager
 * and cancelled in onDestroy.
 */
package com.ixrivex.android.activity.main.vip;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseLazyFragment;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.bean.VipPrivilege;
import com.ixrivex.android.apis.bean.VipPrivilegeSection;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 首页-VIP介绍-子界面
 */

public class MainVipCenterIntroduceFragment extends BaseLazyFragment implements View.OnClickListener {

    /**
     * Number of distinct banner pages. It is the modulus that maps pager positions to banners, the
     * indicator dot count and the offscreen page limit.
     */
    public static final int BANNER_COUNT = 3;
    /**
     * Banner auto-advance interval in milliseconds, used both as the Timer's first delay and as
     * its period.
     */
    public static final int PLAY_TIME = 3000;

    RecyclerView mRecyclerView;
    ViewPager mViewPager;
    ViewPagerIndicator mIndicator;
    TextView mTvOpenVip;

    private VipPrivilegeAdapter mAdapter;
    private Timer mTimer;
    /**
     * Read from the arguments in finishCreateView, where Bundle.getInt gives 0 for a missing key,
     * and handed to the list adapter, so it must be set before initView runs.
     */
    private int vipPath;
    /**
     * Backing list shared with mAdapter. The adapter receives this same list at construction while
     * it is still empty, and initData fills it and passes it again.
     */
    private List<VipPrivilegeSection> mDatas = new ArrayList<>();
    /**
     * Sixteen privilege icons. Entry i pairs with entry i of the describe and describe_detail
     * string arrays, so those arrays need at least sixteen entries or initData throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] icons = {
            R.drawable.idol_vip_no_ad,
            R.drawable.ic_vip_good_resign,
            R.drawable.idol_vip_detail_double_sign_score_logo,
            R.drawable.idol_vip_detail_apply_each_day_logo,
            R.drawable.idol_vip_detail_follow_max_upgrade_logo,
            R.drawable.idol_vip_detail_vistor_list_logo,
            R.drawable.idol_vip_detail_vip_logo_sub,
            R.drawable.idol_vip_detail_pendant_logo,
            R.drawable.idol_vip_detail_user_name_orange_logo,
            R.drawable.idol_vip_detail_huati_title_orange_logo,
            R.drawable.idol_vip_detail_on_vip_list_logo,
            R.drawable.idol_vip_detail_exclusive_customer_personal_page_logo,
            R.drawable.idol_vip_detail_exclusive_customer_service_logo,
            R.drawable.idol_vip_detail_idol_meeting_chance_logo,
            R.drawable.idol_vip_detail_idol_meeting_free_tickets_logo,
            R.drawable.idol_vip_detail_exclusive_customer_price_logo
    };

    public static MainVipCenterIntroduceFragment newInstance(Bundle args) {
        MainVipCenterIntroduceFragment fragment = new MainVipCenterIntroduceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_vip_center_introduce;
    }

    @Override
    public void finishCreateView(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            vipPath = getArguments().getInt("vipPath");
        }
        initView();
        initViewPager();
        initData();
    }

    //初始化ViewPager
    private void initViewPager() {
        final BannerAdapter pagerAdapter = new BannerAdapter(IdolApplication.getContext());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Maps the looped pager position back to a banner index for the dots, e.g.
                // position 4 gives 4 % 3 = 1.
                int realPosition = position % BANNER_COUNT;
                mIndicator.setCurrentPosition(realPosition);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mIndicator.setCount(BANNER_COUNT);
        mIndicator.initViews();
        // Keeps three pages on each side alive, so while the current item is 1 to 3 all five pages
        // stay inflated during looping.
        mViewPager.setOffscreenPageLimit(BANNER_COUNT);
        mViewPager.setAdapter(pagerAdapter);

        // The Timer must exist before startTime schedules on it; closeTimer still guards against
        // it being null.
        mTimer = new Timer();
        startTime();
    }

    /**
     * Builds the sixteen privilege rows first, then inserts three section headers. Each insert
     * shifts later rows, so the indices count the headers already added. Header 0 goes first,
     * index 7 lands before icon 6 and index 15 before icon 13. That gives sections of 6, 7 and 3
     * rows and 19 entries in total. The title array needs at least three entries.
     */
    private void initData() {
        String[] titles = getResources().getStringArray(R.array.title);
        String[] describes = getResources().getStringArray(R.array.describe);
        String[] describe_details = getResources().getStringArray(R.array.describe_detail);
        int length = icons.length;
        for (int i = 0; i < length; i++) {
            VipPrivilege vipPrivilege = new VipPrivilege();
            vipPrivilege.setIconId(icons[i]);
            vipPrivilege.setPrivilege(describes[i]);
            vipPrivilege.setPrivilegeDetail(describe_details[i]);
            VipPrivilegeSection vipPrivilegeSection = new VipPrivilegeSection(vipPrivilege);
            mDatas.add(vipPrivilegeSection);
        }

        mDatas.add(0, new VipPrivilegeSection(true, titles[0]));
        mDatas.add(7, new VipPrivilegeSection(true, titles[1]));
        mDatas.add(15, new VipPrivilegeSection(true, titles[2]));


        Logs.i("数据大小：" + mDatas.size());

        // Passes the list the adapter already holds, so the adapter refreshes with the now filled
        // data.
        mAdapter.setNewData(mDatas);
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(IdolApplication.getContext()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        // Takes both a row layout and a header layout, matching the two kinds of entries built in
        // initData.
        mAdapter = new VipPrivilegeAdapter(R.layout.recycler_item_vip_privilege, R.layout.layout_vip_privilege_title, mDatas, vipPath);
        mRecyclerView.setAdapter(mAdapter);
        mTvOpenVip.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Compared by reference, so any other view sharing this listener is ignored.
        if (v == mTvOpenVip) {
            JumpUtil.jump2OpenVip();
        }
    }

    /**
     * Each banner page is inflated for its position and returned as its own key. That is why
     * isViewFromObject compares by identity and destroyItem removes the object as a View.
     */
    public class BannerAdapter extends PagerAdapter {

        private LayoutInflater mInflater;

        public BannerAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // 3 real pages plus one wrap-around page at each end
            return 5;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Positions 0 and 3 both show banner 0, and positions 1 and 4 both show banner 1, so
            // the jumps in finishUpdate land on an identical-looking page.
            int targetPos = position % BANNER_COUNT;
            // Inflated without attaching; the view is added to the container explicitly before
            // being returned.
            View view = mInflater.inflate(R.layout.view_vip_lunbo, container, false);
            LinearLayout linearLayout = view.findViewById(R.id.ll_root);
            TextView tvDescribe = view.findViewById(R.id.tv_describe);
            ImageView imageView = view.findViewById(R.id.iv_icon);

            // title_lunbo needs at least three entries, one per banner, indexed by targetPos.
            String[] titles = getResources().getStringArray(R.array.title_lunbo);
            int[] iconIds = new int[]{R.drawable.ic_vip_lunbo_1,
                    R.drawable.ic_vip_lunbo_2,
                    R.drawable.ic_vip_lunbo_3};

            switch (targetPos) {
                case 0:
                    linearLayout.setBackgroundColor(getResources().getColor(R.color.bg_vip_lunbo1));
                    break;
                case 1:
                    linearLayout.setBackgroundColor(getResources().getColor(R.color.bg_vip_lunbo2));
                    break;
                case 2:
                    linearLayout.setBackgroundColor(getResources().getColor(R.color.bg_vip_lunbo3));
                    break;
            }

            tvDescribe.setText(titles[targetPos]);
            GlideManager.loadLocalImg(IdolApplication.getContext(), iconIds[targetPos], imageView);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Runs after each pager update. When the pager rests on an edge page it jumps without
         * animation to the twin page, 0 to 3 and 4 to 1, keeping the visible cycle on positions 1
         * to 3.
         */
        @Override
        public void finishUpdate(ViewGroup container) {
            int position = mViewPager.getCurrentItem();
            if (position == 0) {
                mViewPager.setCurrentItem(BANNER_COUNT, false);
            } else if (position == BANNER_COUNT + 1) {
                mViewPager.setCurrentItem(1, false);
            }
        }
    }

    //开启计时器
    public void startTime() {
        // TimerTask.run executes on the Timer's background thread, so the page change is posted to
        // the pager's UI thread, where views may be touched.
        TimerTask task = new TimerTask() {
            public void run() {
                mViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        Logs.i("计时器：" + mViewPager.getCurrentItem());

                        // Steps one page forward. From 3 the next value is 4, which equals
                        // BANNER_COUNT + 1 and wraps to 1, so ticks cycle 1, 2, 3, 1 without
                        // animation.
                        int currentItem = mViewPager.getCurrentItem() + 1;
                        if (currentItem == 0) {
                            mViewPager.setCurrentItem(BANNER_COUNT, false);
                        } else if (currentItem == BANNER_COUNT + 1) {
                            mViewPager.setCurrentItem(1, false);
                        } else {
                            mViewPager.setCurrentItem(currentItem, false);
                        }
                    }
                });
            }
        };
        // Starts after one interval and repeats every interval. A cancelled Timer rejects new
        // tasks with IllegalStateException, so startTime works only before closeTimer.
        mTimer.schedule(task, PLAY_TIME, PLAY_TIME);
    }

    //计时器停止
    public void closeTimer() {
        // Cancelling stops future ticks, but a page change already posted to the pager can still
        // run once.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeTimer();
    }
}
