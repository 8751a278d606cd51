/*
 * Fetches one page of the Sina follow list for a uid and cursor and relays each event to
 * GetWeiBoFriendCallback directly on the observer's thread, keeping the subscription for destroy.
 */
package com.ixrivex.android.follow.task;

import com.ixrivex.android.apis.bean.WeiboBean;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class GetWeiBoFriendTask {

    private Subscription followSubscription;

    /**
     * uid and cursorLong are passed to getSinaFollowList as given, with no checks; the caller owns
     * paging.
     */
    public void getWeiBoFriend(final String uid, int cursorLong, final GetWeiBoFriendCallback getWeiBoFriendCallback) {
        ApiService followApi = RetrofitUtil.getRetrofit().create(ApiService.class);
        Observable followObservable = followApi.getSinaFollowList(uid, cursorLong);
        followSubscription = IdolHttpRequest.setSubscribe(followObservable, new Observer<WeiboBean>() {
            @Override
            public void onCompleted() {
                getWeiBoFriendCallback.getDataFinish();
            }

            @Override
            public void onError(Throwable e) {
                // After an error only getDataError fires; getDataFinish is reserved for normal
                // completion.
                getWeiBoFriendCallback.getDataError();
            }

            @Override
            public void onNext(WeiboBean weiboBean) {
                getWeiBoFriendCallback.getDataSuccess(weiboBean);
            }
        });
    }

    public void destroy() {
        if (followSubscription != null && !followSubscription.isUnsubscribed()) {
            followSubscription.unsubscribe();
        }
    }
}
