/*
 * Binds one text-style subscription feed item, an IdolsubscribeDetail, to the views of a list row
 * and wires its click handlers. The public entry takes a BaseViewHolder and looks each child view
 * up into a MainFragmentMainsubscribeTextViewHolder. It then sets the root and divider visibility
 * and hands off to the second convert, which does the binding. That method fills the theme header,
 * the source and time, the title and body, and the like and comment counters. It also attaches
 * handlers that open the detail screen, the theme page, sharing or a link, each of which sends an
 * analytics event through the two report helpers. Liking toggles the state on the item object and
 * the views at once, then sends the new state to the server, whose reply is only logged.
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
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.RoundedImageView;
import com.ixrivex.android.widget.FollowViewContract;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static members, so callers never create an instance; all per-row state lives in the
 * holder passed to convert and in the IdolsubscribeDetail itself.
 */
public class HomepagesubscribeDetailAdapterHelperText {
    /**
     * Tag passed to every Logger.LOG call in this class.
     */
    public static final String TAG = "HomepagesubscribeDetailAdapterHelperText";



    /**
     * Adapter-facing holder type that adds nothing to BaseViewHolder beyond its constructor; the
     * binding code reads views through getView rather than through fields here.
     */
    public static class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }


    /**
     * Row entry point: every view the second convert touches is fetched here first, so a view id
     * missing from the row layout would surface as a null field and fail during binding. The
     * boolean rootViewRelativeLayoutIsVisible hides the root when true and shows it when false.
     * The needJump and needTextAll arguments are not forwarded; the delegate call below passes
     * fixed values instead.
     */
    public static void convert(Context context, Activity activity, int screen_name, boolean needJump, boolean needTextAll,
                               BaseViewHolder baseViewHolder, IdolsubscribeDetail idolsubscribeDetail, String sysTime, boolean rootViewRelativeLayoutIsVisible) {
        // A fresh holder is built on each bind, so nothing is cached between rows; the lookups
        // below repeat every time the row is bound.
        MainFragmentMainsubscribeTextViewHolder holder = new MainFragmentMainsubscribeTextViewHolder();
        holder.rootViewRelativeLayout = (RelativeLayout) baseViewHolder.getView(R.id.rl_rootview);
        // A true flag sets the whole row to GONE, which also removes its height from the list;
        // false restores VISIBLE so a recycled row hidden earlier comes back.
        if(rootViewRelativeLayoutIsVisible){
            holder.rootViewRelativeLayout.setVisibility(View.GONE);
        }else{
            holder.rootViewRelativeLayout.setVisibility(View.VISIBLE);
        }
        holder.viewLineTop = baseViewHolder.getView(R.id.view_line_top);
        holder.followViewContract = (FollowViewContract) baseViewHolder.getView(R.id.follow_view_contract);

        holder.subscribeTitleRelativeLayout = (RelativeLayout) baseViewHolder.getView(R.id.rl_subscribe_title);
        holder.subscribeTitleTypeRelativeLayout = (RelativeLayout) baseViewHolder.getView(R.id.rl_subscribe_title_type);
        holder.subscribeTitleTypeImageView = (com.ixrivex.android.util.view.RoundedImageView) baseViewHolder.getView(R.id.imgv_subscribe_title_type);
        holder.subscribeTypeTextView = (TextView) baseViewHolder.getView(R.id.tv_subscribe_type);
        holder.subscribeTitleTypeBottomLinearLayout = (LinearLayout) baseViewHolder.getView(R.id.ll_subscribe_title_type_bottom);
        holder.subscribeTypeFromTextView = (TextView) baseViewHolder.getView(R.id.tv_subscribe_type_from);
        holder.subscribeTypeTimeTextView = (TextView) baseViewHolder.getView(R.id.tv_subscribe_type_time);

        // The second, alternate source-and-time line is looked up alongside the first because the
        // delegate chooses between them depending on whether the theme has a title.
        holder.subscribeTitleTypeBottomNewLinearLayout = (LinearLayout) baseViewHolder.getView(R.id.ll_subscribe_title_type_bottom_new);
        holder.subscribeTypeFromNewTextView = (TextView) baseViewHolder.getView(R.id.tv_subscribe_type_from_new);
        holder.subscribeTypeTimeNewTextView = (TextView) baseViewHolder.getView(R.id.tv_subscribe_type_time_new);

        holder.subscribeTextRelativeLayout = (RelativeLayout) baseViewHolder.getView(R.id.rl_subscribe_text);
        holder.subscribeTitleTextView = (TextView) baseViewHolder.getView(R.id.tv_subscribe_title);
        holder.subscribeTextTextView = (TextView) baseViewHolder.getView(R.id.tv_subscribe_text);
        holder.subscribeTextAllTextView = (TextView) baseViewHolder.getView(R.id.tv_subscribe_text_all);

        holder.subscribestateRelativeLayout = (RelativeLayout) baseViewHolder.getView(R.id.rl_subscribe_state);

        holder.subscribeLinkLinearLayout = (LinearLayout) baseViewHolder.getView(R.id.ll_subscribe_link);
        holder.subscribeLinkImageView = (ImageView) baseViewHolder.getView(R.id.imgv_subscribe_link);
        holder.subscribeLinkTextView = (TextView) baseViewHolder.getView(R.id.tv_subscribe_link);


        holder.subscribestateLinearLayout = (LinearLayout) baseViewHolder.getView(R.id.ll_subscribe_state);

        holder.subscribeshareLinearLayout = (LinearLayout) baseViewHolder.getView(R.id.ll_subscribe_share);
        holder.subscribeshareNumImageView = (ImageView) baseViewHolder.getView(R.id.imgv_subscribe_share_num);
        holder.subscribeshareNumTextView = (TextView) baseViewHolder.getView(R.id.tv_subscribe_share_num);

        holder.subscribecomLinearLayout = (LinearLayout) baseViewHolder.getView(R.id.ll_subscribe_com);
        holder.subscribecomNumImageView = (ImageView) baseViewHolder.getView(R.id.imgv_subscribe_com_num);
        holder.subscribecomNumTextView = (TextView) baseViewHolder.getView(R.id.tv_subscribe_com_num);

        holder.subscribeZanLinearLayout = (LinearLayout) baseViewHolder.getView(R.id.ll_subscribe_zan);
        holder.subscribeZannumImageView = (ImageView) baseViewHolder.getView(R.id.imgv_subscribe_zan_num);
        holder.subscribeZannumTextView = (TextView) baseViewHolder.getView(R.id.tv_subscribe_zan_num);

        holder.viewLineBottom = baseViewHolder.getView(R.id.view_line_bottom);
        holder.viewLineBottomDivider = baseViewHolder.getView(R.id.view_line_bottom_divider);
        holder.viewLineBottomDividerHomepage= baseViewHolder.getView(R.id.view_line_bottom_divider_homepage);

        // This entry always uses the homepage divider and hides the plain one, so rows bound here
        // look the same whatever the other divider showed before recycling.
        holder.viewLineBottomDivider.setVisibility(View.GONE);
        holder.viewLineBottomDividerHomepage.setVisibility(View.VISIBLE);

        // Delegates with needJump fixed to true and needTextAll fixed to false, so rows bound
        // through this path always open the detail screen on click and put the body into the short
        // text view.
        convert( context,  activity,  screen_name,  true,  false,  holder,  idolsubscribeDetail,  sysTime);
    }
    /**
     * Sends the feed like event. A null item or null theme gives empty ids, and the theme name
     * falls back to a fixed placeholder. The like value is sent exactly as passed, and the click
     * handler below passes 1 when removing a like and 0 when adding one. Any exception is printed
     * and swallowed, so a reporting failure never interrupts the click that called it.
     */
    private static void mtaLikeReport(IdolsubscribeDetail tmpItem, int screen_name, int like) {
        try{
            Map<String, String> params = new HashMap<String, String>();
            // The theme id and theme name are guarded separately from the message id, because an
            // item can exist without a theme; only the theme keys then get their fallback.
            if(tmpItem!=null && tmpItem.getTheme()!=null){
                params.put("sub_theme_id", tmpItem.getTheme().get_id());
            }else{
                params.put("sub_theme_id", "");
            }
            if(tmpItem!=null){
                params.put("sub_message_id", tmpItem.get_id());
            }else{
                params.put("sub_message_id", "");
            }
            if(tmpItem!=null && tmpItem.getTheme()!=null){
                params.put("sub_theme_name", tmpItem.getTheme().getTitle());
            }else{
                params.put("sub_theme_name", "无");
            }
            // Screen and like values are numbers turned into strings by concatenation, because the
            // params map only holds strings.
            params.put("screen_name", screen_name+"");
            params.put("like", like+"");
            ReportApi.mtaRequst(params, "view_subscribe_feed_like");
        }catch(Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Sends the feed click event with the same theme and message keys as the like report plus
     * element_content. The callers in this class pass 0 for the root and body areas, 3 for the
     * link area and 4 for the comment area. Exceptions are printed and dropped, as in the like
     * report.
     */
    private static void mtaClickReport(IdolsubscribeDetail tmpItem, int screen_name, int element_content) {
        try{
            Map<String, String> params = new HashMap<String, String>();
            if(tmpItem!=null && tmpItem.getTheme()!=null){
                params.put("sub_theme_id", tmpItem.getTheme().get_id());
            }else{
                params.put("sub_theme_id", "");
            }
            if(tmpItem!=null){
                params.put("sub_message_id", tmpItem.get_id());
            }else{
                params.put("sub_message_id", "");
            }
            if(tmpItem!=null && tmpItem.getTheme()!=null){
                params.put("sub_theme_name", tmpItem.getTheme().getTitle());
            }else{
                params.put("sub_theme_name", "无");
            }
            params.put("screen_name", screen_name+"");
            params.put("element_content", element_content+"");
            ReportApi.mtaRequst(params, "view_subscribe_feed_click");
        }catch(Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Does the binding on an already filled holder. The root click listener is attached before the
     * null check, so even a null item gets a handler; mtaClickReport then sends empty ids.
     * Everything else runs only when the item is non-null, and the null case only logs. The final
     * parameters and locals are captured by the anonymous listeners, which read the item object
     * when clicked rather than the values copied at bind time.
     */
    public static void convert(final Context context, final Activity activity, final int screen_name, final boolean needJump, final boolean needTextAll, final MainFragmentMainsubscribeTextViewHolder helper, final IdolsubscribeDetail idolsubscribeDetail, final String sysTime) {
        Logger.LOG(TAG, ">>>>>>++++++++++++convert>>>>>>");
        // Clicking the row always reports element 0, and it opens the detail screen only when
        // needJump is set.
        helper.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
                if(needJump){
                    JumpUtil.jump2SubscribeDetail(idolsubscribeDetail, screen_name);
                }
                mtaClickReport(idolsubscribeDetail, screen_name, 0);
            }
        });
        // 内容
        if (idolsubscribeDetail != null) {
            Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetail !=null>>>>>>");
            // These values are copied once at bind time. The like handler still reads and writes
            // zan count and like state on idolsubscribeDetail itself, so its toggles see the
            // latest values.
            final String subscribe_id = idolsubscribeDetail.getThemeid();
            final String subscribe_detail_id = idolsubscribeDetail.get_id();
            final String detail_title = idolsubscribeDetail.getTitle();
            final String detail_text = idolsubscribeDetail.getText();

            final int detail_com_num = idolsubscribeDetail.getComment_num();
            final int detail_zan_num = idolsubscribeDetail.getZan_num();
            final int isattituded = idolsubscribeDetail.getIsattituded();
            final String detail_from = idolsubscribeDetail.getSource();
            final ImgItemwithId[] imgItemwithIdArr = idolsubscribeDetail.getImages();
            final StarPlanVideoDetailResponse videoItemwithId = idolsubscribeDetail.getVideo();
            final Idolsubscribe idolsubscribe = idolsubscribeDetail.getTheme();
            final int jump_type = idolsubscribeDetail.getJump_type();
            final String url_page = idolsubscribeDetail.getUrl_page();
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
            Logger.LOG(TAG, ">>>>>>++++++++++++jump_type ==" + jump_type);
            Logger.LOG(TAG, ">>>>>>++++++++++++url_page ==" + url_page);
            Logger.LOG(TAG, ">>>>>>++++++++++++detail_time ==" + detail_time);
            Logger.LOG(TAG, ">>>>>>++++++++++++sysTime ==" + sysTime);
            Logger.LOG(TAG, ">>>>>>++++++++++++itemType ==" + itemType);
            //订阅图片
            if (idolsubscribe != null && idolsubscribe.getCover()!=null
                    && !((idolsubscribe.getCover()).equalsIgnoreCase("")) && !((idolsubscribe.getCover()).equalsIgnoreCase("null"))) {
                final String photoUrl = idolsubscribe.getCover();
                // This repeats the checks of the enclosing condition on the same value, so the
                // else branch below cannot be reached.
                if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                    // Loads through the application context rather than the passed one, so the
                    // request is not tied to the activity passed in.
                    GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, helper.subscribeTitleTypeImageView);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                }
            }
            //订阅图片
            helper.subscribeTitleTypeImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribeTitleTypeImageView onClick>>>>>>");
                    //  跳转到订阅（选项卡）
                    Intent intent = new Intent();
                    intent.setClass(IdolApplication.getContext(), MainFragmentMainsubscribeMain.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putString("_id", subscribe_id);
                    intent.putExtras(bundle);
                    IdolApplication.getContext().startActivity(intent);
                }
            });
            // 标题
            if (idolsubscribe != null && idolsubscribe.getTitle()!=null
                    && !((idolsubscribe.getTitle()).equalsIgnoreCase("")) && !((idolsubscribe.getTitle()).equalsIgnoreCase("null"))) {
                Logs.e(idolsubscribe.getTitle());
                Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribe.getTitle !=null>>>>>>");
                helper.subscribeTypeTextView.setText(idolsubscribe.getTitle());
                helper.subscribeTypeTextView.setVisibility(View.VISIBLE);
                helper.subscribeTitleTypeRelativeLayout.setVisibility(View.VISIBLE);
                helper.subscribeTitleTypeBottomNewLinearLayout.setVisibility(View.GONE);
            } else {
                Logs.e("idolsubscribe.getTitle");
                Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribe.getTitle ==null>>>>>>");
                helper.subscribeTypeTextView.setVisibility(View.INVISIBLE);
                helper.subscribeTitleTypeRelativeLayout.setVisibility(View.GONE);
                helper.subscribeTitleTypeBottomNewLinearLayout.setVisibility(View.VISIBLE);
            }
            // 来自+时间
            if (detail_from != null && !detail_from.equalsIgnoreCase("")
                    && !detail_from.equalsIgnoreCase("null")) {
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
            // A relative time is shown only when both the publish time and sysTime are present and
            // both parse as long. For example, "abc" as detail_time throws NumberFormatException,
            // which is caught here and leaves both time views INVISIBLE rather than crashing the
            // bind.
            if (detail_time != null && !detail_time.equalsIgnoreCase("")
                    && !detail_time.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++++++++detail_time !=null>>>>>>");
                if (sysTime != null && !sysTime.equalsIgnoreCase("")
                        && !sysTime.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++sysTime !=null>>>>>>");
                    //时间
                    try {
                        long tmpdetail_time = Long.parseLong(detail_time);
                        long tmpsysTime = Long.parseLong(sysTime);
                        // StringUtil.friendlyTimeBefor gets the publish time first and the
                        // reference time second; the same result is written to both time views.
                        helper.subscribeTypeTimeTextView.setText(StringUtil.friendlyTimeBefor(tmpdetail_time, tmpsysTime));
                        helper.subscribeTypeTimeNewTextView.setText(StringUtil.friendlyTimeBefor(tmpdetail_time, tmpsysTime));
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
            // The header's bottom line stays VISIBLE when there is a source, or when both time
            // strings are present, even if parsing them failed above. Otherwise it is INVISIBLE,
            // which keeps its space in the header instead of collapsing it.
            if (detail_from != null && !detail_from.equalsIgnoreCase("")
                    && !detail_from.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++++++++detail_from !=null>>>>>>");
                helper.subscribeTitleTypeBottomLinearLayout.setVisibility(View.VISIBLE);
            } else {
                if (detail_time != null && !detail_time.equalsIgnoreCase("")
                        && !detail_time.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++detail_time !=null>>>>>>");
                    if (sysTime != null && !sysTime.equalsIgnoreCase("")
                            && !sysTime.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++++++++sysTime !=null>>>>>>");
                        helper.subscribeTitleTypeBottomLinearLayout.setVisibility(View.VISIBLE);
                    } else {
                        helper.subscribeTitleTypeBottomLinearLayout.setVisibility(View.INVISIBLE);
                    }
                } else {
                    helper.subscribeTitleTypeBottomLinearLayout.setVisibility(View.INVISIBLE);
                }
            }
            //详情标题
            if (detail_title != null && !detail_title.equalsIgnoreCase("")
                    && !detail_title.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++++++++detail_title !=null>>>>>>");
                helper.subscribeTitleTextView.setText(detail_title);
                helper.subscribeTitleTextView.setVisibility(View.VISIBLE);

            } else {
                Logger.LOG(TAG, ">>>>>>++++++++++++detail_title ==null>>>>>>");
                helper.subscribeTitleTextView.setVisibility(View.GONE);
            }
            // detail_text
            if (!needTextAll) {
                Logger.LOG(TAG, ">>>>>>++++++++++++!needTextAll>>>>>>");
                if (detail_text != null && !detail_text.equalsIgnoreCase("")
                        && !detail_text.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++detail_text !=null>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++++++++detail_text ==" + detail_text);
                    BrowserUtil.extractMentionToLinksubscribe(activity, helper.subscribeTextTextView, detail_text, idolsubscribeDetail, 0, screen_name);
                    helper.subscribeTextTextView.setVisibility(View.VISIBLE);
                    helper.subscribeTextAllTextView.setVisibility(View.GONE);
                    helper.subscribeTextRelativeLayout.setVisibility(View.VISIBLE);
                } else {
                    // This branch is reached when detail_text is missing, even though the log
                    // message names the title; the whole text block is collapsed.
                    Logger.LOG(TAG, ">>>>>>++++++++++++detail_title ==null>>>>>>");
                    helper.subscribeTextTextView.setVisibility(View.GONE);
                    helper.subscribeTextAllTextView.setVisibility(View.GONE);
                    helper.subscribeTextRelativeLayout.setVisibility(View.GONE);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++++++++needTextAll>>>>>>");
                if (detail_text != null && !detail_text.equalsIgnoreCase("")
                        && !detail_text.equalsIgnoreCase("null")) {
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
            // The body area has its own listener, and it acts like the row click (optional jump,
            // element 0), so taps on the text still reach the detail screen.
            helper.subscribeTextRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.LOG(TAG, ">>>>>>+++++++++++subscribeTextRelativeLayout onClick>>>>>>");
                    if(needJump){
                        JumpUtil.jump2SubscribeDetail(idolsubscribeDetail, screen_name);
                    }
                    mtaClickReport(idolsubscribeDetail, screen_name, 0);
                }
            });


            // Always true here because the enclosing block already checked the item for null.
            if (idolsubscribeDetail != null) {
                // A count of zero or less shows a single space instead of "0". The text and icon
                // stay VISIBLE, so the row keeps the same layout with or without a number.
                if (idolsubscribeDetail.getZan_num() > 0) {
                    helper.subscribeZannumTextView.setText(idolsubscribeDetail.getZan_num() + "");
                    helper.subscribeZannumTextView.setVisibility(View.VISIBLE);
                    helper.subscribeZannumImageView.setVisibility(View.VISIBLE);
                } else {
                    helper.subscribeZannumTextView.setText(" ");
                    helper.subscribeZannumTextView.setVisibility(View.VISIBLE);
                    helper.subscribeZannumImageView.setVisibility(View.VISIBLE);
                }
                if (idolsubscribeDetail.getComment_num() > 0) {
                    helper.subscribecomNumTextView.setText(idolsubscribeDetail.getComment_num() + "");
                    helper.subscribecomNumTextView.setVisibility(View.VISIBLE);
                    helper.subscribecomNumImageView.setVisibility(View.VISIBLE);
                } else {
                    helper.subscribecomNumTextView.setText(" ");
                    helper.subscribecomNumTextView.setVisibility(View.VISIBLE);
                    helper.subscribecomNumImageView.setVisibility(View.VISIBLE);
                }
            }

            // Sharing never shows a count; the single space keeps the text view in place next to
            // its icon.
            helper.subscribeshareNumTextView.setText(" ");
            helper.subscribeshareNumTextView.setVisibility(View.VISIBLE);
            helper.subscribeshareNumImageView.setVisibility(View.VISIBLE);
            // 分享
            helper.subscribeshareLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribeshareLinearLayout onClick>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribeshareLinearLayout needJump ==" + needJump);
                    IdolUtil.getInstance(IdolApplication.getContext()).startInitsubscribeDatashareTask(idolsubscribeDetail, activity, screen_name);
                }
            });
            // 评论
            helper.subscribecomLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribecomLinearLayout onClick>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribecomLinearLayout needJump ==" + needJump);
                    if(needJump){
                        JumpUtil.jump2SubscribeDetail(idolsubscribeDetail, screen_name);
                    }
                    mtaClickReport(idolsubscribeDetail, screen_name, 4);

                }
            });
            // A missing link uses INVISIBLE rather than GONE, so the space stays reserved in the
            // action row.
            if (url_page != null && !url_page.equalsIgnoreCase("")
                    && !url_page.equalsIgnoreCase("null")) {
                helper.subscribeLinkLinearLayout.setVisibility(View.VISIBLE);
            } else {
                helper.subscribeLinkLinearLayout.setVisibility(View.INVISIBLE);
            }
            LinearLayout tmpsubscribeLinkLinearLayout = helper.subscribeLinkLinearLayout;
            // The listener is attached whether or not a link exists, and it reports element 3 even
            // when there was nothing to open.
            helper.subscribeLinkLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribeLinkLinearLayout onClick>>>>>>");
                    //  跳转
                    if (url_page != null && !url_page.equalsIgnoreCase("")
                            && !url_page.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++++++++url_page !=null>>>>>>");
                        final String link = url_page;
                        if(link!=null && link.startsWith("idolapp://")){
                            IdolUtil.getInstance(IdolApplication.getContext()).adJump(activity, url_page);
                        }else{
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
            // The icon is set again on every bind from the item's current like state, 1 for the
            // pressed icon and any other value for the normal one. A recycled row therefore never
            // keeps the icon from an earlier item.
            if (idolsubscribeDetail != null && idolsubscribeDetail.getIsattituded() == 1) {
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_p, helper.subscribeZannumImageView);
            } else {
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_n, helper.subscribeZannumImageView);
            }
            // These hold the same view objects as the holder fields; the click handler below uses
            // both them and the holder field to update the icon and count.
            final TextView subscribeZannumTextView = helper.subscribeZannumTextView;
            final ImageView subscribeZannumImageView = helper.subscribeZannumImageView;
            helper.subscribeZanLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribeZanLinearLayout onClick>>>>>>");
                    // Taps that IdolUtil.isFastDoubleClick reports as too close together, with a
                    // threshold of 1000, are ignored before any login check or state change.
                    final int MIN_CLICK_DELAY_TIME = 1000;
                    if (IdolUtil.isFastDoubleClick(MIN_CLICK_DELAY_TIME)) {
                        return;
                    }
                    // A user whose stored login state is not 1 is sent to login with code 4, and
                    // the like state is left unchanged.
                    if (UserParamSharedPreference.getInstance().getUserLoginState(context) != 1) {
                        IdolUtil.jumpTouserLogin(4);
                        return;
                    }

                    // Removing a like updates the item and the views before the request is sent.
                    // The count is lowered by one but never below zero: 1 becomes 0 and shows a
                    // space, and 0 also stays 0 instead of going to -1. The report sends 1 for
                    // this branch.
                    if (idolsubscribeDetail.getIsattituded() == 1) {
                        mtaLikeReport(idolsubscribeDetail, screen_name, 1);
                        GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_n, helper.subscribeZannumImageView);
                        idolsubscribeDetail.setIsattituded(0);
                        if (idolsubscribeDetail != null) {
                            int zan_num = idolsubscribeDetail.getZan_num() - 1 > 0 ? idolsubscribeDetail.getZan_num() - 1 : 0;
                            idolsubscribeDetail.setZan_num(zan_num);
                        }
                        if (idolsubscribeDetail != null && idolsubscribeDetail.getZan_num() > 0) {
                            subscribeZannumTextView.setText(idolsubscribeDetail.getZan_num() + "");
                            subscribeZannumTextView.setVisibility(View.VISIBLE);
                            subscribeZannumImageView.setVisibility(View.VISIBLE);
                        } else {
                            subscribeZannumTextView.setText(" ");
                            subscribeZannumTextView.setVisibility(View.VISIBLE);
                            subscribeZannumImageView.setVisibility(View.VISIBLE);
                        }
                        // The server is told the new state 0 for this detail id. Both callbacks
                        // only log, so a failed request leaves the optimistic local change in
                        // place without rolling it back.
                        GetMainFragmentsubscribeDetailAttitudestateRequest MainQuanziHuatiAttitudeRequest = new GetMainFragmentsubscribeDetailAttitudestateRequest.Builder(subscribe_detail_id, 0)
                                .create();
                        RestHttpUtil.getInstance(IdolApplication.getContext()).request(MainQuanziHuatiAttitudeRequest, new ResponseListener<MainQuanziHuatiAttitudeResponse>() {
                            @Override
                            public void onComplete(MainQuanziHuatiAttitudeResponse response) {
                                if (response != null) {
                                    Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAttitudeResponse != null");

                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribeFollowAddResponse == null");
                                }
                            }

                            @Override
                            public void onRestException(RestException ex) {
                                Logger.LOG(TAG, ">>>>>>++++++RestException ==" + ex.toString());
                            }
                        });
                    } else {
                        // Adding a like mirrors the branch above: the pressed icon is shown, the
                        // state is set to 1, and the count goes up by one, so 5 becomes 6. The
                        // report sends 0 for this branch.
                        mtaLikeReport(idolsubscribeDetail, screen_name, 0);
                        GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_p, helper.subscribeZannumImageView);
                        idolsubscribeDetail.setIsattituded(1);
                        if (idolsubscribeDetail != null) {
                            int zan_num = idolsubscribeDetail.getZan_num() + 1;
                            idolsubscribeDetail.setZan_num(zan_num);
                        }
                        // After an increment, a count that was zero or more becomes at least 1, so
                        // the space branch is only reached when the stored count was negative.
                        if (idolsubscribeDetail != null && idolsubscribeDetail.getZan_num() > 0) {
                            subscribeZannumTextView.setText(idolsubscribeDetail.getZan_num() + "");
                            subscribeZannumTextView.setVisibility(View.VISIBLE);
                            subscribeZannumImageView.setVisibility(View.VISIBLE);
                        } else {
                            subscribeZannumTextView.setText(" ");
                            subscribeZannumTextView.setVisibility(View.VISIBLE);
                            subscribeZannumImageView.setVisibility(View.VISIBLE);
                        }
                        // Sends state 1 for the same detail id. As with removal, the responses are
                        // only logged, so the views and the item keep the locally toggled values
                        // whatever the server replies.
                        GetMainFragmentsubscribeDetailAttitudestateRequest MainQuanziHuatiAttitudeRequest = new GetMainFragmentsubscribeDetailAttitudestateRequest.Builder(subscribe_detail_id, 1)
                                .create();
                        RestHttpUtil.getInstance(IdolApplication.getContext()).request(MainQuanziHuatiAttitudeRequest, new ResponseListener<MainQuanziHuatiAttitudeResponse>() {
                            @Override
                            public void onComplete(MainQuanziHuatiAttitudeResponse response) {
                                if (response != null) {
                                    Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAttitudeResponse != null");

                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribeFollowAddResponse == null");
                                }
                            }

                            @Override
                            public void onRestException(RestException ex) {
                                Logger.LOG(TAG, ">>>>>>++++++RestException ==" + ex.toString());
                            }
                        });
                    }
                }
            });

        } else {
            Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetail ==null>>>>>>");
        }
    }


    /**
     * Plain bag of view references. The first convert fills it from the row layout and the second
     * reads it. It carries no data of its own, so one is built on each bind and is not stored on
     * the row.
     */
    public static class MainFragmentMainsubscribeTextViewHolder {
        public RelativeLayout rootViewRelativeLayout;
        public View viewLineTop;
        public FollowViewContract followViewContract;
        public RelativeLayout subscribeTitleRelativeLayout;
        public RelativeLayout subscribeTitleTypeRelativeLayout;
        /**
         * Not assigned by the lookup in the first convert, so it stays null on holders built
         * there.
         */
        public RelativeLayout subscribeTitleTypeNewRelativeLayout;
        public RoundedImageView subscribeTitleTypeImageView;
        public TextView subscribeTypeTextView;
        public LinearLayout subscribeTitleTypeBottomLinearLayout;
        public TextView subscribeTypeFromTextView;
        public TextView subscribeTypeTimeTextView;
        /**
         * Alternate source-and-time line, shown in place of the header when the theme has no
         * title; its source and time views below are filled together with the header ones.
         */
        public LinearLayout subscribeTitleTypeBottomNewLinearLayout;
        public TextView subscribeTypeFromNewTextView;
        public TextView subscribeTypeTimeNewTextView;
        public RelativeLayout subscribeTextRelativeLayout;
        public TextView subscribeTitleTextView;
        /**
         * Body view used when needTextAll is false; the next field is its counterpart for true,
         * and only one of the two is visible at a time.
         */
        public TextView subscribeTextTextView;
        public TextView subscribeTextAllTextView;

        public RelativeLayout subscribestateRelativeLayout;
        public LinearLayout subscribestateLinearLayout;


        public LinearLayout subscribeLinkLinearLayout;
        public ImageView subscribeLinkImageView;
        public TextView subscribeLinkTextView;
        public LinearLayout subscribeshareLinearLayout;
        public ImageView subscribeshareNumImageView;
        public TextView subscribeshareNumTextView;
        public LinearLayout subscribecomLinearLayout;
        public ImageView subscribecomNumImageView;
        public TextView subscribecomNumTextView;
        /**
         * Like area whose click toggles the like. The two fields below show the pressed or normal
         * icon and the count, or a single space when the count is zero.
         */
        public LinearLayout subscribeZanLinearLayout;
        public ImageView subscribeZannumImageView;
        public TextView subscribeZannumTextView;
        public View viewLineBottom;
        public View viewLineBottomDivider;
        /**
         * Divider that the first convert always makes VISIBLE while hiding viewLineBottomDivider.
         */
        public View viewLineBottomDividerHomepage;


    }
}
