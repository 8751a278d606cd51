/*
 * Supplies the rows of a ListView built from a list of feed items, choosing a layout for each row
 * from the item's own type number. getView inflates a layout the first time a row of a given type
 * is needed, caches its child views in a holder stored as the view's tag, and reuses that holder
 * when ListView passes back a recycled view. It then sets the row's bottom divider and hands the
 * holder, the item and shared settings to a static convert method in one of four helper classes,
 * which fill the views. The settings the helpers read (system time string, busy flag, grid photo
 * size, star info) are fields here with public setters. The adapter never calls
 * notifyDataSetChanged itself, so a change made through a setter shows only when rows are next
 * bound.
 */
package com.ixrivex.android.activity.main.social.idol;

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
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.RoundedImageView;

import java.util.ArrayList;

public class MainPersonalStarsocialIdolPageFragmentAdapter extends BaseAdapter {
    /**
     * Log tag passed to every Logger.LOG call in this adapter.
     */
    private static final String TAG = "MainPersonalStarsocialIdolPageFragmentAdapter";
    private Context context;
    private RestHttpUtil restHttpUtil;
    private ImageManager imageManager;
    /**
     * Owning fragment, passed on unchanged to the text, single-photo and multi-photo helpers so
     * they can reach it from their rows.
     */
    private MainPersonalStarsocialIdolPageFragment mainPersonalStarsocialIdolPageFragment;
    /**
     * Time string handed to every helper convert call; the adapter only stores and forwards it.
     */
    private String sysTime;
    /**
     * Screen density from DisplayMetrics (for example 3.0 on a device where one dp is three
     * pixels); used once to turn the 30dp margin into pixels.
     */
    private float density;
    /**
     * Screen width in pixels, read once in the constructor; later rotation does not update it, nor
     * does it recompute photoWidth.
     */
    private int deviceWidth;
    private int deviceHeight;
    /**
     * Side length in pixels of one cell in the multi-photo grid; only the multi-photo helper
     * receives it.
     */
    private int photoWidth;
    private int photoHeight;
    /**
     * When true, the last feed row hides its bottom divider.
     */
    private boolean containFooterView;
    /**
     * Star profile shown by the cover row (type 27), which binds from this field and not from its
     * own list item.
     */
    private StarInfoListItem starInfoListItem;
    /**
     * Holds the caller's list by reference, never a copy; the initial empty list is replaced by
     * the constructor argument, which may be null.
     */
    private ArrayList<MainFoundsocialDetailItem> idolFeedArrayList = new ArrayList<MainFoundsocialDetailItem>();
    /**
     * Flag forwarded to every helper convert call; set it through setBusy before rows rebind for
     * it to take effect.
     */
    private boolean isBusy;
    /**
     * Stores the caller's objects, fetches the shared HTTP and image-loader instances, then
     * measures the default display to size the grid photos; the list may be null, which getCount
     * treats as empty.
     */
    public MainPersonalStarsocialIdolPageFragmentAdapter(Context context, StarInfoListItem starInfoListItem, MainPersonalStarsocialIdolPageFragment mainPersonalStarsocialIdolPageFragment, String sysTime, boolean containFooterView, ArrayList<MainFoundsocialDetailItem> idolFeedArrayList) {
        super();
        this.context = context;
        this.starInfoListItem = starInfoListItem;
        this.mainPersonalStarsocialIdolPageFragment = mainPersonalStarsocialIdolPageFragment;
        this.sysTime = sysTime;
        this.containFooterView = containFooterView;
        this.idolFeedArrayList = idolFeedArrayList;
        this.restHttpUtil = RestHttpUtil.getInstance(context);
        this.imageManager = IdolApplication.getImageLoader();
        // Display size is read from the window service once here; every photo size derived below
        // depends on these values.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metric = new DisplayMetrics();
        display.getMetrics(metric);
        this.density = metric.density;
        this.deviceWidth = display.getWidth();
        this.deviceHeight = display.getHeight();

        // The measured values are logged so the photo-size arithmetic below can be checked on a
        // device.
        Logger.LOG(TAG,">>>>>++++++density =="+ this.density);
        Logger.LOG(TAG,">>>>>++++++deviceWidth =="+ this.deviceWidth);
        Logger.LOG(TAG,">>>>>++++++deviceHeight =="+ this.deviceHeight);

        // three square photos per row, leaving 30dp of margins
        this.photoWidth  =  (this.deviceWidth - (int)(this.density * 30.0F))/3;
        // Cells are square. Worked example: width 1080 px at density 3.0 gives a margin of
        // (int)(3.0 × 30) = 90 px, so (1080 − 90) / 3 = 330 px per side; at density 1.5 and width
        // 720 the margin is 45 px and (720 − 45) / 3 = 225 px. Integer division drops any leftover
        // pixels.
        this.photoHeight  = this.photoWidth;

        Logger.LOG(TAG,">>>>>>++++++photoWidth =="+ this.photoWidth);
        Logger.LOG(TAG,">>>>>>++++++photoHeight =="+ this.photoHeight);
    }

