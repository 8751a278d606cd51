/*
 * Carries the report for one download of a video: title, GUID, episode, the parse endpoint's link
 * and platform, the quality label, the returned PlayUrl, an error text, cache size, and start and
 * end times. Each field is set and read through a plain getter/setter pair with no checks, so any
 * value, null included, is kept as given. Sizes and times are held as strings, so the caller does
 * any formatting. The class is Serializable, but Java serialization can write the whole record,
 * its PlayUrl included, only if PlayUrl is serializable as well.
 */
package com.ixrivex.android.apis.bean;

import java.io.Serializable;

public class IdolMoiveDownloadUpInfo implements Serializable {

    /**
     * 电影标清
     */
    public static final String MOVIE_NORMAL = "标清";
    /**
     * 电影高清
     */
    public static final String MOVIE_HIGH = "高清";
    /**
     * 电影超清
     */
    public static final String MOVIE_SUPER= "超清";


    private String moiveTitle;//影片名字 标题
    private String videoID; // 影片GUID
    private String epNumTitle; // 集数
    private String upLoadLink; // 解析接口的link
    private String LinkPlatform; // 解析接口的平台
    /**
     * Nothing checks this against the three constants above; any string, or null, is stored as
     * given.
     */
    private String qualityType; // 解析的清晰度, 比如：MOVIE_SUPER

    private PlayUrl playUrl; // 返回的PlayUrl

    private String errTxt; // 出错的原因
    private String cacheSize; // cache内容的大小
    private String startTime; // 开始的时间
    private String endTime;// 停止的时间
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }


    public String getMoiveTitle() {
        return moiveTitle;
    }

    public void setMoiveTitle(String moiveTitle) {
        this.moiveTitle = moiveTitle;
    }
    public String getVideoID() {
        return videoID;
    }

    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }

    /**
     * Reads the field epNumTitle; the accessor name drops "Title", while toString prints the field
     * name.
     */
    public String getEpNum() {
        return epNumTitle;
    }

    public void setEpNum(String epNumTitle) {
        this.epNumTitle = epNumTitle;
    }


    public String getUpLoadLink() {
        return upLoadLink;
    }

    public void setUpLoadLink(String upLoadLink) {
        this.upLoadLink = upLoadLink;
    }


    public String getLinkPlatform() {
        return LinkPlatform;
    }

    /**
     * The parameter differs from the capitalised field only in case, so the plain assignment
     * reaches the field without this.
     */
    public void setLinkPlatform(String linkPlatform) {
        LinkPlatform = linkPlatform;
    }

    public String getQualityType() {
        return qualityType;
    }

    public void setQualityType(String qualityType) {
        this.qualityType = qualityType;
    }

    public PlayUrl getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(PlayUrl playUrl) {
        this.playUrl = playUrl;
    }

    public String getErrTxt() {
        return errTxt;
    }

    public void setErrTxt(String errTxt) {
        this.errTxt = errTxt;
    }

    public String getCacheSize() {
        return cacheSize;
    }

    public void setCacheSize(String cacheSize) {
        this.cacheSize = cacheSize;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, and playUrl is rendered by its own toString.
        return "IdolMoiveDownloadUpInfo{" +
                "moiveTitle='" + moiveTitle + '\'' +
                ", videoID='" + videoID + '\'' +
                ", epNumTitle='" + epNumTitle + '\'' +
                ", upLoadLink='" + upLoadLink + '\'' +
                ", LinkPlatform='" + LinkPlatform + '\'' +
                ", qualityType='" + qualityType + '\'' +
                ", playUrl=" + playUrl +
                ", errTxt='" + errTxt + '\'' +
                ", cacheSize='" + cacheSize + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                '}';
    }
}
