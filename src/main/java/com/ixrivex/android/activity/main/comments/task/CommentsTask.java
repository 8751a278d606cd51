/*
 * Fetches a comment list from a given URL with form parameters and passes each response, error and
 * completion on to a CommentsTaskListener. Callers get the single shared instance from getInstance
 * and call startGetComments. That method builds a Retrofit ApiService, gets an Observable from
 * getBaseComments, and hands it to IdolHttpRequest.setSubscribe together with an observer that
 * forwards to the listener.
 */
package com.ixrivex.android.activity.main.comments.task;

import com.ixrivex.android.activity.main.comments.bean.BaseCommentListResponse;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.Map;

import rx.Observable;
import rx.Observer;

public class CommentsTask {
	private CommentsTask(){

	}
	/**
	 * Stays null until the first getInstance call creates it.
	 */
	private static CommentsTask instance = null;
	public static CommentsTask getInstance(){
		// The outer check skips the class lock once the instance exists. The inner check stops two
		// threads that both saw null from each creating one.
		if(instance == null){
			synchronized (CommentsTask.class) {
				if(instance == null){
					instance = new CommentsTask();
				}
			}
		}
		return instance;
	}

	/*************************************************************************
	 * * 功能描述:开始获取评论
	 *
	 */
	public  void startGetComments(String url,
			Map<String, Object> postFormMap,final CommentsTaskListener listener) {
		
		// A new ApiService proxy is created from RetrofitUtil's Retrofit object on every call.
		ApiService api = RetrofitUtil.getRetrofit().create(ApiService.class);
		
		Observable<BaseCommentListResponse> observable=api.getBaseComments(url, postFormMap);
		// Each callback forwards only when the listener is non-null, so passing null still makes
		// the request but drops its results.
		IdolHttpRequest.getInstance().setSubscribe(observable,new Observer<BaseCommentListResponse>() {
			@Override
			public void onCompleted() {
				if(listener!=null){
					listener.onCompleted();
				}
			}

			@Override
			public void onError(Throwable error) {
				if(listener!=null){
					listener.onError(error);
				}
			}

			@Override
			public void onNext(BaseCommentListResponse commentListResponse) {
				if(listener!=null){
					listener.onNext(commentListResponse);
				}
			}
		});
	}
}
