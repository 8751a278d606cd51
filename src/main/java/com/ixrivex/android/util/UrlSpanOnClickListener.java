package com.ixrivex.android.util;

import android.text.TextPaint;
import android.view.View;

/**
 * Look and click of a {@link UrlSpan}.
 */
public abstract class UrlSpanOnClickListener {

    public abstract void setStyle(TextPaint ds);

    public abstract void onClick(View widget, String url);
}
