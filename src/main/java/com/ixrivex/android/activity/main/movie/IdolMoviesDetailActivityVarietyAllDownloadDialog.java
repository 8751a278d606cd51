/*
 * Shows a themed confirmation dialog that, on confirm, records a download for one episode and
 * announces it by broadcast. The Builder passes the owning IdolMoviesDetailActivityVarietyAll and
 * the dialog theme into the three-argument constructor. Callers then set the detail response and
 * the TelevisionSublist through the setters, and they must do so before the user presses confirm,
 * because the click handler reads those two fields at that moment. Every way of closing the dialog
 * goes through dismiss(), which hides the activity's transparent background.
 */
package com.ixrivex.android.activity.main.movie;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.rxdownload.manager.DownloadSharedPreference;

public class IdolMoviesDetailActivityVarietyAllDownloadDialog  extends android.app.AlertDialog{
	private Context context;
	/**
	 * Set only by the themed constructor, which Builder uses; dismiss() calls into it, so it has
	 * to be present before the dialog is closed.
	 */
	private IdolMoviesDetailActivityVarietyAll idolMoviesDetailActivityVarietyAll;
	/**
	 * Read by the confirm handler and passed, together with televisionSublist, to
	 * DownloadSharedPreference.addNew.
	 */
	private GetHotMoviesDetailResponse getHotMoviesDetailResponse;
	private TelevisionSublist televisionSublist;
	
	public GetHotMoviesDetailResponse getGetHotMoviesDetailResponse() {
		return getHotMoviesDetailResponse;
	}

	public void setGetHotMoviesDetailResponse(GetHotMoviesDetailResponse getHotMoviesDetailResponse) {
		this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
	}
	
	public TelevisionSublist getTelevisionSublist() {
		return televisionSublist;
	}

	public void setTelevisionSublist(TelevisionSublist televisionSublist) {
		this.televisionSublist = televisionSublist;
	}


	public IdolMoviesDetailActivityVarietyAllDownloadDialog(Context context) {
		super(context);
	}
	
	public IdolMoviesDetailActivityVarietyAllDownloadDialog(Context context,IdolMoviesDetailActivityVarietyAll idolMoviesDetailActivityVarietyAll,
			int theme) {
		super(context, theme);
		this.context = context;
		this.idolMoviesDetailActivityVarietyAll = idolMoviesDetailActivityVarietyAll;
	}

	public IdolMoviesDetailActivityVarietyAllDownloadDialog(Context context,
			boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	
	
	public void setCancelable(boolean cancelable) {
		super.setCancelable(cancelable);
	}
	
	public void setCanceledOnTouchOutside(boolean flag){
		super.setCanceledOnTouchOutside(flag);
	}
	
	
	public void show(){
		Logger.LOG(this, "=====show====");
		super.show();	
	}
	
	/**
	 * The close button, the confirm button and Dialog's own cancel handling all end here, so the
	 * activity's transparent background is hidden however the dialog goes away.
	 */
	public void dismiss(){
		 Logger.LOG(this, "=====dismiss====");
		 idolMoviesDetailActivityVarietyAll.setTransparentBgVisibility(View.INVISIBLE);
		super.dismiss();	
	}
	
	protected void onStart(){
		Logger.LOG(this, "=====onStart====");
		super.onStart();
		
	}
	
	protected void onStop(){
		Logger.LOG(this, "=====onStop====");
		super.onStop();
	}
	
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		// Back key and outside touches cancel the dialog, and cancelling reaches dismiss() as
		// well.
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);
		this.setContentView(R.layout.activity_idol_movies_detail_dialog);
		
		
		LinearLayout closeLinearLayout = (LinearLayout)this.findViewById(R.id.ll_close);
		LinearLayout confirmLinearLayout = (LinearLayout)this.findViewById(R.id.ll_confirm);
		
		closeLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			Logger.LOG(IdolMoviesDetailActivityVarietyAllDownloadDialog.this,">>>>++++++closeLinearLayout onClicked>>>>");
			
			IdolMoviesDetailActivityVarietyAllDownloadDialog.this.dismiss();
				
			}
		});
		
		confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			Logger.LOG(IdolMoviesDetailActivityVarietyAllDownloadDialog.this,">>>>++++++confirmLinearLayout onClicked>>>>");
			// The dialog closes before the download is recorded; the record and the broadcast use
			// whatever the setters last stored, not anything captured when the dialog was created.
			IdolMoviesDetailActivityVarietyAllDownloadDialog.this.dismiss();
			
			DownloadSharedPreference.getInstance().addNew(getHotMoviesDetailResponse, televisionSublist);
			Intent intent = new Intent();
			// The intent carries only this action, with no extras, and is sent through the
			// application context rather than the dialog's context.
			intent.setAction("update_download_item");
			IdolApplication.getContext().sendBroadcast(intent);
			
			}
		});
	}
	


	public static class Builder{
		
		private Context context;
		private IdolMoviesDetailActivityVarietyAll idolMoviesDetailActivityVarietyAll;

		public Builder(Context context, IdolMoviesDetailActivityVarietyAll idolMoviesDetailActivityVarietyAll){
			this.context = context;
			this.idolMoviesDetailActivityVarietyAll = idolMoviesDetailActivityVarietyAll;
		}
		

		/**
		 * Always passes R.style.dialog and the activity reference, so dialogs made by create()
		 * have what dismiss() needs.
		 */
		public IdolMoviesDetailActivityVarietyAllDownloadDialog create(){
		
			IdolMoviesDetailActivityVarietyAllDownloadDialog IdolMoviesDetailActivityVarietyAllDownloadDialog = new IdolMoviesDetailActivityVarietyAllDownloadDialog(context,idolMoviesDetailActivityVarietyAll, R.style.dialog);
			
			return IdolMoviesDetailActivityVarietyAllDownloadDialog;
		}
	}
}
