/*
 * Binds one subscription feed card whose media area is a grid of up to twelve mixed photo and
 * video tiles, and wires every tap on it. The entry taking a BaseViewHolder looks up each child
 * view into a MainFragmentMainsubscribePhotoMultiMixViewHolder, then hands that holder to the
 * second convert. That convert reads the IdolsubscribeDetail bean, fills the header, text, grid
 * and footer, and attaches listeners that capture the bean and a trimmed list of its mix_pics.
 * Tile taps open IdolPlayerActivity for videos or an image gallery for photos. The like button
 * changes the bean's state and count locally before sending a request, and the private report
 * helpers send analytics maps through ReportApi.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.util.logger.Logger;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.player.IdolPlayerActivity;
import com.ixrivex.android.activity.maintab.fragment.social.subscribe.MainFragmentMainsubscribeMain;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailAttitudestateRequest;
import com.ixrivex.android.apis.MainQuanziHuatiAttitudeResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.IdolsubscribeDetailMixPics;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.BrowserUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import java.util.ArrayList;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.util.view.RoundedImageView;
import com.ixrivex.android.widget.FollowViewContract;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static binding code and keeps no state between calls. Per-card state lives either in
 * the view holder passed in or in the IdolsubscribeDetail bean that the listeners capture. List
 * rows reuse their views for other items, so each branch below sets both the shown and the hidden
 * state of the views it touches. Dropping one of those else branches would let text, pictures or
 * badges from the card bound earlier stay visible on the current one.
 */
public class HomepagesubscribeDetailAdapterHelperPhotoMultiMixvideo {
    /**
     * Log tag passed to each Logger.LOG call in this class. It equals the simple class name, so
     * filtering the log by this value shows only this card's binding and click traces, including
     * the field dump written at the start of the second convert.
     */
    public static final String TAG = "HomepagesubscribeDetailAdapterHelperPhotoMultiMixvideo";

    /**
     * 绑定 多图混合 视图，再交给 convert 展示
     *
     * @param needFooterDivider 为 true 时 隐藏 整个 根布局
     */
    public static void convert(Context mContext, Activity needActivity, int homepagesubscribe_screen_name, final boolean follow_visibility, boolean bindHeaderListener, int screenWidth, int height, BaseViewHolder baseViewHolder, IdolsubscribeDetail item, String idolids, boolean needFooterDivider) {
        // Entry point for adapters that pass a BaseViewHolder. A new
        // MainFragmentMainsubscribePhotoMultiMixViewHolder is created on each call and is not
        // stored on the item view. Each bind therefore repeats all the getView lookups below, and
        // the holder stays reachable only through the listeners that the second convert attaches
        // to the views.
        Logger.LOG(TAG, ">>>>>>++++++++++++convert>>>>>>");
        MainFragmentMainsubscribePhotoMultiMixViewHolder mainFragmentMainsubscribePhotoMultiMixViewHolder = new MainFragmentMainsubscribePhotoMultiMixViewHolder();
        // Each field assigned below must match an id in the inflated item layout. getView looks
        // the id up in the item view, and the search yields null when the id is absent. The second
        // convert dereferences nearly all of these fields without null checks, so a layout missing
        // one of them fails with a NullPointerException during bind rather than at inflation.
        mainFragmentMainsubscribePhotoMultiMixViewHolder.rootViewRelativeLayout = baseViewHolder.getView(R.id.rl_rootview);
        // The root uses GONE rather than INVISIBLE, so a hidden card takes up no height in the
        // list. The rest of the binding still runs afterwards, which leaves the child views filled
        // in if a later bind of the same row makes the card visible again.
        mainFragmentMainsubscribePhotoMultiMixViewHolder.rootViewRelativeLayout.setVisibility(needFooterDivider ? View.GONE : View.VISIBLE);

        //顶部 社区 头像 加 昵称
        mainFragmentMainsubscribePhotoMultiMixViewHolder.followViewContract = baseViewHolder.getView(R.id.follow_view_contract);
        //顶部 前面 增加一道线
        mainFragmentMainsubscribePhotoMultiMixViewHolder.viewLineTop = baseViewHolder.getView(R.id.view_line_top);
        //标题 展示
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeTitleRelativeLayout = baseViewHolder.getView(R.id.rl_subscribe_title);
        //标题 类型 Id 展示
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeTitleTypeRelativeLayout = baseViewHolder.getView(R.id.rl_subscribe_title_type);
        //标题 类型 Id 图片展示
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeTitleTypeImageView = baseViewHolder.getView(R.id.imgv_subscribe_title_type);
        //标题 类型 Id 标题展示
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeTypeTextView = baseViewHolder.getView(R.id.tv_subscribe_type);
        //标题  底部 来源 时间 类型  来源 时间
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeTitleTypeBottomLinearLayout = baseViewHolder.getView(R.id.ll_subscribe_title_type_bottom);
        // Two header variants are looked up: the plain bottom row, which holds this source and
        // time pair, and the _new row further down. The second convert writes identical source and
        // time text into both variants. It sets the container visibility of the plain row only and
        // leaves the _new container as the layout defines it.
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeTypeFromTextView = baseViewHolder.getView(R.id.tv_subscribe_type_from);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeTypeTimeTextView = baseViewHolder.getView(R.id.tv_subscribe_type_time);
        //标题  底部 来源 时间 类型 合并 来源 时间
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeTitleTypeBottomNewLinearLayout = baseViewHolder.getView(R.id.ll_subscribe_title_type_bottom_new);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeTypeFromNewTextView = baseViewHolder.getView(R.id.tv_subscribe_type_from_new);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeTypeTimeNewTextView = baseViewHolder.getView(R.id.tv_subscribe_type_time_new);
        //标题  文本类型 标题 内容 全文
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeTextRelativeLayout = baseViewHolder.getView(R.id.rl_subscribe_text);
        // The short text view and the full-text view are alternatives. The needTextAll flag of the
        // second convert decides which one receives the linked text, and the other one is set to
        // GONE on that bind.
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeTitleTextView = baseViewHolder.getView(R.id.tv_subscribe_title);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeTextTextView = baseViewHolder.getView(R.id.tv_subscribe_text);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeTextAllTextView = baseViewHolder.getView(R.id.tv_subscribe_text_all);
        //多图展示 顶部 中部底部 展示
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoRelativeLayout = baseViewHolder.getView(R.id.rl_subscribe_photo);
        // The grid has three full rows of three tiles (top, middle, bottom) plus a fourth mix row.
        // Each tile has four views: a RelativeLayout that takes the tap, a RoundedImageView sized
        // from the width and height arguments, a GIF badge, and a video badge. Tiles map to list
        // positions in reading order, top-left being position 0.
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoTopLinearLayout = baseViewHolder.getView(R.id.ll_subscribe_photo_top);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoTopLeftRelativeLayout = baseViewHolder.getView(R.id.rl_subscribe_photo_top_left);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoTopLeftImageView = baseViewHolder.getView(R.id.imgv_subscribe_photo_top_left);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoTopLeftGifImageView = baseViewHolder.getView(R.id.imgv_idol_subscribe_photo_type_gif_top_left);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoTopLeftVideoImageView = baseViewHolder.getView(R.id.imgv_idol_subscribe_photo_type_video_top_left);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoTopMiddleRelativeLayout = baseViewHolder.getView(R.id.rl_subscribe_photo_top_middle);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoTopMiddleImageView = baseViewHolder.getView(R.id.imgv_subscribe_photo_top_middle);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoTopMiddleGifImageView = baseViewHolder.getView(R.id.imgv_idol_subscribe_photo_type_gif_top_middle);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoTopMiddleVideoImageView = baseViewHolder.getView(R.id.imgv_idol_subscribe_photo_type_video_top_middle);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoTopRightRelativeLayout = baseViewHolder.getView(R.id.rl_subscribe_photo_top_right);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoTopRightImageView = baseViewHolder.getView(R.id.imgv_subscribe_photo_top_right);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoTopRightGifImageView = baseViewHolder.getView(R.id.imgv_idol_subscribe_photo_type_gif_top_right);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoTopRightVideoImageView = baseViewHolder.getView(R.id.imgv_idol_subscribe_photo_type_video_top_right);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoMiddleLinearLayout = baseViewHolder.getView(R.id.ll_subscribe_photo_middle);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoMiddleLeftRelativeLayout = baseViewHolder.getView(R.id.rl_subscribe_photo_middle_left);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoMiddleLeftImageView = baseViewHolder.getView(R.id.imgv_subscribe_photo_middle_left);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoMiddleLeftGifImageView = baseViewHolder.getView(R.id.imgv_idol_subscribe_photo_type_gif_middle_left);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoMiddleLeftVideoImageView = baseViewHolder.getView(R.id.imgv_idol_subscribe_photo_type_video_middle_left);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoMiddleMiddleRelativeLayout = baseViewHolder.getView(R.id.rl_subscribe_photo_middle_middle);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoMiddleMiddleImageView = baseViewHolder.getView(R.id.imgv_subscribe_photo_middle_middle);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoMiddleMiddleGifImageView = baseViewHolder.getView(R.id.imgv_idol_subscribe_photo_type_gif_middle_middle);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoMiddleMiddleVideoImageView = baseViewHolder.getView(R.id.imgv_idol_subscribe_photo_type_video_middle_middle);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoMiddleRightRelativeLayout = baseViewHolder.getView(R.id.rl_subscribe_photo_middle_right);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoMiddleRightImageView = baseViewHolder.getView(R.id.imgv_subscribe_photo_middle_right);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoMiddleRightGifImageView = baseViewHolder.getView(R.id.imgv_idol_subscribe_photo_type_gif_middle_right);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoMiddleRightVideoImageView = baseViewHolder.getView(R.id.imgv_idol_subscribe_photo_type_video_middle_right);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomLinearLayout = baseViewHolder.getView(R.id.ll_subscribe_photo_bottom);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomLeftRelativeLayout = baseViewHolder.getView(R.id.rl_subscribe_photo_bottom_left);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomLeftImageView = baseViewHolder.getView(R.id.imgv_subscribe_photo_bottom_left);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomLeftGifImageView = baseViewHolder.getView(R.id.imgv_idol_subscribe_photo_type_gif_bottom_left);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomLeftVideoImageView = baseViewHolder.getView(R.id.imgv_idol_subscribe_photo_type_video_bottom_left);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomMiddleRelativeLayout = baseViewHolder.getView(R.id.rl_subscribe_photo_bottom_middle);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomMiddleImageView = baseViewHolder.getView(R.id.imgv_subscribe_photo_bottom_middle);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomMiddleGifImageView = baseViewHolder.getView(R.id.imgv_idol_subscribe_photo_type_gif_bottom_middle);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomMiddleVideoImageView = baseViewHolder.getView(R.id.imgv_idol_subscribe_photo_type_video_bottom_middle);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomRightRelativeLayout = baseViewHolder.getView(R.id.rl_subscribe_photo_bottom_right);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomRightImageView = baseViewHolder.getView(R.id.imgv_subscribe_photo_bottom_right);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomRightGifImageView = baseViewHolder.getView(R.id.imgv_idol_subscribe_photo_type_gif_bottom_right);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomRightVideoImageView = baseViewHolder.getView(R.id.imgv_idol_subscribe_photo_type_video_bottom_right);
        // More overlay for the ninth tile. The second convert shows it only when needJump is true
        // and the source array holds more than nine entries. A tap on it then leads to the detail
        // page instead of the gallery, and the click is reported with element_content 1.
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomRightMoreRelativeLayout = baseViewHolder.getView(R.id.rl_idol_subscribe_photo_type_more_bottom_right);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomRightMoreTextView = baseViewHolder.getView(R.id.tv_idol_subscribe_photo_type_more_bottom_right);
        //多图展示 顶部 中部底部 混合 展示
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomMixLinearLayout = baseViewHolder.getView(R.id.ll_subscribe_photo_bottom_mix);
        // Mix row for list positions 9 to 11. The second convert keeps this row GONE whenever
        // needJump is true. In that mode at most nine tiles are visible, and the More overlay on
        // the ninth tile marks that further entries exist.
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomMixLeftRelativeLayout = baseViewHolder.getView(R.id.rl_subscribe_photo_bottom_mix_left);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomMixLeftImageView = baseViewHolder.getView(R.id.imgv_subscribe_photo_bottom_mix_left);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomMixLeftGifImageView = baseViewHolder.getView(R.id.imgv_idol_subscribe_photo_type_gif_bottom_mix_left);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomMixLeftVideoImageView = baseViewHolder.getView(R.id.imgv_idol_subscribe_photo_type_video_bottom_mix_left);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomMixMiddleRelativeLayout = baseViewHolder.getView(R.id.rl_subscribe_photo_bottom_mix_middle);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomMixMiddleImageView = baseViewHolder.getView(R.id.imgv_subscribe_photo_bottom_mix_middle);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomMixMiddleGifImageView = baseViewHolder.getView(R.id.imgv_idol_subscribe_photo_type_gif_bottom_mix_middle);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomMixMiddleVideoImageView = baseViewHolder.getView(R.id.imgv_idol_subscribe_photo_type_video_bottom_mix_middle);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomMixRightRelativeLayout = baseViewHolder.getView(R.id.rl_subscribe_photo_bottom_mix_right);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomMixRightImageView = baseViewHolder.getView(R.id.imgv_subscribe_photo_bottom_mix_right);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomMixRightGifImageView = baseViewHolder.getView(R.id.imgv_idol_subscribe_photo_type_gif_bottom_mix_right);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomMixRightVideoImageView = baseViewHolder.getView(R.id.imgv_idol_subscribe_photo_type_video_bottom_mix_right);
        //底部 源 数据 切换类型
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribestateRelativeLayout = baseViewHolder.getView(R.id.rl_subscribe_state);
        //底部 来源 链接
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeLinkLinearLayout = baseViewHolder.getView(R.id.ll_subscribe_link);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeLinkImageView = baseViewHolder.getView(R.id.imgv_subscribe_link);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeLinkTextView = baseViewHolder.getView(R.id.tv_subscribe_link);
        //底部 源 更多数据  分享、评论、 点赞
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribestateLinearLayout = baseViewHolder.getView(R.id.ll_subscribe_state);
        // Footer controls for share, comment and like. The comment count comes from the bean's
        // comment_num. The share label is set to a single space on every bind, so no share number
        // appears. The like count and icon are the only footer parts that change without a rebind.
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeshareLinearLayout = baseViewHolder.getView(R.id.ll_subscribe_share);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeshareNumImageView = baseViewHolder.getView(R.id.imgv_subscribe_share_num);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeshareNumTextView = baseViewHolder.getView(R.id.tv_subscribe_share_num);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribecomLinearLayout = baseViewHolder.getView(R.id.ll_subscribe_com);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribecomNumImageView = baseViewHolder.getView(R.id.imgv_subscribe_com_num);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribecomNumTextView = baseViewHolder.getView(R.id.tv_subscribe_com_num);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeZanLinearLayout = baseViewHolder.getView(R.id.ll_subscribe_zan);
        // The like icon and count text are also captured as finals by the like listener. That
        // listener swaps the icon between ic_like_p and ic_like_n and rewrites the number in
        // place, so the card updates without the adapter rebinding the row.
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeZannumImageView = baseViewHolder.getView(R.id.imgv_subscribe_zan_num);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeZannumTextView = baseViewHolder.getView(R.id.tv_subscribe_zan_num);

        //后面 增加一道线
        mainFragmentMainsubscribePhotoMultiMixViewHolder.viewLineBottom = baseViewHolder.getView(R.id.view_line_bottom);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.viewLineBottomDivider = baseViewHolder.getView(R.id.view_line_bottom_divider);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.viewLineBottomDividerHomepage = baseViewHolder.getView(R.id.view_line_bottom_divider_homepage);
        // Of the two bottom dividers, this entry shows only the homepage one. The second convert
        // does not touch either divider, so these two calls alone decide which separator appears
        // under the card when it is bound through this entry.
        mainFragmentMainsubscribePhotoMultiMixViewHolder.viewLineBottomDivider.setVisibility(View.GONE);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.viewLineBottomDividerHomepage.setVisibility(View.VISIBLE);

        // Delegates with needJump fixed to true and needTextAll fixed to false. From this entry,
        // taps on the root, the text and the comment button open the detail page, the mix row
        // stays hidden, and the short text view is used. The idolids argument fills the sysTime
        // parameter, so the relative time label appears only when idolids is non-blank and parses
        // as a long, together with the bean's public_time.
        convert(mContext, needActivity, homepagesubscribe_screen_name, true, false, screenWidth, height, mainFragmentMainsubscribePhotoMultiMixViewHolder, item, idolids);

    }

