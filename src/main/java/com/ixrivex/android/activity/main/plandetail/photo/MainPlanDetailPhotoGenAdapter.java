/*
 * Adapts a list of plan photo items to rows that each show one image, and opens a full-screen
 * photo activity when an image is tapped. getView reuses or inflates a row, picks the thumbnail or
 * middle URL according to mode, and hands it to the application-wide image loader, or shows the
 * loading placeholder when the URL is blank. The paging fields (allcount, currentPage, _id,
 * offset) and isBusy are mutable through setters. Their values at click or bind time are what get
 * sent to the activity or passed to the loader. A click also publishes the whole list to the
 * PhotoListManager singleton so the full-screen activity can page through it by position.
 */
package com.ixrivex.android.activity.main.plandetail.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.photo.v2.PhotoListManager;
import com.ixrivex.android.activity.main.photo.v2.StarPhotoFullActivity;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.StarPlanPhotoGen;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * 计划详情页中的图片列表适配器
 */
public class MainPlanDetailPhotoGenAdapter extends BaseAdapter {

	private static final String TAG = "MainPlanDetailPhotoGenAdapter";
	/**
	 * starid through offset are not shown in rows; onClick copies them into the Bundle for the
	 * full-screen activity.
	 */
	private int starid;
	private String starName;
	private int allcount;
	private int currentPage;
	private String _id;
	private String offset;
	/**
	 * The two mode constants are only compared with mode in getView, so only their being distinct
	 * matters.
	 */
	private static final int MODE_MIDDLE_URL = 100741;
	private static final int MODE_THUMBNAIL_URL = 100748;
	/**
	 * No method in this class reassigns mode, so getView takes the thumbnail branch.
	 */
	private int mode = MODE_THUMBNAIL_URL;
	/**
	 * The constructor replaces this empty list with the caller's list, which may be null; getCount
	 * and getItem tolerate null, getView does not.
	 */
	private ArrayList<StarPlanPhotoGen> photoItemList = new ArrayList<StarPlanPhotoGen>();
	private Context context;

	private boolean isBusy;
	private ImageManager imageManager;

	private final String come_from;

	/**
	 * The list reference is stored as given, so later changes the caller makes to it appear after
	 * notifyDataSetChanged.
	 */
	public MainPlanDetailPhotoGenAdapter(Context context, int starid,
			String starName, int allcount, int currentPage, String _id,
			String offset, ArrayList<StarPlanPhotoGen> list, String come_from) {
		this.context = context;
		this.starid = starid;
		this.starName = starName;
		this.allcount = allcount;
		this.currentPage = currentPage;
		this._id = _id;
		this.offset = offset;
		photoItemList = list;
		imageManager = IdolApplication.getImageLoader();
		this.come_from = come_from;
	}

	public int getAllcount() {
		return allcount;
	}

