package com.ixrivex.android.chat.bean;

/**
 * Answer of the announcement image upload: ok is "1" on success, with the stored image's url.
 */
public class ImageUploadResult {
    private String ok;
    private String img_url;

    public String getOk() {
        return ok;
    }

    public String getImg_url() {
        return img_url;
    }
}
