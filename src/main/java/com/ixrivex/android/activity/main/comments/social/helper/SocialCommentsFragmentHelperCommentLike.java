/*
 * Toggles the current user's like on a comment from a list row. praise first drops repeat taps and
 * requires a logged-in user and a network connection. It then flips the comment's like flag and
 * count in memory and updates the row's icon and label at once. It also records a statistics event
 * when a head item is given, and sends the new state to the server.
 */
package com.ixrivex.android.activity.main.comments.social.helper;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.apis.IdolsocialDetailcommitcommentAttitudeRequest;
import com.ixrivex.android.apis.IdolsocialDetailcommitcommentAttitudeResponse;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.UIHelper;

public class SocialCommentsFragmentHelperCommentLike {

    public static void praise(BaseViewHolder item, BaseComment comment, MainFoundsocialDetailItem head){
        // Returns early when IdolUtil.isFastDoubleClick(1000) reports a repeat tap, so nothing is
        // toggled.
        if (IdolUtil.isFastDoubleClick(1000)) {
            return;
        }
        // Any login state other than 1 calls jumpTouserLogin(4) and stops without toggling.
        if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) != 1) {
            IdolUtil.jumpTouserLogin(4);
            return;
        }

        if(IdolUtil.checkNet(IdolApplication.getContext())){
            // An isattituded value of 1 takes the cancel branch. A value other than 0 or 1 matches
            // neither branch, and nothing happens.
            if(comment.getIsattituded()== 1){
                //取消赞
                if (head != null) {
                    // The statistics call gets 1 when cancelling and 0 when liking.
                    int praiseCount = 1;
                    IdolUtilstatistical.initUpMainFragmentstarsocialDetailcommentpraise(head, head.getStar(), praiseCount);
                }

                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_n, (ImageView) item.getView(R.id.imgv_comment_like));
                comment.setIsattituded(0);
                // The count is clamped at 0: 5 becomes 4, while 0 stays 0 instead of going to -1.
                comment.setAttitude(comment.getAttitude() - 1 >= 0 ? comment.getAttitude() - 1 : 0);
                // A count of 0 shows the text label instead of a number.
                if (comment != null && comment.getAttitude() > 0) {
                    item.setText(R.id.tv_comment_like, "" + comment.getAttitude());
                } else {
                    item.setText(R.id.tv_comment_like,"赞");
                }

                if (comment != null && comment.get_id() != null) {
                    // The row is already updated. The server gets "0" to remove the like, and both
                    // callbacks are empty, so the row keeps its new state whatever the response.
                    IdolsocialDetailcommitcommentAttitudeRequest pIdolsocialDetailcommitcommentAttitudeRequest = new IdolsocialDetailcommitcommentAttitudeRequest.Builder(null, "0", comment.get_id()).create();
                    RestHttpUtil.getInstance(IdolApplication.getContext()).request(pIdolsocialDetailcommitcommentAttitudeRequest, new ResponseListener<IdolsocialDetailcommitcommentAttitudeResponse>() {
                        public void onComplete(IdolsocialDetailcommitcommentAttitudeResponse pIdolsocialDetailcommitcommentAttitudeResponse) {

                        }

                        public void onRestException(RestException paramRestException) {

                        }
                    });
                }



            } else {
                if(comment.getIsattituded()==0){
                    //赞
                    if (head != null) {
                        int praiseCount = 0;
                        IdolUtilstatistical.initUpMainFragmentstarsocialDetailcommentpraise(head, head.getStar(), praiseCount);
                    }
                    GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_p,(ImageView) item.getView(R.id.imgv_comment_like));
                    comment.setIsattituded(1);
                    comment.setAttitude(comment.getAttitude()+1);
                    item.setText(R.id.tv_comment_like, ""+comment.getAttitude());

                    if(comment!=null&&comment.get_id()!=null){
                        // "1" asks the server to add the like. As with cancelling, the response
                        // does not change the row.
                        IdolsocialDetailcommitcommentAttitudeRequest pIdolsocialDetailcommitcommentAttitudeRequest = new IdolsocialDetailcommitcommentAttitudeRequest.Builder(null, "1",comment.get_id()).create();
                        RestHttpUtil.getInstance(IdolApplication.getContext()).request(pIdolsocialDetailcommitcommentAttitudeRequest, new ResponseListener<IdolsocialDetailcommitcommentAttitudeResponse>() {
                            public void onComplete(IdolsocialDetailcommitcommentAttitudeResponse pIdolsocialDetailcommitcommentAttitudeResponse) {

                            }

                            public void onRestException(RestException paramRestException) {

                            }
                        });
                    }
                }
            }
        } else {
            // Without a network nothing changes in memory or on screen; only an error toast is
            // shown.
            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
        }
    }
}
