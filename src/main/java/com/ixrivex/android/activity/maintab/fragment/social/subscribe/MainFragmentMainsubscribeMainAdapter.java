/*
 * Feeds a ListView with the rows of one subscribed theme: a header card, text posts, single
 * photos, photo grids, videos, mixed photo and video grids, an empty placeholder and a closing
 * row. Each IdolsubscribeDetail in the list carries its own item type, which getItemViewType hands
 * to the ListView unchanged and getView switches on. For each type, getView inflates the matching
 * layout, caches its child views in a holder stored as the view's tag, and passes holder and data
 * to a helper's static convert method that fills it. The owning screen shares state through
 * setters: the theme, the time string, the busy flag, whether a footer follows the last row, and a
 * one-shot needDatasetChanged flag. Content rows also report each item to the statistics utility
 * the first time they are bound.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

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
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperPhoto;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperPhotoMulti;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperPhotoMultiMixvideo;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperText;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperVideo;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.RoundedImageView;
import com.ixrivex.android.util.view.togglebutton.ToggleButton;

import java.util.ArrayList;

/**
 * Works under the BaseAdapter contract: the ListView asks getCount for the number of rows,
 * getItemViewType for each row's recycle bin, and getView for the row itself, passing back an
 * earlier view of the same type whenever it has one. The adapter never calls notifyDataSetChanged
 * itself, so any change made through its setters is seen only when rows are next bound.
 */
public class MainFragmentMainsubscribeMainAdapter extends BaseAdapter {

    /**
     * Tag for every Logger.LOG call in this class, including the fields dumped at the start of
     * each getView.
     */
    @SuppressWarnings("unused")
    private final static String TAG = "MainFragmentMainsubscribeMainAdapter";

    /**
     * Used to read the display in the constructor, to inflate every row layout, to build the
     * placeholder View in the default case, and as the first argument of every helper convert
     * call.
     */
    @SuppressWarnings("unused")
    private Context context;
    /**
     * Passed as the second argument to each content helper's convert call, together with the
     * context. The header helper and the empty and bottom rows do not receive it.
     */
    @SuppressWarnings("unused")
    private Activity activity;
    /**
     * The theme being shown. It fills the header row, is passed with each item to the statistics
     * report in cases 5 to 8, and supplies the public time printed in the bottom row. It may be
     * null: the bottom row checks for that before reading it.
     */
    private Idolsubscribe idolsubscribe;
    /**
     * Time string handed unchanged to every content helper as its last argument; this class only
     * stores it and never reads or parses it.
     */
    private String sysTime;

    /**
     * Image loader taken from the application object when the adapter is built.
     */
    private ImageManager imageManager;

    /**
     * Pixels per density-independent pixel, taken from the display metrics; it converts the 30 dp
     * total margin of a grid row into pixels.
     */
    private float density;
    /**
     * Side length in pixels of one cell in a three-column photo grid. It is computed once in the
     * constructor and passed to the grid helpers in cases 7 and 11. Nothing in this class
     * recomputes it if the display size changes.
     */
    private int photoWidth;
    /**
     * Always equal to photoWidth, so grid cells are square.
     */
    private int photoHeight;
    /**
     * Display width in pixels, read once in the constructor; it is the base of the photoWidth
     * calculation.
     */
    private int deviceWidth;
    /**
     * Display height in pixels, read once in the constructor and written to the log.
     */
    private int deviceHeight;

    /**
     * Read only when the last row of the list is one of the content types (5, 6, 7, 8 or 11). When
     * true that row hides its bottom divider; when false it shows the divider.
     */
    private boolean containFooterView;

    /**
     * Rows of the list, held by reference and shared with whoever passed them in. The constructor
     * replaces this empty default with its argument, which may be null. getCount and getItem
     * tolerate null, and getView is never asked for a row while getCount returns 0.
     */
    private ArrayList<IdolsubscribeDetail> idolsubscribeDetailArrayList = new ArrayList<IdolsubscribeDetail>();

    /**
     * One-shot flag that starts true. The header row (case 2) receives its current value on every
     * bind. The first bind of a photo-grid row (case 7 or 11) sets it to false, so header rows
     * bound after that receive false until setNeedDatasetChanged(true) re-arms it.
     */
    private boolean needDatasetChanged = true;

    /**
     * Set from outside through setBusy and forwarded to the header helper on each bind of case 2.
     * No other row type reads it.
     */
    private boolean isBusy;
    public boolean isBusy() {
        return isBusy;
    }

    /**
     * Changes only what the next header bind receives; rows already on screen are not redrawn by
     * this call.
     */
    public void setBusy(boolean isBusy) {
        this.isBusy = isBusy;
    }

    public boolean isContainFooterView() {
        return containFooterView;
    }

    /**
     * A row already on screen keeps its divider state until it is bound again, so the list must be
     * refreshed for a change here to show on the current last row.
     */
    public void setContainFooterView(boolean containFooterView) {
        this.containFooterView = containFooterView;
    }

    public String getSysTime() {
        return sysTime;
    }

    /**
     * Only rows bound after this call receive the new value, since each content row reads the
     * field at bind time.
     */
    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public boolean isNeedDatasetChanged() {
        return needDatasetChanged;
    }

    /**
     * Passing true lets the header row receive true again, up to the next bind of a case 7 or 11
     * row, which clears the flag once more.
     */
    public void setNeedDatasetChanged(boolean needDatasetChanged) {
        this.needDatasetChanged = needDatasetChanged;
    }

    /**
     * Returns the same theme object the rows are bound with, not a copy.
     */
    public Idolsubscribe getIdolsubscribe() {
        return idolsubscribe;
    }

    /**
     * The new theme reaches the header row, the bottom row and the statistics reports on their
     * next bind; nothing is redrawn by the call itself.
     */
    public void setIdolsubscribe(Idolsubscribe idolsubscribe) {
        this.idolsubscribe = idolsubscribe;
    }

    /**
     * Returns the live list rather than a copy, so items added or removed through it change what
     * getCount and getView see after the list is refreshed.
     */
    public ArrayList<IdolsubscribeDetail> getIdolsubscribeDetailArrayList() {
        return idolsubscribeDetailArrayList;
    }

    /**
     * Swaps the list reference; rows on screen still show the old data until the caller refreshes
     * the ListView. A null argument makes getCount return 0.
     */
    public void setIdolsubscribeDetailArrayList(ArrayList<IdolsubscribeDetail> idolsubscribeDetailArrayList) {
        this.idolsubscribeDetailArrayList = idolsubscribeDetailArrayList;
    }

