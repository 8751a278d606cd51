/*
 * Binds the "all photos" footer row. setData shows the row's photo count through the all_photo
 * string and sets the label's margins. A tap opens the photo-and-video page for the stored row's
 * star and stroke.
 */
package com.ixrivex.android.activity.main.plandetail.v2.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.plandetail.v2.StrokeDetailItemEntity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.ViewUtil;

public class StrokeDetailPhotoMoreHolder extends BaseViewHolder {
    private final TextView tvAllCount;
    private StrokeDetailItemEntity strokeDetailItemEntity;

    public StrokeDetailPhotoMoreHolder(View view) {
        super(view);
        tvAllCount = view.findViewById(R.id.tv_all_count);
        tvAllCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the row stored by the latest setData, and passes an empty second argument,
                // the "from_else_photo" source and 1 along with the ids.
                JumpUtil.jump2StarStrokePhotoAndVideo(strokeDetailItemEntity.getStarId(),"",strokeDetailItemEntity.getStrokeId(),"from_else_photo",1);
            }
        });
    }

    public void setData(StrokeDetailItemEntity strokeDetailItemEntity) {
        this.strokeDetailItemEntity = strokeDetailItemEntity;
        // The photo count fills the format argument of the all_photo string.
        tvAllCount.setText(IdolApplication.getContext().getString(R.string.all_photo, strokeDetailItemEntity.getPhotoCount()));
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvAllCount.getLayoutParams();
        // Sets 30dp above and 40dp below on every bind. The cast requires the label to sit inside
        // a LinearLayout.
        lp.setMargins(0, ViewUtil.dipToPx(IdolApplication.getContext(),30), 0, ViewUtil.dipToPx(IdolApplication.getContext(),40));
        tvAllCount.setLayoutParams(lp);
    }
}
