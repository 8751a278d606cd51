package com.ixrivex.android.activity.main.quanzi.v2.task;

import com.ixrivex.android.apis.QuanziGetHuatiMessageTopHomepageResponse;

/**
 * <p/>
 * 推荐主页回调
 */
public interface RecommendMainCallback {
    /**
     * 推荐主页成功
     */
    void recommendSuccess(QuanziGetHuatiMessageTopHomepageResponse response);

    /**
     * 推荐主页失败
     */
    void recommendError();
}
