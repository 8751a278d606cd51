/*
 * Binds one movie to each grid cell. It sizes the cover to the width and height set beforehand,
 * fills the description, title and cover image, and opens the detail screen on tap. width and
 * height start at 0, so setWidth and setHeight need to be called before any cell is bound.
 */
package com.ixrivex.android.activity.main.movie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.Movie;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.refactor.base.MyViewHolder;

import java.util.List;

public class IdolMoviesLibraryHotMoviedAdapter extends BaseAdapterHelper<Movie> {
	private Context context;
	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * Cover size in pixels, applied to every cell.
	 */
	private int width;
	private int height;
	public IdolMoviesLibraryHotMoviedAdapter(Context context, List<Movie> list, int layoutId){
		super(context, list, layoutId);
		this.context = context;
	}
	

	@Override
	public void convert(MyViewHolder holder, final Movie item, int position) {
		holder.getView(R.id.rl_movie_cover).setLayoutParams(new RelativeLayout.LayoutParams(getWidth(), getHeight()));
				
		// Type 5 hides the description. Other types set its text, and a null description becomes
		// "null".
		if (item.getType() == 5) {
			holder.setVisibility(R.id.tv_desc, View.INVISIBLE);
		} else {
			holder.setText(R.id.tv_desc, "" + item.getUpdate_desc_str());
		}
		

		holder.setText(R.id.tv_movie_title, "" + item.getTitle());
		// The image loads only when both the cover and origin_pic are non-null, and isBusy is
		// passed through.
		if (item.getCover() != null) {
			if (item.getCover().getOrigin_pic() != null) {

				holder.setImageViewAndCached(context,
						R.id.iv_movie_cover, item
								.getCover().getOrigin_pic(), isBusy());
			}
		}
		holder.setVisibility(R.id.tv_type, View.INVISIBLE);
		// This overrides the earlier visibility for every type, so types 1 and 5 end up hidden.
		holder.setVisibility(R.id.tv_desc, (item.getType() == 1 || item.getType() == 5 ?  View.INVISIBLE : View.VISIBLE));
		
		// A tap opens the detail screen with the movie's _id as collectionId. The new-task flag
		// allows a context that is not an Activity.
		holder.setOnClickListener(R.id.rl_root,new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
			    		intent.setClass(context,
			    				IdolMoviesDetailActivity.class);
			    		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			    		Bundle bundle = new Bundle();
						bundle.putString("collectionId", item.get_id());
						intent.putExtras(bundle);
			    		context.startActivity(intent);
					}
				});
	}
}
