/*
 * Asks to confirm removing a collected item and, when the network is up, broadcasts the item's
 * type and id for a receiver to act on. Callers set type and _id through the setters before the
 * tap; Builder.create builds the dialog with the dialog theme, through the constructor that also
 * keeps the context the click handler needs.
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
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

/**
 * <p>Description: 删除收藏
 * </p>
 */
public class MyCollectionDeleteNewDialog extends AlertDialog{
	/**
	 * Same tag string as MyCollectionDeleteDialog, so both dialogs log under one tag.
	 */
	private static final String TAG = "MyCollectionDeleteDialog";
	
	/**	  
	 * 收藏 视频列表 */  
	public final static int TYPE_VIDEO = 1;
	/**	  
	 * 收藏 新闻列表 */  
	public final static int TYPE_NEWS = 2;
	/**	  
	 * 收藏 话题列表 */  
	public final static int TYPE_HUATI = 3;
	/**	  
	 * 收藏 图片列表 */  
	public final static int TYPE_PHOTO = 4;
	
	private Context context;
	
	
	/**
	 * Meant to hold one of the TYPE_ constants; stays TYPE_VIDEO unless setType is called, and _id
	 * stays null unless set_id is.
	 */
	private int type = TYPE_VIDEO;
	
	private String _id;
	public MyCollectionDeleteNewDialog(Context context) {  
		super(context);
	} 

	
	public MyCollectionDeleteNewDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}  
	
	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}
	
	public int getType() {
		return type;
	}
	/**
	 * Any int is accepted; nothing checks it against the TYPE_ constants.
	 */
	public void setType(int type) {
		this.type = type;
	}
	
	public MyCollectionDeleteNewDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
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
		setCancelable(true);  
		// Back or outside taps close the dialog with no broadcast.
		setCanceledOnTouchOutside(true);
		
		
		setContentView(R.layout.dialog_my_collection_delete);  
		
		
		LinearLayout deleteLinearLayout = (LinearLayout) findViewById(R.id.ll_delete);
		deleteLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++deleteLinearLayout onClick>>>>");
				// With no network only a toast appears; nothing is broadcast.
				if (IdolUtil.checkNet(context)) {
					Intent intent = new Intent();
					intent.setAction("idol_user_main_unenshrine_confirm");
					Bundle bundle = new Bundle();
					// Receivers of idol_user_main_unenshrine_confirm read the bundle keys type and
					// _id.
					bundle.putInt("type", type);
					bundle.putString("_id", _id);
					intent.putExtras(bundle);
					context.sendBroadcast(intent);
				} else {
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
				}
				// Dismisses on both branches, so a failed network check also closes the prompt.
				dismiss();
			}
		});
		
	}
	

	public static class Builder {
		
		private Context context;

		
		public Builder(Context context) {
			this.context = context; 
		}

		public MyCollectionDeleteNewDialog create() {

			MyCollectionDeleteNewDialog dialog = new MyCollectionDeleteNewDialog(context,R.style.dialog);
			return dialog;
		}
		
	}

}
