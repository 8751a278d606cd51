/*
 * Confirmation dialog for one calendar day. Builder creates it with the guardian screen and the
 * dialog theme, and the caller hands it the day and a listener through the setters. onCreate
 * inflates the layout and wires its close and confirm areas. Confirm passes the stored day to the
 * listener when both are set. Every close through dismiss also hides the guardian screen's
 * transparent background.
 */
package com.ixrivex.android.activity.main.guardian;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.guardian.bean.IdolCalendarDay;
import com.ixrivex.android.activity.main.guardian.listener.IdolGuardianconfirmListener;

public class IdolGuardianMainGuardianDialog extends AlertDialog {

	private Context context;
	
	/**
	 * Set only by the three-argument constructor, which Builder uses; dismiss calls into it, so
	 * the other two constructors leave it null.
	 */
	private IdolGuardianMain idolGuardianMain;
	/**
	 * Read when confirm is tapped, not when the dialog is built, so setData and setListener work
	 * whether called before or after show.
	 */
	private IdolCalendarDay data;
	private IdolGuardianconfirmListener listener;

	public void setListener(IdolGuardianconfirmListener listener) {
		this.listener = listener;
	}

	public void setData(IdolCalendarDay data) {
		this.data = data;
	}

	public IdolGuardianMainGuardianDialog(Context context) {
		super(context);
		
	}

	public IdolGuardianMainGuardianDialog(Context context,
			boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		
		
	}

	public IdolGuardianMainGuardianDialog(Context context, IdolGuardianMain idolGuardianMain, int themeResId) {
		super(context, themeResId);
		this.context = context;
		this.idolGuardianMain = idolGuardianMain;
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
		super.show();
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
		// Runs after super.dismiss on every close path: the close button, confirm, and cancels
		// from back press or an outside touch, which Android routes through dismiss.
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
		// onCreate runs on the first show, so these two calls replace any cancel settings the
		// caller made before showing.
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.idol_guardian_dialog_confirm);
		// Both are cast to LinearLayout, so the layout's ll_close and ll_confirm must be
		// LinearLayouts.
		LinearLayout cancel = (LinearLayout) findViewById(R.id.ll_close);
		LinearLayout confirm = (LinearLayout) findViewById(R.id.ll_confirm);
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dismiss();

			}
		});
		confirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With no day or no listener the tap still closes the dialog but reports nothing.
				if(data!=null){
					if(listener!=null){
						listener.confirmGuardian(data);
					}
				}
				dismiss();

			}
		});

	}
	
	

	/**
	 * dialog的builder类
	 */
	public  static class Builder {

		private Context context;
		private IdolGuardianMain idolGuardianMain;

		public Builder(IdolGuardianMain idolGuardianMain, Context context) {
			this.idolGuardianMain = idolGuardianMain;
			this.context = context;
		}

		public IdolGuardianMainGuardianDialog create() {
			// Always uses R.style.dialog and the three-argument constructor, so dialogs made here
			// have idolGuardianMain set for dismiss.
			return new IdolGuardianMainGuardianDialog(context, idolGuardianMain, R.style.dialog);
		}

	}

}
