/*
 * Feeds a ListView of mixed rows, each CircleTopicEntity in huatiNewArrayList choosing a layout by
 * its itemType: banner carousel, followed-circle title or grid, topic posts by photo count, video
 * posts, a followed-users entry or a template ad. getView reuses recycled views through a holder
 * kept in the view tag, then rebinds text, visibility, images and listeners from the row's
 * QuanziHuatiMessage. The banner and the grid are rebuilt only while their refresh flag is true,
 * and getView then clears that flag. The expand and collapse toggles act on the grid saved during
 * that rebuild, and do nothing before it.
 */
package com.ixrivex.android.activity.maintab.fragment.social.quanzi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.feedfollow.MainFragmentMainFeedFollowMain;
import com.ixrivex.android.ads.api.banner.ApiBannerView;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiLunbotu;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.entity.CircleTopicEntity;
import com.ixrivex.android.apis.entity.VideoBannerEntity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.support.http.IdolHttpsClient;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.ViewUtil;
import com.ixrivex.android.util.banner.Transformer;
import com.ixrivex.android.util.banner.VideoBanner;
import com.ixrivex.android.util.banner.listener.OnBannerListener;
import com.ixrivex.android.util.banner.loader.VideoImageLoaderInterface;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.GridViewInScrollView;
import com.ixrivex.android.util.view.IdolUserLogoview;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.ArrayList;

import org.apache.http.client.HttpClient;

/**
 * Holds the row lists by reference, not as copies, so the host edits the same ArrayList objects
 * and must call notifyDataSetChanged afterwards for the ListView to query getCount and getView
 * again. The constructor reads the display metrics once, so the sizes derived there do not follow
 * later rotation or resizing.
 */
public class MainFragmentMainQuanziNewAdapter extends BaseAdapter
{

    private static final String TAG = "MainFragmentMainQuanziNewAdapter";
    //定时轮播图切换时间
    private static final int TIMER_SHEDULE_DELAY = 1000 * 5 + 800;
    /**
     * Evaluates to 6000 ms, and TIMER_SHEDULE_DELAY above to 5800 ms; the banner's own switching
     * interval is set separately to 5000 ms in getView.
     */
    private static final int TIMER_SHEDULE_PERIOD = 1000 * 5 + 1000;
    /**
     * Used to inflate every row layout, read resources and start activities; the intents started
     * from it set FLAG_ACTIVITY_NEW_TASK, which Android requires when the context is not an
     * Activity.
     */
    private Context context;
    /**
     * Needed only by handleBannerClick, which passes it to IdolUtil.adJump when a banner entry
     * carries a web URL.
     */
    private Activity activity;
    /**
     * Sampled at bind time: image loads and IdolUserLogoview.initViewData receive its current
     * value, and only setBusy changes it.
     */
    private boolean isBusy;
    /**
     * Set only when the followed-circle grid row rebuilds with needRefreshFollow true; the expand
     * and collapse listeners in both follow rows swap this grid's adapter, and skip all work while
     * it is still null.
     */
    private GridViewInScrollView quanziListgridview;
    private TextView typeTextView;
    private TextView textTextView;
    /**
     * Passed together with each post's public_time to IdolUserLogoview.initViewData; stays null
     * until the host calls setSysTime.
     */
    private String sysTime;
    private MainFragmentMainQuanziNew mainFragmentMainQuanziNew;
    private ViewPager viewPager;
    private RelativeLayout viewPagerquanziHuatiRelativeLayout;
    private int frame_num;//帧数
    /**
     * Shared loader from IdolApplication, used both for URL loads driven by an ImageTag and for
     * putting the placeholder drawable into an ImageView through cacheResourceImage.
     */
    private ImageManager imageManager;
    /**
     * Collapsed mode: when more than QUANZI_FOLLOW_UP_MAX_SIZE circles are followed, the grid
     * adapter is given quanziNewPartArrayList instead of the full list.
     */
    public static final int QUANZI_FOLLOW_MODE_UP = 10071;
    /**
     * Starts at 10071, the same value as QUANZI_FOLLOW_MODE_UP, so the grid starts collapsed; the
     * expand and collapse clicks and setQuanziFollowMode change it, and the grid and title rows
     * read it when they bind.
     */
    private int quanziFollowMode = 10071;
    /**
     * Expanded mode: the grid adapter is given the whole quanziNewArrayList.
     */
    public static final int QUANZI_FOLLOW_MODE_DOWN = 10074;
    /**
     * Threshold for the collapsed view: the title row shows a toggle only when the list holds more
     * than this many circles, so 5 circles show one and 4 show none; the grid branches compare
     * against the literal 4, the same value.
     */
    public static final int QUANZI_FOLLOW_UP_MAX_SIZE = 4;
    private HttpClient idolNewHttpsClient;
    private RestHttpUtil restHttpUtil;
    /**
     * Raw Display width and height in pixels, read once in the constructor.
     */
    private int deviceWidth;
    private int deviceHeight;
    /**
     * Display density factor, for example 3.0 on a 480 dpi screen, used to turn 20 dp into pixels
     * for the wide ad width.
     */
    private float density;
    /**
     * Twice the homepage ad dimension resources, in pixels, computed in the constructor.
     */
    private int ad_110_77_Width;
    public int ad_110_77_Height;
    /**
     * Screen width less 20 dp in pixels; ad_640_320_Height is half of it by integer division.
     */
    private int ad_640_320_Width;
    public int ad_640_320_Height;
    /**
     * Banner entries handed to the VideoBanner; onPageSelected and handleBannerClick index this
     * field with the banner page position, so it has to match the list the banner was last given.
     */
    private ArrayList<VideoBannerEntity> quanziHuatiLunbotuArrayList = new ArrayList<VideoBannerEntity>();
    /**
     * Shortened follow list shown in collapsed mode when the full list has more than 4 circles;
     * apart from its empty initial list, only the setter assigns it, so the host must fill it.
     */
    private ArrayList<QuanziNew> quanziNewPartArrayList = new ArrayList<QuanziNew>();
    /**
     * Full followed-circle list; its size decides whether the collapsed grid uses
     * quanziNewPartArrayList and whether the title row shows a toggle.
     */
    private ArrayList<QuanziNew> quanziNewArrayList = new ArrayList<QuanziNew>();
    /**
     * Backs getCount, getItem and getItemViewType; getView reads each entry's data as a
     * QuanziHuatiMessage and compares positions with its size to find the last row for divider
     * handling.
     */
    private ArrayList<CircleTopicEntity> huatiNewArrayList = new ArrayList<CircleTopicEntity>();
    private ArrayList<NativeUnifiedADData> nativeADDataRefArrayList = new ArrayList<NativeUnifiedADData>();

    private static final int UPDATE_VIEWPAGER = 10071;
    /**
     * True at start and whenever a banner row is newly inflated; while true, binding the banner
     * row reconfigures the VideoBanner with the current list and then clears the flag, so a
     * recycled banner row keeps its running banner.
     */
    private boolean needRefreshLunbotu = true;
    /**
     * True at start; binding the grid row with it set creates a fresh grid adapter for the current
     * mode and then clears it, so later binds leave the grid as it is until the host sets the flag
     * again.
     */
    private boolean needRefreshFollow = true;

    /**
     * Keeps the three lists as given, without copying, and prepares the HTTP helpers, the image
     * loader and the display-derived sizes. The context must return the WINDOW_SERVICE
     * WindowManager, because the display is read through it.
     */
    public MainFragmentMainQuanziNewAdapter(Context context, Activity activity, MainFragmentMainQuanziNew mainFragmentMainQuanziNew , ArrayList<VideoBannerEntity> inquanziHuatiLunbotuArrayList, ArrayList<QuanziNew> inquanziNewArrayList, ArrayList<CircleTopicEntity> inhuatiNewArrayList)
    {
        this.context = context;
        this.activity = activity;
        this.mainFragmentMainQuanziNew = mainFragmentMainQuanziNew;
        this.quanziHuatiLunbotuArrayList = inquanziHuatiLunbotuArrayList;
        this.quanziNewArrayList = inquanziNewArrayList;
        this.huatiNewArrayList = inhuatiNewArrayList;
        // The WebView user agent string becomes the agent of the new HTTPS client created below.
        String webViewuserAgent = IdolUtil.getwebViewuserAgent();
        Logger.LOG(TAG, ">>>>>++++++webViewuserAgent ==" + webViewuserAgent);
        restHttpUtil = RestHttpUtil
                .getInstance(context);
        idolNewHttpsClient = IdolHttpsClient.newHttpsClient(webViewuserAgent);
        imageManager = IdolApplication.getImageLoader();


        //1.获取手机屏幕大小
        Display localDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // Only density is taken from these metrics; width and height come straight from the
        // Display.
        localDisplay.getMetrics(metrics);
        density = metrics.density;
        deviceWidth = localDisplay.getWidth();
        deviceHeight = localDisplay.getHeight();

        // The int cast applies to the dimension before doubling, so a 165.5 px resource gives 165
        // and then 330.
        ad_110_77_Width = (int) IdolApplication.getContext().getResources().getDimension(R.dimen.homepage_news_video_photo_ad_width)*2;
        ad_110_77_Height = (int) IdolApplication.getContext().getResources().getDimension(R.dimen.homepage_news_video_photo_ad_height)*2;
        // Worked example: a 1080 px wide screen with density 3.0 gives 1080 - 60 = 1020 px; with
        // density 2.75 the 55.0 px margin casts to 55 and the width becomes 1025.
        ad_640_320_Width = deviceWidth - (int)(density*20);
        // Integer division drops an odd pixel: 1020 gives 510, while 1025 gives 512.
        ad_640_320_Height = ad_640_320_Width/2;

        Logger.LOG(TAG, ">>>>>+++++++density ==" + density);
        Logger.LOG(TAG, ">>>>>+++++++deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>+++++++deviceHeight ==" + deviceHeight);
        Logger.LOG(TAG, ">>>>>+++++++ad_110_77_Width ==" + ad_110_77_Width);
        Logger.LOG(TAG, ">>>>>+++++++ad_110_77_Height ==" + ad_110_77_Height);
        Logger.LOG(TAG, ">>>>>+++++++ad_640_320_Width ==" + ad_640_320_Width);
        Logger.LOG(TAG, ">>>>>+++++++ad_640_320_Height ==" + ad_640_320_Height);

    }


    public boolean isBusy() {
        return isBusy;
    }


    /**
     * Only stores the flag; rows already bound are not refreshed, so the new value reaches image
     * loads and initViewData on their next getView call.
     */
    public void setBusy(boolean isBusy) {
        this.isBusy = isBusy;
    }

    public boolean isNeedRefreshLunbotu() {
        return needRefreshLunbotu;
    }

    /**
     * Setting true makes the next bind of the banner row call setBanners with the current
     * quanziHuatiLunbotuArrayList and start the banner again, even on a recycled view.
     */
    public void setNeedRefreshLunbotu(boolean needRefreshLunbotu) {
        this.needRefreshLunbotu = needRefreshLunbotu;
    }

    public boolean isNeedRefreshFollow() {
        return needRefreshFollow;
    }

    /**
     * Setting true makes the next bind of the grid row build a new grid adapter from the current
     * lists and follow mode.
     */
    public void setNeedRefreshFollow(boolean needRefreshFollow) {
        this.needRefreshFollow = needRefreshFollow;
    }

    public int getQuanziFollowMode() {
        return quanziFollowMode;
    }

    /**
     * Expected values are QUANZI_FOLLOW_MODE_UP and QUANZI_FOLLOW_MODE_DOWN; with any other value
     * the grid rebuild gives its new adapter no list after construction, and the title row only
     * logs and leaves its toggles as they were.
     */
    public void setQuanziFollowMode(int quanziFollowMode) {
        this.quanziFollowMode = quanziFollowMode;
    }

    public String getSysTime() {
        return sysTime;
    }

    /**
     * Stored for later binds; rows already on screen keep the time they were bound with.
     */
    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public ArrayList<VideoBannerEntity> getQuanziHuatiLunbotuArrayList() {
        return quanziHuatiLunbotuArrayList;
    }

    /**
     * Replaces the reference that onPageSelected and handleBannerClick read at event time, but the
     * VideoBanner receives the new list only when needRefreshLunbotu is true at the next banner
     * bind, so set both together.
     */
    public void setQuanziHuatiLunbotuArrayList(
            ArrayList<VideoBannerEntity> quanziHuatiLunbotuArrayList) {
        this.quanziHuatiLunbotuArrayList = quanziHuatiLunbotuArrayList;
    }

    public ArrayList<QuanziNew> getQuanziNewPartArrayList() {
        return quanziNewPartArrayList;
    }

    /**
     * Read when the collapse toggle is clicked and when the grid rebuilds in collapsed mode.
     */
    public void setQuanziNewPartArrayList(ArrayList<QuanziNew> quanziNewPartArrayList) {
        this.quanziNewPartArrayList = quanziNewPartArrayList;
    }

    public ArrayList<QuanziNew> getQuanziNewArrayList() {
        return quanziNewArrayList;
    }

    /**
     * The toggles and the grid rebuild read this field when they run, not a copy taken at bind
     * time.
     */
    public void setQuanziNewArrayList(ArrayList<QuanziNew> quanziNewArrayList) {
        this.quanziNewArrayList = quanziNewArrayList;
    }

    public ArrayList<CircleTopicEntity> getHuatiNewArrayList() {
        return huatiNewArrayList;
    }

    /**
     * Changes the row count and the view types; the ListView sees the change only after
     * notifyDataSetChanged.
     */
    public void setHuatiNewArrayList(ArrayList<CircleTopicEntity> huatiNewArrayList) {
        this.huatiNewArrayList = huatiNewArrayList;
    }


    public ArrayList<NativeUnifiedADData> getNativeADDataRefArrayList() {
        return nativeADDataRefArrayList;
    }

    public void setNativeADDataRefArrayList(ArrayList<NativeUnifiedADData> nativeADDataRefArrayList) {
        this.nativeADDataRefArrayList = nativeADDataRefArrayList;
    }

    /**
     * Connects VideoBanner to the image libraries: ad entries are shown through their own adView,
     * other entries through a stretched ImageView that displayImage fills via GlideManager.
     */
    private class GlideImageLoader implements VideoImageLoaderInterface {

        /**
         * Loads the entry's url into the page view with a placeholder, for non-ad entries only.
         */
        @Override
        public void displayImage(Context context, VideoBannerEntity videoEntity, int position, View imageView) {

            // For ad entries createImageView returns a LinearLayout, so the ImageView cast is made
            // only for non-ad entries.
            if(!videoEntity.isAd){
                GlideManager.loadImgWithPlaceholder(context, videoEntity.url, (ImageView) imageView, R.drawable.idol_photo_loading_default_black40);
            }
        }

        /**
         * Builds the page view for one banner entry; a LinearLayout wrapper is created for every
         * entry but returned only for ads.
         */
        @Override
        public View createImageView(Context context, VideoBannerEntity videoEntity) {

            LinearLayout mlinearLayout = new LinearLayout(IdolApplication.getContext());

            if(videoEntity.isAd){
                // A View can have only one parent and addView throws IllegalStateException
                // otherwise, so the ad view is detached from any earlier wrapper, such as one
                // built during a previous banner setup.
                if (videoEntity.adView.getParent() != null) {
                    ((ViewGroup) videoEntity.adView.getParent()).removeView(videoEntity.adView);
                }
                mlinearLayout.addView(videoEntity.adView);
                return mlinearLayout;
            }else{
                ImageView imageView = new ImageView(context);

                // FIT_XY stretches the picture to the page bounds in both directions, ignoring its
                // aspect ratio.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                return imageView;
            }
        }
    }

