/*
 * Receiver for the view-count report: success gets the server response, and error gets nothing.
 */
package com.ixrivex.android.activity.main.social.detail.v2.task;

import com.ixrivex.android.apis.IdolsocialDetailViewsResponse;

public interface SocialDetailViewsCallback {

    void reportViewsSuccess(IdolsocialDetailViewsResponse idolsocialDetailViewsResponse);

    void reportViewsError();
}
