/*
 * Caches ranking data for the signed-in user in the private SharedPreferences file
 * "user_rank_live_list". Lists of UserRankLive and three response types are turned into JSON with
 * Gson and back. Each get/set pair builds the same key from a prefix constant, the caller's type
 * arguments and the current user id, joined by underscores, so entries are kept apart per ranking
 * kind, per request and per account. A setter either writes the JSON or, given null, writes an
 * empty string, and the matching getter turns that empty string, or a missing key, back into null.
 * Callers reach the methods through one lazily created shared instance.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.PayWalletstatusResponse;
import com.ixrivex.android.apis.UserRankLiveDiamondTotalResponse;
import com.ixrivex.android.apis.UserRankVideoDiamondTotalResponse;
import com.ixrivex.android.apis.bean.UserRankLive;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 *  @文件名称:UserRankLiveListParamSharedPreference.java
 *  @文件描述:排行榜列表的配置参数(SharedPreference数据)信息
 *
 */
public class UserRankLiveListParamSharedPreference {

	/**
	 * Tag passed to Logger for every message this class writes.
	 */
	private static final String TAG = "UserRankLiveListParamSharedPreference";
	
	
	//排行榜列表的配置参数(SharedPreference数据)信息
	public final static String USER_RANK_LIVE_LIST = "user_rank_live_list";
	//直播列表的配置参数(SharedPreference数据)信息
	public final static String USER_RANK_LIVE_LIST_PARAM = "user_rank_live_list_param";
	//直播全部列表的配置参数(SharedPreference数据)信息
	public final static String USER_RANK_LIVE_LIST_ALL_PARAM = "user_rank_live_list_all_param";
	//钻石数量的配置参数(SharedPreference数据)信息
	public final static String USER_RANK_LIVE_LIST_BEAN_PARAM = "user_rank_live_list_bean_param";
	//钻石数量的配置参数(SharedPreference数据)信息
	public final static String USER_RANK_LIVE_USER_LIST_BEAN_PARAM = "user_rank_live_user_list_bean_param";
	//视频列表的配置参数(SharedPreference数据)信息
	public final static String VIDEO_RANK_LIST_PARAM = "video_rank_list_param";
	//视频钻石数量的配置参数(SharedPreference数据)信息
	public final static String VIDEO_RANK_LIST_BEAN_PARAM = "video_rank_list_bean_param";
	
	/**
	 * List-type codes 1 to 4. No method in this class reads them, and the int arguments below go
	 * into keys exactly as given, with no check against these values.
	 */
	public static final int USER_RANK_LIST_TYPE_LIVE_MAIN = 1;
	public static final int USER_RANK_LIST_TYPE_LIVE_MAIN_LANDSCAPE = 2;
	public static final int USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL = 3;
	public static final int USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN = 4;

	/**
	 * Rank-type codes 1 and 2. They use the same numbers as the first two list-type codes, so the
	 * two groups cannot be told apart by value alone.
	 */
	public static final int USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT = 1;
	public static final int USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL = 2;

	/**
	 * The one shared instance, null until the first getInstance call creates it. The class keeps
	 * no other fields, so all stored data lives in the preference file, not in this object.
	 */
	private static UserRankLiveListParamSharedPreference instance = null;

	/**
	 * Private so that getInstance is the only way to get an object.
	 */
	private UserRankLiveListParamSharedPreference() {
		
	}

	public static UserRankLiveListParamSharedPreference getInstance() {
		if (instance == null) {

			// Locks on the class and tests again, so two threads that both saw null at the outer
			// test still create only one object.
			synchronized(UserRankLiveListParamSharedPreference.class) {
				if(instance==null) {
					instance = new UserRankLiveListParamSharedPreference();
				}
			}

		}
		return instance;
	}

