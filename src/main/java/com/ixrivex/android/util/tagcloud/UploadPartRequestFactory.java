/*
 * A Parcelable holder of the state of a multipart upload, so it can be passed in an Intent or
 * Bundle. Its fields are written to the parcel and read back in the same order, and toString
 * prints them all.
 */
package com.ixrivex.android.util.tagcloud;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * State of a multipart upload of a local video (kept with IdolVideoLocal so an interrupted upload
 * can go on): the upload id, the object key, the file and how far its parts have been sent.
 */
public class UploadPartRequestFactory implements Parcelable {

    private String uploadId;
    private String objectKey;
    private String filePath;
    private long partSize;
    /**
     * Parts are numbered from 1, so a new instance starts at the first part.
     */
    private int partNumber = 1;
    private long offset;
    private long remainingBytes;

    public UploadPartRequestFactory() {
    }

    protected UploadPartRequestFactory(Parcel in) {
        // Must read in exactly the order writeToParcel writes: three strings, a long, an int, then
        // two longs; a mismatch shifts every later field.
        uploadId = in.readString();
        objectKey = in.readString();
        filePath = in.readString();
        partSize = in.readLong();
        partNumber = in.readInt();
        offset = in.readLong();
        remainingBytes = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uploadId);
        dest.writeString(objectKey);
        dest.writeString(filePath);
        dest.writeLong(partSize);
        dest.writeInt(partNumber);
        dest.writeLong(offset);
        dest.writeLong(remainingBytes);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are flagged.
        return 0;
    }

    /**
     * Required by Parcelable to rebuild instances and arrays from a parcel.
     */
    public static final Creator<UploadPartRequestFactory> CREATOR = new Creator<UploadPartRequestFactory>() {
        @Override
        public UploadPartRequestFactory createFromParcel(Parcel in) {
            return new UploadPartRequestFactory(in);
        }

        @Override
        public UploadPartRequestFactory[] newArray(int size) {
            return new UploadPartRequestFactory[size];
        }
    };

    @Override
    public String toString() {
        return "UploadPartRequestFactory{" +
                "uploadId='" + uploadId + '\'' +
                ", objectKey='" + objectKey + '\'' +
                ", filePath='" + filePath + '\'' +
                ", partSize=" + partSize +
                ", partNumber=" + partNumber +
                ", offset=" + offset +
                ", remainingBytes=" + remainingBytes +
                '}';
    }
}
