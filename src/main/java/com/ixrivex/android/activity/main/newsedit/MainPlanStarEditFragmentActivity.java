/*
 * Shows a star's editor profile: the activity reads a starid from its intent, requests that
 * profile from the server, and fills a header (name, avatar, title ring, score, audit button) plus
 * a three-page ViewPager of publish, title and rank fragments. Two Thread subclasses send the same
 * StarPlanEditProfileRequest; each stores the reply in the shared starPlanEditProfileResponse
 * field and posts a message code to myHandler, and doHandlerStuff makes the view changes for those
 * codes. The init task drives the first load and the error and retry screens. The refresh task,
 * started from the publish button, picks a dialog, a toast or another screen from admin_status. A
 * broadcast receiver, registered in onCreate and removed in onDestroy, jumps to the first page or
 * closes the activity.
 */
package com.ixrivex.android.activity.main.newsedit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.StarPlanEditProfileRequest;
import com.ixrivex.android.apis.StarPlanEditProfileResponse;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercommonSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.CircleProgressLevel1;
import com.ixrivex.android.util.view.CircleProgressLevel2;
import com.ixrivex.android.util.view.CircleProgressLevel3;
import com.ixrivex.android.util.view.CircleProgressLevel4;
import com.ixrivex.android.util.view.ScrollableTabView;
import com.ixrivex.android.util.view.ScrollingTabsAdapter;

import java.util.ArrayList;

public class MainPlanStarEditFragmentActivity extends BaseActivity{

	private static final String TAG = "MainPlanStarEditFragmentActivity";
	
	private Context context;
	private RestHttpUtil restHttpUtil;
	private float density = 0.0f;
	private int deviceWidth;
	private int deviceHeight;
	
	/**
	 * Load modes given to InitStarEditProfileDataTask. The mode only picks which failure code is
	 * posted: MODE_INIT_REFRESH gives the INIT_* codes, which replace the content with the error
	 * layout.
	 */
	private static final int MODE_INIT_REFRESH = 10;//初始化
	/**
	 * Pull-down mode maps failures to the PULL_TO_REFRESH and ON_REFRESH codes, which
	 * doHandlerStuff only logs.
	 */
	private static final int MODE_PULL_DOWN_REFRESH = 11;//下拉刷新
	private static final int DEFAULT_SELECTED = 0;//默认的tab
	private static final int USER_UN_LOGIN = 14; 
	/**
	 * Among the failure codes, only the three INIT_* ones change the screen; the pull-to-refresh
	 * and load-more codes end in a log line in doHandlerStuff.
	 */
	private static final int ON_REFRESH_NETWORK_ERROR = 1047; //下拉刷新错误处理
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;//加载更多错误处理
	private static final int INIT_NETWORK_ERROR = 1014; //初始化错误处理
	private static final int PULL_TO_REFRESH_NO_RESULT = 1077;// 下拉刷新时普通错误处理 没有返回数据
	private static final int LOAD_MORE_NO_RESULT = 1078;// 加载更多时普通错误 没有返回数据
    private static final int INIT_NO_RESULT = 1007;// 初始化普通错误 没有返回数据
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;//下拉刷新时请求超时
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;//加载更多时请求超时
	private static final int INIT_TIMEOUT_ERROR = 1089;//初始化请求超时
    public static final int TOAST_MESSAGE = 1881; //Toast消息
	
	/**
	 * Pages for ViewpagerFragmentPagerAdapter, rebuilt on each successful init. Their order
	 * (publish, title, rank) must match the labels in dataArrayList, so that tab index and page
	 * index refer to the same page.
	 */
	private ArrayList<Fragment> pagerItemList = new ArrayList<Fragment>();
	/**
	 * Tab labels handed to ScrollingTabsAdapter in initScrollableTabs; their count also sets the
	 * ViewPager's offscreen page limit.
	 */
	private ArrayList<String> dataArrayList = new ArrayList<String>();

	private ImageManager imageManager;
	
	private RelativeLayout rootViewRelativeLayout;
	private RelativeLayout titleBarRelativeLayout;
	private LinearLayout actionbarReturnLinearLayout;
    private TextView returnTextView;
    private TextView titleTextView;
    private LinearLayout actionbarAuditLinearLayout;
    private TextView auditTextView;  
    
    private RelativeLayout userheadRelativeLayout;
    private CircleProgressLevel1 userTitlecircleLevel1CircleProgress;
    private CircleProgressLevel2 userTitlecircleLevel2CircleProgress;
    private CircleProgressLevel3 userTitlecircleLevel3CircleProgress;
    private CircleProgressLevel4 userTitlecircleLevel4CircleProgress;
    private ImageView userheadImageView;
    private TextView userNameTextView;
    private ImageView userLevelImageView;
    private ImageView verifyImageView;
    private LinearLayout userProfileLinearLayout;
    private ImageView userEditorTitleImageView;
    private TextView userEditorTitleTextView;
    private ImageView userEditorBadgeImageView;
    private TextView userEditorBadgeTextView;
    private LinearLayout usercenterLinearLayout;
    private RelativeLayout userProfileRelativeLayout;
    private RelativeLayout viewpagerTitleRelativeLayout; 
    private RelativeLayout scrollabletabviewBottomRelativeLayout;
	private ScrollableTabView scrollableTabview;
	private ViewPager viewPager;
	private LinearLayout publishLinearLayout;
	private LinearLayout errorLinearLayout;
	private ImageView errorTipImageView;
	private TextView errorTipTextView;
	private LinearLayout refreshLinearLayout;
		
	private ScrollingTabsAdapter scrollingTabsAdapter;
	
	/**
	 * Passed to onStartProcessing on whichever level ring is shown, just before onProgress sets
	 * how full that ring is.
	 */
	public static final int CIRCLE_PROCESS_DEFAULT_TIME = 6000;
	
