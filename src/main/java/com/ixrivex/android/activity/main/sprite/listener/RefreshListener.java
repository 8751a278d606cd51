/*
 * Single callback with no arguments and no result, run on a refresh request.
 */
package com.ixrivex.android.activity.main.sprite.listener;

/**
 * desc   :刷新详情
 */

public interface RefreshListener {
	void refresh();
}
