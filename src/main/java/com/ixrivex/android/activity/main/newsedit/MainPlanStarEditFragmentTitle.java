/*
 * Shows a list of StarPlanEditTitle rows behind a loading spinner. A worker thread fills a staging
 * list, and the handler copies it into the adapter's list, then swaps the spinner for the list.
 * Title and score come from the fragment arguments and reach the adapter both when it is created
 * and after each load. The staging list starPlanEditArrayListTemp is written by
 * InitStarEditListDataTask and read by doHandlerStuff, which myHandler calls after the task posts
 * INIT_EDIT_TITLE_DATA_DONE. Tapping the error layout clears the staging list and starts the same
 * task again.
 */
package com.ixrivex.android.activity.main.newsedit;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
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
import com.ixrivex.android.apis.bean.StarPlanEditTitle;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainPlanStarEditFragmentTitle extends Fragment {
	private static final String TAG = "MainPlanStarEditFragmentTitle";
	private Context context;
	
	/**
	 * Posted by the worker thread once the staging list is filled; doHandlerStuff handles no other
	 * code.
	 */
	private static final int INIT_EDIT_TITLE_DATA_DONE = 1008;
	
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private View emptyView;
	private int title;
	private int score;
	private TextView emptyTextView;
	private ImageView emptyImageView;
	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	
	private ImageManager imageManager;
	
	private MainPlanStarEditFragmentTitleAdapter mainPlanStarEditFragmentTitleAdapter;
	/**
	 * The list the adapter displays; it is cleared and refilled rather than replaced, so the
	 * adapter keeps holding the same reference.
	 */
	private ArrayList<StarPlanEditTitle> starPlanEditArrayList = new ArrayList<StarPlanEditTitle>();
	/**
	 * Appended to by the worker thread; it is cleared only before a retry from the error layout,
	 * not before the first load.
	 */
	private ArrayList<StarPlanEditTitle> starPlanEditArrayListTemp = new ArrayList<StarPlanEditTitle>();
	private ImageView refreshImageView;
	
	private LinearLayout errorLinearLayout;
	
	myHandler handler = new myHandler(this);
	
	/**
	 * Clear-then-copy makes the displayed rows exactly the staged ones, so one staged item gives
	 * the adapter one row. Title and score are pushed again before notifyDataSetChanged, so the
	 * rebind uses the current values.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {	
			case INIT_EDIT_TITLE_DATA_DONE:
				Logger.LOG(TAG, ">>>>>>>>===加载编辑title数据完成>>>>>>>");
				if(starPlanEditArrayList != null  && starPlanEditArrayList.size() > 0) {
					starPlanEditArrayList.clear();
				}
				
				for(int i=0;i<starPlanEditArrayListTemp.size();i++) {
					starPlanEditArrayList.add(starPlanEditArrayListTemp.get(i));
				}
				
				mainPlanStarEditFragmentTitleAdapter.setStarPlanEditArrayList(starPlanEditArrayList);
				mainPlanStarEditFragmentTitleAdapter.setTitle(title);
				mainPlanStarEditFragmentTitleAdapter.setScore(score);
				mainPlanStarEditFragmentTitleAdapter.notifyDataSetChanged();
				
				// Stops and hides the spinner, reveals the list and ends any refresh state the
				// pull-to-refresh view holds.
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();
				
				break;
		
		}
	}
	
	/**
	 * The arguments are read in onViewCreated with the int keys title and score; a missing key
	 * reads as 0.
	 */
	public static MainPlanStarEditFragmentTitle newInstance(Bundle params){
		MainPlanStarEditFragmentTitle newFragment = new MainPlanStarEditFragmentTitle();
		newFragment.setArguments(params);
		return newFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>>>>======onCreate>>>>>>>>>");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Logger.LOG(TAG, ">>>>>>>>======onCreateView>>>>>>>>>");
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View main = inflater.inflate(R.layout.main_fragment_tab_plan_edit_fragment_title, container, false);
		return main;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onViewCreated>>>>");
		// The application context is kept for the worker thread and for the inflations and
		// animations below.
		context=this.getActivity().getApplicationContext();	
		DisplayMetrics dm = new DisplayMetrics();
		this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = this.getActivity().getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = this.getActivity().getWindowManager().getDefaultDisplay().getHeight();
		imageManager = IdolApplication.getImageLoader();
		pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
		
		refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
		// Starts the spinner and hides the list until the first load finishes; doHandlerStuff
		// reverses both.
		Animation anim = AnimationUtils.loadAnimation(context,R.anim.refresh_anim);
		LinearInterpolator lir = new LinearInterpolator();
		anim.setInterpolator(lir);
		refreshImageView.startAnimation(anim);
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		refreshImageView.setVisibility(View.VISIBLE);
		
		// The error layout's ll_error child is the retry target that gets the click listener
		// below.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error_transparent, null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
		
		// Read before the adapter is built below, which takes title and score in its constructor;
		// without arguments both stay 0.
		if(getArguments() != null) {
			Logger.LOG(TAG, ">>>>>>>>>>====getArguments() != null>>>>>>>");
			title = getArguments().getInt("title");
			score = getArguments().getInt("score");
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>====getArguments() == null>>>>>>>");
		}
		
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Animation anim = AnimationUtils.loadAnimation(context,R.anim.refresh_anim);
				LinearInterpolator lir = new LinearInterpolator();
				anim.setInterpolator(lir);
				refreshImageView.startAnimation(anim);
				refreshImageView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);	
				
				// The task appends to the staging list, so clearing it first keeps a retry from
				// adding a second type 0 item.
				if(starPlanEditArrayListTemp != null && starPlanEditArrayListTemp.size() > 0) {
					starPlanEditArrayListTemp.clear();
				}
				startInitEditListDataTask();
			}
		});
		
		listView = pullToRefreshListView.getRefreshableView();
	    listView.setDivider(null);
	    listView.setCacheColorHint(0);
	    // A transparent selector and a zero cache color hint remove the pressed highlight and the
	    // solid fill ListView draws behind rows while scrolling.
	    listView.setSelector(new ColorDrawable(0x00000000));
		mainPlanStarEditFragmentTitleAdapter=new MainPlanStarEditFragmentTitleAdapter(context, starPlanEditArrayList, title, score);
		listView.setAdapter(mainPlanStarEditFragmentTitleAdapter);
		
		
		// While the user drags or flings, the adapter is marked busy. Once scrolling stops it is
		// marked idle, and notifyDataSetChanged rebinds the visible rows with the busy flag
		// cleared.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:				
					mainPlanStarEditFragmentTitleAdapter.setBusy(false);
					mainPlanStarEditFragmentTitleAdapter.notifyDataSetChanged();
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					mainPlanStarEditFragmentTitleAdapter.setBusy(true);
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					mainPlanStarEditFragmentTitleAdapter.setBusy(true);
					break;
				default:
					break;
				}
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				//do nothing
			}
		});
		
		// With the mode disabled, no pull gesture starts a refresh, so the listeners below only
		// log or do nothing.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>onPullDownToRefresh>>>>");
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>onPullUpToRefresh>>>>");
			}
		});
		
		
		
		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {
				Logger.LOG(TAG, ">>>>==============onLastItemVisible>>>>");
			}
		});
		
		pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {

			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView,
					PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
				
			}
		});
		
		// First load; the spinner started above stays until the handler receives the done message.
		startInitEditListDataTask();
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
		Logger.LOG(TAG, ">>>>>>>>======onDestroyView>>>>>>>>>");
	}

	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		Logger.LOG(TAG, ">>>>>>>>======onDestroy>>>>>>>>>");
	}
	
	public void startInitEditListDataTask() {
		Logger.LOG(TAG, ">>>>startInitEditListDataTask>>>>>>>>>>>>>");
		InitStarEditListDataTask initStarEditListData = new InitStarEditListDataTask();
		initStarEditListData.start();
	}
	
	/**
	 * Runs off the main thread. It reads device identifiers only to log them, appends one
	 * StarPlanEditTitle of item type 0 to the staging list, then posts the done message so all
	 * view work happens in doHandlerStuff.
	 */
	class InitStarEditListDataTask extends Thread {
		
		public InitStarEditListDataTask() {
			
		}
		
		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imeiId = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>channelId =="+channelId);
			Logger.LOG(TAG, ">>>>>imei =="+imeiId);
			Logger.LOG(TAG, ">>>>>mac =="+mac);
			
			StarPlanEditTitle starPlanEdit1 = new StarPlanEditTitle();
			starPlanEdit1.setItemType(0);
			starPlanEditArrayListTemp.add(starPlanEdit1);
			
			// Posts to the handler's looper, so doHandlerStuff runs there and not on this worker
			// thread.
			handler.sendEmptyMessage(INIT_EDIT_TITLE_DATA_DONE);
			
		}
		
	}
	/**
	 * Forwards each message to doHandlerStuff of the fragment given to its constructor, through
	 * the WeakReferenceHandler base.
	 */
	private static class myHandler extends WeakReferenceHandler<MainPlanStarEditFragmentTitle> {

		public myHandler(MainPlanStarEditFragmentTitle t) {
			super(t);
		}

		@Override
		public void handleMessage(MainPlanStarEditFragmentTitle t, Message msg) {
			t.doHandlerStuff(msg);
		}
	}
}
