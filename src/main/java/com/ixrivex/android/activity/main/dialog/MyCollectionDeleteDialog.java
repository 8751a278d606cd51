/*
 * Shows a delete-collection prompt whose delete row broadcasts the stored position and closes the
 * dialog. Builder.create builds it with the dialog theme; callers set the position with
 * setPosition before the user taps, and a receiver of delete_my_collection_item reads it from the
 * position extra.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

/**
 * <p>Description: 删除收藏
 * </p>
 */
public class MyCollectionDeleteDialog extends AlertDialog{
	private static final String TAG = "MyCollectionDeleteDialog";
	
	/**
	 * Assigned only by the theme constructor, which is the one Builder.create calls; the click
	 * handler sends its broadcast through it.
	 */
	private Context context;
	
	/**
	 * Stays 0 when setPosition is never called.
	 */
	private int position;
	
	public MyCollectionDeleteDialog(Context context) {  
		super(context);
	} 
	public MyCollectionDeleteDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}  

	
	public MyCollectionDeleteDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}  
	
	@Override  
	public void setCancelable(boolean flag) { 
		super.setCancelable(flag);  
	}  
	
	@Override  
	public void setCanceledOnTouchOutside(boolean cancel) {
		super.setCanceledOnTouchOutside(cancel);  
	} 
	
	
	/**
	 * Logs and then delegates; the show, dismiss, onStart and onStop overrides add nothing but
	 * logging.
	 */
	@Override
	public void show() {
		Logger.LOG(this, "=====show====");
		
		
		super.show();
	}
	
	@Override  
	public void dismiss() {   
		Logger.LOG(this, "=====dismiss====");
		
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
		// Back and outside taps close the dialog without sending any broadcast.
		setCancelable(true);  
		setCanceledOnTouchOutside(true);
		
		
		setContentView(R.layout.dialog_my_collection_delete);  
		
		
		LinearLayout deleteLinearLayout = (LinearLayout) findViewById(R.id.ll_delete);
		deleteLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, "确认>>>>");
				Intent intent = new Intent();
				intent.setAction("delete_my_collection_item");
				intent.putExtra("position", getPosition());
				context.sendBroadcast(intent);
				// Each tap sends one broadcast and then closes the dialog.
				dismiss();
			}
		});
	}
	
	
	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public static class Builder {
		
		private Context context;
		
		
		public Builder(Context context) {
			this.context = context;
		}

		
		public MyCollectionDeleteDialog create() {

			MyCollectionDeleteDialog dialog = new MyCollectionDeleteDialog(context,R.style.dialog);  

			return dialog;
		}
		
	}

}
