/*
 * Callback contract for the HD photo-list request: finish, error, or success with the parsed photo
 * list response.
 */
package com.ixrivex.android.activity.main.plandetail.v2.photo.task;

import com.ixrivex.android.apis.StarPlanPhotoHdListResponse;

public interface StarPhotoListCallback {
    void getStarPhotoListFinish();
    void getStarPhotoListError();
    void getStarPhotoListSuccess(StarPlanPhotoHdListResponse starPlanPhotoHdListResponse);
}
