/*
 * Redeem-code screen where the user types a code and taps done, and the code is posted to the
 * server through a Retrofit service whose RxJava result drives the UI. An empty entry is refused
 * with a prompt toast. A reply with ok equal to 1 sends the gone_jg_banner broadcast and opens an
 * ExchangeDialog with the server's text; closing that dialog clears the input. Any other ok value
 * toasts the server's text, and a null reply or a request error toasts a generic failure.
 */
package com.ixrivex.android.activity.card;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.activity.main.dialog.ExchangeDialog;
import com.ixrivex.android.apis.bean.RedeemCode;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.NApiService;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.statusbar.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

/**
 * @desc:兑换页面
 */
public class ExchangeActivity extends BaseActivityNew implements View.OnClickListener {
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.edt_code)
    EditText mEdtCode;
    @BindView(R.id.tv_done)
    TextView mTvDone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange;
    }

    @Override
    public void initedViews() {
        initStatusBar();
        mIvFinish.setOnClickListener(this);
        mTvDone.setOnClickListener(this);
    }

    private void initStatusBar() {
        // A true result picks a white bar and a false one picks dark gray, so the bar colour
        // follows whether light mode took effect.
        boolean modeLight = StatusBarUtil.SetStatusBarLightMode(ExchangeActivity.this, true);
        if (modeLight) {
            StatusBarUtil.setColor(ExchangeActivity.this, ContextCompat.getColor(ExchangeActivity.this, R.color.white), 0);
        } else {
            StatusBarUtil.setColor(ExchangeActivity.this, ContextCompat.getColor(ExchangeActivity.this, R.color.dark_gray_1), 0);
        }
    }


    @Override
    public void onClick(View v) {
        if (v == mIvFinish) {
            finish();
        } else if (v == mTvDone) {
            // Trimming means an entry of only spaces counts as empty, while " AB12 " is sent as
            // "AB12".
            String code = mEdtCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                UIHelper.ToastCustomMessage(ExchangeActivity.this, "请输入兑换码");
                return;
            }
            PublicMethod.closeInputMethod(mEdtCode, ExchangeActivity.this);// 关闭手机键盘
            startUserRedeemCode(code);
        }
    }

    private void startUserRedeemCode(String code) {
        Map<String, Object> params = new HashMap<>();
        // The code is the only form field sent.
        params.put("redeem_code", code);
        Observable<RedeemCode> observable = RetrofitUtil.getRetrofit().create(NApiService.class)
                .userRedeemCode("https://data.app.example/api_mobile_idol_redeem_code.php?action=use_redeem_code", params);
        Observer<RedeemCode> observer = new Observer<RedeemCode>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logs.i("兑换 onError：" + e.toString());
                UIHelper.ToastCustomMessage(ExchangeActivity.this, "兑换失败");
            }

            @Override
            public void onNext(RedeemCode redeemCode) {
                if (redeemCode == null) {
                    UIHelper.ToastCustomMessage(ExchangeActivity.this, "兑换失败");
                    return;
                }
                // Only 1 counts as success. For any other value the server's text is shown as the
                // reason.
                if (redeemCode.getOk() == 1) {
                    Intent intentGoneBanner = new Intent();
                    intentGoneBanner.setAction("gone_jg_banner");
                    // The broadcast goes out before the finishing check, so it is sent even when
                    // the page is already closing.
                    sendBroadcast(intentGoneBanner);
                    // A page left before the answer came has no window left for the dialog.
                    if (isFinishing()) return;

                    ExchangeDialog exchangeDialog = new ExchangeDialog(ExchangeActivity.this);
                    exchangeDialog.setDesc(redeemCode.getText());
                    exchangeDialog.setCloseListener(new ExchangeDialog.CloseListener() {
                        @Override
                        public void onClose() {
                            // unbind sets this field to null, so this check keeps a dialog that
                            // closes late from throwing.
                            if (mEdtCode != null) {
                                mEdtCode.setText("");
                            }
                        }
                    });
                    exchangeDialog.show();
                } else {
                    UIHelper.ToastCustomMessage(ExchangeActivity.this, redeemCode.getText());
                }
            }

        };
        IdolHttpRequest.getInstance();
        // Hands the observable and observer to IdolHttpRequest. The Retrofit request starts only
        // once the observer is subscribed to the observable.
        IdolHttpRequest.setSubscribe(observable, observer);
    }

}
