/*
 * Requests a user's honor list through a Retrofit/RxJava observable and reports the outcome to a
 * UserHonorViewListCallback on the UI thread. One shared instance keeps the subscription from the
 * latest request, which destroy cancels. Every callback call is posted to a Handler rather than
 * run on the observer's own thread.
 */
package com.ixrivex.android.activity.main.pageuser.userhonor.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.bean.GuardHonorResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.logger.Logs;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class UserHonorViewListTask {
	private static UserHonorViewListTask instance;
	/**
	 * Holds only the most recent request's subscription, so a new getList call replaces it and
	 * destroy can cancel only that one.
	 */
	private Subscription subscription;

	private UserHonorViewListTask() {
	}

	/**
	 * Double-checked lazy creation under the class lock, so concurrent first calls still share one
	 * instance.
	 */
	public static UserHonorViewListTask getInstance() {
		if (instance == null) {
			synchronized (UserHonorViewListTask.class) {
				if (instance == null) {
					instance = new UserHonorViewListTask();
				}
			}
		}
		return instance;
	}

	/**
	 * 获取用户荣誉列表
	 */
	public void getList(String uid, final UserHonorViewListCallback callback) {
		Map<String, Object> map = new HashMap<String, Object>();
		// The request parameter carries the uid under the key "userid".
		map.put("userid", uid);

		Observable<GuardHonorResponse> observable = RetrofitUtil.getRetrofit().create(ApiService.class).getUserRankHonor("https://data.example/api_moblie.php?action=get_user_honor_list", map);
		subscription = IdolHttpRequest.setSubscribe(observable, new Observer<GuardHonorResponse>() {
			@Override
			public void onCompleted() {
				// Finish is posted from onCompleted on its own, apart from any success or error
				// sent from onNext.
				getUIHandler().post(new Runnable() {
					@Override
					public void run() {
						callback.getDetailConfigFinish();
					}
				});
			}

			@Override
			public void onError(Throwable e) {
				Logs.i(">>>+++UserHonorViewListTask onError Throwable ==" + e.toString());
				getUIHandler().post(new Runnable() {
					@Override
					public void run() {
						callback.getDetailConfigError();
					}
				});
			}

			@Override
			public void onNext(final GuardHonorResponse response) {
				Logs.i(">>>+++UserHonorViewListTask onNext response ==" + response.toString());
				// A missing response or a null or empty list is reported as an error, not as a
				// success with no items.
				if (response != null && response.list != null && response.list.size() > 0) {
					getUIHandler().post(new Runnable() {
						@Override
						public void run() {
							callback.getDetailConfigSuccess(response);
						}
					});
				} else {
					getUIHandler().post(new Runnable() {
						@Override
						public void run() {
							callback.getDetailConfigError();
						}
					});
				}
				
			}
		});
	}

	public void destroy(){
		// This check makes destroy harmless when no request was started or the subscription has
		// already ended.
		if (subscription != null && !subscription.isUnsubscribed()) {
			subscription.unsubscribe();
		}
	}

	private Handler getUIHandler() {
		// Uses the application's shared handler when it exists; otherwise a new main-looper
		// Handler, so callbacks reach the UI thread either way.
		if (IdolApplication.getInstance().getUIHandler() != null) {
			return IdolApplication.getInstance().getUIHandler();
		}
		return new Handler(Looper.getMainLooper());
	}
	

}
