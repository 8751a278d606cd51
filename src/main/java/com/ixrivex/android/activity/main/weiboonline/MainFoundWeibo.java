/*
 * Shows one day's online records for a star: a 24-hour horizontal timeline of when the star was
 * online, the list of records, and a paged comment list, all inside a pull-to-refresh list.
 * Loading runs on plain threads in a fixed chain. InitWeiboOnlineDataTask fetches the records,
 * then ProcessWeiboDataTask (or the empty-result path) turns them into runs of timeline pixels,
 * then InitWeiboOnlinecommentDataTask fetches the first comment page. Each step hands off to the
 * next by posting a message code to handler, whose doHandlerStuff updates the views and the
 * adapter. Worker threads fill the temp lists and set sysTime, allcount, offset and loadFinish,
 * and the handler copies the temp lists into the displayed lists the adapter shows. One instance
 * exists per view-pager page, all registered for the same broadcast actions, and most receiver
 * branches load or show dialogs only when the broadcast's page position equals this fragment's
 * viewpagerPosition.
 */
package com.ixrivex.android.activity.main.weiboonline;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.main.dialog.WeiboOnlineDeleteFailDialog;
import com.ixrivex.android.activity.main.dialog.WeiboOnlineDeleteIngDialog;
import com.ixrivex.android.activity.main.dialog.WeiboOnlineDeletesuccessDialog;
import com.ixrivex.android.apis.StarWeiboOnlineCommentDeleteRequest;
import com.ixrivex.android.apis.StarWeiboOnlineCommentDeleteResponse;
import com.ixrivex.android.apis.StarWeiboOnlineCommentListRequest;
import com.ixrivex.android.apis.StarWeiboOnlineCommentListResponse;
import com.ixrivex.android.apis.StarWeiboOnlineRequest;
import com.ixrivex.android.apis.StarWeiboOnlineResponse;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarInfoWeiboOnline;
import com.ixrivex.android.apis.bean.StarWeiboOnline;
import com.ixrivex.android.apis.bean.StarWeiboOnlineComment;
import com.ixrivex.android.apis.bean.StarWeiboOnlineGraduation;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnPullEventListener;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.State;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//发现微博
public class MainFoundWeibo extends BaseFragment {

	private static final String TAG = "MainFoundWeibo";
	
	public static final String TITLE_KEY = "com.ixrivex.android.TITLE";
	/**
	 * Argument key for this fragment's view-pager page index. onViewCreated reads it into
	 * viewpagerPosition, which is compared against the position carried by each broadcast.
	 */
	public static final String POSITION_KEY = "com.ixrivex.android.POSITION";
	
	/**
	 * Two hours in milliseconds, 7,200,000. The timeline cuts the day into TOTAL_PART parts of
	 * this length, so 12 parts of 2 h cover the 24 hours after weiboDateBeginTime.
	 */
	private static final int PER_PART_TIME = 60*60*2*1000;//间隔两个小时
	private static final int TOTAL_DATE_IN_MILLI = 86400000;//24*60*60*1000根据微博数据日期起始值算起,1天=86400000ms
	private static final int TOTAL_PART = 12;//十二等分
	
	/**
	 * Message codes handled by doHandlerStuff. The first two chain the timeline steps, and the
	 * next two end a first-page or a load-more comment fetch. The values only need to be distinct,
	 * since they are switch labels.
	 */
	private final static int INIT_WEIBO_ONLINE_DATA_DONE = 0x05c2;
	private final static int INIT_WEIBO_ONLINE_TABLE_DATA_DONE = 0x05c4;//初始化微博横向，竖向数据
	private final static int INIT_WEIBO_COMMENT_DONE = 10741;
	private final static int LOAD_MORE_WEIBO_COMMENT_DONE = 10742;
	
	/**
	 * Failure codes. INIT_NETWORK_ERROR replaces the whole page with the error layout. The other
	 * two keep the list and only end the pull and show a toast.
	 */
	private final static int INIT_NETWORK_ERROR = 10174;//初始化时，网络异常													  
	private final static int ON_REFRESH_NETWORK_ERROR = 101718; //下拉刷新时，网络异常
	private final static int LOAD_MORE_WEIBO_COMMENT_NETWORK_ERROR = 10748;//加载更多微博评论数据，网络错误
	
	
	/**
	 * No-result codes. INIT_WEIBO_ONLINE_TABLE_DATA_NO_RESULT is posted after the empty-timeline
	 * path and still goes on to fetch comments. The comment no-result code is also posted after a
	 * failed first-page request.
	 */
	private final static int INIT_WEIBO_ONLINE_TABLE_DATA_NO_RESULT = 10173;//初始化微博在线表格数据，没有返回结果
	private final static int INIT_WEIBO_COMMENT_NO_RESULT = 10743;//没有微博评论数据
	private final static int LOAD_MORE_WEIBO_COMMENT_NO_RESULT = 10746;

	
	/**
	 * Dialog-visibility codes carry arg1 = 1 to show and any other value to dismiss. The success
	 * and fail variants first post a dismissal of the in-progress dialog.
	 */
	private final static int SET_DELETE_COMMENT_ON_DIALOG_VISIBILITY = 0x4cf5;//删除微博评论
	private final static int SET_DELETE_COMMENT_SUCCESS_DIALOG_VISIBILITY = 0x4cf6;//删除微博评论成功
	private final static int SET_DELETE_COMMENT_FAIL_DIALOG_VISIBILITY = 0x4cf7;//删除微博评论失败
	
	
	/**
	 * Outcome codes for a delete request. Success schedules the success dialog's dismissal and
	 * broadcasts a refresh. Failure toasts the text passed in the message data under msg_data.
	 */
	private final static int SEND_DELETE_COMMENT_SUCCESS = 0x4cf8;//删除成功
	private final static int SEND_DELETE_COMMENT_FAIL = 0x4cfb;//删除失败

	
	/**
	 * Which load the error layout's click retries. MODE_INIT_REFRESH replays the init broadcast,
	 * and MODE_MANUAL_REFRESH replays the refresh broadcast with starid. The receiver sets it on
	 * init, refresh and publish.
	 */
	private final static int MODE_INIT_REFRESH = 1001;
	private final static int MODE_MANUAL_REFRESH = 1002;

	
	/**
	 * Loading overlay parts. Every load-start path starts the spinning animation and shows these
	 * views, and every completion or error handler clears the animation and hides them.
	 */
	private LinearLayout loadingBrightLinearLayout;//下拉刷新的loading
	private ImageView refreshImageView;//刷新的图片
	private TextView progressTextView;//刷新的文字
	
	private LinearLayout errorLinearLayout;//下拉刷新时错误提示
	
	/**
	 * Dimming layer that the receiver's dialog branches make visible before each dialog is shown.
	 */
	private LinearLayout transparentLinearLayout;//对话框显示时的透明背景
	
	
	private ListView listView;
	private PullToRefreshListView pullToRefreshListView;
	private ImageView errorTipImageView;
	private TextView errorTipTextView;
	
	
    /**
     * Screen metrics read once in onViewCreated. Only deviceWidth feeds the timeline math; density
     * and deviceHeight are only logged.
     */
    private float density;
    private int deviceWidth;
    private int deviceHeight;

	/**
	 * Timeline scale. PER_PART_PIXEL = deviceWidth / 12 and PER_PART_PER_PIXEL_TIME = 7,200,000 /
	 * PER_PART_PIXEL, both integer division. A 1080-px-wide screen gives 90 px per two-hour part
	 * and 80,000 ms per pixel, so 1080 samples in all.
	 */
	private int PER_PART_PIXEL;//每等分占的总宽度像素数
	private int PER_PART_PER_PIXEL_TIME;//每个像素点占的时间
	
	/**
	 * Application context from onViewCreated. The receiver, the REST client, toasts and every
	 * broadcast use it, so none of them hold the activity.
	 */
	private Context context;
	/**
	 * starid starts from the arguments, but the refresh and publish broadcasts overwrite it.
	 * starInfoListItem feeds the analytics events and is replaced on an idol switch.
	 */
	private int starid;
	private String starname;
	private StarInfoListItem starInfoListItem;

	private MainFragmentWeiboReceiver mainFragmentWeiboReceiver;
	
	/**
	 * Dialogs are built once in onViewCreated, with this fragment passed to each builder. The
	 * receiver reuses them for every show.
	 */
	private MainFoundWeiboMoreDialog mainFoundWeiboMoreDialog;//更多选择对话框
	private MainFoundWeiboMoreReportDialog mainFoundWeiboMoreReportDialog;//举报对话框
	private MainFoundWeiboMoreResultListDialog mainFoundWeiboMoreResultListDialog;//显示详情对话框
	private MainFoundWeiboMoreResultListEmptyDialog mainFoundWeiboMoreResultListEmptyDialog;//没有微博在线记录数据对话框
	private MainFoundWeiboMoreDeleteDialog mainFoundWeiboMoreDeleteDialog;//删除微博在线记录对话框
	 private WeiboOnlineDeletesuccessDialog weiboOnlineDeletesuccessDialog;
	 private WeiboOnlineDeleteIngDialog weiboOnlineDeleteIngDialog;
	 private WeiboOnlineDeleteFailDialog weiboOnlineDeleteFailDialog;

	/**
	 * Adapter built in onViewCreated with the displayed lists. The handler and the publish branch
	 * push the current lists, server time, total and mode into it before each
	 * notifyDataSetChanged.
	 */
	private MainFoundWeiboPullToRefreshListViewAdapter mainFoundWeiboPullToRefreshListViewAdapter;
	
	/**
	 * This instance's own page index. It is compared with weiboOnlineDateViewpagerPosition, the
	 * page index stored from the latest init, refresh or publish broadcast, to decide whether a
	 * broadcast is meant for this instance.
	 */
	private int viewpagerPosition;//viewpager的位置,用于对话框的显示
	
	private int mode = MODE_INIT_REFRESH;//模式
	
	/**
	 * Page date, parsed as yyyy-MM-dd into weiboDateBeginTime. It is also sent as the message id
	 * of comment requests, and compared with today's formatted date before the update broadcast
	 * goes out.
	 */
	private String weiboDate;//所请求的微博日期(当前的日期)
	private int weiboOnlineDateViewpagerPosition;//	请求微博 所在viewpager的位置
	
	/**
	 * Total comment count from the last comment response. The first page's size is compared with
	 * it to set loadFinish, and it rises by one when a comment is published locally.
	 */
	private int allcount;//评论总数据个数
	
	/**
	 * Raw record array of the last online-data response. ProcessWeiboDataTask reads it after the
	 * handler hand-off, so it must be set before INIT_WEIBO_ONLINE_TABLE_DATA_DONE is posted.
	 */
	private StarWeiboOnline[] starWeiboOnlineResultList = null;
	private StarInfoWeiboOnline starInfoWeiboOnline;
	/**
	 * Server time as a millisecond string. getWeiboTimeType and ProcessWeiboDataTask parse it to
	 * close records whose end_time is 0, so it must hold digits. sysTimeFormat is its date form,
	 * compared with weiboDate to tell whether this page shows the server's current day.
	 */
	private String sysTime;//接口返回的系统时间
	private String sysTimeFormat;
	
	/**
	 * Epoch milliseconds of the start of weiboDate in the default time zone. Every timeline sample
	 * is an offset from it.
	 */
	private long weiboDateBeginTime;
	
	private RestHttpUtil restHttpUtil;

	
	
	/**
	 * Comment paging state. commentMode is sent as the request mode, page counts pages requested,
	 * and offset holds the public_time of the first page's first comment. Every full reload resets
	 * page to 1, offset to null and loadFinish to false together.
	 */
	private String commentMode = "latest";//初始默认是加载最新评论
	private int page = 1;//加载页数
	private String offset = null;//刷新起始下标
	
	
	/**
	 * The displayed comment list is rebuilt by the handler from the temp list, which worker
	 * threads and the publish branch append to. After each rebuild the displayed list starts with
	 * two synthetic header rows.
	 */
	private ArrayList<StarWeiboOnlineComment> starWeiboOnlineCommentList = new ArrayList<StarWeiboOnlineComment>();//微博在线评论数据集合ArrayList
	private ArrayList<StarWeiboOnlineComment> starWeiboOnlineCommentTempList = new ArrayList<StarWeiboOnlineComment>();//微博在线评论数据集合ArrayList
	
	
	/**
	 * Same split for online records. The temp lists are filled by the workers, and the lists
	 * without the Temp suffix are what the adapter shows. The horizontal lists hold timeline runs,
	 * each with a pixel count and a graph type.
	 */
	private ArrayList<StarWeiboOnline> starWeiboOnlineList = new ArrayList<StarWeiboOnline>();//微博在线数据集合ArrayList
	private ArrayList<StarWeiboOnline> starWeiboOnlineTempList = new ArrayList<StarWeiboOnline>();//微博在线数据临时集合ArrayList
	
	private ArrayList<StarWeiboOnline> starWeiboOnlineHorizontalTempList = new ArrayList<StarWeiboOnline>(); //微博在线横线数据临时集合ArrayList
	private ArrayList<StarWeiboOnline> starWeiboOnlineHorizontalList = new ArrayList<StarWeiboOnline>();//微博在线横向数据集合ArrayList

	/**
	 * Set once a page load completes. The init broadcast loads only while it is false, and refresh
	 * and publish clear it so the next init reloads.
	 */
	private boolean hasInit;//是否已经初始化

	/**
	 * True when the first comment page already holds all allcount comments; the handler then
	 * allows only pull-down.
	 */
	private boolean loadFinish = false;//加载是否结束
	
	/**
	 * Tick marks for hours 0, 2, ..., 24, built once in onViewCreated and handed to the adapter.
	 */
	private ArrayList<StarWeiboOnlineGraduation> starWeiboOnlineViewLineTypeHorizontalListTop = new ArrayList<StarWeiboOnlineGraduation>();//微博在线横向刻度数据集合ArrayList
	private ArrayList<StarWeiboOnlineGraduation> starWeiboOnlineViewLineTypeHorizontalListBottom = new ArrayList<StarWeiboOnlineGraduation>();//微博在线横向刻度数据集合ArrayList
	
	/**
	 * Receives every worker result. doHandlerStuff runs on the handler's thread, not on the worker
	 * threads that post to it.
	 */
	myHandler handler = new myHandler(this);


	  /**
	   * The bundle must carry POSITION_KEY, starid, starname, weiboDate and starInfoListItem.
	   * onViewCreated reads them and skips all setup when the bundle is missing or weiboDate fails
	   * to parse.
	   */
	  public static MainFoundWeibo newInstance(Bundle data) {
		  MainFoundWeibo fragment = new MainFoundWeibo();
	        fragment.setArguments(data);

	        return fragment;
	    }
	  
