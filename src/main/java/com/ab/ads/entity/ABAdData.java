/*
 * Holds one ad's display fields, filled by setters and read by the ad screens through the getters
 * and their aliases. Parcelling writes thirteen scalar fields in a fixed order, then the image
 * list as one serializable ArrayList. The Parcel constructor reads them back in exactly that
 * order, so both sides must change together. The express layout bean is set separately and is not
 * written to the parcel.
 */
package com.ab.ads.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ab.ads.abadinterface.entity.Image;
import com.ab.ads.entity.express.ExpressAdBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad of the AdBright answer, as NativeAdLoader.populateAd fills it from the ad JSON
 * (title, description, icon_url, expiry_time, interact_type, creative_type, creative_uid,
 * landing_url, video_url, app_download_url, app_name, tmp_url, images) plus the express layout
 * template fetched from tmp_url.
 *
 * interact_type: 0 opens the landing page (AdInteractType.kWeb), 1 downloads an app
 * (kDownloadApp). creative_type is 1-based: 1 single image, 2 several images, 3 video, 4 other
 * (AdCreativeType.values()[type - 1]). The screens read these fields under several names
 * (getInteractType / getInteractionType / getActionType, getCreativeType / getMaterialType,
 * getDescription / getDesc, getImageList / getImages, getDownloadUrl for app_download_url,
 * getPackageName / getPkgName); each pair reads the one field.
 *
 * Parcelled for ABAdNative; the express template is not parcelled.
 */
public class ABAdData implements Parcelable {
    private String title;
    private String description;
    private String iconUrl;
    private long expiryTime;
    private int interactType;
    private int creativeType;
    private String creativeUid;
    private String landingUrl;
    private String videoUrl;
    private String appDownloadUrl;
    private String appName;
    private String packageName;
    private String tmpUrl;
    /**
     * Starts as an empty list, so a fresh ABAdData returns a non-null list from getImages until
     * setImages replaces it; setImages may also put null here.
     */
    private List<Image> images = new ArrayList<Image>();
    /**
     * Not written to the parcel, so an unparcelled copy has this null, and a screen that needs the
     * express layout must handle that case.
     */
    private ExpressAdBean expressAdBean;

    public ABAdData() {
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. A Parcel has no field names, so a
     * swapped pair of same-typed reads would silently exchange, say, title and description.
     */
    protected ABAdData(Parcel in) {
        title = in.readString();
        description = in.readString();
        iconUrl = in.readString();
        expiryTime = in.readLong();
        interactType = in.readInt();
        creativeType = in.readInt();
        creativeUid = in.readString();
        landingUrl = in.readString();
        videoUrl = in.readString();
        appDownloadUrl = in.readString();
        appName = in.readString();
        packageName = in.readString();
        tmpUrl = in.readString();
        // The cast is unchecked; it holds because writeToParcel always writes an ArrayList of
        // Image in this slot.
        images = (List<Image>) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(iconUrl);
        dest.writeLong(expiryTime);
        dest.writeInt(interactType);
        dest.writeInt(creativeType);
        dest.writeString(creativeUid);
        dest.writeString(landingUrl);
        dest.writeString(videoUrl);
        dest.writeString(appDownloadUrl);
        dest.writeString(appName);
        dest.writeString(packageName);
        dest.writeString(tmpUrl);
        // Copies into an ArrayList, which is Serializable whatever list type images holds. images
        // must not be null here, or the copy constructor throws NullPointerException.
        dest.writeSerializable(new ArrayList<Image>(images));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Android's Parcelable machinery looks up this static field by name to rebuild instances;
     * newArray lets it create typed arrays.
     */
    public static final Creator<ABAdData> CREATOR = new Creator<ABAdData>() {
        @Override
        public ABAdData createFromParcel(Parcel in) {
            return new ABAdData(in);
        }

        @Override
        public ABAdData[] newArray(int size) {
            return new ABAdData[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public String getDesc() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public int getInteractType() {
        return interactType;
    }

    public int getInteractionType() {
        return interactType;
    }

    public int getActionType() {
        return interactType;
    }

    public void setInteractType(int interactType) {
        this.interactType = interactType;
    }

    /**
     * The value is 1-based, so an index into AdCreativeType.values() needs type - 1; for example 3
     * (video) maps to index 2.
     */
    public int getCreativeType() {
        return creativeType;
    }

    public int getMaterialType() {
        return creativeType;
    }

    public void setCreativeType(int creativeType) {
        this.creativeType = creativeType;
    }

    public void setCreativeUid(String creativeUid) {
        this.creativeUid = creativeUid;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Returns the field stored by setAppDownloadUrl; the getter and setter names differ.
     */
    public String getDownloadUrl() {
        return appDownloadUrl;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPkgName() {
        return packageName;
    }

    public void setTmpUrl(String tmpUrl) {
        this.tmpUrl = tmpUrl;
    }

    public List<Image> getImageList() {
        return images;
    }

    public List<Image> getImages() {
        return images;
    }

    /**
     * Stores the given list itself, not a copy, so later changes by the caller show through
     * getImages.
     */
    public void setImages(List<Image> images) {
        this.images = images;
    }

    public ExpressAdBean getExpressAdBean() {
        return expressAdBean;
    }

    public void setExpressAdBean(ExpressAdBean expressAdBean) {
        this.expressAdBean = expressAdBean;
    }
}
