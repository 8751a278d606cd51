/*
 * Shows a publish-finished layout that has no controls. Back press and an outside touch cannot
 * cancel it, so it closes only when code calls dismiss. Before closing, dismiss sets the host
 * MainPlanDetail's transparent background to INVISIBLE. This needs the host stored by the
 * two-argument constructor, which Builder.create uses with R.style.dialog.
 */
package com.ixrivex.android.activity.main.plandetail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

/**
 * 发表完成对话框
 */
public class MainPlanDetailPublishFinishDialog extends AlertDialog{
	
	/**
	 * The host activity, used as the Context and by dismiss; only the two-argument constructor
	 * sets it.
	 */
	private MainPlanDetail context;

	public MainPlanDetailPublishFinishDialog(Context context) 
	{
		super(context);
	}


	public MainPlanDetailPublishFinishDialog(Context context, boolean cancelable,
					final DialogInterface.OnCancelListener cancelListener) 
	{
		super(context, cancelable, cancelListener);
	}

	public MainPlanDetailPublishFinishDialog(MainPlanDetail context, int theme) 
	{
		super(context,theme);
		this.context = context;
	}
	
	

    @Override
    public void setCancelable(boolean cancelable) 
    {
        super.setCancelable(cancelable);
    }


    @Override
    public void setCanceledOnTouchOutside(boolean cancel) 
    {
        super.setCanceledOnTouchOutside(cancel);
    }

    /**
     * 显示Dialog
     */
    @Override
    public void show() 
    {
        Logger.LOG(this, "=====show====");
        super.show();
    }

    /**
     * 隐藏Dialog
     */
    @Override
    public void dismiss() 
    {
    	
        Logger.LOG(this, "=====dismiss====");

        // Hides the host's transparent background whenever the host closes this dialog.
        context.setTransparentBgVisibility(View.INVISIBLE);
        super.dismiss();
    }
    
    @Override
    protected void onStart() 
    {	
    	Logger.LOG(this, "=====onStart====");
    	super.onStart();
    }
    
    @Override
    protected void onStop()
    {
	    Logger.LOG(this, "=====onStop====");
		super.onStop();     
    }

   
	/**
	 * 当Dialog被第一次创建的时候调用此方法
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// Both are off, so the user cannot close the dialog; the host has to call dismiss.
		setCancelable(false);
        setCanceledOnTouchOutside(false);
		
		
		setContentView(R.layout.idol_quanzi_huati_detail_publish_dialog_finish);
	
		
	}
	
	

    public static class Builder {

    	private MainPlanDetail context; 


        
    	public Builder(MainPlanDetail context) {
            this.context = context;
        }
    	
    	
        public MainPlanDetailPublishFinishDialog create() 
        {
        	// Uses R.style.dialog and the two-argument constructor so that dismiss has a host.
        	MainPlanDetailPublishFinishDialog dialog = new MainPlanDetailPublishFinishDialog(context, R.style.dialog);
            return dialog;
        }
    }
    
    
 }
