// Stand-in for Sketch (me.xiaopan.sketch), which no registry serves:
// why an image could not be displayed.
package me.xiaopan.sketch.request;

public enum ErrorCause {
    URI_INVALID,
    DOWNLOAD_FAIL,
    DECODE_FAIL
}
