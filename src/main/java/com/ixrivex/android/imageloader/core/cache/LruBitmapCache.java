/*
 * Wraps an LruCache whose capacity and entry sizes are both in bytes, so eviction follows memory
 * use rather than the number of bitmaps. Null keys and null bitmaps are ignored by put, and a null
 * key gives null from get.
 */
package com.ixrivex.android.imageloader.core.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * Memory cache of decoded bitmaps, sized to an eighth of the app's memory class and measured in
 * bytes.
 */
public class LruBitmapCache {
    private final LruCache<String, Bitmap> cache;

    public LruBitmapCache(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without an ActivityManager a 32 MB memory class is assumed.
        int memoryClass = am != null ? am.getMemoryClass() : 32;
        // For example, a 64 MB memory class gives 64 * 1024 * 1024 / 8 = 8388608 bytes.
        int size = memoryClass * 1024 * 1024 / 8;
        cache = new LruCache<String, Bitmap>(size) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Pixel bytes: a 100x100 ARGB_8888 bitmap has 400 row bytes, so it counts as
                // 40000.
                return value.getRowBytes() * value.getHeight();
            }
        };
    }

    public Bitmap get(String key) {
        return key == null ? null : cache.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) {
            cache.put(key, bitmap);
        }
    }

    public boolean contains(String key) {
        // Because this goes through get, a hit also marks the entry as most recently used.
        return get(key) != null;
    }

    public void remove(String key) {
        if (key != null) {
            cache.remove(key);
        }
    }

    public void clean() {
        cache.evictAll();
    }
}
