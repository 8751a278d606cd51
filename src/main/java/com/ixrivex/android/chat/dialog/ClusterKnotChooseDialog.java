/*
 * Builds a dialog that shows contribution amounts derived from a count, in one of two
 * arrangements. The Builder stores the count, a StarInfo, an active flag and two buttons, and
 * create() inflates the layout and fills it. When a StarInfo with a non-null power name is set and
 * the flag is true, it hides the four basic count views and shows four "more" layouts. Those
 * layouts hold the count amounts, power amounts scaled by the StarInfo's fire_power_base, and its
 * icon loaded through Glide. Otherwise it fills only the two basic count texts. The left side
 * always uses ten times the count and the right side the count itself.
 */
package com.ixrivex.android.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.rankdetail.starconfig.StarInfo;

public class ClusterKnotChooseDialog extends Dialog {

    public ClusterKnotChooseDialog(Context context) {
        super(context);
    }

    public ClusterKnotChooseDialog(Context context, int theme) {
        super(context, theme);
    }

    protected ClusterKnotChooseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Besides the options, the Builder keeps the looked-up views in fields; create() assigns them,
     * so each call overwrites them with the newest layout's views.
     */
    public static class Builder {
        private Context context;

        private String positiveText;
        private String negativeText;
        private View contentView;

        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        /**
         * Defaults to 0 when setCountValue is never called, which makes every amount read "+0".
         */
        private int countValue;
        private StarInfo starInfo;
        private boolean isActive;

        private TextView mCountImage01;
        private TextView mCountText01;
        private TextView mCountImage02;
        private TextView mCountText02;

        private LinearLayout mMoreLayout01;
        private TextView mMoreCount01;
        private LinearLayout mMoreLayout02;
        private ImageView mMoreImage02;
        private TextView mMoreCount02;

        private LinearLayout mMoreRightLayout01;
        private TextView mMoreRightCount01;
        private LinearLayout mMoreRightLayout02;
        private ImageView mMoreRightImage02;
        private TextView mMoreRightCount02;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The stored value is the base that create() multiplies: ten times for the left side, once
         * for the right.
         */
        public Builder setCountValue(int monthCount) {
            this.countValue = monthCount;
            return this;
        }

        public Builder setStarInfo(StarInfo starInfo) {
            this.starInfo = starInfo;
            return this;
        }

        /**
         * The flag alone does not switch arrangements; create() also needs a StarInfo whose power
         * name is non-null.
         */
        public Builder isActive(boolean isActive) {
            this.isActive = isActive;
            return this;
        }

