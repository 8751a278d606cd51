/*
 * Wraps one row of a program detail list: an itemType code taken from the constants below, an
 * optional QuanziHuatiMessagecomment payload, and ad fields. Nothing here checks that the payload
 * fits the type. None of these fields is parceled or read from JSON, so rows are built and filled
 * in code through the setters and public fields.
 */
package com.ixrivex.android.apis.bean;

import android.view.View;

public class ProgramDetail {

	/**
	 * Each type code is the previous one plus one, so the codes run without gaps from 0 here to 30
	 * at PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_COMMENT_AD. Inserting a constant mid-chain renumbers
	 * every code after it, which changes any stored or compared value.
	 */
	public static final int PROGRAM_DETAIL_TYPE_PROGRAM_TITLE = 0;
	public static final int PROGRAM_DETAIL_TYPE_PROGRAM_LIVE = PROGRAM_DETAIL_TYPE_PROGRAM_TITLE + 1;
	public static final int PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_TITLE = PROGRAM_DETAIL_TYPE_PROGRAM_LIVE + 1;
	public static final int PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_ONLINE_PROGRAM = PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_TITLE + 1;
	public static final int PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_ONLINE_VARIETY = PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_ONLINE_PROGRAM + 1;
	public static final int PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_ONLINE = PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_ONLINE_VARIETY + 1;
	public static final int PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_ONLINE_RELATED = PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_ONLINE + 1;
	public static final int PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_ONLINE_NO_RES = PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_ONLINE_RELATED + 1;
	public static final int PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_DOWNLOAD = PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_ONLINE_NO_RES + 1;
	public static final int PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_DOWNLOAD_NO_RES = PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_DOWNLOAD + 1;
	public static final int PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_FEEDBACK_ONLINE = PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_DOWNLOAD_NO_RES + 1;
	public static final int PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_FEEDBACK_DOWNLOAD = PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_FEEDBACK_ONLINE + 1;
	public static final int PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_COMMENT_LOAD = PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_FEEDBACK_DOWNLOAD + 1;
	public static final int PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_COMMENT_NETWORK_ERROR = PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_COMMENT_LOAD + 1;
	public static final int PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_COMMENT_EMPTY = PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_COMMENT_NETWORK_ERROR + 1;
	public static final int PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_COMMENT_TITLE = PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_COMMENT_EMPTY + 1;
	public static final int PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_COMMENT = PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_COMMENT_TITLE + 1;
	public static final int PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_DOWNLOAD_NEW_ONLINE = PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_COMMENT + 1;
	public static final int PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_DOWNLOAD_NEW_VARIETY = PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_DOWNLOAD_NEW_ONLINE + 1;
	public static final int PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_DOWNLOAD_NEW_PROGRAM = PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_DOWNLOAD_NEW_VARIETY + 1;
	public static final int PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_DOWNLOAD_BOTTOM = PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_DOWNLOAD_NEW_PROGRAM + 1;
	public static final int PROGRAM_DETAIL_TYPE_CONTENT_IDOL_AD_API = PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_DOWNLOAD_BOTTOM + 1;
	public static final int PROGRAM_DETAIL_TYPE_CONTENT_IDOL_AD_SDK = PROGRAM_DETAIL_TYPE_CONTENT_IDOL_AD_API + 1;
	
	public static final int PROGRAM_DETAIL_TYPE_CONTENT_IDOL_AD_MULTI = PROGRAM_DETAIL_TYPE_CONTENT_IDOL_AD_SDK + 1;
	
	public static final int PROGRAM_DETAIL_TYPE_PROGRAM_VIDEO_IDOL = PROGRAM_DETAIL_TYPE_CONTENT_IDOL_AD_MULTI + 1;

	public static final int PROGRAM_DETAIL_TYPE_PROGRAM_VIDEO_RELATED = PROGRAM_DETAIL_TYPE_PROGRAM_VIDEO_IDOL + 1;

	public static final int PROGRAM_DETAIL_TYPE_PROGRAM_VIDEO_RECOMMEND = PROGRAM_DETAIL_TYPE_PROGRAM_VIDEO_RELATED + 1;
	public static final int PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_ONLINE_NEW = PROGRAM_DETAIL_TYPE_PROGRAM_VIDEO_RECOMMEND + 1;


	public static final int PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_COMMENT_ENTER = PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_ONLINE_NEW + 1;
	public static final int PROGRAM_DETAIL_TYPE_GAME_AD_NEW = PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_COMMENT_ENTER + 1;
	public static final int PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_COMMENT_AD = PROGRAM_DETAIL_TYPE_GAME_AD_NEW + 1;

	/**
	 * TYPE_COUNT is one past the last code: 30 + 1 = 31. Because the codes start at 0 with no
	 * gaps, this equals the number of distinct codes. A type appended after COMMENT_AD needs
	 * TYPE_COUNT re-based on it, or the new code falls outside the count.
	 */
	public static final int TYPE_COUNT = PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_COMMENT_AD + 1;

	/**
	 * Starts at 0, which is PROGRAM_DETAIL_TYPE_PROGRAM_TITLE, so a row never passed to
	 * setItemType reads as that kind.
	 */
	private int itemType = 0;
	private QuanziHuatiMessagecomment quanziHuatiMessagecomment;

	public QuanziHuatiMessagecomment getQuanziHuatiMessagecomment() {
		return quanziHuatiMessagecomment;
	}

	public void setQuanziHuatiMessagecomment(
			QuanziHuatiMessagecomment quanziHuatiMessagecomment) {
		this.quanziHuatiMessagecomment = quanziHuatiMessagecomment;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public boolean isAd = false;  // 是否是广告
	public int hasviewAdDetail; // 判断广告是否显示过
	/**
	 * Holds a View object directly, not data. It is null until code assigns it.
	 */
	public View adView;

	@Override
	public String toString() {
		// Only itemType and the comment payload are reported; isAd, hasviewAdDetail and adView are
		// left out.
		return "ProgramDetail{" +
				"itemType=" + itemType +
				", quanziHuatiMessagecomment=" + quanziHuatiMessagecomment +
				'}';
	}
}
