/*
 * MVP contract for the guard ranking. It has only an initial load and no refresh or paging:
 * success delivers the GuardRankItem list together with a guard_user_id string, otherwise an empty
 * or error state is shown.
 */
package com.ixrivex.android.activity.main.rankdetail.contract;

import com.ixrivex.android.apis.bean.GuardRankItem;
import com.ixrivex.android.mvp.BasePresenter;
import com.ixrivex.android.mvp.BaseView;

import java.util.List;

public interface GuardRankListContract {
    interface View extends BaseView<Presenter> {

        boolean isActive();

        void showInitRankSuccess(List<GuardRankItem> GuardRankItemList, String guard_user_id);

        void showInitRankEmpty();

        void showInitRankError();
    }

    interface Presenter extends BasePresenter {

        void initGuardRankList();
       
    }
}
