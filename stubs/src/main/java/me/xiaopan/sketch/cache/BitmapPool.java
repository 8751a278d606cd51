// Stand-in for Sketch (me.xiaopan.sketch), which no registry serves:
// the pool of reusable bitmaps. This replacement reuses no bitmaps, so there is nothing to free.
package me.xiaopan.sketch.cache;

public class BitmapPool {
    public void trimMemory(int level) {
    }
}
