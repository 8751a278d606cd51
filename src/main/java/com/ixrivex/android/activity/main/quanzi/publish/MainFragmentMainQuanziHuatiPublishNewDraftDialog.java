/*
 * Shows a dialog that cannot be cancelled and whose close area sends a broadcast asking the video
 * publish activity to finish, then dismisses the dialog. Builder.create makes the dialog with the
 * dialog style and the publishing screen object, and dismiss hides that screen's transparent
 * background before closing.
 */
package com.ixrivex.android.activity.main.quanzi.publish;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class MainFragmentMainQuanziHuatiPublishNewDraftDialog  extends AlertDialog{

	private static final String TAG ="MainFragmentMainQuanziHuatiPublishNewDraftDialog";

	private Context context;
	
	private MainFragmentMainQuanziHuatiPublishNew mainFragmentMainQuanziHuatiPublishNew;
	


	public MainFragmentMainQuanziHuatiPublishNewDraftDialog(Context context) {
		super(context);
	}

	public MainFragmentMainQuanziHuatiPublishNewDraftDialog(Context context,
			boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	
	/**
	 * The only constructor that stores the context and the owning screen, which dismiss and the
	 * close click both use.
	 */
	public MainFragmentMainQuanziHuatiPublishNewDraftDialog(Context context,
			MainFragmentMainQuanziHuatiPublishNew mainFragmentMainQuanziHuatiPublishNew, int theme) {
		super(context, theme);
		
		
		this.context = context;
		
		this.mainFragmentMainQuanziHuatiPublishNew=mainFragmentMainQuanziHuatiPublishNew;
	}
	
	public void setCancelable(boolean bCancel)
	{
		super.setCancelable(bCancel);
	}
	
	public void setCanceledOnTouchOutside(boolean bCancel)
	{
		super.setCanceledOnTouchOutside(bCancel);
	}
	
	public void show()  
    {  
        Logger.LOG(this, "=====show====");  
        super.show();
   
    }
	
	/**
	 * Hides the owner's transparent background first, so the backdrop goes away with the dialog on
	 * every dismiss, the close click included.
	 */
	public void dismiss()  
    { 
        Logger.LOG(this, "=====dismiss====");  
		this.mainFragmentMainQuanziHuatiPublishNew.setTransparentBgVisibility(View.INVISIBLE);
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
	 * Turns off back-key and outside-touch cancelling, then sets the layout; the close area can
	 * only be found after setContentView.
	 */
	protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
		
			setCancelable(false);
			setCanceledOnTouchOutside(false);
			
			// Only logs; with cancelling turned off above, the close area is the dialog's own way
			// out.
			this.setOnCancelListener(new OnCancelListener() {

				
				
				@Override
				public void onCancel(DialogInterface dialog) {

		
					Logger.LOG(TAG, ">>>>>>setOnCancelListener>>>>>>>");
	

		       
				}
				
	        });

     	
			setContentView(R.layout.activity_idol_video_publish_detail_video_draft_dialog);
			
			
			LinearLayout closeLinearLayout = (LinearLayout) findViewById(R.id.ll_close);

			closeLinearLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Logger.LOG(MainFragmentMainQuanziHuatiPublishNewDraftDialog.this, ">>>>>>++++++closeLinearLayout onClicked>>>>");

					Intent intent = new Intent();
					// The finish broadcast goes out before dismiss, which also hides the owner's
					// backdrop.
					intent.setAction("idol_video_publish_activity_finish");		
					context.sendBroadcast(intent);
					
					dismiss();
					
					
				}
			});
			
			
			
		
    }
	/**
     * Helper class for creating a custom dialog
     */
    public static class Builder {

   
        private MainFragmentMainQuanziHuatiPublishNew mainFragmentMainQuanziHuatiPublishNew;

		
        private Context context;

        
        public Builder(Context context,  MainFragmentMainQuanziHuatiPublishNew mainFragmentMainQuanziHuatiPublishNew) {
        	
        	this.context=context;
        	
        	this.mainFragmentMainQuanziHuatiPublishNew=mainFragmentMainQuanziHuatiPublishNew;
            
        }


        /**
         * Create the custom dialog
         */
        public MainFragmentMainQuanziHuatiPublishNewDraftDialog create() {
      	

        	// Uses the three-argument constructor, so the dialog gets the owner and the
        	// R.style.dialog theme.
        	MainFragmentMainQuanziHuatiPublishNewDraftDialog dialog = new MainFragmentMainQuanziHuatiPublishNewDraftDialog(context,mainFragmentMainQuanziHuatiPublishNew ,R.style.dialog);
            
            return dialog;
        }
    }

	
}
