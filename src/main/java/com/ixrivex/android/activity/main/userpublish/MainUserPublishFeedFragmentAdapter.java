/*
 * Binds a list of feed entries (UserMasterData) to list rows, choosing one of four row layouts per
 * entry from the entry's item type: 0 three-image, 1 two-image, 2 one-image and 3 text-only.
 * getView inflates a layout only when no recycled row is given, caches that row's child views in a
 * per-type holder stored as the row's tag, then fills the user header, title and body text, title
 * colour, comment count and up to three thumbnails from the entry's QuanziHuatiMessage. Two values
 * set from outside, sysTime and isBusy, are read on every bind, so they should be set before rows
 * are drawn. Tapping a row checks connectivity and either opens the entry's detail screen through
 * JumpUtil or shows a network error toast.
 */
package com.ixrivex.android.activity.main.userpublish;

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
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.UserMaster;
import com.ixrivex.android.apis.bean.UserMasterData;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.IdolUserLogoview;

import java.util.ArrayList;

/**
 * Depends on ListView recycling rows by view type: getItemViewType, getViewTypeCount and the cases
 * in getView have to agree, so that every convertView reaching a case carries the holder class
 * that case casts its tag to.
 */
public class MainUserPublishFeedFragmentAdapter extends BaseAdapter {

	/**
	 * Tag for every Logger.LOG call here; getView logs each field of every bound entry, so this
	 * tag appears many times per scroll.
	 */
	private static final String TAG = "MainUserPublishFeedFragmentAdapter";
	/**
	 * Busy flag handed to the image loader and to each row's user header at bind time. It is false
	 * until setBusy is called, and rows already bound keep the value they were bound with.
	 */
	private boolean isBusy ;
	/**
	 * Used to inflate rows, read strings and colours, check the network and show toasts; the
	 * adapter holds it for as long as the adapter lives.
	 */
	private Context context;
	/**
	 * Backing list. The constructor replaces this initial empty list with the caller's reference,
	 * so changes the caller makes to that list are what the adapter reads. It may be null, which
	 * getCount, getItem and getItemViewType tolerate.
	 */
	private ArrayList<UserMasterData> userMasterDataListItemArrayList = new ArrayList<UserMasterData>();
	/**
	 * Application-wide image manager, used both for network thumbnails and for drawing resource
	 * placeholders into image views.
	 */
	private ImageManager imageManager;
	/**
	 * Screen density read from DisplayMetrics once, in the constructor.
	 */
	private float density ;
	/**
	 * Display width and height in pixels, read once at construction, so they do not follow a later
	 * rotation.
	 */
	private int  deviceWidth;
	private int  deviceHeight;
	/**
	 * Server time string passed, with each entry's publish time, into IdolUserLogoview on every
	 * bind; null until setSysTime is called.
	 */
	private String sysTime;
	
