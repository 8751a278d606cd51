/*
 * Binds one photo tile in a two-column grid. setData stores the row, sets the margins that
 * separate neighbouring tiles, and loads the middle-size image of the row's photo through
 * GlideManager. A tap on the image reports the stored row to the listener given by
 * setItemListener.
 */
package com.ixrivex.android.activity.main.plandetail.v2.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.plandetail.v2.StrokeDetailItemEntity;
import com.ixrivex.android.activity.main.plandetail.v2.adapter.StarStrokeDetailAdapter;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.ViewUtil;

public class StrokeDetailPhotoHolder extends BaseViewHolder {

    private ImageView ivLogo;
    private StrokeDetailItemEntity strokeDetailItemEntity;
    private StarStrokeDetailAdapter.ClickListener clickListener;

    public StrokeDetailPhotoHolder(View view) {
        super(view);
        ivLogo = view.findViewById(R.id.iv_photo);
        ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come before setData, or when no listener is set, do nothing.
                if (strokeDetailItemEntity != null && clickListener != null) {
                    clickListener.onPhotoItemClick(strokeDetailItemEntity);
                }
            }
        });
    }

    public void setData(StrokeDetailItemEntity strokeDetailItemEntity) {
        this.strokeDetailItemEntity = strokeDetailItemEntity;
        String url = "";
        // Each tile gets 2dp on its inner side, so two tiles in a row meet with a 4dp gap, plus
        // 4dp below each tile.
        int sideDp = ViewUtil.dipToPx(IdolApplication.getContext(), 2);
        int bottomDp = ViewUtil.dipToPx(IdolApplication.getContext(), 4);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ivLogo.getLayoutParams();
        //2列，正好一边2dp
        if (strokeDetailItemEntity != null && strokeDetailItemEntity.getPhotoPosition() % 2 == 0) {
            lp.setMargins(0, 0, sideDp, bottomDp);

        } else {
            lp.setMargins(sideDp, 0, 0, bottomDp);

        }
        // Both branches replace all four margins, so a recycled holder never keeps margins from
        // its previous row.
        ivLogo.setLayoutParams(lp);
        if (strokeDetailItemEntity != null) {
            // Every non-null row is expected to carry a photo; a missing image item leaves the url
            // empty.
            ImgItem imgItem = strokeDetailItemEntity.getStarPlanPhotoHd().getImg_url();
            if (imgItem != null) {
                url = imgItem.getMiddle_pic();
            }
        }
        // Requests the image at 720x720 pixels; an empty url is still passed on.
        GlideManager.loadImgOverride(IdolApplication.getContext(), url, ivLogo, 720, 720);
    }

    public void setItemListener(StarStrokeDetailAdapter.ClickListener clickListener) {
        this.clickListener = clickListener;
    }


}
