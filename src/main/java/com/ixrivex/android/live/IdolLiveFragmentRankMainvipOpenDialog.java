/*
 * Shows a cancelable dialog with a VIP tip and picks between two sets of buttons by the user's
 * stored VIP state. The Builder creates the dialog with the dialog style. The first show() runs
 * onCreate, which inflates the layout, caches the rows and attaches the click handlers. Each later
 * show() reads the state from UserParamSharedPreference again and reapplies row visibility and the
 * tip text, so setVipTip must be called before show() for the text to appear. Every button
 * dismisses the dialog, and two of them first open a VIP page through JumpUtil.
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

public class IdolLiveFragmentRankMainvipOpenDialog extends AlertDialog {
	
	private static final String TAG = "IdolLiveFragmentRankMainvipOpenDialog";
	/**
	 * Set only by the three-argument constructor, which the Builder uses; show() and onCreate pass
	 * it to the VIP-state lookup.
	 */
	private Context context;
	private IdolLiveFragmentRank idolLiveFragmentRank;
	
	/**
	 * Cached by onCreate and null until the first show() creates the dialog, which is why show()
	 * checks them before use.
	 */
	private TextView vipTipTextView;
	private LinearLayout vipOpenLinearLayout;
	private LinearLayout confirmLinearLayout;
	private LinearLayout understandLinearLayout;
	
	/**
	 * Text for vipTipTextView; show() applies it only when it is non-null, non-empty and not the
	 * word "null" in any letter case.
	 */
	private String vipTip;
	
	public String getVipTip() {
		return vipTip;
	}
	public void setVipTip(String vipTip) {
		this.vipTip = vipTip;
	}

	public IdolLiveFragmentRankMainvipOpenDialog(Context context) {
		super(context);
	}
	public IdolLiveFragmentRankMainvipOpenDialog(Context context,
			boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	
	/**
	 * Called by Builder.create(). It is the only constructor that stores the context and the
	 * fragment; theme selects the style resource for the window.
	 */
	public IdolLiveFragmentRankMainvipOpenDialog(Context context,
			IdolLiveFragmentRank idolLiveFragmentRank, int theme) {
		super(context,theme);
		this.context = context;
		this.idolLiveFragmentRank = idolLiveFragmentRank;
	}

	
	 /**
	  * Both overrides only forward to AlertDialog; onCreate calls them with true so that the back
	  * key and a touch outside the window both cancel the dialog.
	  */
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
		// super.show() must come first: on the first call it runs onCreate, which fills the cached
		// views. On later calls onCreate does not run again, so the code below is what refreshes
		// the rows and the tip from the current state.
		super.show();
		if (vipOpenLinearLayout != null && confirmLinearLayout != null && understandLinearLayout != null) {
			// The state is queried afresh for each test. Value 1 hides the open row and shows the
			// confirm and understand rows; 2 and any other value do the reverse. INVISIBLE keeps
			// the hidden rows' layout space, so the dialog keeps its size between states.
			if (UserParamSharedPreference.getInstance().getUserIsVip(context) == 1) {
				Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
				vipOpenLinearLayout.setVisibility(View.INVISIBLE);
				confirmLinearLayout.setVisibility(View.VISIBLE);
				understandLinearLayout.setVisibility(View.VISIBLE);
			} else if(UserParamSharedPreference.getInstance().getUserIsVip(context) == 2) {
				Logger.LOG(TAG, ">>>>>>++++++author == 过期会员用户>>>>>>");
				vipOpenLinearLayout.setVisibility(View.VISIBLE);
				confirmLinearLayout.setVisibility(View.INVISIBLE);
				understandLinearLayout.setVisibility(View.INVISIBLE);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
				vipOpenLinearLayout.setVisibility(View.VISIBLE);
				confirmLinearLayout.setVisibility(View.INVISIBLE);
				understandLinearLayout.setVisibility(View.INVISIBLE);
			}
		}
		// The case-insensitive test also filters a tip such as "NULL"; a filtered tip leaves
		// whatever text the view already shows.
		if (vipTipTextView != null && vipTip != null && !vipTip.equalsIgnoreCase("") && !vipTip.equalsIgnoreCase("null")) {
			vipTipTextView.setText(vipTip);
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
		// Runs once, during the first show() and before that call's own refresh; the views it
		// caches are what later show() calls update.
		super.onCreate(savedInstanceState);
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		// This listener only logs; a cancel still dismisses the dialog as usual.
		setOnCancelListener(new OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				Logger.LOG(TAG, ">>>>>>setOnCancelListener>>>>>>>");
			}
		});
         setContentView(R.layout.idol_vip_open_dialog);
	     // Lookups follow setContentView because the views exist only after the layout is
	     // inflated.
	     ImageView vipDialogcloseImageView = (ImageView) findViewById(R.id.imgv_vip_dialog_close);
	     vipTipTextView = (TextView) findViewById(R.id.tv_vip_tip);
	     vipOpenLinearLayout = (LinearLayout) findViewById(R.id.ll_vip_open);
	     confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);
	     understandLinearLayout = (LinearLayout) findViewById(R.id.ll_understand);
	     
	     // These two rows are wired here but not kept in fields, so show() never changes their
	     // visibility.
	     LinearLayout vipOpenotherLinearLayout = (LinearLayout) findViewById(R.id.ll_vip_open_other);
	     LinearLayout vipOpenconfirmLinearLayout = (LinearLayout) findViewById(R.id.ll_vip_open_confirm);
	     
	     // Same three-way choice as show(), applied when the dialog is first created.
	     if (UserParamSharedPreference.getInstance().getUserIsVip(context) == 1) {
				Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
				vipOpenLinearLayout.setVisibility(View.INVISIBLE);
				confirmLinearLayout.setVisibility(View.VISIBLE);
				understandLinearLayout.setVisibility(View.VISIBLE);
		} else if(UserParamSharedPreference.getInstance().getUserIsVip(context) == 2) {
				Logger.LOG(TAG, ">>>>>>++++++author == 过期会员用户>>>>>>");
				vipOpenLinearLayout.setVisibility(View.VISIBLE);
				confirmLinearLayout.setVisibility(View.INVISIBLE);
				understandLinearLayout.setVisibility(View.INVISIBLE);
		} else {
			    Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
				vipOpenLinearLayout.setVisibility(View.VISIBLE);
				confirmLinearLayout.setVisibility(View.INVISIBLE);
				understandLinearLayout.setVisibility(View.INVISIBLE);
		}
	     
	     // Unlike show(), this sets the tip without filtering it.
	     vipTipTextView.setText(vipTip);
	     
	     // The close image and the understand row only dismiss.
	     vipDialogcloseImageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(IdolLiveFragmentRankMainvipOpenDialog.this, ">>>>>>++++++vipDialogcloseImageView onClicked>>>>>>");
					IdolLiveFragmentRankMainvipOpenDialog.this.dismiss();
				}
	     });
	     
	     understandLinearLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(IdolLiveFragmentRankMainvipOpenDialog.this, ">>>>>>++++++understandLinearLayout onClicked>>>>>>");
					IdolLiveFragmentRankMainvipOpenDialog.this.dismiss();
				}
	     });
	     
	     // Opens the VIP center through JumpUtil before dismissing; the confirm row below does the
	     // same with the VIP payment screen.
	     vipOpenotherLinearLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(IdolLiveFragmentRankMainvipOpenDialog.this, ">>>>>>++++++vipOpenotherLinearLayout onClicked>>>>>>");
					JumpUtil.jump2VipCenter();
					IdolLiveFragmentRankMainvipOpenDialog.this.dismiss();
				}
	     });
	     
	     vipOpenconfirmLinearLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(IdolLiveFragmentRankMainvipOpenDialog.this, ">>>>>>++++++vipOpenconfirmLinearLayout onClicked>>>>>>");
					JumpUtil.jumpToVipPayAc();
					IdolLiveFragmentRankMainvipOpenDialog.this.dismiss();
				}
	     });
	    
	}


	/**
	 * 自定义Builder，把新建的Dialog的创建过程放进构造器中，尽量让使用Dialog的人避免让使用者直接new Dialog。
	 */
	public static class Builder {
	 
		/**
		 * Holds the arguments for create(); each create() call builds a new dialog and does not
		 * show it.
		 */
		private Context context;
		private IdolLiveFragmentRank idolLiveFragmentRank;
		/**
		 * 使用Builder构造器来构造AlertDialog类
		 * 
		 * @param context
		 *            使用该Builder的context，一般取所在Activity的this即可
		 */
		public Builder(Context context, IdolLiveFragmentRank idolLiveFragmentRank) {
			this.context = context;
			this.idolLiveFragmentRank = idolLiveFragmentRank;
		}
		
	 
		/**
		 * 调用Builder快速构造AlertDialog的方法，主要是在这里new AlertDialog
		 */
		public IdolLiveFragmentRankMainvipOpenDialog create() {
	 
			// Always applies R.style.dialog; the caller still has to set the tip and call show().
			final IdolLiveFragmentRankMainvipOpenDialog idolLiveFragmentRankMainvipOpenDialog = new IdolLiveFragmentRankMainvipOpenDialog(context, idolLiveFragmentRank, R.style.dialog);
			return idolLiveFragmentRankMainvipOpenDialog;
		}
	 
	}

}
