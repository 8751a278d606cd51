/*
 * Binds a list of video feed entries to Android list rows, drawing one of two row layouts per
 * entry according to the entry's item type. A host builds the adapter with its list and a context,
 * then calls setBusy, setContainFooterView and setstarPlanVideoDetailResponseVideoArrayList as
 * scrolling or data change. For each row, getView asks getItemViewType which layout to use and
 * reuses a recycled view's holder when one is given. It then fills a normal video row directly
 * (cover image, title, label, counters, click-through to a detail page), or hands an ad row to
 * MainFragmentMainFeedVideomvAdapterHelperAd.convert together with the HTTPS client built in the
 * constructor.
 */
package com.ixrivex.android.activity.maintab.fragment.video;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.apis.bean.Collector;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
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
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

import org.apache.http.client.HttpClient;

/**
 * Row types come from StarPlanVideoDetailResponse.getItemType: type 0 gets the video layout and
 * type 4 the ad layout. getViewTypeCount reports 5 so that both values fall inside the range
 * BaseAdapter requires.
 */
public class MainFragmentMainFeedVideomvAdapter extends BaseAdapter {

    private static final String TAG = "MainFragmentMainFeedVideomvAdapter";

    /**
     * Used to inflate layouts, resolve strings, check the network and start the detail screen; the
     * same object is passed to the ad helper.
     */
    private Context context;
    private Activity activity;
    private RestHttpUtil restHttpUtil;
    /**
     * Built once in the constructor with the web view user agent, and used only to bind ad rows in
     * getView.
     */
    private HttpClient idolNewHttpsClient;

    /**
     * Shared image loader taken from IdolApplication; it loads cover images and sets placeholder
     * drawables.
     */
    private ImageManager imageManager;

    private float density;
    private int deviceWidth;
    private int deviceHeight;

    /**
     * Set by the host through setBusy and passed to every image load and ad bind, so loaders see
     * the current scroll state at the moment each row is drawn.
     */
    private boolean isBusy;
    /**
     * When true, the last data row hides its bottom divider; otherwise the last row shows it. See
     * the divider block in getView.
     */
    private boolean containFooterView;
    /**
     * Starts as true and is only read and written through its accessors; the adapter's own drawing
     * does not consult it.
     */
    private boolean needRefresh = true;

    /**
     * Chooses which fields fill the label and text views of a video row. It is set to "mv" here,
     * so video rows take their label from the star tag and their text from the mv introduction.
     */
    private String main_part = "mv";

    /**
     * Kept by reference, not copied. getCount, getItem, getItemViewType and getView all read this
     * same list, so changes the caller makes to it show in the list once the host calls
     * notifyDataSetChanged.
     */
    private ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideoArrayList = new ArrayList<StarPlanVideoDetailResponse>();

    /**
     * Keeps the caller's list as given, builds the networking helpers, and reads the default
     * display's density and size. It must run on an object whose context can supply the window
     * service.
     */
    public MainFragmentMainFeedVideomvAdapter(Context ctx, Activity a, ArrayList<StarPlanVideoDetailResponse> ticketResponseArrayList) {
        context = ctx;
        activity = a;
        starPlanVideoDetailResponseVideoArrayList = ticketResponseArrayList;

        // This user agent string is passed to the HTTPS client below, so the requests it sends
        // identify themselves with the same agent as the web view.
        String ua = IdolUtil.getwebViewuserAgent();
        Logger.LOG(TAG, ">>>>>++++++webViewuserAgent ==" + ua);

        restHttpUtil = RestHttpUtil.getInstance(ctx);
        idolNewHttpsClient = IdolHttpsClient.newHttpsClient(ua);

        imageManager = IdolApplication.getImageLoader();
        // Fills a DisplayMetrics from the default display to obtain the density. For example, a
        // display at density 2.0 maps 1 dp to 2 pixels.
        final WindowManager windowManager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metric = new DisplayMetrics();
        display.getMetrics(metric);
        density = metric.density;    // 屏幕密度（像素比例：0.75/1.0/1.5/2.0）

        // Width and height come straight from the Display in pixels, separate from the metrics
        // read above.
        deviceWidth = display.getWidth();
        deviceHeight = display.getHeight();

        Logger.LOG(TAG, ">>>>>>++++++density ==" + density);
        Logger.LOG(TAG, ">>>>>>++++++deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>>++++++deviceHeight ==" + deviceHeight);

    }

