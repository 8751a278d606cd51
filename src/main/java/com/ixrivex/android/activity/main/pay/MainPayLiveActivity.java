/*
 * Shows one paid live stream with its price and takes payment for it through Alipay or WeChat,
 * then confirms the purchase with the server. onCreate reads starid and _id, builds the views and
 * starts InitPayLiveDataTask, which loads the live item. Each worker thread (InitPayLiveDataTask,
 * InitUserOrderTask, InitLivestatusDataTask and the Alipay runnable) only posts a result code or a
 * Bundle to handler, and myHandler hands each message to doHandlerStuff, which does the view work.
 * A pay tap fetches a server order for the current platform and then either passes a signed order
 * string to the Alipay PayTask or sends a signed PayReq to WeChat. An Alipay success starts a
 * server permission check with retries; on success, and on WeChat completion reported to
 * MainReceiver, the screen broadcasts idol_live_pay_done with _id and finishes.
 */
package com.ixrivex.android.activity.main.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.pay.alipay.PayResult;
import com.ixrivex.android.activity.main.pay.alipay.SignUtils;
import com.ixrivex.android.activity.main.pay.weixinpay.Constants;
import com.ixrivex.android.activity.main.pay.weixinpay.MD5;
import com.ixrivex.android.apis.GetLivePayRequest;
import com.ixrivex.android.apis.GetLivePayResponse;
import com.ixrivex.android.apis.PayLivePermissionsRequest;
import com.ixrivex.android.apis.PayLivePermissionsResponse;
import com.ixrivex.android.apis.PayLiveSingleRequest;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.HttpUrlParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.IdolMainPayParam;
import com.ixrivex.android.config.sharedpreference.api.UservipPayParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 视频直播支付界面
 */
public class MainPayLiveActivity extends BaseActivity{
	private static final String TAG = MainPayLiveActivity.class.getName();
	/**
	 * Assigned to this in onCreate before any task starts; the worker threads call
	 * context.getApplicationContext() through it, so no task may be started before onCreate sets
	 * it.
	 */
	private Context context;
	//data
	private int starid;
	/**
	 * Live item id taken from the launching Intent extras. It is sent with PayLiveSingleRequest,
	 * GetLivePayRequest and PayLivePermissionsRequest, and echoed in the idol_live_pay_done
	 * broadcast. It stays null if the Intent has no extras.
	 */
	private String  _id;
	/**
	 * Reset to 0 on each pay tap. INIT_PAY_ORDER_DATA_FAIL requests the order again only while
	 * this is below INIT_PAY_ORDER_DATA_FAIL_RETRY_COUNT; with that limit at 1, one tap makes at
	 * most two order requests.
	 */
	private int initPayOrderDataFailRetrycount = 0;
	//视频支付列表
	private ArrayList<IdolLive> userPayArrayList = new ArrayList<IdolLive>();
	/**
	 * Staging list. The worker-thread callback puts the single live row here, and the main thread
	 * adds the header and footer rows before copying everything into userPayArrayList, the list
	 * the adapter shows.
	 */
	private ArrayList<IdolLive> userPayArrayListTemp = new ArrayList<IdolLive>();
	//视频支付列表适配器
	private MainPayLiveActivityAdapter mainPayActivityAdapter;
	//合作身份者id
	private static final String PARTNER = "YOUR_ALIPAY_PARTNER_ID";
	//收款支付宝账号
	public static final String SELLER = "payments@store.example";
	//商户私钥，pkcs8格式
	public static String RSA_PRIVATE ;
	public static String RSA_PUBLIC ;
    /**
     * what-code for the message the Alipay thread posts, carrying PayTask's raw result string in
     * msg.obj.
     */
    private static final int SDK_PAY_FLAG = 1748441;
    /**
     * doHandlerStuff shows msg.obj for this code in a toast.
     */
    private static final int SDK_CHECK_FLAG = 1748448;
	//支付平台，默认是alipay
	private String platform = "alipay";
	//签名调试信息
	private StringBuffer stringBuffer ;
	//http请求
	private RestHttpUtil restHttpUtil;
	//图片加载
	private ImageManager imageManager;
	//检查直播支付状态时的retry次数
	private int retryTotal = 1;
	//pull to refresh pattern
	//当前的mode
	private int currentMode = MODE_INIT_REFRESH;
	//UI
	private RelativeLayout rootviewRelativeLayout;
	private RelativeLayout titleBarRelativeLayout;
	private LinearLayout actionbarReturnLinearLayout;
	private TextView returnTextView;
	private TextView titleTextView;
	/**
	 * Kept INVISIBLE while the first load's spinner turns, and made VISIBLE by whichever INIT_* or
	 * list-done message ends that load.
	 */
	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	/**
	 * Inflated error layout that the INIT_* error cases install as the list's empty view. Because
	 * the list then has no rows, this view is what the user sees, and tapping its
	 * errorLinearLayout reruns the first load.
	 */
	private View emptyView;
	private ImageView emptyImageView;
	private TextView emptyTextView;
	private LinearLayout errorLinearLayout;
	/**
	 * Spinner for the list load. Each INIT_* error case and INIT_PAY_LIST_DATA_DONE clears its
	 * animation and hides it.
	 */
	private ImageView refreshImageView;
	/**
	 * Overlay shown together with loadingDarkLinearLayout while an order is fetched and while
	 * payment is verified. The done and failure branches of doHandlerStuff hide both again.
	 */
	private LinearLayout transparentLinearLayout;
	private LinearLayout loadingDarkLinearLayout;
	private ImageView refreshDarkImageView;
	/**
	 * Text switches between idol_pre_pay while the order is fetched and idol_query_pay_result
	 * while the server check runs.
	 */
	private TextView progressbarTextView;
	/**
	 * Pay bar. It is made visible only in INIT_PAY_LIST_DATA_DONE, so the user cannot pay before
	 * the live item has loaded.
	 */
	private LinearLayout payMainLinearLayout;
	private View lineView;
	private LinearLayout payLinearLayout;
	private TextView payTextView;
	//微信是否已安装并支持支付
	private boolean wXAppInstalledAndsupported;
	
	/**
	 * Price string of the loaded live item, set on the worker thread and handed to the adapter in
	 * INIT_PAY_LIST_DATA_DONE. It is still null when the adapter is constructed in onCreate.
	 */
	private String payTotal;
	
	/**
	 * Screen density and size of the default display, captured once in onCreate.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	
	//初始化时，网络异常
	private static final int INIT_NETWORK_ERROR = 1014;
	//初始化时无返回数据,暂无数据
	private static final int INIT_NO_RESULT = 1007;
	//下拉刷新时，请求超时
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	//加载更多时，请求超时
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	//加载更多时，网络异常
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	//初始化时，请求超时
	private static final int INIT_TIMEOUT_ERROR = 1089;
	//下拉刷新时，网络异常
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	//下拉刷新时，无返回数据
	private static final int  PULL_TO_REFRESH_NO_RESULT = 1077;
	//加载更多时，无返回数据
	private static final int  LOAD_MORE_NO_RESULT = 1078;
	//载入视频支付的数据完成
	private static final int INIT_PAY_LIST_DATA_DONE = 1748416;
	//载入视频支付的数据失败
	private static final int INIT_PAY_LIST_DATA_FAIL = 1748417;
	//用户未登陆
	private static final int USER_UN_LOGIN = 17441;
	//初始化下拉加载模式
	private static final int MODE_INIT_REFRESH = 10;
	//下拉刷新模式
	private static final int MODE_PULL_DOWN_REFRESH = 11;
	//初始化支付宝订单数据完成
	private static final int INIT_PAY_ALI_ORDER_DATA_DONE = 1748418;
	//初始化微信订单数据完成
	private static final int INIT_PAY_WEIXIN_ORDER_DATA_DONE = 1748419;
	//载入支付订单数据失败
	private static final int INIT_PAY_ORDER_DATA_FAIL = 1748440;
	//载入支付订单数据失败的retry次数
	private static final int INIT_PAY_ORDER_DATA_FAIL_RETRY_COUNT = 1;
	//微信支付部分开始
	//微信支付
	private final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
	/**
	 * A single PayReq reused for each WeChat attempt; startInitWeixinPayTask overwrites the fields
	 * it sets, including sign, before each send.
	 */
	private PayReq payReq;
	//检查直播支付状态完成
	public static final int INIT_LIVE_STATUS_DETAIL_DONE = 141741;
	//检查直播支付状态失败
	public static final int INIT_LIVE_STATUS_DETAIL_FAIL = 141747;
	//检查直播支付状态异常
	public static final int INIT_LIVE_STATUS_DETAIL_ERROR = 141748;
	//检查直播支付状态的retry总次数
	private int INIT_LIVE_STATUS_DETAIL_RETRY_TOTAL = 3;
	/**
	 * Registered in onCreate and unregistered in onDestroy. It receives platform switches, WeChat
	 * completion and a finish request.
	 */
	private MainReceiver mainReceiver;
    
