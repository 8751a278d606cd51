/*
 * Asks, after a publish, whether to continue or to finish. It reports the choice as a broadcast
 * sent through the publishing activity and then closes. The back key and outside touches are
 * disabled, so one of the two buttons must be tapped, and each dismissal also hides the activity's
 * transparent background. Builder.create returns a new instance with the dialog theme on every
 * call.
 */
package com.ixrivex.android.activity.main.newsedit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class MainPlanStarEditNewsPublishFinishDialog extends AlertDialog {
	
    /**
     * Only the theme constructor used by Builder sets this field. The button handlers and dismiss
     * all call into it.
     */
    private MainPlanStarEditNewsPublish context;
	
	public MainPlanStarEditNewsPublishFinishDialog(Context context) {
		super(context);
	}
	
	public MainPlanStarEditNewsPublishFinishDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	
	public MainPlanStarEditNewsPublishFinishDialog(MainPlanStarEditNewsPublish context, int theme) {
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
		
		// Neither the back key nor an outside touch closes this dialog, so leaving needs one of
		// the two buttons, and each of them broadcasts a choice.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		
		this.setContentView(R.layout.main_fragment_tab_plan_edit_news_publish_dialog_finish);
		
		// Despite its name, closeLinearLayout holds the continue area, and confirmLinearLayout
		// holds the finish area.
		LinearLayout closeLinearLayout = (LinearLayout) findViewById(R.id.ll_continue);
		LinearLayout confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_finish);
		
		closeLinearLayout.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
	            Logger.LOG(MainPlanStarEditNewsPublishFinishDialog.this, ">>>>closeLinearLayout onClicked>>>>");
	            
	    		// The broadcast goes out before the dialog is dismissed, so receivers get the
	    		// choice while the dialog is still on screen.
	    		Intent intent = new Intent();
				intent.setAction("main_plan_star_edit_news_publish_continue");
				context.sendBroadcast(intent);
				
	    		
	            MainPlanStarEditNewsPublishFinishDialog.this.dismiss();
	        }
		});
		
		confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
			
	        @Override
	        public void onClick(View v) {
	            Logger.LOG(MainPlanStarEditNewsPublishFinishDialog.this, ">>>>confirmLinearLayout onClicked>>>>");
	        	
	    		Intent intent = new Intent();
				// The finish choice uses its own action string, which lets receivers tell it apart
				// from the continue choice.
				intent.setAction("main_plan_star_edit_news_publish_finish");
				context.sendBroadcast(intent);
	    		
	            MainPlanStarEditNewsPublishFinishDialog.this.dismiss();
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
		public MainPlanStarEditNewsPublishFinishDialog create() { 

			MainPlanStarEditNewsPublishFinishDialog dialog = new MainPlanStarEditNewsPublishFinishDialog(context, R.style.dialog);
            return dialog;
            
        }
		
		
	}
    
}
