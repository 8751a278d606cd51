/*
 * Row model for a news list that can mix plan news with ad views. getItemType lets a multi-type
 * list adapter pick a layout, and the type constants run from 0 to 2, with TYPE_COUNT giving their
 * count.
 */
package com.ixrivex.android.activity.main.feedad;

import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.framework.core.base.ResponseBase;

public class StarFeedNewsEntity extends ResponseBase implements MultiItemEntity {

    public static final int API_AD = 101;
    public static final int GDT_AD = 102;
    public static final int SYMOBI_AD = 103;

    public int adType;
    public boolean isAd;
    public StarPlanNews starPlanNews;
    public View adView;
    public int hasviewAdDetail;

    public static final int IDOL_MAIN_TYPE_NORMAL = 0;
    public static final int TYPE_CONTENT_IDOL_AD_API = 1;
    public static final int TYPE_CONTENT_IDOL_AD_SDK = 2;
    public static final int TYPE_COUNT = 3;

    public int position;

    /**
     * New rows default to the normal type until setItemType changes it.
     */
    private int itemType = IDOL_MAIN_TYPE_NORMAL;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

}
