/*
 * Full-screen image gallery activity: it reads a list of image URLs and display flags from the
 * launching Intent, builds one ImageShowFragment per URL and pages through them in a ViewPager,
 * keeping currentIndex in step with the selected page. A toolbar acts on the current image: a
 * selection toggle in edit mode, a download button, and a wallpaper button for fanclub users.
 * Broadcasts carry most coordination: a registered receiver reacts to show/hide-download, close,
 * photo-dialog and finish actions, while the activity broadcasts each selected position and, on
 * close, the selected URL list. Background wallpaper results return through a message handler.
 */
package com.ixrivex.android.support.photoview.gallery;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.pendant.MainFoundPendant;
import com.ixrivex.android.activity.main.service.DownloadPhotoTask;
import com.ixrivex.android.apis.GetUserInfoDetailResponse;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.MediaScanner;
import com.ixrivex.android.util.ThumbnailUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.fullPoster.FullPosterDownloadWallPaperTask;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.IdolUserLogoview;
import com.ixrivex.android.util.view.ViewPagerIndicator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 全屏画廊
 *
 */
public class ImageGallery extends AppCompatActivity {
	private static final String TAG = "ImageGallery";

	private static final int DEFAULT_INDEX = 0;

	/**
	 * Values for the "from" extra; FROM_EDIT shows the selection toggle and starts with every URL
	 * selected, any other value hides the toggle.
	 */
	public static final int FROM_EDIT = 1001;
	public static final int NOT_FROM_EDIT = 1002;

	private Context context;

	/**
	 * Read only when needUserpendant is true; the pendant view is shown only if this is non-null
	 * and its user_pendant is non-null.
	 */
	private GetUserInfoDetailResponse needUserpendantUserInfo;
	private LinearLayout idolUserInfoPendantLinearLayout;
	private IdolUserLogoview idolUserLogoview;
	private RelativeLayout userLogoPendantViewRelativeLayout;
	private TextView userLogoPendantViewTextView;
	private ImageView userInfoPendantArrorImageView;

	private FrameLayout mRootLl;
	private ImageGalleryViewPager mViewPager;
	private ViewPagerIndicator viewPagerIndicator;
	private int from = NOT_FROM_EDIT;
	private boolean needUserpendant = false;
	private ArrayList<Fragment> pagerItemList = new ArrayList<Fragment>();
	private ArrayList<String> authorNameList = new ArrayList<String>();
	private ArrayList<String> galleryurlList = new ArrayList<String>();
	/**
	 * URLs currently marked as selected, compared case-insensitively; seeded with every URL in
	 * edit mode and empty otherwise, toggled by the selection button, and broadcast to other
	 * screens when the gallery closes by back key or close broadcast.
	 */
	private ArrayList<String> galleryurlselectionList = new ArrayList<String>();
	
	private ArrayList<String> thumbnailList = new ArrayList<String>();
	ArrayList<String> imgItemIdArrayList = new ArrayList<String>();

	/**
	 * Index into galleryurlList of the page on screen; starts from the "currentIndex" extra and is
	 * updated by onPageSelected, and the download, wallpaper, selection and photo-dialog paths all
	 * read it.
	 */
	private int currentIndex = DEFAULT_INDEX;
	/**
	 * Decides whether the wallpaper button and its container are visible.
	 */
	private boolean fanclubUser = false;
	
	private ImageManager imageManager;
	
	private ImageGalleryPhotoDialog imageGalleryPhotoDialog;
	
	private TextView pageIndicatorTextView;
	private LinearLayout pageIndicatorLinearLayout;
	
	private LinearLayout transparentLinearLayout;
	private ImageView selectionImageView;
	private LinearLayout downloadLinearLayout;
	private ImageView toolDownloadImageView;
	private LinearLayout wallpaperLinearLayout;
	private TextView toolWallpaperImageView;
	
	private ImageGalleryMainReceiver imageGalleryMainReceiver;
	
