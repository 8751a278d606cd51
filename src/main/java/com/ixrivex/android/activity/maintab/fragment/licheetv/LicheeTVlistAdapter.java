/*
 * Shows a list of LicheeTVBean videos, each row a rounded cover image with a title, and opens the
 * video detail screen when the cover is tapped. getView reuses recycled rows through a holder kept
 * in the view's tag. It loads the cover's middle-size picture through the application image loader
 * and logs each load outcome. The list is held by reference, so the caller's changes show only
 * once the adapter is refreshed.
 */
package com.ixrivex.android.activity.maintab.fragment.licheetv;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.LicheeTVBean;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.RoundedImageView;

import java.util.ArrayList;

public class LicheeTVlistAdapter extends BaseAdapter{
    private static final String TAG = "LicheeTVlistAdapter";
	/**
	 * Passed to the image loader with each cover request in getView.
	 */
	private boolean busy;
	private ArrayList<LicheeTVBean> licheeTVBeanArrayList;
	private Context context;
	public LicheeTVlistAdapter(Context context,ArrayList<LicheeTVBean> licheeTVBeanArrayList){
		this.context=context;
		this.licheeTVBeanArrayList=licheeTVBeanArrayList;
	}
	@Override
	public int getCount() {
		// A null list gives zero rows, so getView is then never asked for a position.
		return licheeTVBeanArrayList!=null?licheeTVBeanArrayList.size():0;
	}

	@Override
	public Object getItem(int position) {
		// Unlike getView, this checks the range and returns null for a null list or a position
		// past the end.
		return licheeTVBeanArrayList!=null && position < licheeTVBeanArrayList.size()?licheeTVBeanArrayList.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift when entries are inserted or removed ahead of a row.
		return position;
	}
	public boolean isBusy() {
		return busy;
	}

	public void setBusy(boolean busy) {
		this.busy = busy;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LicheeTVlistViewHolder licheeTVlistViewHolder=null;
		// A single row layout is used, so any recycled view carries a LicheeTVlistViewHolder tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_licheetv_list_item,null);
			licheeTVlistViewHolder=new LicheeTVlistViewHolder();
			licheeTVlistViewHolder.videoImage=(RoundedImageView) convertView.findViewById(R.id.imgv_video_item);

			licheeTVlistViewHolder.videoTitle=(TextView) convertView.findViewById(R.id.tv_video_item);

			convertView.setTag(licheeTVlistViewHolder);
		}else {
			licheeTVlistViewHolder=(LicheeTVlistViewHolder) convertView.getTag();
		}
		// A null entry skips both image and title, so a recycled row keeps the cover and title it
		// showed before.
		if(licheeTVBeanArrayList.get(position)!=null){
		    // If any link from images to img_url is missing, no image call is made at all and the
		    // recycled row keeps its old picture.
		    if (licheeTVBeanArrayList.get(position).images != null && licheeTVBeanArrayList.get(position).images.length > 0 && licheeTVBeanArrayList.get(position).images[0] != null && licheeTVBeanArrayList.get(position).images[0].getImg_url() != null) {
                String photoUrl = licheeTVBeanArrayList.get(position).images[0].getImg_url().getMiddle_pic();
                // An empty string or the text null, in any case, is treated as no picture, and the
                // placeholder drawable is shown instead.
                if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                    ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                    imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                    ImageTag imageTag = imageTagFactory.build(photoUrl, context);
                    // The ImageTag goes on the view before load, and the callback below reads the
                    // same tag back to log the URL it used.
                    licheeTVlistViewHolder.videoImage.setTag(imageTag);
                    // The callback only logs; statuses 1 to 4 are the ones its log lines name as
                    // default, cached, loaded and load failed.
                    IdolApplication.getImageLoader().getLoader().load(licheeTVlistViewHolder.videoImage, isBusy(), new OnImageLoadedListener() {

                        @Override
                        public void onImageLoaded(ImageView imageView, int bitmapStatus) {
                            Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + bitmapStatus);
                            ImageTag imageTag = (ImageTag) imageView.getTag();
                            Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                            if (bitmapStatus == 1) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");

                            } else if (bitmapStatus == 2) {

                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");

                            } else if (bitmapStatus == 3) {

                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");

                            } else if (bitmapStatus == 4) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");

                            }

                        }
                    });
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(licheeTVlistViewHolder.videoImage), R.drawable.idol_photo_loading_default_black40);//无图
                }
            }

		    // A null title leaves the text from the recycled row in place.
		    if (licheeTVBeanArrayList.get(position).text != null) {
                Logger.LOG(TAG, ">>>>>>video title == " + licheeTVBeanArrayList.get(position).text);
                licheeTVlistViewHolder.videoTitle.setText(licheeTVBeanArrayList.get(position).text);
            }
		}


		// Only the cover image is clickable, not the whole row. The listener captures position and
		// reads the list at click time, so if the list changes after binding, it opens whichever
		// entry is now at that position.
		licheeTVlistViewHolder.videoImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>>>++++++holder.rootViewRelativeLayout onClick>>>>>>");
				if (IdolUtil.checkNet(context)) {
					String videoId = licheeTVBeanArrayList.get(position) != null ? licheeTVBeanArrayList.get(position)._id : null;
					// Null, empty or literal null ids are ignored; a valid id opens the detail
					// screen with the extra argument 1.
					if (videoId != null && !videoId.equalsIgnoreCase("") && !videoId.equalsIgnoreCase("null")) {
						JumpUtil.jumpToNewVideoDetaiAc(context, videoId, 1);
					}
				} else {
					// With no network the tap only shows the network error toast.
					Resources resources = context.getResources();
					String tips = resources.getString(R.string.idol_init_network_error_msg);
					UIHelper.ToastMessage(context, tips);
				}
			}
		});
		return convertView;
	}

    class LicheeTVlistViewHolder{
		RoundedImageView videoImage;
		TextView videoTitle;
	}
}
