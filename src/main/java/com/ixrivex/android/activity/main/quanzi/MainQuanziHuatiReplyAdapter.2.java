package com.ixrivex.android.activity.main.quanzi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;

/**
 * Adapter for a topic's reply list. The span classes below are inner classes so they can read this
 * adapter's context when they are drawn or clicked.
 */
public class MainQuanziHuatiReplyAdapter extends BaseAdapter {
    private Context context;

    /**
     * Makes a commenter's name tappable. Tapping it opens that user's personal center.
     */
    public class commentUserNameClickableSpan extends ClickableSpan{

        public commentUserNameClickableSpan(String userid) {
            super();
            this.userid = userid;
        }

        private String userid;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        @Override
        public void onClick(View widget) {
            Logger.LOG("MainQuanziHuatiReplyAdapter", ">>>>>>++++++onClick>>>>>>");
            Logger.LOG("MainQuanziHuatiReplyAdapter", ">>>>>>>>>>>>++++++userid ==" + userid);
            // Sets the highlight colour before navigating, so the tap leaves no coloured selection
            // behind on the text.
            avoidHintColor(widget);
            JumpUtil.jumpToPersonalCenter(context, userid);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The superclass sets link colour and underline first. The lines below must come after
            // it or they would be overwritten.
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(R.color.idol_normal_color_red));
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }

    }

    /**
     * Shows reply text in a fixed colour on top of the chosen typeface style.
     */
    public class commentStyleSpan extends StyleSpan{
        public commentStyleSpan(int style) {
            super(style);
        }

        @Override
        public int getStyle() {
            return super.getStyle();
        }

        @Override
        public void updateDrawState(TextPaint ds){
            // The colour is set before super because StyleSpan changes only the typeface, so the
            // colour survives.
            ds.setColor(context.getResources().getColor(R.color.textview_color_transparent_85));
            super.updateDrawState(ds);
        }

        @Override
        public void updateMeasureState(TextPaint ds){
            // Applying the same colour in the measure pass keeps measuring and drawing consistent.
            ds.setColor(context.getResources().getColor(R.color.textview_color_transparent_85));
            super.updateMeasureState(ds);
        }

        @Override
        public int describeContents() {
            return super.describeContents();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

        @Override
        public int getSpanTypeId() {
            return super.getSpanTypeId();
        }
    }

    /**
     * Same as commentStyleSpan, but uses the red colour for mentioned names.
     */
    public class commentAtStyleSpan extends StyleSpan{
        public commentAtStyleSpan(int style) {
            super(style);
        }

        @Override
        public int getStyle() {
            return super.getStyle();
        }

        @Override
        public void updateDrawState(TextPaint ds){
            ds.setColor(context.getResources().getColor(R.color.idol_normal_color_red));
            super.updateDrawState(ds);
        }

        @Override
        public void updateMeasureState(TextPaint ds){
            ds.setColor(context.getResources().getColor(R.color.idol_normal_color_red));
            super.updateMeasureState(ds);
        }

        @Override
        public int describeContents() {
            return super.describeContents();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

        @Override
        public int getSpanTypeId() {
            return super.getSpanTypeId();
        }
    }

    /**
     * Makes a reply tappable. Tapping it broadcasts a request to reply to that comment, addressed
     * to the given user.
     */
    public class commentUserReplyClickableSpan extends ClickableSpan{

        private String commentid;
        private String recommentid;
        private String recommentUserid;
        private String userNickname;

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

        public String getRecommentUserid() {
            return recommentUserid;
        }

        public void setRecommentUserid(String recommentUserid) {
            this.recommentUserid = recommentUserid;
        }

        public String getUserNickname() {
            return userNickname;
        }

        public void setUserNickname(String userNickname) {
            this.userNickname = userNickname;
        }

        public commentUserReplyClickableSpan(String commentid, String recommentid, String recommentUserid, String userNickname) {
            super();
            this.commentid = commentid;
            this.recommentid = recommentid;
            this.recommentUserid = recommentUserid;
            this.userNickname = userNickname;
        }

        @Override
        public void onClick(View widget) {
            Logger.LOG("MainQuanziHuatiReplyAdapter", ">>>>>>++++++onClick>>>>>>");
            Logger.LOG("MainQuanziHuatiReplyAdapter", ">>>>>>>>>>>>++++++commentid ==" + commentid);
            Logger.LOG("MainQuanziHuatiReplyAdapter", ">>>>>>>>>>>>++++++recommentid ==" + recommentid);
            Logger.LOG("MainQuanziHuatiReplyAdapter", ">>>>>>>>>>>>++++++userNickname ==" + userNickname);

            int loginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
            // Any state other than 1 counts as logged out. The user is sent to login and nothing
            // is broadcast. The highlight colour is also left unchanged on that path.
            if (loginState != 1) {
                IdolUtil.jumpTouserLogin();
                return;
            }
            // A null recommentid makes the tap do nothing.
            if (recommentid != null) {
                // "-1701" is a reserved id that is not handled as a reply
                if (!recommentid.equalsIgnoreCase("-1701")) {
                    avoidHintColor(widget);
                    Intent intent = new Intent();
                    // Receivers match on this action string and these bundle keys, so renaming any
                    // of them breaks the reply flow. userNickname is sent under the key
                    // "recommentNickname".
                    intent.setAction("quanzi_huati_detail_comment_reply_all");
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 10072);
                    bundle.putString("commentid", commentid);
                    bundle.putString("recommentid", recommentid);
                    bundle.putString("recommentUserid", recommentUserid);
                    bundle.putString("recommentNickname", userNickname);
                    intent.putExtras(bundle);

                    context.sendBroadcast(intent);
                }
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Overrides the superclass link styling so a reply looks like plain text, with no link
            // colour or underline.
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(R.color.textview_color_transparent_85));
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable when the data changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // getItemViewType must return only values from 0 to 5, or ListView recycling fails.
        return 6;
    }

    /**
     * Holder for a single reply row, so views are looked up once per recycled row.
     */
    class QuanziHuatiReplyViewHolder {
        LinearLayout rootViewLinearLayout;

        RelativeLayout huaticommentRelativeLayout;
        TextView huaticommentTextView;

        View lineBottomView;

    }
    /**
     * Holder for the "more replies" row and its loading indicator.
     */
    class QuanziHuatiReplyMoreViewHolder {
        RelativeLayout rootViewRelativeLayout;

        RelativeLayout huaticommentMoreRelativeLayout;
        TextView huaticommentMoreTextView;
        LinearLayout huaticommentMoreLoadLinearLayout;
        RelativeLayout huaticommentMoreLoadRelativeLayout;
        ImageView refreshImageView;
        TextView huaticommentMoreLoadTextView;
    }


    /**
     * Holder for the row shown when there are no replies.
     */
    class QuanziHuatiReplyEmptyViewHolder {
        RelativeLayout rootViewEmptyRelativeLayout;

        ImageView noReplyImageView;
        TextView noReplyTextView;

        View lineBottomView;
    }
    /**
     * Holder for the row shown while replies are loading.
     */
    class QuanziHuatiReplyLoadViewHolder {
        LinearLayout loadingLinearLayout;
        ImageView refreshImageView;
        TextView loadingTextView;

        View lineBottomView;
    }

    /**
     * Holder for the full comment row. It has up to ten photo slots, and each slot has an image
     * and a preview image.
     */
    class QuanziHuaticommentViewHolder {
        LinearLayout rootViewLinearLayout;

        RelativeLayout quanziHuatiUserinfoRelativeLayout;
        LinearLayout quanziHuatiUserinfoLinearLayout;
        RelativeLayout userHeadRelativeLayout;
        ImageView userHeadImageView;
        RelativeLayout quanziHuatiPhoto1RelativeLayout;
        ImageView quanziHuatiPhoto1ImageView;
        ImageView quanziHuatiPhoto1PreImageView;
        RelativeLayout quanziHuatiPhoto2RelativeLayout;
        ImageView quanziHuatiPhoto2ImageView;
        ImageView quanziHuatiPhoto2PreImageView;
        RelativeLayout quanziHuatiPhoto3RelativeLayout;
        ImageView quanziHuatiPhoto3ImageView;
        ImageView quanziHuatiPhoto3PreImageView;
        RelativeLayout quanziHuatiPhoto4RelativeLayout;
        ImageView quanziHuatiPhoto4ImageView;
        ImageView quanziHuatiPhoto4PreImageView;
        RelativeLayout quanziHuatiPhoto5RelativeLayout;
        ImageView quanziHuatiPhoto5ImageView;
        ImageView quanziHuatiPhoto5PreImageView;
        RelativeLayout quanziHuatiPhoto6RelativeLayout;
        ImageView quanziHuatiPhoto6ImageView;
        ImageView quanziHuatiPhoto6PreImageView;
        RelativeLayout quanziHuatiPhoto7RelativeLayout;
        ImageView quanziHuatiPhoto7ImageView;
        ImageView quanziHuatiPhoto7PreImageView;
        RelativeLayout quanziHuatiPhoto8RelativeLayout;
        ImageView quanziHuatiPhoto8ImageView;
        ImageView quanziHuatiPhoto8PreImageView;
        RelativeLayout quanziHuatiPhoto9RelativeLayout;
        ImageView quanziHuatiPhoto9ImageView;
        ImageView quanziHuatiPhoto9PreImageView;
        RelativeLayout quanziHuatiPhoto10RelativeLayout;
        ImageView quanziHuatiPhoto10ImageView;
        ImageView quanziHuatiPhoto10PreImageView;
        RelativeLayout levelVerifyRelativeLayout;
        ImageView userLevelImageView;
        ImageView vipImageView;
        ImageView userPendantImageView;
        ImageView verifyImageView;
        ImageView fcImageView;
        TextView quanziHuatiusernameTextView;
        ImageView quanziHuatioriginPosterImageView;
        ImageView quanziHuatiAdminImageView;
        TextView quanziHuatiTimeTextView;
        RelativeLayout quanziHuatifloorTimeRelativeLayout;
        TextView quanziHuatifloorTextView;
        RelativeLayout huaticommentRelativeLayout;
        ImageView quanziHuaticommentMoreImageView;
        TextView quanziHuatiDescriptionTextView;
        RelativeLayout lineBottomRelativeLayout;
        View lineBottomView;
        View lineBottomLeftView;
    }

    /**
     * Views that are not TextViews are left untouched. For a TextView, the transparent colour
     * stays set for all later taps on it.
     */
    private void avoidHintColor(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        }
    }
}
