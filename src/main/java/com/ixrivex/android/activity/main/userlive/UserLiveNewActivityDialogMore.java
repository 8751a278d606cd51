/*
 * A popup menu for one live item on the user live screen, offering edit, share and delete, with
 * the behaviour of edit and delete chosen by the type string ("2" or "3"). Share and delete
 * broadcast intents that carry the item and then close the menu. Edit for type "2" opens the
 * trailer editor. Edit for type "3" shows a spinning refresh icon and fetches the single video
 * detail over REST; the result comes back as a handler message, which builds an IdolVideoLocal,
 * opens the publish screen and dismisses. Callers set the type and IdolLive before the user taps,
 * and build the dialog through the Builder so the owning activity, which dismiss relies on, is
 * stored.
 */
package com.ixrivex.android.activity.main.userlive;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.quanzi.publish.MainFragmentMainQuanziHuatiPublishNew;
import com.ixrivex.android.activity.main.userlive.publish.MainFoundVideoLiveNewTrailer;
import com.ixrivex.android.apis.HomePageMainFeedVideosingleRequest;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.apis.bean.IdolVideoLocal;
import com.ixrivex.android.apis.bean.LiveItem;
import com.ixrivex.android.apis.bean.StarPlanMonthListItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

public class UserLiveNewActivityDialogMore extends AlertDialog {

	public static final String TAG = "UserLiveNewActivityDialogMore";

	/**
	 * Message codes the REST callback sends to the handler; doHandlerStuff only needs the two
	 * values to differ.
	 */
	private static final int INIT_VIDEO_DATA_FAIL = 10084;
	private static final int INIT_VIDEO_DATA_DONE = 10081;

	private RelativeLayout editMoreRelativeLayout;
	private LinearLayout needIdolLiveTipLinearLayout;
	private ImageView refreshImageView;
	/**
	 * Stored only by the three-argument constructor; the click handlers, the intents and the REST
	 * utility all use it.
	 */
	private Context context;
	/**
	 * dismiss calls into this activity every time, so it is needed by every instance that can be
	 * dismissed.
	 */
	private UserLiveNewActivity userLiveNewActivity;

	/**
	 * Compared case-insensitively with "2" and "3"; any other value, null included, makes edit
	 * just close the menu and delete only log before closing.
	 */
	private String type;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * The item that all three actions act on; edit may change it by filling in an empty user list.
	 */
	private IdolLive idolLive;

	public IdolLive getIdolLive() {
		return idolLive;
	}

	public void setIdolLive(IdolLive idolLive) {
		this.idolLive = idolLive;
	}

