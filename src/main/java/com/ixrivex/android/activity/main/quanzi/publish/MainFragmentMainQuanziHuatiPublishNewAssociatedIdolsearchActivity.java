/*
 * Runs a paged search of idols by name, lets the user mark idols as followed or not, and returns
 * the tapped idol to other screens by broadcast. A search starts from the keyboard action or the
 * search button; startSearchIdolTask bumps page on a new thread and sends SearchIdolRequest
 * through RestHttpUtil. Its listener builds a fresh result list and posts it through MyHandler to
 * doHandlerStuff, which swaps it into the adapter and chooses the pull mode from loadFinish. The
 * followed list comes from the launching intent and is changed in place by the row buttons. The
 * "activity_finish" receiver and the row tap both close the screen.
 */
package com.ixrivex.android.activity.main.quanzi.publish;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.feedback.FeedbackMain;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.SearchIdolRequest;
import com.ixrivex.android.apis.StarInfoListTestResponse;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.refactor.base.MyViewHolder;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 全部艾豆名字搜索
 *
 */
public class MainFragmentMainQuanziHuatiPublishNewAssociatedIdolsearchActivity extends BaseActivity implements View.OnClickListener {
	private static final String TAG = "MainFragmentMainQuanziHuatiPublishNewAssociatedIdolsearchActivity";
	private Context context;
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	
	private RestHttpUtil restHttpUtil;
	private MainPageReceiver mainPageReceiver;
	
	private LinearLayout mReturnLinearLayout;
	
	private ListView listview;
	private PullToRefreshListView pullToRefreshListView;
	private BaseAdapterHelper<StarInfoListItem> adapter;

	
	private TextView mFeedbackTextView;
	private RelativeLayout mNoresultRelativeLayout;
	private EditText mKeyEdt;
	private LinearLayout msearchLinearLayout;
	
	private LinearLayout mLoadingLinearLayout;
	
	private ImageView refreshImageView;
	/**
	 * Set true once a page returns fewer than 10 items; it then keeps pull-up paging disabled
	 * until a new search resets it.
	 */
	private boolean loadFinish;
	private String key;
	/**
	 * Replaced in onCreate by the caller's "from" extra and sent back unchanged in the selection
	 * broadcast.
	 */
	private int from = 17001;
	/**
	 * Number of the last page requested: raised before each request and lowered again by
	 * searchFailed, so after a successful first page it is 1.
	 */
	private int page = 0;
	
	private static final int SEARCH_IDOL_DONE = 10010;
	private static final int SEARCH_IDOL_NO_RESULT = 10011;
	
	/**
	 * Receives the messages that the search callbacks post and hands each one to doHandlerStuff.
	 */
	MyHandler  handler = new MyHandler(this);

