/*
 * Feeds a ListView with rows for recommended users: one header row that opens an introduction
 * screen, and user rows that show avatar, pendant, name, badges, fan count, location, intro text
 * and a follow toggle. A caller-owned list of UserMaster entries is the only data source.
 * getItemViewType reads each entry's item type to pick the row layout, and getView rebuilds that
 * row from the entry on every call. Follow and unfollow taps change the entry's bi_follow, rewrite
 * the follow list kept in UserMasterFollowListParamSharedPreference and send broadcasts. A
 * receiver registered in the constructor applies incoming follow-status broadcasts to matching
 * entries, so the owner must call unregisterReceiver when the adapter is no longer used.
 */
package com.ixrivex.android.activity.maintab.fragment.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.quanzi.master.IdolMasterIntroduceActivity;
import com.ixrivex.android.activity.main.userpublish.MainUserPublishAllActivity;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.UserMaster;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserMasterFollowListParamSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * As a BaseAdapter it is driven by the ListView, which calls getCount, getItemViewType and getView
 * as rows scroll in, and only hands a recycled convertView back to getView for a row of the same
 * view type.
 */
public class MainFragmentMainFeedRecommendMasterAdapter extends BaseAdapter{

	private static final String TAG = "MainFragmentMainFeedRecommendMasterAdapter";
	
	/**
	 * Used for inflating, resources, starting activities, sending broadcasts and registering the
	 * receiver, so it must outlive the adapter's use.
	 */
	private Context context;
	private float density = 0;
	/**
	 * Read once in the constructor; getView uses it as both sides of the level-image tag size.
	 */
	private int deviceWidth;
	private int deviceHeight;
	private ImageManager imageManager;
	/**
	 * The constructor and setter replace this with the caller's own list object, so bi_follow
	 * changes made here are visible to the caller, and the caller's later edits show up after
	 * notifyDataSetChanged.
	 */
	private ArrayList<UserMaster> userMasterListItemArrayList = new ArrayList<UserMaster>();
	/**
	 * Passed unchanged to every image load started in getView; the adapter never changes it
	 * itself, only setBusy does.
	 */
	private boolean isBusy = false;
	private String sysTime;
	/**
	 * Kept so unregisterReceiver can detach the same instance that the constructor registered.
	 */
	private MainPageReceiver mainPageReceiver;
	
	
	/**
	 * Takes the list by reference, caches the image loader from IdolApplication, measures the
	 * default display and registers the follow-status receiver on the given context.
	 */
	public MainFragmentMainFeedRecommendMasterAdapter(Context context,ArrayList<UserMaster> userMasterListItemArrayList){
		this.context = context;
		this.userMasterListItemArrayList = userMasterListItemArrayList;
		imageManager = IdolApplication.getImageLoader();
		
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);
		density = displayMetrics.density;
		// On a display 1080 pixels wide this stores 1080, which later becomes the 1080 by 1080
		// size of the level-image tag.
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		
		Logger.LOG(TAG, ">>>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>>++++++deviceHeight ==" + deviceHeight);
		
