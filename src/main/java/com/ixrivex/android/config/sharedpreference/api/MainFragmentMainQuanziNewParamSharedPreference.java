/*
 * Caches lists of QuanziNew, QuanziHuatiMessage and QuanziHuatiLunbotu beans, some total counts
 * and two system-time strings in one SharedPreferences file, so they can be read back later. Lists
 * are stored as Gson JSON under a key prefix plus the current user id. Counts and times use fixed
 * keys shared by every user. The class holds no data of its own: each getter and setter opens the
 * file through the caller's Context, and each write calls commit(), so the value is on disk when
 * the setter returns.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.QuanziHuatiLunbotu;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless singleton: every call re-opens the preferences file, so a single instance is enough
 * and it caches nothing between calls.
 */
public class MainFragmentMainQuanziNewParamSharedPreference {



	private static final String TAG = "MainFragmentMainQuanziNewParamSharedPreference";
	/**
	 * Stays null until the first getInstance call creates it.
	 */
	private static MainFragmentMainQuanziNewParamSharedPreference instance = null; 
	
    /**
     * Name of the preferences file that every method in this class reads and writes; the file
     * constants below are keys inside it.
     */
    public static final String MAIN_FRAGMENT_MAIN_QUANZI_NEW_PARAM = "main_fragment_main_quanzi_new_param_v_100418";

	
	
	/**
	 * Key prefixes ending in an underscore get the current user id appended. For example, user id
	 * 42 gives quanzi_new_quanzi_42, so each user keeps a separate cached list.
	 */
	public static final String QUANZI_NEW_QUANZI = "quanzi_new_quanzi_";
	public static final String QUANZI_NEW_QUANZI_FOLLOW = "quanzi_new_quanzi_follow_";
	/**
	 * Count keys get no user id appended, so one stored count is shared by whichever user is
	 * signed in.
	 */
	public static final String QUANZI_NEW_QUANZI_ALL_ALLCOUNT = "quanzi_new_quanzi_all_allcount";
	public static final String QUANZI_NEW_QUANZI_ALLCOUNT = "quanzi_new_quanzi_allcount";
	public static final String QUANZI_NEW_ALL_QUANZI = "quanzi_new_all_quanzi_";	
	public static final String QUANZI_NEW_HUATI = "quanzi_new_huati_";
	public static final String QUANZI_NEW_HUATI_ALLCOUNT = "quanzi_new_huati_allcount";	
	
	public static final String QUANZI_NEW_LUNBOTU = "quanzi_new_lunbotu_";
	public static final String QUANZI_NEW_LUNBOTU_ALLCOUNT = "quanzi_new_lunbotu_allcount";		
	
	
	/**
	 * Time keys are fixed too; one value serves every user.
	 */
	public static final String QUANZI_SYSTEM_TIME = "quanzi_system_time";
	public static final String QUANZI_ALL_SYSTEM_TIME = "quanzi_all_system_time";
	
	/**
	 * Private so that instances come only from getInstance.
	 */
	private MainFragmentMainQuanziNewParamSharedPreference() {}
	 
	
	 
	/**
	 * Synchronized so two threads cannot both see null and each build an instance.
	 */
	public synchronized static MainFragmentMainQuanziNewParamSharedPreference getInstance() 
    {
		 if(instance==null)
        {   
			 instance=new MainFragmentMainQuanziNewParamSharedPreference();   
        }   
        return instance; 
    }
	

	/**
	 * Returns the lunbotu list cached for the current user. A missing key gives null, and stored
	 * JSON that fails to parse gives an empty list.
	 */
	public  ArrayList<QuanziHuatiLunbotu> getQuanziNewlunbotuArrayList(Context context) {
		ArrayList<QuanziHuatiLunbotu> quanziNewLunbotuItemArrayList = null;
		// Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
		SharedPreferences sharedPref = context.getSharedPreferences(
				MAIN_FRAGMENT_MAIN_QUANZI_NEW_PARAM, 0);
		 
		 // The key is rebuilt from the user id on each call, so after a user switch the getter
		 // reads the new user's entry, not the previous one.
		 String quanziHuatiLunbotuArrayListJsonstr = sharedPref
				.getString(QUANZI_NEW_LUNBOTU+UserParamSharedPreference.getInstance().getUserId(context),
						"");
		
		Logger.LOG(TAG, ">>>>>quanziHuatiLunbotuArrayListJsonstr =="+ quanziHuatiLunbotuArrayListJsonstr);
		if (quanziHuatiLunbotuArrayListJsonstr == null) {
			return null;
		}
	
		// This empty list survives only when fromJson throws, because the assignment below then
		// never happens; malformed JSON therefore comes back as an empty list.
		quanziNewLunbotuItemArrayList = new ArrayList<QuanziHuatiLunbotu>();
		try {
			// Gson returns null for an empty string, so the "" default for a missing key ends as a
			// null result.
			quanziNewLunbotuItemArrayList = new Gson().fromJson(quanziHuatiLunbotuArrayListJsonstr,
					new TypeToken<List<QuanziHuatiLunbotu>>() {
					}.getType());
		} catch (JsonSyntaxException e1) {
			e1.printStackTrace();
		}
		
		
		
		Logger.LOG(TAG, ">>>>>=======quanziNewLunbotuItemArrayList =="+ quanziNewLunbotuItemArrayList);
		return quanziNewLunbotuItemArrayList;
	}	
	
