/*
 * Shows a grid of recommended videos for one item id, filled first from a locally cached list and
 * then from paged network requests. onViewCreated builds the views and starts a background cache
 * read. That read, the first-load or pull-down request and the load-more request each run on their
 * own thread and report back by posting a message code to handler; doHandlerStuff then applies the
 * result on the main thread. Two lists are shared: request threads append to
 * hotMoviesDetailResponseVideoArrayListTemp, and the handler copies it into
 * hotMoviesDetailResponseVideoArrayList, which is the list the adapter shows. The fields page,
 * onLoadMore and refreshCount tie the flows together: a load-more advances page, a failure steps
 * it back, and a pull-down resets it to 1 and makes any load-more already in flight stale.
 */
package com.ixrivex.android.activity.main.movie;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.IdolMoviesDetailVideoRecommendListRequest;
import com.ixrivex.android.apis.IdolMoviesDetailVideoRecommendListResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.IdolMoviesDetailRecommendMoreParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshGridView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * 影视详情推荐视频更多Fragment
 * 
 */
public class IdolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragment extends BaseFragment {

	private static final String TAG = "IdolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragment";
	/**
	 * Message codes posted to handler and dispatched in doHandlerStuff. INIT_* codes come from the
	 * first load, the cache read or the error-view retry. PULL_TO_REFRESH_* and ON_REFRESH_* come
	 * from a pull-down, and LOAD_MORE_* from a load at the bottom of the grid.
	 * INIT_FOUND_VIDEO_DONE is also the success code for a pull-down.
	 */
	private static final int INIT_NO_RESULT = 1007;
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int INIT_FOUND_VIDEO_DONE = 10477;
	private static final int INIT_CACHE_DATA_DONE = 10476;
	private static final int INIT_TIMEOUT_ERROR = 1089;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	private static final int LOAD_MORE_NO_RESULT = 1078;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	private static final int LOAD_MORE_FOUND_VIDEO_DONE = 10478;
	/**
	 * Sent just before the matching no-result code when a request fails with the status its log
	 * line labels as user not logged in.
	 */
	private static final int USER_UN_LOGIN = 17441;

	/**
	 * Mode handed to InitIdolMoviesDetailRecommendDataTask. It decides whether an empty or failed
	 * answer is reported as an INIT_* code, which brings up the full error screen, or as a
	 * pull-down code, which keeps the grid and at most shows a toast.
	 */
	private static final int MODE_INIT_REFRESH = 10;
	private static final int MODE_PULL_DOWN_REFRESH = 11;

	/**
	 * Last mode a request was started with. The task copies the value when it is built, so
	 * changing this field later does not affect a request already running.
	 */
	private int currentMode = MODE_INIT_REFRESH;

	private Context context;
	private GridView gridView;
	private PullToRefreshGridView pullToRefreshGridView;
	private IdolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragmentAdapter idolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragmentAdapter;
	private TextView emptyTextView;
	private ImageView emptyImageView;
	private ImageView refreshImageView;
	private ImageManager imageManager;
	private RestHttpUtil restHttpUtil;

	/**
	 * The list the adapter shows. It is changed only inside doHandlerStuff, and always by clearing
	 * it and copying from the temp list or from the cached list.
	 */
	private ArrayList<GetHotMoviesDetailResponse> hotMoviesDetailResponseVideoArrayList = new ArrayList<GetHotMoviesDetailResponse>();
	/**
	 * Accumulator written by request threads. A first load or pull-down clears it and then adds
	 * page 1; each load-more appends the next page. The handler then replaces the shown list with
	 * a full copy. For example, 10 items from page 1 plus 10 from page 2 give 20 items shown. A
	 * successful first load or pull-down also saves this whole list as the cache for _id.
	 */
	private ArrayList<GetHotMoviesDetailResponse> hotMoviesDetailResponseVideoArrayListTemp = new ArrayList<GetHotMoviesDetailResponse>();

	private View emptyView;

	private LinearLayout errorLinearLayout;

