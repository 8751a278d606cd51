/*
 * Fetches payment lists and submits orders through Retrofit and RxJava, then launches either
 * Alipay or WeChat Pay from the server's order response. The static init methods wrap each
 * endpoint and forward the Observer callbacks to a typed listener. The caller then passes the
 * order response to requestPay or requestVipPay on the singleton. For Alipay, an order string is
 * built here and joined with the server's signature, then paid on a new thread; the raw result
 * returns through the handler, which broadcasts idol_buy_vip_pay_done on success. For WeChat, the
 * validated order is posted to the same handler, which writes preferences and then builds, signs
 * and sends the shared PayReq.
 */
package com.ixrivex.android.activity.main.pay.vip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.guardian.bean.IdolGuardianPayItemList;
import com.ixrivex.android.activity.main.guardian.bean.IdolGuardianPayResponse;
import com.ixrivex.android.activity.main.pay.alipay.PayResult;
import com.ixrivex.android.activity.main.pay.alipay.SignUtils;
import com.ixrivex.android.activity.main.pay.weixinpay.Constants;
import com.ixrivex.android.activity.main.pay.weixinpay.MD5;
import com.ixrivex.android.apis.bean.normal.NormalPayResponse;
import com.ixrivex.android.apis.bean.vip.IdolGetVipPowerResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.HttpUrlParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.IdolMainPayParam;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import rx.Observable;
import rx.Observer;

public class IdolVipMainPayTask {

    public static final String TAG = "IdolVipMainPayTask";

    private static final String SELLER = "seller@vendor.example";
    /**
     * Written into the partner field of every Alipay order string built by getOrderInfo.
     */
    public static final String PARTNER = "YOUR_ALIPAY_PARTNER_ID";

    /**
     * Code the Alipay worker thread uses when it posts the raw pay result to the handler.
     */
    private static final int SDK_PAY_FLAG = 1748414;

    private static final int INIT_PAY_LIST_DATA_DONE = 1748416;
    private static final int INIT_PAY_LIST_DATA_FAIL = 1748417;
    /**
     * Code for a validated WeChat order. doHandlerStuff acts on this code and SDK_PAY_FLAG only.
     */
    private static final int INIT_PAY_WEIXIN_ORDER_DATA_DONE = 1748419;

    /**
     * Created lazily by getInstance. It owns the handler, PayReq and WeChat API object, so every
     * pay flow in the process shares them.
     */
    private static IdolVipMainPayTask instance = null;

    /**
     * Private key that sign() hands to SignUtils.
     */
    private static String RSA_PRIVATE;

    private static String RSA_PUBLIC;
    /**
     * A single request object reused for each WeChat payment. startInitWeixinPayTask overwrites
     * each field it signs before sending.
     */
    private PayReq payReq = new PayReq();
    /**
     * Created with the application context, so the singleton holds no Activity. registerApp is
     * called on it before each send and before each support check.
     */
    private final IWXAPI msgApi = WXAPIFactory.createWXAPI(IdolApplication.getContext(), null);
    /**
     * Both payment paths post here, so Alipay results are handled on the handler's thread and not
     * on the worker thread that produced them.
     */
    myHandler handler = new myHandler(this);

    /**
     * Passes each message on to doHandlerStuff of the task it wraps.
     */
    private static class myHandler extends WeakReferenceHandler<IdolVipMainPayTask> {

        public myHandler(IdolVipMainPayTask object) {
            super(object);
        }

        @Override
        public void handleMessage(IdolVipMainPayTask object, Message msg) {
            object.doHandlerStuff(msg);
        }
    }


    /**
     * Private, so getInstance is the only way to obtain the task.
     */
    private IdolVipMainPayTask(){
    }

