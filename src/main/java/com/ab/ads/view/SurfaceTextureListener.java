/*
 * Ties TextureVideoView's player to the lifetime of its surface: a new surface is stored and the
 * video is opened, and a destroyed surface releases the player. A size change starts pending
 * playback once the surface matches the video size.
 */
package com.ab.ads.view;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

class SurfaceTextureListener implements TextureView.SurfaceTextureListener {
    final TextureVideoView videoView;

    SurfaceTextureListener(TextureVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        videoView.surfaceTexture = surface;
        videoView.openVideo();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        videoView.surfaceTexture = null;
        if (videoView.mediaController != null) {
            videoView.mediaController.hide();
        }

        // The player is released together with the surface. Returning true lets TextureView
        // release the SurfaceTexture itself.
        videoView.release(true);
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // The surface size is saved so that PreparedListener can compare it with the video size if
        // preparation finishes later.
        videoView.surfaceWidth = width;
        videoView.surfaceHeight = height;
        boolean isValidState = videoView.targetState == 3;
        boolean hasValidSize = videoView.videoWidth == width && videoView.videoHeight == height;
        // Playback starts only when a player exists, the target state is 3 and the surface equals
        // the video size; a pending seek is applied first.
        if (videoView.mediaPlayer != null && isValidState && hasValidSize) {
            if (videoView.seekWhenPrepared != 0) {
                videoView.seekTo(videoView.seekWhenPrepared);
            }

            videoView.start();
        }

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
