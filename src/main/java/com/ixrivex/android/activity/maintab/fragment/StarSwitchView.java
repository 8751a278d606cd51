package com.ixrivex.android.activity.maintab.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container of the home tab's star switcher (star_switch_view in fragment_main); MainFragment
 * shows it while the user follows more than one star.
 */
public class StarSwitchView extends FrameLayout {

    public StarSwitchView(Context context) {
        super(context);
    }

    public StarSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StarSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
