// Stand-in for Sketch (me.xiaopan.sketch), which no registry serves:
// why a display request was dropped before it finished.
package me.xiaopan.sketch.request;

public enum CancelCause {
    /** Another image was asked for on the same view. */
    BE_REPLACED,
    /** The view left the window. */
    ON_DETACHED_FROM_WINDOW
}
