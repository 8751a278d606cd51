/*
 * Shows the signed-in user's profile for editing and keeps three copies of it in step: the values
 * stored in the preference singletons, the views on screen, and the server. Edits come in through
 * dialogs and other screens, which report back by local broadcasts handled in MainReceiver, or
 * through the tag screen's activity result. Each server call runs on its own Thread subclass whose
 * listener posts a message code to the handler, and doHandlerStuff applies the outcome to the
 * views and stores. Leaving the screen through the return button, the save button or the back key
 * writes the sign and nickname to the preferences, rebuilds a package-restricted update broadcast
 * from the stored values and finishes.
 */
package com.ixrivex.android.activity.main.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.pageuser.BaseChangeAvatarActivity;
import com.ixrivex.android.apis.GetUserExperienceAddRequest;
import com.ixrivex.android.apis.GetUserExperienceAddResponse;
import com.ixrivex.android.apis.GetUserExperienceListRequest;
import com.ixrivex.android.apis.GetUserExperienceListResponse;
import com.ixrivex.android.apis.GetUserExperienceRemoveRequest;
import com.ixrivex.android.apis.GetUserExperienceRemoveResponse;
import com.ixrivex.android.apis.GetUserInfoDetailRequest;
import com.ixrivex.android.apis.GetUserInfoDetailResponse;
import com.ixrivex.android.apis.GetUserInfoDetailSetRequest;
import com.ixrivex.android.apis.GetUserInfoDetailSetResponse;
import com.ixrivex.android.apis.GetUserTagListRequest;
import com.ixrivex.android.apis.GetUserTagListResponse;
import com.ixrivex.android.apis.bean.UserExperience;
import com.ixrivex.android.apis.bean.UserTag;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserExpSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserTagListParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.support.http.HttpMethod;
import com.ixrivex.android.support.http.HttpUtility;
import com.ixrivex.android.support.http.error.HttpException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.statusbar.StatusBarUtil;
import com.ixrivex.android.util.view.ListViewInScrollView;
import com.ixrivex.android.util.view.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds on BaseChangeAvatarActivity, which supplies showPopupWindow and calls back
 * setAvatarFilePath or setAvatarError. Every field below is set in onCreate or by the handler, and
 * all view work happens in doHandlerStuff, the click listeners or MainReceiver.
 */
public class ModifyProfileActivityNew extends BaseChangeAvatarActivity{

	private static final String TAG = ModifyProfileActivityNew.class.getName();
	
	/**
	 * Set to this in onCreate and read by every worker thread and listener, so none of the tasks
	 * may be started before onCreate has run.
	 */
	private Context context;
	/**
	 * Created while the activity is constructed; every worker thread and the nickname check post
	 * their result codes here, and myHandler forwards each message to doHandlerStuff.
	 */
	myHandler handler = new myHandler(this);
	
	/**
	 * Posted by the save request when the server returns exception code 10115; the handler then
	 * sends the user to the login welcome screen.
	 */
	private static final int USER_UN_LOGIN = 17441;
	
    /**
     * Put under the "from" key of the add-experience result, so one task class serves both adding
     * a new experience and editing an existing one.
     */
    private static final int FROM_ADD_USER_EXPERIENCE = 14001;
    private static final int FROM_MODIFY_USER_EXPERIENCE = 14007;
	
	/**
	 * Message codes for the tag list fetch; DONE makes the handler rebuild the tag text from the
	 * stored list, while FAIL is only logged.
	 */
	private static final int INIT_USER_TAG_LIST_DONE = 10041;
	private static final int INIT_USER_TAG_LIST_FAIL = 10047;
	
    /**
     * Message codes for the experience list and its add and remove calls; only DONE changes the
     * screen, the others are logged.
     */
    private static final int INIT_USER_EXPERIENCE_DONE = 10071;
    private static final int INIT_USER_EXPERIENCE_NETWORK_ERROR = 10072;
    private static final int INIT_USER_EXPERIENCE_NO_RESULT = 10073;
    private static final int INIT_USER_EXPERIENCE_ADD_DONE = 10074;
    private static final int INIT_USER_EXPERIENCE_ADD_FAIL = 10075;
    private static final int INIT_USER_EXPERIENCE_REMOVE_DONE = 10076;
    private static final int INIT_USER_EXPERIENCE_REMOVE_FAIL = 10077;
    
    /**
     * Codes for reading and saving the profile details; the four INIT_SET codes also decide
     * whether the loading overlay is hidden and whether the screen closes.
     */
    private static final int INIT_GET_USER_INFO_DETAIL_DONE = 10078;
    private static final int INIT_GET_USER_INFO_DETAIL_NETWORK_ERROR = 10079;
    private static final int INIT_GET_USER_INFO_DETAIL_NO_RESULT = 10080;
    private static final int INIT_SET_USER_INFO_DETAIL_DONE = 10081;
    private static final int INIT_SET_USER_INFO_DETAIL_NETWORK_ERROR = 10082;
    private static final int INIT_SET_USER_INFO_DETAIL_NO_RESULT = 10083;
    private static final int INIT_SET_USER_INFO_DETAIL_ERROE = 10084;
    
	/**
	 * Passed into each task: MODE_INIT_REFRESH makes a task post its success message, while
	 * MODE_PULL_DOWN_REFRESH keeps the task silent on success, so only its stored data changes.
	 */
	private static final int MODE_INIT_REFRESH = 10;
	private static final int MODE_PULL_DOWN_REFRESH = 11;
	
	/**
	 * Results of ChecknickNameTask; they set userNicknameNotexist. INIT_USER_NICKNAME_EXIST is
	 * posted instead when the save request itself fails with code 10117.
	 */
	private static final int CHECKNICKNAME_NICKNAME_NOT_EXIST = 1009;
	private static final int CHECKNICKNAME_NICKNAME_EXIST = 1010;
	private static final int INIT_USER_NICKNAME_EXIST = 1011;
	
	/**
	 * Read from the default display in onCreate.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	
	/**
	 * Shared client that runs every request built by the task threads and calls back their
	 * ResponseListener.
	 */
	private RestHttpUtil restHttpUtil;
	
	private ScrollView scrollView;
	private RelativeLayout rootviewRelativeLayout;
	private RelativeLayout titleBarRelativeLayout;
	private LinearLayout actionbarReturnLinearLayout;
	private TextView titleTextView;
	private LinearLayout moreLinearLayout;
	private RoundedImageView ivUserhead;
	
	private RelativeLayout basicDataRelativeLayout;
	private RelativeLayout basicDataNicknameRelativeLayout;
	private TextView basicDataNicknameTextView;
	private RelativeLayout basicDataIdolRelativeLayout;
	private TextView basicDataIdolTextView;
	private RelativeLayout basicDataGenderRelativeLayout;
	private TextView basicDataGenderTextView;
	private RelativeLayout basicDataBirthdayRelativeLayout;
	private TextView basicDataBirthdayTextView;
	private LinearLayout basicDataLocationLinearLayout;
	private TextView basicDataLocationTextView;
	
	private RelativeLayout basicPersonalRelativeLayout;
	private RelativeLayout basicPersonalsignRelativeLayout;
	/**
	 * Declared as TextView but bound to an EditText in onCreate; the blank-removing TextWatcher is
	 * attached to it, and its text is written to the stored sign on every exit path.
	 */
	private TextView basicPersonalsignEditText;
	private LinearLayout basicPersonaltagLinearLayout;
	private TextView basicPersonaltagTextView;
	
	private RelativeLayout basicLiveRelativeLayout;
	private TextView liveExperienceHint;
	/**
	 * Shows the experience list; the same adapter object is attached again each time the list is
	 * rebuilt from the network.
	 */
	private ListViewInScrollView listview;
	private LinearLayout basicLiveAddLinearLayout;
	
	/**
	 * Loading overlay with a rotating image; the save button shows it, and each INIT_SET outcome
	 * and INIT_USER_NICKNAME_EXIST clear the animation and hide it again.
	 */
	private LinearLayout loadingDarkLinearLayout;
	private ImageView refreshDarkImageView;
	private TextView progressbarTextView;
	
	/**
	 * Dim layer made visible while a dialog or the avatar popup is open; its empty click listener
	 * consumes taps so the views beneath stay inert.
	 */
	private LinearLayout transparentLinearLayout;
	
	/**
	 * Each dialog is built once in onCreate with this activity and reused on every click, so
	 * values set on it before show() are the only per-use input.
	 */
	private ModifyProfileActivityNewNicknameDialog modifyProfileActivityNewNicknameDialog;
	
	private ModifyProfileActivityNewGenderDialog modifyProfileActivityNewGenderDialog;
	
	private ModifyProfileActivityNewBirthDayDialog modifyProfileActivityNewBirthDayDialog;
	
	private ModifyProfileActivityNewLocationDialog modifyProfileActivityNewLocationDialog;
	
	private ModifyProfileActivityNewExperienceDialog modifyProfileActivityNewExperienceDialog;
	
	private ModifyProfileActivityNewExperienceEditDialog modifyProfileActivityNewExperienceEditDialog;
	
	/**
	 * Registered in onCreate and unregistered in onDestroy; it is the only way the dialogs and the
	 * idol and experience screens send edits back here.
	 */
	private MainReceiver mainReceiver;
	
	private ImageManager imageManager;
	
	/**
	 * Starts true and is changed only by the nickname check result; when false, the back key and
	 * the return button leave the stored nickname as it was, although the text view may already
	 * show the rejected name.
	 */
	private boolean userNicknameNotexist = true;
	
	/**
	 * The list object handed to the adapter. It is never replaced, only cleared and refilled from
	 * userExperienceArrayListTemp or the cache, so the adapter keeps pointing at the same
	 * instance.
	 */
	private ArrayList<UserExperience> userExperienceArrayList = new ArrayList<UserExperience>();
	/**
	 * Working copy of the experiences. The list fetch fills it from the server, and the add,
	 * modify and remove broadcasts edit it before each rebuild of the visible list.
	 */
	private ArrayList<UserExperience> userExperienceArrayListTemp = new ArrayList<UserExperience>();
	private ModifyProfileActivityNewExperienceAdapter modifyProfileActivityNewExperienceAdapter;
	
