/*
 * Callback contract for the album-list request: a finish signal, an error signal, or success with
 * the parsed album response.
 */
package com.ixrivex.android.activity.main.plandetail.v2.photo.task;

import com.ixrivex.android.apis.StarPlanPhotoAlbumListResponse;

public interface StarPhotoAlbumListCallback {
    void getStarPhotoListFinish();
    void getStarPhotoListError();
    void getStarPhotoListSuccess(StarPlanPhotoAlbumListResponse starPlanPhotoAlbumListResponse);
}