    public boolean isBusy() {
        return isBusy;
    }

    /**
     * The host sets this as scrolling starts and stops. It affects only rows bound after the call,
     * because getView reads it while binding.
     */
    public void setBusy(boolean isBusy) {
        this.isBusy = isBusy;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public boolean isContainFooterView() {
        return containFooterView;
    }

    /**
     * Set this before the list redraws; it changes only which divider the last row shows.
     */
    public void setContainFooterView(boolean containFooterView) {
        this.containFooterView = containFooterView;
    }

    public ArrayList<StarPlanVideoDetailResponse> getstarPlanVideoDetailResponseVideoArrayList() {
        return starPlanVideoDetailResponseVideoArrayList;
    }

    /**
     * Replaces the list reference. A null list is allowed: getCount then reports 0 rows.
     */
    public void setstarPlanVideoDetailResponseVideoArrayList(ArrayList<StarPlanVideoDetailResponse> seachResponseDataArrayList) {
        this.starPlanVideoDetailResponseVideoArrayList = seachResponseDataArrayList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows at all.
        return starPlanVideoDetailResponseVideoArrayList != null ? starPlanVideoDetailResponseVideoArrayList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null, rather than throwing, for a position at or past the end of the list, or
        // when the list is null.
        return (starPlanVideoDetailResponseVideoArrayList != null && position < starPlanVideoDetailResponseVideoArrayList.size()) ? starPlanVideoDetailResponseVideoArrayList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are stable only while the list order stays
        // the same.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must be larger than every item type the data can carry. With 5, types 0 to 4 are valid,
        // which covers the video type 0 and the ad type 4 handled in getView.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the item type stored on the entry itself. The ListView uses it to pick
        // which recycled view to offer back, so a convertView given to getView always came from a
        // row of the same type.
        if (starPlanVideoDetailResponseVideoArrayList != null && position < starPlanVideoDetailResponseVideoArrayList.size()) {
            StarPlanVideoDetailResponse dataResponse = starPlanVideoDetailResponseVideoArrayList.get(position);
            int type = dataResponse.getItemType();
            return type;
        }

        // For a null list or an out-of-range position, BaseAdapter's default is used, which is
        // type 0.
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Only one of these two holders gets filled, depending on the row type chosen below.
        HomePageVideoViewHolder holderpage = null;
        MainFragmentMainFeedVideomvAdapterHelperAd.HomePageVideoAdViewHolder holderpagead = null;

        // All fields are read up front. The click listener below captures the final _id, so every
        // click opens the entry that was bound most recently, even after the row view is recycled.
        StarPlanVideoDetailResponse dataResponse = starPlanVideoDetailResponseVideoArrayList.get(position);
        int itemType = dataResponse.getItemType();
        final String _id = dataResponse.get_id();
        String adButtonUrl = dataResponse.getAd_button_url();
        String url = dataResponse.getUrl_page();
        String webUrl = dataResponse.getWeb_page();
        String source = dataResponse.getUrl_source();
        String authorname = dataResponse.getAuthor_name();
        String title = dataResponse.getTitle();
        String text = dataResponse.getText();
        String introduction = dataResponse.getIntroduction();
        String mvIntroduction = dataResponse.getMv_intro();
        ImgItemwithId[] images = dataResponse.getImages();
        String publicTime = dataResponse.getPublic_time();
        String length = dataResponse.getLength();
        Collector collector = dataResponse.getCollector();
        int copyright = dataResponse.getCopyright();
        int comment_num = dataResponse.getComment_num();
        int danmu_num = dataResponse.getDanmu_num();
        int views = dataResponse.getViews();
        String time = dataResponse.getXc_time();
        StarInfoListItem starInfoListItem = dataResponse.getStarinfo();
        String starTag = dataResponse.getStar_tag();
        AdIdol adIdol = dataResponse.getAdIdol();

        // Each field of the entry is written to the log on every bind, including when a row is
        // reused while scrolling.
        Logger.LOG(TAG, ">>>>>>++++++itemType>>>" + itemType);
        Logger.LOG(TAG, ">>>>>>++++++_id>>>" + _id);
        Logger.LOG(TAG, ">>>>>>++++++ad_button_url>>>" + adButtonUrl);
        Logger.LOG(TAG, ">>>>>>++++++url_page>>>" + url);
        Logger.LOG(TAG, ">>>>>>++++++web_page>>>" + webUrl);
        Logger.LOG(TAG, ">>>>>>++++++url_source>>>" + source);
        Logger.LOG(TAG, ">>>>>>++++++author_name>>>" + authorname);
        Logger.LOG(TAG, ">>>>>>++++++title>>>" + title);
        Logger.LOG(TAG, ">>>>>>++++++text>>>" + text);
        Logger.LOG(TAG, ">>>>>>++++++introduction>>>" + introduction);
        Logger.LOG(TAG, ">>>>>>++++++mv_introduction>>>" + mvIntroduction);
        Logger.LOG(TAG, ">>>>>>++++++images>>>" + images);
        Logger.LOG(TAG, ">>>>>>++++++public_time>>>" + publicTime);
        Logger.LOG(TAG, ">>>>>>++++++length>>>" + length);
        Logger.LOG(TAG, ">>>>>>++++++collector>>>" + collector);
        Logger.LOG(TAG, ">>>>>>++++++copyright>>>" + copyright);
        Logger.LOG(TAG, ">>>>>>++++++comment_num>>>" + comment_num);
        Logger.LOG(TAG, ">>>>>>++++++danmu_num>>>" + danmu_num);
        Logger.LOG(TAG, ">>>>>>++++++views>>>" + views);
        Logger.LOG(TAG, ">>>>>>++++++time>>>" + time);
        Logger.LOG(TAG, ">>>>>>++++++starInfoListItem>>>" + starInfoListItem);
        Logger.LOG(TAG, ">>>>>>++++++starTag>>>" + starTag);
        Logger.LOG(TAG, ">>>>>>++++++adIdol>>>" + adIdol);

        // The switch uses the same value as getItemType, read through getItemViewType so it agrees
        // with what the ListView used for recycling.
        int type = getItemViewType(position);
        Logger.LOG(TAG, ">>>>>++++++++itemViewType ==" + type); //itemType ==4 说明是广告

        // Type 0 is a normal video row and type 4 an ad row. Any other type leaves convertView
        // exactly as the ListView passed it in.
        switch (type) {
            case 0:
                // Inflates the video layout only when there is no recycled view. Each view lookup
                // is done once, then stored in a holder kept as the view's tag.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_video_homepage_more_list_item, null);
                    holderpage = new HomePageVideoViewHolder();
                    holderpage.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_rootview);
                    holderpage.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_rootview);
                    holderpage.viewLineTop = convertView.findViewById(R.id.view_line_top);
                    holderpage.viewLineBottom = convertView.findViewById(R.id.view_line_bottom);

                    holderpage.videoPhotoImageView = (ImageView) convertView.findViewById(R.id.imgv_video_photo);
                    holderpage.tagLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_tag);
                    holderpage.idolnameTextView = (TextView) convertView.findViewById(R.id.tv_idol_name);
                    holderpage.titleTextView = (TextView) convertView.findViewById(R.id.tv_title);
                    holderpage.textTextView = (TextView) convertView.findViewById(R.id.tv_text);
                    holderpage.videoplayTotalTextView = (TextView) convertView.findViewById(R.id.tv_video_playtotal);
                    holderpage.videodanmuTotalTextView = (TextView) convertView.findViewById(R.id.tv_video_danmutotal);

