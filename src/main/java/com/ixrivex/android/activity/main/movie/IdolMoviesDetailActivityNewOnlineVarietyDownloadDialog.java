/*
 * Shows a close-or-confirm dialog over the variety download screen; confirming adds the stored
 * detail response and sublist entry as a new download and broadcasts the "update_download_item"
 * action. Builder creates it with the owning activity, the setters supply the two data objects,
 * and then the dialog is shown. The overridden dismiss sets that activity's transparent backdrop
 * to INVISIBLE, and it runs for close, confirm, back press and outside touch alike.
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

public class IdolMoviesDetailActivityNewOnlineVarietyDownloadDialog extends AlertDialog {
	private Context context;
	private IdolMoviesDetailActivityNewOnlineVarietyDownload idolMoviesDetailActivity;

	public GetHotMoviesDetailResponse getGetHotMoviesDetailResponse() {
		return getHotMoviesDetailResponse;
	}

	public void setGetHotMoviesDetailResponse(GetHotMoviesDetailResponse getHotMoviesDetailResponse) {
		this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
	}

	/**
	 * First argument to addNew on confirm; it must be set before confirm can be tapped, otherwise
	 * null is passed on.
	 */
	private GetHotMoviesDetailResponse getHotMoviesDetailResponse;

	public TelevisionSublist getTelevisionSublist() {
		return televisionSublist;
	}

	public void setTelevisionSublist(TelevisionSublist televisionSublist) {
		this.televisionSublist = televisionSublist;
	}

	/**
	 * Second argument to that addNew call, paired with the response above.
	 */
	private TelevisionSublist televisionSublist;

	public IdolMoviesDetailActivityNewOnlineVarietyDownloadDialog(Context context) {
		super(context);
	}

	public IdolMoviesDetailActivityNewOnlineVarietyDownloadDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * Stores the activity used by dismiss; the other constructors do not, so dialogs that will be
	 * dismissed should come from here or from Builder.
	 */
	public IdolMoviesDetailActivityNewOnlineVarietyDownloadDialog(Context context, IdolMoviesDetailActivityNewOnlineVarietyDownload activity, int id) {
		super(context, id);
		this.context = context;
		this.idolMoviesDetailActivity = activity;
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
		Logger.LOG(this, "=====show====");
		super.show();
	}

	@Override
	public void dismiss() {
		Logger.LOG(this, "=====dismiss====");
		// Cancel also routes through dismiss, so this line hides the backdrop on every closing
		// path, not just the two buttons.
		idolMoviesDetailActivity.setTransparentBgVisibility(View.INVISIBLE);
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
		// Back press and outside touch may close the dialog; both still reach the overridden
		// dismiss.
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);
		this.setContentView(R.layout.activity_idol_movies_detail_dialog);

		LinearLayout closeLayout = (LinearLayout) this.findViewById(R.id.ll_close);
		LinearLayout confirmLayout = (LinearLayout) this.findViewById(R.id.ll_confirm);

		closeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(IdolMoviesDetailActivityNewOnlineVarietyDownloadDialog.this, ">>>>++++++closeLinearLayout onClicked>>>>");
				IdolMoviesDetailActivityNewOnlineVarietyDownloadDialog.this.dismiss();
			}
		});

		confirmLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(IdolMoviesDetailActivityNewOnlineVarietyDownloadDialog.this, ">>>>++++++confirmLinearLayout onClicked>>>>");
				// Order is dismiss, save, then broadcast, so the action is sent only once addNew
				// has returned.
				IdolMoviesDetailActivityNewOnlineVarietyDownloadDialog.this.dismiss();
				DownloadSharedPreference.getInstance().addNew(getHotMoviesDetailResponse,televisionSublist);
				Intent intent = new Intent();
				intent.setAction("update_download_item");
				// The broadcast uses the application context, not the dialog's own context.
				IdolApplication.getContext().sendBroadcast(intent);
			}
		});
	}

	public static class Builder {
		private Context context;
		private IdolMoviesDetailActivityNewOnlineVarietyDownload idolMoviesDetailActivity;

		public Builder(Context context, IdolMoviesDetailActivityNewOnlineVarietyDownload activity) {
			this.context = context;
			this.idolMoviesDetailActivity = activity;
		}

		public IdolMoviesDetailActivityNewOnlineVarietyDownloadDialog create() {
			// Creates the dialog with the R.style.dialog theme through the constructor that keeps
			// the activity reference.
			return new IdolMoviesDetailActivityNewOnlineVarietyDownloadDialog(context, idolMoviesDetailActivity, R.style.dialog);
		}

	}
}
