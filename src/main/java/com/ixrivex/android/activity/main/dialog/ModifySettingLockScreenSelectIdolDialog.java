/*
 * Lets the user pick one followed idol as the lock screen idol in a grid, then saves the choice
 * and announces it by broadcast. The list comes from the cached follow data whenever the dialog is
 * created or shown, and it can also be fetched over the network by a worker thread. That thread
 * posts the result through the weak handler to doHandlerStuff. doHandlerStuff and the cache path
 * both flag the entry whose name matches the stored lock screen idol name and push the list into
 * the adapter. The confirm button reads the flags back from the adapter to decide what to store
 * and broadcast.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.setting.SelectLockScreenIdolDailogGridViewAdapter;
import com.ixrivex.android.apis.GetUserFollowRequest;
import com.ixrivex.android.apis.GetUserFollowResponse;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.ViewUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改设置锁屏图片选择明星对话框
 */
public class ModifySettingLockScreenSelectIdolDialog extends AlertDialog {

	private static final String TAG = "ModifySettingLockScreenSelectIdolDialog";
	/**
	 * Message codes for the handler; doHandlerStuff acts only on GET_USER_FOLLOW_IDOL_DATA, so
	 * INIT_NO_RESULT messages fall through with no effect.
	 */
	protected static final int GET_USER_FOLLOW_IDOL_DATA = 1011;
	protected static final int INIT_NO_RESULT = 1012;
	/**
	 * Null until onCreate runs, so every method that reads it must run after the dialog has been
	 * created.
	 */
	private Context context = null;
	private LinearLayout closeLayout;
	private LinearLayout confirmLayout;
	private GridView gridView;
	private RestHttpUtil restHttpUtil;
	/**
	 * The same list instance is passed to the adapter in initView; doHandlerStuff refills it in
	 * place rather than replacing it.
	 */
	private List<UserFollow> userFollowArrayList = new ArrayList<UserFollow>();
	private SelectLockScreenIdolDailogGridViewAdapter selectLockScreenIdolDailogGridViewAdapter;
	private MakeSureLoadIdolImageDialog makeSureLoadIdolImageDialog;
	/**
	 * Handler used by the worker thread to pass fetched data back to this dialog; it holds the
	 * dialog through a weak reference.
	 */
	private myHandler handler = new myHandler(ModifySettingLockScreenSelectIdolDialog.this);

	public static class Builder {
		private Context context;

		public Builder(Context context) {
			this.context = context;
		}

		public ModifySettingLockScreenSelectIdolDialog create() {
			// The constructor is protected, so instances come from here with the R.style.dialog
			// theme.
			return new ModifySettingLockScreenSelectIdolDialog(context,R.style.dialog);
		}
	}

	protected ModifySettingLockScreenSelectIdolDialog(Context context, int theme) {
		super(context, theme);
	}

	private static class myHandler extends WeakReferenceHandler<ModifySettingLockScreenSelectIdolDialog> {

		public myHandler(ModifySettingLockScreenSelectIdolDialog t) {
			super(t);
		}

		@Override
		public void handleMessage(ModifySettingLockScreenSelectIdolDialog t, Message msg) {
			t.doHandlerStuff(msg);
		}

	}
	/**
	 * Runs when the handler delivers a message, after a network fetch. A message without a List
	 * keeps the current contents but still resizes and refreshes the grid.
	 */
	public void doHandlerStuff(Message message) {
		if (message.what == GET_USER_FOLLOW_IDOL_DATA) {
			if (message.obj instanceof List) {
				userFollowArrayList.clear();
				userFollowArrayList.addAll((List<UserFollow>) message.obj);
			}
			// Uses the size after any refill, so an empty response leaves the height as it was.
			changeViewHeight(userFollowArrayList.size(), context, gridView);
			if (userFollowArrayList != null && userFollowArrayList.size() > 0) {
				Logger.LOG(TAG, ">>>>++++++++++userFollowArrayList !=null>>>>");
				String lockScreenIdolName = IdolswitchParamSharedPreference.getInstance().getLockScreenIdolName(context);
				if(!TextUtils.isEmpty(lockScreenIdolName)){
					for(int i=0;i<userFollowArrayList.size();i++){
						// The match ignores case, so a stored name "abc" flags an entry named
						// "ABC"; the loop only sets flags and never clears one set earlier.
						if(userFollowArrayList.get(i).getStarinfo().getName().equalsIgnoreCase(lockScreenIdolName)){
							userFollowArrayList.get(i).setIsLockScreenIdol(1);
						}
					}
				}
				// Points the adapter back at the shared list, which matters if show or onCreate
				// had swapped in a cached list.
				selectLockScreenIdolDailogGridViewAdapter
						.setmDatas(userFollowArrayList);
				selectLockScreenIdolDailogGridViewAdapter.notifyDataSetChanged();
			} else {
				Logger.LOG(TAG, ">>>>++++++++++starPlanEditNewsTypeList ==null>>>>");
			}

		}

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
		Logger.LOG(TAG, "show >>>>");
		// Must come first: on the first show it triggers onCreate, which sets context, gridView
		// and the adapter used below.
		super.show();
		// Reloads the cache on every show, so entries are flagged again against the currently
		// stored name; an empty or null cache leaves the grid as it was.
		List<UserFollow> userFollowArrayListTemp = UserFollowParamSharedPreference.getInstance().getUserFollow(context);
		if(userFollowArrayListTemp!=null&&userFollowArrayListTemp.size()>0){
			Logger.LOG(TAG, "用户关注明星数据已缓存>>>>"+userFollowArrayListTemp.size());
			changeViewHeight(userFollowArrayListTemp.size(), context, gridView);
			
			
			String lockScreenIdolName = IdolswitchParamSharedPreference.getInstance().getLockScreenIdolName(context);
			if(!TextUtils.isEmpty(lockScreenIdolName)){
				for(int i=0;i<userFollowArrayListTemp.size();i++){
					if(userFollowArrayListTemp.get(i).getStarinfo().getName().equalsIgnoreCase(lockScreenIdolName)){
						userFollowArrayListTemp.get(i).setIsLockScreenIdol(1);
					}
				}
			}
			
			selectLockScreenIdolDailogGridViewAdapter
			.setmDatas(userFollowArrayListTemp);
			selectLockScreenIdolDailogGridViewAdapter.notifyDataSetChanged();
		}
		
	}