	private float density;
	private int deviceWidth;
	private int deviceHeight;

	/**
	 * Item id read from the "_id" argument. It is sent with every request and also keys the cache.
	 * It stays null when the fragment was created without arguments.
	 */
	private String _id;

	/**
	 * One-based page for the next request. A load-more increments it before requesting and
	 * decrements it on failure; a pull-down, the error-view retry and a cache miss all reset it to
	 * 1.
	 */
	private int page = 1;
	/**
	 * Page held when the last pull-down started; put back if that refresh fails.
	 */
	private int pageBeforeRefresh = 1;
	/**
	 * Counts pull-downs; a load-more started before the latest one drops its result.
	 */
	private int refreshCount = 0;
	/**
	 * Page size sent with every request.
	 */
	private int count = 10;
	/**
	 * Set to true by a load-more thread once it has advanced page, and cleared by each handled
	 * result. While it is set, the scroll listener skips a new load-more. A pull-down also uses it
	 * to tell whether page is already one ahead.
	 */
	private boolean onLoadMore = false;

	/**
	 * Every background result reaches the views through this handler, so all list and view changes
	 * happen in doHandlerStuff.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * Applies one result code. An init failure disables pulling, empties both lists, shows
	 * emptyView with an image and text chosen by the case, stops the spinner and reveals the grid.
	 * A pull-down failure keeps what is on screen and restores the earlier page. A load-more
	 * failure undoes the page increment. A success rebuilds the shown list from the temp list.
	 * Each non-default case clears onLoadMore, so the next scroll to the bottom can load again.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		case INIT_NO_RESULT: {
			Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
			// Pulling is turned off, so the only way to retry from here is the tap handler on the
			// error view.
			pullToRefreshGridView.setMode(PullToRefreshBase.Mode.DISABLED);
			if (hotMoviesDetailResponseVideoArrayListTemp != null && hotMoviesDetailResponseVideoArrayListTemp.size() != 0) {
				hotMoviesDetailResponseVideoArrayListTemp.clear();
			}
			if (hotMoviesDetailResponseVideoArrayList != null && hotMoviesDetailResponseVideoArrayList.size() != 0) {
				hotMoviesDetailResponseVideoArrayList.clear();
			}
			// The adapter gets the now-empty list, so the grid has no rows and the empty view set
			// next becomes visible.
			idolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragmentAdapter.setVideoItemList(hotMoviesDetailResponseVideoArrayList);
			idolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragmentAdapter.notifyDataSetChanged();

			// emptyView holds the error image and text. A tap on its errorLinearLayout restarts
			// the first load.
			pullToRefreshGridView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
			idolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragmentAdapter.notifyDataSetChanged();

			pullToRefreshGridView.onRefreshComplete();

			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshGridView.setVisibility(View.VISIBLE);

			onLoadMore = false;
		}
			break;
		case INIT_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
			pullToRefreshGridView.setMode(PullToRefreshBase.Mode.DISABLED);
			if (hotMoviesDetailResponseVideoArrayListTemp != null && hotMoviesDetailResponseVideoArrayListTemp.size() != 0) {
				hotMoviesDetailResponseVideoArrayListTemp.clear();
			}
			if (hotMoviesDetailResponseVideoArrayList != null && hotMoviesDetailResponseVideoArrayList.size() != 0) {
				hotMoviesDetailResponseVideoArrayList.clear();
			}
			idolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragmentAdapter.setVideoItemList(hotMoviesDetailResponseVideoArrayList);
			idolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragmentAdapter.notifyDataSetChanged();

			pullToRefreshGridView.setEmptyView(emptyView);
			// Same reset as the no-result case, but with the network error image and text.
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			idolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragmentAdapter.notifyDataSetChanged();

			pullToRefreshGridView.onRefreshComplete();

			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshGridView.setVisibility(View.VISIBLE);

			onLoadMore = false;

			break;
		case INIT_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");

			pullToRefreshGridView.setMode(PullToRefreshBase.Mode.DISABLED);
			if (hotMoviesDetailResponseVideoArrayListTemp != null && hotMoviesDetailResponseVideoArrayListTemp.size() != 0) {
				hotMoviesDetailResponseVideoArrayListTemp.clear();
			}
			if (hotMoviesDetailResponseVideoArrayList != null && hotMoviesDetailResponseVideoArrayList.size() != 0) {
				hotMoviesDetailResponseVideoArrayList.clear();
			}
			idolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragmentAdapter.setVideoItemList(hotMoviesDetailResponseVideoArrayList);
			idolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragmentAdapter.notifyDataSetChanged();

			pullToRefreshGridView.setEmptyView(emptyView);
			// Timeout variant: it uses the network error image with its own text.
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
			idolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragmentAdapter.notifyDataSetChanged();

			pullToRefreshGridView.onRefreshComplete();

			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshGridView.setVisibility(View.VISIBLE);

			onLoadMore = false;
			break;
		case PULL_TO_REFRESH_NO_RESULT:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
			// A failed pull-down leaves the grid as it was. restoreListAfterFailedRefresh refills
			// the temp list and page, so a later load-more continues after the items still on
			// screen.
			restoreListAfterFailedRefresh();
			pullToRefreshGridView.onRefreshComplete();
			onLoadMore = false;
			break;
		case PULL_TO_REFRESH_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			restoreListAfterFailedRefresh();
			pullToRefreshGridView.onRefreshComplete();
			onLoadMore = false;
			// Only the timeout and network variants show a toast; a pull-down that returns no data
			// fails silently.
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			break;
		case ON_REFRESH_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			restoreListAfterFailedRefresh();
			pullToRefreshGridView.onRefreshComplete();
			onLoadMore = false;
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
			break;
		case LOAD_MORE_NO_RESULT:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
			pullToRefreshGridView.onRefreshComplete();
			// Undoes the page++ made by the load-more thread, for example 3 back to 2, so the same
			// page is requested on the next scroll to the bottom.
			page--;
			onLoadMore = false;
			break;
		case LOAD_MORE_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
			pullToRefreshGridView.onRefreshComplete();
			page--;
			onLoadMore = false;
			break;
		case LOAD_MORE_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
			pullToRefreshGridView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			page--;
			onLoadMore = false;
			break;
		case LOAD_MORE_FOUND_VIDEO_DONE:
			Logger.LOG(TAG, ">>>>++++++加载更多视频数据完成>>>>");
			// The temp list already holds the earlier pages plus the new one, so the shown list is
			// rebuilt as a full copy instead of being appended to.
			if (hotMoviesDetailResponseVideoArrayList != null && hotMoviesDetailResponseVideoArrayList.size() > 0) {
				hotMoviesDetailResponseVideoArrayList.clear();
			}
			for (int i = 0; i < hotMoviesDetailResponseVideoArrayListTemp.size(); i++) {
				hotMoviesDetailResponseVideoArrayList.add(hotMoviesDetailResponseVideoArrayListTemp.get(i));
			}

			idolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragmentAdapter.setVideoItemList(hotMoviesDetailResponseVideoArrayList);
			idolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragmentAdapter.notifyDataSetChanged();

			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshGridView.setVisibility(View.VISIBLE);

			pullToRefreshGridView.onRefreshComplete();
			onLoadMore = false;
			break;
		case INIT_FOUND_VIDEO_DONE:
			Logger.LOG(TAG, ">>>>++++++初始化视频数据完成>>>>");
			// Success for both a first load and a pull-down. Pulling from the top is enabled here,
			// once data exists.
			pullToRefreshGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

			if (hotMoviesDetailResponseVideoArrayList != null && hotMoviesDetailResponseVideoArrayList.size() > 0) {
				hotMoviesDetailResponseVideoArrayList.clear();
			}
			for (int i = 0; i < hotMoviesDetailResponseVideoArrayListTemp.size(); i++) {
				hotMoviesDetailResponseVideoArrayList.add(hotMoviesDetailResponseVideoArrayListTemp.get(i));
			}

			idolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragmentAdapter.setVideoItemList(hotMoviesDetailResponseVideoArrayList);
			idolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragmentAdapter.notifyDataSetChanged();

			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshGridView.setVisibility(View.VISIBLE);

			pullToRefreshGridView.onRefreshComplete();
			onLoadMore = false;
			break;
		case INIT_CACHE_DATA_DONE:
			Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据完成>>>>>>");
			// Bundle built by startInitcacheDataTask. It carries a flag saying whether the cache
			// had items and the cached list itself, which may be null.
			Bundle data = msg.getData();
			boolean cacheDataFinish = data.getBoolean("cacheDataFinish");
			ArrayList<GetHotMoviesDetailResponse> hotMoviesDetailResponseVideoItemArrayListTemp = data
					.getParcelableArrayList("hotMoviesDetailResponseVideoItemArrayListTemp");
			// Cached items are shown at once. With a connection, the grid then scrolls to the top
			// and, 100 ms later, is put into its refreshing state, with pulling enabled first.
			if (cacheDataFinish) {
				Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
				if (hotMoviesDetailResponseVideoArrayList != null && hotMoviesDetailResponseVideoArrayList.size() > 0) {
					hotMoviesDetailResponseVideoArrayList.clear();
				}
				if (hotMoviesDetailResponseVideoItemArrayListTemp != null && hotMoviesDetailResponseVideoItemArrayListTemp.size() > 0) {
					for (int i = 0; i < hotMoviesDetailResponseVideoItemArrayListTemp.size(); i++) {
						hotMoviesDetailResponseVideoArrayList.add(hotMoviesDetailResponseVideoItemArrayListTemp.get(i));
					}
				}
				idolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragmentAdapter.setVideoItemList(hotMoviesDetailResponseVideoArrayList);
				idolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragmentAdapter.notifyDataSetChanged();

				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshGridView.setVisibility(View.VISIBLE);
				pullToRefreshGridView.onRefreshComplete();
				if (IdolUtil.checkNet(context)) {
					pullToRefreshGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					gridView.setSelection(0);
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							pullToRefreshGridView.setRefreshing(false);
						}
					}, 100);
				}

			} else {
				// No cache: with a connection, start the first network load from page 1 with a
				// cleared temp list; without one, post the network error screen.
				Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
				if (IdolUtil.checkNet(context)) {
					if (hotMoviesDetailResponseVideoArrayListTemp != null && hotMoviesDetailResponseVideoArrayListTemp.size() > 0) {
						hotMoviesDetailResponseVideoArrayListTemp.clear();
					}
					page = 1;
					currentMode = MODE_INIT_REFRESH;
					startInitIdolMoviesDetailRecommendDataTask(currentMode, _id);
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
			onLoadMore = false;
			break;

		default:
			break;
		}
	}

	/**
	 * Makes the temp list match what is on screen and puts page back to its value before the
	 * pull-down. For example, page 3 was held, the pull-down set it to 1, and a failure returns it
	 * to 3, so the next load-more asks for page 4 and appends to the same items.
	 */
	private void restoreListAfterFailedRefresh() {
		hotMoviesDetailResponseVideoArrayListTemp.clear();
		hotMoviesDetailResponseVideoArrayListTemp.addAll(hotMoviesDetailResponseVideoArrayList);
		page = pageBeforeRefresh;
	}

