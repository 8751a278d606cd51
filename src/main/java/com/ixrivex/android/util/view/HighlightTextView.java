package com.ixrivex.android.util.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A TextView that colours parts of its text, built in steps:
 * newInstance() starts a new text, addContent appends to it, addFontColorStyle(color, start, end)
 * colours the characters start..end-1, and build() shows the result. For example a reply
 * "回复@Bo:hi" with addFontColorStyle(c, 2, 5) shows "@Bo" in colour c.
 */
public class HighlightTextView extends TextView {

    private final StringBuilder content = new StringBuilder();
    private final List<int[]> colorStyles = new ArrayList<int[]>();

    public HighlightTextView(Context context) {
        super(context);
    }

    public HighlightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HighlightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Drops the text and colours being built, to start a new one. */
    public HighlightTextView newInstance() {
        content.setLength(0);
        colorStyles.clear();
        return this;
    }

    public HighlightTextView addContent(String text) {
        content.append(text);
        return this;
    }

    /** Colours the characters from start (inclusive) to end (exclusive) once build() runs. */
    public HighlightTextView addFontColorStyle(int color, int start, int end) {
        colorStyles.add(new int[]{color, start, end});
        return this;
    }

    /** Shows the text built so far with its colours; ranges outside the text are cut to fit. */
    public void build() {
        SpannableString spannable = new SpannableString(content.toString());
        int length = spannable.length();
        for (int[] style : colorStyles) {
            int start = Math.max(0, Math.min(style[1], length));
            int end = Math.max(start, Math.min(style[2], length));
            if (end > start) {
                spannable.setSpan(new ForegroundColorSpan(style[0]), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(spannable);
    }
}
