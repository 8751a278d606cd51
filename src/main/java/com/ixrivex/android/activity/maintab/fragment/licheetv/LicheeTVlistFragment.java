/*
 * Shows a paged video timeline in a pull-to-refresh list, first from a response cached in shared
 * preferences and then from the network. Worker threads request pages through RestHttpUtil, and
 * the results are posted back to the main-thread Handler. There processData replaces or appends
 * items, caches a refreshed first page and decides whether the last page has been reached. The
 * Handler's message codes then update the footer, the refresh indicator and the empty/error view.
 * Reaching the list bottom or tapping the footer's error tip loads the next page, while pulling
 * down, tapping the error image or calling refresh() reloads page 1. The counters page, onLoadMore
 * and isEnd are shared between the worker threads and the main thread.
 */
package com.ixrivex.android.activity.maintab.fragment.licheetv;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.apis.GetVideoTimelineRequest;
import com.ixrivex.android.apis.GetVideoTimelineResponse;
import com.ixrivex.android.apis.bean.LicheeTVBean;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.LicheeTVlistSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Implements RefreshListener so a host can trigger a reload through refresh().
 */
public class LicheeTVlistFragment extends BaseFragment implements RefreshListener {
	private static final String TAG = "LicheeTVlistFragment";
	/**
	 * get list complete
	 */
	private static final int GET_LIST_DONE = 0x000;
	/**
	 * get list fail
	 */
	private static final int GET_LIST_FAIL = 0x001;
	/**
	 * refresh network error
	 */
	private static final int ON_REFRESH_NETWORK_ERROR = 0x002;
	/**
	 * load more network error
	 */
	private static final int ON_LOADMORE_NETWORK_ERROR = 0x003;
	/**
	 * load cached data, then refresh
	 */
	private static final int INIT_DATA = 0x004;
	/**
	 * application context, initialized in onViewCreated
	 */
	private Context context;
	/**
	 * Obtained from the application context in onViewCreated; both task types send their requests
	 * through this instance.
	 */
	private RestHttpUtil restHttpUtil;
	/**
	 * whether a refresh network error has already been reported once
	 */
	private boolean flag;
	/**
	 * whether have cache
	 */
	private boolean haveCache;
	/**
	 * status bar
	 */
	private RelativeLayout titlebarStatusbarRelativeLayout;
	/**
	 * device width & height
	 */
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * density, initialized in onViewCreated
	 */
	private float density;
	/**
	 * error / no network view
	 */
	private View mEmptyView;
	/**
	 * listview <code>page</code> is 1
	 */
	private int page = 1;
	/**
	 * listview <code>page_size</code> is 10
	 */
	private int page_size = 10;
	/**
	 * listview <code>onLoadMore</code> whether LoadMore or other
	 */
	private boolean onLoadMore = false;
	/**
	 * listview <code>containFooterView</code> whether ListView contains the LoadMore FooterView or other
	 */
	private boolean containFooterView = false;
	/**
	 * pull to refresh listview <code> mPullToRefreshListView</code>
	 */
	private PullToRefreshListView mPullToRefreshListView;
	/**
	 *listview
	 */
	private ListView listView;
	/**
	 *listview <code> footerView</code>
	 */
	private View footerView;
	/**
	 *listview <code> loadMoreRelativeLayout</code>
	 */
	private RelativeLayout loadMoreRelativeLayout;
	/**
	 *listview <code> loadMoreLinearLayout</code>
	 */
	private LinearLayout loadMoreLinearLayout;
	/**
	 *listview <code> loadMoreProgressBar</code>
	 */
	private ProgressBar loadMoreProgressBar;
	/**
	 *listview <code> loadMoreTextView</code>
	 */
	private TextView loadMoreTextView;
	/**
	 *listview <code> loadMoreErrorTipLinearLayout</code>
	 */
	private LinearLayout loadMoreErrorTipLinearLayout;
	/**
	 *listview <code> loadMoreErrorTipTextView</code>
	 */
	private TextView loadMoreErrorTipTextView;
	/**
	 *listview <code> boolean isEnd</code>
	 */
	private boolean isEnd = false;
	private ImageManager imageManager;
	/**
	 * video list
	 */
	private ArrayList<LicheeTVBean> licheeTVBeanArrayList;
	/**
	 * listview <code> LicheeTVlistAdapter</code>
	 */
	private LicheeTVlistAdapter adapter;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.main_fragment_tab_licheetv, container, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// context is assigned inline here and must be set before the footer inflation and the
		// adapter below, which both use it.
		restHttpUtil = RestHttpUtil.getInstance(context = getActivity().getApplicationContext());
		imageManager = IdolApplication.getImageLoader();
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
		titlebarStatusbarRelativeLayout = (RelativeLayout)view.findViewById(R.id.title_bar_statusbar);
		mEmptyView = view.findViewById(R.id.view_empty);
		mPullToRefreshListView = (PullToRefreshListView)view.findViewById(R.id.pull_refresh_list);