	/**
	 * Hands each message to doHandlerStuff on the fragment it was built with. Being a static
	 * nested class, it holds no implicit reference to the enclosing fragment.
	 */
	private static class myHandler extends WeakReferenceHandler<IdolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragment> {

		public myHandler(IdolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragment reference) {
			super(reference);
		}

		@Override
		public void handleMessage(IdolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragment reference, Message msg) {
			reference.doHandlerStuff(msg);
		}

	}

	/**
	 * 获取IdolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragment实例
	 * 
	 * @return
	 */
	public static IdolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragment newInstance() {
		// Without arguments, _id stays null, and both the requests and the cache read are given
		// null.
		IdolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragment idolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragment = new IdolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragment();
		return idolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragment;
	}

	/**
	 * 获取IdolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragment的实例
	 * 
	 * @param args
	 *            该fragment的参数
	 * @return
	 */
	public static IdolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragment newInstance(Bundle args) {
		IdolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragment idolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragment = new IdolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragment();
		idolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragment.setArguments(args);
		return idolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Only inflates the layout; all view lookups and wiring happen in onViewCreated.
		return inflater.inflate(R.layout.activity_idol_movies_detail_recommend_more_fragment, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The host activity serves as context. The background threads also use it, to read device
		// info and the cache preference.
		context = getActivity();

		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();

		imageManager = IdolApplication.getImageLoader();

		if (getArguments() != null) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments != null>>>>>>");
			_id = getArguments().getString("_id");
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++_id ==" + _id);
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments == null>>>>>>");
		}

		pullToRefreshGridView = (PullToRefreshGridView) view.findViewById(R.id.gridview);
		refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
		restHttpUtil = RestHttpUtil.getInstance(context);

		// The spinner runs and the grid stays hidden until the first result message is handled.
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		LinearInterpolator lin = new LinearInterpolator();
		animation.setInterpolator(lin);
		refreshImageView.startAnimation(animation);
		refreshImageView.setVisibility(View.VISIBLE);
		pullToRefreshGridView.setVisibility(View.INVISIBLE);

		// Inflated without a parent. It is attached to the grid only in the init failure cases.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
		// Retries the first load. It shows the spinner, clears the temp list, resets page and
		// onLoadMore, and starts an init-mode request; when offline it posts the network error
		// again.
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				LinearInterpolator lin = new LinearInterpolator();
				animation.setInterpolator(lin);
				refreshImageView.startAnimation(animation);
				refreshImageView.setVisibility(View.VISIBLE);
				pullToRefreshGridView.setVisibility(View.INVISIBLE);

				if (IdolUtil.checkNet(context)) {
					if (hotMoviesDetailResponseVideoArrayListTemp != null && hotMoviesDetailResponseVideoArrayListTemp.size() > 0) {
						hotMoviesDetailResponseVideoArrayListTemp.clear();
					}
					page = 1;
					onLoadMore = false;
					currentMode = MODE_INIT_REFRESH;
					startInitIdolMoviesDetailRecommendDataTask(currentMode, _id);
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});