	/**
	 * Read from the launching intent's extras; Bundle.getInt gives 0 when the key is absent. Sent
	 * with every request and handed on to the fragments and to the screens this activity starts.
	 */
	private int starid;
	/**
	 * Most recent non-null reply from either task. It is written in the request callbacks and read
	 * in doHandlerStuff, so a refresh reply replaces the init reply.
	 */
	private StarPlanEditProfileResponse starPlanEditProfileResponse;
	
	/**
	 * Success codes: INIT builds the header and pages, REFRESH decides the publish-button outcome
	 * from admin_status.
	 */
	private static final int INIT_EDIT_PROFILE_DATA_FINISH = 10080;
	private static final int REFRESH_EDIT_PROFILE_DATA_FINISH = 10081;
	
	private MainReceiver mainReceiver;
	
	/**
	 * Single entry point by which the tasks' callbacks hand work back; myHandler passes each
	 * message to doHandlerStuff on the activity it references.
	 */
	myHandler handler = new myHandler(this);
	
	private static class myHandler extends WeakReferenceHandler<MainPlanStarEditFragmentActivity>{

		public myHandler(MainPlanStarEditFragmentActivity reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainPlanStarEditFragmentActivity reference,Message msg) {
			reference.doHandlerStuff(msg);
		}	
	}
	
