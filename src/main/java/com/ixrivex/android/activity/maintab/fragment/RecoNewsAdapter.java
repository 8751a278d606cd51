/*
 * Binds a mixed feed of news, photo-set, video and ad entries into one section of a vlayout
 * DelegateAdapter. getItemViewType reads each StarFeedEntity: an ad entry reports its adType (101
 * to 103), and any other entry reports its list item's type (1 news, 2 photos, 3 video).
 * onCreateViewHolder maps these codes to holders, with a placeholder for unknown codes.
 * onBindViewHolder dispatches by holder class to a setter that formats publish times against the
 * shared systime string, loads covers through GlideManager and attaches click handlers that open
 * detail screens. The outside-controlled isEmpty flag hides news, photo and video rows but not
 * ads.
 */
package com.ixrivex.android.activity.maintab.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.feedad.StarFeedEntity;
import com.ixrivex.android.activity.main.plandetail.photo.MainPlanDetailPhoto;
import com.ixrivex.android.activity.main.plandetail.photo.MainPlanDetailPhotoAlbum;
import com.ixrivex.android.activity.main.plandetail.video.MainPlanDetailVideo;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.apis.bean.StarPlanPhoto;
import com.ixrivex.android.apis.bean.StarPlanVideo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

public class RecoNewsAdapter extends DelegateAdapter.Adapter {
	/** log tag */
	private static final String TAG = "RecoNewsAdapter";

	/**
	 * Star whose sid and name go into every detail jump and intent extra; set only in the
	 * constructor.
	 */
	private StarInfoListItem mCurrentStar;
	/**
	 * Returned unchanged by onCreateLayoutHelper, so this helper decides how the parent lays out
	 * this section.
	 */
	private LayoutHelper helper;
	private LayoutInflater inflater;
	public Context context;

	/**
	 * When true, news, photo and video rows are still bound but their root is set to GONE; ad and
	 * placeholder rows ignore it.
	 */
	private boolean isEmpty;

	/**
	 * Every bind and getItemViewType call indexes this list directly, so positions must match its
	 * current contents.
	 */
	private List<StarFeedEntity> feedEntities ;

	/**
	 * Reference time for the relative publish-time labels. It is parsed with Long.parseLong on
	 * each news, photo and video bind, so it must be a decimal number string.
	 */
	private String systime;

	public RecoNewsAdapter(Context context, LayoutHelper helper, List<StarFeedEntity> feedEntities,String systime, StarInfoListItem starPlan) {
		this.inflater = LayoutInflater.from(context);
		this.helper = helper;
		this.context = context;
		this.feedEntities = feedEntities;
		this.systime = systime;
		this.mCurrentStar = starPlan;
	}

	@Override
	public LayoutHelper onCreateLayoutHelper() {
		return helper;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// All three ad codes inflate the same container layout, but as distinct view types
		// RecyclerView keeps their recycled holders apart.
		if (viewType == 101) {
			return new AdHolder(inflater.inflate(R.layout.item_feed_ad, parent, false));
		}else if (viewType == 102) {
			return new AdHolder(inflater.inflate(R.layout.item_feed_ad, parent, false));
		}else if(viewType == 103){
			return new AdHolder(inflater.inflate(R.layout.item_feed_ad, parent, false));
		} else if (viewType == 3) {
			return new VideoHolder(inflater.inflate(R.layout.recycler_item_main_recommend_newsvideo, parent, false));
		} else if (viewType == 2) {
			return new PhotosHolder(inflater.inflate(R.layout.recycler_item_main_recommend_photos, parent, false));
		} else if (viewType == 1) {//资讯，头条
			return new NewsHolder(inflater.inflate(R.layout.recycler_item_main_recommend_news, parent, false));
		}else{
			return new EmptyHolder(inflater.inflate(R.layout.recycler_item_main_recommend_empty, parent, false));
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof VideoHolder) {
			VideoHolder mHeadViewHolder = (VideoHolder) holder;
			setVideoData(mHeadViewHolder, position);
			// Visibility is applied on each bind, so a recycled row becomes visible again once
			// isEmpty is cleared and the row is rebound.
			mHeadViewHolder.mRlRoot.setVisibility(isEmpty == true ? View.GONE : View.VISIBLE);
		} else if (holder instanceof PhotosHolder) {
			PhotosHolder mHeadViewHolder = (PhotosHolder) holder;
			setPhotosData(mHeadViewHolder, position);
			mHeadViewHolder.mRlRoot.setVisibility(isEmpty == true ? View.GONE : View.VISIBLE);
		} else if (holder instanceof AdHolder) {//广告

					// Ad rows do not look at isEmpty.
					setAdData((AdHolder) holder, position);

		} else if (holder instanceof NewsHolder) {
			NewsHolder mHeadViewHolder = (NewsHolder) holder;
			setNewsData(mHeadViewHolder, position);
			mHeadViewHolder.mRlRoot.setVisibility(isEmpty == true ? View.GONE : View.VISIBLE);
		}else{
			// The placeholder has nothing to fill in.
			EmptyHolder mHeadViewHolder = (EmptyHolder) holder;
		}

	}