    /**
     * Returns the flag last set through setBusy; false until it is first set.
     */
    public boolean isBusy() {
        return isBusy;
    }

    /**
     * Only stores the flag; rows already on screen keep the state they were bound with until
     * getView runs for them again.
     */
    public void setBusy(boolean isBusy) {
        this.isBusy = isBusy;
    }

    public String getSysTime() {
        return sysTime;
    }
    /**
     * The new time string reaches rows only as they are rebound.
     */
    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public int getPhotoWidth() {
        return photoWidth;
    }

    /**
     * Overrides the size computed in the constructor; photoHeight is not changed with it, so
     * squares stay square only if both setters are called.
     */
    public void setPhotoWidth(int photoWidth) {
        this.photoWidth = photoWidth;
    }

    public int getPhotoHeight() {
        return photoHeight;
    }

    /**
     * Set independently of photoWidth; the multi-photo helper receives both values as given.
     */
    public void setPhotoHeight(int photoHeight) {
        this.photoHeight = photoHeight;
    }

    public boolean isContainFooterView() {
        return containFooterView;
    }

    /**
     * Changes which row hides its divider; already bound rows keep their divider until they are
     * rebound.
     */
    public void setContainFooterView(boolean containFooterView) {
        this.containFooterView = containFooterView;
    }

    public StarInfoListItem getStarInfoListItem() {
        return starInfoListItem;
    }

    /**
     * Cover rows read this field at bind time, so the new star info appears on the next getView
     * for a type 27 row.
     */
    public void setStarInfoListItem(StarInfoListItem starInfoListItem) {
        this.starInfoListItem = starInfoListItem;
    }

    public ArrayList<MainFoundsocialDetailItem> getIdolFeedArrayList() {
        return idolFeedArrayList;
    }

    /**
     * Swaps the backing list by reference; getCount, getItem and getView read the new list from
     * their next call, and null makes getCount return 0.
     */
    public void setIdolFeedArrayList(ArrayList<MainFoundsocialDetailItem> idolFeedArrayList) {
        this.idolFeedArrayList = idolFeedArrayList;
    }

    /**
     * ListView keeps a separate pool of recycled views for each type and requires every value from
     * getItemViewType to be below this count; the types handled here (24, 27, 28, 29 and 30 to 37)
     * all are.
     */
    @Override
    public int getViewTypeCount() {
        return 44;
    }

    /**
     * A null list counts as empty, so ListView asks for no rows and getView is not called.
     */
    @Override
    public int getCount() {
        return idolFeedArrayList != null ? idolFeedArrayList.size():0;
    }

    /**
     * Returns null instead of throwing when the list is null or the position is at or past the
     * end; otherwise the feed item at that position.
     */
    @Override
    public Object getItem(int position) {
        Object idolFeedObject = null;
        if(idolFeedArrayList != null && position < idolFeedArrayList.size()){
            idolFeedObject = idolFeedArrayList.get(position);
        }
        return idolFeedObject;
    }