    /**
     * Returns the entity's itemType, which Android requires to lie from 0 to getViewTypeCount() -
     * 1, here 0 to 18; positions outside the list fall back to BaseAdapter's value of 0.
     */
    @Override
    public int getItemViewType(int position)
    {
        if ((huatiNewArrayList != null) && (position < huatiNewArrayList.size()))
        {
            CircleTopicEntity quanziItem = huatiNewArrayList.get(position);
            return quanziItem.itemType; }
        return super.getItemViewType(position);
    }

    /**
     * The ListView keeps one recycle pool per type; the types handled in getView, 0, 1, 2, 6, 8,
     * 9, 10, 11, 12, 15 and 17, all fit below this count.
     */
    @Override
    public int getViewTypeCount()
    {
        return 19;
    }

    /**
     * A null list counts as empty, so the ListView shows no rows.
     */
    @Override
    public int getCount()
    {
        if(huatiNewArrayList != null)
        {
            return huatiNewArrayList.size();
        }
        return 0;
    }

    /**
     * Returns the CircleTopicEntity itself, or null for a null list or a position past its end.
     */
    @Override
    public Object getItem(int position){
        if ((huatiNewArrayList != null) && (position < huatiNewArrayList.size()))
            return huatiNewArrayList.get(position);
        return null;
    }

    /**
     * Uses the position as the id, so ids shift whenever rows are inserted or removed.
     */
    @Override
    public long getItemId(int position){
        return position;
    }

