/*
 * Centered two-button dialog showing HTML text, whose buttons either call listeners supplied by
 * the caller or simply dismiss. The layout is set and the views are looked up in the constructor,
 * so setContentText, setBtnText and setBtnClickListener work before show.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;

public class NormalTextDialog extends Dialog implements View.OnClickListener{
	private TextView tv_title;
	private LinearLayout btn_sure;
	private LinearLayout btn_cancel;
	private TextView btn_cancel_txt;
	private TextView btn_sure_txt;
	private boolean btnSureVisiable = true;
	private boolean btnCancelVisiable = true;
	private boolean titleBarVisiable = true;
	private LayoutInflater mInflater;
	private View.OnClickListener mSureListener;
	private View.OnClickListener mCancelListener;
	public NormalTextDialog(Context context) {
		this(context, R.style.dialog);
	}

	public NormalTextDialog(Context context, int theme) {
		// Setting the content view here rather than in onCreate lets findViewById return the views
		// right after construction.
		super(context, theme);
		setContentView(R.layout.dialog_normal);
		init();
	}
	
	
	
	private void init(){
		mInflater=LayoutInflater.from(getContext());
		tv_title= (TextView) findViewById(R.id.tv_title);
		btn_sure= (LinearLayout) findViewById(R.id.btn_sure);
		btn_cancel= (LinearLayout) findViewById(R.id.btn_cancel);
		btn_cancel_txt= (TextView) findViewById(R.id.btn_cancel_txt);
		btn_sure_txt= (TextView) findViewById(R.id.btn_sure_txt);
		btn_sure.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
		
		Window dialogWindow = this.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		
		
		// Outside taps do not close the dialog; the back key still can, since cancelable is left
		// at its default.
		setCanceledOnTouchOutside(false);

	}
	
	/**
	 * 设置提示文案（HTML）
	 * @param content
	 */
	public void setContentText(String content){
		if(tv_title==null){
			tv_title= (TextView) findViewById(R.id.tv_title); 
		}
		// The text is parsed as HTML, so formatting tags in the string are applied instead of
		// shown.
		tv_title.setText(Html.fromHtml(content));
	}
	
	//设置按钮文字
	public void setBtnText(String btn_sure_text,String btn_cancel_text){
		btn_sure_txt.setText(btn_sure_text);
		btn_cancel_txt.setText(btn_cancel_text);
	}
	//设置按钮监听器
			public void setBtnClickListener(View.OnClickListener sureListener,View.OnClickListener cancelListener){
				// Once a listener is set, its button no longer dismisses by itself and the
				// listener must call dismiss to close the dialog; passing null keeps the plain
				// dismiss.
				mSureListener=sureListener;
				mCancelListener=cancelListener;
			}
	
	public void setContentText(String content,int color){
		if(tv_title==null){
			tv_title= (TextView) findViewById(R.id.tv_title); 
		}
		tv_title.setTextColor(color);
		tv_title.setText(Html.fromHtml(content));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_sure:
		    // The listener receives the clicked button layout as its view.
		    if(mSureListener!=null){
				mSureListener.onClick(view);
			}else{  
				dismiss();
			}
			break;
			case R.id.btn_cancel:
		  if(mCancelListener!=null){
			  mCancelListener.onClick(view);
		  }else{
			    dismiss();
		  }
		    default:
		    	break;
		}
	}

}
