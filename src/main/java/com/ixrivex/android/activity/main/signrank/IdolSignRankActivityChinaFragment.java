/*
 * Shows a weekly idol ranking: the top three go into a header view with avatars, names and scores,
 * and entries from index 3 on fill a pull-to-refresh list. Data comes first from a response cached
 * in shared preferences, then from a network request run on a new thread. That request's result is
 * copied into idolRankingsTemp and cached again. Every result or failure reaches the UI as a
 * message code on handler, which forwards it to doHandlerStuff. Loading starts once from
 * onCreateView or setUserVisibleHint, and again on pull-down, on the error view's retry tap, or on
 * broadcasts registered in onCreate.
 */
package com.ixrivex.android.activity.main.signrank;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.GetStarSignInListRequest;
import com.ixrivex.android.apis.GetStarSignInListResponse;
import com.ixrivex.android.apis.bean.IdolRanking;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.StarSignInListChnSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.RoundedImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class IdolSignRankActivityChinaFragment extends BaseFragment {

	private static final String TAG = "IdolSignRankActivityChinaFragment";

	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	private IdolSignRankChinaFragmentScrollListAdapter adapter;
	private RestHttpUtil restHttpUtil;
	private Context context;
	private IdolSignRankChinaReceiver receiver;
	/**
	 * Rankings behind the header's click listeners; refilled from idolRankingsTemp only in the
	 * GET_STAR_SIGN_IN_LIST_DONE branch, so taps see the last data shown by that branch.
	 */
	private ArrayList<IdolRanking> idolRankings = new ArrayList<>();
	/**
	 * Staging list filled by getCacheData or by a network result just before
	 * GET_STAR_SIGN_IN_LIST_DONE is sent; also passed to the adapter's constructor.
	 */
	private ArrayList<IdolRanking> idolRankingsTemp = new ArrayList<>();
	/**
	 * True until initData finishes its first run, so onCreateView and setUserVisibleHint together
	 * start the initial load only once.
	 */
	private boolean isInitOnce = true;
	/**
	 * Message codes handled in doHandlerStuff. The two cache codes read a parcelable list under
	 * the key idolRankings from the message data; the others carry no payload.
	 */
	private static final int GET_CACHE_FINISH_HAVE_NEW_DATA = 10010;
	private static final int GET_CACHE_FINISH_NO_NEW_DATA = 10011;
	private static final int GET_STAR_SIGN_IN_LIST_DONE = 10300;
	private static final int INIT_NO_RESULT = 10311;
	private static final int INIT_NETWORK_ERROR = 10312;
	private static final int ON_REFRESH_NETWORK_ERROR = 10313;

	private ImageView refreshImageView;
	private RoundedImageView firstIdolHeadImageView;
	private RoundedImageView secondIdolHeadImageView;
	private RoundedImageView thirdIdolHeadImageView;
	private TextView firstIdolNameTextView;
	private TextView secondIdolNameTextView;
	private TextView thirdIdolNameTextView;
	private TextView firstIdolScoreTextView;
	private TextView secondIdolScoreTextView;
	private TextView thirdIdolScoreTextView;
	private RelativeLayout mLoadingRelayout;
	private View mErrorView;
	private View mRankTop3View;
	private TextView finishDays;

	myHandler handler = new myHandler(this);

	/**
	 * Runs each UI update for a message code. A ranking is shown only when it has at least three
	 * entries and the third has a score above zero; for scores 50, 20, 0 the empty view with the
	 * no-new-data text appears instead. The first three entries go to the header and the rest to
	 * the adapter.
	 */
	public void doHandlerStuff(Message msg) {
		ArrayList<IdolRanking> list1 = new ArrayList<IdolRanking>();
		ArrayList<IdolRanking> list2 = new ArrayList<IdolRanking>();
		switch (msg.what) {
		case GET_CACHE_FINISH_HAVE_NEW_DATA:
			// Both cache branches behave the same and leave idolRankings untouched, so header taps
			// still use what the done branch last stored.
			list1 = msg.getData().getParcelableArrayList("idolRankings");
			if (list1.size() > 2 && list1.get(2).getScore() > 0) {
				setRankTop3Data(list1);
				// Indexes 0 to 2 already went to the header; for a list of 10 entries, list2 gets
				// the 7 entries from index 3 to 9.
				for (int i = 3; i < list1.size(); i++) {
					list2.add(list1.get(i));
				}
				adapter.setmDatas(list2);
				adapter.notifyDataSetChanged();
			} else {
				showEmptyView(mErrorView, true);
			}
			break;
		case GET_CACHE_FINISH_NO_NEW_DATA:
			list1 = msg.getData().getParcelableArrayList("idolRankings");
			if (list1.size() > 2 && list1.get(2).getScore() > 0) {
				setRankTop3Data(list1);
				for (int i = 3; i < list1.size(); i++) {
					list2.add(list1.get(i));
				}
				adapter.setmDatas(list2);
				adapter.notifyDataSetChanged();
			} else {
				showEmptyView(mErrorView, true);
			}
			break;
		case GET_STAR_SIGN_IN_LIST_DONE:
			pullToRefreshListView.onRefreshComplete();
			Logger.LOG(TAG, "加载排行榜list完成");
			// Replaces the contents of idolRankings with a copy of idolRankingsTemp, so later
			// changes to the staging list reach the header only with the next done message.
			if (idolRankings != null && idolRankings.size() > 0) {
				idolRankings.clear();
			}
			for (int i = 0; i < idolRankingsTemp.size(); i++) {
				idolRankings.add(idolRankingsTemp.get(i));
			}
			if (idolRankings.size() > 2 && idolRankings.get(2).getScore() > 0) {
				setRankTop3Data(idolRankings);
				for (int i = 3; i < idolRankings.size(); i++) {
					list2.add(idolRankings.get(i));
				}
				// The spinner is stopped in both outcomes so the list becomes visible again.
				openAnimation(false, refreshImageView);
				mErrorView.setVisibility(View.GONE);
				adapter.setmDatas(list2);
				adapter.notifyDataSetChanged();
			} else {
				openAnimation(false, refreshImageView);
				showEmptyView(mErrorView, true);
			}
			break;
		case INIT_NO_RESULT:
			pullToRefreshListView.onRefreshComplete();
			Logger.LOG(TAG, "加载排行榜list失败");
			// With a cached response, the data shown earlier stays on screen and only the spinner
			// stops; the empty view appears only when no cache exists.
			if (StarSignInListChnSharedPreference.getInstance()
					.getStarSignInListChnResponse(context) != null) {
				openAnimation(false, refreshImageView);
				return;
			} else {
				Logger.LOG(TAG, "加载排行榜list失败，没缓存数据");
				openAnimation(false, refreshImageView);
				showEmptyView(mErrorView, true);
			}
			break;
		// Unlike INIT_NO_RESULT, this branch does not call onRefreshComplete, and the empty view
		// uses the network-error image and text.
		case INIT_NETWORK_ERROR:
			Logger.LOG(TAG, "网络错误");
			if (StarSignInListChnSharedPreference.getInstance()
					.getStarSignInListChnResponse(context) != null) {
				openAnimation(false, refreshImageView);
				return;
			} else {
				openAnimation(false, refreshImageView);
				showEmptyView(mErrorView, false);
			}
			break;
		// Sent only from pull-down when no network is found; the list keeps its data and a toast
		// explains why.
		case ON_REFRESH_NETWORK_ERROR:
			Logger.LOG(context, ">>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, "onCreate");
		context = getActivity();
		restHttpUtil = RestHttpUtil.getInstance(context);
		receiver = new IdolSignRankChinaReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("update_idol_sign_rank_list_china");
		filter.addAction("update_sign_button_state_china");
		filter.addAction("update_rank_data");
		context.registerReceiver(receiver, filter);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		Logger.LOG(TAG, "是否用户可见setUserVisibleHint:" + isVisibleToUser);
		Logger.LOG(TAG, "是否可见:" + isVisible());
		// When the hint arrives before the view is visible, nothing starts here and the initData
		// call in onCreateView does the load instead.
		if (isVisibleToUser && isInitOnce && !isVisible()) {// 可见，但未初始化
			Logger.LOG(TAG, "加载视图，后加载数据");
		} else if (isVisibleToUser && isInitOnce && isVisible()) {// 可见，未初始化
			initData();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		Logger.LOG(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_idol_sign_rank_china,
                null);
        refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
        mLoadingRelayout = (RelativeLayout) view.findViewById(R.id.rl_load);
        mErrorView = view.findViewById(R.id.view_empty);
        pullToRefreshListView = (PullToRefreshListView) view
                .findViewById(R.id.pull_refresh_list);
        listView = pullToRefreshListView.getRefreshableView();
        mRankTop3View = View.inflate(context, R.layout.fragment_idol_sign_rank_china_ranktop3, null);
        initHeaderView(mRankTop3View);

        // The top-three header is added before setAdapter, an order ListView required before API
        // 19.
        listView.addHeaderView(mRankTop3View);
        listView.setDivider(null);
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(0));
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);// 设置可以下拉
        // The adapter starts on idolRankingsTemp; each display branch of doHandlerStuff later
        // hands it a new list holding only entries from index 3 on.
        adapter = new IdolSignRankChinaFragmentScrollListAdapter(context, idolRankingsTemp, R.layout.idol_sign_rank_china_list_item);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The adapter is marked busy while the list moves; on idle the flag is cleared and
                // notifyDataSetChanged rebinds the visible rows.
                switch (scrollState) {
                    case SCROLL_STATE_FLING:
                        adapter.setBusy(true);
                        break;

                    case SCROLL_STATE_IDLE:
                        adapter.setBusy(false);
                        adapter.notifyDataSetChanged();
                        break;

                    case SCROLL_STATE_TOUCH_SCROLL:
                        adapter.setBusy(true);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }
        });

        pullToRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // Without a network no request starts; ON_REFRESH_NETWORK_ERROR ends the
                        // refresh indicator and shows a toast.
                        boolean checkNetResult = IdolUtil.checkNet(context);
                        if (checkNetResult) {
                            startGetIdolSignInListTask();
                        } else {
                            handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                        }
                    }

                    // Only pulling down is enabled, so this callback does nothing.
                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {

                    }
                });

        // Both branches return the view; loading starts only while isInitOnce is still true.
        if (isInitOnce) {
            initData();
        } else {
            Logger.LOG(TAG, "非可见，或已初始化");
            return view;
        }
        return view;
	}

	/**
	 * With a cache, the cached rankings are shown at once and the network fetch is posted 100 ms
	 * later; without one, the spinner hides the list and the fetch starts right away. A missing
	 * network sends INIT_NETWORK_ERROR in both cases, and isInitOnce is cleared even when nothing
	 * loads.
	 */
	private void initData() {
		GetStarSignInListResponse getStarSignInListResponse = StarSignInListChnSharedPreference
				.getInstance().getStarSignInListChnResponse(context);
		if (getStarSignInListResponse != null) {
			getCacheData(getStarSignInListResponse);
			boolean checkNetResult = IdolUtil.checkNet(context);
			if (checkNetResult) {
				// new Handler() binds to the looper of the calling thread, the one running the
				// fragment's lifecycle callbacks.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						startGetIdolSignInListTask();
					}
				}, 100);
			} else {
				handler.sendEmptyMessage(INIT_NETWORK_ERROR);
			}
		} else {
			Logger.LOG(TAG, "没有缓存数据");
			openAnimation(true, refreshImageView);
			boolean checkNetResult = IdolUtil.checkNet(context);
			if (checkNetResult) {
				startGetIdolSignInListTask();
			} else {
				handler.sendEmptyMessage(INIT_NETWORK_ERROR);
			}
		}
		isInitOnce = false;
	}

	/**
	 * Copies the cached array into the idolRankingsTemp field and sends GET_STAR_SIGN_IN_LIST_DONE
	 * so the normal display path renders it. The local array shadows the field, hence the
	 * qualified this. A null or empty array sends nothing and leaves the screen as it was.
	 */
	public void getCacheData(GetStarSignInListResponse getStarSignInListResponse) {
		Logger.LOG(TAG, "有缓存数据>>>>" + getStarSignInListResponse.toString());
		IdolRanking[] idolRankingsTemp = getStarSignInListResponse.list;
		if (idolRankingsTemp != null && idolRankingsTemp.length > 0) {
			if (IdolSignRankActivityChinaFragment.this.idolRankingsTemp != null
					&& IdolSignRankActivityChinaFragment.this.idolRankingsTemp
							.size() > 0) {
				IdolSignRankActivityChinaFragment.this.idolRankingsTemp.clear();
			}
			for (int i = 0; i < idolRankingsTemp.length; i++) {
				IdolSignRankActivityChinaFragment.this.idolRankingsTemp
						.add(idolRankingsTemp[i]);
			}
			handler.sendEmptyMessage(GET_STAR_SIGN_IN_LIST_DONE);
		}
	}

	/**
	 * Binds the header's views and sets one click listener per avatar; each opens the page of the
	 * entry at its rank in idolRankings, after a size check.
	 */
	private void initHeaderView(View headView) {
		firstIdolHeadImageView = (RoundedImageView) headView
				.findViewById(R.id.imgv_idolhead_first);
		secondIdolHeadImageView = (RoundedImageView) headView
				.findViewById(R.id.imgv_idolhead_second);
		thirdIdolHeadImageView = (RoundedImageView) headView
				.findViewById(R.id.imgv_idolhead_third);
		firstIdolNameTextView = (TextView) headView
				.findViewById(R.id.idol_name_first);
		secondIdolNameTextView = (TextView) headView
				.findViewById(R.id.idol_name_second);
		thirdIdolNameTextView = (TextView) headView
				.findViewById(R.id.idol_name_third);
		firstIdolScoreTextView = (TextView) headView
				.findViewById(R.id.tv_idol_scroe_first);
		secondIdolScoreTextView = (TextView) headView
				.findViewById(R.id.tv_idol_scroe_second);
		thirdIdolScoreTextView = (TextView) headView
				.findViewById(R.id.tv_idol_scroe_third);
		finishDays = (TextView) headView.findViewById(R.id.tv_finish_days);

		firstIdolHeadImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Taps before idolRankings has an entry at index 0 are ignored. Only the
				// GET_STAR_SIGN_IN_LIST_DONE branch fills that list.
				if (idolRankings.size() < 1) { return; }
				StarInfoListItem starInfoListItem = idolRankings.get(0)
						.getStarinfo();
				JumpUtil.jumpToIdolPage(IdolApplication.getContext(),
						starInfoListItem);
			}
		});
		secondIdolHeadImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (idolRankings.size() < 2) { return; }
				StarInfoListItem starInfoListItem = idolRankings.get(1)
						.getStarinfo();
				JumpUtil.jumpToIdolPage(IdolApplication.getContext(),
						starInfoListItem);

			}
		});
		thirdIdolHeadImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (idolRankings.size() < 3) { return; }
				StarInfoListItem starInfoListItem = idolRankings.get(2)
						.getStarinfo();
				JumpUtil.jumpToIdolPage(IdolApplication.getContext(),
						starInfoListItem);
			}
		});
	}

	/**
	 * The countdown text is refreshed on every call, even for short lists; names, scores and
	 * avatars change only for lists of three or more.
	 */
	private void setRankTop3Data(List<IdolRanking> idolRankings) {
		initTimeModule(finishDays);
		if (idolRankings != null && idolRankings.size() >= 3) {
			setIdolName(firstIdolNameTextView, idolRankings.get(0)
					.getStarinfo().getName());
			setIdolScore(firstIdolScoreTextView, idolRankings.get(0).getScore());
			setHeadImageView(firstIdolHeadImageView, idolRankings.get(0)
					.getStarinfo().getLogo_img());
			setIdolName(secondIdolNameTextView, idolRankings.get(1)
					.getStarinfo().getName());
			setIdolScore(secondIdolScoreTextView, idolRankings.get(1)
					.getScore());
			setHeadImageView(secondIdolHeadImageView, idolRankings.get(1)
					.getStarinfo().getLogo_img());
			setIdolName(thirdIdolNameTextView, idolRankings.get(2) // 设置名字
					.getStarinfo().getName());
			setIdolScore(thirdIdolScoreTextView, idolRankings.get(2).getScore()); // 设置分数
			setHeadImageView(thirdIdolHeadImageView,
					idolRankings.get(2).getStarinfo().getLogo_img());
		}
	}

	/**
	 * A result of -1 from getRankFinishTime means Sunday, when the remaining time is shown in
	 * hours and minutes; on other days the day count is shown, such as "排行竞争 3 天后结束" on Friday.
	 */
	private void initTimeModule(TextView finishDays) {
		int date = getRankFinishTime();
		if (date == -1) {//周日

			Calendar calendar = Calendar.getInstance();
			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			// The current hour's remaining minutes are shown apart from the full hours. At 21:15
			// this gives leftHour 3 and leftMinute 45, shown as "2小时45分钟". During hour 23 the
			// minutes branch is taken instead: at 23:20 it shows 40 minutes.
			int leftHour = 24 - hour;
			if (leftHour > 1) {
				Logger.LOG(TAG, "结束时间小时：" + leftHour);
				calendar = Calendar.getInstance();
				int minute = calendar.get(Calendar.MINUTE);
				int leftMinute = 60 - minute;

				String text1 = "排行竞争 ";
				String text2 = (leftHour - 1) + "小时" + leftMinute + "分钟";
				String text3 = " 后结束";

				String tv = text1 + text2 + text3;
				// The colour span covers only text2. For example, text1 "排行竞争 " is 5 chars and
				// "2小时45分钟" is 7, so the span is 5..12.
				int count1 = (text1 + text2).length();
				int count2 = text1.length();
				SpannableStringBuilder builder = new SpannableStringBuilder(tv);
				ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.rgb(
						0xEB, 0x41, 0x81));
				builder.setSpan(redSpan, count2, count1, 17); // setSpan的参数分别为(前景色，开始位置，结束位置，模式)
				finishDays.setText(builder);
			} else if (leftHour == 1) {
				int minute = calendar.get(Calendar.MINUTE);
				int leftMinute = 60 - minute;
				Logger.LOG(TAG, "结束时间分钟：" + leftMinute);

				// Styling here is left to StringUtil.highlightForNum, unlike the branch above,
				// which builds its own span.
				finishDays.setText(StringUtil.highlightForNum("排行竞争 "
						+ leftMinute + " 分钟后结束"));
			}

		} else {
			Logger.LOG(TAG, "结束时间天：" + date);
			finishDays.setText(StringUtil.highlightForNum("排行竞争 " + date
					+ " 天后结束"));
		}
	}

	/**
	 * Maps the current weekday to the days shown until the ranking ends, counting Monday as 7 down
	 * to Saturday as 2, and returns -1 on Sunday so the caller switches to hours and minutes.
	 */
	private int getRankFinishTime() {
		int date = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		int result = 0;
		Logger.LOG(TAG, "当前系统时间星期：" + date);
		if (date == Calendar.MONDAY) {
			return 7;
		} else if (date == Calendar.TUESDAY) {
			return 6;
		} else if (date == Calendar.WEDNESDAY) {
			return 5;
		} else if (date == Calendar.THURSDAY) {
			return 4;
		} else if (date == Calendar.FRIDAY) {
			return 3;
		} else if (date == Calendar.SATURDAY) {
			return 2;
		} else if (date == Calendar.SUNDAY) {
			return -1;
		}
		return result;

	}

	/**
	 * Shows the label "积分：" followed by the raw integer.
	 */
	private void setIdolScore(TextView scoreTextView, int score) {

		scoreTextView.setText("积分：" + score);

	}

	/**
	 * Builds an ImageTag that uses the same default drawable while loading and on error, stores it
	 * on the view, then asks the shared loader to fill the view. The listener only logs the state
	 * and reads the URL back from that tag.
	 */
	private void setHeadImageView(ImageView headImageView, String webUrl) {

		ImageManager imageLoader = IdolApplication.getImageLoader();
		ImageTagFactory imageTagFactory = ImageTagFactory
				.newInstance(
						context,
						R.drawable.idol_photo_loading_default_black40);
		imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
		ImageTag tag = imageTagFactory.build(webUrl, context);
		headImageView.setTag(tag);
		imageLoader.getLoader().load(headImageView, false,
				new OnImageLoadedListener() {

					@Override
					public void onImageLoaded(ImageView imageView, int state) {
						Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status =="
								+ state);
						ImageTag webImageTag = (ImageTag) imageView.getTag();
						Logger.LOG(TAG,
								">>>>>>onImageLoaded imageTag.getWeb_url =="
										+ webImageTag.getUrl());

					}
				});
	}

	/**
	 * A null or empty name leaves the view's previous text in place.
	 */
	private void setIdolName(TextView nameTextView, String name) {
		if (!TextUtils.isEmpty(name)) {
			nameTextView.setText("" + name);
		}
	}

	/**
	 * true spins refreshImageView and shows the loading layout over an invisible list; false stops
	 * the spin and shows the list. INVISIBLE rather than GONE keeps the list's space in the
	 * layout. The animation is loaded anew on each call.
	 */
	private void openAnimation(boolean isDisplay, ImageView img) {
		Animation operatingAnim = AnimationUtils.loadAnimation(context,
				R.anim.refresh_anim);
		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
		if (isDisplay) {
			img.startAnimation(operatingAnim);
			this.mLoadingRelayout.setVisibility(View.VISIBLE);
			pullToRefreshListView.setVisibility(View.INVISIBLE);
		} else {
			img.clearAnimation();
			this.mLoadingRelayout.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * type true shows the data-error image with the no-new-data text, false the network-error
	 * image and text. Tapping the image hides this view, shows the spinner and retries the fetch;
	 * each call replaces the previous click listener.
	 */
	private void showEmptyView(final View view, boolean type) {
		view.setVisibility(View.VISIBLE);
		ImageView imgErrorTip = (ImageView) view
				.findViewById(R.id.imgv_error_tip);
		TextView tvErrorTip = (TextView) view.findViewById(R.id.tv_error_tip);
		if (type) {
			imgErrorTip.setImageResource(R.drawable.idol_access_data_error);
			tvErrorTip.setText(R.string.idol_rank_no_new_data);
		} else {
			imgErrorTip.setImageResource(R.drawable.idol_network_error);
			tvErrorTip.setText(R.string.idol_on_network_error);
		}
		imgErrorTip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				view.setVisibility(View.GONE);
				openAnimation(true, refreshImageView);
				boolean checkNetResult = IdolUtil.checkNet(context);
				if (checkNetResult) {
					startGetIdolSignInListTask();
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});
	}

	/**
	 * Each call starts a new thread, so repeated pulls or broadcasts can run several requests at
	 * once, and each result arrives as its own message.
	 */
	public void startGetIdolSignInListTask() {
		Logger.LOG(context, "getIdolSignInListTask>>>");
		new GetIdolSignInListTask().start();
	}

	class GetIdolSignInListTask extends Thread {
		public GetIdolSignInListTask() {

		}

		@Override
		public void run() {

			String channelId = IdolUtil.getChanelId(context);
			String imei = IdolUtil.getIMEI(context);
			String mac = IdolUtil.getMac(context);
			Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + mac);

			// The request is built from the channel id, IMEI and MAC, plus two fixed arguments
			// that are passed as they stand.
			GetStarSignInListRequest request = new GetStarSignInListRequest.Builder(
					channelId, imei, mac, "", 2).create();
			restHttpUtil.request(request,
					new ResponseListener<GetStarSignInListResponse>() {

						@Override
						public void onComplete(
								GetStarSignInListResponse getStarSignInListResponse) {
							if (getStarSignInListResponse != null) {
								Logger.LOG(TAG,
										"GetStarSignInListResponse != null &&"
												+ getStarSignInListResponse
														.toString());
								final IdolRanking[] idolRankings = getStarSignInListResponse.list;
								if (idolRankings != null
										&& idolRankings.length > 0) {
									// The copy into idolRankingsTemp is posted to handler so it
									// runs on the thread that reads the list. The done message is
									// sent from inside the runnable, so it is queued only after
									// the copy.
									handler.post(new Runnable() {
										@Override
										public void run() {
											if (idolRankingsTemp != null
													&& idolRankingsTemp.size() > 0) {
												idolRankingsTemp.clear();
											}
											for (int i = 0; i < idolRankings.length; i++) {
												idolRankingsTemp.add(idolRankings[i]);
											}
											handler.sendEmptyMessage(GET_STAR_SIGN_IN_LIST_DONE);
										}
									});
									// The fresh response is written to the cache right after
									// posting, so initData can show it on the next start.
									StarSignInListChnSharedPreference.getInstance().setStarSignInListChnResponse(
											context,
											getStarSignInListResponse);
								} else {
									// A response without entries counts as no result, the same as
									// a null response or a REST exception below.
									handler.sendEmptyMessage(INIT_NO_RESULT);
								}
							} else {
								handler.sendEmptyMessage(INIT_NO_RESULT);
							}
						}

						@Override
						public void onRestException(RestException e) {
							Logger.LOG(TAG, ">>>>>>onRestException =="
									+ e.toString());
							handler.sendEmptyMessage(INIT_NO_RESULT);
						}

					});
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

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (receiver != null) {
			try {
				context.unregisterReceiver(receiver);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * update_idol_sign_rank_list_china reloads with the spinner shown, while update_rank_data
	 * reloads without it. Any other action, update_sign_button_state_china included, returns
	 * without work. Inside onReceive the context parameter shadows the fragment's field.
	 */
	class IdolSignRankChinaReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equalsIgnoreCase(
					"update_idol_sign_rank_list_china")) {
				Logger.LOG(TAG, "更新当前排行榜数据-华语");
				openAnimation(true, refreshImageView);
				boolean checkNetResult = IdolUtil.checkNet(context);
				if (checkNetResult) {
					startGetIdolSignInListTask();
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			} else if (intent.getAction().equalsIgnoreCase(
					"update_rank_data")) {
				boolean checkNetResult = IdolUtil.checkNet(context);
				if (checkNetResult) {
					startGetIdolSignInListTask();
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			} else {
				return;
			}
		}

	}

	/**
	 * Forwards every message to doHandlerStuff on the fragment given to its constructor; being
	 * static, it holds no implicit reference to the fragment.
	 */
	private static class myHandler extends
			WeakReferenceHandler<IdolSignRankActivityChinaFragment> {

		public myHandler(IdolSignRankActivityChinaFragment reference) {
			super(reference);
		}

		@Override
		public void handleMessage(IdolSignRankActivityChinaFragment reference,
				Message msg) {
			reference.doHandlerStuff(msg);
		}
	}
}