	/**
	 * A null or empty list is ignored, so the list already cached for this user stays in place.
	 */
	public void setQuanziNewlunbotuArrayList(Context context, ArrayList<QuanziHuatiLunbotu> quanziNewItemArrayList) {
		if (quanziNewItemArrayList == null||quanziNewItemArrayList.size() <= 0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====quanziHuatiLunbotuArrayList == null>>>>>>");
			return;
		}

		SharedPreferences sharedPref = context.getSharedPreferences(
				MAIN_FRAGMENT_MAIN_QUANZI_NEW_PARAM, 0);
		SharedPreferences.Editor editor = sharedPref
				.edit();
		String quanziHuatiLunbotuArrayListJsonstr = new Gson().toJson(quanziNewItemArrayList);
		if (quanziHuatiLunbotuArrayListJsonstr != null) {
			Logger.LOG(TAG, ">>>>>=====quanziHuatiLunbotuArrayListJsonstr =="+ quanziHuatiLunbotuArrayListJsonstr.toString());
			// Stored under the prefix plus the user id at the time of this call; a later getter
			// finds it only while the same user id is in effect.
			editor.putString(QUANZI_NEW_LUNBOTU+UserParamSharedPreference.getInstance().getUserId(context),
					quanziHuatiLunbotuArrayListJsonstr);
			// commit() writes synchronously, which blocks the calling thread until the file is
			// written.
			editor.commit();
		} else {
			Logger.LOG(TAG, ">>>>>=====quanziHuatiLunbotuArrayListJsonstr == null>>>>>>");
		}	
	}
	

	/**
	 * Returns 0 when no count has been stored; the key holds one value for all users.
	 */
	public int getQuanziNewLunbotuAllcount(Context context) {
		int allcount = 0;
		SharedPreferences sharedPref = context.getSharedPreferences(
				MAIN_FRAGMENT_MAIN_QUANZI_NEW_PARAM, 0);
		
		allcount = sharedPref.getInt(QUANZI_NEW_LUNBOTU_ALLCOUNT,0);
		Logger.LOG(TAG, ">>>>>++++++allcount =="+ allcount);
		return allcount;
	}	
	
	/**
	 * Overwrites the shared lunbotu count; nothing ties it to the size of the stored list.
	 */
	public void setQuanziNewLunbotuAllcount(Context context, int allcount) {
	
		SharedPreferences sharedPref = context.getSharedPreferences(
				MAIN_FRAGMENT_MAIN_QUANZI_NEW_PARAM, 0);
		SharedPreferences.Editor editor = sharedPref
				.edit();
		editor.putInt(QUANZI_NEW_LUNBOTU_ALLCOUNT, allcount);
		editor.commit();
	}	
	
	
	/**
	 * Returns null both when the key is missing and when it holds the "" that
	 * setQuanziFollowArrayList writes to clear it. JSON that fails to parse gives an empty list.
	 */
	public  ArrayList<QuanziNew> getQuanziFollowArrayList(Context context) {
		ArrayList<QuanziNew> quanziNewFollowItemArrayList = null;
		SharedPreferences sharedPref = context.getSharedPreferences(
				MAIN_FRAGMENT_MAIN_QUANZI_NEW_PARAM, 0);
		 
		 String quanziNewquanziFollowArrayListJsonstr = sharedPref
				.getString(QUANZI_NEW_QUANZI_FOLLOW+UserParamSharedPreference.getInstance().getUserId(context),
						"");
		
		Logger.LOG(TAG, ">>>>>quanziNewquanziFollowArrayListJsonstr =="+ quanziNewquanziFollowArrayListJsonstr);
		Logger.LOG(TAG, ">>>>>++++++quanziNewFollowItemArrayList param =="+
				QUANZI_NEW_QUANZI_FOLLOW+UserParamSharedPreference.getInstance().getUserId(context));
		
		
		if (quanziNewquanziFollowArrayListJsonstr == null) {
			return null;
		}
		
		// The stored "" is the clear marker, so it is turned into null before Gson sees it.
		if (quanziNewquanziFollowArrayListJsonstr != null&&quanziNewquanziFollowArrayListJsonstr.equalsIgnoreCase("")) {
			return null;
		}
		
		quanziNewFollowItemArrayList = new ArrayList<QuanziNew>();
		try {
			quanziNewFollowItemArrayList = new Gson().fromJson(quanziNewquanziFollowArrayListJsonstr,
					new TypeToken<List<QuanziNew>>() {
					}.getType());
		} catch (JsonSyntaxException e1) {
			e1.printStackTrace();
		}
		
		
		
		Logger.LOG(TAG, ">>>>>=======quanziNewFollowItemArrayList =="+ quanziNewFollowItemArrayList);
		return quanziNewFollowItemArrayList;
	}	
	
