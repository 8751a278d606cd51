package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.ixrivex.android.activity.main.dialog.IdolAdcloseDialog;
import com.ixrivex.android.activity.main.feedad.StarFeedSubscribeEntity;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.ads.presenter.ExpressAdPresenter;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.NotificationParam;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainsubscribeParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainFragmentMainsubscribe extends BaseFragment implements RefreshListener {

	private RestHttpUtil restHttpUtil;
	private Context context;

	private float density;
	private ImageManager imageManager;
	
	private RelativeLayout rootviewRelativeLayout;

	private PullToRefreshListView pullToRefreshListView;
	private RelativeLayout refreshRelativeLayout;
	private ImageView refreshImageView;
	private TextView refreshTextView;

	private View emptyView;
	private TextView emptyTextView;
	private ImageView emptyImageView;
	private LinearLayout errorLinearLayout;

	private View footerView;
	private RelativeLayout loadMoreRelativeLayout;
	private LinearLayout loadMoreLinearLayout;
	private ProgressBar loadMoreProgressBar;
	private TextView loadMoreTextView;
	private LinearLayout loadMoreErrorTipLinearLayout;
	private TextView loadMoreErrorTipTextView;
	private ListView listView;

	private MainFragmentMainsubscribeAdapter mainFragmentMainsubscribeAdapter;

	private MainFragmentMainsubscribeIdolDefaultDialog mainFragmentMainsubscribeIdolDefaultDialog;
	private MainFragmentMainsubscribeIdolNewDialog mainFragmentMainsubscribeIdolNewDialog;
	
	/**
	 * 宽高
	 */
	private int deviceWidth;
	private int deviceHeight;

	private String sysTime;

	/**
	 * Set to 10 on first load and error retry, and to 11 on pull-down refresh or when a positive
	 * follow count is stored. It is always set before a load task is started.
	 */
	private int currentMode = 10;
	private boolean hasInitidolsubscribe = false;
	private boolean onLoadMore = false;

	private int page = 1;
	private String offset = null;
	
	private ArrayList<Idolsubscribe> idolsubscribeArrayList = new ArrayList<Idolsubscribe>();
	private ArrayList<StarFeedSubscribeEntity> idolsubscribeDetailArrayList = new ArrayList<StarFeedSubscribeEntity>();
	private List<StarFeedSubscribeEntity> idolsubscribeDetailListOriAdresult = new ArrayList<StarFeedSubscribeEntity>();
	private IdolAdcloseDialog idolAdcloseDialog;
	private ExpressAdPresenter expressAdPresenter;
	
	private IdolsubscribeDetail idolsubscribeDetailSquare;
	private IdolsubscribeDetail idolsubscribeDetailPush;
	private MainReceiver mainReceiver;

	myHandler handler=new myHandler(this);
	
	/**
	 * Static nested class, so it holds no implicit reference to the fragment. The fragment goes to
	 * the superclass, and each message is forwarded to doHandlerStuff.
	 */
	private static class myHandler extends WeakReferenceHandler<MainFragmentMainsubscribe> {
		public myHandler(MainFragmentMainsubscribe fragment) {
			super(fragment);
		}

		@Override
		public void handleMessage(MainFragmentMainsubscribe fragment,Message msg) {
			fragment.doHandlerStuff(msg);
		}
	}

	public static MainFragmentMainsubscribe newInstance() {
		MainFragmentMainsubscribe fragment = new MainFragmentMainsubscribe();
		return fragment;
	}

	public static MainFragmentMainsubscribe newInstance(Bundle args) {
		MainFragmentMainsubscribe fragment = new MainFragmentMainsubscribe();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.main_fragment_tab_subscribe, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Logger.LOG("MainFragmentMainsubscribe", ">>>>+++++onViewCreated>>>>");
		// The application context is kept because it outlives the activity. The receiver below is
		// registered on it.
		context=getActivity().getApplicationContext();
		restHttpUtil=RestHttpUtil.getInstance(context);

		DisplayMetrics metric = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
		density = metric.density;
		deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
		imageManager = IdolApplication.getImageLoader();

		rootviewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);

		pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
		refreshRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_refresh);
		refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
		refreshTextView = (TextView) view.findViewById(R.id.tv_refresh);

		restHttpUtil=RestHttpUtil.getInstance(context);

		// Starts with the refresh layout visible and the list hidden until data arrives.
		refreshRelativeLayout.setVisibility(View.VISIBLE);
		refreshTextView.setVisibility(View.INVISIBLE);
		pullToRefreshListView.setVisibility(View.INVISIBLE);

		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);

		footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more_red, null);
		loadMoreRelativeLayout = (RelativeLayout) footerView.findViewById(R.id.rl_load_more);
		loadMoreLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_load_more);
		loadMoreProgressBar = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
		loadMoreTextView = (TextView) footerView.findViewById(R.id.tv_load_more);
		loadMoreErrorTipLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_error_tip);
		loadMoreErrorTipTextView = (TextView) footerView.findViewById(R.id.tv_error_tip);

		loadMoreProgressBar.setVisibility(View.VISIBLE);
		loadMoreTextView.setText("\u6b63\u5728\u52a0\u8f7d...");
		loadMoreTextView.setVisibility(View.GONE);

		loadMoreErrorTipLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
				// Acts only while the error tip is showing and the progress row is hidden, so
				// tapping again during a load does not start a second one.
				if (loadMoreLinearLayout.getVisibility() == View.INVISIBLE && loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE) {
					loadMoreLinearLayout.setVisibility(View.VISIBLE);
					loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
					if (IdolUtil.checkNet(context)) {
						onLoadMore = false;
						loadMoreLinearLayout.setVisibility(View.VISIBLE);
						loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
						if (!onLoadMore) {
							Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++~onLoadMore>>>>>>");
							startLoadMoreDetailDataTask();
						} else {
							Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++onLoadMore>>>>>>");
						}
					} else {
						onLoadMore = false;
						// Offline: the progress row shown above stays visible for 480 ms, then the
						// network error tip comes back.
						handler.postDelayed(new Runnable() {

							@Override
							public void run() {
								loadMoreLinearLayout.setVisibility(View.INVISIBLE);
								loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
								loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
							}
						}, 480L);
					}
				}
			}
		});
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++errorLinearLayout onClick>>>>>>");
				refreshRelativeLayout.setVisibility(View.VISIBLE);
				refreshTextView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				if (IdolUtil.checkNet(context)) {
					page = 1;
					offset=null;
					hasInitidolsubscribe = false;
					currentMode = 10;
					startInitLunbotutop();
				} else {
					handler.sendEmptyMessage(1014);
				}
			}
		});
		mainFragmentMainsubscribeIdolDefaultDialog=(MainFragmentMainsubscribeIdolDefaultDialog)view.findViewById(R.id.rl_default_dialog);
		mainFragmentMainsubscribeIdolNewDialog=(MainFragmentMainsubscribeIdolNewDialog)view.findViewById(R.id.rl_new_dialog);

		initAdDialog();

		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		ColorDrawable dw = new ColorDrawable(0x00000000);
		listView.setSelector(dw);
		// sysTime and the two IdolsubscribeDetail fields are handed over with their values at this
		// moment. Assigning those fields later does not change what the adapter holds.
		mainFragmentMainsubscribeAdapter = new MainFragmentMainsubscribeAdapter(context,getActivity(),this,sysTime,idolsubscribeDetailSquare
				,idolsubscribeDetailPush,idolsubscribeArrayList, idolsubscribeDetailArrayList);
		listView.setAdapter(mainFragmentMainsubscribeAdapter);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Fling and touch scroll mark the adapter busy. Going idle clears the flag and
				// rebinds the visible rows.
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					mainFragmentMainsubscribeAdapter.setBusy(true);
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					mainFragmentMainsubscribeAdapter.setBusy(false);
					mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
					int lastItemCount = view.getLastVisiblePosition();
					int itemCount = view.getCount();
					// Loads more only when the list settles with its last row visible. For
					// example, getCount() of 21 triggers at last visible position 20. getCount()
					// on a ListView includes header and footer rows.
					if (lastItemCount == itemCount - 1) {

						if (!onLoadMore) {
							Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++~onLoadMore>>>>>>");
							boolean checkNetwork=IdolUtil.checkNet(context);
							if (checkNetwork) {
								loadMoreLinearLayout.setVisibility(View.VISIBLE);
								loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
								startLoadMoreDetailDataTask();
							} else {
								onLoadMore = false;
								loadMoreLinearLayout.setVisibility(View.INVISIBLE);
								loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
								loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
							}

						} else {
							Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++onLoadMore>>>>>>");
						}
					}
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					mainFragmentMainsubscribeAdapter.setBusy(true);
					break;
				default:
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});

		// Only pull-down is enabled. Paging is driven by the scroll listener, which is why
		// onPullUpToRefresh does nothing.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++onPullDownToRefresh>>>>");
				boolean checkNetWork=IdolUtil.checkNet(context);
				if (checkNetWork) {
					Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++idolUtil network normal>>>>>>");
					// A pull-down starts from the first page with no offset and drops the earlier
					// ad results before reloading.
					page = 1;
					offset=null;
					hasInitidolsubscribe = false;
					if(null != idolsubscribeDetailListOriAdresult){
						idolsubscribeDetailListOriAdresult.clear();
					}
					currentMode = 11;
					startInitLunbotutop();
				} else {
					// Offline pull-down sends 1047, while the other offline paths send 1014.
					handler.sendEmptyMessage(1047);
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++onPullUpToRefresh>>>>");
			}
		});
		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++onLastItemVisible>>>>");
			}
		});
		pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
			}
		});
		expressAdPresenter = new ExpressAdPresenter();
		// A failing report call is caught here so it cannot stop the rest of the view setup.
		try {
			HashMap<String,String> params=new HashMap<String,String>();
			ReportApi.mtaRequst(params,"MainHomepagesubscribe_homepage");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Broadcasts about follow, push, ad-close, subscribe-done and login changes, all handled
		// by MainReceiver.
		IntentFilter intentFilter=new IntentFilter();
		intentFilter.addAction("idol_subscribe_add_follow");
		intentFilter.addAction("idol_subscribe_del_follow");
		intentFilter.addAction("idol_subscribe_state_change");

		intentFilter.addAction("idol_push_state_change");
		intentFilter.addAction("idol_subscribe_push_new");
		intentFilter.addAction("idol_subscribe_set_subscribe_follow_new");

		intentFilter.addAction("idol_ad_close_dialog");
		intentFilter.addAction("idol_subscribe_done");
		intentFilter.addAction("idol_main_tab_login_state_change");

		mainReceiver=new MainReceiver();
		context.registerReceiver(mainReceiver,intentFilter);

		// Opening this view sets the unread subscribe feed count to zero.
		NotificationParam.getInstance().setNotificationSubscribeFeedMsgUnread(context, 0);

		// Replaces the errorLinearLayout listener set earlier. A View keeps only one click
		// listener, so a tap runs this one and the page/offset reset above never runs.
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++errorLinearLayout onClick>>>>");
				if (IdolUtil.checkNet(IdolApplication.getContext())) {
					currentMode = 10;
					startInitsubscribeFollowDefaultListDataTask();
				} else {
					handler.sendEmptyMessage(1014);
				}
			}
		});
		// Called last, so the views, adapter, handler and receiver all exist before the first load
		// starts.
		loginStatechange();
	}

	/**
	 * Called from outside. pullToRefreshListView is null until onViewCreated has run, so a call
	 * before then does nothing.
	 */
	@Override
	public void refresh() {
		PullToRefreshListView pullToRefreshListView=this.pullToRefreshListView;
		if(null != pullToRefreshListView){
			pullToRefreshListView.setRefreshing();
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
	public void onDestroyView() {
		super.onDestroyView();
		Logger.LOG("MainFragmentMainsubscribe", ">>>>+++++onDestroyView>>>>");

	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.LOG("MainFragmentMainsubscribe", ">>>>+++++onDestroy>>>>");
		try{
			if(null != handler){
				// Drops queued messages and the delayed error-tip runnables so none of them reach
				// the views after the fragment is destroyed.
				handler.removeCallbacksAndMessages(null);
			}
			if(null != mainReceiver){
				// The receiver is registered on the application context in onViewCreated, so it
				// has to be unregistered on that same context. unregisterReceiver throws if the
				// receiver is not registered, which the catch absorbs.
				context.unregisterReceiver(mainReceiver);
			}
		}catch(Exception exception){
			exception.printStackTrace();
		}
	}
	/**
	 * Reads the stored follow count. When it is positive, message 17400 is sent first and a load
	 * in mode 11 starts only if online, with no offline message. Otherwise it loads in mode 10, or
	 * sends 1014 when offline.
	 */
	public void loginStatechange(){
		Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++loginStatechange>>>>");
		int getsubscribeFollowNum=MainFragmentMainsubscribeParamSharedPreference.getInstance().getsubscribeFollowNum(IdolApplication.getContext());
		Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++++++++subscribeFollowNum ==" + getsubscribeFollowNum);
		if(getsubscribeFollowNum>0){
			Message showRefreshMsg=Message.obtain();
			showRefreshMsg.what=17400;
			handler.sendMessage(showRefreshMsg);
			boolean checkNetwork= IdolUtil.checkNet(IdolApplication.getContext());
			if (checkNetwork) {
				currentMode = 11;
				startInitsubscribeFollowDefaultListDataTask();
			}
		}else{
			boolean checkNetwork= IdolUtil.checkNet(IdolApplication.getContext());
			if (checkNetwork) {
				currentMode = 10;
				startInitsubscribeFollowDefaultListDataTask();
			}else{
				handler.sendEmptyMessage(1014);
			}
		}
	}
	public void startInitsubscribeFollowDefaultListDataTask() {
		InitsubscribeFollowDefaultListDataTask initsubscribeFollowDefaultListDataTask=new InitsubscribeFollowDefaultListDataTask();
		initsubscribeFollowDefaultListDataTask.start();
	}
	public void startInitsubscribeFollowDataTask(int hot) {
		InitsubscribeFollowDataTask initsubscribeFollowDataTask=new InitsubscribeFollowDataTask(hot);
		initsubscribeFollowDataTask.start();
	}
	/**
	 * Leaves idolAdcloseDialog null when the fragment is not attached to an activity.
	 */
	private void initAdDialog() {
		if (getActivity() != null) {
			idolAdcloseDialog = new IdolAdcloseDialog.Builder(getActivity()).create();
		}
	}
}
