// Stand-in for the Qiniu PLDroid streaming SDK (no registry serves it; the tree carries only
// processing/FilterHWProcessor). Streaming is not rebuilt: no camera is opened and nothing is pushed;
// a start is answered with a failure through the registered state listener.
package com.pili.pldroid.streaming.processing.image;

import java.nio.FloatBuffer;

/** A GL image filter. The SDK's shaders are not rebuilt, so draw renders nothing. */
public class ImageFilter {

    public interface FilterCallback {
    }

    protected FilterCallback callback;
    protected int width;
    protected int height;

    public void setCallback(FilterCallback callback) {
        this.callback = callback;
    }

    public void onSizeChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void draw(float[] mvpMatrix, FloatBuffer vertexBuffer, int firstVertex, int vertexCount,
                     int coordsPerVertex, int vertexStride, FloatBuffer texCoordBuffer, int textureId,
                     int texCoordStride) {
    }

    public void release() {
        callback = null;
    }
}
