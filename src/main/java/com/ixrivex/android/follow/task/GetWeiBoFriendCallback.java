/*
 * Receives one page of a Weibo user's follow list: data, an error, or completion.
 */
package com.ixrivex.android.follow.task;

import com.ixrivex.android.apis.bean.WeiboBean;

public interface GetWeiBoFriendCallback {
    void getDataSuccess(WeiboBean weiboBean);

    void getDataError();

    void getDataFinish();
}
