// Stand-in for the Qiniu PLDroid streaming SDK (no registry serves it; the tree carries only
// processing/FilterHWProcessor). Streaming is not rebuilt: no camera is opened and nothing is pushed;
// a start is answered with a failure through the registered state listener.
package com.pili.pldroid.streaming.processing.image;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.pili.pldroid.streaming.WatermarkSetting;
import com.pili.pldroid.streaming.av.gles.GlUtil;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

/**
 * Draws the watermark; as every filter here it renders nothing. The helpers that need no SDK
 * knowledge do their work; the watermark's place on the surface is not known here, so
 * createVertexBuffer gives none and the watermark is not drawn.
 */
public class WatermarkFilter extends ImageFilter {

    /** The watermark's size is kept as set. */
    public static void adjustWatermarkSize(WatermarkSetting setting, int surfaceWidth, int surfaceHeight) {
    }

    /** The bitmap's pixels as RGBA bytes, each alpha scaled by alpha/255. */
    public static ByteBuffer bitmapToRgbaBuffer(Bitmap bitmap, int alpha) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        ByteBuffer buffer = ByteBuffer.allocate(w * h * 4);
        for (int pixel : pixels) {
            buffer.put((byte) Color.red(pixel));
            buffer.put((byte) Color.green(pixel));
            buffer.put((byte) Color.blue(pixel));
            buffer.put((byte) (Color.alpha(pixel) * alpha / 255));
        }
        buffer.position(0);
        return buffer;
    }

    public static FloatBuffer createVertexBuffer(WatermarkSetting setting, int surfaceWidth, int surfaceHeight) {
        return null;
    }

    /** The whole texture, flipped vertically since bitmap rows run top to bottom. */
    public static FloatBuffer createTexCoordBuffer() {
        return GlUtil.createFloatBuffer(new float[]{0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f});
    }
}
