/*
 * Binds a shop section of a list row: a title bar above a grid of up to six image tiles in two
 * rows of three, filled in order from the MainFoundShop item array. convert first sets the grid
 * rows and each tile to visible, invisible or gone according to the array length. It then gives
 * every tile image the width and height it was passed, and for each filled tile sets the caption,
 * starts an asynchronous image load, sends a show report and attaches a click listener. Title and
 * tile clicks check the network, report the click, then open a web page through
 * JumpUtil.jump2YouZan when the stored login state is 1, or go to login otherwise. No state
 * survives between calls; MainFoundShopViewHolder only carries the views that convert reads and
 * changes.
 */
package com.ixrivex.android.activity.maintab.fragment.found;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.MainFoundShop;
import com.ixrivex.android.apis.bean.MainFoundShopItem;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Has only static members and keeps no state of its own, so a single convert call does all of a
 * row's binding and can be repeated for each recycled row.
 */
public class MainFragmentMainFoundNewListAdapterHelperShop {
	
	/**
	 * Log tag for every Logger.LOG call in this class.
	 */
	public final static String TAG = "MainFragmentMainFoundNewListAdapterHelperShop";

	/**
	 * Position codes for the six tiles, numbered row by row from the top left. They are sent as
	 * text under tab_discovery_showcase_position, so a bottom-left tile reports "4". They match
	 * the numbering in the helpers' javadoc.
	 */
	private static final int ADV_SHOW_TOP_LEFT = 1;
	private static final int ADV_SHOW_TOP_MIDDLE = 2;
	private static final int ADV_SHOW_TOP_RIGHT = 3;
	private static final int ADV_SHOW_BOTTOM_LEFT = 4;
	private static final int ADV_SHOW_BOTTOM_MIDDLE = 5;
	private static final int ADV_SHOW_BOTTOM_RIGHT = 6;
	
	/**
	 * Has no work to do; callers use the static convert method and never need an instance.
	 */
	public MainFragmentMainFoundNewListAdapterHelperShop() {
		
	}
	
