/*
 * A bottom menu dialog with two flows. One picks a local video through the system picker. The
 * other starts a live stream: a background thread fetches the user's live list, caches it in
 * shared preferences, then posts a message to the handler. The handler dismisses the dialog and
 * opens the trailer-list screen when the list is non-empty, the new-live screen when it is empty
 * or the fetch failed, or a forced login on error code 10115. Views are looked up only in
 * onCreate, and context and activity are set only by the three-argument constructor that Builder
 * uses, so the dialog must come from Builder and be shown before any click or handler message.
 */
package com.ixrivex.android.activity.maintab.fragment.video;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.userlive.publish.MainFoundVideoLiveNew;
import com.ixrivex.android.activity.main.userlive.publish.MainFoundVideoLiveNewTrailerList;
import com.ixrivex.android.apis.HomePageMainFeedVideoLiveUserListRequest;
import com.ixrivex.android.apis.HomePageMainFeedVideoLiveUserListResponse;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserVideoLiveTrailerListParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * 直播用户界面dialog
 */
public class MainFragmentMainFeedMainVideoDialog extends AlertDialog{


	/**
	 * Log tag used for the fetch and handler messages; the click listeners and lifecycle methods
	 * log against the dialog instance instead.
	 */
	private static final String TAG = "MainFragmentMainFeedMainVideoDialog";
	private Context context;
	private Activity activity;


    private RelativeLayout idolVideoRelativeLayout;
    private LinearLayout needIdolLiveTipLinearLayout; 
    private ImageView refreshImageView;

    /**
     * Message codes posted by the fetch callback and switched on in doHandlerStuff; only their
     * distinctness matters.
     */
    private static final int INIT_VIDEO_DATA_DONE = 10081;
	private static final int INIT_VIDEO_DATA_FAIL = 10084;
	private static final int USER_UN_LOGIN = 17441;

	/**
	 * Sent unchanged with every request, so each fetch asks for page 1 with up to 10 items;
	 * nothing in this class changes them.
	 */
	private int page = 1;
    private int count = 10;
    /**
     * Both are written by the fetch callback from the response and then persisted to the
     * trailer-list preferences.
     */
    private String sysTime;
    private int allcount;

    private ArrayList<IdolLive> idolLiveArrayList = new ArrayList<IdolLive>();
    /**
     * Reused buffer: each non-null response clears it, refills it from the response array and
     * saves it, so the cache holds only the latest page.
     */
    private ArrayList<IdolLive>  idolLiveArrayListTemp= new ArrayList<IdolLive>();

	

	
	
	/**
	 * Built at field initialisation with this dialog; the fetch callback posts here instead of
	 * touching views itself.
	 */
	myHandler handler = new myHandler(this); 
    private static class myHandler extends WeakReferenceHandler<MainFragmentMainFeedMainVideoDialog> {
    	  
        
    	public myHandler(MainFragmentMainFeedMainVideoDialog dialog) {  
            super(dialog);  
        }  
  
       
        @Override  
        public void handleMessage(MainFragmentMainFeedMainVideoDialog dailog, Message msg) { 
        	     dailog.doHandlerStuff(msg);
        }  
    }  
    
