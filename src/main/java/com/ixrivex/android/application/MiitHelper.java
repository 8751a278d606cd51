package com.ixrivex.android.application;

import android.content.Context;

import com.ixrivex.android.util.DeviceUtils;
import com.ixrivex.android.util.logger.Logger;

/**
 * Asks for the device's advertising id (OAID, MSA alliance) and hands it to the caller's
 * AppIdsUpdater. The MSA identifier service is not part of this build (only its JLibrary entry
 * point is initialised at start), so the id reported is the one DeviceUtils already holds, which
 * is empty when none was ever obtained.
 */
public class MiitHelper {
    private static final String TAG = "MiitHelper";

    private final AppIdsUpdater appIdsUpdater;

    public interface AppIdsUpdater {
        void OnIdsAvalid(String oaid);
    }

    public MiitHelper(AppIdsUpdater appIdsUpdater) {
        this.appIdsUpdater = appIdsUpdater;
    }

    public void getDeviceIds(Context context) {
        String oaid = DeviceUtils.getOaid();
        Logger.LOG(TAG, ">>>>>>++++++getDeviceIds oaid ==" + oaid);
        if (appIdsUpdater != null) {
            appIdsUpdater.OnIdsAvalid(oaid == null ? "" : oaid);
        }
    }
}
