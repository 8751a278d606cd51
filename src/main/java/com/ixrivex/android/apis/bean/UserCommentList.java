/*
 * Wraps an array of UserComment objects together with an allcount string, parsed from JSON or
 * passed through a Parcel. The array is written with its own length in front, so the reader can
 * allocate it before filling it from UserComment.CREATOR.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class UserCommentList implements Parcelable {

    private UserComment[] list;
    private String allcount;

    public UserCommentList() {
        super();
    }

    @JsonCreator
    public UserCommentList (@JsonProperty("list") UserComment[] list,
                            @JsonProperty("allcount") String allcount) {
        super();
        this.list = list;
        this.allcount = allcount;
    }

    public UserComment[] getList() {
        return list;
    }

    public void setList(UserComment[] list) {
        this.list = list;
    }

    public String getAllcount() {
        return allcount;
    }

    public void setAllcount(String allcount) {
        this.allcount = allcount;
    }

    @Override
    public String toString() {
        return "UserCommentList [list=" + Arrays.toString(list) + ", allcount="
                + allcount + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The extra length is needed because readTypedArray fills an array that already exists and
        // checks its size. A null list is written as 0, so it comes back as an empty array, not
        // null.
        dest.writeInt(this.list == null ? 0 : this.list.length);
        dest.writeTypedArray(this.list == null ? new UserComment[0] : this.list, 19714008);
        dest.writeString(this.allcount);
    }

    public static final Creator<UserCommentList> CREATOR = new Creator<UserCommentList>() {

        public UserCommentList createFromParcel(Parcel source) {
            UserCommentList userCommentList = new UserCommentList();
            // Example: a list of 3 comments gives readInt 3 and a 3-slot array, then
            // readTypedArray reads three entries into it.
            userCommentList.list = new UserComment[source.readInt()];
            source.readTypedArray(userCommentList.list, UserComment.CREATOR);
            userCommentList.allcount = source.readString();
            return userCommentList;
        }

        @Override
        public UserCommentList[] newArray(int size) {
            return new UserCommentList[size];
        }
    };
}
