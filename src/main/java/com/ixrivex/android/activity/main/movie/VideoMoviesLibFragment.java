/*
 * Runs a five-page video section in which a ViewPager of child fragments stays in step with a
 * scrollable tab strip, with broadcasts coordinating both. finishCreateView registers a broadcast
 * receiver, builds pagerItemList and then sets up the tab strip. The adapter, refresh() and both
 * page listeners index pagerItemList by position, so its order must match the PAGER_VIDEO_*
 * constants and mTabs. Selecting a page sends an init broadcast for that page. An incoming
 * "change_idol_movies_library_page" broadcast forwards its type and area filters and moves the
 * pager; the receiver stays registered until onDestroy.
 */
package com.ixrivex.android.activity.main.movie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseLazyFragment;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.apis.sensors.SensorsApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.ScrollableTab;
import com.ixrivex.android.util.view.ScrollingBaseTabsAdapter;

import java.util.ArrayList;

/**
 * The PAGER_VIDEO_* values below serve as pager positions, pagerItemList indexes and mTabs
 * indexes, so all three must keep the same order.
 */
public class VideoMoviesLibFragment extends BaseLazyFragment implements RefreshListener {

    /**
     * 视频tab——热门推荐页.
     */
    public static final int PAGER_VIDEO_HOME = 0;
    /**
     * 视频tab——电视剧页.
     */
    public static final int PAGER_VIDEO_TV = 1;
    /**
     * 视频tab——综艺页.
     */
    public static final int PAGER_VIDEO_VARIETY = 2;
    /**
     * 视频tab——电影页.
     */
    public static final int PAGER_VIDEO_MOVIE = 3;
    /**
     * 视频tab——时间表页.
     */
    public static final int PAGER_VIDEO_SCHEDULE = 4;

    /**
     * Application context set in finishCreateView and used to register the receiver, send
     * broadcasts and inflate tabs; it is null until the view has been created.
     */
    private Context context = null;

    private static final String TAG = "VideoMoviesLibFragment";
    /**
     * Non-null only after registration, which is what onDestroy checks before unregistering.
     */
    private IdolMoviesLibraryNewFragmentReceiver fragmentReceiver = null;

    /**
     * Records the last page chosen by swipe, tab tap or broadcast, starting at the home page.
     */
    private int currentVideoPager = PAGER_VIDEO_HOME;//当前视频pager


    /**
     * Filled by the generated view binding and set back to null by its unbind.
     */
    @BindView(R.id.ll_transparent)
    LinearLayout mLllayer;
    @BindView(R.id.viewpager)
    ViewPager mPager;
    @BindView(R.id.tabview)
    ScrollableTab mTabView;

    private ScrollingBaseTabsAdapter mTabAdapter;

    /**
     * Child pages in pager order; they are filled once by initFragments.
     */
    private ArrayList<Fragment> pagerItemList = new ArrayList<>();

    /**
     * One title per page, in the same order as the PAGER_VIDEO_* constants, so mTabs.length also
     * sets the tab count.
     */
    private String[] mTabs = {"热门",  "电视剧", "综艺", "电影", "时间表"};


    public VideoMoviesLibFragment() {
    }

    public static VideoMoviesLibFragment newInstance() {
        VideoMoviesLibFragment fragment = new VideoMoviesLibFragment();
        return fragment;
    }

    /**
     * Arguments go through setArguments so the fragment framework keeps them when it recreates the
     * fragment.
     */
    public static VideoMoviesLibFragment newInstance(Bundle args) {
        VideoMoviesLibFragment fragment = new VideoMoviesLibFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_idol_movies_library_new_fragment;
    }