    /**
     * Builds or recycles the row view for one position: the type comes from getItemViewType, the
     * message fields are copied to locals, and one switch branch inflates its layout on first use,
     * caches the children in a holder tag and rebinds. The branches set visibility in both
     * outcomes of their tests because a recycled view may still show the previous row's state.
     * Types missing from the switch return convertView unchanged.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup)
    {
        // Only the holder matching the row type gets filled; the others stay null.
        QuanziHuatiViewPagerViewHolder quanziHuatiViewPagerViewHolder = null;
        QuanziFollowTitleViewHolder quanziFollowTitleViewHolder = null;
        QuanziFollowViewHolder quanziFollowViewHolder = null;
        HuatiTitleViewHolder huatiTitleViewHolder = null;
        QuanziHuatiMultiPhotoViewHolder quanziHuatiMultiPhotoViewHolder = null;
        QuanziHuatiDoublePhotoViewHolder quanziHuatiDoublePhotoViewHolder = null;
        QuanziHuatisinglePhotoViewHolder quanziHuatisinglePhotoViewHolder = null;
        QuanziHuatiNoPhotoViewHolder quanziHuatiNoPhotoViewHolder = null;
        QuanziHuatiVideoViewHolder quanziHuatiVideoViewHolder = null;
        QuanziHuatiIdolUserFollowViewHolder quanziHuatiIdolUserFollowViewHolder = null;
        HuatiAdViewHolder huatiAdViewHolder = null;
        // Defaults used when the row has no message: no essence badge, zero counts and no text.
        int isessence = 0;
        String public_time = null;
        String text = null;
        String title = null;
        ImgItemwithId[] images = null;
        UserInfo userinfo = null;
        final QuanziNew quanziNew;

        // Declared final because the click listeners below capture them; they receive values on
        // both paths of the null check.
        final int video_status;
        final StarPlanVideoDetailResponse video;
        int comment_num = 0;
        int attitude = 0;


        // The type is fetched once and decides which layout and holder this call uses.
        int itemViewType = getItemViewType(position);

        // Read before the switch for every row type, so any entity in the list is expected to
        // carry a QuanziHuatiMessage or null as its data.
        final QuanziHuatiMessage quanziHuatiMessage = (QuanziHuatiMessage)huatiNewArrayList.get(position).data;

        if(quanziHuatiMessage != null){
            quanziHuatiMessage.get_id();
            quanziHuatiMessage.getHtml_text();
            // The values the branches need are copied here, giving the row's bindings and
            // listeners one snapshot of the message.
            public_time = quanziHuatiMessage.getPublic_time();
            quanziHuatiMessage.getRecom_time();
            quanziHuatiMessage.getIstop();
            isessence = quanziHuatiMessage.getIsessence();
            title = quanziHuatiMessage.getTitle();
            text = quanziHuatiMessage.getText();
            comment_num = quanziHuatiMessage.getComment_num();
            attitude = quanziHuatiMessage.getAttitude();
            images = quanziHuatiMessage.getImages();
            quanziHuatiMessage.getUserid();
            userinfo = quanziHuatiMessage.getUserinfo();
            quanziHuatiMessage.getIstop();
            // The circle is captured by the topic rows' click listeners and also supplies the
            // source label under each post.
            quanziNew = quanziHuatiMessage.getQuanzi();
            quanziHuatiMessage.getMainItemType();


            // Publishing state of a video post: 0, 1, 2 or any other value selects the click
            // action and the footer in the video branch.
            video_status = quanziHuatiMessage.getVideo_status();
            quanziHuatiMessage.getVideoid();
            video = quanziHuatiMessage.getVideo();
            quanziHuatiMessage.getAdIdol();


        } else {
            // Java requires final locals to be assigned on every path, so a null message yields no
            // circle, status 0 and no video; for a video row this makes a tap check the network
            // and then skip the jump.
            quanziNew = null;
            video_status = 0;
            video = null;
        }
        Logger.LOG(TAG, ">>>>>++++++itemViewType ==" + itemViewType);
        // No default branch exists, so a type not listed returns convertView as it was passed in.
        switch (itemViewType) {
            // ad
            case 17:
                // A new ad row is inflated with a null parent and its children cached in a
                // HuatiAdViewHolder stored as the view tag; later binds of the same type reuse it.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_star_personal_home_page_list_item_ad, null);
                    huatiAdViewHolder = new HuatiAdViewHolder();
                    huatiAdViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_rootview);
                    huatiAdViewHolder.lineTopView = convertView.findViewById(R.id.view_line_top);
                    huatiAdViewHolder.lineBottomView = convertView.findViewById(R.id.view_line_bottom);
                    huatiAdViewHolder.lineBottomRelativeLayoutView = convertView.findViewById(R.id.rl_line_bottom);
                    huatiAdViewHolder.adContainer = (FrameLayout) convertView.findViewById(R.id.fl_ad_container);
                    convertView.setTag(huatiAdViewHolder);

                } else {

                    huatiAdViewHolder = (HuatiAdViewHolder) convertView.getTag();
                }
                // On the last row every separator is removed; on other rows only the bottom
                // RelativeLayout remains, separating the ad from the next row.
                if(position == huatiNewArrayList.size()-1)
                {
                    huatiAdViewHolder.lineTopView.setVisibility(View.GONE);
                    huatiAdViewHolder.lineBottomView.setVisibility(View.GONE);
                    huatiAdViewHolder.lineBottomRelativeLayoutView.setVisibility(View.GONE);
                }else{
                    huatiAdViewHolder.lineTopView.setVisibility(View.GONE);
                    huatiAdViewHolder.lineBottomView.setVisibility(View.GONE);
                    huatiAdViewHolder.lineBottomRelativeLayoutView.setVisibility(View.VISIBLE);
                }

                // The entity is read again as a CircleTopicEntity because the ad view lives on it,
                // not on the message.
                CircleTopicEntity mainEntity = huatiNewArrayList.get(position);
                // Only template ad views are attached; for other entities the container is left as
                // it is.
                if (mainEntity.isAd && mainEntity.adView instanceof ApiTemplateView) {
                    ApiTemplateView templateView = (ApiTemplateView) mainEntity.adView;
                    // The container is cleared first so a recycled row never holds two ads. A View
                    // can have only one parent, so the template view is detached from any other
                    // container before it is added.
                    if(huatiAdViewHolder.adContainer.getChildCount()>0)
                    {
                        huatiAdViewHolder.adContainer.removeAllViews();
                    }
                    if (templateView.getParent() != null) {
                        ((ViewGroup) templateView.getParent()).removeView(templateView);
                    }
                    huatiAdViewHolder.adContainer.addView(templateView);


                }
                break;

            // banner carousel
            case 0:
                // Marks the banner for configuration, since a freshly inflated row holds an
                // unconfigured VideoBanner.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_quanzi_new_adapter_viewpager, null);
                    quanziHuatiViewPagerViewHolder = new QuanziHuatiViewPagerViewHolder();
                    quanziHuatiViewPagerViewHolder.rootViewRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_rootview);
                    quanziHuatiViewPagerViewHolder.viewPagerLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_viewpager);
                    quanziHuatiViewPagerViewHolder.videoBanner = (VideoBanner)convertView.findViewById(R.id.banner);
                    convertView.setTag(quanziHuatiViewPagerViewHolder);
                    needRefreshLunbotu = true;
                } else {
                    quanziHuatiViewPagerViewHolder = (QuanziHuatiViewPagerViewHolder) convertView.getTag();
                }
                // Worked example: if ViewUtil.getScreenSize()[0] is 1080, the division gives about
                // 494.99998, which the int cast truncates to a 494 px banner height.
                int width = ViewUtil.getScreenSize()[0];
                int height = (int) (width / 2.1818182468414307);

                // A recycled banner row skips this whole block and keeps its running banner and
                // listeners.
                if (needRefreshLunbotu) {
                    Logger.LOG(TAG, ">>>>>>++++++needRefreshLunbotu ==" + needRefreshLunbotu);
                    Logger.LOG(TAG, ">>>>>>++++++childViewPager 需要刷新数据 ==");
                    // The wrapping LinearLayout is resized to full width and the derived height
                    // before the banner is configured.
                    ViewGroup.LayoutParams layoutParams = quanziHuatiViewPagerViewHolder.viewPagerLinearLayout.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = height;
                    quanziHuatiViewPagerViewHolder.viewPagerLinearLayout.setLayoutParams(layoutParams);
                    // A new GlideImageLoader is given on each refresh; it handles both ad and
                    // picture pages.
                    quanziHuatiViewPagerViewHolder.videoBanner.setImageLoader(new GlideImageLoader());
                    // The banner receives the list object itself, the same one the listeners below
                    // index by page position.
                    quanziHuatiViewPagerViewHolder.videoBanner.setBanners(quanziHuatiLunbotuArrayList);
                    quanziHuatiViewPagerViewHolder.videoBanner.setShowAd(true);
                    quanziHuatiViewPagerViewHolder.videoBanner.setIndicatorGravity(5);
                    quanziHuatiViewPagerViewHolder.videoBanner.setBannerStyle(4);
                    //设置轮播时间
                    quanziHuatiViewPagerViewHolder.videoBanner.setDelayTime(5000);
                    quanziHuatiViewPagerViewHolder.videoBanner.setBannerAnimation(Transformer.Default);
                    quanziHuatiViewPagerViewHolder.videoBanner.start();
                    //设置图片点击事件
                    quanziHuatiViewPagerViewHolder.videoBanner.setOnBannerListener(new OnBannerListener() {//轮播图片点击事件

                        // A tap first checks connectivity; offline it only shows the network error
                        // toast, online handleBannerClick picks the target from the tapped page's
                        // entry.
                        @Override
                        public void OnBannerClick(int position, View view) {
                            if (IdolUtil.checkNet(IdolApplication.getContext())) {
                                handleBannerClick(position, view);
                            } else {
                                UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
                            }
                        }
                    });

                    //设置页面切换监听
                    quanziHuatiViewPagerViewHolder.videoBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        // Looks up the selected page in the field at event time, so a replaced
                        // list is used at once; the size check skips positions the current list
                        // lacks, such as page 5 of a 4-entry list.
                        @Override
                        public void onPageSelected(int position) {
                            if (MainFragmentMainQuanziNewAdapter.this.quanziHuatiLunbotuArrayList != null && MainFragmentMainQuanziNewAdapter.this.quanziHuatiLunbotuArrayList.size()>position) {
                                VideoBannerEntity videoBannerEntity = MainFragmentMainQuanziNewAdapter.this.quanziHuatiLunbotuArrayList.get(position);
                                Logger.LOG(TAG, ">>>>>>++++++onPageSelected bannerEntity==" + videoBannerEntity);
                                if (videoBannerEntity != null && videoBannerEntity.isAd) {

                                    // The API banner ad is rendered with the width and height
                                    // captured from this bind each time its page is selected, not
                                    // only the first time.
                                    if (videoBannerEntity.adView instanceof ApiBannerView) {
                                        ApiBannerView apiBannerView = (ApiBannerView)videoBannerEntity.adView;
                                        apiBannerView.render(width,height);
                                    }
                                    // report the ad only the first time it is shown
                                    if(videoBannerEntity.hasviewAdDetail == 0)
                                    {
                                        // The flag is stored on the entity, so repeated
                                        // selections, including wrap-arounds, are not reported
                                        // again; only new entity objects start at 0.
                                        videoBannerEntity.hasviewAdDetail = 1;

                                        if (videoBannerEntity.adView instanceof ApiBannerView) {
                                            ApiBannerView apiBannerView = (ApiBannerView)videoBannerEntity.adView;
                                            apiBannerView.reportTrack();
                                        }
                                        // Positions are reported one-based: the third page,
                                        // position 2, is tracked as 3.
                                        SensorStatisticsManager.getInstance().adTrack(11, "圈子首页轮播图", (position+1));
                                    }


                                }

                            }

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });

                    // Cleared so later binds of the recycled banner row do not reset a running
                    // banner.
                    needRefreshLunbotu = false;

                }

                break;

            // video topic
            case 12:
                // First use inflates the video layout and caches its children, including the three
                // footer strips: comment count, publishing and failed.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.idol_quanzi_huati_mainlist_adapter_item_video, null);
                    quanziHuatiVideoViewHolder = new QuanziHuatiVideoViewHolder();
                    quanziHuatiVideoViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_rootview);
                    quanziHuatiVideoViewHolder.lineTopView = convertView.findViewById(R.id.view_top_line);
                    quanziHuatiVideoViewHolder.lineBottomView = convertView.findViewById(R.id.view_bottom_line);
                    quanziHuatiVideoViewHolder.quanziHuatiTitleLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_quanzi_huati_title);
                    quanziHuatiVideoViewHolder.quanziHuatiTitleEssenceImageView = (ImageView) convertView.findViewById(R.id.imgv_idol_quanzi_huati_essence);
                    quanziHuatiVideoViewHolder.quanziHuatiTitleTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_title);
                    quanziHuatiVideoViewHolder.videoPhotoRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_video_photo);
                    quanziHuatiVideoViewHolder.videoPhotoImageView = (ImageView) convertView.findViewById(R.id.imgv_video_photo);
                    quanziHuatiVideoViewHolder.videoPhotoPlayImageView = (ImageView) convertView.findViewById(R.id.imgv_video_photo_play);
                    quanziHuatiVideoViewHolder.quanziHuaticommentNumLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_quanzi_huati_comment_num);
                    quanziHuatiVideoViewHolder.quanziHuaticommentNumTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_comment_num);

                    quanziHuatiVideoViewHolder.quanziHuatiPublishIngLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_quanzi_huati_publish_ing);
                    quanziHuatiVideoViewHolder.quanziHuatiPublishIngTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_publish_ing);
                    quanziHuatiVideoViewHolder.quanziHuatiPublishFailLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_quanzi_huati_publish_fail);
                    quanziHuatiVideoViewHolder.quanziHuatiPublishFailTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_publish_fail);

                    quanziHuatiVideoViewHolder.idolUserLogoview = (IdolUserLogoview) convertView.findViewById(R.id.idol_user_info);
                    quanziHuatiVideoViewHolder.quanziFromTextView = (TextView)convertView.findViewById(R.id.tv_quanzi_from);

                    convertView.setTag(quanziHuatiVideoViewHolder);

                } else {

                    quanziHuatiVideoViewHolder = (QuanziHuatiVideoViewHolder) convertView.getTag();
                }
                Logger.LOG(TAG, ">>>>>>++++++ TYPE_QUANZI_HUATI_VIDEO >>>>>>");

                // Video rows always hide the top line and show the bottom line, without the
                // last-row check the photo rows make.
                quanziHuatiVideoViewHolder.lineTopView.setVisibility(View.GONE);
                quanziHuatiVideoViewHolder.lineBottomView.setVisibility(View.VISIBLE);
                // A new listener replaces the previous one on each bind, so a recycled row acts on
                // the video_status and video captured in this call.
                quanziHuatiVideoViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>");
                        // Status 0 opens the video detail only when online and when the video id
                        // is present, non-empty and not the text "null" in any letter case.
                        if (video_status == 0) {
                            Logger.LOG(TAG, ">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO_DONE>>>>>>");
                            if(IdolUtil.checkNet(context)){
                                if(video != null && video.get_id() != null && !video.get_id().equalsIgnoreCase("") && !video.get_id().equalsIgnoreCase("null"))
                                {
                                    JumpUtil.jumpToNewVideoDetaiAc(context, video.get_id());
                                }
                            }else{
                                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                            }


                        } else if (video_status == 1) {
                            Logger.LOG(TAG, ">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO_ING>>>>>>");
                            UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_on_publish));

                        } else if (video_status == 2) {
                            Logger.LOG(TAG, ">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO_FAIL>>>>>>");
                            UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_publish_fail));

                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO ERROR>>>>>>");
                            if(IdolUtil.checkNet(context)){
                                if(video != null && video.get_id() != null && !video.get_id().equalsIgnoreCase("") && !video.get_id().equalsIgnoreCase("null"))
                                {
                                    JumpUtil.jumpToNewVideoDetaiAc(context, video.get_id());
                                }
                            }else{
                                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                            }
                        }


                    }
                });


                //显示视频首帧图片
                if (video != null && video.getImages() != null) {
                    // Reached only when the video and its image array exist; otherwise this bind
                    // leaves the preview ImageView as it was.
                    ImgItemwithId[] imagesVideoPhoto = video.getImages();
                    // Only the first entry is used, and it must carry an ImgItem.
                    if (imagesVideoPhoto != null && imagesVideoPhoto.length > 0 && imagesVideoPhoto[0] != null && imagesVideoPhoto[0].getImg_url() != null) {
                        Logger.LOG(TAG, ">>>>>>++++++ imagesVideoPhoto != null>>>>>>");
                        ImgItem imgItem = imagesVideoPhoto[0].getImg_url();
                        // The 480x270 URL must be present, non-empty and not "null"; otherwise the
                        // placeholder drawable is cached into the view instead.
                        if(imgItem!=null && imgItem.getC480x270_pic()!=null && !imgItem.getC480x270_pic().equalsIgnoreCase("") && !imgItem.getC480x270_pic().equalsIgnoreCase("null")){
                            Logger.LOG(TAG, ">>>>>>++++++ imgItem.getC480x270_pic != null>>>>>>");
                            String photoUrl = imgItem.getC480x270_pic();

                            Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + photoUrl);
                            if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");

                                // The same drawable serves as loading placeholder and as error
                                // image.
                                ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                                imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                                ImageTag imageTag = imageTagFactory.build(photoUrl, context);
                                // The tag is set before loading because the callback casts
                                // getTag() back to an ImageTag to log its URL.
                                quanziHuatiVideoViewHolder.videoPhotoImageView.setTag(imageTag);
                                // The adapter's busy flag is passed with the request, so the load
                                // starts with the busy state of this bind.
                                imageManager.getLoader().load(quanziHuatiVideoViewHolder.videoPhotoImageView, this.isBusy(), new OnImageLoadedListener() {

                                    // The callback only logs; the status values 1 to 4 match the
                                    // labels in the log texts.
                                    @Override
                                    public void onImageLoaded(ImageView imageView, int status) {
                                        Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                                        ImageTag imageTag = (ImageTag) imageView.getTag();
                                        Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                                        if (status == 1) {
                                            Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                                        } else if (status == 2) {
                                            Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                                        } else if (status == 3) {
                                            Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                                        } else if (status == 4) {
                                            Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                                        }

                                    }
                                });
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");

                                imageManager.cacheResourceImage(new ImageWrapper(quanziHuatiVideoViewHolder.videoPhotoImageView), R.drawable.idol_photo_loading_default_black40);

                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++ imgItem.getC480x270_pic == null>>>>>>");
                            imageManager.cacheResourceImage(new ImageWrapper(quanziHuatiVideoViewHolder.videoPhotoImageView), R.drawable.idol_photo_loading_default_black40);
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++imagesVideoPhoto == null>>>>>>");
                        imageManager.cacheResourceImage(new ImageWrapper(quanziHuatiVideoViewHolder.videoPhotoImageView), R.drawable.idol_photo_loading_default_black40);
                    }
                }


                // Only isessence 1 shows the badge; 0 and any other value hide it.
                if(isessence == 1){
                    quanziHuatiVideoViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.VISIBLE);
                }else if (isessence == 0) {
                    quanziHuatiVideoViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
                } else {
                    quanziHuatiVideoViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
                }

                // Video rows take their title from the video's own text, not from the message
                // title.
                if (video != null && video.getText()!= null && !video.getText().equalsIgnoreCase("") && !video.getText().equalsIgnoreCase("null"))
                {
                    quanziHuatiVideoViewHolder.quanziHuatiTitleTextView.setText(video.getText());
                    quanziHuatiVideoViewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
                }else{
                    quanziHuatiVideoViewHolder.quanziHuatiTitleTextView.setVisibility(View.GONE);
                }


                // Authors with getIs_vip() equal to 1 get the vip_title_on colour; the colour is
                // set in both cases so a recycled title never keeps the previous author's colour.
                if (userinfo != null && userinfo.getIs_vip() == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
                    quanziHuatiVideoViewHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_on));

                } else {
                    Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
                    quanziHuatiVideoViewHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_off));
                }

                // The author header gets the author, publish time, the adapter's sysTime and busy
                // flag, bound through the application context.
                quanziHuatiVideoViewHolder.idolUserLogoview.initViewData(IdolApplication.getContext(), userinfo, public_time, sysTime, isBusy, 0);




                // The circle label needs a circle with a title; otherwise it is made INVISIBLE,
                // which, unlike GONE, keeps its space in the layout.
                if(quanziNew != null && quanziNew.getTitle()!=null)
                {
                    Logger.LOG(TAG, ">>>>>>++++++quanziNew !=null>>>>>>");

                    quanziHuatiVideoViewHolder.quanziFromTextView.setText("来自 " + quanziNew.getTitle());
                    quanziHuatiVideoViewHolder.quanziFromTextView.setVisibility(View.VISIBLE);
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++quanziNew ==null>>>>>>");
                    quanziHuatiVideoViewHolder.quanziFromTextView.setVisibility(View.INVISIBLE);

                }

                // The footer shows at most one of its three strips. Example: status 0, a valid id
                // and 12 comments shows "12"; 0 comments or a missing id hides all three.
                if (video_status == 0) {
                    Logger.LOG(TAG, ">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO_DONE>>>>>>");
                    if ( video != null && video.get_id() != null && !video.get_id().equalsIgnoreCase("") && !video.get_id().equalsIgnoreCase("null")) {
                        // The count comes from the video object, not from the message's
                        // comment_num.
                        int videoCommentNum = video.getComment_num();
                        if(videoCommentNum>0){
                            quanziHuatiVideoViewHolder.quanziHuaticommentNumTextView.setText(videoCommentNum + "");
                            quanziHuatiVideoViewHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.VISIBLE);
                            quanziHuatiVideoViewHolder.quanziHuatiPublishIngLinearLayout.setVisibility(View.GONE);
                            quanziHuatiVideoViewHolder.quanziHuatiPublishFailLinearLayout.setVisibility(View.GONE);
                        }else{
                            quanziHuatiVideoViewHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.GONE);
                            quanziHuatiVideoViewHolder.quanziHuatiPublishIngLinearLayout.setVisibility(View.GONE);
                            quanziHuatiVideoViewHolder.quanziHuatiPublishFailLinearLayout.setVisibility(View.GONE);
                        }

                    }else{
                        quanziHuatiVideoViewHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.GONE);
                        quanziHuatiVideoViewHolder.quanziHuatiPublishIngLinearLayout.setVisibility(View.GONE);
                        quanziHuatiVideoViewHolder.quanziHuatiPublishFailLinearLayout.setVisibility(View.GONE);
                    }

                } else if (video_status == 1) {
                    // Publishing and failed states show their own strip in place of the count.
                    Logger.LOG(TAG, ">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO_ING>>>>>>");
                    quanziHuatiVideoViewHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.GONE);
                    quanziHuatiVideoViewHolder.quanziHuatiPublishIngLinearLayout.setVisibility(View.VISIBLE);
                    quanziHuatiVideoViewHolder.quanziHuatiPublishFailLinearLayout.setVisibility(View.GONE);

                } else if (video_status == 2) {
                    Logger.LOG(TAG, ">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO_FAIL>>>>>>");
                    quanziHuatiVideoViewHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.GONE);
                    quanziHuatiVideoViewHolder.quanziHuatiPublishIngLinearLayout.setVisibility(View.GONE);
                    quanziHuatiVideoViewHolder.quanziHuatiPublishFailLinearLayout.setVisibility(View.VISIBLE);

                } else {
                    // Unknown states hide the whole footer.
                    Logger.LOG(TAG, ">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO ERROR>>>>>>");

                    quanziHuatiVideoViewHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.GONE);
                    quanziHuatiVideoViewHolder.quanziHuatiPublishIngLinearLayout.setVisibility(View.GONE);
                    quanziHuatiVideoViewHolder.quanziHuatiPublishFailLinearLayout.setVisibility(View.GONE);

                }


                break;
            // topic without photo
            case 11:
                Logger.LOG(TAG, ">>>>>>++++++ TYPE_QUANZI_HUATI_NO_PHOTO >>>>>>");
                // Inflates once per recycled view; the holder also caches both count strips, the
                // author header and the circle label.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_quanzi_new_adapter_huati_no_photo_item, null);
                    quanziHuatiNoPhotoViewHolder = new QuanziHuatiNoPhotoViewHolder();
                    quanziHuatiNoPhotoViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_rootview);
                    quanziHuatiNoPhotoViewHolder.lineTopView = convertView.findViewById(R.id.view_top_line);
                    quanziHuatiNoPhotoViewHolder.lineBottomView = convertView.findViewById(R.id.view_bottom_line);
                    quanziHuatiNoPhotoViewHolder.quanziHuatiTitleEssenceImageView = (ImageView) convertView.findViewById(R.id.imgv_idol_quanzi_huati_essence);
                    quanziHuatiNoPhotoViewHolder.quanziHuatiTitleTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_title);
                    quanziHuatiNoPhotoViewHolder.quanziHuaticontentLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_quanzi_huati_content);
                    quanziHuatiNoPhotoViewHolder.quanziHuaticontentTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_content);
                    quanziHuatiNoPhotoViewHolder.quanziHuaticommentNumLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_quanzi_huati_comment_num);
                    quanziHuatiNoPhotoViewHolder.quanziHuaticommentNumTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_comment_num);
                    quanziHuatiNoPhotoViewHolder.quanziHuatizanNumTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_zan_num);
                    quanziHuatiNoPhotoViewHolder.quanziHuatizanNumImageView = (ImageView) convertView.findViewById(R.id.imgv_quanzi_huati_zan_num);
                    quanziHuatiNoPhotoViewHolder.quanziHuaticomNumTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_com_num);
                    quanziHuatiNoPhotoViewHolder.quanziHuaticomNumImageView = (ImageView) convertView.findViewById(R.id.imgv_quanzi_huati_com_num);

                    quanziHuatiNoPhotoViewHolder.idolUserLogoview = (IdolUserLogoview) convertView.findViewById(R.id.idol_user_info);
                    quanziHuatiNoPhotoViewHolder.quanziFromTextView = (TextView)convertView.findViewById(R.id.tv_quanzi_from);

                    convertView.setTag(quanziHuatiNoPhotoViewHolder);

                } else {

                    quanziHuatiNoPhotoViewHolder = (QuanziHuatiNoPhotoViewHolder) convertView.getTag();
                }
                // The listener is replaced on every bind; it passes this row's circle and message
                // to JumpUtil with the same fixed arguments the photo rows use.
                quanziHuatiNoPhotoViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {


                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>");

                        JumpUtil.jumpToMainQuanziHuatiDetail(context, quanziNew, quanziHuatiMessage, 17008, 5);
                    }
                });

                // The last row's bottom line becomes INVISIBLE, so the row keeps its height but
                // shows no divider.
                if(position == huatiNewArrayList.size()-1)
                {
                    quanziHuatiNoPhotoViewHolder.lineBottomView.setVisibility(View.INVISIBLE);
                }else{
                    quanziHuatiNoPhotoViewHolder.lineBottomView.setVisibility(View.VISIBLE);
                }
                if(isessence == 1){
                    quanziHuatiNoPhotoViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.VISIBLE);
                }else if (isessence == 0) {
                    quanziHuatiNoPhotoViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
                } else {
                    quanziHuatiNoPhotoViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
                }
                // Title and text count as missing when null, empty or "null" ignoring case. With a
                // title, the text fills the content area; without one, the text becomes the title
                // and the content area is hidden.
                if(title!=null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")){
                    quanziHuatiNoPhotoViewHolder.quanziHuatiTitleTextView.setText(title);
                    quanziHuatiNoPhotoViewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
                    if(text!=null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")){
                        quanziHuatiNoPhotoViewHolder.quanziHuaticontentTextView.setText(text);
                        quanziHuatiNoPhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.VISIBLE);
                        quanziHuatiNoPhotoViewHolder.quanziHuaticontentLinearLayout.setVisibility(View.VISIBLE);
                    }else{
                        quanziHuatiNoPhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
                        quanziHuatiNoPhotoViewHolder.quanziHuaticontentLinearLayout.setVisibility(View.GONE);
                    }
                }else{
                    if(text!=null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")){
                        // The text is passed through StringUtil.cutLenWithoutFooter with a limit
                        // of 40 before it serves as the title.
                        quanziHuatiNoPhotoViewHolder.quanziHuatiTitleTextView.setText(StringUtil.cutLenWithoutFooter(text, 40));
                        quanziHuatiNoPhotoViewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
                        quanziHuatiNoPhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
                        quanziHuatiNoPhotoViewHolder.quanziHuaticontentLinearLayout.setVisibility(View.GONE);
                    }else{
                        quanziHuatiNoPhotoViewHolder.quanziHuatiTitleTextView.setVisibility(View.GONE);
                        quanziHuatiNoPhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
                        quanziHuatiNoPhotoViewHolder.quanziHuaticontentLinearLayout.setVisibility(View.GONE);
                    }

                }

                // The title colour follows the author's VIP state on every bind.
                if (userinfo != null && userinfo.getIs_vip() == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
                    quanziHuatiNoPhotoViewHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_on));

                } else {
                    Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
                    quanziHuatiNoPhotoViewHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_off));
                }

                // Header bound with the same arguments as the other post rows.
                quanziHuatiNoPhotoViewHolder.idolUserLogoview.initViewData(IdolApplication.getContext(), userinfo, public_time, sysTime, isBusy, 0);


                // Source label, hidden but keeping its space when the circle or its title is
                // missing.
                if(quanziNew != null && quanziNew.getTitle()!=null)
                {
                    Logger.LOG(TAG, ">>>>>>++++++quanziNew !=null>>>>>>");

                    quanziHuatiNoPhotoViewHolder.quanziFromTextView.setText("来自 " + quanziNew.getTitle());
                    quanziHuatiNoPhotoViewHolder.quanziFromTextView.setVisibility(View.VISIBLE);
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++quanziNew ==null>>>>>>");
                    quanziHuatiNoPhotoViewHolder.quanziFromTextView.setVisibility(View.INVISIBLE);

                }


                // Likes show, with their icon, only when the count is positive; zero or a negative
                // count hides both views.
                if(attitude > 0){
                    quanziHuatiNoPhotoViewHolder.quanziHuatizanNumTextView.setText(attitude + "");
                    quanziHuatiNoPhotoViewHolder.quanziHuatizanNumTextView.setVisibility(View.VISIBLE);
                    quanziHuatiNoPhotoViewHolder.quanziHuatizanNumImageView.setVisibility(View.VISIBLE);
                }else {
                    quanziHuatiNoPhotoViewHolder.quanziHuatizanNumTextView.setVisibility(View.GONE);
                    quanziHuatiNoPhotoViewHolder.quanziHuatizanNumImageView.setVisibility(View.GONE);
                }


                // The comment count appears in two places, the icon strip here and the comment
                // layout below, and both follow the same comment_num > 0 test.
                if(comment_num > 0){
                    quanziHuatiNoPhotoViewHolder.quanziHuaticomNumTextView.setText(comment_num + "");
                    quanziHuatiNoPhotoViewHolder.quanziHuaticomNumTextView.setVisibility(View.VISIBLE);
                    quanziHuatiNoPhotoViewHolder.quanziHuaticomNumImageView.setVisibility(View.VISIBLE);
                }else {
                    quanziHuatiNoPhotoViewHolder.quanziHuaticomNumTextView.setVisibility(View.GONE);
                    quanziHuatiNoPhotoViewHolder.quanziHuaticomNumImageView.setVisibility(View.GONE);
                }



                if(comment_num > 0){
                    quanziHuatiNoPhotoViewHolder.quanziHuaticommentNumTextView.setText(comment_num + "");
                    quanziHuatiNoPhotoViewHolder.quanziHuaticommentNumTextView.setVisibility(View.VISIBLE);
                    quanziHuatiNoPhotoViewHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.VISIBLE);
                }else{
                    quanziHuatiNoPhotoViewHolder.quanziHuaticommentNumTextView.setVisibility(View.GONE);
                    quanziHuatiNoPhotoViewHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.GONE);
                }

                break;

            // topic with a single photo
            case 10:
                // The single-photo layout still has three image slots; they are filled from the
                // message images further down.
                Logger.LOG(TAG, ">>>>>>++++++ TYPE_QUANZI_HUATI_SINGLE_PHOTO >>>>>>");
                // New views cache the title, content, photo slots, count strips and header in the
                // holder.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_quanzi_new_adapter_huati_single_photo_item, null);
                    quanziHuatisinglePhotoViewHolder = new QuanziHuatisinglePhotoViewHolder();
                    quanziHuatisinglePhotoViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_rootview);
                    quanziHuatisinglePhotoViewHolder.lineTopView = convertView.findViewById(R.id.view_top_line);
                    quanziHuatisinglePhotoViewHolder.lineBottomView = convertView.findViewById(R.id.view_bottom_line);
                    quanziHuatisinglePhotoViewHolder.quanziHuatiTitleEssenceImageView = (ImageView) convertView.findViewById(R.id.imgv_idol_quanzi_huati_essence);
                    quanziHuatisinglePhotoViewHolder.quanziHuatiTitleTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_title);
                    quanziHuatisinglePhotoViewHolder.quanziHuaticontentLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_quanzi_huati_content);
                    quanziHuatisinglePhotoViewHolder.quanziHuaticontentTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_content);
                    quanziHuatisinglePhotoViewHolder.photoLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_photo);
                    quanziHuatisinglePhotoViewHolder.photoLeftImageView = (ImageView) convertView.findViewById(R.id.imgv_photo_left);
                    quanziHuatisinglePhotoViewHolder.photoMiddleImageView = (ImageView) convertView.findViewById(R.id.imgv_photo_middle);
                    quanziHuatisinglePhotoViewHolder.photoRightImageView = (ImageView) convertView.findViewById(R.id.imgv_photo_right);
                    quanziHuatisinglePhotoViewHolder.quanziHuaticommentNumLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_quanzi_huati_comment_num);
                    quanziHuatisinglePhotoViewHolder.quanziHuaticommentNumTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_comment_num);
                    quanziHuatisinglePhotoViewHolder.quanziHuatizanNumTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_zan_num);
                    quanziHuatisinglePhotoViewHolder.quanziHuatizanNumImageView = (ImageView) convertView.findViewById(R.id.imgv_quanzi_huati_zan_num);
                    quanziHuatisinglePhotoViewHolder.quanziHuaticomNumTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_com_num);
                    quanziHuatisinglePhotoViewHolder.quanziHuaticomNumImageView = (ImageView) convertView.findViewById(R.id.imgv_quanzi_huati_com_num);

                    quanziHuatisinglePhotoViewHolder.idolUserLogoview = (IdolUserLogoview) convertView.findViewById(R.id.idol_user_info);
                    quanziHuatisinglePhotoViewHolder.quanziFromTextView = (TextView)convertView.findViewById(R.id.tv_quanzi_from);


                    convertView.setTag(quanziHuatisinglePhotoViewHolder);

                } else {

                    quanziHuatisinglePhotoViewHolder = (QuanziHuatisinglePhotoViewHolder) convertView.getTag();
                }


                // A tap opens the topic detail with this bind's circle and message.
                quanziHuatisinglePhotoViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {


                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>");

                        JumpUtil.jumpToMainQuanziHuatiDetail(context, quanziNew, quanziHuatiMessage, 17008, 5);
                    }
                });

                // On the last row the bottom divider is hidden without losing its height.
                if(position == huatiNewArrayList.size()-1)
                {
                    quanziHuatisinglePhotoViewHolder.lineBottomView.setVisibility(View.INVISIBLE);
                }else{
                    quanziHuatisinglePhotoViewHolder.lineBottomView.setVisibility(View.VISIBLE);
                }
                if(isessence == 1){
                    quanziHuatisinglePhotoViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.VISIBLE);
                }else if (isessence == 0) {
                    quanziHuatisinglePhotoViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
                } else {
                    quanziHuatisinglePhotoViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
                }
                // Unlike the text-only row, only the content TextView is toggled here; its
                // LinearLayout is never changed by this branch.
                if(title!=null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")){
                    quanziHuatisinglePhotoViewHolder.quanziHuatiTitleTextView.setText(title);
                    quanziHuatisinglePhotoViewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
                    if(text!=null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")){
                        quanziHuatisinglePhotoViewHolder.quanziHuaticontentTextView.setText(text);
                        quanziHuatisinglePhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.VISIBLE);
                    }else{
                        quanziHuatisinglePhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
                    }
                }else{
                    if(text!=null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")){
                        quanziHuatisinglePhotoViewHolder.quanziHuatiTitleTextView.setText(StringUtil.cutLenWithoutFooter(text, 40));
                        quanziHuatisinglePhotoViewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
                        quanziHuatisinglePhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
                    }else{
                        quanziHuatisinglePhotoViewHolder.quanziHuatiTitleTextView.setVisibility(View.GONE);
                        quanziHuatisinglePhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
                    }

                }

                if (userinfo != null && userinfo.getIs_vip() == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
                    quanziHuatisinglePhotoViewHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_on));

                } else {
                    Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
                    quanziHuatisinglePhotoViewHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_off));
                }

                quanziHuatisinglePhotoViewHolder.idolUserLogoview.initViewData(IdolApplication.getContext(), userinfo, public_time, sysTime, isBusy, 0);


                // Slots start empty, so a null image array leaves all three empty.
                int singlePhotoLen = 0;
                ImgItemwithId imgItemwithIdLeftSingle = null;
                ImgItemwithId imgItemwithIdMiddleSingle = null;
                ImgItemwithId imgItemwithIdRightSingle = null;
                if (images != null) {
                    Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
                    singlePhotoLen = images.length;
                    Logger.LOG(TAG, ">>>>>>++++++totalimageNum ==" + singlePhotoLen);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");
                }
                // The first three entries map to left, middle and right. Example: five images fill
                // all slots and indexes 3 and 4 are only logged, while one image fills only the
                // left slot.
                for (int i = 0; i < singlePhotoLen; i++) {
                    if(i == 0){
                        Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft>>>>>>");
                        imgItemwithIdLeftSingle = images[0];
                    }else if (i == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle>>>>>>");
                        imgItemwithIdMiddleSingle = images[1];
                    }else if (i == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight>>>>>>");
                        imgItemwithIdRightSingle = images[2];
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++ i ==" + i);
                    }

                }

                // A slot loads only when its entry, ImgItem and thumbnail URL are non-null; an
                // empty or "null" URL puts the placeholder in instead, and a missing entry leaves
                // the slot untouched.
                if (imgItemwithIdLeftSingle != null && imgItemwithIdLeftSingle.getImg_url() != null && imgItemwithIdLeftSingle.getImg_url().getThumbnail_pic()!=null) {
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft !=null>>>>>>");
                    String url = imgItemwithIdLeftSingle.getImg_url().getThumbnail_pic();
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemLeftUrl ==" + url);
                    if(url!=null && !url.equalsIgnoreCase("") && !url.equalsIgnoreCase("null")){
                        Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl != null>>>>>>");
                        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                        imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                        ImageTag imageTag = imageTagFactory.build(url, context);
                        // Tag first, so the load callback can read the ImageTag back.
                        quanziHuatisinglePhotoViewHolder.photoLeftImageView.setTag(imageTag);
                        imageManager.getLoader().load(quanziHuatisinglePhotoViewHolder.photoLeftImageView, this.isBusy(), new OnImageLoadedListener() {

                            @Override
                            public void onImageLoaded(ImageView imageView, int status) {
                                Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                                ImageTag imageTag = (ImageTag) imageView.getTag();
                                Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                                if (status == 1) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                                } else if (status == 2) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                                } else if (status == 3) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                                } else if (status == 4) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                                }

                            }
                        });
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl == null>>>>>>");

                        imageManager.cacheResourceImage(new ImageWrapper(quanziHuatisinglePhotoViewHolder.photoLeftImageView), R.drawable.idol_photo_loading_default_black40);

                    }

                } else {
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft ==null>>>>>>");

                }
                // Middle slot, under the same rules as the left one.
                if (imgItemwithIdMiddleSingle != null && imgItemwithIdMiddleSingle.getImg_url() != null && imgItemwithIdMiddleSingle.getImg_url().getThumbnail_pic()!=null) {
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle !=null>>>>>>");
                    String url = imgItemwithIdMiddleSingle.getImg_url().getThumbnail_pic();
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemMiddleUrl ==" + url);
                    if(url!=null && !url.equalsIgnoreCase("") && !url.equalsIgnoreCase("null")){
                        Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl != null>>>>>>");
                        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                        imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                        ImageTag imageTag = imageTagFactory.build(url, context);
                        quanziHuatisinglePhotoViewHolder.photoMiddleImageView.setTag(imageTag);
                        imageManager.getLoader().load(quanziHuatisinglePhotoViewHolder.photoMiddleImageView, this.isBusy(), new OnImageLoadedListener() {

                            @Override
                            public void onImageLoaded(ImageView imageView, int status) {
                                Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                                ImageTag imageTag = (ImageTag) imageView.getTag();
                                Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                                if (status == 1) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                                } else if (status == 2) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                                } else if (status == 3) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                                } else if (status == 4) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                                }

                            }
                        });
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl == null>>>>>>");

                        imageManager.cacheResourceImage(new ImageWrapper(quanziHuatisinglePhotoViewHolder.photoMiddleImageView), R.drawable.idol_photo_loading_default_black40);

                    }

                }else{
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle ==null>>>>>>");

                }
                // Right slot, under the same rules as the left one.
                if (imgItemwithIdRightSingle != null && imgItemwithIdRightSingle.getImg_url() != null && imgItemwithIdRightSingle.getImg_url().getThumbnail_pic()!=null) {
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight !=null>>>>>>");
                    String url = imgItemwithIdRightSingle.getImg_url().getThumbnail_pic();
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemRightUrl ==" + url);
                    if(url!=null && !url.equalsIgnoreCase("") && !url.equalsIgnoreCase("null")){
                        Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl != null>>>>>>");
                        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                        imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                        ImageTag imageTag = imageTagFactory.build(url, context);
                        quanziHuatisinglePhotoViewHolder.photoRightImageView.setTag(imageTag);
                        imageManager.getLoader().load(quanziHuatisinglePhotoViewHolder.photoRightImageView, this.isBusy(), new OnImageLoadedListener() {

                            @Override
                            public void onImageLoaded(ImageView imageView, int status) {
                                Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                                ImageTag imageTag = (ImageTag) imageView.getTag();
                                Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                                if (status == 1) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                                } else if (status == 2) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                                } else if (status == 3) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                                } else if (status == 4) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                                }

                            }
                        });
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl == null>>>>>>");

                        imageManager.cacheResourceImage(new ImageWrapper(quanziHuatisinglePhotoViewHolder.photoRightImageView), R.drawable.idol_photo_loading_default_black40);

                    }
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight ==null>>>>>>");
                }


                // Source label for the circle, INVISIBLE when there is no circle title.
                if(quanziNew != null && quanziNew.getTitle()!=null)
                {
                    Logger.LOG(TAG, ">>>>>>++++++quanziNew !=null>>>>>>");

                    quanziHuatisinglePhotoViewHolder.quanziFromTextView.setText("来自 " + quanziNew.getTitle());
                    quanziHuatisinglePhotoViewHolder.quanziFromTextView.setVisibility(View.VISIBLE);
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++quanziNew ==null>>>>>>");
                    quanziHuatisinglePhotoViewHolder.quanziFromTextView.setVisibility(View.INVISIBLE);

                }


                // Like count and icon shown only for a positive count.
                if(attitude > 0){
                    quanziHuatisinglePhotoViewHolder.quanziHuatizanNumTextView.setText(attitude + "");
                    quanziHuatisinglePhotoViewHolder.quanziHuatizanNumTextView.setVisibility(View.VISIBLE);
                    quanziHuatisinglePhotoViewHolder.quanziHuatizanNumImageView.setVisibility(View.VISIBLE);
                }else {
                    quanziHuatisinglePhotoViewHolder.quanziHuatizanNumTextView.setVisibility(View.GONE);
                    quanziHuatisinglePhotoViewHolder.quanziHuatizanNumImageView.setVisibility(View.GONE);
                }


                // Comment count in the icon strip; the comment layout below repeats the same test.
                if(comment_num > 0){
                    quanziHuatisinglePhotoViewHolder.quanziHuaticomNumTextView.setText(comment_num + "");
                    quanziHuatisinglePhotoViewHolder.quanziHuaticomNumTextView.setVisibility(View.VISIBLE);
                    quanziHuatisinglePhotoViewHolder.quanziHuaticomNumImageView.setVisibility(View.VISIBLE);
                }else {
                    quanziHuatisinglePhotoViewHolder.quanziHuaticomNumTextView.setVisibility(View.GONE);
                    quanziHuatisinglePhotoViewHolder.quanziHuaticomNumImageView.setVisibility(View.GONE);
                }



                if(comment_num > 0){
                    quanziHuatisinglePhotoViewHolder.quanziHuaticommentNumTextView.setText(comment_num + "");
                    quanziHuatisinglePhotoViewHolder.quanziHuaticommentNumTextView.setVisibility(View.VISIBLE);
                    quanziHuatisinglePhotoViewHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.VISIBLE);
                }else{
                    quanziHuatisinglePhotoViewHolder.quanziHuaticommentNumTextView.setVisibility(View.GONE);
                    quanziHuatisinglePhotoViewHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.GONE);
                }

                break;

            // topic with two photos
            case 9:
                // Two-photo rows share the three-slot layout and the fill rules of the
                // single-photo row.
                Logger.LOG(TAG, ">>>>>>++++++ TYPE_QUANZI_HUATI_DOUBLE_PHOTO >>>>>>");
                // The holder caches the same set of children as the single-photo holder.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_quanzi_new_adapter_huati_double_photo_item, null);
                    quanziHuatiDoublePhotoViewHolder = new QuanziHuatiDoublePhotoViewHolder();
                    quanziHuatiDoublePhotoViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_rootview);
                    quanziHuatiDoublePhotoViewHolder.lineTopView = convertView.findViewById(R.id.view_top_line);
                    quanziHuatiDoublePhotoViewHolder.lineBottomView = convertView.findViewById(R.id.view_bottom_line);
                    quanziHuatiDoublePhotoViewHolder.quanziHuatiTitleEssenceImageView = (ImageView) convertView.findViewById(R.id.imgv_idol_quanzi_huati_essence);
                    quanziHuatiDoublePhotoViewHolder.quanziHuatiTitleTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_title);
                    quanziHuatiDoublePhotoViewHolder.quanziHuaticontentLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_quanzi_huati_content);
                    quanziHuatiDoublePhotoViewHolder.quanziHuaticontentTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_content);
                    quanziHuatiDoublePhotoViewHolder.photoLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_photo);
                    quanziHuatiDoublePhotoViewHolder.photoLeftImageView = (ImageView) convertView.findViewById(R.id.imgv_photo_left);
                    quanziHuatiDoublePhotoViewHolder.photoMiddleImageView = (ImageView) convertView.findViewById(R.id.imgv_photo_middle);
                    quanziHuatiDoublePhotoViewHolder.photoRightImageView = (ImageView) convertView.findViewById(R.id.imgv_photo_right);
                    quanziHuatiDoublePhotoViewHolder.quanziHuaticommentNumLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_quanzi_huati_comment_num);
                    quanziHuatiDoublePhotoViewHolder.quanziHuaticommentNumTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_comment_num);
                    quanziHuatiDoublePhotoViewHolder.quanziHuatizanNumTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_zan_num);
                    quanziHuatiDoublePhotoViewHolder.quanziHuatizanNumImageView = (ImageView) convertView.findViewById(R.id.imgv_quanzi_huati_zan_num);
                    quanziHuatiDoublePhotoViewHolder.quanziHuaticomNumTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_com_num);
                    quanziHuatiDoublePhotoViewHolder.quanziHuaticomNumImageView = (ImageView) convertView.findViewById(R.id.imgv_quanzi_huati_com_num);
                    quanziHuatiDoublePhotoViewHolder.idolUserLogoview = (IdolUserLogoview) convertView.findViewById(R.id.idol_user_info);
                    quanziHuatiDoublePhotoViewHolder.quanziFromTextView = (TextView)convertView.findViewById(R.id.tv_quanzi_from);

                    convertView.setTag(quanziHuatiDoublePhotoViewHolder);

                } else {

                    quanziHuatiDoublePhotoViewHolder = (QuanziHuatiDoublePhotoViewHolder) convertView.getTag();
                }
                // A tap opens the topic detail, passing this row's circle and message captured at
                // bind time.
                quanziHuatiDoublePhotoViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {


                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>");

                        JumpUtil.jumpToMainQuanziHuatiDetail(context, quanziNew, quanziHuatiMessage, 17008, 5);
                    }
                });

                // The last row loses its visible divider but keeps the space.
                if(position == huatiNewArrayList.size()-1)
                {
                    quanziHuatiDoublePhotoViewHolder.lineBottomView.setVisibility(View.INVISIBLE);
                }else{
                    quanziHuatiDoublePhotoViewHolder.lineBottomView.setVisibility(View.VISIBLE);
                }
                if(isessence == 1){
                    quanziHuatiDoublePhotoViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.VISIBLE);
                }else if (isessence == 0) {
                    quanziHuatiDoublePhotoViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
                } else {
                    quanziHuatiDoublePhotoViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
                }
                // Title with text shows both; text alone becomes the title via
                // StringUtil.cutLenWithoutFooter with 40; neither hides both views.
                if(title!=null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")){
                    quanziHuatiDoublePhotoViewHolder.quanziHuatiTitleTextView.setText(title);
                    quanziHuatiDoublePhotoViewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
                    if(text!=null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")){
                        quanziHuatiDoublePhotoViewHolder.quanziHuaticontentTextView.setText(text);
                        quanziHuatiDoublePhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.VISIBLE);
                    }else{
                        quanziHuatiDoublePhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
                    }
                }else{
                    if(text!=null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")){
                        quanziHuatiDoublePhotoViewHolder.quanziHuatiTitleTextView.setText(StringUtil.cutLenWithoutFooter(text, 40));
                        quanziHuatiDoublePhotoViewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
                        quanziHuatiDoublePhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
                    }else{
                        quanziHuatiDoublePhotoViewHolder.quanziHuatiTitleTextView.setVisibility(View.GONE);
                        quanziHuatiDoublePhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
                    }

                }

                // The VIP state of the author picks the title colour, reset on every bind.
                if (userinfo != null && userinfo.getIs_vip() == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
                    quanziHuatiDoublePhotoViewHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_on));

                } else {
                    Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
                    quanziHuatiDoublePhotoViewHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_off));
                }

                quanziHuatiDoublePhotoViewHolder.idolUserLogoview.initViewData(IdolApplication.getContext(), userinfo, public_time, sysTime, isBusy, 0);


                // Slot entries reset to null for each bind before the images are read.
                int doublePhotoLen = 0;
                ImgItemwithId imgItemwithIdLeftDouble = null;
                ImgItemwithId imgItemwithIdMiddleDouble = null;
                ImgItemwithId imgItemwithIdRightDouble = null;
                if (images != null) {
                    Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
                    doublePhotoLen = images.length;
                    Logger.LOG(TAG, ">>>>>>++++++totalimageNum ==" + doublePhotoLen);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");
                }
                // Example: two images fill left and middle, and the right slot stays untouched.
                for (int i = 0; i < doublePhotoLen; i++) {
                    if(i == 0){
                        Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft>>>>>>");
                        imgItemwithIdLeftDouble = images[0];
                    }else if (i == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle>>>>>>");
                        imgItemwithIdMiddleDouble = images[1];
                    }else if (i == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight>>>>>>");
                        imgItemwithIdRightDouble = images[2];
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++ i ==" + i);
                    }

                }

                // The left slot loads its thumbnail URL, or gets the placeholder when the URL is
                // empty or "null".
                if (imgItemwithIdLeftDouble != null && imgItemwithIdLeftDouble.getImg_url() != null && imgItemwithIdLeftDouble.getImg_url().getThumbnail_pic()!=null) {
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft !=null>>>>>>");
                    String url = imgItemwithIdLeftDouble.getImg_url().getThumbnail_pic();
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemLeftUrl ==" + url);
                    if(url!=null && !url.equalsIgnoreCase("") && !url.equalsIgnoreCase("null")){
                        Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl != null>>>>>>");
                        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                        imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                        ImageTag imageTag = imageTagFactory.build(url, context);
                        // The ImageTag must be on the view before load, since the callback reads
                        // it.
                        quanziHuatiDoublePhotoViewHolder.photoLeftImageView.setTag(imageTag);
                        imageManager.getLoader().load(quanziHuatiDoublePhotoViewHolder.photoLeftImageView, this.isBusy(), new OnImageLoadedListener() {

                            @Override
                            public void onImageLoaded(ImageView imageView, int status) {
                                Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                                ImageTag imageTag = (ImageTag) imageView.getTag();
                                Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                                if (status == 1) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                                } else if (status == 2) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                                } else if (status == 3) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                                } else if (status == 4) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                                }

                            }
                        });
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl == null>>>>>>");

                        imageManager.cacheResourceImage(new ImageWrapper(quanziHuatiDoublePhotoViewHolder.photoLeftImageView), R.drawable.idol_photo_loading_default_black40);

                    }

                } else {
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft ==null>>>>>>");

                }
                // Middle slot, same checks as the left one.
                if (imgItemwithIdMiddleDouble != null && imgItemwithIdMiddleDouble.getImg_url() != null && imgItemwithIdMiddleDouble.getImg_url().getThumbnail_pic()!=null) {
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle !=null>>>>>>");
                    String url = imgItemwithIdMiddleDouble.getImg_url().getThumbnail_pic();
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemMiddleUrl ==" + url);
                    if(url!=null && !url.equalsIgnoreCase("") && !url.equalsIgnoreCase("null")){
                        Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl != null>>>>>>");
                        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                        imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                        ImageTag imageTag = imageTagFactory.build(url, context);
                        quanziHuatiDoublePhotoViewHolder.photoMiddleImageView.setTag(imageTag);
                        imageManager.getLoader().load(quanziHuatiDoublePhotoViewHolder.photoMiddleImageView, this.isBusy(), new OnImageLoadedListener() {

                            @Override
                            public void onImageLoaded(ImageView imageView, int status) {
                                Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                                ImageTag imageTag = (ImageTag) imageView.getTag();
                                Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                                if (status == 1) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                                } else if (status == 2) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                                } else if (status == 3) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                                } else if (status == 4) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                                }

                            }
                        });
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl == null>>>>>>");

                        imageManager.cacheResourceImage(new ImageWrapper(quanziHuatiDoublePhotoViewHolder.photoMiddleImageView), R.drawable.idol_photo_loading_default_black40);

                    }

                }else{
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle ==null>>>>>>");

                }
                // Right slot, same checks; with fewer than three images the entry is null and
                // nothing is done.
                if (imgItemwithIdRightDouble != null && imgItemwithIdRightDouble.getImg_url() != null && imgItemwithIdRightDouble.getImg_url().getThumbnail_pic()!=null) {
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight !=null>>>>>>");
                    String url = imgItemwithIdRightDouble.getImg_url().getThumbnail_pic();
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemRightUrl ==" + url);
                    if(url!=null && !url.equalsIgnoreCase("") && !url.equalsIgnoreCase("null")){
                        Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl != null>>>>>>");
                        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                        imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                        ImageTag imageTag = imageTagFactory.build(url, context);
                        quanziHuatiDoublePhotoViewHolder.photoRightImageView.setTag(imageTag);
                        imageManager.getLoader().load(quanziHuatiDoublePhotoViewHolder.photoRightImageView, this.isBusy(), new OnImageLoadedListener() {

                            @Override
                            public void onImageLoaded(ImageView imageView, int status) {
                                Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                                ImageTag imageTag = (ImageTag) imageView.getTag();
                                Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                                if (status == 1) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                                } else if (status == 2) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                                } else if (status == 3) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                                } else if (status == 4) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                                }

                            }
                        });
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl == null>>>>>>");

                        imageManager.cacheResourceImage(new ImageWrapper(quanziHuatiDoublePhotoViewHolder.photoRightImageView), R.drawable.idol_photo_loading_default_black40);

                    }
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight ==null>>>>>>");
                }


                // The source label shows "来自 " before the circle title, or turns INVISIBLE.
                if(quanziNew != null && quanziNew.getTitle()!=null)
                {
                    Logger.LOG(TAG, ">>>>>>++++++quanziNew !=null>>>>>>");

                    quanziHuatiDoublePhotoViewHolder.quanziFromTextView.setText("来自 " + quanziNew.getTitle());
                    quanziHuatiDoublePhotoViewHolder.quanziFromTextView.setVisibility(View.VISIBLE);
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++quanziNew ==null>>>>>>");
                    quanziHuatiDoublePhotoViewHolder.quanziFromTextView.setVisibility(View.INVISIBLE);

                }


                // Like strip, shown only for a positive count.
                if(attitude > 0){
                    quanziHuatiDoublePhotoViewHolder.quanziHuatizanNumTextView.setText(attitude + "");
                    quanziHuatiDoublePhotoViewHolder.quanziHuatizanNumTextView.setVisibility(View.VISIBLE);
                    quanziHuatiDoublePhotoViewHolder.quanziHuatizanNumImageView.setVisibility(View.VISIBLE);
                }else {
                    quanziHuatiDoublePhotoViewHolder.quanziHuatizanNumTextView.setVisibility(View.GONE);
                    quanziHuatiDoublePhotoViewHolder.quanziHuatizanNumImageView.setVisibility(View.GONE);
                }


                // Comment strip and comment layout both depend on comment_num being positive.
                if(comment_num > 0){
                    quanziHuatiDoublePhotoViewHolder.quanziHuaticomNumTextView.setText(comment_num + "");
                    quanziHuatiDoublePhotoViewHolder.quanziHuaticomNumTextView.setVisibility(View.VISIBLE);
                    quanziHuatiDoublePhotoViewHolder.quanziHuaticomNumImageView.setVisibility(View.VISIBLE);
                }else {
                    quanziHuatiDoublePhotoViewHolder.quanziHuaticomNumTextView.setVisibility(View.GONE);
                    quanziHuatiDoublePhotoViewHolder.quanziHuaticomNumImageView.setVisibility(View.GONE);
                }



                if(comment_num > 0){
                    quanziHuatiDoublePhotoViewHolder.quanziHuaticommentNumTextView.setText(comment_num + "");
                    quanziHuatiDoublePhotoViewHolder.quanziHuaticommentNumTextView.setVisibility(View.VISIBLE);
                    quanziHuatiDoublePhotoViewHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.VISIBLE);
                }else{
                    quanziHuatiDoublePhotoViewHolder.quanziHuaticommentNumTextView.setVisibility(View.GONE);
                    quanziHuatiDoublePhotoViewHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.GONE);
                }

                break;

            // topic with three or more photos
            case 8:
                // Rows with three or more photos show at most the first three.
                Logger.LOG(TAG, ">>>>>>++++++ TYPE_QUANZI_HUATI_MULTI_PHOTO >>>>>>");
                // Note the holder here also caches the author header and circle label, like the
                // other photo rows.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_quanzi_new_adapter_huati_multi_photo_item, null);
                    quanziHuatiMultiPhotoViewHolder = new QuanziHuatiMultiPhotoViewHolder();
                    quanziHuatiMultiPhotoViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_rootview);
                    quanziHuatiMultiPhotoViewHolder.lineTopView = convertView.findViewById(R.id.view_top_line);
                    quanziHuatiMultiPhotoViewHolder.lineBottomView = convertView.findViewById(R.id.view_bottom_line);
                    quanziHuatiMultiPhotoViewHolder.quanziHuatiTitleEssenceImageView = (ImageView) convertView.findViewById(R.id.imgv_idol_quanzi_huati_essence);
                    quanziHuatiMultiPhotoViewHolder.quanziHuatiTitleTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_title);
                    quanziHuatiMultiPhotoViewHolder.quanziHuaticontentLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_quanzi_huati_content);
                    quanziHuatiMultiPhotoViewHolder.quanziHuaticontentTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_content);
                    quanziHuatiMultiPhotoViewHolder.photoLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_photo);
                    quanziHuatiMultiPhotoViewHolder.photoLeftImageView = (ImageView) convertView.findViewById(R.id.imgv_photo_left);
                    quanziHuatiMultiPhotoViewHolder.photoMiddleImageView = (ImageView) convertView.findViewById(R.id.imgv_photo_middle);
                    quanziHuatiMultiPhotoViewHolder.photoRightImageView = (ImageView) convertView.findViewById(R.id.imgv_photo_right);
                    quanziHuatiMultiPhotoViewHolder.idolUserLogoview = (IdolUserLogoview) convertView.findViewById(R.id.idol_user_info);
                    quanziHuatiMultiPhotoViewHolder.quanziHuaticommentNumLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_quanzi_huati_comment_num);
                    quanziHuatiMultiPhotoViewHolder.quanziHuaticommentNumTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_comment_num);
                    quanziHuatiMultiPhotoViewHolder.quanziHuatizanNumTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_zan_num);
                    quanziHuatiMultiPhotoViewHolder.quanziHuatizanNumImageView = (ImageView) convertView.findViewById(R.id.imgv_quanzi_huati_zan_num);
                    quanziHuatiMultiPhotoViewHolder.quanziHuaticomNumTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_com_num);
                    quanziHuatiMultiPhotoViewHolder.quanziHuaticomNumImageView = (ImageView) convertView.findViewById(R.id.imgv_quanzi_huati_com_num);
                    quanziHuatiMultiPhotoViewHolder.quanziFromTextView = (TextView)convertView.findViewById(R.id.tv_quanzi_from);

                    convertView.setTag(quanziHuatiMultiPhotoViewHolder);

                } else {

                    quanziHuatiMultiPhotoViewHolder = (QuanziHuatiMultiPhotoViewHolder) convertView.getTag();
                }

                // The listener captures this bind's circle and message, replacing any previous
                // listener on the recycled view.
                quanziHuatiMultiPhotoViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {


                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>");

                        JumpUtil.jumpToMainQuanziHuatiDetail(context, quanziNew, quanziHuatiMessage, 17008, 5);
                    }
                });

                // The last row keeps its height but shows no bottom divider.
                if(position == huatiNewArrayList.size()-1)
                {
                    quanziHuatiMultiPhotoViewHolder.lineBottomView.setVisibility(View.INVISIBLE);
                }else{
                    quanziHuatiMultiPhotoViewHolder.lineBottomView.setVisibility(View.VISIBLE);
                }
                if(isessence == 1){
                    quanziHuatiMultiPhotoViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.VISIBLE);
                }else if (isessence == 0) {
                    quanziHuatiMultiPhotoViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
                } else {
                    quanziHuatiMultiPhotoViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
                }
                // Same title and content rules as the other photo rows.
                if(title!=null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")){
                    quanziHuatiMultiPhotoViewHolder.quanziHuatiTitleTextView.setText(title);
                    quanziHuatiMultiPhotoViewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
                    if(text!=null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")){
                        quanziHuatiMultiPhotoViewHolder.quanziHuaticontentTextView.setText(text);
                        quanziHuatiMultiPhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.VISIBLE);
                    }else{
                        quanziHuatiMultiPhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
                    }
                }else{
                    if(text!=null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")){
                        quanziHuatiMultiPhotoViewHolder.quanziHuatiTitleTextView.setText(StringUtil.cutLenWithoutFooter(text, 40));
                        quanziHuatiMultiPhotoViewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
                        quanziHuatiMultiPhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
                    }else{
                        quanziHuatiMultiPhotoViewHolder.quanziHuatiTitleTextView.setVisibility(View.GONE);
                        quanziHuatiMultiPhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
                    }

                }

                // Title colour from the author's VIP flag.
                if (userinfo != null && userinfo.getIs_vip() == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
                    quanziHuatiMultiPhotoViewHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_on));

                } else {
                    Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
                    quanziHuatiMultiPhotoViewHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_off));
                }

                quanziHuatiMultiPhotoViewHolder.idolUserLogoview.initViewData(IdolApplication.getContext(), userinfo, public_time, sysTime, isBusy, 0);

                // Photo count defaults to 0 when the message has no images.
                int multiPhotoLen = 0;
                ImgItemwithId imgItemwithIdLeft = null;
                ImgItemwithId imgItemwithIdMiddle = null;
                ImgItemwithId imgItemwithIdRight = null;
                if (images != null) {
                    Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
                    multiPhotoLen = images.length;
                    Logger.LOG(TAG, ">>>>>>++++++totalimageNum ==" + multiPhotoLen);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");
                }
                // Example: four images fill left, middle and right from indexes 0 to 2; index 3 is
                // only logged.
                for (int i = 0; i < multiPhotoLen; i++) {
                    if(i == 0){
                        Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft>>>>>>");
                        imgItemwithIdLeft = images[0];
                    }else if (i == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle>>>>>>");
                        imgItemwithIdMiddle = images[1];
                    }else if (i == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight>>>>>>");
                        imgItemwithIdRight = images[2];
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++ i ==" + i);
                    }

                }

                // The left slot needs an entry, an ImgItem and a usable thumbnail URL.
                if (imgItemwithIdLeft != null && imgItemwithIdLeft.getImg_url() != null && imgItemwithIdLeft.getImg_url().getThumbnail_pic()!=null) {
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft !=null>>>>>>");
                    String url = imgItemwithIdLeft.getImg_url().getThumbnail_pic();
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemLeftUrl ==" + url);
                    if(url!=null && !url.equalsIgnoreCase("") && !url.equalsIgnoreCase("null")){
                        Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl != null>>>>>>");
                        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                        imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                        ImageTag imageTag = imageTagFactory.build(url, context);
                        // Tagging precedes loading so the callback can log the URL from the tag.
                        quanziHuatiMultiPhotoViewHolder.photoLeftImageView.setTag(imageTag);
                        imageManager.getLoader().load(quanziHuatiMultiPhotoViewHolder.photoLeftImageView, this.isBusy(), new OnImageLoadedListener() {

                            @Override
                            public void onImageLoaded(ImageView imageView, int status) {
                                Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                                ImageTag imageTag = (ImageTag) imageView.getTag();
                                Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                                if (status == 1) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                                } else if (status == 2) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                                } else if (status == 3) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                                } else if (status == 4) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                                }

                            }
                        });
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl == null>>>>>>");

                        imageManager.cacheResourceImage(new ImageWrapper(quanziHuatiMultiPhotoViewHolder.photoLeftImageView), R.drawable.idol_photo_loading_default_black40);
                    }

                } else {
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft ==null>>>>>>");

                }
                // Middle slot, same requirements.
                if (imgItemwithIdMiddle != null && imgItemwithIdMiddle.getImg_url() != null && imgItemwithIdMiddle.getImg_url().getThumbnail_pic()!=null) {
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle !=null>>>>>>");
                    String url = imgItemwithIdMiddle.getImg_url().getThumbnail_pic();
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemMiddleUrl ==" + url);
                    if(url!=null && !url.equalsIgnoreCase("") && !url.equalsIgnoreCase("null")){
                        Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl != null>>>>>>");
                        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                        imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                        ImageTag imageTag = imageTagFactory.build(url, context);
                        quanziHuatiMultiPhotoViewHolder.photoMiddleImageView.setTag(imageTag);
                        imageManager.getLoader().load(quanziHuatiMultiPhotoViewHolder.photoMiddleImageView, this.isBusy(), new OnImageLoadedListener() {

                            @Override
                            public void onImageLoaded(ImageView imageView, int status) {
                                Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                                ImageTag imageTag = (ImageTag) imageView.getTag();
                                Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                                if (status == 1) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                                } else if (status == 2) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                                } else if (status == 3) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                                } else if (status == 4) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                                }

                            }
                        });
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl == null>>>>>>");

                        imageManager.cacheResourceImage(new ImageWrapper(quanziHuatiMultiPhotoViewHolder.photoMiddleImageView), R.drawable.idol_photo_loading_default_black40);
                    }

                }else{
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle ==null>>>>>>");

                }
                // Right slot, same requirements.
                if (imgItemwithIdRight != null && imgItemwithIdRight.getImg_url() != null && imgItemwithIdRight.getImg_url().getThumbnail_pic()!=null) {
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight !=null>>>>>>");
                    String url = imgItemwithIdRight.getImg_url().getThumbnail_pic();
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemRightUrl ==" + url);
                    if(url!=null && !url.equalsIgnoreCase("") && !url.equalsIgnoreCase("null")){
                        Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl != null>>>>>>");
                        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                        imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                        ImageTag imageTag = imageTagFactory.build(url, context);
                        quanziHuatiMultiPhotoViewHolder.photoRightImageView.setTag(imageTag);
                        imageManager.getLoader().load(quanziHuatiMultiPhotoViewHolder.photoRightImageView, this.isBusy(), new OnImageLoadedListener() {

                            @Override
                            public void onImageLoaded(ImageView imageView, int status) {
                                Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                                ImageTag imageTag = (ImageTag) imageView.getTag();
                                Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                                if (status == 1) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                                } else if (status == 2) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                                } else if (status == 3) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                                } else if (status == 4) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                                }

                            }
                        });
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl == null>>>>>>");

                        imageManager.cacheResourceImage(new ImageWrapper(quanziHuatiMultiPhotoViewHolder.photoRightImageView), R.drawable.idol_photo_loading_default_black40);
                    }
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight ==null>>>>>>");
                }



                // Circle label, or INVISIBLE when there is no circle title.
                if(quanziNew != null && quanziNew.getTitle()!=null)
                {
                    Logger.LOG(TAG, ">>>>>>++++++quanziNew !=null>>>>>>");

                    quanziHuatiMultiPhotoViewHolder.quanziFromTextView.setText("来自 " + quanziNew.getTitle());
                    quanziHuatiMultiPhotoViewHolder.quanziFromTextView.setVisibility(View.VISIBLE);
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++quanziNew ==null>>>>>>");
                    quanziHuatiMultiPhotoViewHolder.quanziFromTextView.setVisibility(View.INVISIBLE);

                }


                // Likes appear only above zero.
                if(attitude > 0){
                    quanziHuatiMultiPhotoViewHolder.quanziHuatizanNumTextView.setText(attitude + "");
                    quanziHuatiMultiPhotoViewHolder.quanziHuatizanNumTextView.setVisibility(View.VISIBLE);
                    quanziHuatiMultiPhotoViewHolder.quanziHuatizanNumImageView.setVisibility(View.VISIBLE);
                }else {
                    quanziHuatiMultiPhotoViewHolder.quanziHuatizanNumTextView.setVisibility(View.GONE);
                    quanziHuatiMultiPhotoViewHolder.quanziHuatizanNumImageView.setVisibility(View.GONE);
                }


                // Comments appear only above zero, here and in the comment layout below.
                if(comment_num > 0){
                    quanziHuatiMultiPhotoViewHolder.quanziHuaticomNumTextView.setText(comment_num + "");
                    quanziHuatiMultiPhotoViewHolder.quanziHuaticomNumTextView.setVisibility(View.VISIBLE);
                    quanziHuatiMultiPhotoViewHolder.quanziHuaticomNumImageView.setVisibility(View.VISIBLE);
                }else {
                    quanziHuatiMultiPhotoViewHolder.quanziHuaticomNumTextView.setVisibility(View.GONE);
                    quanziHuatiMultiPhotoViewHolder.quanziHuaticomNumImageView.setVisibility(View.GONE);
                }



                if(comment_num > 0){
                    quanziHuatiMultiPhotoViewHolder.quanziHuaticommentNumTextView.setText(comment_num + "");
                    quanziHuatiMultiPhotoViewHolder.quanziHuaticommentNumTextView.setVisibility(View.VISIBLE);
                    quanziHuatiMultiPhotoViewHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.VISIBLE);
                }else{
                    quanziHuatiMultiPhotoViewHolder.quanziHuaticommentNumTextView.setVisibility(View.GONE);
                    quanziHuatiMultiPhotoViewHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.GONE);
                }


                break;
            // followed users entry
            case 15:
                // Entry row that leads to the followed-users feed.
                Logger.LOG(TAG, ">>>>>>++++++MAIN_TYPE_USER_FOLLOW>>>>>>");
                // The holder keeps the root, the title parts, the right arrow image and both
                // lines.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_star_personal_home_page_list_item_new_idol_user_follow, null);
                    quanziHuatiIdolUserFollowViewHolder = new QuanziHuatiIdolUserFollowViewHolder();
                    quanziHuatiIdolUserFollowViewHolder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_root_view);
                    quanziHuatiIdolUserFollowViewHolder.titleRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_title);
                    quanziHuatiIdolUserFollowViewHolder.titleLeftRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_title_left);
                    quanziHuatiIdolUserFollowViewHolder.titleImageView = (ImageView) convertView.findViewById(R.id.imgv_title);
                    quanziHuatiIdolUserFollowViewHolder.titleTextView = (TextView) convertView.findViewById(R.id.tv_title);
                    quanziHuatiIdolUserFollowViewHolder.rightImageView = (ImageView) convertView.findViewById(R.id.imgv_right);
                    quanziHuatiIdolUserFollowViewHolder.viewLineTop = convertView.findViewById(R.id.view_line_top);
                    quanziHuatiIdolUserFollowViewHolder.viewLineBottom = convertView.findViewById(R.id.view_line_bottom);



                    convertView.setTag(quanziHuatiIdolUserFollowViewHolder);

                } else {

                    quanziHuatiIdolUserFollowViewHolder = (QuanziHuatiIdolUserFollowViewHolder) convertView.getTag();
                }
                // This listener only logs, but registering it makes the root clickable, so taps on
                // the root are handled here instead of reaching the ListView's item click.
                quanziHuatiIdolUserFollowViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
                    }
                });
                // Title tap: a login state of 1 opens MainFragmentMainFeedFollowMain, any other
                // state goes to the login flow through IdolUtil.jumpTouserLogin.
                quanziHuatiIdolUserFollowViewHolder.titleRelativeLayout.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View view) {
                        Logger.LOG(TAG, ">>>>>>++++++titleRelativeLayout onClick>>>>>>");
                        int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
                        if (userLoginState == 1) {
                            Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                            Intent intent = new Intent();
                            // Started from the application context, so the intent needs
                            // FLAG_ACTIVITY_NEW_TASK.
                            intent.setClass(IdolApplication.getContext(), MainFragmentMainFeedFollowMain.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            IdolApplication.getContext().startActivity(intent);
                        } else {
                            Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                            IdolUtil.jumpTouserLogin();


                        }
                    }
                });

                break;
            // topic list title
            case 6:
                // Topic list title row; the cached children include the title text and the bottom
                // line.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_quanzi_new_adapter_huati_title, null);
                    huatiTitleViewHolder = new HuatiTitleViewHolder();
                    huatiTitleViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_rootview);
                    huatiTitleViewHolder.whiteView = convertView.findViewById(R.id.view_white);
                    huatiTitleViewHolder.huatiLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_huati);
                    huatiTitleViewHolder.huatiTextView = (TextView) convertView.findViewById(R.id.tv_huati);
                    huatiTitleViewHolder.viewLineBottom = convertView.findViewById(R.id.view_line_bottom);
                    convertView.setTag(huatiTitleViewHolder);

                } else {

                    huatiTitleViewHolder = (HuatiTitleViewHolder) convertView.getTag();
                }

                // Logging-only listener; as with the other ones here, it still makes the root
                // consume taps.
                huatiTitleViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                    }
                });
                break;
            // followed circles grid
            case 2:
                // Grid row of followed circles; the holder caches the grid, the discover link, the
                // follow-state strip and both toggles.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_quanzi_new_adapter_quanzi_follow, null);
                    quanziFollowViewHolder = new QuanziFollowViewHolder();
                    quanziFollowViewHolder.quanziListgridview = (GridViewInScrollView) convertView.findViewById(R.id.gridview);
                    quanziFollowViewHolder.foundQuanzinewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_found_quanzi_new);
                    quanziFollowViewHolder.foundQuanzinewTextView = (TextView) convertView.findViewById(R.id.tv_found_quanzi_new);
                    quanziFollowViewHolder.foundQuanzinewImageView = (ImageView) convertView.findViewById(R.id.imgv_found_quanzi_new);
                    quanziFollowViewHolder.foundQuanziFollowstateRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_quanzi_follow_state);
                    quanziFollowViewHolder.openLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_open);
                    quanziFollowViewHolder.closeLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_close);
                    convertView.setTag(quanziFollowViewHolder);

                } else {

                    quanziFollowViewHolder = (QuanziFollowViewHolder) convertView.getTag();
                }
                // A login state of 1 means logged in; the follow-state strip ends GONE in both
                // branches.
                int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
                if (userLoginState == 1) {
                    Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                    quanziFollowViewHolder.foundQuanziFollowstateRelativeLayout.setVisibility(View.GONE);
                } else {
                    Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                    quanziFollowViewHolder.foundQuanziFollowstateRelativeLayout.setVisibility(View.GONE);

                }
                // Opens MainFoundcommunityQuanziAll from the adapter's context with
                // FLAG_ACTIVITY_NEW_TASK, since that context need not be an Activity.
                quanziFollowViewHolder.foundQuanzinewRelativeLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {


                        Logger.LOG(TAG, ">>>>>>++++++foundQuanzinewRelativeLayout == onClick>>>>>>");



                        Intent intent = new Intent();
                        intent.setClass(MainFragmentMainQuanziNewAdapter.this.context, MainFoundcommunityQuanziAll.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MainFragmentMainQuanziNewAdapter.this.context.startActivity(intent);


                    }
                });


                // The toggle views are copied to final locals so the listeners swap this row's own
                // pair.
                final View closeLiearLayout1 = quanziFollowViewHolder.closeLinearLayout;
                final View openLiearLayout1 = quanziFollowViewHolder.openLinearLayout;
                // Collapse: works only once quanziListgridview is set, then shows the expand
                // toggle, switches to QUANZI_FOLLOW_MODE_UP and installs a new grid adapter.
                // Example: 6 followed circles show quanziNewPartArrayList, 3 show the full list.
                quanziFollowViewHolder.closeLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        Logger.LOG(TAG, ">>>>>>++++++closeLinearLayout onClick>>>>>>");

                        if (quanziListgridview != null) {

                            closeLiearLayout1.setVisibility(View.INVISIBLE);
                            openLiearLayout1.setVisibility(View.VISIBLE);
                            quanziFollowMode = QUANZI_FOLLOW_MODE_UP;
                            // The grid gets a new adapter on every toggle.
                            final MainFragmentMainQuanziNewGridViewFollowAdapter adapter = new MainFragmentMainQuanziNewGridViewFollowAdapter(MainFragmentMainQuanziNewAdapter.this.context, quanziNewArrayList);
                            quanziListgridview.setAdapter(adapter);

                            if (quanziNewArrayList != null && quanziNewArrayList.size()>4){
                                adapter.setQuanziNewArrayList(quanziNewPartArrayList);
                            }else{
                                adapter.setQuanziNewArrayList(quanziNewArrayList);
                            }
                            // The grid adapter is marked busy while touched or flinging; on idle
                            // the flag clears and notifyDataSetChanged makes the grid rebind its
                            // cells.
                            quanziListgridview.setOnScrollListener(new AbsListView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(AbsListView absListView, int scrollState) {

                                    switch (scrollState) {
                                        // 当不滚动时
                                        case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                                            adapter.setBusy(false);
                                            adapter.notifyDataSetChanged();
                                            break;
                                        // 开始滚动
                                        case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                                            adapter.setBusy(true);
                                            break;
                                        // 正在滚动
                                        case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                                            adapter.setBusy(true);
                                            break;
                                    }
                                }

                                @Override
                                public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                                }
                            });
                            // Makes the grid draw the list chosen above.
                            adapter.notifyDataSetChanged();
                        }

                    }
                });
                // Expand: shows the collapse toggle, switches to QUANZI_FOLLOW_MODE_DOWN and gives
                // a new adapter the whole quanziNewArrayList.
                quanziFollowViewHolder.openLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        Logger.LOG(TAG, ">>>>>>++++++openLinearLayout onClick>>>>>>");

                        if (quanziListgridview != null) {
                            closeLiearLayout1.setVisibility(View.VISIBLE);
                            openLiearLayout1.setVisibility(View.INVISIBLE);
                            quanziFollowMode = QUANZI_FOLLOW_MODE_DOWN;

                            final MainFragmentMainQuanziNewGridViewFollowAdapter adapter = new MainFragmentMainQuanziNewGridViewFollowAdapter(MainFragmentMainQuanziNewAdapter.this.context, quanziNewArrayList);
                            quanziListgridview.setAdapter(adapter);
                            adapter.setQuanziNewArrayList(quanziNewArrayList);
                            quanziListgridview.setOnScrollListener(new AbsListView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(AbsListView absListView, int scrollState) {

                                    switch (scrollState) {
                                        // 当不滚动时
                                        case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                                            adapter.setBusy(false);
                                            adapter.notifyDataSetChanged();
                                            break;
                                        // 开始滚动
                                        case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                                            adapter.setBusy(true);
                                            break;
                                        // 正在滚动
                                        case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                                            adapter.setBusy(true);
                                            break;
                                    }
                                }

                                @Override
                                public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                                }
                            });



                            adapter.notifyDataSetChanged();


                        }

                    }
                });

                // Rebuild only while needRefreshFollow is true; afterwards the grid keeps its
                // adapter across binds.
                if (needRefreshFollow) {
                    Logger.LOG(TAG, ">>>>>>++++++needRefreshFollow ==" + needRefreshFollow);
                    Logger.LOG(TAG, ">>>>>>++++++quanziListgridview 需要刷新数据 ==");

                    quanziFollowViewHolder.quanziListgridview.setHaveScrollbar(false);
                    // Cache hint 0 and a ColorDrawable(0) selector are both transparent, so
                    // pressed cells show no highlight.
                    quanziFollowViewHolder.quanziListgridview.setCacheColorHint(0);
                    quanziFollowViewHolder.quanziListgridview.setSelector(new ColorDrawable(0));
                    // Stored in the field so the toggles of both follow rows can later swap this
                    // grid's adapter.
                    quanziListgridview = quanziFollowViewHolder.quanziListgridview;
                    final MainFragmentMainQuanziNewGridViewFollowAdapter mainFragmentMainQuanziNewGridViewFollowAdapter = new MainFragmentMainQuanziNewGridViewFollowAdapter(MainFragmentMainQuanziNewAdapter.this.context, quanziNewArrayList);
                    quanziFollowViewHolder.quanziListgridview.setAdapter(mainFragmentMainQuanziNewGridViewFollowAdapter);
                    // The mode decides the list: collapsed mode uses the part list above 4 circles
                    // and the full list otherwise, expanded mode uses the full list.
                    if (quanziFollowMode == QUANZI_FOLLOW_MODE_UP) {
                        Logger.LOG(TAG, ">>>>>>++++++quanzi_follow_mode_up>>>>>>");
                        if (quanziNewArrayList != null && quanziNewArrayList.size()>4){
                            mainFragmentMainQuanziNewGridViewFollowAdapter.setQuanziNewArrayList(quanziNewPartArrayList);
                        }else {
                            mainFragmentMainQuanziNewGridViewFollowAdapter.setQuanziNewArrayList(quanziNewArrayList);
                        }
                    }else if(quanziFollowMode == QUANZI_FOLLOW_MODE_DOWN){
                        Logger.LOG(TAG, ">>>>>>++++++quanzi_follow_mode_down>>>>>>");
                        mainFragmentMainQuanziNewGridViewFollowAdapter.setQuanziNewArrayList(quanziNewArrayList);
                    }
                    // Same busy handling as the grids installed by the toggles.
                    quanziFollowViewHolder.quanziListgridview.setOnScrollListener((new AbsListView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(AbsListView absListView, int scrollState) {

                            switch (scrollState) {
                                // 当不滚动时
                                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                                    mainFragmentMainQuanziNewGridViewFollowAdapter.setBusy(false);
                                    mainFragmentMainQuanziNewGridViewFollowAdapter.notifyDataSetChanged();
                                    break;
                                // 开始滚动
                                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                                    mainFragmentMainQuanziNewGridViewFollowAdapter.setBusy(true);
                                    break;
                                // 正在滚动
                                case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                                    mainFragmentMainQuanziNewGridViewFollowAdapter.setBusy(true);
                                    break;
                            }
                        }

                        @Override
                        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                        }
                    }));
                    mainFragmentMainQuanziNewGridViewFollowAdapter.notifyDataSetChanged();
                    // Cleared after the rebuild so later binds of this row leave the grid alone.
                    needRefreshFollow = false;
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++quanziListgridview 不需要刷新数据 ==");
                }
                break;
            // followed circles title
            case 1:

                // Title row above the followed-circle grid; the holder keeps the title text, both
                // toggles and the discover link.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_quanzi_new_adapter_quanzi_follow_title, null);
                    quanziFollowTitleViewHolder = new QuanziFollowTitleViewHolder();
                    quanziFollowTitleViewHolder.rootViewLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_rootview);
                    quanziFollowTitleViewHolder.rootViewRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_rootview);
                    quanziFollowTitleViewHolder.lineLeftView = convertView.findViewById(R.id.view_line_left);
                    quanziFollowTitleViewHolder.quanziFollowTextView = (TextView)convertView.findViewById(R.id.tv_quanzi_follow);
                    quanziFollowTitleViewHolder.closeLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_close);
                    quanziFollowTitleViewHolder.openLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_open);
                    quanziFollowTitleViewHolder.foundQuanziNewRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_found_quanzi_new);
                    convertView.setTag(quanziFollowTitleViewHolder);

                } else {

                    quanziFollowTitleViewHolder = (QuanziFollowTitleViewHolder) convertView.getTag();
                }
                // Logging-only listeners; they keep taps on the title from reaching the ListView.
                quanziFollowTitleViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                    }
                });
                quanziFollowTitleViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
                    }
                });

                // The title text and the hidden discover link come out the same for both login
                // states.
                userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
                if (userLoginState == 1) {
                    Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                    quanziFollowTitleViewHolder.quanziFollowTextView.setText("我关注的");
                    quanziFollowTitleViewHolder.foundQuanziNewRelativeLayout.setVisibility(View.GONE);
                } else {
                    Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                    quanziFollowTitleViewHolder.quanziFollowTextView.setText("我关注的");
                    quanziFollowTitleViewHolder.foundQuanziNewRelativeLayout.setVisibility(View.GONE);

                }
                // Final copies for the listeners, as in the grid row.
                final View closeLiearLayout2 = quanziFollowTitleViewHolder.closeLinearLayout;
                final View openLiearLayout2 = quanziFollowTitleViewHolder.openLinearLayout;
                // Collapse from the title row acts on the same stored grid and mode field as the
                // grid row's own toggle.
                quanziFollowTitleViewHolder.closeLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        Logger.LOG(TAG, ">>>>>>++++++closeLinearLayout onClick>>>>>>");

                        if (quanziListgridview != null) {

                            closeLiearLayout2.setVisibility(View.INVISIBLE);
                            openLiearLayout2.setVisibility(View.VISIBLE);
                            quanziFollowMode = QUANZI_FOLLOW_MODE_UP;
                            final MainFragmentMainQuanziNewGridViewFollowAdapter adapter = new MainFragmentMainQuanziNewGridViewFollowAdapter(MainFragmentMainQuanziNewAdapter.this.context, quanziNewArrayList);
                            quanziListgridview.setAdapter(adapter);

                            if (quanziNewArrayList != null && quanziNewArrayList.size()>4){
                                adapter.setQuanziNewArrayList(quanziNewPartArrayList);
                            }else{
                                adapter.setQuanziNewArrayList(quanziNewArrayList);
                            }
                            quanziListgridview.setOnScrollListener(new AbsListView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(AbsListView absListView, int scrollState) {

                                    switch (scrollState) {
                                        // 当不滚动时
                                        case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                                            adapter.setBusy(false);
                                            adapter.notifyDataSetChanged();
                                            break;
                                        // 开始滚动
                                        case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                                            adapter.setBusy(true);
                                            break;
                                        // 正在滚动
                                        case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                                            adapter.setBusy(true);
                                            break;
                                    }
                                }

                                @Override
                                public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                                }
                            });
                            adapter.notifyDataSetChanged();
                        }

                    }
                });
                // Expand from the title row: full list and QUANZI_FOLLOW_MODE_DOWN.
                quanziFollowTitleViewHolder.openLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        Logger.LOG(TAG, ">>>>>>++++++openLinearLayout onClick>>>>>>");

                        if (quanziListgridview != null) {
                            closeLiearLayout2.setVisibility(View.VISIBLE);
                            openLiearLayout2.setVisibility(View.INVISIBLE);
                            quanziFollowMode = QUANZI_FOLLOW_MODE_DOWN;

                            final MainFragmentMainQuanziNewGridViewFollowAdapter adapter = new MainFragmentMainQuanziNewGridViewFollowAdapter(MainFragmentMainQuanziNewAdapter.this.context, quanziNewArrayList);
                            quanziListgridview.setAdapter(adapter);
                            adapter.setQuanziNewArrayList(quanziNewArrayList);
                            quanziListgridview.setOnScrollListener(new AbsListView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(AbsListView absListView, int scrollState) {

                                    switch (scrollState) {
                                        // 当不滚动时
                                        case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                                            adapter.setBusy(false);
                                            adapter.notifyDataSetChanged();
                                            break;
                                        // 开始滚动
                                        case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                                            adapter.setBusy(true);
                                            break;
                                        // 正在滚动
                                        case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                                            adapter.setBusy(true);
                                            break;
                                    }
                                }

                                @Override
                                public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                                }
                            });



                            adapter.notifyDataSetChanged();


                        }

                    }
                });
                // Toggle visibility at bind time follows the mode and the list size. Example: 7
                // circles in DOWN mode show the collapse toggle, 7 in UP mode show the expand
                // toggle, and 4 or fewer show neither.
                if(quanziFollowMode == QUANZI_FOLLOW_MODE_DOWN)
                {
                    Logger.LOG(TAG, ">>>>>>++++++quanziFollowMode == quanzi_follow_mode_donwn>>>>>>");
                    if (quanziNewArrayList != null && quanziNewArrayList.size()>QUANZI_FOLLOW_UP_MAX_SIZE){
                        closeLiearLayout2.setVisibility(View.VISIBLE);
                        openLiearLayout2.setVisibility(View.INVISIBLE);
                    }else{
                        closeLiearLayout2.setVisibility(View.INVISIBLE);
                        openLiearLayout2.setVisibility(View.INVISIBLE);
                    }

                }else if(quanziFollowMode == QUANZI_FOLLOW_MODE_UP){
                    Logger.LOG(TAG, ">>>>>>++++++quanziFollowMode == quanzi_follow_mode_up>>>>>>");
                    if (quanziNewArrayList != null && quanziNewArrayList.size()>QUANZI_FOLLOW_UP_MAX_SIZE){
                        closeLiearLayout2.setVisibility(View.INVISIBLE);
                        openLiearLayout2.setVisibility(View.VISIBLE);
                    }else{
                        closeLiearLayout2.setVisibility(View.INVISIBLE);
                        openLiearLayout2.setVisibility(View.INVISIBLE);
                    }

                }else{
                    // An unknown mode only logs and leaves the toggles as the recycled view had
                    // them.
                    Logger.LOG(TAG, ">>>>>>++++++quanziFollowMode == error>>>>>>");
                }

                // Same destination as the grid row's discover link.
                quanziFollowTitleViewHolder.foundQuanziNewRelativeLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {


                        Logger.LOG(TAG, ">>>>>>++++++foundQuanziNewRelativeLayout == onClick>>>>>>");



                        Intent intent = new Intent();
                        intent.setClass(MainFragmentMainQuanziNewAdapter.this.context, MainFoundcommunityQuanziAll.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MainFragmentMainQuanziNewAdapter.this.context.startActivity(intent);


                    }
                });
                break;
        }
        return convertView;
    }

    /**
     * Handles a tap on a non-ad banner page: reports the click, then opens its web URL through
     * IdolUtil.adJump or, without one, the circle theme detail for its message. Taps on ad pages
     * do nothing here. The position is used directly as an index into quanziHuatiLunbotuArrayList.
     */
    private void handleBannerClick(int position, View view) {
        VideoBannerEntity videoBannerEntity = quanziHuatiLunbotuArrayList.get(position);
        Logs.i(">>>>++++handleBannerClick position ==+++" + position);
        Logs.i(">>>>++++handleBannerClick videoBannerEntity ==+++" + videoBannerEntity);
        if (!videoBannerEntity.isAd) {
            QuanziHuatiLunbotu quanziHuatiLunbotu = (QuanziHuatiLunbotu) videoBannerEntity.data;
            Logs.i(">>>>++++handleBannerClick videoBannerEntity quanziHuatiLunbotu ==+++" + quanziHuatiLunbotu);
            // A page without QuanziHuatiLunbotu data returns before the click is reported.
            if (quanziHuatiLunbotu == null) {
                return;
            }
            // One-based like the view report: page index 0 is tracked as 1.
            SensorStatisticsManager.getInstance().promoteClickTrack(11, "圈子首页轮播图", position + 1);
            String web_url = quanziHuatiLunbotu.getWeb_url();
            // A usable web URL wins over the circle link.
            if (web_url != null && !web_url.equalsIgnoreCase("") && !web_url.equalsIgnoreCase("null")) {
                IdolUtil.getInstance(context).adJump(activity, web_url);
            } else if (quanziHuatiLunbotu.getQuanziHuatiMessage() != null && quanziHuatiLunbotu.getQuanziHuatiMessage().getQuanzi() != null) {
                // The fallback needs both a message and its circle.
                JumpUtil.jump2CircleThemeDetailActivity(context, quanziHuatiLunbotu.getQuanziHuatiMessage().getQuanzi(), quanziHuatiLunbotu.getQuanziHuatiMessage(), 17001, 5);
            }
        }
    }

