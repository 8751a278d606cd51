package com.ixrivex.android.publish;

import android.support.v7.widget.RecyclerView;

/**
 * 拖动的时候回调接口
 *
 */
public interface OnDragListener {
    /**
     * 拖动需要的方法
     * @param viewHolder  用于处理拖动的ViewHolder
     */
    void startDrag(RecyclerView.ViewHolder viewHolder);


}
