/*
 * Shows a menu of four targets for a sound file. Each target sends a broadcast with action
 * "bell_set", an int type and the path, name and fileExtension fields, then closes the dialog. The
 * caller should call the setters before the user taps, because any unset field is sent as a null
 * extra. Builder.create returns a new dialog with the R.style.dialog theme each time. The show,
 * dismiss, onStart and onStop overrides log through Logger and then call the superclass.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class SetPhoneRingtoneDialog extends AlertDialog {
	private static final String TAG = "SetPhoneRingtoneDialog";

	/**
	 * Kept from the constructor and used by sendBroadCast to send the intent.
	 */
	private Context context;
	private Activity activity;
	
    private String path;
    private String name;
    private String fileExtension;

	public SetPhoneRingtoneDialog(Context context) {
		
		super(context);
		this.context = context;
		
	}

	public SetPhoneRingtoneDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		
		super(context, cancelable, cancelListener);
		this.context = context;
		
	}

	/**
	 * Every constructor stores context, and sendBroadCast needs it. Builder.create goes
	 * through this constructor.
	 */
	public SetPhoneRingtoneDialog(Context context, int theme) {
		
		super(context,theme);
		this.context = context;
		
	}
	@Override
	public void setCancelable(boolean cancelable) {
		
		super.setCancelable(cancelable);
		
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
		
		// Unlike the SF dialogs, this one closes on outside touch and on back.
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);
		this.setContentView(R.layout.dialog_set_phone_ringtone);
		
		TextView callInTv = (TextView)this.findViewById(R.id.tv_call_in);
		TextView smsTv = (TextView)this.findViewById(R.id.tv_sms);
		TextView alarmClockTv = (TextView)this.findViewById(R.id.tv_alarm_clock);
		TextView allTv = (TextView)this.findViewById(R.id.tv_all);
		RelativeLayout closeLayout = (RelativeLayout)this.findViewById(R.id.rl_close);
		
		callInTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				Logger.LOG(TAG, "callInTv onClick");

				// callInTv sends type 0, smsTv 1, alarmClockTv 2 and allTv 3, so any receiver must
				// read the same codes.
				sendBroadCast(0);

			}
		});
		
		smsTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				sendBroadCast(1);

			}
		});

		alarmClockTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				sendBroadCast(2);

			}
		});
		
		allTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				sendBroadCast(3);

			}
		});
		
		closeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The close area only dismisses and sends no broadcast.
				SetPhoneRingtoneDialog.this.dismiss();
			}
		});
		
	}
	
	/**
	 * Builds an intent that carries only an action, adds the current field values as extras, sends
	 * it through the stored context, and then dismisses.
	 */
	private void sendBroadCast(int type) {
		
		Intent intent = new Intent();
		
		intent.setAction("bell_set");
		intent.putExtra("type", type);
		intent.putExtra("path", this.path);
		intent.putExtra("name", this.name);
		intent.putExtra("fileExtension", this.fileExtension);
		
		context.sendBroadcast(intent);
		
		this.dismiss();
		
	}

	public static class Builder {
		
		private Context context;

		public Builder(Context context) {
			
			this.context = context;
			
		}

		public SetPhoneRingtoneDialog create() {
			
			// Sets no path, name or extension, so the caller must set them on the returned dialog.
			SetPhoneRingtoneDialog customDialog = new SetPhoneRingtoneDialog(context, R.style.dialog); 
			
			return customDialog;
			
		}
		
	}

	/**
	 * Getters return whatever the matching setter last stored, or null if it was never called.
	 */
	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFileExtension() {
		return fileExtension;
	}

	public void setFileExtension(String fileExtension) {
		this.fileExtension = fileExtension;
	}
	
}