    /**
     * The id is the position itself, so an id names a slot, not an item, and changes meaning when
     * items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * The row type comes from each item's own type number, so one list can mix text, photo,
     * multi-photo, cover and empty rows; for a null list or a position past the end, BaseAdapter's
     * default of 0 is returned.
     */
    @Override
    public int getItemViewType(int position) {
        if(idolFeedArrayList != null && position < idolFeedArrayList.size()){
            MainFoundsocialDetailItem mainFoundsocialDetailItem = idolFeedArrayList.get(position);
            return mainFoundsocialDetailItem.getItemType();
        }else{
            return super.getItemViewType(position);
        }
    }
    /**
     * Builds or rebinds one row. The item is read straight from the list, so this relies on
     * ListView only asking for positions below getCount. Every branch recycles views by tag: a
     * view arrives here only from the pool of its own type, which is what makes each getTag cast
     * below hold.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Fetched for every type, though only the text, photo and multi-photo branches pass it on.
        MainFoundsocialDetailItem homePageStarUnofficialListItem = idolFeedArrayList.get(position);
        Logger.LOG(TAG,">>>>>>++++++homePageStarUnofficialListItem =="+ homePageStarUnofficialListItem);
        // The type is computed once and drives the whole switch; for positions inside the list it
        // equals the item's getItemType.
        int currentItemType = getItemViewType(position);
        Logger.LOG(TAG,">>>>>>++++++itemViewType =="+ currentItemType);

        switch(currentItemType){
            case 28:
                // text feed
                Logger.LOG(TAG,">>>>>>++++++IDOL_FEED_TYPE_TEXT ==");
                MainPersonalStarsocialIdolPageFragmentAdapterHelperNewText.HomePageNewTextViewHolder holder = null;
                // First use of this view: inflate the text layout and look up each child once so
                // that later rebinds skip findViewById.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_activity_personal_star_social_idol_fragment_list_item_text, null);
                    holder = new MainPersonalStarsocialIdolPageFragmentAdapterHelperNewText.HomePageNewTextViewHolder();

                    holder.rootviewRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_root_view);//整个item

                    holder.publishTitleRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_publish_title);
                    holder.userHeadIdolImageView = (RoundedImageView)convertView.findViewById(R.id.imgv_userhead_idol);
                    holder.publishTitleRightRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_publish_title_right);
                    holder.publishIdolnameTextView = (TextView)convertView.findViewById(R.id.tv_publish_idol_name);
                    holder.publishTimeLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_publish_time);
                    holder.publishFromTextView = (TextView)convertView.findViewById(R.id.tv_publish_from);
                    holder.publishTimeTextView = (TextView)convertView.findViewById(R.id.tv_publish_time);
                    holder.feedTypeTextView = (TextView)convertView.findViewById(R.id.tv_feed_type);
                    holder.publishcontentTextView = (TextView)convertView.findViewById(R.id.tv_publish_content);
                    holder.publishstateRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_publish_state);

                    holder.publishLinkLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_publish_link);
                    holder.publishLinkImageView = (ImageView)convertView.findViewById(R.id.imgv_publish_link);
                    holder.publishLinkTextView = (TextView)convertView.findViewById(R.id.tv_publish_link);

                    holder.publishstateLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_publish_state);
                    holder.publishshareLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_publish_share);
                    holder.publishshareNumImageView = (ImageView)convertView.findViewById(R.id.imgv_publish_share_num);
                    holder.publishshareNumTextView = (TextView)convertView.findViewById(R.id.tv_publish_share_num);
                    holder.publishcomLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_publish_com);
                    holder.publishcomNumImageView = (ImageView)convertView.findViewById(R.id.imgv_publish_com_num);
                    holder.publishcomNumTextView = (TextView)convertView.findViewById(R.id.tv_publish_com_num);
                    holder.publishZanLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_publish_zan);
                    holder.publishZanNumImageView = (ImageView)convertView.findViewById(R.id.imgv_publish_zan_num);
                    holder.publishZanNumTextView = (TextView)convertView.findViewById(R.id.tv_publish_zan_num);

                    holder.lineBottomView = convertView.findViewById(R.id.view_line_bottom);
                    // Storing the holder as the tag is what lets the recycle branch below get it
                    // back without any lookups.
                    convertView.setTag(holder);
                } else {
                    // A recycled view from the pool for type 28 always carries the text holder set
                    // above, so the cast matches.
                    holder = (MainPersonalStarsocialIdolPageFragmentAdapterHelperNewText.HomePageNewTextViewHolder) convertView.getTag();
                }
                // Both outcomes set visibility explicitly because a recycled view may still carry
                // GONE from its last position. Example: with a footer and 10 items, position 9
                // hides its line and positions 0 to 8 show it; without a footer every row shows
                // it.
                if(this.containFooterView){
                    if (position == idolFeedArrayList.size() - 1) {
                        holder.lineBottomView.setVisibility(View.GONE);
                    } else {
                        holder.lineBottomView.setVisibility(View.VISIBLE);
                    }
                }else{
                    holder.lineBottomView.setVisibility(View.VISIBLE);
                }
                // All field filling for text rows happens in the helper; this adapter only
                // supplies the holder, the item and the shared settings.
                MainPersonalStarsocialIdolPageFragmentAdapterHelperNewText.convert(context,holder,mainPersonalStarsocialIdolPageFragment,homePageStarUnofficialListItem,sysTime,isBusy());
                return convertView;
            case 29:
                // single photo feed
                Logger.LOG(TAG,">>>>>>++++++IDOL_FEED_TYPE_PHOTO ==");
                MainPersonalStarsocialIdolPageFragmentAdapterHelperNewPhoto.HomePageNewPhotoViewHolder homePageNewPhotoViewHolder = null;
                // The photo layout has three frames, one per aspect ratio, each with an image and
                // a second image view named for GIFs; all are cached so the helper can pick among
                // them.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_activity_personal_star_social_idol_fragment_list_item_photo, null);
                    homePageNewPhotoViewHolder = new MainPersonalStarsocialIdolPageFragmentAdapterHelperNewPhoto.HomePageNewPhotoViewHolder();

                    homePageNewPhotoViewHolder.rootviewRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_root_view);//整个item

                    homePageNewPhotoViewHolder.publishTitleRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_publish_title);
                    homePageNewPhotoViewHolder.userHeadIdolImageView = (RoundedImageView)convertView.findViewById(R.id.imgv_userhead_idol);
                    homePageNewPhotoViewHolder.publishTitleRightRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_publish_title_right);
                    homePageNewPhotoViewHolder.publishIdolnameTextView = (TextView)convertView.findViewById(R.id.tv_publish_idol_name);
                    homePageNewPhotoViewHolder.publishTimeLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_publish_time);
                    homePageNewPhotoViewHolder.publishFromTextView = (TextView)convertView.findViewById(R.id.tv_publish_from);
                    homePageNewPhotoViewHolder.publishTimeTextView = (TextView)convertView.findViewById(R.id.tv_publish_time);
                    homePageNewPhotoViewHolder.feedTypeTextView = (TextView)convertView.findViewById(R.id.tv_feed_type);
                    homePageNewPhotoViewHolder.publishcontentTextView = (TextView)convertView.findViewById(R.id.tv_publish_content);

                    homePageNewPhotoViewHolder.publishPhotoRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_publish_photo);
                    homePageNewPhotoViewHolder.publishPhotoType43RelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_publish_photo_type_4_3);
                    homePageNewPhotoViewHolder.publishPhotoType43ImageView = (ImageView)convertView.findViewById(R.id.imgv_publish_photo_type_4_3);
                    homePageNewPhotoViewHolder.publishIdolPhotoType43GifImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_publish_photo_type_4_3_gif);

                    homePageNewPhotoViewHolder.publishPhotoType34RelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_publish_photo_type_3_4);
                    homePageNewPhotoViewHolder.publishPhotoType34ImageView = (ImageView)convertView.findViewById(R.id.imgv_publish_photo_type_3_4);
                    homePageNewPhotoViewHolder.publishIdolPhotoType34GifImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_publish_photo_type_3_4_gif);

                    homePageNewPhotoViewHolder.publishPhotoType33RelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_publish_photo_type_3_3);
                    homePageNewPhotoViewHolder.publishPhotoType33ImageView = (ImageView)convertView.findViewById(R.id.imgv_publish_photo_type_3_3);
                    homePageNewPhotoViewHolder.publishIdolPhotoType33GifImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_publish_photo_type_3_3_gif);

                    homePageNewPhotoViewHolder.publishstateRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_publish_state);

                    homePageNewPhotoViewHolder.publishLinkLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_publish_link);
                    homePageNewPhotoViewHolder.publishLinkImageView = (ImageView)convertView.findViewById(R.id.imgv_publish_link);
                    homePageNewPhotoViewHolder.publishLinkTextView = (TextView)convertView.findViewById(R.id.tv_publish_link);

                    homePageNewPhotoViewHolder.publishstateLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_publish_state);
                    homePageNewPhotoViewHolder.publishshareLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_publish_share);
                    homePageNewPhotoViewHolder.publishshareNumImageView = (ImageView)convertView.findViewById(R.id.imgv_publish_share_num);
                    homePageNewPhotoViewHolder.publishshareNumTextView = (TextView)convertView.findViewById(R.id.tv_publish_share_num);
                    homePageNewPhotoViewHolder.publishcomLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_publish_com);
                    homePageNewPhotoViewHolder.publishcomNumImageView = (ImageView)convertView.findViewById(R.id.imgv_publish_com_num);
                    homePageNewPhotoViewHolder.publishcomNumTextView = (TextView)convertView.findViewById(R.id.tv_publish_com_num);
                    homePageNewPhotoViewHolder.publishZanLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_publish_zan);
                    homePageNewPhotoViewHolder.publishZanNumImageView = (ImageView)convertView.findViewById(R.id.imgv_publish_zan_num);
                    homePageNewPhotoViewHolder.publishZanNumTextView = (TextView)convertView.findViewById(R.id.tv_publish_zan_num);
                    homePageNewPhotoViewHolder.lineBottomView = convertView.findViewById(R.id.view_line_bottom);
                    // Cached once per inflated view; recycled type 29 views come back with this
                    // holder as their tag.
                    convertView.setTag(homePageNewPhotoViewHolder);
                } else {
                    homePageNewPhotoViewHolder = (MainPersonalStarsocialIdolPageFragmentAdapterHelperNewPhoto.HomePageNewPhotoViewHolder) convertView.getTag();
                }
                // Same divider rule as text rows, repeated because recycled photo rows can arrive
                // with either visibility.
                if(this.containFooterView){
                    if (position == idolFeedArrayList.size() - 1) {
                        homePageNewPhotoViewHolder.lineBottomView.setVisibility(View.GONE);
                    } else {
                        homePageNewPhotoViewHolder.lineBottomView.setVisibility(View.VISIBLE);
                    }
                }else{
                    homePageNewPhotoViewHolder.lineBottomView.setVisibility(View.VISIBLE);
                }
                // Unlike the multi-photo call, no photo size is passed, so any sizing of the
                // single photo is left to the helper.
                MainPersonalStarsocialIdolPageFragmentAdapterHelperNewPhoto.convert(context,homePageNewPhotoViewHolder,mainPersonalStarsocialIdolPageFragment,homePageStarUnofficialListItem,sysTime,isBusy());
                return convertView;
            // multi photo feeds
            case 30:
            // Eight type numbers share one layout and holder, but ListView still pools them apart,
            // so a view built for type 30 is reused only for type 30 rows.
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:

                MainPersonalStarsocialIdolPageFragmentAdapterHelperNewPhotoMulti.HomePageNewPhotoMultiViewHolder homePageNewPhotoMultiViewHolder = null;
                // The multi layout is a three-by-three grid of cells, each with an image and a GIF
                // marker; all nine cells and their row containers are cached so the helper can
                // fill or hide them per item.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_activity_personal_star_social_idol_fragment_list_item_photo_multi, null);
                    homePageNewPhotoMultiViewHolder = new MainPersonalStarsocialIdolPageFragmentAdapterHelperNewPhotoMulti.HomePageNewPhotoMultiViewHolder();
                    homePageNewPhotoMultiViewHolder.rootviewRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_root_view);//整个item

                    homePageNewPhotoMultiViewHolder.publishTitleRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_publish_title);
                    homePageNewPhotoMultiViewHolder.userHeadIdolImageView = (RoundedImageView)convertView.findViewById(R.id.imgv_userhead_idol);
                    homePageNewPhotoMultiViewHolder.publishTitleRightRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_publish_title_right);
                    homePageNewPhotoMultiViewHolder.publishIdolnameTextView = (TextView)convertView.findViewById(R.id.tv_publish_idol_name);
                    homePageNewPhotoMultiViewHolder.publishTimeLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_publish_time);
                    homePageNewPhotoMultiViewHolder.publishFromTextView = (TextView)convertView.findViewById(R.id.tv_publish_from);
                    homePageNewPhotoMultiViewHolder.publishTimeTextView = (TextView)convertView.findViewById(R.id.tv_publish_time);
                    homePageNewPhotoMultiViewHolder.feedTypeTextView = (TextView)convertView.findViewById(R.id.tv_feed_type);
                    homePageNewPhotoMultiViewHolder.publishcontentTextView = (TextView)convertView.findViewById(R.id.tv_publish_content);

                    homePageNewPhotoMultiViewHolder.publishPhotoRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_publish_photo);
                    homePageNewPhotoMultiViewHolder.publishPhotoTopLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_publish_photo_top);
                    homePageNewPhotoMultiViewHolder.publishPhotoTopLeftRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_publish_photo_top_left);
                    homePageNewPhotoMultiViewHolder.publishPhotoTopLeftImageView = (ImageView)convertView.findViewById(R.id.imgv_publish_photo_top_left);
                    homePageNewPhotoMultiViewHolder.publishPhotoTopLeftGifImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_publish_photo_type_gif_top_left);
                    homePageNewPhotoMultiViewHolder.publishPhotoTopMiddleRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_publish_photo_top_middle);
                    homePageNewPhotoMultiViewHolder.publishPhotoTopMiddleImageView = (ImageView)convertView.findViewById(R.id.imgv_publish_photo_top_middle);
                    homePageNewPhotoMultiViewHolder.publishPhotoTopMiddleGifImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_publish_photo_type_gif_top_middle);
                    homePageNewPhotoMultiViewHolder.publishPhotoTopRightRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_publish_photo_top_right);
                    homePageNewPhotoMultiViewHolder.publishPhotoTopRightImageView = (ImageView)convertView.findViewById(R.id.imgv_publish_photo_top_right);
                    homePageNewPhotoMultiViewHolder.publishPhotoTopRightGifImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_publish_photo_type_gif_top_right);
                    homePageNewPhotoMultiViewHolder.publishPhotoMiddleLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_publish_photo_middle);
                    homePageNewPhotoMultiViewHolder.publishPhotoMiddleLeftRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_publish_photo_middle_left);
                    homePageNewPhotoMultiViewHolder.publishPhotoMiddleLeftImageView = (ImageView)convertView.findViewById(R.id.imgv_publish_photo_middle_left);
                    homePageNewPhotoMultiViewHolder.publishPhotoMiddleLeftGifImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_publish_photo_type_gif_middle_left);
                    homePageNewPhotoMultiViewHolder.publishPhotoMiddleMiddleRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_publish_photo_middle_middle);
                    homePageNewPhotoMultiViewHolder.publishPhotoMiddleMiddleImageView = (ImageView)convertView.findViewById(R.id.imgv_publish_photo_middle_middle);
                    homePageNewPhotoMultiViewHolder.publishPhotoMiddleMiddleGifImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_publish_photo_type_gif_middle_middle);
                    homePageNewPhotoMultiViewHolder.publishPhotoMiddleRightRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_publish_photo_middle_right);
                    homePageNewPhotoMultiViewHolder.publishPhotoMiddleRightImageView = (ImageView)convertView.findViewById(R.id.imgv_publish_photo_middle_right);
                    homePageNewPhotoMultiViewHolder.publishPhotoMiddleRightGifImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_publish_photo_type_gif_middle_right);
                    homePageNewPhotoMultiViewHolder.publishPhotoBottomLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_publish_photo_bottom);
                    homePageNewPhotoMultiViewHolder.publishPhotoBottomLeftRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_publish_photo_bottom_left);
                    homePageNewPhotoMultiViewHolder.publishPhotoBottomLeftImageView = (ImageView)convertView.findViewById(R.id.imgv_publish_photo_bottom_left);
                    homePageNewPhotoMultiViewHolder.publishPhotoBottomLeftGifImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_publish_photo_type_gif_bottom_left);
                    homePageNewPhotoMultiViewHolder.publishPhotoBottomMiddleRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_publish_photo_bottom_middle);
                    homePageNewPhotoMultiViewHolder.publishPhotoBottomMiddleImageView = (ImageView)convertView.findViewById(R.id.imgv_publish_photo_bottom_middle);
                    homePageNewPhotoMultiViewHolder.publishPhotoBottomMiddleGifImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_publish_photo_type_gif_bottom_middle);
                    homePageNewPhotoMultiViewHolder.publishPhotoBottomRightRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_publish_photo_bottom_right);
                    homePageNewPhotoMultiViewHolder.publishPhotoBottomRightImageView = (ImageView)convertView.findViewById(R.id.imgv_publish_photo_bottom_right);
                    homePageNewPhotoMultiViewHolder.publishPhotoBottomRightGifImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_publish_photo_type_gif_bottom_right);

                    homePageNewPhotoMultiViewHolder.publishstateRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_publish_state);

                    homePageNewPhotoMultiViewHolder.publishLinkLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_publish_link);
                    homePageNewPhotoMultiViewHolder.publishLinkImageView = (ImageView)convertView.findViewById(R.id.imgv_publish_link);
                    homePageNewPhotoMultiViewHolder.publishLinkTextView = (TextView)convertView.findViewById(R.id.tv_publish_link);

                    homePageNewPhotoMultiViewHolder.publishstateLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_publish_state);
                    homePageNewPhotoMultiViewHolder.publishshareLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_publish_share);
                    homePageNewPhotoMultiViewHolder.publishshareNumImageView = (ImageView)convertView.findViewById(R.id.imgv_publish_share_num);
                    homePageNewPhotoMultiViewHolder.publishshareNumTextView = (TextView)convertView.findViewById(R.id.tv_publish_share_num);
                    homePageNewPhotoMultiViewHolder.publishcomLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_publish_com);
                    homePageNewPhotoMultiViewHolder.publishcomNumImageView = (ImageView)convertView.findViewById(R.id.imgv_publish_com_num);
                    homePageNewPhotoMultiViewHolder.publishcomNumTextView = (TextView)convertView.findViewById(R.id.tv_publish_com_num);
                    homePageNewPhotoMultiViewHolder.publishZanLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_publish_zan);
                    homePageNewPhotoMultiViewHolder.publishZanNumImageView = (ImageView)convertView.findViewById(R.id.imgv_publish_zan_num);
                    homePageNewPhotoMultiViewHolder.publishZanNumTextView = (TextView)convertView.findViewById(R.id.tv_publish_zan_num);

                    homePageNewPhotoMultiViewHolder.lineBottomView = convertView.findViewById(R.id.view_line_bottom);
                    // Tag set once; later binds of the same type read the grid holder back instead
                    // of repeating these lookups.
                    convertView.setTag(homePageNewPhotoMultiViewHolder);
                } else {
                    homePageNewPhotoMultiViewHolder = (MainPersonalStarsocialIdolPageFragmentAdapterHelperNewPhotoMulti.HomePageNewPhotoMultiViewHolder) convertView.getTag();
                }
                // Divider handling matches the other feed rows, with both visibilities set so
                // recycled rows are reset.
                if(this.containFooterView){
                    if (position == idolFeedArrayList.size() - 1) {
                        homePageNewPhotoMultiViewHolder.lineBottomView.setVisibility(View.GONE);
                    } else {
                        homePageNewPhotoMultiViewHolder.lineBottomView.setVisibility(View.VISIBLE);
                    }
                }else{
                    homePageNewPhotoMultiViewHolder.lineBottomView.setVisibility(View.VISIBLE);
                }
                // The only helper that gets photoWidth and photoHeight, the per-cell size worked
                // out in the constructor.
                MainPersonalStarsocialIdolPageFragmentAdapterHelperNewPhotoMulti.convert(context,homePageNewPhotoMultiViewHolder,mainPersonalStarsocialIdolPageFragment, homePageStarUnofficialListItem, photoWidth, photoHeight,sysTime,isBusy());
                return convertView;

            case 27:
                // idol cover / enter header
                Logger.LOG(TAG,">>>>>>++++++IDOL_FEED_TYPE_COVER_FEED_IDOL_ENTER ==");
                MainPersonalStarsocialIdolPageFragmentAdapterHelperNewIdolEnter.HomePageIdolEnterViewHolder homePageIdolEnterViewHolder = null;
                // Cover rows have no divider or footer handling; only the cover image, head image,
                // name and intro views are cached.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_activity_personal_star_social_idol_fragment_list_item_idol_enter, null);
                    homePageIdolEnterViewHolder = new MainPersonalStarsocialIdolPageFragmentAdapterHelperNewIdolEnter.HomePageIdolEnterViewHolder();

                    homePageIdolEnterViewHolder.rootviewRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_root_view);//整个item

                    homePageIdolEnterViewHolder.coverRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_cover);
                    homePageIdolEnterViewHolder.coverImageView =  (ImageView)convertView.findViewById(R.id.imgv_cover);

                    homePageIdolEnterViewHolder.idolHeadcoverRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_idol_head_cover);
                    homePageIdolEnterViewHolder.idolHeadImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_head);
                    homePageIdolEnterViewHolder.idolRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_idol);
                    homePageIdolEnterViewHolder.idolNameTextView = (TextView)convertView.findViewById(R.id.tv_idol_name);
                    homePageIdolEnterViewHolder.idolIntroTextView = (TextView)convertView.findViewById(R.id.tv_idol_intro);
                    convertView.setTag(homePageIdolEnterViewHolder);
                } else {
                    homePageIdolEnterViewHolder = (MainPersonalStarsocialIdolPageFragmentAdapterHelperNewIdolEnter.HomePageIdolEnterViewHolder) convertView.getTag();
                }
                // Binds from the adapter-wide star info, so every cover row shows the same profile
                // and the row's own feed item is not passed on.
                MainPersonalStarsocialIdolPageFragmentAdapterHelperNewIdolEnter.convert(context,homePageIdolEnterViewHolder,starInfoListItem,sysTime,isBusy());
                return convertView;
            // Breaking out of the switch instead of returning sends type 24 to the shared
            // empty-row code after it.
            case 24:
                // empty placeholder row, built below
                break;
            // Types not listed above get no layout or binding from this adapter; the incoming
            // convertView is handed straight back.
            default:
                return convertView;
        }

        // Same inflate-once, reuse-by-tag pattern as the feed rows, with a holder that keeps only
        // the root layout.
        HomePageListItemEmptyViewHolder homePageListItemEmptyViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.main_activity_personal_star_social_idol_fragment_list_item_empty, null);
            homePageListItemEmptyViewHolder = new HomePageListItemEmptyViewHolder();
            homePageListItemEmptyViewHolder.rootviewLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_rootview);
            convertView.setTag(homePageListItemEmptyViewHolder);
        } else {
            // Only type 24 reaches this code, so a recycled view here carries the empty-row
            // holder.
            homePageListItemEmptyViewHolder = (HomePageListItemEmptyViewHolder) convertView.getTag();
        }
        // A new listener replaces the old one on every bind; setting it also makes the layout
        // clickable, so taps on the empty row stop here and are only logged.
        homePageListItemEmptyViewHolder.rootviewLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.LOG(TAG, ">>>>>>++++++rootviewLinearLayout onClickListener>>>>");
            }
        });

        return convertView;
    }
    /**
     * Holder for the empty row; it keeps only the root layout that receives the click listener.
     */
    class HomePageListItemEmptyViewHolder{
        LinearLayout rootviewLinearLayout;
    }
}
