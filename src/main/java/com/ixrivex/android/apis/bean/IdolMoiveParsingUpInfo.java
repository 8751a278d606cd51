/*
 * Records one parse request for a video: its title, movie ID, GUID and episode, the parse
 * endpoint's link and platform, the quality label, the current platform, whether VIP video was
 * parsed, and the time it took. Every value is a string, set and read by unchecked accessors. Even
 * the VIP answer and the elapsed time are therefore kept as text, in whatever form the caller
 * writes. Like the download report, it is Serializable and has the same three quality labels, but
 * it adds the movie ID, platform and timing fields.
 */
package com.ixrivex.android.apis.bean;

import java.io.Serializable;

public class IdolMoiveParsingUpInfo implements Serializable{
    /**
     * 电影标清
     */
    public static final String MOVIE_NORMAL="标清";
    /**
     * 电影高清
     */
    public static final String MOVIE_HIGH="高清";
    /**
     * 电影超清
     */
    public static final String MOVIE_SUPER="超清";

private String moiveTitle;//影片名字 标题
private String moiveID;//影片ID
private String videoID; //影片GUID
private String epNumTitle; //集数
    private String upLoadLink; // 解析接口的link
    private String LinkPlatform; // 解析接口的平台
    private String qualityType; // 解析的清晰度, 比如：MOVIE_SUPER
    private String parsingPlatform;// 当前的平台
    /**
     * Held as a string, not a boolean; the stored text is whatever the caller passes, and no code
     * here parses it.
     */
    private String vipBoolean; // 是否解析VIP视频
    private String consumingTime; // 消耗时间

    public String getMoiveID() {
        return moiveID;
    }

    public void setMoiveID(String moiveID) {
        this.moiveID = moiveID;
    }
    /**
     * This pair and getEpNum/setEpNum further down both use the one field epNumTitle, so a value
     * set through either pair is read back by both.
     */
    public String getEpNumTitle() {
        return epNumTitle;
    }

    public void setEpNumTitle(String epNumTitle) {
        this.epNumTitle = epNumTitle;
    }
    public String getVipBoolean() {
        return vipBoolean;
    }

    public void setVipBoolean(String vipBoolean) {
        this.vipBoolean = vipBoolean;
    }

    public String getConsumingTime() {
        return consumingTime;
    }

    public void setConsumingTime(String consumingTime) {
        this.consumingTime = consumingTime;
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
     * Assigns the capitalised field directly; the parameter name differs from it only in case.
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

    public String getParsingPlatform() {
        return parsingPlatform;
    }

    public void setParsingPlatform(String parsingPlatform) {
        this.parsingPlatform = parsingPlatform;
    }
    @Override
    public String toString() {
        // qualityType is printed without the surrounding quotes the other string fields get.
        return "IdolMoiveParsingUpInfo{" +
                "moiveTitle='" + moiveTitle + '\'' +
                ", moiveID='" + moiveID + '\'' +
                ", videoID='" + videoID + '\'' +
                ", epNumTitle='" + epNumTitle + '\'' +
                ", upLoadLink='" + upLoadLink + '\'' +
                ", LinkPlatform='" + LinkPlatform + '\'' +
                ", qualityType=" + qualityType +
                ", parsingPlatform='" + parsingPlatform + '\'' +
                ", vipBoolean='" + vipBoolean + '\'' +
                ", consumingTime='" + consumingTime + '\'' +
                '}';
    }
}
