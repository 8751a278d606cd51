/*
 * Updates TextureVideoView when the video's size changes, reading width and height from the player
 * itself rather than from the callback arguments. A zero width or height is ignored; otherwise the
 * new size is applied.
 */
package com.ab.ads.view;

import android.media.MediaPlayer;

import com.ab.ads.utils.Logger2;

class VideoSizeChangeListener implements MediaPlayer.OnVideoSizeChangedListener {
    final TextureVideoView videoView;

    VideoSizeChangeListener(TextureVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        videoView.videoWidth = mp.getVideoWidth();
        videoView.videoHeight = mp.getVideoHeight();
        if (videoView.videoWidth != 0 && videoView.videoHeight != 0) {
            Logger2.info("@@@@", "video size: " + videoView.videoWidth + "/" + videoView.videoHeight, true);
            videoView.updateVideoSize(videoView.videoWidth, videoView.videoHeight);
            // A new layout pass is requested so the view measures itself again for the new video
            // size.
            videoView.requestLayout();
        }

    }
}