    /**
     * Fills the card from idolsubscribeDetail and attaches all listeners. needJump true makes taps
     * on the root, text and comment open the detail page, hides the mix row and sends from=4 to
     * the player. needJump false only reports those taps, allows the mix row for ten or more
     * entries and sends from=5. width and height size the grid tiles, and sysTime is the reference
     * value for the relative time label. Listeners capture the bean itself, so the like state they
     * change persists into the next bind.
     */
    public static void convert(final Context context, final Activity activity, final int screen_name, final boolean needJump, final boolean needTextAll, final int width, final int height, final MainFragmentMainsubscribePhotoMultiMixViewHolder helper, final IdolsubscribeDetail idolsubscribeDetail, final String sysTime) {
        Logger.LOG(TAG, ">>>>>>++++++++++++convert>>>>>>");
        // The root tap is wired before the null check on the bean, so a null item still gets a
        // listener. With needJump false the tap only reports the click and does not navigate.
        // mtaClickReport copes with a null bean by filling empty ids and the placeholder theme
        // name.
        helper.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
                if (needJump) {
                    JumpUtil.jump2SubscribeDetail(idolsubscribeDetail, screen_name);
                }
                mtaClickReport(idolsubscribeDetail, screen_name);
            }
        });
        // The rest of the method runs only for a non-null bean. With a null bean the child views
        // keep whatever the previous bind left in them; only the root listener above is replaced.
        if (idolsubscribeDetail != null) {
            Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetail !=null>>>>>>");
            // The values are copied into finals because the anonymous listeners below may capture
            // only effectively final locals. subscribe_id feeds the avatar tap and
            // subscribe_detail_id feeds the like request. The footer counts and the like icon
            // further down read the bean again instead of these copies, so they reflect any
            // changes the like listener has already made to the bean.
            final String subscribe_id = idolsubscribeDetail.getThemeid();
            final String subscribe_detail_id = idolsubscribeDetail.get_id();
            final String detail_title = idolsubscribeDetail.getTitle();
            final String detail_text = idolsubscribeDetail.getText();
            final int detail_com_num = idolsubscribeDetail.getComment_num();
            final int detail_zan_num = idolsubscribeDetail.getZan_num();
            final int isattituded = idolsubscribeDetail.getIsattituded();
            final String detail_from = idolsubscribeDetail.getSource();
            ImgItemwithId[] imgItemwithIdArr = idolsubscribeDetail.getImages();
            final StarPlanVideoDetailResponse videoItemwithId = idolsubscribeDetail.getVideo();
            final Idolsubscribe idolsubscribe = idolsubscribeDetail.getTheme();
            final int jump_type = idolsubscribeDetail.getJump_type();
            final String url_page = idolsubscribeDetail.getUrl_page();
            final String detail_time = idolsubscribeDetail.getPublic_time();
            final int itemType = idolsubscribeDetail.getItemType();
            // mix_pics is the source for the grid. Each entry has an is_video string and either a
            // video, whose first image supplies the thumbnail, or an image with its own
            // thumbnail_pic. The array may be null or empty, and both cases lead to the branch
            // that hides all rows.
            final IdolsubscribeDetailMixPics[] idolsubscribeDetailMixPicsArr = idolsubscribeDetail.getMix_pics();
            Logger.LOG(TAG, ">>>>>>++++++++++++subscribe_id ==" + subscribe_id);
            Logger.LOG(TAG, ">>>>>>++++++++++++subscribe_detail_id ==" + subscribe_detail_id);
            Logger.LOG(TAG, ">>>>>>++++++++++++detail_title ==" + detail_title);
            Logger.LOG(TAG, ">>>>>>++++++++++++detail_text ==" + detail_text);
            Logger.LOG(TAG, ">>>>>>++++++++++++detail_com_num ==" + detail_com_num);
            Logger.LOG(TAG, ">>>>>>++++++++++++detail_zan_num ==" + detail_zan_num);
            Logger.LOG(TAG, ">>>>>>++++++++++++isattituded ==" + isattituded);
            Logger.LOG(TAG, ">>>>>>++++++++++++detail_from ==" + detail_from);
            Logger.LOG(TAG, ">>>>>>++++++++++++imgItemwithIdArr ==" + imgItemwithIdArr);
            Logger.LOG(TAG, ">>>>>>++++++++++++videoItemwithId ==" + videoItemwithId);
            Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribe ==" + idolsubscribe);
            Logger.LOG(TAG, ">>>>>>++++++++++++jump_type ==" + jump_type);
            Logger.LOG(TAG, ">>>>>>++++++++++++url_page ==" + url_page);
            Logger.LOG(TAG, ">>>>>>++++++++++++detail_time ==" + detail_time);
            Logger.LOG(TAG, ">>>>>>++++++++++++itemType ==" + itemType);
            Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribeDetailMixPics ==" + idolsubscribeDetailMixPicsArr);
            Logger.LOG(TAG, ">>>>>>++++++++++++sysTime ==" + sysTime);
            // The theme cover loads only when it is non-null, non-empty and not the literal text
            // null. equalsIgnoreCase also rejects variants such as NULL or Null, so a string that
            // a server wrote in place of a missing value is treated as absent. The same three-part
            // test guards almost every string in this method.
            if (idolsubscribe != null && idolsubscribe.getCover() != null && !idolsubscribe.getCover().equalsIgnoreCase("") && !idolsubscribe.getCover().equalsIgnoreCase("null")) {
                String photoUrl = idolsubscribe.getCover();
                if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                    GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, helper.subscribeTitleTypeImageView);
                }
            }
            // Avatar tap opens MainFragmentMainsubscribeMain with the theme id under the key _id.
            // The activity starts from the application context, and Android requires
            // FLAG_ACTIVITY_NEW_TASK for startActivity called outside an activity. Without the
            // flag the call throws an AndroidRuntimeException on most platform versions. The
            // listener is attached even when subscribe_id is null, in which case a null _id extra
            // is sent.
            helper.subscribeTitleTypeImageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribeTitleTypeImageView onClick>>>>>>");
                    Intent intent = new Intent();
                    intent.setClass(IdolApplication.getContext(), MainFragmentMainsubscribeMain.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putString("_id", subscribe_id);
                    intent.putExtras(bundle);
                    IdolApplication.getContext().startActivity(intent);
                }
            });
            // A missing theme or theme title hides the label with INVISIBLE rather than GONE. The
            // label keeps the space it occupies, so the header has the same shape on cards with
            // and without a theme title.
            if (idolsubscribe != null && idolsubscribe.getTitle() != null && !idolsubscribe.getTitle().equalsIgnoreCase("") && !idolsubscribe.getTitle().equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribe.getTitle !=null>>>>>>");
                helper.subscribeTypeTextView.setText(idolsubscribe.getTitle());
                helper.subscribeTypeTextView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribe.getTitle ==null>>>>>>");
                helper.subscribeTypeTextView.setVisibility(View.INVISIBLE);
            }
            // The source text gets the prefix 来自 and goes into both header variants. A blank
            // source uses GONE for both labels, unlike the time labels below, which use INVISIBLE
            // when they have nothing to show.
            if (detail_from != null && !detail_from.equalsIgnoreCase("") && !detail_from.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++++++++detail_from !=null>>>>>>");
                helper.subscribeTypeFromTextView.setText("来自" + detail_from);
                helper.subscribeTypeFromTextView.setVisibility(View.VISIBLE);
                helper.subscribeTypeFromNewTextView.setText("来自" + detail_from);
                helper.subscribeTypeFromNewTextView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++++++++detail_from ==null>>>>>>");
                helper.subscribeTypeFromTextView.setVisibility(View.GONE);
                helper.subscribeTypeFromNewTextView.setVisibility(View.GONE);
            }
            // The relative time needs both detail_time and sysTime to be non-blank. Each value is
            // parsed with Long.parseLong, and StringUtil.friendlyTimeBefor turns the pair into the
            // label text. A value with a decimal point, spaces or letters throws
            // NumberFormatException. The catch block hides both time labels instead of letting the
            // bind crash. Example: detail_time 1000 and sysTime 61000 reach friendlyTimeBefor as
            // 1000L and 61000L.
            if (detail_time != null && !detail_time.equalsIgnoreCase("") && !detail_time.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++++++++detail_time !=null>>>>>>");
                if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++sysTime !=null>>>>>>");
                    try {
                        long longDetail_time = Long.parseLong(detail_time);
                        long longSysTime = Long.parseLong(sysTime);
                        helper.subscribeTypeTimeTextView.setText(StringUtil.friendlyTimeBefor(longDetail_time, longSysTime));
                        helper.subscribeTypeTimeNewTextView.setText(StringUtil.friendlyTimeBefor(longDetail_time, longSysTime));
                        helper.subscribeTypeTimeTextView.setVisibility(View.VISIBLE);
                        helper.subscribeTypeTimeNewTextView.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        helper.subscribeTypeTimeTextView.setVisibility(View.INVISIBLE);
                        helper.subscribeTypeTimeNewTextView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++++++++sysTime ==null>>>>>>");
                    helper.subscribeTypeTimeTextView.setVisibility(View.INVISIBLE);
                    helper.subscribeTypeTimeNewTextView.setVisibility(View.INVISIBLE);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++++++++detail_time ==null>>>>>>");
                helper.subscribeTypeTimeTextView.setVisibility(View.INVISIBLE);
                helper.subscribeTypeTimeNewTextView.setVisibility(View.INVISIBLE);
            }
            // Decides the bottom header row from the same inputs. The row is VISIBLE when a source
            // exists, or when both time strings are non-blank, and INVISIBLE otherwise. A time
            // string that is non-blank but fails to parse still makes the row VISIBLE while both
            // of its time labels are INVISIBLE.
            if (detail_from != null && !detail_from.equalsIgnoreCase("") && !detail_from.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++++++++detail_from !=null>>>>>>");
                helper.subscribeTitleTypeBottomLinearLayout.setVisibility(View.VISIBLE);
            } else {
                if (detail_time != null && !detail_time.equalsIgnoreCase("") && !detail_time.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++detail_time !=null>>>>>>");
                    if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++++++++sysTime !=null>>>>>>");
                        helper.subscribeTitleTypeBottomLinearLayout.setVisibility(View.VISIBLE);
                    } else {
                        helper.subscribeTitleTypeBottomLinearLayout.setVisibility(View.INVISIBLE);
                    }
                } else {
                    helper.subscribeTitleTypeBottomLinearLayout.setVisibility(View.INVISIBLE);
                }
            }
            // A blank title uses GONE, so a card without a title loses that line entirely instead
            // of keeping an empty gap above the text.
            if (detail_title != null && !detail_title.equalsIgnoreCase("") && !detail_title.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++++++++detail_title !=null>>>>>>");
                helper.subscribeTitleTextView.setText(detail_title);
                helper.subscribeTitleTextView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++++++++detail_title ==null>>>>>>");
                helper.subscribeTitleTextView.setVisibility(View.GONE);
            }
            // needTextAll chooses the target view. false writes into the short text view and true
            // into the full-text view; the other view is set to GONE.
            // BrowserUtil.extractMentionToLinksubscribe receives the activity, the chosen view,
            // the raw text, the bean, a fixed 0 and screen_name. When the text is blank, both
            // views and their container go GONE.
            if (!needTextAll) {
                Logger.LOG(TAG, ">>>>>>++++++++++++!needTextAll>>>>>>");
                if (detail_text != null && !detail_text.equalsIgnoreCase("") && !detail_text.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++detail_text !=null>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++++++++detail_text ==" + detail_text);
                    BrowserUtil.extractMentionToLinksubscribe(activity, helper.subscribeTextTextView, detail_text, idolsubscribeDetail, 0, screen_name);
                    helper.subscribeTextTextView.setVisibility(View.VISIBLE);
                    helper.subscribeTextAllTextView.setVisibility(View.GONE);
                    helper.subscribeTextRelativeLayout.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++++++++detail_title ==null>>>>>>");
                    helper.subscribeTextTextView.setVisibility(View.GONE);
                    helper.subscribeTextAllTextView.setVisibility(View.GONE);
                    helper.subscribeTextRelativeLayout.setVisibility(View.GONE);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++++++++needTextAll>>>>>>");
                if (detail_text != null && !detail_text.equalsIgnoreCase("") && !detail_text.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++detail_text !=null>>>>>>");
                    BrowserUtil.extractMentionToLinksubscribe(activity, helper.subscribeTextAllTextView, detail_text, idolsubscribeDetail, 0, screen_name);
                    helper.subscribeTextTextView.setVisibility(View.GONE);
                    helper.subscribeTextAllTextView.setVisibility(View.VISIBLE);
                    helper.subscribeTextRelativeLayout.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++++++++detail_title ==null>>>>>>");
                    helper.subscribeTextTextView.setVisibility(View.GONE);
                    helper.subscribeTextAllTextView.setVisibility(View.GONE);
                    helper.subscribeTextRelativeLayout.setVisibility(View.GONE);
                }
            }
            // The text tap uses JumpUtil.jumpToMainsubscribeDetail with the application context,
            // which is a different route from the jump2SubscribeDetail call used by the root tap.
            // Both taps report the click with element_content 1. With needJump false only the
            // report is sent.
            helper.subscribeTextRelativeLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>+++++++++++subscribeTextRelativeLayout onClick>>>>>>");
                    if (needJump) {
                        JumpUtil.jumpToMainsubscribeDetail(IdolApplication.getContext(), idolsubscribeDetail, screen_name);
                    }
                    mtaClickReport(idolsubscribeDetail, screen_name);
                }
            });
            // at most 12 items are shown in the grid
            final ArrayList<IdolsubscribeDetailMixPics> idolsubscribeDetailMixPicsItemArrayList = new ArrayList<IdolsubscribeDetailMixPics>();
            // Copies the first twelve entries in their original order. From a source of fifteen
            // entries, indexes 0 to 11 are kept and 12 to 14 are dropped. The loop walks the whole
            // array but skips i of 12 and above. Null entries are copied as they are, so a grid
            // slot may receive null and is then drawn as a hidden tile. The list is created fresh
            // on each bind, so each bind's listeners see only that bind's entries.
            if (idolsubscribeDetailMixPicsArr != null && idolsubscribeDetailMixPicsArr.length > 0) {
                Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribeDetailMixPics !=null>>>>>>");
                Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribeDetailMixPics.length ==" + idolsubscribeDetailMixPicsArr.length);
                for (int i = 0; i < idolsubscribeDetailMixPicsArr.length; i++) {
                    if (i < 12) {
                        IdolsubscribeDetailMixPics idolsubscribeDetailMixPicsItem = idolsubscribeDetailMixPicsArr[i];
                        Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribeDetailMixPicsItem==" + idolsubscribeDetailMixPicsItem);
                        idolsubscribeDetailMixPicsItemArrayList.add(idolsubscribeDetailMixPicsItem);
                    }
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribeDetailMixPics.length ==0>>>>>>");
            }
            // Twelve slot variables in grid order: positions 0 to 2 form the top row, 3 to 5 the
            // middle row, 6 to 8 the bottom row and 9 to 11 the mix row. Each stays null unless
            // the size ladder below assigns it, and a null slot is later drawn as an INVISIBLE
            // tile.
            IdolsubscribeDetailMixPics idolsubscribeDetailMixPicsTopLeft = null;
            IdolsubscribeDetailMixPics idolsubscribeDetailMixPicsTopMiddle = null;
            IdolsubscribeDetailMixPics idolsubscribeDetailMixPicsTopRight = null;
            IdolsubscribeDetailMixPics idolsubscribeDetailMixPicsMiddleLeft = null;
            IdolsubscribeDetailMixPics idolsubscribeDetailMixPicsMiddleMiddle = null;
            IdolsubscribeDetailMixPics idolsubscribeDetailMixPicsMiddleRight = null;
            IdolsubscribeDetailMixPics idolsubscribeDetailMixPicsBottomLeft = null;
            IdolsubscribeDetailMixPics idolsubscribeDetailMixPicsBottomMiddle = null;
            IdolsubscribeDetailMixPics idolsubscribeDetailMixPicsBottomRight = null;
            IdolsubscribeDetailMixPics idolsubscribeDetailMixPicsBottomMixLeft = null;
            IdolsubscribeDetailMixPics idolsubscribeDetailMixPicsBottomMixMiddle = null;
            IdolsubscribeDetailMixPics idolsubscribeDetailMixPicsBottomMixRight = null;
            // The ladder tests sizes from twelve downwards, so exactly one branch runs and it
            // fills slots 0 to size-1. With twelve entries every slot is filled. For ten to twelve
            // entries the three main rows are shown, and the mix row is GONE when needJump is true
            // and VISIBLE when it is false.
            if (idolsubscribeDetailMixPicsItemArrayList.size() >= 12) {
                Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailMixPicsItemArrayList.size ==" + idolsubscribeDetailMixPicsItemArrayList.size());
                idolsubscribeDetailMixPicsTopLeft = idolsubscribeDetailMixPicsItemArrayList.get(0);
                idolsubscribeDetailMixPicsTopMiddle = idolsubscribeDetailMixPicsItemArrayList.get(1);
                idolsubscribeDetailMixPicsTopRight = idolsubscribeDetailMixPicsItemArrayList.get(2);
                idolsubscribeDetailMixPicsMiddleLeft = idolsubscribeDetailMixPicsItemArrayList.get(3);
                idolsubscribeDetailMixPicsMiddleMiddle = idolsubscribeDetailMixPicsItemArrayList.get(4);
                idolsubscribeDetailMixPicsMiddleRight = idolsubscribeDetailMixPicsItemArrayList.get(5);
                idolsubscribeDetailMixPicsBottomLeft = idolsubscribeDetailMixPicsItemArrayList.get(6);
                idolsubscribeDetailMixPicsBottomMiddle = idolsubscribeDetailMixPicsItemArrayList.get(7);
                idolsubscribeDetailMixPicsBottomRight = idolsubscribeDetailMixPicsItemArrayList.get(8);
                idolsubscribeDetailMixPicsBottomMixLeft = idolsubscribeDetailMixPicsItemArrayList.get(9);
                idolsubscribeDetailMixPicsBottomMixMiddle = idolsubscribeDetailMixPicsItemArrayList.get(10);
                idolsubscribeDetailMixPicsBottomMixRight = idolsubscribeDetailMixPicsItemArrayList.get(11);
                helper.subscribePhotoTopLinearLayout.setVisibility(View.VISIBLE);
                helper.subscribePhotoMiddleLinearLayout.setVisibility(View.VISIBLE);
                helper.subscribePhotoBottomLinearLayout.setVisibility(View.VISIBLE);
                if (needJump) {
                    helper.subscribePhotoBottomMixLinearLayout.setVisibility(View.GONE);
                } else {
                    helper.subscribePhotoBottomMixLinearLayout.setVisibility(View.VISIBLE);
                }
            } else if (idolsubscribeDetailMixPicsItemArrayList.size() >= 11) {
                Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailMixPicsItemArrayList.size ==" + idolsubscribeDetailMixPicsItemArrayList.size());
                idolsubscribeDetailMixPicsTopLeft = idolsubscribeDetailMixPicsItemArrayList.get(0);
                idolsubscribeDetailMixPicsTopMiddle = idolsubscribeDetailMixPicsItemArrayList.get(1);
                idolsubscribeDetailMixPicsTopRight = idolsubscribeDetailMixPicsItemArrayList.get(2);
                idolsubscribeDetailMixPicsMiddleLeft = idolsubscribeDetailMixPicsItemArrayList.get(3);
                idolsubscribeDetailMixPicsMiddleMiddle = idolsubscribeDetailMixPicsItemArrayList.get(4);
                idolsubscribeDetailMixPicsMiddleRight = idolsubscribeDetailMixPicsItemArrayList.get(5);
                idolsubscribeDetailMixPicsBottomLeft = idolsubscribeDetailMixPicsItemArrayList.get(6);
                idolsubscribeDetailMixPicsBottomMiddle = idolsubscribeDetailMixPicsItemArrayList.get(7);
                idolsubscribeDetailMixPicsBottomRight = idolsubscribeDetailMixPicsItemArrayList.get(8);
                idolsubscribeDetailMixPicsBottomMixLeft = idolsubscribeDetailMixPicsItemArrayList.get(9);
                idolsubscribeDetailMixPicsBottomMixMiddle = idolsubscribeDetailMixPicsItemArrayList.get(10);
                helper.subscribePhotoTopLinearLayout.setVisibility(View.VISIBLE);
                helper.subscribePhotoMiddleLinearLayout.setVisibility(View.VISIBLE);
                helper.subscribePhotoBottomLinearLayout.setVisibility(View.VISIBLE);
                if (needJump) {
                    helper.subscribePhotoBottomMixLinearLayout.setVisibility(View.GONE);
                } else {
                    helper.subscribePhotoBottomMixLinearLayout.setVisibility(View.VISIBLE);
                }
            } else if (idolsubscribeDetailMixPicsItemArrayList.size() >= 10) {
                Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailMixPicsItemArrayList.size ==" + idolsubscribeDetailMixPicsItemArrayList.size());
                idolsubscribeDetailMixPicsTopLeft = idolsubscribeDetailMixPicsItemArrayList.get(0);
                idolsubscribeDetailMixPicsTopMiddle = idolsubscribeDetailMixPicsItemArrayList.get(1);
                idolsubscribeDetailMixPicsTopRight = idolsubscribeDetailMixPicsItemArrayList.get(2);
                idolsubscribeDetailMixPicsMiddleLeft = idolsubscribeDetailMixPicsItemArrayList.get(3);
                idolsubscribeDetailMixPicsMiddleMiddle = idolsubscribeDetailMixPicsItemArrayList.get(4);
                idolsubscribeDetailMixPicsMiddleRight = idolsubscribeDetailMixPicsItemArrayList.get(5);
                idolsubscribeDetailMixPicsBottomLeft = idolsubscribeDetailMixPicsItemArrayList.get(6);
                idolsubscribeDetailMixPicsBottomMiddle = idolsubscribeDetailMixPicsItemArrayList.get(7);
                idolsubscribeDetailMixPicsBottomRight = idolsubscribeDetailMixPicsItemArrayList.get(8);
                idolsubscribeDetailMixPicsBottomMixLeft = idolsubscribeDetailMixPicsItemArrayList.get(9);
                helper.subscribePhotoTopLinearLayout.setVisibility(View.VISIBLE);
                helper.subscribePhotoMiddleLinearLayout.setVisibility(View.VISIBLE);
                helper.subscribePhotoBottomLinearLayout.setVisibility(View.VISIBLE);
                if (needJump) {
                    helper.subscribePhotoBottomMixLinearLayout.setVisibility(View.GONE);
                } else {
                    helper.subscribePhotoBottomMixLinearLayout.setVisibility(View.VISIBLE);
                }
            } else if (idolsubscribeDetailMixPicsItemArrayList.size() >= 9) {
                Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailMixPicsItemArrayList.size ==" + idolsubscribeDetailMixPicsItemArrayList.size());
                idolsubscribeDetailMixPicsTopLeft = idolsubscribeDetailMixPicsItemArrayList.get(0);
                idolsubscribeDetailMixPicsTopMiddle = idolsubscribeDetailMixPicsItemArrayList.get(1);
                idolsubscribeDetailMixPicsTopRight = idolsubscribeDetailMixPicsItemArrayList.get(2);
                idolsubscribeDetailMixPicsMiddleLeft = idolsubscribeDetailMixPicsItemArrayList.get(3);
                idolsubscribeDetailMixPicsMiddleMiddle = idolsubscribeDetailMixPicsItemArrayList.get(4);
                idolsubscribeDetailMixPicsMiddleRight = idolsubscribeDetailMixPicsItemArrayList.get(5);
                idolsubscribeDetailMixPicsBottomLeft = idolsubscribeDetailMixPicsItemArrayList.get(6);
                idolsubscribeDetailMixPicsBottomMiddle = idolsubscribeDetailMixPicsItemArrayList.get(7);
                idolsubscribeDetailMixPicsBottomRight = idolsubscribeDetailMixPicsItemArrayList.get(8);
                helper.subscribePhotoTopLinearLayout.setVisibility(View.VISIBLE);
                helper.subscribePhotoMiddleLinearLayout.setVisibility(View.VISIBLE);
                helper.subscribePhotoBottomLinearLayout.setVisibility(View.VISIBLE);
                helper.subscribePhotoBottomMixLinearLayout.setVisibility(View.GONE);
            } else if (idolsubscribeDetailMixPicsItemArrayList.size() >= 8) {
                Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailMixPicsItemArrayList.size ==" + idolsubscribeDetailMixPicsItemArrayList.size());
                idolsubscribeDetailMixPicsTopLeft = idolsubscribeDetailMixPicsItemArrayList.get(0);
                idolsubscribeDetailMixPicsTopMiddle = idolsubscribeDetailMixPicsItemArrayList.get(1);
                idolsubscribeDetailMixPicsTopRight = idolsubscribeDetailMixPicsItemArrayList.get(2);
                idolsubscribeDetailMixPicsMiddleLeft = idolsubscribeDetailMixPicsItemArrayList.get(3);
                idolsubscribeDetailMixPicsMiddleMiddle = idolsubscribeDetailMixPicsItemArrayList.get(4);
                idolsubscribeDetailMixPicsMiddleRight = idolsubscribeDetailMixPicsItemArrayList.get(5);
                idolsubscribeDetailMixPicsBottomLeft = idolsubscribeDetailMixPicsItemArrayList.get(6);
                idolsubscribeDetailMixPicsBottomMiddle = idolsubscribeDetailMixPicsItemArrayList.get(7);
                helper.subscribePhotoTopLinearLayout.setVisibility(View.VISIBLE);
                helper.subscribePhotoMiddleLinearLayout.setVisibility(View.VISIBLE);
                helper.subscribePhotoBottomLinearLayout.setVisibility(View.VISIBLE);
                helper.subscribePhotoBottomMixLinearLayout.setVisibility(View.GONE);
            } else if (idolsubscribeDetailMixPicsItemArrayList.size() >= 7) {
                Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailMixPicsItemArrayList.size ==" + idolsubscribeDetailMixPicsItemArrayList.size());
                idolsubscribeDetailMixPicsTopLeft = idolsubscribeDetailMixPicsItemArrayList.get(0);
                idolsubscribeDetailMixPicsTopMiddle = idolsubscribeDetailMixPicsItemArrayList.get(1);
                idolsubscribeDetailMixPicsTopRight = idolsubscribeDetailMixPicsItemArrayList.get(2);
                idolsubscribeDetailMixPicsMiddleLeft = idolsubscribeDetailMixPicsItemArrayList.get(3);
                idolsubscribeDetailMixPicsMiddleMiddle = idolsubscribeDetailMixPicsItemArrayList.get(4);
                idolsubscribeDetailMixPicsMiddleRight = idolsubscribeDetailMixPicsItemArrayList.get(5);
                idolsubscribeDetailMixPicsBottomLeft = idolsubscribeDetailMixPicsItemArrayList.get(6);
                helper.subscribePhotoTopLinearLayout.setVisibility(View.VISIBLE);
                helper.subscribePhotoMiddleLinearLayout.setVisibility(View.VISIBLE);
                helper.subscribePhotoBottomLinearLayout.setVisibility(View.VISIBLE);
                helper.subscribePhotoBottomMixLinearLayout.setVisibility(View.GONE);
            } else if (idolsubscribeDetailMixPicsItemArrayList.size() >= 6) {
                Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailMixPicsItemArrayList.size ==" + idolsubscribeDetailMixPicsItemArrayList.size());
                idolsubscribeDetailMixPicsTopLeft = idolsubscribeDetailMixPicsItemArrayList.get(0);
                idolsubscribeDetailMixPicsTopMiddle = idolsubscribeDetailMixPicsItemArrayList.get(1);
                idolsubscribeDetailMixPicsTopRight = idolsubscribeDetailMixPicsItemArrayList.get(2);
                idolsubscribeDetailMixPicsMiddleLeft = idolsubscribeDetailMixPicsItemArrayList.get(3);
                idolsubscribeDetailMixPicsMiddleMiddle = idolsubscribeDetailMixPicsItemArrayList.get(4);
                idolsubscribeDetailMixPicsMiddleRight = idolsubscribeDetailMixPicsItemArrayList.get(5);
                helper.subscribePhotoTopLinearLayout.setVisibility(View.VISIBLE);
                helper.subscribePhotoMiddleLinearLayout.setVisibility(View.VISIBLE);
                helper.subscribePhotoBottomLinearLayout.setVisibility(View.GONE);
                helper.subscribePhotoBottomMixLinearLayout.setVisibility(View.GONE);
            } else if (idolsubscribeDetailMixPicsItemArrayList.size() >= 5) {
                Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailMixPicsItemArrayList.size ==" + idolsubscribeDetailMixPicsItemArrayList.size());
                idolsubscribeDetailMixPicsTopLeft = idolsubscribeDetailMixPicsItemArrayList.get(0);
                idolsubscribeDetailMixPicsTopMiddle = idolsubscribeDetailMixPicsItemArrayList.get(1);
                idolsubscribeDetailMixPicsTopRight = idolsubscribeDetailMixPicsItemArrayList.get(2);
                idolsubscribeDetailMixPicsMiddleLeft = idolsubscribeDetailMixPicsItemArrayList.get(3);
                idolsubscribeDetailMixPicsMiddleMiddle = idolsubscribeDetailMixPicsItemArrayList.get(4);
                helper.subscribePhotoTopLinearLayout.setVisibility(View.VISIBLE);
                helper.subscribePhotoMiddleLinearLayout.setVisibility(View.VISIBLE);
                helper.subscribePhotoBottomLinearLayout.setVisibility(View.GONE);
                helper.subscribePhotoBottomMixLinearLayout.setVisibility(View.GONE);
            } else if (idolsubscribeDetailMixPicsItemArrayList.size() >= 4) {
                Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailMixPicsItemArrayList.size ==" + idolsubscribeDetailMixPicsItemArrayList.size());
                idolsubscribeDetailMixPicsTopLeft = idolsubscribeDetailMixPicsItemArrayList.get(0);
                idolsubscribeDetailMixPicsTopMiddle = idolsubscribeDetailMixPicsItemArrayList.get(1);
                idolsubscribeDetailMixPicsTopRight = idolsubscribeDetailMixPicsItemArrayList.get(2);
                idolsubscribeDetailMixPicsMiddleLeft = idolsubscribeDetailMixPicsItemArrayList.get(3);
                helper.subscribePhotoTopLinearLayout.setVisibility(View.VISIBLE);
                helper.subscribePhotoMiddleLinearLayout.setVisibility(View.VISIBLE);
                helper.subscribePhotoBottomLinearLayout.setVisibility(View.GONE);
                helper.subscribePhotoBottomMixLinearLayout.setVisibility(View.GONE);
            } else if (idolsubscribeDetailMixPicsItemArrayList.size() >= 3) {
                Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailMixPicsItemArrayList.size ==" + idolsubscribeDetailMixPicsItemArrayList.size());
                idolsubscribeDetailMixPicsTopLeft = idolsubscribeDetailMixPicsItemArrayList.get(0);
                idolsubscribeDetailMixPicsTopMiddle = idolsubscribeDetailMixPicsItemArrayList.get(1);
                idolsubscribeDetailMixPicsTopRight = idolsubscribeDetailMixPicsItemArrayList.get(2);
                helper.subscribePhotoTopLinearLayout.setVisibility(View.VISIBLE);
                helper.subscribePhotoMiddleLinearLayout.setVisibility(View.GONE);
                helper.subscribePhotoBottomLinearLayout.setVisibility(View.GONE);
                helper.subscribePhotoBottomMixLinearLayout.setVisibility(View.GONE);
            } else if (idolsubscribeDetailMixPicsItemArrayList.size() >= 2) {
                // Two entries: the top row shows its left and middle tiles, and slot 2 stays null,
                // so the right tile becomes INVISIBLE.
                Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailMixPicsItemArrayList.size ==" + idolsubscribeDetailMixPicsItemArrayList.size());
                idolsubscribeDetailMixPicsTopLeft = idolsubscribeDetailMixPicsItemArrayList.get(0);
                idolsubscribeDetailMixPicsTopMiddle = idolsubscribeDetailMixPicsItemArrayList.get(1);
                helper.subscribePhotoTopLinearLayout.setVisibility(View.VISIBLE);
                helper.subscribePhotoMiddleLinearLayout.setVisibility(View.GONE);
                helper.subscribePhotoBottomLinearLayout.setVisibility(View.GONE);
                helper.subscribePhotoBottomMixLinearLayout.setVisibility(View.GONE);
            } else if (idolsubscribeDetailMixPicsItemArrayList.size() >= 1) {
                // One entry: the top row is kept, with its middle and right tiles INVISIBLE, so a
                // single picture keeps the same size and left position as it would in a full grid.
                Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailMixPicsItemArrayList.size ==" + idolsubscribeDetailMixPicsItemArrayList.size());
                idolsubscribeDetailMixPicsTopLeft = idolsubscribeDetailMixPicsItemArrayList.get(0);
                helper.subscribePhotoTopLinearLayout.setVisibility(View.VISIBLE);
                helper.subscribePhotoMiddleLinearLayout.setVisibility(View.GONE);
                helper.subscribePhotoBottomLinearLayout.setVisibility(View.GONE);
                helper.subscribePhotoBottomMixLinearLayout.setVisibility(View.GONE);
            } else {
                // No usable entries: all four grid rows go GONE, leaving only the header, text and
                // footer on the card.
                helper.subscribePhotoTopLinearLayout.setVisibility(View.GONE);
                helper.subscribePhotoMiddleLinearLayout.setVisibility(View.GONE);
                helper.subscribePhotoBottomLinearLayout.setVisibility(View.GONE);
                helper.subscribePhotoBottomMixLinearLayout.setVisibility(View.GONE);
            }
            // Tap on slot 0. Like every tile handler it reports the click first and then tests the
            // entry's is_video string; only the text true in any letter case counts as video, so
            // is_video TRUE is a video and 1 is not. Because the report comes first, a tap is
            // still counted when the video branch returns early on a null getVideo().
            helper.subscribePhotoTopLeftRelativeLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++publishPhotoTopLeftRelativeLayout onClick>>>>>>");
                    mtaClickReport(idolsubscribeDetail, screen_name);
                    if (idolsubscribeDetailMixPicsItemArrayList != null && idolsubscribeDetailMixPicsItemArrayList.size() > 0) {
                        IdolsubscribeDetailMixPics idolsubscribeDetailMixPics = idolsubscribeDetailMixPicsItemArrayList.get(0);
                        // A video entry opens IdolPlayerActivity with the video's source url as
                        // videoUrl, its text as videoName and its url_page. showAdPre is false,
                        // and from is 4 when needJump is true and 5 otherwise. The whole bean
                        // travels as a Parcelable under idolsubscribeDetail; putParcelable accepts
                        // only Parcelable types, so the bean class must implement that interface
                        // for this code to compile.
                        if (idolsubscribeDetailMixPics != null && idolsubscribeDetailMixPics.getIs_video() != null && idolsubscribeDetailMixPics.getIs_video().equalsIgnoreCase("true")) {
                            StarPlanVideoDetailResponse videoItemwithIdItem = idolsubscribeDetailMixPics.getVideo();
                            if (videoItemwithIdItem == null) {
                                return;
                            }
                            Intent intent = new Intent();
                            intent.setClass(context, IdolPlayerActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle = new Bundle();
                            bundle.putString("videoUrl", videoItemwithIdItem.getUrl_source());
                            bundle.putString("videoName", videoItemwithIdItem.getText());
                            bundle.putString("url_page", videoItemwithIdItem.getUrl_page());
                            bundle.putBoolean("showAdPre", false);
                            if (needJump) {
                                bundle.putInt("from", 4);
                            } else {
                                bundle.putInt("from", 5);
                            }
                            bundle.putParcelable("idolsubscribeDetail", idolsubscribeDetail);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            // For slot 0, the gallery array is built from every entry's
                            // getImage(), videos included, and the one-argument jumpToImageGallery
                            // is called with no start position. Null entries leave null cells.
                            // Example: entries [photo A, video V, photo B] give a three-cell array
                            // whose middle cell holds whatever V.getImage() returns.
                            if (idolsubscribeDetailMixPicsItemArrayList != null && idolsubscribeDetailMixPicsItemArrayList.size() > 0) {
                                int count = idolsubscribeDetailMixPicsItemArrayList.size();
                                ImgItemwithId[] imgItemwithIdForShow = new ImgItemwithId[count];
                                for (int i = 0; i < count; i++) {
                                    if (idolsubscribeDetailMixPicsItemArrayList.get(i) != null) {
                                        imgItemwithIdForShow[i] = idolsubscribeDetailMixPicsItemArrayList.get(i).getImage();
                                    }
                                }
                                JumpUtil.jumpToImageGallery(imgItemwithIdForShow);
                            }
                        }
                    }
                }
            });
            // Tap on slot 1, the top middle tile. The handler calls get(1) after checking only
            // that the list is non-empty. An empty slot's container is set to INVISIBLE, and an
            // INVISIBLE view does not receive touch events, so this handler runs only after a bind
            // where position 1 held an entry.
            helper.subscribePhotoTopMiddleRelativeLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++publishPhotoTopMiddleRelativeLayout onClick>>>>>>");
                    mtaClickReport(idolsubscribeDetail, screen_name);
                    if (idolsubscribeDetailMixPicsItemArrayList != null && idolsubscribeDetailMixPicsItemArrayList.size() > 0) {
                        IdolsubscribeDetailMixPics idolsubscribeDetailMixPics = idolsubscribeDetailMixPicsItemArrayList.get(1);
                        if (idolsubscribeDetailMixPics != null && idolsubscribeDetailMixPics.getIs_video() != null && idolsubscribeDetailMixPics.getIs_video().equalsIgnoreCase("true")) {
                            StarPlanVideoDetailResponse videoItemwithIdItem = idolsubscribeDetailMixPics.getVideo();
                            if (videoItemwithIdItem == null) {
                                return;
                            }
                            Intent intent = new Intent();
                            intent.setClass(context, IdolPlayerActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle = new Bundle();
                            bundle.putString("videoUrl", videoItemwithIdItem.getUrl_source());
                            bundle.putString("videoName", videoItemwithIdItem.getText());
                            bundle.putString("url_page", videoItemwithIdItem.getUrl_page());
                            bundle.putBoolean("showAdPre", false);
                            if (needJump) {
                                bundle.putInt("from", 4);
                            } else {
                                bundle.putInt("from", 5);
                            }
                            bundle.putParcelable("idolsubscribeDetail", idolsubscribeDetail);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            if (idolsubscribeDetailMixPicsItemArrayList != null && idolsubscribeDetailMixPicsItemArrayList.size() > 0) {
                                // videos before the clicked item are skipped in the gallery, so its index shifts
                                int offsetCount = 0;
                                ArrayList<IdolsubscribeDetailMixPics> idolsubscribeDetailMixPicsItemArrayListClone = new ArrayList<IdolsubscribeDetailMixPics>();
                                for (int k = 0; k < idolsubscribeDetailMixPicsItemArrayList.size(); k++) {
                                    if (k < idolsubscribeDetailMixPicsItemArrayList.size()) {
                                        idolsubscribeDetailMixPics = idolsubscribeDetailMixPicsItemArrayList.get(k);
                                        // Builds the photo-only list and counts videos at
                                        // positions 0 and 1 (k < 2). In this branch the tapped
                                        // entry is itself a photo, so only a video at position 0
                                        // can raise the count. Example: [video, photo, photo]
                                        // gives the photos [p1, p2], offsetCount 1 and start index
                                        // 1 - 1 = 0, which is the tapped photo.
                                        if (idolsubscribeDetailMixPics != null && idolsubscribeDetailMixPics.getIs_video() != null && idolsubscribeDetailMixPics.getIs_video().equalsIgnoreCase("true")) {
                                            Logger.LOG(TAG, ">>>>++++++++video idolsubscribeDetailMixPics ==" + idolsubscribeDetailMixPics);
                                            if (k < 2) {
                                                offsetCount++;
                                            }
                                        } else {
                                            Logger.LOG(TAG, ">>>>++++++++photo idolsubscribeDetailMixPics ==" + idolsubscribeDetailMixPics);
                                            idolsubscribeDetailMixPicsItemArrayListClone.add(idolsubscribeDetailMixPics);
                                        }
                                    }
                                }
                                int count = idolsubscribeDetailMixPicsItemArrayListClone.size();
                                ImgItemwithId[] imgItemwithIdForShow = new ImgItemwithId[count];
                                for (int m = 0; m < count; m++) {
                                    if (idolsubscribeDetailMixPicsItemArrayListClone.get(m) != null) {
                                        imgItemwithIdForShow[m] = idolsubscribeDetailMixPicsItemArrayListClone.get(m).getImage();
                                    }
                                }
                                JumpUtil.jumpToImageGallery(imgItemwithIdForShow, 1 - offsetCount);
                            }
                        }
                    }
                }
            });
            // Tap on slot 2, the top right tile. It has the same video branch as the other tiles.
            // Its gallery branch counts videos at positions 0 to 2 before opening the gallery at
            // the shifted index.
            helper.subscribePhotoTopRightRelativeLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++publishPhotoTopRightRelativeLayout onClick>>>>>>");
                    mtaClickReport(idolsubscribeDetail, screen_name);
                    if (idolsubscribeDetailMixPicsItemArrayList != null && idolsubscribeDetailMixPicsItemArrayList.size() > 0) {
                        IdolsubscribeDetailMixPics idolsubscribeDetailMixPics = idolsubscribeDetailMixPicsItemArrayList.get(2);
                        if (idolsubscribeDetailMixPics != null && idolsubscribeDetailMixPics.getIs_video() != null && idolsubscribeDetailMixPics.getIs_video().equalsIgnoreCase("true")) {
                            StarPlanVideoDetailResponse videoItemwithIdItem = idolsubscribeDetailMixPics.getVideo();
                            if (videoItemwithIdItem == null) {
                                return;
                            }
                            Intent intent = new Intent();
                            intent.setClass(context, IdolPlayerActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle = new Bundle();
                            bundle.putString("videoUrl", videoItemwithIdItem.getUrl_source());
                            bundle.putString("videoName", videoItemwithIdItem.getText());
                            bundle.putString("url_page", videoItemwithIdItem.getUrl_page());
                            bundle.putBoolean("showAdPre", false);
                            if (needJump) {
                                bundle.putInt("from", 4);
                            } else {
                                bundle.putInt("from", 5);
                            }
                            bundle.putParcelable("idolsubscribeDetail", idolsubscribeDetail);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            if (idolsubscribeDetailMixPicsItemArrayList != null && idolsubscribeDetailMixPicsItemArrayList.size() > 0) {
                                int offsetCount = 0;
                                ArrayList<IdolsubscribeDetailMixPics> idolsubscribeDetailMixPicsItemArrayListClone = new ArrayList<IdolsubscribeDetailMixPics>();
                                for (int k = 0; k < idolsubscribeDetailMixPicsItemArrayList.size(); k++) {
                                    if (k < idolsubscribeDetailMixPicsItemArrayList.size()) {
                                        idolsubscribeDetailMixPics = idolsubscribeDetailMixPicsItemArrayList.get(k);
                                        if (idolsubscribeDetailMixPics != null && idolsubscribeDetailMixPics.getIs_video() != null && idolsubscribeDetailMixPics.getIs_video().equalsIgnoreCase("true")) {
                                            Logger.LOG(TAG, ">>>>++++++++video idolsubscribeDetailMixPics ==" + idolsubscribeDetailMixPics);
                                            // k < 3 counts videos at positions 0, 1 and 2.
                                            // Example: [photo, video, photo] tapped at 2 gives the
                                            // photos [p0, p2], offsetCount 1 and start index 2 - 1
                                            // = 1, which is p2. Videos after the tapped position
                                            // are left out of the gallery but do not change the
                                            // start index.
                                            if (k < 3) {
                                                offsetCount++;
                                            }
                                        } else {
                                            Logger.LOG(TAG, ">>>>++++++++photo idolsubscribeDetailMixPics ==" + idolsubscribeDetailMixPics);
                                            idolsubscribeDetailMixPicsItemArrayListClone.add(idolsubscribeDetailMixPics);
                                        }
                                    }
                                }
                                int count = idolsubscribeDetailMixPicsItemArrayListClone.size();
                                ImgItemwithId[] imgItemwithIdForShow = new ImgItemwithId[count];
                                for (int m = 0; m < count; m++) {
                                    if (idolsubscribeDetailMixPicsItemArrayListClone.get(m) != null) {
                                        imgItemwithIdForShow[m] = idolsubscribeDetailMixPicsItemArrayListClone.get(m).getImage();
                                    }
                                }
                                JumpUtil.jumpToImageGallery(imgItemwithIdForShow, 2 - offsetCount);
                            }
                        }
                    }
                }
            });
            // Tap on slot 3, the first tile of the middle row. The middle row is VISIBLE from four
            // entries, so this handler can first fire on cards with at least four grid entries.
            helper.subscribePhotoMiddleLeftRelativeLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++publishPhotoMiddleLeftRelativeLayout onClick>>>>>>");
                    mtaClickReport(idolsubscribeDetail, screen_name);
                    if (idolsubscribeDetailMixPicsItemArrayList != null && idolsubscribeDetailMixPicsItemArrayList.size() > 0) {
                        IdolsubscribeDetailMixPics idolsubscribeDetailMixPics = idolsubscribeDetailMixPicsItemArrayList.get(3);
                        if (idolsubscribeDetailMixPics != null && idolsubscribeDetailMixPics.getIs_video() != null && idolsubscribeDetailMixPics.getIs_video().equalsIgnoreCase("true")) {
                            StarPlanVideoDetailResponse videoItemwithIdItem = idolsubscribeDetailMixPics.getVideo();
                            if (videoItemwithIdItem == null) {
                                return;
                            }
                            Intent intent = new Intent();
                            intent.setClass(context, IdolPlayerActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle = new Bundle();
                            bundle.putString("videoUrl", videoItemwithIdItem.getUrl_source());
                            bundle.putString("videoName", videoItemwithIdItem.getText());
                            bundle.putString("url_page", videoItemwithIdItem.getUrl_page());
                            bundle.putBoolean("showAdPre", false);
                            if (needJump) {
                                bundle.putInt("from", 4);
                            } else {
                                bundle.putInt("from", 5);
                            }
                            bundle.putParcelable("idolsubscribeDetail", idolsubscribeDetail);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            if (idolsubscribeDetailMixPicsItemArrayList != null && idolsubscribeDetailMixPicsItemArrayList.size() > 0) {
                                int offsetCount = 0;
                                ArrayList<IdolsubscribeDetailMixPics> idolsubscribeDetailMixPicsItemArrayListClone = new ArrayList<IdolsubscribeDetailMixPics>();
                                for (int k = 0; k < idolsubscribeDetailMixPicsItemArrayList.size(); k++) {
                                    if (k < idolsubscribeDetailMixPicsItemArrayList.size()) {
                                        idolsubscribeDetailMixPics = idolsubscribeDetailMixPicsItemArrayList.get(k);
                                        if (idolsubscribeDetailMixPics != null && idolsubscribeDetailMixPics.getIs_video() != null && idolsubscribeDetailMixPics.getIs_video().equalsIgnoreCase("true")) {
                                            Logger.LOG(TAG, ">>>>++++++++video idolsubscribeDetailMixPics ==" + idolsubscribeDetailMixPics);
                                            // k < 4 counts videos at positions 0 to 3. Example:
                                            // [video, video, photo, photo] tapped at 3 gives the
                                            // photos [p2, p3], offsetCount 2 and start index 3 - 2
                                            // = 1, which is p3.
                                            if (k < 4) {
                                                offsetCount++;
                                            }
                                        } else {
                                            Logger.LOG(TAG, ">>>>++++++++photo idolsubscribeDetailMixPics ==" + idolsubscribeDetailMixPics);
                                            idolsubscribeDetailMixPicsItemArrayListClone.add(idolsubscribeDetailMixPics);
                                        }
                                    }
                                }
                                int count = idolsubscribeDetailMixPicsItemArrayListClone.size();
                                ImgItemwithId[] imgItemwithIdForShow = new ImgItemwithId[count];
                                for (int m = 0; m < count; m++) {
                                    if (idolsubscribeDetailMixPicsItemArrayListClone.get(m) != null) {
                                        imgItemwithIdForShow[m] = idolsubscribeDetailMixPicsItemArrayListClone.get(m).getImage();
                                    }
                                }
                                JumpUtil.jumpToImageGallery(imgItemwithIdForShow, 3 - offsetCount);
                            }
                        }
                    }
                }
            });
            // Tap on slot 4, the centre tile of the grid. The handler reads get(4); the tile is
            // shown only after a bind where at least five entries existed.
            helper.subscribePhotoMiddleMiddleRelativeLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++publishPhotoMiddleMiddleRelativeLayout onClick>>>>>>");
                    mtaClickReport(idolsubscribeDetail, screen_name);
                    if (idolsubscribeDetailMixPicsItemArrayList != null && idolsubscribeDetailMixPicsItemArrayList.size() > 0) {
                        IdolsubscribeDetailMixPics idolsubscribeDetailMixPics = idolsubscribeDetailMixPicsItemArrayList.get(4);
                        if (idolsubscribeDetailMixPics != null && idolsubscribeDetailMixPics.getIs_video() != null && idolsubscribeDetailMixPics.getIs_video().equalsIgnoreCase("true")) {
                            StarPlanVideoDetailResponse videoItemwithIdItem = idolsubscribeDetailMixPics.getVideo();
                            if (videoItemwithIdItem == null) {
                                return;
                            }
                            Intent intent = new Intent();
                            intent.setClass(context, IdolPlayerActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle = new Bundle();
                            bundle.putString("videoUrl", videoItemwithIdItem.getUrl_source());
                            bundle.putString("videoName", videoItemwithIdItem.getText());
                            bundle.putString("url_page", videoItemwithIdItem.getUrl_page());
                            bundle.putBoolean("showAdPre", false);
                            if (needJump) {
                                bundle.putInt("from", 4);
                            } else {
                                bundle.putInt("from", 5);
                            }
                            bundle.putParcelable("idolsubscribeDetail", idolsubscribeDetail);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            if (idolsubscribeDetailMixPicsItemArrayList != null && idolsubscribeDetailMixPicsItemArrayList.size() > 0) {
                                int offsetCount = 0;
                                ArrayList<IdolsubscribeDetailMixPics> idolsubscribeDetailMixPicsItemArrayListClone = new ArrayList<IdolsubscribeDetailMixPics>();
                                for (int k = 0; k < idolsubscribeDetailMixPicsItemArrayList.size(); k++) {
                                    if (k < idolsubscribeDetailMixPicsItemArrayList.size()) {
                                        idolsubscribeDetailMixPics = idolsubscribeDetailMixPicsItemArrayList.get(k);
                                        if (idolsubscribeDetailMixPics != null && idolsubscribeDetailMixPics.getIs_video() != null && idolsubscribeDetailMixPics.getIs_video().equalsIgnoreCase("true")) {
                                            Logger.LOG(TAG, ">>>>++++++++video idolsubscribeDetailMixPics ==" + idolsubscribeDetailMixPics);
                                            // k < 5 counts videos at positions 0 to 4. Example:
                                            // [photo, video, photo, video, photo] tapped at 4
                                            // gives the photos [p0, p2, p4], offsetCount 2 and
                                            // start index 4 - 2 = 2, which is p4.
                                            if (k < 5) {
                                                offsetCount++;
                                            }
                                        } else {
                                            Logger.LOG(TAG, ">>>>++++++++photo idolsubscribeDetailMixPics ==" + idolsubscribeDetailMixPics);
                                            idolsubscribeDetailMixPicsItemArrayListClone.add(idolsubscribeDetailMixPics);
                                        }
                                    }
                                }
                                int count = idolsubscribeDetailMixPicsItemArrayListClone.size();
                                ImgItemwithId[] imgItemwithIdForShow = new ImgItemwithId[count];
                                for (int m = 0; m < count; m++) {
                                    if (idolsubscribeDetailMixPicsItemArrayListClone.get(m) != null) {
                                        imgItemwithIdForShow[m] = idolsubscribeDetailMixPicsItemArrayListClone.get(m).getImage();
                                    }
                                }
                                JumpUtil.jumpToImageGallery(imgItemwithIdForShow, 4 - offsetCount);
                            }
                        }
                    }
                }
            });
            // Tap on slot 5, the right tile of the middle row. A video entry here opens the player
            // with the same extras as the other tiles; a photo opens the gallery.
            helper.subscribePhotoMiddleRightRelativeLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++publishPhotoMiddleRightRelativeLayout onClick>>>>>>");
                    mtaClickReport(idolsubscribeDetail, screen_name);
                    if (idolsubscribeDetailMixPicsItemArrayList != null && idolsubscribeDetailMixPicsItemArrayList.size() > 0) {
                        IdolsubscribeDetailMixPics idolsubscribeDetailMixPics = idolsubscribeDetailMixPicsItemArrayList.get(5);
                        if (idolsubscribeDetailMixPics != null && idolsubscribeDetailMixPics.getIs_video() != null && idolsubscribeDetailMixPics.getIs_video().equalsIgnoreCase("true")) {
                            StarPlanVideoDetailResponse videoItemwithIdItem = idolsubscribeDetailMixPics.getVideo();
                            if (videoItemwithIdItem == null) {
                                return;
                            }
                            Intent intent = new Intent();
                            intent.setClass(context, IdolPlayerActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle = new Bundle();
                            bundle.putString("videoUrl", videoItemwithIdItem.getUrl_source());
                            bundle.putString("videoName", videoItemwithIdItem.getText());
                            bundle.putString("url_page", videoItemwithIdItem.getUrl_page());
                            bundle.putBoolean("showAdPre", false);
                            if (needJump) {
                                bundle.putInt("from", 4);
                            } else {
                                bundle.putInt("from", 5);
                            }
                            bundle.putParcelable("idolsubscribeDetail", idolsubscribeDetail);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            if (idolsubscribeDetailMixPicsItemArrayList != null && idolsubscribeDetailMixPicsItemArrayList.size() > 0) {
                                int offsetCount = 0;
                                ArrayList<IdolsubscribeDetailMixPics> idolsubscribeDetailMixPicsItemArrayListClone = new ArrayList<IdolsubscribeDetailMixPics>();
                                for (int k = 0; k < idolsubscribeDetailMixPicsItemArrayList.size(); k++) {
                                    if (k < idolsubscribeDetailMixPicsItemArrayList.size()) {
                                        idolsubscribeDetailMixPics = idolsubscribeDetailMixPicsItemArrayList.get(k);
                                        if (idolsubscribeDetailMixPics != null && idolsubscribeDetailMixPics.getIs_video() != null && idolsubscribeDetailMixPics.getIs_video().equalsIgnoreCase("true")) {
                                            Logger.LOG(TAG, ">>>>++++++++video idolsubscribeDetailMixPics ==" + idolsubscribeDetailMixPics);
                                            // k < 6 counts videos at positions 0 to 5. Example:
                                            // [video, photo, photo, photo, photo, photo] tapped at
                                            // 5 gives five photos [p1 to p5], offsetCount 1 and
                                            // start index 5 - 1 = 4, the last cell, which is p5.
                                            if (k < 6) {
                                                offsetCount++;
                                            }
                                        } else {
                                            Logger.LOG(TAG, ">>>>++++++++photo idolsubscribeDetailMixPics ==" + idolsubscribeDetailMixPics);
                                            idolsubscribeDetailMixPicsItemArrayListClone.add(idolsubscribeDetailMixPics);
                                        }
                                    }
                                }
                                int count = idolsubscribeDetailMixPicsItemArrayListClone.size();
                                ImgItemwithId[] imgItemwithIdForShow = new ImgItemwithId[count];
                                for (int m = 0; m < count; m++) {
                                    if (idolsubscribeDetailMixPicsItemArrayListClone.get(m) != null) {
                                        imgItemwithIdForShow[m] = idolsubscribeDetailMixPicsItemArrayListClone.get(m).getImage();
                                    }
                                }
                                JumpUtil.jumpToImageGallery(imgItemwithIdForShow, 5 - offsetCount);
                            }
                        }
                    }
                }
            });
            // Tap on slot 6, the left tile of the bottom row. The bottom row is VISIBLE from seven
            // entries.
            helper.subscribePhotoBottomLeftRelativeLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++publishPhotoBottomLeftRelativeLayout onClick>>>>>>");
                    mtaClickReport(idolsubscribeDetail, screen_name);
                    if (idolsubscribeDetailMixPicsItemArrayList != null && idolsubscribeDetailMixPicsItemArrayList.size() > 0) {
                        IdolsubscribeDetailMixPics idolsubscribeDetailMixPics = idolsubscribeDetailMixPicsItemArrayList.get(6);
                        if (idolsubscribeDetailMixPics != null && idolsubscribeDetailMixPics.getIs_video() != null && idolsubscribeDetailMixPics.getIs_video().equalsIgnoreCase("true")) {
                            StarPlanVideoDetailResponse videoItemwithIdItem = idolsubscribeDetailMixPics.getVideo();
                            if (videoItemwithIdItem == null) {
                                return;
                            }
                            Intent intent = new Intent();
                            intent.setClass(context, IdolPlayerActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle = new Bundle();
                            bundle.putString("videoUrl", videoItemwithIdItem.getUrl_source());
                            bundle.putString("videoName", videoItemwithIdItem.getText());
                            bundle.putString("url_page", videoItemwithIdItem.getUrl_page());
                            bundle.putBoolean("showAdPre", false);
                            if (needJump) {
                                bundle.putInt("from", 4);
                            } else {
                                bundle.putInt("from", 5);
                            }
                            bundle.putParcelable("idolsubscribeDetail", idolsubscribeDetail);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            if (idolsubscribeDetailMixPicsItemArrayList != null && idolsubscribeDetailMixPicsItemArrayList.size() > 0) {
                                int offsetCount = 0;
                                ArrayList<IdolsubscribeDetailMixPics> idolsubscribeDetailMixPicsItemArrayListClone = new ArrayList<IdolsubscribeDetailMixPics>();
                                for (int k = 0; k < idolsubscribeDetailMixPicsItemArrayList.size(); k++) {
                                    if (k < idolsubscribeDetailMixPicsItemArrayList.size()) {
                                        idolsubscribeDetailMixPics = idolsubscribeDetailMixPicsItemArrayList.get(k);
                                        if (idolsubscribeDetailMixPics != null && idolsubscribeDetailMixPics.getIs_video() != null && idolsubscribeDetailMixPics.getIs_video().equalsIgnoreCase("true")) {
                                            Logger.LOG(TAG, ">>>>++++++++video idolsubscribeDetailMixPics ==" + idolsubscribeDetailMixPics);
                                            // k < 7 counts videos at positions 0 to 6. Example:
                                            // videos at 1, 3 and 5 with photos at 0, 2, 4 and 6,
                                            // tapped at 6, give the photos [p0, p2, p4, p6],
                                            // offsetCount 3 and start index 6 - 3 = 3, which is
                                            // p6.
                                            if (k < 7) {
                                                offsetCount++;
                                            }
                                        } else {
                                            Logger.LOG(TAG, ">>>>++++++++photo idolsubscribeDetailMixPics ==" + idolsubscribeDetailMixPics);
                                            idolsubscribeDetailMixPicsItemArrayListClone.add(idolsubscribeDetailMixPics);
                                        }
                                    }
                                }
                                int count = idolsubscribeDetailMixPicsItemArrayListClone.size();
                                ImgItemwithId[] imgItemwithIdForShow = new ImgItemwithId[count];
                                for (int m = 0; m < count; m++) {
                                    if (idolsubscribeDetailMixPicsItemArrayListClone.get(m) != null) {
                                        imgItemwithIdForShow[m] = idolsubscribeDetailMixPicsItemArrayListClone.get(m).getImage();
                                    }
                                }
                                JumpUtil.jumpToImageGallery(imgItemwithIdForShow, 6 - offsetCount);
                            }
                        }
                    }
                }
            });
            // Tap on slot 7, the middle tile of the bottom row. It reads get(7) and can fire only
            // after a bind with at least eight entries.
            helper.subscribePhotoBottomMiddleRelativeLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++publishPhotoBottomMiddleRelativeLayout onClick>>>>>>");
                    mtaClickReport(idolsubscribeDetail, screen_name);
                    if (idolsubscribeDetailMixPicsItemArrayList != null && idolsubscribeDetailMixPicsItemArrayList.size() > 0) {
                        IdolsubscribeDetailMixPics idolsubscribeDetailMixPics = idolsubscribeDetailMixPicsItemArrayList.get(7);
                        if (idolsubscribeDetailMixPics != null && idolsubscribeDetailMixPics.getIs_video() != null && idolsubscribeDetailMixPics.getIs_video().equalsIgnoreCase("true")) {
                            StarPlanVideoDetailResponse videoItemwithIdItem = idolsubscribeDetailMixPics.getVideo();
                            if (videoItemwithIdItem == null) {
                                return;
                            }
                            Intent intent = new Intent();
                            intent.setClass(context, IdolPlayerActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle = new Bundle();
                            bundle.putString("videoUrl", videoItemwithIdItem.getUrl_source());
                            bundle.putString("videoName", videoItemwithIdItem.getText());
                            bundle.putString("url_page", videoItemwithIdItem.getUrl_page());
                            bundle.putBoolean("showAdPre", false);
                            if (needJump) {
                                bundle.putInt("from", 4);
                            } else {
                                bundle.putInt("from", 5);
                            }
                            bundle.putParcelable("idolsubscribeDetail", idolsubscribeDetail);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            if (idolsubscribeDetailMixPicsItemArrayList != null && idolsubscribeDetailMixPicsItemArrayList.size() > 0) {
                                int offsetCount = 0;
                                ArrayList<IdolsubscribeDetailMixPics> idolsubscribeDetailMixPicsItemArrayListClone = new ArrayList<IdolsubscribeDetailMixPics>();
                                for (int k = 0; k < idolsubscribeDetailMixPicsItemArrayList.size(); k++) {
                                    if (k < idolsubscribeDetailMixPicsItemArrayList.size()) {
                                        idolsubscribeDetailMixPics = idolsubscribeDetailMixPicsItemArrayList.get(k);
                                        if (idolsubscribeDetailMixPics != null && idolsubscribeDetailMixPics.getIs_video() != null && idolsubscribeDetailMixPics.getIs_video().equalsIgnoreCase("true")) {
                                            Logger.LOG(TAG, ">>>>++++++++video idolsubscribeDetailMixPics ==" + idolsubscribeDetailMixPics);
                                            // k < 8 counts videos at positions 0 to 7. Example:
                                            // positions 0 to 7 all photos and a video at 8, tapped
                                            // at 7, give offsetCount 0 and start index 7. The
                                            // video at 8 is missing from the gallery but does not
                                            // move the start.
                                            if (k < 8) {
                                                offsetCount++;
                                            }
                                        } else {
                                            Logger.LOG(TAG, ">>>>++++++++photo idolsubscribeDetailMixPics ==" + idolsubscribeDetailMixPics);
                                            idolsubscribeDetailMixPicsItemArrayListClone.add(idolsubscribeDetailMixPics);
                                        }
                                    }
                                }
                                int count = idolsubscribeDetailMixPicsItemArrayListClone.size();
                                ImgItemwithId[] imgItemwithIdForShow = new ImgItemwithId[count];
                                for (int m = 0; m < count; m++) {
                                    if (idolsubscribeDetailMixPicsItemArrayListClone.get(m) != null) {
                                        imgItemwithIdForShow[m] = idolsubscribeDetailMixPicsItemArrayListClone.get(m).getImage();
                                    }
                                }
                                JumpUtil.jumpToImageGallery(imgItemwithIdForShow, 7 - offsetCount);
                            }
                        }
                    }
                }
            });
            // Tap on slot 8, the ninth tile. When the More overlay is VISIBLE on top of this tile,
            // its own listener opens the detail page instead, depending on how the layout stacks
            // the two views.
            helper.subscribePhotoBottomRightRelativeLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++publishPhotoBottomRightRelativeLayout onClick>>>>>>");
                    mtaClickReport(idolsubscribeDetail, screen_name);
                    if (idolsubscribeDetailMixPicsItemArrayList != null && idolsubscribeDetailMixPicsItemArrayList.size() > 0) {
                        IdolsubscribeDetailMixPics idolsubscribeDetailMixPics = idolsubscribeDetailMixPicsItemArrayList.get(8);
                        if (idolsubscribeDetailMixPics != null && idolsubscribeDetailMixPics.getIs_video() != null && idolsubscribeDetailMixPics.getIs_video().equalsIgnoreCase("true")) {
                            StarPlanVideoDetailResponse videoItemwithIdItem = idolsubscribeDetailMixPics.getVideo();
                            if (videoItemwithIdItem == null) {
                                return;
                            }
                            Intent intent = new Intent();
                            intent.setClass(context, IdolPlayerActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle = new Bundle();
                            bundle.putString("videoUrl", videoItemwithIdItem.getUrl_source());
                            bundle.putString("videoName", videoItemwithIdItem.getText());
                            bundle.putString("url_page", videoItemwithIdItem.getUrl_page());
                            bundle.putBoolean("showAdPre", false);
                            if (needJump) {
                                bundle.putInt("from", 4);
                            } else {
                                bundle.putInt("from", 5);
                            }
                            bundle.putParcelable("idolsubscribeDetail", idolsubscribeDetail);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            if (idolsubscribeDetailMixPicsItemArrayList != null && idolsubscribeDetailMixPicsItemArrayList.size() > 0) {
                                int offsetCount = 0;
                                ArrayList<IdolsubscribeDetailMixPics> idolsubscribeDetailMixPicsItemArrayListClone = new ArrayList<IdolsubscribeDetailMixPics>();
                                for (int k = 0; k < idolsubscribeDetailMixPicsItemArrayList.size(); k++) {
                                    if (k < idolsubscribeDetailMixPicsItemArrayList.size()) {
                                        idolsubscribeDetailMixPics = idolsubscribeDetailMixPicsItemArrayList.get(k);
                                        if (idolsubscribeDetailMixPics != null && idolsubscribeDetailMixPics.getIs_video() != null && idolsubscribeDetailMixPics.getIs_video().equalsIgnoreCase("true")) {
                                            Logger.LOG(TAG, ">>>>++++++++video idolsubscribeDetailMixPics ==" + idolsubscribeDetailMixPics);
                                            // k < 9 counts videos at positions 0 to 8. Example:
                                            // twelve entries with videos at 2 and 10, tapped at 8,
                                            // give offsetCount 1 (only the video at 2 counts) and
                                            // start index 8 - 1 = 7. The video at 10 only shortens
                                            // the gallery list.
                                            if (k < 9) {
                                                offsetCount++;
                                            }
                                        } else {
                                            Logger.LOG(TAG, ">>>>++++++++photo idolsubscribeDetailMixPics ==" + idolsubscribeDetailMixPics);
                                            idolsubscribeDetailMixPicsItemArrayListClone.add(idolsubscribeDetailMixPics);
                                        }
                                    }
                                }
                                int count = idolsubscribeDetailMixPicsItemArrayListClone.size();
                                ImgItemwithId[] imgItemwithIdForShow = new ImgItemwithId[count];
                                for (int m = 0; m < count; m++) {
                                    if (idolsubscribeDetailMixPicsItemArrayListClone.get(m) != null) {
                                        imgItemwithIdForShow[m] = idolsubscribeDetailMixPicsItemArrayListClone.get(m).getImage();
                                    }
                                }
                                JumpUtil.jumpToImageGallery(imgItemwithIdForShow, 8 - offsetCount);
                            }
                        }
                    }
                }
            });
            // Tap on slot 9, the left tile of the mix row. That row is on screen only when
            // needJump is false and at least ten entries exist, so this handler fires only from
            // the needJump false mode.
            helper.subscribePhotoBottomMixLeftRelativeLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++subscribePhotoBottomMixLeftRelativeLayout onClick>>>>>>");
                    mtaClickReport(idolsubscribeDetail, screen_name);
                    if (idolsubscribeDetailMixPicsItemArrayList != null && idolsubscribeDetailMixPicsItemArrayList.size() > 0) {
                        IdolsubscribeDetailMixPics idolsubscribeDetailMixPics = idolsubscribeDetailMixPicsItemArrayList.get(9);
                        if (idolsubscribeDetailMixPics != null && idolsubscribeDetailMixPics.getIs_video() != null && idolsubscribeDetailMixPics.getIs_video().equalsIgnoreCase("true")) {
                            StarPlanVideoDetailResponse videoItemwithIdItem = idolsubscribeDetailMixPics.getVideo();
                            if (videoItemwithIdItem == null) {
                                return;
                            }
                            Intent intent = new Intent();
                            intent.setClass(context, IdolPlayerActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle = new Bundle();
                            bundle.putString("videoUrl", videoItemwithIdItem.getUrl_source());
                            bundle.putString("videoName", videoItemwithIdItem.getText());
                            bundle.putString("url_page", videoItemwithIdItem.getUrl_page());
                            bundle.putBoolean("showAdPre", false);
                            if (needJump) {
                                bundle.putInt("from", 4);
                            } else {
                                bundle.putInt("from", 5);
                            }
                            bundle.putParcelable("idolsubscribeDetail", idolsubscribeDetail);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            if (idolsubscribeDetailMixPicsItemArrayList != null && idolsubscribeDetailMixPicsItemArrayList.size() > 0) {
                                int offsetCount = 0;
                                ArrayList<IdolsubscribeDetailMixPics> idolsubscribeDetailMixPicsItemArrayListClone = new ArrayList<IdolsubscribeDetailMixPics>();
                                for (int k = 0; k < idolsubscribeDetailMixPicsItemArrayList.size(); k++) {
                                    if (k < idolsubscribeDetailMixPicsItemArrayList.size()) {
                                        idolsubscribeDetailMixPics = idolsubscribeDetailMixPicsItemArrayList.get(k);
                                        if (idolsubscribeDetailMixPics != null && idolsubscribeDetailMixPics.getIs_video() != null && idolsubscribeDetailMixPics.getIs_video().equalsIgnoreCase("true")) {
                                            Logger.LOG(TAG, ">>>>++++++++video idolsubscribeDetailMixPics ==" + idolsubscribeDetailMixPics);
                                            // k < 10 counts videos at positions 0 to 9. Example:
                                            // videos at 0 and 4, photos elsewhere, tapped at 9,
                                            // give offsetCount 2 and start index 9 - 2 = 7. Seven
                                            // photos come before it in the filtered list, at
                                            // positions 1, 2, 3, 5, 6, 7 and 8.
                                            if (k < 10) {
                                                offsetCount++;
                                            }
                                        } else {
                                            Logger.LOG(TAG, ">>>>++++++++photo idolsubscribeDetailMixPics ==" + idolsubscribeDetailMixPics);
                                            idolsubscribeDetailMixPicsItemArrayListClone.add(idolsubscribeDetailMixPics);
                                        }
                                    }
                                }
                                int count = idolsubscribeDetailMixPicsItemArrayListClone.size();
                                ImgItemwithId[] imgItemwithIdForShow = new ImgItemwithId[count];
                                for (int m = 0; m < count; m++) {
                                    if (idolsubscribeDetailMixPicsItemArrayListClone.get(m) != null) {
                                        imgItemwithIdForShow[m] = idolsubscribeDetailMixPicsItemArrayListClone.get(m).getImage();
                                    }
                                }
                                JumpUtil.jumpToImageGallery(imgItemwithIdForShow, 9 - offsetCount);
                            }
                        }
                    }
                }
            });
            // Tap on slot 10, the middle tile of the mix row. It reads get(10) and is reachable
            // only after a bind with eleven or more entries and needJump false.
            helper.subscribePhotoBottomMixMiddleRelativeLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++subscribePhotoBottomMixMiddleRelativeLayout onClick>>>>>>");
                    mtaClickReport(idolsubscribeDetail, screen_name);
                    if (idolsubscribeDetailMixPicsItemArrayList != null && idolsubscribeDetailMixPicsItemArrayList.size() > 0) {
                        IdolsubscribeDetailMixPics idolsubscribeDetailMixPics = idolsubscribeDetailMixPicsItemArrayList.get(10);
                        if (idolsubscribeDetailMixPics != null && idolsubscribeDetailMixPics.getIs_video() != null && idolsubscribeDetailMixPics.getIs_video().equalsIgnoreCase("true")) {
                            StarPlanVideoDetailResponse videoItemwithIdItem = idolsubscribeDetailMixPics.getVideo();
                            if (videoItemwithIdItem == null) {
                                return;
                            }
                            Intent intent = new Intent();
                            intent.setClass(context, IdolPlayerActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle = new Bundle();
                            bundle.putString("videoUrl", videoItemwithIdItem.getUrl_source());
                            bundle.putString("videoName", videoItemwithIdItem.getText());
                            bundle.putString("url_page", videoItemwithIdItem.getUrl_page());
                            bundle.putBoolean("showAdPre", false);
                            if (needJump) {
                                bundle.putInt("from", 4);
                            } else {
                                bundle.putInt("from", 5);
                            }
                            bundle.putParcelable("idolsubscribeDetail", idolsubscribeDetail);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            if (idolsubscribeDetailMixPicsItemArrayList != null && idolsubscribeDetailMixPicsItemArrayList.size() > 0) {
                                int offsetCount = 0;
                                ArrayList<IdolsubscribeDetailMixPics> idolsubscribeDetailMixPicsItemArrayListClone = new ArrayList<IdolsubscribeDetailMixPics>();
                                for (int k = 0; k < idolsubscribeDetailMixPicsItemArrayList.size(); k++) {
                                    if (k < idolsubscribeDetailMixPicsItemArrayList.size()) {
                                        idolsubscribeDetailMixPics = idolsubscribeDetailMixPicsItemArrayList.get(k);
                                        if (idolsubscribeDetailMixPics != null && idolsubscribeDetailMixPics.getIs_video() != null && idolsubscribeDetailMixPics.getIs_video().equalsIgnoreCase("true")) {
                                            Logger.LOG(TAG, ">>>>++++++++video idolsubscribeDetailMixPics ==" + idolsubscribeDetailMixPics);
                                            // k < 11 counts videos at positions 0 to 10. Example:
                                            // a single video at 10 cannot be the tapped photo, so
                                            // tapping a photo at 10 requires is_video there to
                                            // differ from true. With videos only at 3 and 7, the
                                            // start index is 10 - 2 = 8.
                                            if (k < 11) {
                                                offsetCount++;
                                            }
                                        } else {
                                            Logger.LOG(TAG, ">>>>++++++++photo idolsubscribeDetailMixPics ==" + idolsubscribeDetailMixPics);
                                            idolsubscribeDetailMixPicsItemArrayListClone.add(idolsubscribeDetailMixPics);
                                        }
                                    }
                                }
                                int count = idolsubscribeDetailMixPicsItemArrayListClone.size();
                                ImgItemwithId[] imgItemwithIdForShow = new ImgItemwithId[count];
                                for (int m = 0; m < count; m++) {
                                    if (idolsubscribeDetailMixPicsItemArrayListClone.get(m) != null) {
                                        imgItemwithIdForShow[m] = idolsubscribeDetailMixPicsItemArrayListClone.get(m).getImage();
                                    }
                                }
                                JumpUtil.jumpToImageGallery(imgItemwithIdForShow, 10 - offsetCount);
                            }
                        }
                    }
                }
            });
            // Tap on slot 11, the last tile. The list is capped at twelve entries, so this is the
            // highest index any handler reads.
            helper.subscribePhotoBottomMixRightRelativeLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++subscribePhotoBottomMixRightRelativeLayout onClick>>>>>>");
                    mtaClickReport(idolsubscribeDetail, screen_name);
                    if (idolsubscribeDetailMixPicsItemArrayList != null && idolsubscribeDetailMixPicsItemArrayList.size() > 0) {
                        IdolsubscribeDetailMixPics idolsubscribeDetailMixPics = idolsubscribeDetailMixPicsItemArrayList.get(11);
                        if (idolsubscribeDetailMixPics != null && idolsubscribeDetailMixPics.getIs_video() != null && idolsubscribeDetailMixPics.getIs_video().equalsIgnoreCase("true")) {
                            StarPlanVideoDetailResponse videoItemwithIdItem = idolsubscribeDetailMixPics.getVideo();
                            if (videoItemwithIdItem == null) {
                                return;
                            }
                            Intent intent = new Intent();
                            intent.setClass(context, IdolPlayerActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle = new Bundle();
                            bundle.putString("videoUrl", videoItemwithIdItem.getUrl_source());
                            bundle.putString("videoName", videoItemwithIdItem.getText());
                            bundle.putString("url_page", videoItemwithIdItem.getUrl_page());
                            bundle.putBoolean("showAdPre", false);
                            if (needJump) {
                                bundle.putInt("from", 4);
                            } else {
                                bundle.putInt("from", 5);
                            }
                            bundle.putParcelable("idolsubscribeDetail", idolsubscribeDetail);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            if (idolsubscribeDetailMixPicsItemArrayList != null && idolsubscribeDetailMixPicsItemArrayList.size() > 0) {
                                int offsetCount = 0;
                                ArrayList<IdolsubscribeDetailMixPics> idolsubscribeDetailMixPicsItemArrayListClone = new ArrayList<IdolsubscribeDetailMixPics>();
                                for (int k = 0; k < idolsubscribeDetailMixPicsItemArrayList.size(); k++) {
                                    if (k < idolsubscribeDetailMixPicsItemArrayList.size()) {
                                        idolsubscribeDetailMixPics = idolsubscribeDetailMixPicsItemArrayList.get(k);
                                        if (idolsubscribeDetailMixPics != null && idolsubscribeDetailMixPics.getIs_video() != null && idolsubscribeDetailMixPics.getIs_video().equalsIgnoreCase("true")) {
                                            Logger.LOG(TAG, ">>>>++++++++video idolsubscribeDetailMixPics ==" + idolsubscribeDetailMixPics);
                                            // k < 12 covers every position the list can hold, so
                                            // offsetCount equals the total number of videos.
                                            // Example: twelve entries with three videos give nine
                                            // photos, and tapping position 11 starts the gallery
                                            // at 11 - 3 = 8, the last photo.
                                            if (k < 12) {
                                                offsetCount++;
                                            }
                                        } else {
                                            Logger.LOG(TAG, ">>>>++++++++photo idolsubscribeDetailMixPics ==" + idolsubscribeDetailMixPics);
                                            idolsubscribeDetailMixPicsItemArrayListClone.add(idolsubscribeDetailMixPics);
                                        }
                                    }
                                }
                                int count = idolsubscribeDetailMixPicsItemArrayListClone.size();
                                ImgItemwithId[] imgItemwithIdForShow = new ImgItemwithId[count];
                                for (int m = 0; m < count; m++) {
                                    if (idolsubscribeDetailMixPicsItemArrayListClone.get(m) != null) {
                                        imgItemwithIdForShow[m] = idolsubscribeDetailMixPicsItemArrayListClone.get(m).getImage();
                                    }
                                }
                                JumpUtil.jumpToImageGallery(imgItemwithIdForShow, 11 - offsetCount);
                            }
                        }
                    }
                }
            });
            // Draws slot 0. Width and height are written into the image view's current
            // LayoutParams, which setLayoutParams then applies and uses to request a new layout.
            // Every tile receives the same pair, so all tiles share one size in pixels. Example:
            // width 300 and height 300 make each tile 300 by 300 pixels.
            if (idolsubscribeDetailMixPicsTopLeft != null) {
                Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailMixPicsTopLeft !=null++++++");
                String detailMixPicsIs_video = idolsubscribeDetailMixPicsTopLeft.getIs_video();
                idolsubscribeDetailMixPicsTopLeft.getVideo();
                ImageView subscribePhotoTopLeftImageView = helper.subscribePhotoTopLeftImageView;
                ImageView subscribePhotoTopLeftGifImageView = helper.subscribePhotoTopLeftGifImageView;
                ViewGroup.LayoutParams linearParams = subscribePhotoTopLeftImageView.getLayoutParams();
                linearParams.width = width;
                linearParams.height = height;
                subscribePhotoTopLeftImageView.setLayoutParams(linearParams);
                helper.subscribePhotoTopLeftImageView.setVisibility(View.VISIBLE);
                helper.subscribePhotoTopLeftRelativeLayout.setVisibility(View.VISIBLE);
                // A video entry shows the video badge and takes its thumbnail from the first image
                // of its video. A photo entry hides the video badge and uses its own image's
                // thumbnail_pic. Both paths apply the usual blank test (null, empty, or the text
                // null) before loading the url.
                if (detailMixPicsIs_video != null && detailMixPicsIs_video.equalsIgnoreCase("true")) {
                    helper.subscribePhotoTopLeftVideoImageView.setVisibility(View.VISIBLE);
                    // The chain checks getVideo(), its images array, a length above zero and a
                    // non-null first element before reading getImages()[0]. A video whose images
                    // array is empty therefore falls to the else branch and shows the fallback
                    // drawable with the video badge still VISIBLE.
                    if (idolsubscribeDetailMixPicsTopLeft != null && idolsubscribeDetailMixPicsTopLeft.getVideo() != null && idolsubscribeDetailMixPicsTopLeft.getVideo().getImages() != null && idolsubscribeDetailMixPicsTopLeft.getVideo().getImages().length > 0 && idolsubscribeDetailMixPicsTopLeft.getVideo().getImages()[0] != null) {
                        ImgItem imgItem = idolsubscribeDetailMixPicsTopLeft.getVideo().getImages()[0].getImg_url();
                        if (imgItem != null && imgItem.getThumbnail_pic() != null && !imgItem.getThumbnail_pic().equalsIgnoreCase("") && !imgItem.getThumbnail_pic().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null>>>>>>");
                            String photoUrl = imgItem.getThumbnail_pic();
                            if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                                if (photoUrl != null) {
                                    // The GIF badge appears only when the url ends exactly in gif
                                    // or GIF. Mixed case such as .Gif, or a query string after the
                                    // extension such as a.gif?x=1, does not match, and the badge
                                    // stays INVISIBLE.
                                    if (photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")) {
                                        subscribePhotoTopLeftGifImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        subscribePhotoTopLeftGifImageView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    subscribePhotoTopLeftGifImageView.setVisibility(View.INVISIBLE);
                                }
                                GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, helper.subscribePhotoTopLeftImageView);
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                                subscribePhotoTopLeftGifImageView.setVisibility(View.INVISIBLE);
                                // The fallback drawable idol_photo_loading_default_black40 is
                                // loaded in these no-thumbnail branches so the image view does not
                                // keep a picture from a card bound earlier; the GIF badge is
                                // hidden at the same time.
                                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoTopLeftImageView);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");
                            subscribePhotoTopLeftGifImageView.setVisibility(View.INVISIBLE);
                            GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoTopLeftImageView);
                        }
                    } else {
                        subscribePhotoTopLeftGifImageView.setVisibility(View.INVISIBLE);
                        GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoTopLeftImageView);
                    }
                } else {
                    helper.subscribePhotoTopLeftVideoImageView.setVisibility(View.INVISIBLE);
                    // Photo entries are drawn only when getImage() is non-null. There is no else
                    // here, so an entry with a null image leaves the picture and GIF badge as they
                    // were, while the container stays VISIBLE and the video badge INVISIBLE.
                    if (idolsubscribeDetailMixPicsTopLeft != null && idolsubscribeDetailMixPicsTopLeft.getImage() != null) {
                        ImgItem imgItem = idolsubscribeDetailMixPicsTopLeft.getImage().getImg_url();
                        if (imgItem != null && imgItem.getThumbnail_pic() != null && !imgItem.getThumbnail_pic().equalsIgnoreCase("") && !imgItem.getThumbnail_pic().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null>>>>>>");
                            String photoUrl = imgItem.getThumbnail_pic();
                            if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                                if (photoUrl != null) {
                                    if (photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")) {
                                        subscribePhotoTopLeftGifImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        subscribePhotoTopLeftGifImageView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    subscribePhotoTopLeftGifImageView.setVisibility(View.INVISIBLE);
                                }
                                GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, helper.subscribePhotoTopLeftImageView);
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                                subscribePhotoTopLeftGifImageView.setVisibility(View.INVISIBLE);
                                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoTopLeftImageView);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");
                            subscribePhotoTopLeftGifImageView.setVisibility(View.INVISIBLE);
                            GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoTopLeftImageView);
                        }
                    }
                }
            } else {
                // Empty slot: the image still gets the tile size, so the INVISIBLE container keeps
                // the same footprint as a filled tile, and the image, both badges and the
                // container are hidden. Loading the fallback drawable replaces any picture left
                // from the previous card bound to this view.
                ViewGroup.LayoutParams linearParams = helper.subscribePhotoTopLeftImageView.getLayoutParams();
                linearParams.width = width;
                linearParams.height = height;
                helper.subscribePhotoTopLeftImageView.setLayoutParams(linearParams);
                helper.subscribePhotoTopLeftImageView.setVisibility(View.INVISIBLE);
                helper.subscribePhotoTopLeftGifImageView.setVisibility(View.INVISIBLE);
                helper.subscribePhotoTopLeftVideoImageView.setVisibility(View.INVISIBLE);
                helper.subscribePhotoTopLeftRelativeLayout.setVisibility(View.INVISIBLE);
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoTopLeftImageView);
            }
            // Draws slot 1. The top row is VISIBLE from one entry, so with exactly one entry this
            // slot takes the empty branch and leaves a blank space beside slot 0 instead of
            // letting it widen.
            if (idolsubscribeDetailMixPicsTopMiddle != null) {
                Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailMixPicsTopMiddle !=null++++++");
                String detailMixPicsIs_video = idolsubscribeDetailMixPicsTopMiddle.getIs_video();
                idolsubscribeDetailMixPicsTopMiddle.getVideo();
                ImageView subscribePhotoTopMiddleImageView = helper.subscribePhotoTopMiddleImageView;
                ImageView subscribePhotoTopMiddleGifImageView = helper.subscribePhotoTopMiddleGifImageView;
                RelativeLayout subscribePhotoTopMiddleRelativeLayout = helper.subscribePhotoTopMiddleRelativeLayout;
                ViewGroup.LayoutParams linearParams = subscribePhotoTopMiddleImageView.getLayoutParams();
                linearParams.width = width;
                linearParams.height = height;
                subscribePhotoTopMiddleImageView.setLayoutParams(linearParams);
                helper.subscribePhotoTopMiddleImageView.setVisibility(View.VISIBLE);
                helper.subscribePhotoTopMiddleRelativeLayout.setVisibility(View.VISIBLE);
                if (detailMixPicsIs_video != null && detailMixPicsIs_video.equalsIgnoreCase("true")) {
                    helper.subscribePhotoTopMiddleVideoImageView.setVisibility(View.VISIBLE);
                    // Example for a video entry here: if getVideo().getImages() has length 0, the
                    // chain stops at the length test, the fallback drawable loads, and only the
                    // video badge marks the tile as a video.
                    if (idolsubscribeDetailMixPicsTopMiddle != null && idolsubscribeDetailMixPicsTopMiddle.getVideo() != null && idolsubscribeDetailMixPicsTopMiddle.getVideo().getImages() != null && idolsubscribeDetailMixPicsTopMiddle.getVideo().getImages().length > 0 && idolsubscribeDetailMixPicsTopMiddle.getVideo().getImages()[0] != null) {
                        ImgItem imgItem = idolsubscribeDetailMixPicsTopMiddle.getVideo().getImages()[0].getImg_url();
                        if (imgItem != null && imgItem.getThumbnail_pic() != null && !imgItem.getThumbnail_pic().equalsIgnoreCase("") && !imgItem.getThumbnail_pic().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null>>>>>>");
                            String photoUrl = imgItem.getThumbnail_pic();
                            if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                                if (photoUrl != null) {
                                    // Example: a thumbnail url ending in .../pic.GIF shows the GIF
                                    // badge, while .../pic.jpg hides it. Either way the url is
                                    // then loaded by GlideManager.loadCommonImgWithAnim into the
                                    // tile.
                                    if (photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")) {
                                        subscribePhotoTopMiddleGifImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        subscribePhotoTopMiddleGifImageView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    subscribePhotoTopMiddleGifImageView.setVisibility(View.INVISIBLE);
                                }
                                GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, helper.subscribePhotoTopMiddleImageView);
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                                subscribePhotoTopMiddleGifImageView.setVisibility(View.INVISIBLE);
                                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoTopMiddleImageView);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");
                            subscribePhotoTopMiddleGifImageView.setVisibility(View.INVISIBLE);
                            GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoTopMiddleImageView);
                        }
                    } else {
                        subscribePhotoTopMiddleGifImageView.setVisibility(View.INVISIBLE);
                        GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoTopMiddleImageView);
                    }
                } else {
                    helper.subscribePhotoTopMiddleVideoImageView.setVisibility(View.INVISIBLE);
                    // The photo branch for slot 1 reads
                    // getImage().getImg_url().getThumbnail_pic(). An img_url of null goes to the
                    // fallback drawable through the else branch below.
                    if (idolsubscribeDetailMixPicsTopMiddle != null && idolsubscribeDetailMixPicsTopMiddle.getImage() != null) {
                        ImgItem imgItem = idolsubscribeDetailMixPicsTopMiddle.getImage().getImg_url();
                        if (imgItem != null && imgItem.getThumbnail_pic() != null && !imgItem.getThumbnail_pic().equalsIgnoreCase("") && !imgItem.getThumbnail_pic().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null>>>>>>");
                            String photoUrl = imgItem.getThumbnail_pic();
                            if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                                if (photoUrl != null) {
                                    if (photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")) {
                                        subscribePhotoTopMiddleGifImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        subscribePhotoTopMiddleGifImageView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    subscribePhotoTopMiddleGifImageView.setVisibility(View.INVISIBLE);
                                }
                                GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, helper.subscribePhotoTopMiddleImageView);
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                                subscribePhotoTopMiddleGifImageView.setVisibility(View.INVISIBLE);
                                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoTopMiddleImageView);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");
                            subscribePhotoTopMiddleGifImageView.setVisibility(View.INVISIBLE);
                            GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoTopMiddleImageView);
                        }
                    }
                }
            } else {
                // Empty slot 1 hides its container with INVISIBLE. The top row stays VISIBLE
                // whenever at least one entry exists, so this keeps the remaining top tiles in
                // their columns.
                ViewGroup.LayoutParams linearParams = helper.subscribePhotoTopMiddleImageView.getLayoutParams();
                linearParams.width = width;
                linearParams.height = height;
                helper.subscribePhotoTopMiddleImageView.setLayoutParams(linearParams);
                helper.subscribePhotoTopMiddleImageView.setVisibility(View.INVISIBLE);
                helper.subscribePhotoTopMiddleGifImageView.setVisibility(View.INVISIBLE);
                helper.subscribePhotoTopMiddleVideoImageView.setVisibility(View.INVISIBLE);
                helper.subscribePhotoTopMiddleRelativeLayout.setVisibility(View.INVISIBLE);
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoTopMiddleImageView);
            }
            // Draws slot 2, the last tile of the top row. It is filled from three entries upward.
            if (idolsubscribeDetailMixPicsTopRight != null) {
                Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailMixPicsTopRight !=null++++++");
                String detailMixPicsIs_video = idolsubscribeDetailMixPicsTopRight.getIs_video();
                idolsubscribeDetailMixPicsTopRight.getVideo();
                ImageView subscribePhotoTopRightImageView = helper.subscribePhotoTopRightImageView;
                ImageView subscribePhotoTopRightGifImageView = helper.subscribePhotoTopRightGifImageView;
                RelativeLayout subscribePhotoTopRightRelativeLayout = helper.subscribePhotoTopRightRelativeLayout;
                ViewGroup.LayoutParams linearParams = subscribePhotoTopRightImageView.getLayoutParams();
                linearParams.width = width;
                linearParams.height = height;
                subscribePhotoTopRightImageView.setLayoutParams(linearParams);
                helper.subscribePhotoTopRightImageView.setVisibility(View.VISIBLE);
                helper.subscribePhotoTopRightRelativeLayout.setVisibility(View.VISIBLE);
                if (detailMixPicsIs_video != null && detailMixPicsIs_video.equalsIgnoreCase("true")) {
                    helper.subscribePhotoTopRightVideoImageView.setVisibility(View.VISIBLE);
                    // Same chained guard as the other video tiles. Each step is tested before the
                    // next dereference, so a null video, a null images array, an empty array or a
                    // null first element all lead to the fallback drawable.
                    if (idolsubscribeDetailMixPicsTopRight != null && idolsubscribeDetailMixPicsTopRight.getVideo() != null && idolsubscribeDetailMixPicsTopRight.getVideo().getImages() != null && idolsubscribeDetailMixPicsTopRight.getVideo().getImages().length > 0 && idolsubscribeDetailMixPicsTopRight.getVideo().getImages()[0] != null) {
                        ImgItem imgItem = idolsubscribeDetailMixPicsTopRight.getVideo().getImages()[0].getImg_url();
                        if (imgItem != null && imgItem.getThumbnail_pic() != null && !imgItem.getThumbnail_pic().equalsIgnoreCase("") && !imgItem.getThumbnail_pic().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null>>>>>>");
                            String photoUrl = imgItem.getThumbnail_pic();
                            if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                                if (photoUrl != null) {
                                    if (photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")) {
                                        subscribePhotoTopRightGifImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        subscribePhotoTopRightGifImageView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    subscribePhotoTopRightGifImageView.setVisibility(View.INVISIBLE);
                                }
                                GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, helper.subscribePhotoTopRightImageView);
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                                subscribePhotoTopRightGifImageView.setVisibility(View.INVISIBLE);
                                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoTopRightImageView);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");
                            subscribePhotoTopRightGifImageView.setVisibility(View.INVISIBLE);
                            GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoTopRightImageView);
                        }
                    } else {
                        subscribePhotoTopRightGifImageView.setVisibility(View.INVISIBLE);
                        GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoTopRightImageView);
                    }
                } else {
                    helper.subscribePhotoTopRightVideoImageView.setVisibility(View.INVISIBLE);
                    // Photo path for slot 2. A thumbnail that equals null in any letter case
                    // counts as missing and shows the fallback drawable.
                    if (idolsubscribeDetailMixPicsTopRight != null && idolsubscribeDetailMixPicsTopRight.getImage() != null) {
                        ImgItem imgItem = idolsubscribeDetailMixPicsTopRight.getImage().getImg_url();
                        if (imgItem != null && imgItem.getThumbnail_pic() != null && !imgItem.getThumbnail_pic().equalsIgnoreCase("") && !imgItem.getThumbnail_pic().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null>>>>>>");
                            String photoUrl = imgItem.getThumbnail_pic();
                            if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                                if (photoUrl != null) {
                                    if (photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")) {
                                        subscribePhotoTopRightGifImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        subscribePhotoTopRightGifImageView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    subscribePhotoTopRightGifImageView.setVisibility(View.INVISIBLE);
                                }
                                GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, helper.subscribePhotoTopRightImageView);
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                                subscribePhotoTopRightGifImageView.setVisibility(View.INVISIBLE);
                                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoTopRightImageView);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");
                            subscribePhotoTopRightGifImageView.setVisibility(View.INVISIBLE);
                            GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoTopRightImageView);
                        }
                    }
                }
            } else {
                // Empty slot 2 is also sized before it is hidden, so the top row keeps three equal
                // columns whether it has one, two or three entries.
                ViewGroup.LayoutParams linearParams = helper.subscribePhotoTopRightImageView.getLayoutParams();
                linearParams.width = width;
                linearParams.height = height;
                helper.subscribePhotoTopRightImageView.setLayoutParams(linearParams);
                helper.subscribePhotoTopRightImageView.setVisibility(View.INVISIBLE);
                helper.subscribePhotoTopRightGifImageView.setVisibility(View.INVISIBLE);
                helper.subscribePhotoTopRightVideoImageView.setVisibility(View.INVISIBLE);
                helper.subscribePhotoTopRightRelativeLayout.setVisibility(View.INVISIBLE);
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoTopRightImageView);
            }
            // Draws slot 3. With fewer than four entries the middle row is GONE, but this code
            // still takes the empty branch and resets the tile, so the views are cleared for the
            // next bind.
            if (idolsubscribeDetailMixPicsMiddleLeft != null) {
                Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailMixPicsMiddleLeft !=null++++++");
                String detailMixPicsIs_video = idolsubscribeDetailMixPicsMiddleLeft.getIs_video();
                idolsubscribeDetailMixPicsMiddleLeft.getVideo();
                ImageView subscribePhotoMiddleLeftImageView = helper.subscribePhotoMiddleLeftImageView;
                ImageView subscribePhotoMiddleLeftGifImageView = helper.subscribePhotoMiddleLeftGifImageView;
                RelativeLayout subscribePhotoMiddleLeftRelativeLayout = helper.subscribePhotoMiddleLeftRelativeLayout;
                ViewGroup.LayoutParams linearParams = subscribePhotoMiddleLeftImageView.getLayoutParams();
                linearParams.width = width;
                linearParams.height = height;
                subscribePhotoMiddleLeftImageView.setLayoutParams(linearParams);
                helper.subscribePhotoMiddleLeftImageView.setVisibility(View.VISIBLE);
                helper.subscribePhotoMiddleLeftRelativeLayout.setVisibility(View.VISIBLE);
                if (detailMixPicsIs_video != null && detailMixPicsIs_video.equalsIgnoreCase("true")) {
                    helper.subscribePhotoMiddleLeftVideoImageView.setVisibility(View.VISIBLE);
                    // Video thumbnail for slot 3. Only the first image of the video is used; later
                    // images in that array do not affect the tile.
                    if (idolsubscribeDetailMixPicsMiddleLeft != null && idolsubscribeDetailMixPicsMiddleLeft.getVideo() != null && idolsubscribeDetailMixPicsMiddleLeft.getVideo().getImages() != null && idolsubscribeDetailMixPicsMiddleLeft.getVideo().getImages().length > 0 && idolsubscribeDetailMixPicsMiddleLeft.getVideo().getImages()[0] != null) {
                        ImgItem imgItem = idolsubscribeDetailMixPicsMiddleLeft.getVideo().getImages()[0].getImg_url();
                        if (imgItem != null && imgItem.getThumbnail_pic() != null && !imgItem.getThumbnail_pic().equalsIgnoreCase("") && !imgItem.getThumbnail_pic().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null>>>>>>");
                            String photoUrl = imgItem.getThumbnail_pic();
                            if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                                if (photoUrl != null) {
                                    if (photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")) {
                                        subscribePhotoMiddleLeftGifImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        subscribePhotoMiddleLeftGifImageView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    subscribePhotoMiddleLeftGifImageView.setVisibility(View.INVISIBLE);
                                }
                                GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, helper.subscribePhotoMiddleLeftImageView);
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                                subscribePhotoMiddleLeftGifImageView.setVisibility(View.INVISIBLE);
                                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoMiddleLeftImageView);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");
                            subscribePhotoMiddleLeftGifImageView.setVisibility(View.INVISIBLE);
                            GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoMiddleLeftImageView);
                        }
                    } else {
                        subscribePhotoMiddleLeftGifImageView.setVisibility(View.INVISIBLE);
                        GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoMiddleLeftImageView);
                    }
                } else {
                    helper.subscribePhotoMiddleLeftVideoImageView.setVisibility(View.INVISIBLE);
                    // Photo path for slot 3. The same blank test appears twice around photoUrl,
                    // and the GIF and load steps run only after both tests pass.
                    if (idolsubscribeDetailMixPicsMiddleLeft != null && idolsubscribeDetailMixPicsMiddleLeft.getImage() != null) {
                        ImgItem imgItem = idolsubscribeDetailMixPicsMiddleLeft.getImage().getImg_url();
                        if (imgItem != null && imgItem.getThumbnail_pic() != null && !imgItem.getThumbnail_pic().equalsIgnoreCase("") && !imgItem.getThumbnail_pic().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null>>>>>>");
                            String photoUrl = imgItem.getThumbnail_pic();
                            if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                                if (photoUrl != null) {
                                    if (photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")) {
                                        subscribePhotoMiddleLeftGifImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        subscribePhotoMiddleLeftGifImageView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    subscribePhotoMiddleLeftGifImageView.setVisibility(View.INVISIBLE);
                                }
                                GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, helper.subscribePhotoMiddleLeftImageView);
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                                subscribePhotoMiddleLeftGifImageView.setVisibility(View.INVISIBLE);
                                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoMiddleLeftImageView);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");
                            subscribePhotoMiddleLeftGifImageView.setVisibility(View.INVISIBLE);
                            GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoMiddleLeftImageView);
                        }
                    }
                }
            } else {
                // Empty slot 3: all four views are hidden and the fallback drawable is loaded. The
                // same happens for slots 4 and 5 when the middle row has fewer entries.
                ViewGroup.LayoutParams linearParams = helper.subscribePhotoMiddleLeftImageView.getLayoutParams();
                linearParams.width = width;
                linearParams.height = height;
                helper.subscribePhotoMiddleLeftImageView.setLayoutParams(linearParams);
                helper.subscribePhotoMiddleLeftImageView.setVisibility(View.INVISIBLE);
                helper.subscribePhotoMiddleLeftGifImageView.setVisibility(View.INVISIBLE);
                helper.subscribePhotoMiddleLeftVideoImageView.setVisibility(View.INVISIBLE);
                helper.subscribePhotoMiddleLeftRelativeLayout.setVisibility(View.INVISIBLE);
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoMiddleLeftImageView);
            }
            // Draws slot 4, the centre tile, filled from five entries upward. A filled slot sets
            // both the image and its container to VISIBLE before the video or photo choice.
            if (idolsubscribeDetailMixPicsMiddleMiddle != null) {
                Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailMixPicsMiddleMiddle !=null++++++");
                String detailMixPicsIs_video = idolsubscribeDetailMixPicsMiddleMiddle.getIs_video();
                idolsubscribeDetailMixPicsMiddleMiddle.getVideo();
                ImageView subscribePhotoMiddleMiddleImageView = helper.subscribePhotoMiddleMiddleImageView;
                ImageView subscribePhotoMiddleMiddleGifImageView = helper.subscribePhotoMiddleMiddleGifImageView;
                RelativeLayout subscribePhotoMiddleMiddleRelativeLayout = helper.subscribePhotoMiddleMiddleRelativeLayout;
                ViewGroup.LayoutParams linearParams = subscribePhotoMiddleMiddleImageView.getLayoutParams();
                linearParams.width = width;
                linearParams.height = height;
                subscribePhotoMiddleMiddleImageView.setLayoutParams(linearParams);
                helper.subscribePhotoMiddleMiddleImageView.setVisibility(View.VISIBLE);
                helper.subscribePhotoMiddleMiddleRelativeLayout.setVisibility(View.VISIBLE);
                if (detailMixPicsIs_video != null && detailMixPicsIs_video.equalsIgnoreCase("true")) {
                    helper.subscribePhotoMiddleMiddleVideoImageView.setVisibility(View.VISIBLE);
                    // Example for slot 4: an entry with is_video true and a valid first video
                    // image loads that image's thumbnail_pic, and the video badge stays VISIBLE on
                    // top.
                    if (idolsubscribeDetailMixPicsMiddleMiddle != null && idolsubscribeDetailMixPicsMiddleMiddle.getVideo() != null && idolsubscribeDetailMixPicsMiddleMiddle.getVideo().getImages() != null && idolsubscribeDetailMixPicsMiddleMiddle.getVideo().getImages().length > 0 && idolsubscribeDetailMixPicsMiddleMiddle.getVideo().getImages()[0] != null) {
                        ImgItem imgItem = idolsubscribeDetailMixPicsMiddleMiddle.getVideo().getImages()[0].getImg_url();
                        if (imgItem != null && imgItem.getThumbnail_pic() != null && !imgItem.getThumbnail_pic().equalsIgnoreCase("") && !imgItem.getThumbnail_pic().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null>>>>>>");
                            String photoUrl = imgItem.getThumbnail_pic();
                            if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                                if (photoUrl != null) {
                                    if (photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")) {
                                        subscribePhotoMiddleMiddleGifImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        subscribePhotoMiddleMiddleGifImageView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    subscribePhotoMiddleMiddleGifImageView.setVisibility(View.INVISIBLE);
                                }
                                GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, helper.subscribePhotoMiddleMiddleImageView);
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                                subscribePhotoMiddleMiddleGifImageView.setVisibility(View.INVISIBLE);
                                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoMiddleMiddleImageView);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");
                            subscribePhotoMiddleMiddleGifImageView.setVisibility(View.INVISIBLE);
                            GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoMiddleMiddleImageView);
                        }
                    } else {
                        subscribePhotoMiddleMiddleGifImageView.setVisibility(View.INVISIBLE);
                        GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoMiddleMiddleImageView);
                    }
                } else {
                    helper.subscribePhotoMiddleMiddleVideoImageView.setVisibility(View.INVISIBLE);
                    // Photo path for slot 4. An entry with is_video false, null or any other text
                    // than true lands here.
                    if (idolsubscribeDetailMixPicsMiddleMiddle != null && idolsubscribeDetailMixPicsMiddleMiddle.getImage() != null) {
                        ImgItem imgItem = idolsubscribeDetailMixPicsMiddleMiddle.getImage().getImg_url();
                        if (imgItem != null && imgItem.getThumbnail_pic() != null && !imgItem.getThumbnail_pic().equalsIgnoreCase("") && !imgItem.getThumbnail_pic().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null>>>>>>");
                            String photoUrl = imgItem.getThumbnail_pic();
                            if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                                if (photoUrl != null) {
                                    if (photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")) {
                                        subscribePhotoMiddleMiddleGifImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        subscribePhotoMiddleMiddleGifImageView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    subscribePhotoMiddleMiddleGifImageView.setVisibility(View.INVISIBLE);
                                }
                                GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, helper.subscribePhotoMiddleMiddleImageView);
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                                subscribePhotoMiddleMiddleGifImageView.setVisibility(View.INVISIBLE);
                                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoMiddleMiddleImageView);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");
                            subscribePhotoMiddleMiddleGifImageView.setVisibility(View.INVISIBLE);
                            GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoMiddleMiddleImageView);
                        }
                    }
                }
            } else {
                // Empty slot 4 keeps the tile size and hides the container, so slot 3 alone in the
                // middle row stays at the left.
                ViewGroup.LayoutParams linearParams = helper.subscribePhotoMiddleMiddleImageView.getLayoutParams();
                linearParams.width = width;
                linearParams.height = height;
                helper.subscribePhotoMiddleMiddleImageView.setLayoutParams(linearParams);
                helper.subscribePhotoMiddleMiddleImageView.setVisibility(View.INVISIBLE);
                helper.subscribePhotoMiddleMiddleGifImageView.setVisibility(View.INVISIBLE);
                helper.subscribePhotoMiddleMiddleVideoImageView.setVisibility(View.INVISIBLE);
                helper.subscribePhotoMiddleMiddleRelativeLayout.setVisibility(View.INVISIBLE);
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoMiddleMiddleImageView);
            }
            // Draws slot 5, the right tile of the middle row, filled from six entries upward.
            if (idolsubscribeDetailMixPicsMiddleRight != null) {
                Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailMixPicsMiddleRight !=null++++++");
                String detailMixPicsIs_video = idolsubscribeDetailMixPicsMiddleRight.getIs_video();
                idolsubscribeDetailMixPicsMiddleRight.getVideo();
                ImageView subscribePhotoMiddleRightImageView = helper.subscribePhotoMiddleRightImageView;
                ImageView subscribePhotoMiddleRightGifImageView = helper.subscribePhotoMiddleRightGifImageView;
                RelativeLayout subscribePhotoMiddleRightRelativeLayout = helper.subscribePhotoMiddleRightRelativeLayout;
                ViewGroup.LayoutParams linearParams = subscribePhotoMiddleRightImageView.getLayoutParams();
                linearParams.width = width;
                linearParams.height = height;
                subscribePhotoMiddleRightImageView.setLayoutParams(linearParams);
                helper.subscribePhotoMiddleRightImageView.setVisibility(View.VISIBLE);
                helper.subscribePhotoMiddleRightRelativeLayout.setVisibility(View.VISIBLE);
                if (detailMixPicsIs_video != null && detailMixPicsIs_video.equalsIgnoreCase("true")) {
                    helper.subscribePhotoMiddleRightVideoImageView.setVisibility(View.VISIBLE);
                    // The video thumbnail guard for slot 5 follows the same order: video, images
                    // array, length, first element, then img_url and thumbnail_pic.
                    if (idolsubscribeDetailMixPicsMiddleRight != null && idolsubscribeDetailMixPicsMiddleRight.getVideo() != null && idolsubscribeDetailMixPicsMiddleRight.getVideo().getImages() != null && idolsubscribeDetailMixPicsMiddleRight.getVideo().getImages().length > 0 && idolsubscribeDetailMixPicsMiddleRight.getVideo().getImages()[0] != null) {
                        ImgItem imgItem = idolsubscribeDetailMixPicsMiddleRight.getVideo().getImages()[0].getImg_url();
                        if (imgItem != null && imgItem.getThumbnail_pic() != null && !imgItem.getThumbnail_pic().equalsIgnoreCase("") && !imgItem.getThumbnail_pic().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null>>>>>>");
                            String photoUrl = imgItem.getThumbnail_pic();
                            if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                                if (photoUrl != null) {
                                    if (photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")) {
                                        subscribePhotoMiddleRightGifImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        subscribePhotoMiddleRightGifImageView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    subscribePhotoMiddleRightGifImageView.setVisibility(View.INVISIBLE);
                                }
                                GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, helper.subscribePhotoMiddleRightImageView);
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                                subscribePhotoMiddleRightGifImageView.setVisibility(View.INVISIBLE);
                                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoMiddleRightImageView);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");
                            subscribePhotoMiddleRightGifImageView.setVisibility(View.INVISIBLE);
                            GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoMiddleRightImageView);
                        }
                    } else {
                        subscribePhotoMiddleRightGifImageView.setVisibility(View.INVISIBLE);
                        GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoMiddleRightImageView);
                    }
                } else {
                    helper.subscribePhotoMiddleRightVideoImageView.setVisibility(View.INVISIBLE);
                    // Photo path for slot 5. A url ending in gif shows the badge, and the url is
                    // loaded with GlideManager.loadCommonImgWithAnim.
                    if (idolsubscribeDetailMixPicsMiddleRight != null && idolsubscribeDetailMixPicsMiddleRight.getImage() != null) {
                        ImgItem imgItem = idolsubscribeDetailMixPicsMiddleRight.getImage().getImg_url();
                        if (imgItem != null && imgItem.getThumbnail_pic() != null && !imgItem.getThumbnail_pic().equalsIgnoreCase("") && !imgItem.getThumbnail_pic().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null>>>>>>");
                            String photoUrl = imgItem.getThumbnail_pic();
                            if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                                if (photoUrl != null) {
                                    if (photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")) {
                                        subscribePhotoMiddleRightGifImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        subscribePhotoMiddleRightGifImageView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    subscribePhotoMiddleRightGifImageView.setVisibility(View.INVISIBLE);
                                }
                                GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, helper.subscribePhotoMiddleRightImageView);
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                                subscribePhotoMiddleRightGifImageView.setVisibility(View.INVISIBLE);
                                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoMiddleRightImageView);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");
                            subscribePhotoMiddleRightGifImageView.setVisibility(View.INVISIBLE);
                            GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoMiddleRightImageView);
                        }
                    }
                }
            } else {
                // Empty slot 5: the tile is reset to the fallback drawable with all overlays
                // hidden.
                ViewGroup.LayoutParams linearParams = helper.subscribePhotoMiddleRightImageView.getLayoutParams();
                linearParams.width = width;
                linearParams.height = height;
                helper.subscribePhotoMiddleRightImageView.setLayoutParams(linearParams);
                helper.subscribePhotoMiddleRightImageView.setVisibility(View.INVISIBLE);
                helper.subscribePhotoMiddleRightGifImageView.setVisibility(View.INVISIBLE);
                helper.subscribePhotoMiddleRightVideoImageView.setVisibility(View.INVISIBLE);
                helper.subscribePhotoMiddleRightRelativeLayout.setVisibility(View.INVISIBLE);
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoMiddleRightImageView);
            }
            // Draws slot 6, the left tile of the bottom row. The bottom row is VISIBLE from seven
            // entries; below that this slot takes the empty branch inside a GONE row.
            if (idolsubscribeDetailMixPicsBottomLeft != null) {
                Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailMixPicsBottomLeft !=null++++++");
                String detailMixPicsIs_video = idolsubscribeDetailMixPicsBottomLeft.getIs_video();
                idolsubscribeDetailMixPicsBottomLeft.getVideo();
                ImageView subscribePhotoBottomLeftImageView = helper.subscribePhotoBottomLeftImageView;
                ImageView subscribePhotoBottomLeftGifImageView = helper.subscribePhotoBottomLeftGifImageView;
                RelativeLayout subscribePhotoBottomLeftRelativeLayout = helper.subscribePhotoBottomLeftRelativeLayout;
                ViewGroup.LayoutParams linearParams = subscribePhotoBottomLeftImageView.getLayoutParams();
                linearParams.width = width;
                linearParams.height = height;
                subscribePhotoBottomLeftImageView.setLayoutParams(linearParams);
                helper.subscribePhotoBottomLeftImageView.setVisibility(View.VISIBLE);
                helper.subscribePhotoBottomLeftRelativeLayout.setVisibility(View.VISIBLE);
                if (detailMixPicsIs_video != null && detailMixPicsIs_video.equalsIgnoreCase("true")) {
                    helper.subscribePhotoBottomLeftVideoImageView.setVisibility(View.VISIBLE);
                    // Video thumbnail for slot 6. If the thumbnail is blank, the fallback drawable
                    // loads and the GIF badge is hidden, while the video badge set above stays
                    // VISIBLE.
                    if (idolsubscribeDetailMixPicsBottomLeft != null && idolsubscribeDetailMixPicsBottomLeft.getVideo() != null && idolsubscribeDetailMixPicsBottomLeft.getVideo().getImages() != null && idolsubscribeDetailMixPicsBottomLeft.getVideo().getImages().length > 0 && idolsubscribeDetailMixPicsBottomLeft.getVideo().getImages()[0] != null) {
                        ImgItem imgItem = idolsubscribeDetailMixPicsBottomLeft.getVideo().getImages()[0].getImg_url();
                        if (imgItem != null && imgItem.getThumbnail_pic() != null && !imgItem.getThumbnail_pic().equalsIgnoreCase("") && !imgItem.getThumbnail_pic().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null>>>>>>");
                            String photoUrl = imgItem.getThumbnail_pic();
                            if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                                if (photoUrl != null) {
                                    if (photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")) {
                                        subscribePhotoBottomLeftGifImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        subscribePhotoBottomLeftGifImageView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    subscribePhotoBottomLeftGifImageView.setVisibility(View.INVISIBLE);
                                }
                                GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, helper.subscribePhotoBottomLeftImageView);
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                                subscribePhotoBottomLeftGifImageView.setVisibility(View.INVISIBLE);
                                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoBottomLeftImageView);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");
                            subscribePhotoBottomLeftGifImageView.setVisibility(View.INVISIBLE);
                            GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoBottomLeftImageView);
                        }
                    } else {
                        subscribePhotoBottomLeftGifImageView.setVisibility(View.INVISIBLE);
                        GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoBottomLeftImageView);
                    }
                } else {
                    helper.subscribePhotoBottomLeftVideoImageView.setVisibility(View.INVISIBLE);
                    // Photo path for slot 6, with the same thumbnail checks as the other tiles.
                    if (idolsubscribeDetailMixPicsBottomLeft != null && idolsubscribeDetailMixPicsBottomLeft.getImage() != null) {
                        ImgItem imgItem = idolsubscribeDetailMixPicsBottomLeft.getImage().getImg_url();
                        if (imgItem != null && imgItem.getThumbnail_pic() != null && !imgItem.getThumbnail_pic().equalsIgnoreCase("") && !imgItem.getThumbnail_pic().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null>>>>>>");
                            String photoUrl = imgItem.getThumbnail_pic();
                            if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                                if (photoUrl != null) {
                                    if (photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")) {
                                        subscribePhotoBottomLeftGifImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        subscribePhotoBottomLeftGifImageView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    subscribePhotoBottomLeftGifImageView.setVisibility(View.INVISIBLE);
                                }
                                GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, helper.subscribePhotoBottomLeftImageView);
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                                subscribePhotoBottomLeftGifImageView.setVisibility(View.INVISIBLE);
                                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoBottomLeftImageView);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");
                            subscribePhotoBottomLeftGifImageView.setVisibility(View.INVISIBLE);
                            GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoBottomLeftImageView);
                        }
                    }
                }
            } else {
                // Empty slot 6: the tile is sized, hidden and reset to the fallback drawable.
                ViewGroup.LayoutParams linearParams = helper.subscribePhotoBottomLeftImageView.getLayoutParams();
                linearParams.width = width;
                linearParams.height = height;
                helper.subscribePhotoBottomLeftImageView.setLayoutParams(linearParams);
                helper.subscribePhotoBottomLeftImageView.setVisibility(View.INVISIBLE);
                helper.subscribePhotoBottomLeftGifImageView.setVisibility(View.INVISIBLE);
                helper.subscribePhotoBottomLeftVideoImageView.setVisibility(View.INVISIBLE);
                helper.subscribePhotoBottomLeftRelativeLayout.setVisibility(View.INVISIBLE);
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoBottomLeftImageView);
            }
            // Draws slot 7, the middle tile of the bottom row, filled from eight entries upward.
            if (idolsubscribeDetailMixPicsBottomMiddle != null) {
                Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailMixPicsBottomMiddle !=null++++++");
                String detailMixPicsIs_video = idolsubscribeDetailMixPicsBottomMiddle.getIs_video();
                idolsubscribeDetailMixPicsBottomMiddle.getVideo();
                ImageView subscribePhotoBottomMiddleImageView = helper.subscribePhotoBottomMiddleImageView;
                ImageView subscribePhotoBottomMiddleGifImageView = helper.subscribePhotoBottomMiddleGifImageView;
                RelativeLayout subscribePhotoBottomMiddleRelativeLayout = helper.subscribePhotoBottomMiddleRelativeLayout;
                ViewGroup.LayoutParams linearParams = subscribePhotoBottomMiddleImageView.getLayoutParams();
                linearParams.width = width;
                linearParams.height = height;
                subscribePhotoBottomMiddleImageView.setLayoutParams(linearParams);
                helper.subscribePhotoBottomMiddleImageView.setVisibility(View.VISIBLE);
                helper.subscribePhotoBottomMiddleRelativeLayout.setVisibility(View.VISIBLE);
                if (detailMixPicsIs_video != null && detailMixPicsIs_video.equalsIgnoreCase("true")) {
                    helper.subscribePhotoBottomMiddleVideoImageView.setVisibility(View.VISIBLE);
                    // Video thumbnail for slot 7. A video entry with no usable first image still
                    // counts as a video for taps, so a tap opens the player if getVideo() is
                    // non-null.
                    if (idolsubscribeDetailMixPicsBottomMiddle != null && idolsubscribeDetailMixPicsBottomMiddle.getVideo() != null && idolsubscribeDetailMixPicsBottomMiddle.getVideo().getImages() != null && idolsubscribeDetailMixPicsBottomMiddle.getVideo().getImages().length > 0 && idolsubscribeDetailMixPicsBottomMiddle.getVideo().getImages()[0] != null) {
                        ImgItem imgItem = idolsubscribeDetailMixPicsBottomMiddle.getVideo().getImages()[0].getImg_url();
                        if (imgItem != null && imgItem.getThumbnail_pic() != null && !imgItem.getThumbnail_pic().equalsIgnoreCase("") && !imgItem.getThumbnail_pic().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null>>>>>>");
                            String photoUrl = imgItem.getThumbnail_pic();
                            if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                                if (photoUrl != null) {
                                    if (photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")) {
                                        subscribePhotoBottomMiddleGifImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        subscribePhotoBottomMiddleGifImageView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    subscribePhotoBottomMiddleGifImageView.setVisibility(View.INVISIBLE);
                                }
                                GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, helper.subscribePhotoBottomMiddleImageView);
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                                subscribePhotoBottomMiddleGifImageView.setVisibility(View.INVISIBLE);
                                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoBottomMiddleImageView);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");
                            subscribePhotoBottomMiddleGifImageView.setVisibility(View.INVISIBLE);
                            GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoBottomMiddleImageView);
                        }
                    } else {
                        subscribePhotoBottomMiddleGifImageView.setVisibility(View.INVISIBLE);
                        GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoBottomMiddleImageView);
                    }
                } else {
                    helper.subscribePhotoBottomMiddleVideoImageView.setVisibility(View.INVISIBLE);
                    // Photo path for slot 7. Its GIF badge follows the thumbnail url's extension.
                    if (idolsubscribeDetailMixPicsBottomMiddle != null && idolsubscribeDetailMixPicsBottomMiddle.getImage() != null) {
                        ImgItem imgItem = idolsubscribeDetailMixPicsBottomMiddle.getImage().getImg_url();
                        if (imgItem != null && imgItem.getThumbnail_pic() != null && !imgItem.getThumbnail_pic().equalsIgnoreCase("") && !imgItem.getThumbnail_pic().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null>>>>>>");
                            String photoUrl = imgItem.getThumbnail_pic();
                            if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                                if (photoUrl != null) {
                                    if (photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")) {
                                        subscribePhotoBottomMiddleGifImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        subscribePhotoBottomMiddleGifImageView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    subscribePhotoBottomMiddleGifImageView.setVisibility(View.INVISIBLE);
                                }
                                GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, helper.subscribePhotoBottomMiddleImageView);
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                                subscribePhotoBottomMiddleGifImageView.setVisibility(View.INVISIBLE);
                                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoBottomMiddleImageView);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");
                            subscribePhotoBottomMiddleGifImageView.setVisibility(View.INVISIBLE);
                            GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoBottomMiddleImageView);
                        }
                    }
                }
            } else {
                // Empty slot 7: all views are hidden, and the last bottom tile, slot 8, is empty
                // as well in that case, because the slots fill in order.
                ViewGroup.LayoutParams linearParams = helper.subscribePhotoBottomMiddleImageView.getLayoutParams();
                linearParams.width = width;
                linearParams.height = height;
                helper.subscribePhotoBottomMiddleImageView.setLayoutParams(linearParams);
                helper.subscribePhotoBottomMiddleImageView.setVisibility(View.INVISIBLE);
                helper.subscribePhotoBottomMiddleGifImageView.setVisibility(View.INVISIBLE);
                helper.subscribePhotoBottomMiddleVideoImageView.setVisibility(View.INVISIBLE);
                helper.subscribePhotoBottomMiddleRelativeLayout.setVisibility(View.INVISIBLE);
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoBottomMiddleImageView);
            }
            // Draws slot 8. Besides its own image it sizes the More overlay to the same width and
            // height, so the overlay covers the ninth tile exactly when it is shown.
            if (idolsubscribeDetailMixPicsBottomRight != null) {
                Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailMixPicsBottomRight !=null++++++");
                String detailMixPicsIs_video = idolsubscribeDetailMixPicsBottomRight.getIs_video();
                idolsubscribeDetailMixPicsBottomRight.getVideo();
                ImageView subscribePhotoBottomRightImageView = helper.subscribePhotoBottomRightImageView;
                ImageView subscribePhotoBottomRightGifImageView = helper.subscribePhotoBottomRightGifImageView;
                RelativeLayout subscribePhotoBottomRightRelativeLayout = helper.subscribePhotoBottomRightRelativeLayout;
                RelativeLayout subscribePhotoBottomRightMoreRelativeLayout = helper.subscribePhotoBottomRightMoreRelativeLayout;
                ViewGroup.LayoutParams linearParams = subscribePhotoBottomRightImageView.getLayoutParams();
                linearParams.width = width;
                linearParams.height = height;
                subscribePhotoBottomRightImageView.setLayoutParams(linearParams);
                // The More overlay's LayoutParams get the tile size here, inside the filled-slot
                // branch only. On a bind where slot 8 is empty, the overlay keeps the size and
                // visibility from its last update.
                ViewGroup.LayoutParams linearParams1 = subscribePhotoBottomRightMoreRelativeLayout.getLayoutParams();
                linearParams1.width = width;
                linearParams1.height = height;
                subscribePhotoBottomRightMoreRelativeLayout.setLayoutParams(linearParams1);
                helper.subscribePhotoBottomRightImageView.setVisibility(View.VISIBLE);
                helper.subscribePhotoBottomRightRelativeLayout.setVisibility(View.VISIBLE);
                if (detailMixPicsIs_video != null && detailMixPicsIs_video.equalsIgnoreCase("true")) {
                    helper.subscribePhotoBottomRightVideoImageView.setVisibility(View.VISIBLE);
                    if (idolsubscribeDetailMixPicsBottomRight != null && idolsubscribeDetailMixPicsBottomRight.getVideo() != null && idolsubscribeDetailMixPicsBottomRight.getVideo().getImages() != null && idolsubscribeDetailMixPicsBottomRight.getVideo().getImages().length > 0 && idolsubscribeDetailMixPicsBottomRight.getVideo().getImages()[0] != null) {
                        ImgItem imgItem = idolsubscribeDetailMixPicsBottomRight.getVideo().getImages()[0].getImg_url();
                        if (imgItem != null && imgItem.getThumbnail_pic() != null && !imgItem.getThumbnail_pic().equalsIgnoreCase("") && !imgItem.getThumbnail_pic().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null>>>>>>");
                            String photoUrl = imgItem.getThumbnail_pic();
                            if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                                if (photoUrl != null) {
                                    if (photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")) {
                                        subscribePhotoBottomRightGifImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        subscribePhotoBottomRightGifImageView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    subscribePhotoBottomRightGifImageView.setVisibility(View.INVISIBLE);
                                }
                                GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, helper.subscribePhotoBottomRightImageView);
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                                subscribePhotoBottomRightGifImageView.setVisibility(View.INVISIBLE);
                                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoBottomRightImageView);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");
                            subscribePhotoBottomRightGifImageView.setVisibility(View.INVISIBLE);
                            GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoBottomRightImageView);
                        }
                    } else {
                        subscribePhotoBottomRightGifImageView.setVisibility(View.INVISIBLE);
                        GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoBottomRightImageView);
                    }
                } else {
                    helper.subscribePhotoBottomRightVideoImageView.setVisibility(View.INVISIBLE);
                    // Photo path for slot 8, with the same thumbnail and GIF rules as the other
                    // tiles.
                    if (idolsubscribeDetailMixPicsBottomRight != null && idolsubscribeDetailMixPicsBottomRight.getImage() != null) {
                        ImgItem imgItem = idolsubscribeDetailMixPicsBottomRight.getImage().getImg_url();
                        if (imgItem != null && imgItem.getThumbnail_pic() != null && !imgItem.getThumbnail_pic().equalsIgnoreCase("") && !imgItem.getThumbnail_pic().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null>>>>>>");
                            String photoUrl = imgItem.getThumbnail_pic();
                            if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                                if (photoUrl != null) {
                                    if (photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")) {
                                        subscribePhotoBottomRightGifImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        subscribePhotoBottomRightGifImageView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    subscribePhotoBottomRightGifImageView.setVisibility(View.INVISIBLE);
                                }
                                GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, helper.subscribePhotoBottomRightImageView);
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                                subscribePhotoBottomRightGifImageView.setVisibility(View.INVISIBLE);
                                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoBottomRightImageView);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");
                            subscribePhotoBottomRightGifImageView.setVisibility(View.INVISIBLE);
                            GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoBottomRightImageView);
                        }
                    }
                }
                // The More condition uses the original mix_pics length, not the trimmed list.
                // Example: fifteen entries with needJump true hide the mix row and show the
                // overlay on the ninth tile. A tap on it opens the detail page and reports a
                // click. With needJump false the overlay is INVISIBLE, because the mix row already
                // shows tiles ten to twelve.
                if (needJump) {
                    if (idolsubscribeDetailMixPicsArr != null && idolsubscribeDetailMixPicsArr.length > 9) {
                        helper.subscribePhotoBottomRightMoreRelativeLayout.setVisibility(View.VISIBLE);
                        helper.subscribePhotoBottomRightMoreTextView.setVisibility(View.VISIBLE);
                        helper.subscribePhotoBottomRightMoreRelativeLayout.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (needJump) {
                                    JumpUtil.jump2SubscribeDetail(idolsubscribeDetail, screen_name);
                                }
                                mtaClickReport(idolsubscribeDetail, screen_name);
                            }
                        });
                    } else {
                        helper.subscribePhotoBottomRightMoreRelativeLayout.setVisibility(View.INVISIBLE);
                        helper.subscribePhotoBottomRightMoreTextView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    helper.subscribePhotoBottomRightMoreRelativeLayout.setVisibility(View.INVISIBLE);
                    helper.subscribePhotoBottomRightMoreTextView.setVisibility(View.INVISIBLE);
                }
            } else {
                // Empty slot 8: the tile is hidden like the others, and the More overlay is left
                // as the last filled bind set it.
                ViewGroup.LayoutParams linearParams = helper.subscribePhotoBottomRightImageView.getLayoutParams();
                linearParams.width = width;
                linearParams.height = height;
                helper.subscribePhotoBottomRightImageView.setLayoutParams(linearParams);
                helper.subscribePhotoBottomRightImageView.setVisibility(View.INVISIBLE);
                helper.subscribePhotoBottomRightGifImageView.setVisibility(View.INVISIBLE);
                helper.subscribePhotoBottomRightVideoImageView.setVisibility(View.INVISIBLE);
                helper.subscribePhotoBottomRightRelativeLayout.setVisibility(View.INVISIBLE);
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoBottomRightImageView);
            }
            // Draws slot 9, the left tile of the mix row. It is drawn whenever the slot is filled,
            // even while needJump keeps the row GONE.
            if (idolsubscribeDetailMixPicsBottomMixLeft != null) {
                Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailMixPicsBottomMixLeft !=null++++++");
                String detailMixPicsIs_video = idolsubscribeDetailMixPicsBottomMixLeft.getIs_video();
                idolsubscribeDetailMixPicsBottomMixLeft.getVideo();
                ImageView subscribePhotoBottomMixLeftImageView = helper.subscribePhotoBottomMixLeftImageView;
                ImageView subscribePhotoBottomMixLeftGifImageView = helper.subscribePhotoBottomMixLeftGifImageView;
                RelativeLayout subscribePhotoBottomMixLeftRelativeLayout = helper.subscribePhotoBottomMixLeftRelativeLayout;
                ViewGroup.LayoutParams linearParams = subscribePhotoBottomMixLeftImageView.getLayoutParams();
                linearParams.width = width;
                linearParams.height = height;
                subscribePhotoBottomMixLeftImageView.setLayoutParams(linearParams);
                helper.subscribePhotoBottomMixLeftImageView.setVisibility(View.VISIBLE);
                helper.subscribePhotoBottomMixLeftRelativeLayout.setVisibility(View.VISIBLE);
                if (detailMixPicsIs_video != null && detailMixPicsIs_video.equalsIgnoreCase("true")) {
                    helper.subscribePhotoBottomMixLeftVideoImageView.setVisibility(View.VISIBLE);
                    // Video thumbnail for slot 9. The guard tests getImages()[0] for null before
                    // it calls getImg_url on it.
                    if (idolsubscribeDetailMixPicsBottomMixLeft != null && idolsubscribeDetailMixPicsBottomMixLeft.getVideo() != null && idolsubscribeDetailMixPicsBottomMixLeft.getVideo().getImages() != null && idolsubscribeDetailMixPicsBottomMixLeft.getVideo().getImages().length > 0 && idolsubscribeDetailMixPicsBottomMixLeft.getVideo().getImages()[0] != null) {
                        ImgItem imgItem = idolsubscribeDetailMixPicsBottomMixLeft.getVideo().getImages()[0].getImg_url();
                        if (imgItem != null && imgItem.getThumbnail_pic() != null && !imgItem.getThumbnail_pic().equalsIgnoreCase("") && !imgItem.getThumbnail_pic().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null>>>>>>");
                            String photoUrl = imgItem.getThumbnail_pic();
                            if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                                if (photoUrl != null) {
                                    if (photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")) {
                                        subscribePhotoBottomMixLeftGifImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        subscribePhotoBottomMixLeftGifImageView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    subscribePhotoBottomMixLeftGifImageView.setVisibility(View.INVISIBLE);
                                }
                                GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, helper.subscribePhotoBottomMixLeftImageView);
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                                subscribePhotoBottomMixLeftGifImageView.setVisibility(View.INVISIBLE);
                                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoBottomMixLeftImageView);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");
                            subscribePhotoBottomMixLeftGifImageView.setVisibility(View.INVISIBLE);
                            GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoBottomMixLeftImageView);
                        }
                    } else {
                        subscribePhotoBottomMixLeftGifImageView.setVisibility(View.INVISIBLE);
                        GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoBottomMixLeftImageView);
                    }
                } else {
                    helper.subscribePhotoBottomMixLeftVideoImageView.setVisibility(View.INVISIBLE);
                    // Photo path for slot 9, checked and loaded the same way as the main grid
                    // tiles.
                    if (idolsubscribeDetailMixPicsBottomMixLeft != null && idolsubscribeDetailMixPicsBottomMixLeft.getImage() != null) {
                        ImgItem imgItem = idolsubscribeDetailMixPicsBottomMixLeft.getImage().getImg_url();
                        if (imgItem != null && imgItem.getThumbnail_pic() != null && !imgItem.getThumbnail_pic().equalsIgnoreCase("") && !imgItem.getThumbnail_pic().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null>>>>>>");
                            String photoUrl = imgItem.getThumbnail_pic();
                            if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                                if (photoUrl != null) {
                                    if (photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")) {
                                        subscribePhotoBottomMixLeftGifImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        subscribePhotoBottomMixLeftGifImageView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    subscribePhotoBottomMixLeftGifImageView.setVisibility(View.INVISIBLE);
                                }
                                GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, helper.subscribePhotoBottomMixLeftImageView);
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                                subscribePhotoBottomMixLeftGifImageView.setVisibility(View.INVISIBLE);
                                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoBottomMixLeftImageView);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");
                            subscribePhotoBottomMixLeftGifImageView.setVisibility(View.INVISIBLE);
                            GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoBottomMixLeftImageView);
                        }
                    }
                }
            } else {
                // Empty slot 9: with fewer than ten entries this runs inside a GONE row and only
                // resets the views.
                ViewGroup.LayoutParams linearParams = helper.subscribePhotoBottomMixLeftImageView.getLayoutParams();
                linearParams.width = width;
                linearParams.height = height;
                helper.subscribePhotoBottomMixLeftImageView.setLayoutParams(linearParams);
                helper.subscribePhotoBottomMixLeftImageView.setVisibility(View.INVISIBLE);
                helper.subscribePhotoBottomMixLeftGifImageView.setVisibility(View.INVISIBLE);
                helper.subscribePhotoBottomMixLeftVideoImageView.setVisibility(View.INVISIBLE);
                helper.subscribePhotoBottomMixLeftRelativeLayout.setVisibility(View.INVISIBLE);
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoBottomMixLeftImageView);
            }
            // Draws slot 10, the middle tile of the mix row, filled from eleven entries upward.
            if (idolsubscribeDetailMixPicsBottomMixMiddle != null) {
                Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailMixPicsBottomMixMiddle !=null++++++");
                String detailMixPicsIs_video = idolsubscribeDetailMixPicsBottomMixMiddle.getIs_video();
                idolsubscribeDetailMixPicsBottomMixMiddle.getVideo();
                ImageView subscribePhotoBottomMixMiddleImageView = helper.subscribePhotoBottomMixMiddleImageView;
                ImageView subscribePhotoBottomMixMiddleGifImageView = helper.subscribePhotoBottomMixMiddleGifImageView;
                RelativeLayout subscribePhotoBottomMixMiddleRelativeLayout = helper.subscribePhotoBottomMixMiddleRelativeLayout;
                ViewGroup.LayoutParams linearParams = subscribePhotoBottomMixMiddleImageView.getLayoutParams();
                linearParams.width = width;
                linearParams.height = height;
                subscribePhotoBottomMixMiddleImageView.setLayoutParams(linearParams);
                helper.subscribePhotoBottomMixMiddleImageView.setVisibility(View.VISIBLE);
                helper.subscribePhotoBottomMixMiddleRelativeLayout.setVisibility(View.VISIBLE);
                if (detailMixPicsIs_video != null && detailMixPicsIs_video.equalsIgnoreCase("true")) {
                    helper.subscribePhotoBottomMixMiddleVideoImageView.setVisibility(View.VISIBLE);
                    // Video thumbnail for slot 10. A blank thumbnail leads to the fallback
                    // drawable, and the GIF badge is hidden.
                    if (idolsubscribeDetailMixPicsBottomMixMiddle != null && idolsubscribeDetailMixPicsBottomMixMiddle.getVideo() != null && idolsubscribeDetailMixPicsBottomMixMiddle.getVideo().getImages() != null && idolsubscribeDetailMixPicsBottomMixMiddle.getVideo().getImages().length > 0 && idolsubscribeDetailMixPicsBottomMixMiddle.getVideo().getImages()[0] != null) {
                        ImgItem imgItem = idolsubscribeDetailMixPicsBottomMixMiddle.getVideo().getImages()[0].getImg_url();
                        if (imgItem != null && imgItem.getThumbnail_pic() != null && !imgItem.getThumbnail_pic().equalsIgnoreCase("") && !imgItem.getThumbnail_pic().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null>>>>>>");
                            String photoUrl = imgItem.getThumbnail_pic();
                            if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                                if (photoUrl != null) {
                                    if (photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")) {
                                        subscribePhotoBottomMixMiddleGifImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        subscribePhotoBottomMixMiddleGifImageView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    subscribePhotoBottomMixMiddleGifImageView.setVisibility(View.INVISIBLE);
                                }
                                GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, helper.subscribePhotoBottomMixMiddleImageView);
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                                subscribePhotoBottomMixMiddleGifImageView.setVisibility(View.INVISIBLE);
                                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoBottomMixMiddleImageView);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");
                            subscribePhotoBottomMixMiddleGifImageView.setVisibility(View.INVISIBLE);
                            GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoBottomMixMiddleImageView);
                        }
                    } else {
                        subscribePhotoBottomMixMiddleGifImageView.setVisibility(View.INVISIBLE);
                        GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoBottomMixMiddleImageView);
                    }
                } else {
                    helper.subscribePhotoBottomMixMiddleVideoImageView.setVisibility(View.INVISIBLE);
                    // Photo path for slot 10.
                    if (idolsubscribeDetailMixPicsBottomMixMiddle != null && idolsubscribeDetailMixPicsBottomMixMiddle.getImage() != null) {
                        ImgItem imgItem = idolsubscribeDetailMixPicsBottomMixMiddle.getImage().getImg_url();
                        if (imgItem != null && imgItem.getThumbnail_pic() != null && !imgItem.getThumbnail_pic().equalsIgnoreCase("") && !imgItem.getThumbnail_pic().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null>>>>>>");
                            String photoUrl = imgItem.getThumbnail_pic();
                            if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                                if (photoUrl != null) {
                                    if (photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")) {
                                        subscribePhotoBottomMixMiddleGifImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        subscribePhotoBottomMixMiddleGifImageView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    subscribePhotoBottomMixMiddleGifImageView.setVisibility(View.INVISIBLE);
                                }
                                GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, helper.subscribePhotoBottomMixMiddleImageView);
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                                subscribePhotoBottomMixMiddleGifImageView.setVisibility(View.INVISIBLE);
                                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoBottomMixMiddleImageView);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");
                            subscribePhotoBottomMixMiddleGifImageView.setVisibility(View.INVISIBLE);
                            GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoBottomMixMiddleImageView);
                        }
                    }
                }
            } else {
                // Empty slot 10: with exactly ten entries the mix row shows only its left tile,
                // and this branch hides the middle one.
                ViewGroup.LayoutParams linearParams = helper.subscribePhotoBottomMixMiddleImageView.getLayoutParams();
                linearParams.width = width;
                linearParams.height = height;
                helper.subscribePhotoBottomMixMiddleImageView.setLayoutParams(linearParams);
                helper.subscribePhotoBottomMixMiddleImageView.setVisibility(View.INVISIBLE);
                helper.subscribePhotoBottomMixMiddleGifImageView.setVisibility(View.INVISIBLE);
                helper.subscribePhotoBottomMixMiddleVideoImageView.setVisibility(View.INVISIBLE);
                helper.subscribePhotoBottomMixMiddleRelativeLayout.setVisibility(View.INVISIBLE);
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoBottomMixMiddleImageView);
            }
            // Draws slot 11, the last grid tile, filled only when twelve or more source entries
            // exist.
            if (idolsubscribeDetailMixPicsBottomMixRight != null) {
                Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailMixPicsBottomMixRight !=null++++++");
                String detailMixPicsIs_video = idolsubscribeDetailMixPicsBottomMixRight.getIs_video();
                idolsubscribeDetailMixPicsBottomMixRight.getVideo();
                ImageView subscribePhotoBottomMixRightImageView = helper.subscribePhotoBottomMixRightImageView;
                ImageView subscribePhotoBottomMixRightGifImageView = helper.subscribePhotoBottomMixRightGifImageView;
                RelativeLayout subscribePhotoBottomMixRightRelativeLayout = helper.subscribePhotoBottomMixRightRelativeLayout;
                ViewGroup.LayoutParams linearParams = subscribePhotoBottomMixRightImageView.getLayoutParams();
                linearParams.width = width;
                linearParams.height = height;
                subscribePhotoBottomMixRightImageView.setLayoutParams(linearParams);
                helper.subscribePhotoBottomMixRightImageView.setVisibility(View.VISIBLE);
                helper.subscribePhotoBottomMixRightRelativeLayout.setVisibility(View.VISIBLE);
                if (detailMixPicsIs_video != null && detailMixPicsIs_video.equalsIgnoreCase("true")) {
                    helper.subscribePhotoBottomMixRightVideoImageView.setVisibility(View.VISIBLE);
                    // Video thumbnail for slot 11, with the same chained guard as the other video
                    // tiles.
                    if (idolsubscribeDetailMixPicsBottomMixRight != null && idolsubscribeDetailMixPicsBottomMixRight.getVideo() != null && idolsubscribeDetailMixPicsBottomMixRight.getVideo().getImages() != null && idolsubscribeDetailMixPicsBottomMixRight.getVideo().getImages().length > 0 && idolsubscribeDetailMixPicsBottomMixRight.getVideo().getImages()[0] != null) {
                        ImgItem imgItem = idolsubscribeDetailMixPicsBottomMixRight.getVideo().getImages()[0].getImg_url();
                        if (imgItem != null && imgItem.getThumbnail_pic() != null && !imgItem.getThumbnail_pic().equalsIgnoreCase("") && !imgItem.getThumbnail_pic().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null>>>>>>");
                            String photoUrl = imgItem.getThumbnail_pic();
                            if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                                if (photoUrl != null) {
                                    if (photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")) {
                                        subscribePhotoBottomMixRightGifImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        subscribePhotoBottomMixRightGifImageView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    subscribePhotoBottomMixRightGifImageView.setVisibility(View.INVISIBLE);
                                }
                                GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, helper.subscribePhotoBottomMixRightImageView);
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                                subscribePhotoBottomMixRightGifImageView.setVisibility(View.INVISIBLE);
                                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoBottomMixRightImageView);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");
                            subscribePhotoBottomMixRightGifImageView.setVisibility(View.INVISIBLE);
                            GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoBottomMixRightImageView);
                        }
                    } else {
                        subscribePhotoBottomMixRightGifImageView.setVisibility(View.INVISIBLE);
                        GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoBottomMixRightImageView);
                    }
                } else {
                    helper.subscribePhotoBottomMixRightVideoImageView.setVisibility(View.INVISIBLE);
                    // Photo path for slot 11.
                    if (idolsubscribeDetailMixPicsBottomMixRight != null && idolsubscribeDetailMixPicsBottomMixRight.getImage() != null) {
                        ImgItem imgItem = idolsubscribeDetailMixPicsBottomMixRight.getImage().getImg_url();
                        if (imgItem != null && imgItem.getThumbnail_pic() != null && !imgItem.getThumbnail_pic().equalsIgnoreCase("") && !imgItem.getThumbnail_pic().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null>>>>>>");
                            String photoUrl = imgItem.getThumbnail_pic();
                            if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                                if (photoUrl != null) {
                                    if (photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")) {
                                        subscribePhotoBottomMixRightGifImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        subscribePhotoBottomMixRightGifImageView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    subscribePhotoBottomMixRightGifImageView.setVisibility(View.INVISIBLE);
                                }
                                GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, helper.subscribePhotoBottomMixRightImageView);
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                                subscribePhotoBottomMixRightGifImageView.setVisibility(View.INVISIBLE);
                                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoBottomMixRightImageView);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");
                            subscribePhotoBottomMixRightGifImageView.setVisibility(View.INVISIBLE);
                            GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoBottomMixRightImageView);
                        }
                    }
                }
            } else {
                // Empty slot 11: with ten or eleven entries the mix row stays VISIBLE when
                // needJump is false, and this branch hides only its right tile.
                ViewGroup.LayoutParams linearParams = helper.subscribePhotoBottomMixRightImageView.getLayoutParams();
                linearParams.width = width;
                linearParams.height = height;
                helper.subscribePhotoBottomMixRightImageView.setLayoutParams(linearParams);
                helper.subscribePhotoBottomMixRightImageView.setVisibility(View.INVISIBLE);
                helper.subscribePhotoBottomMixRightGifImageView.setVisibility(View.INVISIBLE);
                helper.subscribePhotoBottomMixRightVideoImageView.setVisibility(View.INVISIBLE);
                helper.subscribePhotoBottomMixRightRelativeLayout.setVisibility(View.INVISIBLE);
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, helper.subscribePhotoBottomMixRightImageView);
            }
            // Counts above zero are shown as digits, for example 12 as "12". Zero or a negative
            // count shows a single space instead of 0. The text view and icon stay VISIBLE in both
            // cases, so the footer has the same shape on every card.
            if (idolsubscribeDetail != null && idolsubscribeDetail.getZan_num() > 0) {
                helper.subscribeZannumTextView.setText("" + idolsubscribeDetail.getZan_num());
                helper.subscribeZannumTextView.setVisibility(View.VISIBLE);
                helper.subscribeZannumImageView.setVisibility(View.VISIBLE);
            } else {
                helper.subscribeZannumTextView.setText(" ");
                helper.subscribeZannumTextView.setVisibility(View.VISIBLE);
                helper.subscribeZannumImageView.setVisibility(View.VISIBLE);
            }
            // The comment count follows the same rule: a comment_num of 3 shows "3", and 0 shows a
            // space with the icon still VISIBLE.
            if (idolsubscribeDetail != null && idolsubscribeDetail.getComment_num() > 0) {
                helper.subscribecomNumTextView.setText("" + idolsubscribeDetail.getComment_num());
                helper.subscribecomNumTextView.setVisibility(View.VISIBLE);
                helper.subscribecomNumImageView.setVisibility(View.VISIBLE);
            } else {
                helper.subscribecomNumTextView.setText(" ");
                helper.subscribecomNumTextView.setVisibility(View.VISIBLE);
                helper.subscribecomNumImageView.setVisibility(View.VISIBLE);
            }
            // The share label is set to a single space on each bind with a non-null bean, and both
            // of its views are made VISIBLE.
            helper.subscribeshareNumTextView.setText(" ");
            helper.subscribeshareNumTextView.setVisibility(View.VISIBLE);
            helper.subscribeshareNumImageView.setVisibility(View.VISIBLE);
            // The share tap calls IdolUtil's startInitsubscribeDatashareTask with the bean, the
            // activity and screen_name. Unlike the other footer taps, it does not depend on
            // needJump and sends no click report of its own. needJump is only written to the log
            // here.
            helper.subscribeshareLinearLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribeshareLinearLayout onClick>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribeshareLinearLayout needJump ==" + needJump);
                    IdolUtil.getInstance(IdolApplication.getContext()).startInitsubscribeDatashareTask(idolsubscribeDetail, activity, screen_name);
                }
            });
            // The comment tap opens the detail page only when needJump is true, and it reports
            // element_content 4 in both modes.
            helper.subscribecomLinearLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribecomLinearLayout onClick>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribecomLinearLayout needJump ==" + needJump);
                    if (needJump) {
                        JumpUtil.jump2SubscribeDetail(idolsubscribeDetail, screen_name);
                    }
                    mtaClickReport(idolsubscribeDetail, screen_name, 4);
                }
            });
            // A missing link uses INVISIBLE, so the footer keeps its layout whether or not the
            // card has a url_page.
            if (url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")) {
                helper.subscribeLinkLinearLayout.setVisibility(View.VISIBLE);
            } else {
                helper.subscribeLinkLinearLayout.setVisibility(View.INVISIBLE);
            }
            final LinearLayout fsubscribeLinkLinearLayout = helper.subscribeLinkLinearLayout;
            fsubscribeLinkLinearLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribeLinkLinearLayout onClick>>>>>>");
                    if (url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++++++++url_page !=null>>>>>>");
                        if (url_page != null && url_page.startsWith("idolapp://")) {
                            IdolUtil.getInstance(IdolApplication.getContext()).adJump(activity, url_page);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(IdolApplication.getContext(), BrowserActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("from", 1041704);
                            intent.putExtra("url", url_page);
                            IdolApplication.getContext().startActivity(intent);
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++++++++url_page ==null>>>>>>");
                    }
                    mtaClickReport(idolsubscribeDetail, screen_name, 3);
                }
            });
            // Initial like icon: isattituded equal to 1 shows ic_like_p, and any other value shows
            // ic_like_n. The tap handler uses the same test of 1 against anything else to choose
            // between unlike and like.
            if (idolsubscribeDetail != null && idolsubscribeDetail.getIsattituded() == 1) {
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_p, helper.subscribeZannumImageView);
            } else {
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_n, helper.subscribeZannumImageView);
            }
            // The text and icon are captured as finals so the tap handler updates the same views
            // that were bound here. Each bind replaces the listener, so a reused row acts on the
            // newly bound item's bean.
            final TextView finalTextView = helper.subscribeZannumTextView;
            final ImageView finalImageView = helper.subscribeZannumImageView;
            helper.subscribeZanLinearLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribeZanLinearLayout onClick>>>>>>");
                    // A tap for which IdolUtil.isFastDoubleClick(1000) returns true is ignored
                    // before any state or view changes, and before the login check.
                    if (IdolUtil.isFastDoubleClick(1000)) {
                        return;
                    }
                    // Only login state 1 may change the like state. Any other state calls
                    // jumpTouserLogin(4) and leaves the bean, icon and count untouched.
                    int loginstate = UserParamSharedPreference.getInstance().getUserLoginState(context);
                    if (loginstate != 1) {
                        IdolUtil.jumpTouserLogin(4);
                    } else {
                        // Unlike path: it reports like 1, which is the state before the tap,
                        // switches to ic_like_n, sets isattituded to 0 and lowers the count,
                        // clamped at zero. Example: zan_num 1 becomes 0 and the label shows a
                        // space; zan_num 0 stays 0 instead of going to -1.
                        if (idolsubscribeDetail.getIsattituded() == 1) {
                            mtaLikeReport(idolsubscribeDetail, screen_name, 1);
                            GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_n, helper.subscribeZannumImageView);
                            idolsubscribeDetail.setIsattituded(0);
                            if (idolsubscribeDetail != null) {
                                int subscribeZanNumber = 0;
                                if (idolsubscribeDetail.getZan_num() - 1 > 0) {
                                    subscribeZanNumber = idolsubscribeDetail.getZan_num() - 1;
                                } else {
                                    subscribeZanNumber = 0;
                                }
                                idolsubscribeDetail.setZan_num(subscribeZanNumber);
                            }
                            if (idolsubscribeDetail != null && idolsubscribeDetail.getZan_num() > 0) {
                                finalTextView.setText("" + idolsubscribeDetail.getZan_num());
                                finalTextView.setVisibility(View.VISIBLE);
                                finalImageView.setVisibility(View.VISIBLE);
                            } else {
                                finalTextView.setText(" ");
                                finalTextView.setVisibility(View.VISIBLE);
                                finalImageView.setVisibility(View.VISIBLE);
                            }
                            // The request carries the detail id and 0. The bean and views have
                            // already changed before it is sent, and both callbacks only log, so
                            // the local state stays as toggled whatever the server returns.
                            GetMainFragmentsubscribeDetailAttitudestateRequest request = new GetMainFragmentsubscribeDetailAttitudestateRequest.Builder(subscribe_detail_id, 0).create();
                            RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<MainQuanziHuatiAttitudeResponse>() {

                                @Override
                                public void onComplete(MainQuanziHuatiAttitudeResponse response) {
                                    if (response != null) {
                                        Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAttitudeResponse != null");
                                    } else {
                                        Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribeFollowAddResponse == null");
                                    }
                                }

                                @Override
                                public void onRestException(RestException e) {
                                    Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
                                }
                            });
                        } else {
                            // Like path: it reports like 0, the state before the tap, switches to
                            // ic_like_p, sets isattituded to 1 and adds one. Example: zan_num 7
                            // becomes 8 and the label reads 8. The request then sends the detail
                            // id with 1, and its callbacks only log.
                            mtaLikeReport(idolsubscribeDetail, screen_name, 0);
                            GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_p, helper.subscribeZannumImageView);
                            idolsubscribeDetail.setIsattituded(1);
                            if (idolsubscribeDetail != null) {
                                idolsubscribeDetail.setZan_num(idolsubscribeDetail.getZan_num() + 1);
                            }
                            if (idolsubscribeDetail != null && idolsubscribeDetail.getZan_num() > 0) {
                                finalTextView.setText("" + idolsubscribeDetail.getZan_num());
                                finalTextView.setVisibility(View.VISIBLE);
                                finalImageView.setVisibility(View.VISIBLE);
                            } else {
                                finalTextView.setText(" ");
                                finalTextView.setVisibility(View.VISIBLE);
                                finalImageView.setVisibility(View.VISIBLE);
                            }
                            GetMainFragmentsubscribeDetailAttitudestateRequest request = new GetMainFragmentsubscribeDetailAttitudestateRequest.Builder(subscribe_detail_id, 1).create();
                            RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<MainQuanziHuatiAttitudeResponse>() {

                                @Override
                                public void onComplete(MainQuanziHuatiAttitudeResponse response) {
                                    if (response != null) {
                                        Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAttitudeResponse != null");
                                    } else {
                                        Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribeFollowAddResponse == null");
                                    }
                                }

                                @Override
                                public void onRestException(RestException e) {
                                    Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends the view_subscribe_feed_like event through ReportApi.mtaRequst. The map holds theme
     * id, message id, theme name, screen_name and the like value, each as a string. A missing
     * theme gives an empty theme id and the name 无, and a null bean gives an empty message id. Any
     * exception, including one from mtaRequst, is caught and printed, so a reporting failure does
     * not reach the click handler.
     */
    private static void mtaLikeReport(IdolsubscribeDetail data, int screenname, int iszanornot) {
        try {
            Map<String, String> extra = new HashMap<String, String>();
            if (data != null && data.getTheme() != null) {
                extra.put("sub_theme_id", data.getTheme().get_id());
            } else {
                extra.put("sub_theme_id", "");
            }
            if (data != null) {
                extra.put("sub_message_id", data.get_id());
            } else {
                extra.put("sub_message_id", "");
            }
            if (data != null && data.getTheme() != null) {
                extra.put("sub_theme_name", data.getTheme().getTitle());
            } else {
                extra.put("sub_theme_name", "无");
            }
            // Integers become strings through concatenation with an empty string. Example:
            // screen_name 3 and like 1 are stored as "3" and "1".
            extra.put("screen_name", screenname + "");
            extra.put("like", iszanornot + "");
            ReportApi.mtaRequst(extra, "view_subscribe_feed_like");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same map as the like report but sends it as view_subscribe_feed_click with
     * element_content fixed at "1". The root, text, More overlay and each grid tile use this
     * two-argument form.
     */
    private static void mtaClickReport(IdolsubscribeDetail data, int screenname) {
        try {
            Map<String, String> extra = new HashMap<String, String>();
            if (data != null && data.getTheme() != null) {
                extra.put("sub_theme_id", data.getTheme().get_id());
            } else {
                extra.put("sub_theme_id", "");
            }
            if (data != null) {
                extra.put("sub_message_id", data.get_id());
            } else {
                extra.put("sub_message_id", "");
            }
            if (data != null && data.getTheme() != null) {
                extra.put("sub_theme_name", data.getTheme().getTitle());
            } else {
                extra.put("sub_theme_name", "无");
            }
            extra.put("screen_name", screenname + "");
            extra.put("element_content", "1");
            ReportApi.mtaRequst(extra, "view_subscribe_feed_click");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Variant that takes element_content as an argument. The comment tap passes 4 and the link tap
     * passes 3. Apart from that value it builds the same map and event name as the two-argument
     * form.
     */
    private static void mtaClickReport(IdolsubscribeDetail data, int screenname, int element_content) {
        try {
            Map<String, String> extra = new HashMap<String, String>();
            if (data != null && data.getTheme() != null) {
                extra.put("sub_theme_id", data.getTheme().get_id());
            } else {
                extra.put("sub_theme_id", "");
            }
            if (data != null) {
                extra.put("sub_message_id", data.get_id());
            } else {
                extra.put("sub_message_id", "");
            }
            if (data != null && data.getTheme() != null) {
                extra.put("sub_theme_name", data.getTheme().getTitle());
            } else {
                extra.put("sub_theme_name", "无");
            }
            extra.put("screen_name", screenname + "");
            extra.put("element_content", element_content + "");
            ReportApi.mtaRequst(extra, "view_subscribe_feed_click");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A set of public view references filled by the BaseViewHolder entry and read by the second
     * convert and its listeners, with no behaviour of its own. Fields that the entry does not look
     * up stay null. Code that builds a holder by hand must set every field the second convert
     * dereferences.
     */
    public static class MainFragmentMainsubscribePhotoMultiMixViewHolder {

        public View viewLineTop;

        public View viewLineBottom;

        /**
         * Generic bottom divider. The BaseViewHolder entry sets it to GONE and shows the homepage
         * divider instead.
         */
        public View viewLineBottomDivider;

        //只有首页才有
        public View viewLineBottomDividerHomepage;

        public RelativeLayout subscribeTitleRelativeLayout;

        //头像
        public RoundedImageView subscribeTitleTypeImageView;

        /**
         * Post title. It is set to GONE when the title is blank.
         */
        public TextView subscribeTitleTextView;

        public RelativeLayout subscribeTitleTypeRelativeLayout;

        /**
         * Row holding source and time. It is VISIBLE when a source exists or both time strings are
         * non-blank, and INVISIBLE otherwise.
         */
        public LinearLayout subscribeTitleTypeBottomLinearLayout;

        /**
         * Theme title next to the avatar. It is INVISIBLE when the theme or its title is blank.
         */
        public TextView subscribeTypeTextView;

        //时间
        public TextView subscribeTypeTimeTextView;

        //平台来源
        public TextView subscribeTypeFromTextView;

        public RelativeLayout subscribeTitleTypeNewRelativeLayout;

        public LinearLayout subscribeTitleTypeBottomNewLinearLayout;

        //时间
        public TextView subscribeTypeTimeNewTextView;

        //平台来源
        public TextView subscribeTypeFromNewTextView;

        /**
         * Container of the post text. It is GONE when the text is blank, and its tap opens the
         * detail page when needJump is true.
         */
        public RelativeLayout subscribeTextRelativeLayout;

        //feed内容
        public TextView subscribeTextTextView;

        //全文
        public TextView subscribeTextAllTextView;

        public LinearLayout subscribeLinkLinearLayout;

        //链接地址标题
        public TextView subscribeLinkTextView;

        //链接地址图
        public ImageView subscribeLinkImageView;

        /**
         * First grid row, slots 0 to 2. It is VISIBLE whenever at least one grid entry exists.
         */
        public LinearLayout subscribePhotoTopLinearLayout;

        //图一
        public RelativeLayout subscribePhotoTopLeftRelativeLayout;

        /**
         * Image of slot 0. Its LayoutParams receive the width and height passed to convert on each
         * bind, whether the slot is filled or empty.
         */
        public RoundedImageView subscribePhotoTopLeftImageView;

        /**
         * GIF badge of slot 0. It is shown only when the thumbnail url ends in gif or GIF.
         */
        public ImageView subscribePhotoTopLeftGifImageView;

        /**
         * Video badge of slot 0. It is shown when the entry's is_video equals true in any letter
         * case.
         */
        public ImageView subscribePhotoTopLeftVideoImageView;

        //图二
        public RelativeLayout subscribePhotoTopMiddleRelativeLayout;

        public RoundedImageView subscribePhotoTopMiddleImageView;

        public ImageView subscribePhotoTopMiddleGifImageView;

        public ImageView subscribePhotoTopMiddleVideoImageView;

        //图三
        public RelativeLayout subscribePhotoTopRightRelativeLayout;

        public RoundedImageView subscribePhotoTopRightImageView;

        public ImageView subscribePhotoTopRightGifImageView;

        public ImageView subscribePhotoTopRightVideoImageView;

        /**
         * Second grid row, slots 3 to 5. It is VISIBLE from four entries upward.
         */
        public LinearLayout subscribePhotoMiddleLinearLayout;

        //图一
        public RelativeLayout subscribePhotoMiddleLeftRelativeLayout;

        public RoundedImageView subscribePhotoMiddleLeftImageView;

        public ImageView subscribePhotoMiddleLeftGifImageView;

        public ImageView subscribePhotoMiddleLeftVideoImageView;

        //图二
        public RelativeLayout subscribePhotoMiddleMiddleRelativeLayout;

        public RoundedImageView subscribePhotoMiddleMiddleImageView;

        public ImageView subscribePhotoMiddleMiddleGifImageView;

        public ImageView subscribePhotoMiddleMiddleVideoImageView;

        //图三
        public RelativeLayout subscribePhotoMiddleRightRelativeLayout;

        public RoundedImageView subscribePhotoMiddleRightImageView;

        public ImageView subscribePhotoMiddleRightGifImageView;

        public ImageView subscribePhotoMiddleRightVideoImageView;

        /**
         * Third grid row, slots 6 to 8. It is VISIBLE from seven entries upward.
         */
        public LinearLayout subscribePhotoBottomLinearLayout;

        //图一
        public RelativeLayout subscribePhotoBottomLeftRelativeLayout;

        public RoundedImageView subscribePhotoBottomLeftImageView;

        public ImageView subscribePhotoBottomLeftGifImageView;

        public ImageView subscribePhotoBottomLeftVideoImageView;

        //图二
        public RelativeLayout subscribePhotoBottomMiddleRelativeLayout;

        public RoundedImageView subscribePhotoBottomMiddleImageView;

        public ImageView subscribePhotoBottomMiddleGifImageView;

        public ImageView subscribePhotoBottomMiddleVideoImageView;

        //图三
        public RelativeLayout subscribePhotoBottomRightRelativeLayout;

        public RoundedImageView subscribePhotoBottomRightImageView;

        public ImageView subscribePhotoBottomRightGifImageView;

        public ImageView subscribePhotoBottomRightVideoImageView;

        /**
         * More overlay of slot 8. It is sized to the tile and shown only with needJump true and
         * more than nine source entries.
         */
        public RelativeLayout subscribePhotoBottomRightMoreRelativeLayout;

        public TextView subscribePhotoBottomRightMoreTextView;

        /**
         * Mix row, slots 9 to 11. It is VISIBLE only when needJump is false and at least ten
         * entries exist.
         */
        public LinearLayout subscribePhotoBottomMixLinearLayout;

        //图一
        public RelativeLayout subscribePhotoBottomMixLeftRelativeLayout;

        public RoundedImageView subscribePhotoBottomMixLeftImageView;

        public ImageView subscribePhotoBottomMixLeftGifImageView;

        public ImageView subscribePhotoBottomMixLeftVideoImageView;

        //图二
        public RelativeLayout subscribePhotoBottomMixMiddleRelativeLayout;

        public RoundedImageView subscribePhotoBottomMixMiddleImageView;

        public ImageView subscribePhotoBottomMixMiddleGifImageView;

        public ImageView subscribePhotoBottomMixMiddleVideoImageView;

        //图三
        public RelativeLayout subscribePhotoBottomMixRightRelativeLayout;

        public RoundedImageView subscribePhotoBottomMixRightImageView;

        public ImageView subscribePhotoBottomMixRightGifImageView;

        public ImageView subscribePhotoBottomMixRightVideoImageView;

        public RelativeLayout subscribePhotoRelativeLayout;

        public RelativeLayout subscribestateRelativeLayout;

        /**
         * Comment button. Its tap reports element_content 4 and opens the detail page when
         * needJump is true.
         */
        public LinearLayout subscribecomLinearLayout;

        public ImageView subscribecomNumImageView;

        public TextView subscribecomNumTextView;

        /**
         * Like button. Its tap toggles the bean's isattituded and zan_num and sends the attitude
         * request.
         */
        public LinearLayout subscribeZanLinearLayout;

        public ImageView subscribeZannumImageView;

        public TextView subscribeZannumTextView;

        /**
         * Share button. Its tap starts IdolUtil's share task with the bean and the activity.
         */
        public LinearLayout subscribeshareLinearLayout;

        public ImageView subscribeshareNumImageView;

        public TextView subscribeshareNumTextView;

        public LinearLayout subscribestateLinearLayout;

        public FollowViewContract followViewContract;

        /**
         * Card root. The BaseViewHolder entry sets its visibility, and the second convert sets its
         * click listener.
         */
        public RelativeLayout rootViewRelativeLayout;
    }

    /**
     * A minimal BaseViewHolder subclass that passes the item view to the base constructor. The
     * binding methods here accept a plain BaseViewHolder, so an instance of this class works with
     * them as well.
     */
    public static class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
