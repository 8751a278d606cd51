package com.ixrivex.android.publish;

/**
 * Implemented by the adapter that ItemTouchHelperCallback drives for moves and deletions.
 */
public interface OnMoveAndSwipedListener {
    //true:移动成功,可更换位置

    /**
     * 移动项目。如果移动成功,则返回 true,否则返回 false。
     * @param fromPosition 起始位置
     * @param toPosition 目标位置
     * @return 是否移动成功
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * 删除项目。
     * @param position 要删除的view的位置
     */
    void onItemDelete(int position);

}
