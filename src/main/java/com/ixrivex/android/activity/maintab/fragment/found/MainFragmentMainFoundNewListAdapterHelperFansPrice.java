/*
 * Binds one special-offer block of a list row: a clickable title bar above a grid of up to four
 * product cells in two rows. convert takes a MainFoundFansPrice and a view holder, sends a
 * block-level report, and points the title click at the block's more URL in BrowserActivity. It
 * then uses the first four list items at most, sets cell visibility to match how many there are,
 * and gives all four image views the same size. Finally it fills each present cell's name, image,
 * prices and click handler. Every click checks the network first, and reports go through ReportApi
 * with a special_offer_element property holding the position.
 */
package com.ixrivex.android.activity.maintab.fragment.found;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.apis.bean.MainFoundFansPrice;
import com.ixrivex.android.apis.bean.MainFoundFansPriceItem;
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
 * Only static members and no fields of its own, so nothing carries over between calls; all state
 * lives in the holder views passed to convert.
 */
public class MainFragmentMainFoundNewListAdapterHelperFansPrice {

	

	
	/**
	 * Used as the tag for every Logger call in this class.
	 */
	public static final String TAG = "MainFragmentMainFoundNewListAdapterHelperFansPrice";


	
	
    /**
     * Cell positions sent as special_offer_element; list indices 0, 1, 2 and 3 map to positions 1,
     * 2, 3 and 4.
     */
    private static final int ADV_SHOW_TOP_LEFT = 1;
    private static final int ADV_SHOW_TOP_RIGHT = 2;
    private static final int ADV_SHOW_BOTTOM_LEFT = 3;
    private static final int ADV_SHOW_BOTTOM_RIGHT = 4;
    /**
     * Same number that the title-bar click writes as the literal 5 in its click report.
     */
    private static final int ADV_SHOW_BOTTOM_MORE= 5;


	
	/**
	 * Binds fansPrice into holder. mConext is used only to build image tags, while the click
	 * handlers use IdolApplication.getContext(). width and height become the layout size of all
	 * four cell images, deviceWidth and deviceHeight go to ImageTagFactory.newInstance, and mBusy
	 * is passed to the image loader unchanged. holder and each of its view fields that are read
	 * below must be non-null. fansPrice may be null, which hides the grid.
	 */
	public static void convert(Context mConext, final MainFoundFansPrice fansPrice, int deviceWidth, int deviceHeight, MainFoundFansPriceViewHolder holder, int width, int height, boolean mBusy) {

		 Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFoundNewListAdapterHelperFansPrice convert >>>>>>");
		 
		 Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFoundNewListAdapterHelperFansPrice convert deviceWidth>>>>>>" + deviceWidth);
		 Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFoundNewListAdapterHelperFansPrice convert deviceHeight>>>>>>" + deviceHeight);
		 Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFoundNewListAdapterHelperFansPrice convert fansPrice>>>>>>" + fansPrice);
		 Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFoundNewListAdapterHelperFansPrice convert width>>>>>>" + width);
		 Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFoundNewListAdapterHelperFansPrice convert height>>>>>>" + height);
		 Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFoundNewListAdapterHelperFansPrice convert isBusy>>>>>>" + mBusy);
		 // Sent on every call, so it fires each time the row is bound, including rebinding a
		 // recycled row; the property map is empty. Any exception is printed and swallowed so a
		 // reporting failure never stops the binding below.
		 try 
		 {
			 Map<String, String> properties = new HashMap<String, String>();
			 ReportApi.mtaRequst(properties,"special_offer_more");
		 } catch (Exception e) 
		 {
			 e.printStackTrace();
		 }
		 // Replaced on every call, so the listener always holds this call's fansPrice and not one
		 // from an earlier bind of the same holder.
		 holder.foundFansPriceTitleRelativeLayout.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View view) {
				 Logger.LOG(TAG, ">>>>>>++++++foundFansPriceTitleRelativeLayout onClick++++++>>>>>>");
				 Logger.LOG(TAG, ">>>>>>++++++foundFansPriceTitleRelativeLayout fansPrice>>>>>>" + String.valueOf(fansPrice));
				 // When offline the click only shows a toast: nothing is reported and nothing
				 // opens.
				 boolean isNetAvailble = IdolUtil.checkNet(IdolApplication.getContext());
				 if (isNetAvailble) {
					 try 
					 {
						 Map<String, String> properties = new HashMap<String, String>();
						 // The empty-string concatenation turns the int into the string "5".
						 properties.put("special_offer_element", "" + 5);
						 ReportApi.mtaRequst(properties,"special_offer_click");
					 } catch (Exception e) 
					 {
						 e.printStackTrace();
					 }
					 // The more URL must be non-null, non-empty and not the text "null" in any
					 // case; otherwise the click is still reported but nothing opens.
					 if (fansPrice != null && fansPrice.getMore() != null && !fansPrice.getMore().equalsIgnoreCase("") && !fansPrice.getMore().equalsIgnoreCase("null")) {
						 String more = fansPrice.getMore();
						 if(more != null && !more.equalsIgnoreCase("") && !more.equalsIgnoreCase("null")){
							
							 Intent intent = new Intent();
							 intent.setClass(IdolApplication.getContext(), BrowserActivity.class);
							 // The activity is started from the application context, not an
							 // Activity, and Android requires FLAG_ACTIVITY_NEW_TASK in that case
							 // or the start fails.
							 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							 // BrowserActivity receives the address under the extra key "url".
							 intent.putExtra("url", more);
							 IdolApplication.getContext().startActivity(intent);
						 }
					 }
				 } else {
					 UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
				 }

			 }
		 });
		 // Each slot stays null unless the list is long enough to fill it, and a null slot skips
		 // its whole fill block further down.
		 MainFoundFansPriceItem mainFoundFansPriceItemTopleft = null;
		 MainFoundFansPriceItem mainFoundFansPriceItemTopright = null;
		 MainFoundFansPriceItem mainFoundFansPriceItemBottomleft = null;
		 MainFoundFansPriceItem mainFoundFansPriceItemBottomright = null;
		 // Branches are tested from the longest list down, so the first match wins. Example: a
		 // list of 3 skips this branch, takes the next one, fills top-left, top-right and
		 // bottom-left, and hides only bottom-right. A list of 6 takes this branch and items 4 and
		 // 5 are never shown.
		 if (fansPrice != null && fansPrice.getList() != null && fansPrice.getList().length >= 4) {
			 Logger.LOG(TAG, ">>>>>>++++++fansPrice.getList().length >=4++++++>>>>>>");
			 mainFoundFansPriceItemTopleft = fansPrice.getList()[0];
			 mainFoundFansPriceItemTopright = fansPrice.getList()[1];
			 mainFoundFansPriceItemBottomleft = fansPrice.getList()[2];
			 mainFoundFansPriceItemBottomright = fansPrice.getList()[3];
			 // At least one item means both row containers are shown; only the individual cells
			 // vary.
			 holder.foundFansPriceTopLinearLayout.setVisibility(View.VISIBLE);
			 holder.foundFansPriceBottomLinearLayout.setVisibility(View.VISIBLE);
			 holder.foundFansPriceTopLeftRelativeLayout.setVisibility(View.VISIBLE);
			 holder.foundFansPriceTopRightRelativeLayout.setVisibility(View.VISIBLE);
			 holder.foundFansPriceBottomLeftRelativeLayout.setVisibility(View.VISIBLE);
			 holder.foundFansPriceBottomRightRelativeLayout.setVisibility(View.VISIBLE);
		 } else if (fansPrice != null && fansPrice.getList() != null && fansPrice.getList().length >= 3) {
			 Logger.LOG(TAG, ">>>>>>++++++fansPrice.getList().length>=3++++++>>>>>>");
			 mainFoundFansPriceItemTopleft = fansPrice.getList()[0];
			 mainFoundFansPriceItemTopright = fansPrice.getList()[1];
			 mainFoundFansPriceItemBottomleft = fansPrice.getList()[2];
			 holder.foundFansPriceTopLinearLayout.setVisibility(View.VISIBLE);
			 holder.foundFansPriceBottomLinearLayout.setVisibility(View.VISIBLE);
			 holder.foundFansPriceTopLeftRelativeLayout.setVisibility(View.VISIBLE);
			 holder.foundFansPriceTopRightRelativeLayout.setVisibility(View.VISIBLE);
			 holder.foundFansPriceBottomLeftRelativeLayout.setVisibility(View.VISIBLE);
			 // INVISIBLE rather than GONE keeps the empty cell's space, so the remaining cells
			 // keep their width and grid position.
			 holder.foundFansPriceBottomRightRelativeLayout.setVisibility(View.INVISIBLE);
		 } else if (fansPrice != null && fansPrice.getList() != null && fansPrice.getList().length >= 2) {
			 Logger.LOG(TAG, ">>>>>>++++++fansPrice.getList().length>=2++++++>>>>>>");
			 mainFoundFansPriceItemTopleft = fansPrice.getList()[0];
			 mainFoundFansPriceItemTopright = fansPrice.getList()[1];
			 holder.foundFansPriceTopLinearLayout.setVisibility(View.VISIBLE);
			 holder.foundFansPriceBottomLinearLayout.setVisibility(View.VISIBLE);
			 holder.foundFansPriceTopLeftRelativeLayout.setVisibility(View.VISIBLE);
			 holder.foundFansPriceTopRightRelativeLayout.setVisibility(View.VISIBLE);
			 holder.foundFansPriceBottomLeftRelativeLayout.setVisibility(View.INVISIBLE);
			 holder.foundFansPriceBottomRightRelativeLayout.setVisibility(View.INVISIBLE);
		 } else if (fansPrice != null && fansPrice.getList() != null && fansPrice.getList().length >= 1) {
			 Logger.LOG(TAG, ">>>>>>++++++fansPrice.getList().length>=1++++++>>>>>>");
			 mainFoundFansPriceItemTopleft = fansPrice.getList()[0];
			 holder.foundFansPriceTopLinearLayout.setVisibility(View.VISIBLE);
			 // With a single item the bottom row container stays VISIBLE but both of its cells are
			 // INVISIBLE, so the block keeps its two-row height.
			 holder.foundFansPriceBottomLinearLayout.setVisibility(View.VISIBLE);
			 holder.foundFansPriceTopLeftRelativeLayout.setVisibility(View.VISIBLE);
			 holder.foundFansPriceTopRightRelativeLayout.setVisibility(View.INVISIBLE);
			 holder.foundFansPriceBottomLeftRelativeLayout.setVisibility(View.INVISIBLE);
			 holder.foundFansPriceBottomRightRelativeLayout.setVisibility(View.INVISIBLE);
		 } else {
			 // A null fansPrice, a null list or an empty list collapses the whole grid with GONE;
			 // all four slots stay null, so below only the image sizing runs.
			 holder.foundFansPriceTopLinearLayout.setVisibility(View.GONE);
			 holder.foundFansPriceBottomLinearLayout.setVisibility(View.GONE);
			 holder.foundFansPriceTopLeftRelativeLayout.setVisibility(View.GONE);
			 holder.foundFansPriceTopRightRelativeLayout.setVisibility(View.GONE);
			 holder.foundFansPriceBottomLeftRelativeLayout.setVisibility(View.GONE);
			 holder.foundFansPriceBottomRightRelativeLayout.setVisibility(View.GONE);
		 }

		 // Runs for all four image views whatever their visibility. When a view has no layout
		 // params yet, it keeps its current size and the case is only logged.
		 ViewGroup.LayoutParams mLayoutParamsTopLeft = holder.foundFansPriceTopLeftImageView.getLayoutParams();
		 if (mLayoutParamsTopLeft != null) {
			 Logger.LOG(TAG, ">>>>>++++++linearLayoutTopLeftParam != null>>>>");
			 // The same width and height go to every cell, so all four images share one size.
			 // Calling setLayoutParams after the change is what makes the view lay itself out
			 // again.
			 mLayoutParamsTopLeft.width = width;
			 mLayoutParamsTopLeft.height = height;
			 holder.foundFansPriceTopLeftImageView.setLayoutParams(mLayoutParamsTopLeft);
		 } else {
			 Logger.LOG(TAG, ">>>>>++++++linearLayoutTopLeftParam == null>>>>");
		 }

		 ViewGroup.LayoutParams mLayoutParamsTopRight = holder.foundFansPriceTopRightImageView.getLayoutParams();
		 if (mLayoutParamsTopRight != null) {
			 Logger.LOG(TAG, ">>>>>++++++linearLayoutTopRightParam != null>>>>");
			 mLayoutParamsTopRight.width = width;
			 mLayoutParamsTopRight.height = height;
			 holder.foundFansPriceTopRightImageView.setLayoutParams(mLayoutParamsTopRight);
		 } else {
			 Logger.LOG(TAG, ">>>>>++++++linearLayoutTopRightParam == null>>>>");
		 }
		 ViewGroup.LayoutParams mLayoutParamsBottomLeft = holder.foundFansPriceBottomLeftImageView.getLayoutParams();
		 if (mLayoutParamsBottomLeft != null) {
			 Logger.LOG(TAG, ">>>>>++++++linearLayoutBottomLeftParam != null>>>>");
			 mLayoutParamsBottomLeft.width = width;
			 mLayoutParamsBottomLeft.height = height;
			 holder.foundFansPriceBottomLeftImageView.setLayoutParams(mLayoutParamsBottomLeft);
		 } else {
			 Logger.LOG(TAG, ">>>>>++++++linearLayoutBottomLeftParam == null>>>>");
		 }
		 ViewGroup.LayoutParams mLayoutParamsBottomRight = holder.foundFansPriceBottomRightImageView.getLayoutParams();
		 if (mLayoutParamsBottomRight != null) {
			 Logger.LOG(TAG, ">>>>>++++++linearLayoutBottomRightParam != null>>>>");
			 mLayoutParamsBottomRight.width = width;
			 mLayoutParamsBottomRight.height = height;
			 holder.foundFansPriceBottomRightImageView.setLayoutParams(mLayoutParamsBottomRight);
		 } else {
			 Logger.LOG(TAG, ">>>>>++++++linearLayoutBottomRightParam == null>>>>");
		 }
		 // top left
		 if (mainFoundFansPriceItemTopleft != null) {
			 Logger.LOG(TAG, ">>>>>>++++++mainFoundFansPriceItemTopleft != null>>>>>>");
			 // The four cell blocks follow the same steps: click handler, name, image with its
			 // view report, then final and original price. Only the views used and the position
			 // constant differ between them.
			 final String titleTopLeft = mainFoundFansPriceItemTopleft.getName();
			 String imgUrlTopLeft = mainFoundFansPriceItemTopleft.getPic();
			 // The slot variable is assigned in several branches above, so it is not effectively
			 // final and an anonymous class cannot capture it; this final copy is what the
			 // listener holds.
			 final MainFoundFansPriceItem finalMainFoundFansPriceItemTopleft = mainFoundFansPriceItemTopleft;
			 holder.foundFansPriceTopLeftRelativeLayout.setOnClickListener(new View.OnClickListener() {
				 @Override
				 public void onClick(View view) {
					 boolean isNetAvailble = IdolUtil.checkNet(IdolApplication.getContext());
					 if (isNetAvailble) {
						 Logger.LOG(TAG, ">>>>>>++++++foundFansPriceTopLeftRelativeLayout onClick ==");
						 // The click is reported with position 1 before the jump. The jump runs
						 // only when the link URL is non-null; an empty link URL is still passed
						 // to jumpWithProtocol.
						 initUpTabDiscoveryActivityShowcaseClick(finalMainFoundFansPriceItemTopleft, ADV_SHOW_TOP_LEFT);
						 if (finalMainFoundFansPriceItemTopleft != null && finalMainFoundFansPriceItemTopleft.getLinkUrl() != null) {
							 IdolUtil.jumpWithProtocol(finalMainFoundFansPriceItemTopleft.getLinkUrl(), 10073);
						 }
					 } else {
						 UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
					 }
				 }
			 });
			 // A missing name (null, empty or the text "null") hides the text view with INVISIBLE,
			 // so the cell layout keeps its line.
			 if (titleTopLeft != null && !titleTopLeft.equalsIgnoreCase("") && !titleTopLeft.equalsIgnoreCase("null")) {
				 holder.foundFansPriceTopLeftTextView.setText(titleTopLeft);
				 holder.foundFansPriceTopLeftTextView.setVisibility(View.VISIBLE);
			 } else {
				 holder.foundFansPriceTopLeftTextView.setVisibility(View.INVISIBLE);
			 }

			 // The view report for this cell is sent only on this branch, so a cell without a
			 // usable image URL is never counted as shown.
			 if (imgUrlTopLeft != null && !imgUrlTopLeft.equalsIgnoreCase("") && !imgUrlTopLeft.equalsIgnoreCase("null")) {
				 Logger.LOG(TAG, ">>>>>>++++++imgUrl != null>>>>>>");
				 // The loading placeholder and the error image are the same drawable, so a failed
				 // load looks the same as one still in progress. The scale type value is passed to
				 // the factory as given.
				 ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceHeight, R.drawable.idol_photo_loading_default_black40);
				 imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
				 imageTagFactory.setImageScaleType(10087);
				 ImageTag imageTag = imageTagFactory.build(imgUrlTopLeft, mConext);
				 // The tag is set before load is called, and the callback below casts the view's
				 // tag back to ImageTag, so this tag must stay an ImageTag.
				 holder.foundFansPriceTopLeftImageView.setTag(imageTag);
				 IdolApplication.getImageLoader().getLoader().load(holder.foundFansPriceTopLeftImageView, mBusy, new OnImageLoadedListener() {
					 @Override
					 public void onImageLoaded(ImageView imageView, int loaded) {
						 // The callback only logs. Statuses 1 to 4 get the labels written in the
						 // log text, and any other value is logged only as the raw number.
						 Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + loaded);
						 ImageTag mImageTag = (ImageTag) imageView.getTag();
						 Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + mImageTag.getUrl());
						 if (loaded == 1) {
							 Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
						 } else if (loaded == 2) {
							 Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
						 } else if (loaded == 3) {
							 Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
						 } else if (loaded == 4) {
							 Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
						 }
					 }
				 });
				 initUpTabDiscoveryActivityShowcaseShow(mainFoundFansPriceItemTopleft, ADV_SHOW_TOP_LEFT);
			 } else {
				 Logger.LOG(TAG, ">>>>>>++++++imgUrl == null>>>>>>");
				 // Without an image URL the view shows the placeholder drawable through
				 // cacheResourceImage instead of a remote image.
				 IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.foundFansPriceTopLeftImageView), R.drawable.idol_photo_loading_default_black40);
			 }

			 if (mainFoundFansPriceItemTopleft != null) {
				 // Prices stay strings and are never parsed, so no number formatting or arithmetic
				 // is applied.
				 String finalPriceTopLeft = mainFoundFansPriceItemTopleft.getFinalPrice();
				 String oriPriceTopLeft = mainFoundFansPriceItemTopleft.getOriPrice();

				 if (finalPriceTopLeft != null && !finalPriceTopLeft.equalsIgnoreCase("") && !finalPriceTopLeft.equalsIgnoreCase("null")) {
					 // The final price is shown exactly as received, with no currency prefix.
					 holder.foundFansPriceFinalTopLeftTextView.setText(finalPriceTopLeft);
					 holder.foundFansPriceFinalTopLeftTextView.setVisibility(View.VISIBLE);
				 } else {
					 holder.foundFansPriceFinalTopLeftTextView.setVisibility(View.INVISIBLE);
				 }

				 if (oriPriceTopLeft != null && !oriPriceTopLeft.equalsIgnoreCase("") && !oriPriceTopLeft.equalsIgnoreCase("null")) {
					 // The original price gets a yuan sign, for example "99" becomes "￥99".
					 holder.foundFansPriceOriTopLeftTextView.setText("￥" + oriPriceTopLeft);
					 holder.foundFansPriceOriTopLeftTextView.setVisibility(View.VISIBLE);
					 // Paint.setFlags replaces every paint flag rather than adding to them, so the
					 // text is left with strike-through and anti-alias only.
					 holder.foundFansPriceOriTopLeftTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //加删除线
				 } else {
					 holder.foundFansPriceOriTopLeftTextView.setVisibility(View.INVISIBLE);
				 }
			 }


		 }
		 // top right
		 if (mainFoundFansPriceItemTopright != null) {
			 Logger.LOG(TAG, ">>>>>>++++++mainFoundFansPriceItemTopright != null>>>>>>");
			 // Top-right cell, filled from list index 1 with the same steps as the top-left cell.
			 final String titleTopRight = mainFoundFansPriceItemTopright.getName();
			 String imgUrlTopRight = mainFoundFansPriceItemTopright.getPic();
			 final MainFoundFansPriceItem finalMainFoundFansPriceItemTopright = mainFoundFansPriceItemTopright;
			 holder.foundFansPriceTopRightRelativeLayout.setOnClickListener(new View.OnClickListener() {
				 @Override
				 public void onClick(View view) {
					 boolean isNetAvailble = IdolUtil.checkNet(IdolApplication.getContext());
					 if (isNetAvailble) {
						 Logger.LOG(TAG, ">>>>>>++++++foundFansPriceTopRightRelativeLayout onClick ==");
						 // Reported as position 2, then the jump runs if the link URL is non-null.
						 initUpTabDiscoveryActivityShowcaseClick(finalMainFoundFansPriceItemTopright, ADV_SHOW_TOP_RIGHT);
						 if (finalMainFoundFansPriceItemTopright != null && finalMainFoundFansPriceItemTopright.getLinkUrl() != null) {
							 IdolUtil.jumpWithProtocol(finalMainFoundFansPriceItemTopright.getLinkUrl(), 10073);
						 }
					 } else {
						 UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
					 }
				 }
			 });
			 if (titleTopRight != null && !titleTopRight.equalsIgnoreCase("") && !titleTopRight.equalsIgnoreCase("null")) {
				 holder.foundFansPriceTopRightTextView.setText(titleTopRight);
				 holder.foundFansPriceTopRightTextView.setVisibility(View.VISIBLE);
			 } else {
				 holder.foundFansPriceTopRightTextView.setVisibility(View.INVISIBLE);
			 }

			 if (imgUrlTopRight != null && !imgUrlTopRight.equalsIgnoreCase("") && !imgUrlTopRight.equalsIgnoreCase("null")) {
				 Logger.LOG(TAG, ">>>>>>++++++imgUrl != null>>>>>>");
				 ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceHeight, R.drawable.idol_photo_loading_default_black40);
				 imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
				 imageTagFactory.setImageScaleType(10087);
				 ImageTag imageTag = imageTagFactory.build(imgUrlTopRight, mConext);
				 holder.foundFansPriceTopRightImageView.setTag(imageTag);
				 IdolApplication.getImageLoader().getLoader().load(holder.foundFansPriceTopRightImageView, mBusy, new OnImageLoadedListener() {
					 @Override
					 public void onImageLoaded(ImageView imageView, int loaded) {
						 Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + loaded);
						 ImageTag mImageTag = (ImageTag) imageView.getTag();
						 Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + mImageTag.getUrl());
						 if (loaded == 1) {
							 Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
						 } else if (loaded == 2) {
							 Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
						 } else if (loaded == 3) {
							 Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
						 } else if (loaded == 4) {
							 Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
						 }
					 }
				 });
				 // View report for position 2, sent only when the image URL is usable.
				 initUpTabDiscoveryActivityShowcaseShow(mainFoundFansPriceItemTopright, ADV_SHOW_TOP_RIGHT);
			 } else {
				 Logger.LOG(TAG, ">>>>>>++++++imgUrl == null>>>>>>");
				 IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.foundFansPriceTopRightImageView), R.drawable.idol_photo_loading_default_black40);
			 }

			 if (mainFoundFansPriceItemTopright != null) {
				 String finalPriceTopRight = mainFoundFansPriceItemTopright.getFinalPrice();
				 String oriPriceTopRight = mainFoundFansPriceItemTopright.getOriPrice();

				 if (finalPriceTopRight != null && !finalPriceTopRight.equalsIgnoreCase("") && !finalPriceTopRight.equalsIgnoreCase("null")) {
					 holder.foundFansPriceFinalTopRightTextView.setText(finalPriceTopRight);
					 holder.foundFansPriceFinalTopRightTextView.setVisibility(View.VISIBLE);
				 } else {
					 holder.foundFansPriceFinalTopRightTextView.setVisibility(View.INVISIBLE);
				 }

				 if (oriPriceTopRight != null && !oriPriceTopRight.equalsIgnoreCase("") && !oriPriceTopRight.equalsIgnoreCase("null")) {
					 // Same yuan prefix and strike-through as the top-left original price.
					 holder.foundFansPriceOriTopRightTextView.setText("￥" + oriPriceTopRight);
					 holder.foundFansPriceOriTopRightTextView.setVisibility(View.VISIBLE);
					 holder.foundFansPriceOriTopRightTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //加删除线
				 } else {
					 holder.foundFansPriceOriTopRightTextView.setVisibility(View.INVISIBLE);
				 }
			 }

		 }
		 // bottom left
		 if (mainFoundFansPriceItemBottomleft != null) {
			 Logger.LOG(TAG, ">>>>>>++++++mainFoundFansPriceItemBottomleft != null>>>>>>");
			 // Bottom-left cell, filled from list index 2 with the same steps as the top-left
			 // cell.
			 final String titleBottomLeft = mainFoundFansPriceItemBottomleft.getName();
			 String imgUrlBottomLeft = mainFoundFansPriceItemBottomleft.getPic();
			 final MainFoundFansPriceItem finalMainFoundFansPriceItemBottomleft = mainFoundFansPriceItemBottomleft;
			 holder.foundFansPriceBottomLeftRelativeLayout.setOnClickListener(new View.OnClickListener() {
				 @Override
				 public void onClick(View view) {
					 boolean isNetAvailble = IdolUtil.checkNet(IdolApplication.getContext());
					 if (isNetAvailble) {
						 Logger.LOG(TAG, ">>>>>>++++++foundFansPriceBottomLeftRelativeLayout onClick ==");
						 // Reported as position 3, then the jump runs if the link URL is non-null.
						 initUpTabDiscoveryActivityShowcaseClick(finalMainFoundFansPriceItemBottomleft, ADV_SHOW_BOTTOM_LEFT);
						 if (finalMainFoundFansPriceItemBottomleft != null && finalMainFoundFansPriceItemBottomleft.getLinkUrl() != null) {
							 IdolUtil.jumpWithProtocol(finalMainFoundFansPriceItemBottomleft.getLinkUrl(), 10073);
						 }
					 } else {
						 UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
						
					 }
				 }
			 });
			 if (titleBottomLeft != null && !titleBottomLeft.equalsIgnoreCase("") && !titleBottomLeft.equalsIgnoreCase("null")) {
				 holder.foundFansPriceBottomLeftTextView.setText(titleBottomLeft);
				 holder.foundFansPriceBottomLeftTextView.setVisibility(View.VISIBLE);
			 } else {
				 holder.foundFansPriceBottomLeftTextView.setVisibility(View.INVISIBLE);
			 }

			 if (imgUrlBottomLeft != null && !imgUrlBottomLeft.equalsIgnoreCase("") && !imgUrlBottomLeft.equalsIgnoreCase("null")) {
				 Logger.LOG(TAG, ">>>>>>++++++imgUrl != null>>>>>>");
				 ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceHeight, R.drawable.idol_photo_loading_default_black40);
				 imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
				 imageTagFactory.setImageScaleType(10087);
				 ImageTag imageTag = imageTagFactory.build(imgUrlBottomLeft, mConext);
				 holder.foundFansPriceBottomLeftImageView.setTag(imageTag);
				 IdolApplication.getImageLoader().getLoader().load(holder.foundFansPriceBottomLeftImageView, mBusy, new OnImageLoadedListener() {
					 @Override
					 public void onImageLoaded(ImageView imageView, int loaded) {
						 Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + loaded);
						 ImageTag mImageTag = (ImageTag) imageView.getTag();
						 Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + mImageTag.getUrl());
						 if (loaded == 1) {
							 Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
						 } else if (loaded == 2) {
							 Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
						 } else if (loaded == 3) {
							 Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
						 } else if (loaded == 4) {
							 Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
						 }
					 }
				 });
				 // View report for position 3, sent only when the image URL is usable.
				 initUpTabDiscoveryActivityShowcaseShow(mainFoundFansPriceItemBottomleft, ADV_SHOW_BOTTOM_LEFT);
			 } else {
				 Logger.LOG(TAG, ">>>>>>++++++imgUrl == null>>>>>>");
				 IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.foundFansPriceBottomLeftImageView), R.drawable.idol_photo_loading_default_black40);
			 }

			 if (mainFoundFansPriceItemBottomleft != null) {
				 String finalPriceBottomLeft = mainFoundFansPriceItemBottomleft.getFinalPrice();
				 String oriPriceBottomLeft = mainFoundFansPriceItemBottomleft.getOriPrice();

				 if (finalPriceBottomLeft != null && !finalPriceBottomLeft.equalsIgnoreCase("") && !finalPriceBottomLeft.equalsIgnoreCase("null")) {
					 holder.foundFansPriceFinalBottomLeftTextView.setText(finalPriceBottomLeft);
					 holder.foundFansPriceFinalBottomLeftTextView.setVisibility(View.VISIBLE);
				 } else {
					 holder.foundFansPriceFinalBottomLeftTextView.setVisibility(View.INVISIBLE);
				 }

				 if (oriPriceBottomLeft != null && !oriPriceBottomLeft.equalsIgnoreCase("") && !oriPriceBottomLeft.equalsIgnoreCase("null")) {
					 // Same yuan prefix and strike-through as the top-left original price.
					 holder.foundFansPriceOriBottomLeftTextView.setText("￥" + oriPriceBottomLeft);
					 holder.foundFansPriceOriBottomLeftTextView.setVisibility(View.VISIBLE);
					 holder.foundFansPriceOriBottomLeftTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //加删除线
				 } else {
					 holder.foundFansPriceOriBottomLeftTextView.setVisibility(View.INVISIBLE);
				 }
			 }

		 }
		 // bottom right
		 if (mainFoundFansPriceItemBottomright != null) {
			 Logger.LOG(TAG, ">>>>>>++++++mainFoundFansPriceItemBottomright != null>>>>>>");
			 // Bottom-right cell, filled from list index 3; this happens only on the branch for
			 // four or more items.
			 final String titleBottomRight = mainFoundFansPriceItemBottomright.getName();
			 String imgUrlBottomRight = mainFoundFansPriceItemBottomright.getPic();
			 final MainFoundFansPriceItem finalMainFoundFansPriceItemBottomright = mainFoundFansPriceItemBottomright;
			 holder.foundFansPriceBottomRightRelativeLayout.setOnClickListener(new View.OnClickListener() {
				 @Override
				 public void onClick(View view) {
					 boolean isNetAvailble = IdolUtil.checkNet(IdolApplication.getContext());
					 if (isNetAvailble) {
						 Logger.LOG(TAG, ">>>>>>++++++foundFansPriceBottomRightRelativeLayout onClick ==");
						 // Reported as position 4, then the jump runs if the link URL is non-null.
						 initUpTabDiscoveryActivityShowcaseClick(finalMainFoundFansPriceItemBottomright, ADV_SHOW_BOTTOM_RIGHT);
						 if (finalMainFoundFansPriceItemBottomright != null && finalMainFoundFansPriceItemBottomright.getLinkUrl() != null) {
							 IdolUtil.jumpWithProtocol(finalMainFoundFansPriceItemBottomright.getLinkUrl(), 10073);
						 }
					 } else {
						 UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
					 }
				 }
			 });
			 if (titleBottomRight != null && !titleBottomRight.equalsIgnoreCase("") && !titleBottomRight.equalsIgnoreCase("null")) {
				 holder.foundFansPriceBottomRightTextView.setText(titleBottomRight);
				 holder.foundFansPriceBottomRightTextView.setVisibility(View.VISIBLE);
			 } else {
				 holder.foundFansPriceBottomRightTextView.setVisibility(View.INVISIBLE);
			 }
			 if (imgUrlBottomRight != null && !imgUrlBottomRight.equalsIgnoreCase("") && !imgUrlBottomRight.equalsIgnoreCase("null")) {
				 Logger.LOG(TAG, ">>>>>>++++++imgUrl != null>>>>>>");
				 ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceHeight, R.drawable.idol_photo_loading_default_black40);
				 imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
				 imageTagFactory.setImageScaleType(10087);
				 ImageTag imageTag = imageTagFactory.build(imgUrlBottomRight, mConext);
				 holder.foundFansPriceBottomRightImageView.setTag(imageTag);
				 IdolApplication.getImageLoader().getLoader().load(holder.foundFansPriceBottomRightImageView, mBusy, new OnImageLoadedListener() {
					 @Override
					 public void onImageLoaded(ImageView imageView, int loaded) {
						 Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + loaded);
						 ImageTag mImageTag = (ImageTag) imageView.getTag();
						 Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + mImageTag.getUrl());
						 if (loaded == 1) {
							 Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
						 } else if (loaded == 2) {
							 Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
						 } else if (loaded == 3) {
							 Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
						 } else if (loaded == 4) {
							 Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
						 }
					 }
				 });
				 // View report for position 4, sent only when the image URL is usable.
				 initUpTabDiscoveryActivityShowcaseShow(mainFoundFansPriceItemBottomright, ADV_SHOW_BOTTOM_RIGHT);
			 } else {
				 Logger.LOG(TAG, ">>>>>>++++++imgUrl == null>>>>>>");
				 IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.foundFansPriceBottomRightImageView), R.drawable.idol_photo_loading_default_black40);
			 }

			 if (mainFoundFansPriceItemBottomright != null) {
				 String finalPriceBottomRight = mainFoundFansPriceItemBottomright.getFinalPrice();
				 String oriPriceBottomRight = mainFoundFansPriceItemBottomright.getOriPrice();

				 if (finalPriceBottomRight != null && !finalPriceBottomRight.equalsIgnoreCase("") && !finalPriceBottomRight.equalsIgnoreCase("null")) {
					 holder.foundFansPriceFinalBottomRightTextView.setText(finalPriceBottomRight);
					 holder.foundFansPriceFinalBottomRightTextView.setVisibility(View.VISIBLE);
				 } else {
					 holder.foundFansPriceFinalBottomRightTextView.setVisibility(View.INVISIBLE);
				 }

				 if (oriPriceBottomRight != null && !oriPriceBottomRight.equalsIgnoreCase("") && !oriPriceBottomRight.equalsIgnoreCase("null")) {
					 // Same yuan prefix and strike-through as the top-left original price.
					 holder.foundFansPriceOriBottomRightTextView.setText("￥" + oriPriceBottomRight);
					 holder.foundFansPriceOriBottomRightTextView.setVisibility(View.VISIBLE);
					 holder.foundFansPriceOriBottomRightTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //加删除线
				 } else {
					 holder.foundFansPriceOriBottomRightTextView.setVisibility(View.INVISIBLE);
				 }
			 }

		 }
	}



	/**
	 * Sends the event special_offer_view with the position as a decimal string, for example 3
	 * becomes "3". It is called once per cell with a usable image on every convert, so rebinding a
	 * row reports again. Exceptions are printed and swallowed.
	 */
	private static void initUpTabDiscoveryActivityShowcaseShow(MainFoundFansPriceItem activityShowcaseItem, int advPosition) {
		Logger.LOG(TAG, ">>>>>>++++++initUpTabDiscoveryActivityShowcaseShow>>>>>>");
		 try 
		 {
			 Map<String, String> properties = new HashMap<String, String>();
			 properties.put("special_offer_element", "" + advPosition);
			 ReportApi.mtaRequst(properties,"special_offer_view");
		 } catch (Exception e) 
		 {
			 e.printStackTrace();
		 }
	}

	/**
	 * Sends special_offer_click, the same event name the title bar uses, so title and cell clicks
	 * are told apart only by special_offer_element: 5 for the title, 1 to 4 for cells. Exceptions
	 * are printed and swallowed.
	 */
	private static void initUpTabDiscoveryActivityShowcaseClick(MainFoundFansPriceItem activityShowcaseItem, int advPosition) {
		Logger.LOG(TAG, ">>>>>>++++++initUpTabDiscoveryActivityShowcaseClick>>>>>>");
		try 
		 {
			 Map<String, String> properties = new HashMap<String, String>();
			 properties.put("special_offer_element", "" + advPosition);
			 ReportApi.mtaRequst(properties,"special_offer_click");
		 } catch (Exception e) 
		 {
			 e.printStackTrace();
		 }
	}
	
	/**
	 * Holds the views of one block. The fields are package-private and convert reads them without
	 * null checks, so every view it touches must be bound before convert is called.
	 */
	public static class MainFoundFansPriceViewHolder {

		LinearLayout rootViewLinearLayout;
		RelativeLayout rootViewRelativeLayout;
		LinearLayout foundFansPriceLinearLayout;
		RelativeLayout foundFansPriceTitleRelativeLayout;
		ImageView foundFansPriceTitleImageView;
		TextView foundFansPriceTitleTextView;
		ImageView foundFansPriceTitleRightImageView;
		TextView foundFansPriceTitleRightTextView;
		RelativeLayout foundFansPriceTitleRightRelativeLayout;
		
		/**
		 * Row containers: VISIBLE when the list has at least one item, GONE otherwise.
		 */
		LinearLayout foundFansPriceTopLinearLayout;
		LinearLayout foundFansPriceBottomLinearLayout;
		
		/**
		 * Top-left cell: the clickable container, image, name, final price and struck-through
		 * original price, filled from list index 0.
		 */
		RelativeLayout foundFansPriceTopLeftRelativeLayout;
		ImageView foundFansPriceTopLeftImageView;
		TextView foundFansPriceTopLeftTextView;
		TextView foundFansPriceFinalTopLeftTextView;
		TextView foundFansPriceOriTopLeftTextView;
		
		/**
		 * Top-right cell, same five views, filled from list index 1.
		 */
		RelativeLayout foundFansPriceTopRightRelativeLayout;
		ImageView foundFansPriceTopRightImageView;
		TextView foundFansPriceTopRightTextView;
		TextView foundFansPriceFinalTopRightTextView;
		TextView foundFansPriceOriTopRightTextView;
		
		/**
		 * Bottom-left cell, same five views, filled from list index 2.
		 */
		RelativeLayout foundFansPriceBottomLeftRelativeLayout;
		ImageView foundFansPriceBottomLeftImageView;
		TextView foundFansPriceBottomLeftTextView;
		TextView foundFansPriceFinalBottomLeftTextView;
		TextView foundFansPriceOriBottomLeftTextView;
		
		/**
		 * Bottom-right cell, same five views, filled from list index 3 only when the list has four
		 * or more items.
		 */
		RelativeLayout foundFansPriceBottomRightRelativeLayout;
		ImageView foundFansPriceBottomRightImageView;
		TextView foundFansPriceBottomRightTextView;
		TextView foundFansPriceFinalBottomRightTextView;
		TextView foundFansPriceOriBottomRightTextView;

	}

}
