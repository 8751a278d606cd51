// Stand-in for Sketch (me.xiaopan.sketch), which no registry serves:
// hears the bytes received while an image downloads (on the main thread).
package me.xiaopan.sketch.request;

public interface DownloadProgressListener {
    void onUpdateDownloadProgress(int totalLength, int completedLength);
}
