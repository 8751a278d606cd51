/*
 * Shows a publish failure notice in a dialog tied to the publishing activity. Its message text can
 * be changed through setFinishTextView, and dismissing the dialog hides the activity's transparent
 * background. Builder.create makes a new themed instance with the activity as context on every
 * call.
 */
package com.ixrivex.android.activity.main.newsedit;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class MainPlanStarEditNewsPublishFailDialog  extends AlertDialog {
	
	/**
	 * Only the theme constructor sets this field, and that is the one Builder uses. dismiss calls
	 * into it, so instances made by the other constructors have no activity to call.
	 */
	private MainPlanStarEditNewsPublish context;
	
    private TextView sendFinishTextView;
    
    /**
     * Does nothing until onCreate has bound the view, which AlertDialog does the first time the
     * dialog is shown.
     */
    public void setFinishTextView(String value){
    	if (sendFinishTextView != null) {
    		sendFinishTextView.setText(value);
		}
    }

	public MainPlanStarEditNewsPublishFailDialog(Context context) {
		super(context);
	}
	
	public MainPlanStarEditNewsPublishFailDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	
	public MainPlanStarEditNewsPublishFailDialog(MainPlanStarEditNewsPublish context, int theme) {
		super(context, theme);
		this.context = context;
	}
	
	/**
	 * 设置属性 是否可以按取消键 
	 */
	public void setCancelable(boolean flag){
		super.setCancelable(flag);
	}
	
	/**
	 * 设置属性 是否点击外部取消Dialog 
	 */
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
		
		// Back key and outside touches both close this dialog, and each goes through dismiss
		// below.
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		
		this.setContentView(R.layout.main_fragment_tab_plan_edit_news_publish_dialog_fail);
		
		TextView sendFinishTextView = (TextView) findViewById(R.id.tv_send_finish);
		LinearLayout closeLinearLayout = (LinearLayout) findViewById(R.id.ll_close);
		LinearLayout confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);
		
		// Kept in a field so setFinishTextView can update the text after the dialog is shown.
		this.sendFinishTextView = sendFinishTextView;
		
		closeLinearLayout.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
	            // This handler only logs. The dialog stays open until confirm, the back key or an
	            // outside touch closes it.
	            Logger.LOG(MainPlanStarEditNewsPublishFailDialog.this, ">>>>closeLinearLayout onClicked>>>>");
	        }
		});
		
		confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
			
	        @Override
	        public void onClick(View v) {
	            Logger.LOG(MainPlanStarEditNewsPublishFailDialog.this, ">>>>confirmLinearLayout onClicked>>>>");
	            // dismiss also hides the activity's transparent background.
	            MainPlanStarEditNewsPublishFailDialog.this.dismiss();
	        }
		});
		
	}
    
    public static class Builder {
    	
    	private MainPlanStarEditNewsPublish context;
    	
		public Builder(MainPlanStarEditNewsPublish context) {
			this.context = context;
		}
		
		/**
		 * Each call builds a new dialog using R.style.dialog.
		 */
		public MainPlanStarEditNewsPublishFailDialog create() { 

			MainPlanStarEditNewsPublishFailDialog dialog = new MainPlanStarEditNewsPublishFailDialog(context, R.style.dialog);
            return dialog;
            
        }
		
		
	}
    
}
