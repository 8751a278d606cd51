/*
 * Saves face image data for each user and star id as JSON strings in the single private
 * preferences file "idol_face_img_list". It holds a FaceDownloadImg list, a FaceImg list and one
 * cached FaceDownloadImg, each under its own key prefix. Every setter serializes with Gson and
 * commits, and its paired getter rebuilds the same key and parses it back, so both calls must use
 * the same starId while the same user id is current. A null argument, or for the cache an object
 * without img_url, writes "" over the entry, and the matching getter then turns that into null.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.FaceDownloadImg;
import com.ixrivex.android.apis.bean.FaceImg;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Face Image List SharedPreference 
 * <p>Title: FaceImgListParamSharedPreference.java</p>
 */ 
public class FaceImgListParamSharedPreference {
	private static final String TAG = "FaceImgListParamSharedPreference";
	private static FaceImgListParamSharedPreference instance;
	/**idol FaceImgList**/
	public static final String IDOL_FACE_IMG_LIST = "idol_face_img_list";
	/**idol FaceImgList Param**/
	public static final String IDOL_FACE_IMG_LIST_PARAM = "idol_face_img_list_param";
	/**idol FaceImgDownloadList Param**/
	public static final String IDOL_FACE_IMG_DOWNLOAD_LIST_PARAM = "idol_face_img_download_list_param";
	/**idol FaceImgCache Param**/
	public static final String IDOL_FACE_IMG_CACHE_PARAM = "idol_face_img_cache_param";
	private FaceImgListParamSharedPreference() {

	}

	/**
	 * Creates the stateless shared instance once; it is synchronized so concurrent first calls
	 * agree on it.
	 */
	public static synchronized FaceImgListParamSharedPreference getInstance() {
		//Build FaceImgListParamSharedPreference obj instance
		if (instance == null) {
			instance = new FaceImgListParamSharedPreference();
		}
		return instance;
	}
	
