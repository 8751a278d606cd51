/*
 * Static helpers that build, configure and show the app's dialogs, so a caller needs one call per
 * dialog. Most methods create a dialog, pass the caller's values in through setters or
 * init/update, and call show; the pay and prop sheets then pin their window to the bottom of the
 * screen at full display width. The patch path starts at doPatch, which picks the sign-in or guard
 * branch by type, fetches how many cards the user holds, and then opens either the card-use tips
 * dialog or a no-card tips dialog, passing the result back through the caller's ResultListener. No
 * state is kept between calls.
 */
package com.ixrivex.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.dialog.PatchSalePayDialog;
import com.ixrivex.android.activity.main.dialog.RenewDialog;
import com.ixrivex.android.activity.main.dialog.RenewPayDialog;
import com.ixrivex.android.activity.main.dialog.SignGuradTipsDialog;
import com.ixrivex.android.activity.main.guardian.IdolGuardianMainTask;
import com.ixrivex.android.activity.main.guardian.bean.IdolGuardianListcalendarResponse;
import com.ixrivex.android.activity.main.guardian.bean.IdolGuardianPayResponse;
import com.ixrivex.android.activity.main.pay.vip.IdolVipMainPayTask;
import com.ixrivex.android.activity.main.ranklist.dialog.DotLikeFansListDialog;
import com.ixrivex.android.activity.main.ranklist.dialog.DotLikeSuccessDialog;
import com.ixrivex.android.activity.main.sprite.IdolSpriteCard;
import com.ixrivex.android.activity.main.sprite.widget.dialog.GuardRankDialog;
import com.ixrivex.android.activity.main.sprite.widget.dialog.IdolPropDialog;
import com.ixrivex.android.activity.main.sprite.widget.dialog.IdolPropExchangeDialog;
import com.ixrivex.android.activity.main.sprite.widget.dialog.IdolPropNotEngoughCoinDialog;
import com.ixrivex.android.apis.DiamondCountResponse;
import com.ixrivex.android.apis.UserSignInInfoResponse;
import com.ixrivex.android.apis.bean.RankLimitcard;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.teenmodel.RealNameInputDialog;
import com.ixrivex.android.teenmodel.RealNameTipDialog;
import com.ixrivex.android.teenmodel.TeenModelParam;
import com.ixrivex.android.teenmodel.TeenModelTipDialog;
import com.ixrivex.android.util.logger.Logs;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

public class DialogMethod {


    /**
     * Type code for doPatch: 0 sends the request down the sign-in card branch (doFetchSign).
     */
    public static final int FROM_FETCH_SIGN = 0; //签到卡
    /**
     * Type code for doPatch: 1 sends the request down the guard card branch (doFetchGurad).
     */
    public static final int FROM_FETCH_GURAD = 1; //守护卡


    /**
     * 续费的dialog
     * @param context
     * @param from
     * @param days
     * @param starid
     */
    public static void showRenewDg(Activity context, int from, int days, int starid){
        RenewDialog renewDialog = new RenewDialog(context);
        renewDialog.setFrom(from);
        renewDialog.setDays(days);
        renewDialog.setStarid(starid);
        renewDialog.show();
    }


    /**
     * 签到卡 守护卡 领取/补签 的dialog
     * @param context
     * @param outype 种类
     */
    public static void showSignGuradTipsDg(Context context, int outype){
        // Delegates with star id 0, a null date and no listeners, so the dialog receives only its
        // type code.
        showSignGuradTipsDg(context,outype,0,null,null,null);
    }

    /**
     * 签到卡 守护卡 领取/补签 的dialog
     * @param context
     * @param outype 种类
     * @param listener
     */
    public static void showSignGuradTipsDg(Context context, int outype, SignGuradTipsDialog.ClickListener listener){
        // Same as the shortest overload, but forwards a click listener; the result listener stays
        // null.
        showSignGuradTipsDg(context,outype,0,null,listener,null);
    }

    /**
     * 签到卡 守护卡 领取/补签 的dialog
     * @param context
     * @param outype 种类
     * @param starid
     * @param xdate
     */
    public static void showSignGuradTipsDg(Context context, int outype,int starid,String xdate){
        // Passes a star id and a date, with both listeners left null.
        showSignGuradTipsDg(context,outype,starid,xdate,null,null);
    }

