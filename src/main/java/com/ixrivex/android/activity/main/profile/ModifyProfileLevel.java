/*
 * Shows a two-page screen about the user's level: a progress page and an introduction page, each a
 * fragment built with a web address in its arguments and hosted in a ViewPager. onCreate reads an
 * optional "defaultPager" extra to choose the starting page, builds both fragments into
 * pagerItemList, attaches the adapter and selects the page. For each page there is an "on" and an
 * "off" tab layout, and exactly one of each pair is visible. Tab clicks switch pages only when a
 * network check passes, and swipes reach onPageSelected. Both paths set the same tab visibility,
 * and so do the three start branches in onCreate, so a change to the tab look must be repeated in
 * all of them.
 */
package com.ixrivex.android.activity.main.profile;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * 等级页：等级进展与等级介绍
 */

public class ModifyProfileLevel extends BaseActivity {

    /**
     * Tag passed to every Logger call in this activity, including the inner adapter and listener.
     */
    private static final String TAG = "ModifyProfileLevel";
    private RelativeLayout titleBarRelativeLayout;
    private LinearLayout actionbarReturnLinearLayout;
    /** 返回图标 */
    private TextView returnTextView;
    private LinearLayout actionbarTypeLinearLayout;
    //等级进展
    private RelativeLayout actionbarLevelprogressRelativeLayout;
    /**
     * Shown while the progress page is not selected; clicking it switches to that page.
     */
    private LinearLayout actionbarLevelprogressOffLinearLayout;
    /**
     * Shown while the progress page is selected; it is always toggled opposite to the off layout
     * above.
     */
    private LinearLayout actionbarLevelprogressOnLinearLayout;
    //等级介绍
    private RelativeLayout actionbarLevelIntroductionRelativeLayout;
    /**
     * Shown while the introduction page is not selected; clicking it switches to that page.
     */
    private LinearLayout actionbarLevelIntroductionOffLinearLayout;
    private LinearLayout actionbarLevelIntroductionOnLinearLayout;
    private RelativeLayout viewpagerRelativeLayout;
    /**
     * Hidden by every tab click before the network check runs, so it disappears even when the
     * switch fails; nothing in this class makes it visible again.
     */
    private LinearLayout transparentLinearLayout;
    /**
     * Its item positions are the PAGER_LEVEL_* constants, because pagerItemList is filled in that
     * order.
     */
    private ViewPager mPager;//页卡内容

    /** 上下文Context */
    private Context context;
    /** 密度 */
    private float density;
    private int deviceWidth;
    private int deviceHeight;
    private ImageManager imageManager;
    private RestHttpUtil restHttpUtil;
    /**
     * 显示等级进展页
     */
    public static final int PAGER_LEVEL_PROGRESS      = 0;
    /**
     * 显示等级介绍页
     */
    public static final int PAGER_LEVEL_INTRODUCTION     = 1;

    /**
     * 打开时所定位的Pager项
     */
    private int defaultPager = PAGER_LEVEL_PROGRESS;
    /** pagerItemLis项列表 */
    private ArrayList<Fragment> pagerItemList = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
        // A window feature must be requested before setContentView adds content, otherwise Android
        // throws, so this call has to stay ahead of the next two lines.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// must add this line，
        // Keeps the screen orientation from following the device sensor, so rotating the device
        // does not rotate or recreate this screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);// 不随传感器切换横竖屏
        setContentView(R.layout.main_activity_modify_profile_level);

        context = ModifyProfileLevel.this;
        // Registers this instance with the application-wide manager right after the layout is set.
        IdolApplicationManager.getInstance().addActivity(this);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        density = displayMetrics.density;

        deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getWindowManager().getDefaultDisplay().getHeight();

        imageManager = IdolApplication.getImageLoader();
        restHttpUtil = RestHttpUtil.getInstance(context);

        titleBarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
        actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
        returnTextView = (TextView) findViewById(R.id.tv_return);
        actionbarTypeLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_type);
        //等级进展
        actionbarLevelprogressRelativeLayout = (RelativeLayout) findViewById(R.id.rl_actionbar_level_progress);
        actionbarLevelprogressOffLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_level_progress_off);
        actionbarLevelprogressOnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_level_progress_on);
        //等级介绍
        actionbarLevelIntroductionRelativeLayout = (RelativeLayout) findViewById(R.id.rl_actionbar_level_introduction);
        actionbarLevelIntroductionOffLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_level_introduction_off);
        actionbarLevelIntroductionOnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_level_introduction_on);
        viewpagerRelativeLayout = (RelativeLayout) findViewById(R.id.rl_viewpager);
        mPager = (ViewPager) findViewById(R.id.viewpager);
        transparentLinearLayout  = (LinearLayout) findViewById(R.id.ll_transparent);

        // The starting page comes from the launching intent; with no intent or no extras,
        // defaultPager keeps its field value, PAGER_LEVEL_PROGRESS.
        Bundle extras = null;
        Intent intent = getIntent();
        if (intent != null) {
            Logger.LOG(TAG, ">>>>>>++++++intent !=null>>>>>>");
            extras = intent.getExtras();
            if(extras != null){
                Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
                // Bundle.getInt returns 0 when the key is absent, so extras without "defaultPager"
                // open the progress page (0), and a value such as 5 falls to the final else branch
                // below.
                defaultPager = extras.getInt("defaultPager");
            }else{
                Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
            }
        }else{
            Logger.LOG(TAG, ">>>>>>++++++intent ==null>>>>>>");
        }
        // 初始化全部的Fragment
        //等级进展Fragment
        Bundle argumentsLevelProgress = new Bundle();
        // Each fragment receives its page address under the key "url" through newInstance.
        argumentsLevelProgress.putString("url", "http://static.app.example/app_user_level/level.html");
        ModifyProfileLevelFragmentLevelProgress fragmentLevelProgress = ModifyProfileLevelFragmentLevelProgress.newInstance(argumentsLevelProgress);
        // Adding order fixes the page index: progress is added first, so it is item 0, and
        // introduction is item 1. Both match the constants used by setCurrentItem and
        // onPageSelected.
        this.pagerItemList.add(fragmentLevelProgress);
        //等级介绍Fragment
        Bundle argumentsLevelIntroduction = new Bundle();
        argumentsLevelIntroduction.putString("url", "http://static.app.example/app_user_level/level2.html");
        ModifyProfileLevelFragmentLevelIntroduction fragmentLevelIntroduction = ModifyProfileLevelFragmentLevelIntroduction.newInstance(argumentsLevelIntroduction);
        pagerItemList.add(fragmentLevelIntroduction);

        // The adapter is set before any setCurrentItem call, because ViewPager ignores page
        // selection while it has no adapter.
        mPager.setAdapter(new ViewpagerFragmentPagerAdapter(getSupportFragmentManager()));
        //显示等级进展页
        if(defaultPager == PAGER_LEVEL_PROGRESS){
            Logger.LOG(TAG, ">>>>>>++++++pager_level_progress>>>>>>");
            actionbarLevelprogressOnLinearLayout.setVisibility(View.VISIBLE);
            actionbarLevelprogressOffLinearLayout.setVisibility(View.INVISIBLE);

            actionbarLevelIntroductionOnLinearLayout.setVisibility(View.INVISIBLE);
            actionbarLevelIntroductionOffLinearLayout.setVisibility(View.VISIBLE);

            mPager.setCurrentItem(PAGER_LEVEL_PROGRESS);
            //显示等级介绍页
        }else if(defaultPager == PAGER_LEVEL_INTRODUCTION){
            Logger.LOG(TAG, ">>>>>>++++++pager_level_introduction>>>>>>");

            actionbarLevelprogressOnLinearLayout.setVisibility(View.INVISIBLE);
            actionbarLevelprogressOffLinearLayout.setVisibility(View.VISIBLE);

            actionbarLevelIntroductionOnLinearLayout.setVisibility(View.VISIBLE);
            actionbarLevelIntroductionOffLinearLayout.setVisibility(View.INVISIBLE);
            mPager.setCurrentItem(PAGER_LEVEL_INTRODUCTION);
        }else{//默认显示等级进展页
            // Any value other than the two constants is logged and treated like the progress page.
            Logger.LOG(TAG, ">>>>>>++++++pager error>>>>>>");
            actionbarLevelprogressOnLinearLayout.setVisibility(View.VISIBLE);
            actionbarLevelprogressOffLinearLayout.setVisibility(View.INVISIBLE);

            actionbarLevelIntroductionOnLinearLayout.setVisibility(View.INVISIBLE);
            actionbarLevelIntroductionOffLinearLayout.setVisibility(View.VISIBLE);

            mPager.setCurrentItem(PAGER_LEVEL_PROGRESS);
        }
        // Attached after the start page is chosen; from here on, swipes and setCurrentItem calls
        // update the tabs through onPageSelected.
        mPager.setOnPageChangeListener(new ViewPagerOnPageChangeListener());
        // With only two pages, a limit of 2 keeps both fragments attached, so moving between tabs
        // does not rebuild either page.
        mPager.setOffscreenPageLimit(2);

        //ActionBar:等级进展(ON)
        actionbarLevelprogressOnLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Logger.LOG(TAG, ">>>>>>++++++actionbarLevelprogressOnLinearLayout onClick>>>>>>");
                transparentLinearLayout.setVisibility(View.INVISIBLE);

                // When checkNet reports no network, the tabs and current page stay as they are and
                // only a toast with the network error text is shown.
                boolean isNetOK = IdolUtil.checkNet(context);
                if (isNetOK == true) {
                    // Clicking the tab of the page already shown just reapplies the same state;
                    // setCurrentItem on the current item leaves the page where it is.
                    actionbarLevelprogressOnLinearLayout.setVisibility(View.VISIBLE);
                    actionbarLevelprogressOffLinearLayout.setVisibility(View.INVISIBLE);

                    actionbarLevelIntroductionOnLinearLayout.setVisibility(View.INVISIBLE);
                    actionbarLevelIntroductionOffLinearLayout.setVisibility(View.VISIBLE);

                    mPager.setCurrentItem(PAGER_LEVEL_PROGRESS);
                } else {
                    String idol_init_network_error_msg = context.getResources().getString(R.string.idol_init_network_error_msg);
                    UIHelper.ToastMessage(context, idol_init_network_error_msg);
                }
            }
        });
        //ActionBar:等级进展(Off)
        actionbarLevelprogressOffLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The progress "off" layout is the one visible while the introduction page is
                // shown, so this is the normal path back to the progress page.
                Logger.LOG(TAG, ">>>>>>++++++actionbarLevelprogressOffLinearLayout onClick>>>>>>");
                transparentLinearLayout.setVisibility(View.INVISIBLE);

                boolean isNetOK = IdolUtil.checkNet(context);
                // Same gate as the other tab clicks: the switch happens only when checkNet is
                // true, otherwise a toast is shown.
                if (isNetOK == true) {
                    actionbarLevelprogressOnLinearLayout.setVisibility(View.VISIBLE);
                    actionbarLevelprogressOffLinearLayout.setVisibility(View.INVISIBLE);

                    actionbarLevelIntroductionOnLinearLayout.setVisibility(View.INVISIBLE);
                    actionbarLevelIntroductionOffLinearLayout.setVisibility(View.VISIBLE);

                    mPager.setCurrentItem(PAGER_LEVEL_PROGRESS);
                } else {
                    String idol_init_network_error_msg = context.getResources().getString(R.string.idol_init_network_error_msg);
                    UIHelper.ToastMessage(context, idol_init_network_error_msg);
                }
            }

        });

        //ActionBar:等级介绍（On）
        actionbarLevelIntroductionOnLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Visible only while the introduction page is already selected, so a click
                // normally reapplies the current state.
                Logger.LOG(TAG, ">>>>>>++++++actionbarLevelIntroductionOnLinearLayout onClick>>>>>>");
                transparentLinearLayout.setVisibility(View.INVISIBLE);

                boolean isNetOK = IdolUtil.checkNet(context);
                // Setting the tabs here and then calling setCurrentItem also fires onPageSelected,
                // which sets the same visibility again when the page actually changes.
                if (isNetOK == true) {
                    actionbarLevelprogressOnLinearLayout.setVisibility(View.INVISIBLE);
                    actionbarLevelprogressOffLinearLayout.setVisibility(View.VISIBLE);

                    actionbarLevelIntroductionOnLinearLayout.setVisibility(View.VISIBLE);
                    actionbarLevelIntroductionOffLinearLayout.setVisibility(View.INVISIBLE);

                    mPager.setCurrentItem(PAGER_LEVEL_INTRODUCTION);
                } else {
                    String idol_init_network_error_msg = context.getResources().getString(R.string.idol_init_network_error_msg);
                    UIHelper.ToastMessage(context, idol_init_network_error_msg);
                }
            }
        });
        //ActionBar:等级介绍（Off）
        actionbarLevelIntroductionOffLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The introduction "off" layout is the one visible while the progress page is
                // shown, so this is the normal way to reach page 1.
                Logger.LOG(TAG, ">>>>>>++++++actionbarLevelIntroductionOffLinearLayout onClick>>>>>>");
                transparentLinearLayout.setVisibility(View.INVISIBLE);

                boolean isNetOK = IdolUtil.checkNet(context);
                // Without network the introduction page is not opened and a toast is shown
                // instead. The transparent layout has already been hidden above.
                if (isNetOK == true) {
                    actionbarLevelprogressOnLinearLayout.setVisibility(View.INVISIBLE);
                    actionbarLevelprogressOffLinearLayout.setVisibility(View.VISIBLE);

                    actionbarLevelIntroductionOnLinearLayout.setVisibility(View.VISIBLE);
                    actionbarLevelIntroductionOffLinearLayout.setVisibility(View.INVISIBLE);

                    mPager.setCurrentItem(PAGER_LEVEL_INTRODUCTION);
                } else {
                    String idol_init_network_error_msg = context.getResources().getString(R.string.idol_init_network_error_msg);
                    UIHelper.ToastMessage(context, idol_init_network_error_msg);
                }
            }

        });

        //ActionBar:返回
        actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
                // Closes this screen without setting a result. The page choice is not saved
                // anywhere, so reopening it starts again from the "defaultPager" extra.
                ModifyProfileLevel.this.finish();
            }
        });
    }
    /**
     * Only delegates to the base activity. There is no page or tab state to restore here.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only delegates to the base activity.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Logged after the base class has run its own teardown.
        Logger.LOG(TAG, ">>>>>>++++++onDestroy>>>>>>");
    }

    /**
     * 等级进展与等级介绍两个页卡的Adapter，越界时返回第一项
     */
    public class ViewpagerFragmentPagerAdapter extends
            FragmentPagerAdapter {
        /**
         * An inner, non-static class, so it reads the outer activity's pagerItemList directly. The
         * list must be filled before this adapter is attached.
         */
        public ViewpagerFragmentPagerAdapter(
                FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public int getCount() {
            // Page count follows the list, which is 2 after onCreate.
            return pagerItemList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // A position at or past the list size falls back to the first fragment. For example,
            // position 2 with two items returns the progress fragment instead of throwing.
            return position < pagerItemList.size() ? pagerItemList.get(position) : pagerItemList.get(0);

        }
    }

    /**
     * Keeps the tab pairs in step with the page the user swipes to.
     */
    public class ViewPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Scroll state changes need no handling; only the final page selection matters.
         */
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        /**
         * Intermediate scroll offsets are ignored; the tabs switch only once a page is selected.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Positions are compared with the same constants used for pagerItemList order, 0 for
            // progress and 1 for introduction.
            if(position == PAGER_LEVEL_PROGRESS){
                Logger.LOG(TAG, ">>>>>>++++++pager_level_progress>>>>>>");
                actionbarLevelprogressOnLinearLayout.setVisibility(View.VISIBLE);
                actionbarLevelprogressOffLinearLayout.setVisibility(View.INVISIBLE);

                actionbarLevelIntroductionOnLinearLayout.setVisibility(View.INVISIBLE);
                actionbarLevelIntroductionOffLinearLayout.setVisibility(View.VISIBLE);
            }else if(position == PAGER_LEVEL_INTRODUCTION){
                Logger.LOG(TAG, ">>>>>>++++++pager_level_introduction>>>>>>");

                actionbarLevelprogressOnLinearLayout.setVisibility(View.INVISIBLE);
                actionbarLevelprogressOffLinearLayout.setVisibility(View.VISIBLE);

                actionbarLevelIntroductionOnLinearLayout.setVisibility(View.VISIBLE);
                actionbarLevelIntroductionOffLinearLayout.setVisibility(View.INVISIBLE);
            }else{
                // Any other position is only logged, and the tab layouts keep their current
                // visibility.
                Logger.LOG(TAG, ">>>>>>++++++pager error>>>>>>");
            }

        }
    }
}
