/*
 * Keeps a signed-in user's VIP payment choices in the private preference file
 * "user_vip_pay_param": a cached list of pay options as JSON, the chosen month count, a custom
 * month count with its on flag and four price strings, the pay channel and a total. Every getter
 * and setter opens the file anew and builds its key as the base constant plus "_" plus the id from
 * UserParamSharedPreference. Each user's values therefore sit side by side, and a change of user
 * id shows that user's own values. The single instance has no instance fields, so all state lives
 * in the preference file. Callers reach it through getInstance and pass a Context on each call,
 * and the setters persist at once with commit.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.UserPay;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

//vip支付参数
public class UservipPayParamSharedPreference {


	/**
	 * Name of the preference file that every method opens, not a key inside it; the other string
	 * constants are key bases that get a per-user suffix.
	 */
	public static final String USER_VIP_PAY_PARAM = "user_vip_pay_param";
	public static final String USER_VIP_PAY_LIST_PARAM= "user_vip_pay_list_param";
	public static final String USER_VIP_PAY_MONTH_PARAM= "user_vip_pay_month_param";
	public static final int USER_VIP_PAY_MONTH_MAX= 99;
	public static final String USER_VIP_PAY_MONTH_CUSTOM_PARAM  = "user_vip_pay_month_custom_param";
	public static final String USER_VIP_PAY_MONTH_CUSTOM_ON_PARAM = "user_vip_pay_month_custom_on_param";//没有使用--0，使用--1
	/**
	 * The four custom price keys hold strings, not numbers, so any formatting or parsing is left
	 * to callers; each one reads back as "" when nothing is saved.
	 */
	public static final String USER_VIP_PAY_MONTH_CUSTOM_ORIGINAL_UNIT_PRICE_PARAM = "user_vip_pay_month_custom_original_unit_price_param";
	public static final String USER_VIP_PAY_MONTH_CUSTOM_NOW_UNIT_PRICE_PARAM = "user_vip_pay_month_custom_now_unit_price_param";
	public static final String USER_VIP_PAY_MONTH_CUSTOM_ORIGINAL_TOTAL_PRICE_PARAM = "user_vip_pay_month_custom_original_total_price_param";
	public static final String USER_VIP_PAY_MONTH_CUSTOM_NOW_TOTAL_PRICE_PARAM = "user_vip_pay_month_custom_now_total_price_param";
	public static final String USER_VIP_PAY_TOTAL_PARAM= "user_vip_pay_total_param";
	public static final String USER_VIP_PAY_CHANNEL_PARAM = "user_vip_pay_channel_param";
	private static final String TAG = "UservipPayParamSharedPreference";
	/**
	 * Private so that the only instance comes from getInstance.
	 */
	private UservipPayParamSharedPreference() {

	}

	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static  UservipPayParamSharedPreference instance = null;

	/**
	 * Checks instance twice: the outer test skips locking once the instance exists, and the inner
	 * test under the class lock stops two threads that both saw null from each building one.
	 */
	public static UservipPayParamSharedPreference getInstance() {
		if (instance == null) {
			synchronized(UservipPayParamSharedPreference.class){
				if (instance == null) {
					instance = new UservipPayParamSharedPreference();
				}
			}
		}

		return instance;
	}
	
	/**
	 * Reads the pay option list stored as JSON under the user's key and rebuilds it with Gson. A
	 * key that was never written, or the "" the setter writes to clear it, makes Gson return null.
	 * Malformed JSON is caught, and the method returns the fresh empty list made just before
	 * parsing. Callers must therefore handle null, empty and filled results.
	 */
	public ArrayList<UserPay> getUservipPayListItemArrayList(Context paramContext) {
	    
		SharedPreferences sharedPreferences = paramContext.getSharedPreferences(USER_VIP_PAY_PARAM, Context.MODE_PRIVATE);
		// Key example: with user id 42 this reads "user_vip_pay_list_param_42", and the default ""
		// stands for nothing saved.
		String uservipPayListItemArrayListJsonstr = sharedPreferences.getString(USER_VIP_PAY_LIST_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext), "");
		Logger.LOG(TAG, ">>>>>++++++uservipPayListItemArrayListJsonstr =="+uservipPayListItemArrayListJsonstr);
		if(uservipPayListItemArrayListJsonstr == null){
			return null;
		}
		
		// This is the result only when parsing throws, since a successful fromJson replaces it.
		ArrayList<UserPay> uservipPayListItemArrayList  = new ArrayList<UserPay>();
		
		try {
			Gson gson = new Gson();
			// The TypeToken carries the element type UserPay past erasure, so Gson builds UserPay
			// objects instead of generic maps.
			uservipPayListItemArrayList = gson.fromJson(uservipPayListItemArrayListJsonstr, new TypeToken<List<UserPay>>(){}.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		
		Logger.LOG(TAG, ">>>>>=======uservipPayListItemArrayList ==" + uservipPayListItemArrayList);
		
	    return uservipPayListItemArrayList;
	}
	
	/**
	 * Saves a non-empty list as a JSON array under the user's key. A null or empty list instead
	 * writes "", which the getter turns into null, so passing null or an empty list clears the
	 * cache.
	 */
	public void setUservipPayListItemArrayList(Context paramContext, ArrayList<UserPay> uservipPayListItemArrayList) {
		
		if(uservipPayListItemArrayList!=null&&uservipPayListItemArrayList.size()>0){

			SharedPreferences sharedPreferences=paramContext.getSharedPreferences(USER_VIP_PAY_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor=sharedPreferences.edit();
			
			Gson gson = new Gson();
			String uservipPayListItemArrayListJsonstr = gson.toJson(uservipPayListItemArrayList);
			if(uservipPayListItemArrayListJsonstr != null){
				Logger.LOG(TAG, ">>>>>=====uservipPayListItemArrayListJsonstr ==" + uservipPayListItemArrayListJsonstr.toString());
				editor.putString(USER_VIP_PAY_LIST_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext), uservipPayListItemArrayListJsonstr);
				// commit writes to disk before returning, so a read right after this sees the new
				// list.
				editor.commit();
			}
			else{
				Logger.LOG(TAG, ">>>>>=====uservipPayListItemArrayListJsonstr == null>>>>>>");
			}


		}
		else{
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====uservipPayListItemArrayList == null>>>>>>");

			SharedPreferences sharedPreferences=paramContext.getSharedPreferences(USER_VIP_PAY_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor=sharedPreferences.edit();
			editor.putString(USER_VIP_PAY_LIST_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext), "");
			editor.commit();

		}
	}

	/**
	 * Returns the stored month count for the current user, or 3 when none was saved.
	 */
	public int getUservipPayMonth(Context paramContext) {

		SharedPreferences sharedPreferences = paramContext.getSharedPreferences(USER_VIP_PAY_PARAM, Context.MODE_PRIVATE);
		int pay_month = sharedPreferences.getInt(USER_VIP_PAY_MONTH_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext),3);

		Logger.LOG(TAG, ">>>>>++++++pay_month =="+pay_month);
		return pay_month;
	}

	/**
	 * Stores the month count as an int, and a later getUservipPayMonth for the same user id
	 * returns it.
	 */
	public void setUservipPayMonth(Context paramContext,int pay_month) {

		SharedPreferences sharedPreferences=paramContext.getSharedPreferences(USER_VIP_PAY_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=sharedPreferences.edit();
		editor.putInt(USER_VIP_PAY_MONTH_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext),pay_month);
		editor.commit();
	}

	/**
	 * Reads the custom month count, which is kept under its own key apart from the standard month
	 * count; it also falls back to 3.
	 */
	public int getUservipPayMonthcustom(Context paramContext) {

		SharedPreferences sharedPreferences = paramContext.getSharedPreferences(USER_VIP_PAY_PARAM, Context.MODE_PRIVATE);
		int pay_month = sharedPreferences.getInt(USER_VIP_PAY_MONTH_CUSTOM_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext),3);

		Logger.LOG(TAG, ">>>>>++++++pay_month_custom =="+pay_month);
		return pay_month;
	}

	public void setUservipPayMonthcustom(Context paramContext,int pay_month) {

		SharedPreferences sharedPreferences=paramContext.getSharedPreferences(USER_VIP_PAY_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=sharedPreferences.edit();
		editor.putInt(USER_VIP_PAY_MONTH_CUSTOM_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext),pay_month);
		editor.commit();
	}


	/**
	 * Reads the custom-option flag, which is 0 when nothing is saved; the key's note gives the
	 * meaning of 0 and 1.
	 */
	public int getUservipPaycustomOn(Context paramContext) {

		SharedPreferences sharedPreferences = paramContext.getSharedPreferences(USER_VIP_PAY_PARAM, Context.MODE_PRIVATE);
		int paycustomOn = sharedPreferences.getInt(USER_VIP_PAY_MONTH_CUSTOM_ON_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext),0);

		Logger.LOG(TAG, ">>>>>++++++paycustomOn =="+paycustomOn);
		return paycustomOn;
	}

	public void setUservipPaycustomOn(Context paramContext,int paycustomOn) {

		SharedPreferences sharedPreferences=paramContext.getSharedPreferences(USER_VIP_PAY_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=sharedPreferences.edit();
		editor.putInt(USER_VIP_PAY_MONTH_CUSTOM_ON_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext),paycustomOn);
		editor.commit();
	}


	/**
	 * The four custom price getters share one shape: a per-user string key with "" as the absent
	 * value, so an empty result means no price was saved.
	 */
	public String getUservipPaycustomOriginalUnitPrice(Context paramContext) {

		SharedPreferences sharedPreferences = paramContext.getSharedPreferences(USER_VIP_PAY_PARAM, Context.MODE_PRIVATE);
		String paycustomOriginalUnitPrice = sharedPreferences.getString(USER_VIP_PAY_MONTH_CUSTOM_ORIGINAL_UNIT_PRICE_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext),"");

		Logger.LOG(TAG, ">>>>>++++++paycustomOriginalUnitPrice =="+paycustomOriginalUnitPrice);
		return paycustomOriginalUnitPrice;
	}

	/**
	 * Stores the string unchanged; under SharedPreferences rules a null value removes the key, so
	 * the getter then falls back to "".
	 */
	public void setUservipPaycustomOriginalUnitPrice(Context paramContext,String paycustomOriginalUnitPrice) {

		SharedPreferences sharedPreferences=paramContext.getSharedPreferences(USER_VIP_PAY_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=sharedPreferences.edit();
		editor.putString(USER_VIP_PAY_MONTH_CUSTOM_ORIGINAL_UNIT_PRICE_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext),paycustomOriginalUnitPrice);
		editor.commit();
	}


	public String getUservipPaycustomNowUnitPrice(Context paramContext) {

		SharedPreferences sharedPreferences = paramContext.getSharedPreferences(USER_VIP_PAY_PARAM, Context.MODE_PRIVATE);
		String paycustomNowUnitPrice = sharedPreferences.getString(USER_VIP_PAY_MONTH_CUSTOM_NOW_UNIT_PRICE_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext),"");

		Logger.LOG(TAG, ">>>>>++++++paycustomNowUnitPrice =="+paycustomNowUnitPrice);
		return paycustomNowUnitPrice;
	}

	public void setUservipPaycustomNowUnitPrice(Context paramContext,String paycustomNowUnitPrice) {

		SharedPreferences sharedPreferences=paramContext.getSharedPreferences(USER_VIP_PAY_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=sharedPreferences.edit();
		editor.putString(USER_VIP_PAY_MONTH_CUSTOM_NOW_UNIT_PRICE_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext),paycustomNowUnitPrice);
		editor.commit();
	}

	public String getUservipPaycustomOriginalTotalPrice(Context paramContext) {

		SharedPreferences sharedPreferences = paramContext.getSharedPreferences(USER_VIP_PAY_PARAM, Context.MODE_PRIVATE);
		String paycustomOriginalTotalPrice = sharedPreferences.getString(USER_VIP_PAY_MONTH_CUSTOM_ORIGINAL_TOTAL_PRICE_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext),"");

		Logger.LOG(TAG, ">>>>>++++++paycustomOriginalTotalPrice =="+paycustomOriginalTotalPrice);
		return paycustomOriginalTotalPrice;
	}

	public void setUservipPaycustomOriginalTotalPrice(Context paramContext,String paycustomOriginalTotalPrice) {

		SharedPreferences sharedPreferences=paramContext.getSharedPreferences(USER_VIP_PAY_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=sharedPreferences.edit();
		editor.putString(USER_VIP_PAY_MONTH_CUSTOM_ORIGINAL_TOTAL_PRICE_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext),paycustomOriginalTotalPrice);
		editor.commit();
	}


	public String getUservipPaycustomNowTotalPrice(Context paramContext) {

		SharedPreferences sharedPreferences = paramContext.getSharedPreferences(USER_VIP_PAY_PARAM, Context.MODE_PRIVATE);
		String paycustomNowTotalPrice = sharedPreferences.getString(USER_VIP_PAY_MONTH_CUSTOM_NOW_TOTAL_PRICE_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext),"");

		Logger.LOG(TAG, ">>>>>++++++paycustomNowTotalPrice =="+paycustomNowTotalPrice);
		return paycustomNowTotalPrice;
	}

	public void setUservipPaycustomNowTotalPrice(Context paramContext,String paycustomNowTotalPrice) {

		SharedPreferences sharedPreferences=paramContext.getSharedPreferences(USER_VIP_PAY_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=sharedPreferences.edit();
		editor.putString(USER_VIP_PAY_MONTH_CUSTOM_NOW_TOTAL_PRICE_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext),paycustomNowTotalPrice);
		editor.commit();
	}


	/**
	 * The pay channel falls back to "alipay" when the user has never saved one.
	 */
	public String getUservipPaychannel(Context paramContext) {

		SharedPreferences sharedPreferences = paramContext.getSharedPreferences(USER_VIP_PAY_PARAM, Context.MODE_PRIVATE);
		String pay_channel = sharedPreferences.getString(USER_VIP_PAY_CHANNEL_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext),"alipay");

		Logger.LOG(TAG, ">>>>>++++++pay_channel =="+pay_channel);
		return pay_channel;
	}

	public void setUservipPaychannel(Context paramContext,String channel) {

		SharedPreferences sharedPreferences=paramContext.getSharedPreferences(USER_VIP_PAY_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=sharedPreferences.edit();
		editor.putString(USER_VIP_PAY_CHANNEL_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext),channel);
		editor.commit();
	}


	/**
	 * Returns the stored total string, or "alipay" when none is saved, which is the same fallback
	 * the channel getter uses.
	 */
	public String getUservipPayTotal(Context paramContext) {

		SharedPreferences sharedPreferences = paramContext.getSharedPreferences(USER_VIP_PAY_PARAM, Context.MODE_PRIVATE);
		String payTotal = sharedPreferences.getString(USER_VIP_PAY_TOTAL_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext),"alipay");

		Logger.LOG(TAG, ">>>>>++++++payTotal =="+payTotal);
		return payTotal;
	}

	/**
	 * Writes the total under its own per-user key, separate from the custom total price keys.
	 */
	public void setUservipPayTotal(Context paramContext,String total) {

		SharedPreferences sharedPreferences=paramContext.getSharedPreferences(USER_VIP_PAY_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=sharedPreferences.edit();
		editor.putString(USER_VIP_PAY_TOTAL_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext),total);
		editor.commit();
	}
	
}
