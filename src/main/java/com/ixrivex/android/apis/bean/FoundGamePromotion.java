/*
 * Holds one game promotion entry: title, text, logo URL, download URL, lunbotu URL, an image
 * array, and the app's package name and version code. The JSON constructor fills these eight
 * fields. itemType tags the list row, and install holds an APP_STATUS_ value; both are local and
 * keep their defaults until their setters run. writeToParcel and CREATOR carry all ten fields in
 * one fixed order so the object can pass between Android components.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class FoundGamePromotion implements Parcelable{
    /**
     * Row tags for itemType; TYPE_COUNT is 2, the number of tags declared before it.
     */
    public static final int TYPE_CONTENT_VIEWPAGER = 0x00;
    public static final int TYPE_CONTENT = 0x01;
    public static final int TYPE_COUNT = 0x02;

    /**
     * Values for install; every new object starts as APP_STATUS_NOT_INSTALL.
     */
    public static final int APP_STATUS_NOT_INSTALL = 0x00;
    public static final int APP_STATUS_INSTALL = 0x01;


    /**
     * The JSON constructor has no itemType parameter, so every parsed item is TYPE_CONTENT rather
     * than TYPE_CONTENT_VIEWPAGER. Any other tag must be set through setItemType.
     */
    private int itemType = TYPE_CONTENT;
    private String title;
    private String text;
    private String logo_url;
    private String download_url;
    private String lunbotu_url;
    private String[] images;
    private String package_name;
    private String version_code;

    /**
     * Not read from JSON; it changes only through setInstall or a parcel read.
     */
    private int install = APP_STATUS_NOT_INSTALL;


    public FoundGamePromotion() {
    }

    @JsonCreator
    public FoundGamePromotion(@JsonProperty("title") String title,
                              @JsonProperty("text") String text,
                              @JsonProperty("logo_url") String logo_url,
                              @JsonProperty("download_url") String download_url,
                              @JsonProperty("lunbotu_url") String lunbotu_url,
                              @JsonProperty("images") String[] images,
                              @JsonProperty("package_name") String package_name,
                              @JsonProperty("version_code") String version_code){
        this.title = title;
        this.text = text;
        this.logo_url = logo_url;
        this.download_url = download_url;
        this.lunbotu_url = lunbotu_url;
        // Stores the same array reference, not a copy, so later changes the caller makes to the
        // array show up here; getImages hands out that same reference.
        this.images = images;
        this.package_name = package_name;
        this.version_code = version_code;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getLunbotu_url() {
        return lunbotu_url;
    }

    public void setLunbotu_url(String lunbotu_url) {
        this.lunbotu_url = lunbotu_url;
    }

    public String[] getImages() {
        return images;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public int getInstall() {
        return install;
    }

    public void setInstall(int install) {
        this.install = install;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the images element by element, and prints null when images is
        // null.
        return "FoundGamePromotion [itemType=" + itemType + ", title=" + title
                + ", text=" + text + ", logo_url=" + logo_url
                + ", download_url=" + download_url + ", lunbotu_url="
                + lunbotu_url + ", images=" + Arrays.toString(images)
                + ", package_name=" + package_name
                + ", version_code=" + version_code
                + ", install=" + install + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is itemType, five strings, the image array, two strings, then install;
        // createFromParcel reads in exactly this order.
        dest.writeInt(itemType);
        dest.writeString(title);
        dest.writeString(text);
        dest.writeString(logo_url);
        dest.writeString(download_url);
        dest.writeString(lunbotu_url);
        // writeStringArray writes the length before the elements, or a null marker, so
        // createStringArray can rebuild an array of the same length, or null.
        dest.writeStringArray(images);
        dest.writeString(package_name);
        dest.writeString(version_code);
        dest.writeInt(install);
    }

    public static final Creator<FoundGamePromotion> CREATOR = new Creator<FoundGamePromotion>() {
        @Override
        public FoundGamePromotion createFromParcel(Parcel source) {
            // Starts from the empty constructor; the parcel values then overwrite every default,
            // including install.
            FoundGamePromotion foundGamePromotion = new FoundGamePromotion() ;
            foundGamePromotion.itemType = source.readInt();
            foundGamePromotion.title = source.readString();
            foundGamePromotion.text = source.readString();
            foundGamePromotion.logo_url = source.readString();
            foundGamePromotion.download_url = source.readString();
            foundGamePromotion.lunbotu_url = source.readString();
            foundGamePromotion.images = source.createStringArray();
            foundGamePromotion.package_name = source.readString();
            foundGamePromotion.version_code = source.readString();
            foundGamePromotion.install = source.readInt();
            return foundGamePromotion;
        }

        @Override
        public FoundGamePromotion[] newArray(int size) {
            return new FoundGamePromotion[size];
        }
    };
}