    /**
     * 签到卡 守护卡 领取/补签 的dialog
     * @param context
     * @param outype 种类
     * @param starid
     * @param xdate
     * @param llistener
     * @param rlistener
     */
    public static void showSignGuradTipsDg(Context context, int outype,int starid,String xdate
            ,SignGuradTipsDialog.ClickListener llistener,SignGuradTipsDialog.ResultListener rlistener){
        // The local variable has the same name as the class, so inside this method that name
        // refers to the instance. Nulls from the shorter overloads are handed to the setters
        // unchanged.
        SignGuradTipsDialog SignGuradTipsDialog = new SignGuradTipsDialog(context);
        SignGuradTipsDialog.setFrom(outype);
        SignGuradTipsDialog.setStarid(starid);
        SignGuradTipsDialog.setXdate(xdate);
        SignGuradTipsDialog.setmClickLis(llistener);
        SignGuradTipsDialog.setmResulLis(rlistener);
        SignGuradTipsDialog.show();
    }

    /**
     * 购买的pay dialog
     * @param context
     * @param from
     */
    public static void showPatchSaleDg(final Activity context, int from){
        final PatchSalePayDialog dg = new PatchSalePayDialog(context);
        dg.setFrom(from);
        // When the dialog reports a created order, its pay type and response go to the VIP pay
        // task to start the payment. Only a payment failure shows a toast; a completed payment is
        // just logged.
        dg.setmBuyListener(new PatchSalePayDialog.BuyListener() {
            @Override
            public void onBuySuccess(String pay_type, IdolGuardianPayResponse response) {
                Logs.i("获取支付数据 onNext response==" + response);
                //调起支付
                IdolVipMainPayTask.getInstance(context).requestPay(pay_type, response, context, new IdolVipMainPayTask.RequestPayListener() {
                    @Override
                    public void paydone(String data) {
                        Logs.i("paydone == " + data);

                    }

                    @Override
                    public void payfail(String data) {
                        Logs.i("payfail == " + data);
                        UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_pre_pay_fail));
                    }
                });

            }

            // An order error is only logged here, so the user sees no message, unlike in
            // showRenewPayDg.
            @Override
            public void onBuyError(Throwable e) {
                Logs.i("获取支付数据 error==" + e.toString());

            }
        });
        // The window changes come after show, so they are applied on top of whatever layout the
        // dialog sets up while being shown.
        dg.show();
        Window window = dg.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showdialog);
        // Width is the full pixel width of the activity's default display, which makes the bottom
        // sheet span the screen.
        Display display =context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dg.getWindow().getAttributes();
        lp.width = display.getWidth();
        dg.getWindow().setAttributes(lp);
    }

    /**
     * Tells the user that paying is blocked while teen mode is on. The positive button cancels the
     * dialog and opens the teen-mode URL from TeenModelParam in a browser; the negative button
     * only cancels.
     */
    public static void showTeenModelDioalog(final Context context){
        TeenModelTipDialog dialog = new TeenModelTipDialog.Builder(context)
                .setTitle("青少年模式中")
                .setMessage("青少年模式开启中，无法进行付费。")
                .setPositiveButton("关闭青少年模式 >",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                JumpUtil.jumpToBrowserByHttp(context, TeenModelParam.getInstance().getTeenModelUrl(context));
                            }
                        }).setNegativeButton("我知道了",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).create();
        // The back key closes it but a tap outside does not; the two real-name dialogs below use
        // the same rule.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();

    }

    public static void showRealNameDialog(final Context context){
        // The only button dismisses this prompt and opens the real-name input dialog in its place.
        RealNameTipDialog dialog = new RealNameTipDialog.Builder(context)
                .setPositiveButton("进行实名认证",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                showRealNameInputDialog(context);
                            }
                        })
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
    }

    private static void showRealNameInputDialog(final Context context){
        RealNameInputDialog dialog = new RealNameInputDialog.Builder(context)
                .setPositiveButton("提交认证",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
    }
    /**
     * 续费 的pay dialog
     * @param context
     * @param from
     * @param starid
     */
    public static void showRenewPayDg(final Activity context, int from, int starid) {
        final RenewPayDialog dg = new RenewPayDialog(context);
        dg.setFrom(from);
        dg.setStarid(starid);

        // A pay type of "no" means no external payment step: the response's ok field decides
        // between a broadcast and a failure toast. Any other type goes to the VIP pay task, as in
        // showPatchSaleDg.
        dg.setmBuyListener(new RenewPayDialog.BuyListener() {
            @Override
            public void onBuySuccess(String pay_type, IdolGuardianPayResponse response) {
                Logs.i("支付成功 onNext response==" + response.toString());

                // pay_type must be non-null, because equals is called on it directly.
                if (pay_type.equals("no")) {
                    if (response.ok == 1) {
                        //请求成功后发送广播
                        Intent intent = new Intent();
                        // Receivers registered for this action are told the purchase finished; the
                        // broadcast is sent from the application context.
                        intent.setAction("idol_buy_vip_pay_done");
                        IdolApplication.getContext().sendBroadcast(intent);
                    } else {
                        UIHelper.ToastMessage(IdolApplication.getContext(), "请求失败");
                    }
                } else {
                    //调起支付
                    IdolVipMainPayTask.getInstance(context).requestPay(pay_type, response, context, new IdolVipMainPayTask.RequestPayListener() {
                        @Override
                        public void paydone(String data) {
                            Logs.i("paydone == " + data);

                        }

                        @Override
                        public void payfail(String data) {
                            Logs.i("payfail == " + data);
                            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_pre_pay_fail));
                        }
                    });
                }
            }

            // Unlike the sale dialog, an order error here also shows a failure toast.
            @Override
            public void onBuyError(Throwable e) {
                Logs.i("支付失败 error==" + e.toString());
                UIHelper.ToastMessage(IdolApplication.getContext(), "请求失败");

            }
        });
        // Same bottom, full-width placement as showPatchSaleDg.
        dg.show();
        Window window = dg.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showdialog);
        Display display =context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dg.getWindow().getAttributes();
        lp.width = display.getWidth();
        dg.getWindow().setAttributes(lp);
    }

    /**
     * 补签
     * @param type 0签到卡 1：守护卡
     * @param starid
     * @param date 需要补签的日期
     * @param rlistener
     */
    public static void doPatch(Activity context, int type, int starid,String date,SignGuradTipsDialog.ResultListener rlistener){

        // A star id and a date are both required. Star id 0 or a null or empty date shows a toast
        // and returns before any request is made.
        if(starid==0 || TextUtils.isEmpty(date)){
            UIHelper.ToastMessage(context,"数据缺失");
            return;
        }
        // A type other than 0 or 1 matches no case, so nothing happens and rlistener is never
        // called.
        switch (type) {
            case FROM_FETCH_SIGN:
                doFetchSign(context,starid,date,rlistener);
                break;
            case FROM_FETCH_GURAD:
                doFetchGurad(context,starid,date,rlistener);
                break;

        }

    }

    /**
     * 守护卡补签
     * @param starid
     * @param data
     * @param rlistener
     */
    private static void doFetchGurad(Activity context,final int starid,final  String data, final SignGuradTipsDialog.ResultListener rlistener) {
        // Request parameters: the star id always, and the user id only when one is stored for this
        // context.
        Map<String, Object> guardianMap = new HashMap<>();
        guardianMap.put("starid", starid);
        String userId = UserParamSharedPreference.getInstance().getUserId(context);
        if (!TextUtils.isEmpty(userId)){
            guardianMap.put("userid", userId);
        }
        // Asks the calendar endpoint for the user's guard card counts; the listener below handles
        // the reply.
        IdolGuardianMainTask.initCalendarList("https://data.fanapp.example/api_app_rank.php?action=calendar", guardianMap, new IdolGuardianMainTask.InitListener() {
            @Override
            public void onError(Throwable e) {
                // A failed request is passed to the caller's listener, if there is one.
                if(rlistener!=null)
                    rlistener.onFail(e);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(IdolGuardianListcalendarResponse response) {

                // A null response opens no dialog and calls no callback.
                if (response != null) {
                    //有卡则弹出补签的dg，没有卡则提示去购买
                    int coutNum = 0;
                    // The held count is card.num, or 0 when the response has no card block.
                    if(response.card==null){
                        coutNum = 0;
                    }else{
                        coutNum = response.card.num;
                    }
                    RankLimitcard limitcard = response.limit_card;
                    // A limited card adds its num only when last_time is non-empty and parses
                    // above 0. Example: card.num 0, limit num 2 and last_time "3600" give 2, so
                    // the use dialog opens; with last_time "0" the total stays 0.
                    if (limitcard != null && !TextUtils.isEmpty(limitcard.getLast_time())) {
                        if (Integer.parseInt(limitcard.getLast_time())>0){
                            coutNum+=limitcard.getNum();
                        }
                    }
                    // With at least one card, the tips dialog opens in mode 5 with the star id and
                    // the date doPatch checked, and its success or failure is relayed to
                    // rlistener.
                    if (coutNum > 0) {
                        DialogMethod.showSignGuradTipsDg(context,5, starid, data,null,new SignGuradTipsDialog.ResultListener() {
                            @Override
                            public void onSuccess(String s) {
                                Logs.i(" onSuccess:"+s);
                                if(rlistener!=null)
                                    rlistener.onSuccess(s);
                            }

                            @Override
                            public void onFail(Throwable e) {
                                if(rlistener!=null)
                                    rlistener.onFail(e);
                            }
                        });

                    } else {
                        // With no card, a statistics event is recorded for this star with the
                        // value 2, then the no-card dialog in mode 3 is shown; rlistener is not
                        // called on this branch.
                        IdolUtilstatistical.sensorIdolGuardianMainFillsign(starid, 2);
                        //无卡补签
                        DialogMethod.showSignGuradTipsDg(context,3);
                    }
                }
            }
        });
    }

    /**
     * 签到卡补签
     * @param starid
     * @param data
     * @param rlistener
     */
    private static void doFetchSign(final Activity context,final int starid, final String data,final SignGuradTipsDialog.ResultListener rlistener) {
        // Only the star id is sent; unlike the guard branch, no user id is added.
        Map<String, Object> map = new HashMap<>();
        map.put("starid", starid);

        // Retrofit's Rx observable performs the request only when it is subscribed, so this line
        // alone sends nothing.
        Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).getSignInfo("https://data.fanapp.example/api_moblie_idol.php?action=get_user_sign_in_info", map);

        Observer<UserSignInInfoResponse> subscriber = new Observer<UserSignInInfoResponse>() {
            @Override
            public void onCompleted() {
                Logs.i("获取签到信息 onCompleted");

            }

            @Override
            public void onError(Throwable e) {
                // A failed request is passed to the caller's listener, if there is one.
                Logs.i("获取签到信息 - startGetSignInfo onError： " + e.toString());
                if(rlistener!=null)
                    rlistener.onFail(e);

            }

            @Override
            public void onNext(UserSignInInfoResponse response) {
                Logs.i("获取签到信息 - startGetSignInfo onNext：" + response.toString());
                if (response != null) {
                    //有卡则弹出补签的dg，没有卡则提示去购买
                    int coutNum = response.getSignin_card_num();
                    RankLimitcard limitcard = response.getLimit_card();
                    if (limitcard != null && !TextUtils.isEmpty(limitcard.getLast_time())) {
                        if (Integer.parseInt(limitcard.getLast_time())>0){
                            coutNum+=limitcard.getNum();
                        }
                    }
                    if (coutNum > 0) {


                        // Mode 4 opens the card-use tips dialog, with results relayed to rlistener
                        // as in the guard branch.
                        DialogMethod.showSignGuradTipsDg(context,4, starid, data,null,new SignGuradTipsDialog.ResultListener() {
                            @Override
                            public void onSuccess(String s) {
                                Logs.i(" onSuccess:"+s);
                                if(rlistener!=null)
                                    rlistener.onSuccess(s);
                            }

                            @Override
                            public void onFail(Throwable e) {
                                if(rlistener!=null)
                                    rlistener.onFail(e);
                            }
                        });

                    } else {
                        // With no card, the mode 2 dialog is shown; there is no statistics event
                        // and no rlistener call.
                        DialogMethod.showSignGuradTipsDg(context,2);
                    }
                }
            }
        };
        IdolHttpRequest.getInstance();
        // Hands the request and this observer to the shared HTTP helper; the observer's callbacks
        // then drive the dialogs above.
        IdolHttpRequest.setSubscribe(observable, subscriber);

    }


    /**
     * Shows the prop dialog for propType. init runs before show, and the window is then pinned to
     * the bottom at full display width, like the pay dialogs.
     */
    public static  void showIdolPropDg(Activity activity,int propType,IdolPropDialog.ResultListener resultListener){
        IdolPropDialog idolPropDialog = new IdolPropDialog(activity);
        idolPropDialog.init(propType,resultListener);
        idolPropDialog.show();

        Window window = idolPropDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showdialog);
        Display display =activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = idolPropDialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        idolPropDialog.getWindow().setAttributes(lp);
    }

    /**
     * The exchange dialog receives the sprite card, diamond balance, prop id and result listener
     * through init before it is shown.
     */
    public static void showIdolPropExchangeDg(Activity activity,IdolSpriteCard spritecard,DiamondCountResponse diamondCountResponse,int propId ,IdolPropExchangeDialog.ResultListener resultListener){
        IdolPropExchangeDialog idolPropExchangeDialog = new IdolPropExchangeDialog(activity);
        idolPropExchangeDialog.init(spritecard,diamondCountResponse,propId,resultListener);
        idolPropExchangeDialog.show();
    }

    /**
     * Shows the not-enough-coin dialog, filled in from the sprite card and the diamond count.
     */
    public static void showIdolPropNotEnoughCoinDialog(Activity activity,IdolSpriteCard spritecard,DiamondCountResponse diamondCountResponse,int propId){
        IdolPropNotEngoughCoinDialog idolPropNotEngoughCoinDialog = new IdolPropNotEngoughCoinDialog(activity);
        idolPropNotEngoughCoinDialog.update(spritecard,diamondCountResponse);
        idolPropNotEngoughCoinDialog.show();
    }

    /**
     * Opens the guard rank dialog in mode 1 with a star item; the overload at the end uses mode 2
     * with a user.
     */
    public static void showGuardRankDialog(final Activity activity, final StarInfoListItem starInfoListItem){
        GuardRankDialog guardRankDialog = new GuardRankDialog(activity);
        guardRankDialog.update(1, starInfoListItem);
        guardRankDialog.show();
    }

    /**
     * Built with the fans user id and the added rank-star count. Unlike the teen and real-name
     * dialogs, a tap outside also closes it.
     */
    public static void showDotLikeSuccessDialog(final Activity activity, final long addRankStar, final String fansUserId){
        DotLikeSuccessDialog dotLikeSuccessDg = new DotLikeSuccessDialog
                .Builder(activity)
                .setFansUserId(fansUserId)
                .setAddRankStar(addRankStar)
                .create();
        dotLikeSuccessDg.setCanceledOnTouchOutside(true);
        dotLikeSuccessDg.setCancelable(true);
        dotLikeSuccessDg.show();
    }

    /**
     * Uses the same dismiss rules and lists fans for the given user id.
     */
    public static void showDotLikeListDialog(final Activity activity, final String fansUserId){
        DotLikeFansListDialog dotLikeFansListDg = new DotLikeFansListDialog
                .Builder(activity)
                .setFansUserId(fansUserId)
                .create();
        dotLikeFansListDg.setCanceledOnTouchOutside(true);
        dotLikeFansListDg.setCancelable(true);
        dotLikeFansListDg.show();
    }

    /**
     * Mode 2 of the guard rank dialog, given a UserInfo instead of a star item.
     */
    public static void showGuardRankDialog(final Activity activity, final UserInfo userInfo){
        GuardRankDialog guardRankDialog = new GuardRankDialog(activity);
        guardRankDialog.update(2, userInfo);
        guardRankDialog.show();
    }

}
