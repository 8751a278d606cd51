/*
 * Holds one row of a mixed list of plan photos and videos. itemType chooses which of four layouts
 * the row uses, and the other fields carry the data that row's holder reads. Photo rows read
 * starPlanPhotoHd and photoPosition, and the photo "more" row reads starId, strokeId and
 * photoCount. Every field is set through a setter with no checks, so unset ints stay 0 and unset
 * objects stay null.
 */
package com.ixrivex.android.activity.main.plandetail.v2;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixrivex.android.apis.bean.StarPlanPhotoHd;
import com.ixrivex.android.apis.bean.StarPlanVideo;

public class StrokeDetailItemEntity implements MultiItemEntity {
    /**
     * These values come back from getItemType. The adapter maps each one to a holder class and
     * layout, and any other value falls back to a photo holder.
     */
    public final static int PHOTO_TYPE = 1;
    public final static int PHOTO_MORE_TYPE = 2;
    public final static int VIDEO_TYPE = 3;
    public final static int VIDEO_MORE_TYPE = 4;

    private int starId;
    private String strokeId;
    private int photoCount;
    private int videoCount;
    /**
     * The index among photos. The photo holder puts even positions in the left column and odd ones
     * in the right, so position 3 gets its 2dp gap on its left side.
     */
    private int photoPosition;//图片排位
    private StarPlanPhotoHd starPlanPhotoHd;
    private StarPlanVideo starPlanVideo;
    /**
     * Stays 0 until setItemType is called, and 0 matches none of the type constants.
     */
    private int itemType;

    public int getStarId() {
        return starId;
    }

    public void setStarId(int starId) {
        this.starId = starId;
    }

    public String getStrokeId() {
        return strokeId;
    }

    public void setStrokeId(String strokeId) {
        this.strokeId = strokeId;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public int getPhotoPosition() {
        return photoPosition;
    }

    public void setPhotoPosition(int photoPosition) {
        this.photoPosition = photoPosition;
    }

    public StarPlanPhotoHd getStarPlanPhotoHd() {
        return starPlanPhotoHd;
    }

    public void setStarPlanPhotoHd(StarPlanPhotoHd starPlanPhotoHd) {
        this.starPlanPhotoHd = starPlanPhotoHd;
    }

    public StarPlanVideo getStarPlanVideo() {
        return starPlanVideo;
    }

    public void setStarPlanVideo(StarPlanVideo starPlanVideo) {
        this.starPlanVideo = starPlanVideo;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
