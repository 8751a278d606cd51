/*
 * Holds one album record together with the standard width and height used to size its cell.
 */
package com.ixrivex.android.activity.main.plandetail.v2.photo.entity;

import com.ixrivex.android.apis.bean.StarPlanPhotoAlbum;

public class StatPhotoAlbumEntity {

    public StarPlanPhotoAlbum starPlanPhotoAlbum;
    public int width;//图片width-标准
    public int height;//图片height-标准
}
