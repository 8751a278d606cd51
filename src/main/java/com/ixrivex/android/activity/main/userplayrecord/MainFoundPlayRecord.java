/*
 * Shows the user's play records in a pull-to-refresh list. It first shows records cached in shared
 * preferences, then pages of records fetched through RestHttpUtil. Worker threads read the cache
 * or run requests, write the results into the shared fields userPlayRecordArrayListTemp, page,
 * sysTime and allcount, and post a message code to handler. doHandlerStuff then copies the temp
 * list into the list the adapter shows and switches the list, the empty view and the footer to
 * match. Page 1 is fetched when there is no cache, on pull-down and on a tap of the error view.
 * Later pages load when scrolling stops at the last row or when the footer's retry tip is tapped,
 * and an activity_finish broadcast closes the screen.
 */
package com.ixrivex.android.activity.main.userplayrecord;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.UserPlayRecordListRequest;
import com.ixrivex.android.apis.UserPlayRecordListResponse;
import com.ixrivex.android.apis.bean.UserPlayRecord;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserPlayRecordListParamSharedPreference;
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

/**
 * onCreate builds the views and listeners, registers the receiver and starts the cache read, and
 * onDestroy unregisters the receiver. The adapter keeps one ArrayList instance the whole time:
 * handler cases clear and refill it rather than replace it, then call notifyDataSetChanged to
 * redraw.
 */
public class MainFoundPlayRecord extends BaseActivity {

	private static final String TAG = "MainFoundPlayRecord";
	private Context context;
	private ImageManager imageManager;
	private RestHttpUtil restHttpUtil;
	private int deviceWidth;
	private int deviceHeight;
	private float density;

	private RelativeLayout rootViewRelativeLayout;
	private RelativeLayout titleBarRelativeLayout;
	private LinearLayout actionbarReturnLinearLayout;
	private TextView returnTextView;
	private TextView titleTextView;
	private RelativeLayout pullToRefreshListRelativeLayout;
	private PullToRefreshListView pullToRefreshListView;
	private TextView loadTextView;
	private LinearLayout transparentLinearLayout;

	private ListView listView;
	private MainFoundPlayRecordAdapter mainFoundPlayRecordAdapter;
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

	/**
	 * Message codes posted to handler and dispatched by the switch in doHandlerStuff. Each case
	 * matches exactly one code, so the values only need to differ from one another.
	 */
	private static final int INIT_CACHE_DATA_DONE = 10416;

	private static final int INIT_PLAY_RECORD_DATA_DONE = 1008;
	private static final int INIT_PLAY_RECORD_DATA_NO_RESULT = 1009;

	private static final int LOAD_MORE_PLAY_RECORD_DATA_DONE = 17046;
	private static final int LOAD_MORE_PLAY_RECORD_DATA_FAIL = 17047;
	private static final int LOAD_MORE_PLAY_RECORD_DATA_ERROR = 17048;

    private static final int USER_UN_LOGIN = 17441;
	private static final int ON_REFRESH_COMPLETE = 17442;

	private static final int INIT_NO_RESULT = 1007;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
	private static final int LOAD_MORE_NO_RESULT = 1078;

	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;

	private static final int INIT_TIMEOUT_ERROR = 1089;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;

	/**
	 * Refresh modes passed to InitPlayRecordListDataTask. Its handlers use the mode to choose
	 * between the INIT_* codes, which replace the list with an empty view, and the pull-down
	 * codes, which only end the refresh and leave the shown rows in place.
	 */
	private static final int MODE_INIT_REFRESH = 0X0A;
	private static final int MODE_PULL_DOWN_REFRESH = 0X0B;

	private int currentMode = MODE_INIT_REFRESH;
	/**
	 * page is the last page merged into the temp list and starts at 1.
	 * LoadMorePlayRecordListDataTask increments it before its request, the load-more FAIL, ERROR,
	 * NO_RESULT and NETWORK_ERROR cases decrement it, and a non-empty page-1 result resets it to
	 * 1. count is the page size sent with every request.
	 */
	private int page = 1;
	private int count = 10;
	private String offset;
	private boolean loadFinish;
	/**
	 * onLoadMore is set to true by the load-more thread and cleared by the handler cases that end
	 * a request, and the scroll listener starts a load-more only while it is false.
	 * containFooterView records whether footerView is attached, so addFooterView is not called a
	 * second time.
	 */
	private boolean onLoadMore = false;
	private boolean containFooterView = false;

	/**
	 * userPlayRecordArrayList is the list instance the adapter displays, and
	 * userPlayRecordArrayListTemp collects fetched records on worker threads. Example: page 1
	 * gives 10 records and page 2 gives 10 more, so the temp list holds 20 and
	 * LOAD_MORE_PLAY_RECORD_DATA_DONE rebuilds the displayed list with all 20.
	 */
	private ArrayList<UserPlayRecord> userPlayRecordArrayList = new ArrayList<UserPlayRecord>();
	private ArrayList<UserPlayRecord> userPlayRecordArrayListTemp = new ArrayList<UserPlayRecord>();
	/**
	 * Both are overwritten by every server response that is not null. sysTime is passed to the
	 * adapter, and allcount is cached with the list and compared with the cached size when the
	 * screen opens.
	 */
	private String sysTime;
	private int allcount;

	private MainPageReceiver mainPageReceiver;

	/**
	 * Holds the activity through WeakReferenceHandler and forwards each message to doHandlerStuff,
	 * which applies fetch results to the lists and views.
	 */
	myHandler handler= new myHandler(this);
	private static class myHandler extends WeakReferenceHandler<MainFoundPlayRecord> {
		public myHandler(MainFoundPlayRecord mainFoundPlayRecord){
			super(mainFoundPlayRecord);
		}
		@Override
		public void handleMessage(MainFoundPlayRecord mainFoundPlayRecord, Message msg) {
			mainFoundPlayRecord.doHandlerStuff(msg);
		}
	}

