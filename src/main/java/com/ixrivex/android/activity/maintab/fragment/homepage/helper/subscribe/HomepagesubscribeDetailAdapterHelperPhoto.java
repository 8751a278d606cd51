/*
 * Binds one subscription post card that shows a single photo, filling the row's views from an
 * IdolsubscribeDetail and wiring every tap on the card. The BaseViewHolder overload looks up each
 * view by id into a fresh MainFragmentMainsubscribePhotoViewHolder, sets the root and divider
 * visibility, and hands off to the holder overload, which does the actual binding. That overload
 * fills the header, title, body, first image, counters and link row, then attaches listeners. Each
 * tap sends a ReportApi event built from the same keys before or after it navigates. A like tap
 * changes the model and the views at once and only then sends the attitude request. Rows are
 * recycled, so each branch sets the visibility of every view it touches rather than trusting the
 * state a previous item left behind.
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
import com.ixrivex.android.activity.maintab.fragment.social.subscribe.MainFragmentMainsubscribeMain;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailAttitudestateRequest;
import com.ixrivex.android.apis.MainQuanziHuatiAttitudeResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.ImgItemSize;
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
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.RoundedImageView;
import com.ixrivex.android.widget.FollowViewContract;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页订阅故事明星 adapter
 *
 */
public class HomepagesubscribeDetailAdapterHelperPhoto {

    /**
     * Tag for every Logger.LOG call in both convert overloads and in all listeners. Its text does
     * not match the class name, so filter logs by this string.
     */
    public static final String TAG = "MainFragmentMainsubscribeDetailAdapterHelperPhoto";

    /**
     * Bind entry point for an adapter row. Each call resolves every view through helper.getView
     * into a new holder object, so no view references carry over from one bind to the next.
     * isNeedHideBottomView controls the root container. The method then delegates to the holder
     * overload, passing true for detail navigation and false for full text.
     */
    public static void convert(final Context context, Activity activity, int screen_name, final boolean needJump, final boolean needTextAll, BaseViewHolder helper, final IdolsubscribeDetail idolsubscribeDetail, final String sysTime , final boolean isNeedHideBottomView) {

        Logger.LOG(TAG, ">>>>>>++++++++++++convert>>>>>>");

        // The holder only groups view references for this bind. It is not stored on the row, and
        // the next bind builds a new one.
        MainFragmentMainsubscribePhotoViewHolder mainFragmentMainsubscribePhotoViewHolder = new MainFragmentMainsubscribePhotoViewHolder();
        mainFragmentMainsubscribePhotoViewHolder.rootViewRelativeLayout = helper.getView(R.id.rl_rootview);

        // GONE takes the whole rl_rootview container out of layout, not only a bottom strip. The
        // else branch is required: without it, a recycled row that was hidden for an earlier item
        // would stay hidden.
        if(isNeedHideBottomView){
            mainFragmentMainsubscribePhotoViewHolder.rootViewRelativeLayout.setVisibility(View.GONE);
        }else{
            mainFragmentMainsubscribePhotoViewHolder.rootViewRelativeLayout.setVisibility(View.VISIBLE);
        }

        // Stored on the holder together with the top line and title container so the holder
        // mirrors the layout's structure.
        mainFragmentMainsubscribePhotoViewHolder.followViewContract = helper.getView(R.id.follow_view_contract);

        mainFragmentMainsubscribePhotoViewHolder.viewLineTop = helper.getView(R.id.view_line_top);

        mainFragmentMainsubscribePhotoViewHolder.subscribeTitleRelativeLayout = helper.getView(R.id.rl_subscribe_title);

        // Header views: theme avatar, theme title, and a bottom row holding the source label and
        // the relative time label.
        mainFragmentMainsubscribePhotoViewHolder.subscribeTitleTypeRelativeLayout = helper.getView(R.id.rl_subscribe_title_type);
        mainFragmentMainsubscribePhotoViewHolder.subscribeTitleTypeImageView = helper.getView(R.id.imgv_subscribe_title_type);
        mainFragmentMainsubscribePhotoViewHolder.subscribeTypeTextView = helper.getView(R.id.tv_subscribe_type);
        mainFragmentMainsubscribePhotoViewHolder.subscribeTitleTypeBottomLinearLayout = helper.getView(R.id.ll_subscribe_title_type_bottom);
        mainFragmentMainsubscribePhotoViewHolder.subscribeTypeFromTextView = helper.getView(R.id.tv_subscribe_type_from);
        mainFragmentMainsubscribePhotoViewHolder.subscribeTypeTimeTextView = helper.getView(R.id.tv_subscribe_type_time);

        // A second bottom row with its own source and time labels. The delegate writes identical
        // text and visibility into this pair and into the original pair, so the two always agree.
        mainFragmentMainsubscribePhotoViewHolder.subscribeTitleTypeBottomNewLinearLayout = helper.getView(R.id.ll_subscribe_title_type_bottom_new);
        mainFragmentMainsubscribePhotoViewHolder.subscribeTypeFromNewTextView = helper.getView(R.id.tv_subscribe_type_from_new);
        mainFragmentMainsubscribePhotoViewHolder.subscribeTypeTimeNewTextView = helper.getView(R.id.tv_subscribe_type_time_new);

        // Body block. The delegate fills either the short text view or the full text view, never
        // both, depending on needTextAll.
        mainFragmentMainsubscribePhotoViewHolder.subscribeTextRelativeLayout = helper.getView(R.id.rl_subscribe_text);
        mainFragmentMainsubscribePhotoViewHolder.subscribeTitleTextView = helper.getView(R.id.tv_subscribe_title);// 标题
        mainFragmentMainsubscribePhotoViewHolder.subscribeTextTextView = helper.getView(R.id.tv_subscribe_text);// 正文
        mainFragmentMainsubscribePhotoViewHolder.subscribeTextAllTextView = helper.getView(R.id.tv_subscribe_text_all);// 全文

        mainFragmentMainsubscribePhotoViewHolder.subscribePhotoRelativeLayout = helper.getView(R.id.rl_subscribe_photo);

        // One of three image containers, one per aspect class: 4_3 for landscape, 3_4 for
        // portrait, 3_3 for square or unknown size. For a non-null detail the delegate makes
        // exactly one of them visible. Each container has its own image view and its own GIF badge
        // view.
        mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType43RelativeLayout= helper.getView(R.id.rl_subscribe_photo_type_4_3);
        mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType43ImageView = helper.getView(R.id.imgv_subscribe_photo_type_4_3);
        mainFragmentMainsubscribePhotoViewHolder.subscribeIdolPhotoType43GifImageView = helper.getView(R.id.imgv_idol_subscribe_photo_type_4_3_gif);

        mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType34RelativeLayout= helper.getView(R.id.rl_subscribe_photo_type_3_4);
        mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType34ImageView = helper.getView(R.id.imgv_subscribe_photo_type_3_4);
        mainFragmentMainsubscribePhotoViewHolder.subscribeIdolPhotoType34GifImageView = helper.getView(R.id.imgv_idol_subscribe_photo_type_3_4_gif);

        mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType33RelativeLayout= helper.getView(R.id.rl_subscribe_photo_type_3_3);
        mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType33ImageView = helper.getView(R.id.imgv_subscribe_photo_type_3_3);
        mainFragmentMainsubscribePhotoViewHolder.subscribeIdolPhotoType33GifImageView = helper.getView(R.id.imgv_idol_subscribe_photo_type_3_3_gif);

        // Link row views. The delegate changes only the container's visibility and listener; the
        // icon and text come from the layout.
        mainFragmentMainsubscribePhotoViewHolder.subscribestateRelativeLayout = helper.getView(R.id.rl_subscribe_state);
        mainFragmentMainsubscribePhotoViewHolder.subscribeLinkLinearLayout = helper.getView(R.id.ll_subscribe_link);
        mainFragmentMainsubscribePhotoViewHolder.subscribeLinkImageView = helper.getView(R.id.imgv_subscribe_link);
        mainFragmentMainsubscribePhotoViewHolder.subscribeLinkTextView = helper.getView(R.id.tv_subscribe_link);
        mainFragmentMainsubscribePhotoViewHolder.subscribestateLinearLayout = helper.getView(R.id.ll_subscribe_state);

        // Counter buttons for share, comment and like. Each one has a tappable container, an icon
        // and a number label, and the delegate attaches a listener to every container.
        mainFragmentMainsubscribePhotoViewHolder.subscribeshareLinearLayout = helper.getView(R.id.ll_subscribe_share);
        mainFragmentMainsubscribePhotoViewHolder.subscribeshareNumImageView = helper.getView(R.id.imgv_subscribe_share_num);
        mainFragmentMainsubscribePhotoViewHolder.subscribeshareNumTextView = helper.getView(R.id.tv_subscribe_share_num);
        mainFragmentMainsubscribePhotoViewHolder.subscribecomLinearLayout = helper.getView(R.id.ll_subscribe_com);
        mainFragmentMainsubscribePhotoViewHolder.subscribecomNumImageView = helper.getView(R.id.imgv_subscribe_com_num);
        mainFragmentMainsubscribePhotoViewHolder.subscribecomNumTextView = helper.getView(R.id.tv_subscribe_com_num);
        mainFragmentMainsubscribePhotoViewHolder.subscribeZanLinearLayout = helper.getView(R.id.ll_subscribe_zan);
        mainFragmentMainsubscribePhotoViewHolder.subscribeZannumImageView = helper.getView(R.id.imgv_subscribe_zan_num);
        mainFragmentMainsubscribePhotoViewHolder.subscribeZannumTextView = helper.getView(R.id.tv_subscribe_zan_num);

        mainFragmentMainsubscribePhotoViewHolder.viewLineBottom = helper.getView(R.id.view_line_bottom);

        // Two dividers exist in the layout. This homepage binding hides the generic one and shows
        // the homepage one on every bind, so the choice never depends on the row's data.
        mainFragmentMainsubscribePhotoViewHolder.viewLineBottomDivider = helper.getView(R.id.view_line_bottom_divider);// 分割线
        mainFragmentMainsubscribePhotoViewHolder.viewLineBottomDividerHomepage = helper.getView(R.id.view_line_bottom_divider_homepage);// 首页分割线

        mainFragmentMainsubscribePhotoViewHolder.viewLineBottomDivider.setVisibility(View.GONE);// 首页隐藏
        mainFragmentMainsubscribePhotoViewHolder.viewLineBottomDividerHomepage.setVisibility(View.VISIBLE);// 首页显示

        // Delegates the real binding, passing true for detail navigation on card, text and comment
        // taps, and false so the body goes into the short text view.
        convert(context, activity, screen_name,true , false, mainFragmentMainsubscribePhotoViewHolder, idolsubscribeDetail, sysTime);
    }

