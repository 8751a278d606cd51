// Stand-in for the Myhayo DSP ads SDK (not served by any registry): SDK set-up; no ad will ever load.
package com.myhayo.dsp.manager;

import android.content.Context;

public final class MhAdManagerHolder {
    private MhAdManagerHolder() {
    }

    public static void init(Context context, String appId) {
    }
}
