/*
 * Caches the home screen's subscription data in one private SharedPreferences file, as Gson JSON
 * strings plus one int. Every key ends with the current user id, so each account has its own
 * values. Each getter/setter pair opens the file, builds its key from a prefix constant and the id
 * from UserParamSharedPreference, converts with Gson, and commits writes synchronously. The two
 * update methods do a read-modify-write over the cached subscription list: they load it with
 * getIdolsubscribeItemArrayList, change matching entries in memory, then save the whole list
 * through setIdolsubscribeItemArrayList.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.IdolsubscribewithIdol;
import com.ixrivex.android.apis.bean.MainFoundLunbotuNew;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 主页订阅相关的缓存数据，按用户id分别存储
 */
public class MainFragmentMainsubscribeParamSharedPreference {

	
	/**
	 * Lazily created by getInstance and never reset; the class has no instance fields, so all
	 * instances would behave alike.
	 */
	private static MainFragmentMainsubscribeParamSharedPreference instance;
	private final static String TAG ="MainFragmentMainsubscribeParamSharedPreference";


	/**
	 * Name of the single preferences file that every method here opens. Changing this string
	 * points all methods at a different file, so values cached under the old name stop being read.
	 */
	public static final String MAIN_FRAGMENT_MAIN_SUBSCRIBE_PARAM = "main_fragment_main_subscribe_new_param_v_100418";
	
	/**
	 * Prefix for the subscription list key. It is joined to the user id with no separator, so user
	 * id 42 gives the key "main_fragment_main_subscribe42".
	 */
	public static final String MAIN_FRAGMENT_MAIN_SUBSCRIBE = "main_fragment_main_subscribe";

	/**
	 * Both time keys are joined to the user id with "_", e.g.
	 * "main_fragment_main_subscribe_systime_42". The values are stored as strings.
	 */
	public static final String MAIN_FRAGMENT_MAIN_SUBSCRIBE_SYSTIME  = "main_fragment_main_subscribe_systime";
	public static final String MAIN_FRAGMENT_MAIN_SUBSCRIBE_NEW_SYSTIME  = "main_fragment_main_subscribe_new_systime";
	public static final String MAIN_FRAGMENT_MAIN_SUBSCRIBE_DETAIL = "main_fragment_main_subscribe_detail";
	
	/**
	 * Stored with putInt, so this key must only be read with getInt; reading it through getString
	 * would throw ClassCastException.
	 */
	public static final String MAIN_FRAGMENT_MAIN_SUBSCRIBE_FOLLOW_NUM = "main_fragment_main_subscribe_follow_num";
	public static final String MAIN_FRAGMENT_MAIN_SUBSCRIBE_FOLLOW_STATE = "main_fragment_main_subscribe_follow_state";

	public static final String MAIN_FRAGMENT_MAIN_SUBSCRIBE_PUSH = "main_fragment_main_subscribe_push";
	public static final String MAIN_FRAGMENT_MAIN_SUBSCRIBE_SQUARE = "main_fragment_main_subscribe_square";
	/**
	 * Key for the MainFoundLunbotuNew object. It also takes "_" before the user id, unlike the
	 * three list keys.
	 */
	public static final String MAIN_FRAGMENT_MAIN_SUBSCRIBE_LUNBOTU = "main_fragment_main_subscribe_lunbotu";


	/**
	 * Key for the list of IdolsubscribewithIdol entries, joined to the user id with no separator
	 * like the other list keys.
	 */
	public static final String MAIN_FRAGMENT_MAIN_SUBSCRIBE_DEFAULT_LIST = "main_fragment_main_subscribe_default_list";


	private MainFragmentMainsubscribeParamSharedPreference() {

	}

	/**
	 * 获取单例
	 */
	public static synchronized MainFragmentMainsubscribeParamSharedPreference getInstance() {

		// The method is synchronized, so two threads calling at once cannot each build an
		// instance.
		if (null == instance) {
			instance = new MainFragmentMainsubscribeParamSharedPreference();
		}

		return instance;
	}

