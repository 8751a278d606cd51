/*
 * Shows a chooser dialog with areas for close, shoot, upload a local video and start a live
 * broadcast. Close and shoot call the registered DiaologClickCallBack and dismiss; upload and live
 * first check login state and phone binding. Live, once those and a network check pass, spins the
 * refresh image, shows the tip layout and starts InitVideoLiveNewListDataTask on a new thread.
 * That task requests one page of items, saves the result through
 * UserVideoLiveTrailerListParamSharedPreference and posts a delayed message to myHandler.
 * doHandlerStuff then resets the views, dismisses the dialog and opens either the trailer list or
 * the new-live screen, so it relies on the views looked up in onCreate.
 */
package com.ixrivex.android.activity.main.dialog;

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

public class UploadingVideoDialog extends AlertDialog{
	private static final String TAG = "UploadingVideoDialog";
	/**
	 * Set only by the theme constructor that Builder uses; doHandlerStuff, the live click handler
	 * and the background task all read it, so dialogs from the other two constructors have no
	 * context here.
	 */
	private Context context;
	private DiaologClickCallBack clickCallBack;
	/**
	 * page and count go unchanged into every request as paging parameters; nothing in this class
	 * advances page, so each request asks for page 1 with 10 items.
	 */
	private int page = 1;
	private int count = 10;
	/**
	 * sysTime and allcount are overwritten from each non-null response inside the network
	 * callback, then saved alongside the list.
	 */
	private String sysTime;
	private int allcount;