	/**
	 * Applies one search outcome: DONE shows the list and sets pull-up paging; NO_RESULT shows the
	 * empty panel. Both first end any pull-up refresh in progress.
	 */
	public void doHandlerStuff(Message msg) {

		
		switch (msg.what) {
		case SEARCH_IDOL_DONE: {
			Logger.LOG(TAG, ">>>>>>++++++搜索有结果>>>>>>");
			pullToRefreshListView.onRefreshComplete();
			// The adapter is given the list built by the worker thread; a failed later page keeps
			// the current list.
			if (msg.obj != null) {
				starInfoListItemArrayList = (ArrayList<StarInfoListItem>) msg.obj;
			}
			adapter.setmDatas(starInfoListItemArrayList);
			adapter.notifyDataSetChanged();
			changeView(false, false); // 数据加载完毕,显示加载出来的数据
			// With loadFinish set, pull-up is turned off; otherwise a pull from the list end asks
			// for the next page.
			if(loadFinish){
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
			}else{
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
			}
		}
			break;
		case SEARCH_IDOL_NO_RESULT: {
			pullToRefreshListView.onRefreshComplete();
			changeView(false, true); // 数据加载完毕,显示加载出来的数据(无数据)
		}
		break;

		default:
			break;
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
		// requestWindowFeature must come before setContentView, or the no-title request is
		// rejected.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.activity_idol_video_publish_detail_associated_search_idol);
		context = this.getApplicationContext();
		
		DisplayMetrics displayMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        density = displayMetrics.density;
        deviceWidth = this.getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        
        IdolApplicationManager.getInstance().addActivity(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("activity_finish");
        mainPageReceiver = new MainPageReceiver();
        // The receiver is registered on the application context, so onDestroy must unregister it
        // on that same context.
        context.registerReceiver(mainPageReceiver, filter);
        
        restHttpUtil = RestHttpUtil.getInstance(context);
        // 首先拿到Bundle对象
        Bundle bundle = getIntent().getExtras();
        // 从Bundle中取出参数，并做强制类型转换
        from = bundle.getInt("from");
        userFollowedList = (ArrayList<StarInfoListItem>) bundle.get("userFollowedList");
        
        initView();
        //主动显示软键盘
        mKeyEdt.setFocusable(true);
		mKeyEdt.setFocusableInTouchMode(true);
		mKeyEdt.requestFocus();
		// The keyboard is shown 300 ms later from a timer task, after focus has been requested
		// above.
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) mKeyEdt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(mKeyEdt, 0);

			}
		}, 300);
	
	}

	
	private void initView() {
		mReturnLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_return);
		mKeyEdt = (EditText)findViewById(R.id.et_search);
		msearchLinearLayout = (LinearLayout)findViewById(R.id.ll_search);
		mNoresultRelativeLayout = (RelativeLayout)findViewById(R.id.rl_search_no_result);
		mFeedbackTextView = (TextView)findViewById(R.id.tv_feedback);
		
		pullToRefreshListView = (PullToRefreshListView)findViewById(R.id.listview);
		mLoadingLinearLayout = (LinearLayout)findViewById(R.id.ll_loading);
		refreshImageView = (ImageView)findViewById(R.id.imgv_refresh);
		
		// Paging stays off until the first page of results decides whether more can be loaded.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		listview = pullToRefreshListView.getRefreshableView();
		listview.setDivider(null);
		listview.setCacheColorHint(0);
		listview.setSelector(new ColorDrawable(0));
		// The adapter starts with the empty initial list; doHandlerStuff later gives it each new
		// list through setmDatas.
		adapter = new BaseAdapterHelper<StarInfoListItem>(context, starInfoListItemArrayList,R.layout.activity_idol_video_publish_detail_associated_search_idol_item) {

			@Override
			public void convert(final MyViewHolder viewHolder, final StarInfoListItem item, final int pos) {
				viewHolder.setText(R.id.tv_idol_name, item.getName());
				viewHolder.setImageViewAndCached(context, R.id.iv_idol_head,item.getLogo_img(),isBusy());
				// Follow state is shown only when a followed list was passed in; a row counts as
				// followed when contains() finds an item equal to it.
				if (userFollowedList != null) {
					if(userFollowedList.contains(item)){
						viewHolder.setVisibility(R.id.tv_idol_followed, View.VISIBLE);
						viewHolder.setVisibility(R.id.tv_idol_follow, View.INVISIBLE);
					}else{
						viewHolder.setVisibility(R.id.tv_idol_followed, View.INVISIBLE);
						viewHolder.setVisibility(R.id.tv_idol_follow, View.VISIBLE);
					}
				}
				viewHolder.setVisibility(R.id.tv_hot, View.VISIBLE);
				viewHolder.setText(R.id.tv_hot, starInfoListItemArrayList.get(pos).getCare_num() + "");
				viewHolder.setOnClickListener(R.id.ll_root_view, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Sends the chosen idol and the caller's "from" value to the screen that
						// listens for the associated-idol update.
						Intent intent = new Intent();
						intent.setAction("idol_main_quanzi_video_associated_idol_update");
						Bundle bundle = new Bundle();
						bundle.putParcelable("starInfoListItem", item);
						bundle.putInt("from",from);
						intent.putExtras(bundle);
						context.sendBroadcast(intent);
						
						// A second broadcast asks the related screens to close, and then this one
						// finishes.
						Intent finishIntent = new Intent();
						finishIntent.setAction("idol_main_quanzi_video_associated_idol_activity_finish");
						context.sendBroadcast(finishIntent);
						finish();

					}
				});				
				viewHolder.setOnClickListener(R.id.tv_idol_follow, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Following changes the shared list in place, flips the two labels and
						// broadcasts the change.
						userFollowedList.add(item);
						viewHolder.setVisibility(R.id.tv_idol_followed, View.VISIBLE);
						viewHolder.setVisibility(R.id.tv_idol_follow, View.INVISIBLE);
						
						idolStateChanged(true,item);
					}
				});	
				
				viewHolder.setOnClickListener(R.id.tv_idol_followed, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
						// Unfollowing may not empty the list: with one followed idol, removing it
						// leaves size 0, so the idol is added back, a toast is shown and nothing
						// is broadcast.
						userFollowedList.remove(item);
						//至少需要关注一个明星
						if(userFollowedList.size() == 0){
							userFollowedList.add(item);
							UIHelper.ToastMessage(context,"至少需要关注一个明星哦");
							return;
						}
						viewHolder.setVisibility(R.id.tv_idol_followed, View.INVISIBLE);
						viewHolder.setVisibility(R.id.tv_idol_follow, View.VISIBLE);
						
						idolStateChanged(false,item);
					}
				});
			}

		};
		listview.setAdapter(adapter);
		// Only pull-up does anything; it loads the next page with the current key and page,
		// without resetting them.
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {		
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {		
				Logger.LOG(TAG, ">>>>++++++onPullUpToRefresh>>>>");
				if (IdolUtil.checkNet(context)) {
					startSearchIdolTask();
				}else{
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
				}
			
			}
		});
		
		mKeyEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// The trimmed text becomes the search key; true is returned for every editor
				// action, so the event is always consumed.
				key = mKeyEdt.getText().toString().trim();
				if(!TextUtils.isEmpty(key)){
		    		if (IdolUtil.checkNet(context)) {
		    			// A new search restarts at page 0 and clears loadFinish, so its first page
		    			// replaces the old list.
		    			page = 0;
		    			loadFinish = false;
		    			startSearchIdolTask();
					}else{
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
					
				}else{
					UIHelper.ToastMessage(context, "请输入搜索的爱豆名称");
				}
				return true;
			}
		});
		mReturnLinearLayout.setOnClickListener(this);
		msearchLinearLayout.setOnClickListener(this);
		mFeedbackTextView.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_actionbar_return:
			finish();
			break;
		case R.id.ll_search:
			// Same checks and reset as the keyboard search action.
			key = mKeyEdt.getText().toString().trim();
			if (!TextUtils.isEmpty(key)) {
				if (IdolUtil.checkNet(context)) {
					page = 0;
					loadFinish = false;
					startSearchIdolTask();
				} else {
					UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_init_network_error_msg));
				}

			} else {
				UIHelper.ToastMessage(context, "请输入搜索的爱豆名称");
			}
			break;
		case R.id.tv_feedback:
			Intent intent = new Intent();
			intent.setClass(context, FeedbackMain.class);
			// NEW_TASK is set because the feedback screen is started from the application context
			// rather than this activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Bundle bundle = new Bundle();
			bundle.putInt("feedbackType", 3);
			
		    intent.putExtras(bundle);
			context.startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Replaced whole by doHandlerStuff; the search callback builds a copy instead of changing this
	 * list.
	 */
	private ArrayList<StarInfoListItem> starInfoListItemArrayList = new ArrayList<StarInfoListItem>();
	private ArrayList<StarInfoListItem> userFollowedList ;
	
	/**
	 * Broadcasts one follow or unfollow, with isAdd true for follow, so other screens can update.
	 */
	private void idolStateChanged(boolean followed,StarInfoListItem idolItem) {
		Intent intent = new Intent();
		intent.setAction("idol_follow_state_changed");
		Bundle b = new Bundle();
		b.putParcelable("StarInfoListItem", idolItem);
		b.putBoolean("isAdd", followed);
		intent.putExtras(b);
		context.sendBroadcast(intent);
	}

	/**
	 * Undoes the page raise. A failed first page (1 becomes 0) shows the no-result panel; a failed
	 * later page, say 3 becoming 2, sends DONE with no list, so the current list stays.
	 */
	private void searchFailed() {
		page = page - 1;
		handler.sendEmptyMessage(page > 0 ? SEARCH_IDOL_DONE : SEARCH_IDOL_NO_RESULT);
	}
	
	/**
	 * Hides the keyboard and shows the loading view before the network call starts.
	 */
	private void startSearchIdolTask() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mKeyEdt.getWindowToken(),0);
		changeView(true,false); //开始加载数据
		new Thread() {
			public void run() {
				// The page is raised on the new thread, so the request always carries the previous
				// value plus one.
				page = page + 1;
				SearchIdolRequest starInfoListTestRequest = new SearchIdolRequest.Builder(key,page).create();
				restHttpUtil.request(starInfoListTestRequest,
						new ResponseListener<StarInfoListTestResponse>() {

							@Override
							public void onComplete(StarInfoListTestResponse response) {
								if (response != null) {
									Logger.LOG(TAG,">>>>>>++++++搜索结果response =="+ response.toString());
									// Page 1 starts an empty list; later pages copy the current
									// list and append to the copy, so the adapter's list is never
									// changed off the main thread.
									ArrayList<StarInfoListItem> results = page <= 1
											? new ArrayList<StarInfoListItem>()
											: new ArrayList<StarInfoListItem>(starInfoListItemArrayList);
									StarInfoListItem[] idols = response.list; //搜索结果列表
									// Fewer than 10 items marks the last page; exactly 10 leaves
									// paging on, and an empty next page still sends DONE because
									// the copied items remain.
									if(idols != null && idols.length < 10){
										loadFinish = true; //没有更多数据了
									}
									if(idols != null && idols.length > 0){
										for (int i = 0; i < idols.length; i++) {
											results.add(idols[i]);
										}
									}
									// Only a first page with no items at all reaches NO_RESULT
									// here.
									if(results.size() > 0){
										Message.obtain(handler, SEARCH_IDOL_DONE, results).sendToTarget();
									}else{
										handler.sendEmptyMessage(SEARCH_IDOL_NO_RESULT);
									}

								} else {
									// A null response is treated like a request failure.
									searchFailed();
								}

							}

							@Override
							public void onRestException(RestException e) {
								Logger.LOG(TAG, ">>>>>>++++++搜索出现异常：" + e.toString());
								searchFailed();
							}
						});
			}
		}.start();
	}
	
	/** 设置旋转动画 **/
	private void openAnimation(boolean istart,ImageView imageView) {
		// The rotation animation is loaded again on each call; stopping just clears whatever
		// animation the view has.
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		LinearInterpolator lin = new LinearInterpolator();
		animation.setInterpolator(lin);
		if (istart) {
			imageView.startAnimation(animation); // 开始动画
		} else {
			imageView.clearAnimation(); // 结束动画
		}
	}
	
	/**
	 * Chooses one of three states: loading shows the spinner and hides the no-result panel but
	 * leaves the list as it was; the other two hide the spinner and show either the list or the
	 * no-result panel.
	 */
	private void changeView(boolean isLoading,boolean noResult) {
		if (isLoading) {
			openAnimation(true,refreshImageView);
			mLoadingLinearLayout.setVisibility(View.VISIBLE);
			mNoresultRelativeLayout.setVisibility(View.INVISIBLE);
		} else {
			if (noResult) {
				//无数据
				openAnimation(false,refreshImageView);
				mLoadingLinearLayout.setVisibility(View.INVISIBLE);
				mNoresultRelativeLayout.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
			} else {
				//加载到数据
				openAnimation(false,refreshImageView);
				mLoadingLinearLayout.setVisibility(View.INVISIBLE);
				mNoresultRelativeLayout.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
			}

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
		// Exceptions from unregistering are caught so that teardown goes on.
		try {
			if (mainPageReceiver != null)
				context.unregisterReceiver(mainPageReceiver);
		} catch (Exception e) {
			e.toString();
		}
	}

	
	class MainPageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Any broadcast with this action, in any letter case, closes the screen.
			if (intent.getAction().equalsIgnoreCase("activity_finish")) {
				Logger.LOG(TAG, ">>>>>>++++++IdolSearchReceiver activity_finish>>>>>>");
				finish();
			}
		}
	}

	/**
	 * Static, so it holds no hidden reference to the activity; the activity is passed in through
	 * WeakReferenceHandler and each message is sent to doHandlerStuff.
	 */
	private static class MyHandler  extends WeakReferenceHandler<MainFragmentMainQuanziHuatiPublishNewAssociatedIdolsearchActivity> {

		public MyHandler(MainFragmentMainQuanziHuatiPublishNewAssociatedIdolsearchActivity reference) {
			super(reference);
		}


		@Override
		public void handleMessage(MainFragmentMainQuanziHuatiPublishNewAssociatedIdolsearchActivity reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
		
		
	}
	
}
