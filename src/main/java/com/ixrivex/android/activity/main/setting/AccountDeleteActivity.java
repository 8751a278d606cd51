/*
 * Lets the user start deleting their account. The close and cancel controls leave the screen; the
 * next control shows a loading toast and asks the server whether the stored user passes the
 * deletion check. A verify value of 1 in the answer opens IdolCancellationActivity with no extras.
 * Any other answer, including a null one, is passed to JumpUtil.jump2DeleteCheck. The loading
 * toast is shared by the click handler, both request callbacks and onDestroy, and each of them may
 * cancel it.
 */
package com.ixrivex.android.activity.main.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.activity.main.cancellation.IdolCancellationActivity;
import com.ixrivex.android.apis.bean.CheckItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.NApiService;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.widget.CustomToast;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import rx.Observable;
import rx.Observer;

/**
 * 销号类型选择
 */

public class AccountDeleteActivity extends BaseActivityNew implements View.OnClickListener{
    /**
     * Holds the latest loading toast; it stays null until the first tap on next, which is why
     * onDestroy checks it before cancelling.
     */
    private CustomToast  loadingToast;

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_cancle)
    TextView mTvCancle;
    @BindView(R.id.tv_next)
    TextView mTvNext;

    @Override
    public void initedViews() {
        mIvClose.setOnClickListener(this);
        mTvCancle.setOnClickListener(this);
        mTvNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mIvClose){
            finish();
        }else if (v == mTvCancle){
            finish();
        }else if (v == mTvNext){
            // The toast is created before the request is sent, so the callbacks find it set when
            // they cancel it.
            showLoading();
            startGetCheck();
        }
    }

    private void showLoading(){
        // The toast is shown on the activity the application reports as current, not necessarily
        // on this one.
        loadingToast = CustomToast.makeText(IdolApplication.getInstance().getCurrentActivity(), "请稍候...",
                Toast.LENGTH_SHORT, 1);
        loadingToast.showLoading(false);
    }

    /**
     * 职业生涯条件检测
     */

    private void startGetCheck(){
        Map<String, Object> params = new HashMap<String, Object>();
        // The only request parameter is the user id read from shared preferences.
        params.put("userid",UserParamSharedPreference.getInstance().getUserId(AccountDeleteActivity.this));
        NApiService nApiService = RetrofitUtil.getRetrofit().create(NApiService.class);
        String url = "https://user.app.example/login.php?action=clean_account_test";
        Observable<CheckItem> observable = nApiService.getCheckResul(url,params);
        IdolHttpRequest.setSubscribe(observable,new Observer<CheckItem>() {
            @Override
            public void onError(Throwable e) {
                Logs.i("onError:"+e.toString());
                // A failed request only logs the error and removes the loading toast, so the user
                // stays on this screen with no further message.
                loadingToast.cancel();
            }

            @Override
            public void onNext(CheckItem checkItem) {
                loadingToast.cancel();
                Logs.i("onNext:"+checkItem);
                // The null check keeps a missing body from throwing here; a null result falls to
                // the else branch and is passed on as it is.
                if (checkItem!=null && checkItem.getVerify() == 1){
                    JumpUtil.jumpNonData(context,
                            IdolCancellationActivity.class);
                }else {
                    JumpUtil.jump2DeleteCheck(context,checkItem);
                }
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingToast!=null){
            loadingToast.cancel();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_delete;
    }
}