		// Only these two actions reach MainPageReceiver; each one sets bi_follow on matching
		// entries to a fixed value.
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction("main_fragment_master_follow_status_change_follow");
		iFilter.addAction("main_fragment_master_follow_status_change_followed");
		mainPageReceiver = new MainFragmentMainFeedRecommendMasterAdapter.MainPageReceiver();
		// Registration is tied to this context; without a matching unregisterReceiver call the
		// receiver stays attached and keeps updating this adapter's list.
		this.context.registerReceiver(mainPageReceiver, iFilter);
		
	}
	
	public boolean isBusy() {
		return isBusy;
	}

	/**
	 * Affects only loads started after the call, since each getView reads the flag at the moment
	 * it asks the loader for a picture.
	 */
	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}
	
	public String getSysTime() {
		return sysTime;
	}

	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}

	/**
	 * @return the userMasterListItemArrayList
	 */
	public ArrayList<UserMaster> getUserMasterListItemArrayList() {
		return userMasterListItemArrayList;
	}

	/**
	 * @param userMasterListItemArrayList the userMasterListItemArrayList to set
	 */
	public void setUserMasterListItemArrayList(ArrayList<UserMaster> userMasterListItemArrayList) {
		// Swaps the data source without refreshing; the caller must call notifyDataSetChanged for
		// the ListView to redraw.
		this.userMasterListItemArrayList = userMasterListItemArrayList;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so the ListView never asks getView for a position.
		if (userMasterListItemArrayList != null)
			return userMasterListItemArrayList.size();
		else
			return 0;
	}

	@Override
	public Object getItem(int position) {
		// Positions at or beyond the list size yield null instead of an index error.
		if (userMasterListItemArrayList != null && position < userMasterListItemArrayList.size())
			return userMasterListItemArrayList.get(position);
		else
			return null;
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it changes whenever entries shift and is not tied to a
		// user.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Declares two row layouts; every entry's item type must therefore be 0 or 1, because the
		// ListView requires view types below this count.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// The view type comes straight from the entry: 0 selects the header layout, 1 the user
		// layout.
		if(userMasterListItemArrayList != null && position < userMasterListItemArrayList.size()){
			UserMaster userMaster = userMasterListItemArrayList.get(position);
			int itemType = userMaster.getItemType();
			return itemType;
		}else{
			// BaseAdapter's default returns 0, so an out-of-range position is treated as a header
			// row.
			return super.getItemViewType(position);
		}
	}

	/**
	 * Builds or reuses the row for one position: picks the layout by view type, looks up or
	 * creates the view holder, attaches fresh click listeners and then sets every child view's
	 * text, image and visibility from the entry.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Values are copied into final locals so the listeners created below capture this
		// position's user; because listeners are attached again on each call, a recycled view
		// never keeps acting for the user it showed before.
		final UserMaster userMaster = userMasterListItemArrayList.get(position);
		final String recommend_user_id = userMaster.get_id();
		final String recommend_user_nickName = userMaster.getNickname();
		final String recommend_user_weibo_url = userMaster.getWeibo_url();
		final int recommend_user_level = userMaster.getLevel();
		final int recommend_user_score = userMaster.getScore();
		final int recommend_user_isvip = userMaster.getIs_vip();
		final int recommend_user_verify = userMaster.getVerify();
		final String recommend_user_level_img = userMaster.getLevel_img();
		final String recommendUserLocationstr = userMaster.getLocation_str();
		final String recommend_user_daren_desc = userMaster.getDaren_desc();
		final String recommend_user_daren_intro = userMaster.getDaren_intro();
		final String recommend_user_daren_type_str = userMaster.getDaren_type_str();
		final String recommend_user_verify_info = userMaster.getVerify_info();
		final int recommend_user_bi_follow = userMaster.getBi_follow();
		final int recommend_user_care_num = userMaster.getCare_num();
		final int recommend_user_fan_num = userMaster.getFans_num();
		final ImgItem imgItem = userMaster.getImage();
		
		Logger.LOG(TAG, ">>>>>>++++++recommend_user_id>>>" + recommend_user_id);
		Logger.LOG(TAG, ">>>>>>++++++recommend_user_nickName>>>" + recommend_user_nickName);
		Logger.LOG(TAG, ">>>>>>++++++recommend_user_weibo_url>>>" + recommend_user_weibo_url);
		Logger.LOG(TAG, ">>>>>>++++++recommend_user_level>>>" + recommend_user_level);
		Logger.LOG(TAG, ">>>>>>++++++recommend_user_score>>>" + recommend_user_score);
		Logger.LOG(TAG, ">>>>>>++++++recommend_user_isvip>>>" + recommend_user_isvip);
		Logger.LOG(TAG, ">>>>>>++++++recommend_user_verify>>>" + recommend_user_verify);
		Logger.LOG(TAG, ">>>>>>++++++recommend_user_level_img>>>" + recommend_user_level_img);
		Logger.LOG(TAG, ">>>>>>++++++recommendUserLocationstr>>>" + recommendUserLocationstr);
		Logger.LOG(TAG, ">>>>>>++++++recommend_user_daren_desc>>>" + recommend_user_daren_desc);
		Logger.LOG(TAG, ">>>>>>++++++recommend_user_daren_intro>>>" + recommend_user_daren_intro);
		Logger.LOG(TAG, ">>>>>>++++++recommend_user_daren_type_str>>>" + recommend_user_daren_type_str);
		Logger.LOG(TAG, ">>>>>>++++++recommend_user_verify_info>>>" + recommend_user_verify_info);
		Logger.LOG(TAG, ">>>>>>++++++recommend_user_bi_follow>>>" + recommend_user_bi_follow);
		Logger.LOG(TAG, ">>>>>>++++++recommend_user_care_num>>>" + recommend_user_care_num);
		Logger.LOG(TAG, ">>>>>>++++++recommend_user_fan_num>>>" + recommend_user_fan_num);
		Logger.LOG(TAG, ">>>>>>++++++recommend_user_imgItem>>>" + imgItem);
		// Selects the layout through the same method the ListView uses, so the holder found in a
		// recycled convertView always matches the branch taken.
		int itemViewType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>++++++++itemViewType =="+ itemViewType);
		
		FeedRecommendMasterTitleViewHolder feedRecommendMasterTitleViewHolder = null;
		FeedRecommendMasterUserViewHolder feedRecommendMasterUserViewHolder = null;
		// Only item types 0 and 1 have a branch; for any other value the convertView passed in is
		// returned unchanged.
		switch (itemViewType) {
		case 0:
			// A new header row is inflated only when there is nothing to recycle; otherwise the
			// holder stored in the tag gives access to its child views without calling
			// findViewById again.
			if(convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_home_page_master_list_item_user_title, null);
				feedRecommendMasterTitleViewHolder = new FeedRecommendMasterTitleViewHolder();
				feedRecommendMasterTitleViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_rootview);
				feedRecommendMasterTitleViewHolder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_rootview);
				// The holder rides on the view's tag so the else branch below can fetch it when
				// this view comes back for reuse.
				convertView.setTag(feedRecommendMasterTitleViewHolder);
			} else {
				feedRecommendMasterTitleViewHolder = (FeedRecommendMasterTitleViewHolder) convertView.getTag();
			}
			
			// Tapping the header opens the introduction screen without a network check, unlike the
			// user-row actions.
			feedRecommendMasterTitleViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
					
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
					
					Intent intent = new Intent();
					intent.setClass(context, IdolMasterIntroduceActivity.class);
					// This flag lets startActivity succeed even when the adapter's context is not
					// an Activity.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
					
				}
			});
			break;
		case 1:
			// A new user row looks up all child views once and stores them in the holder, so
			// rebinding a recycled row does no view lookups.
			if(convertView == null) {
				convertView= LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_home_page_master_list_item_user , null);
				
				feedRecommendMasterUserViewHolder = new FeedRecommendMasterUserViewHolder();
				feedRecommendMasterUserViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_rootview);
				feedRecommendMasterUserViewHolder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_rootview);
				
				feedRecommendMasterUserViewHolder.followRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_follow);
				feedRecommendMasterUserViewHolder.masterFollowTextView = (TextView) convertView.findViewById(R.id.tv_master_follow);
				feedRecommendMasterUserViewHolder.masterFollowedTextView = (TextView) convertView.findViewById(R.id.tv_master_followed);
				
				feedRecommendMasterUserViewHolder.userinfoRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_user_recommend_info);
				
				feedRecommendMasterUserViewHolder.userHeadRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_userhead);
				feedRecommendMasterUserViewHolder.userHeadImageView = (ImageView) convertView.findViewById(R.id.imgv_userhead);
				feedRecommendMasterUserViewHolder.userPendantImageView = (ImageView) convertView.findViewById(R.id.imgv_userpendant);
				
				feedRecommendMasterUserViewHolder.userNameLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_user_name);
				feedRecommendMasterUserViewHolder.userNameTextView = (TextView) convertView.findViewById(R.id.tv_user_name);
				feedRecommendMasterUserViewHolder.fcImageView = (ImageView) convertView.findViewById(R.id.imgv_fc);
				feedRecommendMasterUserViewHolder.vipImageView = (ImageView) convertView.findViewById(R.id.imgv_vip);
				feedRecommendMasterUserViewHolder.verifyImageView = (ImageView) convertView.findViewById(R.id.imgv_verify);
				feedRecommendMasterUserViewHolder.userLevelImageView = (ImageView) convertView.findViewById(R.id.imgv_user_level);
				
				feedRecommendMasterUserViewHolder.userVerifyinfoRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_user_recommend_verify_info);
				feedRecommendMasterUserViewHolder.userVerifyinfoTextView = (TextView) convertView.findViewById(R.id.tv_user_recommend_verify_info);
				
								
				feedRecommendMasterUserViewHolder.userFanNumTextView = (TextView) convertView.findViewById(R.id.tv_user_fan_num);				
				feedRecommendMasterUserViewHolder.userLocationTextView = (TextView) convertView.findViewById(R.id.tv_user_location);
				
				feedRecommendMasterUserViewHolder.linecenterTopView = convertView.findViewById(R.id.view_line_center_top);
				feedRecommendMasterUserViewHolder.masterIntroTextView = (TextView) convertView.findViewById(R.id.tv_master_intro);

				feedRecommendMasterUserViewHolder.linecenterView = convertView.findViewById(R.id.view_line_center);
				feedRecommendMasterUserViewHolder.masterMoreTextView = (TextView) convertView.findViewById(R.id.tv_master_more);
				

				feedRecommendMasterUserViewHolder.lineTopView = convertView.findViewById(R.id.view_line_top);	
				feedRecommendMasterUserViewHolder.lineBottomView = convertView.findViewById(R.id.view_line_bottom);	
				
				// Stored so the else branch can recover this holder when the ListView recycles the
				// row.
				convertView.setTag(feedRecommendMasterUserViewHolder);
				
			} else {
				feedRecommendMasterUserViewHolder = (FeedRecommendMasterUserViewHolder) convertView.getTag();
			}
			
			// The follow and unfollow listeners swap these two views' visibility at once, before
			// the broadcasts go out.
			final TextView feedMasterFollowedTextView = feedRecommendMasterUserViewHolder.masterFollowedTextView;
			final TextView feedMasterFollowTextView = feedRecommendMasterUserViewHolder.masterFollowTextView;
			
			// The outer layout, the inner layout and the avatar each open the user's personal
			// page, and each checks the network first, showing a toast instead when it is down.
			feedRecommendMasterUserViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
					if(IdolUtil.checkNet(context))
					{
						JumpUtil.jumpToPersonalCenter(context, recommend_user_id);
					}else{
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}			
					
				}
			});
			
			feedRecommendMasterUserViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
					
					if(IdolUtil.checkNet(context))
					{
						JumpUtil.jumpToPersonalCenter(context, recommend_user_id);
					}else{
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}							
				}
			});
			
			
			// Opens the list of this user's posts, passing the id under the key "userid" and a
			// true flag under the key "userMaster" in the extras.
			feedRecommendMasterUserViewHolder.masterMoreTextView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++masterMoreTextView onClick>>>>>>");
					if(IdolUtil.checkNet(context))
					{
						//用户ID传参法
						Intent intent = new Intent();
						intent.setClass(context, MainUserPublishAllActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// The receiving activity reads these extras by key, so a renamed key here
						// needs the same change there.
						Bundle bundle = new Bundle();
						bundle.putString("userid", recommend_user_id);
						bundle.putBoolean("userMaster", true);
						intent.putExtras(bundle);
						context.startActivity(intent);
					}else{
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}			
					
				}
			});
		
			
			// Third entry point to the personal page, so a tap on the avatar does not depend on
			// the row layouts getting the click.
			feedRecommendMasterUserViewHolder.userHeadImageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Logger.LOG(TAG, ">>>>>>>>++++++userHeadImageView onClick>>>>>>");
					
					if(IdolUtil.checkNet(context))
					{
						JumpUtil.jumpToPersonalCenter(context, recommend_user_id);
					}else{
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}	
					
				}
			});
			
			
			// Follow tap: marks the entry as followed, swaps the buttons, adds the user to the
			// stored follow list and announces the change through two broadcasts.
			feedRecommendMasterUserViewHolder.masterFollowTextView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Logger.LOG(TAG, ">>>>>>++++++masterFollowTextView onClick>>>>>>");
					if(IdolUtil.checkNet(context))
					{
						// Writes straight into the adapter's list entry, so the next getView for
						// this position shows the followed state without reloading data.
						userMaster.setBi_follow(1);
						feedMasterFollowedTextView.setVisibility(View.VISIBLE);
						feedMasterFollowTextView.setVisibility(View.INVISIBLE);
	
						// Loads the whole stored follow list, edits it in memory and writes it
						// back below; this handler is its only change to it.
						ArrayList<UserMaster> userMasterFollowArrayListTemp = UserMasterFollowListParamSharedPreference.getInstance().getUserMasterFollowListArrayList(context);
						if(userMasterFollowArrayListTemp != null && userMasterFollowArrayListTemp.size() > 0){
							Logger.LOG(TAG,">>>>>>++++++userMasterFollowArrayListTemp !=null>>>>>>");
							boolean isExist = false;
							// Ids are compared without regard to case, and entries whose id is
							// null never match.
							for(int i = 0 ; i < userMasterFollowArrayListTemp.size(); i++){
								UserMaster userMasterTemp = userMasterFollowArrayListTemp.get(i);
								if( userMasterTemp != null && userMasterTemp.get_id() != null
										&& userMaster != null && userMaster.get_id() != null
										&& userMaster.get_id().equalsIgnoreCase(userMasterTemp.get_id())){
									isExist = true;
								}
							}
							// A user not yet stored is appended at the end.
							if(isExist == false){
								Logger.LOG(TAG,">>>>>>++++++没有存在该达人数据>>>>>>");
								userMasterFollowArrayListTemp.add(userMaster);
							}else{
								// When the user is already stored, matching entries are removed
								// and the current entry is appended, so the stored copy reflects
								// the latest data and sits last.
								Logger.LOG(TAG,">>>>>>++++++已存在该达人数据>>>>>>>");
								if(userMasterFollowArrayListTemp != null && userMasterFollowArrayListTemp.size() > 0){
									Logger.LOG(TAG,">>>>>>++++++userMasterFollowArrayListTemp !=null>>>>>>");
		
									// For a stored list [A, B] and a tap on A, the loop removes A
									// at index 0, leaving [B], and the line after the loop then
									// gives [B, A].
									for(int i = 0 ; i < userMasterFollowArrayListTemp.size(); i++){
										UserMaster userMasterTemp = userMasterFollowArrayListTemp.get(i);											
										if( userMasterTemp != null && userMasterTemp.get_id() != null
												&& userMaster != null && userMaster.get_id() != null
												&& userMaster.get_id().equalsIgnoreCase(userMasterTemp.get_id())){
											userMasterFollowArrayListTemp.remove(i);
										}
									}							
								}
								// Appends the entry from the adapter's list, so the stored list
								// holds the same object this row shows.
								userMasterFollowArrayListTemp.add(userMaster);
							}
						}else{
							// With nothing stored, or an empty list, the follow list starts over
							// with this user alone.
							userMasterFollowArrayListTemp = new ArrayList<UserMaster>();
							userMasterFollowArrayListTemp.add(userMaster);
						}
						
						// Saves the edited list; both branches make the same call.
						if(userMasterFollowArrayListTemp != null && userMasterFollowArrayListTemp.size() > 0 ){
							Logger.LOG(TAG,">>>>>>++++++userMasterFollowArrayListTemp !=null>>>>>>");
							UserMasterFollowListParamSharedPreference.getInstance().setUserMasterFollowListArrayList(context, userMasterFollowArrayListTemp);
						}else{
							Logger.LOG(TAG,">>>>>>++++++userMasterFollowArrayListTemp ==null>>>>>>");
							UserMasterFollowListParamSharedPreference.getInstance().setUserMasterFollowListArrayList(context, userMasterFollowArrayListTemp);
						}
						// Sends the user id under "recommendUserId" and follow state 1 under
						// "recommendUserbiFollow" to whatever listens for this action.
						Intent intentHomePage = new Intent();
						intentHomePage.setAction("main_fragment_recommend_master_status_home_page_title");
						Bundle bundleHomePageBroadCast = new Bundle();
						bundleHomePageBroadCast.putString("recommendUserId", recommend_user_id);
						bundleHomePageBroadCast.putInt("recommendUserbiFollow", 1);
						intentHomePage.putExtras(bundleHomePageBroadCast);
						context.sendBroadcast(intentHomePage);
						
						// A second broadcast carries only the user id, under the key "userid", for
						// receivers of the follow action.
						Intent intent = new Intent();
						intent.setAction("main_fragment_recommend_master_follow");
						Bundle bundleBroadCast = new Bundle();
						bundleBroadCast.putString("userid", recommend_user_id);
						intent.putExtras(bundleBroadCast);
						context.sendBroadcast(intent);
						
					}else{
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}							
					
				}
			});
		
			// Unfollow tap: the mirror of the follow handler, except that the user is only removed
			// from the stored list and never added.
			feedRecommendMasterUserViewHolder.masterFollowedTextView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Logger.LOG(TAG, ">>>>>>++++++masterFollowedTextView onClick>>>>>>");
					if(IdolUtil.checkNet(context))
					{
						// Sets the entry back to 0 so the next bind shows the follow button again.
						userMaster.setBi_follow(0);				
						feedMasterFollowedTextView.setVisibility(View.INVISIBLE);
						feedMasterFollowTextView.setVisibility(View.VISIBLE);
	
											
						// The same read, edit and write cycle as for following, applied to the
						// stored follow list.
						ArrayList<UserMaster> userMasterFollowArrayListTemp = UserMasterFollowListParamSharedPreference.getInstance().getUserMasterFollowListArrayList(context);
						if(userMasterFollowArrayListTemp != null && userMasterFollowArrayListTemp.size() > 0){
							Logger.LOG(TAG,">>>>>>++++++userMasterFollowArrayListTemp !=null>>>>>>");
							boolean isExist = false;
							for(int i = 0 ; i < userMasterFollowArrayListTemp.size(); i++){
								UserMaster userMasterTemp = userMasterFollowArrayListTemp.get(i);
								
								if( userMasterTemp != null && userMasterTemp.get_id() != null
										&& userMaster != null && userMaster.get_id() != null
										&& userMaster.get_id().equalsIgnoreCase(userMasterTemp.get_id())){
									isExist = true;
								}
							}
							// A user who is not stored leaves the list exactly as it was read.
							if(isExist == false){
								Logger.LOG(TAG,">>>>>>++++++没有存在该达人数据>>>>>>");
							}else{
								Logger.LOG(TAG,">>>>>>++++++已存在该达人数据>>>>>>>");
								if(userMasterFollowArrayListTemp != null && userMasterFollowArrayListTemp.size() > 0){
									Logger.LOG(TAG,">>>>>>++++++userMasterFollowArrayListTemp !=null>>>>>>");
		
									// Removes the stored entries whose id matches, ignoring case;
									// the rest keep their order.
									for(int i = 0 ; i < userMasterFollowArrayListTemp.size(); i++){
										UserMaster userMasterTemp = userMasterFollowArrayListTemp.get(i);
										if( userMasterTemp != null && userMasterTemp.get_id() != null
												&& userMaster != null && userMaster.get_id() != null
												&& userMaster.get_id().equalsIgnoreCase(userMasterTemp.get_id())){
											userMasterFollowArrayListTemp.remove(i);
										}
									}							
								}
							}
						}
					
						// Saves the result even when the removal leaves the list empty, or when
						// nothing was stored to begin with.
						if(userMasterFollowArrayListTemp != null && userMasterFollowArrayListTemp.size() > 0 ){
							Logger.LOG(TAG,">>>>>>++++++userMasterFollowArrayListTemp !=null>>>>>>");
							UserMasterFollowListParamSharedPreference.getInstance().setUserMasterFollowListArrayList(context, userMasterFollowArrayListTemp);
						}else{
							Logger.LOG(TAG,">>>>>>++++++userMasterFollowArrayListTemp ==null>>>>>>");
							UserMasterFollowListParamSharedPreference.getInstance().setUserMasterFollowListArrayList(context, userMasterFollowArrayListTemp);
						}
						
						// The same action and keys as the follow broadcast, with follow state 0.
						Intent intentHomePage = new Intent();
						intentHomePage.setAction("main_fragment_recommend_master_status_home_page_title");
						Bundle bundleHomePageBroadCast = new Bundle();
						bundleHomePageBroadCast.putString("recommendUserId", recommend_user_id);
						bundleHomePageBroadCast.putInt("recommendUserbiFollow", 0);
						intentHomePage.putExtras(bundleHomePageBroadCast);
						context.sendBroadcast(intentHomePage);
						
						// A separate unfollow action carries the user id under "userid".
						Intent intent = new Intent();
						intent.setAction("main_fragment_recommend_master_unfollow");
						Bundle bundleBroadCast = new Bundle();
						bundleBroadCast.putString("userid", recommend_user_id);
						intent.putExtras(bundleBroadCast);
						context.sendBroadcast(intent);
						
					}else{
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}							
				}
			});
			
			// Divider rules: with three rows, row 0 shows both lines, row 1 only the bottom line
			// and row 2 neither; a single-row list takes the position 0 branch.
			if (position == 0) {
				Logger.LOG(TAG, ">>>>>>++++++position == 0>>>>>>");
				Logger.LOG(TAG, ">>>>>>++++++userMasterListItemArrayList.size == " + userMasterListItemArrayList.size());
				feedRecommendMasterUserViewHolder.lineTopView.setVisibility(View.VISIBLE);
				feedRecommendMasterUserViewHolder.lineBottomView.setVisibility(View.VISIBLE);	
			} else if (position == userMasterListItemArrayList.size() - 1) {
				Logger.LOG(TAG, ">>>>>>++++++>>>position == " + position);
				Logger.LOG(TAG, ">>>>>>++++++>>>userMasterListItemArrayList.size == " + userMasterListItemArrayList.size());
				feedRecommendMasterUserViewHolder.lineTopView.setVisibility(View.GONE);			
				feedRecommendMasterUserViewHolder.lineBottomView.setVisibility(View.GONE);	
			} else {
				Logger.LOG(TAG, ">>>>>>++++++>>>>>>position == " + position);
				Logger.LOG(TAG, ">>>>>>++++++>>>>>>userMasterListItemArrayList.size == " + userMasterListItemArrayList.size());
				feedRecommendMasterUserViewHolder.lineTopView.setVisibility(View.GONE);
				feedRecommendMasterUserViewHolder.lineBottomView.setVisibility(View.VISIBLE);	
			}

			
			// The signed-in user's own id, read from UserParamSharedPreference, decides whether a
			// follow control is shown at all.
			final String userOwnId = UserParamSharedPreference.getInstance().getUserId(context);
			// Hides both buttons on the signed-in user's own row, with ids compared without regard
			// to case.
			if (userOwnId.equalsIgnoreCase(recommend_user_id)) {
				feedRecommendMasterUserViewHolder.masterFollowedTextView.setVisibility(View.INVISIBLE);
				feedRecommendMasterUserViewHolder.masterFollowTextView.setVisibility(View.INVISIBLE);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++bi_follow ==" + recommend_user_bi_follow);
				Logger.LOG(TAG, ">>>>>>++++++care_num ==" + recommend_user_care_num);
				Logger.LOG(TAG, ">>>>>>++++++fan_num ==" + recommend_user_fan_num);
				// Mapping: 0 shows the follow button, while 1 and 2 both show the followed button.
				// Any other value leaves the visibility left over from the row's earlier use.
				switch (recommend_user_bi_follow) {
					case 0:
						feedRecommendMasterUserViewHolder.masterFollowedTextView.setVisibility(View.INVISIBLE);
						feedRecommendMasterUserViewHolder.masterFollowTextView.setVisibility(View.VISIBLE);
						break;
					case 1:
						feedRecommendMasterUserViewHolder.masterFollowedTextView.setVisibility(View.VISIBLE);
						feedRecommendMasterUserViewHolder.masterFollowTextView.setVisibility(View.INVISIBLE);
						break;
					case 2:
						feedRecommendMasterUserViewHolder.masterFollowedTextView.setVisibility(View.VISIBLE);
						feedRecommendMasterUserViewHolder.masterFollowTextView.setVisibility(View.INVISIBLE);
						break;
				}
			}	
			

			// The avatar needs an image item with a middle-size picture; otherwise the default
			// avatar is shown.
			if (imgItem != null && imgItem.getMiddle_pic() != null) {
				Logger.LOG(TAG, ">>>>>>++++++ imgItem !=null>>>>>>");
				String  photoUrl = imgItem.getMiddle_pic();
				Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + photoUrl);
				// Empty strings and the literal text "null" count as a missing URL, the same test
				// used for every string field in this method.
				if(photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
					// The default drawable stays on screen while the picture loads, and the error
					// id puts it back when the load fails.
					ImageTagFactory imageUrlFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
					imageUrlFactory
							.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
					ImageTag	imageUrlTag = imageUrlFactory.build(photoUrl, context);
					// The tag is set before load because the loader takes the URL from the view's
					// tag, and the callback below casts the tag back to ImageTag.
					feedRecommendMasterUserViewHolder.userHeadImageView.setTag(imageUrlTag);
					// The current busy flag goes with each request, so loads started while it is
					// set carry that state.
					imageManager
					.getLoader()
					.load(feedRecommendMasterUserViewHolder.userHeadImageView, isBusy(),  
							new OnImageLoadedListener() {
								@Override
								public void onImageLoaded(ImageView imageView,
										int bitmapStatus) {
									Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + bitmapStatus);
									
									// Reads the tag from the view it was given, which holds the
									// tag built in this call.
									ImageTag imageTag = (ImageTag) imageView.getTag();
									Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
									// Status codes 1 to 4 are only logged, under the names in the
									// log text; the shown view is not changed here.
									switch (bitmapStatus) {
									case 1:
										Logger.LOG(TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
										break;
									case 2:
										Logger.LOG(TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
										break;
									case 3:
										Logger.LOG(TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
										break;
									case 4:
										Logger.LOG(TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
										break;
									}

								}
							});
					
				} else{
					Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
					// Setting the default explicitly replaces whatever picture a recycled row
					// showed for a previous user.
					imageManager.cacheResourceImage(new ImageWrapper(feedRecommendMasterUserViewHolder.userHeadImageView), R.drawable.idol_userinfo_avatar_default);
				}
				
				
			} else{
				Logger.LOG(TAG, ">>>>>>++++++ imgItem ==null>>>>>>");		
				imageManager.cacheResourceImage(new ImageWrapper(feedRecommendMasterUserViewHolder.userHeadImageView), R.drawable.idol_userinfo_avatar_default);
			}
							
			// The pendant image is shown over the avatar only when the user has a non-empty
			// pendant URL.
			if (userMaster != null) {
				Logger.LOG(TAG, ">>>>>>++++++ author !=null>>>>>>");
				String userPendantUrl = userMaster.getPendant_img();
				Logger.LOG(TAG, ">>>>>>++++++userPendantUrl ==" + userPendantUrl);
				if(userPendantUrl != null && !userPendantUrl.equalsIgnoreCase("") && !userPendantUrl.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++userPendantUrl != null>>>>>>");
					// Made visible before loading, because a recycled row may have hidden it.
					feedRecommendMasterUserViewHolder.userPendantImageView.setVisibility(View.VISIBLE);
		
					ImageTagFactory imagePendantUrlFactory = ImageTagFactory.newInstance(context, R.drawable.idol_user_head_transparent_default);
					imagePendantUrlFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
					ImageTag	imagePendantUrlTag = imagePendantUrlFactory.build(userPendantUrl, context);
					feedRecommendMasterUserViewHolder.userPendantImageView.setTag(imagePendantUrlTag);
					imageManager
					.getLoader()
					.load(feedRecommendMasterUserViewHolder.userPendantImageView, isBusy(),  
							new OnImageLoadedListener() {
								@Override
								public void onImageLoaded(ImageView imageView,
										int bitmapStatus) {
		
									Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + bitmapStatus);
									
									ImageTag imageTag = (ImageTag) imageView.getTag();
									Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
									switch (bitmapStatus) {
									case 1:
										Logger.LOG(TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
										break;
									case 2:
										Logger.LOG(TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
										break;
									case 3:
										Logger.LOG(TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
										break;
									case 4:
										Logger.LOG(TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
										break;
									}
		
								}
							});
					
				} else{
					Logger.LOG(TAG, ">>>>>>++++++userPendantUrl == null>>>>>>");
					imageManager.cacheResourceImage(new ImageWrapper(feedRecommendMasterUserViewHolder.userPendantImageView), R.drawable.idol_user_head_transparent_default);
					// INVISIBLE instead of GONE keeps the pendant's space, so the avatar area does
					// not resize between rows.
					feedRecommendMasterUserViewHolder.userPendantImageView.setVisibility(View.INVISIBLE);
				}	
		
			} else{
				Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
				imageManager.cacheResourceImage(new ImageWrapper(feedRecommendMasterUserViewHolder.userPendantImageView), R.drawable.idol_user_head_transparent_default);
				feedRecommendMasterUserViewHolder.userPendantImageView.setVisibility(View.INVISIBLE);
			}
			
			// A missing name hides the text view but keeps its space, and the earlier text stays
			// in it.
			if (recommend_user_nickName != null && !recommend_user_nickName.equalsIgnoreCase("") && !recommend_user_nickName.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++author != null>>>>>>");
				feedRecommendMasterUserViewHolder.userNameTextView.setText(recommend_user_nickName);
				feedRecommendMasterUserViewHolder.userNameTextView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
				feedRecommendMasterUserViewHolder.userNameTextView.setVisibility(View.INVISIBLE);
			}
			
			// The name color depends only on the VIP flag being exactly 1.
			if (recommend_user_isvip == 1) {
				Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
				feedRecommendMasterUserViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
			} else {
				Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
				feedRecommendMasterUserViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
			}
			
			
			// The fc icon uses GONE, so the badges after it close the gap when it is absent.
			if (userMaster != null && userMaster.getIs_fc() == 1) {
				Logger.LOG(TAG, ">>>>>>++++++author == Fc用户>>>>>>");
				feedRecommendMasterUserViewHolder.fcImageView.setVisibility(View.VISIBLE);
			} else {
				feedRecommendMasterUserViewHolder.fcImageView.setVisibility(View.GONE);
			}
			
			// Badge rules: a VIP shows the vip icon, plus the verify icon when verify is 1 or 2. A
			// non-VIP with verify 1 or 2 shows only the verify icon. Only a non-VIP with any other
			// verify value can show the level image.
			if (recommend_user_isvip == 1) {
				Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
				if(recommend_user_verify == 1) {
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					feedRecommendMasterUserViewHolder.vipImageView.setVisibility(View.VISIBLE);
					feedRecommendMasterUserViewHolder.verifyImageView.setVisibility(View.VISIBLE);
					feedRecommendMasterUserViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
				} else if(recommend_user_verify == 2) {
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					feedRecommendMasterUserViewHolder.vipImageView.setVisibility(View.VISIBLE);
					feedRecommendMasterUserViewHolder.verifyImageView.setVisibility(View.VISIBLE);
					feedRecommendMasterUserViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
					feedRecommendMasterUserViewHolder.vipImageView.setVisibility(View.VISIBLE);
					feedRecommendMasterUserViewHolder.verifyImageView.setVisibility(View.GONE);
					feedRecommendMasterUserViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
				}
				
			}else {
				Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
				if (recommend_user_verify == 1) {
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					feedRecommendMasterUserViewHolder.vipImageView.setVisibility(View.GONE);
					feedRecommendMasterUserViewHolder.verifyImageView.setVisibility(View.VISIBLE);
					feedRecommendMasterUserViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
				} else if (recommend_user_verify == 2) {
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					feedRecommendMasterUserViewHolder.vipImageView.setVisibility(View.GONE);
					feedRecommendMasterUserViewHolder.verifyImageView.setVisibility(View.VISIBLE);
					feedRecommendMasterUserViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");

					// The level image is shown only when the level image string is non-null,
					// non-empty and not the literal "null"; in every other case all three badges
					// are hidden.
					if (recommend_user_level_img != null) {
						if (recommend_user_level_img != null
								&& !recommend_user_level_img.equalsIgnoreCase("") && !recommend_user_level_img.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
							feedRecommendMasterUserViewHolder.vipImageView.setVisibility(View.GONE);
							feedRecommendMasterUserViewHolder.verifyImageView.setVisibility(View.GONE);
							feedRecommendMasterUserViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
							
							
							// Width and height both come from the screen width, so on a screen 720
							// pixels wide the tag requests a 720 by 720 image.
							int userInfoLevelWidth = deviceWidth;
							
							int  userInfoLevelHeight = userInfoLevelWidth;									
							ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(userInfoLevelWidth, userInfoLevelHeight, R.drawable.idol_user_head_transparent_default);
							imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default); // 内存缓存备用图片
							ImageTag imageTag = imageTagFactory.build(recommend_user_level_img, context);
							feedRecommendMasterUserViewHolder.userLevelImageView.setTag(imageTag);
							// Loaded without a callback, so its result is not logged the way the
							// avatar and pendant results are.
							imageManager.getLoader().load(feedRecommendMasterUserViewHolder.userLevelImageView, isBusy());
														
						} else {
							Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
							feedRecommendMasterUserViewHolder.vipImageView.setVisibility(View.GONE);
							feedRecommendMasterUserViewHolder.verifyImageView.setVisibility(View.GONE);
							feedRecommendMasterUserViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
						}
					} else {
						feedRecommendMasterUserViewHolder.vipImageView.setVisibility(View.GONE);
						feedRecommendMasterUserViewHolder.verifyImageView.setVisibility(View.GONE);
						feedRecommendMasterUserViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
					}

				}
			
			}	
			
			
			// The verify text stays INVISIBLE when missing, so the rows below it keep their
			// positions.
			if (recommend_user_verify_info != null && !recommend_user_verify_info.equalsIgnoreCase("") && !recommend_user_verify_info.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++verify_info !=null>>>>>>");
				feedRecommendMasterUserViewHolder.userVerifyinfoTextView.setText(recommend_user_verify_info);
				feedRecommendMasterUserViewHolder.userVerifyinfoTextView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++verify_info ==null>>>>>>");
				feedRecommendMasterUserViewHolder.userVerifyinfoTextView.setVisibility(View.INVISIBLE);
			}

			// A count of 0 or below hides the label; a count of 12 shows the fixed label prefix
			// followed by 12.
			if (recommend_user_fan_num > 0) {
				feedRecommendMasterUserViewHolder.userFanNumTextView.setText("粉丝 : " + recommend_user_fan_num);
				feedRecommendMasterUserViewHolder.userFanNumTextView.setVisibility(View.VISIBLE);
			} else {
				feedRecommendMasterUserViewHolder.userFanNumTextView.setVisibility(View.GONE);
			}
			
			// A missing location uses GONE, so the views after it move up.
			if (recommendUserLocationstr != null && !recommendUserLocationstr.equalsIgnoreCase("") && !recommendUserLocationstr.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++recommendUserLocationstr !=null>>>>>>");
				feedRecommendMasterUserViewHolder.userLocationTextView.setText(recommendUserLocationstr);
				feedRecommendMasterUserViewHolder.userLocationTextView.setVisibility(View.VISIBLE);			
			} else {
				Logger.LOG(TAG, ">>>>>>++++++recommendUserLocationstr ==null>>>>>>");
				feedRecommendMasterUserViewHolder.userLocationTextView.setVisibility(View.GONE);
			}
			
			// The intro text and the line above it appear and disappear together, so no divider is
			// left with nothing under it.
			if (recommend_user_daren_intro != null && !recommend_user_daren_intro.equalsIgnoreCase("") && !recommend_user_daren_intro.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++daren_intro !=null>>>>>>");
				feedRecommendMasterUserViewHolder.masterIntroTextView.setText(recommend_user_daren_intro);
				feedRecommendMasterUserViewHolder.linecenterTopView.setVisibility(View.VISIBLE);
				feedRecommendMasterUserViewHolder.masterIntroTextView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++daren_intro ==null>>>>>>");
				feedRecommendMasterUserViewHolder.linecenterTopView.setVisibility(View.GONE);
				feedRecommendMasterUserViewHolder.masterIntroTextView.setVisibility(View.GONE);
			}
			
			break;
		}
		// Returns the view that was inflated or reused, now bound to this position.
		return convertView;
	}

	/**
	 * Detaches the receiver registered in the constructor; the owner must call it once when it is
	 * done with the adapter.
	 */
	public void unregisterReceiver() {
		// Android throws when a receiver is not registered, for example on a second call, so any
		// exception is caught and only printed.
		try {
			if (mainPageReceiver != null) {
				this.context.unregisterReceiver(mainPageReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Applies follow-status broadcasts from elsewhere to this adapter's list and redraws it, so
	 * rows showing the same user stay in step.
	 */
	class MainPageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			
			// For this action every entry whose id matches sets bi_follow to 0.
			if (intent.getAction().equals("main_fragment_master_follow_status_change_follow")) {
				Logger.LOG(TAG,">>>>>>>>>>=====main_fragment_master_follow_status_change_follow>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG,">>>>>>+++++=bundleExtra !=null>>>>>>");
					// Reads the id under the key "userId", which differs in case from the "userid"
					// key used by this adapter's own broadcasts.
					String followUserId = bundleExtra.getString("userId");
					if (followUserId != null && !followUserId.equalsIgnoreCase("") && !followUserId.equalsIgnoreCase("null")) {
						Logger.LOG(TAG,">>>>>>+++++=userId != null>>>>>>");
						if (userMasterListItemArrayList != null && userMasterListItemArrayList.size() > 0) {
							Logger.LOG(TAG,">>>>>>+++++=userMasterListItemArrayList !=null>>>>>>");
								
							for (int i = 0 ; i < userMasterListItemArrayList.size() ; i++) {
								
								UserMaster userMaster = userMasterListItemArrayList.get(i);
								// Every entry with the matching id is updated, not just the first,
								// and the ids are compared without regard to case.
								if (userMaster != null && userMaster.get_id() != null && userMaster.get_id().equalsIgnoreCase(followUserId)) {
									userMaster.setBi_follow(0);
								}
								
							}
							// Triggers getView for the visible rows, which picks the follow
							// buttons again from the new bi_follow values.
							notifyDataSetChanged();
							
						} else {
							Logger.LOG(TAG,">>>>>>+++++=userMasterListItemArrayList ==null>>>>>>");
						}
						
					} else {
						Logger.LOG(TAG,">>>>>>+++++=userId == null>>>>>>");
					}
				} else {
					Logger.LOG(TAG,">>>>>>+++++=bundleExtra ==null>>>>>>");
				}
				
			} else {
				// For this action every entry whose id matches sets bi_follow to 1, which shows
				// the followed button after the refresh.
				if (intent.getAction().equals("main_fragment_master_follow_status_change_followed")) {
					Logger.LOG(TAG,">>>>>>>>>>=====main_fragment_master_follow_status_change_followed>>>>>>");
					Bundle bundleExtra = intent.getExtras();
					if (bundleExtra != null) {
						Logger.LOG(TAG,">>>>>>+++++=bundleExtra !=null>>>>>>");
						String followUserId = bundleExtra.getString("userId");
						if (followUserId != null && !followUserId.equalsIgnoreCase("") && !followUserId.equalsIgnoreCase("null")) {
							Logger.LOG(TAG,">>>>>>+++++=userId != null>>>>>>");
							if (userMasterListItemArrayList != null && userMasterListItemArrayList.size() > 0) {
								Logger.LOG(TAG,">>>>>>+++++=userMasterListItemArrayList !=null>>>>>>");
								
								for (int i = 0 ; i < userMasterListItemArrayList.size() ; i++) {
									
									UserMaster userMaster = userMasterListItemArrayList.get(i);
									if (userMaster != null && userMaster.get_id() != null && userMaster.get_id().equalsIgnoreCase(followUserId)) {
										// Same matching rules as the branch above: null entries
										// and null ids are skipped, and case is ignored.
										userMaster.setBi_follow(1);
									}
									
								}
								// Runs only when the list holds at least one entry, so an empty
								// list triggers no redraw.
								notifyDataSetChanged();
								
							} else {
								Logger.LOG(TAG,">>>>>>+++++=userMasterListItemArrayList ==null>>>>>>");
							}
							
						} else {
							Logger.LOG(TAG,">>>>>>+++++=userId == null>>>>>>");
						}
					} else {
						Logger.LOG(TAG,">>>>>>+++++=bundleExtra ==null>>>>>>");
					}
					
				}
			}

		}

	}
	
	/**
	 * Holds the header row's two layouts; only the outer layout gets a click listener.
	 */
	class FeedRecommendMasterTitleViewHolder{
		LinearLayout rootViewLinearLayout;
		RelativeLayout rootViewRelativeLayout;
	}
	
	/**
	 * Caches the child views of one user row so that rebinding a recycled row needs no
	 * findViewById calls. Some fields are only looked up and never changed in getView.
	 */
	class FeedRecommendMasterUserViewHolder {
		LinearLayout rootViewLinearLayout;
		RelativeLayout rootViewRelativeLayout;
		
		RelativeLayout followRelativeLayout;
		TextView masterFollowTextView;
		TextView masterFollowedTextView;

		RelativeLayout userinfoRelativeLayout;
		
		RelativeLayout userHeadRelativeLayout;
		ImageView userHeadImageView;
		ImageView userPendantImageView;
		
		
		LinearLayout userNameLinearLayout;
		TextView userNameTextView;
		ImageView fcImageView;
		ImageView vipImageView;
		ImageView verifyImageView;
		
		ImageView userLevelImageView;
		
		RelativeLayout userVerifyinfoRelativeLayout;
		TextView userVerifyinfoTextView;

		TextView userFanNumTextView;
		

		TextView userLocationTextView;
		
		View linecenterTopView;		
		TextView masterIntroTextView;
		
		View linecenterView;		
		TextView masterMoreTextView;
		

		View lineTopView;
		View lineBottomView;

	}
	
}
