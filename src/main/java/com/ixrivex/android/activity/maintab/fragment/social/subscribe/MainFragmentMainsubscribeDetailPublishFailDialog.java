/*
 * Shows a dialog with a single confirm area that just closes it; back presses and outside taps
 * close it as well. Builder creates it with the host detail screen and the dialog style. Every way
 * of closing ends in dismiss, which hides the host's transparent background before the window goes
 * away.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class MainFragmentMainsubscribeDetailPublishFailDialog extends AlertDialog{

	/**
	 * Host screen, set only by the themed constructor; dismiss depends on it.
	 */
	private MainFragmentMainsubscribeDetail context;
	public MainFragmentMainsubscribeDetailPublishFailDialog(Context context) {
		super(context);
	}

	public MainFragmentMainsubscribeDetailPublishFailDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * The only constructor that records the host, and the one Builder uses.
	 */
	public MainFragmentMainsubscribeDetailPublishFailDialog(MainFragmentMainsubscribeDetail context, int theme) {
		super(context, theme);
		this.context = context;
	}
	
	public static class Builder{
		private MainFragmentMainsubscribeDetail context;
		public Builder(MainFragmentMainsubscribeDetail context){
			this.context = context;
		}
		public MainFragmentMainsubscribeDetailPublishFailDialog create(){
			return new MainFragmentMainsubscribeDetailPublishFailDialog(context, R.style.dialog);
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
		// Because cancel also ends in dismiss, this reset runs for the confirm tap, back press and
		// outside tap alike.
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
		// Cancellable, unlike the publish-finish dialog, so the user is not forced to tap confirm.
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);
		setContentView(R.layout.idol_quanzi_huati_detail_publish_dialog_fail);
		LinearLayout picPersonalPageLinearLayout = (LinearLayout)this.findViewById(R.id.ll_confirm);
		picPersonalPageLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(MainFragmentMainsubscribeDetailPublishFailDialog.this, ">>>>confirmLinearLayout onClicked>>>>");
				// Confirm does nothing beyond closing; nothing is retried or reported back to the
				// host.
				dismiss();
			}
		});
	}
}
