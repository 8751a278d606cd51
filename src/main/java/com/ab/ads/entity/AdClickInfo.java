/*
 * Carries a clicked ad's urls, app identity and video state from the click handler to the web
 * screen as one serialized intent extra. Accessors use capitalised Get/Set names, and the cover
 * image pair is GetCoverImg / SetCoverImage.
 */
package com.ab.ads.entity;

import com.ab.ads.abadinterface.configs.ABAdNativeVideoPolicy;
import com.ab.ads.abadinterface.entity.Image;

import java.io.Serializable;

/**
 * What a click on an ad carries to ABAdWebActivity (as the "intent_data" extra): the landing and
 * click urls, the app to download and, for a video ad, the video, its cover, position and policy.
 */
public class AdClickInfo implements Serializable {
    private String landingUrl;
    private String clickUrl;
    private String downloadUrl;
    private String iconUrl;
    private String title;
    private String desc;
    private String appName;
    private String pkgName;
    private String videoUrl;
    /**
     * Image is Serializable, so the cover travels with the extra; it is null when never set.
     */
    private Image coverImage;
    /**
     * Defaults to 0 when never set; it is handed over as stored, with no unit conversion in this
     * class.
     */
    private int videoPos;
    /**
     * Serialization writes every non-null field, so this field's type must be Serializable too, or
     * writing the extra throws NotSerializableException.
     */
    private ABAdNativeVideoPolicy videoPolicy;

    public String GetLandingUrl() {
        return landingUrl;
    }

    /**
     * Each setter stores its argument as given, with no null or format check.
     */
    public void SetLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public String GetClickUrl() {
        return clickUrl;
    }

    public void SetClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String GetDownloadUrl() {
        return downloadUrl;
    }

    public void SetDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String GetIconUrl() {
        return iconUrl;
    }

    public void SetIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String GetTitle() {
        return title;
    }

    public void SetTitle(String title) {
        this.title = title;
    }

    public String GetDesc() {
        return desc;
    }

    public void SetDesc(String desc) {
        this.desc = desc;
    }

    public String GetAppName() {
        return appName;
    }

    public void SetAppName(String appName) {
        this.appName = appName;
    }

    public String GetPkgName() {
        return pkgName;
    }

    public void SetPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String GetVideoUrl() {
        return videoUrl;
    }

    public void SetVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Image GetCoverImg() {
        return coverImage;
    }

    public void SetCoverImage(Image coverImage) {
        this.coverImage = coverImage;
    }

    public int GetVideoPos() {
        return videoPos;
    }

    public void SetVideoPos(int videoPos) {
        this.videoPos = videoPos;
    }

    public ABAdNativeVideoPolicy GetVideoPolicy() {
        return videoPolicy;
    }

    public void SetVideoPolicy(ABAdNativeVideoPolicy videoPolicy) {
        this.videoPolicy = videoPolicy;
    }
}