		// Inflated without a parent so it can be attached as a list footer; its child views are
		// kept so later code can switch between the loading row and the error tip.
		footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more, null);
		loadMoreRelativeLayout = (RelativeLayout)footerView.findViewById(R.id.rl_load_more);
		loadMoreLinearLayout = (LinearLayout)footerView.findViewById(R.id.ll_load_more);
		loadMoreProgressBar = (ProgressBar)footerView.findViewById(R.id.pb_load_more);
		loadMoreTextView = (TextView)footerView.findViewById(R.id.tv_load_more);
		loadMoreErrorTipLinearLayout = (LinearLayout)footerView.findViewById(R.id.ll_error_tip);
		loadMoreErrorTipTextView = (TextView)footerView.findViewById(R.id.tv_error_tip);

		listView = mPullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// The footer is added before setAdapter, and containFooterView is set to match so
		// footViewOperation knows whether it is attached.
		listView.addFooterView(footerView);
		containFooterView = true;

		// The adapter holds this same list object, so processData changes it in place and
		// notifyDataSetChanged makes the changes visible; assigning a new list would leave the
		// adapter showing the old one.
		licheeTVBeanArrayList = new ArrayList<LicheeTVBean>();
		adapter = new LicheeTVlistAdapter(context,licheeTVBeanArrayList);
		listView.setAdapter(adapter);

		// The loading row stays hidden until a load-more actually starts.
		loadMoreLinearLayout.setVisibility(View.INVISIBLE);
		// Retry from the error tip shows the loading row first; when offline, the error is
		// reported after 500 ms, so the spinner shows briefly before the tip returns.
		loadMoreErrorTipTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadMoreLinearLayout.setVisibility(View.VISIBLE);
				loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
				if (IdolUtil.checkNet(context)) {
					startLoadMoreVideoDataTask();
				} else {
					handler.sendEmptyMessageDelayed(ON_LOADMORE_NETWORK_ERROR, 500);
				}
			}
		});

		// Posted rather than run directly, so the cache is read on the main looper after
		// onViewCreated has returned.
		handler.sendEmptyMessage(INIT_DATA);

		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: //scroll stop
					// The adapter is told scrolling stopped and rebinds its visible rows; while
					// touch-scrolling or flinging it is marked busy instead.
					adapter.setBusy(false);
					adapter.notifyDataSetChanged();
					// getCount includes the footer, so this is true when the footer row is
					// visible; with 10 items, the count is 11 and the check fires at position 10.
					if(view.getLastVisiblePosition() == view.getCount()-1){
						// onLoadMore skips a second load-more while one is running; it is cleared
						// after the result is processed or the request fails.
						if(!onLoadMore){
							Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
							boolean bConnected = IdolUtil.checkNet(context);
							if(bConnected){
								loadMoreLinearLayout.setVisibility(View.VISIBLE);
								loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
								startLoadMoreVideoDataTask();
							}else {
								// When offline, the loading row is swapped for the error tip so
								// the user can retry by tapping it.
								onLoadMore = false;
								loadMoreLinearLayout.setVisibility(View.INVISIBLE);
								loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
								loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
							}

						}else{
							Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
						}
					}
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: //touch-scroll
					adapter.setBusy(true);
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:  //flinged-start
					adapter.setBusy(true);
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
								 int visibleItemCount, int totalItemCount) {
			}
		});

		// Only pull-down is enabled, so onPullUpToRefresh below only logs.
		mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>++++++onPullDownToRefresh>>>>");
				boolean bConnected = IdolUtil.checkNet(context);
				if (bConnected) {
					Logger.LOG(TAG, ">>>>++++++idolUtil network normal>>>>>>");
					startRefreshVideoDataTask();
				} else {
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>++++++onPullUpToRefresh>>>>");
			}

		});
	}



	/**
	 * Re-attaches the footer if an earlier result had removed it, then removes it again once isEnd
	 * is true, so after the last page it ends up detached; both footer rows are hidden until the
	 * next load.
	 */
	private void footViewOperation() {
		if (!containFooterView) {
			listView.addFooterView(footerView);
			containFooterView = true;
		}
		if (isEnd) {
			listView.removeFooterView(footerView);
			containFooterView = false;
		}
		loadMoreLinearLayout.setVisibility(View.INVISIBLE);
		loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
	}

	/**
	 * Created on the main thread, so handleMessage and every posted Runnable run there; this is
	 * where worker-thread results touch views and the list.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GET_LIST_DONE:
				footViewOperation();
				mPullToRefreshListView.onRefreshComplete();
				adapter.notifyDataSetChanged();
				break;
			case GET_LIST_FAIL:
				footViewOperation();
				mPullToRefreshListView.onRefreshComplete();
				// With cached items on screen a failure keeps them; only an empty list gets the
				// data-error view.
				if (!haveCache) {
					showEmptyView(mEmptyView, true);
				}
				break;
			case ON_REFRESH_NETWORK_ERROR:
				mPullToRefreshListView.onRefreshComplete();
				if (!haveCache) {
					showEmptyView(mEmptyView, false);
				} else {
					// The first network error after cached data is shown stays silent, and later
					// ones toast; for example, the first failure only sets flag, and the second
					// shows the toast.
					if (flag) {
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_load_more_network_error));
					}
					flag = true;
				}
				break;
			case ON_LOADMORE_NETWORK_ERROR:
				loadMoreLinearLayout.setVisibility(View.INVISIBLE);
				loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
				break;
			case INIT_DATA:
				// The cached response is processed as a refresh, which fills the list, writes it
				// back to the cache and sets isEnd; a network refresh of page 1 follows 500 ms
				// later.
				if (LicheeTVlistSharedPreference.getInstance().getLicheeTVlistResponse(context) != null) {
					Logger.LOG(TAG, "有缓存");
					haveCache = true;
					processData(true,LicheeTVlistSharedPreference.getInstance().getLicheeTVlistResponse(context));
					postDelayed(new Runnable() {

						@Override
						public void run() {
							startRefreshVideoDataTask();
						}
					}, 500);
				} else {
					Logger.LOG(TAG, "无缓存");
					haveCache = false;
					startRefreshVideoDataTask();
				}
				break;
			}
		}
	};


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops messages and runnables still queued at destroy time, such as the delayed refresh
		// posted by INIT_DATA.
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * show error view
	 * @param view the empty view
	 * @param result true for a data access error, false for a network error
	 */
	private void showEmptyView(View view,boolean result) {
		// result picks between the data-error and network-error image and text; tapping the image
		// hides the view and retries page 1.
		view.setVisibility(View.VISIBLE);
		ImageView imgvErrorTip = (ImageView) view.findViewById(R.id.imgv_error_tip);
		TextView tvErrorTip = (TextView) view.findViewById(R.id.tv_error_tip);
		if (result) {
			imgvErrorTip.setImageResource(R.drawable.idol_access_data_error);
			tvErrorTip.setText(R.string.idol_on_access_data_error);
		} else {
			imgvErrorTip.setImageResource(R.drawable.idol_network_error);
			tvErrorTip.setText(R.string.idol_on_network_error);
		}
		imgvErrorTip.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				view.setVisibility(View.GONE);
				boolean bConnected = IdolUtil.checkNet(context);
				if (bConnected) {
					startRefreshVideoDataTask();
				} else {
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}
		});

		// An empty click listener makes the view clickable, so taps on it are consumed instead of
		// reaching the list beneath.
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

	}



	/**
	 * Each call starts a new worker thread that requests page 1.
	 */
	private void startRefreshVideoDataTask() {
		RefreshVideoDataTask refreshVideoDataTask = new RefreshVideoDataTask();
		refreshVideoDataTask.start();
	}

	@Override
	public void refresh() {
		// mPullToRefreshListView is null until onViewCreated runs, so an earlier call does
		// nothing.
		if (mPullToRefreshListView !=  null) {
			mPullToRefreshListView.setRefreshing();
		}
	}

	private void startLoadMoreVideoDataTask(){
		// Once isEnd is set, no further page is requested until a refresh clears it.
		if(!isEnd){
			LoadMoreVideoDataTask loadMoreVideoDataTask = new LoadMoreVideoDataTask();
			loadMoreVideoDataTask.start();
		}
	}
	/**
	 * processing GetVideoTimelineResponse data
	 * @param isRefresh whether the list is replaced and cached
	 * @param getVideoTimelineResponse data
	 */
	private synchronized void processData(boolean isRefresh,GetVideoTimelineResponse getVideoTimelineResponse) {
		// A null response sends GET_LIST_FAIL. A refresh clears the list before adding, and only
		// refreshed responses are cached. isEnd compares the list size with allcount: with
		// allcount 23 and pages of 10, the sizes are 10, 20, then 23, and isEnd becomes true after
		// the third page.
		if (getVideoTimelineResponse != null) {
			Logger.LOG(TAG, ">>>>>>++++++GetVideoTimelineResponse != null");
			Logger.LOG(TAG,"RefreshVideoDataTask  " + getVideoTimelineResponse.toString());
			if(isRefresh){
				if(licheeTVBeanArrayList!=null && licheeTVBeanArrayList.size()>0){
					licheeTVBeanArrayList.clear();
				}
			}
			// Adds every element of the response's list array to the list, after any existing
			// items when loading more.
			Collections.addAll(licheeTVBeanArrayList, getVideoTimelineResponse.list);

			if(isRefresh){
				LicheeTVlistSharedPreference.getInstance().setLicheeTVlistResponse(context, getVideoTimelineResponse);
				haveCache = true;
			}

			if(licheeTVBeanArrayList!=null && licheeTVBeanArrayList.size() == getVideoTimelineResponse.allcount){
				isEnd = true;
			}else{
				isEnd = false;
			}

			handler.sendEmptyMessage(GET_LIST_DONE);

		}else{
			handler.sendEmptyMessage(GET_LIST_FAIL);
		}
	}

	/**
	 * fetch more videos in new page
	 */
	class LoadMoreVideoDataTask extends Thread {
		@Override
		public void run() {
			super.run();
			// page is advanced before the request and stepped back on failure, so a retry asks for
			// the same page; for example, 1 becomes 2, a failure returns it to 1, and the next try
			// requests 2 again.
			page++;
			Logger.LOG(TAG, ">>>>>++++++page =="+page);
			// Set on the worker thread and cleared on the main thread after processing, or in
			// onRestException.
			onLoadMore = true;
			final GetVideoTimelineRequest getVideoTimelineRequest = new GetVideoTimelineRequest.Builder(page,page_size).create();
			restHttpUtil.request(getVideoTimelineRequest,new ResponseListener<GetVideoTimelineResponse>() {
				@Override
				public void onComplete(final GetVideoTimelineResponse getVideoTimelineResponse) {
					// The result is handed to the main thread so the list and adapter are only
					// changed there.
					handler.post(new Runnable() {
						@Override
						public void run() {
							processData(false,getVideoTimelineResponse);
							onLoadMore = false;
						}
					});
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, e.toString());
					page--;
					onLoadMore = false;
					handler.sendEmptyMessage(ON_LOADMORE_NETWORK_ERROR);
				}
			});
		}
	}
	/**
	 * refresh new videos
	 */
	class RefreshVideoDataTask extends Thread {
		@Override
		public void run() {
			super.run();
			// Resetting to page 1 means the next load-more asks for page 2 after a refresh.
			page=1;
			Logger.LOG(TAG, ">>>>>++++++page =="+page);
			final GetVideoTimelineRequest getVideoTimelineRequest = new GetVideoTimelineRequest.Builder(page,page_size).create();
			restHttpUtil.request(getVideoTimelineRequest,new ResponseListener<GetVideoTimelineResponse>() {
				@Override
				public void onComplete(final GetVideoTimelineResponse getVideoTimelineResponse) {

					handler.post(new Runnable() {
						@Override
						public void run() {
							processData(true,getVideoTimelineResponse);
						}
					});

				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, e.toString());
					// A refresh failure takes the network-error path, which shows the empty view
					// with no cache and otherwise a toast after the first occurrence.
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			});
		}
	}

}
