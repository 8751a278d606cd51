// Stand-in for the Qiniu PLDroid streaming SDK (no registry serves it; the tree carries only
// processing/FilterHWProcessor). Streaming is not rebuilt: no camera is opened and nothing is pushed;
// a start is answered with a failure through the registered state listener.
package com.pili.pldroid.streaming;

/** Camera options for a stream; kept as given, no camera is opened with them. */
public class CameraStreamingSetting {

    public enum PREVIEW_SIZE_LEVEL {SMALL}

    public enum PREVIEW_SIZE_RATIO {RATIO_16_9}

    public enum VIDEO_FILTER_TYPE {VIDEO_FILTER_BEAUTY}

    private int reqCameraId;
    private boolean continuousFocusModeEnabled;
    private boolean recordingHint;
    private int resetTouchFocusDelayInMs;
    private PREVIEW_SIZE_LEVEL cameraPrvSizeLevel;
    private PREVIEW_SIZE_RATIO cameraPrvSizeRatio;

    public CameraStreamingSetting setCameraId(int cameraId) {
        this.reqCameraId = cameraId;
        return this;
    }

    public int getReqCameraId() {
        return reqCameraId;
    }

    public CameraStreamingSetting setContinuousFocusModeEnabled(boolean enabled) {
        this.continuousFocusModeEnabled = enabled;
        return this;
    }

    public CameraStreamingSetting setRecordingHint(boolean hint) {
        this.recordingHint = hint;
        return this;
    }

    public CameraStreamingSetting setResetTouchFocusDelayInMs(int delayMs) {
        this.resetTouchFocusDelayInMs = delayMs;
        return this;
    }

    public CameraStreamingSetting setCameraPrvSizeLevel(PREVIEW_SIZE_LEVEL level) {
        this.cameraPrvSizeLevel = level;
        return this;
    }

    public CameraStreamingSetting setCameraPrvSizeRatio(PREVIEW_SIZE_RATIO ratio) {
        this.cameraPrvSizeRatio = ratio;
        return this;
    }

    PREVIEW_SIZE_RATIO getCameraPrvSizeRatio() {
        return cameraPrvSizeRatio;
    }
}
