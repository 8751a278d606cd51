/*
 * Builds an activity tip dialog whose time line counts down to the activity's end about once per
 * second. The Builder collects the star name, count, StarInfo and positive-button listener.
 * create() inflates the layout, loads the background image, fills the text views and starts the
 * countdown. getEndTime() formats the remaining time and posts runnable on the dialog's handler;
 * runnable calls getEndTime() again through setTimeTextColor, so each tick schedules the next one
 * until the time runs out. dayLength is shared state that getEndTime() writes and
 * setTimeTextColor() reads to place the highlight spans.
 */
package com.ixrivex.android.activity.main.rankdetail.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.rankdetail.starconfig.StarInfo;

public class ActTipDialog extends Dialog {

    /**
     * Created on the thread that builds the dialog, so countdown ticks run there. The Builder
     * posts to it through its dialog field.
     */
    private Handler handler = new Handler();
    public ActTipDialog(Context context) {
        super(context);
    }

    public ActTipDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    protected ActTipDialog(Context context, boolean cancelable, OnCancelListener
            cancelListener) {
        super(context, cancelable, cancelListener);

    }

    @Override
    public void dismiss() {
        super.dismiss();
        handler.removeMessages(0);
    }

    public static class Builder {
        private Context context;
        private OnClickListener positiveButtonClickListener;

        private String starName;
        private String starCount;
        /**
         * Kept so the runnable can rewrite the countdown text after create() has returned.
         */
        private TextView mTimeView;

        /**
         * End of the activity in device-clock seconds. create() sets it, and every getEndTime()
         * call measures against it.
         */
        private long finishTime;

        private ActTipDialog dialog;

        private StarInfo starInfo;

        /**
         * One countdown tick. getEndTime() runs while the argument string is built, so it updates
         * dayLength and schedules the next tick before the spans are laid out.
         */
        private Runnable runnable = new Runnable() {
            @Override
            public void run() {
                setTimeTextColor("距离活动结束剩" + getEndTime(), mTimeView);
            }
        };

        /**
         * Digit count of the day field, never below 2. setTimeTextColor shifts every span after
         * the day by this width.
         */
        private int dayLength = 2;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setStarCount(String starCount){
            this.starCount = starCount;
            return this;
        }

        public Builder setStarName(String starName) {
            this.starName = starName;
            return this;
        }

        public Builder setStarInfo(StarInfo starInfo){
            this.starInfo = starInfo;
            return this;
        }

        public Builder setPositiveButton(OnClickListener
                                                 listener) {
            this.positiveButtonClickListener = listener;
            return this;
        }