    class QuanziRecommendViewHolder {
        LinearLayout rootviewLinearLayout;
        LinearLayout quanziLeftLinearLayout;
        ImageView quanziLeftImageView;
        TextView quanziLeftTextView;
        LinearLayout quanzicenterLeftLinearLayout;
        ImageView quanzicenterLeftImageView;
        TextView quanzicenterLeftTextView;
        LinearLayout quanzicenterRightLinearLayout;
        ImageView quanzicenterRightImageView;
        TextView quanzicenterRightTextView;
        LinearLayout quanziRightLinearLayout;
        ImageView quanziRightImageView;
        TextView quanziRightTextView;
    }

    /**
     * Cached views of the banner row: the sized LinearLayout and the VideoBanner inside it.
     */
    class QuanziHuatiViewPagerViewHolder {
        RelativeLayout rootViewRelativeLayout;
        LinearLayout viewPagerLinearLayout;
        VideoBanner videoBanner;
    }


    class QuanziViewHolder {
        GridViewInScrollView quanziListgridview;
    }


    class QuanziTitleViewHolder {
        RelativeLayout rootViewRelativeLayout;
        View viewLineTop;
        View whiteView;
        LinearLayout quanziLinearLayout;
        TextView quanziTextView;
    }


    /**
     * Cached views of the followed-circle grid row.
     */
    class QuanziFollowViewHolder {
        GridViewInScrollView quanziListgridview;
        RelativeLayout foundQuanzinewRelativeLayout;
        TextView foundQuanzinewTextView;
        ImageView foundQuanzinewImageView;
        RelativeLayout foundQuanziFollowstateRelativeLayout;
        LinearLayout closeLinearLayout;
        LinearLayout openLinearLayout;
    }


