/*
 * Runs an optional image filter and a watermark overlay through OpenGL ES 2.0, so every call needs
 * a current GL context on the calling thread. applyFilter draws the input texture through the
 * filter into an offscreen texture attached to a private framebuffer and returns that texture's
 * id, or returns the input id unchanged when no filter is set. drawWatermark draws a textured quad
 * onto whatever target is bound at the time. The watermark texture and quad are built lazily when
 * needsUpdate is set by the size, setting or reset calls, and a texture id of 0 means the texture
 * will be created on the next draw.
 */
package com.pili.pldroid.streaming.processing;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.util.Log;

import com.pili.pldroid.streaming.CameraStreamingSetting;
import com.pili.pldroid.streaming.SharedLibraryNameHelper;
import com.pili.pldroid.streaming.WatermarkSetting;
import com.pili.pldroid.streaming.av.gles.GlUtil;
import com.pili.pldroid.streaming.processing.image.BeautyFilter;
import com.pili.pldroid.streaming.processing.image.ImageFilter;
import com.pili.pldroid.streaming.processing.image.WatermarkFilter;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

public final class FilterHWProcessor {

    /**
     * Four corners given as x,y pairs spanning clip space from -1 to 1, so the quad covers the
     * whole viewport.
     */
    private static final float[] VERTEX_COORDS = new float[]{-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
    /**
     * Matches each vertex corner to the same corner of the texture, from 0 to 1, with no flip or
     * crop.
     */
    private static final float[] TEXTURE_COORDS = new float[]{0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};
    private static final FloatBuffer VERTEX_BUFFER = GlUtil.createFloatBuffer(VERTEX_COORDS);
    private static final FloatBuffer TEXTURE_BUFFER = GlUtil.createFloatBuffer(TEXTURE_COORDS);

    private int framebuffer;
    private int offscreenTexture;
    private int surfaceWidth;
    private int surfaceHeight;

    private ImageFilter filter;
    private ImageFilter watermarkFilter;
    private FloatBuffer vertexBuffer;
    private FloatBuffer texCoordBuffer;
    private FloatBuffer watermarkVertices;
    private FloatBuffer watermarkTexCoords;
    private WatermarkSetting watermarkSetting;

    private int coordsPerVertex;
    private int vertexStride;
    private int vertexCount;
    private int vertexDataSize;

    // 0 means not created yet, -1 means the watermark could not be loaded
    private int watermarkTexture;
    private boolean needsUpdate;
    private boolean hwEnabled;

    /**
     * Always returns false, so setFilterType and the filter half of resetFilters return early and
     * no filter is created here.
     */
    private static boolean isFilterSupported() {
        return false;
    }

    /**
     * Returns true without loading anything when hardware mode is off, and otherwise returns the
     * result of loading the shared library.
     */
    private static boolean isLibraryReady(boolean hwEnabled) {
        return !hwEnabled || SharedLibraryNameHelper.loadLibrary(true);
    }

    /**
     * applyFilter uses the stored size to restore the viewport after the filter pass, and
     * prepareWatermark uses it to place the watermark quad, so needsUpdate makes the next
     * drawWatermark rebuild that quad.
     */
    public void updateSurfaceSize(int width, int height) {
        Log.i("FilterHWProcessor", "updateSurfaceSize w:" + width + ",h:" + height + ",sw:" + this.surfaceWidth + ",sh:" + this.surfaceHeight);
        this.surfaceWidth = width;
        this.surfaceHeight = height;
        this.needsUpdate = true;
        WatermarkFilter.adjustWatermarkSize(this.watermarkSetting, width, height);
    }

    public FilterHWProcessor(boolean hwEnabled) {
        this.hwEnabled = hwEnabled;
        vertexBuffer = VERTEX_BUFFER;
        texCoordBuffer = TEXTURE_BUFFER;
        // Floats are 4 bytes, so the stride is 2 * 4 = 8 bytes, and the 8 coordinates give 8 / 2 =
        // 4 vertices.
        coordsPerVertex = 2;
        vertexStride = coordsPerVertex * 4;
        vertexCount = VERTEX_COORDS.length / coordsPerVertex;
        vertexDataSize = coordsPerVertex * 4;
    }

    public void setFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE filterType) {
        if (!isFilterSupported()) {
            return;
        }
        Log.i("FilterHWProcessor", "setFilterType filterType:" + filterType);
        if (filter != null) {
            filter.release();
        }
        if (filterType == CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY) {
            filter = new BeautyFilter();
            Log.i("FilterHWProcessor", "Beauty filter is created.");
        } else {
            filter = null;
            Log.i("FilterHWProcessor", "filter type is not available.");
        }
        // Setting the id to 0 makes the next applyFilter build a new framebuffer and texture.
        offscreenTexture = 0;
    }

