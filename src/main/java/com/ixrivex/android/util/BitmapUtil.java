/*
 * Saves bitmaps as JPEG files, compresses bitmaps to JPEG byte arrays, and decodes images from a
 * file path, a content Uri or a URL, scaled down toward a requested width. Each getResizedBitmap
 * overload wraps its source in a DecodeBitmap callback and hands it to getTemplateBitmap. That
 * method calls the callback twice: first to read only the dimensions, then to decode the pixels,
 * so every source is opened or downloaded twice. The save methods create the directory and file
 * when missing, print and swallow I/O errors, and return the target path whether or not the write
 * succeeded.
 */
package com.ixrivex.android.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.mob.mobapm.proxy.URLConnectionInstrumentation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapUtil {
	private static final String TAG = "BitmapUtil";
	private static BitmapUtil instance = null;
	/**
	 * Holds the context from the first getInstance call; contexts passed on later calls are
	 * ignored.
	 */
	private Context context;
	private BitmapUtil(Context context) {
		this.context = context;
	}

	/**
	 * Creates the instance once, with a check under the class lock so that two first callers do
	 * not both construct it.
	 */
	public static BitmapUtil getInstance(Context context) {

		if (instance == null) {

			synchronized (BitmapUtil.class) {

				if (instance == null) {
					instance = new BitmapUtil(context);
				}
			}
		}
		return instance;
	}

	/**
	 * 保存 bitmap 到指定文件(默认保存到图库目录下)
	 * 
	 * @param url
	 *            图片URL
	 * @param bitmap
	 *            保存的Bitmap对象
	 * @return File path
	 */
	public String saveBitmap(String url, Bitmap bitmap) {
		// Uses the configured gallery directory, creating it and any missing parents on first use.
		File storageDir = new File(IdolGlobalConfig.FILE_IMGE_GALLERY_PATH);
		if (!storageDir.exists()) {
			storageDir.mkdirs();
		}
		// The url argument is used as the file name as it stands, so "abc" becomes abc.jpg. A file
		// already there is overwritten, because FileOutputStream truncates it.
		String filename = url + ".jpg";
		File imageFile = new File(storageDir.getAbsolutePath(), filename);
		if (!imageFile.exists()) {
			try {
				imageFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			FileOutputStream fos = new FileOutputStream(imageFile);
			// Quality 100 is JPEG's highest setting and gives the largest file.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
			fos = null;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The path is returned even when creating or writing the file failed, so callers cannot
		// tell success from this value alone.
		return imageFile.getAbsolutePath();
	}
	
	/**
	 * 保存 bitmap 到指定文件
	 * 
	 * @param url 图片URL
	 * @param dir 指定的文件路径
	 * @param bitmap 保存的Bitmap对象
	 * @return File path
	 */
	public String saveBitmap(String url, String dir, Bitmap bitmap) {
		// Same steps as the gallery overload, but into the caller's directory.
		File storageDir = new File(dir);
		if (!storageDir.exists()) {
			storageDir.mkdirs();
		}
		String filename = url + ".jpg";
		File imageFile = new File(storageDir.getAbsolutePath(), filename);
		if (!imageFile.exists()) {
			try {
				imageFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			FileOutputStream fos = new FileOutputStream(imageFile);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
			fos = null;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return imageFile.getAbsolutePath();
	}
	/**
	 * 保存 bitmap 到指定文件
	 * 
	 * @param url 图片URL
	 * @param dir 指定的文件路径
	 * @param bitmap 保存的Bitmap对象
	 * @param coeff JPEG 压缩质量
	 * @return File path
	 */
	public String saveBitmap(String url, String dir, Bitmap bitmap,int coeff) {
		File storageDir = new File(dir);
		if (!storageDir.exists()) {
			storageDir.mkdirs();
		}
		String filename = url + ".jpg";
		File imageFile = new File(storageDir.getAbsolutePath(), filename);
		if (!imageFile.exists()) {
			try {
				imageFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			FileOutputStream fos = new FileOutputStream(imageFile);
			// coeff is the JPEG quality from 0 to 100; for example, 80 gives a smaller file than
			// 100 at some loss of detail.
			bitmap.compress(Bitmap.CompressFormat.JPEG, coeff, fos);
			fos.flush();
			fos.close();
			fos = null;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return imageFile.getAbsolutePath();
	}
	
	/**
	 * 将 bitmap 以 JPEG 格式压缩为字节数组
	 */
	public byte[] getBitmapBytes(Context context, Bitmap bmp) {

		// A null bitmap yields null rather than an empty array.
		if (bmp == null) {
			return null;
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Despite its name, this holds the display density in dpi. It is stamped onto the caller's
		// bitmap before compressing, and a zero density leaves the bitmap untouched.
		int bitmapWidth = context.getResources().getDisplayMetrics().densityDpi;
		if (bitmapWidth != 0) {
			bmp.setDensity(bitmapWidth);
		}
		bmp.compress(Bitmap.CompressFormat.JPEG,100, baos);

		return baos.toByteArray();
	}
	
	/**
	 * Keeps RGB_565 or ARGB_8888 as given; any other value, including null, becomes ARGB_8888.
	 */
	private static Bitmap.Config getPreferredConfig(Bitmap.Config config) {
		if ((config != Bitmap.Config.RGB_565) && (config != Bitmap.Config.ARGB_8888)) {
			config = Bitmap.Config.ARGB_8888;
		}
		return config;
	}
	// Decodes with a power-of-two sample size, then scales down to the requested width.
	private static Bitmap getTemplateBitmap(DecodeBitmap decodeBitmap, int reqWidth) throws Exception {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// First pass: with inJustDecodeBounds set, only outWidth and outHeight are filled in and
		// no pixels are allocated.
		decodeBitmap.decode(options, true);
		int rawWidth = options.outWidth;
		int inSampleSize = 1;
		if (reqWidth > 0 && rawWidth > 0) {
			// The request is clamped to the raw width, so the image is never enlarged. A reqWidth
			// of zero or less, or an unknown raw width, skips sampling entirely.
			if (reqWidth > rawWidth) reqWidth = rawWidth;
			// Halves until one more halving would drop below the request. For example, raw 1000
			// and request 200: 500>200 gives size 2, 250>200 gives size 4, 125>200 stops. The
			// decode is then about 250 wide.
			while (rawWidth / 2 > reqWidth) {
				inSampleSize *= 2;
				rawWidth /= 2;
			}
		}
		// With no sampling, for example raw 300 and request 200, the image is decoded at full size
		// and not scaled. The result can therefore be up to almost twice the requested width.
		if (inSampleSize > 1) {
			// The halved rawWidth estimates the sampled width, so in the example above the scale
			// is 200/250 = 0.8.
			final float scale = (float)reqWidth / rawWidth;
			options.inJustDecodeBounds = false;
			options.inDither = false;
			options.inSampleSize = inSampleSize;
			// Turning off density scaling keeps the decoded width equal to the sampled estimate
			// that the scale factor was built on.
			options.inScaled = false;
			options.inPreferredConfig = getPreferredConfig(options.inPreferredConfig);
			final Bitmap original = decodeBitmap.decode(options, false);
			final Matrix matrix = new Matrix();
			matrix.postScale(scale, scale);
			// A filtered matrix scale of the sampled bitmap down to about reqWidth.
			return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = inSampleSize;
		options.inPreferredConfig = getPreferredConfig(options.inPreferredConfig);
		return decodeBitmap.decode(options, false);
	}
	public static Bitmap getResizedBitmap(final String imagePath, int reqWidth) {
		
		Bitmap bitmap = null;
		try {
			// Returns null if decoding fails or any exception is thrown.
			bitmap = getTemplateBitmap(
					new DecodeBitmap() {
						public Bitmap decode(BitmapFactory.Options options, boolean justBounds) throws Exception {
							if (justBounds) {
								BitmapFactory.decodeFile(imagePath, options);
								return null;
							}
							else {
								return BitmapFactory.decodeFile(imagePath, options);
							}
						}
					}, reqWidth);
		} catch (Exception e) {
			e.printStackTrace();
			
		}
		return bitmap;
		
	}
	public static Bitmap getResizedBitmap(final Uri uri, int reqWidth) {
		// Uses the application context's resolver rather than the context held by the instance.
		final ContentResolver cr = IdolApplication.getContext().getContentResolver();
		System.out.println("ContentResolver cr =" +cr);
		System.out.println("ContentResolver uri =" +uri);
		System.out.println("ContentResolver desiredWidth =" +reqWidth);
		Bitmap bitmap = null;
		try {
			bitmap = getTemplateBitmap(
					new DecodeBitmap() {
						public Bitmap decode(BitmapFactory.Options options, boolean justBounds) throws Exception {
							if (justBounds) {
								// The bounds pass consumes this stream, which is why the pixel
								// pass opens a new one from the same Uri.
								BitmapFactory.decodeStream(cr.openInputStream(uri), null, options);
								return null;
							}
							else {
								final InputStream stream = cr.openInputStream(uri);
								final Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
								stream.close();
								return bitmap;
							}
						}
					}, reqWidth);
		} catch (Exception e) {
			e.printStackTrace();
			
		}
		return bitmap;
		
	}
	public static Bitmap getResizedBitmap(final URL url, int reqWidth) {
		Bitmap bitmap = null;
		try {
			bitmap = getTemplateBitmap(
					new DecodeBitmap() {
						public Bitmap decode(BitmapFactory.Options options, boolean justBounds) throws Exception {
							if (justBounds) {
								// The bounds pass makes its own connection and downloads the image
								// once; the pixel pass connects and downloads it again.
								HttpURLConnection connection = (HttpURLConnection)URLConnectionInstrumentation.openConnection(url.openConnection());
								connection.setDoInput(true);
								// 6000 ms is the limit for connecting only; no read timeout is set
								// here.
								connection.setConnectTimeout(6000);
								connection.connect();
								final InputStream stream = connection.getInputStream();
								BitmapFactory.decodeStream(stream, null, options);
								connection.disconnect();
								return null;
							}
							else {
								Bitmap bitmap = null;
								HttpURLConnection connection = (HttpURLConnection)URLConnectionInstrumentation.openConnection(url.openConnection());
								connection.setDoInput(true);
								connection.setConnectTimeout(6000);
								connection.connect();
								final InputStream inputStream = connection.getInputStream();
								int length = connection.getContentLength();
								// An unknown length (-1) reads until end of stream.
								// Otherwise at most length bytes are read in 512-byte chunks,
								// stopping early at end of stream.
								if (length != 0) {
									// For example, a content length of 1300 reads chunks of 512,
									// 512 and 276 bytes. A length of 0 skips reading, and the
									// method returns null.
									ByteArrayOutputStream buffer = new ByteArrayOutputStream();
									byte[] temp = new byte[512];
									int readLen = 0;
									int destPos = 0;
									while ((length < 0 || destPos < length) && (readLen = inputStream.read(temp, 0, length < 0 ? temp.length : Math.min(temp.length, length - destPos))) > 0) {
										buffer.write(temp, 0, readLen);
										destPos += readLen;
									}
									byte[] imgData = buffer.toByteArray();
									// Decodes from the buffered bytes, using the sample size and
									// config chosen by getTemplateBitmap.
									bitmap = BitmapFactory.decodeByteArray(imgData, 0, imgData.length, options);
								}
								inputStream.close();
								connection.disconnect();
								return bitmap;
							}
						}
					}, reqWidth);
				
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	/**
	 * 32 * 1024 = 32768 bytes.
	 */
	public static final int WEIXIN_BITMAP_SIZE_LIMIT = 32 * 1024;
	/**
	 * The same value as the quality that the first two save overloads pass to compress.
	 */
	public static final int BITMAP_COMPRESS_HIGH = 100;
	/**
	 * When justBounds is true, the callback only fills the option dimensions and its return value
	 * is ignored; when false, it returns the decoded bitmap, or null.
	 */
	interface DecodeBitmap {
		public Bitmap decode(BitmapFactory.Options options, boolean justBounds) throws Exception;
	}
}
