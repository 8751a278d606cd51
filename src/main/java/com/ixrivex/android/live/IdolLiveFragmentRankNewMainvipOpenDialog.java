/*
 * A VIP promotion dialog that inflates idol_vip_open_dialog and shows one of two button groups
 * based on the stored VIP status. The VIP status comes from UserParamSharedPreference. onCreate
 * binds the views and attaches click handlers that open the VIP center or the VIP payment screen
 * and then dismiss. show() re-applies the same status check and the tip text each time the dialog
 * appears. Builder creates it with the dialog style.
 */
package com.ixrivex.android.live;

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

/**
 * An custom Dialog.
 *
 */
public class IdolLiveFragmentRankNewMainvipOpenDialog extends AlertDialog {
	private static final String TAG = "IdolLiveFragmentRankNewMainvipOpenDialog";

	/**
	 * Set only by the three-argument constructor, and passed to getUserIsVip in both show and
	 * onCreate.
	 */
	private Context context;
	private IdolLiveFragmentRankNew idolLiveFragmentRankNew;

	/**
	 * Set through setVipTip before show; onCreate writes it to the tip view, and show writes it
	 * again if it is usable.
	 */
	private String vipTip;
	private TextView vipTipTextView;
	/**
	 * Stays null until onCreate binds it, which is why show checks these layouts for null before
	 * touching them.
	 */
	private LinearLayout vipOpenLinearLayout;
	private LinearLayout confirmLinearLayout;
	private LinearLayout understandLinearLayout;
	public String getVipTip() {
		return vipTip;
	}

	public void setVipTip(String vipTip) {
		this.vipTip = vipTip;
	}

	/**
	 * Leaves context unset, unlike the constructor that Builder uses.
	 */
	public IdolLiveFragmentRankNewMainvipOpenDialog(Context context) {
		super(context);
	}

	public IdolLiveFragmentRankNewMainvipOpenDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * The constructor Builder.create uses; it keeps context for the VIP lookup.
	 */
	public IdolLiveFragmentRankNewMainvipOpenDialog(Context context, IdolLiveFragmentRankNew idolLiveFragmentRankNew, int theme) {
		super(context, theme);

		this.context = context;
		this.idolLiveFragmentRankNew = idolLiveFragmentRankNew;
	}
	
	@Override
	public void setCancelable(boolean cancelable) {
		super.setCancelable(cancelable);
	}
	
	@Override
	public void setCanceledOnTouchOutside(boolean cancel) {
		super.setCanceledOnTouchOutside(cancel);
	}

