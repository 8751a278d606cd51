/*
 * Shows a two-pane idol browser: a left list of category labels and a right list of idols for the
 * chosen category, with a letter side bar for jumping within it. A category's idols come first
 * from a SharedPreferences cache and, when the network is up, from a REST request run on a
 * background thread. Every result reaches the views as a message through handler, and
 * doHandlerStuff rebuilds the right-hand adapter. typeStr holds the category now selected and is
 * used to drop late responses. userFollowedList holds the user's followed idols; it is filled from
 * cached follows, refilled by ActivityReceiver, and handed to every adapter built.
 */
package com.ixrivex.android.activity.guide;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.MainActivity;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.GetStarInfoChinaRequest;
import com.ixrivex.android.apis.GetStarInfoHotRequest;
import com.ixrivex.android.apis.GetStarInfoJapanRequest;
import com.ixrivex.android.apis.GetStarInfoKoreaRequest;
import com.ixrivex.android.apis.StarInfoListTestResponse;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercommonSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolListSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.PinyinComparator;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IdolLibFragment extends BaseFragment implements View.OnClickListener,
		IdolTypesListAdapter.IdolTypeChangedListener {

	private static final String TAG = "IdolLibFragment";

	/**
	 * Category labels. getIdolType maps them to request codes 0 to 3. IDOL_TYPE_HOT is not put in
	 * the left list by onViewCreated, but doHandlerStuff still treats it specially by hiding the
	 * side bar and skipping the sort.
	 */
	private static final String IDOL_TYPE_HOT = "热门";
	private static final String IDOL_TYPE_KOREA = "韩流明星";
	private static final String IDOL_TYPE_CHN = "华语明星";
	private static final String IDOL_TYPE_JAPAN = "日本明星";

	private View mEmptyView;
	private View mEmptyViewRight;
	private View mSetFollowView;

	private ListView mListType;
	private ListView mListTypeDetail;

	private Context context;

	private BaseAdapterHelper<String> adapterTypes;
	private IdolTypesListDetailAdapter adapterSort;

	/**
	 * Left-pane labels, filled by onViewCreated in the order Korea, Chinese, Japan; the adapter
	 * reports taps on them to onIdolTypeChanged.
	 */
	private ArrayList<String> types = new ArrayList<String>();
	/**
	 * Followed idols shared with each adapter built in doHandlerStuff; ActivityReceiver clears and
	 * refills this same instance in place rather than replacing it.
	 */
	private ArrayList<StarInfoListItem> userFollowedList = new ArrayList<StarInfoListItem>();

	private RestHttpUtil restHttpUtil;

	private LinearLayout mLoadingLinearLayout;
	private ImageView refreshImageView;

	private LinearLayout transparentLinearLayout;

	private LinearLayout mLoadingRight;
	private ImageView refreshRight;

	/**
	 * Selected category, starting at the Korea label so it matches the first list loaded by
	 * setHotListData; compared with the "type" carried by network results.
	 */
	private String typeStr = "韩流明星";

	private PinyinComparator pinyinComparator;
	private SideBar mSidBar;
	private TextView mDialog;

	/**
	 * INIT_LIST and REFRESH_CACHE double as the mode argument of startGetStarInfoListTask:
	 * INIT_LIST results are shown, REFRESH_CACHE results only rewrite the cache. As handler
	 * messages they do nothing.
	 */
	private static final int INIT_LIST = 0;
	private static final int REFRESH_CACHE = 1;
	private static final int GET_STAR_LIST_DETAIL_DONE = 10013;
	private static final int GET_STAR_LIST_DETAIL_FAIL = 10014;
	private static final int INIT_RIGHT_LIST_NO_NETWORK = 10016;
	private static final int SET_USER_FOLLOW_DONE = 10017;
	private static final int SET_USER_FOLLOW_FAIL = 10018;

	/**
	 * Read from the arguments key "from" (0 when no arguments are given); 1001 or 1004 makes a
	 * successful follow start MainActivity, and the value is also passed to the detail adapter.
	 */
	private int from;

	private boolean isSliding;
	private ActivityReceiver receiver;

	/**
	 * MyHandler forwards every message to doHandlerStuff, so request callbacks running on worker
	 * threads reach the views only through this handler.
	 */
	MyHandler handler = new MyHandler(this);

	private static class MyHandler extends WeakReferenceHandler<IdolLibFragment> {
		public MyHandler(IdolLibFragment reference) {
			super(reference);
		}

		@Override
		public void handleMessage(IdolLibFragment reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	/**
	 * Applies one message to the views; each case owns its own spinner and empty-view updates.
	 */
	public void doHandlerStuff(Message msg) {

		switch (msg.what) {
		case INIT_RIGHT_LIST_NO_NETWORK:
			showEmptyView(mEmptyViewRight, false, true);
			openAnimationRight(false, refreshRight);
			break;
		case GET_STAR_LIST_DETAIL_DONE:

			Logger.LOG(TAG, "分类列表：" + typeStr);
			Bundle bundle1 = msg.getData();
			ArrayList<StarInfoListItem> userFolloweds = bundle1.getParcelableArrayList("userFollowed");
			String loadedType = bundle1.getString("type");
			// Only network results carry "type", so only they can be dropped. Example: the user
			// picks Korea, its INIT_LIST request is slow, then the user picks Japan; the Korea
			// result arrives with "type" Korea while typeStr is Japan and is ignored.
			// Cache-delivered messages have no "type" and are always shown.
			if (loadedType != null && !loadedType.equals(typeStr)) {
				break;
			}

			if (IdolGlobalConfig.DEBUG) {
				if (userFolloweds != null && userFolloweds.size() > 0) {
					for (int i = 0; i < userFolloweds.size(); i++) {
						StarInfoListItem starInfoListItem = userFolloweds.get(i);
						Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++starInfoListItem ==" + starInfoListItem);
					}
				}
			}
			// The hot list has no letter index, so the side bar is hidden and the order is left as
			// received; other categories get sort letters and a pinyin sort.
			if (typeStr.equalsIgnoreCase(IDOL_TYPE_HOT)) {

				Logger.LOG(TAG, "热门，不带索引");
				mSidBar.setVisibility(View.INVISIBLE);
			} else {
				Logger.LOG(TAG, "非热门，带索引");
				mSidBar.setVisibility(View.VISIBLE);
				mSidBar.setTextView(mDialog);
				if (userFolloweds != null) {
					// filledIndexData returns the list it was given, so this sort reorders
					// userFolloweds itself, which is then handed to the adapter below.
					Collections.sort(filledIndexData(userFolloweds), pinyinComparator);
				}
			}
			if (userFolloweds != null) {
				Logger.LOG(TAG, "userFolloweds != null");
				// A fresh adapter is built for every result, taking the shared followed list and
				// the follow listener.
				adapterSort = new IdolTypesListDetailAdapter(context, userFolloweds, typeStr, userFollowedList,
						listener);
				adapterSort.setFrom(from);
				// The listener reads the adapterSort field when touched, so it always jumps within
				// the newest adapter; -1 means no row has that letter and the list stays put.
				mSidBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

					@Override
					public void onTouchingLetterChanged(String s) {
						// 该字母首次出现的位置
						int position = adapterSort.getPositionForSection(s.charAt(0));
						if (position != -1) {
							mListTypeDetail.setSelection(position);
						}
					}
				});
				mListTypeDetail.setAdapter(adapterSort);
			}

			// Stops both spinners and shows both lists; the left spinner is started only once, in
			// onViewCreated.
			openAnimation(false, refreshImageView);
			openAnimationRight(false, refreshRight);
			setDataViewVisible(View.VISIBLE);
			break;

		// Sent only by INIT_LIST requests that fail; the data-error empty view it shows retries
		// the current category when tapped.
		case GET_STAR_LIST_DETAIL_FAIL:

			Logger.LOG(TAG, "初始化获取某类型爱豆列表失败");
			showEmptyView(mEmptyViewRight, true, true);
			openAnimation(false, refreshImageView);
			break;

		// Flags cached follows as changed and asks two main tabs to refresh, then either returns
		// to MainActivity or calls updateFollow.
		case SET_USER_FOLLOW_DONE:

			Logger.LOG(TAG, "设置关注爱豆成功");
			UserFollowParamSharedPreference.getInstance().setUserFollowchanged(context, true);
			UsercommonSharedPreference.getInstance().setMainTabFeedNeedRefresh(context, true);
			UsercommonSharedPreference.getInstance().setMainTabQuanziNeedRefresh(context, true);
			Bundle bundle = msg.getData();
			ArrayList<UserFollow> userFollowArrayList = bundle.getParcelableArrayList("userFollowArrayList");
			// For from values 1001 and 1004, MainActivity is started with extras from=1 and the
			// follow list taken from this message.
			if (from == 1001 || from == 1004) {
				Intent intent = new Intent();
				intent.setClass(context, MainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle extras = new Bundle();
				extras.putInt("from", 1);
				extras.putParcelableArrayList("userFollowArrayList", userFollowArrayList);
				intent.putExtras(extras);
				context.startActivity(intent);
			} else {
				updateFollow();
			}

			break;
		case SET_USER_FOLLOW_FAIL:
			Logger.LOG(TAG, "设置关注爱豆失败");
			showSettingView(mSetFollowView, View.INVISIBLE);
			UIHelper.ToastMessage(context, "设置失败哦");
			break;

		case INIT_LIST:
			break;

		case REFRESH_CACHE:
			break;
		}
	}

	/**
	 * The bundle becomes the fragment arguments; onViewCreated reads its "from" int.
	 */
	public static IdolLibFragment newInstance(Bundle bundle) {
		IdolLibFragment fragment = new IdolLibFragment();
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The receiver is registered here and unregistered in onDestroy, so it hears follow
		// changes for the whole life of the fragment, not only while it is shown.
		context = getContext();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("idol_follow_state_changed");
		receiver = new ActivityReceiver();
		getContext().registerReceiver(receiver, intentFilter);
		restHttpUtil = RestHttpUtil.getInstance(context);

		pinyinComparator = new PinyinComparator();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_idol_lib, container, false);
	}

	/**
	 * initView must run first because every view field used below is assigned there. The cached
	 * follows are copied into userFollowedList before setHotListData so that the first adapter
	 * built already knows them.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		initView(view);
		openAnimation(true, refreshImageView);
		Bundle bundle = getArguments();
		if (bundle != null) {
			from = bundle.getInt("from");
		} else {
			Logger.LOG(TAG, "bundle == null");
		}
		types.add("韩流明星");
		types.add("华语明星");
		types.add("日本明星");
		// Passing this as the type-change listener routes left-list taps to onIdolTypeChanged; the
		// cast is needed because the field is declared as BaseAdapterHelper.
		adapterTypes = new IdolTypesListAdapter(context, types, R.layout.activity_idol_types_list_item, this);
		mListType.setAdapter((IdolTypesListAdapter) adapterTypes);

		ArrayList<UserFollow> userFollows = UserFollowParamSharedPreference.getInstance().getUserFollow(context);
		if (userFollows != null) {
			Logger.LOG(TAG, "用户关注列表有缓存数据");
			for (int i = 0; i < userFollows.size(); i++) {
				userFollowedList.add(userFollows.get(i).getStarinfo());
			}

		}
		setHotListData();
	}

	private void initView(View view) {

		mEmptyView = view.findViewById(R.id.view_empty);
		mEmptyViewRight = view.findViewById(R.id.view_empty_right);
		mSetFollowView = view.findViewById(R.id.view_set_follow);
		transparentLinearLayout = (LinearLayout) view.findViewById(R.id.ll_transparent);
		mListType = (ListView) view.findViewById(R.id.lv_type);
		mListTypeDetail = (ListView) view.findViewById(R.id.lv_idol_detail);

		mLoadingLinearLayout = ((LinearLayout) view.findViewById(R.id.ll_loading));
		refreshImageView = ((ImageView) view.findViewById(R.id.imgv_refresh));

		mLoadingRight = ((LinearLayout) view.findViewById(R.id.ll_loading_right));
		refreshRight = ((ImageView) view.findViewById(R.id.imgv_refresh_right));

		mSidBar = (SideBar) view.findViewById(R.id.sidrbar);
		mDialog = (TextView) view.findViewById(R.id.dialog);
		transparentLinearLayout.setOnClickListener(this);

		// Tells the current adapter whether the list is moving: busy during touch scroll and
		// fling, not busy on idle, where it also redraws the rows.
		mListTypeDetail.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

				switch (scrollState) {
				case OnScrollListener.SCROLL_STATE_IDLE:// 当不滚动时
					adapterSort.setBusy(false);
					adapterSort.notifyDataSetChanged();
					break;
				case OnScrollListener.SCROLL_STATE_FLING:
					adapterSort.setBusy(true);
					break;
				case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					adapterSort.setBusy(true);
					break;
				}

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_transparent:
			Logger.LOG(TAG, ">>>>>>++++++transparentLinearLayout onClick>>>>>");
			break;
		}

	}

	/**
	 * Handed to every detail adapter. A follow or unfollow goes to FollowHelper with type 2 when
	 * the stored login state is 2, else with type 0.
	 */
	private IdolFollowStateChangedListener listener = new IdolFollowStateChangedListener() {

		@Override
		public void onStateChanged(View view, StarInfoListItem itme, boolean isFollow) {
			if (isFollow) {

				int state = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
				int type = 0;
				if (state == 2) {
					type = 2;
				}
				FollowHelper.getInstance(IdolApplication.getContext()).startSetIdolFollow(itme, getActivity(), type);
			} else if (!isFollow) {

				int state = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
				int type = 0;
				if (state == 2) {
					type = 2;
				}
				FollowHelper.getInstance(IdolApplication.getContext()).startSetIdolNonFollow(itme, getActivity(), type);
			} else {
				Logger.LOG(TAG, "异常： " + userFollowedList.toString());
			}
		}
	};

	/**
	 * Example: tapping Japan with a cached Japan list and a network shows the cached rows at once,
	 * then starts a REFRESH_CACHE request whose result only rewrites the cache, so fresh rows
	 * appear the next time Japan is picked.
	 */
	@Override
	public void onIdolTypeChanged(View v, String type) {
		Logger.LOG(TAG, "切换爱豆列表：" + type);
		// The side bar and empty view are hidden until a result arrives, and the right spinner
		// runs meanwhile.
		mSidBar.setVisibility(View.INVISIBLE);
		mEmptyViewRight.setVisibility(View.INVISIBLE);
		openAnimationRight(true, refreshRight);
		typeStr = type;
		StarInfoListTestResponse starInfoListTestResponse = IdolListSharedPreference.getInstance()
				.getStarInfoListTestResponse(context, type);
		if (starInfoListTestResponse != null) {
			Logger.LOG(TAG, "初始化列表有缓存数据:" + type);

			// This local list shadows the field of the same name; it holds only the cached
			// category rows, not the user's follows.
			ArrayList<StarInfoListItem> userFollowedList = new ArrayList<StarInfoListItem>();
			StarInfoListItem[] starInfoListItem = starInfoListTestResponse.list;
			if (starInfoListItem != null && starInfoListItem.length > 0) {
				for (int j = 0; j < starInfoListItem.length; j++) {

					userFollowedList.add(starInfoListItem[j]);
				}
			}
			if (IdolUtil.checkNet(context)) {

				Message msg = Message.obtain();
				msg.what = GET_STAR_LIST_DETAIL_DONE;
				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("userFollowed", userFollowedList);
				msg.setData(bundle);
				handler.sendMessage(msg);

				startGetStarInfoListTask(type, REFRESH_CACHE);
			} else {

				Message msg = Message.obtain();
				msg.what = GET_STAR_LIST_DETAIL_DONE;
				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("userFollowed", userFollowedList);
				msg.setData(bundle);
				handler.sendMessage(msg);
			}
		} else {
			// With no cache, an INIT_LIST request is displayed once it answers; with no network as
			// well, the network-error empty view is shown.
			if (IdolUtil.checkNet(context)) {

				startGetStarInfoListTask(type, INIT_LIST);

			} else {

				handler.sendEmptyMessage(INIT_RIGHT_LIST_NO_NETWORK);
			}

		}
	}

	/**
	 * Loads the start-up list for IDOL_TYPE_KOREA, matching the initial typeStr, with the same
	 * cache-then-network steps as onIdolTypeChanged.
	 */
	private void setHotListData() {

		StarInfoListTestResponse starInfoListTestResponse = IdolListSharedPreference.getInstance()
				.getStarInfoListTestResponse(context, IDOL_TYPE_KOREA);
		if (starInfoListTestResponse != null) {
			Logger.LOG(TAG, "初始化韩流明星列表有缓存数据");

			ArrayList<StarInfoListItem> userFollowedList = new ArrayList<StarInfoListItem>();
			StarInfoListItem[] starInfoListItem = starInfoListTestResponse.list;
			if (starInfoListItem != null && starInfoListItem.length > 0) {
				for (int j = 0; j < starInfoListItem.length; j++) {

					userFollowedList.add(starInfoListItem[j]);
				}
			}
			if (IdolUtil.checkNet(context)) {

				Message msg = Message.obtain();
				msg.what = GET_STAR_LIST_DETAIL_DONE;
				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("userFollowed", userFollowedList);
				msg.setData(bundle);
				handler.sendMessage(msg);

				// The cache refresh starts 300 ms later, posted through a new Handler rather than
				// through handler.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						startGetStarInfoListTask(IDOL_TYPE_KOREA, REFRESH_CACHE);
					}
				}, 300);

			} else {
				Message msg = Message.obtain();
				msg.what = GET_STAR_LIST_DETAIL_DONE;
				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("userFollowed", userFollowedList);
				msg.setData(bundle);
				handler.sendMessage(msg);

			}
		} else {
			if (IdolUtil.checkNet(context)) {

				startGetStarInfoListTask(IDOL_TYPE_KOREA, INIT_LIST);

			} else {

				handler.sendEmptyMessage(INIT_RIGHT_LIST_NO_NETWORK);
			}

		}

	}

	/**
	 * Shows or hides both lists together; called with VISIBLE once a list result has been applied.
	 */
	private void setDataViewVisible(int isVisible) {
		mListType.setVisibility(isVisible);
		mListTypeDetail.setVisibility(isVisible);
	};

	/**
	 * Sets each item's sort letter from the first character of its name: the Pinyin text of that
	 * character is taken, its first letter uppercased, and kept if it is A to Z, else "#".
	 * Example: a text of "zhang" gives "Z", one starting with "7" gives "#". Each name must be
	 * non-empty, and the Pinyin text too, since charAt(0) and substring(0, 1) need a first
	 * character.
	 */
	private List<StarInfoListItem> filledIndexData(List<StarInfoListItem> userFolloweds) {
		for (int i = 0; i < userFolloweds.size(); i++) {
			StarInfoListItem starInfoListItem = new StarInfoListItem();
			starInfoListItem = userFolloweds.get(i);
			String pinyin = Pinyin.toPinyin(starInfoListItem.getName().charAt(0)).toString();

			String sortString = pinyin.substring(0, 1).toUpperCase();
			if (sortString.matches("[A-Z]")) {
				starInfoListItem.setSortLetters(sortString.toUpperCase());
			} else {
				starInfoListItem.setSortLetters("#");
			}
		}

		return userFolloweds;
	}

	/**
	 * Runs the request on a new thread. onComplete always writes the response to the cache under
	 * typeStr; in INIT_LIST mode it also posts GET_STAR_LIST_DETAIL_DONE with the category in
	 * "type". Failures post GET_STAR_LIST_DETAIL_FAIL only in INIT_LIST mode; refresh failures are
	 * just logged. The parameter shadows the field, so the callbacks keep the category that was
	 * asked for even if the user switches meanwhile.
	 */
	private void startGetStarInfoListTask(final String typeStr, final int mode) {

		new Thread() {
			@Override
			public void run() {

				RestRequestBase restRequest = null;
				int type = getIdolType(typeStr);
				switch (type) {
				case 0:
					GetStarInfoHotRequest getStarInfoHotRequest = new GetStarInfoHotRequest();
					restRequest = getStarInfoHotRequest;
					break;

				case 1:
					GetStarInfoKoreaRequest getStarInfoKoreaRequest = new GetStarInfoKoreaRequest();
					restRequest = getStarInfoKoreaRequest;

					break;

				case 2:
					GetStarInfoChinaRequest getStarInfoChinaRequest = new GetStarInfoChinaRequest();
					restRequest = getStarInfoChinaRequest;
					break;

				case 3:
					GetStarInfoJapanRequest getStarInfoJapanRequest = new GetStarInfoJapanRequest();
					restRequest = getStarInfoJapanRequest;

					break;
				}
				restHttpUtil.request(restRequest, new ResponseListener<StarInfoListTestResponse>() {

					@Override
					public void onComplete(StarInfoListTestResponse response) {

						Logger.LOG(TAG, "获取分类列表完成");
						IdolListSharedPreference.getInstance().setStarInfoListTestResponse(context, response, typeStr);
						if (mode == REFRESH_CACHE) {
							Logger.LOG(TAG, "分类详细列表mode = 刷新:" + typeStr);
						} else {
							ArrayList<StarInfoListItem> userFolloweds = new ArrayList<StarInfoListItem>();
							StarInfoListItem[] starInfoListItem = response.list;
							if (starInfoListItem != null && starInfoListItem.length > 0) {
								for (int j = 0; j < starInfoListItem.length; j++) {

									userFolloweds.add(starInfoListItem[j]);
								}
							}

							Message msg = Message.obtain();
							msg.what = GET_STAR_LIST_DETAIL_DONE;
							Bundle bundle = new Bundle();
							bundle.putParcelableArrayList("userFollowed", userFolloweds);
							bundle.putString("type", typeStr);
							msg.setData(bundle);
							handler.sendMessage(msg);
						}

					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG(TAG, "获取详细列表异常：" + e.toString());
						if (mode == INIT_LIST) {

							handler.sendEmptyMessage(GET_STAR_LIST_DETAIL_FAIL);
						}
					}
				});
			}
		}.start();

	}

	/**
	 * Every label that is not hot, Korea or Chinese, unknown ones included, maps to 3 and so to
	 * the Japan request.
	 */
	private int getIdolType(String typeStr) {
		int type = 0;
		if (typeStr.equalsIgnoreCase(IDOL_TYPE_HOT)) {
			type = 0;
		} else if (typeStr.equalsIgnoreCase(IDOL_TYPE_KOREA)) {
			type = 1;
		} else if (typeStr.equalsIgnoreCase(IDOL_TYPE_CHN)) {
			type = 2;
		} else {
			type = 3;
		}
		return type;
	}

	/**
	 * Drives the left spinner and mLoadingLinearLayout; the parameter shadows the field, and a new
	 * animation is loaded on each call.
	 */
	private void openAnimation(boolean isOpen, ImageView refreshImageView) {
		Animation refreshAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		LinearInterpolator lir = new LinearInterpolator();
		refreshAnimation.setInterpolator(lir);
		if (isOpen) {
			refreshImageView.startAnimation(refreshAnimation);
			refreshImageView.setVisibility(View.VISIBLE);

			mLoadingLinearLayout.setVisibility(View.VISIBLE);
		} else {
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);

			mLoadingLinearLayout.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * Same as openAnimation but for the right-hand spinner and mLoadingRight.
	 */
	private void openAnimationRight(boolean isOpen, ImageView refreshImageView) {
		Animation refreshAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		LinearInterpolator lir = new LinearInterpolator();
		refreshAnimation.setInterpolator(lir);
		if (isOpen) {
			refreshImageView.startAnimation(refreshAnimation);
			refreshImageView.setVisibility(View.VISIBLE);
			mLoadingRight.setVisibility(View.VISIBLE);
		} else {
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			mLoadingRight.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * isDataError picks the data-error image and text, otherwise the network-error ones. Tapping
	 * the image hides the view and, for the right view, restarts the spinner and retries INIT_LIST
	 * for the current typeStr; offline, it posts the no-network message after 300 ms, which shows
	 * this view again. Both calls in this class pass true for isRightView.
	 */
	private void showEmptyView(final View view, boolean isDataError, final boolean isRightView) {
		view.setVisibility(View.VISIBLE);
		ImageView imgv_error_tip = (ImageView) view.findViewById(R.id.imgv_error_tip);
		TextView tv_error_tip = (TextView) view.findViewById(R.id.tv_error_tip);
		if (isDataError) {
			imgv_error_tip.setImageResource(R.drawable.idol_access_data_error);
			tv_error_tip.setText(R.string.idol_on_init_data_error);
		} else {
			imgv_error_tip.setImageResource(R.drawable.idol_network_error);
			tv_error_tip.setText(R.string.idol_on_network_error);
		}

		imgv_error_tip.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				view.setVisibility(View.INVISIBLE);

				if (isRightView) {
					openAnimationRight(true, refreshRight);
					if (IdolUtil.checkNet(context)) {
						startGetStarInfoListTask(typeStr, INIT_LIST);
					} else {
						new Handler().postDelayed(new Runnable() {

							@Override
							public void run() {
								handler.sendEmptyMessage(INIT_RIGHT_LIST_NO_NETWORK);
							}
						}, 300);

					}
				}
			}
		});
	}

	/**
	 * Both branches hide the image; VISIBLE shows the view and the transparent overlay, any other
	 * value hides them. The only call here passes INVISIBLE.
	 */
	private void showSettingView(View view, int isVisible) {

		ImageView imgv_error_tip = (ImageView) view.findViewById(R.id.imgv_set);
		TextView tv_error_tip = (TextView) view.findViewById(R.id.tv_set);

		if (isVisible == View.VISIBLE) {
			imgv_error_tip.setVisibility(View.GONE);
			view.setVisibility(View.VISIBLE);
			transparentLinearLayout.setVisibility(View.VISIBLE);

		} else {
			imgv_error_tip.setVisibility(View.GONE);
			view.setVisibility(View.INVISIBLE);
			transparentLinearLayout.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * unregisterReceiver throws when the receiver is not registered, so any exception is swallowed
	 * to keep destruction from crashing.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			if (receiver != null) {
				context.unregisterReceiver(receiver);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Reacts only to "idol_follow_state_changed" with platform "idolstar", in any letter case, by
	 * reloading the followed list from preferences; the item and isAdd extras are only logged.
	 */
	class ActivityReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equalsIgnoreCase("idol_follow_state_changed")) {
				String platform = intent.getStringExtra("platform");
				StarInfoListItem starInfoListItem = intent.getParcelableExtra("StarInfoListItem");
				boolean isAdd = intent.getBooleanExtra("isAdd", false);

				Logger.LOG(TAG, ">>>>>>++++++IDOL_FOLLOW_STATE_CHANGED platform==" + platform);
				Logger.LOG(TAG, ">>>>>>++++++IDOL_FOLLOW_STATE_CHANGED starInfoListItem==" + starInfoListItem);
				Logger.LOG(TAG, ">>>>>>++++++IDOL_FOLLOW_STATE_CHANGED isAdd==" + isAdd);
				if (!TextUtils.isEmpty(platform)) {
					if (platform.equalsIgnoreCase("idolstar")) {

						ArrayList<UserFollow> userFollows = UserFollowParamSharedPreference.getInstance().getUserFollow(getContext());
						// A missing or empty cache clears the list, so the adapter then shows
						// nothing as followed.
						if (userFollows != null && userFollows.size() > 0) {
							Logger.LOG(TAG, ">>>>>>++++++userFollows!=null>>>>>>");
							userFollowedList.clear();
							for (int i = 0; i < userFollows.size(); i++) {
								userFollowedList.add(userFollows.get(i).getStarinfo());
							}
							// adapterSort is null until the first list result arrives, so until
							// then only userFollowedList is updated.
							if (adapterSort != null) {
								adapterSort.setUserFollowedList(userFollowedList);
								adapterSort.notifyDataSetChanged();
								Logger.LOG(TAG, ">>>>>>++++++IDOL_FOLLOW_STATE_CHANGED ==" + userFollowedList.size());
							}
						} else {
							Logger.LOG(TAG, ">>>>>>++++++userFollows==null>>>>>>");
							userFollowedList.clear();
							if (adapterSort != null) {
								adapterSort.setUserFollowedList(userFollowedList);
								adapterSort.notifyDataSetChanged();
								Logger.LOG(TAG, ">>>>>>++++++IDOL_FOLLOW_STATE_CHANGED ==" + userFollowedList.size());
							}
						}
					}
				}
			}
		}

	}

	/**
	 * Called after a successful follow when from is neither 1001 nor 1004; it only logs.
	 */
	public void updateFollow() {
		Logger.LOG(TAG, ">>>>>>++++++updateFollow++++++");

	}

	/**
	 * Contract between the detail adapter's rows and this fragment: isFollow true asks to follow
	 * the item, false to unfollow it.
	 */
	interface IdolFollowStateChangedListener {
		void onStateChanged(View v, StarInfoListItem itme, boolean isFollow);
	}

	public void setSliding(boolean isSliding) {
		this.isSliding = isSliding;
	}
}
