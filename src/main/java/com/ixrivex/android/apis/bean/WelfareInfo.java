/*
 * Carries the welfare texts shown when joining a fan group: a title, body text, a usage text and a
 * prompt. It is built from JSON through the annotated constructor or rebuilt from a Parcel.
 * writeToParcel and the Parcel constructor must handle the four strings in the same order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * The welfare text shown when joining a fan group.
 */
public class WelfareInfo implements Parcelable {
    private String title;
    private String text;
    /**
     * Keeps the snake_case of its JSON key, so the accessors are getUse_sum_text and
     * setUse_sum_text.
     */
    private String use_sum_text;
    private String prompt;

    public WelfareInfo() {
    }

    @JsonCreator
    public WelfareInfo(@JsonProperty("title") String title,
            @JsonProperty("text") String text,
            @JsonProperty("use_sum_text") String use_sum_text,
            @JsonProperty("prompt") String prompt) {
        this.title = title;
        this.text = text;
        this.use_sum_text = use_sum_text;
        this.prompt = prompt;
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

    public String getUse_sum_text() {
        return use_sum_text;
    }

    public void setUse_sum_text(String use_sum_text) {
        this.use_sum_text = use_sum_text;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    @Override
    public String toString() {
        return "WelfareInfo{" +
                "title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", use_sum_text='" + use_sum_text + '\'' +
                ", prompt='" + prompt + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is title, text, use_sum_text, prompt. flags is unused because only strings are
     * written, and a null string is written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeString(this.use_sum_text);
        dest.writeString(this.prompt);
    }

    /**
     * Must mirror writeToParcel. Parcel keeps no field names, so a field added to one side only
     * would shift every later string into the wrong field.
     */
    protected WelfareInfo(Parcel in) {
        this.title = in.readString();
        this.text = in.readString();
        this.use_sum_text = in.readString();
        this.prompt = in.readString();
    }

    /**
     * Android finds this static field by name to unparcel WelfareInfo.
     */
    public static final Parcelable.Creator<WelfareInfo> CREATOR = new Parcelable.Creator<WelfareInfo>() {
        @Override
        public WelfareInfo createFromParcel(Parcel source) {
            return new WelfareInfo(source);
        }

        @Override
        public WelfareInfo[] newArray(int size) {
            return new WelfareInfo[size];
        }
    };
}