	/**
	 * Unlike the other list setters, a null or empty list here clears the cache instead of leaving
	 * the old list in place.
	 */
	public void setQuanziFollowArrayList(Context context, ArrayList<QuanziNew> quanziNewItemArrayList) {
		if (quanziNewItemArrayList != null&&quanziNewItemArrayList.size() > 0) {
			SharedPreferences sharedPref = context.getSharedPreferences(
					MAIN_FRAGMENT_MAIN_QUANZI_NEW_PARAM, 0);
			SharedPreferences.Editor editor = sharedPref
					.edit();
			String quanziNewquanziFollowArrayListJsonstr = new Gson().toJson(quanziNewItemArrayList);
			if (quanziNewquanziFollowArrayListJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====quanziNewFollowArrayListJsonstr =="+ quanziNewquanziFollowArrayListJsonstr.toString());
				editor.putString(QUANZI_NEW_QUANZI_FOLLOW+UserParamSharedPreference.getInstance().getUserId(context),
						quanziNewquanziFollowArrayListJsonstr);
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====quanziNewFollowArrayListJsonstr == null>>>>>>");
			}	
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====quanziNewFollowItemArrayList == null>>>>>>");
			
			Logger.LOG(TAG, ">>>>>++++++quanziNewFollowItemArrayList param =="+
					QUANZI_NEW_QUANZI_FOLLOW+UserParamSharedPreference.getInstance().getUserId(context));
			
		
			// Clearing is done by writing "" rather than removing the key; the getter treats "" as
			// no list.
			SharedPreferences sharedPref2 = context.getSharedPreferences(
					MAIN_FRAGMENT_MAIN_QUANZI_NEW_PARAM, 0);
			SharedPreferences.Editor editor2 = sharedPref2
					.edit();	
		
			editor2.putString(QUANZI_NEW_QUANZI_FOLLOW+UserParamSharedPreference.getInstance().getUserId(context),
					"");
			editor2.commit();
			
			
			SharedPreferences sharedPref3 = context.getSharedPreferences(
					MAIN_FRAGMENT_MAIN_QUANZI_NEW_PARAM, 0);
			SharedPreferences.Editor editor3 = sharedPref3
					.edit();				
			// Also blanks the key that string concatenation builds for a null user id,
			// "quanzi_new_quanzi_follow_null", so a list stored under that key is cleared as well.
			editor3.putString(QUANZI_NEW_QUANZI_FOLLOW+"null",
					"");
			editor3.commit();			
			
			
			
		}

	}	
	
	
	
