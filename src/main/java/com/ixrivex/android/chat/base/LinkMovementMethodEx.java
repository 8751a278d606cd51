/*
 * Lets a listener intercept taps on URL links in a TextView. When the finger lifts, the touch
 * point is mapped to a character offset in the text and the first URLSpan at that offset is
 * offered to the listener. Only a true answer stops the normal link handling of
 * LinkMovementMethod; every other event, and every tap off a link, goes to the superclass
 * unchanged.
 */
package com.ixrivex.android.chat.base;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A LinkMovementMethod that hands a tapped link's url to a listener first. When the listener
 * returns true the tap is consumed; otherwise the link opens as usual.
 */
public class LinkMovementMethodEx extends LinkMovementMethod {

    private LinkClickListener mListener;

    public LinkMovementMethodEx(LinkClickListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mListener != null) {
            // Converts view coordinates to layout coordinates by subtracting padding and adding
            // scroll; for example, a tap at x=50 with 10px left padding and no scroll lands at
            // x=40 in the layout.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            if (layout != null) {
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                URLSpan[] links = buffer.getSpans(off, off, URLSpan.class);
                if (links.length != 0 && mListener.onLinkClick(links[0].getURL())) {
                    return true;
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    public interface LinkClickListener {
        boolean onLinkClick(String url);
    }
}
