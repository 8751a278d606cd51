/*
 * Loads a photo's comments page by page through StarGetCommentsTask and sends each reply to the
 * matching View method. Before each request, mLoadType records the load kind: 0 for initial, 1 for
 * refresh, 2 for load more. latestOnly() then wraps the shared starGetCommentsCallback so that
 * only the newest request's reply reaches it. That shared callback numbers each comment's floor
 * from pageStart, sets its item type to 5, and calls the success, empty or error method for the
 * current load kind. Likes go through PhotoCommentsLikeTask.
 */
package com.ixrivex.android.activity.main.photo.v2.presenter;

import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.activity.main.photo.v2.contract.StarPhotoDetailListContract;
import com.ixrivex.android.activity.main.photo.v2.task.PhotoCommentsLikeCallback;
import com.ixrivex.android.activity.main.photo.v2.task.PhotoCommentsLikeTask;
import com.ixrivex.android.activity.main.photo.v2.task.StarGetCommentsCallback;
import com.ixrivex.android.activity.main.photo.v2.task.StarGetCommentsTask;
import com.ixrivex.android.apis.StarPlanNewsCommentListResponsev2;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtil;

import java.util.Arrays;

public class StarPhotoDetailListPresenter implements StarPhotoDetailListContract.Presenter {

    private int starId;
    private String messageId;
    /**
     * Sort type sent with every request; changeType replaces it before reloading.
     */
    private String type = "latest";
    /**
     * Load kind of the newest request. Replies are routed by this value, so it must be set before
     * latestOnly() captures it.
     */
    private int mLoadType = 0;
    /**
     * Last page shown. Initial and refresh replies reset it to 1, and a non-empty load-more reply
     * advances it by one, so a failed or empty load more asks for the same page again.
     */
    private int pageStart = 1;
    private boolean hasMore = true;
    /**
     * Counts comment requests, so a reply can tell whether a newer load has started since.
     */
    private int mRequestSeq = 0;


    private StarPhotoDetailListContract.View mView;

    private final StarGetCommentsTask starGetCommentsTask;
    private final PhotoCommentsLikeTask photoCommentsLikeTask;

    public StarPhotoDetailListPresenter(StarPhotoDetailListContract.View view, int starId, String messageId) {
        this.mView = view;
        this.starId = starId;
        this.messageId = messageId;

        starGetCommentsTask = new StarGetCommentsTask();
        photoCommentsLikeTask = new PhotoCommentsLikeTask();
    }

    @Override
    public void start() {

    }

