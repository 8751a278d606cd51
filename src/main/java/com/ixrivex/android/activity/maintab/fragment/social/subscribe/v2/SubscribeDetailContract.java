/*
 * Pairs a presenter that subscribes to or unsubscribes from a theme by its id with a view that
 * receives success or error for each action and reports whether it is still active.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe.v2;

import com.ixrivex.android.mvp.BasePresenter;
import com.ixrivex.android.mvp.BaseView;

public interface SubscribeDetailContract {
    interface Presenter extends BasePresenter {
        void subscribeTheme(String themeId);
        void unSubscribeTheme(String themeId);
    }

    interface View extends BaseView<Presenter>{
        void showSubscribeThemeSuccess();
        void showSubscribeThemeError();
        void showUnSubscribeThemeSuccess();
        void showUnSubscribeThemeError();
        boolean isActive();
    }
}