	/**
	 * Rebinds every view in the holder on each call, so a recycled row shows only the current
	 * shop's data for filled tiles. The holder and all of its used view fields must be non-null,
	 * or a NullPointerException is thrown. context builds image tags, reads the login state and
	 * starts jumps; isPause is passed unchanged to the image loader for each load.
	 */
	public static void convert(final Context context, final Activity activity, final MainFoundShopViewHolder mainFoundShopViewHolder, final MainFoundShop mainFoundShop, 
			int width, int height, boolean isPause) {
		
		Logger.LOG(TAG, ">>>>>>++++++"+"convert"+" >>>>>>");

		// The size arguments are logged here because all six image views receive exactly these
		// values further down.
		Logger.LOG(TAG, ">>>>>>++++++"+"convert"+" width>>>>>>"+width);
		Logger.LOG(TAG, ">>>>>>++++++"+"convert"+" height>>>>>>"+height);
		
		Logger.LOG(TAG, ">>>>>>++++++"+"convert"+" shop>>>>>>"+mainFoundShop);
		
		// Guards null at each step before reading length, so a null shop, a null array or an empty
		// array all fall to the else branch and collapse the whole grid container.
		if ((mainFoundShop != null && mainFoundShop.getList() != null && mainFoundShop.getList().length > 0)) {
			mainFoundShopViewHolder.foundShopTitleRelativeLayout.setVisibility(View.VISIBLE);
			mainFoundShopViewHolder.foundShopLinearLayout.setVisibility(View.VISIBLE);
		} else {
			// The title bar stays visible even with no items, so the section header and its click
			// target remain; only the tile container is removed.
			mainFoundShopViewHolder.foundShopTitleRelativeLayout.setVisibility(View.VISIBLE);
			mainFoundShopViewHolder.foundShopLinearLayout.setVisibility(View.GONE);
		}
		
		// All six slots start null and only the cascade below fills them. Each populate block
		// further down runs only for a non-null slot, so tiles with no item keep their caption,
		// image and listener untouched.
		MainFoundShopItem mainFoundShopItemTopLeft = null; 
		MainFoundShopItem mainFoundShopItemTopMiddle = null; 
		MainFoundShopItem mainFoundShopItemTopRight = null; ; 
		MainFoundShopItem mainFoundShopItemBottomLeft = null; 
		MainFoundShopItem mainFoundShopItemBottomMiddle = null; 
		MainFoundShopItem mainFoundShopItemBottomRight = null;
		// Tests run from six down to one, so exactly one branch applies and the largest match
		// wins. For example, an array of 8 items takes this first branch and uses indices 0 to 5,
		// leaving items 6 and 7 unshown. Items map row by row: 0, 1, 2 on top and 3, 4, 5 on the
		// bottom.
		if (mainFoundShop != null && mainFoundShop.getList() != null && mainFoundShop.getList().length >= 6) {
			//显示6个图片
			mainFoundShopItemTopLeft = mainFoundShop.getList()[0];
			mainFoundShopItemTopMiddle = mainFoundShop.getList()[1];
			mainFoundShopItemTopRight = mainFoundShop.getList()[2];
			mainFoundShopItemBottomLeft = mainFoundShop.getList()[3];
			mainFoundShopItemBottomMiddle = mainFoundShop.getList()[4];
			mainFoundShopItemBottomRight = mainFoundShop.getList()[5];
			
			// Both rows and all six tiles are set here on every call, because a recycled row may
			// carry visibility left from a shorter list.
			mainFoundShopViewHolder.foundShopTopLinearLayout.setVisibility(View.VISIBLE);
			mainFoundShopViewHolder.foundShopBottomLinearLayout.setVisibility(View.VISIBLE);
			
			mainFoundShopViewHolder.foundShopTopLeftRelativeLayout.setVisibility(View.VISIBLE);
			mainFoundShopViewHolder.foundShopTopMiddleRelativeLayout.setVisibility(View.VISIBLE);
			mainFoundShopViewHolder.foundShopTopRightRelativeLayout.setVisibility(View.VISIBLE);
			mainFoundShopViewHolder.foundShopBottomLeftRelativeLayout.setVisibility(View.VISIBLE);
			mainFoundShopViewHolder.foundShopBottomMiddleRelativeLayout.setVisibility(View.VISIBLE);
			mainFoundShopViewHolder.foundShopBottomRightRelativeLayout.setVisibility(View.VISIBLE);
			
		} else if (mainFoundShop != null && mainFoundShop.getList() != null && mainFoundShop.getList().length >= 5) {
			//显示5个图片
			mainFoundShopItemTopLeft = mainFoundShop.getList()[0];
			mainFoundShopItemTopMiddle = mainFoundShop.getList()[1];
			mainFoundShopItemTopRight = mainFoundShop.getList()[2];
			mainFoundShopItemBottomLeft = mainFoundShop.getList()[3];
			mainFoundShopItemBottomMiddle = mainFoundShop.getList()[4];
			
			mainFoundShopViewHolder.foundShopTopLinearLayout.setVisibility(View.VISIBLE);
			mainFoundShopViewHolder.foundShopBottomLinearLayout.setVisibility(View.VISIBLE);
			
			mainFoundShopViewHolder.foundShopTopLeftRelativeLayout.setVisibility(View.VISIBLE);
			mainFoundShopViewHolder.foundShopTopMiddleRelativeLayout.setVisibility(View.VISIBLE);
			mainFoundShopViewHolder.foundShopTopRightRelativeLayout.setVisibility(View.VISIBLE);
			mainFoundShopViewHolder.foundShopBottomLeftRelativeLayout.setVisibility(View.VISIBLE);
			mainFoundShopViewHolder.foundShopBottomMiddleRelativeLayout.setVisibility(View.VISIBLE);
			// With five items the empty bottom-right tile is INVISIBLE, not GONE. It still takes
			// its place in the row, so bottom-left and bottom-middle keep the same positions as
			// the tiles above them.
			mainFoundShopViewHolder.foundShopBottomRightRelativeLayout.setVisibility(View.INVISIBLE);

		} else if (mainFoundShop != null && mainFoundShop.getList() != null && mainFoundShop.getList().length >= 4) {
			//显示4个图片
			mainFoundShopItemTopLeft = mainFoundShop.getList()[0];
			mainFoundShopItemTopMiddle = mainFoundShop.getList()[1];
			mainFoundShopItemTopRight = mainFoundShop.getList()[2];
			mainFoundShopItemBottomLeft = mainFoundShop.getList()[3];
			
			mainFoundShopViewHolder.foundShopTopLinearLayout.setVisibility(View.VISIBLE);
			mainFoundShopViewHolder.foundShopBottomLinearLayout.setVisibility(View.VISIBLE);
			
			mainFoundShopViewHolder.foundShopTopLeftRelativeLayout.setVisibility(View.VISIBLE);
			mainFoundShopViewHolder.foundShopTopMiddleRelativeLayout.setVisibility(View.VISIBLE);
			mainFoundShopViewHolder.foundShopTopRightRelativeLayout.setVisibility(View.VISIBLE);
			mainFoundShopViewHolder.foundShopBottomLeftRelativeLayout.setVisibility(View.VISIBLE);
			// With four items both empty bottom tiles keep their space, so the lone bottom-left
			// tile stays under the top-left tile instead of shifting.
			mainFoundShopViewHolder.foundShopBottomMiddleRelativeLayout.setVisibility(View.INVISIBLE);
			mainFoundShopViewHolder.foundShopBottomRightRelativeLayout.setVisibility(View.INVISIBLE);
			
		} else if (mainFoundShop != null && mainFoundShop.getList() != null && mainFoundShop.getList().length >= 3) {
			//显示3个图片
			mainFoundShopItemTopLeft = mainFoundShop.getList()[0];
			mainFoundShopItemTopMiddle = mainFoundShop.getList()[1];
			mainFoundShopItemTopRight = mainFoundShop.getList()[2];
			
			mainFoundShopViewHolder.foundShopTopLinearLayout.setVisibility(View.VISIBLE);
			// With three items or fewer, the whole bottom row is GONE, so the grid shrinks to one
			// row and the bottom tiles' own visibility no longer shows.
			mainFoundShopViewHolder.foundShopBottomLinearLayout.setVisibility(View.GONE);
			
			mainFoundShopViewHolder.foundShopTopLeftRelativeLayout.setVisibility(View.VISIBLE);
			mainFoundShopViewHolder.foundShopTopMiddleRelativeLayout.setVisibility(View.VISIBLE);
			mainFoundShopViewHolder.foundShopTopRightRelativeLayout.setVisibility(View.VISIBLE);
			mainFoundShopViewHolder.foundShopBottomLeftRelativeLayout.setVisibility(View.GONE);
			mainFoundShopViewHolder.foundShopBottomMiddleRelativeLayout.setVisibility(View.GONE);
			mainFoundShopViewHolder.foundShopBottomRightRelativeLayout.setVisibility(View.GONE);
			
		} else if (mainFoundShop != null && mainFoundShop.getList() != null && mainFoundShop.getList().length >= 2) {
			//显示2个图片
			mainFoundShopItemTopLeft = mainFoundShop.getList()[0];
			mainFoundShopItemTopMiddle = mainFoundShop.getList()[1];
			
			mainFoundShopViewHolder.foundShopTopLinearLayout.setVisibility(View.VISIBLE);
			mainFoundShopViewHolder.foundShopBottomLinearLayout.setVisibility(View.GONE);
			
			mainFoundShopViewHolder.foundShopTopLeftRelativeLayout.setVisibility(View.VISIBLE);
			mainFoundShopViewHolder.foundShopTopMiddleRelativeLayout.setVisibility(View.VISIBLE);
			// With two items the top-right tile is INVISIBLE, so the two filled tiles keep their
			// left and middle positions in the top row.
			mainFoundShopViewHolder.foundShopTopRightRelativeLayout.setVisibility(View.INVISIBLE);
			mainFoundShopViewHolder.foundShopBottomLeftRelativeLayout.setVisibility(View.GONE);
			mainFoundShopViewHolder.foundShopBottomMiddleRelativeLayout.setVisibility(View.GONE);
			mainFoundShopViewHolder.foundShopBottomRightRelativeLayout.setVisibility(View.GONE);
			
		} else if (mainFoundShop != null && mainFoundShop.getList() != null && mainFoundShop.getList().length >= 1) {
			//显示1个图片
			mainFoundShopItemTopLeft = mainFoundShop.getList()[0];
			
			mainFoundShopViewHolder.foundShopTopLinearLayout.setVisibility(View.VISIBLE);
			mainFoundShopViewHolder.foundShopBottomLinearLayout.setVisibility(View.GONE);
			
			mainFoundShopViewHolder.foundShopTopLeftRelativeLayout.setVisibility(View.VISIBLE);
			// With one item the top-left tile is the only one shown; the other two top tiles hold
			// their space as INVISIBLE.
			mainFoundShopViewHolder.foundShopTopMiddleRelativeLayout.setVisibility(View.INVISIBLE);
			mainFoundShopViewHolder.foundShopTopRightRelativeLayout.setVisibility(View.INVISIBLE);
			mainFoundShopViewHolder.foundShopBottomLeftRelativeLayout.setVisibility(View.GONE);
			mainFoundShopViewHolder.foundShopBottomMiddleRelativeLayout.setVisibility(View.GONE);
			mainFoundShopViewHolder.foundShopBottomRightRelativeLayout.setVisibility(View.GONE);
			
		} else {
			//显示0个图片
			mainFoundShopViewHolder.foundShopTopLinearLayout.setVisibility(View.GONE);
			mainFoundShopViewHolder.foundShopBottomLinearLayout.setVisibility(View.GONE);
			
			mainFoundShopViewHolder.foundShopTopLeftRelativeLayout.setVisibility(View.GONE);
			mainFoundShopViewHolder.foundShopTopMiddleRelativeLayout.setVisibility(View.GONE);
			mainFoundShopViewHolder.foundShopTopRightRelativeLayout.setVisibility(View.GONE);
			mainFoundShopViewHolder.foundShopBottomLeftRelativeLayout.setVisibility(View.GONE);
			mainFoundShopViewHolder.foundShopBottomMiddleRelativeLayout.setVisibility(View.GONE);
			mainFoundShopViewHolder.foundShopBottomRightRelativeLayout.setVisibility(View.GONE);
			
		}
		
		// Every one of the six image views gets the same width and height, whether its tile is
		// shown or not. Resizing hidden tiles as well means a later bind that shows them needs no
		// separate sizing step.
		ViewGroup.LayoutParams linearLayoutTopLeftParam = mainFoundShopViewHolder.foundShopTopLeftImageView.getLayoutParams();
		// getLayoutParams returns null when no params have been set on the view. In that case only
		// a log line is written and the view keeps whatever size it already has.
		if(linearLayoutTopLeftParam!=null){
			Logger.LOG(TAG, ">>>>>++++++linearLayoutTopLeftParam != null>>>>");
			linearLayoutTopLeftParam.width = width;
			linearLayoutTopLeftParam.height = height;
			// Assigning the params again is what makes the view request a new layout. Changing the
			// fields alone would not make the new size take effect.
			mainFoundShopViewHolder.foundShopTopLeftImageView.setLayoutParams(linearLayoutTopLeftParam);
		}else{
			Logger.LOG(TAG, ">>>>>++++++linearLayoutTopLeftParam == null>>>>");
		}
		
		// Same sizing step as the top-left image, applied to the top-middle image view.
		ViewGroup.LayoutParams linearLayoutTopMiddleParam = mainFoundShopViewHolder.foundShopTopMiddleImageView.getLayoutParams();
		if(linearLayoutTopMiddleParam!=null){
			Logger.LOG(TAG, ">>>>>++++++linearLayoutTopMiddleParam != null>>>>");
			linearLayoutTopMiddleParam.width = width;
			linearLayoutTopMiddleParam.height = height;
			mainFoundShopViewHolder.foundShopTopMiddleImageView.setLayoutParams(linearLayoutTopMiddleParam);
		}else{
			Logger.LOG(TAG, ">>>>>++++++linearLayoutTopMiddleParam == null>>>>");
		}
		
		// Same sizing step, applied to the top-right image view.
		ViewGroup.LayoutParams linearLayoutTopRightParam = mainFoundShopViewHolder.foundShopTopRightImageView.getLayoutParams();
		if(linearLayoutTopRightParam!=null){
			Logger.LOG(TAG, ">>>>>++++++linearLayoutTopRightParam != null>>>>");
			linearLayoutTopRightParam.width = width;
			linearLayoutTopRightParam.height = height;
			mainFoundShopViewHolder.foundShopTopRightImageView.setLayoutParams(linearLayoutTopRightParam);
		}else{
			Logger.LOG(TAG, ">>>>>++++++linearLayoutTopRightParam == null>>>>");
		}
		
		// Same sizing step, applied to the bottom-left image view.
		ViewGroup.LayoutParams linearLayoutBottomLeftParam = mainFoundShopViewHolder.foundShopBottomLeftImageView.getLayoutParams();
		if(linearLayoutBottomLeftParam!=null){
			Logger.LOG(TAG, ">>>>>++++++linearLayoutBottomLeftParam != null>>>>");
			linearLayoutBottomLeftParam.width = width;
			linearLayoutBottomLeftParam.height = height;
			mainFoundShopViewHolder.foundShopBottomLeftImageView.setLayoutParams(linearLayoutBottomLeftParam);
		}else{
			Logger.LOG(TAG, ">>>>>++++++linearLayoutBottomLeftParam == null>>>>");
		}
		
		// Same sizing step, applied to the bottom-middle image view.
		ViewGroup.LayoutParams linearLayoutBottomMiddleParam = mainFoundShopViewHolder.foundShopBottomMiddleImageView.getLayoutParams();
		if(linearLayoutBottomMiddleParam!=null){
			Logger.LOG(TAG, ">>>>>++++++linearLayoutBottomMiddleParam != null>>>>");
			linearLayoutBottomMiddleParam.width = width;
			linearLayoutBottomMiddleParam.height = height;
			mainFoundShopViewHolder.foundShopBottomMiddleImageView.setLayoutParams(linearLayoutBottomMiddleParam);
		}else{
			Logger.LOG(TAG, ">>>>>++++++linearLayoutBottomMiddleParam == null>>>>");
		}
		
		// Same sizing step, applied to the bottom-right image view.
		ViewGroup.LayoutParams linearLayoutBottomRightParam = mainFoundShopViewHolder.foundShopBottomRightImageView.getLayoutParams();
		if(linearLayoutBottomRightParam!=null){
			Logger.LOG(TAG, ">>>>>++++++linearLayoutBottomRightParam != null>>>>");
			linearLayoutBottomRightParam.width = width;
			linearLayoutBottomRightParam.height = height;
			mainFoundShopViewHolder.foundShopBottomRightImageView.setLayoutParams(linearLayoutBottomRightParam);
		}else{
			Logger.LOG(TAG, ">>>>>++++++linearLayoutBottomRightParam == null>>>>");
		}
		
		// A new listener is attached on every bind and replaces the earlier one. The title bar
		// does not depend on any item, so it is set even when the list is empty.
		mainFoundShopViewHolder.foundShopTitleRelativeLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++"+"foundShopTitleRelativeLayout"+" onClick++++++>>>>>>");
				// Without a network connection the click only shows a toast, and no report or jump
				// happens.
				if (IdolUtil.checkNet(IdolApplication.getContext())) {
					//上报统计
					try {
						// The report uses an empty parameter map; only the event name
						// tab_discovery_mall_more identifies it. Any exception from ReportApi is
						// caught and printed, so a failing report never blocks the jump below.
						Map<String,String> map = new HashMap<String,String>();
						ReportApi.mtaRequst(map, "tab_discovery_mall_more");
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// The login state is read at click time, not at bind time, so logging in after
					// the row was bound takes effect on the next click.
					int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
					if (userLoginState == 1) {
						//用户已登录
						Logger.LOG(TAG,">>>>++++++++++用户已登录>>>>");
						// The title bar always opens the same fixed page, unlike the tiles, which
						// each open their own item's web_url.
						JumpUtil.jump2YouZan(context, "https://h5.youzan.com/v2/showcase/homepage?kdt_id=YOUR_KDT_ID"); 
					} else {
						//用户未登录
						Logger.LOG(TAG,">>>>++++++++++用户未登录>>>>");
						// Any login state other than 1 counts as logged out and goes to the login
						// flow instead of the page.
						IdolUtil.jumpTouserLogin(8);
						
					}
				} else {
					// The error text comes from the application context's resources, so it does
					// not depend on the context passed to convert.
					UIHelper.ToastMessage(IdolApplication.getContext(),
							IdolApplication.getContext().getResources().getString(com.ixrivex.android.R.string.idol_init_network_error_msg));
				}
			}
		});
		

		// The same steps follow for each of the six tiles: caption, then image load and show
		// report, then a click listener. Only the views and the position code change from tile to
		// tile.
		if(mainFoundShopItemTopLeft!=null) {
			
			String title = mainFoundShopItemTopLeft.getTitle();
			String imageUrl = mainFoundShopItemTopLeft.getImage_url();
			final String webUrl = mainFoundShopItemTopLeft.getWeb_url();
			
			// An empty title makes the caption INVISIBLE rather than GONE, so it still takes its
			// space and the tile keeps its height.
			if(!IdolUtil.isEmpty(title)) {
				mainFoundShopViewHolder.foundShopTopLeftTextView.setText(title);
				mainFoundShopViewHolder.foundShopTopLeftTextView.setVisibility(View.VISIBLE);
			} else {
				// The old caption text is not cleared here, only hidden, so a recycled row shows
				// no text from an earlier item.
				mainFoundShopViewHolder.foundShopTopLeftTextView.setVisibility(View.INVISIBLE);
			}
			
			// When IdolUtil.isEmpty reports the URL empty, no image call is made and no show
			// report is sent for this tile. The inner test also sends the literal text "null", in
			// any letter case, to the fallback branch instead of the loader.
			if (!IdolUtil.isEmpty(imageUrl)) {
				if (imageUrl != null && !imageUrl.equalsIgnoreCase("") && !imageUrl.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++"+"photoUrl != null"+">>>>>>");

					// One drawable serves as both the loading image and the error image, so a
					// failed load looks the same as one still in progress.
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context,
							R.drawable.idol_photo_loading_default_black40);
					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);//加载错误的默认图
					ImageTag imageTag = imageTagFactory.build(imageUrl, context);
					// The tag is set before load is called because the onImageLoaded callback
					// reads the tag back from the view and casts it to ImageTag.
					mainFoundShopViewHolder.foundShopTopLeftImageView.setTag(imageTag);
					// Loading runs asynchronously; the listener is called later with a status
					// code, and isPause is forwarded unchanged from convert.
					IdolApplication.getImageLoader().getLoader().load(mainFoundShopViewHolder.foundShopTopLeftImageView, isPause,
							new OnImageLoadedListener() {

								@Override
								public void onImageLoaded(ImageView imageView, int status) {
									Logger.LOG(TAG, ">>>>>>++++++" + "onImageLoaded" + " status ==" + status);
									// This reads the ImageTag stored on the view before the load
									// started. Its URL is the image address that was given to the
									// factory.
									ImageTag imageTag = (ImageTag) imageView.getTag();
									String web_url = imageTag.getUrl();
									Logger.LOG(TAG, ">>>>>>" + "onImageLoaded" + " imageTag.getWeb_url ==" + web_url);

									// The callback only logs; status codes 1 to 4 are tagged with
									// the labels shown, and any other value logs only the raw
									// number above.
									if (status == 1) {
										Logger.LOG(TAG, ">>>>>>"+"onImageLoaded"+" status BITMAP_STATUS_DEFAULT==");
									} else if (status == 2) {
										Logger.LOG(TAG, ">>>>>>"+"onImageLoaded"+" status BITMAP_STATUS_CACHED==");
									} else if (status == 3) {
										Logger.LOG(TAG, ">>>>>>"+"onImageLoaded"+" status BITMAP_STATUS_LOADED==");
									} else if (status == 4) {
										Logger.LOG(TAG, ">>>>>>"+"onImageLoaded"+" status BITMAP_STATUS_LOADED_FAIL==");
									}
								}
							});
					//上报统计
					initUpTabDiscoveryMallShowcaseShow(mainFoundShopItemTopLeft.getTitle(),ADV_SHOW_TOP_LEFT);
				
				} else {
					// Reached when the URL is the text "null". The default drawable is put on the
					// view through the loader's resource cache, so the tile shows the placeholder
					// instead of a stale image.
					Logger.LOG(TAG, ">>>>>>++++++"+"photoUrl == null"+">>>>>>");
					IdolApplication
					.getImageLoader()
					.cacheResourceImage(
							new ImageWrapper(mainFoundShopViewHolder.foundShopTopLeftImageView),
							R.drawable.idol_photo_loading_default_black40);
				}
			}
			// The slot variable is assigned more than once above, so it is not effectively final
			// and an anonymous class cannot capture it; this final copy is what the listener
			// holds.
			final MainFoundShopItem finalMainFoundShopItemTopLeft = mainFoundShopItemTopLeft;
			mainFoundShopViewHolder.foundShopTopLeftRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The network is checked first. Only then is the click reported, and only
					// after that does the login state decide between the item page and login.
					if (IdolUtil.checkNet(IdolApplication.getContext())) {
						Logger.LOG(TAG, ">>>>>>++++++"+"foundShopTopLeftRelativeLayout"+" onClick>>>>>>");
						// The click is reported before the login check, so it is counted even when
						// the user is sent to log in. The title is read from the item again at
						// click time.
						initUpTabDiscoveryMallShowcaseClick(finalMainFoundShopItemTopLeft.getTitle(),ADV_SHOW_TOP_LEFT);
						int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
						if (userLoginState == 1) {
							//用户已登录
							Logger.LOG(TAG,">>>>++++++++++用户已登录>>>>");
							// webUrl was captured when the row was bound, so the click opens the
							// item shown at bind time even if the shop object is replaced later.
							JumpUtil.jump2YouZan(context , webUrl); 
						} else {
							//用户未登录
							Logger.LOG(TAG,">>>>++++++++++用户未登录>>>>");
							IdolUtil.jumpTouserLogin(8);
							
						}
					} else {
						UIHelper.ToastMessage(IdolApplication.getContext(),
								IdolApplication.getContext().getResources().getString(com.ixrivex.android.R.string.idol_init_network_error_msg));
					}
				}
				
			});
		}
			
			
		// Same steps as the top-left tile, using the second item and position code 2.
		if(mainFoundShopItemTopMiddle!=null) {
			
			String title = mainFoundShopItemTopMiddle.getTitle();
			String imageUrl = mainFoundShopItemTopMiddle.getImage_url();
			final String webUrl = mainFoundShopItemTopMiddle.getWeb_url();
			
			// Same caption rule as above: an empty title hides the caption but keeps its space.
			if(!IdolUtil.isEmpty(title)) {
				mainFoundShopViewHolder.foundShopTopMiddleTextView.setText(title);
				mainFoundShopViewHolder.foundShopTopMiddleTextView.setVisibility(View.VISIBLE);
			} else {
				mainFoundShopViewHolder.foundShopTopMiddleTextView.setVisibility(View.INVISIBLE);
			}
			
			if (!IdolUtil.isEmpty(imageUrl)) {
				if (imageUrl != null && !imageUrl.equalsIgnoreCase("") && !imageUrl.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++"+"photoUrl != null"+">>>>>>");

					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context,
							R.drawable.idol_photo_loading_default_black40);
					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);//加载错误的默认图
					ImageTag imageTag = imageTagFactory.build(imageUrl, context);
					mainFoundShopViewHolder.foundShopTopMiddleImageView.setTag(imageTag);
					IdolApplication.getImageLoader().getLoader().load(mainFoundShopViewHolder.foundShopTopMiddleImageView, isPause,
							new OnImageLoadedListener() {

								@Override
								public void onImageLoaded(ImageView imageView, int status) {
									Logger.LOG(TAG, ">>>>>>++++++" + "onImageLoaded" + " status ==" + status);
									ImageTag imageTag = (ImageTag) imageView.getTag();
									String web_url = imageTag.getUrl();
									Logger.LOG(TAG, ">>>>>>" + "onImageLoaded" + " imageTag.getWeb_url ==" + web_url);

									if (status == 1) {
										Logger.LOG(TAG, ">>>>>>"+"onImageLoaded"+" status BITMAP_STATUS_DEFAULT==");
									} else if (status == 2) {
										Logger.LOG(TAG, ">>>>>>"+"onImageLoaded"+" status BITMAP_STATUS_CACHED==");
									} else if (status == 3) {
										Logger.LOG(TAG, ">>>>>>"+"onImageLoaded"+" status BITMAP_STATUS_LOADED==");
									} else if (status == 4) {
										Logger.LOG(TAG, ">>>>>>"+"onImageLoaded"+" status BITMAP_STATUS_LOADED_FAIL==");
									}
								}
							});
					// The show report is sent on every convert call that loads this tile's image,
					// so each rebind of the row while scrolling reports the tile again.
					initUpTabDiscoveryMallShowcaseShow(mainFoundShopItemTopMiddle.getTitle(),ADV_SHOW_TOP_MIDDLE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++"+"photoUrl == null"+">>>>>>");
					IdolApplication
					.getImageLoader()
					.cacheResourceImage(
							new ImageWrapper(mainFoundShopViewHolder.foundShopTopMiddleImageView),
							R.drawable.idol_photo_loading_default_black40);
				}
			}
			// Final copy so that the listener below can capture the middle item.
			final MainFoundShopItem finalMainFoundShopItemTopMiddle = mainFoundShopItemTopMiddle;
			mainFoundShopViewHolder.foundShopTopMiddleRelativeLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (IdolUtil.checkNet(IdolApplication.getContext())) {
						Logger.LOG(TAG, ">>>>>>++++++"+"foundShopTopMiddleRelativeLayout"+" onClick>>>>>>");
						// Reports position 2 with the item's current title before choosing between
						// page and login.
						initUpTabDiscoveryMallShowcaseClick(finalMainFoundShopItemTopMiddle.getTitle(),ADV_SHOW_TOP_MIDDLE);
						int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
						if (userLoginState == 1) {
							//用户已登录
							Logger.LOG(TAG,">>>>++++++++++用户已登录>>>>");
							JumpUtil.jump2YouZan(context , webUrl); 
						} else {
							//用户未登录
							Logger.LOG(TAG,">>>>++++++++++用户未登录>>>>");
							IdolUtil.jumpTouserLogin(8);
							
						}
					} else {
						UIHelper.ToastMessage(IdolApplication.getContext(),
								IdolApplication.getContext().getResources().getString(com.ixrivex.android.R.string.idol_init_network_error_msg));
					}
				}
			});
		}
			
		// Same steps for the third item, with position code 3; this block runs only when the array
		// holds at least three items.
		if(mainFoundShopItemTopRight!=null) {
			
			String title = mainFoundShopItemTopRight.getTitle();
			String imageUrl = mainFoundShopItemTopRight.getImage_url();
			final String webUrl = mainFoundShopItemTopRight.getWeb_url();
			
			if(!IdolUtil.isEmpty(title)) {
				mainFoundShopViewHolder.foundShopTopRightTextView.setText(title);
				mainFoundShopViewHolder.foundShopTopRightTextView.setVisibility(View.VISIBLE);
			} else {
				mainFoundShopViewHolder.foundShopTopRightTextView.setVisibility(View.INVISIBLE);
			}
			
			if (!IdolUtil.isEmpty(imageUrl)) {
				if (imageUrl != null && !imageUrl.equalsIgnoreCase("") && !imageUrl.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++"+"photoUrl != null"+">>>>>>");

					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context,
							R.drawable.idol_photo_loading_default_black40);
					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);//加载错误的默认图
					ImageTag imageTag = imageTagFactory.build(imageUrl, context);
					mainFoundShopViewHolder.foundShopTopRightImageView.setTag(imageTag);
					IdolApplication.getImageLoader().getLoader().load(mainFoundShopViewHolder.foundShopTopRightImageView, isPause,
							new OnImageLoadedListener() {

								@Override
								public void onImageLoaded(ImageView imageView, int status) {
									Logger.LOG(TAG, ">>>>>>++++++" + "onImageLoaded" + " status ==" + status);
									ImageTag imageTag = (ImageTag) imageView.getTag();
									String web_url = imageTag.getUrl();
									Logger.LOG(TAG, ">>>>>>" + "onImageLoaded" + " imageTag.getWeb_url ==" + web_url);

									if (status == 1) {
										Logger.LOG(TAG, ">>>>>>"+"onImageLoaded"+" status BITMAP_STATUS_DEFAULT==");
									} else if (status == 2) {
										Logger.LOG(TAG, ">>>>>>"+"onImageLoaded"+" status BITMAP_STATUS_CACHED==");
									} else if (status == 3) {
										Logger.LOG(TAG, ">>>>>>"+"onImageLoaded"+" status BITMAP_STATUS_LOADED==");
									} else if (status == 4) {
										Logger.LOG(TAG, ">>>>>>"+"onImageLoaded"+" status BITMAP_STATUS_LOADED_FAIL==");
									}
								}
							});
					// Show report for position 3, sent only when a real image URL was found for
					// the tile.
					initUpTabDiscoveryMallShowcaseShow(mainFoundShopItemTopRight.getTitle(),ADV_SHOW_TOP_RIGHT);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++"+"photoUrl == null"+">>>>>>");
					IdolApplication
					.getImageLoader()
					.cacheResourceImage(
							new ImageWrapper(mainFoundShopViewHolder.foundShopTopRightImageView),
							R.drawable.idol_photo_loading_default_black40);
				}
			}
			// Final copy so that the listener below can capture the top-right item.
			final MainFoundShopItem finalMainFoundShopItemTopRight = mainFoundShopItemTopRight;
			mainFoundShopViewHolder.foundShopTopRightRelativeLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (IdolUtil.checkNet(IdolApplication.getContext())) {
						Logger.LOG(TAG, ">>>>>>++++++"+"foundShopTopRightRelativeLayout"+" onClick>>>>>>");
						// Click report for position 3; it happens only when the network check
						// passed.
						initUpTabDiscoveryMallShowcaseClick(finalMainFoundShopItemTopRight.getTitle(),ADV_SHOW_TOP_RIGHT);
						int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
						if (userLoginState == 1) {
							//用户已登录
							Logger.LOG(TAG,">>>>++++++++++用户已登录>>>>");
							JumpUtil.jump2YouZan(context , webUrl); 
						} else {
							//用户未登录
							Logger.LOG(TAG,">>>>++++++++++用户未登录>>>>");
							IdolUtil.jumpTouserLogin(8);
							
						}
					} else {
						UIHelper.ToastMessage(IdolApplication.getContext(),
								IdolApplication.getContext().getResources().getString(com.ixrivex.android.R.string.idol_init_network_error_msg));
					}
				}
			});
		}
			
		// First bottom-row tile, using index 3 and position code 4; it is populated only when the
		// array holds four or more items.
		if(mainFoundShopItemBottomLeft!=null) {
			
			String title = mainFoundShopItemBottomLeft.getTitle();
			String imageUrl = mainFoundShopItemBottomLeft.getImage_url();
			final String webUrl = mainFoundShopItemBottomLeft.getWeb_url();
			
			if(!IdolUtil.isEmpty(title)) {
				mainFoundShopViewHolder.foundShopBottomLeftTextView.setText(title);
				mainFoundShopViewHolder.foundShopBottomLeftTextView.setVisibility(View.VISIBLE);
			} else {
				mainFoundShopViewHolder.foundShopBottomLeftTextView.setVisibility(View.INVISIBLE);
			}
			
			if (!IdolUtil.isEmpty(imageUrl)) {
				if (imageUrl != null && !imageUrl.equalsIgnoreCase("") && !imageUrl.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++"+"photoUrl != null"+">>>>>>");

					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context,
							R.drawable.idol_photo_loading_default_black40);
					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);//加载错误的默认图
					ImageTag imageTag = imageTagFactory.build(imageUrl, context);
					mainFoundShopViewHolder.foundShopBottomLeftImageView.setTag(imageTag);
					IdolApplication.getImageLoader().getLoader().load(mainFoundShopViewHolder.foundShopBottomLeftImageView, isPause,
							new OnImageLoadedListener() {

								@Override
								public void onImageLoaded(ImageView imageView, int status) {
									Logger.LOG(TAG, ">>>>>>++++++" + "onImageLoaded" + " status ==" + status);
									ImageTag imageTag = (ImageTag) imageView.getTag();
									String web_url = imageTag.getUrl();
									Logger.LOG(TAG, ">>>>>>" + "onImageLoaded" + " imageTag.getWeb_url ==" + web_url);

									if (status == 1) {
										Logger.LOG(TAG, ">>>>>>"+"onImageLoaded"+" status BITMAP_STATUS_DEFAULT==");
									} else if (status == 2) {
										Logger.LOG(TAG, ">>>>>>"+"onImageLoaded"+" status BITMAP_STATUS_CACHED==");
									} else if (status == 3) {
										Logger.LOG(TAG, ">>>>>>"+"onImageLoaded"+" status BITMAP_STATUS_LOADED==");
									} else if (status == 4) {
										Logger.LOG(TAG, ">>>>>>"+"onImageLoaded"+" status BITMAP_STATUS_LOADED_FAIL==");
									}
								}
							});
					// Show report for position 4, sent on each bind that loads this tile's image.
					initUpTabDiscoveryMallShowcaseShow(mainFoundShopItemBottomLeft.getTitle(),ADV_SHOW_BOTTOM_LEFT);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++"+"photoUrl == null"+">>>>>>");
					IdolApplication
					.getImageLoader()
					.cacheResourceImage(
							new ImageWrapper(mainFoundShopViewHolder.foundShopBottomLeftImageView),
							R.drawable.idol_photo_loading_default_black40);
				}
			}
			// Final copy so that the listener below can capture the bottom-left item.
			final MainFoundShopItem finalMainFoundShopItemBottomLeft = mainFoundShopItemBottomLeft;
			mainFoundShopViewHolder.foundShopBottomLeftRelativeLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (IdolUtil.checkNet(IdolApplication.getContext())) {
						Logger.LOG(TAG, ">>>>>>++++++"+"foundShopBottomLeftRelativeLayout"+" onClick>>>>>>");
						// Click report for position 4, sent before the login state is read.
						initUpTabDiscoveryMallShowcaseClick(finalMainFoundShopItemBottomLeft.getTitle(),ADV_SHOW_BOTTOM_LEFT);
						int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
						if (userLoginState == 1) {
							//用户已登录
							Logger.LOG(TAG,">>>>++++++++++用户已登录>>>>");
							JumpUtil.jump2YouZan(context , webUrl); 
						} else {
							//用户未登录
							Logger.LOG(TAG,">>>>++++++++++用户未登录>>>>");
							IdolUtil.jumpTouserLogin(8);
							
						}
					} else {
						UIHelper.ToastMessage(IdolApplication.getContext(),
								IdolApplication.getContext().getResources().getString(com.ixrivex.android.R.string.idol_init_network_error_msg));
					}
				}
			});
		}
			
		// Fifth item, position code 5; it is populated only when the array holds five or more
		// items.
		if(mainFoundShopItemBottomMiddle!=null) {
			
			String title = mainFoundShopItemBottomMiddle.getTitle();
			String imageUrl = mainFoundShopItemBottomMiddle.getImage_url();
			final String webUrl = mainFoundShopItemBottomMiddle.getWeb_url();
			
			if(!IdolUtil.isEmpty(title)) {
				mainFoundShopViewHolder.foundShopBottomMiddleTextView.setText(title);
				mainFoundShopViewHolder.foundShopBottomMiddleTextView.setVisibility(View.VISIBLE);
			} else {
				mainFoundShopViewHolder.foundShopBottomMiddleTextView.setVisibility(View.INVISIBLE);
			}
			
			if (!IdolUtil.isEmpty(imageUrl)) {
				if (imageUrl != null && !imageUrl.equalsIgnoreCase("") && !imageUrl.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++"+"photoUrl != null"+">>>>>>");

					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context,
							R.drawable.idol_photo_loading_default_black40);
					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);//加载错误的默认图
					ImageTag imageTag = imageTagFactory.build(imageUrl, context);
					mainFoundShopViewHolder.foundShopBottomMiddleImageView.setTag(imageTag);
					IdolApplication.getImageLoader().getLoader().load(mainFoundShopViewHolder.foundShopBottomMiddleImageView, isPause,
							new OnImageLoadedListener() {

								@Override
								public void onImageLoaded(ImageView imageView, int status) {
									Logger.LOG(TAG, ">>>>>>++++++" + "onImageLoaded" + " status ==" + status);
									ImageTag imageTag = (ImageTag) imageView.getTag();
									String web_url = imageTag.getUrl();
									Logger.LOG(TAG, ">>>>>>" + "onImageLoaded" + " imageTag.getWeb_url ==" + web_url);

									if (status == 1) {
										Logger.LOG(TAG, ">>>>>>"+"onImageLoaded"+" status BITMAP_STATUS_DEFAULT==");
									} else if (status == 2) {
										Logger.LOG(TAG, ">>>>>>"+"onImageLoaded"+" status BITMAP_STATUS_CACHED==");
									} else if (status == 3) {
										Logger.LOG(TAG, ">>>>>>"+"onImageLoaded"+" status BITMAP_STATUS_LOADED==");
									} else if (status == 4) {
										Logger.LOG(TAG, ">>>>>>"+"onImageLoaded"+" status BITMAP_STATUS_LOADED_FAIL==");
									}
								}
							});
					// Show report for position 5.
					initUpTabDiscoveryMallShowcaseShow(mainFoundShopItemBottomMiddle.getTitle(),ADV_SHOW_BOTTOM_MIDDLE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++"+"photoUrl == null"+">>>>>>");
					IdolApplication
					.getImageLoader()
					.cacheResourceImage(
							new ImageWrapper(mainFoundShopViewHolder.foundShopBottomMiddleImageView),
							R.drawable.idol_photo_loading_default_black40);
				}
			}
			// Final copy so that the listener below can capture the bottom-middle item.
			final MainFoundShopItem finalMainFoundShopItemBottomMiddle = mainFoundShopItemBottomMiddle;
			mainFoundShopViewHolder.foundShopBottomMiddleRelativeLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// This tile logs the click before the network check, so the log line appears
					// even when the toast is shown instead.
					Logger.LOG(TAG, ">>>>>>++++++"+"foundShopBottomMiddleRelativeLayout"+" onClick>>>>>>");
					if (IdolUtil.checkNet(IdolApplication.getContext())) {
						// Click report for position 5.
						initUpTabDiscoveryMallShowcaseClick(finalMainFoundShopItemBottomMiddle.getTitle(),ADV_SHOW_BOTTOM_MIDDLE);
						int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
						if (userLoginState == 1) {
							//用户已登录
							Logger.LOG(TAG,">>>>++++++++++用户已登录>>>>");
							JumpUtil.jump2YouZan(context , webUrl); 
						} else {
							//用户未登录
							Logger.LOG(TAG,">>>>++++++++++用户未登录>>>>");
							IdolUtil.jumpTouserLogin(8);
							
						}
					} else {
						UIHelper.ToastMessage(IdolApplication.getContext(),
								IdolApplication.getContext().getResources().getString(com.ixrivex.android.R.string.idol_init_network_error_msg));
					}
				}
			});
		}
			
		// Sixth item, position code 6; it is populated only when the array holds six or more
		// items.
		if(mainFoundShopItemBottomRight!=null) {
			
			String title = mainFoundShopItemBottomRight.getTitle();
			String imageUrl = mainFoundShopItemBottomRight.getImage_url();
			final String webUrl = mainFoundShopItemBottomRight.getWeb_url();
			
			if(!IdolUtil.isEmpty(title)) {
				mainFoundShopViewHolder.foundShopBottomRightTextView.setText(title);
				mainFoundShopViewHolder.foundShopBottomRightTextView.setVisibility(View.VISIBLE);
			} else {
				mainFoundShopViewHolder.foundShopBottomRightTextView.setVisibility(View.INVISIBLE);
			}
			
			if (!IdolUtil.isEmpty(imageUrl)) {
				if (imageUrl != null && !imageUrl.equalsIgnoreCase("") && !imageUrl.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++"+"photoUrl != null"+">>>>>>");

					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context,
							R.drawable.idol_photo_loading_default_black40);
					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);//加载错误的默认图
					ImageTag imageTag = imageTagFactory.build(imageUrl, context);
					mainFoundShopViewHolder.foundShopBottomRightImageView.setTag(imageTag);
					IdolApplication.getImageLoader().getLoader().load(mainFoundShopViewHolder.foundShopBottomRightImageView, isPause,
							new OnImageLoadedListener() {

								@Override
								public void onImageLoaded(ImageView imageView, int status) {
									Logger.LOG(TAG, ">>>>>>++++++" + "onImageLoaded" + " status ==" + status);
									ImageTag imageTag = (ImageTag) imageView.getTag();
									String web_url = imageTag.getUrl();
									Logger.LOG(TAG, ">>>>>>" + "onImageLoaded" + " imageTag.getWeb_url ==" + web_url);

									if (status == 1) {
										Logger.LOG(TAG, ">>>>>>"+"onImageLoaded"+" status BITMAP_STATUS_DEFAULT==");
									} else if (status == 2) {
										Logger.LOG(TAG, ">>>>>>"+"onImageLoaded"+" status BITMAP_STATUS_CACHED==");
									} else if (status == 3) {
										Logger.LOG(TAG, ">>>>>>"+"onImageLoaded"+" status BITMAP_STATUS_LOADED==");
									} else if (status == 4) {
										Logger.LOG(TAG, ">>>>>>"+"onImageLoaded"+" status BITMAP_STATUS_LOADED_FAIL==");
									}
								}
							});
					// Show report for position 6, the last slot; items past index 5 never reach
					// any tile.
					initUpTabDiscoveryMallShowcaseShow(mainFoundShopItemBottomRight.getTitle(),ADV_SHOW_BOTTOM_RIGHT);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++"+"photoUrl == null"+">>>>>>");
					IdolApplication
					.getImageLoader()
					.cacheResourceImage(
							new ImageWrapper(mainFoundShopViewHolder.foundShopBottomRightImageView),
							R.drawable.idol_photo_loading_default_black40);
				}
			}
			// Final copy so that the listener below can capture the bottom-right item.
			final MainFoundShopItem finalMainFoundShopItemBottomRight = mainFoundShopItemBottomRight;
			mainFoundShopViewHolder.foundShopBottomRightRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (IdolUtil.checkNet(IdolApplication.getContext())) {
						Logger.LOG(TAG, ">>>>>>++++++"+"foundShopBottomRightRelativeLayout"+" onClick>>>>>>");
						// Click report for position 6, after which the same login check as the
						// other tiles decides the jump.
						initUpTabDiscoveryMallShowcaseClick(finalMainFoundShopItemBottomRight.getTitle(),ADV_SHOW_BOTTOM_RIGHT);
						int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
						if (userLoginState == 1) {
							//用户已登录
							Logger.LOG(TAG,">>>>++++++++++用户已登录>>>>");
							JumpUtil.jump2YouZan(context , webUrl); 
						} else {
							//用户未登录
							Logger.LOG(TAG,">>>>++++++++++用户未登录>>>>");
							IdolUtil.jumpTouserLogin(8);
							
						}
					} else {
						UIHelper.ToastMessage(IdolApplication.getContext(),
								IdolApplication.getContext().getResources().getString(com.ixrivex.android.R.string.idol_init_network_error_msg));
					}
				}
			});
		}
	}

	/**
	 * Plain holder of view references, so a recycled row does not look up its views again. The
	 * fields have package access, so they are filled and read by code in this package. convert
	 * expects every view it touches to be set before it is called.
	 */
	public static class MainFoundShopViewHolder {
		/**
		 * Tile image views, one per grid slot; convert sizes all of them and loads into the filled
		 * ones.
		 */
		ImageView foundShopBottomLeftImageView;
		ImageView foundShopBottomMiddleImageView;
		ImageView foundShopBottomRightImageView;
		ImageView foundShopTitleImageView;
		ImageView foundShopTitleRightImageView;
		ImageView foundShopTopLeftImageView;
		ImageView foundShopTopMiddleImageView;
		ImageView foundShopTopRightImageView;
		/**
		 * Tile containers that convert shows or hides and that receive the tile click listeners.
		 */
		RelativeLayout foundShopBottomLeftRelativeLayout;
		RelativeLayout foundShopBottomMiddleRelativeLayout;
		RelativeLayout foundShopBottomRightRelativeLayout;
		/**
		 * Title bar container; convert keeps it visible and gives it the click listener for the
		 * fixed page.
		 */
		RelativeLayout foundShopTitleRelativeLayout;
		RelativeLayout foundShopTitleRightRelativeLayout;
		RelativeLayout foundShopTopLeftRelativeLayout;
		RelativeLayout foundShopTopMiddleRelativeLayout;
		RelativeLayout foundShopTopRightRelativeLayout;
		/**
		 * Row containers; the bottom row is GONE whenever fewer than four items are present.
		 */
		LinearLayout foundShopBottomLinearLayout;
		/**
		 * Grid container; it is GONE when the shop, its array or the array's contents are missing.
		 */
		LinearLayout foundShopLinearLayout;
		LinearLayout foundShopTopLinearLayout;
		LinearLayout rootViewLinearLayout;
		/**
		 * Tile captions, shown or hidden according to each item's title.
		 */
		TextView foundShopBottomLeftTextView;
		TextView foundShopBottomMiddleTextView;
		TextView foundShopBottomRightTextView;
		TextView foundShopTitleRightTextView;
		TextView foundShopTitleTextView;
		TextView foundShopTopLeftTextView;
		TextView foundShopTopMiddleTextView;
		TextView foundShopTopRightTextView;
		RelativeLayout rootViewRelativeLayout;
	}
	/**
	 * 
	 * @param commodityName 商品名称
	 * @param posiition 推广位置(1:顶部左侧，2:顶部中间，3:顶部右侧,4:底部左侧,5:底部中部,６:底部右侧)
	 */
	private static void initUpTabDiscoveryMallShowcaseShow(String commodityName,int posiition) {
		// A null or empty name becomes "", so the map never holds a null value for commodity_name.
		String commodityNameTemp = commodityName;
		if (TextUtils.isEmpty(commodityName)) {
			commodityNameTemp = "";
		}
		// Exceptions from building or sending the report are caught and printed, so a show report
		// never interrupts binding.
		try {
			Map<String,String> map = new HashMap<String,String>();
			// The position code is turned into text by string concatenation; for example, 2
			// becomes "2".
			map.put("tab_discovery_showcase_position", ""+posiition);
			map.put("commodity_name", commodityNameTemp);
			// The event name is the only thing that sets show reports apart from click reports;
			// both use the same two parameters.
			ReportApi.mtaRequst(map, "tab_discovery_mall_showcase_show");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 
	 * @param commodityName 商品名称
	 * @param posiition 推广位置(1:顶部左侧，2:顶部中间，3:顶部右侧,4:底部左侧,5:底部中部,６:底部右侧)
	 */
	private static void initUpTabDiscoveryMallShowcaseClick(String commodityName,int posiition) {
		// Same null and empty handling as the show helper, so commodity_name is "" for a missing
		// title.
		String commodityNameTemp = commodityName;
		if (TextUtils.isEmpty(commodityName)) {
			commodityNameTemp = "";
		}
		// Caught here so a failing click report does not stop the jump or login step that follows
		// in the listener.
		try {
			Map<String,String> map = new HashMap<String,String>();
			// Same position key and text form as the show report, so show and click reports for a
			// tile carry the same code.
			map.put("tab_discovery_showcase_position", ""+posiition);
			map.put("commodity_name", commodityNameTemp);
			// Sent under the click event name; the listeners call this before the login state is
			// read, so the login branch does not change what is reported.
			ReportApi.mtaRequst(map, "tab_discovery_mall_showcase_click");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