	private ArrayList<IdolLive> idolLiveArrayList = new ArrayList<IdolLive>();
	/**
	 * Cleared and refilled on every non-null response, then handed to the preference store, so it
	 * always mirrors only the latest response.
	 */
	private ArrayList<IdolLive> idolLiveArrayListTemp = new ArrayList<IdolLive>();
	/**
	 * Receives the task's result codes and forwards them to doHandlerStuff, which keeps every view
	 * change out of the background thread.
	 */
	myHandler handler = new myHandler(this);
	/**
	 * DONE is posted only when the response holds at least one item; FAIL covers an empty list, a
	 * null response and a RestException.
	 */
	private final static int INIT_VIDEO_DATA_DONE = 10081;
	private final static int INIT_VIDEO_DATA_FAIL = 10084;
	private LinearLayout needIdolLiveTipLinearLayout;
	private RelativeLayout idolVideoRelativeLayout;
	private ImageView refreshImageView;
	/**
	 * The constructor Builder uses, and the only one that stores context.
	 */
	public UploadingVideoDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	public UploadingVideoDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);

	}

	public UploadingVideoDialog(Context context) {
		super(context);
	}

	/**
	 * create always applies R.style.dialog; setClickCallBack must still be called before the
	 * close, shoot or upload areas are tapped, because their handlers call the callback directly.
	 */
	public static class Builder {
		private Context context;

		public Builder(Context context) {
			this.context = context;
		}

		public UploadingVideoDialog create() {
			UploadingVideoDialog dialog = new UploadingVideoDialog(context, R.style.dialog);

			return dialog;
		}
	}

	/**
	 * Declared static, so it holds no implicit reference to the dialog; the dialog reaches it only
	 * through the WeakReferenceHandler base.
	 */
	private static class myHandler extends WeakReferenceHandler<UploadingVideoDialog> {
		public myHandler(UploadingVideoDialog handlerActivity) {
			super(handlerActivity);
		}
		@Override
		public void handleMessage(UploadingVideoDialog handlerDialog, Message msg) {
			handlerDialog.doHandlerStuff(msg);
		}
	}
	/**
	 * Both cases stop the spinner, hide the three views and dismiss before starting the next
	 * screen; they differ only in the target, the trailer list on DONE and the new-live screen on
	 * FAIL, and any other what value is ignored.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
			case INIT_VIDEO_DATA_DONE:
				Logger.LOG(TAG, ">>>>++++++++++init_video_data_done>>>>");
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
				idolVideoRelativeLayout.setVisibility(View.INVISIBLE);
				dismiss();

				Intent intent1 = new Intent();
				intent1.setClass(context, MainFoundVideoLiveNewTrailerList.class);
				// FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an
				// Activity.
				intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle bundle1 = new Bundle();
				int from1 = 100748;
				bundle1.putInt("from", from1);
				intent1.putExtras(bundle1);
				context.startActivity(intent1);
				break;
			case INIT_VIDEO_DATA_FAIL:
				Logger.LOG(TAG, ">>>>++++++++++init_video_data_fail>>>>");
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
				idolVideoRelativeLayout.setVisibility(View.INVISIBLE);
				dismiss();
				Intent intent2 = new Intent();
				intent2.setClass(context, MainFoundVideoLiveNew.class);
				intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle bundle2 = new Bundle();
				int from2 = 100748;
				bundle2.putInt("from", from2);
				intent2.putExtras(bundle2);
				context.startActivity(intent2);
				break;
		}
	}

	/**
	 * Plain delegation; onCreate calls both with true, so back and outside taps both cancel.
	 */
	public void setCancelable(boolean flag) {
		super.setCancelable(flag); // 按返回键是否取消
	}
	public  void	setCanceledOnTouchOutside(boolean cancel){
		super.setCanceledOnTouchOutside(cancel);  //设置为false，不能取消
	}

	/**
	 * Runs after super.show so a dialog shown again, after a live tap left the spinner showing,
	 * returns to the chooser layout with the spinner and tip hidden.
	 */
	@Override
	public void show() {
		Logger.LOG(this,"=====show====");
		super.show();
		if(refreshImageView != null) {
			refreshImageView.setVisibility(View.INVISIBLE);
		}
		if(needIdolLiveTipLinearLayout != null) {
			needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
		}
		if (idolVideoRelativeLayout != null) {
			idolVideoRelativeLayout.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public void dismiss() {
		Logger.LOG(this,"=====dismiss====");
		super.dismiss();
	}
	@Override
	protected void onStart() {
		Logger.LOG(this,"=====onStart====");
		super.onStart();
	}

	@Override
	protected void onStop() {
		Logger.LOG(this,"=====onStop====");
		super.onStop();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		// The views looked up here are kept in fields because show and doHandlerStuff change their
		// visibility later.
		setContentView(R.layout.main_fragment_tab_feed_main_video_dialog);
		idolVideoRelativeLayout = (RelativeLayout) findViewById(R.id.rl_idol_video);
		RelativeLayout mainFeedIdolVideoNewRelativeLayout = (RelativeLayout) findViewById(R.id.rl_idol_video_new);
		RelativeLayout mainFeedIdolVideoLocalRelativeLayout = (RelativeLayout) findViewById(R.id.rl_idol_video_local);
		RelativeLayout mainFeedIdolLiveRelativeLayout = (RelativeLayout) findViewById(R.id.rl_idol_video_live);
		needIdolLiveTipLinearLayout = (LinearLayout) findViewById(R.id.ll_need_idol_live_tip);
		refreshImageView = (ImageView) findViewById(R.id.imgv_refresh);
		LinearLayout closeLinearLayout = (LinearLayout) findViewById(R.id.ll_close);
		closeLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, "取消>>>>");
				clickCallBack.onClickCancle();
				dismiss();
			}
		});
		// Calls onClickShot before dismissing, whereas the upload handler dismisses first.
		mainFeedIdolVideoNewRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickCallBack.onClickShot();
				dismiss();
			}
		});
		// Only userLoginState 1 proceeds; an unbound phone opens the bind-phone screen and leaves
		// the dialog open, otherwise the dialog is dismissed and onClickUpload called, and any
		// other state goes to login.
		mainFeedIdolVideoLocalRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
				if (userLoginState == 1) {
					boolean bindphoneStatus = UserParamSharedPreference.getInstance().getBindPhoneStatus(IdolApplication.getContext());
					if(!bindphoneStatus) {
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					} else {
						dismiss();
						clickCallBack.onClickUpload();
					}
				} else {
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin();
				}
			}
		});
		// Unlike upload, this checks IdolUtil.getNeedbindPhone rather than the stored bind status.
		mainFeedIdolLiveRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(UploadingVideoDialog.this, ">>>>>>++++++idolVideoLiveRelativeLayout onClicked>>>>");
				int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
				if (userLoginState == 1) {
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					boolean needBindphone = IdolUtil.getNeedbindPhone();
					Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
					if(!needBindphone) {
						Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
						// With no network a toast is shown and the layout stays as it was; with
						// network the chooser is hidden behind the spinner and tip while the task
						// runs.
						if (IdolUtil.checkNet(context)) {
							Animation loadPullRefreshAnimation = AnimationUtils.loadAnimation(context,
									R.anim.refresh_anim);
							// A linear interpolator keeps the refresh animation at a constant rate
							// instead of easing.
							LinearInterpolator lin = new LinearInterpolator();
							loadPullRefreshAnimation.setInterpolator(lin);
							refreshImageView.startAnimation(loadPullRefreshAnimation);
							refreshImageView.setVisibility(View.VISIBLE);
							needIdolLiveTipLinearLayout.setVisibility(View.VISIBLE);
							idolVideoRelativeLayout.setVisibility(View.INVISIBLE);
							startInitVideoLiveNewListDataTask();
						} else {
							UIHelper.ToastMessage(UploadingVideoDialog.this.context,
									UploadingVideoDialog.this.context.getResources().getString(R.string.idol_init_network_error_msg));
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
	}

	public DiaologClickCallBack getClickCallBack() {
		return clickCallBack;
	}

	public void setClickCallBack(DiaologClickCallBack clickCallBack) {
		this.clickCallBack = clickCallBack;
	}

	/**
	 * Runs the request on its own thread and never touches views; results reach the UI only
	 * through handler messages.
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
			// sp and itemId are fixed values sent with every request.
			String sp = "2";
			String itemId = "1";
			String uid = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
			HomePageMainFeedVideoLiveUserListRequest request = new HomePageMainFeedVideoLiveUserListRequest.Builder(
					channelId,
					imei,
					mac,
					sp,
					itemId,
					uid,
					page,
					count
			).create();
			RestHttpUtil restHttpUtil = RestHttpUtil.getInstance(context);
			// Trace: a list of 3 items fills the temp list with 3, saves it and posts DONE; an
			// empty or null list saves an empty list and posts FAIL; a null response saves nothing
			// and posts FAIL.
			restHttpUtil.request(request, new ResponseListener<HomePageMainFeedVideoLiveUserListResponse>() {
				@Override
				public void onComplete(HomePageMainFeedVideoLiveUserListResponse response) {
					if (response != null) {
						Logger.LOG(TAG, ">>>>>>++++++HomePageMainFeedVideoLiveUserListResponse != null");

						IdolLive[] idolLiveItemList = response.list;
						sysTime = response.sys_time;
						allcount = response.allcount;
						Logger.LOG(TAG, ">>>>>>++++++idolLiveItemList ==" + idolLiveItemList);
						Logger.LOG(TAG, ">>>>>>++++++sysTime ==" + sysTime);
						Logger.LOG(TAG, ">>>>>>++++++allcount ==" + allcount);

						if (idolLiveArrayListTemp != null && idolLiveArrayListTemp.size() > 0) {
							idolLiveArrayListTemp.clear();
						}
						// Both branches write list, sysTime and allcount, so an empty result
						// replaces any previously stored list with an empty one.
						if (idolLiveItemList != null && idolLiveItemList.length > 0) {
							for (int i = 0; i < idolLiveItemList.length; i++) {
								IdolLive idolLive = idolLiveItemList[i];
								idolLiveArrayListTemp.add(idolLive);
							}
							UserVideoLiveTrailerListParamSharedPreference.getInstance().setUserVideoTrailerListArrayList(context, idolLiveArrayListTemp);
							UserVideoLiveTrailerListParamSharedPreference.getInstance().setUserVideoTrailerListsysTime(context, sysTime);
							UserVideoLiveTrailerListParamSharedPreference.getInstance().setUserVideoTrailerListAllcount(context, allcount);
							// Every result message is delayed by 1000 ms, so the spinner stays up
							// at least that long after the reply.
							handler.sendEmptyMessageDelayed(INIT_VIDEO_DATA_DONE, 1000);
						} else {
							UserVideoLiveTrailerListParamSharedPreference.getInstance().setUserVideoTrailerListArrayList(context, idolLiveArrayListTemp);
							UserVideoLiveTrailerListParamSharedPreference.getInstance().setUserVideoTrailerListsysTime(context, sysTime);
							UserVideoLiveTrailerListParamSharedPreference.getInstance().setUserVideoTrailerListAllcount(context, allcount);
							handler.sendEmptyMessageDelayed(INIT_VIDEO_DATA_FAIL, 1000);
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++HomePageMainFeedVideoLiveUserListResponse == null");
						handler.sendEmptyMessageDelayed(INIT_VIDEO_DATA_FAIL, 1000);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
					// A failed request stores nothing and falls back to the new-live screen via
					// FAIL.
					handler.sendEmptyMessageDelayed(INIT_VIDEO_DATA_FAIL, 1000);
				}
			});
		}
	}

	/**
	 * Each call creates and starts a fresh thread.
	 */
	public void startInitVideoLiveNewListDataTask() {
		Logger.LOG(TAG, ">>>>>>++++++startInitVideoLiveNewDataTask>>>>>>>>>>>>>");
		InitVideoLiveNewListDataTask videoLiveNewListDataTask = new InitVideoLiveNewListDataTask();
		videoLiveNewListDataTask.start();
	}
	/**
	 * The three actions the host is told about: close, shoot and upload; the live action is
	 * handled inside the dialog.
	 */
	public interface DiaologClickCallBack {
		public void onClickCancle();
		public void onClickShot();
		public void onClickUpload();
	}
}
