/*
 * Plays one fixed video URL in a VideoView with a MediaController, using full-screen flags and a
 * centred size inset from the screen edges. onCreate sets the layout and calls initVideo, which
 * wires the completion, error, prepared and touch listeners from sibling classes and sets the URI.
 * Playback then follows the lifecycle: onStart starts the video, onPause saves the position and
 * stops playback, and onResume seeks back to the saved position once.
 */
package com.ab.ads.abnativead;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.ab.ads.R;

public class AdVideoActivity extends AppCompatActivity {

    static String TAG = "AdVideoActivity";
    VideoView videoView;
    ProgressBar progressBar;
    private MediaController mediaController;
    /**
     * A value of -1 means no seek is pending; it starts at 0.
     */
    private int savedPosition;




    /**
     * 全屏显示，隐藏状态栏
     *
     * @param view
     */
    public static void hideNavigation(final View view) {
        Log.e(TAG, "VERSION.SDK_INT:" + Build.VERSION.SDK_INT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up, lays the view out full screen and hides the status bar; older
            // versions are left unchanged.
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    public void initVideo() {
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        videoView = (VideoView) findViewById(R.id.videoView);
        mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        hideNavigation(videoView);
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        videoView.setOnErrorListener(new VideoErrorListener(this));
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.setOnTouchListener(new VideoTouchListener(this));
        Uri video = Uri.parse("http://img.example/article/video/10000048/25ff313f1a65542cc5f101eeca6b4063.mp4");

        videoView.setVideoURI(video);

        // 0 selects the centred, inset layout.
        setVideoLayout(0);
    }

    /**
     * 设置视频缩放
     *
     * @param scaleType
     */
    public void setVideoLayout(int scaleType) {
        // 1 fills the parent. Any other value sizes the view to the screen minus 50 px each way
        // and centres it; for example, a 1080 by 1920 screen gives 1030 by 1870.
        if (1==scaleType ) {
            //视频全屏
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            videoView.setLayoutParams(params);
        } else {
            //缩小并居中显示
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int videoHeight = dm.heightPixels - 50;
            int videoWidth = dm.widthPixels - 50;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(videoWidth, videoHeight);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            videoView.setLayoutParams(params);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ab_activity_ad_video);
        initVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records the position before stopPlayback so that onResume can seek to it.
        savedPosition = videoView.getCurrentPosition();
        videoView.stopPlayback();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Seeks only when a position is pending, then marks it consumed with -1.
        if (savedPosition >= 0) {
            videoView.seekTo(savedPosition);
            savedPosition = -1;
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        videoView.start();
        videoView.setFocusable(true);

    }

}
