/*
 * Draws a FrameLayout's children with up to four separately rounded corners. The constructor reads
 * the radii and prepares an erasing paint. dispatchDraw draws the children into an offscreen
 * layer, then each corner helper fills the area between the corner and a quarter circle so that
 * area becomes transparent. A radius of zero or less leaves its corner square.
 */
package com.ixrivex.android.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ixrivex.android.R;

/**
 * <pre>
 *           复写ViewGroup的dispatchDraw方法，在新建的图层上先绘制子View，
 *           再用DST_OUT模式的画笔在四个角绘制角形路径，把角落区域抠成透明，实现圆角裁切
 * </pre>
 */
public class RoundedFrameLayout extends FrameLayout {
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;
    private Paint roundPaint;
    private Paint imagePaint;

    public RoundedFrameLayout(Context context) {
        this(context, null);
    }

    public RoundedFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundedFrameLayout);
            // Radii are read by raw position in the RoundedFrameLayout styleable, so each index
            // must match that array's order. An absent attribute gives 0, which leaves that corner
            // uncut.
            topLeftRadius = ta.getDimension(2, 0f);
            topRightRadius = ta.getDimension(3, 0f);
            bottomLeftRadius = ta.getDimension(0, 0f);
            bottomRightRadius = ta.getDimension(1, 0f);
            ta.recycle();
        }
        // 初始化圆角矩形paint
        roundPaint = new Paint();
        // Under DST_OUT only the source alpha matters: the destination is scaled by one minus it,
        // so opaque white erases fully and anti-aliasing softens the arc edge.
        roundPaint.setColor(Color.WHITE);
        roundPaint.setAntiAlias(true);
        roundPaint.setStyle(Paint.Style.FILL);
        // 图层画笔，不设置Xfermode
        imagePaint = new Paint();
        imagePaint.setXfermode(null);
        roundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // 先保存图层
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), imagePaint, Canvas.ALL_SAVE_FLAG);
        // The children draw into the layer saved above, so the DST_OUT fills clear only their
        // pixels and not what the parent already drew; restore then composites the result.
        super.dispatchDraw(canvas);
        // 裁切四个角落，圆角半径小于等于0表示不裁切这个角
        drawTopLeft(canvas);
        drawTopRight(canvas);
        drawBottomLeft(canvas);
        drawBottomRight(canvas);
        canvas.restore();
    }

    private void drawTopLeft(Canvas canvas) {
        if(topLeftRadius > 0) {
            final Path midLeftPath = new Path();
            midLeftPath.moveTo(0, topLeftRadius);
            // 左上角
            midLeftPath.lineTo(0, 0);
            midLeftPath.lineTo(topLeftRadius, 0);
            // The arc starts at the circle's top point (r, 0) and sweeps 90 degrees
            // counterclockwise to its left point (0, r). With r = 20 the oval spans 0..40, so the
            // cut is the 20x20 corner minus the quarter disc.
            midLeftPath.arcTo(new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2), -90, -90);
            midLeftPath.close();
            canvas.drawPath(midLeftPath, roundPaint);
        }
    }

    private void drawTopRight(Canvas canvas) {
        if(topRightRadius > 0) {
            final int w = getWidth();
            final Path midLeftPath = new Path();
            // 右上角
            midLeftPath.moveTo(w - topRightRadius, 0);
            midLeftPath.lineTo(w, 0);
            midLeftPath.lineTo(w, topRightRadius);
            // With w = 300 and r = 20 the oval spans x 260..300, and the arc runs from its right
            // point (300, 20) back to its top point (280, 0).
            midLeftPath.arcTo(new RectF(w - topRightRadius * 2, 0, w, topRightRadius * 2), 0, -90);
            midLeftPath.close();
            canvas.drawPath(midLeftPath, roundPaint);
        }
    }

    private void drawBottomLeft(Canvas canvas) {
        if(bottomLeftRadius > 0) {
            final int h = getHeight();
            final Path midLeftPath = new Path();
            // 左下角
            midLeftPath.moveTo(0, (float) h - bottomLeftRadius);
            midLeftPath.lineTo(0, (float) h);
            midLeftPath.lineTo(bottomLeftRadius, (float) h);
            // The arc starts at the circle's bottom point (r, h) and sweeps clockwise to its left
            // point (0, h - r), where the path began.
            midLeftPath.arcTo(new RectF(0, (float) h - bottomLeftRadius * 2, bottomLeftRadius * 2, h), 90, 90);
            midLeftPath.close();
            canvas.drawPath(midLeftPath, roundPaint);
        }
    }

    private void drawBottomRight(Canvas canvas) {
        if(bottomRightRadius > 0) {
            final int h = getHeight();
            final int w = getWidth();
            final Path midLeftPath = new Path();
            // 右下角
            midLeftPath.moveTo(w - bottomRightRadius, (float) h);
            midLeftPath.lineTo(w, (float) h);
            midLeftPath.lineTo(w, (float) h - bottomRightRadius);
            // The arc runs clockwise from the right point (w, h - r) to the bottom point (w - r,
            // h), where the path began.
            midLeftPath.arcTo(new RectF(w - bottomRightRadius * 2, (float) h - bottomRightRadius * 2, w, h), 0, 90);
            midLeftPath.close();
            canvas.drawPath(midLeftPath, roundPaint);
        }
    }
}
