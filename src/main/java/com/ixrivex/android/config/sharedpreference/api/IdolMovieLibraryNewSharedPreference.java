/*
 * Caches the movie-library screen's data for each signed-in user in one private preferences file:
 * three Gson-encoded lists (IdolMovieLibraryListItem, HomePageMainFeedVideolunbotuItem and
 * followed Movie entries), a time string and an integer count. Every key is its constant plus "_"
 * plus the user id from UserParamSharedPreference, so each user reads and writes a separate set of
 * entries. Each list setter serializes to JSON and commits synchronously, and the matching getter
 * reads the string back and parses it. A list therefore round-trips only through its own getter
 * and setter pair, which must agree on the key.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.HomePageMainFeedVideolunbotuItem;
import com.ixrivex.android.apis.bean.IdolMovieLibraryListItem;
import com.ixrivex.android.apis.bean.Movie;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class IdolMovieLibraryNewSharedPreference {
	
    private static final String TAG = "IdolMovieLibraryNewSharedPreference";

    /**
     * Lazily created single instance; the class keeps no other state, so all data lives in the
     * preferences file.
     */
    private static IdolMovieLibraryNewSharedPreference instance = null;
    
    private IdolMovieLibraryNewSharedPreference(){
    	
    }

    /**
     * The unlocked test skips the lock once the instance exists, and the second test inside the
     * lock stops two threads that both saw null from each creating an instance.
     */
    public static IdolMovieLibraryNewSharedPreference getInstance() {
        if (null == instance) {
            synchronized (IdolMovieLibraryNewSharedPreference.class) {
                if (null == instance) {
                    instance = new IdolMovieLibraryNewSharedPreference();
                }
            }
        }
        return instance;
    }

    /**
     * Name of the preferences file that holds all five keys below; each of those is a prefix that
     * gets "_" and the user id appended, e.g. user id 42 gives
     * idol_movie_library_new_list_param_42.
     */
    public final static String IDOL_MOVIE_LIBRARY_NEW_LIST = "idol_movie_library_new_listv2_100418";
    public final static String IDOL_MOVIE_LIBRARY_NEW_LIST_PARAM = "idol_movie_library_new_list_param";
    public final static String IDOL_MOVIE_LIBRARY_NEW_LUNBOTU_LIST_PARAM = "idol_movie_library_new_lunbotu_list_param";
    public final static String IDOL_MOVIE_LIBRARY_NEW_FOLLOWED_LIST_PARAM = "idol_movie_library_new_followed_list_param";
    public final static String IDOL_MOVIE_LIBRARY_NEW_SYS_TIME_PARAM = "idol_movie_library_new_sys_time_param";
    public final static String IDOL_MOVIE_LIBRARY_NEW_ALLCOUNT_PARAM = "idol_movie_library_new_allcount_param";
    
    /**
     * Returns null when nothing is stored, because the empty default is parsed by Gson to null,
     * and an empty list when the stored text is malformed. Otherwise it returns the parsed list.
     */
    public  ArrayList<IdolMovieLibraryListItem> getIdolMovieNewArrayList(Context context) {
    	
        String idolMovieListJsonstr = context.getSharedPreferences(IDOL_MOVIE_LIBRARY_NEW_LIST, Context.MODE_PRIVATE).getString(IDOL_MOVIE_LIBRARY_NEW_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++idolMovieListJsonstr ==" + idolMovieListJsonstr);
        ArrayList<IdolMovieLibraryListItem> idolMovieArrayList = null;
        if (idolMovieListJsonstr == null) {
        	return null;
        }else{
        	// This empty list survives only if parsing throws; a successful parse replaces it,
        	// possibly with null.
        	idolMovieArrayList = new ArrayList<IdolMovieLibraryListItem>();
        	try {
        		// The anonymous TypeToken keeps the generic element type that erasure would drop,
        		// so Gson builds IdolMovieLibraryListItem objects rather than plain maps.
        		idolMovieArrayList = new Gson().fromJson(idolMovieListJsonstr, new TypeToken<List<IdolMovieLibraryListItem>>(){}.getType());
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
        }
        
        Logger.LOG(TAG, ">>>>>=======idolMovieArrayList ==" + idolMovieArrayList);
        
        return idolMovieArrayList;
    }

    /**
     * A non-empty list is stored as JSON; null or an empty list writes the empty string instead,
     * which the getter then returns as null rather than as an empty list.
     */
    public void setIdolMovieNewArrayList(Context context, ArrayList<IdolMovieLibraryListItem> idolMovieArrayList) {
    	if (idolMovieArrayList != null && idolMovieArrayList.size() > 0) {
        	Logger.LOG(TAG, ">>>>>>>>>>>>>>====idolMovieArrayList != null>>>>>>");
            SharedPreferences settingsValue = context.getSharedPreferences(IDOL_MOVIE_LIBRARY_NEW_LIST, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settingsValue.edit();
            String idolMovieListJsonstr = new Gson().toJson(idolMovieArrayList);
            if (idolMovieListJsonstr != null) {
            	Logger.LOG(TAG, ">>>>>=====idolMovieListJsonstr ==" + idolMovieListJsonstr.toString());
            	// This must be the same per-user key the getter reads, or the saved list becomes
            	// invisible to it.
            	editor.putString(IDOL_MOVIE_LIBRARY_NEW_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), idolMovieListJsonstr);
            	// commit writes to disk synchronously on the calling thread before returning.
            	editor.commit();
			}else{
				Logger.LOG(TAG, ">>>>>=====idolMovieListJsonstr == null>>>>>>");
			}
		}else{
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====idolMovieArrayList == null>>>>>>");
			SharedPreferences settingsValue = context.getSharedPreferences(IDOL_MOVIE_LIBRARY_NEW_LIST, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settingsValue.edit();
			// Overwrites the key rather than removing it, so any earlier list for this user is
			// cleared.
			editor.putString(IDOL_MOVIE_LIBRARY_NEW_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
			editor.commit();
		}
    }
    
    /**
     * Same read path as getIdolMovieNewArrayList under the lunbotu key: null when nothing or an
     * empty string is stored, an empty list on malformed JSON.
     */
    public  ArrayList<HomePageMainFeedVideolunbotuItem> getIdolMovieNewLunbotuArrayList(Context context) {
    	
    	String idolMovieListJsonstr = context.getSharedPreferences(IDOL_MOVIE_LIBRARY_NEW_LIST, Context.MODE_PRIVATE).getString(IDOL_MOVIE_LIBRARY_NEW_LUNBOTU_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
    	Logger.LOG(TAG, ">>>>>++++++idolMovieListJsonstr ==" + idolMovieListJsonstr);
    	ArrayList<HomePageMainFeedVideolunbotuItem> idolMovieArrayList = null;
    	if (idolMovieListJsonstr == null) {
    		return null;
    	}else{
    		idolMovieArrayList = new ArrayList<HomePageMainFeedVideolunbotuItem>();
    		try {
    			idolMovieArrayList = new Gson().fromJson(idolMovieListJsonstr, new TypeToken<List<HomePageMainFeedVideolunbotuItem>>(){}.getType());
    		} catch (JsonSyntaxException e) {
    			e.printStackTrace();
    		}
    	}
    	
    	Logger.LOG(TAG, ">>>>>=======idolMovieArrayList ==" + idolMovieArrayList);
    	
    	return idolMovieArrayList;
    }
    
    /**
     * Mirrors setIdolMovieNewArrayList for the lunbotu key, clearing it to the empty string when
     * given null or no items.
     */
    public void setIdolMovieNewLunbotuArrayList(Context context, ArrayList<HomePageMainFeedVideolunbotuItem> idolMovieArrayList) {
    	if (idolMovieArrayList != null && idolMovieArrayList.size() > 0) {
    		Logger.LOG(TAG, ">>>>>>>>>>>>>>====idolMovieArrayList != null>>>>>>");
    		SharedPreferences settingsValue = context.getSharedPreferences(IDOL_MOVIE_LIBRARY_NEW_LIST, Context.MODE_PRIVATE);
    		SharedPreferences.Editor editor = settingsValue.edit();
    		String idolMovieListJsonstr = new Gson().toJson(idolMovieArrayList);
    		if (idolMovieListJsonstr != null) {
    			Logger.LOG(TAG, ">>>>>=====idolMovieListJsonstr ==" + idolMovieListJsonstr.toString());
    			editor.putString(IDOL_MOVIE_LIBRARY_NEW_LUNBOTU_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), idolMovieListJsonstr);
    			editor.commit();
    		}else{
    			Logger.LOG(TAG, ">>>>>=====idolMovieListJsonstr == null>>>>>>");
    		}
    	}else{
    		Logger.LOG(TAG, ">>>>>>>>>>>>>>====idolMovieArrayList == null>>>>>>");
    		SharedPreferences settingsValue = context.getSharedPreferences(IDOL_MOVIE_LIBRARY_NEW_LIST, Context.MODE_PRIVATE);
    		SharedPreferences.Editor editor = settingsValue.edit();
    		editor.putString(IDOL_MOVIE_LIBRARY_NEW_LUNBOTU_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
    		editor.commit();
    	}
    }
    
    /**
     * Same read path for the followed key, parsed into Movie objects: null when nothing is stored,
     * an empty list on malformed JSON.
     */
    public  ArrayList<Movie> getIdolMovieNewFollowedArrayList(Context context) {
    	
    	String idolMovieListJsonstr = context.getSharedPreferences(IDOL_MOVIE_LIBRARY_NEW_LIST, Context.MODE_PRIVATE).getString(IDOL_MOVIE_LIBRARY_NEW_FOLLOWED_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
    	Logger.LOG(TAG, ">>>>>++++++idolMovieListJsonstr ==" + idolMovieListJsonstr);
    	ArrayList<Movie> idolMovieArrayList = null;
    	if (idolMovieListJsonstr == null) {
    		return null;
    	}else{
    		idolMovieArrayList = new ArrayList<Movie>();
    		try {
    			idolMovieArrayList = new Gson().fromJson(idolMovieListJsonstr, new TypeToken<List<Movie>>(){}.getType());
    		} catch (JsonSyntaxException e) {
    			e.printStackTrace();
    		}
    	}
    	
    	Logger.LOG(TAG, ">>>>>=======idolMovieArrayList ==" + idolMovieArrayList);
    	
    	return idolMovieArrayList;
    }

    /**
     * Mirrors the other list setters for the followed key; passing null or an empty list clears
     * the saved entries for the current user.
     */
    public void setIdolMovieNewFollowedArrayList(Context context, ArrayList<Movie> idolMovieArrayList) {
    	if (idolMovieArrayList != null && idolMovieArrayList.size() > 0) {
    		Logger.LOG(TAG, ">>>>>>>>>>>>>>====idolMovieArrayList != null>>>>>>");
    		SharedPreferences settingsValue = context.getSharedPreferences(IDOL_MOVIE_LIBRARY_NEW_LIST, Context.MODE_PRIVATE);
    		SharedPreferences.Editor editor = settingsValue.edit();
    		String idolMovieListJsonstr = new Gson().toJson(idolMovieArrayList);
    		if (idolMovieListJsonstr != null) {
    			Logger.LOG(TAG, ">>>>>=====idolMovieListJsonstr ==" + idolMovieListJsonstr.toString());
    			editor.putString(IDOL_MOVIE_LIBRARY_NEW_FOLLOWED_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), idolMovieListJsonstr);
    			editor.commit();
    		}else{
    			Logger.LOG(TAG, ">>>>>=====idolMovieListJsonstr == null>>>>>>");
    		}
    	}else{
    		Logger.LOG(TAG, ">>>>>>>>>>>>>>====idolMovieArrayList == null>>>>>>");
    		SharedPreferences settingsValue = context.getSharedPreferences(IDOL_MOVIE_LIBRARY_NEW_LIST, Context.MODE_PRIVATE);
    		SharedPreferences.Editor editor = settingsValue.edit();
    		editor.putString(IDOL_MOVIE_LIBRARY_NEW_FOLLOWED_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
    		editor.commit();
    	}
    }
    
    
    /**
     * Returns the empty string when no time has been saved for the current user; the value is
     * stored and returned as given, without any parsing.
     */
    public  String getIdolMovieNewsysTime(Context context) {
        String sysTime = context.getSharedPreferences(IDOL_MOVIE_LIBRARY_NEW_LIST, Context.MODE_PRIVATE).getString(IDOL_MOVIE_LIBRARY_NEW_SYS_TIME_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++idolMoviesysTime ==" + sysTime);
        return sysTime;
    }

    public void setIdolMovieNewsysTime(Context context, String sysTime) {
        SharedPreferences settingsValue = context.getSharedPreferences(IDOL_MOVIE_LIBRARY_NEW_LIST, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settingsValue.edit();
        editor.putString(IDOL_MOVIE_LIBRARY_NEW_SYS_TIME_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), sysTime);
        editor.commit();
    }
    
    /**
     * Defaults to 0 for a user with no saved count.
     */
    public  int getIdolMovieNewAllcount(Context context) {
    	int idolMovieNewAllcount = context.getSharedPreferences(IDOL_MOVIE_LIBRARY_NEW_LIST, Context.MODE_PRIVATE).getInt(IDOL_MOVIE_LIBRARY_NEW_ALLCOUNT_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), 0);
    	Logger.LOG(TAG, ">>>>>++++++idolMovieNewAllcount ==" + idolMovieNewAllcount);
    	return idolMovieNewAllcount;
    }
    
    /**
     * Stored with putInt, so this key must not be written as a string anywhere, or getInt would
     * throw ClassCastException.
     */
    public void setIdolMovieNewAllcount(Context context, int idolMovieNewAllcount) {
    	SharedPreferences settingsValue = context.getSharedPreferences(IDOL_MOVIE_LIBRARY_NEW_LIST, Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = settingsValue.edit();
    	editor.putInt(IDOL_MOVIE_LIBRARY_NEW_ALLCOUNT_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context),idolMovieNewAllcount);
    	editor.commit();
    }
    
}
