package com.ixrivex.android.activity.main.plandetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.IdolUserLogoview;
import java.util.HashMap;
import java.util.Map;

/**
 * Adapter for the plan detail list. Its inner spans and holders reach the outer context, so that
 * context must be set before any row is drawn or tapped.
 */
public class MainPlanDetailAdapter extends BaseAdapter {


    /**
     * Used here only to fill report fields, and may be null. Each field below falls back to a
     * default rather than failing.
     */
    private StarPlanSingleResponse starPlanSingleResponse;

    /**
     * Reports a comment like event for a schedule. The schedule_title, star_name and star_id keys
     * are always present, even when the response is missing.
     */
    private void initUpMainPlanDetail_comment_like(String scheduleid, int like) {
        try {
            Map<String, String> eventParam = new HashMap<String, String>();
            eventParam.put("schedule_id", scheduleid);

            // A blank action, or the literal text "null" in any case, is reported as an empty
            // title.
            if (starPlanSingleResponse != null && starPlanSingleResponse.getAction() != null
                    && !starPlanSingleResponse.getAction().equalsIgnoreCase("")
                    && !starPlanSingleResponse.getAction().equalsIgnoreCase("null")) {
                eventParam.put("schedule_title", "" + starPlanSingleResponse.getAction());
            } else {
                eventParam.put("schedule_title", "");
            }

            if (starPlanSingleResponse != null && starPlanSingleResponse.getStarinfo() != null && starPlanSingleResponse.getStarinfo().getName() != null
                    && !starPlanSingleResponse.getStarinfo().getName().equalsIgnoreCase("")
                    && !starPlanSingleResponse.getStarinfo().getName().equalsIgnoreCase("null")) {
                eventParam.put("star_name", "" + starPlanSingleResponse.getStarinfo().getName());
            } else {
                eventParam.put("star_name", "");
            }

            // A sid of 0 counts as missing, so star_id is "0" whether the star info is absent or
            // really has id 0.
            if (starPlanSingleResponse != null && starPlanSingleResponse.getStarinfo() != null && starPlanSingleResponse.getStarinfo().getSid() != 0) {
                eventParam.put("star_id", "" + starPlanSingleResponse.getStarinfo().getSid());
            } else {
                eventParam.put("star_id", "0");
            }


            // The like value is sent as text, so 1 becomes "1".
            eventParam.put("like", "" + like);
            ReportApi.mtaRequst(eventParam, "MainPlanDetail_comment_like");
        } catch (Exception e) {
            // Any failure while reporting is swallowed, so a tap is never broken by the report
            // call.
            e.printStackTrace();
        }
    }

