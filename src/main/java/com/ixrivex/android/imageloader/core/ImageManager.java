package com.ixrivex.android.imageloader.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.ixrivex.android.imageloader.core.cache.LruBitmapCache;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.imageloader.core.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's image loader. An ImageView gets an ImageTag (url, size, loading and error images) as its
 * tag; getLoader().load(view) then shows the cached bitmap, or the loading image while the bitmap
 * is read from the disk cache or downloaded, then the bitmap (or the error image). Bitmaps are kept
 * in a memory cache (LruBitmapCache) and downloaded files in the app's cache folder.
 */
public class ImageManager {
    private final Context context;
    private final LoaderSettings settings;
    private final LruBitmapCache cache;
    private final Loader loader;
    private final FileManager fileManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    public ImageManager(Context context, LoaderSettings settings) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.settings = settings;
        this.cache = settings.getCacheManager();
        this.fileManager = new FileManager(settings.getCacheDir());
        this.loader = new Loader();
    }

    public Loader getLoader() {
        return loader;
    }

    public FileManager getFileManager() {
        return fileManager;
    }

    public Bitmap get(String key) {
        return cache.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }

    public boolean contains(String key) {
        return cache.contains(key);
    }

    /**
     * Downloads (or reads from the disk cache) the image at url and keeps it in the memory cache,
     * on the calling thread; afterwards get(url) returns it. Not for the main thread.
     */
    public void cacheNetworkImage(String url, int width, int height) {
        if (url == null || cache.contains(url)) {
            return;
        }
        Bitmap bitmap = fetch(url, width, height);
        if (bitmap != null) {
            cache.put(url, bitmap);
        }
    }

    /**
     * Empties the memory cache and the downloaded files.
     */
    public void clean() {
        cache.clean();
        fileManager.clean();
    }

    /**
     * Shows a drawable resource on the wrapped view, decoding it once and keeping it in the cache.
     */
    public void cacheResourceImage(ImageWrapper imageWrapper, int resourceId) {
        if (imageWrapper == null || imageWrapper.getImageView() == null) {
            return;
        }
        String key = "res:" + resourceId;
        Bitmap bitmap = cache.get(key);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
            cache.put(key, bitmap);
        }
        if (bitmap != null) {
            imageWrapper.setResourceBitmap(bitmap);
        } else {
            // Not a bitmap (e.g. a shape or selector): let the view inflate it.
            imageWrapper.getImageView().setImageResource(resourceId);
        }
    }

    /**
     * Downloaded files, one per url, in the loader's cache folder.
     */
    public static class FileManager {
        private final File dir;

        FileManager(File dir) {
            this.dir = dir;
        }

        public File getFile(String url) {
            if (url == null) {
                return null;
            }
            return new File(dir, String.valueOf(url.hashCode() & 0x7fffffff) + "_" + url.length());
        }

        public void clean() {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
        }
    }

    public class Loader {

        public void load(ImageView imageView) {
            load(imageView, false, null);
        }

        public void load(ImageView imageView, boolean isBusy) {
            load(imageView, isBusy, null);
        }

        /**
         * While isBusy (a list is flinging) only a cached bitmap or the loading image is shown; no
         * file is read or downloaded.
         */
        public void load(final ImageView imageView, boolean isBusy, final OnImageLoadedListener listener) {
            if (imageView == null || !(imageView.getTag() instanceof ImageTag)) {
                return;
            }
            final ImageTag tag = (ImageTag) imageView.getTag();
            final String url = tag.getUrl();
            Bitmap cached = url == null ? null : cache.get(url);
            if (cached != null) {
                imageView.setImageBitmap(cached);
                notifyLoaded(listener, imageView, OnImageLoadedListener.STATUS_CACHED);
                return;
            }
            if (tag.getLoadingResourceId() != 0) {
                cacheResourceImage(new ImageWrapper(imageView), tag.getLoadingResourceId());
            }
            if (url == null || url.length() == 0) {
                showError(imageView, tag, listener);
                return;
            }
            if (isBusy) {
                notifyLoaded(listener, imageView, OnImageLoadedListener.STATUS_DEFAULT);
                return;
            }
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = fetch(url, tag.getWidth(), tag.getHeight());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The view may have been recycled for another url meanwhile.
                            if (imageView.getTag() != tag) {
                                if (bitmap != null) {
                                    cache.put(url, bitmap);
                                }
                                return;
                            }
                            if (bitmap != null) {
                                cache.put(url, bitmap);
                                imageView.setImageBitmap(bitmap);
                                notifyLoaded(listener, imageView, OnImageLoadedListener.STATUS_LOADED);
                            } else {
                                showError(imageView, tag, listener);
                            }
                        }
                    });
                }
            });
        }
    }

    private void showError(ImageView imageView, ImageTag tag, OnImageLoadedListener listener) {
        if (tag.getErrorResourceId() != 0) {
            cacheResourceImage(new ImageWrapper(imageView), tag.getErrorResourceId());
        }
        notifyLoaded(listener, imageView, OnImageLoadedListener.STATUS_FAILED);
    }

    private void notifyLoaded(OnImageLoadedListener listener, ImageView imageView, int status) {
        if (listener != null) {
            listener.onImageLoaded(imageView, status);
        }
    }

    /**
     * Reads the image from the disk cache, downloading it first when needed (http/https), or from
     * a local path; decodes it sampled down towards width x height.
     */
    private Bitmap fetch(String url, int width, int height) {
        try {
            File file;
            if (url.startsWith("http://") || url.startsWith("https://")) {
                file = fileManager.getFile(url);
                if (!file.exists() || file.length() == 0) {
                    download(url, file);
                }
            } else {
                file = new File(url.startsWith("file://") ? url.substring("file://".length()) : url);
            }
            if (!file.exists()) {
                return null;
            }
            return decode(file, width, height);
        } catch (Throwable e) {
            Log.warning("load failed " + url + ": " + e);
            return null;
        }
    }

    private void download(String url, File target) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(settings.getConnectionTimeout());
        conn.setReadTimeout(settings.getReadTimeout());
        conn.setInstanceFollowRedirects(true);
        InputStream in = null;
        OutputStream out = null;
        File tmp = new File(target.getPath() + "." + Thread.currentThread().getId() + ".tmp");
        try {
            if (conn.getResponseCode() / 100 != 2) {
                return;
            }
            in = conn.getInputStream();
            out = new FileOutputStream(tmp);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.close();
            out = null;
            tmp.renameTo(target);
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
            conn.disconnect();
        }
    }

    private static Bitmap decode(File file, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        if (width > 0 && height > 0) {
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }
}