	/**
	 * What-codes for messages handled by doHandlerStuff; each must differ so the switch can tell
	 * them apart.
	 */
	private static final int SAVE_FILE_FINISH = 1760;
	private static final int INIT_VIEWPAGER_FIRST_DATA = 1761;
	private static final int SET_WALLPAPER_DONE = 1763;
	private static final int SET_WALLPAPER_FAIL = 1764;
	
	private int starid;
	private String starName;
	/**
	 * Only the value "from_main_found_photo" turns on the slide and download reports; an absent or
	 * empty extra falls back to this default.
	 */
	private String come_from = "from_else_photo";
	private String img_id;
	
    /**
     * Runs each handler message on the main thread: SAVE_FILE_FINISH expects a "filePath" string
     * in the message data, shows it in a toast and passes it to MediaScanner; the wallpaper codes
     * show a success or failure toast from string resources.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
        case SAVE_FILE_FINISH:
        	String fullPosterFilePath = msg.getData().getString("filePath");
        	UIHelper.ToastMessage(context, "成功保存在："+fullPosterFilePath);
        	MediaScanner mediaScanner = new MediaScanner(context);
        	mediaScanner.scanFile(fullPosterFilePath, null);
            break;
        // Sends the page-selected broadcast for the starting page, which onPageSelected never
        // reports because the listener is attached after setCurrentItem.
        case INIT_VIEWPAGER_FIRST_DATA:
			Intent intent = new Intent();
			intent.setAction("image_gallery_viewpager_on_page_selected");
			Bundle bundle = new Bundle();
			bundle.putInt("currentPosition", currentIndex);
			intent.putExtras(bundle);
			context.sendBroadcast(intent);
			
			break;
		case SET_WALLPAPER_DONE:
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_wallpaper_set_done));
			break;
		case SET_WALLPAPER_FAIL:
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_wallpaper_set_fail));
			break;
        }
    }
	
    /**
     * myHandler forwards every message to doHandlerStuff on the activity reference it was built
     * with.
     */
    myHandler handler = new myHandler(this);
    private class myHandler extends WeakReferenceHandler<ImageGallery> {
		public myHandler(ImageGallery reference) {
            super(reference);
        }

        @Override
        public void handleMessage(ImageGallery reference, Message msg) {
        	reference.doHandlerStuff(msg);
        }
    }
    
