/*
 * Toggles the like on a circle topic reply optimistically. praise first changes the icon, the
 * reply's liked flag and count, broadcasts the new state and tells the listener, and only then
 * sends the attitude request, whose callbacks do nothing. The toggle happens only when the login
 * state is 1, the tap is not a repeat within 1000 ms and the network check passes; otherwise it
 * opens login or shows a network error toast. sendCommentLike broadcasts action
 * "circle_theme_like" with the boolean "newsLike".
 */
package com.ixrivex.android.activity.main.comments.quanzi.helper;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsLikeListener;
import com.ixrivex.android.apis.MainQuanziHuatiAttitudeRequest;
import com.ixrivex.android.apis.MainQuanziHuatiAttitudeResponse;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.UIHelper;

public class QuanziCommentsFragmentHelperLike {
	 private static QuanziCommentsFragmentHelperLike instance;

    private QuanziCommentsFragmentHelperLike(){}

    public static QuanziCommentsFragmentHelperLike getInstance(){
        if(instance == null){
            synchronized(QuanziCommentsFragmentHelperLike.class){
                if(instance == null){
                    instance = new QuanziCommentsFragmentHelperLike();
                }
            }
        }
        return instance;
    }
    
    /**
     * islike is the state before the tap: true un-likes, false likes. quanziHuatiMessage is
     * dereferenced on both paths, while listener may be null.
     */
    public void praise(ImageView praise_iv, boolean islike, QuanziNew quanziNew, QuanziHuatiMessage quanziHuatiMessage, BaseCommentsLikeListener listener){
		// Only the value 1 counts as logged in; any other value jumps to login with argument 4 and
		// changes nothing.
		int isloginint  = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
		if(isloginint == 1){
			//说明是登录状态
		    if (IdolUtil.isFastDoubleClick(1000 * 1)) {
                    return;
                }
		    if(IdolUtil.checkNet(IdolApplication.getContext())){
		    	if(islike){
				    // The third argument is 1 here and 0 in the like branch, matching islike
				    // before the toggle.
				    IdolUtilstatistical.initUpMainQuanziHuatiDetail_like( quanziNew , quanziHuatiMessage, 1);
		    		IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(praise_iv), R.drawable.ic_like_n);
		    		quanziHuatiMessage.setIsattituded(0);//0表示 不喜欢 1 表示喜欢
		    		// The count is clamped at zero: 5 becomes 4, and 0 stays 0.
		    		quanziHuatiMessage.setAttitude(quanziHuatiMessage.getAttitude()-1 < 0 ? 0 : quanziHuatiMessage.getAttitude() - 1);
		    		
		    		sendCommentLike(false);
		    		
		    		if(listener != null){
		    			listener.isLike(false);
		    		}
		    		//请求网络，告诉服务器取消喜欢了
		    		
		    		String qzid = quanziHuatiMessage.getQzid();
					String replayid = quanziHuatiMessage.get_id();
					// "0" asks the server to remove the like; the like branch sends "1", matching
					// the isattituded values.
					MainQuanziHuatiAttitudeRequest request = new MainQuanziHuatiAttitudeRequest.Builder(qzid, replayid, "0").create();
					// Both callbacks are empty, so a failed request leaves the already changed
					// local state and icon as they are.
					RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<MainQuanziHuatiAttitudeResponse>() {
						@Override
						public void onComplete( MainQuanziHuatiAttitudeResponse response) {
							// 收到成功的响应
						}

						@Override
						public void onRestException(RestException e) {
							// 请求失败
							
						}
					});
		    	}else{
				    IdolUtilstatistical.initUpMainQuanziHuatiDetail_like( quanziNew , quanziHuatiMessage, 0);
		    		IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(praise_iv), R.drawable.ic_like_p);
		    		quanziHuatiMessage.setIsattituded(1);//0表示 不喜欢 1 表示喜欢
		    		// No upper clamp: a count of 3 becomes 4.
		    		quanziHuatiMessage.setAttitude(quanziHuatiMessage.getAttitude() + 1);
		    		
		    		sendCommentLike(true);
		    		
		    		if(listener != null){
		    			listener.isLike(true);
		    		}
		    		String qzid = quanziHuatiMessage.getQzid();
					String replayid = quanziHuatiMessage.get_id();
					MainQuanziHuatiAttitudeRequest request = new MainQuanziHuatiAttitudeRequest.Builder(qzid, replayid, "1").create();
					RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<MainQuanziHuatiAttitudeResponse>() {
						@Override
						public void onComplete( MainQuanziHuatiAttitudeResponse response) {
							// 收到成功的响应
						}

						@Override
						public void onRestException(RestException e) {
							// 请求失败
							
						}
					});
		    	}
		    }else{
		    	  // With no network, only the toast is shown; the icon, count and flag stay
		    	  // unchanged.
		    	  UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
		    }
		}else{
			//说明是没有登陆状态
            IdolUtil.jumpTouserLogin(4);
		}	
    }
    
    /**
	 * 广播评论的点赞状态
	 */
	private void sendCommentLike(boolean isLike) {
		// The intent names no component, so any receiver registered for this action gets the new
		// like state.
		Intent intent = new Intent();
		intent.setAction("circle_theme_like");
		Bundle bundle = new Bundle();
		bundle.putBoolean("newsLike", isLike);
		intent.putExtras(bundle);
		IdolApplication.getContext().sendBroadcast(intent);
	}
}
