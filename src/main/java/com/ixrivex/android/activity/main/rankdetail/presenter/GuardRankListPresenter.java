/*
 * Loads a star's guard ranking in one request with no paging. The callback copies a non-empty
 * reply list into rankList and passes it to the view together with the reply's month value;
 * otherwise it shows the empty or error state.
 */
package com.ixrivex.android.activity.main.rankdetail.presenter;

import com.ixrivex.android.activity.main.rankdetail.contract.GuardRankListContract;
import com.ixrivex.android.activity.main.rankdetail.task.GuardRankListCallback;
import com.ixrivex.android.activity.main.rankdetail.task.GuardRankListTask;
import com.ixrivex.android.apis.GuardRankListResponse;
import com.ixrivex.android.apis.bean.GuardRankItem;

import java.util.ArrayList;

public class GuardRankListPresenter implements GuardRankListContract.Presenter {

    private GuardRankListContract.View mView;
    private int starId;
    private final GuardRankListTask task;
    private ArrayList<GuardRankItem> rankList = new ArrayList<>();

    public GuardRankListPresenter(GuardRankListContract.View view, int starId) {
        this.mView = view;
        this.starId = starId;
        task = new GuardRankListTask();
    }

    @Override
    public void initGuardRankList() {
        // Each call fetches the whole ranking again; the callback then replaces the earlier
        // contents.
        task.getGuardRank(starId, guardRankListCallback);
    }
    private GuardRankListCallback guardRankListCallback = new GuardRankListCallback() {
        @Override
        public void getGuardRankListSuccess(GuardRankListResponse resultBean) {
            // Replies for a view that is no longer active are dropped without touching rankList.
            if (!mView.isActive()) {
                return;
            }
            // A null reply, a missing list or an empty list all lead to the empty state, and
            // rankList keeps its earlier items.
            if (resultBean != null&& resultBean.list != null && !resultBean.list.isEmpty()){
                rankList.clear();
                rankList.addAll(resultBean.list);
                mView.showInitRankSuccess(rankList,resultBean.month);
            }else {
                mView.showInitRankEmpty();
            }
        }

        @Override
        public void getGuardRankListError() {
            if (!mView.isActive()) {
                return;
            }
            mView.showInitRankError();
        }

        @Override
        public void getGuardRankListFinish() {
        }

    };
    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }
}