    /**
     * The DONE and FAIL branches run the same steps (hide the panels, dismiss, start a screen with
     * extra "from" = 100741) and differ only in the target activity. They dereference the views
     * without null checks, so they assume onCreate has run. The login branch guards against null
     * views because it does not dismiss.
     */
    public void doHandlerStuff(Message msg)
	{
		    switch(msg.what)
	        {
	     
	              case INIT_VIDEO_DATA_DONE: {
			      		Logger.LOG(TAG, ">>>>++++++++++init_video_data_done>>>>");
	            	  refreshImageView.clearAnimation();
	            	  refreshImageView.setVisibility(View.INVISIBLE);
      	    		  needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
      	    		  idolVideoRelativeLayout.setVisibility(View.INVISIBLE);
      	    		  
      	    		  dismiss();
      	    		  Intent intent=new Intent();
      	    			intent.setClass(context, MainFoundVideoLiveNewTrailerList.class);
      	    		    // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when context is
      	    		    // not an Activity context.
      	    		    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      	    			Bundle bundle = new Bundle();
      	    			bundle.putInt("from", 100741);
      	    		    intent.putExtras(bundle);
      	    			context.startActivity(intent);
		    		    
	            	  
	                  break;
	              }
	              case INIT_VIDEO_DATA_FAIL: {
			      		Logger.LOG(TAG, ">>>>++++++++++init_video_data_fail>>>>");
	      			  refreshImageView.clearAnimation();
	      			  refreshImageView.setVisibility(View.INVISIBLE);
	    		      needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
	    		      idolVideoRelativeLayout.setVisibility(View.INVISIBLE);
	    		      
	    		      dismiss();
	      			  Intent intent=new Intent();
	      				// Reached on an empty list, a null response or any error other than 10115,
	      				// so the user always lands on a screen after tapping live.
	      				intent.setClass(context, MainFoundVideoLiveNew.class);
	      			    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	      				Bundle bundle = new Bundle();
	      				bundle.putInt("from", 100741);
	      			    intent.putExtras(bundle);
	      				context.startActivity(intent);
	    		   
	
	                  break;
	              }
	              case USER_UN_LOGIN:
			      		Logger.LOG(TAG, ">>>>++++++用户未登录>>>>");
	        	    	if(refreshImageView!=null){
	        	    		refreshImageView.setVisibility(View.INVISIBLE);
	        	    	}
	    	    		if(needIdolLiveTipLinearLayout!=null){
	    	    			needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
	    	    		}
	    	    		
	      				// Uses activity rather than context, so the three-argument constructor
	      				// must have supplied a non-null activity.
	      				IdolUtil.jumpTouserMainWelLoginForce(activity);
	                  break;
	        
	        }
	}
    
   
	
	/**
	 * Leaves context and activity null, so the click handlers and the fetch would fail on a dialog
	 * built this way.
	 */
	public MainFragmentMainFeedMainVideoDialog(Context context) {
		super(context);
	}
	
	
	/**
	 * The only constructor that stores context and activity; Builder.create calls it with
	 * R.style.dialog.
	 */
	public MainFragmentMainFeedMainVideoDialog( Context context,Activity activity,  int theme) {
		super(context, theme);
		this.context=context;
		this.activity=activity;
	}