	/**
	 * Runs every result posted to handler by the worker threads and by the nickname check. It
	 * turns each message code into view updates, preference writes, and for a successful save, the
	 * update broadcast and finish().
	 */
	public void doHandlerStuff(Message message) {
		switch(message.what){
		case USER_UN_LOGIN:
			Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
			IdolUtil.jumpTouserMainWelLogin();
			break;
		case CHECKNICKNAME_NICKNAME_EXIST:
			Logger.LOG(TAG, ">>>>>>++++++checknickname_nickname_exist>>>>");
			UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_register_nickname_has_exist));
			userNicknameNotexist = false;
			break;
		case CHECKNICKNAME_NICKNAME_NOT_EXIST:
			Logger.LOG(TAG, ">>>>>>++++++checknickname_nickname_not_exist>>>>");
			String nickName = message.getData().getString("nickName");
			Logger.LOG(TAG, ">>>>>>++++++nickName =="+nickName);
			userNicknameNotexist = true;
			break;
		case INIT_USER_NICKNAME_EXIST:
			Logger.LOG(TAG, ">>>>>>++++++init_user_nickname_exist>>>>");
			// The save request failed because the nickname is taken: the overlay is torn down in
			// the same order as on the other save outcomes, the animation first, so the spinner
			// stops before it is hidden.
			refreshDarkImageView.clearAnimation();
			setTransparentBgVisibility(View.INVISIBLE);
			loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
			refreshDarkImageView.setVisibility(View.INVISIBLE);
			UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_modify_profile_user_info_fail));
			break;
			
		case INIT_USER_TAG_LIST_DONE:
			Logger.LOG(TAG, ">>>>++++++++++init_user_tag_list_done>>>>");
			// Rebuilds the tag text from the list just stored by the tag task, joining with ", "
			// and leaving no separator after the last tag; for tags a, b, c the text becomes "a,
			// b, c". An empty list gives an empty text, and a null list leaves the old text
			// unchanged.
			ArrayList<UserTag> userTagArrayList = UserTagListParamSharedPreference.getInstance().getUserTagListArrayList(context);
			String personalTag = "";
			if(userTagArrayList!=null){
				Logger.LOG(TAG, ">>>>>>++++++userTagArrayList !=null>>>>>>");
				for(int i=0;i<userTagArrayList.size();i++){
					UserTag userTag = userTagArrayList.get(i);
					if(i==userTagArrayList.size()-1){
						personalTag = personalTag + userTag.getTag();
					}else{
						personalTag = personalTag + userTag.getTag()+", ";
					}
				}
				Logger.LOG(TAG, ">>>>>>++++++personalTag =="+personalTag);
				basicPersonaltagTextView.setText(personalTag);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++userTagArrayList ==null>>>>>>");
			}
			break;
		case INIT_USER_TAG_LIST_FAIL:
			Logger.LOG(TAG, ">>>>++++++++++init_user_tag_list_fail>>>>");
			break;
			
		case INIT_USER_EXPERIENCE_DONE:
			Logger.LOG(TAG, ">>>>++++++++++init_user_experience_done>>>>");
			
			// Only reached when the list task runs in MODE_INIT_REFRESH; the temp list is copied
			// into the visible list one by one so the adapter keeps its list instance.
			if(userExperienceArrayList!=null&&userExperienceArrayList.size()>0){
				userExperienceArrayList.clear();
			}
			for(int i=0;i<userExperienceArrayListTemp.size();i++){
				userExperienceArrayList.add(userExperienceArrayListTemp.get(i));
			}
			modifyProfileActivityNewExperienceAdapter.setUserExperienceArrayList(userExperienceArrayList);
			// The hint under the experience section is shown only while there are no entries.
			if(userExperienceArrayList.isEmpty()){
				liveExperienceHint.setVisibility(View.VISIBLE);
			}else{
				liveExperienceHint.setVisibility(View.GONE);
			}
			// Attaching the adapter again makes the list view rebuild its rows from the refilled
			// list.
			listview.setAdapter(modifyProfileActivityNewExperienceAdapter);
			break;
		case INIT_USER_EXPERIENCE_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>++++++++++init_user_experience_network_error>>>>");
			break;
		case INIT_USER_EXPERIENCE_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++++++init_user_experience_no_result>>>>");
			break;
		case INIT_USER_EXPERIENCE_ADD_DONE:
			Logger.LOG(TAG, ">>>>++++++++++init_user_experience_add_done>>>>");
			// The add task puts "from" into every message it sends, so the bundle is normally
			// present; the handler only logs whether an add or an edit was confirmed.
			Bundle dataExperienceAddDone = message.getData();
			if(dataExperienceAddDone!=null){
				Logger.LOG(TAG, ">>>>++++++++++bundleExtra !=null>>>>");
				int experienceAddFrom = dataExperienceAddDone.getInt("from");
				Logger.LOG(TAG, ">>>>++++++++++from =="+experienceAddFrom);
			}
			break;
		case INIT_USER_EXPERIENCE_ADD_FAIL:
			Logger.LOG(TAG, ">>>>++++++++++init_user_experience_add_fail>>>>");
			Bundle dataExperienceAddFail = message.getData();
			if(dataExperienceAddFail!=null){
				Logger.LOG(TAG, ">>>>++++++++++bundleExtra !=null>>>>");
				int experienceAddFrom = dataExperienceAddFail.getInt("from");
				Logger.LOG(TAG, ">>>>++++++++++from =="+experienceAddFrom);
			}
			break;
		case INIT_USER_EXPERIENCE_REMOVE_DONE:
			Logger.LOG(TAG, ">>>>++++++++++init_user_experience_remove_done>>>>");
			break;
		case INIT_USER_EXPERIENCE_REMOVE_FAIL:
			Logger.LOG(TAG, ">>>>++++++++++init_user_experience_remove_fail>>>>");
			break;
			
		case INIT_GET_USER_INFO_DETAIL_DONE:
			Logger.LOG(TAG, ">>>>++++++++++init_get_user_info_detail_done>>>>");
			// The detail task has already written the server values into
			// UserParamSharedPreference, so the five basic rows are simply read back from there.
			basicDataNicknameTextView.setText(UserParamSharedPreference.getInstance().getNickName(context));
			basicDataIdolTextView.setText(UserParamSharedPreference.getInstance().getUserIdol(context));
			basicDataGenderTextView.setText(UserParamSharedPreference.getInstance().getUserGender(context));
			basicDataBirthdayTextView.setText(UserParamSharedPreference.getInstance().getUserBirthDay(context));
			basicDataLocationTextView.setText(UserParamSharedPreference.getInstance().getUserLocationstr(context));
			break;
		case INIT_GET_USER_INFO_DETAIL_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>++++++++++init_get_user_info_detail_network_error>>>>");
			break;
		case INIT_GET_USER_INFO_DETAIL_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++++++init_get_user_info_detail_no_result>>>>");
			break;
		// Save confirmed in MODE_INIT_REFRESH (the save button): the overlay is hidden, then the
		// on-screen sign and nickname are stored and the update broadcast is sent before the
		// screen closes.
		case INIT_SET_USER_INFO_DETAIL_DONE: {
			Logger.LOG(TAG, ">>>>++++++++++init_set_user_info_detail_done>>>>");
			UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_modify_profile_success));
			refreshDarkImageView.clearAnimation();
			setTransparentBgVisibility(View.INVISIBLE);
			loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
			refreshDarkImageView.setVisibility(View.INVISIBLE);
			
			// The on-screen sign and nickname are written to the preferences before the bundle
			// below is built, so the broadcast carries the edited values.
			String modifysignstr = basicPersonalsignEditText.getText().toString();
			UserParamSharedPreference.getInstance().setUserSign(context,modifysignstr);
			String usersign = UserParamSharedPreference.getInstance().getUserSign(context);
			Logger.LOG(TAG, ">>>>>>++++++usersign =="+usersign);
			
			String modifyusernicknamestr = basicDataNicknameTextView.getText().toString();
			UserParamSharedPreference.getInstance().setNickName(context,modifyusernicknamestr);
			String userNickname = UserParamSharedPreference.getInstance().getNickName(context);
			Logger.LOG(TAG, ">>>>>>++++++userNickname =="+userNickname);
			
			// setPackage limits delivery to receivers inside this app; the same bundle layout is
			// built by the return button and the back key.
			Intent intent = new Intent();
		   	  intent.setAction("update_personal_page_data_after_modify");
		   	  intent.setPackage(context.getPackageName());
		   	  Bundle mBundle = new Bundle();
		   	  String userid = UserParamSharedPreference.getInstance().getUserId(context);
		   	  String usernickName = UserParamSharedPreference.getInstance().getNickName(context);
		   	  String userIdol = UserParamSharedPreference.getInstance().getUserIdol(context);
		   	  String userGender = UserParamSharedPreference.getInstance().getUserGender(context);
		   	  // Gender is stored as the display text from the gender string resources, so it is
		   	  // matched case-insensitively against them and sent as "1", "2", or "-1" when it
		   	  // matches neither or is missing.
		   	  if(userGender!=null&&userGender.equalsIgnoreCase(context.getResources().getString(R.string.idol_modify_profile_user_gender_male))){
		   		userGender = "1";
		   	  }else if(userGender!=null&&userGender.equalsIgnoreCase(context.getResources().getString(R.string.idol_modify_profile_user_gender_female))){
		   		userGender = "2";
		   	  }else{
		   		userGender = "-1";
		   	  }
		   	  String userBirthDay = UserParamSharedPreference.getInstance().getUserBirthDay(context);
		   	  // The stored birthday is turned into a number through StringUtil with DATE_FORMAT,
		   	  // then sent as that number in text form; a missing, empty or "null" birthday is sent
		   	  // as "-1" instead.
		   	  long userBirthDayLon = StringUtil.convertToLong(userBirthDay, StringUtil.DATE_FORMAT);
		   	  Logger.LOG(TAG, ">>>>>>++++++userBirthDay =="+userBirthDay);
		   	  Logger.LOG(TAG, ">>>>>>++++++userBirthDayLon =="+userBirthDayLon);
		   	  if(userBirthDay==null||userBirthDay.equalsIgnoreCase("")||userBirthDay.equalsIgnoreCase("null")){
		   		  userBirthDay = "-1"; 
		   	  }else{
		   		  userBirthDay = ""+userBirthDayLon;
		   	  }
		   	  String usersign1 = UserParamSharedPreference.getInstance().getUserSign(context);
		   	  Logger.LOG(TAG, ">>>>>>+++++++++++++++usersign =="+usersign1);
		   	  String userLocationFirst = UserParamSharedPreference.getInstance().getUserLocationFirst(context);
		   	  String userLocationsecond = UserParamSharedPreference.getInstance().getUserLocationsecond(context);
		   	  String userLocationstr = UserParamSharedPreference.getInstance().getUserLocationstr(context);
	       	  // Tags and experiences are read from their own preference stores and put in as
	       	  // parcelable lists, so receivers get the cached lists rather than the adapter's
	       	  // list.
	       	  ArrayList<UserTag> userTagList = UserTagListParamSharedPreference.getInstance().getUserTagListArrayList(context);
	       	  ArrayList<UserExperience> userExperienceArrayList = UserExpSharedPreference.getInstance().getUserExpList(context);

	       	  mBundle.putString("userid",userid);
		   	  mBundle.putString("usernickName",usernickName);
			  mBundle.putString("userIdol",userIdol);
		   	  mBundle.putString("userGender",userGender);
		   	  mBundle.putString("userBirthDay", userBirthDay);
		   	  mBundle.putString("userSign", usersign1);
		   	  mBundle.putString("userLocationFirst", userLocationFirst);
		   	  mBundle.putString("userLocationsecond", userLocationsecond);
		   	  mBundle.putString("userLocationstr", userLocationstr);
	       	  mBundle.putParcelableArrayList("userTag", userTagList);
	       	  mBundle.putParcelableArrayList("userExperience", userExperienceArrayList);
	       	  intent.putExtras(mBundle);
	       	  context.sendBroadcast(intent);
			
			// The screen closes only after the broadcast has been sent.
			finish();
			
			break;
		}
		// A failed save only toasts and hides the overlay, so the screen stays open for another
		// try.
		case INIT_SET_USER_INFO_DETAIL_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>++++++++++init_set_user_info_detail_network_error>>>>");
			UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_modify_profile_fail));
			refreshDarkImageView.clearAnimation();
			setTransparentBgVisibility(View.INVISIBLE);
			loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
			refreshDarkImageView.setVisibility(View.INVISIBLE);
			break;
		case INIT_SET_USER_INFO_DETAIL_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++++++init_set_user_info_detail_no_result>>>>");
			UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_modify_profile_fail));
			refreshDarkImageView.clearAnimation();
			setTransparentBgVisibility(View.INVISIBLE);
			loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
			refreshDarkImageView.setVisibility(View.INVISIBLE);
			break;
		// Posted after code 10140, whose description was already toasted on the UI thread, so this
		// case only hides the overlay.
		case INIT_SET_USER_INFO_DETAIL_ERROE:
			refreshDarkImageView.clearAnimation();
			setTransparentBgVisibility(View.INVISIBLE);
			loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
			refreshDarkImageView.setVisibility(View.INVISIBLE);
			break;
		}
		
        
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
		// Must come before setContentView; Android rejects a window feature request once content
		// has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.main_activity_modify_profile_new);
		// The white status bar is used only when light-mode icons could be switched on; otherwise
		// a dark gray bar keeps the light icons readable.
		if(StatusBarUtil.SetStatusBarLightMode(ModifyProfileActivityNew.this, true)){
			StatusBarUtil.setColor(ModifyProfileActivityNew.this, ContextCompat.getColor(ModifyProfileActivityNew.this, R.color.white), 0);
		}else{
			StatusBarUtil.setColor(ModifyProfileActivityNew.this, ContextCompat.getColor(ModifyProfileActivityNew.this, R.color.dark_gray_1), 0);
		}
		
		// Assigned before any task can start, because every listener and worker thread reads this
		// field.
		context = this;
		// Registers the activity with the application's activity list.
		IdolApplicationManager.getInstance().addActivity(this);
		
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		density = metrics.density;	
		deviceWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = this.getWindowManager().getDefaultDisplay().getHeight();
		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(context);
		
		// Local actions sent by the profile dialogs and editing screens; each one is handled by a
		// branch in MainReceiver.onReceive.
		IntentFilter intentFilter = new IntentFilter();
	       intentFilter.addAction("activity_finish");
	       intentFilter.addAction("modify_profile_update_personal_data");
	       intentFilter.addAction("modify_profile_add_experience_data");
	   	   intentFilter.addAction("modify_profile_modify_experience_data");
	       intentFilter.addAction("modify_profile_remove_experience_data");
	       intentFilter.addAction("modify_profile_show_experience_data");
	       intentFilter.addAction("modify_profile_check_nickname_exist");
	       mainReceiver = new MainReceiver();
	       // From API 33 the receiver must be registered with an export flag, and
	       // RECEIVER_NOT_EXPORTED keeps other apps out. Older versions use the overload whose
	       // broadcast permission senders must hold, with a null scheduler so onReceive runs on
	       // the main thread.
	       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
	           registerReceiver(mainReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
	       } else {
	           registerReceiver(mainReceiver, intentFilter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
	       }
		
	       scrollView = (ScrollView)findViewById(R.id.scroll_view);
	       rootviewRelativeLayout = (RelativeLayout)findViewById(R.id.rl_rootview);
	       titleBarRelativeLayout =(RelativeLayout)findViewById(R.id.title_bar);
	       actionbarReturnLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_return);
	       titleTextView = (TextView)findViewById(R.id.tv_title);
	       moreLinearLayout = (LinearLayout)findViewById(R.id.ll_more);
	       ivUserhead = (RoundedImageView)findViewById(R.id.imgv_userhead);
	       basicDataRelativeLayout = (RelativeLayout)findViewById(R.id.rl_basic_data);
	       basicDataNicknameRelativeLayout = (RelativeLayout)findViewById(R.id.rl_basic_data_nickname);
	       basicDataNicknameTextView = (TextView)findViewById(R.id.tv_basic_data_nickname);
	       basicDataIdolRelativeLayout = (RelativeLayout)findViewById(R.id.rl_basic_data_idol);
	       basicDataIdolTextView = (TextView)findViewById(R.id.tv_basic_data_idol);
	       basicDataGenderRelativeLayout = (RelativeLayout)findViewById(R.id.rl_basic_data_gender);
	       basicDataGenderTextView = (TextView)findViewById(R.id.tv_basic_data_gender);
	       basicDataBirthdayRelativeLayout = (RelativeLayout)findViewById(R.id.rl_basic_databirthday);
	       basicDataBirthdayTextView = (TextView)findViewById(R.id.tv_basic_data_databirthday);
	       basicDataLocationLinearLayout = (LinearLayout)findViewById(R.id.ll_basic_location);
	       basicDataLocationTextView = (TextView)findViewById(R.id.tv_basic_data_location);
	       
	       basicPersonalRelativeLayout = (RelativeLayout)findViewById(R.id.rl_basic_personal);
	       basicPersonalsignRelativeLayout = (RelativeLayout)findViewById(R.id.rl_basic_personal_sign);
	       basicPersonalsignEditText = (EditText)findViewById(R.id.edt_basic_personal_sign);
	       basicPersonaltagLinearLayout = (LinearLayout)findViewById(R.id.ll_basic_personal_tag);
	       basicPersonaltagTextView = (TextView)findViewById(R.id.tv_basic_personal_tag);
	       
	       basicLiveRelativeLayout = (RelativeLayout)findViewById(R.id.rl_basic_live);
	       liveExperienceHint = (TextView)findViewById(R.id.tv_live_experience_hint);
		   listview = (ListViewInScrollView)findViewById(R.id.listview);
		   basicLiveAddLinearLayout = (LinearLayout)findViewById(R.id.ll_basic_live_add);
		   
		   loadingDarkLinearLayout = (LinearLayout)findViewById(R.id.ll_loading_dark);
		   refreshDarkImageView = (ImageView)findViewById(R.id.imgv_refresh_dark);
		   progressbarTextView = (TextView)findViewById(R.id.tv_progressbar);
		   
		   transparentLinearLayout = (LinearLayout)findViewById(R.id.ll_transparent);
		   
		   // All six dialogs get this activity as both builder arguments, which lets them call
		   // back into its public methods such as setTransparentBgVisibility.
		   modifyProfileActivityNewNicknameDialog = new ModifyProfileActivityNewNicknameDialog
				    .Builder(ModifyProfileActivityNew.this,ModifyProfileActivityNew.this)
				    .create();
		   
		   modifyProfileActivityNewGenderDialog =  new ModifyProfileActivityNewGenderDialog
					.Builder(ModifyProfileActivityNew.this,ModifyProfileActivityNew.this)
					.create();
		   
		   modifyProfileActivityNewBirthDayDialog = new ModifyProfileActivityNewBirthDayDialog
					.Builder(ModifyProfileActivityNew.this,ModifyProfileActivityNew.this)
					.create();
		   
		   modifyProfileActivityNewLocationDialog = new ModifyProfileActivityNewLocationDialog
					.Builder(ModifyProfileActivityNew.this,ModifyProfileActivityNew.this)
					.create();
		   
		   modifyProfileActivityNewExperienceDialog = new ModifyProfileActivityNewExperienceDialog
					.Builder(ModifyProfileActivityNew.this,ModifyProfileActivityNew.this)
					.create();
		   
		   modifyProfileActivityNewExperienceEditDialog = new ModifyProfileActivityNewExperienceEditDialog
				    .Builder(ModifyProfileActivityNew.this,ModifyProfileActivityNew.this)
				    .create();
		   
		   // Fills the screen from cached preference values right away, before any network result
		   // arrives; the detail and tag tasks later replace them.
		   setUserHeadImageView(context,ivUserhead,UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
		   basicDataNicknameTextView.setText(UserParamSharedPreference.getInstance().getNickName(context));
		   basicDataIdolTextView.setText(UserParamSharedPreference.getInstance().getUserIdol(context));
		   basicDataGenderTextView.setText(UserParamSharedPreference.getInstance().getUserGender(context));
		   basicDataBirthdayTextView.setText(UserParamSharedPreference.getInstance().getUserBirthDay(context));
		   basicDataLocationTextView.setText(UserParamSharedPreference.getInstance().getUserLocationstr(context));
		   
		   basicPersonalsignEditText.setText(UserParamSharedPreference.getInstance().getUserSign(context));
		   
           // Same joining as the INIT_USER_TAG_LIST_DONE case, using the cached tag list.
           String personalTag = "";
           ArrayList<UserTag> userTagArrayList = UserTagListParamSharedPreference.getInstance().getUserTagListArrayList(context);
    	   if(userTagArrayList!=null){
    		   Logger.LOG(TAG, ">>>>>>++++++userTagArrayList !=null>>>>>>");
    		   for(int i=0;i<userTagArrayList.size();i++){
    			   UserTag userTag = userTagArrayList.get(i);
    			   if(i==userTagArrayList.size()-1){
    				   personalTag = personalTag + userTag.getTag();
    			   }else{
    				   personalTag = personalTag + userTag.getTag()+", ";
    			   }
    		   }
    		   Logger.LOG(TAG, ">>>>>>++++++personalTag =="+personalTag);
    		   basicPersonaltagTextView.setText(personalTag);
    	   }else{
    		   Logger.LOG(TAG, ">>>>>>++++++userTagArrayList ==null>>>>>>");
    	   }
		   
		   // Keeps spaces out of the sign as the user types.
		   basicPersonalsignEditText.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// removes the first blank found and tells the user that blanks are not allowed
				String editable = s.toString();
				// The first pass of the outer loop (i = 0) already scans the whole text, so j is
				// the index of the first space in s, and both loops stop there; later values of i
				// only run when the text has no space.
				try {
					Boolean isFind = false;
					for (int i = 0; i < editable.length(); i++) {
						char[] str = editable.substring(i).toCharArray();
						for (int j = 0; j < str.length; j++) {
							if (str[j] == ' ') {
								isFind = true;
							} else {
								isFind = false;
							}
							if (isFind) {
								UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_modify_profile_blank_tip));
								// Changing s inside afterTextChanged triggers the watcher again,
								// so the spaces go one per call with a toast each: "a b c" becomes
								// "ab c" and then "abc".
								s.delete(j, j + 1);
								break;
							}
						}
						if (isFind)
							break;
					}
					if (!isFind)
						return;
				} catch (Exception e) {
					Logger.LOG(TAG, e.toString());
				}
			}
		   });
		   
		   // Turns off scrollbars, dividers, the cache color hint and the pressed highlight, since
		   // the list sits inside the scroll view.
		   listview.setHaveScrollbar(false);
		   listview.setDivider(null);
		   listview.setCacheColorHint(0);
		   listview.setSelector(new ColorDrawable(0));
		   // The adapter starts on the still-empty visible list; later rebuilds refill this same
		   // list.
		   modifyProfileActivityNewExperienceAdapter = new ModifyProfileActivityNewExperienceAdapter(context, userExperienceArrayList);
		   listview.setAdapter(modifyProfileActivityNewExperienceAdapter);
		   
		   // Return button: sends the current values to the server in MODE_PULL_DOWN_REFRESH,
		   // writes the sign and nickname locally, broadcasts the update and closes without
		   // waiting for the reply.
		   actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				// A nickname equal to the stored one, ignoring case, is sent as null, so the save
				// request does not ask to change it; only a changed name is passed on.
				String userNickname = null;
				String userDataNickname = basicDataNicknameTextView.getText().toString();
				if(userDataNickname != null&&userDataNickname.equalsIgnoreCase(UserParamSharedPreference.getInstance().getNickName(context))){
					Logger.LOG(TAG, ">>>>>>++++++userDataNickname !=null>>>>>>");
					userNickname = null;
				}else{
					Logger.LOG(TAG, ">>>>>>++++++userDataNickname ==null>>>>>>");
					userNickname = userDataNickname;
				}
				String userIdol = UserParamSharedPreference.getInstance().getUserIdol(context);
				String userGender = UserParamSharedPreference.getInstance().getUserGender(context);
				String userBirthDay = UserParamSharedPreference.getInstance().getUserBirthDay(context);
				// Here gender is compared with two fixed literals rather than the string resources
				// used for the broadcast, giving "1", "2", or null when neither matches.
				if(userGender != null&&userGender.equalsIgnoreCase("男")){
					Logger.LOG(TAG, ">>>>>>++++++userGender !=null>>>>>>");
					userGender = "1";
				}else if(userGender != null&&userGender.equalsIgnoreCase("女")){
					Logger.LOG(TAG, ">>>>>>++++++userGender ==null>>>>>>");
					userGender = "2";
				}else{
					Logger.LOG(TAG, ">>>>>>++++++userGender !=null>>>>>>");
					userGender = null;
				}
				String userLocationFirst = UserParamSharedPreference.getInstance().getUserLocationFirst(context);
				String userLocationsecond = UserParamSharedPreference.getInstance().getUserLocationsecond(context);
				String userSign = UserParamSharedPreference.getInstance().getUserSign(context);
				
				Logger.LOG(TAG, ">>>>>>+++++userNickname =="+userNickname);
				Logger.LOG(TAG, ">>>>>>+++++userIdol =="+userIdol);
				Logger.LOG(TAG, ">>>>>>+++++userGender =="+userGender);
				Logger.LOG(TAG, ">>>>>>+++++userBirthDay =="+userBirthDay);
				Logger.LOG(TAG, ">>>>>>+++++userLocationFirst =="+userLocationFirst);
				Logger.LOG(TAG, ">>>>>>+++++userLocationsecond =="+userLocationsecond);
				Logger.LOG(TAG, ">>>>>>+++++usersign =="+userSign);
				
				// In MODE_PULL_DOWN_REFRESH a successful save posts nothing, and a failure posts
				// INIT_SET_USER_INFO_DETAIL_NO_RESULT, which may arrive after finish() below.
				if(IdolUtil.checkNet(context)){
					startInitsetUserInfoDetailDataTask(MODE_PULL_DOWN_REFRESH,userNickname,userIdol,userGender,userBirthDay,userLocationFirst,userLocationsecond,userSign);
				}
				
				String modifysignstr = basicPersonalsignEditText.getText().toString();
				UserParamSharedPreference.getInstance().setUserSign(context,modifysignstr);
				String usersign = UserParamSharedPreference.getInstance().getUserSign(context);
				Logger.LOG(TAG, ">>>>>>++++++usersign =="+usersign);
				
				// A nickname the server check reported as taken is not stored, so the broadcast
				// below carries the previous nickname.
				if(!userNicknameNotexist){
					Logger.LOG(TAG, ">>>>>>++++++~userNicknameNotexist ==");
				}else{
					Logger.LOG(TAG, ">>>>>>++++++userNicknameNotexist ==");
					String modifyusernicknamestr = basicDataNicknameTextView.getText().toString();
					UserParamSharedPreference.getInstance().setNickName(context,modifyusernicknamestr);
					String userNickname1 = UserParamSharedPreference.getInstance().getNickName(context);
					Logger.LOG(TAG, ">>>>>>++++++userNickname =="+userNickname1);
				}
				
				// Same broadcast as the successful-save case, rebuilt from the preferences just
				// updated.
				Intent intent = new Intent();
			   	intent.setAction("update_personal_page_data_after_modify");
			   	intent.setPackage(context.getPackageName());
			   	Bundle mBundle = new Bundle();
			   	String userid = UserParamSharedPreference.getInstance().getUserId(context);
			   	String usernickName = UserParamSharedPreference.getInstance().getNickName(context);
			   	String userIdol1 = UserParamSharedPreference.getInstance().getUserIdol(context);
			   	String userGender1 = UserParamSharedPreference.getInstance().getUserGender(context);
			   	if(userGender1!=null&&userGender1.equalsIgnoreCase(context.getResources().getString(R.string.idol_modify_profile_user_gender_male))){
			   		userGender1 = "1";
			   	}else if(userGender1!=null&&userGender1.equalsIgnoreCase(context.getResources().getString(R.string.idol_modify_profile_user_gender_female))){
			   		userGender1 = "2";
				}else{
					 userGender1 = "-1";
				}
			   	String userBirthDay1 = UserParamSharedPreference.getInstance().getUserBirthDay(context);
				long userBirthDayLon = StringUtil.convertToLong(userBirthDay1, StringUtil.DATE_FORMAT);
				Logger.LOG(TAG, ">>>>>>++++++userBirthDay =="+userBirthDay1);
				Logger.LOG(TAG, ">>>>>>++++++userBirthDayLon =="+userBirthDayLon);
				if(userBirthDay1==null||userBirthDay1.equalsIgnoreCase("")||userBirthDay1.equalsIgnoreCase("null")){
					userBirthDay1 = "-1"; 
				}else{
					userBirthDay1 = ""+userBirthDayLon;
				}
				String usersign1 = UserParamSharedPreference.getInstance().getUserSign(context);
			   	String userLocationFirst1 = UserParamSharedPreference.getInstance().getUserLocationFirst(context);
			   	String userLocationsecond1 = UserParamSharedPreference.getInstance().getUserLocationsecond(context);
			   	String userLocationstr = UserParamSharedPreference.getInstance().getUserLocationstr(context);
		       	ArrayList<UserTag> userTagArrayList = UserTagListParamSharedPreference.getInstance().getUserTagListArrayList(context);
		       	ArrayList<UserExperience> userExperienceArrayList = UserExpSharedPreference.getInstance().getUserExpList(context);

		       	mBundle.putString("userid",userid);
			   	mBundle.putString("usernickName",usernickName);
				mBundle.putString("userIdol",userIdol1);
			   	mBundle.putString("userGender",userGender1);
			   	mBundle.putString("userBirthDay", userBirthDay1);
			   	mBundle.putString("userSign", usersign1);
			   	mBundle.putString("userLocationFirst", userLocationFirst1);
			   	mBundle.putString("userLocationsecond", userLocationsecond1);
			   	mBundle.putString("userLocationstr", userLocationstr);
		       	mBundle.putParcelableArrayList("userTag", userTagArrayList);
		       	mBundle.putParcelableArrayList("userExperience", userExperienceArrayList);
		       	intent.putExtras(mBundle);
		       	context.sendBroadcast(intent);
				finish();
			}
		  });
		   
		   
		  // Save button: when online it shows the loading overlay, stores the sign, and sends the
		  // values in MODE_INIT_REFRESH, so the handler closes the screen only after the server
		  // confirms.
		  moreLinearLayout.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>+++++moreLinearLayout onClick>>>>>");
				if(IdolUtil.checkNet(context)){
					// The dim layer goes up first, so taps are caught while the spinner runs.
					setTransparentBgVisibility(View.VISIBLE);
					Animation rotate = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
					LinearInterpolator lir = new LinearInterpolator();
					rotate.setInterpolator(lir);
					refreshDarkImageView.startAnimation(rotate);
					String tip = context.getResources().getString(R.string.idol_modify_profile_user_info_ing);
					progressbarTextView.setText(tip);
					loadingDarkLinearLayout.setVisibility(View.VISIBLE);
					refreshDarkImageView.setVisibility(View.VISIBLE);
					
					String modifysignstr = basicPersonalsignEditText.getText().toString();
					UserParamSharedPreference.getInstance().setUserSign(context,modifysignstr);
					String usersign = UserParamSharedPreference.getInstance().getUserSign(context);
					Logger.LOG(TAG, ">>>>>>++++++usersign =="+usersign);
					
					// Same rule as the return button: an unchanged nickname (ignoring case) is
					// sent as null.
					String userNickname = null;
					String userDataNickname = basicDataNicknameTextView.getText().toString();
					if(userDataNickname != null&&userDataNickname.equalsIgnoreCase(UserParamSharedPreference.getInstance().getNickName(context))){
						Logger.LOG(TAG, ">>>>>>++++++userDataNickname !=null>>>>>>");
						userNickname = null;
					}else{
						Logger.LOG(TAG, ">>>>>>++++++userDataNickname ==null>>>>>>");
						userNickname = userDataNickname;
					}
					String userIdol = UserParamSharedPreference.getInstance().getUserIdol(context);
					String userGender = UserParamSharedPreference.getInstance().getUserGender(context);
					String userBirthDay = UserParamSharedPreference.getInstance().getUserBirthDay(context);
					if(userGender != null&&userGender.equalsIgnoreCase("男")){
						Logger.LOG(TAG, ">>>>>>++++++userGender !=null>>>>>>");
						userGender = "1";
					}else if(userGender != null&&userGender.equalsIgnoreCase("女")){
						Logger.LOG(TAG, ">>>>>>++++++userGender ==null>>>>>>");
						userGender = "2";
					}else{
						Logger.LOG(TAG, ">>>>>>++++++userGender !=null>>>>>>");
						userGender = null;
					}
					String userLocationFirst = UserParamSharedPreference.getInstance().getUserLocationFirst(context);
					String userLocationsecond = UserParamSharedPreference.getInstance().getUserLocationsecond(context);
					String userSign = UserParamSharedPreference.getInstance().getUserSign(context);
					
					Logger.LOG(TAG, ">>>>>>+++++userNickname =="+userNickname);
					Logger.LOG(TAG, ">>>>>>+++++userIdol =="+userIdol);
					Logger.LOG(TAG, ">>>>>>+++++userGender =="+userGender);
					Logger.LOG(TAG, ">>>>>>+++++userBirthDay =="+userBirthDay);
					Logger.LOG(TAG, ">>>>>>+++++userLocationFirst =="+userLocationFirst);
					Logger.LOG(TAG, ">>>>>>+++++userLocationsecond =="+userLocationsecond);
					Logger.LOG(TAG, ">>>>>>+++++usersign =="+userSign);
					
					// Network is checked a second time before the request starts; if it drops in
					// between, the overlay stays up because no result message will come.
					if(IdolUtil.checkNet(context)){
						startInitsetUserInfoDetailDataTask(MODE_INIT_REFRESH,userNickname,userIdol,userGender,userBirthDay,userLocationFirst,userLocationsecond,userSign);
					}
				}else{
					// When offline nothing is saved and the screen stays open.
					UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		  });
		   
		  // The handler only logs; having a listener makes the dim layer take taps meant for the
		  // views beneath it.
		  transparentLinearLayout.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++transparentLinearLayout onClick>>>>>>");
			}
			  
		  });
		  
	      // Seeds the nickname dialog with the name now on screen, which may be an unsaved edit,
	      // then shows it with the keyboard.
	      basicDataNicknameRelativeLayout.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>+++++basicDataNicknameRelativeLayout onClick>>>>>");
				setTransparentBgVisibility(View.VISIBLE);
				modifyProfileActivityNewNicknameDialog.setNickName(basicDataNicknameTextView.getText().toString());
				modifyProfileActivityNewNicknameDialog.show();
				// Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets the dialog's text
				// field take input-method focus; the soft-input mode resizes the window and asks
				// for the keyboard.
				modifyProfileActivityNewNicknameDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
				modifyProfileActivityNewNicknameDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
				openInputMethod();
			}
		   });
	   
		  // The idol is picked on its own screen; this activity learns of the change only through
		  // the "modify_profile_update_personal_data" broadcast.
		  basicDataIdolRelativeLayout.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>+++++basicDataIdolRelativeLayout onClick>>>>>");
				Intent intent = new Intent();
				intent.setClass(context, ModifyProfileActivityNewIdol.class);
				context.startActivity(intent);
			}
		   });
	   
		  basicDataGenderRelativeLayout.setOnClickListener(new View.OnClickListener(){

	    	@Override
	    	public void onClick(View v) {
	    		Logger.LOG(TAG, ">>>>>>+++++basicDataGenderRelativeLayout onClick>>>>>");
	    		setTransparentBgVisibility(View.VISIBLE);
	    		modifyProfileActivityNewGenderDialog.show();
	    	}
	    	});
	   
		  // Seeds the birthday dialog from the stored birthday when there is one.
		  basicDataBirthdayRelativeLayout.setOnClickListener(new View.OnClickListener(){

			  @Override
			  public void onClick(View v) {
				  Logger.LOG(TAG, ">>>>>>+++++basicDataBirthdayRelativeLayout onClick>>>>>");
				  setTransparentBgVisibility(View.VISIBLE);
				  
				  String userBirthDay =  UserParamSharedPreference.getInstance().getUserBirthDay(context);
				  // The stored text is parsed with DATE_FORMAT_4 here, while the broadcasts use
				  // DATE_FORMAT.
				  long userBirthDayLon = StringUtil.convertToLong(userBirthDay, StringUtil.DATE_FORMAT_4);
				  Logger.LOG(TAG, ">>>>>>+++++userBirthDay =="+userBirthDay);
				  Logger.LOG(TAG, ">>>>>>+++++userBirthDayLon =="+userBirthDayLon);
				  if(userBirthDay!=null&&!userBirthDay.equalsIgnoreCase("")&&!userBirthDay.equalsIgnoreCase("null")){
					  Logger.LOG(TAG, ">>>>>>+++++userBirthDay !=null>>>>>");
					  
					  // The parsed time is split into year, month and day strings through
					  // StringUtil formatters and given to the dialog before it is shown.
					  String year = StringUtil.longToDateFormater9(userBirthDayLon);
					  String month = StringUtil.longToDateFormater10(userBirthDayLon);
					  String day = StringUtil.longToDateFormater26(userBirthDayLon);
					  Logger.LOG(TAG, ">>>>>>+++++year =="+year);
					  Logger.LOG(TAG, ">>>>>>+++++month =="+month);
					  Logger.LOG(TAG, ">>>>>>+++++day =="+day);
					  modifyProfileActivityNewBirthDayDialog.setYear(year);
					  modifyProfileActivityNewBirthDayDialog.setMonth(month);
					  modifyProfileActivityNewBirthDayDialog.setDay(day);
					  modifyProfileActivityNewBirthDayDialog.show();
				  }else{
					  Logger.LOG(TAG, ">>>>>>+++++userBirthDay ==null>>>>>");
					  modifyProfileActivityNewBirthDayDialog.show();
				  }
			  }
			});
		  
		  basicDataLocationLinearLayout.setOnClickListener(new View.OnClickListener(){

			  @Override
			  public void onClick(View v) {
				  Logger.LOG(TAG, ">>>>>>++++++basicDataLocationLinearLayout onClick>>>>>>");
				  setTransparentBgVisibility(View.VISIBLE);
				  modifyProfileActivityNewLocationDialog.show();
			  }
			});
		  
		  // The tag screen returns its list through onActivityResult, which checks for this
		  // request code.
		  basicPersonaltagLinearLayout.setOnClickListener(new View.OnClickListener(){

			  @Override
			  public void onClick(View v) {
			   Logger.LOG(TAG, ">>>>>>+++++basicPersonaltagLinearLayout onClick>>>>>");
			   
			   Intent intent = new Intent();
			   intent.setClass(ModifyProfileActivityNew.this, ModifyProfileActivityNewUserTag.class);
			   startActivityForResult(intent, 17000);
			  }
			});
		  
		  // Adding an experience opens the dialog with the keyboard; the dialog reports back
		  // through the "modify_profile_add_experience_data" broadcast.
		  basicLiveAddLinearLayout.setOnClickListener(new View.OnClickListener(){

			  @Override
			  public void onClick(View v) {
			   Logger.LOG(TAG, ">>>>>>+++++basicLiveAddLinearLayout onClick>>>>>");
			   setTransparentBgVisibility(View.VISIBLE);
			   modifyProfileActivityNewExperienceDialog.show();
			   modifyProfileActivityNewExperienceDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
			   modifyProfileActivityNewExperienceDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
			  }
			});
		  
		  // The popup from the base activity toggles the dim layer through these callbacks: shown
		  // when it opens, gone when it is dismissed.
		  ivUserhead.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// 显示弹出的popup
					showPopupWindow(rootviewRelativeLayout, new showPopupWindowCallback() {

								@Override
								public void onShow() {
									transparentLinearLayout.setVisibility(View.VISIBLE);
								}

								@Override
								public void onDismiss() {
									transparentLinearLayout.setVisibility(View.GONE);
								}
							}, 1);
				}
			});
		  
	       // The cache counts as usable only when it holds at least one experience; an empty list
	       // takes the network-only path.
	       boolean isUserExperienceListCacheOK = false;
			
   			ArrayList<UserExperience> experienceArrayList = UserExpSharedPreference.getInstance().getUserExpList(context);
   			if(experienceArrayList!=null&&experienceArrayList.size()>0){
   				Logger.LOG(TAG, ">>>>>>>===userExperienceArrayListTemp =="+experienceArrayList);
   				isUserExperienceListCacheOK = true;
   			}
   			
   			if(isUserExperienceListCacheOK){//如果全部缓存
   				
   				Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
   				
   				
   				// The cached list is shown straight away, copied into the adapter's list object so
   				// the adapter keeps the same instance.
   				if(userExperienceArrayList!=null&&userExperienceArrayList.size()>0){
   					userExperienceArrayList.clear();
   				}
   				for(int i=0;i<experienceArrayList.size();i++){
   					userExperienceArrayList.add(experienceArrayList.get(i));
   				}
   				modifyProfileActivityNewExperienceAdapter.setUserExperienceArrayList(userExperienceArrayList);
   				if(userExperienceArrayList.isEmpty()){
   					liveExperienceHint.setVisibility(View.VISIBLE);
   				}else{
   					liveExperienceHint.setVisibility(View.GONE);
   				}
   				listview.setAdapter(modifyProfileActivityNewExperienceAdapter);
   				
   				
   				// Details and tags are fetched in MODE_INIT_REFRESH, so their handlers update the
   				// screen. The experience list is fetched in MODE_PULL_DOWN_REFRESH, so it refills
   				// only the temp list and the cache, and the screen keeps showing the cached copy.
   				if(IdolUtil.checkNet(context)){
					startInitGetUserInfoDetailDataTask(MODE_INIT_REFRESH);
					startInitGetUserTagListDataTask(MODE_INIT_REFRESH);
					startInitGetUserExperienceListDataTask(MODE_PULL_DOWN_REFRESH);
   				}
   				
   			}else{
   				// With no cached experiences the screen starts with an empty list, and the same
   				// three fetches run when online.
   				Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
   				if(IdolUtil.checkNet(context)){
					startInitGetUserInfoDetailDataTask(MODE_INIT_REFRESH);
					startInitGetUserTagListDataTask(MODE_INIT_REFRESH);
   					startInitGetUserExperienceListDataTask(MODE_PULL_DOWN_REFRESH);
   				}else{
   					// The handler only logs this code, so offline with no cache the list stays
   					// empty.
   					handler.sendEmptyMessage(INIT_USER_EXPERIENCE_NETWORK_ERROR);
   				}
   			}
		  
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		Logger.LOG(TAG, ">>>>>>++++++onStart>>>>");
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
	protected void onStop() {
		super.onStop();
		Logger.LOG(TAG, ">>>>>>++++++onStop>>>>");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>++++++onDestroy>>>>");
		// unregisterReceiver throws if the receiver is not registered, so the exception is caught
		// and printed instead of crashing onDestroy.
		try {
			if (mainReceiver != null) {
				unregisterReceiver(mainReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the tag screen's answer (request code 17000 with result code 17001) is handled; its
		// "userTagList" extra is joined with ", " the same way as elsewhere. The tag preference
		// store is not written here.
		if (requestCode == 17000 && resultCode == 17001) {
		   Bundle bundle = data.getExtras();
		   ArrayList<UserTag> userTagArrayList = bundle.getParcelableArrayList("userTagList");
		   String personalTag = "";
		   if(userTagArrayList!=null){
			   Logger.LOG(TAG, ">>>>>>++++++userTagArrayList !=null>>>>>>");
			   for(int i=0;i<userTagArrayList.size();i++){
				   UserTag userTag = userTagArrayList.get(i);
				   if(i==userTagArrayList.size()-1){
					   personalTag = personalTag + userTag.getTag();
				   }else{
					   personalTag = personalTag + userTag.getTag()+", ";
				   }
			   }
			   Logger.LOG(TAG, ">>>>>>++++++personalTag =="+personalTag);
			   basicPersonaltagTextView.setText(personalTag);
		   }else{
			   Logger.LOG(TAG, ">>>>>>++++++userTagArrayList ==null>>>>>>");
		   }
		}
		// Other request codes are left to the base activity, which is needed for the avatar flow
		// it runs.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void setAvatarFilePath(String avatarUrl) {
		setUserHeadImageView(context,ivUserhead,avatarUrl);
	}
	
	@Override
	protected void setAvatarError() {
		// Shown when the base activity cannot store the avatar; the fixed message text is shown as
		// is.
		UIHelper.ToastMessage(context, "储存卡错误");
	}
	
	/**
	 * Each start method builds a new Thread and starts it, so repeated calls run requests side by
	 * side; results come back only through handler.
	 */
	public void startInitGetUserInfoDetailDataTask(int mode){
		Logger.LOG(TAG, ">>>>++++++startInitGetUserInfoDetailDataTask>>>>>>>>>>>>>");
		InitGetUserInfoDetailDataTask initGetUserInfoDetailDataTask = new InitGetUserInfoDetailDataTask(mode);
		initGetUserInfoDetailDataTask.start();
	}
	
	/**
	 * The arguments pass straight into InitsetUserInfoDetailDataTask; a null nickname or gender
	 * means that field is left out of the change.
	 */
	public void startInitsetUserInfoDetailDataTask(int mode,String userNickname,String userIdol,String userGender,String userBirthDay,String userLocationFirst,String userLocationsecond,String usersign){
		Logger.LOG(TAG, ">>>>++++++startInitsetUserInfoDetailDataTask>>>>>>>>>>>>>");
		InitsetUserInfoDetailDataTask initsetUserInfoTask = new InitsetUserInfoDetailDataTask(mode,userNickname,userIdol,userGender,userBirthDay,userLocationFirst,userLocationsecond,usersign);
		initsetUserInfoTask.start();
	}
	
	public void startInitGetUserTagListDataTask(int mode){
		Logger.LOG(TAG, ">>>>++++++startInitGetUserTagListDataTask>>>>>>>>>>>>>");
		InitGetUserTagListDataTask initGetUserTagListDataTask = new InitGetUserTagListDataTask(mode);
		initGetUserTagListDataTask.start();
	}
	
	public void startInitGetUserExperienceListDataTask(int mode){
		Logger.LOG(TAG, ">>>>++++++startInitGetUserExperienceListDataTask>>>>>>>>>>>>>");
		InitGetUserExperienceListDataTask initGetUserExperienceListDataTask = new InitGetUserExperienceListDataTask(mode);
		initGetUserExperienceListDataTask.start();
	}
	
	/**
	 * Serves both add and edit: a null _id with FROM_ADD_USER_EXPERIENCE for a new entry, the
	 * entry's _id with FROM_MODIFY_USER_EXPERIENCE for an edit.
	 */
	public void startInitAddUserExperienceDataTask(int mode,int from,String _id,String action,String year,String month,String day){
		Logger.LOG(TAG, ">>>>++++++startInitAddUserExperienceDataTask>>>>>>>>>>>>>");
		InitAddUserExperienceDataTask initAddUserExperienceDataTask = new InitAddUserExperienceDataTask(mode,from,_id,action,year,month,day);
		initAddUserExperienceDataTask.start();
	}
	
	public void startInitRemoveUserExperienceDataTask(int mode,String _id){
		Logger.LOG(TAG, ">>>>++++++startInitRemoveUserExperienceDataTask>>>>>>>>>>>>>");
		InitRemoveUserExperienceDataTask initRemoveUserExperienceDataTask = new InitRemoveUserExperienceDataTask(mode,_id);
		initRemoveUserExperienceDataTask.start();
	}
	
	/**
	 * The result reaches doHandlerStuff as a CHECKNICKNAME code and sets userNicknameNotexist.
	 */
	public void startCheckNickNameTask(String usernickName){
		Logger.LOG(TAG, ">>>>>>++++++startCheckNickNameTask>>>>>>");
		ChecknickNameTask checknickNameTask = new ChecknickNameTask(usernickName);
		checknickNameTask.start();
	}
	
	/**
	 * Builds an image tag holding the URL, with the same drawable as loading placeholder and error
	 * image, stores it on the view, and then hands the view to the application's image loader.
	 */
	public void setUserHeadImageView(Context context, ImageView iv, String url) { 
		Logger.LOG("debug", "设置头像: "+url);
		ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context,R.drawable.idol_photo_loading_default_black40);
		imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
		iv.setTag(imageTagFactory.build(url, context));
		IdolApplication.getImageLoader().getLoader().load(iv, false);
	}
	
	/**
	 * Shared with the dialogs, which receive this activity through their builders and can hide the
	 * dim layer when they close.
	 */
	public void setTransparentBgVisibility(int visibility){
		transparentLinearLayout.setVisibility(visibility);
	}
	
	/**
	 * Hides the keyboard for the window that holds v.
	 */
	public void closeInputMethod(View v){
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
	
	/**
	 * toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown; it is
	 * called after the nickname dialog opens.
	 */
	public void openInputMethod(){
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			String modifysignstr = basicPersonalsignEditText.getText().toString();
			UserParamSharedPreference.getInstance().setUserSign(context,modifysignstr);
			String usersign = UserParamSharedPreference.getInstance().getUserSign(context);
			Logger.LOG(TAG, ">>>>>>++++++usersign =="+usersign);
			
			if(!userNicknameNotexist){
				Logger.LOG(TAG, ">>>>>>++++++~userNicknameNotexist ==");
			}else{
				Logger.LOG(TAG, ">>>>>>++++++userNicknameNotexist ==");
				String modifyusernicknamestr = basicDataNicknameTextView.getText().toString();
				UserParamSharedPreference.getInstance().setNickName(context,modifyusernicknamestr);
				String userNickname1 = UserParamSharedPreference.getInstance().getNickName(context);
				Logger.LOG(TAG, ">>>>>>++++++userNickname =="+userNickname1);
			}
			
			Intent intent = new Intent();
		   	intent.setAction("update_personal_page_data_after_modify");
		   	intent.setPackage(context.getPackageName());
		   	Bundle mBundle = new Bundle();
		   	String userid = UserParamSharedPreference.getInstance().getUserId(context);
		   	String usernickName = UserParamSharedPreference.getInstance().getNickName(context);
		   	String userIdol1 = UserParamSharedPreference.getInstance().getUserIdol(context);
		   	String userGender1 = UserParamSharedPreference.getInstance().getUserGender(context);
		   	if(userGender1!=null&&userGender1.equalsIgnoreCase(context.getResources().getString(R.string.idol_modify_profile_user_gender_male))){
		   		userGender1 = "1";
		   	}else if(userGender1!=null&&userGender1.equalsIgnoreCase(context.getResources().getString(R.string.idol_modify_profile_user_gender_female))){
		   		userGender1 = "2";
			}else{
				 userGender1 = "-1";
			}
		   	String userBirthDay1 = UserParamSharedPreference.getInstance().getUserBirthDay(context);
			long userBirthDayLon = StringUtil.convertToLong(userBirthDay1, StringUtil.DATE_FORMAT);
			Logger.LOG(TAG, ">>>>>>++++++userBirthDay =="+userBirthDay1);
			Logger.LOG(TAG, ">>>>>>++++++userBirthDayLon =="+userBirthDayLon);
			if(userBirthDay1==null||userBirthDay1.equalsIgnoreCase("")||userBirthDay1.equalsIgnoreCase("null")){
				userBirthDay1 = "-1"; 
			}else{
				userBirthDay1 = ""+userBirthDayLon;
			}
			String usersign1 = UserParamSharedPreference.getInstance().getUserSign(context);
		   	String userLocationFirst1 = UserParamSharedPreference.getInstance().getUserLocationFirst(context);
		   	String userLocationsecond1 = UserParamSharedPreference.getInstance().getUserLocationsecond(context);
		   	String userLocationstr = UserParamSharedPreference.getInstance().getUserLocationstr(context);
	       	ArrayList<UserTag> userTagArrayList = UserTagListParamSharedPreference.getInstance().getUserTagListArrayList(context);
	       	ArrayList<UserExperience> userExperienceArrayList = UserExpSharedPreference.getInstance().getUserExpList(context);

	       	mBundle.putString("userid",userid);
		   	mBundle.putString("usernickName",usernickName);
			mBundle.putString("userIdol",userIdol1);
		   	mBundle.putString("userGender",userGender1);
		   	mBundle.putString("userBirthDay", userBirthDay1);
		   	mBundle.putString("userSign", usersign1);
		   	mBundle.putString("userLocationFirst", userLocationFirst1);
		   	mBundle.putString("userLocationsecond", userLocationsecond1);
		   	mBundle.putString("userLocationstr", userLocationstr);
	       	mBundle.putParcelableArrayList("userTag", userTagArrayList);
	       	mBundle.putParcelableArrayList("userExperience", userExperienceArrayList);
	       	intent.putExtras(mBundle);
	       	context.sendBroadcast(intent);
		}
		// The back key itself is passed on to the default handling, which closes the activity.
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}
	
	/**
	 * Background check whether a new nickname is free. It posts CHECKNICKNAME_NICKNAME_NOT_EXIST
	 * or CHECKNICKNAME_NICKNAME_EXIST, carrying the name in a bundle when it is free.
	 */
	class ChecknickNameTask extends Thread{

	    private String usernickName;
	    
	       public String getUsernickName() {
			return usernickName;
		}
	
	
	   	public void setUsernickName(String usernickName) {
			this.usernickName = usernickName;
		}
	
	
	public ChecknickNameTask(String usernickName){
	        this.usernickName = usernickName;
	    }
	    
	    @Override
	    public void run() {
	    	// A name equal to the stored one, ignoring case, counts as free at once without a
	    	// network call, and the result is posted with no delay.
	    	if(usernickName != null && usernickName.equalsIgnoreCase(UserParamSharedPreference.getInstance().getNickName(context))){//用户名没有被修改
	    		Logger.LOG(TAG, ">>>>>>++++++用户名没有被修改>>>>>>");
	    		Message message1 = Message.obtain();
	    		message1.what = CHECKNICKNAME_NICKNAME_NOT_EXIST;
				Bundle bundle2 = new Bundle();
				bundle2.putString("nickName", usernickName);
				message1.setData(bundle2);
	    		handler.sendMessage(message1);
	        }else{//用户名已被修改
	        	Logger.LOG(TAG, ">>>>>>++++++用户名已被修改>>>>>>");
			    // The name is posted as the "nickname" form field and the reply is parsed by Gson
			    // into NormalResponse.
			    Map<String,String> map = new HashMap<String, String>();
			    map.put("nickname", usernickName);
			    try {
			    	String response  = HttpUtility.getInstance().executeNormalTask(HttpMethod.Post, "http://user.profile-api.example/login.php?action=checknickname", map);
			    	Logger.LOG(TAG, ">>>>>>++++++checknickName response =="+response);
					NormalResponse normalResponse = new Gson().fromJson(response,NormalResponse.class);
					if(normalResponse!=null){
						// Only an ok value of "1" means the name is free; any other value, or an
						// empty parse, counts as taken.
						if(normalResponse.getOk() != null&&normalResponse.getOk().equalsIgnoreCase("1")){//用户名不存在
							Logger.LOG(TAG, ">>>>>>++++++normalResponse.getOk != null>>>>>>");
							Message message1 = Message.obtain();
							message1.what = CHECKNICKNAME_NICKNAME_NOT_EXIST;
							Bundle bundle2 = new Bundle();
							bundle2.putString("nickName", usernickName);
							message1.setData(bundle2);
							// Each server-based result is posted 1000 ms late, so it arrives at
							// least a second after the check starts.
							handler.sendMessageDelayed(message1, 1000);
						}else{//用户名已存在
							Logger.LOG(TAG, ">>>>>>++++++normalResponse.getOk == null>>>>>>");
							handler.sendEmptyMessageDelayed(CHECKNICKNAME_NICKNAME_EXIST, 1000);
						}
					}else{
						handler.sendEmptyMessageDelayed(CHECKNICKNAME_NICKNAME_EXIST, 1000);
					}
				} catch (HttpException e) {
					e.printStackTrace();
					handler.sendEmptyMessageDelayed(CHECKNICKNAME_NICKNAME_EXIST, 1000);
				}
	        }
	        
	        
	    }
	}
	
	/**
	 * Sends the profile fields to the server. On success it stores a non-empty nickname, and it
	 * posts INIT_SET codes according to the mode and the exception code.
	 */
	class InitsetUserInfoDetailDataTask extends Thread{

	    private int mode;
	    private String userNickname;
	    private String userIdol;
	    private String userGender;
	    private String userBirthDay;
	    private String userLocationFirst;
	    private String userLocationsecond;
	    private String usersign;
	    
	       public int getMode() {
			return mode;
		}


		public void setMode(int mode) {
			this.mode = mode;
		}
		
		
		
		public String getUserNickname() {
			return userNickname;
		}


		public void setUserNickname(String userNickname) {
			this.userNickname = userNickname;
		}


		public String getUserIdol() {
			return userIdol;
		}


		public void setUserIdol(String userIdol) {
			this.userIdol = userIdol;
		}


		public String getUserGender() {
			return userGender;
		}


		public void setUserGender(String userGender) {
			this.userGender = userGender;
		}


		public String getUserBirthDay() {
			return userBirthDay;
		}


		public void setUserBirthDay(String userBirthDay) {
			this.userBirthDay = userBirthDay;
		}

		

		public String getUserLocationFirst() {
			return userLocationFirst;
		}


		public void setUserLocationFirst(String userLocationFirst) {
			this.userLocationFirst = userLocationFirst;
		}


		public String getUserLocationsecond() {
			return userLocationsecond;
		}


		public void setUserLocationsecond(String userLocationsecond) {
			this.userLocationsecond = userLocationsecond;
		}


		public String getUsersign() {
			return usersign;
		}


		public void setUsersign(String usersign) {
			this.usersign = usersign;
		}


		/**
		 * Values are captured when the task is built, so edits made on screen after start() are
		 * not sent.
		 */
		public InitsetUserInfoDetailDataTask(int mode,String userNickname,String userIdol,String userGender,String userBirthDay,String userLocationFirst,String userLocationsecond,String usersign){
	        this.mode = mode;
	        this.userNickname = userNickname;
	        this.userIdol = userIdol;
	        this.userGender = userGender;
	        this.userBirthDay = userBirthDay;
	        this.userLocationFirst = userLocationFirst;
	        this.userLocationsecond = userLocationsecond;
	        this.usersign = usersign;
	    }
	    
	    @Override
	    public void run() {
	    	super.run();
	    	
	    	// The channel id, IMEI and MAC address are read on the worker thread and passed into
	    	// every request builder, as in each task below.
	    	String channelId = IdolUtil.getChanelId(context.getApplicationContext());
	    	String imei = IdolUtil.getIMEI(context.getApplicationContext());
	    	String mac = IdolUtil.getMac(context.getApplicationContext());
	    	Logger.LOG(TAG, ">>>>>++++++channelId =="+channelId);
	 	   	Logger.LOG(TAG, ">>>>>++++++imei =="+imei);
	 	   	Logger.LOG(TAG, ">>>>>++++++mac =="+mac);
	 	   	
	    	GetUserInfoDetailSetRequest request = new GetUserInfoDetailSetRequest.Builder(channelId,imei,mac,userNickname,userIdol,userGender,userBirthDay,userLocationFirst,userLocationsecond,usersign).create();
	    	restHttpUtil.request(request, new ResponseListener<GetUserInfoDetailSetResponse>(){

				@Override
				public void onComplete(GetUserInfoDetailSetResponse result) {
					// Success needs a response whose ok field is "1", ignoring case; any other
					// reply is a failure.
					if(result!=null&&result.ok!=null&&result.ok.equalsIgnoreCase("1")){
						// Only a non-empty nickname is stored, because null means the name was not
						// changed.
						if(userNickname!=null&&!userNickname.equalsIgnoreCase("")){
							Logger.LOG(TAG, ">>>>>>++++++userNickname !=null>>>>>>");
							UserParamSharedPreference.getInstance().setNickName(context,userNickname);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++userNickname ==null>>>>>>");
						}
						// Only MODE_INIT_REFRESH (the save button) posts DONE, which closes the
						// screen; the return button has already closed it.
						if(mode==MODE_INIT_REFRESH){
							Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>");
							handler.sendEmptyMessage(INIT_SET_USER_INFO_DETAIL_DONE);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>");
						}
					}else{
						if(mode==MODE_INIT_REFRESH){
							Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>");
							handler.sendEmptyMessage(INIT_SET_USER_INFO_DETAIL_NO_RESULT);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>");
							handler.sendEmptyMessage(INIT_SET_USER_INFO_DETAIL_NO_RESULT);
						}
					}
				}

				@Override
				public void onRestException(final RestException e) {
					Logger.LOG(TAG, ">>>>>>++++++onRestException =="+e.toString());
					// Most exception codes, and the default case, end in
					// INIT_SET_USER_INFO_DETAIL_NO_RESULT; only 10115, 10117 and 10140 take other
					// paths.
					switch(e.getCode()){
					case 10114:
						Logger.LOG(TAG, ">>>>onRestException 登陆失败>>>>");
						handler.sendEmptyMessage(INIT_SET_USER_INFO_DETAIL_NO_RESULT);
						break;	
					case 10096:
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
						if(mode==MODE_INIT_REFRESH){
							Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>");
							handler.sendEmptyMessage(INIT_SET_USER_INFO_DETAIL_NO_RESULT);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>");
							handler.sendEmptyMessage(INIT_SET_USER_INFO_DETAIL_NO_RESULT);
						}
						break;
					case 10097:
						Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
						if(mode==MODE_INIT_REFRESH){
							Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>");
							handler.sendEmptyMessage(INIT_SET_USER_INFO_DETAIL_NO_RESULT);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>");
							handler.sendEmptyMessage(INIT_SET_USER_INFO_DETAIL_NO_RESULT);
						}
						break;
					case 10094:
						Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
						if(mode==MODE_INIT_REFRESH){
							Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>");
							handler.sendEmptyMessage(INIT_SET_USER_INFO_DETAIL_NO_RESULT);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>");
							handler.sendEmptyMessage(INIT_SET_USER_INFO_DETAIL_NO_RESULT);
						}
						break;
					case 10098:
						Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
						if(mode==MODE_INIT_REFRESH){
							Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>");
							handler.sendEmptyMessage(INIT_SET_USER_INFO_DETAIL_NO_RESULT);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>");
							handler.sendEmptyMessage(INIT_SET_USER_INFO_DETAIL_NO_RESULT);
						}
						break;
					case 10099:
						Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
						if(mode==MODE_INIT_REFRESH){
							Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>");
							handler.sendEmptyMessage(INIT_SET_USER_INFO_DETAIL_NO_RESULT);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>");
							handler.sendEmptyMessage(INIT_SET_USER_INFO_DETAIL_NO_RESULT);
						}
						break;
					case 10115:
						Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
						// Sends the user to the login screen through the handler.
						handler.sendEmptyMessage(USER_UN_LOGIN);
						break;
					case 10117:
						Logger.LOG(TAG, ">>>>onRestException 昵称已被使用>>>>");
						// The server turned the nickname down, so the handler hides the overlay
						// and shows the failure toast.
						handler.sendEmptyMessage(INIT_USER_NICKNAME_EXIST);
						break;
					case 10140:
						// The exception's description is toasted through runOnUiThread because
						// this listener may not run on the UI thread; the ERROE code then only
						// hides the overlay.
						ModifyProfileActivityNew.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								UIHelper.ToastMessage(context,e.getDescription());
							}
						});
						handler.sendEmptyMessage(INIT_SET_USER_INFO_DETAIL_ERROE);
						break;
					default:
						handler.sendEmptyMessage(INIT_SET_USER_INFO_DETAIL_NO_RESULT);
						break;
					}
				}
	    		
	    	});
	    }
	}
	
	
	/**
	 * Fetches the full profile of the stored user id, writes each field into
	 * UserParamSharedPreference, and posts INIT_GET_USER_INFO_DETAIL_DONE so the handler refreshes
	 * the rows. The mode is stored but not read.
	 */
	class InitGetUserInfoDetailDataTask extends Thread{

	    private int mode;
	    
	       public int getMode() {
			return mode;
		}


		public void setMode(int mode) {
			this.mode = mode;
		}


		public InitGetUserInfoDetailDataTask(int mode){
	        this.mode = mode;
	    }
	    
	    @Override
	    public void run() {
	    	super.run();
	    	
	    	String channelId = IdolUtil.getChanelId(context.getApplicationContext());
	    	String imei = IdolUtil.getIMEI(context.getApplicationContext());
	    	String mac = IdolUtil.getMac(context.getApplicationContext());
	    	Logger.LOG(TAG, ">>>>>++++++channelId =="+channelId);
	 	   	Logger.LOG(TAG, ">>>>>++++++imei =="+imei);
	 	   	Logger.LOG(TAG, ">>>>>++++++mac =="+mac);
	 	   	
	    	// The request takes the stored user id and a fixed 0 as its last builder argument.
	    	GetUserInfoDetailRequest request = new GetUserInfoDetailRequest.Builder(channelId,imei,mac,UserParamSharedPreference.getInstance().getUserId(context),0).create();
	    	restHttpUtil.request(request, new ResponseListener<GetUserInfoDetailResponse>(){

				@Override
				public void onComplete(GetUserInfoDetailResponse result) {
					if(result!=null){
						String userNickname = result.getNickname();
						String userIdol = result.getFavorite_star();
						int usersex = result.getSex();
						String userBirthDay = result.getBirthday();
						int userLocationFirst = result.getLocation_first();
						int userLocationsecond = result.getLocation_second();
						String userLocationstr = result.getLocation_str();
						String userSign = result.getSign();
						int verify = result.getVerify();
						String verifyInfo = result.getVerify_info();
						String weiboUrl = result.getWeibo_url();
						int score = result.getScore();
						int level = result.getLevel();
						String levelImg = result.getLevel_img();
						String register_time = result.getRegister_time();
						Logger.LOG(TAG, ">>>>>>++++++userNickname =="+userNickname);
						Logger.LOG(TAG, ">>>>>>++++++userIdol =="+userIdol);
						Logger.LOG(TAG, ">>>>>>++++++usersex =="+usersex);
						Logger.LOG(TAG, ">>>>>>++++++userBirthDay =="+userBirthDay);
						Logger.LOG(TAG, ">>>>>>++++++userLocationFirst =="+userLocationFirst);
						Logger.LOG(TAG, ">>>>>>++++++userLocationsecond =="+userLocationsecond);
						Logger.LOG(TAG, ">>>>>>++++++userLocationstr =="+userLocationstr);
						Logger.LOG(TAG, ">>>>>>++++++userSign =="+userSign);
						Logger.LOG(TAG, ">>>>>>++++++verify =="+verify);
						Logger.LOG(TAG, ">>>>>>++++++verifyInfo =="+verifyInfo);
						Logger.LOG(TAG, ">>>>>>++++++weibo_url =="+weiboUrl);
						Logger.LOG(TAG, ">>>>>>++++++score =="+score);
						Logger.LOG(TAG, ">>>>>>++++++level =="+level);
						Logger.LOG(TAG, ">>>>>>++++++level_img =="+levelImg);
						Logger.LOG(TAG, ">>>>>>++++++register_time =="+register_time);
						
						// The nickname is stored as returned, even if it is null.
						UserParamSharedPreference.getInstance().setNickName(context,userNickname);
						// The idol is kept only when the server sends real text, so an empty value
						// or "null" leaves the stored idol unchanged.
						if(userIdol!=null&&!userIdol.equalsIgnoreCase("")&&!userIdol.equalsIgnoreCase("null")){
							UserParamSharedPreference.getInstance().setUserIdol(context,userIdol);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++userIdol ==null>>>>>>");
						}
						// Sex 1 and 2 are stored as the male and female display strings that the
						// rest of the screen compares against; any other value leaves the stored
						// gender unchanged.
						if(usersex==1){
							UserParamSharedPreference.getInstance().setUserGender(context,context.getResources().getString(R.string.idol_modify_profile_user_gender_male));
						}else if(usersex==2){
							UserParamSharedPreference.getInstance().setUserGender(context,context.getResources().getString(R.string.idol_modify_profile_user_gender_female));
						}else{
							Logger.LOG(TAG, ">>>>>>++++++usersex error>>>>>>");
						}
						// The birthday comes as a number in text form, is parsed with
						// Long.parseLong and stored as formatted text, which the screen shows
						// directly.
						if(userBirthDay!=null&&!userBirthDay.equalsIgnoreCase("")&&!userBirthDay.equalsIgnoreCase("null")){
							Logger.LOG(TAG, ">>>>>>++++++userBirthDay !=null>>>>>>");
							String userBirthDaystr = StringUtil.longToDateFormater25(Long.parseLong(userBirthDay));
							Logger.LOG(TAG, ">>>>>>++++++userBirthDaystr =="+userBirthDaystr);
							UserParamSharedPreference.getInstance().setUserBirthDay(context,userBirthDaystr);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++userBirthDay ==null>>>>>>");
						}
						// The two location codes are stored as text, with zero values included.
						UserParamSharedPreference.getInstance().setUserLocationFirst(context,""+userLocationFirst);
						UserParamSharedPreference.getInstance().setUserLocationsecond(context,""+userLocationsecond);
						// A real stored location is never replaced by the placeholder literal:
						// with one stored, only a non-placeholder server value overwrites it. With
						// none or the placeholder stored, the server value always goes in, split
						// into first and second parts by StringUtil.
						if(UserParamSharedPreference.getInstance().getUserLocationstr(context)!=null&&!UserParamSharedPreference.getInstance().getUserLocationstr(context).equalsIgnoreCase("无")){
							Logger.LOG(TAG, ">>>>>>++++++UserParamSharedPreference.getInstance.getUserLocationstr !=null>>>>>>");
							if(userLocationstr!=null&&userLocationstr.equalsIgnoreCase("无")){
								Logger.LOG(TAG, ">>>>>>++++++userLocationstr ==无>>>>>>");
							}else{
								Logger.LOG(TAG, ">>>>>>++++++userLocationstr !=无>>>>>>");
								UserParamSharedPreference.getInstance().setUserLocationFirststr(context,StringUtil.getUserLocationFirststr(userLocationstr));
								UserParamSharedPreference.getInstance().setUserLocationsecondstr(context,StringUtil.getUserLocationsecondstr(userLocationstr));
								UserParamSharedPreference.getInstance().setUserLocationstr(context,userLocationstr);
							}
						}else{
							Logger.LOG(TAG, ">>>>>>++++++UserParamSharedPreference.getInstance.getUserLocationstr ==null>>>>>>");
							UserParamSharedPreference.getInstance().setUserLocationFirststr(context,StringUtil.getUserLocationFirststr(userLocationstr));
							UserParamSharedPreference.getInstance().setUserLocationsecondstr(context,StringUtil.getUserLocationsecondstr(userLocationstr));
							UserParamSharedPreference.getInstance().setUserLocationstr(context,userLocationstr);
						}
						// The remaining profile fields are stored as returned, with no checks.
						UserParamSharedPreference.getInstance().setVerify(context,verify);
						UserParamSharedPreference.getInstance().setVerifyInfo(context,verifyInfo);
						UserParamSharedPreference.getInstance().setWeiboUrl(context,weiboUrl);
						UserParamSharedPreference.getInstance().setScore(context,score);
						UserParamSharedPreference.getInstance().setLevel(context,level);
						UserParamSharedPreference.getInstance().setLevelImg(context,levelImg);
						UserParamSharedPreference.getInstance().setRegisterTime(context,register_time);
						
						// Posted only after every write above, so the handler reads fresh values.
						handler.sendEmptyMessage(INIT_GET_USER_INFO_DETAIL_DONE);
					}else{
						handler.sendEmptyMessage(INIT_GET_USER_INFO_DETAIL_NO_RESULT);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>++++++onRestException =="+e.toString());
					handler.sendEmptyMessage(INIT_GET_USER_INFO_DETAIL_NO_RESULT);
				}
	    		
	    	});
	    }
	}
	
	/**
	 * Fetches the user's tag strings and stores them as UserTag objects in
	 * UserTagListParamSharedPreference, which the handler and the broadcasts read.
	 */
	class InitGetUserTagListDataTask extends Thread{

	    private int mode;
	    
	       public int getMode() {
			return mode;
		}


		public void setMode(int mode) {
			this.mode = mode;
		}


		public InitGetUserTagListDataTask(int mode){
	        this.mode = mode;
	    }
	    
	    @Override
	    public void run() {
	    	super.run();
	    	
	    	String channelId = IdolUtil.getChanelId(context.getApplicationContext());
	    	String imei = IdolUtil.getIMEI(context.getApplicationContext());
	    	String mac = IdolUtil.getMac(context.getApplicationContext());
	    	Logger.LOG(TAG, ">>>>>++++++channelId =="+channelId);
	 	   	Logger.LOG(TAG, ">>>>>++++++imei =="+imei);
	 	   	Logger.LOG(TAG, ">>>>>++++++mac =="+mac);
	 	   	
	    	GetUserTagListRequest request = new GetUserTagListRequest.Builder(channelId,imei,mac,UserParamSharedPreference.getInstance().getUserId(context)).create();
	    	restHttpUtil.request(request, new ResponseListener<GetUserTagListResponse>(){

				@Override
				public void onComplete(GetUserTagListResponse response) {
					if(response!=null){
						// The server returns plain strings; each becomes a UserTag with tagOn 0.
						String[] list = response.list;
						if(list!=null&&list.length>0){
							ArrayList<UserTag> userTagArrayList = new ArrayList<UserTag>();
							for(int i=0;i<list.length;i++){
								String tag = list[i];
								UserTag userTag = new UserTag();
								userTag.setTag(tag);
								userTag.setTagOn(0);
								userTagArrayList.add(userTag);
							}
							// The stored list is replaced only when the server returned at least
							// one tag; an empty or missing list leaves the cache as it was.
							UserTagListParamSharedPreference.getInstance().setUserTagListArrayList(context, userTagArrayList);
							
							// The handler rebuilds the tag text from the store only in
							// MODE_INIT_REFRESH, which onCreate uses.
							if(mode==MODE_INIT_REFRESH){
								Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>");
								handler.sendEmptyMessage(INIT_USER_TAG_LIST_DONE);
							}else{
								Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>");
							}
						}else{
							if(mode==MODE_INIT_REFRESH){
								Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>");
								handler.sendEmptyMessage(INIT_USER_TAG_LIST_FAIL);
							}else{
								Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>");
							}
						}
					}else{
						if(mode==MODE_INIT_REFRESH){
							Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>");
							handler.sendEmptyMessage(INIT_USER_TAG_LIST_FAIL);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>");
						}
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>++++++onRestException =="+e.toString());
					if(mode==MODE_INIT_REFRESH){
						Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>");
						handler.sendEmptyMessage(INIT_USER_TAG_LIST_FAIL);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>");
					}
				}
	    		
	    	});
	    }
	}
	
	
	/**
	 * Fetches the user's experiences into userExperienceArrayListTemp and the
	 * UserExpSharedPreference cache; the visible list is rebuilt from them only in
	 * MODE_INIT_REFRESH.
	 */
	class InitGetUserExperienceListDataTask extends Thread{

	    private int mode;
	    
	       public int getMode() {
			return mode;
		}


		public void setMode(int mode) {
			this.mode = mode;
		}


		public InitGetUserExperienceListDataTask(int mode){
	        this.mode = mode;
	    }
	    
	    @Override
	    public void run() {
	    	super.run();
	    	
	    	String channelId = IdolUtil.getChanelId(context.getApplicationContext());
	    	String imei = IdolUtil.getIMEI(context.getApplicationContext());
	    	String mac = IdolUtil.getMac(context.getApplicationContext());
	    	Logger.LOG(TAG, ">>>>>++++++channelId =="+channelId);
	 	   	Logger.LOG(TAG, ">>>>>++++++imei =="+imei);
	 	   	Logger.LOG(TAG, ">>>>>++++++mac =="+mac);
	 	   	
	    	GetUserExperienceListRequest request = new GetUserExperienceListRequest.Builder(channelId,imei,mac,UserParamSharedPreference.getInstance().getUserId(context)).create();
	    	restHttpUtil.request(request, new ResponseListener<GetUserExperienceListResponse>(){

				@Override
				public void onComplete(GetUserExperienceListResponse response) {
					if(response!=null){
						UserExperience[] list = response.list;
						if(list!=null&&list.length>0){
							// The temp list is cleared only when the server returned entries, so
							// an empty answer keeps local entries.
							if(userExperienceArrayListTemp!=null&&userExperienceArrayListTemp.size()>0){
								userExperienceArrayListTemp.clear();
							}
							// This loop runs on the worker thread while the receiver reads the
							// same temp list on the main thread.
							for(int i=0;i<list.length;i++){
								userExperienceArrayListTemp.add(list[i]);
								UserExperience userExperience = list[i];
								// Item type 0 is set on the same object just added to the temp
								// list, since both references point to it.
								userExperience.setItemType(0);
								String userExperience_id = userExperience.get_id();
								String userExperience_action = userExperience.getAction();
								String userExperience_year = userExperience.getYear();
								String userExperience_month = userExperience.getMonth();
								String userExperience_day = userExperience.getDay();
								Logger.LOG(TAG, ">>>>++++++_id =="+userExperience_id);
								Logger.LOG(TAG, ">>>>++++++action =="+userExperience_action);
								Logger.LOG(TAG, ">>>>++++++year =="+userExperience_year);
								Logger.LOG(TAG, ">>>>++++++month>>>>"+userExperience_month);
								Logger.LOG(TAG, ">>>>++++++day>>>>"+userExperience_day);
							}
							// The cache is overwritten with the server list, _ids included, which
							// the modify and remove broadcasts later match on.
							UserExpSharedPreference.getInstance().setUserExpList(context, userExperienceArrayListTemp);
							
							// onCreate uses MODE_PULL_DOWN_REFRESH, so that fetch posts nothing
							// and the visible list keeps its cached copy until a broadcast
							// rebuilds it from the temp list.
							if(mode==MODE_INIT_REFRESH){
								Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>");
								handler.sendEmptyMessage(INIT_USER_EXPERIENCE_DONE);
							}else{
								Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>");
							}
						}else{
							if(mode==MODE_INIT_REFRESH){
								Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>");
								handler.sendEmptyMessage(INIT_USER_EXPERIENCE_NO_RESULT);
							}else{
								Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>");
							}
						}
					}else{
						if(mode==MODE_INIT_REFRESH){
							Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>");
							handler.sendEmptyMessage(INIT_USER_EXPERIENCE_NO_RESULT);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>");
						}
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>++++++onRestException =="+e.toString());
					if(mode==MODE_INIT_REFRESH){
						Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>");
						handler.sendEmptyMessage(INIT_USER_EXPERIENCE_NO_RESULT);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>");
					}
				}
	    		
	    	});
	    }
	}
	
	/**
	 * Sends one experience to the server as a new entry when _id is null, or as an edit of that
	 * _id, and posts ADD_DONE or ADD_FAIL with "from" set to the source. The mode is stored but
	 * not read.
	 */
	class InitAddUserExperienceDataTask extends Thread{

	    private int mode;
	    private int from;
	    private String _id;
	    private String action;
	    private String year;
	    private String month;
	    private String day;
	    
	       public int getMode() {
			return mode;
		}


		public void setMode(int mode) {
			this.mode = mode;
		}
		
		public int getFrom() {
			return from;
		}


		public void setFrom(int from) {
			this.from = from;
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


		public String getYear() {
			return year;
		}


		public void setYear(String year) {
			this.year = year;
		}


		public String getMonth() {
			return month;
		}


		public void setMonth(String month) {
			this.month = month;
		}


		public String getDay() {
			return day;
		}


		public void setDay(String day) {
			this.day = day;
		}


		public InitAddUserExperienceDataTask(int mode,int from,String _id,String action,String year,String month,String day){
	        this.mode = mode;
	        this.from =  from;
	        this._id = _id;
	        this.action = action;
	        this.year = year;
	        this.month = month;
	        this.day = day;
	    }
	    
	    @Override
	    public void run() {
	    	super.run();
	    	
	    	String channelId = IdolUtil.getChanelId(context.getApplicationContext());
	    	String imei = IdolUtil.getIMEI(context.getApplicationContext());
	    	String mac = IdolUtil.getMac(context.getApplicationContext());
	    	Logger.LOG(TAG, ">>>>>++++++channelId =="+channelId);
	 	   	Logger.LOG(TAG, ">>>>>++++++imei =="+imei);
	 	   	Logger.LOG(TAG, ">>>>>++++++mac =="+mac);
	 	   	
	    	GetUserExperienceAddRequest request = new GetUserExperienceAddRequest.Builder(channelId,imei,mac,_id,action,year,month,day).create();
	    	restHttpUtil.request(request, new ResponseListener<GetUserExperienceAddResponse>(){

				@Override
				public void onComplete(GetUserExperienceAddResponse response) {
					// Only an ok of "1" counts as success; a missing response or any other value
					// posts ADD_FAIL with the same "from".
					if(response!=null&&response.ok!=null&&response.ok.equalsIgnoreCase("1")){
						Logger.LOG(TAG, ">>>>>>++++++response !=null>>>>>>");
						Message message = Message.obtain();
						message.what = INIT_USER_EXPERIENCE_ADD_DONE;
						Bundle bundle = new Bundle();
						bundle.putInt("from", from);
						message.setData(bundle);
						handler.sendMessage(message);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++response ==null>>>>>>");
						Message message = Message.obtain();
						message.what = INIT_USER_EXPERIENCE_ADD_FAIL;
						Bundle bundle = new Bundle();
						bundle.putInt("from", from);
						message.setData(bundle);
						handler.sendMessage(message);
					}
				}

				// Network and server errors also post ADD_FAIL. The local list and cache were
				// changed before the request, so they keep the edit either way.
				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>++++++onRestException =="+e.toString());
					Message message = Message.obtain();
					message.what = INIT_USER_EXPERIENCE_ADD_FAIL;
					Bundle bundle = new Bundle();
					bundle.putInt("from", from);
					message.setData(bundle);
					handler.sendMessage(message);
				}
	    		
	    	});
	    }
	}
	
	/**
	 * Deletes the experience with the given _id on the server and posts REMOVE_DONE or
	 * REMOVE_FAIL, both of which the handler only logs.
	 */
	class InitRemoveUserExperienceDataTask extends Thread{

	    private int mode;
	    private String _id;
	    
	       public int getMode() {
			return mode;
		}


		public void setMode(int mode) {
			this.mode = mode;
		}
		
		
		
		public String get_id() {
			return _id;
		}


		public void set_id(String _id) {
			this._id = _id;
		}


		public InitRemoveUserExperienceDataTask(int mode,String _id){
	        this.mode = mode;
	        this._id = _id;
	    }
	    
	    @Override
	    public void run() {
	    	super.run();
	    	
	    	String channelId = IdolUtil.getChanelId(context.getApplicationContext());
	    	String imei = IdolUtil.getIMEI(context.getApplicationContext());
	    	String mac = IdolUtil.getMac(context.getApplicationContext());
	    	Logger.LOG(TAG, ">>>>>++++++channelId =="+channelId);
	 	   	Logger.LOG(TAG, ">>>>>++++++imei =="+imei);
	 	   	Logger.LOG(TAG, ">>>>>++++++mac =="+mac);
	 	   	
	    	GetUserExperienceRemoveRequest request = new GetUserExperienceRemoveRequest.Builder(channelId,imei,mac,_id).create();
	    	restHttpUtil.request(request, new ResponseListener<GetUserExperienceRemoveResponse>(){

				@Override
				public void onComplete(GetUserExperienceRemoveResponse response) {
					// Only an ok of "1" counts as removed; the local lists were already updated by
					// the receiver.
					if(response!=null&&response.ok!=null&&response.ok.equalsIgnoreCase("1")){
						Logger.LOG(TAG, ">>>>>>++++++response !=null>>>>>>");
						handler.sendEmptyMessage(INIT_USER_EXPERIENCE_REMOVE_DONE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++response ==null>>>>>>");
						handler.sendEmptyMessage(INIT_USER_EXPERIENCE_REMOVE_FAIL);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>++++++onRestException =="+e.toString());
					handler.sendEmptyMessage(INIT_USER_EXPERIENCE_REMOVE_FAIL);
				}
	    		
	    	});
	    }
	}
	
	/**
	 * InputFilter that trims each inserted chunk on its own: a paste of " ab " goes in as "ab",
	 * and a single typed space becomes empty and is dropped. Text already in the field is not
	 * touched.
	 */
	public static class TrimFilter implements InputFilter
	{
	    @Override
	    public CharSequence filter(CharSequence source, int start, int end,
	            Spanned dest, int dstart, int dend)
	    {
	        // Returning null tells the framework to keep the input as it is; deletions arrive with
	        // an empty source.
	        if(source.length() < 1)
	        {
	            return null;
	        }  
	        // The whole source is trimmed, not just the start to end range the framework passes
	        // in.
	        String s = String.valueOf(source.toString().toCharArray()).trim();
	        // For styled input the spans in the source range are copied onto the trimmed text from
	        // offset 0.
	        if(source instanceof Spanned)
	        {  
	            SpannableString  sp = new SpannableString(s);
	            TextUtils.copySpansFrom((Spanned)source,start,end,null,sp,0);
	            return sp;  
	        }else
	        {  
	            return s;  
	        }  
	    }  
	}
	
	/**
	 * InputFilter that swaps each line break in inserted text for a space, so "a\nb" goes in as "a
	 * b"; the length stays the same because every character maps to exactly one.
	 */
	public static class EnterFilter implements InputFilter
	{
	    @Override
	    public CharSequence filter(CharSequence source, int start, int end,
	            Spanned dest, int dstart, int dend)
	    {
	        if(source.length() < 1)
	        {
	            return null;
	        }  
	        // j always moves with i, so temp ends up with exactly v.length characters.
	        char[] v = source.toString().toCharArray();
	        int j = 0;
	        char[] temp = new char[v.length];
	        for (int i = 0; i < v.length; i++)
	        {
	            char item = v[i];
	            if (item == '\n')
	            {
	                temp[j] = ' ';
	                j++;
	            }
	            else
	            {
	                temp[j] = v[i];
	                j++;
	            }
	        }
	        String s = String.valueOf(temp);
	        // Styled input keeps its spans, copied onto the new text from offset 0.
	        if(source instanceof Spanned)
	        {  
	            SpannableString  sp = new SpannableString(s);
	            TextUtils.copySpansFrom((Spanned)source,start,end,null,sp,0);
	            return sp;  
	        }else
	        {  
	            return s;  
	        }  
	    }  
	}
	
	/**
	 * Handles the app-local broadcasts named in onCreate. The context parameter shadows the
	 * activity's field here, so preference calls use the receiver's context, while checkNet is
	 * given the activity's field explicitly.
	 */
	class MainReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {

			// Lets another screen close this one.
			if (intent.getAction().equals("activity_finish")) {
				 finish(); 
			}else if (intent.getAction().equals("modify_profile_update_personal_data")) {
				 Logger.LOG(TAG, ">>>>>>++++++modify_profile_update_personal_data>>>>>>");
				 
				 basicDataNicknameTextView.setText(UserParamSharedPreference.getInstance().getNickName(context));
				 basicDataIdolTextView.setText(UserParamSharedPreference.getInstance().getUserIdol(context));
				 basicDataGenderTextView.setText(UserParamSharedPreference.getInstance().getUserGender(context));
				 basicDataBirthdayTextView.setText(UserParamSharedPreference.getInstance().getUserBirthDay(context));
				 basicDataLocationTextView.setText(UserParamSharedPreference.getInstance().getUserLocationstr(context));
				 basicPersonalsignEditText.setText(UserParamSharedPreference.getInstance().getUserSign(context));
				 
			}else if (intent.getAction().equals("modify_profile_add_experience_data")) {
				 Logger.LOG(TAG, ">>>>>>++++++modify_profile_add_experience_data>>>>>>");
				 
				 Bundle bundle = intent.getExtras();
				 UserExperience userExperience = bundle.getParcelable("userExperience");
				 if(userExperience!=null&&userExperience.getAction()!=null){
					 Logger.LOG(TAG, ">>>>>>++++++userExperience !=null>>>>>>");
					 
					 // Appended to the temp list, then the visible list is rebuilt from it as in
					 // the other branches.
					 userExperienceArrayListTemp.add(userExperience);
					 if(userExperienceArrayList!=null&&userExperienceArrayList.size()>0){
						 userExperienceArrayList.clear();
					 }
					 for(int i=0;i<userExperienceArrayListTemp.size();i++){
						 userExperienceArrayList.add(userExperienceArrayListTemp.get(i));
					 }
					 if(userExperienceArrayList.isEmpty()){
						liveExperienceHint.setVisibility(View.VISIBLE);
					}else{
						liveExperienceHint.setVisibility(View.GONE);
					}
					modifyProfileActivityNewExperienceAdapter.setUserExperienceArrayList(userExperienceArrayList);
					modifyProfileActivityNewExperienceAdapter.notifyDataSetChanged();
					
					// Offline, the entry shows on screen but reaches neither the cache nor the
					// server.
					if(IdolUtil.checkNet(ModifyProfileActivityNew.this.context)){
						ArrayList<UserExperience> experienceArrayList = UserExpSharedPreference.getInstance().getUserExpList(context);
						if(experienceArrayList == null){
							experienceArrayList = new ArrayList<UserExperience>();
						}
						// The cached copy is a new object holding only action and date, with no
						// _id, because the server has not assigned one yet.
						UserExperience userExperienceNew = new UserExperience();
						userExperienceNew.setAction(userExperience.getAction());
						userExperienceNew.setYear(userExperience.getYear());
						userExperienceNew.setMonth(userExperience.getMonth());
						userExperienceNew.setDay(userExperience.getDay());
						experienceArrayList.add(userExperienceNew);
						UserExpSharedPreference.getInstance().setUserExpList(context, experienceArrayList);
						// A null _id with FROM_ADD_USER_EXPERIENCE makes the add task create the
						// entry.
						startInitAddUserExperienceDataTask(MODE_INIT_REFRESH,FROM_ADD_USER_EXPERIENCE,null,userExperience.getAction(),userExperience.getYear(),userExperience.getMonth(),userExperience.getDay());
					}
					 
				 }else{
					 Logger.LOG(TAG, ">>>>>>++++++userExperience ==null>>>>>>");
				 }
			}else if (intent.getAction().equals("modify_profile_modify_experience_data")) {
				 Logger.LOG(TAG, ">>>>>>++++++modify_profile_modify_experience_data>>>>>>");
				 
				 Bundle bundle = intent.getExtras();
				 UserExperience userExperience = bundle.getParcelable("userExperience");
				 if(userExperience!=null&&userExperience.getAction()!=null){
					 Logger.LOG(TAG, ">>>>>>++++++userExperience !=null>>>>>>");
					Logger.LOG(TAG, ">>>>>>+++++++++++++++++++userExperience.get_id =="+userExperience.get_id());
					Logger.LOG(TAG, ">>>>>>+++++++++++++++++++userExperience.getAction =="+userExperience.getAction());
					Logger.LOG(TAG, ">>>>>>+++++++++++++++++++userExperience.getYear =="+userExperience.getYear());
					Logger.LOG(TAG, ">>>>>>+++++++++++++++++++userExperience.getMonth =="+userExperience.getMonth());
					Logger.LOG(TAG, ">>>>>>+++++++++++++++++++userExperience.getDay =="+userExperience.getDay());
					// Entries without an _id, such as ones added during this session, never match,
					// so they cannot be edited through this branch.
					for(int i=0;i<userExperienceArrayListTemp.size();i++){
						UserExperience userExperienceModify = userExperienceArrayListTemp.get(i);
						if(userExperienceModify!=null&&userExperienceModify.get_id()!=null&&userExperience!=null&&userExperienceModify.get_id().equalsIgnoreCase(userExperience.get_id())){
							userExperienceModify.setAction(userExperience.getAction());
							userExperienceModify.setYear(userExperience.getYear());
							userExperienceModify.setMonth(userExperience.getMonth());
							userExperienceModify.setDay(userExperience.getDay());
						}
					}
					if(userExperienceArrayList!=null&&userExperienceArrayList.size()>0){
						userExperienceArrayList.clear();
					}
					for(int i=0;i<userExperienceArrayListTemp.size();i++){
						userExperienceArrayList.add(userExperienceArrayListTemp.get(i));
					}
					if(userExperienceArrayList.isEmpty()){
						liveExperienceHint.setVisibility(View.VISIBLE);
					}else{
						liveExperienceHint.setVisibility(View.GONE);
					}
					modifyProfileActivityNewExperienceAdapter.setUserExperienceArrayList(userExperienceArrayList);
					modifyProfileActivityNewExperienceAdapter.notifyDataSetChanged();
					
					// The cache is read fresh from the store, changed in place and written back,
					// so it does not share objects with the temp list.
					if(IdolUtil.checkNet(ModifyProfileActivityNew.this.context)){
						ArrayList<UserExperience> experienceArrayList = UserExpSharedPreference.getInstance().getUserExpList(context);
						if(experienceArrayList == null){
							experienceArrayList = new ArrayList<UserExperience>();
						}
						for(int i=0;i<experienceArrayList.size();i++){
							UserExperience userExperienceModify = experienceArrayList.get(i);
							if(userExperienceModify!=null&&userExperienceModify.get_id()!=null&&userExperienceModify.get_id().equalsIgnoreCase(userExperience.get_id())){
								userExperienceModify.setAction(userExperience.getAction());
								userExperienceModify.setYear(userExperience.getYear());
								userExperienceModify.setMonth(userExperience.getMonth());
								userExperienceModify.setDay(userExperience.getDay());
							}
						}
						UserExpSharedPreference.getInstance().setUserExpList(context, experienceArrayList);
						// The add task is reused for edits: passing the _id with
						// FROM_MODIFY_USER_EXPERIENCE sends the change for that entry.
						startInitAddUserExperienceDataTask(MODE_INIT_REFRESH,FROM_MODIFY_USER_EXPERIENCE,userExperience.get_id(),userExperience.getAction(),userExperience.getYear(),userExperience.getMonth(),userExperience.getDay());
					}
					
				 }else{
					 Logger.LOG(TAG, ">>>>>>++++++userExperience ==null>>>>>>");
				 }
			}else if (intent.getAction().equals("modify_profile_remove_experience_data")) {
				 Logger.LOG(TAG, ">>>>>>++++++modify_profile_remove_experience_data>>>>>>");
				 
				 Bundle bundle = intent.getExtras();
				 String userExperience_id = bundle.getString("_id");
				 // An empty or missing _id does nothing, so entries added in this session without
				 // an _id cannot be removed here.
				 if(userExperience_id!=null&&!userExperience_id.equalsIgnoreCase("")){
					 Logger.LOG(TAG, ">>>>>>++++++_id !=null>>>>>>");
					 for(int i=0;i<userExperienceArrayListTemp.size();i++){
						 UserExperience userExperience_temp = userExperienceArrayListTemp.get(i);
						 if(userExperience_temp!=null&&userExperience_temp.get_id()!=null&&userExperience_temp.get_id().equalsIgnoreCase(userExperience_id)){
							 userExperienceArrayListTemp.remove(i);
						 }
					 }
					 if(userExperienceArrayList!=null&&userExperienceArrayList.size()>0){
						 userExperienceArrayList.clear();
					 }
					 for(int i=0;i<userExperienceArrayListTemp.size();i++){
						 userExperienceArrayList.add(userExperienceArrayListTemp.get(i));
					 }
					if(userExperienceArrayList.isEmpty()){
						liveExperienceHint.setVisibility(View.VISIBLE);
					}else{
						liveExperienceHint.setVisibility(View.GONE);
					}
					modifyProfileActivityNewExperienceAdapter.setUserExperienceArrayList(userExperienceArrayList);
					modifyProfileActivityNewExperienceAdapter.notifyDataSetChanged();
					
					
					// Offline, the entry disappears from the screen but stays in the cache and on
					// the server.
					if(IdolUtil.checkNet(ModifyProfileActivityNew.this.context)){
						ArrayList<UserExperience> experienceArrayList = UserExpSharedPreference.getInstance().getUserExpList(context);
						if(experienceArrayList == null){
							experienceArrayList = new ArrayList<UserExperience>();
						}
						for(int i=0;i<experienceArrayList.size();i++){
							UserExperience userExperienceRemove = experienceArrayList.get(i);
							if(userExperienceRemove!=null&&userExperienceRemove.get_id()!=null&&userExperienceRemove.get_id().equalsIgnoreCase(userExperience_id)){
								experienceArrayList.remove(i);
							}
						}
						Logger.LOG(TAG, "写入缓存经历集合大小："+experienceArrayList.size());
						UserExpSharedPreference.getInstance().setUserExpList(context, experienceArrayList);
						startInitRemoveUserExperienceDataTask(MODE_INIT_REFRESH,userExperience_id);
					}
				 }else{
					 Logger.LOG(TAG, ">>>>>>++++++_id ==null>>>>>>");
				 }
			}else if (intent.getAction().equals("modify_profile_show_experience_data")) {
				 Logger.LOG(TAG, ">>>>>>++++++modify_profile_show_experience_data>>>>>>");
				 setTransparentBgVisibility(View.VISIBLE);
				 Bundle bundle = intent.getExtras();
				 String userExperience_id = bundle.getString("_id");
				 String userExperience_detailExperience = bundle.getString("detailExperience");
				 String userExperience_year = bundle.getString("year");
				 String userExperience_month = bundle.getString("month");
				 String userExperience_day = bundle.getString("day");
				 
				 Logger.LOG(TAG, ">>>>>>++++++_id =="+userExperience_id);
				 Logger.LOG(TAG, ">>>>>>++++++detailExperience =="+userExperience_detailExperience);
				 Logger.LOG(TAG, ">>>>>>++++++year =="+userExperience_year);
				 Logger.LOG(TAG, ">>>>>>++++++month =="+userExperience_month);
				 Logger.LOG(TAG, ">>>>>>++++++day =="+userExperience_day);
				 
				 modifyProfileActivityNewExperienceEditDialog.set_id(userExperience_id);
				 modifyProfileActivityNewExperienceEditDialog.setDetailExperience(userExperience_detailExperience);
				 modifyProfileActivityNewExperienceEditDialog.setYear(userExperience_year);
				 modifyProfileActivityNewExperienceEditDialog.setMonth(userExperience_month);
				 modifyProfileActivityNewExperienceEditDialog.setDay(userExperience_day);
				 modifyProfileActivityNewExperienceEditDialog.show();
				 modifyProfileActivityNewExperienceEditDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
				 modifyProfileActivityNewExperienceEditDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
			}else if (intent.getAction().equals("modify_profile_check_nickname_exist")) {
				 Logger.LOG(TAG, ">>>>>>++++++modify_profile_check_nickname_exist>>>>>>");
				 Bundle bundle = intent.getExtras();
				 String nickName = bundle.getString("nickName");
				 basicDataNicknameTextView.setText(nickName);
				 if(IdolUtil.checkNet(ModifyProfileActivityNew.this.context)){
					startCheckNickNameTask(nickName);
				 }
			}
		}
	}
	
	/**
	 * Handler subclass that holds the activity through WeakReferenceHandler and passes each
	 * message to doHandlerStuff along with that reference.
	 */
	private static class myHandler extends WeakReferenceHandler<ModifyProfileActivityNew> {

		public myHandler(ModifyProfileActivityNew reference) {
			super(reference);
		}

		@Override
		public void handleMessage(ModifyProfileActivityNew reference, Message msg)
		{
			// Every message code posted to handler ends up here.
			reference.doHandlerStuff(msg);
		}
	}
	
}
