/*
 * Handles a tap on a social detail item's like control. It checks the network first, then the
 * login state, then flips the item's liked flag and count, swaps the icon and count text, and
 * finally sends the new attitude to the server on a new thread. The model and views change before
 * the request starts, and the request callbacks are empty, so the server's answer never reaches
 * the screen. The request thread carries only a star id, an attitude string and a data id.
 */
package com.ixrivex.android.activity.main.social.detail;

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

public class MainFoundsocialDetailAdapterHelperUtil {
	public static final String TAG = "MainFoundsocialDetailAdapterHelperUtil";

	/**
	 * Order of checks: with no network only a toast is shown; if the login state is not 1, the
	 * login screen opens; only isattituded values 0 and 1 change anything, and any other value
	 * leaves the item untouched. The star id comes from starInfoListItemData.getSid(), and
	 * praiseID is sent as the data id.
	 */
	public static void startIdolsocialFeedPraise(ImageView feedPraiseImageView ,TextView feedPraiseTextView,StarInfoListItem starInfoListItemData, MainFoundsocialDetailItem mainFoundsocialDetailItem, String praiseID){

		if(IdolUtil.checkNet(IdolApplication.getContext())){
        	if(UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext())==1){
        		if(mainFoundsocialDetailItem.getIsattituded() == 1){
					// Recorded before setIsattituded runs, so the statistics call still sees the
					// item's previous liked flag.
					IdolUtilstatistical.socialLikeClick(mainFoundsocialDetailItem,mainFoundsocialDetailItem.getStar(),2,1);
					IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(feedPraiseImageView), R.drawable.ic_inline_appreciate_large);

            		mainFoundsocialDetailItem.setIsattituded(0);
            		// Clamped at zero: a count of 5 becomes 4, but a count of 0 stays 0 instead of
            		// going to -1.
            		mainFoundsocialDetailItem.setAttitude(mainFoundsocialDetailItem.getAttitude()-1 >= 0 ? mainFoundsocialDetailItem.getAttitude()-1 : 0);
            		// A zero count shows empty text rather than "0"; any count above zero is shown
            		// through StringUtil.formatNum2.
            		if(mainFoundsocialDetailItem.getAttitude()>0){
            			feedPraiseTextView.setText(""+ StringUtil.formatNum2(mainFoundsocialDetailItem.getAttitude()));
            		}else{
            			feedPraiseTextView.setText("");
            		}
            		// The string "0" is sent when a like is removed; the branch below sends "1"
            		// when one is added.
            		MainFoundsocialDetailAdapterHelperUtil.startIdolsocialDetailAttitudeDataTask(starInfoListItemData.getSid(),"0", praiseID);
            	}else if(mainFoundsocialDetailItem.getIsattituded() == 0){
					IdolUtilstatistical.socialLikeClick(mainFoundsocialDetailItem,mainFoundsocialDetailItem.getStar(),2,0);
					IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(feedPraiseImageView), R.drawable.ic_inline_appreciated_large);

            		mainFoundsocialDetailItem.setIsattituded(1);
            		// No upper clamp here; a count of 4 becomes 5, so the text below is always set
            		// to a number.
            		mainFoundsocialDetailItem.setAttitude(mainFoundsocialDetailItem.getAttitude()+1);
            		if(mainFoundsocialDetailItem.getAttitude()>0){
            			feedPraiseTextView.setText(""+ StringUtil.formatNum2(mainFoundsocialDetailItem.getAttitude()));
            		}else{
            			feedPraiseTextView.setText("");
            		}
            		MainFoundsocialDetailAdapterHelperUtil.startIdolsocialDetailAttitudeDataTask(starInfoListItemData.getSid(),"1", praiseID);
            	}
        	}else{
        		IdolUtil.jumpTouserLogin();
        	}
		}else{
			UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
		}
	}
	/**
	 * Each call starts a new thread, with no check for a request already running, so rapid taps
	 * send one request per tap.
	 */
	public static void startIdolsocialDetailAttitudeDataTask(int starid, String attitude, String dataid){

		Logger.LOG(TAG, ">>>>>>++++++startIdolsocialDetailAttitudeDataTask>>>>>>>>>>>>>");
		IdolsocialDetailAttitudeDataTask idolsocialDetailAttitudeDataTask  = new IdolsocialDetailAttitudeDataTask(starid, attitude, dataid);
		idolsocialDetailAttitudeDataTask.start();
		return;
	}
	/**
	 * Thread that carries the three request values into run; its setters only change what is sent
	 * if they are called before run builds the request.
	 */
	public static class IdolsocialDetailAttitudeDataTask extends Thread{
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
		public IdolsocialDetailAttitudeDataTask(int starid, String attitude, String dataid) {
			super();
			this.starid = starid;
			this.attitude = attitude;
			this.dataid = dataid;
		}

		@Override
		public void run() {
			super.run();
			// The request is built on this worker thread from the fields as they stand when run
			// starts.
			final IdolsocialDetailAttitudeRequest request = new IdolsocialDetailAttitudeRequest.Builder(starid,attitude,dataid).create();
			// Both callbacks are empty, so success and RestException alike are ignored and no view
			// is touched from this thread.
			RestHttpUtil.getInstance(IdolApplication.getContext()).request(request,new ResponseListener<IdolsocialDetailAttitudeResponse>() {

				@Override
				public void onComplete(IdolsocialDetailAttitudeResponse response) {}

				@Override
				public void onRestException(RestException e) {}
			});
		}

	}
}
