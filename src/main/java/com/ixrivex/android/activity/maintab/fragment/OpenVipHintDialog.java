/*
 * Shows a VIP prompt dialog whose visible sections depend on the user's stored VIP state: state 1
 * shows the confirm and understand rows, any other state shows the open-VIP section instead. The
 * nested Builder creates it with the dialog style. onCreate inflates the layout, caches the views
 * and wires the buttons. show() reapplies the VIP visibility and tip text on every display,
 * because the dialog object can be shown again after the state changes. The buttons either just
 * dismiss, or go to the VIP center, VIP purchase or login page before dismissing.
 */
package com.ixrivex.android.activity.maintab.fragment;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.List;

/**
 * 开通VIP提示对话框
 * @ClassName: OpenVipHintDialog
 */
public class OpenVipHintDialog extends AlertDialog {
	private static final String TAG = "OpenVipHintDialog";
	/**
	 * Assigned only by the theme constructor, which Builder.create uses; the VIP, login and
	 * activity-manager lookups all read it.
	 */
	private Context context;
	private LinearLayout vipOpenLinearLayout;
	private TextView vipTipTextView;
	private LinearLayout confirmLinearLayout;
	private LinearLayout understandLinearLayout;
	private StarInfoListItem starInfoListItem;
	/**
	 * Tip text for vipTipTextView; set it before show() so the new text is applied.
	 */
	private String vipTip;
	/**
	 * Caller-supplied source code; the value 90, together with a non-null starInfoListItem, makes
	 * the open buttons record an avatar-click statistic.
	 */
	private int from;


	public String getVipTip() {
		return vipTip;
	}

	public void setVipTip(String vipTip) {
		this.vipTip = vipTip;
	}

	public int getFrom() {
		return from;
	}

	public void setFrom(int from) {
		this.from = from;
	}

	public OpenVipHintDialog(Context context) {
		super(context);
	}

	public OpenVipHintDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * The only constructor that stores context, so dialogs that are shown should be built through
	 * this one.
	 */
	public OpenVipHintDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	public void setStarInfoListItem(StarInfoListItem starInfoListItem) {
		this.starInfoListItem = starInfoListItem;
	}
	@Override
	public void setCancelable(boolean cancelable){
		super.setCancelable(cancelable);
	}

	@Override
	public void setCanceledOnTouchOutside(boolean cancel){
		super.setCanceledOnTouchOutside(cancel);
	}

	/**
	 * Shows the dialog, then refreshes the VIP-dependent rows and the tip so that a reused dialog
	 * matches the current preferences.
	 */
	@Override
	public void show(){
		Logger.LOG(this, "=====show====");

		// super.show() runs onCreate on the first display, which fills the view fields read below.
		super.show();
		// The fields stay null until onCreate has run, so this guard skips the refresh if
		// inflation has not happened.
		if(vipOpenLinearLayout != null && confirmLinearLayout!=null && understandLinearLayout!=null){
			// The state is read again on each show; INVISIBLE rather than GONE keeps the hidden
			// rows' space, so the layout size does not change between states.
			if (UserParamSharedPreference.getInstance().getUserIsVip(context)==1) {
				Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
				vipOpenLinearLayout.setVisibility(View.INVISIBLE);
				confirmLinearLayout.setVisibility(View.VISIBLE);
				understandLinearLayout.setVisibility(View.VISIBLE);
			}else if(UserParamSharedPreference.getInstance().getUserIsVip(context)==2){
				Logger.LOG(TAG, ">>>>>>++++++author == 过期会员用户>>>>>>");
				vipOpenLinearLayout.setVisibility(View.VISIBLE);
				confirmLinearLayout.setVisibility(View.INVISIBLE);
				understandLinearLayout.setVisibility(View.INVISIBLE);
			}else {
				Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
				vipOpenLinearLayout.setVisibility(View.VISIBLE);
				confirmLinearLayout.setVisibility(View.INVISIBLE);
				understandLinearLayout.setVisibility(View.INVISIBLE);
			}
		}
		// Empty text and the literal "null" are skipped, so a missing tip keeps whatever text the
		// view already shows.
		if(vipTipTextView != null && vipTip != null && !vipTip.equalsIgnoreCase("") && !vipTip.equalsIgnoreCase("null")) {
			vipTipTextView.setText(vipTip);
		}
	}