    /**
     * Stores the shared state by reference, then derives the grid cell size from the display once.
     * The context must be able to supply the window service, because the display is read through
     * it here.
     */
    public MainFragmentMainsubscribeMainAdapter(Context context, Activity activity, String sysTime, Idolsubscribe idolsubscribe, ArrayList<IdolsubscribeDetail> idolsubscribeDetailArrayList) {
        // BaseAdapter has no state to set up beyond its defaults, so the explicit super call adds
        // nothing to construction.
        super();

        this.context = context;
        this.activity = activity;
        this.idolsubscribe = idolsubscribe;
        this.sysTime = sysTime;

        // The list is kept by reference, so later changes the caller makes to it show up here once
        // the ListView is refreshed.
        this.idolsubscribeDetailArrayList = idolsubscribeDetailArrayList;

        this.imageManager = IdolApplication.getImageLoader();

        // The default display of the window manager gives both the metrics and the pixel size used
        // below; the cast assumes the context returns a WindowManager for WINDOW_SERVICE.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metric = new DisplayMetrics();
        display.getMetrics(metric);
        // density is the scale from dp to pixels, for example 1.5 on a display with a 480 px width
        // in the sample below.
        density = metric.density;
        deviceWidth = display.getWidth(); // 屏幕宽（像素，如：480px）
        deviceHeight = display.getHeight(); // 屏幕高（像素，如：800p）

        Logger.LOG(TAG, ">>>>>>++++++density ==" + density);
        Logger.LOG(TAG, ">>>>>>++++++deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>>++++++deviceHeight ==" + deviceHeight);

        // Three square cells share the width left after a 30 dp margin, with integer division
        // dropping any remainder. Example: width 480 px and density 1.5 give (480 - 45) / 3 = 145
        // px; width 1080 px and density 3.0 give (1080 - 90) / 3 = 330 px.
        photoWidth = (deviceWidth - (int)(30 * density)) / 3;
        // Cells are square, so the height simply copies the width.
        photoHeight = photoWidth;

        Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + photoWidth);
        Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + photoHeight);

    }

    /**
     * A null list counts as zero rows, which keeps the ListView from ever calling getView or
     * getItemViewType with a position into it.
     */
    public int getCount() {
        if (idolsubscribeDetailArrayList != null) {
            return idolsubscribeDetailArrayList.size();
        } else {
            return 0;
        }
    }

    /**
     * Positions at or past the end of the list yield null instead of throwing, as does a null
     * list.
     */
    public Object getItem(int position) {

        if (idolsubscribeDetailArrayList != null && position < idolsubscribeDetailArrayList.size()) {
            return idolsubscribeDetailArrayList.get(position);
        } else {
            return null;
        }
    }

    /**
     * The position doubles as the id, so an item's id changes whenever items before it are added
     * or removed; BaseAdapter's default hasStableIds of false agrees with that.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * 根据Item返回的ID。返回itemViewType
     */
    @Override
    public int getItemViewType(int position) {

        // Returns the item's own type unchanged, so each item type must lie in 0 to 14 to match
        // getViewTypeCount, and the ListView uses this value to hand back only a recycled view
        // built for the same type.
        if (idolsubscribeDetailArrayList != null && position < idolsubscribeDetailArrayList.size()) {

            return idolsubscribeDetailArrayList.get(position).getItemType();

        } else {
            // BaseAdapter's default returns 0, which getView handles in its default case.
            return super.getItemViewType(position);
        }

    }

    /**
     * The ListView keeps one recycle bin per type and expects every value from getItemViewType to
     * be below this count. Of the fifteen types, getView builds layouts only for 2, 5, 6, 7, 8, 9,
     * 10 and 11; any other value falls to the default case.
     */
    @Override
    public int getViewTypeCount() {
        return 15;
    }

    /**
     * Builds or reuses the row for one position. It reads the item, picks a branch by its type,
     * inflates the layout and fills a holder the first time, or takes the holder from the recycled
     * view's tag, then refreshes the parts that depend on the position and binds the data through
     * a helper. The position must be below getCount, because the item is read from the list
     * without a bounds check.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Read without a bounds check; this relies on the ListView asking only for positions below
        // getCount.
        IdolsubscribeDetail idolsubscribeDetail = idolsubscribeDetailArrayList.get(position);
        // The same type is read again through getItemViewType below, and both come from this one
        // item, so for a valid position the switch value equals itemTypeId.
        int itemTypeId = idolsubscribeDetail.getItemType();
        int itemsubscribeTypeId = idolsubscribeDetail.getItemsubscribeType();
        String _theme_id = idolsubscribeDetail.getThemeid();
        String _detail_id = idolsubscribeDetail.get_id();
        Idolsubscribe tempIdolsubscribeDetail = idolsubscribeDetail.getTheme();
        String _text = idolsubscribeDetail.getText();
        String _from = idolsubscribeDetail.getSource();
        String _time = idolsubscribeDetail.getPublic_time();
        ImgItemwithId[] _detail_image = idolsubscribeDetail.getImages();
        StarPlanVideoDetailResponse _detail_video = idolsubscribeDetail.getVideo();

        // Every field copied above is written to the log; the switch below chooses the layout from
        // the item type alone.
        Logger.LOG(TAG, ">>>>>>++++++itemType>>>" + itemTypeId);
        Logger.LOG(TAG, ">>>>>>++++++itemsubscribeType>>>" + itemsubscribeTypeId);
        Logger.LOG(TAG, ">>>>>>++++++_id>>>" + _theme_id);
        Logger.LOG(TAG, ">>>>>>++++++detail_id>>>" + _detail_id);
        Logger.LOG(TAG, ">>>>>>++++++idolsubscribe>>>" + tempIdolsubscribeDetail);
        Logger.LOG(TAG, ">>>>>>++++++text>>>" + _text);
        Logger.LOG(TAG, ">>>>>>++++++from>>>" + _from);
        Logger.LOG(TAG, ">>>>>>++++++time>>>" + _time);
        Logger.LOG(TAG, ">>>>>>++++++detail_image>>>" + _detail_image);
        Logger.LOG(TAG, ">>>>>>++++++detail_video>>>" + _detail_video);

        // 1. 判断有没有convertView
        // 2.初始化控件
        // 3.重写UI View->layout
        // 4.添加tag

        int itemViewType = getItemViewType(position);
        Logger.LOG(TAG, ">>>>>++++++++itemViewType ==" + itemViewType);
        // Each branch follows the numbered steps above. Because the ListView recycles views by
        // type, convertView, when given, was built by the same branch, so its tag holds that
        // branch's holder class.
        switch (itemViewType){

            // Header row. It is bound from the theme held in the adapter, not from the item at
            // this position.
            case 2:
            {
                // Marks in the log which branch handled the row.
                Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SQUARE_TOP ==");
                MainFragmentMainsubscribeMainAdapterHelperTop.MainFragmentMainsubscribeTopViewHolder topViewHolder = null;
                // A null convertView means the ListView has no recycled view of this type, so the
                // layout is inflated and its child views are looked up once.
                if (convertView == null){

                    // Inflating with a null parent attaches nothing, so the root's own layout_
                    // size attributes are not applied; the ListView supplies its own layout params
                    // when it adds the row.
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_subscribe_main_item_top, null);
                    topViewHolder = new MainFragmentMainsubscribeMainAdapterHelperTop.MainFragmentMainsubscribeTopViewHolder();

                    // Every child view is looked up once here and kept in the holder, so binding a
                    // recycled row costs no findViewById calls.
                    topViewHolder.rootViewRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_rootview);
                    topViewHolder.coverImageView = (ImageView)convertView.findViewById(R.id.imgv_cover);
                    topViewHolder.subscribestateTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_state);
                    topViewHolder.stateRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_state);
                    topViewHolder.stateOffRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_state_off);
                    topViewHolder.stateOffImageView = (ImageView)convertView.findViewById(R.id.imgv_state_off);
                    topViewHolder.stateOnRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_state_on);
                    topViewHolder.stateOnImageView = (ImageView)convertView.findViewById(R.id.imgv_state_on);
                    topViewHolder.subscribeTextTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_text);

                    // The push area, its title and the toggle button go into the holder with the
                    // other views, so the header helper can reach them on every bind.
                    topViewHolder.pushRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_push);
                    topViewHolder.pushTitleTextView = (TextView)convertView.findViewById(R.id.tv_push_title);
                    topViewHolder.switchButton = (ToggleButton)convertView.findViewById(R.id.bt_switch);

                    topViewHolder.viewLineBottom =  convertView.findViewById(R.id.view_line_bottom);

                    // Storing the holder as the tag is what lets the else branch recover it when
                    // this view comes back from the recycle bin.
                    convertView.setTag(topViewHolder);

                } else {

                    // The cast holds because the ListView returns only views built for type 2 to
                    // this branch.
                    topViewHolder = (MainFragmentMainsubscribeMainAdapterHelperTop.MainFragmentMainsubscribeTopViewHolder) convertView.getTag();

                }

                // The header helper receives the current busy flag, the current one-shot flag and
                // the theme; this branch never changes needDatasetChanged itself.
                MainFragmentMainsubscribeMainAdapterHelperTop.convert(context, isBusy(), needDatasetChanged,  topViewHolder, idolsubscribe);
            }
                break;
            // Text post row. Its holder covers the title area with two alternative source and time
            // blocks, the text body, a link strip, the share, com and Zan counters and two bottom
            // lines.
            case 5:
            {
                Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_TEXT ==");
                HomepagesubscribeDetailAdapterHelperText.MainFragmentMainsubscribeTextViewHolder homepagesubscribeTextViewHolder = null;
                if (convertView == null){

                    // The layout is inflated only when there is no recycled text row; a recycled
                    // one keeps its inflated views and just gets new data.
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_main_subscribe_text_item, null);
                    homepagesubscribeTextViewHolder = new HomepagesubscribeDetailAdapterHelperText.MainFragmentMainsubscribeTextViewHolder();

                    // The lookups cover the whole text layout once, so a later bind touches only
                    // the fields stored here.
                    homepagesubscribeTextViewHolder.rootViewRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_rootview);
                    homepagesubscribeTextViewHolder.viewLineTop =  convertView.findViewById(R.id.view_line_top);

                    homepagesubscribeTextViewHolder.subscribeTitleRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_title);
                    homepagesubscribeTextViewHolder.subscribeTitleTypeNewRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_title_type_new);
                    homepagesubscribeTextViewHolder.subscribeTitleTypeRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_title_type);
                    homepagesubscribeTextViewHolder.subscribeTitleTypeImageView = (RoundedImageView)convertView.findViewById(R.id.imgv_subscribe_title_type);
                    homepagesubscribeTextViewHolder.subscribeTypeTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_type);

                    homepagesubscribeTextViewHolder.subscribeTitleTypeBottomLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_title_type_bottom);
                    homepagesubscribeTextViewHolder.subscribeTypeFromTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_type_from);
                    homepagesubscribeTextViewHolder.subscribeTypeTimeTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_type_time);

                    // The second source and time block is the one the code below makes visible on
                    // every bind.
                    homepagesubscribeTextViewHolder.subscribeTitleTypeBottomNewLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_title_type_bottom_new);
                    homepagesubscribeTextViewHolder.subscribeTypeFromNewTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_type_from_new);
                    homepagesubscribeTextViewHolder.subscribeTypeTimeNewTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_type_time_new);

                    homepagesubscribeTextViewHolder.subscribeTextRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_text);
                    homepagesubscribeTextViewHolder.subscribeTitleTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_title);
                    homepagesubscribeTextViewHolder.subscribeTextTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_text);
                    homepagesubscribeTextViewHolder.subscribeTextAllTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_text_all);

                    // The state area holds the link strip and the share, com and Zan counters,
                    // each cached with its icon and text view.
                    homepagesubscribeTextViewHolder.subscribestateRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_state);
                    homepagesubscribeTextViewHolder.subscribeLinkLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_link);
                    homepagesubscribeTextViewHolder.subscribeLinkImageView = (ImageView)convertView.findViewById(R.id.imgv_subscribe_link);
                    homepagesubscribeTextViewHolder.subscribeLinkTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_link);

                    homepagesubscribeTextViewHolder.subscribestateLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_state);
                    homepagesubscribeTextViewHolder.subscribeshareLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_share);
                    homepagesubscribeTextViewHolder.subscribeshareNumImageView = (ImageView)convertView.findViewById(R.id.imgv_subscribe_share_num);
                    homepagesubscribeTextViewHolder.subscribeshareNumTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_share_num);

                    homepagesubscribeTextViewHolder.subscribecomLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_com);
                    homepagesubscribeTextViewHolder.subscribecomNumImageView = (ImageView)convertView.findViewById(R.id.imgv_subscribe_com_num);
                    homepagesubscribeTextViewHolder.subscribecomNumTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_com_num);

                    homepagesubscribeTextViewHolder.subscribeZanLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_zan);
                    homepagesubscribeTextViewHolder.subscribeZannumImageView = (ImageView)convertView.findViewById(R.id.imgv_subscribe_zan_num);
                    homepagesubscribeTextViewHolder.subscribeZannumTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_zan_num);

                    // Two separate bottom lines are cached; only viewLineBottomDivider changes
                    // with the row's position.
                    homepagesubscribeTextViewHolder.viewLineBottom =  convertView.findViewById(R.id.view_line_bottom);
                    homepagesubscribeTextViewHolder.viewLineBottomDivider =  convertView.findViewById(R.id.view_line_bottom_divider);

                    //将设置好的布局保存到缓存中，并将其设置在Tag里，以便后面方便取出Tag
                    convertView.setTag(homepagesubscribeTextViewHolder);

                } else {

                    // The tag was set by this branch when the view was first inflated, so it holds
                    // a text holder.
                    homepagesubscribeTextViewHolder = (HomepagesubscribeDetailAdapterHelperText.MainFragmentMainsubscribeTextViewHolder) convertView.getTag();

                }

                // Only the last row can drop its divider, and only when a footer follows it.
                // Example: with 10 items, position 9 and containFooterView true hide the divider;
                // position 3 always shows it.
                if(position == idolsubscribeDetailArrayList.size() - 1) {
                    if(containFooterView) {
                        homepagesubscribeTextViewHolder.viewLineBottomDivider.setVisibility(View.GONE);
                    } else {
                        // Visibility is set on every path, because a recycled row may still carry
                        // GONE from when it was last bound as the final row.
                        homepagesubscribeTextViewHolder.viewLineBottomDivider.setVisibility(View.VISIBLE);
                    }
                } else {
                    homepagesubscribeTextViewHolder.viewLineBottomDivider.setVisibility(View.VISIBLE);

                }

                // Logs the values the divider decision above was based on.
                Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_TEXT position ==" + position);
                Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_TEXT idolsubscribeDetailArrayList.size - 1 ==" + (idolsubscribeDetailArrayList.size() - 1));
                Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_TEXT containFooterView ==" + containFooterView);

                // Before convert runs, the title-type block is hidden and the new bottom block is
                // shown, so every text row starts from the same visibility whatever it showed when
                // recycled.
                homepagesubscribeTextViewHolder.subscribeTitleTypeRelativeLayout.setVisibility(View.GONE);
                homepagesubscribeTextViewHolder.subscribeTitleTypeBottomNewLinearLayout.setVisibility(View.VISIBLE);
                // The fixed arguments 2, true and false are the same as in the photo and video
                // cases; the item and time string come from this row.
                HomepagesubscribeDetailAdapterHelperText.convert(context, activity, 2, true, false, homepagesubscribeTextViewHolder, idolsubscribeDetail, sysTime);

                // feedLogstate is set to 1 before reporting, so binding the same item object
                // again, for example after scrolling back to it, does not report it a second time.
                if(idolsubscribeDetail != null && idolsubscribeDetail.getFeedLogstate() == 0) {
                    idolsubscribeDetail.setFeedLogstate(1);
                    IdolUtilstatistical.getInstance();
                    // Reports the item together with the adapter's theme and the value 2.
                    IdolUtilstatistical.initIdolsubscribeFeedstatistical(idolsubscribeDetail, idolsubscribe, 2);
                }

            }
                break;
            // Single photo row. Besides the shared title, text and counter views, its holder keeps
            // three photo frames named for 4_3, 3_4 and 3_3 shapes, each with its own gif badge.
            case 6:
            {
                Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO ==");
                HomepagesubscribeDetailAdapterHelperPhoto.MainFragmentMainsubscribePhotoViewHolder homepagesubscribePhotoViewHolder = null;
                if (convertView == null){

                    // Inflated only when no recycled single-photo row is available.
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_main_subscribe_photo_item, null);
                    homepagesubscribePhotoViewHolder = new HomepagesubscribeDetailAdapterHelperPhoto.MainFragmentMainsubscribePhotoViewHolder();

                    homepagesubscribePhotoViewHolder.rootViewRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_rootview);
                    homepagesubscribePhotoViewHolder.viewLineTop = convertView.findViewById(R.id.view_line_top);
                    homepagesubscribePhotoViewHolder.subscribeTitleRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_title);

                    homepagesubscribePhotoViewHolder.subscribeTitleTypeNewRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_title_type_new);
                    homepagesubscribePhotoViewHolder.subscribeTitleTypeRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_title_type);
                    homepagesubscribePhotoViewHolder.subscribeTitleTypeImageView = (RoundedImageView)convertView.findViewById(R.id.imgv_subscribe_title_type);
                    homepagesubscribePhotoViewHolder.subscribeTypeTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_type);
                    homepagesubscribePhotoViewHolder.subscribeTitleTypeBottomLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_title_type_bottom);
                    homepagesubscribePhotoViewHolder.subscribeTypeFromTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_type_from);
                    homepagesubscribePhotoViewHolder.subscribeTypeTimeTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_type_time);

                    homepagesubscribePhotoViewHolder.subscribeTitleTypeBottomNewLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_title_type_bottom_new);
                    homepagesubscribePhotoViewHolder.subscribeTypeFromNewTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_type_from_new);
                    homepagesubscribePhotoViewHolder.subscribeTypeTimeNewTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_type_time_new);

                    homepagesubscribePhotoViewHolder.subscribeTextRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_text);
                    homepagesubscribePhotoViewHolder.subscribeTitleTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_title);
                    homepagesubscribePhotoViewHolder.subscribeTextTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_text);
                    homepagesubscribePhotoViewHolder.subscribeTextAllTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_text_all);

                    // All three photo frames are cached; which one the helper shows is decided in
                    // its convert, not here.
                    homepagesubscribePhotoViewHolder.subscribePhotoRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_photo);
                    homepagesubscribePhotoViewHolder.subscribePhotoType43RelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_photo_type_4_3);
                    homepagesubscribePhotoViewHolder.subscribePhotoType43ImageView = (RoundedImageView)convertView.findViewById(R.id.imgv_subscribe_photo_type_4_3);
                    homepagesubscribePhotoViewHolder.subscribeIdolPhotoType43GifImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_subscribe_photo_type_4_3_gif);
                    homepagesubscribePhotoViewHolder.subscribePhotoType34RelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_photo_type_3_4);
                    homepagesubscribePhotoViewHolder.subscribePhotoType34ImageView = (RoundedImageView)convertView.findViewById(R.id.imgv_subscribe_photo_type_3_4);
                    homepagesubscribePhotoViewHolder.subscribeIdolPhotoType34GifImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_subscribe_photo_type_3_4_gif);
                    homepagesubscribePhotoViewHolder.subscribePhotoType33RelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_photo_type_3_3);
                    homepagesubscribePhotoViewHolder.subscribePhotoType33ImageView = (RoundedImageView)convertView.findViewById(R.id.imgv_subscribe_photo_type_3_3);
                    homepagesubscribePhotoViewHolder.subscribeIdolPhotoType33GifImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_subscribe_photo_type_3_3_gif);

                    // The state area and counters are looked up in the same way as in the text
                    // row, so the helper can fill them on each bind.
                    homepagesubscribePhotoViewHolder.subscribestateRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_state);
                    homepagesubscribePhotoViewHolder.subscribeLinkLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_link);
                    homepagesubscribePhotoViewHolder.subscribeLinkImageView = (ImageView)convertView.findViewById(R.id.imgv_subscribe_link);
                    homepagesubscribePhotoViewHolder.subscribeLinkTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_link);

                    homepagesubscribePhotoViewHolder.subscribestateLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_state);
                    homepagesubscribePhotoViewHolder.subscribeshareLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_share);
                    homepagesubscribePhotoViewHolder.subscribeshareNumImageView = (ImageView)convertView.findViewById(R.id.imgv_subscribe_share_num);
                    homepagesubscribePhotoViewHolder.subscribeshareNumTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_share_num);

                    homepagesubscribePhotoViewHolder.subscribecomLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_com);
                    homepagesubscribePhotoViewHolder.subscribecomNumImageView = (ImageView)convertView.findViewById(R.id.imgv_subscribe_com_num);
                    homepagesubscribePhotoViewHolder.subscribecomNumTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_com_num);

                    homepagesubscribePhotoViewHolder.subscribeZanLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_zan);
                    homepagesubscribePhotoViewHolder.subscribeZannumImageView = (ImageView)convertView.findViewById(R.id.imgv_subscribe_zan_num);
                    homepagesubscribePhotoViewHolder.subscribeZannumTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_zan_num);

                    homepagesubscribePhotoViewHolder.viewLineBottom = convertView.findViewById(R.id.view_line_bottom);
                    homepagesubscribePhotoViewHolder.viewLineBottomDivider = convertView.findViewById(R.id.view_line_bottom_divider);

                    //将设置好的布局保存到缓存中，并将其设置在Tag里，以便后面方便取出Tag
                    convertView.setTag(homepagesubscribePhotoViewHolder);

                } else {

                    // A recycled single-photo row always carries a single-photo holder as its tag.
                    homepagesubscribePhotoViewHolder = (HomepagesubscribeDetailAdapterHelperPhoto.MainFragmentMainsubscribePhotoViewHolder) convertView.getTag();

                }

                // Same divider rule as the text row: GONE only for the last row when a footer is
                // present, VISIBLE otherwise.
                if(position == idolsubscribeDetailArrayList.size() - 1) {
                    if(containFooterView) {
                        homepagesubscribePhotoViewHolder.viewLineBottomDivider.setVisibility(View.GONE);
                    } else {
                        homepagesubscribePhotoViewHolder.viewLineBottomDivider.setVisibility(View.VISIBLE);
                    }
                } else {
                    homepagesubscribePhotoViewHolder.viewLineBottomDivider.setVisibility(View.VISIBLE);

                }


                // Logs the values the divider decision was based on.
                Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO position ==" + position);
                Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO idolsubscribeDetailArrayList.size - 1 ==" + (idolsubscribeDetailArrayList.size() - 1));
                Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO containFooterView ==" + containFooterView);

                // Resets the two title blocks to the same state as in the text row before the
                // helper binds the photo.
                homepagesubscribePhotoViewHolder.subscribeTitleTypeRelativeLayout.setVisibility(View.GONE);
                homepagesubscribePhotoViewHolder.subscribeTitleTypeBottomNewLinearLayout.setVisibility(View.VISIBLE);
                // Same fixed arguments as the text row; the photo helper receives no cell size.
                HomepagesubscribeDetailAdapterHelperPhoto.convert(context, activity, 2, true, false, homepagesubscribePhotoViewHolder, idolsubscribeDetail, sysTime);

                // The same once-per-item reporting guard as the text row.
                if(idolsubscribeDetail != null && idolsubscribeDetail.getFeedLogstate() == 0) {
                    idolsubscribeDetail.setFeedLogstate(1);
                    IdolUtilstatistical.getInstance();
                    IdolUtilstatistical.initIdolsubscribeFeedstatistical(idolsubscribeDetail, idolsubscribe, 2);
                }

            }
                break;
            // Photo grid row. The holder keeps a three-by-three grid of cells in top, middle and
            // bottom rows, each cell with a rounded image and a gif badge.
            case 7:
            {
                Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO_MULTI ==");
                HomepagesubscribeDetailAdapterHelperPhotoMulti.MainFragmentMainsubscribePhotoMultiViewHolder homepagesubscribePhotoMultiVieweHolder = null;
                if (convertView == null){

                    // Inflated only when no recycled grid row is available.
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_main_subscribe_photo_multi_item, null);
                    homepagesubscribePhotoMultiVieweHolder = new HomepagesubscribeDetailAdapterHelperPhotoMulti.MainFragmentMainsubscribePhotoMultiViewHolder();

                    homepagesubscribePhotoMultiVieweHolder.rootViewRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_rootview);
                    homepagesubscribePhotoMultiVieweHolder.viewLineTop = convertView.findViewById(R.id.view_line_top);
                    homepagesubscribePhotoMultiVieweHolder.subscribeTitleRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_title);

                    homepagesubscribePhotoMultiVieweHolder.subscribeTitleTypeNewRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_title_type_new);
                    homepagesubscribePhotoMultiVieweHolder.subscribeTitleTypeRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_title_type);
                    homepagesubscribePhotoMultiVieweHolder.subscribeTitleTypeImageView = (RoundedImageView)convertView.findViewById(R.id.imgv_subscribe_title_type);
                    homepagesubscribePhotoMultiVieweHolder.subscribeTypeTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_type);
                    homepagesubscribePhotoMultiVieweHolder.subscribeTitleTypeBottomLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_title_type_bottom);
                    homepagesubscribePhotoMultiVieweHolder.subscribeTypeFromTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_type_from);
                    homepagesubscribePhotoMultiVieweHolder.subscribeTypeTimeTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_type_time);

                    homepagesubscribePhotoMultiVieweHolder.subscribeTitleTypeBottomNewLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_title_type_bottom_new);
                    homepagesubscribePhotoMultiVieweHolder.subscribeTypeFromNewTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_type_from_new);
                    homepagesubscribePhotoMultiVieweHolder.subscribeTypeTimeNewTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_type_time_new);

                    homepagesubscribePhotoMultiVieweHolder.subscribeTextRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_text);
                    homepagesubscribePhotoMultiVieweHolder.subscribeTitleTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_title);
                    homepagesubscribePhotoMultiVieweHolder.subscribeTextTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_text);
                    homepagesubscribePhotoMultiVieweHolder.subscribeTextAllTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_text_all);

                    homepagesubscribePhotoMultiVieweHolder.subscribePhotoRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_photo);
                    // Each grid row is a LinearLayout of left, middle and right cells; the cached
                    // row containers let the helper change a whole row at once.
                    homepagesubscribePhotoMultiVieweHolder.subscribePhotoTopLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_photo_top);
                    homepagesubscribePhotoMultiVieweHolder.subscribePhotoTopLeftRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_photo_top_left);
                    homepagesubscribePhotoMultiVieweHolder.subscribePhotoTopLeftImageView = (RoundedImageView)convertView.findViewById(R.id.imgv_subscribe_photo_top_left);
                    homepagesubscribePhotoMultiVieweHolder.subscribePhotoTopLeftGifImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_top_left);

                    homepagesubscribePhotoMultiVieweHolder.subscribePhotoTopMiddleRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_photo_top_middle);
                    homepagesubscribePhotoMultiVieweHolder.subscribePhotoTopMiddleImageView = (RoundedImageView)convertView.findViewById(R.id.imgv_subscribe_photo_top_middle);
                    homepagesubscribePhotoMultiVieweHolder.subscribePhotoTopMiddleGifImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_top_middle);

                    homepagesubscribePhotoMultiVieweHolder.subscribePhotoTopRightRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_photo_top_right);
                    homepagesubscribePhotoMultiVieweHolder.subscribePhotoTopRightImageView = (RoundedImageView)convertView.findViewById(R.id.imgv_subscribe_photo_top_right);
                    homepagesubscribePhotoMultiVieweHolder.subscribePhotoTopRightGifImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_top_right);

                    // The middle row is cached the same way as the top row: its container plus
                    // three cells with image and gif views.
                    homepagesubscribePhotoMultiVieweHolder.subscribePhotoMiddleLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_photo_middle);
                    homepagesubscribePhotoMultiVieweHolder.subscribePhotoMiddleLeftRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_photo_middle_left);
                    homepagesubscribePhotoMultiVieweHolder.subscribePhotoMiddleLeftImageView = (RoundedImageView)convertView.findViewById(R.id.imgv_subscribe_photo_middle_left);
                    homepagesubscribePhotoMultiVieweHolder.subscribePhotoMiddleLeftGifImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_middle_left);

                    homepagesubscribePhotoMultiVieweHolder.subscribePhotoMiddleMiddleRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_photo_middle_middle);
                    homepagesubscribePhotoMultiVieweHolder.subscribePhotoMiddleMiddleImageView = (RoundedImageView)convertView.findViewById(R.id.imgv_subscribe_photo_middle_middle);
                    homepagesubscribePhotoMultiVieweHolder.subscribePhotoMiddleMiddleGifImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_middle_middle);

                    homepagesubscribePhotoMultiVieweHolder.subscribePhotoMiddleRightRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_photo_middle_right);
                    homepagesubscribePhotoMultiVieweHolder.subscribePhotoMiddleRightImageView = (RoundedImageView)convertView.findViewById(R.id.imgv_subscribe_photo_middle_right);
                    homepagesubscribePhotoMultiVieweHolder.subscribePhotoMiddleRightGifImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_middle_right);

                    // The bottom row completes the nine cells held by the holder.
                    homepagesubscribePhotoMultiVieweHolder.subscribePhotoBottomLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_photo_bottom);
                    homepagesubscribePhotoMultiVieweHolder.subscribePhotoBottomLeftRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_photo_bottom_left);
                    homepagesubscribePhotoMultiVieweHolder.subscribePhotoBottomLeftImageView = (RoundedImageView)convertView.findViewById(R.id.imgv_subscribe_photo_bottom_left);
                    homepagesubscribePhotoMultiVieweHolder.subscribePhotoBottomLeftGifImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_left);

                    homepagesubscribePhotoMultiVieweHolder.subscribePhotoBottomMiddleRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_photo_bottom_middle);
                    homepagesubscribePhotoMultiVieweHolder.subscribePhotoBottomMiddleImageView = (RoundedImageView)convertView.findViewById(R.id.imgv_subscribe_photo_bottom_middle);
                    homepagesubscribePhotoMultiVieweHolder.subscribePhotoBottomMiddleGifImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_middle);

                    homepagesubscribePhotoMultiVieweHolder.subscribePhotoBottomRightRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_photo_bottom_right);
                    homepagesubscribePhotoMultiVieweHolder.subscribePhotoBottomRightImageView = (RoundedImageView)convertView.findViewById(R.id.imgv_subscribe_photo_bottom_right);
                    homepagesubscribePhotoMultiVieweHolder.subscribePhotoBottomRightGifImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_right);

                    // The state area and counters are cached just as in the other content rows.
                    homepagesubscribePhotoMultiVieweHolder.subscribestateRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_state);
                    homepagesubscribePhotoMultiVieweHolder.subscribeLinkLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_link);
                    homepagesubscribePhotoMultiVieweHolder.subscribeLinkImageView = (ImageView)convertView.findViewById(R.id.imgv_subscribe_link);
                    homepagesubscribePhotoMultiVieweHolder.subscribeLinkTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_link);

                    homepagesubscribePhotoMultiVieweHolder.subscribestateLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_state);
                    homepagesubscribePhotoMultiVieweHolder.subscribeshareLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_share);
                    homepagesubscribePhotoMultiVieweHolder.subscribeshareNumImageView = (ImageView)convertView.findViewById(R.id.imgv_subscribe_share_num);
                    homepagesubscribePhotoMultiVieweHolder.subscribeshareNumTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_share_num);

                    homepagesubscribePhotoMultiVieweHolder.subscribecomLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_com);
                    homepagesubscribePhotoMultiVieweHolder.subscribecomNumImageView = (ImageView)convertView.findViewById(R.id.imgv_subscribe_com_num);
                    homepagesubscribePhotoMultiVieweHolder.subscribecomNumTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_com_num);

                    homepagesubscribePhotoMultiVieweHolder.subscribeZanLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_zan);
                    homepagesubscribePhotoMultiVieweHolder.subscribeZannumImageView = (ImageView)convertView.findViewById(R.id.imgv_subscribe_zan_num);
                    homepagesubscribePhotoMultiVieweHolder.subscribeZannumTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_zan_num);

                    homepagesubscribePhotoMultiVieweHolder.viewLineBottom = convertView.findViewById(R.id.view_line_bottom);
                    homepagesubscribePhotoMultiVieweHolder.viewLineBottomDivider = convertView.findViewById(R.id.view_line_bottom_divider);

                    //将设置好的布局保存到缓存中，并将其设置在Tag里，以便后面方便取出Tag
                    convertView.setTag(homepagesubscribePhotoMultiVieweHolder);

                } else {

                    // A recycled grid row always carries a grid holder as its tag.
                    homepagesubscribePhotoMultiVieweHolder = (HomepagesubscribeDetailAdapterHelperPhotoMulti.MainFragmentMainsubscribePhotoMultiViewHolder) convertView.getTag();

                }

                // Same divider rule as the other content rows, chosen fresh on every bind.
                if(position == idolsubscribeDetailArrayList.size() - 1) {
                    if(containFooterView) {
                        homepagesubscribePhotoMultiVieweHolder.viewLineBottomDivider.setVisibility(View.GONE);
                    } else {
                        homepagesubscribePhotoMultiVieweHolder.viewLineBottomDivider.setVisibility(View.VISIBLE);
                    }
                } else {
                    homepagesubscribePhotoMultiVieweHolder.viewLineBottomDivider.setVisibility(View.VISIBLE);

                }

                // Logs the values the divider decision was based on.
                Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO_MULTI position ==" + position);
                Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO_MULTI idolsubscribeDetailArrayList.size - 1 ==" + (idolsubscribeDetailArrayList.size() - 1));
                Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO_MULTI containFooterView ==" + containFooterView);

                // Resets the title blocks as in the other content rows before the grid is bound.
                homepagesubscribePhotoMultiVieweHolder.subscribeTitleTypeRelativeLayout.setVisibility(View.GONE);
                homepagesubscribePhotoMultiVieweHolder.subscribeTitleTypeBottomNewLinearLayout.setVisibility(View.VISIBLE);
                // The grid helper also receives photoWidth and photoHeight from the constructor,
                // so every cell is sized from the same display-based value.
                HomepagesubscribeDetailAdapterHelperPhotoMulti.convert(context, activity, 2, true, false, photoWidth, photoHeight, homepagesubscribePhotoMultiVieweHolder, idolsubscribeDetail, sysTime);

                // Clears the one-shot flag on the first grid bind; header rows bound after this
                // receive false.
                if(needDatasetChanged) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++needDatasetChanged>>>>>>");
                    needDatasetChanged = false;
                }

                // The same once-per-item reporting guard as the other content rows.
                if(idolsubscribeDetail != null && idolsubscribeDetail.getFeedLogstate() == 0) {
                    idolsubscribeDetail.setFeedLogstate(1);
                    IdolUtilstatistical.getInstance();
                    IdolUtilstatistical.initIdolsubscribeFeedstatistical(idolsubscribeDetail, idolsubscribe, 2);
                }

            }
                break;
            // Video row. Its holder keeps a cover image and two alternative badges, one for a url
            // video and one for a web video, beside the shared title, text and counter views.
            case 8:
            {
                Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_VIDEO ==");
                HomepagesubscribeDetailAdapterHelperVideo.MainFragmentMainsubscribeVideoViewHolder homepagesubscribeVideoViewHolder = null;
                if (convertView == null){

                    // Inflated only when no recycled video row is available.
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_main_subscribe_video_item, null);
                    homepagesubscribeVideoViewHolder = new HomepagesubscribeDetailAdapterHelperVideo.MainFragmentMainsubscribeVideoViewHolder();

                    homepagesubscribeVideoViewHolder.rootViewRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_rootview);
                    homepagesubscribeVideoViewHolder.viewLineTop = convertView.findViewById(R.id.view_line_top);
                    homepagesubscribeVideoViewHolder.subscribeTitleRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_title);

                    homepagesubscribeVideoViewHolder.subscribeTitleTypeNewRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_title_type_new);
                    homepagesubscribeVideoViewHolder.subscribeTitleTypeRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_title_type);
                    homepagesubscribeVideoViewHolder.subscribeTitleTypeImageView = (RoundedImageView)convertView.findViewById(R.id.imgv_subscribe_title_type);
                    homepagesubscribeVideoViewHolder.subscribeTypeTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_type);
                    homepagesubscribeVideoViewHolder.subscribeTitleTypeBottomLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_title_type_bottom);
                    homepagesubscribeVideoViewHolder.subscribeTypeFromTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_type_from);
                    homepagesubscribeVideoViewHolder.subscribeTypeTimeTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_type_time);

                    homepagesubscribeVideoViewHolder.subscribeTitleTypeBottomNewLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_title_type_bottom_new);
                    homepagesubscribeVideoViewHolder.subscribeTypeFromNewTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_type_from_new);
                    homepagesubscribeVideoViewHolder.subscribeTypeTimeNewTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_type_time_new);

                    homepagesubscribeVideoViewHolder.subscribeTextRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_text);
                    homepagesubscribeVideoViewHolder.subscribeTitleTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_title);
                    homepagesubscribeVideoViewHolder.subscribeTextTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_text);
                    homepagesubscribeVideoViewHolder.subscribeTextAllTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_text_all);

                    // The cover image sits inside its own container, which the helper can show or
                    // hide as a whole.
                    homepagesubscribeVideoViewHolder.subscribeVideoRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_video);
                    homepagesubscribeVideoViewHolder.subscribeVideoImageView = (RoundedImageView)convertView.findViewById(R.id.imgv_subscribe_video);

                    homepagesubscribeVideoViewHolder.subscribeVideoTypeRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_video_type);

                    // The url badge and the web badge each cache a container, an icon and a label,
                    // so the helper can show either one.
                    homepagesubscribeVideoViewHolder.subscribeVideoTypeUrlLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_video_type_url);
                    homepagesubscribeVideoViewHolder.subscribeVideoTypeUrlImageView = (ImageView)convertView.findViewById(R.id.imgv_subscribe_video_type_url);
                    homepagesubscribeVideoViewHolder.subscribeVideoTypeUrlTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_video_type_url);

                    homepagesubscribeVideoViewHolder.subscribeVideoTypeWebLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_video_type_web);
                    homepagesubscribeVideoViewHolder.subscribeVideoTypeWebImageView = (ImageView)convertView.findViewById(R.id.imgv_subscribe_video_type_web);
                    homepagesubscribeVideoViewHolder.subscribeVideoTypeWebTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_video_type_web);

                    // The state area and counters are cached just as in the other content rows.
                    homepagesubscribeVideoViewHolder.subscribestateRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_state);
                    homepagesubscribeVideoViewHolder.subscribeLinkLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_link);
                    homepagesubscribeVideoViewHolder.subscribeLinkImageView = (ImageView)convertView.findViewById(R.id.imgv_subscribe_link);
                    homepagesubscribeVideoViewHolder.subscribeLinkTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_link);

                    homepagesubscribeVideoViewHolder.subscribestateLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_state);
                    homepagesubscribeVideoViewHolder.subscribeshareLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_share);
                    homepagesubscribeVideoViewHolder.subscribeshareNumImageView = (ImageView)convertView.findViewById(R.id.imgv_subscribe_share_num);
                    homepagesubscribeVideoViewHolder.subscribeshareNumTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_share_num);

                    homepagesubscribeVideoViewHolder.subscribecomLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_com);
                    homepagesubscribeVideoViewHolder.subscribecomNumImageView = (ImageView)convertView.findViewById(R.id.imgv_subscribe_com_num);
                    homepagesubscribeVideoViewHolder.subscribecomNumTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_com_num);

                    homepagesubscribeVideoViewHolder.subscribeZanLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_zan);
                    homepagesubscribeVideoViewHolder.subscribeZannumImageView = (ImageView)convertView.findViewById(R.id.imgv_subscribe_zan_num);
                    homepagesubscribeVideoViewHolder.subscribeZannumTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_zan_num);

                    homepagesubscribeVideoViewHolder.viewLineBottom = convertView.findViewById(R.id.view_line_bottom);
                    homepagesubscribeVideoViewHolder.viewLineBottomDivider = convertView.findViewById(R.id.view_line_bottom_divider);

                    //将设置好的布局保存到缓存中，并将其设置在Tag里，以便后面方便取出Tag
                    convertView.setTag(homepagesubscribeVideoViewHolder);

                } else {
                    // A recycled video row always carries a video holder as its tag.
                    homepagesubscribeVideoViewHolder = (HomepagesubscribeDetailAdapterHelperVideo.MainFragmentMainsubscribeVideoViewHolder) convertView.getTag();

                }


                // Same divider rule as the other content rows.
                if(position == idolsubscribeDetailArrayList.size() - 1) {
                    if(containFooterView) {
                        homepagesubscribeVideoViewHolder.viewLineBottomDivider.setVisibility(View.GONE);
                    } else {
                        homepagesubscribeVideoViewHolder.viewLineBottomDivider.setVisibility(View.VISIBLE);
                    }
                } else {
                    homepagesubscribeVideoViewHolder.viewLineBottomDivider.setVisibility(View.VISIBLE);

                }

                // Logs the values the divider decision was based on.
                Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_VIDEO position ==" + position);
                Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_VIDEO idolsubscribeDetailArrayList.size - 1 ==" + (idolsubscribeDetailArrayList.size() - 1));
                Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_VIDEO containFooterView ==" + containFooterView);

                // Resets the title blocks as in the other content rows before the video is bound.
                homepagesubscribeVideoViewHolder.subscribeTitleTypeRelativeLayout.setVisibility(View.GONE);
                homepagesubscribeVideoViewHolder.subscribeTitleTypeBottomNewLinearLayout.setVisibility(View.VISIBLE);
                // Same fixed arguments as the text and photo rows; no cell size is passed.
                HomepagesubscribeDetailAdapterHelperVideo.convert(context, activity, 2, true, false, homepagesubscribeVideoViewHolder, idolsubscribeDetail, sysTime);

                // The same once-per-item reporting guard as the other content rows.
                if(idolsubscribeDetail != null && idolsubscribeDetail.getFeedLogstate() == 0) {
                    idolsubscribeDetail.setFeedLogstate(1);
                    IdolUtilstatistical.getInstance();
                    IdolUtilstatistical.initIdolsubscribeFeedstatistical(idolsubscribeDetail, idolsubscribe, 2);
                }

            }
                break;
            // Mixed photo and video grid row. Each of the nine cells has an extra video badge
            // beside its gif badge, the bottom-right cell carries a more overlay with a text
            // label, and a further bottom mix row of three cells follows the grid.
            case 11:
            {
                Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_MIX_PICS_VIDEO ==");
                HomepagesubscribeDetailAdapterHelperPhotoMultiMixvideo.MainFragmentMainsubscribePhotoMultiMixViewHolder HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder = null;

                if (convertView == null){

                    // Inflated only when no recycled mixed grid row is available.
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_main_subscribe_photo_multi_mix_video_item, null);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder = new HomepagesubscribeDetailAdapterHelperPhotoMultiMixvideo.MainFragmentMainsubscribePhotoMultiMixViewHolder();

                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.rootViewRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_rootview);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.viewLineTop = convertView.findViewById(R.id.view_line_top);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribeTitleRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_title);

                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribeTitleTypeNewRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_title_type_new);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribeTitleTypeRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_title_type);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribeTitleTypeImageView = (RoundedImageView)convertView.findViewById(R.id.imgv_subscribe_title_type);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribeTypeTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_type);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribeTitleTypeBottomLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_title_type_bottom);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribeTypeFromTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_type_from);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribeTypeTimeTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_type_time);

                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribeTitleTypeBottomNewLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_title_type_bottom_new);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribeTypeFromNewTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_type_from_new);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribeTypeTimeNewTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_type_time_new);

                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribeTextRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_text);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribeTitleTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_title);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribeTextTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_text);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribeTextAllTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_text_all);

                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_photo);
                    // Top row cells cache four views each: container, rounded image, gif badge and
                    // video badge.
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoTopLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_photo_top);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoTopLeftRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_photo_top_left);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoTopLeftImageView = (RoundedImageView)convertView.findViewById(R.id.imgv_subscribe_photo_top_left);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoTopLeftGifImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_top_left);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoTopLeftVideoImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_subscribe_photo_type_video_top_left);

                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoTopMiddleRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_photo_top_middle);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoTopMiddleImageView = (RoundedImageView)convertView.findViewById(R.id.imgv_subscribe_photo_top_middle);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoTopMiddleGifImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_top_middle);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoTopMiddleVideoImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_subscribe_photo_type_video_top_middle);

                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoTopRightRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_photo_top_right);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoTopRightImageView = (RoundedImageView)convertView.findViewById(R.id.imgv_subscribe_photo_top_right);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoTopRightGifImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_top_right);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoTopRightVideoImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_subscribe_photo_type_video_top_right);

                    // The middle row follows the same four-view pattern as the top row.
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoMiddleLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_photo_middle);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoMiddleLeftRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_photo_middle_left);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoMiddleLeftImageView = (RoundedImageView)convertView.findViewById(R.id.imgv_subscribe_photo_middle_left);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoMiddleLeftGifImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_middle_left);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoMiddleLeftVideoImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_subscribe_photo_type_video_middle_left);

                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoMiddleMiddleRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_photo_middle_middle);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoMiddleMiddleImageView = (RoundedImageView)convertView.findViewById(R.id.imgv_subscribe_photo_middle_middle);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoMiddleMiddleGifImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_middle_middle);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoMiddleMiddleVideoImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_subscribe_photo_type_video_middle_middle);

                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoMiddleRightRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_photo_middle_right);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoMiddleRightImageView = (RoundedImageView)convertView.findViewById(R.id.imgv_subscribe_photo_middle_right);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoMiddleRightGifImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_middle_right);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoMiddleRightVideoImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_subscribe_photo_type_video_middle_right);

                    // The bottom row follows the same pattern and also adds the more overlay on
                    // its right cell.
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoBottomLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_photo_bottom);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoBottomLeftRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_photo_bottom_left);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoBottomLeftImageView = (RoundedImageView)convertView.findViewById(R.id.imgv_subscribe_photo_bottom_left);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoBottomLeftGifImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_left);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoBottomLeftVideoImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_subscribe_photo_type_video_bottom_left);

                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoBottomMiddleRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_photo_bottom_middle);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoBottomMiddleImageView = (RoundedImageView)convertView.findViewById(R.id.imgv_subscribe_photo_bottom_middle);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoBottomMiddleGifImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_middle);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoBottomMiddleVideoImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_subscribe_photo_type_video_bottom_middle);

                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoBottomRightRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_photo_bottom_right);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoBottomRightImageView = (RoundedImageView)convertView.findViewById(R.id.imgv_subscribe_photo_bottom_right);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoBottomRightGifImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_right);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoBottomRightVideoImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_subscribe_photo_type_video_bottom_right);
                    // The more overlay and its text label sit on the bottom-right cell; they are
                    // cached here so the helper can fill or hide them.
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoBottomRightMoreRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_idol_subscribe_photo_type_more_bottom_right);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoBottomRightMoreTextView = (TextView)convertView.findViewById(R.id.tv_idol_subscribe_photo_type_more_bottom_right);

                    // The bottom mix row is a separate LinearLayout of three more cells with
                    // image, gif and video views, kept apart from the three grid rows above.
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoBottomMixLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_photo_bottom_mix);

                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoBottomMixLeftRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_photo_bottom_mix_left);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoBottomMixLeftImageView = (RoundedImageView)convertView.findViewById(R.id.imgv_subscribe_photo_bottom_mix_left);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoBottomMixLeftGifImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_mix_left);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoBottomMixLeftVideoImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_subscribe_photo_type_video_bottom_mix_left);

                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoBottomMixMiddleRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_photo_bottom_mix_middle);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoBottomMixMiddleImageView = (RoundedImageView)convertView.findViewById(R.id.imgv_subscribe_photo_bottom_mix_middle);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoBottomMixMiddleGifImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_mix_middle);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoBottomMixMiddleVideoImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_subscribe_photo_type_video_bottom_mix_middle);

                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoBottomMixRightRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_photo_bottom_mix_right);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoBottomMixRightImageView = (RoundedImageView)convertView.findViewById(R.id.imgv_subscribe_photo_bottom_mix_right);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoBottomMixRightGifImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_mix_right);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribePhotoBottomMixRightVideoImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_subscribe_photo_type_video_bottom_mix_right);


                    // The state area and counters are cached just as in the other content rows.
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribestateRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe_state);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribeLinkLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_link);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribeLinkImageView = (ImageView)convertView.findViewById(R.id.imgv_subscribe_link);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribeLinkTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_link);

                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribestateLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_state);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribeshareLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_share);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribeshareNumImageView = (ImageView)convertView.findViewById(R.id.imgv_subscribe_share_num);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribeshareNumTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_share_num);

                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribecomLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_com);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribecomNumImageView = (ImageView)convertView.findViewById(R.id.imgv_subscribe_com_num);

                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribecomNumTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_com_num);

                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribeZanLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_subscribe_zan);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribeZannumImageView = (ImageView)convertView.findViewById(R.id.imgv_subscribe_zan_num);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.subscribeZannumTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_zan_num);

                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.viewLineBottom = convertView.findViewById(R.id.view_line_bottom);
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.viewLineBottomDivider = convertView.findViewById(R.id.view_line_bottom_divider);

                    //将设置好的布局保存到缓存中，并将其设置在Tag里，以便后面方便取出Tag
                    convertView.setTag(HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder);

                } else {

                    // A recycled mixed grid row always carries a mixed grid holder as its tag.
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder = (HomepagesubscribeDetailAdapterHelperPhotoMultiMixvideo.MainFragmentMainsubscribePhotoMultiMixViewHolder) convertView.getTag();

                }

                // Same divider rule as the other content rows.
                if(position == idolsubscribeDetailArrayList.size() - 1) {
                    if(containFooterView) {
                        HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.viewLineBottomDivider.setVisibility(View.GONE);
                    } else {
                        HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.viewLineBottomDivider.setVisibility(View.VISIBLE);
                    }
                } else {
                    HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder.viewLineBottomDivider.setVisibility(View.VISIBLE);

                }

                Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO_MULTI position ==" + position);
                Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO_MULTI idolsubscribeDetailArrayList.size - 1 ==" + (idolsubscribeDetailArrayList.size() - 1));
                Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO_MULTI containFooterView ==" + containFooterView);

                // No visibility is set on the title-type blocks in this case before convert; the
                // helper receives the cell size just as in the photo grid case.
                HomepagesubscribeDetailAdapterHelperPhotoMultiMixvideo.convert(context, activity, 2, true, false, photoWidth, photoHeight, HomepagesubscribeDetailAdapterHelperPhotoMultiMixViewHolder, idolsubscribeDetail, sysTime);

                // Clears the one-shot flag as in the photo grid case, so either grid type can be
                // the one that consumes it.
                if(needDatasetChanged) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++needDatasetChanged>>>>>>");
                    needDatasetChanged = false;
                }

                // Reports once per item like the other content rows, but this call passes the item
                // and 2 without the adapter's theme.
                if(idolsubscribeDetail != null && idolsubscribeDetail.getFeedLogstate() == 0) {
                    idolsubscribeDetail.setFeedLogstate(1);
                    IdolUtilstatistical.getInstance();
                    IdolUtilstatistical.initIdolsubscribeFeedstatistical(idolsubscribeDetail, 2);
                }

            }

                break;
            // Empty placeholder row; its holder keeps only the root layout.
            case 9:

                Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_EMPTY ==");
                MainFragmentMainsubscribeEmptyViewHolder homepageSubscribeEmptyViewHolder = null;
                if (convertView == null){

                    // Inflated only when no recycled placeholder is available.
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_subscribe_main_item_empty, null);
                    homepageSubscribeEmptyViewHolder = new MainFragmentMainsubscribeEmptyViewHolder();

                    homepageSubscribeEmptyViewHolder.rootViewLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_rootview);

                    //将设置好的布局保存到缓存中，并将其设置在Tag里，以便后面方便取出Tag
                    convertView.setTag(homepageSubscribeEmptyViewHolder);

                } else {

                    // A recycled placeholder always carries an empty-row holder as its tag.
                    homepageSubscribeEmptyViewHolder = (MainFragmentMainsubscribeEmptyViewHolder) convertView.getTag();

                }
                // A new listener is attached on every bind; it only logs. Attaching it makes the
                // root clickable, so a tap on this row is taken by the root view.
                homepageSubscribeEmptyViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>++++++++rootViewRelativeLayout onClick ==");
                    }
                });
                break;
            // Closing row that shows since when the theme has been kept up to date.
            case 10:
                Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_BOTTOM ==");
                MainFragmentMainsubscribeBottomViewHolder topicBottomViewHolder = null;
                if (convertView == null){

                    // Inflated only when no recycled closing row is available.
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_subscribe_main_item_bottom, null);
                    topicBottomViewHolder = new MainFragmentMainsubscribeBottomViewHolder();

                    topicBottomViewHolder.rootViewRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_rootview);

                    // The time label is the only content this row changes on each bind.
                    topicBottomViewHolder.timeTextView = (TextView)convertView.findViewById(R.id.tv_time);

                    //将设置好的布局保存到缓存中，并将其设置在Tag里，以便后面方便取出Tag
                    convertView.setTag(topicBottomViewHolder);

                } else {

                    // A recycled closing row always carries a bottom holder as its tag.
                    topicBottomViewHolder = (MainFragmentMainsubscribeBottomViewHolder) convertView.getTag();

                }

                Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_BOTTOM MainFragmentMainsubscribeMainAdapter.this.idolsubscribe ==" + MainFragmentMainsubscribeMainAdapter.this.idolsubscribe);
                Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_BOTTOM System.currentTimeMillis ==" + System.currentTimeMillis());
                // As in the empty row, the listener only logs, and it is replaced on every bind.
                topicBottomViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>++++++++rootViewRelativeLayout onClick ==");
                    }
                });

                // The theme's public time must be present, non-empty and not the text "null"
                // before it is parsed; otherwise the label is hidden.
                if(MainFragmentMainsubscribeMainAdapter.this.idolsubscribe != null && MainFragmentMainsubscribeMainAdapter.this.idolsubscribe.getPublic_time() != null && !MainFragmentMainsubscribeMainAdapter.this.idolsubscribe.getPublic_time().equalsIgnoreCase("") && !MainFragmentMainsubscribeMainAdapter.this.idolsubscribe.getPublic_time().equalsIgnoreCase("null")) {
                    // The stored value is read as seconds and multiplied by 1000 to get the
                    // milliseconds the formatter takes; for example "1234" becomes 1234000. It
                    // must be plain decimal digits, since Long.parseLong throws on anything else.
                    topicBottomViewHolder.timeTextView.setText("这个主题自" + StringUtil.longToDateFormater31((Long.parseLong(MainFragmentMainsubscribeMainAdapter.this.idolsubscribe.getPublic_time()) * 1000l)) +"开始维护");
                    // Set VISIBLE explicitly because a recycled closing row may have hidden the
                    // label on an earlier bind.
                    topicBottomViewHolder.timeTextView.setVisibility(View.VISIBLE);
                } else {
                    // With no usable time the label is hidden rather than left showing an earlier
                    // value.
                    topicBottomViewHolder.timeTextView.setVisibility(View.GONE);
                }
                break;

            // Item types without a case (a post with no text, pictures or video keeps type 0)
            // fall through to here: a recycled row is returned unchanged, else an empty row, as
            // ListView cannot use a null one.
            default:
                if (convertView == null) {
                    convertView = new View(context);
                }
                break;
        }

        // The ListView shows the returned view and later hands it back as convertView for this
        // same type.
        return convertView;
    }

    /**
     * Holder for the empty placeholder row; it keeps only the root, which gets a click listener on
     * every bind.
     */
    public static class MainFragmentMainsubscribeEmptyViewHolder {

        LinearLayout rootViewLinearLayout;


    }

    /**
     * Holder for the closing row: the root, which takes a logging click listener, and the label
     * that shows the theme's start time.
     */
    public static class MainFragmentMainsubscribeBottomViewHolder {

        RelativeLayout rootViewRelativeLayout;

        TextView timeTextView;

    }

}
