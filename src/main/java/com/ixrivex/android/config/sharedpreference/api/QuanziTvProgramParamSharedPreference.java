/*
 * Caches the current user's QuanziTvProgram list as Gson JSON in the app-private "quanzi_program"
 * preferences file, under "quanzi_program_param_" + current user id. The getter and setter use
 * that same key, and there is no channel part, so one list is kept per user. The setter writes
 * with a synchronous commit.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.QuanziTvProgram;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class QuanziTvProgramParamSharedPreference {

	private static final String TAG = "QuanziTvProgramParamSharedPreference";

	public static final String QUANZI_PROGRAM = "quanzi_program";
	public static final String QUANZI_PROGRAM_PARAM = "quanzi_program_param";
	
	private static QuanziTvProgramParamSharedPreference instance;

	private QuanziTvProgramParamSharedPreference() {
	}

	/**
	 * 单例模式
	 */
	public static synchronized QuanziTvProgramParamSharedPreference getInstance() {
		if (instance == null) {
			instance = new QuanziTvProgramParamSharedPreference();
		}
		return instance;
	}

	public ArrayList<QuanziTvProgram> getQuanziTvProgramItemArrayList(Context context) {
		SharedPreferences fahview_sharedPreferences = context.getSharedPreferences(QUANZI_PROGRAM,
				Context.MODE_PRIVATE);
		// The "" default means a user with nothing saved gets null, since Gson parses "" to null.
		String quanziProgramJsonstr = fahview_sharedPreferences.getString(QUANZI_PROGRAM_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>quanziProgramJsonstr ==" + quanziProgramJsonstr);
		if (quanziProgramJsonstr == null) {
			return null;
		}

		// Stays as the result only when the stored text is malformed JSON, giving an empty list
		// rather than null.
		ArrayList<QuanziTvProgram> quanziTvProgramItemArrayList = new ArrayList<QuanziTvProgram>();
		try {
			Gson gson = new Gson();
			// The TypeToken tells Gson to build QuanziTvProgram elements; it creates an ArrayList
			// for the List type, matching the declared variable.
			quanziTvProgramItemArrayList = gson.fromJson(quanziProgramJsonstr, new TypeToken<List<QuanziTvProgram>>() {
			}.getType());
		} catch (JsonSyntaxException jsonSyntaxException) {
			jsonSyntaxException.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======quanziTvProgramItemArrayList ==" + quanziTvProgramItemArrayList);

		return quanziTvProgramItemArrayList;
	}
	
	public void setQuanziTvProgramItemArrayList(Context context, ArrayList<QuanziTvProgram> quanziTvProgramItemArrayList) {

		// A null or empty list is ignored, so it never overwrites or clears the stored program
		// list.
		if (quanziTvProgramItemArrayList != null && quanziTvProgramItemArrayList.size() > 0) {
			SharedPreferences fahview_sharedPreferences = context.getSharedPreferences(QUANZI_PROGRAM,
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = fahview_sharedPreferences.edit();
			
			Gson gson = new Gson();
			String quanziTvProgramListJsonstr = gson.toJson(quanziTvProgramItemArrayList);
			if (quanziTvProgramListJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====quanziTvProgramJsonstr ==" + quanziTvProgramListJsonstr.toString());
				editor.putString(QUANZI_PROGRAM_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context),
						quanziTvProgramListJsonstr);
				// commit writes synchronously on the calling thread and replaces any earlier JSON
				// under this user's key.
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====quanziTvProgramJsonstr == null>>>>>>");
			}
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>" + "====quanziTvProgramItemArrayList == null>>>>>>");
			return;
		}
		
		
	}
	
	
}
