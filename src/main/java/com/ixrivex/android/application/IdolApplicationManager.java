/*
 * Keeps an ordered registry of live activities so other code can look one up by class name, check
 * whether a given class is on top, or finish them all and end the process. The last element added
 * counts as the top activity, so callers must add in start order and remove on destroy for these
 * checks to hold. A lazily created singleton holds the list.
 */
package com.ixrivex.android.application;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.ixrivex.android.util.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;
import java.util.List;

public class IdolApplicationManager {
	private Context contex;
	/**
	 * Kept in insertion order. Duplicates are allowed, and removeActivity drops only the first
	 * equal entry.
	 */
	private List<Activity> activityArrayList = new LinkedList<Activity>();
	private static IdolApplicationManager instance;

	private IdolApplicationManager() {
	}

	/**
	 * Synchronized so that concurrent first calls create a single instance.
	 */
	public synchronized static IdolApplicationManager getInstance() {
		if (instance == null) {
			instance = new IdolApplicationManager();
		}
		return instance;
	}

	public void setContext(Context contex) {
		this.contex = contex;
	}

	public void addActivity(Activity activity) {
		if (activity != null) {
			activityArrayList.add(activity);
		}
	}

	public void removeActivity(Activity activity) {
		if (activity != null) {
			if(activityArrayList != null){
				if(activityArrayList.size () > 0){
					activityArrayList.remove(activity);
				}
			}
		}
	}

	/**
	 * Returns the first registered activity whose fully qualified class name equals the argument,
	 * ignoring case, or null if none matches.
	 */
	public Activity getActivity(String paramString) {
		for (Activity activity : activityArrayList) {
			if (activity != null && activity.getClass().getName() != null
					&& activity.getClass().getName().equalsIgnoreCase(paramString)) {
				return activity;
			}
		}
		return null;
	}

	public boolean empty() {
		if (activityArrayList != null) {
			if(activityArrayList.size () > 0){
				Logger.LOG(this, ">>>>>>++++++activityArrayList.size ==>>>"+activityArrayList.size ());
				return false;
			}
		}
		return true;
	}

	public boolean contain(String paramString) {
		try {
			for (Activity activity : activityArrayList) {
				if (activity != null) {
					Logger.LOG(this, ">>>>activity ==>>>" + activity.getClass().getName());
					if (activity.getClass().getName() != null && activity.getClass().getName().equalsIgnoreCase(paramString)) {
						return true;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	/**
	 * Although it loops over the whole list, only the last element is compared. The result is true
	 * only when the most recently added activity's class name matches; an empty list gives false.
	 */
	public boolean topActivity(String paramString) {
		try {
			if(activityArrayList != null){
				if(activityArrayList.size ()>0){
					for(int i = 0;i < activityArrayList.size ();i++){
						if(i == (activityArrayList.size () - 1)){
							Activity activity = activityArrayList.get(i);
							if(activity != null){
								Logger.LOG(this, ">>>>>>++++++activity ==>>>"+activity.getClass().getName());
								if(activity.getClass().getName() != null && activity.getClass().getName().equalsIgnoreCase(paramString)){
									return true;
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}


	/**
	 * Finishes every registered activity, clears the list, reports the kill to the analytics SDK,
	 * then calls System.exit(0). If an exception is thrown first, it is printed and the process
	 * keeps running.
	 */
	public void exit() {
		try {
			for (Activity activity : activityArrayList) {
				if(activity != null){
					Logger.LOG(this, ">>>>activity ==>>>"+activity.getClass().getSimpleName ());
					activity.finish();
				}
			}
			if(activityArrayList != null){
				if(activityArrayList.size () > 0){
					activityArrayList.clear();
				}
			}
			MobclickAgent.onKillProcess(IdolApplication.getContext());
			System.exit(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The last registered activity must be an AppCompatActivity, or the cast throws
	 * ClassCastException. Returns null when the list is empty.
	 */
	public AppCompatActivity getTopActivity(){
		if(activityArrayList != null){
			if(activityArrayList.size () > 0){
				return (AppCompatActivity)activityArrayList.get (activityArrayList.size () - 1);
			}
		}
		return null;
	}


}
