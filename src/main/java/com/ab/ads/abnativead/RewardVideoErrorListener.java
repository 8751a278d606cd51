/*
 * Handles playback errors of the reward video. It tells the reward listener, shows the end dialog
 * and hides the loading image, then logs a description of the framework error kind and extra code.
 */
package com.ab.ads.abnativead;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

class RewardVideoErrorListener implements MediaPlayer.OnErrorListener {
    final ABRewardAdVideoActivity activity;

    RewardVideoErrorListener(ABRewardAdVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // what is the error kind and extra the extra code, which the message includes.
        ABRewardAdVideoActivity.rewardListener.onVideoError(what, "AB视频播放出错，请查看错误码：" + extra);
        activity.showDialog();
        activity.videoBuffer.setVisibility(View.GONE);
        // The first switch names the error kind and the second the extra code; values it does not
        // know are logged as numbers.
        switch (what) {
        case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
            Log.e("ABRewardAdVideoActivity", "媒体服务器死机");
            break;
        case MediaPlayer.MEDIA_ERROR_UNKNOWN:
            Log.e("ABRewardAdVideoActivity", "发生未知错误");
            break;
        default:
            Log.e("ABRewardAdVideoActivity", "onError+" + what);
            break;
        }
        switch (extra) {
        case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
            Log.e("ABRewardAdVideoActivity", "操作超时");
            break;
        case MediaPlayer.MEDIA_ERROR_IO:
            Log.e("ABRewardAdVideoActivity", "文件或网络相关的IO操作错误");
            break;
        case MediaPlayer.MEDIA_ERROR_MALFORMED:
            Log.e("ABRewardAdVideoActivity", "比特流编码标准或文件不符合相关规范");
            break;
        case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
            Log.e("ABRewardAdVideoActivity", "比特流编码标准或文件符合相关规范,但媒体框架不支持该功能");
            break;
        default:
            Log.e("ABRewardAdVideoActivity", "onError+" + extra);
            break;
        }
        // Returns false, so the error is reported as not handled by this listener.
        return false;
    }
}
