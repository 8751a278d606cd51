/*
 * Remembers, per user, which playingId was last recorded for each collection id, kept as a JSON
 * list of Movie objects in a private preferences file. Both public methods first call
 * containHotMoviesDetail, which loads and scans the list, and then load the list again to read or
 * change it. updateHotMoviesDetailPlayIndex either edits the matching entries or appends a new
 * Movie holding only the id and playingId, then writes the whole list back. Ids are compared
 * ignoring case.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.Movie;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class IdolMoviesDetailPlayprogressParamSharedPreference {
	
    private static final String TAG = "IdolMoviesDetailPlayprogressParamSharedPreference";

    private static IdolMoviesDetailPlayprogressParamSharedPreference instance = null;
    
    private IdolMoviesDetailPlayprogressParamSharedPreference(){
    	
    }

    /**
     * Synchronized lazy singleton; the first call creates the instance and later calls return it.
     */
    public synchronized static IdolMoviesDetailPlayprogressParamSharedPreference getInstance() {
        if (null == instance) {
        	instance = new IdolMoviesDetailPlayprogressParamSharedPreference();
        }
        return instance;
    }

    /**
     * File name; the key below gets "_" plus the current user id appended, so each user keeps a
     * separate progress list.
     */
    public final static String IDOL_MOVIES_DETAIL_PLAY_PROGRESS = "idol_movies_detail_play_progressv_100418";
    public final static String IDOL_MOVIES_DETAIL_PLAY_PROGRESS_PARAM = "idol_movies_detail_play_progress_param";
    
    /**
     * Returns null when no list is saved, because Gson turns the empty default into null, and an
     * empty list when the saved JSON is malformed; callers treat both as having no entries.
     */
    private  ArrayList<Movie> getHotMoviesPlayProgressArrayList(Context context) {
    	
        String hotMoviesPlayprogressListJsonstr = context.getSharedPreferences(IDOL_MOVIES_DETAIL_PLAY_PROGRESS, Context.MODE_PRIVATE).getString(IDOL_MOVIES_DETAIL_PLAY_PROGRESS_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++getHotMoviesPlayProgressArrayList hotMoviesPlayprogressListJsonstr ==" + hotMoviesPlayprogressListJsonstr);
        ArrayList<Movie> hotMoviesPlayprogressArrayList = null;
        if (hotMoviesPlayprogressListJsonstr == null) {
        	return null;
        }else{
        	hotMoviesPlayprogressArrayList = new ArrayList<Movie>();
        	try {
        		hotMoviesPlayprogressArrayList = new Gson().fromJson(hotMoviesPlayprogressListJsonstr, new TypeToken<List<Movie>>(){}.getType());
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
        }
        
        Logger.LOG(TAG, ">>>>>=======getHotMoviesPlayProgressArrayList hotMoviesPlayprogressArrayList ==" + hotMoviesPlayprogressArrayList);
        
        return hotMoviesPlayprogressArrayList;
    }
    
    /**
     * Any non-null list is written, an empty one included, since size() is never negative; a null
     * list leaves the saved value untouched.
     */
    private void  setHotMoviesPlayprogressArrayList(Context context, ArrayList<Movie> hotMoviesPlayprogressArrayList) {
        if (hotMoviesPlayprogressArrayList != null && hotMoviesPlayprogressArrayList.size() >= 0) {
            SharedPreferences settingsValue = context.getSharedPreferences(IDOL_MOVIES_DETAIL_PLAY_PROGRESS, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settingsValue.edit();
            String hotMoviesPlayprogressArrayListJsonstr = new Gson().toJson(hotMoviesPlayprogressArrayList);
            if (hotMoviesPlayprogressArrayListJsonstr != null) {
            	Logger.LOG(TAG, ">>>>>=====setHotMoviesPlayprogressArrayList hotMoviesPlayprogressArrayListJsonstr ==" + hotMoviesPlayprogressArrayListJsonstr.toString());
            	editor.putString(IDOL_MOVIES_DETAIL_PLAY_PROGRESS_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), hotMoviesPlayprogressArrayListJsonstr);
            	editor.commit();
			}else{
				Logger.LOG(TAG, ">>>>>=====setHotMoviesPlayprogressArrayList hotMoviesPlayprogressArrayListJsonstr == null>>>>>>");
			}
		}else{
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====setHotMoviesPlayprogressArrayList hotMoviesPlayprogressArrayList == null>>>>>>");
		}
    }
        
    /**
     * Reports whether any entry's id equals collectionId ignoring case, e.g. a saved "AB12"
     * matches "ab12". Null entries and null ids are skipped, and a null collectionId never matches
     * because equalsIgnoreCase(null) is false.
     */
    private boolean containHotMoviesDetail(Context context, String collectionId){
        boolean containHotMovieDetail = false;
    	ArrayList<Movie> hotMoviesPlayProgressArrayList = this.getHotMoviesPlayProgressArrayList(context);
    	if (hotMoviesPlayProgressArrayList != null && hotMoviesPlayProgressArrayList.size() > 0) {
    		// The loop does not stop at a hit; the flag simply stays true once any entry has
    		// matched.
    		for (int i = 0; i < hotMoviesPlayProgressArrayList.size(); i++) {
    			Movie movie = hotMoviesPlayProgressArrayList.get(i);
    			if (movie != null && movie.get_id() != null) {
    				if (movie.get_id().equalsIgnoreCase(collectionId)) {
    					containHotMovieDetail = true;
					}
    			}
			}
    	}
    	return containHotMovieDetail;
    }

    /**
     * Returns the empty string when no entry matches. When several entries match, the last one in
     * the list wins, because the loop overwrites playingId on each hit.
     */
    public String getHotMoviesDetailPlayIndex(Context context, String collectionId){
    	String playingId = "";
        boolean containHotMovieDetail = containHotMoviesDetail(context, collectionId);
    	if (containHotMovieDetail) { //找到有的
    		// Loads and parses the list a second time, because containHotMoviesDetail returns only
    		// a boolean.
    		ArrayList<Movie> hotMoviesPlayProgressArrayList = this.getHotMoviesPlayProgressArrayList(context);
    		if (hotMoviesPlayProgressArrayList != null && hotMoviesPlayProgressArrayList.size() > 0) {
    			for (int i = 0; i < hotMoviesPlayProgressArrayList.size(); i++) {
    				Movie movie = hotMoviesPlayProgressArrayList.get(i);
					if (movie != null && movie.get_id() != null) {
						if (movie.get_id().equalsIgnoreCase(collectionId)) {
							playingId = movie.getPlayingId();
						}
					}
				}
    		}
		}
    	return playingId;
    }
    
    /**
     * Records playingId for collectionId, editing existing entries or adding a new one. With
     * nothing saved yet, or with malformed saved JSON, the else branch starts a fresh one-item
     * list that replaces whatever was stored.
     */
    public void updateHotMoviesDetailPlayIndex(Context context, String collectionId, String playingId){
    	Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex>>>>>>");
    	Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex collection_id==" + collectionId);
    	Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex playingId==" + playingId);
    	boolean containHotMovieDetail = containHotMoviesDetail(context, collectionId);
    	Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex containHotMovieDetail==" + containHotMovieDetail);
    	if (containHotMovieDetail) { //找到有的
    		ArrayList<Movie> hotMoviesPlayProgressArrayList = this.getHotMoviesPlayProgressArrayList(context);
    		if (hotMoviesPlayProgressArrayList != null && hotMoviesPlayProgressArrayList.size() > 0) {
    			for (int i = 0; i < hotMoviesPlayProgressArrayList.size(); i++) {
    				Movie movie = hotMoviesPlayProgressArrayList.get(i);
    				if (movie != null && movie.get_id() != null) {
    					if (movie.get_id().equalsIgnoreCase(collectionId)) {
    	    				// Every matching entry is updated, so entries whose ids differ only in
    	    				// case all end up with the same playingId.
    	    				movie.setPlayingId(playingId);
    					}
    				}
    			}
    			// The edits live only in this parsed copy until the whole list is written back
    			// here.
    			this.setHotMoviesPlayprogressArrayList(context, hotMoviesPlayProgressArrayList);
    		}
    	}else{ //没找到
    		ArrayList<Movie> hotMoviesPlayProgressArrayList = this.getHotMoviesPlayProgressArrayList(context);
    		// A null collectionId always reaches this branch, so each update with null adds
    		// another entry.
    		if (hotMoviesPlayProgressArrayList != null && hotMoviesPlayProgressArrayList.size() > 0) {
    			Movie hotMovies = new Movie();
    			hotMovies.set_id(collectionId);
    			hotMovies.setPlayingId(playingId);
    			hotMoviesPlayProgressArrayList.add(hotMovies);
    			this.setHotMoviesPlayprogressArrayList(context, hotMoviesPlayProgressArrayList);
    		}else{
    			// Reached when the list is null or empty; the new list holds just this one entry.
    			ArrayList<Movie> hotMoviesArrayListtmp = new ArrayList<Movie>();
    			Movie hotMovies = new Movie();
    			hotMovies.set_id(collectionId);
    			hotMovies.setPlayingId(playingId);
    			hotMoviesArrayListtmp.add(hotMovies);
    			this.setHotMoviesPlayprogressArrayList(context, hotMoviesArrayListtmp);
    		}
    	}
    }
    
}
