/*
 * Backs a list of video entries with row views, choosing a layout for each entry from its
 * itemType: video rows show a cover image, a title, a caption line that depends on the mode, a
 * play count and a comment count, while ad rows host an ad view the entry already holds. The mode
 * string main_part is set at construction and can be replaced by its setter, and it decides which
 * field fills the caption line. The busy flag is handed to the image loader on each cover load,
 * and the footer flag is read when choosing divider lines. Views are recycled through holder
 * objects stored as each row view's tag.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.video;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.entity.StartPlanVideoEntity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.support.http.IdolHttpsClient;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

import org.apache.http.client.HttpClient;

public class MainFoundVideoHomePageMoreFragmentAdapter extends BaseAdapter {

	private static final String TAG = "MainFoundVideoHomePageMoreFragmentAdapter";
	private Context context;
	/**
	 * The constructor and setVideoItemList store the caller's list reference itself, not a copy,
	 * so the caller and this adapter share one list and it may be null.
	 */
	private ArrayList<StartPlanVideoEntity> videoItemList = new ArrayList<StartPlanVideoEntity>();
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private RestHttpUtil restHttpUtil;
	private HttpClient idolNewHttpsClient;
	// 图片加载器
	private ImageManager imageManager;
	
	/**
	 * Passed as-is to the loader's load call for each cover image, so its effect depends on the
	 * image loader.
	 */
	private boolean isBusy;
	/**
	 * Mode selector, compared case-insensitively against "recommend", "mv" and "xc" in getView;
	 * null or any other value takes the same caption path as "recommend".
	 */
	private String main_part;
	
	/**
	 * Read in getView when choosing divider lines; in both states the last row shows top and
	 * bottom lines and every other row only the top line.
	 */
	private boolean containFooterView;

	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean busy) {
		isBusy = busy;
	}

	public boolean isContainFooterView() {
		return containFooterView;
	}

	public void setContainFooterView(boolean containFooterView) {
		this.containFooterView = containFooterView;
	}

	public ArrayList<StartPlanVideoEntity> getVideoItemList() {
		return videoItemList;
	}

	/**
	 * Replaces the list reference without notifying, so callers call notifyDataSetChanged
	 * afterwards for the list view to redraw.
	 */
	public void setVideoItemList(ArrayList<StartPlanVideoEntity> videoItemList) {
		this.videoItemList = videoItemList;
	}

	public String getMain_part() {
		return main_part;
	}

	public void setMain_part(String main_part) {
		this.main_part = main_part;
	}


	/**
	 * Stores the list and mode, takes the shared image loader from the application, builds an
	 * HTTPS client with the WebView user agent, and reads the default display's density and size.
	 */
	public MainFoundVideoHomePageMoreFragmentAdapter(Context context, ArrayList<StartPlanVideoEntity> videoItemList,
													 String main_part) {
		this.context = context;
		this.videoItemList = videoItemList;
		this.main_part = main_part;
		
		String webViewuserAgent = IdolUtil.getwebViewuserAgent();
		Logger.LOG(TAG, ">>>>>++++++webViewuserAgent ==" + webViewuserAgent);
		this.restHttpUtil = RestHttpUtil.getInstance(context);
		this.idolNewHttpsClient = IdolHttpsClient.newHttpsClient(webViewuserAgent);

		imageManager = IdolApplication.getImageLoader();
		
		// getWidth and getHeight give the default display size in pixels as it is at construction;
		// these fields do not follow later size changes.
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		this.density = metrics.density;
		this.deviceWidth = display.getWidth();
		this.deviceHeight = display.getHeight();
		Logger.LOG(TAG, ">>>>>+++++density ==" + density);
		Logger.LOG(TAG, ">>>>>+++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>+++++deviceHeight ==" + deviceHeight);

	}

	/**
	 * A null list yields zero rows, so an adapter built with null shows an empty list instead of
	 * throwing.
	 */
	public int getCount() {
		if (videoItemList != null) {
			return videoItemList.size();
		}
		return 0;
	}

	/**
	 * The position is not range-checked; an index outside the list throws from ArrayList.get.
	 */
	public Object getItem(int position) {
		if (videoItemList != null) {
			return videoItemList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the row slot rather than the entry when
		// the list changes.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// The entry's itemType is the view type, which the list view uses to pick which recycled
		// view to pass back; it must lie in 0 to 4 since getViewTypeCount reports 5. Positions
		// past the end fall back to the base class type.
		if (videoItemList != null && position < videoItemList.size()) {
			return videoItemList.get(position).itemType;
		}
		return super.getItemViewType(position);// 返回父类方法获得视图
	}

	@Override
	public int getViewTypeCount() {
		// Must be greater than every itemType in the list; with 5, itemType may be 0 through 4.
		return 5;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Unlike getCount, this reads videoItemList directly, so it relies on the list being
		// non-null whenever rows exist.
		final StartPlanVideoEntity videoEntity = videoItemList.get(position);
		int type = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>++++++++itemViewType ==" + type);
		// Type 0 renders a video row and type 4 an ad row; any other type falls to default and
		// returns convertView as received.
		switch (type) {
		case 0:
			// For type 0 the entry's data must be a StarPlanVideoDetailResponse, otherwise this
			// cast throws ClassCastException.
			final StarPlanVideoDetailResponse currentResponse = (StarPlanVideoDetailResponse) videoEntity.data;
			final String currentId = currentResponse.get_id();
			final String title = currentResponse.getTitle();
			final String text = currentResponse.getText();
			final String mv_introduction = currentResponse.getMv_intro();
			ImgItemwithId[] images = currentResponse.getImages();
			int danmu_num = currentResponse.getDanmu_num();
			int views = currentResponse.getViews();
			String time = currentResponse.getXc_time();
			StarInfoListItem starInfoListItem = currentResponse.getStarinfo();
			String starTag = currentResponse.getStar_tag();
			HomePageVideoViewHolder holder;
			// A row is inflated only when there is no view to recycle; since the list view matches
			// recycled views by type, a recycled type 0 view carries a HomePageVideoViewHolder
			// tag.
			if (convertView == null) {
				holder = new HomePageVideoViewHolder();
				convertView = LayoutInflater.from(context)
						.inflate(R.layout.main_fragment_tab_found_video_homepage_more_list_item, null);
				holder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_rootview);
				holder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_rootview);
				holder.viewLineTop = convertView.findViewById(R.id.view_line_top);
				holder.viewLineBottom = convertView.findViewById(R.id.view_line_bottom);

				holder.videoPhotoImageView = (ImageView) convertView.findViewById(R.id.imgv_video_photo);
				holder.tagLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_tag);
				holder.idolnameTextView = (TextView) convertView.findViewById(R.id.tv_idol_name);
				holder.titleTextView = (TextView) convertView.findViewById(R.id.tv_title);
				holder.textTextView = (TextView) convertView.findViewById(R.id.tv_text);
				holder.videoplayTotalTextView = (TextView) convertView.findViewById(R.id.tv_video_playtotal);
				holder.videodanmuTotalTextView = (TextView) convertView.findViewById(R.id.tv_video_danmutotal);

				convertView.setTag(holder);
			} else {
				holder = (HomePageVideoViewHolder) convertView.getTag();
			}
			
			// A new listener is set on every bind so it captures this row's currentId rather than
			// the one the recycled view showed before. The jump to the video detail screen needs a
			// network connection and an id that is neither empty nor the literal string "null";
			// offline, a toast is shown instead.
			holder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {

					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
					if (IdolUtil.checkNet(context)) {
						if (currentId != null && !currentId.equalsIgnoreCase("")
								&& !currentId.equalsIgnoreCase("null")) {

							// 视频详情
							JumpUtil.jumpToNewVideoDetaiAc(context, currentId);

						}
					} else {
						UIHelper.ToastMessage(context,
								context.getResources().getString(R.string.idol_init_network_error_msg));
					}

				}
			});


			// Example: with 10 rows, position 9 gets both lines and positions 0 to 8 only the top
			// line, whichever footer state is set.
			if (containFooterView == false) {
				Logger.LOG(TAG, ">>>>>>++++++!containFooterView>>>>>>");
				if (position == videoItemList.size() - 1) {
					holder.viewLineTop.setVisibility(View.VISIBLE);
					holder.viewLineBottom.setVisibility(View.VISIBLE);
				} else {
					holder.viewLineTop.setVisibility(View.VISIBLE);
					holder.viewLineBottom.setVisibility(View.GONE);
				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++containFooterView>>>>>>");
				if (position == videoItemList.size() - 1) {
					holder.viewLineTop.setVisibility(View.VISIBLE);
					holder.viewLineBottom.setVisibility(View.VISIBLE);
				} else {
					holder.viewLineTop.setVisibility(View.VISIBLE);
					holder.viewLineBottom.setVisibility(View.GONE);
				}
			}

			// Only the first image's 480x270 URL is used; each null, empty or "null" step on the
			// way falls back to loading the placeholder drawable through cacheResourceImage.
			if (images != null && images.length > 0 && images[0] != null && images[0].getImg_url() != null) {
				Logger.LOG(TAG, ">>>>>>++++++ images != null>>>>>>");
				ImgItem imgItem = images[0].getImg_url();
				if (imgItem != null && imgItem.getC480x270_pic() != null
						&& !imgItem.getC480x270_pic().equalsIgnoreCase("")
						&& !imgItem.getC480x270_pic().equalsIgnoreCase("null")) {

					Logger.LOG(TAG, ">>>>>>++++++ imgItem.getC480x270_pic != null>>>>>>");
					String photoUrl = imgItem.getC480x270_pic();
					Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + photoUrl);
					if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {

						Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
						ImageTagFactory imageTagFactory = ImageTagFactory
								.newInstance(context, R.drawable.idol_photo_loading_default_black40);
						imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						
						ImageTag imageTag = imageTagFactory.build(photoUrl, context);
						// The ImageTag must be on the ImageView before load, since the callback
						// reads it back from the view; the holder sits on convertView's tag, not
						// the ImageView's, so the two tags do not collide.
						holder.videoPhotoImageView.setTag(imageTag);
						
						// The callback only logs the status code and leaves the view as the loader
						// set it.
						imageManager.getLoader().load(holder.videoPhotoImageView, isBusy(), new OnImageLoadedListener() {

							@Override
							public void onImageLoaded(ImageView imageView, int status) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
								ImageTag imageTag = (ImageTag) imageView.getTag();
								Logger.LOG(TAG,
										">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());

								if (status == 1) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								} else if (status == 2) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								} else if (status == 3) {
									
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								} else if (status == 4) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}
						});
						
					} else {
						Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
						imageManager.cacheResourceImage(new ImageWrapper(holder.videoPhotoImageView),
								R.drawable.idol_photo_loading_default_black40);
					}

				} else {
					Logger.LOG(TAG, ">>>>>>++++++ imgItem.getC480x270_pic == null>>>>>>");
					imageManager.cacheResourceImage(new ImageWrapper(holder.videoPhotoImageView),
							R.drawable.idol_photo_loading_default_black40);
				}

			} else {
				Logger.LOG(TAG, ">>>>>>++++++ images == null>>>>>>");
				imageManager.cacheResourceImage(new ImageWrapper(holder.videoPhotoImageView),
						R.drawable.idol_photo_loading_default_black40);
			}

			// The title falls back to text: a title of "" or "null" with text "Clip" shows "Clip";
			// when both are empty or "null" the title view is hidden.
			if (title == null || title.equalsIgnoreCase("") || title.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
				if (text == null || text.equalsIgnoreCase("") || text.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++text ==null>>>");
					holder.titleTextView.setVisibility(View.GONE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++text !=null>>>");
					holder.titleTextView.setText(text);
					holder.titleTextView.setVisibility(View.VISIBLE);
				}

			} else {
				Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
				holder.titleTextView.setText(title);
				holder.titleTextView.setVisibility(View.VISIBLE);
			}

			// Each branch shows or hides the name view and the tag container together. "recommend"
			// and unmatched modes show the star name, "mv" the star tag plus the MV intro in
			// textTextView, "xc" the time; textTextView can be visible only in "mv".
			if (main_part != null && main_part.equalsIgnoreCase("recommend")) {
				if (starInfoListItem == null || starInfoListItem.getName() == null
						|| starInfoListItem.getName().equalsIgnoreCase("")
						|| starInfoListItem.getName().equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
					holder.idolnameTextView.setVisibility(View.GONE);
					holder.tagLinearLayout.setVisibility(View.GONE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
					holder.idolnameTextView.setText(starInfoListItem.getName());
					holder.idolnameTextView.setVisibility(View.VISIBLE);
					holder.tagLinearLayout.setVisibility(View.VISIBLE);
				}

				holder.textTextView.setVisibility(View.GONE);

			} else if (main_part != null && main_part.equalsIgnoreCase("mv")) {
				if (starTag == null || starTag.equalsIgnoreCase("") || starTag.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++starTag ==null>>>");
					holder.idolnameTextView.setVisibility(View.GONE);
					holder.tagLinearLayout.setVisibility(View.GONE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++starTag !=null>>>");
					holder.idolnameTextView.setText(starTag);
					holder.idolnameTextView.setVisibility(View.VISIBLE);
					holder.tagLinearLayout.setVisibility(View.VISIBLE);
				}

				if (mv_introduction == null || mv_introduction.equalsIgnoreCase("")
						|| mv_introduction.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++mv_introduction ==null>>>");
					holder.textTextView.setVisibility(View.GONE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++mv_introduction !=null>>>");
					holder.textTextView.setText(mv_introduction);
					holder.textTextView.setVisibility(View.VISIBLE);
				}

			} else if (main_part != null && main_part.equalsIgnoreCase("xc")) {
				if (time == null || time.equalsIgnoreCase("") || time.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++time ==null>>>");
					holder.idolnameTextView.setVisibility(View.GONE);
					holder.tagLinearLayout.setVisibility(View.GONE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++time !=null>>>");
					holder.idolnameTextView.setText(time);
					holder.idolnameTextView.setVisibility(View.VISIBLE);
					holder.tagLinearLayout.setVisibility(View.VISIBLE);
				}

				holder.textTextView.setVisibility(View.GONE);
			} else {
				if (starInfoListItem == null || starInfoListItem.getName() == null
						|| starInfoListItem.getName().equalsIgnoreCase("")
						|| starInfoListItem.getName().equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
					holder.idolnameTextView.setVisibility(View.GONE);
					holder.tagLinearLayout.setVisibility(View.GONE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
					holder.idolnameTextView.setText(starInfoListItem.getName());
					holder.idolnameTextView.setVisibility(View.VISIBLE);
					holder.tagLinearLayout.setVisibility(View.VISIBLE);
				}

				holder.textTextView.setVisibility(View.GONE);
			}

			// Zero or negative counts hide the view; positive ones go through
			// StringUtil.formatNum, and a NumberFormatException there hides the view instead of
			// failing the row.
			if (views > 0) {
				Logger.LOG(TAG, ">>>>>>++++++views >0===");
				try {
					String formatNum = StringUtil.formatNum(views);
					holder.videoplayTotalTextView.setText(formatNum);
					holder.videoplayTotalTextView.setVisibility(View.VISIBLE);
				} catch (NumberFormatException e) {
					e.printStackTrace();
					holder.videoplayTotalTextView.setVisibility(View.GONE);
				}

			} else {
				Logger.LOG(TAG, ">>>>>>++++++views ==null>>>");
				holder.videoplayTotalTextView.setVisibility(View.GONE);
			}

			// A positive count shows as the number followed by 条, so 12 becomes "12条"; zero or
			// negative hides the view.
			if (danmu_num > 0) {
				Logger.LOG(TAG, ">>>>>>++++++danmu_num >0===");
				try {
					holder.videodanmuTotalTextView.setText("" + danmu_num + "条");
					holder.videodanmuTotalTextView.setVisibility(View.VISIBLE);
				} catch (NumberFormatException e1) {
					e1.printStackTrace();
					holder.videodanmuTotalTextView.setVisibility(View.GONE);
				}

			} else {
				Logger.LOG(TAG, ">>>>>>++++++danmu_num ==0>>>");
				holder.videodanmuTotalTextView.setVisibility(View.GONE);
			}

			break;
		case 4:
			HomePageAdViewHolder adHolder;
			if (convertView == null) {
				adHolder = new HomePageAdViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_video_homepage_more_list_item_ad, null);

				adHolder.viewLineTop = convertView.findViewById(R.id.view_line_top);
				adHolder.viewLineBottom = convertView.findViewById(R.id.view_line_bottom);

				adHolder.adContainer = (FrameLayout) convertView.findViewById(R.id.fl_ad_container);

				convertView.setTag(adHolder);

			} else {
				adHolder = (HomePageAdViewHolder) convertView.getTag();
			}
			
			// The ad is attached only when the entry is flagged as an ad and holds an
			// ApiTemplateView. A view can have only one parent, so the ad is first detached from
			// its current parent, which may be another recycled row, and the container is emptied
			// so it holds just this ad.
			if (videoEntity.isAd && videoEntity.adView instanceof ApiTemplateView) {
				ApiTemplateView adTemplate = (ApiTemplateView) videoEntity.adView;
				if (adHolder.adContainer.getChildCount() > 0) {
					adHolder.adContainer.removeAllViews();
				}
				if (adTemplate.getParent() != null) {
					((ViewGroup) adTemplate.getParent()).removeView(adTemplate);
				}
				adHolder.adContainer.addView(adTemplate);
			}
			break;
		default:
			break;
		}
		return convertView;

	}

	/**
	 * Caches a video row's child views so a recycled row skips findViewById; filled once on
	 * inflation and read back from the tag afterwards.
	 */
	class HomePageVideoViewHolder {

		LinearLayout rootViewLinearLayout;
		RelativeLayout rootViewRelativeLayout;
		View viewLineTop;
		View viewLineBottom;
		
		ImageView videoPhotoImageView;
		LinearLayout tagLinearLayout;
		TextView idolnameTextView;
		TextView titleTextView;
		TextView textTextView;
		TextView videoplayTotalTextView;
		TextView videodanmuTotalTextView;

	}
	
	/**
	 * Caches an ad row's views; getView puts the entry's ad view into adContainer.
	 */
	class HomePageAdViewHolder{
		
		View viewLineTop;
		View viewLineBottom;
		
		FrameLayout adContainer;
	}

}
