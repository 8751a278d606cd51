/*
 * Shows one month's plan list for a star as one page of a view pager. onViewCreated reads the
 * page's arguments (page position, star id, system time, month millis), finds the views and
 * registers a receiver whose broadcasts start the load or move the list position. A worker thread
 * requests the month's plans, sorts each plan into past, future or today relative to the system
 * time, and marks the last past plan before the first future one. The result goes to the handler
 * as a message code; doHandlerStuff then fills the adapter or shows the error layout. Tapping the
 * error layout retries the load.
 */
package com.ixrivex.android.activity.main.plan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.StarPlanMonthListRequest;
import com.ixrivex.android.apis.StarPlanMonthListResponse;
import com.ixrivex.android.apis.bean.LiveItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanMonthListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 这个是发现的子界面->计划界面->计划(日历界面)子界面.显示月份->该月的计划
 */
public class MainFoundPlanMonth extends Fragment {
	private static final String TAG = "MainFoundPlanMonth";
	public static final String TITLE_KEY = "com.ixrivex.android.TITLE";
	public static final String POSITION_KEY = "com.ixrivex.android.POSITION";
	/**
	 * Application context taken in onViewCreated and used for resources, the network check,
	 * animations and receiver registration; it stays null if the fragment gets no arguments.
	 */
	private Context context;
	/**
	 * Reference to the most recently started loader thread; each start replaces it with a new
	 * thread.
	 */
	private InitPlanMonthListDataTask initPlanMonthListDataTask;
	private RestHttpUtil restHttpUtil;
	private LinearLayout errorLinearLayout;
	private ImageView errorTipImageView;
	private ImageView refreshImageView;
	private TextView errorTipTextView;
	/**
	 * Star id from the arguments, sent with the month request and passed to the detail screen when
	 * a row is tapped.
	 */
	private int starid;
	/**
	 * System time argument as a string of milliseconds; sysTimeLon holds its parsed value and is
	 * the "now" every plan is compared with.
	 */
	private String sysTime;
	private Long sysTimeLon;
	/**
	 * Month to load as a millisecond string; the loader turns it into the year and month numbers
	 * of the request.
	 */
	private String starPlanMonth;
	private ListView monthListView;
	/**
	 * This page's index in the pager; a broadcast only acts when its currentViewPagerPosition
	 * equals this value.
	 */
	private int viewpagerPosition;
	private MainFragmentPlanMonthReceiver mainFragmentPlanMonthReceiver;
	/**
	 * Set only after a successful load; while false, the retry click and the init broadcasts start
	 * a new load, and once true they do nothing.
	 */
	private boolean initMonthDataFinish = false;
	/**
	 * Pager page the last broadcast selected; -1 until a broadcast arrives, so no page can match
	 * before then.
	 */
	private int selectedViewPagerPosition = -1;
	/**
	 * Row to scroll to, or -1 for none; a broadcast can set it, and the loader fills it in only
	 * while it is still -1.
	 */
	private int currentListViewPosition = -1;
	/**
	 * List the adapter shows; it is filled only on the handler, from the temp list.
	 */
	private ArrayList<StarPlanMonthListItem> listViewMonthDataArrayList = new ArrayList<StarPlanMonthListItem>();
	/**
	 * List the loader fills from the response; doHandlerStuff copies it into the shown list, so
	 * the adapter's list is changed only on the handler.
	 */
	private ArrayList<StarPlanMonthListItem> listViewMonthDataArrayListTemp = new ArrayList<StarPlanMonthListItem>();
	/** 主线程里面的Handler */
	myHandler handler = new myHandler(this);

	/**
	 * Passes each message to doHandlerStuff on the fragment it was made with.
	 */
	private static class myHandler extends WeakReferenceHandler<MainFoundPlanMonth> {
		public myHandler(MainFoundPlanMonth reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainFoundPlanMonth reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
    }

	/**
	 * Message codes for the three load outcomes: data ready, empty or missing result, and request
	 * failure or no network.
	 */
	private static final int INIT_MONTH_LIST_DATA_DONE = 1476;
	private static final int INIT_NO_RESULT = 1077;
	private static final int INIT_NETWORK_ERROR = 1014;
	

