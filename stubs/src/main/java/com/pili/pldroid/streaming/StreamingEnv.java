// Stand-in for the Qiniu PLDroid streaming SDK (no registry serves it; the tree carries only
// processing/FilterHWProcessor). Streaming is not rebuilt: no camera is opened and nothing is pushed;
// a start is answered with a failure through the registered state listener.
package com.pili.pldroid.streaming;

import android.content.Context;

/** SDK-wide set-up; there is nothing to load here, so init only keeps the application context. */
public class StreamingEnv {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }
}
