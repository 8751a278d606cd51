/*
 * Builds the dialog shown after a gathering succeeds. The Builder collects a guardian count, a VIP
 * flag, star info, an activity flag, gather counts and button texts and listeners. create() reads
 * these once and fills an inflated layout, so every setter must be called before create(). The VIP
 * flag chooses between two button sets: VIP users see the positive and negative buttons, and other
 * users see the ad area with the neutral button. Button listeners receive this dialog with the
 * matching DialogInterface button constant, while the give-up and close views just cancel it.
 */
package com.ixrivex.android.chat.dialog;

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
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.rankdetail.starconfig.StarInfo;
import com.ixrivex.android.chat.bean.cluster.GatherTimes;
import com.ixrivex.android.util.JumpUtil;

public class ClusterKnotSuccessDialog extends Dialog {
    public ClusterKnotSuccessDialog(Context context) {
        super(context);
    }

    public ClusterKnotSuccessDialog(Context context, int themeStyle) {
        super(context, themeStyle);
    }

    protected ClusterKnotSuccessDialog(Context context, boolean cancelAble, OnCancelListener cancelListener) {
        super(context, cancelAble, cancelListener);
    }

    /**
     * Holds settings only. Each setter returns this same Builder so calls can be chained, and no
     * view is touched until create() runs.
     */
    public static class Builder{
        private Context context;
        private View contentView;
        private String positiveText, negativeText, neutralText;
        /**
         * Defaults to 0. It feeds both the guardian text and the fire-power product computed in
         * create().
         */
        private int guardianCount;
        /**
         * Only the value 1 counts as VIP in create(). The default 0 and any other value take the
         * non-VIP branch.
         */
        private int is_vip;
        private StarInfo starInfo;
        private boolean isActive;
        private boolean positiveShow = true;
        /**
         * Left null, the extra-contribution line is hidden.
         */
        private GatherTimes gatherTimes;
        private OnClickListener positiveButtonClickListener, negativeButtonClickListener, neutralButtonClickListener;

        public Builder(Context context){
            this.context = context;
        }

        public Builder setGuardianCount(int guardianCount){
            this.guardianCount = guardianCount;
            return this;
        }

        public Builder setIsVip(int is_vip){
            this.is_vip = is_vip;
            return this;
        }

        public Builder setStarInfo(StarInfo starInfo){
            this.starInfo = starInfo;
            return this;
        }

        public Builder isActive(boolean isActive){
            this.isActive = isActive;
            return this;
        }

        public Builder setGatherTimes(GatherTimes gatherTimes){
            this.gatherTimes = gatherTimes;
            return this;
        }

        public Builder setPositiveShow(boolean positiveShow){
            this.positiveShow = positiveShow;
            return this;
        }

        public Builder setPositiveButton(String text, OnClickListener listener){
            this.positiveText = text;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener listener){
            this.negativeText = text;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNeutralButton(String text, OnClickListener listener){
            this.neutralText = text;
            this.neutralButtonClickListener = listener;
            return this;
        }

        public ClusterKnotSuccessDialog create(){
            LayoutInflater inflater = null;
            try {
                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }catch (Exception e){}
            // Declared final so the anonymous click listeners below can capture it, pass it to the
            // caller's listeners or cancel it.
            final ClusterKnotSuccessDialog dialog = new ClusterKnotSuccessDialog(context, R.style.dialog);
            // Inflate the root layout
            View layout = inflater.inflate(R.layout.dialog_cluster_knot_success, null);

            // add the  content view to the dialog
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            String str = "守护值+" + guardianCount;
            // The power part is added only when all three conditions hold. For example,
            // guardianCount 15 and fire_power_base 1.5 give 22.5, and the int cast truncates this
            // to 22. The text then reads the guardian part, four spaces, the power name and +22.
            if(starInfo != null && isActive && starInfo.getPower_name() != null){
                str = str + "    " + starInfo.getPower_name() + "+" + (int)((double)guardianCount * starInfo.getFire_power_base());
            }
            ((TextView)layout.findViewById(R.id.dialog_cluster_knot_success_guardian)).setText(str);

            if(gatherTimes == null){
                ((TextView)layout.findViewById(R.id.dialog_cluster_knot_success_content)).setVisibility(View.GONE);
            }else{
                // The extra-contribution line is shown only while fewer than 3 successful gathers
                // are counted. At 3 or more it is hidden, just as it is when gatherTimes is null.
                if(gatherTimes.getApp_gather_success_count() < 3){
                    ((TextView)layout.findViewById(R.id.dialog_cluster_knot_success_content)).setVisibility(View.VISIBLE);
                    ((TextView)layout.findViewById(R.id.dialog_cluster_knot_success_content)).setText("集结结束并且成功后可额外为爱豆贡献+" + gatherTimes.getApp_gather_plus_rank_star());
                }else{
                    ((TextView)layout.findViewById(R.id.dialog_cluster_knot_success_content)).setVisibility(View.GONE);
                }
            }

            TextView fireTipTextView = ((TextView)layout.findViewById(R.id.dialog_cluster_knot_success_firetip));
            // Only the activity name is required here. A missing power name becomes an empty
            // string, so the highlighted range in setTextColor still starts right after the
            // two-character joiner.
            if(starInfo != null && isActive && starInfo.getActivity_name() != null){
                fireTipTextView.setVisibility(View.VISIBLE);
                String powerName = starInfo.getPower_name() != null ? starInfo.getPower_name() : "";
                setTextColor(starInfo.getActivity_name(), powerName, powerName + "用于" + starInfo.getActivity_name() + "活动福利解锁", fireTipTextView);
                fireTipTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the Builder's starInfo field at tap time, not at build time. A
                        // later setStarInfo call on this Builder therefore changes the URL that is
                        // opened.
                        JumpUtil.jumpToBrowserByHttp(context, starInfo.getActivity_url());
                    }
                });
            }else{
                fireTipTextView.setVisibility(View.GONE);
            }

