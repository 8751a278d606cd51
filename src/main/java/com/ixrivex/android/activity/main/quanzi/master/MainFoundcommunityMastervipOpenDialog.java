/*
 * Shows a membership prompt dialog whose button rows follow the VIP status stored in user
 * preferences. onCreate inflates the layout, keeps the three toggled rows and the tip view in
 * fields, applies the status and tip, and wires the click handlers. show() applies status and tip
 * again on every later show, because those fields are only set once onCreate has run. Closing by
 * click, back key or outside touch ends in dismiss(), which first hides the opening screen's
 * transparent background. Builder supplies the context and owner that show(), onCreate and
 * dismiss() read.
 */
package com.ixrivex.android.activity.main.quanzi.master;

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

public class MainFoundcommunityMastervipOpenDialog extends AlertDialog {
	
	private static final String TAG = "MainFoundcommunityMastervipOpenDialog";
	
	/**
	 * Used to look up the VIP status; only the three-argument constructor sets it, and the same
	 * holds for the owner field below.
	 */
	private Context context;
	/**
	 * Screen that opened the dialog; dismiss() sets its transparent background to INVISIBLE.
	 */
	private MainFoundcommunityMasterAll mainFoundcommunityMasterAll;
	/**
	 * Text for the tip view; set it before show() so that the next show picks it up.
	 */
	private String vipTip;
	private TextView vipTipTextView;
	
	/**
	 * The three rows toggled by VIP status; they stay null until onCreate has run, which show()
	 * checks before using them.
	 */
	private LinearLayout vipOpenLinearLayout;
	private LinearLayout confirmLinearLayout;
	private LinearLayout understandLinearLayout;
	
	/**
	 * @return the vipTip
	 */
	public String getVipTip() {
		return vipTip;
	}

	/**
	 * @param vipTip the vipTip to set
	 */
	public void setVipTip(String vipTip) {
		this.vipTip = vipTip;
	}

	public MainFoundcommunityMastervipOpenDialog(Context context) {
        super(context);
    }
	
	public MainFoundcommunityMastervipOpenDialog(Context context,
			boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * The constructor Builder uses, and the only one that stores the context and owner that
	 * show(), onCreate and dismiss() rely on.
	 */
	public MainFoundcommunityMastervipOpenDialog(Context context, MainFoundcommunityMasterAll mainFoundcommunityMasterAll, int theme) {
		super(context, theme);
		this.context = context;
		this.mainFoundcommunityMasterAll = mainFoundcommunityMasterAll;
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
		// On the first show, super.show() runs onCreate, so the view fields are already set when
		// the code below reads them.
		super.show();
		
		if(vipOpenLinearLayout != null && confirmLinearLayout != null && understandLinearLayout != null){
			// Status 1 shows the confirm and understand rows and hides the open row; status 2 and
			// any other value, such as 0, do the reverse. INVISIBLE keeps the space of each hidden
			// row in the layout.
			if(UserParamSharedPreference.getInstance().getUserIsVip(context) == 1){//会员用户
				Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
				vipOpenLinearLayout.setVisibility(View.INVISIBLE);
				confirmLinearLayout.setVisibility(View.VISIBLE);
				understandLinearLayout.setVisibility(View.VISIBLE);
			}else if(UserParamSharedPreference.getInstance().getUserIsVip(context) == 2){//过期会员用户
				Logger.LOG(TAG, ">>>>>>++++++author == 过期会员用户>>>>>>");
				vipOpenLinearLayout.setVisibility(View.VISIBLE);
				confirmLinearLayout.setVisibility(View.INVISIBLE);
				understandLinearLayout.setVisibility(View.INVISIBLE);
			}else{//非会员用户
				Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
				vipOpenLinearLayout.setVisibility(View.VISIBLE);
				confirmLinearLayout.setVisibility(View.INVISIBLE);
				understandLinearLayout.setVisibility(View.INVISIBLE);
			}
		}
		
		// Only a non-empty tip that is not the text "null" (in any case) replaces the shown text;
		// otherwise the earlier text stays.
		if(vipTipTextView != null && vipTip != null && !vipTip.equalsIgnoreCase("") && !vipTip.equalsIgnoreCase("null")){
			vipTipTextView.setText(vipTip);
		}
	}

	@Override
	public void dismiss() {
		Logger.LOG(this, "=====dismiss====");
		// The owner's background is hidden before closing; cancelling by back key or outside touch
		// goes through Dialog.cancel(), which also calls this method.
		mainFoundcommunityMasterAll.setTransparentBgVisibility(View.INVISIBLE);
		super.dismiss();
	}

	public static class Builder{

		private Context context;
		private MainFoundcommunityMasterAll mainFoundcommunityMasterAll;

		public Builder(Context context, MainFoundcommunityMasterAll mainFoundcommunityMasterAll){
			this.context = context;
			this.mainFoundcommunityMasterAll = mainFoundcommunityMasterAll;
		}

		public MainFoundcommunityMastervipOpenDialog create(){
			// Every dialog this builder makes gets the dialog style resource as its theme.
			MainFoundcommunityMastervipOpenDialog dialog = new MainFoundcommunityMastervipOpenDialog(context, mainFoundcommunityMasterAll, R.style.dialog);
			return dialog;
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
		
		// Back presses and touches outside cancel the dialog; the cancel listener only logs.
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		setOnCancelListener(new OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				Logger.LOG(TAG, ">>>>>>setOnCancelListener>>>>>>>");
			}
		});
		// The content has to be set before findViewById can find the views below.
		setContentView(R.layout.idol_vip_open_dialog);

		ImageView vipDialogcloseImageView = (ImageView) findViewById(R.id.imgv_vip_dialog_close);
		vipTipTextView = (TextView) findViewById(R.id.tv_vip_tip);
		vipOpenLinearLayout = (LinearLayout) findViewById(R.id.ll_vip_open);
		confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);
		understandLinearLayout = (LinearLayout) findViewById(R.id.ll_understand);
		
