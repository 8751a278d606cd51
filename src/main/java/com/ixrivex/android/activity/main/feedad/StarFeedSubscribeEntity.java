/*
 * Row model for a subscription list that mixes detail items with ad views, plus a position field.
 * getItemType feeds a multi-type adapter. The item type constants run from 0 to 14 with no gaps,
 * and TYPE_COUNT of 15 is one past the highest.
 */
package com.ixrivex.android.activity.main.feedad;

import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.framework.core.base.ResponseBase;

public class StarFeedSubscribeEntity extends ResponseBase implements MultiItemEntity {

    /**
     * Ad source tags for adType, numbered 101 to 103 and kept apart from the item type constants.
     */
    public static final int API_AD = 101;
    public static final int GDT_AD = 102;
    public static final int SYMOBI_AD = 103;

    public int adType;
    public boolean isAd;
    public IdolsubscribeDetail idolsubscribeDetail;
    public View adView;
    public int hasviewAdDetail;
    public int position;

    public static final int IDOL_MAIN_TYPE_LUNBOTU = 0;
    public static final int IDOL_MAIN_TYPE_SQUARE_MAIN = 1;
    public static final int IDOL_MAIN_TYPE_SQUARE_TOP = 2;
    public static final int IDOL_MAIN_TYPE_PUSH = 3;
    public static final int IDOL_MAIN_TYPE_SUBSCRIBE_TITLE = 4;
    public static final int IDOL_MAIN_TYPE_SUBSCRIBE_TEXT = 5;
    public static final int IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO = 6;
    public static final int IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO_MULTI = 7;
    public static final int IDOL_MAIN_TYPE_SUBSCRIBE_VIDEO = 8;
    public static final int IDOL_MAIN_TYPE_EMPTY = 9;
    public static final int IDOL_MAIN_TYPE_BOTTOM= 10;
    public static final int IDOL_MAIN_TYPE_SUBSCRIBE_MIX_PICS_VIDEO = 11;
    public static final int TYPE_CONTENT_IDOL_AD_API = 12;
    public static final int TYPE_CONTENT_IDOL_AD_SDK = 13;
    public static final int IDOL_MAIN_TYPE_LUNBOTU_TOP = 14;
    public static final int TYPE_COUNT = 15;

    /**
     * Rows start as IDOL_MAIN_TYPE_LUNBOTU (0). setItemType accepts any int, so callers must keep
     * the value within 0 to 14.
     */
    private int itemType = IDOL_MAIN_TYPE_LUNBOTU;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

}
