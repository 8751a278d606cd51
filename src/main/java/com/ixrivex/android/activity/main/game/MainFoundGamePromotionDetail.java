/*
 * Shows one game promotion passed in through the launching intent's extras: its logo, its title, a
 * shortened description that can expand to the full text, a horizontal strip of screenshots, and a
 * button that either downloads through an in-app browser or launches the installed app. onCreate
 * reads the promotion, checks whether its package is installed, fills the views and registers a
 * receiver. A worker thread then builds one ImageView per screenshot and posts messages to the
 * handler, which adds each view to the strip and afterwards starts image loading. Package install,
 * replace and remove broadcasts update the promotion's install flag and switch which button is
 * visible. onDestroy unregisters the receiver.
 */
package com.ixrivex.android.activity.main.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.apis.bean.FoundGamePromotion;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolAppUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.ViewUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * State lives in instance fields set in onCreate. The receiver, the click listeners and the
 * handler callbacks all read the same promotion object and button views, so they depend on
 * onCreate having run first.
 */
public class MainFoundGamePromotionDetail extends BaseActivity{

	private static final String TAG = "MainFoundGamePromotionDetail";

	/**
	 * Set to this activity in onCreate and used wherever a Context is needed, including
	 * registering and unregistering the receiver, so both of those calls use the same object.
	 */
	private Context context;
	
	private RelativeLayout rootViewRelativeLayout;
	private RelativeLayout titlebarRelativeLayout;
	
	private RelativeLayout actionbarbgRelativeLayout;

	private LinearLayout actionbarReturnLinearLayout;
	private TextView returnTextView;
	private TextView titleTextView;

	private LinearLayout foundGameLinearLayout;
	private ImageView foundGameLogoImageView;

	private LinearLayout foundGameTitleLinearLayout;
	private TextView foundGameTitleTextView;
	private TextView foundGameTitleDetailTextView;

	private RelativeLayout foundGamestatusRelativeLayout;
	private TextView foundGamestatusDownloadTextView;
	private TextView foundGamestatusLaunchTextView;
	
	private RelativeLayout titleDetailRelativeLayout;
	private TextView titleDetailTextView;
	private TextView titleDetailMoreTextView;
	
	private RelativeLayout textRelativeLayout;
	private TextView textTotalTextView;
	private TextView textsimplifyTextView;

	private View lineBottomView;
	
	private HorizontalScrollView horizontalscrollview;
	private LinearLayout horizontalscrollviewLinearLayout;
	
	/**
	 * Read from the intent extra "foundGamePromotion" and left null when the intent, its extras or
	 * the key are missing; each use below checks it for null first. Its install flag is
	 * overwritten after the package check in onCreate and again by the receiver.
	 */
	private FoundGamePromotion foundGamePromotion;
	/**
	 * Screenshot URLs copied from the promotion by the worker thread in onCreate. Their order here
	 * is the order of the ImageViews in the strip and in the views list below, and photo loading
	 * pairs the two lists by index.
	 */
	private ArrayList<String> foundGamePromotionimageurlArrayList = new ArrayList<String>();
	private ImageManager imageManager;
	private RestHttpUtil restHttpUtil;
	
	/**
	 * ImageViews built for the screenshot strip, in the same order as the URL list.
	 * startInitloadHorizontalscrollViewPhotoDataTask walks this list and takes the URL at the same
	 * index.
	 */
	private ArrayList<ImageView> horizontalscrollviewImageViewArrayList = new ArrayList<ImageView>();
	/**
	 * Screen density from the display metrics, filled in onCreate.
	 */
	private float density = 0;
	
	private ScrollView scrollView;
	
	private MainReceiver mainReceiver;
	
	/**
	 * Display size in pixels, read in onCreate. The width is passed as the logo request size and
	 * also sets the size of each screenshot view.
	 */
	private int deviceWidth = 0;
	private int deviceHeight = 0;

	/**
	 * Message codes for doHandlerStuff. The first starts image loading for every strip view; the
	 * second adds one prepared ImageView to the strip.
	 */
	private static final int HORIZONTAL_SCROLLVIEW_LINEARLAYOUT_PHOTO_DOWNLOAD = 170740;
	private static final int HORIZONTAL_SCROLLVIEW_LINEARLAYOUT_ADD_VIEW = 170741;

	
	/**
	 * Created together with the activity. Both message kinds are sent through this one handler, so
	 * they are handled in the order they were sent.
	 */
	myHandler handler = new myHandler(this);
	/**
	 * Holds the activity through WeakReferenceHandler and forwards each message, with the
	 * referenced activity, to doHandlerStuff.
	 */
	private static class myHandler extends WeakReferenceHandler<MainFoundGamePromotionDetail> {

		public myHandler(MainFoundGamePromotionDetail reference) {
			super(reference);
		}
		
