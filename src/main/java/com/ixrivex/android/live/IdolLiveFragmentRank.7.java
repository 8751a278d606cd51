package com.ixrivex.android.live;

import android.content.Context;
import android.os.Message;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.PayWalletstatusRequest;
import com.ixrivex.android.apis.PayWalletstatusResponse;
import com.ixrivex.android.apis.UserRankLiveDiamondTotalRequest;
import com.ixrivex.android.apis.UserRankLiveDiamondTotalResponse;
import com.ixrivex.android.apis.UserRankVideoDiamondTotalRequest;
import com.ixrivex.android.apis.UserRankVideoDiamondTotalResponse;
import com.ixrivex.android.config.sharedpreference.api.UserRankLiveListParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

public class IdolLiveFragmentRank extends BaseFragment {

	/**
	 * Part of every cache key written below; defaults to 1 unless changed elsewhere.
	 */
	private int roomType = 1;

	private Context context;
	private boolean onRefresh = false;
	private RestHttpUtil restHttpUtil;
	private UserRankLiveDiamondTotalResponse userRankLiveDiamondTotalResponse;
	private PayWalletstatusResponse payWalletstatusResponse;
	private String roomId;
	private UserRankVideoDiamondTotalResponse userRankVideoDiamondTotalResponse;
	private String videoId;
	private String cid;

	myHandler handler = new myHandler(this);

	/**
	 * Static, so it holds no implicit reference to the fragment; the fragment reaches it only as
	 * the instance passed to super and handed back in handleMessage.
	 */
	private static class myHandler extends
			WeakReferenceHandler<IdolLiveFragmentRank> {

		public myHandler(IdolLiveFragmentRank t) {
			super(t);
		}

		@Override
		public void handleMessage(IdolLiveFragmentRank t, Message msg) {
			t.doHandlerStuff(msg);
		}
	}

	/**
	 * Inner (non-static) class: run() reads context, restHttpUtil, roomType and handler from the
	 * fragment, so context and restHttpUtil must be set before start(). Each task uses its own
	 * message codes: ending 741 when a response arrives, 747 when it is null, 748 on a
	 * RestException.
	 */
	class InitLiveRankDiamondTotalDataTask extends Thread {

		/**
		 * Shadows the fragment's roomId; the request and the cache key use this copy.
		 */
		private String roomId;

		public String getRoomId() {
			return roomId;
		}

		public void setRoomId(String roomId) {
			this.roomId = roomId;
		}

		public InitLiveRankDiamondTotalDataTask(String roomId) {
			this.roomId = roomId;
		}

		@Override
		public void run() {
			super.run();

			String channelId = IdolUtil.getChanelId(context
					.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++channelId ==" + channelId);
			Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++imei ==" + imei);
			Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++mac ==" + mac);
			// Set before the request is sent; nothing in this class clears it again.
			onRefresh = true;
			UserRankLiveDiamondTotalRequest userRankLiveDiamondTotalRequest = new UserRankLiveDiamondTotalRequest.Builder(
					channelId, imei, mac, roomId).create();
			restHttpUtil
					.request(
							userRankLiveDiamondTotalRequest,
							new ResponseListener<UserRankLiveDiamondTotalResponse>() {

								@Override
								public void onComplete(
										UserRankLiveDiamondTotalResponse response) {
									Logger.LOG(
											"IdolLiveFragmentRank",
											">>>>>>++++++UserRankLiveDiamondTotalResponse Finish>>>>>>");

									// The field and the cached copy are written before the message
									// is sent, so the handler already sees them when it runs.
									if (response != null) {
										userRankLiveDiamondTotalResponse = response;
										// The cache entry is keyed by roomId and roomType, so
										// rooms and room types do not overwrite each other.
										UserRankLiveListParamSharedPreference
												.getInstance()
												.setUserRankLiveDiamondTotalResponse(
														context,
														userRankLiveDiamondTotalResponse,
														roomId, roomType);
										// The result reaches the fragment through the handler
										// rather than being used inside this callback.
										handler.sendEmptyMessage(100741);
									} else {
										handler.sendEmptyMessage(100747);
									}
								}

								@Override
								public void onRestException(RestException e) {
									Logger.LOG("IdolLiveFragmentRank", e.toString());
									handler.sendEmptyMessage(100748);
								}
							});

		}
	}

