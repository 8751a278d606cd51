/*
 * Callback interface with one method that hands over a FaceImgPromote.
 */
package com.ixrivex.android.activity.main.fullpost;

import com.ixrivex.android.apis.bean.FaceImgPromote;

public interface FullPostUtilListener {
    void onGetFaceImg(FaceImgPromote faceImgPromote);
}
