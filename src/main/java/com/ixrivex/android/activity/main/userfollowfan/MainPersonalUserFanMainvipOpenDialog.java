/*
 * Shows a membership prompt dialog over the fan list screen. It picks which button rows appear
 * from the stored VIP status, and its clicks call JumpUtil.jump2VipCenter, call
 * JumpUtil.jumpToVipPayAc, or just close. Builder.create makes the dialog; callers set the tip
 * with setVipTip and then call show. The first show runs onCreate, which inflates the layout and
 * wires the clicks, and every show reads the status and tip again. Every close path goes through
 * dismiss, which asks MainPersonalUserFan to hide its transparent background.
 */
package com.ixrivex.android.activity.main.userfollowfan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;

public class MainPersonalUserFanMainvipOpenDialog extends AlertDialog {

	private final static String TAG = "MainPersonalUserFanMainvipOpenDialog";
	
	/**
	 * Set only by the three-argument constructor, and read by onCreate and show for the status
	 * lookup, so the other constructors leave it null.
	 */
	private Context context;
	/**
	 * These views are looked up in onCreate and stay null until the first show has run it, which
	 * is why show checks them before use.
	 */
	private TextView vipTipTextView;
	private LinearLayout vipOpenLinearLayout;
	private LinearLayout confirmLinearLayout;
	private LinearLayout understandLinearLayout;
	
	/**
	 * Tip text for vipTipTextView; set it before show so that both onCreate and show can apply it.
	 */
	private String vipTip;
	/**
	 * Owner screen whose transparent background dismiss hides; only the three-argument constructor
	 * sets it.
	 */
	private MainPersonalUserFan mainPersonalUserFan;

	public String getVipTip() {
		return vipTip;
	}
	
	public void setVipTip(String vipTip) {
		this.vipTip = vipTip;
	}

	
	public MainPersonalUserFanMainvipOpenDialog(Context context) {
		super(context);
	}

	public MainPersonalUserFanMainvipOpenDialog(Context context,
			boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * Builder uses this constructor, and it is the only one that stores the context and the owner
	 * screen.
	 */
	public MainPersonalUserFanMainvipOpenDialog(Context context, MainPersonalUserFan mainPersonalUserFan, int theme) {
		super(context, theme);
		this.context = context;
		this.mainPersonalUserFan = mainPersonalUserFan;
	}

	@Override
	public void setCancelable(boolean flag) {
		super.setCancelable(flag);
	}

	@Override
	public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
		super.setCanceledOnTouchOutside(canceledOnTouchOutside);
	}

	@Override
	public void show() {
		Logger.LOG(this, "=====show====");
		super.show();
		
		// On the first display, super.show runs onCreate, so the views exist by this point. On
		// later displays the status is read again, so a stored change since the last show, e.g.
		// from 2 to 1, swaps the open row for the confirm and understand rows.
		if(vipOpenLinearLayout != null && confirmLinearLayout != null && understandLinearLayout != null) {
			// Status 1 hides the open row and shows confirm and understand, while 2 and any other
			// value show only the open row. INVISIBLE keeps each row's space, so the layout does
			// not shift between cases.
			if(UserParamSharedPreference.getInstance().getUserIsVip(context) == 1) {
				Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
				vipOpenLinearLayout.setVisibility(View.INVISIBLE);
				confirmLinearLayout.setVisibility(View.VISIBLE);
				understandLinearLayout.setVisibility(View.VISIBLE);
			}else {
				if(UserParamSharedPreference.getInstance().getUserIsVip(context) == 2) {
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
		}
		
		if (vipTipTextView != null) {
			// Skips null, empty and the literal text null in any letter case, keeping whatever
			// text onCreate or an earlier show set.
			if (vipTip != null && !vipTip.equalsIgnoreCase("") && !vipTip.equalsIgnoreCase("null")) {
				vipTipTextView.setText(vipTip);
			}	
		}
	}

	@Override
	public void dismiss() {
		Logger.LOG(this, "=====dismiss====");
		// Runs before super.dismiss on every close path, including back press and outside touch,
		// because Dialog.cancel ends in dismiss.
		mainPersonalUserFan.setTransparentBgVisibility(View.INVISIBLE);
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

		// Back press and outside touch cancel the dialog; the listener only logs, and the
		// background is still reset in dismiss.
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);
		this.setOnCancelListener(new OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				Logger.LOG(TAG, ">>>>>>setOnCancelListener>>>>>>>");
			}
		});

		setContentView(R.layout.idol_vip_open_dialog);
		ImageView closeImageView = (ImageView) findViewById(R.id.imgv_vip_dialog_close);
		vipTipTextView = (TextView) findViewById(R.id.tv_vip_tip);
		vipOpenLinearLayout = (LinearLayout) findViewById(R.id.ll_vip_open);
		confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);
		understandLinearLayout = (LinearLayout) findViewById(R.id.ll_understand);
		LinearLayout vipOpenOtherLinearLayout = (LinearLayout) findViewById(R.id.ll_vip_open_other);
		LinearLayout vipOpenConfirmLinearLayout = (LinearLayout) findViewById(R.id.ll_vip_open_confirm);	
		
		// The same status choice as in show, made here at creation time; show repeats it once
		// super.show returns.
		if(UserParamSharedPreference.getInstance().getUserIsVip(context) == 1) {
			Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
			vipOpenLinearLayout.setVisibility(View.INVISIBLE);
			confirmLinearLayout.setVisibility(View.VISIBLE);
			understandLinearLayout.setVisibility(View.VISIBLE);
		}else {
			if(UserParamSharedPreference.getInstance().getUserIsVip(context) == 2) {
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
		// Sets the tip without checking it; show then applies it again only when it is a usable
		// value.
		vipTipTextView.setText(vipTip);
		
		closeImageView.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(MainPersonalUserFanMainvipOpenDialog.this, ">>>>>>++++++vipDialogcloseImageView onClicked>>>>>>");
				dismiss();
			}
		});
		understandLinearLayout.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(MainPersonalUserFanMainvipOpenDialog.this, ">>>>>>++++++understandLinearLayout onClicked>>>>>>");
				dismiss();
			}
		});
		// Both open buttons call a JumpUtil method before dismiss, and they differ only in which
		// method they call.
		vipOpenOtherLinearLayout.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
			    Logger.LOG(MainPersonalUserFanMainvipOpenDialog.this, ">>>>>>++++++vipOpenotherLinearLayout onClicked>>>>>>");
			    JumpUtil.jump2VipCenter();
			    dismiss();
			}
		});
		vipOpenConfirmLinearLayout.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
		        Logger.LOG(MainPersonalUserFanMainvipOpenDialog.this, ">>>>>>++++++vipOpenconfirmLinearLayout onClicked>>>>>>");
		        JumpUtil.jumpToVipPayAc();
				dismiss();   
			}
		});	
	}

	public static class Builder {
		private Context context;
		private MainPersonalUserFan mainPersonalUserFan;

		public Builder(Context context, MainPersonalUserFan mainPersonalUserFan) {
			this.context = context;
			this.mainPersonalUserFan = mainPersonalUserFan;
		}

		/**
		 * Only builds the dialog with R.style.dialog; setting the tip and calling show are left to
		 * the caller.
		 */
		public MainPersonalUserFanMainvipOpenDialog create() {
			MainPersonalUserFanMainvipOpenDialog personlUserFanRelationshipDialog = new MainPersonalUserFanMainvipOpenDialog(context, mainPersonalUserFan, R.style.dialog);
			return personlUserFanRelationshipDialog;
		}

	}
}
