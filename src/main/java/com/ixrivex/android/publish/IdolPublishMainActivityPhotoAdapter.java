/*
 * RecyclerView adapter for a photo list, showing each PublishphotoItem either as an add tile or as
 * a photo with a delete icon. setList stores the caller's own list, so moves and deletions done
 * here change that list. Pressing a photo asks the OnDragListener to start a drag, and the move
 * and delete callbacks swap or remove entries. Tapping delete only sends a broadcast with the
 * position and photo, without touching the list.
 */
package com.ixrivex.android.publish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;

public class IdolPublishMainActivityPhotoAdapter extends RecyclerView.Adapter<IdolPublishMainActivityPhotoAdapter.ViewHolder> implements OnMoveAndSwipedListener {

    /**
     * Handed to each ViewHolder when it is created, so it must be set before holders exist;
     * holders made earlier keep the old value.
     */
    private OnItemClickListener mOnItemClickListener;

    private String TAG = "IdolPublishMainActivityPhotoAdapter";
    /**
     * May be null; a touch then starts no drag.
     */
    private OnDragListener onDragListener;
    private Handler handler = null;
    private Activity activity;
    private  ArrayList<PublishphotoItem> publishphotoItemArrList;
    public IdolPublishMainActivityPhotoAdapter(Activity activity,Handler handler)
    {
        this.activity = activity;
        this.handler = handler;
    }
    /**
     * Keeps a reference to the given list rather than a copy, and redraws every row.
     */
    public void setList(ArrayList<PublishphotoItem> photoItemArrayList){
        this.publishphotoItemArrList = photoItemArrayList;
        notifyDataSetChanged();
    }

