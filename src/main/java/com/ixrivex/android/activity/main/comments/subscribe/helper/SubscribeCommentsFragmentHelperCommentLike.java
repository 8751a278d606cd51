/*
 * Toggles a like on a comment from its list row. It changes the comment object, the row's icon and
 * the count at once, then sends the new state to the server. Before that, praise drops rapid
 * repeat taps, sends users who are not logged in to the login screen, and shows a network-error
 * toast when offline. Both request callbacks are empty, so the row keeps the new state whatever
 * the server answers.
 */
package com.ixrivex.android.activity.main.comments.subscribe.helper;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.apis.CommitCommentAttitudeResponse;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailcommentAttitudestateRequest;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;

//<!--评论点赞-->
public class SubscribeCommentsFragmentHelperCommentLike {
	
	
	//点赞
	public static void praise(BaseViewHolder holder, BaseComment comment, IdolsubscribeDetail item) {

    	//防重复点击
    	if (IdolUtil.isFastDoubleClick(1000)) {
			// A tap that isFastDoubleClick reports as too close to the previous one changes
			// nothing.
			return;
		}
    	
    	//判断用户是否已经登陆
        if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) != 1) {
        	//跳转到用户未登陆界面
        	IdolUtil.jumpTouserLogin(4);
        	// Any login state other than 1 stops here, before anything is changed.
        	return;
        }

    	if (IdolUtil.checkNet(IdolApplication.getContext())) {
    		//如果已经点赞过了，再点就取消点赞
        	if (comment.getIsattituded() == 1){
        		GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_n, (ImageView) holder.getView(R.id.imgv_comment_like));
        		comment.setIsattituded(0);
        		// Decrements without going below zero: 5 becomes 4 and 0 stays 0.
        		comment.setAttitude(((comment.getAttitude() - 1) >= 0) ? (comment.getAttitude() - 1): 0);
	        	// A zero count shows the word label instead of a number.
	        	if (comment != null && comment.getAttitude() > 0){
	        		holder.setText(R.id.tv_comment_like, comment.getAttitude()+"");
	        	}else {
	        		holder.setText(R.id.tv_comment_like, "赞");
	        	}
				//调用评论点赞接口
				if (comment != null && comment.get_id() != null){
					// State "0" sends the unlike; without an id no request is sent and only the
					// local change remains.
					GetMainFragmentsubscribeDetailcommentAttitudestateRequest request = new GetMainFragmentsubscribeDetailcommentAttitudestateRequest.Builder("0", comment.get_id()).create();
					RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<CommitCommentAttitudeResponse>() {
						@Override
						public void onComplete(CommitCommentAttitudeResponse response) {

						}

						@Override
						public void onRestException(RestException e) {

						}
					});
				}
			//如果没有点赞过，再点就是点赞
        	}else if (comment.getIsattituded() == 0){
        		GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_p, (ImageView) holder.getView(R.id.imgv_comment_like));
				comment.setIsattituded(1);
        		// 0 becomes 1, so after a like the count is always shown as a number.
        		comment.setAttitude(comment.getAttitude() + 1);
        		holder.setText(R.id.tv_comment_like, comment.getAttitude()+"");
				//调用评论点赞接口
				if (comment != null && comment.get_id() != null){
					// State "1" sends the like.
					GetMainFragmentsubscribeDetailcommentAttitudestateRequest request = new GetMainFragmentsubscribeDetailcommentAttitudestateRequest.Builder("1", comment.get_id()).create();
					RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<CommitCommentAttitudeResponse>() {
						@Override
						public void onComplete(CommitCommentAttitudeResponse response) {

						}

						@Override
						public void onRestException(RestException e) {

						}
					});
				}
        	}
    	}else {
			UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
    	}
    }
}