    /**
     * Order matters: window feature before setContentView, extras read before the views are
     * configured, pagerItemList filled before the adapter is set, and listeners attached after the
     * first page is chosen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题栏 一定要写 在setContentView方法的前面
    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
    	IdolApplicationManager.getInstance().addActivity(this);
        context = this;
        setContentView(R.layout.idol_image_gallery);
        // Every action here is handled by ImageGalleryMainReceiver; registration is undone in
        // onDestroy. Broadcasts are delivered on the main thread, so none is handled before
        // onCreate finishes binding views.
        IntentFilter imageGalleryMainFilter = new IntentFilter();
        imageGalleryMainFilter.addAction("image_gallery_show_download_button");
        imageGalleryMainFilter.addAction("image_gallery_hide_download_button");
        imageGalleryMainFilter.addAction("image_gallery_on_destory");
        imageGalleryMainFilter.addAction("image_gallery_photo_load_done");
        imageGalleryMainFilter.addAction("image_gallery_need_photo_dialog");
        imageGalleryMainFilter.addAction("activity_finish");
        imageGalleryMainReceiver = new ImageGalleryMainReceiver();
        registerReceiver(imageGalleryMainReceiver,imageGalleryMainFilter);
        
        // These replace the empty lists the fields start with. galleryurlList must be present,
        // since the rest of onCreate calls size() on it; thumbnailList may be missing and is
        // null-checked below.
        authorNameList = getIntent().getStringArrayListExtra("authorNameList");
        galleryurlList = getIntent().getStringArrayListExtra("galleryurlList");
        thumbnailList = getIntent().getStringArrayListExtra("thumbnailList");
        imgItemIdArrayList = getIntent().getStringArrayListExtra("imagesGalleryurlList");
        // Expected to be a valid index into galleryurlList; defaults to the first image.
        currentIndex = getIntent().getIntExtra("currentIndex", 0);
        fanclubUser = getIntent().getBooleanExtra("fanclubUser", false);
        from = getIntent().getIntExtra("from", NOT_FROM_EDIT);
        
        needUserpendant = getIntent().getBooleanExtra("needUserpendant", false);
        needUserpendantUserInfo = getIntent().getParcelableExtra("needUserpendantUserInfo");
        starid = getIntent().getIntExtra("starid", 0);
        Logger.LOG(TAG, "  starid  ="+starid);
        starName = getIntent().getStringExtra("starName");
        Logger.LOG(TAG, "  starName  ="+starName);
        
        come_from = getIntent().getStringExtra("come_from");
        Logger.LOG(TAG, "  come_from  ="+come_from);
        // Normalising here means the later equals checks always compare against a non-empty value.
        if(TextUtils.isEmpty(come_from)) {
        	come_from = "from_else_photo";
        }
        img_id = getIntent().getStringExtra("img_id");
        Logger.LOG(TAG, "  img_id  ="+img_id);
        
        Logger.LOG(TAG, ">>>>>>++++++authorNameList =="+authorNameList);
        Logger.LOG(TAG, ">>>>>>++++++galleryurlList =="+galleryurlList);
        Logger.LOG(TAG, ">>>>>>++++++currentIndex =="+currentIndex);
        Logger.LOG(TAG, ">>>>>>++++++fanclubUser =="+fanclubUser);
        
        Logger.LOG(TAG, ">>>>>>++++++from =="+from);
        Logger.LOG(TAG, ">>>>>>++++++needUserpendant =="+needUserpendant);
        Logger.LOG(TAG, ">>>>>>++++++needUserpendantUserInfo =="+needUserpendantUserInfo);
        
        mViewPager = (ImageGalleryViewPager) findViewById(R.id.viewPager);
        viewPagerIndicator = (ViewPagerIndicator) findViewById(R.id.circlePageIndicator);
        
        pageIndicatorLinearLayout = (LinearLayout) findViewById(R.id.llPageIndicator);
        mRootLl = (FrameLayout)findViewById(R.id.ll_root);
        pageIndicatorTextView = (TextView) findViewById(R.id.tvPageIndicator);
        
        transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);
        selectionImageView = (ImageView) findViewById(R.id.imgv_selection);
        downloadLinearLayout = (LinearLayout) findViewById(R.id.ll_download);
        toolDownloadImageView = (ImageView)findViewById(R.id.imgv_tool_download);
        wallpaperLinearLayout = (LinearLayout)findViewById(R.id.ll_wallpaper);
        toolWallpaperImageView = (TextView)findViewById(R.id.tv_tool_wallpaper);
        userLogoPendantViewRelativeLayout = (RelativeLayout)findViewById(R.id.rl_user_logo_pendant_view);
        idolUserInfoPendantLinearLayout = (LinearLayout)findViewById(R.id.ll_idol_user_info_pendant);
        idolUserLogoview = (IdolUserLogoview)findViewById(R.id.idol_user_info_pendant);
        userLogoPendantViewTextView = (TextView)findViewById(R.id.tv_user_logo_pendant_view);
        userInfoPendantArrorImageView =  (ImageView)findViewById(R.id.imgv_user_info_pendant_arrow);
        
        // Edit mode copies every URL into the selection list so all images start selected. The
        // download button starts hidden in both branches; it appears only when the show-download
        // broadcast arrives.
        if(from == FROM_EDIT) {
        	Logger.LOG(TAG, ">>>>>===="+"编辑页跳转"+">>>>>>>");
        	for(int i=0;i<galleryurlList.size();i++) {
        		String item = galleryurlList.get(i);
        		galleryurlselectionList.add(item);
        	}
        	selectionImageView.setVisibility(View.VISIBLE);
        	downloadLinearLayout.setVisibility(View.INVISIBLE);
        } else {
        	Logger.LOG(TAG, ">>>>>===="+"非编辑页跳转"+">>>>>>>");
        	selectionImageView.setVisibility(View.INVISIBLE);
        	downloadLinearLayout.setVisibility(View.INVISIBLE);
        }
        // A pendant request hides the selection toggle even in edit mode. The pendant view appears
        // only when both the user info and its pendant exist, using a UserInfo assembled from the
        // response's vip flag, image and pendant.
        if(needUserpendant) {
        	Logger.LOG(TAG, ">>>>>===="+"++++++needUserpendant"+">>>>>>>");
        	if(needUserpendantUserInfo != null) {
        		if(needUserpendantUserInfo.getUser_pendant() != null) {
        			selectionImageView.setVisibility(View.INVISIBLE);
                	downloadLinearLayout.setVisibility(View.INVISIBLE);
        			userLogoPendantViewRelativeLayout.setVisibility(View.VISIBLE);
        			UserInfo mUserInfo = new UserInfo();
        			mUserInfo.setIs_vip(needUserpendantUserInfo.getIs_vip());
            		mUserInfo.setImage(needUserpendantUserInfo.getImage());
            		mUserInfo.setPendant(needUserpendantUserInfo.getUser_pendant());
            		idolUserLogoview.initViewData(IdolApplication.getContext(),mUserInfo,mUserInfo.getPendant(),false,90);
        		} else {
        			selectionImageView.setVisibility(View.INVISIBLE);
                	downloadLinearLayout.setVisibility(View.INVISIBLE);
        			userLogoPendantViewRelativeLayout.setVisibility(View.INVISIBLE);
        		}
        	} else {
        		selectionImageView.setVisibility(View.INVISIBLE);
            	downloadLinearLayout.setVisibility(View.INVISIBLE);
        		userLogoPendantViewRelativeLayout.setVisibility(View.INVISIBLE);
        	}
        } else {
        	Logger.LOG(TAG, ">>>>>===="+"++++++!needUserpendant"+">>>>>>>");
        	userLogoPendantViewRelativeLayout.setVisibility(View.INVISIBLE);
        }
        
        // Starts MainFoundPendant from the application context rather than this activity, which is
        // why FLAG_ACTIVITY_NEW_TASK is set.
        userLogoPendantViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++++++++"+"userLogoPendantViewRelativeLayout onClick"+">>>>>>");
				Intent intent = new Intent();
				intent.setClass(IdolApplication.getContext(), MainFoundPendant.class);
		    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    	IdolApplication.getContext().startActivity(intent);
			}
		});
        if(fanclubUser) {
        	toolWallpaperImageView.setVisibility(View.VISIBLE);
        	wallpaperLinearLayout.setVisibility(View.VISIBLE);
        } else {
        	toolWallpaperImageView.setVisibility(View.INVISIBLE);
        	wallpaperLinearLayout.setVisibility(View.INVISIBLE);
        }
        
        // A tap anywhere on the root broadcasts the close action, which this activity's own
        // receiver handles by sending the selection list and finishing, so taps and external close
        // requests share one path.
        mRootLl.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.setAction("image_gallery_on_destory");
				IdolApplication.getContext().sendBroadcast(intent);
			}
		});
        // Toggles the current URL in the selection list: matching entries are removed and the
        // unselected icon is shown, otherwise the URL is appended and the selected icon is shown.
        // Example: list [a, b] with b on screen becomes [a] and unselected; a second tap makes it
        // [a, b] again.
        selectionImageView.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				boolean currentUrlExists = false;
				String currentUrl = galleryurlList.get(currentIndex);
				
				for(int i=0;i<galleryurlselectionList.size();i++) {
					String item = galleryurlselectionList.get(i);
					if(item != null && item.equalsIgnoreCase(currentUrl)) {
						galleryurlselectionList.remove(i);
						currentUrlExists = true;
					}
				}
				if(currentUrlExists) {
					imageManager.cacheResourceImage(new ImageWrapper(selectionImageView), R.drawable.btn_fullscreen_selection_unselected);
				} else {
					galleryurlselectionList.add(currentUrl);
					imageManager.cacheResourceImage(new ImageWrapper(selectionImageView), R.drawable.btn_fullscreen_selection_selected);
				}

			}
		});
       
        // Built once here and reused; the photo-dialog broadcast only sets its URL and file path
        // before showing it.
        imageGalleryPhotoDialog = new ImageGalleryPhotoDialog.Builder(
				this, this)
				.create();
        
        // Click listeners that use imageManager run only after onCreate returns, so assigning it
        // here is early enough.
        imageManager = IdolApplication.getImageLoader();
        
        viewPagerIndicator.setCount(galleryurlList.size());
        viewPagerIndicator.initViews();
        final int version = Build.VERSION.SDK_INT;
        
        // One fragment per URL, each told its position and URL; a thumbnail is passed only when
        // thumbnailList has an entry at that index. Example: 3 URLs and 2 thumbnails leave the
        // third fragment without "thumbnailUrl".
        for(int i=0;i<galleryurlList.size();i++) {
        	String imageUrl = galleryurlList.get(i);
        	ImageShowFragment imageShowFragment = new ImageShowFragment();
        	Bundle bundle = new Bundle();
			bundle.putInt("currentPosition", i);
			bundle.putString("imageUrl", imageUrl);
			if(thumbnailList != null && thumbnailList.size() > i) {
				String thumbnailUrl = thumbnailList.get(i);
				bundle.putString("thumbnailUrl", thumbnailUrl);
			}
			imageShowFragment.setArguments(bundle);
			pagerItemList.add(imageShowFragment);
        }
        // The adapter reads pagerItemList directly, so the list has to be complete before it is
        // attached.
        ViewpagerFragmentPagerAdapter fragmentPagerAdapter = new ViewpagerFragmentPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(fragmentPagerAdapter);
        mViewPager.setCurrentItem(currentIndex);//初始化当前Index
        viewPagerIndicator.setCurrentPosition(currentIndex%galleryurlList.size());
        // Shows a one-based position; index 2 of 5 images reads "3/5".
        pageIndicatorTextView.setText((currentIndex+1)+"/"+galleryurlList.size());

        // The page indicator row is shown only when there is more than one image.
        if((galleryurlList != null) && (galleryurlList.size() > 1)) {
        	Logger.LOG(TAG, ">>>>>>++++++"+"galleryurlList !=null"+">>>>>>");
			pageIndicatorLinearLayout.setVisibility(View.VISIBLE);
		} else {
			Logger.LOG(TAG, ">>>>>>++++++"+"galleryurlList ==null"+">>>>>>");
			pageIndicatorLinearLayout.setVisibility(View.INVISIBLE);
		} 
		// Attached after setCurrentItem, so the initial page produces no callback here; the
		// delayed INIT_VIEWPAGER_FIRST_DATA message covers it.
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
            
			//当前滑动到哪个显示界面
			@Override
			public void onPageSelected(int position) {
				currentIndex = position;
				// With a position below the list size the modulo leaves it unchanged; position 4
				// of 5 images shows "5/5".
				viewPagerIndicator.setCurrentPosition(currentIndex%galleryurlList.size());
				pageIndicatorTextView.setText((currentIndex%galleryurlList.size()+1)+"/"+galleryurlList.size());
				
				if((galleryurlList != null) && (galleryurlList.size() > 1)) {
					Logger.LOG(TAG, ">>>>>>++++++"+"galleryurlList !=null"+">>>>>>");
					pageIndicatorLinearLayout.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++"+"galleryurlList ==null"+">>>>>>");
					pageIndicatorLinearLayout.setVisibility(View.INVISIBLE);
				}
				// In edit mode this only refreshes the toggle icon for the new page from the
				// selection list; it does not change the list.
				if(from == FROM_EDIT) {
					boolean currentUrlExists = false;
					String currentUrl = galleryurlList.get(currentIndex);
					for(int i=0;i<galleryurlselectionList.size();i++) {
						String item = galleryurlselectionList.get(i);
						if(item != null && item.equalsIgnoreCase(currentUrl)) {
							currentUrlExists = true;
						}
					}
					if(currentUrlExists) {
						imageManager.cacheResourceImage(new ImageWrapper(selectionImageView), R.drawable.btn_fullscreen_selection_selected);
					} else {
						imageManager.cacheResourceImage(new ImageWrapper(selectionImageView), R.drawable.btn_fullscreen_selection_unselected);
					}
				}
				// Reports a slide only for the "from_main_found_photo" source. Missing img_id
				// becomes "0", a missing or literal "null" star name becomes empty, and a
				// non-positive starid becomes "0". The catch keeps a reporting error from skipping
				// the broadcast below.
				try {
					if (!TextUtils.isEmpty(come_from)&& come_from.equals("from_main_found_photo")) {
						Map<String, String> properties = new HashMap<String, String>();
						if (!TextUtils.isEmpty(img_id)) {
							properties.put("pic_id", img_id);
						} else {
							properties.put("pic_id", "0");
						}
						if (!TextUtils.isEmpty(starName) && !"null".equalsIgnoreCase(starName)) {
							properties.put("star_name", starName);
						} else {
							properties.put("star_name", "");
						}
						if (starid > 0) {
							properties.put("star_id", starid + "");
						} else {
							properties.put("star_id", "0");
						}
						ReportApi.mtaRequst(properties,"idol_photo_full_slide");
					}
				} catch(Exception e) {
				    e.printStackTrace();
				}
				// Tells receivers of this action which page is now shown.
				Intent intent = new Intent();
    			intent.setAction("image_gallery_viewpager_on_page_selected");
    			Bundle bundle = new Bundle();
    			bundle.putInt("currentPosition", currentIndex);
    			intent.putExtras(bundle);
    			context.sendBroadcast(intent);
			}
		});
		// Requires a network connection, else shows the network error toast. Its report uses an
		// empty pic_id when img_id is missing, unlike the slide report's "0", then
		// DownloadPhotoTask fetches the current URL.
		downloadLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++"+"downloadLinearLayout click"+">>>>");
				boolean checkNet = IdolUtil.checkNet(context);
				if(checkNet) {
					try {
						if (!TextUtils.isEmpty(come_from)&& come_from.equals("from_main_found_photo")) {
							Map<String, String> properties = new HashMap<String, String>();
							if (!TextUtils.isEmpty(img_id)) {
								properties.put("pic_id", img_id);
							} else {
								properties.put("pic_id", "");
							}
							if (!TextUtils.isEmpty(starName) && !"null".equalsIgnoreCase(starName)) {
								properties.put("star_name", starName);
							} else {
								properties.put("star_name", "");
							}
							if (starid > 0) {
								properties.put("star_id", starid + "");
							} else {
								properties.put("star_id", "0");
							}
							ReportApi.mtaRequst(properties,"idol_photo_full_download");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					String imageUrl = galleryurlList.get(currentIndex);//当前正在展示的图片url
					Logger.LOG(TAG, ">>>>>>++++++"+"imageUrl =="+imageUrl);
					DownloadPhotoTask downloadPhotoTask = new DownloadPhotoTask(context);
					downloadPhotoTask.startTask(imageUrl);
				} else {
					UIHelper.ToastMessage(context, context.getResources()
							.getString(R.string.idol_init_network_error_msg));
				}
				
			}
		});
		// Requires a network connection; an empty or literal "null" URL goes straight to the
		// failure toast. Otherwise the wallpaper directory is created if missing and
		// FullPosterDownloadWallPaperTask fetches the image into it.
		wallpaperLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++"+"wallpaperLinearLayout click"+">>>>");
				boolean checkNet = IdolUtil.checkNet(context);
				if(checkNet) {
					String imageUrl = galleryurlList.get(currentIndex);//当前正在展示的图片url
					Logger.LOG(TAG, ">>>>>>++++++"+"imageUrl =="+imageUrl);
					if(imageUrl != null && !imageUrl.equalsIgnoreCase("") && !imageUrl.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++"+"imageUrl !=null"+">>>>>>");
						File mFullWallpaperDir = new File(IdolGlobalConfig.FULL_WALLPAPER_PATH);
				        if (!mFullWallpaperDir.exists())
				        	mFullWallpaperDir.mkdirs();
				        // Each outcome is posted to the handler as a message code, so the toast is
				        // shown from the main thread's message queue rather than from the
				        // callback.
				        FullPosterDownloadWallPaperTask.getInstance(context).downloadFullPoster(mFullWallpaperDir,imageUrl
				        		,new FullPosterDownloadWallPaperTask.ProgressListener(){
									@Override
									public void startdownload(String url) {
										Logger.LOG(TAG, ">>>>++++++"+"fullDownloaderTask startdownload"+">>>>");
									}
									@Override
									public void failed(String url,int failCode) {
										Logger.LOG(TAG, ">>>>++++++"+"fullDownloaderTask failcode =="+failCode);
										Logger.LOG(TAG, ">>>>++++++"+"fullDownloaderTask url =="+url);
										handler.sendEmptyMessage(SET_WALLPAPER_FAIL);
									}
									@Override
									public void completed(String url,String filePath,int completedCode) {
										Logger.LOG(TAG, ">>>>++++++"+"fullDownloaderTask completedcode =="+completedCode);
										Logger.LOG(TAG, ">>>>++++++"+"fullDownloaderTask url =="+url);
										Logger.LOG(TAG, ">>>>++++++"+"fullDownloaderTask filePath =="+filePath);
						        		WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
						                // A null bitmap from ThumbnailUtil is treated as failure
						                // and nothing is set.
						                Bitmap wallpaperBitmap = ThumbnailUtil.getInstance().getThumbnail(filePath, -1, 921600);
						                if(wallpaperBitmap != null) {
						                	Logger.LOG(TAG, ">>>>++++++"+"wallpaperBitmap !=null"+">>>>>>");
						                	// Caches the decoded bitmap in imageManager under its
						                	// file path before applying it.
						                	imageManager.put(filePath, wallpaperBitmap); //  缓存起来
						                	try {
						                		// setBitmap throws IOException when the wallpaper
						                		// cannot be applied, which is reported as
						                		// SET_WALLPAPER_FAIL.
						                		wallpaperManager.setBitmap(wallpaperBitmap);
						                		handler.sendEmptyMessage(SET_WALLPAPER_DONE);
						                	} catch (IOException ioe) {
						                		ioe.printStackTrace();
						                		handler.sendEmptyMessage(SET_WALLPAPER_FAIL);
						                	}
						                } else {
						                	handler.sendEmptyMessage(SET_WALLPAPER_FAIL);
						                }
									}
				        		} 
				        	);
					} else {
						Logger.LOG(TAG, ">>>>>>++++++"+"imageUrl ==null"+">>>>>>");
						handler.sendEmptyMessage(SET_WALLPAPER_FAIL);
					 }
				} else {
					UIHelper.ToastMessage(context, context.getResources()
							.getString(R.string.idol_init_network_error_msg));
				}
			}
		});
		
		// After 400 ms the handler sends the first page-selected broadcast for the starting index.
		handler.sendEmptyMessageDelayed(INIT_VIEWPAGER_FIRST_DATA, 400);
    }
    
    @Override
    public void onResume(){
        super.onResume();
    }
    
    @Override
    public void onPause() {
       super.onPause();
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	
    	// Balances the registerReceiver call in onCreate.
    	if(imageGalleryMainReceiver != null) {
    		unregisterReceiver(imageGalleryMainReceiver);
    	}
    }
    
    /**
     * Shows or hides the transparent overlay; the receiver makes it visible when the photo dialog
     * opens.
     */
    public void setTransparentBgVisibility(int visibility) {
    	transparentLinearLayout.setVisibility(visibility);
    }
    
