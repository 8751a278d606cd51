/*
 * Home-page header view that stacks a carousel, a notification bar and a schedule ("stroke")
 * section, all filled from one HeaderEntity passed to initData. ConversionBannerData merges
 * carousel items with API banner ads or native express ads into the BannerEntity list that the
 * Banner widget pages through. The same list is kept in the banners field, so click handling and
 * page-change handling can look up entries by position. Each section hides itself when it has no
 * data, and the root view is hidden when all three sections are gone. setActivity should be called
 * before any clicks, because the jump helpers are passed that activity.
 */
package com.ixrivex.android.activity.main.feedad;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.feedad.stroke.StrokeContainer;
import com.ixrivex.android.ads.api.banner.ApiBannerView;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.apis.HomePageGetLunbotuResponse;
import com.ixrivex.android.apis.bean.HomePageMainNotification;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarLunbotuItemNew;
import com.ixrivex.android.apis.bean.StarPlanMonthListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.ViewUtil;
import com.ixrivex.android.util.banner.Banner;
import com.ixrivex.android.util.banner.Transformer;
import com.ixrivex.android.util.banner.entity.BannerEntity;
import com.ixrivex.android.util.banner.listener.OnBannerListener;
import com.ixrivex.android.util.banner.loader.ImageLoaderInterface;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every constructor funnels into init, so the view tree is built the same way whichever
 * constructor the layout inflater picks.
 */
public class ComplexInfoHeader extends LinearLayout {

    private static final String TAG = "ComplexInfoHeader";

    private View rootView;

    private Activity activity;

    // ***************     banner      ********************
    private CardView bannerContainer;
    private RelativeLayout notificationRl;
    private TextView notifyContentTv, notifyTv;

    private StrokeContainer strokeContainer;
    private Banner banner;
    /**
     * The notification's sina_uid is appended to this prefix to form the Weibo deep link.
     */
    private String weibo_url = "sinaweibo://userinfo?luicode=10000360&lfid=OP_WEIBO_APP_KEY&uid=";

    // 轮播图实体集合
    private List<BannerEntity> banners = new ArrayList<>();
    // 轮播图ad默认展示位置和默认间隔
    private static int default_ad_position = 2;
    /**
     * Together with default_ad_position, this places native ads at indices 2, 5, 8 and so on (2 +
     * 3 × i).
     */
    private static int default_ad_spacing = 3;

    // 总实体
    private HeaderEntity headerEntity;


    public ComplexInfoHeader(Context context) {
        super(context);

        init(context);
    }


