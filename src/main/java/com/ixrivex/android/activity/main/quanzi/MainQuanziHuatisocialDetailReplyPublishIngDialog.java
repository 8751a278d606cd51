/*
 * Shows a dialog while a reply from a MainQuanziHuatisocialDetailReply screen is being published,
 * using the idol_quanzi_huati_detail_publish_dialog_ing layout. The back key and touches outside
 * cannot close it, so it stays up until code calls dismiss. Builder creates it through the themed
 * constructor, which is the only constructor that stores the owning screen. On dismiss, the dialog
 * hides that screen's transparent background before closing.
 */
package com.ixrivex.android.activity.main.quanzi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class MainQuanziHuatisocialDetailReplyPublishIngDialog extends AlertDialog {
	
	/**
	 * The owning reply screen. Only the themed constructor sets it, and dismiss reads it to hide
	 * the screen's transparent background.
	 */
	private MainQuanziHuatisocialDetailReply context;

	public MainQuanziHuatisocialDetailReplyPublishIngDialog(Context context) {
		super(context);
	}
	
	public MainQuanziHuatisocialDetailReplyPublishIngDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	
	/**
	 * Builder uses this constructor. The same screen serves as the window's Context and as the
	 * stored owner that dismiss calls back into.
	 */
	public MainQuanziHuatisocialDetailReplyPublishIngDialog(MainQuanziHuatisocialDetailReply context, int theme) {
		super(context, theme);
		this.context=context;
	}
	
	public static class Builder {
		private MainQuanziHuatisocialDetailReply context;
		
		public Builder(MainQuanziHuatisocialDetailReply context) {
			this.context = context;
		}
		
		public MainQuanziHuatisocialDetailReplyPublishIngDialog create() {
			// R.style.dialog is passed to AlertDialog as the window theme.
			return new MainQuanziHuatisocialDetailReplyPublishIngDialog(context,R.style.dialog);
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
		Logger.LOG(this,"=====show====");
		super.show();
	}
	
	@Override
	public void dismiss() {
		Logger.LOG(this,"=====dismiss====");
		// This runs on every dismissal, so the screen's background overlay is set to INVISIBLE
		// before the window itself goes away.
		context.setTransparentBgVisibility(View.INVISIBLE);
		super.dismiss();
	}
	
	@Override
	protected void onStart() {
		Logger.LOG(this,"=====onStart====");
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		Logger.LOG(this,"=====onStop====");
		super.onStop();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both are set to false, so the dialog cannot be closed by the user and waits for the
		// publish code to dismiss it.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		setContentView(R.layout.idol_quanzi_huati_detail_publish_dialog_ing);
		
		LinearLayout closeLinearLayout = (LinearLayout) findViewById(R.id.ll_close);
		closeLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(MainQuanziHuatisocialDetailReplyPublishIngDialog.this, ">>>>++++++closeLinearLayout onClicked>>>>");
			}
		});
	}

}
