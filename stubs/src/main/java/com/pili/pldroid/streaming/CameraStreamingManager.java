// Stand-in for the Qiniu PLDroid streaming SDK (no registry serves it; the tree carries only
// processing/FilterHWProcessor). Streaming is not rebuilt: no camera is opened and nothing is pushed;
// a start is answered with a failure through the registered state listener.
package com.pili.pldroid.streaming;

import android.content.Context;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.pili.pldroid.streaming.widget.AspectFrameLayout;

import java.util.List;

/**
 * Drives a camera (or audio-only) stream. Here nothing can be captured or pushed: startStreaming
 * returns false and tells the state listener STATE_IOERROR; the camera is never opened, so zoom
 * is unsupported, no frame is captured and no camera switch happens.
 */
public class CameraStreamingManager {

    private static final String TAG = "CameraStreamingManager";

    /** State passed to StreamingStateListener.onStateChanged when streaming fails to start. */
    public static final int STATE_IOERROR = 5;

    public enum EncodingType {SW_AUDIO_CODEC, SW_VIDEO_WITH_SW_AUDIO_CODEC}

    public interface StreamingStateListener {
        void onStateChanged(int state, Object extra);

        boolean onStateHandled(int state, Object extra);
    }

    public interface StreamingSessionListener {
        boolean onRecordAudioFailedHandled(int err);

        boolean onRestartStreamingHandled(int err);

        Camera.Size onPreviewSizeSelected(List<Camera.Size> list);
    }

    private final Context context;
    private final EncodingType encodingType;
    private AspectFrameLayout previewLayout;
    private StreamingProfile profile;
    private CameraStreamingSetting cameraSetting;
    private MicrophoneStreamingSetting microphoneSetting;
    private WatermarkSetting watermarkSetting;
    private StreamingStateListener stateListener;
    private StreamingSessionListener sessionListener;
    private SurfaceTextureCallback surfaceTextureCallback;
    private StreamStatusCallback streamStatusCallback;
    private boolean nativeLoggingEnabled;
    private boolean muted;

    /** Audio-only stream. */
    public CameraStreamingManager(Context context, EncodingType encodingType) {
        this.context = context;
        this.encodingType = encodingType;
    }

    /** Camera stream previewed in previewView inside previewLayout. */
    public CameraStreamingManager(Context context, AspectFrameLayout previewLayout, GLSurfaceView previewView, EncodingType encodingType) {
        this.context = context;
        this.previewLayout = previewLayout;
        this.encodingType = encodingType;
    }

    public void prepare(StreamingProfile profile) {
        this.profile = profile;
    }

    public void prepare(CameraStreamingSetting cameraSetting, MicrophoneStreamingSetting microphoneSetting,
                        WatermarkSetting watermarkSetting, StreamingProfile profile) {
        this.cameraSetting = cameraSetting;
        this.microphoneSetting = microphoneSetting;
        this.watermarkSetting = watermarkSetting;
        this.profile = profile;
        if (previewLayout != null && cameraSetting != null
                && cameraSetting.getCameraPrvSizeRatio() == CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9) {
            // The preview is portrait, so 16:9 is 9 wide to 16 high.
            previewLayout.setAspectRatio(9.0 / 16.0);
        }
    }

    public void setStreamingStateListener(StreamingStateListener listener) {
        this.stateListener = listener;
    }

    public void setStreamingSessionListener(StreamingSessionListener listener) {
        this.sessionListener = listener;
    }

    public void setSurfaceTextureCallback(SurfaceTextureCallback callback) {
        this.surfaceTextureCallback = callback;
    }

    public void setStreamStatusCallback(StreamStatusCallback callback) {
        this.streamStatusCallback = callback;
    }

    public void setNativeLoggingEnabled(boolean enabled) {
        this.nativeLoggingEnabled = enabled;
    }

    public void setStreamingProfile(StreamingProfile profile) {
        this.profile = profile;
    }

    public void notifyProfileChanged(StreamingProfile profile) {
        this.profile = profile;
    }

    public void notifyActivityOrientationChanged() {
    }

    /** The camera is not opened here, so there is nothing to resume. */
    public void resume() {
    }

    public void pause() {
    }

    /** Streaming is unavailable: reports STATE_IOERROR to the state listener and returns false. */
    public boolean startStreaming() {
        Log.w(TAG, "startStreaming: streaming is not available in this build");
        StreamingStateListener listener = stateListener;
        if (listener != null) {
            listener.onStateChanged(STATE_IOERROR, null);
        }
        return false;
    }

    /** Nothing is streaming, so there is nothing to stop. */
    public boolean stopStreaming() {
        return false;
    }

    public void mute(boolean mute) {
        this.muted = mute;
    }

    public boolean isZoomSupported() {
        return false;
    }

    public int getMaxZoom() {
        return 0;
    }

    public void setZoomValue(int zoom) {
    }

    public void doSingleTapUp(int x, int y) {
    }

    /** No camera is open, so no camera is switched. */
    public boolean switchCamera() {
        return false;
    }

    /** No frame is ever captured, so the callback is not called. */
    public void captureFrame(int width, int height, FrameCapturedCallback callback) {
    }

    public void destroy() {
        stateListener = null;
        sessionListener = null;
        surfaceTextureCallback = null;
        streamStatusCallback = null;
    }
}
