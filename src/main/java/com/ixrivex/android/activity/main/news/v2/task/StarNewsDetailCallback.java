/*
 * Receives a news item's detail, an error, or a signal that the reply held no usable item.
 */
package com.ixrivex.android.activity.main.news.v2.task;

import com.ixrivex.android.apis.bean.StarPlanNews;

public interface StarNewsDetailCallback {
    void requestNewsDetailSuccess(StarPlanNews starPlanNews);
    void requestNewsDetailError();
    void requestNewsDetailDataEmpty();
}