	/**
	 * Same read path as the lunbotu getter, but for the QuanziNew list under QUANZI_NEW_QUANZI:
	 * null when missing, an empty list when the JSON is malformed.
	 */
	public  ArrayList<QuanziNew> getQuanziNewquanziArrayList(Context context) {
		ArrayList<QuanziNew> quanziNewItemArrayList = null;
		SharedPreferences sharedPref = context.getSharedPreferences(
				MAIN_FRAGMENT_MAIN_QUANZI_NEW_PARAM, 0);
		 
		 String quanziNewquanziArrayListJsonstr = sharedPref
				.getString(QUANZI_NEW_QUANZI+UserParamSharedPreference.getInstance().getUserId(context),
						"");
		
		Logger.LOG(TAG, ">>>>>quanziNewquanziArrayListJsonstr =="+ quanziNewquanziArrayListJsonstr);
		if (quanziNewquanziArrayListJsonstr == null) {
			return null;
		}
	
		quanziNewItemArrayList = new ArrayList<QuanziNew>();
		try {
			quanziNewItemArrayList = new Gson().fromJson(quanziNewquanziArrayListJsonstr,
					new TypeToken<List<QuanziNew>>() {
					}.getType());
		} catch (JsonSyntaxException e1) {
			e1.printStackTrace();
		}
		
		
		
		Logger.LOG(TAG, ">>>>>=======quanziNewItemArrayList =="+ quanziNewItemArrayList);
		return quanziNewItemArrayList;
	}	
	
	/**
	 * A null or empty list is skipped, so the previous cache for this user is kept.
	 */
	public void setQuanziNewquanziArrayList(Context context, ArrayList<QuanziNew> quanziNewItemArrayList) {
		if (quanziNewItemArrayList == null||quanziNewItemArrayList.size() <= 0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====quanziNewItemArrayList == null>>>>>>");
			return;
		}

		SharedPreferences sharedPref = context.getSharedPreferences(
				MAIN_FRAGMENT_MAIN_QUANZI_NEW_PARAM, 0);
		SharedPreferences.Editor editor = sharedPref
				.edit();
		String quanziNewquanziArrayListJsonstr = new Gson().toJson(quanziNewItemArrayList);
		if (quanziNewquanziArrayListJsonstr != null) {
			Logger.LOG(TAG, ">>>>>=====quanziNewArrayListJsonstr =="+ quanziNewquanziArrayListJsonstr.toString());
			editor.putString(QUANZI_NEW_QUANZI+UserParamSharedPreference.getInstance().getUserId(context),
					quanziNewquanziArrayListJsonstr);
			editor.commit();
		} else {
			Logger.LOG(TAG, ">>>>>=====quanziNewArrayListJsonstr == null>>>>>>");
		}	
	}	
	
	/**
	 * Reads the list under QUANZI_NEW_ALL_QUANZI, a separate key from the QUANZI_NEW_QUANZI list,
	 * so the two cached lists never overwrite each other.
	 */
	public  ArrayList<QuanziNew> getQuanziNewAllquanziArrayList(Context context) {
		ArrayList<QuanziNew> quanziNewItemArrayList = null;
		SharedPreferences sharedPref = context.getSharedPreferences(
				MAIN_FRAGMENT_MAIN_QUANZI_NEW_PARAM, 0);
		 
		 String quanziNewquanziArrayListJsonstr = sharedPref
				.getString(QUANZI_NEW_ALL_QUANZI+UserParamSharedPreference.getInstance().getUserId(context),
						"");
		
		Logger.LOG(TAG, ">>>>>quanziNewquanziArrayListJsonstr =="+ quanziNewquanziArrayListJsonstr);
		if (quanziNewquanziArrayListJsonstr == null) {
			return null;
		}
	
		quanziNewItemArrayList = new ArrayList<QuanziNew>();
		try {
			quanziNewItemArrayList = new Gson().fromJson(quanziNewquanziArrayListJsonstr,
					new TypeToken<List<QuanziNew>>() {
					}.getType());
		} catch (JsonSyntaxException e1) {
			e1.printStackTrace();
		}
		
		
		
		Logger.LOG(TAG, ">>>>>=======quanziNewItemArrayList =="+ quanziNewItemArrayList);
		return quanziNewItemArrayList;
	}	
	
