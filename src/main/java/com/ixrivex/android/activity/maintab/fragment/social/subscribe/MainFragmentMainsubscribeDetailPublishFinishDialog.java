/*
 * Shows a fixed message layout with no buttons or listeners, and neither back presses nor outside
 * taps can close it. It disappears only when code calls dismiss, which first hides the host's
 * transparent background. Builder creates it with the host detail screen and the dialog style.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class MainFragmentMainsubscribeDetailPublishFinishDialog extends AlertDialog{

	/**
	 * Host screen, set only by the themed constructor and used only by dismiss.
	 */
	private MainFragmentMainsubscribeDetail context;
	
	public MainFragmentMainsubscribeDetailPublishFinishDialog(Context context) {
		super(context);
	}

	public MainFragmentMainsubscribeDetailPublishFinishDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * The only constructor that records the host, and the one Builder uses.
	 */
	public MainFragmentMainsubscribeDetailPublishFinishDialog(MainFragmentMainsubscribeDetail context, int theme) {
		super(context, theme);
		this.context = context;
	}
	
	public static class Builder{
		
		private MainFragmentMainsubscribeDetail context;
		public Builder(MainFragmentMainsubscribeDetail context){
			this.context = context;
		}
		public MainFragmentMainsubscribeDetailPublishFinishDialog create(){
			return new MainFragmentMainsubscribeDetailPublishFinishDialog(context, R.style.dialog);
		}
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
	@Override
	public void dismiss() {
		Logger.LOG(this, "=====dismiss====");
		// Restores the host's look by hiding its transparent background before the window closes.
		this.context.setTransparentBgVisibility(View.INVISIBLE);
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
		// With no buttons and no cancelling, the holder of this dialog must call dismiss to remove
		// it.
		this.setCancelable(false);
		this.setCanceledOnTouchOutside(false);
		setContentView(R.layout.idol_quanzi_huati_detail_publish_dialog_finish);
	}
	
}