    /**
     * Cached views of the followed-circle title row, including its two toggles and the discover
     * link.
     */
    class QuanziFollowTitleViewHolder {
        LinearLayout rootViewLinearLayout;
        RelativeLayout rootViewRelativeLayout;
        View lineLeftView;
        TextView quanziFollowTextView;
        LinearLayout closeLinearLayout;
        LinearLayout openLinearLayout;
        ImageView openImageView;
        TextView openTextView;
        RelativeLayout foundQuanziNewRelativeLayout;
    }

    /**
     * Cached views of the topic list title row.
     */
    class HuatiTitleViewHolder {
        LinearLayout rootViewLinearLayout;
        View whiteView;
        LinearLayout huatiLinearLayout;
        TextView huatiTextView;
        View viewLineBottom;
    }

    class HuatiViewHolder {
        LinearLayout rootViewLinearLayout;
        RelativeLayout quanziTitleRelativeLayout;
        ImageView quanziHuatiPhotoImageView;
        ImageView quanziPhotoImageView;
        TextView quanziTitleTextView;
        RelativeLayout huatiRelativeLayout;
        TextView quanziHuatiTitleTextView;
        TextView quanziHuatiDescriptionTextView;
        RelativeLayout quanziHuatiRelativeLayout;
        TextView quanziHuaticommentNumTextView;
        RelativeLayout lineBottomRelativeLayout;
        View lineBottomViewLeft;
        View lineBottomView;

    }

