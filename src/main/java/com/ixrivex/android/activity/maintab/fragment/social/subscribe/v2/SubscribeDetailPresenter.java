/*
 * Turns subscribe and unsubscribe requests for a theme into view updates. Each call hands the id
 * to its own task object, which is created once in the constructor, and gets the outcome back
 * through an anonymous callback. Every callback first checks that the view is still active and
 * drops the result if it is not, so a closed screen is never updated. A reply counts as success
 * only when it is non-null and its ok field is non-null. Anything else, including a transport
 * error, ends in the matching error method on the view.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe.v2;

import com.ixrivex.android.activity.maintab.fragment.social.subscribe.v2.task.SubscribeThemeCallback;
import com.ixrivex.android.activity.maintab.fragment.social.subscribe.v2.task.SubscribeThemeTask;
import com.ixrivex.android.activity.maintab.fragment.social.subscribe.v2.task.UnSubscribeThemeCallback;
import com.ixrivex.android.activity.maintab.fragment.social.subscribe.v2.task.UnSubscribeThemeTask;
import com.ixrivex.android.apis.GetMainFragmentsubscribeFollowAddResponse;
import com.ixrivex.android.apis.GetMainFragmentsubscribeFollowDelResponse;

public class SubscribeDetailPresenter implements SubscribeDetailContract.Presenter {

    /**
     * Set once in the constructor and read by all four callbacks, so it must be non-null for as
     * long as a request can still complete.
     */
    private SubscribeDetailContract.View mView;

    private final SubscribeThemeTask subscribeThemeTask;
    private final UnSubscribeThemeTask unSubscribeThemeTask;

    public SubscribeDetailPresenter(SubscribeDetailContract.View view) {
        mView = view;
        subscribeThemeTask = new SubscribeThemeTask();
        unSubscribeThemeTask = new UnSubscribeThemeTask();
    }

    @Override
    public void subscribeTheme(String threemId) {
        // The task posts this callback through a UI-thread handler, so the view methods below run
        // on the main thread.
        subscribeThemeTask.subscribeTheme(threemId, new SubscribeThemeCallback() {
            @Override
            public void subscribeSuccess(GetMainFragmentsubscribeFollowAddResponse getMainFragmentsubscribeFollowAddResponse) {
                if (!mView.isActive()) {
                    return;
                }
                // A reply with a null ok field is handled the same way as a failed request.
                if (getMainFragmentsubscribeFollowAddResponse == null || getMainFragmentsubscribeFollowAddResponse.ok == null) {
                    mView.showSubscribeThemeError();
                    return;
                }
                mView.showSubscribeThemeSuccess();
            }

            @Override
            public void subscribeError() {
                if (!mView.isActive()) {
                    return;
                }
                mView.showSubscribeThemeError();
            }
        });
    }

    @Override
    public void unSubscribeTheme(String themeId) {
        // Works like subscribeTheme: an inactive view ignores the result, and a null reply or a
        // null ok field shows the unsubscribe error.
        unSubscribeThemeTask.unSubscribeTheme(themeId, new UnSubscribeThemeCallback() {
            @Override
            public void unSubscribeSuccess(GetMainFragmentsubscribeFollowDelResponse getMainFragmentsubscribeFollowDelResponse) {
                if (!mView.isActive()) {
                    return;
                }
                if (getMainFragmentsubscribeFollowDelResponse == null || getMainFragmentsubscribeFollowDelResponse.ok == null) {
                    mView.showUnSubscribeThemeError();
                    return;
                }
                mView.showUnSubscribeThemeSuccess();
            }

            @Override
            public void unSubscribeError() {
                if (!mView.isActive()) {
                    return;
                }
                mView.showUnSubscribeThemeError();
            }
        });
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }
}
