// Stand-in for Sketch (me.xiaopan.sketch), which no registry serves:
// a playing GIF (decoded with android.graphics.Movie); it plays only while its page is visible.
package me.xiaopan.sketch.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class SketchGifDrawable extends Drawable implements Animatable {

    private final Movie movie;
    private boolean running;
    private long startTime;
    private int frameTime;

    public SketchGifDrawable(Movie movie) {
        this.movie = movie;
    }

    /** Plays while userVisible, otherwise stops; a page just displayed starts from the beginning. */
    public void followPageVisible(boolean userVisible, boolean fromDisplayCompleted) {
        if (fromDisplayCompleted) {
            frameTime = 0;
        }
        if (userVisible) {
            start();
        } else {
            stop();
        }
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            startTime = SystemClock.uptimeMillis() - frameTime;
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(Canvas canvas) {
        int duration = movie.duration();
        if (running && duration > 0) {
            frameTime = (int) ((SystemClock.uptimeMillis() - startTime) % duration);
        }
        movie.setTime(frameTime);
        canvas.save();
        android.graphics.Rect b = getBounds();
        if (movie.width() > 0 && movie.height() > 0) {
            canvas.translate(b.left, b.top);
            canvas.scale(b.width() / (float) movie.width(), b.height() / (float) movie.height());
        }
        movie.draw(canvas, 0, 0);
        canvas.restore();
        if (running) {
            invalidateSelf();
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return movie.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return movie.height();
    }

    /**
     * Alpha is ignored in this stub, unlike the library's GIF drawable, which draws its frames
     * with the given alpha.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
