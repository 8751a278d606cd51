/*
 * Receives the result of a remove-from-collection request: the server's response, or an error
 * signal with no details.
 */
package com.ixrivex.android.activity.main.news.v2.task;

import com.ixrivex.android.apis.UserEnshrineRemoveResponse;

public interface RemoveNewsCollectionCallback {
    void removeCollectionSuccess(UserEnshrineRemoveResponse userEnshrineRemoveResponse);
    void removeCollectionError();
}
