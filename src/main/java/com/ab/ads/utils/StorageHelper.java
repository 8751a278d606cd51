/*
 * Tells whether a path names an existing regular file; null or a directory gives false.
 */
package com.ab.ads.utils;

import java.io.File;

/**
 * File checks for DownloadService.
 */
public class StorageHelper {
    public static boolean fileExists(String path) {
        return path != null && new File(path).isFile();
    }
}
