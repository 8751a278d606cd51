/*
 * Shows a dialog with a single confirm area that back presses and outside taps cannot close.
 * Tapping confirm finishes the host detail screen itself rather than only closing the dialog.
 * Builder creates the dialog with the host and the dialog style, and dismiss hides the host's
 * transparent background before the window closes.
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

public class MainFragmentMainsubscribeDetailDeleteDoneDialog extends AlertDialog{
	/**
	 * Tag used only by the confirm click log.
	 */
	private static final String TAG = "MainFragmentMainsubscribeDetailDeleteDoneDialog";
	private MainFragmentMainsubscribeDetail mainQuanziHuatiDetail;

	public MainFragmentMainsubscribeDetailDeleteDoneDialog(Context context) {
		super(context);
	}

	public MainFragmentMainsubscribeDetailDeleteDoneDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * The only constructor that stores the host, and the one Builder uses; both dismiss and the
	 * confirm handler call into the host.
	 */
	public MainFragmentMainsubscribeDetailDeleteDoneDialog(MainFragmentMainsubscribeDetail mainQuanziHuatiDetail, int theme) {
		super(mainQuanziHuatiDetail, theme);
		this.mainQuanziHuatiDetail = mainQuanziHuatiDetail;
	}
	
	public static class Builder{
		private MainFragmentMainsubscribeDetail context;
		public Builder(MainFragmentMainsubscribeDetail context){
			this.context = context;
		}
		public MainFragmentMainsubscribeDetailDeleteDoneDialog create(){
			return new MainFragmentMainsubscribeDetailDeleteDoneDialog(context, R.style.dialog);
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
		// Hides the host's transparent background before the dialog window closes.
		this.mainQuanziHuatiDetail.setTransparentBgVisibility(View.INVISIBLE);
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
		// Non-cancellable, so the user can only leave through the confirm area.
		this.setCancelable(false);
		this.setCanceledOnTouchOutside(false);
		setContentView(R.layout.idol_quanzi_huati_detail_delete_done_dialog);
		LinearLayout confirmLinearLayout = (LinearLayout)this.findViewById(R.id.ll_confirm);
		confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++confirmLinearLayout onClick>>>>>>");
				// Finishes the whole host screen; dismiss is not called on this path, so the
				// background reset in dismiss does not run here.
				mainQuanziHuatiDetail.finish();
			}
		});
	}
}