	/**
	 * Moves the entity's prebuilt ad view into this holder's container. A View can have only one
	 * parent, and a recycled holder may have shown it before, so it is detached from its old
	 * parent first; addView would otherwise throw IllegalStateException.
	 */
	private void setAdData(AdHolder holder,int position) {
		Logs.i(">>>+++"+"setAdData position=="+position);
		StarFeedEntity feedEntity = feedEntities.get(position);
		// Third-party views are attached only while THIRD_AD_OPEN is set; in-app ApiTemplateView
		// ads are attached regardless of that switch.
		if (feedEntity.adView instanceof NativeExpressADView && IdolGlobalConfig.THIRD_AD_OPEN) {//第3方的广告,并且开关开着
			NativeExpressADView nativeExpressADView = (NativeExpressADView) feedEntity.adView;
			// Clears whatever ad a reused holder was showing before the new one goes in.
			if (holder.adContainer.getChildCount() > 0) {
				holder.adContainer.removeAllViews();
			}
			if (nativeExpressADView != null && nativeExpressADView.getParent() != null) {
				((ViewGroup) nativeExpressADView.getParent()).removeView(nativeExpressADView);
			}
			//第三方渲染广告
			holder.adContainer.addView(nativeExpressADView);
			// Rendering is requested after the view sits in the container.
			nativeExpressADView.render();
		}else if (feedEntity.adView instanceof ApiTemplateView) {//自己的广告
		    ApiTemplateView apiTemplateView = (ApiTemplateView) feedEntity.adView;
			if (holder.adContainer.getChildCount() > 0) {
				holder.adContainer.removeAllViews();
			}
			if (apiTemplateView != null && apiTemplateView.getParent() != null) {
				((ViewGroup) apiTemplateView.getParent()).removeView(apiTemplateView);
			}
			//自己的广告先进行曝光上传
			apiTemplateView.reportTrack();
			holder.adContainer.addView(apiTemplateView);
		}

		//首页- 新闻信息流
		if(feedEntity.hasviewAdDetail==0){
			feedEntity.hasviewAdDetail=1;
			SensorStatisticsManager.getInstance().adTrack(3, "\u7231\u8c46\u9996\u9875-\u65b0\u95fb\u4fe1\u606f\u6d41", position+1);
		}

	}


