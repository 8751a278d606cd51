/*
 * Binds the rows of a photo detail list from one list of StarPlanPhotoComment entries, where each
 * entry's item type picks one of four layouts: an album title row, the photo with its collector
 * info and comment count, an empty-comment placeholder, or a comment row. The photo row binds a
 * single photo bean chosen by the from value. It loads that image through the application's
 * ImageManager and swaps a preview layout and a real-image layout as load states arrive. Taps open
 * detail or gallery screens, start downloads, broadcast a reply request, and send report events
 * when come_from matches the found-photo source. Rows share the busy flag passed to every image
 * load, the last bound comment-count view, and two lists of layouts that load callbacks match by
 * URL tag.
 */
package com.ixrivex.android.activity.main.photo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.plandetail.photo.MainPlanDetailPhoto;
import com.ixrivex.android.activity.main.plandetail.photo.MainPlanDetailPhotoAlbum;
import com.ixrivex.android.activity.main.service.DownloadPhotoTask;
import com.ixrivex.android.apis.bean.Collector;
import com.ixrivex.android.apis.bean.StarPlanPhotoAlbum;
import com.ixrivex.android.apis.bean.StarPlanPhotoComment;
import com.ixrivex.android.apis.bean.StarPlanPhotoCommentReply;
import com.ixrivex.android.apis.bean.StarPlanPhotoGen;
import com.ixrivex.android.apis.bean.StarPlanPhotoHd;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.IdolUserLogoview;
import com.ixrivex.android.util.view.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The constructor and setters store the ArrayList objects they are given, not copies, so changes
 * the caller later makes to the comment list are seen on the next getView once
 * notifyDataSetChanged is called. getView binds the photo row from the single bean that matches
 * from.
 */
public class MainPlanStarPhotoAdapter extends BaseAdapter {
	
	private final static String TAG = "MainPlanStarPhotoAdapter";
	
	/**
	 * Used to inflate row layouts, read colors and strings, start activities and send the comment
	 * broadcast; activities are started with FLAG_ACTIVITY_NEW_TASK, so startActivity works even
	 * when this is not an Activity context.
	 */
	private Context context;
	/**
	 * Chooses the screen the title row opens on tap: 1 opens MainPlanDetailPhoto, 2 opens
	 * MainPlanDetailPhotoAlbum, and any other value only logs.
	 */
	private int photoAlbumType;
	
	/**
	 * Star id, star name, collection _id and action are passed along unchanged in intent extras,
	 * gallery jumps and report properties. action also becomes the suffix of the title row's text
	 * when it is non-blank.
	 */
	private int starid;
	private String starName;
	private String _id;
	private String action;
	
	/**
	 * Selects the photo bean that the photo row binds and acts on: 10070 reads starPlanPhotoAlbum,
	 * 10071 starPlanPhotoHd and 10074 starPlanPhotoGen. Any other value leaves the row's info area
	 * INVISIBLE, and its photo and download taps do nothing.
	 */
	private int from;
	
	/**
	 * Lists handed in by the caller and exposed through accessors; row binding reads the single
	 * beans declared below instead.
	 */
	private ArrayList<StarPlanPhotoAlbum> starPlanPhotoAlbumArrayList = new ArrayList<StarPlanPhotoAlbum>();
	private ArrayList<StarPlanPhotoGen> starPlanPhotogenArrayList = new ArrayList<StarPlanPhotoGen>();
	private ArrayList<StarPlanPhotoHd> starPlanPhotoHdArrayList = new ArrayList<StarPlanPhotoHd>();
	
	/**
	 * The photo shown in the photo row; which of the three is read depends on from. A null bean,
	 * or one without an img_url holding a non-null origin_pic, gets only its info area made
	 * INVISIBLE.
	 */
	private StarPlanPhotoAlbum starPlanPhotoAlbum;
	private StarPlanPhotoGen starPlanPhotoGen;
	private StarPlanPhotoHd starPlanPhotoHd;
	
	/**
	 * Server time string that is paired with each comment's public_time to build a relative time
	 * label. Both are parsed as long values when non-blank.
	 */
	private String sysTime;
	
	/**
	 * Backs getCount, getItem and getItemViewType. Every row has an entry here, not only real
	 * comments, and the entry's getItemType value decides which of the four layouts that row uses.
	 */
	private ArrayList<StarPlanPhotoComment> starPlanPhotocommentArrayList = new ArrayList<StarPlanPhotoComment>();
	
	/**
	 * Points at the comment-count view of whichever photo row getView bound last. setcommnetNum
	 * writes through it, and it stays null until a type 1 row has been bound.
	 */
	private TextView commentTextView;
	
	/**
	 * Passed to every image load call and to the comment avatar view. The caller toggles it with
	 * setBusy, and each load receives the value read at bind time.
	 */
	private boolean isBusy;
	
	/**
	 * Preview and real-image layouts of photo rows, each tagged with the URL it currently shows.
	 * Load callbacks scan both lists and change only the layouts whose tag equals the loaded URL,
	 * ignoring case. A contains check adds each layout object once, and its tag is rewritten every
	 * time its row is rebound.
	 */
	private ArrayList<LinearLayout> lightwallPreLinearLayoutArrayList = new ArrayList<LinearLayout>();
	private ArrayList<LinearLayout> lightwallRealLinearLayoutArrayList = new ArrayList<LinearLayout>();
	
	/**
	 * Source marker forwarded to gallery jumps. When it equals from_main_found_photo, photo and
	 * download taps also send a report event.
	 */
	private final String come_from;
	

	/**
	 * Shared loader from IdolApplication. Each network load sets an ImageTag on the target view
	 * first and then calls getLoader().load, and cacheResourceImage puts a drawable in place when
	 * there is no usable URL.
	 */
	private ImageManager imageManager;
	
	/**
	 * Screen metrics read once in the constructor. deviceWidth is used for both sides of the size
	 * requested for the photo tag and the level-image tags.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	
	/**
	 * Worked out as 360*density - 7*density*2 - 6*density, which equals 340*density, then
	 * truncated to int.
	 */
	private int photocuttedWidthAndHeight;
	
	
	/**
	 * Stores every argument as given, then fetches the image loader and the screen metrics.
	 * Nothing is bound here; rows appear only when the list calls getCount and getView.
	 */
	public MainPlanStarPhotoAdapter(Context context,int photoAlbumType,int starid,String starName,String _id,String action,int from,ArrayList<StarPlanPhotoAlbum>  starPlanPhotoAlbumArrayList,ArrayList<StarPlanPhotoHd> starPlanPhotoHdArrayList,ArrayList<StarPlanPhotoGen> starPlanPhotogenArrayList,StarPlanPhotoAlbum starPlanPhotoAlbum,StarPlanPhotoGen starPlanPhotoGen,StarPlanPhotoHd starPlanPhotoHd,String sysTime,ArrayList<StarPlanPhotoComment> starPlanPhotocommentArrayList,String come_from) {
		
		
		this.context = context;
		this.photoAlbumType = photoAlbumType;
		this.starid = starid;
		this.starName = starName;
		this._id = _id;
		this.action = action;
		this.from = from;
		this.starPlanPhotoAlbumArrayList = starPlanPhotoAlbumArrayList;
		this.starPlanPhotoHdArrayList = starPlanPhotoHdArrayList;
		this.starPlanPhotogenArrayList = starPlanPhotogenArrayList;
		this.starPlanPhotoAlbum = starPlanPhotoAlbum;
		this.starPlanPhotoGen = starPlanPhotoGen;
		this.starPlanPhotoHd = starPlanPhotoHd;
		this.sysTime = sysTime;
		this.starPlanPhotocommentArrayList = starPlanPhotocommentArrayList;
		this.come_from = come_from;
		
		imageManager = IdolApplication.getImageLoader();
		
		// The metrics object returned by getResources() replaces the one created just above, so
		// density and sizes come from the display resources of context.
		DisplayMetrics metrics = new DisplayMetrics();
		metrics = this.context.getResources().getDisplayMetrics();    
		density = metrics.density;
		deviceWidth = metrics.widthPixels;
		deviceHeight = metrics.heightPixels;
		
		Logger.LOG(TAG, ">>>>>density ==" + density);
		Logger.LOG(TAG, ">>>>>deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>deviceHeight ==" + deviceHeight);
		
		// The float math runs first and the result is then truncated. At density 2.0 this is 720 -
		// 28 - 12 = 680, and at density 1.5 it is 540 - 21 - 9 = 510.
		photocuttedWidthAndHeight = (int) (360*density-7*density*2-6*density);
		
		Logger.LOG(TAG, ">>>>>photocuttedWidthAndHeight ==" + photocuttedWidthAndHeight);
		
	}

	public int getStarid() {
		return starid;
	}

	public void setStarid(int starid) {
		this.starid = starid;
	}

	public String getStarName() {
		return starName;
	}

	public void setStarName(String starName) {
		this.starName = starName;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public int getFrom() {
		return from;
	}

	public void setFrom(int from) {
		this.from = from;
	}

	public ArrayList<StarPlanPhotoHd> getStarPlanPhotoHdArrayList() {
		return starPlanPhotoHdArrayList;
	}

	public void setStarPlanPhotoHdArrayList(
			ArrayList<StarPlanPhotoHd> starPlanPhotoHdArrayList) {
		this.starPlanPhotoHdArrayList = starPlanPhotoHdArrayList;
	}

	public ArrayList<StarPlanPhotoGen> getStarPlanPhotogenArrayList() {
		return starPlanPhotogenArrayList;
	}

	public void setStarPlanPhotogenArrayList(
			ArrayList<StarPlanPhotoGen> starPlanPhotogenArrayList) {
		this.starPlanPhotogenArrayList = starPlanPhotogenArrayList;
	}

	public ArrayList<StarPlanPhotoAlbum> getStarPlanPhotoAlbumArrayList() {
		return starPlanPhotoAlbumArrayList;
	}

	public void setStarPlanPhotoAlbumArrayList(
			ArrayList<StarPlanPhotoAlbum> starPlanPhotoAlbumArrayList) {
		this.starPlanPhotoAlbumArrayList = starPlanPhotoAlbumArrayList;
	}

	public StarPlanPhotoAlbum getStarPlanPhotoAlbum() {
		return starPlanPhotoAlbum;
	}

	/**
	 * Replaces the bean that the photo row binds when from is 10070. Rows already on screen keep
	 * their old content until they are rebound.
	 */
	public void setStarPlanPhotoAlbum(StarPlanPhotoAlbum starPlanPhotoAlbum) {
		this.starPlanPhotoAlbum = starPlanPhotoAlbum;
	}

	public StarPlanPhotoGen getStarPlanPhotoGen() {
		return starPlanPhotoGen;
	}

	public void setStarPlanPhotoGen(StarPlanPhotoGen starPlanPhotoGen) {
		this.starPlanPhotoGen = starPlanPhotoGen;
	}

	public StarPlanPhotoHd getStarPlanPhotoHd() {
		return starPlanPhotoHd;
	}

	public void setStarPlanPhotoHd(StarPlanPhotoHd starPlanPhotoHd) {
		this.starPlanPhotoHd = starPlanPhotoHd;
	}

	public String getSysTime() {
		return sysTime;
	}

	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}

	public ArrayList<StarPlanPhotoComment> getStarPlanPhotocommentArrayList() {
		return starPlanPhotocommentArrayList;
	}

	/**
	 * Swaps the list that drives row count and row types. Call notifyDataSetChanged afterwards so
	 * the list asks for the new count and rebinds its rows.
	 */
	public void setStarPlanPhotocommentArrayList(
			ArrayList<StarPlanPhotoComment> starPlanPhotocommentArrayList) {
		this.starPlanPhotocommentArrayList = starPlanPhotocommentArrayList;
	}
	
