/*
 * Runs full-screen landscape video playback. It turns the launch Intent into a playlist and passes
 * it, with the resource details, to the PlayerView and PlayerController from the layout, which do
 * the actual playing. A broadcast receiver lets other components close the activity, show or hide
 * image ads, and switch orientation. The activity also binds a UPnP service and listens to its
 * registry. On restart, if the application holds a chosen device display, it sends the current
 * play URL to that device and polls the position every second, finishing when playback reaches the
 * track duration.
 */
package com.ixrivex.android.activity.main.player;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.service.MyUpnpService;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.bean.Definition;
import com.ixrivex.android.apis.bean.DeviceDisplay;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.SpareUrls;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.IdolLargeDataTransferSharePreference;
import com.ixrivex.android.config.sharedpreference.api.IdolScreenshotParamSharedPreference;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;
import java.util.Iterator;

import org.teleal.cling.android.AndroidUpnpService;
import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.LocalDevice;
import org.teleal.cling.model.meta.RemoteDevice;
import org.teleal.cling.registry.Registry;
import org.teleal.cling.registry.RegistryListener;
import org.teleal.cling.support.model.PositionInfo;

/**
 * IdolPlayerActivity
 * 视频播放引用该类。 UI的显示，和播放工作由该类负责协调各个模块。
 *
 */
public class IdolPlayerActivity extends BaseActivity implements RegistryListener {

	private static final String TAG = IdolPlayerActivity.class.getSimpleName();

	private Context mContext = null;
	private PlayerView mPlayerView;
	private PlayerController mPlayerController;

	private static final int ERROR_REPORT = 0;

	/** 剧集详情信息. **/
	private IdolsubscribeDetail idolsubscribeDetail;

	/** 视频编号. **/
	private String videoId;

	/**
	 * 资源类型：1 电影，2 电视剧，3 综艺，4 动漫，5 节目
	 */
	private int type;

	/**
	 * Defaults to true when the Intent has no showAdPre extra. It is only passed on to the
	 * controller's initdata.
	 */
	private boolean showAdPre;

	/** 播放列表.**/
	private ArrayList<TelevisionSublist> sublist;
	
	/** 播放资源详情. **/
	private GetHotMoviesDetailResponse hotMoviesDetailResponse;
	/** 偶像行踪详情id. **/
	private String idolsocialDetailid;
	/** 偶像动态偶像资讯实体.**/
	private StarInfoListItem idolsocialstarInfoListItem;
	
	/** 播放的资源在列表的位置.**/
	private int playIndex;
	/**
	 * Read from the Intent with its own value (0) as the default. The value 1 turns on the
	 * screenshot preference writes and also drops playlist entries that have an empty id.
	 */
	private int from;
	/**
	 * 是否本地播放
	 */
	private boolean local;
	private ActivityReceiver receiver;


	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the display awake for as long as this window is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Starts in landscape. A player_size_change broadcast can later switch it to portrait or
		// back.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		mContext = this;
		IdolApplicationManager.getInstance().addActivity(this);
		// The layout must be set before initView looks up the player views. initView must then run
		// before initData, because initData calls setters on both views.
		setContentView(R.layout.activity_idol_player_new);

		//初始化一个广播，内部类，用来接收结束播放器、贴片广告状态和屏幕方向变化的消息。
		IntentFilter intent_filter = new IntentFilter();
		intent_filter.addAction("activity_finish");
		intent_filter.addAction("player_finish");
		intent_filter.addAction("idol_ad_video_patch_photo_state");
		intent_filter.addAction("player_size_change");
		
		receiver = new ActivityReceiver();
		// Registered on this activity. onDestroy unregisters it through mContext, which refers to
		// the same object.
		registerReceiver(receiver, intent_filter);

		//初始化视图
		initView();
		//初始化数据
		initData();
		Logger.LOG(TAG, "onCreate");

