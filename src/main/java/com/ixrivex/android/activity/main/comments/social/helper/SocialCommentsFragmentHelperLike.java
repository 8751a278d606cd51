/*
 * Toggles the like state of a social feed item when its like icon is tapped. It updates the icon,
 * the item's like flag and its count locally first, then posts the new state to the server. The
 * single entry point praise runs its guards in order: login state, a repeated-tap check, then
 * network availability. A failed guard leads to a jump to login, a silent return or a toast. The
 * shared instance is created lazily under a class lock and holds no state of its own.
 */
package com.ixrivex.android.activity.main.comments.social.helper;

import android.widget.ImageView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

public class SocialCommentsFragmentHelperLike {

	private static SocialCommentsFragmentHelperLike instance;

	private SocialCommentsFragmentHelperLike() {

	}

	/**
	 * Lazy creation with a double null test: the outer test skips the lock once the instance
	 * exists, and the inner one makes a thread that waited on the lock reuse the instance the
	 * first thread created.
	 */
	public static SocialCommentsFragmentHelperLike getInstance() {

		if (instance == null) {
			synchronized (SocialCommentsFragmentHelperLike.class) {
				if (instance == null) {
					instance = new SocialCommentsFragmentHelperLike();
				}
			}
		}
		return instance;
	}
	
	
	/**
	 * Reads and writes the given item in place, so whoever holds that same item object sees the
	 * new flag and count. A null item passes all guards but matches neither branch, so nothing
	 * changes and no request is sent.
	 */
	public void praise(ImageView praiseImageView, boolean mIdolDBHelper, MainFoundsocialDetailItem mainFoundsocialDetailItem){

		int mUserLoginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
		if (mUserLoginState == 1) {// 已登录
			// Returns silently when IdolUtil.isFastDoubleClick(1000) returns true, so a quick
			// double tap cannot toggle the like twice in a row.
			if (IdolUtil.isFastDoubleClick(1000)) {
				return;
			}
			boolean isnetwork = IdolUtil
					.checkNet(IdolApplication.getContext());
			if (isnetwork) {

				/**
				 * 点赞统计
				 */
				if (mainFoundsocialDetailItem != null && mainFoundsocialDetailItem.getIsattituded() == 1) {// 已经是点赞状态
					// Unlike path: the statistics call gets 1 as its last argument, the flag
					// before the toggle, while the like branch below passes 0.
					IdolUtilstatistical.socialLikeClick(mainFoundsocialDetailItem, mainFoundsocialDetailItem.getStar(),2,1);
					IdolApplication
					.getImageLoader().cacheResourceImage(
							new ImageWrapper(praiseImageView),
							R.drawable.ic_like_n);

					mainFoundsocialDetailItem.setIsattituded(0);
					// The count is clamped at zero: a liked item with count 5 becomes 4, but one
					// whose count is already 0 stays 0 instead of going to -1.
					int mAttitude = mainFoundsocialDetailItem.getAttitude() - 1;
					if(mAttitude < 0){
						mainFoundsocialDetailItem.setAttitude(0);
					}else{
						mainFoundsocialDetailItem.setAttitude(mAttitude);
					}
					
					// The body sends attitude 0 for the removed like, with the star id and the
					// item id naming the target; getStar() must be non-null here and in the
					// statistics call above.
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("starid", mainFoundsocialDetailItem.getStar().getSid());
					map.put("attitude", 0);
					map.put("objid", mainFoundsocialDetailItem.get_id());

					ApiService mApiService = RetrofitUtil.getRetrofit().create(
							ApiService.class);
					String url = "https://update.service.example/api_moblie_idol_star_dongtai.php?action=commit_message_attitude";

					// The observer only logs, so the icon, flag and count already changed above
					// stay as they are whether the request succeeds or fails.
					IdolHttpRequest.setSubscribe(
							mApiService.commitMsgAttitude(url, map),
							new Observer<NormalResponse>() {

								@Override
								public void onCompleted() {
									Logs.i("onCompleted");
								}

								@Override
								public void onError(Throwable e) {
									Logs.i("onError ：" + e.toString());
								}

								@Override
								public void onNext(NormalResponse response) {
									Logs.i("onNext：" + response.toString());
								}
							});

				} else if (mainFoundsocialDetailItem != null && mainFoundsocialDetailItem.getIsattituded() == 0) {

					IdolUtilstatistical.socialLikeClick(mainFoundsocialDetailItem, mainFoundsocialDetailItem.getStar(),2,0);
					
					IdolApplication
					.getImageLoader().cacheResourceImage(
							new ImageWrapper(praiseImageView),
							R.drawable.ic_like_p);

					// Like path: the count has no upper clamp, so a count of 4 simply becomes 5,
					// and the request below sends attitude 1.
					mainFoundsocialDetailItem.setIsattituded(1);
					int mAttitude = mainFoundsocialDetailItem.getAttitude() + 1;
					mainFoundsocialDetailItem.setAttitude(mAttitude);
					
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("starid", mainFoundsocialDetailItem.getStar().getSid());
					map.put("attitude", 1);
					map.put("objid", mainFoundsocialDetailItem.get_id());

					ApiService mApiService = RetrofitUtil.getRetrofit().create(
							ApiService.class);
					String url = "https://update.service.example/api_moblie_idol_star_dongtai.php?action=commit_message_attitude";

					IdolHttpRequest.setSubscribe(
							mApiService.commitMsgAttitude(url, map),
							new Observer<NormalResponse>() {

								@Override
								public void onCompleted() {
									Logs.i("onCompleted");
								}

								@Override
								public void onError(Throwable e) {
									Logs.i("onError ：" + e.toString());
								}

								@Override
								public void onNext(NormalResponse response) {
									Logs.i("onNext：" + response.toString());
								}
							});
				}

			} else {
				// Offline: nothing changes locally and no request is sent; only a toast is shown.
				UIHelper.ToastMessage(IdolApplication.getContext(),
						IdolApplication.getContext().getResources()
						.getString(R.string.idol_init_network_error_msg));
			}
		} else {
			// Any login state other than 1 sends the user to the login flow instead of toggling
			// anything.
			IdolUtil.jumpTouserLogin(4);
		}
	
	}
	
}
