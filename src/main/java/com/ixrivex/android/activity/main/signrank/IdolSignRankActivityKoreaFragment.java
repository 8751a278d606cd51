/*
 * Shows a weekly sign-in ranking list with a pull-to-refresh list, a header for the top three
 * entries and a countdown to the week's end. Loading begins in initData, which shows any cached
 * response at once and then fetches fresh data on a worker thread. Every result, error and cached
 * load reaches the UI as a message on the handler, and doHandlerStuff renders it. A successful
 * fetch is written back to the shared-preference cache, and broadcasts or a tap on the error icon
 * start the same fetch again.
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
import android.text.Spannable;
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
import com.ixrivex.android.config.sharedpreference.api.StarSignInListKoreaSharedPreference;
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

public class IdolSignRankActivityKoreaFragment extends BaseFragment{
	
	private static final String TAG = "IdolSignRankActivityKoreaFragment";
	
	/**
	 * Set from getActivity() in onCreate, so code that uses it must run after onCreate; the worker
	 * thread, receiver and image loader all read it.
	 */
	private Context context;
	private RestHttpUtil restHttpUtil;
	
	private View mErrorView;
	private RelativeLayout mLoadingRelayout;
	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	private ImageView refreshImageView;
	
	private View mRankTop3View; //榜单前3
	
	/**
	 * Rows currently shown; only the GET_STAR_SIGN_IN_LIST_DONE branch refills it, copying from
	 * idolRankingsTemp. The header click listeners read it by index.
	 */
	private ArrayList<IdolRanking> idolRankings = new ArrayList<IdolRanking>();
	/**
	 * Filled only on the handler's thread, from the cache in getCacheData or from a network reply
	 * posted by the worker, just before the done message is sent.
	 */
	private ArrayList<IdolRanking> idolRankingsTemp = new ArrayList<IdolRanking>();//临时
	private IdolSignRankChinaFragmentScrollListAdapter adapter;
	
	
	private RoundedImageView firstIdolHeadImageView;
	private RoundedImageView secondIdolHeadImageView;
	private RoundedImageView thirdIdolHeadImageView;
	
	private TextView firstIdolNameTextView;
	private TextView secondIdolNameTextView;
	private TextView thirdIdolNameTextView;
	
	private TextView firstIdolScoreTextView;
	private TextView secondIdolScoreTextView;
	private TextView thirdIdolScoreTextView;
	
	private TextView finishDays;
	
	private IdolSignRankKoreaReceiver receiver;
	
	/**
	 * Message codes for doHandlerStuff. The two cache codes expect a parcelable list under
	 * "idolRankings" in the message data, and the others are sent empty.
	 */
	private static final int GET_CACHE_FINISH_HAVE_NEW_DATA = 10010;
	private static final int GET_CACHE_FINISH_NO_NEW_DATA = 10011;
	
	private static final int GET_STAR_SIGN_IN_LIST_DONE = 10300;
	private static final int INIT_NO_RESULT = 10311;
	private static final int INIT_NETWORK_ERROR = 10312;
	private static final int ON_REFRESH_NETWORK_ERROR = 10313;
	
	/**
	 * Cleared by the first initData call, so whichever runs first, onCreateView or a visible
	 * setUserVisibleHint, loads data, and neither loads again later.
	 */
	private boolean isInitOnce = true;//是否初始化一次
	
	/**
	 * Fragment messages go through here; the worker thread and the broadcast receiver send codes
	 * to it instead of touching views themselves.
	 */
	myHandler handler = new myHandler(this);
	
	/**
	 * Extends WeakReferenceHandler and passes each message to the fragment it was built with,
	 * through the handleMessage(reference, msg) override.
	 */
	private static class myHandler extends WeakReferenceHandler<IdolSignRankActivityKoreaFragment> {

		public myHandler(IdolSignRankActivityKoreaFragment reference) {
			super(reference);
		}

		@Override
		public void handleMessage(IdolSignRankActivityKoreaFragment reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
		
	}
	
	/**
	 * Runs on the handler's thread and is the only place that shows ranking results or error
	 * states. Every list that is shown is split so that entries 0 to 2 fill the header and the
	 * rest go to the adapter.
	 */
	public void doHandlerStuff(Message msg) {
		int id = msg.what;
		  switch (id) {
		       case GET_STAR_SIGN_IN_LIST_DONE:
		    	   pullToRefreshListView.onRefreshComplete();
		    	   Logger.LOG(TAG, "加载排行榜list完成");
		    	   
		    	   // The list is cleared and refilled in place rather than replaced, because the
		    	   // header click listeners hold on to this field.
		    	   if (idolRankings != null && idolRankings.size()>0) {
						idolRankings.clear();
					}
		    	   for (int i = 0; i < idolRankingsTemp.size(); i++) {
		    		   idolRankings.add(idolRankingsTemp.get(i));
		    	   }
		    	   // At least three entries are needed, and the third must have a positive score,
		    	   // or the empty view is shown instead. For example, with 10 entries the header
		    	   // gets entries 0 to 2 and the adapter gets the other 7.
		    	   if (idolRankings.size()>2&&idolRankings.get(2).getScore()>0) {
		    		   mErrorView.setVisibility(View.GONE);
		    		   setRankTop3Data(idolRankings);
		    		   ArrayList<IdolRanking> list = new ArrayList<IdolRanking>();
						for (int i = 3; i < idolRankings.size(); i++) {
							list.add(idolRankings.get(i));
						}
						adapter.setmDatas(list);
						adapter.notifyDataSetChanged();
				   }else{
					   showEmptyView(mErrorView, true);
				   }
		    	   // The spinner is hidden both when data is shown and when the empty view is
		    	   // shown.
		    	   openAnimation(false, refreshImageView);
		    	   refreshImageView.setVisibility(View.INVISIBLE);
		    	   
		    	   break;
				// Renders a list passed in the message data the same way as the done case. It does
				// not copy into idolRankings and does not hide mErrorView.
				case GET_CACHE_FINISH_HAVE_NEW_DATA:
					Bundle hBundle = msg.getData();
					ArrayList<IdolRanking> hIdolRankings = new ArrayList<IdolRanking>();
					hIdolRankings = hBundle.getParcelableArrayList("idolRankings");
					
					if (hIdolRankings.size()>2&&hIdolRankings.get(2).getScore()>0) {
						setRankTop3Data(hIdolRankings);
						ArrayList<IdolRanking> list = new ArrayList<IdolRanking>();
						for (int i = 3; i < hIdolRankings.size(); i++) {
							list.add(hIdolRankings.get(i));
						}
						adapter.setmDatas(list);
						adapter.notifyDataSetChanged();
					}else{
						showEmptyView(mErrorView, true);
					}
					break;
				// Handled exactly like GET_CACHE_FINISH_HAVE_NEW_DATA.
				case GET_CACHE_FINISH_NO_NEW_DATA:
					Bundle dBundle = msg.getData();
					ArrayList<IdolRanking> dIdolRankings = new ArrayList<IdolRanking>();
					dIdolRankings = dBundle.getParcelableArrayList("idolRankings");
					
					if (dIdolRankings.size()>2&&dIdolRankings.get(2).getScore()>0) {
						setRankTop3Data(dIdolRankings);
						ArrayList<IdolRanking> list = new ArrayList<IdolRanking>();
						for (int i = 3; i < dIdolRankings.size(); i++) {
							list.add(dIdolRankings.get(i));
						}
						adapter.setmDatas(list);
						adapter.notifyDataSetChanged();
					}else{
						showEmptyView(mErrorView, true);
					}
					break;
				// Sent for a null reply, an empty list or a REST exception.
				case INIT_NO_RESULT:
					pullToRefreshListView.onRefreshComplete();
					Logger.LOG(TAG, "加载排行榜list失败");
					
					// If a cached response exists, the cached list is already on screen, so only
					// the spinner stops and no error view covers it.
					if (StarSignInListKoreaSharedPreference.getInstance().getStarSignInListKoreaResponse(context)!= null) {
						openAnimation(false, refreshImageView);
						break;
					}
					
					openAnimation(false, refreshImageView);
					refreshImageView.setVisibility(View.INVISIBLE);
					showEmptyView(mErrorView,true);
					
					break;
					
				// Unlike INIT_NO_RESULT, this does not call onRefreshComplete, and it picks the
				// network-error look of the empty view.
				case INIT_NETWORK_ERROR:
					Logger.LOG(TAG, "网络错误");
					
					// With a cached response present, the cached data stays visible and only the
					// animation is cleared.
					if (StarSignInListKoreaSharedPreference.getInstance().getStarSignInListKoreaResponse(context)!= null) {
						openAnimation(false, refreshImageView);
						break;
					}
					
					openAnimation(false, refreshImageView);
					refreshImageView.setVisibility(View.INVISIBLE);
					showEmptyView(mErrorView,false);
					break;
				// Sent only from the pull-down listener when there is no network. It ends the pull
				// state and shows a toast, and the list stays as it was.
				case ON_REFRESH_NETWORK_ERROR:
					Logger.LOG(context, ">>>>++++++下拉刷新时，网络异常>>>>");
					pullToRefreshListView.onRefreshComplete();
					UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
					break;

				default:
					break;
				}
	}
	
	/**
	 * Registers the receiver here, with the activity as context, so it lasts until onDestroy
	 * unregisters it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, "onCreate");
		context = this.getActivity();
		restHttpUtil = RestHttpUtil.getInstance(context);
		
		receiver = new IdolSignRankKoreaReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("update_idol_sign_rank_list_korea");//更新排行榜list(韩流)
		filter.addAction("update_sign_button_state_koear");//更改签到按钮(韩流)
		filter.addAction("update_rank_data");//更新排行榜数据
		// Broadcasts can arrive before onCreateView has set up the views that the receiver's
		// handlers touch.
		context.registerReceiver(receiver, filter);
		
	}
	
	/**
	 * Action names are compared ignoring case. Each handled action refetches when the network is
	 * up, and sends INIT_NETWORK_ERROR when it is not.
	 */
	class IdolSignRankKoreaReceiver extends BroadcastReceiver{
		
		public void onReceive(Context context, Intent intent) {
			// This action also shows the loading spinner before fetching, and "update_rank_data"
			// fetches with no spinner.
			if (intent.getAction().equalsIgnoreCase("update_idol_sign_rank_list_korea")){
				Logger.LOG(TAG, "更新当前排行榜数据-韩流");
				openAnimation(true, refreshImageView);
				
				if (IdolUtil.checkNet(context)) {
					startGetIdolSignInListTask();
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}else if (intent.getAction().equalsIgnoreCase("update_rank_data")) {
				if (IdolUtil.checkNet(context)) {
					startGetIdolSignInListTask();
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
			
		}
		
	}
	
	/**
	 * Loads data when the page becomes visible to the user, but only while isInitOnce is still
	 * set.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		Logger.LOG(TAG, "是否用户可见setUserVisibleHint:"+ isVisibleToUser);
		Logger.LOG(TAG, "是否可见:"+ isVisible());
		
		// When the hint arrives before the fragment is visible, nothing loads here, and
		// onCreateView calls initData later instead.
		if (isVisibleToUser&&isInitOnce&&!isVisible()) {
			Logger.LOG(TAG, "加载视图，后加载数据");
		}else if (isVisibleToUser&&isInitOnce&&isVisible()) {
			initData();
		}
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		Logger.LOG(TAG, "onCreateView");
		
		// Inflated with no parent, so the layout's root layout parameters are not applied.
		View view = inflater.inflate(R.layout.fragment_idol_sign_rank_korea, null);
		mErrorView = view.findViewById(R.id.view_empty);
		refreshImageView = (ImageView)view.findViewById(R.id.imgv_refresh);
		mLoadingRelayout = (RelativeLayout) view.findViewById(R.id.rl_load);
		pullToRefreshListView = (PullToRefreshListView)view.findViewById(R.id.pull_refresh_list);
		listView = pullToRefreshListView.getRefreshableView();
		
		// Inflated as a separate view and added as a list header, so the top three scroll with the
		// rows beneath them.
		mRankTop3View = View.inflate(context,R.layout.fragment_idol_sign_rank_china_ranktop3, null);
		initHeaderView(mRankTop3View);
		listView.addHeaderView(mRankTop3View);
		
		// Removes the divider and the selector highlight, and sets a zero cache color hint so no
		// solid color shows behind rows while scrolling.
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));
		
		// Only pull-down refresh is enabled, so onPullUpToRefresh is never reached.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		// The adapter starts on idolRankingsTemp, and each render swaps its data through
		// setmDatas.
		adapter = new IdolSignRankChinaFragmentScrollListAdapter(context, idolRankingsTemp,R.layout.idol_sign_rank_china_list_item);
		listView.setAdapter(adapter);
		// Marks the adapter busy while the list moves and clears the flag at idle, then calls
		// notifyDataSetChanged so visible rows are bound again.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {

				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					adapter.setBusy(false);
					adapter.notifyDataSetChanged();
					break;
				// Touch scroll runs into the fling case, so both states set busy.
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					adapter.setBusy(true);
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					adapter.setBusy(true);
					break;
				}
			}

			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});
		
		// A pull-down runs the same fetch as initial loading, but a lost network only gives a
		// toast, keeping the current list.
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				if (IdolUtil.checkNet(context)) {
					startGetIdolSignInListTask();
				} else {
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

			}
		});
		
		// This is the path used when the fragment was already visible before its view existed.
		if (isInitOnce) {
			initData();
		}else{
			Logger.LOG(TAG, "非可见，或已初始化");
		}
		
		return view;
	}
	
	/**
	 * Chooses between showing cached data first and loading straight from the network. In either
	 * case it sets isInitOnce to false at the end.
	 */
	private void initData(){
		GetStarSignInListResponse mGetStarSignInListResponse = StarSignInListKoreaSharedPreference.getInstance().getStarSignInListKoreaResponse(context);
		// With a cache, the list renders through GET_STAR_SIGN_IN_LIST_DONE, and the fresh fetch
		// starts 100 ms later.
		if (mGetStarSignInListResponse != null) {
			getCacheData(mGetStarSignInListResponse);
			
			if (IdolUtil.checkNet(context)) {
				// A plain Handler posts to the current thread's looper, so the fetch thread starts
				// from there after the delay.
				Handler mHandler = new Handler();
				mHandler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						startGetIdolSignInListTask();
						
					}
				}, 100);
			}else{
				handler.sendEmptyMessage(INIT_NETWORK_ERROR);
			}
			
		}else{
			Logger.LOG(TAG, "没有缓存数据");
			// With no cache, the spinner covers the list until a result or error message stops it.
			openAnimation(true, refreshImageView);
			
			if (IdolUtil.checkNet(context)) {
				startGetIdolSignInListTask();
			} else {
				handler.sendEmptyMessage(INIT_NETWORK_ERROR);
			}
			
		}
		
		// Set even when loading failed, so a failed first load is retried only through a
		// broadcast, a pull or the error icon.
		isInitOnce = false;
	}
	
	/**
	 * Copies the cached ranking array into idolRankingsTemp and sends the done message. A null or
	 * empty cached list sends nothing, so the screen stays as it was.
	 */
	private void getCacheData(GetStarSignInListResponse mGetStarSignInListResponse){
		Logger.LOG(TAG, "有缓存数据>>>>"+mGetStarSignInListResponse.toString());
		IdolRanking[] list = mGetStarSignInListResponse.list;
		
		if(list != null&&list.length>0){
			if (idolRankingsTemp != null&&idolRankingsTemp.size()>0) {
				idolRankingsTemp.clear();
			}
			for(int i = 0; i < list.length; i++){				
				idolRankingsTemp.add(list[i]);
			}
			handler.sendEmptyMessage(GET_STAR_SIGN_IN_LIST_DONE);
		}
	}
	
	private void initHeaderView(View view){
		firstIdolHeadImageView = (RoundedImageView)view.findViewById(R.id.imgv_idolhead_first);
		secondIdolHeadImageView = (RoundedImageView)view.findViewById(R.id.imgv_idolhead_second);
		thirdIdolHeadImageView = (RoundedImageView)view.findViewById(R.id.imgv_idolhead_third);
		
		firstIdolNameTextView = (TextView)view.findViewById(R.id.idol_name_first); 
		secondIdolNameTextView = (TextView)view.findViewById(R.id.idol_name_second);
		thirdIdolNameTextView = (TextView)view.findViewById(R.id.idol_name_third); 
		
		firstIdolScoreTextView = (TextView)view.findViewById(R.id.tv_idol_scroe_first); 
		secondIdolScoreTextView = (TextView)view.findViewById(R.id.tv_idol_scroe_second); 
		thirdIdolScoreTextView = (TextView)view.findViewById(R.id.tv_idol_scroe_third);
		
		finishDays = (TextView)view.findViewById(R.id.tv_finish_days);
		
		firstIdolHeadImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reads idolRankings, which only the GET_STAR_SIGN_IN_LIST_DONE branch fills. A tap
				// before it holds this entry is ignored; the second and third listeners need two
				// and three entries.
				if (idolRankings.size() < 1) {
					return;
				}
				StarInfoListItem starinfo = idolRankings.get(0).getStarinfo();
				JumpUtil.jumpToIdolPage(IdolApplication.getContext(), starinfo);
			}
		});
		
		secondIdolHeadImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (idolRankings.size() < 2) {
					return;
				}
				StarInfoListItem starinfo = idolRankings.get(1).getStarinfo();
				JumpUtil.jumpToIdolPage(IdolApplication.getContext(), starinfo);
			}
		});
		
		thirdIdolHeadImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (idolRankings.size() < 3) {
					return;
				}
				StarInfoListItem starinfo = idolRankings.get(2).getStarinfo();
				JumpUtil.jumpToIdolPage(IdolApplication.getContext(), starinfo);
			}
		});
		
	}
	
	/**
	 * Fills the header names, scores and head images from entries 0 to 2, and refreshes the
	 * countdown first.
	 */
	private void setRankTop3Data(List<IdolRanking> idolRankings){
		initTimeModule(finishDays);
		// Callers already check for three entries. A shorter list leaves the header views with
		// their old contents.
		if (idolRankings!=null&&idolRankings.size()>=3) {
			setIdolName(firstIdolNameTextView, idolRankings.get(0).getStarinfo().getName());
			setIdolScore(firstIdolScoreTextView, idolRankings.get(0).getScore());
			setHeadImageView(firstIdolHeadImageView, idolRankings.get(0).getStarinfo().getLogo_img());
			
			setIdolName(secondIdolNameTextView, idolRankings.get(1).getStarinfo().getName());
			setIdolScore(secondIdolScoreTextView, idolRankings.get(1).getScore());
			setHeadImageView(secondIdolHeadImageView, idolRankings.get(1).getStarinfo().getLogo_img());
			
			setIdolName(thirdIdolNameTextView, idolRankings.get(2).getStarinfo().getName());
			setIdolScore(thirdIdolScoreTextView, idolRankings.get(2).getScore());
			setHeadImageView(thirdIdolHeadImageView, idolRankings.get(2).getStarinfo().getLogo_img());
			
		}
		
	}
	
	/**
	 * Builds the countdown line in the top-three header. On Sunday it counts hours and minutes to
	 * midnight; on other days it shows whole days. For example, on Sunday at 14:20, finishHours is
	 * 24 - 14 = 10, the shown hours are one fewer, and the minute part is 60 - 20 = 40, giving
	 * "排行竞争 9小时40分钟 后结束".
	 */
	private void initTimeModule(TextView mTextView){
		// Any positive result is shown as whole days, and -1 selects the hour-and-minute display
		// for Sunday.
		int finishDays = getRankFinishTime();
		if (finishDays == -1) {
			Calendar ca = Calendar.getInstance();
			// HOUR_OF_DAY is 0 to 23, so finishHours is 1 to 24 and the two branches below cover
			// every hour.
			int finishHours = 24 - ca.get(Calendar.HOUR_OF_DAY);
			if (finishHours > 1) {
				Logger.LOG(TAG, "结束时间小时："+finishHours);
				int int_minute = Calendar.getInstance().get(Calendar.MINUTE);
				int_minute = 60 - int_minute;
				String text = "排行竞争 "+(finishHours - 1) +"小时" +int_minute + "分钟 后结束";
				SpannableStringBuilder mBuilder = new SpannableStringBuilder(text);
				String redhighlighttextString = "排行竞争 "+(finishHours - 1) +"小时" +int_minute + "分钟";
				ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.rgb(235, 65, 129));
				// Index 5 is just past "排行竞争 ", so the colour covers the numbers and units but not
				// "后结束".
				mBuilder.setSpan(redSpan, 5, redhighlighttextString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				mTextView.setText(mBuilder);
			}else if (finishHours == 1) {
				int int_minute = ca.get(Calendar.MINUTE);
				int_minute = 60 - int_minute;
				Logger.LOG(TAG, "结束时间分钟："+int_minute);
				mTextView.setText(StringUtil.highlightForNum("排行竞争 "+int_minute+" 分钟后结束"));
			}
		}else{
			Logger.LOG(TAG, "结束时间天："+finishDays);
			mTextView.setText(StringUtil.highlightForNum("排行竞争 "+finishDays+" 天后结束"));
		}
	}
	
	/**
	 * Maps the weekday to days left with Monday as 7, counting down to Saturday as 2. For example,
	 * Wednesday gives 5, and Sunday gives -1 so that initTimeModule counts hours instead.
	 */
	private int getRankFinishTime(){
		Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
		int mWay = ca.get(Calendar.DAY_OF_WEEK);//获取星期的变量。
		Logger.LOG(TAG, "当前系统时间星期："+mWay);
		if (mWay == Calendar.MONDAY) {
			return 7;
		}else if (mWay == Calendar.TUESDAY) {
			return 6;
		}else if (mWay == Calendar.WEDNESDAY) {
			return 5;
		}else if (mWay == Calendar.THURSDAY) {
			return 4;
		}else if (mWay == Calendar.FRIDAY) {
			return 3;
		}else if (mWay == Calendar.SATURDAY) {
			return 2;
		}else if (mWay == Calendar.SUNDAY) {
			return -1;
		}else{
			return 0;
		}
		
	}
	
	private void setIdolScore(TextView mTextView, int score){
		mTextView.setText("积分："+score);
	}
	
	/**
	 * Builds an image tag holding the URL, with the same drawable for the loading and error
	 * placeholders, and asks the app's shared loader to fill the view.
	 */
	private void setHeadImageView(ImageView mImageView,String url){
		ImageManager mImageManager = IdolApplication.getImageLoader();
		ImageTagFactory mImageTagFactory = ImageTagFactory.newInstance(
				context,
				R.drawable.idol_photo_loading_default_black40);
		mImageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
		ImageTag mTag = mImageTagFactory.build(url,context);
		// The tag is set on the view before load, and the completion listener reads the URL back
		// from view.getTag().
		mImageView.setTag(mTag);
		mImageManager.getLoader().load(mImageView,false,new OnImageLoadedListener() {
			
			@Override
			public void onImageLoaded(ImageView view, int status) {
				Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status =="+status);
				ImageTag mImageTag = (ImageTag)view.getTag();
				Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url =="+mImageTag.getUrl());
			}
		});
	}
	
	/**
	 * An empty or null name leaves the view's earlier text in place.
	 */
	private void setIdolName(TextView view, String name){
		if (!TextUtils.isEmpty(name)) {
			view.setText(""+name);
		}
	}
	
	/**
	 * @param isShow 是否显示
	 * @param mRefreshImageView 旋转的图片view
	 */
	private void openAnimation(boolean isShow, ImageView mRefreshImageView) {
		// A new animation is loaded on every call. With true, the loading layout is shown and the
		// list is made invisible while the icon spins. With false, the animation is cleared and
		// the list is shown again.
		Animation mAnimation = AnimationUtils.loadAnimation(context,
				R.anim.refresh_anim);

		// 设置旋转速率

		mAnimation.setInterpolator(new LinearInterpolator());

		if (isShow) {
			mRefreshImageView.startAnimation(mAnimation);
			mLoadingRelayout.setVisibility(View.VISIBLE);
			pullToRefreshListView.setVisibility(View.INVISIBLE);
		} else {
			mRefreshImageView.clearAnimation();
			mLoadingRelayout.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * isDataError picks the icon and message: true means no data, and false means no network.
	 */
	private void showEmptyView(View mErrorView,boolean isDataError) {
		mErrorView.setVisibility(View.VISIBLE);
		ImageView tipImageView = (ImageView) mErrorView.findViewById(R.id.imgv_error_tip);
		TextView tipTextView = (TextView) mErrorView.findViewById(R.id.tv_error_tip);

		if (isDataError) {
			tipImageView.setImageResource(R.drawable.idol_access_data_error);
			tipTextView.setText(R.string.idol_rank_no_new_data);
		} else {
			tipImageView.setImageResource(R.drawable.idol_network_error);
			tipTextView.setText(R.string.idol_on_network_error);
		}

		// The listener is set again on each call, replacing the one before. A tap hides the empty
		// view, shows the spinner and retries the fetch.
		tipImageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mErrorView.setVisibility(View.GONE);

				openAnimation(true, refreshImageView);
				if (IdolUtil.checkNet(context)) {
					startGetIdolSignInListTask();
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});
		
	}
	
	/**
	 * Each call starts a new thread. Calls that overlap all post their results, and whichever done
	 * message comes last is what stays on screen.
	 */
	public void startGetIdolSignInListTask() {
		Logger.LOG(context, "getIdolSignInListTask>>>");
		new GetIdolSignInListTask().start();
		
	}
	
	/**
	 * Runs the request off the main thread. idolRankingsTemp is filled on the main thread before the
	 * done message is sent, and doHandlerStuff copies it from there.
	 */
	class GetIdolSignInListTask extends Thread {
		public GetIdolSignInListTask(){
			
		}
		
		/**
		 * Reads the device identifiers on the worker thread and sends one request. The result
		 * comes back only as handler messages or a posted runnable.
		 */
		public void run() {
			String channelId = IdolUtil.getChanelId(context);// 获取渠道ID
			String	imei = IdolUtil.getIMEI(context);
			String	mac = IdolUtil.getMac(context);
			
			Logger.LOG(TAG, ">>>>>channelId =="+channelId);
			Logger.LOG(TAG, ">>>>>imei =="+imei);
			Logger.LOG(TAG, ">>>>>mac =="+mac);
			
			 // Arguments are passed in the order the builder takes them: channel id, IMEI, MAC, an
			 // empty string and 1.
			 GetStarSignInListRequest request = new GetStarSignInListRequest.Builder(
					 					channelId,
					 					imei,
					 					mac,
					 					"",
										1
										).create();
				// When the callback runs, it never touches views directly; it only sends a message
				// or a runnable to the handler.
				restHttpUtil.request(request, new ResponseListener<GetStarSignInListResponse>() {

					@Override
					public void onComplete(GetStarSignInListResponse response) {

						if(response != null){
							Logger.LOG(TAG, "GetStarSignInListResponse != null &&"+response.toString());
							final IdolRanking[] list = response.list;
							
							if (list != null&&list.length>0) {
								// idolRankingsTemp is changed inside the posted runnable, so the
								// list the adapter holds is only changed on the handler's thread.
								handler.post(new Runnable() {
									@Override
									public void run() {
										if (idolRankingsTemp != null&&idolRankingsTemp.size()>0) {
											idolRankingsTemp.clear();
										}
										for(int i = 0; i < list.length; i++){
											idolRankingsTemp.add(list[i]);
										}
										handler.sendEmptyMessage(GET_STAR_SIGN_IN_LIST_DONE);
									}
								});
								
								// The response is cached only when its list has entries, so an
								// empty reply keeps the older cache.
								StarSignInListKoreaSharedPreference.getInstance().setStarSignInListKoreaResponse(context, response); 
							}else {
								handler.sendEmptyMessage(INIT_NO_RESULT);
							}
						}else {
							handler.sendEmptyMessage(INIT_NO_RESULT);
						}

					}

					// A failed request is handled the same way as an empty reply.
					@Override
					public void onRestException(RestException e) {
						Logger.LOG(TAG, ">>>>>>onRestException =="+e.toString());
						handler.sendEmptyMessage(INIT_NO_RESULT);
					}
				});
		}
	}
	
	public void onResume(){
		
		super.onResume();
		
	}
	public void onPause(){
		super.onPause();
		
	}
	
	/**
	 * Unregisters the receiver that onCreate registered. Any exception from unregistering is
	 * caught and its stack trace printed.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (receiver != null ) {
			try {
				context.unregisterReceiver(receiver);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
}
