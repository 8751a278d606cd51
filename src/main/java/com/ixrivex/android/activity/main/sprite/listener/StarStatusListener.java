/*
 * Single callback with no arguments, told when progress updates should stop.
 */
package com.ixrivex.android.activity.main.sprite.listener;

public interface StarStatusListener {
	void stopUpdateProgress();
}
