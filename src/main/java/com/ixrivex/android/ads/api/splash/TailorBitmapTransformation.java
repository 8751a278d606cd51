/*
 * Center-crops bitmaps for Glide to the ad container's aspect ratio and ignores the requested
 * output size. An image that is relatively taller loses equal strips from top and bottom;
 * otherwise it loses them from left and right. The cache id combines a fixed prefix with the image
 * URL.
 */
package com.ixrivex.android.ads.api.splash;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class TailorBitmapTransformation extends BitmapTransformation {

	private int adContainerWidth;

	private int adContainerHeight;

	private String adImg;

	public TailorBitmapTransformation(Context context, int adContainerWidth, int adContainerHeight, String adImg) {
		super(context);
		this.adContainerWidth = adContainerWidth;
		this.adContainerHeight = adContainerHeight;
		this.adImg = adImg;
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();

		Bitmap bitmapNew;
		// Example: a 1080x1920 container gives 0.5625; a 1000x2000 image (0.5) has cut 222, so it
		// keeps 1778 rows starting at row 111.
		float widthScale = (float) adContainerWidth/adContainerHeight;
		float bitmapScale = (float) bitmapWidth/bitmapHeight;

		if(bitmapScale <= widthScale){      //高位剪裁
			int cut = (int)(bitmapHeight - (bitmapWidth/widthScale));
			bitmapNew = Bitmap.createBitmap(bitmap, 0, cut/2, bitmapWidth, bitmapHeight - cut, null, false);
			bitmap = bitmapNew;
		}else {                            //宽位剪裁
			int cut = (int)(bitmapWidth - (bitmapHeight * widthScale));
			bitmapNew = Bitmap.createBitmap(bitmap, cut/2, 0, bitmapWidth - cut, bitmapHeight, null, false);
			bitmap = bitmapNew;
		}

		return bitmap;
	}

	@Override
	public String getId() {
		return "CustomShapeTransformation"+adImg;
	}
}
