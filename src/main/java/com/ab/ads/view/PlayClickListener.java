/*
 * Play button handler. When the policy allows user control, it toggles the shared static pause
 * flag and either pauses with the overlay shown or resumes. Without user control, every click
 * starts playback and hides the overlay.
 */
package com.ab.ads.view;

import android.view.View;

class PlayClickListener implements View.OnClickListener {
    final NativeVideoView parent;

    PlayClickListener(NativeVideoView parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        if(parent.policy.userControlEnable){
            if(!NativeVideoView.isUserPaused){
                NativeVideoView.isUserPaused = true;
                parent.playButton.setVisibility(View.VISIBLE);
                parent.circleView.setVisibility(View.VISIBLE);
                parent.playIcon.setVisibility(View.VISIBLE);
                parent.userIcon.setVisibility(View.GONE);
                parent.videoView.pause();
                return;
            }
            NativeVideoView.isUserPaused = false;
        }
        // Reached when resuming or without user control; startVideo loads the video on first use
        // and otherwise restarts the player.
        parent.startVideo();
        parent.playButton.setVisibility(View.INVISIBLE);
        parent.circleView.setVisibility(View.GONE);
        parent.playIcon.setVisibility(View.GONE);
        parent.userIcon.setVisibility(View.GONE);
    }
}
