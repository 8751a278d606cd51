/*
 * Text link that hands its drawing and its click to the listener when one is set; with a null
 * listener it keeps URLSpan's own look and behaviour.
 */
package com.ixrivex.android.util;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

/**
 * A link in text whose look and click are given by a {@link UrlSpanOnClickListener}.
 */
public class UrlSpan extends URLSpan {

    private final UrlSpanOnClickListener listener;

    public UrlSpan(UrlSpanOnClickListener listener, String url) {
        super(url);
        this.listener = listener;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (listener != null) {
            listener.setStyle(ds);
        } else {
            super.updateDrawState(ds);
        }
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            // Passes the url given to the constructor, read back through getURL.
            listener.onClick(widget, getURL());
        } else {
            super.onClick(widget);
        }
    }
}
