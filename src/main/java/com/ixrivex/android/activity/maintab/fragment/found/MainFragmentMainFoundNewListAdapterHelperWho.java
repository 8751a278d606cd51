/*
 * Fills a four-cell grid of discovery showcase entries from a MainFoundYingyuan and wires each
 * cell and the section header to open other screens. convert is called once per bind with a view
 * holder whose views the caller has already found. It first sets the header click, then picks up
 * to four items by list length and shows or hides rows and cells to match. Next it sizes all four
 * image views, and for each present item it sets its click handler, title, image load and a "show"
 * report. Clicks report through initUpTabDiscoveryActivityShowcaseClick and then open
 * BrowserActivity. No state is kept between calls apart from what is written into the holder's
 * views.
 */
package com.ixrivex.android.activity.maintab.fragment.found;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.projectconfluence.MainProjectconfluenceActivity;
import com.ixrivex.android.apis.bean.MainFoundYingyuan;
import com.ixrivex.android.apis.bean.MainFoundYingyuanItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static members and is never instantiated by the shown code; every piece of per-row
 * state lives in the view holder passed in by the caller.
 */
public class MainFragmentMainFoundNewListAdapterHelperWho {
	public static final String TAG = "MainFragmentMainFoundNewListAdapterHelperWho";

	/**
	 * Slot numbers sent as the "tab_discovery_showcase_position" property, in reading order; each
	 * equals the item's list index plus one, so index 0 reports 1 and index 3 reports 4.
	 */
	private static final int ADV_SHOW_TOP_LEFT =1;
	private static final int ADV_SHOW_TOP_RIGHT =2;
	private static final int ADV_SHOW_BOTTOM_LEFT =3;
	private static final int ADV_SHOW_BOTTOM_RIGHT =4;

	/**
	 * Plain field bag filled by the caller; convert reads the title layout, both row layouts and
	 * the layout, image and text view of all four cells, so those must be non-null before it runs.
	 * The root views and the title image, text and right-hand views are not touched by convert.
	 */
	public static class MainFoundYingyuanViewHolder {
		RelativeLayout rootViewRelativeLayout;
		LinearLayout rootViewLinearLayout;


		LinearLayout foundYingyuanLinearLayout;
		RelativeLayout foundYingyuanTitleRelativeLayout;
		ImageView foundYingyuanTitleImageView;
		TextView foundYingyuanTitleTextView;
		RelativeLayout foundYingyuanTitleRightRelativeLayout;
		TextView foundYingyuanTitleRightTextView;
		ImageView foundYingyuanTitleRightImageView;

		LinearLayout foundYingyuanTopLinearLayout;


		RelativeLayout  foundYingyuanTopLeftRelativeLayout;
		ImageView foundYingyuanTopLeftImageView;
		TextView foundYingyuanTopLeftTextView;

		RelativeLayout foundYingyuanTopRightRelativeLayout;
		ImageView foundYingyuanTopRightImageView;
		TextView foundYingyuanTopRightTextView;

		LinearLayout foundYingyuanBottomLinearLayout;
		RelativeLayout foundYingyuanBottomLeftRelativeLayout;
		ImageView foundYingyuanBottomLeftImageView;
		TextView foundYingyuanBottomLeftTextView;

		RelativeLayout foundYingyuanBottomRightRelativeLayout;
		ImageView foundYingyuanBottomRightImageView;
		TextView foundYingyuanBottomRightTextView;
	}