	//处理异步执行的结果
	myHandler handler = new myHandler(this);
	/**
	 * Builds the screen and starts the first load, in this order: read the extras, register
	 * msgApi, bind the views and listeners, read the platform and build the adapter, register the
	 * receiver, then load. The load comes last so that the adapter, the views and the receiver
	 * already exist when its result message reaches doHandlerStuff.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
		// requestWindowFeature has to be called before setContentView, or Android throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// NOSENSOR makes the activity ignore the rotation sensor when choosing its orientation.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.idol_main_pay_live_activity);
		context = this;
		//add activity to  IdolApplicationManager
		IdolApplicationManager.getInstance().addActivity(this);
		//get each device's size
        DisplayMetrics dm = new DisplayMetrics();   
        getWindowManager().getDefaultDisplay().getMetrics(dm);  
        density = dm.density;
        deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
        imageManager = IdolApplication.getImageLoader();
        restHttpUtil = RestHttpUtil.getInstance(context);
        //获取相关参数
		Intent intent = getIntent();
		// If the Intent or its extras are missing, only a log line is written: starid stays 0 and
		// _id stays null, and the requests below are still sent with those values.
		if(intent != null){
			Logger.LOG(TAG, ">>>>>>++++++intent !=null>>>>>>");
			Bundle bundleExtra = intent.getExtras();
			if(bundleExtra != null){
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
				// Bundle.getInt returns 0 when the key is absent, so a missing starid arrives as 0
				// in PayLivePermissionsRequest.
				starid = bundleExtra.getInt("starid");
				_id = bundleExtra.getString("_id");
				Logger.LOG(TAG, ">>>>>>++++++starid =="+starid);
				Logger.LOG(TAG, ">>>>>>++++++_id =="+_id);
			}else {
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
			}
		}else {
			Logger.LOG(TAG, ">>>>>>++++++intent ==null>>>>>>");
		}
		// payReq and stringBuffer have to exist before startInitWeixinPayTask and genAppSign write
		// into them.
		payReq = new PayReq();
		stringBuffer = new StringBuffer();
		// Registers the WeChat app id with the SDK. startInitWeixinPayTask registers it again
		// right before each send.
		msgApi.registerApp(Constants.APP_ID);
		Logger.LOG(TAG, ">>>>>>++++++packageSign =="+MD5.getMessageDigest(stringBuffer.toString().getBytes()).toUpperCase());
		rootviewRelativeLayout = (RelativeLayout) findViewById(R.id.rl_rootview);
		titleBarRelativeLayout = (RelativeLayout)findViewById(R.id.title_bar);
		actionbarReturnLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_return);
		returnTextView = (TextView)findViewById(R.id.tv_return);
		titleTextView = (TextView)findViewById(R.id.tv_title);
		pullToRefreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
		refreshImageView = (ImageView)findViewById(R.id.imgv_refresh);
		transparentLinearLayout = (LinearLayout)findViewById(R.id.ll_transparent);
		loadingDarkLinearLayout = (LinearLayout)findViewById(R.id.ll_loading_dark);
		refreshDarkImageView = (ImageView)findViewById(R.id.imgv_refresh_dark);
		progressbarTextView = (TextView)findViewById(R.id.tv_progressbar);
		payMainLinearLayout = (LinearLayout) findViewById(R.id.ll_pay_main);
		lineView = findViewById(R.id.view_line);
		payLinearLayout = (LinearLayout) findViewById(R.id.ll_pay);
		payTextView = (TextView) findViewById(R.id.tv_pay);
		
		// First-load spinner: it rotates refreshImageView and hides the list until doHandlerStuff
		// receives the load's result message.
		Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
		refreshImageView.startAnimation(operatingAnim);
		refreshImageView.setVisibility(View.VISIBLE);
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		
		// Inflated with a null parent so that setEmptyView can attach it later.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
		emptyTextView = (TextView)emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView)emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout)emptyView.findViewById(R.id.ll_error);
		
		// Retry from the error view. It restarts the spinner, clears any staged rows and reruns
		// the load in MODE_INIT_REFRESH, so the result is shown through the INIT_* cases. When
		// offline it posts INIT_NETWORK_ERROR at once, which shows the network error again.
		errorLinearLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++errorLinearLayout onClick>>>>>>");
				Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				LinearInterpolator lin = new LinearInterpolator();
				operatingAnim.setInterpolator(lin);
				refreshImageView.startAnimation(operatingAnim);
				refreshImageView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				if(IdolUtil.checkNet(context)){
					if(userPayArrayListTemp != null && userPayArrayListTemp.size() > 0){
						userPayArrayListTemp.clear();
					}
					// Setting the mode back to MODE_INIT_REFRESH makes any failure of this load
					// show through the empty view rather than a pull-down toast.
					currentMode = MODE_INIT_REFRESH;
					startInitPayLiveDataTask(currentMode,_id);
				}else{
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});
		
		// Starts payment with the platform field as it is at tap time. That field comes from
		// preferences and can be changed by the idol_live_pay_platform broadcast. For alipay the
		// order request starts right away. For wxpay the app is first checked for installation and
		// API support, and a toast appears instead if the check fails. Any other value, null
		// included, only writes a log line.
		payLinearLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++payLinearLayout onClick>>>>>>");
				// Resetting here gives each tap its own retry budget in INIT_PAY_ORDER_DATA_FAIL.
				initPayOrderDataFailRetrycount = 0;
				if(IdolUtil.checkNet(context)){
					if(platform != null && platform.equalsIgnoreCase("alipay")){
						Logger.LOG(TAG, ">>>>>>++++++platform ==GetLivePayRequest.ALIPAY>>>>>>");
						transparentLinearLayout.setVisibility(View.VISIBLE);
						loadingDarkLinearLayout.setVisibility(View.VISIBLE);
						Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
						LinearInterpolator lin = new LinearInterpolator();
						operatingAnim.setInterpolator(lin);
						refreshDarkImageView.startAnimation(operatingAnim);
						refreshDarkImageView.setVisibility(View.VISIBLE);
						progressbarTextView.setText(context.getResources().getString(R.string.idol_pre_pay));
						progressbarTextView.setVisibility(View.VISIBLE);
						// The platform is passed as a literal, so the task keeps this value even
						// if a broadcast changes the field while the request is running.
						startInitUserOrderTask(_id,"alipay");
					}else if(platform != null && platform.equalsIgnoreCase("wxpay")){
						Logger.LOG(TAG, ">>>>>>++++++platform ==GetLivePayRequest.WXPAY>>>>>>");
						// Checked again at tap time, because WeChat may have been installed or
						// removed since onCreate.
						wXAppInstalledAndsupported = wXAppInstalledAndsupported(context,msgApi);
						if(wXAppInstalledAndsupported){
							Logger.LOG(TAG, ">>>>>>++++++微信已安装>>>>>>");
							transparentLinearLayout.setVisibility(View.VISIBLE);
							loadingDarkLinearLayout.setVisibility(View.VISIBLE);
							Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
							LinearInterpolator lin = new LinearInterpolator();
							operatingAnim.setInterpolator(lin);
							refreshDarkImageView.startAnimation(operatingAnim);
							refreshDarkImageView.setVisibility(View.VISIBLE);
							progressbarTextView.setText(context.getResources().getString(R.string.idol_pre_pay));
							progressbarTextView.setVisibility(View.VISIBLE);
							startInitUserOrderTask(_id,"wxpay");
						}else{
							Logger.LOG(TAG, ">>>>>>++++++微信没有安装>>>>>>");
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.weixin_install_tip));
						}
					}else{
						Logger.LOG(TAG, ">>>>>>++++++platform ==error>>>>>>");
					}
				}else{
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});
		
		// Only writes a log line. Setting a listener makes the bar clickable, so taps on it are
		// consumed here.
		titleBarRelativeLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++titleBarRelativeLayout onClick>>>>>>");
			}
		});
		actionbarReturnLinearLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				finish();
			}
		});
		// The inner ListView that PullToRefreshListView wraps; the adapter and scroll listener are
		// attached to it.
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(Color.TRANSPARENT);// 防止拖动闪烁
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));// 防止点击泛白
		// Overrides the "alipay" default with the stored pay channel. A stored value other than
		// alipay or wxpay makes pay taps only write a log line.
		platform = UservipPayParamSharedPreference.getInstance().getUservipPaychannel(context);
		//在现版本中判断微信是否可用
		wXAppInstalledAndsupported = wXAppInstalledAndsupported(context,msgApi);
		// Built with payTotal still null; the adapter receives the real price, list and platform
		// through its setters in INIT_PAY_LIST_DATA_DONE.
		mainPayActivityAdapter = new MainPayLiveActivityAdapter(context,userPayArrayList,platform,payTotal,wXAppInstalledAndsupported);
		listView.setAdapter(mainPayActivityAdapter);
		// Sets the adapter's busy flag during touch scrolling and flinging and clears it at idle,
		// then calls notifyDataSetChanged so rows are redrawn with the flag cleared.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView absListView, int scrollState) {
				switch (scrollState) {
				case OnScrollListener.SCROLL_STATE_FLING:
					mainPayActivityAdapter.setBusy(true);
					break;
				case OnScrollListener.SCROLL_STATE_IDLE: {
					mainPayActivityAdapter.setBusy(false);
					mainPayActivityAdapter.notifyDataSetChanged();
				}
					break;
				case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					mainPayActivityAdapter.setBusy(true);
					break;
				}
			}

			@Override
			public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
		// Pull gestures start disabled, and no code in this class enables another mode, so
		// onPullDownToRefresh and onPullUpToRefresh only run if the mode is changed from outside.
		pullToRefreshListView.setMode(Mode.DISABLED);
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");
				if(IdolUtil.checkNet(context)){
					//清除原有缓存
					if(userPayArrayListTemp != null && userPayArrayListTemp.size() > 0){
						userPayArrayListTemp.clear();
					}
					currentMode = MODE_PULL_DOWN_REFRESH;
					startInitPayLiveDataTask(currentMode,_id);
				}else{
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");
			}
		});
		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				Logger.LOG(TAG, ">>>>++++++onLastItemVisible>>>>");
			}
		});
		pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView,
									PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
			}
		});
		//注册广播接收者
		IntentFilter filter = new IntentFilter();
		// These three action strings are matched by equals in MainReceiver.onReceive, so a new
		// action must be added both here and there.
		filter.addAction("idol_live_pay_platform");
		filter.addAction("idol_live_pay_weixin_done");
		filter.addAction("activity_finish");
		mainReceiver = new MainReceiver();
		// Registered on this activity and paired with unregisterReceiver in onDestroy.
		context.registerReceiver(mainReceiver, filter);
		// First load in MODE_INIT_REFRESH. When offline, INIT_NETWORK_ERROR shows the error view,
		// whose tap retries the load.
		if(IdolUtil.checkNet(context)){
			startInitPayLiveDataTask(currentMode,_id);
		}else{
			handler.sendEmptyMessage(INIT_NETWORK_ERROR);
		}
	}
	
	
	@Override
	protected void onStart() {
		super.onStart();
		Logger.LOG(TAG, ">>>>>>++++++onStart>>>>");
	}


	@Override
	protected void onStop() {
		super.onStop();
		Logger.LOG(TAG, ">>>>>>++++++onStop>>>>");
	}


	/**
	 * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
	 * the catch keeps that from escaping onDestroy.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>++++++onDestroy>>>>");
		try {
			//解绑定注册接收者
			if(mainReceiver != null)
				unregisterReceiver(mainReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	//载入直播支付数据
		public void  startInitPayLiveDataTask(int mode,String _id){
			Logger.LOG(TAG, ">>>>>>++++++startInitPayVideoDataTask>>>>>>>>>>>>>");
			InitPayLiveDataTask initPayVideoDataTask = new InitPayLiveDataTask(mode,_id);
			initPayVideoDataTask.start();
	    }
		
		/**
		 * Loads the single live item for _id and turns the outcome into a handler message. mode
		 * decides whether a failure is reported with the INIT_* codes (error view) or the
		 * pull-down codes (toast only), matching how the load was started.
		 */
		class  InitPayLiveDataTask extends Thread{
			
