/*
 * Holds what ImageManager reads when it is built: the memory cache, the folder for downloaded
 * files and two HTTP timeouts. The fields are private and only SettingsBuilder.build sets them,
 * and it sets only the cache and the folder, so the timeouts keep their defaults.
 */
package com.ixrivex.android.imageloader.core;

import android.content.Context;

import com.ixrivex.android.imageloader.core.cache.LruBitmapCache;

import java.io.File;

/**
 * Settings of the ImageManager: the memory cache and the folder of downloaded images.
 */
public class LoaderSettings {
    private LruBitmapCache cacheManager;
    private File cacheDir;
    /**
     * Milliseconds, handed to HttpURLConnection; 10000 is ten seconds, and readTimeout below works
     * the same way.
     */
    private int connectionTimeout = 10000;
    private int readTimeout = 10000;

    public LruBitmapCache getCacheManager() {
        return cacheManager;
    }

    public File getCacheDir() {
        return cacheDir;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public static class SettingsBuilder {
        private LruBitmapCache cacheManager;

        public SettingsBuilder withCacheManager(LruBitmapCache cacheManager) {
            this.cacheManager = cacheManager;
            return this;
        }

        public LoaderSettings build(Context context) {
            LoaderSettings settings = new LoaderSettings();
            // When no cache was given, a new LruBitmapCache sized from this context's memory class
            // is made.
            settings.cacheManager = cacheManager != null ? cacheManager : new LruBitmapCache(context);
            settings.cacheDir = new File(context.getCacheDir(), "imagecache");
            // The folder is made here so FileManager can write downloads into it; an existing
            // folder is kept with its files.
            if (!settings.cacheDir.exists()) {
                settings.cacheDir.mkdirs();
            }
            return settings;
        }
    }
}
