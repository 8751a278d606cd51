/*
 * Caches nine separate beans as JSON strings in a single private SharedPreferences file named by
 * MAIN_FOUND_RECOMMEND_PARAM, one key per bean. Every setter serializes a non-null bean with Gson
 * and commits it under its key, or writes an empty string when given null. Every getter reads that
 * key and parses it back with the bean's class. The singleton holds no data of its own, so the
 * preferences file is the only shared state and a Context is needed on each call. Keys are
 * independent: writing one bean never touches the other eight.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixrivex.android.apis.bean.DiscoveryrecommendedRankKoreaItem;
import com.ixrivex.android.apis.bean.DiscoveryrecommendedRankchnItem;
import com.ixrivex.android.apis.bean.MainFoundBook;
import com.ixrivex.android.apis.bean.MainFoundFansPrice;
import com.ixrivex.android.apis.bean.MainFoundGame;
import com.ixrivex.android.apis.bean.MainFoundLunbotu;
import com.ixrivex.android.apis.bean.MainFoundShop;
import com.ixrivex.android.apis.bean.MainFoundWelfare;
import com.ixrivex.android.apis.bean.MainFoundYingyuan;
import com.ixrivex.android.util.logger.Logger;

/**
 * Each get/set pair below follows the same pattern and differs only in key constant and bean
 * class, so adding a section means a new key plus a copied pair with both the key and the class
 * changed in all places.
 */
public class FoundrecommendListParamNewSharedPreference {
	

	
	private static final String TAG = "FoundrecommendListParamNewSharedPreference";
	/**
	 * Built on the first getInstance call and kept for the life of the process.
	 */
	private static FoundrecommendListParamNewSharedPreference instance;

	private FoundrecommendListParamNewSharedPreference(){
		
	}
	
	/**
	 * Synchronized so that concurrent first calls cannot create two objects.
	 */
	public synchronized static FoundrecommendListParamNewSharedPreference getInstance(){
		
		if(instance == null){
			instance = new FoundrecommendListParamNewSharedPreference();
		}
		
		return instance;
	}
	
	

	/**
	 * Name of the preferences file shared by all nine keys; renaming it orphans everything stored
	 * under the old name, and every getter then returns null until its setter runs.
	 */
	public static final String MAIN_FOUND_RECOMMEND_PARAM = "main_found_tab_new_library_param_v_1004741";
	/**
	 * Key constants, one per cached bean; a getter must read the same key its setter writes, or it
	 * will only ever see the default value.
	 */
	public static final String MAIN_FOUND_LUNBOTU = "main_found_lunbotu";
	public static final String MAIN_FOUND_YINGYUAN = "main_found_yingyuan";
	public static final String MAIN_FOUND_WELFARE = "main_found_welfare";
	public static final String MAIN_FOUND_BOOK = "main_found_book";
	public static final String MAIN_FOUND_RANK_KOREA = "main_found_rank_korea";
	public static final String MAIN_FOUND_RANK_CHN = "main_found_rank_chn";
	public static final String MAIN_FOUND_GAME = "main_found_game";
	public static final String MAIN_FOUND_SHOP = "main_found_shop";
	public static final String MAIN_FOUND_FANS_PRICE = "main_found_fans_price";


	/**
	 * get set
	 */

	public MainFoundLunbotu getMainFoundLunbotuParam(Context context) {
		// Reads the MAIN_FOUND_LUNBOTU entry: a missing or cleared key gives empty text, which
		// Gson turns into null, so callers get null rather than an empty bean; valid JSON gives a
		// newly parsed object on each call, not a shared instance.
		MainFoundLunbotu mainFoundLunbotuParam;
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);


		String  foundJsonstr =  sharedPreferences.getString(MAIN_FOUND_LUNBOTU,
				"");

		Logger.LOG(TAG,">>>>>++++++foundJsonstr =="+foundJsonstr);