			private int mode;
			private String _id;
			
			public int getMode() {
				return mode;
			}

			public void setMode(int mode) {
				this.mode = mode;
			}
			
			public String get_id() {
				return _id;
			}

			public void set_id(String _id) {
				this._id = _id;
			}


			/**
			 * mode is expected to be MODE_INIT_REFRESH or MODE_PULL_DOWN_REFRESH. Any other value
			 * makes every branch except success and the login code only write a log line.
			 */
			public  InitPayLiveDataTask(int mode,String _id){
				this.mode = mode;
				this._id = _id;
			}
			
			@Override
			public void run() {
				super.run();
				// Channel id, IMEI and MAC are only logged; the request itself is built from _id
				// alone.
				final String chanelId = IdolUtil.getChanelId(context.getApplicationContext());
				final String imei = IdolUtil.getIMEI(context.getApplicationContext());
				final String mac = IdolUtil.getMac(context.getApplicationContext());
				Logger.LOG(TAG, ">>>>>++++++channelId =="+chanelId);
				Logger.LOG(TAG, ">>>>>++++++imei =="+imei);
				Logger.LOG(TAG, ">>>>>++++++mac =="+mac);
				PayLiveSingleRequest request = new PayLiveSingleRequest.Builder(_id).create();
				restHttpUtil.request(request,new ResponseListener<IdolLive>() {

					@Override
					public void onComplete(IdolLive live) {
						if(live != null){
							Logger.LOG(TAG, ">>>>>>response != null");
							// Clears the list first so that it holds exactly one live row before
							// doHandlerStuff adds the header, footer and bottom rows around it.
							if(userPayArrayListTemp != null && userPayArrayListTemp.size() > 0){
								userPayArrayListTemp.clear();
							}
							// Written on this thread and read on the main thread in
							// INIT_PAY_LIST_DATA_DONE, which the message sent just below triggers.
							payTotal = live.getPrice();
							// Type 0 marks the data row; INIT_PAY_LIST_DATA_DONE adds rows typed
							// 1, 2 and 3 around it.
							live.setItemLivePayType(0);
							userPayArrayListTemp.add(live);
							handler.sendEmptyMessage(INIT_PAY_LIST_DATA_DONE);
						}else{
							// A null body is reported as "no result", with the code chosen by
							// mode: INIT_NO_RESULT shows the empty view, and
							// PULL_TO_REFRESH_NO_RESULT only ends the refresh.
							if(mode == MODE_INIT_REFRESH){
								handler.sendEmptyMessage(INIT_NO_RESULT);
							}else if(mode == MODE_PULL_DOWN_REFRESH){
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							}else{
								Logger.LOG(TAG, ">>>>++++++mode error>>>>");
							}
						}
					}
					
					@Override
					public void onRestException(RestException e) {
				        Logger.LOG(TAG, ">>>>>>++++++RestException =="+e.toString());
				        int errorCode = e.getCode();
					    switch (errorCode) {
							// No handler message is sent for this code, so doHandlerStuff is not
							// told that this load ended.
							case 10114:
								Logger.LOG(TAG, ">>>>onRestException 登陆失败>>>>");
								break;
							case 10096:
								Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
								if(mode == MODE_INIT_REFRESH){
									handler.sendEmptyMessage(INIT_NO_RESULT);
								}else if(mode == MODE_PULL_DOWN_REFRESH){
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								}else{
									Logger.LOG(TAG, ">>>>++++++mode error>>>>");
								}
								break;
							case 10097:
								Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
								if(mode == MODE_INIT_REFRESH){
									handler.sendEmptyMessage(INIT_NETWORK_ERROR);
								}else if(mode == MODE_PULL_DOWN_REFRESH){
									handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
								}else{
									Logger.LOG(TAG, ">>>>++++++mode error>>>>");
								}
								break;
							case 10099:
								Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
								if(mode == MODE_INIT_REFRESH){
									handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
								}else if(mode == MODE_PULL_DOWN_REFRESH){
									handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
								}else{
									Logger.LOG(TAG, ">>>>++++++mode error>>>>");
								}
								break;
							case 10098:
								Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
								if(mode == MODE_INIT_REFRESH){
									handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
								}else if(mode == MODE_PULL_DOWN_REFRESH){
									handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
								}else{
									Logger.LOG(TAG, ">>>>++++++mode error>>>>");
								}
								break;
							case 10094:
								Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
								if(mode == MODE_INIT_REFRESH){
									handler.sendEmptyMessage(INIT_NETWORK_ERROR);
								}else if(mode == MODE_PULL_DOWN_REFRESH){
									handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
								}else{
									Logger.LOG(TAG, ">>>>++++++mode error>>>>");
								}
								break;
							// Sent whatever the mode; doHandlerStuff opens the login screen.
							case 10115:
								Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
							    handler.sendEmptyMessage(USER_UN_LOGIN);
								break;
							// Any code not listed above is treated like the server-error case and
							// reported as no result.
							default:
								if(mode == MODE_INIT_REFRESH){
									handler.sendEmptyMessage(INIT_NO_RESULT);
								}else if(mode == MODE_PULL_DOWN_REFRESH){
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								}else{
									Logger.LOG(TAG, ">>>>++++++mode error>>>>");
								}
								break;
						}
					}
				});
			}
		}
		
