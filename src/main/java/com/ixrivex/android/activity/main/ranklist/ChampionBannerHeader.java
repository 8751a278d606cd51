/*
 * Builds the rank list's header, a card that holds an auto-scrolling banner whose slides show
 * either the previous champion or a server-provided poster. The constructors inflate the layout
 * and configure and start the banner once. `initData` then supplies the slides and the week or
 * month period. The inner loader fills each slide from its `RankBannerItem`, and the click handler
 * looks the slide up in the same `banners` list. `onDestroy` stops the auto-play.
 */
package com.ixrivex.android.activity.main.ranklist;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.bean.StarRank;
import com.ixrivex.android.apis.bean.StarRankBanner;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.ViewUtil;
import com.ixrivex.android.util.banner.Banner;
import com.ixrivex.android.util.banner.Transformer;
import com.ixrivex.android.util.banner.entity.BannerEntity;
import com.ixrivex.android.util.banner.listener.OnBannerListener;
import com.ixrivex.android.util.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 明星榜：
 * 上次冠军和轮番海报！
 */

public class ChampionBannerHeader extends LinearLayout {
    /**
     * Card that wraps the banner; it is hidden together with the banner when there are no slides,
     * and its corners are rounded when there are.
     */
    private CardView bannerContainer;
    private Banner banner;
    private View rootView;
    /**
     * Holds the current slides in the same order as the list last passed to `banner.update`,
     * because click positions are resolved against this list.
     */
    private List<BannerEntity> banners = new ArrayList<>();
    /**
     * Period shown in the champion slide's caption; it defaults to week until `initData` supplies
     * another value.
     */
    private DateType dateType = DateType.week;

    public ChampionBannerHeader(Context context) {
        super(context);
        init(context);
    }

    public ChampionBannerHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChampionBannerHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Every constructor calls this. It clears any children, inflates the header layout, configures
     * the banner and starts it with the still-empty `banners` list, and only then attaches the
     * inflated view to this layout.
     */
    private void init(Context context) {
        //初始化view
        removeAllViews();
        // The layout is inflated without a parent, so it is added explicitly by `addView` at the
        // end of this method.
        rootView = View.inflate(context, R.layout.layout_champion_header, null);
        bannerContainer = (CardView) rootView.findViewById(R.id.cv_banner_container);
        banner = (Banner) rootView.findViewById(R.id.banner);
        //初始化控件
        banner.setImageLoader(new GlideImageLoader());
        banner.setBanners(banners);
        banner.setShowAd(true);
        banner.setIndicatorGravity(7);
        banner.setBannerStyle(4);
        // Slides advance every 5000 ms, i.e. every 5 seconds.
        banner.setDelayTime(5000);
        banner.setBannerAnimation(Transformer.Default);
        // The banner is started here before any data exists; real slides arrive later through
        // `banner.update` in `initData`.
        banner.start();
        addListener();
        addView(rootView);

    }


