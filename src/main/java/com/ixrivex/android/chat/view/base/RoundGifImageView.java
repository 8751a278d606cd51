/*
 * GIF view that clips every frame to a rounded rectangle with 10 dp corners before the GIF draws.
 */
package com.ixrivex.android.chat.view.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import pl.droidsonroids.gif.GifImageView;

/**
 * 圆角gif图片
 */
public class RoundGifImageView extends GifImageView {

    public RoundGifImageView(Context context) {//java创建调用
        super(context);
    }

    public RoundGifImageView(Context context, AttributeSet attrs) {//xml布局创建调用
        super(context, attrs);
    }

    public RoundGifImageView(Context context, AttributeSet attrs, int defStyle) {//应用的style创建调用
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        int w = this.getWidth();
        int h = this.getHeight();
        // The path is rebuilt on each draw from the current size, and the clip is set before
        // super.onDraw so the frame is drawn inside it.
        path.addRoundRect(new RectF(0, 0, w, h), dpToPx(10), dpToPx(10), Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    /**
     * dp转化成px
     */
    public int dpToPx(int dp) {
        // Uses the system display density and truncates the result: 10 dp at density 2.75 gives 27
        // px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
