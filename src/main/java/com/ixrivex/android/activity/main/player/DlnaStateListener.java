/*
 * Receives the PositionInfo once a DLNA position query finishes.
 */
package com.ixrivex.android.activity.main.player;

import org.teleal.cling.support.model.PositionInfo;

public interface DlnaStateListener {

    void getPosDone(PositionInfo result);
}
