/*
 * Lets the user add a photo for publishing, either by taking one with the camera or by picking one
 * from the gallery. Each choice starts an activity for a result on the publish activity, with
 * request code 1001 for the camera and 1002 for the gallery, and then dismisses the dialog.
 * Dismissing hides the activity's transparent background. For the camera, the target file path is
 * handed to the activity before the camera starts, because the photo is written to that file. The
 * Builder passes the activity, a context for toasts and resources, and R.style.dialog.
 */
package com.ixrivex.android.activity.main.newsedit;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.io.File;

public class MainPlanStarEditNewsPublishPhotoDialog extends AlertDialog {
	
	/**
	 * Used for the error toasts and their strings.
	 */
	private Context context;
	/**
	 * Starts the camera and gallery activities and receives their results; dismiss calls it, so
	 * the dialog must be built with the three-argument constructor.
	 */
	private MainPlanStarEditNewsPublish mainPlanStarEditNewsPublish;

	public MainPlanStarEditNewsPublishPhotoDialog(Context context) {
		super(context);
	}

	public MainPlanStarEditNewsPublishPhotoDialog(Context context,
			boolean cancelable, OnCancelListener listener) {
		super(context, cancelable, listener);
	}

	public MainPlanStarEditNewsPublishPhotoDialog(MainPlanStarEditNewsPublish mainPlanStarEditNewsPublish, Context context, int theme) {
		super(context, theme);
		this.mainPlanStarEditNewsPublish = mainPlanStarEditNewsPublish;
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
		mainPlanStarEditNewsPublish.setTransparentBgVisibility(View.INVISIBLE);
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
		// Unlike the progress dialog, this one can be closed with the back key or an outside touch
		// without choosing.
		setCancelable(true);
		setCanceledOnTouchOutside(true);

		setContentView(R.layout.main_fragment_tab_plan_edit_news_publish_photo_dialog);
		LinearLayout selectFromCameraLinearLayout = (LinearLayout) findViewById(R.id.ll_select_from_camera);
		LinearLayout selectFromGalleryLinearLayout = (LinearLayout) findViewById(R.id.ll_select_from_gallery);
		selectFromCameraLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(MainPlanStarEditNewsPublishPhotoDialog.this, ">>>>selectFromCameraLinearLayout onClicked>>>>");
				// The activity is launched before the dialog is dismissed.
				capturePicture();
				dismiss();
			}
		});
		
		selectFromGalleryLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(MainPlanStarEditNewsPublishPhotoDialog.this, ">>>>selectFromGalleryLinearLayout onClicked>>>>");
				choosePicture();
				dismiss();
			}
		});

	}
	
	/**
	 * start to capture picture
	 */
	public void capturePicture() {
		// Without mounted external storage no file can be prepared, so a toast is shown instead.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			try {
				// The target directory is created on first use if it does not exist.
				File generalDirectory = new File(IdolGlobalConfig.INTERACTIVE_LIGHTWALL_PUBLISH_PHOTO_PATH);
				// if directory is not existed ,make directory
				if (!generalDirectory.exists()) {
					generalDirectory.mkdirs();
				}

				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);

				// The file name is random7() followed by ".jpg" in the publish photo directory.
				File photoCaptureStorageFile = new File(
						generalDirectory,
						RandomNumUtil.random7()
								+ ".jpg");
				
				// --- define image path for capture picture
				String photoCaptureStoragePath = photoCaptureStorageFile.getAbsolutePath();
				mainPlanStarEditNewsPublish.setCameraPhtoPath(photoCaptureStoragePath);
				Uri uri = Uri.fromFile(photoCaptureStorageFile);
				// Adds an "orientation" extra with the landscape constant.
				intent.putExtra(
						"orientation",
						ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				// EXTRA_OUTPUT asks the camera to write the full image to this file.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				
				mainPlanStarEditNewsPublish.startActivityForResult(intent, 1001);
			} catch (ActivityNotFoundException e) {
				UIHelper.ToastMessage(
						context,
						context.getResources()
								.getString(
										R.string.interactive_lightwall_publish_file_error));
			}

		} else {
			UIHelper.ToastMessage(
					context,
					context.getResources().getString(
							R.string.interactive_lightwall_publish_sdcard_error));
		}
	}
	
	/**
	 * start to choose picture
	 */
	public void choosePicture() {
		try {
			Intent intent = new Intent();
			// The MIME filter limits the picker to images of any type.
			intent.setType("image/*"); //选择图片
			intent.setAction(Intent.ACTION_GET_CONTENT);
			mainPlanStarEditNewsPublish.startActivityForResult(intent, 1002);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	
	public static class Builder {
		private MainPlanStarEditNewsPublish mainPlanStarEditNewsPublish;
		private Context context;
		public Builder(MainPlanStarEditNewsPublish mainPlanStarEditNewsPublish, Context context) {
			this.mainPlanStarEditNewsPublish = mainPlanStarEditNewsPublish;
			this.context = context;
		}
		public MainPlanStarEditNewsPublishPhotoDialog create() {
			// Returns a new, unshown dialog on each call.
			return new MainPlanStarEditNewsPublishPhotoDialog(mainPlanStarEditNewsPublish, context,R.style.dialog);
		}
	}
}