	private void setNewsData(NewsHolder holder, int position) {
		Logs.i(">>>+++"+"setNewsData position=="+position);
		// The news payload sits inside the entity's homePageStarListItem.
		final StarPlanNews news = feedEntities.get(position).homePageStarListItem.getData_news();
		holder.mTvTitle.setText(news.getTitle());
		// public_time and systime are both parsed as longs and turned into a label relative to
		// systime.
		String displayTime = StringUtil.friendlyTimeBefor(Long.parseLong(news.getPublic_time()), Long.parseLong(systime));
		holder.mTvpublicTime.setText(displayTime);
		holder.mTvViews.setText("" + news.getViews());
		holder.mTvComments.setText("" + news.getComment_num());
		// Type 10 marks a pinned item and shows the top tag.
		holder.mTvisTop.setVisibility(news.getType() == 10 ? View.VISIBLE : View.GONE);
	    // The cover comes from the first image's origin_pic. With no images, null is passed to
	    // GlideManager for this view.
	    if(news.getImages() != null && news.getImages().length > 0 && news.getImages()[0] != null){
			ImgItem imgItem = news.getImages()[0].getImg_url();
			if(imgItem != null){
				GlideManager.loadCommonImg(context, imgItem.getOrigin_pic(), holder.mIvCover);
			}
		}else{
			GlideManager.loadCommonImg(context, null, holder.mIvCover);
		}
		// Opens the news detail through the application context, passing the star's sid, the news
		// id, the news object and request code 10005.
		holder.mRlRoot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				JumpUtil.jumpToMainPlanStarNewsWithDetailV2(IdolApplication.getContext(), mCurrentStar.getSid(), news.get_id(), news, 10005);
			}
		});
		// The divider is hidden only on the final row: with 8 entries, the holder at position 7
		// hides it and all others show it.
		if (holder.getPosition() == feedEntities.size() - 1) {
			holder.mLineBottom.setVisibility(View.INVISIBLE);
		} else {
			holder.mLineBottom.setVisibility(View.VISIBLE);
		}
	}

	private void setPhotosData(PhotosHolder holder, int position) {
		Logs.i(">>>+++"+"setPhotosData position=="+position);
		final StarPlanPhoto photo = feedEntities.get(position).homePageStarListItem.getData_image();
		holder.mTvTitle.setText(photo.getAction());
		//public_time 为空时容错
		if (TextUtils.isEmpty(photo.getPublic_time())) {
			photo.setPublic_time("" + System.currentTimeMillis());
			Logs.i("图集发布时间为空+" + photo.toString());
		}
		String displayTime = StringUtil.friendlyTimeBefor(Long.parseLong(photo.getPublic_time()), Long.parseLong(systime));
		holder.mTvpublicTime.setText(displayTime);

		// Up to three covers are filled from images[0] to images[2], and each slot past the
		// array's end gets null. With 2 images, slots one and two load pictures and slot three
		// gets null.
		ImgItemwithId images[] = photo.getImages();
		if(images != null && images.length >= 1){
			ImgItem imgItem = images[0].getImg_url();
			if(imgItem != null){
				GlideManager.loadCommonImg(context, imgItem.getOrigin_pic(), holder.mIvCoverOne);
			}
		}else{
			GlideManager.loadCommonImg(context, null, holder.mIvCoverOne);
		}
		if(images != null && images.length >= 2){
			ImgItem imgItem = images[1].getImg_url();
			if(imgItem != null){
				GlideManager.loadCommonImg(context, imgItem.getOrigin_pic(), holder.mIvCoverTwo);
			}
		}else{
			GlideManager.loadCommonImg(context, null, holder.mIvCoverTwo);
		}
		if(images != null && images.length >= 3){
			ImgItem imgItem = images[2].getImg_url();
			if(imgItem != null){
				GlideManager.loadCommonImg(context, imgItem.getOrigin_pic(), holder.mIvCoverThree);
			}
		}else{
			GlideManager.loadCommonImg(context, null, holder.mIvCoverThree);
		}

		holder.mRlRoot.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Type 1 opens the single photo detail with the action text, and type 2 opens the
				// album detail without it; any other type does nothing. FLAG_ACTIVITY_NEW_TASK is
				// set because startActivity is called on the adapter's context, which need not be
				// an Activity.
				if (photo != null && photo.getType() == 1) {
					Intent photosDetail = new Intent();
					photosDetail.setClass(context, MainPlanDetailPhoto.class);
					photosDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Bundle bundle = new Bundle();
					bundle.putInt("starid", mCurrentStar.getSid());
					bundle.putString("starName", mCurrentStar.getName());
					bundle.putString("_id", photo.get_id());
					bundle.putString("action", photo.getAction());
					bundle.putString("come_from", "from_main_found_photo");
					photosDetail.putExtras(bundle);
					context.startActivity(photosDetail);
				}else if (photo != null && photo.getType() == 2) {
					Intent photoAblumDetail = new Intent();
					photoAblumDetail.setClass(context, MainPlanDetailPhotoAlbum.class);
					photoAblumDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Bundle bundle = new Bundle();
					bundle.putInt("starid", mCurrentStar.getSid());
					bundle.putString("starName", mCurrentStar.getName());
					bundle.putString("come_from", "from_main_found_photo");
					bundle.putString("_id", photo.get_id());
					photoAblumDetail.putExtras(bundle);
					context.startActivity(photoAblumDetail);

				}
			}
		});
	}

	private void setVideoData(VideoHolder holder, int position) {
		Logs.i(">>>+++"+"setVideoData position=="+position);
		// The video payload sits inside the entity's homePageStarListItem.
		final StarPlanVideo video = feedEntities.get(position).homePageStarListItem.getData_video();
		holder.mTvTitle.setText(video.getText());
		String displayTime = StringUtil.friendlyTimeBefor(Long.parseLong(video.getPublic_time()), Long.parseLong(systime));
		holder.mTvpublicTime.setText(displayTime);
		holder.mTvViews.setText("" + video.getViews());
		holder.mTvComments.setText("" + video.getComment_num());

		// Only the first image is used as the cover, and only when both the image and its img_url
		// are present.
		if(video.getImages() != null && video.getImages().length > 0){
			if(video.getImages()[0] != null){
				ImgItem imgItem = video.getImages()[0].getImg_url();
				if(imgItem != null){
					GlideManager.loadCommonImg(context, imgItem.getOrigin_pic(), holder.mIvCover);
				}
			}
		}
		holder.mRlRoot.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// allcount chooses the target. A value of 1 opens the single video detail by _id,
				// provided the id is not empty or the text "null". A value above 1 opens the
				// collection screen keyed by xcid. Zero or negative only logs.
				if (null != video && video.getAllcount() == 1) {
					Logger.LOG(TAG, ">>>>>>>>>>>>>allcount == 1 >>>>>>>>>");
					if (video != null && video.get_id() != null && !video.get_id().equalsIgnoreCase("") && !video.get_id().equalsIgnoreCase("null")) {
						JumpUtil.jumpToNewVideoDetaiAc(context, video.get_id());
					}
				} else if (null != video && video.getAllcount() > 1) {
					Logger.LOG(TAG, ">>>>>>>>>>>>>allcount > 1 >>>>>>>>>");
					Intent videoDetail = new Intent();
					videoDetail.setClass(context, MainPlanDetailVideo.class);
					videoDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Bundle bundle = new Bundle();
					bundle.putInt("starid", mCurrentStar.getSid());
					bundle.putString("_id", video.getXcid());
					bundle.putString("action", video.getAction());
					videoDetail.putExtras(bundle);
					context.startActivity(videoDetail);
				} else {
					Logger.LOG(TAG, ">>>>>>>>>>>>>allcount error >>>>>>>>>");
				}
			}
		});
	}



	@Override
	public int getItemCount() {
		// A null list counts as zero rows.
		return feedEntities == null ? 0 : feedEntities.size();
	}

	@Override
	public int getItemViewType(int position) {
		if (feedEntities == null) {
			// A null list maps to type 0, which creates the placeholder holder.
			return 0;
		}
		// Ad entries take their type from adType; other entries take it from the wrapped list
		// item.
		if(feedEntities.get(position).isAd) {
			//混合广告
			return feedEntities.get(position).adType;
		}else{
			return feedEntities.get(position).homePageStarListItem.getItemType();
		}

	}

	public class EmptyHolder extends BaseViewHolder {
		public EmptyHolder(View view) {
			super(view);
		}
	}

	/**
	 * Looks up its child views once in the constructor so binds only set values.
	 */
	public class NewsHolder extends RecyclerView.ViewHolder {
		public TextView mTvTitle;
		public TextView mTvpublicTime;
		public TextView mTvViews;
		public TextView mTvComments;
		public TextView mTvisTop;
		public ImageView mIvCover;
		public View mLineBottom;

		public RelativeLayout mRlRoot;

		public NewsHolder(View itemView) {
			super(itemView);
			mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
			mTvpublicTime = (TextView) itemView.findViewById(R.id.tv_public_time);
			mRlRoot = (RelativeLayout) itemView.findViewById(R.id.rl_root);
			mTvViews = (TextView) itemView.findViewById(R.id.tv_views);
			mTvComments = (TextView) itemView.findViewById(R.id.tv_comments);
			mTvisTop = (TextView) itemView.findViewById(R.id.tv_istop);
			mIvCover = (ImageView) itemView.findViewById(R.id.iv_cover);
			mLineBottom = itemView.findViewById(R.id.line_bottom);
		}
	}

	/**
	 * Holds a title, a time label and three cover slots filled in order by setPhotosData.
	 */
	public class PhotosHolder extends RecyclerView.ViewHolder {
		public TextView mTvTitle, mTvpublicTime;
		public ImageView mIvCoverOne, mIvCoverTwo, mIvCoverThree;
		public RelativeLayout mRlRoot;

		public PhotosHolder(View itemView) {
			super(itemView);
			mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
			mTvpublicTime = (TextView) itemView.findViewById(R.id.tv_public_time);
			mRlRoot = (RelativeLayout) itemView.findViewById(R.id.rl_root);
			mIvCoverOne = (ImageView) itemView.findViewById(R.id.iv_one);
			mIvCoverTwo = (ImageView) itemView.findViewById(R.id.iv_two);
			mIvCoverThree = (ImageView) itemView.findViewById(R.id.iv_three);
		}
	}

	/**
	 * Looks up the title, time, views, comments, root and cover views once per inflated row.
	 */
	public class VideoHolder extends RecyclerView.ViewHolder {
		public TextView mTvTitle;
		public TextView mTvpublicTime;
		public TextView mTvViews;
		public TextView mTvComments;
		public RelativeLayout mRlRoot;
		public ImageView mIvCover;

		public VideoHolder(View itemView) {
			super(itemView);
			mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
			mTvpublicTime = (TextView) itemView.findViewById(R.id.tv_public_time);
			mTvViews = (TextView) itemView.findViewById(R.id.tv_views);
			mTvComments = (TextView) itemView.findViewById(R.id.tv_comments);
			mRlRoot = (RelativeLayout) itemView.findViewById(R.id.rl_root);
			mIvCover = (ImageView) itemView.findViewById(R.id.iv_cover);

		}
	}
	public class MultiAdHolder extends BaseViewHolder {
		public MultiAdHolder(View view) {
			super(view);
		}
	}

	/**
	 * Wraps the FrameLayout that setAdData fills with ad views.
	 */
	public class AdHolder extends BaseViewHolder {
		public FrameLayout adContainer;
		public static final int AD_SENSORS_DATA_CALCULATE_ON=0;
		public static final int AD_SENSORS_DATA_CALCULATE_OFF=1;

		public AdHolder(View view) {
			super(view);
			adContainer = (FrameLayout) view.findViewById(R.id.fl_feed_ad_container);
		}

		/**
		 * Starts at AD_SENSORS_DATA_CALCULATE_ON (0); the setter accepts any int.
		 */
		private int sensorsdatacalculateon = AD_SENSORS_DATA_CALCULATE_ON;

		public int getSensorsdatacalculateon() {
			return sensorsdatacalculateon;
		}

		public void setSensorsdatacalculateon(int sensorsdatacalculateon) {
			this.sensorsdatacalculateon = sensorsdatacalculateon;
		}

	}

	public String getSystime() {
		return systime;
	}
	/**
	 * New value affects only later binds; rows already on screen keep their labels until rebound.
	 */
	public void setSystime(String systime) {
		this.systime = systime;
	}
	/**
	 * Only swaps the list reference, so the caller must notify the adapter for the change to
	 * appear.
	 */
	public void setDatas(List<StarFeedEntity> feedEntities){
		this.feedEntities = feedEntities;
	}
	public boolean isEmpty() {
		return isEmpty;
	}

	/**
	 * Takes effect on the next bind of each news, photo or video row.
	 */
	public void setEmpty(boolean empty) {
		isEmpty = empty;
	}


}
