/*
 * Draws a circular gauge: the view is clipped to a circle, outlined, filled with a wave whose
 * level follows progress from 0 to 100, and labelled with the percentage in the centre. Each
 * onDraw shifts the wave right by translateX and re-posts itself every 150 ms, so the wave keeps
 * moving while shown. Until a setProgress call, progress counts up and wraps on its own.
 * setProgress with a duration animates toward a value and pauses the re-posting while its animator
 * drives redraws. onMeasure must run before drawing because it creates startPoint.
 */
package com.ixrivex.android.activity.main.sprite.widget.star;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class IdolSpriteViewStarWaveView extends View {

    private int width;
    private int height;
    private Path path;
    private Paint paint;
    /**
     * Vertical distance, in pixels, of peaks and troughs from the water line.
     */
    private int waveHeight = 80; // 波纹高度
    /**
     * Half the horizontal span of one curve segment; a full peak-plus-trough period is 4 × cycle.
     */
    private int cycle = 160;        // 波纹周期
    private int progress;
    private Point startPoint;
    private Paint textPaint;
    private int translateX = 40; //    每次移动路径的距离
    /**
     * True until either setProgress call, letting onDraw step progress itself.
     */
    private boolean autoIncrement=true;

    private Paint circlePaint;
    /**
     * True while a duration animation runs; onDraw then skips its own re-post.
     */
    private boolean openAnimate=false;//是否开启进度条增长效果

    public IdolSpriteViewStarWaveView(Context context) {
        super(context);
        init(context);
    }

    public IdolSpriteViewStarWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        path = new Path();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(dip2px(context, 5));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#F7B500"));

        circlePaint = new Paint();
        circlePaint.setStrokeWidth(dip2px(context, 5));
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(Color.parseColor("#F7B500"));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(dip2px(context,10));
        textPaint.setColor(Color.parseColor("#BE4000"));

    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        Path circlePath=new Path();
        circlePath.addCircle(width / 2, height / 2, width / 2, Path.Direction.CW);
        canvas.clipPath(circlePath);

        canvas.drawCircle(width / 2, height / 2, width / 2, circlePaint);

        // Converts progress to a water line measured from the bottom; e.g. progress 40 in a 400 px
        // view gives y = 400 − 160 = 240.
        startPoint.y = (int) (height - ((double)progress / 100) * height);

        // 将路径移动到波纹的起始点
        path.moveTo(startPoint.x, startPoint.y);

        // Each of the 8 segments ends 2 × cycle after the previous one, with its control point at
        // the midpoint (nextMoveX runs 1, 3, 5…). Odd segments bulge up and even ones down.
        int nextMoveX = 1;
        for (int i = 1; i <= 8; i++) {
            if (i % 2 == 0) {
                // 贝塞尔曲线，波谷效果
                path.quadTo(startPoint.x + cycle * nextMoveX, startPoint.y + waveHeight, startPoint.x + cycle * 2 * i,
                        startPoint.y);
            } else {
                // 贝塞尔曲线，波峰效果
                path.quadTo(startPoint.x + cycle * nextMoveX, startPoint.y - waveHeight,
                        startPoint.x + cycle * 2 * i,
                        startPoint.y);
            }
            nextMoveX += 2;
        }
        // Closes the wave down to the bottom edge, so everything below the water line is filled.
        path.lineTo(width, height);
        path.lineTo(startPoint.x, height);
        path.lineTo(startPoint.x, startPoint.y);
        path.close();
        canvas.drawPath(path, paint);

        //画文字
        drawText(canvas, textPaint, progress + "%");

        // 右移过程的偏移量
        if (startPoint.x + translateX >= 0) {
            // Jumps back a whole period of 4 × cycle when the next shift would reach 0. For
            // example, cycle 160 and translateX 10 step −480, −470, … up to −10, then jump to
            // −630.
            startPoint.x = -cycle * 4;
        }
        startPoint.x = startPoint.x + translateX;

        // 自动增长进度，满100后归零
        if (autoIncrement) {
            // In auto mode, progress rises by one per frame and wraps from 100 back to 0.
            if (progress >= 100) {
                progress = 0;

            } else {
                progress++;
            }
        }

        // Cleared so the next frame builds the path from the new start point instead of appending
        // to the old one.
        path.reset();
        // 实时刷新View
        if(openAnimate){
            // While an animator runs, its update listener calls invalidate, so no extra delayed
            // redraw is posted here.
            return;
        }
        postInvalidateDelayed(150);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // UNSPECIFIED specs fall back to 400 px; AT_MOST and EXACTLY take the given size.
        width = getViewSize(400, widthMeasureSpec);
        height = getViewSize(400, heightMeasureSpec);

        // Placed three cycles left of the edge so the wave starts off-screen. It is recreated on
        // each measure.
        startPoint = new Point(-cycle * 3, height / 2);
    }

    private int getViewSize(int defaultSize, int measureSpec) {
        int viewSize = defaultSize;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.AT_MOST) {
            viewSize = size;
        } else if (mode == MeasureSpec.EXACTLY) {
            viewSize = size;
        }
        return viewSize;
    }


    /**
     * 绘制文本
     * @param canvas
     * @param paint
     * @param text
     */
    private void drawText(Canvas canvas, Paint paint, String text) {
        Rect bounds = new Rect(0, 0, width, height);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Centres the text vertically; e.g. height 400 with font top −30 and bottom 8 gives
        // baseline (400 − 8 + 30) / 2 = 211.
        int baseline = (bounds.bottom + bounds.top - fontMetrics.bottom - fontMetrics.top) / 2;
        // 设置居中
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, bounds.centerX(), baseline, paint);
    }

    public int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel; e.g. 5 dp at density 1.5 gives 8 px.
        return (int) (dpValue * scale + 0.5F);
    }

    /**
     * 设置波纹的高度
     * @param waveHeight
     */
    public void setWaveHeight(int waveHeight) {
        this.waveHeight = waveHeight;
        invalidate();
    }

    /**
     * 设置波纹的周期
     * @param cycle
     */
    public void setCycle(int cycle) {
        this.cycle = cycle;
        invalidate();
    }

    /**
     * 设置进度值[0,100]，不开启进度条增长效果
     * @param progress
     */
    public void setProgress(int progress) {
        // Values outside 0..100 throw instead of being clamped.
        if (progress > 100 || progress < 0) {
            throw new RuntimeException(getClass().getName() + "请设置[0,100]之间的值");
        }
        this.progress = progress;
        autoIncrement=false;
        invalidate();
    }

    /**
     * 设置水波移动的速度
     * @param translateX
     */
    public void setTranslateX(int translateX) {
        // Takes effect on the next frame, since no redraw is requested here.
        this.translateX = translateX;
    }

    /**
     * 设置进度条[0,100]，可以看到明显的进度条增长效果
     * @param progress
     * @param duration
     */
    public void setProgress(final int progress, int duration) {
        // Animates progress linearly from 0, not from the current value. A duration of 0 jumps
        // straight to the target.
        if (progress > 100 || progress < 0) {
            throw new RuntimeException(getClass().getName() + "请设置[0,100]之间的值");
        }
        autoIncrement=false;
        openAnimate=true;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, progress);
        valueAnimator.setDuration(duration);
        valueAnimator.setTarget(progress);
        valueAnimator.setInterpolator(new LinearInterpolator());

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                IdolSpriteViewStarWaveView.this.progress = (int) animation.getAnimatedValue();
                // Reaching the target clears openAnimate, so the following onDraw resumes its own
                // 150 ms re-posting.
                if(IdolSpriteViewStarWaveView.this.progress==progress){
                    openAnimate=false;
                }
                invalidate();
            }
        });
        valueAnimator.start();
    }

    public int getProgress() {
        return progress;
    }

}