	/**
	 * Updates only the count text of the most recently bound photo row, formatted by
	 * StringUtil.formatNum, and leaves the bean's comment_num unchanged. It does nothing before
	 * the first type 1 row is bound. A later rebind of that row sets the text from the bean again
	 * when the bean's count is positive.
	 */
	public void setcommnetNum(int num){
		
		if(commentTextView != null){
			commentTextView.setText(StringUtil.formatNum(num));
		}
		
	}
	
	public boolean isBusy() {
		return isBusy;
	}

	/**
	 * Read through isBusy() at each bind; changing it does not reload rows that are already bound.
	 */
	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}
	


	/**
	 * Returns 0 when the comment list is null or empty, otherwise the list's size.
	 */
	@Override
	public int getCount() {
		int size = 0;
		
		if(starPlanPhotocommentArrayList != null){
			if(starPlanPhotocommentArrayList.size()>0){
				size = starPlanPhotocommentArrayList.size();
			}
		}
		
		return size;
	}

	/**
	 * Returns the entry at position, or null when the list is null or position is at or past its
	 * end. A negative position is passed straight to ArrayList.get.
	 */
	@Override
	public Object getItem(int position) {
		if (starPlanPhotocommentArrayList != null) {
			if (position < starPlanPhotocommentArrayList.size()) {
				return starPlanPhotocommentArrayList.get(position);
			}
		}
		return null;
	}

	/**
	 * The position serves as the id, so an id refers to a slot, not to a particular comment, once
	 * the data changes.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Four recycling pools, one for each layout in getView. Each entry's getItemType must
	 * therefore lie in 0 to 3, because view types have to stay below this count.
	 */
	@Override
	public int getViewTypeCount() {
		return 4;
	}

	/**
	 * Reads the type from the entry itself. For a null list or a position past its end,
	 * BaseAdapter's default of 0 is returned, which selects the title layout.
	 */
	@Override
	public int getItemViewType(int position) {
		if (starPlanPhotocommentArrayList != null) {
			if (position < starPlanPhotocommentArrayList.size()) {
				return starPlanPhotocommentArrayList.get(position).getItemType();
			}
		}
		return super.getItemViewType(position);
	}

	/**
	 * Picks the layout by item type and reuses convertView through the holder stored in its tag,
	 * then rebinds every view that can vary. A recycled view keeps its previous content, so
	 * branches set visibility in both directions. Listeners are attached again on each bind so
	 * they capture the current fields and beans.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		// Type 0 is the album title, 1 the photo and its collector info, 2 the empty-comment
		// placeholder, and 3 a comment. Other values fall through and return convertView as it was
		// passed in.
		switch (getItemViewType(position)) {
		// Type 0, the title row. The holder caches the root, the tappable title area and its text.
		// The root gets a listener that only logs, which makes the root take taps that land
		// outside the title area.
		case 0:
			ViewHolderDetailcollectionTitle holderDetailcollectionTitle;
			
			// A null convertView means no recycled view of this type is available, so the layout
			// is inflated and its child views are cached in a new holder stored as the tag.
			if (convertView == null) {
				holderDetailcollectionTitle = new ViewHolderDetailcollectionTitle();
				convertView = LayoutInflater.from(context).inflate(R.layout.idol_star_plan_photo_detail_list_item_photo_collection_title, null);
				
				holderDetailcollectionTitle.rootViewLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_root_view);
				holderDetailcollectionTitle.photocollectionTitleRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_photo_collection_title);
				holderDetailcollectionTitle.photocollectionTitleArrowrightTextView = (TextView)convertView.findViewById(R.id.tv_photo_collection_title_arrow_right);
				holderDetailcollectionTitle.photocollectionTitleTextView = (TextView)convertView.findViewById(R.id.tv_photo_collection_title);
				convertView.setTag(holderDetailcollectionTitle);
			}else {
				holderDetailcollectionTitle = (ViewHolderDetailcollectionTitle)convertView.getTag();
			}
			
			//监听事件
			holderDetailcollectionTitle.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
				}
			});
			
			// Opens the detail screen only when IdolUtil.checkNet reports a connection, and
			// otherwise shows the network error toast. Both targets receive the same four extras;
			// only the activity class changes with photoAlbumType.
			holderDetailcollectionTitle.photocollectionTitleRelativeLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++photocollectionTitleRelativeLayout onClick>>>>>>");
					
					if(IdolUtil.checkNet(context)){
						
						if(photoAlbumType == 1){
							
							Intent intent = new Intent();
							intent.setClass(context, MainPlanDetailPhoto.class);
							// Android requires a new task when startActivity is called from a
							// context that is not an Activity.
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							Bundle bundle = new Bundle();
							bundle.putInt("starid", starid);
							bundle.putString("starName", starName);
							bundle.putString("_id", _id);
							bundle.putString("action", action);
							intent.putExtras(bundle);
							context.startActivity(intent);
							
						}else if(photoAlbumType == 2){
							
							Intent intent = new Intent();
							intent.setClass(context, MainPlanDetailPhotoAlbum.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							Bundle bundle = new Bundle();
							bundle.putInt("starid", starid);
							bundle.putString("starName", starName);
							bundle.putString("_id", _id);
							bundle.putString("action", action);
							intent.putExtras(bundle);
							context.startActivity(intent);
							
						}else{
							//not to do anything
							Logger.LOG(TAG, ">>>>++++++error>>>>");
						}
						
					}else{
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
					
				}
			});
			
			//给图集标题的控件赋值
			if(action != null && !action.equalsIgnoreCase("") && !action.equalsIgnoreCase("null")){
				
				Logger.LOG(TAG, ">>>>>>+++++action !=null>>>>>>");
				// An action that is null, empty or the literal text null in any letter case shows
				// the label alone. Otherwise the label is followed by a colon and the action, so
				// an action of Tour gives the label, then : Tour.
				holderDetailcollectionTitle.photocollectionTitleTextView.setText("图集 : " + action);
				
			}else{
				
				Logger.LOG(TAG, ">>>>>>+++++action ==null>>>>>>");
				holderDetailcollectionTitle.photocollectionTitleTextView.setText("图集");
				
			}
			
			break;
		// The photo row. Each of the three branches below reads one bean picked by from, and their
		// wiring is the same apart from which bean they use.
		case 1:
			
			ViewHolderDetailcontent holderDetailcontent;
			
			if (convertView == null) {
				holderDetailcontent = new ViewHolderDetailcontent();
				convertView = LayoutInflater.from(context).inflate(R.layout.idol_star_plan_photo_detail_list_item_content, null);
				
				holderDetailcontent.rootViewLinearLayout = (LinearLayout)convertView.findViewById(R.id.root_view);
				holderDetailcontent.photoFrameLayout = (FrameLayout)convertView.findViewById(R.id.fl_photo);
				holderDetailcontent.photopreLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_photo_pre);
				holderDetailcontent.photoRealLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_photo_real);
				holderDetailcontent.photoImageView = (ImageView)convertView.findViewById(R.id.imgv_photo);
				holderDetailcontent.photoFromTextView = (TextView)convertView.findViewById(R.id.tv_photo_from);
				holderDetailcontent.downloadLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_download);
				holderDetailcontent.downloadImageView = (ImageView)convertView.findViewById(R.id.imgv_download);
				holderDetailcontent.userTextView = (TextView)convertView.findViewById(R.id.tv_user);
				holderDetailcontent.userPreTextView = (TextView)convertView.findViewById(R.id.tv_user_pre);
				holderDetailcontent.commentTextView = (TextView)convertView.findViewById(R.id.tv_comment);
				holderDetailcontent.commentImageView = (ImageView)convertView.findViewById(R.id.imgv_comment);
				holderDetailcontent.photoinfoRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_photo_info);
				holderDetailcontent.commentRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_comment);
				holderDetailcontent.userinfoRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_user_info);
				holderDetailcontent.collectorHeaderImageView = (ImageView)convertView.findViewById(R.id.imgv_collectorhead);
				holderDetailcontent.fcImageView = (ImageView)convertView.findViewById(R.id.imgv_fc);
				holderDetailcontent.vipImageView = (ImageView)convertView.findViewById(R.id.imgv_vip);
				holderDetailcontent.verifyImageView = (ImageView)convertView.findViewById(R.id.imgv_verify);
				holderDetailcontent.userLevelImageView = (ImageView)convertView.findViewById(R.id.imgv_user_level);
				
				convertView.setTag(holderDetailcontent);
				
			}else {
				holderDetailcontent = (ViewHolderDetailcontent)convertView.getTag();
			}
			
			// Kept so setcommnetNum can change this row's count later; when several photo rows
			// exist, only the last bound one can be reached.
			commentTextView = holderDetailcontent.commentTextView;
			
			//监听事件
			
			//点击高清图的监听事件
			holderDetailcontent.photoImageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// Each case counts the tap with PublicMethod.commonCount and may send a click
					// report. It then opens a single-image gallery with the bean's id, author
					// name, thumbnail and origin URLs, plus the star id, star name and come_from.
					// No jump happens when the bean or its img_url is null.
					switch (from) {
					case 10070:
						PublicMethod.commonCount("view_image_detail_viewpager_large", null, null);
						// come_from must not be null, because equals is called on it. The click
						// report is sent only for the "from_main_found_photo" source and a loaded
						// photo.
						if(come_from.equals("from_main_found_photo") && starPlanPhotoAlbum != null){
							initUpMainPlanStarPhoto_click_origin(starPlanPhotoAlbum.get_id());
						}
						if(starPlanPhotoAlbum != null && starPlanPhotoAlbum.getImg_url() != null){
							
							Logger.LOG(TAG, ">>>>>===starPlanPhotoAlbum != null>>>>");
							
							JumpUtil.jumpToImageGallerysingle
							(starPlanPhotoAlbum.get_id()
									, starPlanPhotoAlbum.getAuthor_name()
									, starPlanPhotoAlbum.getImg_url().getThumbnail_pic()
									, starPlanPhotoAlbum.getImg_url().getOrigin_pic()
									, starid
									,starName,come_from);
							
						}else{
							
							Logger.LOG(TAG, ">>>>>===starPlanPhotoAlbum == null>>>>");
							
						}
						
						
						break;
						
					case 10071:
						PublicMethod.commonCount("view_image_detail_viewpager_large", null, null);
						// The try block catches anything the report path throws, including a null
						// starPlanPhotoHd, so the tap still reaches the null check and the gallery
						// jump below.
						try {
							if(come_from.equals("from_main_found_photo")){
								initUpMainPlanStarPhoto_click_origin(starPlanPhotoHd.get_id());
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						if(starPlanPhotoHd != null && starPlanPhotoHd.getImg_url() != null){
							
							Logger.LOG(TAG, ">>>>>===starPlanPhotoHd != null>>>>");
							
							JumpUtil.jumpToImageGallerysingle
							(starPlanPhotoHd.get_id()
									, starPlanPhotoHd.getAuthor_name()
									, starPlanPhotoHd.getImg_url().getThumbnail_pic()
									, starPlanPhotoHd.getImg_url().getOrigin_pic()
									, starid
									,starName,come_from);
							
						}else{
							
							Logger.LOG(TAG, ">>>>>===starPlanPhotoHd == null>>>>");
							
						}
						
						
						break;
						
					case 10074:
						PublicMethod.commonCount("view_image_detail_viewpager_large", null, null);
						// Same guard as the HD case: a failure in the report call is printed, and
						// the tap goes on to the gallery check.
						try {
							if(come_from.equals("from_main_found_photo")){
								initUpMainPlanStarPhoto_click_origin(starPlanPhotoGen.get_id());
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						if(starPlanPhotoGen != null && starPlanPhotoGen.getImg_url() != null){
							
							Logger.LOG(TAG, ">>>>>===starPlanPhotoGen != null>>>>");
							
							JumpUtil.jumpToImageGallerysingle
							(starPlanPhotoGen.get_id()
									, starPlanPhotoGen.getAuthor_name()
									, starPlanPhotoGen.getImg_url().getThumbnail_pic()
									, starPlanPhotoGen.getImg_url().getOrigin_pic()
									, starid
									,starName,come_from);
							
						}else{
							
							Logger.LOG(TAG, ">>>>>===starPlanPhotoGen == null>>>>");
							
						}
						
						
						break;

					default:
						break;
					}
					
					
				}
			});
			
			//点击下载的监听事件
			holderDetailcontent.downloadLinearLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// A download tap reports first, then passes the bean's origin_pic URL to a new
					// DownloadPhotoTask; this URL skips the https rewrite used for display. A null
					// bean or img_url throws inside the try and is printed, so no download starts.
					switch (from) {
					case 10070:
						
						if(come_from.equals("from_main_found_photo") && starPlanPhotoAlbum != null){
							// The id is turned into a String by concatenation with an empty
							// string, so a null id would be reported as the text null.
							initUpMainPlanStarPhoto_download(""+starPlanPhotoAlbum.get_id(),starid);
						}
						
						
						String webHigtPicUrl1 = null;
						try {
							webHigtPicUrl1 = starPlanPhotoAlbum.getImg_url().getOrigin_pic();
							// A new DownloadPhotoTask is built with the adapter's context for each
							// tap.
							new DownloadPhotoTask(context).startTask(webHigtPicUrl1);
						} catch (Exception e) {
							e.printStackTrace();
						}
						
						
						break;
						
					case 10071:
						
						if(come_from.equals("from_main_found_photo") && starPlanPhotoHd != null){
							initUpMainPlanStarPhoto_download(""+starPlanPhotoHd.get_id(),starid);
						}
						
						String webHigtPicUrl2 = null;
						try {
							webHigtPicUrl2 = starPlanPhotoHd.getImg_url().getOrigin_pic();
							new DownloadPhotoTask(context).startTask(webHigtPicUrl2);
						} catch (Exception e) {
							e.printStackTrace();
						}
						
						
						break;
						
					case 10074:
						
						if(come_from.equals("from_main_found_photo") && starPlanPhotoGen != null){
							initUpMainPlanStarPhoto_download(""+starPlanPhotoGen.get_id(),starid);
						}
						
						String webHigtPicUrl3 = null;
						try {
							webHigtPicUrl3 = starPlanPhotoGen.getImg_url().getOrigin_pic();
							new DownloadPhotoTask(context).startTask(webHigtPicUrl3);
						} catch (Exception e) {
							e.printStackTrace();
						}
						
						
						break;

					default:
						break;
					}
					
				}
			});
			
			//图片信息的资源和布局
			RelativeLayout lineRelativeLayout = holderDetailcontent.photoinfoRelativeLayout;
			
			// Binds the photo row's info and image. The info layout captured just above is also
			// toggled later by the image load callback.
			switch (from) {
			case 10070:
				//从图集跳转
				Logger.LOG(TAG, ">>>>>==========从图集跳转>>>>>");
				
				// The row is bound only when the bean has an img_url with a non-null origin_pic;
				// otherwise the else branch only makes the info area INVISIBLE.
				if(starPlanPhotoAlbum != null && starPlanPhotoAlbum.getImg_url() != null && starPlanPhotoAlbum.getImg_url().getOrigin_pic() != null){
					
					Logger.LOG(TAG, ">>>>>======starPlanPhotoAlbum != null>>>>");
					
					// The collector may be null. Every use below checks it except the name tap
					// listener, and that listener fires only after the name view has been made
					// visible with a nickname.
					Collector collector = starPlanPhotoAlbum.getCollector();
					int commnetNum = starPlanPhotoAlbum.getComment_num();
					
					Logger.LOG(TAG, ">>>>>======collector ==" + collector);
					Logger.LOG(TAG, ">>>>>======comment_num ==" + commnetNum);
					
					// The nickname and its prefix label are shown together or hidden together;
					// INVISIBLE rather than GONE keeps their space. The name color follows is_vip:
					// 1 uses vip_name_on, and any other value uses vip_name_off.
					if(collector != null && collector.getNickname() != null){
						
						Logger.LOG(TAG, ">>>>>=====collector != null>>>>>>");
						holderDetailcontent.userTextView.setText(collector.getNickname());
						holderDetailcontent.userTextView.setVisibility(View.VISIBLE);
						holderDetailcontent.userPreTextView.setVisibility(View.VISIBLE);
						
						if(collector != null && collector.getIs_vip() == 1){
							
							Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
							holderDetailcontent.userTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
							
						}else{
							
							Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
							holderDetailcontent.userTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
							
						}
						
						
					}else{
						
						Logger.LOG(TAG, ">>>>>=====collector == null>>>>>>");
						holderDetailcontent.userTextView.setVisibility(View.INVISIBLE);
						
						holderDetailcontent.userPreTextView.setVisibility(View.INVISIBLE);
						
					}
					
					//加载上传者的图标
					if(collector != null && collector.getImage() != null){
						
						// The avatar loads from the collector image's thumbnail_pic when that is
						// non-blank and not the literal null. In every other case the default
						// avatar drawable is put in directly, so a recycled row does not keep the
						// previous collector's picture.
						String middleHeadUrl = collector.getImage().getThumbnail_pic();
						
						if(middleHeadUrl != null && !middleHeadUrl.equalsIgnoreCase("") && !middleHeadUrl.equalsIgnoreCase("null")){
							
							// The factory's default image and error image are the same avatar
							// drawable, so a failed download looks the same as having no avatar.
							final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
							imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
							ImageTag imageTag = imageTagFactory.build(middleHeadUrl, context);
							holderDetailcontent.collectorHeaderImageView.setTag(imageTag);
							// The tag must be set before this call, because load receives only the
							// view and the busy flag.
							imageManager.getLoader().load(holderDetailcontent.collectorHeaderImageView, isBusy());
							
						}else{
							
							ImageWrapper imageWrapper = new ImageWrapper( holderDetailcontent.collectorHeaderImageView);
							imageManager.cacheResourceImage(imageWrapper,R.drawable.idol_userinfo_avatar_default);
							
						}

						
					}else{
						
						ImageWrapper imageWrapper = new ImageWrapper( holderDetailcontent.collectorHeaderImageView);
						imageManager.cacheResourceImage(imageWrapper,R.drawable.idol_userinfo_avatar_default);
						
					}
					
					//Fc用户标识
					if(collector != null && collector.getIs_fc() == 1){
						
						Logger.LOG(TAG, ">>>>>>++++++author == Fc用户>>>>>>");
						// The fc badge does not depend on the VIP and verify badges, and it uses
						// GONE when absent.
						holderDetailcontent.fcImageView.setVisibility(View.VISIBLE);
						
					}else{
						
						holderDetailcontent.fcImageView.setVisibility(View.GONE);
						
					}
					
					//VIP用户标识
					if(collector != null && collector.getIs_vip() == 1){
						
						// Badge rules: a VIP shows the VIP badge, plus the verify badge when
						// verify is 1 or 2. A non-VIP with verify 1 or 2 shows only the verify
						// badge. Otherwise the level image is shown when its URL is present. The
						// level view uses INVISIBLE so the row keeps its width.
						Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
						
						// Worked case: is_vip 1 with verify 2 shows the VIP and verify badges and
						// leaves the level image INVISIBLE, while is_vip 1 with verify 0 shows
						// only the VIP badge.
						if(collector != null && collector.getVerify() == 1){
							
							Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							holderDetailcontent.vipImageView.setVisibility(View.VISIBLE);
							holderDetailcontent.verifyImageView.setVisibility(View.VISIBLE);
							holderDetailcontent.userLevelImageView.setVisibility(View.INVISIBLE);
							
						}else if(collector != null && collector.getVerify() == 2){
							
							Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							holderDetailcontent.vipImageView.setVisibility(View.VISIBLE);
							holderDetailcontent.verifyImageView.setVisibility(View.VISIBLE);
							holderDetailcontent.userLevelImageView.setVisibility(View.INVISIBLE);
							
						}else{
							
							Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
							holderDetailcontent.vipImageView.setVisibility(View.VISIBLE);
							holderDetailcontent.verifyImageView.setVisibility(View.GONE);
							holderDetailcontent.userLevelImageView.setVisibility(View.INVISIBLE);
							
						}
						
					}else{
						
						Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
						
						if(collector != null && collector.getVerify() == 1){
							
							Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							holderDetailcontent.vipImageView.setVisibility(View.GONE);
							holderDetailcontent.verifyImageView.setVisibility(View.VISIBLE);
							holderDetailcontent.userLevelImageView.setVisibility(View.INVISIBLE);
							
						}else if(collector != null && collector.getVerify() == 2){
							
							Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							holderDetailcontent.vipImageView.setVisibility(View.GONE);
							holderDetailcontent.verifyImageView.setVisibility(View.VISIBLE);
							holderDetailcontent.userLevelImageView.setVisibility(View.INVISIBLE);
							
						}else{
							
							Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
							
							// Reached for a non-VIP, unverified collector, and also for a null
							// collector. In the null case this check fails and all badges end up
							// hidden, with the level image INVISIBLE.
							if(collector != null && collector.getLevel_img() != null){
								String userLevelImg = collector.getLevel_img();
								if(userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")){
									
									Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
									holderDetailcontent.vipImageView.setVisibility(View.GONE);
									holderDetailcontent.verifyImageView.setVisibility(View.GONE);
									holderDetailcontent.userLevelImageView.setVisibility(View.VISIBLE);
									
									// The level image is requested at deviceWidth by deviceWidth.
									// A transparent default serves as both the loading placeholder
									// and the error image.
									final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth
											, deviceWidth, R.drawable.idol_user_head_transparent_default);
									imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
									ImageTag imageTag = imageTagFactory.build(userLevelImg, context);
									holderDetailcontent.userLevelImageView.setTag(imageTag);
									imageManager.getLoader().load(holderDetailcontent.userLevelImageView, isBusy());
									
									
								}else{
									
									Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
									holderDetailcontent.vipImageView.setVisibility(View.GONE);
									holderDetailcontent.verifyImageView.setVisibility(View.GONE);
									holderDetailcontent.userLevelImageView.setVisibility(View.INVISIBLE);
									
								}
								
							}else{
								
								holderDetailcontent.vipImageView.setVisibility(View.GONE);
								holderDetailcontent.verifyImageView.setVisibility(View.GONE);
								holderDetailcontent.userLevelImageView.setVisibility(View.INVISIBLE);
								
							}
							
						}
						
					}
					
					//监听事件
					holderDetailcontent.userTextView.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							
							// Opens the personal center of the collector captured from this bind.
							JumpUtil.jumpToPersonalCenter(context, collector.get_id());
							
						}
					});
					
					//评论数
					if(commnetNum > 0){
						
						// A positive count is formatted by StringUtil.formatNum. The layout
						// holding it is shown or hidden by the check further down.
						holderDetailcontent.commentTextView.setText(StringUtil.formatNum(commnetNum));
						holderDetailcontent.commentTextView.setVisibility(View.VISIBLE);
						holderDetailcontent.commentImageView.setVisibility(View.VISIBLE);
						
					}else{
						
						holderDetailcontent.commentRelativeLayout.setVisibility(View.GONE);
						
					}
					
					// The whole user info area depends only on whether a collector exists, so a
					// collector without a nickname still shows the area with the name hidden.
					if(collector == null){
						
						Logger.LOG(TAG, ">>>>>>====没有上传者和评论数时，隐藏lineBottomView>>>>>");
						holderDetailcontent.userinfoRelativeLayout.setVisibility(View.GONE);
						
					}else{
						
						Logger.LOG(TAG, ">>>>>>====存在上传者或评论数时，显示lineBottomView>>>>>");
						holderDetailcontent.userinfoRelativeLayout.setVisibility(View.VISIBLE);
						
					}
					
					//控制评论数的布局
					if(commnetNum == 0){
						
						// This second check sets the comment layout's final visibility: GONE only
						// when the count is exactly 0, VISIBLE otherwise. A count of 5 shows the
						// formatted 5 with the layout visible, and a count of 0 is hidden by both
						// checks.
						holderDetailcontent.commentRelativeLayout.setVisibility(View.GONE);
						
					}else{
						
						holderDetailcontent.commentRelativeLayout.setVisibility(View.VISIBLE);
						
					}
					
					// The credit line prefers origin_author and falls back to author_name. It is
					// INVISIBLE when both are null, empty or the literal null. For example, a null
					// origin_author with author_name set shows author_name.
					String image_from = starPlanPhotoAlbum.getOrigin_author();
					String author_name = starPlanPhotoAlbum.getAuthor_name();
					
					Logger.LOG(TAG, ">>>====== origin_author ==" + image_from);
					Logger.LOG(TAG, ">>>====== author_name ==" + author_name);
					
					if(image_from != null && !image_from.equalsIgnoreCase("null") && !image_from.equalsIgnoreCase("")){
						
						holderDetailcontent.photoFromTextView.setText(image_from);
						holderDetailcontent.photoFromTextView.setVisibility(View.VISIBLE);
						
					}else{
						
						if(author_name != null && !author_name.equalsIgnoreCase("null") && !author_name.equalsIgnoreCase("")){
							
							holderDetailcontent.photoFromTextView.setText(author_name);
							holderDetailcontent.photoFromTextView.setVisibility(View.VISIBLE);
							
						}else{
							
							holderDetailcontent.photoFromTextView.setVisibility(View.INVISIBLE);
							
						}
						
					}
					
					//给预览图和真实图加载图片
					String webPicUrl = starPlanPhotoAlbum.getImg_url().getOrigin_pic();
					// Display loading uses http: the https scheme text is replaced, and the layout
					// tags and the ImageTag below are all built from this rewritten string, so the
					// callback's URL match compares like with like. String.replace swaps every
					// occurrence of the text, not only the leading one.
					if(webPicUrl != null && webPicUrl.startsWith("https://")){
					    webPicUrl = webPicUrl.replace("https://","http://");
					}
					
					// The load callback matches on this URL tag. Setting it on each bind ties a
					// recycled layout to the photo it now shows, and the contains check keeps each
					// layout object in the list only once.
					holderDetailcontent.photopreLinearLayout.setTag(webPicUrl);
					if(!lightwallPreLinearLayoutArrayList.contains(holderDetailcontent.photopreLinearLayout)){
						lightwallPreLinearLayoutArrayList.add(holderDetailcontent.photopreLinearLayout);
					}
					
					holderDetailcontent.photoRealLinearLayout.setTag(webPicUrl);
					if(!lightwallRealLinearLayoutArrayList.contains(holderDetailcontent.photoRealLinearLayout)){
						lightwallRealLinearLayoutArrayList.add(holderDetailcontent.photoRealLinearLayout);
					}
					
					//加载图片
					if(webPicUrl != null && !webPicUrl.equalsIgnoreCase("") && !webPicUrl.equalsIgnoreCase("null")){
						
						//===加载大图
				        final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth,R.drawable.idol_photo_loading_default);
				        // The same loading drawable serves as the photo's placeholder and as its
				        // error image.
				        imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default);
				        ImageTag imageTag = imageTagFactory.build(webPicUrl, context);
				        //===缩放模式
				        imageTag.setImageScaleType(10072);
				        // Set before load, because the loader reads the ImageTag from the view.
				        holderDetailcontent.photoImageView.setTag(imageTag);
				        
				        // The callback finds the preview and real layouts by URL because a row can
				        // be rebound while its image is still loading. The info layout it toggles
				        // is the one captured at this bind.
				        imageManager.getLoader().load(holderDetailcontent.photoImageView, isBusy(), new OnImageLoadedListener()
				        {

							@Override
							public void onImageLoaded(ImageView imageView, int state) {
								
								Logger.LOG(TAG, ">>>>>>onImageLoaded status ==" + state);
								
								// The URL is read back from the view's current tag. If the view
								// has since been rebound to another photo, the layouts that change
								// are those of the new URL.
								ImageTag imageTag = (ImageTag) imageView.getTag();
								String imageTagWebUrl = imageTag.getUrl();
								
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTagWebUrl);
								
								
								// State 1: the matching preview layout shows, the real layout goes
								// GONE, and the info area becomes INVISIBLE, which keeps its
								// space.
								if (state == 1) {  
									
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");  
									
									// Every tracked preview layout whose tag equals the loaded
									// URL, ignoring case, is changed, and layouts with a null tag
									// are skipped. Two rows showing the same URL change together.
									for(int i=0;i<lightwallPreLinearLayoutArrayList.size();i++){
										
										LinearLayout linearLayout = lightwallPreLinearLayoutArrayList.get(i);
										String webString = (String) linearLayout.getTag();
										
										if(webString != null && imageTagWebUrl != null && webString.equalsIgnoreCase(imageTagWebUrl)){
											
											linearLayout.setVisibility(View.VISIBLE);
											
										}
										
									}
									
									for(int i=0;i<lightwallRealLinearLayoutArrayList.size();i++){
										
										LinearLayout linearLayout = lightwallRealLinearLayoutArrayList.get(i);
										String webString = (String) linearLayout.getTag();
										
										
										if(webString != null && imageTagWebUrl != null && webString.equalsIgnoreCase(imageTagWebUrl)){
											
											linearLayout.setVisibility(View.GONE);
											
										}
										
									}
									
									lineRelativeLayout.setVisibility(View.INVISIBLE);
					            }else if (state == 2){
					            	
					            	// States 2 and 3 are handled the same way: preview GONE, and
					            	// both the real layout and the info area VISIBLE.
					            	Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");  
					            	
					            	for(int i=0;i<lightwallPreLinearLayoutArrayList.size();i++){
										
										LinearLayout linearLayout = lightwallPreLinearLayoutArrayList.get(i);
										String webString = (String) linearLayout.getTag();
										
										
										if(webString != null && imageTagWebUrl != null && webString.equalsIgnoreCase(imageTagWebUrl)){
											
											linearLayout.setVisibility(View.GONE);
											
										}
										
									}
									
									for(int i=0;i<lightwallRealLinearLayoutArrayList.size();i++){
										
										LinearLayout linearLayout = lightwallRealLinearLayoutArrayList.get(i);
										String webString = (String) linearLayout.getTag();
										
										
										if(webString != null && imageTagWebUrl != null && webString.equalsIgnoreCase(imageTagWebUrl)){
											
											linearLayout.setVisibility(View.VISIBLE);
											
										}
										
									}
					            	
					            	lineRelativeLayout.setVisibility(View.VISIBLE);
					            }else if(state == 3){
					            	
					            	Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");  
					            	
					            	for(int i=0;i<lightwallPreLinearLayoutArrayList.size();i++){
										
										LinearLayout linearLayout = lightwallPreLinearLayoutArrayList.get(i);
										String webString = (String) linearLayout.getTag();
										
										
										if(webString != null && imageTagWebUrl != null && webString.equalsIgnoreCase(imageTagWebUrl)){
											
											linearLayout.setVisibility(View.GONE);
											
										}
										
									}
									
									for(int i=0;i<lightwallRealLinearLayoutArrayList.size();i++){
										
										LinearLayout linearLayout = lightwallRealLinearLayoutArrayList.get(i);
										String webString = (String) linearLayout.getTag();
										
										
										if(webString != null && imageTagWebUrl != null && webString.equalsIgnoreCase(imageTagWebUrl)){
											
											linearLayout.setVisibility(View.VISIBLE);
											
										}
										
									}
									
									lineRelativeLayout.setVisibility(View.VISIBLE);
					            }else{
					            	
					            	// Any other state only logs and leaves every layout as it was.
					            	Logger.LOG(TAG, ">>>>>>onImageLoaded status error==");  
					            	
					            }	
								
							}
				        	
				        });

					}else{
						
						// With no usable URL, the loading drawable is put in directly and no
						// callback runs, so the preview and real layouts keep their current
						// visibility.
						ImageWrapper imageWrapper = new ImageWrapper( holderDetailcontent.photoImageView);
						imageManager.cacheResourceImage(imageWrapper,R.drawable.idol_photo_loading_default);
						
					}

					
					
				}else{
					
					Logger.LOG(TAG, ">>>>>======starPlanPhotoAlbum == null>>>>");
					lineRelativeLayout.setVisibility(View.INVISIBLE);
					
				}
				
				
				break;
				
			// Same binding as the album case, read from starPlanPhotoHd, which supplies the
			// collector, comment count, credit names and origin_pic URL.
			case 10071:
				//从高清图跳转
				Logger.LOG(TAG, ">>>>>==========从高清图跳转>>>>>");
				
				// Bound only when the HD bean has an img_url with a non-null origin_pic.
				if(starPlanPhotoHd != null && starPlanPhotoHd.getImg_url() != null && starPlanPhotoHd.getImg_url().getOrigin_pic() != null){
					
					Logger.LOG(TAG, ">>>>>======starPlanPhotoHd != null>>>>");
					
					Collector collector = starPlanPhotoHd.getCollector();
					int commnetNum = starPlanPhotoHd.getComment_num();
					
					Logger.LOG(TAG, ">>>>>======collector ==" + collector);
					Logger.LOG(TAG, ">>>>>======comment_num ==" + commnetNum);
					
					if(collector != null && collector.getNickname() != null){
						
						Logger.LOG(TAG, ">>>>>=====collector != null>>>>>>");
						holderDetailcontent.userTextView.setText(collector.getNickname());
						holderDetailcontent.userTextView.setVisibility(View.VISIBLE);
						holderDetailcontent.userPreTextView.setVisibility(View.VISIBLE);
						
						if(collector != null && collector.getIs_vip() == 1){
							
							Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
							holderDetailcontent.userTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
							
						}else{
							
							Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
							holderDetailcontent.userTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
							
						}
						
						
					}else{
						
						Logger.LOG(TAG, ">>>>>=====collector == null>>>>>>");
						holderDetailcontent.userTextView.setVisibility(View.INVISIBLE);
						
						holderDetailcontent.userPreTextView.setVisibility(View.INVISIBLE);
						
					}
					
					//加载上传者的图标
					if(collector != null && collector.getImage() != null){
						
						String middleHeadUrl = collector.getImage().getThumbnail_pic();
						
						if(middleHeadUrl != null && !middleHeadUrl.equalsIgnoreCase("") && !middleHeadUrl.equalsIgnoreCase("null")){
							
							final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
							imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
							ImageTag imageTag = imageTagFactory.build(middleHeadUrl, context);
							holderDetailcontent.collectorHeaderImageView.setTag(imageTag);
							imageManager.getLoader().load(holderDetailcontent.collectorHeaderImageView, isBusy());
							
						}else{
							
							ImageWrapper imageWrapper = new ImageWrapper( holderDetailcontent.collectorHeaderImageView);
							imageManager.cacheResourceImage(imageWrapper,R.drawable.idol_userinfo_avatar_default);
							
						}

						
					}else{
						
						ImageWrapper imageWrapper = new ImageWrapper( holderDetailcontent.collectorHeaderImageView);
						imageManager.cacheResourceImage(imageWrapper,R.drawable.idol_userinfo_avatar_default);
						
					}
					
					//Fc用户标识
					if(collector != null && collector.getIs_fc() == 1){
						
						Logger.LOG(TAG, ">>>>>>++++++author == Fc用户>>>>>>");
						holderDetailcontent.fcImageView.setVisibility(View.VISIBLE);
						
					}else{
						
						holderDetailcontent.fcImageView.setVisibility(View.GONE);
						
					}
					
					//VIP用户标识
					if(collector != null && collector.getIs_vip() == 1){
						
						Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
						
						if(collector != null && collector.getVerify() == 1){
							
							Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							holderDetailcontent.vipImageView.setVisibility(View.VISIBLE);
							holderDetailcontent.verifyImageView.setVisibility(View.VISIBLE);
							holderDetailcontent.userLevelImageView.setVisibility(View.INVISIBLE);
							
						}else if(collector != null && collector.getVerify() == 2){
							
							Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							holderDetailcontent.vipImageView.setVisibility(View.VISIBLE);
							holderDetailcontent.verifyImageView.setVisibility(View.VISIBLE);
							holderDetailcontent.userLevelImageView.setVisibility(View.INVISIBLE);
							
						}else{
							
							Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
							holderDetailcontent.vipImageView.setVisibility(View.VISIBLE);
							holderDetailcontent.verifyImageView.setVisibility(View.GONE);
							holderDetailcontent.userLevelImageView.setVisibility(View.INVISIBLE);
							
						}
						
					}else{
						
						Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
						
						// Non-VIP path: verify 1 or 2 shows only the verify badge, and the level
						// image is considered only when verify is neither.
						if(collector != null && collector.getVerify() == 1){
							
							Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							holderDetailcontent.vipImageView.setVisibility(View.GONE);
							holderDetailcontent.verifyImageView.setVisibility(View.VISIBLE);
							holderDetailcontent.userLevelImageView.setVisibility(View.INVISIBLE);
							
						}else if(collector != null && collector.getVerify() == 2){
							
							Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							holderDetailcontent.vipImageView.setVisibility(View.GONE);
							holderDetailcontent.verifyImageView.setVisibility(View.VISIBLE);
							holderDetailcontent.userLevelImageView.setVisibility(View.INVISIBLE);
							
						}else{
							
							Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
							
							if(collector != null && collector.getLevel_img() != null){
								String userLevelImg = collector.getLevel_img();
								if(userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")){
									
									Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
									holderDetailcontent.vipImageView.setVisibility(View.GONE);
									holderDetailcontent.verifyImageView.setVisibility(View.GONE);
									holderDetailcontent.userLevelImageView.setVisibility(View.VISIBLE);
									
									final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth
											, deviceWidth, R.drawable.idol_user_head_transparent_default);
									imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
									ImageTag imageTag = imageTagFactory.build(userLevelImg, context);
									holderDetailcontent.userLevelImageView.setTag(imageTag);
									imageManager.getLoader().load(holderDetailcontent.userLevelImageView, isBusy());
									
									
								}else{
									
									Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
									holderDetailcontent.vipImageView.setVisibility(View.GONE);
									holderDetailcontent.verifyImageView.setVisibility(View.GONE);
									holderDetailcontent.userLevelImageView.setVisibility(View.INVISIBLE);
									
								}
								
							}else{
								
								holderDetailcontent.vipImageView.setVisibility(View.GONE);
								holderDetailcontent.verifyImageView.setVisibility(View.GONE);
								holderDetailcontent.userLevelImageView.setVisibility(View.INVISIBLE);
								
							}
							
						}
						
					}
					
					//监听事件
					holderDetailcontent.userTextView.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							
							// Uses the collector captured from the HD bean at this bind.
							JumpUtil.jumpToPersonalCenter(context, collector.get_id());
							
						}
					});
					
					//评论数
					if(commnetNum > 0){
						
						holderDetailcontent.commentTextView.setText(StringUtil.formatNum(commnetNum));
						holderDetailcontent.commentTextView.setVisibility(View.VISIBLE);
						holderDetailcontent.commentImageView.setVisibility(View.VISIBLE);
						
					}else{
						
						holderDetailcontent.commentRelativeLayout.setVisibility(View.GONE);
						
					}
					
					if(collector == null){
						
						Logger.LOG(TAG, ">>>>>>====没有上传者和评论数时，隐藏lineBottomView>>>>>");
						holderDetailcontent.userinfoRelativeLayout.setVisibility(View.GONE);
						
					}else{
						
						Logger.LOG(TAG, ">>>>>>====存在上传者或评论数时，显示lineBottomView>>>>>");
						holderDetailcontent.userinfoRelativeLayout.setVisibility(View.VISIBLE);
						
					}
					
					//控制评论数的布局
					if(commnetNum == 0){
						
						// As in the album branch, only a count of exactly 0 leaves the comment
						// layout GONE.
						holderDetailcontent.commentRelativeLayout.setVisibility(View.GONE);
						
					}else{
						
						holderDetailcontent.commentRelativeLayout.setVisibility(View.VISIBLE);
						
					}
					
					String origin_author = starPlanPhotoHd.getOrigin_author();
					String author_name = starPlanPhotoHd.getAuthor_name();
					
					Logger.LOG(TAG, ">>>====== origin_author ==" + origin_author);
					Logger.LOG(TAG, ">>>====== author_name ==" + author_name);
					
					if(origin_author != null && !origin_author.equalsIgnoreCase("null") && !origin_author.equalsIgnoreCase("")){
						
						holderDetailcontent.photoFromTextView.setText(origin_author);
						holderDetailcontent.photoFromTextView.setVisibility(View.VISIBLE);
						
					}else{
						
						if(author_name != null && !author_name.equalsIgnoreCase("null") && !author_name.equalsIgnoreCase("")){
							
							holderDetailcontent.photoFromTextView.setText(author_name);
							holderDetailcontent.photoFromTextView.setVisibility(View.VISIBLE);
							
						}else{
							
							holderDetailcontent.photoFromTextView.setVisibility(View.INVISIBLE);
							
						}
						
					}
					
					//给预览图和真实图加载图片
					String webPicUrl = starPlanPhotoHd.getImg_url().getOrigin_pic();
					// Same scheme rewrite as the album branch, applied before the URL is tagged
					// and loaded.
					if(webPicUrl != null && webPicUrl.startsWith("https://")){
					    webPicUrl = webPicUrl.replace("https://","http://");
					}
					
					holderDetailcontent.photopreLinearLayout.setTag(webPicUrl);
					if(!lightwallPreLinearLayoutArrayList.contains(holderDetailcontent.photopreLinearLayout)){
						lightwallPreLinearLayoutArrayList.add(holderDetailcontent.photopreLinearLayout);
					}
					
					holderDetailcontent.photoRealLinearLayout.setTag(webPicUrl);
					if(!lightwallRealLinearLayoutArrayList.contains(holderDetailcontent.photoRealLinearLayout)){
						lightwallRealLinearLayoutArrayList.add(holderDetailcontent.photoRealLinearLayout);
					}
									
					//加载图片
					if(webPicUrl != null && !webPicUrl.equalsIgnoreCase("") && !webPicUrl.equalsIgnoreCase("null")){
						
						//===加载大图
				        final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth,R.drawable.idol_photo_loading_default);
				        imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default);
				        ImageTag imageTag = imageTagFactory.build(webPicUrl, context);
				        //===缩放模式
				        imageTag.setImageScaleType(10072);
				        holderDetailcontent.photoImageView.setTag(imageTag);
				        
				        // Same state handling as the album branch: state 1 favors the preview
				        // layout, states 2 and 3 the real one.
				        imageManager.getLoader().load(holderDetailcontent.photoImageView, isBusy(), new OnImageLoadedListener()
				        {

							@Override
							public void onImageLoaded(ImageView imageView, int state) {
								
								Logger.LOG(TAG, ">>>>>>onImageLoaded status ==" + state);
								
								ImageTag imageTag = (ImageTag) imageView.getTag();
								String imageTagWebUrl = imageTag.getUrl();
								
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTagWebUrl);
								
								
								if (state == 1) {  
									
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");  
									
									for(int i=0;i<lightwallPreLinearLayoutArrayList.size();i++){
										
										LinearLayout linearLayout = lightwallPreLinearLayoutArrayList.get(i);
										String webString = (String) linearLayout.getTag();
										
										if(webString != null && imageTagWebUrl != null && webString.equalsIgnoreCase(imageTagWebUrl)){
											
											linearLayout.setVisibility(View.VISIBLE);
											
										}
										
									}
									
									for(int i=0;i<lightwallRealLinearLayoutArrayList.size();i++){
										
										LinearLayout linearLayout = lightwallRealLinearLayoutArrayList.get(i);
										String webString = (String) linearLayout.getTag();
										
										if(webString != null && imageTagWebUrl != null && webString.equalsIgnoreCase(imageTagWebUrl)){
											
											linearLayout.setVisibility(View.GONE);
											
										}
										
									}
									
									lineRelativeLayout.setVisibility(View.INVISIBLE);
					            }else if (state == 2){
					            	
					            	Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");  
					            	
					            	for(int i=0;i<lightwallPreLinearLayoutArrayList.size();i++){
										
										LinearLayout linearLayout = lightwallPreLinearLayoutArrayList.get(i);
										String webString = (String) linearLayout.getTag();
										
										
										if(webString != null && imageTagWebUrl != null && webString.equalsIgnoreCase(imageTagWebUrl)){
											
											linearLayout.setVisibility(View.GONE);
											
										}
										
									}
									
									for(int i=0;i<lightwallRealLinearLayoutArrayList.size();i++){
										
										LinearLayout linearLayout = lightwallRealLinearLayoutArrayList.get(i);
										String webString = (String) linearLayout.getTag();
										
										
										if(webString != null && imageTagWebUrl != null && webString.equalsIgnoreCase(imageTagWebUrl)){
											
											linearLayout.setVisibility(View.VISIBLE);
											
										}
										
									}
									
									
									lineRelativeLayout.setVisibility(View.VISIBLE);
					            }else if(state == 3){
					            	
					            	Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");  
					            	
					            	for(int i=0;i<lightwallPreLinearLayoutArrayList.size();i++){
										
										LinearLayout linearLayout = lightwallPreLinearLayoutArrayList.get(i);
										String webString = (String) linearLayout.getTag();
										
										if(webString != null && imageTagWebUrl != null && webString.equalsIgnoreCase(imageTagWebUrl)){
											
											linearLayout.setVisibility(View.GONE);
											
										}
										
									}
									
									for(int i=0;i<lightwallRealLinearLayoutArrayList.size();i++){
										
										LinearLayout linearLayout = lightwallRealLinearLayoutArrayList.get(i);
										String webString = (String) linearLayout.getTag();
										
										if(webString != null && imageTagWebUrl != null && webString.equalsIgnoreCase(imageTagWebUrl)){
											
											linearLayout.setVisibility(View.VISIBLE);
											
										}
										
									}
					            	
					            	lineRelativeLayout.setVisibility(View.VISIBLE);
					            }else{
					            	
					            	Logger.LOG(TAG, ">>>>>>onImageLoaded status error==");  
					            	
					            }	
								
							}
				        	
				        });

					}else{
						
						ImageWrapper imageWrapper = new ImageWrapper( holderDetailcontent.photoImageView);
						imageManager.cacheResourceImage(imageWrapper,R.drawable.idol_photo_loading_default);
						
					}

					
					
				}else{
					
					Logger.LOG(TAG, ">>>>>======starPlanPhotoHd == null>>>>");
					lineRelativeLayout.setVisibility(View.INVISIBLE);
					
				}
				
				
				break;

				
				
			// The same binding once more, read from starPlanPhotoGen.
			case 10074:
				//从普清图跳转
				Logger.LOG(TAG, ">>>>>==========从普清图跳转>>>>>");
				
				
				// Bound only when the Gen bean has an img_url with a non-null origin_pic;
				// otherwise the info area is made INVISIBLE.
				if(starPlanPhotoGen != null && starPlanPhotoGen.getImg_url() != null && starPlanPhotoGen.getImg_url().getOrigin_pic() != null){
					
					Logger.LOG(TAG, ">>>>>======starPlanPhotoGen != null>>>>");
					
					Collector collector = starPlanPhotoGen.getCollector();
					int commnetNum = starPlanPhotoGen.getComment_num();
					
					Logger.LOG(TAG, ">>>>>======collector ==" + collector);
					Logger.LOG(TAG, ">>>>>======comment_num ==" + commnetNum);
					
					if(collector != null && collector.getNickname() != null){
						
						Logger.LOG(TAG, ">>>>>=====collector != null>>>>>>");
						holderDetailcontent.userTextView.setText(collector.getNickname());
						holderDetailcontent.userTextView.setVisibility(View.VISIBLE);
						holderDetailcontent.userPreTextView.setVisibility(View.VISIBLE);
						
						if(collector != null && collector.getIs_vip() == 1){
							
							Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
							holderDetailcontent.userTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
							
						}else{
							
							Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
							holderDetailcontent.userTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
							
						}
						
						
					}else{
						
						Logger.LOG(TAG, ">>>>>=====collector == null>>>>>>");
						holderDetailcontent.userTextView.setVisibility(View.INVISIBLE);
						
						holderDetailcontent.userPreTextView.setVisibility(View.INVISIBLE);
						
					}
					
					//加载上传者的图标
					if(collector != null && collector.getImage() != null){
						
						String middleHeadUrl = collector.getImage().getThumbnail_pic();
						
						if(middleHeadUrl != null && !middleHeadUrl.equalsIgnoreCase("") && !middleHeadUrl.equalsIgnoreCase("null")){
							
							final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
							imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
							ImageTag imageTag = imageTagFactory.build(middleHeadUrl, context);
							holderDetailcontent.collectorHeaderImageView.setTag(imageTag);
							imageManager.getLoader().load(holderDetailcontent.collectorHeaderImageView, isBusy());
							
						}else{
							
							ImageWrapper imageWrapper = new ImageWrapper( holderDetailcontent.collectorHeaderImageView);
							imageManager.cacheResourceImage(imageWrapper,R.drawable.idol_userinfo_avatar_default);
							
						}

						
					}else{
						
						ImageWrapper imageWrapper = new ImageWrapper( holderDetailcontent.collectorHeaderImageView);
						imageManager.cacheResourceImage(imageWrapper,R.drawable.idol_userinfo_avatar_default);
						
					}
					
					//Fc用户标识
					if(collector != null && collector.getIs_fc() == 1){
						
						Logger.LOG(TAG, ">>>>>>++++++author == Fc用户>>>>>>");
						holderDetailcontent.fcImageView.setVisibility(View.VISIBLE);
						
					}else{
						
						holderDetailcontent.fcImageView.setVisibility(View.GONE);
						
					}
					
					//VIP用户标识
					if(collector != null && collector.getIs_vip() == 1){
						
						Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
						
						// VIP path for the Gen bean: the VIP badge shows in all three outcomes,
						// the verify badge only for verify 1 or 2, and the level image stays
						// INVISIBLE.
						if(collector != null && collector.getVerify() == 1){
							
							Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							holderDetailcontent.vipImageView.setVisibility(View.VISIBLE);
							holderDetailcontent.verifyImageView.setVisibility(View.VISIBLE);
							holderDetailcontent.userLevelImageView.setVisibility(View.INVISIBLE);
							
						}else if(collector != null && collector.getVerify() == 2){
							
							Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							holderDetailcontent.vipImageView.setVisibility(View.VISIBLE);
							holderDetailcontent.verifyImageView.setVisibility(View.VISIBLE);
							holderDetailcontent.userLevelImageView.setVisibility(View.INVISIBLE);
							
						}else{
							
							Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
							holderDetailcontent.vipImageView.setVisibility(View.VISIBLE);
							holderDetailcontent.verifyImageView.setVisibility(View.GONE);
							holderDetailcontent.userLevelImageView.setVisibility(View.INVISIBLE);
							
						}
						
					}else{
						
						Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
						
						if(collector != null && collector.getVerify() == 1){
							
							Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							holderDetailcontent.vipImageView.setVisibility(View.GONE);
							holderDetailcontent.verifyImageView.setVisibility(View.VISIBLE);
							holderDetailcontent.userLevelImageView.setVisibility(View.INVISIBLE);
							
						}else if(collector != null && collector.getVerify() == 2){
							
							Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							holderDetailcontent.vipImageView.setVisibility(View.GONE);
							holderDetailcontent.verifyImageView.setVisibility(View.VISIBLE);
							holderDetailcontent.userLevelImageView.setVisibility(View.INVISIBLE);
							
						}else{
							
							Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
							
							// Level-image path for the Gen bean, loaded like the avatar with its
							// tag set before load.
							if(collector != null && collector.getLevel_img() != null){
								String userLevelImg = collector.getLevel_img();
								if(userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")){
									
									Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
									holderDetailcontent.vipImageView.setVisibility(View.GONE);
									holderDetailcontent.verifyImageView.setVisibility(View.GONE);
									holderDetailcontent.userLevelImageView.setVisibility(View.VISIBLE);
									
									final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth
											, deviceWidth, R.drawable.idol_user_head_transparent_default);
									imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
									ImageTag imageTag = imageTagFactory.build(userLevelImg, context);
									holderDetailcontent.userLevelImageView.setTag(imageTag);
									imageManager.getLoader().load(holderDetailcontent.userLevelImageView, isBusy());
									
									
								}else{
									
									Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
									holderDetailcontent.vipImageView.setVisibility(View.GONE);
									holderDetailcontent.verifyImageView.setVisibility(View.GONE);
									holderDetailcontent.userLevelImageView.setVisibility(View.INVISIBLE);
									
								}
								
							}else{
								
								holderDetailcontent.vipImageView.setVisibility(View.GONE);
								holderDetailcontent.verifyImageView.setVisibility(View.GONE);
								holderDetailcontent.userLevelImageView.setVisibility(View.INVISIBLE);
								
							}
							
						}
						
					}
					
					//监听事件
					holderDetailcontent.userTextView.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							
							// Uses the collector captured from the Gen bean at this bind.
							JumpUtil.jumpToPersonalCenter(context, collector.get_id());
							
						}
					});
					
					//评论数
					if(commnetNum > 0){
						
						holderDetailcontent.commentTextView.setText(StringUtil.formatNum(commnetNum));
						holderDetailcontent.commentTextView.setVisibility(View.VISIBLE);
						holderDetailcontent.commentImageView.setVisibility(View.VISIBLE);
						
					}else{
						
						holderDetailcontent.commentRelativeLayout.setVisibility(View.GONE);
						
					}
					
					if(collector == null){
						
						Logger.LOG(TAG, ">>>>>>====没有上传者和评论数时，隐藏lineBottomView>>>>>");
						holderDetailcontent.userinfoRelativeLayout.setVisibility(View.GONE);
						
					}else{
						
						Logger.LOG(TAG, ">>>>>>====存在上传者或评论数时，显示lineBottomView>>>>>");
						holderDetailcontent.userinfoRelativeLayout.setVisibility(View.VISIBLE);
						
					}
					
					//控制评论数的布局
					if(commnetNum == 0){
						
						holderDetailcontent.commentRelativeLayout.setVisibility(View.GONE);
						
					}else{
						
						holderDetailcontent.commentRelativeLayout.setVisibility(View.VISIBLE);
						
					}
					
					String origin_author = starPlanPhotoGen.getOrigin_author();
					String author_name = starPlanPhotoGen.getAuthor_name();
					
					Logger.LOG(TAG, ">>>====== origin_author ==" + origin_author);
					Logger.LOG(TAG, ">>>====== author_name ==" + author_name);
					
					if(origin_author != null && !origin_author.equalsIgnoreCase("null") && !origin_author.equalsIgnoreCase("")){
						
						holderDetailcontent.photoFromTextView.setText(origin_author);
						holderDetailcontent.photoFromTextView.setVisibility(View.VISIBLE);
						
					}else{
						
						if(author_name != null && !author_name.equalsIgnoreCase("null") && !author_name.equalsIgnoreCase("")){
							
							holderDetailcontent.photoFromTextView.setText(author_name);
							holderDetailcontent.photoFromTextView.setVisibility(View.VISIBLE);
							
						}else{
							
							holderDetailcontent.photoFromTextView.setVisibility(View.INVISIBLE);
							
						}
						
					}
					
					//给预览图和真实图加载图片
					String webPicUrl = starPlanPhotoGen.getImg_url().getOrigin_pic();
					// Rewrites the scheme so the tags and the loaded URL match in the callback.
					if(webPicUrl != null && webPicUrl.startsWith("https://")){
					    webPicUrl = webPicUrl.replace("https://","http://");
					}
					
					holderDetailcontent.photopreLinearLayout.setTag(webPicUrl);
					if(!lightwallPreLinearLayoutArrayList.contains(holderDetailcontent.photopreLinearLayout)){
						lightwallPreLinearLayoutArrayList.add(holderDetailcontent.photopreLinearLayout);
					}
					
					holderDetailcontent.photoRealLinearLayout.setTag(webPicUrl);
					if(!lightwallRealLinearLayoutArrayList.contains(holderDetailcontent.photoRealLinearLayout)){
						lightwallRealLinearLayoutArrayList.add(holderDetailcontent.photoRealLinearLayout);
					}
					
					//加载图片
					if(webPicUrl != null && !webPicUrl.equalsIgnoreCase("") && !webPicUrl.equalsIgnoreCase("null")){
						
						//===加载大图
				        final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth,R.drawable.idol_photo_loading_default);
				        imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default);
				        ImageTag imageTag = imageTagFactory.build(webPicUrl, context);
				        //===缩放模式
				        imageTag.setImageScaleType(10072);
				        holderDetailcontent.photoImageView.setTag(imageTag);
				        
				        // Same three-way state handling as the other two branches.
				        imageManager.getLoader().load(holderDetailcontent.photoImageView, isBusy(), new OnImageLoadedListener()
				        {

							@Override
							public void onImageLoaded(ImageView imageView, int state) {
								
								Logger.LOG(TAG, ">>>>>>onImageLoaded status ==" + state);
								
								ImageTag imageTag = (ImageTag) imageView.getTag();
								String imageTagWebUrl = imageTag.getUrl();
								
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTagWebUrl);
								
								
								if (state == 1) {  
									
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");  
									
									for(int i=0;i<lightwallPreLinearLayoutArrayList.size();i++){
										
										LinearLayout linearLayout = lightwallPreLinearLayoutArrayList.get(i);
										String webString = (String) linearLayout.getTag();
										
										if(webString != null && imageTagWebUrl != null && webString.equalsIgnoreCase(imageTagWebUrl)){
											
											linearLayout.setVisibility(View.VISIBLE);
											
										}
										
									}
									
									for(int i=0;i<lightwallRealLinearLayoutArrayList.size();i++){
										
										LinearLayout linearLayout = lightwallRealLinearLayoutArrayList.get(i);
										String webString = (String) linearLayout.getTag();
										
										if(webString != null && imageTagWebUrl != null && webString.equalsIgnoreCase(imageTagWebUrl)){
											
											linearLayout.setVisibility(View.GONE);
											
										}
										
									}
									
									lineRelativeLayout.setVisibility(View.INVISIBLE);
					            }else if (state == 2){
					            	
					            	Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");  
					            	
					            	for(int i=0;i<lightwallPreLinearLayoutArrayList.size();i++){
										
										LinearLayout linearLayout = lightwallPreLinearLayoutArrayList.get(i);
										String webString = (String) linearLayout.getTag();
										
										
										if(webString != null && imageTagWebUrl != null && webString.equalsIgnoreCase(imageTagWebUrl)){
											
											linearLayout.setVisibility(View.GONE);
											
										}
										
									}
									
									for(int i=0;i<lightwallRealLinearLayoutArrayList.size();i++){
										
										LinearLayout linearLayout = lightwallRealLinearLayoutArrayList.get(i);
										String webString = (String) linearLayout.getTag();
										
										
										if(webString != null && imageTagWebUrl != null && webString.equalsIgnoreCase(imageTagWebUrl)){
											
											linearLayout.setVisibility(View.VISIBLE);
											
										}
										
									}
					            	
					            	lineRelativeLayout.setVisibility(View.VISIBLE);
					            }else if(state == 3){
					            	
					            	Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");  
					            	
					            	for(int i=0;i<lightwallPreLinearLayoutArrayList.size();i++){
										
										LinearLayout linearLayout = lightwallPreLinearLayoutArrayList.get(i);
										String webString = (String) linearLayout.getTag();
										
										
										if(webString != null && imageTagWebUrl != null && webString.equalsIgnoreCase(imageTagWebUrl)){
											
											linearLayout.setVisibility(View.GONE);
											
										}
										
									}
									
									for(int i=0;i<lightwallRealLinearLayoutArrayList.size();i++){
										
										LinearLayout linearLayout = lightwallRealLinearLayoutArrayList.get(i);
										String webString = (String) linearLayout.getTag();
										
										
										if(webString != null && imageTagWebUrl != null && webString.equalsIgnoreCase(imageTagWebUrl)){
											
											linearLayout.setVisibility(View.VISIBLE);
											
										}
										
									}
									
					            	
					            	lineRelativeLayout.setVisibility(View.VISIBLE);
					            }else{
					            	
					            	Logger.LOG(TAG, ">>>>>>onImageLoaded status error==");  
					            	
					            }	
								
							}
				        	
				        });

					}else{
						
						ImageWrapper imageWrapper = new ImageWrapper( holderDetailcontent.photoImageView);
						imageManager.cacheResourceImage(imageWrapper,R.drawable.idol_photo_loading_default);
						
					}

					
					
				}else{
					
					Logger.LOG(TAG, ">>>>>======starPlanPhotoGen == null>>>>");
					lineRelativeLayout.setVisibility(View.INVISIBLE);
					
				}
				
				break;

			// An unknown from value binds nothing in the photo row except hiding its info area.
			default:
				lineRelativeLayout.setVisibility(View.INVISIBLE);
				break;
			}
			
			
			break;
		// Type 2 shows a fixed empty-comment layout. Its root tap only logs, and attaching that
		// listener makes the root take the taps itself.
		case 2:
			//没有评论的版式
			ViewHolderEmpty holderEmpty;
			
			if (convertView == null) {
				holderEmpty = new ViewHolderEmpty();
				convertView = LayoutInflater.from(context).inflate(R.layout.idol_comment_empty, null);
				
				holderEmpty.rootViewEmptyRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.root_view_empty);
				holderEmpty.nocommentImageView = (ImageView)convertView.findViewById(R.id.imgv_no_comment);
				holderEmpty.nocommentTextView = (TextView)convertView.findViewById(R.id.tv_no_comment);
				
				convertView.setTag(holderEmpty);
			}else {
				holderEmpty = (ViewHolderEmpty)convertView.getTag();
			}
			
			
			//监听
			holderEmpty.rootViewEmptyRelativeLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>======holder.rootViewEmptyRelativeLayout onClick>>>>>>>");
				}
			});
			
			break;
		// Type 3, a comment row. It reads the entry at position as a StarPlanPhotoComment and sets
		// user, badges, time and text; a reply is shown with an @name prefix.
		case 3:
			final ViewHolderTopMiddle holderTopMiddle;
			
			if (convertView == null) {
				holderTopMiddle = new ViewHolderTopMiddle();
				convertView = LayoutInflater.from(context).inflate(R.layout.idol_star_plan_photo_detail_list_item_comment, null);
				
				holderTopMiddle.rootViewLinearLayout = (LinearLayout)convertView.findViewById(R.id.root_view);
				holderTopMiddle.commentRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_comment);
				holderTopMiddle.idolUserLogoview = (IdolUserLogoview)convertView.findViewById(R.id.idol_user_info);
				holderTopMiddle.userNameTextView = (TextView)convertView.findViewById(R.id.tv_username);
				holderTopMiddle.fcImageView = (ImageView)convertView.findViewById(R.id.imgv_fc);
				holderTopMiddle.vipImageView = (ImageView)convertView.findViewById(R.id.imgv_vip);
				holderTopMiddle.verifyImageView = (ImageView)convertView.findViewById(R.id.imgv_verify);
				holderTopMiddle.userLevelImageView = (ImageView)convertView.findViewById(R.id.imgv_user_level);
				holderTopMiddle.publicTimeTextView = (TextView)convertView.findViewById(R.id.tv_public_time);
				holderTopMiddle.textTextView = (TextView)convertView.findViewById(R.id.tv_text);
				
				convertView.setTag(holderTopMiddle);
			}else {
				holderTopMiddle = (ViewHolderTopMiddle)convertView.getTag();
			}
			
			
			//数据赋值
			final StarPlanPhotoComment starPlanPhotoComment = starPlanPhotocommentArrayList.get(position);
			// This local _id is the comment's id and hides the collection _id field for the rest
			// of this case, so the broadcast's recommentid carries the comment id.
			final String _id = starPlanPhotoComment.get_id();
			final String public_time = starPlanPhotoComment.getPublic_time();
			final String text = starPlanPhotoComment.getText();
			final UserInfo userinfo = starPlanPhotoComment.getUserinfo();
			final StarPlanPhotoCommentReply recomment = starPlanPhotoComment.getRecomment();
			
			Logger.LOG(TAG, ">>>>_id ==" + _id);
			Logger.LOG(TAG, ">>>>public_time ==" + public_time);
			Logger.LOG(TAG, ">>>>text ==" + text);
			Logger.LOG(TAG, ">>>>author ==" + userinfo);
			Logger.LOG(TAG, ">>>>starPlanPhotoCommentReply ==" + recomment);
			
			//监听
			holderTopMiddle.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>======holder.rootViewIdolAdLinearLayout onClick>>>>>>>");
				}
			});
			
			// Tapping a comment sends a broadcast with action photo_detail_comment_click, carrying
			// the comment id and the commenter's nickname and user id. Nothing is sent when
			// userinfo or its id is null.
			holderTopMiddle.commentRelativeLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>======holder.commentRelativeLayout onClick>>>>>>>");
					
					if (userinfo != null && userinfo.get_id() != null) {
						
						Logger.LOG(TAG, ">>>>>>======author != null>>>>>>");
						
						Intent intent = new Intent();  
				        intent.setAction("photo_detail_comment_click");
				        Bundle bundle = new Bundle();//创建Bundle对象  
				        bundle.putString("recommentid",_id);
				        bundle.putString("recommentNickname",userinfo.getNickname());
				        bundle.putString("recommentUserId",userinfo.get_id());
				        intent.putExtras(bundle);//装入intent对象  
				        context.sendBroadcast(intent); //发送广播 
				        
					}else{
						
						Logger.LOG(TAG, ">>>>>>======author == null>>>>>>");
						
					}
					
				}
			});
			
			//给用户名和头像赋值
			if (userinfo != null && userinfo.getImage() != null && userinfo.getImage().getMiddle_pic() != null && !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("") && !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("null")){
				
				Logger.LOG(TAG, ">>>>++++++author !=null>>>>>>");
				holderTopMiddle.idolUserLogoview.setVisibility(View.VISIBLE);
				// The avatar view receives the application context, the user, their pendant, the
				// busy flag and 90. It is shown only when middle_pic is non-blank; otherwise it is
				// made INVISIBLE, which keeps its space.
				holderTopMiddle.idolUserLogoview.initViewData(IdolApplication.getContext(), userinfo, userinfo.getPendant(), isBusy(), 90);
				
			}else{
				
				Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
				
				holderTopMiddle.idolUserLogoview.setVisibility(View.INVISIBLE);
			}
			
			// A nickname that is blank or the literal null hides the name but keeps its space. The
			// color is set afterwards in either case.
			if (userinfo != null && userinfo.getNickname() != null && !userinfo.getNickname().equalsIgnoreCase("") && !userinfo.getNickname().equalsIgnoreCase("null")){
				
				Logger.LOG(TAG, ">>>>>>++++++author != null>>>>>>");
				holderTopMiddle.userNameTextView.setText(userinfo.getNickname());
				holderTopMiddle.userNameTextView.setVisibility(View.VISIBLE);
				
			}else{
				
				Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
				holderTopMiddle.userNameTextView.setVisibility(View.INVISIBLE);
				
			}

			// Uses vip_name_on for is_vip 1 and vip_name_off otherwise, including when userinfo is
			// null.
			if (userinfo != null && userinfo.getIs_vip() == 1) {
				
				Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
				holderTopMiddle.userNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
				
			} else {
				
				Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
				holderTopMiddle.userNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
				
			}
			
			// The fc badge follows is_fc alone and uses GONE when absent.
			if (userinfo != null && userinfo.getIs_fc() == 1) {
				
				Logger.LOG(TAG, ">>>>>>++++++author == Fc用户>>>>>>");
				holderTopMiddle.fcImageView.setVisibility(View.VISIBLE);
				
			} else {
				
				holderTopMiddle.fcImageView.setVisibility(View.GONE);
				
			}
			
			// Comment rows use the photo row's VIP and verify rules with one extra step for
			// unverified non-VIPs: a qz_admin of 1 hides all three badges before any level image
			// is tried.
			if (userinfo != null && userinfo.getIs_vip() == 1) {
				
				Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
				
				if (userinfo != null && userinfo.getVerify() == 1) {
					
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					holderTopMiddle.vipImageView.setVisibility(View.VISIBLE);
					holderTopMiddle.verifyImageView.setVisibility(View.VISIBLE);
					holderTopMiddle.userLevelImageView.setVisibility(View.INVISIBLE);
					
				} else if (userinfo != null && userinfo.getVerify() == 2) {
					
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					holderTopMiddle.vipImageView.setVisibility(View.VISIBLE);
					holderTopMiddle.verifyImageView.setVisibility(View.VISIBLE);
					holderTopMiddle.userLevelImageView.setVisibility(View.INVISIBLE);
					
				} else {
					
					Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
					holderTopMiddle.vipImageView.setVisibility(View.VISIBLE);
					holderTopMiddle.verifyImageView.setVisibility(View.GONE);
					holderTopMiddle.userLevelImageView.setVisibility(View.INVISIBLE);
					
				}
				
			} else {
				
				Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
				
				if (userinfo != null && userinfo.getVerify() == 1) {
					
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					holderTopMiddle.vipImageView.setVisibility(View.GONE);
					holderTopMiddle.verifyImageView.setVisibility(View.VISIBLE);
					holderTopMiddle.userLevelImageView.setVisibility(View.INVISIBLE);
					
				} else if (userinfo != null && userinfo.getVerify() == 2) {
					
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					holderTopMiddle.vipImageView.setVisibility(View.GONE);
					holderTopMiddle.verifyImageView.setVisibility(View.VISIBLE);
					holderTopMiddle.userLevelImageView.setVisibility(View.INVISIBLE);
					
				}else {
					
					Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
					
					//先判断是否是圈主，后赋值用户等级。
					
					if (userinfo != null && userinfo.getQz_admin() == 1) {
						
						Logger.LOG(TAG, ">>>>>>++++++author == 圈主用户>>>>>>");
						holderTopMiddle.vipImageView.setVisibility(View.GONE);
						holderTopMiddle.verifyImageView.setVisibility(View.GONE);
						holderTopMiddle.userLevelImageView.setVisibility(View.INVISIBLE);
						
					} else {
						
						Logger.LOG(TAG, ">>>>>>++++++author == 非圈主用户>>>>>>");
						
						// A level image appears only for a non-VIP, unverified, non-qz_admin user
						// with a non-blank level_img. An empty level_img, for example, hides the
						// badges and leaves the level image INVISIBLE.
						if(userinfo != null && userinfo.getLevel_img() != null){
							String userLevelImg = userinfo.getLevel_img();
							if(userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")){
								
								Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
								holderTopMiddle.vipImageView.setVisibility(View.GONE);
								holderTopMiddle.verifyImageView.setVisibility(View.GONE);
								holderTopMiddle.userLevelImageView.setVisibility(View.VISIBLE);
								
								// Requested at deviceWidth square, with the transparent default as
								// placeholder and error image, and the tag set before load.
								final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth
										, deviceWidth, R.drawable.idol_user_head_transparent_default);
								imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
								ImageTag imageTag = imageTagFactory.build(userLevelImg, context);
								holderTopMiddle.userLevelImageView.setTag(imageTag);
								imageManager.getLoader().load(holderTopMiddle.userLevelImageView, isBusy());
								
							}else{
								
								Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
								holderTopMiddle.vipImageView.setVisibility(View.GONE);
								holderTopMiddle.verifyImageView.setVisibility(View.GONE);
								holderTopMiddle.userLevelImageView.setVisibility(View.INVISIBLE);
								
							}
							
						}else{
							
							holderTopMiddle.vipImageView.setVisibility(View.GONE);
							holderTopMiddle.verifyImageView.setVisibility(View.GONE);
							holderTopMiddle.userLevelImageView.setVisibility(View.INVISIBLE);
							
						}
						
					}
					
				}
				
			}

			//给评论的时间赋值
			if(sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null") && public_time != null && !public_time.equalsIgnoreCase("") && !public_time.equalsIgnoreCase("null")){
				// Both strings are parsed with Long.parseLong, so a non-numeric value throws
				// NumberFormatException out of getView. When either one is blank or the literal
				// null, this bind does not set the time text.
				holderTopMiddle.publicTimeTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(public_time), Long.parseLong(sysTime)));
			}
			
			//评论文本的始化赋值
			if(recomment != null && recomment.getUserinfo() !=null ){
				Logger.LOG(TAG, ">>>>>====回复别人的评论 starLightWallCommentReply != null>>>>");
				
				// A reply is rendered as @, the replied user's nickname, a full-width colon and
				// then the text. A null nickname would appear as the word null, because string
				// concatenation turns null into that text.
				String name = recomment.getUserinfo().getNickname();
				// For name Ann and text hi this builds @Ann：hi, and the span below runs from 0 to
				// 4. That covers @Ann and leaves the colon and the text in the default color.
				String mTextb = "@" + name + "：" + text;
				SpannableStringBuilder style=new SpannableStringBuilder(mTextb);
				//给寻找到的字符串设置不同的样式
				style.setSpan(new commentStyleSpan(Typeface.NORMAL),0,("@"+name).length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  
				//Spannable.SPAN_EXCLUSIVE_EXCLUSIVE不包括两边的在内
				
				holderTopMiddle.textTextView.setText(style);
				
					
			}else{
				Logger.LOG(TAG, ">>>>>====非回复别人的评论>>>>");
				// A plain comment shows its text as is, which also replaces any styled text left
				// from a recycled reply row.
				holderTopMiddle.textTextView.setText(text);
			}
			
			break;
		default:
			break;
		}
		
		// For types 0 to 3 this is the view just bound, and the list keeps it for recycling
		// together with its holder tag.
		return convertView;
	}
	
	/**
	 * A StyleSpan that also recolors text. Both the draw hook and the measure hook set
	 * idol_comment_at_color on the paint before the normal style is applied, and the remaining
	 * overrides defer to StyleSpan.
	 */
	public class commentStyleSpan extends StyleSpan {

		/**
		 * Built with Typeface.NORMAL in getView, so it adds no bold or italic and only the color
		 * changes.
		 */
		public commentStyleSpan(int style) {
			super(style);
		}

		@Override
		public int describeContents() {
			return super.describeContents();
		}

		@Override
		public int getSpanTypeId() {
			return super.getSpanTypeId();
		}

		@Override
		public int getStyle() {
			return super.getStyle();
		}

		/**
		 * The color is looked up from resources on each draw pass and set before super, which then
		 * applies the style to the same paint.
		 */
		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setColor(context.getResources().getColor(R.color.idol_comment_at_color));
		    super.updateDrawState(ds);
		}

		@Override
		public void updateMeasureState(TextPaint paint) {
			paint.setColor(context.getResources().getColor(R.color.idol_comment_at_color));
			super.updateMeasureState(paint);
		}

		/**
		 * Delegates to StyleSpan, so nothing about the color is written to the parcel.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
		}
		
	}
	
	/**
	 * Holder for the type 0 title row, stored in the row view's tag.
	 */
	class ViewHolderDetailcollectionTitle{
		LinearLayout rootViewLinearLayout;
		RelativeLayout photocollectionTitleRelativeLayout;
		TextView photocollectionTitleArrowrightTextView;
		TextView photocollectionTitleTextView;
	}
	
	/**
	 * Holder for the type 1 photo row. Its preview and real layouts are the ones added to the two
	 * URL-tagged lists, and photoinfoRelativeLayout is the area the load callback toggles.
	 */
	class ViewHolderDetailcontent{
		LinearLayout rootViewLinearLayout;
		
		FrameLayout photoFrameLayout;
		 
		LinearLayout photopreLinearLayout;
	
		LinearLayout photoRealLinearLayout;
	
		ImageView photoImageView;
		
		TextView photoFromTextView;
		
		LinearLayout downloadLinearLayout;
		ImageView downloadImageView;
		
		TextView userTextView;
		TextView userPreTextView;
		TextView commentTextView;
		ImageView commentImageView;
		
		/**
		 * The info area, the comment layout and the user info area are shown or hidden as wholes,
		 * while their children are set separately.
		 */
		RelativeLayout photoinfoRelativeLayout;
		RelativeLayout commentRelativeLayout;
		RelativeLayout userinfoRelativeLayout;
		
		//表示图集作者的相关信息
		ImageView collectorHeaderImageView;
		ImageView fcImageView;
		ImageView vipImageView;
		ImageView verifyImageView;
		ImageView userLevelImageView;
	}
	
	/**
	 * Holder for the type 3 comment row: the same badge trio as the photo row, plus the avatar
	 * view, time and text.
	 */
	class ViewHolderTopMiddle  
    {  
		LinearLayout rootViewLinearLayout;
		RelativeLayout commentRelativeLayout;
        IdolUserLogoview idolUserLogoview;
		TextView userNameTextView;
		ImageView fcImageView;
		ImageView vipImageView;
		ImageView verifyImageView;
		ImageView userLevelImageView;
		TextView publicTimeTextView;
		TextView textTextView;
    }  
	
	/**
	 * Holder with a rounded avatar, name, time and text views for a comment layout.
	 */
	class ViewHolderBottom  
    {  
		LinearLayout rootViewLinearLayout;
		RelativeLayout commentRelativeLayout;
		RoundedImageView userHeadImageView;
		TextView userNameTextView;
		TextView publicTimeTextView;
		TextView textTextView;
    }  
	
	/**
	 * Holder for the type 2 empty-comment row; only its root gets a listener.
	 */
	class ViewHolderEmpty{
		RelativeLayout rootViewEmptyRelativeLayout;
		ImageView nocommentImageView;
		TextView nocommentTextView;
	}
	
	/**
	 * PagerAdapter over a fixed list of page views. instantiateItem adds the page for a position
	 * to the ViewPager and returns it, and destroyItem removes that same view.
	 */
	class ViewpagerAdapter extends PagerAdapter  
	{  
	    private ArrayList<View> mViewList = new ArrayList<View>();  
	  
	    /**
	     * Keeps the caller's list object in place of the empty list created by the field
	     * initializer.
	     */
	    public ViewpagerAdapter(ArrayList<View> viewList)  
	    {  
	        mViewList = viewList;  
	    }  
	  
	    @Override  
	    public int getCount()  
	    {  
	        return mViewList.size();  
	    }  
	  
	    @Override  
	    public boolean isViewFromObject(View view, Object object)  
	    {  
	        // Each page is its own key: instantiateItem returns the view it added, so an identity
	        // comparison matches a page to its view.
	        return view == object;  
	    }  
	  
	    @Override  
	    public void destroyItem(View container, int position, Object object)  
	    {  
	        // The position is taken modulo the list size, so a list of size 0 makes this throw
	        // ArithmeticException.
	        final int pos = position % mViewList.size();  
	        View view = mViewList.get(pos);  
	        ((ViewPager)container).removeView(view);  
	    }  
	  
	    @Override  
	    public Object instantiateItem(View container, int position)  
	    {  
	        // Uses the same modulo mapping as destroyItem, so adding and removing a page resolve
	        // the same view.
	        final int pos = position % mViewList.size();  
	        View view = mViewList.get(pos);  
	        ((ViewPager)container).addView(view);  
	        return view;  
	    }  
	  
	}  
	
	/**
	 * Sends the origin-click event through ReportApi.mtaRequst with collection, picture and star
	 * properties. Concatenation with an empty string turns a null _id or starName into the text
	 * null. Any exception is printed, so a failed report does not interrupt the tap.
	 */
	private void initUpMainPlanStarPhoto_click_origin(String pic_id) {
		try {
			Map<String, String> properties = new HashMap<>();
			properties.put("collection_id", ""+_id);
			properties.put("pic_id", pic_id);
			properties.put("star_name", ""+starName);
			properties.put("star_id", ""+starid);
			ReportApi.mtaRequst(properties, "MainPlanStarPhoto_click_origin");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Builds the same four properties for the download event but takes the star id as a parameter.
	 * getView passes the starid field, so the values match those of the click event. The map is
	 * logged before it is sent.
	 */
	private void initUpMainPlanStarPhoto_download(String pic_id,int star_id) {

		try {
            Map<String, String> properties = new HashMap<>();
            properties.put("collection_id", ""+_id);
			properties.put("pic_id", pic_id);
			properties.put("star_name", ""+starName);
			properties.put("star_id", ""+star_id);
            Logger.LOG(TAG, "SensorsData MainPlanStarPhoto_download properties = " + properties);
            ReportApi.mtaRequst(properties, "MainPlanStarPhoto_download");
        } catch (Exception e) {
        	e.printStackTrace();
        }
        
		
	}

}
