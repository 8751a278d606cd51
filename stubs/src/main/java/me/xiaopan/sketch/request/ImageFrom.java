// Stand-in for Sketch (me.xiaopan.sketch), which no registry serves:
// where a displayed image came from.
package me.xiaopan.sketch.request;

public enum ImageFrom {
    NETWORK,
    LOCAL,
    MEMORY_CACHE
}