	public ArrayList<Idolsubscribe> getIdolsubscribeItemArrayList(Context context){
		// The file is opened on every call, and no state is kept in this class.
		SharedPreferences settings =context. getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PARAM, Context.MODE_PRIVATE);
		// The user id is looked up on every call, so after the logged-in user changes, the same
		// method reads a different key. An absent key yields "".
		String idolsubscribeArrayListJsonstr = settings.getString(MAIN_FRAGMENT_MAIN_SUBSCRIBE + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>idolsubscribeArrayListJsonstr ==" + idolsubscribeArrayListJsonstr);

		if(idolsubscribeArrayListJsonstr == null){
			return null;
		}

		// This empty list is returned only when parsing throws JsonSyntaxException. For an absent
		// or cleared key the string is "", and Gson returns null for empty input, so the method
		// returns null.
		ArrayList<Idolsubscribe> idolsubscribeItemArrayList = new ArrayList<Idolsubscribe>();

		try {
			// The TypeToken keeps the element type that erasure would drop. Gson builds an
			// ArrayList for a List target, which is why the result fits this variable.
			idolsubscribeItemArrayList = new Gson().fromJson(idolsubscribeArrayListJsonstr, new TypeToken<List<Idolsubscribe>>() {}.getType());
		}  catch (JsonSyntaxException e) {
			e.printStackTrace();
		}

		Logger.LOG(TAG, ">>>>>=======idolsubscribeItemArrayList ==" + idolsubscribeItemArrayList);

		return  idolsubscribeItemArrayList;
	}


	public void setIdolsubscribeItemArrayList(Context context, ArrayList<Idolsubscribe> idolsubscribeItemArrayList){

		// An empty list is treated the same as null: both take the branch that blanks the stored
		// value.
		if(idolsubscribeItemArrayList != null && idolsubscribeItemArrayList.size() > 0){
			SharedPreferences settings = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			String idolsubscribeArrayListJsonstr = new Gson().toJson(idolsubscribeItemArrayList);
			if (idolsubscribeArrayListJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====idolsubscribeArrayListJsonstr ==" + idolsubscribeArrayListJsonstr.toString());
				editor.putString(MAIN_FRAGMENT_MAIN_SUBSCRIBE + UserParamSharedPreference.getInstance().getUserId(context), idolsubscribeArrayListJsonstr);
				// commit writes to disk synchronously on the calling thread.
				editor.commit();
			}else{
				Logger.LOG(TAG, ">>>>>=====idolsubscribeArrayListJsonstr == null>>>>>>");
			}
		}else{
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====idolsubscribeItemArrayList == null>>>>>>");
			SharedPreferences settings = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			// Stores "" rather than removing the key. The getter then hands "" to Gson and returns
			// null.
			editor.putString(MAIN_FRAGMENT_MAIN_SUBSCRIBE + UserParamSharedPreference.getInstance().getUserId(context), "");
			editor.commit();
		}

	}

	/**
	 * Loads the cached list through the application context rather than a caller's context. It
	 * sets the follow state on every entry whose id matches _id ignoring case, then saves the list
	 * back. With ids "A1" and "a1" and _id "a1", both entries change.
	 */
	public void updateIdolsubscribeFollowstate(String _id, int state){

		Logger.LOG(TAG, ">>>>>>>>>>>>>>====updateIdolsubscribeFollowstate>>>>>>");

		Logger.LOG(TAG, ">>>>>>>>>>>>>>====updateIdolsubscribeFollowstate _id ==" + _id);
		Logger.LOG(TAG, ">>>>>>>>>>>>>>====updateIdolsubscribeFollowstate state ==" + state);
		ArrayList<Idolsubscribe> idolsubscribeItemArrayList = getIdolsubscribeItemArrayList(IdolApplication.getContext());

		if(idolsubscribeItemArrayList != null && idolsubscribeItemArrayList.size() > 0){

			for(int i=0; i<idolsubscribeItemArrayList.size(); i++){
				Idolsubscribe idolsubscribe = idolsubscribeItemArrayList.get(i);
				// Entries that are null or have no id are skipped. A null _id matches nothing,
				// because equalsIgnoreCase(null) is false.
				if(idolsubscribe!= null && idolsubscribe.get_id()!= null && idolsubscribe.get_id().equalsIgnoreCase(_id)){
					Logger.LOG(TAG, ">>>>>>>>>>>>>>====updateIdolsubscribeFollowstate idolsubscribe ==" + idolsubscribe);
					idolsubscribe.setFollow_state(state);
				}
			}
		}

		// Saves even when nothing matched. If nothing was cached, the list is null and the
		// setter's empty branch writes "" again, so the stored state stays unchanged.
		setIdolsubscribeItemArrayList(IdolApplication.getContext(), idolsubscribeItemArrayList);

	}

