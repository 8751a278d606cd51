/*
 * Carries one user entry returned by the unfollow call: id, nickname, image, care and fan counts,
 * a bi_follow int and a nested Follow object. JSON fills these seven fields through the
 * @JsonCreator constructor, and writeToParcel and CREATOR copy the same seven through a Parcel in
 * matching order. itemType is set only by its field initializer or by setItemType.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.Follow;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.io.Serializable;

public class UserUnFollowResponse extends ResponseBase implements Parcelable, Serializable {

    private static final long serialVersionUID = 1011887L;

    /**
     * The TYPE_ values run from 0 to 4, and TYPE_COUNT is 5, one more than the highest, which
     * matches the number of distinct TYPE_ values.
     */
    public static final int TYPE_CONTENT_HEADER = 0;
    public static final int TYPE_CONTENT_MIDDLE = 1;
    public static final int TYPE_CONTENT_BOTTOM = 2;
    public static final int TYPE_PERSONAL_PAGE_COVER = 3;
    // 个人作品无关注提示
    public static final int TYPE_PERSONAL_NO_FOLLOW_TIP = 4;
    public static final int TYPE_COUNT = 5;

    public static final int FOLLOW_TYPE_FOLLOW = 0;
    public static final int FOLLOW_TYPE_FOLLOWED = 1;
    public static final int FOLLOW_TYPE_FOLLOW_BOTH = 2;

    /**
     * Starts at TYPE_CONTENT_MIDDLE, 1. Neither the JSON constructor nor the parcel sets it, so a
     * copy rebuilt from a parcel has this default again.
     */
    private int itemType = UserUnFollowResponse.TYPE_CONTENT_MIDDLE;

    private String _id;
    private String nickname;
    private ImgItem image;
    private int care_num;
    private int fans_num;
    private int bi_follow;
    private Follow follow;

    public UserUnFollowResponse() {

    }


    /**
     * Binds each JSON key to the matching private field; itemType keeps its default here.
     */
    @JsonCreator
    public UserUnFollowResponse(
            @JsonProperty("_id")
            String _id,
            @JsonProperty("nickname")
            String nickname,
            @JsonProperty("image")
            ImgItem image,
            @JsonProperty("care_num")
            int care_num,
            @JsonProperty("fans_num")
            int fans_num,
            @JsonProperty("bi_follow")
            int bi_follow,
            @JsonProperty("follow")
            Follow follow
    ) {
        this._id = _id;
        this.nickname = nickname;
        this.image = image;
        this.care_num = care_num;
        this.fans_num = fans_num;
        this.bi_follow = bi_follow;
        this.follow = follow;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public ImgItem getImage() {
        return image;
    }

    public void setImage(ImgItem image) {
        this.image = image;
    }

    public int getCare_num() {
        return care_num;
    }

    public void setCare_num(int care_num) {
        this.care_num = care_num;
    }

    public int getFans_num() {
        return fans_num;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    public int getBi_follow() {
        return bi_follow;
    }

    public void setBi_follow(int bi_follow) {
        this.bi_follow = bi_follow;
    }

    public Follow getFollow() {
        return follow;
    }

    public void setFollow(Follow follow) {
        this.follow = follow;
    }

    /**
     * Prints itemType and all seven server fields; image and follow print through their own
     * toString.
     */
    @Override
    public String toString() {
        return "UserFollowListItem [itemType=" + itemType + ", _id=" + _id
                + ", nickname=" + nickname + ", image="
                + image + ", care_num=" + care_num + ", fans_num=" + fans_num
                + ", bi_follow=" + bi_follow + ", follow=" + follow + "]";
    }

    /**
     * Builds the object with the no-arg constructor and then assigns the private fields directly,
     * which the anonymous class may do because it is nested in this class. Fields are read in the
     * exact order writeToParcel wrote them.
     */
    public static final Creator<UserUnFollowResponse> CREATOR = new Creator<UserUnFollowResponse>() {
        @Override
        public UserUnFollowResponse createFromParcel(Parcel in) {
            UserUnFollowResponse mUserFollowListItem = new UserUnFollowResponse();
            mUserFollowListItem._id = in.readString();
            mUserFollowListItem.nickname = in.readString();
            // Each nested object is read with its own class's loader so that its recorded class
            // can be rebuilt.
            mUserFollowListItem.image = in.readParcelable(ImgItem.class.getClassLoader());
            mUserFollowListItem.care_num = in.readInt();
            mUserFollowListItem.fans_num = in.readInt();
            mUserFollowListItem.bi_follow = in.readInt();
            mUserFollowListItem.follow = in.readParcelable(Follow.class.getClassLoader());
            return mUserFollowListItem;
        }

        @Override
        public UserUnFollowResponse[] newArray(int size) {
            return new UserUnFollowResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the seven server fields in the order createFromParcel reads them: strings, image,
     * three ints, follow. itemType is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeString(_id);
        dest.writeString(nickname);
        dest.writeParcelable(image, 1007777);
        dest.writeInt(care_num);
        dest.writeInt(fans_num);
        dest.writeInt(bi_follow);
        dest.writeParcelable(follow, 1007778);
    }
}
