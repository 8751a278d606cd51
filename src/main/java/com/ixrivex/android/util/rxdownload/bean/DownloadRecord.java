package com.ixrivex.android.util.rxdownload.bean;

import java.io.Serializable;

/**
 * One file of a download (a whole video, or one segment of an m3u8 video): where it comes from,
 * where it is saved, how much of it is read and its state (a DownloadState value).
 */
public class DownloadRecord implements Serializable {

    private String url;
    private String urlHeader;// 请求头，每行一个 "名称: 值"
    private String savePath;
    private String name;
    public long countLength;// 文件总长度
    private long readLength;// 已下载长度
    private int state = DownloadState.NORMAL;

    public DownloadRecord(String url, String urlHeader, String savePath, String name) {
        this.url = url;
        this.urlHeader = urlHeader;
        this.savePath = savePath;
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlHeader() {
        return urlHeader;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getName() {
        return name;
    }

    public long getCountLength() {
        return countLength;
    }

    public void setCountLength(long countLength) {
        this.countLength = countLength;
    }

    public long getReadLength() {
        return readLength;
    }

    public void setReadLength(long readLength) {
        this.readLength = readLength;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "DownloadRecord{" +
                "url='" + url + '\'' +
                ", savePath='" + savePath + '\'' +
                ", name='" + name + '\'' +
                ", countLength=" + countLength +
                ", readLength=" + readLength +
                ", state=" + state +
                '}';
    }
}
