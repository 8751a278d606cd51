/*
 * Footer row below the video items that shows the total video count and, when tapped, opens the
 * star's photo-and-video page for this stroke. setData must run before a tap, because the click
 * listener reads the entity stored there.
 */
package com.ixrivex.android.activity.main.plandetail.v2.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.plandetail.v2.StrokeDetailItemEntity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.JumpUtil;

/**
 * 查看更多素材视频
 * */
public class StrokeDetailVideoMoreHolder extends BaseViewHolder {
    private final TextView tvAllCount;
    private StrokeDetailItemEntity strokeDetailItemEntity;

    public StrokeDetailVideoMoreHolder(View itemView) {
        super(itemView);
        tvAllCount = itemView.findViewById(R.id.tv_all_count);

        tvAllCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bound entity's star id, an empty string, the entity's stroke id, the
                // "from_else_photo" source tag and 2.
                JumpUtil.jump2StarStrokePhotoAndVideo(strokeDetailItemEntity.getStarId(),
                        "",
                        strokeDetailItemEntity.getStrokeId(),
                        "from_else_photo",
                        2);
            }
        });
    }

    public void setData(StrokeDetailItemEntity strokeDetailItemEntity) {
        this.strokeDetailItemEntity = strokeDetailItemEntity;
        // The count fills the placeholder in the all_video string resource.
        tvAllCount.setText(IdolApplication.getContext().getString(R.string.all_video, strokeDetailItemEntity.getVideoCount()));
    }
}
