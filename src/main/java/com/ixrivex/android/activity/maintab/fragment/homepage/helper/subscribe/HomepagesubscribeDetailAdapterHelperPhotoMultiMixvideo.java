package com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.util.logger.Logger;

/**
 * Binds the mixed multi-image item layout for the homepage subscribe list. It copies each view
 * from the list row into a typed holder, then hands the holder and the item to the holder-based
 * convert for display.
 */
public class HomepagesubscribeDetailAdapterHelperPhotoMultiMixvideo {
    public static final String TAG = "HomepagesubscribeDetailAdapterHelperPhotoMultiMixvideo";

    /**
     * 绑定 多图混合 视图，再交给 convert 展示
     *
     * @param needFooterDivider 为 true 时 隐藏 整个 根布局
     */
    public static void convert(Context mContext, Activity needActivity, int homepagesubscribe_screen_name, final boolean follow_visibility, boolean bindHeaderListener, int screenWidth, int height, BaseViewHolder baseViewHolder, IdolsubscribeDetail item, String idolids, boolean needFooterDivider) {
        // Logs on every bind, so this runs once per item scrolled into view.
        Logger.LOG(TAG, ">>>>>>++++++++++++convert>>>>>>");
        // A new holder is built on every bind rather than kept on baseViewHolder, so each field
        // here is filled again each time an item is recycled.
        MainFragmentMainsubscribePhotoMultiMixViewHolder mainFragmentMainsubscribePhotoMultiMixViewHolder = new MainFragmentMainsubscribePhotoMultiMixViewHolder();
        // The layout must contain rl_rootview, view_line_bottom_divider and
        // view_line_bottom_divider_homepage, because these three are dereferenced here. A missing
        // id makes getView return null and this method throws. The other views are only stored, so
        // a missing one shows up as null in the holder.
        mainFragmentMainsubscribePhotoMultiMixViewHolder.rootViewRelativeLayout = baseViewHolder.getView(R.id.rl_rootview);
        // Even when the root is GONE, every view below is still looked up and the holder-based
        // convert still runs, so a hidden item is fully bound and can be shown again later without
        // a rebind.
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
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeTypeFromTextView = baseViewHolder.getView(R.id.tv_subscribe_type_from);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeTypeTimeTextView = baseViewHolder.getView(R.id.tv_subscribe_type_time);
        //标题  底部 来源 时间 类型 合并 来源 时间
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeTitleTypeBottomNewLinearLayout = baseViewHolder.getView(R.id.ll_subscribe_title_type_bottom_new);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeTypeFromNewTextView = baseViewHolder.getView(R.id.tv_subscribe_type_from_new);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeTypeTimeNewTextView = baseViewHolder.getView(R.id.tv_subscribe_type_time_new);
        //标题  文本类型 标题 内容 全文
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeTextRelativeLayout = baseViewHolder.getView(R.id.rl_subscribe_text);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeTitleTextView = baseViewHolder.getView(R.id.tv_subscribe_title);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeTextTextView = baseViewHolder.getView(R.id.tv_subscribe_text);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeTextAllTextView = baseViewHolder.getView(R.id.tv_subscribe_text_all);
        //多图展示 顶部 中部底部 展示
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoRelativeLayout = baseViewHolder.getView(R.id.rl_subscribe_photo);
        // The photo area is a grid of three rows (top, middle, bottom) with three slots each
        // (left, middle, right). Each slot has a container, the image, and separate GIF and video
        // marker views, so one slot can carry a type marker over its image.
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
        // Only the bottom right slot has a "more" container and text in addition to its image, GIF
        // and video views.
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomRightMoreRelativeLayout = baseViewHolder.getView(R.id.rl_idol_subscribe_photo_type_more_bottom_right);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomRightMoreTextView = baseViewHolder.getView(R.id.tv_idol_subscribe_photo_type_more_bottom_right);
        //多图展示 顶部 中部底部 混合 展示
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomMixLinearLayout = baseViewHolder.getView(R.id.ll_subscribe_photo_bottom_mix);
        // The mix row is a second bottom row with its own left, middle and right slots. It is
        // looked up separately from the plain bottom row, so both rows are always present in the
        // holder.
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
        // The source link row holds an icon and a text view under one container.
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeLinkImageView = baseViewHolder.getView(R.id.imgv_subscribe_link);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeLinkTextView = baseViewHolder.getView(R.id.tv_subscribe_link);
        //底部 源 更多数据  分享、评论、 点赞
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribestateLinearLayout = baseViewHolder.getView(R.id.ll_subscribe_state);
        // Share, comment and like each have a container, an icon and a count text, grouped under
        // the state layout.
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeshareLinearLayout = baseViewHolder.getView(R.id.ll_subscribe_share);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeshareNumImageView = baseViewHolder.getView(R.id.imgv_subscribe_share_num);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeshareNumTextView = baseViewHolder.getView(R.id.tv_subscribe_share_num);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribecomLinearLayout = baseViewHolder.getView(R.id.ll_subscribe_com);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribecomNumImageView = baseViewHolder.getView(R.id.imgv_subscribe_com_num);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribecomNumTextView = baseViewHolder.getView(R.id.tv_subscribe_com_num);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeZanLinearLayout = baseViewHolder.getView(R.id.ll_subscribe_zan);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeZannumImageView = baseViewHolder.getView(R.id.imgv_subscribe_zan_num);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.subscribeZannumTextView = baseViewHolder.getView(R.id.tv_subscribe_zan_num);

        //后面 增加一道线
        mainFragmentMainsubscribePhotoMultiMixViewHolder.viewLineBottom = baseViewHolder.getView(R.id.view_line_bottom);
        // Both bottom dividers are looked up here because their visibility is set right after,
        // before the hand-off.
        mainFragmentMainsubscribePhotoMultiMixViewHolder.viewLineBottomDivider = baseViewHolder.getView(R.id.view_line_bottom_divider);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.viewLineBottomDividerHomepage = baseViewHolder.getView(R.id.view_line_bottom_divider_homepage);
        // Every item bound through this helper shows the homepage divider and hides the plain
        // bottom divider, whatever the caller passes. Both are set before the holder-based convert
        // runs, so that call starts from this state.
        mainFragmentMainsubscribePhotoMultiMixViewHolder.viewLineBottomDivider.setVisibility(View.GONE);
        mainFragmentMainsubscribePhotoMultiMixViewHolder.viewLineBottomDividerHomepage.setVisibility(View.VISIBLE);

        // The holder-based convert always gets true for follow visibility and false for the header
        // listener, so the follow_visibility and bindHeaderListener passed in here never reach it.
        // needFooterDivider is not forwarded either; its only effect is the root visibility set
        // above.
        convert(mContext, needActivity, homepagesubscribe_screen_name, true, false, screenWidth, height, mainFragmentMainsubscribePhotoMultiMixViewHolder, item, idolids);

    }
}
