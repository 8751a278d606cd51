/*
 * Screen for composing and publishing a news item about one star, where the star id comes from the
 * launching intent. A tap on publish validates the form, shows a progress dialog and uploads the
 * chosen photos one at a time, each on its own thread. Each upload posts a message to the handler,
 * which starts the next upload. After the last one, it joins the returned image params and starts
 * a second thread that posts the news fields. That thread's result message closes the progress
 * dialog and shows the finish or fail dialog. Picked photos first go into a staging list, from
 * activity results or broadcasts. An UPDATE_PLAN_EDIT_NEWS_PHOTO message copies them into the list
 * the adapter shows and uploads. While a publish is running, the back key is refused.
 */
package com.ixrivex.android.activity.main.newsedit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.StarPlanEditNewsPhotoPublishResponse;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.StarPlanEditNewsType;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.StarEditNewsTypeListParamSharedPreference;
import com.ixrivex.android.gallery.PhotoModel;
import com.ixrivex.android.gallery.PhotoSelectorActivity;
import com.ixrivex.android.support.file.FileUploaderHttpHelper;
import com.ixrivex.android.support.http.HttpMethod;
import com.ixrivex.android.support.http.HttpUtility;
import com.ixrivex.android.util.BitmapUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.ThumbnailUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.UriToFilePathUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.HorizontalListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Adds itself to IdolApplicationManager in onCreate and registers MainReceiver, which is
 * unregistered again in onDestroy.
 */
public class MainPlanStarEditNewsPublish extends BaseActivity {

	private static final String TAG = "MainPlanStarEditNewsPublish";
	/**
	 * Set to the activity itself in onCreate; used for resources, toasts, preferences and
	 * unregistering the receiver.
	 */
	private Context context;

	private LinearLayout actionbarReturnLinearLayout;// 返回
	// 发布
	private LinearLayout publishLinearLayout;
	/**
	 * Filled with the current date in onCreate; on publish its text becomes newsDate, and empty
	 * text or the text "null" stops the publish.
	 */
	private TextView publishTimeTextView;
	/**
	 * On publish the trimmed title must be 8 to 25 characters long.
	 */
	private EditText publishTitleEditText;
	/**
	 * Every change runs the text through stringFilter, so only letters, digits, underscore and CJK
	 * characters stay in this field.
	 */
	private EditText publishsourceEditText;
	/**
	 * The trimmed link is stored on publish but is sent to the server only when it is not empty.
	 */
	private EditText publishOriginalLinkEditText;
	/**
	 * Turned into publishWaterMark as "1" when checked and "0" otherwise.
	 */
	private CheckBox publishWatermarkCheckBox;
	private LinearLayout publishClassificationLinearLayout;
	private TextView publishClassificationTextView;
	/**
	 * Shows the name of the category that arrived last through the updtae_star_plan_edit_news_type
	 * broadcast.
	 */
	private TextView publishselectClassificationTextView;
	/**
	 * The trimmed content must be at least 30 characters long for a publish to start.
	 */
	private EditText publishcontentEditText;
	private LinearLayout publishPhotoAddLinearLayout;
	/**
	 * Visible only while the displayed photo list is empty; each photo list refresh updates it.
	 */
	private LinearLayout publishPhotoTipLinearLayout;
	private HorizontalListView horizontalListView;
	/**
	 * Overlay shown before every dialog; each call in this file passes View.VISIBLE.
	 */
	private LinearLayout transparentLinearLayout;

	// 发布新闻选择相册dialog
	private MainPlanStarEditNewsPublishPhotoDialog mainPlanStarEditNewsPublishPhotoDialog;
	// 发布新闻完成dialog
	private MainPlanStarEditNewsPublishFinishDialog mainPlanStarEditNewsPublishFinishDialog;
	// 发布新闻失败dialog
	private MainPlanStarEditNewsPublishFailDialog mainPlanStarEditNewsPublishFailDialog;
	// 发布新闻进行中dialog
	private MainPlanStarEditNewsPublishIngDialog mainPlanStarEditNewsPublishIngDialog;

	// 发布新闻内容类别选择dialog
	private MainPlanStarEditNewsPublishClassificationDialog mainPlanStarEditNewsPublishClassificationDialog;

	// 相册相关
	public static final int REQUEST_CAPTURE_IMAGE = 1001;
	/**
	 * Matched in onActivityResult: REQUEST_CAPTURE_IMAGE reads cameraFilePath and REQUEST_CHOOSE
	 * reads the returned intent.
	 */
	public static final int REQUEST_CHOOSE = 1002;

	/**
	 * Screen metrics are read once in onCreate from the default display.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * Last path resolved in onActivityResult, whether from the camera, a gallery Uri or a saved
	 * bitmap.
	 */
	private String photoPath;

	/**
	 * Must be set through setCameraPhtoPath before a REQUEST_CAPTURE_IMAGE result arrives; if it
	 * is null, that result is ignored.
	 */
	private String cameraFilePath;

	// 更新编辑新闻图片
	public static final int UPDATE_PLAN_EDIT_NEWS_PHOTO = 1018;

	/**
	 * Built over publishPhotoItemArrayList, so lists that clear and refill that same instance stay
	 * in step with it.
	 */
	private MainPlanStarEditNewsPublishHorizontalListAdapter mainPlanStarEditNewsPublishHorizontalListAdapter;
	// 当前上传相册的索引
	private int currentPhotoIndex = 0;
	/**
	 * Photos shown in the horizontal list and uploaded in this order. It is only cleared and
	 * refilled from publishPhotoItemArrayListTemp, never reassigned, so the adapter keeps the same
	 * list object.
	 */
	private ArrayList<String> publishPhotoItemArrayList = new ArrayList<String>();
	/**
	 * Staging list that activity results and broadcasts add to; nothing shows until
	 * UPDATE_PLAN_EDIT_NEWS_PHOTO copies it into publishPhotoItemArrayList.
	 */
	private ArrayList<String> publishPhotoItemArrayListTemp = new ArrayList<String>();
	/**
	 * One "id||middle_pic" entry per uploaded photo, in upload order. Upload threads add to it one
	 * at a time, since each upload starts only after the previous one's message is handled. It is
	 * cleared before each publish.
	 */
	private ArrayList<String> publishPhotoParamArrayList = new ArrayList<String>();

