/*
 * Toggles the like on a reply from a list row. It updates the reply object and the row's icon and
 * count at once, then sends the matching attitude request. Clicks are ignored when
 * IdolUtil.isFastDoubleClick(1000) reports a repeat, a user who is not logged in is sent to login,
 * and without network only an error toast is shown. Request results are ignored, so the local
 * state is not reverted when the server call fails.
 */
package com.ixrivex.android.activity.main.comments.social.single.helper;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.apis.IdolsocialDetailcommitcommentAttitudeRequest;
import com.ixrivex.android.apis.IdolsocialDetailcommitcommentAttitudeResponse;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;

public class SocialCommentsSingleFragmentHelperCommentLike {


    public static void praise(BaseViewHolder viewHolder,BaseComment baseComment,RecommentMessage currentRecommentMessage) {
        if (IdolUtil.isFastDoubleClick(1000)) {
            return;
        }

        // Any login state other than 1 counts as logged out; jumpTouserLogin receives 4 and
        // nothing else changes.
        int isLogin = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
        if (isLogin != 1) {
            IdolUtil.jumpTouserLogin(4);
            return;
        }
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            // 1 已赞，0 未赞
            if (currentRecommentMessage.getIsattituded() == 1) {
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_n, ((ImageView) viewHolder.getView(R.id.imgv_comment_like)));
                currentRecommentMessage.setIsattituded(0);
                // Unliking decrements the count but never below zero. For example, an attitude of
                // 0 stays 0, and 1 becomes 0, which then shows the placeholder text instead of a
                // number.
                currentRecommentMessage.setAttitude((currentRecommentMessage.getAttitude() - 1) >= 0 ? (currentRecommentMessage.getAttitude() - 1) : 0);


                if (currentRecommentMessage != null && currentRecommentMessage.getAttitude()>0) {
                    viewHolder.setText(R.id.tv_comment_like,currentRecommentMessage.getAttitude()+"");
                }else{

                    viewHolder.setText(R.id.tv_comment_like,"赞");
                }





                if (currentRecommentMessage != null && currentRecommentMessage.get_id() != null) {

                    // Attitude "0" withdraws the like for the reply's _id; the first builder
                    // argument is passed as null.
                    IdolsocialDetailcommitcommentAttitudeRequest request = new IdolsocialDetailcommitcommentAttitudeRequest.Builder(null, "0", currentRecommentMessage.get_id()).create();
                    RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<IdolsocialDetailcommitcommentAttitudeResponse>() {
                        @Override
                        public void onComplete(IdolsocialDetailcommitcommentAttitudeResponse result) {
                        }
                        @Override
                        public void onRestException(RestException ex) {
                        }
                    });
                }
            } else if (currentRecommentMessage.getIsattituded() == 0) {
                // Liking increments the count, so the label always shows a number afterwards; a
                // flag other than 0 or 1 changes nothing at all.
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_p, ((ImageView) viewHolder.getView(R.id.imgv_comment_like)));
                currentRecommentMessage.setIsattituded(1);
                currentRecommentMessage.setAttitude(currentRecommentMessage.getAttitude() + 1);

                viewHolder.setText(R.id.tv_comment_like,currentRecommentMessage.getAttitude()+"");

                if (currentRecommentMessage != null && currentRecommentMessage.get_id() != null) {
                    // Attitude "1" records the like; the empty callbacks mean neither success nor
                    // failure updates the row again.
                    IdolsocialDetailcommitcommentAttitudeRequest request = new IdolsocialDetailcommitcommentAttitudeRequest.Builder(null, "1", currentRecommentMessage.get_id()).create();
                    RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<IdolsocialDetailcommitcommentAttitudeResponse>() {
                        @Override
                        public void onComplete(IdolsocialDetailcommitcommentAttitudeResponse result) {
                        }
                        @Override
                        public void onRestException(RestException ex) {
                        }
                    });
                }
            }
        } else {
            // Without a network connection no state or view changes; only the string resource is
            // shown as a toast.
            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
        }

    }

}
