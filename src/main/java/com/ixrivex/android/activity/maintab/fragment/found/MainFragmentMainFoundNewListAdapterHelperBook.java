/*
 * Binds one book section onto a reusable view holder: a title row and a grid of up to four cells
 * in two rows, each cell with an image and a caption. convert is the only entry point. It reports
 * a view event and makes the title row open the section's "more" URL in BrowserActivity. It then
 * takes the first four or fewer entries of the section's list in order, sets which rows and cells
 * are visible, sizes all four cell images, and fills each cell that got an entry. A filled cell
 * opens its own web URL on click and, when it has an image URL, starts an image load and reports a
 * show event; the two private helpers send those show and click events tagged with the cell's
 * position number. Nothing is kept between calls: all state lives in the passed holder, which may
 * be rebound to another section, so each call sets visibility on all six row and cell containers.
 */
package com.ixrivex.android.activity.maintab.fragment.found;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.apis.bean.MainFoundBook;
import com.ixrivex.android.apis.bean.MainFoundBookItem;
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
 * All members are static, so callers use convert without an instance, and the only shared values
 * are the log tag and the position constants.
 */
public class MainFragmentMainFoundNewListAdapterHelperBook {

    /**
     * Log tag used by every Logger call below.
     */
    public final static String TAG = "MainFragmentMainFoundNewListAdapterHelperBook";
    
	
	/**
	 * Carries the views of one bound section so convert can set them without lookups. convert
	 * reads its fields without null checks, so the title layout and text, both row layouts, and
	 * each cell's layout, image and text view must all be set before the first call.
	 */
	public static class MainFoundBookViewHolder {


		/**
		 * convert never reads these root containers.
		 */
		RelativeLayout rootViewRelativeLayout;
		LinearLayout rootViewLinearLayout;

		/**
		 * convert never reads this container.
		 */
		LinearLayout foundBookLinearLayout;
		
		//第一排标题
		RelativeLayout foundBookTitleRelativeLayout;
		TextView foundBookTitleTextView;//书影音标题
		ImageView foundBookTitleImageView;//书影音icon
		
		/**
		 * convert never reads the right side of the title row, so its content is whatever the
		 * layout or the caller put there.
		 */
		RelativeLayout foundBookTitleRightRelativeLayout;
		TextView foundBookTitleRightTextView;
		ImageView foundBookTitleRightImageView;
		
		//第二排
		LinearLayout foundBookTopLinearLayout;
		
		RelativeLayout foundBookTopLeftRelativeLayout;//书影音左
		/**
		 * Each cell's image view gets its size and an ImageTag from convert, and its text view
		 * gets the entry's title.
		 */
		ImageView foundBookTopLeftImageView;
		TextView foundBookTopLeftTextView;
		
		
		RelativeLayout foundBookTopRightRelativeLayout;//书影音右
		ImageView foundBookTopRightImageView;
		TextView foundBookTopRightTextView;
		
		/**
		 * This row stays VISIBLE whenever the list has at least one entry, so it keeps its height
		 * even when all its cells are invisible.
		 */
		LinearLayout foundBookBottomLinearLayout;
		
		RelativeLayout foundBookBottomLeftRelativeLayout;//书影音左
		ImageView foundBookBottomLeftImageView;
		TextView foundBookBottomLeftTextView;
		
		
		RelativeLayout foundBookBottomRightRelativeLayout;//书影音右
		ImageView foundBookBottomRightImageView;
		TextView foundBookBottomRightTextView;
		

	
	}
	
	/**
	 * Cell positions in row order, sent as the "book_element" value with show and click events.
	 * The title-row click sends the literal "5", the same number as ADV_SHOW_BOTTOM_MORE.
	 */
	private static final int ADV_SHOW_TOP_LEFT = 1;
	private static final int ADV_SHOW_TOP_RIGHT = 2;
	private static final int ADV_SHOW_BOTTOM_LEFT = 3;
	private static final int ADV_SHOW_BOTTOM_RIGHT = 4;
	private static final int ADV_SHOW_BOTTOM_MORE = 5;


