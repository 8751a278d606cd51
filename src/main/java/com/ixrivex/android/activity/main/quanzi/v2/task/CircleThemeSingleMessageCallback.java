package com.ixrivex.android.activity.main.quanzi.v2.task;

import com.ixrivex.android.apis.QuanziGetHuatiMessageSingleResponse;

/**
 * <p/>
 * 消息详情回调
 */
public interface CircleThemeSingleMessageCallback {
    /**
     * 获取消息详情任务完成 请求成功后可以做·操作
     */
    void requestSingeMessageSuccess(QuanziGetHuatiMessageSingleResponse response);

    /**
     * 获取消息详情任务失败
     */
    void requestSingeMessageError();

}
