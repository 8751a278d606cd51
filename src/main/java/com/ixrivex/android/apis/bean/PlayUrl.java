/*
 * Carries six strings from a play-address response, on top of what ResponseBase holds. Every value
 * is read and written through plain getters and setters, with no JSON annotations in this class.
 * It implements Serializable rather than Parcelable, so it is stored through Java serialization,
 * for example as an Intent extra.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.base.ResponseBase;

import java.io.Serializable;

public class PlayUrl extends ResponseBase implements Serializable {
	
	private String ps;
	private String next;
	private String nextInfo;
	private String header;
	private String url;
	private String msg;

	/**
	 * Leaves all six strings null.
	 */
	public PlayUrl() {
		
	}

	public String getPs() {
		return ps;
	}

	public void setPs(String ps) {
		this.ps = ps;
	}

	public String getNext() {
		return next;
	}

	public void setNext(String next) {
		this.next = next;
	}

	public String getNextInfo() {
		return nextInfo;
	}

	public void setNextInfo(String nextInfo) {
		this.nextInfo = nextInfo;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		// Lists url before header, unlike the field order. Null values appear as 'null'.
		return "PlayUrl{" +
				"ps='" + ps + '\'' +
				", next='" + next + '\'' +
				", nextInfo='" + nextInfo + '\'' +
				", url='" + url + '\'' +
				", header='" + header + '\'' +
				", msg='" + msg + '\'' +
				'}';
	}
}
