/*
 * Toggles the video's mute state on each click, using the activity's pageLoaded flag as the stored
 * toggle.
 */
package com.ab.ads.abnativead;

import android.view.View;
import android.widget.ImageView;

import com.ab.ads.R;
import com.ab.ads.view.NativeVideoView;

class VolumeClickListener implements View.OnClickListener {

    ABAdWebActivity activity;

    NativeVideoView player;

    ImageView volumeIcon;

    VolumeClickListener(ABAdWebActivity a, NativeVideoView player, ImageView volumeIcon) {
        this.activity = a;
        this.player = player;
        this.volumeIcon = volumeIcon;
    }

    @Override
    public void onClick(View v) {
        // While pageLoaded is true the player is muted and the icon set to volume on. The flag
        // then flips, so the next click unmutes and sets volume off.
        player.setMuted(activity.pageLoaded);
        volumeIcon.setImageResource(activity.pageLoaded ? R.drawable.ab_ic_native_volume_on
                : R.drawable.ab_ic_native_volume_off);
        activity.pageLoaded = !activity.pageLoaded;
    }
}