		@Override
		public void handleMessage(MainFoundGamePromotionDetail reference, Message msg) {
			reference.doHandlerStuff(msg);
		}

	}
	/**
	 * Dispatches on msg.what. The add-view case expects msg.obj to be an ImageView whose tag is
	 * still the LinearLayout.LayoutParams set when the view was built. That tag is later replaced
	 * by an ImageTag, so every add must happen before photo loading starts; the send order in
	 * onCreate's worker thread provides this.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		// Sent once, after every add-view message has been queued, so by the time this runs each
		// strip view is already in the layout.
		case HORIZONTAL_SCROLLVIEW_LINEARLAYOUT_PHOTO_DOWNLOAD:
			Logger.LOG(TAG, ">>>>>>++++++horizontal_scrollview_linearlayout_photo_download>>>>>>");
			startInitloadHorizontalscrollViewPhotoDataTask(foundGamePromotionimageurlArrayList);
			break;
		case HORIZONTAL_SCROLLVIEW_LINEARLAYOUT_ADD_VIEW:
			Logger.LOG(TAG, ">>>>>>++++++horizontal_scrollview_linearlayout_add_view>>>>>>");
			ImageView currentImageView = ((ImageView)msg.obj);
			// The cast of getTag() only works while the tag is still the layout params, which is
			// why this must run before the photo-data task re-tags the view.
			horizontalscrollviewLinearLayout.addView(currentImageView, (LinearLayout.LayoutParams)currentImageView.getTag());
			break;
		}
	}
	
	/**
	 * The order of steps matters here. The window feature is set before setContentView, and the
	 * promotion is read before any view is filled. Install state is checked before the button
	 * visibility is chosen. The receiver and the worker thread start last.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onCreate>>>>");

		// requestWindowFeature has to be called before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.main_fragment_tab_found_game_promotion_detail);
		
		context = this;
        // Registers this activity with the application-wide activity manager.
        IdolApplicationManager.getInstance().addActivity(this);
        //获取手机像素密度
		DisplayMetrics dm = new DisplayMetrics();
		// Only the density is taken from these metrics.
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
        //获取设备宽度像素density
        deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
        
		// Shared image loader from the application and the REST helper singleton. The loader
		// serves both the logo and the screenshots.
		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(context);
		
		// Both null branches below only log and leave the promotion null, and every later step
		// copes with that.
		Intent intent = getIntent();
		if(intent != null){
			Logger.LOG(TAG, ">>>>++++++intent != null>>>>");
			Bundle bundleExtra = intent.getExtras();
			if(bundleExtra != null){
				Logger.LOG(TAG, ">>>>++++++bundleExtra != null>>>>");
				foundGamePromotion = (FoundGamePromotion)bundleExtra.getParcelable("foundGamePromotion");
				Logger.LOG(TAG, ">>>>++++++foundGamePromotion ==" + foundGamePromotion);
			}else{
				Logger.LOG(TAG, ">>>>++++++bundleExtra == null>>>>");
			}
		}else{
			Logger.LOG(TAG, ">>>>++++++intent == null>>>>");
		}

		//scrollView
		scrollView = (ScrollView) findViewById(R.id.scroll_view);

		//rootview
		rootViewRelativeLayout = (RelativeLayout)findViewById(R.id.rl_root_view);
		//titlebar
		titlebarRelativeLayout = (RelativeLayout)findViewById(R.id.title_bar);
		titlebarRelativeLayout = (RelativeLayout)findViewById(R.id.rl_actionbar_bg);
		actionbarReturnLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_return);
		returnTextView = (TextView)findViewById(R.id.tv_return);
		titleTextView = (TextView)findViewById(R.id.tv_title);
		
		foundGameLinearLayout = (LinearLayout)findViewById(R.id.ll_found_game);
		foundGameLogoImageView = (ImageView)findViewById(R.id.imgv_found_game_logo);
		foundGameTitleLinearLayout = (LinearLayout)findViewById(R.id.ll_found_game_title);
		foundGameTitleTextView = (TextView)findViewById(R.id.tv_found_game_title);
		foundGameTitleDetailTextView = (TextView)findViewById(R.id.tv_found_game_title_detail);

		foundGamestatusRelativeLayout = (RelativeLayout)findViewById(R.id.rl_found_game_status);
		foundGamestatusDownloadTextView = (TextView)findViewById(R.id.tv_found_game_status_download);
		foundGamestatusLaunchTextView = (TextView)findViewById(R.id.tv_found_game_status_launch);
		
		titleDetailRelativeLayout = (RelativeLayout)findViewById(R.id.rl_title_detail);
		titleDetailTextView = (TextView)findViewById(R.id.tv_title_detail);
		titleDetailMoreTextView = (TextView)findViewById(R.id.tv_title_detail_more);

		textRelativeLayout = (RelativeLayout)findViewById(R.id.rl_text);
		textTotalTextView = (TextView)findViewById(R.id.tv_text_total);
		textsimplifyTextView = (TextView)findViewById(R.id.tv_text_simplify);
		
		lineBottomView = findViewById(R.id.view_line_bottom);
		
		horizontalscrollview = (HorizontalScrollView)findViewById(R.id.horizontalscrollview);
		horizontalscrollviewLinearLayout = (LinearLayout)findViewById(R.id.ll_horizontialscrollview);
		
		// The back control in the action bar simply closes this activity.
		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Logger.LOG(TAG, ">>>>++++++actionbarReturnLinearLayout != null>>>>");
				finish();
			}
		});

		// Switches between the shortened and the full description, using the visibility of the
		// full-text view as the state. When that view is GONE, the full text is shown and the link
		// reads the "more on" string; otherwise the shortened text comes back and the link reads
		// the "more off" string.
		titleDetailMoreTextView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Logger.LOG(TAG, ">>>>++++++titleDetailMoreTextView != null>>>>");
				if(textTotalTextView.getVisibility() == View.GONE){
					Logger.LOG(TAG, ">>>>++++++textTotalTextView.getVisibility == View.GONE>>>>");
					titleDetailMoreTextView.setText(context.getResources().getString(R.string.idol_found_game_text_more_on));
					textTotalTextView.setVisibility(View.VISIBLE);
					textsimplifyTextView.setVisibility(View.GONE);
				}else{
					Logger.LOG(TAG, ">>>>++++++textTotalTextView.getVisibility == View.VISIBLE>>>>");
					titleDetailMoreTextView.setText(context.getResources().getString(R.string.idol_found_game_text_more_off));
					textTotalTextView.setVisibility(View.GONE);
					textsimplifyTextView.setVisibility(View.VISIBLE);
				}
			}
		});
		
		//检查package_name是否已经安装并且更新install状态。
		if(foundGamePromotion != null && foundGamePromotion.getPackage_name() != null && !foundGamePromotion.getPackage_name().equalsIgnoreCase("") && !foundGamePromotion.getPackage_name().equalsIgnoreCase("null")){
			Logger.LOG(TAG, ">>>>>>++++++package_name != null>>>>>>");
			// A package name that is null, empty or the literal text "null" skips this check and
			// leaves the install flag as delivered. Otherwise install becomes 1 when the package
			// is present and 0 when it is not, and that value drives the button choice further
			// down.
			if(getappIsInstalled(foundGamePromotion.getPackage_name())){
				Logger.LOG(TAG, ">>>>>>++++++appIsInstalled>>>>>>");
				foundGamePromotion.setInstall(1);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++appNotInstalled>>>>>>");
				foundGamePromotion.setInstall(0);
			}
		}
		
		//设置游戏logo
		if(foundGamePromotion != null && !foundGamePromotion.getLogo_url().equalsIgnoreCase("") && !foundGamePromotion.getLogo_url().equalsIgnoreCase("null")){
			Logger.LOG(TAG, ">>>>>>++++++foundGamePromotion.getLogo_url != null>>>>>>");
			
			//设置图片属性
			final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_photo_loading_default_black40);
			// The same placeholder drawable serves as both the loading and the error image.
			// newInstance above receives deviceWidth for both of its size arguments.
			imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
			imageTagFactory.setImageScaleType(10084);
			
			ImageTag imageTag = imageTagFactory.build(foundGamePromotion.getLogo_url(), context);
			// The callback below casts the view's tag back to ImageTag, so the tag is set before
			// load is called.
			foundGameLogoImageView.setTag(imageTag);
			
			//加载logo
			imageManager.getLoader().load(foundGameLogoImageView, false, new OnImageLoadedListener() {
				// Each status only produces a log line labelled by its branch; no view state
				// changes on success or on failure.
				@Override
				public void onImageLoaded(ImageView imageView, int status) {
					
					Logger.LOG(TAG, ">>>>>>onImageLoaded status ==" + status);
					ImageTag imageTag = (ImageTag)imageView.getTag();
					Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
					if(status == 1){
						Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
						
					}else if(status == 2){
						Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
						
					}else if(status == 3){
						Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
						
					}else if(status == 4){
						Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
						
					}
				}
			});
		}else{
			Logger.LOG(TAG, ">>>>>>++++++foundGamePromotion.getLogo_url == null>>>>>>");
			
			// With no usable logo URL, the placeholder drawable is shown through the image
			// manager's resource cache instead of a network load.
			this.imageManager.cacheResourceImage(new ImageWrapper(foundGameLogoImageView), R.drawable.idol_photo_loading_default_black40);
		}
		
		//设置游戏标题
		if(foundGamePromotion != null && !foundGamePromotion.getTitle().equalsIgnoreCase("") && !foundGamePromotion.getTitle().equalsIgnoreCase("null")){
			Logger.LOG(TAG, ">>>>>>++++++foundGamePromotion.getTitle != null>>>>>>");
			foundGameTitleTextView.setText(foundGamePromotion.getTitle());
			foundGameTitleTextView.setVisibility(View.VISIBLE);
		}else{
			Logger.LOG(TAG, ">>>>>>++++++foundGamePromotion.getTitle == null>>>>>>");
			foundGameTitleTextView.setVisibility(View.GONE);
		}
		
		// Download needs a network. With a network, a usable download URL opens BrowserActivity
		// with that URL in the "url" extra, while an empty or "null" URL does nothing. With no
		// network, a toast shows the network error string.
		foundGamestatusDownloadTextView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Logger.LOG(TAG, ">>>>>>++++++foundGamestatusDownloadTextView onClick>>>>>>");
				if(IdolUtil.checkNet(context)){
					if(foundGamePromotion != null && !foundGamePromotion.getDownload_url().equalsIgnoreCase("") && !foundGamePromotion.getDownload_url().equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>++++++foundGamePromotion.getDownload_url != null>>>>>>");
						Logger.LOG(TAG, ">>>>>>++++++foundGamePromotion.getDownload_url ==" + foundGamePromotion.getDownload_url());
						
						Intent intent = new Intent();
						intent.setClass(context, BrowserActivity.class);
						// FLAG_ACTIVITY_NEW_TASK starts the browser activity in a new task.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.putExtra("url", foundGamePromotion.getDownload_url());
						context.startActivity(intent);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++foundGamePromotion.getDownload_url == null>>>>>>");
						
					}
				}else{
					// Only this branch gives the user feedback; the missing-URL branch above is
					// silent.
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});

		// Launch opens the installed app by package name through IdolAppUtil. With no usable
		// package name, the click is ignored apart from a log line.
		foundGamestatusLaunchTextView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Logger.LOG(TAG, ">>>>>>++++++foundGamestatusLaunchTextView onClick>>>>>>");
				if(foundGamePromotion != null && (foundGamePromotion.getPackage_name() != null && !foundGamePromotion.getPackage_name().equalsIgnoreCase("") && !foundGamePromotion.getPackage_name().equalsIgnoreCase("null"))){
					Logger.LOG(TAG, ">>>>>>++++++package_name != null>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++package_name ==" + foundGamePromotion.getPackage_name());
					
					IdolAppUtil.launchApp(context, foundGamePromotion.getPackage_name());
				}else{
					Logger.LOG(TAG, ">>>>>>++++++package_name == null>>>>>>");
					
				}
			}
		});
		
		//设置游戏描述
		if(foundGamePromotion != null && !foundGamePromotion.getText().equalsIgnoreCase("") && !foundGamePromotion.getText().equalsIgnoreCase("null")){
			Logger.LOG(TAG, ">>>>>>++++++foundGamePromotion.getText != null>>>>>>");
			
			// The full text is set but stays hidden in both branches; it appears only when the
			// more toggle above is tapped.
			textTotalTextView.setText(foundGamePromotion.getText());
			textTotalTextView.setVisibility(View.GONE);
		}else{
			Logger.LOG(TAG, ">>>>>>++++++foundGamePromotion.getText == null>>>>>>");
			textTotalTextView.setVisibility(View.GONE);
		}
		
		//设置游戏描述-简化
		if(foundGamePromotion != null && !foundGamePromotion.getText().equalsIgnoreCase("") && !foundGamePromotion.getText().equalsIgnoreCase("null")){
			Logger.LOG(TAG, ">>>>>>++++++foundGamePromotion.getText != null>>>>>>");
			
			// The shortened version is the description passed through StringUtil.cutLenFooter with
			// a limit of 100. This is the description text visible when the page opens.
			textsimplifyTextView.setText(StringUtil.cutLenFooter(foundGamePromotion.getText(), 100));
			textsimplifyTextView.setVisibility(View.VISIBLE);
		}else{
			Logger.LOG(TAG, ">>>>>>++++++foundGamePromotion.getText == null>>>>>>");
			textsimplifyTextView.setVisibility(View.GONE);
		}
		
		
		//下载/启动按钮显示
		if(foundGamePromotion != null && (foundGamePromotion.getPackage_name() != null && !foundGamePromotion.getPackage_name().equalsIgnoreCase("") && !foundGamePromotion.getPackage_name().equalsIgnoreCase("null"))){
			Logger.LOG(TAG, ">>>>>>++++++package_name != null>>>>>>");
			
			// Install 1 shows the launch button and 0 shows the download button. INVISIBLE rather
			// than GONE keeps the hidden button's space in the layout.
			if(foundGamePromotion.getInstall() == 1){
				Logger.LOG(TAG, ">>>>>>++++++package_name ==" + foundGamePromotion.getPackage_name());
				Logger.LOG(TAG, ">>>>>>++++++install == FoundGamePromotion.APP_STATUS_INSTALL>>>>>>");
				
				foundGamestatusDownloadTextView.setVisibility(View.INVISIBLE);
				foundGamestatusLaunchTextView.setVisibility(View.VISIBLE);
				
			}else if(foundGamePromotion.getInstall() == 0){
				Logger.LOG(TAG, ">>>>>>++++++package_name ==" + foundGamePromotion.getPackage_name());
				Logger.LOG(TAG, ">>>>>>++++++install == FoundGamePromotion.APP_STATUS_NOT_INSTALL>>>>>>");
				
				foundGamestatusDownloadTextView.setVisibility(View.VISIBLE);
				foundGamestatusLaunchTextView.setVisibility(View.INVISIBLE);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++package_name ==" + foundGamePromotion.getPackage_name());
				Logger.LOG(TAG, ">>>>>>++++++install == error>>>>>>");
				
				// Any install value other than 1 or 0 is treated the same as not installed.
				foundGamestatusDownloadTextView.setVisibility(View.VISIBLE);
				foundGamestatusLaunchTextView.setVisibility(View.INVISIBLE);
			}
			
		}else{
			Logger.LOG(TAG, ">>>>>>++++++package_name == null>>>>>>");
			foundGamestatusDownloadTextView.setVisibility(View.VISIBLE);
			foundGamestatusLaunchTextView.setVisibility(View.INVISIBLE);
		}
		
		//receiver
		IntentFilter mIntentFilter = new IntentFilter();
		// These are custom action strings, not the platform package broadcasts. The receiver reads
		// a "packageName" extra for the three package actions, and "activity_finish" closes this
		// page.
		mIntentFilter.addAction("idol_action_package_added");
		mIntentFilter.addAction("idol_action_package_replaced");
		mIntentFilter.addAction("idol_action_package_removed");
		mIntentFilter.addAction("activity_finish");
		mainReceiver = new MainReceiver();
		// Registered on the activity context here and unregistered in onDestroy.
		context.registerReceiver(mainReceiver, mIntentFilter);
		
		// Runs the screenshot setup off the main thread. It copies the URLs and builds one
		// ImageView for each, queueing an add-view message per view, then queues the load message.
		// With no images the strip stays empty and no message is sent.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				String[] foundGamePromotionimageList = foundGamePromotion != null ? foundGamePromotion.getImages() : null;
				if(foundGamePromotionimageList != null && foundGamePromotionimageList.length > 0){
					Logger.LOG(TAG, ">>>>++++++foundGamePromotionimageList != null>>>>");
					
					for(int i = 0; i < foundGamePromotionimageList.length; i++){
						String foundGamePromotionimage = foundGamePromotionimageList[i];
						Logger.LOG(TAG, ">>>>++++++foundGamePromotionimage ==" + foundGamePromotionimage);
						// Appended to the field list, so the list passed on is the same object
						// that the gallery click and photo loading read later.
						foundGamePromotionimageurlArrayList.add(foundGamePromotionimage);
					}
					
					// Queues one add-view message per URL before returning.
					startInitloadHorizontalscrollViewImageViewTask(foundGamePromotionimageurlArrayList);
					// Sent after the call above has queued all add-view messages, so loading
					// starts only once every view is in the strip.
					handler.sendEmptyMessage(HORIZONTAL_SCROLLVIEW_LINEARLAYOUT_PHOTO_DOWNLOAD);
				}else{
					Logger.LOG(TAG, ">>>>++++++foundGamePromotionimageList == null>>>>");
				}
			}
		}).start();

	}


	/**
	 * onStart, onResume and onPause only call through and log.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		Logger.LOG(TAG, ">>>>++++++onStart>>>>");
	}


	@Override
	protected void onResume() {
		super.onResume();
		Logger.LOG(TAG, ">>>>++++++onResume>>>>");
	}


	@Override
	protected void onPause() {
		super.onPause();
		Logger.LOG(TAG, ">>>>++++++onPause>>>>");
	}


	/**
	 * Unregisters the receiver. The try block catches the exception unregisterReceiver throws for
	 * a receiver that is not registered and only prints its stack trace.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>++++++onDestroy>>>>");
		
		try{
			if(mainReceiver != null){
				context.unregisterReceiver(mainReceiver);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns false for a null, empty or literal "null" name without asking the system; otherwise
	 * it returns IdolAppUtil.appIsInstalled for that name.
	 */
	public boolean getappIsInstalled(String packageName){
		Logger.LOG(TAG, ">>>>>>++++++getAppstate packageName ==" + packageName);
    	if(packageName != null && !packageName.equalsIgnoreCase("") && !packageName.equalsIgnoreCase("null")){
    		Logger.LOG(TAG, ">>>>>>++++++packageName != null>>>>>>");
			if(IdolAppUtil.appIsInstalled(context, packageName)){
				return true;
			}else{
				return false;
			}
		}else{
			Logger.LOG(TAG, ">>>>>>++++++packageName == null>>>>>>");
			return false;
		}
    	
    }
	
