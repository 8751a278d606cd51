/*
 * Shows a support prompt built from the main_firework_page_fragment_support layout, with a pay
 * text and a close icon. Builder.create constructs it with R.style.dialog. The caller registers an
 * IdolSupportbuyListener through setListener to learn when pay is tapped. In onCreate the dialog
 * becomes cancelable by back and by touches outside, the close icon dismisses it, and pay notifies
 * the listener, if set, before dismissing. The overridden visibility and lifecycle methods only
 * pass through to AlertDialog.
 */
package com.ixrivex.android.activity.main.firework.fireview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;

public class FireWorkSupportDialog  extends AlertDialog{
    private Context context;
    
	public static class Builder {
		private Context context;
	
		public Builder(Context context) {
			this.context = context;
		}
	
		public FireWorkSupportDialog create() 
		{
			// Only this constructor assigns the context field; the other two constructors leave it
			// null.
			FireWorkSupportDialog dialog = new FireWorkSupportDialog(context, R.style.dialog);
			
			return dialog;
		}
	
	}
	
	public FireWorkSupportDialog(Context context) {
		super(context);
	}

	public FireWorkSupportDialog(Context context, boolean cancelable,DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	
	public FireWorkSupportDialog(Context context, int defStyle) {
		super(context, defStyle);
		this.context = context;
	}

	@Override
	public void setCancelable( boolean flag) {
		super.setCancelable(flag);
	}
	
	@Override
	public void setCanceledOnTouchOutside( boolean cancel) {
		super.setCanceledOnTouchOutside(cancel);
	}
	
	@Override
	public void show() {
		super.show();
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	protected void onStart(){
		super.onStart();
	}
	
	@Override
	protected void onStop(){
		super.onStop();
	}
	
	/**
	 * The findViewById calls must follow setContentView, since they search the content installed
	 * there.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.main_firework_page_fragment_support);
		
		RelativeLayout rl_root = (RelativeLayout)findViewById(R.id.rl_root_view);
		TextView tv_pay = (TextView)findViewById(R.id.tv_pay);
		ImageView iv_dialog_close = (ImageView)findViewById(R.id.iv_dialog_close);
		
		// An empty listener still makes the root clickable, so taps that land on it are consumed
		// and do nothing.
		rl_root.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
			}});
		
		iv_dialog_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FireWorkSupportDialog.this.dismiss();
			}});
		
		tv_pay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is read at tap time, so setListener works whether it is called
				// before or after show. With none set, pay only dismisses the dialog.
				if(listener != null){
					listener.buyIdolSupport();
				}
				FireWorkSupportDialog.this.dismiss();
			}});
	}
	
	public interface IdolSupportbuyListener{
		public void buyIdolSupport();
	}
	
	private IdolSupportbuyListener listener;// 回调函数的引用
	
	public void setListener(IdolSupportbuyListener listener) {
		this.listener = listener;
	}
	
}