	/**
	 * Applies one posted result code. Success codes rebuild the displayed list from the temp list.
	 * INIT_* failure codes clear both lists, disable pull-down and show emptyView with an error
	 * image and text. Pull-down failures only end the refresh. Load-more failures roll back page
	 * and show the footer's tap-to-retry tip.
	 */
	public void doHandlerStuff(Message msg){
		switch (msg.what) {

			case INIT_CACHE_DATA_DONE:{

				Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据完成>>>>>>");
				 
				// The bundle is filled by startInitcacheDataTask under the same keys. The list
				// travels as a parcelable list, so UserPlayRecord must stay Parcelable.
				Bundle bundle = msg.getData();
				// These locals shadow the fields of the same names. This case uses the values read
				// from the cache, and copies the cached list into the field.
				boolean cacheDataFinish = bundle.getBoolean("cacheDataFinish");
				ArrayList<UserPlayRecord> userPlayRecordArrayListTemp = bundle.getParcelableArrayList("userPlayRecordArrayListTemp");
				String sysTime = bundle.getString("sysTime");
				int allcount = bundle.getInt("allcount");
				 
				if(cacheDataFinish){
					 
					Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
					
					 
					// Cached records exist, so pull-down is turned back on even if an earlier
					// failure case had disabled it.
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					
					 
					// The displayed list is emptied before the cached rows are copied in, so a
					// repeated cache message cannot duplicate rows.
					if(userPlayRecordArrayList != null && userPlayRecordArrayList.size() != 0){
						userPlayRecordArrayList.clear();
					}
					 
					if(userPlayRecordArrayListTemp != null && userPlayRecordArrayListTemp.size() > 0){
						for(int i=0;i<userPlayRecordArrayListTemp.size();i++){
							userPlayRecordArrayList.add(userPlayRecordArrayListTemp.get(i));
						}
						// The field temp list is replaced with the cached records. A later
						// load-more then appends after them, and LOAD_MORE_PLAY_RECORD_DATA_DONE
						// rebuilds the full list.
						this.userPlayRecordArrayListTemp.clear();
						this.userPlayRecordArrayListTemp.addAll(userPlayRecordArrayListTemp);
					}
					
					 
					// The load-more footer is attached only when more than six rows show. Example:
					// 10 cached rows attach it once, guarded by containFooterView. With 4 rows it
					// is detached, and removeFooterView on a footer that is not attached only
					// returns false.
					if(userPlayRecordArrayList != null && userPlayRecordArrayList.size() > 6){
						if(!containFooterView){
							listView.addFooterView(footerView);
							containFooterView = true;
						}
					}else{

						listView.removeFooterView(footerView);
						containFooterView = false;
					}

					// The adapter gets the sysTime read from the cache, held in the local, because
					// the field is set only by server responses.
					mainFoundPlayRecordAdapter.setSysTime(sysTime);
					mainFoundPlayRecordAdapter.setUserPlayRecordArrayList(userPlayRecordArrayList);
					mainFoundPlayRecordAdapter.notifyDataSetChanged();

					// Hides the loading text that onCreate showed and reveals the list.
					loadTextView.setVisibility(View.INVISIBLE);
					pullToRefreshListView.setVisibility(View.VISIBLE);
					pullToRefreshListView.onRefreshComplete();
					
					// 已登录且有网络时，自动刷新一次
					if(UserParamSharedPreference.getInstance().getUserLoginState(context) == 1){

						if (IdolUtil.checkNet(context)) {
							// The list jumps to its top, then a refresh is started through the
							// pull-to-refresh view. The 100 ms delayed post runs it after this
							// message has finished updating the list.
							pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
							listView.setSelection(0);
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									pullToRefreshListView.setRefreshing(false);
								}
							}, 100);

						}//if (IdolUtil.checkNet(context))
					}

				}else{
					 
					Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
					
					// No cached records. When online, a logged-in user fetches page 1 and a
					// logged-out user gets the INIT_NO_RESULT empty view. When offline, the
					// network-error view is shown.
					if (IdolUtil.checkNet(context)) {
						 
						if(UserParamSharedPreference.getInstance().getUserLoginState(context) == 1){
							startInitPlayRecordListDataTask(MODE_INIT_REFRESH);

						}else{

							handler.sendEmptyMessage(INIT_NO_RESULT);
						}
						
					} else {
						
						handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						
					}//if (IdolUtil.checkNet(context))
				}
				 
				// Cleared on both branches so the scroll listener can start a load-more.
				onLoadMore = false;
				
