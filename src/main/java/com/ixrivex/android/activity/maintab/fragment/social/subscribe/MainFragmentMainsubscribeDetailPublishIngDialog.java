/*
 * Shows a modal dialog for a circle reply that is in progress. The nested Builder creates it with
 * the dialog style and the detail screen as its host. onCreate locks it so back presses and
 * outside taps cannot cancel it, inflates its layout and wires the close row. The lifecycle
 * overrides only log before delegating, and dismiss also hides the host's transparent background
 * before the window is removed.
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

/**
 * 圈子回复中的对话框
 * 
 */
public class MainFragmentMainsubscribeDetailPublishIngDialog extends AlertDialog{

	/**
	 * Host screen whose transparent background dismiss hides; only the theme constructor sets it,
	 * and the Builder always uses that constructor.
	 */
	private MainFragmentMainsubscribeDetail context;

	public MainFragmentMainsubscribeDetailPublishIngDialog(Context context) {
		super(context);
	}
	
	public MainFragmentMainsubscribeDetailPublishIngDialog(Context context,
			boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	

	public MainFragmentMainsubscribeDetailPublishIngDialog(
			MainFragmentMainsubscribeDetail context, int theme) {
		super(context, theme);
		this.context = context;
	}
	
	public static class Builder {
		private MainFragmentMainsubscribeDetail context;
		
		public Builder(MainFragmentMainsubscribeDetail context) {
			this.context = context;
		}

		public MainFragmentMainsubscribeDetailPublishIngDialog create() {
			return new MainFragmentMainsubscribeDetailPublishIngDialog(context,
					R.style.dialog);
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
		// The host's dimming background is hidden before the window itself goes, so every call to
		// dismiss clears it.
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
        
		// With both flags off, the dialog stays open until code calls dismiss.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		
        setContentView(R.layout.idol_quanzi_huati_detail_publish_dialog_ing);
        
        LinearLayout closeLinearLayout = (LinearLayout) findViewById(R.id.ll_close);//关闭
        
        closeLinearLayout.setOnClickListener(new  android.view.View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Logger.LOG(MainFragmentMainsubscribeDetailPublishIngDialog.this,">>>>++++++closeLinearLayout onClicked>>>>");
				
			}
		});
        
        
    }  
}