    /**
     * Cached views of a text-only topic row.
     */
    class QuanziHuatiNoPhotoViewHolder {
        LinearLayout rootViewLinearLayout;
        View lineTopView;
        View lineBottomView;
        ImageView quanziHuatiTitleEssenceImageView;
        TextView quanziHuatiTitleTextView;
        LinearLayout quanziHuaticontentLinearLayout;
        TextView quanziHuaticontentTextView;
        LinearLayout quanziHuaticommentNumLinearLayout;
        TextView quanziHuaticommentNumTextView;
        TextView quanziHuatizanNumTextView;
        ImageView quanziHuatizanNumImageView;
        TextView quanziHuaticomNumTextView;
        ImageView quanziHuaticomNumImageView;

        IdolUserLogoview idolUserLogoview;

        TextView quanziFromTextView;

    }
    /**
     * Cached views of a single-photo topic row; its three photo slots match those of the other
     * photo rows.
     */
    class QuanziHuatisinglePhotoViewHolder {
        LinearLayout rootViewLinearLayout;
        View lineTopView;
        View lineBottomView;
        ImageView quanziHuatiTitleEssenceImageView;
        TextView quanziHuatiTitleTextView;
        LinearLayout quanziHuaticontentLinearLayout;
        TextView quanziHuaticontentTextView;
        LinearLayout photoLinearLayout;
        ImageView photoLeftImageView;
        ImageView photoMiddleImageView;
        ImageView photoRightImageView;
        LinearLayout quanziHuaticommentNumLinearLayout;
        TextView quanziHuaticommentNumTextView;
        TextView quanziHuatizanNumTextView;
        ImageView quanziHuatizanNumImageView;
        TextView quanziHuaticomNumTextView;
        ImageView quanziHuaticomNumImageView;

