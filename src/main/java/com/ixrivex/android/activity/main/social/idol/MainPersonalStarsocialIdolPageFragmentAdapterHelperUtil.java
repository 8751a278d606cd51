/*
 * Handles a like or unlike tap on a feed row. It checks the network and the login state, then
 * flips the item's isattituded flag, adjusts its attitude count, and updates the icon and count
 * text at once. After that it starts a background thread that sends the attitude request with "1"
 * for like or "0" for unlike. The request's completion and error callbacks are empty, so the state
 * set locally before the request stays as it is whatever the server returns.
 */
package com.ixrivex.android.activity.main.social.idol;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.IdolsocialDetailAttitudeRequest;
import com.ixrivex.android.apis.IdolsocialDetailAttitudeResponse;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

public class MainPersonalStarsocialIdolPageFragmentAdapterHelperUtil {
	public static final String TAG = "MainPersonalStarsocialIdolPageFragmentAdapterHelperUtil";

	// 动态点赞操作
	public static void startIdolsocialFeedPraise(ImageView attitudeiv,
												 TextView attituedTV, StarInfoListItem starInfo, MainFoundsocialDetailItem mainFoundsocialDetailItem, String dataid) {
		// With no network, only a toast is shown. With a login state other than 1, the user is
		// sent to login. In neither case are the item or the views changed.
		if (IdolUtil.checkNet(IdolApplication.getContext())) {
			if (UserParamSharedPreference.getInstance()
					.getUserLoginState(IdolApplication.getContext()) != 1) {
				IdolUtil.jumpTouserLogin();// 跳转到用户登录界面
			} else {
			    // Liked → unliked. The count is decremented but never below 0. For example, 5
			    // becomes 4 and shows "4", while 0 stays 0 and shows an empty label.
			    if(mainFoundsocialDetailItem.getIsattituded() ==1){//当是赞的情况
			    	IdolUtilstatistical.socialLikeClick(mainFoundsocialDetailItem, mainFoundsocialDetailItem.getStar(), 2 , 1);//点击事件
			    	IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(attitudeiv), R.drawable.ic_inline_appreciate_large);
			    	mainFoundsocialDetailItem.setIsattituded(0);
			    	mainFoundsocialDetailItem.setAttitude(mainFoundsocialDetailItem.getAttitude()-1 >= 0 ? mainFoundsocialDetailItem.getAttitude()-1 : 0);
			    	if(mainFoundsocialDetailItem.getAttitude() > 0){
						attituedTV.setText(StringUtil.formatNum2(mainFoundsocialDetailItem.getAttitude()) + "");
					}else{
						attituedTV.setText("");
					}
			    	// starInfo must be non-null here, since its sid is read to build the request.
			    	startIdolsocialDetailAttitudeDataTask(starInfo.getSid(), "0", dataid);
			    }else if(mainFoundsocialDetailItem.getIsattituded() == 0){//没有赞的情况
			    	IdolUtilstatistical.socialLikeClick(mainFoundsocialDetailItem, mainFoundsocialDetailItem.getStar(), 2 , 0);//点击事件
			    	IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(attitudeiv),R.drawable.ic_inline_appreciated_large);
			    	mainFoundsocialDetailItem.setIsattituded(1);
			    	mainFoundsocialDetailItem.setAttitude(mainFoundsocialDetailItem.getAttitude()+1);
			    	if(mainFoundsocialDetailItem.getAttitude() > 0){
						attituedTV.setText(StringUtil.formatNum2(mainFoundsocialDetailItem.getAttitude()) + "");
					}else{
						attituedTV.setText("");
					}
			    	startIdolsocialDetailAttitudeDataTask(starInfo.getSid(),"1",dataid);
			    }
			}
		} else {
			UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication
					.getContext().getResources()
					.getString(R.string.idol_init_network_error_msg));
		}
	}
	
	// 帖子点赞接口
	public static void startIdolsocialDetailAttitudeDataTask(int starid, String attitude, String dataid) {
		// Each call starts a new thread, so rapid taps send one request per tap, and the requests
		// may be sent in any order.
		Logger.LOG(TAG, ">>>>>>++++++" + "startIdolsocialDetailAttitudeDataTask" + ">>>>>>>>>>>>>");
		new IdolsocialDetailAttitudeDataTask(starid, attitude,dataid).start();
	}
	
	/**
	 * Holds the three request parameters on a Thread. run reads the fields only when it executes,
	 * so the setters take effect only if called before start.
	 */
	public static class IdolsocialDetailAttitudeDataTask extends Thread {
		private int starid;
		private String attitude;
		private String dataid;
		
		public int getStarid() {
			return starid;
		}

		public void setStarid(int starid) {
			this.starid = starid;
		}

		public String getAttitude() {
			return attitude;
		}

		public void setAttitude(String attitude) {
			this.attitude = attitude;
		}
		
		public String getDataid() {
			return dataid;
		}

		public void setDataid(String dataid) {
			this.dataid = dataid;
		}


		public IdolsocialDetailAttitudeDataTask(int starid,String attitude, String dataid){
			this.starid = starid;
			this.attitude = attitude;
			this.dataid = dataid;
		}
		
		@Override
		public void run() {
			// Thread.run does nothing when no Runnable was supplied, so this call has no effect on
			// the request.
			super.run();
			// The request is built from the star id, the attitude string and the feed item id held
			// in the fields.
			IdolsocialDetailAttitudeRequest idolsocialDetailAttitudeRequest = new IdolsocialDetailAttitudeRequest.Builder(starid, attitude,dataid).create();
			RestHttpUtil.getInstance(IdolApplication.getContext()).request(idolsocialDetailAttitudeRequest, new ResponseListener<IdolsocialDetailAttitudeResponse>() {

				// The result is not applied to the item or the UI. The local change made before
				// the request is never rolled back.
				@Override
				public void onComplete(IdolsocialDetailAttitudeResponse response) {
				}

				@Override
				public void onRestException(RestException e) {
				}
			});
		}
	}
}