	/**
	 * Upload threads send their results here instead of touching views; every message goes to
	 * doHandlerStuff.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * Read from the "starid" extra in onCreate; stays 0 when the intent has no extras.
	 */
	private int starid;// 明星ID
	private String newsDate;// 新闻日期
	/**
	 * Null until a category broadcast arrives; while it is null, publish shows a toast instead of
	 * uploading.
	 */
	private String newsType;// 新闻类别
	private String newsName;// 新闻类别名称
	/**
	 * These form values are copied into fields during publish validation and read back when the
	 * data upload starts.
	 */
	private String publishTitle;// 新闻标题
	private String publishText;// 新闻内容
	private String publishsource;// 来源	
	private String publishOriginalLink;// 原文链接
	/**
	 * "1" or "0", from the watermark checkbox at publish time.
	 */
	private String publishWaterMark;// 是否加水印 	

	/**
	 * Message codes for the upload chain; their arg1 values are numeric codes that are only
	 * logged, apart from the 1104 check in the photo-failure case.
	 */
	public static final int UPLOAD_EDIT_NEWS_ALL_PHOTO_FINISH = 10070;// 提交编辑所有新闻图片完成
	public static final int UPLOAD_EDIT_NEWS_PHOTO_FINISH = 10071;// 提交编辑单个新闻图片完成
	public static final int UPLOAD_EDIT_NEWS_PHOTO_FAIL = 10072;// 提交编辑单个新闻图片失败
	public static final int UPLOAD_EDIT_NEWS_FINISH = 10073;// 提交编辑新闻数据完成
	public static final int UPLOAD_EDIT_NEWS_FAIL = 10074;// 提交编辑新闻数据失败

	/**
	 * Set true just before the first photo upload; reset by each failure case and by the final
	 * success case. onKeyDown reads it to block the back key.
	 */
	private boolean onPublish;// 是否正在发布

	/**
	 * Runs each handler message on the handler's thread. The UPDATE case refreshes the photo list,
	 * the photo cases drive the one-by-one upload chain, and the news cases end the publish with a
	 * dialog.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		case UPDATE_PLAN_EDIT_NEWS_PHOTO:
			//更新编辑新闻图片
			Logger.LOG(TAG, ">>>>>>>=====更新编辑新闻图片>>>>>>>");
			// Clears and refills the list in place rather than replacing it, so the adapter's
			// reference stays valid.
			if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
				publishPhotoItemArrayList.clear();
			}
			for(int i = 0; i < publishPhotoItemArrayListTemp.size(); i++){
				publishPhotoItemArrayList.add(publishPhotoItemArrayListTemp.get(i));
			}
			// With one or more photos the tip hides; with none it shows again.
			if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
				publishPhotoTipLinearLayout.setVisibility(View.INVISIBLE);
			}else{
				publishPhotoTipLinearLayout.setVisibility(View.VISIBLE);
			}
			mainPlanStarEditNewsPublishHorizontalListAdapter.setPublishPhotoItemArrayList(publishPhotoItemArrayList);
			mainPlanStarEditNewsPublishHorizontalListAdapter.notifyDataSetChanged();
			break;
		case UPLOAD_EDIT_NEWS_ALL_PHOTO_FINISH:
			//提交编辑所有新闻图片完成
			Logger.LOG(TAG, ">>>>>>>=====提交编辑所有新闻图片完成>>>>>>>");
			// Joins the params with commas and no trailing comma; for example "7||a.jpg" and
			// "9||b.jpg" give "7||a.jpg,9||b.jpg".
			String images = "";
			for(int i = 0 ; i < publishPhotoParamArrayList.size(); i++){
				String imgParam = publishPhotoParamArrayList.get(i);
				Logger.LOG(TAG, ">>>>>>>=====imageParam ==" + imgParam);
				if(i == publishPhotoParamArrayList.size() - 1){
					images = images + imgParam;
				}else{
					images = images + imgParam + ",";	
				}
			}
			// With no params collected, nothing is posted and only a log line is written.
			if(images != null && !images.equalsIgnoreCase("") && !images.equalsIgnoreCase("null")){
				int starid = MainPlanStarEditNewsPublish.this.starid;
				// newsid and authorid are sent as empty strings; the other values are the fields
				// stored during publish validation.
				String newsid = "" + "";
				String newsType = MainPlanStarEditNewsPublish.this.newsType;
				String title = MainPlanStarEditNewsPublish.this.publishTitle;
				String text = MainPlanStarEditNewsPublish.this.publishText;
				String source = MainPlanStarEditNewsPublish.this.publishsource;
				String original_link = MainPlanStarEditNewsPublish.this.publishOriginalLink;
				String watermark = MainPlanStarEditNewsPublish.this.publishWaterMark;
				String date = MainPlanStarEditNewsPublish.this.newsDate;
				String authorid = "" + "";
				// public_time is the current time in milliseconds as a decimal string, so it
				// differs from the date field taken from the time view.
				long currentTimestamp = System.currentTimeMillis();
				String public_time = currentTimestamp + "";
				Logger.LOG(TAG, ">>>>>>>====starid ==" + starid);
				Logger.LOG(TAG, ">>>>>>>====newsid ==" + newsid);
				Logger.LOG(TAG, ">>>>>>>====newsType ==" + newsType);
				Logger.LOG(TAG, ">>>>>>>====publishTitle ==" + title);
				Logger.LOG(TAG, ">>>>>>>====publishText ==" + text);
				Logger.LOG(TAG, ">>>>>>>====publishsource ==" + source);
				Logger.LOG(TAG, ">>>>>>>====publishOriginalLink ==" + original_link);
				Logger.LOG(TAG, ">>>>>>>====publishWaterMark ==" + watermark);
				Logger.LOG(TAG, ">>>>>>>====newsDate ==" + date);
				Logger.LOG(TAG, ">>>>>>>====authorid ==" + authorid);
				Logger.LOG(TAG, ">>>>>>>====images ==" + images);

				//上传编辑所有新闻图片完成，开始上传编辑新闻数据
				startUploadNewsDataTask(starid, newsid, newsType, title, text, source, original_link, watermark, date, authorid, public_time, images);
			}else{
				Logger.LOG(TAG, ">>>>>>>====images == null>>>>>");
			}
			break;
		case UPLOAD_EDIT_NEWS_PHOTO_FINISH:
			//提交编辑单个新闻图片完成
			Logger.LOG(TAG, ">>>>>>>=====提交编辑单个新闻图片完成>>>>>>>");
			// Moves the upload chain forward. With 3 photos, the first success makes the index 1,
			// which is below 3, so photo 1 uploads next. After the third success the index is 3,
			// so ALL_PHOTO_FINISH is sent.
			currentPhotoIndex++;// 当前上传完成图片加1
			if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
				if (currentPhotoIndex < publishPhotoItemArrayList.size()) {
					// 当前上传完成图片的索引小于图片总数
					startUploadNewsPhotoTask(publishPhotoItemArrayList.get(currentPhotoIndex));
				} else if (currentPhotoIndex >= publishPhotoItemArrayList.size()) {
					// 当前上传完成的图片的索引大于或等于图片总数，说明已全部上传完成。
					handler.sendEmptyMessage(UPLOAD_EDIT_NEWS_ALL_PHOTO_FINISH);
				} else {
					Logger.LOG(TAG, ">>>>>>++++currentPhotoIndex error>>>>>>>");
				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++publishPhotoItemArrayList size <0===>>>>");
			}
			break;
		case UPLOAD_EDIT_NEWS_PHOTO_FAIL:
			//提交编辑单个新闻图片失败
			Logger.LOG(TAG, ">>>>>>>=====提交编辑单个新闻图片失败>>>>>>>");
			// arg1 1104 shows the size-specific message, and any other code shows the general one.
			// No further photos upload after a failure; the next publish clears the params and
			// starts again at index 0.
			if(msg.arg1 == 1104){
				Logger.LOG(TAG, ">>>>>>>=====msg.arg1 == 1104");
				Logger.LOG(TAG, ">>>>>>>=====上传图片尺寸太小，宽度需大于370且高度需大于280");
				// Resetting onPublish lets the back key work again and allows a fresh publish.
				onPublish = false;
				setTransparentBgVisibility(View.VISIBLE);
				mainPlanStarEditNewsPublishIngDialog.dismiss();
				mainPlanStarEditNewsPublishFailDialog.show();
				mainPlanStarEditNewsPublishFailDialog.setFinishTextView(context.getResources().getString(R.string.edit_profile_publish_send_fail_size));
			}else{
				Logger.LOG(TAG, ">>>>>>>=====msg.arg1 ==" + msg.arg1);
				onPublish = false;
				setTransparentBgVisibility(View.VISIBLE);
				mainPlanStarEditNewsPublishIngDialog.dismiss();
				mainPlanStarEditNewsPublishFailDialog.show();
				mainPlanStarEditNewsPublishFailDialog.setFinishTextView(context.getResources().getString(R.string.edit_profile_publish_send_fail));
			}
			break;
		case UPLOAD_EDIT_NEWS_FINISH:
			//提交编辑新闻数据完成
			Logger.LOG(TAG, ">>>>>>>=====提交编辑新闻数据完成>>>>>>>");
			// Sent by UploadNewsDataTask only when the server's ok field equals "1".
			onPublish = false;
			setTransparentBgVisibility(View.VISIBLE);
			mainPlanStarEditNewsPublishIngDialog.dismiss();
			mainPlanStarEditNewsPublishFinishDialog.show();
			break;
		case UPLOAD_EDIT_NEWS_FAIL:
			//提交编辑新闻数据失败
			Logger.LOG(TAG, ">>>>>>>=====提交编辑新闻数据失败>>>>>>>");
			// Sent for a non-"1" ok value, an unparsable response, or any exception in the data
			// thread.
			onPublish = false;
			setTransparentBgVisibility(View.VISIBLE);
			mainPlanStarEditNewsPublishIngDialog.dismiss();
			mainPlanStarEditNewsPublishFailDialog.show();
			mainPlanStarEditNewsPublishFailDialog.setFinishTextView(context.getResources().getString(R.string.edit_profile_publish_send_fail));
			break;
		}
	}

	/**
	 * A static nested class, so it holds no implicit reference to the activity; the base class
	 * passes the activity into handleMessage.
	 */
	private static class myHandler extends WeakReferenceHandler<MainPlanStarEditNewsPublish> {

