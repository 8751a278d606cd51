/*
 * Shows a themed single-button notice dialog over a video detail screen; its only handler closes
 * it, and every close hides the activity's transparent backdrop. The Builder creates it through
 * the three-argument constructor, the only one that keeps the activity reference dismiss relies
 * on. Unlike the download dialog, it writes nothing and sends no broadcast.
 */
package com.ixrivex.android.live;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class VideoDetailActivityDownloadTipDialog extends AlertDialog {

    private Context context;
    private VideoDetailActivity videoDetailActivity;

 
    public VideoDetailActivityDownloadTipDialog(Context context) {
        super(context);
    }
    public VideoDetailActivityDownloadTipDialog(Context context, boolean cancelable,
                                                DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    /**
     * Only constructor that stores the context and activity; the other two leave both fields null.
     */
    public VideoDetailActivityDownloadTipDialog(Context context, VideoDetailActivity videoDetailActivity, int themeResId){
        super(context, themeResId);
        this.context = context;
        this.videoDetailActivity = videoDetailActivity;
    }

    public static class Builder{
        private Context context;
        private VideoDetailActivity videoDetailActivity;

        public Builder(Context context, VideoDetailActivity videoDetailActivity){
            this.context = context;
            this.videoDetailActivity = videoDetailActivity;
        }

        public VideoDetailActivityDownloadTipDialog create(){
            // Always applies the R.style.dialog theme; the Builder offers no way to choose
            // another.
            VideoDetailActivityDownloadTipDialog videoDetailActivityDownloadTipDialog = new VideoDetailActivityDownloadTipDialog(context, videoDetailActivity, R.style.dialog);
            return videoDetailActivityDownloadTipDialog;
        }


    }

    /**
     * Set whether it can be cancelled
     */
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }
    /**
     * Set whether it can be cancelled when click outside
     */
    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    /**
     * Show dialog
     */
    public void show() {
        Logger.LOG(this,  "=====show====");
         super.show();

    }

    /**
     * dismiss dialog
     */
    public void dismiss() {

        Logger.LOG(this,  "=====dismiss====");
        // Runs on every close path, including back-press and outside-touch cancels, since
        // Dialog.cancel ends by calling dismiss, so the backdrop is hidden whenever the dialog
        // goes away.
        videoDetailActivity.setTransparentBgVisibility(View.INVISIBLE);
        super.dismiss();

    }

    @Override
    protected void onStart() {
        Logger.LOG(this,  "=====onStart====");
        super.onStart();
    }

    @Override
    protected void onStop() {

        Logger.LOG(this,  "=====onStop====");
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both flags are set on creation, so a cancelable value given to a constructor is replaced
        // here.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.activity_idol_movies_detail_tip_dialog);
        final TextView tipTextView = (TextView) findViewById(R.id.tv_tip);
        final View lineView = findViewById(R.id.view_line_bottom);
        final LinearLayout confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);

        // The confirm button is the only view given a listener; it just closes the dialog, which
        // in turn hides the backdrop.
        confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(VideoDetailActivityDownloadTipDialog.this, ">>>>++++++confirmLinearLayout onClicked>>>>");
                    VideoDetailActivityDownloadTipDialog.this.dismiss();


            }
        });

    }
}