  //处理返回按钮的点击事件
  	@Override
  	public boolean onKeyDown(int keyCode, KeyEvent event) {
  		// Back broadcasts the selection list, which is empty outside edit mode, then finishes and
  		// consumes the key. Menu is consumed with no action, and every other key goes to the
  		// default handling.
  		if (keyCode == KeyEvent.KEYCODE_BACK) {
  			
  			Intent intent = new Intent();
			intent.setAction("main_plan_star_edit_news_publish_photo_change");
			Bundle bundle = new Bundle();
			bundle.putStringArrayList("galleryurlList", galleryurlselectionList);
			intent.putExtras(bundle);
			context.sendBroadcast(intent);
			
  			finish();
  			System.gc();
  			return true;
  		
  		} else if(keyCode == KeyEvent.KEYCODE_MENU) {
  			return true;
  		}
  		return super.onKeyDown(keyCode, event);
  	}
  	

  	@Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
    }
    
    /**
     * Dispatches on the broadcast action; actions not listed are ignored, and the load-done action
     * is only logged.
     */
    class ImageGalleryMainReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("image_gallery_show_download_button")) {
				Logger.LOG(TAG, ">>>>++++++"+"ImageGalleryMainReceiver  IMAGE_GALLERY_SHOW_DOWNLOAD_BUTTON"+">>>>");
				if(downloadLinearLayout != null) {
					downloadLinearLayout.setVisibility(View.VISIBLE);
				}
			} else if (intent.getAction().equals("image_gallery_hide_download_button")) {
				Logger.LOG(TAG, ">>>>++++++"+"ImageGalleryMainReceiver  IMAGE_GALLERY_HIDE_DOWNLOAD_BUTTON"+">>>>");
				if(downloadLinearLayout != null) {
					downloadLinearLayout.setVisibility(View.INVISIBLE);
				}
			} else if (intent.getAction().equals("image_gallery_on_destory")) {
				Logger.LOG(TAG, ">>>>++++++"+"ImageGalleryMainReceiver  IMAGE_GALLERY_ON_DESTORY"+">>>>");
				
	  			Intent mintent = new Intent();
				mintent.setAction("main_plan_star_edit_news_publish_photo_change");
				Bundle bundle = new Bundle();
				bundle.putStringArrayList("galleryurlList", galleryurlselectionList);
				mintent.putExtras(bundle);
				ImageGallery.this.context.sendBroadcast(mintent);
	  			
				finish();
			} else if (intent.getAction().equals("image_gallery_photo_load_done")) {
				Logger.LOG(TAG, ">>>>++++++"+"ImageGalleryMainReceiver  IMAGE_GALLERY_PHOTO_LOAD_DONE"+">>>>");
			} else if (intent.getAction().equals("image_gallery_need_photo_dialog")) {
				Logger.LOG(TAG, ">>>>++++++"+"ImageGalleryMainReceiver  IMAGE_GALLERY_NEED_PHOTO_DIALOG"+">>>>");
				// Runs only when currentIndex is within the list and imageManager's file manager
				// has an existing file for the URL; the dialog then gets both the URL and the
				// local path, and the overlay is shown behind it.
				if((galleryurlList != null) && galleryurlList.size() > currentIndex) {
					String currentUrl = galleryurlList.get(currentIndex);
					File file = imageManager.getFileManager().getFile(currentUrl);
					if(file != null && file.exists()) {
						final String filePath = file.getAbsolutePath();
						imageGalleryPhotoDialog.setUrl(currentUrl);
						imageGalleryPhotoDialog.setFilePath(filePath);
						imageGalleryPhotoDialog.show();
						setTransparentBgVisibility(View.VISIBLE);
					}
				}
			} else if (intent.getAction().equals("activity_finish")) {
				Logger.LOG(TAG, ">>>>++++++"+	"ImageGalleryMainReceiver  ACTIVITY_FINISH"+">>>>");
				finish();
			}
		}
    	
    }
    
    /**
     * Pages come straight from pagerItemList, so the page count equals the number of URLs.
     */
    public class ViewpagerFragmentPagerAdapter extends FragmentPagerAdapter {  
    	
		public ViewpagerFragmentPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return pagerItemList.size();
		}

		@Override
		public Fragment getItem(int position) {
			// Any position at or beyond the list size returns the first fragment.
			if(position < pagerItemList.size()) {
				return pagerItemList.get(position);
			} else {
				return pagerItemList.get(0);
			}
		}
	
	}
}
