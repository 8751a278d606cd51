/*
 * Shows a close-or-confirm dialog over the program download screen; confirming records the chosen
 * detail response and sublist entry as a new download and broadcasts the "update_download_item"
 * action. The activity builds the dialog through Builder, passes both data objects in through the
 * setters, and then shows it. Every way of closing it goes through the overridden dismiss, which
 * sets the activity's transparent backdrop to INVISIBLE before the window closes.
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

public class IdolMoviesDetailActivityNewOnlineProgramDownloadDialog extends AlertDialog {
	private Context context;
	private IdolMoviesDetailActivityNewOnlineProgramDownload idolMoviesDetailActivity;

	public GetHotMoviesDetailResponse getGetHotMoviesDetailResponse() {
		return getHotMoviesDetailResponse;
	}

	public void setGetHotMoviesDetailResponse(GetHotMoviesDetailResponse getHotMoviesDetailResponse) {
		this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
	}

	/**
	 * Detail data passed to DownloadSharedPreference.addNew when confirm is tapped; set it before
	 * the user can tap confirm, or addNew receives null.
	 */
	private GetHotMoviesDetailResponse getHotMoviesDetailResponse;

	public TelevisionSublist getTelevisionSublist() {
		return televisionSublist;
	}

	public void setTelevisionSublist(TelevisionSublist televisionSublist) {
		this.televisionSublist = televisionSublist;
	}

	/**
	 * Sublist entry that goes with the response above in the same addNew call.
	 */
	private TelevisionSublist televisionSublist;

	public IdolMoviesDetailActivityNewOnlineProgramDownloadDialog(Context context) {
		super(context);
	}

	public IdolMoviesDetailActivityNewOnlineProgramDownloadDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * Only this constructor stores the activity, which dismiss dereferences; the two shorter
	 * constructors leave that reference null.
	 */
	public IdolMoviesDetailActivityNewOnlineProgramDownloadDialog(Context context, IdolMoviesDetailActivityNewOnlineProgramDownload activity, int id) {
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
		// Runs on every dismissal path, including back press and outside touch, because
		// Dialog.cancel ends in dismiss, so the backdrop is hidden however the dialog closes.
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
		// Back press and touches outside the window both cancel the dialog, which still ends in
		// the overridden dismiss.
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);
		this.setContentView(R.layout.activity_idol_movies_detail_dialog);

		LinearLayout closeLayout = (LinearLayout) this.findViewById(R.id.ll_close);
		LinearLayout confirmLayout = (LinearLayout) this.findViewById(R.id.ll_confirm);

		closeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(IdolMoviesDetailActivityNewOnlineProgramDownloadDialog.this, ">>>>++++++closeLinearLayout onClicked>>>>");
				IdolMoviesDetailActivityNewOnlineProgramDownloadDialog.this.dismiss();
			}
		});

		confirmLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(IdolMoviesDetailActivityNewOnlineProgramDownloadDialog.this, ">>>>++++++confirmLinearLayout onClicked>>>>");
				// Dismisses before saving, so the backdrop is hidden first; the broadcast is sent
				// only after addNew returns, so the new entry has already been handed over when
				// the action goes out.
				IdolMoviesDetailActivityNewOnlineProgramDownloadDialog.this.dismiss();
				DownloadSharedPreference.getInstance().addNew(getHotMoviesDetailResponse,televisionSublist);
				Intent intent = new Intent();
				intent.setAction("update_download_item");
				// Sent with the application context rather than the dialog's own context.
				IdolApplication.getContext().sendBroadcast(intent);
			}
		});
	}

	public static class Builder {
		private Context context;
		private IdolMoviesDetailActivityNewOnlineProgramDownload idolMoviesDetailActivity;

		public Builder(Context context, IdolMoviesDetailActivityNewOnlineProgramDownload activity) {
			this.context = context;
			this.idolMoviesDetailActivity = activity;
		}

		public IdolMoviesDetailActivityNewOnlineProgramDownloadDialog create() {
			// Applies the R.style.dialog theme through the activity-taking constructor, so dialogs
			// from create() hold the reference that dismiss needs.
			return new IdolMoviesDetailActivityNewOnlineProgramDownloadDialog(context, idolMoviesDetailActivity, R.style.dialog);
		}

	}
}