	//push
	public void updateIdolsubscribePushstate(String _id, int state){
		Logger.LOG(TAG, ">>>>>>>>>>>>>>====updateIdolsubscribePushstate>>>>>>");

		Logger.LOG(TAG, ">>>>>>>>>>>>>>====updateIdolsubscribePushstate _id ==" + _id);
		Logger.LOG(TAG, ">>>>>>>>>>>>>>====updateIdolsubscribePushstate state ==" + state);

		ArrayList<Idolsubscribe> idolsubscribeItemArrayList = getIdolsubscribeItemArrayList(IdolApplication.getContext());

		if(idolsubscribeItemArrayList != null && idolsubscribeItemArrayList.size() > 0){

			for(int i=0; i<idolsubscribeItemArrayList.size(); i++){
				Idolsubscribe idolsubscribe = idolsubscribeItemArrayList.get(i);

				if(idolsubscribe!= null && idolsubscribe.get_id()!= null && idolsubscribe.get_id().equalsIgnoreCase(_id)){
					Logger.LOG(TAG, ">>>>>>>>>>>>>>====updateIdolsubscribeFollowstate idolsubscribe ==" + idolsubscribe);
					idolsubscribe.setPush_state(state);
				}
			}
		}

		setIdolsubscribeItemArrayList(IdolApplication.getContext(), idolsubscribeItemArrayList);

	}

	/**
	 * Returns null when the key is absent or blank, since Gson yields null for "". Malformed JSON
	 * instead yields the default-constructed object built just below.
	 */
	public MainFoundLunbotuNew getIdolsubscribeLunbotuNew(Context context){
		SharedPreferences settings =context. getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PARAM, Context.MODE_PRIVATE);
		String idolsubscribeDetailJsonstr = settings.getString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_LUNBOTU +"_" + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++idolsubscribeDetailJsonstr ==" + idolsubscribeDetailJsonstr);

		if(idolsubscribeDetailJsonstr == null){
			return null;
		}

		// Placeholder that survives only if fromJson throws JsonSyntaxException.
		MainFoundLunbotuNew mainFoundLunbotuNew = new MainFoundLunbotuNew();

		try {
			mainFoundLunbotuNew = new Gson().fromJson(idolsubscribeDetailJsonstr, MainFoundLunbotuNew .class);
		}  catch (JsonSyntaxException e) {
			e.printStackTrace();
		}

		Logger.LOG(TAG, ">>>>>=======mainFoundLunbotuNew ==" + mainFoundLunbotuNew);

