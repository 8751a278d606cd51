// Stand-in for Sketch (me.xiaopan.sketch), which no registry serves:
// hears how a SketchImageView's display request goes (on the main thread).
package me.xiaopan.sketch.request;

public interface DisplayListener {
    void onStarted();

    void onCompleted(ImageFrom imageFrom, String mimeType);

    void onError(ErrorCause cause);

    void onCanceled(CancelCause cause);
}
