/*
 * Binds one feed item of type IdolsubscribeDetail that carries a video into a list row, and wires
 * the row's click actions. The adapter-facing convert looks up every row view from a
 * BaseViewHolder into a fresh MainFragmentMainsubscribeVideoViewHolder, sets root visibility and
 * the divider choice, then hands off to the holder-based convert. That overload reads the item,
 * fills the title, source, time, text, thumbnail and counters, and attaches listeners that open
 * the player, the browser, the theme page or the detail page. The like handler changes the shared
 * item in place, so later binds of the same item show the new state. Clicks are reported through
 * mtaFeedClick and mtaLikeClick.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.player.IdolPlayerActivity;
import com.ixrivex.android.activity.maintab.fragment.social.subscribe.MainFragmentMainsubscribeMain;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailAttitudestateRequest;
import com.ixrivex.android.apis.MainQuanziHuatiAttitudeResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.BrowserUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.RoundedImageView;
import com.ixrivex.android.widget.FollowViewContract;

import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static, so the class is never instantiated, and each bind works only on the
 * holder and item passed in, with no state kept between calls.
 */
public class HomepagesubscribeDetailAdapterHelperVideo {

    /**
     * Tag passed to every Logger.LOG call in this helper, so all of its log lines can be filtered
     * together.
     */
    public static final String TAG = "HomepagesubscribeDetailAdapterHelperVideo";

    /**
     * Plain container of view references for one row, with no behaviour of its own. The
     * holder-based convert dereferences these fields without null checks, so every field it
     * touches must be assigned before that call, as the adapter-facing overload does.
     */
    public static class MainFragmentMainsubscribeVideoViewHolder{

        /**
         * Container for the whole row: hidden when the adapter asks for a hidden item, and its
         * click opens the detail page when jumping is enabled.
         */
        public RelativeLayout rootViewRelativeLayout;
        public View viewLineTop;
        public FollowViewContract followViewContract;

        //title
        public RelativeLayout subscribeTitleRelativeLayout;
        public RelativeLayout subscribeTitleTypeNewRelativeLayout;
        /**
         * Shows the theme cover; its click opens the theme page using the item's themeid.
         */
        public RoundedImageView subscribeTitleTypeImageView;
        /**
         * Shows the theme title, or is made INVISIBLE (still taking space) when the theme or its
         * title is missing.
         */
        public TextView subscribeTypeTextView;
        public RelativeLayout subscribeTitleTypeRelativeLayout;
        public LinearLayout subscribeTitleTypeBottomLinearLayout;
        /**
         * Source and relative time in the first bottom row; convert writes the same text into the
         * matching views of the second row.
         */
        public TextView subscribeTypeFromTextView;
        public TextView subscribeTypeTimeTextView;

        /**
         * Second bottom row, paired with the one above: it receives the same source and time text
         * and visibility. Only the first row's container gets its visibility set here.
         */
        public LinearLayout subscribeTitleTypeBottomNewLinearLayout;
        public TextView subscribeTypeFromNewTextView;
        public TextView subscribeTypeTimeNewTextView;

        public TextView subscribeTitleTextView;
        public RelativeLayout subscribeTextRelativeLayout;
        /**
         * Text view used when the full text is not requested; at most one of this and
         * subscribeTextAllTextView is visible after a bind.
         */
        public TextView subscribeTextTextView;
        /**
         * Text view used when needTextAll is true.
         */
        public TextView subscribeTextAllTextView;
        /**
         * Video area; its click picks the player or the browser from the video's URLs.
         */
        public RelativeLayout subscribeVideoRelativeLayout;
        public RoundedImageView subscribeVideoImageView;
        /**
         * Badge container shown only when the video has an id and at least one usable URL.
         */
        public RelativeLayout subscribeVideoTypeRelativeLayout;
        /**
         * Badge shown when the video has a url_source, the same case in which a click starts the
         * player.
         */
        public LinearLayout subscribeVideoTypeUrlLinearLayout;
        public ImageView subscribeVideoTypeUrlImageView;
        public TextView subscribeVideoTypeUrlTextView;
        //url
        public LinearLayout subscribeVideoTypeWebLinearLayout;
        /**
         * Badge shown when the video has no url_source but has a url_page, the case in which a
         * click opens the browser.
         */
        public ImageView subscribeVideoTypeWebImageView;
        public TextView subscribeVideoTypeWebTextView;
        public RelativeLayout subscribestateRelativeLayout;

        /**
         * Link row for the item's own url_page, kept INVISIBLE rather than GONE when there is no
         * page, so the layout keeps its space.
         */
        public LinearLayout subscribeLinkLinearLayout;
        public ImageView subscribeLinkImageView;
        public TextView subscribeLinkTextView;

        public LinearLayout subscribestateLinearLayout;
        public LinearLayout subscribeshareLinearLayout;
        public ImageView subscribeshareNumImageView;
        /**
         * Share counter text, set to a single space on every bind, so no number is shown.
         */
        public TextView subscribeshareNumTextView;
        //comment
        public LinearLayout subscribecomLinearLayout;
        public ImageView subscribecomNumImageView;
        /**
         * Comment counter text: the count when above zero, otherwise a single space.
         */
        public TextView subscribecomNumTextView;
        /**
         * Tap area that toggles the item's isattituded flag and zan_num and sends the new state to
         * the server.
         */
        public LinearLayout subscribeZanLinearLayout;
        public ImageView subscribeZannumImageView;
        public TextView subscribeZannumTextView;

        public View viewLineBottom;
        /**
         * Hidden by the adapter-facing convert, which shows viewLineBottomDividerHomepage instead.
         */
        public View viewLineBottomDivider;

        public View viewLineBottomDividerHomepage;
    }

