/*
 * Shows a countdown as HH:MM:SS, optionally placed into a format string, and lowers it by one each
 * second. init cancels timers left from an earlier init, stores the format, seconds and listener,
 * and builds the TimerTask. start then schedules that task, so init must come first. Each tick on
 * the Timer thread calls countDownnext, decrements mSeconds and posts a message; the handler
 * redraws the text on its own thread. For example, with init(fmt, 2) the ticks at 0 ms and 1000 ms
 * show 00:00:01 and 00:00:00, and the tick at 2000 ms cancels the task and calls countDownend.
 */
package com.ixrivex.android.util.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("AppCompatCustomView")
public class CountdownTextView extends TextView {
    String TAG = "CountdownTextView";

    /**
     * Passed to String.format with the time string as its only argument. It is kept from an
     * earlier init when a later one passes an empty format.
     */
    String mStrFormat;
    /**
     * Written on the Timer thread and read by the handler when it redraws.
     */
    long mSeconds;
    /**
     * Replaced on each init. Because start only adds a timer while the map is empty, it holds at
     * most one Timer.
     */
    Map<Integer, Timer> mTimerMap;
    TimerTask mTimerTask;

    final int what_count_down_tick = 1;
    TextViewcountDownListener listener;

    /**
     * The Handler is bound to the looper of the thread that builds the view, so setText runs there
     * and not on the Timer thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == what_count_down_tick) {
                // The task never takes mSeconds below zero, but a zero or negative value passed to
                // init shows zeros here.
                if (mSeconds <= 0) {
                    setText(mStrFormat != null ? String.format(mStrFormat, "00:00:00") : "00:00:00");
                } else {
                    setText(mStrFormat == null ? second2TimeSecond(mSeconds) : String.format(mStrFormat, second2TimeSecond(mSeconds)));
                }
            }
        };
    };

    public CountdownTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CountdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView init(String strFormat, long seconds) {
        return init(strFormat, seconds, null);
    }

    public CountdownTextView init(String strFormat, long seconds,
                                  TextViewcountDownListener beanlistener) {
        this.listener = beanlistener;
        if (mTimerMap != null) {
            for (Timer timer : mTimerMap.values()) {
                timer.cancel();
            }
        }
        mTimerMap = new HashMap<Integer, Timer>();
        // An empty or null strFormat leaves the previous format in place.
        if (!TextUtils.isEmpty(strFormat)) {
            mStrFormat = strFormat;
        }
        mSeconds = seconds;
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (mSeconds > 0) {
                    if (listener != null) {
                        listener.countDownnext();
                    }
                    --mSeconds;
                    mHandler.sendEmptyMessage(what_count_down_tick);
                } else {
                    // This cancel is TimerTask.cancel, which stops further runs of this task only.
                    try {
                        cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (listener != null) {
                        listener.countDownend();
                    }
                }
            }
        };

        // Returns this so calls can chain, as in init(...).start(id).
        return this;
    }

    /**
     * The task runs on one Timer; a later start, with any id, only fires countDownstart again.
     * The first tick runs immediately, then one every 1000 ms.
     */
    public void start(int id) {
        if (listener != null) {
            listener.countDownstart();
        }
        if (mTimerMap.isEmpty()) {
            Timer timer = new Timer();
            mTimerMap.put(id, timer);
            mTimerMap.get(id).schedule(mTimerTask, 0, 1000);
        }
    }


    /**
     * Clears the listener first, so no more callbacks arrive, then cancels the task. A cancelled
     * task cannot be scheduled again, so running again needs a new init.
     */
    public void stop() {
        try {
            listener = null;
            if (mTimerTask != null) {
                mTimerTask.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs at error level and then delegates to TextView unchanged.
     */
    @Override
    public void removeOnLayoutChangeListener(OnLayoutChangeListener listener) {
        Log.e(TAG, "removeOnLayoutChangeListener");
        super.removeOnLayoutChangeListener(listener);
    }

    @Override
    public void removeOnAttachStateChangeListener(OnAttachStateChangeListener listener) {
        Log.e(TAG, "removeOnAttachStateChangeListener");
        super.removeOnAttachStateChangeListener(listener);
    }

    /**
     * Example: 3725 gives hh=1, mm=2, ss=5, which formats as "01:02:05". Hours are not capped, so
     * 360000 gives "100:00:00".
     */
    private String second2TimeSecond(long second) {
        long hh = second / 3600;
        long mm = second % 3600 / 60;
        long ss = second % 60;
        String str_hh = hh >= 10 ? String.valueOf(hh) : (hh == 0 ? "00" : "0" + String.valueOf(hh));
        String str_mm = mm >= 10 ? String.valueOf(mm) : (mm == 0 ? "00" : "0" + String.valueOf(mm));
        String str_ss = ss >= 10 ? String.valueOf(ss) : (ss == 0 ? "00" : "0" + String.valueOf(ss));
        String str_second = str_hh + ":" + str_mm + ":" + str_ss;
        return str_second;
    }

    /**
     * countDownstart runs on the thread that calls start, while countDownnext and countDownend run
     * on the Timer thread.
     */
    public interface TextViewcountDownListener {
        void countDownstart();

        void countDownend();

        void countDownnext();

    }
}
