package com.ixrivex.android.activity.main.quanzi.v2.task;

import com.ixrivex.android.apis.QuanziGetHuatiMessageunTopResponse;

/**
 * <p/>
 * 取消置顶
 */
public interface CancelTopCallback {
    /**
     * 取消置顶成功
     */
    void cancelTopSuccess(QuanziGetHuatiMessageunTopResponse response);

    /**
     * 取消置顶失败
     */
    void cancelTopError();
}
