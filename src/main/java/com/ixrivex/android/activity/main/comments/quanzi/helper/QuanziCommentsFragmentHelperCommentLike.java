/*
 * Toggles the current user's like on a comment. It first passes a double-click guard, a login
 * check and a network check. It then flips the item's liked flag and count, redraws the like icon
 * and count in the row at once, reports statistics and sends the new state to the server in the
 * background. The local change is made before the request, and the empty request callbacks leave
 * it in place whatever the server answers.
 */
package com.ixrivex.android.activity.main.comments.quanzi.helper;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.apis.CommitCommentAttitudeRequest;
import com.ixrivex.android.apis.CommitCommentAttitudeResponse;
import com.ixrivex.android.apis.UserFeedCommitCommentAttitudeRequest;
import com.ixrivex.android.apis.UserFeedCommitCommentAttitudeResponse;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.UIHelper;

public class QuanziCommentsFragmentHelperCommentLike {

    /**
     * item is read before any null check, so it must not be null. quanziHuatiMessage supplies the
     * circle id for the request, and item is changed in place so the row keeps showing the new
     * state.
     */
    public static void praise(final BaseViewHolder holder, final int from, final BaseComment item, final QuanziNew quanziNew, final QuanziHuatiMessage quanziHuatiMessage) {
        //避免快速点击
        if (IdolUtil.isFastDoubleClick(1000)) {
            return;
        }

        // Only login state 1 goes on; the empty branch is the logged-in case.
        if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {//已登录

        } else {//未登录
            // Any other state opens the login screen, passing 4, and drops the tap.
            IdolUtil.jumpTouserLogin(4);
            return;
        }


        // Offline, nothing changes except a network error toast.
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            // An isattituded value other than 1 or 0 matches neither branch, so nothing happens.
            if (item.getIsattituded() == 1) {//已点赞，取消点赞
                //统计上报
                IdolUtilstatistical.initUpMainQuanziHuatiDetail_comment_like(quanziNew, quanziHuatiMessage, 1);

                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_n, (ImageView) holder.getView(R.id.imgv_comment_like));
                item.setIsattituded(0);
                // The decrement is clamped at zero: attitude 3 becomes 2, and attitude 0 stays 0.
                item.setAttitude(item.getAttitude() - 1 >= 0 ? (item.getAttitude() - 1) : 0);


                // A count of zero shows the "赞" label instead of a number.
                if (item != null && item.getAttitude() > 0) {
                    holder.setText(R.id.tv_comment_like, "" + item.getAttitude());
                } else {
                    holder.setText(R.id.tv_comment_like, "赞");
                }


                // The codes 170010 and 17003 send the user-feed attitude request, and other codes
                // send the general one. "0" asks to remove the like.
                if (from == 170010 || from == 17003) {
                    UserFeedCommitCommentAttitudeRequest.Builder userFeedCommitCommentAttitudeBuilder =
                            new UserFeedCommitCommentAttitudeRequest.Builder(quanziHuatiMessage.getQzid(), "0", item.get_id());
                    UserFeedCommitCommentAttitudeRequest userFeedCommitCommentAttitudeRequest = userFeedCommitCommentAttitudeBuilder.create();

                    // The callbacks are empty, so the change already shown stays whatever the
                    // server returns.
                    RestHttpUtil.getInstance(IdolApplication.getContext()).request(userFeedCommitCommentAttitudeRequest, new ResponseListener<UserFeedCommitCommentAttitudeResponse>() {
                        @Override
                        public void onComplete(UserFeedCommitCommentAttitudeResponse UserFeedCommitCommentAttitudeResponse) {
                        }

                        @Override
                        public void onRestException(RestException e) {

                        }
                    });
                } else {
                    CommitCommentAttitudeRequest.Builder commitCommentAttitudeBuilder =
                            new CommitCommentAttitudeRequest.Builder(quanziHuatiMessage.getQzid(), "0", item.get_id());
                    CommitCommentAttitudeRequest commitCommentAttitudeRequest = commitCommentAttitudeBuilder.create();

                    RestHttpUtil.getInstance(IdolApplication.getContext()).request(commitCommentAttitudeRequest, new ResponseListener<CommitCommentAttitudeResponse>() {
                        @Override
                        public void onComplete(CommitCommentAttitudeResponse CommitCommentAttitudeResponse) {
                        }

                        @Override
                        public void onRestException(RestException e) {

                        }
                    });

                }

            } else if (item.getIsattituded() == 0) {
                //统计上报
                IdolUtilstatistical.initUpMainQuanziHuatiDetail_comment_like(quanziNew, quanziHuatiMessage, 0);

                // Liking updates the icon, flag and count first: attitude 2 becomes 3 and is shown
                // as a number.
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_p, (ImageView) holder.getView(R.id.imgv_comment_like));
                item.setIsattituded(1);
                item.setAttitude(item.getAttitude() + 1);
                holder.setText(R.id.tv_comment_like, "" + item.getAttitude());

                // Same endpoint choice as the unlike branch, with "1" asking to add the like.
                if (from == 170010 || from == 17003) {
                    UserFeedCommitCommentAttitudeRequest.Builder userFeedCommitCommentAttitudeBuilder =
                            new UserFeedCommitCommentAttitudeRequest.Builder(quanziHuatiMessage.getQzid(), "1", item.get_id());
                    UserFeedCommitCommentAttitudeRequest userFeedCommitCommentAttitudeRequest = userFeedCommitCommentAttitudeBuilder.create();

                    RestHttpUtil.getInstance(IdolApplication.getContext()).request(userFeedCommitCommentAttitudeRequest, new ResponseListener<UserFeedCommitCommentAttitudeResponse>() {
                        @Override
                        public void onComplete(UserFeedCommitCommentAttitudeResponse UserFeedCommitCommentAttitudeResponse) {
                        }

                        @Override
                        public void onRestException(RestException e) {

                        }
                    });
                } else {
                    CommitCommentAttitudeRequest.Builder commitCommentAttitudeBuilder =
                            new CommitCommentAttitudeRequest.Builder(quanziHuatiMessage.getQzid(), "1", item.get_id());
                    CommitCommentAttitudeRequest commitCommentAttitudeRequest = commitCommentAttitudeBuilder.create();

                    RestHttpUtil.getInstance(IdolApplication.getContext()).request(commitCommentAttitudeRequest, new ResponseListener<CommitCommentAttitudeResponse>() {
                        @Override
                        public void onComplete(CommitCommentAttitudeResponse CommitCommentAttitudeResponse) {
                        }

                        @Override
                        public void onRestException(RestException e) {

                        }
                    });

                }
            }


        } else {
            // The toast text comes from the network error string resource.
            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
        }

    }
}
