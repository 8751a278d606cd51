/*
 * Caches one GetVideoTimelineResponse as a JSON string under a single key in its own private
 * SharedPreferences file, reached through one shared instance. The setter serializes the response
 * with Gson and commits it, and the getter parses it back. The getter returns null when nothing
 * has been saved yet, and a freshly constructed response when the stored text fails to parse.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixrivex.android.apis.GetVideoTimelineResponse;
import com.ixrivex.android.util.logger.Logger;

public class LicheeTVlistSharedPreference{
	private static final String TAG = "LicheeTVlistSharedPreference";
	/**
	 * Both the file name and the key are public, so other code can read or clear the same stored
	 * value directly.
	 */
	public static final String LICHEE_TV_LIST = "lichee_tv_list";
	public static final String LICHEE_TV_LIST_PARAM = "lichee_tv_list_param";
    private static LicheeTVlistSharedPreference instance = null;

	private LicheeTVlistSharedPreference(){
	}

	public static LicheeTVlistSharedPreference getInstance() {
		if (instance == null) {
			synchronized (LicheeTVlistSharedPreference.class) {
				if (instance == null) {
					instance = new LicheeTVlistSharedPreference();
				}
			}	
		}
		return instance;
	}

	/**
	 * An empty stored string makes Gson return null, so callers must handle null before any save.
	 */
	public GetVideoTimelineResponse getLicheeTVlistResponse(Context content){		
		SharedPreferences sharedPreferences = content.getSharedPreferences(LICHEE_TV_LIST, Context.MODE_PRIVATE);
		String jsonString = sharedPreferences.getString(LICHEE_TV_LIST_PARAM, "");
		Logger.LOG(TAG, ">>>>>"+"jsonString ==" +jsonString);

		if (jsonString == null) {
			return null;
		}
		GetVideoTimelineResponse response = new GetVideoTimelineResponse();
		Gson gson = new Gson();
		try {
			response = gson.fromJson(jsonString, GetVideoTimelineResponse.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, "response ==" +response);
		return response;
	}

	public void setLicheeTVlistResponse(Context content, GetVideoTimelineResponse response) {
		// A null response is only logged: the previously saved response stays in place and is not
		// cleared.
		if (response != null) {
			SharedPreferences sharedPreferences = content.getSharedPreferences(LICHEE_TV_LIST,Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			Gson gson = new Gson();
			String jsonString = gson
					.toJson(response);
			if (jsonString != null) {
				Logger.LOG(TAG, "save to sp,jsonString ==" + jsonString.toString());
				editor.putString(LICHEE_TV_LIST_PARAM,
						jsonString);
				editor.commit();
			} else {
				Logger.LOG(TAG, "jsonString == null>>>>>>");
			}
		} else {
			Logger.LOG(TAG, "jsonString == null>>>>>>");
		}
	}
}
