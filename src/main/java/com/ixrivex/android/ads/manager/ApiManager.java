/*
 * Runs API ad requests and tracks the pending task for each ad location, so that a location's
 * request can be cancelled.
 */
package com.ixrivex.android.ads.manager;

import com.ixrivex.android.ads.task.GetApiAdTask;
import com.ixrivex.android.apis.GetAdIdolListResponse;

import java.util.HashMap;

public class ApiManager {

    private static ApiManager instance = new ApiManager();
    /**
     * Keyed by ad location; an entry lasts from loadAd until its callback fires or cancel removes
     * it.
     */
    private HashMap<Integer, GetApiAdTask> taskHashMap = new HashMap();

    private ApiManager(){}

    public static ApiManager getInstance(){
        if(instance == null){
            instance = new ApiManager();
        }
        return instance;
    }

    public void loadAd(String adPosId, String mediaId, final int adLocation, final GetApiAdTask.ApiResponseCallback callback){
        GetApiAdTask getApiAdTask = new GetApiAdTask();
        // A second load for the same location replaces the map entry, so cancel then reaches only
        // the newest task.
        taskHashMap.put(adLocation, getApiAdTask);
        getApiAdTask.getApiAdData(adPosId, mediaId, adLocation, new GetApiAdTask.ApiResponseCallback() {
            @Override
            public void apiResponseSuccess(GetAdIdolListResponse getAdIdolListResponse) {
                callback.apiResponseSuccess(getAdIdolListResponse);
                taskHashMap.remove(adLocation);
            }

            @Override
            public void apiResponseError() {
                callback.apiResponseError();
                taskHashMap.remove(adLocation);
            }
        });
    }

    /**
     * Does nothing for a location with no pending task.
     */
    public void cancel(int adLocation){
        GetApiAdTask getApiAdTask = taskHashMap.get(adLocation);
        if(getApiAdTask != null){
            getApiAdTask.cancel();
            taskHashMap.remove(adLocation);
        }
    }

}
