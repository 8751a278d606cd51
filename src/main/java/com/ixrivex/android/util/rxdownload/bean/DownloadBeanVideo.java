/*
 * Groups the downloads that belong to one video entry: title, image, file count and byte size with
 * a separate preformatted size string, type, area, star name, cache path, list-editing flags, a
 * state code and the list of DownloadBean items. The video_type and download_state fields are
 * meant to take the int constants declared here, but nothing in the class enforces that. It
 * carries no logic beyond getters, setters and toString.
 */
package com.ixrivex.android.util.rxdownload.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class DownloadBeanVideo implements Serializable {
    /**
     * Values for video_type are 0, 1 and 2; the default is DOWNLOAD_VIDEO_TYPE_LIBRARY (0).
     */
    public final static int DOWNLOAD_VIDEO_TYPE_LIBRARY = 0;
    public final static int DOWNLOAD_VIDEO_TYPE_SHORT_TITLE = 1;
    public final static int DOWNLOAD_VIDEO_TYPE_SHORT = 2;
    private int video_type = DOWNLOAD_VIDEO_TYPE_LIBRARY;
    /**
     * _id
     */
    private String _id;
    /**
     * 名称
     */
    private String bean_video_name;
    /**
     * 图片地址
     */
    private String bean_video_image;
    /**
     * 大小
     */
    private long bean_video_totalSize;
    /**
     *大小描述
     */
    private String bean_video_totalSize_str;
    /**
     * 文件个数
     */
    private int bean_video_fileNum;
    /**
     * An int kept apart from video_type; it is only stored and returned, and no constants for it
     * are defined here.
     */
    private int type;
    private String area;
    private String starname;
    /**
     * Set by the full constructor or setCachePath and printed by toString; no file access happens
     * in this class.
     */
    private String cachePath;
    /**
     * 编辑状态
     */
    private boolean editState;
    /**
     * 选中判断
     */
    private boolean checked;
    /*
     * 下载状态
     */
    public final static int DOWNLOAD_STATE_NORMAL = 0;
    /**
     * download_state values run 0, 1 and 2, while the DownloadState codes start at 9990, so the
     * two sets of codes cannot be used interchangeably.
     */
    public final static int DOWNLOAD_STATE_RETRY = 1;
    public final static int DOWNLOAD_STATE_DELETE_RETRY = 2;
    private int download_state = DOWNLOAD_STATE_NORMAL;
    /**
     * Held by reference: the constructor and setDownloadBeanList store the caller's list, and
     * getDownloadBeanList returns that same list, so changes made through either side are shared.
     * It stays null with the no-argument constructor.
     */
    private ArrayList<DownloadBean> downloadBeanList;

    /**
     * Leaves video_type at 0, download_state at 0 and every reference field null.
     */
    public DownloadBeanVideo() {}

    /**
     * Does not set bean_video_totalSize_str, starname or download_state; those keep null, null and
     * 0 until their setters run.
     */
    public DownloadBeanVideo(int video_type, String _id, String bean_video_name, String bean_video_image
            , int bean_video_fileNum, long bean_video_totalSize, int type, String area
            , boolean editState, boolean checked, ArrayList<DownloadBean> downloadBeanList, String cachePath) {
        this.video_type = video_type;
        this._id = _id;
        this.bean_video_name = bean_video_name;
        this.bean_video_image = bean_video_image;
        this.bean_video_fileNum = bean_video_fileNum;
        this.bean_video_totalSize = bean_video_totalSize;
        this.type = type;
        this.area = area;
        this.editState = editState;
        this.checked = checked;
        this.downloadBeanList = downloadBeanList;
        this.cachePath = cachePath;
    }

    public int getVideo_type() {
        return video_type;
    }

    public void setVideo_type(int video_type) {
        this.video_type = video_type;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getBean_video_name() {
        return bean_video_name;
    }

    public void setBean_video_name(String bean_video_name) {
        this.bean_video_name = bean_video_name;
    }

    public String getBean_video_image() {
        return bean_video_image;
    }

    public void setBean_video_image(String bean_video_image) {
        this.bean_video_image = bean_video_image;
    }

    public int getBean_video_fileNum() {
        return bean_video_fileNum;
    }

    public void setBean_video_fileNum(int bean_video_fileNum) {
        this.bean_video_fileNum = bean_video_fileNum;
    }

    public long getBean_video_totalSize() {
        return bean_video_totalSize;
    }

    public void setBean_video_totalSize(long bean_video_totalSize) {
        this.bean_video_totalSize = bean_video_totalSize;
    }

    public String getBean_video_totalSize_str() {
        return bean_video_totalSize_str;
    }

    public void setBean_video_totalSize_str(String bean_video_totalSize_str) {
        this.bean_video_totalSize_str = bean_video_totalSize_str;
    }

    public ArrayList<DownloadBean> getDownloadBeanList() {
        return downloadBeanList;
    }

    public void setDownloadBeanList(ArrayList<DownloadBean> downloadBeanList) {
        this.downloadBeanList = downloadBeanList;
    }

    public int getDownload_state() {
        return download_state;
    }

    public void setDownload_state(int download_state) {
        this.download_state = download_state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public boolean isEditState() {
        return editState;
    }

    public void setEditState(boolean editState) {
        this.editState = editState;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getCachePath() {
        return cachePath;
    }

    public void setCachePath(String cachePath) {
        this.cachePath = cachePath;
    }

    public String getStarname() {
        return starname;
    }

    public void setStarname(String starname) {
        this.starname = starname;
    }

    @Override
    public String toString() {
        // Prints downloadBeanList through the list's own toString, or "null" when unset; the size
        // string is written without quotes, unlike the other strings.
        return "DownloadBeanVideo{" +
                "video_type=" + video_type +
                ", _id='" + _id + '\'' +
                ", bean_video_name='" + bean_video_name + '\'' +
                ", bean_video_image='" + bean_video_image + '\'' +
                ", bean_video_fileNum=" + bean_video_fileNum +
                ", bean_video_totalSize=" + bean_video_totalSize +
                ", bean_video_totalSize_str=" + bean_video_totalSize_str +
                ", type=" + type +
                ", area='" + area + '\'' +
                ", editState=" + editState +
                ", checked=" + checked +
                ", download_state=" + download_state +
                ", downloadBeanList=" + downloadBeanList +
                ", starname='" + starname + '\'' +
                ", cachePath='" + cachePath + '\'' +
                '}';
    }
}
