/*
 * Receives the outcome of an add-to-collection request: either the server's response or a failure
 * signal with no details.
 */
package com.ixrivex.android.activity.main.news.v2.task;

import com.ixrivex.android.apis.UserEnshrineAddResponse;

public interface AddNewsCollectionCallback {
    void addCollectionSuccess(UserEnshrineAddResponse userEnshrineAddResponse);
    void addCollectionError();
}