    @Override
    public void initList() {
        // Set before the network check. On the offline path no request is sent, yet a pending
        // reply of another kind now fails latestOnly()'s load-kind check and is dropped.
        mLoadType = 0;
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            starGetCommentsTask.getComments(starId, messageId, 1, null,  type, latestOnly());
        } else {
            mView.showInitListError();
        }
    }

    @Override
    public void refreshList() {
        // Sends the same request as initList; only the load kind differs, so the reply reaches the
        // View's refresh methods.
        mLoadType = 1;
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            starGetCommentsTask.getComments(starId, messageId, 1, null,  type, latestOnly());
        } else {
            mView.showRefreshListError();
        }
    }

    @Override
    public void loadMore() {
        mLoadType = 2;
        // Asks for the page after pageStart, with no network check. Example: with pageStart 1 it
        // asks for page 2, and pageStart becomes 2 only if the reply holds comments.
        starGetCommentsTask.getComments(starId, messageId, pageStart+1, null,  type, latestOnly());
    }

    @Override
    public void changeType(String type) {
        // Stored first so this request and later ones use the new type; the reload is routed as an
        // initial load.
        this.type = type;
        mLoadType = 0;
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            starGetCommentsTask.getComments(starId, messageId, 1, null,  type, latestOnly());
        } else {
            mView.showInitListError();
        }
    }

    @Override
    public void commentLike(String commentsId, boolean attitude) {
        // The star id is passed to the task as a string.
        photoCommentsLikeTask.commentLike(String.valueOf(starId), commentsId, attitude, new PhotoCommentsLikeCallback() {
            @Override
            public void commentsLikeSuccess(final NormalResponse normalresponse) {

            }

            @Override
            public void commentsLikeError() {

            }

            @Override
            public void commentsLikeFinish() {

            }
        });

    }

    @Override
    public boolean haveMoreDate() {
        return hasMore;
    }

    /**
     * Builds the callback for one request. It takes the next sequence number and the current load
     * kind, and passes success or error on only if no newer request has been numbered and the load
     * kind is unchanged. Example: loadMore gets seq 4, then a refresh gets seq 5. When the reply
     * for seq 4 arrives it is dropped, so it is never routed as refresh data.
     */
    private StarGetCommentsCallback latestOnly() {
        final int seq = ++mRequestSeq;
        final int loadType = mLoadType;
        return new StarGetCommentsCallback() {
            @Override
            public void getCommentsSuccess(final StarPlanNewsCommentListResponsev2 response) {
                if (seq == mRequestSeq && loadType == mLoadType) {
                    starGetCommentsCallback.getCommentsSuccess(response);
                }
            }

            @Override
            public void getCommentsError() {
                if (seq == mRequestSeq && loadType == mLoadType) {
                    starGetCommentsCallback.getCommentsError();
                }
            }

            @Override
            public void getCommentsFinish() {
                // Finish is passed on without the check.
                starGetCommentsCallback.getCommentsFinish();
            }
        };
    }


    /**
     * Shared by every request. It reads mLoadType and pageStart when a reply arrives, so it must
     * only see replies that latestOnly() lets through.
     */
    private StarGetCommentsCallback starGetCommentsCallback = new StarGetCommentsCallback() {

        @Override
        public void getCommentsSuccess(final StarPlanNewsCommentListResponsev2 response) {
            // Replies are ignored once the View reports that it is not active.
            if (!mView.isActive()) {
                return;
            }
            // Routing reads mLoadType when the reply arrives. Replies from a load that a newer
            // load has replaced are dropped before they reach this point.
            switch (mLoadType) {
                case 0://init
                // Kind 3 is routed exactly like an initial load.
                case 3:
                    pageStart = 1;
                    if (response != null  && response.list != null && response.list.length > 0) {
                        int i = 0;
                        for (BaseComment comment : response.list) {
                            i++;
                            // With pageStart reset to 1, the floor is just the position in the
                            // reply: the third comment gets (1 - 1) * 10 + 3 = 3.
                            comment.setUserFloor((pageStart - 1) * 10 + i);
                            comment.setItemType(5);
                        }
                        mView.showInitListSuccess(Arrays.asList(response.list), response.allcount);

                    } else {
                        mView.showInitListEmpty();
                    }
                    break;
                case 1://refresh
                    pageStart = 1;
                    if (response != null  && response.list != null && response.list.length > 0) {
                        int i = 0;
                        for (BaseComment comment : response.list) {
                            i++;
                            comment.setUserFloor((pageStart - 1) * 10 + i);
                            comment.setItemType(5);
                        }
                        mView.showRefreshListSuccess(Arrays.asList(response.list), response.allcount);

                    } else {
                        mView.showRefreshListEmpty();
                    }
                    break;
                case 2://loadmore
                    if (response != null  && response.list != null && response.list.length > 0) {
                        // Advanced before numbering, so floors continue past earlier pages.
                        // Example: when pageStart goes from 1 to 2, the third comment gets (2 - 1)
                        // * 10 + 3 = 13.
                        pageStart++;
                        int i = 0;
                        for (BaseComment comment : response.list) {
                            i++;
                            comment.setUserFloor((pageStart - 1) * 10 + i);
                            comment.setItemType(5);
                        }
                        mView.showLoadMoreSuccess(Arrays.asList(response.list), response.allcount);

                    } else {
                        // An empty page leaves pageStart unchanged.
                        mView.showLoadMoreEmpty();
                    }
                    break;

            }

        }

        @Override
        public void getCommentsError() {
            if (!mView.isActive()) {
                return;
            }
            // Errors are routed by the same load kind as successes, with kind 3 again treated as
            // initial.
            switch (mLoadType) {
                case 0://init
                case 3:
                    mView.showInitListError();
                    break;
                case 1://refresh
                    mView.showRefreshListError();
                    break;
                case 2://loadmore
                    mView.showLoadMoreError();
                    break;

            }

        }

        @Override
        public void getCommentsFinish() {

        }
    };

    @Override
    public void destroy() {

    }

}