        public Builder setPositiveButton(String positiveText, DialogInterface.OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeText, DialogInterface.OnClickListener listener) {
            this.negativeText = negativeText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * As in the other Builders, the button handlers read the listener fields at click time
         * rather than copying them.
         */
        public ClusterKnotChooseDialog create() {
            LayoutInflater inflater = null;
            try {
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            } catch (Exception e) {
            }
            final ClusterKnotChooseDialog dialog = new ClusterKnotChooseDialog(context, R.style.dialog);
            View layout = inflater.inflate(R.layout.dialog_cluster_knot_choose, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // The four basic views are fetched on both paths, because the active path hides them
            // and the other path fills two of them.
            mCountImage01 = (TextView)layout.findViewById(R.id.dialog_cluster_knot_choose_image01);
            mCountText01 = (TextView)layout.findViewById(R.id.dialog_cluster_knot_choose_count01);
            mCountImage02 = (TextView)layout.findViewById(R.id.dialog_cluster_knot_choose_image02);
            mCountText02 = (TextView)layout.findViewById(R.id.dialog_cluster_knot_choose_count02);

            // The null checks run left to right, so getPower_name() is only called on a non-null
            // starInfo.
            if(starInfo != null && starInfo.getPower_name()!= null  && isActive ){

                //更多左
                mMoreLayout01 = (LinearLayout)layout.findViewById(R.id.dialog_cluster_knot_choose_more_layout01);
                // The "more" views are looked up only on this path; on the other path these fields
                // keep whatever an earlier create() stored.
                mMoreCount01 = (TextView)layout.findViewById(R.id.dialog_cluster_knot_choose_more_count01);
                //更多左
                mMoreLayout02 = (LinearLayout)layout.findViewById(R.id.dialog_cluster_knot_choose_more_layout02);
                mMoreImage02 = (ImageView)layout.findViewById(R.id.dialog_cluster_knot_choose_more_image02);
                mMoreCount02 = (TextView)layout.findViewById(R.id.dialog_cluster_knot_choose_more_count02);
                //更多右
                mMoreRightLayout01 = (LinearLayout)layout.findViewById(R.id.dialog_cluster_knot_choose_more_right_layout01);
                mMoreRightCount01 = (TextView)layout.findViewById(R.id.dialog_cluster_knot_choose_more_right_count01);
                //更多右
                mMoreRightLayout02 = (LinearLayout)layout.findViewById(R.id.dialog_cluster_knot_choose_more_right_layout02);
                mMoreRightImage02 = (ImageView)layout.findViewById(R.id.dialog_cluster_knot_choose_more_right_image02);
                mMoreRightCount02 = (TextView)layout.findViewById(R.id.dialog_cluster_knot_choose_more_right_count02);

                // The two arrangements are swapped by visibility: the basic views go GONE and the
                // four "more" layouts become VISIBLE.
                mCountImage01.setVisibility(View.GONE);
                mCountText01.setVisibility(View.GONE);
                mCountImage02.setVisibility(View.GONE);
                mCountText02.setVisibility(View.GONE);

                mMoreLayout01.setVisibility(View.VISIBLE);
                mMoreLayout02.setVisibility(View.VISIBLE);
                mMoreRightLayout01.setVisibility(View.VISIBLE);
                mMoreRightLayout02.setVisibility(View.VISIBLE);

                // Example: countValue 3 gives "+30" on the left and "+3" on the right, each
                // followed by the same value label, with only the number part coloured.
                int countCreatesMemberValue = countValue * 10;
                setTextColor("+" + countCreatesMemberValue, "+" + countCreatesMemberValue + " 守护值", mMoreCount01);
                setTextColor("+" + countValue, "+" + countValue + " 守护值", mMoreRightCount01);

                // The power amount is count times fire_power_base, cut to an int by the cast,
                // which truncates toward zero. Example with a base of 1.5 and countValue 3: left
                // 30 * 1.5 = 45, right 3 * 1.5 = 4.5, shown as 4. The power name is appended with
                // no space.
                double countFirePower = countCreatesMemberValue * starInfo.getFire_power_base();
                int countCreatesMemberFirePower = (int)countFirePower;
                setTextColor("+" + countCreatesMemberFirePower, "+" + countCreatesMemberFirePower + starInfo.getPower_name(), mMoreCount02);

                double rightCountFirePower = countValue * starInfo.getFire_power_base();
                int countCreatesFirePower = (int)rightCountFirePower;
                setTextColor("+" + countCreatesFirePower,"+" + countCreatesFirePower + starInfo.getPower_name(), mMoreRightCount02);

                // The same icon goes into both image views, loaded through Glide tied to the
                // Builder's context.
                Glide.with(context)
                        .load(starInfo.getIcon())
                        .into(mMoreImage02);
                Glide.with(context)
                        .load(starInfo.getIcon())
                        .into(mMoreRightImage02);

            }else{

                // Also taken when the flag is true but StarInfo or its power name is missing; the
                // "more" layouts are left as the XML defines them.
                int countCreatesMemberValue = countValue * 10;
                setTextColor("+" + countCreatesMemberValue, "+" + countCreatesMemberValue + " 守护值", mCountText01);
                setTextColor("+" + countValue, "+" + countValue + " 守护值", mCountText02);
            }

            //设置确定按钮
            if (positiveText != null) {
                ((TextView) layout.findViewById(R.id.dialog_cluster_knot_choose_positive)).setText(positiveText);
            }

            // A null positiveText leaves the layout's own text in place rather than hiding the
            // button, unlike the tip dialog.
            if (positiveButtonClickListener != null) {
                ((TextView) layout.findViewById(R.id.dialog_cluster_knot_choose_positive)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        positiveButtonClickListener.onClick(dialog,
                                DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }

            // The label is set on a separate TextView, while the click below is taken on the
            // LinearLayout with the dialog_cluster_knot_choose_negative id.
            if (negativeText != null) {
                ((TextView) layout.findViewById(R.id.dialog_cluster_knot_choose_negative_text)).setText(negativeText);
            }

            if (negativeButtonClickListener != null) {
                ((LinearLayout) layout.findViewById(R.id.dialog_cluster_knot_choose_negative)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        negativeButtonClickListener.onClick(dialog,
                                DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }

            // The cancel view is always wired, whatever the Builder holds; Dialog.cancel()
            // notifies any OnCancelListener and dismisses the dialog.
            layout.findViewById(R.id.dialog_cluster_knot_choose_cancel).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            return dialog;
        }

        /**
         * Colours the first contribution.length() characters of allContribution, so it assumes
         * allContribution begins with contribution. Example: "+30" within "+30" plus the label
         * colours characters 0 to 3 in #FF5A84 and leaves the rest in the view's own colour.
         */
        private void setTextColor(String contribution, String allContribution, TextView tv) {
            SpannableString spannableString = new SpannableString(allContribution);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF5A84"));
            spannableString.setSpan(foregroundColorSpan, 0, contribution.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spannableString);
        }

    }
}
