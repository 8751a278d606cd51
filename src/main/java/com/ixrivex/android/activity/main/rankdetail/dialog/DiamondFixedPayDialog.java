/*
 * Shows a payment dialog for a GuardStar: it displays the star and coin amounts, colours those
 * numbers, and passes a pay click to a listener. show() must come first because it triggers
 * onCreate, which creates the views that are then filled in. A pay click reaches the listener only
 * when both a listener and a GuardStar have been set.
 */
package com.ixrivex.android.activity.main.rankdetail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.GuardStar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DiamondFixedPayDialog extends Dialog {
    private TextView tvStarCount;
    private TextView tvCoinCount;
    private TextView tvPay;
    private ImageView ivHeart;
    private ImageView ivClose;
    private PayListener payListener;
    private GuardStar guardStar;

    /**
     * Only this constructor removes the title bar and makes the window background transparent.
     */
    public DiamondFixedPayDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    public DiamondFixedPayDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DiamondFixedPayDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_diamond_pay);
        tvStarCount = findViewById(R.id.tv_star_count);
        tvCoinCount = findViewById(R.id.tv_coin_count);
        tvPay = findViewById(R.id.tv_pay);
        ivHeart = findViewById(R.id.iv_heart);
        ivClose = findViewById(R.id.iv_close);
        addListener();
    }

    /**
     * A null guardStar leaves the texts and the stored field untouched. After an earlier call with
     * a value, the old amounts stay on screen and a pay click still sends the old GuardStar.
     */
    public void show(String starName, GuardStar guardStar) {
        show();
        if (guardStar != null) {
            this.guardStar = guardStar;
            tvStarCount.setText(getContext().getString(R.string.for_pay, starName, guardStar.getStar()));
            tvCoinCount.setText(getContext().getString(R.string.need_coin, guardStar.getCoin()));
            richText(tvStarCount, tvStarCount.getText().toString(), String.valueOf(guardStar.getStar()));
            richText(tvCoinCount, tvCoinCount.getText().toString(), String.valueOf(guardStar.getCoin()));
        }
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
                if (payListener != null && guardStar != null) {
                    payListener.onPay(guardStar);
                }
            }
        });
    }

    /**
     * The number is used as a regex, and every match is coloured light_pink. With a star count of
     * 5 and the text "5 stars, 15 total", both the lone 5 and the 5 inside 15 are coloured.
     */
    private void richText(TextView textView, String content, String wantReplace) {
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        Pattern pattern = Pattern.compile(wantReplace, Pattern.CASE_INSENSITIVE);//构建一个Pattern对象
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            int start = matcher.start(0);
            int end = matcher.end(0);
            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.light_pink)),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(style);
    }

    public void setPayListener(PayListener payListener) {
        this.payListener = payListener;
    }

    public interface PayListener {
        void onPay(GuardStar guardStar);
    }
}
