/*
 * Reply model for posting a comment, carrying the ok result and the created comment. It is also
 * Parcelable, so it can be handed between Android components. writeToParcel and CREATOR must
 * handle the fields in the same order: ok as a string, then comment as a nested parcelable.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserFeedcommentMessagecommentResponse extends ResponseBase implements Parcelable{

	private static final long serialVersionUID = -3190139458967198962L;

	/**
	 * 评论结果数据
	 */
	@JsonProperty("ok")
	public String ok;

	/**
	 * 评论数据
	 */
	@JsonProperty("comment")
	public QuanziHuatiMessagecomment comment;
	
	/**
	 * CREATOR uses this constructor before it fills the fields from the parcel.
	 */
	public UserFeedcommentMessagecommentResponse(){
		super();
	}
	
	public UserFeedcommentMessagecommentResponse(String ok, QuanziHuatiMessagecomment comment) {
		super();
		this.ok = ok;
		this.comment = comment;
	}
	
	 /**
     * 序列化需要用到的内存映像
     */
    public static final Parcelable.Creator<UserFeedcommentMessagecommentResponse> CREATOR = new Parcelable.Creator<UserFeedcommentMessagecommentResponse>() {
        @Override
        public UserFeedcommentMessagecommentResponse createFromParcel(Parcel in) {
        	UserFeedcommentMessagecommentResponse response=new UserFeedcommentMessagecommentResponse();
        	response.ok=in.readString();
        	// readParcelable needs the comment class's loader to find its Creator. A null comment
        	// written by writeParcelable comes back as null.
        	response.comment=(QuanziHuatiMessagecomment)in.readParcelable(QuanziHuatiMessagecomment.class.getClassLoader());
        	return response;
        }

        @Override
        public UserFeedcommentMessagecommentResponse[] newArray(int size) {
            return new UserFeedcommentMessagecommentResponse[size];
        }
    };

	@Override
	public int describeContents() {
		// Only a string and a nested parcelable are written, so no file descriptor flag is
		// reported.
		return 0;
	}
    
	/**
	 * 将对象序列化为一个Parcel对象
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(ok);
		// writeParcelable records the comment's class name ahead of its data, which lets
		// readParcelable in CREATOR rebuild it.
		dest.writeParcelable(comment, 14871481);
	}

}
