/*
 * Shows a star's video collections as one swipeable page per collection type, with a scrollable
 * tab strip and a pop-up grid of the same types for jumping between pages. onCreate reads the star
 * id, star item and an optional page name from the intent, wires the views and adapters, shows a
 * spinner and, if the network is up, calls startGetTablist. The REST callback copies the returned
 * types into tabListTemp and posts them to the handler. On the main thread the handler rebuilds
 * the fragments, grid and tab strip and opens the requested page. A failure shows an error view
 * whose icon retries the fetch, and an "activity_finish" broadcast closes the screen.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.video;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.VideoCollectionTypeRequest;
import com.ixrivex.android.apis.VideoCollectionTypeResponse;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.VideoCollectionType;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.refactor.base.MyViewHolder;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.ScrollableTabView;
import com.ixrivex.android.util.view.ScrollingBaseTabsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 明星相关视频集合
 *
 */
public class IdolVideoCollectionActivity extends BaseActivity implements OnClickListener{
	
	private static final String TAG = "IdolVideoCollectionActivity";
	private Context context;
	/**
	 * Registered for the "activity_finish" action in onCreate and unregistered in onDestroy.
	 */
	private ActivityReceiver receiver;

	/**
	 * Passed unchanged into every page fragment's arguments.
	 */
	private StarInfoListItem starInfoListItem;
	
	private LinearLayout mLlActionbarReturn;
	/**
	 * Overlay shown together with the tab grid; tapping it closes the grid.
	 */
	private LinearLayout mLlTransparent;
	private RelativeLayout mRlGridviewTab;
	private RelativeLayout mRlFragment;
	private RelativeLayout mRlMoretab;
	private ScrollableTabView mScrollabletabview;
	private ViewPager mViewPager;
	private GridView mGridView;
	private FragmentPagerAdapter pagerAdapter;
	/**
	 * One fragment per tab, in tab order; the pager adapter reads this list directly, so it must
	 * be rebuilt before the adapter is notified.
	 */
	private List<Fragment> fragments = new ArrayList<Fragment>();
	private ScrollingBaseTabsAdapter tabAdapter;
	private BaseAdapterHelper<VideoCollectionType> gridviewAdapter;
	/**
	 * Star id from the intent, 0 when the extra is missing; sent with the request and to every
	 * fragment.
	 */
	private int starid;
	/**
	 * Name of the tab to open first, matched against tab names ignoring case; null or empty keeps
	 * the first page.
	 */
	private String pageTag;
	private VideoCollectionTypeRequest request;

	/**
	 * Filled by the network callback and handed to the handler inside the message bundle.
	 */
	private ArrayList<VideoCollectionType> tabListTemp = new ArrayList<VideoCollectionType>();
	/**
	 * List the handler installs; it drives the fragments, the grid and the tab strip.
	 */
	private ArrayList<VideoCollectionType> tabList = new ArrayList<VideoCollectionType>();
	private View mEmptyView;
	private ImageView refreshIv;
    @Override
	  protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        Logger.LOG(TAG, "onCreate>>>>");

		  	this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

			setContentView(R.layout.activity_idol_collection);

			context = this;

			// Adds this activity to the application's activity manager.
			IdolApplicationManager.getInstance().addActivity(this);

			IntentFilter intentFilter = new IntentFilter();
		    intentFilter.addAction("activity_finish");
			receiver = new ActivityReceiver();
		    registerReceiver(receiver, intentFilter);
		    
			Intent intent_receive = getIntent();
			starid  = intent_receive.getIntExtra("starid", 0);
			starInfoListItem = intent_receive.getParcelableExtra("starInfoListItem");
			pageTag = intent_receive.getStringExtra("pageTag");
		    Logger.LOG(TAG, ">>>>++++starid："+starid);
			Logger.LOG(TAG, ">>>>++++starInfoListItem："+starInfoListItem);
			Logger.LOG(TAG, ">>>>++++pageTag："+pageTag);

		    initView();
			initAdapter();
			//先显示加载中
			showLoadingView(true);

			Logger.LOG(TAG, "无缓存");