		return mainFoundLunbotuNew;
	}

	/**
	 * A non-null object is serialized and committed. Null stores "", so the next
	 * getIdolsubscribeLunbotuNew returns null.
	 */
	public void setIdolsubscribeLunbotuNew(Context context, MainFoundLunbotuNew mainFoundLunbotuNew){

		if(mainFoundLunbotuNew != null){
			SharedPreferences settings = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			String idolsubscribeDetailJsonstr = new Gson().toJson(mainFoundLunbotuNew);
			if (idolsubscribeDetailJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====idolsubscribeDetailJsonstr ==" + idolsubscribeDetailJsonstr.toString());
				editor.putString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_LUNBOTU +"_" + UserParamSharedPreference.getInstance().getUserId(context), idolsubscribeDetailJsonstr);
				editor.commit();
			}else{
				Logger.LOG(TAG, ">>>>>=====idolsubscribeDetailJsonstr == null>>>>>>");
			}
		}else{
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====mainFoundLunbotuNew == null>>>>>>");
			SharedPreferences settings = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_LUNBOTU+"_" + UserParamSharedPreference.getInstance().getUserId(context), "");
			editor.commit();
		}

	}

	/**
	 * Square and push data share the IdolsubscribeDetail type but use separate keys, so writing
	 * one never changes the other. The result is null for a blank key, or a default object for
	 * malformed JSON.
	 */
	public IdolsubscribeDetail getIdolsubscribeSquare(Context context){
		SharedPreferences settings =context. getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PARAM, Context.MODE_PRIVATE);
		String idolsubscribeDetailJsonstr = settings.getString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_SQUARE +"_" + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++idolsubscribeDetailJsonstr ==" + idolsubscribeDetailJsonstr);

		if(idolsubscribeDetailJsonstr == null){
			return null;
		}

		IdolsubscribeDetail idolsubscribeDetail = new IdolsubscribeDetail();

		try {
			idolsubscribeDetail = new Gson().fromJson(idolsubscribeDetailJsonstr, IdolsubscribeDetail .class);
		}  catch (JsonSyntaxException e) {
			e.printStackTrace();
		}

		Logger.LOG(TAG, ">>>>>=======idolsubscribeDetail ==" + idolsubscribeDetail);

		return idolsubscribeDetail;
	}

	/**
	 * Same pattern as setIdolsubscribeLunbotuNew: serialize and commit a non-null object, store ""
	 * for null.
	 */
	public void setIdolsubscribeSquare(Context context, IdolsubscribeDetail idolsubscribeDetail){

		if(idolsubscribeDetail != null){
			SharedPreferences settings = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			String idolsubscribeDetailJsonstr = new Gson().toJson(idolsubscribeDetail);
			if (idolsubscribeDetailJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====idolsubscribeDetailJsonstr ==" + idolsubscribeDetailJsonstr.toString());
				editor.putString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_SQUARE+"_" + UserParamSharedPreference.getInstance().getUserId(context), idolsubscribeDetailJsonstr);
				editor.commit();
			}else{
				Logger.LOG(TAG, ">>>>>=====idolsubscribeDetailJsonstr == null>>>>>>");
			}
		}else{
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====idolsubscribeDetail == null>>>>>>");
			SharedPreferences settings = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_SQUARE+"_" + UserParamSharedPreference.getInstance().getUserId(context), "");
			editor.commit();
		}

	}


	/**
	 * Reads the push entry under its own "_"-joined key. It returns null for a blank key, or a
	 * default-constructed IdolsubscribeDetail if the JSON is malformed.
	 */
	public IdolsubscribeDetail getIdolsubscribePush(Context context){
		SharedPreferences settings =context. getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PARAM, Context.MODE_PRIVATE);
		String idolsubscribeDetailJsonstr = settings.getString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PUSH+"_" + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++idolsubscribeDetailJsonstr ==" + idolsubscribeDetailJsonstr);

		if(idolsubscribeDetailJsonstr == null){
			return null;
		}

		IdolsubscribeDetail idolsubscribeDetail = new IdolsubscribeDetail();

		try {
			idolsubscribeDetail = new Gson().fromJson(idolsubscribeDetailJsonstr, IdolsubscribeDetail .class);
		}  catch (JsonSyntaxException e) {
			e.printStackTrace();
		}

		Logger.LOG(TAG, ">>>>>=======idolsubscribeDetail ==" + idolsubscribeDetail);

		return idolsubscribeDetail;
	}

	/**
	 * Null clears the push entry by storing "". Otherwise the object's JSON replaces the stored
	 * value.
	 */
	public void setIdolsubscribePush(Context context, IdolsubscribeDetail idolsubscribeDetail){

		if(idolsubscribeDetail != null){
			SharedPreferences settings = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			String idolsubscribeDetailJsonstr = new Gson().toJson(idolsubscribeDetail);
			if (idolsubscribeDetailJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====idolsubscribeDetailJsonstr ==" + idolsubscribeDetailJsonstr.toString());
				editor.putString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PUSH+"_" + UserParamSharedPreference.getInstance().getUserId(context), idolsubscribeDetailJsonstr);
				editor.commit();
			}else{
				Logger.LOG(TAG, ">>>>>=====idolsubscribeDetailJsonstr == null>>>>>>");
			}
		}else{
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====idolsubscribeDetail == null>>>>>>");
			SharedPreferences settings = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PUSH+"_" + UserParamSharedPreference.getInstance().getUserId(context), "");
			editor.commit();
		}

	}

	/**
	 * Reads the detail list under a key joined to the user id without a separator. It returns null
	 * when blank, and an empty list when the JSON is malformed.
	 */
	public ArrayList<IdolsubscribeDetail> getIdolsubscribeDetailItemArrayList(Context context){
		SharedPreferences settings =context. getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PARAM, Context.MODE_PRIVATE);
		String idolsubscribeDetailArrayListJsonstr = settings.getString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_DETAIL + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>idolsubscribeDetailArrayListJsonstr ==" + idolsubscribeDetailArrayListJsonstr);

		if(idolsubscribeDetailArrayListJsonstr == null){
			return null;
		}

		ArrayList<IdolsubscribeDetail> idolsubscribeDetailItemArrayList = new ArrayList<IdolsubscribeDetail>();

		try {
			idolsubscribeDetailItemArrayList = new Gson().fromJson(idolsubscribeDetailArrayListJsonstr, new TypeToken<List<IdolsubscribeDetail>>() {}.getType());
		}  catch (JsonSyntaxException e) {
			e.printStackTrace();
		}

		Logger.LOG(TAG, ">>>>>=======idolsubscribeDetailItemArrayList ==" + idolsubscribeDetailItemArrayList);

		return  idolsubscribeDetailItemArrayList;
	}

	/**
	 * Unlike the other list setters, a null or empty list only logs here and leaves the previously
	 * stored JSON in place. Calling this with an empty list does not clear the cache.
	 */
	public void setIdolsubscribeDetailItemArrayList(Context context, ArrayList<IdolsubscribeDetail> idolsubscribeDetailItemArrayList){
		if(idolsubscribeDetailItemArrayList != null && idolsubscribeDetailItemArrayList.size() > 0){
			SharedPreferences settings = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			String idolsubscribeDetailArrayListJsonstr = new Gson().toJson(idolsubscribeDetailItemArrayList);
			if (idolsubscribeDetailArrayListJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====idolsubscribeDetailArrayListJsonstr ==" + idolsubscribeDetailArrayListJsonstr.toString());
				editor.putString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_DETAIL + UserParamSharedPreference.getInstance().getUserId(context), idolsubscribeDetailArrayListJsonstr);
				editor.commit();
			}else{
				Logger.LOG(TAG, ">>>>>=====idolsubscribeDetailArrayListJsonstr == null>>>>>>");
			}
		}else{
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====idolsubscribeDetailItemArrayList == null>>>>>>");
		}
	}


	/**
	 * Returns 0 when no count has been stored for the current user.
	 */
	public int getsubscribeFollowNum(Context context){
		SharedPreferences settings =context. getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PARAM, Context.MODE_PRIVATE);
		int subscribeFollowNum = settings.getInt(MAIN_FRAGMENT_MAIN_SUBSCRIBE_FOLLOW_NUM+"_" + UserParamSharedPreference.getInstance().getUserId(context), 0);
		Logger.LOG(TAG, ">>>>>>++++++++++++subscribeFollowNum ==" + subscribeFollowNum);
		return subscribeFollowNum;
	}

	/**
	 * Stores the given value as-is with no range check, including zero and negatives. Because
	 * commit is synchronous, a following getsubscribeFollowNum sees it.
	 */
	public void setsubscribeFollowNum(Context context, int subscribeFollowNum){
		SharedPreferences settings = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(MAIN_FRAGMENT_MAIN_SUBSCRIBE_FOLLOW_NUM+"_" + UserParamSharedPreference.getInstance().getUserId(context), subscribeFollowNum);
		editor.commit();
	}




	/**
	 * Same parsing pattern as getIdolsubscribeItemArrayList, with IdolsubscribewithIdol as the
	 * element type: null when blank, an empty list on JsonSyntaxException.
	 */
	public ArrayList<IdolsubscribewithIdol> getIdolsubscribeDefaultItemArrayList(Context context){
		SharedPreferences settings =context. getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PARAM, Context.MODE_PRIVATE);
		String idolsubscribeArrayListJsonstr = settings.getString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_DEFAULT_LIST + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>idolsubscribeArrayListJsonstr ==" + idolsubscribeArrayListJsonstr);

		if(idolsubscribeArrayListJsonstr == null){
			return null;
		}

		ArrayList<IdolsubscribewithIdol> idolsubscribeItemArrayList = new ArrayList<IdolsubscribewithIdol>();

		try {
			idolsubscribeItemArrayList = new Gson().fromJson(idolsubscribeArrayListJsonstr, new TypeToken<List<IdolsubscribewithIdol>>() {}.getType());
		}  catch (JsonSyntaxException e) {
			e.printStackTrace();
		}

		Logger.LOG(TAG, ">>>>>=======idolsubscribeDefaultItemArrayList ==" + idolsubscribeItemArrayList);

		return  idolsubscribeItemArrayList;
	}


	/**
	 * A non-empty list replaces the stored JSON. A null or empty list stores "", so the getter
	 * then returns null.
	 */
	public void setIdolsubscribeDefaultItemArrayList(Context context, ArrayList<IdolsubscribewithIdol> idolsubscribeItemArrayList){

		if(idolsubscribeItemArrayList != null && idolsubscribeItemArrayList.size() > 0){
			SharedPreferences settings = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			String idolsubscribeArrayListJsonstr = new Gson().toJson(idolsubscribeItemArrayList);
			if (idolsubscribeArrayListJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====idolsubscribeDefaultArrayListJsonstr ==" + idolsubscribeArrayListJsonstr.toString());
				editor.putString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_DEFAULT_LIST + UserParamSharedPreference.getInstance().getUserId(context), idolsubscribeArrayListJsonstr);
				editor.commit();
			}else{
				Logger.LOG(TAG, ">>>>>=====idolsubscribeDefaultArrayListJsonstr == null>>>>>>");
			}
		}else{
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====idolsubscribeDefaultItemArrayList == null>>>>>>");
			SharedPreferences settings = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_DEFAULT_LIST + UserParamSharedPreference.getInstance().getUserId(context), "");
			editor.commit();
		}

	}

	/**
	 * Returns the stored string unparsed, or "" if none has been saved for this user.
	 */
	public String getSystemTime(Context context){
		SharedPreferences settings =context. getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PARAM, Context.MODE_PRIVATE);
		String sysTime = settings.getString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_SYSTIME+"_" + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>sysTime ==" + sysTime);
		return sysTime;
	}

	/**
	 * Stores the string exactly as given. Its format is whatever callers pass.
	 */
	public void setSystemTime(Context context, String sysTime){
		SharedPreferences settings = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_SYSTIME+"_" + UserParamSharedPreference.getInstance().getUserId(context), sysTime);
		editor.commit();
	}


	/**
	 * Defaults to "0" rather than the "" used by getSystemTime, so the two time values differ when
	 * neither has been set.
	 */
	public String getsubscribeNewSystemTime(Context context){
		SharedPreferences settings =context. getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PARAM, Context.MODE_PRIVATE);
		String sysTime = settings.getString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_NEW_SYSTIME+"_" + UserParamSharedPreference.getInstance().getUserId(context), "0");
		Logger.LOG(TAG, ">>>>>sysTime ==" + sysTime);
		return sysTime;
	}

	/**
	 * Overwrites the stored value for the current user only. Other users' keys in the same file
	 * are left untouched.
	 */
	public void setsubscribeNewSystemTime(Context context, String sysTime){
		SharedPreferences settings = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_NEW_SYSTIME+"_" + UserParamSharedPreference.getInstance().getUserId(context), sysTime);
		editor.commit();
	}
 

}
