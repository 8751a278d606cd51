// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which no registry serves:
// a transparent view that draws danmaku over a video: prepare() loads the parser's comments (off
// the main thread) and reports prepared(); after start() its clock runs (pause/resume/seekTo follow
// the video) and each comment is drawn from its time on, scrolling right to left or fixed at the
// top, on the first free line.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View implements IDisplayer {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer timer = new DanmakuTimer();

    private DrawHandler.Callback callback;
    private DanmakuContext config;
    private Danmakus danmakus;
    private volatile int session;
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private boolean finishedReported;
    private boolean showFps;
    private boolean drawingCache;
    /** Clock: uptime at which video time 0 would have been, while running. */
    private long baseUptime;
    private long pausedAt;

    private final Set<BaseDanmaku> shown = new HashSet<>();
    private final Map<BaseDanmaku, Integer> lines = new HashMap<>();

    public DanmakuView(Context context) {
        super(context);
        init();
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void prepare(final BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config;
        parser.setConfig(config);
        parser.setDisplayer(this);
        final int id = ++session;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Danmakus parsed = parser.getDanmakus();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (id != session) {
                            return;
                        }
                        danmakus = parsed;
                        prepared = true;
                        if (callback != null) {
                            callback.prepared();
                        }
                    }
                });
            }
        }, "danmaku-prepare").start();
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void start() {
        start(0);
    }

    public void start(long position) {
        started = true;
        paused = false;
        finishedReported = false;
        seekTo(position);
    }

    public void pause() {
        if (started && !paused) {
            pausedAt = getCurrentTime();
            paused = true;
        }
    }

    public void resume() {
        if (started && paused) {
            paused = false;
            baseUptime = SystemClock.uptimeMillis() - pausedAt;
            invalidate();
        }
    }

    /** Moves the clock to ms (video time). */
    public void seekTo(long ms) {
        if (paused) {
            pausedAt = ms;
        } else {
            baseUptime = SystemClock.uptimeMillis() - ms;
        }
        shown.clear();
        lines.clear();
        finishedReported = false;
        invalidate();
    }

    /** The clock in milliseconds of video time (0 before start). */
    public long getCurrentTime() {
        if (!started) {
            return 0;
        }
        return paused ? pausedAt : SystemClock.uptimeMillis() - baseUptime;
    }

    public void addDanmaku(BaseDanmaku item) {
        if (danmakus == null) {
            danmakus = new Danmakus();
        }
        danmakus.addItem(item);
        invalidate();
    }

    /** Stops and forgets everything; prepare() is needed again. */
    public void release() {
        session++;
        prepared = false;
        started = false;
        paused = false;
        danmakus = null;
        shown.clear();
        lines.clear();
        invalidate();
    }

    /** This replacement draws no frame-rate counter; the flag is only kept. */
    public void showFPS(boolean show) {
        this.showFps = show;
    }

    /** This replacement draws each comment directly; the flag is only kept. */
    public void enableDanmakuDrawingCache(boolean enable) {
        this.drawingCache = enable;
    }

    // ---- IDisplayer ----

    @Override
    public float getDensity() {
        return getResources().getDisplayMetrics().density;
    }

    // getWidth() and getHeight() come from View.

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started || danmakus == null) {
            return;
        }
        long now = getCurrentTime();
        timer.update(now);
        if (callback != null) {
            callback.updateTimer(timer);
        }
        float scale = config != null ? config.scaleTextSize : 1f;
        boolean stroke = config != null && config.danmakuStyle == DANMAKU_STYLE_STROKEN;
        strokePaint.setStrokeWidth(config != null ? config.styleValue : 0);
        List<BaseDanmaku> items = danmakus.snapshot();
        List<BaseDanmaku> visible = new ArrayList<>();
        long lastEnd = 0;
        for (BaseDanmaku item : items) {
            lastEnd = Math.max(lastEnd, item.getTime() + item.duration);
            if (item.getTime() <= now && now < item.getTime() + item.duration) {
                visible.add(item);
            }
        }
        for (BaseDanmaku item : visible) {
            float size = (item.textSize > 0 ? item.textSize : 25 * getDensity()) * scale;
            fillPaint.setTextSize(size);
            strokePaint.setTextSize(size);
            String text = item.text == null ? "" : item.text.toString();
            float textWidth = fillPaint.measureText(text);
            float lineHeight = size + 2 * item.padding;
            Integer line = lines.get(item);
            if (line == null) {
                line = freeLine(item, visible, now, textWidth);
                if (line < 0) {
                    continue;
                }
                lines.put(item, line);
            }
            float x;
            if (item.getType() == BaseDanmaku.TYPE_SCROLL_RL) {
                float progress = (now - item.getTime()) / (float) item.duration;
                x = getWidth() - progress * (getWidth() + textWidth);
            } else {
                x = (getWidth() - textWidth) / 2;
            }
            float y = line * lineHeight + item.padding - fillPaint.ascent();
            if (stroke && item.textShadowColor != 0) {
                strokePaint.setColor(item.textShadowColor);
                canvas.drawText(text, x, y, strokePaint);
            }
            fillPaint.setColor(item.textColor);
            canvas.drawText(text, x, y, fillPaint);
            if (shown.add(item) && callback != null) {
                callback.danmakuShown(item);
            }
        }
        if (!paused) {
            if (now >= lastEnd && !items.isEmpty()) {
                if (!finishedReported) {
                    finishedReported = true;
                    if (callback != null) {
                        callback.drawingFinished();
                    }
                }
            }
            postInvalidateOnAnimation();
        }
    }

    /**
     * The first line where item does not run into a comment of its kind still entering there
     * (for overlapping-allowed kinds, the line after the busiest); -1 if all allowed lines are full.
     */
    private int freeLine(BaseDanmaku item, List<BaseDanmaku> visible, long now, float textWidth) {
        int maxLines = Integer.MAX_VALUE;
        if (config != null && config.maximumLines.containsKey(item.getType())) {
            maxLines = config.maximumLines.get(item.getType());
        }
        float size = (item.textSize > 0 ? item.textSize : 25 * getDensity()) * (config != null ? config.scaleTextSize : 1f);
        int fit = Math.max(1, (int) (getHeight() / (size + 2 * item.padding)));
        int limit = Math.min(maxLines, fit);
        for (int line = 0; line < limit; line++) {
            boolean busy = false;
            for (BaseDanmaku other : visible) {
                Integer otherLine = lines.get(other);
                if (other == item || otherLine == null || otherLine != line || other.getType() != item.getType()) {
                    continue;
                }
                if (item.getType() != BaseDanmaku.TYPE_SCROLL_RL) {
                    busy = true;
                    break;
                }
                // The other comment's tail must already be on screen.
                float otherWidth = fillPaint.measureText(other.text == null ? "" : other.text.toString());
                float progress = (now - other.getTime()) / (float) other.duration;
                float tail = getWidth() - progress * (getWidth() + otherWidth) + otherWidth;
                if (tail > getWidth()) {
                    busy = true;
                    break;
                }
            }
            if (!busy) {
                return line;
            }
        }
        boolean mayOverlap = config == null || !Boolean.TRUE.equals(config.preventOverlapping.get(item.getType()));
        return mayOverlap ? (int) (item.getTime() % limit) : -1;
    }
}
