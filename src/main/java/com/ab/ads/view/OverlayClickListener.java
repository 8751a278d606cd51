/*
 * Click handler set by enableClickToggle that switches between paused-with-overlay and playing,
 * keeping the state in the view's overlayShown flag.
 */
package com.ab.ads.view;

import android.view.View;

class OverlayClickListener implements View.OnClickListener {
    final NativeVideoView parent;

    OverlayClickListener(NativeVideoView parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // When pausing with no cover loaded, the play icon and circle stay visible and the method
        // returns early. Every other path falls through to the lines below that hide them.
        if (!parent.overlayShown) {
            parent.overlayShown = true;
            parent.playButton.setVisibility(View.VISIBLE);
            parent.videoView.pause();
            if(!parent.coverLoaded){
                parent.userIcon.setVisibility(View.GONE);
                parent.playIcon.setVisibility(View.VISIBLE);
                parent.circleView.setVisibility(View.VISIBLE);
                return;
            }else{
                parent.userIcon.setVisibility(View.VISIBLE);
            }
        }else{
            parent.overlayShown = false;
            parent.startVideo();
            parent.playButton.setVisibility(View.GONE);
            parent.userIcon.setVisibility(View.GONE);
        }
        parent.playIcon.setVisibility(View.GONE);
        parent.circleView.setVisibility(View.GONE);
    }
}
