/*
 * Dialog shown from MainPersonalUserFollow that offers VIP membership. onCreate inflates
 * idol_vip_open_dialog, shows either the open-VIP panel or the confirm and understand panels
 * according to the stored VIP state, sets the tip text and wires the buttons. show() repeats the
 * panel choice and the tip once the views exist, so a dialog that is shown again reflects the
 * current state. Every button ends in dismiss(), which first hides the fragment's transparent
 * background; two buttons first jump to the VIP center or to the VIP pay screen. Instances come
 * from Builder, which supplies the fragment and R.style.dialog.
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

/**
 * vip 开通弹框
 */
public class MainPersonalUserFollowMainvipOpenDialog extends AlertDialog
{
	private static final String TAG = "MainPersonalUserFollowMainvipOpenDialog";
	private Context context;
	private MainPersonalUserFollow mainPersonalUserFollow;
	private TextView vipTipTextView;
	/**
	 * Tip text; set it before show() so the view picks it up.
	 */
	private String vipTip;
	private LinearLayout vipOpenLinearLayout;
	private LinearLayout confirmLinearLayout;
	private LinearLayout understandLinearLayout;
	
	public String getVipTip()
	{
		return vipTip;
	}

	public void setVipTip(String vipTip)
	{
		this.vipTip = vipTip;
	}

	public MainPersonalUserFollowMainvipOpenDialog(Context context)
	{
		super(context);
	}

	public MainPersonalUserFollowMainvipOpenDialog(Context context, boolean cancelable, OnCancelListener cancelListener)
	{
		super(context, cancelable, cancelListener);
	}

	/**
	 * This is the only constructor that stores context and the fragment. onCreate, show and
	 * dismiss use both, so Builder calls this one.
	 */
	public MainPersonalUserFollowMainvipOpenDialog(Context context, MainPersonalUserFollow mainPersonalUserFollow, int theme)
	{
		super(context, theme);
		this.context = context;
		this.mainPersonalUserFollow = mainPersonalUserFollow;
	}

	@Override
	public void setCancelable(boolean flag)
	{
		super.setCancelable(flag);
	}
	
	@Override
	public void setCanceledOnTouchOutside(boolean cancel)
	{
		super.setCanceledOnTouchOutside(cancel);
	}

	@Override
	public void show()
	{
		Logger.LOG(this, "=====show====");
		super.show();
		// The views are null until onCreate has run. On the first show, super.show() has already
		// run onCreate, so this block reapplies the same choice; on later shows it picks up a VIP
		// state that changed in the meantime.
		if(vipOpenLinearLayout!=null&&confirmLinearLayout!=null&&understandLinearLayout!=null)
		{
			// A getUserIsVip value of 1 shows confirm and understand and hides the open panel. A
			// value of 2, or any other value, shows the open panel and hides the other two, so the
			// two else branches differ only in their log text.
			if (UserParamSharedPreference.getInstance().getUserIsVip(context) == 1)
			{
				Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
				vipOpenLinearLayout.setVisibility(View.INVISIBLE);
				confirmLinearLayout.setVisibility(View.VISIBLE);
				understandLinearLayout.setVisibility(View.VISIBLE);
			}
			else
			{
				if (UserParamSharedPreference.getInstance().getUserIsVip(context) == 2)
				{
					Logger.LOG(TAG, ">>>>>>++++++author == 过期会员用户>>>>>>");
					vipOpenLinearLayout.setVisibility(View.VISIBLE);
					confirmLinearLayout.setVisibility(View.INVISIBLE);
					understandLinearLayout.setVisibility(View.INVISIBLE);
				}
				else
				{
					Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
					vipOpenLinearLayout.setVisibility(View.VISIBLE);
					confirmLinearLayout.setVisibility(View.INVISIBLE);
					understandLinearLayout.setVisibility(View.INVISIBLE);
				}
			}
		}
		if(vipTipTextView!=null)
		{
			// Null, an empty string and the literal text "null" in any case are skipped, which
			// leaves the previous text in place.
			if(vipTip!=null&&!vipTip.equalsIgnoreCase("")&&!vipTip.equalsIgnoreCase("null"))
			{
				vipTipTextView.setText(vipTip);
			}
		}
	}

	@Override
	public void dismiss()
	{
		Logger.LOG(this, "=====dismiss====");
		// Runs before super.dismiss() on every close path, including a cancel by back or an
		// outside touch, because Dialog.cancel() routes through dismiss().
		mainPersonalUserFollow.setTransparentBgVisibility(View.INVISIBLE);
		super.dismiss();
	}

