/*
 * A Glide bitmap transformation that clips a picture to a rounded rectangle. The radius is fixed
 * at construction from dp and the screen density. transform draws the source through a shader onto
 * a same-size ARGB_8888 bitmap. getId gives Glide a cache key that includes the radius.
 */
package com.ixrivex.android.util.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * A Glide transformation that rounds the corners of a picture by dp density-independent pixels
 * (used after CenterCrop for cover images).
 */
public class GlideRoundTransform extends BitmapTransformation {

    private final float radius;

    public GlideRoundTransform(Context context, int dp) {
        super(context);
        // Converts dp to pixels with the system density, e.g. 4 dp at density 3 gives a 12 px
        // radius.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }
        // The output keeps the source size and ignores outWidth and outHeight; a pooled bitmap is
        // used when one of that size exists.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The rect below matches the bitmap bounds, so the shader maps the source one to one and
        // CLAMP only matters at the edges.
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        RectF rectF = new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Adds the rounded radius to the key, so transforms with different radii keep separate
        // cache entries, e.g. a 12.0 px radius gives the class name followed by 12.
        return getClass().getName() + Math.round(radius);
    }
}