		LinearLayout vipOpenotherLinearLayout = (LinearLayout) findViewById(R.id.ll_vip_open_other);
		LinearLayout vipOpenconfirmLinearLayout = (LinearLayout) findViewById(R.id.ll_vip_open_confirm);
		
		// The same status rule as in show(), applied once when the views are first created.
		if(UserParamSharedPreference.getInstance().getUserIsVip(context) == 1){//会员用户
			Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
			vipOpenLinearLayout.setVisibility(View.INVISIBLE);
			confirmLinearLayout.setVisibility(View.VISIBLE);
			understandLinearLayout.setVisibility(View.VISIBLE);
		}else if(UserParamSharedPreference.getInstance().getUserIsVip(context) == 2){//过期会员用户
			Logger.LOG(TAG, ">>>>>>++++++author == 过期会员用户>>>>>>");
			vipOpenLinearLayout.setVisibility(View.VISIBLE);
			confirmLinearLayout.setVisibility(View.INVISIBLE);
			understandLinearLayout.setVisibility(View.INVISIBLE);
		}else{//非会员用户
			Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
			vipOpenLinearLayout.setVisibility(View.VISIBLE);
			confirmLinearLayout.setVisibility(View.INVISIBLE);
			understandLinearLayout.setVisibility(View.INVISIBLE);
		}
		vipTipTextView.setText(vipTip);
		
		// The close icon and the understand row both only dismiss the dialog.
		vipDialogcloseImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(MainFoundcommunityMastervipOpenDialog.this, ">>>>>>++++++vipDialogcloseImageView onClicked>>>>>>");
				dismiss();
			}
		});
		
		understandLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(MainFoundcommunityMastervipOpenDialog.this, ">>>>>>++++++understandLinearLayout onClicked>>>>>>");
				dismiss();
			}
		});

		vipOpenotherLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(MainFoundcommunityMastervipOpenDialog.this, ">>>>>>++++++vipOpenotherLinearLayout onClicked>>>>>>");
				// Opens the VIP center, then closes the dialog.
				JumpUtil.jump2VipCenter();
				dismiss();
			}
		});

		vipOpenconfirmLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(MainFoundcommunityMastervipOpenDialog.this, ">>>>>>++++++vipOpenconfirmLinearLayout onClicked>>>>>>");
				// Opens the VIP payment screen, then closes the dialog.
				JumpUtil.jumpToVipPayAc();
				dismiss();
			}
		});
	}
	
}
