/*
 * A notification settings screen that keeps each switch's state in preference singletons, shows
 * those states on toggle buttons, and saves user changes either locally or through server
 * requests. onCreate registers a receiver for idol-name updates, and onCreateView then binds the
 * views, syncs the toggles from stored state, attaches listeners and starts loading data. initData
 * fetches server-side push switches when the user is logged in, and fetches or resubmits the
 * subscription list as needed. When a fetched subscription list is empty, doHandlerStuff builds
 * one from the followed stars on the handler and submits it. Idol names reach the label through an
 * "update_notify_idol_name" broadcast, which this fragment both sends and receives.
 */
package com.ixrivex.android.activity.main.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.usersubscribe.MySubscribeActivity;
import com.ixrivex.android.apis.GetUserSubscribeListRequest;
import com.ixrivex.android.apis.GetUserSubscribeListResponse;
import com.ixrivex.android.apis.SetUserSubscribeListRequest;
import com.ixrivex.android.apis.SetUserSubscribeListResponse;
import com.ixrivex.android.apis.bean.GetPushToggleResponse;
import com.ixrivex.android.apis.bean.PushToggleCommitResponse;
import com.ixrivex.android.apis.bean.StarWithWeiboItem;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercommonSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserSubscribeListSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.groupguide.ui.NoDisturbModelActivity;
import com.ixrivex.android.retrofit.HJQApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StarVoiceUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.togglebutton.ToggleButton;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 *
 * 通知设置中的通知tab下的页面
 *
 */
public class ModifyNotifySettingFragmentNotify extends Fragment {

	/**
	 * Log tag for every Logger call in this fragment.
	 */
	private static final String TAG = "ModifyNotifySettingFragmentNotify";
	/**
	 * Message codes posted to the handler after the subscription-list fetch; doHandlerStuff acts
	 * only on the DONE code.
	 */
	private static final int GET_USER_SUBSCRIBE_DONE = 10012;
	private static final int GET_USER_SUBSCRIBE_FAIL = 10013;
	/**
	 * 评论
	 */
	private static final int TOGGLE_TYPE_COMMENT = 1;

	/**
	 * 新粉丝
	 */
	private static final int TOGGLE_TYPE_NEW_FANS = 2;
	private ToggleButton shakeSwitch;
	/**
	 * The hosting activity, captured in onCreate; every preference read or write, broadcast and
	 * receiver call goes through it, so it must be set before any view setup runs.
	 */
	private Context context;
	private RelativeLayout shakeSwitchRelativeLayout;

	private ToggleButton voiceSwitch;
	private RelativeLayout notifyVoiceRelativeLayout;

	private ToggleButton mDongtaiSwitch;
	private RelativeLayout dongtaiNotifyRelativeLayout;

	private ToggleButton mCommentSwitch;
	private RelativeLayout switchCommentRelativeLayout;

	private ToggleButton mNewFansSwitch;
	private RelativeLayout switchNewFansRelativeLayout;

	private ToggleButton mPersonalMsgSwitch;
	private RelativeLayout personalMsgRelativeLayout;
	private TextView notifyidolnameTextView;
	private RelativeLayout notifyidolLayout;
	private RelativeLayout mDistrubModel;
	private LinearLayout mNotifyLayout;

	/**
	 * Filled by startGetUserSubscribeList from the server list; doHandlerStuff checks whether it
	 * is empty to decide whether to fall back to the followed stars.
	 */
	private ArrayList<StarWithWeiboItem> userNotifyStarArrayList = new ArrayList<StarWithWeiboItem>();
	/**
	 * These three builders only ever grow: stringBuilderSid joins star ids with no separator,
	 * stringSid joins them with commas for the server, and stringBuilderName holds the display
	 * names.
	 */
	private StringBuilder stringBuilderSid;
	private StringBuilder stringBuilderName;
	private StringBuilder stringSid;
	private TextView groupSwitchTip;
	private RelativeLayout switchCallAllRelativeLayout, switchCallMineRelativeLayout,switchCallBuildRelativeLayout;
	private ToggleButton sallAllSwitch,sallMineSwitch,sallBuildSwitch;
	private RelativeLayout switchSubscribePushRelativeLayout;
	/**
	 * Registered in onCreate and unregistered in onDestroy.
	 */
	private NotifyIdolNameListReceiver notifyIdolNameListReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = getActivity();
		stringBuilderSid = new StringBuilder();
		stringSid = new StringBuilder();
		stringBuilderName = new StringBuilder();