	/**
	 * Same flow as the live task, with the 180 codes, and cached under videoId, cid and roomType.
	 */
	class InitVideoRankDiamondTotalDataTask extends Thread {

		/**
		 * These shadow the fragment's videoId and cid; the request uses the task's own values.
		 */
		private String videoId;
		private String cid;

		public String getVideoId() {
			return videoId;
		}

		public void setVideoId(String videoId) {
			this.videoId = videoId;
		}

		public String getCid() {
			return cid;
		}

		public void setCid(String cid) {
			this.cid = cid;
		}

		public InitVideoRankDiamondTotalDataTask(String videoId, String cid) {
			this.videoId = videoId;
			this.cid = cid;
		}

		@Override
		public void run() {
			super.run();

			String channelId = IdolUtil.getChanelId(context
					.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++channelId ==" + channelId);
			Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++imei ==" + imei);
			Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++mac ==" + mac);
			onRefresh = true;
			UserRankVideoDiamondTotalRequest userRankVideoDiamondTotalRequest = new UserRankVideoDiamondTotalRequest.Builder(
					channelId, imei, mac, videoId, cid).create();
			restHttpUtil
					.request(
							userRankVideoDiamondTotalRequest,
							new ResponseListener<UserRankVideoDiamondTotalResponse>() {

								@Override
								public void onComplete(
										UserRankVideoDiamondTotalResponse response) {
									Logger.LOG(
											"IdolLiveFragmentRank",
											">>>>>>++++++UserRankVideoDiamondTotalResponse Finish>>>>>>");

									if (response != null) {
										userRankVideoDiamondTotalResponse = response;
										UserRankLiveListParamSharedPreference
												.getInstance()
												.setVideoRankDiamondTotalResponse(
														context,
														userRankVideoDiamondTotalResponse,
														videoId, cid, roomType);
										handler.sendEmptyMessage(180741);
									} else {
										handler.sendEmptyMessage(180747);
									}
								}

								@Override
								public void onRestException(RestException e) {
									Logger.LOG("IdolLiveFragmentRank", e.toString());
									handler.sendEmptyMessage(180748);
								}
							});

		}
	}

	/**
	 * Same flow, with the 140 codes; the cached wallet status is keyed by userId and roomType.
	 */
	class InitLiveRankUserDiamondTotalDataTask extends Thread {

		private String userId;

		public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public InitLiveRankUserDiamondTotalDataTask(String userId) {
			this.userId = userId;
		}

		@Override
		public void run() {
			super.run();

			String channelId = IdolUtil.getChanelId(context
					.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++channelId ==" + channelId);
			Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++imei ==" + imei);
			Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++mac ==" + mac);
			onRefresh = true;
			// Built from userId alone; the channel id, IMEI and MAC read above only go to the log.
			PayWalletstatusRequest userRankLiveDiamondTotalRequest = new PayWalletstatusRequest.Builder(
					userId).create();
			restHttpUtil
					.request(
							userRankLiveDiamondTotalRequest,
							new ResponseListener<PayWalletstatusResponse>() {

								@Override
								public void onComplete(
										PayWalletstatusResponse response) {
									Logger.LOG(
											"IdolLiveFragmentRank",
											">>>>>>++++++PayWalletstatusResponse Finish>>>>>>");

									if (response != null) {
										payWalletstatusResponse = response;
										UserRankLiveListParamSharedPreference
												.getInstance()
												.setUserRankLiveUserDiamondTotalResponse(
														context,
														payWalletstatusResponse,
														userId, roomType);
										handler.sendEmptyMessage(140741);
									} else {
										handler.sendEmptyMessage(140747);
									}
								}

								@Override
								public void onRestException(RestException e) {
									Logger.LOG("IdolLiveFragmentRank", e.toString());
									handler.sendEmptyMessage(140748);
								}
							});

		}
	}

}
