/*
 * Pairs two video details into one list row, a left and a right, and gives the row a kind: title,
 * recent, collection, recommend or share. Unlike the Parcelable classes beside it, it has no
 * Parcel or JSON support and is filled only through its setters.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.apis.StarPlanVideoDetailResponse;

/**
 * 视频列表-每行左右两个视频
 * 
 * 
 */
public class VideoGroup {

	public static final int VIDEO_TYPE_TITLE = 0;
	public static final int VIDEO_TYPE_RECENT = 1;
	public static final int VIDEO_TYPE_COLLECTION = 2;
	public static final int VIDEO_TYPE_RECOMMEND = 3;
	public static final int VIDEO_TYPE_SHARE = 4;
	/**
	 * Starts as recommend (3). Both video fields start null and stay null until set.
	 */
	private int itemType = VIDEO_TYPE_RECOMMEND;
	private StarPlanVideoDetailResponse videoLft;// 左侧视频数据
	private StarPlanVideoDetailResponse videoRit;// 右侧视频数据

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public StarPlanVideoDetailResponse getVideoLft() {
		return videoLft;
	}

	public void setVideoLft(StarPlanVideoDetailResponse videoLft) {
		this.videoLft = videoLft;
	}

	public StarPlanVideoDetailResponse getVideoRit() {
		return videoRit;
	}

	public void setVideoRit(StarPlanVideoDetailResponse videoRit) {
		this.videoRit = videoRit;
	}

}
