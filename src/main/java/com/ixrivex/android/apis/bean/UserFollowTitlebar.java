/*
 * Holds a list of UserFollow entries together with one StarInfoListItem, with plain getters and
 * setters and no JSON or Parcel support.
 */
package com.ixrivex.android.apis.bean;

import java.util.ArrayList;

public class UserFollowTitlebar {
    /**
     * Starts as an empty list, so an instance made with the no-arg constructor returns a non-null
     * list.
     */
    private ArrayList<UserFollow> userFollowTitlebarArrayList = new ArrayList<UserFollow>();
    private StarInfoListItem starInfoListItem;


    public UserFollowTitlebar() {
    }

    /**
     * Stores the given list reference itself without copying it, so later changes by the caller
     * show up here; a null argument is kept as null.
     */
    public UserFollowTitlebar(ArrayList<UserFollow> userFollowTitlebarArrayList, StarInfoListItem starInfoListItem) {
        this.userFollowTitlebarArrayList = userFollowTitlebarArrayList;
        this.starInfoListItem = starInfoListItem;
    }

    public ArrayList<UserFollow> getUserFollowTitlebarArrayList() {
        return userFollowTitlebarArrayList;
    }

    public void setUserFollowTitlebarArrayList(ArrayList<UserFollow> userFollowTitlebarArrayList) {
        this.userFollowTitlebarArrayList = userFollowTitlebarArrayList;
    }

    public StarInfoListItem getStarInfoListItem() {
        return starInfoListItem;
    }

    public void setStarInfoListItem(StarInfoListItem starInfoListItem) {
        this.starInfoListItem = starInfoListItem;
    }

    @Override
    public String toString() {
        return "UserFollowTitlebar{" +
                "userFollowTitlebarArrayList=" + userFollowTitlebarArrayList +
                ", starInfoListItem=" + starInfoListItem +
                '}';
    }
}
