/*
 * Passes a movie-detail response from one screen to the next by holding it in a field of a
 * process-wide singleton instead of a file or an Intent. The object lives only in memory and is
 * lost once the process dies. The getter and setter are synchronized on the instance, so a reader
 * sees either the old reference or the new one.
 */
package com.ixrivex.android.config.sharedpreference;

import android.content.Context;

import com.ixrivex.android.apis.GetHotMoviesDetailResponse;

/**
 * 在界面之间传递大对象（超出 Intent 的大小限制），保存在内存中
 */
public class IdolLargeDataTransferSharePreference {

	private static IdolLargeDataTransferSharePreference instance;

	/**
	 * Stays referenced until it is replaced or set to null, which keeps the response alive after
	 * the reading screen is done with it.
	 */
	private GetHotMoviesDetailResponse playHotMoviesDetailResponse;

	private IdolLargeDataTransferSharePreference() {
	}

	public static synchronized IdolLargeDataTransferSharePreference getInstance() {
		if (instance == null) {
			instance = new IdolLargeDataTransferSharePreference();
		}
		return instance;
	}

	/**
	 * 播放页要用的影视详情
	 */
	public synchronized GetHotMoviesDetailResponse getPlayHotMoviesDetailResponse(Context context) {
		return playHotMoviesDetailResponse;
	}

	public synchronized void setPlayHotMoviesDetailResponse(Context context, GetHotMoviesDetailResponse response) {
		this.playHotMoviesDetailResponse = response;
	}
}