	/**
	 * deviceWidth and deviceHeight only feed the image tag factory, while adapterItemImageWidth
	 * and adapterItemImageHeight become the pixel size of every cell image. isBusy is passed
	 * unchanged to the image loader. All output is written into the holder's views and listeners,
	 * and nothing is returned.
	 */
	public static  void convert(final Context context,MainFoundYingyuan yingyuan,int deviceWidth,int deviceHeight,MainFoundYingyuanViewHolder mainFoundYingyuanViewHolder,int adapterItemImageWidth , int adapterItemImageHeight , boolean isBusy){
		Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFoundNewListAdapterHelperWho convert >>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFoundNewListAdapterHelperWho convert deviceWidth>>>>>>"+deviceWidth);
		Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFoundNewListAdapterHelperWho convert deviceHeight>>>>>>"+deviceHeight);
		Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFoundNewListAdapterHelperWho convert yingyuan>>>>>>"+yingyuan);
		Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFoundNewListAdapterHelperWho convert width>>>>>>"+adapterItemImageWidth);
		Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFoundNewListAdapterHelperWho convert height>>>>>>"+adapterItemImageHeight);
		Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFoundNewListAdapterHelperWho convert isBusy>>>>>>"+isBusy);

			// The header is wired even when yingyuan is null or empty, so it stays clickable when
			// all cells are hidden.
			mainFoundYingyuanViewHolder.foundYingyuanTitleRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The network check runs at click time, not bind time; offline clicks only
					// show a toast and send no report.
					if(IdolUtil.checkNet(IdolApplication.getContext())){
						// The report is wrapped so a failure in reporting still lets the screen
						// open below.
						try {
							ReportApi.mtaRequst(new HashMap<String, String>(), "tab_discovery_activity_more");
						}catch (Exception ex){
							ex.printStackTrace();
						}

						Intent intent = new Intent();
						// FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
						// Activity, such as an application context, which Android otherwise
						// rejects.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setClass(context, MainProjectconfluenceActivity.class);
						Bundle bundle = new Bundle();
						// The screen type is passed as the fixed value 100740 under
						// "mainProjectType".
						bundle.putInt("mainProjectType", 100740);
						intent.putExtras(bundle);
						context.startActivity(intent);
					} else {
						UIHelper.ToastMessage(IdolApplication.getContext(),IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
					}
				}
			});
		// Slots with no data stay null here, and the per-slot blocks further down skip them
		// entirely.
		MainFoundYingyuanItem mainFoundYingyuanItemTopLeft = null;
		MainFoundYingyuanItem mainFoundYingyuanItemTopRight = null;
		MainFoundYingyuanItem mainFoundYingyuanItemBottomLeft = null;
		MainFoundYingyuanItem mainFoundYingyuanItemBottomRight = null;
		// Branches run from the largest count down, so the first match wins and lists longer than
		// four use only indices 0 to 3. For example, a list of length 3 fails this test and takes
		// the next branch, filling three slots and leaving bottom-right null.
		if(yingyuan != null && yingyuan.getList() != null && yingyuan.getList().length >=4){
			Logger.LOG(TAG, ">>>>>>++++++yingyuan.getList().length >=4++++++>>>>>>");
			mainFoundYingyuanItemTopLeft = yingyuan.getList()[0];
			mainFoundYingyuanItemTopRight = yingyuan.getList()[1];
			mainFoundYingyuanItemBottomLeft = yingyuan.getList()[2];
			mainFoundYingyuanItemBottomRight = yingyuan.getList()[3];
			mainFoundYingyuanViewHolder.foundYingyuanTopLinearLayout.setVisibility(View.VISIBLE);
			mainFoundYingyuanViewHolder.foundYingyuanBottomLinearLayout.setVisibility(View.VISIBLE);
			mainFoundYingyuanViewHolder.foundYingyuanTopLeftRelativeLayout.setVisibility(View.VISIBLE);
			mainFoundYingyuanViewHolder.foundYingyuanTopRightRelativeLayout.setVisibility(View.VISIBLE);
			mainFoundYingyuanViewHolder.foundYingyuanBottomLeftRelativeLayout.setVisibility(View.VISIBLE);
			mainFoundYingyuanViewHolder.foundYingyuanBottomRightRelativeLayout.setVisibility(View.VISIBLE);
		}else if(yingyuan != null && yingyuan.getList() != null && yingyuan.getList().length >=3){
			Logger.LOG(TAG, ">>>>>>++++++yingyuan.getList().length>=3++++++>>>>>>");
			mainFoundYingyuanItemTopLeft = yingyuan.getList()[0];
			mainFoundYingyuanItemTopRight = yingyuan.getList()[1];
			mainFoundYingyuanItemBottomLeft = yingyuan.getList()[2];
			mainFoundYingyuanViewHolder.foundYingyuanTopLinearLayout.setVisibility(View.VISIBLE);
			mainFoundYingyuanViewHolder.foundYingyuanBottomLinearLayout.setVisibility(View.VISIBLE);
			mainFoundYingyuanViewHolder.foundYingyuanTopLeftRelativeLayout.setVisibility(View.VISIBLE);
			mainFoundYingyuanViewHolder.foundYingyuanTopRightRelativeLayout.setVisibility(View.VISIBLE);
			mainFoundYingyuanViewHolder.foundYingyuanBottomLeftRelativeLayout.setVisibility(View.VISIBLE);
			// INVISIBLE, unlike GONE, keeps the empty cell's space, so the bottom-left cell keeps
			// the same size and place it has in a full row.
			mainFoundYingyuanViewHolder.foundYingyuanBottomRightRelativeLayout.setVisibility(View.INVISIBLE);
		}else if(yingyuan != null && yingyuan.getList() != null && yingyuan.getList().length >=2) {
			Logger.LOG(TAG, ">>>>>>++++++yingyuan.getList().length>=2++++++>>>>>>");
			mainFoundYingyuanItemTopLeft = yingyuan.getList()[0];
			mainFoundYingyuanItemTopRight = yingyuan.getList()[1];
			mainFoundYingyuanViewHolder.foundYingyuanTopLinearLayout.setVisibility(View.VISIBLE);
			// With two or fewer items the whole bottom row is GONE, so the grid takes no height
			// for it.
			mainFoundYingyuanViewHolder.foundYingyuanBottomLinearLayout.setVisibility(View.GONE);
			mainFoundYingyuanViewHolder.foundYingyuanTopLeftRelativeLayout.setVisibility(View.VISIBLE);
			mainFoundYingyuanViewHolder.foundYingyuanTopRightRelativeLayout.setVisibility(View.VISIBLE);
			mainFoundYingyuanViewHolder.foundYingyuanBottomLeftRelativeLayout.setVisibility(View.GONE);
			mainFoundYingyuanViewHolder.foundYingyuanBottomRightRelativeLayout.setVisibility(View.GONE);
		}else if(yingyuan != null && yingyuan.getList() != null && yingyuan.getList().length >=1) {
			Logger.LOG(TAG, ">>>>>>++++++yingyuan.getList().length>=1++++++>>>>>>");
			mainFoundYingyuanItemTopLeft = yingyuan.getList()[0];
			mainFoundYingyuanViewHolder.foundYingyuanTopLinearLayout.setVisibility(View.VISIBLE);
			mainFoundYingyuanViewHolder.foundYingyuanBottomLinearLayout.setVisibility(View.GONE);
			mainFoundYingyuanViewHolder.foundYingyuanTopLeftRelativeLayout.setVisibility(View.VISIBLE);
			// The unused top-right cell keeps its space, as in the three-item case, so a lone
			// top-left cell is not stretched or moved.
			mainFoundYingyuanViewHolder.foundYingyuanTopRightRelativeLayout.setVisibility(View.INVISIBLE);
			mainFoundYingyuanViewHolder.foundYingyuanBottomLeftRelativeLayout.setVisibility(View.GONE);
			mainFoundYingyuanViewHolder.foundYingyuanBottomRightRelativeLayout.setVisibility(View.GONE);
		}else{
			mainFoundYingyuanViewHolder.foundYingyuanTopLinearLayout.setVisibility(View.GONE);
			mainFoundYingyuanViewHolder.foundYingyuanBottomLinearLayout.setVisibility(View.GONE);
			mainFoundYingyuanViewHolder.foundYingyuanTopLeftRelativeLayout.setVisibility(View.GONE);
			mainFoundYingyuanViewHolder.foundYingyuanTopRightRelativeLayout.setVisibility(View.GONE);
			mainFoundYingyuanViewHolder.foundYingyuanBottomLeftRelativeLayout.setVisibility(View.GONE);
			mainFoundYingyuanViewHolder.foundYingyuanBottomRightRelativeLayout.setVisibility(View.GONE);
		}


		// All four images get the same fixed size, even cells hidden above, so a cell shown later
		// on a reused holder already has the right size. When a view has no layout params yet, it
		// keeps its current size and only a log line records it.
		ViewGroup.LayoutParams linearLayoutTopLeftParam = mainFoundYingyuanViewHolder.foundYingyuanTopLeftImageView.getLayoutParams();
		if(linearLayoutTopLeftParam != null){
			Logger.LOG(TAG, ">>>>>++++++linearLayoutTopLeftParam != null>>>>");
			linearLayoutTopLeftParam.width = adapterItemImageWidth;
			linearLayoutTopLeftParam.height = adapterItemImageHeight;
			mainFoundYingyuanViewHolder.foundYingyuanTopLeftImageView.setLayoutParams(linearLayoutTopLeftParam);
		}else{
			Logger.LOG(TAG, ">>>>>++++++linearLayoutTopLeftParam == null>>>>");
		}
		ViewGroup.LayoutParams linearLayoutTopRightParam = mainFoundYingyuanViewHolder.foundYingyuanTopRightImageView.getLayoutParams();
		if(linearLayoutTopRightParam != null){
			Logger.LOG(TAG, ">>>>>++++++linearLayoutTopRightParam != null>>>>");
			linearLayoutTopRightParam.width = adapterItemImageWidth;
			linearLayoutTopRightParam.height = adapterItemImageHeight;
			mainFoundYingyuanViewHolder.foundYingyuanTopRightImageView.setLayoutParams(linearLayoutTopRightParam);
		}else{
			Logger.LOG(TAG, ">>>>>++++++linearLayoutTopRightParam == null>>>>");
		}

		ViewGroup.LayoutParams linearLayoutBottomLeftParam = mainFoundYingyuanViewHolder.foundYingyuanBottomLeftImageView.getLayoutParams();
		if(linearLayoutBottomLeftParam != null){
			Logger.LOG(TAG, ">>>>>++++++linearLayoutBottomLeftParam != null>>>>");
			linearLayoutBottomLeftParam.width = adapterItemImageWidth;
			linearLayoutBottomLeftParam.height = adapterItemImageHeight;
			mainFoundYingyuanViewHolder.foundYingyuanBottomLeftImageView.setLayoutParams(linearLayoutBottomLeftParam);
		}else{
			Logger.LOG(TAG, ">>>>>++++++linearLayoutBottomLeftParam == null>>>>");
		}
		ViewGroup.LayoutParams layoutParamsBottomRight = mainFoundYingyuanViewHolder.foundYingyuanBottomRightImageView.getLayoutParams();
		if(layoutParamsBottomRight != null){
			Logger.LOG(TAG, ">>>>>++++++linearLayoutBottomRightParam != null>>>>");
			layoutParamsBottomRight.width = adapterItemImageWidth;
			layoutParamsBottomRight.height = adapterItemImageHeight;
			mainFoundYingyuanViewHolder.foundYingyuanBottomRightImageView.setLayoutParams(layoutParamsBottomRight);
		}else{
			Logger.LOG(TAG, ">>>>>++++++linearLayoutBottomRightParam == null>>>>");
		}




		// This block and the three after it differ only in their views, their item and their
		// position constant; a change to one usually belongs in all four.
		if(mainFoundYingyuanItemTopLeft != null){
			Logger.LOG(TAG, ">>>>>>++++++mainFoundYingyuanItemTopleft != null>>>>>>");
			// A final copy is needed because the original local is assigned in several branches
			// and so cannot be captured by the anonymous listener.
			final MainFoundYingyuanItem mainFoundYingyuanItemTopleft = mainFoundYingyuanItemTopLeft;
			String title = mainFoundYingyuanItemTopleft.getTitle();
			String imgUrl = mainFoundYingyuanItemTopleft.getImage_url();
			// The link is read at bind time, so a click opens the URL the item had when this row
			// was bound.
			final String link  = mainFoundYingyuanItemTopleft.getWeb_url();
			mainFoundYingyuanViewHolder.foundYingyuanTopLeftRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if(IdolUtil.checkNet(IdolApplication.getContext())){
						Logger.LOG(TAG, ">>>>>>++++++foundYingyuanTopLeftRelativeLayout onClick ==");

						// The click is reported before the browser starts; the helper swallows its
						// own exceptions, so navigation still happens if reporting fails.
						initUpTabDiscoveryActivityShowcaseClick(mainFoundYingyuanItemTopleft,ADV_SHOW_TOP_LEFT);
						Intent intent = new Intent();
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setClass(context, BrowserActivity.class);
						intent.putExtra("url",link);
						// The "from" extra is the fixed value 10073, shared by all four cells.
						intent.putExtra("from", 10073);
						context.startActivity(intent);
					} else {
						UIHelper.ToastMessage(IdolApplication.getContext(),IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
					}
				}
			});
			// A null title, an empty one or the literal text "null" in any case counts as missing.
			// For example, "NULL" hides the text. INVISIBLE keeps the text's space, so cells with
			// and without titles keep the same height.
			if(title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")){
				mainFoundYingyuanViewHolder.foundYingyuanTopLeftTextView.setText(title);
				mainFoundYingyuanViewHolder.foundYingyuanTopLeftTextView.setVisibility(View.VISIBLE);
			}else{
				mainFoundYingyuanViewHolder.foundYingyuanTopLeftTextView.setVisibility(View.INVISIBLE);
			}
			// The same three-way check decides whether a real image URL is present; otherwise the
			// placeholder drawable is shown in the else branch.
			if(imgUrl != null && !imgUrl.equalsIgnoreCase("") && !imgUrl.equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>++++++imgUrl != null>>>>>>");
				// The placeholder drawable doubles as the error image, so a failed load looks the
				// same as one still in progress; scale type 10087 is passed to the factory as is.
				ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth,deviceHeight, R.drawable.idol_photo_loading_default_black40);
				imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
				imageTagFactory.setImageScaleType(10087);
				ImageTag imageTag_picks = imageTagFactory.build(imgUrl, context);
				// The tag must be set before load, because the callback below casts view.getTag()
				// back to ImageTag to log its URL.
				mainFoundYingyuanViewHolder.foundYingyuanTopLeftImageView.setTag(imageTag_picks);

				IdolApplication.getImageLoader().getLoader().load(mainFoundYingyuanViewHolder.foundYingyuanTopLeftImageView, isBusy, new OnImageLoadedListener() {
					@Override
					public void onImageLoaded(ImageView view, int status) {

						Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status =="+status);
						ImageTag imageTag = (ImageTag) view.getTag();
						Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
						// Status values 1 to 4 only choose a log message; any other value is
						// ignored and nothing in the view changes here.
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
				// The show event is sent only when the item has a usable image URL, so an item
				// without one still gets a click handler and click reports but never a show
				// report.
				initUpTabDiscoveryActivityShowcaseShow(mainFoundYingyuanItemTopleft,ADV_SHOW_TOP_LEFT);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++imgUrl == null>>>>>>");
				// With no usable URL the view is given the placeholder drawable directly through
				// the loader's resource cache instead of a network load.
				ImageWrapper foundImage_errorWrapper = new ImageWrapper(mainFoundYingyuanViewHolder.foundYingyuanTopLeftImageView);
				IdolApplication.getImageLoader().cacheResourceImage(foundImage_errorWrapper, R.drawable.idol_photo_loading_default_black40);
			}
		}

		// Same steps as the top-left block for index 1, reporting position ADV_SHOW_TOP_RIGHT (2).
		if(mainFoundYingyuanItemTopRight != null){
			Logger.LOG(TAG, ">>>>>>++++++mainFoundYingyuanItemTopright != null>>>>>>");
			final  MainFoundYingyuanItem mainFoundYingyuanItemTopright = mainFoundYingyuanItemTopRight;
			String title = mainFoundYingyuanItemTopright.getTitle();
			String imgUrl = mainFoundYingyuanItemTopright.getImage_url();
			final String link  = mainFoundYingyuanItemTopright.getWeb_url();
			mainFoundYingyuanViewHolder.foundYingyuanTopRightRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if(IdolUtil.checkNet(IdolApplication.getContext())){
						Logger.LOG(TAG, ">>>>>>++++++foundYingyuanTopRightRelativeLayout onClick ==");
						initUpTabDiscoveryActivityShowcaseClick(mainFoundYingyuanItemTopright,ADV_SHOW_TOP_RIGHT);
						Intent intent = new Intent();
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setClass(context, BrowserActivity.class);
						intent.putExtra("url",link);
						intent.putExtra("from", 10073);
						context.startActivity(intent);
					} else {
						UIHelper.ToastMessage(IdolApplication.getContext(),IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
					}
				}
			});
			if(title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")){
				mainFoundYingyuanViewHolder.foundYingyuanTopRightTextView.setText(title);
				mainFoundYingyuanViewHolder.foundYingyuanTopRightTextView.setVisibility(View.VISIBLE);
			}else{
				mainFoundYingyuanViewHolder.foundYingyuanTopRightTextView.setVisibility(View.INVISIBLE);
			}
			if(imgUrl != null && !imgUrl.equalsIgnoreCase("") && !imgUrl.equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>++++++imgUrl != null>>>>>>");
				ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth,deviceHeight, R.drawable.idol_photo_loading_default_black40);
				imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
				imageTagFactory.setImageScaleType(10087);
				ImageTag imageTag_picks = imageTagFactory.build(imgUrl, context);
				mainFoundYingyuanViewHolder.foundYingyuanTopRightImageView.setTag(imageTag_picks);

				IdolApplication.getImageLoader().getLoader().load(mainFoundYingyuanViewHolder.foundYingyuanTopRightImageView, isBusy, new OnImageLoadedListener() {
					@Override
					public void onImageLoaded(ImageView view, int status) {

						Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status =="+status);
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
				initUpTabDiscoveryActivityShowcaseShow(mainFoundYingyuanItemTopright,ADV_SHOW_TOP_RIGHT);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++imgUrl == null>>>>>>");
				ImageWrapper foundImage_errorWrapper = new ImageWrapper(mainFoundYingyuanViewHolder.foundYingyuanTopRightImageView);
				IdolApplication.getImageLoader().cacheResourceImage(foundImage_errorWrapper, R.drawable.idol_photo_loading_default_black40);
			}
		}

		// Same steps as the top-left block for index 2, reached only for lists of three or more,
		// reporting position ADV_SHOW_BOTTOM_LEFT (3).
		if(mainFoundYingyuanItemBottomLeft != null){
			Logger.LOG(TAG, ">>>>>>++++++mainFoundYingyuanItemBottomleft != null>>>>>>");
			final MainFoundYingyuanItem mainFoundYingyuanItemBottomleft = mainFoundYingyuanItemBottomLeft;
			String title = mainFoundYingyuanItemBottomleft.getTitle();
			String imgUrl = mainFoundYingyuanItemBottomleft.getImage_url();
			final String link  = mainFoundYingyuanItemBottomleft.getWeb_url();
			mainFoundYingyuanViewHolder.foundYingyuanBottomLeftRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if(IdolUtil.checkNet(IdolApplication.getContext())){
						Logger.LOG(TAG, ">>>>>>++++++foundYingyuanBottomLeftRelativeLayout onClick ==");
						initUpTabDiscoveryActivityShowcaseClick(mainFoundYingyuanItemBottomleft,ADV_SHOW_BOTTOM_LEFT);
						Intent intent = new Intent();
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setClass(context, BrowserActivity.class);
						intent.putExtra("url",link);
						intent.putExtra("from", 10073);
						context.startActivity(intent);
					} else {
						UIHelper.ToastMessage(IdolApplication.getContext(),IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
					}
				}
			});
			if(title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")){
				mainFoundYingyuanViewHolder.foundYingyuanBottomLeftTextView.setText(title);
				mainFoundYingyuanViewHolder.foundYingyuanBottomLeftTextView.setVisibility(View.VISIBLE);
			}else{
				mainFoundYingyuanViewHolder.foundYingyuanBottomLeftTextView.setVisibility(View.INVISIBLE);
			}
			if(imgUrl != null && !imgUrl.equalsIgnoreCase("") && !imgUrl.equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>++++++imgUrl != null>>>>>>");
				ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth,deviceHeight, R.drawable.idol_photo_loading_default_black40);
				imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
				imageTagFactory.setImageScaleType(10087);
				ImageTag imageTag_picks = imageTagFactory.build(imgUrl, context);
				mainFoundYingyuanViewHolder.foundYingyuanBottomLeftImageView.setTag(imageTag_picks);

				IdolApplication.getImageLoader().getLoader().load(mainFoundYingyuanViewHolder.foundYingyuanBottomLeftImageView, isBusy, new OnImageLoadedListener() {
					@Override
					public void onImageLoaded(ImageView view, int status) {

						Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status =="+status);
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
				initUpTabDiscoveryActivityShowcaseShow(mainFoundYingyuanItemBottomleft,ADV_SHOW_BOTTOM_LEFT);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++imgUrl == null>>>>>>");
				ImageWrapper foundImage_errorWrapper = new ImageWrapper(mainFoundYingyuanViewHolder.foundYingyuanBottomLeftImageView);
				IdolApplication.getImageLoader().cacheResourceImage(foundImage_errorWrapper, R.drawable.idol_photo_loading_default_black40);
			}
		}

		// Same steps as the top-left block for index 3, reached only for lists of four or more,
		// reporting position ADV_SHOW_BOTTOM_RIGHT (4).
		if(mainFoundYingyuanItemBottomRight != null){
			Logger.LOG(TAG, ">>>>>>++++++mainFoundYingyuanItemBottomright != null>>>>>>");
			final MainFoundYingyuanItem mainFoundYingyuanItemBottomright = mainFoundYingyuanItemBottomRight;
			String title = mainFoundYingyuanItemBottomright.getTitle();
			String imgUrl = mainFoundYingyuanItemBottomright.getImage_url();
			final String link  = mainFoundYingyuanItemBottomright.getWeb_url();
			mainFoundYingyuanViewHolder.foundYingyuanBottomRightRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if(IdolUtil.checkNet(IdolApplication.getContext())){
						Logger.LOG(TAG, ">>>>>>++++++foundYingyuanBottomRightRelativeLayout onClick ==");
						initUpTabDiscoveryActivityShowcaseClick(mainFoundYingyuanItemBottomright,ADV_SHOW_BOTTOM_RIGHT);
						Intent intent = new Intent();
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setClass(context, BrowserActivity.class);
						intent.putExtra("url",link);
						intent.putExtra("from", 10073);
						context.startActivity(intent);
					} else {
						UIHelper.ToastMessage(IdolApplication.getContext(),IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
					}
				}
			});
			if(title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")){
				mainFoundYingyuanViewHolder.foundYingyuanBottomRightTextView.setText(title);
				mainFoundYingyuanViewHolder.foundYingyuanBottomRightTextView.setVisibility(View.VISIBLE);
			}else{
				mainFoundYingyuanViewHolder.foundYingyuanBottomRightTextView.setVisibility(View.INVISIBLE);
			}
			if(imgUrl != null && !imgUrl.equalsIgnoreCase("") && !imgUrl.equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>++++++imgUrl != null>>>>>>");
				ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth,deviceHeight, R.drawable.idol_photo_loading_default_black40);
				imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
				imageTagFactory.setImageScaleType(10087);
				ImageTag imageTag_picks = imageTagFactory.build(imgUrl, context);
				mainFoundYingyuanViewHolder.foundYingyuanBottomRightImageView.setTag(imageTag_picks);

				IdolApplication.getImageLoader().getLoader().load(mainFoundYingyuanViewHolder.foundYingyuanBottomRightImageView, isBusy, new OnImageLoadedListener() {
					@Override
					public void onImageLoaded(ImageView view, int status) {

						Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status =="+status);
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
				initUpTabDiscoveryActivityShowcaseShow(mainFoundYingyuanItemBottomright,ADV_SHOW_BOTTOM_RIGHT);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++imgUrl == null>>>>>>");
				ImageWrapper foundImage_errorWrapper = new ImageWrapper(mainFoundYingyuanViewHolder.foundYingyuanBottomRightImageView);
				IdolApplication.getImageLoader().cacheResourceImage(foundImage_errorWrapper, R.drawable.idol_photo_loading_default_black40);
			}
		}




	}

	/**
	 * Builds a five-key property map for one shown item and sends it as the
	 * "tab_discovery_activity_showcase_show" event. Missing values get defaults instead of null:
	 * star_id is -1 unless sid is positive, star_name is a fixed placeholder unless the star has a
	 * non-empty name, and activity_id and activity_title fall back to "". For example, a star with
	 * sid 0 and name "A" at slot 2 reports star_id "-1", star_name "A" and position "2".
	 */
	private static void initUpTabDiscoveryActivityShowcaseShow(MainFoundYingyuanItem mainFoundYingyuanItem,int position){
		// Everything, including the report call, sits inside the try, so any exception only prints
		// a stack trace and never stops convert from binding the rest of the grid.
		try {
			StarInfoListItem starInfoListItem = mainFoundYingyuanItem.getStar();
			int star_id = -1;
			String star_name = "空";
			if(starInfoListItem != null){
				// Only a positive sid replaces the -1 default, so zero and negative ids both
				// report as -1.
				if(starInfoListItem.getSid() >0){
					star_id = starInfoListItem.getSid();
				}
				if(!TextUtils.isEmpty(starInfoListItem.getName())){
					star_name = starInfoListItem.getName();
				}
			}
			String activity_id = "";
			if(!TextUtils.isEmpty(mainFoundYingyuanItem.getAdv_id())){
				activity_id = mainFoundYingyuanItem.getAdv_id();
			}
			String activity_title = "";
			if(!TextUtils.isEmpty(mainFoundYingyuanItem.getTitle())){
				activity_title = mainFoundYingyuanItem.getTitle();
			}
			Map<String, String> pro = new HashMap<String, String>();
			// Numbers are turned into strings by concatenation because the report map holds only
			// strings.
			pro.put("tab_discovery_showcase_position", ""+position);
			pro.put("star_id", ""+star_id);
			pro.put("star_name", star_name);
			pro.put("activity_id", activity_id);
			pro.put("activity_title", activity_title);
			ReportApi.mtaRequst(pro, "tab_discovery_activity_showcase_show");

		}catch (Exception ex){
			ex.printStackTrace();
		}
	}
	/**
	 * Sends the same five properties, with the same defaults, as the show report but under
	 * "tab_discovery_activity_showcase_click". Keeping both in step lets a show and a click for
	 * one slot be matched by their keys. It is called from a click handler before the browser
	 * opens, and its try block keeps a reporting failure from blocking that navigation.
	 */
	private static void initUpTabDiscoveryActivityShowcaseClick(MainFoundYingyuanItem mainFoundYingyuanItem,int position){
		try {
			StarInfoListItem starInfoListItem = mainFoundYingyuanItem.getStar();
			int star_id = -1;
			String star_name = "空";
			if(starInfoListItem != null){
				// As in the show report, zero or negative sid stays -1.
				if(starInfoListItem.getSid() >0){
					star_id = starInfoListItem.getSid();
				}
				if(!TextUtils.isEmpty(starInfoListItem.getName())){
					star_name = starInfoListItem.getName();
				}
			}
			String activity_id = "";
			if(!TextUtils.isEmpty(mainFoundYingyuanItem.getAdv_id())){
				activity_id = mainFoundYingyuanItem.getAdv_id();
			}
			String activity_title = "";
			if(!TextUtils.isEmpty(mainFoundYingyuanItem.getTitle())){
				activity_title = mainFoundYingyuanItem.getTitle();
			}
			// The keys and their order match the show report exactly; if one map gains or loses a
			// key, the other usually should too.
			Map<String, String> pro = new HashMap<String, String>();
			pro.put("tab_discovery_showcase_position", ""+position);
			pro.put("star_id", ""+star_id);
			pro.put("star_name", star_name);
			pro.put("activity_id", activity_id);
			pro.put("activity_title", activity_title);
			ReportApi.mtaRequst(pro, "tab_discovery_activity_showcase_click");

		}catch (Exception ex){
			ex.printStackTrace();
		}
	}


}