		// Registered on the activity context for the same action this fragment broadcasts itself,
		// so names built here reach the label through the receiver.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("update_notify_idol_name");
		notifyIdolNameListReceiver = new NotifyIdolNameListReceiver();
		context.registerReceiver(notifyIdolNameListReceiver, intentFilter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so layout parameters declared on the root are not resolved
		// against the container.
		View rootView = inflater.inflate(
				R.layout.main_activity_modify_setting_notify, null);
		initView(rootView);
		// Restores the last saved idol names before any network result arrives; an empty value
		// leaves the layout's default text.
		String userNotifyIdolName = IdolswitchParamSharedPreference
				.getInstance().getUserNotifyIdolName(context);
		if (!TextUtils.isEmpty(userNotifyIdolName)) {
			notifyidolnameTextView.setText(userNotifyIdolName);
		}
		// initView must run first, because both initListener and initData dereference the view
		// fields it assigns.
		initListener();
		initData();
		return rootView;
	}

	private void initListener() {
		// Shake state is stored only on the device; no request is sent.
		shakeSwitch
				.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
					@Override
					public void onToggle(boolean on) {
						IdolswitchParamSharedPreference.getInstance()
								.setShakeSwitchState(context, on);
					}
				});
		voiceSwitch.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
			@Override
			public void onToggle(boolean on) {
				// Inverted because the util takes a mute flag: switching the voice toggle on calls
				// setMute(false).
				StarVoiceUtil.getInstance().setMute(!on);
			}
		});
		// The dynamic switch submits the current comma-separated id list with close 0 when turned
		// on and close 1 when turned off; the stored dynamic state changes only when that request
		// returns a non-null response.
		mDongtaiSwitch
				.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
					@Override
					public void onToggle(boolean on) {
						if(on) {
							notifyidolLayout.setVisibility(View.VISIBLE);
							// stringSid stays empty unless doHandlerStuff has already seeded it
							// during this fragment's life.
							startSetUserSubscribeList(stringSid.toString(), 0, 0);
						} else {
							notifyidolLayout.setVisibility(View.GONE);
							startSetUserSubscribeList(stringSid.toString(), 1, 0);
						}
					}
				});
		// Comment and new-fans switches are saved by commitPushToggle, which stores the new state
		// only after the server reports ok.
		mCommentSwitch
				.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
					@Override
					public void onToggle(boolean on) {
						commitPushToggle(on,TOGGLE_TYPE_COMMENT);
					}
				});
		// Personal-message state is stored only on the device.
		mPersonalMsgSwitch
				.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
					@Override
					public void onToggle(boolean on) {
						IdolswitchParamSharedPreference.getInstance()
								.setPersonalMsgSwitchState(context, on);
					}
				});
		mNewFansSwitch
				.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
					@Override
					public void onToggle(boolean on) {
						commitPushToggle(on,TOGGLE_TYPE_NEW_FANS);
					}
				});
		// Opens the idol picker by broadcasting "show_notify_idol_dialog"; this fragment's own
		// receiver listens only for the update action.
		notifyidolLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				intent.setAction("show_notify_idol_dialog");
				context.sendBroadcast(intent);
			}
		});
		switchSubscribePushRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				JumpUtil.jumpNonData(context, MySubscribeActivity.class);
			}
		});
	}

	private void initData() {
		// A login state of 1 marks a logged-in user here and in initView; doHandlerStuff treats 2
		// as logged out.
		int loginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
		if (loginState == 1) {
			getPushToggleStatus();
		}
		// Fetches the subscription list only when the dynamic switch is on and no response is
		// cached yet; a successful fetch caches the response, so later openings skip this call.
		if (IdolswitchParamSharedPreference.getInstance()
				.getDongtaiSwitchState(context)
				&& UserSubscribeListSharedPreference.getInstance()
				.getUserSubscribeListResponse(context) == null) {
			startGetUserSubscribeList();
		}
		// The list state is false after a failed or missing submit, so the stored list is sent
		// again with close taken from the dynamic switch: 0 when on, 1 when off.
		boolean userSubscribeListState = UserSubscribeListSharedPreference.getInstance().getUserSubscribeListState(context);
		if(!userSubscribeListState) {
			int close = 0;
			boolean state = IdolswitchParamSharedPreference.getInstance()
					.getDongtaiSwitchState(context);
			if(state) {
				close = 0;
			} else {
				close = 1;
			}
			startSetUserSubscribeList(UserSubscribeListSharedPreference.getInstance().getUserSubscribeList(context), close, 0);
		}
		// Both branches hide the group tip and the three group-call rows; only a logged-in group
		// owner also has the three call toggles forced on.
		if (loginState == 1 && UserParamSharedPreference.getInstance().isOwnGroup(context)) {
			groupSwitchTip.setVisibility(View.GONE);
			switchCallAllRelativeLayout.setVisibility(View.GONE);
			switchCallMineRelativeLayout.setVisibility(View.GONE);
			switchCallBuildRelativeLayout.setVisibility(View.GONE);
			sallAllSwitch.setToggleOn();
			sallMineSwitch.setToggleOn();
			sallBuildSwitch.setToggleOn();
		} else {
			groupSwitchTip.setVisibility(View.GONE);
			switchCallAllRelativeLayout.setVisibility(View.GONE);
			switchCallMineRelativeLayout.setVisibility(View.GONE);
			switchCallBuildRelativeLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Loads server-side switch states. Each entry carries a type (1 comment, 2 new fans, 3
	 * dynamic) and a close flag, where 1 means off: for example, type 2 with close 1 stores new
	 * fans as false. After the loop, notifyOpenView redraws the toggles from the updated
	 * preferences. Errors and empty lists are only logged, so the toggles keep their stored
	 * states.
	 */
	private void getPushToggleStatus(){
		HJQApiService apiService = RetrofitUtil.getRetrofit().create(HJQApiService.class);
		String url = "https://data.fanclub.example/api_moblie_idol.php";
		String subUrl = "get_user_message_switch_setting";
		IdolHttpRequest.setSubscribe(apiService.requestPushToggleStatus(url, subUrl), new Observer<GetPushToggleResponse>() {
			@Override
			public void onCompleted() {
				Logger.LOG(TAG, ">>>>>>++++++getPushToggleStatus  onCompleted");
			}

			@Override
			public void onError(Throwable e) {
				Logger.LOG(TAG, ">>>>>>++++++getPushToggleStatus  onError");
			}

			@Override
			public void onNext(GetPushToggleResponse response) {
				if (response != null) {
					Logger.LOG(TAG, ">>>>>>++++++requestPushToggleStatus getPushToggleResponse=" + response);
					List<GetPushToggleResponse.SwitchsBean> list=response.getSwitchs();
					if (list != null && list.size() > 0) {
						for(GetPushToggleResponse.SwitchsBean aSwitch : list){
							int type = aSwitch.getType();
							int toggle = aSwitch.getClose();

							Logger.LOG(TAG, ">>>>>>++++++requestPushToggleStatus aSwitch=" + aSwitch);
							// Types other than 1, 2 and 3 are ignored.
							switch (type) {
								case TOGGLE_TYPE_COMMENT:
									if (toggle == 1) {
										IdolswitchParamSharedPreference.getInstance().setCommentSwitchState(context, false);
									}else{
										IdolswitchParamSharedPreference.getInstance().setCommentSwitchState(context, true);
									}
									break;
								case TOGGLE_TYPE_NEW_FANS:
									if (toggle == 1) {
										IdolswitchParamSharedPreference.getInstance().setNewFansSwitchState(context, false);
									}else{
										IdolswitchParamSharedPreference.getInstance().setNewFansSwitchState(context, true);
									}
									break;
								// 动态提醒
								case 3:
									if (toggle == 1) {
										IdolswitchParamSharedPreference.getInstance().setDongtaiSwitchState(context, false);
									}else{
										IdolswitchParamSharedPreference.getInstance().setDongtaiSwitchState(context, true);
									}
									break;
								default:
									break;
							}
						}
						notifyOpenView();
					} else {
						Logger.LOG(TAG, ">>>>>>++++++requestPushToggleStatus getPushToggleResponse.list = null && getPushToggleResponse.list.size() <= 0");
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++requestPushToggleStatus getPushToggleResponse= null");
				}
			}
		});
	}


	/**
	 * The server field means "closed", so isChecked is inverted before it is sent. Turning
	 * comments on sends 0 with type 1. The local preference is written only when response.ok is 1;
	 * on an error or a not-ok reply the stored state stays as it was.
	 */
	private void commitPushToggle(final boolean isChecked,final int mToggleType) {
		HJQApiService apiService = RetrofitUtil.getRetrofit().create(HJQApiService.class);
		String url = "https://update.fanclub.example/api_moblie_idol.php";
		String subUrl = "set_user_message_push_config";

		boolean toggle = !isChecked;
		IdolHttpRequest.setSubscribe(apiService.requestCommitPushToggle(url, subUrl,
				bool2Int(toggle),mToggleType), new Observer<PushToggleCommitResponse>() {
			@Override
			public void onCompleted() {
				Logger.LOG(TAG, ">>>>>>++++++requestCommitPushToggle onCompleted ");
			}

			@Override
			public void onError(Throwable e) {
				Logger.LOG(TAG, ">>>>>>++++++requestCommitPushToggle onError error=" + e.toString());
			}

			@Override
			public void onNext(PushToggleCommitResponse response) {
				if (response != null) {
					Logger.LOG(TAG, "requestCommitPushToggle response !=null");
					if (response.ok == 1) {
						Logger.LOG(TAG, "requestCommitPushToggle response is ok");
						// Only the two types this fragment passes in are handled; no other type
						// changes any preference.
						switch (mToggleType) {
							case TOGGLE_TYPE_COMMENT:
								IdolswitchParamSharedPreference.getInstance().setCommentSwitchState(context, isChecked);
								break;
							case TOGGLE_TYPE_NEW_FANS:
								IdolswitchParamSharedPreference.getInstance().setNewFansSwitchState(context, isChecked);
								break;
						}

					} else {
						Logger.LOG(TAG, "requestCommitPushToggle response isn't ok");
					}
				}else{
					Logger.LOG(TAG, "requestCommitPushToggle response ==null");
				}
			}
		});
	}

	/**
	 * Maps true to 1 and false to 0 for the request's close field.
	 */
	private int bool2Int(boolean bool) {
		if (bool) {
			return 1;
		} else {
			return 0;
		}
	}

	/**
	 * Binds every row and toggle, sets row visibility from login state, attaches the disturb-mode
	 * click handler, and ends by syncing the toggles from stored state.
	 */
	private void initView(View view) {
		mNotifyLayout = (LinearLayout) view.findViewById(R.id.ll_notify);
		shakeSwitchRelativeLayout = (RelativeLayout) view
				.findViewById(R.id.rl_switch_shake);
		notifyVoiceRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_voice_notify);
		dongtaiNotifyRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_dongtai_notify);
		notifyidolLayout = (RelativeLayout) view.findViewById(R.id.rl_notify_idol);
		switchCommentRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_switch_comment);
		personalMsgRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_personal_msg);
		switchNewFansRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_switch_new_fans);
		switchSubscribePushRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_switch_subscribe_push);


		shakeSwitch = (ToggleButton) view
				.findViewById(R.id.bt_switch_shake);
		voiceSwitch = (ToggleButton) view.findViewById(R.id.bt_voice_notify);
		notifyidolnameTextView = (TextView) view.findViewById(R.id.tv_notify_idol_name);
		mDongtaiSwitch = (ToggleButton) view.findViewById(R.id.bt_dongtai_notify);
		mCommentSwitch = (ToggleButton) view.findViewById(R.id.bt_switch_comment);
		mPersonalMsgSwitch = (ToggleButton) view.findViewById(R.id.bt_switch_msg);
		mNewFansSwitch = (ToggleButton) view.findViewById(R.id.bt_switch_new_fans);
		mDistrubModel = (RelativeLayout) view.findViewById(R.id.rl_disturb_model_view);
		groupSwitchTip = (TextView) view.findViewById(R.id.rl_switch_group_tip);
		switchCallAllRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_switch_callall);
		switchCallMineRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_switch_callmine);
		switchCallBuildRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_switch_callbuild);
		sallAllSwitch = (ToggleButton) view.findViewById(R.id.bt_switch_callall);
		sallMineSwitch = (ToggleButton) view.findViewById(R.id.bt_switch_callmine);
		sallBuildSwitch = (ToggleButton) view.findViewById(R.id.bt_switch_callbuild);
		// Logged-in users see the comment and new-fans rows; logged-out users have those two rows
		// hidden. The disturb-mode row is hidden in both branches.
		if(UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
			mNotifyLayout.setVisibility(View.VISIBLE);
			notifyVoiceRelativeLayout.setVisibility(View.VISIBLE);
			dongtaiNotifyRelativeLayout.setVisibility(View.VISIBLE);
			notifyidolLayout.setVisibility(View.VISIBLE);
			switchCommentRelativeLayout.setVisibility(View.VISIBLE);
			switchNewFansRelativeLayout.setVisibility(View.VISIBLE);
			switchSubscribePushRelativeLayout.setVisibility(View.VISIBLE);
			mDistrubModel.setVisibility(View.GONE);
		} else {
			mNotifyLayout.setVisibility(View.VISIBLE);
			notifyVoiceRelativeLayout.setVisibility(View.VISIBLE);
			dongtaiNotifyRelativeLayout.setVisibility(View.VISIBLE);
			notifyidolLayout.setVisibility(View.VISIBLE);
			switchCommentRelativeLayout.setVisibility(View.GONE);
			switchNewFansRelativeLayout.setVisibility(View.GONE);
			switchSubscribePushRelativeLayout.setVisibility(View.VISIBLE);
			mDistrubModel.setVisibility(View.GONE);
		}
		// Opens NoDisturbModelActivity with "showTop" set to false.
		mDistrubModel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getActivity(), NoDisturbModelActivity.class);
				intent.putExtra("showTop", false);
				startActivity(intent);
			}
		});

		// Runs before initListener attaches the toggle listeners, so the stored states are shown
		// first.
		notifyOpenView();
	}

	/**
	 * Copies five stored switch states onto their toggles; the dynamic state also shows or hides
	 * the idol-name row, overriding the visibility initView set.
	 */
	private void notifyOpenView() {
		boolean isOn = IdolswitchParamSharedPreference.getInstance().getShakeSwitchState(context);
		if (isOn) {
			shakeSwitch.setToggleOn();
		} else {
			shakeSwitch.setToggleOff();
		}
		boolean openVoice = IdolswitchParamSharedPreference.getInstance().getVoiceSwitchState(context);
		if(openVoice) {
			voiceSwitch.setToggleOn();
		} else {
			voiceSwitch.setToggleOff();
		}
		boolean dongtai = IdolswitchParamSharedPreference.getInstance().getDongtaiSwitchState(context);
		if (dongtai) {
			mDongtaiSwitch.setToggleOn();
			notifyidolLayout.setVisibility(View.VISIBLE);
		} else {
			mDongtaiSwitch.setToggleOff();
			notifyidolLayout.setVisibility(View.GONE);
		}
		boolean comment = IdolswitchParamSharedPreference.getInstance().getCommentSwitchState(context);
		if (comment) {
			mCommentSwitch.setToggleOn();
		} else {
			mCommentSwitch.setToggleOff();
		}
		boolean newFan = IdolswitchParamSharedPreference.getInstance().getNewFansSwitchState(context);
		if (newFan) {
			mNewFansSwitch.setToggleOn();
		} else {
			mNewFansSwitch.setToggleOff();
		}
	}

	/**
	 * The exception is caught because unregistering a receiver that is not registered throws
	 * IllegalArgumentException.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			if (notifyIdolNameListReceiver != null) {
				context.unregisterReceiver(notifyIdolNameListReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fetches the user's subscribed stars and appends them to userNotifyStarArrayList. A display
	 * string is built from at most the first five names: seven names A to G give "A,B,C,D,E...",
	 * and three give "A,B,C". The string is saved, broadcast to the label, and stored with the
	 * list and the raw response.
	 */
	private void startGetUserSubscribeList() {
		GetUserSubscribeListRequest request = new GetUserSubscribeListRequest.Builder().create();

		RestHttpUtil.getInstance(context).request(request,
				new ResponseListener<GetUserSubscribeListResponse>() {

					@Override
					public void onComplete(
							GetUserSubscribeListResponse response) {

						if (response != null) {

							Logger.LOG(TAG,
									"获取订阅列表 response：" + response.toString());

							StarWithWeiboItem list[] = response.list;

							if (list != null) {

								for (int i = 0; i < list.length; i++) {
									userNotifyStarArrayList.add(list[i]);
								}

								StringBuilder notifiIdolName = new StringBuilder();
								// With exactly five names, the fifth still gets "...", as in
								// "A,B,C,D,E...".
								if(userNotifyStarArrayList.size() >= 5) {
									for(int k=0; k<5; k++) {
										if(k == 4) {
											notifiIdolName.append(userNotifyStarArrayList.get(k).getName() + "...");
										} else {
											notifiIdolName.append(userNotifyStarArrayList.get(k).getName() + ",");
										}
									}
								} else {
									for(int k=0; k<userNotifyStarArrayList.size(); k++) {
										if(k == userNotifyStarArrayList.size() - 1) {
											notifiIdolName.append(userNotifyStarArrayList.get(k).getName());
										} else {
											notifiIdolName.append(userNotifyStarArrayList.get(k).getName() + ",");
										}
									}
								}

								Logger.LOG(TAG, "写入的用户设置为提醒的爱豆为：" + notifiIdolName.toString());
								IdolswitchParamSharedPreference.getInstance().setUserNotifyIdolName(context, notifiIdolName.toString());
								Intent intent = new Intent();
								intent.putExtra("notifyidolname", notifiIdolName.toString());
								intent.setAction("update_notify_idol_name");
								context.sendBroadcast(intent);

								UsercommonSharedPreference.getInstance().setUserNotifyStarItemArrayList(context, userNotifyStarArrayList);
								UserSubscribeListSharedPreference.getInstance().setUserSubscribeListResponse(context, response);
							}
							// DONE is also posted when response.list is null, so doHandlerStuff
							// then sees an empty list and may seed it from followed stars.
							handler.sendEmptyMessage(GET_USER_SUBSCRIBE_DONE);

						} else {
							// A null response or a REST exception posts FAIL, which doHandlerStuff
							// does not act on.
							handler.sendEmptyMessage(GET_USER_SUBSCRIBE_FAIL);
						}

					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG(TAG, "获取订阅列表异常：" + e.toString());
						handler.sendEmptyMessage(GET_USER_SUBSCRIBE_FAIL);

					}
				});

	}



	/**
	 * 提交订阅列表
	 *
	 * @param content 提交的明星id
	 */
	private void startSetUserSubscribeList(final String content, final int close, final int mod) {
		// Sends the list on a new thread. A non-null response marks the list as submitted and
		// stores the dynamic state (close 1 stores false, any other value stores true). A null
		// response or an exception marks it unsubmitted, so initData resubmits on the next
		// opening. Every caller here passes mod 0.
		new Thread() {
			@Override
			public void run() {
				super.run();
				SetUserSubscribeListRequest request = new SetUserSubscribeListRequest.Builder(content, close, mod).create();

				RestHttpUtil.getInstance(context).request(request, new ResponseListener<SetUserSubscribeListResponse>() {

					@Override
					public void onComplete(SetUserSubscribeListResponse response) {

						if (response != null) {
							Logger.LOG(TAG, "设置订阅列表 response：" + response.toString());
							UserSubscribeListSharedPreference.getInstance().setUserSubscribeListState(context, true);
							if(close == 1) {
								IdolswitchParamSharedPreference.getInstance()
										.setDongtaiSwitchState(context, false);
							} else {
								IdolswitchParamSharedPreference.getInstance()
										.setDongtaiSwitchState(context, true);
							}

						} else {
							UserSubscribeListSharedPreference.getInstance().setUserSubscribeListState(context, false);
						}

					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG(TAG, "设置订阅列表异常：" + e.toString());
						UserSubscribeListSharedPreference.getInstance().setUserSubscribeListState(context, false);

					}
				});
			}
		}.start();
	}

	/**
	 * Each message goes to doHandlerStuff on the fragment this handler was built with.
	 */
	MyHandler handler = new MyHandler(this);

	private static class MyHandler extends WeakReferenceHandler<ModifyNotifySettingFragmentNotify> {

		public MyHandler(ModifyNotifySettingFragmentNotify reference) {
			super(reference);
		}

		@Override
		public void handleMessage(ModifyNotifySettingFragmentNotify reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	/**
	 * When DONE arrives with an empty fetched list and the subscribe-list flag set, the
	 * subscription is seeded from the followed stars. For ids 11 and 12, stringSid becomes "11,12"
	 * and stringBuilderSid becomes "1112". Names follow the same five-item rule as the fetch. The
	 * list is stored, and also as the logged-out copy when loginState is 2. It is submitted with
	 * close 0, broadcast and saved.
	 */
	public void doHandlerStuff(final Message msg) {
		if (msg.what == GET_USER_SUBSCRIBE_DONE) {
			Logger.LOG(
					TAG,
					"获取用户订阅列表完成handle" + userNotifyStarArrayList.size());
			if (userNotifyStarArrayList != null
					&& userNotifyStarArrayList.size() == 0
					&& IdolswitchParamSharedPreference.getInstance()
					.getSubscribeListFlag(context)) {
				ArrayList<StarWithWeiboItem> starArrayList = UserFollowParamSharedPreference
						.getInstance().getUserFollowWithWeibo(context);

				// With no followed stars, nothing is stored and the flag stays set, so a later
				// DONE can try again.
				if (starArrayList != null && starArrayList.size() > 0) {
					for (int i = 0; i < starArrayList.size(); i++) {
						stringBuilderSid.append(starArrayList.get(i)
								.getStarid());
						if(i == starArrayList.size() - 1) {
							stringSid.append(starArrayList.get(i)
									.getStarid());
						} else {
							stringSid.append(starArrayList.get(i)
									.getStarid() + ",");
						}
					}
					if(starArrayList.size() >= 5) {
						for(int z=0; z<5; z++) {
							StarWithWeiboItem star = starArrayList.get(z);
							if(z == 4) {
								stringBuilderName.append(star.getName() + "...");
							} else {
								stringBuilderName.append(star.getName() + ",");
							}
						}
					} else {
						for (int z = 0; z < starArrayList.size(); z++) {
							StarWithWeiboItem star = starArrayList.get(z);
							if (z == starArrayList.size() - 1) {
								stringBuilderName.append(star.getName());
							} else {
								stringBuilderName.append(star.getName() + ",");
							}
						}
					}

					Logger.LOG(TAG, "订阅的明星：" + stringSid.toString());

					UserSubscribeListSharedPreference.getInstance().setUserSubscribeList(context, stringSid.toString());
					int loginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
					if(loginState == 2) {		//用户未登录
						UserSubscribeListSharedPreference.getInstance().setUserSubscribeListUnLogin(context, stringSid.toString());
					}
					startSetUserSubscribeList(stringSid.toString(), 0, 0);

					Intent intent = new Intent();
					intent.putExtra("notifyidolname", stringBuilderName.toString());
					intent.setAction("update_notify_idol_name");
					context.sendBroadcast(intent);

					IdolswitchParamSharedPreference
							.getInstance()
							.setUserNotifyIdolName(context,
									stringBuilderName.toString());

					Logger.LOG(
							TAG,
							"写入的用户设置为提醒的爱豆为："
									+ stringBuilderName.toString());
					IdolswitchParamSharedPreference.getInstance()
							.setUserNotifyIdolId(context,
									stringBuilderSid.toString());

					UsercommonSharedPreference.getInstance().setUserNotifyStarItemArrayList(context, starArrayList);
					// Clearing the flag keeps this seeding from running again until the flag is
					// set once more.
					IdolswitchParamSharedPreference.getInstance()
							.setSubscribeListFlag(context, false);
				}
			}

		}
	}

	/**
	 * Updates the idol-name label from the broadcast extra, falling back to the tips string when
	 * the extra is missing or empty.
	 */
	class NotifyIdolNameListReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equals("update_notify_idol_name")) {
				String idolname = intent.getStringExtra("notifyidolname");
				if (idolname != null && idolname != "" && idolname.length() > 0) {
					notifyidolnameTextView.setText(idolname);
				} else {
					notifyidolnameTextView.setText(getResources().getString(R.string.weibo_online_nofy_tips));
				}

			}
		}
	}
}
