package com.ixrivex.android;

import android.view.View;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import com.ixrivex.android.activity.main.news.v2.ShadowInlinePageWebView;

/**
 * The runner's WebView: Robolectric's WebView has no page engine, which measures and places the view
 * on a device, so it stays 0 x 0 whatever its layout gives it; this one takes the room its layout
 * gives (its minimum size where the layout lets it choose, as in a list), so the runner's pictures and taps see where the page is. An inline page reports its load as
 * the tests' host shadow does.
 */
@Implements(WebView.class)
public class RoomyWebView extends ShadowInlinePageWebView {

    @RealObject
    private WebView real;

    @Implementation
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ReflectionHelpers.callInstanceMethod(View.class, real, "setMeasuredDimension",
                ClassParameter.from(int.class, View.getDefaultSize((int) ReflectionHelpers.callInstanceMethod(View.class, real, "getSuggestedMinimumWidth"), widthMeasureSpec)),
                ClassParameter.from(int.class, View.getDefaultSize((int) ReflectionHelpers.callInstanceMethod(View.class, real, "getSuggestedMinimumHeight"), heightMeasureSpec)));
    }

    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return Shadow.directlyOn(real, View.class, "setFrame", ClassParameter.from(int.class, left),
                ClassParameter.from(int.class, top), ClassParameter.from(int.class, right),
                ClassParameter.from(int.class, bottom));
    }
}