        IdolUserLogoview idolUserLogoview;

        TextView quanziFromTextView;

    }

    /**
     * Cached views of a two-photo topic row.
     */
    class QuanziHuatiDoublePhotoViewHolder {
        LinearLayout rootViewLinearLayout;
        View lineTopView;
        View lineBottomView;
        ImageView quanziHuatiTitleEssenceImageView;
        TextView quanziHuatiTitleTextView;
        LinearLayout quanziHuaticontentLinearLayout;
        TextView quanziHuaticontentTextView;
        LinearLayout photoLinearLayout;
        ImageView photoLeftImageView;
        ImageView photoMiddleImageView;
        ImageView photoRightImageView;
        LinearLayout quanziHuaticommentNumLinearLayout;
        TextView quanziHuaticommentNumTextView;
        TextView quanziHuatizanNumTextView;
        ImageView quanziHuatizanNumImageView;
        TextView quanziHuaticomNumTextView;
        ImageView quanziHuaticomNumImageView;

        IdolUserLogoview idolUserLogoview;

        TextView quanziFromTextView;
    }

    /**
     * Cached views of a row with three or more photos.
     */
    class QuanziHuatiMultiPhotoViewHolder {
        LinearLayout rootViewLinearLayout;
        View lineTopView;
        View lineBottomView;
        ImageView quanziHuatiTitleEssenceImageView;
        TextView quanziHuatiTitleTextView;
        LinearLayout quanziHuaticontentLinearLayout;
        TextView quanziHuaticontentTextView;
        LinearLayout photoLinearLayout;
        ImageView photoLeftImageView;
        ImageView photoMiddleImageView;
        ImageView photoRightImageView;
        LinearLayout quanziHuaticommentNumLinearLayout;
        TextView quanziHuaticommentNumTextView;
        TextView quanziHuatizanNumTextView;
        ImageView quanziHuatizanNumImageView;
        TextView quanziHuaticomNumTextView;
        ImageView quanziHuaticomNumImageView;

