/*
 * Holds the detail of one photo: a single image, a total count, a type, author and user names, a
 * user role and a comment count, all filled from JSON by the annotated constructor. It is a
 * Parcelable whose CREATOR rebuilds an instance field by field through the no-arg constructor.
 * writeToParcel and createFromParcel must keep the same nine fields in the same order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class StarPlanPhotoDetail implements Parcelable {

    public StarPlanPhotoDetail() {
    }

    public String _id;
    public String action;
    public ImgItemwithId image;
    public int allcount;
    public int type;
    public String author_name;
    public String user_name;
    public int user_role;
    /**
     * The JSON property key in the creator is spelled the same way, so renaming one without the
     * other changes which property fills this field.
     */
    public int commnet_count;

    @JsonCreator
    public StarPlanPhotoDetail(

			@JsonProperty("_id")
			String _id,

    		@JsonProperty("action")
			String action,

    		@JsonProperty("image")
			ImgItemwithId image,

    		@JsonProperty("allcount")
			int allcount,

    		@JsonProperty("type")
			int type,

    		@JsonProperty("author_name")
			String author_name,

    		@JsonProperty("user_name")
			String user_name,

    		@JsonProperty("user_role")
			int user_role,

    		@JsonProperty("commnet_count")
			int commnet_count
    ) {
		super();
		this._id = _id;
		this.action = action;
		this.image = image;
		this.allcount = allcount;
		this.type = type;
		this.author_name = author_name;
		this.user_name = user_name;
		this.user_role = user_role;
		this.commnet_count = commnet_count;
	}

	public static final Creator<StarPlanPhotoDetail> CREATOR = new Creator<StarPlanPhotoDetail>() {
		@Override
		public StarPlanPhotoDetail createFromParcel(Parcel in) {
			// The fields are public, so the Creator assigns them directly after the no-arg
			// constructor. Its reads follow writeToParcel's order, and image uses ImgItemwithId's
			// class loader so its CREATOR can be found.
			StarPlanPhotoDetail starPlanPhotoDetail = new StarPlanPhotoDetail();
			starPlanPhotoDetail._id = in.readString();
			starPlanPhotoDetail.action = in.readString();
			starPlanPhotoDetail.image =  in.readParcelable(ImgItemwithId.class.getClassLoader());
			starPlanPhotoDetail.allcount = in.readInt();
			starPlanPhotoDetail.type = in.readInt();
			starPlanPhotoDetail.author_name = in.readString();
			starPlanPhotoDetail.user_name = in.readString();
			starPlanPhotoDetail.user_role = in.readInt();
			starPlanPhotoDetail.commnet_count = in.readInt();
			return starPlanPhotoDetail;
		}

		@Override
		public StarPlanPhotoDetail[] newArray(int size) {
			return new StarPlanPhotoDetail[size];
		}
	};
    @Override
    public String toString() {
        return "StarPlanPhotoDetail [_id=" + _id + ", action=" + action
                + ", image=" + image + ", allcount=" + allcount + ", type="
                + type + ", author_name=" + author_name + ", user_name="
                + user_name + ", user_role=" + user_role + ", commnet_count="
                + commnet_count + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same nine fields as createFromParcel, in the same order. image is written with a
     * fixed flag value instead of the flags argument.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(_id);
		dest.writeString(action);
		dest.writeParcelable(image, 10074481);
		dest.writeInt(allcount);
		dest.writeInt(type);
		dest.writeString(author_name);
		dest.writeString(user_name);
		dest.writeInt(user_role);
		dest.writeInt(commnet_count);
	}
}
