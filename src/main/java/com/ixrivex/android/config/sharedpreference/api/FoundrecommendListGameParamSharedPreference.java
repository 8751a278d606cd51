/*
 * Caches two lists of FoundGamePromotion beans as JSON text in one private SharedPreferences file,
 * under the keys MAIN_FOUND_RECOMMEND_LUNBOTU_LIST and MAIN_FOUND_RECOMMEND_LIST. Each setter
 * turns a non-empty list into a JSON array with Gson and commits it, or writes an empty string for
 * a null or empty list. Each getter reads the text back and parses it into a list. The singleton
 * keeps no data of its own, so the preferences file is the only shared state and every call needs
 * a Context.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.FoundGamePromotion;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class FoundrecommendListGameParamSharedPreference {

	
	private static final String TAG = "FoundrecommendListGameParamSharedPreference";
	/**
	 * Created lazily by the synchronized getInstance and never reset, so concurrent first calls
	 * still yield a single object for the whole process.
	 */
	private static FoundrecommendListGameParamSharedPreference instance;

	private FoundrecommendListGameParamSharedPreference(){
		
	}
	
	public synchronized static FoundrecommendListGameParamSharedPreference getInstance(){
		
		if(instance == null){
			instance = new FoundrecommendListGameParamSharedPreference();
		}
		
		return instance;
	}
	
	

	/**
	 * Name of the preferences file both lists live in; renaming it leaves earlier data unread, and
	 * both getters then return null until a setter runs again.
	 */
	public static final String MAIN_FOUND_RECOMMEND_GAME_PARAM = "main_found_recommend_game_param_v_100418";
	public static final String MAIN_FOUND_RECOMMEND_LIST = "main_found_recommend_list";
	public static final String MAIN_FOUND_RECOMMEND_LIST_ALL_COUNT = "main_found_recommend_list_all_count";
	public static final String MAIN_FOUND_RECOMMEND_LUNBOTU_LIST = "main_found_recommend_lunbotu_list";

	
	
	
	public ArrayList<FoundGamePromotion> getFoundGamePromotionLunbotuArrayList(Context context){
		ArrayList<FoundGamePromotion> foundGamePromotionArrayList;
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(MAIN_FOUND_RECOMMEND_GAME_PARAM, Context.MODE_PRIVATE);

		//读json对象
		String foundGamePromotionArrayListJsonstr =  sharedPreferences.getString(MAIN_FOUND_RECOMMEND_LUNBOTU_LIST,
				"");

		Logger.LOG(TAG,">>>>>++++++foundGamePromotionArrayListJsonstr =="+foundGamePromotionArrayListJsonstr);

		
		if(foundGamePromotionArrayListJsonstr == null ){
			return null;
		}else{
			// This list is kept only if parsing throws JsonSyntaxException below, so malformed
			// stored text reads as an empty list instead of raising an exception.
			foundGamePromotionArrayList = new ArrayList<FoundGamePromotion>();
			try {
				Gson gson = new Gson();
				// The anonymous TypeToken subclass keeps the List<FoundGamePromotion> element type
				// that erasure would drop, so Gson builds FoundGamePromotion beans rather than
				// generic maps.
				java.lang.reflect.Type type = new TypeToken<List<FoundGamePromotion>>() {}.getType();
				 
				// Gson returns null for empty text, so a missing or cleared key makes this method
				// return null, while stored text such as [{...},{...}] gives a two-item list.
				foundGamePromotionArrayList = gson.fromJson(foundGamePromotionArrayListJsonstr, type);

			}catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
		}
		Logger.LOG(TAG,">>>>>=======foundGamePromotionArrayList =="+foundGamePromotionArrayList);
	
		return foundGamePromotionArrayList;
	}

	
	public void setFoundGamePromotionLunbotuArrayList(Context context, ArrayList<FoundGamePromotion> foundGamePromotionArrayList) {

		
		// Null and empty lists take the same branch and both clear the key, so an empty list
		// written here reads back as null from the getter, not as an empty list.
		if(foundGamePromotionArrayList != null && foundGamePromotionArrayList.size() > 0){
			
			Logger.LOG(TAG,">>>>>>>>>>>>>>====foundGamePromotionArrayList != null>>>>>>");
			
			
	        SharedPreferences sharedPreferences = context.getSharedPreferences(MAIN_FOUND_RECOMMEND_GAME_PARAM, Context.MODE_PRIVATE);
	        SharedPreferences.Editor editor = sharedPreferences.edit();

				Gson gson = new Gson();
				String foundGamePromotionArrayListJsonstr =  gson.toJson(foundGamePromotionArrayList);
				if(foundGamePromotionArrayListJsonstr !=null){
					
					Logger.LOG(TAG,">>>>>=====foundGamePromotionArrayListJsonstr =="+foundGamePromotionArrayListJsonstr.toString());

					editor.putString(MAIN_FOUND_RECOMMEND_LUNBOTU_LIST, foundGamePromotionArrayListJsonstr);
					// commit writes synchronously before returning, so a get right after this call
					// sees the new list; its boolean success result is not checked.
					editor.commit();
				}else{
					Logger.LOG(TAG,">>>>>=====foundGamePromotionArrayListJsonstr == null>>>>>>");
				}
		}else{
			
			Logger.LOG(TAG,">>>>>>>>>>>>>>====foundGamePromotionArrayList == null>>>>>>");
			
			SharedPreferences sharedPreferences = context.getSharedPreferences(MAIN_FOUND_RECOMMEND_GAME_PARAM, Context.MODE_PRIVATE);
	        SharedPreferences.Editor editor = sharedPreferences.edit();
	        editor.putString(MAIN_FOUND_RECOMMEND_LUNBOTU_LIST,"");
	        editor.commit();
		}
	}
	
	

	
	/**
	 * Same read path as getFoundGamePromotionLunbotuArrayList but for MAIN_FOUND_RECOMMEND_LIST:
	 * null for empty text, an empty list for malformed JSON, otherwise the parsed items in stored
	 * order.
	 */
	public ArrayList<FoundGamePromotion> getFoundGamePromotionArrayList(Context context){
		ArrayList<FoundGamePromotion> foundGamePromotionArrayList;
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(MAIN_FOUND_RECOMMEND_GAME_PARAM, Context.MODE_PRIVATE);

		//读json对象
		String foundGamePromotionArrayListJsonstr =  sharedPreferences.getString(MAIN_FOUND_RECOMMEND_LIST,
				"");

		Logger.LOG(TAG,">>>>>++++++foundGamePromotionArrayListJsonstr =="+foundGamePromotionArrayListJsonstr);

		
		if(foundGamePromotionArrayListJsonstr == null ){
			return null;
		}else{
			foundGamePromotionArrayList = new ArrayList<FoundGamePromotion>();
			try {
				Gson gson = new Gson();
				java.lang.reflect.Type type = new TypeToken<List<FoundGamePromotion>>() {}.getType();
				 
				foundGamePromotionArrayList = gson.fromJson(foundGamePromotionArrayListJsonstr, type);

			}catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
		}
		Logger.LOG(TAG,">>>>>=======foundGamePromotionArrayList =="+foundGamePromotionArrayList);
	
		return foundGamePromotionArrayList;
	}

	
	/**
	 * Mirror of setFoundGamePromotionLunbotuArrayList for MAIN_FOUND_RECOMMEND_LIST; the two keys
	 * share one file, but each setter commits only its own key, so the other list is left
	 * untouched.
	 */
	public void setFoundGamePromotionArrayList(Context context, ArrayList<FoundGamePromotion> foundGamePromotionArrayList) {

		
		if(foundGamePromotionArrayList != null && foundGamePromotionArrayList.size() > 0){
			
			Logger.LOG(TAG,">>>>>>>>>>>>>>====foundGamePromotionArrayList != null>>>>>>");
			
			
	        SharedPreferences sharedPreferences = context.getSharedPreferences(MAIN_FOUND_RECOMMEND_GAME_PARAM, Context.MODE_PRIVATE);
	        SharedPreferences.Editor editor = sharedPreferences.edit();

				Gson gson = new Gson();
				String foundGamePromotionArrayListJsonstr =  gson.toJson(foundGamePromotionArrayList);
				if(foundGamePromotionArrayListJsonstr !=null){
					
					Logger.LOG(TAG,">>>>>=====foundGamePromotionArrayListJsonstr =="+foundGamePromotionArrayListJsonstr.toString());

					editor.putString(MAIN_FOUND_RECOMMEND_LIST, foundGamePromotionArrayListJsonstr);
					editor.commit();
				}else{
					Logger.LOG(TAG,">>>>>=====foundGamePromotionArrayListJsonstr == null>>>>>>");
				}
		}else{
			
			Logger.LOG(TAG,">>>>>>>>>>>>>>====foundGamePromotionArrayList == null>>>>>>");
			
			SharedPreferences sharedPreferences = context.getSharedPreferences(MAIN_FOUND_RECOMMEND_GAME_PARAM, Context.MODE_PRIVATE);
	        SharedPreferences.Editor editor = sharedPreferences.edit();
	        editor.putString(MAIN_FOUND_RECOMMEND_LIST,"");
	        editor.commit();
		}
	}

}
