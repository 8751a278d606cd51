package com.ixrivex.android.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixrivex.android.R;

/**
 * An ImageView whose picture is clipped round: a square view (the app's avatars) shows a circle,
 * any other shape a rectangle with rounded corners. setBorderColor draws a thin ring of that colour
 * around it (e.g. the VIP avatar border). setIdolHeadImageView loads an avatar by URL, with the
 * default avatar while loading and on failure.
 */
public class RoundedImageView extends ImageView {

    private static final float DEFAULT_CORNER_RADIUS_DP = 4f;
    private static final float DEFAULT_BORDER_WIDTH_DP = 1f;

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float cornerRadius;
    private float borderWidth;
    private int borderColor = Color.TRANSPARENT;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        cornerRadius = DEFAULT_CORNER_RADIUS_DP * density;
        borderWidth = DEFAULT_BORDER_WIDTH_DP * density;
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderColor(int color) {
        if (borderColor == color) {
            return;
        }
        borderColor = color;
        invalidate();
    }

    /**
     * Loads url as an avatar, with the default avatar while loading and on failure. isThum (the
     * image loader's "list is busy" flag at the other call sites) is not needed: Glide loads in
     * the background and caches what it loaded.
     */
    public void setIdolHeadImageView(String url, boolean isThum) {
        Glide.with(getContext().getApplicationContext()).load(url)
                .placeholder(R.drawable.idol_userinfo_avatar_default)
                .error(R.drawable.idol_userinfo_avatar_default)
                .dontAnimate()
                .into(this);
    }

    private boolean isOval() {
        return getWidth() == getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            super.onDraw(canvas);
            return;
        }
        float inset = borderColor != Color.TRANSPARENT ? borderWidth / 2f : 0f;
        bounds.set(inset, inset, width - inset, height - inset);
        clipPath.reset();
        if (isOval()) {
            clipPath.addOval(bounds, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (borderColor != Color.TRANSPARENT) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            if (isOval()) {
                canvas.drawOval(bounds, borderPaint);
            } else {
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, borderPaint);
            }
        }
    }
}
