package com.ixrivex.android.publish;

/**
 * 滑动或者回调的回调接口
 *
 */
public interface OnStateChangedListener {
    /**
     * 开始拖动或者滑动时的回调
     */
    void onSelectedChanged();

    /**
     * 完成拖动或者滑动后的回调
     */
    void clearView();
}
