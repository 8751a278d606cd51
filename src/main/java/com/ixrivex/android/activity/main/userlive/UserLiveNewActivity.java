/*
 * Hosts two list pages in a ViewPager, a trailer list at index 0 and a last list at index 1, under
 * a tab bar that is restyled to match whichever page is selected. The screen also has a title bar
 * with a back button and a shot button, plus three reusable dialogs. onCreate builds the views,
 * dialogs, fragments and pager in that order, then registers MainPageReceiver on the application
 * context. onDestroy unregisters it. Fragments and dialogs talk back through broadcast actions
 * that open dialogs, forward delete confirmations, start sharing or toggle the overlay. A video
 * picked under REQUEST_CHOOSE_VIDEO is validated in onActivityResult, wrapped in an IdolVideoLocal
 * and passed to the publish screen.
 */
package com.ixrivex.android.activity.main.userlive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.quanzi.publish.MainFragmentMainQuanziHuatiPublishNew;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.apis.bean.IdolVideoLocal;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.api.IdoVideoUploadingSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolVideoParamListSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.manager.ShareSdkManager;
import com.ixrivex.android.util.BitmapUtil;
import com.ixrivex.android.util.FileUtil;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.ThumbnailUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.UriToFilePathUtil;
import com.ixrivex.android.util.logger.Logger;

import java.io.File;
import java.util.ArrayList;

/**
 * Pages, dialogs and the overlay share state through this activity's fields. currentVideoPager is
 * kept in step with the tab bar by both the tab clicks and the page listener.
 */
public class UserLiveNewActivity extends FragmentActivity {

	//***************************************************************

	private final static String TAG = "UserLiveNewActivity";

	//***************************************************************

	public static final int PAGER_LIVE_TRAILER_LIST = 0;
	/**
	 * These values must equal the positions of the fragments in pagerItemList. The trailer
	 * fragment is added first and the last fragment second. The tab clicks, onPageSelected and
	 * pagerItemFirst all compare pager positions against them.
	 */
	public static final int PAGER_LIVE_LAST_LIST = 1;

	/**
	 * Only REQUEST_CHOOSE_VIDEO is acted on in onActivityResult. A result for any other code is
	 * logged and then ignored.
	 */
	public static final int REQUEST_CAPTURE_IMAGE = 1001;
	public static final int REQUEST_CHOOSE = 1002;
	public static final int REQUEST_CHOOSE_VIDEO = 1003;
	
	//***************************************************************
	private UserLiveNewActivityDialogNew userLiveNewActivityDialogNew = null;
	/**
	 * Each dialog is built once in onCreate and reused. Before every show, the receiver pushes the
	 * current type and IdolLive into the dialog, so it always displays the latest item.
	 */
	private UserLiveNewActivityDialogMore userLiveNewActivityDialogMore = null;
	private UserLiveNewActivityDialogMoreDelete userLiveNewActivityDialogMoreDelete = null;

	//***************************************************************

	private Context context = null;
	private float density = 0;
	private int deviceWidth;
	private int deviceHeight;

	//***************************************************************

	private RestHttpUtil restHttpUtil;
	/**
	 * imageManager caches the picked video's thumbnail in memory. restHttpUtil is only fetched
	 * here.
	 */
	private ImageManager imageManager;

	//***************************************************************

	private RelativeLayout rootViewRelativeLayout;
	private RelativeLayout titlebarRelativeLayout;
	private LinearLayout actionbarReturnLinearLayout;
	private TextView titleTextView;
	private TextView shotTextView;
	private RelativeLayout navigatorRelativeLayout;
	private LinearLayout navigatorLinearLayout;
	private RelativeLayout tabNavigatorLiveTrailerRelativeLayout;
	private TextView navigatorLiveTrailerTextView;
	private View navigatorLiveTrailerLineView;

	private RelativeLayout tabNavigatorLiveLastRelativeLayout;
	private TextView navigatorLiveLastTextView;
	private View navigatorLiveLastLineLineView;

	/**
	 * This overlay is made visible whenever a dialog opens. Its click listener does nothing except
	 * log, but having a listener makes the view clickable, so taps on it do not reach the views
	 * behind it.
	 */
	private LinearLayout transparentLinearLayout;
	/**
	 * The tip layout is shown and hidden together with the overlay by the show and hide background
	 * broadcasts.
	 */
	private LinearLayout needIdolLiveTipLinearLayout;
	private TextView needIdolLiveTipTextView;

