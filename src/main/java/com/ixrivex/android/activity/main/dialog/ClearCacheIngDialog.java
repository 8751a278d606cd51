/*
 * A progress dialog for clearing the cache that waits for a "begin_clear_cache" broadcast. It then
 * closes one second later and broadcasts "show_clear_finish_dialog" so another component can show
 * the finished dialog. show registers the receiver with the stored context, and dismiss or the
 * close row unregisters it. receiverHasunregister stops the receiver from being unregistered
 * twice. Builder.create is the one path here that sets the context the receiver calls need.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

public class ClearCacheIngDialog extends AlertDialog{

	private static final String TAG = "ClearCacheIngDialog";

	/**
	 * What the receiver posts to the handler to start the close-and-announce step; doHandlerStuff
	 * ignores any other value.
	 */
	private static final int CLEAR_FINISH = 1004;
	private Context context;

	public ClearCacheIngDialog(Context context) {
		super(context);
	}

	public ClearCacheIngDialog(Context context, int themeResId) {
		super(context, themeResId);
		this.context = context;
	}

	public static class Builder {
		private Context context;

		public Builder(Context context) {
			this.context = context;
		}

		public ClearCacheIngDialog create(){
			ClearCacheIngDialog mClearCacheDialog = new ClearCacheIngDialog(context, R.style.dialog);
			return mClearCacheDialog;
		}
	}

	public ClearCacheIngDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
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

	/**
	 * Each show resets the flag and registers a new receiver, so show and dismiss are expected to
	 * alternate.
	 */
	@Override
	public void show() {
		Logger.LOG(this, "=====show====");
		super.show();
		
		receiverHasunregister = false;
		IntentFilter filter = new IntentFilter();
		filter.addAction("begin_clear_cache");
		clearCacheReceiver = new ClearCacheReceiver();
		context.registerReceiver(clearCacheReceiver, filter);
	}
	
	private ClearCacheReceiver clearCacheReceiver;
	private boolean receiverHasunregister = false;
	
	/**
	 * Runs on the handler one second after the start broadcast; it dismisses first, which
	 * unregisters the receiver, and then sends the broadcast for the finished dialog.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
			case CLEAR_FINISH:
				dismiss();
				Intent intent = new Intent();
				intent.setAction("show_clear_finish_dialog");
				context.sendBroadcast(intent);
				break;
			default:
				break;
		}
	}

	/**
	 * myHandler forwards each message to doHandlerStuff on the dialog it was built with.
	 */
	myHandler handler = new myHandler(this);
	private static class myHandler extends WeakReferenceHandler<ClearCacheIngDialog> {

		public myHandler(ClearCacheIngDialog reference) {
			super(reference);
		}

		@Override
		public void handleMessage(ClearCacheIngDialog reference,Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	@Override
	public void dismiss() {
		Logger.LOG(this, "=====dismiss====");
		try{
			// Skipped after the close row has already unregistered. An exception from
			// unregistering is logged, and super.dismiss still runs.
			if(!receiverHasunregister){
				if(clearCacheReceiver != null)
					context.unregisterReceiver(clearCacheReceiver);
			}
		} catch(Exception ex){
			Logger.LOG(TAG, ex.toString());
		}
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
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);
		this.setContentView(R.layout.idol_clear_ing_dialog);
		
		LinearLayout closeLinearLayout = (LinearLayout)findViewById(R.id.ll_close);
		closeLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(ClearCacheIngDialog.this, ">>>>closeLinearLayout onClicked>>>>");
				// Unregisters here and sets the flag so the dismiss that follows does not
				// unregister the same receiver a second time.
				context.unregisterReceiver(clearCacheReceiver);
				receiverHasunregister = true;
				ClearCacheIngDialog.this.dismiss();
			}
		});
	}



	class ClearCacheReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("begin_clear_cache")) {
				Logger.LOG(TAG, ">>>>NoticeMainReceiver  BEGIN_CLEAR_CACHE>>>>");

				// The close is delayed by 1000 ms rather than done in onReceive. A tap on the
				// close row during that second still leaves CLEAR_FINISH queued, so doHandlerStuff
				// runs and the finish broadcast is still sent.
				handler.sendEmptyMessageDelayed(CLEAR_FINISH,1000);
			}
		}

	}

}
