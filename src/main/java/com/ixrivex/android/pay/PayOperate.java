/*
 * Starts Alipay and WeChat Pay payments from a server payment response, through a process-wide
 * singleton. requestPay picks the channel by type name and checks the order fields. The Alipay
 * path builds a quoted key=value order string and appends the encoded signature and sign type. It
 * then runs the SDK pay call on a new thread and posts the result through handler to
 * doHandlerStuff. The WeChat path fills a PayReq, signs its fields with an MD5 digest and sends it
 * through the IWXAPI created in getInstance, which must run first.
 */
package com.ixrivex.android.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.pay.alipay.PayResult;
import com.ixrivex.android.activity.main.pay.alipay.SignUtils;
import com.ixrivex.android.activity.main.pay.weixinpay.Constants;
import com.ixrivex.android.activity.main.pay.weixinpay.MD5;
import com.ixrivex.android.apis.bean.normal.NormalPayResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.HttpUrlParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.IdolMainPayParam;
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
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PayOperate {
	private static final String TAG = "PayOperate";

	 /**
	  * Message code that marks an Alipay result posted to handler; doHandlerStuff switches on it.
	  */
	 private static final int SDK_PAY_FLAG = 1447410;
	
	
	 /**
	  * sign() passes whatever this holds at call time to SignUtils.
	  */
	 public static String RSA_PRIVATE;//安卓客户端私钥
	 public static String RSA_PUBLIC;//安卓客户端公钥
	
	 
	 private static PayOperate instance;
	 /**
	  * Created together with instance inside getInstance, so it is null until that first call;
	  * every WeChat call here goes through it.
	  */
	 private static IWXAPI msgApi; 
	 
	 // 静态类
	 private static class myHandler extends WeakReferenceHandler<PayOperate> {

	        public myHandler(PayOperate manager) {
	            super(manager);
	        }

	        @Override
	        public void handleMessage(PayOperate payOperate, Message msg) {
	        	payOperate.doHandlerStuff(msg);
	        }
	    }
	 	
	 	/**
	 	 * Built when the singleton is constructed; the pay thread posts Alipay results here, and
	 	 * myHandler.handleMessage hands them to doHandlerStuff.
	 	 */
	 	myHandler handler = new myHandler(this);

	 	/**
	 	 * Reacts only to SDK_PAY_FLAG messages: it parses the raw Alipay result string with
	 	 * PayResult and shows a toast only for status 8000, while 9000 and every other status
	 	 * produce no UI here.
	 	 */
	 	public void doHandlerStuff(Message msg)
	 	{
	 		switch (msg.what) {
            case SDK_PAY_FLAG:
            {
            	Bundle data = msg.getData();
            	if(data != null)
            	{
            		String result = data.getString("result");
            		String out_trade_no = data.getString("out_trade_no");
            		PayResult payResult = new PayResult(result);
					String resultInfo = payResult.getResult();
					String resultStatus = payResult.getResultStatus();

					// 判断resultStatus 为9000则代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						// 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
					} else {
						// 判断resultStatus 为非"9000"则代表可能支付失败
						// "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
						if (TextUtils.equals(resultStatus, "8000")) {
							UIHelper.ToastMessage(IdolApplication.getContext(),IdolApplication.getContext().getResources().getString(R.string.alipay_pay_ing_tip));
						} 
					}
            	}
            }
                break;
            default:
                break;
        }
	 	}
	 
	 
	   private PayOperate()
	   {}
	   
	   public static PayOperate getInstance(Context context)
	   {
		   // Double-checked locking: the outer check skips the lock once the instance exists, and
		   // the inner check keeps two racing threads from both creating the instance and the
		   // IWXAPI.
		   if(instance == null)
		   {
			   synchronized(PayOperate.class)
               {
				   if(instance == null)
				   {
					   instance = new PayOperate();
					   // Only the first caller's context is used; later calls ignore their context
					   // argument.
					   msgApi = WXAPIFactory.createWXAPI(context,null);
					   msgApi.registerApp(Constants.APP_ID);
				   }

               }
		   }
		   return instance;
	   }
	  
	    /**
	     * strPayType is matched ignoring case. For Alipay, out_trade_no must be non-null,
	     * non-empty and not the text "null"; for WeChat, prepay_id and out_trade_no must both pass
	     * the same test. A null response, any other type or a failed check returns without
	     * starting a payment or showing anything.
	     */
	    public void requestPay(String strPayType,NormalPayResponse normalPayResponse,Activity activity)
		{
			Logs.i("requestPay "+"platform=="+strPayType);	
			Logs.i("requestPay "+"response=="+normalPayResponse);
				  
			 if(normalPayResponse != null)
				{

					if(strPayType!=null && strPayType.equalsIgnoreCase("alipay"))
					{
						if(normalPayResponse.data_ali!= null)
						{
							if(normalPayResponse.data_ali.getOut_trade_no() != null && !normalPayResponse.data_ali.getOut_trade_no().equalsIgnoreCase("") && !normalPayResponse.data_ali.getOut_trade_no().equalsIgnoreCase("null"))
							{
								if(strPayType!=null && strPayType.equalsIgnoreCase("alipay"))
								{
									startInitAlipayTask(activity,normalPayResponse.data_ali.getSubject(),normalPayResponse.data_ali.getBody(),
											normalPayResponse.data_ali.getTotal_fee(),normalPayResponse.data_ali.getIt_b_pay(),normalPayResponse.data_ali.getNotify_url(),
											normalPayResponse.data_ali.getSeller_id(),normalPayResponse.data_ali.getReturn_url(),normalPayResponse.data_ali.getOut_trade_no(),
											normalPayResponse.data_ali.getSign());
								}

							}
							
						}
					}
					else if(strPayType!=null && strPayType.equalsIgnoreCase("wxpay"))
					{
						
						  if(normalPayResponse.data_wx != null && normalPayResponse.data_wx.getPrepay_id() != null && !normalPayResponse.data_wx.getPrepay_id().equalsIgnoreCase("") && !normalPayResponse.data_wx.getPrepay_id().equalsIgnoreCase("null")
								  && normalPayResponse.data_wx.getOut_trade_no() != null && !normalPayResponse.data_wx.getOut_trade_no().equalsIgnoreCase("") && !normalPayResponse.data_wx.getOut_trade_no().equalsIgnoreCase("null"))
				           {
					       startInitWeixinPayTask(normalPayResponse.data_wx.getOut_trade_no(),normalPayResponse.data_wx.getPrepay_id());
				           }
					}

  
				}
		}
	  
	    // 发起支付宝支付请求
		public void startInitAlipayTask(final Activity activity,final String subject,final String body,
				final String total_fee,final String it_b_pay,final String notify_url,final String seller_id,
				final String return_url,final String out_trade_no,String sign) {

			// payInfo becomes orderInfo&sign="<URL-encoded sign>"&sign_type="RSA"; the sign comes
			// from the server response and is not recomputed here.
			String orderInfo = getOrderInfo(subject, body, total_fee,it_b_pay,notify_url,seller_id,return_url,out_trade_no);

			Logger.LOG(TAG,  ">>>>>>>>+++++++++orderInfo ==" + orderInfo);
			Logger.LOG(TAG, ">>>>>>>>+++++++++sign ==" + sign);
			Logger.LOG(TAG, ">>>>>>>>+++++++++getSignType ==" + getSignType());
		
	          	
			 // If encoding fails, the stack trace is printed and the unencoded sign is used.
			 try {   
		               // 仅需对sign 做URL编码
		               sign = URLEncoder.encode(sign, "UTF-8");   
		         } catch (UnsupportedEncodingException e) {
		               e.printStackTrace();
		         }   
			 
			final String payInfo = orderInfo + "&" + "sign=\"" + sign + "\"" + "&"
					     + getSignType();
		
			Logger.LOG(TAG, ">>>>>>>>+++++++++payInfo ==" + payInfo);
         
			// PayTask.pay is a blocking SDK call, so it runs on the thread started below, and its
			// result goes back to handler in a Bundle together with out_trade_no.
			Runnable payRunnable = new Runnable() {

				@Override
				public void run() {
					// 构造PayTask 对象

					PayTask alipay = new PayTask(activity);
				
					
					// 调用支付接口
					String result = alipay.pay(payInfo, true);
					Logger.LOG(TAG, ">>>+++result ==" + result);
					Logger.LOG(TAG, ">>>+++out_trade_no ==" + out_trade_no);
					
					Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    Bundle bundle = new Bundle();
                    bundle.putString("result", result);
                    bundle.putString("out_trade_no", out_trade_no);        
                    msg.setData(bundle);
                  
                    handler.sendMessage(msg);
                    
				}
			};

			// 必须异步调用
			Thread payThread = new Thread(payRunnable);
			payThread.start();
		}
		
		/**
		 * create the order info. 创建订单信息
		 * 
		 */
		public String getOrderInfo(String subject, String body, String price,String it_b_pay,String notify_url,String seller_id,String return_url,String out_trade_no) {
			// Builds key="value" pairs joined by '&', with keys in alphabetical order and values
			// inserted verbatim; for example, subject "Gift" and price "0.01" end the string with
			// &subject="Gift"&total_fee="0.01".
			String orderInfo = "_input_charset=\"utf-8\"";// 字符集.
			orderInfo += "&body=\"" + body + "\"";
			orderInfo += "&it_b_pay=\"" + it_b_pay + "\"";//未付款在指定时间后默认关闭支付交易
			orderInfo += "&notify_url=\"" + notify_url + "\"";
			orderInfo += "&out_trade_no=\"" + out_trade_no + "\"";
			// 签约合作者身份ID
			orderInfo += "&partner=\"" + "YOUR_ALIPAY_PARTNER_ID" + "\"";
			orderInfo += "&payment_type=\"" + "1" + "\"";

			orderInfo += "&return_url=\"" + return_url + "\"";
			orderInfo += "&seller_id=\"" + seller_id + "\"";

			// 服务接口名称， 固定值
			orderInfo += "&service=\"mobile.securitypay.pay\"";

			// 商品标题
			orderInfo += "&subject=\"" + subject + "\"";

			// 商品金额
			orderInfo += "&total_fee=\"" + price + "\"";

			return orderInfo;
		}

		/**
		 * get the out_trade_no for an order. generate outtradeno（商品的外部订单号）
		 * 获取外部订单号
		 * 
		 */
		public String getOutTradeNo() {
			// Joins the 10-character MMddHHmmss time text with Random.nextInt() and keeps the
			// first 15 characters, so nextInt 123456789 adds just 12345 after the time text; a
			// negative int puts a '-' into the key.
			SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss",
					Locale.getDefault());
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
		 * @param content
		 *            待签名订单信息
		 */
		public String sign(String content) {
			// The Alipay path in this class uses the sign from the server response instead of
			// calling this.
			return SignUtils.sign(content, RSA_PRIVATE);
		}

		
		// 生成微信支付订单
		public void startInitWeixinPayTask(final String out_trade_no,final String prepay_id)
		{
			 // When WeChat is missing or does not support the API, only a toast is shown.
			 // Otherwise, before the request is sent, the trade number and a pay parameter of 0
			 // are stored in shared preferences.
			 if(wXAppInstalledAndSupported())
			 {
					Logger.LOG(TAG, ">>>>>>++++++微信已安装>>>>>>");
					HttpUrlParamSharedPreference.getInstance().setStaticHttpUrlWxPayOutTradeNum(IdolApplication.getContext(), out_trade_no);
					IdolMainPayParam.getInstance().setMainPayParam(IdolApplication.getContext(),0);
				
					PayReq req = new PayReq();
					req.appId			= Constants.APP_ID;
					req.partnerId		= "YOUR_WXPAY_PARTNER_ID";		//商户号;
					req.prepayId		= prepay_id; //预支付交易会话ID
					req.packageValue	= "Sign=WXPay";
					req.nonceStr		= genNonceStr();
					req.timeStamp		= String.valueOf(genTimeStamp()); //时间戳
					
					// Names are added in ascending ASCII order, which the WeChat signing rule
					// expects, because genAppSign concatenates them in list order.
					List<NameValuePair> signParams = new LinkedList<NameValuePair>();
					signParams.add(new BasicNameValuePair("appid", req.appId));
					signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
					signParams.add(new BasicNameValuePair("package", req.packageValue));
					signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
					signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
					signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));
					
					req.sign = genAppSign(signParams);	
					Logger.LOG(TAG, ">>>>>>++++++signParams.toString ==" + signParams.toString());
					msgApi.registerApp(Constants.APP_ID);// 将应用的appId注册到微信
		            msgApi.sendReq(req);				
			 }else{
					Logger.LOG(TAG, ">>>>>>++++++微信没有安装>>>>>>");
                    // 提示
					UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.weixin_install_tip));
			 }		

		}
			 
	
	    // 生成应用签名
		private String genAppSign(List<NameValuePair> params) {
			// Appends each pair as name=value& in list order, then key=<API key>, and returns the
			// MD5 digest in upper case; for appid=a and noncestr=b, the hashed text is
			// appid=a&noncestr=b&key=... . getBytes uses the platform default charset.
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
			Logger.LOG(TAG, ">>>>>>+++++appSign ==" + appSign);
			return appSign;
		}
		
		
		// 生成随机字符串
		private String genNonceStr() {
			// A digest of the decimal text of a random int in 0..9999, for example of "42".
			Random random = new Random();
			return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
		}
		
		// 当前时间戳（秒）
		private long genTimeStamp() {
			// Integer division truncates to whole seconds, e.g. 12345678 ms gives 12345.
			return System.currentTimeMillis() / 1000;
		}
		
		
		
	
		
		public boolean wXAppInstalledAndSupported()
		{	
			// Needs msgApi from getInstance; WeChat must be both installed and able to support the
			// API.
			return msgApi.isWXAppInstalled() && msgApi.isWXAppSupportAPI();
		}
		
		  /**
	     * get the sign type we use. 获取签名方式
	     * 
	     */
	    public String getSignType() {
	    // startInitAlipayTask appends this as the last field of payInfo.
	    return   "sign_type=\"RSA\"";
	    }
	
}
