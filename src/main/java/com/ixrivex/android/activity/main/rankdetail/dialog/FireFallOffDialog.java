/*
 * Shows a result dialog after a star vote: create() inflates a fixed layout, fills it from a
 * StarInfo and a VoteStarResponse, colours parts of three text lines, and wires the positive and
 * cancel buttons. The Builder setters only store values, and nothing is read until create().
 * create() dereferences starInfo and voteStarResponse without null checks, so both must be set
 * before it runs. The highlighting relies on character offsets into fixed prefix strings, so a
 * prefix and the offset passed with it must change together.
 */
package com.ixrivex.android.activity.main.rankdetail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.rankdetail.starconfig.StarInfo;
import com.ixrivex.android.apis.VoteStarResponse;

public class FireFallOffDialog extends Dialog {
    public FireFallOffDialog(Context context) {
        super(context);
    }

    public FireFallOffDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected FireFallOffDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Fluent builder: each setter returns this for chaining, and each create() call inflates a
     * fresh layout and returns a new dialog.
     */
    public static class Builder {
        private Context context;
        private View contentView;

        private String starName;
        private String starCount;
        private VoteStarResponse voteStarResponse;

        /**
         * create() assigns these from the layout it has just inflated, so after several create()
         * calls they point to the views of the latest dialog.
         */
        private TextView mFireCount;
        private ImageView mGritIcon;

        private StarInfo starInfo;

        /**
         * Optional; when it is null, create() attaches no click handler to the positive button.
         */
        private DialogInterface.OnClickListener
                positiveButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }


        public Builder setStarName(String starName) {
            this.starName = starName;
            return this;
        }

        public Builder setStarCount(String starCount) {
            this.starCount = starCount;
            return this;
        }


        public Builder setVoteStarResponse(VoteStarResponse voteStarResponse) {
            this.voteStarResponse = voteStarResponse;
            return this;
        }

        public Builder setStarInfo(StarInfo starInfo) {
            this.starInfo = starInfo;
            return this;
        }

        public Builder
        setPositiveButton(DialogInterface.OnClickListener listener) {
            this.positiveButtonClickListener = listener;
            return this;
        }

        public FireFallOffDialog create() {
            LayoutInflater inflater = null;
            try {
                inflater = (LayoutInflater) context
                        .getSystemService(context.LAYOUT_INFLATER_SERVICE);
            } catch (Exception e) {
            }
            final FireFallOffDialog dialog = new FireFallOffDialog(context, R.style.dialog);

            // With a null parent the root's own layout params are not applied, so the explicit
            // params below make the content fill the width and wrap its height.
            View layout = inflater.inflate(R.layout.dialog_fire_fall_off, null);
            dialog.addContentView(layout, new
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            mGritIcon = (ImageView) layout.findViewById(R.id.dialog_fire_fall_off_crit);

            // starCount is optional; when it is null the layout's default text is kept.
            if (starCount != null) {
                ((TextView) layout.findViewById(R.id.dialog_fire_fall_off_starcount)).setText(starCount);
            }
            TextView dialog_fire_fall_off_title = layout.findViewById(R.id.dialog_fire_fall_off_title);
            // The prefix before the activity name is five characters long, so index 5 starts the
            // highlight exactly at the name and the span covers the name's full length.
            setTextColor(5, starInfo.getActivity_name(), "恭喜，在“" + starInfo.getActivity_name() + "”活动中获得", dialog_fire_fall_off_title);

            ImageView mStatusIcon = (ImageView) layout.findViewById(R.id.dialog_fire_fall_off_icon);
            Glide.with(context).load(starInfo.getIcon()).into(mStatusIcon);

            mFireCount = (TextView) layout.findViewById(R.id.dialog_fire_fall_off_firecount);
            // A missing power name becomes "", so it can still be concatenated and measured with
            // length() below.
            String powerName = starInfo.getPower_name() != null ? starInfo.getPower_name() : "";
            // A zero or negative multiplier counts as no crit: the crit icon is hidden and the
            // line reads "+" plus the amount in the highlight colour. A positive multiplier loads
            // its image and shows the multiplier and the total in a second colour.
            if (voteStarResponse.fire_power_multi <= 0) {
                mGritIcon.setVisibility(View.GONE);
                mFireCount.setTextColor(0xffff5e65);
                mFireCount.setText("+" + voteStarResponse.fire_power+powerName);
            } else {
                mGritIcon.setVisibility(View.VISIBLE);
                Glide.with(context).load(voteStarResponse.fire_power_multi_img).into(mGritIcon);
                mFireCount.setTextColor(0xffffa334);
                mFireCount.setText(voteStarResponse.fire_power_multi + "倍暴击 " + "共+" + voteStarResponse.fire_power + "点"+powerName);
            }

            TextView dialog_fire_fall_off_message=layout.findViewById(R.id.dialog_fire_fall_off_message);
            // The fixed lead of this message is five characters and the text between the power
            // name and the gift name is three, which is what the two-span overload assumes. For
            // example, a power name of length 2 is coloured at indices 5 to 7, then everything
            // from index 10 to the end.
            setTextColor(powerName, "送星可获得"+powerName+"为ta"+starInfo.getActivity_gift_name(), dialog_fire_fall_off_message);
            TextView dialog_fire_fall_off_total_fire = layout.findViewById(R.id.dialog_fire_fall_off_total_fire);
            // The offset is the six-character label, plus the power name, plus the one-character
            // colon. With a power name of length 2 and a total of "120", the span covers indices 9
            // to 12, which is the number alone.
            setTextColor(+7+powerName.length(), "" + voteStarResponse.all_fire_power_to_star, "我的累计贡献"+powerName+"：" + voteStarResponse.all_fire_power_to_star, dialog_fire_fall_off_total_fire);

            // The listener receives the dialog and BUTTON_POSITIVE; nothing here dismisses the
            // dialog, so the listener must close it if that is wanted.
            if (null != positiveButtonClickListener) {
                TextView mPositiveButton = (TextView) layout.findViewById(R.id.dialog_fire_fall_off_positive);
                mPositiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }

            (layout.findViewById(R.id.dialog_fire_fall_off_cancel)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // cancel() rather than dismiss(), so any OnCancelListener set on the dialog is
                    // notified before it closes.
                    dialog.cancel();
                }
            });

            return dialog;
        }

        /**
         * Colours content in the range [index, index + value.length()); setSpan throws
         * IndexOutOfBoundsException if that range runs past content, so index must be the exact
         * offset of value.
         */
        private void setTextColor(int index, String value, String content, TextView view){
            SpannableString spanString = new SpannableString(content);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF5E65"));
            spanString.setSpan(span, index, index + value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(spanString);
        }

        /**
         * Two-span variant fixed to the message layout: value at offset 5, then the tail from 8 +
         * value.length() to the end. Each range needs its own ForegroundColorSpan, because setting
         * one instance twice moves it instead of adding a second span.
         */
        private void setTextColor(String value, String content, TextView view){
            SpannableString spanString = new SpannableString(content);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF5E65"));
            spanString.setSpan(span, 5, 5 + value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#FF5E65"));
            spanString.setSpan(span1, 8 + value.length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(spanString);
        }
    }

}
