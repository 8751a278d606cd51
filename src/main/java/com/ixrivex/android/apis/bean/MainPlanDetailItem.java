/*
 * Tags a list row with a type code and an optional QuanziHuatiMessagecomment payload. TYPE_COUNT
 * gives how many codes exist.
 */
package com.ixrivex.android.apis.bean;

public class MainPlanDetailItem {
	
	public static final int  TYPE_CONTENT_MESSAGE = 0;
	public static final int  TYPE_CONTENT_COMMENT_LOADING = 1;
	public static final int  TYPE_CONTENT_COMMENT_EMPTY = 2;
	public static final int  TYPE_CONTENT_COMMENT_TITLE = 3;
	public static final int  TYPE_CONTENT_COMMENT = 4;
	/**
	 * Equals 5 because the codes run from 0 to 4. Adding a code after TYPE_CONTENT_COMMENT means
	 * updating this sum as well.
	 */
	public static final int  TYPE_COUNT = TYPE_CONTENT_COMMENT + 1;
	
	/**
	 * Defaults to TYPE_CONTENT_COMMENT, so rows built without calling setItemType are treated as
	 * comments.
	 */
	private int itemType = TYPE_CONTENT_COMMENT;
	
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

	@Override
	public String toString() {
		return "MainPlanDetailItem [itemType=" + itemType
				+ ", quanziHuatiMessagecomment=" + quanziHuatiMessagecomment
				+ "]";
	}
}
