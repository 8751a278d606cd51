/*
 * Lets the user reorder items in a RecyclerView by dragging them in any direction, with no swipe
 * gesture enabled. It is attached through ItemTouchHelper and passes each accepted move to the
 * adapter's onItemMove. It uses the activity's photo list only to refuse drops onto its final
 * position. View holders that implement OnStateChangedListener are told when a drag starts and
 * when it ends.
 */
package com.ixrivex.android.publish;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.ixrivex.android.util.logger.Logger;

public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private String TAG = "ItemTouchHelperCallback";
    /**
     * Receives the from/to positions of accepted moves and the position of swiped items; this
     * callback never reorders data itself.
     */
    private OnMoveAndSwipedListener adapter;
    /**
     * Read only in onMove to get the current size of the publish photo list; may be null, which
     * turns the last-position check off.
     */
    private IdolPublishMainActivity idolPublishMainActivity;

    public ItemTouchHelperCallback(IdolPublishMainActivity idolPublishMainActivity, OnMoveAndSwipedListener adapter) {
        this.idolPublishMainActivity = idolPublishMainActivity;
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 可向四个方向拖动，不可滑动
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // Zero swipe flags mean no swipe gesture ever starts, so onSwiped and the swipe branch of
        // onChildDraw depend on this value.
        int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }


    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Items are only reordered among holders of the same view type, so a drag over a holder of
        // another type is refused.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        int tartget_position = target.getAdapterPosition();
        Logger.LOG(TAG, ">>>>>>++++++++++++onMove target ++++++>>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++++++++onMove target position==" + tartget_position);

        if (idolPublishMainActivity != null && idolPublishMainActivity.getPublishPhotoItemArrayList() != null) {
            Logger.LOG(TAG, ">>>>>>++++++++++++onMove target this.idolPublishMainActivity.getPublishPhotoItemArrayList().size ==++++++>>>>>>" + idolPublishMainActivity.getPublishPhotoItemArrayList().size());
            // Example: with 9 items in the list, a drag whose target is position 8 is refused.
            // When the activity or its list is null this check is skipped.
            if (tartget_position == idolPublishMainActivity.getPublishPhotoItemArrayList().size() - 1) { //目标位置是最后一项，不可拖动
                return false;
            }
        }
        // The adapter moves the data using positions read at this moment. Returning false
        // afterwards means ItemTouchHelper does not call onMoved.
        adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onItemDelete(viewHolder.getAdapterPosition());
    }

    /*触摸拖拽item的回调*/
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The holder is told only when a drag or swipe begins; the return to idle is reported
        // through clearView instead.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof OnStateChangedListener) {
                OnStateChangedListener delegate = (OnStateChangedListener) viewHolder;
                delegate.onSelectedChanged();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }


    //当用户拖拽或者滑动Item的动画已经结束的时候启动这个接口
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The superclass first resets the view's drag state, and then the holder gets its own
        // end-of-gesture callback.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof OnStateChangedListener) {
            OnStateChangedListener delegate = (OnStateChangedListener) viewHolder;
            delegate.clearView();
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fades the row as it slides out. Example: on a 1080 px wide row, dX = 540 gives alpha
            // 0.5, and dX = -1080 gives alpha 0.
            final float alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        }
        // The superclass also applies its default translation for the current gesture.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
