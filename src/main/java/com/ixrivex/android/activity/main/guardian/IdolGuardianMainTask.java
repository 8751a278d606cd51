/*
 * Wraps two guardian-calendar API calls behind static methods. Each creates the Retrofit
 * ApiService, gets an Rx Observable for the request from the token and parameter map, and hands it
 * to IdolHttpRequest.setSubscribe. It subscribes with an Observer that forwards every callback to
 * the caller's listener. initCalendarList delivers an IdolGuardianListcalendarResponse and
 * setCalendar an IdolGuardianDetailSetResponse. Threading and scheduling are left to setSubscribe.
 */
package com.ixrivex.android.activity.main.guardian;

import com.ixrivex.android.activity.main.guardian.bean.IdolGuardianDetailSetResponse;
import com.ixrivex.android.activity.main.guardian.bean.IdolGuardianListcalendarResponse;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.Map;

import rx.Observable;
import rx.Observer;

public class IdolGuardianMainTask {
    /**
     * The token and map go to the service method unchanged. A null listener still sends the
     * request but discards its outcome.
     */
    public static void initCalendarList(String token, Map<String, Object> map, final InitListener listener) {
        Observable<IdolGuardianListcalendarResponse> observable = RetrofitUtil.getRetrofit().create(ApiService.class).getIdolGuardiancalendarList(token, map);
        IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<IdolGuardianListcalendarResponse>() {

            @Override
            public void onCompleted() {
                if (listener != null)
                    listener.onCompleted();

            }

            @Override
            public void onError(Throwable e) {
                if (listener != null)
                    listener.onError(e);
            }

            @Override
            public void onNext(IdolGuardianListcalendarResponse t) {
                if (listener != null)
                    listener.onNext(t);
            }

        });
    }


    /**
     * Callback for initCalendarList. It follows the Rx Observer contract: onNext for each response
     * and then onCompleted, or onError in place of onCompleted.
     */
    public interface InitListener {
        public void onError(Throwable e);

        public void onCompleted();

        public void onNext(IdolGuardianListcalendarResponse t);
    }

    /**
     * Same flow as initCalendarList, but for the set request and its SetListener. A null listener
     * is allowed and just ignores the result.
     */
    public static void setCalendar(String token, Map<String, Object> map, final SetListener listener) {
        Observable<IdolGuardianDetailSetResponse> observable = RetrofitUtil.getRetrofit().create(ApiService.class).setIdolGuardiancalendar(token, map);
        IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<IdolGuardianDetailSetResponse>() {

            @Override
            public void onCompleted() {
                if (listener != null)
                    listener.onCompleted();

            }

            @Override
            public void onError(Throwable e) {
                if (listener != null)
                    listener.onError(e);
            }

            @Override
            public void onNext(IdolGuardianDetailSetResponse t) {
                if (listener != null)
                    listener.onNext(t);
            }

        });
    }


    /**
     * Callback for setCalendar, with the same order of calls as InitListener.
     */
    public interface SetListener {
        public void onError(Throwable e);

        public void onCompleted();

        public void onNext(IdolGuardianDetailSetResponse t);
    }

}
