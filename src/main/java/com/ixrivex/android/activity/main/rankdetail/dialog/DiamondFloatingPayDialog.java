/*
 * Shows a pay dialog with two tabs. Tab 0 sends guard stars from a remaining count supplied by
 * setBaseData. Tab 1 spends support coins, whose balance is fetched through GetDiamondCountTask
 * and cached. Views are found and listeners attached in onCreate, so setBaseData and setActData
 * rely on the dialog already having been created. Every confirmed amount goes out through the
 * PayListener set by the caller. When setActData gets an active event, a countdown keeps itself
 * running: getEndTime posts a delayed message, and the handler turns it into another getEndTime
 * call, until time runs out or dismiss removes the pending message.
 */
package com.ixrivex.android.activity.main.rankdetail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.rankdetail.starconfig.StarInfo;
import com.ixrivex.android.activity.main.rankdetail.task.GetDiamondCountCallback;
import com.ixrivex.android.activity.main.rankdetail.task.GetDiamondCountTask;
import com.ixrivex.android.apis.DiamondCountResponse;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DiamondFloatingPayDialog extends Dialog {

    private TextView tvStarName, mTvStarRemain, etStarLeft, etStarRight, mLeftTab, mRightTab, mCoinByStarNum,
            mSendCoin;
    private EditText etStar;
    private TextView tvPay;
    private TextView tvPayAll;
    private ImageView ivClose;
    private TextView tvRecharge;
    private TextView tvRemainingCoin;
    private TextView mTvStarRemainIcon;
    private LinearLayout mActViewLayout;
    private TextView mActTitle;
    private TextView mActMore;
    private TextView mActTip;
    private TextView mActTime;
    /**
     * 0 is the star tab and 1 the coin tab; initTvStarRemain redraws the views from it, and the
     * text watcher only acts when it is 1.
     */
    private int selectTab = 0;
    private StarInfo starInfo;
    /**
     * Event end in device epoch seconds, compared against System.currentTimeMillis()/1000 in
     * getEndTime.
     */
    private long finishTime;
    /**
     * Each message redraws the countdown; getEndTime posts the next one, so this runs about once a
     * second while time remains.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            setActTimeTextColor("距离活动结束剩" + getEndTime(), mActTime);
        }
    };

    /**
     * Set once a balance response arrives; while it is false, opening the coin tab triggers a
     * fetch. setBaseData clears it so the balance is fetched again.
     */
    private boolean requestDiamond = false;
    private long diamondCount = 0;

    public DiamondFloatingPayDialog(@NonNull Context context) {
        super(context);
        // Only this constructor removes the title bar and makes the window background transparent.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public DiamondFloatingPayDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DiamondFloatingPayDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because addListener attaches listeners to the views it finds.
        initView();
        addListener();
    }

    private void initView() {
        setContentView(R.layout.dialog_diamond_customize_pay);
        tvStarName = findViewById(R.id.tv_star_name);
        mTvStarRemain = findViewById(R.id.tv_star_remain);
        etStar = findViewById(R.id.et_star);
        tvPay = findViewById(R.id.tv_pay);
        tvPayAll = findViewById(R.id.tv_pay_all);
        tvRemainingCoin = findViewById(R.id.tv_remaining_coin);
        tvRecharge = findViewById(R.id.tv_recharge);
        ivClose = findViewById(R.id.iv_close);
        mTvStarRemainIcon = findViewById(R.id.tv_star_remain_icon);
        etStarLeft = findViewById(R.id.et_star_left);
        etStarRight = findViewById(R.id.et_star_right);
        mLeftTab = findViewById(R.id.tv_left_tab);
        mRightTab = findViewById(R.id.tv_right_tab);
        mCoinByStarNum = findViewById(R.id.tv_coin_by_star_num);
        mSendCoin = findViewById(R.id.tv_send_coin);
        mActViewLayout = findViewById(R.id.act_view_layout);
        mActTitle = findViewById(R.id.act_view_title);
        mActMore = findViewById(R.id.act_view_more);
        mActTip = findViewById(R.id.act_view_tip);
        mActTime = findViewById(R.id.act_view_time);
        etStar.addTextChangedListener(mTextWatcher);
    }

    private void addListener() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This check uses the raw text, so input made only of spaces passes here and is
                // caught by the trimmed check below.
                if (TextUtils.isEmpty(etStar.getText().toString())) {
                    UIHelper.ToastMessage(getContext(), "请输入守护星个数");
                    return;
                }

                if (payListener != null) {
                    String diamond = etStar.getText().toString().trim();
                    if (!TextUtils.isEmpty(diamond)) {
                        long count = Long.parseLong(diamond);
                        if (count <= 0) {
                            UIHelper.ToastMessage(getContext(), "守护星数量需大于0");
                            return;
                        }
                        // The dialog is dismissed before the listener is told, which also removes
                        // any pending countdown tick.
                        dismiss();
                        payListener.onPay(count);
                    } else {
                        UIHelper.ToastMessage(getContext(), "守护星个数有误");
                    }
                }
            }
        });
        tvPayAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing listener gets the same message as having no stars left. Unlike the
                // single pay button, this one passes the whole remaining count and leaves the
                // dialog open.
                if (remainStar <= 0 || payListener == null) {
                    UIHelper.ToastMessage(getContext(), "你当前无剩余守护星");
                    return;
                }
                payListener.onPay(remainStar);
            }
        });
        tvRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.jump2WalletDetail();
            }
        });
        mLeftTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tab click only redraws when the tab actually changes, so tapping the current
                // tab keeps the typed amount.
                if (selectTab != 0) {
                    selectTab = 0;
                    initTvStarRemain();
                }
            }
        });
        mRightTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectTab != 1) {
                    selectTab = 1;
                    initTvStarRemain();
                }
            }
        });
        mSendCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etStar.getText().toString())) {
                    UIHelper.ToastMessage(getContext(), "请输入应援币个数");
                    return;
                }
                if (payListener != null) {
                    // The typed coin amount goes to onPayCoin as is; unlike the star button, there
                    // is no zero check here.
                    long count = Long.parseLong(etStar.getText().toString().trim());
                    dismiss();
                    payListener.onPayCoin(count);
                }
            }
        });
    }

    /**
     * Hides the event block, stores the star name and count, and clears the cached balance flag.
     * It then redraws for whichever tab is selected, which clears the input; if the coin tab is
     * selected, the redraw fetches the balance at once.
     */
    public void setBaseData(String name, int remain) {
        mActViewLayout.setVisibility(View.GONE);
        this.starName = name;
        this.remainStar = remain;
        tvStarName.setText(starName);
        requestDiamond = false;
        initTvStarRemain();
    }

    /**
     * Shows the event block only for a non-null info with isActivity true; otherwise it hides the
     * block and keeps any earlier starInfo.
     */
    public void setActData(StarInfo info, boolean isActivity) {
        if (info == null || !isActivity) {
            mActViewLayout.setVisibility(View.GONE);
            return;
        }
        this.starInfo = info;
        // Shifts the server's end time onto the device clock using the server's current time.
        // Example: end 1000, server now 400 and device 5000 give 5600, so 600 seconds remain.
        this.finishTime = starInfo.getActivity_end_time() - starInfo.getNow_time() + System.currentTimeMillis() / 1000;
        mActViewLayout.setVisibility(View.VISIBLE);
        // Index 1 skips the opening quote mark, so only the event name is highlighted.
        setActTitleTextColor(1, starInfo.getActivity_name(), "“" + starInfo.getActivity_name() + "”进行中", mActTitle);
        mActMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is used without a null check, so setPayListener must be called
                // before this link is tapped.
                payListener.startActActivity();
            }
        });
        String powerName = starInfo.getPower_name() != null ? starInfo.getPower_name() : "";
        // The fixed prefix is five characters and the connector after the power name is three. So
        // the spans cover the power name, then everything from the gift name to the end.
        setActTipTextColor(powerName, "送星可获得" + powerName + "为ta" + starInfo.getActivity_gift_name(), mActTip);
        // The countdown string is built before setActTimeTextColor runs, so dayLength already
        // matches the day count. If time is left, this call also posts the first tick.
        setActTimeTextColor("距离活动结束剩" + getEndTime(), mActTime);
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (selectTab == 1) {
                long coin = 0;
                if (!TextUtils.isEmpty(etStar.getText().toString())) {
                    // Each unit of input is shown as 20 stars; for example, 5 shows 100. Empty
                    // input shows 0, as happens when a tab switch clears the field.
                    coin = 20 * Long.parseLong(etStar.getText().toString());
                }
                // Index 7 is the length of the fixed prefix including its space, so only the
                // number is colored.
                setTextColor(7, coin + "", "可兑换并送出 " + coin + "守护星", mCoinByStarNum);
            }
        }
    };


    private String starName;
    private int remainStar;

    /**
     * Redraws both tabs for selectTab and always clears the input, which also fires the text
     * watcher.
     */
    private void initTvStarRemain() {
        if (selectTab == 0) {
            mLeftTab.setTextColor(Color.WHITE);
            mLeftTab.setBackgroundResource(R.drawable.background_diamond_customise_pay_select);
            mRightTab.setTextColor(0xFFFF5E65);
            mRightTab.setBackgroundResource(0);
            mTvStarRemainIcon.setBackgroundResource(R.drawable.ic_collect_p);
            // The four-character prefix puts the number at index 4, where the highlight starts.
            setTextColor(4, remainStar + "", "当前剩余" + remainStar + "守护星", mTvStarRemain);
            etStarLeft.setText("送出");
            etStar.setText("");
            etStarRight.setText("颗守护星");
            mCoinByStarNum.setVisibility(View.INVISIBLE);
            tvPay.setVisibility(View.VISIBLE);
            tvPayAll.setVisibility(View.VISIBLE);
            mSendCoin.setVisibility(View.GONE);
        } else {
            mLeftTab.setTextColor(0xFFFF5E65);
            mLeftTab.setBackgroundResource(0);
            mRightTab.setTextColor(Color.WHITE);
            mRightTab.setBackgroundResource(R.drawable.background_diamond_customise_pay_select_right);
            mTvStarRemainIcon.setBackgroundResource(R.drawable.ic_coin_reward);
            // Fetches only when no balance is cached; the callback fills the label, which keeps
            // its previous text until then.
            if (!requestDiamond) {
                requestDiamondCount();
            } else {
                setTextColor(4, diamondCount + "", "当前剩余" + diamondCount + "应援币", mTvStarRemain);
            }
            etStarLeft.setText("花");
            // The field is cleared after selectTab is already 1, so the watcher redraws the
            // preview as 0.
            etStar.setText("");
            etStarRight.setText("应援币打榜");
            mCoinByStarNum.setVisibility(View.VISIBLE);
            tvPay.setVisibility(View.GONE);
            tvPayAll.setVisibility(View.GONE);
            mSendCoin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reuses one task object to ask for the current user's coin balance. A null response or an
     * error leaves requestDiamond false, so the next coin-tab visit tries again. The label is only
     * updated if the coin tab is still selected when the answer arrives.
     */
    public void requestDiamondCount() {
        if (getDiamondCountTask == null) {
            getDiamondCountTask = new GetDiamondCountTask();
        }
        getDiamondCountTask.getDiamondCount(UserParamSharedPreference.getInstance().getUserId(getContext()), new GetDiamondCountCallback() {
            @Override
            public void getGuardStarListSuccess(DiamondCountResponse response) {
                if (response != null) {
                    requestDiamond = true;
                    diamondCount = response.diamond;
                    if (selectTab == 1) {
                        setTextColor(4, diamondCount + "", "当前剩余" + diamondCount + "应援币", mTvStarRemain);
                    }
                }
            }

            @Override
            public void getGuardStarListError() {
            }

            @Override
            public void getGuardStarListFinish() {
            }
        });
    }

    private GetDiamondCountTask getDiamondCountTask;

    /**
     * Colors resource.length() characters in orange, starting at index; index must be the length
     * of the text that comes before the value in dest.
     */
    private void setTextColor(int index, String resource, String dest, TextView view) {
        SpannableString spannableString = new SpannableString(dest);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F7941C"));
        spannableString.setSpan(foregroundColorSpan, index, index + resource.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannableString);
    }

    /**
     * Applies one red span per pair start[i]..end[i]; both arrays must be the same length, and
     * every range must lie inside dest.
     */
    private void setActTextColor(int[] start, int[] end, String dest, TextView view) {
        SpannableString spannableString = new SpannableString(dest);
        for (int i = 0; i < start.length; i++) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF5E65"));
            spannableString.setSpan(foregroundColorSpan, start[i], end[i], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(spannableString);
    }

    private void setActTitleTextColor(int index, String resource, String dest, TextView view) {
        setActTextColor(new int[] { index }, new int[] { index + resource.length() }, dest, view);
    }

    private void setActTipTextColor(String resource, String dest, TextView view) {
        setActTextColor(new int[] { 5, resource.length() + 8 },
                new int[] { resource.length() + 5, dest.length() }, dest, view);
    }

    /**
     * dest is a seven-character prefix plus the getEndTime output. Each span covers a field's
     * leading space and its digits, shifted by dayLength. With dayLength 2 the spans are 8-11,
     * 12-15, 16-19 and 20-23, end exclusive.
     */
    private void setActTimeTextColor(String dest, TextView view) {
        setActTextColor(new int[] { 8, 10 + dayLength, 14 + dayLength, 18 + dayLength },
                new int[] { 9 + dayLength, 13 + dayLength, 17 + dayLength, 21 + dayLength }, dest, view);
    }

    /**
     * Digit count of the day field, at least 2. getEndTime writes it and setActTimeTextColor reads
     * it to place the spans.
     */
    private int dayLength = 2;

    private String getEndTime() {
        long lastTime = finishTime - System.currentTimeMillis() / 1000;
        // When time is up, no further tick is scheduled and dayLength goes back to 2.
        if (lastTime <= 0) {
            dayLength = 2;
            return "  00天 00时 00分 00秒";
        }
        // Example: 90061 seconds left gives 1 day, 1 hour, 1 minute and 1 second. Each field
        // prints as a space and then 01, and the day field has one extra space in front.
        long minuteTime = lastTime / 60;
        long hourTime = minuteTime / 60;
        long dayTime = hourTime / 24;
        String timeString = " " + (dayTime >= 10 ? (" " + dayTime) : (" 0" + dayTime)) + "天";
        // A day count of 100 or more widens the day field, so the later spans shift right by the
        // extra digits.
        dayLength = String.valueOf(dayTime).length() > 2 ? String.valueOf(dayTime).length() : 2;
        long hourLastTime = hourTime % 24;
        timeString += (hourLastTime >= 10 ? (" " + hourLastTime) : (" 0" + hourLastTime)) + "时";
        long minuteLastTime = minuteTime % 60;
        timeString += (minuteLastTime >= 10 ? (" " + minuteLastTime) : (" 0" + minuteLastTime)) + "分";
        long secondLastTime = lastTime % 60;
        timeString += (secondLastTime >= 10 ? (" " + secondLastTime) : (" 0" + secondLastTime)) + "秒";
        // Schedules the next tick slightly under a second away; the handler calls back into
        // getEndTime, which posts again.
        handler.sendEmptyMessageDelayed(1, 998);
        return timeString;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removes the pending tick so the countdown stops with the dialog.
        handler.removeMessages(1);
    }

    public void setCoin(long coin) {
        // Ignored before onCreate has found the view, or while the dialog is hidden.
        if (tvRemainingCoin == null || !isShowing()) {
            return;
        }
        tvRemainingCoin.setText(getContext().getString(R.string.remaining_coin, coin));
        richText(tvRemainingCoin, tvRemainingCoin.getText().toString(), String.valueOf(coin));
    }

    private void richText(TextView textView, String allStr, String subStr) {
        // 将字符串的颜色不同显示
        SpannableStringBuilder style = new SpannableStringBuilder(allStr);
        // subStr is compiled as a regular expression, and every match is colored. So if the number
        // also appears elsewhere in the text, it is colored there too.
        Pattern pattern = Pattern.compile(subStr, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(allStr);
        while (matcher.find()) {
            int start = matcher.start(0);
            int endIndex = matcher.end(0);
            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.light_pink)), start, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(style);
    }

    private long needCoin;
    private PayListener payListener;

    public void setPayListener(PayListener payListener) {
        this.payListener = payListener;
    }

    /**
     * Clears the typed amount when the window goes away, so a reopened dialog starts empty.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        needCoin = 0L;
        etStar.setText("");
    }

    /**
     * Callbacks for the caller: onPay gets a star count, onPayCoin a coin amount, and
     * startActActivity the tap on the event link.
     */
    public interface PayListener {
        void onPay(long count);

        void onPayCoin(long coin);

        void startActActivity();
    }
}
