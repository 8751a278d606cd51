/*
 * Receives the outcome of a view-logging request: the server response or a failure signal.
 */
package com.ixrivex.android.activity.main.news.v2.task;

import com.ixrivex.android.apis.LogNewsViewsResponse;

public interface LogViewsCallback {
    void logViewsSuccess(LogNewsViewsResponse logNewsViewsResponse);
    void logViewsError();
}
