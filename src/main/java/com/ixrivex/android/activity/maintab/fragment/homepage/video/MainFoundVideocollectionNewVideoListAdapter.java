/*
 * Binds a list of StartPlanVideoEntity rows to a list view with two row layouts. One is a video
 * row showing the view count, title and thumbnail, which opens the video detail screen when
 * tapped. The other is an ad row that hosts an ApiTemplateView the entity already carries. Each
 * entity's itemType picks the layout, and getView reuses recycled rows through a holder kept in
 * each row's tag. setDatas only swaps the list reference and does not notify observers. A nested
 * thread class sends a single HTTP GET to a tracking URL off the calling thread.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.StarPlanVideo;
import com.ixrivex.android.apis.entity.StartPlanVideoEntity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.support.http.IdolHttpsClient;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

public class MainFoundVideocollectionNewVideoListAdapter extends BaseAdapter {
	private String webViewuserAgent;
	private HttpClient idolNewHttpsClient;
	private ImageManager imageManager;
	/**
	 * Held by reference, not copied; the constructor and setDatas both replace it, and a null list
	 * makes getCount report zero rows.
	 */
	private List<StartPlanVideoEntity> mStarPlanVideos = new ArrayList();
	private Context context;
	/**
	 * Handed to the image loader with every thumbnail request made from getView.
	 */
	private boolean isBusy;
	private int starid;

	public MainFoundVideocollectionNewVideoListAdapter(Context context, List<StartPlanVideoEntity> starPlanVideos) {
		this.mStarPlanVideos = starPlanVideos;
		this.context = context;
		this.imageManager = IdolApplication.getImageLoader();
		this.webViewuserAgent = IdolUtil.getwebViewuserAgent();
		this.idolNewHttpsClient = IdolHttpsClient.newHttpsClient(this.webViewuserAgent);
	}

	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	public int getStarid() {
		return starid;
	}

	public void setStarid(int starid) {
		this.starid = starid;
	}

	public int getCount() {
		return mStarPlanVideos != null ? mStarPlanVideos.size() : 0;
	}

	public Object getItem(int position) {
		// Only a null list yields null here; an out-of-range position on a non-null list is passed
		// straight to List.get.
		return mStarPlanVideos != null ? mStarPlanVideos.get(position) : null;
	}

	public long getItemId(int position) {
		// Ids are positions, so an item's id changes whenever the list is reordered or rows are
		// inserted before it.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Matches the two itemType values used by getView, so the list view keeps a separate
		// recycle pool per type and never hands an ad row to a video position.
		return 2;
	}

	// 0 表示数据，1表示广告
	@Override
	public int getItemViewType(int position) {
		// A null list or an out-of-range position falls back to BaseAdapter's default type, 0.
		if (mStarPlanVideos == null || position >= mStarPlanVideos.size()) {
			return super.getItemViewType(position);
		}
		return mStarPlanVideos.get(position).itemType;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		int itemViewType = getItemViewType(position);
		VideoHolder holder = null;
		// The entity is read without a null or range check, so the list must be non-null and the
		// position valid whenever the list view asks for a row.
		StartPlanVideoEntity startPlanVideoEntity = mStarPlanVideos.get(position);
		if (itemViewType == 0) {
			// Rows of type 0 must carry a StarPlanVideo in data or this cast fails.
			final StarPlanVideo starPlanVideo = ((StarPlanVideo) startPlanVideoEntity.data);
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_video_collection_video_list_item, null);
				holder = new VideoHolder();
				holder.playCount = (TextView) convertView.findViewById(R.id.tv_play_count);
				holder.playTitle = (TextView) convertView.findViewById(R.id.tv_video_title);
				holder.videoImageView = (ImageView) convertView.findViewById(R.id.imgv_video);
				holder.rlContent = (RelativeLayout) convertView.findViewById(R.id.rl_content);
				convertView.setTag(holder);
			} else {
				// The recycled view is of the same type, because the list view pools rows by
				// getItemViewType.
				holder = (VideoHolder) convertView.getTag();
			}

			// Counts of zero or less hide the label entirely rather than showing 0.
			if (starPlanVideo.getViews() > 0) {
				holder.playCount.setText(StringUtil.formatNum(starPlanVideo.getViews()));
				holder.playCount.setVisibility(View.VISIBLE);
			} else {
				holder.playCount.setVisibility(View.GONE);
			}
			holder.playTitle.setText(starPlanVideo.getText());

			// The thumbnail comes from the first image only; a null array, an empty array or a
			// missing img_url all leave photoUrl null.
			ImgItemwithId[] images = starPlanVideo.getImages();
			String photoUrl = null;
			if (images != null) {
				if (images.length > 0) {
					ImgItem img_url = images[0].getImg_url();
					if (img_url != null) {
						photoUrl = img_url.getThumbnail_pic();
					}
				}
			}
			// An empty string or the literal text null, in any case, counts as no image. The
			// placeholder drawable is then set instead, which also replaces a picture left on a
			// recycled row.
			if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
				ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
				imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
				ImageTag imageTag = imageTagFactory.build(photoUrl, context);
				// The tag must be set before load, because load receives only the view and reads
				// the URL from its tag.
				holder.videoImageView.setTag(imageTag);
				imageManager.getLoader().load(holder.videoImageView, isBusy());
			} else {
				imageManager.cacheResourceImage(new ImageWrapper(holder.videoImageView), R.drawable.idol_photo_loading_default_black40);
			}

			// Rebound on every bind so a recycled row opens the video now shown in it, not the one
			// it showed before.
			holder.rlContent.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// With no network a toast is shown; with network but an empty id, the tap does
					// nothing.
					if (IdolUtil.checkNet(context)) {
						if (!TextUtils.isEmpty(starPlanVideo.get_id())) {
							JumpUtil.jumpToNewVideoDetaiAc(context, starPlanVideo.get_id());
						}
					} else {
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
				}
			});
		} else if (itemViewType == 1) {
			VideoAdHolder adHolder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_video_collection_ad_list_item, null);
				adHolder = new VideoAdHolder();
				adHolder.rlContent = (RelativeLayout) convertView.findViewById(R.id.rl_content);
				adHolder.adContainer = (FrameLayout) convertView.findViewById(R.id.fl_ad_container);
				convertView.setTag(adHolder);
			} else {
				adHolder = (VideoAdHolder) convertView.getTag();
			}
			
			// Only entities flagged as ads whose view is an ApiTemplateView are attached.
			// Otherwise the container keeps whatever a recycled row already held.
			if (startPlanVideoEntity.isAd && startPlanVideoEntity.adView instanceof ApiTemplateView) {
				ApiTemplateView apiTemplateView = (ApiTemplateView) startPlanVideoEntity.adView;
				if (adHolder.adContainer.getChildCount() > 0) {
					adHolder.adContainer.removeAllViews();
				}
				// A View can have only one parent, and addView throws IllegalStateException
				// otherwise. The same ad view can move between recycled containers while
				// scrolling, so it is detached from its old container first.
				if (apiTemplateView.getParent() != null) {
					((ViewGroup) apiTemplateView.getParent()).removeView(apiTemplateView);
				}
				adHolder.adContainer.addView(apiTemplateView);
			}
		}
		return convertView;
	}

	public void setDatas(ArrayList<StartPlanVideoEntity> datas) {
		this.mStarPlanVideos = datas;
	}

	class VideoHolder {
		TextView playCount;
		TextView playTitle;
		ImageView videoImageView;
		RelativeLayout rlContent;
	}
	
	class VideoAdHolder {
		RelativeLayout rlContent;
		FrameLayout adContainer;
	}

	/**
	 * Not started here; the creator must call start() for the request to run on its own thread.
	 */
	static class InitIdolAdTrackDataTask extends Thread {
		private String trackUrl;
		private HttpClient idolNewHttpsClient;

		public String getTrackUrl() {
			return trackUrl;
		}

		public void setTrackUrl(String trackUrl) {
			this.trackUrl = trackUrl;
		}

		public HttpClient getIdolNewHttpsClient() {
			return idolNewHttpsClient;
		}

		public void setIdolNewHttpsClient(HttpClient idolNewHttpsClient) {
			this.idolNewHttpsClient = idolNewHttpsClient;
		}

		public InitIdolAdTrackDataTask(String trackUrl, HttpClient idolNewHttpsClient) {
			this.trackUrl = trackUrl;
			this.idolNewHttpsClient = idolNewHttpsClient;

		}

		public void run() {
			super.run();
			InputStream input = null;
			try {
				HttpGet method = new HttpGet(trackUrl);
				HttpResponse response;
				response = idolNewHttpsClient.execute(method);
				// Only a 200 response has its body read, as UTF-8 text that is not returned
				// anywhere. Other statuses are ignored, and any exception is printed rather than
				// rethrown.
				if (response.getStatusLine().getStatusCode() == 200) {
					HttpEntity entity = response.getEntity();
					input = entity.getContent();
					IdolUtil.getStreamTostr(input, "UTF-8");
				}

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Closed in finally so the stream is released even when reading the body throws.
				if (input != null) {
					try {
						input.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

			}

		}
	}

}