	/**
	 * super.show() runs onCreate the first time, so the views exist by the time the checks below
	 * run. On later calls only this method refreshes the layout, so a changed VIP status or tip
	 * shows up on the next show.
	 */
	@Override
	public void show() {
		Logger.LOG(this, "=====show====");

		super.show();

		if(vipOpenLinearLayout != null && confirmLinearLayout != null && understandLinearLayout != null){
			// Status 1 hides the promotion row and shows the confirm and understand rows. Status
			// 2, or any other value, does the reverse. For example, a stored 2 makes ll_vip_open
			// VISIBLE and the other two rows INVISIBLE. INVISIBLE keeps each row's space in the
			// layout.
			if(UserParamSharedPreference.getInstance().getUserIsVip(context) == 1){
				Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
				//会员用户
				vipOpenLinearLayout.setVisibility(View.INVISIBLE);
				confirmLinearLayout.setVisibility(View.VISIBLE);
				understandLinearLayout.setVisibility(View.VISIBLE);
			}else if(UserParamSharedPreference.getInstance().getUserIsVip(context) == 2){
				Logger.LOG(TAG, ">>>>>>++++++author == 过期会员用户>>>>>>");
				//过期会员用户
				vipOpenLinearLayout.setVisibility(View.VISIBLE);
				confirmLinearLayout.setVisibility(View.INVISIBLE);
				understandLinearLayout.setVisibility(View.INVISIBLE);
			}else {
				Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
				//非会员用户
				vipOpenLinearLayout.setVisibility(View.VISIBLE);
				confirmLinearLayout.setVisibility(View.INVISIBLE);
				understandLinearLayout.setVisibility(View.INVISIBLE);
			}
		}

		if(vipTipTextView != null){
			// Skips an empty tip or the literal text "null" (any case), so the view keeps its
			// current text.
			if(vipTip != null && !vipTip.equalsIgnoreCase("") && !vipTip.equalsIgnoreCase("null")){
				vipTipTextView.setText(vipTip);
			}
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
	
	/**
	 * Sets up cancel behaviour, inflates the layout and binds the fields that show later uses.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setCancelable(true);
		setCanceledOnTouchOutside(true);
		setOnCancelListener(new OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				Logger.LOG(TAG, ">>>>>>setOnCancelListener>>>>>>>");
			}
		});
		setContentView(R.layout.idol_vip_open_dialog);
		
		// These two rows only need click handlers, so they stay local and are not fields.
		LinearLayout vipOpenotherLinearLayout = null;
		LinearLayout vipOpenconfirmLinearLayout = null;

		ImageView closeImageView = null;

		closeImageView = (ImageView) findViewById(R.id.imgv_vip_dialog_close);
		vipTipTextView = (TextView) findViewById(R.id.tv_vip_tip);
		vipOpenLinearLayout = (LinearLayout) findViewById(R.id.ll_vip_open);
		confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);
		understandLinearLayout = (LinearLayout) findViewById(R.id.ll_understand);
		vipOpenotherLinearLayout = (LinearLayout) findViewById(R.id.ll_vip_open_other);
		vipOpenconfirmLinearLayout = (LinearLayout) findViewById(R.id.ll_vip_open_confirm);
		
		// The same status branching as in show. It repeats here because onCreate runs inside the
		// first super.show(), before show's own check.
		if(UserParamSharedPreference.getInstance().getUserIsVip(context) == 1){
			Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
			//会员用户
			vipOpenLinearLayout.setVisibility(View.INVISIBLE);
			confirmLinearLayout.setVisibility(View.VISIBLE);
			understandLinearLayout.setVisibility(View.VISIBLE);
		}else if(UserParamSharedPreference.getInstance().getUserIsVip(context) == 2){
			Logger.LOG(TAG, ">>>>>>++++++author == 过期会员用户>>>>>>");
			//过期会员用户
			vipOpenLinearLayout.setVisibility(View.VISIBLE);
			confirmLinearLayout.setVisibility(View.INVISIBLE);
			understandLinearLayout.setVisibility(View.INVISIBLE);
		}else {
			Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
			//非会员用户
			vipOpenLinearLayout.setVisibility(View.VISIBLE);
			confirmLinearLayout.setVisibility(View.INVISIBLE);
			understandLinearLayout.setVisibility(View.INVISIBLE);
		}

		// Unlike show, this writes vipTip without filtering empty or "null" values.
		vipTipTextView.setText(vipTip);

		closeImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(IdolLiveFragmentRankNewMainvipOpenDialog.this, ">>>>>>++++++vipDialogcloseImageView onClicked>>>>>>");
				dismiss();
			}
		});

		// Opens the VIP center and then closes the dialog.
		vipOpenotherLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(IdolLiveFragmentRankNewMainvipOpenDialog.this, ">>>>>>++++++vipOpenotherLinearLayout onClicked>>>>>>");
				JumpUtil.jump2VipCenter();
				dismiss();
			}
		});

		// Only closes the dialog.
		understandLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(IdolLiveFragmentRankNewMainvipOpenDialog.this, ">>>>>>++++++understandLinearLayout onClicked>>>>>>");
				dismiss();
			}
		});

		// Opens the VIP payment screen and then closes the dialog.
		vipOpenconfirmLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(IdolLiveFragmentRankNewMainvipOpenDialog.this, ">>>>>>++++++vipOpenconfirmLinearLayout onClicked>>>>>>");
				JumpUtil.jumpToVipPayAc();
				dismiss();
			}
		});
	}

	/**
	 * Holds the context and fragment and passes them to the three-argument constructor.
	 */
	public static class Builder {
		private Context context;

		private IdolLiveFragmentRankNew idolLiveFragmentRankNew;

		public Builder(Context context, IdolLiveFragmentRankNew idolLiveFragmentRankNew) {
			this.context = context;

			this.idolLiveFragmentRankNew = idolLiveFragmentRankNew;
		}

		public IdolLiveFragmentRankNewMainvipOpenDialog create() {
			// Applies R.style.dialog as the theme. The caller still has to call setVipTip and
			// show.
			IdolLiveFragmentRankNewMainvipOpenDialog dialog = new IdolLiveFragmentRankNewMainvipOpenDialog(context, idolLiveFragmentRankNew, R.style.dialog);
			return dialog;
		}
	}
}
