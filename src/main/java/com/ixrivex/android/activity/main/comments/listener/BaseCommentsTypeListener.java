/*
 * Callback for the comment sort control. onshow receives the anchor View and the current sort key,
 * and changetype receives the newly chosen key.
 */
package com.ixrivex.android.activity.main.comments.listener;

import android.view.View;

public interface BaseCommentsTypeListener {
    /**
     * hot
     * time
     * time_rev
     */
    public void onshow(View view,String arg);

    /**
     * The key is one of the strings listed on onshow, which match BaseComment.HOT, TIME and
     * TIME_REV.
     */
    public void changetype(String arg);
}
