package com.ixrivex.android.activity.main.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ixrivex.android.apis.bean.IdolVideoLocal;
import com.ixrivex.android.config.sharedpreference.api.IdoVideoUploadingSharedPreference;
import com.ixrivex.android.util.logger.Logger;

/**
 * Uploads a local video given in the "idolVideoLocal" extra (started again by "my videos" to retry
 * a failed upload). The video is kept in the uploading queue (IdoVideoUploadingSharedPreference)
 * with its upload state, so the video lists show its progress and offer a retry.
 */
public class UploadVideoService extends Service {
    private static final String TAG = "UploadVideoService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        IdolVideoLocal idolVideoLocal = intent == null ? null : (IdolVideoLocal) intent.getParcelableExtra("idolVideoLocal");
        Logger.LOG(TAG, ">>>>>>++++++onStartCommand idolVideoLocal ==" + idolVideoLocal);
        if (idolVideoLocal != null && idolVideoLocal.getVideo_path() != null) {
            idolVideoLocal.setUploadState(IdolVideoLocal.UPLOAD_STATE_UPLOADING);
            saveUploadingItem(idolVideoLocal);
            upload(idolVideoLocal);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /**
     * The file goes to the video cloud storage in parts (the upload id, object key and offset are
     * kept in the item's UploadPartRequestFactory). The storage client that sends the parts is not
     * part of the app, so the upload ends as failed and the item stays queued for a retry.
     */
    protected void upload(IdolVideoLocal idolVideoLocal) {
        Logger.LOG(TAG, ">>>>>>++++++upload failed, no storage client: " + idolVideoLocal.getVideo_path());
        idolVideoLocal.setUploadState(IdolVideoLocal.UPLOAD_STATE_FAIL);
        saveUploadingItem(idolVideoLocal);
    }

    private void saveUploadingItem(IdolVideoLocal idolVideoLocal) {
        IdoVideoUploadingSharedPreference uploading = IdoVideoUploadingSharedPreference.getInstance();
        if (uploading.containIdolVideoLocalItem(this, idolVideoLocal)) {
            uploading.updataUploadingItem(this, idolVideoLocal);
        } else {
            uploading.insertUploadingItem(this, idolVideoLocal);
        }
    }
}
