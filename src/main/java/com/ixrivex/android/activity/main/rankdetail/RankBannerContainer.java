/*
 * Shows a carousel of rank images in a rounded card, with a line indicator under it. init builds
 * the views once, starts the carousel with an empty list and sizes everything to the screen width.
 * setRankScroll later wraps each RankDetailLunbo in a BannerEntity and replaces the shared banners
 * list. It pushes the same entries to the carousel, sets the indicator's segment count to match
 * and shows or hides the card. A tap looks up the entry at the page position in banners and opens
 * its URL through JumpUtil. Auto-play stops when the view is detached.
 */
package com.ixrivex.android.activity.main.rankdetail;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.bean.RankDetailLunbo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.ViewUtil;
import com.ixrivex.android.util.banner.Banner;
import com.ixrivex.android.util.banner.Transformer;
import com.ixrivex.android.util.banner.entity.BannerEntity;
import com.ixrivex.android.util.banner.listener.OnBannerListener;
import com.ixrivex.android.util.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RankBannerContainer extends LinearLayout {

    private View rootView;
    private CardView cardView;
    private Banner banner;
    /**
     * Holds the carousel entries. setRankScroll refills this list in place, and handleBannerClick
     * reads it by page position, so both use the same order.
     */
    private List<BannerEntity> banners = new ArrayList<>();
    private MagicIndicator indicator;
    /**
     * Draws the page indicator. Its segment count must change whenever the carousel data changes,
     * which setRankScroll does.
     */
    private LineNavigator lineNavigator;

    public RankBannerContainer(Context context) {
        super(context);
        init(context);
    }

    public RankBannerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RankBannerContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        rootView = View.inflate(context, R.layout.layout_rank_banner, null);
        cardView = rootView.findViewById(R.id.cv_banner_container);
        banner = (Banner) rootView.findViewById(R.id.banner);
        indicator = rootView.findViewById(R.id.indicator);
        addView(rootView);

        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setBanners(banners);
        //设置是否显示个广告
        banner.setShowAd(false);
        //设置指示器的位置
        banner.setIndicatorGravity(7);
        banner.setBannerStyle(4);
        //设置轮播时间
        banner.setDelayTime(5000);
        //设置轮播样式（默认为Default）
        banner.setBannerAnimation(Transformer.Default);
        // Started while the list is still empty; pages arrive later through banner.update in
        // setRankScroll.
        banner.start();


        lineNavigator = new LineNavigator(getContext());
        lineNavigator.setFollowTouch(false);
        // Zero at this point, because banners stays empty until setRankScroll runs.
        lineNavigator.setCircleCount(banners.size());
        lineNavigator.setCircleColor(ContextCompat.getColor(getContext(), R.color.light_pink_1));
        lineNavigator.setCircleClickListener(new LineNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {

            }
        });
        indicator.setNavigator(lineNavigator);

        addListener();
        // Reads the params that addView assigned. Inflating with a null parent leaves none, so
        // this step must stay after addView.
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.width = ViewUtil.getScreenSize()[0];
        rootView.setLayoutParams(layoutParams);
        // The cast requires the card's parent in the layout to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) cardView.getLayoutParams();
        // The card is the screen width minus 10dp on each side. For example, a 1080px screen at
        // density 3 gives about 1080 - 30 * 2 = 1020px, with a fixed height of 75dp.
        layoutParams1.width = ViewUtil.getScreenSize()[0] - ViewUtil.dipToPx(getContext(), 10) * 2;
        layoutParams1.height = ViewUtil.dipToPx(getContext(), 75);
        cardView.setLayoutParams(layoutParams1);

    }

    /**
     * Forwards every ViewPager callback to the MagicIndicator so the line follows swipes and
     * auto-play, and sends taps to handleBannerClick.
     */
    private void addListener() {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position, View view) {

                handleBannerClick(position);

            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Does nothing unless the entry at this position carries a RankDetailLunbo with a non-empty
     * URL. Otherwise it parses the URL and passes the Uri to JumpUtil.
     */
    private void handleBannerClick(int position) {
        if (banners == null) {
            return;
        }
        BannerEntity bannerEntity = banners.get(position);
        if (bannerEntity == null || bannerEntity.data == null || !(bannerEntity.data instanceof RankDetailLunbo)) {
            return;
        }

        RankDetailLunbo rankDetailLunbo = (RankDetailLunbo) bannerEntity.data;
        if (TextUtils.isEmpty(rankDetailLunbo.getUrl())) {
            return;
        }
        Uri uri = Uri.parse(rankDetailLunbo.getUrl());
        JumpUtil.jump2TransitActivity(uri);
    }

    /**
     * Replaces the carousel content, treating null like an empty list. Each item is wrapped in a
     * BannerEntity with an empty string as its second argument.
     */
    public void setRankScroll(List<RankDetailLunbo> rankDetailLunboList) {

        List<BannerEntity> rankDetailLunboNEWList = new ArrayList<>();
        if (rankDetailLunboList != null) {
            for (RankDetailLunbo rankDetailLunbo : rankDetailLunboList) {
                rankDetailLunboNEWList.add(new BannerEntity(rankDetailLunbo, ""));
            }
        }


        // Cleared and refilled instead of reassigned, so banners stays the same list instance that
        // init passed to setBanners.
        banners.clear();
        banners.addAll(rankDetailLunboNEWList);
        if (!rankDetailLunboNEWList.isEmpty()) {
            banner.update(rankDetailLunboNEWList);
            lineNavigator.setCircleCount(rankDetailLunboNEWList.size());
            lineNavigator.notifyDataSetChanged();
            banner.setVisibility(VISIBLE);
            cardView.setVisibility(VISIBLE);
            cardView.setRadius(ViewUtil.dipToPx(getContext(), 4));
            // The indicator appears only for two or more pages. For example, a size of 1 hides it,
            // and a size of 3 shows three segments.
            if (rankDetailLunboNEWList.size() > 1) {
                indicator.setVisibility(VISIBLE);
            } else {
                indicator.setVisibility(GONE);
            }
        } else {
            // Empty input still updates the carousel and the indicator to zero pages before the
            // card and banner are hidden.
            banner.update(rankDetailLunboNEWList);
            lineNavigator.setCircleCount(rankDetailLunboNEWList.size());
            lineNavigator.notifyDataSetChanged();
            cardView.setVisibility(GONE);
            banner.setVisibility(GONE);
        }
    }

    /**
     * Tells the carousel how to build and fill each page. createImageView inflates the item
     * layout, and displayImage loads the entry's image into it with a default placeholder.
     */
    private class GlideImageLoader implements ImageLoaderInterface {

        @Override
        public void displayImage(Context context, BannerEntity bannerEntity, int position, View view) {
            ImageView ivRankLogo = view.findViewById(R.id.iv_rank_logo);
            // A page whose entry carries no RankDetailLunbo keeps its inflated layout with no
            // image request.
            if (bannerEntity == null || bannerEntity.data == null || !(bannerEntity.data instanceof RankDetailLunbo)) {
                return;
            }

            RankDetailLunbo rankDetailLunbo = (RankDetailLunbo) bannerEntity.data;
            GlideManager.loadImgWithPlaceholder(IdolApplication.getContext(), rankDetailLunbo.getImg(), ivRankLogo, R.drawable.ic_rank_default_bg);

        }

        @Override
        public View createImageView(Context context, BannerEntity bannerEntity) {
            View itemView = View.inflate(RankBannerContainer.this.getContext(), R.layout.item_rank_banner, null);
            return itemView;
        }
    }

    /**
     * Stops auto-play when the view leaves the window, so pages stop cycling off screen.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (banner != null) {
            banner.stopAutoPlay();
        }
    }
}
