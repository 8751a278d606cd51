package com.ixrivex.android.activity.main.quanzi;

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
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

public class MainQuanziHuatiMainVideoDialog extends AlertDialog {

	private static final String TAG = "MainQuanziHuatiMainVideoDialog";
	/**
	 * Stays null until onCreate has run; show() null-checks it before use.
	 */
	private RelativeLayout idolVideoRelativeLayout;
	private LinearLayout needIdolLiveTipLinearLayout;
	private ImageView refreshImageView;
	private Context context;
	/**
	 * Activity that launches the picker and owns the backdrop. Only the themed constructor or
	 * setActivity fills it.
	 */
	private MainQuanziHuati activity;

	public MainQuanziHuati getActivity() {
		return activity;
	}

	public void setActivity(MainQuanziHuati activity) {
		this.activity = activity;
	}

	public MainQuanziHuatiMainVideoDialog(Context context) {
		super(context);
	}

	/**
	 * The Builder uses this constructor; it is the only one that stores context and activity.
	 */
	public MainQuanziHuatiMainVideoDialog(Context context,
			MainQuanziHuati activity, int theme) {
		super(context, theme);

		this.context = context;
		this.activity = activity;
	}

	public MainQuanziHuatiMainVideoDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	@Override
	public void setCancelable(boolean flag) {
		super.setCancelable(flag);
	}

	@Override
	public void setCanceledOnTouchOutside(boolean cancel) {
		super.setCanceledOnTouchOutside(cancel);
	}

	@Override
	public void show() {
		Logger.LOG(this, "=====show====");
		// On the first show, Dialog runs onCreate inside super.show(), so the fields are already
		// found when these checks run. Each show hides the refresh icon and the live tip, and
		// makes the video panel visible.
		super.show();
		if (null != refreshImageView) {
			refreshImageView.setVisibility(View.INVISIBLE);
		}
		if (null != needIdolLiveTipLinearLayout) {
			needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
		}
		if (null != idolVideoRelativeLayout) {
			idolVideoRelativeLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void dismiss() {
		Logger.LOG(this, "=====dismiss====");
		// The window closes first, then the backdrop is hidden. A null activity skips that step.
		super.dismiss();
		if (null != this.activity) {
			this.activity.setTransparentBgVisibility(View.INVISIBLE);
		}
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

		// The back key and outside touches cancel the dialog. Dialog's cancel goes through
		// dismiss(), so the backdrop is hidden on those paths too.
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);

		setContentView(R.layout.main_fragment_quanzi_huati_main_video_dialog);
		RelativeLayout idolShareLayout = (RelativeLayout) findViewById(R.id.rl_root_view);

		idolVideoRelativeLayout = (RelativeLayout) findViewById(R.id.rl_idol_video);
		LinearLayout idolVideoLinearLayout = (LinearLayout) findViewById(R.id.ll_idol_video);
		RelativeLayout idolVideoNewRelativeLayout = (RelativeLayout) findViewById(R.id.rl_idol_video_new);
		RelativeLayout idolVideoLocalRelativeLayout = (RelativeLayout) findViewById(R.id.rl_idol_video_local);
		ImageView idolVideoNewImageView = (ImageView) findViewById(R.id.imgv_idol_video_new);
		TextView idolVideoNewTextView = (TextView) findViewById(R.id.tv_idol_video_new);
		ImageView idolVideoLocalImageView = (ImageView) findViewById(R.id.imgv_idol_video_local);
		TextView idolVideoLocalTextView = (TextView) findViewById(R.id.tv_idol_video_local);
		LinearLayout videoLabtopLinearLayout = (LinearLayout) findViewById(R.id.ll_video_labtop_tip);
		ImageView idolVideoLabtopImageView = (ImageView) findViewById(R.id.imgv_idol_video_labtop);
		TextView idolVideoLabtopTextView = (TextView) findViewById(R.id.tv_idol_video_labtop);
		LinearLayout closeLinearLayout = (LinearLayout) findViewById(R.id.ll_close);
		this.needIdolLiveTipLinearLayout = (LinearLayout) findViewById(R.id.ll_need_idol_live_tip);
		this.refreshImageView = (ImageView) findViewById(R.id.imgv_refresh);

		// 选择新视频
		idolVideoNewRelativeLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						Logger.LOG(
								MainQuanziHuatiMainVideoDialog.this,
								">>>>>>++++++idolVideoNewRelativeLayout onClicked>>>>");
						// Dismisses before anything else, so the dialog and the backdrop are gone
						// before a toast or another screen appears.
						MainQuanziHuatiMainVideoDialog.this.dismiss();
						int currentapiVersion = Build.VERSION.SDK_INT;
						Logger.LOG(TAG, ">>>>++++++currentapiVersion == "
								+ currentapiVersion);

						// ICE_CREAM_SANDWICH_MR1 is API 15. For example, a device reporting
						// SDK_INT 14 takes the else branch and gets a toast asking to upgrade to
						// Android 4.0.3 or later.
						if (currentapiVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {

							Logger.LOG(
											TAG,
											">>>>++++++currentapiVersion >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1>>>>>>");
							
						} else {

							Logger.LOG(
											TAG,
											">>>>++++++currentapiVersion < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1>>>>>>");
							UIHelper.ToastMessage(context, "当前手机系统版本不支持拍摄 , 请升级手机系统到4.0.3版本或以上");
						}

					}
				});
		// 选择本地视频
		idolVideoLocalRelativeLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						Logger.LOG(MainQuanziHuatiMainVideoDialog.this, ">>>>>>++++++idolVideoLocalRelativeLayout onClicked>>>>");
						MainQuanziHuatiMainVideoDialog.this.dismiss();
						// Runs after dismiss(), so the picker opens over the bare activity.
						chooseVideo();
					}
				});
		// 关闭对话框
		closeLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Logger.LOG(MainQuanziHuatiMainVideoDialog.this,
						">>>>>>++++++closeLinearLayout onClicked>>>>");
				MainQuanziHuatiMainVideoDialog.this.dismiss();
			}
		});
	}

	// 从本地选择视频
	public void chooseVideo() {
		// Any exception is caught and printed, including one from a null activity or from having
		// no app that can pick video. In that case the dialog is already gone and nothing else
		// happens.
		try {

			Intent intent = new Intent();
			/* Type设定为video/* */
			intent.setType("video/*");
			/* 使用Intent.ACTION_GET_CONTENT这个Action */
			intent.setAction(Intent.ACTION_GET_CONTENT);
			/* 取得视频后返回本画面 */
			this.activity.startActivityForResult(intent, 1003);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * myHandler calls this for each message it handles.
	 */
	public void doHandlerStuff(Message msg) {
	}

	public static class Builder {
		private Context context;
		private MainQuanziHuati activity;

		public Builder(Context context, MainQuanziHuati activity) {
			this.context = context;
			this.activity = activity;
		}

		/**
		 * Builds the themed dialog but does not show it.
		 */
		public MainQuanziHuatiMainVideoDialog create() {
			MainQuanziHuatiMainVideoDialog dialog = new MainQuanziHuatiMainVideoDialog(
					this.context, activity, R.style.dialog);
			return dialog;
		}
	}

	/**
	 * One handler per dialog, created with the dialog itself as its reference.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * The overridden handleMessage receives the dialog as a parameter along with the message and
	 * hands the message to doHandlerStuff.
	 */
	private static class myHandler extends
			WeakReferenceHandler<MainQuanziHuatiMainVideoDialog> {
		public myHandler(MainQuanziHuatiMainVideoDialog reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainQuanziHuatiMainVideoDialog reference,
				Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

}