	@Override
	protected void onStart()
	{
		Logger.LOG(this, "=====onStart====");
		super.onStart();
	}

	@Override
	protected void onStop()
	{
		Logger.LOG(this, "=====onStop====");
		super.onStop();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Back and outside touches cancel the dialog; the cancel listener only logs, and the
		// overlay is cleared through dismiss().
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		
		setOnCancelListener(new OnCancelListener()
		{
			@Override
			public void onCancel(DialogInterface dialog)
			{
				Logger.LOG(TAG, ">>>>>>setOnCancelListener>>>>>>>");
			}
		});
		// The content view must be set before the findViewById calls, or they return null.
		setContentView(R.layout.idol_vip_open_dialog);
		ImageView vipDialogcloseImageView = (ImageView) findViewById(R.id.imgv_vip_dialog_close);
		vipTipTextView = (TextView) findViewById(R.id.tv_vip_tip);
		
		vipOpenLinearLayout = (LinearLayout)findViewById(R.id.ll_vip_open);
		confirmLinearLayout = (LinearLayout)findViewById(R.id.ll_confirm);
		understandLinearLayout = (LinearLayout)findViewById(R.id.ll_understand);
		LinearLayout vipOpenotherLinearLayout = (LinearLayout)findViewById(R.id.ll_vip_open_other);
		LinearLayout vipOpenconfirmLinearLayout = (LinearLayout)findViewById(R.id.ll_vip_open_confirm);
		
		// Same panel choice as in show(), made as soon as the views exist.
		if (UserParamSharedPreference.getInstance().getUserIsVip(context) == 1)
		{
			Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
			vipOpenLinearLayout.setVisibility(View.INVISIBLE);
			confirmLinearLayout.setVisibility(View.VISIBLE);
			understandLinearLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			if (UserParamSharedPreference.getInstance().getUserIsVip(context) == 2)
			{
				Logger.LOG(TAG, ">>>>>>++++++author == 过期会员用户>>>>>>");
				vipOpenLinearLayout.setVisibility(View.VISIBLE);
				confirmLinearLayout.setVisibility(View.INVISIBLE);
				understandLinearLayout.setVisibility(View.INVISIBLE);
			}
			else
			{
				Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
				vipOpenLinearLayout.setVisibility(View.VISIBLE);
				confirmLinearLayout.setVisibility(View.INVISIBLE);
				understandLinearLayout.setVisibility(View.INVISIBLE);
			}
		}
		
		// Set without the checks used in show(); a null vipTip leaves the view empty, and show()
		// overwrites it when vipTip holds usable text.
		vipTipTextView.setText(vipTip);
		vipDialogcloseImageView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Logger.LOG(MainPersonalUserFollowMainvipOpenDialog.this, ">>>>>>++++++vipDialogcloseImageView onClicked>>>>>>");
				dismiss();
			}
		});
		understandLinearLayout.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				Logger.LOG(MainPersonalUserFollowMainvipOpenDialog.this, ">>>>>>++++++understandLinearLayout onClicked>>>>>>");
				dismiss();
			}
		});
		vipOpenotherLinearLayout.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				Logger.LOG(MainPersonalUserFollowMainvipOpenDialog.this, ">>>>>>++++++vipOpenotherLinearLayout onClicked>>>>>>");
				// Opens the VIP center before closing.
				JumpUtil.jump2VipCenter();
				dismiss();
			}
		});
		vipOpenconfirmLinearLayout.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				Logger.LOG(MainPersonalUserFollowMainvipOpenDialog.this, ">>>>>>++++++vipOpenconfirmLinearLayout onClicked>>>>>>");
				// Opens the VIP payment screen, then closes.
				JumpUtil.jumpToVipPayAc();
				dismiss();
			}
		});

	}

	/**
	 * Carries only the context and the fragment; create() always applies the R.style.dialog theme,
	 * and each call returns a new dialog.
	 */
	public static class Builder
	{
		private Context context;
		private MainPersonalUserFollow mainPersonalUserFollow;

		public Builder(Context context, MainPersonalUserFollow mainPersonalUserFollow)
		{
			this.context = context;
			this.mainPersonalUserFollow = mainPersonalUserFollow;
		}

		public MainPersonalUserFollowMainvipOpenDialog create()
		{
			return new MainPersonalUserFollowMainvipOpenDialog(context, mainPersonalUserFollow, R.style.dialog);
		}

	}

}
