// Stand-in for the Tencent GDT ads SDK (not served by any registry): posts the "no ad" answer of a load to the main thread, as a network answer would arrive.
package com.qq.e.comm.util;

import android.os.Handler;
import android.os.Looper;

public final class NoFill {
    private NoFill() {
    }

    public static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }
}
