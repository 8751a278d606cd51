/*
 * Carries the live-room status reply from the server on top of the common ResponseBase fields:
 * live status, image and voice switches, the room notice, an audio RTMP address, poll and
 * chat-room flags, and poll counts as StarInfoListItem entries. The class only stores values
 * through getters and setters and does not check or convert any of them.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.base.ResponseBase;

import java.util.List;

public class LiveState extends ResponseBase{
	private int live_status;// 直播状态
	private int close_image;// 是否关闭图片
	private int close_voice;// 是否关闭音频
	private String notify;// 房间公告
	private int forbid;
	private String audio_translate_rtmp;// 音频 rtmp 地址

	private int polls_status;
	private int chatroom_fobit;
	
	private int live_chinese_status;
	/**
	 * Stays null until set or filled, so callers must check it before iterating.
	 */
	private List<StarInfoListItem> polls_count;
	
	public int getLive_status() {
		return live_status;
	}

	public void setLive_status(int live_status) {
		this.live_status = live_status;
	}

	public int getClose_image() {
		return close_image;
	}

	public void setClose_image(int close_image) {
		this.close_image = close_image;
	}

	public int getClose_voice() {
		return close_voice;
	}

	public void setClose_voice(int close_voice) {
		this.close_voice = close_voice;
	}

	public String getNotify() {
		return notify;
	}

	public void setNotify(String notify) {
		this.notify = notify;
	}

	public int getForbid() {
		return forbid;
	}

	public void setForbid(int forbid) {
		this.forbid = forbid;
	}

	public String getAudio_translate_rtmp() {
		return audio_translate_rtmp;
	}

	public void setAudio_translate_rtmp(String audio_translate_rtmp) {
		this.audio_translate_rtmp = audio_translate_rtmp;
	}

	public int getPolls_status() {
		return polls_status;
	}

	public void setPolls_status(int polls_status) {
		this.polls_status = polls_status;
	}

	public int getLive_chinese_status() {
		return live_chinese_status;
	}

	public void setLive_chinese_status(int live_chinese_status) {
		this.live_chinese_status = live_chinese_status;
	}

	public List<StarInfoListItem> getPolls_count() {
		return polls_count;
	}

	public void setPolls_count(List<StarInfoListItem> polls_count) {
		this.polls_count = polls_count;
	}

	public int getChatroom_fobit() {
		return chatroom_fobit;
	}

	public void setChatroom_fobit(int chatroom_fobit) {
		this.chatroom_fobit = chatroom_fobit;
	}

	
}
