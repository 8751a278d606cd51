/*
 * Pairs a presenter that fetches and toggles the collection status of a news item with a view that
 * shows that status and reports whether it is still active.
 */
package com.ixrivex.android.activity.main.news.v2;

import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.mvp.BasePresenter;
import com.ixrivex.android.mvp.BaseView;

public interface StarNewsContract {

    interface Presenter extends BasePresenter {
        void getCollectionStatus();
        void addOrRemoveCollection(StarPlanNews starPlanNews);

    }

    interface View extends BaseView<Presenter> {
        boolean isActive();

        void showCollectionStatus(boolean isCollected);
    }
}
