// Stand-in for Sketch (me.xiaopan.sketch), which no registry serves:
// decoded bitmaps by uri and size, up to an eighth of the heap.
package me.xiaopan.sketch.cache;

import android.content.ComponentCallbacks2;
import android.graphics.Bitmap;
import android.util.LruCache;

public class MemoryCache {

    private final LruCache<String, Bitmap> cache;

    public MemoryCache() {
        int maxSize = (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE);
        cache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    public Bitmap get(String key) {
        return cache.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }

    /** level from ComponentCallbacks2: MODERATE and above empties the cache, BACKGROUND halves it. */
    public void trimMemory(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            cache.evictAll();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            cache.trimToSize(cache.maxSize() / 2);
        }
    }

    public void clear() {
        cache.evictAll();
    }
}