    /**
     * Handles every message posted to the handler. Codes other than the two cases fall through the
     * switch, and a message with no data bundle is ignored in both cases.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            case SDK_PAY_FLAG: {
                Bundle bundle = msg.getData();
                if(bundle != null) {
                    // The raw string returned by PayTask.pay. It is parsed by PayResult, whose
                    // status chooses the branch below.
                    String result = bundle.getString("result");
                    String out_trade_no = bundle.getString("out_trade_no");
                    PayResult payResult = new PayResult(result);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success is reported by this broadcast from the application context, with
                        // extra platform=alipay. Receivers registered for the action learn of the
                        // payment; the RequestPayListener is not called.
                        Intent intent = new Intent();
                        intent.setAction("idol_buy_vip_pay_done");
                        Bundle bundles = new Bundle();
                        bundles.putString("platform", "alipay");
                        intent.putExtras(bundles);
                        IdolApplication.getContext().sendBroadcast(intent);
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // Only the pending status gets a toast. Any other non-success status
                            // ends here with no feedback.
                            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.alipay_pay_ing_tip));
                        }
                    }
                }
                break;
            }
            case INIT_PAY_WEIXIN_ORDER_DATA_DONE: {// 微信支付
                Bundle bundle = msg.getData();
                if(bundle != null) {
                    int pay_month = bundle.getInt("pay_month");
                    String platform = bundle.getString("platform");
                    String prepay_id = bundle.getString("prepay_id");
                    String out_trade_no = bundle.getString("out_trade_no");
                    // Repeats the platform check made in requestPay. A bundle whose platform is
                    // not wxpay, in any letter case, is dropped.
                    if (platform != null && platform.equalsIgnoreCase("wxpay")) {
                        // Both preference writes happen before startInitWeixinPayTask hands
                        // control to WeChat.
                        HttpUrlParamSharedPreference.getInstance().setStaticHttpUrlWxPayOutTradeNum(IdolApplication.getContext(), out_trade_no);
                        IdolMainPayParam.getInstance().setMainPayParam(IdolApplication.getContext(), 6);
                        startInitWeixinPayTask(prepay_id);
                    }
                }
                break;
            }
        }
    }

    /**
     * Double-checked lazy creation. The context argument is not used, and every caller gets the
     * same object.
     */
    public static IdolVipMainPayTask getInstance(Context context) {
        /* double check */
        if (instance == null) {
            synchronized (IdolVipMainPayTask.class) {
                if (instance == null) {
                    instance = new IdolVipMainPayTask();
                }
            }
        }
        return instance;
    }