    /**
     * Makes the tap highlight transparent so a clicked span leaves no coloured background. Views
     * that are not TextView are ignored.
     */
    private void avoidHintColor(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(context.getResources().getColor(
                    android.R.color.transparent));
        }
    }


    /**
     * The id is the row position, so ids do not stay with an item when the data changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


   /**
    * Used by every span for colours, navigation and broadcasts. A null value fails when a span is
    * drawn or clicked.
    */
   private Context context;


    /**
     * Must be greater than every value getItemViewType returns, as ListView requires. There are
     * five holder kinds below.
     */
    @Override
    public int getViewTypeCount() {
        return 5;
    }



    /**
     * Span on a commenter's name. Tapping it opens that user's personal center.
     */
    public class commentUserNameClickableSpan extends ClickableSpan {


        private String userid;


        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }


        public commentUserNameClickableSpan(String userid) {
            this.userid = userid;
        }

        @Override
        public void onClick(View widget) {
            {
                Logger.LOG("MainPlanDetailAdapter", ">>>>>>++++++onClick>>>>>>");
                Logger.LOG("MainPlanDetailAdapter", ">>>>>>>>>>>>++++++userid ==" + userid);
                // The highlight is cleared before leaving the screen so the span does not stay
                // tinted.
                avoidHintColor(widget);
                JumpUtil.jumpToPersonalCenter(context, userid);
             }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The base call runs first so the colour, underline and shadow set below replace the
            // link defaults.
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(
                    R.color.idol_normal_color_red));
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }


    /**
     * Span on a reply line. Tapping it asks, by broadcast, for a reply to that comment or
     * sub-reply.
     */
    public class commentUserReplyClickableSpan extends ClickableSpan {

        private String commentid;
        private String recommentid;
        private String userNickname;
        private String userId;


        public String getCommentid() {
            return commentid;
        }

        public void setCommentid(String commentid) {
            this.commentid = commentid;
        }

        public String getRecommentid() {
            return recommentid;
        }

        public void setRecommentid(String recommentid) {
            this.recommentid = recommentid;
        }

        public String getUserNickname() {
            return userNickname;
        }

        public void setUserNickname(String userNickname) {
            this.userNickname = userNickname;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }


        public commentUserReplyClickableSpan(String commentid, String recommentid, String userNickname, String userId) {
            this.commentid = commentid;
            this.recommentid = recommentid;
            this.userNickname = userNickname;
            this.userId = userId;
        }

        @Override
        public void onClick(View widget) {
            {
                Logger.LOG("MainPlanDetailAdapter", ">>>>>>++++++onClick>>>>>>");
                Logger.LOG("MainPlanDetailAdapter", ">>>>>>>>>>>>++++++commentid ==" + commentid);
                Logger.LOG("MainPlanDetailAdapter", ">>>>>>>>>>>>++++++recommentid ==" + recommentid);
                Logger.LOG("MainPlanDetailAdapter", ">>>>>>>>>>>>++++++userNickname ==" + userNickname);
                avoidHintColor(widget);

               // Receivers must match this action and these four bundle keys exactly. A null id is
               // still put into the bundle.
               Intent intent = new Intent();
                intent.setAction("user_quanzi_huati_detail_comment_reply_direct");
                Bundle mBundle = new Bundle();
                mBundle.putString("commentid", commentid);
                mBundle.putString("recommentid", recommentid);
                mBundle.putString("userNickname", userNickname);
                mBundle.putString("userId", userId);
                intent.putExtras(mBundle);
                context.sendBroadcast(intent);


            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(
                    R.color.textview_color_transparent_85));
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }




    /**
     * Style span that also tints text. The colour is set before the base call because the base
     * only changes the typeface, so the colour stays.
     */
    public class commentStyleSpan extends StyleSpan {
        public commentStyleSpan(int style) {
            super(style);
        }

        @Override
        public int describeContents() {
            return super.describeContents();
        }

        @Override
        public int getSpanTypeId() {
            return super.getSpanTypeId();
        }

        @Override
        public int getStyle() {
            return super.getStyle();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(context.getResources().getColor(R.color.textview_color_transparent_85));
            super.updateDrawState(ds);
        }

        @Override
        public void updateMeasureState(TextPaint ds) {
            // Measure passes get the same tint so the measure and draw states agree.
            ds.setColor(context.getResources().getColor(R.color.textview_color_transparent_85));
            super.updateMeasureState(ds);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }
    }


    /**
     * Same as commentStyleSpan, but it uses the red colour shared with clickable names.
     */
    public class commentAtStyleSpan extends StyleSpan {
        public commentAtStyleSpan(int style) {
            super(style);
        }

        @Override
        public int describeContents() {
            return super.describeContents();
        }

        @Override
        public int getSpanTypeId() {
            return super.getSpanTypeId();
        }

        @Override
        public int getStyle() {
            return super.getStyle();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(context.getResources().getColor(R.color.idol_normal_color_red));
            super.updateDrawState(ds);
        }

        @Override
        public void updateMeasureState(TextPaint ds) {
            ds.setColor(context.getResources().getColor(R.color.idol_normal_color_red));
            super.updateMeasureState(ds);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }
    }



    /**
     * Holder for the comment count header. Each of the three tabs (hot, all, reverse) has a label,
     * an icon and an underline.
     */
    class QuanziHuaticommentNumViewHolder {
        RelativeLayout quanziHuaticommentNumRelativeLayout;
        TextView quanziHuaticommentNumTextView;
        RelativeLayout quanziHuaticommentRelativeLayout;

        RelativeLayout tabcommentHotRelativeLayout;
        TextView commentHotTextView;
        ImageView commentHotImageView;
        View commentHotlineView;


        RelativeLayout tabcommentAllRelativeLayout;
        TextView commentAllTextView;
        ImageView commentAllImageView;
        View commentAlllineView;


        RelativeLayout tabcommentReverseRelativeLayout;
        TextView commentReverseTextView;
        ImageView commentReverseImageView;
        View commentReverselineView;

    }


    /**
     * Holder for one comment row, with two reply lines, a more link and up to ten photo slots.
     * Each slot has a preview, a container and an image.
     */
    class QuanziHuaticommentViewHolder {

        RelativeLayout huaticommentRelativeLayout;
        LinearLayout rootViewLinearLayout;
        View lineBottomView;
        RelativeLayout lineBottomRelativeLayout;
        View lineBottomLeftView;
        IdolUserLogoview idolUserLogoview;
        LinearLayout praiseLinearLayout;
        ImageView praiseImageView;
        TextView praiseTextView;
        RelativeLayout recommentRelativeLayout;
        RelativeLayout recomment1RelativeLayout;
        TextView recomment1TextView;
        RelativeLayout recomment2RelativeLayout;
        TextView recomment2TextView;
        TextView recommentMoreTextView;
        TextView quanziHuatiDescriptionTextView;

        ImageView quanziHuatiPhoto1PreImageView;
        RelativeLayout quanziHuatiPhoto1RelativeLayout;
        ImageView quanziHuatiPhoto1ImageView;


        ImageView quanziHuatiPhoto2PreImageView;
        RelativeLayout quanziHuatiPhoto2RelativeLayout;
        ImageView quanziHuatiPhoto2ImageView;


        ImageView quanziHuatiPhoto3PreImageView;
        RelativeLayout quanziHuatiPhoto3RelativeLayout;
        ImageView quanziHuatiPhoto3ImageView;


        ImageView quanziHuatiPhoto4PreImageView;
        RelativeLayout quanziHuatiPhoto4RelativeLayout;
        ImageView quanziHuatiPhoto4ImageView;


        ImageView quanziHuatiPhoto5PreImageView;
        RelativeLayout quanziHuatiPhoto5RelativeLayout;
        ImageView quanziHuatiPhoto5ImageView;


        ImageView quanziHuatiPhoto6PreImageView;
        RelativeLayout quanziHuatiPhoto6RelativeLayout;
        ImageView quanziHuatiPhoto6ImageView;


        ImageView quanziHuatiPhoto7PreImageView;
        RelativeLayout quanziHuatiPhoto7RelativeLayout;
        ImageView quanziHuatiPhoto7ImageView;


        ImageView quanziHuatiPhoto8PreImageView;
        RelativeLayout quanziHuatiPhoto8RelativeLayout;
        ImageView quanziHuatiPhoto8ImageView;


        ImageView quanziHuatiPhoto9PreImageView;
        RelativeLayout quanziHuatiPhoto9RelativeLayout;
        ImageView quanziHuatiPhoto9ImageView;


        ImageView quanziHuatiPhoto10PreImageView;
        RelativeLayout quanziHuatiPhoto10RelativeLayout;
        ImageView quanziHuatiPhoto10ImageView;



    }


    /**
     * Holder for the row shown while more comments load.
     */
    class UserPlanDetailcommentLoadViewHolder {
        ImageView refreshImageView;
        TextView loadingTextView;
        LinearLayout loadingLinearLayout;
    }

    /**
     * Holder for the row shown when there are no comments.
     */
    class UserPlanDetailcommentEmptyViewHolder {
        ImageView quanziHuatishafaImageView;
        TextView quanziHuatishafaTextView;
        LinearLayout rootViewLinearLayout;
    }

    /**
     * Holder for the plan header row, with the idol, title, time, location, and live, photo and
     * video resource entries.
     */
    class UserPlanDetailMessageViewHolder {
        LinearLayout rootViewLinearLayout;
        ImageView idolNameImageView;
        TextView idolNameTextView;

        ImageView planDetailImageView;
        TextView planTitleTextView;

        TextView timeTextView;
        RelativeLayout timeRelativeLayout;

        TextView locationTypeTextView;
        RelativeLayout locationTypeRelativeLayout;
        ImageView locationTypeImageView;


        View viewPlanLocate;
        View viewIdolName;


        LinearLayout resourceTitleLinearLayout;

        LinearLayout planLiveLinearLayout;
        ImageView planLiveImageView;
        TextView planLiveTextView;

        LinearLayout resPhotoLinearLayout;
        ImageView resPhotoImageView;
        TextView resPhotoTextView;

        LinearLayout resVideoLinearLayout;
        ImageView resVideoImageView;
        TextView resVideoTextView;


        RelativeLayout resourceRelativeLayout;

        LinearLayout resourceLinearLayout;



        View linePlanLiveView;


        FrameLayout imageFrameLayout;
    }


}
