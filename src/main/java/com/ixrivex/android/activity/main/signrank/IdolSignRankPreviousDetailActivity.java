/*
 * Shows one finished period of the star sign-in ranking, with the top three entries in a header
 * and the entries ranked above 3 in a list below. The period's begin and end dates and a source
 * code named from arrive as intent extras. initView first looks for a cached response keyed by
 * source and begin date; if there is none, it starts GetIdolSignInListTask, whose listener caches
 * the response and refills the shared idolRankings list. Both paths post to myHandler, which calls
 * doHandlerStuff to rebind the header and adapter and switch between the spinner, content and
 * error views. A share button works out the time left in the current week and looks up the user's
 * star in other cached rankings, and a broadcast with action activity_finish closes the screen.
 */
package com.ixrivex.android.activity.main.signrank;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.profile.ModifyProfileLevel;
import com.ixrivex.android.apis.GetStarSignInListRequest;
import com.ixrivex.android.apis.GetStarSignInListResponse;
import com.ixrivex.android.apis.UserSignInDetailSetResponse;
import com.ixrivex.android.apis.UserSignInInfoResponse;
import com.ixrivex.android.apis.bean.IdolRanking;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.PresentStarItemParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.StarSignInListChnSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.StarSignInListKoreaSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.StarSignInListPreviousDetailSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserSignInDetailSetSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserSignInInfoSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.ListViewInScrollView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class IdolSignRankPreviousDetailActivity extends BaseActivity {
	private static final String TAG = "IdolSignRankPreviousDetailActivity";
	/**
	 * Message codes handled by doHandlerStuff; START_SOCIAL_SHARE_OPERATION only writes a log line
	 * there.
	 */
	private static final int START_SOCIAL_SHARE_OPERATION = 10012;
	private static final int GET_STAR_SIGN_IN_LIST_DONE = 10300;
	private static final int INIT_NO_RESULT = 10311;
	private static final int INIT_NETWORK_ERROR = 10312;

	private Context context;
	private LinearLayout returnLinearLayout;
	private ListViewInScrollView rankListView;
	private ImageView refreshImageView;
	private ImageView errorImageView;
	private RelativeLayout errorRelativeLayout;
	private LinearLayout shareLinearLayout;
	private LinearLayout moreLinearLayout;
	private LinearLayout transparentLinearLayout;
	private IdolSignRankPreviousDetailActivityAdapter idolSignRankPreviousDetailActivityAdapter;

	private ImageView firstIdolHeadImageView;
	private ImageView secondIdolHeadImageView;
	private ImageView thirdIdolHeadImageView;
	private TextView firstIdolNameTextView;
	private TextView secondIdolNameTextView;
	private TextView thirdIdolNameTextView;
	private TextView firstIdolScoreTextView;
	private TextView secondIdolScoreTextView;
	private TextView thirdIdolScoreTextView;
	private ScrollView scrollView;
	private RestHttpUtil restHttpUtil;
	/**
	 * Period bounds from the intent, parsed as yyyy-MM-dd by formatDate; begindate also keys the
	 * cache and is sent with the request.
	 */
	private String enddate;
	private String begindate;
	private ImageManager imageManager;

	private TextView timeTextView;
	/**
	 * Full ranking of the period, used by the header, the head-image clicks and the adapter. The
	 * adapter receives this same list in initView until the first DONE message swaps in a filtered
	 * copy. Both the cached path and the network listener clear and refill this list in place.
	 */
	private ArrayList<IdolRanking> idolRankings = new ArrayList<IdolRanking>();
	/**
	 * finishTime, rank and name are written only by the share click handler.
	 */
	private String finishTime;
	private int rank;
	private String name;
	private IdolSignRankPreviousDetailActivityReceiver receiver;
	/**
	 * Ranking source from the intent: 2 selects the Chn cache and 1 the Korea cache, and the value
	 * is also sent with the request. A missing bundle leaves it 0, which matches neither cache, so
	 * the screen fetches from the network.
	 */
	private int from;
	/**
	 * Routes message codes to doHandlerStuff through myHandler, which reaches this activity
	 * through WeakReferenceHandler.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * Called for each message posted to handler. All three result codes stop the spinner, but only
	 * DONE shows the content.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
			case START_SOCIAL_SHARE_OPERATION:
				Logger.LOG(TAG, ">>>>>>>>++++++"+"执行分享操作>>>>>>");
				break;
			case GET_STAR_SIGN_IN_LIST_DONE:
				Logger.LOG(TAG, "加载排行榜完成");
				if (idolRankings != null && idolRankings.size() > 0) {
					// The adapter gets a new list holding only entries with rank above 3, so ranks
					// 1 to 3 appear only in the header; for example, ranks 1 to 10 leave seven
					// list rows.
					ArrayList<IdolRanking> idolRankingsTemp = new ArrayList<IdolRanking>();
					for (int i = 0; i < idolRankings.size(); i++) {
						if (idolRankings.get(i).getRank() > 3) {
							idolRankingsTemp.add(idolRankings.get(i));
						}
					}

					Logger.LOG(TAG, "去掉前三名后的数据大小：" + idolRankingsTemp.size());
					idolSignRankPreviousDetailActivityAdapter.setmDatas(idolRankingsTemp);
					idolSignRankPreviousDetailActivityAdapter.notifyDataSetChanged();

				}
				// The header reads entries 0, 1 and 2 directly, filling only the slots the list
				// has entries for, ordered by rank.
				if (idolRankings != null && idolRankings.size() > 0) {
					setIdolName(firstIdolNameTextView, idolRankings.get(0).getStarinfo().getName());
					setIdolScore(firstIdolScoreTextView, idolRankings.get(0).getScore());
					setHeadImageView(firstIdolHeadImageView, idolRankings.get(0).getStarinfo().getLogo_img());

					if (idolRankings.size() > 1) {
						setIdolName(secondIdolNameTextView, idolRankings.get(1).getStarinfo().getName());
						setIdolScore(secondIdolScoreTextView, idolRankings.get(1).getScore());
						setHeadImageView(secondIdolHeadImageView, idolRankings.get(1).getStarinfo().getLogo_img());
					}

					if (idolRankings.size() > 2) {
						setIdolName(thirdIdolNameTextView, idolRankings.get(2).getStarinfo().getName());
						setIdolScore(thirdIdolScoreTextView, idolRankings.get(2).getScore());
						setHeadImageView(thirdIdolHeadImageView, idolRankings.get(2).getStarinfo().getLogo_img());
					}
				}
				// The spinner is stopped and hidden only after both the header and the list have
				// been bound.
				openAnimation(false, refreshImageView);
				scrollView.setVisibility(View.VISIBLE);
				refreshImageView.setVisibility(View.INVISIBLE);
				break;
			// No result and network error leave the same error panel on screen; tapping its image
			// retries the fetch.
			case INIT_NO_RESULT:
				Logger.LOG(TAG, "加载排行榜失败");
				openAnimation(false, refreshImageView);
				scrollView.setVisibility(View.INVISIBLE);
				refreshImageView.setVisibility(View.INVISIBLE);
				errorRelativeLayout.setVisibility(View.VISIBLE);
				break;
			case INIT_NETWORK_ERROR:
				Logger.LOG(TAG, "网络错误");
				openAnimation(false, refreshImageView);
				scrollView.setVisibility(View.INVISIBLE);
				refreshImageView.setVisibility(View.INVISIBLE);
				errorRelativeLayout.setVisibility(View.VISIBLE);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView, which is why this call comes
		// first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

		setContentView(R.layout.activity_idol_sign_rank_previous_detail);
		context = this;
		restHttpUtil = RestHttpUtil.getInstance(this);
		imageManager = IdolApplication.getImageLoader();
		// This receiver lets another screen close this one; it is unregistered in onDestroy.
		IntentFilter filter = new IntentFilter();
		filter.addAction("activity_finish");
		receiver = new IdolSignRankPreviousDetailActivityReceiver();
		registerReceiver(receiver, filter);
		IdolApplicationManager.getInstance().addActivity(this);

		// Extras are read before initView because it builds the period label and chooses the cache
		// from begindate, enddate and from.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			begindate = bundle.getString("begindate");
			enddate = bundle.getString("enddate");
			from = bundle.getInt("from");
			Logger.LOG(TAG, "当前期开始日期为：" + begindate);
			Logger.LOG(TAG, "当前来源：" + from);
		} else {
			Logger.LOG(TAG, ">>>>bundle == null：");
		}

		initView();
		setClickEvent();

		// The share button shows when the user has signed in, or when the present star item has
		// open equal to 0; otherwise it stays invisible but keeps its space.
		StarInfoListItem presentStarItem = PresentStarItemParamSharedPreference.getInstance().getPresentStarItem(context);
		boolean qiyuDiaoyongFlag = false;
		if ((presentStarItem != null) && (presentStarItem.getOpen() == 0)) {
			qiyuDiaoyongFlag = true;
		}
		if (UserParamSharedPreference.getInstance().getUserSignIn(context) || qiyuDiaoyongFlag) {
			shareLinearLayout.setVisibility(View.VISIBLE);
		} else {
			shareLinearLayout.setVisibility(View.INVISIBLE);
		}
	}

	private void initView() {
		returnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		rankListView = (ListViewInScrollView) findViewById(R.id.listview);
		refreshImageView = (ImageView) findViewById(R.id.imgv_refresh);
		moreLinearLayout = (LinearLayout) findViewById(R.id.ll_more);
		shareLinearLayout = (LinearLayout) findViewById(R.id.ll_share);
		transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);

		timeTextView = (TextView) findViewById(R.id.tv_time);
		firstIdolHeadImageView = (ImageView) findViewById(R.id.imgv_idolhead_first);
		secondIdolHeadImageView = (ImageView) findViewById(R.id.imgv_idolhead_second);
		thirdIdolHeadImageView = (ImageView) findViewById(R.id.imgv_idolhead_third);
		firstIdolNameTextView = (TextView) findViewById(R.id.idol_name_first);
		secondIdolNameTextView = (TextView) findViewById(R.id.idol_name_second);
		thirdIdolNameTextView = (TextView) findViewById(R.id.idol_name_third);
		firstIdolScoreTextView = (TextView) findViewById(R.id.tv_idol_scroe_first);
		secondIdolScoreTextView = (TextView) findViewById(R.id.tv_idol_scroe_second);
		thirdIdolScoreTextView = (TextView) findViewById(R.id.tv_idol_scroe_third);

		scrollView = (ScrollView) findViewById(R.id.scroll_view);
		errorRelativeLayout = (RelativeLayout) findViewById(R.id.rl_error);
		errorImageView = (ImageView) findViewById(R.id.imgv_error_tip);

		// The list is nested in the ScrollView, so it gets no scrollbar, divider or selector
		// highlight and does not take focus.
		rankListView.setHaveScrollbar(false);
		rankListView.setDivider(null);
		rankListView.setCacheColorHint(0);
		rankListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		rankListView.setFocusable(false);

		idolSignRankPreviousDetailActivityAdapter = new IdolSignRankPreviousDetailActivityAdapter(context, idolRankings,
				R.layout.idol_sign_rank_previous_detail_list_item);
		rankListView.setAdapter(idolSignRankPreviousDetailActivityAdapter);

		// The adapter is marked busy while the list is being dragged or flung, and is cleared and
		// refreshed once scrolling stops.
		rankListView.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState){
				switch (scrollState){
					case OnScrollListener.SCROLL_STATE_IDLE:
						idolSignRankPreviousDetailActivityAdapter.setBusy(false);
						idolSignRankPreviousDetailActivityAdapter.notifyDataSetChanged();
						break;
					case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
						idolSignRankPreviousDetailActivityAdapter.setBusy(true);
						break;
					case OnScrollListener.SCROLL_STATE_FLING:
						idolSignRankPreviousDetailActivityAdapter.setBusy(true);
						break;
				}
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
								 int visibleItemCount, int totalItemCount){
				Logger.LOG(TAG, ">>>>onScroll>>>>");
			}
		});

		// The header reads the two formatted dates followed by a fixed suffix marking the period
		// as ended.
		String tempTime = formatDate(begindate, enddate) + "期 已结束";
		timeTextView.setText(tempTime);

		// Only sources 2 and 1 have a cache lookup; any other value leaves the response null and
		// goes to the network path.
		GetStarSignInListResponse getStarSignInListResponse = null;
		if(from == 2){
			getStarSignInListResponse = StarSignInListPreviousDetailSharedPreference.getInstance().getStarSignInListPreDetailChnResponse(context, begindate);
		}else if(from == 1){
			getStarSignInListResponse = StarSignInListPreviousDetailSharedPreference.getInstance().getStarSignInListPreDetailKoreaResponse(context, begindate);
		}


		// Cached data is shown without a network request. A cached response whose list is null or
		// empty posts no message and leaves the views as the layout set them.
		if (getStarSignInListResponse != null) { // 说明有数据在缓存一级列表中
			Logger.LOG(TAG, "有缓存数据");
			IdolRanking[] data = getStarSignInListResponse.list;
			if (data != null && data.length > 0) {
				if (idolRankings != null && idolRankings.size() > 0) {
					idolRankings.clear();
				}
				for (int i = 0; i < data.length; i++) {
					idolRankings.add(data[i]);
				}
				handler.sendEmptyMessage(GET_STAR_SIGN_IN_LIST_DONE);
			}
		} else {
			// The spinner starts and the content is hidden before the network check, so a network
			// error message later finds the spinner running and stops it.
			Logger.LOG(TAG, "没有缓存数据");
			openAnimation(true, refreshImageView);
			scrollView.setVisibility(View.INVISIBLE);
			refreshImageView.setVisibility(View.VISIBLE);
			if (IdolUtil.checkNet(context)) {
				startGetIdolSignInListTask();
			} else {
				handler.sendEmptyMessage(INIT_NETWORK_ERROR);
			}
		}

	}

	private void setClickEvent() {
		returnLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Retry mirrors the no-cache path in initView and also hides the error panel before
		// fetching again.
		errorImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openAnimation(true, refreshImageView);
				scrollView.setVisibility(View.INVISIBLE);
				refreshImageView.setVisibility(View.VISIBLE);
				errorRelativeLayout.setVisibility(View.INVISIBLE);
				if (IdolUtil.checkNet(context)) {
					startGetIdolSignInListTask();
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});

		// The transparent overlay is shown together with the popup, and the popup's dismiss
		// listener hides it again.
		moreLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPopupWindow(moreLinearLayout);
				transparentLinearLayout.setVisibility(View.VISIBLE);
			}
		});

		// Computes a time-left string and finds the user's star and its rank in the current
		// ranking caches. The rank, name and finishTime it stores are only logged here.
		shareLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UIHelper.ToastMessage(context, "邀请朋友签到，提升爱豆名次");
				// On Monday to Saturday the remaining days come from getRankFinishTime. On Sunday,
				// hours left until midnight are used instead, or minutes during the last hour.
				int rankFinishTime = getRankFinishTime();
				if (rankFinishTime == -1) {
					Calendar cal = Calendar.getInstance();
					// HOUR_OF_DAY runs from 0 to 23, so count is at least 1. At 22:15 count is 2,
					// giving hours; at 23:40 count is 1, so minutes become 60 - 40 = 20.
					int count = 24 - cal.get(Calendar.HOUR_OF_DAY);
					if (count > 1) {
						Logger.LOG(TAG, "结束时间小时：" + count);
						finishTime = count + "小时";
					} else if (count == 1) {
						count = 60 - cal.get(Calendar.MINUTE);
						Logger.LOG(TAG, "结束时间分钟：" + count);
						finishTime = count + "分钟";
					}
				} else {
					finishTime = rankFinishTime + "天";
				}

				// A user who has not signed in is matched by the present star item's name. A
				// signed-in user is matched by the star in the cached sign-in info.
				boolean userSignIn = UserParamSharedPreference.getInstance().getUserSignIn(context);
				if (!userSignIn) {
					StarInfoListItem presentStarItem = PresentStarItemParamSharedPreference.getInstance().getPresentStarItem(context);
					if (presentStarItem != null) {
						if (presentStarItem.getName() != null) {
							name = presentStarItem.getName();
						}
					}
					// The Korea cache is searched first, and the Chn cache only when no Korea
					// response is cached. Each entry whose name matches, ignoring case, overwrites
					// rank, so the last match wins.
					GetStarSignInListResponse getStarSignInListResponse = StarSignInListKoreaSharedPreference.getInstance().getStarSignInListKoreaResponse(
							context);
					IdolRanking[] idolRankings = null;
					if (getStarSignInListResponse != null) {
						idolRankings = getStarSignInListResponse.list;
						for (int i = 0; i < idolRankings.length; i++) {
							String name = idolRankings[i].getStarinfo().getName();
							if (IdolSignRankPreviousDetailActivity.this.name.equalsIgnoreCase(name)) {
								rank = idolRankings[i].getRank();
								startHandleImage(idolRankings[i].getStarinfo().getLogo_img());
							}
						}
					} else {
						getStarSignInListResponse = StarSignInListChnSharedPreference.getInstance().getStarSignInListChnResponse(context);
						if (getStarSignInListResponse != null) {
							idolRankings = getStarSignInListResponse.list;
							for (int i = 0; i < idolRankings.length; i++) {
								String name = idolRankings[i].getStarinfo().getName();
								if (IdolSignRankPreviousDetailActivity.this.name.equalsIgnoreCase(name)) {
									rank = idolRankings[i].getRank();
									startHandleImage(idolRankings[i].getStarinfo().getLogo_img());
								}
							}
						}
					}
					Logger.LOG(TAG, "用户未签到，主页明星签到排名：" + rank + "姓名：" + IdolSignRankPreviousDetailActivity.this.name);

				} else {
					Logger.LOG(TAG, ">>>>>>++++++"+"用户已签到>>>>>>");
					// rankType stays 0 unless one of the two cached sign-in responses carries a
					// star, in which case the sign-in info takes precedence over the detail set.
					int rankType = 0;
					UserSignInInfoResponse userSignInInfoResponse = UserSignInInfoSharedPreference.getInstance().getUserSignInInfoResponse(context);
					if ((userSignInInfoResponse != null) && (userSignInInfoResponse.getStarinfo() != null)) {
						name = userSignInInfoResponse.getStarinfo().getName();
						rankType = userSignInInfoResponse.getRank_type();
					} else {
						UserSignInDetailSetResponse userSignInDetailSetResponse = UserSignInDetailSetSharedPreference.getInstance().getUserSignInInfoResponse(
								context);
						if (userSignInDetailSetResponse != null && userSignInDetailSetResponse.getStarinfo() != null) {
							name = userSignInDetailSetResponse.getStarinfo().getName();
							rankType = userSignInDetailSetResponse.getRank_type();
						}
					}

					// rankType 2 reads the Chn cache and 1 the Korea cache; any other value leaves
					// the response null and shows the toast below.
					GetStarSignInListResponse getStarSignInListResponse = null;
					if (rankType == 2) { // 排行榜的排名
						getStarSignInListResponse = StarSignInListChnSharedPreference.getInstance().getStarSignInListChnResponse(context);
					} else if (rankType == 1) {
						getStarSignInListResponse = StarSignInListKoreaSharedPreference.getInstance().getStarSignInListKoreaResponse(context);
					}

					if (getStarSignInListResponse != null) {
						IdolRanking[] idolRankings = getStarSignInListResponse.list;
						for (int i = 0; i < idolRankings.length; i++) {
							String name = idolRankings[i].getStarinfo().getName();
							if (IdolSignRankPreviousDetailActivity.this.name.equalsIgnoreCase(name)) {
								rank = idolRankings[i].getRank();
								startHandleImage(idolRankings[i].getStarinfo().getLogo_img());
							}
						}
					} else {
						UIHelper.ToastMessage(context, "没有排行信息，暂时不能拉票~");
					}
				}
			}
		});

		// Each head image opens the star page for its slot only when the list has that many
		// entries, so taps on empty slots do nothing.
		firstIdolHeadImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (idolRankings.size() < 1) return;
				StarInfoListItem starInfoListItem = idolRankings.get(0).getStarinfo();
				JumpUtil.jumpToIdolPage(IdolApplication.getContext(), starInfoListItem);
			}
		});

		secondIdolHeadImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (idolRankings.size() < 2) return;
				StarInfoListItem starInfoListItem = idolRankings.get(1).getStarinfo();
				JumpUtil.jumpToIdolPage(IdolApplication.getContext(), starInfoListItem);
			}
		});

		thirdIdolHeadImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (idolRankings.size() < 3) return;
				StarInfoListItem starInfoListItem = idolRankings.get(2).getStarinfo();
				JumpUtil.jumpToIdolPage(IdolApplication.getContext(), starInfoListItem);
			}
		});
	}

	/**
	 * Shows the rules menu as a drop-down below the given view. Its one entry opens
	 * ModifyProfileLevel and closes the popup.
	 */
	private void showPopupWindow(View view) {
		View contentView = LayoutInflater.from(context).inflate(R.layout.idol_sign_rank_rule_dialog, null);
		LinearLayout rankRuleLinearLayout = (LinearLayout) contentView.findViewById(R.id.ll_rank_rule);
		// The last argument makes the popup focusable, so it takes key and touch input while
		// shown.
		final PopupWindow popupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		rankRuleLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, ModifyProfileLevel.class);
				// NEW_TASK is set because the intent is started through the context field instead
				// of as a plain call on the activity.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle bundle = new Bundle();
				bundle.putInt("defaultPager", 1);
				intent.putExtras(bundle);
				context.startActivity(intent);
				popupWindow.dismiss();
			}
		});

		// The popup gets a transparent background drawable; PopupWindow needs a background set to
		// close on outside touches.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				Logger.LOG(TAG, "popupWindow disimis>>>");
				transparentLinearLayout.setVisibility(View.INVISIBLE);
			}
		});
		popupWindow.showAsDropDown(view);
	}

	/**
	 * Builds a month.day-month.day label from two yyyy-MM-dd strings.
	 */
	private String formatDate(String beginDate, String endDate) {
		SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd");
		Calendar cal = Calendar.getInstance();
		Calendar calendar = Calendar.getInstance();
		try {
			// If either date fails to parse, the exception is only printed and that calendar keeps
			// the current time, so its half of the label shows today.
			cal.setTime(sim.parse(beginDate));
			calendar.setTime(sim.parse(endDate));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Calendar.MONTH is zero-based, hence the + 1, and days are not zero-padded; a begin date
		// in March on day 7 renders as 3.7.
		String dateString = cal.get(Calendar.MONTH) + 1 + "." + cal.get(Calendar.DAY_OF_MONTH) + "-" + (calendar.get(Calendar.MONTH) + 1) + "."
				+ calendar.get(Calendar.DAY_OF_MONTH);
		return dateString;
	}

	// Days left in the weekly ranking; -1 on Sunday, its last day
	private int getRankFinishTime() {
		Calendar cal = Calendar.getInstance();
		int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

		Logger.LOG(TAG, "当前系统时间星期：" + dayOfWeek);
		if (dayOfWeek == Calendar.MONDAY) {
			return 7;
		} else if (dayOfWeek == Calendar.TUESDAY) {
			return 6;
		} else if (dayOfWeek == Calendar.WEDNESDAY) {
			return 5;
		} else if (dayOfWeek == Calendar.THURSDAY) {
			return 4;
		} else if (dayOfWeek == Calendar.FRIDAY) {
			return 3;
		} else if (dayOfWeek == Calendar.SATURDAY) {
			return 2;
		} else if (dayOfWeek == Calendar.SUNDAY) {
			return -1;
		}

		return 0;
	}

	/**
	 * Loads the rotation animation on every call. When flag is true it starts the animation on the
	 * given view; when false it clears any running animation, and the loaded one is not used.
	 */
	private void openAnimation(boolean flag, ImageView refreshImageView) {
		Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		LinearInterpolator lir = new LinearInterpolator();
		rotateAnimation.setInterpolator(lir);
		if (flag) {
			refreshImageView.startAnimation(rotateAnimation);
		} else {
			refreshImageView.clearAnimation();
		}
	}

	/**
	 * Each call starts a new thread; nothing stops a second fetch from running while one is in
	 * progress.
	 */
	public void startGetIdolSignInListTask() {
		Logger.LOG(context, "getIdolSignInListTask>>>");
		GetIdolSignInListTask getIdolSignInListTask = new GetIdolSignInListTask();
		getIdolSignInListTask.start();
	}

	/**
	 * Runs the ranking request off the calling thread and reports only through handler messages.
	 */
	class GetIdolSignInListTask extends Thread {
		public GetIdolSignInListTask() {
		}

		@Override
		public void run() {
			String chanelId = IdolUtil.getChanelId(context);
			String imei = IdolUtil.getIMEI(context);
			String mac = IdolUtil.getMac(context);
			Logger.LOG(TAG, ">>>>>channelId ==" + chanelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + mac);
			// The request carries device identifiers together with the period's begin date and the
			// source code.
			GetStarSignInListRequest request = new GetStarSignInListRequest.Builder(chanelId, imei, mac,begindate,from).create();
			restHttpUtil.request(request, new ResponseListener<GetStarSignInListResponse>() {
				@Override
				public void onComplete(GetStarSignInListResponse response) {
					// A non-null response is cached under the current source and begin date before
					// it is read, so reopening the same period takes the cached path in initView.
					if (response != null) {
						Logger.LOG(TAG, "GetStarSignInListResponse != null &&" + response.toString());
						if(from == 2){
							StarSignInListPreviousDetailSharedPreference.getInstance().setStarSignInListPreDetailChnResponse(context,response,begindate);
						}else if(from == 1){
							StarSignInListPreviousDetailSharedPreference.getInstance().setStarSignInListPreDetailKoreaResponse(context,response,begindate);
						}

						// An empty list still posts DONE; idolRankings keeps its previous
						// contents, so the header and adapter are rebound with those.
						IdolRanking[] data = response.list;
						if (data != null && data.length > 0) {
							if ((idolRankings != null) && (idolRankings.size() > 0)) {
								idolRankings.clear();
							}
							for (int i = 0; i < data.length; i++) {
								idolRankings.add(data[i]);
							}
							handler.sendEmptyMessage(GET_STAR_SIGN_IN_LIST_DONE);
						} else {
							handler.sendEmptyMessage(GET_STAR_SIGN_IN_LIST_DONE);
						}
					} else {
						// A null response is treated as no result, while a RestException below is
						// treated as a network error; both end on the error panel.
						handler.sendEmptyMessage(INIT_NO_RESULT);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>onRestException ==" + e.toString());
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			});
		}
	}

	private void setIdolScore(TextView socreTextView, int score) {
		String scoreString = "积分：" + score;
		socreTextView.setText(scoreString);
	}

	/**
	 * A null, empty or literal "null" URL shows the default avatar. Otherwise the view is tagged
	 * with a request from ImageTagFactory, which also uses the default avatar for loading and
	 * errors, and the loader loads by that tag.
	 */
	private void setHeadImageView(ImageView headImageView, String logo_img) {
		ImageManager imageManager = IdolApplication.getImageLoader();
		if (logo_img == null || logo_img.equalsIgnoreCase("") || logo_img.equalsIgnoreCase("null")) {
			imageManager.cacheResourceImage(new ImageWrapper(headImageView), R.drawable.idol_userinfo_avatar_default);
		} else {
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
			imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
			headImageView.setTag(imageTagFactory.build(logo_img, context));
			imageManager.getLoader().load(headImageView, false);
		}
	}

	/**
	 * An empty or null name leaves the view's previous text unchanged.
	 */
	private void setIdolName(TextView idolNameText, String name) {
		if (!TextUtils.isEmpty(name)) {
			String idolNameString = "" + name;
			idolNameText.setText(idolNameString);
		}
	}

	/**
	 * Only checks the URL and logs it; the local copy is discarded on return, so callers get no
	 * lasting effect beyond the log.
	 */
	public void startHandleImage(String shareImageUrl) {
		try {
			String smUMShareImageUrl = null;
			if (shareImageUrl == null || shareImageUrl.equalsIgnoreCase("") || shareImageUrl.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>==== starPlanNewsDetailResponse.getImages() == null>>>>>");
			} else {
				smUMShareImageUrl = shareImageUrl;
				Logger.LOG(TAG, ">>>>>==== smUMShareImageUrl ==" + smUMShareImageUrl);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.LOG(TAG, ">>>>>==== error ==" + e.toString());
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// Any exception from unregistering, such as a receiver that is no longer registered,
			// is ignored so that teardown continues.
			if (receiver != null) {
				context.unregisterReceiver(receiver);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Closes this activity when it receives the activity_finish action registered in onCreate.
	 */
	class IdolSignRankPreviousDetailActivityReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(final Context context, final Intent intent) {
			if (intent.getAction().equalsIgnoreCase("activity_finish")) {
				IdolSignRankPreviousDetailActivity.this.finish();
			}
		}
	}

	/**
	 * Static so it holds no implicit reference to the activity; it forwards each message to the
	 * referenced activity's doHandlerStuff.
	 */
	private static class myHandler extends WeakReferenceHandler<IdolSignRankPreviousDetailActivity> {
		public myHandler(IdolSignRankPreviousDetailActivity reference) {
			super(reference);
		}

		@Override
		public void handleMessage(IdolSignRankPreviousDetailActivity reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}
}