		//检测视频直播的支付状态
		public void  startInitLivestatusDataTask(String _id){
			Logger.LOG(TAG, ">>>>>>++++++startInitGetUserInfoDataTask>>>>>>>>>>>>>");
			InitLivestatusDataTask initLivestatusDataTask = new InitLivestatusDataTask(_id);
			initLivestatusDataTask.start();
	    }
		
		/**
		 * Asks the server whether the user now holds access to the live item, using starid and
		 * messageId, which here is the live _id.
		 */
		class  InitLivestatusDataTask extends Thread{
			
			private String messageId;
			
			public String getMessageId() {
				return messageId;
			}

			public void setMessageId(String messageId) {
				this.messageId = messageId;
			}


			public  InitLivestatusDataTask(String messageId){
				this.messageId = messageId;
			}
			
			@Override
			public void run() {
				super.run();
				// Channel id, IMEI and MAC are only logged; the request uses starid and messageId.
				final String chanelId = IdolUtil.getChanelId(context.getApplicationContext());
				final String imei = IdolUtil.getIMEI(context.getApplicationContext());
				final String mac = IdolUtil.getMac(context.getApplicationContext());
				Logger.LOG(TAG, ">>>>>++++++channelId =="+chanelId);
				Logger.LOG(TAG, ">>>>>++++++imei =="+imei);
				Logger.LOG(TAG, ">>>>>++++++mac =="+mac);
				PayLivePermissionsRequest request = new PayLivePermissionsRequest.Builder(starid,messageId).create();
				restHttpUtil.request(request,new ResponseListener<PayLivePermissionsResponse>() {

					@Override
					public void onComplete(PayLivePermissionsResponse response) {
						// Only ok == 1 counts as paid. A null body or any other ok value goes to
						// INIT_LIVE_STATUS_DETAIL_FAIL, which retries in the same way as a
						// transport error.
						if(response != null && response.ok == 1){
							Logger.LOG(TAG, ">>>>>>++++++PayLivePermissionsResponse != null");
							handler.sendEmptyMessage(INIT_LIVE_STATUS_DETAIL_DONE);
						}else{
							handler.sendEmptyMessage(INIT_LIVE_STATUS_DETAIL_FAIL);
						}
					}
					
					@Override
					public void onRestException(RestException e) {
				        Logger.LOG(TAG, ">>>>>>++++++RestException =="+e.toString());
				        // Transport errors of any code go to INIT_LIVE_STATUS_DETAIL_ERROR; its
				        // retry rule is the same as for FAIL.
				        handler.sendEmptyMessage(INIT_LIVE_STATUS_DETAIL_ERROR);
				    }
				});
			}
		}
		
		//获取用户订单
		public void  startInitUserOrderTask(String _id,String platform){
			Logger.LOG(TAG, ">>>>>>++++++startInitUserOrderTask>>>>>>>>>>>>>");
			InitUserOrderTask initUserOrderTask = new InitUserOrderTask(_id,platform);
			initUserOrderTask.start();
	    }
		
		/**
		 * Requests a server-made order for messageId and platform, checks that it has the fields
		 * the chosen pay SDK needs, and sends them to the handler in a Bundle. Any failure becomes
		 * INIT_PAY_ORDER_DATA_FAIL so that the retry rule there applies.
		 */
		class  InitUserOrderTask extends Thread{
			
			private String messageId;
			private String platform;
			
			public String getMessageId() {
				return messageId;
			}

			public void setMessageId(String messageId) {
				this.messageId = messageId;
			}
			
			public String getPlatform() {
				return platform;
			}

			public void setPlatform(String platform) {
				this.platform = platform;
			}

			public  InitUserOrderTask(String messageId,String platform){
				this.messageId = messageId;
				this.platform = platform;
			}
			
