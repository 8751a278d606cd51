package com.ixrivex.android.follow;

import com.ixrivex.android.apis.bean.StarInfoListItem;

/**
 * 此类描述的是： 外部回调
 */

public interface FollowCallback {
    //关注成功
    void followStarSuccess(StarInfoListItem starInfoListItem);
    //关注合并
    void followStarMerged(StarInfoListItem starInfoListItem, String tipsContent);
    //关注失败
    void followStarError(StarInfoListItem starInfoListItem);
    //关注完成
    void followStarFinish(StarInfoListItem starInfoListItem);
    //关注限制
    void followStarLimitError(StarInfoListItem starInfoListItem,String msg);
}
