/*
 * Pairs a view and a presenter for an expanded result list of a single search. The view offers
 * showSearchMoreSuccess, which takes the matching entities and a header item, and
 * showSearchMoreEmpty and showSearchMoreError for the other outcomes of searchStar. Follow changes
 * arrive through setFollowStatus and setUnFollowStatus, and showNotifyChange takes the whole list
 * to redraw it.
 */
package com.ixrivex.android.follow.contract;

import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.follow.entity.FollowStatus;
import com.ixrivex.android.follow.entity.SearchStarTitleItem;
import com.ixrivex.android.follow.entity.UnFollowStatus;
import com.ixrivex.android.mvp.BasePresenter;
import com.ixrivex.android.mvp.BaseView;

import java.util.ArrayList;

public interface SearchMoreContract {
    interface View extends BaseView<Presenter> {
        boolean isActive();

        void showLoading();

        /**
         * The title item gives the header its search type and whether to show a more link or an
         * empty hint. EntityTranslate.getTitleItem builds one from a list.
         */
        void showSearchMoreSuccess(ArrayList<FollowStarEntity> data, SearchStarTitleItem searchStarTitleItem);

        void showSearchMoreEmpty();

        void showSearchMoreError();

        void showFollowDialog(String message, boolean showIdolInviteFirst);

        void showNotifyChange(ArrayList<FollowStarEntity> entities);
    }

    interface Presenter extends BasePresenter {
        void searchStar(String searchContent);

        void clear();

        void followOrCancel(FollowStarEntity entity);

        /**
         * @param starInfoListItem
         * @param status           1： 当前动作  2：当前动作完成，状态变化 3：合并关注，当前动作完成，状态变化 4：关注错误
         */
        void setFollowStatus(StarInfoListItem starInfoListItem, FollowStatus status);

        void setUnFollowStatus(StarInfoListItem starInfoListItem, UnFollowStatus status);
    }
}