    private void addListener() {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position, View view) {
                handleBannerClick(position);
            }
        });
    }

    /**
     * 处理点击事件
     *
     * @param position
     */
    private void handleBannerClick(int position) {
        // The position reported by the banner is used as a direct index into `banners`, so the two
        // lists must stay in step, as `initData` ensures.
        if (banners == null) {
            return;
        }
        BannerEntity outerEntity = banners.get(position);
        if (outerEntity == null) {
            return;
        }
        if (outerEntity.data == null) {
            return;
        }
        if (!(outerEntity.data instanceof RankBannerItem)) {
            return;
        }
        RankBannerItem data = (RankBannerItem) outerEntity.data;
        // Only server banner slides respond to clicks, and only when their url is non-empty.
        // Champion slides, and slides whose data is not a `RankBannerItem`, do nothing.
        if (data.bannerType == RankBannerItem.RANK_BANNER) {
            StarRankBanner innerEntity = data.starRankBanner;
            if (innerEntity == null) {
                return;
            }
            if (!StringUtil.stringIsEmpty(innerEntity.url)) {
                //广告跳转
                IdolUtil.getInstance(getContext()).adJump(IdolApplication.getInstance().getCurrentActivity(), innerEntity.url);
            }
        }

    }

    /**
     * 图片加载器
     */
    private class GlideImageLoader implements ImageLoaderInterface {
        /**
         * Fills one inflated slide view. The four child views are looked up first, and the slide
         * is left untouched if the entity or its data is missing or of the wrong type.
         */
        @Override
        public void displayImage(Context context, BannerEntity path, int position, View imageView) {
            ImageView backgroundImageView;//最底层背景图片
            TextView lastChampionNameView;//上次冠军的名字
            ImageView lastChampionImageView;//上次冠军标签
            TextView lastChampionTextView;//上次冠军的文字提示

            backgroundImageView = (ImageView) imageView.findViewById(R.id.iv_last_champion);//大图
            lastChampionNameView = (TextView) imageView.findViewById(R.id.tv_last_champion_name);//上次冠军的名字
            lastChampionImageView = (ImageView) imageView.findViewById(R.id.iv_lash_champion_tag);//上次冠军标签
            lastChampionTextView = (TextView) imageView.findViewById(R.id.tv_last_champion_type);//上次冠军的文字提示


            if (path == null) {
                return;
            }
            if (path.data == null) {
                return;
            }
            if (!(path.data instanceof RankBannerItem)) {
                return;
            }
            RankBannerItem rankBannerItem = (RankBannerItem) path.data;
            // Champion slide: shows the name, tag and caption views. Null star data falls back to
            // an empty name, and to an empty image path that leaves the default placeholder.
            if (rankBannerItem.bannerType == RankBannerItem.RANK_CHAMPION) {
                //上次冠军
                lastChampionNameView.setVisibility(View.VISIBLE);
                lastChampionImageView.setVisibility(View.VISIBLE);
                lastChampionTextView.setVisibility(View.VISIBLE);
                StarRank starRank = rankBannerItem.lastRankChampion;
                //名字
                String championName = starRank != null && starRank.starInfo != null && !StringUtil.stringIsEmpty(starRank.starInfo.getName()) ? starRank.starInfo.getName() : "";
                lastChampionNameView.setText(championName);
                //图片
                String championImage = starRank != null && starRank.starInfo != null ? starRank.starInfo.getRankListBackImage() : "";
                GlideManager.loadImgWithPlaceholder(IdolApplication.getContext(),championImage,backgroundImageView, R.drawable.bg_main_header_default);

                // The caption is read from `dateType` when the slide is drawn, so `initData` sets
                // the period before it updates the banner. For example, a month list shows the
                // month caption.
                if (DateType.week == dateType){
                    lastChampionTextView.setText(IdolApplication.getContext().getResources().getString(R.string.last_champion_week));
                }else if (DateType.month == dateType){
                    lastChampionTextView.setText(IdolApplication.getContext().getResources().getString(R.string.last_champion_month));
                }
            } else if (rankBannerItem.bannerType == RankBannerItem.RANK_BANNER) {
                //banner图
                lastChampionNameView.setVisibility(View.GONE);
                lastChampionImageView.setVisibility(View.GONE);
                lastChampionTextView.setVisibility(View.GONE);
                /* 一、加载图片开始 */
                StarRankBanner lastRankBanner = rankBannerItem.starRankBanner;
                String bannerImage = lastRankBanner != null && !StringUtil.stringIsEmpty(lastRankBanner.img) ? lastRankBanner.img : "";
                GlideManager.loadImgWithPlaceholder(IdolApplication.getContext(),bannerImage,backgroundImageView, R.drawable.bg_main_header_default);
            }
        }

        @Override
        public View createImageView(Context context, BannerEntity path) {
            // Every slide is inflated from the same champion-banner item layout; `displayImage`
            // then decides which of its child views are visible.
            View view = View.inflate(getContext(), R.layout.item_last_champion_banner, null);
            return view;
        }
    }

    /**
     * 更新banner数据
     *
     * @param list
     */
    public void initData(List<RankBannerItem> list, DateType dateType) {
        // Stored first so that slides drawn by the `banner.update` calls below already use the new
        // period.
        this.dateType = dateType;

        List<BannerEntity> temps = new ArrayList<>();
        if (list != null) {
            for (RankBannerItem item : list) {
                String title = "";
                // Only server banners carry a title, taken from `starRankBanner`; champion entries
                // get an empty title. A null list produces no slides.
                if (item.bannerType == RankBannerItem.RANK_BANNER && item.starRankBanner!=null){
                    title = item.starRankBanner.title;
                }
                BannerEntity bannerEntity = new BannerEntity(item, title);
                temps.add(bannerEntity);
            }
        }

        // `banners` is cleared and refilled in place, in the same order as `temps`, so later
        // clicks map to the new slides.
        banners.clear();
        banners.addAll(temps);

        // With at least one slide, the banner and its card are shown and the card gets a 4 dp
        // corner radius. With none, the banner is still updated with the empty list and both views
        // are hidden.
        if (!temps.isEmpty()) {
            //有数据
            banner.update(temps);
            banner.setVisibility(VISIBLE);
            bannerContainer.setVisibility(VISIBLE);
            bannerContainer.setRadius(ViewUtil.dipToPx(getContext(),4));
        } else {
            //无数据
            banner.update(temps);
            bannerContainer.setVisibility(GONE);
            banner.setVisibility(GONE);
        }
    }

    /**
     * 销毁
     */
    public void onDestroy() {
        // Stops auto-scrolling so the banner stops advancing once the screen is being torn down.
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }


}