	/**
	 * For each URL in order, builds an ImageView sized for the strip, tags it with its layout
	 * params and posts it to the handler to be added. It is called from the worker thread, so
	 * views reach the layout only through the handler. It does nothing for a null or empty list.
	 */
	public void startInitloadHorizontalscrollViewImageViewTask(ArrayList<String> foundGamePromotionimageurlArrayList){
		if(foundGamePromotionimageurlArrayList != null && foundGamePromotionimageurlArrayList.size() > 0){
			for(int i = 0; i < foundGamePromotionimageurlArrayList.size(); i++){
				final int currentPhotoIndex = i;
				final String currentPhotoUrl = foundGamePromotionimageurlArrayList.get(i);
				
				Logger.LOG(TAG, ">>>>>>++++++currentPhotoUrl ==" + currentPhotoUrl);
				
				// Width is the device width minus 140 px, and height keeps a 720:1280 portrait
				// ratio using integer division. For a screen 1080 px wide, the width is 940 px and
				// the height is 940 * 1280 / 720 = 1671 px.
				int photoWidth = deviceWidth - 140;
				int photoHeight = (deviceWidth - 140) * 1280 / 720;
				
				Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + photoWidth);
				Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + photoHeight);
				
				LinearLayout.LayoutParams imageViewLayoutParams = new LinearLayout.LayoutParams(photoWidth, photoHeight);
				imageViewLayoutParams.leftMargin = 0;
				// Items are spaced by a 10 dp right margin, except the last one, which gets 0 so
				// no gap follows it.
				if(currentPhotoIndex == (foundGamePromotionimageurlArrayList.size() - 1)){
					imageViewLayoutParams.rightMargin = 0;
				}else{
					imageViewLayoutParams.rightMargin = ViewUtil.parsePxByDp(context, 10);
				}
				ImageView imageView = new ImageView(context);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// The layout params stay on the tag until the add-view message uses them; the
				// photo-data task later replaces the tag with an ImageTag.
				imageView.setTag(imageViewLayoutParams);
				imageView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View view) {
						Logger.LOG(TAG, ">>>>>>++++++imageView onClick>>>>>>");
						// Opens the gallery with the whole URL list and the tapped URL, so it can
						// start on that image.
						JumpUtil.jumpToImageGalleryArr(foundGamePromotionimageurlArrayList, currentPhotoUrl);
					}
				});
				
				// Keeps the views list in the same order as the URLs, which photo loading relies
				// on.
				if(!horizontalscrollviewImageViewArrayList.contains(imageView)){
					horizontalscrollviewImageViewArrayList.add(imageView);
				}
				
				Message msg = new Message();
				msg.what = HORIZONTAL_SCROLLVIEW_LINEARLAYOUT_ADD_VIEW;
				msg.obj = imageView;
				handler.sendMessage(msg);
			}
			
		}
	}

	/**
	 * Loads each strip view's image, taking the URL at the same index from the given list. Usable
	 * URLs get a network request built the same way as the logo's; null, empty or "null" entries
	 * get the placeholder drawable. It runs from the handler after every view has been added.
	 */
	public void startInitloadHorizontalscrollViewPhotoDataTask(final List<String> foundGamePromotionimageurlArrayList){
		if(horizontalscrollviewImageViewArrayList != null && horizontalscrollviewImageViewArrayList.size() > 0){
			for(int i = 0; i < horizontalscrollviewImageViewArrayList.size(); i++){
				final ImageView imageView = horizontalscrollviewImageViewArrayList.get(i);
				// Index i matches because both lists were filled by the same loop in the same
				// order.
				final String photoUrl = foundGamePromotionimageurlArrayList.get(i);
				Logger.LOG(TAG, ">>>>>>++++++photoUrl ==" + photoUrl);
				
				if(photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
					
					//设置图片属性
					final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_photo_loading_default_black40);
					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
					imageTagFactory.setImageScaleType(10084);
					
					ImageTag imageTag = imageTagFactory.build(photoUrl, context);
					// Replaces the layout-params tag, so the view must already have been added to
					// the strip by this point.
					imageView.setTag(imageTag);
					
					// The callback only logs the status; no retry or view change follows a failed
					// load.
					imageManager.getLoader().load(imageView, false, new OnImageLoadedListener() {
						@Override
						public void onImageLoaded(ImageView imageView, int status) {
							Logger.LOG(TAG, ">>>>>>onImageLoaded status ==" + status);
							ImageTag imageTag = (ImageTag)imageView.getTag();
							Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
							
							if(status == 1){
							    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
							    
							}else if(status == 2){
							    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
							    
							}else if(status == 3){
							    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
							    
							}else if(status == 4){
							    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
							    
							}
						}
					});
				}else{
					Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
					// Placeholder shown for an entry without a usable URL.
					this.imageManager.cacheResourceImage(new ImageWrapper(imageView), R.drawable.idol_photo_loading_default_black40);
				}
				
			}
		}
	}

	/**
	 * An inner receiver, so it can reach the promotion and the two button views. Added and
	 * replaced set install to 1 and removed sets it to 0, but only when the broadcast's
	 * packageName matches the promotion's package, ignoring case. In every case the buttons are
	 * then redrawn from the flag using the same rules as onCreate.
	 */
	class MainReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			// Each action has its own branch; the three package branches differ only in the
			// install value they set.
			if(intent.getAction().equals("idol_action_package_added")){ 
				Logger.LOG(TAG, ">>>>++++++MainDetailReceiver idol_action_package_added>>>>");
				
				Bundle bundleExtra = intent.getExtras();
				if(bundleExtra != null){
					Logger.LOG(TAG, ">>>>++++++bundleExtra != null>>>>");
					// Name of the package that changed, taken from the "packageName" extra. A
					// missing bundle skips the update entirely.
					String packageName = bundleExtra.getString("packageName");
					
					Logger.LOG(TAG, ">>>>++++++packageName ==" + packageName);
					
					if(foundGamePromotion != null){
						Logger.LOG(MainFoundGamePromotionDetail.this, ">>>>foundGamePromotion != null ==>>>>");
						String title = foundGamePromotion.getTitle();
						String text = foundGamePromotion.getText();
						String logo_url = foundGamePromotion.getLogo_url();
						String download_url = foundGamePromotion.getDownload_url();
						String[] images = foundGamePromotion.getImages();
						String package_name = foundGamePromotion.getPackage_name();
						String version_code= foundGamePromotion.getVersion_code();
						int install = foundGamePromotion.getInstall();
						
						Logger.LOG(TAG, ">>>>>>++++++title == " + title);
						Logger.LOG(TAG, ">>>>>>++++++text == " + text);
						Logger.LOG(TAG, ">>>>>>++++++logo_url == " + logo_url);
						Logger.LOG(TAG, ">>>>>>++++++download_url == " + download_url);
						Logger.LOG(TAG, ">>>>>>++++++images == " + images);
						Logger.LOG(TAG, ">>>>>>++++++package_name == " + package_name);
						Logger.LOG(TAG, ">>>>>>++++++version_code == " + version_code);
						Logger.LOG(TAG, ">>>>>>++++++install == " + install);
						
						
						// A non-matching or missing package name leaves the flag unchanged, so a
						// broadcast for another app only re-applies the current button state.
						if(package_name != null && !package_name.equalsIgnoreCase("") && !package_name.equalsIgnoreCase("null") && package_name.equalsIgnoreCase(packageName)){
							Logger.LOG(TAG, ">>>>>>++++++package_name.equalsIgnoreCase(packageName) == ");
							Logger.LOG(TAG, ">>>>>>++++++package_name == " + package_name);
							Logger.LOG(TAG, ">>>>>>++++++packageName == " + packageName);
							foundGamePromotion.setInstall(1);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++package_name == null == ");
						}
						
						//更新本地状态
		        		//下载/启动按钮显示
		        		if(foundGamePromotion != null && (foundGamePromotion.getPackage_name() != null && !foundGamePromotion.getPackage_name().equalsIgnoreCase("") && !foundGamePromotion.getPackage_name().equalsIgnoreCase("null"))){
		        			Logger.LOG(TAG, ">>>>>>++++++package_name != null>>>>>>");
		        			
		        			// Same mapping as in onCreate: 1 shows launch, while 0 or any other
		        			// value shows download.
		        			if(foundGamePromotion.getInstall() == 1){
		        				Logger.LOG(TAG, ">>>>>>++++++package_name ==" + foundGamePromotion.getPackage_name());
		        				Logger.LOG(TAG, ">>>>>>++++++install == FoundGamePromotion.APP_STATUS_INSTALL>>>>>>");
		        				
		        				foundGamestatusDownloadTextView.setVisibility(View.INVISIBLE);
		        				foundGamestatusLaunchTextView.setVisibility(View.VISIBLE);
		        				
		        			}else if(foundGamePromotion.getInstall() == 0){
		        				Logger.LOG(TAG, ">>>>>>++++++package_name ==" + foundGamePromotion.getPackage_name());
		        				Logger.LOG(TAG, ">>>>>>++++++install == FoundGamePromotion.APP_STATUS_NOT_INSTALL>>>>>>");
		        				
		        				foundGamestatusDownloadTextView.setVisibility(View.VISIBLE);
		        				foundGamestatusLaunchTextView.setVisibility(View.INVISIBLE);
		        			}else{
		        				Logger.LOG(TAG, ">>>>>>++++++package_name ==" + foundGamePromotion.getPackage_name());
		        				Logger.LOG(TAG, ">>>>>>++++++install == error>>>>>>");
		        				
		        				foundGamestatusDownloadTextView.setVisibility(View.VISIBLE);
		        				foundGamestatusLaunchTextView.setVisibility(View.INVISIBLE);
		        			}
		        			
		        		}else{
		        			Logger.LOG(TAG, ">>>>>>++++++package_name == null>>>>>>");
		        			foundGamestatusDownloadTextView.setVisibility(View.VISIBLE);
		        			foundGamestatusLaunchTextView.setVisibility(View.INVISIBLE);
		        		}
						
					}else{
						Logger.LOG(MainFoundGamePromotionDetail.this, ">>>>foundGamePromotion == null ==>>>>");
					}
				}else{
					Logger.LOG(TAG, ">>>>++++++bundleExtra == null>>>>");
				}
	        }else if(intent.getAction().equals("idol_action_package_replaced")){ 
	        	// A replaced package is treated as installed, the same as an added one.
	        	Logger.LOG(TAG, ">>>>++++++MainDetailReceiver idol_action_package_replaced>>>>");
	        	
				Bundle bundleExtra = intent.getExtras();
				if(bundleExtra != null){
					Logger.LOG(TAG, ">>>>++++++bundleExtra != null>>>>");
					String packageName = bundleExtra.getString("packageName");
					Logger.LOG(TAG, ">>>>++++++packageName ==" + packageName);
					
					if(foundGamePromotion != null){
						Logger.LOG(MainFoundGamePromotionDetail.this, ">>>>foundGamePromotion != null ==>>>>");
						String title = foundGamePromotion.getTitle();
						String text = foundGamePromotion.getText();
						String logo_url = foundGamePromotion.getLogo_url();
						String download_url = foundGamePromotion.getDownload_url();
						String[] images = foundGamePromotion.getImages();
						String package_name = foundGamePromotion.getPackage_name();
						String version_code= foundGamePromotion.getVersion_code();
						int install = foundGamePromotion.getInstall();
						
						Logger.LOG(TAG, ">>>>>>++++++title == " + title);
						Logger.LOG(TAG, ">>>>>>++++++text == " + text);
						Logger.LOG(TAG, ">>>>>>++++++logo_url == " + logo_url);
						Logger.LOG(TAG, ">>>>>>++++++download_url == " + download_url);
						Logger.LOG(TAG, ">>>>>>++++++images == " + images);
						Logger.LOG(TAG, ">>>>>>++++++package_name == " + package_name);
						Logger.LOG(TAG, ">>>>>>++++++version_code == " + version_code);
						Logger.LOG(TAG, ">>>>>>++++++install == " + install);
						
						
						// Same matching rule as the added branch: the promotion's package must
						// equal packageName, ignoring case.
						if(package_name != null && !package_name.equalsIgnoreCase("") && !package_name.equalsIgnoreCase("null") && package_name.equalsIgnoreCase(packageName)){
							Logger.LOG(TAG, ">>>>>>++++++package_name.equalsIgnoreCase(packageName) == ");
							Logger.LOG(TAG, ">>>>>>++++++package_name == " + package_name);
							Logger.LOG(TAG, ">>>>>>++++++packageName == " + packageName);
							foundGamePromotion.setInstall(1);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++package_name == null == ");
						}
						
						//更新本地状态
		        		//下载/启动按钮显示
		        		if(foundGamePromotion != null && (foundGamePromotion.getPackage_name() != null && !foundGamePromotion.getPackage_name().equalsIgnoreCase("") && !foundGamePromotion.getPackage_name().equalsIgnoreCase("null"))){
		        			Logger.LOG(TAG, ">>>>>>++++++package_name != null>>>>>>");
		        			
		        			if(foundGamePromotion.getInstall() == 1){
		        				Logger.LOG(TAG, ">>>>>>++++++package_name ==" + foundGamePromotion.getPackage_name());
		        				Logger.LOG(TAG, ">>>>>>++++++install == FoundGamePromotion.APP_STATUS_INSTALL>>>>>>");
		        				
		        				foundGamestatusDownloadTextView.setVisibility(View.INVISIBLE);
		        				foundGamestatusLaunchTextView.setVisibility(View.VISIBLE);
		        				
		        			}else if(foundGamePromotion.getInstall() == 0){
		        				Logger.LOG(TAG, ">>>>>>++++++package_name ==" + foundGamePromotion.getPackage_name());
		        				Logger.LOG(TAG, ">>>>>>++++++install == FoundGamePromotion.APP_STATUS_NOT_INSTALL>>>>>>");
		        				
		        				foundGamestatusDownloadTextView.setVisibility(View.VISIBLE);
		        				foundGamestatusLaunchTextView.setVisibility(View.INVISIBLE);
		        			}else{
		        				Logger.LOG(TAG, ">>>>>>++++++package_name ==" + foundGamePromotion.getPackage_name());
		        				Logger.LOG(TAG, ">>>>>>++++++install == error>>>>>>");
		        				
		        				foundGamestatusDownloadTextView.setVisibility(View.VISIBLE);
		        				foundGamestatusLaunchTextView.setVisibility(View.INVISIBLE);
		        			}
		        			
		        		}else{
		        			Logger.LOG(TAG, ">>>>>>++++++package_name == null>>>>>>");
		        			foundGamestatusDownloadTextView.setVisibility(View.VISIBLE);
		        			foundGamestatusLaunchTextView.setVisibility(View.INVISIBLE);
		        		}
						
					}else{
						Logger.LOG(MainFoundGamePromotionDetail.this, ">>>>foundGamePromotion == null ==>>>>");
					}
				}else{
					Logger.LOG(TAG, ">>>>++++++bundleExtra == null>>>>");
				}
	        }else if(intent.getAction().equals("idol_action_package_removed")){ 
	        	// Removal uses the same matching rule but clears the install flag instead of
	        	// setting it.
	        	Logger.LOG(TAG, ">>>>++++++MainDetailReceiver idol_action_package_removed>>>>");

	        	Bundle bundleExtra = intent.getExtras();
				if(bundleExtra != null){
					Logger.LOG(TAG, ">>>>++++++bundleExtra != null>>>>");
					String packageName = bundleExtra.getString("packageName");
					Logger.LOG(TAG, ">>>>++++++packageName ==" + packageName);
					
					if(foundGamePromotion != null){
						Logger.LOG(MainFoundGamePromotionDetail.this, ">>>>foundGamePromotion != null ==>>>>");
						String title = foundGamePromotion.getTitle();
						String text = foundGamePromotion.getText();
						String logo_url = foundGamePromotion.getLogo_url();
						String download_url = foundGamePromotion.getDownload_url();
						String[] images = foundGamePromotion.getImages();
						String package_name = foundGamePromotion.getPackage_name();
						String version_code= foundGamePromotion.getVersion_code();
						int install = foundGamePromotion.getInstall();
						
						Logger.LOG(TAG, ">>>>>>++++++title == " + title);
						Logger.LOG(TAG, ">>>>>>++++++text == " + text);
						Logger.LOG(TAG, ">>>>>>++++++logo_url == " + logo_url);
						Logger.LOG(TAG, ">>>>>>++++++download_url == " + download_url);
						Logger.LOG(TAG, ">>>>>>++++++images == " + images);
						Logger.LOG(TAG, ">>>>>>++++++package_name == " + package_name);
						Logger.LOG(TAG, ">>>>>>++++++version_code == " + version_code);
						Logger.LOG(TAG, ">>>>>>++++++install == " + install);
						
						
						if(package_name != null && !package_name.equalsIgnoreCase("") && !package_name.equalsIgnoreCase("null") && package_name.equalsIgnoreCase(packageName)){
							Logger.LOG(TAG, ">>>>>>++++++package_name.equalsIgnoreCase(packageName) == ");
							Logger.LOG(TAG, ">>>>>>++++++package_name == " + package_name);
							Logger.LOG(TAG, ">>>>>>++++++packageName == " + packageName);
							// Removal of the promoted package switches the page back to the
							// download button.
							foundGamePromotion.setInstall(0);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++package_name == null == ");
						}
						
						//更新本地状态
		        		//下载/启动按钮显示
		        		if(foundGamePromotion != null && (foundGamePromotion.getPackage_name() != null && !foundGamePromotion.getPackage_name().equalsIgnoreCase("") && !foundGamePromotion.getPackage_name().equalsIgnoreCase("null"))){
		        			Logger.LOG(TAG, ">>>>>>++++++package_name != null>>>>>>");
		        			
		        			if(foundGamePromotion.getInstall() == 1){
		        				Logger.LOG(TAG, ">>>>>>++++++package_name ==" + foundGamePromotion.getPackage_name());
		        				Logger.LOG(TAG, ">>>>>>++++++install == FoundGamePromotion.APP_STATUS_INSTALL>>>>>>");
		        				
		        				foundGamestatusDownloadTextView.setVisibility(View.INVISIBLE);
		        				foundGamestatusLaunchTextView.setVisibility(View.VISIBLE);
		        				
		        			}else if(foundGamePromotion.getInstall() == 0){
		        				Logger.LOG(TAG, ">>>>>>++++++package_name ==" + foundGamePromotion.getPackage_name());
		        				Logger.LOG(TAG, ">>>>>>++++++install == FoundGamePromotion.APP_STATUS_NOT_INSTALL>>>>>>");
		        				
		        				foundGamestatusDownloadTextView.setVisibility(View.VISIBLE);
		        				foundGamestatusLaunchTextView.setVisibility(View.INVISIBLE);
		        			}else{
		        				Logger.LOG(TAG, ">>>>>>++++++package_name ==" + foundGamePromotion.getPackage_name());
		        				Logger.LOG(TAG, ">>>>>>++++++install == error>>>>>>");
		        				
		        				foundGamestatusDownloadTextView.setVisibility(View.VISIBLE);
		        				foundGamestatusLaunchTextView.setVisibility(View.INVISIBLE);
		        			}
		        			
		        		}else{
		        			Logger.LOG(TAG, ">>>>>>++++++package_name == null>>>>>>");
		        			foundGamestatusDownloadTextView.setVisibility(View.VISIBLE);
		        			foundGamestatusLaunchTextView.setVisibility(View.INVISIBLE);
		        		}
						
					}else{
						Logger.LOG(MainFoundGamePromotionDetail.this, ">>>>foundGamePromotion == null ==>>>>");
					}
				}else{
					Logger.LOG(TAG, ">>>>++++++bundleExtra == null>>>>");
				}
	        }else if(intent.getAction().equals("activity_finish")){ 
	        	Logger.LOG(TAG, ">>>>++++++MainDetailReceiver activity_finish>>>>");
	        	// Closes this page when an "activity_finish" broadcast arrives.
	        	finish();
	        }
		}
	}
	
}