			@Override
			public void run() {
				super.run();
				// Channel id, IMEI and MAC are only logged; the request uses messageId and
				// platform.
				final String chanelId = IdolUtil.getChanelId(context.getApplicationContext());
				final String imei = IdolUtil.getIMEI(context.getApplicationContext());
				final String mac = IdolUtil.getMac(context.getApplicationContext());
				Logger.LOG(TAG, ">>>>>++++++channelId =="+chanelId);
				Logger.LOG(TAG, ">>>>>++++++imei =="+imei);
				Logger.LOG(TAG, ">>>>>++++++mac =="+mac);
				GetLivePayRequest request = new GetLivePayRequest.Builder(messageId,platform).create();
				restHttpUtil.request(request,new ResponseListener<GetLivePayResponse>() {

					@Override
					public void onComplete(GetLivePayResponse response) {
						if(response != null){
							Logger.LOG(TAG, ">>>>>>response != null");
							// The Alipay path needs data_ali and a usable out_trade_no: null, ""
							// and the text null in any letter case all count as missing.
							if(platform != null && platform.equalsIgnoreCase("alipay") && response.data_ali != null){
								Logger.LOG(TAG, ">>>>>>++++++platform ==GetLivePayRequest.ALIPAY>>>>>>");
								if(response.data_ali.getOut_trade_no() != null && !response.data_ali.getOut_trade_no().equalsIgnoreCase("") && !response.data_ali.getOut_trade_no().equalsIgnoreCase("null")){
									Logger.LOG(TAG, ">>>>>>++++++response.data_ali.getOut_trade_no !=null>>>>>>");
									// Each data_ali field is copied under a string key. The
									// INIT_PAY_ALI_ORDER_DATA_DONE case reads the values back by
									// the same keys, so a key renamed on one side only arrives as
									// null on the other.
									Message msg = Message.obtain();
									msg.what = INIT_PAY_ALI_ORDER_DATA_DONE;
									Bundle bundle = new Bundle();
									bundle.putString("platform", platform);
									bundle.putString("subject", response.data_ali.getSubject());
									bundle.putString("body", response.data_ali.getBody());
									bundle.putString("total_fee", response.data_ali.getTotal_fee());
									bundle.putString("it_b_pay", response.data_ali.getIt_b_pay());
									bundle.putString("notify_url", response.data_ali.getNotify_url());
									bundle.putString("seller_id", response.data_ali.getSeller_id());
									bundle.putString("return_url", response.data_ali.getReturn_url());
									bundle.putString("out_trade_no", response.data_ali.getOut_trade_no());
									bundle.putString("sign", response.data_ali.getSign());
									msg.setData(bundle);
									handler.sendMessage(msg);
								}else{
									Logger.LOG(TAG, ">>>>>>++++++response.data_ali.getOut_trade_no ==null>>>>>>");
									handler.sendEmptyMessage(INIT_PAY_ORDER_DATA_FAIL);
								}
							}else if(platform != null && platform.equalsIgnoreCase("wxpay") && response.data_wx != null){
								Logger.LOG(TAG, ">>>>>>++++++platform ==GetLivePayRequest.WXPAY>>>>>>");
								if(response.data_wx.getPrepay_id() != null && !response.data_wx.getPrepay_id().equalsIgnoreCase("") && !response.data_wx.getPrepay_id().equalsIgnoreCase("null")){
									Logger.LOG(TAG, ">>>>>>++++++response.data_wx.getPrepay_id !=null>>>>>>");
									if(response.data_wx.getOut_trade_no() != null && !response.data_wx.getOut_trade_no().equalsIgnoreCase("") && !response.data_wx.getOut_trade_no().equalsIgnoreCase("null")){
										Logger.LOG(TAG, ">>>>>>++++++response.data_wx.getOut_trade_no !=null>>>>>>");
										Message msg = Message.obtain();
										msg.what = INIT_PAY_WEIXIN_ORDER_DATA_DONE;
										Bundle bundle = new Bundle();
										bundle.putString("platform", platform);
										bundle.putString("prepay_id",  response.data_wx.getPrepay_id());
										bundle.putString("out_trade_no", response.data_wx.getOut_trade_no());
										msg.setData(bundle);
										handler.sendMessage(msg);
									}else{
										Logger.LOG(TAG, ">>>>>>++++++response.data_wx.getOut_trade_no ==null>>>>>>");
										handler.sendEmptyMessage(INIT_PAY_ORDER_DATA_FAIL);
									}
								}else{
									Logger.LOG(TAG, ">>>>>>++++++response.data_wx.getPrepay_id ==null>>>>>>");
									handler.sendEmptyMessage(INIT_PAY_ORDER_DATA_FAIL);
								}
							}else{
								Logger.LOG(TAG, ">>>>>>++++++platform ==error>>>>>>");
								handler.sendEmptyMessage(INIT_PAY_ORDER_DATA_FAIL);
							}
						}else{
							handler.sendEmptyMessage(INIT_PAY_ORDER_DATA_FAIL);
						}
					}
					
					@Override
					public void onRestException(RestException e) {
				        Logger.LOG(TAG, ">>>>>>++++++RestException =="+e.toString());
				        // Transport errors of any code count as an order failure and go through
				        // the same retry rule.
				        handler.sendEmptyMessage(INIT_PAY_ORDER_DATA_FAIL);
				    }
				});
			}
		}
		
		//发起支付宝支付
		public void startInitAlipayTask(String subject,String body,String total_fee,String it_b_pay,String notify_url,String seller_id,String return_url,String out_trade_no,String sign){
			
			 // The server-supplied sign is appended to this locally built string, so getOrderInfo
			 // must reproduce exactly the field values, order and quoting that the signature was
			 // computed over.
			 String orderInfo = getOrderInfo(subject, body, total_fee, it_b_pay, notify_url, seller_id, return_url, out_trade_no);
			 Logger.LOG(TAG, ">>>>>>>>+++++++++orderInfo =="+orderInfo);
			 Logger.LOG(TAG, ">>>>>>>>+++++++++sign =="+sign);
			 Logger.LOG(TAG, ">>>>>>>>+++++++++getSignType =="+getSignType());
			 // Only sign is URL-encoded, as the comment below states; if UTF-8 were unsupported,
			 // the raw sign would be used.
			 try {
				// 仅需对sign 做URL编码
				 sign = URLEncoder.encode(sign, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			// 完整的符合支付宝参数规范的订单信息
			final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();
	        Logger.LOG(TAG, ">>>>>>>>+++++++++payInfo =="+payInfo);
			// PayTask.pay blocks until the Alipay flow finishes, so it runs on its own thread and
			// returns its result string to the main thread as SDK_PAY_FLAG.
			Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(MainPayLiveActivity.this);
				// 调用支付接口，获取支付结果
				String result = alipay.pay(payInfo, true);
				   Message msg = new Message();
	               msg.what = SDK_PAY_FLAG;
	               msg.obj = result;
	               handler.sendMessage(msg);
				}
			};
				// 在子线程中调用支付接口
			    Thread payThread = new Thread(payRunnable);
				payThread.start();
		}
		
		/**
		 * create the order info. 创建订单信息
		 * 
		 */
		public String getOrderInfo(String subject, String body, String total_fee,String it_b_pay,String notify_url,String seller_id,String return_url,String out_trade_no) {

			// 参数编码字符集
			String orderInfo = "_input_charset=\"utf-8\"";
			
		    //商品详情	
		    orderInfo+="&body=" + "\"" + body + "\"";
		    
		    //设置未付款交易的超时时间
		    orderInfo+="&it_b_pay=" + "\"" + it_b_pay + "\"";
		    
		    //服务器异步通知页面路径
		    orderInfo+="&notify_url=" + "\"" + notify_url + "\"";
		    
			// 商户网站唯一订单号
			orderInfo += "&out_trade_no=" + "\"" + out_trade_no + "\"";
			
			// 签约合作者身份ID
			orderInfo += "&partner=" + "\"" + PARTNER + "\"";
			
			// 支付类型
			orderInfo +="&payment_type=\"1\"";

			// 支付完成后跳转的页面路径
			orderInfo += "&return_url=\"" + return_url + "\"";

			// 签约卖家支付宝账号
			orderInfo += "&seller_id=" + "\"" + seller_id + "\"";

			// 接口名称， 固定值
			orderInfo += "&service=\"mobile.securitypay.pay\"";

			// 商品标题
			orderInfo += "&subject=" + "\"" + subject + "\"";

			// 商品金额
			orderInfo += "&total_fee=" + "\"" + total_fee + "\"";

			// Fields are in ascending key order, with '_' sorting before the letters, and each
			// value is wrapped in double quotes: _input_charset, body, it_b_pay, notify_url,
			// out_trade_no, partner, payment_type, return_url, seller_id, service, subject,
			// total_fee. Values are inserted as given, so a null argument appears as the text
			// null.
			return orderInfo;
		}

		/**
		 * get the out_trade_no for an order. 获取外部订单号
		 * 
		 */
		public String getOutTradeNo() {
			// Ten digits of MMddHHmmss followed by a random int, cut to 15 characters, so five
			// characters come from the random part. For example, 0312143005 followed by 1804289383
			// gives 031214300518042, and a negative int contributes its minus sign.
			SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss",Locale.getDefault());
			Date date = new Date();
			String key = format.format(date);

			Random r = new Random();
			key = key + r.nextInt();
			key = key.substring(0, 15);
			return key;
		}

		/**
		 * sign the order info. 对订单信息进行签名
		 * 
		 * @param content
		 *            待签名订单信息
		 */
		public String sign(String content) {
			// RSA-signs content with RSA_PRIVATE through SignUtils.
			return SignUtils.sign(content, RSA_PRIVATE);
		}

		/**
		 * get the sign type we use. 获取签名方式
		 * 
		 */
		public String getSignType() {
			// Appended after the sign in payInfo to name RSA as the signature type.
			return "sign_type=\"RSA\"";
		}
		
