/*
 * Shows a bottom-sheet style chooser for a user's video page with three actions (a new-video
 * entry, picking a local video from the gallery, and going live) plus a close button. The local
 * and live actions first check login state and phone binding and redirect to the login or
 * bind-phone screens when needed. Going live runs a background request for the live user list,
 * writes the result into UserVideoLiveTrailerListParamSharedPreference, and then posts a delayed
 * message back through the handler. After that delay the dialog dismisses itself and opens either
 * the trailer list or MainFoundVideoLiveNew, depending on whether the list came back non-empty.
 */
package com.ixrivex.android.activity.main.uservideo;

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
 * Build instances through Builder or the three-argument constructor: only that constructor stores
 * context and activity, which the click handlers, chooseVideo and the request task all
 * dereference.
 */
public class MyVideoActivityVideoDialog extends AlertDialog {
	
	private final static String TAG = "MyVideoActivityVideoDialog";
	
	/**
	 * Message codes that the request callback posts to the handler; doHandlerStuff switches on
	 * them to choose which screen opens next.
	 */
	private static final int INIT_VIDEO_DATA_DONE = 10081;
	private static final int INIT_VIDEO_DATA_FAIL = 10084;

	private MyVideoActivity activity;
	private Context context;
	private RelativeLayout idolVideoRelativeLayout;
	private LinearLayout needIdolLiveTipLinearLayout;
	private ImageView refreshImageView;
	
	public MyVideoActivity getActivity() {
		return activity;
	}

	public void setActivity(MyVideoActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Paging values sent with the live list request; nothing in this class changes them, so every
	 * request asks for page 1 with 10 items.
	 */
	private int page = 1;
	private int count = 10;
	
	private String sysTime;
	/** 上线用户总数量*/
	private int allcount;
	
	/**
	 * Scratch list that each response refills before it is persisted; it is cleared first so
	 * results from an earlier request never carry over.
	 */
	private ArrayList<IdolLive> idolLiveArrayList = new ArrayList<IdolLive>();
	private ArrayList<IdolLive> idolLiveArrayListTemp = new ArrayList<IdolLive>();
	
	/**
	 * Messages posted by the network callback are routed through this handler into doHandlerStuff
	 * on the dialog instance it was built with.
	 */
	myHandler handler = new myHandler(this);
	
	private static class myHandler extends WeakReferenceHandler<MyVideoActivityVideoDialog> {

		public myHandler(MyVideoActivityVideoDialog reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MyVideoActivityVideoDialog reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}
	
	
	
	/**
	 * Both branches reset the views, dismiss, and start a new activity with the same extra; they
	 * differ only in the target screen. FLAG_ACTIVITY_NEW_TASK is set because context may not be
	 * an Activity, and Android requires that flag to start an activity from a non-Activity
	 * context.
	 */
	public void doHandlerStuff(Message msg) {
		switch(msg.what) {
		case INIT_VIDEO_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++++++init_video_data_done>>>>");
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
			idolVideoRelativeLayout.setVisibility(View.INVISIBLE);
			this.dismiss();
			Intent intent = new Intent();
			intent.setClass(context, MainFoundVideoLiveNewTrailerList.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Bundle bundle = new Bundle();
			bundle.putInt("from", 100748);
			intent.putExtras(bundle);
			context.startActivity(intent);
			break;
		case INIT_VIDEO_DATA_FAIL:
			Logger.LOG(TAG, ">>>>++++++++++init_video_data_fail>>>>");
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
			idolVideoRelativeLayout.setVisibility(View.INVISIBLE);
			this.dismiss();
			
			Intent intent2 = new Intent();
			intent2.setClass(context, MainFoundVideoLiveNew.class);
			intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Bundle bundle2 = new Bundle();
			bundle2.putInt("from", 100748);
			intent2.putExtras(bundle2);
			context.startActivity(intent2);
			break;
		}
	}
	
	
	
	public MyVideoActivityVideoDialog(Context context) {
        super(context);
    }
    
    public MyVideoActivityVideoDialog(Context context, boolean cancelable,
            DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    
    public MyVideoActivityVideoDialog(Context context, MyVideoActivity activity, int theme) {
    	super(context, theme);
    	this.context = context;
    	this.activity = activity;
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
		if(null != refreshImageView) {
			refreshImageView.setVisibility(View.INVISIBLE);
		}
		
		if(null != needIdolLiveTipLinearLayout) {
			needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
		}
		
		if(null != idolVideoRelativeLayout) {
			idolVideoRelativeLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void dismiss() {
		Logger.LOG(this, "=====dismiss====");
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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);
		
		setContentView(R.layout.main_fragment_tab_feed_main_video_dialog);
		
		idolVideoRelativeLayout = (RelativeLayout) findViewById(R.id.rl_idol_video);
		RelativeLayout idolVideoNewRelativeLayout = (RelativeLayout) findViewById(R.id.rl_idol_video_new);
		RelativeLayout idolVideoLocalRelativeLayout = (RelativeLayout) findViewById(R.id.rl_idol_video_local);
		RelativeLayout idolVideoLiveRelativeLayout = (RelativeLayout) findViewById(R.id.rl_idol_video_live);
		LinearLayout closeLinearLayout = (LinearLayout) findViewById(R.id.ll_close);
		
		needIdolLiveTipLinearLayout = (LinearLayout) findViewById(R.id.ll_need_idol_live_tip);
		
		refreshImageView = (ImageView) findViewById(R.id.imgv_refresh);
		
		idolVideoNewRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(MyVideoActivityVideoDialog.this, ">>>>>>++++++idolVideoNewRelativeLayout onClicked>>>>");
				MyVideoActivityVideoDialog.this.dismiss();
				// Shooting is gated on API level 15 or newer; on older systems the user only gets
				// a toast asking them to upgrade.
				int currentapiVersion = Build.VERSION.SDK_INT;
				Logger.LOG(TAG, ">>>>++++++currentapiVersion == " + currentapiVersion);
				if (currentapiVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1){
					Logger.LOG(TAG, ">>>>++++++currentapiVersion >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1>>>>>>");
				} else {
					Logger.LOG(TAG, ">>>>++++++currentapiVersion < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1>>>>>>");
					UIHelper.ToastMessage(context, "当前手机系统版本不支持拍摄 , 请升级手机系统到4.0.3版本或以上");
				}
			}
		});
		
		idolVideoLocalRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(MyVideoActivityVideoDialog.this, ">>>>>>++++++idolVideoLocalRelativeLayout onClicked>>>>");
				// A login state of 1 counts as logged in; otherwise the user is sent to login. A
				// logged-in user without a bound phone is sent to bind one before the gallery
				// picker opens.
				if(UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
					if(!UserParamSharedPreference.getInstance().getBindPhoneStatus(IdolApplication.getContext())) {
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					} else {
						MyVideoActivityVideoDialog.this.dismiss();
						chooseVideo();
					}
				} else {
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin();
				}
				
			}
		});
		
		idolVideoLiveRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(MyVideoActivityVideoDialog.this, ">>>>>>++++++idolVideoLiveRelativeLayout onClicked>>>>");
				if(UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					// Here the bind requirement comes from IdolUtil.getNeedbindPhone rather than
					// the stored bind status the local action reads.
					boolean needbindPhone = IdolUtil.getNeedbindPhone();
					Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needbindPhone);
					if(!needbindPhone) {
						Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
						// Without a network connection the request is never started and the dialog
						// stays open with a toast. Otherwise the panel is hidden while the
						// background task runs.
						if(IdolUtil.checkNet(context)) {
							refreshImageView.setVisibility(View.INVISIBLE);
							needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
							idolVideoRelativeLayout.setVisibility(View.INVISIBLE);
							startInitVideoLiveNewListDataTask();
						} else {
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
						}
					} else {
						Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				} else {
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					
					IdolUtil.jumpTouserLogin();
				}
			}
		});
		
		closeLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(MyVideoActivityVideoDialog.this, ">>>>>>++++++closeLinearLayout onClicked>>>>");
				MyVideoActivityVideoDialog.this.dismiss();
			}
		});
	
	}
	
	public void chooseVideo() {
		//启动系统的相册去获取视频
		try{
			Intent  intent = new Intent();
			intent.setType("video/*");//选择视频（mp4 3gp 是android支持的视频格式）
			intent.setAction(Intent.ACTION_GET_CONTENT);
			activity .startActivityForResult(intent, 1003);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public static class Builder {
		
		private Context context;
		private MyVideoActivity activity;
		
		public Builder(Context context,MyVideoActivity activity) {
			this.context = context;
			this.activity = activity;
		}
		
		/**
		 * Always uses the R.style.dialog theme together with the constructor that stores both
		 * context and activity.
		 */
		public MyVideoActivityVideoDialog create() {
			MyVideoActivityVideoDialog dialog = new MyVideoActivityVideoDialog(context, activity ,R.style.dialog);
			
			return dialog;
		}
	}
	
	public void startInitVideoLiveNewListDataTask() {
		Logger.LOG(TAG, ">>>>>>++++++startInitVideoLiveNewDataTask>>>>>>>>>>>>>");
		new InitVideoLiveNewListDataTask().start();
	}
	
	/**
	 * Runs the live-user-list request off the UI thread. It reads the channel id and device
	 * identifiers through the application context, then hands the request to RestHttpUtil with a
	 * listener that saves the result and posts one of the two message codes.
	 */
	class InitVideoLiveNewListDataTask extends Thread {
		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
			HomePageMainFeedVideoLiveUserListRequest request = new HomePageMainFeedVideoLiveUserListRequest.Builder(
					channelId,
					imei,
					mac, "2", "1", UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()), page, count)
					.create();
			RestHttpUtil.getInstance(context).request(request, new ResponseListener<HomePageMainFeedVideoLiveUserListResponse>() {

				@Override
				public void onComplete(
						HomePageMainFeedVideoLiveUserListResponse response) {
					// For example, a response with 3 items clears the temp list, refills it with
					// 3, saves the list, sys_time and allcount, and after 1000 ms the trailer list
					// opens. A response with an empty or null list saves the now-empty temp list
					// and its counts, then opens MainFoundVideoLiveNew.
					if (null != response) {
						Logger.LOG(TAG, ">>>>>>++++++HomePageMainFeedVideoLiveUserListResponse != null");
						IdolLive[] idolLiveItemList = response.list;
						sysTime = response.sys_time;
						allcount = response.allcount;
						Logger.LOG(TAG, ">>>>>>++++++idolLiveItemList ==" + idolLiveItemList);
						Logger.LOG(TAG, ">>>>>>++++++sysTime ==" + sysTime);
						Logger.LOG(TAG, ">>>>>>++++++allcount ==" + allcount);
				
						if(null != idolLiveArrayListTemp && idolLiveArrayListTemp.size() > 0) {
							idolLiveArrayListTemp.clear();
						}
						if(null != idolLiveItemList && idolLiveItemList.length > 0) {
							for(int q = 0; q < idolLiveItemList.length; q++) {
								IdolLive idolLive = idolLiveItemList[q];
								idolLiveArrayListTemp.add(idolLive);
							}
							
							UserVideoLiveTrailerListParamSharedPreference.getInstance().setUserVideoTrailerListArrayList(context, idolLiveArrayListTemp);
							UserVideoLiveTrailerListParamSharedPreference.getInstance().setUserVideoTrailerListsysTime(context, sysTime);
							UserVideoLiveTrailerListParamSharedPreference.getInstance().setUserVideoTrailerListAllcount(context, allcount);
							handler.sendEmptyMessageDelayed(INIT_VIDEO_DATA_DONE, 1000);
						} else {
							UserVideoLiveTrailerListParamSharedPreference.getInstance().setUserVideoTrailerListArrayList(context, idolLiveArrayListTemp);
							UserVideoLiveTrailerListParamSharedPreference.getInstance().setUserVideoTrailerListsysTime(context, sysTime);
							UserVideoLiveTrailerListParamSharedPreference.getInstance().setUserVideoTrailerListAllcount(context, allcount);
							handler.sendEmptyMessageDelayed(INIT_VIDEO_DATA_FAIL, 1000);
						}
						
					} else {
						// A null response or a REST error stores nothing. After the same
						// one-second delay it falls back to MainFoundVideoLiveNew, so the user is
						// never left on a hidden dialog.
						Logger.LOG(TAG, ">>>>>>++++++HomePageMainFeedVideoLiveUserListResponse == null");
						handler.sendEmptyMessageDelayed(INIT_VIDEO_DATA_FAIL, 1000);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
					handler.sendEmptyMessageDelayed(INIT_VIDEO_DATA_FAIL, 1000);
				}
			});
		}
		
	}

}
