package com.ixrivex.android.gallery;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.LinkedList;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 本地图片加载：相册列表和照片格子的缩略图
 *
 * Decodes local image files on a pool of threadCount threads, scaled down to the view's size, and
 * keeps the bitmaps in a memory cache. Pending loads run in the given order (LIFO: the newest
 * request, i.e. the cells now on screen, first). A view shows only the image it asked for last.
 */
public class ShowImage {

	public enum Type {
		FIFO, LIFO
	}

	private static ShowImage instance;

	private final LruCache<String, Bitmap> cache;
	private final ExecutorService pool;
	private final Type type;
	private final LinkedList<Runnable> tasks = new LinkedList<Runnable>();
	/** The path each view asked for last. */
	private final Map<ImageView, String> requested = new WeakHashMap<ImageView, String>();
	private final Handler handler = new Handler(Looper.getMainLooper());

	private ShowImage(int threadCount, Type type) {
		this.type = type;
		this.pool = Executors.newFixedThreadPool(threadCount);
		int maxMemory = (int) Runtime.getRuntime().maxMemory();
		this.cache = new LruCache<String, Bitmap>(maxMemory / 8) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				return value.getRowBytes() * value.getHeight();
			}
		};
	}

	public static synchronized ShowImage getInstance(int threadCount, Type type) {
		if (instance == null) {
			instance = new ShowImage(threadCount, type);
		}
		return instance;
	}

	/**
	 * Shows the image at path in imageView. With nowCached true only an image already in the memory
	 * cache is shown and nothing is decoded.
	 */
	public void loadImage(final String path, final ImageView imageView, boolean nowCached) {
		if (path == null || imageView == null) {
			return;
		}
		synchronized (requested) {
			requested.put(imageView, path);
		}
		Bitmap bitmap = cache.get(path);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		if (nowCached) {
			return;
		}
		final int width = imageView.getWidth() > 0 ? imageView.getWidth() : imageView.getResources().getDisplayMetrics().widthPixels / 3;
		final int height = imageView.getHeight() > 0 ? imageView.getHeight() : width;
		synchronized (tasks) {
			tasks.add(new Runnable() {
				@Override
				public void run() {
					final Bitmap decoded = decode(path, width, height);
					if (decoded == null) {
						return;
					}
					cache.put(path, decoded);
					handler.post(new Runnable() {
						@Override
						public void run() {
							String last;
							synchronized (requested) {
								last = requested.get(imageView);
							}
							if (path.equals(last)) {
								imageView.setImageBitmap(decoded);
							}
						}
					});
				}
			});
		}
		pool.execute(new Runnable() {
			@Override
			public void run() {
				Runnable task;
				synchronized (tasks) {
					task = type == Type.LIFO ? tasks.pollLast() : tasks.pollFirst();
				}
				if (task != null) {
					task.run();
				}
			}
		});
	}

	private static Bitmap decode(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}

}
