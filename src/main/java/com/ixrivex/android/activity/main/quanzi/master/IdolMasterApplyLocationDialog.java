package com.ixrivex.android.activity.main.quanzi.master;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.ModifyProfileLocationListRequest;
import com.ixrivex.android.apis.ModifyProfileLocationListResponse;
import com.ixrivex.android.apis.bean.UserLocation;
import com.ixrivex.android.apis.bean.UserLocationCity;
import com.ixrivex.android.config.sharedpreference.api.AllLocationFirstListParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.AllLocationsecondListParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.wheel.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Uses its own layout inside an AlertDialog, so the usual title, message and button setters are
 * not used here.
 */
public class IdolMasterApplyLocationDialog extends AlertDialog {  
    
	private static final String TAG = "IdolMasterApplyLocationDialog";
    
	/**
	 * Passed to the fetch thread. Init mode makes the result post a message that builds the
	 * wheels, while pull-down mode only rewrites the caches and leaves the wheels on screen
	 * unchanged.
	 */
	private static final int MODE_INIT_REFRESH = 10;
	private static final int MODE_PULL_DOWN_REFRESH = 11;
	
	/**
	 * Assigned in onCreate before any fetch thread is started, because the thread's run() calls
	 * it.
	 */
	private RestHttpUtil restHttpUtil;
	

	/**
	 * Message codes handled by doHandlerStuff. In init mode the fetch sends DONE for a non-null
	 * response and NO_RESULT for a null response or a RestException.
	 */
	private static final int INIT_MODIFY_PROFILE_LOCATION_DONE = 10081;
	private static final int INIT_MODIFY_PROFILE_LOCATION_NETWORK_ERROR = 10082;
	private static final int INIT_MODIFY_PROFILE_LOCATION_NO_RESULT = 10083;
	
	/**
	 * Handled by sending the user to the login flow through IdolUtil.
	 */
	private static final int USER_UN_LOGIN = 17441;
   
	private RelativeLayout locationRelativeLayout;
	
	private ImageView refreshImageView;
	private WheelView wheelProvince;
	private WheelView wheelCity;
	
	/**
	 * Province names in cache order, so index i here and index i in userLocationFirstItemArrayList
	 * describe the same province.
	 */
	private String[]  mProvinceDatas;
	
	/**
	 * The first list holds provinces as name/value pairs. The second holds city groups, and each
	 * group's value is matched against a province value. Both fields are replaced wholesale from
	 * the caches, never edited in place.
	 */
	private ArrayList<UserLocation> userLocationFirstItemArrayList = new ArrayList<UserLocation>();
	private ArrayList<UserLocationCity> userLocationsecondItemArrayList = new ArrayList<UserLocationCity>();
	
	/**
	 * Province name to city-name array. The array is null when no city group matches the
	 * province's value. The map is never cleared, so a rebuild overwrites entries by name.
	 */
	private  Map<String, String[]> mCitisDatasMap  = new HashMap<String, String[]>();
	
	private TextView confirmTextView;
	
	/**
	 * The province name is the key updateCities looks up, and the province value is compared with
	 * city group values. These defaults hold until a wheel listener or updateCities overwrites
	 * them.
	 */
	private String currentProviceName = "北京";
	private String currentProviceValue = "1";
	private String currentCityName = "北京";
	private String currentCityValue = "1";
	
	/**
	 * Messages the fetch callbacks send arrive here and are passed on to doHandlerStuff.
	 */
	myHandler handler = new myHandler(this);
	
	private Context context;
	
	private IdolMasterApplyAcitivty idolMasterApplyAcitivty;
	
	/**
	 * Filled by the confirm click and sent as the broadcast extras.
	 */
	private String location;
	private String locationFirst;
	private String locationSecond;
	
