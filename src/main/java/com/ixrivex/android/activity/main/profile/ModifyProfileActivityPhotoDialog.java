/*
 * A dialog that offers two ways to get a profile photo: from the camera or from the gallery. A
 * click on either choice runs its helper and then closes the dialog. Builder.create makes the
 * dialog with the (Context, int) constructor and the dialog theme, and that is the only
 * constructor that stores the context used for capturePicture's toasts. capturePicture checks that
 * external storage is mounted and creates the photo directory. It then names a file with a random
 * number and builds a capture intent with that file as its output Uri. choosePicture builds a
 * content-picking intent for any image type.
 */
package com.ixrivex.android.activity.main.profile;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

public class ModifyProfileActivityPhotoDialog extends AlertDialog {

	/**
	 * Only the (Context, int) constructor sets this; the toast calls in capturePicture read it.
	 */
	private Context context = null;

	public ModifyProfileActivityPhotoDialog(Context paramContext, boolean paramBoolean, DialogInterface.OnCancelListener paramOnCancelListener) {
		super(paramContext, paramBoolean, paramOnCancelListener);
	}

	public ModifyProfileActivityPhotoDialog(Context paramContext, int paramInt) {
		super(paramContext, paramInt);
		this.context = paramContext;
	}

	public ModifyProfileActivityPhotoDialog(Context context) {
		super(context);
	}

	/**
	 * create always applies R.style.dialog to the context given to the Builder.
	 */
	public static class Builder {
		private Context context;

		public Builder(Context context) {
			this.context = context;
		}

		public ModifyProfileActivityPhotoDialog create() {
			ModifyProfileActivityPhotoDialog dialog = new ModifyProfileActivityPhotoDialog(this.context, R.style.dialog);
			return dialog;
		}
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
		// The lifecycle overrides only log before calling the superclass.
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
		// Back or a tap outside the dialog cancels it without picking a photo.
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);
		// The layout must contain ll_select_from_camera and ll_select_from_gallery, because the
		// results are used without a null check.
		this.setContentView(R.layout.main_activity_register_final_photo_dialog);


		LinearLayout selectFromCameraLinearLayout = (LinearLayout) findViewById(R.id.ll_select_from_camera);
		LinearLayout selectFromGalleryLinearLayout = (LinearLayout) findViewById(R.id.ll_select_from_gallery);

		selectFromCameraLinearLayout.setOnClickListener(new LinearLayout.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(ModifyProfileActivityPhotoDialog.this, ">>>>selectFromCameraLinearLayout onClicked>>>>");
				capturePicture();
				// The dialog closes once the helper returns, whether or not the helper showed an
				// error toast.
				dismiss();
			}});	

		selectFromGalleryLinearLayout.setOnClickListener(new LinearLayout.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(ModifyProfileActivityPhotoDialog.this, ">>>>selectFromGalleryLinearLayout onClicked>>>>");
				choosePicture();
				dismiss();
			}});	

	}

	public void capturePicture() {

		// 检查系统SDCARD是否可用
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			try {
				// 构造隐式（系统）拍照 Intent
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// 图片保存到 INTERACTIVE_LIGHTWALL_PUBLISH_PHOTO_PATH 目录
				File filePath = new File(IdolGlobalConfig.INTERACTIVE_LIGHTWALL_PUBLISH_PHOTO_PATH);
				// mkdirs also creates any missing parent directories of the photo path.
				if (!filePath.exists()) {
					filePath.mkdirs();
				}
				// The empty string turns the random value into text, so a value of 1234567 gives
				// the file name 1234567.jpg.
				File tmpfile = new File(filePath, RandomNumUtil.random7() + "" + ".jpg");

				tmpfile.getAbsolutePath();
				// Uri.fromFile gives a file: scheme Uri for the new photo's path.
				Uri uri = Uri.fromFile(tmpfile);
				intent.putExtra(MediaStore.Images.Media.ORIENTATION, 0);
				/** 将拍照结果保存至该 Uri 中. */
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			} catch (ActivityNotFoundException anf) {
				// The file error message is shown when no activity can take the capture intent.
				UIHelper.ToastMessage(this.context, context.getResources().getString(R.string.interactive_lightwall_publish_file_error));
			}
		} else {
			// Storage that is not mounted goes straight to the SD card error toast, and no
			// directory or intent is made.
			UIHelper.ToastMessage(this.context, context.getResources().getString(R.string.interactive_lightwall_publish_sdcard_error));
		}
	}

	public void choosePicture() {
		try {
			Intent intent = new Intent();
			intent.setType("image/*");// 选择图片
			intent.setAction(Intent.ACTION_GET_CONTENT);
		} catch (Exception e) {
			// Failures are only printed to the stack trace; the user sees no message.
			e.printStackTrace();

		}

	}


}
