/*
 * Toggles a comment's like state when its like button is tapped. It drops repeated taps, sends
 * logged-out users to login, and shows a toast when there is no network. Otherwise it updates the
 * model, the icon and the count at once, then sends the new state to the server. The response is
 * not waited for and not used: both callbacks are empty, so the local change stays whatever the
 * server returns.
 */
package com.ixrivex.android.activity.main.comments.plan.helper;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.apis.CommitCommentAttitudeRequest;
import com.ixrivex.android.apis.CommitCommentAttitudeResponse;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.UIHelper;

public class PlanCommentsFragmentHelperCommentLike {
    //点赞
    public static void praise(final BaseViewHolder helper, final BaseComment comment, final StarPlanSingleResponse mStarPlanSingleResponse) {
        // Repeated taps caught by the isFastDoubleClick check with 1000 return before any state
        // changes.
        if (IdolUtil.isFastDoubleClick(1000)) {
            return;
        }
        //校验是否登录
        int logState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
        // Only login state 1 goes on. Any other value calls jumpTouserLogin with 4 and leaves the
        // like untouched.
        if (logState != 1) {
            IdolUtil.jumpTouserLogin(4);
            return;
        }
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            //评论点赞

            if (comment.getIsattituded() == 1) {
                //已经点赞-取消
                //统计
                IdolUtilstatistical.initUpMainPlanDetail_comment_like(mStarPlanSingleResponse, 1);
                //取消赞-未点赞
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_n, (ImageView) helper.getView(R.id.imgv_comment_like));
                //变化
                comment.setIsattituded(0);
                // The count is clamped at zero: 3 becomes 2, but 0 stays 0.
                comment.setAttitude(comment.getAttitude() - 1 >= 0 ? comment.getAttitude() - 1 : 0);
                //个数显示 -1
                if (comment != null && comment.getAttitude() > 0) {
                    // A positive count is shown as a number. At zero the label falls back to the
                    // word "赞" instead of "0".
                    helper.setText(R.id.tv_comment_like, comment.getAttitude() + "");
                } else {
                    helper.setText(R.id.tv_comment_like, "赞");
                }


                //上传服务器--取消赞
                CommitCommentAttitudeRequest requestkillp = new CommitCommentAttitudeRequest.Builder("569793ff7a117399398b46ab",
                        "0",
                        comment.get_id()).create();
                RestHttpUtil.getInstance(IdolApplication.getContext()).request(requestkillp, new ResponseListener<CommitCommentAttitudeResponse>() {
                    @Override
                    public void onComplete(CommitCommentAttitudeResponse response) {
                        //不处理
                    }

                    @Override
                    public void onRestException(RestException e) {
                    }
                });

            } else if (comment.getIsattituded() == 0) {
                //未点赞-点赞
                //统计
                IdolUtilstatistical.initUpMainPlanDetail_comment_like(mStarPlanSingleResponse, 0);
                //点赞
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_p, (ImageView) helper.getView(R.id.imgv_comment_like));
                //变化
                comment.setIsattituded(1);
                // The count goes up by exactly one with no upper limit, so 4 becomes 5 and the
                // label below shows "5".
                comment.setAttitude(comment.getAttitude() + 1);
                //个数显示 +1
                helper.setText(R.id.tv_comment_like, comment.getAttitude() + "");
                //上传服务器-点赞
                CommitCommentAttitudeRequest requestp = new CommitCommentAttitudeRequest.Builder("569793ff7a117399398b46ab",
                        "1",
                        comment.get_id()).create();
                RestHttpUtil.getInstance(IdolApplication.getContext()).request(requestp, new ResponseListener<CommitCommentAttitudeResponse>() {
                    @Override
                    public void onComplete(CommitCommentAttitudeResponse response) {
                        //不处理
                    }

                    @Override
                    public void onRestException(RestException e) {
                    }
                });
            }

        } else {
            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
        }
    }
}