		if(foundJsonstr == null ){
			return null;
		}else{
			// This object is kept only if parsing throws JsonSyntaxException below, so malformed
			// stored text yields a freshly constructed MainFoundLunbotu with nothing filled in
			// from JSON, instead of an exception.
			mainFoundLunbotuParam = new MainFoundLunbotu();
			try {
				Gson gson = new Gson();
				// A plain class literal is enough here because the bean type is not generic,
				// unlike the list caches that need a TypeToken.
				mainFoundLunbotuParam = gson.fromJson(foundJsonstr, MainFoundLunbotu.class);

			}catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
		}
		return mainFoundLunbotuParam;
	}

	/**
	 * Overwrites the MAIN_FOUND_LUNBOTU entry as a whole; unlike the list setters there is no
	 * emptiness check, so any non-null bean is stored whatever its field values.
	 */
	public void setMainFoundLunbotuParam(Context context, MainFoundLunbotu mainFoundLunbotuParam) {

		if(mainFoundLunbotuParam != null){
			SharedPreferences sharedPreferences = context.getSharedPreferences(MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();

			Gson gson = new Gson();
			String  foundJsonstr =  gson.toJson(mainFoundLunbotuParam);
			if(foundJsonstr !=null){
				Logger.LOG(TAG,">>>>>=====foundJsonstr =="+foundJsonstr.toString());
				editor.putString(MAIN_FOUND_LUNBOTU, foundJsonstr);
				// commit blocks the calling thread until the write finishes, so the next
				// getMainFoundLunbotuParam sees this value; the returned success flag is ignored.
				editor.commit();
			}else{
				Logger.LOG(TAG,">>>>>=====foundJsonstr == null>>>>>>");
			}
		}else{
			SharedPreferences sharedPreferences = context.getSharedPreferences(MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			// Passing null stores an empty string rather than removing the key, and
			// getMainFoundLunbotuParam then reports that as null.
			editor.putString(MAIN_FOUND_LUNBOTU,"");
			editor.commit();
		}
	}


	/**
	 * get set
	 */

	public MainFoundYingyuan getMainFoundYingyuanParam(Context context) {
		// Same read contract for MAIN_FOUND_YINGYUAN: empty text gives null, malformed text gives
		// a blank MainFoundYingyuan, and valid JSON gives the parsed bean.
		MainFoundYingyuan mainFoundYingyuanParam;
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);


		String  foundJsonstr =  sharedPreferences.getString(MAIN_FOUND_YINGYUAN,
				"");

		Logger.LOG(TAG,">>>>>++++++foundJsonstr =="+foundJsonstr);


		if(foundJsonstr == null ){
			return null;
		}else{
			mainFoundYingyuanParam = new MainFoundYingyuan();
			try {
				Gson gson = new Gson();
				mainFoundYingyuanParam = gson.fromJson(foundJsonstr, MainFoundYingyuan.class);

			}catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
		}
		return mainFoundYingyuanParam;
	}

	/**
	 * Writes under MAIN_FOUND_YINGYUAN: a non-null bean is stored as its Gson JSON and null stores
	 * an empty string; the other keys in the file keep their values.
	 */
	public void setMainFoundYingyuanParam(Context context, MainFoundYingyuan mainFoundYingyuanParam) {

		if(mainFoundYingyuanParam != null){
			SharedPreferences sharedPreferences = context.getSharedPreferences(MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();

			Gson gson = new Gson();
			String  foundJsonstr =  gson.toJson(mainFoundYingyuanParam);
			if(foundJsonstr !=null){
				Logger.LOG(TAG,">>>>>=====foundJsonstr =="+foundJsonstr.toString());
				editor.putString(MAIN_FOUND_YINGYUAN, foundJsonstr);
				editor.commit();
			}else{
				Logger.LOG(TAG,">>>>>=====foundJsonstr == null>>>>>>");
			}
		}else{
			SharedPreferences sharedPreferences = context.getSharedPreferences(MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(MAIN_FOUND_YINGYUAN,"");
			editor.commit();
		}
	}


	/**
	 * get set
	 */

	public MainFoundWelfare getMainFoundWelfareParam(Context context) {
		// Reads MAIN_FOUND_WELFARE with the same three outcomes as the getters above: null for
		// empty text, a blank MainFoundWelfare on JsonSyntaxException, otherwise the parsed bean.
		MainFoundWelfare mainFoundWelfareParam;
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);


		String  foundJsonstr =  sharedPreferences.getString(MAIN_FOUND_WELFARE,
				"");

		Logger.LOG(TAG,">>>>>++++++foundJsonstr =="+foundJsonstr);


		if(foundJsonstr == null ){
			return null;
		}else{
			mainFoundWelfareParam = new MainFoundWelfare();
			try {
				Gson gson = new Gson();
				mainFoundWelfareParam = gson.fromJson(foundJsonstr, MainFoundWelfare.class);

			}catch (JsonSyntaxException e) {
				// Only JsonSyntaxException is caught here; the stack trace is printed and the
				// method goes on to return the blank default built above.
				e.printStackTrace();
			}
		}
		return mainFoundWelfareParam;
	}

	/**
	 * Stores MAIN_FOUND_WELFARE; each call opens its own Editor and commits only this key, so
	 * setters for different keys can run in any order without one undoing another.
	 */
	public void setMainFoundWelfareParam(Context context, MainFoundWelfare mainFoundWelfareParam) {

		if(mainFoundWelfareParam != null){
			SharedPreferences sharedPreferences = context.getSharedPreferences(MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();

			Gson gson = new Gson();
			String  foundJsonstr =  gson.toJson(mainFoundWelfareParam);
			if(foundJsonstr !=null){
				Logger.LOG(TAG,">>>>>=====foundJsonstr =="+foundJsonstr.toString());
				editor.putString(MAIN_FOUND_WELFARE, foundJsonstr);
				editor.commit();
			}else{
				Logger.LOG(TAG,">>>>>=====foundJsonstr == null>>>>>>");
			}
		}else{
			SharedPreferences sharedPreferences = context.getSharedPreferences(MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(MAIN_FOUND_WELFARE,"");
			editor.commit();
		}
	}


	/**
	 * get set
	 */

	public MainFoundBook getMainFoundBookParam(Context context) {
		// Reads MAIN_FOUND_BOOK: for example, a stored value of {} parses to a MainFoundBook with
		// no fields set from JSON, while empty text parses to null.
		MainFoundBook mainFoundBookParam;
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);


		String  foundJsonstr =  sharedPreferences.getString(MAIN_FOUND_BOOK,
				"");

		Logger.LOG(TAG,">>>>>++++++foundJsonstr =="+foundJsonstr);


		if(foundJsonstr == null ){
			return null;
		}else{
			mainFoundBookParam = new MainFoundBook();
			try {
				Gson gson = new Gson();
				mainFoundBookParam = gson.fromJson(foundJsonstr, MainFoundBook.class);

			}catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
		}
		return mainFoundBookParam;
	}

	/**
	 * Stores or clears MAIN_FOUND_BOOK, following the same null rule as the other setters.
	 */
	public void setMainFoundBookParam(Context context, MainFoundBook mainFoundBookParam) {

		if(mainFoundBookParam != null){
			SharedPreferences sharedPreferences = context.getSharedPreferences(MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();

			Gson gson = new Gson();
			String  foundJsonstr =  gson.toJson(mainFoundBookParam);
			if(foundJsonstr !=null){
				Logger.LOG(TAG,">>>>>=====foundJsonstr =="+foundJsonstr.toString());
				editor.putString(MAIN_FOUND_BOOK, foundJsonstr);
				editor.commit();
			}else{
				Logger.LOG(TAG,">>>>>=====foundJsonstr == null>>>>>>");
			}
		}else{
			SharedPreferences sharedPreferences = context.getSharedPreferences(MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(MAIN_FOUND_BOOK,"");
			editor.commit();
		}
	}


	/**
	 * get set rank korea
	 */
	public DiscoveryrecommendedRankKoreaItem getMainFoundRankKoreaParam(Context context) {
		// Reads MAIN_FOUND_RANK_KOREA into a DiscoveryrecommendedRankKoreaItem; the key is unset
		// until setMainFoundRankKoreaParam has run, and until then the result is null.
		DiscoveryrecommendedRankKoreaItem discoveryrecommendedRankKoreaItem;
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);


		String  foundJsonstr =  sharedPreferences.getString(MAIN_FOUND_RANK_KOREA,
				"");

		Logger.LOG(TAG,">>>>>++++++foundJsonstr =="+foundJsonstr);


		if(foundJsonstr == null ){
			return null;
		}else{
			discoveryrecommendedRankKoreaItem = new DiscoveryrecommendedRankKoreaItem();
			try {
				Gson gson = new Gson();
				discoveryrecommendedRankKoreaItem = gson.fromJson(foundJsonstr, DiscoveryrecommendedRankKoreaItem.class);

			}catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
		}
		return discoveryrecommendedRankKoreaItem;
	}

	/**
	 * Persists the DiscoveryrecommendedRankKoreaItem under MAIN_FOUND_RANK_KOREA; a null argument
	 * is the only way this class clears that entry.
	 */
	public void setMainFoundRankKoreaParam(Context context, DiscoveryrecommendedRankKoreaItem discoveryrecommendedRankKoreaItem) {

		if(discoveryrecommendedRankKoreaItem != null){
			SharedPreferences sharedPreferences = context.getSharedPreferences(MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();

			Gson gson = new Gson();
			String  foundJsonstr =  gson.toJson(discoveryrecommendedRankKoreaItem);
			if(foundJsonstr !=null){
				Logger.LOG(TAG,">>>>>=====foundJsonstr =="+foundJsonstr.toString());
				editor.putString(MAIN_FOUND_RANK_KOREA, foundJsonstr);
				editor.commit();
			}else{
				Logger.LOG(TAG,">>>>>=====foundJsonstr == null>>>>>>");
			}
		}else{
			SharedPreferences sharedPreferences = context.getSharedPreferences(MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(MAIN_FOUND_RANK_KOREA,"");
			editor.commit();
		}
	}


	/**
	 * get set rank china
	 */
	public DiscoveryrecommendedRankchnItem getMainFoundRankchnParam(Context context) {
		// Reads MAIN_FOUND_RANK_CHN with the same null, blank-default and parsed outcomes as
		// getMainFoundRankKoreaParam, but into a DiscoveryrecommendedRankchnItem.
		DiscoveryrecommendedRankchnItem discoveryrecommendedRankchnItem;
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);


		String  foundJsonstr =  sharedPreferences.getString(MAIN_FOUND_RANK_CHN,
				"");

		Logger.LOG(TAG,">>>>>++++++foundJsonstr =="+foundJsonstr);


		if(foundJsonstr == null ){
			return null;
		}else{
			discoveryrecommendedRankchnItem = new DiscoveryrecommendedRankchnItem();
			try {
				Gson gson = new Gson();
				discoveryrecommendedRankchnItem = gson.fromJson(foundJsonstr, DiscoveryrecommendedRankchnItem.class);

			}catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
		}
		return discoveryrecommendedRankchnItem;
	}

	/**
	 * Persists under MAIN_FOUND_RANK_CHN, which is a separate key from the Korea entry, so the two
	 * items are stored and cleared independently.
	 */
	public void setMainFoundRankchnParam(Context context, DiscoveryrecommendedRankchnItem discoveryrecommendedRankchnItem) {

		if(discoveryrecommendedRankchnItem != null){
			SharedPreferences sharedPreferences = context.getSharedPreferences(MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();

			Gson gson = new Gson();
			String  foundJsonstr =  gson.toJson(discoveryrecommendedRankchnItem);
			if(foundJsonstr !=null){
				Logger.LOG(TAG,">>>>>=====foundJsonstr =="+foundJsonstr.toString());
				editor.putString(MAIN_FOUND_RANK_CHN, foundJsonstr);
				editor.commit();
			}else{
				Logger.LOG(TAG,">>>>>=====foundJsonstr == null>>>>>>");
			}
		}else{
			SharedPreferences sharedPreferences = context.getSharedPreferences(MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(MAIN_FOUND_RANK_CHN,"");
			editor.commit();
		}
	}


	/**
	 * get set game
	 */
	public MainFoundGame getMainFoundGameParam(Context context) {
		// Reads MAIN_FOUND_GAME: empty text gives null, malformed text gives a new MainFoundGame
		// with nothing filled in, and valid JSON gives the parsed bean.
		MainFoundGame MainFoundGameParam;
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);


		String  foundJsonstr =  sharedPreferences.getString(MAIN_FOUND_GAME,
				"");

		Logger.LOG(TAG,">>>>>++++++foundJsonstr =="+foundJsonstr);


		if(foundJsonstr == null ){
			return null;
		}else{
			MainFoundGameParam = new MainFoundGame();
			try {
				Gson gson = new Gson();
				MainFoundGameParam = gson.fromJson(foundJsonstr, MainFoundGame.class);

			}catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
		}
		return MainFoundGameParam;
	}

	/**
	 * Stores the MainFoundGame as JSON under MAIN_FOUND_GAME, or an empty string when given null,
	 * committing synchronously.
	 */
	public void setMainFoundGameParam(Context context, MainFoundGame MainFoundGameParam) {

		if(MainFoundGameParam != null){
			SharedPreferences sharedPreferences = context.getSharedPreferences(MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();

			Gson gson = new Gson();
			String  foundJsonstr =  gson.toJson(MainFoundGameParam);
			if(foundJsonstr !=null){
				Logger.LOG(TAG,">>>>>=====foundJsonstr =="+foundJsonstr.toString());
				editor.putString(MAIN_FOUND_GAME, foundJsonstr);
				editor.commit();
			}else{
				Logger.LOG(TAG,">>>>>=====foundJsonstr == null>>>>>>");
			}
		}else{
			SharedPreferences sharedPreferences = context.getSharedPreferences(MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(MAIN_FOUND_GAME,"");
			editor.commit();
		}
	}

	/**
	 * get set shop
	 */
	public MainFoundShop getMainFoundShopParam(Context context) {
		// Reads MAIN_FOUND_SHOP with the shared outcomes; callers must check for null, since a
		// cleared entry does not come back as an empty MainFoundShop.
		MainFoundShop mainFoundShopParam;
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);


		String  foundJsonstr =  sharedPreferences.getString(MAIN_FOUND_SHOP,
				"");

		Logger.LOG(TAG,">>>>>++++++foundJsonstr =="+foundJsonstr);


		if(foundJsonstr == null ){
			return null;
		}else{
			mainFoundShopParam = new MainFoundShop();
			try {
				Gson gson = new Gson();
				mainFoundShopParam = gson.fromJson(foundJsonstr, MainFoundShop.class);

			}catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
		}
		return mainFoundShopParam;
	}

	/**
	 * Stores or clears MAIN_FOUND_SHOP; the whole previous value is replaced and no fields are
	 * merged.
	 */
	public void setMainFoundShopParam(Context context, MainFoundShop mainFoundShopParam) {

		if(mainFoundShopParam != null){
			SharedPreferences sharedPreferences = context.getSharedPreferences(MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();

			Gson gson = new Gson();
			String  foundJsonstr =  gson.toJson(mainFoundShopParam);
			if(foundJsonstr !=null){
				Logger.LOG(TAG,">>>>>=====foundJsonstr =="+foundJsonstr.toString());
				editor.putString(MAIN_FOUND_SHOP, foundJsonstr);
				editor.commit();
			}else{
				Logger.LOG(TAG,">>>>>=====foundJsonstr == null>>>>>>");
			}
		}else{
			SharedPreferences sharedPreferences = context.getSharedPreferences(MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(MAIN_FOUND_SHOP,"");
			editor.commit();
		}
	}




	/**
	 * get set fans price
	 */
	public MainFoundFansPrice getMainFoundFansPriceParam(Context context) {
		// Reads MAIN_FOUND_FANS_PRICE into a MainFoundFansPrice with the same null, blank-default
		// and parsed outcomes as the other getters.
		MainFoundFansPrice mainFoundFansPriceParam;
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);


		String  foundJsonstr =  sharedPreferences.getString(MAIN_FOUND_FANS_PRICE,
				"");

		Logger.LOG(TAG,">>>>>++++++foundJsonstr =="+foundJsonstr);


		if(foundJsonstr == null ){
			return null;
		}else{
			mainFoundFansPriceParam = new MainFoundFansPrice ();
			try {
				Gson gson = new Gson();
				mainFoundFansPriceParam = gson.fromJson(foundJsonstr, MainFoundFansPrice.class);

			}catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
		}
		return mainFoundFansPriceParam;
	}

	/**
	 * Last of the nine pairs: MAIN_FOUND_FANS_PRICE is written as Gson JSON for a non-null bean
	 * and as an empty string for null, exactly like the other keys.
	 */
	public void setMainFoundFansPriceParam(Context context, MainFoundFansPrice mainFoundFansPriceParam) {

		if(mainFoundFansPriceParam != null){
			SharedPreferences sharedPreferences = context.getSharedPreferences(MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();

			Gson gson = new Gson();
			String  foundJsonstr =  gson.toJson(mainFoundFansPriceParam);
			if(foundJsonstr !=null){
				Logger.LOG(TAG,">>>>>=====foundJsonstr =="+foundJsonstr.toString());
				editor.putString(MAIN_FOUND_FANS_PRICE, foundJsonstr);
				editor.commit();
			}else{
				Logger.LOG(TAG,">>>>>=====foundJsonstr == null>>>>>>");
			}
		}else{
			SharedPreferences sharedPreferences = context.getSharedPreferences(MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(MAIN_FOUND_FANS_PRICE,"");
			editor.commit();
		}
	}

}
