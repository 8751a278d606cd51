/*
 * Describes one wall entry: an id, text, an image array, an author, a reaction count and flag, a
 * publish-time string and a nested comment list. It also carries two private layout tags, itemType
 * and viewType, which are kept apart from the JSON data. The data fields are public and also have
 * getters and setters, so code can change them either way. The annotated constructor fills only
 * the data and leaves itemType at TYPE_CONTENT and viewType at TYPE_VIEW_CONTENT_MIDDLE. Parceling
 * carries all ten fields, with the two tags written and read last.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

/**
 * 类描述：星光照亮我的梦想墙_所有照片集合项
 **/
public class StarLightWallItem implements Parcelable {

    /**
     * 内容的类型
     */
    public static final int TYPE_CONTENT = 0;
    /**
     * 内容的类型
     */
    public static final int TYPE_CONTENT_PHOTO_FAKE = 1;
    /**
     * 内容的类型
     */
    public static final int TYPE_CONTENT_PHOTO_REAL = 2;


    /**
     * 个人相册封面类型
     */
    public static final int TYPE_PERSONAL_PAGE_COVER = 3;
    /**
     * 拍照提示类型
     */
    public static final int TYPE_PERSONAL_TAKE_PHOTO_TIP = 4;
    /**
     * 加载提示类型
     */
    public static final int TYPE_PERSONAL_LOADING_TIP = 5;
    /**
     * 个人排名类型
     */
    public static final int TYPE_PERSONAL_RANK = 6;
    /**
     * 个人相册总共的照片数
     */
    public static final int TYPE_PERSONAL_PAGE_COUNT = 7;
    /**
     * 总项数，也就是默认提供的组件个数
     */
    public static final int TYPE_COUNT = 3;


    /**
     * 内容的顶部类型
     */
    public static final int TYPE_VIEW_CONTENT_HEADER = 1700;
    /**
     * 内容的中部类型
     */
    public static final int TYPE_VIEW_CONTENT_MIDDLE = 1701;
    /**
     * 内容的底部类型
     */
    public static final int TYPE_VIEW_CONTENT_BOTTOM = 1704;

    public static final int HAS_ATITUDED = 1;

    public static final int NO_ATITUDED = 0;


    /**
     * Unlike itemType in StarLightWallComment, both tags survive parceling here because
     * writeToParcel writes them and CREATOR reads them back. setItemType and setViewType accept
     * any int.
     */
    private int itemType = TYPE_CONTENT;
    private int viewType = TYPE_VIEW_CONTENT_MIDDLE;

    public String _id;

    public String text;
    /**
     * images may be null when JSON omits it or passes null, and the parcel keeps null distinct
     * from empty. An empty array is written as 0 and read back as a zero-length array, while null
     * is read back as null.
     */
    public ImgItemwithId[] images;
    public UserInfo userinfo;
    public int attitude;

    public String public_time;

    /**
     * A nested Parcelable that is written and read through its own class, and it is null unless
     * JSON or a setter supplies it.
     */
    public UserCommentList comments;
    public int isattituded;//HAS_ATITUDED 是, NO_ATITUDED 否

    public StarLightWallItem() {
        super();
    }

    @JsonCreator
    public StarLightWallItem(@JsonProperty("_id") String _id,
                             @JsonProperty("text") String text,
                             @JsonProperty("images") ImgItemwithId[] images,
                             @JsonProperty("userinfo") UserInfo userinfo,
                             @JsonProperty("attitude") int attitude,
                             @JsonProperty("public_time") String public_time,
                             @JsonProperty("comments") UserCommentList comments,
                             @JsonProperty("isattituded") int isattituded) {
        super(); // 默认 构造方法
        this._id = _id;
        this.text = text;
        this.images = images;
        this.userinfo = userinfo;
        this.attitude = attitude;
        this.public_time = public_time;
        this.comments = comments;
        this.isattituded = isattituded;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ImgItemwithId[] getImages() {
        return images;
    }

    /**
     * Stores the given array reference without copying, so later edits to that array show on this
     * item.
     */
    public void setImages(ImgItemwithId[] images) {
        this.images = images;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    public int getAttitude() {
        return attitude;
    }

    public void setAttitude(int attitude) {
        this.attitude = attitude;
    }

    public String getPublic_time() {
        return public_time;
    }

    public void setPublic_time(String public_time) {
        this.public_time = public_time;
    }

    public UserCommentList getComments() {
        return comments;
    }

    public void setComments(UserCommentList comments) {
        this.comments = comments;
    }

    public int getIsattituded() {
        return isattituded;
    }

    public void setIsattituded(int isattituded) {
        this.isattituded = isattituded;
    }

    @Override
    public String toString() {
        return "StarLightWallItem [itemType=" + itemType + ", viewType=" + viewType + ", _id=" + _id + ", text="
                + text + ", images=" + Arrays.toString(images) + ", userinfo=" + userinfo + ", attitude=" + attitude
                + ", comments=" + comments + ", public_time=" + public_time + ", isattituded="
                + isattituded + "]";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this._id);
        parcel.writeString(this.text);
        // A null images array is written as length -1. The length comes first so the
        // reader can allocate the array that readTypedArray fills, and that call requires the
        // sizes to match.
        parcel.writeInt(this.images == null ? -1 : this.images.length);
        // writeTypedArray adds its own length before the entries and passes the flags on to each
        // entry. For two images the parcel holds 2, 2 and then both entries, and for null it holds
        // -1 twice.
        parcel.writeTypedArray(this.images, 17714017);
        // userinfo and comments are written with their class names so readParcelable can rebuild
        // them, and a null value round-trips as null.
        parcel.writeParcelable(userinfo, 18441);
        parcel.writeInt(this.attitude);
        parcel.writeParcelable(comments, 18447);
        parcel.writeString(this.public_time);
        parcel.writeInt(this.isattituded);
        // The layout tags go last and are read last; any field added between other writes must be
        // mirrored in CREATOR at the same position.
        parcel.writeInt(this.itemType);
        parcel.writeInt(this.viewType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StarLightWallItem> CREATOR = new Creator<StarLightWallItem>() {
        @Override
        public StarLightWallItem createFromParcel(Parcel parcel) {
            StarLightWallItem starLightWallItem = new StarLightWallItem();
            starLightWallItem._id = parcel.readString();
            starLightWallItem.text = parcel.readString();
            int imageLength = parcel.readInt();
            // Zero counts as present, so a zero-length array is allocated; only a negative count
            // leaves images at null.
            if (imageLength >= 0) {
                starLightWallItem.images = new ImgItemwithId[imageLength];
                // Each slot of the allocated array is filled by ImgItemwithId.CREATOR in the order
                // the entries were written.
                parcel.readTypedArray(starLightWallItem.images, ImgItemwithId.CREATOR);
            } else {
                parcel.readInt(); // the -1 marker that writeTypedArray wrote for a null array
            }
            starLightWallItem.userinfo = parcel.readParcelable(UserInfo.class.getClassLoader());
            starLightWallItem.attitude = parcel.readInt();
            starLightWallItem.comments = parcel.readParcelable(UserCommentList.class.getClassLoader());
            starLightWallItem.public_time = parcel.readString();
            starLightWallItem.isattituded = parcel.readInt();
            starLightWallItem.itemType = parcel.readInt();
            starLightWallItem.viewType = parcel.readInt();
            return starLightWallItem;
        }
        @Override
        public StarLightWallItem[] newArray(int size) {
            return new StarLightWallItem[size];
        }
    };
}