	/**
	 * Dispatches on msg.what, and all view changes made after a request happen here. Success codes
	 * build or act on starPlanEditProfileResponse; INIT_* failures hide the profile and show the
	 * error layout with a matching icon and text; other failure codes only log; USER_UN_LOGIN
	 * leaves for the login flow.
	 */
	public void doHandlerStuff(Message msg)
	{
		 switch(msg.what){
		     case USER_UN_LOGIN:
				 IdolUtil.jumpTouserMainWelLogin();
				 break;
		     case INIT_EDIT_PROFILE_DATA_FINISH:
		    	 Logger.LOG(TAG, ">>>>INIT_EDIT_PROFILE_DATA_FINISH>>>>");
				   // The header fields are filled only when a reply with an _id is present;
				   // otherwise this block logs and skips to the page setup below.
				   if(starPlanEditProfileResponse != null && starPlanEditProfileResponse.get_id() != null)
				   {
					   Logger.LOG(TAG, ">>>>>>++++++starPlanEditProfileResponse != null>>>>");
					   // The audit button shows only when editadmin is exactly 1. Both 0 and any
					   // other value hide it with INVISIBLE, so the title bar keeps its layout.
					   if(starPlanEditProfileResponse.getEditadmin() == 1){
						   Logger.LOG(TAG, ">>>>>>++++++getEditadmin ==EDITADMIN_STATUS_ON>>>>");
						   actionbarAuditLinearLayout.setVisibility(View.VISIBLE);
					   }else if(starPlanEditProfileResponse.getEditadmin() == 0){
						   Logger.LOG(TAG, ">>>>>>++++++getEditadmin ==EDITADMIN_STATUS_OFF>>>>");
						   actionbarAuditLinearLayout.setVisibility(View.INVISIBLE);
					   }else{
						   Logger.LOG(TAG, ">>>>>>++++++getEditadmin ==error>>>>");
						   actionbarAuditLinearLayout.setVisibility(View.INVISIBLE);
					   }
					   userNameTextView.setText(starPlanEditProfileResponse.getNickname());
					   
					   int title = starPlanEditProfileResponse.getTitle();
					   // Titles 1 to 4 each set their own icon, label and ring, making that ring
					   // the only visible one. Any other title leaves the ring and label views as
					   // they were.
					   switch(title){
					       case 1:
								imageManager.cacheResourceImage(new ImageWrapper(userEditorTitleImageView), R.drawable.ic_inline_editor_title_1);
								userEditorTitleTextView.setText(context.getResources().getString(R.string.edit_profile_level_1));
								userTitlecircleLevel1CircleProgress.setVisibility(View.VISIBLE);
								userTitlecircleLevel2CircleProgress.setVisibility(View.INVISIBLE);
								userTitlecircleLevel3CircleProgress.setVisibility(View.INVISIBLE);
								userTitlecircleLevel4CircleProgress.setVisibility(View.INVISIBLE);
								userTitlecircleLevel1CircleProgress.onStartProcessing(CIRCLE_PROCESS_DEFAULT_TIME);
								// Level 1 maps scores 0 to 500 onto 0 to 100, e.g. score 250 gives
								// 250/500*100 = 50. The int cast truncates, so 499 gives 99.
								int percentage = (int)(((starPlanEditProfileResponse.getScore() * 1.0f )/500)*100);
								Logger.LOG(TAG, ">>>>>>>+++++++percentage ==" + percentage);
								userTitlecircleLevel1CircleProgress.onProgress(percentage);
								break;
					       case 2:
							    imageManager.cacheResourceImage(new ImageWrapper(userEditorTitleImageView), R.drawable.ic_inline_editor_title_2);
							    userEditorTitleTextView.setText(context.getResources().getString(R.string.edit_profile_level_2));
							    userTitlecircleLevel1CircleProgress.setVisibility(View.INVISIBLE);
							    userTitlecircleLevel2CircleProgress.setVisibility(View.VISIBLE);
							    userTitlecircleLevel3CircleProgress.setVisibility(View.INVISIBLE);
							    userTitlecircleLevel4CircleProgress.setVisibility(View.INVISIBLE);
							    userTitlecircleLevel2CircleProgress.onStartProcessing(CIRCLE_PROCESS_DEFAULT_TIME);
							    // Level 2 subtracts 500 and divides by 1500, mapping 500 to 2000
							    // onto 0 to 100, e.g. score 1250 gives (1250-500)/1500*100 = 50.
							    int percentage1 = (int)(((starPlanEditProfileResponse.getScore() * 1.0f - 500)/1500)*100);
							    Logger.LOG(TAG, ">>>>>>>+++++++percentage ==" + percentage1);
							    userTitlecircleLevel2CircleProgress.onProgress(percentage1);
							    break;
					       case 3:
							    imageManager.cacheResourceImage(new ImageWrapper(userEditorTitleImageView), R.drawable.ic_inline_editor_title_3);
							    userEditorTitleTextView.setText(context.getResources().getString(R.string.edit_profile_level_3));
							    userTitlecircleLevel1CircleProgress.setVisibility(View.INVISIBLE);
							    userTitlecircleLevel2CircleProgress.setVisibility(View.INVISIBLE);
							    userTitlecircleLevel3CircleProgress.setVisibility(View.VISIBLE);
							    userTitlecircleLevel4CircleProgress.setVisibility(View.INVISIBLE);
							    userTitlecircleLevel3CircleProgress.onStartProcessing(CIRCLE_PROCESS_DEFAULT_TIME);
							    // Level 3 subtracts 2000 and divides by 4000, mapping 2000 to 6000
							    // onto 0 to 100, e.g. score 4000 gives (4000-2000)/4000*100 = 50.
							    int percentage2 = (int)(((starPlanEditProfileResponse.getScore() * 1.0f - 2000)/4000)*100);
							    Logger.LOG(TAG, ">>>>>>>+++++++percentage ==" + percentage2);
							    userTitlecircleLevel3CircleProgress.onProgress(percentage2);
							    break;
						   case 4:
							    imageManager.cacheResourceImage(new ImageWrapper(userEditorTitleImageView), R.drawable.ic_inline_editor_title_4);
							    userEditorTitleTextView.setText(context.getResources().getString(R.string.edit_profile_level_4));
							    userTitlecircleLevel1CircleProgress.setVisibility(View.INVISIBLE);
							    userTitlecircleLevel2CircleProgress.setVisibility(View.INVISIBLE);
							    userTitlecircleLevel3CircleProgress.setVisibility(View.INVISIBLE);
							    userTitlecircleLevel4CircleProgress.setVisibility(View.VISIBLE);
							    userTitlecircleLevel4CircleProgress.onStartProcessing(CIRCLE_PROCESS_DEFAULT_TIME);
							    // The top level has no upper bound in this code, so its ring is
							    // always drawn full.
							    int percentage3 = 100;
							    userTitlecircleLevel4CircleProgress.onProgress(percentage3);
							    break;
					        default:
					           break;
					   }
					   
					   // Concatenating with "" turns the int score into its decimal text for the
					   // badge label.
					   userEditorBadgeTextView.setText(starPlanEditProfileResponse.getScore() + "");
				   	
				   	   ImgItem image = starPlanEditProfileResponse.getImage();
				   	   if(image != null){
					       String thumbnail_pic = image.getThumbnail_pic();
						   String middle_pic = image.getMiddle_pic();
						   String origin_pic = image.getOrigin_pic();
						   // The remote avatar loads only when origin_pic is non-null, non-empty
						   // and not the literal text "null" (any letter case); otherwise the
						   // bundled default avatar is shown.
						   if(origin_pic != null && !origin_pic.equalsIgnoreCase("") && !origin_pic.equalsIgnoreCase("null"))
						   {
							   // The default avatar serves both as the image shown while loading
							   // and as the image on load failure, so the head never stays blank.
							   final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
							   imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
							   userheadImageView.setTag(imageTagFactory.build(origin_pic, context));
							   imageManager.getLoader().load(userheadImageView);
						   }else{
							   imageManager.cacheResourceImage(new ImageWrapper(userheadImageView), R.drawable.idol_userinfo_avatar_default);
						  } 
				   	   } 
					   
				   }else{
					   Logger.LOG(TAG, ">>>starPlanEditProfileResponse == null>>>>");
				   }
				   // Clearing first means a retry after an error rebuilds exactly three pages
				   // instead of adding to the old ones.
				   if(pagerItemList != null && pagerItemList.size()>0)
					   pagerItemList.clear();
				   
				   Bundle bundleStarEditProfileFragmentPublish = new Bundle();
				   bundleStarEditProfileFragmentPublish.putInt("starid", starid);
				   // The publish page needs only starid; the title page gets title and score; the
				   // rank page gets starid and rank from the reply.
				   MainPlanStarEditFragmentPublish mainPlanStarEditFragmentPublish = MainPlanStarEditFragmentPublish.newInstance(bundleStarEditProfileFragmentPublish);
				   
				   Bundle bundleStarEditProfileFragmentTitle = new Bundle();
				   bundleStarEditProfileFragmentTitle.putInt("title", starPlanEditProfileResponse.getTitle());
				   bundleStarEditProfileFragmentTitle.putInt("score", starPlanEditProfileResponse.getScore());
				   MainPlanStarEditFragmentTitle mainPlanStarEditFragmentTitle = MainPlanStarEditFragmentTitle.newInstance(bundleStarEditProfileFragmentTitle);
				   
				   Bundle bundleStarEditProfileFragmentRank = new Bundle();
				   bundleStarEditProfileFragmentRank.putInt("starid", starid);
				   bundleStarEditProfileFragmentRank.putInt("rank", starPlanEditProfileResponse.getRank());
				   MainPlanStarEditFragmentRank mainPlanStarEditFragmentRank = MainPlanStarEditFragmentRank.newInstance(bundleStarEditProfileFragmentRank);
				   
				   pagerItemList.add(mainPlanStarEditFragmentPublish);		
				   pagerItemList.add(mainPlanStarEditFragmentTitle);
				   pagerItemList.add(mainPlanStarEditFragmentRank);
				   
				   // Each init run attaches a fresh adapter over pagerItemList and resets to page
				   // 0; the page-change listener keeps the tab strip in step with swipes.
				   viewPager.setAdapter(new ViewpagerFragmentPagerAdapter(getSupportFragmentManager()));
				   viewPager.setCurrentItem(0);
				   viewPager.setOnPageChangeListener(new ViewPagerOnPageChangeListener());
							
				   // Labels are added in the same order as the fragments above, so tab i names
				   // page i.
				   dataArrayList.add("我的发布");
				   dataArrayList.add("我的称号");
				   dataArrayList.add("我的排名");
				   
				   // With the three labels this keeps all three pages alive, so swiping back does
				   // not recreate a fragment.
				   viewPager.setOffscreenPageLimit(dataArrayList.size());
			       initScrollableTabs(viewPager, dataArrayList);
			       
			       // Switch from the loading state to the content: profile views and pager shown,
			       // error and refresh layouts hidden.
			       userheadRelativeLayout.setVisibility(View.VISIBLE);
			       userNameTextView.setVisibility(View.VISIBLE);
			       // The verified badge shows only when verify is 1; otherwise GONE removes it
			       // from the layout rather than leaving a gap.
			       if(starPlanEditProfileResponse.getVerify() == 1)
			       {
			    	   verifyImageView.setVisibility(View.VISIBLE);
			       }else{
			    	   verifyImageView.setVisibility(View.GONE);
			       }
			       userProfileLinearLayout.setVisibility(View.VISIBLE);
			       usercenterLinearLayout.setVisibility(View.VISIBLE);
			       userProfileRelativeLayout.setVisibility(View.VISIBLE);
			       viewpagerTitleRelativeLayout.setVisibility(View.VISIBLE);
			       viewPager.setVisibility(View.VISIBLE);
			       publishLinearLayout.setVisibility(View.VISIBLE);
			       errorLinearLayout.setVisibility(View.INVISIBLE);
			       refreshLinearLayout.setVisibility(View.INVISIBLE);
			       
			       break;
		     // Reached only from the refresh task, which the publish button starts, so this turns
		     // the latest admin_status into the next step for the user.
		     case REFRESH_EDIT_PROFILE_DATA_FINISH:
		    	 Logger.LOG(TAG, ">>>>REFRESH_EDIT_PROFILE_DATA_FINISH>>>>");
		    	 if(starPlanEditProfileResponse !=null )
		    	 Logger.LOG(TAG, ">>>>++++++++++starPlanEditProfileResponse.admin_status ==" + starPlanEditProfileResponse.admin_status);
		    	 // admin_status 2 opens the publish dialog, 0 shows a toast that the application
		    	 // is awaiting review, and 1 opens a further screen. Other values or a null reply
		    	 // do nothing.
		    	 if(starPlanEditProfileResponse != null && starPlanEditProfileResponse.admin_status == 2){
		    		 MainPlanStarEditFragmentPublishDialog.create(MainPlanStarEditFragmentActivity.this, getSupportFragmentManager())
						.setViewListener(new MainPlanStarEditFragmentPublishDialog.ViewListener() {
					
										@Override
										public void bindView(View v) {
											Logs.i("bindView");
										}
									})
									.setLayoutRes(R.layout.main_fragment_tab_plan_edit_publish_dialog)
									.setDimAmount(0.5f)
									.setTag("reply")
									.show();
		    	 
		    	 }else if(starPlanEditProfileResponse != null && starPlanEditProfileResponse.admin_status == 0){

		    		 UIHelper.ToastMessage(IdolApplication.getContext(), "已提交申请 , 等待审核"); 
		    	 
		    	 }else if(starPlanEditProfileResponse != null && starPlanEditProfileResponse.admin_status == 1){
		    		
	    			 //未开启提醒
		    		 boolean userEditcenterNotificationValue = UsercommonSharedPreference.getInstance().getUserEditcenterNotification(context);
		    		 // When the editcenter notification preference is false, the notification
		    		 // screen opens with starid and a "from" value; otherwise the news list screen
		    		 // opens directly with starid.
		    		 if(userEditcenterNotificationValue == false){
		    			 Logger.LOG(TAG, ">>>>>>++++++userEditcenterNotification == false>>>>>>");
			    		 Intent intentKT = new Intent();
							intentKT.setClass(context, MainPlanStarEditNotification.class);
							
							Bundle bundleKT = new Bundle();
							bundleKT.putInt("from", 10074);
							bundleKT.putInt("starid", starid);
						    intentKT.putExtras(bundleKT);
							context.startActivity(intentKT);
							
						
		    		 }else{
		    			Logger.LOG(TAG, ">>>>>>++++++userEditcenterNotification == true>>>>>>");
		    			Intent intent = new Intent();
						intent.setClass(context, MainPlanStarEditNewsListMain.class);
						
						Bundle bundle = new Bundle();
						bundle.putInt("starid", starid);
					    intent.putExtras(bundle);
						context.startActivity(intent);
		    		 }
					
		    		 
		    	 }
			     break;
		     case INIT_NETWORK_ERROR:
				 // Each of the three INIT failure cases hides every profile view and the pager and
				 // shows the error layout; clicking it retries the load (see initView). Only the
				 // icon and message differ: network error, no data, or timeout.
				 Logger.LOG(context, ">>>>初始化时，网络异常>>>>");
				 
				 imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView), R.drawable.idol_network_error); 
				 errorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
				 