	private RelativeLayout viewpagerRelativeLayout;
	private ViewPager mPager;

	//***************************************************************

	/** 当前选择的是视频直播哪个界面 */
	private int currentVideoPager = PAGER_LIVE_TRAILER_LIST;

	/**
	 * Holds the fragments in page order. The adapter reads its size and items, and pagerItemEnd
	 * compares the current page with size minus one. It is filled once in onCreate and never
	 * changed afterwards.
	 */
	private ArrayList<Fragment> pagerItemList = new ArrayList<Fragment>();

	//***************************************************************

	private int from = 100747;

	//***************************************************************

	private MainPageReceiver mainPageReceiver;

	//***************************************************************

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The order below matters. Views must be found before the dialogs and listeners use them.
		// The fragments must be in pagerItemList before the adapter is set. The receiver is
		// registered last, once every field it touches exists.
		super.onCreate(savedInstanceState);

		Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>");

		// Fixes the screen orientation so that device rotation does not change it.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

		setContentView(R.layout.activity_user_live_new);

		IdolApplicationManager.getInstance().addActivity(UserLiveNewActivity.this);

		Logger.LOG(TAG, ">>>>++++++onViewCreated>>>>");

		// The application context is used for resources, for registering the receiver and for
		// starting the publish screen. Starting an activity from a non-activity context needs
		// FLAG_ACTIVITY_NEW_TASK, which is why that flag is set further down.
		context = getApplicationContext();

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();

		restHttpUtil = RestHttpUtil.getInstance(context);
		imageManager = IdolApplication.getImageLoader();

		// Reads the optional "from" extra. With no extras, or no "from" key, the field keeps the
		// same default it was declared with. The value is passed on only to the trailer fragment.
		Intent intent = getIntent();
		if (intent != null) {

			Logger.LOG(TAG, ">>>>>>++++++intent != null>>>>>>");
			Bundle bundleExtra = intent.getExtras();
			if (bundleExtra != null) {
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
				from = bundleExtra.getInt("from", 100747);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
			}
		}

		Logger.LOG(TAG, ">>>>>>++++++from ==" + from);

		//***************************************************************

		rootViewRelativeLayout = (RelativeLayout)findViewById(R.id.rl_root_view);
		titlebarRelativeLayout = (RelativeLayout)findViewById(R.id.title_bar);

		actionbarReturnLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_return);
		titleTextView = (TextView)findViewById(R.id.tv_title);
		shotTextView = (TextView)findViewById(R.id.tv_shot);

		navigatorRelativeLayout = (RelativeLayout)findViewById(R.id.rl_navigator);
		navigatorLinearLayout = (LinearLayout)findViewById(R.id.ll_navigator);
		tabNavigatorLiveTrailerRelativeLayout = (RelativeLayout)findViewById(R.id.rl_tab_navigator_live_trailer);
		navigatorLiveTrailerTextView = (TextView)findViewById(R.id.tv_navigator_live_trailer);
		navigatorLiveTrailerLineView = findViewById(R.id.view_navigator_live_trailer_line);

		tabNavigatorLiveLastRelativeLayout = (RelativeLayout)findViewById(R.id.rl_tab_navigator_live_last);
		navigatorLiveLastTextView = (TextView)findViewById(R.id.tv_navigator_live_last);
		navigatorLiveLastLineLineView = findViewById(R.id.view_navigator_live_last_line);

		transparentLinearLayout = (LinearLayout)findViewById(R.id.ll_transparent);
		needIdolLiveTipLinearLayout = (LinearLayout)findViewById(R.id.ll_need_idol_live_tip);
		needIdolLiveTipTextView = (TextView)findViewById(R.id.tv_need_idol_live_tip);

		viewpagerRelativeLayout = (RelativeLayout)findViewById(R.id.rl_viewpager);
		mPager = (ViewPager)findViewById(R.id.viewpager);

		//***************************************************************

		userLiveNewActivityDialogNew = new UserLiveNewActivityDialogNew.Builder(UserLiveNewActivity.this, UserLiveNewActivity.this).create();
		userLiveNewActivityDialogMore = new UserLiveNewActivityDialogMore.Builder(UserLiveNewActivity.this, UserLiveNewActivity.this).create();
		userLiveNewActivityDialogMoreDelete = new UserLiveNewActivityDialogMoreDelete.Builder(UserLiveNewActivity.this, UserLiveNewActivity.this).create();

		//***************************************************************

		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");

				UserLiveNewActivity.this.finish();
			}
		});

		transparentLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Logger.LOG(TAG, ">>>>>>++++++transparentLinearLayout onClick>>>>>>");

			}
		});

		// The overlay is shown before the new-video dialog, so the screen behind is covered while
		// the dialog is open.
		shotTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Logger.LOG(TAG, ">>>>>>++++++shotTextView onClick>>>>>>");

				setTransparentBgVisibility(View.VISIBLE);
				userLiveNewActivityDialogNew.show();
			}
		});

		// Marks the trailer tab as selected: red text at 16sp with its underline visible, while
		// the other tab drops to 14sp with its line hidden. It then moves the pager. When the page
		// actually changes, onPageSelected applies the same styling again.
		tabNavigatorLiveTrailerRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Logger.LOG(TAG, ">>>>>>++++++tabNavigatorLiveTrailerRelativeLayout onClick>>>>>>");
				navigatorLiveTrailerTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
				navigatorLiveLastTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorLiveTrailerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				navigatorLiveLastTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				navigatorLiveTrailerLineView.setVisibility(View.VISIBLE);
				navigatorLiveLastLineLineView.setVisibility(View.INVISIBLE);

				currentVideoPager = PAGER_LIVE_TRAILER_LIST;
				mPager.setCurrentItem(currentVideoPager);
			}
		});

		// Mirror of the trailer tab. When moving the pager really changes the page, onPageSelected
		// also fires the last-list init broadcast.
		tabNavigatorLiveLastRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Logger.LOG(TAG, ">>>>>>++++++tabNavigatorLiveLastRelativeLayout onClick>>>>>>");
				navigatorLiveTrailerTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorLiveLastTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
				navigatorLiveTrailerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				navigatorLiveLastTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				navigatorLiveTrailerLineView.setVisibility(View.INVISIBLE);
				navigatorLiveLastLineLineView.setVisibility(View.VISIBLE);

				currentVideoPager = PAGER_LIVE_LAST_LIST;
				mPager.setCurrentItem(currentVideoPager);

			}
		});

		//***************************************************************

		Bundle bundleTrailer = new Bundle();
		bundleTrailer.putBoolean("autoInit", true);
		bundleTrailer.putInt("from", from);
		pagerItemList.add(UserLiveNewActivityFragmentTrailer.newInstance(bundleTrailer));

		Bundle bundleLast = new Bundle();
		bundleLast.putBoolean("autoInit", true);
		UserLiveNewActivityFragmentLast userLiveNewActivityFragmentLast = UserLiveNewActivityFragmentLast.newInstance(bundleLast);
		pagerItemList.add(userLiveNewActivityFragmentLast);

		//***************************************************************

		mPager.setAdapter(new ViewpagerFragmentPagerAdapter(getSupportFragmentManager()));
		mPager.setCurrentItem(PAGER_LIVE_TRAILER_LIST);
		mPager.setOnPageChangeListener(new ViewPagerOnPageChangeListener());
		// A limit of 2 with only two pages keeps both fragments alive as the user swipes between
		// them.
		mPager.setOffscreenPageLimit(2);

		//***************************************************************

		IntentFilter filter = new IntentFilter();
		filter.addAction("user_live_new_more_dialog_on");
		filter.addAction("user_live_new_more_dialog_on_update_data");
		filter.addAction("user_live_new_more_dialog_delete_on");
		filter.addAction("user_live_new_more_delete_confirm_dialog_delete_on");
		filter.addAction("user_live_new_share_confirm");
		filter.addAction("show_idol_user_live_main_transparent_background");
		filter.addAction("hide_idol_user_live_main_transparent_background");
		mainPageReceiver = new MainPageReceiver();
		UserLiveNewActivity.this.context.registerReceiver(mainPageReceiver, filter);

	}

	@Override
	public void onResume() {
		super.onResume();

		Logger.LOG(TAG, ">>>>onResume>>>>");

	}

	@Override
	public void onPause() {
		super.onPause();

		Logger.LOG(TAG, ">>>>onPause>>>>");

	}

	@Override
	public void onDestroy() {
		// Unregistering is wrapped in a try block so that a receiver which is no longer registered
		// only prints a stack trace instead of crashing during teardown.
		super.onDestroy();

		Logger.LOG(TAG, ">>>>onDestroy>>>>");

		try {

			if(mainPageReceiver != null) {
				UserLiveNewActivity.this.context.unregisterReceiver(mainPageReceiver);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);

		Logger.LOG(TAG, ">>>>onActivityResult>>>>");
		Logger.LOG(TAG, ">>>>requestCode ==>>>>" + requestCode);
		Logger.LOG(TAG, ">>>>resultCode ==>>>>" + resultCode);

		Uri mVideoCaptureUri;

		if((requestCode == REQUEST_CHOOSE_VIDEO) && (resultCode == RESULT_OK)) { //视频

			if(data != null) {

				mVideoCaptureUri = data.getData();

				Logger.LOG(TAG, ">>>>>>++++++mVideoCaptureUri ==" + mVideoCaptureUri);
				if(mVideoCaptureUri != null) {

					Logger.LOG(TAG, ">>>>>>++++++mVideoCaptureUri !=null>>>>>>");

					// Turns the content Uri into a filesystem path. A null or empty path counts as
					// a missing video and shows the "not exist" toast.
					String videoPath = UriToFilePathUtil.getInstance().convertUriToFilePath(context, mVideoCaptureUri);
					Logger.LOG(TAG, ">>>>++++++videoPath ==" + videoPath);
					if (videoPath != null && !videoPath.equalsIgnoreCase("") && !videoPath.equalsIgnoreCase("")) {

						Logger.LOG(TAG, ">>>>++++++videoPath != null>>>>>>");

						File videoFile = new File(videoPath);
						// The file must exist and be non-empty. Both failures show the same "not
						// exist" toast. Only a file that fails the video type check gets the
						// separate "not video" toast.
						if (videoFile.exists()) {

							Logger.LOG(TAG, ">>>>++++++++++videoFile exists>>>>>>");

							if (videoFile.length() > 0) {

								Logger.LOG(TAG, ">>>>++++++++++videoFile.length ==" + videoFile.length());

								// fileonVideoType decides whether the file really is a video, as
								// the inline comment says. Only files that pass go on to thumbnail
								// extraction.
								boolean fileonVideotype = FileUtil.getInstance().fileonVideoType(videoPath);
								if (fileonVideotype) { //是不是真的视频

									Logger.LOG(TAG, ">>>>++++++fileonVideoType>>>>>>");

									// Asks for a thumbnail of the full-screen kind at 480 by 480.
									// A null result does not reject the video: the else branch
									// still goes to publishing, with no thumbnail paths.
									Bitmap videoThumbBitmap = ThumbnailUtil.getInstance().getVideoThumbnail(videoPath, 480, 480, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);

									Logger.LOG(TAG, ">>>>++++++videoThumbBitmap ==" + videoThumbBitmap);
									if (videoThumbBitmap != null) { //能够取得视频截图

										Logger.LOG(TAG, ">>>>++++++videoThumbBitmap ==" + videoThumbBitmap);

										// The thumbnail is cached under one fixed key that is the
										// same for every pick.
										String testIdolVideoBitmapName = "idol_video_thumb_bitmap";
										imageManager.put(testIdolVideoBitmapName, videoThumbBitmap);

										BitmapUtil.getInstance(this.context).saveBitmap(videoPath, videoPath, videoThumbBitmap);

										//保存本地文件缩略图
										String idolVideoBitmapName = "idol_video_thumb_bitmap_" + RandomNumUtil.random7();
										String videoThumbFilePath = BitmapUtil.getInstance(this.context).saveBitmap(idolVideoBitmapName, IdolGlobalConfig.VIDEO_THUMBNAIL_PATH, videoThumbBitmap);
										Logger.LOG(TAG, ">>>>++++++videoThumbFilePath ==" + videoThumbFilePath);

										if (videoPath != null && !videoPath.equalsIgnoreCase("") && !videoPath.equalsIgnoreCase("")) {

											// The id and the time come from two separate
											// currentTimeMillis calls, so they can differ by a
											// millisecond. For example, a clock reading of 12345
											// gives the id "idol_video_12345" and the time
											// "12345".
											String videoId = "idol_video_" + System.currentTimeMillis();
											String videoTime = System.currentTimeMillis() + "";
											Logger.LOG(TAG, ">>>>>>++++++videoId==" + videoId);
											Logger.LOG(TAG, ">>>>>>++++++videoTime==" + videoTime);
											IdolVideoLocal idolVideoLocal = new IdolVideoLocal(videoId, 1007, videoPath, videoThumbFilePath, videoThumbFilePath, videoTime);
											Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal==" + idolVideoLocal);

											// The draft store is checked first and the upload
											// queue second. If either already holds a matching
											// item, a toast names which one and nothing is
											// published.
											boolean containIdolVideoLocaldraft = IdolVideoParamListSharedPreference.getInstance().containIdolVideoLocalItemVideoPath(context, idolVideoLocal);
											Logger.LOG(TAG, ">>>>>>++++++containIdolVideoLocaldraft==" + containIdolVideoLocaldraft);
											if (!containIdolVideoLocaldraft) { //判断视频文件是否已经存放到草稿中

												Logger.LOG(TAG, ">>>>>>++++++!containIdolVideoLocaldraft>>>>>>");

												boolean containIdolVideoLocalUpload = IdoVideoUploadingSharedPreference.getInstance().containIdolVideoLocalItemVideoPath(context, idolVideoLocal);
												Logger.LOG(TAG, ">>>>>>++++++containIdolVideoLocalUpload==" + containIdolVideoLocalUpload);
												if (!containIdolVideoLocalUpload) { //判断视频文件是否已经存放到上传队列中

													Logger.LOG(TAG, ">>>>>>++++++!containIdolVideoLocalUpload>>>>>>");

													// The item is saved as the temporary entry before
													// the publish screen starts. The screen receives it
													// both through this preference and as the
													// "idolVideoLocal" parcelable in the bundle.
													IdolVideoParamListSharedPreference.getInstance().setIdolVideoLocalTemp(context, idolVideoLocal);

													Intent intentQuanziHuatiPublish = new Intent();
													intentQuanziHuatiPublish.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
													intentQuanziHuatiPublish.setClass(context, MainFragmentMainQuanziHuatiPublishNew.class); //话题发布界面

													Bundle bundleQuanziHuatiPublish = new Bundle();
													bundleQuanziHuatiPublish.putInt("from", 100749);
													bundleQuanziHuatiPublish.putParcelable("idolVideoLocal", idolVideoLocal);
													intentQuanziHuatiPublish.putExtras(bundleQuanziHuatiPublish);
													context.startActivity(intentQuanziHuatiPublish);

												} else {

													Logger.LOG(TAG, ">>>>>>++++++containIdolVideoLocal>>>>>>");

													UIHelper.ToastMessage(this.context, this.context.getResources().getString(R.string.idol_video_update_fail_same_video_path_upload));
												}

											} else {

												Logger.LOG(TAG, ">>>>>>++++++containIdolVideoLocaldraft>>>>>>");

												UIHelper.ToastMessage(this.context, this.context.getResources().getString(R.string.idol_video_update_fail_same_video_path_draft));
											}

										}

									} else { //不能够取得视频截图

										// Same flow as the thumbnail branch above, except the
										// IdolVideoLocal is built with null thumbnail paths and no
										// bitmap is cached or saved.
										Logger.LOG(TAG, ">>>>++++++videoThumbBitmap ==null>>>>>>");

										if (videoPath != null && !videoPath.equalsIgnoreCase("") && !videoPath.equalsIgnoreCase("")) {

											String videoId = "idol_video_" + System.currentTimeMillis();
											String videoTime = System.currentTimeMillis() + "";
											Logger.LOG(TAG, ">>>>>>++++++videoId==" + videoId);
											Logger.LOG(TAG, ">>>>>>++++++videoTime==" + videoTime);
											IdolVideoLocal idolVideoLocal = new IdolVideoLocal(videoId, 1007, videoPath, null, null, videoTime);
											Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal==" + idolVideoLocal);

											boolean containIdolVideoLocaldraft = IdolVideoParamListSharedPreference.getInstance().containIdolVideoLocalItemVideoPath(context, idolVideoLocal);
											Logger.LOG(TAG, ">>>>>>++++++containIdolVideoLocaldraft==" + containIdolVideoLocaldraft);
											if (!containIdolVideoLocaldraft) { //判断视频文件是否已经存放到草稿中

												Logger.LOG(TAG, ">>>>>>++++++!containIdolVideoLocaldraft>>>>>>");

												boolean containIdolVideoLocalUpload = IdoVideoUploadingSharedPreference.getInstance().containIdolVideoLocalItemVideoPath(context, idolVideoLocal);
												Logger.LOG(TAG, ">>>>>>++++++containIdolVideoLocalUpload==" + containIdolVideoLocalUpload);
												if (!containIdolVideoLocalUpload) { //判断视频文件是否已经存放到上传队列中

													Logger.LOG(TAG, ">>>>>>++++++!containIdolVideoLocalUpload>>>>>>");

													IdolVideoParamListSharedPreference.getInstance().setIdolVideoLocalTemp(context, idolVideoLocal);

													Intent intentQuanziHuatiPublish = new Intent();
													intentQuanziHuatiPublish.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
													intentQuanziHuatiPublish.setClass(context, MainFragmentMainQuanziHuatiPublishNew.class); //话题发布界面

													Bundle bundleQuanziHuatiPublish = new Bundle();
													bundleQuanziHuatiPublish.putInt("from", 100749);
													bundleQuanziHuatiPublish.putParcelable("idolVideoLocal", idolVideoLocal);
													intentQuanziHuatiPublish.putExtras(bundleQuanziHuatiPublish);
													context.startActivity(intentQuanziHuatiPublish);

												} else {

													Logger.LOG(TAG, ">>>>>>++++++containIdolVideoLocal>>>>>>");

													UIHelper.ToastMessage(this.context, this.context.getResources().getString(R.string.idol_video_update_fail_same_video_path_upload));
												}

											} else {

												Logger.LOG(TAG, ">>>>>>++++++containIdolVideoLocaldraft>>>>>>");

												UIHelper.ToastMessage(this.context, this.context.getResources().getString(R.string.idol_video_update_fail_same_video_path_draft));
											}

										}

									}

								} else {

									Logger.LOG(TAG, ">>>>++++++!fileonVideoType>>>>>>");

									UIHelper.ToastMessage(this.context, this.context.getResources().getString(R.string.idol_video_update_fail_not_video_tip));
								}

							} else {

								Logger.LOG(TAG, ">>>>++++++++++videoFile.length ==0>>>>>>");

								UIHelper.ToastMessage(this.context, this.context.getResources().getString(R.string.idol_video_update_fail_video_not_exist_tip));
							}

						} else {

							Logger.LOG(TAG, ">>>>++++++++++!videoFile exists>>>>>>");

							UIHelper.ToastMessage(this.context, this.context.getResources().getString(R.string.idol_video_update_fail_video_not_exist_tip));
						}

					} else {

						Logger.LOG(TAG, ">>>>++++++videoPath == null>>>>>>");

						UIHelper.ToastMessage(this.context, this.context.getResources().getString(R.string.idol_video_update_fail_video_not_exist_tip));
					}


				} else {

					Logger.LOG(TAG, ">>>>>>++++++mVideoCaptureUri ==null>>>>>>");
				}

			} else {

				Logger.LOG(TAG, ">>>>视频 data == null>>>>");
			}

		}
	}

	//**********************************************************************

	/** 设置主页透明背景的显示与隐藏 */
	public void setTransparentBgVisibility(int visibility) {
		// Shared by the shot button and the receiver to cover or uncover the screen. It is public,
		// so code outside this activity can call it too.
		transparentLinearLayout.setVisibility(visibility);
	}

	/**
	 * Returns true when the pager is on position 0, the trailer page.
	 */
	public boolean pagerItemFirst() {

		Logger.LOG(TAG, ">>>>pagerItemFirst: " + mPager.getCurrentItem() + ", pagerItemList " + pagerItemList.size());
		boolean pagerItemFirst = false;
		if (mPager.getCurrentItem() == 0) {
			pagerItemFirst = true;
		}

		return pagerItemFirst;
	}

	/**
	 * Returns true when the pager is on the last position. With the two pages built in onCreate,
	 * that is index 1.
	 */
	public boolean pagerItemEnd() {

		Logger.LOG(TAG, ">>>>pagerItemEnd: " + mPager.getCurrentItem() + ", pagerItemList " + pagerItemList.size());

		boolean pagerItemEnd = false;
		if(mPager.getCurrentItem() == (pagerItemList.size() - 1)) {
			pagerItemEnd = true;
		}

		return pagerItemEnd;
	}

	//**********************************************************************

	/** 开始初始化分享数据任务 */
	private void startInitshareDataTask(IdolLive idolLiveNew) {


		// The share content repeats the title, which wraps the live item's title. The link and the
		// image come straight from the IdolLive.
		String shareTitle = "爱豆APP有：《" + idolLiveNew.getTitle() + "》，快点击观看";
		String shareContent = shareTitle;
		String shareUrl = idolLiveNew.getShare_url();
		String shareImageUrl = idolLiveNew.getImg();

		// An empty or null image URL is replaced with a fixed app-icon image, so the share always
		// carries a picture.
		if(TextUtils.isEmpty(shareImageUrl))
			shareImageUrl = "https://img.share.example" + "/android_sys/" + "idol_logo.jpg"; //应用icon图标

		// The activity itself is passed as the context for the share UI, not the application
		// context.
		ShareSdkManager.showShare(this, shareTitle, shareContent, shareImageUrl, shareUrl);

	}

	//**********************************************************************

	class MainPageReceiver extends BroadcastReceiver {

		/**
		 * Dispatches on the action string. The filter registered in onCreate only lets the listed
		 * actions through, so getAction is expected to match one of these branches.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equals("user_live_new_more_dialog_on")) {

				// Opens the "more" dialog for the item sent in the extras. Nothing happens when
				// the extras are missing.
				Logger.LOG(TAG, ">>>>>>>++++++++MainPageReceiver - user_live_new_more_dialog_on>>>>>>>");

				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
					String type = bundleExtra.getString("type");
					IdolLive idolLive = bundleExtra.getParcelable("idolLive");

					Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
					Logger.LOG(TAG, ">>>>>>++++++idolLive ==" + idolLive);

					setTransparentBgVisibility(View.VISIBLE);
					userLiveNewActivityDialogMore.setType(type);
					userLiveNewActivityDialogMore.setIdolLive(idolLive);
					userLiveNewActivityDialogMore.show();
				}

			}else if (intent.getAction().equals("user_live_new_more_dialog_on_update_data")) {

				// Refreshes the "more" dialog's type and item in place, without showing the
				// overlay or the dialog, so a dialog that is already open picks up the new data.
				Logger.LOG(TAG, ">>>>>>>++++++++MainPageReceiver - user_live_new_more_dialog_on_update_data>>>>>>>");

				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
					String type = bundleExtra.getString("type");
					IdolLive idolLive = bundleExtra.getParcelable("idolLive");

					Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
					Logger.LOG(TAG, ">>>>>>++++++idolLive ==" + idolLive);

					userLiveNewActivityDialogMore.setType(type);
					userLiveNewActivityDialogMore.setIdolLive(idolLive);
				}

			}else if (intent.getAction().equals("user_live_new_more_dialog_delete_on")) {

				// Same pattern as the "more" dialog, but for the delete dialog: show the overlay,
				// set the data, then show the dialog.
				Logger.LOG(TAG, ">>>>>>>++++++++MainPageReceiver - user_live_new_more_dialog_delete_on>>>>>>>");

				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
					String type = bundleExtra.getString("type");
					IdolLive idolLive = bundleExtra.getParcelable("idolLive");

					Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
					Logger.LOG(TAG, ">>>>>>++++++idolLive ==" + idolLive);

					setTransparentBgVisibility(View.VISIBLE);
					userLiveNewActivityDialogMoreDelete.setType(type);
					userLiveNewActivityDialogMoreDelete.setIdolLive(idolLive);
					userLiveNewActivityDialogMoreDelete.show();
				}

			}else if (intent.getAction().equals("user_live_new_more_delete_confirm_dialog_delete_on")) {

				// Forwards a confirmed delete to the page that owns the item. Type "2" goes out as
				// the trailer delete broadcast and type "3" as the last delete broadcast. Both
				// carry type and _id; any other type, including null, is only logged.
				Logger.LOG(TAG, ">>>>>>>++++++++MainPageReceiver - user_live_new_more_delete_confirm_dialog_delete_on>>>>>>>");

				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
					String type = bundleExtra.getString("type");
					String _id = bundleExtra.getString("_id");

					Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
					Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);

					if(type != null && type.equalsIgnoreCase("2")) {
						Logger.LOG(TAG, ">>>>>>++++++type == HomePageMainFeedVideoLiveUserListRequest.TYPE_VIDEO_LIVE_TRAILER ==");

						Intent intentTrailerDeleteConfirm = new Intent();
						intentTrailerDeleteConfirm.setAction("user_live_new_trailer_delete_confirm");

						Bundle bundle = new Bundle();
						bundle.putString("type", type);
						bundle.putString("_id", _id);
						intentTrailerDeleteConfirm.putExtras(bundle);
						// Sent through the receiver's own context argument, not the activity's
						// context field.
						context.sendBroadcast(intentTrailerDeleteConfirm);
					}else if(type != null && type.equalsIgnoreCase("3")) {
						Logger.LOG(TAG, ">>>>>>++++++type == HomePageMainFeedVideoLiveUserListRequest.TYPE_VIDEO_LIVE_LAST ==");

						Intent intentLastDeleteConfirm = new Intent();
						intentLastDeleteConfirm.setAction("user_live_new_last_delete_confirm");

						Bundle bundle = new Bundle();
						bundle.putString("type", type);
						bundle.putString("_id", _id);
						intentLastDeleteConfirm.putExtras(bundle);
						context.sendBroadcast(intentLastDeleteConfirm);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++type error ==");
					}
				}

			}else if (intent.getAction().equals("user_live_new_share_confirm")) {

				Logger.LOG(TAG, ">>>>>>>++++++++MainPageReceiver - user_live_new_share_confirm>>>>>>>");

				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
					IdolLive idolLive = bundleExtra.getParcelable("idolLive");

					Logger.LOG(TAG, ">>>>>>++++++idolLive ==" + idolLive);

					// Sharing starts only when the item has an _id that is non-null, non-empty and
					// not the literal text "null". Otherwise the broadcast is ignored.
					if(idolLive != null && idolLive.get_id() != null && !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")) {
						startInitshareDataTask(idolLive);
					}
				}

			}else if (intent.getAction().equals("show_idol_user_live_main_transparent_background")) {

				Logger.LOG(TAG, ">>>>>>>++++++++MainPageReceiver - show_idol_user_live_main_transparent_background>>>>>>>");

				// Shows the tip together with the overlay. The hide branch below uses INVISIBLE
				// rather than GONE, so both views keep their layout space.
				needIdolLiveTipLinearLayout.setVisibility(View.VISIBLE);
				setTransparentBgVisibility(View.VISIBLE);

			}else if (intent.getAction().equals("hide_idol_user_live_main_transparent_background")) {

				Logger.LOG(TAG, ">>>>>>>++++++++MainPageReceiver - hide_idol_user_live_main_transparent_background>>>>>>>");

				needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
				setTransparentBgVisibility(View.INVISIBLE);

			}

		}

	}

	//**********************************************************************

	public class ViewPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {

		/**
		 * Only page selection matters here, so the scroll callbacks are left empty.
		 */
		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {

			// Restyles the tabs exactly as the tab clicks do and updates currentVideoPager. This
			// keeps the tab bar correct when the user swipes instead of tapping.
			if(position == PAGER_LIVE_TRAILER_LIST) {

				Logger.LOG(TAG, ">>>>>>++++++pager_live_trailer_list>>>>>>");
				navigatorLiveTrailerTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
				navigatorLiveLastTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorLiveTrailerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				navigatorLiveLastTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				navigatorLiveTrailerLineView.setVisibility(View.VISIBLE);
				navigatorLiveLastLineLineView.setVisibility(View.INVISIBLE);

				currentVideoPager = PAGER_LIVE_TRAILER_LIST;

			}else if(position == PAGER_LIVE_LAST_LIST) {

				Logger.LOG(TAG, ">>>>>>++++++pager_live_last_list>>>>>>");
				navigatorLiveTrailerTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorLiveLastTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
				navigatorLiveTrailerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				navigatorLiveLastTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				navigatorLiveTrailerLineView.setVisibility(View.INVISIBLE);
				navigatorLiveLastLineLineView.setVisibility(View.VISIBLE);


				currentVideoPager = PAGER_LIVE_LAST_LIST;

				//可以发送Action， 指明去刷新刷新数据
				Intent intentLastInit = new Intent();
				// Sent every time the last page is selected, including repeat visits. Selecting
				// the trailer page sends nothing.
				intentLastInit.setAction("user_live_new_last_init");
				context.sendBroadcast(intentLastInit);
			}
		}

	}

	//**********************************************************************

	public class ViewpagerFragmentPagerAdapter extends FragmentStatePagerAdapter {

		/**
		 * Pages are served from the fragments built in onCreate, so this adapter never creates
		 * fragments itself.
		 */
		public ViewpagerFragmentPagerAdapter(FragmentManager fm) {
			super(fm);

		}

		//***************************************************************

		@Override
		public int getCount() {
			// Two pages once onCreate has filled the list.
			return pagerItemList.size();
		}

		//***************************************************************

		@Override
		public Fragment getItem(int position) {

			// Any position beyond the list falls back to the first fragment. This depends on the
			// list never being empty, which holds once onCreate has run.
			Fragment fragment = null;
			if(position < pagerItemList.size())
				fragment = pagerItemList.get(position);
			else
				fragment = pagerItemList.get(0);

			return fragment;
		}

	}

	//**********************************************************************

}