	/**
	 * A null or empty list is skipped and the existing all-quanzi cache remains.
	 */
	public void setQuanziNewAllquanziArrayList(Context context, ArrayList<QuanziNew> quanziNewItemArrayList) {
		if (quanziNewItemArrayList == null||quanziNewItemArrayList.size() <= 0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====quanziNewItemArrayList == null>>>>>>");
			return;
		}

		SharedPreferences sharedPref = context.getSharedPreferences(
				MAIN_FRAGMENT_MAIN_QUANZI_NEW_PARAM, 0);
		SharedPreferences.Editor editor = sharedPref
				.edit();
		String quanziNewquanziArrayListJsonstr = new Gson().toJson(quanziNewItemArrayList);
		if (quanziNewquanziArrayListJsonstr != null) {
			Logger.LOG(TAG, ">>>>>=====quanziNewArrayListJsonstr =="+ quanziNewquanziArrayListJsonstr.toString());
			editor.putString(QUANZI_NEW_ALL_QUANZI+UserParamSharedPreference.getInstance().getUserId(context),
					quanziNewquanziArrayListJsonstr);
			editor.commit();
		} else {
			Logger.LOG(TAG, ">>>>>=====quanziNewArrayListJsonstr == null>>>>>>");
		}	
	}	
	
	
	/**
	 * Defaults to 0. This count key has no user id, unlike the list it goes with.
	 */
	public int getQuanziNewquanziAllcount(Context context) {
		int allcount = 0;
		SharedPreferences sharedPref = context.getSharedPreferences(
				MAIN_FRAGMENT_MAIN_QUANZI_NEW_PARAM, 0);
		
		allcount = sharedPref.getInt(QUANZI_NEW_QUANZI_ALLCOUNT,0);
		Logger.LOG(TAG, ">>>>>++++++allcount =="+ allcount);
		return allcount;
	}	
	
	public void setQuanziNewquanziAllcount(Context context, int allcount) {
	
		SharedPreferences sharedPref = context.getSharedPreferences(
				MAIN_FRAGMENT_MAIN_QUANZI_NEW_PARAM, 0);
		SharedPreferences.Editor editor = sharedPref
				.edit();
		editor.putInt(QUANZI_NEW_QUANZI_ALLCOUNT, allcount);
		editor.commit();
	}	
	
	/**
	 * Reads QUANZI_NEW_QUANZI_ALL_ALLCOUNT, kept apart from QUANZI_NEW_QUANZI_ALLCOUNT; each count
	 * is read and written only through its own pair of methods.
	 */
	public int getQuanziNewAllquanziAllcount(Context context) {
		int allcount = 0;
		SharedPreferences sharedPref = context.getSharedPreferences(
				MAIN_FRAGMENT_MAIN_QUANZI_NEW_PARAM, 0);
		
		allcount = sharedPref.getInt(QUANZI_NEW_QUANZI_ALL_ALLCOUNT,0);
		Logger.LOG(TAG, ">>>>>++++++allcount =="+ allcount);
		return allcount;
	}	
	
	public void setQuanziNewAllquanziAllcount(Context context, int allcount) {
	
		SharedPreferences sharedPref = context.getSharedPreferences(
				MAIN_FRAGMENT_MAIN_QUANZI_NEW_PARAM, 0);
		SharedPreferences.Editor editor = sharedPref
				.edit();
		editor.putInt(QUANZI_NEW_QUANZI_ALL_ALLCOUNT, allcount);
		editor.commit();
	}
	
	/**
	 * After setQuanziNewhuatiArrayList has cleared the key with "", Gson parses that to null, so
	 * callers get null just as for a missing key.
	 */
	public  ArrayList<QuanziHuatiMessage> getQuanziNewhuatiArrayList(Context context) {
		ArrayList<QuanziHuatiMessage> huatiNewItemArrayList = null;
		SharedPreferences sharedPref = context.getSharedPreferences(
				MAIN_FRAGMENT_MAIN_QUANZI_NEW_PARAM, 0);
		 
		 String huatiNewArrayListJsonstr = sharedPref
				.getString(QUANZI_NEW_HUATI+UserParamSharedPreference.getInstance().getUserId(context),
						"");
		
		Logger.LOG(TAG, ">>>>>huatiNewArrayListJsonstr =="+ huatiNewArrayListJsonstr);
		if (huatiNewArrayListJsonstr == null) {
			return null;
		}
	
		huatiNewItemArrayList = new ArrayList<QuanziHuatiMessage>();
		try {
			huatiNewItemArrayList = new Gson().fromJson(huatiNewArrayListJsonstr,
					new TypeToken<List<QuanziHuatiMessage>>() {
					}.getType());
		} catch (JsonSyntaxException e1) {
			e1.printStackTrace();
		}
		
		
		
		Logger.LOG(TAG, ">>>>>=======huatiNewItemArrayList =="+ huatiNewItemArrayList);
		return huatiNewItemArrayList;
	}	
	