    public ComplexInfoHeader(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public ComplexInfoHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {

        // Clears any children first, so the inflated layout is the only child before addView at
        // the end of init.
        removeAllViews();

        rootView = View.inflate(context, R.layout.layout_complex_header, null);

        bannerContainer = rootView.findViewById(R.id.cv_banner_container);

        banner = rootView.findViewById(R.id.banner);
        strokeContainer = rootView.findViewById(R.id.sc_stroke);
        notificationRl = rootView.findViewById(R.id.rl_notification);
        notifyTv = rootView.findViewById(R.id.tv_notify);
        notifyContentTv = rootView.findViewById(R.id.tv_notify_content);

        // The banner width is the screen width minus 16dp of margin, and the height follows from
        // it, so the card keeps a fixed aspect ratio across screens.
        double wPix = ViewUtil.getScreenSize()[0] - ViewUtil.dipToPx(context, 16F);
        ViewGroup.LayoutParams params = bannerContainer.getLayoutParams();
        // 按轮播图宽高比计算高度
        params.height = (int) (wPix / 2.5071427822113037);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        bannerContainer.setLayoutParams(params);

        // 设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setBanners(banners);
        // The banner starts with the initially empty banners list. Real content arrives later
        // through banner.update in setBannerData.
        banner.setShowAd(true);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(Gravity.RIGHT);
        //设置banner样式
        banner.setBannerStyle(4);
        //设置轮播间隔
        banner.setDelayTime(5000);
        //设置轮播动画
        banner.setBannerAnimation(Transformer.Default);
        //轮播图片;
        banner.start();

        addListener();

        addView(rootView);
    }

    private void setViewGone() {
        notificationRl.setVisibility(View.GONE);
        strokeContainer.setVisibility(View.GONE);
        banner.setVisibility(View.GONE);
        rootView.setVisibility(View.GONE);
    }

    private void addListener() {

        notificationRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the first notification entry is used, matching the title shown by
                // setNotificationData.
                if (headerEntity != null && headerEntity.getNotification() != null && headerEntity.getNotification().list != null) {
                    StarLunbotuItemNew slin = headerEntity.getNotification().list[0];
                    String sina_uid = slin.getSina_uid();
                    String link = slin.getUrl();
                    String advId = slin.getAdv_id();
                    String _id = slin.get_id();
                    // A non-empty sina_uid opens the Weibo profile. Otherwise the item's link goes
                    // through the generic ad jump with its adv id and _id.
                    if (!IdolUtil.isEmpty(sina_uid)) {
                        JumpUtil.jumpToWeibo(sina_uid, weibo_url + sina_uid, link);
                    } else {
                        IdolUtil.getInstance(getContext()).adJump(activity,link,advId,_id);
                    }

                    if (headerEntity.getCurrentStar() != null) {
                        SensorStatisticsManager.getInstance().promoteClickTrack(headerEntity.getCurrentStar().getSid()
                                , headerEntity.getCurrentStar().getName(), 16, "明星首页公告");
                    }
                }
            }
        });

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position, View view) {
                // Without network a toast is shown and handleBannerClick is never reached.
                if (IdolUtil.checkNet(IdolApplication.getContext())) {
                    handleBannerClick(position, view);
                } else {
                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
                }

            }
        });

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // banners is replaced on each setBannerData, so the bounds check guards against a
                // position from a stale page count.
                if (banners != null && banners.size() > position) {

                    BannerEntity bannerEntity = banners.get(position);

                    Logger.LOG(TAG, ">>>>>>++++++onPageSelected bannerEntity==" + bannerEntity);

                    if (bannerEntity != null && bannerEntity.isAd) {

                        // Ad views are rendered each time their page is selected. Native express
                        // ads render only while third-party ads are switched on.
                        if (bannerEntity.adView instanceof ApiBannerView) {
                            ((ApiBannerView) bannerEntity.adView).render();
                        } else if (bannerEntity.adView instanceof NativeExpressADView) {
                            if (IdolGlobalConfig.THIRD_AD_OPEN) {
                                ((NativeExpressADView) bannerEntity.adView).render();
                            }
                        }

                        // hasviewAdDetail marks the entity as counted, so the impression is
                        // reported once per BannerEntity however often its page comes back.
                        if (bannerEntity.hasviewAdDetail == 0) {

                            bannerEntity.hasviewAdDetail = 1;

                            if (bannerEntity.adView instanceof ApiBannerView) {
                                ((ApiBannerView) bannerEntity.adView).reportTrack();
                            }


                            // The position is reported 1-based. For example, the third page
                            // (position 2) is sent as 3.
                            if (headerEntity.getCurrentStar() != null) {
                                SensorStatisticsManager.getInstance().adTrack(
                                        headerEntity.getCurrentStar().getSid()
                                        , headerEntity.getCurrentStar().getName()
                                        , 2
                                        , "爱豆首页轮播图"
                                        , position + 1);
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * This activity is passed to adJump for notification and carousel clicks, so it should be set
     * before the user can tap.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * With a null entity, nothing is updated, and hideRootView decides visibility from whatever
     * the sections already show.
     */
    public void initData(HeaderEntity headerEntity) {

        this.headerEntity = headerEntity;

        if (headerEntity == null) {
            Logs.d("headerEntity == null");

        } else {

            setBannerData(headerEntity.getBannerData(), headerEntity.getApiBannerViews(), headerEntity.getNativeList());

            setNotificationData(headerEntity.getNotification());

            // Without a current star, the stroke container receives sid -1 and a null name.
            int currentStarSid = -1;
            String currentStarName = null;
            String timestamp = null;
            if (headerEntity.getCurrentStar() != null)
                currentStarSid = headerEntity.getCurrentStar().getSid();

            if (headerEntity.getCurrentStar() != null)
                currentStarName = headerEntity.getCurrentStar().getName();

            if (headerEntity.getSystemTime() != null)
                timestamp = headerEntity.getSystemTime();

            // The plan items are copied into a fresh list, so setStrokeData always gets a non-null
            // list. An absent source list becomes empty and hides the section.
            List<StarPlanMonthListItem> items = new ArrayList<>();
            if (headerEntity.getStarPlanMonthListItems() != null)
                items.addAll(headerEntity.getStarPlanMonthListItems());

            setStrokeData(items, currentStarSid, currentStarName, timestamp);
        }
        // This runs after all three sections have set their own visibility, because it reads those
        // states.
        hideRootView();
    }

    /**
     * The root is shown if at least one of banner, stroke or notification is visible, and gone
     * only when all three are gone.
     */
    private void hideRootView() {
        if (banner.getVisibility() == GONE && strokeContainer.getVisibility() == GONE && notificationRl.getVisibility() == GONE) {
            rootView.setVisibility(GONE);
        } else {
            rootView.setVisibility(VISIBLE);
        }
    }

    private void setBannerData(HomePageGetLunbotuResponse response, List<ApiBannerView> apiBannerViews, List<NativeExpressADView> nativeList) {

        List<BannerEntity> bannerEntities = ConversionBannerData(response, apiBannerViews, nativeList);

        // The field must hold the same list given to banner.update, because the listeners index
        // into it by page position.
        banners = bannerEntities;

        // update is called in both branches, so an empty result also clears the pages the widget
        // showed before.
        if (banners == null || banners.isEmpty()) {
            banner.update(banners);
            bannerContainer.setVisibility(View.GONE);
            banner.setVisibility(GONE);
        } else {
            banner.setVisibility(VISIBLE);
            banner.update(banners);
            bannerContainer.setVisibility(View.VISIBLE);
            bannerContainer.setRadius(ViewUtil.dipToPx(getContext(), 4F));
        }
    }

    /**
     * An empty list hides the section. Otherwise the container receives the items with the star's
     * sid, its name and the server timestamp.
     */
    private void setStrokeData(List<StarPlanMonthListItem> starPlanMonthListItems, int sid, String currentStarName, String timestamp) {

        if (starPlanMonthListItems == null || starPlanMonthListItems.isEmpty()) {
            strokeContainer.setVisibility(GONE);
        } else {
            strokeContainer.setVisibility(VISIBLE);
            strokeContainer.update(starPlanMonthListItems, sid, currentStarName, timestamp);

        }
    }

    /**
     * A missing notification, a null list or a zero-length list each hide the bar.
     */
    private void setNotificationData(HomePageMainNotification notification) {
        if (notification == null || notification.list == null || notification.list.length <= 0) {
            notificationRl.setVisibility(GONE);
        } else {
            notificationRl.setVisibility(VISIBLE);
            notifyContentTv.setText(notification.list[0].getTitle());
        }
    }


    /**
     * 数据转换
     *
     * @param response       轮播图
     * @param apiBannerViews banner广告
     * @param nativeList     信息流广告
     */
    public static List<BannerEntity> ConversionBannerData(HomePageGetLunbotuResponse response, List<ApiBannerView> apiBannerViews, List<NativeExpressADView> nativeList) {
        // An empty list, never null, is returned on every early exit, so setBannerData always
        // takes its empty branch rather than failing.
        List<BannerEntity> bannerList = new ArrayList<>();
        if (response == null || response.list == null || response.list.length == 0) {
            return bannerList;
        }
        //是否打开第三方广告接口
        if (!IdolGlobalConfig.THIRD_AD_OPEN) {
            // With third-party ads switched off, even the plain carousel items are dropped, so the
            // whole carousel disappears.
            return bannerList;
        }

        // Plain items keep their server order and go in first. Ads are later inserted among them
        // by index.
        List<StarLunbotuItemNew> starLunbotuItemNews = Arrays.asList(response.list);
        for (int i = 0; i < starLunbotuItemNews.size(); i++) {//添加轮播图数据

            StarLunbotuItemNew starLunbotuItemNew = starLunbotuItemNews.get(i);

            bannerList.add(new BannerEntity<>(starLunbotuItemNew.getTitle(), starLunbotuItemNew.getImg(), false, (View) null, starLunbotuItemNew));
        }

        // A VIP value of 1 returns the plain items without any ads.
        if (UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) == 1) {
            //设置不需要展示广告
            return bannerList;
        }
        boolean isContainIdolAd = isContainIdolBannerAd(apiBannerViews, nativeList);
        //是否展示广告
        if (isContainIdolAd) {
            return addAdData(bannerList, apiBannerViews, nativeList);
        }

        return bannerList;
    }

    /**
     * 是否展示广告
     *
     * @return isContainIdolBannerAd （ 展示广告 ）
     */
    public static boolean isContainIdolBannerAd(List<ApiBannerView> apiBannerViews, List<NativeExpressADView> nativeList) {
        // True when at least one of the two ad lists is non-null and non-empty.
        boolean isContainIdolBannerAd;
        if (apiBannerViews != null && !apiBannerViews.isEmpty() ||
                nativeList != null && !nativeList.isEmpty()) {
            isContainIdolBannerAd = true;
        } else {
            isContainIdolBannerAd = false;
        }

        return isContainIdolBannerAd;
    }

    /**
     * 添加广告数据到集合中
     */
    public static List<BannerEntity> addAdData(List<BannerEntity> bannerList, List<ApiBannerView> apiBannerViews, List<NativeExpressADView> nativeList) {

        BannerEntity bannerEntity;
        // API banner ads take precedence. The native list is used only when there are no API
        // banner views.
        if (apiBannerViews != null && !apiBannerViews.isEmpty()) {
            for (int i = 0; i < apiBannerViews.size(); i++) {
                bannerEntity = new BannerEntity<>(apiBannerViews.get(i).getAdTitle(), "", true, apiBannerViews.get(i), null);

                // The server's show location is 1-based. A location of 0 becomes -1 and falls back
                // to index 2, and location 3 becomes index 2.
                int realAdShowPosition = apiBannerViews.get(i).getAdShowLocation() - 1;
                if (realAdShowPosition == -1) {
                    realAdShowPosition = default_ad_position;
                }

                // An index up to the current size is inserted in place. Anything beyond that is
                // appended, so an oversized location lands at the end.
                if (realAdShowPosition < bannerList.size() + 1) {
                    bannerList.add(realAdShowPosition, bannerEntity);
                } else {
                    bannerList.add(bannerEntity);
                }

            }
        } else if (nativeList != null && !nativeList.isEmpty()) {
            for (int i = 0, j = 0; i < nativeList.size(); i++, j++) {

                bannerEntity = new BannerEntity<>("", "", true, nativeList.get(j), null);

                // Example with 4 plain items and 3 native ads: index 2 is inserted (size 5), then
                // index 5 is inserted (size 6), then index 8 is beyond 6 and is appended at index
                // 6.
                int realAdShowPosition = default_ad_position + default_ad_spacing * i;

                if (realAdShowPosition < bannerList.size() + 1) {
                    bannerList.add(realAdShowPosition, bannerEntity);
                } else {
                    bannerList.add(bannerEntity);
                }
            }
        }
        return bannerList;
    }

    private void handleBannerClick(int position, View bannerView) {

        // Clicks before initData has run, or with no list, are ignored.
        if (headerEntity == null || banners == null) {
            return;
        }

        BannerEntity bannerEntity = banners.get(position);
        if (bannerEntity == null) {
            return;
        }
        if (IdolUtil.checkNet(getContext())) {

            StarLunbotuItemNew banner = bannerEntity.starLunbotuItemNew;


            // Only non-ad entries navigate here. Ad views handle their own clicks, so tapping an
            // ad page does nothing in this method.
            if (!bannerEntity.isAd) {
                if (banner != null) {

                    String _id = banner.get_id();
                    String advId = banner.getAdv_id();
                    String link = banner.getUrl();

                    IdolUtil.getInstance(getContext()).adJump(activity,link,advId,_id);

                    // Carousel clicks are tracked with type 2 and a 1-based position, the same
                    // numbering used for ad impressions.
                    if (headerEntity.getCurrentStar() != null) {
                        SensorStatisticsManager.getInstance().promoteClickTrack(headerEntity.getCurrentStar().getSid()
                                , headerEntity.getCurrentStar().getName(), 2, "明星首页轮播图", position + 1);
                    }
                }
            }

        } else {

            UIHelper.ToastMessage(getContext(), R.string.idol_init_network_error_msg);
        }
    }

    /**
     * Builds the page views for the Banner widget. Ad entries are wrapped around their existing ad
     * view, and plain entries get an ImageView that Glide fills.
     */
    private class GlideImageLoader implements ImageLoaderInterface<View> {

        @Override
        public void displayImage(Context context, BannerEntity bannerEntity, int pagerPosition, View bannerView) {

            // Ad pages already carry their content, so only plain entries load an image from the
            // entity's url.
            if (!bannerEntity.isAd) {

                GlideManager.loadCommonImg(context, bannerEntity.url, bannerView);

            }

        }

        @Override
        public View createImageView(Context context, BannerEntity bannerEntity) {
            ImageView imageView;
            LinearLayout linearLayout = new LinearLayout(IdolApplication.getContext());
            // An ad entity whose adView is null falls through and gets a plain ImageView instead.
            if (bannerEntity.isAd && bannerEntity.adView != null) {

                // An Android View can have only one parent, so the ad view is detached from any
                // earlier page before it is added again.
                if (bannerEntity.adView.getParent() != null) {
                    ((ViewGroup) bannerEntity.adView.getParent()).removeView(bannerEntity.adView);
                }
                linearLayout.addView(bannerEntity.adView);

                return linearLayout;
            }

            imageView = new ImageView(context);

            return imageView;
        }
    }



    /**
     * Starts or stops the carousel's automatic paging. Calls before the banner exists are ignored.
     */
    public void autoPlay(boolean isAutoPlay) {

        if (banner != null) {
            if (isAutoPlay) {
                banner.startAutoPlay();
            } else {
                banner.stopAutoPlay();
            }
        }
    }
}
