/*
 * Drives the VIP purchase flow as a process-wide singleton. initDiscount first asks the server for
 * a campaign dialog. If there is none, the request fails, or that campaign was already shown, it
 * opens the payment type dialog directly. Otherwise it shows DiscountDialog once per campaign id,
 * remembered in shared preferences. All state is static and shared: the last activity passed to
 * getInstance, the current payment dialog, and a receiver. The receiver closes the payment dialog
 * and asks the VIP center to refresh when a payment-done broadcast arrives.
 */
package com.ixrivex.android.activity.main.pay.vip.discount;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.pay.vip.VipGoodsPayDialog;
import com.ixrivex.android.apis.bean.VipGoodsActivity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logs;

import rx.Observable;
import rx.Observer;

public class IdolDiscountPayTask {
    private static IdolDiscountPayTask instance;
    /**
     * Overwritten on every getInstance call, so showPaytype and the discount dialog always use the
     * most recently supplied activity.
     */
    private static Activity activity;
    private static MainReceiver mainReceiver;
    //0：广告；1：守护，3：挂件，4：续费，2：直播）
    public final static int PAY_TYPE_AD = 0;
    public final static int PAY_TYPE_GUARDIAN = 1;
    public final static int PAY_TYPE_LIVE = 2;
    public final static int PAY_TYPE_PENDANT = 3;
    public final static int PAY_TYPE_RESIGN = 4;

    private static VipGoodsPayDialog vipGoodsPayDialog;
    /**
     * Holds the last discount dialog created by showDiscount.
     */
    public static DiscountDialog idolDiscount;
    /**
     * 获取单例
     */
    public static IdolDiscountPayTask getInstance(Activity act) {
        // The activity is updated before the null check, so callers after the first still switch
        // the host activity.
        activity=act;
        if(instance == null) {
            synchronized (IdolUtil.class) {
                if(instance == null) {
                    instance = new IdolDiscountPayTask();
                    IntentFilter homeFilter = new IntentFilter();
                    homeFilter.addAction("idol_buy_vip_pay_done");
                    mainReceiver = new MainReceiver();
                    // The receiver is registered once, on the application context, together with
                    // the first instance. From API 33 it is marked not exported. Older versions
                    // instead require senders to hold the app's broadcast permission.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        IdolApplication.getContext().registerReceiver(mainReceiver, homeFilter, Context.RECEIVER_NOT_EXPORTED);
                    } else {
                        IdolApplication.getContext().registerReceiver(mainReceiver, homeFilter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
                    }
                }
            }
        }
        return instance;
    }
    public void initDiscount(final int type){
        // Any payment dialog still on screen is closed before a new flow starts, and a failed
        // dismiss is ignored.
        if (vipGoodsPayDialog!=null&&vipGoodsPayDialog.isShowing()){
            try {
                vipGoodsPayDialog.dismiss();
            }catch (Exception e){}
            Logs.i("对话框已show");
        }
        //活动弹窗
        Observable<VipGoodsActivity> activityDialogObservable = RetrofitUtil.getRetrofit().
                create(ApiService.class).getActivityDialog();
        IdolHttpRequest.getInstance();
        IdolHttpRequest.setSubscribe(activityDialogObservable, new Observer<VipGoodsActivity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logs.i("没有活动弹窗");
                showPaytype(type);
            }
            @Override
            public void onNext(VipGoodsActivity response) {

                // A null response or an empty id means there is no campaign, so the user goes
                // straight to choosing a payment type.
                if (response==null|| TextUtils.isEmpty(response.getId())){
                    showPaytype(type);
                    return;
                }
                //有活动就展示
                Logs.i("vip开通对话框显示:"+response.toString());
                // Example: if the stored id is "A" and the response id is "A", the payment dialog
                // opens. A response id of "B" shows the discount dialog instead.
                String showedId= (String) SPUtils.get(IdolApplication.getContext(),"vip_ac_showed","");
                if (!TextUtils.isEmpty(showedId)&&showedId.equals(response.getId())){
                    showPaytype(type);
                    return;
                }
                // Uses the static activity as it stands when the response arrives, which may
                // differ from the one current when initDiscount was called.
                showDiscount(activity,type,response);
            }
        });

    }


    private void showDiscount(Activity activity, int type, VipGoodsActivity response) {
        Logs.i("+++showDiscount type："+type);
        try {
            idolDiscount = new DiscountDialog(activity, activity);
            idolDiscount.setType(type);
            idolDiscount.setResponse(response);
            idolDiscount.show();
            // The id is stored only after show returns without throwing, so a campaign that failed
            // to display is offered again next time.
            SPUtils.put(IdolApplication.getContext(),"vip_ac_showed",response.getId());
        }catch (Exception e){
            Logs.i("exception e："+e.toString());
        }

    }

    public void showPaytype(int type) {
        try {
            // A fresh payment dialog is created on each call and kept in the static field, so
            // dismiss and the receiver can close it later.
            vipGoodsPayDialog = new VipGoodsPayDialog.Builder(activity).create();
            vipGoodsPayDialog.setType(type);
            vipGoodsPayDialog.show();

            // Gravity, animation and width are applied after show, once the dialog's window and
            // attributes exist. The dialog then sits at the bottom of the screen at the display's
            // full width.
            Window window = vipGoodsPayDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.showdialog);
            Display dis = activity.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = vipGoodsPayDialog.getWindow().getAttributes();
            lp.width =  dis.getWidth();
            vipGoodsPayDialog.getWindow().setAttributes(lp);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private IdolDiscountPayTask(){

    }
    static class MainReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String actionStr = intent.getAction();
            // Only this one action is registered, so any other action is ignored.
            if (actionStr.equals("idol_buy_vip_pay_done")) {
                Logs.i("+++IDOL_BUY_VIP_PAY_DONE+++");
                dismiss();
                IdolUtil.sendBroadcast("idol_refresh_vip_center");
            }
        }

    }

    /**
     * Static so the receiver can call it without an instance. Exceptions are swallowed, for
     * example when the dialog's window is already gone.
     */
    public static void dismiss() {
        if (vipGoodsPayDialog!=null){
        try {vipGoodsPayDialog.dismiss();}catch (Exception e){}
        }
    }
}