    /**
     * A null or empty list clears the cached huati list for the current user.
     */
    public void setQuanziNewhuatiArrayList(Context context, ArrayList<QuanziHuatiMessage> huatiNewItemArrayList) {
    	

    	
		if (huatiNewItemArrayList != null&&huatiNewItemArrayList.size() > 0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====huatiNewItemArrayList != null>>>>>>");
			SharedPreferences sharedPref = context.getSharedPreferences(
					MAIN_FRAGMENT_MAIN_QUANZI_NEW_PARAM, 0);
			SharedPreferences.Editor editor = sharedPref
					.edit();
			String huatiNewArrayListJsonstr = new Gson().toJson(huatiNewItemArrayList);
			if (huatiNewArrayListJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====huatiNewArrayListJsonstr =="+ huatiNewArrayListJsonstr.toString());
				editor.putString(QUANZI_NEW_HUATI+UserParamSharedPreference.getInstance().getUserId(context),
						huatiNewArrayListJsonstr);
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====huatiNewArrayListJsonstr == null>>>>>>");
			}	
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====huatiNewItemArrayList == null>>>>>>");
			SharedPreferences sharedPref = context.getSharedPreferences(
					MAIN_FRAGMENT_MAIN_QUANZI_NEW_PARAM, 0);
			SharedPreferences.Editor editor = sharedPref
					.edit();	
		
			// Only the per-user key is blanked here; no extra "null" user key is cleared, unlike
			// the follow list.
			editor.putString(QUANZI_NEW_HUATI+UserParamSharedPreference.getInstance().getUserId(context),
					"");
			editor.commit();

		}

	}	
	
	/**
	 * Returns 0 when unset; this count is shared by all users.
	 */
	public int getQuanziNewhuatiAllcount(Context context) {
		int allcount = 0;
		SharedPreferences sharedPref = context.getSharedPreferences(
				MAIN_FRAGMENT_MAIN_QUANZI_NEW_PARAM, 0);
		
		allcount = sharedPref.getInt(QUANZI_NEW_HUATI_ALLCOUNT,0);
		Logger.LOG(TAG, ">>>>>++++++allcount =="+ allcount);
		return allcount;
	}	
	
	public void setQuanziNewhuatiAllcount(Context context, int allcount) {
	
		SharedPreferences sharedPref = context.getSharedPreferences(
				MAIN_FRAGMENT_MAIN_QUANZI_NEW_PARAM, 0);
		SharedPreferences.Editor editor = sharedPref
				.edit();
		editor.putInt(QUANZI_NEW_HUATI_ALLCOUNT, allcount);
		editor.commit();
	}		
	
	
	/**
	 * Returns "" when no time has been stored.
	 */
	public String getQuanzisystemTime(Context context) {
		String sysTime = "";
		SharedPreferences sharedPref = context.getSharedPreferences(
				MAIN_FRAGMENT_MAIN_QUANZI_NEW_PARAM, 0);
		
		sysTime = sharedPref.getString(QUANZI_SYSTEM_TIME,"");
		Logger.LOG(TAG, ">>>>>++++++sysTime =="+ sysTime);
		return sysTime;
	}		
	
	
	/**
	 * Passing null makes putString act as a remove of the key, so the getter then returns ""
	 * again.
	 */
	public void setQuanzisystemTime(Context context, String sysTime) {
		
		SharedPreferences sharedPref = context.getSharedPreferences(
				MAIN_FRAGMENT_MAIN_QUANZI_NEW_PARAM, 0);
		SharedPreferences.Editor editor = sharedPref
				.edit();
		editor.putString(QUANZI_SYSTEM_TIME, sysTime);
		editor.commit();
	}		
	
	
	/**
	 * Separate from QUANZI_SYSTEM_TIME; each time value is read and written only through its own
	 * pair of methods.
	 */
	public String getQuanziAllsystemTime(Context context) {
		String sysTime = "";
		SharedPreferences sharedPref = context.getSharedPreferences(
				MAIN_FRAGMENT_MAIN_QUANZI_NEW_PARAM, 0);
		
		sysTime = sharedPref.getString(QUANZI_ALL_SYSTEM_TIME,"");
		Logger.LOG(TAG, ">>>>>++++++sysTime =="+ sysTime);
		return sysTime;
	}		
	
	
	public void setQuanziAllsystemTime(Context context, String sysTime) {
		
		SharedPreferences sharedPref = context.getSharedPreferences(
				MAIN_FRAGMENT_MAIN_QUANZI_NEW_PARAM, 0);
		SharedPreferences.Editor editor = sharedPref
				.edit();
		editor.putString(QUANZI_ALL_SYSTEM_TIME, sysTime);
		editor.commit();
	}			

}