    /**
     * Entry point for an adapter. It resolves each row view by id into a new holder, applies
     * isHidden to the root and the homepage divider choice, then delegates to the overload below.
     * sysTime is the reference time for the relative timestamp and must parse as a long, like the
     * item's public time, or the time views stay invisible.
     */
    public static void convert(Context context, Activity activity, int screen_name, boolean needJump, boolean needTextAll, BaseViewHolder baseViewHolder, IdolsubscribeDetail itemEntity, String sysTime, boolean isHidden){
        Logger.LOG(TAG, ">>>>>>++++++++++++convert"+">>>>>>");
        // A new holder is created and all views are looked up again on every bind; nothing is
        // cached on the BaseViewHolder.
        MainFragmentMainsubscribeVideoViewHolder mainFragmentMainsubscribeVideoViewHolder = new MainFragmentMainsubscribeVideoViewHolder();
        mainFragmentMainsubscribeVideoViewHolder.rootViewRelativeLayout = (RelativeLayout)baseViewHolder.getView(R.id.rl_rootview);
        // Both branches set visibility explicitly, because a recycled row may still carry GONE
        // from a hidden item bound earlier.
        if(isHidden){
            mainFragmentMainsubscribeVideoViewHolder.rootViewRelativeLayout.setVisibility(View.GONE);
        }else{
            mainFragmentMainsubscribeVideoViewHolder.rootViewRelativeLayout.setVisibility(View.VISIBLE);
        }

        mainFragmentMainsubscribeVideoViewHolder.followViewContract = baseViewHolder.getView(R.id.follow_view_contract);
        mainFragmentMainsubscribeVideoViewHolder.viewLineTop = baseViewHolder.getView(R.id.view_line_top);

        //title
        mainFragmentMainsubscribeVideoViewHolder.subscribeTitleRelativeLayout = (RelativeLayout)baseViewHolder.getView(R.id.rl_subscribe_title);

        // The casts assume the widget types declared in the row layout; if the layout changes a
        // view's type, this line throws ClassCastException during binding.
        mainFragmentMainsubscribeVideoViewHolder.subscribeTitleTypeRelativeLayout = (RelativeLayout)baseViewHolder.getView(R.id.rl_subscribe_title_type);
        mainFragmentMainsubscribeVideoViewHolder.subscribeTitleTypeImageView = (RoundedImageView)baseViewHolder.getView(R.id.imgv_subscribe_title_type);
        mainFragmentMainsubscribeVideoViewHolder.subscribeTypeTextView = (TextView)baseViewHolder.getView(R.id.tv_subscribe_type);

        mainFragmentMainsubscribeVideoViewHolder.subscribeTitleTypeBottomLinearLayout = (LinearLayout)baseViewHolder.getView(R.id.ll_subscribe_title_type_bottom);
        mainFragmentMainsubscribeVideoViewHolder.subscribeTypeFromTextView = (TextView)baseViewHolder.getView(R.id.tv_subscribe_type_from);
        mainFragmentMainsubscribeVideoViewHolder.subscribeTypeTimeTextView = (TextView)baseViewHolder.getView(R.id.tv_subscribe_type_time);

        mainFragmentMainsubscribeVideoViewHolder.subscribeTitleTypeBottomNewLinearLayout = (LinearLayout)baseViewHolder.getView(R.id.ll_subscribe_title_type_bottom_new);
        mainFragmentMainsubscribeVideoViewHolder.subscribeTypeFromNewTextView = (TextView)baseViewHolder.getView(R.id.tv_subscribe_type_from_new);
        mainFragmentMainsubscribeVideoViewHolder.subscribeTypeTimeNewTextView = (TextView)baseViewHolder.getView(R.id.tv_subscribe_type_time_new);

        mainFragmentMainsubscribeVideoViewHolder.subscribeTextRelativeLayout = (RelativeLayout)baseViewHolder.getView(R.id.rl_subscribe_text);
        mainFragmentMainsubscribeVideoViewHolder.subscribeTitleTextView = (TextView)baseViewHolder.getView(R.id.tv_subscribe_title);
        mainFragmentMainsubscribeVideoViewHolder.subscribeTextTextView = (TextView)baseViewHolder.getView(R.id.tv_subscribe_text);
        mainFragmentMainsubscribeVideoViewHolder.subscribeTextAllTextView = (TextView)baseViewHolder.getView(R.id.tv_subscribe_text_all);
        //video
        mainFragmentMainsubscribeVideoViewHolder.subscribeVideoRelativeLayout = (RelativeLayout)baseViewHolder.getView(R.id.rl_subscribe_video);
        mainFragmentMainsubscribeVideoViewHolder.subscribeVideoImageView = (RoundedImageView)baseViewHolder.getView(R.id.imgv_subscribe_video);
        mainFragmentMainsubscribeVideoViewHolder.subscribeVideoTypeRelativeLayout = (RelativeLayout)baseViewHolder.getView(R.id.rl_subscribe_video_type);
        mainFragmentMainsubscribeVideoViewHolder.subscribeVideoTypeUrlLinearLayout = (LinearLayout)baseViewHolder.getView(R.id.ll_subscribe_video_type_url);
        mainFragmentMainsubscribeVideoViewHolder.subscribeVideoTypeUrlImageView = (ImageView)baseViewHolder.getView(R.id.imgv_subscribe_video_type_url);
        mainFragmentMainsubscribeVideoViewHolder.subscribeVideoTypeUrlTextView = (TextView)baseViewHolder.getView(R.id.tv_subscribe_video_type_url);
        //url
        mainFragmentMainsubscribeVideoViewHolder.subscribeVideoTypeWebLinearLayout = (LinearLayout)baseViewHolder.getView(R.id.ll_subscribe_video_type_web);
        mainFragmentMainsubscribeVideoViewHolder.subscribeVideoTypeWebImageView = (ImageView)baseViewHolder.getView(R.id.imgv_subscribe_video_type_web);
        mainFragmentMainsubscribeVideoViewHolder.subscribeVideoTypeWebTextView = (TextView)baseViewHolder.getView(R.id.tv_subscribe_video_type_web);
        //link
        mainFragmentMainsubscribeVideoViewHolder.subscribestateRelativeLayout = (RelativeLayout)baseViewHolder.getView(R.id.rl_subscribe_state);

        mainFragmentMainsubscribeVideoViewHolder.subscribeLinkLinearLayout = (LinearLayout)baseViewHolder.getView(R.id.ll_subscribe_link);
        mainFragmentMainsubscribeVideoViewHolder.subscribeLinkImageView = (ImageView)baseViewHolder.getView(R.id.imgv_subscribe_link);
        mainFragmentMainsubscribeVideoViewHolder.subscribeLinkTextView = (TextView)baseViewHolder.getView(R.id.tv_subscribe_link);

        mainFragmentMainsubscribeVideoViewHolder.subscribestateLinearLayout = (LinearLayout)baseViewHolder.getView(R.id.ll_subscribe_state);
        mainFragmentMainsubscribeVideoViewHolder.subscribeshareLinearLayout = (LinearLayout)baseViewHolder.getView(R.id.ll_subscribe_share);
        mainFragmentMainsubscribeVideoViewHolder.subscribeshareNumImageView = (ImageView)baseViewHolder.getView(R.id.imgv_subscribe_share_num);
        mainFragmentMainsubscribeVideoViewHolder.subscribeshareNumTextView = (TextView)baseViewHolder.getView(R.id.tv_subscribe_share_num);
        //comment
        mainFragmentMainsubscribeVideoViewHolder.subscribecomLinearLayout = (LinearLayout)baseViewHolder.getView(R.id.ll_subscribe_com);
        mainFragmentMainsubscribeVideoViewHolder.subscribecomNumImageView = (ImageView)baseViewHolder.getView(R.id.imgv_subscribe_com_num);
        mainFragmentMainsubscribeVideoViewHolder.subscribecomNumTextView = (TextView)baseViewHolder.getView(R.id.tv_subscribe_com_num);
        mainFragmentMainsubscribeVideoViewHolder.subscribeZanLinearLayout = (LinearLayout)baseViewHolder.getView(R.id.ll_subscribe_zan);
        mainFragmentMainsubscribeVideoViewHolder.subscribeZannumImageView = (ImageView)baseViewHolder.getView(R.id.imgv_subscribe_zan_num);
        mainFragmentMainsubscribeVideoViewHolder.subscribeZannumTextView = (TextView)baseViewHolder.getView(R.id.tv_subscribe_zan_num);

        mainFragmentMainsubscribeVideoViewHolder.viewLineBottom = baseViewHolder.getView(R.id.view_line_bottom);

        //分割线 start
        mainFragmentMainsubscribeVideoViewHolder.viewLineBottomDivider = baseViewHolder.getView(R.id.view_line_bottom_divider);
        mainFragmentMainsubscribeVideoViewHolder.viewLineBottomDividerHomepage = baseViewHolder.getView(R.id.view_line_bottom_divider_homepage);
        // The divider pair is set only on this path; the holder-based overload touches neither
        // divider, so other callers of that overload choose their own.
        mainFragmentMainsubscribeVideoViewHolder.viewLineBottomDivider.setVisibility(View.GONE);
        mainFragmentMainsubscribeVideoViewHolder.viewLineBottomDividerHomepage.setVisibility(View.VISIBLE);
        //分割线 end

        convert(context, activity, screen_name, true, false, mainFragmentMainsubscribeVideoViewHolder, itemEntity, sysTime);
    }


