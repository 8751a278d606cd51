/*
 * Dialog of photo actions for the gallery: copy the link, share the saved file and save the image.
 * Builder.create calls the three-argument constructor, the only one that sets the gallery and
 * context, which both the click handlers and dismiss use. Callers set url and filePath through the
 * setters before the user taps. onCreate inflates the layout and wires the three rows, and each
 * handler finishes by calling dismiss, which also hides the gallery's transparent background.
 */
package com.ixrivex.android.support.photoview.gallery;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.service.DownloadPhotoTask;
import com.ixrivex.android.support.photoview.utils.Utility;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.io.File;

public class ImageGalleryPhotoDialog extends AlertDialog {

    private ImageGallery imageGallery;
    private Context context;
    /**
     * Remote address, used by copy and save; filePath is the local file used by share.
     */
    private String url;
    private String filePath;
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public ImageGalleryPhotoDialog(Context context) {
        super(context);
    }

    public ImageGalleryPhotoDialog(Context context, boolean cancelable,
                                   DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Used by Builder; leaves url and filePath unset, so the caller must set them before the
     * actions can use them.
     */
    public ImageGalleryPhotoDialog(ImageGallery imageGallery, Context context, int theme) {
        super(context, theme);
        this.imageGallery = imageGallery;
        this.context = context;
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
        // Dialog.cancel ends in dismiss, so the background is hidden on every close path,
        // including back press and outside touch.
        imageGallery.setTransparentBgVisibility(View.INVISIBLE);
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
        setCancelable(true); // 可以取消
        setCanceledOnTouchOutside(true);//点击区域外部取消dialog
        this.setContentView(R.layout.galleryactivity_photo_dialog);
        LinearLayout copyPhotoLinkLinearLayout = (LinearLayout)
                findViewById(R.id.ll_copy_photo_link);
        LinearLayout sharePhotoLinearLayout = (LinearLayout)
                findViewById(R.id.ll_share_photo);
        LinearLayout savePhotoLinearLayout = (LinearLayout)
                findViewById(R.id.ll_save_photo);
        copyPhotoLinkLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(ImageGalleryPhotoDialog.this, ">>>>copyPhotoLinkLinearLayout onClicked>>>>");
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context
                        .CLIPBOARD_SERVICE);
                // Only the url text goes on the clipboard; "sinaweibo" is the clip's label.
                cmb.setPrimaryClip(ClipData.newPlainText("sinaweibo", url));
                UIHelper.ToastMessage(context,
                        context.getResources().getString(R.string.copy_successfully));
                dismiss();
            }
        });
        sharePhotoLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(ImageGalleryPhotoDialog.this, ">>>>sharePhotoLinearLayout onClicked>>>>");
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                // With an empty or null path nothing is shared and the dialog just closes. The
                // file becomes a file URI sent as a JPEG stream, and the chooser opens only if
                // Utility.isIntentSafe accepts the intent for the gallery.
                if (!TextUtils.isEmpty(filePath)) {
                    Uri uri = Uri.fromFile(new File(filePath));
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    if (Utility.isIntentSafe(imageGallery, shareIntent)) {
                        context.startActivity(Intent.createChooser(shareIntent, context.getResources()
                                .getString(R.string.share)));
                    }
                }

                dismiss();
            }
        });
        savePhotoLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(ImageGalleryPhotoDialog.this, ">>>>savePhotoLinearLayout onClicked>>>>");
                preservationBitmapToPhotoDir(url);
                dismiss();
            }
        });

    }

    /**
     * Hands the url to DownloadPhotoTask and returns at once; the dialog dismisses without waiting
     * for the save.
     */
    private void preservationBitmapToPhotoDir(String url) {

        DownloadPhotoTask downloadPhotoTask = new DownloadPhotoTask(context);
        downloadPhotoTask.startTask(url);

    }

    /**
     * Stores the gallery and context and applies the R.style.dialog theme; it sets neither url nor
     * filePath.
     */
    public static class Builder {

        private Context context;
        private ImageGallery imageGallery;


        public Builder(ImageGallery imageGallery, Context context) {
            this.imageGallery = imageGallery;
            this.context = context;
        }

        public ImageGalleryPhotoDialog create() {
            return new ImageGalleryPhotoDialog(imageGallery, context, R.style.dialog);
        }


    }

}
