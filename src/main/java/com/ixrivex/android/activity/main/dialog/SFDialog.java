/*
 * Shows a modal dialog for one SFItem: its title, an optional reward row, either a rank line or a
 * fixed message, and a countdown of the item's remaining seconds. The caller must call setSfItem,
 * plus setReward, setFrom, setStarid and setStarName when needed, before show(). show() runs
 * onCreate the first time, which inflates and binds the views, and only then does initData fill
 * them and start the timer. Close dismisses the dialog. The tips link opens SFRemindDialog, whose
 * close callback also dismisses this dialog. The H5 link opens the item's web URL. Both links send
 * a report chosen by from, and dismiss() always cancels the running countdown.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.SFItem;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logs;

/**
 * 应援弹框
 */
public class SFDialog extends AlertDialog implements View.OnClickListener {


    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_tips)
    TextView mTvTips;

    @BindView(R.id.tv_timer)
    TextView mTvTimer;
    @BindView(R.id.tv_go_h5)
    TextView mTvGoH5;
    /**
     * Must be set before show(), because initData reads it with no null check.
     */
    private SFItem sfItem;
    /**
     * A null or empty value hides the whole title row; any other value is shown in mTvReward.
     */
    private String reward;
    @BindView(R.id.tv_reward)
    TextView mTvReward;
    @BindView(R.id.tv_rank)
    TextView mTvRank;
    @BindView(R.id.tv_d_value)
    TextView mTvDvalue;
    /**
     * A new timer is built on each initData call, and dismiss() cancels the latest one.
     */
    private CountDownTimer timer;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * A value of 2 selects the support report calls that carry starid and starName; any other
     * value selects angelactivitypick.
     */
    private int from;
    private int starid;
    private String starName;

    public SFDialog(Context context) {
        // The one-argument form always applies the R.style.dialog theme.
        super(context, R.style.dialog);

    }

    public SFDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SFDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside touches are ignored, so the dialog closes through its own controls.
        this.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.sf_dialog, null);
        this.setContentView(view);
        // Fills the @BindView fields from the inflated view; initClick below depends on these
        // fields being non-null.
        ButterKnife.bind(this, view);
        initView();
        initClick();
    }

    @Override
    public void show() {
        super.show();

        // Runs after super.show() so that on the first show onCreate has already bound the views;
        // calling it earlier would reach null fields.
        initData();
    }

    private void initData() {
        // setFlags replaces every paint flag with the underline flag alone, so antialiasing has to
        // be switched back on in the next line.
        mTvTips.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mTvTips.getPaint().setAntiAlias(true);//抗锯齿
        mTvTitle.setText(sfItem.getTitle());
        if (TextUtils.isEmpty(reward)) {
            mLlTitle.setVisibility(View.GONE);
        } else {
            mLlTitle.setVisibility(View.VISIBLE);
            mTvReward.setText(reward);
        }
        // A starid of 0 selects the fixed promotional text and hides the difference line; any
        // other value builds a styled rank line.
        if (sfItem.getStarid() == 0) {
            mTvRank.setText("5000万强势安利为爱豆助力！");
            mTvDvalue.setVisibility(View.GONE);
        } else {
            //设置颜色和加粗
            String text = sfItem.getName() + "排名 " + sfItem.getSort_list();

            ForegroundColorSpan fcs = new ForegroundColorSpan(getContext().getResources().getColor(R.color.clor_sf_at));
            //设置加粗文本
            StyleSpan style = new StyleSpan(Typeface.BOLD);
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            // The bold and colour spans start right after the name-and-label prefix, so only the
            // sort value is styled; for a name "A" and sort 3 the text is "A排名 3" and the spans
            // cover index 4 to 5.
            builder.setSpan(style, (sfItem.getName() + "排名 ").length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(fcs, (sfItem.getName() + "排名 ").length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvRank.setText(builder);
            // The com_str text goes through the same highlight helper and colour that the timer
            // uses.
            mTvDvalue.setText(StringUtil.highlightForNumAndBold(
                    sfItem.getCom_str(), getContext().getResources().getColor(R.color.clor_sf_at)));
            mTvDvalue.setVisibility(View.VISIBLE);

        }

        timer();
    }

    private void timer() {
        // The duration is last_second converted to milliseconds in long arithmetic, with one tick
        // per second; 90 seconds gives 90000 ms.
        timer = new CountDownTimer(1000L * sfItem.getLast_second(), 1000L) {// 计时器类
            @Override
            public void onTick(long millisUntilFinished) {
                Logs.i("倒计时：" + millisUntilFinished);
                // Integer division already truncates, so 89999 ms shows as 89 seconds.
                long second = Math.round(millisUntilFinished / 1000L);
                mTvTimer.setText(StringUtil.highlightForNumAndBold((getHour(second)), getContext().getResources().getColor(R.color.clor_sf_at)));
            }

            @Override
            public void onFinish() {
                // Sets the all-zero text explicitly, because the last onTick can fire with up to a
                // second still left.
                mTvTimer.setText(StringUtil.highlightForNumAndBold("距结束剩0天0时0分0秒", getContext().getResources().getColor(R.color.clor_sf_at)));
            }
        };
        timer.start();
    }

    /**
     * Splits a second count into days, hours, minutes and seconds, and zero-pads only the seconds;
     * 90061 gives "距结束剩1天1小时1分钟01秒".
     */
    public static String getHour(long second) {

        long day = second / (24 * 60 * 60);

        long hour = (second % (24 * 60 * 60)) / (60 * 60);

        // Taking the remainder mod 3600 drops whole hours, so only the minutes inside the current
        // hour remain.
        long minute = (second % (60 * 60)) / (60);

        long s = second % 60;

        String formatTime = day + "天" + hour + "小时" + minute + "分钟" + (s < 10 ? ("0" + s) : s) + "秒";
        String shenyu = "距结束剩" + formatTime;
        return shenyu;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancelling here stops later ticks from writing into a dialog that is already closed.
        if (timer != null) {
            timer.cancel();
        }
    }

    private void initView() {

    }

    private void initClick() {
        mIvClose.setOnClickListener(this);
        mTvTips.setOnClickListener(this);
        mTvGoH5.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Views are matched by reference against the bound fields.
        if (view == mIvClose) {
            dismiss();
        } else if (view == mTvTips) {
            SFRemindDialog sfRemindDialog = new SFRemindDialog(getContext());
            // When the user picks close in the reminder dialog, this dialog is dismissed too;
            // retain or its X leaves this dialog open.
            sfRemindDialog.setClickCallback(new SFRemindDialog.ClickCallback() {
                @Override
                public void onCloseClick() {
                    dismiss();
                }
            });
            sfRemindDialog.show();
            // The tips path reports with flag 1 or the hide event, while the H5 path below uses
            // flag 0 or the active event.
            if (from == 2) {
                ReportApi.supporthideactivepick(starid, starName);
            } else {
                ReportApi.angelactivitypick(1);
            }
        } else if (view == mTvGoH5) {
            if (from == 2) {
                ReportApi.supportactivepick(0, starid, starName);
            } else {
                ReportApi.angelactivitypick(0);
            }
            // The web URL comes straight from sfItem, and the dialog closes after the browser
            // jump.
            JumpUtil.jumpToBrower(sfItem.getWeb_url());
            dismiss();
        }
    }


    public void setSfItem(SFItem sfItem) {
        this.sfItem = sfItem;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setStarid(int starid) {
        this.starid = starid;
    }

    public void setStarName(String starName) {
        this.starName = starName;
    }
}