	public UserLiveNewActivityDialogMore(Context context, boolean cancelable,
										 OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	@Override
	public void setCancelable(boolean flag) {
		super.setCancelable(flag);
	}

	@Override
	public void setCanceledOnTouchOutside(boolean cancel) {
		super.setCanceledOnTouchOutside(cancel);
	}

	/**
	 * The only constructor that stores the context and owning activity, and the one the Builder
	 * uses.
	 */
	public UserLiveNewActivityDialogMore(Context context, UserLiveNewActivity userLiveNewActivity, int themeResId) {
		super(context, themeResId);
		this.context = context;
		this.userLiveNewActivity = userLiveNewActivity;

	}

	public UserLiveNewActivityDialogMore(Context context) {
		super(context);
	}

	/**
	 * Target of the REST listener's messages, so results are handled in doHandlerStuff rather than
	 * inside the listener.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * Forwards each message to doHandlerStuff on the dialog instance that the base class hands to
	 * handleMessage.
	 */
	private static class myHandler extends WeakReferenceHandler<UserLiveNewActivityDialogMore> {
		public myHandler(UserLiveNewActivityDialogMore userLiveNewActivityDialogMore) {
			super(userLiveNewActivityDialogMore);
		}

		@Override
		public void handleMessage(UserLiveNewActivityDialogMore userLiveNewActivityDialogMore, Message msg) {
			userLiveNewActivityDialogMore.doHandlerStuff(msg);
		}
	}

	/**
	 * Reacts to the outcome of startGetVideoSingleTask: on success it may open the publish screen,
	 * and on either outcome it resets the views and closes the dialog.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {

			// Any missing piece (bundle, response or url source) only logs and falls through to
			// the shared cleanup below, so nothing is opened but the dialog still closes.
			case INIT_VIDEO_DATA_DONE:
				Logger.LOG(TAG, ">>>>++++++++++init_video_data_done>>>>");
				Bundle bundleExtraData = msg.getData();
				if (bundleExtraData != null) {
					Logger.LOG(TAG, ">>>>++++++++++bundleExtraData != null>>>>");
					final StarPlanVideoDetailResponse response = bundleExtraData
							.getParcelable("starPlanVideoDetailResponse");
					if (response != null) {
						Logger.LOG(TAG, ">>>>>>++++++response != null>>>>>>");
						if (response.getUrl_source() != null) {
							Logger.LOG(TAG,
									">>>>>>++++++response.getUrl_source != null>>>>>>");

							// Four launch variants follow, differing only in which parts can be
							// passed on: starinfo, the clip built from xc, and the cover image.
							if (response.getStarinfo() != null) {
								Logger.LOG(TAG,
										">>>>>>++++++response.getStarinfo != null>>>>>>");
								if (response.getXc() != null) {
									Logger.LOG(TAG,
											">>>>>>++++++response.getXc != null>>>>>>");

									// Copies the detail's xc fields into a StarPlanMonthListItem
									// that is handed to IdolVideoLocal as its clip.
									final StarPlanMonthListItem xClip = new StarPlanMonthListItem();
									xClip.set_id(response.getXc().get_id());
									// A null or zero-length live array is replaced by a new empty
									// array, so the clip's live list is never null on this path.
									if (response.getXc().getLive() != null && response.getXc().getLive().length > 0) {
										LiveItem[] liveItem = response.getXc()
												.getLive();
										xClip.setLive(liveItem);
									} else {
										LiveItem[] liveItem = new LiveItem[0];
										xClip.setLive(liveItem);
									}
									xClip.setType(response.getXc().getType());
									xClip.setAction(response.getXc().getAction());
									xClip.setArea(response.getXc().getArea());
									xClip.setCity(response.getXc().getCity());
									xClip.setDesc(response.getXc().getDesc());
									xClip.setImg(response.getXc().getImg());
									xClip.setIslving(response.getXc().getIsliving());
									xClip.setPublic_station(response.getXc().getPublic_station());
									xClip.setType_cn(response.getXc().getType_cn());
									xClip.setXbegintime(response.getXc().getXbegintime());
									xClip.setXdate(response.getXc().getXdate());

									// The cover is the first image's origin pic, used only when
									// every link in this chain is non-null; otherwise the variant
									// below passes null for the cover.
									if (response.getImages() != null
											&& response.getImages().length > 0
											&& response.getImages()[0] != null
											&& response.getImages()[0].getImg_url() != null
											&& response.getImages()[0].getImg_url().getOrigin_pic() != null) {
										// 封面显示的图片
										IdolVideoLocal idolVideoLocal = new IdolVideoLocal(response.get_id(),
												1001,
												response.getUrl_source(), response.getText(), response.getIntroduction(),
												response.getImages()[0].getImg_url().getOrigin_pic(),
												null, response.getStarinfo(),
												xClip,
												response.getPublic_time());
										Logger.LOG(TAG,
												">>>>>>++++++idolVideoLocal=="
														+ idolVideoLocal.toString());
										Intent intent = new Intent();
										// NEW_TASK is required because the context is not known to
										// be an Activity, and starting an activity from any other
										// context without it fails.
										intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										intent.setClass(context,
												MainFragmentMainQuanziHuatiPublishNew.class);
										Bundle bundle = new Bundle();
										// The publish screen receives the "from" value and the
										// video under the key "idolVideoLocal"; every variant
										// passes the same two keys.
										bundle.putInt("from",
												100746);
										bundle.putParcelable("idolVideoLocal",
												idolVideoLocal);
										intent.putExtras(bundle);
										context.startActivity(intent);
									} else {
										IdolVideoLocal idolVideoLocal = new IdolVideoLocal(
												response.get_id(),
												1001,
												response.getUrl_source(), response.getText(),
												response.getIntroduction(),
												null, null,
												response.getStarinfo(),
												xClip,
												response.getPublic_time());
										Logger.LOG(TAG,
												">>>>>>++++++idolVideoLocal=="
														+ idolVideoLocal.toString());
										Intent intent = new Intent();
										intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										intent.setClass(context,
												MainFragmentMainQuanziHuatiPublishNew.class);
										Bundle bundle = new Bundle();
										bundle.putInt("from",
												100746);
										bundle.putParcelable("idolVideoLocal",
												idolVideoLocal);
										intent.putExtras(bundle);
										context.startActivity(intent);
									}

								} else {
									// Without xc the clip argument is null, but starinfo and the
									// cover are still passed when present.
									Logger.LOG(TAG,
											">>>>>>++++++response.getXc == null>>>>>>");
									if (response.getImages() != null
											&& response.getImages().length > 0
											&& response.getImages()[0] != null
											&& response.getImages()[0].getImg_url() != null
											&& response.getImages()[0].getImg_url().getOrigin_pic() != null) {
										// 封面显示的图片
										IdolVideoLocal idolVideoLocal = new IdolVideoLocal(response.get_id(),
												1001,
												response.getUrl_source(), response.getText(), response.getIntroduction(),
												response.getImages()[0].getImg_url().getOrigin_pic(),
												null, response.getStarinfo(),
												null,
												response.getPublic_time());
										Logger.LOG(TAG,
												">>>>>>++++++idolVideoLocal=="
														+ idolVideoLocal.toString());
										Intent intent = new Intent();
										intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										intent.setClass(context,
												MainFragmentMainQuanziHuatiPublishNew.class);
										Bundle bundle = new Bundle();
										bundle.putInt("from",
												100746);
										bundle.putParcelable("idolVideoLocal",
												idolVideoLocal);
										intent.putExtras(bundle);
										context.startActivity(intent);
									} else {
										IdolVideoLocal idolVideoLocal = new IdolVideoLocal(
												response.get_id(),
												1001,
												response.getUrl_source(), response.getText(),
												response.getIntroduction(),
												null, null,
												response.getStarinfo(),
												null,
												response.getPublic_time());
										Logger.LOG(TAG,
												">>>>>>++++++idolVideoLocal=="
														+ idolVideoLocal.toString());
										Intent intent = new Intent();
										intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										intent.setClass(context,
												MainFragmentMainQuanziHuatiPublishNew.class);
										Bundle bundle = new Bundle();
										bundle.putInt("from",
												100746);
										bundle.putParcelable("idolVideoLocal",
												idolVideoLocal);
										intent.putExtras(bundle);
										context.startActivity(intent);
									}
								}

							} else {
								// When starinfo is missing, both starinfo and the clip are passed
								// as null, even if xc is present. For example, a response with
								// url_source and xc but no starinfo and no images reaches the last
								// variant, where everything except id, url, text, introduction and
								// public time is null.
								Logger.LOG(TAG,
										">>>>>>++++++response.getStarinfo == null>>>>>>");

								if (response.getImages() != null
										&& response.getImages().length > 0
										&& response.getImages()[0] != null
										&& response.getImages()[0].getImg_url() != null
										&& response.getImages()[0].getImg_url().getOrigin_pic() != null) {
									// 封面显示的图片
									IdolVideoLocal idolVideoLocal = new IdolVideoLocal(response.get_id(),
											1001,
											response.getUrl_source(), response.getText(), response.getIntroduction(),
											response.getImages()[0].getImg_url().getOrigin_pic(),
											null, null,
											null,
											response.getPublic_time());
									Logger.LOG(TAG,
											">>>>>>++++++idolVideoLocal=="
													+ idolVideoLocal.toString());
									Intent intent = new Intent();
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									intent.setClass(context,
											MainFragmentMainQuanziHuatiPublishNew.class);
									Bundle bundle = new Bundle();
									bundle.putInt("from",
											100746);
									bundle.putParcelable("idolVideoLocal",
											idolVideoLocal);
									intent.putExtras(bundle);
									context.startActivity(intent);
								} else {
									IdolVideoLocal idolVideoLocal = new IdolVideoLocal(
											response.get_id(),
											1001,
											response.getUrl_source(), response.getText(),
											response.getIntroduction(),
											null, null,
											null,
											null,
											response.getPublic_time());
									Logger.LOG(TAG,
											">>>>>>++++++idolVideoLocal=="
													+ idolVideoLocal.toString());
									Intent intent = new Intent();
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									intent.setClass(context,
											MainFragmentMainQuanziHuatiPublishNew.class);
									Bundle bundle = new Bundle();
									bundle.putInt("from",
											100746);
									bundle.putParcelable("idolVideoLocal",
											idolVideoLocal);
									intent.putExtras(bundle);
									context.startActivity(intent);
								}
							}

						} else {
							Logger.LOG(TAG,
									">>>>>>++++++response.getUrl_source == null>>>>>>");
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++response == null>>>>>>");
					}
				} else {
					Logger.LOG(TAG, ">>>>++++++++++bundleExtraData == null>>>>");
				}
				// Shared cleanup on the success path, run whether or not a screen was opened: stop
				// the spinner, hide the progress views and the menu, then close.
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
				editMoreRelativeLayout.setVisibility(View.INVISIBLE);
				this.dismiss();
				break;

			// Failure opens nothing and runs the same cleanup, so the spinner never keeps turning
			// after an error.
			case INIT_VIDEO_DATA_FAIL:
				Logger.LOG(TAG, ">>>>++++++++++init_video_data_fail>>>>");
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
				editMoreRelativeLayout.setVisibility(View.INVISIBLE);
				this.dismiss();
				break;

			default:
				break;
		}
	}

	/**
	 * Resets the dialog to its menu state on each show, since a previous type "3" edit may have
	 * left the spinner and tip visible. The views are looked up in onCreate, which the first
	 * super.show() triggers, so the reset comes after that call and the null checks cover the case
	 * where a view was not found.
	 */
	@Override
	public void show() {
		Logger.LOG(this,
				"=====" + "show" + "====");
		super.show();
		if (refreshImageView != null) {
			refreshImageView.setVisibility(View.INVISIBLE);
		}

		if (needIdolLiveTipLinearLayout != null) {
			needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
		}
		if (editMoreRelativeLayout != null) {
			editMoreRelativeLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void dismiss() {
		Logger.LOG(this,
				"=====" + "dismiss" + "====");

		// Hides the owning activity's transparent background before the dialog closes; this needs
		// userLiveNewActivity, which only the three-argument constructor sets.
		userLiveNewActivity.setTransparentBgVisibility(View.INVISIBLE);

		super.dismiss();
	}

	@Override
	protected void onStart() {
		Logger.LOG(this,
				"=====" + "onStart" + "====");
		super.onStart();
	}

	@Override
	protected void onStop() {
		Logger.LOG(this,
				"=====" + "onStop" + "====");
		super.onStop();
	}

	/**
	 * Inflates the menu layout, keeps the views that the handler and show() toggle, and wires the
	 * three actions. The other views are only needed as click targets, so they stay local.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setCancelable(true);
		setCanceledOnTouchOutside(true);

		setContentView(R.layout.activity_user_live_new_dialog_more);

		editMoreRelativeLayout = (RelativeLayout) findViewById(R.id.rl_edit_more);
		LinearLayout editLinearLayout = (LinearLayout) findViewById(R.id.ll_edit);
		LinearLayout shareLinearLayout = (LinearLayout) findViewById(R.id.ll_share);
		RelativeLayout deleteRelativeLayout = (RelativeLayout) findViewById(R.id.rl_delete);
		needIdolLiveTipLinearLayout = (LinearLayout) findViewById(R.id.ll_need_idol_live_tip);
		refreshImageView = (ImageView) this.findViewById(R.id.imgv_refresh);

		editLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Logger.LOG(UserLiveNewActivityDialogMore.this,
						">>>>++++++" + "editLinearLayout onClicked" + ">>>>");

				// Type "2" opens the trailer editor only when the item id is non-empty and not the
				// literal "null". The dialog closes either way.
				if (type != null && type.equalsIgnoreCase("2")) {
					Logger.LOG(TAG, ">>>>>>++++++" + "type == HomePageMainFeedVideoLiveUserListRequest.TYPE_VIDEO_LIVE_TRAILER ==");
					if (idolLive != null && idolLive.get_id() != null && !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")) {
						Intent intent = new Intent();
						intent.setClass(context, MainFoundVideoLiveNewTrailer.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// An item with no user list gets a one-element array holding a blank
						// UserInfo before it is passed on.
						if (idolLive != null && idolLive.getUlist() == null) {
							UserInfo userInfo = new UserInfo();
							UserInfo[] userInfos = {userInfo};
							idolLive.setUlist(userInfos);
						}
						Bundle bundle = new Bundle();
						bundle.putInt("from", 100749);
						bundle.putParcelable("idolLiveLocal", idolLive);
						intent.putExtras(bundle);
						context.startActivity(intent);

					}
					UserLiveNewActivityDialogMore.this.dismiss();
				} else if (type != null && type.equalsIgnoreCase("3")) {
					Logger.LOG(TAG, ">>>>>>++++++" + "type == HomePageMainFeedVideoLiveUserListRequest.TYPE_VIDEO_LIVE_LAST ==");
					if (IdolUtil.checkNet(context)) {
						// A missing, empty or literal "null" video id only logs; the menu stays on
						// screen unchanged.
						if (idolLive != null && idolLive.getVideoid() != null && !idolLive.getVideoid().equalsIgnoreCase("") && !idolLive.getVideoid().equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++idolLive.getVideoid !=null>>>>>>");

							Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
							LinearInterpolator lir = new LinearInterpolator();
							animation.setInterpolator(lir);
							refreshImageView.startAnimation(animation);
							refreshImageView.setVisibility(View.VISIBLE);
							needIdolLiveTipLinearLayout.setVisibility(View.VISIBLE);
							// The menu is hidden while the spinner and tip are shown, which
							// matches the state show() undoes.
							editMoreRelativeLayout.setVisibility(View.INVISIBLE);
							startGetVideoSingleTask(idolLive.getVideoid());
						} else {
							Logger.LOG(TAG, ">>>>>>++++++idolLive.getVideoid ==null>>>>>>");

						}
					} else {

						// With no network the request is skipped, a toast appears and the menu
						// stays open.
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}

				} else {
					Logger.LOG(TAG, ">>>>>>++++++" + "type == error ==");
					UserLiveNewActivityDialogMore.this.dismiss();
				}

			}
		});

		shareLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Logger.LOG(UserLiveNewActivityDialogMore.this,
						">>>>++++++" + "shareLinearLayout onClicked" + ">>>>");

				// The share broadcast goes out only for an item with a usable id; receivers get
				// the whole IdolLive under the key "idolLive". The dialog closes in all cases.
				if (idolLive != null && idolLive.get_id() != null && !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")) {
					Intent intent = new Intent();
					intent.setAction("user_live_new_share_confirm");
					Bundle bundle = new Bundle();
					bundle.putParcelable("idolLive", idolLive);
					intent.putExtras(bundle);
					context.sendBroadcast(intent);
				}
				UserLiveNewActivityDialogMore.this.dismiss();
			}
		});

		deleteRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Logger.LOG(UserLiveNewActivityDialogMore.this,
						">>>>++++++" + "deleteRelativeLayout onClicked" + ">>>>");

				// Each type has its own delete broadcast action, carrying the type and the item id
				// read from idolLive. Any other type only logs, and the dialog closes in all
				// cases.
				if (type != null && type.equalsIgnoreCase("2")) {
					Logger.LOG(TAG, ">>>>>>++++++" + "type == HomePageMainFeedVideoLiveUserListRequest.TYPE_VIDEO_LIVE_TRAILER ==");
					Intent intent = new Intent();
					intent.setAction("user_live_new_trailer_delete_confirm");
					Bundle bundle = new Bundle();
					bundle.putString("type", type);
					bundle.putString("_id", UserLiveNewActivityDialogMore.this.idolLive.get_id());
					intent.putExtras(bundle);
					context.sendBroadcast(intent);

				} else if (type != null && type.equalsIgnoreCase("3")) {
					Logger.LOG(TAG, ">>>>>>++++++" + "type == HomePageMainFeedVideoLiveUserListRequest.TYPE_VIDEO_LIVE_LAST ==");

					Intent intent = new Intent();
					intent.setAction("user_live_new_last_delete_confirm");
					Bundle bundle = new Bundle();
					bundle.putString("type", type);
					bundle.putString("_id", UserLiveNewActivityDialogMore.this.idolLive.get_id());
					intent.putExtras(bundle);
					context.sendBroadcast(intent);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++" + "type error ==");
				}

				UserLiveNewActivityDialogMore.this.dismiss();

			}
		});

	}

	/**
	 * Requests one video's detail by id, with null for the builder's second argument. Every
	 * outcome is turned into a handler message, so view changes and dismissal happen in
	 * doHandlerStuff and not in this listener.
	 */
	private void startGetVideoSingleTask(String videoid) {
		HomePageMainFeedVideosingleRequest.Builder builder = new HomePageMainFeedVideosingleRequest.Builder(videoid, null);
		HomePageMainFeedVideosingleRequest request = builder.create();
		RestHttpUtil.getInstance(context).request(request, new ResponseListener<StarPlanVideoDetailResponse>() {

			@Override
			public void onComplete(StarPlanVideoDetailResponse response) {
				// Dispatch the response object

				if (null != response && response.get_id() != null) {
					Logger.LOG(
							TAG,
							">>>>>>++++++视频详情：" + response.toString());
					Message message = Message.obtain();
					message.what = INIT_VIDEO_DATA_DONE;
					Bundle bundleExtraData = new Bundle();
					// The response travels as a Parcelable under the key doHandlerStuff reads it
					// back from.
					bundleExtraData.putParcelable("starPlanVideoDetailResponse", response);
					message.setData(bundleExtraData);
					handler.sendMessage(message);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++视频详情 == null");
					Message message = Message.obtain();
					message.what = INIT_VIDEO_DATA_FAIL;
					handler.sendMessage(message);
				}

			}

			@Override
			public void onRestException(RestException e) {
				Logger.LOG(
						TAG,
						">>>>>>++++++获取视频详情异常："
								+ e.toString());
				Message message = Message.obtain();
				message.what = INIT_VIDEO_DATA_FAIL;
				handler.sendMessage(message);

			}
		});
	}

	/**
	 * Builds the dialog with the R.style.dialog theme through the constructor that also stores the
	 * owning activity.
	 */
	public static class Builder {
		private Context context;
		private UserLiveNewActivity userLiveNewActivity;

		public Builder(Context context, UserLiveNewActivity userLiveNewActivity) {
			this.context = context;
			this.userLiveNewActivity = userLiveNewActivity;
		}

		public UserLiveNewActivityDialogMore create() {
			// instantiate the dialog with the custom Theme
			final UserLiveNewActivityDialogMore dialog = new UserLiveNewActivityDialogMore(context, userLiveNewActivity, R.style.dialog);
			return dialog;
		}

	}

}
