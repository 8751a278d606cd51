package com.ixrivex.android.follow;

import com.ixrivex.android.apis.bean.StarInfoListItem;

/**
 * 此类描述的是： 取关外部回调
 */

public interface UnFollowCallback {
    //取关成功
    void unFollowStarSuccess(StarInfoListItem starInfoListItem);
    //取关失败
    void unFollowStarError(StarInfoListItem starInfoListItem);
    //取关完成
    void unFollowStarFinish(StarInfoListItem starInfoListItem);
}
