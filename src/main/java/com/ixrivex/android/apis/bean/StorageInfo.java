/*
 * Pairs a cache storage path with a checked flag. The one-argument constructor sets only the path,
 * so checked starts false until setChecked is called. The empty constructor leaves path null.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * One storage place for the video cache and whether it is the chosen one.
 */
public class StorageInfo {
    private String path;
    private boolean checked;

    public StorageInfo(String path) {
        this.path = path;
    }

    public StorageInfo() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        return "StorageInfo{" +
                "path='" + path + '\'' +
                ", checked=" + checked +
                '}';
    }
}
