/*
 * Keeps a user's wallet top-up state in the private preference file "user_wallet_pay_param": a
 * list of IdolVirtualcurrency entries as JSON, the chosen top-up amount, a custom amount with its
 * on flag, the pay channel and a total. As in the VIP preference class, each call opens the file
 * and builds its key as the base constant plus "_" plus the current user id, and the setters
 * commit at once. The singleton has no instance fields, so all values come from the file on every
 * call.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.IdolVirtualcurrency;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

//钱包参数
public class UserwalletPayParamSharedPreference {


	/**
	 * Name of the preference file shared by every method here; the other strings are key bases
	 * that get a per-user suffix.
	 */
	public static final String USER_WALLET_PAY_PARAM = "user_wallet_pay_param";
	public static final String USER_WALLET_VALUE_DETAIL_LIST_PARAM= "user_wallet_value_detail_list_param";
	public static final String USER_WALLET_PAY_VALUE_PARAM= "user_wallet_pay_value_param";//充值价格
	public static final String USER_WALLET_PAY_VALUE_CUSTOM_PARAM = "user_wallet_pay_value_custom_param";
	public static final String USER_WALLET_PAY_VALUE_CUSTOM_ON_PARAM = "user_wallet_pay_value_custom_on_param";//0--not select 1---select
	public static final String USER_WALLET_PAY_TOTAL_PARAM= "user_wallet_pay_total_param";
	public static final String USER_WALLET_PAY_CHANNEL_PARAM = "user_wallet_pay_channel_param";
	private static final String TAG = "UserwalletPayParamSharedPreference";
	private UserwalletPayParamSharedPreference() {

	}

	private static UserwalletPayParamSharedPreference instance = null;

	/**
	 * Uses the same double-checked creation as the VIP class: the lock is taken only while the
	 * instance is still null, and the test is repeated inside it.
	 */
	public static UserwalletPayParamSharedPreference getInstance() {
		if (instance == null) {
			synchronized(UserwalletPayParamSharedPreference.class){
				if (instance == null) {
					instance = new UserwalletPayParamSharedPreference();
				}
			}
		}

		return instance;
	}
	
	/**
	 * Rebuilds the stored IdolVirtualcurrency list with Gson. A saved empty list comes back empty
	 * because the setter writes "[]". A key that was never written, or was cleared to "", gives
	 * null from Gson. Malformed JSON is caught and leaves the empty list created before parsing.
	 */
	public ArrayList<IdolVirtualcurrency> getUserIdolVirtualcurrencyArrayList(Context paramContext) {
	    
		SharedPreferences sharedPreferences = paramContext.getSharedPreferences(USER_WALLET_PAY_PARAM, Context.MODE_PRIVATE);
		// Key example: with user id 42 this reads "user_wallet_value_detail_list_param_42".
		String userIdolVirtualcurrencyArrayListJsonstr = sharedPreferences.getString(USER_WALLET_VALUE_DETAIL_LIST_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext), "");
		Logger.LOG(TAG, ">>>>>++++++userIdolVirtualcurrencyArrayListJsonstr =="+userIdolVirtualcurrencyArrayListJsonstr);
		if(userIdolVirtualcurrencyArrayListJsonstr == null){
			return null;
		}
		
		ArrayList<IdolVirtualcurrency> userIdolVirtualcurrencyArrayList  = new ArrayList<IdolVirtualcurrency>();
		
		try {
			Gson gson = new Gson();
			userIdolVirtualcurrencyArrayList = gson.fromJson(userIdolVirtualcurrencyArrayListJsonstr, new TypeToken<List<IdolVirtualcurrency>>(){}.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		
		Logger.LOG(TAG, ">>>>>=======userIdolVirtualcurrencyArrayList ==" + userIdolVirtualcurrencyArrayList);
		
	    return userIdolVirtualcurrencyArrayList;
	}
	
	/**
	 * Serializes any non-null list, empty ones included, since size() is never below zero. Only
	 * null reaches the else branch, which writes "" so that the getter returns null.
	 */
	public void setUserIdolVirtualcurrencyArrayList(Context paramContext, ArrayList<IdolVirtualcurrency> userIdolVirtualcurrencyArrayList) {


		if(userIdolVirtualcurrencyArrayList!=null&&userIdolVirtualcurrencyArrayList.size()>=0){
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====userIdolVirtualcurrencyArrayList != null>>>>>>");
			SharedPreferences sharedPreferences=paramContext.getSharedPreferences(USER_WALLET_PAY_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor=sharedPreferences.edit();
			
			Gson gson = new Gson();
			// Gson writes an empty list as "[]", and that is what separates a saved empty list
			// from a cleared one on the next read.
			String userIdolVirtualcurrencyArrayListJsonstr = gson.toJson(userIdolVirtualcurrencyArrayList);
			if(userIdolVirtualcurrencyArrayListJsonstr != null){
				Logger.LOG(TAG, ">>>>>=====userIdolVirtualcurrencyArrayListJsonstr ==" + userIdolVirtualcurrencyArrayListJsonstr.toString());
				editor.putString(USER_WALLET_VALUE_DETAIL_LIST_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext), userIdolVirtualcurrencyArrayListJsonstr);
				editor.commit();
			}
			else{
				Logger.LOG(TAG, ">>>>>=====userIdolVirtualcurrencyArrayListJsonstr == null>>>>>>");
			}
		}
		else{
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====userIdolVirtualcurrencyArrayList == null>>>>>>");

			SharedPreferences sharedPreferences=paramContext.getSharedPreferences(USER_WALLET_PAY_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor=sharedPreferences.edit();
			editor.putString(USER_WALLET_VALUE_DETAIL_LIST_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext), "");
			editor.commit();
		}
	}

	/**
	 * Returns the chosen top-up amount as a string, or "0" when none is saved.
	 */
	public String getUserWalletPayValue(Context paramContext) {

		SharedPreferences sharedPreferences = paramContext.getSharedPreferences(USER_WALLET_PAY_PARAM, Context.MODE_PRIVATE);
		String pay_value = sharedPreferences.getString(USER_WALLET_PAY_VALUE_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext),"0");

		Logger.LOG(TAG, ">>>>>++++++pay_value =="+pay_value);
		return pay_value;
	}

	public void setUserWalletPayValue(Context paramContext,String pay_value) {

		SharedPreferences sharedPreferences=paramContext.getSharedPreferences(USER_WALLET_PAY_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=sharedPreferences.edit();
		editor.putString(USER_WALLET_PAY_VALUE_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext),pay_value);
		editor.commit();
	}

	/**
	 * Returns the custom amount the user entered, kept under its own key; it is also "0" when
	 * absent.
	 */
	public String getUserWalletPayValuecustom(Context paramContext) {

		SharedPreferences sharedPreferences = paramContext.getSharedPreferences(USER_WALLET_PAY_PARAM, Context.MODE_PRIVATE);
		String pay_value = sharedPreferences.getString(USER_WALLET_PAY_VALUE_CUSTOM_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext),"0");

		Logger.LOG(TAG, ">>>>>++++++pay_value_custom =="+pay_value);
		return pay_value;
	}

	public void setUserWalletPayValuecustom(Context paramContext,String pay_value_custom) {

		SharedPreferences sharedPreferences=paramContext.getSharedPreferences(USER_WALLET_PAY_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=sharedPreferences.edit();
		editor.putString(USER_WALLET_PAY_VALUE_CUSTOM_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext),pay_value_custom);
		editor.commit();
	}


	/**
	 * Returns the custom-amount flag, which is 0 when nothing is saved; the key's note gives the
	 * meaning of 0 and 1.
	 */
	public int getUserWalletPaycustomOn(Context paramContext) {

		SharedPreferences sharedPreferences = paramContext.getSharedPreferences(USER_WALLET_PAY_PARAM, Context.MODE_PRIVATE);
		int paycustomOn = sharedPreferences.getInt(USER_WALLET_PAY_VALUE_CUSTOM_ON_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext),0);

		Logger.LOG(TAG, ">>>>>++++++paycustomOn =="+paycustomOn);
		return paycustomOn;
	}

	public void setUserWalletPaycustomOn(Context paramContext,int paycustomOn) {

		SharedPreferences sharedPreferences=paramContext.getSharedPreferences(USER_WALLET_PAY_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=sharedPreferences.edit();
		editor.putInt(USER_WALLET_PAY_VALUE_CUSTOM_ON_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext),paycustomOn);
		editor.commit();
	}

	/**
	 * The channel falls back to "alipay" when the user has never saved one.
	 */
	public String getUserWalletPaychannel(Context paramContext) {

		SharedPreferences sharedPreferences = paramContext.getSharedPreferences(USER_WALLET_PAY_PARAM, Context.MODE_PRIVATE);
		String pay_channel = sharedPreferences.getString(USER_WALLET_PAY_CHANNEL_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext),"alipay");

		Logger.LOG(TAG, ">>>>>++++++pay_channel =="+pay_channel);
		return pay_channel;
	}

	public void setUserWalletPaychannel(Context paramContext,String channel) {

		SharedPreferences sharedPreferences=paramContext.getSharedPreferences(USER_WALLET_PAY_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=sharedPreferences.edit();
		editor.putString(USER_WALLET_PAY_CHANNEL_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext),channel);
		editor.commit();
	}


	/**
	 * Returns the total string; like the VIP total getter, its fallback is "alipay".
	 */
	public String getUserWalletPayTotal(Context paramContext) {

		SharedPreferences sharedPreferences = paramContext.getSharedPreferences(USER_WALLET_PAY_PARAM, Context.MODE_PRIVATE);
		String payTotal = sharedPreferences.getString(USER_WALLET_PAY_TOTAL_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext),"alipay");

		Logger.LOG(TAG, ">>>>>++++++payTotal =="+payTotal);
		return payTotal;
	}

	public void setUserWalletPayTotal(Context paramContext,String total) {

		SharedPreferences sharedPreferences=paramContext.getSharedPreferences(USER_WALLET_PAY_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=sharedPreferences.edit();
		editor.putString(USER_WALLET_PAY_TOTAL_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext),total);
		editor.commit();
	}

	
}
