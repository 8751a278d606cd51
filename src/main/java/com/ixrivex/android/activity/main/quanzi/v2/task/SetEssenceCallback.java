package com.ixrivex.android.activity.main.quanzi.v2.task;

import com.ixrivex.android.apis.QuanziGetHuatiMessageEssenceResponse;

/**
 * <p/>
 * 设置精回调
 */
public interface SetEssenceCallback {
    /**
     * 设置精华成功
     */
    void setEssenceSuccess(QuanziGetHuatiMessageEssenceResponse response);

    /**
     * 设置精华失败
     */
    void setEssenceError();
}
