package com.ixrivex.android.activity.main.quanzi.v2.task;

import com.ixrivex.android.apis.MainQuanziHuatiAttitudeResponse;

/**
 * <p/>
 * 圈子话题点赞回调
 */
public interface CircleThemeLikeCallback {
    /**
     * 请求圈子话题点赞成功
     */
    void starNewsLikeSuccess(MainQuanziHuatiAttitudeResponse response);

    /**
     * 请求圈子话题点赞失败
     */
    void starNewsLikeError();
}
