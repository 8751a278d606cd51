package com.ixrivex.android.gallery;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 读取本地相册：最近照片、相册列表、某个相册的照片
 *
 * Reads the device's images from MediaStore, newest first. Called off the main thread by
 * PhotoSelectorDomain.
 */
public class AlbumController {

	private static final String[] PROJECTION = new String[] { MediaStore.Images.Media.DATA,
			MediaStore.Images.Media.BUCKET_DISPLAY_NAME };
	private static final String SORT_ORDER = MediaStore.Images.Media.DATE_ADDED + " DESC";

	private ContentResolver resolver;

	public AlbumController(Context context) {
		this.resolver = context.getContentResolver();
	}

	/**
	 * 最近照片：all images, newest first.
	 */
	public ArrayList<PhotoModel> getCurrent() {
		return query(null, null);
	}

	/**
	 * 相册列表: "最近照片" first (all images), then one entry per folder in the order of its newest
	 * image, each with its count and newest image as cover.
	 */
	public ArrayList<AlbumModel> getAlbums() {
		ArrayList<AlbumModel> albums = new ArrayList<AlbumModel>();
		Map<String, List<String>> buckets = new LinkedHashMap<String, List<String>>();
		List<String> all = new ArrayList<String>();
		Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, null, null, SORT_ORDER);
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					String path = cursor.getString(0);
					String name = cursor.getString(1);
					all.add(path);
					List<String> paths = buckets.get(name);
					if (paths == null) {
						paths = new ArrayList<String>();
						buckets.put(name, paths);
					}
					paths.add(path);
				}
			} finally {
				cursor.close();
			}
		}
		albums.add(new AlbumModel(PhotoSelectorActivity.RECENT_PHOTO, all.size(), all.isEmpty() ? null : all.get(0)));
		for (Map.Entry<String, List<String>> entry : buckets.entrySet()) {
			albums.add(new AlbumModel(entry.getKey(), entry.getValue().size(), entry.getValue().get(0)));
		}
		return albums;
	}

	/**
	 * The images of the folder with this name; all images when name is null.
	 */
	public ArrayList<PhotoModel> getAlbum(String name) {
		if (name == null) {
			return query(null, null);
		}
		return query(MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?", new String[] { name });
	}

	private ArrayList<PhotoModel> query(String selection, String[] selectionArgs) {
		ArrayList<PhotoModel> photos = new ArrayList<PhotoModel>();
		Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, selection, selectionArgs, SORT_ORDER);
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					photos.add(new PhotoModel(cursor.getString(0)));
				}
			} finally {
				cursor.close();
			}
		}
		return photos;
	}

}