		//截屏用到的。
		if(from == 1){
			// The screenshot type and id stay set while the player is visible. onPause and
			// onDestroy clear them, and onRestart sets them again.
			IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotType(IdolApplication.getContext(), 17041);
			IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotId(IdolApplication.getContext(), videoId);
		}

		// Bound on the application context, and unbound on the same context in onDestroy. The
		// binding is asynchronous, so upnpService stays null until onServiceConnected runs.
		getApplicationContext().bindService(
				new Intent(this, MyUpnpService.class), serviceConnection,
				Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (null != mPlayerView) {
			mPlayerView.ConfigurationChanged(newConfig);
		}
	}


	/**
	 * Handles the four actions registered in onCreate. Action names are compared without regard to
	 * case.
	 */
	class ActivityReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equalsIgnoreCase(
					"activity_finish")
					|| intent.getAction().equalsIgnoreCase(
					"player_finish")) {
				finish();
			} else if(intent.getAction().equalsIgnoreCase(
					"idol_ad_video_patch_photo_state")){
				if(mPlayerView != null){
					// If the broadcast has no state extra, 0 is passed to showImgAd.
					int state =	intent.getIntExtra("state", 0);
					mPlayerView.showImgAd(state);
				}
			}else if(intent.getAction().equalsIgnoreCase("player_size_change")){
				String orientation = intent.getStringExtra("orientation");
				// The broadcast must carry an orientation extra. Any value other than landscape,
				// compared without case, selects portrait.
				if(orientation.equalsIgnoreCase("landscape")){
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}else{
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
			}
		}
	}


	/**
	 * 初始化控件
	 */
	private void initView() {
		mPlayerView = (PlayerView) findViewById(R.id.player_view);
		mPlayerController = (PlayerController) findViewById(R.id.player_controller);
		mPlayerController.setActivity(this);
		
		//播放器界面( 声音，亮度控制 /正在载入/播放失败/网页跳转) 控制 实例实现接口。
		mPlayerController
				.setClickListener(new PlayerController.ControllerClickListener() {

					@Override
					public void back() {
						// The controller's back action finishes the activity, so the cleanup in
						// onPause and onDestroy runs.
						finish();
					}
				});
		// 控制播放逻辑
		mPlayerView.setmPlayerController(mPlayerController);
	}


	/**
	 * 初始化
	 */
	private void initData() {
		// The video id comes from the tv_collection_id extra. It is also used as the id of the
		// fallback playlist entry.
		videoId = getIntent().getStringExtra("tv_collection_id");
		showAdPre = getIntent().getBooleanExtra("showAdPre", true);
		local = getIntent().getBooleanExtra("local", false);
		// The default is the field's current value, which is 0 on first creation.
		type = getIntent().getIntExtra("type", type);
		from = getIntent().getIntExtra("from", from);

		String url = getIntent().getStringExtra("videoUrl");

		//获取播放文件的名称。
		String videoName = getIntent().getStringExtra("videoName");
		
		//获取播放资源详情
		hotMoviesDetailResponse = IdolLargeDataTransferSharePreference.getInstance().getPlayHotMoviesDetailResponse(IdolApplication.getContext());

		// The large detail response is read from shared preferences rather than the Intent.
		// onDestroy resets that stored value to null.
		idolsocialstarInfoListItem = getIntent().getParcelableExtra("idolsocialstarInfoListItem");

		idolsocialDetailid = getIntent().getStringExtra("idolsocialDetailid");

		idolsubscribeDetail = getIntent().getParcelableExtra("idolsubscribeDetail");
		//播放列表
		sublist = getIntent().getParcelableArrayListExtra(
				"televisionSublistArr");

		String playingId = getIntent().getStringExtra("playingId");
		getIntent().getStringExtra("url_page");
		// With no playlist extra, a one-entry list is built from videoUrl, videoName and the video
		// id. Later steps can then treat both cases alike.
		if (sublist == null) {
			Logger.LOG(TAG, "sublist == null 构造单个TelevisionSublist");
			sublist = new ArrayList<TelevisionSublist>();

			TelevisionSublist channelSubitem = new TelevisionSublist();
			channelSubitem.setUrl_source(url);
			channelSubitem.setTitle(videoName);
			channelSubitem.set_id(videoId);
			// The same url_info array serves as the low, high and sp spare sources. Any quality
			// fallback therefore draws from one set of URLs.
			if (idolsubscribeDetail != null
					&& idolsubscribeDetail.getVideo() != null
					&& idolsubscribeDetail.getVideo().getUrl_info() != null) {
				Logs.i("备用源：" + idolsubscribeDetail.getVideo().getUrl_info().length);
				SpareUrls spareUrls = new SpareUrls();
				spareUrls.setLow(idolsubscribeDetail.getVideo().getUrl_info());
				spareUrls.setHigh(idolsubscribeDetail.getVideo().getUrl_info());
				spareUrls.setSp(idolsubscribeDetail.getVideo().getUrl_info());
				channelSubitem.setAll_video_url(spareUrls);
			}
			// All three definitions point to the one URL, so every quality choice plays the same
			// stream.
			Definition defi = new Definition();
			defi.setLow(url);
			defi.setHigh(url);
			defi.set_super(url);
			channelSubitem.setPlaylist(defi);
			sublist.add(channelSubitem);
		}

		// Play type 2 marks local playback and 1 marks network playback. The url check further
		// down can still mark the view local without changing this type.
		if (local) {
			mPlayerView.setPlay_type(2);
		} else {
			mPlayerView.setPlay_type(1);
		}

		mPlayerView.setVideoId(videoId);
		mPlayerView.setFrom(from);
		mPlayerView.setLocal(local);
		mPlayerView.setHotMoviesDetailResponse(hotMoviesDetailResponse);
		mPlayerView.setIdolsocialstarInfoListItem(idolsocialstarInfoListItem);
		mPlayerView.setIdolsocialDetailid(idolsocialDetailid);
		mPlayerView.setIdolsubscribeDetail(idolsubscribeDetail);
		
		// The start time is stamped here, when the data is prepared, not when playback actually
		// begins.
		String currentTime = StringUtil.longToDateFormater24(System.currentTimeMillis());
		mPlayerView.setVideostartTime(currentTime);
		
		Logger.LOG(TAG, "from:" + from);
		Logger.LOG(TAG, "local是否本地资源:" + local);
		Logger.LOG(TAG, "hotMoviesDetailResponse:" + hotMoviesDetailResponse);
		Logger.LOG(TAG, "idolsocialstarInfoListItem:" + idolsocialstarInfoListItem);
		Logger.LOG(TAG, "idolsocialDetailid:" + idolsocialDetailid);
		Logger.LOG(TAG, "idolsubscribeDetail:" + idolsubscribeDetail);

		Logger.LOG(TAG, "videoId:" + videoId);
		Logger.LOG(TAG, "url:" + url);
		Logger.LOG(TAG, "showAdPre:" + showAdPre);
		Logger.LOG(TAG, "playingId:" + playingId);
		Logger.LOG(TAG, "(1:电影 2:电视剧 3:综艺 4:动漫 5:节目)资源类型:" + type);
		Logger.LOG(TAG, "去空前资源大小：" + sublist.size());

		// Removes entries flagged isempty == 1, and, when from is 1, entries with an empty id. The
		// iterator's remove avoids a ConcurrentModificationException. For example, three episodes
		// whose middle one is flagged leave two, and the third moves to index 1.
		for (Iterator<TelevisionSublist> it = sublist.iterator(); it.hasNext();) {
			TelevisionSublist tmp = it.next();
			if (tmp.getIsempty() == 1
					|| (TextUtils.isEmpty(tmp.get_id()) && from == 1)) {
				it.remove();
			}
		}
		Logger.LOG(TAG, "去空后资源大小：" + sublist.size());

		// 获取点击哪一集的索引
		if (sublist.size() > 1 && !TextUtils.isEmpty(playingId)) {
			for (int i = 0; i < sublist.size(); i++) {
				if (sublist.get(i).get_id() != null && sublist.get(i).get_id().equalsIgnoreCase(playingId)) {
					playIndex = i;
				}
			}
		} else {
			playIndex = 0;
		}
		
		Logger.LOG(TAG, "播放的资源在列表的位置："+playIndex);

		// The controller receives the filtered list, so playIndex must be counted against that
		// list and not the one from the Intent.
		mPlayerController.initdata(sublist, playIndex, videoId, type, showAdPre, from);

		// A non-empty URL without "http" is treated as a local file, even when the local extra was
		// false. The view is switched to local and the controller shows its local controls.
		if (!TextUtils.isEmpty(url) && !url.contains("http")) {
			mPlayerView.setLocal(true);
			mPlayerController.showLocalController();
		}

		mPlayerView.setHotMoviesDetailResponse(hotMoviesDetailResponse);
		TelevisionSublist tvSublist = sublist.get(playIndex);
	}

	private String getLinkPlatForm(String url) {
		if (TextUtils.isEmpty(url)) {
			return "";
		}
		if (url.contains("http://")) {
			url = url.substring(7);
		} else if (url.contains("https://")) {
			url = url.substring(8);
		}

		int webnamelocation = url.indexOf("/");

		return url.substring(0, webnamelocation);
	}

	/**
	 * Created on the main thread, so runnableStart runs there. No messages are sent to it; it is
	 * used only to schedule that runnable.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			default:
				break;
			}
		}
	};

	/**
	 * upnp 服务
	 */
	private AndroidUpnpService upnpService;
	private Device device;
	/**
	 * On connect, the binder is cast to AndroidUpnpService and this activity is added as a
	 * registry listener. On disconnect the reference is dropped. The DLNA calls in onRestart use
	 * whatever upnpService holds at that moment.
	 */
	private ServiceConnection serviceConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {
			Logger.LOG(TAG,
					"onServiceConnected"
							+ className.toString());
			upnpService = (AndroidUpnpService) service;
			upnpService.getRegistry().addListener(IdolPlayerActivity.this);
		}

		@Override
		public void onServiceDisconnected(ComponentName componentName) {
			Logger.LOG(TAG,
					"onServiceDisconnected"
							+ componentName.toString());
			upnpService = null;
		}
	};

	/**
	 * The remote-device registry callbacks only log the device's display string. The local-device
	 * and shutdown callbacks do nothing.
	 */
	@Override
	public void remoteDeviceDiscoveryStarted(Registry registry,
			RemoteDevice device) {
		Log.e("debug", "开始搜索设备" + device.getDisplayString());
	}

	@Override
	public void remoteDeviceDiscoveryFailed(Registry registry,
			RemoteDevice device, Exception ex) {
		Log.e("debug", "搜索设备失败:" + device.getDisplayString() + "=>"
				+ ex.toString());
	}

	@Override
	public void remoteDeviceAdded(Registry registry, RemoteDevice device) {
		Log.e("debug", "移动设备可见" + device.getDisplayString());
	}

	@Override
	public void remoteDeviceUpdated(Registry registry, RemoteDevice device) {
		Log.e("debug", "移动设备更新" + device.getDisplayString());
	}

	@Override
	public void remoteDeviceRemoved(Registry registry, RemoteDevice device) {
		Log.e("debug", "移动设备移除:" + device.getDisplayString());
	}

	@Override
	public void localDeviceAdded(Registry registry, LocalDevice device) {

	}

	@Override
	public void localDeviceRemoved(Registry registry, LocalDevice device) {

	}

	@Override
	public void beforeShutdown(Registry registry) {
	}

	@Override
	public void afterShutdown() {

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Clears the screenshot parameters so they do not outlive the visible player.
		if(from == 1){
			IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotType(IdolApplication.getContext(), 0);
			IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotId(IdolApplication.getContext(), null);
		}
		if (null != mPlayerView) {
			// Pauses only when neither the error view nor the web jump view is showing.
			if (!mPlayerController.isErrorViewShow()
					&& !mPlayerController.isWebJumpViewShow()) {
				mPlayerView.pause(false, false);
			}
		}

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Logger.LOG(TAG, "onRestart");
		//如果按home键的话，再次重启应用的话，需要重新的截屏需要使用。
		if(from == 1){
			IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotType(IdolApplication.getContext(), 17041);
			IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotId(IdolApplication.getContext(), videoId);
		}
		// Local playback resumes only if no web jump view, error view or DLNA session is active.
		// While casting, the local player stays paused.
		if (!mPlayerController.isWebJumpViewShow()
				&& !mPlayerController.isErrorViewShow()
				&& !mPlayerController.isDlnaing()) {
			mPlayerView.resume();
			mPlayerController.resume();
		}

		// The device display is held by the application. When it is set, the controller switches
		// to DLNA, the current play URL is sent to that device, and playback there is started.
		DeviceDisplay deviceDisplay = IdolApplication.getInstance()
				.getDeviceDisplay();
		
		if(deviceDisplay == null){
			Logger.LOG(TAG, "deviceDisplay == null");
		}else{
			Logger.LOG(TAG, "投屏设备信息：" + deviceDisplay.toString());
			device = deviceDisplay.getDevice();
			mPlayerController.doDlna(deviceDisplay);
			Logger.LOG(TAG, "播放的资源："+mPlayerView.getPlayUrl());
			DlnaUtil.mediaRemendersetAVTransportURI(upnpService, device,
					mPlayerView.getPlayUrl());
			DlnaUtil.mediaRemenderplay(upnpService, device);
			// Removing callbacks before posting keeps a single polling chain, even after repeated
			// restarts.
			handler.removeCallbacks(runnableStart);
			handler.postDelayed(runnableStart, 1000);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// All the teardown steps share one try block. An exception in any step skips the steps
		// after it and is only logged.
		try {
			if(receiver != null){
				mContext.unregisterReceiver(receiver);
			}
			if (null != mPlayerView) {
				mPlayerView.onDestroy();
			}

			if (runnableStart != null) {
				handler.removeCallbacks(runnableStart);
			}
			
			//截屏。
			if(from == 1){
				IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotType(IdolApplication.getContext(), 0);
				IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotId(IdolApplication.getContext(), null);
			}

			mPlayerController.release();
			
			upnpService.getRegistry().removeListener(this);
			getApplicationContext().unbindService(serviceConnection);

			// Clears the shared device display so a later player does not cast automatically on
			// restart.
			IdolApplication.getInstance().setDeviceDisplay(null);
		} catch (Exception e) {
			Logger.LOG(TAG, "onDetroy: " + e.toString());
		}

		//置空下，释放数据。
		IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), null);
		// The stored detail response is cleared outside the try block, so this happens even when
		// an earlier cleanup step threw.
		super.onDestroy();
		
	}

	/**
	 * Polls the renderer's position once per second. Playback counts as finished when the relative
	 * time string equals the track duration string, for example "00:45:10" and "00:45:10", and the
	 * activity then finishes.
	 */
	private Runnable runnableStart = new Runnable() {

		@Override
		public void run() {
			DlnaUtil.GetPositionInfo(upnpService, device,
					new DlnaStateListener() {
						@Override
						public void getPosDone(PositionInfo postionInfo) {
							// 投屏播放到结尾时关闭播放器
							if (postionInfo != null
									&& !TextUtils
											.isEmpty(postionInfo.getRelTime())
									&& !TextUtils.isEmpty(postionInfo
											.getTrackDuration())) {
								if (postionInfo
										.getRelTime()
										.equalsIgnoreCase(
												postionInfo.getTrackDuration())) {
									finish();
								}
							}
						}
					});
			// Reposts itself every second whatever the position result. Only removeCallbacks, in
			// onRestart and onDestroy, stops the chain.
			handler.postDelayed(this, 1000);
		}
	};
	
}
