package com.ixrivex.android.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixrivex.android.apis.bean.ShareItem;
import com.ixrivex.android.util.logger.Logger;

/**
 * Shares a title, text, image and link to a third-party platform through ShareSDK and reports the
 * outcome to an IdolShareListener. When no platform is named, the first platform of the share
 * panel (WeChat) is used. startShareTask shares a ShareItem for a task of the given type (news,
 * schedule, app_vote, ...) on a star, item or circle.
 * <p>
 * The ShareSDK in this build is a stand-in that cannot reach any platform, so every share ends in
 * the listener's onError; nothing is copied, so the IdolCopyListener is never called.
 */
public class ShareSdkManager {
    private static final String TAG = "ShareSdkManager";

    public interface IdolShareListener {
        void onComplete(Platform platform);

        void onError(Platform platform, Throwable throwable);

        void onCancel(Platform platform);
    }

    public interface IdolCopyListener {
        void copySuccess();
    }

    private ShareSdkManager() {
    }

    public static void showShare(Context context, String title, String text, String imageUrl, String url) {
        showShare(context, title, text, imageUrl, url, null, null);
    }

    public static void showShare(Context context, String title, String text, String imageUrl, String url,
                                 IdolShareListener listener) {
        showShare(context, title, text, imageUrl, url, listener, null);
    }

    public static void showShare(Context context, String title, String text, String imageUrl, String url,
                                 IdolShareListener listener, IdolCopyListener copyListener) {
        share(null, title, text, imageUrl, url, listener);
    }

    public static void showShare(ShareItem shareItem, String platform, IdolShareListener listener,
                                 IdolCopyListener copyListener) {
        if (shareItem == null) {
            share(platform, null, null, null, null, listener);
            return;
        }
        share(platform, shareItem.getTitle(), shareItem.getText(), shareItem.getImg(), shareItem.getShare_url(), listener);
    }

    public static void startShareTask(ShareItem shareItem, String type, String id, int starId, String qzid,
                                      String userId, String platform, IdolShareListener listener,
                                      IdolCopyListener copyListener) {
        startShareTask(shareItem, type, id, starId, qzid, userId, platform, true, listener, copyListener);
    }

    /**
     * showPanel: whether the share panel is offered; the stand-in has no panel, so it is not used.
     */
    public static void startShareTask(ShareItem shareItem, String type, String id, int starId, String qzid,
                                      String userId, String platform, boolean showPanel,
                                      IdolShareListener listener, IdolCopyListener copyListener) {
        Logger.LOG(TAG, "startShareTask type==" + type + ", id==" + id + ", starid==" + starId
                + ", qzid==" + qzid + ", platform==" + platform + ", shareItem==" + shareItem);
        showShare(shareItem, platform, listener, copyListener);
    }

    private static void share(String platformName, String title, String text, String imageUrl, String url,
                              final IdolShareListener listener) {
        final Platform platform = ShareSDK.getPlatform(TextUtils.isEmpty(platformName) ? Wechat.NAME : platformName);
        Logger.LOG(TAG, "share to " + platform.getName() + ": title==" + title + ", text==" + text
                + ", image==" + imageUrl + ", url==" + url);
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(platform, new IllegalStateException(
                        "sharing to " + platform.getName() + " is not available: ShareSDK is a stand-in here"));
            }
        });
    }
}
