/*
 * Adapts a list of plan photo album entries into rows that each show one image, and opens a
 * full-screen photo screen when an image is tapped. getView reuses recycled rows through a
 * ViewHolder kept in the row's tag, then picks the middle or thumbnail URL according to the mode
 * field and hands it to the app-wide image loader, or shows a placeholder drawable when the URL is
 * missing. The star, count, page, id, offset and source fields are not used for display; the click
 * handler copies them into the extras for StarPhotoFullActivity. Before that activity starts, the
 * handler also stores this adapter's own list in the PhotoListManager singleton.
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
import com.ixrivex.android.apis.bean.StarPlanPhotoAlbum;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainPlanDetailPhotoAlbumAdapter extends BaseAdapter {

	private static final String TAG = "MainPlanDetailPhotoAlbumAdapter";

	/**
	 * Starts as an empty list but is replaced by the constructor argument and by setPhotoItemList,
	 * so it may be null; the adapter keeps the reference it was given, and that same list is
	 * handed to PhotoListManager on tap.
	 */
	private ArrayList<StarPlanPhotoAlbum> photoItemList = new ArrayList<StarPlanPhotoAlbum>();

	/**
	 * getView loads middle_pic only when this equals MODE_MIDDLE_URL; the thumbnail branch and the
	 * fallback branch both load thumbnail_pic, so with this starting value rows show thumbnails.
	 */
	private int mode = MODE_THUMBNAIL_URL;
	private static final int MODE_MIDDLE_URL = 100741;
	private static final int MODE_THUMBNAIL_URL = 100748;

	private Context context;
	private int starid;
	private String starName;
	private ImageManager imageManager;
	/**
	 * Read on every getView and passed as-is to the image loader's load call.
	 */
	private boolean isBusy;

	private int allcount;//总的照片数
	/**
	 * These paging values, along with starid, starName and allcount, are only forwarded in the
	 * bundle built by the click handler.
	 */
	private int currentPage;
	private String _id;
	private String offset;
	private String come_from;

	public MainPlanDetailPhotoAlbumAdapter(Context context, int starId, String starName, int allcount, int currentPage, String _id, String offset,
			ArrayList<StarPlanPhotoAlbum> photoItemList, String come_from) {
		this.context = context;
		this.starid = starId;
		this.starName = starName;
		this.allcount = allcount;
		this.currentPage = currentPage;
		this._id = _id;
		this.offset = offset;
		this.photoItemList = photoItemList;
		// Shared image loader from the application object, used for both URL loads and placeholder
		// resources.
		imageManager = IdolApplication.getImageLoader();
		this.come_from = come_from;
	}

	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	public int getAllcount() {
		return allcount;
	}

	public void setAllcount(int allcount) {
		this.allcount = allcount;
	}

	public int getCurrentPage() {
		return currentPage;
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

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public ArrayList<StarPlanPhotoAlbum> getPhotoItemList() {
		return photoItemList;
	}

	public void setPhotoItemList(ArrayList<StarPlanPhotoAlbum> photoItemList) {
		this.photoItemList = photoItemList;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, so getView is not asked for any position.
		if (photoItemList != null)
			return photoItemList.size();
		else
			return 0;
	}

	@Override
	public StarPlanPhotoAlbum getItem(int position) {
		// Returns null for a null list; otherwise List.get throws IndexOutOfBoundsException for a
		// position outside the list.
		if (photoItemList != null)
			return photoItemList.get(position);
		else
			return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}



	@SuppressWarnings("static-access")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Unlike getCount, this indexes the list with no null check. This local _id shadows the
		// field, which is why the click handler names the field explicitly.
		String _id = photoItemList.get(position).get_id();
		String author_name =photoItemList.get(position).getAuthor_name();//获取 照片的来源
		String origin_author =photoItemList.get(position).getOrigin_author();//获取 照片的原始来源
		String public_time=photoItemList.get(position).getPublic_time();//图片的发布时间
		String text=photoItemList.get(position).getText();//获取文字段
		// Each entry is expected to carry an ImgItem, since its three URLs are read straight
		// after.
		ImgItem imgItem = photoItemList.get(position).getImg_url();//获取图片列表信息
		String thumbnailUrl = imgItem.getThumbnail_pic();//获取 照片的thumbnail_pic
		String middleUrl = imgItem.getMiddle_pic();//获取 照片的middle_pic
		String originUrl = imgItem.getOrigin_pic();//获取 照片的origin_pic

		Logger.LOG(TAG, ">>>>>++++++_id =="+_id);
		Logger.LOG(TAG, ">>>>>++++++author_name =="+author_name);
		Logger.LOG(TAG, ">>>>>++++++origin_author =="+origin_author);
		Logger.LOG(TAG, ">>>>>++++++public_time =="+public_time);
		Logger.LOG(TAG, ">>>>>++++++text =="+text);
		Logger.LOG(TAG, ">>>>>++++++thumbnailUrl =="+thumbnailUrl);
		Logger.LOG(TAG, ">>>>>++++++middleUrl =="+middleUrl);
		Logger.LOG(TAG, ">>>>>++++++originUrl =="+originUrl);

		ViewHolder holder = null;
		// A recycled row is reused only when it carries a holder in its tag; otherwise a fresh row
		// is inflated and its views are looked up once and cached in a new holder.
		if (convertView == null || convertView.getTag() == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.main_fragment_tab_plan_photo_album_list_item, null);
			holder.rootViewFrameLayout = (FrameLayout) convertView.findViewById(R.id.root_view);
			holder.photoImageView = (ImageView) convertView.findViewById(R.id.imgv_photo);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The listener is set again on every call, even for a recycled row, so the captured
		// position always matches the item now shown in that row.
		holder.photoImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++photoImageView onClick>>>>>>");
				// The full list is stored in the singleton before the activity starts, so the
				// activity can presumably read it there, with the passed position indexing into
				// it.
				PhotoListManager.getInstance().setStarPlanPhotoAlbums(photoItemList);
				Intent intent = new Intent();
				intent.setClass(context, StarPhotoFullActivity.class);
				// NEW_TASK is set because the adapter holds a plain Context, and starting an
				// activity from a non-Activity context requires this flag.
				intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle bundle = new Bundle();
				bundle.putInt("starid", starid);
				bundle.putString("starName", starName);
				bundle.putInt("from", 10070);
				bundle.putInt("position", position);
				bundle.putInt("allcount", allcount);
				bundle.putInt("currentPage", currentPage);
				// Qualified with the outer this to send the adapter's _id field, not the item's
				// _id read at the top of getView.
				bundle.putString("_id", MainPlanDetailPhotoAlbumAdapter.this._id);
				bundle.putString("offset", offset);
				bundle.putString("come_from", come_from);
				intent.putExtras(bundle);
				context.startActivity(intent);
			}

		});

		if(mode == MODE_MIDDLE_URL)
		{
			Logger.LOG(TAG, ">>>>>>++++++mode_middle_url>>>>>>");
			// A null URL, an empty string, or the text "null" in any letter case counts as
			// missing, and the row gets the loading drawable instead of a network load.
			if (middleUrl == null || middleUrl.equalsIgnoreCase("") ||  middleUrl.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
				imageManager.cacheResourceImage(new ImageWrapper(holder.photoImageView), R.drawable.idol_photo_loading_default_black60);
			}
			else
			{
				Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");

				// The factory uses the same drawable for both the loading state and the error
				// state, so a failed load looks the same as one still in progress.
				ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
				imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);

				ImageTag imageTag = imageTagFactory.build(middleUrl, context);

				// The ImageTag is stored on the ImageView before load, and the callback reads it
				// back from imageView.getTag() to log its URL.
				holder.photoImageView.setTag(imageTag);
				imageManager.getLoader().load(holder.photoImageView, this.isBusy(),
						new OnImageLoadedListener() {
							@Override
							public void onImageLoaded(ImageView imageView, int status) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
								ImageTag imageTag = (ImageTag) imageView.getTag();
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
								// Statuses 1 to 4 only produce the log labels shown here; any
								// other value gets just the first status log line.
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
			}
		}
		else if(mode == MODE_THUMBNAIL_URL)
		{
			// Same steps as the middle branch but with thumbnail_pic, the URL used for the default
			// mode.
			Logger.LOG(TAG, ">>>>>>++++++mode_thumbnail_url>>>>>>");
			if (thumbnailUrl == null || thumbnailUrl.equalsIgnoreCase("") ||  thumbnailUrl.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
				imageManager.cacheResourceImage(new ImageWrapper(holder.photoImageView), R.drawable.idol_photo_loading_default_black60);
			}
			else
			{
				Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");

				ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
				imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);

				ImageTag imageTag = imageTagFactory.build(thumbnailUrl, context);

				holder.photoImageView.setTag(imageTag);
				imageManager.getLoader().load(holder.photoImageView, this.isBusy(),
						new OnImageLoadedListener() {
							@Override
							public void onImageLoaded(ImageView imageView, int status) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
								ImageTag imageTag = (ImageTag) imageView.getTag();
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
			}
		}
		else
		{
			// Any other mode value falls back to the thumbnail steps, so every row still gets
			// either an image load or the placeholder.
			Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
			if (thumbnailUrl == null || thumbnailUrl.equalsIgnoreCase("") ||  thumbnailUrl.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
				imageManager.cacheResourceImage(new ImageWrapper(holder.photoImageView), R.drawable.idol_photo_loading_default_black60);
			}
			else
			{
				Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");

				ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
				imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
				ImageTag imageTag = imageTagFactory.build(thumbnailUrl, context);

				holder.photoImageView.setTag(imageTag);
				imageManager.getLoader().load(holder.photoImageView, this.isBusy(),
						new OnImageLoadedListener() {
							@Override
							public void onImageLoaded(ImageView imageView, int status) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
								ImageTag imageTag = (ImageTag) imageView.getTag();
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
			}
		}

		// The returned row, fresh or recycled, always has its holder in its tag, so a later call
		// can reuse it.
		return convertView;
	}

	/**
	 * Caches the views found in an inflated row so recycled rows skip findViewById.
	 */
	class ViewHolder {
		FrameLayout rootViewFrameLayout;
		ImageView photoImageView;
	}

}
