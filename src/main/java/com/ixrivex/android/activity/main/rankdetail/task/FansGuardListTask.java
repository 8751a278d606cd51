/*
 * Requests one page of a list for a given star id, with the page number and page size as
 * parameters. It subscribes to the Retrofit call through IdolHttpRequest and relays each Observer
 * event to FansGuardListCallback by posting a Runnable to a UI handler. Paging state lives with
 * the caller; each call sends exactly the page it is given. destroy cancels the most recent
 * request.
 */
package com.ixrivex.android.activity.main.rankdetail.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.FansGuardListResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class FansGuardListTask {

    /**
     * Holds only the latest request; a second getFansGuardList call before the first ends leaves
     * the first uncancellable.
     */
    private Subscription subscription;

    public void getFansGuardList(int starId, int page, int count, final FansGuardListCallback fansGuardListCallback) {
        Map<String, Object> params = new HashMap<>();
        // starid is sent as a String, while page and count go in as boxed Integers. For example,
        // starId 12, page 1 and count 20 give starid "12", page 1 and count 20.
        params.put("starid", String.valueOf(starId));
        params.put("page", page);
        params.put("count", count);
        subscription = IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class).getFansGuardList("https://data.fanapp.example/api_mobile_star_rank.php?action=get_fans_guardvote_days_list", params),
                new Observer<FansGuardListResponse>() {
                    @Override
                    public void onCompleted() {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                fansGuardListCallback.getFansGuardListFinish();
                            }
                        });

                    }

                    @Override
                    public void onError(Throwable e) {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                fansGuardListCallback.getFansGuardListError();
                            }
                        });

                    }

                    @Override
                    public void onNext(final FansGuardListResponse fansGuardkListResponse) {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                fansGuardListCallback.getFansGuardListSuccess(fansGuardkListResponse);
                            }
                        });

                    }
                });
    }

    /**
     * Cancels delivery of new events only; work already queued on the handler still reaches the
     * callback.
     */
    public void destroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * The fallback Handler is bound to the main looper explicitly, so it can be built from any
     * thread.
     */
    private Handler getUIHandler() {
        Handler handler;
        if (IdolApplication.getInstance().getUIHandler() != null) {
            handler = IdolApplication.getInstance().getUIHandler();
        } else {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

}
