package com.ab.ads.device.oaid;

import android.content.Context;

/**
 * Asks the device for its advertising id (OAID) and reports it through IdsListener. The OAID comes
 * from the phone maker's MSA identifier service, which this build does not carry, so the request
 * ends in onError and the SDK goes on with the ids kept in its database.
 */
public class DeviceIdFetcher {
    /** Error code reported when no identifier service is present on the device. */
    public static final int ERROR_NO_PROVIDER = 1008612;

    public interface IdsListener {
        void OnIdsAvalid(String oaid);

        void onError(int error, String massage);
    }

    private final IdsListener listener;

    public DeviceIdFetcher(IdsListener listener) {
        this.listener = listener;
    }

    public void request(Context context) {
        if (listener != null) {
            listener.onError(ERROR_NO_PROVIDER, "no OAID provider on this device");
        }
    }
}
