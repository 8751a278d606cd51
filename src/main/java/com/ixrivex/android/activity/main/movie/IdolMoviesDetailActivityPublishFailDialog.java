/*
 * Shows a cancelable notice with a single confirm button over the movie detail screen, telling the
 * user that publishing failed. Builder creates it with the detail activity, and dismiss sets that
 * activity's transparent backdrop to INVISIBLE whether the dialog closes by confirm, back press or
 * outside touch.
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

public class IdolMoviesDetailActivityPublishFailDialog extends AlertDialog {
	/**
	 * Owning detail activity; only the (IdolMoviesDetailActivity, int) constructor sets it, and
	 * dismiss dereferences it.
	 */
	private IdolMoviesDetailActivity context;
	
    public IdolMoviesDetailActivityPublishFailDialog(Context context) {
        super(context);
    }

    public IdolMoviesDetailActivityPublishFailDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    
    public IdolMoviesDetailActivityPublishFailDialog(IdolMoviesDetailActivity context, int id) {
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
		// Cancel ends in dismiss, so this runs on every closing path and clears the backdrop each
		// time.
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
        // Unlike the in-progress and finished dialogs, this one may be closed by back press or a
        // touch outside.
        this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);
        this.setContentView(R.layout.idol_quanzi_huati_detail_publish_dialog_fail);
      
        LinearLayout confirmLayout = (LinearLayout) this.findViewById(R.id.ll_confirm);
        confirmLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(IdolMoviesDetailActivityPublishFailDialog.this,">>>>confirmLinearLayout onClicked>>>>");
				// Confirm only closes the dialog; nothing else happens on tap.
				IdolMoviesDetailActivityPublishFailDialog.this.dismiss();
			}
		});
    }
    
    public static class Builder {
    	private IdolMoviesDetailActivity context;
    	 
        public Builder(IdolMoviesDetailActivity context) {
            this.context = context;
        }
 
        public IdolMoviesDetailActivityPublishFailDialog create() {
            // Passes the R.style.dialog theme to the constructor that keeps the activity
            // reference.
            return new IdolMoviesDetailActivityPublishFailDialog(context, R.style.dialog);
        }

    }
}
