/*
 * Receives the reply to a share-count report for a news message, or an error signal.
 */
package com.ixrivex.android.activity.main.news.v2.task;

import com.ixrivex.android.apis.ShareNumStatisticsResponse;

public interface StarNewsShareReportCallback {
    void shareReportSuccess(ShareNumStatisticsResponse shareNumStatisticsResponse);
    void shareReportError();
}
