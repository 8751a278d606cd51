/*
 * Receives the server's reply to a news attitude submission, or an error signal.
 */
package com.ixrivex.android.activity.main.news.v2.task;

import com.ixrivex.android.apis.StarPlanNewsAttitudeResponse;

public interface StarNewsLikeCallback {
    void starNewsLikeSuccess(StarPlanNewsAttitudeResponse starPlanNewsAttitudeResponse);
    void starNewsLikeError();
}
