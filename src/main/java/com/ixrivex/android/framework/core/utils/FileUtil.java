/*
 * Deletes directory trees recursively. It uses File.listFiles with a filter callback that deletes
 * each entry as a side effect and accepts nothing, so the returned array is always empty and
 * discarded.
 */
package com.ixrivex.android.framework.core.utils;

import android.util.Log;

import com.ixrivex.android.config.IdolGlobalConfig;

import java.io.File;
import java.io.FileFilter;

public class FileUtil {
	private static final String TAG = "FileUtil";
	private static final boolean DEBUG = IdolGlobalConfig.DEBUG;

	public static final boolean deleteDir(File dir) {

		// Subdirectories are emptied depth-first before their own delete, since File.delete
		// removes only empty directories.
		dir.listFiles(new FileFilter() {
			@Override
			public boolean accept(File pathname) {
				if (pathname.isDirectory()) {
					deleteDir(pathname);
				} else {
					pathname.delete();
				}

				return false;
			}

		});

		// Both methods return true no matter what the delete calls report.
		dir.delete();

		return true;
	}

	/**
	 * Same walk as deleteDir, but the directory itself is kept.
	 */
	public static final boolean deleteFileUnderDir(File dir) {
		LOGD("[[deleteFileUnderDir]] dir = " + dir.getAbsolutePath());

		dir.listFiles(new FileFilter() {
			@Override
			public boolean accept(File pathname) {
				if (pathname.isDirectory()) {
					deleteDir(pathname);
				} else {
					pathname.delete();
				}

				return false;
			}

		});

		return true;
	}

	private static final void LOGD(String msg) {
		if (DEBUG) {
			Log.d(TAG, msg);
		}
	}
}
