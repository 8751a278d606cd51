/*
 * Holds one HD photo record together with the standard width and height used to size its cell.
 */
package com.ixrivex.android.activity.main.plandetail.v2.photo.entity;

import com.ixrivex.android.apis.bean.StarPlanPhotoHd;

public class StarPhotoEntity {

    public StarPlanPhotoHd starPlanPhotoHd;//图片HD
    public int width;//图片width-标准
    public int height;//图片height-标准
}
