/*
 * Toggles the current user's like on a subscribe detail. It checks the login state, a fast-repeat
 * click guard and the network, then flips the detail's liked flag and like count in place, swaps
 * the heart image and sends the new attitude to the server. One lazily created instance serves
 * every caller, and praise keeps no state of its own beyond the detail it is passed.
 */
package com.ixrivex.android.activity.main.comments.subscribe.helper;

import android.widget.ImageView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailAttitudestateRequest;
import com.ixrivex.android.apis.MainQuanziHuatiAttitudeResponse;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.UIHelper;

public class SubscribeCommentsFragmentHelperLike {

    private static SubscribeCommentsFragmentHelperLike instance;

    private SubscribeCommentsFragmentHelperLike() {

        super();
    }

    /**
     * Creates the instance on the first call. The second null check inside the lock stops two
     * threads that both passed the first check from each building an instance.
     */
    public static SubscribeCommentsFragmentHelperLike getInstance() {

        if (instance == null) {

            synchronized (SubscribeCommentsFragmentHelperLike.class) {

                if (instance == null) {

                    instance = new SubscribeCommentsFragmentHelperLike();

                }
            }
        }
        return instance;
    }

    /**
     * When the detail is null or its isattituded flag is neither 0 nor 1, nothing happens after
     * the network check: no image change, no request and no toast.
     */
    public void praise(final ImageView iv, final boolean parise, final IdolsubscribeDetail mSubscribeDetail) {

        final int loginstate = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
        // Only a login state of 1 goes on; any other value sends the user to login through
        // jumpTouserLogin(4).
        if (loginstate == 1) {

            // Returns without any change when IdolUtil.isFastDoubleClick(1000) is true, before the
            // network or the detail is touched.
            if (IdolUtil.isFastDoubleClick(1000)) {
                return;
            }
            boolean isConnect = IdolUtil.checkNet(IdolApplication.getContext());
            if (isConnect) {

                // Liked (1): undo the like. Statistics are logged with the detail before its flag
                // changes.
                if (mSubscribeDetail != null && mSubscribeDetail.getIsattituded() == 1) {

                    IdolUtilstatistical.subscribeLikeClick(mSubscribeDetail, 7, 1);

                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(iv), R.drawable.ic_like_n);

                    // The detail is updated locally before the request is sent, so views reading
                    // it show the change at once.
                    mSubscribeDetail.setIsattituded(0);

                    int likeNum = mSubscribeDetail.getZan_num();
                    likeNum = likeNum - 1;
                    // Clamps at zero: a count of 5 becomes 4, but a count of 0 stays 0 rather than
                    // going to -1.
                    if (likeNum < 0) {
                        likeNum = 0;
                    }

                    mSubscribeDetail.setZan_num(likeNum);

                    String id = mSubscribeDetail.get_id();
                    int attitude = 0;
                    GetMainFragmentsubscribeDetailAttitudestateRequest getMainFragmentsubscribeDetailAttitudestateRequest = new GetMainFragmentsubscribeDetailAttitudestateRequest.Builder(id, attitude).create();
                    // Both callbacks are empty, so the flag and count set above stay as they are
                    // whatever the server answers or if the request fails.
                    RestHttpUtil.getInstance(IdolApplication.getContext()).request(getMainFragmentsubscribeDetailAttitudestateRequest, new ResponseListener<MainQuanziHuatiAttitudeResponse>() {
                        @Override
                        public void onRestException(RestException error) {

                        }

                        @Override
                        public void onComplete(MainQuanziHuatiAttitudeResponse response) {

                        }
                    });

                } else if (mSubscribeDetail != null && mSubscribeDetail.getIsattituded() == 0) {

                    // Not liked (0): add the like. This mirrors the branch above with attitude 1
                    // and no upper bound on the count, so 5 becomes 6.
                    IdolUtilstatistical.subscribeLikeClick(mSubscribeDetail, 7, 0);

                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(iv), R.drawable.ic_like_p);

                    mSubscribeDetail.setIsattituded(1);

                    int likeNum = mSubscribeDetail.getZan_num();
                    likeNum = likeNum + 1;

                    mSubscribeDetail.setZan_num(likeNum);

                    String id = mSubscribeDetail.get_id();
                    int attitude = 1;
                    GetMainFragmentsubscribeDetailAttitudestateRequest getMainFragmentsubscribeDetailAttitudestateRequest = new GetMainFragmentsubscribeDetailAttitudestateRequest.Builder(id, attitude).create();
                    RestHttpUtil.getInstance(IdolApplication.getContext()).request(getMainFragmentsubscribeDetailAttitudestateRequest, new ResponseListener<MainQuanziHuatiAttitudeResponse>() {
                        @Override
                        public void onRestException(RestException error) {

                        }

                        @Override
                        public void onComplete(MainQuanziHuatiAttitudeResponse response) {

                        }
                    });

                }

            } else {
                // Offline: only a network error toast is shown, and the detail is left unchanged.
                UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
            }

        } else {
            IdolUtil.jumpTouserLogin(4);
        }

    }

}
