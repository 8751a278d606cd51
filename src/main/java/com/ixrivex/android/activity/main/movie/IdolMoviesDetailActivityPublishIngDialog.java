/*
 * Shows a publishing-in-progress dialog over the movie detail screen. It cannot be canceled by
 * back press or outside touch, and its close area only logs taps, so the dialog stays up until
 * dismiss is called in code. That overridden dismiss sets the detail activity's transparent
 * backdrop to INVISIBLE. Builder creates the dialog with the activity and the R.style.dialog
 * theme.
 */
package com.ixrivex.android.activity.main.movie;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class IdolMoviesDetailActivityPublishIngDialog extends AlertDialog {
	/**
	 * Detail activity used by dismiss; only the (IdolMoviesDetailActivity, int) constructor, and
	 * therefore Builder, sets it.
	 */
	private IdolMoviesDetailActivity context;
	
    public IdolMoviesDetailActivityPublishIngDialog(Context context) {
        super(context);
    }

    public IdolMoviesDetailActivityPublishIngDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    
    public IdolMoviesDetailActivityPublishIngDialog(IdolMoviesDetailActivity context, int id) {
       super(context, id);
       this.context = context;
    }
    
    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }
    
    @Override
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
    	super.setCanceledOnTouchOutside(canceledOnTouchOutside);
	} 
    
	@Override
	public void show() {
		Logger.LOG(this,"=====show====");
		super.show();
	}

	@Override
	public void dismiss() {
		Logger.LOG(this,"=====dismiss====");
		// Hides the backdrop when the caller dismisses the dialog, since the user cannot close it
		// any other way.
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
        // Blocks back press and outside touch so the dialog stays visible while publishing runs.
        this.setCancelable(false);
		this.setCanceledOnTouchOutside(false);
        this.setContentView(R.layout.idol_quanzi_huati_detail_publish_dialog_ing);
        
        LinearLayout closeLayout = (LinearLayout) this.findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only logs the tap; it does not call dismiss, so the dialog stays open.
				Logger.LOG(IdolMoviesDetailActivityPublishIngDialog.this,">>>>++++++closeLinearLayout onClicked>>>>");
			}
		});
    }
    
    public static class Builder {
    	private IdolMoviesDetailActivity context;
    	 
        public Builder(IdolMoviesDetailActivity context) {
            this.context = context;
        }
 
        public IdolMoviesDetailActivityPublishIngDialog create() {
            return new IdolMoviesDetailActivityPublishIngDialog(context, R.style.dialog);
        }

    }
}
