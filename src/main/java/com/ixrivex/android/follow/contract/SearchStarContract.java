/*
 * Pairs a view and a presenter for one search run over three sections at once: idol, Weibo and
 * Ins. The view has separate success and notify methods for each section. showSearchStarEmpty and
 * showSearchStarError cover the search as a whole. Each section's StarSearchMore method on the
 * presenter matches a showSearchMore method on the view, which receives that section's entities
 * and the query text. Follow status changes arrive through setFollowStatus and setUnFollowStatus.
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

public interface SearchStarContract {
    interface View extends BaseView<Presenter> {
        boolean isActive();

        void showLoading();

        void showSearchStarEmpty();

        void showSearchStarError();

        /**
         * SearchStarTitleItem defines IDOL 11, WEIBO 12 and INS 13 as the search types for the
         * three sections these success methods fill.
         */
        void showSearchIdolStarSuccess(ArrayList<FollowStarEntity> followStarEntities, SearchStarTitleItem searchStarTitleItem);

        void showSearchWeiboStarSuccess(ArrayList<FollowStarEntity> followStarEntities, SearchStarTitleItem searchStarTitleItem);

        void showSearchInsStarSuccess(ArrayList<FollowStarEntity> followStarEntities, SearchStarTitleItem searchStarTitleItem);

        void showNotifyIdol(ArrayList<FollowStarEntity> followStarEntities);

        void showNotifyWeibo(ArrayList<FollowStarEntity> followStarEntities);

        void showNotifyIns(ArrayList<FollowStarEntity> followStarEntities);

        void showFollowDialog(String message, boolean showIdolInviteFirst);

        /**
         * Passes the section's full entity list together with the query text, instead of a title
         * item.
         */
        void showSearchMoreIdol(ArrayList<FollowStarEntity> starInfoListItems, String searchContent);

        void showSearchMoreWeibo(ArrayList<FollowStarEntity> starInfoListItems,String searchContent);

        void showSearchMoreIns(ArrayList<FollowStarEntity> starInfoListItems,String searchContent);
    }

    interface Presenter extends BasePresenter {
        void searchStar(String searchContent);

        /**
         * The three StarSearchMore methods take no arguments. The presenter must therefore keep
         * the last query and the section results from searchStar to hand them to the matching
         * showSearchMore method.
         */
        void StarSearchMoreIdol();

        void StarSearchMoreWeibo();

        void StarSearchMoreIns();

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