	/**
	 * Reads the cached ranking list for this live type, request type and current user. Returns
	 * null when nothing was stored or when the setter last cleared the entry. Returns an empty
	 * list when Gson rejects the stored text with a JsonSyntaxException.
	 */
	public ArrayList<UserRankLive> getUserRankLiveArrayList(Context context,String liveType,int requestType){
		SharedPreferences userRankLiveListPre = context.getSharedPreferences(USER_RANK_LIVE_LIST, Context.MODE_PRIVATE);
		// Example: liveType "2", requestType 1 and user id 100 give the key
		// "user_rank_live_list_param_2_1_100". The setter must build exactly this string for a
		// read to find its data. A missing key yields the "" default.
		String userRankLiveListJsonstr= userRankLiveListPre.getString(USER_RANK_LIVE_LIST_PARAM+"_"+liveType+"_"+requestType+"_"+UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++userRankLiveListJsonstr =="  + userRankLiveListJsonstr);
		// getString returns the "" default rather than null for a missing key, so this branch only
		// runs if null itself comes back. An empty string goes on to Gson.
		if(userRankLiveListJsonstr == null) {
			return null;
		}

		Gson gson = new Gson();
		// Fallback result. It is returned only if parsing throws, because a successful fromJson
		// call replaces it.
		ArrayList<UserRankLive> userRankLiveArrayList =new ArrayList<UserRankLive>();
		try {
			// The TypeToken tells Gson the element type is UserRankLive, and Gson builds an
			// ArrayList for a List type. For empty input Gson returns null, which then becomes the
			// method's result.
			userRankLiveArrayList = gson.fromJson(userRankLiveListJsonstr, new TypeToken<List<UserRankLive>>() {}.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======userRankLiveArrayList =="  + userRankLiveArrayList);
		
		return userRankLiveArrayList;
	}
	
	/**
	 * Stores the list as JSON under the same key the getter reads, or clears that entry when the
	 * list is null. commit writes to disk before returning, so the calling thread waits for the
	 * write.
	 */
	public void setUserRankLiveArrayList(Context context,ArrayList<UserRankLive> userRankLiveArrayList,String liveType,int requestType){
		
		
		// size() is never negative, so the second test always holds and only a null list takes the
		// clearing branch. An empty list is stored as "[]", which reads back as an empty list, not
		// null.
		if(userRankLiveArrayList!=null&&userRankLiveArrayList.size()>=0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====userRankLiveArrayList != null>>>>>>");
			SharedPreferences userRankLiveListPre = context.getSharedPreferences(USER_RANK_LIVE_LIST, Context.MODE_PRIVATE);
			SharedPreferences.Editor userRankLiveListEditor = userRankLiveListPre.edit();
			
			Gson gson = new Gson();
			// By default Gson leaves out null fields, so those fields read back as null after a
			// round trip.
			String userRankLiveArrayListJsonstr = gson.toJson(userRankLiveArrayList);
			if(userRankLiveArrayListJsonstr!=null) {
				Logger.LOG(TAG, ">>>>>=====userRankLiveArrayListJsonstr =="  + userRankLiveArrayListJsonstr.toString());
				// The key segments and their order must match the getter's key, or the getter will
				// not see this entry.
				userRankLiveListEditor.putString(USER_RANK_LIVE_LIST_PARAM+"_"+liveType+"_"+requestType+"_"+UserParamSharedPreference.getInstance().getUserId(context), userRankLiveArrayListJsonstr);
				userRankLiveListEditor.commit();	
			}else {
				Logger.LOG(TAG, ">>>>>=====userRankLiveArrayListJsonstr == null>>>>>>");
			}

			
		}else {
			
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====userRankLiveArrayList == null>>>>>>");
		
			
			SharedPreferences userRankLiveListPre = context.getSharedPreferences(USER_RANK_LIVE_LIST, Context.MODE_PRIVATE);
			SharedPreferences.Editor userRankLiveListEditor = userRankLiveListPre.edit();
			
	    	// Writing "" instead of removing the key leaves an entry that the getter maps back to
	    	// null through Gson.
	    	userRankLiveListEditor.putString(USER_RANK_LIVE_LIST_PARAM+"_"+liveType+"_"+requestType+"_"+UserParamSharedPreference.getInstance().getUserId(context), "");
	    	userRankLiveListEditor.commit();	
		}


	}


	/**
	 * Follows the same read path as getUserRankLiveArrayList, but under the "all" prefix with an
	 * extra videoType segment. The key order is prefix, liveType, videoType, requestRankType, user
	 * id, for example "user_rank_live_list_all_param_1_0_2_100".
	 */
	public ArrayList<UserRankLive> getUserRankLiveAllArrayList(Context context,String liveType,String videoType,int requestRankType){
		SharedPreferences userRankLiveListPre = context.getSharedPreferences(USER_RANK_LIVE_LIST, Context.MODE_PRIVATE);
		// Both arguments are strings, so swapping liveType and videoType at a call site still
		// builds a valid key, just a different one.
		String userRankLiveListJsonstr= userRankLiveListPre.getString(USER_RANK_LIVE_LIST_ALL_PARAM+"_"+liveType+"_"+videoType+"_"+requestRankType+"_"+UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++userRankLiveListJsonstr =="  + userRankLiveListJsonstr);
		if(userRankLiveListJsonstr == null) {
			return null;
		}

		Gson gson = new Gson();
		// Returned only when the stored text fails to parse.
		ArrayList<UserRankLive> userRankLiveArrayList =new ArrayList<UserRankLive>();
		try {
			userRankLiveArrayList = gson.fromJson(userRankLiveListJsonstr, new TypeToken<List<UserRankLive>>() {}.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======userRankLiveArrayList =="  + userRankLiveArrayList);

		return userRankLiveArrayList;
	}

	/**
	 * Writes or clears the "all" list entry. The list comes first in the argument order here, and
	 * the key segment order must stay identical to getUserRankLiveAllArrayList.
	 */
	public void setUserRankLiveAllArrayList(Context context,ArrayList<UserRankLive> userRankLiveArrayList,String liveType,String videoType,int requestRankType){


		// As in setUserRankLiveArrayList, only a null list reaches the clearing branch. An empty
		// list is stored as "[]".
		if(userRankLiveArrayList!=null&&userRankLiveArrayList.size()>=0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====userRankLiveArrayList != null>>>>>>");
			SharedPreferences userRankLiveListPre = context.getSharedPreferences(USER_RANK_LIVE_LIST, Context.MODE_PRIVATE);
			SharedPreferences.Editor userRankLiveListEditor = userRankLiveListPre.edit();

			Gson gson = new Gson();
			String userRankLiveArrayListJsonstr = gson.toJson(userRankLiveArrayList);
			if(userRankLiveArrayListJsonstr!=null) {
				Logger.LOG(TAG, ">>>>>=====userRankLiveArrayListJsonstr =="  + userRankLiveArrayListJsonstr.toString());
				userRankLiveListEditor.putString(USER_RANK_LIVE_LIST_ALL_PARAM+"_"+liveType+"_"+videoType+"_"+requestRankType+"_"+UserParamSharedPreference.getInstance().getUserId(context), userRankLiveArrayListJsonstr);
				userRankLiveListEditor.commit();
			}else {
				Logger.LOG(TAG, ">>>>>=====userRankLiveArrayListJsonstr == null>>>>>>");
			}


		}else {

			Logger.LOG(TAG, ">>>>>>>>>>>>>>====userRankLiveArrayList == null>>>>>>");


			SharedPreferences userRankLiveListPre = context.getSharedPreferences(USER_RANK_LIVE_LIST, Context.MODE_PRIVATE);
			SharedPreferences.Editor userRankLiveListEditor = userRankLiveListPre.edit();

			// Clears the entry with "", which the getter turns into null.
			userRankLiveListEditor.putString(USER_RANK_LIVE_LIST_ALL_PARAM+"_"+liveType+"_"+videoType+"_"+requestRankType+"_"+UserParamSharedPreference.getInstance().getUserId(context), "");
			userRankLiveListEditor.commit();
		}


	}



	/**
	 * Reads one UserRankLiveDiamondTotalResponse stored under the bean prefix, with the same
	 * liveType, requestType and user segments as the plain list. Returns null for a missing or
	 * cleared entry, and a freshly constructed response if the stored text fails to parse.
	 */
	public UserRankLiveDiamondTotalResponse getUserRankLiveDiamondTotalResponse(Context context,String liveType,int requestType){
		SharedPreferences userRankLiveListPre = context.getSharedPreferences(USER_RANK_LIVE_LIST, Context.MODE_PRIVATE);
		String userRankLiveDiamondTotalResponseJsonstr= userRankLiveListPre.getString(USER_RANK_LIVE_LIST_BEAN_PARAM+"_"+liveType+"_"+requestType+"_"+UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++userRankLiveDiamondTotalResponseJsonstr =="  + userRankLiveDiamondTotalResponseJsonstr);
		if(userRankLiveDiamondTotalResponseJsonstr == null) {
			return null;
		}

		Gson gson = new Gson();
		// The no-argument object is the parse-failure result. A successful read replaces it.
		UserRankLiveDiamondTotalResponse userRankLiveDiamondTotalResponse =new UserRankLiveDiamondTotalResponse();
		try {
			// Binding to the concrete class means JSON fields with no matching field in
			// UserRankLiveDiamondTotalResponse are skipped.
			userRankLiveDiamondTotalResponse = gson.fromJson(userRankLiveDiamondTotalResponseJsonstr, UserRankLiveDiamondTotalResponse.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======userRankLiveDiamondTotalResponse =="  + userRankLiveDiamondTotalResponse);

		return userRankLiveDiamondTotalResponse;
	}

	/**
	 * Stores the response as JSON, or writes "" when it is null, so a later get returns null.
	 */
	public void setUserRankLiveDiamondTotalResponse(Context context,UserRankLiveDiamondTotalResponse userRankLiveDiamondTotalResponse,String liveType,int requestType){


		if(userRankLiveDiamondTotalResponse!=null) {
			SharedPreferences userRankLiveListPre = context.getSharedPreferences(USER_RANK_LIVE_LIST, Context.MODE_PRIVATE);
			SharedPreferences.Editor userRankLiveListEditor = userRankLiveListPre.edit();
			
			Gson gson = new Gson();
			String userRankLiveDiamondTotalResponseJsonstr = gson.toJson(userRankLiveDiamondTotalResponse);
			if(userRankLiveDiamondTotalResponseJsonstr!=null) {
				Logger.LOG(TAG, ">>>>>=====userRankLiveDiamondTotalResponseJsonstr =="  + userRankLiveDiamondTotalResponseJsonstr.toString());
				userRankLiveListEditor.putString(USER_RANK_LIVE_LIST_BEAN_PARAM+"_"+liveType+"_"+requestType+"_"+UserParamSharedPreference.getInstance().getUserId(context), userRankLiveDiamondTotalResponseJsonstr);
				userRankLiveListEditor.commit();	
			}else {
				Logger.LOG(TAG, ">>>>>=====userRankLiveDiamondTotalResponseJsonstr == null>>>>>>");
			}

			
		}else {
			
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====userRankLiveDiamondTotalResponse == null>>>>>>");
		
			
			SharedPreferences userRankLiveListPre = context.getSharedPreferences(USER_RANK_LIVE_LIST, Context.MODE_PRIVATE);
			SharedPreferences.Editor userRankLiveListEditor = userRankLiveListPre.edit();
			
	    	// This clears only the entry for this liveType, requestType and user. Other
	    	// combinations keep their data.
	    	userRankLiveListEditor.putString(USER_RANK_LIVE_LIST_BEAN_PARAM+"_"+liveType+"_"+requestType+"_"+UserParamSharedPreference.getInstance().getUserId(context), "");
	    	userRankLiveListEditor.commit();	
		}


	}


	/**
	 * Reads a PayWalletstatusResponse stored under USER_RANK_LIVE_USER_LIST_BEAN_PARAM. It pairs
	 * only with setUserRankLiveUserDiamondTotalResponse, because the other live diamond setter
	 * writes a different prefix and type.
	 */
	public PayWalletstatusResponse getUserRankLiveUserDiamondTotalResponse(Context context,String liveType,int requestType){
		SharedPreferences userRankLiveListPre = context.getSharedPreferences(USER_RANK_LIVE_LIST, Context.MODE_PRIVATE);
		// Example: liveType "1", requestType 3 and user id 100 give
		// "user_rank_live_user_list_bean_param_1_3_100".
		String userRankLiveDiamondTotalResponseJsonstr= userRankLiveListPre.getString(USER_RANK_LIVE_USER_LIST_BEAN_PARAM+"_"+liveType+"_"+requestType+"_"+UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++userRankLiveDiamondTotalResponseJsonstr =="  + userRankLiveDiamondTotalResponseJsonstr);
		if(userRankLiveDiamondTotalResponseJsonstr == null) {
			return null;
		}

		Gson gson = new Gson();
		// Returned only if Gson throws while parsing the stored text.
		PayWalletstatusResponse payWalletstatusResponse =new PayWalletstatusResponse();
		try {
			payWalletstatusResponse = gson.fromJson(userRankLiveDiamondTotalResponseJsonstr, PayWalletstatusResponse.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======payWalletstatusResponse =="  + payWalletstatusResponse);

		return payWalletstatusResponse;
	}

	/**
	 * Stores the wallet response as JSON under the user-bean prefix, or writes "" when the
	 * response is null.
	 */
	public void setUserRankLiveUserDiamondTotalResponse(Context context,PayWalletstatusResponse payWalletstatusResponse,String liveType,int requestType){


		if(payWalletstatusResponse!=null) {
			SharedPreferences userRankLiveListPre = context.getSharedPreferences(USER_RANK_LIVE_LIST, Context.MODE_PRIVATE);
			SharedPreferences.Editor userRankLiveListEditor = userRankLiveListPre.edit();

			Gson gson = new Gson();
			String userRankLiveDiamondTotalResponseJsonstr = gson.toJson(payWalletstatusResponse);
			if(userRankLiveDiamondTotalResponseJsonstr!=null) {
				Logger.LOG(TAG, ">>>>>=====userRankLiveDiamondTotalResponseJsonstr =="  + userRankLiveDiamondTotalResponseJsonstr.toString());
				userRankLiveListEditor.putString(USER_RANK_LIVE_USER_LIST_BEAN_PARAM+"_"+liveType+"_"+requestType+"_"+UserParamSharedPreference.getInstance().getUserId(context), userRankLiveDiamondTotalResponseJsonstr);
				userRankLiveListEditor.commit();
			}else {
				Logger.LOG(TAG, ">>>>>=====userRankLiveDiamondTotalResponseJsonstr == null>>>>>>");
			}


		}else {

			Logger.LOG(TAG, ">>>>>>>>>>>>>>====payWalletstatusResponse == null>>>>>>");


			SharedPreferences userRankLiveListPre = context.getSharedPreferences(USER_RANK_LIVE_LIST, Context.MODE_PRIVATE);
			SharedPreferences.Editor userRankLiveListEditor = userRankLiveListPre.edit();

			// The empty string written here makes the getter return null on its next read.
			userRankLiveListEditor.putString(USER_RANK_LIVE_USER_LIST_BEAN_PARAM+"_"+liveType+"_"+requestType+"_"+UserParamSharedPreference.getInstance().getUserId(context), "");
			userRankLiveListEditor.commit();
		}


	}



	/**
	 * Reads the cached video ranking list. The key layout matches the "all" list, but its own
	 * prefix keeps the entries apart. For example, liveType "1", videoType "3", requestType 2 and
	 * user 100 give "video_rank_list_param_1_3_2_100". Returns null when the entry is missing or
	 * cleared, and an empty list on a parse error.
	 */
	public ArrayList<UserRankLive> getVideoRankLiveArrayList(Context context,String liveType,String videoType,int requestType){
		SharedPreferences videoRankLiveListPre = context.getSharedPreferences(USER_RANK_LIVE_LIST, Context.MODE_PRIVATE);
		String videoRankLiveListJsonstr= videoRankLiveListPre.getString(VIDEO_RANK_LIST_PARAM+"_"+liveType+"_"+videoType+"_"+requestType+"_"+UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++videoRankLiveListJsonstr =="  + videoRankLiveListJsonstr);
		if(videoRankLiveListJsonstr == null) {
			return null;
		}

		Gson gson = new Gson();
		// This empty list is the result only when fromJson throws.
		ArrayList<UserRankLive> videoRankLiveArrayList =new ArrayList<UserRankLive>();
		try {
			videoRankLiveArrayList = gson.fromJson(videoRankLiveListJsonstr, new TypeToken<List<UserRankLive>>() {}.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======videoRankLiveArrayList =="  + videoRankLiveArrayList);
		
		return videoRankLiveArrayList;
	}
	
	/**
	 * Writes or clears the video list entry. A non-null list, even an empty one, is stored as
	 * JSON, and only null writes "".
	 */
	public void setVideoRankLiveArrayList(Context context,ArrayList<UserRankLive> videoRankLiveArrayList,String liveType,String videoType,int requestType){
		
		
		// Only null reaches the clearing branch, because size() is never negative.
		if(videoRankLiveArrayList!=null&&videoRankLiveArrayList.size()>=0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====videoRankLiveArrayList != null>>>>>>");
			SharedPreferences videoRankLiveListPre = context.getSharedPreferences(USER_RANK_LIVE_LIST, Context.MODE_PRIVATE);
			SharedPreferences.Editor videoRankLiveListEditor = videoRankLiveListPre.edit();
			
			Gson gson = new Gson();
			String videoRankLiveArrayListJsonstr = gson.toJson(videoRankLiveArrayList);
			if(videoRankLiveArrayListJsonstr!=null) {
				Logger.LOG(TAG, ">>>>>=====videoRankLiveArrayListJsonstr =="  + videoRankLiveArrayListJsonstr.toString());
				videoRankLiveListEditor.putString(VIDEO_RANK_LIST_PARAM+"_"+liveType+"_"+videoType+"_"+requestType+"_"+UserParamSharedPreference.getInstance().getUserId(context), videoRankLiveArrayListJsonstr);
				videoRankLiveListEditor.commit();	
			}else {
				Logger.LOG(TAG, ">>>>>=====videoRankLiveArrayListJsonstr == null>>>>>>");
			}

			
		}else {
			
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====videoRankLiveArrayList == null>>>>>>");
		
			
			SharedPreferences videoRankLiveListPre = context.getSharedPreferences(USER_RANK_LIVE_LIST, Context.MODE_PRIVATE);
			SharedPreferences.Editor videoRankLiveListEditor = videoRankLiveListPre.edit();
			
			// Clears with "" so the getter yields null.
			videoRankLiveListEditor.putString(VIDEO_RANK_LIST_PARAM+"_"+liveType+"_"+videoType+"_"+requestType+"_"+UserParamSharedPreference.getInstance().getUserId(context), "");
			videoRankLiveListEditor.commit();	
		}


	}


	/**
	 * Reads the cached UserRankVideoDiamondTotalResponse for a live type, video type, request type
	 * and user. Returns null for a missing or cleared entry, and a default-constructed object if
	 * parsing fails.
	 */
	public UserRankVideoDiamondTotalResponse getVideoRankDiamondTotalResponse(Context context,String liveType,String videoType,int requestType){
		SharedPreferences videoRankLiveListPre = context.getSharedPreferences(USER_RANK_LIVE_LIST, Context.MODE_PRIVATE);
		// Uses the video bean prefix, which differs from the video list prefix, so the list and
		// the totals never share a key.
		String videoRankDiamondTotalResponseJsonstr= videoRankLiveListPre.getString(VIDEO_RANK_LIST_BEAN_PARAM+"_"+liveType+"_"+videoType+"_"+requestType+"_"+UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++videoRankDiamondTotalResponseJsonstr =="  + videoRankDiamondTotalResponseJsonstr);
		if(videoRankDiamondTotalResponseJsonstr == null) {
			return null;
		}

		Gson gson = new Gson();
		// A successful fromJson replaces this object, so it is returned only after a
		// JsonSyntaxException.
		UserRankVideoDiamondTotalResponse videoRankDiamondTotalResponse =new UserRankVideoDiamondTotalResponse();
		try {
			videoRankDiamondTotalResponse = gson.fromJson(videoRankDiamondTotalResponseJsonstr, UserRankVideoDiamondTotalResponse.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======videoRankDiamondTotalResponse =="  + videoRankDiamondTotalResponse);

		return videoRankDiamondTotalResponse;
	}

	/**
	 * Stores the video diamond totals as JSON, or writes "" when the argument is null. The key
	 * must match getVideoRankDiamondTotalResponse segment for segment.
	 */
	public void setVideoRankDiamondTotalResponse(Context context,UserRankVideoDiamondTotalResponse videoRankLiveDiamondTotalResponse,String liveType,String videoType,int requestType){


		if(videoRankLiveDiamondTotalResponse!=null) {
			SharedPreferences videoRankLiveListPre = context.getSharedPreferences(USER_RANK_LIVE_LIST, Context.MODE_PRIVATE);
			SharedPreferences.Editor videoRankLiveListEditor = videoRankLiveListPre.edit();
			
			Gson gson = new Gson();
			String videoRankDiamondTotalResponseJsonstr = gson.toJson(videoRankLiveDiamondTotalResponse);
			if(videoRankDiamondTotalResponseJsonstr!=null) {
				Logger.LOG(TAG, ">>>>>=====userRankLiveDiamondTotalResponseJsonstr =="  + videoRankDiamondTotalResponseJsonstr.toString());
				videoRankLiveListEditor.putString(VIDEO_RANK_LIST_BEAN_PARAM+"_"+liveType+"_"+videoType+"_"+requestType+"_"+UserParamSharedPreference.getInstance().getUserId(context), videoRankDiamondTotalResponseJsonstr);
				videoRankLiveListEditor.commit();	
			}else {
				Logger.LOG(TAG, ">>>>>=====userRankLiveDiamondTotalResponseJsonstr == null>>>>>>");
			}

			
		}else {
			
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====payWalletstatusResponse == null>>>>>>");
		
			
			SharedPreferences videoRankLiveListPre = context.getSharedPreferences(USER_RANK_LIVE_LIST, Context.MODE_PRIVATE);
			SharedPreferences.Editor videoRankLiveListEditor = videoRankLiveListPre.edit();
			
	    	// The empty value written here reads back as null through Gson.
	    	videoRankLiveListEditor.putString(VIDEO_RANK_LIST_BEAN_PARAM+"_"+liveType+"_"+videoType+"_"+requestType+"_"+UserParamSharedPreference.getInstance().getUserId(context), "");
	    	videoRankLiveListEditor.commit();	
		}


	}
}
