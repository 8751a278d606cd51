/*
 * Receives the collection status of one object from the server, or an error signal without
 * details.
 */
package com.ixrivex.android.activity.main.news.v2.task;

import com.ixrivex.android.apis.UserEnshrineStatusResponse;

public interface StarNewsCollectionCallback {
    void getNewsCollectionSuccess(UserEnshrineStatusResponse userEnshrineAddResponse);
    void getNewsCollectionError();
}
