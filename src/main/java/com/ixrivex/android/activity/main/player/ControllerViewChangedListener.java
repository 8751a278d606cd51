package com.ixrivex.android.activity.main.player;

/**
 * 回调接口
 */
public interface ControllerViewChangedListener {

    /**
     * 控制view 回调
     * @param type
     */
    void onControllerViewChanged(int type);


    /**
     * 结束当前活动
     */
    void finishPlayer();
}
