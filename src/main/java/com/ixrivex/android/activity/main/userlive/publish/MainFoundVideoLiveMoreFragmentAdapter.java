/*
 * Turns a list of live-video items into Android list rows, drawing each IdolLive record as a cover
 * image, a status tag, a time and count strip, a title, a topic, the author's avatar and nickname,
 * and badge icons. The owning fragment builds the adapter with the list, a server time string and
 * a list-type code, and can swap any of them through the setters; rows show the new values the
 * next time they are bound. getView inflates a row once, keeps its child views in a holder stored
 * as the view's tag, and sets their content and visibility again on every bind. Images go through
 * the application-wide ImageManager, and the busy flag is passed to each load. A tap on a row
 * opens a video detail screen or asks the fragment to start its pay-live data task; a tap on the
 * avatar or nickname opens the author's personal centre.
 */
package com.ixrivex.android.activity.main.userlive.publish;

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
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Row views are recycled by the list, so a bind has to reset every view it touches; a reused row
 * keeps whatever the earlier item left in it. The branches in getView follow this rule by always
 * setting both the visible and the hidden state.
 */
public class MainFoundVideoLiveMoreFragmentAdapter extends BaseAdapter {

    private static final String TAG = "MainFoundVideoLiveMoreFragmentAdapter";

    private Context context;
    /**
     * Used only by the row click listener, for items whose status is not playback; it receives the
     * item's _id so it can fetch the live data. If it is null, such clicks do nothing.
     */
    private MainFoundVideoLiveMoreFragment mainFoundVideoLiveMoreFragment;

    /**
     * The constructor replaces this empty list with the caller's list, and setVideoItemList does
     * the same, so the adapter reads the same ArrayList object the caller keeps editing. getCount
     * and getItem accept a null list, but getView indexes it directly, so the list must be
     * non-null whenever rows are bound.
     */
    private ArrayList<IdolLive> videoItemList = new ArrayList<IdolLive>();

    /**
     * A server time held as a string of epoch digits. The connecting, on and end branches use it
     * as "now" for relative times through Long.parseLong. An empty value or the literal "null" (in
     * any letter case) hides those times instead of parsing them.
     */
    private String sysTime;

    /**
     * Picks the divider rules in getView: the values 1, 2 and 3 each have their own case. Any
     * other value leaves both divider lines as they already were, which on a recycled row is the
     * previous item's state.
     */
    private int idolVideoLiveType;
    /**
     * When true, the last data row hides its bottom divider so it does not double up with a footer
     * placed under the list; when false, that row keeps the bottom line.
     */
    private boolean containFooterView;

    /**
     * Passed as the second argument to every image load in getView, so the loader can act
     * differently while the list is scrolling. It is read at bind time, so changing it affects
     * only rows bound afterwards.
     */
    private boolean isBusy;
    /**
     * Shared loader taken from the application once in the constructor; it serves both network
     * loads and the placeholder drawables.
     */
    private ImageManager imageManager;

    /**屏幕适配参数*/
    private float density;
    /**
     * Display width in pixels, read once in the constructor. It later sets both the width and the
     * height of the level-badge image tag.
     */
    private int deviceWidth;
    private int deviceHeight;

    /**
     * The list is stored by reference, not copied. sysTime and idolVideoLiveType take effect the
     * first time rows are bound. The display size is read here and not refreshed, so a later
     * rotation or resize does not change deviceWidth.
     */
    public MainFoundVideoLiveMoreFragmentAdapter(Context context, MainFoundVideoLiveMoreFragment mainFoundVideoLiveMoreFragment, ArrayList<IdolLive> videoItemList, String sysTime, int idolVideoLiveType){

        this.context = context;
        this.mainFoundVideoLiveMoreFragment = mainFoundVideoLiveMoreFragment;
        // Passing null here gives an empty list for getCount, but getView must not be reached
        // while it is null.
        this.videoItemList = videoItemList;
        this.sysTime = sysTime;
        this.idolVideoLiveType = idolVideoLiveType;

        // Fetched once; every image call in getView goes through this instance.
        this.imageManager = IdolApplication.getImageLoader();

        //屏幕适配
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        density = dm.density;
        // getWidth and getHeight report the display size in pixels at this moment, which is why
        // deviceWidth holds a pixel value rather than a density-scaled one.
        deviceWidth = display.getWidth();
        deviceHeight = display.getHeight();
        Logger.LOG(TAG, ">>>>>+++++density ==" + density);
        Logger.LOG(TAG, ">>>>>+++++deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>+++++deviceHeight ==" + deviceHeight);
    }

    public String getSysTime() {
        // Returns the string as given, with no parsing or validation.
        return sysTime;
    }

    public void setSysTime(String sysTime) {
        // The new time is used only when rows are bound again; rows already on screen keep the
        // text they had until the list redraws them, for example after notifyDataSetChanged.
        this.sysTime = sysTime;
    }

    public boolean isBusy() {
        // Read through this getter by getView whenever an image load is started.
        return isBusy;
    }

    public void setBusy(boolean isBusy) {
        // Usually flipped by the caller around scrolling; it changes no row that is already bound.
        this.isBusy = isBusy;
    }

    public int getIdolVideoLiveType() {
        // Returns the code that getView uses to choose the divider rules.
        return idolVideoLiveType;
    }

    public void setIdolVideoLiveType(int idolVideoLiveType) {
        // Rows already drawn keep their old dividers until they are bound again.
        this.idolVideoLiveType = idolVideoLiveType;
    }

    public boolean isContainFooterView() {
        // Returns the flag that getView reads when deciding on the last row's bottom divider.
        return containFooterView;
    }

    public void setContainFooterView(boolean containFooterView) {
        // Changes which position drops its bottom divider; takes effect on the next bind of the
        // last row.
        this.containFooterView = containFooterView;
    }

    public ArrayList<IdolLive> getVideoItemList() {
        // Returns the live list itself, so edits by the caller show up in getCount straight away.
        return videoItemList;
    }

