/*
 * Toggles the current user's like on one comment reply and updates its row at once. praise checks
 * three guards in order: a repeated tap within 1000 ms, a logged-out user (who is sent to login)
 * and no network (which shows a toast). It then flips the item's isattituded flag, adjusts its
 * attitude count, redraws the like icon and count in the holder, and sends "1" for like or "0" for
 * unlike to one of two endpoints chosen by the from code. The server's answer is ignored, so the
 * local state is what the user sees whatever the outcome.
 */
package com.ixrivex.android.activity.main.comments.quanzi.single.helper;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.apis.CommitCommentAttitudeRequest;
import com.ixrivex.android.apis.CommitCommentAttitudeResponse;
import com.ixrivex.android.apis.UserFeedCommitCommentAttitudeRequest;
import com.ixrivex.android.apis.UserFeedCommitCommentAttitudeResponse;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;

/**
 * Holds only the static praise method and keeps no state of its own.
 */
public class QuanziCommentsSingleFragmentHelperCommentLike {
    public static void praise(BaseViewHolder holder, int from, final String qzid, final BaseComment comment, final RecommentMessage item) {
        // Drops the tap when IdolUtil.isFastDoubleClick(1000) reports true.
        if (IdolUtil.isFastDoubleClick(1000)) {
            return;
        }
        int userLogin = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
        // Only login state 1 may like; any other value opens the login screen with argument 4 and
        // stops.
        if (userLogin != 1) {
            IdolUtil.jumpTouserLogin(4);
            return;
        }
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            // The comment is currently liked, so the row switches to the unliked icon and the
            // count goes down.
            if (item.getIsattituded() == 1) {
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_n, (ImageView) holder.getView(R.id.imgv_comment_like));
                item.setIsattituded(0);
                // Clamps at zero: a count of 5 becomes 4, while a count already at 0 stays 0
                // instead of going to -1.
                item.setAttitude(item.getAttitude() - 1 >= 0 ? item.getAttitude() - 1 : 0);
                // A positive count is shown as its number; zero shows the fixed label text instead
                // of "0".
                if (item != null && item.getAttitude() > 0) {
                    holder.setText(R.id.tv_comment_like, "" + item.getAttitude());

                } else {
                    holder.setText(R.id.tv_comment_like, "\u8d5e");

                }
                // Same endpoint choice as the delete helper: from 170010 or 17003 uses the
                // user-feed request, and other values use the plain one.
                if (from == 170010 || from == 17003) {
                    // Attitude "0" withdraws the like; both callbacks are empty, so nothing is
                    // rolled back if the request fails.
                    UserFeedCommitCommentAttitudeRequest userFeedCommitCommentAttitudeRequest = new UserFeedCommitCommentAttitudeRequest.Builder(qzid, "0", comment.get_id()).create();
                    RestHttpUtil.getInstance(IdolApplication.getContext()).request(userFeedCommitCommentAttitudeRequest, new ResponseListener<UserFeedCommitCommentAttitudeResponse>() {
                        @Override
                        public void onComplete(UserFeedCommitCommentAttitudeResponse response) {

                        }

                        @Override
                        public void onRestException(RestException e) {

                        }
                    });

                } else {
                    CommitCommentAttitudeRequest commitCommentAttitudeRequest = new CommitCommentAttitudeRequest.Builder(qzid, "0", comment.get_id()).create();
                    RestHttpUtil.getInstance(IdolApplication.getContext()).request(commitCommentAttitudeRequest, new ResponseListener<CommitCommentAttitudeResponse>() {
                        @Override
                        public void onComplete(CommitCommentAttitudeResponse response) {

                        }

                        @Override
                        public void onRestException(RestException e) {

                        }
                    });
                }
            } else if (item.getIsattituded() == 0) {
                // Only flags 0 and 1 are handled; any other value leaves both the row and the
                // server untouched.
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_p, (ImageView) holder.getView(R.id.imgv_comment_like));
                item.setIsattituded(1);
                // There is no upper clamp; a count of 4 becomes 5 and is shown as a number.
                item.setAttitude(item.getAttitude() + 1);
                holder.setText(R.id.tv_comment_like, "" + item.getAttitude());
                if (from == 170010 || from == 17003) {
                    UserFeedCommitCommentAttitudeRequest userFeedCommitCommentAttitudeRequest = new UserFeedCommitCommentAttitudeRequest.Builder(qzid, "1", comment.get_id()).create();
                    RestHttpUtil.getInstance(IdolApplication.getContext()).request(userFeedCommitCommentAttitudeRequest, new ResponseListener<UserFeedCommitCommentAttitudeResponse>() {
                        @Override
                        public void onComplete(UserFeedCommitCommentAttitudeResponse response) {

                        }

                        @Override
                        public void onRestException(RestException e) {

                        }
                    });

                } else {
                    // Attitude "1" records the like, with the same empty callbacks.
                    CommitCommentAttitudeRequest commitCommentAttitudeRequest = new CommitCommentAttitudeRequest.Builder(qzid, "1", comment.get_id()).create();
                    RestHttpUtil.getInstance(IdolApplication.getContext()).request(commitCommentAttitudeRequest, new ResponseListener<CommitCommentAttitudeResponse>() {
                        @Override
                        public void onComplete(CommitCommentAttitudeResponse response) {

                        }

                        @Override
                        public void onRestException(RestException e) {

                        }
                    });
                }
            }
        } else {
            // The network check failed, so the item and the view stay unchanged and only a toast
            // is shown.
            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
        }

    }


}
