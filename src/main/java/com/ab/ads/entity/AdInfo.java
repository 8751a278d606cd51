/*
 * Keeps a placement's ad fields together with its impression and click tracking links. Only the
 * two links can be read back out, so the class serves as the per-placement record of where to
 * report. Unlike ABAdData, it is neither Parcelable nor Serializable and stays in memory.
 */
package com.ab.ads.entity;

import com.ab.ads.abadinterface.entity.Image;

import java.util.List;

/**
 * What NativeAdLoader keeps per placement from the ad answer: the ad fields and, above all, the
 * impression_link and click_link it reports exposures and clicks to.
 */
public class AdInfo {
    /**
     * Identifies which placement this record belongs to; it can be set, but the class offers no
     * getter for it.
     */
    private String placementId;
    private String title;
    private String description;
    private String iconUrl;
    private String landingUrl;
    private String videoUrl;
    private String appDownloadUrl;
    private String creativeUid;
    /**
     * Stored by reference, as given; it starts null, not empty, until setImages is called.
     */
    private List<Image> images;
    private long expiryTime;
    /**
     * The URL reported on exposure; null until setImpressionLink, and getImpressionLink returns it
     * as stored.
     */
    private String impressionLink;
    /**
     * The click counterpart of impressionLink, also null until set.
     */
    private String clickLink;
    private int interactType;
    private int creativeType;
    private String tmpUrl;

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }

    public void setCreativeUid(String creativeUid) {
        this.creativeUid = creativeUid;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public String getImpressionLink() {
        return impressionLink;
    }

    public void setImpressionLink(String impressionLink) {
        this.impressionLink = impressionLink;
    }

    public String getClickLink() {
        return clickLink;
    }

    public void setClickLink(String clickLink) {
        this.clickLink = clickLink;
    }

    public void setInteractType(int interactType) {
        this.interactType = interactType;
    }

    public void setCreativeType(int creativeType) {
        this.creativeType = creativeType;
    }

    public void setTmpUrl(String tmpUrl) {
        this.tmpUrl = tmpUrl;
    }
}
