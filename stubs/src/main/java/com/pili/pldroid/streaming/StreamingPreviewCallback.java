// Stand-in for the Qiniu PLDroid streaming SDK (no registry serves it; the tree carries only
// processing/FilterHWProcessor). Streaming is not rebuilt: no camera is opened and nothing is pushed;
// a start is answered with a failure through the registered state listener.
package com.pili.pldroid.streaming;

import android.hardware.Camera;

public interface StreamingPreviewCallback {
    boolean onPreviewFrame(byte[] data, int width, int height);

    void onPreviewFrame(byte[] data, Camera camera);
}
