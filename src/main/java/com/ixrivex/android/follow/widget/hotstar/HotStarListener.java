/*
 * Tells the host whether the hot star list loaded or failed.
 */
package com.ixrivex.android.follow.widget.hotstar;

public interface HotStarListener {

    void initDataSuccess();

    void initDataError();
}