	/**
	 * Runs on the handler's thread, so it is the only place the fetch result reaches the views.
	 * The DONE branch repeats the cached-data setup from onCreate, using data the worker has just
	 * written to the caches.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		case INIT_MODIFY_PROFILE_LOCATION_DONE:
			Logger.LOG(TAG, ">>>>++++++++++init_modify_profile_location_done>>>>");
			// Swaps the spinner for the wheels, the reverse of the state onCreate sets up while
			// data is missing.
			refreshImageView.clearAnimation(); //stop animation
			refreshImageView.setVisibility(View.INVISIBLE);
			
			wheelProvince.setVisibility(View.VISIBLE);
			wheelCity.setVisibility(View.VISIBLE);
			
			 // The worker stores the response only in the caches, so they are read again here.
			 // Replacing the fields also updates what the wheel listeners scan.
			 ArrayList<UserLocation> localUserLocationFirstItemArrayList = AllLocationFirstListParamSharedPreference.getInstance().getUserLocationItemArrayList(context);
			 ArrayList<UserLocationCity> localUserLocationsecondItemArrayList = AllLocationsecondListParamSharedPreference.getInstance().getUserLocationItemArrayList(context);
			 userLocationFirstItemArrayList = localUserLocationFirstItemArrayList;
			 userLocationsecondItemArrayList = localUserLocationsecondItemArrayList;
			
			//初始化必要的模块数据
			   //初始化getMProvinceDatas的集合（用于存放省的集合）
			   int i = 0, j = 0;
			   mProvinceDatas  =  new String[localUserLocationFirstItemArrayList.size()];
			   
			   for(i = 0; i < localUserLocationFirstItemArrayList.size(); i++){
				   UserLocation userLocation = localUserLocationFirstItemArrayList.get(i);
				   String name = userLocation.getName();
				   String value = userLocation.getValue();
					
				   //保存个省的名字
				   mProvinceDatas[i] = name;
				   
				   
				   // Stays null when no city group's value matches this province. If several
				   // groups match, the last one wins. For example, a province with value "1" and
				   // groups valued "1" and "2" gets the names from group "1".
				   String []  cities = null;
				   for(j = 0; j < localUserLocationsecondItemArrayList.size(); j++){
					   if(value != null && value.equalsIgnoreCase(localUserLocationsecondItemArrayList.get(j).getValue())){
						   UserLocation[] cityItem  = localUserLocationsecondItemArrayList.get(j).getList();
						   cities = new String[cityItem.length];
						   int k = 0;
						   for(k = 0; k < cityItem.length; k++){
							   String cityName = cityItem[k].getName();
							   String cityValue = cityItem[k].getValue();
							   cities[k] = cityName;
						   }
					   }
				   }
				   
				   // Keyed by name, so two provinces with the same name share one entry, and the
				   // later one's cities win.
				   mCitisDatasMap.put(name, cities);   
			   }
			   
			   
			Logger.LOG(TAG, ">>>>>++++++++++++++++++++mProvinceDatas ==" + mProvinceDatas);
			Logger.LOG(TAG, ">>>>>++++++++++++++++++++mCitisDatasMap ==" + mCitisDatasMap);
			
			// The province wheel starts at selection 1, while updateCities starts the city wheel
			// at selection 0.
			wheelProvince.setOffset(1);
			wheelProvince.setItems(Arrays.asList(mProvinceDatas));
			wheelProvince.setSeletion(1);
			// On a province pick, the "无" entry clears the province value. Otherwise the value is
			// found by a case-insensitive name scan where the last match wins, and if no name
			// matches the previous value stays. The city wheel is then rebuilt.
			wheelProvince.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
				@Override
				public void onSelected(int selectedIndex, String item) {
					Logger.LOG(TAG, ">>>>>>++++++wheelYear selectedIndex==" + selectedIndex + ", item==" + item);
					currentProviceName = item;
					
					if(currentProviceName != null && currentProviceName.equalsIgnoreCase("无")){
						Logger.LOG(TAG, ">>>>>>++++++currentProviceName !=null>>>>>>");
						currentProviceValue = null;
					}else{
						Logger.LOG(TAG, ">>>>>>++++++currentProviceName ==null>>>>>>");
						int i = 0;
						for(i = 0; i < userLocationFirstItemArrayList.size(); i ++){
							UserLocation userLocation = userLocationFirstItemArrayList.get(i);
							String provinceName = userLocation.getName();
							String provinceValue = userLocation.getValue();
							
							if(provinceName != null && provinceName.equalsIgnoreCase(currentProviceName)){
								currentProviceValue = provinceValue;
							}
						}
					}
					
					Logger.LOG(TAG, ">>>>>>++++++wheelYear currentProviceName==" + currentProviceName);
					Logger.LOG(TAG, ">>>>>>++++++wheelYear currentProviceValue==" + currentProviceValue);
					
					updateCities();
				}
			});
			
			Logger.LOG(TAG, ">>>>>>++++++wheelYear currentProviceName==" + currentProviceName);
			Logger.LOG(TAG, ">>>>>>++++++wheelYear currentProviceValue==" + currentProviceValue);
			
			// Builds the city wheel for whatever province name is current, which at first is the
			// field default.
			updateCities();
			
			break;
		// Only logs, so the spinner keeps turning and the wheels stay hidden.
		case INIT_MODIFY_PROFILE_LOCATION_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>++++++++++init_modify_profile_location_network_error>>>>");
			
			break;
		// Also only logs. After a failed initial fetch the dialog stays in its loading state until
		// dismissed.
		case INIT_MODIFY_PROFILE_LOCATION_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++++++init_modify_profile_location_no_result>>>>");
			
			break;
		case USER_UN_LOGIN:
			Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
			
			IdolUtil.jumpTouserMainWelLogin();
			
			break;
		}
	}
	
    /**
     * Leaves context and idolMasterApplyAcitivty unset, and onCreate and dismiss both use them.
     */
    public IdolMasterApplyLocationDialog(Context context) {  
        super(context);  
    }  
  
