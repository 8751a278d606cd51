/*
 * A RelativeLayout that stacks a centred TextView and an inflated ProgressBar and shows one or the
 * other: showText and showLoading swap their visibility. setEnable enables the text and swaps the
 * layout's own background between two drawables. Text, colour, size and both backgrounds come from
 * XML attributes when attrs is given. Taps reach callers through a single EnterClickListener,
 * forwarded only from the TextView.
 */
package com.ixrivex.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;

public class EnterView extends RelativeLayout {

    private Context context;
    private ProgressBar progressBar;
    private TextView enterText;

    /**
     * Backgrounds applied by setEnable, read from the EnterView styleable at indices 1 and 0; both
     * stay null when the view is built without attrs.
     */
    private Drawable mEnterEnableBg;
    private Drawable mEnterDisableBg;
    /**
     * Hold the values last applied to enterText; without attrs they keep the Java defaults null, 0
     * and 0f.
     */
    private String text;
    private int textColor;
    private float textSize;

    /**
     * Set through setEnterClickListener and may stay null, in which case taps are simply ignored.
     */
    private EnterClickListener enterClickListener;

    public EnterView(Context context) {
        this(context, null);
    }

    public EnterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here with null attrs and/or defStyle 0, so init runs once
     * per instance whichever constructor is used.
     */
    public EnterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;

        if (attrs != null) {
            // Indices are positions in the R.styleable.EnterView array; the TypedArray is recycled
            // right after reading, so every value is copied into fields first.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EnterView);
            mEnterEnableBg = typedArray.getDrawable(1);
            mEnterDisableBg = typedArray
                    .getDrawable(0);
            this.text = typedArray.getString(2);
            // Colour and size fall back to resource defaults when the attribute is absent;
            // getDimension returns pixels, which is why the TextView size is applied with
            // COMPLEX_UNIT_PX below.
            this.textColor = typedArray.getColor(3,
                    ContextCompat.getColor(context, R.color.default_textColor));
            this.textSize = typedArray.getDimension(4,
                    getResources().getDimension(R.dimen.default_textSize));
            typedArray.recycle();
        }

        enterText = new TextView(context);
        enterText.setText(this.text);
        enterText.setTextColor(this.textColor);
        enterText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
        enterText.setGravity(Gravity.CENTER);
        // The text fills the whole layout, so while it is shown its click area covers the entire
        // view.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        addView(enterText,layoutParams);

        // Inflated with a null root, so the XML root's layout params are dropped and the explicit
        // WRAP_CONTENT, centred params below are used instead.
        progressBar = (ProgressBar) LayoutInflater.from(context).inflate(R.layout.layout_progressbar, null);
        LayoutParams progressLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        progressLayoutParams.addRule(CENTER_IN_PARENT);
        // 8 dp becomes 16 px at density 2.0, because 8 * 2 + 0.5 = 16.5 is truncated to 16.
        progressLayoutParams.setMargins(0, dipToPx(context, 8), 0, dipToPx(context, 8));
        addView(progressBar, progressLayoutParams);

        // Must follow creation of enterText; setEnable and showText come after both views exist
        // because they touch them.
        addListener();

        // Starts enabled and in text mode, so the enable background is applied even when it is
        // null.
        setEnable(true);
        showText();
    }

    /**
     * Only the TextView listens, so no onEnterClick arrives while showLoading has made it GONE or
     * setEnable(false) has disabled it.
     */
    private void addListener() {
        enterText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enterClickListener != null) {
                    enterClickListener.onEnterClick(v);
                }
            }
        });
    }

    public void setText(String text) {
        this.text = text;
        enterText.setText(this.text);
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        enterText.setTextSize(this.textSize);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        enterText.setTextColor(this.textColor);
    }

    /**
     * Only stores the drawable; it appears on the next setEnable call.
     */
    public void setEnableBackground(Drawable enableBg) {
        mEnterEnableBg = enableBg;
    }

    public void setDisableBackground(Drawable disableBg) {
        mEnterDisableBg = disableBg;
    }

    public void showText() {
        enterText.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
    }
    public void showLoading() {
        enterText.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
    }

    /**
     * Enables only the inner TextView, not this layout, and applies whichever background drawable
     * is stored at call time.
     */
    public void setEnable(boolean enable) {
        enterText.setEnabled(enable);
        if (enable) {
            setBg(mEnterEnableBg);
        } else {
            setBg(mEnterDisableBg);
        }
    }

    public void setEnterClickListener(EnterClickListener listener) {
        this.enterClickListener = listener;
    }

    public interface EnterClickListener {
        void onEnterClick(View v);
    }

    /**
     * setBackground exists from API 16; older versions use the deprecated setBackgroundDrawable,
     * which has the same effect.
     */
    @SuppressWarnings("deprecation")
    private void setBg(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(drawable);
        } else {
            setBackgroundDrawable(drawable);
        }
    }

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel: 3 dp at density
     * 1.5 gives 4.5 + 0.5 = 5.
     */
    private int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
