/*
 * Asks the user to confirm a download, attached to an IdolMoviesDetailActivityNewOnlineDownload
 * screen. A caller creates it through Builder, sets the detail response and TelevisionSublist,
 * then calls show(). Confirm dismisses, queues a task through DownloadSharedPreference.addNew with
 * those two objects, and broadcasts update_download_item from the application context; close only
 * dismisses. Both buttons go through the overridden dismiss(), which hides the host screen's
 * transparent background. It uses the same layout and the same steps as
 * IdolMoviesDetailActivityDownloadDialog.
 */
package com.ixrivex.android.activity.main.movie;

import android.app.AlertDialog;
import android.content.Context;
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

public class IdolMoviesDetailActivityNewOnlineDownloadDialog extends AlertDialog {

	private Context context;
	

	/**
	 * Host of type IdolMoviesDetailActivityNewOnlineDownload; dismiss() calls its
	 * setTransparentBgVisibility, and only the three-argument constructor assigns it.
	 */
	private IdolMoviesDetailActivityNewOnlineDownload idolMoviesDetailActivity;
	
	/**
	 * Read at confirm time and passed as-is to addNew, so both should be set before the dialog is
	 * shown.
	 */
	private GetHotMoviesDetailResponse getHotMoviesDetailResponse;
	private TelevisionSublist televisionSublist;

	public GetHotMoviesDetailResponse getGetHotMoviesDetailResponse() {
		return getHotMoviesDetailResponse;
	}

	public void setGetHotMoviesDetailResponse(
			GetHotMoviesDetailResponse getHotMoviesDetailResponse) {
		this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
	}

	public TelevisionSublist getTelevisionSublist() {
		return televisionSublist;
	}

	public void setTelevisionSublist(TelevisionSublist televisionSublist) {
		this.televisionSublist = televisionSublist;
	}

	public IdolMoviesDetailActivityNewOnlineDownloadDialog(Context context) {
		super(context);
	}

	public IdolMoviesDetailActivityNewOnlineDownloadDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * The only constructor that stores the host needed by dismiss(); resources is the theme,
	 * R.style.dialog when created by Builder.
	 */
	public IdolMoviesDetailActivityNewOnlineDownloadDialog(Context context, IdolMoviesDetailActivityNewOnlineDownload idolMoviesDetailActivity, int resources) {
		super(context, resources);
		this.context = context;
		this.idolMoviesDetailActivity = idolMoviesDetailActivity;
		
		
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
		// Hides the host's dim layer on every button path before the dialog closes.
		this.idolMoviesDetailActivity.setTransparentBgVisibility(View.INVISIBLE);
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
		// Back presses and outside touches also close the dialog without queuing anything.
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);
		setContentView(R.layout.activity_idol_movies_detail_dialog);
		LinearLayout closeLinearLayout = (LinearLayout) this
				.findViewById(R.id.ll_close);
		LinearLayout confirmLinearLayout = (LinearLayout) this
				.findViewById(R.id.ll_confirm);


		// Close only dismisses; nothing is queued or broadcast.
		closeLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(
						IdolMoviesDetailActivityNewOnlineDownloadDialog.this,
						">>>>++++++closeLinearLayout onClicked>>>>");
				IdolMoviesDetailActivityNewOnlineDownloadDialog.this.dismiss();
			}
		});

		confirmLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(
						IdolMoviesDetailActivityNewOnlineDownloadDialog.this,
						">>>>++++++confirmLinearLayout onClicked>>>>");
				// Dismissing happens first; queuing and the broadcast follow in the same handler.
				IdolMoviesDetailActivityNewOnlineDownloadDialog.this.dismiss();
				//add new download task
				DownloadSharedPreference.getInstance().addNew(
						IdolMoviesDetailActivityNewOnlineDownloadDialog.this
								.getHotMoviesDetailResponse,
						IdolMoviesDetailActivityNewOnlineDownloadDialog.this
								.televisionSublist);
				
				// The broadcast has no extras; listeners learn only that the download list
				// changed.
				Intent updateDownloadItemIntent = new Intent();
				updateDownloadItemIntent.setAction("update_download_item");
				// Uses the application context, so it does not depend on the context field stored
				// by the constructor.
				IdolApplication.getContext().sendBroadcast(
						updateDownloadItemIntent);
				
				
			}
		});

	}
	
	/**
	 * Takes an IdolMoviesDetailActivityNewOnlineDownload host, not IdolMoviesDetailActivity;
	 * create() builds the dialog without showing it.
	 */
	public static class Builder {
		
		public Builder(Context context,
				IdolMoviesDetailActivityNewOnlineDownload idolMoviesDetailActivity) {
			this.context = context;
			this.idolMoviesDetailActivity = idolMoviesDetailActivity;
		}

		private Context context;
		private IdolMoviesDetailActivityNewOnlineDownload idolMoviesDetailActivity;

		public IdolMoviesDetailActivityNewOnlineDownloadDialog create() {

			// instantiate the dialog with the custom Theme
			final IdolMoviesDetailActivityNewOnlineDownloadDialog dialog = new IdolMoviesDetailActivityNewOnlineDownloadDialog(
					context, idolMoviesDetailActivity, R.style.dialog);
			return dialog;
		}
		
	}
}