    public IdolMasterApplyLocationDialog(Context context, boolean cancelable,  
            DialogInterface.OnCancelListener cancelListener) {  
        super(context, cancelable, cancelListener);  
    }  
  
    /**
     * The constructor Builder uses. It stores the activity whose background dismiss hides and the
     * context used for caches, network and broadcasts.
     */
    public IdolMasterApplyLocationDialog(IdolMasterApplyAcitivty idolMasterApplyAcitivty, Context context, int theme) {  
        super(context, theme);
        this.idolMasterApplyAcitivty = idolMasterApplyAcitivty;
        this.context = context;
    }  
    
    @Override
    public void setCancelable(boolean cancelable) {
    	super.setCancelable(cancelable);
    }
    
    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
    	super.setCanceledOnTouchOutside(cancel);
    }
    
    @Override
    public void show() {
    	Logger.LOG(this, "=====show====");
    	super.show();
    }
    
    /**
     * Dialog's cancel path ends in dismiss, so a confirm, a back press and an outside touch all
     * hide the activity's transparent background here.
     */
    @Override
    public void dismiss() {
    	Logger.LOG(this, "=====dismiss====");
    	idolMasterApplyAcitivty.setTransparentBgVisibility(View.INVISIBLE);
    	super.dismiss();
    }
    
    @Override
    protected void onStart() {
    	Logger.LOG(this, "=====onStart====");
    	super.onStart();
    }
    
    @Override
    protected void onStop() {
    	Logger.LOG(this, "=====onStop====");
    	super.onStop();
    }
  
    /**
     * Sets up views and the confirm handler, then chooses a path by cache state. With full caches
     * it builds the wheels now and refreshes quietly. Without them it shows the spinner and waits
     * for doHandlerStuff.
     */
    @Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
        
        setCancelable(true);
		setCanceledOnTouchOutside(true);
        
        // Must come before startInitGetUserLocationDataTask below, since the worker uses
        // restHttpUtil.
        restHttpUtil   = RestHttpUtil.getInstance(context);
        
        setContentView(R.layout.main_activity_modify_profile_new_dialog_location);  
  
        locationRelativeLayout = (RelativeLayout)  findViewById(R.id.rl_location);
        
        refreshImageView = (ImageView)findViewById(R.id.imgv_refresh);
        wheelProvince = (WheelView) findViewById(R.id.wheel_province);
        wheelCity = (WheelView) findViewById(R.id.wheel_city);
    	
        confirmTextView = (TextView)findViewById(R.id.tv_confirm);
        
 	   	// A linear interpolator keeps the rotation at a constant speed. mRefreshingAnimation is
 	   	// the same object, not a copy.
 	   	Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
 	   	LinearInterpolator lir = new LinearInterpolator();
 	   	Animation mRefreshingAnimation = rotateAnimation;
 	   	rotateAnimation.setInterpolator(lir);
        
 	   	refreshImageView.startAnimation(mRefreshingAnimation);
 	   	refreshImageView.setVisibility(View.VISIBLE);
        
        // Hidden until province and city data exist, so the user cannot pick from an empty wheel.
        wheelProvince.setVisibility(View.INVISIBLE);
        wheelCity.setVisibility(View.INVISIBLE);
        
        // Builds the display text from the current fields. "无" gives text "无" with values "0" and
        // "0". A city whose name equals the province's, ignoring case, gives just the province
        // name. Otherwise the text joins them with a space, so province "P" and city "C" give "P
        // C".
        confirmTextView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++confirmTextView onClick>>>>>>");
				  if(currentProviceName != null && currentProviceName.equalsIgnoreCase("无")){
					  location = "无";
					  locationFirst = "0";
					  locationSecond = "0";
				   }else if(currentProviceName != null && currentProviceName.equalsIgnoreCase(currentCityName)){
					  location = currentProviceName;
					  locationFirst = currentProviceValue;
					  locationSecond = currentCityValue;
				   }else{
				       location = currentProviceName + " " + currentCityName;
				       locationFirst = currentProviceValue;
				       locationSecond = currentCityValue;
				   }
				   
				  //发送广播
			      Intent intent = new Intent();
			      // The receiver reads the chosen text and both values from this action's extras.
			      // The dialog itself keeps no result.
			      intent.setAction("update_apply_idol_master_location");
			      intent.putExtra("location", location);
			      intent.putExtra("locationFirst", locationFirst);
			      intent.putExtra("locationSecond", locationSecond);
			      context.sendBroadcast(intent);
				   
				dismiss();
			}
		});
        
        // The wheels are built from cache only when both lists are non-null and non-empty, because
        // the city map needs both.
        ArrayList<UserLocation> localUserLocationFirstItemArrayList = AllLocationFirstListParamSharedPreference.getInstance().getUserLocationItemArrayList(context);
        ArrayList<UserLocationCity> localUserLocationsecondItemArrayList = AllLocationsecondListParamSharedPreference.getInstance().getUserLocationItemArrayList(context);
        
        userLocationFirstItemArrayList = localUserLocationFirstItemArrayList;
        userLocationsecondItemArrayList = localUserLocationsecondItemArrayList;
        
        boolean ifAllModuleDataCacheAlready = false;
        if(localUserLocationFirstItemArrayList != null && localUserLocationFirstItemArrayList.size() > 0){
            Logger.LOG(TAG, ">>>>>>>===userLocationFirstItemArrayList ==" + localUserLocationFirstItemArrayList);
            
            if(localUserLocationsecondItemArrayList != null && localUserLocationsecondItemArrayList.size() > 0){
                Logger.LOG(TAG, ">>>>>>>===userLocationsecondItemArrayList ==" + localUserLocationsecondItemArrayList);
                
                ifAllModuleDataCacheAlready = true;
            }else{
            	Logger.LOG(TAG, ">>>>>>>===userLocationsecondItemArrayList == null>>>>>>>");	
            }
        }
        
        // Cached path: it builds the province map, city map and wheels the same way as the DONE
        // branch in doHandlerStuff.
        if(ifAllModuleDataCacheAlready){
   		   Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
        	   
   		   //初始化必要的模块数据
		   //初始化getMProvinceDatas的集合（用于存放省的集合）
		   int i = 0, j = 0;
		   mProvinceDatas  =  new String[localUserLocationFirstItemArrayList.size()];
		   
		   for(i = 0; i < localUserLocationFirstItemArrayList.size(); i++){
			   UserLocation userLocation = localUserLocationFirstItemArrayList.get(i);
			   String name = userLocation.getName();
			   String value = userLocation.getValue();
				
			   //保存个省的名字
			   mProvinceDatas[i] = name;
			   
			   
			   String []  cities = null;
			   for(j = 0; j < localUserLocationsecondItemArrayList.size(); j++){
				   if(value != null && value.equalsIgnoreCase(localUserLocationsecondItemArrayList.get(j).getValue())){
					   UserLocation[] cityItem  = localUserLocationsecondItemArrayList.get(j).getList();
					   cities = new String[cityItem.length];
					   int k = 0;
					   for(k = 0; k < cityItem.length; k++){
						   String cityName = cityItem[k].getName();
						   String cityValue = cityItem[k].getValue();
						   cities[k] = cityName;
					   }
				   }
			   }
			   
			   mCitisDatasMap.put(name, cities);   
		   }
		   
		   
   		Logger.LOG(TAG, ">>>>>++++++++++++++++++++mProvinceDatas ==" + mProvinceDatas);
		Logger.LOG(TAG, ">>>>>++++++++++++++++++++mCitisDatasMap ==" + mCitisDatasMap);
   		
		wheelProvince.setOffset(1);
		wheelProvince.setItems(Arrays.asList(mProvinceDatas));
		wheelProvince.setSeletion(1);
		wheelProvince.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
			@Override
			public void onSelected(int selectedIndex, String item) {
				Logger.LOG(TAG, ">>>>>>++++++wheelYear selectedIndex==" + selectedIndex + ", item==" + item);
				currentProviceName = item;
				
				if(currentProviceName != null && currentProviceName.equalsIgnoreCase("无")){
					Logger.LOG(TAG, ">>>>>>++++++currentProviceName !=null>>>>>>");
					currentProviceValue = null;
				}else{
					Logger.LOG(TAG, ">>>>>>++++++currentProviceName ==null>>>>>>");
					int i = 0;
					for(i = 0; i < userLocationFirstItemArrayList.size(); i ++){
						UserLocation userLocation = userLocationFirstItemArrayList.get(i);
						String provinceName = userLocation.getName();
						String provinceValue = userLocation.getValue();
						
						if(provinceName != null && provinceName.equalsIgnoreCase(currentProviceName)){
							currentProviceValue = provinceValue;
						}
					}
				}
				
				Logger.LOG(TAG, ">>>>>>++++++wheelYear currentProviceName==" + currentProviceName);
				Logger.LOG(TAG, ">>>>>>++++++wheelYear currentProviceValue==" + currentProviceValue);
				
				updateCities();
			}
		});
		
		Logger.LOG(TAG, ">>>>>>++++++wheelYear currentProviceName==" + currentProviceName);
		Logger.LOG(TAG, ">>>>>>++++++wheelYear currentProviceValue==" + currentProviceValue);
		
		updateCities();
   		    
        	 // Reached only after the wheels are filled, so the spinner started above stops at
        	 // once.
        	 refreshImageView.clearAnimation(); //stop animation
     			refreshImageView.setVisibility(View.INVISIBLE);
     			
     			wheelProvince.setVisibility(View.VISIBLE);
     			wheelCity.setVisibility(View.VISIBLE);
     			
        	 // Refresh in pull-down mode writes newer data to the caches only. The wheels on
        	 // screen keep the old lists, and the next dialog built picks the new ones up.
        	 if(IdolUtil.checkNet(context)){
        		 startInitGetUserLocationDataTask(MODE_PULL_DOWN_REFRESH);
        	 }
        }else {
      	    Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
      	   // With no network and no cache, no fetch runs and the spinner keeps turning.
      	   if(IdolUtil.checkNet(context)){
    			  startInitGetUserLocationDataTask(MODE_INIT_REFRESH);
    	   }
        }
        
    } 
    
    /**
	 * Updates the city wheel
	 */
	private void updateCities() {
		// Rebuilds the city wheel from mCitisDatasMap for currentProviceName and resets the city
		// fields, so the confirm click always sees a city that belongs to the current province.
		Logger.LOG(TAG, ">>>>>>++++++updateCities>>>>>>");
		
		// A missing entry, such as "无" or a province without cities, becomes a single blank item,
		// so the wheel is never given an empty list.
		String[] cities = mCitisDatasMap.get(currentProviceName);
		if (cities == null) {
			cities = new String[] { "" };
		}
		
		int i = 0;
		for(i = 0; i < cities.length; i++){
			Logger.LOG(TAG, ">>>>>>++++++cities ==" + cities[i]);
		}
		
		wheelCity.init(context);
		wheelCity.setOffset(1);
		wheelCity.setItems(Arrays.asList(cities));
		wheelCity.setSeletion(0);
		// A new listener is set on each rebuild. It scans every city group, not only the current
		// province's, for a name match ignoring case, and the last match wins. If two provinces
		// each have a city named "X", the value comes from the later group. If none match, the
		// previous value stays.
		wheelCity.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
			@Override
			public void onSelected(int selectedIndex, String item) {
				Logger.LOG(TAG, ">>>>>>++++++wheelCity selectedIndex==" + selectedIndex + ", item==" + item);
				currentCityName = item;
				
				Logger.LOG(TAG, ">>>>>>++++++wheelCity currentCityName==" + currentCityName);
				
				int i = 0, j = 0;
				for(i = 0; i < userLocationsecondItemArrayList.size(); i ++){
					UserLocationCity userLocationCity = userLocationsecondItemArrayList.get(i);
					String value = userLocationCity.getValue();
					UserLocation[] userLocationCityList = userLocationCity.getList();
					
					for(j = 0; j < userLocationCityList.length; j ++){
						UserLocation userLocationItem = userLocationCityList[j];
						if(userLocationItem != null && userLocationItem.getName() != null){
							if(userLocationItem.getName().equalsIgnoreCase(currentCityName)){
								//得到最终的确定的州ID
								currentCityValue = userLocationItem.getValue();
							}
						}
					}
				}
				
				Logger.LOG(TAG, ">>>>>>++++++wheelYear currentCityValue==" + currentCityValue);
			}
		});
		
		// The "无" province gets a "无" city with no value. The confirm click replaces both values
		// with "0".
		if(currentProviceName != null && currentProviceName.equalsIgnoreCase("无")){
			Logger.LOG(TAG, ">>>>>>++++++currentProviceName ==null>>>>>>");
			currentCityName = "无";
			currentCityValue = null;
		}else{
			
			Logger.LOG(TAG, ">>>>>>++++++currentProviceName !=null>>>>>>");
			Logger.LOG(TAG, ">>>>>>++++++currentProviceName ==" + currentProviceName);
			Logger.LOG(TAG, ">>>>>>++++++currentProviceValue ==" + currentProviceValue);
			
			// Cleared first, so a province without cities matches the blank entry on the wheel.
			currentCityName = "";
			currentCityValue = null;
			
			 // Picks element 0 of the first matching, non-empty group. With one group per province
			 // this is the entry the wheel was set to with setSeletion(0), so confirming without
			 // touching the city wheel sends that city.
			 if(userLocationsecondItemArrayList != null && userLocationsecondItemArrayList.size() > 0){
				 Logger.LOG(TAG, ">>>>>>++++++userLocationsecondItemArrayList !=null>>>>>>");
			for(i = 0; i < userLocationsecondItemArrayList.size(); i ++){
				UserLocationCity userLocationCity = userLocationsecondItemArrayList.get(i);
				String value = userLocationCity.getValue();
				UserLocation[] userLocationCityList = userLocationCity.getList();
				
				Logger.LOG(TAG, ">>>>>>++++++value ==" + value);
				Logger.LOG(TAG, ">>>>>>++++++userLocationCityList ==" + userLocationCityList);
				Logger.LOG(TAG, ">>>>>>++++++currentProviceValue ==" + currentProviceValue);
				
				// If the province value is null, no group matches and the city stays blank with a
				// null value.
				if(currentProviceValue != null && currentProviceValue.equalsIgnoreCase(value)){
					Logger.LOG(TAG, ">>>>>>++++++currentProviceValue !=null>>>>>>");
					if(userLocationCityList != null && userLocationCityList.length > 0){
						Logger.LOG(TAG, ">>>>>>++++++userLocationCityList !=null>>>>>>");
						UserLocation userLocation = userLocationCityList[0];
						currentCityName = userLocation.getName();
						currentCityValue =  userLocation.getValue();
						
						Logger.LOG(TAG, ">>>>>>++++++currentCityName ==" + currentCityName);
						Logger.LOG(TAG, ">>>>>>++++++currentCityValue ==" + currentCityValue);
						//获取到最终的州确定州
						break;
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++currentProviceValue ==null>>>>>>");
				}
			}
		}
		}

		Logger.LOG(TAG, ">>>>>>++++++wheelCity currentCityName==" + currentCityName);
		Logger.LOG(TAG, ">>>>>>++++++wheelCity currentCityValue==" + currentCityValue);
	}
	
	/**
	 * Each call starts a new thread.
	 */
	public void startInitGetUserLocationDataTask(int mode){
		Logger.LOG(TAG, ">>>>++++++startInitGetUserLocationDataTask>>>>>>>>>>>>>");
		InitGetUserLocationDataTask initGetUserLocationDataTask = new InitGetUserLocationDataTask(mode);
		initGetUserLocationDataTask.start();
	}
	
    /**
     * Worker thread for the location request. Its mode decides whether the result is posted to the
     * UI or only cached.
     */
    class InitGetUserLocationDataTask extends Thread{
  	  
	      private int mode;
    	
		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public InitGetUserLocationDataTask(int mode){
		   this.mode = mode;
	   }
	  
	   /**
	    * Builds the request from the channel id, IMEI and MAC. The callbacks touch only the caches
	    * and the handler, so all view changes stay in doHandlerStuff.
	    */
	   @Override
	   public void run() {
		   super.run();
		   
		   String channelId = IdolUtil.getChanelId(context.getApplicationContext());
		   String imei = IdolUtil.getIMEI(context.getApplicationContext());
		   String mac = IdolUtil.getMac(context.getApplicationContext());
		   
		   Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
		   Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
		   Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
		   
	   	 ModifyProfileLocationListRequest  modifyProfileLocationListRequest  = new ModifyProfileLocationListRequest.Builder(channelId, imei, mac).create();
	   	
	   	restHttpUtil.request(modifyProfileLocationListRequest, new ResponseListener<ModifyProfileLocationListResponse>() {
			   
			@Override
			public void onComplete(ModifyProfileLocationListResponse response) {
				// Set for any non-null response, even one whose arrays are both empty. In that
				// case DONE still fires and the wheels are rebuilt from the existing caches.
				boolean ifModifyProfileLocationListResponseOK = false;
				
				if(response != null){
					ifModifyProfileLocationListResponseOK = true;
					Logger.LOG(TAG, ">>>>>>++++++ModifyProfileLocationListResponse ==" + response);
					UserLocation[] userLocationFirstItemList = response.first;
					UserLocationCity[] userLocationsecondItemList = response.second;
				  
					// Each array is cached only when non-empty, so a missing or empty array leaves
					// that cache as it was.
					if(userLocationFirstItemList != null && userLocationFirstItemList.length > 0){
					    Logger.LOG(TAG, ">>>>>>++++++userLocationFirstItemList !=null>>>>>>");
					    Logger.LOG(TAG, ">>>>>>++++++userLocationFirstItemList ==" + userLocationFirstItemList);
					    // A local list that shadows the field. The field is updated only when
					    // doHandlerStuff reloads the cache.
					    ArrayList<UserLocation> userLocationFirstItemArrayList = new ArrayList<UserLocation>();
					    
					    int i = 0;
					    for(i = 0; i < userLocationFirstItemList.length; i ++){
					    	userLocationFirstItemArrayList.add(userLocationFirstItemList[i]);
					    }
					    
						AllLocationFirstListParamSharedPreference.getInstance().setUserLocationItemArrayList(context, userLocationFirstItemArrayList);
				    }else{
					    Logger.LOG(TAG, ">>>>>>++++++userLocationFirstItemList ==null>>>>>>");
				    }
					
					if(userLocationsecondItemList != null && userLocationsecondItemList.length > 0){
					    Logger.LOG(TAG, ">>>>>>++++++userLocationsecondItemList !=null>>>>>>");
					    Logger.LOG(TAG, ">>>>>>++++++userLocationsecondItemList ==" + userLocationsecondItemList);
					    
					    ArrayList<UserLocationCity> userLocationsecondItemArrayList = new ArrayList<UserLocationCity>();
					    
					    int i = 0;
					    for(i = 0; i < userLocationsecondItemList.length; i ++){
					    	userLocationsecondItemArrayList.add(userLocationsecondItemList[i]);
					    }
					    
						AllLocationsecondListParamSharedPreference.getInstance().setUserLocationItemArrayList(context, userLocationsecondItemArrayList);
				    }else{
					    Logger.LOG(TAG, ">>>>>>++++++userLocationsecondItemList ==null>>>>>>");
				    }
				}else{
					Logger.LOG(TAG, ">>>>>>++++++ModifyProfileLocationListResponse == null>>>>>>");
				}
				
		        // Caching happens above first, so by the time DONE is handled the cache reads
		        // already see the new lists.
		        if (mode == MODE_INIT_REFRESH) {
		        	Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>");
		        	
		        	if(ifModifyProfileLocationListResponseOK){
		        		handler.sendEmptyMessage(INIT_MODIFY_PROFILE_LOCATION_DONE);
		        	}else{
		        		handler.sendEmptyMessage(INIT_MODIFY_PROFILE_LOCATION_NO_RESULT);
		        	}
		      
		        } else {//下拉刷新
		        	Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>");
		     }
			}

			@Override
			public void onRestException(RestException e) {
				Logger.LOG(TAG, ">>>>>>++++++onRestException ==" + e.toString());
				
				if (mode == MODE_INIT_REFRESH) {
		        	Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>");
		        	handler.sendEmptyMessage(INIT_MODIFY_PROFILE_LOCATION_NO_RESULT);
		        	
		        } else {//下拉刷新
		        	Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>");
		        	
		        }
			}
		});

	   }
   }
    
    /**
     * A static nested class handed this dialog through WeakReferenceHandler. Each message it
     * receives goes to doHandlerStuff.
     */
    private static class myHandler extends WeakReferenceHandler<IdolMasterApplyLocationDialog> {

		  public myHandler(IdolMasterApplyLocationDialog reference) {
			    super(reference);
		  }

		  @Override
		  public void handleMessage(IdolMasterApplyLocationDialog reference, Message msg) {
			   reference.doHandlerStuff(msg);
		  }
	}
    
	   /**
	    * Holds the activity and context that the three-argument constructor needs. Each create()
	    * call returns a new dialog using the R.style.dialog theme.
	    */
	   public static class Builder {
	        
	        private Context context;
	        private IdolMasterApplyAcitivty idolMasterApplyAcitivty;
		    
	        public Builder(IdolMasterApplyAcitivty idolMasterApplyAcitivty, Context context) {
	            this.context = context;
	            this.idolMasterApplyAcitivty = idolMasterApplyAcitivty;
	        }
	 
	        /**
	         * Create the custom dialog
	         */
	        public IdolMasterApplyLocationDialog create() {
				return new IdolMasterApplyLocationDialog(idolMasterApplyAcitivty, context, R.style.dialog);
	        }
	    }
}