				 userheadRelativeLayout.setVisibility(View.INVISIBLE);
			     userNameTextView.setVisibility(View.INVISIBLE);
			     verifyImageView.setVisibility(View.INVISIBLE);
			     userProfileLinearLayout.setVisibility(View.INVISIBLE);
			     usercenterLinearLayout.setVisibility(View.INVISIBLE);
			     userProfileRelativeLayout.setVisibility(View.INVISIBLE);		   
			     viewpagerTitleRelativeLayout.setVisibility(View.INVISIBLE);
			     viewPager.setVisibility(View.INVISIBLE);
			     publishLinearLayout.setVisibility(View.INVISIBLE);
			     errorLinearLayout.setVisibility(View.VISIBLE);
			     refreshLinearLayout.setVisibility(View.INVISIBLE);
				 
				 break;
			 // Pull-to-refresh and load-more failures change nothing on screen; they are only
			 // logged.
			 case ON_REFRESH_NETWORK_ERROR:
				 Logger.LOG(context, ">>>>下拉刷新时，网络异常>>>>");
				 break;
			 case LOAD_MORE_NETWORK_ERROR:
				 Logger.LOG(context, ">>>>加载更多时，网络异常>>>>");
				 break;
			 case PULL_TO_REFRESH_NO_RESULT:
				 Logger.LOG(context, ">>>>下拉刷新时，没有返回数据>>>>");
				 break;	
			 case LOAD_MORE_NO_RESULT:	
				 Logger.LOG(context, ">>>>加载更多时，没有返回数据>>>>");
				 break;
		     case INIT_NO_RESULT:
		    	 Logger.LOG(context, ">>>>初始化时，没有返回数据>>>>");
		    	 imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView), R.drawable.idol_access_data_error); 
		    	 errorTipTextView.setText(context.getResources().getString(R.string.idol_init_data_error_msg_click_to_retry));
		    	 
		    	 userheadRelativeLayout.setVisibility(View.INVISIBLE);
			     userNameTextView.setVisibility(View.INVISIBLE);
			     verifyImageView.setVisibility(View.INVISIBLE);
			     userProfileLinearLayout.setVisibility(View.INVISIBLE);
			     usercenterLinearLayout.setVisibility(View.INVISIBLE);
			     userProfileRelativeLayout.setVisibility(View.INVISIBLE);		   
			     viewpagerTitleRelativeLayout.setVisibility(View.INVISIBLE);
			     viewPager.setVisibility(View.INVISIBLE);
			     publishLinearLayout.setVisibility(View.INVISIBLE);
			     errorLinearLayout.setVisibility(View.VISIBLE);
			     refreshLinearLayout.setVisibility(View.INVISIBLE);
		    	 break;
		     case INIT_TIMEOUT_ERROR:
				 Logger.LOG(context, ">>>>初始化时，请求超时>>>>");
				 imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView), R.drawable.idol_network_error); 
				 errorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
				 
				 userheadRelativeLayout.setVisibility(View.INVISIBLE);
			     userNameTextView.setVisibility(View.INVISIBLE);
			     verifyImageView.setVisibility(View.INVISIBLE);
			     userProfileLinearLayout.setVisibility(View.INVISIBLE);
			     usercenterLinearLayout.setVisibility(View.INVISIBLE);
			     userProfileRelativeLayout.setVisibility(View.INVISIBLE);		   
			     viewpagerTitleRelativeLayout.setVisibility(View.INVISIBLE);
			     viewPager.setVisibility(View.INVISIBLE);
			     publishLinearLayout.setVisibility(View.INVISIBLE);
			     errorLinearLayout.setVisibility(View.VISIBLE);
			     refreshLinearLayout.setVisibility(View.INVISIBLE);
				 break;
			 case PULL_TO_REFRESH_TIMEOUT_ERROR:
			     Logger.LOG(context, ">>>>下拉刷新时，请求超时>>>>");
				 break;
			 case LOAD_MORE_TIMEOUT_ERROR:
				 Logger.LOG(context, ">>>>加载更多时，请求超时>>>>");
				 break;
		     default:
			     break;
		  }
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		
		Logger.LOG(TAG,">>>>++++++onCreate>>>>");	
		// requestWindowFeature has to run before setContentView, or Android rejects the feature
		// request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
		// SCREEN_ORIENTATION_NOSENSOR makes the device sensor play no part in choosing this
		// activity's orientation.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.main_fragment_tab_plan_edit);
		// Kept as a field so the listeners, threads and receiver below can start activities and
		// read resources through it.
		context = this;
		
		IdolApplicationManager.getInstance().addActivity(this);
		
		restHttpUtil = RestHttpUtil.getInstance(context);
		
		DisplayMetrics dm = new DisplayMetrics();  
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();  
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();  
		
		imageManager = IdolApplication.getImageLoader();
		
        Bundle bundleExtra = null;
		// A failure reading the extras is caught and logged, so the activity still opens with
		// starid left at 0.
		try{
			bundleExtra = getIntent().getExtras();
		}catch(Exception e){
			e.printStackTrace();	
		}
		if(bundleExtra != null ){
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++bundleExtra != null>>>>>>");
			starid = bundleExtra.getInt("starid");
		}else{
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++bundleExtra == null>>>>>>");
		}
		
		// Views must be bound before the first load starts, because every handler message touches
		// them; the first load just below starts a request when IdolUtil.checkNet passes, and
		// otherwise posts INIT_NETWORK_ERROR straight away.
		initView();
		
		//注册广播监听器
		IntentFilter intentFilter = new IntentFilter();
		// Publish-finish returns the pager to the first page and forwards a broadcast;
		// activity_finish closes this screen.
		intentFilter.addAction("main_plan_star_edit_news_publish_finish");
		intentFilter.addAction("activity_finish");
		mainReceiver = new MainReceiver();
		registerReceiver(mainReceiver, intentFilter);
		
		//初始化/刷新编辑主页数据
		if(IdolUtil.checkNet(context))
			startInitEditProfileDataTask(MODE_INIT_REFRESH);
		else
			handler.sendEmptyMessage(INIT_NETWORK_ERROR);
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The receiver is unregistered after super.onDestroy; any exception from the unregister
		// call is caught and logged so teardown carries on.
		try{
			if(mainReceiver != null)
			    context.unregisterReceiver(mainReceiver);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * 
	 * @Title: startInitEditProfileDataTask 
	 * @Description: 开始初始化编辑主页数据
	 * @return void
	 */
	public void startInitEditProfileDataTask(int mode)
	{	
		// Each call starts a new thread. Nothing here stops overlapping loads, so the reply that
		// arrives last is the one left in starPlanEditProfileResponse.
		Logger.LOG(TAG, ">>>>startInitEditProfileDataTask>>>>>>>>>>>>>");
		InitStarEditProfileDataTask initStartDataTask = new InitStarEditProfileDataTask(mode);
		initStartDataTask.start();
	}
	
	/**
	 * 
	 * @Title: startRefreshEditProfileDataTask 
	 * @Description:开始刷新主要数据
	 * @return void
	 */
	public void startRefreshEditProfileDataTask()
	{	
		// Starts the publish-button request; its reply is handled as
		// REFRESH_EDIT_PROFILE_DATA_FINISH, not as a page rebuild.
		Logger.LOG(TAG, ">>>>startRefreshEditProfileDataTask>>>>>>>>>>>>>");
		RefreshStarEditProfileDataTask refreshStarEditProfileDataTask = new RefreshStarEditProfileDataTask();
		refreshStarEditProfileDataTask.start();
	}

	/**
	 * Binds the label list to the tab strip and links the strip to the pager, so tapping a tab can
	 * move the pager and onPageSelected can move the tab.
	 */
	private void initScrollableTabs(ViewPager viewPager, ArrayList<String> dataList){
		
		scrollingTabsAdapter = new ScrollingTabsAdapter(this, dataList);
		scrollingTabsAdapter.setStyle(1002);
		scrollableTabview.setAdapter(scrollingTabsAdapter);
		scrollableTabview.setViewPage(viewPager);

	}
	
	 /**
	  * Binds every view and sets the starting state: profile and pager hidden, only the refresh
	  * layout visible until the first reply or error arrives.
	  */
	 private void initView()
	  {
		 
		 rootViewRelativeLayout = (RelativeLayout) findViewById(R.id.root_view);
		 titleBarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
		 actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		 returnTextView = (TextView) findViewById(R.id.tv_return);
		 titleTextView = (TextView) findViewById(R.id.tv_title);	
		 actionbarAuditLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_audit);
		 auditTextView = (TextView) findViewById(R.id.tv_audit);
		 
		 userheadRelativeLayout = (RelativeLayout) findViewById(R.id.rl_userhead);
		 userTitlecircleLevel1CircleProgress = (CircleProgressLevel1) findViewById(R.id.pg_user_title_circle_level_1);  
		 userTitlecircleLevel2CircleProgress = (CircleProgressLevel2) findViewById(R.id.pg_user_title_circle_level_2);  
		 userTitlecircleLevel3CircleProgress = (CircleProgressLevel3) findViewById(R.id.pg_user_title_circle_level_3);  
		 userTitlecircleLevel4CircleProgress = (CircleProgressLevel4) findViewById(R.id.pg_user_title_circle_level_4);
		 userheadImageView = (ImageView) findViewById(R.id.imgv_userhead);
		 userNameTextView = (TextView) findViewById(R.id.tv_username);
		 userLevelImageView = (ImageView) findViewById(R.id.imgv_user_level);
		 verifyImageView = (ImageView) findViewById(R.id.imgv_verify);
		 userProfileLinearLayout = (LinearLayout) findViewById(R.id.ll_user_profile);
		 userEditorTitleImageView = (ImageView) findViewById(R.id.imgv_user_editor_title);
		 userEditorTitleTextView = (TextView) findViewById(R.id.tv_user_editor_title);
		 userEditorBadgeImageView = (ImageView) findViewById(R.id.imgv_user_editor_badge);
		 userEditorBadgeTextView = (TextView) findViewById(R.id.tv_user_editor_badge);
		 usercenterLinearLayout = (LinearLayout) findViewById(R.id.ll_user_center);
		 userProfileRelativeLayout = (RelativeLayout) findViewById(R.id.rl_user_profile);
		 viewpagerTitleRelativeLayout = (RelativeLayout) findViewById(R.id.rl_viewpager_title);
		 scrollabletabviewBottomRelativeLayout = (RelativeLayout) findViewById(R.id.rl_scrollabletabview_bottom);
		 scrollableTabview = (ScrollableTabView) findViewById(R.id.scrollabletabview);
		 viewPager = (ViewPager) findViewById(R.id.viewpager);
		 publishLinearLayout = (LinearLayout) findViewById(R.id.ll_publish);
		 errorLinearLayout = (LinearLayout) findViewById(R.id.ll_error);
		 errorTipImageView = (ImageView) findViewById(R.id.imgv_error_tip);
		 errorTipTextView = (TextView) findViewById(R.id.tv_error_tip);
		 refreshLinearLayout = (LinearLayout) findViewById(R.id.ll_refresh);
		 
		 // The error layout works as a retry button: it goes back to the refresh state, then loads
		 // again or reposts INIT_NETWORK_ERROR if there is no network.
		 errorLinearLayout.setOnClickListener(new View.OnClickListener()
		  {
		        @Override
				public void onClick(View v)
		        {
			        Logger.LOG(TAG, ">>>>>>=====errorLinearLayout onClick>>>>>>>");
			        userheadRelativeLayout.setVisibility(View.INVISIBLE);
				    userNameTextView.setVisibility(View.INVISIBLE);
				    verifyImageView.setVisibility(View.INVISIBLE);
				    userProfileLinearLayout.setVisibility(View.INVISIBLE);
				    usercenterLinearLayout.setVisibility(View.INVISIBLE);
				    userProfileRelativeLayout.setVisibility(View.INVISIBLE);		   
				    viewpagerTitleRelativeLayout.setVisibility(View.INVISIBLE);
				    viewPager.setVisibility(View.INVISIBLE);
				    publishLinearLayout.setVisibility(View.INVISIBLE);
				    errorLinearLayout.setVisibility(View.INVISIBLE);
				    refreshLinearLayout.setVisibility(View.VISIBLE);
			        if(IdolUtil.checkNet(context))
			        	startInitEditProfileDataTask(MODE_INIT_REFRESH);
					else
						handler.sendEmptyMessage(INIT_NETWORK_ERROR);
		        }
		   });
		  
		  
		  userheadRelativeLayout.setVisibility(View.INVISIBLE);
	      userNameTextView.setVisibility(View.INVISIBLE);
	      verifyImageView.setVisibility(View.INVISIBLE);
		  userProfileLinearLayout.setVisibility(View.INVISIBLE);
		  usercenterLinearLayout.setVisibility(View.INVISIBLE);
		  userProfileRelativeLayout.setVisibility(View.INVISIBLE);		   
		  viewpagerTitleRelativeLayout.setVisibility(View.INVISIBLE);
		  viewPager.setVisibility(View.INVISIBLE);
		  publishLinearLayout.setVisibility(View.INVISIBLE);
		  errorLinearLayout.setVisibility(View.INVISIBLE);
		  refreshLinearLayout.setVisibility(View.VISIBLE);
		 
		  actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener()
		  {		   
			    public void onClick(View view)
			    {
			    	Logger.LOG(TAG, ">>>>>>>>>>>======actionbarReturnLinearLayout onClick>>>>>>>");
				    // Back closes only this activity; the receiver is then unregistered in
				    // onDestroy.
				    finish();
				}
			});
		  
		  // The audit button, shown only when editadmin is 1, opens the audit list for this
		  // starid. FLAG_ACTIVITY_NEW_TASK is set because the start goes through the stored
		  // context.
		  actionbarAuditLinearLayout.setOnClickListener(new View.OnClickListener()
		  {
			    @Override
				public void onClick(View v)
			    {
			    	Logger.LOG(TAG, ">>>>>>++++++actionbarAuditLinearLayout onClick>>>>>>");
			    	
			    	Intent intent = new Intent();
					intent.setClass(context, MainPlanStarEditNewsListAuditMain.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
					Bundle bundle = new Bundle();
					bundle.putInt("starid", starid);
				    intent.putExtras(bundle);
					context.startActivity(intent);
				}
		  });
		  
		  publishLinearLayout.setOnClickListener(new View.OnClickListener()
		  {
			    @Override
				public void onClick(View v)
			    {
			    	Logger.LOG(TAG, ">>>>>>>>>>>======publishLinearLayout onClick>>>>>>>");
				    // Publishing is gated in order: logged in (state 1), then no phone binding
				    // needed, then network present. Only when all three pass does the refresh
				    // request start.
				    int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
				    if (userLoginState == 1)
			        {
					   Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
				       boolean needBindphone = IdolUtil.getNeedbindPhone();
					   Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
				       if(!needBindphone){
						   Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
				    	   if(IdolUtil.checkNet(IdolApplication.getContext())){
							   startRefreshEditProfileDataTask();
				    	   }else{
				    		   String ToastMessage = IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg);
							   UIHelper.ToastMessage(IdolApplication.getContext(), ToastMessage);
				    	   }
				    	
				       }else{
						   Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						   // When phone binding is needed, the user goes to the bind-phone screen
						   // instead, with request value 1004.
						   JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
				       }
			        }else{
					  Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
				      // Any login state other than 1 sends the user to login, and no request is
				      // made.
				      IdolUtil.jumpTouserLogin();
				    }       
				}
		  });
		  
		  
    }
	
	/**
	 * Sends the same profile request as the init task, but only to learn admin_status for the
	 * publish button. A null reply is ignored, and exceptions are only logged, so a failed refresh
	 * leaves the screen as it was.
	 */
	class RefreshStarEditProfileDataTask extends Thread { 
		
		public RefreshStarEditProfileDataTask()
		{
			
		}
		//刷新编辑的资料主页得资料
		@Override  
        public void run() { 
			super.run();	
			// Channel id, IMEI and MAC go into the request builder together with starid and the
			// stored user id.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + mac);
			StarPlanEditProfileRequest request = new StarPlanEditProfileRequest.Builder(channelId, imei, mac, starid, UserParamSharedPreference.getInstance().getUserId(context)).create();
			restHttpUtil.request(request, new ResponseListener<StarPlanEditProfileResponse>()
			{
				@Override
				public void onComplete(StarPlanEditProfileResponse response) {
 
					   if(response != null)
					   {	
						   Logger.LOG(TAG, ">>>>>>starPlanEditListResponse != null");
						   starPlanEditProfileResponse = response;
						   Logger.LOG(TAG, ">>>>>>++++++starPlanEditProfileResponse ==" + starPlanEditProfileResponse);
						   handler.sendEmptyMessage(REFRESH_EDIT_PROFILE_DATA_FINISH);	 
					   }
				}

				@Override
				public void onRestException(RestException restException) {
					
			    	Logger.LOG(TAG, ">>>>>>onRestException ==" + restException.toString());
			    	
			    }
			});
			
		}
	}
	
	/**
	 * Loads the profile for the first display and for retries, and turns every outcome into a
	 * message for doHandlerStuff. mode decides whether failures use the INIT or the
	 * pull-to-refresh codes.
	 */
	class InitStarEditProfileDataTask extends Thread { 
		
		/**
		 * Read by the callbacks below when they post a failure code; a mode that is neither of the
		 * two constants only logs "mode error".
		 */
		private int mode;
		
		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public InitStarEditProfileDataTask(int mode)
		{
			this.mode = mode;
		}
		//初始化编辑的资料主页得资料
		@Override  
        public void run() { 
			super.run();	
			//初始化资料			 		
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + mac);
			StarPlanEditProfileRequest request = new StarPlanEditProfileRequest.Builder(channelId, imei, mac, starid, UserParamSharedPreference.getInstance().getUserId(context)).create();
			restHttpUtil.request(request, new ResponseListener<StarPlanEditProfileResponse>()
			{
				@Override
				public void onComplete(StarPlanEditProfileResponse response) {
 
					   if(response != null)
					   {	
						   Logger.LOG(TAG, ">>>>>>starPlanEditListResponse != null");
						   starPlanEditProfileResponse = response;
						   Logger.LOG(TAG, ">>>>>>++++++starPlanEditProfileResponse ==" + starPlanEditProfileResponse);
						   // A non-null reply is stored before the message is posted, so
						   // doHandlerStuff always reads this reply or a later one.
						   handler.sendEmptyMessage(INIT_EDIT_PROFILE_DATA_FINISH);	 
					   }else{
						   // A null reply counts as "no result": in init mode the error layout
						   // appears with a click-to-retry message.
						   if(mode ==  MODE_INIT_REFRESH)
							   handler.sendEmptyMessage(INIT_NO_RESULT);
				   		   else if(mode == MODE_PULL_DOWN_REFRESH)
				   			   handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT); 
				   		   else
				   			   Logger.LOG(TAG, ">>>>mode error>>>>");
					   }
				}

				@Override
				public void onRestException(RestException restException) {
					
					// Maps the exception's code to a message. 10115 goes to USER_UN_LOGIN; 10094
					// and 10097 count as network errors; 10098 and 10099 as timeouts; 10096 as no
					// result. Any other code is also treated as a network error.
					int errorCause = restException.getCode();
					
					switch(errorCause){
						case 10115:
							Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
							// Not logged in leaves for the login welcome screen no matter what
							// mode is set.
							handler.sendEmptyMessage(USER_UN_LOGIN);
							break;
						case 10094:
							Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
							if(mode ==  MODE_INIT_REFRESH)
								handler.sendEmptyMessage(INIT_NETWORK_ERROR);
					   		else if(mode == MODE_PULL_DOWN_REFRESH)
					   			handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR); 
					   		else
					   			Logger.LOG(TAG, ">>>>mode error>>>>");
							break;
						case 10099:
							Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
							if(mode ==  MODE_INIT_REFRESH)
								handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
					   		else if(mode == MODE_PULL_DOWN_REFRESH)
					   			handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR); 
					   		else
					   			Logger.LOG(TAG, ">>>>mode error>>>>");
							break;
						case 10097:
							Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
							if(mode ==  MODE_INIT_REFRESH)
								handler.sendEmptyMessage(INIT_NETWORK_ERROR);
					   		else if(mode == MODE_PULL_DOWN_REFRESH)
					   			handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR); 
					   		else
					   			Logger.LOG(TAG, ">>>>mode error>>>>");
							break;
						case 10098:
							Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
							if(mode ==  MODE_INIT_REFRESH)
								handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
					   		else if(mode == MODE_PULL_DOWN_REFRESH)
					   			handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR); 
					   		else
					   			Logger.LOG(TAG, ">>>>mode error>>>>");
							break;
						case 10096:
							Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
							if(mode ==  MODE_INIT_REFRESH)
								handler.sendEmptyMessage(INIT_NO_RESULT);
					   		else if(mode == MODE_PULL_DOWN_REFRESH)
					   			handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT); 
					   		else
					   			Logger.LOG(TAG, ">>>>mode error>>>>");
							break;
						// Unlisted codes fall back to the network-error path, so in init mode the
						// user still gets the retry layout.
						default:
							if(mode ==  MODE_INIT_REFRESH)
								handler.sendEmptyMessage(INIT_NETWORK_ERROR);
					   		else if(mode == MODE_PULL_DOWN_REFRESH)
					   			handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR); 
					   		else
					   			Logger.LOG(TAG, ">>>>mode error>>>>");
							break;
				     }		
				}
			});
		
		}
	}
	
	/**
	 * Inner class so it can reach the pager, context and finish(); it acts only on the two actions
	 * registered in onCreate.
	 */
	class MainReceiver extends BroadcastReceiver{

		@Override  
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("main_plan_star_edit_news_publish_finish")) {
				Logger.LOG(TAG, ">>>>>>>=====main_plan_star_edit_news_publish_finish>>>>>>");
				// After publishing, the pager returns to the publish page and a broadcast with
				// action main_plan_star_edit_news_home_tobe_publish is sent through the activity's
				// context.
				viewPager.setCurrentItem(0);
			    
				Intent intentBT = new Intent();
				intentBT.setAction("main_plan_star_edit_news_home_tobe_publish");
				MainPlanStarEditFragmentActivity.this.context.sendBroadcast(intentBT);
			}else if(intent.getAction().equals("activity_finish")){
				Logger.LOG(TAG, ">>>>>>>=====activity_finish>>>>>>");
				// Lets another screen close this one by broadcasting activity_finish.
				finish();
			}
		}
	}
	
	/**
	 * 
	 * @ClassName: ViewPagerOnPageChangeListener 
	 *
	 */
	public class ViewPagerOnPageChangeListener implements ViewPager.OnPageChangeListener
	{
		/**
		 * Keeps the tab strip's highlighted tab at the page the user swiped to; the null check
		 * covers a call before initView has run.
		 */
		@Override
		public void onPageSelected(int position) {
			
			if(scrollableTabview != null)
			{
				scrollableTabview.selectTab(position);
			}
			
		}
		
		@Override
		public void onPageScrollStateChanged(int state) {
			
			
		}
		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
			

		}
    };
    

	/**
	 * 
	 * @ClassName: ViewpagerFragmentPagerAdapter 
	 *
	 */
	public class ViewpagerFragmentPagerAdapter extends FragmentPagerAdapter {

		public ViewpagerFragmentPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		/**
		 * The page count follows pagerItemList, which is empty until the first successful init
		 * fills it with three fragments.
		 */
		@Override
		public int getCount() {
			return pagerItemList.size();
		}

		@Override
		public Fragment getItem(int position) {
			// Out-of-range positions return the first fragment instead of throwing; an empty list
			// would still throw on get(0).
			if(position < pagerItemList.size())
				return pagerItemList.get(position);
			else
				return pagerItemList.get(0);
		}
	}
	   
}
