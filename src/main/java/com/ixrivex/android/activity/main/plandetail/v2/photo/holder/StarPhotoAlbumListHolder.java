/*
 * Binds one album entry to a single photo tile. setData sizes the image view to the entry's
 * precomputed height and starts an image load. A click on the image hands the bound entry to the
 * listener set through setItemListener, and does nothing until both have been set.
 */
package com.ixrivex.android.activity.main.plandetail.v2.photo.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.plandetail.v2.photo.adapter.StarPhotoAlbumListAdapter;
import com.ixrivex.android.activity.main.plandetail.v2.photo.entity.StatPhotoAlbumEntity;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.application.IdolApplication;

public class StarPhotoAlbumListHolder extends BaseViewHolder {

	private final ImageView ivPhoto;
	
	private StatPhotoAlbumEntity statPhotoAlbumEntity;
	
	private StarPhotoAlbumListAdapter.ClickListener clickListener;
	
	public StarPhotoAlbumListHolder(View view) {
		super(view);
		ivPhoto = view.findViewById(R.id.iv_photo);
	
		ivPhoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (statPhotoAlbumEntity!=null&&clickListener!=null){
					clickListener.onItemClick(statPhotoAlbumEntity);
				}
			}
		});
	}

	/**
	 * Stores the entry even when it is null or has zero height, so clicks follow the latest
	 * binding; in those cases the tile's size and image are left as they were. A missing img_url
	 * loads an empty URL.
	 */
	public void setData(StatPhotoAlbumEntity statPhotoAlbumEntity) {
		this.statPhotoAlbumEntity = statPhotoAlbumEntity;
		if (statPhotoAlbumEntity!=null&&statPhotoAlbumEntity.height!=0){
			ViewGroup.LayoutParams layoutParams = ivPhoto.getLayoutParams();
			layoutParams.height = statPhotoAlbumEntity.height;
			ivPhoto.setLayoutParams(layoutParams);
			if (statPhotoAlbumEntity.starPlanPhotoAlbum!=null){
				String imageUrl = "";
				ImgItem img_url = statPhotoAlbumEntity.starPlanPhotoAlbum.getImg_url();
				if (img_url!=null){
					imageUrl = img_url.getMiddle_pic();
				}
				int defaultImageHeight;
				// The outer check guarantees a nonzero height, so only a zero width takes the
				// fallback of 1080. Example: width 540 and height 675 give 720 / 0.8 = 900.
				if (statPhotoAlbumEntity.width!=0&&statPhotoAlbumEntity.height!=0){
					defaultImageHeight = (int)(720/((float)statPhotoAlbumEntity.width/statPhotoAlbumEntity.height));
				}else {
					defaultImageHeight = (int)(720 * 1.5);
				}
				GlideManager.loadImgOverride(IdolApplication.getContext(),imageUrl,ivPhoto,720,defaultImageHeight);
			}
		}
	}

	public void setItemListener(StarPhotoAlbumListAdapter.ClickListener clickListener) {
		this.clickListener = clickListener;
	}
}
