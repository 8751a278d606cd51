/*
 * Loads the sprite detail for a view through two separate requests, one for sprite info and one
 * for star info, both started from requestDetail. Loading is shown once before both, and each
 * success or error callback dismisses it, so whichever request answers first ends the loading
 * state. With no network it stops early with a toast and starts neither request. Results pass
 * through handleResponse, which only logs them and returns them unchanged.
 */
package com.ixrivex.android.activity.main.sprite.presenter;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.idolcard.IdolSpriteStar;
import com.ixrivex.android.activity.main.idolcard.contract.IdolSpriteDetailContract;
import com.ixrivex.android.activity.main.sprite.IdolSprite;
import com.ixrivex.android.activity.main.sprite.task.GetIdolSpriteInfoCallback;
import com.ixrivex.android.activity.main.sprite.task.GetIdolSpriteInfoTask;
import com.ixrivex.android.activity.main.sprite.task.GetIdolSpriteStarInfoCallback;
import com.ixrivex.android.activity.main.sprite.task.GetIdolSpriteStarInfoTask;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;

public class IdolSpriteDetailPresenter implements IdolSpriteDetailContract.Presenter {
	private IdolSpriteDetailContract.View mView;
	private final GetIdolSpriteInfoTask spritetask;
	private final GetIdolSpriteStarInfoTask startask;
	private String userId;

	public IdolSpriteDetailPresenter(IdolSpriteDetailContract.View view, String userId) {
		this.mView = view;
		this.userId = userId;
		spritetask = new GetIdolSpriteInfoTask();
		startask = new GetIdolSpriteStarInfoTask();
	}

	@Override
	public void start() {

	}

	@Override
	public void destroy() {

	}

	@Override
	public void requestDetail() {
		mView.showLoading();
		// The loading shown just above is dismissed again before returning, so it does not stay on
		// screen.
		if (!NetworkUtil.checkNet(IdolApplication.getContext())) {
			mView.dismissLoading();
			UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources()
					.getString(R.string.idol_on_network_error_new));
			return;
		}

		spritetask.getDetailInfo(new GetIdolSpriteInfoCallback() {
			@Override
			public void getIdolSpriteInfoSuccess(IdolSprite idolSprite) {
				// A view that is no longer active gets no update at all, not even the loading
				// dismissal.
				if (!mView.isActive()) {
					return;
				}
				mView.dismissLoading();
				mView.getDetailConfigSuccess(handleResponse(idolSprite));
			}

			@Override
			public void getIdolSpriteInfoError() {
				mView.dismissLoading();
				mView.getDetailConfigError();
			}

			@Override
			public void getIdolSpriteInfoFinish() {

			}
		});

		// Each request reports to its own pair of view methods, so a failure of one does not touch
		// the other's result.
		startask.getDetailInfo(new GetIdolSpriteStarInfoCallback() {
			@Override
			public void getIdolSpriteInfoSuccess(IdolSpriteStar idolSpriteMon) {
				if (!mView.isActive()) {
					return;
				}
				mView.dismissLoading();
				mView.getDetailStarConfigSuccess(handleResponse(idolSpriteMon));
			}

			@Override
			public void getIdolSpriteInfoError() {
				mView.dismissLoading();
				mView.getDetailStarConfigError();
			}

			@Override
			public void getIdolSpriteInfoFinish() {

			}
		});
	}

	/**
	 * The overload is chosen by argument type; a null result is logged and passed on as it is.
	 */
	public IdolSprite handleResponse(IdolSprite mIdolSprite) {
		Logs.i(">>>+++handleResponse IdolSprite==" + mIdolSprite);
		return mIdolSprite;
	}

	public IdolSpriteStar handleResponse(IdolSpriteStar mIdolSpriteMon) {
		Logs.i(">>>+++handleResponse IdolSpriteMon==" + mIdolSpriteMon);
		return mIdolSpriteMon;
	}

}