	@Override
	public void dismiss() {
		super.dismiss();

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Logger.LOG(TAG, "onCreate >>>>");
		// Stored before anything else because initView and the cache read below both need it.
		this.context = getContext();
		super.onCreate(savedInstanceState);
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);
		this.setContentView(R.layout.modify_setting_select_lockscreen_idol_dialog);
		restHttpUtil = RestHttpUtil.getInstance(context);
		initView();
		setClickEvent();
		// The adapter exists only after initView, so this must follow it.
		gridView.setAdapter(selectLockScreenIdolDailogGridViewAdapter);
		List<UserFollow> userFollowArrayListTemp = UserFollowParamSharedPreference.getInstance().getUserFollow(context);
		if(userFollowArrayListTemp!=null&&userFollowArrayListTemp.size()>0){
			Logger.LOG(TAG, "用户关注明星数据已缓存>>>>"+userFollowArrayListTemp.size());
			changeViewHeight(userFollowArrayListTemp.size(), context, gridView);
			
			String lockScreenIdolName = IdolswitchParamSharedPreference.getInstance().getLockScreenIdolName(context);
			if(!TextUtils.isEmpty(lockScreenIdolName)){
				for(int i=0;i<userFollowArrayListTemp.size();i++){
					if(userFollowArrayListTemp.get(i).getStarinfo().getName().equalsIgnoreCase(lockScreenIdolName)){
						userFollowArrayListTemp.get(i).setIsLockScreenIdol(1);
					}
				}
			}
		
			selectLockScreenIdolDailogGridViewAdapter
					.setmDatas(userFollowArrayListTemp);
			selectLockScreenIdolDailogGridViewAdapter.notifyDataSetChanged();
		}else{
			Logger.LOG(TAG, "未缓存数据，请求数据 >>>>");
		}
	}

	private void initView() {
		closeLayout = (LinearLayout) findViewById(R.id.ll_close);
		confirmLayout = (LinearLayout) findViewById(R.id.ll_confirm);
		gridView = (GridView) findViewById(R.id.gridview);
		gridView.setSelector(new ColorDrawable(0));// 设置grideview点击的默认背景颜色为透明
		selectLockScreenIdolDailogGridViewAdapter = new SelectLockScreenIdolDailogGridViewAdapter(
				context, userFollowArrayList,R.layout.select_lockscreen_idol_list_item);
		Logger.LOG(TAG, "initView finish");
	}


	private void setClickEvent() {

		closeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}

		});
		

		confirmLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reads whatever list the adapter currently holds, which may be the cached list or
				// the shared one.
				List<UserFollow> userFollowArrayListTemp = selectLockScreenIdolDailogGridViewAdapter.getmDatas();
				String lockScreenIdolName = null;
				for(int i=0;i<userFollowArrayListTemp.size();i++){
					Logger.LOG(TAG, "确认选择>>>"+(userFollowArrayListTemp.get(i).getIsLockScreenIdol()));
					// If several entries carry the flag, each one overwrites the stored id and
					// name, so the last flagged entry wins.
					if(userFollowArrayListTemp.get(i).getIsLockScreenIdol()==1){
						IdolswitchParamSharedPreference.getInstance().setLockScreenIdolId(context, userFollowArrayListTemp.get(i).getStarinfo().getSid());
						IdolswitchParamSharedPreference.getInstance().setLockScreenIdolName(context, userFollowArrayListTemp.get(i).getStarinfo().getName());
						lockScreenIdolName = IdolswitchParamSharedPreference.getInstance().getLockScreenIdolName(context);
					}
				}
				// With no flagged entry the stored id is reset to 0 and the name to an empty
				// string.
				if(TextUtils.isEmpty(lockScreenIdolName)){
					IdolswitchParamSharedPreference.getInstance().setLockScreenIdolId(context, 0);
					IdolswitchParamSharedPreference.getInstance().setLockScreenIdolName(context, "");
				}
				
				// 发送更新锁屏明星广播
				Intent intent1 = new Intent();
				intent1.setAction("update_lock_screen_idol_name");
				// The extra is null when nothing was selected, not the empty string that was just
				// stored.
				intent1.putExtra("name", lockScreenIdolName);
				context.sendBroadcast(intent1);
				
				// 关闭明星选择界面
				dismiss();
				// 发送更新锁屏明星图片广播
				if(IdolUtil.checkNet(context)){
					Logger.LOG(TAG, ">>>>>>++++++network normal>>>>>>");
					// On Wi-Fi the image update is broadcast at once with the stored id, which is
					// 0 when nothing was selected.
					if(NetworkUtil.isWifiActive(context)){
						Logger.LOG(TAG, ">>>>>>++++++当前wifi网络>>>>>>");
						Intent intent = new Intent();
						intent.setAction("update_lock_screen_idol_data");
						Bundle bundle = new Bundle();
						bundle.putInt("starid",IdolswitchParamSharedPreference.getInstance().getLockScreenIdolId(context));
						intent.putExtras(bundle);
						context.sendBroadcast(intent);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++当前非wifi网络>>>>>>");
						// Off Wi-Fi a confirmation dialog is shown instead, but only when an idol
						// was actually chosen; with no network nothing is sent besides the name
						// broadcast.
						if(!TextUtils.isEmpty(lockScreenIdolName)){
							makeSureLoadIdolImageDialog = new MakeSureLoadIdolImageDialog.Builder(
									context).create();
							makeSureLoadIdolImageDialog.show();
						}
						
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++network error>>>>>>");
				}
			}

		});
	}

	/**
	 * 启动异步任务：获取用户关注明星数据
	 */
	public void startGetUserFollowTask(String userId) {
		// Depends on context and restHttpUtil from onCreate, so call it only after the dialog has
		// been created.
		Logger.LOG(context, ">>>>startGetUserFollowTask>>>>>>>>>>>>>");
		GetUserFollowTask getUserFollowTask = new GetUserFollowTask(userId);
		getUserFollowTask.start();
	}



	class GetUserFollowTask extends Thread { // 异步处理

		private String userid;


		public String getUserid() {
			return userid;
		}


		public void setUserid(String userid) {
			this.userid = userid;
		}


		public GetUserFollowTask(String userid) {
			this.userid = userid;
		}

		@Override
		public void run() {

			// Device identifiers are read on the worker thread and passed into the request with
			// the user id.
			String channelId = IdolUtil.getChanelId(context);
			String imei = IdolUtil.getIMEI(context);
			String mac = IdolUtil.getMac(context);
			Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + mac);
			GetUserFollowRequest request = new GetUserFollowRequest.Builder(
					channelId, imei, mac, userid, null, "1")
					.create();
			// The callback is handled here, and its results reach the dialog only through handler
			// messages.
			restHttpUtil.request(request,
					new ResponseListener<GetUserFollowResponse>() {

						@Override
						public void onComplete(GetUserFollowResponse response) {

							// A null response sends INIT_NO_RESULT, which doHandlerStuff ignores.
							if (response != null ) {
								Logger.LOG(TAG, ">>>>>>GetUserFollowResponse != null &&"
										+ response.toString());

								UserFollow[] list = response.list;
								// Copies the response array into a fresh list before posting it,
								// so the handler does not keep a reference to the response's
								// array.
								if (list != null && list.length > 0) {

									// The adapter's list is the instance built in initView. A new
									// list is filled on this request thread and handed to the
									// handler, which copies it in and refreshes the view.
									List<UserFollow> fetched = new ArrayList<UserFollow>();
									for (int i = 0; i < list.length; i++) {
										fetched.add(list[i]);
									}
									
									
									handler.obtainMessage(GET_USER_FOLLOW_IDOL_DATA, fetched).sendToTarget();

								} else {

									// An empty list still triggers a refresh, but doHandlerStuff
									// keeps the previous entries because no list is attached.
									handler.sendEmptyMessage(GET_USER_FOLLOW_IDOL_DATA);

								}
							} else {

								handler.sendEmptyMessage(INIT_NO_RESULT);
							}
						}

						@Override
						public void onRestException(RestException e) {
							// Failures are only logged; no message is posted, so the grid keeps
							// what it already shows.
							Logger.LOG(TAG, ">>>>>>onRestException =="
									+ e.toString());
						}
					});

		}

	}
	
	/**
	 * 数量达到16个时将视图高度改为340dp
	 * 
	 * @param photoListSize
	 * @param context
	 * @param view
	 */
	private void changeViewHeight(int photoListSize,Context context,View view) {
		// Only grows the grid: 15 items leave the layout height untouched, while 16 or more set it
		// to 340 dp, and nothing ever shrinks it back.
		if (photoListSize>=16) {
			// The cast requires the view's parent layout to be a RelativeLayout.
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
			layoutParams.height = ViewUtil.parsePxByDp(context, 340);
			view.setLayoutParams(layoutParams);
		}
	}

}
