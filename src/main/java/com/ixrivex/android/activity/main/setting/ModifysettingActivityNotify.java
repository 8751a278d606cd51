/*
 * Hosts the notification settings fragment in rl_notify, with a return button that finishes the
 * screen. On create, if the network check passes, a background thread requests the user's followed
 * stars with their Weibo data. Each returned item is appended to the list, and then one message
 * tells the handler to save the list to shared preferences. A receiver shows the star-set dialog
 * or finishes the screen. If notifications are off, a dialog that cannot be cancelled asks the
 * user to open the notification settings.
 */
package com.ixrivex.android.activity.main.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.dialog.ModifysettingNotifyStarSetDialog;
import com.ixrivex.android.apis.GetUserFollowExplainWithWeiboRequest;
import com.ixrivex.android.apis.GetUserFollowExplainWithWeiboResponse;
import com.ixrivex.android.apis.bean.StarWithWeiboItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.groupguide.dialog.TurnOnNotifyTipDialog;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.NotificationScan;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class ModifysettingActivityNotify extends BaseActivity {
	

	private ModifysettingActivityReceiver modifysettingActivityReceiver;
	private TurnOnNotifyTipDialog turnOnNotifyTipDialog;
	
	
	/**
	 * Starts empty and is appended to by the response callback. The setter replaces the whole
	 * list, so later appends and the saved preference use whatever list is current.
	 */
	private ArrayList<StarWithWeiboItem> starWithWeiboItemArrayList = new ArrayList<StarWithWeiboItem>();
	
	
	private static final int GET_USER_FOLLOW_WITH_WEIBO_FINISH = 0;
	
	
	myHandler handler = new myHandler(this);
	
	/**
	 * Saves the list only when it holds at least one item. For example, a response with 3 items
	 * leads to one message, and the preference is saved with those 3.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		case GET_USER_FOLLOW_WITH_WEIBO_FINISH:
			if(starWithWeiboItemArrayList != null && starWithWeiboItemArrayList.size() > 0){
				
				UserFollowParamSharedPreference.getInstance().setUserFollowWithWeibo(IdolApplication.getContext(), starWithWeiboItemArrayList);
			}
			break;

		default:
			break;
		}
	}
	
	
	public ArrayList<StarWithWeiboItem> getStarWithWeiboItemArrayList() {
		return starWithWeiboItemArrayList;
	}

	public void setStarWithWeiboItemArrayList(
			ArrayList<StarWithWeiboItem> push_StarWithWeiboItemArrayList) {
		this.starWithWeiboItemArrayList = push_StarWithWeiboItemArrayList;
	}

	/**
	 * Being a static nested class, it keeps no implicit reference to the activity. It gets the
	 * activity from its base class and forwards each message to doHandlerStuff.
	 */
	private static class myHandler extends WeakReferenceHandler<ModifysettingActivityNotify> {
		public myHandler(ModifysettingActivityNotify reference) {
			super(reference);
		}

		@Override
		protected void handleMessage(ModifysettingActivityNotify reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
		//固定方向，不跟随传感器
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR); 
		
		setContentView(R.layout.main_personal_modify_setting_notify_main_activity);
		
		IdolApplicationManager.getInstance().addActivity(this);
		
		ModifyNotifySettingFragmentNotify modifyNotifySettingFragmentNotify = new ModifyNotifySettingFragmentNotify();
		
		// On recreation the fragment manager restores the fragment, so it is added only on a fresh
		// start to avoid two copies in rl_notify.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.rl_notify, modifyNotifySettingFragmentNotify)
					.commitAllowingStateLoss();
		}
		
		
		View ll_actionbar_return = findViewById(R.id.ll_actionbar_return);
		ll_actionbar_return.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Without a network connection no request is made, and the saved preference keeps its
		// previous value.
		if(IdolUtil.checkNet(IdolApplication.getContext())){
        	startInitUserFollowWithWeiboDataTask();
        }
		
		
		
		IntentFilter statusFilter = new IntentFilter();
		statusFilter.addAction("show_notify_idol_dialog");
		statusFilter.addAction("activity_finish");
		modifysettingActivityReceiver = new ModifysettingActivityReceiver();
		registerReceiver(modifysettingActivityReceiver, statusFilter);	
		
		initNofifyStatus();
	}

	private void initNofifyStatus() {
		// When notifications are already on, no dialog is created and turnOnNotifyTipDialog stays
		// null.
		if(!NotificationScan.isNotifiOn(this)){
        	
        	DialogInterface.OnClickListener positiveButtonClickListener = new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int which) {
			    	dialog.dismiss();
			    	NotificationScan.gotoSet(ModifysettingActivityNotify.this);
			    }
			};
        	
        	turnOnNotifyTipDialog = new TurnOnNotifyTipDialog.Builder(this).setPositiveButton(positiveButtonClickListener).create();
        	turnOnNotifyTipDialog.setCanceledOnTouchOutside(false);
        	// Touching outside and pressing back both fail to close it, so the positive button,
        	// which dismisses it and opens the notification settings, is the only way out.
        	turnOnNotifyTipDialog.setCancelable(false);
        	turnOnNotifyTipDialog.show();
        }
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();

		try {
			
			if(modifysettingActivityReceiver != null){
				unregisterReceiver(modifysettingActivityReceiver);
				
			}	
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// This step sits outside the try block, so the dialog is dismissed even if unregistering
		// throws.
		if(turnOnNotifyTipDialog != null){
			turnOnNotifyTipDialog.dismiss();			
		}
		
	}
	
	class InitUserFollowWithWeiboDataTask extends Thread {


		public InitUserFollowWithWeiboDataTask() {
		}

		@Override
		public void run() {
			super.run();
		
			final GetUserFollowExplainWithWeiboRequest data = new GetUserFollowExplainWithWeiboRequest.Builder()
			.create();
			RestHttpUtil.getInstance(IdolApplication.getContext()).request(data,
					new ResponseListener<GetUserFollowExplainWithWeiboResponse>() {

						@Override
						public void onComplete(GetUserFollowExplainWithWeiboResponse response) {

							if(response != null){
								
								Logger.LOG(TAG, "response ="+response);
								
								StarWithWeiboItem[] starWithWeiboItems = response.list;
								
								if(starWithWeiboItems != null && starWithWeiboItems.length > 0){
									// Every item is appended to the shared list and logged, but
									// only one message is sent after the loop finishes.
									for (int i = 0; i < starWithWeiboItems.length; i++) {
										starWithWeiboItemArrayList.add(starWithWeiboItems[i]);
										int starid = starWithWeiboItems[i].getStarid();
										String name = starWithWeiboItems[i].getName();
										int team_starid = starWithWeiboItems[i].getTeam_starid();
										Logger.LOG(TAG, ">>starid ==" + starid);
										Logger.LOG(TAG, ">>name ==" + name);
										Logger.LOG(TAG, ">team_starid ==" + team_starid);
									}
									handler.sendEmptyMessage(GET_USER_FOLLOW_WITH_WEIBO_FINISH);
								}else{
									Logger.LOG(TAG, ">>>>>>>>starWithWeiboItems 为空");
								}
							}
						}

						@Override
						public void onRestException(RestException e) {
							// A failed request is only logged: the list stays as it was and
							// nothing is saved.
							int code = e.getCode();
							Logger.LOG(TAG, ">>>>>>>>"+"exceptionCode 接口调用失败，返回错误码"+code);
						}
					});
		}
	}

	public void startInitUserFollowWithWeiboDataTask(){
		InitUserFollowWithWeiboDataTask initUserFollowWithWeiboDataTask = new InitUserFollowWithWeiboDataTask();
		initUserFollowWithWeiboDataTask.start();
	}
	
	class ModifysettingActivityReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("show_notify_idol_dialog")) {
				// A new dialog is built for each broadcast, so repeated broadcasts each show a
				// fresh one.
				new ModifysettingNotifyStarSetDialog(ModifysettingActivityNotify.this).show();
				
			}else if (intent.getAction().equals("activity_finish")) {				
				finish();
			}
		}
		
	}	
	
}
