/*
 * Binds one HD photo entry to a single tile, sizing the image view to the entry's precomputed
 * height and loading its middle-size picture. A click on the image passes the bound entry to the
 * listener from setItemListener, and does nothing until both are set.
 */
package com.ixrivex.android.activity.main.plandetail.v2.photo.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.plandetail.v2.photo.adapter.StarPhotoListAdapter;
import com.ixrivex.android.activity.main.plandetail.v2.photo.entity.StarPhotoEntity;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.application.IdolApplication;

public class StarPhotoListHolder extends BaseViewHolder {

	private final ImageView ivPhoto;
	
	private StarPhotoEntity starPhotoEntity;
	
	private StarPhotoListAdapter.ClickListener clickListener;
	
	public StarPhotoListHolder(View view) {
		super(view);
		ivPhoto = view.findViewById(R.id.iv_photo);
	
		ivPhoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (starPhotoEntity!=null&&clickListener!=null){
					clickListener.onItemClick(starPhotoEntity);
				}
			}
		});
	}

	/**
	 * Keeps the entry even if it is null or has zero height, so a later click still reports it; in
	 * those cases the layout and image are not touched. A missing img_url loads an empty URL.
	 */
	public void setData(StarPhotoEntity starPhotoEntity) {
		this.starPhotoEntity = starPhotoEntity;
		if (starPhotoEntity!=null&&starPhotoEntity.height!=0){
			ViewGroup.LayoutParams layoutParams = ivPhoto.getLayoutParams();
			layoutParams.height = starPhotoEntity.height;
			ivPhoto.setLayoutParams(layoutParams);
			if (starPhotoEntity.starPlanPhotoHd!=null){
				String imageUrl = "";
				ImgItem img_url = starPhotoEntity.starPlanPhotoHd.getImg_url();
				if (img_url!=null){
					imageUrl = img_url.getMiddle_pic();
				}
				int defaultImageHeight;
				// Height is known to be nonzero here, so the 1080 fallback applies only to a zero
				// width; a 540 by 675 entry gives 720 / 0.8 = 900.
				if (starPhotoEntity.width!=0&&starPhotoEntity.height!=0){
					defaultImageHeight = (int)(720/((float)starPhotoEntity.width/starPhotoEntity.height));
				}else {
					defaultImageHeight = (int)(720 * 1.5);
				}
				GlideManager.loadImgOverride(IdolApplication.getContext(),imageUrl,ivPhoto,720,defaultImageHeight);
			}
		}
	}

	public void setItemListener(StarPhotoListAdapter.ClickListener clickListener) {
		this.clickListener = clickListener;
	}
}
