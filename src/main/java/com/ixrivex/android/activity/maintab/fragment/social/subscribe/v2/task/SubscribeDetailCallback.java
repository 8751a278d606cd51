/*
 * The result of a detail request: either the fetched item or a bare error.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe.v2.task;

import com.ixrivex.android.apis.bean.IdolsubscribeDetail;

public interface SubscribeDetailCallback {
    void subscribeDetailSuccess(IdolsubscribeDetail idolsubscribeDetail);

    void subscribeDetailError();
}
