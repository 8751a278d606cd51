// Stand-in for Sketch (me.xiaopan.sketch), which no registry serves:
// the shared caches.
package me.xiaopan.sketch;

import me.xiaopan.sketch.cache.BitmapPool;
import me.xiaopan.sketch.cache.MemoryCache;

public class Configuration {
    private final MemoryCache memoryCache = new MemoryCache();
    private final BitmapPool bitmapPool = new BitmapPool();

    public MemoryCache getMemoryCache() {
        return memoryCache;
    }

    public BitmapPool getBitmapPool() {
        return bitmapPool;
    }
}