        IdolUserLogoview idolUserLogoview;

        TextView quanziFromTextView;

    }
    /**
     * Cached views of the followed-users entry row.
     */
    class QuanziHuatiIdolUserFollowViewHolder {
        RelativeLayout rootViewRelativeLayout;
        RelativeLayout titleRelativeLayout;
        RelativeLayout titleLeftRelativeLayout;
        ImageView titleImageView;
        TextView titleTextView;
        ImageView rightImageView;
        View viewLineTop;
        View viewLineBottom;
    }
    /**
     * Cached views of a video post row, with separate strips for the count, publishing and failed
     * states.
     */
    class QuanziHuatiVideoViewHolder {
        LinearLayout rootViewLinearLayout;
        View lineTopView;
        View lineBottomView;
        LinearLayout quanziHuatiTitleLinearLayout;
        ImageView quanziHuatiTitleEssenceImageView;
        TextView quanziHuatiTitleTextView;
        RelativeLayout videoPhotoRelativeLayout;
        ImageView videoPhotoImageView;
        ImageView videoPhotoPlayImageView;
        LinearLayout quanziHuaticommentNumLinearLayout;
        TextView quanziHuaticommentNumTextView;

        LinearLayout quanziHuatiPublishIngLinearLayout;
        TextView quanziHuatiPublishIngTextView;
        LinearLayout quanziHuatiPublishFailLinearLayout;
        TextView quanziHuatiPublishFailTextView;

        IdolUserLogoview idolUserLogoview;

        TextView quanziFromTextView;

    }

    /**
     * Cached views of an ad row; adContainer receives the template ad view.
     */
    class HuatiAdViewHolder {
        LinearLayout rootViewLinearLayout;
        View lineTopView;
        View lineBottomView;
        View lineBottomRelativeLayoutView;
        FrameLayout adContainer;
    }

    // cycles through the given views by position modulo their count
    class ViewpagerAdapter extends PagerAdapter {
        /**
         * The pages themselves; each View is added to and removed from the pager as its page is
         * created or destroyed.
         */
        private ArrayList<View> mViewList = new ArrayList<View>();

        /**
         * Keeps the list as given, so the pager sees later changes to it only after
         * notifyDataSetChanged.
         */
        public ViewpagerAdapter(ArrayList<View> mViewList) {
            this.mViewList = mViewList;
        }

        /**
         * Removes the page's View from the pager container, using the same index mapping as
         * instantiateItem.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            // With getCount equal to the list size, positions run from 0 to size - 1, so position
            // 2 of three views maps to index 2; the list must be non-empty when a page is
            // requested, since a modulo by zero throws ArithmeticException.
            int index = position % mViewList.size();
            View itemView = mViewList.get(index);
            ((ViewPager) container).removeView(itemView);
        }

        /**
         * Adds the mapped View to the pager and returns that View as the page's key object.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            int index = position % mViewList.size();
            View itemView = mViewList.get(index);
            ((ViewPager) container).addView(itemView);
            return itemView;
        }

        /**
         * The page count is the list size.
         */
        @Override
        public int getCount() {
            return mViewList.size();
        }

        /**
         * The key object is the View itself, so an identity comparison is enough.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
