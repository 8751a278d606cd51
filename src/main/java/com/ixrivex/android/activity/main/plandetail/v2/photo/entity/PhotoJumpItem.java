/*
 * A plain mutable carrier with a getter and setter for each field. Each getter and setter returns
 * or stores the value as given, with no checks or conversion. The ints start at 0, and the strings
 * and the list start as null until their setters run, so whoever fills the item must set every
 * field its reader relies on.
 */
package com.ixrivex.android.activity.main.plandetail.v2.photo.entity;

import com.ixrivex.android.apis.bean.StarPlanPhotoHd;

import java.util.ArrayList;

/**
 * What the stroke photo list hands to the full-screen viewer: the star, the stroke id, the paging
 * state (all count, current page, offset), the photos loaded so far, the clicked position and the
 * source.
 */
public class PhotoJumpItem {

    private int starId;
    private String starName;
    private int allCount;
    private int currentPage;
    private String id;
    private String offset;
    /**
     * The setter keeps the caller's own list object, and the getter hands back that same object,
     * so any change made to the list after setting it is seen by whoever reads it later.
     */
    private ArrayList<StarPlanPhotoHd> starPlanPhotoHdArrayList;
    /**
     * This is an index into the list above, and nothing here checks it against the list's size.
     */
    private int position;
    private String come_from;

    public int getStarId() {
        return starId;
    }

    public void setStarId(int starId) {
        this.starId = starId;
    }

    public String getStarName() {
        return starName;
    }

    public void setStarName(String starName) {
        this.starName = starName;
    }

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public ArrayList<StarPlanPhotoHd> getStarPlanPhotoHdArrayList() {
        return starPlanPhotoHdArrayList;
    }

    public void setStarPlanPhotoHdArrayList(ArrayList<StarPlanPhotoHd> starPlanPhotoHdArrayList) {
        this.starPlanPhotoHdArrayList = starPlanPhotoHdArrayList;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getCome_from() {
        return come_from;
    }

    public void setCome_from(String come_from) {
        this.come_from = come_from;
    }
}