		//发起微信支付
		public void startInitWeixinPayTask(String prepay_id){
			 // Fills payReq with the server's prepay id, a fixed packageValue, a fresh nonce and a
			 // timestamp in seconds, then signs exactly these six values.
			 payReq.appId = Constants.APP_ID;
			 payReq.partnerId = "YOUR_WXPAY_PARTNER_ID";
			 payReq.prepayId = prepay_id;
			 payReq.packageValue = "Sign=WXPay";
			 payReq.nonceStr = genNonceStr();
			 payReq.timeStamp = String.valueOf(genTimeStamp());
			 // The keys are added in ascending order (appid, noncestr, package, partnerid,
			 // prepayid, timestamp) because genAppSign joins them in list order without sorting;
			 // adding a key out of place changes the signed string.
			 List<NameValuePair> signParams = new LinkedList<NameValuePair>();
			 signParams.add(new BasicNameValuePair("appid", payReq.appId));
			 signParams.add(new BasicNameValuePair("noncestr", payReq.nonceStr));
			 signParams.add(new BasicNameValuePair("package", payReq.packageValue));
			 signParams.add(new BasicNameValuePair("partnerid", payReq.partnerId));
			 signParams.add(new BasicNameValuePair("prepayid", payReq.prepayId));
			 signParams.add(new BasicNameValuePair("timestamp", payReq.timeStamp));
			 payReq.sign = genAppSign(signParams);
			 // Adds the computed sign to the debug text that stringBuffer collects alongside
			 // genAppSign's input string.
			 stringBuffer.append("sign\n"+payReq.sign+"\n\n");
			 Logger.LOG(TAG, ">>>>>>++++++signParams.toString =="+signParams.toString());
			 //注册msgApi
			 msgApi.registerApp(Constants.APP_ID);
			 //发起请求
			 msgApi.sendReq(payReq);
		}
		
	    /**
	     * Joins the pairs as name=value& in list order, adds key= and the API key constant, and
	     * returns the uppercased MD5.getMessageDigest of those bytes. For example, [(a,1),(b,2)]
	     * becomes a=1&b=2&key=<key> before hashing.
	     */
	    private String genPackageSign(List<NameValuePair> params) {
	        StringBuilder sb = new StringBuilder();

	        for (int i = 0; i < params.size(); i++) {
	            sb.append(params.get(i).getName());
	            sb.append('=');
	            sb.append(params.get(i).getValue());
	            sb.append('&');
	        }
	        sb.append("key=");
	        sb.append("YOUR_WXPAY_API_KEY");

	        String packageSign = MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
	        Logger.LOG(TAG, ">>>>>>+++++packageSign =="+packageSign);
	        return packageSign;
	    }
		
	    /**
	     * Same join and digest as genPackageSign, but it also records the string to be signed in
	     * stringBuffer. Its result becomes payReq.sign, so it depends on the list order that
	     * startInitWeixinPayTask sets.
	     */
	    private String genAppSign(List<NameValuePair> params) {
	        StringBuilder sb = new StringBuilder();

	        for (int i = 0; i < params.size(); i++) {
	            sb.append(params.get(i).getName());
	            sb.append('=');
	            sb.append(params.get(i).getValue());
	            sb.append('&');
	        }
	        sb.append("key=");
	        sb.append("YOUR_WXPAY_API_KEY");
	        this.stringBuffer.append("sign str\n"+sb.toString()+"\n\n");
	        String appSign = MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
	        Logger.LOG(TAG, ">>>>>>+++++appSign =="+appSign);
	        return appSign;
	    }
	    
		/**
		 * Digest of a random number from 0 to 9999 written in decimal; for example, 42 yields the
		 * digest of the bytes of "42".
		 */
		private String genNonceStr() {
			Random random = new Random();
			return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
		}

		/**
		 * Seconds since the epoch, using integer division; for example, 1700000000999 ms becomes
		 * 1700000000.
		 */
		private long genTimeStamp() {
			return System.currentTimeMillis() / 1000;
		}
		
		//判断微信是否安装
		public boolean wXAppInstalledAndsupported(Context context,IWXAPI msgApi){
			// Stores the result in the field of the same name as well as returning it. Both
			// isWXAppInstalled and isWXAppSupportAPI must be true for it to be true.
			wXAppInstalledAndsupported = false;
			boolean sIsWXAppInstalledAndSupported = msgApi.isWXAppInstalled()&& msgApi.isWXAppSupportAPI();
			if(sIsWXAppInstalledAndSupported){
				wXAppInstalledAndsupported = true;
				Logger.LOG(TAG, ">>>>>>++++++wXAppInstalledAndsupported wXAppInstalledAndsupported>>>>>>>>>>>>>");
			}else{
				Logger.LOG(TAG, ">>>>>>++++++wXAppInstalledAndsupported !wXAppInstalledAndsupported>>>>>>>>>>>>>");
			}
			return wXAppInstalledAndsupported;
		}
	/**
	 * Static nested class, so it holds no implicit reference to the outer activity; it forwards
	 * each message to doHandlerStuff on the activity it was built with.
	 */
	private static class myHandler extends WeakReferenceHandler<MainPayLiveActivity>{

		public myHandler(MainPayLiveActivity reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainPayLiveActivity reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
		
	}
		
