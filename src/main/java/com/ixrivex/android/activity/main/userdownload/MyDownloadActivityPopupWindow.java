/*
 * Shows a bottom-anchored, full-width popup menu for the downloads screen, with two alternative
 * action sections. The type value decides which section is visible. Edit rows call back into the
 * attached MyDownloadActivity's onedit and then close the popup. The pause-all row sends an
 * application-wide broadcast instead. Call setMyDownloadActivity before showing the popup, or the
 * edit rows only log and the popup stays open.
 */
package com.ixrivex.android.activity.main.userdownload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.logger.Logger;

public class MyDownloadActivityPopupWindow extends PopupWindow {

	private static final String TAG = "MyDownloadActivityPopupWindow";
	private View view;
	private LinearLayout actionbareditLinearLayout;
	private LinearLayout editLinearLayout;
	private LinearLayout actionbareditPauseallLinearLayout;
	private LinearLayout actionbareditPausealleditLinearLayout;
	private LinearLayout actionbareditPauseallpauseallLinearLayout;
	/**
	 * Set only through setMyDownloadActivity. While it is null, every edit click handler logs and
	 * returns without dismissing.
	 */
	private MyDownloadActivity myDownloadActivity;
	/**
	 * These are the only two recognised type codes. Any other value, for example 0, hides both
	 * sections.
	 */
	public static final int POPUPWINDOW_TYPE_EDIT = 100740;
	public static final int POPUPWINDOW_TYPE_PAUSEALL = 100741;
	private int popupwindowType = POPUPWINDOW_TYPE_EDIT;//默认为POPUPWINDOW_TYPE_EDIT
	
	public int getPopupwindowType() {
		return popupwindowType;
	}

	/**
	 * Stores the type and then toggles the two section views to match. The null check skips the
	 * visibility change if either view was not found in the inflated layout, since findViewById
	 * returns null for a missing id.
	 */
	public void setPopupwindowType(int popupwindowType) {
		this.popupwindowType = popupwindowType;
		if(this.popupwindowType == POPUPWINDOW_TYPE_EDIT){
			if(actionbareditLinearLayout!=null&&actionbareditPauseallLinearLayout!=null){
				actionbareditLinearLayout.setVisibility(View.VISIBLE);
				actionbareditPauseallLinearLayout.setVisibility(View.GONE);
			}
		}else if(this.popupwindowType == POPUPWINDOW_TYPE_PAUSEALL){
			if(actionbareditLinearLayout!=null&&actionbareditPauseallLinearLayout!=null){
				actionbareditLinearLayout.setVisibility(View.GONE);
				actionbareditPauseallLinearLayout.setVisibility(View.VISIBLE);
			}
		}else{
			if(actionbareditLinearLayout!=null&&actionbareditPauseallLinearLayout!=null){
				actionbareditLinearLayout.setVisibility(View.GONE);
				actionbareditPauseallLinearLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Inflates the popup content, finds the clickable rows and wires a click handler to each one.
	 * The handlers read myDownloadActivity when they are clicked, not here, so the activity can be
	 * attached after construction.
	 */
	public MyDownloadActivityPopupWindow(Activity context) {  
        super(context);  
        LayoutInflater inflater = (LayoutInflater) context  
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
        // The layout is inflated with no parent, so its root layout params are not applied. The
        // size is set on the popup below instead.
        view = inflater.inflate(R.layout.activity_my_download_popupwindow, null);  
        
        actionbareditLinearLayout = (LinearLayout) view
				.findViewById(R.id.ll_actionbar_edit);
        editLinearLayout = (LinearLayout) view
				.findViewById(R.id.ll_edit);
        actionbareditPauseallLinearLayout = (LinearLayout) view
				.findViewById(R.id.ll_actionbar_edit_pauseall);
        actionbareditPausealleditLinearLayout = (LinearLayout) view
				.findViewById(R.id.ll_actionbar_edit_pauseall_edit);
        actionbareditPauseallpauseallLinearLayout = (LinearLayout) view
				.findViewById(R.id.ll_actionbar_edit_pauseall_pauseall);
        this.setContentView(view);  
        this.setWidth(LayoutParams.MATCH_PARENT);  
        this.setHeight(LayoutParams.WRAP_CONTENT);  
        // Focusable, so the popup takes input focus while it is shown.
        this.setFocusable(true);  
        this.setAnimationStyle(R.style.AnimBottom);  
        // semi-transparent black background
        this.setBackgroundDrawable(new ColorDrawable(0x80000000)); 
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //默认加载POPUPWINDOW_TYPE_EDIT
       	if(this.popupwindowType == POPUPWINDOW_TYPE_EDIT){
       		actionbareditLinearLayout.setVisibility(View.VISIBLE);
       		actionbareditPauseallLinearLayout.setVisibility(View.GONE);
       	}else if(this.popupwindowType == POPUPWINDOW_TYPE_PAUSEALL){
       		actionbareditLinearLayout.setVisibility(View.GONE);
       		actionbareditPauseallLinearLayout.setVisibility(View.VISIBLE);
       	}else{
       		actionbareditLinearLayout.setVisibility(View.GONE);
       		actionbareditPauseallLinearLayout.setVisibility(View.GONE);
       	}

        // The top-level edit row opens edit mode in the activity and closes the popup. It does
        // both only when an activity is attached.
        actionbareditLinearLayout.setOnClickListener(new View.OnClickListener(){  

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG,">>>>>>++++++actionbareditLinearLayout onClick++++++>>>>>>");
				if(myDownloadActivity!=null){
					Logger.LOG(TAG,">>>>>>++++++myDownloadActivity!=null++++++>>>>>>");
					myDownloadActivity.onedit();
					MyDownloadActivityPopupWindow.this.dismiss();
				}else{
					Logger.LOG(TAG,">>>>>>++++++myDownloadActivity==null++++++>>>>>>");
				}				
				

			}  
            	  
        });          
        
        editLinearLayout.setOnClickListener(new View.OnClickListener(){  

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG,">>>>>>++++++editLinearLayout onClick++++++>>>>>>");
				if(myDownloadActivity!=null){//和onActionBarEdit实现一样
					Logger.LOG(TAG,">>>>>>++++++myDownloadActivity!=null++++++>>>>>>");
					myDownloadActivity.onedit();//和onactionbaredit实现一样
					MyDownloadActivityPopupWindow.this.dismiss();
				}else{
					Logger.LOG(TAG,">>>>>>++++++myDownloadActivity==null++++++>>>>>>");
				}				

			}  
            	  
        });  

