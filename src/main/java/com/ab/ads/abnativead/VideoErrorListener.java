package com.ab.ads.abnativead;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * Logs MediaPlayer errors for AdVideoActivity. It logs the what code first, as server died,
 * unknown or the raw number, then the extra code, as IO, malformed, timed out, unsupported or the
 * raw number. It takes no recovery step of its own.
 */
class VideoErrorListener implements MediaPlayer.OnErrorListener {

    final AdVideoActivity activity;

    VideoErrorListener(AdVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                Log.e(AdVideoActivity.TAG, "媒体服务器死机");
                break;
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                Log.e(AdVideoActivity.TAG, "发生未知错误");
                break;
            default:
                Log.e(AdVideoActivity.TAG, "onError+" + what);
        }

        // Checked separately from what, so every error writes two log lines.
        switch (extra) {
            case MediaPlayer.MEDIA_ERROR_IO:
                // 文件或网络相关的IO操作错误
                Log.e(AdVideoActivity.TAG, "文件或网络相关的IO操作错误");
                break;
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                // 比特流编码标准或文件不符合相关规范
                Log.e(AdVideoActivity.TAG, "比特流编码标准或文件不符合相关规范");
                break;
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                // 操作超时
                Log.e(AdVideoActivity.TAG, "操作超时");
                break;
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                // 比特流编码标准或文件符合相关规范,但媒体框架不支持该功能
                Log.e(AdVideoActivity.TAG, "比特流编码标准或文件符合相关规范,但媒体框架不支持该功能");
                break;
            default:
                Log.e(AdVideoActivity.TAG, "onError+" + extra);
        }

        // Returning false marks the error as not handled, so MediaPlayer then calls its
        // OnCompletionListener.
        return false;
    }
}
