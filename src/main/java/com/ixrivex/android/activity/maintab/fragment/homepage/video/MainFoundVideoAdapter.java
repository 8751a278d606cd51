/*
 * Supplies list rows for a list of star videos: each row shows a title, a source line, a formatted
 * publish time, a comment count and a cover image, and tapping a row opens that video's detail
 * screen when the network is up. The constructor reads the screen metrics and the shared image
 * loader once. After that, getCount, getItem and getView read whatever list is currently set, and
 * setStarPlanVideoArrayList can replace it. getView reuses recycled rows through the ViewHolder
 * stored in the view's tag, and passes the busy flag to the image loader on every bind, so setBusy
 * changes how later rows load their images.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.StarPlanVideo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainFoundVideoAdapter extends BaseAdapter {

	private static final String TAG = "MainFoundVideoAdapter";

	/**
	 * Base paddings in dp. The constructor overwrites these static fields with pixel values, e.g.
	 * at density 2.0 the 10 becomes 20 and the 7 becomes 14.
	 */
	private static int paddingLeftRight = 10;
	private static int paddingTopBottom = 7;

	private Context context;
	private int starid;
	/**
	 * Rows are read straight from this list. The constructor and setStarPlanVideoArrayList store
	 * the caller's reference without copying items, so later changes to that list show up on the
	 * next getView.
	 */
	private ArrayList<StarPlanVideo> starPlanVideoArrayList = new ArrayList<StarPlanVideo>();
	
	private ImageManager imageManager;
	private float density;
	private int deviceWidth;
	private int deviceHeight;

	// 设置滚动的时候不允许加载图片，防止滚动不流畅
	private boolean isBusy = false;

	public MainFoundVideoAdapter(Context context,int starid,ArrayList<StarPlanVideo> starPlanVideoArrayList) {
		this.context = context;
		this.starid = starid;
		this.starPlanVideoArrayList = starPlanVideoArrayList;

		// The loader is fetched from the application once and used for every row's cover image.
		this.imageManager = IdolApplication.getImageLoader();

		// Density, width and height are taken from the default display, and density drives the
		// dp-to-px conversion below.
		Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		final DisplayMetrics metrics = new DisplayMetrics();
		defaultDisplay.getMetrics(metrics);
		this.density = metrics.density;
		this.deviceWidth = defaultDisplay.getWidth();
		this.deviceHeight = defaultDisplay.getHeight();
		Logger.LOG(TAG, ">>>>>density ==" + density);
		Logger.LOG(TAG, ">>>>>deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>deviceHeight ==" + deviceHeight);

		// Multiplies by density and truncates the result toward zero, e.g. at density 1.5 the 10
		// becomes 15 and the 7 becomes 10 (10.5 truncated).
		this.paddingLeftRight = (int) ((float) MainFoundVideoAdapter.paddingLeftRight * density);
		this.paddingTopBottom = (int) ((float) MainFoundVideoAdapter.paddingTopBottom * density);
		
		Logger.LOG(TAG, ">>>>>paddingLeftRight ==" + paddingLeftRight);
		Logger.LOG(TAG, ">>>>>paddingTopBottom ==" + paddingTopBottom);
	}

	public int getStarid() {
		return starid;
	}

	public void setStarid(int starid) {
		this.starid = starid;
	}

	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}
	
	public ArrayList<StarPlanVideo> getStarPlanVideoArrayList() {
		return starPlanVideoArrayList;
	}

	public void setStarPlanVideoArrayList(ArrayList<StarPlanVideo> starPlanVideoArrayList) {
		this.starPlanVideoArrayList = starPlanVideoArrayList;
	}

	@Override
	public int getCount() {
		if (starPlanVideoArrayList != null) {
			return starPlanVideoArrayList.size();
		} else {
			return 0;
		}
	}

	@Override
	public StarPlanVideo getItem(int position) {
		if (starPlanVideoArrayList != null) {	
			return starPlanVideoArrayList.get(position);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every field is read from the item at this position before the row view is chosen, and
		// only the first image's URLs are used.
		final StarPlanVideo starPlanVideo = starPlanVideoArrayList.get(position);
		String _id = starPlanVideoArrayList.get(position).get_id();
		String author_name = starPlanVideoArrayList.get(position).getAuthor_name();
		String origin_author = starPlanVideoArrayList.get(position).getOrigin_author();
		String public_time = starPlanVideoArrayList.get(position).getPublic_time();
		String text = starPlanVideoArrayList.get(position).getText();
		ImgItemwithId[] imgItemwithId = starPlanVideoArrayList.get(position).getImages();

		String thumbnail_pic = null;
		String middle_pic = null;
		String origin_pic = null;
		int comment_num = starPlanVideoArrayList.get(position).getComment_num();
		// The picture URLs stay null when there are no images or the first image has no URL item;
		// a null middle_pic later selects the placeholder branch.
		if (imgItemwithId != null && imgItemwithId.length > 0) {
			ImgItem imgItem = imgItemwithId[0].getImg_url();
			if (imgItem != null) {
				thumbnail_pic = imgItem.getThumbnail_pic();
				middle_pic = imgItem.getMiddle_pic();
				origin_pic = imgItem.getOrigin_pic();
			}
		}

		String url_source = starPlanVideoArrayList.get(position).getUrl_source();
		String url_page = starPlanVideoArrayList.get(position).getUrl_page();
		

		Logger.LOG(TAG, ">>>>>++++++_id ==" + _id);
		Logger.LOG(TAG, ">>>>>++++++author_name ==" + author_name);
		Logger.LOG(TAG, ">>>>>++++++origin_author ==" + origin_author);
		Logger.LOG(TAG, ">>>>>++++++public_time ==" + public_time);
		Logger.LOG(TAG, ">>>>>++++++text ==" + text);
		Logger.LOG(TAG, ">>>>>++++++url_source ==" + url_source);
		Logger.LOG(TAG, ">>>>>++++++url_page ==" + url_page);
		Logger.LOG(TAG, ">>>>>++++++thumbnail_pic ==" + thumbnail_pic);
		Logger.LOG(TAG, ">>>>>++++++middle_pic ==" + middle_pic);
		Logger.LOG(TAG, ">>>>>++++++origin_pic ==" + origin_pic);

		ViewHolder viewHolder = null;
		// A recycled view without a ViewHolder tag is treated like no view and a new row is
		// inflated, so the cast in the else branch only ever sees views this adapter has tagged.
		if (convertView == null || convertView.getTag() == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.main_fragment_tab_plan_video_list_item, null);
			viewHolder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.root_view);
			viewHolder.videoImageView = (ImageView) convertView.findViewById(R.id.imgv_video);
			viewHolder.videoTitleTextView= (TextView) convertView.findViewById(R.id.tv_video_title);
			viewHolder.videoTimeTextView = (TextView) convertView.findViewById(R.id.tv_video_time);
			viewHolder.starPlanVideoCommentCountTextView = (TextView) convertView.findViewById(R.id.tv_star_plan_video_comment_count);
			viewHolder.videoFromTextView = (TextView) convertView.findViewById(R.id.tv_video_from);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// The listener is replaced on every bind, so a recycled row opens the item now at this
		// position, captured as starPlanVideo, and not the one it showed before.
		viewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>rootviewRelativeLayout onClickListener>>>>");
				Logger.LOG(TAG, ">>>>++++++++++starPlanVideo ==" + String.valueOf(starPlanVideo));
				Logger.LOG(TAG, ">>>>++++++++++starPlanVideo.get_id ==" + starPlanVideo.get_id());
				// Without network a toast is shown. With network, the jump happens only for an id
				// that is non-null, non-empty and not the text "null" in any letter case.
				if (IdolUtil.checkNet(context)) {
					if (starPlanVideo != null && starPlanVideo.get_id() != null && !starPlanVideo.get_id().equalsIgnoreCase("")
							&& !starPlanVideo.get_id().equalsIgnoreCase("null")) {
						JumpUtil.jumpToNewVideoDetaiAc(context, starPlanVideo.get_id());
					}
				}else {
					UIHelper.ToastMessage(context,
							context.getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});

		viewHolder.videoTitleTextView.setText(text);
		
		// Source prefers origin_author and falls back to author_name, treating null, empty or
		// "null" strings as missing. When neither is usable, the label is hidden with INVISIBLE,
		// so it keeps its space in the layout.
		if (origin_author != null && !origin_author.equalsIgnoreCase("null") && !origin_author.equalsIgnoreCase("")) {
			viewHolder.videoFromTextView.setText("来源："+origin_author);
			viewHolder.videoFromTextView.setVisibility(View.VISIBLE);
		}else {
			if (author_name != null && !author_name.equalsIgnoreCase("null") && !author_name.equalsIgnoreCase("")) {
				viewHolder.videoFromTextView.setText("来源："+author_name);
				viewHolder.videoFromTextView.setVisibility(View.VISIBLE);
			}else {
				viewHolder.videoFromTextView.setVisibility(View.INVISIBLE);
			}
		}
		

		// public_time must be a decimal number string, since Long.parseLong throws
		// NumberFormatException otherwise. When it is missing, the time text is left as it was.
		if (public_time != null && !public_time.equalsIgnoreCase("") && !public_time.equalsIgnoreCase("null")) {
			viewHolder.videoTimeTextView.setText(StringUtil.longToDateFormater6(Long.parseLong(public_time)));
		}


		// The tag built from middle_pic is set on the view before load is called, and the busy
		// flag is passed along with the view. A missing middle_pic shows the loading drawable
		// instead.
		if (middle_pic != null && !middle_pic.equalsIgnoreCase("") && !middle_pic.equalsIgnoreCase("null")) {
			Logger.LOG(TAG, ">>>>>>>>>====thumbnail_pic != null>>>>>>");
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context,R.drawable.idol_photo_loading_default_black60);
			imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
			viewHolder.videoImageView.setTag(imageTagFactory.build(middle_pic, context));
			imageManager.getLoader().load(viewHolder.videoImageView, isBusy());
		} else {
			Logger.LOG(TAG, ">>>>>>>>>====thumbnail_pic == null>>>>>>");
			imageManager.cacheResourceImage(new ImageWrapper(viewHolder.videoImageView), R.drawable.idol_photo_loading_default_black60);
		}

		// A zero or negative count hides the label but keeps its space, and a positive count is
		// shown through StringUtil.formatNum.
		if (comment_num > 0) {
			viewHolder.starPlanVideoCommentCountTextView.setText(StringUtil.formatNum(comment_num));
			viewHolder.starPlanVideoCommentCountTextView.setVisibility(View.VISIBLE);
		}else {
			viewHolder.starPlanVideoCommentCountTextView.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

	/**
	 * Holds the row's child views so findViewById runs only when a row is first inflated.
	 */
	class ViewHolder {
		RelativeLayout rootViewRelativeLayout;
		ImageView videoImageView;
		TextView videoTitleTextView;
		TextView videoTimeTextView;
		TextView starPlanVideoCommentCountTextView;
		TextView videoFromTextView;
	}

}