	/**
	 * Applies a load outcome to the views. Both error codes stop the spinner, hide the list and
	 * show the error layout with its own image and text; the data code rebuilds the list.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
        // Sent when the response is null or its list is null or empty.
        case INIT_NO_RESULT:
            Logger.LOG(TAG, ">>>>初始化时，没有返回数据>>>>");
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(errorTipImageView),R.drawable.idol_access_data_error);
            errorTipTextView.setText(context.getResources().getString(R.string.idol_init_star_planmonth_list_data_error_msg)); 
            
            refreshImageView.clearAnimation();
            refreshImageView.setVisibility(View.INVISIBLE);
    		monthListView.setVisibility(View.INVISIBLE);
    		errorLinearLayout.setVisibility(View.VISIBLE);
            break;
        // Sent after the loader has filled the temp list and set each item's plan type.
        case INIT_MONTH_LIST_DATA_DONE:
            Logger.LOG(TAG, ">>>>++++++"+"INIT_MONTH_LIST_DATA_DONE>>>>");
            // The shown list is cleared and refilled from the temp list, so a reload replaces rows
            // and does not append to them.
            if(listViewMonthDataArrayList!=null&&listViewMonthDataArrayList.size()>0){
            	listViewMonthDataArrayList.clear();
            }
            if(listViewMonthDataArrayListTemp!=null&&listViewMonthDataArrayListTemp.size()>0){
            	for(int i=0;i<listViewMonthDataArrayListTemp.size();i++){
            		listViewMonthDataArrayList.add(listViewMonthDataArrayListTemp.get(i));
            	}
            }
        	// A new adapter is made on each load; it holds the shown list itself, not a copy.
        	ListViewInViewPagerAdapter adapter = new ListViewInViewPagerAdapter(context, listViewMonthDataArrayList);
        	monthListView.setAdapter(adapter);
        	// Scrolls only when the last broadcast picked this page and a row is known. Example:
        	// the page at index 2 with selectedViewPagerPosition 2 and currentListViewPosition 0
        	// jumps to row 0; with selectedViewPagerPosition 1 it keeps its default position.
        	if (viewpagerPosition == selectedViewPagerPosition) {
        		if(currentListViewPosition!=-1){
        			monthListView.setSelection(currentListViewPosition);
        		}
			}
        	
            // The spinner was started by whoever started the load; clearing its animation here
            // stops it before it is hidden.
            refreshImageView.clearAnimation();
            refreshImageView.setVisibility(View.INVISIBLE);
    		monthListView.setVisibility(View.VISIBLE);
    		errorLinearLayout.setVisibility(View.INVISIBLE);
    		
            // Marking the load as done keeps later init broadcasts and error-layout clicks from
            // loading again.
            initMonthDataFinish = true;
            break;
        // Sent by onRestException, and directly by the click and receiver paths when
        // IdolUtil.checkNet reports no network.
        case INIT_NETWORK_ERROR:
            Logger.LOG(TAG, ">>>>初始化时，网络异常>>>>");
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(errorTipImageView),R.drawable.idol_network_error);
            errorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error)); 
            
            refreshImageView.clearAnimation();
            refreshImageView.setVisibility(View.INVISIBLE);
    		monthListView.setVisibility(View.INVISIBLE);
    		errorLinearLayout.setVisibility(View.VISIBLE);
            break;
        }
    }
	
	
	/**
	 * Factory that attaches the bundle read later in onViewCreated; it should hold POSITION_KEY,
	 * "starid", "sysTime" and "starPlanMonth".
	 */
	public static MainFoundPlanMonth newInstance(Bundle arguments) {
		MainFoundPlanMonth fragment = new MainFoundPlanMonth();
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.main_fragment_tab_plan_month, container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// The application context outlives the activity, which the receiver registered below
		// relies on because it is only unregistered in onDestroy.
		context = getActivity().getApplicationContext();
		
		// Without arguments nothing is set up: no views are found, no receiver is registered and
		// no load can start.
		if (getArguments() != null) {
			this.viewpagerPosition = getArguments().getInt(POSITION_KEY);
			this.starid = getArguments().getInt("starid");
			this.sysTime = getArguments().getString("sysTime");
			this.starPlanMonth = getArguments().getString("starPlanMonth");

			// Long.parseLong throws NumberFormatException if "sysTime" is missing or not a plain
			// number, which ends onViewCreated here.
			this.sysTimeLon = Long.parseLong(sysTime);
			
			Logger.LOG(TAG, ">>>>viewpagerPosition ==" + viewpagerPosition);
			Logger.LOG(TAG, ">>>>starid ==" + starid);
			Logger.LOG(TAG, ">>>>sysTime ==" + sysTime);
			Logger.LOG(TAG, ">>>>starPlanMonth ==" + starPlanMonth);

			// Three actions: scroll to a stored row, start loading this page, and start loading
			// while keeping a given row to scroll to.
			IntentFilter mainPlanDetailActivityFilter = new IntentFilter();
			mainPlanDetailActivityFilter.addAction("plan_listview_scrollto_location");
			mainPlanDetailActivityFilter.addAction("init_main_fragment_plan_month");
			mainPlanDetailActivityFilter.addAction("init_main_fragment_plan_month_and_locate");
			mainFragmentPlanMonthReceiver = new MainFragmentPlanMonthReceiver();
			// The receiver is registered on the application context, so onDestroy must unregister
			// it there.
			context.registerReceiver(mainFragmentPlanMonthReceiver, mainPlanDetailActivityFilter);

			// Shared REST helper used by the loader thread.
			restHttpUtil = RestHttpUtil.getInstance(context);
			
			monthListView = (ListView) view.findViewById(R.id.listview_month);
			refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
			errorLinearLayout = (LinearLayout) view.findViewById(R.id.ll_error);
			errorTipImageView = (ImageView) view.findViewById(R.id.imgv_error_tip);
			errorTipTextView = (TextView) view.findViewById(R.id.tv_error_tip);
			// No divider, a transparent cache colour hint and a transparent selector, so rows show
			// only their own layout.
			monthListView.setDivider(null);
			monthListView.setCacheColorHint(0);
			monthListView.setSelector(new ColorDrawable(0));
			
			// The error layout doubles as the retry button after a failed or empty load.
			errorLinearLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					Logger.LOG(TAG, ">>>>errorLinearLayout onClick++++");
					//检测网络，如果有网络，那么访问数据，如果没有网络，则提示用户网络异常
					if(IdolUtil.checkNet(context)){
						// After a successful load the click does nothing; otherwise it starts the
						// spinner, hides the list and the error layout, and starts a new loader
						// thread.
						if (!initMonthDataFinish) {
				    		Animation refreshAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		 			        LinearInterpolator refreshanimLin = new LinearInterpolator();  
		 			        refreshAnim.setInterpolator(refreshanimLin);   
		 			        refreshImageView.startAnimation(refreshAnim); 
		        			
		                    refreshImageView.setVisibility(View.VISIBLE);
		            		monthListView.setVisibility(View.INVISIBLE);
		            		errorLinearLayout.setVisibility(View.INVISIBLE);
		                    
		                    startInitPlanMonthListDataTask();
						}
					}else{
						// With no network the error layout is refreshed with the network-error
						// image and text, and no request is made.
						handler.sendEmptyMessage(INIT_NETWORK_ERROR);
					}
				}

			});
		} else {
			// The fragment then shows its default layout and has no receiver, so no load can be
			// started for it.
			Logger.LOG(TAG, ">>>>getArguments == null");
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
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Exceptions from unregistering are printed and swallowed, so onDestroy always finishes.
		try {
			if(mainFragmentPlanMonthReceiver!=null){
				context.unregisterReceiver(mainFragmentPlanMonthReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Loader thread: it builds the month request, and its response callback sorts the plans and
	 * reports one message code to the handler.
	 */
	class InitPlanMonthListDataTask extends Thread{
	    @Override  
		public void run() {  
			super.run(); 
			
			// Channel id, IMEI and MAC are read for the request and logged.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + mac);

			// starPlanMonth must be a millisecond string or parseLong throws on this thread and no
			// message is sent, leaving the spinner running.
			Long planMonthMillis = Long.parseLong(starPlanMonth);
			String nextPlanRequestYear = StringUtil.longToDateFormater9(planMonthMillis);
			String nextPlanRequestMonth = StringUtil.longToDateFormater10(planMonthMillis);
			Logger.LOG(TAG, ">>>>>>>>>nextPlanRequestYear =="+nextPlanRequestYear);
			Logger.LOG(TAG, ">>>>>>>>>nextPlanRequestMonth =="+nextPlanRequestMonth);
			
			// The year and month strings from StringUtil are parsed with Integer.parseInt, so both
			// must be plain integers.
			StarPlanMonthListRequest request = new StarPlanMonthListRequest.Builder(channelId, imei, mac, starid,Integer.parseInt(String.valueOf(nextPlanRequestYear)),Integer.parseInt(String.valueOf(nextPlanRequestMonth))).create();
			// The callback posts its outcome through handler, so every view change happens in
			// doHandlerStuff and not in the callback.
			restHttpUtil.request(request, new ResponseListener<StarPlanMonthListResponse>() {

				@Override
				public void onComplete(StarPlanMonthListResponse starPlanMonthListResponse) {

					// A null response and an empty list both give INIT_NO_RESULT; only a non-empty
					// list gets the plan-type pass.
					if (starPlanMonthListResponse != null) {
						StarPlanMonthListItem[] planMonthListItem = starPlanMonthListResponse.list;
						
						StarInfoListItem starInfoListItem = starPlanMonthListResponse.starinfo;
						
						// send the star info for the growingio update
						Intent main_found_plan_update_growingio_intent = new Intent();
						// The star-info broadcast is sent before the list is checked, so it goes
						// out even when the list is empty and INIT_NO_RESULT follows.
						main_found_plan_update_growingio_intent.setAction("main_found_plan_update_growingio");
	                    Bundle bundle = new Bundle();
	                    bundle.putParcelable("starInfoListItem",starInfoListItem);
	                    main_found_plan_update_growingio_intent.putExtras(bundle);
	                    IdolApplication.getContext().sendBroadcast(main_found_plan_update_growingio_intent);
	                    
						// Filled alongside the temp list but not read after that.
						ArrayList<StarPlanMonthListItem> array = new ArrayList<StarPlanMonthListItem>();
						if (planMonthListItem != null && planMonthListItem.length > 0) {
							// The temp list is cleared only when a non-empty list arrived, so an
							// empty result leaves the previous contents in place.
							if(listViewMonthDataArrayListTemp!=null&&listViewMonthDataArrayListTemp.size()>0){
								listViewMonthDataArrayListTemp.clear();
							}
							for (int i = 0; i < planMonthListItem.length; i++) {
								array.add(planMonthListItem[i]);
								listViewMonthDataArrayListTemp.add(planMonthListItem[i]);
							}
							
							// Logs every field of each plan; nothing is changed in this loop.
							for (int i = 0; i < planMonthListItem.length; i++) {
								String _id = planMonthListItem[i].get_id();
								String xdate = planMonthListItem[i].getXdate();
								String xbegintime = planMonthListItem[i].getXbegintime();
								String action = planMonthListItem[i].getAction();
								int islving = planMonthListItem[i].getIslving();
								String public_station = planMonthListItem[i].getPublic_station();
								String city = planMonthListItem[i].getCity();
								String area = planMonthListItem[i].getArea();
								LiveItem[] live = planMonthListItem[i].getLive();
								int type = planMonthListItem[i].getType();
								String type_cn = planMonthListItem[i].getType_cn();
								String desc = planMonthListItem[i].getDesc();
								String img = planMonthListItem[i].getImg();
								Logger.LOG(TAG, ">>>++++++_id ==" + _id);
								Logger.LOG(TAG, ">>>xdate ==" + xdate);
								Logger.LOG(TAG, ">>>sysTimeLon ==" + String.valueOf(sysTimeLon));
								Logger.LOG(TAG, ">>>xbegintime ==" + xbegintime);
								Logger.LOG(TAG, ">>>action ==" + action);
								Logger.LOG(TAG, ">>>islving ==" + islving);
								Logger.LOG(TAG, ">>>public_station ==" + public_station);
								Logger.LOG(TAG, ">>>city ==" + city);
								Logger.LOG(TAG, ">>>area ==" + area);
								Logger.LOG(TAG, ">>>live ==" + Arrays.toString(live));
								Logger.LOG(TAG, ">>>type ==" + type);
								Logger.LOG(TAG, ">>>type_cn ==" + type_cn);
								Logger.LOG(TAG, ">>>desc ==" + desc);
								Logger.LOG(TAG, ">>>++++++img ==" + img);
							}
							
							// Gives each plan a type from its start time compared with sysTimeLon.
							// The temp list holds these same objects, so the types set here are
							// the ones the adapter reads.
							for (int i = 0; i < planMonthListItem.length; i++) {
								StarPlanMonthListItem currentStarPlanMonthListItem = planMonthListItem[i];
								String xdate = currentStarPlanMonthListItem.getXdate();
								String xbegintime = currentStarPlanMonthListItem.getXbegintime();
								Long plantimeTofind = null;
								// xbegintime counts only when it is non-null, non-empty and not
								// the text "null"; otherwise xdate is used and must then be a
								// number.
								if(xbegintime!=null&&!xbegintime.equalsIgnoreCase("")&&!xbegintime.equalsIgnoreCase("null")){
									plantimeTofind = Long.parseLong(xbegintime);
								}else{
									plantimeTofind = Long.parseLong(xdate);
								}
								// A negative difference means the plan is later than the system
								// time. Example: sysTimeLon 1000 and plan time 1500 give -500, so
								// it is future: PLAN_TODAY_AFTER if StringUtil.isToday is true,
								// else PLAN_AFTER. A difference of 0 counts as past.
								long timeReduce  = sysTimeLon - plantimeTofind; 
								
								if (timeReduce < 0) { // 得到一个比系统时间大的开始时间,即未来的计划时间
									if (StringUtil.isToday(plantimeTofind, sysTimeLon)) {// 如果计划时间和当前系统时间相比较为"今天"
										currentStarPlanMonthListItem.setPlanType(StarPlanMonthListItem.PLAN_TODAY_AFTER);
									} else {// 不是"今天"
										currentStarPlanMonthListItem.setPlanType(StarPlanMonthListItem.PLAN_AFTER);
									}
								} else { // 比系统时间小的时间,即之前的计划时间
									if (StringUtil.isToday(plantimeTofind, sysTimeLon)) {
										currentStarPlanMonthListItem.setPlanType(StarPlanMonthListItem.PLAN_TODAY_PRE);
									} else {
										currentStarPlanMonthListItem.setPlanType(StarPlanMonthListItem.PLAN_PRE);
									}
								}
							}
							
							// setFlag stops currentListViewPosition from being set more than once;
							// isClose goes from 1 to 0 once a plan has been marked PLAN_PRE_LAST.
							boolean setFlag = false;
							int isClose = 1;
							for (int i = 0; i < planMonthListItem.length; i++) {
								StarPlanMonthListItem currentStarPlanMonthListItem = planMonthListItem[i];
								Logger.LOG(TAG, ">>>++++++starPlanMonthListItem ==" + currentStarPlanMonthListItem);
								
								int planType = currentStarPlanMonthListItem.getPlanType();
								
								// On the first pass setFlag is false, so currentListViewPosition
								// gets that index unless a broadcast already stored a position,
								// which is then kept for the handler. setFlag keeps later
								// passes from overwriting it.
								if (isClose == 1) {
									if (setFlag == false && currentListViewPosition == -1) {// 保证currentPosition只得到一次值
										currentListViewPosition = i;
										setFlag = true;
									}
								}
								// A past plan (PLAN_PRE or PLAN_TODAY_PRE) followed directly by a
								// future one becomes PLAN_PRE_LAST. Since isClose then drops to 0,
								// at most one plan per load gets this mark. Example: types PRE,
								// PRE, TODAY_AFTER mark index 1 as PRE_LAST.
								if (isClose == 1) {
									if((i+1)<planMonthListItem.length){// 只有存在下一个计划时才比较
										StarPlanMonthListItem preStarPlanMonthListItem = planMonthListItem[i+1];
										Logger.LOG(TAG, ">>>++++++======++++++preStarPlanMonthListItemnext ==" + preStarPlanMonthListItem);
										int planTypenext = preStarPlanMonthListItem.getPlanType();
										Logger.LOG(TAG, ">>>++++++======++++++planTypenext ==" + planTypenext);
													
										if(planType==StarPlanMonthListItem.PLAN_PRE||planType==StarPlanMonthListItem.PLAN_TODAY_PRE){
											if(planTypenext==StarPlanMonthListItem.PLAN_TODAY_AFTER||planTypenext==StarPlanMonthListItem.PLAN_AFTER){
												planType = StarPlanMonthListItem.PLAN_PRE_LAST;
												currentStarPlanMonthListItem.setPlanType(planType);
												isClose = 0;
											}
										}
									}
								}
								// The pass stops at the first future plan, so later plans keep
								// their type from the loop above. In the example PRE, PRE,
								// TODAY_AFTER, the loop ends at index 2.
								if(planType==StarPlanMonthListItem.PLAN_TODAY_AFTER||planType==StarPlanMonthListItem.PLAN_AFTER){
									break;
								}
								
							}
							
							
							// Sent only after the temp list is filled and typed; doHandlerStuff
							// reads the temp list only after this message.
							handler.sendEmptyMessage(INIT_MONTH_LIST_DATA_DONE);
						}else{
							// Sent when the list array is null or empty.
							handler.sendEmptyMessage(INIT_NO_RESULT);
						}
					}else{
						// Sent when the response object itself is null.
						handler.sendEmptyMessage(INIT_NO_RESULT);
					}
				}

				// Logs and reports INIT_NETWORK_ERROR so the error layout is shown.
				@Override
				public void onRestException(RestException ex) {
					Logger.LOG(TAG, ">>>>>>++++IdolException ==" + ex.toString());
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			});
		}
	}
	
	
	/**
	 * Starts a new loader thread on each call; callers check initMonthDataFinish and the network
	 * first, and they start the spinner.
	 */
	public void startInitPlanMonthListDataTask(){
		Logger.LOG(this.context, ">>>>startInitPlanMonthListDataTask>>>>>>>>>>>>>");
		initPlanMonthListDataTask = new InitPlanMonthListDataTask();
		initPlanMonthListDataTask.start();
	}

	
	/**
	 * Adapter over the shown list; each row shows day, weekday, title, optional time, location and
	 * type, and its colours depend on the plan type set during loading.
	 */
	class ListViewInViewPagerAdapter extends BaseAdapter {
		private Context context;
		private ArrayList<StarPlanMonthListItem> listViewMonthDataArrayList;

		public ListViewInViewPagerAdapter(Context context, ArrayList<StarPlanMonthListItem> listViewMonthDataArrayList) {
			super();
			this.context = context;
			this.listViewMonthDataArrayList = listViewMonthDataArrayList;
		}

		@Override
		public int getCount() {
			// A null list is counted as empty.
			return listViewMonthDataArrayList != null ? listViewMonthDataArrayList.size() : 0;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public Object getItem(int position) {
			// Out-of-range positions give null instead of throwing.
			return (listViewMonthDataArrayList != null && position < listViewMonthDataArrayList.size()) ? listViewMonthDataArrayList.get(position) : null;
		}

		/**
		 * Rows are reused, so every branch below must set both text and visibility; otherwise a
		 * recycled row keeps values from an earlier plan.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			// A recycled row carries its ViewHolder in its tag, so findViewById runs only when a
			// row is inflated.
			if (convertView != null) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_plan_month_item, null);
				holder.lineTopLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_line_top);
				holder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.root_view);
				holder.planTimeDayTextView = (TextView) convertView.findViewById(R.id.tv_plan_time_day);
				holder.planTimeWeekTextView = (TextView) convertView.findViewById(R.id.tv_plan_time_week);
				holder.planTitleTextView = (TextView) convertView.findViewById(R.id.tv_plan_title);
				holder.planTimeHourMinImageView = (ImageView) convertView.findViewById(R.id.imgv_time_xdate);
				holder.planTimeHourMinTextView = (TextView) convertView.findViewById(R.id.tv_time_hour_min);
				holder.planLocationImageView = (ImageView) convertView.findViewById(R.id.imgv_plan_locate);
				holder.planLocationTextView = (TextView) convertView.findViewById(R.id.tv_plan_locate);
				holder.planLocationViewLine = convertView.findViewById(R.id.view_line_plan_locate);
				holder.liveTypeTextView = (TextView) convertView.findViewById(R.id.tv_live_type);
				holder.viewLineBottom = convertView.findViewById(R.id.view_line_bottom);
				
				convertView.setTag(holder);
			}

			// A null item leaves the recycled row as it was.
			final StarPlanMonthListItem starPlanMonthListItem = listViewMonthDataArrayList.get(position);
			if (starPlanMonthListItem != null) {
				final String _id = starPlanMonthListItem.get_id();
				String xdate = starPlanMonthListItem.getXdate();
				String xbegintime = starPlanMonthListItem.getXbegintime();
				String action = starPlanMonthListItem.getAction();
				int islving = starPlanMonthListItem.getIslving();
				String public_station = starPlanMonthListItem.getPublic_station();
				String city = starPlanMonthListItem.getCity();
				String area = starPlanMonthListItem.getArea();
				LiveItem[] live = starPlanMonthListItem.getLive();
				int type = starPlanMonthListItem.getType();
				String type_cn = starPlanMonthListItem.getType_cn();
				String desc = starPlanMonthListItem.getDesc();
				String img = starPlanMonthListItem.getImg();
				int planType = starPlanMonthListItem.getPlanType();
				Logger.LOG(TAG, ">>>++++++++++++_id ==" + _id);
				// Only logs the plan fields; the formatted dates written here are not shown.
				if(xdate!=null){
					Logger.LOG(TAG, ">>>xdate ==" + xdate);
					Logger.LOG(TAG, ">>>xdateFormat ==" + StringUtil.longToDateFormater(Long.parseLong(xdate)));
				}
				if(xbegintime!=null&&!xbegintime.equalsIgnoreCase("")&&!xbegintime.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>xbegintime ==" + xbegintime);
					Logger.LOG(TAG, ">>>xbegintimeFormat ==" + StringUtil.longToDateFormater(Long.parseLong(xbegintime)));
				}
				Logger.LOG(TAG, ">>>action ==" + action);
				Logger.LOG(TAG, ">>>islving ==" + islving);
				Logger.LOG(TAG, ">>>public_station ==" + public_station);
				Logger.LOG(TAG, ">>>city ==" + city);
				Logger.LOG(TAG, ">>>area ==" + area);
				Logger.LOG(TAG, ">>>live ==" + Arrays.toString(live));
				Logger.LOG(TAG, ">>>type ==" + type);
				Logger.LOG(TAG, ">>>type_cn ==" + type_cn);
				Logger.LOG(TAG, ">>>desc ==" + desc);
				Logger.LOG(TAG, ">>>++++++++++++img ==" + img);
				Logger.LOG(TAG, ">>>++++++++++++planType ==" + planType);

				// Title text comes from the plan's action field.
				holder.planTitleTextView.setText(action);
				String planSetLocation = null;
				String planTimeDayTemp = null;
				String planTimeWeekTemp = null;
				// With a valid xbegintime the row gets a time text and the day and weekday come
				// from the begin time; otherwise both come from xdate and there is no time text.
				if (xbegintime != null && !xbegintime.equalsIgnoreCase("null") &&!xbegintime.equalsIgnoreCase("")) {
					planSetLocation = StringUtil.longToDateFormater11(Long.parseLong(xbegintime));
					
					planTimeDayTemp = StringUtil.longToDateFormater8(Long.parseLong(xbegintime));
					planTimeWeekTemp = StringUtil.longToWeek(Long.parseLong(xbegintime));
				} else {
					planTimeDayTemp = StringUtil.longToDateFormater8(Long.parseLong(xdate));
					planTimeWeekTemp = StringUtil.longToWeek(Long.parseLong(xdate));
				}
				// The weekday text is set here for every row, so any "今天" from a reused row is
				// overwritten before the switch sets it again.
				holder.planTimeDayTextView.setText(planTimeDayTemp);
				holder.planTimeWeekTextView.setText(planTimeWeekTemp);
				// planSetLocation holds the formatted begin time; when it is null the time icon
				// and text are hidden (GONE), so they take no space.
				if(planSetLocation!=null){
					holder.planTimeHourMinTextView.setText(planSetLocation);
                	holder.planTimeHourMinImageView.setVisibility(View.VISIBLE);
                	holder.planTimeHourMinTextView.setVisibility(View.VISIBLE);
				}else{
					holder.planTimeHourMinTextView.setText(context.getResources().getString(R.string.plan_xbegintime_non));
                	holder.planTimeHourMinImageView.setVisibility(View.GONE);
                	holder.planTimeHourMinTextView.setVisibility(View.GONE);
				}

				// Location precedence: public_station, then "city-area", then city alone; the text
				// "null" and empty strings count as missing.
				if (public_station != null && !public_station.equalsIgnoreCase("null") &&!public_station.equalsIgnoreCase("")) {
					holder.planLocationTextView.setText(public_station);
					holder.planLocationImageView.setVisibility(View.VISIBLE);
					holder.planLocationTextView.setVisibility(View.VISIBLE);
					holder.planLocationViewLine.setVisibility(View.VISIBLE);
				}else if (city != null && !city.equalsIgnoreCase("null") && !city.equalsIgnoreCase("")) {
					if (area != null && !area.equalsIgnoreCase("null") && !area.equalsIgnoreCase("")) {
						holder.planLocationTextView.setText(city + "-" + area);
						holder.planLocationImageView.setVisibility(View.VISIBLE);
						holder.planLocationTextView.setVisibility(View.VISIBLE);
						holder.planLocationViewLine.setVisibility(View.VISIBLE);
					} else{
						holder.planLocationTextView.setText(city);
						holder.planLocationImageView.setVisibility(View.VISIBLE);
						holder.planLocationTextView.setVisibility(View.VISIBLE);
						holder.planLocationViewLine.setVisibility(View.VISIBLE);
					}
				}else{
					// With no location the icon and text are hidden, but the divider stays when a
					// time is shown. Example: a plan with a begin time and no location shows the
					// time, a divider and no location.
					holder.planLocationTextView.setText(context.getResources().getString(R.string.plan_location_non));
					holder.planLocationImageView.setVisibility(View.GONE);
					holder.planLocationTextView.setVisibility(View.GONE);
					// The divider is kept when a time is shown and hidden when neither time nor
					// location is shown.
					if(planSetLocation!=null){
						holder.planLocationViewLine.setVisibility(View.VISIBLE);
					}else{
						holder.planLocationViewLine.setVisibility(View.GONE);
					}
				}
				// Type label comes straight from type_cn.
				holder.liveTypeTextView.setText(type_cn);

				// Plan type sets the bottom line colour and the date colours; the four known types
				// each set both date colours, while any other value leaves the recycled row's
				// colours.
				switch (planType) {
				// The one plan marked during loading as the last past plan before a future one;
				// only it uses the live_on colour for its bottom line.
				case StarPlanMonthListItem.PLAN_PRE_LAST:
					Logger.LOG(TAG, ">>>++++++"+"StarPlanMonthListItem.PLAN_PRE_LAST ==");
					Logger.LOG(TAG, ">>>++++++"+"StarPlanMonthListItem.PLAN_PRE_LAST action ==" + action);
					holder.viewLineBottom.setBackgroundColor(context.getResources().getColor(R.color.plan_list_item_bg_live_on));
					
					holder.planTimeDayTextView.setTextColor(context.getResources().getColor(R.color.plan_pre_textview_color));
					holder.planTimeWeekTextView.setTextColor(context.getResources().getColor(R.color.plan_pre_textview_color));
					
					// PLAN_PRE_LAST can be a plan from today or an earlier day, so "today" is
					// checked again here with the same begin-time-or-xdate rule as the loader.
					boolean isToday = StringUtil.isToday(xbegintime != null && !xbegintime.equalsIgnoreCase("") &&!xbegintime.equalsIgnoreCase("null") ? Long.parseLong(xbegintime) : Long.parseLong(xdate), sysTimeLon);
					if(isToday){
						holder.planTimeWeekTextView.setText("今天");
					}
					break;
				// Past plans on other days keep their weekday text and use the past colour.
				case StarPlanMonthListItem.PLAN_PRE:
					Logger.LOG(TAG, ">>>++++++"+"StarPlanMonthListItem.PLAN_PRE ==");
					Logger.LOG(TAG, ">>>++++++"+"StarPlanMonthListItem.PLAN_PRE action ==" + action);
					holder.viewLineBottom.setBackgroundColor(context.getResources().getColor(R.color.plan_list_item_bg_live_off));
					
					holder.planTimeDayTextView.setTextColor(context.getResources().getColor(R.color.plan_pre_textview_color));
					holder.planTimeWeekTextView.setTextColor(context.getResources().getColor(R.color.plan_pre_textview_color));
					break;
				// Past plans from today use the past colour but show "今天" as the weekday.
				case StarPlanMonthListItem.PLAN_TODAY_PRE:
					Logger.LOG(TAG, ">>>++++++"+"StarPlanMonthListItem.PLAN_TODAY_PRE ==");
					Logger.LOG(TAG, ">>>++++++"+"StarPlanMonthListItem.PLAN_TODAY_PRE action ==" + action);
					holder.viewLineBottom.setBackgroundColor(context.getResources().getColor(R.color.plan_list_item_bg_live_off));
					
					holder.planTimeDayTextView.setTextColor(context.getResources().getColor(R.color.plan_pre_textview_color));
					holder.planTimeWeekTextView.setTextColor(context.getResources().getColor(R.color.plan_pre_textview_color));
					
					holder.planTimeWeekTextView.setText("今天");
					break;
				// Future plans on other days use the after colour.
				case StarPlanMonthListItem.PLAN_AFTER:
					Logger.LOG(TAG, ">>>++++++"+"StarPlanMonthListItem.PLAN_AFTER ==");
					Logger.LOG(TAG, ">>>++++++"+"StarPlanMonthListItem.PLAN_AFTER action ==" + action);
					holder.viewLineBottom.setBackgroundColor(context.getResources().getColor(R.color.plan_list_item_bg_live_off));
					
					holder.planTimeDayTextView.setTextColor(context.getResources().getColor(R.color.plan_after_textview_color));
					holder.planTimeWeekTextView.setTextColor(context.getResources().getColor(R.color.plan_after_textview_color));
					break;
				// Future plans from today use the today colour and show "今天".
				case StarPlanMonthListItem.PLAN_TODAY_AFTER:
					Logger.LOG(TAG, ">>>++++++"+"StarPlanMonthListItem.PLAN_TODAY_AFTER ==");
					Logger.LOG(TAG, ">>>++++++"+"StarPlanMonthListItem.PLAN_TODAY_AFTER action ==" + action);
					holder.viewLineBottom.setBackgroundColor(context.getResources().getColor(R.color.plan_list_item_bg_live_off));
					
					holder.planTimeDayTextView.setTextColor(context.getResources().getColor(R.color.plan_today_textview_color));
					holder.planTimeWeekTextView.setTextColor(context.getResources().getColor(R.color.plan_today_textview_color));
					
					holder.planTimeWeekTextView.setText("今天");
					break;
				default:
					break;
				}

				// The top line appears only on the first row; it must be reset here because rows
				// are reused at other positions.
				if(position==0){
					holder.lineTopLinearLayout.setVisibility(View.VISIBLE);
				}else{
					holder.lineTopLinearLayout.setVisibility(View.GONE);
				}
				
				// A new listener is set on each bind, so a tap opens the detail for the plan now
				// shown and not for one shown earlier in the row.
				holder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						JumpUtil.jump2MainPlanDetailV2(starid, _id, 1);
					}
				});
			}
			
			return convertView;
		}

		/**
		 * Views of one row, stored in the row's tag.
		 */
		class ViewHolder {
			TextView planTimeDayTextView;
			TextView planTimeWeekTextView;
			TextView planTitleTextView;
			TextView planTimeHourMinTextView;
			ImageView planTimeHourMinImageView;
			TextView planLocationTextView;
			ImageView planLocationImageView;
			View 	planLocationViewLine;
			TextView liveTypeTextView;
			View viewLineBottom;
			LinearLayout lineTopLinearLayout;
			RelativeLayout rootViewRelativeLayout;
		}
	}
	
	
	/**
	 * Handles the pager's broadcasts; every action reads currentViewPagerPosition and acts only on
	 * the page whose index matches.
	 */
	class MainFragmentPlanMonthReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			
			// Scroll action: it stores both positions for any page, so a page that loads later
			// still scrolls there through doHandlerStuff.
			if (intent.getAction().equals("plan_listview_scrollto_location")) {
				Bundle bundle = intent.getExtras();
				selectedViewPagerPosition = bundle.getInt("currentViewPagerPosition");
				// Example: extras 3 and 5 on the page at index 3 scroll its list to row 5 at once;
				// other pages only store the values.
				currentListViewPosition = bundle.getInt("currentListViewPosition");
				Logger.LOG(TAG, ">>>>PLAN_LISTVIEW_SCROLLTO_LOCATION selectedViewPagerPosition ==" + selectedViewPagerPosition);
				Logger.LOG(TAG, ">>>>PLAN_LISTVIEW_SCROLLTO_LOCATION currentListViewPosition ==" + currentListViewPosition);
				
				// monthListView is found later than the receiver is registered in onViewCreated,
				// so this scroll relies on the list view having been found.
				if (viewpagerPosition == selectedViewPagerPosition) {
					monthListView.setSelection(currentListViewPosition);
				}
			}else if(intent.getAction().equals("init_main_fragment_plan_month")){
				// Plain init action: it clears the stored row so that, with no other broadcast,
				// the loader sets row 0 as the position.
				Bundle bundle = intent.getExtras();
				selectedViewPagerPosition = bundle.getInt("currentViewPagerPosition");
				// Reset before the page check, so every page forgets its stored row, not only the
				// page being loaded.
				currentListViewPosition = -1;
				Logger.LOG(TAG, ">>>>INIT_MAIN_FRAGMENT_PLAN_MONTH selectedViewPagerPosition ==" + selectedViewPagerPosition);
				Logger.LOG(TAG, ">>>>INIT_MAIN_FRAGMENT_PLAN_MONTH currentListViewPosition ==" + currentListViewPosition);
				
				// Only the selected page loads; a page already loaded ignores the action, and with
				// no network the error layout is shown.
				if (viewpagerPosition == selectedViewPagerPosition) {
					//检测网络，如果有网络，那么访问数据，如果没有网络，则提示用户网络异常
					if(IdolUtil.checkNet(context)){
						// Same start sequence as the error-layout click: spinner visible, list and
						// error hidden, then a new loader thread.
						if (!initMonthDataFinish) {
				    		Animation refreshAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		 			        LinearInterpolator refreshanimLin = new LinearInterpolator();  
		 			        refreshAnim.setInterpolator(refreshanimLin);   
		 			        refreshImageView.startAnimation(refreshAnim); 
		        			
		                    refreshImageView.setVisibility(View.VISIBLE);
		            		monthListView.setVisibility(View.INVISIBLE);
		            		errorLinearLayout.setVisibility(View.INVISIBLE);
		                    
		                    startInitPlanMonthListDataTask();
						}
					}else{
						handler.sendEmptyMessage(INIT_NETWORK_ERROR);
					}
				}
			}else if(intent.getAction().equals("init_main_fragment_plan_month_and_locate")){
				// Init-and-locate action: like the plain init action, but it keeps a given row to
				// scroll to.
				Bundle bundle = intent.getExtras();
				selectedViewPagerPosition = bundle.getInt("currentViewPagerPosition");
				Logger.LOG(TAG, ">>>>INIT_MAIN_FRAGMENT_PLAN_MONTH_AND_LOCATE selectedViewPagerPosition ==" + selectedViewPagerPosition);
				
				// Unlike the plain init action, the stored row changes only on the matching page.
				if (viewpagerPosition == selectedViewPagerPosition) {
					
					// Because this value is not -1, the loader keeps it and doHandlerStuff scrolls
					// to it once the data arrives.
					currentListViewPosition = bundle.getInt("currentListViewPosition");
					Logger.LOG(TAG, ">>>>INIT_MAIN_FRAGMENT_PLAN_MONTH_AND_LOCATE currentListViewPosition ==" + currentListViewPosition);
					
					//检测网络，如果有网络，那么访问数据，如果没有网络，则提示用户网络异常
					if(IdolUtil.checkNet(context)){
						if (!initMonthDataFinish) {
				    		Animation refreshAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		 			        LinearInterpolator refreshanimLin = new LinearInterpolator();  
		 			        refreshAnim.setInterpolator(refreshanimLin);   
		 			        refreshImageView.startAnimation(refreshAnim); 
		        			
		                    refreshImageView.setVisibility(View.VISIBLE);
		            		monthListView.setVisibility(View.INVISIBLE);
		            		errorLinearLayout.setVisibility(View.INVISIBLE);
		                    
		                    startInitPlanMonthListDataTask();
						}
					}else{
						handler.sendEmptyMessage(INIT_NETWORK_ERROR);
					}
				}
			}
			
		}

	}
	
	
}