        /**
         * setStarInfo() must be called first, because starInfo is dereferenced without a null
         * check. The other setters are optional; when a name or count is left unset, its view is
         * not touched.
         */
        @SuppressLint("InflateParams")
        public ActTipDialog create() {
            LayoutInflater inflater = null;
            try {
                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            } catch (Exception e){

            }

            // instantiate the dialog with the custom Theme
            dialog = new ActTipDialog(context, R.style.dialog);
            View layout = inflater.inflate(R.layout.dialog_act_tip, null);

            dialog.addContentView(layout, new LayoutParams(
                    LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

            // Moves the server's end time onto the device clock so that any offset between the two
            // clocks cancels out; the StarInfo times are used as seconds. Example: end 1000,
            // server now 400 and device 5000 give 5600, so at device time 5010 there are 590
            // seconds left.
            finishTime = starInfo.getActivity_end_time() - starInfo.getNow_time() + System
                    .currentTimeMillis()/1000;

            final LinearLayout mViewlayout = layout.findViewById(R.id.dialog_act_tip_layout);

            // The background arrives asynchronously. It is applied only on API 16 and up, where
            // View.setBackground exists.
            Glide.with(context).load(starInfo.getStar_activity_bg()).asBitmap().into(new SimpleTarget<Bitmap>
                    () {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    BitmapDrawable drawable = new BitmapDrawable(resource);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        mViewlayout.setBackground(drawable);
                    }
                }
            });

            TextView mTitleView = layout.findViewById(R.id.dialog_act_tip_title);
            // A null power name becomes empty so the title text and the span offsets still line
            // up.
            String powerName = starInfo.getPower_name() != null ? starInfo.getPower_name() : "";
            setTitleTextColor(powerName,"送星可获得" + powerName + "为ta" + starInfo
                    .getActivity_gift_name(),mTitleView);

            mTimeView = layout.findViewById(R.id.dialog_act_tip_time);
            // First countdown paint. This call also posts the first tick, so dialog must already
            // be assigned above.
            setTimeTextColor("距离活动结束剩" + getEndTime(), mTimeView);

            if(starName != null){
                TextView mStarNameView = layout.findViewById(R.id.dialog_act_tip_starname);
                mStarNameView.setText(starName);
            }

            if(starCount != null){
                TextView mStarCountView = layout.findViewById(R.id.dialog_act_tip_starcount);
                mStarCountView.setText("+" + starCount + "守护值");
            }

            // Without a listener the positive button gets no click handler. With one, a click is
            // reported as BUTTON_POSITIVE on this dialog and does not dismiss it.
            if (positiveButtonClickListener != null) {
                layout.findViewById(R.id.dialog_act_tip_positive)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                            }
                        });
            }

            layout.findViewById(R.id.dialog_act_tip_close)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

            return dialog;
        }

        /**
         * Highlights the power name and the gift name in the title. The fixed prefix is 5
         * characters, so the name spans 5 to 5+length. The 3-character joiner after it puts the
         * gift name from length+8 to the end; with a 2-character power name the spans are 5–7 and
         * 10–end.
         */
        private void setTitleTextColor(String startName ,String startSource, TextView startSortView) {
            SpannableString sp = new SpannableString(startSource);
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF700")), 5, startName.length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF700")), startName.length() + 8, startSource.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            startSortView.setText(sp);
        }

        /**
         * Highlights the four number fields of the countdown text. The prefix is 7 characters, and
         * each field is a space-padded number followed by one unit character. With dayLength 2, as
         * in '  03天 05时 09分 07秒', the spans cover 8–11, 12–15, 16–19 and 20–23, each holding a
         * space and two digits. A 3-digit day pushes every later span one place right.
         */
        private void setTimeTextColor(String startSource, TextView startSortView) {
            SpannableString sp = new SpannableString(startSource);

            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF700")), 8, 9 + dayLength, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF700")), 10 + dayLength, 13 + dayLength, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF700")), 14 + dayLength, 17 + dayLength, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF700")), 18 + dayLength, 21 + dayLength, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            startSortView.setText(sp);
        }

        private final static String PREFIX = " 0";
        private final static String PREFIX1 = " ";
        private final static String POSTFIX = "天";
        private final static String POSTFIX1 = "时";
        private final static String POSTFIX2 = "分";
        private final static String POSTFIX3 = "秒";

        /**
         * Returns the remaining time as day, hour, minute and second fields, each a space and at
         * least two digits followed by a unit, and sets dayLength to match. Example: 93784 seconds
         * left gives 1 day, 2 hours, 3 minutes and 4 seconds, shown as '  01天 02时 03分 04秒'.
         */
        private String getEndTime(){

            long time = finishTime - System.currentTimeMillis()/1000;

            // At or past the end, the zero text is returned without posting another tick, which
            // stops the countdown.
            if(time <= 0){
                dayLength = 2;
                return "  00天 00时 00分 00秒";
            }

            long second = time % 60;            // 秒
            long minute = time / 60 % 60;       // 分
            long hour = time / 60 / 60 % 24;    // 小时
            long day = time / 60 / 60 / 24;     // 天

            // Days are not capped, so 100 or more days widen the field. Numbers under 10 get the
            // zero pad; 10 or more get a plain space.
            String result = PREFIX1 + (day >= 10 ? (PREFIX1 + day) : (PREFIX + day)) + POSTFIX;
            dayLength = String.valueOf(day).length() > 2 ? String.valueOf(day).length() : 2;
            result += (hour >= 10 ? (PREFIX1 + hour) : (PREFIX + hour)) + POSTFIX1;
            result += (minute >= 10 ? (PREFIX1 + minute) : (PREFIX + minute)) + POSTFIX2;
            result += (second >= 10 ? (PREFIX1 + second) : (PREFIX + second)) + POSTFIX3;

            // refresh the countdown roughly once per second
            dialog.handler.postDelayed(runnable, 998);

            return result;
        }



    }
}
