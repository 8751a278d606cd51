package com.ixrivex.android.gallery;

/**
 * 本地相册：名字、照片数和最近一张照片的路径（作封面）
 */
public class AlbumModel {

	private String name;
	private int count;
	private String recent;

	public AlbumModel(String name, int count, String recent) {
		this.name = name;
		this.count = count;
		this.recent = recent;
	}

	public String getName() {
		return name;
	}

	public int getCount() {
		return count;
	}

	public String getRecent() {
		return recent;
	}

}
