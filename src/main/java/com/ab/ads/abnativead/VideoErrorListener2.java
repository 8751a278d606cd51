/*
 * Handles a playback error. It tells the static interaction listener the what code and extra code,
 * resets the video and hides the buffering view. It then logs a Chinese description of each code,
 * falling back to the raw number for codes it does not list.
 */
package com.ab.ads.abnativead;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

class VideoErrorListener2 implements MediaPlayer.OnErrorListener {
    final ABFullscreenVideoAdActivity activity;

    VideoErrorListener2(ABFullscreenVideoAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // interactionListener is a static field of the activity class, so it must be set before
        // any playback error arrives.
        ABFullscreenVideoAdActivity.interactionListener.onVideoError(what, "AB视频播放出错，请查看错误码：" + extra);
        activity.resetVideo();
        activity.bufferView.setVisibility(View.GONE);
        String whatError;
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                whatError = "媒体服务器死机";
                break;
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                whatError = "发生未知错误";
                break;
            default:
                whatError = "onError+" + what;
        }
        Log.e("ABFullScreenVideoAd", whatError);
        String extraError;
        switch (extra) {
            case MediaPlayer.MEDIA_ERROR_IO:
                extraError = "文件或网络相关的IO操作错误";
                break;
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                extraError = "比特流编码标准或文件不符合相关规范";
                break;
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                extraError = "比特流编码标准或文件符合相关规范,但媒体框架不支持该功能";
                break;
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                extraError = "操作超时";
                break;
            default:
                extraError = "onError+" + extra;
        }
        Log.e("ABFullScreenVideoAd", extraError);

        // Returning false tells MediaPlayer the error was not handled, so it goes on to call the
        // completion listener if one is set.
        return false;
    }
}