    public void setVideoItemList(ArrayList<IdolLive> videoItemList) {
        // Replaces the reference only; the caller has to ask the list to refresh for new rows to
        // appear.
        this.videoItemList = videoItemList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows rather than throwing.
        if(videoItemList != null){
            return videoItemList.size();
        }else{
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if(videoItemList != null){
            // Delegates to ArrayList.get, which throws IndexOutOfBoundsException for a position
            // outside 0 to size minus 1.
            return videoItemList.get(position);
        }else{
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever items are inserted or removed ahead
        // of a row.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Reports one view type to the list.
        return 1;
    }
    @Override
    public int getItemViewType(int position) {
        // Uses the item's main type as the view type, falling back to the BaseAdapter default for
        // a null list or an out-of-range position. getView builds a row only when this value is 0;
        // for any other value it returns the convertView it was given without binding anything.
        if(videoItemList != null && position < videoItemList.size()){
            return videoItemList.get(position).getItemMainType();
        }else{
            return super.getItemViewType(position);
        }
    }

    /**
     * Caches the child views of one inflated row so rebinding skips findViewById. One holder
     * belongs to one row view for its whole life, because it travels with the view as its tag.
     */
    class HomePageVideoLiveViewHolder{
        LinearLayout rootViewLinearLayout;

        View viewLineTop;
        RelativeLayout rootviewRelativeLayout;
        RelativeLayout videoLiveRelativeLayout;//视频直播
        ImageView videoLivePhotoImageView;
        RelativeLayout videoLiveTagTypeRelativeLayout;

        TextView videoLiveTagTrailerTextView;//视频直播标签预告
        TextView videoLiveTagOnTextView;//视频直播标签已开场
        TextView videoLiveTagLastTextView;//视频直播标签已结束
        TextView videoLiveTagPlaybackTextView;//视频直播回放

        ImageView videoLivePayTagImageView;//视频直播标付费
        LinearLayout videoLiveTagLinearLayout;//视频直播标签时间在线人数
        TextView videoLiveTagTextView;//视频直播标签,在线标签

        RelativeLayout videoLiveDetailRelativeLayout;//视频直播详情
        TextView titleTextView;//视频直播标题
        TextView idolTextView;//视频直播话题

        RelativeLayout userDetailRelativeLayout;//视频直播主播详情
        ImageView userDetailHeadImageView;//视频直播主播头像
        TextView userDetailNameTextView;//视频直播主播昵称
        ImageView userLevelImageView;//用户等级图标
        ImageView userFcImageView;//用户是否Fc用户图标
        ImageView userVipImageView;//用户 VIP图标
        ImageView userVerifyImageView;//用户 认证图标

        /**
         * Shows the start time in a format chosen by the item's status: absolute for trailer and
         * playback, relative to sysTime for connecting, on and end.
         */
        TextView timeTextView;//视频直播时间

        /**
         * Thin separator between the time text and the count text; it is shown only when both are
         * shown.
         */
        View lineTimeView;
        /**
         * Bottom divider whose visibility is set by the idolVideoLiveType switch in getView.
         */
        View viewLineBottom;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        // Indexed directly, so position must lie within the list; this runs before the view type
        // is checked.
        final IdolLive idolLive = videoItemList.get(position);

        // The item's fields are read once here; the later branches use these locals, although the
        // click and badge code reads some fields again from idolLive itself.
        int itemLiveType = idolLive.getItemLiveType();
        final String _id = idolLive.get_id();
        String title = idolLive.getTitle();
        int like_num = idolLive.getLike_num();
        int view_num = idolLive.getView_num();
        String comment_num = idolLive.getComment_num();
        int online_num = idolLive.getOnline_num();
        int is_pay = idolLive.getIs_pay();
        int live_status = idolLive.getLive_status();
        // start_time, start_date and sysTime are expected to be digit strings, because the
        // branches below pass them to Long.parseLong; a non-numeric value that is neither empty
        // nor "null" throws NumberFormatException during the bind.
        String start_time = idolLive.getStart_time();
        String start_date = idolLive.getStart_date();
        String end_time = idolLive.getEnd_time();
        String price = idolLive.getPrice();
        String img = idolLive.getImg();
        String share_url = idolLive.getShare_url();
        String introduction_url = idolLive.getIntroduction_url();
        String html_text = idolLive.getHtml_text();
        String video_length = idolLive.getVideo_length();
        StarInfoListItem starInfoListItem= idolLive.getStar();
        String star_tag = idolLive.getStar_tag();
        UserInfo author = idolLive.getAuthor();
        int live_type = idolLive.getLive_type();
        String videoid = idolLive.getVideoid();
        // Ready-made text for the trailer tag, shown as given with no parsing.
        String start_time_str = idolLive.getStart_time_str();
        String page_url = idolLive.getPage_url();

        Logger.LOG(TAG, ">>>>>>+++++itemType ==" + itemLiveType);
        Logger.LOG(TAG, ">>>>>>+++++_id ==" + _id);
        Logger.LOG(TAG, ">>>>>>+++++title ==" + title);
        Logger.LOG(TAG, ">>>>>>+++++like_num ==" + like_num);
        Logger.LOG(TAG, ">>>>>>+++++view_num ==" + view_num);
        Logger.LOG(TAG, ">>>>>>+++++comment_num ==" + comment_num);
        Logger.LOG(TAG, ">>>>>>+++++online_num ==" + online_num);
        Logger.LOG(TAG, ">>>>>>+++++is_pay ==" + is_pay);
        Logger.LOG(TAG, ">>>>>>+++++live_status ==" + live_status);
        Logger.LOG(TAG, ">>>>>>+++++start_time ==" + start_time);
        Logger.LOG(TAG, ">>>>>>+++++start_date ==" + start_date);
        Logger.LOG(TAG, ">>>>>>+++++end_time ==" + end_time);
        Logger.LOG(TAG, ">>>>>>+++++price ==" + price);
        Logger.LOG(TAG, ">>>>>>+++++img ==" + img);
        Logger.LOG(TAG, ">>>>>>+++++share_url ==" + share_url);
        Logger.LOG(TAG, ">>>>>>+++++introduction_url ==" + introduction_url);
        Logger.LOG(TAG, ">>>>>>+++++html_text ==" + html_text);
        Logger.LOG(TAG, ">>>>>>+++++video_length ==" + video_length);
        Logger.LOG(TAG, ">>>>>>+++++starInfoListItem ==" + starInfoListItem);
        Logger.LOG(TAG, ">>>>>>+++++star_tag ==" + star_tag);
        Logger.LOG(TAG, ">>>>>>+++++author ==" + author);
        Logger.LOG(TAG, ">>>>>>+++++live_type ==" + live_type);
        Logger.LOG(TAG, ">>>>>>+++++videoid ==" + videoid);
        Logger.LOG(TAG, ">>>>>>+++++start_time_str ==" + start_time_str);
        Logger.LOG(TAG, ">>>>>>+++++page_url ==" + page_url);
        HomePageVideoLiveViewHolder holder;
        // Only the value 0 leads to a bound row; the default case leaves view as convertView.
        int itemViewType = getItemViewType(position);
        Logger.LOG(TAG, ">>>>>++++++++itemViewType ==" + itemViewType);

        switch (itemViewType){
            case 0:

                // A null convertView means this row is new, so it is inflated and its children are
                // looked up once; otherwise the holder stored as the view's tag is reused.
                if (convertView == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_video_live_more_list_item, null);
                    holder = new HomePageVideoLiveViewHolder();
                    holder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);
                    holder.viewLineTop = view.findViewById(R.id.view_line_top);
                    holder.rootviewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
                    //视频直播
                    holder.videoLiveRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_live);
                    //视频直播图片
                    holder.videoLivePhotoImageView = (ImageView) view.findViewById(R.id.imgv_video_live_photo);
                    //视频直播标签类型
                    holder.videoLiveTagTypeRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_tag_type_video_live);
                    //视频直播标签视频直播预告
                    holder.videoLiveTagTrailerTextView = (TextView) view.findViewById(R.id.tv_tag_video_live_trailer);
                    //视频直播标签视频直播已开场
                    holder.videoLiveTagOnTextView = (TextView) view.findViewById(R.id.tv_tag_video_live_on);
                    //视频直播标签视频直播已结束
                    holder.videoLiveTagLastTextView = (TextView) view.findViewById(R.id.tv_tag_video_live_last);
                    //视频直播标签视频直播回放
                    holder.videoLiveTagPlaybackTextView = (TextView) view.findViewById(R.id.tv_tag_video_live_playback);
                    //视频直播标签视频直播付费
                    holder.videoLivePayTagImageView = (ImageView) view.findViewById(R.id.imgv_tag_video_live_pay);
                    //视频直播标签时间在线人数
                    holder.videoLiveTagLinearLayout = (LinearLayout) view.findViewById(R.id.ll_tag_video_live);
                    //视频直播标签,在线标签
                    holder.videoLiveTagTextView = (TextView) view.findViewById(R.id.tv_tag_video_live);
                    //视频直播详情
                    holder.videoLiveDetailRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_live_detail);
                    //视频直播标题
                    holder.titleTextView = (TextView) view.findViewById(R.id.tv_title);
                    //视频直播话题
                    holder.idolTextView = (TextView) view.findViewById(R.id.tv_idol);
                    //视频直播主播详情
                    holder.userDetailRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_user_detail);
                    //视频直播主播头像
                    holder.userDetailHeadImageView = (ImageView) view.findViewById(R.id.imgv_user_detail_head);
                    //视频直播主播昵称
                    holder.userDetailNameTextView = (TextView) view.findViewById(R.id.tv_user_detail_name);
                    //用户等级图标
                    holder.userLevelImageView = (ImageView) view.findViewById(R.id.imgv_user_level);
                    //用户是否Fc用户图标
                    holder.userFcImageView = (ImageView) view.findViewById(R.id.imgv_user_fc);
                    //用户 VIP图标
                    holder.userVipImageView = (ImageView) view.findViewById(R.id.imgv_user_vip);
                    //用户 认证图标
                    holder.userVerifyImageView = (ImageView) view.findViewById(R.id.imgv_user_verify);

                    holder.timeTextView = (TextView) view.findViewById(R.id.tv_time);
                    holder.lineTimeView = view.findViewById(R.id.view_line_center_time);
                    holder.viewLineBottom = view.findViewById(R.id.view_line_bottom);

                    // Storing the holder as the tag is what lets the else branch recover it when
                    // the list hands this view back.
                    view.setTag(holder);
                } else {
                    // The recycled row still shows the previous item, so everything below resets
                    // the views it controls.
                    holder = (HomePageVideoLiveViewHolder) view.getTag();
                }
                //根据列表类型设置分割线
                switch (idolVideoLiveType){
                    case 1: //HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE_ON
                        Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE_ON ==");
                        // Without a footer, case 1 shows both lines in all three branches,
                        // whatever the position.
                        if(!containFooterView){
                            Logger.LOG(TAG, ">>>>>>++++++!containFooterView>>>>>>");
                            if(position == 0){
                                holder.viewLineTop.setVisibility(View.VISIBLE);
                                holder.viewLineBottom.setVisibility(View.VISIBLE);
                            }else if(position == videoItemList.size() - 1){
                                holder.viewLineTop.setVisibility(View.VISIBLE);
                                holder.viewLineBottom.setVisibility(View.VISIBLE);
                            }else {
                                holder.viewLineTop.setVisibility(View.VISIBLE);
                                holder.viewLineBottom.setVisibility(View.VISIBLE);
                            }
                        }else {
                            Logger.LOG(TAG, ">>>>>>++++++containFooterView>>>>>>");
                            if(position == 0){
                                holder.viewLineTop.setVisibility(View.VISIBLE);
                                holder.viewLineBottom.setVisibility(View.VISIBLE);
                            }else if(position == videoItemList.size() - 1){
                                holder.viewLineTop.setVisibility(View.VISIBLE);
                                holder.viewLineBottom.setVisibility(View.GONE);
                            }else {
                                holder.viewLineTop.setVisibility(View.VISIBLE);
                                holder.viewLineBottom.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case 2: //HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE_TRAILER
                        Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE_TRAILER ==");
                        // Case 2 hides the top line of the first row, with or without a footer.
                        if(!containFooterView){
                            Logger.LOG(TAG, ">>>>>>++++++!containFooterView>>>>>>");
                            if(position == 0){
                                holder.viewLineTop.setVisibility(View.GONE);
                                holder.viewLineBottom.setVisibility(View.VISIBLE);
                            }else if(position == videoItemList.size() - 1){
                                holder.viewLineTop.setVisibility(View.VISIBLE);
                                holder.viewLineBottom.setVisibility(View.VISIBLE);
                            }else {
                                holder.viewLineTop.setVisibility(View.VISIBLE);
                                holder.viewLineBottom.setVisibility(View.VISIBLE);
                            }
                        }else {
                            Logger.LOG(TAG, ">>>>>>++++++containFooterView>>>>>>");
                            if(position == 0){
                                holder.viewLineTop.setVisibility(View.GONE);
                                holder.viewLineBottom.setVisibility(View.VISIBLE);
                            }else if(position == videoItemList.size() - 1){
                                holder.viewLineTop.setVisibility(View.VISIBLE);
                                holder.viewLineBottom.setVisibility(View.GONE);
                            }else {
                                holder.viewLineTop.setVisibility(View.VISIBLE);
                                holder.viewLineBottom.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case 3: //HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE_LAST
                        Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE_LAST ==");
                        // Case 3 uses the same rules as case 2: the first row loses its top line
                        // and, when a footer is present, the last row loses its bottom line.
                        if(!containFooterView){
                            Logger.LOG(TAG, ">>>>>>++++++!containFooterView>>>>>>");
                            if(position == 0){
                                holder.viewLineTop.setVisibility(View.GONE);
                                holder.viewLineBottom.setVisibility(View.VISIBLE);
                            }else if(position == videoItemList.size() - 1){
                                holder.viewLineTop.setVisibility(View.VISIBLE);
                                holder.viewLineBottom.setVisibility(View.VISIBLE);
                            }else {
                                holder.viewLineTop.setVisibility(View.VISIBLE);
                                holder.viewLineBottom.setVisibility(View.VISIBLE);
                            }
                        }else {
                            Logger.LOG(TAG, ">>>>>>++++++containFooterView>>>>>>");
                            if(position == 0){
                                holder.viewLineTop.setVisibility(View.GONE);
                                holder.viewLineBottom.setVisibility(View.VISIBLE);
                            }else if(position == videoItemList.size() - 1){
                                holder.viewLineTop.setVisibility(View.VISIBLE);
                                holder.viewLineBottom.setVisibility(View.GONE);
                            }else {
                                holder.viewLineTop.setVisibility(View.VISIBLE);
                                holder.viewLineBottom.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    // Other list types set no dividers, so a recycled row keeps the lines of the
                    // item it last showed.
                    default:
                }

                //设置点视频直播项，跳入相应的视频直播页面
                holder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                        // Network state is checked at click time, not at bind time. With no
                        // network, only a toast appears.
                        boolean netState = IdolUtil.checkNet(context);
                        if (netState) {
                            // Items with playback status open the video detail screen directly;
                            // any other status goes through the fragment's task keyed by the
                            // item's _id.
                            if (idolLive != null && idolLive.getLive_status() == IdolLive.IDOL_LIVE_TYPE_PLAYBACK) {
                                Logger.LOG(TAG, ">>>>>>++++++>>>>>>+++++++++++++++idolLive live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
                                //付费
                                if (idolLive.getIs_pay() == IdolLive.IDOL_LIVE_TYPE_PAY) {
                                    Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                                    // The videoid must be non-null, non-empty and not the text
                                    // "null" in any case; otherwise the tap is only logged and
                                    // nothing opens.
                                    if (idolLive != null && idolLive.getVideoid() != null && !idolLive.getVideoid().equalsIgnoreCase("") && !idolLive.getVideoid().equalsIgnoreCase("null")) {
                                        Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                                        Logger.LOG(TAG, ">>>>>>++++++_id ==" + idolLive.getVideoid());
                                        JumpUtil.jumpToNewVideoDetaiAc(context,idolLive.getVideoid());
                                    } else {
                                        Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                                    }
                                }
                                //免费
                                else {
                                    Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_FREE>>>>>>");
                                    if (idolLive != null && idolLive.getVideoid() != null && !idolLive.getVideoid().equalsIgnoreCase("") && !idolLive.getVideoid().equalsIgnoreCase("null")) {
                                        Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                                        Logger.LOG(TAG, ">>>>>>++++++_id ==" + idolLive.getVideoid());
                                        JumpUtil.jumpToNewVideoDetaiAc(context,idolLive.getVideoid());
                                    } else {
                                        Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                                    }
                                }
                            } else {
                                //开启任务获取视频直播信息
                                if (mainFoundVideoLiveMoreFragment != null) {
                                    mainFoundVideoLiveMoreFragment.startInitPayLiveDataTask(_id);
                                }
                            }
                        } else {
                            UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                        }
                    }
                });
                //视频直播图片
                if (img != null && !img.equalsIgnoreCase("") && !img.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++ img != null>>>>>>");

                    String photoUrl = img;
                    Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + photoUrl);

                    if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                        // The same drawable serves as both the loading image and the error image,
                        // so a failed download looks the same as one still loading.
                        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context,R.drawable.idol_photo_loading_default_black40);
                        imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                        ImageTag imageTag = imageTagFactory.build(photoUrl, context);
                        // load receives only the view, so the URL travels in this tag; the tag has
                        // to be set before the call, and the listener reads it back from the view.
                        holder.videoLivePhotoImageView.setTag(imageTag);
                        // The listener's status values 1 to 4 are only logged; the row is not
                        // changed on success or failure.
                        imageManager.getLoader().load(holder.videoLivePhotoImageView,isBusy(),new OnImageLoadedListener() {

                            @Override
                            public void onImageLoaded(ImageView view, int status) {
                                Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                                ImageTag imageTag = (ImageTag) view.getTag();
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
                        // Putting the placeholder on the view keeps a recycled row from showing
                        // the cover of the item it showed before.
                        imageManager.cacheResourceImage(new ImageWrapper(holder.videoLivePhotoImageView), R.drawable.idol_photo_loading_default_black40);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++ images == null>>>>>>");
                    imageManager.cacheResourceImage(new ImageWrapper(holder.videoLivePhotoImageView), R.drawable.idol_photo_loading_default_black40);
                }
                //视频直播标签预告,时间
                if (idolLive != null && idolLive.getLive_status() == IdolLive.IDOL_LIVE_TYPE_TRAILER) {
                    Logger.LOG(TAG, ">>>>>>+++++++++++++++IdolLive live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");
                    holder.videoLiveTagTrailerTextView.setVisibility(View.VISIBLE);
                    holder.videoLiveTagOnTextView.setVisibility(View.INVISIBLE);
                    holder.videoLiveTagLastTextView.setVisibility(View.INVISIBLE);
                    holder.videoLiveTagPlaybackTextView.setVisibility(View.INVISIBLE);
                    // The trailer tag text comes from start_time_str; when that is missing the
                    // trailer tag is set INVISIBLE, so the row ends with no visible status text.
                    if (start_time_str != null && !start_time_str.equalsIgnoreCase("") && !start_time_str.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++start_time_str != null>>>>>>");
                        holder.videoLiveTagTrailerTextView.setText(start_time_str);
                        holder.videoLiveTagTrailerTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++start_time_str == null>>>>>>");
                        holder.videoLiveTagTrailerTextView.setVisibility(View.INVISIBLE);
                    }

                    if (start_time != null && !start_time.equalsIgnoreCase("") && !start_time.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++start_time != null>>>>>>");
                        // Absolute format for a trailer, from start_time; if it is missing,
                        // start_date is used with a different formatter, and if both are missing
                        // the time text is removed.
                        holder.timeTextView.setText(StringUtil.longToDateFormater27(Long.parseLong(start_time)));
                        holder.timeTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++start_time == null>>>>>>");
                        if (start_date != null && !start_date.equalsIgnoreCase("") && !start_date.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++start_date != null>>>>>>");
                            holder.timeTextView.setText(StringUtil.longToDateFormater25(Long.parseLong(start_date)));
                            holder.timeTextView.setVisibility(View.VISIBLE);
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++start_date == null>>>>>>");
                            holder.timeTextView.setVisibility(View.GONE);
                        }
                    }
                    // A trailer shows no count, so the separator and count text are always hidden
                    // in this branch.
                    holder.lineTimeView.setVisibility(View.GONE);
                    holder.videoLiveTagTextView.setVisibility(View.GONE);
                    // The time-and-count strip is kept on screen whenever a time is shown, and
                    // left INVISIBLE, keeping its space, when none is.
                    if (start_time != null && !start_time.equalsIgnoreCase("") && !start_time.equalsIgnoreCase("null")) {
                        holder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
                    } else {
                        if (start_date != null && !start_date.equalsIgnoreCase("") && !start_date.equalsIgnoreCase("null")) {
                            holder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
                        } else {
                            holder.videoLiveTagLinearLayout.setVisibility(View.INVISIBLE);
                        }
                    }
                } else if (idolLive != null && idolLive.getLive_status() == IdolLive.IDOL_LIVE_TYPE_CONNECTING) {//视频直播标签连接中,时间
                    Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLive live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
                    holder.videoLiveTagTrailerTextView.setVisibility(View.INVISIBLE);
                    holder.videoLiveTagOnTextView.setVisibility(View.VISIBLE);
                    holder.videoLiveTagLastTextView.setVisibility(View.INVISIBLE);
                    holder.videoLiveTagPlaybackTextView.setVisibility(View.INVISIBLE);
                    if (start_time != null && !start_time.equalsIgnoreCase("") && !start_time.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++start_time != null>>>>>>");
                        Logger.LOG(TAG, ">>>>>>++++++++++++start_time ==" + start_time);
                        Logger.LOG(TAG, ">>>>>>++++++++++++sysTime ==" + sysTime);
                        if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++sysTime != null>>>>>>");
                            // Relative text from the start time and the server time, for example a
                            // start one hour before sysTime gives a string for one hour ago; the
                            // phrasing comes from StringUtil.
                            holder.timeTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(start_time), Long.parseLong(sysTime)));
                            holder.timeTextView.setVisibility(View.VISIBLE);
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++sysTime == null>>>>>>");
                            holder.timeTextView.setVisibility(View.GONE);
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++start_time == null>>>>>>");
                        if (start_date != null && !start_date.equalsIgnoreCase("") && !start_date.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++start_date != null>>>>>>");
                            holder.timeTextView.setText(StringUtil.longToDateFormater25(Long.parseLong(start_date)));
                            holder.timeTextView.setVisibility(View.VISIBLE);
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++start_date == null>>>>>>");
                            holder.timeTextView.setVisibility(View.GONE);
                        }
                    }
                    holder.lineTimeView.setVisibility(View.GONE);
                    holder.videoLiveTagTextView.setVisibility(View.GONE);
                    // The strip follows the time exactly: visible when a relative or start_date
                    // time is shown, INVISIBLE otherwise.
                    if (start_time != null && !start_time.equalsIgnoreCase("") && !start_time.equalsIgnoreCase("null")) {
                        if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
                            holder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
                        } else {
                            holder.videoLiveTagLinearLayout.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if (start_date != null && !start_date.equalsIgnoreCase("") && !start_date.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++start_date != null>>>>>>");
                            holder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++start_date == null>>>>>>");
                            holder.videoLiveTagLinearLayout.setVisibility(View.INVISIBLE);
                        }
                    }
                } else if (idolLive != null && idolLive.getLive_status() == IdolLive.IDOL_LIVE_TYPE_ON) {//视频直播标签进行中,时间,在线人数
                    Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLive live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
                    holder.videoLiveTagTrailerTextView.setVisibility(View.INVISIBLE);
                    holder.videoLiveTagOnTextView.setVisibility(View.VISIBLE);
                    holder.videoLiveTagLastTextView.setVisibility(View.INVISIBLE);
                    holder.videoLiveTagPlaybackTextView.setVisibility(View.INVISIBLE);

                    if (start_time != null && !start_time.equalsIgnoreCase("") && !start_time.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++start_time != null>>>>>>");
                        Logger.LOG(TAG, ">>>>>>++++++++++++start_time ==" + start_time);
                        Logger.LOG(TAG, ">>>>>>++++++++++++sysTime ==" + sysTime);
                        if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++sysTime != null>>>>>>");
                            holder.timeTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(start_time), Long.parseLong(sysTime)));
                            holder.timeTextView.setVisibility(View.VISIBLE);
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++sysTime == null>>>>>>");
                            holder.timeTextView.setVisibility(View.GONE);
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++start_time == null>>>>>>");
                        if (start_date != null && !start_date.equalsIgnoreCase("") && !start_date.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++start_date != null>>>>>>");
                            holder.timeTextView.setText(StringUtil.longToDateFormater25(Long.parseLong(start_date)));
                            holder.timeTextView.setVisibility(View.VISIBLE);
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++start_date == null>>>>>>");
                            holder.timeTextView.setVisibility(View.GONE);
                        }
                    }
                    // A count of zero or below hides the count text; positive values are formatted
                    // by formatNum4 before display.
                    if (online_num > 0) {
                        holder.videoLiveTagTextView.setText("" + StringUtil.formatNum4(online_num));
                        holder.videoLiveTagTextView.setVisibility(View.VISIBLE);
                    } else {
                        holder.videoLiveTagTextView.setVisibility(View.GONE);
                    }

                    // The separator appears only when both a time and a count are shown. Example:
                    // start_time and sysTime present with online_num 120 gives time, separator and
                    // count. The same times with online_num 0 gives the time alone and no
                    // separator.
                    if (start_time != null && !start_time.equalsIgnoreCase("") && !start_time.equalsIgnoreCase("null")) {
                        if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
                            if (online_num > 0) {
                                holder.lineTimeView.setVisibility(View.VISIBLE);
                                holder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
                            } else {
                                holder.lineTimeView.setVisibility(View.GONE);
                                holder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            holder.lineTimeView.setVisibility(View.GONE);
                            holder.videoLiveTagLinearLayout.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if (start_date != null && !start_date.equalsIgnoreCase("") && !start_date.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++start_date != null>>>>>>");
                            if (online_num > 0) {
                                holder.lineTimeView.setVisibility(View.VISIBLE);
                                holder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
                            } else {
                                holder.lineTimeView.setVisibility(View.GONE);
                                holder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++start_date == null>>>>>>");
                            // No time at all: a positive count keeps the strip visible without a
                            // separator, and a zero count hides the strip.
                            if (online_num > 0) {
                                holder.lineTimeView.setVisibility(View.GONE);
                                holder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
                            } else {
                                holder.lineTimeView.setVisibility(View.GONE);
                                holder.videoLiveTagLinearLayout.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                } else if (idolLive != null && idolLive.getLive_status() == IdolLive.IDOL_LIVE_TYPE_END) {//视频直播标签已结束,时间,在线人数
                    Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLive live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
                    holder.videoLiveTagTrailerTextView.setVisibility(View.INVISIBLE);
                    holder.videoLiveTagOnTextView.setVisibility(View.INVISIBLE);
                    holder.videoLiveTagLastTextView.setVisibility(View.VISIBLE);
                    holder.videoLiveTagPlaybackTextView.setVisibility(View.INVISIBLE);
                    if (start_time != null && !start_time.equalsIgnoreCase("") && !start_time.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++start_time != null>>>>>>");
                        Logger.LOG(TAG, ">>>>>>++++++++++++start_time ==" + start_time);
                        Logger.LOG(TAG, ">>>>>>++++++++++++sysTime ==" + sysTime);
                        if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++sysTime != null>>>>>>");
                            holder.timeTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(start_time), Long.parseLong(sysTime)));
                            holder.timeTextView.setVisibility(View.VISIBLE);
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++sysTime == null>>>>>>");
                            holder.timeTextView.setVisibility(View.GONE);
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++start_time == null>>>>>>");
                        if (start_date != null && !start_date.equalsIgnoreCase("") && !start_date.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++start_date != null>>>>>>");
                            holder.timeTextView.setText(StringUtil.longToDateFormater25(Long.parseLong(start_date)));
                            holder.timeTextView.setVisibility(View.VISIBLE);
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++start_date == null>>>>>>");
                            holder.timeTextView.setVisibility(View.GONE);
                        }
                    }
                    if (online_num > 0) {
                        holder.videoLiveTagTextView.setText("" + StringUtil.formatNum4(online_num));
                        holder.videoLiveTagTextView.setVisibility(View.VISIBLE);
                    } else {
                        holder.videoLiveTagTextView.setVisibility(View.GONE);
                    }
                    if (start_time != null && !start_time.equalsIgnoreCase("") && !start_time.equalsIgnoreCase("null")) {
                        if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
                            if (online_num > 0) {
                                holder.lineTimeView.setVisibility(View.VISIBLE);
                                holder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
                            } else {
                                holder.lineTimeView.setVisibility(View.GONE);
                                holder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            holder.lineTimeView.setVisibility(View.GONE);
                            holder.videoLiveTagLinearLayout.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if (start_date != null && !start_date.equalsIgnoreCase("") && !start_date.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++start_date != null>>>>>>");
                            if (online_num > 0) {
                                holder.lineTimeView.setVisibility(View.VISIBLE);
                                holder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
                            } else {
                                holder.lineTimeView.setVisibility(View.GONE);
                                holder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++start_date == null>>>>>>");
                            if (online_num > 0) {
                                holder.lineTimeView.setVisibility(View.GONE);
                                holder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
                            } else {
                                holder.lineTimeView.setVisibility(View.GONE);
                                holder.videoLiveTagLinearLayout.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                } else if (idolLive != null && idolLive.getLive_status() == IdolLive.IDOL_LIVE_TYPE_PLAYBACK) {//视频直播标签最近回放,时间,观看人数
                    Logger.LOG(TAG, ">>>>>>++++++>>>>>>+++++++++++++++idolLive live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
                    holder.videoLiveTagTrailerTextView.setVisibility(View.INVISIBLE);
                    holder.videoLiveTagOnTextView.setVisibility(View.INVISIBLE);
                    holder.videoLiveTagLastTextView.setVisibility(View.INVISIBLE);
                    holder.videoLiveTagPlaybackTextView.setVisibility(View.VISIBLE);

                    if (start_time != null && !start_time.equalsIgnoreCase("") && !start_time.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++start_time != null>>>>>>");
                        holder.timeTextView.setText(StringUtil.longToDateFormater14(Long.parseLong(start_time)));
                        holder.timeTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++start_time == null>>>>>>");
                        if (start_date != null && !start_date.equalsIgnoreCase("") && !start_date.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++start_date != null>>>>>>");
                            holder.timeTextView.setText(StringUtil.longToDateFormater14(Long.parseLong(start_date)));
                            holder.timeTextView.setVisibility(View.VISIBLE);
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++start_date == null>>>>>>");
                            holder.timeTextView.setVisibility(View.GONE);
                        }
                    }
                    if (view_num > 0) {
                        holder.videoLiveTagTextView.setText("" + StringUtil.formatNum4(view_num));
                        holder.videoLiveTagTextView.setVisibility(View.VISIBLE);
                    } else {
                        holder.videoLiveTagTextView.setVisibility(View.GONE);
                    }
                    // Because the time needs no sysTime here, any start_time keeps the strip
                    // visible, and the separator follows view_num alone.
                    if (start_time != null && !start_time.equalsIgnoreCase("") && !start_time.equalsIgnoreCase("null")) {
                        if (view_num > 0) {
                            holder.lineTimeView.setVisibility(View.VISIBLE);
                            holder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
                        } else {
                            holder.lineTimeView.setVisibility(View.GONE);
                            holder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (start_date != null && !start_date.equalsIgnoreCase("") && !start_date.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++start_date != null>>>>>>");
                            if (view_num > 0) {
                                holder.lineTimeView.setVisibility(View.VISIBLE);
                                holder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
                            } else {
                                holder.lineTimeView.setVisibility(View.GONE);
                                holder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Neither time is present, so the strip shows only when there is a
                            // view count to display.
                            Logger.LOG(TAG, ">>>>>>++++++start_date == null>>>>>>");
                            if (view_num > 0) {
                                holder.lineTimeView.setVisibility(View.GONE);
                                holder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
                            } else {
                                holder.lineTimeView.setVisibility(View.GONE);
                                holder.videoLiveTagLinearLayout.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                } else {
                    // Statuses outside the known set change no tag, time or count views.
                    Logger.LOG(TAG, ">>>>>>++++++>>>>>>+++++++++++++++idolLive live_status error>>>>>>");
                }

                //视频直播标签付费
                if (is_pay == IdolLive.IDOL_LIVE_TYPE_PAY) {
                    Logger.LOG(TAG, ">>>>>>++++++IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                    holder.videoLivePayTagImageView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++!IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                    holder.videoLivePayTagImageView.setVisibility(View.INVISIBLE);
                }
                //视频直播标题
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    if (live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        holder.titleTextView.setText(title);
                        holder.titleTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        holder.titleTextView.setText("[饭拍] " + title);
                        holder.titleTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        holder.titleTextView.setText(title);
                        holder.titleTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    holder.titleTextView.setVisibility(View.GONE);
                }
                //视频直播话题
                if (star_tag != null && !star_tag.equalsIgnoreCase("") && !star_tag.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");
                    holder.idolTextView.setText(star_tag);
                    holder.idolTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");
                    holder.idolTextView.setVisibility(View.GONE);
                }
                //视频直播主播头像
                if (idolLive != null && idolLive.getAuthor() != null && idolLive.getAuthor().getImage() != null) {
                    Logger.LOG(TAG, ">>>>>>++++++idolLive != null>>>>>>");
                    ImgItem imgItem = idolLive.getAuthor().getImage();
                    if (imgItem != null && imgItem.getThumbnail_pic() != null && !imgItem.getThumbnail_pic().equalsIgnoreCase("") && !imgItem.getThumbnail_pic().equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++ imgItem.getThumbnail_pic != null>>>>>>");
                        String photoUrl = imgItem.getThumbnail_pic();
                        Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + photoUrl);
                        if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                            // The default avatar acts as both the loading image and the error
                            // image for this load.
                            ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context,R.drawable.idol_userinfo_avatar_default);
                            imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
                            ImageTag imageTag = imageTagFactory.build(photoUrl, context);
                            holder.userDetailHeadImageView.setTag(imageTag);
                            imageManager.getLoader().load(holder.userDetailHeadImageView,isBusy(),new OnImageLoadedListener() {

                                @Override
                                public void onImageLoaded(ImageView view, int status) {
                                    Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                                    ImageTag imageTag = (ImageTag) view.getTag();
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
                            imageManager.cacheResourceImage(new ImageWrapper(holder.userDetailHeadImageView), R.drawable.idol_userinfo_avatar_default);
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++ imgItem.getThumbnail_pic == null>>>>>>");
                        imageManager.cacheResourceImage(new ImageWrapper(holder.userDetailHeadImageView), R.drawable.idol_userinfo_avatar_default);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++idolLive == null>>>>>>");
                    imageManager.cacheResourceImage(new ImageWrapper(holder.userDetailHeadImageView), R.drawable.idol_userinfo_avatar_default);
                }
                //视频直播主播昵称
                if (idolLive != null && idolLive.getAuthor() != null && idolLive.getAuthor().getNickname() != null && !idolLive.getAuthor().getNickname().equalsIgnoreCase("") && !idolLive.getAuthor().getNickname().equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>=====idolLive != null>>>>>>");
                    holder.userDetailNameTextView.setText(idolLive.getAuthor().getNickname());
                    holder.userDetailNameTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>=====idolLive == null>>>>>>");
                    holder.userDetailNameTextView.setVisibility(View.INVISIBLE);
                }
                //视频直播主播用户是否为会员用户
                if (idolLive != null && idolLive.getAuthor() != null && idolLive.getAuthor().getIs_vip() == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
                    holder.userDetailNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
                    holder.userDetailNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
                }
                //视频直播主播用户是否为Fc用户
                if (idolLive != null && idolLive.getAuthor() != null && idolLive.getAuthor().getIs_fc() == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++author == Fc用户>>>>>>");
                    holder.userFcImageView.setVisibility(View.VISIBLE);
                } else {
                    holder.userFcImageView.setVisibility(View.GONE);
                }
                //视频直播主播用户是否会员
                if (idolLive != null && idolLive.getAuthor() != null && idolLive.getAuthor().getIs_vip() == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
                    //视频直播主播用户是否认证用户
                    if (idolLive != null && idolLive.getAuthor() != null && idolLive.getAuthor().getVerify() == UserInfo.VERIFY_USER) {
                        Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                        Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                        holder.userVipImageView.setVisibility(View.VISIBLE);
                        holder.userVerifyImageView.setVisibility(View.VISIBLE);
                        // The level icon is set INVISIBLE rather than GONE in these branches, so
                        // its space stays reserved next to the name.
                        holder.userLevelImageView.setVisibility(View.INVISIBLE);
                    }
                    //视频直播主播用户是否达人认证用户
                    else if (idolLive != null && idolLive.getAuthor() != null && idolLive.getAuthor().getVerify() == UserInfo.VERIFY_USER_MASTER) {
                        Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                        Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                        holder.userVipImageView.setVisibility(View.VISIBLE);
                        holder.userVerifyImageView.setVisibility(View.VISIBLE);
                        holder.userLevelImageView.setVisibility(View.INVISIBLE);
                    }
                    //视频直播主播用户是否非认证用户
                    else {
                        Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
                        holder.userVipImageView.setVisibility(View.VISIBLE);
                        holder.userVerifyImageView.setVisibility(View.GONE);
                        holder.userLevelImageView.setVisibility(View.INVISIBLE);
                    }
                }
                //视频直播主播用户其他用户
                else {
                    Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
                    //视频直播主播用户是否认证用户
                    if (idolLive != null && idolLive.getAuthor() != null && idolLive.getAuthor().getVerify() == UserInfo.VERIFY_USER) {
                        Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                        Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                        holder.userVipImageView.setVisibility(View.GONE);
                        holder.userVerifyImageView.setVisibility(View.VISIBLE);
                        holder.userLevelImageView.setVisibility(View.INVISIBLE);
                    }
                    //视频直播主播用户是否达人认证用户
                    else if (idolLive != null && idolLive.getAuthor() != null && idolLive.getAuthor().getVerify() == UserInfo.VERIFY_USER_MASTER) {
                        Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                        Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                        holder.userVipImageView.setVisibility(View.GONE);
                        holder.userVerifyImageView.setVisibility(View.VISIBLE);
                        holder.userLevelImageView.setVisibility(View.INVISIBLE);
                    }
                    //视频直播主播用户等级
                    else {
                        Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
                        // The level image is the only badge loaded from a URL; the VIP and verify
                        // icons are fixed views that are only shown or hidden.
                        if (idolLive != null && idolLive.getAuthor() != null && idolLive.getAuthor().getLevel_img() != null) {
                            String userLevelImg = idolLive.getAuthor().getLevel_img();//获取视频直播主播用户等级图片
                            if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
                                holder.userVipImageView.setVisibility(View.GONE);
                                holder.userVerifyImageView.setVisibility(View.GONE);
                                holder.userLevelImageView.setVisibility(View.VISIBLE);
                                // create ImageTag and set url
                                int width = deviceWidth;
                                int height = deviceWidth;
                                ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(width, height, R.drawable.idol_user_head_transparent_default);
                                imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
                                ImageTag imageTag = imageTagFactory.build(userLevelImg, context);
                                holder.userLevelImageView  .setTag(imageTag);

                                // This load has no listener, so its outcome is not logged.
                                imageManager.getLoader().load(holder.userLevelImageView,isBusy());
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
                                holder.userVipImageView.setVisibility(View.GONE);
                                holder.userVerifyImageView.setVisibility(View.GONE);
                                holder.userLevelImageView.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            holder.userVipImageView.setVisibility(View.GONE);
                            holder.userVerifyImageView.setVisibility(View.GONE);
                            holder.userLevelImageView.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                //视频直播头像跳转
                final IdolLive idolLiveTemp = idolLive;
                // Opens the author's personal centre only when the author's _id is non-null,
                // non-empty and not "null"; otherwise the tap does nothing.
                holder.userDetailHeadImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (idolLiveTemp != null && idolLiveTemp.getAuthor() != null && idolLiveTemp.getAuthor().get_id() != null && !idolLiveTemp.getAuthor().get_id().equalsIgnoreCase("") && !idolLiveTemp.getAuthor().get_id().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++ idolLive.getAuthor.get_id != null>>>>>>");
                            JumpUtil.jumpToPersonalCenter(context, idolLiveTemp.getAuthor().get_id());
                        }
                    }
                });
                //视频直播主播昵称跳转
                holder.userDetailNameTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (idolLiveTemp != null && idolLiveTemp.getAuthor() != null && idolLiveTemp.getAuthor().get_id() != null && !idolLiveTemp.getAuthor().get_id().equalsIgnoreCase("") && !idolLiveTemp.getAuthor().get_id().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++ idolLive.getAuthor.get_id != null>>>>>>");
                            JumpUtil.jumpToPersonalCenter(context, idolLiveTemp.getAuthor().get_id());
                        }
                    }
                });

                break;
            default:
                break;
        }
        // For view types other than 0 this is the unchanged convertView, since only case 0
        // inflates or binds a row.
        return view;
    }
}
