/*
 * Represents one favorites entry for an image. It combines a StarPlanPhotoAlbum image, a
 * StarInfoListItem, a StarPlanSingleResponse in xingcheng and a StarPlanPhoto in tuji, plus a
 * publish time. The JSON constructor fills these five fields, while itemType keeps its only
 * defined value, ITEM_TYPE_MAIN, unless it is set. writeToParcel and CREATOR share one fixed
 * layout of six values, so both must be changed together.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 每一条Item的数据,表示一条收藏
 */
public class UserEnshrinePhoto implements Parcelable {

    /**
     * 收藏类型个数
     */
    public final static int TYPE_COUNT = 1;
    /**
     * 数据项
     */
    public final static int ITEM_TYPE_MAIN = 0;

    /**
     * Defaults to 0, the only type this class defines; TYPE_COUNT is 1 to match.
     */
    private int itemType = ITEM_TYPE_MAIN;

    public StarPlanPhotoAlbum image;

    public StarInfoListItem starinfo;

    /*单张图片所属的星程*/
    public StarPlanSingleResponse xingcheng;

    public StarPlanPhoto tuji;

    public String public_time;

    public UserEnshrinePhoto() {
        super();
    }

    @JsonCreator
    public UserEnshrinePhoto(@JsonProperty("image") StarPlanPhotoAlbum image, @JsonProperty("starinfo") StarInfoListItem starinfo, @JsonProperty("xingcheng") StarPlanSingleResponse xingcheng, @JsonProperty("tuji") StarPlanPhoto tuji, @JsonProperty("public_time") String public_time) {
        super();
        this.image = image;
        this.starinfo = starinfo;
        this.xingcheng = xingcheng;
        this.tuji = tuji;
        this.public_time = public_time;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public StarPlanPhotoAlbum getImage() {
        return image;
    }

    public void setImage(StarPlanPhotoAlbum image) {
        this.image = image;
    }

    public StarInfoListItem getStarinfo() {
        return starinfo;
    }

    public void setStarinfo(StarInfoListItem starinfo) {
        this.starinfo = starinfo;
    }

    public StarPlanSingleResponse getXingcheng() {
        return xingcheng;
    }

    public void setXingcheng(StarPlanSingleResponse xingcheng) {
        this.xingcheng = xingcheng;
    }

    public StarPlanPhoto getTuji() {
        return tuji;
    }

    public void setTuji(StarPlanPhoto tuji) {
        this.tuji = tuji;
    }

    public String getPublic_time() {
        return public_time;
    }

    public void setPublic_time(String public_time) {
        this.public_time = public_time;
    }

    @Override
    public String toString() {
        return "UserEnshrinePhoto{" +
                "itemType=" + itemType +
                ", image=" + image +
                ", starinfo=" + starinfo +
                ", xingcheng=" + xingcheng +
                ", tuji=" + tuji +
                ", public_time='" + public_time + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the itemType int first. Then come four nested parcelables in the order image,
        // starinfo, xingcheng, tuji, each prefixed by its class name or a null marker, and the
        // time string last. Any of the four objects may be null; it is read back as null.
        dest.writeInt(this.itemType);
        dest.writeParcelable(this.image, 17484101);
        dest.writeParcelable(this.starinfo, 17484104);
        dest.writeParcelable(this.xingcheng, 17484107);
        dest.writeParcelable(this.tuji, 17484108);
        dest.writeString(this.public_time);
    }

    public static final Creator<UserEnshrinePhoto> CREATOR = new Creator<UserEnshrinePhoto>() {

        @Override
        public UserEnshrinePhoto createFromParcel(Parcel source) {
            // Fills a fresh instance field by field in the write order. Each nested object is
            // loaded through the class loader of its declared type, which is where readParcelable
            // looks for its CREATOR.
            UserEnshrinePhoto userEnshrinePhoto = new UserEnshrinePhoto();
            userEnshrinePhoto.itemType = source.readInt();
            userEnshrinePhoto.image = source.readParcelable(StarPlanPhotoAlbum.class.getClassLoader());
            userEnshrinePhoto.starinfo = source.readParcelable(StarInfoListItem.class.getClassLoader());
            userEnshrinePhoto.xingcheng = source.readParcelable(StarPlanSingleResponse.class.getClassLoader());
            userEnshrinePhoto.tuji = source.readParcelable(StarPlanPhoto.class.getClassLoader());
            userEnshrinePhoto.public_time = source.readString();

            return userEnshrinePhoto;
        }

        @Override
        public UserEnshrinePhoto[] newArray(int size) {
            return new UserEnshrinePhoto[size];
        }
    };
}