    public void setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.idol_main_publish_photo_item, parent, false);
        return new ViewHolder(rowView,mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // A null list or entry skips the view setup, but the listeners below are still attached.
        // The add type shows only the add views; any other type shows the photo frame, image and
        // delete icon, and loads the image through GlideManager.
        if(publishphotoItemArrList != null && publishphotoItemArrList.get(position) != null)
        {
            if(publishphotoItemArrList.get(position).getItemType() == PublishphotoItem.PHOTO_ITEM_TYPE_ADD)
            {
                Logger.LOG(TAG, ">>>>>>++++++PublishphotoItem.PHOTO_ITEM_TYPE_ADD>>>>>>");

                holder.photoItemaddFrameLayout.setVisibility(View.VISIBLE);
                holder.photoItemaddImageView.setVisibility(View.VISIBLE);
                holder.photoItemFrameLayout.setVisibility(View.INVISIBLE);
                holder.photoItemImageView.setVisibility(View.INVISIBLE);
                holder.photoItemDelImageView.setVisibility(View.INVISIBLE);
            }else
            {
                Logger.LOG(TAG, ">>>>>>++++++PublishphotoItem.PHOTO_ITEM_TYPE_NORMAL>>>>>>");
                holder.photoItemaddFrameLayout.setVisibility(View.INVISIBLE);
                holder.photoItemaddImageView.setVisibility(View.INVISIBLE);
                holder.photoItemFrameLayout.setVisibility(View.VISIBLE);
                holder.photoItemImageView.setVisibility(View.VISIBLE);
                holder.photoItemDelImageView.setVisibility(View.VISIBLE);
                String photo  = publishphotoItemArrList.get(position).getImg();

                Logger.LOG(TAG, ">>>>>>++++++PublishphotoItem.PHOTO_ITEM_TYPE_NORMAL photo>>>>>>" + photo);
                GlideManager.loadCommonImg(IdolApplication.getContext(), photo,holder.photoItemImageView);



            }

        }


        // Listeners are replaced on every bind. Returning false leaves the event unconsumed, so
        // normal touch handling continues after the drag request on ACTION_DOWN.
        holder.photoItemImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN
                        && onDragListener != null) {
                    onDragListener.startDrag(holder);
                }
                return false;
            }
        });

        // The position sent is the one captured when this holder was bound. Add-type entries only
        // log; a normal entry with a non-null image sends the update_publish_topic_photo
        // broadcast, and the list is not changed here.
        holder.photoItemDelImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++photoItemDelImageView onClick++++++>>>>>>");

                if(publishphotoItemArrList != null && publishphotoItemArrList.get(position) != null)
                {
                    Logger.LOG(TAG, ">>>>>>++++++publishphotoItem ==>>>>>>" + publishphotoItemArrList.get(position));
                     if(publishphotoItemArrList.get(position).getItemType() == PublishphotoItem.PHOTO_ITEM_TYPE_ADD)
                     {
                         Logger.LOG(TAG, ">>>>>>++++++PublishphotoItem.PHOTO_ITEM_TYPE_ADD>>>>>>");
                     }else if(publishphotoItemArrList.get(position).getItemType() == PublishphotoItem.PHOTO_ITEM_TYPE_NORMAL)
                     {
                         Logger.LOG(TAG, ">>>>>>++++++PublishphotoItem.PHOTO_ITEM_TYPE_NORMAL>>>>>>");
                         if(publishphotoItemArrList != null && publishphotoItemArrList.get(position) != null && publishphotoItemArrList.get(position).getImg() != null)
                         {
                             Intent intent=new Intent();
                             intent.setAction("update_publish_topic_photo");
                             Bundle bundle=new Bundle();
                             bundle.putInt("position", position);
                             String photo  = publishphotoItemArrList.get(position).getImg();
                             bundle.putString("photo", photo);
                             intent.putExtras(bundle);
                             IdolApplication.getContext().sendBroadcast(intent);

                         }
                     }

                }







            }
        });

    }

    @Override
    public int getItemCount() {

        // Zero for a null list, so no row is bound before setList.
        return publishphotoItemArrList != null ? publishphotoItemArrList.size() : 0;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Logger.LOG(TAG, ">>>>>>++++++onItemMove ++++++>>>>>>");

        Logger.LOG(TAG, ">>>>>>++++++onItemMove fromPosition++++++>>>>>>" + fromPosition);
        Logger.LOG(TAG, ">>>>>>++++++onItemMove toPosition++++++>>>>>>" + toPosition);

        if(publishphotoItemArrList != null && publishphotoItemArrList.size() > 0)
        {
            for(int i = 0;i<publishphotoItemArrList.size();i++)
            {
                PublishphotoItem publishphotoItem = publishphotoItemArrList.get(i);
                Logger.LOG(TAG, ">>>>>>++++++onItemMove publishphotoItem++++++>>>>>>" + publishphotoItem);
            }
        }

        // Collections.swap exchanges the two entries, so moving from 1 to 2 in [A, B, C] gives [A,
        // C, B]; the loops before and after only log the list.
        Collections.swap(publishphotoItemArrList, fromPosition, toPosition);


        if(publishphotoItemArrList != null && publishphotoItemArrList.size() > 0)
        {
            for(int i = 0;i<publishphotoItemArrList.size();i++)
            {
                PublishphotoItem publishphotoItem = publishphotoItemArrList.get(i);

                Logger.LOG(TAG, ">>>>>>++++++>>>>>>++++++onItemMove swap publishphotoItem++++++>>>>>>" + publishphotoItem);
            }
        }

        // 调整完位置，通知界面更新。
        notifyItemMoved(fromPosition, toPosition);

        // Returning true reports the move as done.
        return true;
    }

    @Override
    public void onItemDelete(int position) {
        // Removes the entry at that index; notifyItemRemoved updates only that row instead of
        // redrawing the whole list.
        publishphotoItemArrList.remove(position);
        // 当某个子项删除，通知该界面更新。
        notifyItemRemoved(position);
    }

    /**
     * Holds the add and photo views of one row, forwards row clicks with the current layout
     * position, and resets alpha when a drag or swipe changes state or ends.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener ,OnStateChangedListener {

        private FrameLayout photoItemaddFrameLayout;
        private ImageView photoItemaddImageView;
        private FrameLayout photoItemFrameLayout;
        private ImageView photoItemImageView;
        private ImageView photoItemDelImageView;
        private OnItemClickListener onItemClickListener;

        private FrameLayout rootViewFrameLayout;
        public ViewHolder(View itemView,OnItemClickListener onItemClickListener) {

            super(itemView);

            // 每行高度为屏幕宽度的五分之一
            WindowManager wm = (WindowManager)IdolApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
            // Row height is a fifth of the screen width, e.g. 1080 px gives 216 px; this needs the
            // row to already have LayoutParams, which inflate with a parent supplies.
            int width = wm .getDefaultDisplay() .getWidth();
            int height = width/5;

            ViewGroup.LayoutParams rowParams = itemView.getLayoutParams();

            rowParams.height = height;

            itemView.setLayoutParams(rowParams);

            this.onItemClickListener = onItemClickListener;
            itemView.setOnClickListener(this);

            rootViewFrameLayout = (FrameLayout)itemView.findViewById(R.id.fl_root_view);
            photoItemaddFrameLayout = (FrameLayout)itemView.findViewById(R.id.fl_photo_item_add);
            photoItemaddImageView = (ImageView)itemView.findViewById(R.id.imgv_photo_item_add);
            photoItemFrameLayout = (FrameLayout)itemView.findViewById(R.id.fl_photo_item);
            photoItemImageView = (ImageView)itemView.findViewById(R.id.imgv_photo_item);
            photoItemDelImageView = (ImageView)itemView.findViewById(R.id.imgv_photo_item_del);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // getLayoutPosition gives the row's current place in the layout, so clicks report
                // the right index after moves.
                onItemClickListener.onItemClick(v, getLayoutPosition());
            }
        }

        @Override
        public void onSelectedChanged() {
            // 状态改变回调
            itemView.setAlpha(1.0F);
        }

        @Override
        public void clearView() {
            // 完成拖拽或者侧滑回调
            // 此处改成透明度1.0
            itemView.setAlpha(1.0F);
        }


    }

    /**
     * Affects only ViewHolders created after this call.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
