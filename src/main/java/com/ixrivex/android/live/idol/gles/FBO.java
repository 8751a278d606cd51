/*
 * Copies a 2D texture into an offscreen framebuffer texture, using a one-texture shader and a
 * full-screen quad. initialize builds the program on the GL thread, updateSurfaceSize gives the
 * viewport to restore afterwards, drawFrame does the copy, and release frees the framebuffer and
 * program. A zero program or zero surface size makes drawFrame hand back its input. The
 * framebuffer and its texture are created on first use and rebuilt whenever the frame size
 * changes.
 */
package com.ixrivex.android.live.idol.gles;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A framebuffer the camera frames of the live stream are drawn through, on the streamer's GL
 * thread: drawFrame renders the given 2D texture into the framebuffer's own texture and returns
 * that texture's id, which is what gets encoded. initialize and release run with the surface;
 * without a surface size yet, the frame passes through unchanged.
 */
public class FBO {

    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n"
                    + "attribute vec2 aTexCoord;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "void main() {\n"
                    + "  gl_Position = aPosition;\n"
                    + "  vTexCoord = aTexCoord;\n"
                    + "}\n";

    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "uniform sampler2D uTexture;\n"
                    + "void main() {\n"
                    + "  gl_FragColor = texture2D(uTexture, vTexCoord);\n"
                    + "}\n";

    /**
     * Two triangles as a strip covering clip space from -1 to 1, corner by corner in the same
     * order as TEX_COORDS, so each texture corner lands on the matching corner of the target with
     * no flip.
     */
    private static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] TEX_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    private Context mContext;
    private int mProgram;
    private int mPositionHandle;
    private int mTexCoordHandle;
    private int mTextureHandle;
    private FloatBuffer mVertexBuffer;
    private FloatBuffer mTexCoordBuffer;

    private int mSurfaceWidth;
    private int mSurfaceHeight;
    private int mFrameWidth;
    private int mFrameHeight;
    /**
     * These are single-element arrays because the GLES20 gen and delete calls fill and read ids
     * through an array; 0 means none exists.
     */
    private final int[] mFramebuffer = new int[1];
    private final int[] mFrameTexture = new int[1];

    /** Builds the copy program; call on the GL thread once the surface exists. */
    public void initialize(Context context) {
        mContext = context;
        mVertexBuffer = asBuffer(VERTICES);
        mTexCoordBuffer = asBuffer(TEX_COORDS);
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
        mProgram = GLES20.glCreateProgram();
        GLES20.glAttachShader(mProgram, vertexShader);
        GLES20.glAttachShader(mProgram, fragmentShader);
        GLES20.glLinkProgram(mProgram);
        // Deleting the shaders after linking only marks them; GL frees them together with the
        // program.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        mPositionHandle = GLES20.glGetAttribLocation(mProgram, "aPosition");
        mTexCoordHandle = GLES20.glGetAttribLocation(mProgram, "aTexCoord");
        mTextureHandle = GLES20.glGetUniformLocation(mProgram, "uTexture");
    }

    public void updateSurfaceSize(int width, int height) {
        mSurfaceWidth = width;
        mSurfaceHeight = height;
    }

    /**
     * Draws texId (texWidth x texHeight) into the framebuffer and returns the framebuffer's
     * texture; returns texId itself before initialize or while the surface has no size.
     */
    public int drawFrame(int texId, int texWidth, int texHeight) {
        // The pass-through also covers calls after release, which zeroes mProgram, and a texture
        // size of zero or less, for which no target could be made.
        if (mProgram == 0 || mSurfaceWidth == 0 || mSurfaceHeight == 0 || texWidth <= 0 || texHeight <= 0) {
            return texId;
        }
        // A first frame of 720x1280 finds mFrameWidth 0, so it creates a 720x1280 target. Later
        // frames of that size reuse it, and a frame of another size deletes and rebuilds it.
        if (mFrameWidth != texWidth || mFrameHeight != texHeight) {
            deleteFramebuffer();
            createFramebuffer(texWidth, texHeight);
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFramebuffer[0]);
        // The viewport has to match the target texture rather than the surface, or the copy would
        // not exactly fill the target.
        GLES20.glViewport(0, 0, texWidth, texHeight);
        GLES20.glUseProgram(mProgram);
        GLES20.glVertexAttribPointer(mPositionHandle, 2, GLES20.GL_FLOAT, false, 0, mVertexBuffer);
        GLES20.glEnableVertexAttribArray(mPositionHandle);
        GLES20.glVertexAttribPointer(mTexCoordHandle, 2, GLES20.GL_FLOAT, false, 0, mTexCoordBuffer);
        GLES20.glEnableVertexAttribArray(mTexCoordHandle);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // texId must name a GL_TEXTURE_2D texture, since the fragment shader samples a sampler2D
        // bound to unit 0.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texId);
        GLES20.glUniform1i(mTextureHandle, 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(mPositionHandle);
        GLES20.glDisableVertexAttribArray(mTexCoordHandle);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // Unbinding the framebuffer and restoring the surface viewport points later drawing on the
        // GL thread back at the screen.
        GLES20.glViewport(0, 0, mSurfaceWidth, mSurfaceHeight);
        return mFrameTexture[0];
    }

    public void release() {
        deleteFramebuffer();
        if (mProgram != 0) {
            GLES20.glDeleteProgram(mProgram);
            mProgram = 0;
        }
        mContext = null;
    }

    private void createFramebuffer(int width, int height) {
        GLES20.glGenTextures(1, mFrameTexture, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mFrameTexture[0]);
        // Passing null allocates RGBA storage of the frame size without uploading pixels; the draw
        // then fills it.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        // GLES 2.0 only allows a texture whose size is not a power of two to be used with linear
        // filtering without mipmaps and with clamp-to-edge wrapping.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glGenFramebuffers(1, mFramebuffer, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFramebuffer[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, mFrameTexture[0], 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        mFrameWidth = width;
        mFrameHeight = height;
    }

    private void deleteFramebuffer() {
        if (mFramebuffer[0] != 0) {
            GLES20.glDeleteFramebuffers(1, mFramebuffer, 0);
            mFramebuffer[0] = 0;
        }
        if (mFrameTexture[0] != 0) {
            GLES20.glDeleteTextures(1, mFrameTexture, 0);
            mFrameTexture[0] = 0;
        }
        // Zeroing the recorded size makes the next drawFrame rebuild the target.
        mFrameWidth = 0;
        mFrameHeight = 0;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    private static FloatBuffer asBuffer(float[] values) {
        // Uses four bytes per float in native byte order, because GL reads these direct client
        // arrays as they are. The position is reset so reading starts at the first value.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