    public void resetFilters(CameraStreamingSetting.VIDEO_FILTER_TYPE filterType) {
        if (isFilterSupported()) {
            if (filter != null) {
                filter.release();
            }
            if (filterType == CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY) {
                filter = new BeautyFilter();
                Log.i("FilterHWProcessor", "Beauty filter is created.");
            } else {
                filter = null;
                Log.i("FilterHWProcessor", "filter type is not available.");
            }
            offscreenTexture = 0;
        }
        // The watermark filter is only rebuilt when the library is ready, and only if a setting
        // already exists. Setting the texture to 0 with needsUpdate makes the next drawWatermark
        // upload the texture again and recompute the quad.
        if (isLibraryReady(hwEnabled)) {
            if (watermarkFilter != null) {
                watermarkFilter.release();
                watermarkFilter = null;
            }
            if (watermarkSetting != null) {
                watermarkFilter = new WatermarkFilter();
            }
            needsUpdate = true;
            watermarkTexture = 0;
        }
    }

    public void releaseWatermark() {
        Log.i("FilterHWProcessor", "Release WM texture buffer.");
        if (watermarkFilter != null) {
            watermarkFilter.release();
        }
        watermarkFilter = null;
        watermarkVertices = null;
        watermarkTexCoords = null;
        // With the filter now null, drawWatermark returns at once until resetFilters creates a new
        // one.
        watermarkTexture = 0;
    }

    public void releaseFilterBuffer() {
        Log.i("FilterHWProcessor", "Release FB texture buffer.");
        if (filter != null) {
            filter.release();
        }
        filter = null;
        offscreenTexture = 0;
    }

    /**
     * Only the filters that exist now get the callback, so a filter created later by resetFilters
     * or setFilterType starts without it.
     */
    public void setFilterCallback(ImageFilter.FilterCallback filterCallback) {
        if (filter != null) {
            filter.setCallback(filterCallback);
        }
        if (watermarkFilter != null) {
            watermarkFilter.setCallback(filterCallback);
        }
    }

    public void setFilterSize(int width, int height) {
        if (filter != null) {
            filter.onSizeChanged(width, height);
        }
    }

    /**
     * A null setting is ignored and the previous one stays. This method does not create the
     * watermark filter, since resetFilters does that, but it makes the next draw upload the new
     * bitmap.
     */
    public void setWatermarkSetting(WatermarkSetting watermarkSetting) {
        if (watermarkSetting == null) {
            return;
        }
        this.watermarkTexture = 0;
        this.needsUpdate = true;
        this.watermarkSetting = watermarkSetting;
    }

    /**
     * The texture's size is fixed here from the first applyFilter call, and later calls reuse it
     * until offscreenTexture is set back to 0.
     */
    private void prepareFramebuffer(int width, int height) {
        GlUtil.checkGlError("start");
        int[] iArr = new int[1];
        GLES20.glGenTextures(1, iArr, 0);
        GlUtil.checkGlError("glGenTextures");
        offscreenTexture = iArr[0];
        Log.i("FilterHWProcessor", "prepareFramebuffer mOffscreenTexture:" + offscreenTexture);
        GLES20.glBindTexture(3553, offscreenTexture);
        GlUtil.checkGlError("glBindTexture");
        // Space is reserved with no pixel data, because the filter pass fills it.
        GLES20.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, null);
        GLES20.glTexParameterf(3553, 10240, 9729);
        GLES20.glTexParameterf(3553, 10241, 9729);
        GLES20.glTexParameterf(3553, 10242, 33071);
        GLES20.glTexParameterf(3553, 10243, 33071);
        GlUtil.checkGlError("glTexParameter");

