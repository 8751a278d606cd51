package com.ixrivex.android.support.photoview.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.List;

public class Utility {

	   private Utility(){}

	    /**
	     * Check if there is any application that can handle the intent.
	     *
	     * @param intent
	     * @return True if an Activity can handle the intent, false otherwise.
	     */
	    public static boolean isIntentSafe(Activity activity, Intent intent) {
	        //Check if there is an activity that can handle this intent
	        PackageManager packageManager = activity.getPackageManager();
	        List activities = packageManager.queryIntentActivities(intent, 0);
	        boolean isIntentSafe = activities.size() > 0;

	        return isIntentSafe;
	    }
}
