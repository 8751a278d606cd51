package com.ixrivex.android.activity.main.quanzi.v2.task;

import com.ixrivex.android.apis.ShareNumStatisticsResponse;

/**
 * <p/>
 * 圈子话题分享上报接口回调
 */
public interface CircleThemeShareReportCallback {
    /**
     * 分享上报成功
     */
    void shareReportSuccess(ShareNumStatisticsResponse response);

    /**
     * 分享上报失败
     */
    void shareReportError();
}
