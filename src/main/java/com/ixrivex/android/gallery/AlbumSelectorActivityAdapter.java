package com.ixrivex.android.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ixrivex.android.R;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.refactor.base.MyViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 在相册选择页面
 *
 */
public class AlbumSelectorActivityAdapter extends BaseAdapterHelper<AlbumModel> {

	/**
	 * Shared by reference with the activity through setPhotosChecked, and passed unchanged to
	 * every album opened from this list.
	 */
	private ArrayList<PhotoModel> photosChecked = new ArrayList<PhotoModel>();
	private Context context;

	public AlbumSelectorActivityAdapter(Context context, List<AlbumModel> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
		this.context = context;
	}

	/**
	 * Each row shows the album name with its count in full-width parentheses.
	 */
	@Override
	public void convert(final MyViewHolder holder, final AlbumModel item, int position) {
		holder.setText(R.id.tv_name_count, item.getName() + "（" + item.getCount() + "）");
		// The row's tag holds the path of the album's recent photo. When a recycled row moves from
		// album A to album B, the tag differs, so the placeholder is shown and B's image is
		// loaded. A rebind of the same album skips the reload.
		if (holder.getTag(R.id.iv_album) == null || !holder.getTag(R.id.iv_album).equals(item.getRecent())) {
			holder.setTag(R.id.iv_album, item.getRecent());
			holder.setImageResource(R.id.iv_album, R.drawable.idol_photo_loading_default_black40);
			holder.setImage((ImageView) holder.getView(R.id.iv_album), item.getRecent(), false);
		}
		// Opens the photo picker for this album using the same "photosChecked" key that
		// AlbumSelectorActivity reads, so the selection carries across screens.
		holder.setOnClickListener(R.id.rl_root, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, PhotoSelectorActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("albumName", item.getName());
				bundle.putParcelableArrayList("photosChecked", photosChecked);
				intent.putExtras(bundle);
				context.startActivity(intent);
			}
		});
	}

	public ArrayList<PhotoModel> getPhotosChecked() {
		return photosChecked;
	}

	/**
	 * Stores the caller's list itself rather than a copy.
	 */
	public void setPhotosChecked(ArrayList<PhotoModel> photosChecked) {
		this.photosChecked = photosChecked;
	}

}