                    convertView.setTag(holderpage);
                } else {
                    // A recycled view of type 0 always carries a HomePageVideoViewHolder, because
                    // the ListView only recycles views within the same view type.
                    holderpage = (HomePageVideoViewHolder) convertView.getTag();
                }

                // A new listener is set on every bind, so a recycled row never keeps the id of the
                // entry it showed before.
                holderpage.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                        if (IdolUtil.checkNet(context)) {
                            // An id that is null, empty or the text "null" (in any letter case)
                            // opens nothing. When there is no network, a toast is shown instead of
                            // the detail screen.
                            if (_id != null && !_id.equalsIgnoreCase("") && !_id.equalsIgnoreCase("null")) {
                                JumpUtil.jumpToNewVideoDetaiAc(context, _id);
                            }
                        } else {
                            UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                        }

                    }
                });

                // The top divider is always visible, and only the last data row can show a bottom
                // one. Example: with 10 entries, position 9 shows both lines when there is no
                // footer. When a footer follows the list, it shows only the top line.
                if (!containFooterView) {
                    Logger.LOG(TAG, ">>>>>>++++++!containFooterView>>>>>>");
                    if (position == starPlanVideoDetailResponseVideoArrayList.size() - 1) {
                        holderpage.viewLineTop.setVisibility(View.VISIBLE);
                        holderpage.viewLineBottom.setVisibility(View.VISIBLE);
                    } else {
                        holderpage.viewLineTop.setVisibility(View.VISIBLE);
                        holderpage.viewLineBottom.setVisibility(View.GONE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++containFooterView>>>>>>");
                    // With a footer the last row gets the same dividers as every other row, so the
                    // bottom divider stays hidden everywhere.
                    if (position == starPlanVideoDetailResponseVideoArrayList.size() - 1) {
                        holderpage.viewLineTop.setVisibility(View.VISIBLE);
                        holderpage.viewLineBottom.setVisibility(View.GONE);
                    } else {
                        holderpage.viewLineTop.setVisibility(View.VISIBLE);
                        holderpage.viewLineBottom.setVisibility(View.GONE);
                    }
                }

                // Each check guards the next call: the images array, its first element and that
                // element's ImgItem must all exist before the 480x270 URL is read.
                if (images != null && images.length > 0 && images[0] != null && images[0].getImg_url() != null) {
                    Logger.LOG(TAG, ">>>>>>++++++ images != null>>>>>>");

                    ImgItem imgItem = images[0].getImg_url();
                    // A URL that is empty or the text "null" counts as missing and falls through
                    // to the placeholder branch.
                    if (imgItem != null && imgItem.getC480x270_pic() != null && !imgItem.getC480x270_pic().equalsIgnoreCase("") && !imgItem.getC480x270_pic().equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++ imgItem.getC480x270_pic != null>>>>>>");

                        String photoUrl = imgItem.getC480x270_pic();
                        Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + photoUrl);
                        if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                            // The same drawable serves as the loading image and as the error
                            // image, so a failed load looks just like one still in progress.
                            ImageTagFactory imagetagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                            imagetagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                            ImageTag imageTagnewidolvideobga = imagetagFactory.build(photoUrl, context);
                            // The tag must be set before load is called: the loader and the
                            // callback both find the URL through the ImageView's tag.
                            holderpage.videoPhotoImageView.setTag(imageTagnewidolvideobga);

                            // Passes the current busy flag, read at bind time. The callback only
                            // logs the result status; the loader itself puts the bitmap into the
                            // view.
                            imageManager.getLoader().load(holderpage.videoPhotoImageView, isBusy(), new OnImageLoadedListener() {
                                @Override
                                public void onImageLoaded(final ImageView imageView, int status) {
                                    Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);

                                    // Reads the tag back from the view the loader hands in, so the
                                    // URL logged is whatever that view was last tagged with.
                                    ImageTag imageTag = (ImageTag) imageView.getTag();
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());

                                    switch (status) {

                                        case 1: // BITMAP_STATUS_DEFAULT
                                            Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                                            break;
                                        case 2: // BITMAP_STATUS_CACHED
                                            Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                                            break;
                                        case 3: // BITMAP_STATUS_LOADED
                                            Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                                            break;
                                        case 4: // BITMAP_STATUS_LOADED_FAIL
                                            Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");

                                            break;

                                        default:

                                            break;
                                    }

                                }
                            });

                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                            // With no usable URL, the placeholder is set directly, so a recycled
                            // row never keeps the cover image of a previous entry.
                            imageManager.cacheResourceImage(new ImageWrapper(holderpage.videoPhotoImageView), R.drawable.idol_photo_loading_default_black40);
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++ imgItem.getC480x270_pic == null>>>>>>");
                        imageManager.cacheResourceImage(new ImageWrapper(holderpage.videoPhotoImageView), R.drawable.idol_photo_loading_default_black40);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++ images == null>>>>>>");
                    // This branch runs when there is no images array, no first image, or no
                    // ImgItem; it sets the same placeholder as the branches above.
                    imageManager.cacheResourceImage(new ImageWrapper(holderpage.videoPhotoImageView), R.drawable.idol_photo_loading_default_black40);
                }

                // The title is shown if present, and otherwise the text takes its place. If both
                // are null, empty or "null", the title view is hidden.
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    holderpage.titleTextView.setText(title);
                    holderpage.titleTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    if (text != null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++text !=null>>>");
                        holderpage.titleTextView.setText(text);
                        holderpage.titleTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++text ==null>>>");
                        holderpage.titleTextView.setVisibility(View.GONE);
                    }
                }

                // The label comes from a different field for each main_part value: the star info
                // name for "recommend" and any unknown value, the star tag for "mv", and the time
                // for "xc". Only "mv" shows the text view.
                if (main_part != null && main_part.equalsIgnoreCase("recommend")) {
                    if (starInfoListItem != null && starInfoListItem.getName() != null && !starInfoListItem.getName().equalsIgnoreCase("") && !starInfoListItem.getName().equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                        holderpage.idolnameTextView.setText(starInfoListItem.getName());
                        holderpage.idolnameTextView.setVisibility(View.VISIBLE);
                        holderpage.tagLinearLayout.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                        holderpage.idolnameTextView.setVisibility(View.GONE);
                        holderpage.tagLinearLayout.setVisibility(View.GONE);
                    }
                    holderpage.textTextView.setVisibility(View.GONE);
                } else if (main_part != null && main_part.equalsIgnoreCase("mv")) {
                    // When the star tag is missing, the name view and its surrounding tag layout
                    // are hidden together, so no empty badge is left behind.
                    if (starTag != null && !starTag.equalsIgnoreCase("") && !starTag.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++starTag !=null>>>");
                        holderpage.idolnameTextView.setText(starTag);
                        holderpage.idolnameTextView.setVisibility(View.VISIBLE);
                        holderpage.tagLinearLayout.setVisibility(View.VISIBLE);

                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++starTag ==null>>>");
                        holderpage.idolnameTextView.setVisibility(View.GONE);
                        holderpage.tagLinearLayout.setVisibility(View.GONE);
                    }

                    // The mv introduction fills the second text view, which is hidden when the
                    // introduction is null, empty or "null".
                    if (mvIntroduction != null && !mvIntroduction.equalsIgnoreCase("") && !mvIntroduction.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++mv_introduction !=null>>>");
                        holderpage.textTextView.setText(mvIntroduction);
                        holderpage.textTextView.setVisibility(View.VISIBLE);

                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++mv_introduction ==null>>>");
                        holderpage.textTextView.setVisibility(View.GONE);
                    }
                } else if (main_part != null && main_part.equalsIgnoreCase("xc")) {
                    // The time text fills the same label view that the other modes use for a name
                    // or tag.
                    if (time != null && !time.equalsIgnoreCase("") && !time.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++time !=null>>>");
                        holderpage.idolnameTextView.setText(time);
                        holderpage.idolnameTextView.setVisibility(View.VISIBLE);
                        holderpage.tagLinearLayout.setVisibility(View.VISIBLE);

                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++time ==null>>>");
                        holderpage.idolnameTextView.setVisibility(View.GONE);
                        holderpage.tagLinearLayout.setVisibility(View.GONE);
                    }
                    holderpage.textTextView.setVisibility(View.GONE);
                } else {
                    // This fallback matches the "recommend" branch exactly.
                    if (starInfoListItem != null && starInfoListItem.getName() != null && !starInfoListItem.getName().equalsIgnoreCase("") && !starInfoListItem.getName().equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                        holderpage.idolnameTextView.setText(starInfoListItem.getName());
                        holderpage.idolnameTextView.setVisibility(View.VISIBLE);
                        holderpage.tagLinearLayout.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                        holderpage.idolnameTextView.setVisibility(View.GONE);
                        holderpage.tagLinearLayout.setVisibility(View.GONE);
                    }
                    holderpage.textTextView.setVisibility(View.GONE);
                }

                // Zero or negative counts hide the view. Positive counts go through
                // StringUtil.formatNum, and if that throws NumberFormatException the view is
                // hidden instead.
                if (views > 0) {
                    Logger.LOG(TAG, ">>>>>>++++++views >0===");
                    try {
                        holderpage.videoplayTotalTextView.setText(StringUtil.formatNum(views));
                        holderpage.videoplayTotalTextView.setVisibility(View.VISIBLE);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        holderpage.videoplayTotalTextView.setVisibility(View.GONE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++views ==null>>>");
                    holderpage.videoplayTotalTextView.setVisibility(View.GONE);
                }

                // Same rule as the play count: the view is shown only for counts above zero.
                if (danmu_num > 0) {
                    Logger.LOG(TAG, ">>>>>>++++++danmu_num >0===");
                    try {
                        // The count is joined with a fixed unit suffix. For example, 35 shows as
                        // the number 35 followed by that suffix.
                        holderpage.videodanmuTotalTextView.setText(danmu_num + "条");
                        holderpage.videodanmuTotalTextView.setVisibility(View.VISIBLE);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        holderpage.videodanmuTotalTextView.setVisibility(View.GONE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++danmu_num ==0>>>");
                    holderpage.videodanmuTotalTextView.setVisibility(View.GONE);
                }

                break;
            // Ad rows use their own layout and holder type. Everything shown in the row comes from
            // the entry's AdIdol.
            case 4:
                // Mirrors the video case: the layout is inflated and the holder built only when
                // there is no recycled view, and the holder is then reused through the tag.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_video_homepage_more_list_item_ad, null);
                    holderpagead = new MainFragmentMainFeedVideomvAdapterHelperAd.HomePageVideoAdViewHolder();
                    holderpagead.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_rootview);
                    holderpagead.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_rootview);
                    holderpagead.viewLineTop = convertView.findViewById(R.id.view_line_top);
                    holderpagead.viewLineBottom = convertView.findViewById(R.id.view_line_bottom);
                    holderpagead.adPhotoImageView = (ImageView) convertView.findViewById(R.id.imgv_video_photo_ad);
                    holderpagead.adTitleTextView = (TextView) convertView.findViewById(R.id.tv_title_ad);

                    convertView.setTag(holderpagead);
                } else {
                    holderpagead = (MainFragmentMainFeedVideomvAdapterHelperAd.HomePageVideoAdViewHolder) convertView.getTag();
                }
                // All ad binding is delegated to the helper, which receives the HTTPS client built
                // in the constructor and the current busy flag.
                MainFragmentMainFeedVideomvAdapterHelperAd.convert(context, adIdol, holderpagead, idolNewHttpsClient, isBusy());
                break;
            // Types other than 0 and 4 bind nothing here.
            default:
                break;
        }

        // Returns the inflated or recycled row with its holder in the tag, so the ListView can
        // hand it back to getView later.
        return convertView;
    }

    /**
     * Caches the views of a type 0 row so that rebinding a recycled view needs no findViewById
     * calls. It is stored as the row view's tag and read back in getView.
     */
    class HomePageVideoViewHolder {
        LinearLayout rootViewLinearLayout;
        RelativeLayout rootViewRelativeLayout;
        ImageView videoPhotoImageView;
        LinearLayout tagLinearLayout;
        TextView idolnameTextView;
        TextView titleTextView;
        TextView textTextView;
        TextView videoplayTotalTextView;
        TextView videodanmuTotalTextView;
        View viewLineTop;
        View viewLineBottom;
    }
}
