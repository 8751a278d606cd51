/*
 * Pairs the user card list view callbacks with the presenter's request under the shared MVP base
 * types; the view receives success, error and empty outcomes separately.
 */
package com.ixrivex.android.activity.main.pageuser.usercard.contract;

import com.ixrivex.android.activity.main.idolcard.IdolCardResponse;
import com.ixrivex.android.mvp.BasePresenter;
import com.ixrivex.android.mvp.BaseView;

public interface UserCardViewContract {
    interface View extends BaseView<Presenter> {
        boolean isActive();
        void getDetailConfigSuccess(IdolCardResponse IdolCardResponse);
        void getDetailConfigError();
        void getDetailConfigEmpty();
    }

    interface Presenter extends BasePresenter {
        void requestDetail(String key);
    }
}
