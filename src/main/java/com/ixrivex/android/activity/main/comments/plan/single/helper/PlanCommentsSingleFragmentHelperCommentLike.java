/*
 * Toggles the current user's like on a comment. It drops rapid repeat taps and requires login and
 * a network connection. It then flips the like icon, count and flag in recommentMy locally and
 * sends the new state to the server. The request callbacks are empty, so the screen keeps the
 * local change whatever the server replies.
 */
package com.ixrivex.android.activity.main.comments.plan.single.helper;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.apis.CommitCommentAttitudeRequest;
import com.ixrivex.android.apis.CommitCommentAttitudeResponse;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;

/**
 * 点赞处理
 */
public class PlanCommentsSingleFragmentHelperCommentLike {


    public static void praise(BaseViewHolder helper, String qzid, BaseComment comment, RecommentMessage recommentMy) {
        // A tap judged too soon after the previous one is dropped before any login or network
        // check.
        if (IdolUtil.isFastDoubleClick(1000)) {
            return;
        }

        // Any login state other than 1 leaves the like untouched.
        if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) != 1) {
            IdolUtil.jumpTouserLogin(4);
            return;
        }

        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            //切换点赞状态
            if (recommentMy.getIsattituded() == 1) {
                GlideManager.loadLocalImg(IdolApplication.getContext(),R.drawable.ic_like_n,(ImageView)helper.getView(R.id.imgv_comment_like));

                recommentMy.setIsattituded(0);

                // Clamped at zero: 5 becomes 4, but 0 stays 0 rather than going to -1.
                recommentMy.setAttitude(recommentMy.getAttitude() - 1 >= 0 ? recommentMy.getAttitude() - 1 : 0);
                // A count of zero shows the word 赞 instead of the number 0.
                if (recommentMy != null && recommentMy.getAttitude() > 0) {
                    helper.setText(R.id.tv_comment_like, recommentMy.getAttitude() + "");
                } else {
                    helper.setText(R.id.tv_comment_like, "赞");
                }

                // "0" sends the unlike; the liking branch sends "1" with the same qzid and comment
                // id.
                CommitCommentAttitudeRequest commitCommentAttitudeRequest = new CommitCommentAttitudeRequest.Builder(qzid, "0", comment.get_id()).create();
                RestHttpUtil.getInstance(IdolApplication.getContext()).request(commitCommentAttitudeRequest, new ResponseListener<CommitCommentAttitudeResponse>() {


                    @Override
                    public void onComplete(CommitCommentAttitudeResponse simpleresponse) {

                    }

                    @Override
                    public void onRestException(RestException e) {


                    }
                });


            } else if (recommentMy.getIsattituded() == 0) {

                GlideManager.loadLocalImg(IdolApplication.getContext(),R.drawable.ic_like_p,(ImageView)helper.getView(R.id.imgv_comment_like));

                recommentMy.setIsattituded(1);

                // No upper clamp: 4 becomes 5 and is shown as a number. This branch never shows
                // the 赞 label.
                recommentMy.setAttitude(recommentMy.getAttitude() + 1);
                helper.setText(R.id.tv_comment_like, recommentMy.getAttitude() + "");

                CommitCommentAttitudeRequest commitCommentAttitudeRequest = new CommitCommentAttitudeRequest.Builder(qzid, "1", comment.get_id()).create();
                RestHttpUtil.getInstance(IdolApplication.getContext()).request(commitCommentAttitudeRequest, new ResponseListener<CommitCommentAttitudeResponse>() {


                    @Override
                    public void onComplete(CommitCommentAttitudeResponse simpleresponse) {

                    }

                    @Override
                    public void onRestException(RestException e) {

                    }
                });

            }

        } else {

            // Without a connection nothing changes locally; only the error toast is shown.
            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));

        }
    }

}
