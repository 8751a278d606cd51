/*
 * Shows a pull-to-refresh list of TV programs fetched page by page through a REST request, with a
 * spinning refresh image while loading and an error view that retries when tapped. onViewCreated
 * first shows any list cached in shared preferences, with a blank header item of type 0 prepended;
 * otherwise it starts InitQuanziDataListTask. Pull-down and retry restart from page 1, and pull-up
 * runs LoadMoreQuanziDataListTask for the next page. Both tasks append results to
 * quanziTvProgramTempArrayList and report outcomes as message codes posted to handler, and
 * doHandlerStuff copies that accumulator into quanziTvProgramArrayList, the list the adapter
 * shows. The fields page and currentMode are shared by the UI callbacks, the task callbacks and
 * doHandlerStuff: page is raised before a load-more request and lowered again on a load-more
 * failure, and currentMode chooses which messages the initial task sends.
 */
package com.ixrivex.android.activity.main.tv;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.QuanziGetTvProgramRequest;
import com.ixrivex.android.apis.QuanziGetTvProgramResponse;
import com.ixrivex.android.apis.bean.QuanziTv;
import com.ixrivex.android.apis.bean.QuanziTvProgram;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.QuanziTvProgramParamSharedPreference;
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

public class MainFragmentFoundTvProgram extends BaseFragment
{
	private final static String TAG = "MainFragmentFoundTvProgram";

	/**
	 * Backs the adapter. doHandlerStuff clears and refills it in place from
	 * quanziTvProgramTempArrayList, so the adapter keeps the same list object that onViewCreated
	 * gave it.
	 */
	private ArrayList<QuanziTvProgram> quanziTvProgramArrayList = new ArrayList<QuanziTvProgram>();
	/**
	 * Accumulates every page fetched since the last reset. After a successful first page it holds
	 * the header item at index 0 followed by the programs, and load-more appends to its end.
	 * Pull-down and retry clear it before refetching page 1, so neither items nor the header are
	 * duplicated.
	 */
	private ArrayList<QuanziTvProgram> quanziTvProgramTempArrayList = new ArrayList<QuanziTvProgram>();

	private int allcount;
	/**
	 * Page number sent with each request, starting at 1. LoadMoreQuanziDataListTask increments it
	 * before requesting, and doHandlerStuff decrements it on each load-more failure message. A
	 * failed page 3 therefore leaves it at 2, and the next attempt asks for 3 again.
	 */
	private int page = 1;

	private String offset;

	private Context context;
	private RestHttpUtil restHttpUtil;
	private int deviceWidth;
	private int deviceHeight;
	private float density;

	private ListView listView;
	private View emptyView;
	private TextView emptyTextView;
	private ImageView emptyImageView;
	private ImageManager imageManager;

	private PullToRefreshListView pullToRefreshListView;

	private ImageView refreshImageView;
	private LinearLayout errorLinearLayout;

	private MainFragmentFoundTvProgramAdapter mainFragmentQuanziTvProgramAdapter;

	/**
	 * Starts at MODE_INIT_REFRESH. onPullDownToRefresh switches it to MODE_PULL_DOWN_REFRESH, and
	 * the retry tap switches it back. Only InitQuanziDataListTask reads it, to choose between the
	 * INIT_* and pull-to-refresh messages; any other value would send no message at all.
	 */
	private int currentMode = 10;

	private static final int MODE_INIT_REFRESH = 10;
	private static final int MODE_PULL_DOWN_REFRESH = 11;

	/**
	 * Message codes for handler. Their values only need to differ from each other, because
	 * doHandlerStuff matches them by value.
	 */
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	private static final int INIT_TIMEOUT_ERROR = 1089;
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int LOAD_MORE_NO_RESULT = 1008;
	private static final int INIT_NO_RESULT = 1077;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1037;
	private static final int INIT_QUANZI_TV_DATA_FINISH = 1041;
	private static final int LOAD_MORE_QUANZI_TV_DATA_FINISH = 1044;
	private static final int USER_UN_LOGIN = 17441;