	/**
	 * put ArrayList<FaceDownloadImg>
	 * @param context
	 * @param faceImgDownloadArrayList
	 * @param starId
	 */
	public void setFaceImgDownloadArrayList(Context context, ArrayList<FaceDownloadImg> faceImgDownloadArrayList, int starId) {
		// size() is never negative, so only a null list enters this branch. Instead of leaving the
		// old value, it overwrites the entry with "", which clears the saved list.
		if (null == faceImgDownloadArrayList || !(faceImgDownloadArrayList.size() >= 0)) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====faceImgDownloadArrayList == null>>>>>>");
			SharedPreferences sp = context.getSharedPreferences(IDOL_FACE_IMG_LIST, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			// With user id 42 and starId 5 the key is "idol_face_img_download_list_param_42_5".
			editor.putString(IDOL_FACE_IMG_DOWNLOAD_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context) + "_" + starId, "");
			editor.commit();
			return;
		} else {
			//save to sp
			//get ArrayList<FaceDownloadImg> params SharedPreferences instance
			SharedPreferences sp = context.getSharedPreferences(IDOL_FACE_IMG_LIST, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			String faceImgDownloadListJsonstr = "";
			Gson gson = new Gson();
			//ArrayList<FaceDownloadImg> to json string
			faceImgDownloadListJsonstr = gson.toJson(faceImgDownloadArrayList);
			// An empty list serializes to "[]", so it is saved as an empty list rather than
			// treated as a clear.
			if (null != faceImgDownloadListJsonstr) {
				Logger.LOG(TAG, ">>>>>=====faceImgDownloadListJsonstr ==" + faceImgDownloadListJsonstr.toString());
				//set json data
				editor.putString(IDOL_FACE_IMG_DOWNLOAD_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context) + "_" + starId, faceImgDownloadListJsonstr);
				// commit writes synchronously before the method returns, and a failure is not
				// reported to the caller.
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====faceImgDownloadListJsonstr == null>>>>>>");
			}
		}
	}
	
	/**
	 * get ArrayList<FaceDownloadImg>
	 * @param context
	 * @param starId
	 * @return
	 */
	public ArrayList<FaceDownloadImg> getFaceImgDownloadArrayList(Context context, int starId) {
		//get ArrayList<FaceDownloadImg> params SharedPreferences instance
	    SharedPreferences sp = context.getSharedPreferences(IDOL_FACE_IMG_LIST, Context.MODE_PRIVATE);
		//get json string data
	    String faceImgDownloadListJsonstr = sp.getString(IDOL_FACE_IMG_DOWNLOAD_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context) + "_" + starId ,"");
		Logger.LOG(TAG, ">>>>>++++++faceImgDownloadListJsonstr ==" + faceImgDownloadListJsonstr);
		// A cleared or never-written entry comes back as the "" default, not null, and continues
		// to Gson.
		if (null == faceImgDownloadListJsonstr) {
			return null;
		}
		//ArrayList<FaceDownloadImg>
	    ArrayList<FaceDownloadImg> faceImgDownloadArrayList = new ArrayList<FaceDownloadImg>();
		Gson gson = new Gson();
		// Gson maps "" to null, so both of those cases return null. "[]" gives an empty list, and
		// malformed JSON falls back to the empty list created above.
		try {
			//json to ArrayList<FaceDownloadImg>
			faceImgDownloadArrayList = gson.fromJson(faceImgDownloadListJsonstr, new TypeToken<List<FaceDownloadImg>>() {}.getType());
		}catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======faceImgDownloadArrayList ==" + faceImgDownloadArrayList);
		//return ArrayList<FaceDownloadImg>
		return faceImgDownloadArrayList;
	}
	
	/**
	 * put ArrayList<FaceImg>
	 * @param context
	 * @param faceImgArrayList
	 * @param starId
	 */
	public void setFaceImgArrayList(Context context, ArrayList<FaceImg> faceImgArrayList, int starId) {
		// The same rule applies as for the download list: only null reaches this branch, and it
		// blanks the FaceImg entry so the getter later returns null.
		if (null == faceImgArrayList || !(faceImgArrayList.size() >= 0)) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====faceImgArrayList == null>>>>>>");
			SharedPreferences sp = context.getSharedPreferences(IDOL_FACE_IMG_LIST, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			// The FaceImg prefix differs from the download prefix, so both lists for user 42 and
			// star 5 sit side by side as "idol_face_img_list_param_42_5" and
			// "idol_face_img_download_list_param_42_5".
			editor.putString(IDOL_FACE_IMG_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context) + "_" + starId, "");
			editor.commit();
			return;
		} else {
			//save to sp
			//get ArrayList<FaceImg> params SharedPreferences instance
			SharedPreferences sp = context.getSharedPreferences(IDOL_FACE_IMG_LIST, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			String faceImgListJsonstr = "";
			Gson gson = new Gson();
			//ArrayList<FaceImg> to json string
			faceImgListJsonstr = gson.toJson(faceImgArrayList);
			// The new JSON replaces the whole previous list; entries are not merged.
			if (null != faceImgListJsonstr) {
				Logger.LOG(TAG, ">>>>>=====faceImgListJsonstr ==" + faceImgListJsonstr.toString());
				//set json data
				editor.putString(IDOL_FACE_IMG_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context) + "_" + starId, faceImgListJsonstr);
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====faceImgListJsonstr == null>>>>>>");
			}
		}
	}
	
	/**
	 * get ArrayList<FaceImg>
	 * @param context
	 * @param starId
	 * @return
	 */
	public ArrayList<FaceImg> getFaceImgArrayList(Context context, int starId) {
		//get ArrayList<FaceImg> params SharedPreferences instance
	    SharedPreferences sp = context.getSharedPreferences(IDOL_FACE_IMG_LIST, Context.MODE_PRIVATE);
		//get json string data
	    String faceImgListJsonstr = sp.getString(IDOL_FACE_IMG_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context) + "_" + starId ,"");
		Logger.LOG(TAG, ">>>>>++++++faceImgListJsonstr ==" + faceImgListJsonstr);
		// An unsaved or blanked entry arrives here as "" and is passed on to Gson.
		if (null == faceImgListJsonstr) {
			return null;
		}
		//ArrayList<FaceImg>
	    ArrayList<FaceImg> faceImgArrayList = new ArrayList<FaceImg>();
		Gson gson = new Gson();
		// Gson returns null for "" and an empty list for "[]". On a JsonSyntaxException the empty
		// list built above is kept.
		try {
			//json to ArrayList<FaceImg>
			faceImgArrayList = gson.fromJson(faceImgListJsonstr, new TypeToken<List<FaceImg>>() {}.getType());
		}catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======faceImgArrayList ==" + faceImgArrayList);
		//return ArrayList<FaceImg>
		return faceImgArrayList;
	}
	
	/**
	 * get FaceDownloadImg
	 * @param context
	 * @param starId
	 * @return
	 */
	public FaceDownloadImg getcacheFaceImg(Context context, int starId) {
		//get FaceDownloadImg params SharedPreferences instance
	    SharedPreferences sp = context.getSharedPreferences(IDOL_FACE_IMG_LIST, Context.MODE_PRIVATE);
		//get json string data
	    String faceDownloadImgJsonstr = sp.getString(IDOL_FACE_IMG_CACHE_PARAM + "_" + starId  + "_" + UserParamSharedPreference.getInstance().getUserId(context) ,"");
		// The cache key reverses the order of the two ids: starId 5 and user 42 give
		// "idol_face_img_cache_param_5_42", whereas the list keys put the user id first.
		Logger.LOG(TAG, ">>>>>++++++faceImgDownloadListJsonstr ==" + faceDownloadImgJsonstr);
		if (null == faceDownloadImgJsonstr) {
			return null;
		}
		//FaceDownloadImg
	    FaceDownloadImg faceDownloadImg = new FaceDownloadImg();
		Gson gson = new Gson();
		// Gson parses "" to null, so a blank or unset cache returns null. The FaceDownloadImg made
		// above is returned only when the stored JSON fails to parse.
		try {
			//json to FaceDownloadImg
			faceDownloadImg = gson.fromJson(faceDownloadImgJsonstr, FaceDownloadImg.class);
		}catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======faceDownloadImg ==" + faceDownloadImg);
		//return FaceDownloadImg
		return faceDownloadImg;
	}
	
	/**
	 * put FaceDownloadImg
	 * @param context
	 * @param starId
	 * @param faceDownloadImg
	 */
	public void setcacheFaceImg(Context context, int starId, FaceDownloadImg faceDownloadImg) {
		// A missing img_url counts the same as a null object: the cache entry is overwritten with
		// "", so getcacheFaceImg returns null afterwards. The null check on faceDownloadImg must
		// come first, since || short-circuits before getImg_url would be called on null.
		if (null == faceDownloadImg || !(faceDownloadImg.getImg_url() != null)) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====faceDownloadImg == null>>>>>>");
			SharedPreferences sp = context.getSharedPreferences(IDOL_FACE_IMG_LIST, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString(IDOL_FACE_IMG_CACHE_PARAM + "_" + starId  + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
			editor.commit();
			return;
		} else {
			//save to sp
			//get FaceDownloadImg params SharedPreferences instance
			SharedPreferences sp = context.getSharedPreferences(IDOL_FACE_IMG_LIST, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			String faceDownloadImgJsonstr = "";
			Gson gson = new Gson();
			//FaceDownloadImg to json string
			faceDownloadImgJsonstr = gson.toJson(faceDownloadImg);
			// Gson leaves out null fields by default, so only the object's non-null fields reach
			// the stored JSON; img_url is always among them here.
			if (null != faceDownloadImgJsonstr) {
				Logger.LOG(TAG, ">>>>>=====faceDownloadImgJsonstr ==" + faceDownloadImgJsonstr.toString());
				//set json data
				editor.putString(IDOL_FACE_IMG_CACHE_PARAM + "_" + starId  + "_" + UserParamSharedPreference.getInstance().getUserId(context), faceDownloadImgJsonstr);
				// The write is synchronous, and the boolean result of commit is not checked.
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====faceDownloadImgJsonstr == null>>>>>>");
			}
		}
	}
}
