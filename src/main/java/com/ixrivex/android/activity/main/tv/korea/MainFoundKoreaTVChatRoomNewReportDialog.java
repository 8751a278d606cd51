/*
 * Shows a cancelable report dialog for a chat room; tapping the report row opens the
 * MainFoundReport activity with the room id, report type "6", the reported content and the charged
 * user id, then dismisses. The three values are read when the row is tapped, not when the dialog
 * is built, so the setters must be called before the user taps. Dismissing also hides the owning
 * chat room's transparent background, so the Builder's constructor, which stores that owner, is
 * the path the rest of the code relies on.
 */
package com.ixrivex.android.activity.main.tv.korea;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.report.MainFoundReport;
import com.ixrivex.android.util.logger.Logger;

public class MainFoundKoreaTVChatRoomNewReportDialog extends AlertDialog {

	/**
	 * Used to start the report activity; it is only assigned by the three-argument constructor.
	 */
	private Context context;

	/**
	 * Owning chat room screen whose transparent background is hidden on every dismiss.
	 */
	private MainFoundKoreaTVChatRoomNew mainFoundKoreaTVChatRoomNew;
	private String content;
	private String roomId;
	private String chargeUserid;



	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}


	public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	


	public String getChargeUserid() {
		return chargeUserid;
	}



	public void setChargeUserid(String chargeUserid) {
		this.chargeUserid = chargeUserid;
	}



	public MainFoundKoreaTVChatRoomNewReportDialog(Context context) {
		super(context);
	}

	public MainFoundKoreaTVChatRoomNewReportDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * Builder.create uses this constructor, passing R.style.dialog as the theme; it is the only
	 * constructor that stores the context and owner that dismiss and the report click use.
	 */
	public MainFoundKoreaTVChatRoomNewReportDialog(Context context, MainFoundKoreaTVChatRoomNew mainFoundKoreaTVChatRoomNew, int theme) {
		super(context, theme);
		this.context = context;
		this.mainFoundKoreaTVChatRoomNew = mainFoundKoreaTVChatRoomNew;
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
		// Hides the owner's backdrop before the dialog itself goes away, so closing by outside
		// touch, by cancel or after reporting all clear it.
		mainFoundKoreaTVChatRoomNew.setTransparentBgVisibility(View.GONE);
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
		// Both flags are on, so a tap outside or the back key closes the dialog through dismiss.
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);
        this.setContentView(R.layout.idol_button_reply_report_dialog);
        LinearLayout reportPhotoLinearLayout = (LinearLayout) this.findViewById(R.id.ll_report);
        reportPhotoLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(MainFoundKoreaTVChatRoomNewReportDialog.this, ">>>>reportPhotoLinearLayout onClicked>>>>");
				Intent intent = new Intent();
	            intent.setClass(context, MainFoundReport.class);
	            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the stored context is
	            // not an Activity.
	            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            Bundle bundle=new Bundle();
	            bundle.putString("roomId", roomId);
	            // The report type is fixed at "6" for every report from this dialog.
	            bundle.putString("type", "6");
	            bundle.putString("content", content);
	            bundle.putString("charge_userid", chargeUserid);
	            intent.putExtras(bundle);
	            context.startActivity(intent);
	            // Closes the dialog right after launching the report screen, which also hides the
	            // owner's backdrop.
	            dismiss();
			}
		});
	}
	
	public static class Builder {

		private Context context;
		private MainFoundKoreaTVChatRoomNew mainFoundKoreaTVChatRoomNew;

		public Builder(Context context, MainFoundKoreaTVChatRoomNew mainFoundKoreaTVChatRoomNew) {
			this.context = context;
			this.mainFoundKoreaTVChatRoomNew = mainFoundKoreaTVChatRoomNew;
		}

		public MainFoundKoreaTVChatRoomNewReportDialog create() {
			final MainFoundKoreaTVChatRoomNewReportDialog dialog = new MainFoundKoreaTVChatRoomNewReportDialog(context, mainFoundKoreaTVChatRoomNew, R.style.dialog);
			return dialog;
		}

	}
	
	

}