	/**
	 * Like the one-argument constructor, this does not set context or activity.
	 */
	public MainFragmentMainFeedMainVideoDialog(Context context,boolean cancelable,DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * Set cancel flag
	 */
	public void setCancelable(boolean flag)
	{
		super.setCancelable(flag);
	}


    public void setCanceledOnTouchOutside(boolean cancel) {
    	super.setCanceledOnTouchOutside(cancel);
    }

	
	
	/**
	 * Show dialog
	 */
	public  void show()
	{
		Logger.LOG(this, "=====show====");
		 
		// Dialog.show runs onCreate on the first show, so the view fields are set after this call.
		// They are still null-checked because show may be overridden before creation in other
		// paths.
		super.show();
	   
        // Resets to the menu state, with only the video panel visible, because a previous live tap
        // hid it while the dialog stayed open.
        if(refreshImageView!=null){
            refreshImageView.setVisibility(View.INVISIBLE);
        }
        if(needIdolLiveTipLinearLayout!=null){
	        needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
        }
        if(idolVideoRelativeLayout!=null){
	        idolVideoRelativeLayout.setVisibility(View.VISIBLE);
        }
	    
		
	}

	/**
	 * Dismiss dialog
	 */
	public  void dismiss()
	{
		Logger.LOG(this, "=====dismiss====");
		  super.dismiss();
	   
	
	}

	protected  void onStart()
	{
		Logger.LOG(this, "=====onStart====");
		super.onStart();
	
	}


	protected  void onStop()
	{
		Logger.LOG(this, "=====onStop====");
		super.onStop();
	}
	
    /**
     * Dialog on create load xml
     */
	protected void onCreate(Bundle bundle) {
		
		 super.onCreate(bundle);
		 // The dialog closes on back press or on a tap outside it, in addition to the close
		 // button.
		 setCancelable(true);
		 setCanceledOnTouchOutside(true);
	     setContentView(R.layout.main_fragment_tab_feed_main_video_dialog);
	     
	     RelativeLayout rootView = (RelativeLayout) findViewById(R.id.rl_root_view);
	     idolVideoRelativeLayout = (RelativeLayout) findViewById(R.id.rl_idol_video); 
	     LinearLayout idolVideoLinearLayout = (LinearLayout)findViewById(R.id.ll_idol_video);
	     RelativeLayout idolVideoNewRelativeLayout = (RelativeLayout)findViewById(R.id.rl_idol_video_new);
	     RelativeLayout idolVideoLocalRelativeLayout = (RelativeLayout)findViewById(R.id.rl_idol_video_local);
	     RelativeLayout idolVideoLiveRelativeLayout = (RelativeLayout)findViewById(R.id.rl_idol_video_live);
	     ImageView idolVideoNewImageView = (ImageView)findViewById(R.id.imgv_idol_video_new);
	     TextView idolVideoNewTextView = (TextView)findViewById(R.id.tv_idol_video_new);
	     ImageView idolVideoLocalImageView = (ImageView)findViewById(R.id.imgv_idol_video_local);
	     TextView  idolVideoLocalTextView = (TextView)findViewById(R.id.tv_idol_video_local);
	     ImageView  idolVideoLiveImageView = (ImageView)findViewById(R.id.imgv_idol_video_live);
	     TextView  idolVideoLiveTextView = (TextView)findViewById(R.id.tv_idol_video_live);
	     LinearLayout videoLaptopTipLinearLayout = (LinearLayout) findViewById(R.id.ll_video_labtop_tip);
	     ImageView videoLaptopImageView = (ImageView)findViewById(R.id.imgv_idol_video_labtop);
	     TextView videoLaptopTextView = (TextView)findViewById(R.id.tv_idol_video_labtop);
	     LinearLayout  closeLinearLayout = (LinearLayout) findViewById(R.id.ll_close);
	     needIdolLiveTipLinearLayout = (LinearLayout) findViewById(R.id.ll_need_idol_live_tip);
         refreshImageView = (ImageView)findViewById(R.id.imgv_refresh);
         
         // The dismiss comes first, so the dialog closes on every tap. At or above
         // ICE_CREAM_SANDWICH_MR1 (API 15) this listener only logs; below it, a toast says
         // shooting is unsupported.
         idolVideoNewRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
	      		Logger.LOG(MainFragmentMainFeedMainVideoDialog.this, ">>>>>>++++++idolVideoNewRelativeLayout onClicked>>>>");
				dismiss();
				int currentapiVersion=Build.VERSION.SDK_INT;
    			Logger.LOG(TAG, ">>>>++++++currentapiVersion == "+currentapiVersion);
    		    if(currentapiVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1){
    		    	  Logger.LOG(TAG, ">>>>++++++currentapiVersion >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1>>>>>>");
    			    
    		    }else{
    		    	  Logger.LOG(TAG, ">>>>++++++currentapiVersion < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1>>>>>>");
    			      UIHelper.ToastMessage(context, "当前手机系统版本不支持拍摄 , 请升级手机系统到4.0.3版本或以上");
    		    }
    		    
				
			}
		});
         
         idolVideoLocalRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
	      		Logger.LOG(MainFragmentMainFeedMainVideoDialog.this, ">>>>>>++++++idolVideoLocalRelativeLayout onClicked>>>>");
				// A login state other than 1 sends the user to login with source 6. A logged-in
				// user without a bound phone goes to phone binding with request 1004. Only a
				// logged-in user with a bound phone dismisses and opens the picker.
				int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
				if (userLoginState != 1) {
					IdolUtil.jumpTouserLogin(6);
					return;
				}else{
					boolean isbindPhone = UserParamSharedPreference.getInstance().getBindPhoneStatus(IdolApplication.getContext());
					if (!isbindPhone) {
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
						return ;
					}else{
						   dismiss();
					      chooseVideo();
					}
					
			    }
				
				
				
			}
		});
         
         idolVideoLiveRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
	      		Logger.LOG(MainFragmentMainFeedMainVideoDialog.this, ">>>>>>++++++idolVideoLiveRelativeLayout onClicked>>>>");
				// The network check runs before the login check, so an offline user gets a toast
				// and is not sent to login.
				if (!IdolUtil.checkNet(context)) {
                	UIHelper.ToastMessage(context,
							context.getResources().getString(
									R.string.idol_init_network_error_msg));
					return;
               }
				
				int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
				if (userLoginState != 1) {
					IdolUtil.jumpTouserLogin(7);
					return;
				}else{
					// Unlike the local flow, this flow decides on IdolUtil.getNeedbindPhone rather
					// than the stored bind status: true sends the user to binding, false starts
					// the fetch.
					boolean needBindphone = IdolUtil.getNeedbindPhone();
					Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone =="+needBindphone);
					
					if(!needBindphone){
						Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
						
		    			// Hides every panel but leaves the dialog showing an empty window for the
		    			// duration of the fetch plus the 1 s handler delay.
		    			refreshImageView.setVisibility(View.INVISIBLE);
		    		    needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
		    		    idolVideoRelativeLayout.setVisibility(View.INVISIBLE);
		    		    startInitVideoLiveNewListDataTask();
					}else{
						Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
						return ;
					}
					
			    }
				
				
				
			}
		});
         
         closeLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
	      		Logger.LOG(MainFragmentMainFeedMainVideoDialog.this, ">>>>>>++++++closeLinearLayout onClicked>>>>");
					    dismiss();
				
			}
		});
         
      
     
         
		
	}
    
    
     

	public void chooseVideo() {
		
		try {
			Intent intent = new Intent();
			intent.setType("video/*"); // 选择视频
			intent.setAction(Intent.ACTION_GET_CONTENT);
			activity.startActivityForResult(intent, 1003);
		} catch (Exception e) {
			e.printStackTrace();

		}

	}
    


	
	
	
	/**
	 * Each call starts a new thread, so repeated taps run parallel fetches that share the same
	 * buffer and fields.
	 */
	public void startInitVideoLiveNewListDataTask(){
  		Logger.LOG(TAG, ">>>>>>++++++startInitVideoLiveNewDataTask>>>>>>>>>>>>>");
		InitVideoLiveNewListDataTask initVideoLiveNewDataTask = new InitVideoLiveNewListDataTask();
        
        	
        initVideoLiveNewDataTask.start();
		
	}
	

	
		/**
		 * Non-static inner thread, so it reads context, page and count and writes sysTime,
		 * allcount and the temp list on the dialog itself.
		 */
		class InitVideoLiveNewListDataTask extends Thread
		{
			public void run() 
			{
				super.run();  
			
					// Device identifiers are read on this background thread and passed to the
					// request builder along with fixed arguments "2", "1" and null.
					String channelId =IdolUtil.getChanelId(context.getApplicationContext());
					String imei=IdolUtil.getIMEI(context.getApplicationContext());
					String mac=IdolUtil.getMac(context.getApplicationContext());
					Logger.LOG(TAG, ">>>>>++++++channelId =="+channelId+""); 
					Logger.LOG(TAG, ">>>>>++++++imei =="+imei+"");
					Logger.LOG(TAG, ">>>>>++++++mac =="+mac+"");
					
	                HomePageMainFeedVideoLiveUserListRequest hompageMainFeedVideoLiveUserListRequest =new HomePageMainFeedVideoLiveUserListRequest.Builder(channelId,imei,mac, "2","1",null,page,count).create();
					// The listener must send exactly one handler message per outcome, because only
					// the handler dismisses the dialog and navigates away.
					RestHttpUtil.getInstance(context).request(hompageMainFeedVideoLiveUserListRequest, new  ResponseListener<HomePageMainFeedVideoLiveUserListResponse>(){
						
						@Override
						public void onComplete(HomePageMainFeedVideoLiveUserListResponse homePageMainFeedVideoLiveUserListResponse) {
							//parse the result	

							if(homePageMainFeedVideoLiveUserListResponse!=null){
								Logger.LOG(TAG, ">>>>>>++++++HomePageMainFeedVideoLiveUserListResponse != null");
								
								IdolLive[] idolLiveItemList=homePageMainFeedVideoLiveUserListResponse.list;
								sysTime=homePageMainFeedVideoLiveUserListResponse.sys_time;
								allcount=homePageMainFeedVideoLiveUserListResponse.allcount;
								
								Logger.LOG(TAG, ">>>>>>++++++idolLiveItemList =="+idolLiveItemList+"");
								Logger.LOG(TAG, ">>>>>>++++++sysTime =="+sysTime+"");
								Logger.LOG(TAG, ">>>>>>++++++allcount =="+allcount+"");
								
								
								
								// The clear is skipped only when the buffer is already empty, so
								// the result is the same either way: an empty list before
								// refilling.
								if(idolLiveArrayListTemp!=null&&idolLiveArrayListTemp.size()>0){
									idolLiveArrayListTemp.clear();
								   }
								
								if(idolLiveItemList!=null&&idolLiveItemList.length>0){
									 for (int i = 0; i < idolLiveItemList.length; i++) {
										 
										 IdolLive idolLiveItem=idolLiveItemList[i];
										 idolLiveArrayListTemp.add(idolLiveItem);
										 
										 
									 }
									 // List, server time and total count are saved together, so
									 // all three come from the same response.
									 UserVideoLiveTrailerListParamSharedPreference.getInstance().setUserVideoTrailerListArrayList(context, idolLiveArrayListTemp);
									 UserVideoLiveTrailerListParamSharedPreference.getInstance().setUserVideoTrailerListsysTime(context, sysTime);
									 UserVideoLiveTrailerListParamSharedPreference.getInstance().setUserVideoTrailerListAllcount(context, allcount);
									 
									 
									
									
									//设置数据
						     		handler.sendEmptyMessageDelayed(INIT_VIDEO_DATA_DONE, 1000);
									
								}else{
									//设置数据
									 UserVideoLiveTrailerListParamSharedPreference.getInstance().setUserVideoTrailerListArrayList(context, idolLiveArrayListTemp);
									 UserVideoLiveTrailerListParamSharedPreference.getInstance().setUserVideoTrailerListsysTime(context, sysTime);
									 UserVideoLiveTrailerListParamSharedPreference.getInstance().setUserVideoTrailerListAllcount(context, allcount);
									
						     		handler.sendEmptyMessageDelayed(INIT_VIDEO_DATA_FAIL, 1000);
									
								}

							
							}else{
								Logger.LOG(TAG, ">>>>>>++++++HomePageMainFeedVideoLiveUserListResponse == null");
								
					     		// A null response sends FAIL without writing the cache, so
					     		// previously saved values stay as they were.
					     		handler.sendEmptyMessageDelayed(INIT_VIDEO_DATA_FAIL, 1000);

							}
						
						}
						
						@Override
						public void onRestException(RestException restException) {
							//parse the result						
							Logger.LOG(TAG, ">>>>>>++++++RestException =="+restException.toString());
							
							// 10115: user not logged in
							if(restException.getCode()!=10115){
							
				     		// Every code except 10115 takes the same delayed FAIL route as an
				     		// empty list. 10115 is posted with no delay and shows the forced login
				     		// without dismissing the dialog.
				     		handler.sendEmptyMessageDelayed(INIT_VIDEO_DATA_FAIL, 1000);
				     		
							}else{
					      		Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
								
				     		    handler.sendEmptyMessage(USER_UN_LOGIN);
				     		
							}
							
							
						}            
					});
				
			}
		}
    
    
    
 
	
	/**
	 * Builder who contain the dialog
	 */
	public static class Builder
	{
		private Context context;
		private Activity activity;
		

		/**
		 * Constructor with context argument
		 * @param context
		 */
		public Builder(Context context,Activity activity) {
			this.context = context;
			this.activity=activity;
		}

		/**
		 * Create dialog 
		 * @return MainFragmentMainFeedMainVideoDialog
		 */
		public MainFragmentMainFeedMainVideoDialog create() {
			// Passes both stored references to the three-argument constructor, the only path that
			// gives the dialog a usable context and activity.
			MainFragmentMainFeedMainVideoDialog  dialog = new MainFragmentMainFeedMainVideoDialog(context,activity,R.style.dialog);	
			return dialog;
		}
	
	}
    
	
}
