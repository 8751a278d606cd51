/*
 * Shows a dialog with a spinning image that back presses and outside taps cannot close, so it
 * stays up until code calls dismiss. The static Builder always creates it through the themed
 * constructor, passing the host detail screen and the dialog style. Closing it through dismiss
 * first hides the host's transparent background and then closes the window, so whoever shows the
 * dialog must keep a reference to close it.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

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

public class MainFragmentMainsubscribeDetailDeleteDialog extends AlertDialog {

	/**
	 * Host screen, set only by the themed constructor; dismiss uses it to hide the background, and
	 * onCreate uses it to load the animation.
	 */
	private MainFragmentMainsubscribeDetail context;

	public MainFragmentMainsubscribeDetailDeleteDialog(Context context) {
		super(context);
	}

	public MainFragmentMainsubscribeDetailDeleteDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * The only constructor that records the host, and the one Builder uses.
	 */
	public MainFragmentMainsubscribeDetailDeleteDialog(MainFragmentMainsubscribeDetail context, int theme) {
		super(context, theme);
		this.context = context;
	}

	public static class Builder {

		private MainFragmentMainsubscribeDetail context;

		public Builder(MainFragmentMainsubscribeDetail context) {
			this.context = context;
		}

		public MainFragmentMainsubscribeDetailDeleteDialog create() {
			return new MainFragmentMainsubscribeDetailDeleteDialog(context, R.style.dialog);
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
		// The host's transparent background is hidden here, before the window closes, so every
		// close through dismiss restores the host's look.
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
		// Both are turned off, so back presses and outside taps leave the spinner on screen; only
		// an explicit dismiss removes it.
		this.setCancelable(false);
		this.setCanceledOnTouchOutside(false);
		setContentView(R.layout.idol_quanzi_huati_detail_delete_dialog);
		ImageView refreshLoading = (ImageView) this.findViewById(R.id.imgv_refresh);
		Animation circle_anim = AnimationUtils.loadAnimation(this.context, R.anim.refresh_anim);
		// A linear interpolator keeps the rotation at constant speed instead of easing in and out.
		LinearInterpolator interpolator = new LinearInterpolator();
		circle_anim.setInterpolator(interpolator);
		refreshLoading.startAnimation(circle_anim);
	}
}
