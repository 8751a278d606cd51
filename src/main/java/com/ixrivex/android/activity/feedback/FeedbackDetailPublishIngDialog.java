/*
 * Non-cancelable progress dialog shown while feedback is being sent. Its dismiss() also hides the
 * mask of the FeedbackDetailFragment it was built with. The Builder creates instances with that
 * fragment and the R.style.dialog theme.
 */
package com.ixrivex.android.activity.feedback;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class FeedbackDetailPublishIngDialog extends AlertDialog {


    private Context context;
    private FeedbackDetailFragment feedbackDetailFragment;
    public FeedbackDetailPublishIngDialog(Context context) 
    {
        super(context);
    }
      
    public FeedbackDetailPublishIngDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) 
    {
        super(context, cancelable, cancelListener);
    }
  
    /**
     * The only constructor that stores the fragment, and the one that Builder.create uses.
     */
    public FeedbackDetailPublishIngDialog(Context context,FeedbackDetailFragment feedbackDetailFragment, int theme) 
    {
        super(context, theme);
        this.context = context;
        this.feedbackDetailFragment = feedbackDetailFragment;
    }
    
    @Override
    public void setCancelable(boolean flag) 
    {
        super.setCancelable(flag);
    }
    
    @Override 
    public void setCanceledOnTouchOutside(boolean cancel) 
    {
        super.setCanceledOnTouchOutside(cancel);
    }
    
    @Override
    public void show() 
    {
        Logger.LOG(this, "=====show====");
        super.show();
    }
    
    /**
     * Hides the fragment's mask before closing, so any caller of dismiss() also uncovers the form.
     */
    @Override
    public void dismiss() 
    {
        Logger.LOG(this, "=====dismiss====");
        feedbackDetailFragment.setTransparentBgVisibility(View.INVISIBLE);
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
     * The back key and outside touches cannot cancel the dialog, and the close button only logs.
     * In this code it is therefore closed by dismiss(), which doHandlerStuff calls on either
     * result.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.setCancelable(false);    
        this.setCanceledOnTouchOutside(false);
    
        this.setContentView(R.layout.main_user_feedback_detail_publish_dialog);
        
        // The lookup works only because setContentView has already run above.
        LinearLayout closeLinearLayout = (LinearLayout)FeedbackDetailPublishIngDialog.this.findViewById(R.id.ll_close);
        
        
        closeLinearLayout.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View view) 
            {
                Logger.LOG(FeedbackDetailPublishIngDialog.this, ">>>>++++++closeLinearLayout onClicked>>>>");
            }
            
        });
        
    }
    
    public static class Builder
    {
        private Context context;
        private FeedbackDetailFragment feedbackDetailFragment;
        
        public Builder(Context context,FeedbackDetailFragment feedbackDetailFragment)
        {
            this.context = context;
            this.feedbackDetailFragment = feedbackDetailFragment;
        }
        
        
        /**
         * Passes R.style.dialog as the theme together with the stored context and fragment.
         */
        public FeedbackDetailPublishIngDialog create()
        {
            final FeedbackDetailPublishIngDialog dialog = new FeedbackDetailPublishIngDialog(context,feedbackDetailFragment,R.style.dialog);
            return dialog;
        }

        
    }
}
