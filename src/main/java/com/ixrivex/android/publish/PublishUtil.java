/*
 * Starts a publish by packing the star id, the text and an optional list of photo strings into a
 * Bundle and starting IdolPublishMainService from the application context. The static startPublish
 * does not use the lazily built singleton, so callers can use either form.
 */
package com.ixrivex.android.publish;

import android.content.Intent;
import android.os.Bundle;

import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class PublishUtil {
    /**
     * 微博内容等上传服务
     */
    private static PublishUtil instance;
    public static final String TAG = "PublishUtil";


    /**
     * Double-checked lazy creation: the null test is repeated inside the lock so two threads
     * racing past the first test build only one instance.
     */
    public static PublishUtil getInstance() {
        if (instance == null) {
            synchronized (PublishUtil.class) {
                if (instance == null) {
                    instance = new PublishUtil();
                }
            }
        }
        return instance;
    }

    private PublishUtil() {

    }

    /**
     * 开始上传
     *
     * @param starid               star id
     * @param content              content 内容
     * @param publishPhotoItemList 如果发布的话，有，否则就没有
     */
    public static void startPublish(int starid, String content, ArrayList<String> publishPhotoItemList) {

        Logger.LOG(TAG, ">>>>>>++++++startPublish ++++++");
        Logger.LOG(TAG, ">>>>>>++++++startPublish starid==" + starid);
        Logger.LOG(TAG, ">>>>>>++++++startPublish content==" + content);
        Logger.LOG(TAG, ">>>>>>++++++startPublish publishPhotoItemList==" + publishPhotoItemList);

        // The service is started from the application context, so it can be called without an
        // Activity.
        Intent startpublishIntent = new Intent();
        startpublishIntent.setClass(IdolApplication.getContext(), IdolPublishMainService.class);
        Bundle bundle = new Bundle();
        // The extras are stored under the keys "starid", "content" and "publishPhotoItemList".
        bundle.putInt("starid", starid);
        bundle.putString("content", content);
        bundle.putStringArrayList("publishPhotoItemList", publishPhotoItemList);
        startpublishIntent.putExtras(bundle);
        IdolApplication.getContext().startService(startpublishIntent);

    }

}
