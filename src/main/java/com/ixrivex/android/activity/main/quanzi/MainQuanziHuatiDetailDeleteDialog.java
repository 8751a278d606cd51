/*
 * Shows a dialog that the user cannot dismiss, with an animated refresh image, on top of a
 * MainQuanziHuatiDetail screen. It closes only when code calls dismiss, and dismiss also tells the
 * screen to make its transparent background invisible. The Builder creates the dialog with the
 * dialog style but does not show it.
 */
package com.ixrivex.android.activity.main.quanzi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class MainQuanziHuatiDetailDeleteDialog extends AlertDialog {
	
	/**
	 * The owning screen, set only by the themed constructor, which is the one Builder uses.
	 * dismiss and onCreate both read it.
	 */
	private MainQuanziHuatiDetail context;

	public MainQuanziHuatiDetailDeleteDialog(Context context) {
		super(context);
	}

	
	public MainQuanziHuatiDetailDeleteDialog(
			Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}


	public MainQuanziHuatiDetailDeleteDialog(MainQuanziHuatiDetail context, int theme) {
		super(context, theme);
		 this.context = context;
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
		// Runs before super.dismiss so the screen's background is hidden together with the dialog.
		// It needs context, which the two generic constructors leave unset.
		context.setTransparentBgVisibility(View.INVISIBLE);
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
        // With back-press and outside-touch cancelling both off, only an explicit dismiss closes
        // the dialog.
        setCancelable(false);  
        setCanceledOnTouchOutside(false);  
        
        setContentView(R.layout.idol_quanzi_huati_detail_delete_dialog);
        
        ImageView refreshImageview = (ImageView) findViewById(R.id.imgv_refresh);
		Animation refresh_anim = AnimationUtils.loadAnimation(context,
				R.anim.refresh_anim);
		// A linear interpolator keeps the refresh animation at a constant rate.
		refresh_anim.setInterpolator(new LinearInterpolator());// move in
																// linear
		refreshImageview.startAnimation(refresh_anim);
        
}





	public static class Builder {

		private MainQuanziHuatiDetail context;

		

		public Builder(MainQuanziHuatiDetail context) {

			this.context = context;

		}
		
		/**
		 * Returns the dialog without showing it; the caller must call show.
		 */
		public MainQuanziHuatiDetailDeleteDialog create() {

			MainQuanziHuatiDetailDeleteDialog dialog = new MainQuanziHuatiDetailDeleteDialog(context,

			R.style.dialog);

			return dialog;

		}



		
	}
}
