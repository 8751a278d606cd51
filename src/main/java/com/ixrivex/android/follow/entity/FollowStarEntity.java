/*
 * Holds one row of a follow list: the star's display name and image, its follow and unfollow
 * progress, and the star record it stands for. It can travel in Android Parcels, and its display
 * name also serves as the index key for IndexableEntity lists.
 */
package com.ixrivex.android.follow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.widget.indexablerv.IndexableEntity;

public class FollowStarEntity implements Parcelable,IndexableEntity {
    /**
     * These two statics are not final. They hold the same values as UnFollowStatus.UN_FOLLOW_INIT
     * and UN_FOLLOW_ING, for use with the int unFollowStatus field.
     */
    public static int UN_FOLLOW_INIT = 0;
    public static int UN_FOLLOW_ING = 1;

    public String imageUrl;
    public boolean isFollowed;
    public String starName;
    public int unFollowStatus;
    public FollowStatus followStatus;
    public StarInfoListItem starInfoListItem;

    public FollowStarEntity() {
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing either side without
     * the other misreads every field after the change.
     */
    protected FollowStarEntity(Parcel in) {
        imageUrl = in.readString();
        isFollowed = in.readByte() != 0;
        starName = in.readString();
        unFollowStatus = in.readInt();
        followStatus = in.readParcelable(FollowStatus.class.getClassLoader());
        starInfoListItem = in.readParcelable(StarInfoListItem.class.getClassLoader());
    }

    public static final Creator<FollowStarEntity> CREATOR = new Creator<FollowStarEntity>() {
        @Override
        public FollowStarEntity createFromParcel(Parcel in) {
            return new FollowStarEntity(in);
        }

        @Override
        public FollowStarEntity[] newArray(int size) {
            return new FollowStarEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeByte((byte) (isFollowed ? 1 : 0));
        dest.writeString(starName);
        dest.writeInt(unFollowStatus);
        dest.writeParcelable(followStatus, flags);
        dest.writeParcelable(starInfoListItem, flags);
    }

    @Override
    public String getFieldIndexBy() {
        return starName;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        starName = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {

    }


}