	@Override
	public void dismiss(){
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

	/**
	 * Builds the content once per dialog: cancel on back or outside touch, inflate, cache views,
	 * set initial visibility, and attach the four click handlers.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置是否可以按处手机上的返回键让该dialog消失
		this.setCancelable(true);
		// 设置点击屏幕外让该Dialog消失
		this.setCanceledOnTouchOutside(true);
		this.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				Logger.LOG(TAG, ">>>>>>setOnCancelListener>>>>>>>" );
			}
		});
		// Must come before the findViewById calls, which return null until the layout is set.
		setContentView(R.layout.idol_vip_open_dialog);


		ImageView vipDialogcloseImageView = (ImageView) findViewById(R.id.imgv_vip_dialog_close);
		vipTipTextView = (TextView) findViewById(R.id.tv_vip_tip);
		vipOpenLinearLayout = (LinearLayout) findViewById(R.id.ll_vip_open);
		confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);
		understandLinearLayout = (LinearLayout) findViewById(R.id.ll_understand);
		LinearLayout vipOpenotherLinearLayout = (LinearLayout) findViewById(R.id.ll_vip_open_other);
		LinearLayout vipOpenconfirmLinearLayout = (LinearLayout) findViewById(R.id.ll_vip_open_confirm);

		// Same state mapping as show(): 1 means member, 2 and every other value show the open-VIP
		// section.
		if (UserParamSharedPreference.getInstance().getUserIsVip(context)==1) {
			Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
			vipOpenLinearLayout.setVisibility(View.INVISIBLE);
			confirmLinearLayout.setVisibility(View.VISIBLE);
			understandLinearLayout.setVisibility(View.VISIBLE);
		}else if(UserParamSharedPreference.getInstance().getUserIsVip(context)==2){
			Logger.LOG(TAG, ">>>>>>++++++author == 过期会员用户>>>>>>");
			vipOpenLinearLayout.setVisibility(View.VISIBLE);
			confirmLinearLayout.setVisibility(View.INVISIBLE);
			understandLinearLayout.setVisibility(View.INVISIBLE);
		}else {
			Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
			vipOpenLinearLayout.setVisibility(View.VISIBLE);
			confirmLinearLayout.setVisibility(View.INVISIBLE);
			understandLinearLayout.setVisibility(View.INVISIBLE);
		}
		// Unlike show(), this sets the tip with no check, so a null vipTip shows as empty text
		// here.
		vipTipTextView.setText(vipTip);
		vipDialogcloseImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(OpenVipHintDialog.this, ">>>>>>++++++vipDialogcloseImageView onClicked>>>>>>");
				dismiss();
			}
		});
		understandLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(OpenVipHintDialog.this, ">>>>>>++++++understandLinearLayout onClicked>>>>>>");
				dismiss();
			}
		});
		vipOpenotherLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(OpenVipHintDialog.this, ">>>>>>++++++vipOpenotherLinearLayout onClicked>>>>>>");
				if(from == 90&&starInfoListItem!=null){
					IdolUtilstatistical.initUpUserAvatarClick(starInfoListItem);
				}
				// Skips the jump when the VIP center is already on top, so a second copy is not
				// stacked over it; the dialog still dismisses.
				if (!isTopActivy(".activity.main.vip.VipCenterActivity")) {
					JumpUtil.jump2VipCenter();
				}

				dismiss();
			}
		});
		vipOpenconfirmLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(OpenVipHintDialog.this, ">>>>>>++++++vipOpenconfirmLinearLayout onClicked>>>>>>");
				// Login state 1 goes to the VIP purchase page; any other value sends the user to
				// login instead, and the statistic is recorded only in the logged-in branch.
				int loginstate= UserParamSharedPreference.getInstance().getUserLoginState(context);
				if( loginstate== 1){
					if(from == 90&&starInfoListItem!=null){
						IdolUtilstatistical.initUpUserAvatarClick(starInfoListItem);
					}

					JumpUtil.jump2OpenVip();
				}else{

					IdolUtil.jumpTouserLogin();
				}
				// Dismisses in both branches, after the jump has been started.
				dismiss();
			}
		});
	}


	/**
	 * 判断栈顶的activity是否为指定的activity
	 */
	public boolean isTopActivy(String classCheck) {
		String cmdName = classCheck;
		Logger.LOG(TAG, "匹配的activity：" + cmdName);
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Asks for at most one task; the first entry is the foreground task, and its top activity
		// is compared.
		List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
		String cmdTop = null;
		if(runningTaskInfos != null){
			// getShortClassName drops the package prefix when the class is inside the app package,
			// giving a value such as ".activity.main.vip.VipCenterActivity", which is the form
			// callers pass.
			cmdTop = runningTaskInfos.get(0).topActivity.getShortClassName();
			Logger.LOG(TAG, "栈顶的activity：" + cmdTop);
		}


		// With no task info there is nothing to compare, so the check reports "not on top".
		if(cmdTop == null)

			return false;

		return cmdTop.equals(cmdName);



	}


	/**
	 * Lets callers get a dialog with the dialog style and a stored context, without choosing a
	 * constructor.
	 */
	public static class Builder {
		private Context context;
		public Builder(Context context) {
			this.context = context;
		}
		/**
		 * Each call returns a new dialog; set the tip, from and star before calling show().
		 */
		public OpenVipHintDialog create() {
			// 设置dialog的样式
			final OpenVipHintDialog openVipHintDialog = new OpenVipHintDialog(
					context, R.style.dialog);
			return openVipHintDialog;
		}
	}


}
