package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * A header row of the star plan edit list; itemType picks the row layout.
 */
public class StarPlanEditTitle {
    private int itemType;

    public StarPlanEditTitle() {
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public String toString() {
        return "StarPlanEditTitle{" +
                "itemType=" + itemType +
                '}';
    }
}
