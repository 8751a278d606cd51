/*
 * Outcome of UnRecommendMainTask.UnRecommend: the removal response on success, or an error with no
 * details.
 */
package com.ixrivex.android.activity.main.quanzi.v2.task;

import com.ixrivex.android.apis.QuanziGetHuatiMessageTopHomepageremoveResponse;

public interface UnRecommendMainCallback {
    void unRecommendSuccess(QuanziGetHuatiMessageTopHomepageremoveResponse response);
    void unRecommendError();
}
