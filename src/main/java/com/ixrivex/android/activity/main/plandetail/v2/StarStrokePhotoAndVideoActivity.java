/*
 * Hosts two tabs for one star and stroke, a photo list and a video list, in a ViewPager driven by
 * a MagicIndicator tab strip. initedViews reads the intent extras first, because the fragments and
 * the tab selection depend on them. It then builds the tab strip, creates both fragments, attaches
 * the pager adapter and selects the requested tab. Tab titles come from a string array resource,
 * so their order has to match the fragment order of photos then videos.
 */
package com.ixrivex.android.activity.main.plandetail.v2;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.activity.main.plandetail.v2.photo.fragment.StarPhotoListFragment;
import com.ixrivex.android.activity.main.plandetail.v2.video.fragment.StarStrokeVideoListFragment;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class StarStrokePhotoAndVideoActivity extends BaseActivityNew {

    MagicIndicator magicIndicator;
    ViewPager mViewPager;
    ImageView ivBack;
    private String[] tabTitles;
    /**
     * Values for the selectTab extra: 1 opens the photo tab and 2 the video tab.
     */
    public static final int SELECT_PHOTO_TAB = 1;
    public static final int SELECT_VIDEO_TAB = 2;

    /**
     * The photo tab is the default only when there are no extras. If extras exist without a
     * selectTab key, getInt returns 0, neither branch in initedViews runs and the pager stays on
     * its first page.
     */
    private int selectTab = SELECT_PHOTO_TAB;
    private int starId;
    private String starName;
    private String id;
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter pageAdapter;
    private CommonNavigatorAdapter mMagicAdapter;
    private String come_from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the light status bar mode is set, the bar is white; when setting it fails, the bar
        // is dark gray instead.
        if (StatusBarUtil.SetStatusBarLightMode(this, true)) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        } else {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.dark_gray_1), 0);
        }
    }

    @Override
    public void initedViews() {
        getBundleData();
        setTabs();
        initData();
        initAdapter();

        // Pager index 0 is the photo fragment and 1 the video fragment, matching the order in
        // initData; the switch is not animated.
        if (selectTab == SELECT_PHOTO_TAB) {
            mViewPager.setCurrentItem(0, false);
        } else if (selectTab == SELECT_VIDEO_TAB) {
            mViewPager.setCurrentItem(1, false);
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            starId = bundle.getInt("starid");
            starName = bundle.getString("starName");
            id = bundle.getString("_id");
            come_from = bundle.getString("come_from");
            selectTab = bundle.getInt("selectTab");
            // A missing or empty source tag falls back to a generic photo source before it is
            // handed to both fragments.
            if (TextUtils.isEmpty(come_from)) {
                come_from = "from_else_photo";
            }
        }
    }

    private void setTabs() {
        tabTitles = getResources().getStringArray(R.array.stroke_title);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        mMagicAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the title array, not the fragment list.
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setText(tabTitles[index]);
                simplePagerTitleView.setGravity(Gravity.CENTER);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(StarStrokePhotoAndVideoActivity.this, R.color.dark_gray));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(StarStrokePhotoAndVideoActivity.this, R.color.very_dark_gray));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title scrolls the pager to that index.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline takes the width of the title text and has rounded ends.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setRoundRadius(5);
                indicator.setColors(ContextCompat.getColor(StarStrokePhotoAndVideoActivity.this, R.color.very_dark_gray));
                return indicator;
            }
        };

        commonNavigator.setAdapter(mMagicAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the tab strip so the indicator
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    private void initData() {
        // Both fragments receive the same star, stroke and source values; the photo list also
        // takes an empty string and 2, passed as given.
        StarPhotoListFragment photoFragment = StarPhotoListFragment.newInstance(starId, starName, id, "", come_from, 2);
        fragments.add(photoFragment);

        StarStrokeVideoListFragment videoFragment = StarStrokeVideoListFragment.newInstance(starId, starName, id, come_from);
        fragments.add(videoFragment);
    }

    private void initAdapter() {
        // Refreshes the tab strip now that the titles are loaded.
        mMagicAdapter.notifyDataSetChanged();
        pageAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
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
                // Titles are looked up by pager position, so the array needs at least as many
                // entries as there are fragments.
                return tabTitles[position];
            }
        };

        mViewPager.setAdapter(pageAdapter);
        // A limit equal to the fragment count keeps both tabs alive, so switching tabs does not
        // rebuild either list.
        mViewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_star_photo_video;
    }
}