    /**
     * Performs the full bind for one card. needJump decides whether card, text and comment taps
     * also open the post detail page; when it is false those taps only report. needTextAll decides
     * which of the two body TextViews receives the text. When idolsubscribeDetail is null, only
     * the card root listener is attached and all other views are left as they were. Listeners are
     * reassigned on each call because the views are shared across recycled items.
     */
    public static void convert(final Context context, Activity activity, int screen_name,final boolean needJump, final boolean needTextAll, MainFragmentMainsubscribePhotoViewHolder mainFragmentMainsubscribePhotoViewHolder, final IdolsubscribeDetail idolsubscribeDetail, final String sysTime) {

        Logger.LOG(TAG, ">>>>>>++++++++++++convert>>>>>>");

        // 大卡
        mainFragmentMainsubscribePhotoViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");

              // With needJump false the tap is still reported but does not navigate. The detail
              // and screen_name passed here are the same values that go into the report below.
              if(needJump) JumpUtil.jump2SubscribeDetail(idolsubscribeDetail, screen_name);

                // 原创微博大卡点击
                try {

                    // Report payload that every card tap shares. If the theme is missing,
                    // sub_theme_id is sent as an empty string and sub_theme_name as 无. If the
                    // detail is null, sub_message_id is sent empty. The try/catch covers both
                    // building and sending, so a reporting failure never escapes the click;
                    // navigation above has already run.
                    Map<String, String> map = new HashMap<String, String>();

                    if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {

                        map.put("sub_theme_id", idolsubscribeDetail.getTheme().get_id());// 子内容频道专辑id

                    } else {

                        map.put("sub_theme_id", "");// 子内容频道专辑id
                    }

                    if (idolsubscribeDetail != null) {

                        map.put("sub_message_id", idolsubscribeDetail.get_id());// 子内容频道id

                    } else {

                        map.put("sub_message_id", "");// 子内容频道id
                    }

                    if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {

                        map.put("sub_theme_name", idolsubscribeDetail.getTheme().getTitle());// 子内容频道名称

                    } else {

                        map.put("sub_theme_name", "无");// 子内容频道名称
                    }

                    // The int is turned into a string by concatenation; for example, screen_name 3
                    // becomes "3".
                    map.put("screen_name", screen_name + "");// 创建文案所在页面

                    // element_content tells the taps apart in the same event. Card and text area
                    // send "1", the comment button sends "4", the link row sends "3", and the
                    // photo containers also send "1".
                    map.put("element_content", "1");

                    // Every tap in this card reports under this one event name except the like
                    // toggle, which reports view_subscribe_feed_like.
                    ReportApi.mtaRequst(map, "view_subscribe_feed_click");

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // All binding below depends on a non-null detail. The else branch only logs.
        if (idolsubscribeDetail != null) {

            Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetail !=null>>>>>>");

            // Theme id taken from the detail's own themeid field. The avatar tap sends this value,
            // while the reports read getTheme().get_id(), so the two can come from different
            // fields.
            final String subscribe_id = idolsubscribeDetail.getThemeid();// 专辑id

            // Post id sent with the like and unlike attitude requests.
            final String subscribe_detail_id = idolsubscribeDetail.get_id();// id

            final String detail_title = idolsubscribeDetail.getTitle();// 标题

            final String detail_text = idolsubscribeDetail.getText();// 文字内容

            final int detail_com_num = idolsubscribeDetail.getComment_num();// 评论数量

            final int detail_zan_num = idolsubscribeDetail.getZan_num();// 点赞数量

            // Captured for logging only. The like listener reads getIsattituded() from the model
            // at click time, so after a toggle the next tap sees the updated state rather than
            // this snapshot.
            final int isattituded = idolsubscribeDetail.getIsattituded();// 是否已点赞（1是0否）

            final String detail_from = idolsubscribeDetail.getSource();// 来源

            // Only index 0 of this array is ever displayed. Any further images are ignored by this
            // card.
            final ImgItemwithId[] imgItemwithIdArr = idolsubscribeDetail.getImages();// 照片

           // The video, theme, jump type and item type are read here for logging. Of these, only
           // the theme is used later in this bind.
           final StarPlanVideoDetailResponse videoItemwithId = idolsubscribeDetail.getVideo();// 视频

            final Idolsubscribe idolsubscribe = idolsubscribeDetail.getTheme();// 专辑

            final int detail_jump_type = idolsubscribeDetail.getJump_type();// 跳转类型

            final String url_page = idolsubscribeDetail.getUrl_page();// 跳转url

            // Expected as a numeric string. It is parsed as a long and compared against sysTime to
            // produce the relative time label.
            final String detail_time = idolsubscribeDetail.getPublic_time();

            final int itemType = idolsubscribeDetail.getItemType();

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
            Logger.LOG(TAG, ">>>>>>++++++++++++jump_type ==" + detail_jump_type);
            Logger.LOG(TAG, ">>>>>>++++++++++++url_page ==" + url_page);
            Logger.LOG(TAG, ">>>>>>++++++++++++detail_time ==" + detail_time);
            Logger.LOG(TAG, ">>>>>>++++++++++++sysTime ==" + sysTime);
            Logger.LOG(TAG, ">>>>>>++++++++++++itemType ==" + itemType);

            //---------------------------------------------------------------------------------------------------
            // 顶部标题栏大卡

            // 内容频道小吧头像
            if (idolsubscribe != null && idolsubscribe.getCover() != null && !idolsubscribe.getCover().equalsIgnoreCase("") && !idolsubscribe.getCover().equalsIgnoreCase("null")) {
                // 头像
                String photoUrl = idolsubscribe.getCover();
                // Repeats the outer check on the same cover value. Null, empty and the literal
                // text null in any letter case, such as NULL, all count as having no cover.
                if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {

                    Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");

                    // The image loads through GlideManager with the application context.
                    GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(),photoUrl,mainFragmentMainsubscribePhotoViewHolder.subscribeTitleTypeImageView);
                }
            }

            // 内容频道头像点击事件

            mainFragmentMainsubscribePhotoViewHolder.subscribeTitleTypeImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The listener is attached even when there is no theme, so the tap then starts
                    // the theme page with a null _id.
                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribeTitleTypeImageView onClick>>>>>>");

                    Intent intent = new Intent();
                    intent.setClass(IdolApplication.getContext(), MainFragmentMainsubscribeMain.class);
                    // NEW_TASK is required because the activity is started from the application
                    // context rather than from an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    // The theme page receives the detail's themeid under the key _id.
                    bundle.putString("_id", subscribe_id);
                    intent.putExtras(bundle);
                    IdolApplication.getContext().startActivity(intent);
                }
            });

            // 内容频道标题
            if (idolsubscribe != null && idolsubscribe.getTitle() != null && !idolsubscribe.getTitle().equalsIgnoreCase("") && !idolsubscribe.getTitle().equalsIgnoreCase("null")) {

                // The theme title is shown only when it is a real string, using the same null,
                // empty and "null" test as the cover.
                Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribe.getTitle !=null>>>>>>");

                mainFragmentMainsubscribePhotoViewHolder.subscribeTypeTextView.setText(idolsubscribe.getTitle());

                mainFragmentMainsubscribePhotoViewHolder.subscribeTypeTextView.setVisibility(View.VISIBLE);

            } else {

                Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribe.getTitle ==null>>>>>>");

                // INVISIBLE rather than GONE keeps the label's space in the header even when there
                // is no theme title.
                mainFragmentMainsubscribePhotoViewHolder.subscribeTypeTextView.setVisibility(View.INVISIBLE);
            }

            // 来源

            if (detail_from != null && !detail_from.equalsIgnoreCase("") && !detail_from.equalsIgnoreCase("null")) {

                Logger.LOG(TAG, ">>>>>>++++++++++++detail_from !=null>>>>>>");

                // The source gets the 来自 prefix; for example, source ABC is shown as 来自ABC,
                // identically in both label pairs.
                mainFragmentMainsubscribePhotoViewHolder.subscribeTypeFromTextView.setText("来自" + detail_from);
                mainFragmentMainsubscribePhotoViewHolder.subscribeTypeFromTextView.setVisibility(View.VISIBLE);
                mainFragmentMainsubscribePhotoViewHolder.subscribeTypeFromNewTextView.setText("来自" + detail_from);
                mainFragmentMainsubscribePhotoViewHolder.subscribeTypeFromNewTextView.setVisibility(View.VISIBLE);

            } else {

                Logger.LOG(TAG, ">>>>>>++++++++++++detail_from ==null>>>>>>");

                // The source labels use GONE, so when there is no source they take no width in the
                // bottom row and the time labels take their place.
                mainFragmentMainsubscribePhotoViewHolder.subscribeTypeFromTextView.setVisibility(View.GONE);
                mainFragmentMainsubscribePhotoViewHolder.subscribeTypeFromNewTextView.setVisibility(View.GONE);
            }

            // 发帖时间

            if (detail_time != null && !detail_time.equalsIgnoreCase("") && !detail_time.equalsIgnoreCase("null")) {

                Logger.LOG(TAG, ">>>>>>++++++++++++detail_time !=null>>>>>>");

                // Relative time needs both the post time and the server time. If either is
                // missing, both time labels become INVISIBLE and keep their space.
                if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {

                    Logger.LOG(TAG, ">>>>>>++++++++++++sysTime !=null>>>>>>");

                    try {
                        // Both strings must parse as longs. Text such as abc throws
                        // NumberFormatException, which the catch below handles by hiding the
                        // labels instead of failing the bind.
                        long detailTimeStamp = Long.parseLong(detail_time);
                        long sysTimeStamp = Long.parseLong(sysTime);
                        // StringUtil.friendlyTimeBefor receives the post timestamp first and the
                        // server timestamp second. The same result is written to both time labels.
                        mainFragmentMainsubscribePhotoViewHolder.subscribeTypeTimeTextView.setText(StringUtil.friendlyTimeBefor(detailTimeStamp, sysTimeStamp));
                        mainFragmentMainsubscribePhotoViewHolder.subscribeTypeTimeNewTextView.setText(StringUtil.friendlyTimeBefor(detailTimeStamp, sysTimeStamp));
                        mainFragmentMainsubscribePhotoViewHolder.subscribeTypeTimeTextView.setVisibility(View.VISIBLE);
                        mainFragmentMainsubscribePhotoViewHolder.subscribeTypeTimeNewTextView.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mainFragmentMainsubscribePhotoViewHolder.subscribeTypeTimeTextView.setVisibility(View.INVISIBLE);
                        mainFragmentMainsubscribePhotoViewHolder.subscribeTypeTimeNewTextView.setVisibility(View.INVISIBLE);
                    }

                } else {

                    Logger.LOG(TAG, ">>>>>>++++++++++++sysTime ==null>>>>>>");

                    mainFragmentMainsubscribePhotoViewHolder.subscribeTypeTimeTextView.setVisibility(View.INVISIBLE);
                    mainFragmentMainsubscribePhotoViewHolder.subscribeTypeTimeNewTextView.setVisibility(View.INVISIBLE);
                }

            } else {

                Logger.LOG(TAG, ">>>>>>++++++++++++detail_time ==null>>>>>>");

                mainFragmentMainsubscribePhotoViewHolder.subscribeTypeTimeTextView.setVisibility(View.INVISIBLE);
                mainFragmentMainsubscribePhotoViewHolder.subscribeTypeTimeNewTextView.setVisibility(View.INVISIBLE);
            }

            // 是否显示来源栏目
            if (detail_from != null && !detail_from.equalsIgnoreCase("") && !detail_from.equalsIgnoreCase("null")) {

                Logger.LOG(TAG, ">>>>>>++++++++++++detail_from !=null>>>>>>");

                mainFragmentMainsubscribePhotoViewHolder.subscribeTitleTypeBottomLinearLayout.setVisibility(View.VISIBLE);

            } else if (detail_time != null && !detail_time.equalsIgnoreCase("") && !detail_time.equalsIgnoreCase("null")) {

                Logger.LOG(TAG, ">>>>>>++++++++++++detail_time !=null>>>>>>");

                if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {

                    Logger.LOG(TAG, ">>>>>>++++++++++++sysTime !=null>>>>>>");

                    mainFragmentMainsubscribePhotoViewHolder.subscribeTitleTypeBottomLinearLayout.setVisibility(View.VISIBLE);

                } else {

                    // INVISIBLE keeps the row's height, so the header does not change size between
                    // items that have and lack metadata.
                    mainFragmentMainsubscribePhotoViewHolder.subscribeTitleTypeBottomLinearLayout.setVisibility(View.INVISIBLE);// 不显示
                }

            } else {

                mainFragmentMainsubscribePhotoViewHolder.subscribeTitleTypeBottomLinearLayout.setVisibility(View.INVISIBLE);// 不显示
            }

            //---------------------------------------------------------------------------------------------------
            // 标题

            if (detail_title != null && !detail_title.equalsIgnoreCase("") && !detail_title.equalsIgnoreCase("null")) {

                // The post title uses GONE when absent, so the body moves up into its space.
                Logger.LOG(TAG, ">>>>>>++++++++++++detail_title !=null>>>>>>");

                mainFragmentMainsubscribePhotoViewHolder.subscribeTitleTextView.setText(detail_title);

                mainFragmentMainsubscribePhotoViewHolder.subscribeTitleTextView.setVisibility(View.VISIBLE);

            } else {

                Logger.LOG(TAG, ">>>>>>++++++++++++detail_title ==null>>>>>>");

                mainFragmentMainsubscribePhotoViewHolder.subscribeTitleTextView.setVisibility(View.GONE);
            }

            //---------------------------------------------------------------------------------------------------
            // 正文

            if (needTextAll == false) {

                // Short mode: the body goes into subscribeTextTextView, and the full text view is
                // forced GONE so a recycled row cannot show both views.
                Logger.LOG(TAG, ">>>>>>++++++++++++!needTextAll>>>>>>");

                if (detail_text != null && !detail_text.equalsIgnoreCase("") && !detail_text.equalsIgnoreCase("null")) {

                    Logger.LOG(TAG, ">>>>>>++++++++++++detail_text !=null>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++++++++detail_text ==" + detail_text);

                    // BrowserUtil.extractMentionToLinksubscribe receives the target TextView, the
                    // raw text, the detail, the constant 0 and screen_name. The body is set
                    // through this call only; setText is never called directly on this view.
                    BrowserUtil.extractMentionToLinksubscribe(activity, mainFragmentMainsubscribePhotoViewHolder.subscribeTextTextView, detail_text, idolsubscribeDetail, 0, screen_name);

                    mainFragmentMainsubscribePhotoViewHolder.subscribeTextTextView.setVisibility(View.VISIBLE);

                    // The container is shown only when there is text. With no text, all three body
                    // views are GONE below.
                    mainFragmentMainsubscribePhotoViewHolder.subscribeTextAllTextView.setVisibility(View.GONE);

                    mainFragmentMainsubscribePhotoViewHolder.subscribeTextRelativeLayout.setVisibility(View.VISIBLE);

                } else {

                    Logger.LOG(TAG, ">>>>>>++++++++++++detail_title ==null>>>>>>");

                    mainFragmentMainsubscribePhotoViewHolder.subscribeTextTextView.setVisibility(View.GONE);

                    mainFragmentMainsubscribePhotoViewHolder.subscribeTextAllTextView.setVisibility(View.GONE);

                    mainFragmentMainsubscribePhotoViewHolder.subscribeTextRelativeLayout.setVisibility(View.GONE);
                }
            } else {

                // Full mode is the mirror of the short mode: the same helper call targets
                // subscribeTextAllTextView, and the short text view is forced GONE.
                Logger.LOG(TAG, ">>>>>>++++++++++++needTextAll>>>>>>");

                if (detail_text != null && !detail_text.equalsIgnoreCase("") && !detail_text.equalsIgnoreCase("null")) {

                    Logger.LOG(TAG, ">>>>>>++++++++++++detail_text !=null>>>>>>");

                    BrowserUtil.extractMentionToLinksubscribe(activity, mainFragmentMainsubscribePhotoViewHolder.subscribeTextAllTextView, detail_text, idolsubscribeDetail, 0, screen_name);

                    mainFragmentMainsubscribePhotoViewHolder.subscribeTextTextView.setVisibility(View.GONE);

                    mainFragmentMainsubscribePhotoViewHolder.subscribeTextAllTextView.setVisibility(View.VISIBLE);

                    mainFragmentMainsubscribePhotoViewHolder.subscribeTextRelativeLayout.setVisibility(View.VISIBLE);

                } else {

                    Logger.LOG(TAG, ">>>>>>++++++++++++detail_title ==null>>>>>>");

                    mainFragmentMainsubscribePhotoViewHolder.subscribeTextTextView.setVisibility(View.GONE);

                    mainFragmentMainsubscribePhotoViewHolder.subscribeTextAllTextView.setVisibility(View.GONE);

                    mainFragmentMainsubscribePhotoViewHolder.subscribeTextRelativeLayout.setVisibility(View.GONE);
                }
            }

            // The text area repeats the card root's behaviour: it opens the detail only when
            // needJump is true and reports with element_content "1". The listener is set even when
            // the block is GONE.
            mainFragmentMainsubscribePhotoViewHolder.subscribeTextRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>+++++++++++subscribeTextRelativeLayout onClick>>>>>>");
                   // The text area listener reads the same captured needJump, detail and
                   // screen_name values as the card root listener.
                   if (needJump) JumpUtil.jump2SubscribeDetail(idolsubscribeDetail, screen_name);

                    // 原创微博大卡点击
                    try {

                        Map<String, String> map = new HashMap<String, String>();

                        if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {

                            map.put("sub_theme_id", idolsubscribeDetail.getTheme().get_id());// 子内容频道专辑id

                        } else {

                            map.put("sub_theme_id", "");// 子内容频道专辑id
                        }

                        if (idolsubscribeDetail != null) {

                            map.put("sub_message_id", idolsubscribeDetail.get_id());// 子内容频道id

                        } else {

                            map.put("sub_message_id", "");// 子内容频道id
                        }

                        if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {

                            map.put("sub_theme_name", idolsubscribeDetail.getTheme().getTitle());// 子内容频道名称

                        } else {

                            map.put("sub_theme_name", "无");// 子内容频道名称
                        }

                        map.put("screen_name", screen_name + "");// 创建文案所在页面

                        map.put("element_content", "1");

                        ReportApi.mtaRequst(map, "view_subscribe_feed_click");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            //---------------------------------------------------------------------------------------------------
            // 图片

            if (imgItemwithIdArr != null && imgItemwithIdArr.length > 0) {

                Logger.LOG(TAG, ">>>>>>++++++++++++imgItemwithIdArr !=null>>>>>>");

                // Only the first image is used. A null first entry, or one without URLs, also
                // falls through to the placeholder.
                final ImgItemwithId imgItemwithId = imgItemwithIdArr[0];

                if (imgItemwithId != null && imgItemwithId.getImg_url() != null) {

                    Logger.LOG(TAG, ">>>>>>++++++++++++imgItemwithId.getImg_url != null>>>>>>");
                    // Thumbnail and origin URLs are captured for the full-screen gallery, while
                    // the card itself loads the middle-size URL.
                    final String photoUrlthumbnail = imgItemwithId.getImg_url().getThumbnail_pic();
                    final String photoUrlorigin = imgItemwithId.getImg_url().getOrigin_pic();
                    String photoUrl = imgItemwithId.getImg_url().getMiddle_pic();
                    if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {

                        Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");

                        Logger.LOG(TAG, ">>>>>>++++++photoUrl ==" + photoUrl);

                        // The aspect class comes from the middle image's reported size. A missing
                        // size object, or a width or height of 0 or less, falls back to the square
                        // container.
                        final ImgItemSize size = imgItemwithId.getSize();
                        if (size != null && size.getMiddle_pic() != null && size.getMiddle_pic().getWidth() > 0 && size.getMiddle_pic().getHeight() > 0) {

                            Logger.LOG(TAG, ">>>>>>++++++size !=null>>>>>>");

                            Logger.LOG(TAG, ">>>>>>++++++size.getMiddle_pic.getWidth ==" + size.getMiddle_pic().getWidth());
                            Logger.LOG(TAG, ">>>>>>++++++size.getMiddle_pic.getHeight ==" + size.getMiddle_pic().getHeight());

                            int width = size.getMiddle_pic().getWidth();
                            int height = size.getMiddle_pic().getHeight();

                            // The aspect comparison uses only the middle size. For example,
                            // 800x600 shows the 4_3 container, 600x800 shows 3_4, and 500x500
                            // shows 3_3. The three comparisons cover every pair of positive sizes,
                            // so one container is always chosen.
                            if (width > height) {

                                Logger.LOG(TAG, ">>>>>>++++++width > height>>>>>>");

                                mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType43RelativeLayout.setVisibility(View.VISIBLE);

                                mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType34RelativeLayout.setVisibility(View.GONE);

                                mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType33RelativeLayout.setVisibility(View.GONE);

                                if (photoUrl != null) {

                                    // The badge is shown only when the URL ends in lowercase gif
                                    // or uppercase GIF. A mixed-case ending such as Gif, or a URL
                                    // with a query string after the extension, shows no badge.
                                    if (photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")) {

                                        mainFragmentMainsubscribePhotoViewHolder.subscribeIdolPhotoType43GifImageView.setVisibility(View.VISIBLE);

                                    } else {

                                        mainFragmentMainsubscribePhotoViewHolder.subscribeIdolPhotoType43GifImageView.setVisibility(View.INVISIBLE);
                                    }

                                } else {

                                    mainFragmentMainsubscribePhotoViewHolder.subscribeIdolPhotoType43GifImageView.setVisibility(View.INVISIBLE);
                                }

                                // The image loads into the image view inside the chosen container
                                // only. The other two containers are GONE, and their image views
                                // are not reloaded.
                                GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(),photoUrl,mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType43ImageView);

                            } else if (width < height) {

                                Logger.LOG(TAG, ">>>>>>++++++width < height>>>>>>");

                                mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType43RelativeLayout.setVisibility(View.GONE);

                                mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType34RelativeLayout.setVisibility(View.VISIBLE);

                                mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType33RelativeLayout.setVisibility(View.GONE);

                                if (photoUrl != null) {

                                    if (photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")) {

                                        mainFragmentMainsubscribePhotoViewHolder.subscribeIdolPhotoType34GifImageView.setVisibility(View.VISIBLE);

                                    } else {

                                        mainFragmentMainsubscribePhotoViewHolder.subscribeIdolPhotoType34GifImageView.setVisibility(View.INVISIBLE);
                                    }

                                } else {

                                    mainFragmentMainsubscribePhotoViewHolder.subscribeIdolPhotoType34GifImageView.setVisibility(View.INVISIBLE);
                                }

                                GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(),photoUrl,mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType34ImageView);

                            } else if (width == height) {

                                Logger.LOG(TAG, ">>>>>>++++++width == height>>>>>>");

                                mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType43RelativeLayout.setVisibility(View.GONE);

                                mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType34RelativeLayout.setVisibility(View.GONE);

                                mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType33RelativeLayout.setVisibility(View.VISIBLE);

                                if (photoUrl != null) {

                                    if (photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")) {

                                        mainFragmentMainsubscribePhotoViewHolder.subscribeIdolPhotoType33GifImageView.setVisibility(View.VISIBLE);

                                    } else {

                                        mainFragmentMainsubscribePhotoViewHolder.subscribeIdolPhotoType33GifImageView.setVisibility(View.INVISIBLE);
                                    }

                                } else {

                                    mainFragmentMainsubscribePhotoViewHolder.subscribeIdolPhotoType33GifImageView.setVisibility(View.INVISIBLE);
                                }

                                GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(),photoUrl,mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType33ImageView);
                            }

                        } else {

                            // A missing or non-positive size uses the square container, with the
                            // same GIF badge rule and the same middle URL load as the width ==
                            // height case.
                            Logger.LOG(TAG, ">>>>>>++++++size ==null>>>>>>");

                            mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType43RelativeLayout.setVisibility(View.GONE);

                            mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType34RelativeLayout.setVisibility(View.GONE);

                            mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType33RelativeLayout.setVisibility(View.VISIBLE);

                            if (photoUrl != null) {

                                if (photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")) {

                                    mainFragmentMainsubscribePhotoViewHolder.subscribeIdolPhotoType33GifImageView.setVisibility(View.VISIBLE);

                                } else {

                                    mainFragmentMainsubscribePhotoViewHolder.subscribeIdolPhotoType33GifImageView.setVisibility(View.INVISIBLE);
                                }

                            } else {

                                mainFragmentMainsubscribePhotoViewHolder.subscribeIdolPhotoType33GifImageView.setVisibility(View.INVISIBLE);
                            }
                            GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(),photoUrl,mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType33ImageView);
                        }

                        // All three containers receive a gallery listener on every bind, whichever
                        // one is visible. Only the visible one can be tapped, and each overwrites
                        // any listener an earlier item left on that container.
                        mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType43RelativeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Logger.LOG(TAG, ">>>>>>++++++subscribePhotoType43RelativeLayout onClick>>>>>>");

                                try {

                                    Map<String, String> map = new HashMap<String, String>();

                                    if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {

                                        map.put("sub_theme_id", idolsubscribeDetail.getTheme().get_id());// 子内容频道专辑id

                                    } else {

                                        map.put("sub_theme_id", "");// 子内容频道专辑id
                                    }

                                    if (idolsubscribeDetail != null) {

                                        map.put("sub_message_id", idolsubscribeDetail.get_id());// 子内容频道id

                                    } else {

                                        map.put("sub_message_id", "");// 子内容频道id
                                    }

                                    if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {

                                        map.put("sub_theme_name", idolsubscribeDetail.getTheme().getTitle());// 子内容频道名称

                                    } else {

                                        map.put("sub_theme_name", "无");// 子内容频道名称
                                    }

                                    map.put("screen_name", screen_name + "");// 创建文案所在页面

                                    map.put("element_content", "1");

                                    ReportApi.mtaRequst(map, "view_subscribe_feed_click");

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The gallery opens after the report, and the catch above makes
                                // sure it opens even if reporting throws. It receives an empty
                                // first argument plus the thumbnail and origin URLs captured at
                                // bind time.
                                JumpUtil.jumpToImageGallerysingle("", photoUrlthumbnail, photoUrlorigin);
                            }
                        });

                        // The portrait container uses the same report keys and the same gallery
                        // call, so a tap gives the same result whichever container shows the
                        // image.
                        mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType34RelativeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Logger.LOG(TAG, ">>>>>>++++++subscribePhotoType34RelativeLayout onClick>>>>>>");

                                try {

                                    Map<String, String> map = new HashMap<String, String>();

                                    if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {

                                        map.put("sub_theme_id", idolsubscribeDetail.getTheme().get_id());// 子内容频道专辑id

                                    } else {

                                        map.put("sub_theme_id", "");// 子内容频道专辑id
                                    }

                                    if (idolsubscribeDetail != null) {

                                        map.put("sub_message_id", idolsubscribeDetail.get_id());// 子内容频道id

                                    } else {

                                        map.put("sub_message_id", "");// 子内容频道id
                                    }

                                    if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {

                                        map.put("sub_theme_name", idolsubscribeDetail.getTheme().getTitle());// 子内容频道名称

                                    } else {

                                        map.put("sub_theme_name", "无");// 子内容频道名称
                                    }

                                    map.put("screen_name", screen_name + "");// 创建文案所在页面

                                    map.put("element_content", "1");

                                    ReportApi.mtaRequst(map, "view_subscribe_feed_click");

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                JumpUtil.jumpToImageGallerysingle("", photoUrlthumbnail, photoUrlorigin);
                            }
                        });

                        // The square container's listener is the one the placeholder branches
                        // below remove, since the square slot is the only container they leave
                        // visible.
                        mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType33RelativeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Logger.LOG(TAG, ">>>>>>++++++subscribePhotoType33RelativeLayout onClick>>>>>>");

                                try {

                                    Map<String, String> map = new HashMap<String, String>();

                                    if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {

                                        map.put("sub_theme_id", idolsubscribeDetail.getTheme().get_id());// 子内容频道专辑id

                                    } else {

                                        map.put("sub_theme_id", "");// 子内容频道专辑id
                                    }

                                    if (idolsubscribeDetail != null) {

                                        map.put("sub_message_id", idolsubscribeDetail.get_id());// 子内容频道id

                                    } else {

                                        map.put("sub_message_id", "");// 子内容频道id
                                    }

                                    if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {

                                        map.put("sub_theme_name", idolsubscribeDetail.getTheme().getTitle());// 子内容频道名称

                                    } else {

                                        map.put("sub_theme_name", "无");// 子内容频道名称
                                    }

                                    map.put("screen_name", screen_name + "");// 创建文案所在页面

                                    map.put("element_content", "1");

                                    ReportApi.mtaRequst(map, "view_subscribe_feed_click");

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                JumpUtil.jumpToImageGallerysingle("", photoUrlthumbnail, photoUrlorigin);
                            }
                        });


                    } else {

                        // With no usable middle URL, the square container shows a local
                        // placeholder with the badge hidden. The listener an earlier item left on
                        // it is removed, so a tap goes to the card as on a fresh row.
                        Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                        mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType33RelativeLayout.setOnClickListener(null);
                        mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType33RelativeLayout.setClickable(false);

                        mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType43RelativeLayout.setVisibility(View.GONE);

                        mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType34RelativeLayout.setVisibility(View.GONE);

                        mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType33RelativeLayout.setVisibility(View.VISIBLE);

                        mainFragmentMainsubscribePhotoViewHolder.subscribeIdolPhotoType33GifImageView.setVisibility(View.INVISIBLE);
                        GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType33ImageView);
                    }

                } else {

                    // The first image has no URL object. The same placeholder as the no-middle-URL
                    // case is shown, with the square container made unclickable.
                    Logger.LOG(TAG, ">>>>>>++++++++++++imgItemwithId.getImg_url == null>>>>>>");
                    mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType33RelativeLayout.setOnClickListener(null);
                    mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType33RelativeLayout.setClickable(false);

                    mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType43RelativeLayout.setVisibility(View.GONE);

                    mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType34RelativeLayout.setVisibility(View.GONE);

                    mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType33RelativeLayout.setVisibility(View.VISIBLE);

                    mainFragmentMainsubscribePhotoViewHolder.subscribeIdolPhotoType33GifImageView.setVisibility(View.INVISIBLE);
                    GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType33ImageView);
                }

            } else {

                // With no images at all, the card still shows the square slot, using the local
                // loading drawable. The listener is removed so the stale gallery action of a
                // previous item cannot fire.
                Logger.LOG(TAG, ">>>>>>++++++++++++imgItemwithIdArr ==null>>>>>>");
                mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType33RelativeLayout.setOnClickListener(null);
                mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType33RelativeLayout.setClickable(false);

                mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType43RelativeLayout.setVisibility(View.GONE);

                mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType34RelativeLayout.setVisibility(View.GONE);

                mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType33RelativeLayout.setVisibility(View.VISIBLE);

                mainFragmentMainsubscribePhotoViewHolder.subscribeIdolPhotoType33GifImageView.setVisibility(View.INVISIBLE);
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, mainFragmentMainsubscribePhotoViewHolder.subscribePhotoType33ImageView);
            }

            //---------------------------------------------------------------------------------------------------
            // 统计（赞）

            if (idolsubscribeDetail != null && idolsubscribeDetail.getZan_num() > 0) {

                // A positive count is shown as its decimal string; for example, 12 becomes "12".
                mainFragmentMainsubscribePhotoViewHolder.subscribeZannumTextView.setText("" + idolsubscribeDetail.getZan_num());

                mainFragmentMainsubscribePhotoViewHolder.subscribeZannumTextView.setVisibility(View.VISIBLE);

                mainFragmentMainsubscribePhotoViewHolder.subscribeZannumImageView.setVisibility(View.VISIBLE);

            } else {

                // Zero or a negative count shows a single space instead of a number. The icon
                // stays visible in both branches.
                mainFragmentMainsubscribePhotoViewHolder.subscribeZannumTextView.setText(" ");

                mainFragmentMainsubscribePhotoViewHolder.subscribeZannumTextView.setVisibility(View.VISIBLE);

                mainFragmentMainsubscribePhotoViewHolder.subscribeZannumImageView.setVisibility(View.VISIBLE);
            }

            // 统计（评论）
            if (idolsubscribeDetail != null && idolsubscribeDetail.getComment_num() > 0) {

                // The comment counter follows the same rule as likes: a positive count as a
                // number, otherwise a single space with the icon still shown.
                mainFragmentMainsubscribePhotoViewHolder.subscribecomNumTextView.setText("" + idolsubscribeDetail.getComment_num());

                mainFragmentMainsubscribePhotoViewHolder.subscribecomNumTextView.setVisibility(View.VISIBLE);

                mainFragmentMainsubscribePhotoViewHolder.subscribecomNumImageView.setVisibility(View.VISIBLE);

            } else {

                mainFragmentMainsubscribePhotoViewHolder.subscribecomNumTextView.setText(" ");

                mainFragmentMainsubscribePhotoViewHolder.subscribecomNumTextView.setVisibility(View.VISIBLE);

                mainFragmentMainsubscribePhotoViewHolder.subscribecomNumImageView.setVisibility(View.VISIBLE);
            }

            // 统计（分享次数）
            mainFragmentMainsubscribePhotoViewHolder.subscribeshareNumTextView.setText(" ");

            // The share counter never shows a number; the label always holds a single space next
            // to a visible icon.
            mainFragmentMainsubscribePhotoViewHolder.subscribeshareNumTextView.setVisibility(View.VISIBLE);

            mainFragmentMainsubscribePhotoViewHolder.subscribeshareNumImageView.setVisibility(View.VISIBLE);

            // 分享点击事件

            mainFragmentMainsubscribePhotoViewHolder.subscribeshareLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribeshareLinearLayout onClick>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribeshareLinearLayout needJump ==" + needJump);

                    // Sharing sends no report from here. The detail, the Activity and screen_name
                    // are handed to IdolUtil.startInitsubscribeDatashareTask, and needJump is only
                    // logged.
                    IdolUtil.getInstance(IdolApplication.getContext()).startInitsubscribeDatashareTask(idolsubscribeDetail, activity, screen_name);
                }
            });

            // 评论点击事件

            mainFragmentMainsubscribePhotoViewHolder.subscribecomLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribecomLinearLayout onClick>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribecomLinearLayout needJump ==" + needJump);

                   // The comment button opens the same detail page as the card, and only when
                   // needJump is true. It reports element_content "4" so it can be told apart from
                   // card taps.
                   if (needJump) JumpUtil.jump2SubscribeDetail(idolsubscribeDetail, screen_name);

                    // 原创微博大卡点击
                    try {

                        Map<String, String> map = new HashMap<String, String>();

                        if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {

                            map.put("sub_theme_id", idolsubscribeDetail.getTheme().get_id());// 子内容频道专辑id

                        } else {

                            map.put("sub_theme_id", "");// 子内容频道专辑id
                        }

                        if (idolsubscribeDetail != null) {

                            map.put("sub_message_id", idolsubscribeDetail.get_id());// 子内容频道id

                        } else {

                            map.put("sub_message_id", "");// 子内容频道id
                        }

                        if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {

                            map.put("sub_theme_name", idolsubscribeDetail.getTheme().getTitle());// 子内容频道名称

                        } else {

                            map.put("sub_theme_name", "无");// 子内容频道名称
                        }

                        map.put("screen_name", screen_name + "");// 创建文案所在页面

                        map.put("element_content", "4");

                        ReportApi.mtaRequst(map, "view_subscribe_feed_click");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });


            // 链接文字

            if (url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")) {

                // The link row is INVISIBLE, not GONE, when there is no URL, so the counter bar
                // keeps the same layout either way. Its listener is attached in both cases.
                mainFragmentMainsubscribePhotoViewHolder.subscribeLinkLinearLayout.setVisibility(View.VISIBLE);

            } else {

                mainFragmentMainsubscribePhotoViewHolder.subscribeLinkLinearLayout.setVisibility(View.INVISIBLE);
            }

            mainFragmentMainsubscribePhotoViewHolder.subscribeLinkLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribeLinkLinearLayout onClick>>>>>>");

                    // The URL captured at bind time is checked again here with the same null,
                    // empty and "null" test.
                    String jump_url = url_page;
                    if (jump_url != null && !jump_url.equalsIgnoreCase("") && !jump_url.equalsIgnoreCase("null")) {

                        Logger.LOG(TAG, ">>>>>>++++++++++++url_page !=null>>>>>>");

                        String downjumpUrlNew = jump_url;

                        if (downjumpUrlNew != null && downjumpUrlNew.startsWith("idolapp://")) {

                            IdolUtil.getInstance(IdolApplication.getContext()).adJump(activity, jump_url);

                        } else {

                            Intent webBrowser = new Intent();
                            webBrowser.setClass(IdolApplication.getContext(), BrowserActivity.class);
                            // NEW_TASK is needed because BrowserActivity is started from the
                            // application context.
                            webBrowser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle etr = new Bundle();
                            // The browser receives a fixed from code and the raw URL as extras.
                            etr.putInt("from", 1041704);
                            etr.putString("url", jump_url);
                            webBrowser.putExtras(etr);
                            IdolApplication.getContext().startActivity(webBrowser);
                        }

                    } else {

                        // With no URL nothing opens, but the tap is still reported below with
                        // element_content "3".
                        Logger.LOG(TAG, ">>>>>>++++++++++++url_page ==null>>>>>>");
                    }

                    // 原创微博大卡点击
                    try {

                        Map<String, String> map = new HashMap<String, String>();

                        if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {

                            map.put("sub_theme_id", idolsubscribeDetail.getTheme().get_id());// 子内容频道专辑id

                        } else {

                            map.put("sub_theme_id", "");// 子内容频道专辑id
                        }

                        if (idolsubscribeDetail != null) {

                            map.put("sub_message_id", idolsubscribeDetail.get_id());// 子内容频道id

                        } else {

                            map.put("sub_message_id", "");// 子内容频道id
                        }

                        if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {

                            map.put("sub_theme_name", idolsubscribeDetail.getTheme().getTitle());// 子内容频道名称

                        } else {

                            map.put("sub_theme_name", "无");// 子内容频道名称
                        }

                        map.put("screen_name", screen_name + "");// 创建文案所在页面

                        map.put("element_content", "3");

                        ReportApi.mtaRequst(map, "view_subscribe_feed_click");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // 点赞图标设置

            if (idolsubscribeDetail != null && idolsubscribeDetail.getIsattituded() == 1) {

                // The like icon is chosen from the model's isattituded field: 1 gives the pressed
                // drawable, and any other value gives the normal one.
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_p, mainFragmentMainsubscribePhotoViewHolder.subscribeZannumImageView);

            } else {

                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_n, mainFragmentMainsubscribePhotoViewHolder.subscribeZannumImageView);
            }

            // Final references to the like label and icon, so the anonymous listener can update
            // them after a toggle.
            final TextView zanNumTextviewfinal = mainFragmentMainsubscribePhotoViewHolder.subscribeZannumTextView;

            final ImageView zanNumImageviewfinal = mainFragmentMainsubscribePhotoViewHolder.subscribeZannumImageView;

            //赞点击事件

            mainFragmentMainsubscribePhotoViewHolder.subscribeZanLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribeZanLinearLayout onClick>>>>>>");

                    // Taps within 1000 ms of the previous one are dropped, so a double tap cannot
                    // toggle the like twice and send two opposite requests.
                    if (IdolUtil.isFastDoubleClick(1000)) {// 防抖

                        return;
                    }

                    // Only login state 1 can toggle. Any other state sends the user to login
                    // through IdolUtil.jumpTouserLogin with argument 4, and nothing is reported or
                    // changed.
                    if (UserParamSharedPreference.getInstance().getUserLoginState(context) != 1) {

                        IdolUtil.jumpTouserLogin(4);

                    } else {

                        // The model is read at click time. Because each toggle writes
                        // setIsattituded back to it, taps keep alternating between the two
                        // branches.
                        if (idolsubscribeDetail.getIsattituded() == 1) {

                            // 原创微博取消点赞
                            try {

                                Map<String, String> map = new HashMap<String, String>();

                                if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {

                                    map.put("sub_theme_id", idolsubscribeDetail.getTheme().get_id());// 子内容频道专辑id

                                } else {

                                    map.put("sub_theme_id", "");// 子内容频道专辑id
                                }

                                if (idolsubscribeDetail != null) {

                                    map.put("sub_message_id", idolsubscribeDetail.get_id());// 子内容频道id

                                } else {

                                    map.put("sub_message_id", "");// 子内容频道id
                                }

                                if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {

                                    map.put("sub_theme_name", idolsubscribeDetail.getTheme().getTitle());// 子内容频道名称

                                } else {

                                    map.put("sub_theme_name", "无");// 子内容频道名称
                                }

                                map.put("screen_name", screen_name + "");// 创建文案所在页面

                                // The branch that removes a like reports like = 1, and the branch
                                // that adds one reports like = 0. Both use the event name
                                // view_subscribe_feed_like.
                                map.put("like", "1");

                                ReportApi.mtaRequst(map, "view_subscribe_feed_like");

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The icon, model flag and count change before the request is sent, so
                            // the UI updates at once. Nothing below restores them if the request
                            // fails.
                            GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_n, mainFragmentMainsubscribePhotoViewHolder.subscribeZannumImageView);
                            idolsubscribeDetail.setIsattituded(0);// 设置为0
                            if (idolsubscribeDetail != null) {

                                // The count goes down by one but never below 0. For example, 1
                                // becomes 0, which the label shows as a single space, and 0 stays
                                // 0.
                                int zanNum = idolsubscribeDetail.getZan_num() - 1 > 0 ? idolsubscribeDetail.getZan_num() - 1 : 0;
                                idolsubscribeDetail.setZan_num(zanNum);
                            }

                            if (idolsubscribeDetail != null && idolsubscribeDetail.getZan_num() > 0) {

                                zanNumTextviewfinal.setText("" + idolsubscribeDetail.getZan_num());

                                zanNumTextviewfinal.setVisibility(View.VISIBLE);

                                zanNumImageviewfinal.setVisibility(View.VISIBLE);

                            } else {

                                zanNumTextviewfinal.setText(" ");

                                zanNumTextviewfinal.setVisibility(View.VISIBLE);

                                zanNumImageviewfinal.setVisibility(View.VISIBLE);
                            }

                            // The second builder argument matches the new local flag: 0 when
                            // removing a like, and 1 in the adding branch.
                            GetMainFragmentsubscribeDetailAttitudestateRequest getMainFragmentsubscribeDetailAttitudestateRequest = new GetMainFragmentsubscribeDetailAttitudestateRequest.Builder(subscribe_detail_id, 0).create();
                            // The response and any RestException are only logged, so the server
                            // result never changes the icon or count already shown.
                            RestHttpUtil.getInstance(IdolApplication.getContext()).request(getMainFragmentsubscribeDetailAttitudestateRequest, new ResponseListener<MainQuanziHuatiAttitudeResponse>() {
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

                            // 原创微博点赞
                            try {

                                Map<String, String> map = new HashMap<String, String>();

                                if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {

                                    map.put("sub_theme_id", idolsubscribeDetail.getTheme().get_id());// 子内容频道专辑id

                                } else {

                                    map.put("sub_theme_id", "");// 子内容频道专辑id
                                }

                                if (idolsubscribeDetail != null) {

                                    map.put("sub_message_id", idolsubscribeDetail.get_id());// 子内容频道id

                                } else {

                                    map.put("sub_message_id", "");// 子内容频道id
                                }

                                if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {

                                    map.put("sub_theme_name", idolsubscribeDetail.getTheme().getTitle());// 子内容频道名称

                                } else {

                                    map.put("sub_theme_name", "无");// 子内容频道名称
                                }

                                map.put("screen_name", screen_name + "");// 创建文案所在页面

                                map.put("like", "0");

                                ReportApi.mtaRequst(map, "view_subscribe_feed_like");

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Adding a like sets the pressed icon and flag 1 on the model before
                            // the request, the mirror of the removal branch.
                            GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_p, mainFragmentMainsubscribePhotoViewHolder.subscribeZannumImageView);
                            idolsubscribeDetail.setIsattituded(1);// 设置为1
                            if (idolsubscribeDetail != null) {

                                // Adding has no upper bound; for example, 5 becomes 6. A count
                                // that went from 0 to 1 switches the label from a space to "1".
                                int zanNum = idolsubscribeDetail.getZan_num() + 1;
                                idolsubscribeDetail.setZan_num(zanNum);
                            }

                            if (idolsubscribeDetail != null && idolsubscribeDetail.getZan_num() > 0) {

                                zanNumTextviewfinal.setText("" + idolsubscribeDetail.getZan_num());

                                zanNumTextviewfinal.setVisibility(View.VISIBLE);

                                zanNumImageviewfinal.setVisibility(View.VISIBLE);

                            } else {

                                zanNumTextviewfinal.setText(" ");

                                zanNumTextviewfinal.setVisibility(View.VISIBLE);

                                zanNumImageviewfinal.setVisibility(View.VISIBLE);
                            }

                            // Sends the post id with 1. As in the removal branch, the outcome is
                            // only logged.
                            GetMainFragmentsubscribeDetailAttitudestateRequest getMainFragmentsubscribeDetailAttitudestateRequest = new GetMainFragmentsubscribeDetailAttitudestateRequest.Builder(subscribe_detail_id, 1).create();
                            RestHttpUtil.getInstance(IdolApplication.getContext()).request(getMainFragmentsubscribeDetailAttitudestateRequest, new ResponseListener<MainQuanziHuatiAttitudeResponse>() {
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


        } else {

            // With no detail, the header, body, image, counters and link views keep whatever the
            // previous bind set; only the root listener was updated.
            Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetail ==null>>>>>>");
        }
    }

    /**
     * Minimal BaseViewHolder subclass that passes the row view straight to the library constructor
     * and adds nothing.
     */
    public static class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }



    /**
     * Plain container for view references, filled field by field by the BaseViewHolder overload
     * and read by the holder overload. It holds no data of its own.
     */
    public static class MainFragmentMainsubscribePhotoViewHolder {

        /**
         * The root container that isNeedHideBottomView hides or shows, and that carries the card
         * tap listener.
         */
        public RelativeLayout rootViewRelativeLayout;

        public FollowViewContract followViewContract;

        public View viewLineTop;

        public RelativeLayout subscribeTitleRelativeLayout;

        public RelativeLayout subscribeTitleTypeRelativeLayout;
        /**
         * The avatar image view is both the load target for the theme cover and the tap target
         * that opens the theme page.
         */
        public RoundedImageView subscribeTitleTypeImageView;
        public TextView subscribeTypeTextView;
        public LinearLayout subscribeTitleTypeBottomLinearLayout;
        public TextView subscribeTypeFromTextView;
        public TextView subscribeTypeTimeTextView;

        public RelativeLayout subscribeTitleTypeNewRelativeLayout;
        public LinearLayout subscribeTitleTypeBottomNewLinearLayout;
        public TextView subscribeTypeFromNewTextView;
        public TextView subscribeTypeTimeNewTextView;

        public RelativeLayout subscribeTextRelativeLayout;
        public TextView subscribeTitleTextView;
        public TextView subscribeTextTextView;
        public TextView subscribeTextAllTextView;

        public RelativeLayout subscribePhotoRelativeLayout;

        /**
         * Landscape image container. The three container and image groups must stay in step with
         * the layout ids looked up in the BaseViewHolder overload.
         */
        public RelativeLayout subscribePhotoType43RelativeLayout;
        public RoundedImageView subscribePhotoType43ImageView;
        public ImageView subscribeIdolPhotoType43GifImageView;

        public RelativeLayout subscribePhotoType34RelativeLayout;
        public RoundedImageView subscribePhotoType34ImageView;
        public ImageView subscribeIdolPhotoType34GifImageView;

        public RelativeLayout subscribePhotoType33RelativeLayout;
        public RoundedImageView subscribePhotoType33ImageView;
        public ImageView subscribeIdolPhotoType33GifImageView;

        public RelativeLayout subscribestateRelativeLayout;

        public LinearLayout subscribeLinkLinearLayout;
        public ImageView subscribeLinkImageView;
        public TextView subscribeLinkTextView;

        public LinearLayout subscribestateLinearLayout;

        public LinearLayout subscribeshareLinearLayout;
        public ImageView subscribeshareNumImageView;
        public TextView subscribeshareNumTextView;

        public LinearLayout subscribecomLinearLayout;
        public ImageView subscribecomNumImageView;
        public TextView subscribecomNumTextView;

        public LinearLayout subscribeZanLinearLayout;
        /**
         * The like icon is swapped between the pressed and normal drawables, both at bind time and
         * by the like listener.
         */
        public ImageView subscribeZannumImageView;
        public TextView subscribeZannumTextView;

        public View viewLineBottom;

        /**
         * Hidden on every homepage bind in favour of viewLineBottomDividerHomepage below.
         */
        public View viewLineBottomDivider;// 分割线
        public View viewLineBottomDividerHomepage;// 首页分割线
    }

}
