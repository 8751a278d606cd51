/*
 * Toggles the current user's like on a reply when its like control is tapped. Repeat taps are
 * filtered first. A user who is not logged in is sent to login, and a missing network gives a
 * toast. Otherwise the icon, the count and the isattituded flag on reComment are flipped at once,
 * and a request with state "1" (like) or "0" (unlike) is sent. The server's answer is not used, so
 * the local change stays whatever it reports.
 */
package com.ixrivex.android.activity.main.comments.subscribe.single.helper;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.apis.CommitCommentAttitudeResponse;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailcommentAttitudestateRequest;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;

/**
 * 评论赞的帮助类
 */
public class SubscribeCommentsSingleFragmentHelperCommentLike {


    /**
     * 赞
     */
    public static void praise(BaseViewHolder viewHolder, BaseComment comment, RecommentMessage reComment) {
        // A tap for which isFastDoubleClick(1000) returns true is dropped without any change.
        if (IdolUtil.isFastDoubleClick(1000)) {
            return;
        }
        int isLogin = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
        // Any login state other than 1 routes to jumpTouserLogin instead of liking.
        if (isLogin != 1) {
            IdolUtil.jumpTouserLogin(4);
        } else {
            boolean isnet = IdolUtil.checkNet(IdolApplication.getContext());
            if (isnet) {
                // reComment must be non-null, since its flag is read first. Only isattituded
                // values 1 and 0 are handled; any other value leaves both the row and the server
                // unchanged.
                if (reComment.getIsattituded() == 1) {
                    GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_n,
                            (ImageView) viewHolder.getView(R.id.imgv_comment_like));
                    reComment.setIsattituded(0);
                    // The count is clamped at zero: 3 becomes 2, while 0 stays 0 instead of going
                    // to -1.
                    reComment.setAttitude((reComment.getAttitude() - 1) >= 0 ? (reComment.getAttitude() - 1) : 0);
                    // A count of 0 shows the word 赞 instead of a number.
                    if (reComment != null && reComment.getAttitude() > 0) {
                        viewHolder.setText(R.id.tv_comment_like, "" + reComment.getAttitude());
                    } else {
                        viewHolder.setText(R.id.tv_comment_like, "赞");
                    }
                    //取消赞
                    if (reComment != null && reComment.get_id() != null) {
                        // The request carries comment's id, not reComment's, so comment must be
                        // non-null whenever reComment has an id.
                        GetMainFragmentsubscribeDetailcommentAttitudestateRequest request = new GetMainFragmentsubscribeDetailcommentAttitudestateRequest.Builder(
                                "0", comment.get_id()
                        ).create();
                        RestHttpUtil
                                .getInstance(IdolApplication.getContext()).request(request,
                                new ResponseListener<CommitCommentAttitudeResponse>() {

                                    // Both callbacks are empty, so a failed unlike is not undone
                                    // on screen.
                                    @Override
                                    public void onRestException(RestException e) {

                                    }

                                    @Override
                                    public void onComplete(CommitCommentAttitudeResponse response) {


                                    }
                                });
                    }
                } else if (reComment.getIsattituded() == 0) {
                    GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_p,
                            (ImageView) viewHolder.getView(R.id.imgv_comment_like));
                    reComment.setIsattituded(1);
                    // Liking adds one with no upper check: 4 becomes 5, and the label always shows
                    // the number.
                    reComment.setAttitude(reComment.getAttitude() + 1);
                    viewHolder.setText(R.id.tv_comment_like, "" + reComment.getAttitude());
                    // 赞
                    if (reComment != null && reComment.get_id() != null) {
                        GetMainFragmentsubscribeDetailcommentAttitudestateRequest request = new GetMainFragmentsubscribeDetailcommentAttitudestateRequest.Builder(
                                "1", comment.get_id()
                        ).create();
                        RestHttpUtil
                                .getInstance(IdolApplication.getContext()).request(request,
                                new ResponseListener<CommitCommentAttitudeResponse>() {
                                    @Override
                                    public void onRestException(RestException e) {

                                    }

                                    @Override
                                    public void onComplete(CommitCommentAttitudeResponse response) {


                                    }
                                });
                    }

                }
            } else {
                // Without a network nothing changes; only the error message string is shown as a
                // toast.
                UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext()
                        .getResources().getString(R.string.idol_init_network_error_msg));
            }
        }
    }

}
