/*
 * The outcome of a follow-theme request: the server's add response or a bare error.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe.v2.task;

import com.ixrivex.android.apis.GetMainFragmentsubscribeFollowAddResponse;

public interface SubscribeThemeCallback {
    void subscribeSuccess(GetMainFragmentsubscribeFollowAddResponse getMainFragmentsubscribeFollowAddResponse);
    void subscribeError();
}