		/**
		 * The result path for every async flow here: worker threads post only codes and Bundles to
		 * handler, and this method updates the views, chains the next task or closes the screen.
		 */
		public void doHandlerStuff(Message msg){
			switch (msg.what) {
			// The first load found nothing. The list stays empty, so the installed emptyView
			// appears with the data-error image and text, pull stays disabled and the spinner
			// stops.
			case INIT_NO_RESULT:
				Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
				pullToRefreshListView.setMode(Mode.DISABLED);
				pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),R.drawable.idol_access_data_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
				mainPayActivityAdapter.notifyDataSetChanged();
				pullToRefreshListView.onRefreshComplete();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				break;
			// Same layout as INIT_NO_RESULT, but with the network error image and text; tapping
			// the error view retries the load.
			case INIT_NETWORK_ERROR:
				Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
				pullToRefreshListView.setMode(Mode.DISABLED);
				pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),R.drawable.idol_network_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
				mainPayActivityAdapter.notifyDataSetChanged();
				pullToRefreshListView.onRefreshComplete();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				break;
			// Same layout again, with text that invites a tap to retry.
			case INIT_TIMEOUT_ERROR:
				Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
				pullToRefreshListView.setMode(Mode.DISABLED);
				pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),R.drawable.idol_network_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
				mainPayActivityAdapter.notifyDataSetChanged();
				pullToRefreshListView.onRefreshComplete();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				break;
			// Pull-down failures only end the refresh animation and show a toast, so any rows
			// already loaded stay on screen.
			case ON_REFRESH_NETWORK_ERROR:
				Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
				break;
			// Load-more codes follow the same pattern: end the refresh and show a toast, or show
			// nothing when the result is empty.
			case LOAD_MORE_NETWORK_ERROR:
				Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, getResources().getString(R.string.idol_load_more_network_error));
				break;
			// An empty pull-down result leaves the current rows in place and only ends the
			// refresh.
			case PULL_TO_REFRESH_NO_RESULT:
				Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
				pullToRefreshListView.onRefreshComplete();
				break;
			case LOAD_MORE_TIMEOUT_ERROR:
				Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
				break;
			case PULL_TO_REFRESH_TIMEOUT_ERROR:
				Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
				break;
			case LOAD_MORE_NO_RESULT:
				Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
				pullToRefreshListView.onRefreshComplete();
				break;
			// Hands off to the login flow; this screen stays open.
			case USER_UN_LOGIN:
				Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
				IdolUtil.jumpTouserMainWelLogin();
				break;
			// retryTotal starts at 1 and the limit is 3. Trace: the first check errors, 1<3, so
			// retryTotal becomes 2 and the check runs again; a second error gives 3 and a third
			// check; a third error fails 3<3, hides the overlay and closes the screen without the
			// idol_live_pay_done broadcast.
			case INIT_LIVE_STATUS_DETAIL_ERROR:{
				Logger.LOG(TAG, ">>>>++++++init_live_status_detail_error>>>>");
				Logger.LOG(TAG, ">>>>++++++retryTotal =="+retryTotal);
				//未超过重试次数，则再次重试
				if(retryTotal < INIT_LIVE_STATUS_DETAIL_RETRY_TOTAL){
					Logger.LOG(TAG, ">>>>++++++retryTotal < INIT_LIVE_STATUS_DETAIL_RETRY_TOTAL>>>>>>");
					retryTotal++;
					startInitLivestatusDataTask(_id);
				}else{
					Logger.LOG(TAG, ">>>>++++++retryTotal >= INIT_LIVE_STATUS_DETAIL_RETRY_TOTAL>>>>>>");
					transparentLinearLayout.setVisibility(View.INVISIBLE);
					refreshDarkImageView.clearAnimation();
					loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
					refreshDarkImageView.setVisibility(View.INVISIBLE);
					progressbarTextView.setVisibility(View.INVISIBLE);
					finish();
				}
			  }
			  break;
			// Same counter and limit as the error case, so FAIL and ERROR results share one budget
			// of three checks in total.
			case INIT_LIVE_STATUS_DETAIL_FAIL:{
				Logger.LOG(TAG, ">>>>++++++init_live_status_detail_fail>>>>");
				Logger.LOG(TAG, ">>>>++++++retryTotal =="+retryTotal);
				//未超过重试次数，则再次重试
				if(retryTotal < INIT_LIVE_STATUS_DETAIL_RETRY_TOTAL){
					Logger.LOG(TAG, ">>>>++++++retryTotal < INIT_LIVE_STATUS_DETAIL_RETRY_TOTAL>>>>>>");
					retryTotal++;
					startInitLivestatusDataTask(_id);
				}else{
					Logger.LOG(TAG, ">>>>++++++retryTotal >= INIT_USER_INFO_DETAIL_RETRY_TOTAL>>>>>>");
					transparentLinearLayout.setVisibility(View.INVISIBLE);
					refreshDarkImageView.clearAnimation();
					loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
					refreshDarkImageView.setVisibility(View.INVISIBLE);
					progressbarTextView.setVisibility(View.INVISIBLE);
					finish();
				}
			  }
			  break;
			// Confirmed paid: hides the overlay, broadcasts idol_live_pay_done with _id, then
			// finishes. The broadcast is sent first so that other screens can react before this
			// one closes.
			case INIT_LIVE_STATUS_DETAIL_DONE:{
				Logger.LOG(TAG, ">>>>++++++init_live_status_detail_done>>>>");
				transparentLinearLayout.setVisibility(View.INVISIBLE);
				refreshDarkImageView.clearAnimation();
				loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
				refreshDarkImageView.setVisibility(View.INVISIBLE);
				progressbarTextView.setVisibility(View.INVISIBLE);
				//发起广播，关闭相关界面
				Intent intent = new Intent();
				intent.setAction("idol_live_pay_done");
				Bundle bundle = new  Bundle();
				bundle.putString("_id", _id);
				intent.putExtras(bundle);
				context.sendBroadcast(intent);
				finish();
		      }
			  break;	
			// Wraps the staged row: the header (type 1) goes to index 0, then the footer (2) and
			// bottom (3) are appended, so [live] becomes [header, live, footer, bottom]. The rows
			// are then copied into the same userPayArrayList object the adapter already holds.
			case INIT_PAY_LIST_DATA_DONE:{
				Logger.LOG(TAG, ">>>>++++++载入支付列表数据完成>>>>");
				if(userPayArrayListTemp != null && userPayArrayListTemp.size() > 0){
					Logger.LOG(TAG, ">>>>++++++userPayArrayListTemp != null>>>>");
					//添加头部
					IdolLive  userPayVideoHeader = new  IdolLive();
					userPayVideoHeader.setItemLivePayType(1);
					userPayArrayListTemp.add(0,userPayVideoHeader);
					//添加尾部
					IdolLive  userPayVideoFoot = new  IdolLive();
					userPayVideoFoot.setItemLivePayType(2);
					userPayArrayListTemp.add(userPayVideoFoot);
					//添加底部
					IdolLive  userPayVideoBottom = new  IdolLive();
					userPayVideoBottom.setItemLivePayType(3);
					userPayArrayListTemp.add(userPayVideoBottom);
					//第二步，删除原有数据
					if(userPayArrayList != null && userPayArrayList.size() > 0){
						userPayArrayList.clear();
					}
					//第三步，拷贝原有数据
					if(userPayArrayListTemp != null && userPayArrayListTemp.size() > 0){
						for (int i = 0; i < userPayArrayListTemp.size(); i++) {
							IdolLive item = userPayArrayListTemp.get(i);
							userPayArrayList.add(item);
						}
					}
					// platform and payTotal are passed along because they may have changed since
					// the adapter was built with the onCreate values.
					mainPayActivityAdapter.setUserPayArrayList(userPayArrayList);
					mainPayActivityAdapter.setPlatform(platform);
					mainPayActivityAdapter.setPayTotal(payTotal);
					mainPayActivityAdapter.notifyDataSetChanged();
					refreshImageView.clearAnimation();
					payMainLinearLayout.setVisibility(View.VISIBLE);
					refreshImageView.setVisibility(View.INVISIBLE);
					pullToRefreshListView.setVisibility(View.VISIBLE);
					pullToRefreshListView.onRefreshComplete();
				}else{
					Logger.LOG(TAG, ">>>>++++++userPayArrayListTemp == null>>>>");
					handler.sendEmptyMessage(INIT_NO_RESULT);
				}
		      }
			  break;
			// Shown the same way as an empty result, through INIT_NO_RESULT.
			case INIT_PAY_LIST_DATA_FAIL:{
				Logger.LOG(TAG, ">>>>++++++载入支付列表数据失败>>>>");
				handler.sendEmptyMessage(INIT_NO_RESULT);
		      }
			  break;
			// Reads back the keys InitUserOrderTask stored. It switches on the Bundle's platform
			// rather than the field, so a platform broadcast that arrives after the order request
			// does not reroute this order. The overlay is hidden before Alipay's own UI takes
			// over.
			case INIT_PAY_ALI_ORDER_DATA_DONE:{
				Logger.LOG(TAG, ">>>>++++++载入支付宝订单数据完成>>>>");
				Bundle bundleExtra = msg.getData();
				if(bundleExtra != null){
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
					int pay_month = bundleExtra.getInt("pay_month");
					String platform = bundleExtra.getString("platform");
					String subject = bundleExtra.getString("subject");
					String body = bundleExtra.getString("body");
					String total_fee = bundleExtra.getString("total_fee");
					String it_b_pay = bundleExtra.getString("it_b_pay");
					String notify_url = bundleExtra.getString("notify_url");
					String seller_id = bundleExtra.getString("seller_id");
					String return_url = bundleExtra.getString("return_url");
					String out_trade_no = bundleExtra.getString("out_trade_no");
					String sign = bundleExtra.getString("sign");
					
					Logger.LOG(TAG, ">>>>>>++++++pay_month =="+pay_month);
					Logger.LOG(TAG, ">>>>>>++++++platform =="+platform);
					Logger.LOG(TAG, ">>>>>>++++++subject =="+subject);
					Logger.LOG(TAG, ">>>>>>++++++body =="+body);
					Logger.LOG(TAG, ">>>>>>++++++total_fee =="+total_fee);
					Logger.LOG(TAG, ">>>>>>++++++it_b_pay =="+it_b_pay);
					Logger.LOG(TAG, ">>>>>>++++++notify_url =="+notify_url);
					Logger.LOG(TAG, ">>>>>>++++++seller_id =="+seller_id);
					Logger.LOG(TAG, ">>>>>>++++++return_url =="+return_url);
					Logger.LOG(TAG, ">>>>>>++++++out_trade_no =="+out_trade_no);
					Logger.LOG(TAG, ">>>>>>++++++sign =="+sign);

					if(platform != null && platform.equalsIgnoreCase("alipay")){
						Logger.LOG(TAG, ">>>>>>++++++platform == GetLivePayRequest.ALIPAY>>>>>>");
						transparentLinearLayout.setVisibility(View.INVISIBLE);
						refreshDarkImageView.clearAnimation();
						loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
						refreshDarkImageView.setVisibility(View.INVISIBLE);
						progressbarTextView.setVisibility(View.INVISIBLE);
						startInitAlipayTask(subject,body, total_fee, it_b_pay, notify_url, seller_id, return_url, out_trade_no, sign);
					}else if(platform != null && platform.equalsIgnoreCase("wxpay")){
						Logger.LOG(TAG, ">>>>>>++++++platform == GetLivePayRequest.WXPAY>>>>>>");
					}else{
						Logger.LOG(TAG, ">>>>>>++++++platform == error>>>>>>");
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
				}
			}
			break;
			// For wxpay it hides the overlay and then saves out_trade_no, the pay parameter 2,
			// starid and _id through the preference helpers before sending the request, so the
			// values are stored before the WeChat app takes over.
			case INIT_PAY_WEIXIN_ORDER_DATA_DONE:{
				Logger.LOG(TAG, ">>>>++++++载入微信订单数据完成>>>>");
				Bundle bundleExtra = msg.getData();
				if(bundleExtra != null){
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
					int pay_month = bundleExtra.getInt("pay_month");
					String platform = bundleExtra.getString("platform");
					String prepay_id = bundleExtra.getString("prepay_id");
					String out_trade_no = bundleExtra.getString("out_trade_no");
					Logger.LOG(TAG, ">>>>>>++++++pay_month =="+pay_month);
					Logger.LOG(TAG, ">>>>>>++++++platform =="+platform);
					Logger.LOG(TAG, ">>>>>>++++++prepay_id =="+prepay_id);
					Logger.LOG(TAG, ">>>>>>++++++out_trade_no =="+out_trade_no);
					
					if(platform != null && platform.equalsIgnoreCase("alipay")){
						Logger.LOG(TAG, ">>>>>>++++++platform == GetLivePayRequest.ALIPAY>>>>>>");
					}else if(platform != null && platform.equalsIgnoreCase("wxpay")){
						Logger.LOG(TAG, ">>>>>>++++++platform == GetLivePayRequest.WXPAY>>>>>>");
						transparentLinearLayout.setVisibility(View.INVISIBLE);
						refreshDarkImageView.clearAnimation();
						loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
						refreshDarkImageView.setVisibility(View.INVISIBLE);
						progressbarTextView.setVisibility(View.INVISIBLE);
						//准备将订单号存入全局变量
						HttpUrlParamSharedPreference.getInstance().setStaticHttpUrlWxPayOutTradeNum(context, out_trade_no);
						IdolMainPayParam.getInstance().setMainPayParam(context, 2);
						IdolMainPayParam.getInstance().setMainPayLivestarIdParam(context, starid);
						IdolMainPayParam.getInstance().setMainPayLiveIdParam(context, _id);
						startInitWeixinPayTask(prepay_id);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++platform == error>>>>>>");
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
				}
			}
			break;
			// With a limit of 1: the first failure increments the counter and requests the order
			// again once, using the current platform field, if the device is online; the second
			// failure hides the overlay and shows idol_pre_pay_fail. When offline, or when the
			// platform is unknown, it gives up at once.
			case INIT_PAY_ORDER_DATA_FAIL:{
				Logger.LOG(TAG, ">>>>++++++载入订单数据失败>>>>");
				if(initPayOrderDataFailRetrycount < INIT_PAY_ORDER_DATA_FAIL_RETRY_COUNT){
					Logger.LOG(TAG, ">>>>++++++initPayOrderDataFailRetrycount =="+initPayOrderDataFailRetrycount);
					initPayOrderDataFailRetrycount++;
					// An offline retry is not attempted; the overlay is hidden and the failure
					// toast shown.
					if(IdolUtil.checkNet(context)){
						if(platform != null && platform.equalsIgnoreCase("alipay")){
							Logger.LOG(TAG, ">>>>>>++++++platform ==GetLivePayRequest.ALIPAY>>>>>>");
							startInitUserOrderTask(_id,"alipay");
						}else if(platform != null && platform.equalsIgnoreCase("wxpay")){
							Logger.LOG(TAG, ">>>>>>++++++platform ==GetLivePayRequest.WXPAY>>>>>>");
							wXAppInstalledAndsupported = wXAppInstalledAndsupported(context,msgApi);
							if(wXAppInstalledAndsupported){
								Logger.LOG(TAG, ">>>>>>++++++微信已安装>>>>>>");
								startInitUserOrderTask(_id,"wxpay");
							}else{
								Logger.LOG(TAG, ">>>>>>++++++微信没有安装>>>>>>");
							}
						}else{
							Logger.LOG(TAG, ">>>>>>++++++platform ==error>>>>>>");
							transparentLinearLayout.setVisibility(View.INVISIBLE);
							refreshDarkImageView.clearAnimation();
							loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
							refreshDarkImageView.setVisibility(View.INVISIBLE);
							progressbarTextView.setVisibility(View.INVISIBLE);
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_pre_pay_fail));
						}
					}else{
						transparentLinearLayout.setVisibility(View.INVISIBLE);
						refreshDarkImageView.clearAnimation();
						loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
						refreshDarkImageView.setVisibility(View.INVISIBLE);
						progressbarTextView.setVisibility(View.INVISIBLE);
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_pre_pay_fail));
					}
				}else{
					transparentLinearLayout.setVisibility(View.INVISIBLE);
					refreshDarkImageView.clearAnimation();
					loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
					refreshDarkImageView.setVisibility(View.INVISIBLE);
					progressbarTextView.setVisibility(View.INVISIBLE);
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_pre_pay_fail));
				}
			}
			break;
			// Parses PayTask's result string with PayResult. On success while online it shows the
			// overlay with idol_query_pay_result and starts the permission check, whose result
			// path closes the screen. On success while offline nothing more happens. Status values
			// other than the two checked show nothing.
			case SDK_PAY_FLAG: {
				Logger.LOG(TAG, ">>>>++++++++++sdk_pay_flag>>>>");
                @SuppressWarnings("unchecked")
				PayResult payResult = new PayResult((String) msg.obj);
                String resultInfo = payResult.getResult();
                Logger.LOG(TAG, ">>>>++++++++++resultInfo =="+resultInfo);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                if (TextUtils.equals(resultStatus, "9000")) {
                	if(IdolUtil.checkNet(context)){
						//查询支付结果
						transparentLinearLayout.setVisibility(View.VISIBLE);
						loadingDarkLinearLayout.setVisibility(View.VISIBLE);
						Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
						LinearInterpolator lin = new LinearInterpolator();
						operatingAnim.setInterpolator(lin);
						refreshDarkImageView.startAnimation(operatingAnim);
						refreshDarkImageView.setVisibility(View.VISIBLE);
						progressbarTextView.setText(context.getResources().getString(R.string.idol_query_pay_result));
						progressbarTextView.setVisibility(View.VISIBLE);
						startInitLivestatusDataTask(_id);
                	}
                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                    if (TextUtils.equals(resultStatus, "8000")) {
                    	UIHelper.ToastMessage(context, context.getResources().getString(R.string.alipay_pay_ing_tip));
                    }
                }
                break;
            }
            // Shows msg.obj as text after a fixed prefix.
            case SDK_CHECK_FLAG: {
            	Logger.LOG(TAG, ">>>>++++++++++sdk_check_flag>>>>");
                UIHelper.ToastMessage(context, "检查结果为：" + msg.obj);
                break;
            }
			default:
				break;
			}
		}
		
		//监听广播
		class MainReceiver extends BroadcastReceiver {
			/**
			 * Registered without a Handler, so it runs on the main thread. There are three
			 * actions: a platform switch, WeChat completion (answered with idol_live_pay_done and
			 * finish, like INIT_LIVE_STATUS_DETAIL_DONE but without the server check), and a plain
			 * finish.
			 */
			@Override
			public void onReceive(Context context, Intent intent) {
				if(intent.getAction().equals("idol_live_pay_platform")){
					//切换支付平台
					Logger.LOG(TAG, ">>>>>>++++++idol_live_pay_platform>>>>>>>>>>>>>");
					Bundle bundleExtra = intent.getExtras();
					if(bundleExtra != null){
						Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>>>>>>>>");
						String platform_param = bundleExtra.getString("platform");
						Logger.LOG(TAG, ">>>>>>++++++platform =="+platform_param);
						// Takes the value as sent; null or an unknown string makes later pay taps
						// only write a log line. The adapter receives platform only in
						// INIT_PAY_LIST_DATA_DONE, so this change does not reach it until the list
						// loads again.
						platform =  platform_param;
					}else{
						Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>>>>>>>>");
					}
				}else if(intent.getAction().equals("idol_live_pay_weixin_done")){
					//发起广播，关闭相关界面
					Intent closeIntent = new Intent();
					closeIntent.setAction("idol_live_pay_done");
					Bundle bundleExtra = new  Bundle();
					bundleExtra.putString("_id", _id);
					closeIntent.putExtras(bundleExtra);
					context.sendBroadcast(closeIntent);
					finish();
				}else if(intent.getAction().equals("activity_finish")){
					// Closes this screen without broadcasting anything.
					finish();
				}
			}
		}
}