            // Non-VIP users get the video tip, the ad area and no positive or negative button. VIP
            // users get the reverse. The text and listeners below are still attached to the hidden
            // buttons.
            if(is_vip != 1){
                layout.findViewById(R.id.dialog_cluster_knot_success_isvip).setVisibility(View.GONE);
                ((TextView)layout.findViewById(R.id.dialog_cluster_knot_success_tip)).setText("观看视频，集结成功结束后可将集结守护 值×10倍。");
                layout.findViewById(R.id.dialog_cluster_knot_success_positive).setVisibility(View.GONE);
                layout.findViewById(R.id.dialog_cluster_knot_success_negative).setVisibility(View.GONE);
                layout.findViewById(R.id.dialog_cluster_knot_success_ad_layout).setVisibility(View.VISIBLE);
            }else{
                layout.findViewById(R.id.dialog_cluster_knot_success_isvip).setVisibility(View.VISIBLE);
                ((TextView)layout.findViewById(R.id.dialog_cluster_knot_success_tip)).setText("还可以继续以下操作守护爱豆哦~");
                layout.findViewById(R.id.dialog_cluster_knot_success_positive).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.dialog_cluster_knot_success_negative).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.dialog_cluster_knot_success_ad_layout).setVisibility(View.GONE);
            }
            // set the confirm button
            if (positiveText != null) {
                ((TextView)layout.findViewById(R.id.dialog_cluster_knot_success_positive)).setText(positiveText);
            }
            // The listener receives the dialog and BUTTON_POSITIVE. Nothing here closes the
            // dialog, so the listener must dismiss it if that is wanted.
            if (positiveButtonClickListener != null) {
                ((TextView)layout.findViewById(R.id.dialog_cluster_knot_success_positive))
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                positiveButtonClickListener.onClick(dialog,
                                        DialogInterface.BUTTON_POSITIVE);
                            }
                        });
            }
            // set the cancel button
            if (negativeText != null) {
                ((TextView)layout.findViewById(R.id.dialog_cluster_knot_success_negative)).setText(negativeText);
            }
            if (negativeButtonClickListener != null) {
                ((TextView)layout.findViewById(R.id.dialog_cluster_knot_success_negative))
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                negativeButtonClickListener.onClick(dialog,
                                        DialogInterface.BUTTON_NEGATIVE);
                            }
                        });
            }

            // The neutral text and listener go to the look-ad view rather than to a third standard
            // button. The listener is called with BUTTON_NEUTRAL.
            if (neutralText != null) {
                ((TextView)layout.findViewById(R.id.dialog_cluster_knot_success_lookad)).setText(neutralText);
            }
            if (neutralButtonClickListener != null) {
                ((TextView)layout.findViewById(R.id.dialog_cluster_knot_success_lookad))
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                neutralButtonClickListener.onClick(dialog,
                                        DialogInterface.BUTTON_NEUTRAL);
                            }
                        });
            }

            ((TextView)layout.findViewById(R.id.dialog_cluster_knot_success_giveup))
                    .setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // Uses cancel() rather than dismiss(), so any cancel listener on the
                            // dialog runs before it closes. The close view below does the same.
                            dialog.cancel();
                        }
                    });

            ((TextView)layout.findViewById(R.id.dialog_cluster_knot_success_cancel)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.cancel();
                }
            });

            return dialog;
        }

        /**
         * Colours only the activity name inside transText. The range starts after fireString and
         * the two-character joiner and runs for firePower's length. For example, a 4-character
         * power name and a 6-character activity name colour characters 6 to 12.
         */
        private void setTextColor(String firePower, String fireString, String transText, TextView textView){
            SpannableString spannableStr = new SpannableString(transText);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#F7941C"));
            // The end index is exclusive. Both indexes assume transText begins with fireString
            // plus exactly two characters, which is how create() builds it.
            spannableStr.setSpan(colorSpan, fireString.length() + 2, fireString.length() + 2 + firePower.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableStr);
        }
    }
}
