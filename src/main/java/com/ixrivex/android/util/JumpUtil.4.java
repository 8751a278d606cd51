package com.ixrivex.android.util;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.maintab.fragment.social.subscribe.v2.SubscribeDetailActivity;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailRequest;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.logger.Logger;

public class JumpUtil {
	public final static String TAG;

	/**
	 * Routes a tap on a subscription item by its jump_type. Without network it shows a toast and
	 * opens nothing.
	 */
	public static void jumpToMainsubscribeDetail(Context context,
			IdolsubscribeDetail idolsubscribeDetail, boolean isForceJump,
			boolean isForceJumpComment, int screenFrom) {
		Logger.LOG(TAG, ">>>>>>++++++++++++jumpToMainsubscribeDetail>>>>>>");
		Logger.LOG(TAG,
				">>>>>>++++++++++++jumpToMainsubscribeDetail idolsubscribeDetail=="
						+ idolsubscribeDetail);
		Logger.LOG(TAG,
				">>>>>>++++++++++++jumpToMainsubscribeDetail forceJump=="
						+ isForceJump);
		Logger.LOG(TAG,
				">>>>>>++++++++++++jumpToMainsubscribeDetail forceJumpcomment=="
						+ isForceJumpComment);
		// 判断是否有网络
		if (IdolUtil.checkNet(IdolApplication.getContext())) {
			// A detail without an id is only logged; the user gets no message.
			if (idolsubscribeDetail != null
					&& idolsubscribeDetail.get_id() != null) {
				Logger.LOG(TAG,
						">>>>>>++++++++++++idolsubscribeDetail !=null>>>>>>");
				String subscribe_id = idolsubscribeDetail.getThemeid();
				String subscribe_detail_id = idolsubscribeDetail.get_id();
				String detail_text = idolsubscribeDetail.getText();
				int detail_com_num = idolsubscribeDetail.getComment_num();
				int detail_zan_num = idolsubscribeDetail.getZan_num();
				int isattituded = idolsubscribeDetail.getIsattituded();
				String detail_from = idolsubscribeDetail.getSource();
				ImgItemwithId[] imgItemwithIdArr = idolsubscribeDetail
						.getImages();
				StarPlanVideoDetailResponse videoItemwithId = idolsubscribeDetail
						.getVideo();
				Idolsubscribe idolsubscribe = idolsubscribeDetail.getTheme();
				int jump_type = idolsubscribeDetail.getJump_type();
				String url_page = idolsubscribeDetail.getUrl_page();
				String detail_time = idolsubscribeDetail.getPublic_time();
				int itemType = idolsubscribeDetail.getItemType();
				Logger.LOG(TAG,
						">>>>>>++++++++++++subscribe_id ==" + subscribe_id);
				Logger.LOG(TAG, ">>>>>>++++++++++++subscribe_detail_id =="
						+ subscribe_detail_id);
				Logger.LOG(TAG, ">>>>>>++++++++++++detail_text ==" + detail_text);
				Logger.LOG(TAG, ">>>>>>++++++++++++detail_com_num =="
						+ detail_com_num);
				Logger.LOG(TAG, ">>>>>>++++++++++++detail_zan_num =="
						+ detail_zan_num);
				Logger.LOG(TAG, ">>>>>>++++++++++++isattituded ==" + isattituded);
				Logger.LOG(TAG, ">>>>>>++++++++++++detail_from ==" + detail_from);
				Logger.LOG(TAG, ">>>>>>++++++++++++imgItemwithIdArr ==" + imgItemwithIdArr);
				Logger.LOG(TAG, ">>>>>>++++++++++++videoItemwithId ==" + videoItemwithId);
				Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribe ==" + idolsubscribe);
				Logger.LOG(TAG, ">>>>>>++++++++++++jump_type ==" + jump_type);
				Logger.LOG(TAG, ">>>>>>++++++++++++url_page ==" + url_page);
				Logger.LOG(TAG, ">>>>>>++++++++++++detail_time ==" + detail_time);
				Logger.LOG(TAG, ">>>>>>++++++++++++itemType ==" + itemType);
				// A forced jump skips the jump_type routing and always opens the detail screen.
				if (isForceJump) {
					Logger.LOG(TAG,
							">>>>>>++++++++++++forceJump == true>>>>>>");
					jump2SubscribeDetail(idolsubscribeDetail, screenFrom);
				} else {
					Logger.LOG(TAG,
							">>>>>>++++++++++++forceJump == false>>>>>>");
					// jump_type 0 and 2 both open the detail screen, 1 opens the browser, and any
					// other value is only logged.
					if (jump_type == 0) {
						Logger.LOG(TAG,
								">>>>>>++++++++++++jump_type =="
										+ jump_type);
						jump2SubscribeDetail(idolsubscribeDetail, screenFrom);
					} else if (jump_type == 1) {
						Logger.LOG(TAG,
								">>>>>>++++++++++++jump_type ==1>>>>>>");
						// A URL counts as missing when it is null, empty, or the literal text
						// "null" in any case; then only a toast is shown.
						if (url_page != null && !url_page.equalsIgnoreCase("")
								&& !url_page.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++++++++url_page =="
									+ url_page);
							Intent intent = new Intent();
							intent.setClass(IdolApplication.getContext(),
									BrowserActivity.class);
							// Starting an activity from the application context rather than an
							// Activity requires FLAG_ACTIVITY_NEW_TASK, or Android throws at
							// startActivity.
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.putExtra("from", 1041704);
							intent.putExtra("url", url_page);
							IdolApplication.getContext().startActivity(intent);
						} else {
							Logger.LOG(TAG,
									">>>>>>++++++++++++url_page ==null>>>>>>");
							UIHelper.ToastMessage(
									IdolApplication.getContext(),
									IdolApplication
											.getContext()
											.getResources()
											.getString(
													R.string.my_subscribe_enter_detail_tip));
						}
					} else if (jump_type == 2) {
						Logger.LOG(TAG,
								">>>>>>++++++++++++jump_type ==2>>>>>>");
						jump2SubscribeDetail(idolsubscribeDetail, screenFrom);
					} else {
						Logger.LOG(
								TAG,
								">>>>>>++++++++++++jump_type ==error>>>>>>");
					}
				}
			} else {
				Logger.LOG(TAG,
						">>>>>>++++++++++++idolsubscribeDetail ==null>>>>>>");
			}
		} else {
			UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication
					.getContext().getResources()
					.getString(R.string.idol_init_network_error_msg));
		}
	}

	/**
	 * Fetches the detail by id over the network, then opens the detail screen from the response
	 * callback.
	 */
	public static void jumpToMainsubscribeDetail(final String subscribeDetailId,
			boolean isForceJump, boolean isForceJumpComment, final int screenFrom) {
		Logger.LOG(TAG,
				">>>>>>++++++++++++jumpToMainsubscribeDetail subscribeDetailId=="
						+ subscribeDetailId);
		// 判断是否有网络
		if (IdolUtil.checkNet(IdolApplication.getContext())) {
			// The null test guards nothing extra, since TextUtils.isEmpty also returns true for
			// null.
			if (subscribeDetailId != null
					&& !TextUtils.isEmpty(subscribeDetailId)) {
				if (!TextUtils.isEmpty(subscribeDetailId)) {
					String chanel_id = IdolUtil.getChanelId(IdolApplication
							.getContext().getApplicationContext());
					String imei = IdolUtil.getIMEI(IdolApplication.getContext()
							.getApplicationContext());
					String mac = IdolUtil.getMac(IdolApplication.getContext()
							.getApplicationContext());
					GetMainFragmentsubscribeDetailRequest request = new GetMainFragmentsubscribeDetailRequest.Builder(
							chanel_id, imei, mac, subscribeDetailId).create();
					// screenFrom is final so this callback can capture it.
					ResponseListener<IdolsubscribeDetail> subsRespListener = new ResponseListener<IdolsubscribeDetail>() {

						@Override
						public void onComplete(
								IdolsubscribeDetail idolsubscribeDetail) {
							// A null result is dropped silently, and failures land in an empty
							// onRestException, so nothing is shown to the user.
							if (idolsubscribeDetail != null) {
								Logger.LOG(TAG,
										">>>>>>++++++IdolsubscribeDetail != null>>>>>>");
								// Unlike the object overload, the fetched detail always opens the
								// detail screen whatever its jump_type.
								jump2SubscribeDetail(idolsubscribeDetail, screenFrom);
							}
						}

						@Override
						public void onRestException(RestException ex) {
						}
					};
					RestHttpUtil.getInstance(IdolApplication.getContext())
							.request(request, subsRespListener);
				}
			}
		} else {
			UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication
					.getContext().getResources()
					.getString(R.string.idol_init_network_error_msg));
		}
	}

	/**
	 * Opens the detail screen with both the id and the whole parcelled detail. The detail must be
	 * non-null, since get_id is called on it.
	 */
	public static void jump2SubscribeDetail(IdolsubscribeDetail idolsubscribeDetail, int screenFrom) {
		Intent intent2Detail = new Intent();
		intent2Detail.setClass(IdolApplication.getContext(),
				SubscribeDetailActivity.class);
		// NEW_TASK is required because the start goes through the application context, not an
		// Activity.
		intent2Detail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle mBundle = new Bundle();
		mBundle.putString("subscribeDetailId",
				idolsubscribeDetail.get_id());
		mBundle.putParcelable("idolsubscribeDetail",
				idolsubscribeDetail);
		mBundle.putInt("screenFrom",
				screenFrom);
		intent2Detail.putExtras(mBundle);		
		IdolApplication.getContext().startActivity(intent2Detail);
	}

}
