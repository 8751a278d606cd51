/*
 * Pairs the album-list screen with its presenter. The presenter runs the initial load, refresh and
 * paging, and the view has a success, error and empty callback for each of these.
 * getPhotoAlbumJumpItem supplies what is needed to open the album viewer, and showName passes the
 * action and star name back to the view.
 */
package com.ixrivex.android.activity.main.plandetail.v2.photo.contract;

import com.ixrivex.android.activity.main.plandetail.v2.photo.entity.PhotoAlbumJumpItem;
import com.ixrivex.android.activity.main.plandetail.v2.photo.entity.StatPhotoAlbumEntity;
import com.ixrivex.android.mvp.BasePresenter;
import com.ixrivex.android.mvp.BaseView;

import java.util.List;

public interface StarPhotoAlbumListContract {

    interface View extends BaseView<StarPhotoAlbumListContract.Presenter> {

        void showLoading();

        void showInitPhotoListSuccess(List<StatPhotoAlbumEntity> statPhotoEntityList);

        void showInitPhotoListError();

        void showInitPhotoListEmpty();

        void showRefreshPhotoListSuccess(List<StatPhotoAlbumEntity> statPhotoEntityList);

        void showRefreshPhotoListError();

        void showRefreshPhotoListEmpty();

        /**
         * moreData tells the view whether another page exists, so it can end the load-more footer
         * when it is false.
         */
        void showLoadMoreSuccess(List<StatPhotoAlbumEntity> statPhotoEntityList, boolean moreData);

        void showLoadMoreError();

        boolean isActive();

        void showName(String action, String starName);
    }

    interface Presenter extends BasePresenter {

        void initPhotoList();

        /**
         * Consulted before loadMore to decide whether another page should be requested at all.
         */
        boolean haveMoreDate();

        void refreshPhotoList();

        void loadMore();

        PhotoAlbumJumpItem getPhotoAlbumJumpItem();
    }
}
