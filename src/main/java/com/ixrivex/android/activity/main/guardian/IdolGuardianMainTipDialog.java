/*
 * A non-cancelable tip dialog, built through Builder, that shows the idol_resign_dialog_tip layout
 * over an IdolGuardianMain screen. When the dialog is dismissed, it tells that screen to make its
 * transparent background INVISIBLE. Showing and dismissing it therefore pairs with the screen's
 * own background handling.
 */
package com.ixrivex.android.activity.main.guardian;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixrivex.android.R;

public class IdolGuardianMainTipDialog extends AlertDialog {
	private Context context;
	private IdolGuardianMain idolGuardianMain;
	public IdolGuardianMainTipDialog(Context context) {
		super(context);
	}
	public IdolGuardianMainTipDialog(Context context, boolean cancelable,
                                     DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	/**
	 * dismiss relies on the IdolGuardianMain stored here; the other two constructors do not set
	 * it.
	 */
	public IdolGuardianMainTipDialog(Context context, IdolGuardianMain idolGuardianMain, int theme) {
		super(context, theme);

		this.context = context;
		this.idolGuardianMain = idolGuardianMain;
	}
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
		super.show();
    }
	
	@Override
	public void dismiss() {
		// super.dismiss runs first, and then the owner screen's transparent background is hidden.
		super.dismiss();
		idolGuardianMain.setTransparentBgVisibility(View.INVISIBLE);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set in onCreate, so both hold from the first show. The back key and outside touches
		// cannot close the dialog, so code must call dismiss to close it.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		setContentView(R.layout.idol_resign_dialog_tip);
		// findViewById finds tv_resign only after setContentView above has inflated the layout.
		TextView resign = (TextView) findViewById(R.id.tv_resign);
		resign.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
			}
		});
	}
	/**
	 * Holds the owner screen and context, and creates the dialog with the R.style.dialog theme
	 * through the three-argument constructor, so the owner is set for dismiss.
	 */
	public static class Builder
	{
		private Context context;
		private IdolGuardianMain idolGuardianMain;
		public Builder(IdolGuardianMain idolGuardianMain, Context context)
		{
			this.idolGuardianMain = idolGuardianMain;
			this.context = context;
		}
		public IdolGuardianMainTipDialog create()
		{
			return new IdolGuardianMainTipDialog(context, idolGuardianMain, R.style.dialog);
		}
	}
}
