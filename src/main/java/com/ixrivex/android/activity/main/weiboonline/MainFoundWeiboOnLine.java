/*
 * Shows a chosen idol's Weibo online status as a strip of seven daily pages, one per date, with a
 * comment box underneath. onCreate binds the views and registers WeiboOnlineReceiver, then starts
 * InitIdolWeiboDataTask. That task fetches the idol's member list and, through the handler, starts
 * InitWeiboOnlineDateTask, which builds the seven date keys. The INIT_FRAGMENT_DATA_FINISH step
 * then picks the current member and creates one MainFoundWeibo page per date. After that, the
 * activity and its pages talk only through broadcasts: refresh, member switch and new-comment
 * actions go out, and online-status, page-change and finish actions come back. Sending a comment
 * posts it on a worker thread and at once broadcasts a local copy for display.
 */
package com.ixrivex.android.activity.main.weiboonline;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.setting.ModifysettingActivity;
import com.ixrivex.android.apis.StarWeiboInfoRequest;
import com.ixrivex.android.apis.StarWeiboInfoResponse;
import com.ixrivex.android.apis.StarWeiboOnlineCommentPostResponse;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarInfoWeiboOnline;
import com.ixrivex.android.apis.bean.StarWeiboOnlineComment;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.error.ErrorBean;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.WeiboIdolParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.manager.ShareSdkManager;
import com.ixrivex.android.support.http.HttpMethod;
import com.ixrivex.android.support.http.HttpUtility;
import com.ixrivex.android.support.http.error.HttpException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.app.AppManager;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.ScrollableTabView;
import com.ixrivex.android.util.view.ScrollingTabsAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MainFoundWeiboOnLine extends BaseActivity{

	private static final String TAG = MainFoundWeiboOnLine.class.getSimpleName();
	
	private Context context;


	/**
	 * Read from the launch extras in onCreate; an absent or zero value is replaced by
	 * FROM_MAIN_HOME_PAGE.
	 */
	private int from = FROM_MAIN_HOME_PAGE;
	/**
	 * Starts as MODE_INIT_WEIBO_DATA so the first successful load builds the date pages. It
	 * switches to MODE_REFRESH_WEIBO_DATA after any INIT_FRAGMENT_DATA_FINISH, and later loads
	 * then only refresh the action bar.
	 */
	private int currentMode = MainFoundWeiboOnLine.MODE_INIT_WEIBO_DATA;

	
	/**
	 * Member whose data the pages and analytics reports use. It is set from the list during the
	 * first load and replaced on each member switch; initMainFoundWeiboOnLine_comment dereferences
	 * it.
	 */
	private StarInfoListItem currentStar;
	
	

	private View view;
	private LinearLayout actionbarReturnLinearLayout;
	private TextView returnTextView;
	private TextView currentIdolTextView;
	private ImageView actionbarspinnerImageView;
	private LinearLayout idolLinearLayout;
	private LinearLayout transparentLinearLayout;
	private ImageView weiboTimeImageView;
	private TextView weiboTimeTextView;
	private ImageView weibopersonalImageView;
	private View weibopersonalview;
	private ImageView locateImageView;
	private LinearLayout refreshLinearLayout;
	private LinearLayout shareLinearLayout;
	private ImageView refreshImageView;
	private LinearLayout settingLinearLayout;
	private ListView actionBarListView;
	/**
	 * Built in onCreate over starInfoListItemArrayList itself. That list must therefore be cleared
	 * and refilled in place, never reassigned, or the drop-down would keep showing the old items.
	 */
	private MainFoundWeiboOnlineActionbarPullToRefreshListViewAdapter mainFoundWeiboOnlineActionbarPullToRefreshListViewAdapter;
	
	private ScrollableTabView scrollableTabView;
	
	private ScrollingTabsAdapter scrollingTabsAdapter;
	

	
	private ViewPager viewPager;
	
	private RelativeLayout idolFragmentRelativeLayout;
	/**
	 * Passed unchanged to each MainFoundWeiboOnlineViewPagerAdapter built here. It stays null
	 * unless setPagerChangeListener is called before the first load finishes.
	 */
	private TabWeiboPagerChangeListener tabWeiboPagerChangeListener;

	
	//发布评论
	private LinearLayout publishcommentLinearLayout;
	private EditText commentEditText;
	private LinearLayout sendcommentLinearLayout;
	private ImageView sendcommentImageView;
	
	/**
	 * Star id of the member now shown. It goes into every page bundle, refresh broadcast and
	 * comment post, and it is saved to WeiboIdolParamSharedPreference whenever it is chosen or
	 * switched.
	 */
	private int currentsubIdolid;
	private String currentsubIdolName;
	private String currentsubIdolLogo;
	
	/**
	 * Idol id taken from the launch extras, or 0 if absent. It is the id requested by
	 * InitIdolWeiboDataTask and is compared with the saved member id when choosing the first
	 * member.
	 */
	private int starid;
	
	/**
	 * Index of the date page now selected, as reported by the
	 * switch_main_fragment_found_weibo_online_viewpager broadcast. It is sent with refresh and
	 * new-comment broadcasts so only the matching page reacts.
	 */
	private int weiboOnlineDateViewpagerPosition;
	
	
	private float density;

	/**
	 * Read in onCreate from the default display; nothing else in this class reads these sizes.
	 */
	private int deviceWidth,deviceHeight;

	
	private WeiboOnlineReceiver weiboOnlineReceiver;
	
	private LinearLayout errorLinearLayout;
	private ImageView errorTipImageView;
	private TextView errorTipTextView;
	private ImageView refreshDarkImageView;

	
	/**
	 * Values for msg.what handled by doHandlerStuff, mostly posted from the worker threads and the
	 * REST callback.
	 */
	private static final int INIT_IDOL_WEIBO_DATA_FINISH = 1000;
	private static final int INIT_FRAGMENT_DATA_FINISH = 1001;
	private static final int INIT_IDOL_WEIBO_DATA_NETWORK_ERROR = 1002;
	private static final int INIT_IDOL_WEIBO_DATA_TIMEOUT_ERROR = 1003;
	private static final int USER_UN_LOGIN = 1004;
	private static final int INIT_IDOL_WEIBO_DATA_NO_RESULT = 1005;

	
	private RestHttpUtil restHttpUtil;

	/**
	 * Live member list backing the drop-down adapter. It is filled only on the handler path from
	 * starInfoListItemTempArrayList, never directly by the network callback.
	 */
	private ArrayList<StarInfoListItem> starInfoListItemArrayList = new ArrayList<StarInfoListItem>();
	/**
	 * Staging list filled by InitIdolWeiboDataTask's callback and copied into the live list once
	 * INIT_FRAGMENT_DATA_FINISH is handled. The share button reads its first item.
	 */
	private ArrayList<StarInfoListItem> starInfoListItemTempArrayList = new ArrayList<StarInfoListItem>();
	
	/**
	 * Tab titles and date keys built by InitWeiboOnlineDateTask, oldest first, so index 6 is
	 * today. Each title in the first list sits at the same index as its date key in the second.
	 */
	private ArrayList<String> weiboscrollbarTitleArrayList = new ArrayList<String>();
	private ArrayList<String> weiboDateArrayList = new ArrayList<String>();
	private ArrayList<Fragment> fragmentArrayList = new ArrayList<Fragment>();

	/**
	 * Latest online-status record delivered by update_weibo_online_data; null until the first one
	 * arrives, which also keeps sharing disabled.
	 */
	private StarInfoWeiboOnline starInfoWeiboOnline;
	
	/**
	 * One day in milliseconds: 24*60*60*1000 = 86,400,000. Subtracting k times this from now gives
	 * the timestamp of k days ago.
	 */
	private static final long TIME_PEROID = 24*60*60*1000;
	
	private ImageManager imageManager;
	
	private static final String IDOL_LOGO_IMAGE_URL = "http://img.fanapp.example/android_sys/idol_logo.jpg";
	
	
	
	
	/**
	 * Starts as an empty string rather than null because afterTextChanged calls equalsIgnoreCase
	 * on it. It is emptied again whenever the comment box becomes empty.
	 */
	private String recommentid = "";
	private String recommentNickname;
	
	/**
	 * Date key of the page the comment is posted to. InitWeiboOnlineDateTask sets it to today's
	 * key, and each page switch replaces it with that page's key.
	 */
	private String messageId;
	
	/**
	 * Upper bound on the comment length as measured by StringUtil.checkLen, enforced in
	 * afterTextChanged.
	 */
	private static final int CONTENT_NUM_LIMITED = 50;
	
	private boolean contentLenExceed = false;
	
	
	
	public static final int FROM_NOTIFICATION = 10071;
	public static final int FROM_MAIN_HOME_PAGE = 10074;

	
	private static final int MODE_INIT_WEIBO_DATA = 1010;
	private static final int MODE_REFRESH_WEIBO_DATA = 1011;

	
	
	
	public static final int PUBLISH_COMMENT_DONE = 17884;
	
	/**
	 * Pixel threshold for the height difference between the root view and the content view; a
	 * larger gap is taken as the soft keyboard being shown.
	 */
	private static final int KEYBOARD_HEIGHT = 100;
	/**
	 * Kept current by onGlobalLayoutListener. It is read before toggling or hiding the keyboard so
	 * the toggle does not close an already open keyboard.
	 */
	private boolean keyboardHide = true;
	public static final int TOAST_MESSAGE = 1881;
	
	
	
	
	
	
	/**
	 * Must be called before the first INIT_FRAGMENT_DATA_FINISH is handled, because the listener
	 * is only handed to the pager adapter when that adapter is built.
	 */
	public void setPagerChangeListener(TabWeiboPagerChangeListener tabWeiboPagerChangeListener) {    
		this.tabWeiboPagerChangeListener = tabWeiboPagerChangeListener;    
	} 
	
	
	public interface TabWeiboPagerChangeListener{
		void onTabWeiboPageSelected(int position);
	}   
	
	
	
	/**
	 * Forwards every message it receives to doHandlerStuff on the activity it was built with, so
	 * the UI changes made there run through this one handler.
	 */
	private static class myHandler extends WeakReferenceHandler<MainFoundWeiboOnLine> {

		public myHandler(MainFoundWeiboOnLine reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainFoundWeiboOnLine reference, Message msg) {
			reference.doHandlerStuff(msg);
		}

	}

	myHandler handler = new myHandler(this);


	/**
	 * Central state machine for loading and commenting. The three error codes show the error panel
	 * with a matching image and text, stop the spinner and hide the pages.
	 * INIT_IDOL_WEIBO_DATA_FINISH chains into the date task. INIT_FRAGMENT_DATA_FINISH installs
	 * the member list and, on the first load, the pages. Retrying from the error panel starts the
	 * chain again from InitIdolWeiboDataTask.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		case INIT_IDOL_WEIBO_DATA_FINISH:
			startInitWeiboOnlineDateTask();
			break;
		case INIT_IDOL_WEIBO_DATA_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>加载idol组合微博名称数据时，网络错误>>>>");
			imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView), R.drawable.idol_network_error);
			errorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			refreshDarkImageView.clearAnimation();
			errorLinearLayout.setVisibility(View.VISIBLE);
			refreshDarkImageView.setVisibility(View.INVISIBLE);
			idolFragmentRelativeLayout.setVisibility(View.INVISIBLE);
			break;
		case INIT_IDOL_WEIBO_DATA_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>加载idol组合微博名称数据时，网络超时>>>>");
			imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView), R.drawable.idol_network_error);
			errorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
			refreshDarkImageView.clearAnimation();
			errorLinearLayout.setVisibility(View.VISIBLE);
			refreshDarkImageView.setVisibility(View.INVISIBLE);
			idolFragmentRelativeLayout.setVisibility(View.INVISIBLE);
			break;
		case INIT_IDOL_WEIBO_DATA_NO_RESULT:
			Logger.LOG(TAG, ">>>>加载idol组合微博名称数据时，没有返回数据>>>>");
			imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView), R.drawable.idol_access_data_error);
			errorTipTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
			refreshDarkImageView.clearAnimation();
			errorLinearLayout.setVisibility(View.VISIBLE);
			refreshDarkImageView.setVisibility(View.INVISIBLE);
			idolFragmentRelativeLayout.setVisibility(View.INVISIBLE);
			break;

		case INIT_FRAGMENT_DATA_FINISH:
		{
			// The live list is refilled in place from the staging list because the drop-down
			// adapter holds this same list instance.
			if(starInfoListItemArrayList!=null&&starInfoListItemArrayList.size()>0){
				starInfoListItemArrayList.clear();
			}
			
			for(int i=0;i<starInfoListItemTempArrayList.size();i++){
				starInfoListItemArrayList.add(starInfoListItemTempArrayList.get(i));
			}
			
			// Default member before the saved choice is checked. It relies on the staging list
			// being non-empty, which InitIdolWeiboDataTask guarantees before posting its finish
			// message.
			currentStar = starInfoListItemArrayList.get(0);
			
		if(currentMode!=MODE_REFRESH_WEIBO_DATA){
			// A saved id of -1 means no member has been chosen yet. A saved id is kept only if it
			// equals the launch idol id or matches some member's sid; otherwise the first member
			// is used. Example: saved 12, starid 5, sids [5, 12, 30] gives 12.
			int weiboIdolId = WeiboIdolParamSharedPreference.getInstance().getWeiboIdolId(context);
			String weiboIdolName = WeiboIdolParamSharedPreference.getInstance().getWeiboIdolName(context);
			if(weiboIdolId!=-1){
				Logger.LOG(TAG, ">>>>>>>>>=====weiboIdolId != -1>>>>>");
				if(weiboIdolId==starid){
					Logger.LOG(TAG, ">>>>>>>>>=====weiboIdolId == currentStarInfoParam.getInstance().getStarid >>>>>");
					currentsubIdolid =weiboIdolId;
					currentsubIdolName= weiboIdolName;
				}else{
					Logger.LOG(TAG, ">>>>>>>>>=====weiboIdolId != currentStarInfoParam.getInstance().getStarid >>>>>");
					boolean containCurrentIdolId = false;
					for(int i=0;i<starInfoListItemArrayList.size();i++){
						int sid = starInfoListItemArrayList.get(i).getSid();
						if(sid==weiboIdolId){
							containCurrentIdolId = true;
						}
					}
					if(containCurrentIdolId){
						Logger.LOG(TAG, ">>>>>>>>>=====containCurrentIdolId>>>>>");
						currentsubIdolid =weiboIdolId;
						currentsubIdolName =weiboIdolName;
					}else{
						Logger.LOG(TAG, ">>>>>>>>>=====~containCurrentIdolId>>>>>");
						// The logo is set only when falling back to the first member; on the other
						// paths it keeps the first member's logo assigned in the network callback.
						currentsubIdolid =starInfoListItemArrayList.get(0).getSid();
						currentsubIdolName = starInfoListItemArrayList.get(0).getName();
						currentsubIdolLogo = starInfoListItemArrayList.get(0).getLogo_img();
					}
				}
			}else{
				Logger.LOG(TAG, ">>>>>>>>>=====weiboIdolId == -1>>>>>");
				currentsubIdolid =starInfoListItemArrayList.get(0).getSid();
				currentsubIdolName = starInfoListItemArrayList.get(0).getName();
				currentsubIdolLogo = starInfoListItemArrayList.get(0).getLogo_img();
			}
			
			// Matches by name, not id, so currentStar ends up as the last item whose name equals
			// the chosen name.
			for (StarInfoListItem starInfoListItem : starInfoListItemArrayList) {
				String nameCurrentStarId = starInfoListItem.getName();
				if (nameCurrentStarId.equals(currentsubIdolName)) {
					currentStar = starInfoListItem;
				}
			}
			
			Logger.LOG(TAG, ">>>>>>>>currentsubIdolid =="+currentsubIdolid);
			Logger.LOG(TAG, ">>>>>>>>currentsubIdolName =="+currentsubIdolName);
			// Saves the resolved choice back so the next launch starts on the same member.
			WeiboIdolParamSharedPreference.getInstance().setWeiboIdolId(context, currentsubIdolid);
			WeiboIdolParamSharedPreference.getInstance().setWeiboIdolName(context, currentsubIdolName);
			
			mainFoundWeiboOnlineActionbarPullToRefreshListViewAdapter.setStarInfoListItemArrayList(starInfoListItemArrayList);
			mainFoundWeiboOnlineActionbarPullToRefreshListViewAdapter.setCurrentstarid(currentsubIdolid);
			mainFoundWeiboOnlineActionbarPullToRefreshListViewAdapter.notifyDataSetChanged();
			// With two or more members, the title shows a spinner arrow and a clickable background
			// for the drop-down. With a single member, the arrow is hidden and the background
			// removed; idolLinearLayout's click handler also ignores taps then.
			if(starInfoListItemArrayList!=null&&starInfoListItemArrayList.size()>1){
				refreshLinearLayout.setVisibility(View.VISIBLE);
				idolLinearLayout.setVisibility(View.VISIBLE);
				currentIdolTextView.setText(currentsubIdolName);
				actionbarspinnerImageView.setVisibility(View.VISIBLE);
				idolLinearLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.idol_actionbar_item_new_selector));
			}else{
				refreshLinearLayout.setVisibility(View.VISIBLE);
				idolLinearLayout.setVisibility(View.VISIBLE);
				currentIdolTextView.setText(currentsubIdolName);
				actionbarspinnerImageView.setVisibility(View.INVISIBLE);
				idolLinearLayout.setBackgroundDrawable(null);
			}
			
			
			if(fragmentArrayList!=null&&fragmentArrayList.size()>0){
				fragmentArrayList.clear();
			}
			
			// One page per date key, in the same oldest-first order as the tabs. Each page gets
			// its index, the chosen member's id, name and item, and the date string it should
			// load.
			for(int i=0;i<weiboDateArrayList.size();i++){
				  Bundle pageParam1 = new Bundle();
				  pageParam1.putInt("com.ixrivex.android.POSITION", i);
				  pageParam1.putInt("starid", currentsubIdolid);
				  pageParam1.putString("starname", currentsubIdolName);
	
				  pageParam1.putString("weiboDate", weiboDateArrayList.get(i));		
				  pageParam1.putParcelable("starInfoListItem", currentStar);	
				  MainFoundWeibo weiboDatePage =  MainFoundWeibo.newInstance(pageParam1);
				 
				  fragmentArrayList.add(weiboDatePage);
				  
			}
			
			// The limit equals the page count (7), so no date page is destroyed while swiping
			// between them.
			viewPager.setOffscreenPageLimit(weiboDateArrayList.size());

		    // Any adapter from an earlier build is replaced. The tab strip is then bound to this
		    // pager and the last index selected, which is today's page (index 6 of 7).
		    MainFoundWeiboOnlineViewPagerAdapter mainFoundWeiboOnlineViewPagerAdapter = new  MainFoundWeiboOnlineViewPagerAdapter(context, getSupportFragmentManager(), viewPager,tabWeiboPagerChangeListener,scrollableTabView,fragmentArrayList);
			mainFoundWeiboOnlineViewPagerAdapter.setOnExtraPageChangeListener(new MainFoundWeiboOnlineViewPagerAdapter.OnExtraPageChangeListener() {

				@Override
				public void onExtraPageSelected(int i) {
					Logger.LOG(TAG, ">>>>onExtraPageSelected =="+i);
				}
			});
			// 初始化标签
			initScrollableTabs(viewPager,weiboscrollbarTitleArrayList);
			viewPager.setCurrentItem(weiboDateArrayList.size()-1);	
			
			
			refreshDarkImageView.clearAnimation();
			errorLinearLayout.setVisibility(View.INVISIBLE);
			refreshDarkImageView.setVisibility(View.INVISIBLE);
			idolFragmentRelativeLayout.setVisibility(View.VISIBLE);
			actionBarListView.setVisibility(View.INVISIBLE);
			
			
			
			
		  }else{
				// Refresh mode keeps the existing pages and the current member and only rebinds
				// the drop-down and title.
				mainFoundWeiboOnlineActionbarPullToRefreshListViewAdapter.setStarInfoListItemArrayList(starInfoListItemArrayList);
				mainFoundWeiboOnlineActionbarPullToRefreshListViewAdapter.setCurrentstarid(currentsubIdolid);
				mainFoundWeiboOnlineActionbarPullToRefreshListViewAdapter.notifyDataSetChanged();
				
				if(starInfoListItemArrayList!=null&&starInfoListItemArrayList.size()>1){
					refreshLinearLayout.setVisibility(View.VISIBLE);
					idolLinearLayout.setVisibility(View.VISIBLE);
					currentIdolTextView.setText(currentsubIdolName);
					actionbarspinnerImageView.setVisibility(View.VISIBLE);
					idolLinearLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.idol_actionbar_item_new_selector));
				}else{
					refreshLinearLayout.setVisibility(View.VISIBLE);
					idolLinearLayout.setVisibility(View.VISIBLE);
					currentIdolTextView.setText(currentsubIdolName);
					actionbarspinnerImageView.setVisibility(View.INVISIBLE);
					idolLinearLayout.setBackgroundDrawable(null);
				}
				
			}
			
			currentMode = MODE_REFRESH_WEIBO_DATA;
			}
			break;
		case PUBLISH_COMMENT_DONE:
		{
			Logger.LOG(TAG, ">>>>++++++++发布假评论>>>>");
            // Hides the keyboard only when onGlobalLayoutListener has seen it open, since closing
            // is a no-op otherwise.
            if(!keyboardHide){
    			closeInputMethod(commentEditText);	
            }
			
			
			commentEditText.setText("");
			commentEditText.setHint("说点什么吧~");
			
			
			// These local values come from the message bundle and shadow the fields of the same
			// names. recommentNickname and recommentid are null when the sender did not add them.
			String commentText = msg.getData().getString("commentText");
			String recommentNickname = msg.getData().getString("recommentNickname");
			String recommentid = msg.getData().getString("recommentid");
			Logger.LOG(TAG, ">>>>++++++++commentText =="+commentText);
			Logger.LOG(TAG, ">>>>++++++++recommentNickname =="+recommentNickname);
			Logger.LOG(TAG, ">>>>++++++++recommentid =="+recommentid);
			
			StarWeiboOnlineComment starWeiboOnlineComment = new StarWeiboOnlineComment();
			
			
			// Builds a display-only comment dated now, filled with the signed-in user's profile
			// read from UserParamSharedPreference. The real upload runs separately in
			// SendCommentTask, and this message does not wait for its result.
			starWeiboOnlineComment.setItemType(3);
			starWeiboOnlineComment.setPublic_time(String.valueOf(System.currentTimeMillis()));
			starWeiboOnlineComment.setText(commentText);
			starWeiboOnlineComment.setUserid(UserParamSharedPreference.getInstance().getUserId(context));
			
			UserInfo userInfo =new UserInfo();
			userInfo.set_id(UserParamSharedPreference.getInstance().getUserId(context));
			ImgItem imageItem = new ImgItem();
			imageItem.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
			imageItem.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
			imageItem.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
			userInfo.setImage(imageItem);
			userInfo.setNickname(UserParamSharedPreference.getInstance().getNickName(context));
			userInfo.setVerify(UserParamSharedPreference.getInstance().getVerify(context));
			userInfo.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(context));
			userInfo.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(context));
			userInfo.setScore(UserParamSharedPreference.getInstance().getScore(context));
			userInfo.setLevel(UserParamSharedPreference.getInstance().getLevel(context));
			userInfo.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(context));
			userInfo.setIs_vip(UserParamSharedPreference.getInstance().getUserIsVip(context));
			userInfo.setVip_expire_time(UserParamSharedPreference.getInstance().getUserVipExpireTime(context));
			userInfo.setPendant(UserParamSharedPreference.getInstance().getUserHeadPendant(IdolApplication.getContext()));
			starWeiboOnlineComment.setUserinfo(userInfo);
			
			// The page whose position and star id match is expected to insert this local comment
			// right away.
			Intent intent = new Intent();
			intent.setAction("publish_main_fragment_found_weibo_online_comment"); 
			Bundle bundle = new Bundle();
			bundle.putInt("weiboOnlineDateViewpagerPosition", weiboOnlineDateViewpagerPosition);
			bundle.putInt("starid", currentsubIdolid);
			bundle.putParcelable("starWeiboOnlinecomment", starWeiboOnlineComment);
			intent.putExtras(bundle);
			context.sendBroadcast(intent);
			break;
		}	
		case TOAST_MESSAGE:
		{
			Logger.LOG(TAG, ">>>>>>>++++++提示信息>>>>>>");
			String msg_data = msg.getData().getString("msg_data");
			UIHelper.ToastMessage(context, msg_data);
			break;
		}
		case USER_UN_LOGIN:
			Logger.LOG(TAG, ">>>>>>========用户未登录>>>>>>>");
			// Sent by the REST callback and SendCommentTask when the server reports the user is
			// not signed in; this forces the sign-in flow.
			IdolUtil.jumpTouserMainWelLoginForce(this);
			break;

		default:
			break;
		}
		
	}
	
	
	
	
	
	
	 @Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
			// The title feature must be requested before setContentView, or Android throws.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
			setContentView(R.layout.main_fragment_tab_found_weibo_online);
			// The activity itself serves as the context used by the handler, threads and receiver
			// throughout.
			this.context = this;
			IdolApplicationManager.getInstance().addActivity(this);
			
			restHttpUtil = RestHttpUtil.getInstance(context);
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			density = dm.density;
			
			deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
			deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
			imageManager = IdolApplication.getImageLoader();
			
			MobclickAgent.onEvent(context, "idol_weibo_online_main");
			Bundle bundleExtra = null;
			try {
				bundleExtra = getIntent().getExtras();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Bundle.getInt returns 0 for missing keys, so a launch without extras leaves starid
			// at 0 and from at 0, which the next check replaces.
			if (bundleExtra != null) {
				Logger.LOG(TAG, ">>>>>>>>++++++bundleExtra != null>>>>>>");
				from = bundleExtra.getInt("from");
				starid = bundleExtra.getInt("starid");
				
			}else{
				Logger.LOG(TAG, ">>>>>>>>++++++bundleExtra == null>>>>>>");
			}
			
			
			if(from==0){
				Logger.LOG(TAG, ">>>>>>>>++++++from == 0>>>>>>");
			from =FROM_MAIN_HOME_PAGE;
			}else{
				Logger.LOG(TAG, ">>>>>>>>++++++from != 0>>>>>>");
			}
			
			
			
			view = findViewById(R.id.root_view); 
			actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
			returnTextView = (TextView) findViewById(R.id.tv_return);
			currentIdolTextView = (TextView) findViewById(R.id.tv_current_idol);
			actionbarspinnerImageView = (ImageView) findViewById(R.id.imgv_actionbar_spinner);
			idolLinearLayout = (LinearLayout) findViewById(R.id.ll_idol);
			transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);
			weiboTimeImageView = (ImageView) findViewById(R.id.imgv_weibo_time);
			weiboTimeTextView = (TextView) findViewById(R.id.tv_weibo_time);
			weibopersonalImageView = (ImageView) findViewById(R.id.imgv_weibo_personal);
			weibopersonalview = findViewById(R.id.view_imgv_weibo_personal);
			locateImageView = (ImageView) findViewById(R.id.imgv_locate);
			refreshLinearLayout = (LinearLayout) findViewById(R.id.ll_refresh);
			shareLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_share);
			refreshImageView = (ImageView) findViewById(R.id.imgv_refresh);
			settingLinearLayout = (LinearLayout) findViewById(R.id.ll_setting);
			actionBarListView = (ListView) findViewById(R.id.listview_actionbar);
			scrollableTabView = (ScrollableTabView) findViewById(R.id.scrollabletabview);
			viewPager = (ViewPager) findViewById(R.id.viewpager);
			idolFragmentRelativeLayout = (RelativeLayout) findViewById(R.id.rl_idol_fragment);
			
			
			publishcommentLinearLayout = (LinearLayout) findViewById(R.id.ll_publish_comment);
			commentEditText = (EditText) findViewById(R.id.edt_comment);
			sendcommentLinearLayout = (LinearLayout) findViewById(R.id.ll_send_comment);
			sendcommentImageView = (ImageView) findViewById(R.id.imgv_send_comment);
			
			
			errorLinearLayout = (LinearLayout) findViewById(R.id.ll_error);
			errorTipImageView = (ImageView) findViewById(R.id.imgv_error_tip);
			errorTipTextView = (TextView) findViewById(R.id.tv_error_tip);
			refreshDarkImageView = (ImageView) findViewById(R.id.imgv_refresh_dark);
			
			
			int loginstate = UserParamSharedPreference.getInstance().getUserLoginState(context);
			// A login state of 1 means signed in; only then is the settings entry shown.
			if(loginstate == 1 ){  
				Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
				settingLinearLayout.setVisibility(View.VISIBLE);
				
			}else { 
				Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
				settingLinearLayout.setVisibility(View.GONE);
			}
			
			// Starts the spinning loading indicator and puts every panel into the loading state
			// until the first handler message replaces it.
			Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
			LinearInterpolator lin = new LinearInterpolator();
			anim.setInterpolator(lin);
			refreshDarkImageView.startAnimation(anim);	
			
			errorLinearLayout.setVisibility(View.INVISIBLE);
			refreshDarkImageView.setVisibility(View.VISIBLE);
			idolFragmentRelativeLayout.setVisibility(View.INVISIBLE);
			actionBarListView.setVisibility(View.INVISIBLE);
			refreshLinearLayout.setVisibility(View.INVISIBLE);
			idolLinearLayout.setVisibility(View.INVISIBLE);
			weiboTimeImageView.setVisibility(View.INVISIBLE);
			weiboTimeTextView.setVisibility(View.VISIBLE);
			weibopersonalImageView.setVisibility(View.GONE);
			weibopersonalview.setVisibility(View.VISIBLE);
			// Registered here and removed in onDestroy. It keeps keyboardHide current as the
			// layout shrinks and grows with the soft keyboard.
			view.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
			
			weiboTimeTextView.setText("正在载入...");
			
			// EnterFilter replaces typed or pasted newlines with spaces, keeping the comment on
			// one line.
			commentEditText.setFilters(new InputFilter[] {new EnterFilter()});
			
			
			// On focus, a signed-in user who needs no phone binding gets the keyboard, toggled
			// only while it is hidden. A user who needs binding is sent to the binding screen with
			// code 1004. A signed-out user is sent to login with type 2.
			commentEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
	            @Override
	            public void onFocusChange(View v, boolean hasFocus) {
	                if (hasFocus) {  
	                    //在这里处理获得焦点事件 ；  
	                	Logger.LOG(TAG, ">>>>>>>>>messageEdittext 获得焦点>>>>>>");
	                	int loginstate = UserParamSharedPreference.getInstance().getUserLoginState(context);
	    				if(loginstate == 1 ){  
	    					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
	    					boolean needBindphone = IdolUtil.getNeedbindPhone();
	    					Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone =="+needBindphone);
	    					if(!needBindphone){
	    						Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
	    						if(keyboardHide){
	    						openInputMethod();
	    						}
	    					}else{
	    					Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
	    					JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(),1004);
	    					}
	    				}else { 
	    					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
	    					
	    					IdolUtil.jumpTouserLogin(2);
	    				}
	                } else {  
	                    //在这里处理失去焦点事件；  
	                	Logger.LOG(TAG, ">>>>>>>>>messageEdittext 失去焦点>>>>>>");
	                }  
	            }  
	        });  
			
			 commentEditText.addTextChangedListener(contentTextChangedListener); // 监听编辑内容的长度变化
			 
			 // Repeats the sign-in and phone-binding gate on tap, but without opening the
			 // keyboard; that is left to the focus listener.
			 commentEditText.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++commentEditText onClick>>>>>>");
						int loginstate = UserParamSharedPreference.getInstance().getUserLoginState(context);
	    				if(loginstate == 1 ){
	    					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
	    					boolean needBindphone = IdolUtil.getNeedbindPhone();
	    					Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone =="+needBindphone);
 	    					if(!needBindphone){
 	    						Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
 	    						
	    					}else{ 
 	    					Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
 	    					JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(),1004);
 	    					}
	    				}else { 
	    					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
	    					
	    					IdolUtil.jumpTouserLogin(2);
	    				}
						
					}
				});
			 
			 publishcommentLinearLayout.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++publishcommentLinearLayout onClick>>>>>>");
						
						
						int loginstate = UserParamSharedPreference.getInstance().getUserLoginState(context);
	    				if(loginstate == 1 ){   
	    					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
	    					boolean needBindphone = IdolUtil.getNeedbindPhone();
	    					Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone =="+needBindphone);
 	    					if(!needBindphone){
 	    						Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
 	    						
	    					}else{ 
 	    					Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
 	    					JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(),1004);
 	    					}
	    				}else { 
	    					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
	    					
	    					IdolUtil.jumpTouserLogin(2);
	    				}
						
					}
				}); 
			 
			 
			 // Sending runs only after all checks pass in order: signed in, no phone binding
			 // needed, network up, text non-empty, and length within the limit. Each failed check
			 // shows its own toast or jumps to the matching screen.
			 sendcommentLinearLayout.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						int loginstate = UserParamSharedPreference.getInstance().getUserLoginState(context);
	    				if(loginstate == 1 ){ 
	    					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
	    					boolean needBindphone = IdolUtil.getNeedbindPhone();
	    					Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone =="+needBindphone);
 	    					if(!needBindphone){
 	    						Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
 	    						if(IdolUtil.checkNet(context)){
	    					 	if(commentEditText.getText().toString() != null && !commentEditText.getText().toString().equalsIgnoreCase("")){
	    					 	if(contentLenExceed){
	    					 		UIHelper.ToastMessage(context, context.getResources().getString(R.string.interactive_comment_text_limit_error));
	    					 	}else{
	    						// A reply target is passed only when both the reply nickname and
	    						// the reply id are non-empty; in every other case the comment is
	    						// posted with an empty reply id. Each branch reports analytics,
	    						// starts the upload thread and posts PUBLISH_COMMENT_DONE.
	    						if(recommentNickname!=null&&!recommentNickname.equalsIgnoreCase("")&&!recommentNickname.equalsIgnoreCase(null)){
	    							Logger.LOG(TAG, ">>>>>>>>=====recommentNickname != null>>>>");
	    							String commentText = commentEditText.getText().toString();
	    							if(recommentid!=null&&!recommentid.equalsIgnoreCase("")&&!recommentid.equalsIgnoreCase(null)){
	    								Logger.LOG(TAG, ">>>>>>>=====recommentid ==="+recommentid);
	    								Logger.LOG(TAG, ">>>>>>>=====commentText ==="+commentText);
	    								initMainFoundWeiboOnLine_comment();
	    								startsendComment(currentsubIdolid, commentText, messageId, recommentid);
		    							Message msg = Message.obtain();
		    							msg.what = MainFoundWeiboOnLine.PUBLISH_COMMENT_DONE;
		    							Bundle bundle = new Bundle();
		    							bundle.putString("commentText", commentText);
		    							bundle.putString("recommentNickname", recommentNickname);
		    							bundle.putString("recommentid", recommentid);
		    							msg.setData(bundle);
		    							handler.sendMessage(msg);
	    								
	    								
	    							}else{
	    								Logger.LOG(TAG, ">>>>>>>=====recommentid == null>>>>>");
	    								Logger.LOG(TAG, ">>>>>>>=====commentText ==="+commentText);
	    								initMainFoundWeiboOnLine_comment();
	    								startsendComment(currentsubIdolid, commentText, messageId, "");
		    							Message msg = Message.obtain();
		    							msg.what = MainFoundWeiboOnLine.PUBLISH_COMMENT_DONE;
		    							Bundle bundle = new Bundle();
		    							bundle.putString("commentText", commentText);
		    							msg.setData(bundle);
		    							handler.sendMessage(msg);
	    								
	    								
	    							}	
	    						}else{ 
	    							
	    							String commentText = commentEditText.getText().toString();
	    							Logger.LOG(TAG, ">>>>>>>>=====recommentNickname == null>>>>");
	    							Logger.LOG(TAG, ">>>>>>>=====commentText ==="+commentText);
	    							initMainFoundWeiboOnLine_comment();
	    							startsendComment(currentsubIdolid, commentText, messageId, "");
	    							Message msg = Message.obtain();
	    							msg.what = MainFoundWeiboOnLine.PUBLISH_COMMENT_DONE;
	    							Bundle bundle = new Bundle();
	    							bundle.putString("commentText", commentText);
	    							msg.setData(bundle);
	    							handler.sendMessage(msg);
	    						}
	    						}
	    					}else{
	    						UIHelper.ToastMessage(context,  context.getResources().getString(R.string.interactive_comment_empty));		    					
	    							}
	    				
	    				}else{ 
	    					 
	    					UIHelper.ToastMessage(context,  context.getResources().getString(R.string.idol_init_network_error_msg));
	    							
	    				}
	    					}else{ 
		    					Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
		    					JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(),1004);
		    					}
	    				}else { 
	    					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
	    					
	    					IdolUtil.jumpTouserLogin(2);
	    				}
						
					}
				}); 
			
			// Retry from the error panel restores the loading state and runs the load chain again.
			// If the network is down, it goes straight back to the network-error panel.
			errorLinearLayout.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
					LinearInterpolator lin = new LinearInterpolator();
					anim.setInterpolator(lin);
					refreshDarkImageView.startAnimation(anim);	
					
					errorLinearLayout.setVisibility(View.INVISIBLE);
					refreshDarkImageView.setVisibility(View.VISIBLE);
					idolFragmentRelativeLayout.setVisibility(View.INVISIBLE);
					actionBarListView.setVisibility(View.INVISIBLE);
					idolLinearLayout.setVisibility(View.INVISIBLE);
					weiboTimeImageView.setVisibility(View.INVISIBLE);
					weiboTimeTextView.setVisibility(View.VISIBLE);
					weibopersonalImageView.setVisibility(View.GONE);
					weibopersonalview.setVisibility(View.VISIBLE);
					weiboTimeTextView.setText("正在载入...");
					
					if (IdolUtil.checkNet(context)) {
						startInitIdolWeiboDataTask();
				    }else{
				    	handler.sendEmptyMessage(INIT_IDOL_WEIBO_DATA_NETWORK_ERROR);
				    }
					
					
				}
			});
	        // Removes the divider, cache tint and press highlight so the drop-down items draw only
	        // their own backgrounds.
	        actionBarListView.setDivider(null);
			actionBarListView.setCacheColorHint(0);
			actionBarListView.setSelector(new ColorDrawable(0));
			mainFoundWeiboOnlineActionbarPullToRefreshListViewAdapter = new MainFoundWeiboOnlineActionbarPullToRefreshListViewAdapter(context, starInfoListItemArrayList);
			actionBarListView.setAdapter(mainFoundWeiboOnlineActionbarPullToRefreshListViewAdapter);
			
			
			IntentFilter filter = new IntentFilter(); 
			filter.addAction("activity_finish");	
			filter.addAction("update_weibo_online_data");
			filter.addAction("switch_weibo_idol_data");
			filter.addAction("switch_main_fragment_found_weibo_online_viewpager");			
			filter.addAction("load_main_fragment_found_weibo_online_begin");
			filter.addAction("load_main_fragment_found_weibo_online_finish");
			weiboOnlineReceiver = new WeiboOnlineReceiver();
			// On API 33 and above, the receiver is marked not exported. Older versions have no
			// such flag, so a broadcast permission is required instead, and senders must hold it
			// for their broadcasts to be delivered. Because the scheduler is null, onReceive runs
			// on the main thread.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				this.registerReceiver(weiboOnlineReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				this.registerReceiver(weiboOnlineReceiver, filter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
			}
			
			actionbarReturnLinearLayout.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>");
					finish();	
				}
			});
			
			
			idolLinearLayout.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++idolLinearLayout onClick>>>>");

					 // The drop-down opens or closes only when there are at least two members.
					 // When it opens, the adapter is told the current member so that row is
					 // marked.
					 if(starInfoListItemArrayList!=null&&starInfoListItemArrayList.size()>1){
						 Logger.LOG(TAG, ">>>>>>++++++starInfoListItemArrayList !=null>>>>");
					if(actionBarListView.getVisibility()==View.INVISIBLE){
						actionBarListView.setVisibility(View.VISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
						mainFoundWeiboOnlineActionbarPullToRefreshListViewAdapter.setCurrentstarid(currentsubIdolid);
						mainFoundWeiboOnlineActionbarPullToRefreshListViewAdapter.notifyDataSetChanged();
					}else{
						actionBarListView.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}	
					 }else { 
						 Logger.LOG(TAG, ">>>>>>++++++starInfoListItemArrayList ==null>>>>");
					 }
				}
			});
			
			// Toggles the drop-down the same way as the title, but without the member-count check.
			transparentLinearLayout.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++transparentLinearLayout onClick>>>>");


					if(actionBarListView.getVisibility()==View.INVISIBLE){
						actionBarListView.setVisibility(View.VISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
						mainFoundWeiboOnlineActionbarPullToRefreshListViewAdapter.setCurrentstarid(currentsubIdolid);
						mainFoundWeiboOnlineActionbarPullToRefreshListViewAdapter.notifyDataSetChanged();
					}else{
						actionBarListView.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}	
					
				}
			});
			
			
			refreshLinearLayout.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>>>++++++refreshLinearLayout onClick>>>>>>");
					
					// Sends the begin signal first, then asks the page at the current position to
					// reload for the current member.
					Intent intent = new Intent();
					intent.setAction("load_main_fragment_found_weibo_online_begin");
					context.sendBroadcast(intent);
					
					Intent intent44 = new Intent();
					intent44.setAction("refresh_main_fragment_found_weibo_online");
					Bundle bundle = new Bundle();
					bundle.putInt("weiboOnlineDateViewpagerPosition", weiboOnlineDateViewpagerPosition);
					bundle.putInt("starid", currentsubIdolid);
					intent44.putExtras(bundle);
					context.sendBroadcast(intent44);
					
				
					
				}
			});
			
			
			shareLinearLayout.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>++++++++++shareLinearLayout OnClick>>>>");
					    if(!IdolUtil.checkNet(context)){
					    	UIHelper.ToastMessage(context, "无法连接网络哦~");
					    }else{
					    	// Shares only after the member list has loaded. The image is the
					    	// current member's logo if present. Otherwise it is the first member's
					    	// logo, and the built-in default when that is empty too; the second
					    	// test only runs with an empty current logo, so only the first logo's
					    	// emptiness decides it.
					    	if(starInfoListItemTempArrayList!=null&&starInfoListItemTempArrayList.size()>0&&starInfoListItemTempArrayList.get(0)!=null){
					    	String smallImageUrl = starInfoListItemTempArrayList.get(0).getLogo_img();
					    	String fullImageUrl = starInfoListItemTempArrayList.get(0).getFull_img();
					    	String dongtaiImageUrl = starInfoListItemTempArrayList.get(0).getDongtai_img();
					    	String gitImageUrl = starInfoListItemTempArrayList.get(0).getGif_img();
					    	Logger.LOG(TAG, ">>>分享前拿到图片地址imageLogoh和imageFull>>>>"+smallImageUrl+"===="+fullImageUrl);
					        Logger.LOG(TAG, ">>>分享前拿到图片地址imageDongtai和imageGit>>>>"+dongtaiImageUrl+"===="+gitImageUrl);
						    //接入分享sdk的代码
						   if(!TextUtils.isEmpty(currentsubIdolLogo)){
							   smallImageUrl =currentsubIdolLogo;
						    }else{
						       	if(!TextUtils.isEmpty(currentsubIdolLogo)||TextUtils.isEmpty(smallImageUrl)){
						    	smallImageUrl = IDOL_LOGO_IMAGE_URL;
					             }
						    }
						   startInitMobshareTask( smallImageUrl); 
						    
					}
					    }					
				}
			});
			
			
			settingLinearLayout.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>>>++++++settingLinearLayout onClick>>>>>>");
						
					Intent intent = new Intent();
					intent.setClass(MainFoundWeiboOnLine.this, ModifysettingActivity.class);
					intent.putExtra("from", FROM_NOTIFICATION);
					context.startActivity(intent);
				
					
				}
			});
			
			// The first load starts here only when the network is up; otherwise the error panel is
			// shown at once through the handler.
			if (IdolUtil.checkNet(context)) {
				startInitIdolWeiboDataTask();
		    }else{
		    	handler.sendEmptyMessage(INIT_IDOL_WEIBO_DATA_NETWORK_ERROR);
		    }

		}
	 
	 
	 
	 /**
	  * Reports an analytics event for a sent comment. For a team member (team_starid > 0), it
	  * reports the team id and name plus the member id and name. For anyone else, it reports the
	  * member's own id and name. Any exception, including a null currentStar, is caught and
	  * printed so sending goes on.
	  */
	 private void initMainFoundWeiboOnLine_comment(){
		 
		try {
			Map<String, String> map = new HashMap<String, String>();
			int parent_id = 0;
			String parent_name ="";
			
			if (currentStar!=null&&currentStar.getTeam_starid()>0) {
				parent_id = currentStar.getTeam_starid();
			}
			
			if (currentStar!=null&&(!TextUtils.isEmpty(currentStar.getTeam_starname()))
					&&(!"null".equalsIgnoreCase(currentStar.getTeam_starname()))) {
				parent_name = currentStar.getTeam_starname();
			}
			
			if (parent_id>0) {
				map.put("star_id", ""+currentStar.getTeam_starid());
				map.put("star_name", currentStar.getTeam_starname());
				map.put("star_member_id", ""+currentStar.getSid());
				if (!TextUtils.isEmpty(currentStar.getName())) {
					map.put("star_member_name", currentStar.getName());
				}else{
					map.put("star_member_name", "");
				}
				
			}else{
				map.put("star_id", ""+currentStar.getSid());
				if (!TextUtils.isEmpty(currentStar.getName())) {
					map.put("star_name", currentStar.getName());
				}else{
					map.put("star_name", "");
				}
			}
			ReportApi.mtaRequst(map,"MainFoundWeiboOnLine_comment");
			
		} catch (Exception e) {
			e.printStackTrace();
		}	 
	 
		 
	 }
	 
	 
	 
		@Override
	    protected void onStart() {
	            super.onStart();
	    }
	    @Override
	    public void onResume() {
	    	super.onResume();
	    	
	    	
	    }

		@Override
	    public void onPause() {
	    	super.onPause();
	    }
		
		

	    /**
	     * The listener and receiver registered in onCreate are removed here. Unregistering inside
	     * try keeps a failure from breaking destruction.
	     */
	    @Override
	    protected void onDestroy() {
			super.onDestroy();
			try {
				view.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
				
				if(weiboOnlineReceiver!=null){
					this.unregisterReceiver(weiboOnlineReceiver);
				}	
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		  }
	    
	    
	
	
	
	/**
	 * A new tab adapter over the given titles is installed each time, and the tab strip is linked
	 * to the pager so tab taps and swipes stay in sync.
	 */
	private void initScrollableTabs(ViewPager pager,ArrayList<String> weiboscrollbarTitleArrayList) {
		
		scrollingTabsAdapter = new ScrollingTabsAdapter(this,weiboscrollbarTitleArrayList);
		scrollableTabView.setAdapter(scrollingTabsAdapter);	
		scrollableTabView.setViewPage(pager);

	}

	
	private void startInitIdolWeiboDataTask() {
		Logger.LOG(context, ">>>>startInitIdolWeiboDataTask>>>>>>>>>>>>>");
		InitIdolWeiboDataTask initIdolWeiboDataTask =  new InitIdolWeiboDataTask();
		initIdolWeiboDataTask.start();
    }
	
	
	
  private void startInitWeiboOnlineDateTask() {
		Logger.LOG(context, ">>>>startInitWeiboOnlineDateTask>>>>>>>>>>>>>");
		InitWeiboOnlineDateTask initWeiboOnlineDateTask =  new InitWeiboOnlineDateTask();
		initWeiboOnlineDateTask.start();
   }
  

  protected void startsendComment(int starid, String commentText, String messageId, String recommentid) {	
	  SendCommentTask sendCommentTask =  new SendCommentTask(starid, commentText, messageId, recommentid);
	  sendCommentTask.start();
  }

  
	
	
	/**
	 * Requests the idol's member list on a background thread via RestHttpUtil, using the channel
	 * id and IMEI. It reports back only through handler messages. A non-empty list leads to
	 * INIT_IDOL_WEIBO_DATA_FINISH; an empty or null response leads to
	 * INIT_IDOL_WEIBO_DATA_NO_RESULT.
	 */
	class InitIdolWeiboDataTask extends Thread{
	
			public InitIdolWeiboDataTask(){	
				
			}

			@Override
		    public void run() {

				super.run();
				
				String channelId =IdolUtil.getChanelId(context.getApplicationContext());
				String imeiId = IdolUtil.getIMEI(context.getApplicationContext());
				Logger.LOG(TAG, ">>>>>channelId =="+channelId);
				Logger.LOG(TAG, ">>>>>imei =="+imeiId);

				StarWeiboInfoRequest starWeiboInfoRequest = new StarWeiboInfoRequest.Builder(channelId,imeiId,null,starid).create();
				restHttpUtil.request(starWeiboInfoRequest, new ResponseListener<StarWeiboInfoResponse>() {
					
					@Override
					public void onComplete(StarWeiboInfoResponse response) {
						if(response!=null){
							StarInfoListItem[] starArray = response.list;
							 if(starArray!=null&&starArray.length>0){
								
							 // The callback writes into the staging list, not the live one; the
							 // handler copies it over once the pages are ready.
							 if(starInfoListItemTempArrayList!=null&&starInfoListItemTempArrayList.size()>0){
								 starInfoListItemTempArrayList.clear();
							 }
							 
							 for(int i=0;i<starArray.length;i++){
								 Logger.LOG(TAG, ">>>>name =="+starArray[i].getName());
								 Logger.LOG(TAG, ">>>>sid =="+starArray[i].getSid());
								 // item type: 0 = first, 2 = last, 1 = middle
								 if(i==0){
									 // Examples: three items get 0, 1, 2; two items get 0, 2; a
									 // single item gets only 0, because the first-item test wins.
									 starArray[i].setItemType(0); 
								 }else if(i==starArray.length-1){
									 starArray[i].setItemType(2); 
								 }else{
									 starArray[i].setItemType(1); 
								 }
								 starInfoListItemTempArrayList.add(starArray[i]);
							 }
							 // Defaults the share logo to the first member. The handler only
							 // overwrites it when it falls back to the first member or on a member
							 // switch.
							 currentsubIdolLogo = starInfoListItemTempArrayList.get(0).getLogo_img();
							 
							 handler.sendEmptyMessage(INIT_IDOL_WEIBO_DATA_FINISH);
							 }else{
								 handler.sendEmptyMessage(INIT_IDOL_WEIBO_DATA_NO_RESULT);
							 }
						}else{
							handler.sendEmptyMessage(INIT_IDOL_WEIBO_DATA_NO_RESULT);
						}
					}

					@Override
					public void onRestException(RestException e) {
                        Logger.LOG(TAG, ">>>>>>RestException =="+e.toString());           
						int exceptioncode = e.getCode();
						
						
						
						// Maps REST error codes to panels. 10094 and 10097 are network errors,
						// 10096 is a server error shown as no data, 10098 and 10099 are timeouts,
						// and 10115 means not signed in. Any other code is treated as a network
						// error.
						switch (exceptioncode) {
						case 10094:
							Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
							handler.sendEmptyMessage(INIT_IDOL_WEIBO_DATA_NETWORK_ERROR);
							break;
						case 10096:
							Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
							handler.sendEmptyMessage(INIT_IDOL_WEIBO_DATA_NO_RESULT);
							break;
						case 10097:
							Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
							handler.sendEmptyMessage(INIT_IDOL_WEIBO_DATA_NETWORK_ERROR);
							break;
						case 10098:
							Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
							handler.sendEmptyMessage(INIT_IDOL_WEIBO_DATA_TIMEOUT_ERROR);
							break;
						case 10099:
							Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
							handler.sendEmptyMessage(INIT_IDOL_WEIBO_DATA_TIMEOUT_ERROR);
							break;
						case 10115:
							Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
							
							handler.sendEmptyMessage(USER_UN_LOGIN);
							break;
						default:
							handler.sendEmptyMessage(INIT_IDOL_WEIBO_DATA_NETWORK_ERROR);
							break;
						}
						
					}
				});

		

	}


	}
	
	
	/**
	 * Builds the date keys and tab titles for the pages from the device clock, then posts
	 * INIT_FRAGMENT_DATA_FINISH. longToDateFormater19 produces the key sent to the server, and
	 * longToDateFormater18 produces the tab title.
	 */
	class InitWeiboOnlineDateTask extends Thread{
		
		public InitWeiboOnlineDateTask(){	
			
		}

		@Override
	    public void run() {


			if(weiboDateArrayList!=null&&weiboDateArrayList.size()>0){
				weiboDateArrayList.clear();
			}

			long currentServerTime = System.currentTimeMillis();
			
			String weiboDate0 = StringUtil.longToDateFormater19(currentServerTime);
			String weiboDateTitle0 = StringUtil.longToDateFormater18(currentServerTime);

			String weiboDate1 = StringUtil.longToDateFormater19(currentServerTime-TIME_PEROID);
			String weiboDateTitle1 = StringUtil.longToDateFormater18(currentServerTime-TIME_PEROID);
			String weiboDate2 = StringUtil.longToDateFormater19(currentServerTime-2*TIME_PEROID);
			String weiboDateTitle2 = StringUtil.longToDateFormater18(currentServerTime-2*TIME_PEROID);
			String weiboDate3 = StringUtil.longToDateFormater19(currentServerTime-3*TIME_PEROID);
			String weiboDateTitle3 = StringUtil.longToDateFormater18(currentServerTime-3*TIME_PEROID);
			String weiboDate4 = StringUtil.longToDateFormater19(currentServerTime-4*TIME_PEROID);
			String weiboDateTitle4 = StringUtil.longToDateFormater18(currentServerTime-4*TIME_PEROID);
			String weiboDate5 = StringUtil.longToDateFormater19(currentServerTime-5*TIME_PEROID);
			String weiboDateTitle5 = StringUtil.longToDateFormater18(currentServerTime-5*TIME_PEROID);
			String weiboDate6 = StringUtil.longToDateFormater19(currentServerTime-6*TIME_PEROID);
			String weiboDateTitle6 = StringUtil.longToDateFormater18(currentServerTime-6*TIME_PEROID);
            
			
			String weiboDate7 = StringUtil.longToDateFormater19(currentServerTime-7*TIME_PEROID);
			String weiboDateTitle7 = StringUtil.longToDateFormater18(currentServerTime-7*TIME_PEROID);
		
			String weiboDate8 = StringUtil.longToDateFormater19(currentServerTime-8*TIME_PEROID);
			String weiboDateTitle8 = StringUtil.longToDateFormater18(currentServerTime-8*TIME_PEROID);
		
			String weiboDate9 = StringUtil.longToDateFormater19(currentServerTime-9*TIME_PEROID);
			String weiboDateTitle9 = StringUtil.longToDateFormater18(currentServerTime-9*TIME_PEROID);
		
			String weiboDate10 = StringUtil.longToDateFormater19(currentServerTime-10*TIME_PEROID);
			String weiboDateTitle10 = StringUtil.longToDateFormater18(currentServerTime-10*TIME_PEROID);
		
			String weiboDate11 = StringUtil.longToDateFormater19(currentServerTime-11*TIME_PEROID);
			String weiboDateTitle11 = StringUtil.longToDateFormater18(currentServerTime-11*TIME_PEROID);
			
			String weiboDate12 = StringUtil.longToDateFormater19(currentServerTime-12*TIME_PEROID);
			String weiboDateTitle12 = StringUtil.longToDateFormater18(currentServerTime-12*TIME_PEROID);
	       
			String weiboDate13 = StringUtil.longToDateFormater19(currentServerTime-13*TIME_PEROID);
			String weiboDateTitle13 = StringUtil.longToDateFormater18(currentServerTime-13*TIME_PEROID);
			
			String weiboDate14 = StringUtil.longToDateFormater19(currentServerTime-14*TIME_PEROID);
			String weiboDateTitle14 = StringUtil.longToDateFormater18(currentServerTime-14*TIME_PEROID);
	        
	       
	        // Only the last seven days are used, added oldest first: index 0 is six days ago and
	        // index 6 is today. For example, if now is a Friday, the keys run from the previous
	        // Saturday to this Friday.
	        weiboDateArrayList.add(weiboDate6);
	        weiboDateArrayList.add(weiboDate5);
	        weiboDateArrayList.add(weiboDate4);
	        weiboDateArrayList.add(weiboDate3);
	        weiboDateArrayList.add(weiboDate2);
	        weiboDateArrayList.add(weiboDate1);
	        weiboDateArrayList.add(weiboDate0);
	        
	        
	        
	        weiboscrollbarTitleArrayList.add(weiboDateTitle6);
	        weiboscrollbarTitleArrayList.add(weiboDateTitle5);
	        weiboscrollbarTitleArrayList.add(weiboDateTitle4);
	        weiboscrollbarTitleArrayList.add(weiboDateTitle3);
	        weiboscrollbarTitleArrayList.add(weiboDateTitle2);
	        weiboscrollbarTitleArrayList.add(weiboDateTitle1);
	        weiboscrollbarTitleArrayList.add(weiboDateTitle0);
	        
	        
	        // Comments default to today's key, matching the page the handler selects after
	        // building the pager.
	        messageId = weiboDate0;
	        
	       
		    handler.sendEmptyMessage(INIT_FRAGMENT_DATA_FINISH);
		   

		  }
	}
	
	
	/**
	 * Uploads one comment on its own thread. It copies its arguments into fields at construction,
	 * so later changes to the activity's member or date do not change this upload.
	 */
	class SendCommentTask extends Thread{

		private int starid;
		private String commentText;
		private String messageId;
		private String recommentid;
		
		
		public int getStarid() {
			return starid;
		}

		public void setStarid(int starid) {
			this.starid = starid;
		}

		public String getCommentText() {
			return commentText;
		}

		public void setCommentText(String commentText) {
			this.commentText = commentText;
		}

		public String getMessageId() {
			return messageId;
		}

		public void setMessageId(String messageId) {
			this.messageId = messageId;
		}

		public String getRecommentid() {
			return recommentid;
		}

		public void setRecommentid(String recommentid) {
			this.recommentid = recommentid;
		}

		
		public SendCommentTask(int starid, String commentText,
				String messageId, String recommentid) {
			this.starid = starid;
			this.commentText = commentText;
			this.messageId = messageId;
			this.recommentid = recommentid;
		}

		
		@Override
		public void run() {
			super.run();
			
			String channelId =IdolUtil.getChanelId(context.getApplicationContext());
			String imeiId = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>channelId =="+channelId);
			Logger.LOG(TAG, ">>>>>imei =="+imeiId);
			Logger.LOG(TAG, ">>>>>mac =="+mac);
		
		    // Form fields for the comment post. The reply id given to the constructor is stored
		    // but not included in this map.
		    Map<String, String> map = new HashMap<String, String>();
		    map.put("starid", String.valueOf(starid));
		    map.put("text", commentText);
		    map.put("messageid", messageId);
		    map.put("channelId", channelId);
		    map.put("imei", imeiId);
		    map.put("mac", mac);
		      
			
		   
		    Logger.LOG(TAG, ">>>>>====starid =="+starid);
		    Logger.LOG(TAG, ">>>>>====text =="+commentText);
		    Logger.LOG(TAG, ">>>>>====messageid =="+messageId);
		    
		    

		    try {
		    	
					String response =	HttpUtility.getInstance().executeNormalTask(HttpMethod.Post,"https://update.fanapp.example/api_moblie_idol.php?action=commit_user_weiboonline_comment", map);
					
					Logger.LOG(TAG, ">>>startsendComment response =="+response);
					
					Gson gson = new Gson();
					StarWeiboOnlineCommentPostResponse starWeiboOnlineCommentPostResponse = gson.fromJson(response, StarWeiboOnlineCommentPostResponse.class);
		
					// Error code 10115 means not signed in and triggers the forced login. An ok
					// value of "1" is success and only logged. Anything else is parsed again as an
					// ErrorBean.
					if(starWeiboOnlineCommentPostResponse!=null&&starWeiboOnlineCommentPostResponse.getError_code()==10115){
						Logger.LOG(TAG, ">>>++++++starWeiboOnlineCommentPostResponse RestException.UNLOGIN++++>>>>");
						handler.sendEmptyMessage(USER_UN_LOGIN);
					}else{
						Logger.LOG(TAG, ">>>++++++starWeiboOnlineCommentPostResponse !RestException.UNLOGIN++++>>>>");
		    			if(starWeiboOnlineCommentPostResponse!=null&&starWeiboOnlineCommentPostResponse.getOk()!=null&&starWeiboOnlineCommentPostResponse.getOk().equalsIgnoreCase("1")){
		    				Logger.LOG(TAG, ">>>++++++starWeiboOnlineCommentPostResponse != null>>>>");
		    				Logger.LOG(TAG, ">>>++++++++++提交评论完成>>>>");
		    			}else{
		    				ErrorBean errorBean = gson.fromJson(response, ErrorBean.class);
		    				if(errorBean!=null){
		    					int exceptionCode =errorBean.getError_code();
		    					String exceptionDescription = errorBean.getError_description();
		    					Logger.LOG(TAG, ">>>++++++++++exceptionCode =="+exceptionCode);
		    			        Logger.LOG(TAG, ">>>++++++++++exceptionDescription =="+exceptionDescription);
		    			        boolean inknownexception = RestException.inKnownException(context,exceptionCode);
		    			        Logger.LOG(TAG, ">>>++++++++++inKnownException =="+inknownexception);
		    			        // The server's description is toasted only for codes that
		    			        // RestException.inKnownException reports as not known, and only
		    			        // when the text is non-empty and not "null".
		    			        if (!inknownexception) {
		    			        if (exceptionDescription!=null&&!exceptionDescription.equalsIgnoreCase("")&&!exceptionDescription.equalsIgnoreCase("null")) {
    			                  
		    			        	Message msg = Message.obtain();
    								msg.what = MainFoundWeiboOnLine.TOAST_MESSAGE;
    								Bundle bundle = new Bundle();
    								bundle.putString("msg_data", exceptionDescription);
    								msg.setData(bundle);
    								handler.sendMessage(msg);
		    			        	
		    			        	
		    			        	}
		    			        }
		    			        
		    			     
		    			}else{
		    				Logger.LOG(TAG, ">>>++++++++++errorBean == null>>>>");
		    			}
		    			
		    			
		    				
		    		}
					
							}
							
						} catch (HttpException e) {
							e.printStackTrace();
							Logger.LOG(TAG,e.toString());
						} catch (JsonParseException e) {
							e.printStackTrace();
							Logger.LOG(TAG,e.toString());
						}


		    						
		}
		
	}

		
		
		/**
		 * Receives the broadcasts registered in onCreate, all on the main thread. It updates the
		 * status header, switches members, tracks the selected page, or closes the activity. The
		 * two load begin and finish actions are only logged here.
		 */
		class WeiboOnlineReceiver extends BroadcastReceiver {

			@Override
			public void onReceive(Context context, Intent intent) {

				if (intent.getAction().equals("activity_finish")) {
					MainFoundWeiboOnLine.this.finish();
				
				}else if (intent.getAction().equals("update_weibo_online_data")) {
					// Holds onto the record so the Weibo-profile button and the share text can use
					// it later.
					starInfoWeiboOnline = intent.getExtras().getParcelable("starInfoWeiboOnline");
					
					if(starInfoWeiboOnline!=null){ 
					Logger.LOG(TAG, ">>>>更新微博在线时间数据 starInfoWeiboOnline =="+String.valueOf(starInfoWeiboOnline));		
					Logger.LOG(TAG, ">>>>更新微博在线时间数据 isOnline =="+starInfoWeiboOnline.getIsonline());	
					Logger.LOG(TAG, ">>>>更新微博在线时间数据 onLineTime =="+starInfoWeiboOnline.getOnlinetime());
					Logger.LOG(TAG, ">>>>更新微博在线时间数据 sina_uid =="+starInfoWeiboOnline.getSina_uid());	
					Logger.LOG(TAG, ">>>>更新微博在线时间数据 starid =="+starInfoWeiboOnline.getStarid());	
					
					// 1 = online, 0 = offline
					switch (starInfoWeiboOnline.getIsonline()) {
					case 1:
					{
						Bitmap onlineBitmap = null;
						if(imageManager.contains("foundWeiboonlineRecordgraphicInfoIdolonlineBitmap")){
							onlineBitmap = imageManager.get("foundWeiboonlineRecordgraphicInfoIdolonlineBitmap");
							weiboTimeImageView.setImageBitmap(onlineBitmap);
						}else{
							onlineBitmap =  BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_weibo_stat_online);
							if(onlineBitmap!=null){
								imageManager.put("foundWeiboonlineRecordgraphicInfoIdolonlineBitmap",onlineBitmap);
							}
							weiboTimeImageView.setImageBitmap(onlineBitmap);	
						}
					   weiboTimeTextView.setText(starInfoWeiboOnline.getOnline_str());
					}	
						break;
					case 0:
					{
						Bitmap offlineBitmap = null;
						if(imageManager.contains("foundWeiboonlineRecordgraphicInfoIdolofflineBitmap")){
							offlineBitmap = imageManager.get("foundWeiboonlineRecordgraphicInfoIdolofflineBitmap");
							weiboTimeImageView.setImageBitmap(offlineBitmap);
						}else{

							offlineBitmap =  BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_weibo_stat_offline);
							if(offlineBitmap!=null){
								imageManager.put("foundWeiboonlineRecordgraphicInfoIdolofflineBitmap",offlineBitmap);
							}
							weiboTimeImageView.setImageBitmap(offlineBitmap);	
						}
					   weiboTimeTextView.setText(starInfoWeiboOnline.getOnline_str());
					}
						break;
					default:
						break;
					}
					
					weiboTimeImageView.setVisibility(View.VISIBLE);		
					weiboTimeTextView.setVisibility(View.VISIBLE);
					// The profile button appears only when a Weibo uid is present and is not the
					// text "null"; otherwise a placeholder view takes its place.
					if(starInfoWeiboOnline!=null&&starInfoWeiboOnline.getSina_uid()!=null&&!starInfoWeiboOnline.getSina_uid().equalsIgnoreCase("")&&!starInfoWeiboOnline.getSina_uid().equalsIgnoreCase("null")){
						weibopersonalImageView.setVisibility(View.VISIBLE);
						weibopersonalview.setVisibility(View.GONE);
					}else{
						weibopersonalImageView.setVisibility(View.GONE);
						weibopersonalview.setVisibility(View.VISIBLE);
					}
					shareLinearLayout.setVisibility(View.VISIBLE);
					weibopersonalImageView.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							Logger.LOG(TAG, ">>>>>>++++++weibopersonalImageView onClick>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++starInfoWeiboOnline =="+String.valueOf(starInfoWeiboOnline));		
							if(starInfoWeiboOnline!=null){
								 // Opens the Weibo app at the profile when it is installed,
								 // otherwise the in-app browser at the profile URL. The browser is
								 // started from the application context, so FLAG_ACTIVITY_NEW_TASK
								 // is required.
								 if(AppManager.isWeiboClientInstalled(IdolApplication.getContext())){
									 JumpUtil.jumpToWeibo(starInfoWeiboOnline.getSina_uid(),"sinaweibo://userinfo?luicode=10000360&lfid=OP_APP_KEY_PLACEHOLDER&uid="+starInfoWeiboOnline.getSina_uid(), starInfoWeiboOnline.getSina_url());
							            }else{
							            	Intent intent =new Intent();
											intent.setClass(IdolApplication.getContext(), BrowserActivity.class);
											intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											intent.putExtra("url", starInfoWeiboOnline.getSina_url());
											IdolApplication.getContext().startActivity(intent);
									  }
								
								
							}
						}
					});
				   }
				
				}else if (intent.getAction().equals("switch_weibo_idol_data")) {
					
					// Picking a row hides the drop-down in every case. The rest runs only when the
					// picked id differs from the current one, so re-picking the current member
					// does nothing more.
					int newStarId = intent.getExtras().getInt("starid");
					actionBarListView.setVisibility(View.INVISIBLE);	
					transparentLinearLayout.setVisibility(View.INVISIBLE);
					if(currentsubIdolid!=newStarId){

					currentsubIdolid = intent.getExtras().getInt("starid");
					Logger.LOG(TAG, ">>>>切换微博idol数据 currentsubIdolid =="+currentsubIdolid);
					
					
					// Looks up the new member by sid to refresh its name, logo and currentStar. If
					// no sid matches, those keep the previous member's values.
					for(int i=0;i<starInfoListItemArrayList.size();i++){
						if(starInfoListItemArrayList.get(i).getSid()==currentsubIdolid){
							currentsubIdolName = starInfoListItemArrayList.get(i).getName();
							currentsubIdolLogo = starInfoListItemArrayList.get(i).getLogo_img();
							currentStar = starInfoListItemArrayList.get(i);
							Logger.LOG(TAG, ">>>>切换微博idol数据 currentStar =="+String.valueOf(currentStar));
						}
					}
					Logger.LOG(TAG, ">>>>切换微博idol数据 currentsubIdolName =="+currentsubIdolName);
					
					currentIdolTextView.setText(currentsubIdolName);
					WeiboIdolParamSharedPreference.getInstance().setWeiboIdolId(context, currentsubIdolid);
					WeiboIdolParamSharedPreference.getInstance().setWeiboIdolName(context, currentsubIdolName);
					
					
					// Reports the switch with the same team-or-solo split as
					// initMainFoundWeiboOnLine_comment. Exceptions are caught so reporting cannot
					// stop the switch.
					int parent_id = 0;
					String parent_name ="";
					
					if (currentStar!=null&&currentStar.getTeam_starid()>0) {
						parent_id = currentStar.getTeam_starid();
					}
					
					if (currentStar!=null&&(!TextUtils.isEmpty(currentStar.getTeam_starname()))
							&&(!"null".equalsIgnoreCase(currentStar.getTeam_starname()))) {
						parent_name = currentStar.getTeam_starname();
					}
					if (parent_id>0) {			
						
						try {
							Map<String, String> map = new HashMap<String, String>();
							map.put("star_id", ""+parent_id);
							map.put("star_name", parent_name);
							map.put("star_member_id", ""+currentStar.getSid());
							if (!TextUtils.isEmpty(currentStar.getName())) {
								map.put("star_member_name", currentStar.getName());
							}else{
								map.put("star_member_name", "");
							}
							ReportApi.mtaRequst(map,"MainFoundWeiboOnLine");
						} catch (Exception e) {
							e.printStackTrace();
						}	
						
					}else{
						try {
							Map<String, String> map = new HashMap<String, String>();
							map.put("star_id", ""+currentStar.getSid());
							if (!TextUtils.isEmpty(currentStar.getName())) {
								map.put("star_name", currentStar.getName());
							}else{
								map.put("star_name", "");
							}
							ReportApi.mtaRequst(map,"MainFoundWeiboOnLine");
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					
					
					// Tells the page at the current position to reload for the new member, then
					// resets the status header to loading until a fresh update_weibo_online_data
					// arrives.
					Intent intent1 = new Intent();
					intent1.setAction("load_main_fragment_found_weibo_online_begin");
					MainFoundWeiboOnLine.this.context.sendBroadcast(intent1);
					
					Intent intent44 = new Intent();
					intent44.setAction("refresh_main_fragment_found_weibo_online");
					Bundle bundle = new Bundle();
					bundle.putInt("weiboOnlineDateViewpagerPosition", weiboOnlineDateViewpagerPosition);
					bundle.putInt("starid", currentsubIdolid);
					intent44.putExtras(bundle);
					MainFoundWeiboOnLine.this.context.sendBroadcast(intent44);
					
					
					weiboTimeImageView.setVisibility(View.INVISIBLE);		
					weiboTimeTextView.setVisibility(View.VISIBLE);
					weibopersonalImageView.setVisibility(View.GONE);
					weibopersonalview.setVisibility(View.VISIBLE);
					weiboTimeTextView.setText("正在载入...");
					
					}
				
				}else if (intent.getAction().equals("switch_main_fragment_found_weibo_online_viewpager")) {
					
					
					// The position is checked against the date count before indexing. For example,
					// position 6 selects today's key; an out-of-range value keeps the previous
					// messageId.
					weiboOnlineDateViewpagerPosition = intent.getExtras().getInt("weiboOnlineDateViewpagerPosition");
					Logger.LOG(TAG, ">>>>切换微博在线数据 weiboOnlineDateViewpagerPosition =="+weiboOnlineDateViewpagerPosition);
					if(weiboOnlineDateViewpagerPosition<weiboDateArrayList.size()){
					messageId = weiboDateArrayList.get(weiboOnlineDateViewpagerPosition);
					}else{
						Logger.LOG(TAG, ">>>>>=====+++++++messageId weiboOnlineDateViewpagerPosition  error ++++++"); 
					}
					Logger.LOG(TAG, ">>>>>=====+++++++messageId =="+messageId); 
				}else if (intent.getAction().equals("load_main_fragment_found_weibo_online_begin")) {						
					Logger.LOG(TAG, ">>>>>=====++++++ load_main_fragment_found_weibo_online_begin ++++++");
				}	
				else if (intent.getAction().equals("load_main_fragment_found_weibo_online_finish")) {						
					Logger.LOG(TAG, ">>>>>=====++++++ load_main_fragment_found_weibo_online_finish ++++++");
					
				}
				
				
			}
		
		}
		
		
		
		/**
		 * EditText内容长度改变的监听器
		 */
		private TextWatcher contentTextChangedListener = new TextWatcher() {
			// Cursor range taken after each edit, used as the point where trimming removes
			// characters.
			private int editStart;
			private int editEnd;
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			
							
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				editStart = commentEditText.getSelectionStart();
				editEnd = commentEditText.getSelectionEnd();
			
				// The flag blocks sending while the text is over the limit and is cleared after
				// trimming below. An empty box also drops any reply target by emptying
				// recommentid.
				int contentLen = StringUtil.checkLen(s.toString());
				Logger.LOG(TAG, ">>>>>==== contentLen =="+contentLen);
				if (contentLen > CONTENT_NUM_LIMITED) {	  
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.interactive_comment_text_limit_error));
					contentLenExceed = true;
				}else{
					contentLenExceed = false;
				}
				
				
				if(contentLen == 0){
					Logger.LOG(TAG, ">>>>>=====输入的数据为空>>>>>>");
					if(!recommentid.equalsIgnoreCase("")){
						Logger.LOG(TAG, ">>>>>=====重置recommentid>>>>>>");
					 recommentid = "";
					}
					
				}else{
					Logger.LOG(TAG, ">>>>>=====输入的数据是非空>>>>>>");
				}
				
				// The watcher is detached while trimming because s.delete would otherwise call
				// afterTextChanged again from inside this loop. Each pass removes the character
				// just before the cursor until StringUtil.checkLen reports at most 50.
				commentEditText.removeTextChangedListener(this);
				while (StringUtil.checkLen(s.toString()) > CONTENT_NUM_LIMITED) {   
					
					s.delete(editStart - 1, editEnd);
					editStart--;
					editEnd--;
				}
				commentEditText.addTextChangedListener(this);
				// Trimmed to the limit, the text can be sent.
				contentLenExceed = false;
			
				
				// Shows the red send icon when there is text and the disabled icon when the box is
				// empty.
				String string = s.toString(); 
				if (string!=null&&!string.equalsIgnoreCase("")) {
					imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);	
				}else{
					imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);
				}

			}
		};


		/**
		 * 当键盘弹出隐藏的时候会 调用此方法。
		 */
		private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// The keyboard shrinks the content view below the root view. For example, a root
				// of 1920 px and a content height of 1200 px give a difference of 720 > 100, so
				// the keyboard counts as shown.
				final int heightDiff = view.getRootView().getHeight() - view.getHeight(); 
				if (heightDiff > KEYBOARD_HEIGHT) {
				    keyboardHide =false;
				   
				} else {
					keyboardHide =true;
					
				}
			}
		};
		
	
		
	    /**
	     * Replaces each newline in the incoming text with a space, keeping the same length so
	     * spans copied at offset 0 stay aligned. For example, "a\nb" becomes "a b". Returning null
	     * for empty input accepts the change unmodified.
	     */
	    public static class EnterFilter implements InputFilter {      
	        @Override
	        public CharSequence filter(CharSequence source, int start, int end,   
	                                   Spanned dest, int dstart, int dend) {     

	            if (source.length() < 1) {   
	                return null;       
	            }   

	     
	            char[] v = new char[source.length()];   
	            int charNum =0;
	            //生成去掉回车的字符串      
	            for (int i = 0; i < v.length; i++) {           
	                if (source.charAt(i) == '\n') {                
	                    v[charNum++] = ' ';
	                }               
	                else {                
	                    v[charNum++] = source.charAt(i);
	                }           
	            }           

	            String destString=new String(v);

	            if (source instanceof Spanned) {   
	                SpannableString sp =new SpannableString(destString);   
	                TextUtils.copySpansFrom((Spanned) source, start, end, null,   
	                		sp, 0);   
	                return sp;       
	            } else {   
	                return destString;
	            }   
	        }
	    }  
	    

	    /**
	     * Hides the keyboard attached to the window of the given view, with no flags.
	     */
	    public void closeInputMethod(View v) {
	        InputMethodManager imm = (InputMethodManager) getApplicationContext()
	                .getSystemService(INPUT_METHOD_SERVICE);
	        imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // 强制隐藏键盘
	    }
	    
	    /**
	     * Toggles rather than shows the keyboard, which is why callers check keyboardHide first;
	     * calling it while the keyboard is open would close it.
	     */
	    public void openInputMethod() {
	    	InputMethodManager imm = (InputMethodManager) getApplicationContext()
	                .getSystemService(INPUT_METHOD_SERVICE);
	    	imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	    }
	    
	    
	    @Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	    
	    
	    /**
	     * Shares nothing when the member name or the online-status text is missing, since the
	     * title is built from them. If the status text contains the "no record" marker, a generic
	     * app title and message are used instead of "<name>'s Weibo <status>".
	     */
	    public  void startInitMobshareTask(String smallImageUrl){
	    	if (IdolUtil.checkNet(context)) {	
				if(IdolUtil.isEmpty(currentsubIdolName)||starInfoWeiboOnline==null||IdolUtil.isEmpty(starInfoWeiboOnline.getOnline_str())){
			
				}else{
					String userName = currentsubIdolName;
					String onlineTime = starInfoWeiboOnline.getOnline_str();
					String constent ="";
					String title ="";
					if(onlineTime.contains("暂无记录")){
						title = "爱豆app";
						constent = "直播、韩国电视台、资讯、微博上线爱豆神器统统都有！支持你的TA，你必不可少！";
					}else {
					title = userName+"的微博"+onlineTime;
					constent = "下载爱豆提醒您下次TA的上线时间，还有明星资讯、电视台、直播哦~";
				
					}
					
					ShareSdkManager.showShare(this,title,constent,smallImageUrl,"http://fanapp.example/m.html");

				}
			}else {
	    		UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
	    	}
	    }
	    
	   
	    
	    
	    /**
	     * Back closes the activity directly, and the key is then passed on to the default
	     * handling.
	     */
	    @Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			switch (keyCode) {

			case KeyEvent.KEYCODE_BACK:
				finish();
				break;
			}

			return super.onKeyDown(keyCode, event);
		}
	    
	    @Override
	    public void onAttachedToWindow() {
	    	super.onAttachedToWindow();
	    }
	    
	    
	
}
