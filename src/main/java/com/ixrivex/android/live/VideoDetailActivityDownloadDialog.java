/*
 * Shows a themed confirmation dialog over a video detail screen that, on confirm, records the
 * current video in the download store and broadcasts an update. Closing it in any way hides the
 * activity's transparent backdrop. The Builder creates the dialog through the three-argument
 * constructor, the one that keeps the activity reference dismiss uses. Callers set the video
 * response before the user can confirm, because the confirm handler reads it back through the
 * getter.
 */
package com.ixrivex.android.live;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.rxdownload.manager.DownloadSharedPreference;

public class VideoDetailActivityDownloadDialog  extends AlertDialog {

    private Context context;
    private VideoDetailActivity videoDetailActivity;


    /**
     * Video handed to the download store when the user confirms; it stays null until
     * setStarPlanVideoDetailResponse is called.
     */
    private StarPlanVideoDetailResponse starPlanVideoDetailResponse;
    public StarPlanVideoDetailResponse getStarPlanVideoDetailResponse() {
        return starPlanVideoDetailResponse;
    }
    public void setStarPlanVideoDetailResponse(StarPlanVideoDetailResponse starPlanVideoDetailResponse) {
        this.starPlanVideoDetailResponse = starPlanVideoDetailResponse;
    }

    public VideoDetailActivityDownloadDialog(Context context) {
        super(context);
    }
    public VideoDetailActivityDownloadDialog(Context context, boolean cancelable,
                                             DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    /**
     * Only constructor that stores the context and activity; the other two leave both fields null.
     */
    public VideoDetailActivityDownloadDialog(Context context, VideoDetailActivity videoDetailActivity, int themeResId){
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

        public VideoDetailActivityDownloadDialog create(){
            // Always applies the R.style.dialog theme; the Builder offers no way to choose
            // another.
            VideoDetailActivityDownloadDialog videoDetailActivityDownloadDialog = new VideoDetailActivityDownloadDialog(context, videoDetailActivity, R.style.dialog);
            return videoDetailActivityDownloadDialog;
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
        // Dialog.cancel ends by calling dismiss, so the backdrop is hidden each time the dialog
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
        // Both flags are set here, so a cancelable value passed to a constructor is replaced once
        // the dialog is first created.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Views are looked up only after the content view is set; the layout must contain ll_close
        // and ll_confirm for the listeners below to attach.
        setContentView(R.layout.activity_idol_movies_detail_dialog);
        final LinearLayout closeLinearLayout = (LinearLayout) findViewById(R.id.ll_close);
        final LinearLayout confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);


        closeLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(VideoDetailActivityDownloadDialog.this, ">>>>++++++closeLinearLayout onClicked>>>>");

                    VideoDetailActivityDownloadDialog.this.dismiss();

            }
        });
        confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(VideoDetailActivityDownloadDialog.this, ">>>>++++++confirmLinearLayout onClicked>>>>");

                    // The dialog closes before the entry is stored, so the backdrop is hidden
                    // before the store write and broadcast that follow.
                    VideoDetailActivityDownloadDialog.this.dismiss();
                    DownloadSharedPreference.getInstance().addNew(getStarPlanVideoDetailResponse());
                    Intent intent = new Intent();
                    // The broadcast carries no extras, only this action, so it signals that the
                    // download store changed without naming the new entry.
                    intent.setAction("update_download_item");
                    IdolApplication.getContext().sendBroadcast(intent);



            }
        });

    }
}
