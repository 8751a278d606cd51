/*
 * The outcome of an unfollow-theme request: the server's delete response or a bare error.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe.v2.task;

import com.ixrivex.android.apis.GetMainFragmentsubscribeFollowDelResponse;

public interface UnSubscribeThemeCallback {
    void unSubscribeSuccess(GetMainFragmentsubscribeFollowDelResponse getMainFragmentsubscribeFollowDelResponse);

    void unSubscribeError();
}
