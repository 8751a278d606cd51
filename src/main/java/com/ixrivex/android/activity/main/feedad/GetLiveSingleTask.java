/*
 * Requests single-live data for a star with channel, device and star identifiers, and delivers the
 * result through LiveSingleCallback. Both outcomes are posted to a Handler, so callbacks run on
 * the thread whose Looper created the task.
 */
package com.ixrivex.android.activity.main.feedad;

import android.os.Handler;

import com.ixrivex.android.apis.StarliveSingleRequest;
import com.ixrivex.android.apis.StarliveSingleResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.AppInfoUtils;
import com.ixrivex.android.util.DeviceUtils;

public class GetLiveSingleTask {

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the task must be
     * created on a thread that has one, typically the main thread.
     */
    private Handler handler = new Handler();

    public GetLiveSingleTask() {
    }

    public void getPayLiveData(int sid, String imei, final LiveSingleCallback callback) {

        String chanelId = AppInfoUtils.getChanelId(IdolApplication.getContext());
        String imeiStr = DeviceUtils.getIMEI(IdolApplication.getContext());
        String mac = DeviceUtils.getMac(IdolApplication.getContext());

        // The request carries the app's channel id, the device IMEI and MAC read here, plus the
        // caller's sid and its own imei argument.
        StarliveSingleRequest request = new StarliveSingleRequest.Builder(chanelId, imeiStr, mac, sid, imei).create();

        RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<StarliveSingleResponse>() {
            @Override
            public void onRestException(RestException e) {
                // A null callback makes both outcomes a no-op.
                if (callback == null) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.getLiveSingleError();
                    }
                });
            }

            @Override
            public void onComplete(final StarliveSingleResponse response) {

                // A null response triggers neither callback, so the caller hears nothing back in
                // that case.
                if (response != null) {
                    if (callback == null) {
                        return;
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.getLiveSingleSuccess(response);

                        }
                    });
                }
            }
        });
    }

    /**
     * Both methods are invoked through the Handler, never directly on the network callback's
     * thread.
     */
    public interface LiveSingleCallback {
        void getLiveSingleSuccess(StarliveSingleResponse response);

        void getLiveSingleError();
    }
}
