/*
 * A non-cancelable AlertDialog that shows a fixed layout with a close area and hides a
 * MainFoundWeibo background when it closes. Builder passes the context, the MainFoundWeibo and
 * R.style.dialog to the three-argument constructor. onCreate makes the dialog modal, inflates the
 * layout and routes taps on rl_close to dismiss(). dismiss() then hides the MainFoundWeibo
 * background before the dialog closes.
 */
package com.ixrivex.android.activity.main.weiboonline;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class MainFoundWeiboMoreResultListEmptyDialog extends AlertDialog {
	private static final String TAG = "MainFoundWeiboMoreResultListEmptyDialog";
	/**
	 * dismiss() dereferences this. Only the three-argument constructor sets it, and that is the
	 * constructor Builder uses.
	 */
	private MainFoundWeibo mainFoundWeibo;
	private Context context;
	
	/**
	 * theme is a style resource id, and Builder always gives R.style.dialog. Neither context nor
	 * mainFoundWeibo is null-checked.
	 */
	public MainFoundWeiboMoreResultListEmptyDialog(Context context, MainFoundWeibo mainFoundWeibo, int theme) {
		super(context,theme);
		this.context = context;
		this.mainFoundWeibo = mainFoundWeibo;
	}
	public MainFoundWeiboMoreResultListEmptyDialog(Context context) {
		super(context);
	}

	public MainFoundWeiboMoreResultListEmptyDialog(Context context,
			boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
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
		super.show();
	}

	/**
	 * The background is hidden before super.dismiss(), so it goes away no matter who asks the
	 * dialog to close.
	 */
	@Override
	public void dismiss() {
		Logger.LOG(this, "=====dismiss====");
		mainFoundWeibo.setTransparentBgVisibility(View.INVISIBLE);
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
		// Back-key and outside-touch cancelling are both off, which leaves the rl_close tap as the
		// only close action inside the dialog.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		setContentView(R.layout.main_fragment_tab_found_weibo_online_list_empty_dialog);
		RelativeLayout closeRelativeLayout = (RelativeLayout)this.findViewById(R.id.rl_close);
		closeRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>+++++closeRelativeLayout onClick>>>>");
				 dismiss();
			}
		});
	}
	
	 /**
	  * create() only constructs the dialog. Showing it is left to the caller.
	  */
	 public static class Builder {
		 private Context context;
		 private MainFoundWeibo mainFoundWeibo;
		 public Builder(Context context,MainFoundWeibo mainFoundWeibo) {
		 	this.context = context;
		 	this.mainFoundWeibo = mainFoundWeibo;
		 }
		public MainFoundWeiboMoreResultListEmptyDialog create() {
			 MainFoundWeiboMoreResultListEmptyDialog mainFoundWeiboMoreResultListDialog = new MainFoundWeiboMoreResultListEmptyDialog(context,mainFoundWeibo,R.style.dialog);
            return mainFoundWeiboMoreResultListDialog;
         }
	 }
	 
}
