/*
 * Reports one photo gen list request's result: the response on success, an error, or finish.
 */
package com.ixrivex.android.activity.main.photo.v2.task;

import com.ixrivex.android.apis.StarPlanPhotoGenListResponse;

public interface StarPhotoGenListCallback {
    public void getStarPhotoGenListSuccess(StarPlanPhotoGenListResponse response);
    public void getStarPhotoGenListError();
    public void getStarPhotoGenListFinish();

}