		public myHandler(MainPlanStarEditNewsPublish activity) {
			super(activity);
		}

		@Override
		public void handleMessage(MainPlanStarEditNewsPublish activity, Message msg) {
			activity.doHandlerStuff(msg);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
		// The window feature request comes before setContentView, because the framework rejects
		// feature requests once content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除title bar
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);// 不随传感器旋转
		setContentView(R.layout.main_fragment_tab_plan_edit_news_publish);
		context = MainPlanStarEditNewsPublish.this;
		IdolApplicationManager.getInstance().addActivity(MainPlanStarEditNewsPublish.this);
		// 获取屏幕密度
		DisplayMetrics dm = new DisplayMetrics();
		// Density and screen size are taken once here from the default display.
		MainPlanStarEditNewsPublish.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = MainPlanStarEditNewsPublish.this.getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = MainPlanStarEditNewsPublish.this.getWindowManager().getDefaultDisplay().getHeight();

		// All five dialogs are built once and reused for each show. The photo and classification
		// builders get the activity twice.
		mainPlanStarEditNewsPublishPhotoDialog = new MainPlanStarEditNewsPublishPhotoDialog.Builder(MainPlanStarEditNewsPublish.this,
				MainPlanStarEditNewsPublish.this).create();
		mainPlanStarEditNewsPublishFinishDialog = new MainPlanStarEditNewsPublishFinishDialog.Builder(MainPlanStarEditNewsPublish.this).create();
		mainPlanStarEditNewsPublishFailDialog = new MainPlanStarEditNewsPublishFailDialog.Builder(MainPlanStarEditNewsPublish.this).create();
		mainPlanStarEditNewsPublishIngDialog = new MainPlanStarEditNewsPublishIngDialog.Builder(MainPlanStarEditNewsPublish.this).create();
		mainPlanStarEditNewsPublishClassificationDialog = new MainPlanStarEditNewsPublishClassificationDialog.Builder(MainPlanStarEditNewsPublish.this,
				MainPlanStarEditNewsPublish.this).create();
		// Reading the extras is guarded; when there are none, starid keeps its default of 0.
		Bundle bundle = null;
		try {
			bundle = getIntent().getExtras();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (bundle != null) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++bundleExtra != null>>>>>>");
			starid = bundle.getInt("starid");
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++bundleExtra == null>>>>>>");
		}
		ArrayList<StarPlanEditNewsType> starPlanEditNewsTypeItemArrayList = StarEditNewsTypeListParamSharedPreference.getInstance()
				.getstarPlanEditNewsTypeItemArrayList(context);
		// When the stored category list is null or empty, four default name/value pairs are saved,
		// with values "1", "4", "5" and "6".
		if (starPlanEditNewsTypeItemArrayList != null && starPlanEditNewsTypeItemArrayList.size() > 0) {
			Logger.LOG(TAG, ">>>>>>++++++starPlanEditNewsTypeItemArrayList ==" + starPlanEditNewsTypeItemArrayList);
		} else {
			Logger.LOG(TAG, ">>>>>>++++++starPlanEditNewsTypeItemArrayList ==null>>>>>>");
			ArrayList<StarPlanEditNewsType> starPlanEditNewsTypeItemArrayListTemp = new ArrayList<StarPlanEditNewsType>();
			starPlanEditNewsTypeItemArrayListTemp.add(new StarPlanEditNewsType("新闻", "1"));
			starPlanEditNewsTypeItemArrayListTemp.add(new StarPlanEditNewsType("美文", "4"));
			starPlanEditNewsTypeItemArrayListTemp.add(new StarPlanEditNewsType("分享", "5"));
			starPlanEditNewsTypeItemArrayListTemp.add(new StarPlanEditNewsType("盘点", "6"));
			StarEditNewsTypeListParamSharedPreference.getInstance().setstarPlanEditNewsTypeItemArrayList(context, starPlanEditNewsTypeItemArrayListTemp);
		}
		actionbarReturnLinearLayout = (LinearLayout) this.findViewById(R.id.ll_actionbar_return);
		publishLinearLayout = (LinearLayout) this.findViewById(R.id.ll_publish);
		publishTimeTextView = (TextView) this.findViewById(R.id.tv_publish_time);
		publishTitleEditText = (EditText) this.findViewById(R.id.edt_publish_title);
		publishsourceEditText = (EditText) this.findViewById(R.id.edt_publish_source);
		publishOriginalLinkEditText = (EditText) this.findViewById(R.id.edt_publish_original_link);
		publishWatermarkCheckBox = (CheckBox) this.findViewById(R.id.cb_publish_watermark);
		publishClassificationLinearLayout = (LinearLayout) this.findViewById(R.id.ll_publish_classification);
		publishClassificationTextView = (TextView) this.findViewById(R.id.tv_publish_classification);
		publishselectClassificationTextView = (TextView) this.findViewById(R.id.tv_publish_select_classification);
		publishcontentEditText = (EditText) this.findViewById(R.id.edt_publish_content);
		publishPhotoAddLinearLayout = (LinearLayout) this.findViewById(R.id.ll_publish_photo_add);
		publishPhotoTipLinearLayout = (LinearLayout) this.findViewById(R.id.ll_publish_photo_tip);
		horizontalListView = (HorizontalListView) this.findViewById(R.id.horizontalListView);
		transparentLinearLayout = (LinearLayout) this.findViewById(R.id.ll_transparent);
		
