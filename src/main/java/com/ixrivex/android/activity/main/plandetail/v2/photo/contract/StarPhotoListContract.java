/*
 * Defines the view and presenter roles for the single-photo list, with a success, error and empty
 * callback for the initial load and for a refresh. It follows the album contract but carries
 * StarPhotoEntity items and reports names through showShareName. getPhotoJumpItem supplies what
 * opening a photo needs.
 */
package com.ixrivex.android.activity.main.plandetail.v2.photo.contract;

import com.ixrivex.android.activity.main.plandetail.v2.photo.entity.PhotoJumpItem;
import com.ixrivex.android.activity.main.plandetail.v2.photo.entity.StarPhotoEntity;
import com.ixrivex.android.mvp.BasePresenter;
import com.ixrivex.android.mvp.BaseView;

import java.util.List;

public interface StarPhotoListContract {

    interface View extends BaseView<Presenter> {

        void showLoading();

        void showInitPhotoListSuccess(List<StarPhotoEntity> statPhotoEntityList);

        void showInitPhotoListError();

        void showInitPhotoListEmpty();

        void showRefreshPhotoListSuccess(List<StarPhotoEntity> statPhotoEntityList);

        void showRefreshPhotoListError();

        void showRefreshPhotoListEmpty();

        /**
         * moreData false means no further page exists.
         */
        void showLoadMoreSuccess(List<StarPhotoEntity> statPhotoEntityList, boolean moreData);

        void showLoadMoreError();

        boolean isActive();

        void  showShareName(String inside_name, String action, String starName);
    }

    interface Presenter extends BasePresenter {

        void initPhotoList();

        boolean haveMoreDate();

        void refreshPhotoList();

        void loadMore();

        PhotoJumpItem getPhotoJumpItem();
    }
}