		gridView = pullToRefreshGridView.getRefreshableView();
		// A colour value of 0 is fully transparent, so no scroll cache tint and no pressed
		// highlight are drawn.
		gridView.setCacheColorHint(0);

		gridView.setSelector(new ColorDrawable(0));

		// The adapter receives the same list object that the handler later refills, and
		// setVideoItemList hands it over again after each change.
		idolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragmentAdapter = new IdolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragmentAdapter(
				context, hotMoviesDetailResponseVideoArrayList, _id);
		gridView.setAdapter(idolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragmentAdapter);

		gridView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// The adapter is marked busy while the finger scrolls or the grid flings. It is
				// released when scrolling stops, followed by notifyDataSetChanged so the visible
				// rows are bound again with busy off.
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					idolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragmentAdapter.setBusy(false);
					idolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragmentAdapter.notifyDataSetChanged();
					int lastVisiblePosition = view.getLastVisiblePosition();
					int count = view.getCount();
					// The local count here is the grid's item count, not the page size field. A
					// load-more fires only when scrolling stops with the last item visible, for
					// example 20 items and last visible position 19.
					if (lastVisiblePosition == (count - 1)) {// load more data
						if (!onLoadMore) {
							Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
							if (IdolUtil.checkNet(context)) {
								startLoadMoreIdolMoviesDetailRecommendDataTask(_id);
							} else {
								onLoadMore = false;
							}
						} else {
							Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
						}
					}
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					idolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragmentAdapter.setBusy(true);
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					idolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragmentAdapter.setBusy(true);
					break;

				}

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}

		});

		// Pulling stays off until data arrives from the cache or the network.
		pullToRefreshGridView.setMode(PullToRefreshBase.Mode.DISABLED);
		pullToRefreshGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
				// A pull-down does three things. It saves the page to restore on failure: one less
				// when a load-more is in flight, because that thread has already incremented page.
				// It bumps refreshCount, so any running load-more drops its answer. Then it
				// restarts from page 1. For example, page 3 with that load still running gives
				// pageBeforeRefresh 2. When offline, page is left as is and the error case
				// restores the temp list from the screen.
				Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");

				// 下拉刷新
				pageBeforeRefresh = onLoadMore ? page - 1 : page;
				refreshCount++;
				if (IdolUtil.checkNet(context)) {
					if (hotMoviesDetailResponseVideoArrayListTemp != null && hotMoviesDetailResponseVideoArrayListTemp.size() > 0) {
						hotMoviesDetailResponseVideoArrayListTemp.clear();
					}
					page = 1;
					onLoadMore = false;
					currentMode = MODE_PULL_DOWN_REFRESH;
					startInitIdolMoviesDetailRecommendDataTask(currentMode, _id);
				} else {
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
				Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");

			}
		});

		pullToRefreshGridView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				Logger.LOG(TAG, ">>>>onLastItemVisible>>>>");
			}
		});

		pullToRefreshGridView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<GridView>() {
			@Override
			public void onPullEvent(PullToRefreshBase<GridView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {

			}
		});

		// All loading starts here; the cache result decides whether a network load follows.
		startInitcacheDataTask();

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
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops queued result messages and the delayed refreshing runnable, so none of them touch
		// the views after the views are destroyed.
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * 初始化缓存数据
	 */
	public void startInitcacheDataTask() {
		// Reads the cached list for _id off the main thread and always posts INIT_CACHE_DATA_DONE.
		// A null or empty cache is reported as cacheDataFinish false, and the list, possibly null,
		// travels along in the bundle.
		Logger.LOG(TAG, ">>>>>>++++++startInitcacheDataTask>>>>>>");
		new Thread(new Runnable() {
			@Override
			public void run() {
				ArrayList hotMoviesDetailResponseVideoItemArrayListTemp = IdolMoviesDetailRecommendMoreParamSharedPreference.getInstance()
						.getIdolMoviesDetailItemArrayList(context, _id);
				boolean cacheDataFinish = true;
				if (null != hotMoviesDetailResponseVideoItemArrayListTemp && hotMoviesDetailResponseVideoItemArrayListTemp.size() > 0) {
					Logger.LOG(TAG, ">>>>>>>===hotMoviesDetailResponseVideoItemArrayListTemp ==" + hotMoviesDetailResponseVideoItemArrayListTemp);
					cacheDataFinish = true;//有缓存数据
				} else {
					Logger.LOG(TAG, ">>>>>>>===hotMoviesDetailResponseVideoItemArrayListTemp ==null>>>>>>");
					cacheDataFinish = false;//无缓存数据
				}

				Message msg = Message.obtain();
				msg.what = INIT_CACHE_DATA_DONE;
				Bundle data = new Bundle();
				data.putBoolean("cacheDataFinish", cacheDataFinish);
				data.putParcelableArrayList("hotMoviesDetailResponseVideoItemArrayListTemp", (ArrayList<? extends Parcelable>) hotMoviesDetailResponseVideoItemArrayListTemp);
				msg.setData(data);
				handler.sendMessage(msg);
			}
		}).start();

	}

	/**
	 * Starts a new thread for a page request in the given mode. The page sent is whatever the page
	 * field holds when that thread builds the request.
	 */
	public void startInitIdolMoviesDetailRecommendDataTask(int mode, String _id) {
		Logger.LOG(TAG, ">>>>++++++startInitIdolMoviesDetailRecommendDataTask>>>>>>>>>>>>>");
		InitIdolMoviesDetailRecommendDataTask initIdolMoviesDetailRecommendDataTask = new InitIdolMoviesDetailRecommendDataTask(mode, _id);
		initIdolMoviesDetailRecommendDataTask.start();

	}

	/**
	 * The task is built here on the calling thread, so its refreshCountAtStart is the count at the
	 * moment the load-more was triggered.
	 */
	public void startLoadMoreIdolMoviesDetailRecommendDataTask(String _id) {
		Logger.LOG(TAG, ">>>>++++++startLoadMoreIdolMoviesDetailRecommendDataTask>>>>>>>>>>>>>");
		LoadMoreIdolMoviesDetailRecommendDataTask loadMoreIdolMoviesDetailRecommendDataTask = new LoadMoreIdolMoviesDetailRecommendDataTask(_id);
		loadMoreIdolMoviesDetailRecommendDataTask.start();
	}

	/**
	 * Requests the page held in the page field and turns the outcome into a handler code. If items
	 * arrive, they are added to the temp list, saved as the cache for _id, and
	 * INIT_FOUND_VIDEO_DONE is sent. A null answer, an empty list or a failure is mapped to the
	 * init or pull-down variant according to mode.
	 */
	class InitIdolMoviesDetailRecommendDataTask extends Thread {

		private int mode;// 10第一次进入该页面初始化，11下拉刷新
		private String _id;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public String get_id() {
			return _id;
		}

		public void set_id(String _id) {
			this._id = _id;
		}

		public InitIdolMoviesDetailRecommendDataTask(int mode, String _id) {
			this.mode = mode;
			this._id = _id;
		}

		@Override
		public void run() {
			super.run();

			// Channel id, IMEI and MAC come from IdolUtil and are sent with every request, along
			// with the id, page and page size.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);

			IdolMoviesDetailVideoRecommendListRequest idolMoviesDetailRecommendListRequest = new IdolMoviesDetailVideoRecommendListRequest.Builder(channelId, imei, mac, _id, page, count)
					.create();
			restHttpUtil.request(idolMoviesDetailRecommendListRequest, new ResponseListener<IdolMoviesDetailVideoRecommendListResponse>() {
				@Override
				public void onComplete(IdolMoviesDetailVideoRecommendListResponse idolMoviesDetailRecommendListResponse) {
					if (idolMoviesDetailRecommendListResponse != null) {
						GetHotMoviesDetailResponse[] list = idolMoviesDetailRecommendListResponse.list;
						if (list != null && list.length > 0) {
							ArrayList<GetHotMoviesDetailResponse> hotMoviesDetailResponseVideoArrayListTempItem = new ArrayList<GetHotMoviesDetailResponse>();
							for (int i = 0; i < list.length; i++) {
								hotMoviesDetailResponseVideoArrayListTempItem.add(list[i]);
								hotMoviesDetailResponseVideoArrayListTemp.add(list[i]);
							}
							// The cache stores the full temp list, so the next opening of the
							// screen first shows exactly what this load produced.
							IdolMoviesDetailRecommendMoreParamSharedPreference.getInstance().setIdolMoviesDetailItemArrayList(context, hotMoviesDetailResponseVideoArrayListTemp, _id);
							handler.sendEmptyMessage(INIT_FOUND_VIDEO_DONE);
						} else {
							// An empty list is not an error for a pull-down: the pull-down code
							// keeps the current grid and restores the page.
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_NO_RESULT);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							}
						}

					} else {
						if (mode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_NO_RESULT);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
						}
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
					// Status codes are grouped as their log lines label them. The two network
					// codes give a network error. The request and response timeout codes give a
					// timeout. Server error, the login cases and any other code give no result.
					// Each is sent in the init or the pull-down variant.
					int status = e.getCode();
					switch (status) {
					case 10094:
						Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
						if (mode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						}
						break;
					case 10097:
						Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
						if (mode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						}
						break;
					case 10099:
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
						if (mode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
						}
						break;
					case 10098:
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
						if (mode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
						}
						break;
					case 10096:
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
						if (mode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_NO_RESULT);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
						}
						break;
					case 10115:
						Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
						// The not-logged-in status sends USER_UN_LOGIN first, then the usual
						// no-result code for the mode.
						handler.sendEmptyMessage(USER_UN_LOGIN);
						if (mode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_NO_RESULT);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
						}
						break;
					case 10114:
						Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
						if (mode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_NO_RESULT);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
						}
						break;
					default:
						if (mode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_NO_RESULT);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
						}
						break;
					}
				}
			});// end request

		}

	}

	// load more
	class LoadMoreIdolMoviesDetailRecommendDataTask extends Thread {

		private String _id;
		/**
		 * Captured when the task object is built, before run. A pull-down that starts while this
		 * request is out therefore makes the two counts differ.
		 */
		private int refreshCountAtStart = refreshCount;

		public String get_id() {
			return _id;
		}

		public void set_id(String _id) {
			this._id = _id;
		}

		public LoadMoreIdolMoviesDetailRecommendDataTask(String _id) {
			this._id = _id;
		}

		@Override
		public void run() {
			super.run();

			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);

			// page moves ahead before the request, for example 1 to 2, and the flag goes up. The
			// handler steps page back on failure and clears the flag for every load-more outcome
			// it receives.
			page++;
			onLoadMore = true;
			IdolMoviesDetailVideoRecommendListRequest idolMoviesDetailRecommendListRequest = new IdolMoviesDetailVideoRecommendListRequest.Builder(channelId, imei, mac, _id, page, count)
					.create();
			restHttpUtil.request(idolMoviesDetailRecommendListRequest, new ResponseListener<IdolMoviesDetailVideoRecommendListResponse>() {
				@Override
				public void onComplete(IdolMoviesDetailVideoRecommendListResponse idolMoviesDetailRecommendListResponse) {
					// Stale answer from before a pull-down. It is ignored, so page 2 items are not
					// appended to the new page 1 list. Nothing is sent, because the pull-down has
					// already reset page and onLoadMore.
					if (refreshCountAtStart != refreshCount) return;
					if (idolMoviesDetailRecommendListResponse != null) {
						GetHotMoviesDetailResponse[] list = idolMoviesDetailRecommendListResponse.list;
						if (list != null && list.length > 0) {
							ArrayList<GetHotMoviesDetailResponse> hotMoviesDetailResponseVideoArrayListTempItem = new ArrayList<GetHotMoviesDetailResponse>();
							for (int i = 0; i < list.length; i++) {
								hotMoviesDetailResponseVideoArrayListTempItem.add(list[i]);
							}

							// New items are appended after the earlier pages in the temp list;
							// LOAD_MORE_FOUND_VIDEO_DONE then shows the whole list.
							if (hotMoviesDetailResponseVideoArrayListTempItem.size() > 0) {
								for (int i = 0; i < hotMoviesDetailResponseVideoArrayListTempItem.size(); i++) {
									GetHotMoviesDetailResponse getHotMoviesDetailResponseAllListAdapterItem = hotMoviesDetailResponseVideoArrayListTempItem.get(i);
									hotMoviesDetailResponseVideoArrayListTemp.add(getHotMoviesDetailResponseAllListAdapterItem);
								}
							}
							handler.sendEmptyMessage(LOAD_MORE_FOUND_VIDEO_DONE);
						} else {
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						}

					} else {
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
					// The check comes after logging, so a stale failure is still logged but does
					// not step back page, which the pull-down has already set to 1.
					if (refreshCountAtStart != refreshCount) return;
					int status = e.getCode();
					// Same status grouping as the first load, using load-more codes. The timeout
					// codes also show a toast; the others only undo the page increment.
					switch (status) {
					case 10094:
						Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
						break;
					case 10097:
						Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
						break;
					case 10099:
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
						handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
						break;
					case 10098:
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
						handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
						break;
					case 10096:
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						break;
					case 10115:
						Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(USER_UN_LOGIN);
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						break;
					case 10114:
						Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						break;
					default:
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						break;
					}
				}
			});// end request

		}

	}

}
