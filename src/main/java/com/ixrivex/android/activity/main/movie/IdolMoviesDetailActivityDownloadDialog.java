/*
 * Asks the user to confirm a download from the movie detail screen. A caller builds it through
 * Builder, supplies the detail response and the TelevisionSublist with the setters, then calls
 * show(). Confirm closes the dialog, hands both objects to DownloadSharedPreference.addNew as a
 * new task, and broadcasts update_download_item through the application context. Close only
 * dismisses. Both buttons go through the overridden dismiss(), which hides the host activity's
 * transparent background.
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

public class IdolMoviesDetailActivityDownloadDialog extends AlertDialog {

	private Context context;
	

	/**
	 * Host screen whose transparent background dismiss() hides; only the three-argument
	 * constructor assigns it.
	 */
	private IdolMoviesDetailActivity idolMoviesDetailActivity;
	
	/**
	 * Both objects are read when confirm is tapped and passed unchanged to addNew, so they must be
	 * set before the user can confirm.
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

	public IdolMoviesDetailActivityDownloadDialog(Context context) {
		super(context);
	}

	public IdolMoviesDetailActivityDownloadDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * The only constructor that stores the host dismiss() relies on; resources becomes the dialog
	 * theme, R.style.dialog when created by Builder.
	 */
	public IdolMoviesDetailActivityDownloadDialog(Context context, IdolMoviesDetailActivity idolMoviesDetailActivity, int resources) {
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
		// Clears the host's dim layer before the dialog closes, on both the close and the confirm
		// path.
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
		// Back presses and outside touches also close the dialog, and no task is queued in that
		// case.
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);
		setContentView(R.layout.activity_idol_movies_detail_dialog);
		LinearLayout closeLinearLayout = (LinearLayout) this
				.findViewById(R.id.ll_close);
		LinearLayout confirmLinearLayout = (LinearLayout) this
				.findViewById(R.id.ll_confirm);


		// Close leaves the download queue untouched and broadcasts nothing.
		closeLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(
						IdolMoviesDetailActivityDownloadDialog.this,
						">>>>++++++closeLinearLayout onClicked>>>>");
				IdolMoviesDetailActivityDownloadDialog.this.dismiss();
			}
		});

		confirmLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(
						IdolMoviesDetailActivityDownloadDialog.this,
						">>>>++++++confirmLinearLayout onClicked>>>>");
				// The dialog is closed before the task is queued; both steps still run in this
				// same click handler.
				IdolMoviesDetailActivityDownloadDialog.this.dismiss();
				//add new download task
				DownloadSharedPreference.getInstance().addNew(
						IdolMoviesDetailActivityDownloadDialog.this
								.getHotMoviesDetailResponse,
						IdolMoviesDetailActivityDownloadDialog.this
								.televisionSublist);
				// After the new task is stored, listeners for update_download_item are notified;
				// the intent carries no extras.
				Intent updateDownloadItemIntent = new Intent();
				updateDownloadItemIntent.setAction("update_download_item");
				// Sent through the application context, not the dialog's own context field.
				IdolApplication.getContext().sendBroadcast(
						updateDownloadItemIntent);
				
				
			}
		});

	}
	
	/**
	 * Keeps the context and host until create(), which constructs but does not show the dialog;
	 * the caller then sets the response and sublist.
	 */
	public static class Builder {
		
		public Builder(Context context,
				IdolMoviesDetailActivity idolMoviesDetailActivity) {
			this.context = context;
			this.idolMoviesDetailActivity = idolMoviesDetailActivity;
		}

		private Context context;
		private IdolMoviesDetailActivity idolMoviesDetailActivity;

		public IdolMoviesDetailActivityDownloadDialog create() {

			// instantiate the dialog with the custom Theme
			final IdolMoviesDetailActivityDownloadDialog dialog = new IdolMoviesDetailActivityDownloadDialog(
					context, idolMoviesDetailActivity, R.style.dialog);
			return dialog;
		}
		
	}
}