	/**
	 * Keeps the list reference exactly as given rather than copying it, takes the shared image
	 * loader, and reads display metrics once; the context has to be able to supply WINDOW_SERVICE.
	 */
	public MainUserPublishFeedFragmentAdapter(Context context, ArrayList<UserMasterData> mUserMasterDataListItemArrayList) {
		super();
		this.context = context;
		this.userMasterDataListItemArrayList = mUserMasterDataListItemArrayList;
		imageManager = IdolApplication.getImageLoader();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics fills dm in place; density comes from dm, while width and height are read
        // from the Display itself.
        display.getMetrics(dm);
        density = dm.density;
        deviceWidth = display.getWidth();
        deviceHeight = display.getHeight();
        Logger.LOG(TAG, ">>>>>++++++density ==" + density);
        Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);
      
	}

	
	/**
	 * Read by getView each time it starts a thumbnail load.
	 */
	public boolean isBusy() {
		return isBusy;
	}


	/**
	 * Affects only rows bound after the call; rows already on screen pick up the new value only
	 * when they are bound again.
	 */
	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	
	

	/**
	 * Returns the value last passed to setSysTime, or null if it was never set.
	 */
	public String getSysTime() {
		return sysTime;
	}


	/**
	 * Takes effect on each row's next bind, since getView reads the field there.
	 */
	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}


	/**
	 * Returns the same list instance the adapter reads from, not a copy.
	 */
	public ArrayList<UserMasterData> getUserMasterDataListItemArrayList() {
		return userMasterDataListItemArrayList;
	}

	/**
	 * Only swaps the reference and does not notify the ListView, so the caller has to call
	 * notifyDataSetChanged afterwards for visible rows to change.
	 */
	public void setUserMasterDataListItemArrayList(
			ArrayList<UserMasterData> mUserMasterDataListItemArrayList) {
		this.userMasterDataListItemArrayList = mUserMasterDataListItemArrayList;
	}

	/**
	 * A null list counts as zero rows, so the ListView asks for no views at all.
	 */
	@Override
	public int getCount() {
		int count = 0;
		if(userMasterDataListItemArrayList != null){
			count = userMasterDataListItemArrayList.size();
				
		}
		return count;
	}

	/**
	 * Returns null when the list is null or when position is at or past its size, for example
	 * position 3 in a list of 3 entries.
	 */
	@Override
	public Object getItem(int position) {
		Object object = null;
		if(userMasterDataListItemArrayList != null){
			if(position < userMasterDataListItemArrayList.size()){
				object = userMasterDataListItemArrayList.get(position);
			}
		}
		return object;
	}

	
	
	/**
	 * Takes the layout choice from the entry's own getItemType rather than from how many images it
	 * has. Positions outside the list fall back to BaseAdapter's default of 0. ListView needs each
	 * result to lie between 0 and getViewTypeCount() minus 1, and getView builds rows for 0 to 3.
	 */
	@Override
	public int getItemViewType(int position) {
		if(userMasterDataListItemArrayList != null){
			if(position < userMasterDataListItemArrayList.size()){
				return userMasterDataListItemArrayList.get(position).getItemType();
			}
		}
		return super.getItemViewType(position);
	}

	
	/**
	 * ListView keeps one recycle pool per view type, sized from this value when the adapter is
	 * attached. A convertView handed to getView therefore always comes from a row of the same
	 * type, which is what lets each case cast the row's tag to its own holder.
	 */
	@Override
	public int getViewTypeCount() {
		return 6;
	}

	/**
	 * Holder for the three-image layout. It is built once per inflated row and stored as the row's
	 * tag, so later binds of that row skip findViewById.
	 */
	class HomePageMasterPhotoMultiViewHolder{
		LinearLayout rootViewLinearLayout;
		View topLineView;
		View bottomLineView;
		
		IdolUserLogoview  idolUserLogoview;
		
		TextView titleTextView;
		TextView contentTextView;
		
		LinearLayout photoLinearLayout;
		ImageView photoLeftImageView;
		ImageView photoMiddleImageView;
		ImageView photoRightImageView;
		
		LinearLayout commentLinearLayout;
		TextView commentNumTextView;
		ImageView commentNumImageView;
		
	}
	/**
	 * Same set of view references as the three-image holder, looked up in the two-image layout. It
	 * is a separate class so that each case casts the tag to its own type.
	 */
	class HomePageMasterPhotoDoubleViewHolder{
		LinearLayout rootViewLinearLayout;
		View topLineView;
		View bottomLineView;
		IdolUserLogoview  idolUserLogoview;
		
		TextView titleTextView;
		TextView contentTextView;
		
		LinearLayout photoLinearLayout;
		ImageView photoLeftImageView;
		ImageView photoMiddleImageView;
		ImageView photoRightImageView;
		
		LinearLayout commentLinearLayout;
		TextView commentNumTextView;
		ImageView commentNumImageView;
		
	}
	/**
	 * Holder for the one-image layout. It still looks up three image views, because getView binds
	 * the same three slots in every image case.
	 */
	class HomePageMasterPhotosingleViewHolder{
		LinearLayout rootViewLinearLayout;
		View topLineView;
		View bottomLineView;
		IdolUserLogoview  idolUserLogoview;
		
		TextView titleTextView;
		TextView contentTextView;
		
		LinearLayout photoLinearLayout;
		ImageView photoLeftImageView;
		ImageView photoMiddleImageView;
		ImageView photoRightImageView;
		
		LinearLayout commentLinearLayout;
		TextView commentNumTextView;
		ImageView commentNumImageView;
		
	}
	
	/**
	 * Holder for the text-only layout. It has no image fields, so case 3 never touches thumbnails.
	 */
	class HomePageMasterNoPhotoViewHolder{
		LinearLayout rootViewLinearLayout;
		View topLineView;
		View bottomLineView;
		IdolUserLogoview  idolUserLogoview;
		
		TextView titleTextView;
		TextView contentTextView;
		
		LinearLayout commentLinearLayout;
		TextView commentNumTextView;
		ImageView commentNumImageView;
	}

	/**
	 * For each position, reads the entry, asks getItemViewType for its layout, then reuses or
	 * inflates the row and its holder before filling the views. Every per-entry property
	 * (visibility, text, colour, listener) is set on both branches of each check, because a
	 * recycled row still carries the previous entry's state. The position must be below getCount.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		HomePageMasterPhotoMultiViewHolder homePageMultiItem = null;
		HomePageMasterPhotoDoubleViewHolder homePageDoubleItem = null;
		HomePageMasterPhotosingleViewHolder homePageSingleItem = null;
		HomePageMasterNoPhotoViewHolder homePageNoPhotoitem = null;

		// Read straight from the list, so the list must be non-null and position in range;
		// ListView only asks for positions below getCount.
		UserMasterData data = userMasterDataListItemArrayList.get(position);
		// type and userMaster are only logged here; all row content comes from masterFeedData.
		int type = data.getType();
		UserMaster userMaster = data.getUserMaster();
		// Declared final so the click listeners created in each case can capture it.
		final QuanziHuatiMessage masterFeedData = data.getData_quanzi();
		Logger.LOG(TAG, ">>>>>>++++++type>>>" + type);
		Logger.LOG(TAG, ">>>>>>++++++userMaster>>>" + userMaster);
		Logger.LOG(TAG, ">>>>>>++++++masterFeedData>>>" + masterFeedData);
		
		// The value selects the case below, so getItemType values have to match the case numbers.
		int itemViewType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>>++++++itemViewType ==" + itemViewType);
		// 0: multi photo, 1: double photo, 2: single photo, 3: no photo
		switch (itemViewType) {
		// Three-image row. This is the only case that checks masterFeedData for null before
		// binding.
		case 0:

			if (rowView == null) {
				// Inflating with a null parent means layout_ attributes on the layout's root view
				// are not applied; the ListView gives the row its own layout params when it adds
				// it.
				rowView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_home_page_master_list_item_photo_multi, null);
				homePageMultiItem = new HomePageMasterPhotoMultiViewHolder();
				
				homePageMultiItem.rootViewLinearLayout = (LinearLayout) rowView.findViewById(R.id.ll_rootview);
				homePageMultiItem.topLineView = rowView.findViewById(R.id.view_top_line);
				homePageMultiItem.bottomLineView = rowView.findViewById(R.id.view_bottom_line);
				
				homePageMultiItem.idolUserLogoview = (IdolUserLogoview) rowView.findViewById(R.id.idol_user_info);
				
				homePageMultiItem.titleTextView = (TextView) rowView.findViewById(R.id.tv_title);
				homePageMultiItem.contentTextView = (TextView) rowView.findViewById(R.id.tv_content);
				
				homePageMultiItem.photoLinearLayout = (LinearLayout) rowView.findViewById(R.id.ll_photo);
				homePageMultiItem.photoLeftImageView = (ImageView) rowView.findViewById(R.id.imgv_photo_left);
				homePageMultiItem.photoMiddleImageView = (ImageView) rowView.findViewById(R.id.imgv_photo_middle);
				homePageMultiItem.photoRightImageView = (ImageView) rowView.findViewById(R.id.imgv_photo_right);
				
				homePageMultiItem.commentLinearLayout = (LinearLayout) rowView.findViewById(R.id.ll_comment);
				homePageMultiItem.commentNumTextView = (TextView) rowView.findViewById(R.id.tv_comment_num);
				homePageMultiItem.commentNumImageView = (ImageView) rowView.findViewById(R.id.imgv_comment_num);
				
				// The holder travels with the row, so a recycled convertView brings its already
				// looked-up children with it.
				rowView.setTag(homePageMultiItem);
			} else {
				// This cast holds because ListView only passes back a row from the same view type.
				homePageMultiItem = (HomePageMasterPhotoMultiViewHolder) rowView.getTag();
			}
			// Only the first row shows the top divider. Both branches set visibility: a row
			// inflated at position 0 shows the line, and if it is later recycled to position 5 the
			// GONE branch hides it again.
			if(position ==0){
				homePageMultiItem.topLineView.setVisibility(View.VISIBLE);
			}else{
				homePageMultiItem.topLineView.setVisibility(View.GONE);
			}
			// When this is null nothing below runs, so a recycled row keeps the previous entry's
			// text, images and click listener.
			if(masterFeedData != null){
				Logger.LOG(TAG, ">>>>>>++++++masterFeedData !=null>>>>>>");
				// Of these locals, userinfo, comment_num, public_time, title, text and images
				// drive the views; _id, qzid, share_num, error, html_text, recom_time and istop
				// only feed the log lines.
				String _id = masterFeedData.get_id();
				String qzid = masterFeedData.getQzid();
				final UserInfo userinfo = masterFeedData.getUserinfo();
				int comment_num = masterFeedData.getComment_num();
				int share_num = masterFeedData.getShare_num();
				String error = masterFeedData.getError();
				String html_text = masterFeedData.getHtml_text();
				String public_time = masterFeedData.getPublic_time();
				String recom_time = masterFeedData.getRecom_time();
				String title = masterFeedData.getTitle();
				String text = masterFeedData.getText();
				ImgItemwithId[] images = masterFeedData.getImages();
				int istop = masterFeedData.getIstop();
				
				Logger.LOG(TAG, ">>>>>++++++++_id ==" + _id);
				Logger.LOG(TAG, ">>>>>++++++++qzid ==" + qzid);
				Logger.LOG(TAG, ">>>>>++++++++userinfo ==" + userinfo);
				Logger.LOG(TAG, ">>>>>++++++++comment_num ==" + comment_num);
				Logger.LOG(TAG, ">>>>>++++++++share_num ==" + share_num);
				Logger.LOG(TAG, ">>>>>++++++++error ==" + error);
				Logger.LOG(TAG, ">>>>>++++++++html_text ==" + html_text);
				Logger.LOG(TAG, ">>>>>++++++++public_time ==" + public_time);
				Logger.LOG(TAG, ">>>>>++++++++recom_time ==" + recom_time);
				Logger.LOG(TAG, ">>>>>++++++++title ==" + title);
				Logger.LOG(TAG, ">>>>>++++++++text ==" + text);
				Logger.LOG(TAG, ">>>>>++++++++images ==" + images);
				Logger.LOG(TAG, ">>>>>++++++++istop ==" + istop);
				
				//Item click opens the circle topic detail
				homePageMultiItem.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
					
					// The listener is created anew on every bind, replacing the row's old one, so
					// a recycled row opens the entry it now shows. On tap it reads qzid and _id
					// from the captured entry. With no network it shows the network error string
					// instead of navigating. The constants 170010 and 7 are passed through
					// unchanged.
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
						if (IdolUtil.checkNet(context)) {
							JumpUtil.jump2CircleThemeDetailActivity(masterFeedData.getQzid(), masterFeedData.get_id(), 170010, 7);
					    } else {
					    	UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					    }
					}
				});
				
				//Userinfo
				homePageMultiItem.idolUserLogoview.initViewData(IdolApplication.getContext(), userinfo, public_time, sysTime, isBusy, 0);
				//Title text
				if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
					// A title that is null, empty or the literal text "null" in any case counts as
					// missing, and the same test applies to text. With title "Hello" and text
					// "World" both views show. With title "NULL" and text "World" the title view
					// shows "World" and the body is hidden. With neither, both views are hidden.
					homePageMultiItem.titleTextView.setText(title);
					homePageMultiItem.titleTextView.setVisibility(View.VISIBLE);
					if (text != null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")) {
						homePageMultiItem.contentTextView.setText(text);
						homePageMultiItem.contentTextView.setVisibility(View.VISIBLE);
					} else {
						homePageMultiItem.contentTextView.setVisibility(View.GONE);
					}
				} else if (text != null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")) {
					homePageMultiItem.titleTextView.setText(text);
					homePageMultiItem.titleTextView.setVisibility(View.VISIBLE);
					homePageMultiItem.contentTextView.setVisibility(View.GONE);
				} else {
					homePageMultiItem.titleTextView.setVisibility(View.GONE);
					homePageMultiItem.contentTextView.setVisibility(View.GONE);
				}
				//会员
				if(userinfo != null && userinfo.getIs_vip() == 1){
					// The colour is set on every bind, even when the title view is hidden or holds
					// the body text instead of the title. A null userinfo, or any is_vip value
					// other than 1, gives the off colour.
					Logger.LOG(TAG, ">>>>>>++++++userinfo == 会员用户>>>>>>");
					homePageMultiItem.titleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_on));
				}else{
					Logger.LOG(TAG, ">>>>>>++++++userinfo == 非会员用户>>>>>>");
					homePageMultiItem.titleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_off));
				}
				//评论数
				if (comment_num > 0) {
					// Concatenating with "" turns the int into a string; passing a bare int to
					// setText would be read as a string resource id. A count of 0 or below hides
					// both the number and its icon.
					homePageMultiItem.commentNumTextView.setText("" + comment_num);
					homePageMultiItem.commentNumTextView.setVisibility(View.VISIBLE);
					homePageMultiItem.commentNumImageView.setVisibility(View.VISIBLE);
				} else {
					homePageMultiItem.commentNumTextView.setVisibility(View.GONE);
					homePageMultiItem.commentNumImageView.setVisibility(View.GONE);
				} 
				
				//图片
				int totalimageNum = 0;
				// The slots start null on every bind, so an entry with fewer images never inherits
				// a slot from the entry bound before it.
				ImgItemwithId imgItemwithIdLeft = null;
				ImgItemwithId imgItemwithIdMiddle = null;
				ImgItemwithId imgItemwithIdRight = null;
				String imgItemLeftUrl = null;
				String imgItemMiddleUrl = null;
				String imgItemRightUrl = null;
				if(images != null){
					Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
					totalimageNum = images.length;
					Logger.LOG(TAG, ">>>>>>++++++totalimageNum ==" + totalimageNum);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");
				}
				// Maps the first three images to left, middle and right; any further image is only
				// logged. Example: 5 images fill all three slots and log i == 3 and i == 4; 1
				// image fills only left; null or empty images leave all three slots null.
				for (int i = 0; i < totalimageNum; i++) {
					if(i == 0){
						Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft>>>>>>");
						imgItemwithIdLeft = images[0];
					}else if(i == 1){
						Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle>>>>>>");
						imgItemwithIdMiddle = images[1];
					}else if(i == 2){
						Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight>>>>>>");
						imgItemwithIdRight = images[2];
					}else{
						Logger.LOG(TAG, ">>>>>>++++++ i ==" + i);
					}
				}
				//左图
				if(imgItemwithIdLeft != null && imgItemwithIdLeft.getImg_url() != null && imgItemwithIdLeft.getImg_url().getThumbnail_pic() != null){
					// Reached only when the item, its img_url and its thumbnail are all non-null.
					// If any of them is null the ImageView is left untouched, so on a recycled row
					// it still shows the previous entry's picture.
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft !=null>>>>>>");
					imgItemLeftUrl = imgItemwithIdLeft.getImg_url().getThumbnail_pic();
					Logger.LOG(TAG, ">>>>>>++++++ imgItemLeftUrl ==" + imgItemLeftUrl);
					// A URL that is non-empty and not the text "null" is loaded from the network;
					// otherwise the loading placeholder is drawn from resources.
					if (imgItemLeftUrl != null && !imgItemLeftUrl.equalsIgnoreCase("") && !imgItemLeftUrl.equalsIgnoreCase("null")) {
			    		Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl != null>>>>>>");
						// The same drawable is used for both the loading image and the error
						// image.
						ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
						imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						ImageTag imageTag = imageTagFactory.build(imgItemLeftUrl, context);
						// The tag carries the URL and the placeholder settings. It is set before
						// load, and the load callback reads it back from the view.
						homePageMultiItem.photoLeftImageView.setTag(imageTag);
						// isBusy() is sampled when the load starts, so changing the flag later
						// does not affect a load already started.
						imageManager.getLoader().load(homePageMultiItem.photoLeftImageView, isBusy(), new OnImageLoadedListener() {
	
							// Status codes 1 to 4 are only logged, under the names in the
							// messages, and any other value logs just the number; the callback
							// never changes the view.
							@Override
							public void onImageLoaded(ImageView imageView, int loadedStatus) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + loadedStatus);
								// Reads whatever tag the view holds when the callback runs; if the
								// row was bound again in the meantime, that is the newer tag.
								ImageTag mImageTag = (ImageTag) imageView.getTag();
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + mImageTag.getUrl());
								if(loadedStatus == 1){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								}else if(loadedStatus == 2){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								}else if(loadedStatus == 3){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								}else if(loadedStatus == 4){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}
						});
			    	}else{
			    		Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl == null>>>>>>");
			    		// Draws the placeholder through an ImageWrapper so that an earlier
			    		// thumbnail does not stay visible in this slot.
			    		imageManager.cacheResourceImage(new ImageWrapper(homePageMultiItem.photoLeftImageView), R.drawable.idol_photo_loading_default_black40);
			    	}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft ==null>>>>>>");
				}
				
				//中图
				if(imgItemwithIdMiddle != null && imgItemwithIdMiddle.getImg_url() != null && imgItemwithIdMiddle.getImg_url().getThumbnail_pic() != null){
					// Same checks as the left slot, applied to images[1]; an entry with a single
					// image never gets here.
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle !=null>>>>>>");
					imgItemMiddleUrl = imgItemwithIdMiddle.getImg_url().getThumbnail_pic();
					Logger.LOG(TAG, ">>>>>>++++++ imgItemMiddleUrl ==" + imgItemMiddleUrl);
					if (imgItemMiddleUrl != null && !imgItemMiddleUrl.equalsIgnoreCase("") && !imgItemMiddleUrl.equalsIgnoreCase("null")) {
			    		Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl != null>>>>>>");
						ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
						imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						ImageTag imageTag = imageTagFactory.build(imgItemMiddleUrl, context);
						homePageMultiItem.photoMiddleImageView.setTag(imageTag);
						imageManager.getLoader().load(homePageMultiItem.photoMiddleImageView, isBusy(), new OnImageLoadedListener() {
	
							@Override
							public void onImageLoaded(ImageView imageView, int loadedStatus) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + loadedStatus);
								ImageTag mImageTag = (ImageTag) imageView.getTag();
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + mImageTag.getUrl());
								if(loadedStatus == 1){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								}else if(loadedStatus == 2){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								}else if(loadedStatus == 3){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								}else if(loadedStatus == 4){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}
						});
			    	}else{
			    		Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl == null>>>>>>");
			    		imageManager.cacheResourceImage(new ImageWrapper(homePageMultiItem.photoMiddleImageView), R.drawable.idol_photo_loading_default_black40);
			    	}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle ==null>>>>>>");
				}
				
				//右图
				if(imgItemwithIdRight != null && imgItemwithIdRight.getImg_url() != null && imgItemwithIdRight.getImg_url().getThumbnail_pic() != null){
					// Same checks again for images[2]; with two or fewer images this slot is not
					// touched.
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight !=null>>>>>>");
					imgItemRightUrl = imgItemwithIdRight.getImg_url().getThumbnail_pic();
					Logger.LOG(TAG, ">>>>>>++++++ imgItemRightUrl ==" + imgItemRightUrl);
					if (imgItemRightUrl != null && !imgItemRightUrl.equalsIgnoreCase("") && !imgItemRightUrl.equalsIgnoreCase("null")) {
			    		Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl != null>>>>>>");
						ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
						imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						ImageTag imageTag = imageTagFactory.build(imgItemRightUrl, context);
						homePageMultiItem.photoRightImageView.setTag(imageTag);
						imageManager.getLoader().load(homePageMultiItem.photoRightImageView, isBusy(), new OnImageLoadedListener() {
	
							@Override
							public void onImageLoaded(ImageView imageView, int loadedStatus) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + loadedStatus);
								ImageTag mImageTag = (ImageTag) imageView.getTag();
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + mImageTag.getUrl());
								if(loadedStatus == 1){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								}else if(loadedStatus == 2){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								}else if(loadedStatus == 3){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								}else if(loadedStatus == 4){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}
						});
			    	}else{
			    		Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl == null>>>>>>");
			    		imageManager.cacheResourceImage(new ImageWrapper(homePageMultiItem.photoRightImageView), R.drawable.idol_photo_loading_default_black40);
			    	}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight ==null>>>>>>");
				}
					
			}else{
				Logger.LOG(TAG, ">>>>>>++++++masterFeedData ==null>>>>>>");
			}
			break;
		// Two-image row. The binding is the same as case 0, but masterFeedData is read without a
		// null check, so entries of type 1 must carry it.
		case 1:
			if (rowView == null) {
				// Inflated from the two-image layout. The holder still looks up the right image
				// view id in it and binds it whenever a third image is present.
				rowView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_home_page_master_list_item_photo_double, null);
				
				homePageDoubleItem = new HomePageMasterPhotoDoubleViewHolder();
				
				homePageDoubleItem.rootViewLinearLayout = (LinearLayout) rowView.findViewById(R.id.ll_rootview);
				homePageDoubleItem.topLineView = rowView.findViewById(R.id.view_top_line);
				homePageDoubleItem.bottomLineView = rowView.findViewById(R.id.view_bottom_line);
				
				homePageDoubleItem.idolUserLogoview = (IdolUserLogoview) rowView.findViewById(R.id.idol_user_info);
				
				homePageDoubleItem.titleTextView = (TextView) rowView.findViewById(R.id.tv_title);
				homePageDoubleItem.contentTextView = (TextView) rowView.findViewById(R.id.tv_content);
				
				homePageDoubleItem.photoLinearLayout = (LinearLayout) rowView.findViewById(R.id.ll_photo);
				homePageDoubleItem.photoLeftImageView = (ImageView) rowView.findViewById(R.id.imgv_photo_left);
				homePageDoubleItem.photoMiddleImageView = (ImageView) rowView.findViewById(R.id.imgv_photo_middle);
				homePageDoubleItem.photoRightImageView = (ImageView) rowView.findViewById(R.id.imgv_photo_right);
				
				homePageDoubleItem.commentLinearLayout = (LinearLayout) rowView.findViewById(R.id.ll_comment);
				homePageDoubleItem.commentNumTextView = (TextView) rowView.findViewById(R.id.tv_comment_num);
				homePageDoubleItem.commentNumImageView = (ImageView) rowView.findViewById(R.id.imgv_comment_num);
				
				rowView.setTag(homePageDoubleItem);
			} else {
				// Reuses the holder stored when this type-1 row was first inflated.
				homePageDoubleItem = (HomePageMasterPhotoDoubleViewHolder) rowView.getTag();
			}
			// Same divider rule as the three-image row: visible only at position 0, reset on every
			// bind.
			if(position ==0){
				homePageDoubleItem.topLineView.setVisibility(View.VISIBLE);
			}else{
				homePageDoubleItem.topLineView.setVisibility(View.GONE);
			}
			{
				// The fields are read directly from the entry; the logged-only ones match those in
				// case 0.
				String _id = masterFeedData.get_id();
				String qzid = masterFeedData.getQzid();
				final UserInfo userinfo = masterFeedData.getUserinfo();
				int comment_num = masterFeedData.getComment_num();
				int share_num = masterFeedData.getShare_num();
				String error = masterFeedData.getError();
				String html_text = masterFeedData.getHtml_text();
				String public_time = masterFeedData.getPublic_time();
				String recom_time = masterFeedData.getRecom_time();
				String title = masterFeedData.getTitle();
				String text = masterFeedData.getText();
				ImgItemwithId[] images = masterFeedData.getImages();
				int istop = masterFeedData.getIstop();
				
				Logger.LOG(TAG, ">>>>>++++++++_id ==" + _id);
				Logger.LOG(TAG, ">>>>>++++++++qzid ==" + qzid);
				Logger.LOG(TAG, ">>>>>++++++++userinfo ==" + userinfo);
				Logger.LOG(TAG, ">>>>>++++++++comment_num ==" + comment_num);
				Logger.LOG(TAG, ">>>>>++++++++share_num ==" + share_num);
				Logger.LOG(TAG, ">>>>>++++++++error ==" + error);
				Logger.LOG(TAG, ">>>>>++++++++html_text ==" + html_text);
				Logger.LOG(TAG, ">>>>>++++++++public_time ==" + public_time);
				Logger.LOG(TAG, ">>>>>++++++++recom_time ==" + recom_time);
				Logger.LOG(TAG, ">>>>>++++++++title ==" + title);
				Logger.LOG(TAG, ">>>>>++++++++text ==" + text);
				Logger.LOG(TAG, ">>>>>++++++++images ==" + images);
				Logger.LOG(TAG, ">>>>>++++++++istop ==" + istop);
				
				//Item click opens the circle topic detail
				homePageDoubleItem.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
					
					// Same tap behaviour as the three-image row: the listener is replaced on each
					// bind and checks the network at tap time.
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
						if (IdolUtil.checkNet(context)) {
							JumpUtil.jump2CircleThemeDetailActivity(masterFeedData.getQzid(), masterFeedData.get_id(), 170010, 7);
					    } else {
					    	UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					    }
					}
				});
				
				//Userinfo
				homePageDoubleItem.idolUserLogoview.initViewData(IdolApplication.getContext(), userinfo, public_time, sysTime, isBusy, 0);
				//Title text
				if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
					// Same title and body rules as case 0. Title "" with text "Hi" shows "Hi" in
					// the title view and hides the body.
					homePageDoubleItem.titleTextView.setText(title);
					homePageDoubleItem.titleTextView.setVisibility(View.VISIBLE);
					if (text != null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")) {
						homePageDoubleItem.contentTextView.setText(text);
						homePageDoubleItem.contentTextView.setVisibility(View.VISIBLE);
					} else {
						homePageDoubleItem.contentTextView.setVisibility(View.GONE);
					}
				} else if (text != null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")) {
					homePageDoubleItem.titleTextView.setText(text);
					homePageDoubleItem.titleTextView.setVisibility(View.VISIBLE);
					homePageDoubleItem.contentTextView.setVisibility(View.GONE);
				} else {
					homePageDoubleItem.titleTextView.setVisibility(View.GONE);
					homePageDoubleItem.contentTextView.setVisibility(View.GONE);
				}
				//会员
				if(userinfo != null && userinfo.getIs_vip() == 1){
					Logger.LOG(TAG, ">>>>>>++++++userinfo == 会员用户>>>>>>");
					// The VIP check uses the same rule as case 0 and sets the colour on every
					// bind.
					homePageDoubleItem.titleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_on));
				}else{
					Logger.LOG(TAG, ">>>>>>++++++userinfo == 非会员用户>>>>>>");
					homePageDoubleItem.titleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_off));
				}
				//评论数
				if (comment_num > 0) {
					// Shows the count only when it is above zero; a recycled row with a count
					// hides it again for an entry with 0.
					homePageDoubleItem.commentNumTextView.setText("" + comment_num);
					homePageDoubleItem.commentNumTextView.setVisibility(View.VISIBLE);
					homePageDoubleItem.commentNumImageView.setVisibility(View.VISIBLE);
				} else {
					homePageDoubleItem.commentNumTextView.setVisibility(View.GONE);
					homePageDoubleItem.commentNumImageView.setVisibility(View.GONE);
				} 
				
				//图片
				int totalimageNum = 0;
				// The slots are reset per bind, as in case 0.
				ImgItemwithId imgItemwithIdLeft = null;
				ImgItemwithId imgItemwithIdMiddle = null;
				ImgItemwithId imgItemwithIdRight = null;
				String imgItemLeftUrl = null;
				String imgItemMiddleUrl = null;
				String imgItemRightUrl = null;
				if(images != null){
					Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
					totalimageNum = images.length;
					Logger.LOG(TAG, ">>>>>>++++++totalimageNum ==" + totalimageNum);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");
				}
				// The loop still fills up to three slots even in the two-image layout, so an entry
				// of type 1 that has three images binds all three views.
				for (int i = 0; i < totalimageNum; i++) {
					if(i == 0){
						Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft>>>>>>");
						imgItemwithIdLeft = images[0];
					}else if(i == 1){
						Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle>>>>>>");
						imgItemwithIdMiddle = images[1];
					}else if(i == 2){
						Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight>>>>>>");
						imgItemwithIdRight = images[2];
					}else{
						Logger.LOG(TAG, ">>>>>>++++++ i ==" + i);
					}
				}
				//左图
				if(imgItemwithIdLeft != null && imgItemwithIdLeft.getImg_url() != null && imgItemwithIdLeft.getImg_url().getThumbnail_pic() != null){
					// Left slot of the two-image row. If the item or its URL fields are null the
					// view keeps its previous content.
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft !=null>>>>>>");
					imgItemLeftUrl = imgItemwithIdLeft.getImg_url().getThumbnail_pic();
					Logger.LOG(TAG, ">>>>>>++++++ imgItemLeftUrl ==" + imgItemLeftUrl);
					if (imgItemLeftUrl != null && !imgItemLeftUrl.equalsIgnoreCase("") && !imgItemLeftUrl.equalsIgnoreCase("null")) {
			    		Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl != null>>>>>>");
						ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
						imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						ImageTag imageTag = imageTagFactory.build(imgItemLeftUrl, context);
						homePageDoubleItem.photoLeftImageView.setTag(imageTag);
						// The load is started with the busy flag as it stands at bind time.
						imageManager.getLoader().load(homePageDoubleItem.photoLeftImageView, isBusy(), new OnImageLoadedListener() {
	
							@Override
							public void onImageLoaded(ImageView imageView, int loadedStatus) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + loadedStatus);
								ImageTag mImageTag = (ImageTag) imageView.getTag();
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + mImageTag.getUrl());
								if(loadedStatus == 1){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								}else if(loadedStatus == 2){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								}else if(loadedStatus == 3){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								}else if(loadedStatus == 4){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}
						});
			    	}else{
			    		Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl == null>>>>>>");
			    		// Falls back to the placeholder when the thumbnail string is blank or the
			    		// text "null".
			    		imageManager.cacheResourceImage(new ImageWrapper(homePageDoubleItem.photoLeftImageView), R.drawable.idol_photo_loading_default_black40);
			    	}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft ==null>>>>>>");
				}
			
				//中图
				if(imgItemwithIdMiddle != null && imgItemwithIdMiddle.getImg_url() != null && imgItemwithIdMiddle.getImg_url().getThumbnail_pic() != null){
					// The middle slot is checked the same way as the left one.
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle !=null>>>>>>");
					imgItemMiddleUrl = imgItemwithIdMiddle.getImg_url().getThumbnail_pic();
					Logger.LOG(TAG, ">>>>>>++++++ imgItemMiddleUrl ==" + imgItemMiddleUrl);
					if (imgItemMiddleUrl != null && !imgItemMiddleUrl.equalsIgnoreCase("") && !imgItemMiddleUrl.equalsIgnoreCase("null")) {
			    		Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl != null>>>>>>");
						ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
						imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						ImageTag imageTag = imageTagFactory.build(imgItemMiddleUrl, context);
						homePageDoubleItem.photoMiddleImageView.setTag(imageTag);
						imageManager.getLoader().load(homePageDoubleItem.photoMiddleImageView, isBusy(), new OnImageLoadedListener() {
	
							@Override
							public void onImageLoaded(ImageView imageView, int loadedStatus) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + loadedStatus);
								ImageTag mImageTag = (ImageTag) imageView.getTag();
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + mImageTag.getUrl());
								if(loadedStatus == 1){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								}else if(loadedStatus == 2){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								}else if(loadedStatus == 3){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								}else if(loadedStatus == 4){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}
						});
			    	}else{
			    		Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl == null>>>>>>");
			    		imageManager.cacheResourceImage(new ImageWrapper(homePageDoubleItem.photoMiddleImageView), R.drawable.idol_photo_loading_default_black40);
			    	}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle ==null>>>>>>");
				}
				
				//右图
				if(imgItemwithIdRight != null && imgItemwithIdRight.getImg_url() != null && imgItemwithIdRight.getImg_url().getThumbnail_pic() != null){
					// The right slot is reached only when images has three or more entries.
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight !=null>>>>>>");
					imgItemRightUrl = imgItemwithIdRight.getImg_url().getThumbnail_pic();
					Logger.LOG(TAG, ">>>>>>++++++ imgItemRightUrl ==" + imgItemRightUrl);
					if (imgItemRightUrl != null && !imgItemRightUrl.equalsIgnoreCase("") && !imgItemRightUrl.equalsIgnoreCase("null")) {
			    		Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl != null>>>>>>");
						ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
						imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						ImageTag imageTag = imageTagFactory.build(imgItemRightUrl, context);
						homePageDoubleItem.photoRightImageView.setTag(imageTag);
						imageManager.getLoader().load(homePageDoubleItem.photoRightImageView, isBusy(), new OnImageLoadedListener() {
	
							@Override
							public void onImageLoaded(ImageView imageView, int loadedStatus) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + loadedStatus);
								ImageTag mImageTag = (ImageTag) imageView.getTag();
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + mImageTag.getUrl());
								if(loadedStatus == 1){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								}else if(loadedStatus == 2){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								}else if(loadedStatus == 3){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								}else if(loadedStatus == 4){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}
						});
			    	}else{
			    		Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl == null>>>>>>");
			    		imageManager.cacheResourceImage(new ImageWrapper(homePageDoubleItem.photoRightImageView), R.drawable.idol_photo_loading_default_black40);
			    	}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight ==null>>>>>>");
				}
					
			}
			break;
		// One-image row. It reads masterFeedData without a null check, so entries of type 2 must
		// carry it.
		case 2:
			if (rowView == null) {
				// Inflated from the one-image layout; the holder looks up all three image view ids
				// in it.
				rowView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_home_page_master_list_item_photo_single, null);
				
				homePageSingleItem = new HomePageMasterPhotosingleViewHolder();
				
				homePageSingleItem.rootViewLinearLayout = (LinearLayout) rowView.findViewById(R.id.ll_rootview);
				homePageSingleItem.topLineView = rowView.findViewById(R.id.view_top_line);
				homePageSingleItem.bottomLineView = rowView.findViewById(R.id.view_bottom_line);
				
				homePageSingleItem.idolUserLogoview = (IdolUserLogoview) rowView.findViewById(R.id.idol_user_info);
				
				homePageSingleItem.titleTextView = (TextView) rowView.findViewById(R.id.tv_title);
				homePageSingleItem.contentTextView = (TextView) rowView.findViewById(R.id.tv_content);
				
				homePageSingleItem.photoLinearLayout = (LinearLayout) rowView.findViewById(R.id.ll_photo);
				homePageSingleItem.photoLeftImageView = (ImageView) rowView.findViewById(R.id.imgv_photo_left);
				homePageSingleItem.photoMiddleImageView = (ImageView) rowView.findViewById(R.id.imgv_photo_middle);
				homePageSingleItem.photoRightImageView = (ImageView) rowView.findViewById(R.id.imgv_photo_right);
				
				homePageSingleItem.commentLinearLayout = (LinearLayout) rowView.findViewById(R.id.ll_comment);
				homePageSingleItem.commentNumTextView = (TextView) rowView.findViewById(R.id.tv_comment_num);
				homePageSingleItem.commentNumImageView = (ImageView) rowView.findViewById(R.id.imgv_comment_num);
				
				rowView.setTag(homePageSingleItem);
			} else {
				// The holder comes back from the row's tag; ListView only recycles type-2 rows
				// into this case.
				homePageSingleItem = (HomePageMasterPhotosingleViewHolder) rowView.getTag();
			}
			// The divider rule is the same in every case, so a row keeps its correct line
			// whichever position it lands on.
			if(position ==0){
				homePageSingleItem.topLineView.setVisibility(View.VISIBLE);
			}else{
				homePageSingleItem.topLineView.setVisibility(View.GONE);
			}
			{
				// Reads the same fields as the other image cases; only the layout differs.
				String _id = masterFeedData.get_id();
				String qzid = masterFeedData.getQzid();
				final UserInfo userinfo = masterFeedData.getUserinfo();
				int comment_num = masterFeedData.getComment_num();
				int share_num = masterFeedData.getShare_num();
				String error = masterFeedData.getError();
				String html_text = masterFeedData.getHtml_text();
				String public_time = masterFeedData.getPublic_time();
				String recom_time = masterFeedData.getRecom_time();
				String title = masterFeedData.getTitle();
				String text = masterFeedData.getText();
				ImgItemwithId[] images = masterFeedData.getImages();
				int istop = masterFeedData.getIstop();
				
				Logger.LOG(TAG, ">>>>>++++++++_id ==" + _id);
				Logger.LOG(TAG, ">>>>>++++++++qzid ==" + qzid);
				Logger.LOG(TAG, ">>>>>++++++++userinfo ==" + userinfo);
				Logger.LOG(TAG, ">>>>>++++++++comment_num ==" + comment_num);
				Logger.LOG(TAG, ">>>>>++++++++share_num ==" + share_num);
				Logger.LOG(TAG, ">>>>>++++++++error ==" + error);
				Logger.LOG(TAG, ">>>>>++++++++html_text ==" + html_text);
				Logger.LOG(TAG, ">>>>>++++++++public_time ==" + public_time);
				Logger.LOG(TAG, ">>>>>++++++++recom_time ==" + recom_time);
				Logger.LOG(TAG, ">>>>>++++++++title ==" + title);
				Logger.LOG(TAG, ">>>>>++++++++text ==" + text);
				Logger.LOG(TAG, ">>>>>++++++++images ==" + images);
				Logger.LOG(TAG, ">>>>>++++++++istop ==" + istop);
				
				//Item click opens the circle topic detail
				homePageSingleItem.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
					
					// Tap handler identical to the other cases, reading qzid and _id from the
					// entry captured at bind time.
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
						if (IdolUtil.checkNet(context)) {
							JumpUtil.jump2CircleThemeDetailActivity(masterFeedData.getQzid(), masterFeedData.get_id(), 170010, 7);
					    } else {
					    	UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					    }
					}
				});
				
				//Userinfo
				homePageSingleItem.idolUserLogoview.initViewData(IdolApplication.getContext(), userinfo, public_time, sysTime, isBusy, 0);
				//Title text
				if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
					// Same fallback rules: when the title is missing, the body text moves into the
					// title view.
					homePageSingleItem.titleTextView.setText(title);
					homePageSingleItem.titleTextView.setVisibility(View.VISIBLE);
					if (text != null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")) {
						homePageSingleItem.contentTextView.setText(text);
						homePageSingleItem.contentTextView.setVisibility(View.VISIBLE);
					} else {
						homePageSingleItem.contentTextView.setVisibility(View.GONE);
					}
				} else if (text != null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")) {
					homePageSingleItem.titleTextView.setText(text);
					homePageSingleItem.titleTextView.setVisibility(View.VISIBLE);
					homePageSingleItem.contentTextView.setVisibility(View.GONE);
				} else {
					homePageSingleItem.titleTextView.setVisibility(View.GONE);
					homePageSingleItem.contentTextView.setVisibility(View.GONE);
				}
				//会员
				if(userinfo != null && userinfo.getIs_vip() == 1){
					Logger.LOG(TAG, ">>>>>>++++++userinfo == 会员用户>>>>>>");
					// The colour applies to the title view whatever text it holds.
					homePageSingleItem.titleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_on));
				}else{
					Logger.LOG(TAG, ">>>>>>++++++userinfo == 非会员用户>>>>>>");
					homePageSingleItem.titleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_off));
				}
				//评论数
				if (comment_num > 0) {
					// The count is shown as a plain number with no formatting; 1200 displays as
					// "1200".
					homePageSingleItem.commentNumTextView.setText("" + comment_num);
					homePageSingleItem.commentNumTextView.setVisibility(View.VISIBLE);
					homePageSingleItem.commentNumImageView.setVisibility(View.VISIBLE);
				} else {
					homePageSingleItem.commentNumTextView.setVisibility(View.GONE);
					homePageSingleItem.commentNumImageView.setVisibility(View.GONE);
				} 
				
				//图片
				int totalimageNum = 0;
				// The slots are cleared per bind before the image loop.
				ImgItemwithId imgItemwithIdLeft = null;
				ImgItemwithId imgItemwithIdMiddle = null;
				ImgItemwithId imgItemwithIdRight = null;
				String imgItemLeftUrl = null;
				String imgItemMiddleUrl = null;
				String imgItemRightUrl = null;
				if(images != null){
					Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
					totalimageNum = images.length;
					Logger.LOG(TAG, ">>>>>>++++++totalimageNum ==" + totalimageNum);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");
				}
				// The loop fills all three slots from the first three images, even in the
				// one-image layout.
				for (int i = 0; i < totalimageNum; i++) {
					if(i == 0){
						Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft>>>>>>");
						imgItemwithIdLeft = images[0];
					}else if(i == 1){
						Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle>>>>>>");
						imgItemwithIdMiddle = images[1];
					}else if(i == 2){
						Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight>>>>>>");
						imgItemwithIdRight = images[2];
					}else{
						Logger.LOG(TAG, ">>>>>>++++++ i ==" + i);
					}
				}
				//左图
				if(imgItemwithIdLeft != null && imgItemwithIdLeft.getImg_url() != null && imgItemwithIdLeft.getImg_url().getThumbnail_pic() != null){
					// The left slot is bound only when all of the item, its img_url and its
					// thumbnail are non-null.
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft !=null>>>>>>");
					imgItemLeftUrl = imgItemwithIdLeft.getImg_url().getThumbnail_pic();
					Logger.LOG(TAG, ">>>>>>++++++ imgItemLeftUrl ==" + imgItemLeftUrl);
					if (imgItemLeftUrl != null && !imgItemLeftUrl.equalsIgnoreCase("") && !imgItemLeftUrl.equalsIgnoreCase("null")) {
			    		Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl != null>>>>>>");
						ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
						imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						ImageTag imageTag = imageTagFactory.build(imgItemLeftUrl, context);
						homePageSingleItem.photoLeftImageView.setTag(imageTag);
						// Network load with the bind-time busy flag; the result is only logged in
						// the callback.
						imageManager.getLoader().load(homePageSingleItem.photoLeftImageView, isBusy(), new OnImageLoadedListener() {
	
							@Override
							public void onImageLoaded(ImageView imageView, int loadedStatus) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + loadedStatus);
								ImageTag mImageTag = (ImageTag) imageView.getTag();
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + mImageTag.getUrl());
								if(loadedStatus == 1){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								}else if(loadedStatus == 2){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								}else if(loadedStatus == 3){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								}else if(loadedStatus == 4){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}
						});
			    	}else{
			    		Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl == null>>>>>>");
			    		// Placeholder for an unusable URL string.
			    		imageManager.cacheResourceImage(new ImageWrapper(homePageSingleItem.photoLeftImageView), R.drawable.idol_photo_loading_default_black40);
			    	}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft ==null>>>>>>");
				}
			
				//中图
				if(imgItemwithIdMiddle != null && imgItemwithIdMiddle.getImg_url() != null && imgItemwithIdMiddle.getImg_url().getThumbnail_pic() != null){
					// The middle slot is bound only for entries with two or more images.
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle !=null>>>>>>");
					imgItemMiddleUrl = imgItemwithIdMiddle.getImg_url().getThumbnail_pic();
					Logger.LOG(TAG, ">>>>>>++++++ imgItemMiddleUrl ==" + imgItemMiddleUrl);
					if (imgItemMiddleUrl != null && !imgItemMiddleUrl.equalsIgnoreCase("") && !imgItemMiddleUrl.equalsIgnoreCase("null")) {
			    		Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl != null>>>>>>");
						ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
						imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						ImageTag imageTag = imageTagFactory.build(imgItemMiddleUrl, context);
						homePageSingleItem.photoMiddleImageView.setTag(imageTag);
						imageManager.getLoader().load(homePageSingleItem.photoMiddleImageView, isBusy(), new OnImageLoadedListener() {
	
							@Override
							public void onImageLoaded(ImageView imageView, int loadedStatus) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + loadedStatus);
								ImageTag mImageTag = (ImageTag) imageView.getTag();
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + mImageTag.getUrl());
								if(loadedStatus == 1){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								}else if(loadedStatus == 2){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								}else if(loadedStatus == 3){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								}else if(loadedStatus == 4){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}
						});
			    	}else{
			    		Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl == null>>>>>>");
			    		imageManager.cacheResourceImage(new ImageWrapper(homePageSingleItem.photoMiddleImageView), R.drawable.idol_photo_loading_default_black40);
			    	}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle ==null>>>>>>");
				}
				
				//右图
				if(imgItemwithIdRight != null && imgItemwithIdRight.getImg_url() != null && imgItemwithIdRight.getImg_url().getThumbnail_pic() != null){
					// The right slot is bound only for entries with three or more images.
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight !=null>>>>>>");
					imgItemRightUrl = imgItemwithIdRight.getImg_url().getThumbnail_pic();
					Logger.LOG(TAG, ">>>>>>++++++ imgItemRightUrl ==" + imgItemRightUrl);
					if (imgItemRightUrl != null && !imgItemRightUrl.equalsIgnoreCase("") && !imgItemRightUrl.equalsIgnoreCase("null")) {
			    		Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl != null>>>>>>");
						ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
						imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						ImageTag imageTag = imageTagFactory.build(imgItemRightUrl, context);
						homePageSingleItem.photoRightImageView.setTag(imageTag);
						imageManager.getLoader().load(homePageSingleItem.photoRightImageView, isBusy(), new OnImageLoadedListener() {
	
							@Override
							public void onImageLoaded(ImageView imageView, int loadedStatus) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + loadedStatus);
								ImageTag mImageTag = (ImageTag) imageView.getTag();
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + mImageTag.getUrl());
								if(loadedStatus == 1){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								}else if(loadedStatus == 2){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								}else if(loadedStatus == 3){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								}else if(loadedStatus == 4){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}
						});
			    	}else{
			    		Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl == null>>>>>>");
			    		// Placeholder for a blank right-slot URL.
			    		imageManager.cacheResourceImage(new ImageWrapper(homePageSingleItem.photoRightImageView), R.drawable.idol_photo_loading_default_black40);
			    	}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight ==null>>>>>>");
				}
					
			}
			// Without this break the one-image row would fall into the text-only case and cast its
			// holder to the wrong type.
			break;
		// Text-only row: user header, title and body, VIP colour, comment count and click
		// handling, with no image code at all. It also reads masterFeedData without a null check.
		case 3:
			if (rowView == null) {
				// Inflated from the text-only layout, whose holder has no image references.
				rowView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_home_page_master_list_item_photo_no, null);
				
				homePageNoPhotoitem = new HomePageMasterNoPhotoViewHolder();
				
				homePageNoPhotoitem.rootViewLinearLayout = (LinearLayout) rowView.findViewById(R.id.ll_rootview);
				homePageNoPhotoitem.topLineView = rowView.findViewById(R.id.view_top_line);
				homePageNoPhotoitem.bottomLineView = rowView.findViewById(R.id.view_bottom_line);
				
				homePageNoPhotoitem.idolUserLogoview = (IdolUserLogoview) rowView.findViewById(R.id.idol_user_info);
				
				homePageNoPhotoitem.titleTextView = (TextView) rowView.findViewById(R.id.tv_title);
				homePageNoPhotoitem.contentTextView = (TextView) rowView.findViewById(R.id.tv_content);
				
				homePageNoPhotoitem.commentLinearLayout = (LinearLayout) rowView.findViewById(R.id.ll_comment);
				homePageNoPhotoitem.commentNumTextView = (TextView) rowView.findViewById(R.id.tv_comment_num);
				homePageNoPhotoitem.commentNumImageView = (ImageView) rowView.findViewById(R.id.imgv_comment_num);
				
				rowView.setTag(homePageNoPhotoitem);
			} else {
				// The cast matches because rows of type 3 are only recycled into this case.
				homePageNoPhotoitem = (HomePageMasterNoPhotoViewHolder) rowView.getTag();
			}
			
			// The top divider is reset on every bind, as in the image cases.
			if(position ==0){
				homePageNoPhotoitem.topLineView.setVisibility(View.VISIBLE);
			}else{
				homePageNoPhotoitem.topLineView.setVisibility(View.GONE);
			}
			{
				// The entry's images are read and logged here but never shown, since this layout
				// has no image views.
				String _id = masterFeedData.get_id();
				String qzid = masterFeedData.getQzid();
				final UserInfo userinfo = masterFeedData.getUserinfo();
				int comment_num = masterFeedData.getComment_num();
				int share_num = masterFeedData.getShare_num();
				String error = masterFeedData.getError();
				String html_text = masterFeedData.getHtml_text();
				String public_time = masterFeedData.getPublic_time();
				String recom_time = masterFeedData.getRecom_time();
				String title = masterFeedData.getTitle();
				String text = masterFeedData.getText();
				ImgItemwithId[] images = masterFeedData.getImages();
				int istop = masterFeedData.getIstop();
				
				Logger.LOG(TAG, ">>>>>++++++++_id ==" + _id);
				Logger.LOG(TAG, ">>>>>++++++++qzid ==" + qzid);
				Logger.LOG(TAG, ">>>>>++++++++userinfo ==" + userinfo);
				Logger.LOG(TAG, ">>>>>++++++++comment_num ==" + comment_num);
				Logger.LOG(TAG, ">>>>>++++++++share_num ==" + share_num);
				Logger.LOG(TAG, ">>>>>++++++++error ==" + error);
				Logger.LOG(TAG, ">>>>>++++++++html_text ==" + html_text);
				Logger.LOG(TAG, ">>>>>++++++++public_time ==" + public_time);
				Logger.LOG(TAG, ">>>>>++++++++recom_time ==" + recom_time);
				Logger.LOG(TAG, ">>>>>++++++++title ==" + title);
				Logger.LOG(TAG, ">>>>>++++++++text ==" + text);
				Logger.LOG(TAG, ">>>>>++++++++images ==" + images);
				Logger.LOG(TAG, ">>>>>++++++++istop ==" + istop);
				//Item click opens the circle topic detail
				homePageNoPhotoitem.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
					
					// Same navigation as the other rows; offline taps show the network error
					// toast.
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
						if (IdolUtil.checkNet(context)) {
							JumpUtil.jump2CircleThemeDetailActivity(masterFeedData.getQzid(), masterFeedData.get_id(), 170010, 7);
					    } else {
					    	UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					    }
					}
				});
				
				//Userinfo
				homePageNoPhotoitem.idolUserLogoview.initViewData(IdolApplication.getContext(), userinfo, public_time, sysTime, isBusy, 0);
				//Title text
				if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
					// Same missing-text rules as the image rows, where an empty string or "null"
					// counts as absent.
					homePageNoPhotoitem.titleTextView.setText(title);
					homePageNoPhotoitem.titleTextView.setVisibility(View.VISIBLE);
					if (text != null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")) {
						homePageNoPhotoitem.contentTextView.setText(text);
						homePageNoPhotoitem.contentTextView.setVisibility(View.VISIBLE);
					} else {
						homePageNoPhotoitem.contentTextView.setVisibility(View.GONE);
					}
				} else if (text != null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")) {
					homePageNoPhotoitem.titleTextView.setText(text);
					homePageNoPhotoitem.titleTextView.setVisibility(View.VISIBLE);
					homePageNoPhotoitem.contentTextView.setVisibility(View.GONE);
				} else {
					homePageNoPhotoitem.titleTextView.setVisibility(View.GONE);
					homePageNoPhotoitem.contentTextView.setVisibility(View.GONE);
				}
				//会员
				if(userinfo != null && userinfo.getIs_vip() == 1){
					Logger.LOG(TAG, ">>>>>>++++++userinfo == 会员用户>>>>>>");
					// VIP colouring as in the other cases.
					homePageNoPhotoitem.titleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_on));
				}else{
					Logger.LOG(TAG, ">>>>>>++++++userinfo == 非会员用户>>>>>>");
					homePageNoPhotoitem.titleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_off));
				}
				//评论数
				if (comment_num > 0) {
					// A count above zero shows the number and icon; otherwise both are hidden.
					homePageNoPhotoitem.commentNumTextView.setText("" + comment_num);
					homePageNoPhotoitem.commentNumTextView.setVisibility(View.VISIBLE);
					homePageNoPhotoitem.commentNumImageView.setVisibility(View.VISIBLE);
				} else {
					homePageNoPhotoitem.commentNumTextView.setVisibility(View.GONE);
					homePageNoPhotoitem.commentNumImageView.setVisibility(View.GONE);
				} 
			}
			// After the switch, rowView is the recycled or newly inflated row for the handled
			// types.
			break;
		}
		
		// Returns the row with the holder in its tag, so the ListView can pass it back as
		// convertView for the same type.
		return rowView;
	}

	/**
	 * Uses the position as the id, so ids are not stable across data changes; an entry moved from
	 * index 2 to index 0 reports a different id.
	 */
	@Override
	public long getItemId(int pos) {
		return pos;
	}

}