	/**
	 * These setters change no rows; they only affect the values the next click puts into the
	 * Bundle.
	 */
	public void setAllcount(int allcount) {
		this.allcount = allcount;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String getOffset() {
		return offset;
	}

	public void setOffset(String offset) {
		this.offset = offset;
	}

	public boolean isBusy() {
		return isBusy;
	}

	/**
	 * Read through isBusy() in getView and passed to every loader call, so a change applies to
	 * rows bound afterwards.
	 */
	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	public ArrayList<StarPlanPhotoGen> getPhotoItemList() {
		return photoItemList;
	}

	/**
	 * Replaces the reference only; the caller must call notifyDataSetChanged for the list view to
	 * redraw.
	 */
	public void setPhotoItemList(ArrayList<StarPlanPhotoGen> photoItemList) {
		this.photoItemList = photoItemList;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list view never calls getView for it.
		if (photoItemList != null) {
			return photoItemList.size();
		}
		return 0;
	}

	@Override
	public StarPlanPhotoGen getItem(int position) {
		// For a non-null list an out-of-range position still throws IndexOutOfBoundsException from
		// ArrayList.get.
		if (photoItemList != null) {
			return photoItemList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		// getImg_url() is dereferenced without a null check, so every item must carry an image
		// object or binding throws NullPointerException.
		String _id = photoItemList.get(position).get_id();
		String author_name = photoItemList.get(position).getAuthor_name();
		String origin_author = photoItemList.get(position).getOrigin_author();
		String public_time = photoItemList.get(position).getPublic_time();
		String text = photoItemList.get(position).getText();
		ImgItem img_urlItem = photoItemList.get(position).getImg_url();
		String thumbnailUrl = img_urlItem.getThumbnail_pic();
		String middleUrl = img_urlItem.getMiddle_pic();
		String originUrl = img_urlItem.getOrigin_pic();
		Logger.LOG(TAG, ">>>>>++++++_id ==" + _id);
		Logger.LOG(TAG, ">>>>>++++++author_name ==" + author_name);
		Logger.LOG(TAG, ">>>>>++++++origin_author ==" + origin_author);
		Logger.LOG(TAG, ">>>>>++++++public_time ==" + public_time);
		Logger.LOG(TAG, ">>>>>++++++text ==" + text);

		Logger.LOG(TAG, ">>>>>++++++thumbnailUrl ==" + thumbnailUrl);
		Logger.LOG(TAG, ">>>>>++++++middleUrl ==" + middleUrl);
		Logger.LOG(TAG, ">>>>>++++++originUrl ==" + originUrl);
		ViewHolder holder = null;
		// A recycled view is reused only if it carries a holder tag; otherwise the row layout is
		// inflated again and the holder is attached to the root view.
		if (view == null || view.getTag() == null) {
			holder = new ViewHolder();
			view = View.inflate(context,
					R.layout.main_fragment_tab_plan_photo_gen_list_item, null);
			holder.rootViewFrameLayout = (FrameLayout) view
					.findViewById(R.id.root_view);
			holder.photoImageView = (ImageView) view
					.findViewById(R.id.imgv_photo);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// The listener is replaced on every bind so it captures this call's position; a recycled
		// row would otherwise open the photo at its old position.
		holder.photoImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The list must be published before the activity starts, because only the position
				// index travels in the Bundle.
				PhotoListManager.getInstance().setStarPlanPhotoGens(
						photoItemList);
				Intent intent = new Intent();
				intent.setClass(context, StarPhotoFullActivity.class);
				// NEW_TASK lets startActivity work when context is not an Activity, such as an
				// application context.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle b = new Bundle();
				b.putInt("starid", starid);
				b.putString("starName", starName);
				b.putInt("from", 10074);
				b.putInt("position", position);
				b.putInt("allcount", allcount);
				b.putInt("currentPage", currentPage);
				// The qualified name picks the adapter's _id field rather than the item id held in
				// the local _id that shadows it in getView.
				b.putString("_id", MainPlanDetailPhotoGenAdapter.this._id);
				b.putString("offset", offset);
				b.putString("come_from", come_from);
				intent.putExtras(b);
				context.startActivity(intent);
			}
		});
		// With the default mode, 100748, this test fails and the thumbnail branch below runs.
		if (mode == MODE_MIDDLE_URL) {
			Logger.LOG(TAG, ">>>>>>++++++mode_middle_url>>>>>>");
			// A URL counts as usable only if it is non-null, non-empty and not the text "null" in
			// any case, so "NULL" also falls to the placeholder.
			if (middleUrl != null && !middleUrl.equalsIgnoreCase("")
					&& !middleUrl.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
				// The same placeholder drawable serves as both the loading image and the error
				// image.
				ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(
						context, R.drawable.idol_photo_loading_default_black60);
				imageTagFactory
						.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
				ImageTag imageTag = imageTagFactory.build(middleUrl, context);
				// The ImageTag is stored on the image view, not the row, so it does not clash with
				// the holder; the loader and the callback read it back through getTag.
				holder.photoImageView.setTag(imageTag);

				// The callback only logs; status values 1 to 4 get a named message, and any other
				// value is logged only by its first line.
				imageManager.getLoader().load(holder.photoImageView,
						isBusy(), new OnImageLoadedListener() {
							@Override
							public void onImageLoaded(ImageView view, int status) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
								ImageTag imageTag = (ImageTag) view.getTag();
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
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
				// Setting the placeholder here also replaces whatever image a recycled row was
				// showing.
				Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
				imageManager.cacheResourceImage(new ImageWrapper(
						holder.photoImageView),
						R.drawable.idol_photo_loading_default_black60);
			}
		} else if (mode == MODE_THUMBNAIL_URL) {
			// Same steps as the middle branch, using the thumbnail URL.
			Logger.LOG(TAG, ">>>>>>++++++mode_thumbnail_url>>>>>>");
			if (thumbnailUrl != null && !thumbnailUrl.equalsIgnoreCase("")
					&& !thumbnailUrl.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
				ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(
						context, R.drawable.idol_photo_loading_default_black60);
				imageTagFactory
						.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
				ImageTag imageTag = imageTagFactory.build(thumbnailUrl,
						context);
				holder.photoImageView.setTag(imageTag);

				imageManager.getLoader().load(holder.photoImageView,
						isBusy(), new OnImageLoadedListener() {
							@Override
							public void onImageLoaded(ImageView view, int status) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
								ImageTag imageTag = (ImageTag) view.getTag();
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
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
				imageManager.cacheResourceImage(new ImageWrapper(
						holder.photoImageView),
						R.drawable.idol_photo_loading_default_black60);
			}
		} else {
			// Any other mode value falls back to the thumbnail URL, so a row always gets either an
			// image request or the placeholder.
			Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
			if (thumbnailUrl != null && !thumbnailUrl.equalsIgnoreCase("")
					&& !thumbnailUrl.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
				ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(
						context, R.drawable.idol_photo_loading_default_black60);
				imageTagFactory
						.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
				ImageTag imageTag = imageTagFactory.build(thumbnailUrl,
						context);
				holder.photoImageView.setTag(imageTag);

				imageManager.getLoader().load(holder.photoImageView,
						isBusy(), new OnImageLoadedListener() {
							@Override
							public void onImageLoaded(ImageView view, int status) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
								ImageTag imageTag = (ImageTag) view.getTag();
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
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
				imageManager.cacheResourceImage(new ImageWrapper(
						holder.photoImageView),
						R.drawable.idol_photo_loading_default_black60);
			}
		}
		return view;
	}

	/**
	 * Caches the views found once per inflation so that rebinding a recycled row skips
	 * findViewById.
	 */
	class ViewHolder {
		FrameLayout rootViewFrameLayout;
		ImageView photoImageView;
	}

}