    /**
     * Creates the pay-list call on the shared Retrofit instance and subscribes through
     * IdolHttpRequest. Each Observer callback is forwarded one for one, and with a null listener
     * the callbacks are dropped. The method is static, so no instance is needed.
     */
    public static void initpayList(String version, Map<String, Object> jsonParams, final InitPayListener initPayListener) {
        Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).getIdolGuardianPayList(version, jsonParams);
        IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<IdolGuardianPayItemList>() {

            @Override
            public void onCompleted() {
                if(initPayListener != null){
                    initPayListener.onCompleted();
                }

            }

            @Override
            public void onError(Throwable e) {
                if(initPayListener != null){
                    initPayListener.onError(e);
                }

            }

            @Override
            public void onNext(IdolGuardianPayItemList response) {
                if(initPayListener != null){
                    initPayListener.onNext(response);
                }
            }
        });
    }

    /**
     * Same forwarding pattern as initpayList, against the VIP discount endpoint.
     */
    public static void initVipPayList(String version, Map<String, Object> jsonParams, final InitVipPayListener initVipPayListener) {
        Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).getIdolVipDiscount(version, jsonParams);
        IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<IdolGetVipPowerResponse>() {

            @Override
            public void onCompleted() {
                if(initVipPayListener != null){
                    initVipPayListener.onCompleted();
                }

            }

            @Override
            public void onError(Throwable e) {
                if(initVipPayListener != null){
                    initVipPayListener.onError(e);
                }

            }

            @Override
            public void onNext(IdolGetVipPowerResponse response) {
                if(initVipPayListener != null){
                    initVipPayListener.onNext(response);
                }
            }
        });
    }

    /**
     * Submits an order. The IdolGuardianPayResponse delivered to onNext is the input that
     * requestPay expects.
     */
    public static void initOrderTask(String idolVersion, Map<String, Object> jsonParams, final InitPayOrderListener initPayOrderListener) {
        Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).submitIdolGuardianPayorder(idolVersion, jsonParams);
        IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<IdolGuardianPayResponse>() {

            @Override
            public void onCompleted() {
                if(initPayOrderListener != null){
                    initPayOrderListener.onCompleted();
                }

            }

            @Override
            public void onError(Throwable e) {
                if(initPayOrderListener != null){
                    initPayOrderListener.onError(e);
                }

            }

            @Override
            public void onNext(IdolGuardianPayResponse response) {
                if(initPayOrderListener != null){
                    initPayOrderListener.onNext(response);
                }
            }
        });
    }

    /**
     * Counterpart of initOrderTask whose NormalPayResponse is the input that requestVipPay
     * expects.
     */
    public static void initVipOrderTask(String idolVersion, Map<String, Object> jsonParams, final InitVipPayOrderListener initVipPayOrderListener) {
        Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).buyIdolVip(idolVersion, jsonParams);
        IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<NormalPayResponse>() {

            @Override
            public void onCompleted() {
                if(initVipPayOrderListener != null){
                    initVipPayOrderListener.onCompleted();
                }

            }

            @Override
            public void onError(Throwable e) {
                if(initVipPayOrderListener != null){
                    initVipPayOrderListener.onError(e);
                }

            }

            @Override
            public void onNext(NormalPayResponse response) {
                if(initVipPayOrderListener != null){
                    initVipPayOrderListener.onNext(response);
                }
            }
        });
    }

    /**
     * Mirrors the Observer callbacks, typed for the pay-list endpoint. The three interfaces below
     * follow the same shape for their endpoints.
     */
    public interface InitPayListener {
        void onCompleted();
        void onError(Throwable e);
        void onNext(IdolGuardianPayItemList response);
    }

    public interface InitVipPayListener {
        void onCompleted();
        void onError(Throwable e);
        void onNext(IdolGetVipPowerResponse response);
    }

    public interface InitPayOrderListener {
        void onCompleted();
        void onError(Throwable e);
        void onNext(IdolGuardianPayResponse response);
    }

    public interface InitVipPayOrderListener {
        void onCompleted();
        void onError(Throwable e);
        void onNext(NormalPayResponse response);
    }

    /**
     * In this class only payfail is called, once for each rejected response in requestPay and
     * requestVipPay.
     */
    public interface RequestPayListener {
        void paydone(String platform);
        void payfail(String platform);
    }

    /**
     * Checks the order response and picks the SDK. alipay needs data_ali with a usable
     * out_trade_no, and wxpay needs data_wx with a usable prepay_id and out_trade_no. Usable means
     * not null, not empty and not the text null in any letter case. For example, platform "WXPAY"
     * with prepay_id "NULL" calls payfail("WXPAY"). A null listener returns before any check, so
     * no payment starts.
     */
    public void requestPay(String platform, IdolGuardianPayResponse response, Activity activity, RequestPayListener requestPayListener) {
        if(requestPayListener == null) return;
        Logs.i("requestPay platform==" + platform);
        Logs.i("requestPay response==" + response);
        if(response != null){
            if( platform != null && platform.equalsIgnoreCase("alipay") && (response.data_ali != null)){
                if(response.data_ali.getOut_trade_no() != null && !response.data_ali.getOut_trade_no().equalsIgnoreCase("") && !response.data_ali.getOut_trade_no().equalsIgnoreCase("null") ){
                    if( platform != null && platform.equalsIgnoreCase("alipay")) {
                        startInitAlipayTask(activity , response.data_ali.getSubject(), response.data_ali.getBody(), response.data_ali.getTotal_fee(), response.data_ali.getIt_b_pay(),
                                response.data_ali.getNotify_url(), response.data_ali.getSeller_id(), response.data_ali.getReturn_url(), response.data_ali.getOut_trade_no(), response.data_ali.getSign(), requestPayListener);
                    }else {
                        requestPayListener.payfail(platform);
                    }
                }else {
                    requestPayListener.payfail(platform);
                }
            }else if(platform != null && platform.equalsIgnoreCase("wxpay") && (response.data_wx != null)){
                if(response.data_wx.getPrepay_id() != null && !response.data_wx.getPrepay_id().equalsIgnoreCase("") && !response.data_wx.getPrepay_id().equalsIgnoreCase("null")){
                    if(response.data_wx.getOut_trade_no() != null && !response.data_wx.getOut_trade_no().equalsIgnoreCase("") && !response.data_wx.getOut_trade_no().equalsIgnoreCase("null")) {
                        // The WeChat order is posted to the handler instead of being started
                        // directly, so startInitWeixinPayTask runs on the handler's thread.
                        Message msg = Message.obtain();
                        msg.what = INIT_PAY_WEIXIN_ORDER_DATA_DONE;
                        Bundle bundle = new Bundle();
                        bundle.putString("platform", platform);
                        bundle.putString("prepay_id", response.data_wx.getPrepay_id());
                        bundle.putString("out_trade_no", response.data_wx.getOut_trade_no());
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }else {
                        requestPayListener.payfail(platform);
                    }
                }else {
                    requestPayListener.payfail(platform);
                }
            }else {
                requestPayListener.payfail(platform);
            }
        }else {
            requestPayListener.payfail(platform);
        }
    }

    /**
     * Same checks and branching as requestPay, for the NormalPayResponse from initVipOrderTask.
     * Both response types expose data_ali and data_wx with the same getters.
     */
    public void requestVipPay(String platform, NormalPayResponse response, Activity activity, RequestPayListener requestPayListener) {
        if(requestPayListener == null) return;
        Logs.i("requestVipPay platform==" + platform);
        Logs.i("requestVipPay response==" + response);
        if(response != null){
            if( platform != null && platform.equalsIgnoreCase("alipay") && (response.data_ali != null)){
                if(response.data_ali.getOut_trade_no() != null && !response.data_ali.getOut_trade_no().equalsIgnoreCase("") && !response.data_ali.getOut_trade_no().equalsIgnoreCase("null") ){
                    if( platform != null && platform.equalsIgnoreCase("alipay")) {
                        startInitAlipayTask(activity , response.data_ali.getSubject(), response.data_ali.getBody(), response.data_ali.getTotal_fee(), response.data_ali.getIt_b_pay(),
                                response.data_ali.getNotify_url(), response.data_ali.getSeller_id(), response.data_ali.getReturn_url(), response.data_ali.getOut_trade_no(), response.data_ali.getSign(), requestPayListener);
                    }else {
                        requestPayListener.payfail(platform);
                    }
                }else {
                    requestPayListener.payfail(platform);
                }
            }else if(platform != null && platform.equalsIgnoreCase("wxpay") && (response.data_wx != null)){
                if(response.data_wx.getPrepay_id() != null && !response.data_wx.getPrepay_id().equalsIgnoreCase("") && !response.data_wx.getPrepay_id().equalsIgnoreCase("null")){
                    if(response.data_wx.getOut_trade_no() != null && !response.data_wx.getOut_trade_no().equalsIgnoreCase("") && !response.data_wx.getOut_trade_no().equalsIgnoreCase("null")) {
                        Message msg = Message.obtain();
                        msg.what = INIT_PAY_WEIXIN_ORDER_DATA_DONE;
                        Bundle bundle = new Bundle();
                        bundle.putString("platform", platform);
                        bundle.putString("prepay_id", response.data_wx.getPrepay_id());
                        bundle.putString("out_trade_no", response.data_wx.getOut_trade_no());
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }else {
                        requestPayListener.payfail(platform);
                    }
                }else {
                    requestPayListener.payfail(platform);
                }
            }else {
                requestPayListener.payfail(platform);
            }
        }else {
            requestPayListener.payfail(platform);
        }
    }


    /**
     * Only the server's signature is URL-encoded; the order string is used as built. For example,
     * an order string X and sign a+b give X&sign="a%2Bb"&sign_type="RSA". If encoding throws, the
     * sign is used unencoded.
     */
    public void startInitAlipayTask(Activity activity, String subject, String body, String total_fee, String it_b_pay, String notify_url, String seller_id, String return_url, String out_trade_no, String sign, RequestPayListener requestPayListener) {
        // 订单
        String orderInfo = getOrderInfo(subject, body, total_fee, it_b_pay, notify_url, seller_id, return_url, out_trade_no);
        Logger.LOG(TAG, ">>>>>>>>+++++++++orderInfo ==" + orderInfo);
        Logger.LOG(TAG, ">>>>>>>>+++++++++sign ==" + sign);
        Logger.LOG(TAG, ">>>>>>>>+++++++++getSignType ==" + getSignType());
        try {
            // 仅需对sign 做URL编码
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        final String payInfo = orderInfo + "&sign=" + "\"" + sign + "\"" + "&" + getSignType();
        Logger.LOG(TAG, ">>>>>>>>+++++++++payInfo ==" + payInfo);
        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and its result
        // returns through the handler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);
                Logger.LOG(TAG, ">>>+++result ==" + result);
                Logger.LOG(TAG, ">>>+++out_trade_no ==" + out_trade_no);
                // Packs the result under the key that doHandlerStuff reads.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                Bundle bundle = new Bundle();
                bundle.putString("result", result);
                bundle.putString("out_trade_no", out_trade_no);
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        };
        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * create the order info. 创建订单信息
     */
    public String getOrderInfo(String subject, String body, String total_fee, String it_b_pay, String notify_url, String seller_id, String return_url, String out_trade_no) {
        // The charset field comes first, and the remaining fields follow in alphabetical key
        // order.
        String orderInfo = "_input_charset=\"utf-8\"";


        orderInfo += "&" + "body=" + "\"" + body + "\"";

        // 设置未付款交易的超时时间
        orderInfo += "&" + "it_b_pay=" + "\"" + it_b_pay + "\"";
        // 服务器异步通知页面路径
        orderInfo += "&" + "notify_url=" + "\"" + notify_url + "\"";

        // 商户网站唯一订单号
        orderInfo += "&" + "out_trade_no=" + "\"" + out_trade_no + "\"";

        // 签约合作者身份ID
        orderInfo += "&" + "partner=" + "\"" + PARTNER + "\"";

        // 支付类型， 1：商品购买
        orderInfo += "&" + "payment_type=\"1\"";

        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径，可空。
        orderInfo += "&" + "return_url=" + "\"" + return_url + "\"";

        // 卖家支付宝账号
        orderInfo += "&" + "seller_id=" + "\"" + seller_id + "\"";

        // 接口名称
        orderInfo += "&" + "service=" + "\"" + "mobile.securitypay.pay" + "\"";

        // 商品的标题/交易标题/订单标题/订单关键字等，该参数最长为128个汉字。
        orderInfo += "&" + "subject=" + "\"" + subject + "\"";

        // 商品金额
        orderInfo += "&" + "total_fee=" + "\"" + total_fee + "\"";

        return orderInfo;
    }

    /**
     * get the out_trade_no for an order. 获取外部订单号
     */
    public String getOutTradeNo() {
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);
        Random r = new Random();

        key = key + r.nextInt();
        key = key.substring(0, 15);
        return key;
    }

    /**
     * sign the order info. 对订单信息进行签名
     *
     * @param content     待签名订单信息
     */
    public String sign(String content) {
        return SignUtils.sign(content, RSA_PRIVATE);
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    public String getSignType() {
        return "sign_type=\"RSA\"";
    }




    //微信支付 开始

    private String genPackageSign(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append("YOUR_WXPAY_API_KEY");

        String packageSign = MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();

        return packageSign;
    }

    /**
     * Joins the pairs as name=value& in list order, appends key= and the API key, takes the MD5
     * digest and uppercases it. For example, [appid=A, noncestr=N] hashes
     * "appid=A&noncestr=N&key=…". Nothing here sorts the pairs, so the caller fixes their order.
     */
    private String genAppSign(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append("YOUR_WXPAY_API_KEY");

        String appSign = MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
        return appSign;
    }

    /**
     * Hashes a random number from 0 to 9999, so there are at most 10000 distinct nonces.
     */
    private String genNonceStr() {
        Random random = new Random();
        return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }

    /**
     * Unix time in whole seconds.
     */
    private long genTimeStamp() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Fills the shared payReq, signs it, registers the app id and sends the request. The method
     * returns without waiting for the payment to finish.
     */
    public void startInitWeixinPayTask(String prepay_id) {
        payReq.appId = Constants.APP_ID;
        payReq.partnerId = "YOUR_WXPAY_MCH_ID";
        payReq.prepayId = prepay_id;
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = genNonceStr();
        payReq.timeStamp = String.valueOf(genTimeStamp());

        // Pairs are listed in ascending ASCII name order, as WeChat Pay signing requires.
        // genAppSign hashes them in list order, so a new field must go in at its sorted place.
        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", payReq.appId));
        signParams.add(new BasicNameValuePair("noncestr", payReq.nonceStr));
        signParams.add(new BasicNameValuePair("package", payReq.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", payReq.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", payReq.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", payReq.timeStamp));

        // Signed last because the signature covers every field set above it.
        payReq.sign = genAppSign(signParams);

        msgApi.registerApp(Constants.APP_ID);
        msgApi.sendReq(payReq);
    }

    // 微信支付 结束

    public boolean wXAppInstalledAndsupported() {
        boolean result = false;
        if(msgApi != null){
            msgApi.registerApp(Constants.APP_ID);
            result = msgApi.isWXAppInstalled() && msgApi.isWXAppSupportAPI();
        }
        return result;
    }
}
