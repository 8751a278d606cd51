/*
 * Feeds a list view with followed-star rows. Each UserFollow supplies a view type and star info;
 * only type 0 rows are inflated, open the star's page on click, and load the star logo through the
 * app image loader. Sizes for the logo and its two overlay layouts are computed once in the
 * constructor from screen width and density. As rows are built, their inner and mask layouts are
 * tagged with the logo URL and kept in two shared lists. When a load callback arrives, every kept
 * layout tagged with that URL is resized, the inner one hidden and the mask one shown.
 */
package com.ixrivex.android.activity.main.pageuser;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainFragmentMainPersonalFollowAdapter extends BaseAdapter {

	private static final String TAG = "MainFragmentMainPersonalFollowAdapter";
	private ArrayList<UserFollow> userFollowArrayList = new ArrayList<UserFollow>();
	private Context context;
	private ImageManager imageManager;

	/**
	 * Screen density and pixel size, read once in the constructor and used only to derive the
	 * sizes below.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private int photoLinearLayoutWidth;// 代表每个item的宽度值高度与宽度一致
	private int photoLinearLayoutHeight;// 代表每个item的高度值与宽度一致
	/**
	 * Pixel size for the logo image view, set in each load callback; it uses the same formula as
	 * the row layouts, so logo and overlays come out the same square size.
	 */
	private int photoTubiaoWidth;
	private int photoTubiaoHeight;
	/**
	 * Every inner layout any row has used, kept for the adapter's lifetime and matched against
	 * loaded URLs in the load callback; recycled rows add nothing new because of the contains
	 * check.
	 */
	private ArrayList<LinearLayout> innerLayoutArrayList = new ArrayList<LinearLayout>();
	/**
	 * Mask layouts kept the same way as innerLayoutArrayList and shown for a matching URL.
	 */
	private ArrayList<LinearLayout> maskLayoutArrayList = new ArrayList<LinearLayout>();
	/**
	 * Passed by value to each load request in getView, so a change only affects requests made
	 * after it.
	 */
	private boolean isBusy;

	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean busy) {
		isBusy = busy;
	}

	public ArrayList<UserFollow> getUserFollowArrayList() {
		return userFollowArrayList;
	}

	/**
	 * Only swaps the reference; nothing here calls notifyDataSetChanged, so the list view picks up
	 * the new data only when that is called.
	 */
	public void setUserFollowArrayList(ArrayList<UserFollow> userFollowArrayList) {
		this.userFollowArrayList = userFollowArrayList;
	}


	/**
	 * Keeps the list by reference, takes the shared image loader from the application and derives
	 * all pixel sizes before any row is built.
	 */
	public MainFragmentMainPersonalFollowAdapter(Context cxt, ArrayList<UserFollow> userFollowArrayList) {
		context = cxt;
		this.userFollowArrayList = userFollowArrayList;
		 imageManager = IdolApplication.getImageLoader();
		
		 WindowManager windowMgr = (WindowManager) cxt.getSystemService(Context.WINDOW_SERVICE);
		 Display display = windowMgr.getDefaultDisplay();
			
		 DisplayMetrics dm = new DisplayMetrics();
		 display.getMetrics(dm);
			
		 density = dm.density;
			
		 // Raw pixel width and height of the default display; only the width is used below.
		 deviceWidth = display.getWidth();
		 deviceHeight = display.getHeight();
		 
		 Logger.LOG(TAG, ">>>>>+++++++density ==" + density);
		 Logger.LOG(TAG, ">>>>>+++++++deviceWidth ==" + deviceWidth);
		 Logger.LOG(TAG, ">>>>>+++++++deviceHeight ==" + deviceHeight);
		 
		 // Four times 12 dp and twice 16 dp, turned into pixels by the density, are taken off the
		 // screen width and the rest is split five ways. Example: width 1080 and density 3 give
		 // (1080 - 144 - 96) / 5 = 168 pixels.
		 photoLinearLayoutWidth = (deviceWidth - (int) (4 * density * 12) - (int) (2 * density * 16)) / 5;
		 photoLinearLayoutHeight=photoLinearLayoutWidth;//让宽度和高度相同
		 
		 Logger.LOG(TAG, ">>>>>+++++++++photoLinearLayoutWidth ==" + photoLinearLayoutWidth);
		 Logger.LOG(TAG, ">>>>>+++++++++photoLinearLayoutHeight ==" + photoLinearLayoutHeight);
		 
		 // Same value as photoLinearLayoutWidth, kept separately for the logo image view.
		 photoTubiaoWidth=(deviceWidth - (int) (4 * density * 12) - (int) (2 * density * 16)) / 5;
		 photoTubiaoHeight=photoTubiaoWidth;//让宽度和高度相同
		 Logger.LOG(TAG, ">>>>>+++++++++photoTubiaoWidth ==" + photoTubiaoWidth);
		 Logger.LOG(TAG, ">>>>>+++++++++photoTubiaoHeight ==" + photoTubiaoHeight);
	}


	@Override
	public int getCount() {
		// A null list counts as empty, so the list view asks for no rows.
		if (userFollowArrayList != null ) {
			return userFollowArrayList.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		// Out-of-range positions or a null list give null instead of throwing.
		if (userFollowArrayList != null && position < userFollowArrayList.size()) {
			return userFollowArrayList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable when the list changes.
		return position;
	}

	
	@Override
	public int getViewTypeCount() {
		// The list view keeps one recycle pool per type, so every type returned by getItemViewType
		// must lie from 0 to 3.
		return 4;

	}

	@Override
	public int getItemViewType(int position) {
		if (userFollowArrayList != null  && position < userFollowArrayList.size()) {
			// The type comes straight from the data item and picks which branch of getView builds
			// the row.
			return userFollowArrayList.get(position).getType();
		} else {
			return super.getItemViewType(position);
		}
	}

	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Star info may be null; the logo branch below checks for that before using it.
		final StarInfoListItem starInfoListItem = userFollowArrayList.get(position)
				.getStarinfo();
		if (starInfoListItem != null) {
			starInfoListItem.getModule();
			starInfoListItem.getList();
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>starInfoListItem == null>>>>");
		}
		// Only type 0 builds a row here; any other type gets convertView back, or an empty view
		// when there is none to reuse.
		int type = getItemViewType(position);
		
		Logger.LOG(TAG, ">>>>>itemViewType ==" + type);
		if (type == 0) {
			FollowViewHolder followViewHolder = null;
			// A new row is inflated and its views looked up once; a recycled row gets them back
			// from its tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.main_fragment_tab_main_personal_follow_list_item, null);
				followViewHolder = new FollowViewHolder();
				followViewHolder.rootviewRelativeLayout = (LinearLayout) convertView.findViewById(R.id.rl_rootview);
				followViewHolder.starLogoImageView= (ImageView) convertView.findViewById(R.id.imgv_userhead);
				followViewHolder.innerLinearLayout= (LinearLayout) convertView.findViewById(R.id.ll_inner);
				followViewHolder.maskLinearLayout= (LinearLayout) convertView.findViewById(R.id.ll_mask);
				
				convertView.setTag(followViewHolder); 
			} else {
				followViewHolder = (FollowViewHolder) convertView.getTag(); 
			}

			// The listener is set again on every call so that a recycled row opens the star of its
			// current position, which the final local captures.
			followViewHolder.rootviewRelativeLayout
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Logger.LOG(TAG,
									">>>>>>>>++++++++rootviewRelativeLayout onClick>>>>>");
							JumpUtil.jumpToIdolPage(
									IdolApplication.getContext(),
									starInfoListItem);
							

						}
					});
			
			String starhead = starInfoListItem != null ? starInfoListItem.getLogo_img() : null;
			// Empty and the literal text "null" count as no logo and fall to the default avatar
			// below.
			if (starhead != null && !starhead.equalsIgnoreCase("") && !starhead.equalsIgnoreCase("null")) {
				
				// The URL tag lets the load callback find this row's overlays later; a recycled
				// row overwrites the tag, so only layouts now showing the URL match.
				followViewHolder.innerLinearLayout.setTag(starInfoListItem.getLogo_img());
				if (!innerLayoutArrayList.contains(followViewHolder.innerLinearLayout)) {
					innerLayoutArrayList.add(followViewHolder.innerLinearLayout);
				}
				followViewHolder.maskLinearLayout.setTag(starInfoListItem.getLogo_img());
				if (!maskLayoutArrayList.contains(followViewHolder.maskLinearLayout)) {
					maskLayoutArrayList.add(followViewHolder.maskLinearLayout);
				}
				
				// The default avatar serves both as the placeholder and as the error image.
				ImageTagFactory imageTagFactory = ImageTagFactory
						.newInstance(context,
								R.drawable.idol_userinfo_avatar_default);

				imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
				// The built tag carries the URL that the callback reads back from the view.
				followViewHolder.starLogoImageView.setTag(imageTagFactory.build(starInfoListItem.getLogo_img(), context));

				// The callback gets the same image view and a status; statuses other than 1 to 4
				// change nothing.
				imageManager.getLoader().load(followViewHolder.starLogoImageView,isBusy(), new OnImageLoadedListener(){

					@Override
					public void onImageLoaded(ImageView view, int status) {
						Logger.LOG(TAG, ">>>>>>onImageLoaded status ==" + status); 
						// The URL is read from the view's tag when the callback runs, not when the
						// request was made.
						ImageTag imageTag = (ImageTag) view.getTag();
						String web_url = imageTag.getUrl();
						Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + web_url); 
						// status: 1 default, 2 cached, 3 loaded, 4 load failed
						if (status == 1) {
							// All four status branches do the same work: size the logo, hide
							// matching inner layouts and show matching mask layouts.
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
							// The logo view is forced to the square size computed in the
							// constructor.
							ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
						    layoutParams.width = photoTubiaoWidth;
						    layoutParams.height = photoTubiaoHeight;
						    view.setLayoutParams(layoutParams);
						    view.setVisibility(View.VISIBLE);
						    
						    //设置内层的显示与隐藏
						    for (int i = 0; i < innerLayoutArrayList.size(); i++) {
				
						        LinearLayout innerLinearLayout = innerLayoutArrayList.get(i);
						        String tagstr41 = (String) innerLinearLayout.getTag();
						        // URLs are compared without regard to case; layouts with no tag
						        // are skipped.
						        if (tagstr41 != null && web_url != null
						                && tagstr41.equalsIgnoreCase(web_url)) {
						            ViewGroup.LayoutParams layoutParamsInnerLinearLayout = innerLinearLayout.getLayoutParams();
						            layoutParamsInnerLinearLayout.width = photoLinearLayoutWidth;
						            layoutParamsInnerLinearLayout.height = photoLinearLayoutHeight;
						            innerLinearLayout.setLayoutParams(layoutParamsInnerLinearLayout);
						            // The inner layout is sized like the logo and then hidden.
						            innerLinearLayout.setVisibility(View.GONE);
						        }
						    }
						    
						  //设置遮罩层的显示与隐藏
						    for (int i = 0; i < maskLayoutArrayList.size(); i++) {
						        LinearLayout maskLinearLayout = maskLayoutArrayList.get(i);
						        String tagstr41 = (String) maskLinearLayout.getTag();
						        if (tagstr41 != null && web_url != null
						                && tagstr41.equalsIgnoreCase(web_url)) {
						            ViewGroup.LayoutParams layoutParamsMaskLinearLayout = maskLinearLayout.getLayoutParams();
						            layoutParamsMaskLinearLayout.width = photoLinearLayoutWidth;
						            layoutParamsMaskLinearLayout.height = photoLinearLayoutHeight;
						            maskLinearLayout.setLayoutParams(layoutParamsMaskLinearLayout);
						            // The mask layout gets the same square size and is made
						            // visible over the logo.
						            maskLinearLayout.setVisibility(View.VISIBLE);
						        }
						    }
							
						}else if (status == 2) {
							// Same sizing and overlay handling as status 1.
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
							ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
						    layoutParams.width = photoTubiaoWidth;
						    layoutParams.height = photoTubiaoHeight;
						    view.setLayoutParams(layoutParams);
						    view.setVisibility(View.VISIBLE);
						    
						    //设置内层的显示与隐藏
						    for (int i = 0; i < innerLayoutArrayList.size(); i++) {
				
						        LinearLayout innerLinearLayout = innerLayoutArrayList.get(i);
						        String tagstr41 = (String) innerLinearLayout.getTag();
						        if (tagstr41 != null && web_url != null
						                && tagstr41.equalsIgnoreCase(web_url)) {
						            ViewGroup.LayoutParams layoutParamsInnerLinearLayout = innerLinearLayout.getLayoutParams();
						            layoutParamsInnerLinearLayout.width = photoLinearLayoutWidth;
						            layoutParamsInnerLinearLayout.height = photoLinearLayoutHeight;
						            innerLinearLayout.setLayoutParams(layoutParamsInnerLinearLayout);
						            innerLinearLayout.setVisibility(View.GONE);
						        }
						    }
						    
						  //设置遮罩层的显示与隐藏
						    for (int i = 0; i < maskLayoutArrayList.size(); i++) {
						        LinearLayout maskLinearLayout = maskLayoutArrayList.get(i);
						        String tagstr41 = (String) maskLinearLayout.getTag();
						        if (tagstr41 != null && web_url != null
						                && tagstr41.equalsIgnoreCase(web_url)) {
						            ViewGroup.LayoutParams layoutParamsMaskLinearLayout = maskLinearLayout.getLayoutParams();
						            layoutParamsMaskLinearLayout.width = photoLinearLayoutWidth;
						            layoutParamsMaskLinearLayout.height = photoLinearLayoutHeight;
						            maskLinearLayout.setLayoutParams(layoutParamsMaskLinearLayout);
						            maskLinearLayout.setVisibility(View.VISIBLE);
						        }
						    }
							
						}else if (status == 3) {
							// Same sizing and overlay handling as status 1.
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
							ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
						    layoutParams.width = photoTubiaoWidth;
						    layoutParams.height = photoTubiaoHeight;
						    view.setLayoutParams(layoutParams);
						    view.setVisibility(View.VISIBLE);
						    
						    //设置内层的显示与隐藏
						    for (int i = 0; i < innerLayoutArrayList.size(); i++) {
				
						        LinearLayout innerLinearLayout = innerLayoutArrayList.get(i);
						        String tagstr41 = (String) innerLinearLayout.getTag();
						        if (tagstr41 != null && web_url != null
						                && tagstr41.equalsIgnoreCase(web_url)) {
						            ViewGroup.LayoutParams layoutParamsInnerLinearLayout = innerLinearLayout.getLayoutParams();
						            layoutParamsInnerLinearLayout.width = photoLinearLayoutWidth;
						            layoutParamsInnerLinearLayout.height = photoLinearLayoutHeight;
						            innerLinearLayout.setLayoutParams(layoutParamsInnerLinearLayout);
						            innerLinearLayout.setVisibility(View.GONE);
						        }
						    }
						    
						  //设置遮罩层的显示与隐藏
						    for (int i = 0; i < maskLayoutArrayList.size(); i++) {
						        LinearLayout maskLinearLayout = maskLayoutArrayList.get(i);
						        String tagstr41 = (String) maskLinearLayout.getTag();
						        if (tagstr41 != null && web_url != null
						                && tagstr41.equalsIgnoreCase(web_url)) {
						            ViewGroup.LayoutParams layoutParamsMaskLinearLayout = maskLinearLayout.getLayoutParams();
						            layoutParamsMaskLinearLayout.width = photoLinearLayoutWidth;
						            layoutParamsMaskLinearLayout.height = photoLinearLayoutHeight;
						            maskLinearLayout.setLayoutParams(layoutParamsMaskLinearLayout);
						            maskLinearLayout.setVisibility(View.VISIBLE);
						        }
						    }
							
						}else if (status == 4) {
							// A failed load still gets the same sizing and overlays, with the
							// error image set by the tag factory.
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
							ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
						    layoutParams.width = photoTubiaoWidth;
						    layoutParams.height = photoTubiaoHeight;
						    view.setLayoutParams(layoutParams);
						    view.setVisibility(View.VISIBLE);
						    
						    //设置内层的显示与隐藏
						    for (int i = 0; i < innerLayoutArrayList.size(); i++) {
				
						        LinearLayout innerLinearLayout = innerLayoutArrayList.get(i);
						        String tagstr41 = (String) innerLinearLayout.getTag();
						        if (tagstr41 != null && web_url != null
						                && tagstr41.equalsIgnoreCase(web_url)) {
						            ViewGroup.LayoutParams layoutParamsInnerLinearLayout = innerLinearLayout.getLayoutParams();
						            layoutParamsInnerLinearLayout.width = photoLinearLayoutWidth;
						            layoutParamsInnerLinearLayout.height = photoLinearLayoutHeight;
						            innerLinearLayout.setLayoutParams(layoutParamsInnerLinearLayout);
						            innerLinearLayout.setVisibility(View.GONE);
						        }
						    }
						    
						  //设置遮罩层的显示与隐藏
						    for (int i = 0; i < maskLayoutArrayList.size(); i++) {
						        LinearLayout maskLinearLayout = maskLayoutArrayList.get(i);
						        String tagstr41 = (String) maskLinearLayout.getTag();
						        if (tagstr41 != null && web_url != null
						                && tagstr41.equalsIgnoreCase(web_url)) {
						            ViewGroup.LayoutParams layoutParamsMaskLinearLayout = maskLinearLayout.getLayoutParams();
						            layoutParamsMaskLinearLayout.width = photoLinearLayoutWidth;
						            layoutParamsMaskLinearLayout.height = photoLinearLayoutHeight;
						            maskLinearLayout.setLayoutParams(layoutParamsMaskLinearLayout);
						            maskLinearLayout.setVisibility(View.VISIBLE);
						        }
						    }
							
						}
						
					}
					
				});
				

			} else {
				// Without a usable logo the default avatar is shown from resources and no overlay
				// is touched.
				imageManager.cacheResourceImage(new ImageWrapper(
						followViewHolder.starLogoImageView), R.drawable.idol_userinfo_avatar_default);
			}
		} else if (convertView == null) {
			convertView = new View(context);
		}

		
		return convertView;
	}
	
 /**
  * Holds the views found once per inflated row; it is stored as the row's tag and read back on
  * reuse.
  */
 class FollowViewHolder {
  	public LinearLayout rootviewRelativeLayout;
  	public ImageView starLogoImageView;  	
  	public LinearLayout innerLinearLayout;    	
  	public LinearLayout maskLinearLayout;
	}
	
}
