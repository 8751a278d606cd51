/*
 * Builds the dialog shown after a thumb-up succeeds. It shows a success line with the stars
 * gained, plus the target user's today and month thumb-up counts, avatar and nickname. Builder
 * stores the star amount, the user id and an optional confirm text and listener. create inflates
 * the layout, writes the colored success line at once, then requests thumb-up info for the user
 * and fills the remaining views from the response. setAddRankStar and setFansUserId must be called
 * before create, since create reads both. The confirm button dismisses the dialog and then
 * notifies the listener.
 */
package com.ixrivex.android.activity.main.ranklist.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.ranklist.bean.ThumbUpInfo;
import com.ixrivex.android.retrofit.ChatApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.view.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

public class DotLikeSuccessDialog extends Dialog {

    public DotLikeSuccessDialog(Context context) {
        super(context);
    }

    public DotLikeSuccessDialog(Context context, int theme) {
        super(context, theme);
    }

    protected DotLikeSuccessDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    public static class Builder {
        private Context context;
        private String positiveText;
        private OnClickListener positiveButtonClickListener;
        private View contentView;
        /**
         * Left at 0 when setAddRankStar is never called, so the line then reads as gaining 0
         * stars.
         */
        private long addRankStar;
        private TextView mStarCount;
        private TextView mDayCount;
        private TextView mMonthCount;
        private RoundedImageView mUserHead;
        private TextView mUserNick;
        /**
         * Sent as search_userid in championMessage; unset means a null value in the request map.
         */
        private String fansUserId;
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAddRankStar(long addRankStar) {
            this.addRankStar = addRankStar;
            return this;
        }

        public Builder setFansUserId(String fansUserId) {
            this.fansUserId = fansUserId;
            return this;
        }

        public Builder setPositiveButton(String positiveText, final OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public DotLikeSuccessDialog create() {
            LayoutInflater inflater = null;
            try {
                inflater = (LayoutInflater) context.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
            } catch (Exception e) {

            }
            // Final so the confirm button's click listener can dismiss this instance.
            final DotLikeSuccessDialog dialog = new DotLikeSuccessDialog(context, R.style.dialog);
            View layout = inflater.inflate(R.layout.dialog_dot_like_success, null);

            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            mStarCount = (TextView) layout.findViewById(R.id.dialog_dot_like_success_starcount);
            mDayCount = (TextView) layout.findViewById(R.id.dialog_dot_like_success_countday);
            mMonthCount = (TextView) layout.findViewById(R.id.dialog_dot_like_success_countmonth);
            mUserHead = (RoundedImageView) layout.findViewById(R.id.dialog_dot_like_success_icon);
            mUserNick = (TextView) layout.findViewById(R.id.dialog_dot_like_success_nick);
            // With addRankStar 5, text2 is "点赞成功 获得5守护星" and text1 is a 5-character prefix, so
            // setTextColor colors characters 5 to 11, the "获得5守护星" part.
            setTextColor("点赞成功 ","点赞成功 获得" + addRankStar + "守护星",mStarCount);
            // Called after every view it writes to has been looked up.
            championMessage();
            // Without positiveText, the confirm button keeps its layout text.
            if (positiveText != null) {
                ((TextView) layout.findViewById(R.id.dialog_dot_like_success_sure)).setText(positiveText);
            }
            layout.findViewById(R.id.dialog_dot_like_success_sure).setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View v) {

                            // Dismissal happens before the listener call; the listener gets
                            // BUTTON_POSITIVE and may be absent.
                            dialog.dismiss();
                            if (positiveButtonClickListener != null) {
                                positiveButtonClickListener.onClick(dialog,
                                        DialogInterface.BUTTON_POSITIVE);
                            }
                        }
                    });
            return dialog;
        }

        /**
         * Colors text2 from index text1.length() to its end; text1 is used only for its length, so
         * it should be a prefix of text2 no longer than text2, or setSpan rejects the range.
         */
        private void setTextColor(String text1, String text2, TextView view) {
            SpannableString spannableString = new SpannableString(text2);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#F7941C"));
            spannableString.setSpan(colorSpan, text1.length(), text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(spannableString);

        }

        /**
         * Sends the same thumb-up info request as DotLikeFansListDialog but uses the response's
         * userinfo instead of its list; completion and errors are ignored, so on failure the
         * counts, avatar and nickname keep their layout defaults.
         */
        private void championMessage() {
            Map<String, Object> map = new HashMap<>();
            map.put("search_userid", fansUserId);
            Observable<ThumbUpInfo> observable = RetrofitUtil.getRetrofit().create(ChatApiService.class).userThumbUpInfo("https://data.fanapp.example/api_idol_user_thumb_up.php?action=user_thumb_up_info", map);
            IdolHttpRequest.setSubscribe(observable, new Observer<ThumbUpInfo>() {


                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(ThumbUpInfo value) {
                    // String concatenation keeps setText on its CharSequence overload instead of
                    // treating the count as a resource id.
                    mDayCount.setText(" " + value.getToday_thumb_up_count());
                    mMonthCount.setText(" " + value.getCurrent_month_thumb_up_count());
                    // Falls back to the bundled default avatar when the image is null or its
                    // middle_pic is empty.
                    if (value.getUserinfo().getImage() != null && !TextUtils.isEmpty(value.getUserinfo().getImage().getMiddle_pic())) {
                        mUserHead.setIdolHeadImageView(value.getUserinfo().getImage().getMiddle_pic(), false);
                    } else {
                        mUserHead.setImageResource(R.drawable.idol_userinfo_avatar_default);
                    }
                    // The nickname is set as given, without an empty check.
                    mUserNick.setText(value.getUserinfo().getNickname());
                }

            });
        }
    }

}