			//网络判断
				if(IdolUtil.checkNet(context)){
					startGetTablist();
				}else{
					//无网络提示
					showEmptyView(mEmptyView, false);
				}

		  }

	private void initView() {
		
		mLlActionbarReturn = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		mLlTransparent = (LinearLayout) findViewById(R.id.ll_transparent);
		mRlGridviewTab = (RelativeLayout) findViewById(R.id.rl_gridview_tab);
		mRlFragment = (RelativeLayout) findViewById(R.id.rl_idol_fragment);
		mRlMoretab = (RelativeLayout) findViewById(R.id.rl_more_tab);
		mScrollabletabview = (ScrollableTabView) findViewById(R.id.scrollabletabview);
		mViewPager = (ViewPager) findViewById(R.id.viewpager);
		mGridView = (GridView) findViewById(R.id.gridview);
		refreshIv = (ImageView) findViewById(R.id.imgv_refresh);
		mEmptyView = findViewById(R.id.view_empty);
		
		mLlActionbarReturn.setOnClickListener(this);
		mRlMoretab.setOnClickListener(this);
		mLlTransparent.setOnClickListener(this);
	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		return super.onCreateView(name, context, attrs);
	}
	
	private void initAdapter(){
		
		// getCount and getItem read the fragments field on every call, so a rebuilt list appears
		// after notifyDataSetChanged.
		pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public int getCount() {
				return fragments.size();
			}

			@Override
			public Fragment getItem(int position) {
				return fragments.get(position);
			}
		};
		// Keeps the tab strip and the grid highlight in step with swipes; refreshing the grid
		// adapter reruns convert, which recolours the cell of the new page.
		mViewPager.setOnPageChangeListener(new OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				mScrollabletabview.selectTab(position);
				gridviewAdapter.notifyDataSetChanged();
				
			}
			
			@Override
			protected Object clone() throws CloneNotSupportedException {
				return super.clone();
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
				
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}
		});
		mViewPager.setAdapter(pagerAdapter);
		
		mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// Starts with the empty tabList; the handler swaps in the fetched list through setmDatas.
		gridviewAdapter = new BaseAdapterHelper<VideoCollectionType>(context, tabList,
				R.layout.list_item_idol_video_collection_tab) {
			
			@Override
			public void convert(MyViewHolder holder, final VideoCollectionType item, final int position) {
				// The cell whose position equals the pager's current page gets the red outline and
				// white text, all others a white background; for example, with page 2 showing,
				// only the third cell is red.
				if(mViewPager.getCurrentItem() == position){
					holder.getView(R.id.rl_tab).setBackground(getResources().getDrawable(R.drawable.btn_outline_r_red_bg));
					holder.setTextColor(R.id.tv_tab, getResources().getColor(R.color.white));
				}else{
					holder.getView(R.id.rl_tab).setBackgroundColor(getResources().getColor(R.color.white));
					holder.setTextColor(R.id.tv_tab, getResources().getColor(R.color.idol_normal_text_color));
				}
				
				holder.setText(R.id.tv_tab, item.getName());
				// Choosing a cell moves both the tab strip and the pager, redraws the highlight,
				// then closes the grid.
				holder.setOnClickListener(R.id.rl_tab, new OnClickListener() {
					@Override
					public void onClick(View v) {
						mScrollabletabview.selectTab(position);
						mViewPager.setCurrentItem(position);
						notifyDataSetChanged();
						showGridTabView(false);
					}
				});
				
			}
		};
		mGridView.setAdapter(gridviewAdapter);
	}

	/**
	 * Tab views are built from the given list; a null list yields zero tabs. setViewPage links the
	 * strip to the pager so the two move together.
	 */
	private void initScrollableTabs(ViewPager viewPager, final List<VideoCollectionType> tabList) {
		tabAdapter = new ScrollingBaseTabsAdapter() {
			
			@Override
			public int getViewcount() {
				if(tabList != null){
					return tabList.size();
				}
				return 0;
			}
			
			@Override
			public View getView(int position) {
				View typeview = View.inflate(context, R.layout.idol_video_collection_tab_item, null);
				TextView type = (TextView) typeview
						.findViewById(R.id.tv_tab);
				type.setText(tabList.get(position).getName());
				return typeview;
			}
		};
		mScrollabletabview.setAdapter(tabAdapter);
		mScrollabletabview.setViewPage(viewPager);
	}

	/**
	 * Built during construction, so it is bound to that thread's looper; the network callback
	 * posts here so every view change runs on the UI thread.
	 */
	@SuppressLint("HandlerLeak") 
	private Handler handler = new Handler(){
		public void handleMessage(final Message msg) {

			switch (msg.what) {
			case GET_TAB_LIST_DONE:

				// Order matters: fragments are rebuilt from the new list before the pager is
				// notified, so its count matches.
				tabList = msg.getData().getParcelableArrayList("tabList");
				Logger.LOG(TAG, "视频集大小：" + tabList.size());
				initFragment();
				pagerAdapter.notifyDataSetChanged();
				// A limit equal to the tab count keeps every page alive once created.
				mViewPager.setOffscreenPageLimit(tabList.size());
				gridviewAdapter.setmDatas(tabList);
				gridviewAdapter.notifyDataSetChanged();
				initScrollableTabs(mViewPager, tabList);
				// Opens the first tab whose name equals pageTag ignoring case; for example,
				// pageTag "mv" with tabs [All, MV] selects index 1.
				for (int i=0;i<tabList.size();i++){
					if(!TextUtils.isEmpty(pageTag) && tabList.get(i).getName().equalsIgnoreCase(pageTag)){
						mViewPager.setCurrentItem(i);
						mScrollabletabview.selectTab(i);
						Logger.LOG(TAG, "定位到页：" + i);
						break;
					}
				}


				// The spinner stays up for one more second before the pages are shown.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {

						showLoadingView(false);

					}
				},1000);


				break;
				
			case GET_TAB_LIST_FAIL:

				// Fetch failed or returned nothing: shows the data-error variant of the empty
				// view.
				showLoadingView(false);
				//数据获取失败提示
				showEmptyView(mEmptyView, true);

				break;

			default:
				
				break;
			}

		}

	};

	/**
	 * Message codes for the handler: tab list ready, or fetch failed.
	 */
	private final static int GET_TAB_LIST_DONE = 0;
	private final static int GET_TAB_LIST_FAIL = 1;

	/**
	 * Builds the request from the channel id, IMEI, MAC and star id. A non-null response with a
	 * non-empty list posts GET_TAB_LIST_DONE; a null response, a null or empty list, or a REST
	 * exception posts GET_TAB_LIST_FAIL.
	 */
	private void startGetTablist() {

		final String chanelid = IdolUtil.getChanelId(context.getApplicationContext());
		final String imei = IdolUtil.getIMEI(context.getApplicationContext());
		final String mac = IdolUtil.getMac(context.getApplicationContext());

		request = new VideoCollectionTypeRequest.Builder(chanelid, imei, mac, starid).create();
			 
			RestHttpUtil.getInstance(context).request(request, new ResponseListener<VideoCollectionTypeResponse>() {

				@Override
				public void onComplete(VideoCollectionTypeResponse response) {

					if(response != null){

						Logger.LOG(TAG, "获取视频集类型:" + response.toString());

						VideoCollectionType[] list = response.list;
						if(list != null && list.length>0){

							// Cleared first so a retry does not append to the previous result.
							if(tabListTemp != null && tabListTemp.size()>0){
								tabListTemp.clear();

							}
							for(int i=0;i<list.length;i++){
								tabListTemp.add(list[i]);
							}


							Message msg = Message.obtain();
							msg.what = GET_TAB_LIST_DONE;
							Bundle bundle = new Bundle();
							bundle.putParcelableArrayList("tabList",  tabListTemp);
							msg.setData(bundle);
							handler.sendMessage(msg);
						}else{
							handler.sendEmptyMessage(GET_TAB_LIST_FAIL);
						}
					}else{

						handler.sendEmptyMessage(GET_TAB_LIST_FAIL);

					}
				}

				@Override
				public void onRestException(RestException ex) {

					Logger.LOG(TAG, "获取视频集类型异常：" + ex.toString());
					handler.sendEmptyMessage(GET_TAB_LIST_FAIL);
				}
			});



	}
	
	/**
	 * Back closes the screen, the "more" tab opens the grid and the overlay closes it.
	 */
	@Override
	public void onClick(View v) {
		
		if (v == mLlActionbarReturn) {
			finish();
		}else if(v == mRlMoretab){
			showGridTabView(true);
		}else if(v == mLlTransparent){
			showGridTabView(false);
		}
		
	}

	/**
	 * Creates a new fragment for each tab, carrying the star id, star item and that tab's type
	 * value; any earlier fragments are dropped first.
	 */
	private void initFragment() {
		
		if (fragments != null && fragments.size() > 0) {
			fragments.clear();
		}
		for (int i=0;i<tabList.size();i++){
			Bundle bundle = new Bundle();
			bundle.putInt("starid", starid);
			bundle.putParcelable("starInfoListItem", starInfoListItem);
			bundle.putString("type", tabList.get(i).getValue());
			Logger.LOG(TAG, "type3:" + tabList.get(i).getValue());
			IdolVideoCollectionFragment fragment =  IdolVideoCollectionFragment.newInstance(bundle);
			fragments.add(fragment);
		}


	}

	/**
	 * Swaps the rotating refresh icon and the page area. INVISIBLE keeps the page area's layout in
	 * place while loading.
	 */
	public void showLoadingView(boolean visible){

		// The animation is recreated on each call, and the linear interpolator gives an even spin.
		Animation op = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		op.setInterpolator(new LinearInterpolator());
		if(visible){
			refreshIv.startAnimation(op);
			refreshIv.setVisibility(View.VISIBLE);

			mRlFragment.setVisibility(View.INVISIBLE);
		}else {
			refreshIv.clearAnimation();
			refreshIv.setVisibility(View.INVISIBLE);

			mRlFragment.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Hides the spinner first, then picks the icon and text: true means the fetch failed, false
	 * means there is no network.
	 */
	private void showEmptyView(View view, boolean isAccessDataError){

		showLoadingView(false);

		view.setVisibility(View.VISIBLE);
		ImageView imgv_error_tip = (ImageView) view.findViewById(R.id.imgv_error_tip);
		TextView tv_error_tip = (TextView) view.findViewById(R.id.tv_error_tip);

		if(isAccessDataError){
			imgv_error_tip.setImageResource(R.drawable.idol_access_data_error);
			tv_error_tip.setText(R.string.idol_on_access_data_error);
		}else {
			imgv_error_tip.setImageResource(R.drawable.idol_network_error);
			tv_error_tip.setText(R.string.idol_on_network_error);
		}



		// Tapping the icon hides the error view, shows the spinner and re-runs the same network
		// check as onCreate, so it can lead straight back to the no-network view.
		imgv_error_tip.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				view.setVisibility(View.GONE);

				showLoadingView(true);

				if(IdolUtil.checkNet(context)){
					//获取数据
					startGetTablist();
				}else{
					//无网络提示
					showEmptyView(mEmptyView, false);
				}

			}
		});

	}
	
	/**
	 * The grid and its overlay always appear and disappear together.
	 */
	private void showGridTabView(boolean isShow){
		mRlGridviewTab.setVisibility(isShow ? View.VISIBLE : View.GONE);
		mLlTransparent.setVisibility(isShow ? View.VISIBLE : View.GONE);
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
		  // Any exception thrown while unregistering is ignored so that closing the screen goes
		  // on.
		  try {
			  if (null != receiver) {
				  context.unregisterReceiver(receiver);
			  }
		  } catch (Exception e) {
		  }
	  }

	  /**
	   * Finishes this activity when the "activity_finish" action arrives, compared ignoring case.
	   */
	  class ActivityReceiver extends BroadcastReceiver {
		  @Override
		  public void onReceive(Context context, Intent intent) {
			  String action = intent.getAction();
			  if (action.equalsIgnoreCase("activity_finish")) {
				  finish();
			  }
		  }
	  }
	  
}