	/**
	 * Binds foundBook into the holder and must run on the UI thread, since it sets views directly.
	 * deviceWidth and deviceHeight only size the image request; rawBitmapWidth and rawBitmapHeight
	 * set the on-screen size of all four cell images; isBusy goes to the image loader unchanged. A
	 * null foundBook is handled: the title text is hidden and both grid rows collapse.
	 */
	public static void convert(final Context context, final MainFoundBook foundBook, int deviceWidth, int deviceHeight,
							   MainFoundBookViewHolder mainFoundBookViewHolder, int rawBitmapWidth, int rawBitmapHeight, boolean isBusy){
		
		// Logs each argument on entry; foundBook is logged through its string form.
		Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFoundNewListAdapterHelperBook convert >>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFoundNewListAdapterHelperBook convert deviceWidth>>>>>>"+deviceWidth);
		Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFoundNewListAdapterHelperBook convert deviceHeight>>>>>>"+deviceHeight);
		Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFoundNewListAdapterHelperBook convert foundBook>>>>>>"+foundBook);
		Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFoundNewListAdapterHelperBook convert width>>>>>>"+rawBitmapWidth);
		Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFoundNewListAdapterHelperBook convert height>>>>>>"+rawBitmapHeight);
		Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFoundNewListAdapterHelperBook convert isBusy>>>>>>"+isBusy);

		// Reports a "book_more" event each time convert runs. Any reporting failure is printed and
		// ignored, so binding goes on.
		try{
			Map<String, String> map = new HashMap<String, String>();
			ReportApi.mtaRequst(map,"book_more");
		}catch(Exception e){
			e.printStackTrace();
		}
		
		// The title listener is set even when foundBook is null or has no usable more URL. In that
		// case a click with network only reports the click event and opens nothing.
		mainFoundBookViewHolder.foundBookTitleRelativeLayout.setOnClickListener(new OnClickListener() {
	
			public void onClick(View v) {

				Logger.LOG(TAG, ">>>>>>++++++foundFansPriceTitleRelativeLayout onClick++++++>>>>>>");
				Logger.LOG(TAG, ">>>>>>++++++foundFansPriceTitleRelativeLayout foundBook>>>>>>"+String.valueOf(foundBook));
				// Without network a toast with the app's network error text is shown, and nothing
				// is reported or opened.
				if(IdolUtil.checkNet(IdolApplication.getContext())){
					
					try{
						Map<String, String> map = new HashMap<String, String>();
						map.put("book_element", "5");
						ReportApi.mtaRequst(map,"book_showcase_click");
					}catch(Exception e){
						e.printStackTrace();
					}
					
					// The more URL counts only if it is non-null, not empty and not the text
					// "null" in any letter case; for example "NULL" is treated as absent.
					if(foundBook != null && foundBook.getMore() != null && !foundBook.getMore().equalsIgnoreCase("") && !foundBook.getMore().equalsIgnoreCase("null")){
						String mainFoundBookTitleWebUrl = foundBook.getMore();
						if(mainFoundBookTitleWebUrl != null && !mainFoundBookTitleWebUrl.equalsIgnoreCase("") && !mainFoundBookTitleWebUrl.equalsIgnoreCase("null")){
							Intent mIntent = new Intent();
							mIntent.setClass(IdolApplication.getContext(), BrowserActivity.class);
							// NEW_TASK is required because the start goes through the application
							// context, which is not an Activity.
							mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							mIntent.putExtra("url", mainFoundBookTitleWebUrl);
							IdolApplication.getContext().startActivity(mIntent);
							
						}
					}
				}else{
					UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});
		
		// Uses the same absent-string rule. An absent title makes the text INVISIBLE, not GONE, so
		// the title row keeps its height.
		if(foundBook != null && foundBook.getTitle() != null && !foundBook.getTitle().equalsIgnoreCase("") && !foundBook.getTitle().equalsIgnoreCase("null")){
			String title = foundBook.getTitle();
			mainFoundBookViewHolder.foundBookTitleTextView.setText(title);
			mainFoundBookViewHolder.foundBookTitleTextView.setVisibility(View.VISIBLE);
		}else{
			mainFoundBookViewHolder.foundBookTitleTextView.setVisibility(View.INVISIBLE);
		}
		
		
		// These stay null for cells without an entry, and each cell block below is skipped when
		// its local is null. A skipped cell keeps whatever text, image and listener an earlier
		// bind left on it; only its visibility keeps that from showing.
		MainFoundBookItem mainFoundBookItemTopleft = null;
		MainFoundBookItem mainFoundBookItemTopright = null;
		MainFoundBookItem mainFoundBookItemBottomleft = null;
		MainFoundBookItem mainFoundBookItemBottomright = null;
		
		// The branches test from the largest count down. A list of 6 takes this branch and uses
		// only entries 0 to 3. A list of 3 takes the next branch: entries 0, 1 and 2 fill
		// top-left, top-right and bottom-left, and bottom-right is hidden. Cells without an entry
		// become INVISIBLE rather than GONE, so the remaining cells keep their grid positions.
		if(foundBook != null && foundBook.getList() != null  && foundBook.getList().length >=4){
			Logger.LOG(TAG,">>>>>>++++++foundBook.getList().length >=4++++++>>>>>>");
			mainFoundBookItemTopleft = foundBook.getList()[0];
			mainFoundBookItemTopright = foundBook.getList()[1];
			mainFoundBookItemBottomleft = foundBook.getList()[2];
			mainFoundBookItemBottomright = foundBook.getList()[3];
			
			mainFoundBookViewHolder.foundBookTopLinearLayout.setVisibility(View.VISIBLE);
			mainFoundBookViewHolder.foundBookBottomLinearLayout.setVisibility(View.VISIBLE);
			mainFoundBookViewHolder.foundBookTopLeftRelativeLayout.setVisibility(View.VISIBLE);
			mainFoundBookViewHolder.foundBookTopRightRelativeLayout.setVisibility(View.VISIBLE);
			mainFoundBookViewHolder.foundBookBottomLeftRelativeLayout.setVisibility(View.VISIBLE);
			mainFoundBookViewHolder.foundBookBottomRightRelativeLayout.setVisibility(View.VISIBLE);
			
		}else if(foundBook != null && foundBook.getList() != null  && foundBook.getList().length >=3){
			Logger.LOG(TAG,">>>>>>++++++foundBook.getList().length>=3++++++>>>>>>");
			mainFoundBookItemTopleft = foundBook.getList()[0];
			mainFoundBookItemTopright = foundBook.getList()[1];
			mainFoundBookItemBottomleft = foundBook.getList()[2];
			
			mainFoundBookViewHolder.foundBookTopLinearLayout.setVisibility(View.VISIBLE);
			mainFoundBookViewHolder.foundBookBottomLinearLayout.setVisibility(View.VISIBLE);
			mainFoundBookViewHolder.foundBookTopLeftRelativeLayout.setVisibility(View.VISIBLE);
			mainFoundBookViewHolder.foundBookTopRightRelativeLayout.setVisibility(View.VISIBLE);
			mainFoundBookViewHolder.foundBookBottomLeftRelativeLayout.setVisibility(View.VISIBLE);
			mainFoundBookViewHolder.foundBookBottomRightRelativeLayout.setVisibility(View.INVISIBLE);
		}else if(foundBook != null && foundBook.getList() != null  && foundBook.getList().length >=2){
			Logger.LOG(TAG,">>>>>>++++++foundBook.getList().length>=2++++++>>>>>>");
			mainFoundBookItemTopleft = foundBook.getList()[0];
			mainFoundBookItemTopright = foundBook.getList()[1];
			
			mainFoundBookViewHolder.foundBookTopLinearLayout.setVisibility(View.VISIBLE);
			mainFoundBookViewHolder.foundBookBottomLinearLayout.setVisibility(View.VISIBLE);
			mainFoundBookViewHolder.foundBookTopLeftRelativeLayout.setVisibility(View.VISIBLE);
			mainFoundBookViewHolder.foundBookTopRightRelativeLayout.setVisibility(View.VISIBLE);
			mainFoundBookViewHolder.foundBookBottomLeftRelativeLayout.setVisibility(View.INVISIBLE);
			mainFoundBookViewHolder.foundBookBottomRightRelativeLayout.setVisibility(View.INVISIBLE);
			
		}else if(foundBook != null && foundBook.getList() != null  && foundBook.getList().length >=1){
			Logger.LOG(TAG,">>>>>>++++++foundBook.getList().length>=1++++++>>>>>>");
			mainFoundBookItemTopleft = foundBook.getList()[0];

			
			mainFoundBookViewHolder.foundBookTopLinearLayout.setVisibility(View.VISIBLE);
			mainFoundBookViewHolder.foundBookBottomLinearLayout.setVisibility(View.VISIBLE);
			mainFoundBookViewHolder.foundBookTopLeftRelativeLayout.setVisibility(View.VISIBLE);
			mainFoundBookViewHolder.foundBookTopRightRelativeLayout.setVisibility(View.INVISIBLE);
			mainFoundBookViewHolder.foundBookBottomLeftRelativeLayout.setVisibility(View.INVISIBLE);
			mainFoundBookViewHolder.foundBookBottomRightRelativeLayout.setVisibility(View.INVISIBLE);
		}else{
			// An empty array, a null list or a null foundBook collapses both rows and all cells
			// with GONE, which leaves only the title row taking space.
			mainFoundBookViewHolder.foundBookTopLinearLayout.setVisibility(View.GONE);
			mainFoundBookViewHolder.foundBookBottomLinearLayout.setVisibility(View.GONE);
			mainFoundBookViewHolder.foundBookTopLeftRelativeLayout.setVisibility(View.GONE);
			mainFoundBookViewHolder.foundBookTopRightRelativeLayout.setVisibility(View.GONE);
			mainFoundBookViewHolder.foundBookBottomLeftRelativeLayout.setVisibility(View.GONE);
			mainFoundBookViewHolder.foundBookBottomRightRelativeLayout.setVisibility(View.GONE);

		}

		// Each cell image is sized to rawBitmapWidth by rawBitmapHeight, whether or not its cell
		// has an entry, before any load below starts. If the view has no layout params yet, sizing
		// is skipped and only logged.
		ViewGroup.LayoutParams linearLayoutTopLeftParam = mainFoundBookViewHolder.foundBookTopLeftImageView.getLayoutParams();
		if (linearLayoutTopLeftParam != null) {
			Logger.LOG(TAG, ">>>>>++++++linearLayoutTopLeftParam != null>>>>");
			linearLayoutTopLeftParam.width = rawBitmapWidth;
			linearLayoutTopLeftParam.height = rawBitmapHeight;
			mainFoundBookViewHolder.foundBookTopLeftImageView.setLayoutParams(linearLayoutTopLeftParam);
		}else{
			Logger.LOG(TAG, ">>>>>++++++linearLayoutTopLeftParam == null>>>>");
		}
		
		ViewGroup.LayoutParams linearLayoutTopRightParam = mainFoundBookViewHolder.foundBookTopRightImageView.getLayoutParams();
		if (linearLayoutTopRightParam != null) {
			Logger.LOG(TAG, ">>>>>++++++linearLayoutTopRightParam != null>>>>");
			linearLayoutTopRightParam.width = rawBitmapWidth;
			linearLayoutTopRightParam.height = rawBitmapHeight;
			mainFoundBookViewHolder.foundBookTopRightImageView.setLayoutParams(linearLayoutTopRightParam);
		}else{
			Logger.LOG(TAG, ">>>>>++++++linearLayoutTopRightParam == null>>>>");
		}

		ViewGroup.LayoutParams linearLayoutBottomLeftParam = mainFoundBookViewHolder.foundBookBottomLeftImageView.getLayoutParams();
		if (linearLayoutBottomLeftParam != null) {
			Logger.LOG(TAG, ">>>>>++++++linearLayoutBottomLeftParam != null>>>>");
			linearLayoutBottomLeftParam.width = rawBitmapWidth;
			linearLayoutBottomLeftParam.height = rawBitmapHeight;
			mainFoundBookViewHolder.foundBookBottomLeftImageView.setLayoutParams(linearLayoutBottomLeftParam);
		}else{
			Logger.LOG(TAG, ">>>>>++++++linearLayoutBottomLeftParam == null>>>>");
		}

		// The bottom-right image is sized even when the list has fewer than four entries, so a
		// later bind with more entries finds it already at the right size.
		ViewGroup.LayoutParams linearLayoutBottomRightParam = mainFoundBookViewHolder.foundBookBottomRightImageView.getLayoutParams();
		if (linearLayoutBottomRightParam != null) {
			Logger.LOG(TAG, ">>>>>++++++linearLayoutBottomRightParam != null>>>>");
			linearLayoutBottomRightParam.width = rawBitmapWidth;
			linearLayoutBottomRightParam.height = rawBitmapHeight;
			mainFoundBookViewHolder.foundBookBottomRightImageView.setLayoutParams(linearLayoutBottomRightParam);
		}else{
			Logger.LOG(TAG, ">>>>>++++++linearLayoutBottomRightParam == null>>>>");
		}

		// Top-left cell: click listener, then caption, then image. The three later blocks repeat
		// these steps with their own cell and position number.
		if(mainFoundBookItemTopleft != null){
			Logger.LOG(TAG, ">>>>>>++++++mainFoundBookItemTopleft != null>>>>>>");
			String mainFoundBookItemTopleftTitle = mainFoundBookItemTopleft.getTitle();
			String mainFoundBookItemTopleftImgUrl = mainFoundBookItemTopleft.getImage_url();
			// The web URL and the item are copied into final locals so the anonymous listener can
			// capture them. The listener keeps these values and does not read the holder again.
			final String mainFoundBookItemTopleftWebUrl = mainFoundBookItemTopleft.getWeb_url();
			final MainFoundBookItem finalMainFoundBookItemTopleft = mainFoundBookItemTopleft;
			// Setting the listener replaces any listener left on this cell by an earlier bind of
			// the same holder.
			mainFoundBookViewHolder.foundBookTopLeftRelativeLayout.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++foundFansPriceTopLeftRelativeLayout onClick ==");
					// With network, the click event is reported before the browser starts. The URL
					// goes in as is, with "from" set to 10073.
					if(IdolUtil.checkNet(IdolApplication.getContext())){

						MainFragmentMainFoundNewListAdapterHelperBook.initUpTabDiscoveryActivityShowcaseClick(finalMainFoundBookItemTopleft, ADV_SHOW_TOP_LEFT);
						
						
						Intent mIntent = new Intent();
						mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        		// Uses the context passed to convert; the NEW_TASK flag lets the start
		        		// work whether or not that context is an Activity.
		        		mIntent.setClass(context, BrowserActivity.class);
		        		mIntent.putExtra("url", mainFoundBookItemTopleftWebUrl);
		        		mIntent.putExtra("from", 10073);
		        		context.startActivity(mIntent);
					}else{
						UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
					}
				}
			});
			
	        // An absent caption is made INVISIBLE, so a captioned cell and an uncaptioned cell
	        // keep the same layout.
	        if(mainFoundBookItemTopleftTitle != null && !mainFoundBookItemTopleftTitle.equalsIgnoreCase("") && !mainFoundBookItemTopleftTitle.equalsIgnoreCase("null")){
	        	mainFoundBookViewHolder.foundBookTopLeftTextView.setText(mainFoundBookItemTopleftTitle);
	        	mainFoundBookViewHolder.foundBookTopLeftTextView.setVisibility(View.VISIBLE);
			}else{
				mainFoundBookViewHolder.foundBookTopLeftTextView.setVisibility(View.INVISIBLE);
			}

			if(mainFoundBookItemTopleftImgUrl != null && !mainFoundBookItemTopleftImgUrl.equalsIgnoreCase("") && !mainFoundBookItemTopleftImgUrl.equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>++++++imgUrl != null>>>>>>");
				// The request is sized from deviceWidth and deviceHeight, with the same drawable
				// used as the loading and error placeholder. The scale type 10087 is passed
				// through unchanged.
				ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceHeight, R.drawable.idol_photo_loading_default_black40);
				imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
				imageTagFactory.setImageScaleType(10087);
				ImageTag imageTag = imageTagFactory.build(mainFoundBookItemTopleftImgUrl , context);

				// The tag must be set before load, because the callback reads it back from the
				// view with getTag and casts it to ImageTag. Any other object in the tag would
				// make that cast throw ClassCastException.
				mainFoundBookViewHolder.foundBookTopLeftImageView.setTag(imageTag);
				IdolApplication.getImageLoader().getLoader().load(mainFoundBookViewHolder.foundBookTopLeftImageView, isBusy,new OnImageLoadedListener() {
					// The callback only logs. Status values 1 to 4 match the labels in its log
					// lines, and any other value is logged without a label.
					public void onImageLoaded(ImageView paramImageView, int complete) {

						Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + complete);
						ImageTag imageTag = (ImageTag) paramImageView.getTag();
						Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
						if (complete == 1) {

							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");

						} else if (complete == 2) {

							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");

						} else if (complete == 3) {

							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");

						} else if (complete == 4) {

							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");

						}
					}
				});
				
				
				// Reports a show event with position 1 only when an image load was started, once
				// per bind of this cell. The non-final local passed here holds the same item as
				// the captured one.
				MainFragmentMainFoundNewListAdapterHelperBook.initUpTabDiscoveryActivityShowcaseShow(mainFoundBookItemTopleft, ADV_SHOW_TOP_LEFT);
			}else{

				Logger.LOG(TAG, ">>>>>>++++++imgUrl == null>>>>>>");
				// Without an image URL, the placeholder drawable is handed to the loader for this
				// view, and no show event is sent.
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(mainFoundBookViewHolder.foundBookTopLeftImageView), R.drawable.idol_photo_loading_default_black40);
			}
		}
		
		// Top-right cell, position 2. It is reached for lists of two or more entries.
		if(mainFoundBookItemTopright != null){
			
			Logger.LOG(TAG, ">>>>>>++++++mainFoundBookItemTopright != null>>>>>>");
			String mainFoundBookItemToprightTitle = mainFoundBookItemTopright.getTitle();
			String mainFoundBookItemToprightImgUrl = mainFoundBookItemTopright.getImage_url();
			
			final String mainFoundBookItemToprightWebUrl = mainFoundBookItemTopright.getWeb_url();
			final MainFoundBookItem finalMainFoundBookItemTopright = mainFoundBookItemTopright;
			mainFoundBookViewHolder.foundBookTopRightRelativeLayout.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++foundFansPriceTopRightRelativeLayout onClick ==");
					if(IdolUtil.checkNet(IdolApplication.getContext())){

						// Reports the click event with position 2 before starting the browser, so
						// the event is already sent if the start throws.
						MainFragmentMainFoundNewListAdapterHelperBook.initUpTabDiscoveryActivityShowcaseClick(finalMainFoundBookItemTopright, ADV_SHOW_TOP_RIGHT);
						
						
						Intent mIntent = new Intent();
						mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        		mIntent.setClass(context, BrowserActivity.class);
		        		mIntent.putExtra("url", mainFoundBookItemToprightWebUrl);
		        		mIntent.putExtra("from", 10073);
		        		context.startActivity(mIntent);
					}else{
						UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
					}
					
				}
			});
			
	        // The same absent-string rule applies to the caption, and an absent caption is made
	        // INVISIBLE.
	        if(mainFoundBookItemToprightTitle != null && !mainFoundBookItemToprightTitle.equalsIgnoreCase("") && !mainFoundBookItemToprightTitle.equalsIgnoreCase("null")){
	        	mainFoundBookViewHolder.foundBookTopRightTextView.setText(mainFoundBookItemToprightTitle);
	        	mainFoundBookViewHolder.foundBookTopRightTextView.setVisibility(View.VISIBLE);
			}else{
				mainFoundBookViewHolder.foundBookTopRightTextView.setVisibility(View.INVISIBLE);
			}

			if(mainFoundBookItemToprightImgUrl != null && !mainFoundBookItemToprightImgUrl.equalsIgnoreCase("") && !mainFoundBookItemToprightImgUrl.equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>++++++imgUrl != null>>>>>>");
				ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceHeight, R.drawable.idol_photo_loading_default_black40);
				imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
				imageTagFactory.setImageScaleType(10087);
				ImageTag imageTag = imageTagFactory.build(mainFoundBookItemToprightImgUrl , context);

				// The tag is set before load for the same cast in the callback below.
				mainFoundBookViewHolder.foundBookTopRightImageView.setTag(imageTag);
				IdolApplication.getImageLoader().getLoader().load(mainFoundBookViewHolder.foundBookTopRightImageView, isBusy,new OnImageLoadedListener() {
					public void onImageLoaded(ImageView paramImageView, int complete) {

						Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + complete);
						ImageTag imageTag = (ImageTag) paramImageView.getTag();
						Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
						if (complete == 1) {

							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");

						} else if (complete == 2) {

							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");

						} else if (complete == 3) {

							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");

						} else if (complete == 4) {

							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");

						}
					}
				});
				
				
				// The show event for this cell carries position 2 and is sent only after the load
				// call is made.
				MainFragmentMainFoundNewListAdapterHelperBook.initUpTabDiscoveryActivityShowcaseShow(finalMainFoundBookItemTopright, ADV_SHOW_TOP_RIGHT);
			}else{

				Logger.LOG(TAG, ">>>>>>++++++imgUrl == null>>>>>>");
				// Without an image URL, only the placeholder resource is set, and no show event is
				// sent for position 2.
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(mainFoundBookViewHolder.foundBookTopRightImageView), R.drawable.idol_photo_loading_default_black40);
			}
		}


		// Bottom-left cell, position 3. It is reached only for lists of three or more entries.
		if(mainFoundBookItemBottomleft != null){
			Logger.LOG(TAG, ">>>>>>++++++mainFoundBookItemBottomleft != null>>>>>>");
			String mainFoundBookItemBottomleftTitle = mainFoundBookItemBottomleft.getTitle();
			String mainFoundBookItemBottomleftImgUrl = mainFoundBookItemBottomleft.getImage_url();
			final String mainFoundBookItemBottomleftWebUrl = mainFoundBookItemBottomleft.getWeb_url();
			final MainFoundBookItem finalMainFoundBookItemBottomleft = mainFoundBookItemBottomleft;
			mainFoundBookViewHolder.foundBookBottomLeftRelativeLayout.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++foundFansPriceBottomLeftRelativeLayout onClick ==");

					if(IdolUtil.checkNet(IdolApplication.getContext())){


						// Click event with position 3, sent before the browser starts.
						MainFragmentMainFoundNewListAdapterHelperBook.initUpTabDiscoveryActivityShowcaseClick(finalMainFoundBookItemBottomleft, ADV_SHOW_BOTTOM_LEFT);
						
						Intent mIntent = new Intent();
						mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        		mIntent.setClass(context, BrowserActivity.class);
		        		mIntent.putExtra("url", mainFoundBookItemBottomleftWebUrl);
		        		mIntent.putExtra("from", 10073);
		        		context.startActivity(mIntent);
					}else{
						UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
					}
				}
			});
			
	        // An absent bottom-left caption is made INVISIBLE.
	        if(mainFoundBookItemBottomleftTitle != null && !mainFoundBookItemBottomleftTitle.equalsIgnoreCase("") && !mainFoundBookItemBottomleftTitle.equalsIgnoreCase("null")){
	        	mainFoundBookViewHolder.foundBookBottomLeftTextView.setText(mainFoundBookItemBottomleftTitle);
	        	mainFoundBookViewHolder.foundBookBottomLeftTextView.setVisibility(View.VISIBLE);
			}else{
				mainFoundBookViewHolder.foundBookBottomLeftTextView.setVisibility(View.INVISIBLE);
			}

			if(mainFoundBookItemBottomleftImgUrl != null && !mainFoundBookItemBottomleftImgUrl.equalsIgnoreCase("") && !mainFoundBookItemBottomleftImgUrl.equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>++++++imgUrl != null>>>>>>");
				ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceHeight, R.drawable.idol_photo_loading_default_black40);
				imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
				imageTagFactory.setImageScaleType(10087);
				ImageTag imageTag = imageTagFactory.build(mainFoundBookItemBottomleftImgUrl , context);

				mainFoundBookViewHolder.foundBookBottomLeftImageView.setTag(imageTag);
				// The load uses the same tag-first order as the other cells, so the callback's
				// cast holds.
				IdolApplication.getImageLoader().getLoader().load(mainFoundBookViewHolder.foundBookBottomLeftImageView, isBusy,new OnImageLoadedListener() {
					public void onImageLoaded(ImageView paramImageView, int complete) {

						Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + complete);
						ImageTag imageTag = (ImageTag) paramImageView.getTag();
						Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
						if (complete == 1) {

							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");

						} else if (complete == 2) {

							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");

						} else if (complete == 3) {

							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");

						} else if (complete == 4) {

							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");

						}
					}
				});
				
				
				// Show event with position 3, sent only when an image URL was present.
				MainFragmentMainFoundNewListAdapterHelperBook.initUpTabDiscoveryActivityShowcaseShow(finalMainFoundBookItemBottomleft, ADV_SHOW_BOTTOM_LEFT);
			}else{

				Logger.LOG(TAG, ">>>>>>++++++imgUrl == null>>>>>>");
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(mainFoundBookViewHolder.foundBookBottomLeftImageView), R.drawable.idol_photo_loading_default_black40);
			}
		}
		
		// Bottom-right cell, position 4. It is reached only for lists of four or more entries.
		if(mainFoundBookItemBottomright != null){
			Logger.LOG(TAG, ">>>>>>++++++mainFoundBookItemBottomright != null>>>>>>");
			String mainFoundBookItemBottomrightTitle = mainFoundBookItemBottomright.getTitle();
			String mainFoundBookItemBottomrightImgUrl = mainFoundBookItemBottomright.getImage_url();
			final String mainFoundBookItemBottomrightWebUrl = mainFoundBookItemBottomright.getWeb_url();
			final MainFoundBookItem finalMainFoundBookItemBottomright = mainFoundBookItemBottomright;
			mainFoundBookViewHolder.foundBookBottomRightRelativeLayout.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {

					Logger.LOG(TAG, ">>>>>>++++++foundFansPriceBottomRightRelativeLayout onClick ==");
					if(IdolUtil.checkNet(IdolApplication.getContext())){

						// Click event with position 4, sent before the browser starts.
						MainFragmentMainFoundNewListAdapterHelperBook.initUpTabDiscoveryActivityShowcaseClick(finalMainFoundBookItemBottomright, ADV_SHOW_BOTTOM_RIGHT);

						
						Intent mIntent = new Intent();
						mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        		mIntent.setClass(context, BrowserActivity.class);
		        		mIntent.putExtra("url", mainFoundBookItemBottomrightWebUrl);
		        		mIntent.putExtra("from", 10073);
		        		context.startActivity(mIntent);
					}else{
						UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
					}
				}
			});
			
	        // An absent bottom-right caption is made INVISIBLE.
	        if(mainFoundBookItemBottomrightTitle != null && !mainFoundBookItemBottomrightTitle.equalsIgnoreCase("") && !mainFoundBookItemBottomrightTitle.equalsIgnoreCase("null")){
	        	mainFoundBookViewHolder.foundBookBottomRightTextView.setText(mainFoundBookItemBottomrightTitle);
	        	mainFoundBookViewHolder.foundBookBottomRightTextView.setVisibility(View.VISIBLE);
			}else{
				mainFoundBookViewHolder.foundBookBottomRightTextView.setVisibility(View.INVISIBLE);
			}

			if(mainFoundBookItemBottomrightImgUrl != null && !mainFoundBookItemBottomrightImgUrl.equalsIgnoreCase("") && !mainFoundBookItemBottomrightImgUrl.equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>++++++imgUrl != null>>>>>>");
				ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceHeight, R.drawable.idol_photo_loading_default_black40);
				imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
				imageTagFactory.setImageScaleType(10087);
				ImageTag imageTag = imageTagFactory.build(mainFoundBookItemBottomrightImgUrl , context);

				mainFoundBookViewHolder.foundBookBottomRightImageView.setTag(imageTag);
				// The load uses the same tag-first order as the other cells.
				IdolApplication.getImageLoader().getLoader().load(mainFoundBookViewHolder.foundBookBottomRightImageView, isBusy,new OnImageLoadedListener() {
					public void onImageLoaded(ImageView paramImageView, int complete) {

						Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + complete);
						ImageTag imageTag = (ImageTag) paramImageView.getTag();
						Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
						if (complete == 1) {

							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");

						} else if (complete == 2) {

							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");

						} else if (complete == 3) {

							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");

						} else if (complete == 4) {

							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");

						}
					}
				});
				
				
				// Show event with position 4. It is the last report of a full four-cell bind,
				// which sends one view event plus up to four show events.
				MainFragmentMainFoundNewListAdapterHelperBook.initUpTabDiscoveryActivityShowcaseShow(finalMainFoundBookItemBottomright, ADV_SHOW_BOTTOM_RIGHT);
			}else{

				Logger.LOG(TAG, ">>>>>>++++++imgUrl == null>>>>>>");
				// Without an image URL, the placeholder is set and no show event is sent for
				// position 4.
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(mainFoundBookViewHolder.foundBookBottomRightImageView), R.drawable.idol_photo_loading_default_black40);
			}
		}


	}

	/**
	 * Sends "book_showcase_view" with "book_element" set to the position as a decimal string; for
	 * example, ADV_SHOW_BOTTOM_LEFT becomes "3". Reporting failures are printed and swallowed, so
	 * a bind never fails because of reporting.
	 */
	private static void initUpTabDiscoveryActivityShowcaseShow(MainFoundBookItem mainFoundBookItem , int advShowElement){
		Logger.LOG(TAG, ">>>>>>++++++initUpTabDiscoveryActivityShowcaseShow>>>>>>");
		
		try{
			Map<String, String> map = new HashMap<String, String>();
			map.put("book_element", ""+advShowElement);
			// The event name is the only thing that separates this event from the click event,
			// which carries the same map.
			ReportApi.mtaRequst(map,"book_showcase_view");
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Works like the show helper but sends "book_showcase_click". Cell listeners call it before
	 * starting the browser, so each click with network is counted once whether or not the browser
	 * starts.
	 */
	private static void initUpTabDiscoveryActivityShowcaseClick(MainFoundBookItem mainFoundBookItem , int advShowElement){
		Logger.LOG(TAG, ">>>>>>++++++initUpTabDiscoveryActivityShowcaseClick>>>>>>");
		try{
			Map<String, String> map = new HashMap<String, String>();
			map.put("book_element", ""+advShowElement);
			// Failures here are printed and ignored, so the cell's browser start still runs after
			// a reporting error.
			ReportApi.mtaRequst(map,"book_showcase_click");
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
}