        GLES20.glGenFramebuffers(1, iArr, 0);
        GlUtil.checkGlError("glGenFramebuffers");
        framebuffer = iArr[0];
        GLES20.glBindFramebuffer(36160, framebuffer);
        GlUtil.checkGlError("glBindFramebuffer " + framebuffer);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, offscreenTexture, 0);

        // An incomplete framebuffer throws a RuntimeException, leaving offscreenTexture nonzero,
        // so later calls will not try to build it again.
        int i = GLES20.glCheckFramebufferStatus(36160);
        if (i != 36053) {
            throw new RuntimeException("Framebuffer not complete, status=" + i);
        }

        // Unbinding both leaves the default target active for drawing that happens outside
        // applyFilter.
        GLES20.glBindTexture(3553, 0);
        GLES20.glBindFramebuffer(36160, 0);
        GlUtil.checkGlError("glBindFramebuffer");
    }

    private void prepareWatermarkTexture() {
        if (watermarkSetting == null) {
            Log.w("FilterHWProcessor", "no settings for watermarkTexture");
            // The value -1 stops prepareWatermark from trying again until something sets the
            // texture back to 0.
            watermarkTexture = -1;
            return;
        }
        Bitmap bitmap = watermarkSetting.getWatermarkBitmap();
        if (bitmap == null) {
            Log.w("FilterHWProcessor", "no resources for watermarkTexture");
            watermarkTexture = -1;
            return;
        }
        int[] iArr = new int[1];
        GLES20.glGenTextures(1, iArr, 0);
        GlUtil.checkGlError("glGenTextures");
        watermarkTexture = iArr[0];
        Log.i("FilterHWProcessor", "prepare watermark Texture:" + watermarkTexture);
        GLES20.glBindTexture(3553, watermarkTexture);
        GlUtil.checkGlError("glBindTexture");
        // The pixels come out with the setting's alpha applied, and the buffer must be backed by
        // an array for array() to work.
        byte[] bytes = WatermarkFilter.bitmapToRgbaBuffer(bitmap, watermarkSetting.getAlpha()).array();
        GLES20.glTexImage2D(3553, 0, 6408, bitmap.getWidth(), bitmap.getHeight(), 0, 6408, 5121, ByteBuffer.wrap(bytes));
        GlUtil.checkGlError("glTexImage2D");
        GLES20.glTexParameterf(3553, 10240, 9729);
        GLES20.glTexParameterf(3553, 10241, 9729);
        GLES20.glTexParameterf(3553, 10242, 33071);
        GLES20.glTexParameterf(3553, 10243, 33071);
        GLES20.glBindTexture(3553, 0);
        // The bitmap is recycled after the upload, so the GPU texture is the only copy of the
        // watermark held here.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public int applyFilter(int texId, int width, int height) {
        if (filter == null) {
            return texId;
        }
        // The filter pass runs at the input size, then the viewport goes back to the surface size.
        // For example, a 1280x720 input on a 1080x1920 surface is filtered at 1280x720, and later
        // drawing uses 1080x1920.
        GLES20.glViewport(0, 0, width, height);
        if (offscreenTexture == 0) {
            Log.i("FilterHWProcessor", "Initialize filter framebuffer and texture.");
            prepareFramebuffer(width, height);
        }

        GLES20.glBindFramebuffer(36160, framebuffer);

        if (filter != null) {
            filter.onSizeChanged(width, height);
            filter.draw(GlUtil.IDENTITY_MATRIX, vertexBuffer, 0, vertexCount,
                    coordsPerVertex, vertexStride, texCoordBuffer, texId, vertexDataSize);
        }

        GLES20.glBindFramebuffer(36160, 0);
        GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);

        return offscreenTexture;
    }

    public void drawWatermark() {
        if (watermarkFilter == null) {
            return;
        }
        // The quad and texture are built here on the GL thread, not in the setters, which may be
        // called without a current context.
        if (needsUpdate) {
            needsUpdate = false;
            prepareWatermark();
        }
        // The quad uses the same layout as the full-screen quad, with 4 vertices of 2 floats each.
        if (watermarkVertices != null && watermarkTexCoords != null && watermarkTexture != 0) {
            watermarkFilter.draw(GlUtil.IDENTITY_MATRIX, watermarkVertices, 0, vertexCount,
                    coordsPerVertex, vertexStride, watermarkTexCoords, watermarkTexture, vertexDataSize);
        }
    }

    private void prepareWatermark() {
        if (watermarkSetting != null) {
            if (watermarkTexture == 0) {
                prepareWatermarkTexture();
                Log.i("FilterHWProcessor", "Initialize watermark texture:" + watermarkTexture);
            }
            // The vertices are computed from the current surface size, so a resize moves or scales
            // the watermark after the next rebuild.
            watermarkVertices = WatermarkFilter.createVertexBuffer(watermarkSetting, surfaceWidth, surfaceHeight);
            watermarkTexCoords = WatermarkFilter.createTexCoordBuffer();
        }
    }

}