		/**
		 * Central dispatcher for the message codes. A normal load passes
		 * INIT_WEIBO_ONLINE_TABLE_DATA_DONE, then ProcessWeiboDataTask, then
		 * INIT_WEIBO_ONLINE_DATA_DONE, then the comment fetch, then INIT_WEIBO_COMMENT_DONE or
		 * INIT_WEIBO_COMMENT_NO_RESULT. Those last two rebuild the displayed lists, refresh the
		 * adapter and broadcast completion.
		 */
		public void doHandlerStuff(Message msg) {
			switch (msg.what) {
			
			
			case SEND_DELETE_COMMENT_SUCCESS:
			{
				Logger.LOG(TAG, ">>>>======++++删除成功>>>>");
				
				// Dismisses the success dialog 1400 ms from now. This message and the show were
				// both posted 1400 ms after the delete response, so the success dialog stays
				// visible for about 1.4 s.
				Message sendmMessage = Message.obtain();
				sendmMessage.what = SET_DELETE_COMMENT_SUCCESS_DIALOG_VISIBILITY;
				sendmMessage.arg1 = 0;
				handler.sendMessageDelayed(sendmMessage, 1400);
				
				
				// Broadcasts a refresh for this page and star; the receiver then reloads the day,
				// so the deleted comment leaves the list.
				Intent intent = new Intent();
				intent.setAction("refresh_main_fragment_found_weibo_online");
				Bundle bundle = new Bundle();
				bundle.putInt("weiboOnlineDateViewpagerPosition", weiboOnlineDateViewpagerPosition);
				bundle.putInt("starid", starid);
				intent.putExtras(bundle);
				context.sendBroadcast(intent);
			}
				break;
				
				//给接口发送删除评论请求后，接口返回错误
			case SEND_DELETE_COMMENT_FAIL:
			{
				Logger.LOG(TAG, ">>>>======++++删除失败>>>>");
				// The toast text comes from the failure paths of DeleteWeiboOnlinecommentDataTask,
				// which put it under msg_data.
				Bundle bundle = msg.getData();
				String  msgerror = bundle.getString("msg_data");
				UIHelper.ToastMessage(context, msgerror);
			}
				break;
				
			case SET_DELETE_COMMENT_ON_DIALOG_VISIBILITY:
			{
				if(msg.arg1 == 1){ 
					weiboOnlineDeleteIngDialog.show();
				}else{
					weiboOnlineDeleteIngDialog.dismiss();
				}
			}
				break;
				
				
			case SET_DELETE_COMMENT_FAIL_DIALOG_VISIBILITY:
			{
				// Dismisses the in-progress dialog before showing or hiding the fail dialog, so it
				// is gone by the time the outcome appears. The fail paths post arg1 = 1 at once
				// and arg1 = 0 after 1000 ms.
				Message ingSendMessage = Message.obtain();
				ingSendMessage.what = SET_DELETE_COMMENT_ON_DIALOG_VISIBILITY;
				ingSendMessage.arg1 = 0;
				handler.sendMessage(ingSendMessage);

				if(msg.arg1 == 1){ 
					weiboOnlineDeleteFailDialog.show();
				}else{
					weiboOnlineDeleteFailDialog.dismiss();
				}
			}
				break;
				
			//删除成功,dialog消失
			case SET_DELETE_COMMENT_SUCCESS_DIALOG_VISIBILITY:
			{
				// Same as the fail case: the in-progress dialog is dismissed first, then the
				// success dialog is shown or hidden by arg1.
				Message ingSendMessage = Message.obtain();
				ingSendMessage.what = SET_DELETE_COMMENT_ON_DIALOG_VISIBILITY;
				ingSendMessage.arg1 = 0;
				handler.sendMessage(ingSendMessage);

				if(msg.arg1 == 1){ 
					weiboOnlineDeletesuccessDialog.show();
				}else{
					weiboOnlineDeletesuccessDialog.dismiss();
				}
			}
			break;
			
			//加载最新/热门微博评论数据
			case INIT_WEIBO_COMMENT_DONE:
			{
				Logger.LOG(TAG, ">>>>========++++加载微博评论数据>>>>");	
				
	    		// Pull-up stays enabled only while more comments may exist. With allcount 5 and a
	    		// first page of 5, loadFinish is true and only pull-down is allowed.
	    		if(loadFinish){
	    	    	pullToRefreshListView.setMode(Mode.PULL_FROM_START);   
	    		}else{
	    			pullToRefreshListView.setMode(Mode.BOTH);   
	    		}
				
	    		// Both displayed lists are cleared and refilled from the temp lists, so the
	    		// adapter always gets a full snapshot rather than a change set.
	    		if(starWeiboOnlineCommentList != null && starWeiboOnlineCommentList.size() > 0){
					starWeiboOnlineCommentList.clear();
				}
	    		if(starWeiboOnlineHorizontalList != null && starWeiboOnlineHorizontalList.size() > 0){
	    			starWeiboOnlineHorizontalList.clear();
	    		}
			
	    		
				// Two synthetic rows are inserted at index 0: first the type 1 row, then the type
				// 0 row ahead of it. The list therefore reads type 0, type 1, then the comments.
				StarWeiboOnlineComment headStarWeiboOnlineComment = new StarWeiboOnlineComment();
				headStarWeiboOnlineComment.setItemType(1);
				starWeiboOnlineCommentList.add(0, headStarWeiboOnlineComment);
			
				
				StarWeiboOnlineComment emptyStarWeiboOnlineComment = new StarWeiboOnlineComment();
				emptyStarWeiboOnlineComment.setItemType(0);
				starWeiboOnlineCommentList.add(0, emptyStarWeiboOnlineComment);
				
				for(int i=0;i<starWeiboOnlineCommentTempList.size();i++){
					starWeiboOnlineCommentList.add(starWeiboOnlineCommentTempList.get(i));
				}
				
				for(int j=0;j<starWeiboOnlineHorizontalTempList.size();j++){
					starWeiboOnlineHorizontalList.add(starWeiboOnlineHorizontalTempList.get(j));
				}

				// Ends the loading state: stops the spinner, hides the overlay and completes any
				// pending pull-to-refresh.
				refreshImageView.clearAnimation();
				pullToRefreshListView.setVisibility(View.VISIBLE);
				errorLinearLayout.setVisibility(View.INVISIBLE);
				refreshImageView.setVisibility(View.INVISIBLE);
				loadingBrightLinearLayout.setVisibility(View.INVISIBLE);
				progressTextView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.onRefreshComplete();
				
				// Pushes server time, total count, mode and all three displayed lists before
				// notifying, so the header rows and timeline render from the same snapshot.
				mainFoundWeiboPullToRefreshListViewAdapter.setSystemTime(sysTime);
				mainFoundWeiboPullToRefreshListViewAdapter.setWeibocommentAllcount(allcount);
				mainFoundWeiboPullToRefreshListViewAdapter.setCommentMode(commentMode);
				mainFoundWeiboPullToRefreshListViewAdapter.setStarWeiboOnlineList(starWeiboOnlineList);
				mainFoundWeiboPullToRefreshListViewAdapter.setStarWeiboOnlineCommentList(starWeiboOnlineCommentList);
				mainFoundWeiboPullToRefreshListViewAdapter.setStarWeiboOnlineHorizontalList(starWeiboOnlineHorizontalList);
				mainFoundWeiboPullToRefreshListViewAdapter.notifyDataSetChanged();
				
				// Stops later init broadcasts from reloading this page until refresh or publish
				// clear it.
				hasInit = true;
				
				//发送广播通知可以刷新
				Intent intent = new Intent();
				// Lets listeners of the finish action leave their loading state;
				// INIT_NETWORK_ERROR sends the same action.
				intent.setAction("load_main_fragment_found_weibo_online_finish");
				context.sendBroadcast(intent);
				
				//通知更新微博在线数据
				Intent sendIntent = new Intent();
				sendIntent.setAction("update_weibo_online_data");
				Bundle sendBundle = new Bundle();
				sendBundle.putParcelable("starInfoWeiboOnline", starInfoWeiboOnline);
				sendIntent.putExtras(sendBundle);
				// The online-data update goes out only when weiboDate equals today's date by the
				// device clock, so only the page for today broadcasts it.
				if(weiboDate.equals(StringUtil.longToDateFormater19(System.currentTimeMillis())) )
					context.sendBroadcast(sendIntent);
				
				
				//初始化微博在线
		        initMainFoundWeiboOnLine(starInfoListItem, weiboDate, allcount);

			}
				break;
				
			
			//加载更多微博评论数据
			case LOAD_MORE_WEIBO_COMMENT_DONE:
			{
				Logger.LOG(TAG, ">>>>========++++加载更多微博评论数据>>>>");	
				// Load-more always re-enables both pull directions; loadFinish is not recomputed
				// on this path.
				pullToRefreshListView.setMode(Mode.BOTH);                      
				
				// Rebuilds the same two header rows and full copies as the first-page case. The
				// temp list already holds the appended page, with the old last item retyped from 4
				// to 3.
				if(starWeiboOnlineCommentList != null && starWeiboOnlineCommentList.size() > 0){
					starWeiboOnlineCommentList.clear();
				}
			
				if(starWeiboOnlineHorizontalList != null && starWeiboOnlineHorizontalList.size() > 0){
					starWeiboOnlineHorizontalList.clear();
				}
				
				StarWeiboOnlineComment starWeiboOnlineComment1 = new StarWeiboOnlineComment();
				starWeiboOnlineComment1.setItemType(1);
				starWeiboOnlineCommentList.add(0, starWeiboOnlineComment1);
			
				StarWeiboOnlineComment starWeiboOnlineComment = new StarWeiboOnlineComment();
				starWeiboOnlineComment.setItemType(0);
				starWeiboOnlineCommentList.add(0, starWeiboOnlineComment);
			
				for(int i=0;i<starWeiboOnlineCommentTempList.size();i++){
					starWeiboOnlineCommentList.add(starWeiboOnlineCommentTempList.get(i));
				}
				
				for(int j=0;j<starWeiboOnlineHorizontalTempList.size();j++){
					starWeiboOnlineHorizontalList.add(starWeiboOnlineHorizontalTempList.get(j));
				}
				
				refreshImageView.clearAnimation();
				pullToRefreshListView.setVisibility(View.VISIBLE);
				errorLinearLayout.setVisibility(View.INVISIBLE);
				refreshImageView.setVisibility(View.INVISIBLE);
				loadingBrightLinearLayout.setVisibility(View.INVISIBLE);
				progressTextView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.onRefreshComplete();
				
				mainFoundWeiboPullToRefreshListViewAdapter.setSystemTime(sysTime);
				mainFoundWeiboPullToRefreshListViewAdapter.setWeibocommentAllcount(allcount);
				mainFoundWeiboPullToRefreshListViewAdapter.setCommentMode(commentMode);
				mainFoundWeiboPullToRefreshListViewAdapter.setStarWeiboOnlineList(starWeiboOnlineList);
				mainFoundWeiboPullToRefreshListViewAdapter.setStarWeiboOnlineCommentList(starWeiboOnlineCommentList);
				mainFoundWeiboPullToRefreshListViewAdapter.setStarWeiboOnlineHorizontalList(starWeiboOnlineHorizontalList);	
				mainFoundWeiboPullToRefreshListViewAdapter.notifyDataSetChanged();

				
			}
				break;
				
				//没有评论数据
			case INIT_WEIBO_COMMENT_NO_RESULT:
			{
				Logger.LOG(TAG, ">>>>========++++没有微博评论数据>>>>");	
				// Only pull-down is offered, since there are no comments to page through.
				pullToRefreshListView.setMode(Mode.PULL_FROM_START);
				if(starWeiboOnlineCommentList != null && starWeiboOnlineCommentList.size() > 0){
					starWeiboOnlineCommentList.clear();
				}
				if(starWeiboOnlineHorizontalList != null && starWeiboOnlineHorizontalList.size() > 0){
					starWeiboOnlineHorizontalList.clear();
				}
				// Unlike the comment-done case, this also recopies the online records from the
				// temp list into the displayed list.
				if(starWeiboOnlineList != null && starWeiboOnlineList.size() > 0){
					starWeiboOnlineList.clear();
				}
				
				for(int i=0;i<starWeiboOnlineTempList.size();i++){
					starWeiboOnlineList.add(starWeiboOnlineTempList.get(i));
				}
				
				StarWeiboOnlineComment starWeiboOnlineComment1 = new StarWeiboOnlineComment();
				// Type 2 replaces type 1 as the second synthetic row and marks the no-comment
				// case. Any comments still in the temp list follow it.
				starWeiboOnlineComment1.setItemType(2);
				starWeiboOnlineCommentList.add(0, starWeiboOnlineComment1);
			
				StarWeiboOnlineComment starWeiboOnlineComment = new StarWeiboOnlineComment();
				starWeiboOnlineComment.setItemType(0);
				starWeiboOnlineCommentList.add(0, starWeiboOnlineComment);
				
				for(int k=0;k<starWeiboOnlineCommentTempList.size();k++){
					starWeiboOnlineCommentList.add(starWeiboOnlineCommentTempList.get(k));
				}
				
				for(int j=0;j<starWeiboOnlineHorizontalTempList.size();j++){
					starWeiboOnlineHorizontalList.add(starWeiboOnlineHorizontalTempList.get(j));
				}
				

				refreshImageView.clearAnimation();
				pullToRefreshListView.setVisibility(View.VISIBLE);
				errorLinearLayout.setVisibility(View.INVISIBLE);
				refreshImageView.setVisibility(View.INVISIBLE);
				loadingBrightLinearLayout.setVisibility(View.INVISIBLE);
				progressTextView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.onRefreshComplete();
				
				mainFoundWeiboPullToRefreshListViewAdapter.setSystemTime(sysTime);
				mainFoundWeiboPullToRefreshListViewAdapter.setWeibocommentAllcount(allcount);
				mainFoundWeiboPullToRefreshListViewAdapter.setCommentMode(commentMode);
				mainFoundWeiboPullToRefreshListViewAdapter.setStarWeiboOnlineList(starWeiboOnlineList);
				mainFoundWeiboPullToRefreshListViewAdapter.setStarWeiboOnlineCommentList(starWeiboOnlineCommentList);
				mainFoundWeiboPullToRefreshListViewAdapter.setStarWeiboOnlineHorizontalList(starWeiboOnlineHorizontalList);		
				mainFoundWeiboPullToRefreshListViewAdapter.notifyDataSetChanged();
				
				// As in the comment-done case; the analytics event below sends a comment count of
				// 0 rather than allcount.
				hasInit = true;

				//发送广播通知可以刷新
				Intent intent = new Intent();
				intent.setAction("load_main_fragment_found_weibo_online_finish");
				context.sendBroadcast(intent);
				
				//通知更新微博在线数据
				Intent sendIntent = new Intent();
				sendIntent.setAction("update_weibo_online_data");
				Bundle sendBundle = new Bundle();
				sendBundle.putParcelable("starInfoWeiboOnline", starInfoWeiboOnline);
				sendIntent.putExtras(sendBundle);
				if(weiboDate.equals(StringUtil.longToDateFormater19(System.currentTimeMillis())) )
					context.sendBroadcast(sendIntent);
				
				//初始化微博在线
		        initMainFoundWeiboOnLine(starInfoListItem, weiboDate, 0);

			}
			break;
			
			
			//加载更多微博评论数据，没有数据
			case LOAD_MORE_WEIBO_COMMENT_NO_RESULT:
			{
				Logger.LOG(TAG, ">>>>========++++没有更多微博评论数据>>>>");	
				
				// Only the pull-up spinner is stopped; the displayed lists stay as they were.
				pullToRefreshListView.onRefreshComplete();
			}
				break;

			
			//加载更多微博评论数据，网络错误
		case LOAD_MORE_WEIBO_COMMENT_NETWORK_ERROR:
			{
				Logger.LOG(TAG, ">>>>========++++加载更多微博评论数据，网络错误>>>>");	
				// Posted only when pull-up finds no network. A failed load-more request posts
				// LOAD_MORE_WEIBO_COMMENT_NO_RESULT instead.
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, getResources().getString(R.string.idol_load_more_network_error) );

			}
				break;
				
				
			case INIT_WEIBO_ONLINE_DATA_DONE://初始化微博在线数据到表格数据格式
		{
				Logger.LOG(TAG, ">>>>========++++初始化微博在线数据>>>>");
		
				// Publishes the records prepared by ProcessWeiboDataTask, then starts the
				// first-page comment fetch with the current commentMode and weiboDate as the
				// message id.
				if(starWeiboOnlineList != null && starWeiboOnlineList.size() > 0){
					starWeiboOnlineList.clear();
				}

				for(int i=0;i<starWeiboOnlineTempList.size();i++){
					starWeiboOnlineList.add(starWeiboOnlineTempList.get(i));
				}

				startInitWeiboOnlinecommentDataTask(starid, commentMode, weiboDate);
		}
				break;
				
		case INIT_WEIBO_ONLINE_TABLE_DATA_DONE://微博在线数据
		{
			Logger.LOG(TAG, ">>>>========++++初始化微博在线表格数据>>>>");
			// Record formatting and the timeline scan run on ProcessWeiboDataTask's thread. The
			// scan calls getWeiboTimeType once per sampled pixel, and each call walks the record
			// list.
			startProcessWeiboDataTask();		
		}
				break;
				
		case INIT_NETWORK_ERROR://初始化网络异常
		{			
			Logger.LOG(TAG, ">>>>初始化时，网络异常>>>>");
			
			// Swaps the loading overlay for the tap-to-retry error layout and resets the progress
			// text for the next attempt.
			refreshImageView.clearAnimation();
			pullToRefreshListView.setVisibility(View.INVISIBLE);
			errorLinearLayout.setVisibility(View.VISIBLE);
			refreshImageView.setVisibility(View.INVISIBLE);
			loadingBrightLinearLayout.setVisibility(View.INVISIBLE);
			progressTextView.setText("正在载入上线记录数据...");
			progressTextView.setVisibility(View.INVISIBLE);

			//发送广播通知可以刷新
			Intent intent = new Intent();
			intent.setAction("load_main_fragment_found_weibo_online_finish");
			context.sendBroadcast(intent);
		}
			break;
			
			//下拉刷新时网络异常
		case ON_REFRESH_NETWORK_ERROR:
		{			
			Logger.LOG(TAG, ">>>>========++++下拉刷新时，网络错误>>>>");
			
			// Only ends the pull and toasts; the current list stays on screen.
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error) );
		}
			break;
			
		case INIT_WEIBO_ONLINE_TABLE_DATA_NO_RESULT:
			{
				Logger.LOG(TAG, ">>>>初始化微博在线表格数据，没有返回结果>>>>");
				
				// Empty or failed online data. The displayed records are emptied, but the timeline
				// runs the worker built stay in the temp list, and the comment fetch still runs.
				if(starWeiboOnlineList != null && starWeiboOnlineList.size() > 0){
					starWeiboOnlineList.clear();
				}
				
				startInitWeiboOnlinecommentDataTask(starid, commentMode, weiboDate);	
			}
				break;
	 	 }
		}

	 
	 /**
	  * Sends an analytics event for viewing the day. Each field falls back to 0 or an empty string
	  * when starInfoListItem is null, the value is missing, or the text equals null in any case.
	  * With team_starid 12 and sid 34, the event carries star_id 12 and star_member_id 34; without
	  * a team id it carries star_id 34 only. Any exception from building or sending is printed and
	  * ignored.
	  */
	 private void initMainFoundWeiboOnLine(StarInfoListItem starInfoListItem, String recordDate, int weiboAllDramaSize){
		 int sid = 0;
		 if(null != starInfoListItem && starInfoListItem.getSid() > 0){
			 sid = starInfoListItem.getSid();
	        }
	        
		 String sname = "";
	        if(null != starInfoListItem && !TextUtils.isEmpty(starInfoListItem.getName()) && !starInfoListItem.getName().equalsIgnoreCase("null")){
			 sname = starInfoListItem.getName();	
	        }
	        
	     int team_starid = 0;
	     if(null != starInfoListItem && starInfoListItem.getTeam_starid() > 0){
	    	 team_starid = starInfoListItem.getTeam_starid();
	        }
	     
	     String team_starname = "";
	     if(null != starInfoListItem && !TextUtils.isEmpty(starInfoListItem.getTeam_starname()) && !"null".equalsIgnoreCase(starInfoListItem.getTeam_starname())){
	    	 team_starname = starInfoListItem.getTeam_starname();	
	        }
	     
	        
	        
	        if(team_starid > 0){
	            Map<String, String> map = null;
	        	try {
	        			map = new HashMap<String, String>();
			        	map.put("star_id", 	   ""+team_starid);
			        	map.put("star_name",   team_starname);
			        	
			        	map.put("star_member_id", ""+sid);
			        	map.put("star_member_name", sname);
			        	
			        	map.put("weibo_date", recordDate);
			        	map.put("comment_allcount", "" +  weiboAllDramaSize);
			        	
			        	ReportApi.mtaRequst(map, "MainFoundWeiboOnLine");
				}catch (Exception e) {
					e.printStackTrace();
				}
	        }else{
	            Map<String, String> map = null;
	        	try {
	        			map = new HashMap<String, String>();
			        	map.put("star_id", 	   	      ""+sid);
			        	map.put("star_name",   	      sname);
			        	map.put("weibo_date",  recordDate);
			        	map.put("comment_allcount", "" +  weiboAllDramaSize);
			        	ReportApi.mtaRequst(map, "MainFoundWeiboOnLine");
				}catch (Exception e) {
					e.printStackTrace();
				}
	        }
	 }

	  @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	    }

	  
	  /**
	   * Only inflates the layout; all view lookup and wiring happens in onViewCreated.
	   */
	  @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                             Bundle savedInstanceState) {
	        View pageRoot =
	            inflater.inflate(R.layout.main_fragment_tab_found_weibo, container, false);
	        return pageRoot;
	    }

	  
	  /**
	   * Does all setup inside one try around the weiboDate parse. If the date fails to parse, the
	   * receiver, views, dialogs, listeners and adapter are all left unset. No data is requested
	   * here; loading waits for an init or refresh broadcast.
	   */
	  @Override
	    public void onViewCreated(View view, Bundle savedInstanceState) {
	        super.onViewCreated(view, savedInstanceState);
	        

	        
	        context = getActivity().getApplicationContext();
	        
	        if (getArguments() != null) {
	        	viewpagerPosition = getArguments().getInt(POSITION_KEY);
	        	starid = getArguments().getInt("starid");
	        	starname = getArguments().getString("starname");
	        	weiboDate = getArguments().getString("weiboDate");//当前页面的日期
	        	starInfoListItem  = getArguments().getParcelable("starInfoListItem");
				
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
				try {
					// Start of the page's day in the default time zone; every timeline sample is
					// an offset from it.
					weiboDateBeginTime = simpleDateFormat.parse(weiboDate).getTime();
		       
				
				//获取屏幕相关信息
				WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	            Display display = wm.getDefaultDisplay();
	            DisplayMetrics mDisplayMetrics = new DisplayMetrics();
	            display.getMetrics(mDisplayMetrics);
	            density  = mDisplayMetrics.density;
	            deviceWidth = display.getWidth();
	            deviceHeight = display.getHeight();
	            Logger.LOG(TAG, ">>>>>density ==" + density);
	            Logger.LOG(TAG, ">>>>>deviceWidth ==" + deviceWidth);	
	            Logger.LOG(TAG, ">>>>>deviceHeight ==" + deviceHeight);
	            

            	PER_PART_PIXEL = deviceWidth/TOTAL_PART;
            	PER_PART_PER_PIXEL_TIME = PER_PART_TIME/PER_PART_PIXEL;
            	Logger.LOG(TAG, ">>>>>PER_PART_TIME ==" + PER_PART_TIME);
	            Logger.LOG(TAG, ">>>>>PER_PART_PIXEL ==" + PER_PART_PIXEL);
	            Logger.LOG(TAG, ">>>>>PER_PART_PER_PIXEL_TIME ==" + PER_PART_PER_PIXEL_TIME);

				// Every instance registers for the same actions. Payloads carry a page position,
				// so each instance filters by viewpagerPosition.
				IntentFilter filter = new IntentFilter(); 
				filter.addAction("init_main_fragment_found_weibo_online");//初始化微博在线数据
				filter.addAction("refresh_main_fragment_found_weibo_online");//刷新微博在线数据
				filter.addAction("main_fragment_found_weibo_online_show_more_dialog");//显示更多对话框
				filter.addAction("main_fragment_found_weibo_online_show_more_report_dialog");//显示更多对话框中的举报选项对话框
				filter.addAction("main_fragment_found_weibo_online_show_more_detail_dialog");//显示更多对话框中的详情选项对话框
				filter.addAction("main_fragment_found_weibo_online_show_delete_comment_dialog");//显示更多对话框中的删除微博评论选项对话框
				filter.addAction("main_fragment_found_weibo_online_delete_comment");//点击确定删除微博在线评论数据  
				filter.addAction("main_fragment_found_weibo_online_latest_comment");//切换成最新评论模式，刷新显示最新评论
				filter.addAction("main_fragment_found_weibo_online_hot_comment");//切换成最热评论模式,刷新显示最热评论
				filter.addAction("publish_main_fragment_found_weibo_online_comment");//发布微博评论数据
				filter.addAction("switch_weibo_idol_data");//点击切换偶像
				mainFragmentWeiboReceiver = new MainFragmentWeiboReceiver();
				// On API 33 and later the receiver is registered as not exported. Older versions
				// instead require senders to hold the permission from IdolBroadcastConfig. With no
				// scheduler given, onReceive runs on the main thread in both cases, which is why
				// the receiver can touch views directly.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					context.registerReceiver(mainFragmentWeiboReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
				} else {
					context.registerReceiver(mainFragmentWeiboReceiver, filter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
				}
				restHttpUtil = RestHttpUtil.getInstance(context);
				
				
				//界面初始化
				pullToRefreshListView = (PullToRefreshListView)view.findViewById(R.id.pull_refresh_list);
				loadingBrightLinearLayout = (LinearLayout)view.findViewById(R.id.ll_loading_dark);
				refreshImageView = (ImageView)view.findViewById(R.id.imgv_refresh);
				progressTextView = (TextView)view.findViewById(R.id.tv_progress);
				
				
				errorLinearLayout = (LinearLayout)view.findViewById(R.id.ll_error);
				errorTipImageView = (ImageView)view.findViewById(R.id.imgv_error_tip);
				errorTipTextView = (TextView)view.findViewById(R.id.tv_error_tip);
				
				transparentLinearLayout = (LinearLayout)view.findViewById(R.id.ll_transparent);
				
				// Dialogs are built on the activity rather than the application context, since a
				// dialog needs an activity window.
				mainFoundWeiboMoreDialog = new MainFoundWeiboMoreDialog.Builder(getActivity(), this).create();
				mainFoundWeiboMoreReportDialog = new MainFoundWeiboMoreReportDialog.Builder(getActivity(), this).create();
				mainFoundWeiboMoreResultListDialog = new MainFoundWeiboMoreResultListDialog.Builder(getActivity(), this).create();
				mainFoundWeiboMoreResultListEmptyDialog = new MainFoundWeiboMoreResultListEmptyDialog.Builder(getActivity(), this).create();		
				mainFoundWeiboMoreDeleteDialog = new MainFoundWeiboMoreDeleteDialog.Builder(getActivity(), this).create();	
				weiboOnlineDeleteIngDialog = new WeiboOnlineDeleteIngDialog.Builder(getActivity(), this).create();	
				weiboOnlineDeletesuccessDialog = new WeiboOnlineDeletesuccessDialog.Builder(getActivity(), this).create();
				weiboOnlineDeleteFailDialog = new WeiboOnlineDeleteFailDialog.Builder(getActivity(), this).create();
				
				listView = pullToRefreshListView.getRefreshableView();
				// The spinner starts right away, and the list stays hidden until the first load
				// completes.
				Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				operatingAnim.setInterpolator(new LinearInterpolator());
				refreshImageView.startAnimation(operatingAnim);
				
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				errorLinearLayout.setVisibility(View.INVISIBLE);
				refreshImageView.setVisibility(View.VISIBLE);
				loadingBrightLinearLayout.setVisibility(View.VISIBLE);
				progressTextView.setText("正在载入上线记录数据...");
				progressTextView.setVisibility(View.VISIBLE);
				
				
				/**
				 * 错误显示时点击界面重新刷新数据
				 */
				errorLinearLayout.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Retry shows the loading overlay again and replays the broadcast for the
						// last mode. This fragment's own receiver picks it up, as does every other
						// registered instance.
						Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
						operatingAnim.setInterpolator(new LinearInterpolator());
						refreshImageView.startAnimation(operatingAnim);
						
						pullToRefreshListView.setVisibility(View.INVISIBLE);
						errorLinearLayout.setVisibility(View.INVISIBLE);
						refreshImageView.setVisibility(View.VISIBLE);
						loadingBrightLinearLayout.setVisibility(View.VISIBLE);
						progressTextView.setText("正在载入上线记录数据...");
						progressTextView.setVisibility(View.VISIBLE);
						
						switch(mode){
							case MODE_INIT_REFRESH:
							{
								Intent intent = new Intent();
								intent.setAction("init_main_fragment_found_weibo_online");
								Bundle bundle = new Bundle();
								bundle.putInt("weiboOnlineDateViewpagerPosition", weiboOnlineDateViewpagerPosition);
								intent.putExtras(bundle);
								context.sendBroadcast(intent);
							}
								break;
								
							case MODE_MANUAL_REFRESH:
							{
								Intent intent = new Intent();
								intent.setAction("refresh_main_fragment_found_weibo_online");
								Bundle bundle = new Bundle();
								bundle.putInt("weiboOnlineDateViewpagerPosition", weiboOnlineDateViewpagerPosition);
								bundle.putInt("starid", starid);
								intent.putExtras(bundle);
								context.sendBroadcast(intent);
							}
							break;
						}
					}
				});
				
			    // No dividers and no selector background; a cache color hint of 0 keeps the list
			    // background transparent while scrolling.
			    listView.setDivider(null);
			    listView.setCacheColorHint(0);	// 设置颜色
			    listView.setSelector(new ColorDrawable(0));	// 去除背景
			    listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			        @Override
			        public void onScrollStateChanged(AbsListView view, int scrollState) {

			            switch (scrollState) 
			            {
			                // 当不滚动时
			                case OnScrollListener.SCROLL_STATE_IDLE:
			                	// Marks the adapter idle and redraws once scrolling stops; during
			                	// a touch scroll or a fling it is flagged busy.
			                	mainFoundWeiboPullToRefreshListViewAdapter.setBusy(false);
			                	mainFoundWeiboPullToRefreshListViewAdapter.notifyDataSetChanged();
			                    break;
			                    
			                // 当惯性滚动时
			                case OnScrollListener.SCROLL_STATE_FLING:
			                	mainFoundWeiboPullToRefreshListViewAdapter.setBusy(true);
			                    break;
			                // 当开始滚动时
			                case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			                	mainFoundWeiboPullToRefreshListViewAdapter.setBusy(true);
			                    break;

			                default:
			                    break;
			            }
			        }
			        @Override
			        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			            int totalItemCount) {
			  
			        }
			    });
		
				// Starts with pull-down only; the comment handlers switch to BOTH once a page
				// leaves more to load.
				pullToRefreshListView.setMode(Mode.PULL_FROM_START);    
				pullToRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
					/**
					 * 下拉刷新
					 */
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						Logger.LOG(TAG, ">>>>onPullDownToRefresh>>>>");
						// A pull-down reloads everything, timeline included, but keeps the current
						// commentMode, unlike the refresh broadcast, which resets it to latest.
						// Without network it only stops the pull and shows a toast.
						if (IdolUtil.checkNet(context)) {
					  		if(starWeiboOnlineCommentTempList != null && starWeiboOnlineCommentTempList.size() > 0){
								starWeiboOnlineCommentTempList.clear();
							}

							page = 1;
							offset = null;
							loadFinish = false;
							
							//重新加载微博数据 && 重新加载微博评论数据
							startInitWeiboOnlineDataTask(starid, weiboDate);
							
							//发送广播通知请求开始时一些必要的loading准备工作。
							Intent intent = new Intent();
							intent.setAction("load_main_fragment_found_weibo_online_begin");
							context.sendBroadcast(intent);
							
						} else {	
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						}
						
					}

					/**
					 * 上拉加载更多微博评论数据
					 */
					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						Logger.LOG(TAG,  ">>>>onPullUpToRefresh>>>>");
						
						//是否有网络
						if (IdolUtil.checkNet(context)) {
							// Pull-up fetches the next comment page with the same starid, mode and
							// date.
							startLoadMoreWeiboOnlinecommentDataTask(starid, commentMode, weiboDate);
						}else {
							handler.sendEmptyMessage(LOAD_MORE_WEIBO_COMMENT_NETWORK_ERROR);
						}
					}
				});
			
			
				pullToRefreshListView.setOnLastItemVisibleListener(new OnLastItemVisibleListener()	{
					@Override
					public void onLastItemVisible() {
						Logger.LOG(context,  ">>>>onLastItemVisible>>>>");
					}
				});
			
				pullToRefreshListView.setOnPullEventListener(new OnPullEventListener<ListView>() {
					@Override
					public void onPullEvent(PullToRefreshBase<ListView> refreshView,
							State state, Mode direction) {
					}
				});

				
				// 顶部与底部刻度列表共用同一个刻度对象
				for(int i=0;i<13;i++){
					// Builds 13 ticks at hours 0, 2, ..., 24. Both ends get item type 0 and the 11
					// inner ticks type 1; for example, i = 5 yields graduation 10 with type 1.
					if(i == 0){
						StarWeiboOnlineGraduation starWeiboOnlineGraduation = new StarWeiboOnlineGraduation();
						starWeiboOnlineGraduation.setGraduation(0);
						starWeiboOnlineGraduation.setItemType(0);
						starWeiboOnlineViewLineTypeHorizontalListTop.add(starWeiboOnlineGraduation);
						starWeiboOnlineViewLineTypeHorizontalListBottom.add(starWeiboOnlineGraduation);		
					}else if(i == 12){
						StarWeiboOnlineGraduation starWeiboOnlineGraduation = new StarWeiboOnlineGraduation();
						starWeiboOnlineGraduation.setGraduation(24);
						starWeiboOnlineGraduation.setItemType(0);
						starWeiboOnlineViewLineTypeHorizontalListTop.add(starWeiboOnlineGraduation);
						starWeiboOnlineViewLineTypeHorizontalListBottom.add(starWeiboOnlineGraduation);		
					}else{
						StarWeiboOnlineGraduation starWeiboOnlineGraduation = new StarWeiboOnlineGraduation();
						starWeiboOnlineGraduation.setGraduation(2*i);
						starWeiboOnlineGraduation.setItemType(1);
						starWeiboOnlineViewLineTypeHorizontalListTop.add(starWeiboOnlineGraduation);
						starWeiboOnlineViewLineTypeHorizontalListBottom.add(starWeiboOnlineGraduation);
					}

				}
				
				// The adapter gets PER_PART_PIXEL, the same per-part width in which the timeline
				// runs are counted.
				mainFoundWeiboPullToRefreshListViewAdapter = new MainFoundWeiboPullToRefreshListViewAdapter(context, starid, starname, commentMode/**热门评论、最新评论*/,starWeiboOnlineCommentList, starInfoListItem, starWeiboOnlineHorizontalList
						,  PER_PART_PIXEL, starWeiboOnlineViewLineTypeHorizontalListTop, starWeiboOnlineViewLineTypeHorizontalListBottom);
				pullToRefreshListView.setAdapter(mainFoundWeiboPullToRefreshListViewAdapter);
				
			}catch(ParseException e){
				// A bad weiboDate ends up here after only a log, leaving the fragment with just
				// its inflated layout.
				Logger.LOG(TAG,  e.toString());
			  }
			}else{
				Logger.LOG(TAG,  ">>>>getArguments == null");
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

	        // Unregisters the receiver that onViewCreated registered on the application context.
	        // An exception from unregistering is printed and ignored.
	        try{
	    		if(mainFragmentWeiboReceiver != null) context.unregisterReceiver(mainFragmentWeiboReceiver);
	    	}catch(Exception e){
	    		e.printStackTrace();
	    	}
	  	   	
	    }
	    
	    /**
	     * Shows or hides the dimming layer; the receiver calls it with VISIBLE before each dialog.
	     */
	    public void setTransparentBgVisibility(int visibility){
	    	transparentLinearLayout.setVisibility(visibility);
	    }
	    

	    /**
	     * 线程加载微博在线数据
	     * @param starid
	     * @param weiboOnlineDate
	     */
	    public void startInitWeiboOnlineDataTask(int starid, String weiboOnlineDate){
			// Starts the full load chain on a new thread. The online-data response decides which
			// path builds the timeline.
			Logger.LOG(context, ">>>>startInitWeiboOnlineDataTask>>>>>>>>>>>>>");
	    	new InitWeiboOnlineDataTask(starid, weiboOnlineDate).start();
	    }
	    
	    /**
	     * 线程加载微博评论数据
	     * @param starid
	     * @param mode，每次请求的评论模式(latest：最新评论; hot:最热评论)
	     */
	    public void startInitWeiboOnlinecommentDataTask(int starid,  String mode, String messageid){
			// The third argument is sent as the comment request's message id; every caller in this
			// class passes weiboDate.
			Logger.LOG(context, ">>>>initWeiboOnlinecommentDataTask>>>>>>>>>>>>>");
	    	new InitWeiboOnlinecommentDataTask(starid, mode, messageid).start();
	    }
	    
	    /**
	     * 上拉加载更多微博评论数据
	     * @param starid
	     * @param mode，每次请求的评论模式(latest：最新评论; hot:最热评论)
	     */
	    public void startLoadMoreWeiboOnlinecommentDataTask(int starid, String mode, String messageid){
	    	Logger.LOG(context, ">>>>startLoadMoreWeiboOnlinecommentDataTask>>>>>>>>>>>>>");
	    	// Each call increments page on the new thread before building the request, so the
	    	// first load-more after a reset asks for page 2.
	    	new LoadMoreWeiboOnlinecommentDataTask(starid, mode, messageid).start();
	    }

	    
	    /**
	     * 线程删除当前日期点击的微博评论数据
	     */
	    public void startDeleteWeiboOnlinecommentDataTask(int starid, String messageid){
	    	// The outcome is reported through the delete message codes, and a success leads to a
	    	// refresh broadcast.
	    	Logger.LOG(context, ">>>>startDeleteWeiboOnlinecommentDataTask>>>>>>>>>>>>>");
	    	new DeleteWeiboOnlinecommentDataTask(starid, messageid).start();
	    }

	    /**
	     * 处理微博在线数据线程
	     */
	    private void startProcessWeiboDataTask(){
	    	new ProcessWeiboDataTask().start();
	    }
	    
	    /**
	     * 获取微博时间滚切换线的类型(实线、虚线、绿色虚线) type 0:虚线 1:为实线 2:显示绿色虚线与实线(显示虚线是从微博开始到现在)
	     * @param totalPartTime
	     * @param compareTime
	     * @return
	     */
	    public int getWeiboTimeType(int totalPartTime, long compareTime){
	    	// Classifies one instant. It returns 0 when no record covers it and 1 when a record's
	    	// begin_time to end_time range contains it. It returns 2 when that record is the first
	    	// one, the star info says online and weiboDate equals the server date. An end_time of
	    	// 0 is read as sysTime, records with a null, "null" or empty begin_time are skipped,
	    	// and the first covering record wins. Example: a first record from 1000 to 0 with
	    	// sysTime 5000 covers 3000, giving 2 on today's page while online, else 1.
	    	int type = 0;
	    	 
	    	 for(int i=0;i<starWeiboOnlineTempList.size();i++){
	    		 String beginTimeStringt = starWeiboOnlineTempList.get(i).getBegin_time();
	      		 if(beginTimeStringt != null && !beginTimeStringt.equalsIgnoreCase("null") && !beginTimeStringt.equalsIgnoreCase("")){
		    		 // end_time is parsed too, so it must still be numeric here.
		    		 // ProcessWeiboDataTask replaces it with a label only after its timeline scan.
		    		 long beginTime = Long.parseLong(starWeiboOnlineTempList.get(i).getBegin_time());
		    		 long endTime = Long.parseLong(starWeiboOnlineTempList.get(i).getEnd_time());
		    		 if(endTime == 0){
		    			 endTime = Long.parseLong(sysTime);
		    		 }
		    		 if(compareTime >= beginTime && compareTime <= endTime){
		    			 if(starInfoWeiboOnline.getIsonline() == 1 && i == 0 && weiboDate.equalsIgnoreCase(sysTimeFormat)){
		    				 type =  2;
		    			 }else {
		    				 type =  1;
		    			 }
		    			   
		    			 break;
		    		 }
	    		}		
	    	 }
	    	      
	    	return type;
	    }
	    
	    /**
	     * Fetches one day's online records and takes one of two paths. Non-empty records go to
	     * ProcessWeiboDataTask through the handler. An empty list, a null response or a REST error
	     * builds the timeline here and posts INIT_WEIBO_ONLINE_TABLE_DATA_NO_RESULT. Both paths
	     * end in the first-page comment fetch.
	     */
	    class InitWeiboOnlineDataTask extends Thread{
	    	private int starid;
	    	private String weiboOnlineDate;
	    	
	    	public int getStarid() {
				return starid;
			}
			public void setStarid(int starid) {
				this.starid = starid;
			}
	
		public String getWeiboOnlineDate() {
				return weiboOnlineDate;
			}
			public void setWeiboOnlineDate(String weiboOnlineDate) {
					this.weiboOnlineDate = weiboOnlineDate;
			}

		public InitWeiboOnlineDataTask(int starid, String weiboOnlineDate){
	    		this.starid = starid;
	    		this.weiboOnlineDate = weiboOnlineDate;
	    	}
	    	
	    	@Override
			public void run() {
				super.run();
				
				StarWeiboOnlineRequest starWeiboOnlineRequest = new StarWeiboOnlineRequest.Builder(starid, weiboOnlineDate).create();
				
				// The callbacks write the shared fields directly and hand off to the UI only
				// through handler messages.
				restHttpUtil.request(starWeiboOnlineRequest, new ResponseListener<StarWeiboOnlineResponse>() {
					@Override
					public void onComplete(StarWeiboOnlineResponse response) {
						 if(response != null){
								// These fields are stored before any message is posted, because
								// ProcessWeiboDataTask and getWeiboTimeType read them. sys_time
								// must be numeric, or Long.parseLong throws here.
								starWeiboOnlineResultList = response.list;
								starInfoWeiboOnline = response.starinfo;
								sysTime = response.sys_time;
								sysTimeFormat = StringUtil.longToDateFormater19(Long.parseLong(sysTime));
								
								if(starWeiboOnlineResultList != null && starWeiboOnlineResultList.length > 0){	
									// All three temp lists are emptied, so the new day's records,
									// runs and comments start from scratch; the comment fetch
									// refills the comment list.
									if(starWeiboOnlineCommentTempList != null && starWeiboOnlineCommentTempList.size() > 0){
										starWeiboOnlineCommentTempList.clear();
									}
							
									if(starWeiboOnlineTempList != null && starWeiboOnlineTempList.size() > 0){
										starWeiboOnlineTempList.clear();
									}
								
									if(starWeiboOnlineHorizontalTempList != null && starWeiboOnlineHorizontalTempList.size() > 0){
										starWeiboOnlineHorizontalTempList.clear();
									}
									
									handler.sendEmptyMessage(INIT_WEIBO_ONLINE_TABLE_DATA_DONE);
								}else{
									if(starWeiboOnlineCommentTempList != null && starWeiboOnlineCommentTempList.size() > 0){
										starWeiboOnlineCommentTempList.clear();
									}
							
									if(starWeiboOnlineTempList != null && starWeiboOnlineTempList.size() > 0){
										starWeiboOnlineTempList.clear();
									}
								
									if(starWeiboOnlineHorizontalTempList != null && starWeiboOnlineHorizontalTempList.size() > 0){
										starWeiboOnlineHorizontalTempList.clear();
									}
									
									// With the record list just cleared, getWeiboTimeType returns
									// 0 for every sample, so this scan yields a single type 0 run.
									int totalPixelAll = 0;
									int beforeWeiboItemType = 0;
									
								     // Samples the day once per pixel at dayStart + k ×
								     // PER_PART_TIME + t × PER_PART_PER_PIXEL_TIME and run-length
								     // encodes the types. A type change emits the finished run
								     // with its length and the previous type, then restarts the
								     // count at 1. The final sample emits the open run if its type
								     // is unchanged. On 1080 px with every sample type 0, one run
								     // of 1079 is emitted; the final pixel itself is not counted.
								     for(int k=0;k<TOTAL_PART;k++){
								    	 for(int t=0;t<PER_PART_PIXEL;t++){
								    		 StarWeiboOnline starWeiboOnline = new StarWeiboOnline();
								    		 long weiboBeginTime = weiboDateBeginTime/*當前微博日期毫秒*/+k*PER_PART_TIME+(t*PER_PART_PER_PIXEL_TIME);
				                			 
				                			 int weiboOnlineTimeType = getWeiboTimeType(k, weiboBeginTime);
								    		 if(weiboOnlineTimeType == 0){
								    			 starWeiboOnline.setGraphType(0);
								    		 }else if(weiboOnlineTimeType == 1){
								    			 starWeiboOnline.setGraphType(1);
								    		 }else{
								    			 starWeiboOnline.setGraphType(2);
								    		 }
								    		 
								    		 // The first sample only opens a run.
								    		 if(k == 0 && t == 0){
								    			
								    	    	 totalPixelAll++;
								    			 beforeWeiboItemType = weiboOnlineTimeType; 
								    			 Logger.LOG(TAG, ">>>>>>>beforeWeiboItemType>>>>"+beforeWeiboItemType);
								    		 }else{
								    			 if(beforeWeiboItemType !=  weiboOnlineTimeType ){
								    				 Logger.LOG(TAG, ">>>>>>>beforeWeiboItemType != weiboTimeType>>>>");
								    				 // The new object reports the run that just ended, so
								    				 // its graph type is overwritten with the previous
								    				 // type.
								    				 starWeiboOnline.setPixelcount(totalPixelAll);
								    				 starWeiboOnline.setGraphType(beforeWeiboItemType);
								    				 starWeiboOnlineHorizontalTempList.add(starWeiboOnline);
								    				 beforeWeiboItemType = weiboOnlineTimeType;
								    	    		 totalPixelAll = 1;	
								    				 
								    			 }else{
								    				 if(k == 11 && t == (PER_PART_PIXEL - 1)){
								    					 starWeiboOnline.setPixelcount(totalPixelAll);
								    					 starWeiboOnline.setGraphType(beforeWeiboItemType);
								    					 starWeiboOnlineHorizontalTempList.add(starWeiboOnline);
								    				 }
								    				 totalPixelAll++;
								    				 beforeWeiboItemType = weiboOnlineTimeType; 
								    			 }
								    		 }
								    	 }
								     }	
								     
								    	 
									Logger.LOG(TAG,  ">>>>>>>>>starWeiboOnlineHorizontalList size ==" + starWeiboOnlineHorizontalTempList.size());	 		
									handler.sendEmptyMessage(INIT_WEIBO_ONLINE_TABLE_DATA_NO_RESULT);
								}
							
							}else{
								// A null response takes the same empty-timeline path as an empty
								// list.
								Logger.LOG(TAG, ">>>>>>response == null>>>>>");//返回的response为空		
								
								if(starWeiboOnlineCommentTempList != null && starWeiboOnlineCommentTempList.size() > 0){
									starWeiboOnlineCommentTempList.clear();
								}
						
								if(starWeiboOnlineTempList != null && starWeiboOnlineTempList.size() > 0){
									starWeiboOnlineTempList.clear();
								}
							
								if(starWeiboOnlineHorizontalTempList != null && starWeiboOnlineHorizontalTempList.size() > 0){
									starWeiboOnlineHorizontalTempList.clear();
								}
								
								// Same scan as the empty-list path; it too yields one type 0 run.
								int totalPixelAll = 0;
								int beforeWeiboItemType = 0;
								
							     for(int k=0;k<TOTAL_PART;k++){
							    	 for(int t=0;t<PER_PART_PIXEL;t++){
							    		 StarWeiboOnline starWeiboOnline = new StarWeiboOnline();
							    		 long weiboBeginTime = weiboDateBeginTime/*當前微博日期毫秒*/+k*PER_PART_TIME+(t*PER_PART_PER_PIXEL_TIME);
			                			 
			                			 int weiboOnlineTimeType = getWeiboTimeType(k, weiboBeginTime);
							    		 if(weiboOnlineTimeType == 0){
							    			 starWeiboOnline.setGraphType(0);
							    		 }else if(weiboOnlineTimeType == 1){
							    			 starWeiboOnline.setGraphType(1);
							    		 }else{
							    			 starWeiboOnline.setGraphType(2);
							    		 }
							    		 
							    		 if(k == 0 && t == 0){
							    			
							    	    	 totalPixelAll++;
							    			 beforeWeiboItemType = weiboOnlineTimeType; 
							    			 Logger.LOG(TAG, ">>>>>>>beforeWeiboItemType>>>>"+beforeWeiboItemType);
							    		 }else{
							    			 if(beforeWeiboItemType !=  weiboOnlineTimeType ){
							    				 Logger.LOG(TAG, ">>>>>>>beforeWeiboItemType != weiboTimeType>>>>");
							    				 starWeiboOnline.setPixelcount(totalPixelAll);
							    				 starWeiboOnline.setGraphType(beforeWeiboItemType);
							    				 starWeiboOnlineHorizontalTempList.add(starWeiboOnline);
							    				 beforeWeiboItemType = weiboOnlineTimeType;
							    	    		 totalPixelAll = 1;	
							    				 
							    			 }else{
							    				 if(k == 11 && t == (PER_PART_PIXEL - 1)){
							    					 starWeiboOnline.setPixelcount(totalPixelAll);
							    					 starWeiboOnline.setGraphType(beforeWeiboItemType);
							    					 starWeiboOnlineHorizontalTempList.add(starWeiboOnline);
							    				 }
							    				 totalPixelAll++;
							    				 beforeWeiboItemType = weiboOnlineTimeType; 
							    			 }
							    		 }
							    	 }
							     }	
							     
							    	 
								Logger.LOG(TAG,  ">>>>>>>>>starWeiboOnlineHorizontalList size ==" + starWeiboOnlineHorizontalTempList.size());	 		
								handler.sendEmptyMessage(INIT_WEIBO_ONLINE_TABLE_DATA_NO_RESULT);
							}
						}
					

					@Override
					public void onRestException(RestException e) {
						// A REST failure is not shown as a network error. The page still gets the
						// empty timeline and goes on to fetch comments.
						Logger.LOG(TAG, ">>>>>>RestException =="+e.toString());
						
						if(starWeiboOnlineCommentTempList != null && starWeiboOnlineCommentTempList.size() > 0){
							starWeiboOnlineCommentTempList.clear();
						}
				
						if(starWeiboOnlineTempList != null && starWeiboOnlineTempList.size() > 0){
							starWeiboOnlineTempList.clear();
						}
					
						if(starWeiboOnlineHorizontalTempList != null && starWeiboOnlineHorizontalTempList.size() > 0){
							starWeiboOnlineHorizontalTempList.clear();
						}
						
						int totalPixelAll = 0;
						int beforeWeiboItemType = 0;
						
					     // Same single-run scan as above.
					     for(int k=0;k<TOTAL_PART;k++){
					    	 for(int t=0;t<PER_PART_PIXEL;t++){
					    		 StarWeiboOnline starWeiboOnline = new StarWeiboOnline();
					    		 long weiboBeginTime = weiboDateBeginTime/*當前微博日期毫秒*/+k*PER_PART_TIME+(t*PER_PART_PER_PIXEL_TIME);
	                			 
	                			 int weiboOnlineTimeType = getWeiboTimeType(k, weiboBeginTime);
					    		 if(weiboOnlineTimeType == 0){
					    			 starWeiboOnline.setGraphType(0);
					    		 }else if(weiboOnlineTimeType == 1){
					    			 starWeiboOnline.setGraphType(1);
					    		 }else{
					    			 starWeiboOnline.setGraphType(2);
					    		 }
					    		 
					    		 if(k == 0 && t == 0){
					    			
					    	    	 totalPixelAll++;
					    			 beforeWeiboItemType = weiboOnlineTimeType; 
					    			 Logger.LOG(TAG, ">>>>>>>beforeWeiboItemType>>>>"+beforeWeiboItemType);
					    		 }else{
					    			 if(beforeWeiboItemType !=  weiboOnlineTimeType ){
					    				 Logger.LOG(TAG, ">>>>>>>beforeWeiboItemType != weiboTimeType>>>>");
					    				 starWeiboOnline.setPixelcount(totalPixelAll);
					    				 starWeiboOnline.setGraphType(beforeWeiboItemType);
					    				 starWeiboOnlineHorizontalTempList.add(starWeiboOnline);
					    				 beforeWeiboItemType = weiboOnlineTimeType;
					    	    		 totalPixelAll = 1;	
					    				 
					    			 }else{
					    				 if(k == 11 && t == (PER_PART_PIXEL - 1)){
					    					 starWeiboOnline.setPixelcount(totalPixelAll);
					    					 starWeiboOnline.setGraphType(beforeWeiboItemType);
					    					 starWeiboOnlineHorizontalTempList.add(starWeiboOnline);
					    				 }
					    				 totalPixelAll++;
					    				 beforeWeiboItemType = weiboOnlineTimeType; 
					    				 Logger.LOG(TAG, ">>>>>>>totalPixel ++ >>>>"+totalPixelAll);
					    			 }
					    		 }
					    	 }
					     }	
					     
					    	 
						Logger.LOG(TAG,  ">>>>>>>>>starWeiboOnlineHorizontalList size ==" + starWeiboOnlineHorizontalTempList.size());	 		
						handler.sendEmptyMessage(INIT_WEIBO_ONLINE_TABLE_DATA_NO_RESULT);
						
					}
				});
	    	}
	    }
	    
	    /**
	     * Deletes one comment by star id and message id and reports through the handler. Success
	     * needs a response whose ok field equals "1", ignoring case; anything else, a REST error
	     * included, counts as failure.
	     */
	    class DeleteWeiboOnlinecommentDataTask extends Thread{
	    	private int starid;
	    	private String messageid;
	    	public int getStarid() {
				return starid;
			}
	
			public void setStarid(int starid) {
				this.starid = starid;
			}
	
			public String getMessageid() {
				return messageid;
			}
	
			public void setMessageid(String messageid) {
				this.messageid = messageid;
			}
	
			public DeleteWeiboOnlinecommentDataTask(int starid, String messageid){
	    		this.starid = starid;
	    		this.messageid = messageid;
	    	}
	    	
	    	@Override
			public void run() {
				super.run();

	 			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
	  			String IMEI = IdolUtil.getIMEI(context.getApplicationContext());
	  			String mac = IdolUtil.getMac(context.getApplicationContext());
	  			
	  			Logger.LOG(TAG, ">>>>>channelId =="+channelId);
	  			Logger.LOG(TAG, ">>>>>imei =="+IMEI);
	  			Logger.LOG(TAG, ">>>>>mac =="+mac);

				
				
				StarWeiboOnlineCommentDeleteRequest starWeiboOnlineCommentDeleteRequest = new StarWeiboOnlineCommentDeleteRequest.Builder(starid, messageid).create();
				
				restHttpUtil.request(starWeiboOnlineCommentDeleteRequest, new ResponseListener<StarWeiboOnlineCommentDeleteResponse>() {
					@Override
					public void onComplete(StarWeiboOnlineCommentDeleteResponse response) {
						 // Success queues the dialog show and SEND_DELETE_COMMENT_SUCCESS, both
						 // 1400 ms out, the show first. The in-progress dialog therefore stays up
						 // for about 1.4 s before the success dialog replaces it.
						 if(response != null && response.getOk() != null && response.getOk().equalsIgnoreCase("1")){
							 Logger.LOG(TAG, ">>>>>>StarWeiboOnlineCommentDeleteResponse != null");
			                	
				              Message sendmMessage = Message.obtain();
				              sendmMessage.what = SET_DELETE_COMMENT_SUCCESS_DIALOG_VISIBILITY;
				              sendmMessage.arg1 = 1;
				              handler.sendMessageDelayed(sendmMessage, 1400);
			                	
			              Message success = Message.obtain();
			              success.what = SEND_DELETE_COMMENT_SUCCESS;
			              handler.sendMessageDelayed(success, 1400);
			                	
						}else{
			        		// Failure sends the toast text, shows the fail dialog now and hides it
			        		// 1000 ms later. The bracketed number in the text tells this path
			        		// apart from the REST-error one.
			        		Message message = Message.obtain();
				 			message.what =SEND_DELETE_COMMENT_FAIL;
				 			String errorString = context.getResources().getString(R.string.interactive_delete_fail)+" [ 1990 ] ";
				 			Bundle bundle = new Bundle();
				 			bundle.putString("msg_data", errorString);
				 			message.setData(bundle);
					 	    handler.sendMessage(message);
				                	
				            Message errorTipMessage = Message.obtain();
				            errorTipMessage.what = SET_DELETE_COMMENT_FAIL_DIALOG_VISIBILITY;
				            errorTipMessage.arg1 = 1;
				            handler.sendMessage(errorTipMessage);
				                	
				            Message sendmMessage = Message.obtain();
				            sendmMessage.what = SET_DELETE_COMMENT_FAIL_DIALOG_VISIBILITY;
				            sendmMessage.arg1 = 0;
				            handler.sendMessageDelayed(sendmMessage, 1000);
						}
					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG(TAG, ">>>>>>RestException =="+e.toString());
						
		        		Message message = Message.obtain();
			 			message.what =SEND_DELETE_COMMENT_FAIL;
			 			String errorString = context.getResources().getString(R.string.interactive_delete_fail)+" [ 1991 ] ";
			 			Bundle bundle = new Bundle();
			 			bundle.putString("msg_data", errorString);
			 			message.setData(bundle);
				 	    handler.sendMessage(message);
			                	
			            Message errorTipMessage = Message.obtain();
			            errorTipMessage.what = SET_DELETE_COMMENT_FAIL_DIALOG_VISIBILITY;
			            errorTipMessage.arg1 = 1;
			            handler.sendMessage(errorTipMessage);
			                	
			            Message sendmMessage = Message.obtain();
			            sendmMessage.what = SET_DELETE_COMMENT_FAIL_DIALOG_VISIBILITY;
			            sendmMessage.arg1 = 0;
			            handler.sendMessageDelayed(sendmMessage, 1000);
						
					}
				});
	    	}
	    }
	    
	    /**
	     * Fetches the next comment page and appends it to the temp list. The previous last item is
	     * retyped from 4 to 3 and the new page's last item gets 4, so only the final comment in
	     * the list carries type 4. An empty page, a null response or a REST error all post
	     * LOAD_MORE_WEIBO_COMMENT_NO_RESULT.
	     */
	    class LoadMoreWeiboOnlinecommentDataTask extends Thread{
	    	private int starid;
	    	private String mode;//每次请求的评论模式(latest：最新评论; hot:最热评论)
	    	private String messageid;
	    	
	    	public int getStarid() {
				return starid;
			}
			public void setStarid(int starid) {
				this.starid = starid;
			}
			public String getMode() {
				return mode;
			}
			public void setMode(String mode) {
				this.mode = mode;
			}
			
		public String getMessageid() {
				return messageid;
			}
			public void setMessageid(String messageid) {
				this.messageid = messageid;
			}

			public LoadMoreWeiboOnlinecommentDataTask(int starid, String mode, String messageid){
	    		this.starid = starid;
	    		this.mode = mode;
	    		this.messageid = messageid;
	    	}
	    	
	    	@Override
			public void run() {
				super.run();

				// page advances before the request is built and goes back to 1 only on the reload
				// paths. After a first load this request asks for page 2 with the offset the first
				// page stored.
				page = page+1;
	 			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
	  			String IMEI = IdolUtil.getIMEI(context.getApplicationContext());
	  			String mac = IdolUtil.getMac(context.getApplicationContext());
	  			
	  			Logger.LOG(TAG, ">>>>>channelId =="+channelId);
	  			Logger.LOG(TAG, ">>>>>imei =="+IMEI);
	  			Logger.LOG(TAG, ">>>>>mac =="+mac);
	  			Logger.LOG(TAG, ">>>>>messageid =="+messageid);
	  			Logger.LOG(TAG, ">>>>>page =="+page);
	  			Logger.LOG(TAG, ">>>>>offset =="+offset);
	  			Logger.LOG(TAG, ">>>>>mode =="+mode);
	    
				StarWeiboOnlineCommentListRequest starWeiboOnlineCommentListRequest = new StarWeiboOnlineCommentListRequest.Builder(starid, messageid, page, offset, mode).create();
				
				restHttpUtil.request(starWeiboOnlineCommentListRequest, new ResponseListener<StarWeiboOnlineCommentListResponse>() {
					@Override
					public void onComplete(StarWeiboOnlineCommentListResponse response) {
						 if(response != null){
							 Logger.LOG(TAG, ">>>>>>StarWeiboOnlineCommentListResponse != null");
			                	
			                	StarWeiboOnlineComment[] starWeiboOnlineCommentArray = response.list;
			                	// sysTime and allcount are overwritten by each page's response.
			                	sysTime = response.sys_time;
			                	allcount = response.allcount;
			                	
				                if(starWeiboOnlineCommentArray != null && starWeiboOnlineCommentArray.length > 0){
				                   // Retypes the old last comment from 4 to 3 before appending, so
				                   // the tail marker moves to the new page's end.
				                   starWeiboOnlineCommentTempList.get(starWeiboOnlineCommentTempList.size()-1).setItemType(3);

				                	
				                	ArrayList<StarWeiboOnlineComment> starWeiboOnlineCommentArrayList = new ArrayList<StarWeiboOnlineComment>(); 
				                	
									for(int i=0;i<starWeiboOnlineCommentArray.length;i++){
										
				                		starWeiboOnlineCommentArrayList.add(starWeiboOnlineCommentArray[i]);
				                		starWeiboOnlineCommentTempList.add(starWeiboOnlineCommentArray[i]);
									}
									
				                    for(int j=0;j<starWeiboOnlineCommentArray.length;j++){
				                    	StarWeiboOnlineComment starWeiboOnlineComment = starWeiboOnlineCommentArray[j];
				                    	
				                    	// A one-item page gets type 4 through either branch; the
				                    	// length check only names that case separately.
				                    	if(starWeiboOnlineCommentArray.length == 1){
						                    starWeiboOnlineComment.setItemType(4);
				                    	}else{
					                    	if(j == starWeiboOnlineCommentArray.length-1){
							                    starWeiboOnlineComment.setItemType(4);
					                    	}else{
							                    starWeiboOnlineComment.setItemType(3);
					                    	}
				                    	}
				                    	
				                        String _id = starWeiboOnlineComment.get_id();
				                        String public_time = starWeiboOnlineComment.getPublic_time();
				                        String text = starWeiboOnlineComment.getText();
				                        String userid = starWeiboOnlineComment.getUserid();
				                        int attitude = starWeiboOnlineComment.getAttitude();
				                        int isattituded = starWeiboOnlineComment.getIsattituded();
				                        int itemType = starWeiboOnlineComment.getItemType();
				                        UserInfo userInfo = starWeiboOnlineComment.getUserinfo();

				                        Logger.LOG(TAG, ">>>>>++++++===="+_id);
							    		Logger.LOG(TAG, ">>>>>++++++===="+public_time);
							    		Logger.LOG(TAG, ">>>>>++++++===="+text);
							    		Logger.LOG(TAG, ">>>>>++++++===="+userid);
							    		Logger.LOG(TAG, ">>>>>++++++===="+attitude);
							    		Logger.LOG(TAG, ">>>>>++++++===="+isattituded);
							    		Logger.LOG(TAG, ">>>>>++++++===="+itemType);
							    		Logger.LOG(TAG, ">>>>>++++++===="+userInfo);
				                    }
				                    
							    	 handler.sendEmptyMessage(LOAD_MORE_WEIBO_COMMENT_DONE);
				                }else{
				                	 handler.sendEmptyMessage(LOAD_MORE_WEIBO_COMMENT_NO_RESULT);	
				                }
						}else{
			                	 handler.sendEmptyMessage(LOAD_MORE_WEIBO_COMMENT_NO_RESULT);	
						}
					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG(TAG, ">>>>>>RestException =="+e.toString());
			             	 handler.sendEmptyMessage(LOAD_MORE_WEIBO_COMMENT_NO_RESULT);
						
					}
				});
	    	}
	    }
	    
	    /**
	     * Fetches the first comment page using the current page and offset fields, which are 1 and
	     * null after every reset, and appends it to the temp list. A non-empty page posts
	     * INIT_WEIBO_COMMENT_DONE. An empty page, a null response or a REST error posts
	     * INIT_WEIBO_COMMENT_NO_RESULT, so a failed request shows the no-comment layout.
	     */
	    class InitWeiboOnlinecommentDataTask extends Thread{
	    	private int starid;
	    	private String mode;//每次请求的评论模式(latest：最新评论; hot:最热评论)
	    	private String messageid;
	    	
	    	public int getStarid() {
				return starid;
			}
			public void setStarid(int starid) {
				this.starid = starid;
			}
			public String getMode() {
				return mode;
			}
			public void setMode(String mode) {
				this.mode = mode;
			}
			
		public String getMessageid() {
				return messageid;
			}
			public void setMessageid(String messageid) {
				this.messageid = messageid;
			}
			
			public InitWeiboOnlinecommentDataTask(int starid, String mode, String messageid){
	    		this.starid = starid;
	    		this.mode = mode;
	    		this.messageid = messageid;
	    	}
	    	
	    	@Override
			public void run() {
				super.run();
				
	 			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
	  			String IMEI = IdolUtil.getIMEI(context.getApplicationContext());
	  			String mac = IdolUtil.getMac(context.getApplicationContext());
	  			
	  			Logger.LOG(TAG, ">>>>>channelId =="+channelId);
	  			Logger.LOG(TAG, ">>>>>imei =="+IMEI);
	  			Logger.LOG(TAG, ">>>>>mac =="+mac);
	  			Logger.LOG(TAG, ">>>>>messageid =="+messageid);
	  			Logger.LOG(TAG, ">>>>>page =="+page);
	  			Logger.LOG(TAG, ">>>>>offset =="+offset);
	  			Logger.LOG(TAG, ">>>>>mode =="+mode);
	    
				StarWeiboOnlineCommentListRequest starWeiboOnlineCommentListRequest = new StarWeiboOnlineCommentListRequest.Builder(starid, messageid, page, offset, mode).create();
				
				restHttpUtil.request(starWeiboOnlineCommentListRequest, new ResponseListener<StarWeiboOnlineCommentListResponse>() {
					@Override
					public void onComplete(StarWeiboOnlineCommentListResponse response) {
						 if(response != null){
			                	Logger.LOG(TAG, ">>>>>>StarWeiboOnlineCommentListResponse != null");
			                	
			                	StarWeiboOnlineComment[] starWeiboOnlineCommentArray = response.list;
			                	sysTime = response.sys_time;
			    
			                	allcount = response.allcount;
			                	
				                if(starWeiboOnlineCommentArray != null && starWeiboOnlineCommentArray.length > 0){
					                
			                		// Later load-more requests send this timestamp, anchoring
			                		// paging to the first item of this page.
			                		offset = starWeiboOnlineCommentArray[0].getPublic_time();
				                	
				                	
				                	// loadFinish is set only here, never by load-more. For
				                	// example, 20 of 20 sets it, while 20 of 57 leaves it false
				                	// and pull-up enabled.
				                	if(starWeiboOnlineCommentArray.length == allcount){
				                		loadFinish = true;
				                	}
				                	
				                	ArrayList<StarWeiboOnlineComment> starWeiboOnlineCommentArrayList = new ArrayList<StarWeiboOnlineComment>(); 
								
									// Items are appended, not replaced. Every caller clears the
									// temp list first, either in the receiver's mode switches or
									// inside InitWeiboOnlineDataTask before the hand-off.
									for(int i=0;i<starWeiboOnlineCommentArray.length;i++){
				                		starWeiboOnlineCommentArrayList.add(starWeiboOnlineCommentArray[i]);
				                		starWeiboOnlineCommentTempList.add(starWeiboOnlineCommentArray[i]);
									}
				
				                    for(int j=0;j<starWeiboOnlineCommentArray.length;j++){
				                    	StarWeiboOnlineComment starWeiboOnlineComment = starWeiboOnlineCommentArray[j];
				                    	
				                    	// Every item is typed 3 except the last, which gets 4 as
				                    	// the tail marker that load-more later moves.
				                    	if(j == starWeiboOnlineCommentArray.length-1){
						                    starWeiboOnlineComment.setItemType(4);
				                    	}else{
				                    		starWeiboOnlineComment.setItemType(3);
				                    	}
				                    	
				                        String _id = starWeiboOnlineComment.get_id();
				                        String public_time = starWeiboOnlineComment.getPublic_time();
				                        String text = starWeiboOnlineComment.getText();
				                        String userid = starWeiboOnlineComment.getUserid();
				                        int attitude = starWeiboOnlineComment.getAttitude();
				                        int isattituded = starWeiboOnlineComment.getIsattituded();
				                        int itemType = starWeiboOnlineComment.getItemType();
				                        UserInfo userInfo = starWeiboOnlineComment.getUserinfo();

				                        Logger.LOG(TAG, ">>>>>++++++===="+_id);
							    		Logger.LOG(TAG, ">>>>>++++++===="+public_time);
							    		Logger.LOG(TAG, ">>>>>++++++===="+text);
							    		Logger.LOG(TAG, ">>>>>++++++===="+userid);
							    		Logger.LOG(TAG, ">>>>>++++++===="+attitude);
							    		Logger.LOG(TAG, ">>>>>++++++===="+isattituded);
							    		Logger.LOG(TAG, ">>>>>++++++===="+itemType);
							    		Logger.LOG(TAG, ">>>>>++++++===="+userInfo);
				                    }
				                    
							    	handler.sendEmptyMessage(INIT_WEIBO_COMMENT_DONE);	
				                }else{
							    	handler.sendEmptyMessage(INIT_WEIBO_COMMENT_NO_RESULT);	
				                }
						}else{
							 handler.sendEmptyMessage(INIT_WEIBO_COMMENT_NO_RESULT);	
						}
					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG(TAG, ">>>>>>RestException =="+e.toString());
						handler.sendEmptyMessage(INIT_WEIBO_COMMENT_NO_RESULT);	
					}
				});
	    	}
	    }
	    
	    /**
	     * 处理微博显示当前日期的数据
	     */
	    class ProcessWeiboDataTask extends Thread{
	    	/**
	    	 * Turns the raw record array into display rows and the timeline. Each record is
	    	 * labeled with its formatted online time, typed 3 (the last one 4) and appended to the
	    	 * temp list; begin_time and end_time must be numeric. The timeline scan follows. Only
	    	 * after it is the first record's open end_time of 0 replaced by a label, and its time
	    	 * recomputed up to sysTime.
	    	 */
	    	@Override
			public void run() {
				super.run();
				
				// Appends to starWeiboOnlineTempList, which InitWeiboOnlineDataTask cleared before
				// posting, so the list holds only this response's records.
				for(int i=0;i<starWeiboOnlineResultList.length;i++){
					Logger.LOG(TAG, ">>>>weibo begin_time =="+starWeiboOnlineResultList[i].getBegin_time());
					Logger.LOG(TAG, ">>>>weibo end_time =="+starWeiboOnlineResultList[i].getEnd_time());
					
					String weiboTimeFormat = StringUtil.getWeiboOnlineTime(Long.parseLong(starWeiboOnlineResultList[i].getBegin_time()), Long.parseLong(starWeiboOnlineResultList[i].getEnd_time()));
					Logger.LOG(TAG, ">>>>weibo weiboTimeFormat == " + weiboTimeFormat);
					starWeiboOnlineResultList[i].setWeiboOnlineTime(weiboTimeFormat);
					
					if(i == starWeiboOnlineResultList.length-1){
						starWeiboOnlineResultList[i].setItemType(4);

					}else{
						starWeiboOnlineResultList[i].setItemType(3);
					}
					
					starWeiboOnlineTempList.add(starWeiboOnlineResultList[i]);
				}
				
				int totalPixelAll = 0;
				int beforeWeiboItemType = 0;
				
			     // Same per-pixel run-length scan as in InitWeiboOnlineDataTask, now with the
			     // records in place. The test k == 11 means the last of the TOTAL_PART parts, so
			     // the two must change together. On 1080 px with samples 0 to 99 type 0 and the
			     // rest type 1, it emits runs of 100 (type 0) and 979 (type 1).
			     for(int k=0;k<TOTAL_PART;k++){
			    	 for(int t=0;t<PER_PART_PIXEL;t++){
			    		 StarWeiboOnline starWeiboOnline = new StarWeiboOnline();
			    		 long weiboBeginTime = weiboDateBeginTime/*當前微博日期毫秒*/+k*PER_PART_TIME+(t*PER_PART_PER_PIXEL_TIME);
            			 
            			 int weiboOnlineTimeType = getWeiboTimeType(k, weiboBeginTime);
			    		 if(weiboOnlineTimeType == 0){
			    			 starWeiboOnline.setGraphType(0);
			    		 }else if(weiboOnlineTimeType == 1){
			    			 starWeiboOnline.setGraphType(1);
			    		 }else{
			    			 starWeiboOnline.setGraphType(2);
			    		 }
			    		 
			    		 if(k == 0 && t == 0){
			    			
			    	    	 totalPixelAll++;
			    			 beforeWeiboItemType = weiboOnlineTimeType; 
			    			 Logger.LOG(TAG, ">>>>>>>beforeWeiboItemType>>>>"+beforeWeiboItemType);
			    		 }else{
			    			 if(beforeWeiboItemType !=  weiboOnlineTimeType ){
			    				 Logger.LOG(TAG, ">>>>>>>beforeWeiboItemType != weiboTimeType>>>>");
			    				 starWeiboOnline.setPixelcount(totalPixelAll);
			    				 starWeiboOnline.setGraphType(beforeWeiboItemType);
			    				 starWeiboOnlineHorizontalTempList.add(starWeiboOnline);
			    				 beforeWeiboItemType = weiboOnlineTimeType;
			    	    		 totalPixelAll = 1;	
			    				 
			    			 }else{
			    				 if(k == 11 && t == (PER_PART_PIXEL - 1)){
			    					 starWeiboOnline.setPixelcount(totalPixelAll);
			    					 starWeiboOnline.setGraphType(beforeWeiboItemType);
			    					 starWeiboOnlineHorizontalTempList.add(starWeiboOnline);
			    				 }
			    				 totalPixelAll++;
			    				 beforeWeiboItemType = weiboOnlineTimeType; 
			    				 Logger.LOG(TAG, ">>>>>>>totalPixel ++ >>>>"+totalPixelAll);
			    			 }
			    		 }
			    	 }
			     }	
			     
			     //初始化当前所有微博直播记录时间
			     if(starWeiboOnlineTempList != null && starWeiboOnlineTempList.size() > 0){
			    	 // Index 0 is treated as the open record: an end_time of 0 means it is still
			    	 // running. It gets a label in place of its end time, and its duration is
			    	 // measured to sysTime. This must run after the scan, because getWeiboTimeType
			    	 // parses end_time as a number.
			    	 long stampCurrentTime = Long.parseLong(starWeiboOnlineTempList.get(0).getBegin_time());
			    	 if(Long.parseLong(starWeiboOnlineTempList.get(0).getEnd_time()) == 0){
					    starWeiboOnlineTempList.get(0).setEnd_time("现在");
						String weiboTimeFormat = StringUtil.getWeiboOnlineTime(stampCurrentTime, Long.parseLong(sysTime));
						Logger.LOG(TAG, ">>>>weibo weiboTimeFormat == " + weiboTimeFormat);
						starWeiboOnlineTempList.get(0).setWeiboOnlineTime(weiboTimeFormat);
			    	 }
			     }
			    	 
				Logger.LOG(TAG,  ">>>>>>>>>starWeiboOnlineHorizontalList size ==" + starWeiboOnlineHorizontalTempList.size());	 		
				// This sum is only logged. It starts at 1 because the scan never counts the final
				// pixel, so runs of 100 and 979 log 1080, the full width.
				int totalPixel = 1;
				for(int i=0;i<starWeiboOnlineHorizontalTempList.size();i++){
					Logger.LOG(TAG,  ">>>>==============getGraphType ==" + starWeiboOnlineHorizontalTempList.get(i).getGraphType());
					Logger.LOG(TAG,  ">>>>==============pixelcount ==" + starWeiboOnlineHorizontalTempList.get(i).getPixelcount());
					totalPixel = totalPixel+starWeiboOnlineHorizontalTempList.get(i).getPixelcount();

				}
				Logger.LOG(TAG,  ">>>>>>>>>======totalPixelAll ==" + totalPixel);
				
				// Hands off to the handler, which publishes the records and starts the comment
				// fetch.
				handler.sendEmptyMessage(INIT_WEIBO_ONLINE_DATA_DONE);
	    	}
	    }
		/**
		 * Static, so it holds no implicit reference to the fragment. It forwards every message,
		 * with the fragment given to WeakReferenceHandler, to doHandlerStuff.
		 */
		private static class myHandler extends WeakReferenceHandler<MainFoundWeibo> {

			public myHandler(MainFoundWeibo mainFragment) {
				super(mainFragment);
			}

			@Override
			public void handleMessage(MainFoundWeibo mainFragment, Message msg) {
				mainFragment.doHandlerStuff(msg);
			}

        }
	    
        
	      /**
	       * Handles the page's broadcast actions on the main thread. The dialog, delete and
	       * comment-mode branches compare against the position stored by the last init, refresh or
	       * publish broadcast, not against anything in their own intent. Refresh and publish also
	       * clear hasInit on every instance, so a later init reloads them.
	       */
	      class MainFragmentWeiboReceiver extends BroadcastReceiver {

			@Override
			public void onReceive(Context context, Intent intent) {
				//初始化偶像时
				if (intent.getAction().equals("init_main_fragment_found_weibo_online")) {//初始化微博在线数据
					Logger.LOG(TAG, ">>>>初始化微博在线数据 hasInit=="+hasInit);
					// mode is recorded before the network check, so the error layout's retry
					// replays an init.
					mode = MODE_INIT_REFRESH;
					
					// Stored even when this instance is not the target, so later dialog broadcasts
					// are filtered against the page that was last initialized.
					weiboOnlineDateViewpagerPosition = intent.getExtras().getInt("weiboOnlineDateViewpagerPosition");
					if(!IdolUtil.checkNet(MainFoundWeibo.this.context)) {
		            	handler.sendEmptyMessage(INIT_NETWORK_ERROR);
		            }else{
		    	        // Loads only once per instance until refresh or publish clear hasInit, and
		    	        // only on the matching page.
		    	        if(!hasInit){
		    		            Logger.LOG(TAG, ">>>>>>>>>>>>初始化微博在线数据 weiboOnlineDateViewpagerPosition =="+weiboOnlineDateViewpagerPosition);
		    		            Logger.LOG(TAG, ">>>>>>>>>>>>初始化微博在线数据 viewpagerPosition =="+viewpagerPosition);

		                    	if(viewpagerPosition == weiboOnlineDateViewpagerPosition){
					            Logger.LOG(TAG, ">>>>>>>>>>>>初始化微博在线数据 weiboOnlineDateViewpagerPosition =="+weiboOnlineDateViewpagerPosition);
					            Logger.LOG(TAG, ">>>>>>>>>>>>初始化微博在线数据 viewpagerPosition =="+viewpagerPosition);
					            Logger.LOG(TAG, ">>>>>>>>>>>>初始化微博在线数据 starid =="+starid);
		                		Logger.LOG(TAG, ">>>>>>>>>>>>初始化微博在线数据 weiboDate =="+weiboDate);

		                		Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		        				operatingAnim.setInterpolator(new LinearInterpolator());
		        				refreshImageView.startAnimation(operatingAnim);
		        				
		        				pullToRefreshListView.setVisibility(View.INVISIBLE);
		        				errorLinearLayout.setVisibility(View.INVISIBLE);
		        				refreshImageView.setVisibility(View.VISIBLE);
		        				loadingBrightLinearLayout.setVisibility(View.VISIBLE);
		        				progressTextView.setText("正在载入上线记录数据...");
		        				progressTextView.setVisibility(View.VISIBLE);
		        				
		                		startInitWeiboOnlineDataTask(starid, weiboDate);
								
								//发送广播通知请求开始时一些必要的loading准备工作。
								Intent mintent = new Intent();
								mintent.setAction("load_main_fragment_found_weibo_online_begin");
								MainFoundWeibo.this.context.sendBroadcast(mintent);
		                	   }
		        	        }
		                
		            }
				
				}else if(intent.getAction().equals("refresh_main_fragment_found_weibo_online")){//刷新微博在线数据
					// Refresh clears hasInit on every instance but loads only on the matching
					// page. Unlike init, the list stays visible under the overlay.
					mode = MODE_MANUAL_REFRESH;
					
					weiboOnlineDateViewpagerPosition = intent.getExtras().getInt("weiboOnlineDateViewpagerPosition");
					// starid is replaced from the broadcast before it is used.
					starid = intent.getExtras().getInt("starid");
					 if(!IdolUtil.checkNet(MainFoundWeibo.this.context)) {
			            	handler.sendEmptyMessage(INIT_NETWORK_ERROR);
			            }else{
				    	        hasInit = false;
				       	    	if(viewpagerPosition == weiboOnlineDateViewpagerPosition){
										Logger.LOG(TAG, ">>>>>>>>>>>>刷新微博在线数据 weiboOnlineDateViewpagerPosition =="+weiboOnlineDateViewpagerPosition);
										Logger.LOG(TAG, ">>>>>>>>>>>>刷新微博在线数据 viewpagerPosition =="+viewpagerPosition);
										Logger.LOG(TAG, ">>>>>>>>>>>>刷新微博在线数据 starid =="+starid);
			                    		Logger.LOG(TAG, ">>>>>>>>>>>>刷新微博在线数据 weiboDate =="+weiboDate);
			                    		
			                    		// Comment state goes back to latest, page 1 and no offset;
			                    		// the online-data response clears the other temp lists.
			                    		commentMode = "latest";
			                    		if(starWeiboOnlineCommentTempList != null && starWeiboOnlineCommentTempList.size() > 0){
			                    			starWeiboOnlineCommentTempList.clear();
			                    		}

			                    		page = 1;
			                    		offset = null;
			                    		loadFinish = false;
			                    		
			                    		Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
			            				operatingAnim.setInterpolator(new LinearInterpolator());
			            				refreshImageView.startAnimation(operatingAnim);
			            				
			            				pullToRefreshListView.setVisibility(View.VISIBLE);
			            				errorLinearLayout.setVisibility(View.INVISIBLE);
			            				refreshImageView.setVisibility(View.VISIBLE);
			            				loadingBrightLinearLayout.setVisibility(View.VISIBLE);
			            				progressTextView.setText("正在载入上线记录数据...");
			            				progressTextView.setVisibility(View.VISIBLE);

										//重新加载微博数据
										startInitWeiboOnlineDataTask(starid, weiboDate);
										
										//发送广播通知请求开始时一些必要的loading准备工作。
										Intent mintent = new Intent();
										mintent.setAction("load_main_fragment_found_weibo_online_begin");
										MainFoundWeibo.this.context.sendBroadcast(mintent);
			                        }     	
							
				        	   	}
			
				}else if(intent.getAction().equals("main_fragment_found_weibo_online_show_more_dialog")){//显示微博在线数据对话框
			    	 Logger.LOG(TAG, ">>>>>>=====++++显示微博在线数据对话框>>>>");	
			    	 
			    	 // Filters on the stored position; the _id extra becomes the dialog's content
			    	 // id.
			    	 if(viewpagerPosition == weiboOnlineDateViewpagerPosition){
			    		 Bundle bundle = intent.getExtras();
			    		 if(bundle != null){
			    			String _id = bundle.getString("_id");
			    			Logger.LOG(TAG, ">>>>_id =="+_id);
							 
			    			setTransparentBgVisibility(View.VISIBLE);

			    			mainFoundWeiboMoreDialog.setStarid(starid);
			    			mainFoundWeiboMoreDialog.setContentId(_id);//设置更多对话框显示的_id
			    			mainFoundWeiboMoreDialog.show();
			    		 }else{
			    			 Logger.LOG(TAG, ">>>>bundleExtra == null>>>>");	
			    		 }
			    	}
	     
			    }else if(intent.getAction().equals("main_fragment_found_weibo_online_show_more_report_dialog")){//显示微博在线数据举报对话框
			    	 Logger.LOG(TAG, ">>>>>>=====++++显示微博在线数据举报对话框>>>>");	
			    	 
			    	 // Same filter and flow as the more dialog, for the report dialog.
			    	 if(viewpagerPosition == weiboOnlineDateViewpagerPosition){
			    		 Bundle bundle = intent.getExtras();
			    		 if(bundle != null){
			    			String _id = bundle.getString("_id");
			    			Logger.LOG(TAG, ">>>>_id =="+_id);
			    			setTransparentBgVisibility(View.VISIBLE);

			    			mainFoundWeiboMoreReportDialog.setStarid(starid);
			    			mainFoundWeiboMoreReportDialog.setContentId(_id);//设置举报对话框显示的_id
			    			mainFoundWeiboMoreReportDialog.show();
			    		 }else{
			    			 Logger.LOG(TAG, ">>>>bundleExtra == null>>>>");	
			    		 }
			    	}
	     
			    }else if(intent.getAction().equals("main_fragment_found_weibo_online_show_more_detail_dialog")){//显示微博在线数据详情对话框
			    	 Logger.LOG(TAG, ">>>>>>=====++++显示微博在线数据详情对话框>>>>");	
			    	 
			    	 if(viewpagerPosition == weiboOnlineDateViewpagerPosition){
			    		 Bundle bundle = intent.getExtras();
			    		 if(bundle != null){
			    			 // The records come from the broadcast rather than this fragment's
			    			 // lists, and each is typed 5 before going to the detail dialog. A
			    			 // null or empty list shows the empty dialog instead.
			    			 ArrayList<StarWeiboOnline> starWeiboOnlineList = bundle.getParcelableArrayList("starWeiboOnlineList");
			    			 Logger.LOG(TAG, ">>>>++++++starWeiboOnlineList =="+starWeiboOnlineList);

			    			  int team_starid = 0;
			    				if(null != starInfoListItem && starInfoListItem.getTeam_starid() > 0){
			    					team_starid = starInfoListItem.getTeam_starid();
			    				 }
			    				 
			    				String team_starname = "";
			    				if(null != starInfoListItem && !TextUtils.isEmpty(starInfoListItem.getTeam_starname()) && !"null".equalsIgnoreCase(starInfoListItem.getTeam_starname())){
			    					team_starname = starInfoListItem.getTeam_starname();
			    				 }

				    	        	
				    	        	// The event is built inside the try, so a null
				    	        	// starInfoListItem throws there and only skips the event. Team
				    	        	// ids take precedence, as in initMainFoundWeiboOnLine.
				    	        	Map<String, String> map = null;
				    	        	try {
				    	        			map = new HashMap<String, String>();
				    	        			
				    	        			if(team_starid > 0){
						    	        		map.put("star_id", 	   ""+team_starid);
						    	        		map.put("star_name",   team_starname);
						    	        		
						    	        		map.put("star_member_id", ""+starInfoListItem.getSid());
				    	        				if(!TextUtils.isEmpty(starInfoListItem.getName())){
				    	        					map.put("star_member_name", starInfoListItem.getName());
				    	        				 	}else{
				    	        				 		map.put("star_member_name", "");
				    	        				 	}
							    	         }else{
							    	        		map.put("star_id", 	   ""+starInfoListItem.getSid());	
							    	        		if(!TextUtils.isEmpty(starInfoListItem.getName())){
							    	        			map.put("star_name", starInfoListItem.getName());
				    	        				    }else{
				    	        				    	map.put("star_name", "");
				    	        				    }
				    	        			 }
				    	        			
				    	        			ReportApi.mtaRequst(map, "MainFoundWeiboOnLine_detail");
				    				}catch (Exception e) {
				    					e.printStackTrace();
				    			 	}
				    	        	
			    			 setTransparentBgVisibility(View.VISIBLE);
			    			 if(starWeiboOnlineList != null && starWeiboOnlineList.size() > 0){
			    				 for(int i=0;i<starWeiboOnlineList.size();i++){
			    					 starWeiboOnlineList.get(i).setItemType(5);
			    				 }
			    				 mainFoundWeiboMoreResultListDialog.setStarWeiboOnlineList(starWeiboOnlineList);
							     mainFoundWeiboMoreResultListDialog.notifyWeiboData(starWeiboOnlineList);
			    				 mainFoundWeiboMoreResultListDialog.show();
			    			 }else{
			    				 mainFoundWeiboMoreResultListEmptyDialog.show();
			    			 }
			    		 }else{
			    			 Logger.LOG(TAG, ">>>>bundleExtra == null>>>>");	
			    		 }
			    	}
	     
			    }else if(intent.getAction().equals("main_fragment_found_weibo_online_show_delete_comment_dialog")){//显示删除微博在线记录评论对话框
			    	 Logger.LOG(TAG, ">>>>>>=====++++显示微博在线数据删除微博在线记录评论对话框>>>>");	
			    	 
			    	 if(viewpagerPosition == weiboOnlineDateViewpagerPosition){
			    		 Bundle bundle = intent.getExtras();
			    		String messageid = bundle.getString("messageid");
						 
			    		setTransparentBgVisibility(View.VISIBLE);

			    		mainFoundWeiboMoreDeleteDialog.setContentId(messageid);//设置删除对话框对应的评论messageid
			    		mainFoundWeiboMoreDeleteDialog.show();
			    	}
	     
			} else if (intent.getAction().equals("main_fragment_found_weibo_online_delete_comment")) {// 点击确定删除微博在线记录评论
				Logger.LOG(TAG, ">>>>>>=====++++删除微博在线记录评论>>>>");

				if (viewpagerPosition == weiboOnlineDateViewpagerPosition) {
					Bundle bundle = intent.getExtras();
					String messageid = bundle.getString("messageid");
					Logger.LOG(TAG, ">>>>>>=====++++删除微博在线记录评论 starid ==" + starid);
					Logger.LOG(TAG, ">>>>>>=====++++删除微博在线记录评论 messageid ==" + messageid);

					// Shows the in-progress dialog through the handler before the request starts;
					// the delete task's outcome messages dismiss it.
					Message sendmMessage = Message.obtain();
					sendmMessage.what = SET_DELETE_COMMENT_ON_DIALOG_VISIBILITY;
					sendmMessage.arg1 = 1;
					handler.sendMessage(sendmMessage);
					
				
         	    	int team_starid = 0;
        			if(null != starInfoListItem && starInfoListItem.getTeam_starid() > 0){
        				team_starid = starInfoListItem.getTeam_starid();
        			 }
        			 
        			String team_starname = "";
        			if(null != starInfoListItem && !TextUtils.isEmpty(starInfoListItem.getTeam_starname()) && !"null".equalsIgnoreCase(starInfoListItem.getTeam_starname())){
        				team_starname = starInfoListItem.getTeam_starname();
        			 }

			        	// Same event layout as the detail branch, under a different event name.
			        	Map<String, String> map = null;
			        	try {
			        			map = new HashMap<String, String>();
			        			
			        			if(team_starid > 0){
					        		map.put("star_id", 	   ""+team_starid);
					        		map.put("star_name",   team_starname);
					        		
					        		map.put("star_member_id", ""+starInfoListItem.getSid());
				        				if(!TextUtils.isEmpty(starInfoListItem.getName())){
						        			 map.put("star_member_name", starInfoListItem.getName());
				        				 	}else{
				        				 		map.put("star_member_name", "");
				        				 	}
					         }else{
					        		map.put("star_id", 	   ""+starInfoListItem.getSid());	
					        		if(!TextUtils.isEmpty(starInfoListItem.getName())){
					        			map.put("star_name", starInfoListItem.getName());
			        				    }else{
			        				    	map.put("star_name", "");
			        				    }
			        			 }
			        			
			        			ReportApi.mtaRequst(map, "MainFoundWeiboOnLine_comment_del");
					}catch (Exception e) {
						e.printStackTrace();
				 	}
					
			            // Uses the current starid field, which the last refresh or publish
			            // broadcast may have set.
			            startDeleteWeiboOnlinecommentDataTask(starid, messageid);
		
				}

			}else if(intent.getAction().equals("main_fragment_found_weibo_online_latest_comment")){//点击切换微博评论到最新模式
		    	 Logger.LOG(TAG, ">>>>>>=====++++切换到微博在线记录最新评论模式>>>>");	
		    	 
		    	 if(viewpagerPosition == weiboOnlineDateViewpagerPosition){

		    		// Switching to latest reloads only the comments. The timeline runs and records
		    		// are kept in their temp lists, and the comment handlers recopy them.
		    		Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
    				operatingAnim.setInterpolator(new LinearInterpolator());
    				refreshImageView.startAnimation(operatingAnim);
    				
    				pullToRefreshListView.setVisibility(View.VISIBLE);
    				errorLinearLayout.setVisibility(View.INVISIBLE);
    				refreshImageView.setVisibility(View.VISIBLE);
    				loadingBrightLinearLayout.setVisibility(View.VISIBLE);
    				progressTextView.setText("正在载入最新评论...");
    				progressTextView.setVisibility(View.VISIBLE);
		    		
		    		commentMode = "latest";
				   	if(starWeiboOnlineCommentTempList != null && starWeiboOnlineCommentTempList.size() > 0){
		    			starWeiboOnlineCommentTempList.clear();
		    		}
					
			   		page = 1;
			   		offset = null;
				   	loadFinish = false;
				   	
       				startInitWeiboOnlinecommentDataTask(starid, "latest", weiboDate);
		    	 }
		    	
		    }else if(intent.getAction().equals("main_fragment_found_weibo_online_hot_comment")){//点击切换微博评论到最热模式
		    	 Logger.LOG(TAG, ">>>>>>=====++++切换到微博在线记录最热评论模式>>>>");	
		    	 
		    	 if(viewpagerPosition == weiboOnlineDateViewpagerPosition){
		    		 Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		    		 operatingAnim.setInterpolator(new LinearInterpolator());
		    		 refreshImageView.startAnimation(operatingAnim);
    				
		    		 pullToRefreshListView.setVisibility(View.VISIBLE);
		    		 errorLinearLayout.setVisibility(View.INVISIBLE);
		    		 refreshImageView.setVisibility(View.VISIBLE);
		    		 loadingBrightLinearLayout.setVisibility(View.VISIBLE);
		    		 progressTextView.setText("正在载入最热评论...");
		    		 progressTextView.setVisibility(View.VISIBLE);
		    		
		    		 // Same as the latest branch, but requests hot comments.
		    		 commentMode = "hot";
		    		 
		    		 if(starWeiboOnlineCommentTempList != null && starWeiboOnlineCommentTempList.size() > 0){
		    			 starWeiboOnlineCommentTempList.clear();
		    		 }
					
			   		page = 1;
			   		offset = null;
				   	loadFinish = false;
				   	
       				startInitWeiboOnlinecommentDataTask(starid, "hot", weiboDate);
		    	 }
		    	
		    }else if(intent.getAction().equals("publish_main_fragment_found_weibo_online_comment")){//发布微博评论
		    	 Logger.LOG(TAG, ">>>>>>=====++++发布微博评论数据>>>>");	
		    	 // Publishing updates the list locally without a request. The new comment goes to
		    	 // the front of the temp list, allcount rises by one, and the displayed list is
		    	 // rebuilt exactly as INIT_WEIBO_COMMENT_DONE does.
		    	 mode = MODE_MANUAL_REFRESH;
					
				 weiboOnlineDateViewpagerPosition = intent.getExtras().getInt("weiboOnlineDateViewpagerPosition");
				 starid = intent.getExtras().getInt("starid");
				 StarWeiboOnlineComment starWeiboOnlinecomment  = intent.getExtras().getParcelable("starWeiboOnlinecomment");

				 if(!IdolUtil.checkNet(MainFoundWeibo.this.context)) {
		            	handler.sendEmptyMessage(INIT_NETWORK_ERROR);
		          }else{
			    	        // hasInit is cleared on every instance, but it is set again on the
			    	        // matching one once the list is rebuilt below.
			    	        hasInit = false;
			       	    	if(viewpagerPosition == weiboOnlineDateViewpagerPosition){
			       	    		
									Logger.LOG(TAG, ">>>>>>>>>>>>发布微博评论数据 weiboOnlineDateViewpagerPosition =="+weiboOnlineDateViewpagerPosition);
									Logger.LOG(TAG, ">>>>>>>>>>>>发布微博评论数据 viewpagerPosition =="+viewpagerPosition);
									Logger.LOG(TAG, ">>>>>>>>>>>>发布微博评论数据 starid =="+starid);
		                    		Logger.LOG(TAG, ">>>>>>>>>>>>刷新微博在线数据 weiboDate =="+weiboDate);
		                    		Logger.LOG(TAG, ">>>>>>>>>>>>发布微博评论数据 starWeiboOnlinecomment =="+starWeiboOnlinecomment);
		                    	
		                    		commentMode = "latest";
			            			
		                    		// Inserted at 0, so the new comment shows first, right after
		                    		// the two header rows.
		                    		starWeiboOnlineCommentTempList.add(0, starWeiboOnlinecomment);
					
			                   		page = 1;
					           		offset = null;
						            loadFinish = false;
							
							   		// allcount feeds the adapter's total; for example, 12 becomes
							   		// 13.
							   		allcount++;
							   		
							   		if(starWeiboOnlineCommentList != null && starWeiboOnlineCommentList.size() > 0){
										starWeiboOnlineCommentList.clear();
									}
							
									if(starWeiboOnlineHorizontalList != null && starWeiboOnlineHorizontalList.size() > 0){
										starWeiboOnlineHorizontalList.clear();
									}
									
									StarWeiboOnlineComment headStarWeiboOnlineComment = new StarWeiboOnlineComment();
									headStarWeiboOnlineComment.setItemType(1);
									starWeiboOnlineCommentList.add(0, headStarWeiboOnlineComment);
								
									
									StarWeiboOnlineComment emptyStarWeiboOnlineComment = new StarWeiboOnlineComment();
									emptyStarWeiboOnlineComment.setItemType(0);
									starWeiboOnlineCommentList.add(0, emptyStarWeiboOnlineComment);
									
									for(int i=0;i<starWeiboOnlineCommentTempList.size();i++){
										starWeiboOnlineCommentList.add(starWeiboOnlineCommentTempList.get(i));
									}
									
									for(int j=0;j<starWeiboOnlineHorizontalTempList.size();j++){
										starWeiboOnlineHorizontalList.add(starWeiboOnlineHorizontalTempList.get(j));
									}

									refreshImageView.clearAnimation();
									pullToRefreshListView.setVisibility(View.VISIBLE);
									errorLinearLayout.setVisibility(View.INVISIBLE);
									refreshImageView.setVisibility(View.INVISIBLE);
									loadingBrightLinearLayout.setVisibility(View.INVISIBLE);
									progressTextView.setVisibility(View.INVISIBLE);
									pullToRefreshListView.onRefreshComplete();
									
									mainFoundWeiboPullToRefreshListViewAdapter.setSystemTime(sysTime);
									mainFoundWeiboPullToRefreshListViewAdapter.setWeibocommentAllcount(allcount);
									mainFoundWeiboPullToRefreshListViewAdapter.setCommentMode(commentMode);
									mainFoundWeiboPullToRefreshListViewAdapter.setStarWeiboOnlineList(starWeiboOnlineList);
									mainFoundWeiboPullToRefreshListViewAdapter.setStarWeiboOnlineCommentList(starWeiboOnlineCommentList);
									mainFoundWeiboPullToRefreshListViewAdapter.setStarWeiboOnlineHorizontalList(starWeiboOnlineHorizontalList);		
									mainFoundWeiboPullToRefreshListViewAdapter.notifyDataSetChanged();
									
									hasInit = true;

									//发送广播通知可以刷新
									Intent tintent = new Intent();
									tintent.setAction("load_main_fragment_found_weibo_online_finish");
									MainFoundWeibo.this.context.sendBroadcast(tintent);
									
									//通知更新微博在线数据
									Intent sendIntent = new Intent();
									sendIntent.setAction("update_weibo_online_data");
									Bundle sendBundle = new Bundle();
									sendBundle.putParcelable("starInfoWeiboOnline", starInfoWeiboOnline);
									sendIntent.putExtras(sendBundle);
									if(weiboDate.equals(StringUtil.longToDateFormater19(System.currentTimeMillis())) )
										MainFoundWeibo.this.context.sendBroadcast(sendIntent);
			                     }
			        	   	}

		             }else if(intent.getAction().equals("switch_weibo_idol_data")){
		            	 // Only starInfoListItem is replaced, and only when the extra is present;
		            	 // it feeds the analytics events. The starid field changes only through
		            	 // refresh and publish.
		            	 intent.getExtras().getInt("starid");
					 	
					 	StarInfoListItem mstarInfoListItem  = intent.getExtras().getParcelable("starInfoListItem");
					 	if(mstarInfoListItem != null){
					 		starInfoListItem = mstarInfoListItem;
					 	}
				}
			}
	    }
}
