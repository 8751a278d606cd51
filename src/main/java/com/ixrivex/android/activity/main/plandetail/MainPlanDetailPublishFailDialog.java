/*
 * Shows a publish-failed notice with one confirm row that closes it. The host MainPlanDetail is
 * both the dialog's Context and the owner whose transparent background dismiss sets to INVISIBLE.
 * So the dialog must be built with the two-argument constructor, as Builder.create does with
 * R.style.dialog. Back press, an outside touch and the confirm row all end in dismiss.
 */
package com.ixrivex.android.activity.main.plandetail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

/**
 * 发表失败对话框
 */
public class MainPlanDetailPublishFailDialog extends AlertDialog{
	
	/**
	 * The host activity, kept for dismiss. It is also passed to the superclass as the Context.
	 */
	private MainPlanDetail context;

	public MainPlanDetailPublishFailDialog(Context context) 
	{
		super(context);
	}


	public MainPlanDetailPublishFailDialog(Context context, boolean cancelable,
					final DialogInterface.OnCancelListener cancelListener) 
	{
		super(context, cancelable, cancelListener);
	}

	/**
	 * The only constructor that stores the host; the other two leave it null, and dismiss uses it.
	 */
	public MainPlanDetailPublishFailDialog(MainPlanDetail context, int theme) 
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

         // Hides the host's transparent background on every close, including cancels, because
         // Dialog.cancel ends in dismiss.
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
		
		// Unlike the in-progress and finished dialogs, this one can be closed by back press or an
		// outside touch.
		setCancelable(true);
        setCanceledOnTouchOutside(true);
		
		
		setContentView(R.layout.idol_quanzi_huati_detail_publish_dialog_fail);	
		LinearLayout confirmLinearLayout = (LinearLayout)this.findViewById(R.id.ll_confirm);
		
		confirmLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(MainPlanDetailPublishFailDialog.this, ">>>>confirmLinearLayout onClicked>>>>");	
				
				// Confirming only closes the dialog; no result is sent back to the host.
				dismiss();							
			}
			
		});
		
	}
	
	

    public static class Builder {

    	private MainPlanDetail context; 


        
    	public Builder(MainPlanDetail context) {
            this.context = context;
        }
    	
    	
        public MainPlanDetailPublishFailDialog create() 
        {
        	MainPlanDetailPublishFailDialog dialog = new MainPlanDetailPublishFailDialog(context, R.style.dialog);
            return dialog;
        }
    }
    
    
 }