    /**
     * Binds the item into an already filled holder. The root and video click listeners are set
     * first and do not depend on the item being non-null. Everything else runs only for a non-null
     * item. Otherwise the texts, images and remaining listeners keep what an earlier bind left.
     * Listeners are replaced on every bind, because setOnClickListener keeps only the latest one.
     */
    public static void convert(Context context, Activity activity, int screen_name, boolean needJump, boolean needTextAll, MainFragmentMainsubscribeVideoViewHolder mainFragmentMainsubscribeVideoViewHolder, final IdolsubscribeDetail idolsubscribeDetail, String sysTime){
        Logger.LOG(TAG, ">>>>>>++++++++++++convert"+">>>>>>");

        // Root click: opens the detail page only when needJump is true, but always reports a feed
        // click with element_content 2.
        mainFragmentMainsubscribeVideoViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick"+">>>>>>");

                if(needJump){
                    JumpUtil.jump2SubscribeDetail(idolsubscribeDetail, screen_name);
                }

                mtaFeedClick(idolsubscribeDetail,screen_name,2);

            }
        });

        // Video click. Without a network connection it shows a toast and does nothing else, not
        // even reporting. Otherwise the item's video object decides between the player, the
        // browser or nothing.
        mainFragmentMainsubscribeVideoViewHolder.subscribeVideoRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Logger.LOG(TAG, ">>>>>>++++++publishVideoRelativeLayout onClick"+">>>>>>");

                if(!IdolUtil.checkNet(IdolApplication.getContext())){
                    UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                }else{

                    if(idolsubscribeDetail != null){

                        Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetail !=null"+">>>>>>");

                        // Of these locals only videoItemwithId drives the branch below; the rest
                        // only feed the log lines.
                        String subscribe_id = idolsubscribeDetail.getThemeid();
                        String subscribe_detail_id = idolsubscribeDetail.get_id();
                        String detail_text = idolsubscribeDetail.getText();
                        int detail_com_num = idolsubscribeDetail.getComment_num();
                        int detail_zan_num = idolsubscribeDetail.getZan_num();
                        int isattituded = idolsubscribeDetail.getIsattituded();
                        String detail_from = idolsubscribeDetail.getSource();
                        ImgItemwithId[] imgItemwithIdArr = idolsubscribeDetail.getImages();
                        StarPlanVideoDetailResponse videoItemwithId = idolsubscribeDetail.getVideo();
                        Idolsubscribe idolsubscribe = idolsubscribeDetail.getTheme();
                        int jump_type = idolsubscribeDetail.getJump_type();
                        String url_page = idolsubscribeDetail.getUrl_page();
                        String detail_time = idolsubscribeDetail.getPublic_time();
                        int itemType = idolsubscribeDetail.getItemType();


                        Logger.LOG(TAG, ">>>>>>++++++++++++subscribe_id =="+subscribe_id);
                        Logger.LOG(TAG, ">>>>>>++++++++++++subscribe_detail_id =="+subscribe_detail_id);
                        Logger.LOG(TAG, ">>>>>>++++++++++++detail_text =="+detail_text);
                        Logger.LOG(TAG, ">>>>>>++++++++++++detail_com_num =="+detail_com_num);
                        Logger.LOG(TAG, ">>>>>>++++++++++++detail_zan_num =="+detail_zan_num);
                        Logger.LOG(TAG, ">>>>>>++++++++++++isattituded =="+isattituded);
                        Logger.LOG(TAG, ">>>>>>++++++++++++detail_from =="+detail_from);
                        Logger.LOG(TAG, ">>>>>>++++++++++++imgItemwithIdArr =="+imgItemwithIdArr);
                        Logger.LOG(TAG, ">>>>>>++++++++++++videoItemwithId =="+videoItemwithId);
                        Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribe =="+idolsubscribe);
                        Logger.LOG(TAG, ">>>>>>++++++++++++jump_type =="+jump_type);
                        Logger.LOG(TAG, ">>>>>>++++++++++++url_page =="+url_page);
                        Logger.LOG(TAG, ">>>>>>++++++++++++detail_time =="+detail_time);
                        Logger.LOG(TAG, ">>>>>>++++++++++++sysTime =="+sysTime);
                        Logger.LOG(TAG, ">>>>>>++++++++++++itemType =="+itemType);

                        Logger.LOG(TAG, ">>>>>>++++++++++++"+String.valueOf(idolsubscribe));

                        // Strings count as missing when they are null, empty or the text "null" in
                        // any letter case, so a video id of "NULL" is treated like no video and
                        // the click does nothing.
                        if(videoItemwithId == null || videoItemwithId.get_id() == null || videoItemwithId.get_id().equalsIgnoreCase("") || videoItemwithId.get_id().equalsIgnoreCase("null")){
                            Logger.LOG(TAG, ">>>>>>++++++++++++videoItemwithId.get_id == null"+">>>>>>");
                        }else{
                            Logger.LOG(TAG, ">>>>>>++++++++++++videoItemwithId.get_id != null"+">>>>>>");

                            // url_source has priority over url_page: a video with both starts the
                            // player and never the browser, the same priority the badge selection
                            // below uses.
                            if(videoItemwithId != null && videoItemwithId.getUrl_source() != null && !videoItemwithId.getUrl_source().equalsIgnoreCase("") && !videoItemwithId.getUrl_source().equalsIgnoreCase("null")){
                                Logger.LOG(TAG, ">>>>>>++++++++++++videoItemwithId.getUrl_source != null"+">>>>>>");

                                // A missing video title is replaced by an empty string on the
                                // shared video object itself, so the player always receives a
                                // non-null videoName, and the item keeps the empty text
                                // afterwards.
                                if(videoItemwithId != null && videoItemwithId.getText() != null && !videoItemwithId.getText().equalsIgnoreCase("") && !videoItemwithId.getText().equalsIgnoreCase("null")){
                                    Logger.LOG(TAG, ">>>>>>++++++++++++videoItemwithId.getText != null"+">>>>>>");
                                }else{
                                    Logger.LOG(TAG, ">>>>>>++++++++++++videoItemwithId.getText == null"+">>>>>>");
                                    videoItemwithId.setText("");
                                }

                                Intent intent = new Intent();
                                intent.setClass(context,IdolPlayerActivity.class);
                                // FLAG_ACTIVITY_NEW_TASK keeps the start valid when context is not
                                // an Activity, since Android requires it for starts from other
                                // contexts.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Bundle bundle = new Bundle();
                                // These bundle keys ("videoUrl", "videoName", "url_page",
                                // "showAdPre", "from", "idolsubscribeDetail") are what
                                // IdolPlayerActivity receives; renaming one here breaks that
                                // handoff.
                                bundle.putString("videoUrl", videoItemwithId.getUrl_source());
                                bundle.putString("videoName", videoItemwithId.getText());
                                bundle.putString("url_page", videoItemwithId.getUrl_page());

                                bundle.putBoolean("showAdPre", false);
                                // The "from" value follows needJump: 4 when true, 5 when false.
                                if(needJump){
                                    bundle.putInt("from", 4);
                                }else{
                                    bundle.putInt("from", 5);
                                }
                                // The whole item goes into the bundle as a Parcelable, including
                                // any text just set on its video object above.
                                bundle.putParcelable("idolsubscribeDetail",idolsubscribeDetail);
                                intent.putExtras(bundle);
                                context.startActivity(intent);

                            }else if(videoItemwithId != null && videoItemwithId.getUrl_page() != null && !videoItemwithId.getUrl_page().equalsIgnoreCase("") && !videoItemwithId.getUrl_page().equalsIgnoreCase("null")){
                                Logger.LOG(TAG, ">>>>>>++++++++++++videoItemwithId.getUrl_page != null"+">>>>>>");

                                Intent i = new Intent();
                                i.setClass(IdolApplication.getContext(), BrowserActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                i.putExtra("url", videoItemwithId.getUrl_page());
                                IdolApplication.getContext().startActivity(i);
                            }


                            // Reached whenever the video has an id, so the click is reported with
                            // element_content 2 even when neither URL was usable and nothing
                            // opened.
                            mtaFeedClick(idolsubscribeDetail,screen_name,2);

                        }
                    }
                }


            }
        });

        // All remaining binding needs the item; subscribe_id and subscribe_detail_id are final
        // because the click listeners below capture them.
        if(idolsubscribeDetail != null){
            Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetail !=null"+">>>>>>");
            final String subscribe_id = idolsubscribeDetail.getThemeid();
            final String subscribe_detail_id = idolsubscribeDetail.get_id();
            String detail_title = idolsubscribeDetail.getTitle();
            String detail_text = idolsubscribeDetail.getText();
            int detail_com_num = idolsubscribeDetail.getComment_num();
            int detail_zan_num = idolsubscribeDetail.getZan_num();
            int isattituded = idolsubscribeDetail.getIsattituded();
            String detail_from = idolsubscribeDetail.getSource();
            ImgItemwithId[] imgItemwithIdArr = idolsubscribeDetail.getImages();
            StarPlanVideoDetailResponse videoItemwithId = idolsubscribeDetail.getVideo();
            final Idolsubscribe idolsubscribe = idolsubscribeDetail.getTheme();
            int jump_type = idolsubscribeDetail.getJump_type();
            String url_page = idolsubscribeDetail.getUrl_page();
            String detail_time = idolsubscribeDetail.getPublic_time();
            int itemType = idolsubscribeDetail.getItemType();


            Logger.LOG(TAG, ">>>>>>++++++++++++subscribe_id =="+subscribe_id);
            Logger.LOG(TAG, ">>>>>>++++++++++++subscribe_detail_id =="+subscribe_detail_id);
            Logger.LOG(TAG, ">>>>>>++++++++++++detail_title =="+detail_title);
            Logger.LOG(TAG, ">>>>>>++++++++++++detail_text =="+detail_text);
            Logger.LOG(TAG, ">>>>>>++++++++++++detail_com_num =="+detail_com_num);
            Logger.LOG(TAG, ">>>>>>++++++++++++detail_zan_num =="+detail_zan_num);
            Logger.LOG(TAG, ">>>>>>++++++++++++isattituded =="+isattituded);
            Logger.LOG(TAG, ">>>>>>++++++++++++detail_from =="+detail_from);
            Logger.LOG(TAG, ">>>>>>++++++++++++imgItemwithIdArr =="+imgItemwithIdArr);
            Logger.LOG(TAG, ">>>>>>++++++++++++videoItemwithId =="+videoItemwithId);
            Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribe =="+idolsubscribe);
            Logger.LOG(TAG, ">>>>>>++++++++++++jump_type =="+jump_type);
            Logger.LOG(TAG, ">>>>>>++++++++++++url_page =="+url_page);
            Logger.LOG(TAG, ">>>>>>++++++++++++detail_time =="+detail_time);
            Logger.LOG(TAG, ">>>>>>++++++++++++sysTime =="+sysTime);
            Logger.LOG(TAG, ">>>>>>++++++++++++itemType =="+itemType);



            // The cover loads only when the theme and its cover URL are present. Otherwise Glide
            // is not called, and the image view keeps whatever an earlier bind loaded into it.
            if(idolsubscribe == null || idolsubscribe.getCover() == null || idolsubscribe.getCover().equalsIgnoreCase("") || idolsubscribe.getCover().equalsIgnoreCase("null")){
            }else{

                String photoUrl = idolsubscribe.getCover();
                if(photoUrl ==null ||photoUrl.equalsIgnoreCase("") || photoUrl.equalsIgnoreCase("null")){
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl == null"+">>>>>>");
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl != null"+">>>>>>");

                    GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, mainFragmentMainsubscribeVideoViewHolder.subscribeTitleTypeImageView);

                }

            }

            // Set even when the theme is missing; subscribe_id comes from the item's themeid, not
            // from the theme object, so the page may then be opened with a null "_id".
            mainFragmentMainsubscribeVideoViewHolder.subscribeTitleTypeImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribeTitleTypeImageView onClick"+">>>>>>");

                    Intent i = new Intent();
                    i.setClass(IdolApplication.getContext(), MainFragmentMainsubscribeMain.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    Bundle bundle = new Bundle();
                    bundle.putString("_id", subscribe_id);
                    i.putExtras(bundle);

                    IdolApplication.getContext().startActivity(i);
                }
            });

            // INVISIBLE rather than GONE keeps the title slot's space, so the rest of the header
            // does not shift when the theme has no title.
            if(idolsubscribe == null || idolsubscribe.getTitle() == null || idolsubscribe.getTitle().equalsIgnoreCase("") || idolsubscribe.getTitle().equalsIgnoreCase("null")){
                Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribe.getTitle ==null"+">>>>>>");
                mainFragmentMainsubscribeVideoViewHolder.subscribeTypeTextView.setVisibility(View.INVISIBLE);
            }else{
                Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribe.getTitle !=null"+">>>>>>");
                mainFragmentMainsubscribeVideoViewHolder.subscribeTypeTextView.setText(idolsubscribe.getTitle());
                mainFragmentMainsubscribeVideoViewHolder.subscribeTypeTextView.setVisibility(View.VISIBLE);
            }

            // Source text is written, with a fixed prefix, into both bottom rows, and both are
            // hidden with GONE when the source is missing.
            if(detail_from ==null ||detail_from.equalsIgnoreCase("") || detail_from.equalsIgnoreCase("null")){
                Logger.LOG(TAG, ">>>>>>++++++++++++detail_from ==null"+">>>>>>");
                mainFragmentMainsubscribeVideoViewHolder.subscribeTypeFromTextView.setVisibility(View.GONE);
                mainFragmentMainsubscribeVideoViewHolder.subscribeTypeFromNewTextView.setVisibility(View.GONE);
            }else{
                Logger.LOG(TAG, ">>>>>>++++++++++++detail_from !=null"+">>>>>>");
                mainFragmentMainsubscribeVideoViewHolder.subscribeTypeFromTextView.setText("来自"+detail_from);
                mainFragmentMainsubscribeVideoViewHolder.subscribeTypeFromTextView.setVisibility(View.VISIBLE);

                mainFragmentMainsubscribeVideoViewHolder.subscribeTypeFromNewTextView.setText("来自"+detail_from);
                mainFragmentMainsubscribeVideoViewHolder.subscribeTypeFromNewTextView.setVisibility(View.VISIBLE);
            }

            // A relative time needs both the item's public time and sysTime. Both are parsed with
            // Long.parseLong and passed to StringUtil.friendlyTimeBefor. A non-numeric value such
            // as "abc" throws, and the catch leaves both time views INVISIBLE.
            if(detail_time ==null ||detail_time.equalsIgnoreCase("") || detail_time.equalsIgnoreCase("null")){
                Logger.LOG(TAG, ">>>>>>++++++++++++detail_time ==null"+">>>>>>");
                mainFragmentMainsubscribeVideoViewHolder.subscribeTypeTimeTextView.setVisibility(View.INVISIBLE);

                mainFragmentMainsubscribeVideoViewHolder.subscribeTypeTimeNewTextView.setVisibility(View.INVISIBLE);
            }else{
                Logger.LOG(TAG, ">>>>>>++++++++++++detail_time !=null"+">>>>>>");

                if(sysTime ==null ||sysTime.equalsIgnoreCase("") || sysTime.equalsIgnoreCase("null")){
                    Logger.LOG(TAG, ">>>>>>++++++++++++sysTime ==null"+">>>>>>");
                    mainFragmentMainsubscribeVideoViewHolder.subscribeTypeTimeTextView.setVisibility(View.INVISIBLE);

                    mainFragmentMainsubscribeVideoViewHolder.subscribeTypeTimeNewTextView.setVisibility(View.INVISIBLE);
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++++++++sysTime !=null"+">>>>>>");
                    try {

                        long tempTime = Long.parseLong(detail_time);
                        long nowTimme = Long.parseLong(sysTime);
                        mainFragmentMainsubscribeVideoViewHolder.subscribeTypeTimeTextView.setText(StringUtil.friendlyTimeBefor(tempTime, nowTimme));
                        mainFragmentMainsubscribeVideoViewHolder.subscribeTypeTimeNewTextView.setText(StringUtil.friendlyTimeBefor(tempTime, nowTimme));

                        mainFragmentMainsubscribeVideoViewHolder.subscribeTypeTimeTextView.setVisibility(View.VISIBLE);
                        mainFragmentMainsubscribeVideoViewHolder.subscribeTypeTimeNewTextView.setVisibility(View.VISIBLE);
                    }catch (Exception e){
                        e.printStackTrace();
                        mainFragmentMainsubscribeVideoViewHolder.subscribeTypeTimeTextView.setVisibility(View.INVISIBLE);
                        mainFragmentMainsubscribeVideoViewHolder.subscribeTypeTimeNewTextView.setVisibility(View.INVISIBLE);
                    }
                }
            }

            // Bottom-row visibility depends only on which strings are present, not on whether the
            // time parsed. For example, an empty source with public time "abc" and a non-empty
            // sysTime leaves the row VISIBLE while its time views are INVISIBLE from the catch
            // above.
            if(detail_from ==null ||detail_from.equalsIgnoreCase("") || detail_from.equalsIgnoreCase("null")){
                if(detail_time ==null ||detail_time.equalsIgnoreCase("") || detail_time.equalsIgnoreCase("null")){
                    mainFragmentMainsubscribeVideoViewHolder.subscribeTitleTypeBottomLinearLayout.setVisibility(View.INVISIBLE);
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++++++++detail_time !=null"+">>>>>>");
                    if(sysTime ==null ||sysTime.equalsIgnoreCase("") || sysTime.equalsIgnoreCase("null")){
                        mainFragmentMainsubscribeVideoViewHolder.subscribeTitleTypeBottomLinearLayout.setVisibility(View.INVISIBLE);
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++++++++sysTime !=null"+">>>>>>");
                        mainFragmentMainsubscribeVideoViewHolder.subscribeTitleTypeBottomLinearLayout.setVisibility(View.VISIBLE);
                    }
                }

            }else{
                Logger.LOG(TAG, ">>>>>>++++++++++++detail_from !=null"+">>>>>>");
                mainFragmentMainsubscribeVideoViewHolder.subscribeTitleTypeBottomLinearLayout.setVisibility(View.VISIBLE);
            }


            // A missing title uses GONE, so the text block moves up into its place.
            if(detail_title ==null || detail_title.equalsIgnoreCase("") || detail_title.equalsIgnoreCase("null")){
                Logger.LOG(TAG, ">>>>>>++++++++++++detail_title ==null"+">>>>>>");
                mainFragmentMainsubscribeVideoViewHolder.subscribeTitleTextView.setVisibility(View.GONE);
            }else{
                Logger.LOG(TAG, ">>>>>>++++++++++++detail_title !=null"+">>>>>>");
                mainFragmentMainsubscribeVideoViewHolder.subscribeTitleTextView.setText(detail_title);
                mainFragmentMainsubscribeVideoViewHolder.subscribeTitleTextView.setVisibility(View.VISIBLE);
            }



            // needTextAll picks the target view: false fills subscribeTextTextView, true fills
            // subscribeTextAllTextView. Each branch hides the other view, and empty text hides the
            // whole text container with GONE.
            if(!needTextAll){

                Logger.LOG(TAG, ">>>>>>++++++++++++!needTextAll"+">>>>>>");

                if(detail_text ==null ||detail_text.equalsIgnoreCase("") || detail_text.equalsIgnoreCase("null")){
                    Logger.LOG(TAG, ">>>>>>++++++++++++detail_title ==null"+">>>>>>");
                    mainFragmentMainsubscribeVideoViewHolder.subscribeTextTextView.setVisibility(View.GONE);
                    mainFragmentMainsubscribeVideoViewHolder.subscribeTextAllTextView.setVisibility(View.GONE);
                    mainFragmentMainsubscribeVideoViewHolder.subscribeTextRelativeLayout.setVisibility(View.GONE);

                }else{
                    Logger.LOG(TAG, ">>>>>>++++++++++++detail_text !=null"+">>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++++++++detail_text =="+detail_text);

                    // Text is not set directly; it goes through
                    // BrowserUtil.extractMentionToLinksubscribe along with the activity, the item
                    // and screen_name, and that call fills the target view.
                    BrowserUtil.extractMentionToLinksubscribe(activity,mainFragmentMainsubscribeVideoViewHolder.subscribeTextTextView, detail_text,idolsubscribeDetail,0,screen_name);
                    mainFragmentMainsubscribeVideoViewHolder.subscribeTextTextView.setVisibility(View.VISIBLE);
                    mainFragmentMainsubscribeVideoViewHolder.subscribeTextAllTextView.setVisibility(View.GONE);
                    mainFragmentMainsubscribeVideoViewHolder.subscribeTextRelativeLayout.setVisibility(View.VISIBLE);
                }
            }else{

                Logger.LOG(TAG, ">>>>>>++++++++++++needTextAll"+">>>>>>");

                if(detail_text ==null ||detail_text.equalsIgnoreCase("") || detail_text.equalsIgnoreCase("null")){
                    Logger.LOG(TAG, ">>>>>>++++++++++++detail_title ==null"+">>>>>>");
                    mainFragmentMainsubscribeVideoViewHolder.subscribeTextTextView.setVisibility(View.GONE);
                    mainFragmentMainsubscribeVideoViewHolder.subscribeTextAllTextView.setVisibility(View.GONE);
                    mainFragmentMainsubscribeVideoViewHolder.subscribeTextRelativeLayout.setVisibility(View.GONE);
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++++++++detail_text !=null"+">>>>>>");
                    BrowserUtil.extractMentionToLinksubscribe(activity,mainFragmentMainsubscribeVideoViewHolder.subscribeTextAllTextView, detail_text,idolsubscribeDetail,0,screen_name);
                    mainFragmentMainsubscribeVideoViewHolder.subscribeTextTextView.setVisibility(View.GONE);
                    mainFragmentMainsubscribeVideoViewHolder.subscribeTextAllTextView.setVisibility(View.VISIBLE);
                    mainFragmentMainsubscribeVideoViewHolder.subscribeTextRelativeLayout.setVisibility(View.VISIBLE);
                }
            }


            // Text area click behaves like the root click: it jumps only when needJump is true and
            // always reports element_content 2.
            mainFragmentMainsubscribeVideoViewHolder.subscribeTextRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Logger.LOG(TAG, ">>>>>>+++++++++++subscribeTextRelativeLayout onClick"+ ">>>>>>");

                    if(needJump){
                        JumpUtil.jump2SubscribeDetail(idolsubscribeDetail, screen_name);
                    }

                    mtaFeedClick(idolsubscribeDetail,screen_name,2);
                }
            });


            // The thumbnail is the middle_pic of the video's first image; the length check above
            // guarantees index 0 exists. If any step is missing, nothing is loaded and the view
            // keeps its earlier image.
            if(videoItemwithId == null || videoItemwithId.getImages() == null || videoItemwithId.getImages().length <= 0){
                Logger.LOG(TAG, ">>>>>>++++++videoItemwithId.getImages == null"+">>>>>>");
            }else{
                Logger.LOG(TAG, ">>>>>>++++++videoItemwithId.getImages != null"+">>>>>>");
                ImgItemwithId[] images = videoItemwithId.getImages();

                if(images == null || images[0] ==null || images[0].getImg_url() ==null){

                }else{
                    Logger.LOG(TAG, ">>>>>>++++++ images != null"+">>>>>>");

                    ImgItem imgItem = images[0].getImg_url();
                    if(imgItem ==null || imgItem.getMiddle_pic() ==null || imgItem.getMiddle_pic().equalsIgnoreCase("") || imgItem.getMiddle_pic().equalsIgnoreCase("null")){

                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++ imgItem.getMiddle_pic != null"+">>>>>>");
                        String photoUrl = imgItem.getMiddle_pic();
                        Logger.LOG(TAG, ">>>>>>++++++ photoUrl =="+photoUrl);

                        if(photoUrl ==null ||photoUrl.equalsIgnoreCase("") || photoUrl.equalsIgnoreCase("null")){
                            Logger.LOG(TAG, ">>>>>>++++++photoUrl == null"+">>>>>>");
                        }else{
                            Logger.LOG(TAG, ">>>>>>++++++photoUrl != null"+">>>>>>");


                            if(photoUrl.startsWith("https://")){
                                photoUrl = photoUrl.replace("https://", "http://");
                            }

                            GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, mainFragmentMainsubscribeVideoViewHolder.subscribeVideoImageView);

                        }

                    }

                }
            }


            // Badge selection follows the click handler's priority. A video id plus url_source
            // shows the url badge; a video id plus only url_page shows the web badge; no id, or
            // neither URL, hides all three views.
            if(videoItemwithId == null || videoItemwithId.get_id() == null || videoItemwithId.get_id().equalsIgnoreCase("") || videoItemwithId.get_id().equalsIgnoreCase("null")){
                Logger.LOG(TAG, ">>>>>>++++++++++++videoItemwithId.get_id == null"+">>>>>>");
                mainFragmentMainsubscribeVideoViewHolder.subscribeVideoTypeRelativeLayout.setVisibility(View.GONE);
                mainFragmentMainsubscribeVideoViewHolder.subscribeVideoTypeUrlLinearLayout.setVisibility(View.GONE);
                mainFragmentMainsubscribeVideoViewHolder.subscribeVideoTypeWebLinearLayout.setVisibility(View.GONE);
            }else{
                Logger.LOG(TAG, ">>>>>>++++++++++++videoItemwithId.get_id != null"+">>>>>>");

                if(videoItemwithId != null && videoItemwithId.getUrl_source() != null && !videoItemwithId.getUrl_source().equalsIgnoreCase("") && !videoItemwithId.getUrl_source().equalsIgnoreCase("null")){
                    Logger.LOG(TAG, ">>>>>>++++++++++++videoItemwithId.getUrl_source != null"+">>>>>>");
                    mainFragmentMainsubscribeVideoViewHolder.subscribeVideoTypeRelativeLayout.setVisibility(View.VISIBLE);
                    mainFragmentMainsubscribeVideoViewHolder.subscribeVideoTypeUrlLinearLayout.setVisibility(View.VISIBLE);
                    mainFragmentMainsubscribeVideoViewHolder.subscribeVideoTypeWebLinearLayout.setVisibility(View.GONE);
                }else if(videoItemwithId != null && videoItemwithId.getUrl_page() != null && !videoItemwithId.getUrl_page().equalsIgnoreCase("") && !videoItemwithId.getUrl_page().equalsIgnoreCase("null")){
                    Logger.LOG(TAG, ">>>>>>++++++++++++videoItemwithId.getUrl_page != null"+">>>>>>");
                    mainFragmentMainsubscribeVideoViewHolder.subscribeVideoTypeRelativeLayout.setVisibility(View.VISIBLE);
                    mainFragmentMainsubscribeVideoViewHolder.subscribeVideoTypeUrlLinearLayout.setVisibility(View.GONE);
                    mainFragmentMainsubscribeVideoViewHolder.subscribeVideoTypeWebLinearLayout.setVisibility(View.VISIBLE);
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++++++++videoItemwithId.getUrl_source == null"+">>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++++++++videoItemwithId.getUrl_page == null"+">>>>>>");
                    mainFragmentMainsubscribeVideoViewHolder.subscribeVideoTypeRelativeLayout.setVisibility(View.GONE);
                    mainFragmentMainsubscribeVideoViewHolder.subscribeVideoTypeUrlLinearLayout.setVisibility(View.GONE);
                    mainFragmentMainsubscribeVideoViewHolder.subscribeVideoTypeWebLinearLayout.setVisibility(View.GONE);
                }
            }


            //          zan start
            if(idolsubscribeDetail != null && idolsubscribeDetail.getZan_num() > 0){
                mainFragmentMainsubscribeVideoViewHolder.subscribeZannumTextView.setText(""+idolsubscribeDetail.getZan_num());

                mainFragmentMainsubscribeVideoViewHolder.subscribeZannumTextView.setVisibility(View.VISIBLE);
                mainFragmentMainsubscribeVideoViewHolder.subscribeZannumImageView.setVisibility(View.VISIBLE);
            }else{
                mainFragmentMainsubscribeVideoViewHolder.subscribeZannumTextView.setText(" ");

                mainFragmentMainsubscribeVideoViewHolder.subscribeZannumTextView.setVisibility(View.VISIBLE);
                mainFragmentMainsubscribeVideoViewHolder.subscribeZannumImageView.setVisibility(View.VISIBLE);
            }

            //          zan end
            //          com start
            if(idolsubscribeDetail != null && idolsubscribeDetail.getComment_num() > 0){
                mainFragmentMainsubscribeVideoViewHolder.subscribecomNumTextView.setText(""+idolsubscribeDetail.getComment_num());

                mainFragmentMainsubscribeVideoViewHolder.subscribecomNumTextView.setVisibility(View.VISIBLE);
                mainFragmentMainsubscribeVideoViewHolder.subscribecomNumImageView.setVisibility(View.VISIBLE);
            }else{
                mainFragmentMainsubscribeVideoViewHolder.subscribecomNumTextView.setText(" ");

                mainFragmentMainsubscribeVideoViewHolder.subscribecomNumTextView.setVisibility(View.VISIBLE);
                mainFragmentMainsubscribeVideoViewHolder.subscribecomNumImageView.setVisibility(View.VISIBLE);
            }
            //          com end
            //          share start
            mainFragmentMainsubscribeVideoViewHolder.subscribeshareNumTextView.setText(" ");

            mainFragmentMainsubscribeVideoViewHolder.subscribeshareNumTextView.setVisibility(View.VISIBLE);
            mainFragmentMainsubscribeVideoViewHolder.subscribeshareNumImageView.setVisibility(View.VISIBLE);
            //          share end


            mainFragmentMainsubscribeVideoViewHolder.subscribeshareLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribeshareLinearLayout onClick"+ ">>>>>>");


                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribeshareLinearLayout needJump =="+needJump);

                    IdolUtil.getInstance(IdolApplication.getContext()).startInitsubscribeDatashareTask(idolsubscribeDetail, activity, screen_name);
                }
            });

            //toolbar - comment
            mainFragmentMainsubscribeVideoViewHolder.subscribecomLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribecomLinearLayout onClick"+ ">>>>>>");

                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribecomLinearLayout needJump =="+needJump);
                    if(needJump){
                        JumpUtil.jump2SubscribeDetail(idolsubscribeDetail, screen_name);
                    }

                    mtaFeedClick(idolsubscribeDetail,screen_name,4);
                }
            });

            // The link row is shown only when the item's own url_page is present; this is separate
            // from the video's url_page used above.
            if(url_page ==null ||url_page.equalsIgnoreCase("") || url_page.equalsIgnoreCase("null")){
                mainFragmentMainsubscribeVideoViewHolder.subscribeLinkLinearLayout.setVisibility(View.INVISIBLE);
            }else{
                mainFragmentMainsubscribeVideoViewHolder.subscribeLinkLinearLayout.setVisibility(View.VISIBLE);
            }

            final String url_page_final = url_page;


            mainFragmentMainsubscribeVideoViewHolder.subscribeLinkLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribeLinkLinearLayout onClick"+ ">>>>>>");

                    if(url_page_final == null || url_page_final.equalsIgnoreCase("") || url_page_final.equalsIgnoreCase("null")){
                        Logger.LOG(TAG, ">>>>>>++++++++++++url_page ==null"+">>>>>>");
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++++++++url_page !=null"+">>>>>>");

                        if (url_page_final != null && url_page_final.startsWith("idolapp://")) {
                            IdolUtil.getInstance(IdolApplication.getContext()).adJump(activity, url_page_final);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(IdolApplication.getContext(), BrowserActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("from", 1041704);
                            intent.putExtra("url", url_page_final);
                            IdolApplication.getContext().startActivity(intent);
                        }
                    }

                    mtaFeedClick(idolsubscribeDetail,screen_name,3);
                }
            });

            //like

            if(idolsubscribeDetail != null){
                if(idolsubscribeDetail.getIsattituded() == 1){
                    GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_p,mainFragmentMainsubscribeVideoViewHolder.subscribeZannumImageView);
                }else{
                    GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_n,mainFragmentMainsubscribeVideoViewHolder.subscribeZannumImageView);
                }
            }

            // Count text and icon are captured here for the handler, which reruns the counter rule
            // after each toggle.
            final TextView subscribeZannumTextView = mainFragmentMainsubscribeVideoViewHolder.subscribeZannumTextView;
            final ImageView subscribeZannumImageView =mainFragmentMainsubscribeVideoViewHolder.subscribeZannumImageView;
            mainFragmentMainsubscribeVideoViewHolder.subscribeZanLinearLayout.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {

                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribeZanLinearLayout onClick"+ ">>>>>>");

                    // When IdolUtil.isFastDoubleClick(1000) returns true, the tap is dropped
                    // before any state change, report or request.
                    if(IdolUtil.isFastDoubleClick(1000)){
                        return;
                    }

                    // Only a login state of exactly 1 may toggle. Any other value calls
                    // IdolUtil.jumpTouserLogin(4) and returns, leaving the item and views
                    // unchanged.
                    if(UserParamSharedPreference.getInstance().getUserLoginState(context) != 1) {
                        IdolUtil.jumpTouserLogin(4);
                        return;
                    }

                    mtaLikeClick(idolsubscribeDetail,screen_name, 1);


                    // The model flag decides the direction: 1 turns into 0 with the ic_like_n
                    // icon, and otherwise it turns into 1 with ic_like_p. The item shared with the
                    // adapter is changed, so a later bind of this row shows the new state.
                    if(idolsubscribeDetail.getIsattituded() == 1){

                        GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_n,mainFragmentMainsubscribeVideoViewHolder.subscribeZannumImageView);
                        idolsubscribeDetail.setIsattituded(0);

                        if(idolsubscribeDetail!=null){
                            // Decrement is clamped at zero: 3 becomes 2, 1 becomes 0, and 0 stays
                            // 0 rather than going to -1.
                            int myzannum = (idolsubscribeDetail.getZan_num()-1)>0?idolsubscribeDetail.getZan_num()-1:0;
                            idolsubscribeDetail.setZan_num(myzannum);
                        }

                        // Counter redraw repeats the bind rule: after going from 1 to 0, the text
                        // becomes a single space.
                        if(idolsubscribeDetail != null && idolsubscribeDetail.getZan_num() > 0){
                            subscribeZannumTextView.setText(""+idolsubscribeDetail.getZan_num());

                            subscribeZannumTextView.setVisibility(View.VISIBLE);
                            subscribeZannumImageView.setVisibility(View.VISIBLE);
                        }else{
                            subscribeZannumTextView.setText(" ");

                            subscribeZannumTextView.setVisibility(View.VISIBLE);
                            subscribeZannumImageView.setVisibility(View.VISIBLE);
                        }


                        // The request carries the new state 0 for this message id. The model and
                        // views were already changed, and the listener only logs the outcome, so
                        // local state is left as is whatever the server answers.
                        GetMainFragmentsubscribeDetailAttitudestateRequest getMainFragmentsubscribeDetailAttitudestateRequest = new GetMainFragmentsubscribeDetailAttitudestateRequest.Builder(subscribe_detail_id,0).create();
                        RestHttpUtil.getInstance(IdolApplication.getContext()).request(getMainFragmentsubscribeDetailAttitudestateRequest, new ResponseListener<MainQuanziHuatiAttitudeResponse>() {
                            @Override
                            public void onComplete(MainQuanziHuatiAttitudeResponse mainQuanziHuatiAttitudeResponse) {
                                if(mainQuanziHuatiAttitudeResponse != null){
                                    Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAttitudeResponse != null");
                                }else{
                                    Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribeFollowAddResponse == null");
                                }
                            }

                            @Override
                            public void onRestException(RestException e) {
                                Logger.LOG(TAG, ">>>>>>++++++RestException =="+e.toString());

                            }
                        });

                    }else{

                        mtaLikeClick(idolsubscribeDetail,screen_name, 0);

                        // Like path mirrors the branch above in the other direction: the icon
                        // changes, then isattituded is set to 1.
                        GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_p,mainFragmentMainsubscribeVideoViewHolder.subscribeZannumImageView);
                        idolsubscribeDetail.setIsattituded(1);

                        if(idolsubscribeDetail != null){
                            // No clamp is needed when adding: 0 becomes 1 and shows "1", and 7
                            // becomes 8.
                            int myzannum = idolsubscribeDetail.getZan_num()+1;
                            idolsubscribeDetail.setZan_num(myzannum);
                        }

                        if(idolsubscribeDetail != null && idolsubscribeDetail.getZan_num() > 0){
                            subscribeZannumTextView.setText(""+idolsubscribeDetail.getZan_num());

                            subscribeZannumTextView.setVisibility(View.VISIBLE);
                            subscribeZannumImageView.setVisibility(View.VISIBLE);
                        }else{
                            subscribeZannumTextView.setText(" ");

                            subscribeZannumTextView.setVisibility(View.VISIBLE);
                            subscribeZannumImageView.setVisibility(View.VISIBLE);
                        }


                        // Sends state 1 for this message id; as above, the response only affects
                        // logging.
                        GetMainFragmentsubscribeDetailAttitudestateRequest getMainFragmentsubscribeDetailAttitudestateRequest = new GetMainFragmentsubscribeDetailAttitudestateRequest.Builder(subscribe_detail_id,1).create();
                        RestHttpUtil.getInstance(IdolApplication.getContext()).request(getMainFragmentsubscribeDetailAttitudestateRequest, new ResponseListener<MainQuanziHuatiAttitudeResponse>() {
                            @Override
                            public void onComplete(MainQuanziHuatiAttitudeResponse mainQuanziHuatiAttitudeResponse) {
                                if(mainQuanziHuatiAttitudeResponse != null){
                                    Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAttitudeResponse != null");
                                }else{
                                    Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribeFollowAddResponse == null");
                                }
                            }

                            @Override
                            public void onRestException(RestException e) {

                                Logger.LOG(TAG, ">>>>>>++++++RestException =="+e.toString());

                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Builds the like-report map: theme id, message id and theme title, each with a fallback when
     * the item or its theme is missing (the title falls back to a fixed label). It adds
     * screen_name and the like value as strings, then sends the map under
     * "view_subscribe_feed_like". Exceptions raised while building or sending are caught and
     * printed, so they do not reach the click handler.
     */
    private static void mtaLikeClick(IdolsubscribeDetail mIdolsubscribeDetail,int screen_name, int like){

        try {
            Map<String, String> map = new HashMap<>();

            if(mIdolsubscribeDetail != null && mIdolsubscribeDetail.getTheme() != null){
                map.put("sub_theme_id", mIdolsubscribeDetail.getTheme().get_id());
            }else{
                map.put("sub_theme_id", "");
            }


            if(mIdolsubscribeDetail != null){
                map.put("sub_message_id", mIdolsubscribeDetail.get_id());
            }else{
                map.put("sub_message_id", "");
            }


            // The theme title falls back to a fixed label rather than an empty string, unlike the
            // two id fields above.
            if(mIdolsubscribeDetail != null && mIdolsubscribeDetail.getTheme() != null){
                map.put("sub_theme_name", mIdolsubscribeDetail.getTheme().getTitle());
            }else{
                map.put("sub_theme_name", "无");
            }


            // Both numbers are sent as decimal strings, because the map holds only String values;
            // screen_name 3 becomes "3".
            map.put("screen_name", screen_name+"");
            map.put("like", like+"");


            ReportApi.mtaRequst(map, "view_subscribe_feed_like");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same map as mtaLikeClick, but with element_content instead of like, sent under
     * "view_subscribe_feed_click". In this file, 2 comes from the root, text and video clicks, 3
     * from the link row and 4 from the comment button. Exceptions are caught and printed in the
     * same way.
     */
    private static void mtaFeedClick(IdolsubscribeDetail mIdolsubscribeDetail, int screen_name, int element_content){

        try {
            Map<String, String> map = new HashMap<>();

            if(mIdolsubscribeDetail != null && mIdolsubscribeDetail.getTheme() != null){
                map.put("sub_theme_id", mIdolsubscribeDetail.getTheme().get_id());
            }else{
                map.put("sub_theme_id", "");
            }


            if(mIdolsubscribeDetail != null){
                map.put("sub_message_id", mIdolsubscribeDetail.get_id());
            }else{
                map.put("sub_message_id", "");
            }


            if(mIdolsubscribeDetail != null && mIdolsubscribeDetail.getTheme() != null){
                map.put("sub_theme_name", mIdolsubscribeDetail.getTheme().getTitle());
            }else{
                map.put("sub_theme_name", "无");
            }


            map.put("screen_name", screen_name+"");
            map.put("element_content", element_content+"");


            ReportApi.mtaRequst(map, "view_subscribe_feed_click");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * ViewHolder
     */
    public static class ViewHolder extends BaseViewHolder {

        /**
         * Only passes the item view to BaseViewHolder and adds no state of its own.
         */
        public ViewHolder(View itemView) {
            super(itemView);
        }

    }


}
