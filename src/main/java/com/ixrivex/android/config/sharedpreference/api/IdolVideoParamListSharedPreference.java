/*
 * Keeps a saved list of IdolVideoLocal records, one separate IdolVideoLocal record and two guide
 * flags in one private SharedPreferences file, each under its own key. The list is kept as a
 * single JSON string. Every list operation reads and parses the whole string, changes the parsed
 * copy in memory, and writes the whole list back through setIdolVideoLocalItemArrayList. Records
 * are matched by video id, ignoring case, except one lookup that matches by video path. Every
 * write uses commit, so the value is on disk before the call returns.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.IdolVideoLocal;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class IdolVideoParamListSharedPreference {
	private static final String TAG = "IdolVideoParamListSharedPreference";
	/**
	 * The single shared instance; the class holds no other state, so every caller works on the
	 * same preference file through it.
	 */
	private static IdolVideoParamListSharedPreference instance = null;
	
	/**
	 * Used as the preference file name, not as a key; every value of this class lives in this
	 * file.
	 */
	private static final String IDOL_VIDEO_MAIN_PARAM_LIST = "idol_video_main_param_list";
	/**
	 * Key of the JSON array of saved records; an empty string here means no list is saved.
	 */
	private static final String IDOL_VIDEO_MAIN_LOCAL_LIST = "idol_video_main_local_list";
	/**
	 * Key of the single record kept apart from the list; an empty string means none is saved.
	 */
	private static final String IDOL_VIDEO_MAIN_TEMP_PARAM = "idol_video_main_temp";
	
	/**
	 * Flag key read with a default of true, so the guide counts as on until false has been saved.
	 */
	private static final String MAIN_FRAGMENT_MAIN_FEED_IDOL_VIDEO_TIP_ON = "main_fragment_main_feed_idol_video_tip_on";
	private static final String MAIN_FRAGMENT_MAIN_FEED_IDOL_VIDEO_DRAFT_TIP_ON = "main_fragment_main_feed_idol_video_draft_tip_on";

	private IdolVideoParamListSharedPreference(){
	}

	/**
	 * Synchronized so that two threads calling at the same moment cannot each create an instance.
	 */
	public static  synchronized IdolVideoParamListSharedPreference getInstance() {
		if (instance == null) {
			instance = new IdolVideoParamListSharedPreference();
		}
		return instance;
	}
	
	/**
	 * Returns the saved list parsed from JSON. A stored empty string, which is the state before
	 * any save or after a clear, makes Gson return null, so callers get null rather than an empty
	 * list. Text that fails to parse is logged and the new empty list below is returned instead.
	 */
	public ArrayList<IdolVideoLocal> getIdolVideoLocalItemArrayList(Context content){		
		SharedPreferences sharedPreferences = content.getSharedPreferences(IDOL_VIDEO_MAIN_PARAM_LIST, Context.MODE_PRIVATE);
		String idolVideoLocalListJsonstr = sharedPreferences.getString(IDOL_VIDEO_MAIN_LOCAL_LIST, "");
		Logger.LOG(TAG, ">>>>>++++++"+"idolVideoLocalListJsonstr ==" +idolVideoLocalListJsonstr);

		if (idolVideoLocalListJsonstr == null) {
			return null;
		}
		// This empty list survives only when fromJson throws; otherwise the parse result replaces
		// it.
		ArrayList<IdolVideoLocal> idolVideoLocalItemArrayList = new ArrayList<IdolVideoLocal>();
		Gson gson = new Gson();
		try {
			idolVideoLocalItemArrayList = gson
					.fromJson(idolVideoLocalListJsonstr,
							new TypeToken<List<IdolVideoLocal>>() {
							}.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======" +"idolVideoLocalItemArrayList ==" +idolVideoLocalItemArrayList);
		return idolVideoLocalItemArrayList;
	}

	/**
	 * Replaces the stored list with the given one serialized as a single JSON array. A null or
	 * empty list stores an empty string rather than "[]", which is why the getter returns null
	 * afterwards, for example after the last record is deleted.
	 */
	public void setIdolVideoLocalItemArrayList(Context content, ArrayList<IdolVideoLocal> idolVideoLocalItemArrayList) {
		if (idolVideoLocalItemArrayList != null && idolVideoLocalItemArrayList.size()>0) {
			SharedPreferences sharedPreferences = content.getSharedPreferences(IDOL_VIDEO_MAIN_PARAM_LIST,Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			Gson gson = new Gson();
			String idolVideoLocalListJsonstr = gson
					.toJson(idolVideoLocalItemArrayList);
			if (idolVideoLocalListJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====" + "idolVideoLocalListJsonstr =="
						+ idolVideoLocalListJsonstr.toString());
				editor.putString(IDOL_VIDEO_MAIN_LOCAL_LIST,
						idolVideoLocalListJsonstr);
				// commit writes synchronously, so a getter call right after this sees the new
				// list.
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====" + "idolVideoLocalListJsonstr == null>>>>>>");
			}
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====" +"idolVideoLocalItemArrayList == null>>>>>>");
			SharedPreferences sharedPreferences = content.getSharedPreferences(IDOL_VIDEO_MAIN_PARAM_LIST, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(IDOL_VIDEO_MAIN_LOCAL_LIST, "");
			editor.commit();
		}
	}
	
	/**
	 * Reports whether any saved record has the same video path as the given record, ignoring case.
	 * A null record, a null path or no saved list all give false. The loop keeps checking the rest
	 * of the list after a match, but the result stays true.
	 */
	public boolean containIdolVideoLocalItemVideoPath(Context context, IdolVideoLocal idolVideoLocal){
		context.getSharedPreferences(IDOL_VIDEO_MAIN_PARAM_LIST, Context.MODE_PRIVATE);
		boolean ret = false;
		
		ArrayList<IdolVideoLocal> idolVideoLocalItemArrayList = getIdolVideoLocalItemArrayList(context);
		if(idolVideoLocalItemArrayList != null && idolVideoLocalItemArrayList.size()>0){
			Logger.LOG(TAG, ">>>>>>++++++"+"idolVideoLocalItemArrayList !=null>>>>>>");
			IdolVideoLocal idolVideoLocalItem = null;
			for (int i = 0; i < idolVideoLocalItemArrayList.size(); i++) {
				idolVideoLocalItem = idolVideoLocalItemArrayList.get(i);
				if (idolVideoLocalItem != null && idolVideoLocalItem.getVideo_path() != null
						&& idolVideoLocal != null	&& idolVideoLocal.getVideo_path() != null) {
					if (idolVideoLocalItem.getVideo_path().equalsIgnoreCase(idolVideoLocal.getVideo_path())) {
						ret = true;
					}
				}
			}
		}else{
			Logger.LOG(TAG, ">>>>>>++++++"+"idolVideoLocalItemArrayList ==null>>>>>>");
		}
		return ret;
	}
	
	/**
	 * Same check as above but by video id, ignoring case; addIdolVideoLocalItem relies on it to
	 * keep ids unique. A null record or a null id on either side never counts as a match.
	 */
	public boolean containIdolVideoLocalItem(Context context, IdolVideoLocal idolVideoLocal){
		context.getSharedPreferences(IDOL_VIDEO_MAIN_PARAM_LIST, Context.MODE_PRIVATE);
		boolean ret = false;
		
		ArrayList<IdolVideoLocal> idolVideoLocalItemArrayList = getIdolVideoLocalItemArrayList(context);
		if(idolVideoLocalItemArrayList != null && idolVideoLocalItemArrayList.size()>0){
			Logger.LOG(TAG, ">>>>>>++++++"+"idolVideoLocalItemArrayList !=null>>>>>>");
			IdolVideoLocal idolVideoLocalItem = null;
			for (int i = 0; i < idolVideoLocalItemArrayList.size(); i++) {
				idolVideoLocalItem = idolVideoLocalItemArrayList.get(i);
				if (idolVideoLocalItem != null && idolVideoLocalItem.getVideo_id() != null
						&& idolVideoLocal != null	&& idolVideoLocal.getVideo_id() != null) {
					if (idolVideoLocalItem.getVideo_id().equalsIgnoreCase(idolVideoLocal.getVideo_id())) {
						ret = true;
					}
				}
			}
		}else{
			Logger.LOG(TAG, ">>>>>>++++++"+"idolVideoLocalItemArrayList ==null>>>>>>");
		}
		return ret;
	}
	
	/**
	 * Copies the given record's values into the first saved record whose id matches, ignoring
	 * case, then writes the whole list back. If a list is saved but no record matches, nothing is
	 * added and the list is rewritten unchanged. The record is added only when no list, or an
	 * empty one, is saved.
	 */
	public void updateIdolVideoLocalItem(Context context, IdolVideoLocal idolVideoLocal){
		context.getSharedPreferences(IDOL_VIDEO_MAIN_PARAM_LIST, Context.MODE_PRIVATE);

		ArrayList<IdolVideoLocal> idolVideoLocalItemArrayList = getIdolVideoLocalItemArrayList(context);
		if(idolVideoLocalItemArrayList != null && idolVideoLocalItemArrayList.size()>0){
			Logger.LOG(TAG, ">>>>>>++++++"+"idolVideoLocalItemArrayList !=null>>>>>>");
			IdolVideoLocal idolVideoLocalItem = null;
			for (int i = 0; i < idolVideoLocalItemArrayList.size(); i++) {
				idolVideoLocalItem = idolVideoLocalItemArrayList.get(i);
				if (idolVideoLocalItem != null && idolVideoLocalItem.getVideo_id() != null
						&& idolVideoLocal != null	&& idolVideoLocal.getVideo_id() != null) {
					if (idolVideoLocalItem.getVideo_id().equalsIgnoreCase(idolVideoLocal.getVideo_id())) {
						// Fields are copied into the stored object one by one; any IdolVideoLocal
						// field not listed here keeps its previously saved value.
						idolVideoLocalItemArrayList.get(i).setVideo_id(idolVideoLocal.getVideo_id());
						idolVideoLocalItemArrayList.get(i).setVideo_title(idolVideoLocal.getVideo_title());
						idolVideoLocalItemArrayList.get(i).setVideo_content(idolVideoLocal.getVideo_content());
						idolVideoLocalItemArrayList.get(i).setVideo_path(idolVideoLocal.getVideo_path());
						idolVideoLocalItemArrayList.get(i).setVideo_face_photo(idolVideoLocal.getVideo_face_photo());
						idolVideoLocalItemArrayList.get(i).setVideo_time(idolVideoLocal.getVideo_time());
						idolVideoLocalItemArrayList.get(i).setVideo_plan(idolVideoLocal.getVideo_plan());
						idolVideoLocalItemArrayList.get(i).setVideo_idol(idolVideoLocal.getVideo_idol());
						idolVideoLocalItemArrayList.get(i).setUploadState(idolVideoLocal.getUploadState());
						idolVideoLocalItemArrayList.get(i).setVideo_quanzi(idolVideoLocal.getVideo_quanzi());
						idolVideoLocalItemArrayList.get(i).setVideo_tags(idolVideoLocal.getVideo_tags());
						idolVideoLocalItemArrayList.get(i).setVideo_weiboshare(idolVideoLocal.getVideo_weiboshare());
						// Only the first match is updated; a later record with the same id stays
						// as it was.
						break;
					}
				}
			}
			// Written back even when nothing matched, so the stored JSON is simply re-serialized.
			setIdolVideoLocalItemArrayList(context, idolVideoLocalItemArrayList);
		}else{
			Logger.LOG(TAG, ">>>>>>++++++"+"idolVideoLocalItemArrayList ==null>>>>>>");
			// No list yet: addIdolVideoLocalItem makes the record the first and only entry.
			addIdolVideoLocalItem(context, idolVideoLocal);
		}
	}
	
	/**
	 * Appends the record and saves the list unless a record with the same id is already saved, in
	 * which case nothing changes. Because the id check gives false for a null record or a null id,
	 * such a record is appended on every call. The stored list is read and parsed twice, once
	 * inside the check and once here.
	 */
	public void addIdolVideoLocalItem(Context context, IdolVideoLocal idolVideoLocal){
		context.getSharedPreferences(IDOL_VIDEO_MAIN_PARAM_LIST, Context.MODE_PRIVATE);
		
		if(!containIdolVideoLocalItem(context, idolVideoLocal)){
			Logger.LOG(TAG, ">>>>>>++++++"+"!containIdolVideoLocalItem(context, idolVideoLocal)>>>>>>");
			ArrayList<IdolVideoLocal> idolVideoLocalItemArrayList = getIdolVideoLocalItemArrayList(context);
			if(idolVideoLocalItemArrayList != null && idolVideoLocalItemArrayList.size()>0){
				Logger.LOG(TAG, ">>>>>>++++++"+"idolVideoLocalItemArrayList !=null>>>>>>");
				idolVideoLocalItemArrayList.add(idolVideoLocal);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++"+"idolVideoLocalItemArrayList ==null>>>>>>");
				// Nothing saved, or an empty list: start a new list so the record becomes its only
				// entry.
				idolVideoLocalItemArrayList = new ArrayList<IdolVideoLocal>();
				idolVideoLocalItemArrayList.add(idolVideoLocal);
			}
			setIdolVideoLocalItemArrayList(context, idolVideoLocalItemArrayList);
		}else{
			Logger.LOG(TAG, ">>>>>>++++++"+"containIdolVideoLocalItem(context, idolVideoLocal)>>>>>>");
		}
	}
	
	/**
	 * Removes the first saved record whose id matches, ignoring case, and saves the rest. For
	 * example, saved [a, b] and a record with a's id leaves [b]. Removing the last record leaves
	 * an empty list, which the setter stores as an empty string, so the getter then returns null.
	 */
	public void delIdolVideoLocalItem(Context context, IdolVideoLocal idolVideoLocal){
		context.getSharedPreferences(IDOL_VIDEO_MAIN_PARAM_LIST, Context.MODE_PRIVATE);
		
		ArrayList<IdolVideoLocal> idolVideoLocalItemArrayList = getIdolVideoLocalItemArrayList(context);
		if(idolVideoLocalItemArrayList != null && idolVideoLocalItemArrayList.size()>0){
			Logger.LOG(TAG, ">>>>>>++++++"+"idolVideoLocalItemArrayList !=null>>>>>>");
			IdolVideoLocal idolVideoLocalItem = null;
			for (int i = 0; i < idolVideoLocalItemArrayList.size(); i++) {
				idolVideoLocalItem = idolVideoLocalItemArrayList.get(i);
				if (idolVideoLocalItem != null && idolVideoLocalItem.getVideo_id() != null
						&& idolVideoLocal != null	&& idolVideoLocal.getVideo_id() != null) {
					if (idolVideoLocalItem.getVideo_id().equalsIgnoreCase(idolVideoLocal.getVideo_id())) {
						// Breaking right after remove stops the loop before it walks the shifted
						// indexes; later records with the same id are kept.
						idolVideoLocalItemArrayList.remove(i);
						break;
					}
				}
			}
			setIdolVideoLocalItemArrayList(context, idolVideoLocalItemArrayList);
		}else{
			Logger.LOG(TAG, ">>>>>>++++++"+"idolVideoLocalItemArrayList ==null>>>>>>");
		}
	}
	
	/**
	 * Reads the single record saved apart from the list. An empty stored string makes Gson return
	 * null. Text that fails to parse returns the newly constructed IdolVideoLocal from the line
	 * below instead.
	 */
	public IdolVideoLocal getIdolVideoLocalTemp(Context content){		
		SharedPreferences sharedPreferences = content.getSharedPreferences(IDOL_VIDEO_MAIN_PARAM_LIST, Context.MODE_PRIVATE);
		String idolVideoLocalTempJsonstr = sharedPreferences.getString(IDOL_VIDEO_MAIN_TEMP_PARAM, "");
		Logger.LOG(TAG, ">>>>>"+"idolVideoLocalTempJsonstr ==" +idolVideoLocalTempJsonstr);

		if (idolVideoLocalTempJsonstr == null) {
			return null;
		}
		IdolVideoLocal idolVideoLocal = new IdolVideoLocal();
		Gson gson = new Gson();
		try {
			idolVideoLocal = gson.fromJson(idolVideoLocalTempJsonstr, IdolVideoLocal.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======" +"idolVideoLocal ==" +idolVideoLocal);
		return idolVideoLocal;
	}

	/**
	 * Saves one record as JSON under its own key, leaving the list untouched. A null record clears
	 * the key to an empty string, so the getter then returns null.
	 */
	public void setIdolVideoLocalTemp(Context content, IdolVideoLocal idolVideoLocal) {
		if (idolVideoLocal != null) {
			SharedPreferences sharedPreferences = content.getSharedPreferences(IDOL_VIDEO_MAIN_PARAM_LIST,Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			Gson gson = new Gson();
			String idolVideoLocalTempJsonstr = gson
					.toJson(idolVideoLocal);
			if (idolVideoLocalTempJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====" + "idolVideoLocalTempJsonstr =="
						+ idolVideoLocalTempJsonstr.toString());
				editor.putString(IDOL_VIDEO_MAIN_TEMP_PARAM,
						idolVideoLocalTempJsonstr);
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====" + "idolVideoLocalTempJsonstr == null>>>>>>");
			}
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====" +"homePageMainFeedVideolunbotu == null>>>>>>");
			SharedPreferences sharedPreferences = content.getSharedPreferences(IDOL_VIDEO_MAIN_PARAM_LIST, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(IDOL_VIDEO_MAIN_TEMP_PARAM, "");
			editor.commit();
		}
	}	
	
	/**
	 * 偶像视频指引是否开启
	 * @param context
	 * @return
	 */
	public boolean getNeedIdolVideoTipOn(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_VIDEO_MAIN_PARAM_LIST,Context.MODE_PRIVATE);
		// True until setNeedIdolVideoTipOn stores false, so a fresh install shows the guide.
		boolean needIdolVideoTipOn = sharedPreferences.getBoolean(MAIN_FRAGMENT_MAIN_FEED_IDOL_VIDEO_TIP_ON, true);
		Logger.LOG(TAG, ">>>>>++++++"+"needIdolVideoTipOn ==" +needIdolVideoTipOn);
		return needIdolVideoTipOn;
	}

	public void setNeedIdolVideoTipOn(Context context, boolean needIdolVideoTipOn) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_VIDEO_MAIN_PARAM_LIST,Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Stored in the same file as the list, but only this key changes.
		editor.putBoolean(MAIN_FRAGMENT_MAIN_FEED_IDOL_VIDEO_TIP_ON, needIdolVideoTipOn);
		editor.commit();
	}
	
	/**
	 * 偶像视频草稿指引是否开启
	 * @param context
	 * @return
	 */
	public boolean getNeedIdolVideoDraftTipOn(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_VIDEO_MAIN_PARAM_LIST,Context.MODE_PRIVATE);
		// Same rule as the other flag: defaults to true until false is saved.
		boolean needIdolVideoDraftTipOn = sharedPreferences.getBoolean(MAIN_FRAGMENT_MAIN_FEED_IDOL_VIDEO_DRAFT_TIP_ON, true);
		Logger.LOG(TAG, ">>>>>++++++"+"needIdolVideoDraftTipOn ==" +needIdolVideoDraftTipOn);
		return needIdolVideoDraftTipOn;
	}

	public void setNeedIdolVideoDraftTipOn(Context context, boolean needIdolVideoDraftTipOn) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_VIDEO_MAIN_PARAM_LIST,Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Independent of the other guide flag; each has its own key.
		editor.putBoolean(MAIN_FRAGMENT_MAIN_FEED_IDOL_VIDEO_DRAFT_TIP_ON, needIdolVideoDraftTipOn);
		editor.commit();
	}
}
