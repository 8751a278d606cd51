/*
 * Cycles through a list of strings in a TextSwitcher and animates each change. The two TextViews
 * the switcher needs come from makeView, which reads the size, padding and colour fields at the
 * moment setFactory is first called. setText(float, int, int), setAnimTime and startAutoScroll
 * each set the factory only while there are no children yet. scrollTask runs on the main-thread
 * handler, shows the next text and reposts itself after textStillTime; attaching to a window
 * resumes it and detaching removes it.
 */
package com.ixrivex.android.util.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * A one-line notice board that scrolls its texts upwards one after the other: each text stays
 * textStillTime ms, then slides out upwards while the next slides in from below in animTime ms.
 * Call setTextList, setText (size, padding, colour), the times, then startAutoScroll.
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private float mTextSize = 12;
    private int mPadding = 0;
    private int textColor = Color.BLACK;
    private long textStillTime = 3000;
    private ArrayList<String> textList = new ArrayList<String>();
    /**
     * Counter of the text shown last; it starts at -1 so the first run shows item 0. It only
     * grows, and the modulo wraps it when it is read.
     */
    private int currentId = -1;
    private boolean autoScroll;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // An empty list ends the cycle, because the task then does not repost itself.
            if (textList.size() > 0) {
                currentId++;
                // This calls TextSwitcher's setText(CharSequence), which plays the out and in
                // animations. With three texts, currentId 0, 1, 2, 3 shows items 0, 1, 2, 0.
                setText(textList.get(currentId % textList.size()));
                handler.postDelayed(this, textStillTime);
            }
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the text size (sp), padding (px) and colour of the texts; call before the texts show. */
    public void setText(float textSize, int padding, int textColor) {
        mTextSize = textSize;
        mPadding = padding;
        this.textColor = textColor;
        // ViewSwitcher builds its two child views as soon as the factory is set, so the size,
        // padding and colour given here reach the views only if this runs before setAnimTime and
        // startAutoScroll.
        if (getChildCount() == 0) {
            setFactory(this);
        }
    }

    public void setAnimTime(long animDuration) {
        if (getChildCount() == 0) {
            setFactory(this);
        }
        // The incoming text starts one own height below and fades in, and the outgoing text moves
        // one height up and fades out, both over animDuration ms.
        Animation in = slide(1f, 0f, 0f, 1f, animDuration);
        Animation out = slide(0f, -1f, 1f, 0f, animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    private static Animation slide(float fromY, float toY, float fromAlpha, float toAlpha, long duration) {
        // Passing true shares the set's interpolator with both animations, so movement and fade
        // stay in step.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY));
        set.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        set.setDuration(duration);
        return set;
    }

    public void setTextStillTime(long time) {
        textStillTime = time;
    }

    public void setTextList(ArrayList<String> titles) {
        textList.clear();
        if (titles != null) {
            textList.addAll(titles);
        }
        // Back to -1 so that the next tick shows the new first item.
        currentId = -1;
    }

    public void startAutoScroll() {
        if (getChildCount() == 0) {
            setFactory(this);
        }
        autoScroll = true;
        handler.removeCallbacks(scrollTask);
        // Posted without delay, so the first text shows at once and each later one after
        // textStillTime ms.
        handler.post(scrollTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only resumes a scroll that startAutoScroll began, and waits a full still time before the
        // text changes.
        if (autoScroll) {
            handler.removeCallbacks(scrollTask);
            handler.postDelayed(scrollTask, textStillTime);
        }
    }

    /** Scrolling pauses while the view is off screen, so a closed page is not kept alive. */
    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        t.setMaxLines(1);
        t.setEllipsize(TextUtils.TruncateAt.END);
        // Padding applies to all four sides, and the size is in sp so that it follows the user's
        // font scale.
        t.setPadding(mPadding, mPadding, mPadding, mPadding);
        t.setTextColor(textColor);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        return t;
    }
}