		// 出处输入框过滤非法字符内容
		publishsourceEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String content = publishsourceEditText.getText().toString();
				String regEx = content.toString();
				String replacedDes = stringFilter(regEx);
				if (!content.equals(replacedDes)) {
					publishsourceEditText.setText(replacedDes);
					publishsourceEditText.setSelection(replacedDes.length());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// The top-bar return view closes the screen straight away.
		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>actionbarReturnLinearLayout  onClick>>>>");
				MainPlanStarEditNewsPublish.this.finish();
			}
		});
		
		// The category row, its label and the selected-name view all open the same category dialog
		// over the overlay.
		publishClassificationLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++publishClassificationLinearLayout onClick>>>>>>");
				setTransparentBgVisibility(View.VISIBLE);
				//显示新闻类别dialog
				mainPlanStarEditNewsPublishClassificationDialog.show();
			}
		});
		
		publishClassificationTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>publishClassificationTextView onClick>>>>>>");
				setTransparentBgVisibility(View.VISIBLE);
				//显示新闻类别dialog
				mainPlanStarEditNewsPublishClassificationDialog.show();
			}
		});
		
		publishselectClassificationTextView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>publishselectClassificationTextView onClick>>>>>>");
				setTransparentBgVisibility(View.VISIBLE);
				//显示新闻类别dialog
				mainPlanStarEditNewsPublishClassificationDialog.show();
			}
		});
		
		// Checks run in this order: login, phone binding, network, date, title length, category,
		// source, content, then photos. The first check that fails shows a toast or opens another
		// screen, and nothing is uploaded. Only when every check passes does the photo chain
		// start.
		publishLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>++++++++publishLinearLayout  onClick>>>>");
				// Only login state 1 goes on to the form checks; any other value opens the login
				// screen.
				int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
				if(userLoginState == 1){
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
	                //检查是否需要实名验证
	            	boolean needBindphone = IdolUtil.getNeedbindPhone();
	            	Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
	            	if(!needBindphone){
		            	//不需要实名才能进入。
		            	Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
		            	boolean isNetwork = IdolUtil.checkNet(context);
		            	if(isNetwork){
		            		// 有网络
		            		String newsDate = publishTimeTextView.getText().toString();
		            		// Empty text and the literal text "null" (in any case) are both
		            		// treated as no value, here and in the checks below.
		            		if(newsDate != null && !newsDate.equalsIgnoreCase("") && !newsDate.equalsIgnoreCase("null")){							            		
		            			MainPlanStarEditNewsPublish.this.newsDate = newsDate; 
		            			String publishTitle = publishTitleEditText.getText().toString().trim();
		            			if(publishTitle != null && !publishTitle.equalsIgnoreCase("") && !publishTitle.equalsIgnoreCase("null")){
		            				// Trimmed title lengths 1 to 7 get the too-short toast and
		            				// lengths above 25 get the too-long toast. For example, 5
		            				// characters are rejected and 12 are accepted. A length of 0
		            				// was already rejected above.
		            				if((publishTitle.length() > 0 && publishTitle.length() < 8) == true){
		            					Logger.LOG(TAG, ">>>>>>=====publishTitle.length>0======");
		            					UIHelper.ToastMessage(context,context.getResources().getString(R.string.edit_profile_publish_title_min));
		            				}else if(publishTitle.length() > 25 == true){
		            					Logger.LOG(TAG, ">>>>>>=====publishTitle.length>25======");
		            					UIHelper.ToastMessage(context,context.getResources().getString(R.string.edit_profile_publish_title_max));
		            				} else{
		            					Logger.LOG(TAG, ">>>>>>=====publishTitle.length normal======");
		            					if(newsType != null){
		            						String publishsource = publishsourceEditText.getText().toString().trim();
		            						if(publishsource != null && !publishsource.equalsIgnoreCase("") && !publishsource.equalsIgnoreCase("null")){
		            							// The title is stored as soon as the source passes,
		            							// so a later failed check still leaves the new title
		            							// in the field.
		            							MainPlanStarEditNewsPublish.this.publishTitle = publishTitle;
			            						String publishText = publishcontentEditText.getText().toString().trim();
			            						// The content must be non-empty and at least 30
			            						// characters after trimming.
			            						if(publishText != null && !publishText.equalsIgnoreCase("") && !publishText.equalsIgnoreCase("null")){
			            							//正文长度不得小于30字
			            							if(publishText.length() >= 30){
			            								MainPlanStarEditNewsPublish.this.publishText = publishText;
			            								// At least one displayed photo is required, because
			            								// the chain below always starts with element 0.
			            								if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
			            									// The overlay and progress dialog show before any
			            									// thread starts. They close only in the handler's
			            									// failure or finish cases.
			            									setTransparentBgVisibility(View.VISIBLE);
			        										mainPlanStarEditNewsPublishIngDialog.show();
			        										MainPlanStarEditNewsPublish.this.publishsource = publishsource;
				            								MainPlanStarEditNewsPublish.this.publishOriginalLink = publishOriginalLinkEditText.getText().toString().trim();
				            								// The checkbox state is read here, at publish time,
				            								// not when it is toggled.
				            								if(publishWatermarkCheckBox.isChecked()){
				            									publishWaterMark = "1";
				            								}else{
				            									publishWaterMark = "0";
				            								}
				            								//发布前先清空发布新闻照片参数列表
			            									if(publishPhotoParamArrayList != null && publishPhotoParamArrayList.size() > 0){
			            										// Without clearing, ids from an earlier failed
			            										// attempt would be joined into this attempt's
			            										// images.
			            										publishPhotoParamArrayList.clear();
			            									}
				            								// Marks the publish as running and starts from the
				            								// first photo; each later photo is started by the
				            								// handler after a success.
				            								onPublish = true;
				                                            currentPhotoIndex = 0;
				                                            String photoPath = publishPhotoItemArrayList.get(currentPhotoIndex);
				                                            //开始逐个上传编辑新闻相片
				                                            startUploadNewsPhotoTask(photoPath);
					            							} else {
					            								// Shown when the text checks pass but no photo has
					            								// been added.
					            								UIHelper.ToastMessage(context, context.getResources().getString(R.string.edit_profile_publish_photo_empty));
					            							}
			            								
			            							}else{
			            								UIHelper.ToastMessage(context, context.getResources().getString(R.string.edit_profile_publish_text_min));
			            							}
		            							}else{
			            							UIHelper.ToastMessage(context, context.getResources().getString(R.string.edit_profile_publish_text_empty));
				            						}
		            						}else{
		            							UIHelper.ToastMessage(context, context.getResources().getString(R.string.edit_profile_publish_source_empty));
		            						}
		            					}else{
		            						//请选择内容类别
		            						UIHelper.ToastMessage(context, context.getResources().getString(R.string.edit_profile_publish_classification_empty));
		            					}
		            				}
		            			}else{
			            			UIHelper.ToastMessage(context, context.getResources().getString(R.string.edit_profile_publish_title_empty));
			            		}
		            		}else{
		            			UIHelper.ToastMessage(context, context.getResources().getString(R.string.edit_profile_publish_time_empty));
			            	}
		            	}else{
		            		//没有网络
		            		UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
		            	}
	            	}else{
	            		//需要实名才能进入。
	            		Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
	            		//跳转到绑定手机界面
	                	JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
	            	}
				}else{
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					// Not logged in: the login screen opens instead of a check.
					IdolUtil.jumpTouserLogin();
				}
			}
		});

		// Uses the same login and phone-binding gates as publish before opening the photo picker.
		publishPhotoAddLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>publishPhotoAddLinearLayout OnClickListener>>>>");
				int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
				if(userLoginState == 1){
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
	                //检查是否需要实名验证
	            	boolean needBindphone = IdolUtil.getNeedbindPhone();
	            	Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
	            	if(!needBindphone){
		            	//不需要实名才能进入。
		            	Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
		            	choosePicture();
	            	}
	            	else{
	            		//需要实名才能进入。
	            		Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - !needBindphone>>>>");
	            		//跳转到绑定手机界面
	                	JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
	            	}
				}else{
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin();
				}
			}
		});
		// The adapter gets the same list instance that the refresh code later clears and refills.
		mainPlanStarEditNewsPublishHorizontalListAdapter = new MainPlanStarEditNewsPublishHorizontalListAdapter(context, publishPhotoItemArrayList);
		horizontalListView.setAdapter(mainPlanStarEditNewsPublishHorizontalListAdapter);
		// 时间默认为当前日期
		publishTimeTextView.setText(StringUtil.longToDateFormater15(System.currentTimeMillis()));

		// Six actions, all handled by MainReceiver: reset the form, finish, replace the photos,
		// set the category, finish, and add picked photos.
		IntentFilter intentfilter = new IntentFilter();
		intentfilter.addAction("main_plan_star_edit_news_publish_continue");// 编辑发布新闻继续发布
		intentfilter.addAction("main_plan_star_edit_news_publish_finish");// 编辑发布新闻完成发布
		intentfilter.addAction("main_plan_star_edit_news_publish_photo_change");// 编辑发布新闻修改已选择的图片
		intentfilter.addAction("updtae_star_plan_edit_news_type");// 选择编辑新闻内容类别type
		intentfilter.addAction("activity_finish");// activity finish
		intentfilter.addAction("selecte_photo_finish");//多选相册回调
		mainReceiver = new MainReceiver();
		// From API 33 the receiver is registered as not exported. Older versions instead require
		// senders to hold the configured permission, and the null scheduler delivers broadcasts on
		// the main thread.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			MainPlanStarEditNewsPublish.this.registerReceiver(mainReceiver, intentfilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			MainPlanStarEditNewsPublish.this.registerReceiver(mainReceiver, intentfilter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
		}
	}

	/**
	 * Opens the picker with the album name extra. It uses startActivity, not
	 * startActivityForResult, so onActivityResult gets nothing back from it.
	 */
	public void choosePicture() {
		Intent intent = new Intent();
		intent.setClass(MainPlanStarEditNewsPublish.this, PhotoSelectorActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("albumName", "最近照片");
		intent.putExtras(bundle);
		MainPlanStarEditNewsPublish.this.startActivity(intent);
	}

	/**
	 * Starts a new thread for each photo; the handler chain makes sure the next call waits for the
	 * previous result.
	 */
	public void startUploadNewsPhotoTask(String filePath){
		Logger.LOG(MainPlanStarEditNewsPublish.this, ">>>>startUploadNewsPhotoTask>>>>>>>>>>>>>");
		new UploadNewsPhotoTask(filePath).start();
	}

	/**
	 * Takes a snapshot of the form values into a new thread that posts them once.
	 */
	public void startUploadNewsDataTask(int starid, String newsid, String newsType, String title, String text, String source, String original_link, String watermark, String date, String authorid, String public_time, String images){
		Logger.LOG(MainPlanStarEditNewsPublish.this, ">>>>startUploadNewsDataTask>>>>>>>>>>>>>");
		new UploadNewsDataTask(starid, newsid, newsType, title, text, source, original_link, watermark, date, authorid, public_time, images).start();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Unregistering is wrapped in a try block, so a receiver that is no longer registered only
	 * prints a stack trace.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>>>>onDestroy>>>>>>>");
		try {
			if (mainReceiver != null) {
				context.unregisterReceiver(mainReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A thread that keeps its own copy of every news value passed in, so edits to the form after
	 * the publish starts do not change this request.
	 */
	class UploadNewsDataTask extends Thread {
		
		private int starid;
		private String newsid;
		private String newsType;
		private String title;
		private String text;
		private String source;
		private String original_link;
		private String watermark;
		private String date;
		private String authorid;
		private String public_time;
		private String images;
		
		public int getStarid() {
			return starid;
		}
		public void setStarid(int starid) {
			this.starid = starid;
		}
		public String getNewsid() {
			return newsid;
		}
		public String getNewsType() {
			return newsType;
		}
		public void setNewsType(String newsType) {
			this.newsType = newsType;
		}
		public void setNewsid(String newsid) {
			this.newsid = newsid;
		}
		public String getTitle() {
			return title;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public String getText() {
			return text;
		}
		public void setText(String text) {
			this.text = text;
		}
		public String getSource() {
			return source;
		}
		public void setSource(String source) {
			this.source = source;
		}
		public String getOriginal_link() {
			return original_link;
		}
		public void setOriginal_link(String original_link) {
			this.original_link = original_link;
		}
		public String getWatermark() {
			return watermark;
		}
		public void setWatermark(String watermark) {
			this.watermark = watermark;
		}
		public String getDate() {
			return date;
		}
		public void setDate(String date) {
			this.date = date;
		}
		public String getAuthorid() {
			return authorid;
		}
		public void setAuthorid(String authorid) {
			this.authorid = authorid;
		}
		public String getPublic_time() {
			return public_time;
		}
		public void setPublic_time(String public_time) {
			this.public_time = public_time;
		}
		public String getImages() {
			return images;
		}
		public void setImages(String images) {
			this.images = images;
		}
		public UploadNewsDataTask(int starid, String newsid, String newsType,
				String title, String text, String source, String original_link,
				String watermark, String date, String authorid,
				String public_time, String images) {
			super();
			this.starid = starid;
			this.newsid = newsid;
			this.newsType = newsType;
			this.title = title;
			this.text = text;
			this.source = source;
			this.original_link = original_link;
			this.watermark = watermark;
			this.date = date;
			this.authorid = authorid;
			this.public_time = public_time;
			this.images = images;
		}

		/**
		 * Builds the form params, leaving out type when it is null and original_link when it is
		 * empty. It then posts them and turns the response into exactly one finish or fail
		 * message.
		 */
		@Override
		public void run() {
			super.run();
			try {
				Map<String,String> params = new HashMap<String,String>();
				params.put("starid", (starid + ""));
				params.put("newsid", newsid);
				if(newsType != null){
					Logger.LOG(TAG, ">>>>>>++++++newsType !=null>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++newsType ==" + newsType);
					params.put("type", newsType);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++newsType ==null>>>>>>");
				}

				params.put("title", title);
				params.put("text", text);
				params.put("source", source);
					// TextUtils.isEmpty also returns true for null, so this one check covers both.
					if(original_link != null && !TextUtils.isEmpty(original_link)){
						params.put("original_link", original_link);
				}
					
				params.put("watermark", watermark);
				params.put("date", date);
				params.put("authorid", authorid);
				params.put("public_time", public_time);
				params.put("images", images);
				
				
				String response = HttpUtility.getInstance().executeNormalTask(HttpMethod.Post, "http://api.starnews.example/api_mobile.php?action=update_admin_news", params);
				Logger.LOG(TAG, ">>>>>>>>>>>>++++++response ==" + response);
				Gson gson = new Gson();
				NormalResponse editNewsResponse = null;
				try{
					// A parse error is caught here and leaves the response null, which leads to
					// failure code 1402.
					editNewsResponse = gson.fromJson(response, NormalResponse.class);
				}catch(Exception e){
					e.printStackTrace();
				}
				if(editNewsResponse != null){
					// Success needs a non-null ok field equal to "1", ignoring case; any other
					// value counts as a failure.
					if(editNewsResponse.getOk() != null  && editNewsResponse.getOk().equalsIgnoreCase("1")){
						Message msg1 = Message.obtain();
						msg1.what = UPLOAD_EDIT_NEWS_FINISH;
						msg1.arg1 = 1400;
						handler.sendMessage(msg1);
					}else{
						Message msg1 = Message.obtain();
						msg1.what = UPLOAD_EDIT_NEWS_FAIL;
						msg1.arg1 = 1401;
						handler.sendMessage(msg1);
					}
				}else{
					Message msg1 = Message.obtain();
					msg1.what = UPLOAD_EDIT_NEWS_FAIL;
					msg1.arg1 = 1402;
					handler.sendMessage(msg1);
				}
			} catch (Exception e) {
				// Any exception from the request or the param building becomes a failure message,
				// so the progress dialog is always closed.
				e.printStackTrace();
				Message msg1 = Message.obtain();
				msg1.what = UPLOAD_EDIT_NEWS_FAIL;
				msg1.arg1 = 1403;
				handler.sendMessage(msg1);
			}
		}
	}
	
	/**
	 * Uploads a single photo file and sends one finish or fail message for it.
	 */
	class UploadNewsPhotoTask extends Thread {
		
		private String photoPath;
		
		public String getPhotoPath() {
			return photoPath;
		}
		public void setPhotoPath(String photoPath) {
			this.photoPath = photoPath;
		}
		public UploadNewsPhotoTask(String photoPath) {
			super();
			this.photoPath = photoPath;
		}
		@Override
		public void run() {
			super.run();
			try {
				// The measured values are only logged; they are not sent and not checked here.
				int photoWidth = ThumbnailUtil.getInstance().getBitmapWidth(photoPath);
				int photoHeight = ThumbnailUtil.getInstance().getBitmapWidth(photoPath);
				Logger.LOG(TAG, ">>>>>>>>>>>++++++photoWidth ==" + photoWidth);
				Logger.LOG(TAG, ">>>>>>>>>++++++photoHeight ==" + photoHeight);
					// Each upload sends the star id, type "news", and the file under the form
					// field "img".
					Map<String,String> params = new HashMap<String,String>();
					params.put("starid", (MainPlanStarEditNewsPublish.this.starid + ""));
					params.put("type", "news");
					// The progress callbacks only write logs; the UI gets no progress updates.
					String response = HttpUtility.getInstance().executeUploadTask("https://img.starnews.example/image_up_oss_news.php", params, photoPath, "img", new FileUploaderHttpHelper.ProgressListener() {
						
						@Override
						public void transferred(long transferedData, long totalTransferedData) {
							Logger.LOG(TAG, ">>>>++++++正在上传... transferedData ==" + transferedData);
							Logger.LOG(TAG, ">>>>++++++正在上传... totalTransferedData ==" + totalTransferedData);
						}
						@Override
						public void waitServerResponse() {
							Logger.LOG(TAG, ">>>>++++++等待服务器反馈...>>>>");
						}
						@Override
						public void completed() {
							Logger.LOG(TAG, ">>>>++++++上传完成>>>>");
						}
					});
					Logger.LOG(TAG, ">>>UploadNewsPhotoTask response ==" + response);
					Gson gson = new Gson();
					// A parse error here is caught by the outer catch and becomes failure code
					// 1105.
					StarPlanEditNewsPhotoPublishResponse starPlanEditNewsPhotoPublishResponse = gson.fromJson(response, StarPlanEditNewsPhotoPublishResponse.class);
					if(starPlanEditNewsPhotoPublishResponse != null){
						// A response without img_url counts as a failed upload, even when it
						// includes an id.
						if(starPlanEditNewsPhotoPublishResponse.getImg_url() != null){
							String id = starPlanEditNewsPhotoPublishResponse.get_id();
							ImgItem img_url = starPlanEditNewsPhotoPublishResponse.getImg_url();
							Logger.LOG(TAG, ">>>>>>>photoId ==" + id);
							Logger.LOG(TAG, ">>>>>>>imgItem ==" + img_url.getMiddle_pic());
							// Stores the id and the middle-size URL joined by "||". For example,
							// id "42" with "m.jpg" gives "42||m.jpg", which is later joined with
							// commas.
							String photoParam = id + "||" + img_url.getMiddle_pic();
							publishPhotoParamArrayList.add(photoParam);
							Message msg1 = Message.obtain();
							msg1.what = UPLOAD_EDIT_NEWS_PHOTO_FINISH;
							msg1.arg1 = 1101;
							handler.sendMessage(msg1);
						}else{
							Message msg1 = Message.obtain();
							msg1.what = UPLOAD_EDIT_NEWS_PHOTO_FAIL;
							msg1.arg1 = 1102;
							handler.sendMessage(msg1);
						}
					}else{
						Message msg1 = Message.obtain();
						msg1.what = UPLOAD_EDIT_NEWS_PHOTO_FAIL;
						msg1.arg1 = 1103;
						handler.sendMessage(msg1);
					}

			} catch (Exception e) {
				e.printStackTrace();
				Message msg1 = Message.obtain();
				msg1.what = UPLOAD_EDIT_NEWS_PHOTO_FAIL;
				msg1.arg1 = 1105;
				handler.sendMessage(msg1);
			}
		}
	}


	/**
	 * Both request codes append a usable path to the staging list and then ask the handler to
	 * refresh what is shown.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// 调用相机拍照
		case REQUEST_CAPTURE_IMAGE:
			if (resultCode == RESULT_OK) {
				// With no camera path set, the capture result is dropped and the list does not
				// refresh.
				if (cameraFilePath != null) {
					photoPath = cameraFilePath;
					Logger.LOG(TAG, ">>>>photoPath ==" + photoPath);
					// 成功获取图片
					if (photoPath != null && !photoPath.equalsIgnoreCase("") && !photoPath.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>>>++++++++++++++photoPath != null>>>>>>");
						publishPhotoItemArrayListTemp.add(photoPath);
					} else {
						Logger.LOG(TAG, ">>>>>>>>++++++++++++++photoPath == null>>>>>>");
					}
					// The refresh is sent even when the path was unusable; it then only redraws
					// the existing photos.
					handler.sendEmptyMessage(UPDATE_PLAN_EDIT_NEWS_PHOTO);

				}

			}
			break;
			// 调用图库
		case REQUEST_CHOOSE:
			if (resultCode == RESULT_OK) {
				if (data != null) {
					final Uri selectedImage = data.getData();
					if (selectedImage != null) {
						// A returned Uri is turned into a file path; when there is no Uri, a
						// "data" bitmap extra is tried below.
						photoPath = UriToFilePathUtil.getInstance().convertUriToFilePath(context, selectedImage);
						Logger.LOG(TAG, ">>>>photoPath ==" + photoPath);
						// 成功获取图片
						if (photoPath != null && !photoPath.equalsIgnoreCase("") && !photoPath.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>>>++++++++++photoPath != null>>>>>>");
							publishPhotoItemArrayListTemp.add(photoPath);
						} else {
							Logger.LOG(TAG, ">>>>>>>>++++++++++photoPath == null>>>>>>");
						}
						handler.sendEmptyMessage(UPDATE_PLAN_EDIT_NEWS_PHOTO);
					} else {
						Bundle bundle = data.getExtras();
						if (bundle != null) {
							final Bitmap bmp = bundle.getParcelable("data");
							if (bmp != null) {
								// The bitmap is saved under a randomly numbered name in the edit
								// folder, and the saved path is used like any other photo path.
								photoPath = BitmapUtil.getInstance(context).saveBitmap("edit_photo_" + RandomNumUtil.random7(),
										IdolGlobalConfig.USER_EDIT_FILE_PATH, bmp);
								Logger.LOG(TAG, ">>>>photoPath ==" + photoPath);
								// 成功获取图片
								if (photoPath != null && !photoPath.equalsIgnoreCase("") && !photoPath.equalsIgnoreCase("null")) {
									Logger.LOG(TAG, ">>>>>>>>++++++photoPath != null>>>>>>");
									publishPhotoItemArrayListTemp.add(photoPath);
								} else {
									Logger.LOG(TAG, ">>>>>>>>++++++photoPath == null>>>>>>");
								}
								handler.sendEmptyMessage(UPDATE_PLAN_EDIT_NEWS_PHOTO);
							}
						}
					}
				} else {
					Logger.LOG(TAG, ">>>>图库 data == null>>>>");
				}
			}
			break;
		}
	}

	// 设置透明bg显示状态
	public void setTransparentBgVisibility(int visibility) {
		transparentLinearLayout.setVisibility(visibility);
	}

	// 设置相机拍照路径
	public void setCameraPhtoPath(String path) {
		// Called before a capture result is expected; REQUEST_CAPTURE_IMAGE uses this path as the
		// photo.
		this.cameraFilePath = path;
	}
	
	/**
	 * 只允许字母、数字、下划线和汉字
	 */
	public static String stringFilter(String str) throws PatternSyntaxException {
		// Matches any character that is not an ASCII letter, digit, underscore or a CJK character
		// in U+4E00..U+9FA5, and removes it. Spaces are removed too. An invalid pattern would
		// throw PatternSyntaxException, which is declared here.
		String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5_]";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(str);
		return m.replaceAll("").trim();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While onPublish is true, back shows a toast and consumes the key; otherwise the default
		// back handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Logger.LOG(TAG, ">>>>>===onPublish" + onPublish);
			if(!onPublish){
				return super.onKeyDown(keyCode, event);
			}else{
				//发布新闻中，不能返回。
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.edit_profile_publish_send_ing));
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	/**
	 * Handles the six actions from the filter, matching on exact action strings. Only
	 * selecte_photo_finish is compared ignoring case.
	 */
	class MainReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("main_plan_star_edit_news_publish_continue")) {
				//编辑发布新闻继续发布
				Logger.LOG(TAG, ">>>>++++++MainDetailReceiver 编辑-继续发布>>>>");
				// Continue clears the title, source, content and staging list. Copying the
				// now-empty staging list empties the displayed photos and shows the tip. The date,
				// category, link and watermark are kept.
				publishTitleEditText.setText("");
				publishsourceEditText.setText("");
				publishcontentEditText.setText("");
				publishPhotoItemArrayListTemp.clear();
				if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
					publishPhotoItemArrayList.clear();
				}
				for(int i = 0; i < publishPhotoItemArrayListTemp.size(); i++){
					publishPhotoItemArrayList.add(publishPhotoItemArrayListTemp.get(i));
				}
				if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
					publishPhotoTipLinearLayout.setVisibility(View.INVISIBLE);
				}else{
					publishPhotoTipLinearLayout.setVisibility(View.VISIBLE);
				}
				mainPlanStarEditNewsPublishHorizontalListAdapter.setPublishPhotoItemArrayList(publishPhotoItemArrayList);
				mainPlanStarEditNewsPublishHorizontalListAdapter.notifyDataSetChanged();
			  }else if(intent.getAction().equals("main_plan_star_edit_news_publish_finish")){
				//编辑发布新闻完成发布
				Logger.LOG(TAG, ">>>>++++++MainDetailReceiver 编辑-完成发布>>>>");
				MainPlanStarEditNewsPublish.this.finish();
			}else if(intent.getAction().equals("main_plan_star_edit_news_publish_photo_change")){
				//编辑发布新闻修改已选择的图片
				Logger.LOG(TAG, ">>>>++++++MainDetailReceiver 编辑-修改已选择的图片>>>>");
				Bundle bundle = intent.getExtras();
				// Replaces the staging list with the "galleryurlList" extra, then rebuilds the
				// displayed list from it.
				publishPhotoItemArrayListTemp = bundle.getStringArrayList("galleryurlList"); 
				if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
					publishPhotoItemArrayList.clear();
				}
				for(int i = 0; i < publishPhotoItemArrayListTemp.size(); i++){
					publishPhotoItemArrayList.add(publishPhotoItemArrayListTemp.get(i));
				}
				if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
					publishPhotoTipLinearLayout.setVisibility(View.INVISIBLE);
				}else{
					publishPhotoTipLinearLayout.setVisibility(View.VISIBLE);
				}
				mainPlanStarEditNewsPublishHorizontalListAdapter.setPublishPhotoItemArrayList(publishPhotoItemArrayList);
				mainPlanStarEditNewsPublishHorizontalListAdapter.notifyDataSetChanged();
			}else if(intent.getAction().equals("updtae_star_plan_edit_news_type")){
				Logger.LOG(TAG, ">>>>++++++MainDetailReceiver updtae_star_plan_edit_news_type>>>>");
				Bundle bundle = intent.getExtras();
				// The parcel must have a name; then its name is shown and its value becomes
				// newsType for the next publish.
				StarPlanEditNewsType starPlanEditNewsType = bundle.getParcelable("starPlanEditNewsType");
				if(starPlanEditNewsType != null && starPlanEditNewsType.getName() != null){
					Logger.LOG(TAG, ">>>>++++++MainDetailReceiver starPlanEditNewsType ==" + starPlanEditNewsType);
					newsName = starPlanEditNewsType.getName();
					newsType = starPlanEditNewsType.getValue();
					Logger.LOG(TAG, ">>>>++++++MainDetailReceiver newsName ==" + newsName);
					Logger.LOG(TAG, ">>>>++++++MainDetailReceiver newsType ==" + newsType);
					publishselectClassificationTextView.setText(newsName);
				}else{
					Logger.LOG(TAG, ">>>>++++++++++++MainDetailReceiver starPlanEditNewsType ==null>>>>>>");
				}
			}else if (intent.getAction().equals("activity_finish")) {
				Logger.LOG(TAG, ">>>>++++++++++++MainDetailReceiver activity_finish>>>>");
				MainPlanStarEditNewsPublish.this.finish();
			}else if(intent.getAction().equalsIgnoreCase("selecte_photo_finish")){
			    Bundle bundle = intent.getExtras();
			    ArrayList<PhotoModel> photosChecked = bundle.getParcelableArrayList("photosChecked");
			    if(photosChecked != null){
			    	for (PhotoModel photoModel:photosChecked) {
			    		Logger.LOG(TAG, ">>>>>>++++++++++++图片选择完毕："+photoModel.getOriginalPath());
					    if(!publishPhotoItemArrayListTemp.contains(photoModel.getOriginalPath())){
					    	publishPhotoItemArrayListTemp.add(photoModel.getOriginalPath());
					    }
				    }
			    	// The refresh runs only when the extra held a list.
			    	handler.sendEmptyMessage(UPDATE_PLAN_EDIT_NEWS_PHOTO);
			    }
			}
		}
	}

	/**
	 * Created and registered in onCreate; onDestroy unregisters it only when it is not null.
	 */
	private MainReceiver mainReceiver;

}
