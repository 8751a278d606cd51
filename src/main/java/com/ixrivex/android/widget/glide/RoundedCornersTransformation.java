/*
 * Glide transformation that paints the source through a clamped shader into a same-size ARGB
 * bitmap, reused from Glide's pool when possible, as one rounded rectangle. The margin shrinks
 * that rectangle on all sides and offx/offy move it; the shader is not moved with it, so the
 * offsets change which part of the picture falls inside the rectangle. The three public
 * constructors set the offsets to zero or the corner type to ALL and pass on to the private one.
 */
package com.ixrivex.android.widget.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that rounds the corners of the image with the given radius (px). The
 * picture is drawn inset by margin on every side and moved by offx/offy; cornerType picks which
 * corners are rounded (all, or the top two).
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    public enum CornerType {
        ALL, TOP
    }

    /**
     * Corner radius in pixels, used for both the x and the y radius.
     */
    private final int radius;
    private final int margin;
    private final int offx;
    private final int offy;
    private final CornerType cornerType;

    public RoundedCornersTransformation(Context context, int radius, int margin) {
        this(context, radius, margin, 0, 0, CornerType.ALL);
    }

    public RoundedCornersTransformation(Context context, int radius, int margin, CornerType cornerType) {
        this(context, radius, margin, 0, 0, cornerType);
    }

    public RoundedCornersTransformation(Context context, int radius, int margin, int offx, int offy) {
        this(context, radius, margin, offx, offy, CornerType.ALL);
    }

    private RoundedCornersTransformation(Context context, int radius, int margin, int offx, int offy, CornerType cornerType) {
        super(context);
        this.radius = radius;
        this.margin = margin;
        this.offx = offx;
        this.offy = offy;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        // The output has the source's size; outWidth and outHeight are not used.
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Example: a 200×100 source with margin 10, offx 5 and offy 0 gives the rectangle from
        // (15, 10) to (195, 90).
        float left = margin + offx;
        float top = margin + offy;
        float right = width - margin + offx;
        float bottom = height - margin + offy;
        canvas.drawRoundRect(new RectF(left, top, right, bottom), radius, radius, paint);
        if (cornerType == CornerType.TOP) {
            // The lower half is drawn again square, so only the top corners stay round.
            canvas.drawRect(new RectF(left, top + radius, right, bottom), paint);
        }
        return bitmap;
    }

    @Override
    public String getId() {
        // Every setting is part of the id, so Glide caches each combination of radius, margin,
        // offsets and corner type separately.
        return "RoundedCornersTransformation(radius=" + radius + ", margin=" + margin + ", offx=" + offx
                + ", offy=" + offy + ", cornerType=" + cornerType.name() + ")";
    }
}
