/*
 * Shows one dialog for six sign-in and guard cases, chosen by the from code (0 to 5). Callers set
 * from, starid, xdate and the listeners before the first show, because onCreate reads from and
 * xdate once to fill the views. onCreate inflates the layout and binds views through ButterKnife,
 * then initView fills the header, texts and button label for the chosen case. Pressing the next
 * button dismisses the dialog and notifies the ClickListener. For card-use cases it then sends a
 * request with starid and xdate and reports the outcome through ResultListener; for card-shortage
 * cases it opens a purchase page.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.guardian.IdolGuardianMainTask;
import com.ixrivex.android.activity.main.guardian.bean.IdolGuardianDetailSetResponse;
import com.ixrivex.android.apis.UserSignInInfoResponse;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

public class SignGuradTipsDialog extends AlertDialog implements View.OnClickListener {

    /**
     * Values for from. Codes 2 to 5 also trigger an action in onClick. Codes 0 and 1 only dismiss
     * and notify the ClickListener.
     */
    public static final int SIGN_TIME_LIMIT = 0;
    public static final int GURAD_TIME_LIMIT = 1;
    public static final int SIGN_NOT_ENOUGH = 2;
    public static final int GURAD_NOT_ENOUGH = 3;
    public static final int SIGN_CARD_USE = 4;
    public static final int GURAD_CARD_USE = 5;

    private Context context;

    /**
     * The default means a dialog shown without setFrom uses the sign time-limit header and texts.
     */
    private int from = SIGN_TIME_LIMIT; // 0签到时间不够 1守护时间不够 2签到卡不足 3守护卡不足 4签到卡道具 5守护卡道具
    private int starid;// 偶像id
    /**
     * Expected as hyphen-separated yyyy-MM-dd. It is sent unchanged as the date parameter and
     * shown through dateformat.
     */
    private String xdate;//进行补签或者守护

    ImageView mIvHeader;
    ImageView mIvClose;
    TextView mTvTitle;
    TextView mTvDesc;
    TextView mTvNext;
    TextView mTvTips;

    private ClickListener mClickLis;
    private ResultListener mResulLis;

    /**
     * Applies the R.style.dialog theme. The other constructors leave the theme to the caller.
     */
    public SignGuradTipsDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    public SignGuradTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SignGuradTipsDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sign_gurad_tips, null, false);
        setContentView(v);
        // Binding has to happen before initView and initClick, because both dereference the view
        // fields, which stay null until bound.
        ButterKnife.bind(this, v);
        initView();
        initClick();

    }


    private void initView() {

        // Tips are hidden by default; only the two card-use cases make them visible.
        mTvTips.setVisibility(View.GONE);
        switch (from) {
            case SIGN_TIME_LIMIT:
                mIvHeader.setImageDrawable(getContext().getResources().getDrawable(R.drawable.bg_time_limit));
                mTvTitle.setText(getContext().getResources().getString(R.string.title_sign_time_limit));
                mTvDesc.setText(getContext().getResources().getString(R.string.desc_sign_time_limit));
                mTvNext.setText(getContext().getResources().getString(R.string.next_confirm));
                break;
            case GURAD_TIME_LIMIT:
                mIvHeader.setImageDrawable(getContext().getResources().getDrawable(R.drawable.bg_time_limit));
                mTvTitle.setText(getContext().getResources().getString(R.string.title_guard_time_limit));
                mTvDesc.setText(getContext().getResources().getString(R.string.desc_guard_time_limit));
                mTvNext.setText(getContext().getResources().getString(R.string.next_confirm));
                break;
            case SIGN_NOT_ENOUGH:
                mIvHeader.setImageDrawable(getContext().getResources().getDrawable(R.drawable.bg_sign_dialog_top));
                mTvTitle.setText(getContext().getResources().getString(R.string.title_sign_not_enough));
                mTvDesc.setText(getContext().getResources().getString(R.string.desc_sign_not_enough));
                mTvNext.setText(getContext().getResources().getString(R.string.next_buy));

                break;
            case GURAD_NOT_ENOUGH:
                mIvHeader.setImageDrawable(getContext().getResources().getDrawable(R.drawable.bg_gurad_dialog_top));
                mTvTitle.setText(getContext().getResources().getString(R.string.title_guard_not_enough));
                mTvDesc.setText(getContext().getResources().getString(R.string.desc_guard_not_enough));
                mTvNext.setText(getContext().getResources().getString(R.string.next_buy));

                break;
            case SIGN_CARD_USE:
                mIvHeader.setImageDrawable(getContext().getResources().getDrawable(R.drawable.bg_sign_dialog_top));
                SpannableStringBuilder builder1 = StringUtil.highlightForNum(getContext().getResources().getString(R.string.title_sign_use), getContext().getResources().getColor(R.color.bg_renew_item_on));
                mTvTitle.setText(builder1);
                // If xdate is null here, string concatenation in dateformat yields the text null
                // followed by the day character instead of throwing.
                mTvDesc.setText("补签" + dateformat(xdate));
                mTvNext.setText(getContext().getResources().getString(R.string.next_resign));
                mTvTips.setVisibility(View.VISIBLE);
                mTvTips.setText(getContext().getResources().getString(R.string.tips_resign));
                break;
            case GURAD_CARD_USE:
                mIvHeader.setImageDrawable(getContext().getResources().getDrawable(R.drawable.bg_gurad_dialog_top));
                SpannableStringBuilder builder2 = StringUtil.highlightForNum(getContext().getResources().getString(R.string.title_guard_use), getContext().getResources().getColor(R.color.bg_renew_item_on));
                mTvTitle.setText(builder2);
                mTvDesc.setText("补守护" + dateformat(xdate));
                mTvNext.setText(getContext().getResources().getString(R.string.next_regurad));
                mTvTips.setVisibility(View.VISIBLE);
                mTvTips.setText(getContext().getResources().getString(R.string.tips_regurad));
                break;
        }
    }

    /**
     * Appends the day character, then replaces the first hyphen with the year character and the
     * next one with the month character, so yyyy-MM-dd becomes yyyy年MM月dd日. A string without
     * hyphens only gains the day character.
     */
    private String dateformat(String date) {
        date += "日";
        date = date.replaceFirst("-", "年");
        date = date.replaceFirst("-", "月");
        return date;
    }

    private void initClick() {
        mIvClose.setOnClickListener(this);
        mTvNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if (v == mIvClose) {
            dismiss();
        } else if (v == mTvNext) {
            // Dismissing comes first. Any request started below keeps running after the dialog
            // closes and reports only through ResultListener, not through these views.
            dismiss();
            // Fires for every from value, including the time-limit cases that have no further
            // action.
            if (mClickLis != null) {
                mClickLis.onConfirmClick();
            }
            switch (from) {
                case SIGN_CARD_USE://签到卡道具 补签
                    startSetSignIn();
                    break;
                case GURAD_CARD_USE://守护卡道具 补守护
                    startSetGuradIn();
                    break;
                case SIGN_NOT_ENOUGH://购买
                    JumpUtil.jump2VipCenter(5);
                    break;
                case GURAD_NOT_ENOUGH:
                    JumpUtil.jump2VipCenter(4);
                    break;
            }
        }

    }





    /**
     * ====补签卡道具
     */
    private void startSetSignIn() {
        // On bad input this toasts and returns without calling ResultListener, so a caller waiting
        // for onSuccess or onFail gets neither.
        if (starid == 0 || TextUtils.isEmpty(xdate)) {
            UIHelper.ToastMessage(getContext(), "数据错误");
            return;
        }

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("starid", starid);
        paramsMap.put("date", xdate);
        // Sends starid and xdate as date. The observable is subscribed through
        // IdolHttpRequest.setSubscribe, which calls back into the observer below.
        Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).setSignState("https://update.service.example/api_moblie_idol.php?action=set_user_sign_in", paramsMap);
        IdolHttpRequest.getInstance();
        IdolHttpRequest.setSubscribe(observable, new Observer<UserSignInInfoResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                resulFail(e);
            }

            @Override
            public void onNext(UserSignInInfoResponse response) {

                Logs.i("签到 - startSetSignState onNext：" + response.toString());
                // Any positive error_code counts as failure, and zero or below counts as success.
                if (response.error_code > 0) {
                    // 10115: 账号在其他设备登录，强制重新登录
                    if (response.error_code == 10115) {
                        IdolUtil.jumpTouserMainWelLoginForce(null);
                    }
                    // The failure message is the error code as text, so for code 10115 a
                    // listener's getMessage returns "10115" after the forced re-login starts.
                    resulFail(new Throwable("" + response.error_code));
                } else {
                    // The same xdate the dialog was configured with is passed back, so the caller
                    // can mark that day as done.
                    resulSuccess(xdate);
                }
            }

        });
    }

    /**=====** 补守护道具
     */
    private void startSetGuradIn() {

        if (starid == 0 || TextUtils.isEmpty(xdate)) {
            UIHelper.ToastMessage(getContext(), "数据错误");
            return;
        }


        HashMap<String, Object> setKeyValueMaps = new HashMap<>();
        setKeyValueMaps.put("starid", starid);
        setKeyValueMaps.put("date", xdate);
        // The guard path uses the same two parameters but goes through
        // IdolGuardianMainTask.setCalendar instead of a direct Retrofit call.
        IdolGuardianMainTask.setCalendar("https://update.service.example/api_app_rank.php?action=patch_calendar", setKeyValueMaps, new IdolGuardianMainTask.SetListener() {
            @Override
            public void onError(Throwable e) {
                resulFail(e);
            }

            @Override
            public void onNext(IdolGuardianDetailSetResponse response) {
                // Success needs both a non-null response and ok equal to 1. Anything else becomes
                // a failure with a fixed message.
                if (response != null && response.ok == 1) {
                    resulSuccess(xdate);
                } else {
                    resulFail(new Throwable("补守护失败"));

                }
            }

            @Override
            public void onCompleted() {

            }
        });

    }


    /**
     * Without a ResultListener, results from either request are dropped silently.
     */
    private void resulFail(Throwable e) {
        if (mResulLis != null) {
            mResulLis.onFail(e);
        }
    }

    private void resulSuccess(String date) {
        if (mResulLis != null) {
            mResulLis.onSuccess(date);
        }
    }


    /**
     * Read in initView during onCreate and again in onClick, so it must be set before the first
     * show.
     */
    public void setFrom(int from) {
        this.from = from;
    }

    public void setStarid(int starid) {
        this.starid = starid;
    }

    public void setXdate(String xdate) {
        this.xdate = xdate;
    }

    public void setmClickLis(ClickListener mClickLis) {
        this.mClickLis = mClickLis;
    }

    public void setmResulLis(ResultListener mResulLis) {
        this.mResulLis = mResulLis;
    }

    /**
     * Called only in the two card-use cases, and only after the starid and xdate check passes.
     */
    public interface ResultListener {
        void onSuccess(String xdate);

        void onFail(Throwable e);
    }

    public interface ClickListener {
        void onConfirmClick();
    }
}