	public static MainFragmentFoundTvProgram newInstance()
	{
		MainFragmentFoundTvProgram mainFragmentQuanziTvProgram = new MainFragmentFoundTvProgram();
		return mainFragmentQuanziTvProgram;
	}

	public static MainFragmentFoundTvProgram newInstance(Bundle bundle)
	{
		MainFragmentFoundTvProgram mainFragmentQuanziTvProgram = new MainFragmentFoundTvProgram();
		mainFragmentQuanziTvProgram.setArguments(bundle);
		return mainFragmentQuanziTvProgram;
	}

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.main_fragment_tab_quanzi_tv_program, container, false);
	}

	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		Logger.LOG(TAG, ">>>>+++++onViewCreated>>>>");
		// context is kept for the worker threads and response callbacks, which use it after
		// onViewCreated returns.
		this.context = this.getActivity();
		restHttpUtil = RestHttpUtil.getInstance(context);
		DisplayMetrics metric = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
		density = metric.density;
		deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
		imageManager = IdolApplication.getImageLoader();

		pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
		refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
		Animation mAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		LinearInterpolator lin = new LinearInterpolator();
		mAnimation.setInterpolator(lin);
		// The spinner runs and the list stays hidden until the cached path below or doHandlerStuff
		// swaps them.
		refreshImageView.startAnimation(mAnimation);
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		refreshImageView.setVisibility(View.VISIBLE);

		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated without a parent. It is only attached, through setEmptyView, by the INIT_*
		// branches of doHandlerStuff.
		emptyView = inflater.inflate(R.layout.idol_error_transparent, null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout)emptyView.findViewById(R.id.ll_error);
		// Tapping the error area repeats the initial load. It restarts the spinner and resets the
		// accumulator, page and mode. It then starts InitQuanziDataListTask, or without network
		// reports INIT_NETWORK_ERROR at once.
		errorLinearLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Animation mAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				LinearInterpolator lin = new LinearInterpolator();
				mAnimation.setInterpolator(lin);
				refreshImageView.startAnimation(mAnimation);
				refreshImageView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				if (IdolUtil.checkNet(context))
				{
					if (quanziTvProgramTempArrayList != null && quanziTvProgramTempArrayList.size() > 0)
					{
						quanziTvProgramTempArrayList.clear();
					}
					page = 1;
					currentMode = MODE_INIT_REFRESH;
					startInitQuanziDataListTask(INIT_QUANZI_TV_DATA_FINISH);
				}
				else
				{
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});

		listView = pullToRefreshListView.getRefreshableView();

		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		mainFragmentQuanziTvProgramAdapter = new MainFragmentFoundTvProgramAdapter(context, quanziTvProgramArrayList);
		listView.setAdapter(mainFragmentQuanziTvProgramAdapter);
		listView.setOnScrollListener(new AbsListView.OnScrollListener()
		{
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState)
			{
				// While the list is touched or flung, the adapter is flagged busy. On idle the
				// flag is cleared, and notifyDataSetChanged makes the visible rows bind again with
				// busy off.
				switch (scrollState)
				{
				case SCROLL_STATE_IDLE:
					mainFragmentQuanziTvProgramAdapter.setBusy(false);
					mainFragmentQuanziTvProgramAdapter.notifyDataSetChanged();
					break;
				case SCROLL_STATE_TOUCH_SCROLL:
					mainFragmentQuanziTvProgramAdapter.setBusy(true);
					break;
				case SCROLL_STATE_FLING:
					mainFragmentQuanziTvProgramAdapter.setBusy(true);
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
			{
				Logger.LOG(TAG, ">>>>>>>===========visibleItemCount ==" + visibleItemCount);
				Logger.LOG(TAG, ">>>>>>>===========firstVisibleItem ==" + firstVisibleItem);
				Logger.LOG(TAG, ">>>>>>>===========totalItemCount ==" + totalItemCount);
			}
		});
		// Every setMode call in this class passes PULL_FROM_START.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
		{
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
			{
				Logger.LOG(TAG, ">>>>++++++onPullDownToRefresh>>>>");
				// A pull-down refetches page 1 into the cleared accumulator. currentMode is set so
				// that a failure ends the refresh, with a toast for network or timeout errors,
				// instead of replacing the list with the error view.
				if (IdolUtil.checkNet(context))
				{
					if (quanziTvProgramTempArrayList != null && quanziTvProgramTempArrayList.size() > 0)
					{
						quanziTvProgramTempArrayList.clear();
					}
					page = 1;
					currentMode = MODE_PULL_DOWN_REFRESH;
					startInitQuanziDataListTask(INIT_QUANZI_TV_DATA_FINISH);
				}
				else
				{
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
			{
				Logger.LOG(TAG, ">>>>++++++onPullUpToRefresh>>>>");
				if (IdolUtil.checkNet(context))
				{
					// LoadMoreQuanziDataListTask raises page itself, so this callback leaves the
					// counter alone.
					startLoadMoreQuanziDataListTask();
				}
				else
				{
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}
			}
		});

		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener()
		{

			@Override
			public void onLastItemVisible()
			{
				Logger.LOG(TAG, ">>>>==============onLastItemVisible>>>>");
			}
		});

		pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>()
		{

			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction)
			{
			}
		});
		// A list saved by an earlier successful initial load, if any, is shown at once, before any
		// network request.
		ArrayList<QuanziTvProgram> quanziTvProgramTemp = QuanziTvProgramParamSharedPreference.getInstance().getQuanziTvProgramItemArrayList(context);
		boolean isBasicDataReady = false;

		if(quanziTvProgramTemp != null && quanziTvProgramTemp.size() > 0)
		{
			Logger.LOG(TAG, ">>>>>>>===quanziTvProgramTempArrayList ==" + quanziTvProgramTemp);
			isBasicDataReady= true;
		}
		else
		{
			Logger.LOG(TAG, ">>>>>>>===quanziTvProgramTempArrayList == null>>>>>>>");
			isBasicDataReady= false;
		}

		//判断模块数据是否已经获取完毕
		if(isBasicDataReady)
		{
			//已经获取完毕当然也要进行一次异步操作测试是否有数据更新
			Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			// insert a header item at the top of the list
			QuanziTvProgram headTemp = new QuanziTvProgram();
			// Type 0 marks the header row; the tasks give each fetched program type 1.
			headTemp.setItemType(0);
			// The header goes into the cached list, not into quanziTvProgramTempArrayList, which
			// stays as it is here until a task fills it.
			quanziTvProgramTemp.add(0, headTemp);
			if(quanziTvProgramArrayList!= null && quanziTvProgramArrayList.size() != 0)
			{
				quanziTvProgramArrayList.clear();
			}
			for(int i = 0; i < quanziTvProgramTemp.size(); i++)
			{
				quanziTvProgramArrayList.add(quanziTvProgramTemp.get(i));
			}
			mainFragmentQuanziTvProgramAdapter.setQuanziTvProgramArrayList(quanziTvProgramArrayList);
			mainFragmentQuanziTvProgramAdapter.notifyDataSetChanged();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();

			// With network available, the list is scrolled to the top and put into its refreshing
			// state 100 ms later by a runnable posted on handler.
			if(IdolUtil.checkNet(context))
			{
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				listView.setSelection(0);
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						pullToRefreshListView.setRefreshing(false);
					}
				}, 100);
			}
		}
		else
		{
			// Without a cache, the first load uses the current page and currentMode, which start
			// at 1 and MODE_INIT_REFRESH for a new fragment.
			if(IdolUtil.checkNet(context))
			{
				startInitQuanziDataListTask(INIT_QUANZI_TV_DATA_FINISH);
			}
			else
			{
				handler.sendEmptyMessage(INIT_NETWORK_ERROR);
			}
		}
	}

	public void onResume()
	{
		super.onResume();
	}

	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		Logger.LOG(TAG, ">>>>+++++onDestroyView>>>>");
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		mainFragmentQuanziTvProgramAdapter.unRegisterReceiver();
		Logger.LOG(TAG, ">>>>+++++onDestroy>>>>");
	}

	/**
	 * Each call starts a fresh thread. The task stores taskId, but the success message it sends is
	 * the INIT_QUANZI_TV_DATA_FINISH constant.
	 */
	public void startInitQuanziDataListTask(int taskId)
	{
		Logger.LOG(TAG, ">>>>++++++startInitQuanziDataListTask>>>>>>>>>>>>>");
		InitQuanziDataListTask initQuanziDataListTask = new InitQuanziDataListTask(taskId);
		initQuanziDataListTask.start();
	}

	public void startLoadMoreQuanziDataListTask()
	{
		Logger.LOG(TAG, ">>>>++++++startLoadMoreQuanziDataListTask>>>>>>>>>>>>>");
		LoadMoreQuanziDataListTask loadMoreQuanziDataListTask = new LoadMoreQuanziDataListTask();
		loadMoreQuanziDataListTask.start();
	}

	/**
	 * Fetches the page after the current one and appends its programs to
	 * quanziTvProgramTempArrayList, then posts LOAD_MORE_QUANZI_TV_DATA_FINISH. Failures post a
	 * LOAD_MORE_* code or USER_UN_LOGIN.
	 */
	class LoadMoreQuanziDataListTask extends Thread
	{
		public LoadMoreQuanziDataListTask()
		{

		}

		public void run()
		{
			super.run();
			// Channel id, IMEI and MAC are read from the application context and sent together
			// with the page number.
			String chanelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei =  IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());

			// Raised on this worker thread before the request. doHandlerStuff lowers it again on
			// LOAD_MORE_NO_RESULT, LOAD_MORE_NETWORK_ERROR and LOAD_MORE_TIMEOUT_ERROR, but not on
			// USER_UN_LOGIN.
			page++;
			QuanziGetTvProgramRequest celebrityMainListRequest = new QuanziGetTvProgramRequest.Builder(chanelId,imei,mac,page).create();
			restHttpUtil.request(celebrityMainListRequest, new ResponseListener<QuanziGetTvProgramResponse>()
			{
				@Override
				public void onComplete(QuanziGetTvProgramResponse celebrityMainResponse)
				{
					if (celebrityMainResponse != null)
					{
						Logger.LOG(TAG, ">>>>>>QuanziGetTvProgramResponse != null");
						QuanziTvProgram[] quanziTvProgramArray = celebrityMainResponse.list;
						// allcount is overwritten from every non-null response, whether or not it
						// carries items.
						allcount = celebrityMainResponse.allcount;
						if(quanziTvProgramArray != null && quanziTvProgramArray.length > 0)
						{
							// This local list shadows the field only inside this block. The field,
							// reached through MainFragmentFoundTvProgram.this, is what
							// doHandlerStuff later copies.
							ArrayList<QuanziTvProgram> quanziTvProgramTempArrayList = new ArrayList<QuanziTvProgram>();
							for(int i = 0; i < quanziTvProgramArray.length;i++)
							{
								quanziTvProgramTempArrayList.add(quanziTvProgramArray[i]);
								MainFragmentFoundTvProgram.this.quanziTvProgramTempArrayList.add(quanziTvProgramArray[i]);
							}
						}
						// Outside the block the name refers to the field again, so this marks the
						// last item of the whole accumulator. For example, with the header plus 12
						// programs it marks index 12.
						MainFragmentFoundTvProgram.this.quanziTvProgramTempArrayList.get(quanziTvProgramTempArrayList.size() - 1).setItemType(1);
						// Every branch below sets type 1, so each program on this page ends up
						// type 1; the rest of the loop only logs the fields.
						for(int i = 0; i < quanziTvProgramArray.length; i++)
						{
							QuanziTvProgram quanziTvProgram = quanziTvProgramArray[i] ;
							if(quanziTvProgramArray.length == 1)
							{
								quanziTvProgram.setItemType(1);
							}
							else
							{
								//对item类型进行分类处理
								if(i == quanziTvProgramArray.length-1)
								{
									quanziTvProgram.setItemType(1);
								}
								else
								{
									quanziTvProgram.setItemType(1);
								}
							}
							String _id = quanziTvProgram.get_id();
							String tvid = quanziTvProgram.getTvid();
							String title = quanziTvProgram.getTitle();
							String day = quanziTvProgram.getDay();
							String time_desc = quanziTvProgram.getTime_desc();
							String logo = quanziTvProgram.getLogo();
							String url_source = quanziTvProgram.getUrl_source();
							QuanziTv quanziTv = quanziTvProgram.getTvstation();

							Logger.LOG(TAG, ">>>>>>>>++++ _id ==" + _id);
							Logger.LOG(TAG, ">>>>>>>>++++ tvid ==" + tvid);
							Logger.LOG(TAG, ">>>>>>>>++++ title ==" + title);
							Logger.LOG(TAG, ">>>>>>>>++++ day ==" + day);
							Logger.LOG(TAG, ">>>>>>>>++++ time_desc ==" + time_desc);
							Logger.LOG(TAG, ">>>>>>>>++++ logo ==" + logo);
							Logger.LOG(TAG, ">>>>>>>>++++ url_source ==" + url_source);
							Logger.LOG(TAG, ">>>>>>>>++++ quanziTv ==" + quanziTv);
						}
						// The success code also follows an empty array, in which case
						// doHandlerStuff just copies the accumulator as it was.
						handler.sendEmptyMessage(LOAD_MORE_QUANZI_TV_DATA_FINISH);
					}
					else
					{
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
					}
				}

				@Override
				public void onRestException(RestException e)
				{
					// Server codes map to load-more messages. 10096 goes to LOAD_MORE_NO_RESULT,
					// 10094 and 10097 to the network error, 10099 and 10098 to the timeout, 10115
					// to USER_UN_LOGIN, and any other code to the network error.
					switch (e.getCode())
					{
					case 10096:
						Logger.LOG(TAG, ">>>>++++++RestException 服务器错误>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						break;
					case 10094:
						Logger.LOG(TAG, ">>>>++++++RestException 网络不可用>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);

						break;
					case 10099:
						Logger.LOG(TAG, ">>>>++++++RestException 服务器请求超时>>>>");
						handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
						break;
					case 10098:
						Logger.LOG(TAG, ">>>>++++++RestException 服务器响应超时>>>>");
						handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
						break;
					case 10097:
						Logger.LOG(TAG, ">>>>++++++RestException 网络错误>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
						break;
					case 10115:
						Logger.LOG(TAG, ">>>>++++++RestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(USER_UN_LOGIN);
						break;
					default:
						handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
						break;
					}
				}
			});
		}
	}

	/**
	 * Fetches the page held in page and appends its programs to the accumulator. It then saves the
	 * accumulator to shared preferences and posts INIT_QUANZI_TV_DATA_FINISH. Empty, null and
	 * failed responses post a message chosen by currentMode.
	 */
	class InitQuanziDataListTask extends Thread
	{
		private int taskId = 0;

		/**
		 * @return the taskId
		 */
		public int getTaskId()
		{
			return taskId;
		}

		/**
		 * @param taskId
		 *            the taskId to set
		 */
		public void setTaskId(int taskId)
		{
			this.taskId = taskId;
		}

		public InitQuanziDataListTask(int taskId)
		{
			this.taskId = taskId;
		}

		public void run()
		{
			super.run();
			String chanelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei =  IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			// Unlike load-more, page is used as it stands; pull-down and retry set it to 1 first.
			QuanziGetTvProgramRequest celebrityMainRequest = new QuanziGetTvProgramRequest.Builder(chanelId,imei,mac,page).create();
			restHttpUtil.request(celebrityMainRequest, new ResponseListener<QuanziGetTvProgramResponse>()
			{
				@Override
				public void onComplete(QuanziGetTvProgramResponse celebrityMainResponse)
				{
					if (celebrityMainResponse != null)
					{
						Logger.LOG(TAG, ">>>>>>++++++QuanziGetTvProgramResponse != null");
						QuanziTvProgram[] quanziTvProgramArray = celebrityMainResponse.list;
						allcount = celebrityMainResponse.allcount;
						if(quanziTvProgramArray != null && quanziTvProgramArray.length > 0)
						{
							ArrayList<QuanziTvProgram> quanziTvProgramTempArrayList = new ArrayList<QuanziTvProgram>();
							for(int i = 0; i < quanziTvProgramArray.length;i++)
							{
								quanziTvProgramTempArrayList.add(quanziTvProgramArray[i]);
								MainFragmentFoundTvProgram.this.quanziTvProgramTempArrayList.add(quanziTvProgramArray[i]);
							}
							// Type 1 is set in every branch, so each program is type 1. The type 0
							// header is added later by doHandlerStuff.
							for(int i = 0; i < quanziTvProgramArray.length; i++)
							{
								QuanziTvProgram celebrityMainPageonItem = quanziTvProgramArray[i] ;
								if(i == 0)
								{
									celebrityMainPageonItem.setItemType(1);
								}
								else
								{
									if(i == quanziTvProgramArray.length-1)
									{
										celebrityMainPageonItem.setItemType(1);
									}
									else
									{
										celebrityMainPageonItem.setItemType(1);
									}

								}
								String _id = celebrityMainPageonItem.get_id();
								String tvid = celebrityMainPageonItem.getTvid();
								String title = celebrityMainPageonItem.getTitle();
								String day = celebrityMainPageonItem.getDay();
								String time_desc = celebrityMainPageonItem.getTime_desc();
								String logo = celebrityMainPageonItem.getLogo();
								String url_source = celebrityMainPageonItem.getUrl_source();
								QuanziTv quanziTv = celebrityMainPageonItem.getTvstation();

								Logger.LOG(TAG, ">>>>>>>>++++ _id ==" + _id);
								Logger.LOG(TAG, ">>>>>>>>++++ tvid ==" + tvid);
								Logger.LOG(TAG, ">>>>>>>>++++ title ==" + title);
								Logger.LOG(TAG, ">>>>>>>>++++ day ==" + day);
								Logger.LOG(TAG, ">>>>>>>>++++ time_desc ==" + time_desc);
								Logger.LOG(TAG, ">>>>>>>>++++ logo ==" + logo);
								Logger.LOG(TAG, ">>>>>>>>++++ url_source ==" + url_source);
								Logger.LOG(TAG, ">>>>>>>>++++ quanziTv ==" + quanziTv);

							}
							// Saved before the finish message is posted. On paths that cleared the
							// accumulator first, it therefore holds this page's programs without a
							// header at this point, and onViewCreated adds a header when it reads
							// the list back.
							QuanziTvProgramParamSharedPreference.getInstance().setQuanziTvProgramItemArrayList(context, MainFragmentFoundTvProgram.this.quanziTvProgramTempArrayList);
							handler.sendEmptyMessage(INIT_QUANZI_TV_DATA_FINISH);
						}
						else
						{
							// An empty or missing list counts as no result. INIT_NO_RESULT shows
							// the error view, while PULL_TO_REFRESH_NO_RESULT only ends the
							// refresh and keeps the current rows.
							switch (currentMode) {
								case MODE_INIT_REFRESH:
									handler.sendEmptyMessage(INIT_NO_RESULT);
									break;
								case MODE_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
									break;
								default:
									break;
							}
						}
					}
					else
					{
						Logger.LOG(TAG, ">>>>>>QuanziGetTvProgramResponse == null");
						// A null response takes the same no-result path as an empty list.
						switch (currentMode)
						{
						case MODE_INIT_REFRESH:
							handler.sendEmptyMessage(INIT_NO_RESULT);
							break;
						case MODE_PULL_DOWN_REFRESH:
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							break;
						default:
							break;
						}
					}
				}

				@Override
				public void onRestException(RestException e)
				{
					// The same server codes as load-more, but each branch except 10115
					// chooses its message from currentMode.
					switch (e.getCode())
					{
					case 10096:
						Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
						switch (currentMode)
						{
						case MODE_INIT_REFRESH:
							handler.sendEmptyMessage(INIT_NO_RESULT);
							break;
						case MODE_PULL_DOWN_REFRESH:
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							break;
						default:
							break;
						}

						break;
					case 10094:
						Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
						switch (currentMode)
						{
						case MODE_INIT_REFRESH:
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
							break;
						case MODE_PULL_DOWN_REFRESH:
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
							break;
						default:
							break;
						}
						break;
					case 10099:
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
						switch (currentMode)
						{
						case MODE_INIT_REFRESH:
							handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
							break;
						case MODE_PULL_DOWN_REFRESH:
							handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
							break;
						default:
							break;
						}
						break;
					case 10098:
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
						switch (currentMode)
						{
						case MODE_INIT_REFRESH:
							handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
							break;
						case MODE_PULL_DOWN_REFRESH:
							handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
							break;
						default:
							break;
						}
						break;
					case 10097:
						Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
						switch (currentMode)
						{
						case MODE_INIT_REFRESH:
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
							break;
						case MODE_PULL_DOWN_REFRESH:
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
							break;
						default:
							break;
						}
						break;
					case 10115:
						Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(USER_UN_LOGIN);
						break;
					// 10114 is handled only by this task; in load-more it falls to the default
					// network-error message.
					case 10114:
						Logger.LOG(TAG, ">>>>onRestException 登陆失败>>>>");
						switch (currentMode)
						{
						case MODE_INIT_REFRESH:
							handler.sendEmptyMessage(INIT_NO_RESULT);
							break;
						case MODE_PULL_DOWN_REFRESH:
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							break;
						default:
							break;
						}
						break;
					// Unknown codes count as no result in either mode.
					default:
						switch (currentMode)
						{
						case MODE_INIT_REFRESH:
							handler.sendEmptyMessage(INIT_NO_RESULT);
							break;
						case MODE_PULL_DOWN_REFRESH:
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							break;
						default:
							break;
						}
						break;
					}
				}
			});
		}
	}

	/**
	 * Handles each message code posted by the tasks and UI callbacks. It is the only place that
	 * copies the accumulator into the shown list and the only place that moves page back after a
	 * load-more failure.
	 */
	public void doHandlerStuff(Message msg)
	{
		switch (msg.what)
		{
		case INIT_QUANZI_TV_DATA_FINISH:
		{
			Logger.LOG(TAG, ">>>>++++++++++初始化数据完成>>>>");

			// insert a header item at the top of the list
			QuanziTvProgram headTemp = new QuanziTvProgram();
			headTemp.setItemType(0);
			// The header is inserted into the accumulator itself, so later load-more pages land
			// after it and the load-more branch can copy without adding another. For example, 10
			// programs become 11 rows, with the header at index 0.
			quanziTvProgramTempArrayList.add(0 , headTemp);
			// The shown list is cleared and refilled rather than replaced, because the adapter was
			// built with this same list object.
			if(quanziTvProgramArrayList!= null && quanziTvProgramArrayList.size() != 0)
			{
				quanziTvProgramArrayList.clear();
			}
			for(int i = 0; i < quanziTvProgramTempArrayList.size(); i++)
			{
				quanziTvProgramArrayList.add(quanziTvProgramTempArrayList.get(i));
			}
			mainFragmentQuanziTvProgramAdapter.setQuanziTvProgramArrayList(quanziTvProgramArrayList);
			mainFragmentQuanziTvProgramAdapter.notifyDataSetChanged();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();

		}
		break;
		case LOAD_MORE_QUANZI_TV_DATA_FINISH:
		{
			Logger.LOG(context, ">>>>++++++++++加载更多数据完成>>>>");
			// The shown rows are rebuilt from the whole accumulator, header included, rather than
			// by appending only the new page.
			if(quanziTvProgramArrayList!= null && quanziTvProgramArrayList.size() != 0)
			{
				quanziTvProgramArrayList.clear();
			}
			for(int i = 0; i < quanziTvProgramTempArrayList.size(); i++)
			{
				quanziTvProgramArrayList.add(quanziTvProgramTempArrayList.get(i));
			}
			mainFragmentQuanziTvProgramAdapter.setQuanziTvProgramArrayList(quanziTvProgramArrayList);
			mainFragmentQuanziTvProgramAdapter.notifyDataSetChanged();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
		}
		break;
		case USER_UN_LOGIN:
		{
			IdolUtil.jumpTouserMainWelLogin();
		}
		break;
		case INIT_NO_RESULT:
			Logger.LOG(context, ">>>>初始化时，没有返回数据>>>>");

			// The INIT_* branches attach the error view as the list's empty view and set its image
			// and text for the kind of failure. They also end the refresh and hide the spinner.
			// Tapping the view runs the retry listener set in onViewCreated.
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
			mainFragmentQuanziTvProgramAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			break;
		case INIT_NETWORK_ERROR:
			Logger.LOG(context, ">>>>初始化时，网络异常>>>>");

			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			mainFragmentQuanziTvProgramAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			break;

		// Same as INIT_NETWORK_ERROR but with the timeout text that asks for a tap to retry.
		case INIT_TIMEOUT_ERROR:
			Logger.LOG(context, ">>>>初始化时，请求超时>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
			mainFragmentQuanziTvProgramAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			break;

		// Pull-down failures leave the shown rows as they were. They end the refresh and, except
		// for no result, show a toast.
		case PULL_TO_REFRESH_NO_RESULT:
			Logger.LOG(context, ">>>>下拉刷新时，没有返回数据>>>>");

			pullToRefreshListView.onRefreshComplete();
			break;

		case PULL_TO_REFRESH_TIMEOUT_ERROR:

			Logger.LOG(context, ">>>>下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			break;

		case ON_REFRESH_NETWORK_ERROR:
			Logger.LOG(context, ">>>>下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
			break;
		case LOAD_MORE_NO_RESULT:
			Logger.LOG(context, ">>>>加载更多时，没有返回数据>>>>");
			// Undoes the increment made by LoadMoreQuanziDataListTask, so the same page is asked
			// for next time.
			page--;
			pullToRefreshListView.onRefreshComplete();
			break;
		case LOAD_MORE_NETWORK_ERROR:
			Logger.LOG(context, ">>>>加载更多时，网络异常>>>>");
			page--;
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_load_more_network_error));
			break;

		case LOAD_MORE_TIMEOUT_ERROR:
			Logger.LOG(context, ">>>>加载更多时，请求超时>>>>");
			page--;
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			break;

		}
	}

	/**
	 * Forwards every message, through WeakReferenceHandler, to doHandlerStuff on the fragment
	 * passed in at construction.
	 */
	private static class myHandler extends WeakReferenceHandler<MainFragmentFoundTvProgram>
	{

		public myHandler(MainFragmentFoundTvProgram reference)
		{
			super(reference);
		}

		@Override
		public void handleMessage(MainFragmentFoundTvProgram reference, Message msg)
		{
			reference.doHandlerStuff(msg);
		}
	}

	/**
	 * Created together with the fragment, before onViewCreated. It therefore exists when the
	 * cached path posts its delayed runnable and when the tasks send their codes.
	 */
	myHandler handler = new myHandler(MainFragmentFoundTvProgram.this);
}