        // Clicking the pause-all section container itself only logs. The popup stays open, and the
        // actions live in its two child rows.
        actionbareditPauseallLinearLayout.setOnClickListener(new View.OnClickListener(){  

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG,">>>>>>++++++actionbareditPauseallLinearLayout onClick++++++>>>>>>");		
				
				//do nothing;

			}  
            	  
        });  
        
        // This edit row inside the pause-all section behaves the same as the standalone edit rows.
        actionbareditPausealleditLinearLayout.setOnClickListener(new View.OnClickListener(){  

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG,">>>>>>++++++actionbareditPausealleditLinearLayout onClick++++++>>>>>>");
				if(myDownloadActivity!=null){//和onActionBarEdit实现一样
					Logger.LOG(TAG,">>>>>>++++++myDownloadActivity!=null++++++>>>>>>");
					myDownloadActivity.onedit();//和onactionbaredit实现一样
					MyDownloadActivityPopupWindow.this.dismiss();
				}else{
					Logger.LOG(TAG,">>>>>>++++++myDownloadActivity==null++++++>>>>>>");
				}
			}  
            	  
        });   
        
        // Broadcasts the pause-all action through the application context. It does not need
        // myDownloadActivity, so it works even when no activity is attached, and then closes the
        // popup.
        actionbareditPauseallpauseallLinearLayout.setOnClickListener(new View.OnClickListener(){  

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG,">>>>>>++++++actionbareditPauseallpauseallLinearLayout onClick++++++>>>>>>");
				Intent intent = new Intent();
				intent.setAction("idol_video_downloading_pause_all");
				IdolApplication.getContext().sendBroadcast(intent);
				
				MyDownloadActivityPopupWindow.this.dismiss();
			}  
            	  
        });   
        
    }

	public MyDownloadActivity getMyDownloadActivity() {
		return myDownloadActivity;
	}

	/**
	 * Attach this before the user can click an edit row, usually right after construction.
	 */
	public void setMyDownloadActivity(MyDownloadActivity myDownloadActivity) {
		this.myDownloadActivity = myDownloadActivity;
	}  

}
