/*
 * Shows previous sign-in rankings for one region, chosen by the "from" extra, which is also sent
 * as rank_type. On start it shows the first page cached in shared preferences and refetches after
 * one second; with no cache it spins the refresh icon and fetches at once. Each fetch runs on its
 * own thread: it increments the shared page counter, calls RestHttpUtil, caches first-page
 * responses and posts the outcome to a handler. doHandlerStuff then updates the views, replacing
 * rows on page 1 and appending them on later pages. A pull-down starts again from page 1, while a
 * pull-up requests the next page.
 */
package com.ixrivex.android.activity.main.signrank;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.GetStarSignInListPreviousRequest;
import com.ixrivex.android.apis.GetStarSignInListPreviousResponse;
import com.ixrivex.android.apis.bean.IdolRankingPrevious;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.api.StarSignInListPreviousAllSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class IdolSignRankPreviousActivity extends BaseActivity {
	private static final String TAG = "IdolSignRankPreviousActivity";
	private LinearLayout returnLinearLayout;
	private PullToRefreshListView pullToRefreshListView;
	private View emptyView;
	private TextView emptyTextView;
	private ImageView emptyImageView;
	private RestHttpUtil restHttpUtil;
	private Context context;
	private IdolSignRankPreviousActivityAdapter idolSignRankPreviousListAdapter;
	private ListView listView;
	/**
	 * Holds the number of the last page requested. It is 0 before any fetch, is incremented by the
	 * worker before each request, is decremented again on failure, and is reset to 0 for a full
	 * refresh.
	 */
	private int page = 0;
	private LinearLayout errorLinearLayout;
	/**
	 * This list is only the initial empty list handed to the adapter; fetched pages accumulate in
	 * datas below.
	 */
	private List<IdolRankingPrevious> idolRankingPrevious = new ArrayList<IdolRankingPrevious>();
	private List<IdolRankingPrevious> datas = new ArrayList<IdolRankingPrevious>();
	private ImageManager imageManager;
	/**
	 * The value stays 0 when the intent has no extras. In that case initView loads no cache and
	 * calls no setFrom, and 0 is sent as rank_type.
	 */
	private int from;//来自哪个页面的跳转  1为韩国，2为中国
	private ImageView refreshImageView;
	private IdolSignRankPreviousActivityReceiver receiver;
	/**
	 * Closes the screen when an "activity_finish" broadcast arrives. It is registered in onCreate
	 * and unregistered in onDestroy.
	 */
	class IdolSignRankPreviousActivityReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {

			String action = intent.getAction();
			if (action.equalsIgnoreCase("activity_finish")){
				finish();
			}
		}

	}
	/**
	 * One thread is started per fetch. rank_type is the from value, so 1 and 2 select the two
	 * regional caches in onComplete.
	 */
	class GetIdolSignInListPreviousTask extends Thread {
		private int rank_type;

		public GetIdolSignInListPreviousTask(int rank_type) {
			this.rank_type = rank_type;

		}

		@Override
		public void run() {
			String channelId = IdolUtil.getChanelId(context);
			String imei = IdolUtil.getIMEI(context);
			String mac = IdolUtil.getMac(context);
			Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + mac);
			Logger.LOG(TAG, ">>>>>rank_type ==" + rank_type);
			// The increment happens before the request is built, so after a reset to 0 the request
			// asks for page 1 and a following pull-up asks for page 2.
			page++;
			Logger.LOG(TAG, ">>>>>该次请求：page ==" + page);
			GetStarSignInListPreviousRequest request = new GetStarSignInListPreviousRequest.Builder(channelId,
					imei, mac, page,PAGE_COUNT, rank_type).create();
			restHttpUtil.request(request,
					new ResponseListener<GetStarSignInListPreviousResponse>() {
						@Override
						public void onComplete(
								GetStarSignInListPreviousResponse response) {

							if (response != null) {
								Logger.LOG(TAG,"GetStarSignInListPreviousResponse != null &&" + response.toString());

								// Only page 1 responses are stored, one per region. These are what
								// initView reads back the next time the screen opens.
								if (rank_type == 2 && page <= 1){
									StarSignInListPreviousAllSharedPreference.getInstance().setStarSignInListPreviousChnResponse(context, response);
								}else if (rank_type == 1 && page <= 1){
									StarSignInListPreviousAllSharedPreference.getInstance().setStarSignInListPreviousKoreaResponse(context, response);
								}
								IdolRankingPrevious idolRankingPrevious[] = response
										.list;
								ArrayList<IdolRankingPrevious> rankingList = new ArrayList<IdolRankingPrevious>();
								// A null or empty list posts an empty result. Only a null response
								// reports INIT_NO_RESULT.
								if (idolRankingPrevious != null
										&& idolRankingPrevious.length > 0) {
									for (int i = 0; i < idolRankingPrevious.length; i++) {
										rankingList.add(idolRankingPrevious[i]);

									}
								}

									// The list travels to doHandlerStuff as a parcelable ArrayList
									// under the key "datas", so the adapter and views are updated
									// there rather than on this worker.
									Message message = handler.obtainMessage();
									message.what = GET_STAR_SIGN_IN_LIST_PRE_DONE;
									Bundle bundle = new Bundle();
									bundle.putParcelableArrayList("datas",
											rankingList);
									message.setData(bundle);
									handler.sendMessage(message);

							}else {
								// Undoing the increment means the next pull-up asks for the same
								// page again rather than skipping it.
								page--;
								handler.sendEmptyMessage(INIT_NO_RESULT);
							}


						}
						@Override
						public void onRestException(RestException restException) {
							Logger.LOG(TAG, ">>>>>>onRestException ==" + restException.toString());
							page--;
							handler.sendEmptyMessage(INIT_NO_RESULT);
						}
					});
		}

	}


	/**
	 * Each request asks for 10 items. The end-of-data checks in doHandlerStuff and initView
	 * compare against the same 10.
	 */
	private static final int PAGE_COUNT = 10;
	private static final int GET_STAR_SIGN_IN_LIST_PRE_DONE = 10300;
	private static final int INIT_NO_RESULT = 10311;
	private static final int INIT_NETWORK_ERROR = 10312;
	private static final int ON_REFRESH_NETWORK_ERROR = 10313;
	myHandler handler = new myHandler(this);
	/**
	 * Forwards each message to doHandlerStuff on the activity instance it was given.
	 */
	private static class myHandler extends WeakReferenceHandler<IdolSignRankPreviousActivity> {

		public myHandler(IdolSignRankPreviousActivity reference) {
			super(reference);
		}

		@Override
		public void handleMessage(IdolSignRankPreviousActivity reference,
									 Message msg) {
			reference.doHandlerStuff(msg);

		}

	}


	/**
	 * 处理接收的消息
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		case GET_STAR_SIGN_IN_LIST_PRE_DONE:
			Bundle bundle = msg.getData();
			ArrayList<IdolRankingPrevious> idolRankingPrevious = bundle
					.getParcelableArrayList("datas");
			pullToRefreshListView.onRefreshComplete();
			Logger.LOG(TAG,"加载往期排行榜完成" + idolRankingPrevious.toString());
			// A page of fewer than 10 items after the first page means the end was reached, so
			// pull-up is turned off. For example, if page 3 returns 4 items, only pull-down
			// remains. A short first page is not checked here.
			if(idolRankingPrevious.size()<10 && page>1){
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);// 数据已全部加载，只允许下拉刷新
			}
			// 第一页时丢弃旧数据
			if (page <= 1) {
				datas.clear();
			}
			for (int i = 0; i < idolRankingPrevious.size(); i++) {
				// Entries whose own inner list is null or empty are skipped, so a page can add
				// fewer rows than it received.
				if (idolRankingPrevious.get(i).getList() == null || idolRankingPrevious.get(i).getList().length <= 0){
					continue;
				}
				datas.add(idolRankingPrevious.get(i));
			}
			// datas is the same list object every time. Passing it again makes the adapter show
			// all pages accumulated so far.
			idolSignRankPreviousListAdapter.setmDatas(datas);
			idolSignRankPreviousListAdapter.notifyDataSetChanged();
			// Stops the spinner and shows the list again, undoing the loading state set by
			// initView or by a tap on the error view.
			openAnimation(false, refreshImageView);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			refreshImageView.setVisibility(View.INVISIBLE);
			break;
		// The server gave no usable response, so the error view is set with the data-error image
		// and text, and the loading state is cleared.
		case INIT_NO_RESULT:
			Logger.LOG(TAG,">>>>>>++++++初始化时，没有返回结果>>>>");
			pullToRefreshListView.onRefreshComplete();
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(
					new ImageWrapper(emptyImageView),
					R.drawable.idol_access_data_error);//访问数据错误
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
			idolSignRankPreviousListAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			openAnimation(false, refreshImageView);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			refreshImageView.setVisibility(View.INVISIBLE);
			break;
		// Paging cannot continue without a network, so only pull-down is left. The error view
		// shows the network-error image and text.
		case INIT_NETWORK_ERROR:
			Logger.LOG(TAG,">>>>>>++++++初始化时，网络异常>>>>");
			pullToRefreshListView
					.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(
					new ImageWrapper(emptyImageView),
					R.drawable.idol_network_error);//网络连接不可用
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			idolSignRankPreviousListAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			openAnimation(false, refreshImageView);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			refreshImageView.setVisibility(View.INVISIBLE);
			break;
		// Only a toast is shown here; the rows and the pull mode already in place are left as they
		// are.
		case ON_REFRESH_NETWORK_ERROR:
			Logger.LOG(context, ">>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(
					context,
					getResources().getString(
							R.string.idol_on_refresh_network_error));
			break;

		}

	}

	/**
	 * context, restHttpUtil and imageManager must be assigned, and from read, before initView
	 * runs, because initView reads the cache by region and may start a fetch.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.activity_idol_sign_rank_previous);
		context = this;
		restHttpUtil = RestHttpUtil.getInstance(this);
		imageManager = IdolApplication.getImageLoader();
		receiver = new IdolSignRankPreviousActivityReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("activity_finish");
		registerReceiver(receiver, filter);
		// Registers this screen with the application-wide activity manager.
		IdolApplicationManager.getInstance().addActivity(this);
		//receive Bundle
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		if(null != bundle){
			from = bundle.getInt("from");
			Logger.LOG(TAG, "跳转方向 >>>" + from);
		}else{
			Logger.LOG(TAG, "bundle == null >>>");
		}
		initView();
		setClickEvent();

	}

	private void initView() {
		returnLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_return);
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		refreshImageView = (ImageView) findViewById(R.id.imgv_refresh);
		LayoutInflater inflater = LayoutInflater.from(context);
		// The error layout is inflated without a parent. It only appears once an error case passes
		// it to setEmptyView.
		emptyView = inflater.inflate(R.layout.idol_error, null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView
				.findViewById(R.id.imgv_error_tip);
		// This layout inside the error view is the retry target wired up in setClickEvent.
		errorLinearLayout = (LinearLayout)emptyView.findViewById(R.id.ll_error);
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));
		// Both directions are enabled at first. The mode is later narrowed to pull-from-start when
		// data runs out or the network is unavailable.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);// 允许下拉刷新和上拉加载更多
		idolSignRankPreviousListAdapter = new IdolSignRankPreviousActivityAdapter(
				context, idolRankingPrevious, R.layout.idol_sign_rank_previous_list_item);
		listView.setAdapter(idolSignRankPreviousListAdapter);

		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			// 滑动过程中
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				Logger.LOG(TAG, ">>>>onScroll>>>>");
			}
		});

		// 下拉刷新和上拉加载监听器
		pullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {

						// 获取最新数据
						if (IdolUtil.checkNet(context)) {
							// Resetting to 0 makes the worker request page 1, and doHandlerStuff
							// then clears the old rows.
							page = 0;
							startGetIdolSignInListPreviousTask(from);
						} else {
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						}

					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {

						if (IdolUtil.checkNet(context)) {
							// page is not reset here, so the worker requests the page after the
							// last one loaded.
							startGetIdolSignInListPreviousTask(from);
							
						} else {
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						}
					}
				});
		pullToRefreshListView
				.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

					@Override
					public void onLastItemVisible() {
					}
				});



		IdolRankingPrevious[] idolRankings = null;
		GetStarSignInListPreviousResponse getStarSignInListPreviousResponse = null;
		// from selects both the cache to read and the adapter's region. Any other value leaves the
		// response null, so the no-cache branch runs.
		if (from == 2){
			getStarSignInListPreviousResponse = StarSignInListPreviousAllSharedPreference.getInstance().getStarSignInListPreviousChnResponse(context);
			idolSignRankPreviousListAdapter.setFrom(2);
		}else if (from == 1){
			getStarSignInListPreviousResponse = StarSignInListPreviousAllSharedPreference.getInstance().getStarSignInListPreviousKoreaResponse(context);
			idolSignRankPreviousListAdapter.setFrom(1);
		}
		if (getStarSignInListPreviousResponse != null && getStarSignInListPreviousResponse.list != null
				&& getStarSignInListPreviousResponse.list.length > 0){
			Logger.LOG(TAG, "有缓存数据");
			idolRankings = getStarSignInListPreviousResponse.list;
			List<IdolRankingPrevious> idolRankingPreviousList = new ArrayList<IdolRankingPrevious>();
			// A cached response with an empty list is treated as no cache.
			if (idolRankings != null && idolRankings.length > 0){
				for (int i=0;i<idolRankings.length;i++){
					idolRankingPreviousList.add(idolRankings[i]);
				}
				pullToRefreshListView.onRefreshComplete();
				Logger.LOG(TAG,"加载往期排行榜完成" + idolRankingPreviousList.size());
				Logger.LOG(TAG,"加载往期排行榜完成" + idolRankingPreviousList.toString());
				// A cached first page under 10 rows means there is no second page, so pull-up is
				// turned off at once.
				if(idolRankingPreviousList.size()<10){
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);// 数据已全部加载，只允许下拉刷新
				}
				// The cached rows go straight to the adapter and are not added to datas. The later
				// fetch, at page 0 to 1, clears datas and replaces the cached rows.
				idolSignRankPreviousListAdapter.setmDatas(idolRankingPreviousList);
				idolSignRankPreviousListAdapter.notifyDataSetChanged();
				if (IdolUtil.checkNet(context)) {
					// This Handler is created on the calling thread; the cached rows stay visible
					// for the 1000 ms before the fetch starts.
					Handler mHandler = new Handler();
					mHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							startGetIdolSignInListPreviousTask(from);

						}
					}, 1000);
				} else {
					// With no network, the cached rows stay in the adapter, but pull-up is turned
					// off and the error view is set.
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);

				}


			}
		}else {
			Logger.LOG(TAG, "没有缓存数据");
			// With no cache, the list is hidden and the refresh icon spins until the first handler
			// message clears it.
			openAnimation(true, refreshImageView);
			pullToRefreshListView.setVisibility(View.INVISIBLE);
			refreshImageView.setVisibility(View.VISIBLE);
			// 首次获取数据
			if (IdolUtil.checkNet(context)) {
				startGetIdolSignInListPreviousTask(from);
			} else {
				handler.sendEmptyMessage(INIT_NETWORK_ERROR);

			}
		}





	}
	private void setClickEvent(){
		returnLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Tapping the error view shows the spinner again and refetches from page 1, or reports the
		// network error once more.
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				openAnimation(true, refreshImageView);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				refreshImageView.setVisibility(View.VISIBLE);
				if (IdolUtil.checkNet(context)) {
					page = 0;
					startGetIdolSignInListPreviousTask(from);
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}

			}
		});
	}

	
	/**
	 * Each call starts a new thread, passing the region as rank_type.
	 */
	public void startGetIdolSignInListPreviousTask(int from){
		Logger.LOG(context, "startGetIdolSignInListPreviousTask>>>");
		new GetIdolSignInListPreviousTask(from).start();
	}

	/**
	 * A fresh animation is loaded on every call, but it is only used when opening; clearAnimation
	 * stops whatever animation the view is running.
	 */
	private void openAnimation(boolean open, ImageView imageView) {
		Animation operatingAnim = AnimationUtils.loadAnimation(context,
				R.anim.refresh_anim);
		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
		if (open) {

			imageView.startAnimation(operatingAnim);

		} else {
			imageView.clearAnimation();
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
	protected void onDestroy() {

		super.onDestroy();
		// Any exception thrown while unregistering the receiver is caught and ignored, so
		// destruction always completes.
		try{
			if(receiver != null) {
				context.unregisterReceiver(receiver);
			}

		}catch (Exception e){
		}

	}
}
