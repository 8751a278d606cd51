/*
 * Keeps full-poster path state in one private SharedPreferences file. That state is a single
 * latest local path string and a Gson-encoded JSON list of network paths that the setter keeps at
 * two entries or fewer. Each getter reads preferences again on every call instead of caching.
 * setFullPosterNetworkPath reads the current list, appends the new path, drops the oldest beyond
 * two and writes the list back. getFullPosterNetworkPathFaceImg returns that list's first element.
 * One shared instance holds the Context from its first creation.
 */
package com.ixrivex.android.util.fullPoster;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class FullPosterParam {
	public static final String TAG="FullPosterParam";
	public static final String FULL_POSTER_CONFIG="full_poster_config_v_100418";
	private static FullPosterParam instance;
	private Context context;
	private FullPosterParam(Context context){
		this.context = context;
	}
	/**
	 * Creates the instance once under a class lock. The Context from the first call is the one all
	 * reads and writes use.
	 */
	public static FullPosterParam getInstance(Context context){
		if(instance == null){
			synchronized (FullPosterParam.class) {
				if(instance == null){
					instance = new FullPosterParam(context);
				}
			}
		}
		return instance;
	}
	private static final String FULL_POSTER_LOCAL_PATH="full_poster_local_path_";

	/**
	 * Returns "" when no local path has been stored yet.
	 */
	public String getFullPosterLocalPathLatest(){
		SharedPreferences preferences = context.getSharedPreferences(FULL_POSTER_CONFIG, Context.MODE_PRIVATE);
		return preferences.getString(FULL_POSTER_LOCAL_PATH, "");
	}
	
	public void setFullPosterLocalPathLatest(String fullPosterPath){
		SharedPreferences preferences = context.getSharedPreferences(FULL_POSTER_CONFIG, Context.MODE_PRIVATE);
		SharedPreferences.Editor localPathEditor = preferences.edit();
		localPathEditor.putString(FULL_POSTER_LOCAL_PATH, fullPosterPath);
		// commit writes to storage synchronously before returning.
		localPathEditor.commit();
	}
	
	private static final String FULL_POSTER_NETWORK_PATH="full_poster_network_path_";
	
	/**
	 * Returns the first stored network path, which is the older one once two are stored. For
	 * example, after setting a and then b, the list is [a, b] and this returns a.
	 */
	public String getFullPosterNetworkPathFaceImg(){
		SharedPreferences preferences = context.getSharedPreferences(FULL_POSTER_CONFIG, Context.MODE_PRIVATE);
		String fullPosterNetworkPathListJsonstr = preferences.getString(FULL_POSTER_NETWORK_PATH, "");
		Logger.LOG(TAG,">>>>>++++++getFullPosterNetworkPathFaceImg fullPosterNetworkPathListJsonstr =="+fullPosterNetworkPathListJsonstr);
		String fillposterNetworkFaceImg=null;
		if(fullPosterNetworkPathListJsonstr == null){
			return fillposterNetworkFaceImg;
		}
		ArrayList<String> fullPosterPathArrayList = new ArrayList<String>();
		try {
			Gson gson = new Gson();
			// Gson parses "" to null, so with nothing stored the list becomes null and the method
			// returns "". Gson builds an ArrayList for a List<String> type, which is what lets the
			// result be held as an ArrayList.
			fullPosterPathArrayList = gson.fromJson(fullPosterNetworkPathListJsonstr, new TypeToken<List<String>>(){}.getType());
		} catch (JsonSyntaxException e) {
			// On malformed JSON, the list keeps its empty initial value, so the method also
			// returns "".
			e.printStackTrace();
		}
		Logger.LOG(TAG,">>>>>>++++++getFullPosterNetworkPathFaceImg fullPosterPathArrayList =="+fullPosterPathArrayList);
		if(fullPosterPathArrayList != null && fullPosterPathArrayList.size() > 0){
			fillposterNetworkFaceImg = fullPosterPathArrayList.get(0);
		}else{
			fillposterNetworkFaceImg = "";
		}
		return fillposterNetworkFaceImg;
	}
	
	/**
	 * Returns null when nothing is stored, because Gson parses "" to null. Returns an empty list
	 * when the stored JSON is malformed, because the catch leaves the empty ArrayList in place.
	 * Otherwise it returns the stored list, oldest first.
	 */
	public ArrayList<String> getFullPosterNetworkPathArrayList(){
		SharedPreferences preferences = context.getSharedPreferences(FULL_POSTER_CONFIG, Context.MODE_PRIVATE);
		String fullPosterNetworkPathListJsonstr = preferences.getString(FULL_POSTER_NETWORK_PATH, "");
		Logger.LOG(TAG,">>>>>++++++getFullPosterNetworkPathArrayList fullPosterNetworkPathListJsonstr =="+fullPosterNetworkPathListJsonstr);
		ArrayList<String> fullPosterPathArrayList = null;
		if(fullPosterNetworkPathListJsonstr == null){
			return fullPosterPathArrayList;
		}
		fullPosterPathArrayList = new ArrayList<String>();
		try {
			Gson gson = new Gson();
			fullPosterPathArrayList = gson.fromJson(fullPosterNetworkPathListJsonstr, new TypeToken<List<String>>(){}.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG,">>>>>>++++++getFullPosterNetworkPathArrayList fullPosterPathArrayList =="+fullPosterPathArrayList);
		return fullPosterPathArrayList;
	}
	
	// Keeps at most the two most recent network paths
	public void setFullPosterNetworkPath(String fullPosterPath){
		// null, "" and the text "null" are only logged, leaving both stored values unchanged.
		if(fullPosterPath == null || fullPosterPath.equalsIgnoreCase("")||fullPosterPath.equalsIgnoreCase("null")){
			Logger.LOG(TAG,">>>>>>>++++++setFullPosterNetworkPath fullPosterPath =="+"null>>>>>>");
		}else{
			Logger.LOG(TAG,">>>>>++++++setFullPosterNetworkPath fullPosterPath !=null>>>>>>");
			// The update is read-modify-write on the stored list, so the new path is appended
			// after whatever is currently saved.
			ArrayList<String> fullPosterNetworkPathArrayList = getFullPosterNetworkPathArrayList();
			if(fullPosterNetworkPathArrayList != null && fullPosterNetworkPathArrayList.size() > 0){
				Logger.LOG(TAG,">>>>>>====setFullPosterNetworkPath fullPosterNetworkPathArrayList != null>>>>>>");
				if(fullPosterNetworkPathArrayList.size() == 1){
					Logger.LOG(TAG,">>>>>>====setFullPosterNetworkPath fullPosterNetworkPathArrayList.size == 1>>>>>>");
					fullPosterNetworkPathArrayList.add(fullPosterPath);
				}else if(fullPosterNetworkPathArrayList.size() == 2){
					Logger.LOG(TAG,">>>>>>====setFullPosterNetworkPath fullPosterNetworkPathArrayList.size == 2>>>>>>");
					fullPosterNetworkPathArrayList.add(fullPosterPath);
					fullPosterNetworkPathArrayList.remove(0);
				}else{
					Logger.LOG(TAG,">>>>>>====setFullPosterNetworkPath fullPosterNetworkPathArrayList.size error>>>>>>");
					setFullPosterLocalPathLatest("");
					fullPosterNetworkPathArrayList = new ArrayList<String>();
				}
			}else{
				Logger.LOG(TAG,">>>>>>====setFullPosterNetworkPath fullPosterNetworkPathArrayList == null>>>>>>");
				// Reached when nothing is stored, or when malformed JSON produced an empty list,
				// so the new path starts a one-entry list.
				fullPosterNetworkPathArrayList = new ArrayList<String>();
				fullPosterNetworkPathArrayList.add(fullPosterPath);
			}
			
			if(fullPosterNetworkPathArrayList != null && fullPosterNetworkPathArrayList.size() > 0){
				Logger.LOG(TAG,">>>>>>++++++setFullPosterNetworkPath fullPosterNetworkPathArrayList != null>>>>>>");
				SharedPreferences preferences = context.getSharedPreferences(FULL_POSTER_CONFIG, Context.MODE_PRIVATE);
				SharedPreferences.Editor localPathEditor = preferences.edit();
				Gson gson = new Gson();
				// The list is stored as JSON, for example ["b","c"], and it is read back by the
				// getters above.
				String fullPosterPathListJsonstr = gson.toJson(fullPosterNetworkPathArrayList);
				if(fullPosterPathListJsonstr != null){
					Logger.LOG(TAG,">>>>>>++++++setFullPosterNetworkPath fullPosterPathListJsonstr =="+fullPosterPathListJsonstr.toString());
					localPathEditor.putString(FULL_POSTER_NETWORK_PATH, fullPosterPathListJsonstr);
					localPathEditor.commit();
				}else{
					Logger.LOG(TAG,">>>>>>++++++setFullPosterNetworkPath fullPosterPathListJsonstr =="+"null>>>>>>");
				}
				
			}else{
				Logger.LOG(TAG,">>>>>>++++++setFullPosterNetworkPath fullPosterNetworkPathArrayList =="+"null>>>>>>");
				SharedPreferences preferences = context.getSharedPreferences(FULL_POSTER_CONFIG, Context.MODE_PRIVATE);
				SharedPreferences.Editor localPathEditor = preferences.edit();
				// Storing "" makes both getters treat the list as absent afterwards.
				localPathEditor.putString(FULL_POSTER_NETWORK_PATH, "");
				localPathEditor.commit();
			}
		}
	}
	
}