    @Override
    public void finishCreateView(View view, Bundle savedInstanceState) {
        Logger.LOG(TAG, ">>>>++++++onViewCreated>>>>");
        context = IdolApplication.getContext();


        IntentFilter filter = new IntentFilter();
        // Only this action reaches the receiver, which is registered on the application context
        // and removed in onDestroy.
        filter.addAction("change_idol_movies_library_page");// 改变视频pager
        fragmentReceiver = new IdolMoviesLibraryNewFragmentReceiver();
        context.registerReceiver(fragmentReceiver, filter);
        initFragments();
        initTabview();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        Logs.i("onVisible()");
        // Reports a tab view each time the fragment becomes visible; onHiddenChanged reports again
        // when it is shown after being hidden.
        SensorsApi.sensorsIdolMoviesTab();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        Logs.i("onInvisible()");
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            SensorsApi.sensorsIdolMoviesTab();
        }
    }

    @Override
    public void refresh() {
        // Returns early when the view is not bound yet or when unbind has already cleared mPager.
        if (mPager == null) return;
        // The pager position indexes pagerItemList directly, which relies on the list order
        // matching the pager.
        Fragment fragment = pagerItemList.get(mPager.getCurrentItem());
        if (fragment == null) return;
        // Only a page that implements RefreshListener receives the refresh; any other page ignores
        // it.
        if (fragment instanceof RefreshListener) {
            ((RefreshListener) fragment).refresh();
        }
    }


    private void initFragments() {


        Bundle IdolMoviesLibraryActivityNewMainFragmentHomeBundle = new Bundle();
        // Only the home page gets autoInit true; the other pages get false, and the subpages also
        // get a "type" equal to their page constant.
        IdolMoviesLibraryActivityNewMainFragmentHomeBundle.putBoolean("autoInit", true);
        IdolMoviesLibraryActivityNewMainFragmentHome idolMoviesLibraryActivityNewMainFragmentHome = IdolMoviesLibraryActivityNewMainFragmentHome.newInstance(IdolMoviesLibraryActivityNewMainFragmentHomeBundle);
        pagerItemList.add(idolMoviesLibraryActivityNewMainFragmentHome);



        Bundle IdolMoviesLibraryActivityNewMainFragmentVarietyBundle = new Bundle();
        IdolMoviesLibraryActivityNewMainFragmentVarietyBundle.putBoolean("autoInit", false);
        IdolMoviesLibraryActivityNewMainFragmentVarietyBundle.putInt("type", PAGER_VIDEO_VARIETY);
        IdolMoviesLibraryActivityNewMainFragmentSubpage idolMoviesLibraryActivityNewMainFragmentVariety = IdolMoviesLibraryActivityNewMainFragmentSubpage.newInstance(IdolMoviesLibraryActivityNewMainFragmentVarietyBundle);
        pagerItemList.add(idolMoviesLibraryActivityNewMainFragmentVariety);

        Bundle IdolMoviesLibraryActivityNewMainFragmentMoiveBundle = new Bundle();
        IdolMoviesLibraryActivityNewMainFragmentMoiveBundle.putBoolean("autoInit", false);
        IdolMoviesLibraryActivityNewMainFragmentMoiveBundle.putInt("type", PAGER_VIDEO_MOVIE);
        IdolMoviesLibraryActivityNewMainFragmentSubpage idolMoviesLibraryActivityNewMainFragmentMoive = IdolMoviesLibraryActivityNewMainFragmentSubpage.newInstance(IdolMoviesLibraryActivityNewMainFragmentMoiveBundle);
        pagerItemList.add(idolMoviesLibraryActivityNewMainFragmentMoive);


        Bundle IdolMoviesLibraryActivityNewMainFragmentTvBundle = new Bundle();
        IdolMoviesLibraryActivityNewMainFragmentTvBundle.putBoolean("autoInit", false);
        IdolMoviesLibraryActivityNewMainFragmentTvBundle.putInt("type", PAGER_VIDEO_TV);
        IdolMoviesLibraryActivityNewMainFragmentSubpage idolMoviesLibraryActivityNewMainFragmentTv = IdolMoviesLibraryActivityNewMainFragmentSubpage.newInstance(IdolMoviesLibraryActivityNewMainFragmentTvBundle);
        // Inserting at index 1 shifts the pages already in the list: after Home, Variety and Movie
        // the list is [Home, Variety, Movie], and it becomes [Home, Tv, Variety, Movie], so each
        // index matches its constant.
        pagerItemList.add(PAGER_VIDEO_TV, idolMoviesLibraryActivityNewMainFragmentTv);



        Bundle IdolMoviesLibraryActivityNewMainFragmentschedulingBundle = new Bundle();
        IdolMoviesLibraryActivityNewMainFragmentschedulingBundle.putBoolean("autoInit", false);
        IdolMoviesLibraryActivityNewMainFragmentschedulingMain idolMoviesLibraryActivityNewMainFragmentscheduling = IdolMoviesLibraryActivityNewMainFragmentschedulingMain.newInstance(IdolMoviesLibraryActivityNewMainFragmentschedulingBundle);
        // The schedule page is appended last, at index 4, and gets no "type".
        pagerItemList.add(idolMoviesLibraryActivityNewMainFragmentscheduling);

        // Keeps the tab strip following swipes; it is added alongside the
        // ViewPagerOnPageChangeListener set below, and both receive every selection.
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabView.selectTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Uses the child fragment manager so the pages are nested under this fragment.
        mPager.setAdapter(new ViewpagerFragmentPagerAdapter(getChildFragmentManager()));
        mPager.setCurrentItem(0);
        mPager.setOnPageChangeListener(new ViewPagerOnPageChangeListener());
        // With five pages, a limit of 4 on each side keeps every page alive whichever page is
        // current.
        mPager.setOffscreenPageLimit(4);


    }

    private void initTabview() {
        mTabAdapter = new ScrollingBaseTabsAdapter() {

            @Override
            public int getViewcount() {
                return mTabs == null ? 0 : mTabs.length;
            }

            @Override
            public View getView(int position) {
                // Each tab view is inflated from the application context without a parent and
                // shows its title from mTabs.
                View view = View.inflate(context, R.layout.tab_item_movies_lib, null);
                TextView textView = view.findViewById(R.id.tv_tab);
                textView.setText(mTabs[position]);

                return view;
            }
        };
        mTabView.setAdapter(mTabAdapter);
        mTabView.setSelectTabListener(new ScrollableTab.SelectTabListener() {
            @Override
            public void onSelectTab(int position) {
                //处理tab的点击事件
                if (mPager.getCurrentItem() != position) {
                    mPager.setCurrentItem(position, false);
                }
            }
        });
    }

    public void onDestroy() {
        super.onDestroy();
        try {
            // Any exception from unregistering, such as IllegalArgumentException for a receiver
            // that is not registered, is caught and printed.
            if (fragmentReceiver != null) {
                context.unregisterReceiver(fragmentReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends one init broadcast action per selected page and records currentVideoPager; a position
     * outside 0 to 4 matches no branch and does nothing.
     */
    public class ViewPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {


        public void onPageScrollStateChanged(int arg0) {

        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        public void onPageSelected(int position) {
            if (position == PAGER_VIDEO_HOME) {
                currentVideoPager = PAGER_VIDEO_HOME;
                Intent intent = new Intent();
                intent.setAction("idol_movie_library_new_recommend_init");
                context.sendBroadcast(intent);
            } else if (position == PAGER_VIDEO_TV) {
                Logger.LOG(TAG, ">>>>>>++++++pager_video_tv>>>>>>");
                currentVideoPager = PAGER_VIDEO_TV;
                Intent intent = new Intent();
                intent.setAction("idol_movie_library_new_tv_init");
                context.sendBroadcast(intent);
            } else if (position == PAGER_VIDEO_VARIETY) {
                Logger.LOG(TAG, ">>>>>>++++++pager_video_variety>>>>>>");
                currentVideoPager = PAGER_VIDEO_VARIETY;
                Intent intent = new Intent();
                intent.setAction("idol_movie_library_new_variety_init");
                context.sendBroadcast(intent);
            } else if (position == PAGER_VIDEO_MOVIE) {
                Logger.LOG(TAG, ">>>>>>++++++pager_video_movie>>>>>>");
                currentVideoPager = PAGER_VIDEO_MOVIE;
                Intent intent = new Intent();
                intent.setAction("idol_movie_library_new_movie_init");
                context.sendBroadcast(intent);
            } else if (position == PAGER_VIDEO_SCHEDULE) {
                Logger.LOG(TAG, ">>>>>>++++++pager_video_schedule>>>>>>");
                currentVideoPager = PAGER_VIDEO_SCHEDULE;
                Intent intent = new Intent();
                intent.setAction("idol_movie_library_new_schedule_init");
                context.sendBroadcast(intent);
            }


        }

    }

    /**
     * Accepts only the page-change action: it forwards the filters, then selects the requested
     * page.
     */
    class IdolMoviesLibraryNewFragmentReceiver extends BroadcastReceiver {


        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();//得到广播中得到的想要的Action
            if (action.equalsIgnoreCase("change_idol_movies_library_page")) {
                Bundle bundle = intent.getExtras();
                // When there are no extras nothing happens; when "page" is missing, getInt returns
                // 0, which selects the home page.
                if (bundle == null) {
                    return;
                }
                int page = bundle.getInt("page");
                String match = bundle.getString("type");
                String competition = bundle.getString("area");
                // The type and area filters are rebroadcast before the page switch, whatever the
                // page value. For example, page 3 with type "x" first sends the list-change
                // broadcast carrying "x" and then shows the movie page.
                Intent intent1=new Intent();
                intent1.setAction("idol_movie_library_list_change");
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", match);
                bundle1.putString("area", competition);
                intent1.putExtras(bundle1);
                IdolApplication.getContext().sendBroadcast(intent1);
                // A page outside 0 to 4 matches no case, so only the forwarded broadcast takes
                // effect.
                switch (page) {
                    case PAGER_VIDEO_HOME:
                        currentVideoPager = PAGER_VIDEO_HOME;
                        // When this changes the current item, both page listeners fire, so the tab
                        // strip and the page init broadcast follow.
                        mPager.setCurrentItem(PAGER_VIDEO_HOME);
                        break;
                    case PAGER_VIDEO_TV:
                        currentVideoPager = PAGER_VIDEO_TV;
                        mPager.setCurrentItem(PAGER_VIDEO_TV);
                        break;
                    case PAGER_VIDEO_VARIETY:
                        currentVideoPager = PAGER_VIDEO_VARIETY;
                        mPager.setCurrentItem(PAGER_VIDEO_VARIETY);
                        break;
                    case PAGER_VIDEO_MOVIE:
                        currentVideoPager = PAGER_VIDEO_MOVIE;
                        mPager.setCurrentItem(PAGER_VIDEO_MOVIE);
                        break;
                    case PAGER_VIDEO_SCHEDULE:
                        currentVideoPager = PAGER_VIDEO_SCHEDULE;
                        mPager.setCurrentItem(PAGER_VIDEO_SCHEDULE);
                        break;

                }

            }
        }
    }

    /**
     * Serves pages straight from pagerItemList instead of creating them in getItem.
     */
    public class ViewpagerFragmentPagerAdapter extends FragmentStatePagerAdapter {

        public ViewpagerFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public int getCount() {
            return pagerItemList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Because getCount is the list size, the fallback to the home page is used only for an
            // out-of-range position.
            return position < pagerItemList.size() ? pagerItemList.get(position) : pagerItemList.get(PAGER_VIDEO_HOME);
        }

    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE for the overlay and needs the view to be bound first.
     */
    public void setTransparentBgVisibility(int visibility) {
        mLllayer.setVisibility(visibility);
    }
}
