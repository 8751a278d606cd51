/*
 * Toggles the like on a single news comment from a list row. It checks the tap, the login state
 * and the network, then flips the comment's liked flag and count, redraws the row's heart icon and
 * count text, and sends the new state to the server. The local change comes first and the server
 * answer is not waited for. A request error is only logged, so the row keeps the toggled state.
 * When the network check fails, a toast is the only effect.
 */
package com.ixrivex.android.activity.main.comments.news.helper;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.apis.StarPlanNewsCommentAttitudeRequest;
import com.ixrivex.android.apis.StarPlanNewsCommentAttitudeResponse;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;

public class NewsCommentsFragmentHelperCommentLike {

    /**
     * holder must be the row bound to comment, because the icon and count views are looked up in
     * it by id. news supplies the statistics payload and the sid that the request needs. When
     * news, its star info or that sid is missing (sid 0), the row still toggles but no request is
     * sent.
     */
    public static void praise(BaseViewHolder holder, BaseComment comment, final StarPlanNews news) {
        // This runs before the login check, so a rejected tap does nothing at all, not even the
        // jump to login.
        if (IdolUtil.isFastDoubleClick(1000)) {
            return;
        }
        if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) != 1){
            IdolUtil.jumpTouserLogin(4);
            return;
        }
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            // Only flag values 1 (liked) and 0 (not liked) are handled. Any other value leaves
            // both the row and the server untouched.
            if (comment.getIsattituded() == 1) {
                IdolUtilstatistical.getInstance().sensorMainPlanStarNewscommentlike(news, 1);
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_n, (ImageView)holder.getView(R.id.imgv_comment_like));
                comment.setIsattituded(0);
                // The count is clamped at zero: with attitude 0 the result is max(-1, 0) = 0
                // rather than -1.
                comment.setAttitude(comment.getAttitude()-1 >= 0 ? comment.getAttitude()-1: 0);
                // With a count of 3 the row shows "2". With a count of 1 the count drops to 0 and
                // the fixed label text is shown instead of a number.
                if (comment != null && comment.getAttitude() > 0) {
                    holder.setText(R.id.tv_comment_like, comment.getAttitude()+"");
                } else {
                    holder.setText(R.id.tv_comment_like, "赞");
                }
                if (news != null && news.getStarinfo() != null && news.getStarinfo().getSid() != 0){
                    // The attitude argument is the new state as a string: "0" here removes the
                    // like, and the branch below sends "1" to add it.
                    StarPlanNewsCommentAttitudeRequest request = new StarPlanNewsCommentAttitudeRequest.
                            Builder(news.getStarinfo().getSid(), "0", comment.get_id()).create();
                    RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<StarPlanNewsCommentAttitudeResponse>() {

                        @Override
                        public void onRestException(RestException e) {
                            Logs.i(e.toString());
                        }

                        @Override
                        public void onComplete(StarPlanNewsCommentAttitudeResponse starPlanNewsAttitudeResponse) {

                        }
                    });
                }
            } else if (comment.getIsattituded() == 0) {
                IdolUtilstatistical.getInstance().sensorMainPlanStarNewscommentlike(news, 0);
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_p, (ImageView)holder.getView(R.id.imgv_comment_like));
                comment.setIsattituded(1);
                comment.setAttitude(comment.getAttitude()+1);
                // Adding a like always shows a number and never the label, since the text is set
                // straight from the incremented count.
                holder.setText(R.id.tv_comment_like, comment.getAttitude()+"");
                if (news != null && news.getStarinfo() != null && news.getStarinfo().getSid() != 0){
                    StarPlanNewsCommentAttitudeRequest request = new StarPlanNewsCommentAttitudeRequest.
                            Builder(news.getStarinfo().getSid(), "1", comment.get_id()).create();
                    RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<StarPlanNewsCommentAttitudeResponse>() {

                        @Override
                        public void onRestException(RestException e) {
                            Logs.i(e.toString());
                        }

                        @Override
                        public void onComplete(StarPlanNewsCommentAttitudeResponse starPlanNewsAttitudeResponse) {

                        }
                    });
                }
            }
        } else {
            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
        }
    }
}