				break;
			}// /case INIT_CACHE_DATA_DONE:
			 
			case USER_UN_LOGIN:{
				
				Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
				
				// Ends the refresh indicator before control passes to
				// IdolUtil.jumpTouserMainWelLoginForce, which is posted for error code 10115.
				pullToRefreshListView.onRefreshComplete();
				
				IdolUtil.jumpTouserMainWelLoginForce();

				break;
			}// /case USER_UN_LOGIN:{
				
			// Posted when a logged-out user pulls down. It only stops the indicator and leaves the
			// rows as they are.
			case ON_REFRESH_COMPLETE:{
				Logger.LOG(TAG, "pullToRefreshListView refresh complete");
				pullToRefreshListView.onRefreshComplete();

				break;
			}// /case ON_REFRESH_COMPLETE:

			case INIT_PLAY_RECORD_DATA_DONE:{
				Logger.LOG(TAG, ">>>>++++++++++init_play_record_data_done>>>>");
				 
				// InitPlayRecordListDataTask has already put a non-empty page 1 into the temp
				// list, reset page to 1 and cached the list. Here that page replaces everything
				// shown.
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				
			 	if (userPlayRecordArrayList != null && userPlayRecordArrayList.size() != 0) {
					userPlayRecordArrayList.clear();
				}
				
				 
				if (userPlayRecordArrayListTemp != null && userPlayRecordArrayListTemp.size() > 0) {

					for(int i=0;i<userPlayRecordArrayListTemp.size();i++){
						userPlayRecordArrayList.add(userPlayRecordArrayListTemp.get(i));
					}// /for(int i=0;i<userPlayRecordArrayListTemp.size();i++)
					
				}//if(userPlayRecordArrayListTemp != null && userPlayRecordArrayListTemp.size() > 0)
				
				 
				// Same footer rule as the cache path: more than six rows attach the load-more
				// footer and fewer detach it.
				if(userPlayRecordArrayList != null && userPlayRecordArrayList.size() > 6){
					if(!containFooterView){
						listView.addFooterView(footerView);
						containFooterView = true;
					}
				}else{

					listView.removeFooterView(footerView);
					containFooterView = false;
				}
				
				mainFoundPlayRecordAdapter.setSysTime(sysTime);
				mainFoundPlayRecordAdapter.setUserPlayRecordArrayList(userPlayRecordArrayList);
				mainFoundPlayRecordAdapter.notifyDataSetChanged();
				
				loadTextView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();
				
				 
				// Server data is now shown, so the need-synchronization flag in shared preferences
				// is cleared.
				UserPlayRecordListParamSharedPreference.getInstance().setUserPlayRecordNeedsynchronization(context, false);
				
				onLoadMore = false;
				

				break;
			}//case INIT_PLAY_RECORD_DATA_DONE:
			 
			case INIT_PLAY_RECORD_DATA_NO_RESULT:{
				Logger.LOG(TAG, ">>>>++++++++++init_play_record_data_no_result>>>>");
				 
				// The server returned no records on the initial load. Pull-down is disabled and
				// the list gives way to emptyView, and a tap on its errorLinearLayout is how the
				// user retries.
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
				
				 
			 	// Both lists are emptied so the adapter reports no rows and the empty view is
			 	// shown.
			 	if (userPlayRecordArrayListTemp != null && userPlayRecordArrayListTemp.size() != 0) {
			 		userPlayRecordArrayListTemp.clear();
				}
				
			 	if (userPlayRecordArrayList != null && userPlayRecordArrayList.size() != 0) {
					userPlayRecordArrayList.clear();
				}
				
				 
				mainFoundPlayRecordAdapter.setSysTime(sysTime);
				mainFoundPlayRecordAdapter.setUserPlayRecordArrayList(userPlayRecordArrayList);
				mainFoundPlayRecordAdapter.notifyDataSetChanged();
				 
				// emptyView is shown in place of the list while the adapter has no rows.
				pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error_no_play_history));
				
				pullToRefreshListView.onRefreshComplete();
				loadTextView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				
				 
				UserPlayRecordListParamSharedPreference.getInstance().setUserPlayRecordNeedsynchronization(context, false);

				onLoadMore = false;

				break;
			}//case INIT_PLAY_RECORD_DATA_NO_RESULT:
				
			case LOAD_MORE_PLAY_RECORD_DATA_DONE:{
				Logger.LOG(TAG, ">>>>++++++++++load_more_play_record_data_done>>>>");
				 
				// Load-more has appended its page to the temp list, and the displayed list is
				// rebuilt from it. Footer attachment is left unchanged in this case.
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				
			 	if (userPlayRecordArrayList != null && userPlayRecordArrayList.size() != 0) {
					userPlayRecordArrayList.clear();
				}
				
				 
				if (userPlayRecordArrayListTemp != null && userPlayRecordArrayListTemp.size() > 0) {

					for(int i=0;i<userPlayRecordArrayListTemp.size();i++){
						userPlayRecordArrayList.add(userPlayRecordArrayListTemp.get(i));
					}// /for(int i=0;i<userPlayRecordArrayListTemp.size();i++)
					
				}//if(userPlayRecordArrayListTemp != null && userPlayRecordArrayListTemp.size() > 0)
				
				mainFoundPlayRecordAdapter.setSysTime(sysTime);
				mainFoundPlayRecordAdapter.setUserPlayRecordArrayList(userPlayRecordArrayList);
				mainFoundPlayRecordAdapter.notifyDataSetChanged();
				
				loadTextView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();
				 
				UserPlayRecordListParamSharedPreference.getInstance().setUserPlayRecordNeedsynchronization(context, false);

				onLoadMore = false;

				break;
			}//case LOAD_MORE_PLAY_RECORD_DATA_DONE:
			 
			// A null or empty load-more page. page is stepped back so the retry asks for the same
			// page again. Example: the task moved page from 1 to 2, this reply moves it back to 1,
			// and tapping the tip increments it to 2 again.
			case LOAD_MORE_PLAY_RECORD_DATA_FAIL:
				Logger.LOG(TAG, ">>>>++++++++++load_more_play_record_data_done>>>>");
				pullToRefreshListView.onRefreshComplete();
				
				onLoadMore = false;
				page--;
				// Hides the progress row and shows the tip; the tip's click listener retries the
				// load.
				loadMoreLinearLayout.setVisibility(View.INVISIBLE);
				loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
				loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
				break;

			// The load-more request ended in a RestException. It gets the same rollback and retry
			// tip as an empty page.
			case LOAD_MORE_PLAY_RECORD_DATA_ERROR:
				Logger.LOG(TAG, ">>>>++++++++++load_more_play_record_data_error>>>>");
				pullToRefreshListView.onRefreshComplete();
				
				onLoadMore = false;
				page--;
				loadMoreLinearLayout.setVisibility(View.INVISIBLE);
				loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
				loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
				break;

			// Posted when the initial load returns null, fails with codes 10114 or 10096 or an
			// unlisted code, or finds the user logged out. Both lists are cleared, pull-down is
			// disabled and emptyView shows the no-history image and text.
			case INIT_NO_RESULT:{
				Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
				 
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

				 
				if (userPlayRecordArrayListTemp != null && userPlayRecordArrayListTemp.size() != 0) {
					userPlayRecordArrayListTemp.clear();
				}

				 
				if (userPlayRecordArrayList != null && userPlayRecordArrayList.size() != 0) {
					userPlayRecordArrayList.clear();
				}

				 
				
				mainFoundPlayRecordAdapter.setSysTime(sysTime);
				mainFoundPlayRecordAdapter.setUserPlayRecordArrayList(userPlayRecordArrayList);
				mainFoundPlayRecordAdapter.notifyDataSetChanged();
				 
				pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error_no_play_history));
				
				pullToRefreshListView.onRefreshComplete();
				loadTextView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);

				 

				onLoadMore = false;

				break;
			}// case INIT_NO_RESULT:

			// A pull-down found nothing or failed on the server side. The list already shown stays
			// in place.
			case PULL_TO_REFRESH_NO_RESULT:{
				Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
				pullToRefreshListView.onRefreshComplete();

				onLoadMore = false;
				break;
			}// /case PULL_TO_REFRESH_NO_RESULT:

			// Undoes the page increment and shows the retry tip, as the FAIL and ERROR cases do.
			case LOAD_MORE_NO_RESULT:{
				Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
				pullToRefreshListView.onRefreshComplete();
				
				onLoadMore = false;
				page--;
				loadMoreLinearLayout.setVisibility(View.INVISIBLE);
				loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
				loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
				break;
			}// /case LOAD_MORE_NO_RESULT:

			// The initial load has no network. The reset is the same as INIT_NO_RESULT, but the
			// empty view shows the network-error image and text.
			case INIT_NETWORK_ERROR:{
				Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
				 
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

				 
				if (userPlayRecordArrayListTemp != null && userPlayRecordArrayListTemp.size() != 0) {
					userPlayRecordArrayListTemp.clear();
				}

				 
				if (userPlayRecordArrayList != null && userPlayRecordArrayList.size() != 0) {
					userPlayRecordArrayList.clear();
				}

				
				mainFoundPlayRecordAdapter.setSysTime(sysTime);
				mainFoundPlayRecordAdapter.setUserPlayRecordArrayList(userPlayRecordArrayList);
				mainFoundPlayRecordAdapter.notifyDataSetChanged();
				 
				pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
				mainFoundPlayRecordAdapter.notifyDataSetChanged();
				
				pullToRefreshListView.onRefreshComplete();
				loadTextView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);

				 

				onLoadMore = false;

				break;
			}// case INIT_NETWORK_ERROR:

			// A pull-down without network keeps the current rows and only shows a toast.
			case ON_REFRESH_NETWORK_ERROR:{
				Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
				pullToRefreshListView.onRefreshComplete();
				
				UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));

				onLoadMore = false;

				break;
			}// /case ON_REFRESH_NETWORK_ERROR:

			// Same rollback as the other load-more failures, except the tip shows the
			// network-error text.
			case LOAD_MORE_NETWORK_ERROR:{
				Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
				pullToRefreshListView.onRefreshComplete();
				
				onLoadMore = false;
				page--;
				loadMoreLinearLayout.setVisibility(View.INVISIBLE);
				loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
				loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
				break;
			}// /case LOAD_MORE_NETWORK_ERROR

			// A timeout on the initial load, posted for codes 10099 and 10098. The lists are
			// cleared, pull-down is disabled and emptyView shows the timeout text that invites a
			// retry.
			case INIT_TIMEOUT_ERROR:{
				Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
				 
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

				 
				if (userPlayRecordArrayListTemp != null && userPlayRecordArrayListTemp.size() != 0) {
					userPlayRecordArrayListTemp.clear();
				}

				 
				if (userPlayRecordArrayList != null && userPlayRecordArrayList.size() != 0) {
					userPlayRecordArrayList.clear();
				}

				
				mainFoundPlayRecordAdapter.setSysTime(sysTime);
				mainFoundPlayRecordAdapter.setUserPlayRecordArrayList(userPlayRecordArrayList);
				mainFoundPlayRecordAdapter.notifyDataSetChanged();
				 
				pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
				mainFoundPlayRecordAdapter.notifyDataSetChanged();
				
				pullToRefreshListView.onRefreshComplete();
				loadTextView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);

				 

				onLoadMore = false;

				break;
			}// /case INIT_TIMEOUT_ERROR:

			// A pull-down timeout keeps the shown rows and reports the timeout in a toast.
			case PULL_TO_REFRESH_TIMEOUT_ERROR:{
				Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
				pullToRefreshListView.onRefreshComplete();
				
				UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));

				onLoadMore = false;
				break;
			}// /case PULL_TO_REFRESH_TIMEOUT_ERROR:

			case LOAD_MORE_TIMEOUT_ERROR:{
				Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
				pullToRefreshListView.onRefreshComplete();
				
				UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
				
				break;
			}// /case LOAD_MORE_TIMEOUT_ERROR:

		}//switch (msg.what)
	}

	/**
	 * Builds the screen, wires the listeners and the receiver, then starts the cache read. The
	 * list stays hidden behind loadTextView until a handler case reveals it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
		// requestWindowFeature must run before setContentView, because Android throws once content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.idol_main_found_play_record);
		context = this;

		IdolApplicationManager.getInstance().addActivity(this);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(context);

		try {
			getIntent().getExtras();
		} catch (Exception e) {
			e.printStackTrace();
		}// /try

		titleBarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
		actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		returnTextView = (TextView) findViewById(R.id.tv_return);
		titleTextView = (TextView) findViewById(R.id.tv_title);
		pullToRefreshListRelativeLayout = (RelativeLayout) findViewById(R.id.rl_pull_refresh_list);
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		loadTextView = (TextView) findViewById(R.id.tv_load);
		transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);

		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(context);

		 
		// The loading text stays visible and the list stays hidden until doHandlerStuff applies
		// the first result.
		loadTextView.setVisibility(View.VISIBLE);
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		
		// emptyView is inflated without a parent and is handed to the list by setEmptyView in the
		// INIT_* failure cases.
		this.emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
		this.emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		this.emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		this.errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);

		// footerView holds the load-more progress row and the tap-to-retry tip. It is attached to
		// the list later, and only when more than six rows show.
		footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more, null);
		this.loadMoreRelativeLayout = (RelativeLayout) footerView.findViewById(R.id.rl_load_more);
		this.loadMoreLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_load_more);
		this.loadMoreProgressBar = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
		this.loadMoreTextView = (TextView) footerView.findViewById(R.id.tv_load_more);
		loadMoreErrorTipLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_error_tip);
		loadMoreErrorTipTextView = (TextView) footerView.findViewById(R.id.tv_error_tip);

		 
		loadMoreProgressBar.setVisibility(View.GONE);
		
		 
		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				finish();
			}
		});// /actionbarReturnLinearLayout.setOnClickListener
		
		 
		// A tap on the footer tip acts only while the tip is visible and the progress row is
		// hidden, which is the state the load-more failure cases leave behind.
		loadMoreErrorTipLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
				if (loadMoreLinearLayout.getVisibility() == View.INVISIBLE
						&& loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE) {
					loadMoreLinearLayout.setVisibility(View.VISIBLE);
					loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);

					if (IdolUtil.checkNet(context)) {// 有可用的网络

						// onLoadMore is cleared just before the check below, so a tap with network
						// always starts a new load-more.
						onLoadMore = false;
						loadMoreLinearLayout.setVisibility(View.VISIBLE);
						loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);

						if (!onLoadMore) {
							Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");

							startLoadMorePlayRecordListDataTask();

						} else {
							Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
						}// if(!onLoadMore)

					} else {// 无可用的网络

						// Offline. The progress row stays visible for 480 ms, then the tip comes
						// back with the network-error text.
						onLoadMore = false;
						handler.postDelayed(new Runnable() {

							public void run() {
								loadMoreLinearLayout.setVisibility(View.INVISIBLE);
								loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
								loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));

							}
						}, 480);

					}// if (IdolUtil.checkNet(context))

				}
			}
		});// /loadMoreErrorTipLinearLayout.setOnClickListener

		 
		// A tap on the empty view's error area reloads page 1 from scratch. The temp list, page,
		// offset and onLoadMore are reset before the page-1 task runs, or before INIT_NO_RESULT is
		// posted for a logged-out user.
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++errorLinearLayout onClick>>>>>>");
				 
				// Shows the loading text while the retry runs. Each INIT result case makes the
				// list visible again.
				loadTextView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);

				if (IdolUtil.checkNet(context)) {

					if (userPlayRecordArrayListTemp != null && userPlayRecordArrayListTemp.size() > 0) {
						userPlayRecordArrayListTemp.clear();
					}//if (userPlayRecordArrayListTemp != null && userPlayRecordArrayListTemp.size() > 0)

					page = 1;
					offset = null;
					onLoadMore = false;

					currentMode = MODE_INIT_REFRESH;

					if(UserParamSharedPreference.getInstance().getUserLoginState(context) == 1){
						startInitPlayRecordListDataTask(MODE_INIT_REFRESH);
					}else{
						handler.sendEmptyMessage(INIT_NO_RESULT);
					}

				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}// /if (IdolUtil.checkNet(context))
			}
		});// /errorLinearLayout.setOnClickListener
		
		 
		// The inner ListView gets the adapter, the footer and the scroll listener, and the
		// pull-to-refresh wrapper handles the pull gesture.
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// sysTime is still null at this point, and the handler cases pass it to the adapter again
		// later. The adapter keeps this list instance, and later cases refill it before notifying.
		mainFoundPlayRecordAdapter = new MainFoundPlayRecordAdapter(context, sysTime, userPlayRecordArrayList);
		listView.setAdapter(mainFoundPlayRecordAdapter);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

				// The adapter is marked busy while the list is touched or flung. When scrolling
				// stops it is marked idle and redrawn.
				switch (scrollState) {
					case SCROLL_STATE_IDLE:
						mainFoundPlayRecordAdapter.setBusy(false);
						mainFoundPlayRecordAdapter.notifyDataSetChanged();

						 
						// A load-more starts only when scrolling stops with the last adapter
						// position visible. getCount includes any header and footer views, so with
						// the footer attached the footer row is that last position.
						if (view.getLastVisiblePosition() == view.getCount() - 1) {

							if (!onLoadMore) {
								Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");

								if (IdolUtil.checkNet(context)) {// 有可用的网络

									loadMoreLinearLayout.setVisibility(View.VISIBLE);
									loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);

									startLoadMorePlayRecordListDataTask();

								} else {// 无可用的网络

									// Offline at the end of the list. No request is sent, and the
									// footer tip shows the network-error text until it is tapped.
									onLoadMore = false;
									loadMoreLinearLayout.setVisibility(View.INVISIBLE);
									loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
									loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));

								}

							} else {
								Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
							}// if(!onLoadMore)

						}// /if (view.getLastVisiblePosition() == view.getCount() - 1)
						
						break;
					case SCROLL_STATE_FLING:
						mainFoundPlayRecordAdapter.setBusy(true);
						break;

					case SCROLL_STATE_TOUCH_SCROLL:
						mainFoundPlayRecordAdapter.setBusy(true);

						break;
					
				}//switch (scrollState)
				

			}
 
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				 
			}
		});//listView.setOnScrollListener

		// Only pull-down is enabled here. The handler cases later switch the mode between
		// PULL_FROM_START and DISABLED.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");
				 
				// When online, a logged-in user reloads page 1 in pull-down mode, so a failed
				// request keeps the current list. A logged-out user only has the indicator stopped
				// through ON_REFRESH_COMPLETE.
				if(IdolUtil.checkNet(context)){

					// A pull-down asks for page 1. Its non-empty page-1 response replaces the
					// accumulated list and restarts paging there.
					offset = null;
					onLoadMore = false;

					currentMode = MODE_PULL_DOWN_REFRESH;
					
					if(UserParamSharedPreference.getInstance().getUserLoginState(context) == 1){
						startInitPlayRecordListDataTask(MODE_PULL_DOWN_REFRESH);
					}else{
						Logger.LOG(TAG, "用户未登录，刷新结束...");
						handler.sendEmptyMessage(ON_REFRESH_COMPLETE);
					}
								
				}else{

					// An offline pull-down keeps the list and shows a toast through
					// ON_REFRESH_NETWORK_ERROR.
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}// /if(IdolUtil.checkNet(context))
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");
				 
			}
		});// / pullToRefreshListView.setOnRefreshListener(new
		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			
			@Override
			public void onLastItemVisible() {
				Logger.LOG(TAG, ">>>>onLastItemVisible>>>>");

			}
		});// /pullToRefreshListView.setOnLastItemVisibleListener(new
		pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {

			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
				 
			}
		});

		///////////////////////////////动态注册MainPageReceiver／start///////////////////////////////////////
		IntentFilter intentFilter = new IntentFilter();
		// The receiver closes this screen when it gets the activity_finish broadcast. It is
		// unregistered in onDestroy.
		intentFilter.addAction("activity_finish");
		mainPageReceiver = new MainPageReceiver();
		context.registerReceiver(mainPageReceiver, intentFilter);
		///////////////////////////////动态注册MainPageReceiver／end///////////////////////////////////////

		 
		UserPlayRecordListParamSharedPreference.getInstance().setUserPlayRecordcontainNew(context, false);
		 
		currentMode = MODE_INIT_REFRESH;
		Logger.LOG(TAG, ">>>>++++++userPlayRecordNeedsynchronization ==" + UserPlayRecordListParamSharedPreference.getInstance().getUserPlayRecordNeedsynchronization(context));
		 
		// Reads the cache on a worker thread. Its INIT_CACHE_DATA_DONE message decides between
		// showing cached rows and fetching page 1.
		startInitcacheDataTask();
	}

	@Override
	public void onResume() {
		super.onResume();
		Logger.LOG(TAG, ">>>>++++++onResume>>>>");

	}// /public void onResume()

	@Override
	public void onPause() {
		super.onPause();
		Logger.LOG(TAG, ">>>>++++++onPause>>>>");
		 

	}// /public void onPause()

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>++++++onDestroy>>>>");
		///////////////////////////////动态注册MainPageReceiver／start///////////////////////////////////////
		try {
			// Unregisters the receiver registered in onCreate. The catch absorbs the
			// IllegalArgumentException Android throws for a receiver that is not registered.
			if (mainPageReceiver != null) {
				context.unregisterReceiver(mainPageReceiver);
			}//if (mainPageReceiver != null)

		} catch (Exception e) {
			e.printStackTrace();
		}//try
		///////////////////////////////动态注册MainPageReceiver／end///////////////////////////////////////
	}// /public void onDestroy()


	 
	/**
	 * Reads the cached list, sysTime and allcount from shared preferences on a new thread and
	 * posts them in a Bundle with INIT_CACHE_DATA_DONE. cacheDataFinish is true only for a
	 * non-empty list. loadFinish is set when that list's size equals allcount, as with 10 cached
	 * records and an allcount of 10.
	 */
	public void startInitcacheDataTask() {
		
		new Thread(new Runnable() {
			public void run() {
				ArrayList<UserPlayRecord> userPlayRecordArrayListTemp = UserPlayRecordListParamSharedPreference.getInstance().getUserPlayRecordArrayList(context);
				String sysTime = UserPlayRecordListParamSharedPreference.getInstance().getUserPlayRecordsysTime(context);
				int allcount = UserPlayRecordListParamSharedPreference.getInstance().getUserPlayRecordAllcount(context);
				boolean cacheDataFinish = false;
				 
				if (userPlayRecordArrayListTemp != null && userPlayRecordArrayListTemp.size() > 0) {
					Logger.LOG(TAG, ">>>>>>>===userPlayRecordArrayListTemp ==" + userPlayRecordArrayListTemp);
					cacheDataFinish = true;
				} else {
					Logger.LOG(TAG, ">>>>>>>===userPlayRecordArrayListTemp == null>>>>>>>");
					cacheDataFinish = false;
				}
				 
				if(cacheDataFinish && userPlayRecordArrayListTemp.size() == allcount){
					loadFinish = true;
				}
				 
				// The values travel in the bundle, not in fields, and the handler reads them back
				// under the same keys.
				Message msg = Message.obtain();
				msg.what = INIT_CACHE_DATA_DONE;
				Bundle bundle = new Bundle();
				bundle.putBoolean("cacheDataFinish", cacheDataFinish);
				bundle.putParcelableArrayList("userPlayRecordArrayListTemp", userPlayRecordArrayListTemp);
				bundle.putString("sysTime", sysTime);
				bundle.putInt("allcount", allcount);
				msg.setData(bundle);
				handler.sendMessage(msg);
			}
		}).start();
	}


	
	/**
	 * Starts a page-1 fetch on its own thread. The mode decides which result codes its empty
	 * replies and failures post.
	 */
	public void startInitPlayRecordListDataTask(int mode) {
		Logger.LOG(TAG, ">>>>>>++++++startInitPlayRecordListDataTask" + ">>>>>>>>>>>>>");
		InitPlayRecordListDataTask initPlayRecordListDataTask = new InitPlayRecordListDataTask(mode);
		initPlayRecordListDataTask.start();

	}// / public void startInitPlayRecordListDataTask(int mode)

	
	/**
	 * Starts a fetch of the next page on its own thread. That thread increments page and sets
	 * onLoadMore itself.
	 */
	public void startLoadMorePlayRecordListDataTask() {
		Logger.LOG(TAG, ">>>>>>++++++startLoadMorePlayRecordListDataTask" + ">>>>>>>>>>>>>");
		LoadMorePlayRecordListDataTask loadMorePlayRecordListDataTask = new LoadMorePlayRecordListDataTask();

		loadMorePlayRecordListDataTask.start();
	}// /public void startLoadMorePlayRecordListDataTask()


	
	/**
	 * Requests page 1 with count records. A non-empty list replaces the temp list, resets page, is
	 * cached, and posts INIT_PLAY_RECORD_DATA_DONE.
	 */
	class InitPlayRecordListDataTask extends Thread {

		/**
		 * Set at construction. It selects between the INIT_* codes and the pull-down result codes.
		 */
		private int mode;

		 
		 
		public int getMode() {
			return mode;
		}

		 
		 
		public void setMode(int mode) {
			this.mode = mode;
		}


		public InitPlayRecordListDataTask(int mode) {
			this.mode = mode;

		}

		@Override
		public void run() {
			super.run();

			// Every request built here carries the device identifiers and the VPN state, along
			// with page 1 and count.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());

			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);

			int vpncheck=IdolUtil.onVpnstate(context);
			UserPlayRecordListRequest userPlayRecordListRequest = new UserPlayRecordListRequest.Builder(channelId, imei, mac, 1, count,vpncheck).create();

			restHttpUtil.request(userPlayRecordListRequest, new ResponseListener<UserPlayRecordListResponse>() {

				@Override
				public void onComplete(UserPlayRecordListResponse userPlayRecordListResponse) {
					 
					// A null response posts INIT_NO_RESULT or PULL_TO_REFRESH_NO_RESULT. An empty
					// list posts INIT_PLAY_RECORD_DATA_NO_RESULT instead, which also clears the
					// synchronization flag.
					if (userPlayRecordListResponse != null) {
						Logger.LOG(TAG, ">>>>>>++++++UserPlayRecordListResponse != null");
						UserPlayRecord[] userPlayRecordItemList = userPlayRecordListResponse.list;

						// sysTime and allcount are overwritten even when the list turns out to be
						// empty.
						sysTime = userPlayRecordListResponse.sys_time;
						allcount = userPlayRecordListResponse.allcount;
						Logger.LOG(TAG, ">>>>>>++++++userPlayRecordItemList ==" + userPlayRecordItemList);
						Logger.LOG(TAG, ">>>>>>++++++sysTime ==" + sysTime);
						Logger.LOG(TAG, ">>>>>>++++++allcount ==" + allcount);

						 
						if (userPlayRecordItemList != null && userPlayRecordItemList.length > 0) {
							// A non-empty page-1 response replaces whatever pages were accumulated before.
							if (userPlayRecordArrayListTemp != null && userPlayRecordArrayListTemp.size() > 0) {
								userPlayRecordArrayListTemp.clear();
							}// /if (userPlayRecordArrayListTemp != null && userPlayRecordArrayListTemp.size() > 0)
							// page goes back to 1, so the next load-more asks for page 2.
							page = 1;

							Logger.LOG(TAG, ">>>>>>++++++userPlayRecordItemList.length > 0 ++++++");
							Logger.LOG(TAG, ">>>>>>++++++userPlayRecordItemList.length ==" + userPlayRecordItemList.length);

							for (int i = 0; i < userPlayRecordItemList.length; i++) {

								UserPlayRecord userPlayRecord = userPlayRecordItemList[i];
								Logger.LOG(TAG, ">>>>>>=========+++++userPlayRecord ==" + userPlayRecord);
								
								// A getType of 1 maps to item type 1; a getType of 0 or any other
								// value maps to item type 0.
								if(userPlayRecord != null && userPlayRecord.getType() == 0){
									Logger.LOG(TAG, ">>>>>>=========+++++userPlayRecord.getType == UserPlayRecord.USER_PLAY_RECORD_TYPE_TELEVISION ==");
									userPlayRecord.setItemType(0);
								}else if(userPlayRecord != null && userPlayRecord.getType() == 1){
									Logger.LOG(TAG, ">>>>>>=========+++++userPlayRecord.getType == UserPlayRecord.USER_PLAY_RECORD_TYPE_TV ==");
									userPlayRecord.setItemType(1);
								}else{
									Logger.LOG(TAG, ">>>>>>=========+++++userPlayRecord.getType == error ==");
									userPlayRecord.setItemType(0);
								}

								userPlayRecordArrayListTemp.add(userPlayRecord);

							}/// / for(int i=0;i<userPlayRecordItemList.length;i++){

							 
							// Caches the new page-1 list together with sysTime and allcount, so
							// the next open can show it before any request runs.
							UserPlayRecordListParamSharedPreference.getInstance().setUserPlayRecordArrayList(context, userPlayRecordArrayListTemp);
							UserPlayRecordListParamSharedPreference.getInstance().setUserPlayRecordsysTime(context, sysTime);
							UserPlayRecordListParamSharedPreference.getInstance().setUserPlayRecordAllcount(context, allcount);

							handler.sendEmptyMessage(INIT_PLAY_RECORD_DATA_DONE);
							
						} else {// /if(userPlayRecordItemList != null
								// && userPlayRecordItemList.length > 0)
							Logger.LOG(TAG, ">>>>>>++++++userPlayRecordItemList.length == 0 ++++++");

							// Page 1 came back empty. Initial loads show the empty view, and
							// pull-downs keep the current list.
							switch (mode) {
							case MODE_INIT_REFRESH:
								handler.sendEmptyMessage(INIT_PLAY_RECORD_DATA_NO_RESULT);
								break;
							case MODE_PULL_DOWN_REFRESH:
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								break;

							default:
								break;
							}//switch (mode)

						}// /if(userPlayRecordItemList != null &&
							// userPlayRecordItemList.length > 0)

					} else {// /if(userPlayRecordListResponse != null)
						Logger.LOG(TAG, ">>>>>>++++++UserPlayRecordListResponse == null");

						switch (mode) {

							case MODE_INIT_REFRESH:
								handler.sendEmptyMessage(INIT_NO_RESULT);
								break;
							case MODE_PULL_DOWN_REFRESH:
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								break;

							default:
								break;
						}//switch (mode)

					}//// /if(userPlayRecordListResponse != null)

				}// /onComplete(UserPlayRecordListResponse userPlayRecordListResponse)

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG,">>>>++++++RestException ==" + e.toString());

					// Code 10115 sends the user to the forced login screen, and 10114 maps to a
					// no-result state. The network codes map to network errors, 10099 and 10098 map to
					// timeouts, and 10096 and any other code map to a no-result state. Each is
					// split by mode.
					int errorNum = e.getCode();
					switch (errorNum) {
					case 10115:// 没有登陆的错误码
						Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(USER_UN_LOGIN);
						break;
					case 10114:// 登陆失败的错误码
						Logger.LOG(TAG,">>>>++++++onRestException 登陆失败>>>>");

						switch (mode) {

							case MODE_INIT_REFRESH:
								handler.sendEmptyMessage(INIT_NO_RESULT);
								break;
							case MODE_PULL_DOWN_REFRESH:
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								break;

							default:
								break;
						}//switch (mode)

						break;

					case 10094:// 网络不可用的错误码
						Logger.LOG(TAG,">>>>++++++onRestException 网络不可用>>>>");

						switch (mode) {

							case MODE_INIT_REFRESH:
								handler.sendEmptyMessage(INIT_NETWORK_ERROR);
								break;
							case MODE_PULL_DOWN_REFRESH:
								handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
								break;

							default:
								break;
						}//switch (mode)

						break;
					case 10097:// 网络错误的错误码
						Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
						switch (mode) {

							case MODE_INIT_REFRESH:
								handler.sendEmptyMessage(INIT_NETWORK_ERROR);
								break;
							case MODE_PULL_DOWN_REFRESH:
								handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
								break;

							default:
								break;
						}//switch (mode)

						break;

					case 10099:// 请求错误的错误码
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");

						switch (mode) {

							case MODE_INIT_REFRESH:
								handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
								break;
							case MODE_PULL_DOWN_REFRESH:
								handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
								break;

							default:
								break;
						}//switch (mode)
						break;

					case 10098:// 服务器响应错误的错误码
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");

						switch (mode) {

							case MODE_INIT_REFRESH:
								handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
								break;
							case MODE_PULL_DOWN_REFRESH:
								handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
								break;

							default:
								break;
						}//switch (mode)
						break;

					case 10096:// 服务器错误的错误码
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");

						switch (mode) {

							case MODE_INIT_REFRESH:
								handler.sendEmptyMessage(INIT_NO_RESULT);
								break;
							case MODE_PULL_DOWN_REFRESH:
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								break;

							default:
								break;
						}//switch (mode)
						break;

					default:

						switch (mode) {

							case MODE_INIT_REFRESH:
								handler.sendEmptyMessage(INIT_NO_RESULT);
								break;
							case MODE_PULL_DOWN_REFRESH:
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								break;

							default:
								break;
						}//switch (mode)

						break;
					}//switch(errorNum)

				}//onRestException(RestException e)
				
			});// /restHttpUtil.request(userPlayRecordListRequest,new
		}// /public void run()
	}// /class InitPlayRecordListDataTask extends Thread

	
	/**
	 * Fetches the next page and appends its records to the temp list. It posts
	 * LOAD_MORE_PLAY_RECORD_DATA_DONE on success, FAIL for a null or empty reply and ERROR for any
	 * RestException. The handler clears onLoadMore in answer to each of these.
	 */
	class LoadMorePlayRecordListDataTask extends Thread {

		 
		public LoadMorePlayRecordListDataTask() {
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


			// page is incremented before the request, and the handler's failure cases decrement
			// it. Example: after page 1, this request asks for page 2.
			page++;
			Logger.LOG(TAG, ">>>>>++++++page ==" + page);
			
			// Set here on the worker thread, so the scroll listener skips further load-more starts
			// until the handler clears the flag.
			onLoadMore = true;

			int vpncheck=IdolUtil.onVpnstate(context);
			UserPlayRecordListRequest userPlayRecordListRequest = new UserPlayRecordListRequest.Builder(channelId, imei, mac, page, count,vpncheck).create();

			restHttpUtil.request(userPlayRecordListRequest, new ResponseListener<UserPlayRecordListResponse>() {

				@Override
				public void onComplete(UserPlayRecordListResponse userPlayRecordListResponse) {
					// / 处理数据
					if (userPlayRecordListResponse != null) {
						Logger.LOG(TAG, ">>>>>>++++++UserPlayRecordListResponse != null");
						// The list may be null, and the check below treats null the same as an
						// empty page.
						UserPlayRecord[] userPlayRecordItemList = userPlayRecordListResponse.list;

						sysTime = userPlayRecordListResponse.sys_time;
						allcount = userPlayRecordListResponse.allcount;

						Logger.LOG(TAG, ">>>>>>++++++userPlayRecordItemList ==" + userPlayRecordItemList);
						Logger.LOG(TAG, ">>>>>>++++++sysTime ==" + sysTime);
						Logger.LOG(TAG, ">>>>>>++++++allcount ==" + allcount);

                          if (userPlayRecordItemList != null
								&& userPlayRecordItemList.length > 0) {
								Logger.LOG(TAG, ">>>>>>++++++userPlayRecordItemList.length > 0 ++++++");
                              Logger.LOG(TAG, ">>>>>>++++++userPlayRecordItemList.length ==" + userPlayRecordItemList.length);

                              for (int i = 0; i < userPlayRecordItemList.length; i++) {

                                  UserPlayRecord userPlayRecord = userPlayRecordItemList[i];
                                 Logger.LOG(TAG, ">>>>>>=========+++++userPlayRecord ==" + userPlayRecord);

                                  // Same type mapping as the page-1 task: 1 maps to item type 1,
                                  // and anything else maps to item type 0.
                                  if(userPlayRecord != null && userPlayRecord.getType() == 0){
                                      Logger.LOG(TAG, ">>>>>>=========+++++userPlayRecord.getType == UserPlayRecord.USER_PLAY_RECORD_TYPE_TELEVISION ==");
                                      userPlayRecord.setItemType(0);
                                 }else if(userPlayRecord != null && userPlayRecord.getType() == 1){
                                     Logger.LOG(TAG, ">>>>>>=========+++++userPlayRecord.getType == UserPlayRecord.USER_PLAY_RECORD_TYPE_TV ==");
		                             userPlayRecord.setItemType(1);
                                  }else{
                                     Logger.LOG(TAG, ">>>>>>=========+++++userPlayRecord.getType == error ==");
		                             userPlayRecord.setItemType(0);
		                          }

                                  // Appended, not replaced, so the temp list keeps the earlier
                                  // pages and the handler can rebuild the full list from it.
                                  userPlayRecordArrayListTemp.add(userPlayRecord);

		                            }/// / for(int i=0;i<userPlayRecordItemList.length;i++){

                                  handler.sendEmptyMessage(LOAD_MORE_PLAY_RECORD_DATA_DONE);

                            } else {// /if(userPlayRecordItemList != null &&userPlayRecordItemList.length > 0)
								Logger.LOG(TAG, ">>>>>>++++++userPlayRecordItemList.length == 0 ++++++");
		                       // An empty page posts FAIL, which rolls page back and shows the
		                       // retry tip.
		                       handler.sendEmptyMessage(LOAD_MORE_PLAY_RECORD_DATA_FAIL);
		                     }// /if(userPlayRecordItemList != null && userPlayRecordItemList.length > 0)

                     } else {// /if(userPlayRecordListResponse != null)
						Logger.LOG(TAG, ">>>>>>++++++UserPlayRecordListResponse == null");
		                handler.sendEmptyMessage(LOAD_MORE_PLAY_RECORD_DATA_FAIL);

                         }// /if(userPlayRecordListResponse != null)

               }// /onComplete(UserPlayRecordListResponse userPlayRecordListResponse)

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG,">>>>>>++++++RestException ==" + e.toString());
					// Every error code is handled the same way here, unlike the page-1 task, which
					// splits errors by code and mode.
					handler.sendEmptyMessage(LOAD_MORE_PLAY_RECORD_DATA_ERROR);

				}//onRestException(RestException e)
				
			});// /restHttpUtil.request(userPlayRecordListRequest,new
		}// /public void run()
	}// /class LoadMorePlayRecordListDataTask extends Thread


	/**
	 * Receives the activity_finish broadcast registered in onCreate and finishes this activity.
	 */
	class MainPageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			String intentAction = intent.getAction();

			if (intentAction.equals("activity_finish")) {// 关闭当前页面
				Logger.LOG(TAG, ">>>>>>>>>>=====activity_finish>>>>>>");
				finish();
			}// /if(intentAction.equals("activity_finish"))

		}//onReceive(Context context, Intent intent)
	}//class MainPageReceiver extends BroadcastReceiver
}
