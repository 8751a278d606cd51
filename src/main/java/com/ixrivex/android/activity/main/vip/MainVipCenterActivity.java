/*
 * Hosts the VIP center: a ViewPager that holds only an introduction page, or a status page
 * followed by an introduction page when the user is or was a VIP, plus a button whose label
 * depends on the stored VIP state. initedViews reads the "isOrOnceVip", "from" and "dialogText"
 * extras, builds the tab indicator, and then calls initData. initData rebuilds mFragments, chooses
 * the first page shown, and may open an OpenVipHintDialog. onNewIntent removes the current
 * fragments and rebuilds from the stored VIP flag, not from the new intent's extras. The view
 * fields are filled by MainVipCenterActivity_ViewBinding.
 */
package com.ixrivex.android.activity.main.vip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.activity.maintab.fragment.OpenVipHintDialog;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.statusbar.StatusBarUtil;

import java.util.ArrayList;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class MainVipCenterActivity extends BaseActivityNew implements View.OnClickListener {

    /**
     * Values read from the "from" extra. initData checks only FROM_VISITOR_NON_VIP, FROM_VIP_STATE
     * and FROM_VIP_INTRODUCE; any other value, including the default 0, leaves the pager on its
     * first page unless dialogText is non-empty.
     */
    public static final int FROM_VISITOR_NON_VIP = 1001;    // vip介绍
    public static final int FROM_VIP_INTRODUCE = 1002;    // vip介绍
    public static final int FROM_VIP_STATE = 1003;    // vip状态
    public static final int FROM_DONT_CARE = 1004;
    /**
     * Page indices when both pages exist. With only the introduction page, index 1 is past the
     * end, and ViewPager clamps it to the last page, 0.
     */
    private static final int FRAGMENT_STATE = 0;        // 状态Fragment
    private static final int FRAGMENT_INTRO = 1;        // 介绍Fragment


    private boolean isOrOnceVip;
    private Context context;
    private int from;
    private String dialogText;
    private List<Fragment> mFragments = new ArrayList<>();


    /**
     * Tab titles in page order: index 0 matches FRAGMENT_STATE and index 1 matches FRAGMENT_INTRO.
     */
    private String[] mTitleList = {"会员状态", "会员介绍"};
    ImageButton mIbtBack;
    MagicIndicator mMagicIndi;
    TextView mTvTitle;
    TextView mTvOpenvip;
    ViewPager mViewPager;
    /**
     * Serves pages straight from mFragments, so the page count follows that list whenever it is
     * rebuilt.
     */
    private FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        //getItemPosition 在 dataSetChange 时 直接清理
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    };

    @Override
    public void initedViews() {
        // When light status bar mode is applied the bar is white; otherwise a dark gray color is
        // used.
        if (StatusBarUtil.SetStatusBarLightMode(this, true)) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        } else {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.dark_gray_1), 0);
        }
        this.context = this;
        // Attaches click listeners to mIbtBack and mTvOpenvip, so both fields must already be
        // bound, or this throws NullPointerException.
        initView();
        isOrOnceVip = getIntent().getBooleanExtra("isOrOnceVip", false);
        // Defaults to 0 when the extra is absent, which matches none of the FROM_ constants.
        from = getIntent().getIntExtra("from", 0);
        dialogText = getIntent().getStringExtra("dialogText");

        initTabMagicIndi();
        initData(isOrOnceVip, from);


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_vip_center;
    }


    private void initData(boolean isOrOnceVip, int from) {
        // A stored value of 1 gets the renew label; 2 and every other value get the open label.
        if (UserParamSharedPreference.getInstance().getUserIsVip(getApplicationContext()) == 1) {
            Logs.i(">>>>>>++++++author == 会员用户>>>>>>");
            mTvOpenvip.setText(context.getResources().getString(R.string.idol_renew_vip));
        } else if (UserParamSharedPreference.getInstance().getUserIsVip(getApplicationContext()) == 2) {
            Logs.i(">>>>>>++++++author == 过期会员用户>>>>>>");
            mTvOpenvip.setText(context.getResources().getString(R.string.idol_open_vip));
        } else {
            Logs.i(">>>>>>++++++author == 非会员用户>>>>>>");
            mTvOpenvip.setText(context.getResources().getString(R.string.idol_open_vip));
        }


        // Clearing first lets repeated calls, such as the one from onNewIntent, start from an
        // empty list instead of adding duplicate pages.
        if (mFragments != null && mFragments.size() > 0) {
            mFragments.clear();
        }
        //判断是否为 vip 或 曾经是 vip 用户
        if (isOrOnceVip) {
            Logs.i("vip中心 双页面" + isOrOnceVip);
            MainVipCenterStateFragment VipCenterStateFragment = MainVipCenterStateFragment.newInstance(new Bundle());
            mFragments.add(VipCenterStateFragment);
            mMagicIndi.setVisibility(View.VISIBLE);
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mMagicIndi.setVisibility(View.GONE);
        }
        // The introduction page is always added last, so it is index 1 with two pages and index 0
        // with one.
        MainVipCenterIntroduceFragment VipCenterIntroduceFragment = MainVipCenterIntroduceFragment.newInstance(new Bundle());
        mFragments.add(VipCenterIntroduceFragment);

        mViewPager.setAdapter(mAdapter);


        // A visitor entry or any non-empty hint text opens the introduction page and shows the
        // hint dialog. setVipTip receives dialogText even when it is null.
        if (from == FROM_VISITOR_NON_VIP || !TextUtils.isEmpty(dialogText)) {
            mViewPager.setCurrentItem(FRAGMENT_INTRO);
            OpenVipHintDialog openVipHintDialog = new OpenVipHintDialog.Builder(context).create();
            openVipHintDialog.setVipTip(dialogText);
            openVipHintDialog.show();
        } else if (from == FROM_VIP_STATE) {
            mViewPager.setCurrentItem(FRAGMENT_STATE);
        } else if (from == FROM_VIP_INTRODUCE) {
            mViewPager.setCurrentItem(FRAGMENT_INTRO);
        }

        // Because getItemPosition returns POSITION_NONE, this makes the pager drop every existing
        // page and request fresh ones from mFragments.
        mAdapter.notifyDataSetChanged();
    }


    /**
     * tab 指示器初始化
     */
    private void initTabMagicIndi() {
        // The title count comes from mTitleList, not mFragments, so the indicator always offers
        // two tabs; initData hides it when there is only one page.
        CommonNavigator navigator = new CommonNavigator(IdolApplication.getContext());
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgeTitleView = new BadgePagerTitleView(context);
                // ColorTransitionPagerTitleView blends from the normal color to the selected color
                // as the pager scrolls; the badge view wraps it.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(mTitleList[index]);
                titleView.setTextSize(18);
                titleView.setNormalColor(Color.parseColor("#999999"));
                titleView.setSelectedColor(Color.parseColor("#2f2f2f"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logs.i("index = " + index);
                        // A tab tap moves the pager to the same index as the tab.
                        mViewPager.setCurrentItem(index);
                    }
                });

                badgeTitleView.setInnerPagerTitleView(titleView);
                return badgeTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The underline has rounded ends, is 2dp tall and sits 2dp above the bottom, drawn
                // only as wide as the title text (MODE_WRAP_CONTENT).
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setRoundRadius(5);
                indicator.setLineHeight(PublicMethod.dp2px(IdolApplication.getContext(), 2));
                indicator.setYOffset(PublicMethod.dp2px(IdolApplication.getContext(), 2));
                indicator.setColors(Color.parseColor("#2f2f2f"));
                return indicator;
            }
        };
        navigator.setAdjustMode(false); // 切换fragment---- 点击不自适应
        navigator.setAdapter(commonNavigatorAdapter);
        mMagicIndi.setNavigator(navigator);
        // Links the indicator to the pager's scroll and selection events so the two stay in step.
        ViewPagerHelper.bind(mMagicIndi, mViewPager);
    }

    @Override
    public void onClick(View view) {
        if (view == mIbtBack) {
            finish();
        } else if (view == mTvOpenvip) {
            // Opens the VIP purchase flow whichever label the button currently shows.
            JumpUtil.jump2OpenVip();

        }
    }

    private void initView() {
        mIbtBack.setOnClickListener(this);
        mTvOpenvip.setOnClickListener(this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Removes the old fragment instances from the FragmentManager before initData clears the
        // list and creates new ones.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            transaction.remove(mFragments.get(i));
        }
        transaction.commit();
        // Clearing the hint text keeps initData from showing the dialog again for the new intent.
        dialogText = "";
        // A user who is VIP now gets both pages, starting on status; everyone else, including
        // expired VIPs, gets only the introduction page.
        if (UserParamSharedPreference.getInstance().getUserIsVip(getApplicationContext()) == 1) {
            initData(true, FROM_VIP_STATE);
        } else {
            initData(false, FROM_VIP_INTRODUCE);
        }


    }


}
