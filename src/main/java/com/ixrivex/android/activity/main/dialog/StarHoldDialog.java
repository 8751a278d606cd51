/*
 * Offers one button that sends a reopen request with an empty parameter map. When the response's
 * ok equals "1" (ignoring case), it notifies the ClickCallback and dismisses. On any other
 * response or on error, it toasts and stays open so the user can press again. Only the
 * two-argument public constructor stores the callback and applies R.style.dialog.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.NApiService;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;

import java.util.HashMap;

import rx.Observable;
import rx.Observer;

public class StarHoldDialog extends AlertDialog implements View.OnClickListener {

    TextView mTvNext;

    private ClickCallback clickCallback;



    public StarHoldDialog(Context context,ClickCallback clickCallback) {
        super(context, R.style.dialog);
        this.clickCallback = clickCallback;

    }

    public StarHoldDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected StarHoldDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside taps are ignored; the back key still cancels, since cancelable stays at its
        // default.
        setCanceledOnTouchOutside(false);
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_star_hold, null, false);
        setContentView(v);
        // mTvNext must be bound here before initClick attaches the listener.
        ButterKnife.bind(this, v);
        initClick();
    }

    /**
     * initView runs after super.show, so on the first show the views built in onCreate already
     * exist.
     */
    @Override
    public void show() {
        super.show();
        initView();
    }

    private void initClick() {
        mTvNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mTvNext) {
            startReopenAngel();
        }
    }

    private void initView() {

    }

    private void startReopenAngel() {
        HashMap<String, Object> map = new HashMap<>();
        // The request carries no parameters; the map is empty.
        Observable observable = RetrofitUtil.getRetrofit().create(NApiService.class).reopenAngel("https://data.service.example/api_guard_angle.php?action=reopen_angel", map);
        IdolHttpRequest.setSubscribe(observable, new Observer<NormalResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The error is only logged and toasted. The dialog stays open and the callback is
                // not called.
                Logs.i("onError:" + e.toString());
                UIHelper.ToastMessage(getContext(), "解冻失败，请稍后重试");
            }

            @Override
            public void onNext(NormalResponse response) {
                Logs.i("onNext:" + response.toString());
                if (response != null && response.getOk().equalsIgnoreCase("1")) {
                    // The callback runs before dismiss, and only on success.
                    if (clickCallback!=null){
                        clickCallback.onNext();
                    }
                    dismiss();
                }else {
                    UIHelper.ToastMessage(getContext(), "解冻失败，请稍后重试");
                }
            }
        });
    }

    public interface ClickCallback{
        void onNext();
    }

}
