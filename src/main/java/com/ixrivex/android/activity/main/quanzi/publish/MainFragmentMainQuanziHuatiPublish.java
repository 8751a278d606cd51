/*
 * Lets the user compose a post made of an optional title, body text and local photos, then hands
 * it to a background service and closes. Photo paths arrive from a selector broadcast or from
 * onActivityResult and collect in a pending list. A handler message then copies that list into the
 * one the horizontal adapter shows, so each change to the shown photos passes through
 * doHandlerStuff. On publish the input is length-checked, an HTML preview and a Bundle are built,
 * and the route splits on qzid: without it a local feed item is broadcast and
 * PublishMasterFeedService started; with it a finish broadcast goes out and
 * PublishHuatiPhotoService is started. The receiver registered in initView is unregistered in
 * onDestroy.
 */
package com.ixrivex.android.activity.main.quanzi.publish;

import android.Manifest;
import android.app.Activity;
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
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.dialog.GiveupEditeTopicDialog;
import com.ixrivex.android.activity.main.service.PublishHuatiPhotoService;
import com.ixrivex.android.activity.main.service.PublishMasterFeedService;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.UserMasterData;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.ezpermission.EasyPermission;
import com.ixrivex.android.ezpermission.GrantResult;
import com.ixrivex.android.ezpermission.Permission;
import com.ixrivex.android.ezpermission.PermissionRequestListener;
import com.ixrivex.android.gallery.PhotoModel;
import com.ixrivex.android.util.BitmapUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.UriToFilePathUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.HorizontalListView;

import java.util.ArrayList;
import java.util.Map;

public class MainFragmentMainQuanziHuatiPublish extends BaseActivity {
	private final static String TAG = MainFragmentMainQuanziHuatiPublish.class.getName();
	private Context context;
	private LinearLayout returnLinearLayout;
	private TextView quanziNameTextView;
	private LinearLayout publishLinearLayout;
	private EditText titleEditText;
	private EditText contentEditText;
	private LinearLayout addPhotoLinearLayout;
	private HorizontalListView horizontalListView;
	private String title;
	private String qzid;
	/**
	 * The only message code doHandlerStuff acts on; every path that changes the pending photo list
	 * sends it to refresh the shown list.
	 */
	public static final int UPDATE_EDIT_TOPIC_PHOTO = 1018;
	/**
	 * Forwards each message to doHandlerStuff on this activity, so list refreshes run from the
	 * handler's message queue rather than inside the caller.
	 */
	myHandler handler = new myHandler(this);
	/**
	 * Compared in onActivityResult; a result carrying any other request code is passed to super
	 * and otherwise ignored.
	 */
	private static final int REQUEST_CHOOSE = 1002;
	/**
	 * Paths shown by the horizontal adapter; the adapter receives this same instance, which is
	 * refilled in place and never reassigned.
	 */
	private ArrayList<String> publishPhotoItemArrayList = new ArrayList<String>();
	/**
	 * Pending photo paths, edited by the receiver and onActivityResult; two of the three add
	 * routes skip a path that is already present.
	 */
	private ArrayList<String> publishPhotoItemArrayListTemp = new ArrayList<String>();
	private TextView dongtaiTitleTextView;
	private LinearLayout quanziLinearLayout;
	private RelativeLayout mDeleteRelativeLayout;
	private TextView mDeleteTitle;
	private RelativeLayout mAddRelativeLayout;
	private TextView mAddTitle;
	private LinearLayout transparentLinearLayout;
	private MainFragmentMainQuanziHuatiPublishHorizontalListAdapter mainFragmentMainQuanziHuatiPublishHorizontalListAdapter;
	private String photoPath;
	private String text;
	private String titleString;
	/**
	 * Registered at the end of initView and unregistered in onDestroy.
	 */
	private MainFragmentMainQuanziTopicPublishReceiver receiver;

	/**
	 * Syncs the shown list to the pending one by clearing it, copying every pending path in order,
	 * re-setting it on the adapter and notifying. For example pending [a, b] with shown [a] gives
	 * shown [a, b]; removing b from pending and resending leaves shown [a].
	 */
	public void doHandlerStuff(Message msg){
		if (msg.what == UPDATE_EDIT_TOPIC_PHOTO) {
			 Logger.LOG(TAG, ">>>>>>>=====更新编辑话题图片>>>>>>>");
			if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
				publishPhotoItemArrayList.clear();
			}
			
			for(int i = 0; i<publishPhotoItemArrayListTemp.size(); i++){
				publishPhotoItemArrayList.add(publishPhotoItemArrayListTemp.get(i));
			}
			
			// Passing the same list again keeps the adapter pointing at the refilled instance
			// before it redraws.
			mainFragmentMainQuanziHuatiPublishHorizontalListAdapter.setPublishPhotoItemArrayList(publishPhotoItemArrayList);
			mainFragmentMainQuanziHuatiPublishHorizontalListAdapter.notifyDataSetChanged();
			
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call has to stay ahead
		// of it.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		// Orientation is fixed and ignores the device sensor.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		context = MainFragmentMainQuanziHuatiPublish.this;
		setContentView(R.layout.main_fragment_main_quanzi_huati_publish);
		// initView also registers the broadcast receiver, so it runs once per creation to pair
		// with the unregister in onDestroy.
		initView();
	}
	
	/**
	 * Binds views, reads the title and qzid extras that choose the header and later the publish
	 * route, wires each click handler, attaches the photo adapter and registers the receiver.
	 */
	private void initView(){
		returnLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_return);
		quanziNameTextView = (TextView)findViewById(R.id.tv_quanzi_name);
		publishLinearLayout = (LinearLayout)findViewById(R.id.ll_publish);
		titleEditText = (EditText)findViewById(R.id.edt_publish_title);
		contentEditText = (EditText)findViewById(R.id.edt_publish_content);
		addPhotoLinearLayout = (LinearLayout)findViewById(R.id.ll_publish_photo_add);
		mDeleteTitle = (TextView) findViewById(R.id.tv_delete_title);
		mDeleteRelativeLayout = (RelativeLayout) findViewById(R.id.ll_publish_time_title);
		mAddTitle = (TextView) findViewById(R.id.tv_add_title);
		mAddRelativeLayout = (RelativeLayout) findViewById(R.id.rl_add_title);
		horizontalListView = (HorizontalListView)findViewById(R.id.horizontalListView);
		transparentLinearLayout = (LinearLayout)findViewById(R.id.ll_transparent);
		dongtaiTitleTextView = (TextView)findViewById(R.id.tv_dongtai_title);
		quanziLinearLayout = (LinearLayout)findViewById(R.id.ll_qunazi_title);
		
		Bundle bundleExtra = null;
		// Extras are read defensively; on an exception the bundle stays null and header visibility
		// is left as the layout defines it.
		try {
			bundleExtra = getIntent().getExtras();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (bundleExtra != null) {
			 Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>");
			title = bundleExtra.getString("title");
			quanziNameTextView.setText(""+title);
			qzid = bundleExtra.getString("qzid");
			
			// Both extras are needed for the header row; if either is empty the plain title text
			// is shown instead, so qzid present with an empty title still shows the plain text.
			if (TextUtils.isEmpty(title) || TextUtils.isEmpty(qzid)){
				dongtaiTitleTextView.setVisibility(View.VISIBLE);
				quanziLinearLayout.setVisibility(View.INVISIBLE);
				
			}else{
				dongtaiTitleTextView.setVisibility(View.INVISIBLE);
				quanziLinearLayout.setVisibility(View.VISIBLE);
				
			}
			
		}else{
			 Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>");
		}
		
		returnLinearLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//返回按钮,点击弹出dialog
			 	final GiveupEditeTopicDialog giveupEditeTopicDialog = new GiveupEditeTopicDialog.Builder(MainFragmentMainQuanziHuatiPublish.this, context).create();
			 	// The dialog's from code uses the same title-and-qzid test as the header: 10011
			 	// when both are present, 10010 otherwise.
			 	if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(qzid)) {
			 		giveupEditeTopicDialog.setFrom(10011);
				}else{
					giveupEditeTopicDialog.setFrom(10010);
				}
			 	//判断有无输入内容
				if (TextUtils.isEmpty(titleEditText.getText().toString()) && TextUtils.isEmpty(contentEditText.getText().toString()) ) {
					finish();
					
				}else{
					giveupEditeTopicDialog.show();
				}
				
			}
		});
		
		//标题消失
		mDeleteTitle.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mDeleteRelativeLayout.setVisibility(View.GONE);
				mAddRelativeLayout.setVisibility(View.VISIBLE);
				// Clearing the text matters because publish reads titleEditText, so a hidden title
				// is also treated as empty.
				titleEditText.setText("");
			}
		});
		
		//添加标题
		mAddTitle.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only swaps the rows; the title field keeps whatever text it had.
				mAddRelativeLayout.setVisibility(View.GONE);
				mDeleteRelativeLayout.setVisibility(View.VISIBLE);
			}
		});
		
		//发布按钮
		publishLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Without a network the whole check is skipped and only the error toast shows; the
				// screen stays open.
				if (IdolUtil.checkNet(context)) {	
				
				titleString = titleEditText.getText().toString();
				String content = contentEditText.getText().toString();
				// isEmpty checks untrimmed text while the checks below use trimmed length, so a
				// title of three spaces with no content passes here and then fails the 3-to-25
				// check with length 0.
				if (TextUtils.isEmpty(titleString) && TextUtils.isEmpty(content)) {
					UIHelper.ToastMessage(context, "请填写标题或内容");
					
				}else{
					//标题和内容判断长度
					if (TextUtils.isEmpty(titleString) && !TextUtils.isEmpty(content)) {
						if (content.trim().length() < 3) {
							UIHelper.ToastMessage(context, "内容要两个字以上哦~");
								return;
						}
					//标题有内容，标题长度是3-25个字
					}else if(!TextUtils.isEmpty(titleString) && TextUtils.isEmpty(content)){
						if (titleString.trim().length() < 3 || (titleString.trim().length()) > 25 ) {
							UIHelper.ToastMessage(context, "标题文字在3-25个字之间哦~");
							return;
						}
					//标题和内容都有
					}else{
						int titleLength = titleString.trim().length();
						int contentLength = content.trim().length();

						if ( titleLength > 25) {
							UIHelper.ToastMessage(context, "标题不能超过25个字哦~");
							return;
						}
						if ( contentLength > 5000) {
							UIHelper.ToastMessage(context, "内容不能超过5000个字哦~");
							return;
						}
					}
					
					//判断通过可发布
					text = contentEditText.getText().toString().trim();
					String userName = UserParamSharedPreference.getInstance().getNickName(context);
					// Milliseconds since the epoch, passed in the bundle as publish_time.
					long publish_time = System.currentTimeMillis();
					 Logger.LOG(TAG, ">>>发布的话题标题为："+titleString);
					 Logger.LOG(TAG, ">>>发布的话题内容为："+text);
					 Logger.LOG(TAG, ">>>发布者昵称："+userName);
					 Logger.LOG(TAG, ">>>发布时间："+publish_time);
					 Logger.LOG(TAG, ">>>图片张数："+publishPhotoItemArrayList.size());
					 
					String format_text = "<p>" + text + "</p>";
					
					StringBuilder imageBuilder  = new StringBuilder();
					for (int i = 0; i < publishPhotoItemArrayList.size(); i++) {
						imageBuilder.append("<p>" + "<img src='file://"
								+ publishPhotoItemArrayList.get(i) + "'>" + "</p>");
					}
					String format_image = imageBuilder.toString();
					String style = "<style>"+
							"body{font-size: 16px;color: #555;line-height:1.5em;margin:12px;word-wrap: break-word;word-break:break-word;}img {width:100%;min-height:100px;background-color:#DFDFDF}p{margin-bottom: 16px;}h2 {font-size: 16px;font-weight: bold;padding-top: 8px;}a{color: #eb4181;}"
							+ "</style>";
					String html_text = style+ format_text
							+ format_image;
					
					// This bundle is shared by the broadcast and the service intent on both
					// routes, with the shown photo list put in directly.
					Bundle bundle = new Bundle();
					bundle.putStringArrayList("publishPhotoItemArrayList", publishPhotoItemArrayList);
					bundle.putString("title", titleString);
					bundle.putString("text", text);
					bundle.putString("userName", userName);
					bundle.putLong("publish_time", publish_time);
					
					bundle.putString("qzid", qzid);
					bundle.putString("type", "");
					bundle.putString("html_text", html_text);
					
					 Logger.LOG(TAG, ">>>假发布html_text："+html_text);
					
					// An empty or missing qzid selects the feed route; any non-empty qzid selects
					// the other route.
					if (TextUtils.isEmpty(qzid)) {
						
						// Built from local data only: photos keep their file paths and the author
						// is filled from stored user preferences.
						QuanziHuatiMessage quanziHuatiMessage = new QuanziHuatiMessage();
						quanziHuatiMessage.set_id("-14014");
						quanziHuatiMessage.setTitle(titleString);
						quanziHuatiMessage.setText(text);
						int publishImageNum = publishPhotoItemArrayList.size();
						ImgItemwithId[] images = new ImgItemwithId[publishImageNum];
						for (int i = 0; i < publishPhotoItemArrayList.size(); i++) {
							// The same local path is used for all three image sizes.
							ImgItem imgItem = new ImgItem(publishPhotoItemArrayList.get(i),
									publishPhotoItemArrayList.get(i), publishPhotoItemArrayList.get(i));
							ImgItemwithId imgItemwithId = new ImgItemwithId();
							imgItemwithId.setImg_url(imgItem);
							images[i] = imgItemwithId;
						}
						quanziHuatiMessage.setImages(images);
						
						quanziHuatiMessage.setPublic_time("" + publish_time);
						quanziHuatiMessage.setIstop(0);
						
						UserInfo userInfo = new UserInfo();
						userInfo.set_id(UserParamSharedPreference.getInstance().getUserId(context));
						ImgItem photo = new ImgItem();
						
						photo.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
						photo.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
						photo.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
						
						userInfo.setImage(photo);
						userInfo.setNickname(UserParamSharedPreference.getInstance().getNickName(context));
						userInfo.setVerify(UserParamSharedPreference.getInstance().getVerify(context));
						userInfo.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(context));
						userInfo.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(context));
						userInfo.setScore(UserParamSharedPreference.getInstance().getScore(context));
						userInfo.setLevel(UserParamSharedPreference.getInstance().getLevel(context));
						userInfo.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(context));
						userInfo.setIs_vip(UserParamSharedPreference.getInstance().getUserIsVip(context));
						userInfo.setVip_expire_time(UserParamSharedPreference.getInstance().getUserVipExpireTime(context));

						quanziHuatiMessage.setUserinfo(userInfo);
						
						quanziHuatiMessage.setPublic_time("" + System.currentTimeMillis());
						UserMasterData userMasterData = new UserMasterData(0, quanziHuatiMessage);
						
						//条目类型按图片张数区分
						if (publishImageNum == 0) {
							userMasterData.setItemType(3);
						}else if (publishImageNum == 1) {
							userMasterData.setItemType(2);
						}else if (publishImageNum == 2) {
							userMasterData.setItemType(1);
						}else if (publishImageNum >= 3) {
							userMasterData.setItemType(0);
						}else{
							userMasterData.setItemType(3);
						}
						
						// The feed item travels inside the same bundle, so both the broadcast and
						// the service receive it.
						bundle.putParcelable("userMasterData", userMasterData);
						
						//发布前发数据到动态
						Intent intentUserMasterData = new Intent();
						intentUserMasterData.setAction("main_fragment_master_feed_new");
						intentUserMasterData.putExtras(bundle);
						// The broadcast is sent before the service is started; each intent gets
						// its own copy of the same extras.
						context.sendBroadcast(intentUserMasterData);
						
						Intent intent = new Intent();
						intent.setClass(context, PublishMasterFeedService.class);
						intent.putExtras(bundle);
		                context.startService(intent);
		                
					}else{
						// With a qzid no feed item is built; listeners of the finish action and
						// PublishHuatiPhotoService get only the bundle.
						Intent intent = new Intent();
						intent.setAction("user_publish_topic_finish");
						intent.putExtras(bundle);
						context.sendBroadcast(intent);
						
						Intent intentService = new Intent();
						intentService.setClass(context, PublishHuatiPhotoService.class);
						intentService.putExtras(bundle);
						context.startService(intentService);
					}
					// Reached only after validation succeeds, on either route.
					finish();
				}
				}else{
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});
		
		//跳到相册
		addPhotoLinearLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				choosePicture();
			}
		});
		
		 // The adapter is created with the shown list, which doHandlerStuff later refills.
		 mainFragmentMainQuanziHuatiPublishHorizontalListAdapter = new MainFragmentMainQuanziHuatiPublishHorizontalListAdapter(context, publishPhotoItemArrayList);
		 horizontalListView.setAdapter(mainFragmentMainQuanziHuatiPublishHorizontalListAdapter);
		 
		 IntentFilter filter_dynamic = new IntentFilter();
		 filter_dynamic.addAction("activity_finish");
		 filter_dynamic.addAction("update_publish_topic_photo");
		 filter_dynamic.addAction("selecte_photo_finish");
			receiver = new MainFragmentMainQuanziTopicPublishReceiver();
			// From API 33 a runtime receiver must state whether it is exported; older versions
			// instead require senders to hold the permission named in IdolBroadcastConfig.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				context.registerReceiver(receiver, filter_dynamic, Context.RECEIVER_NOT_EXPORTED);
			} else {
				context.registerReceiver(receiver, filter_dynamic, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
			}
	}
	/**
	 * Handles three actions: finishing the screen, removing one pending photo, and merging a batch
	 * of selected photos; both photo actions end by posting UPDATE_EDIT_TOPIC_PHOTO.
	 */
	class MainFragmentMainQuanziTopicPublishReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("activity_finish")) {
				Logger.LOG(TAG, ">>>>MainDetailReceiver  activity_finish>>>>");
				finish();
			}else if (intent.getAction().equals("update_publish_topic_photo")) {
				String photo = intent.getStringExtra("photo");
				// Removal matches the path by string equality; an unknown path leaves the list
				// unchanged but still triggers a refresh.
				publishPhotoItemArrayListTemp.remove(photo);
				Logger.LOG(TAG, ">>接受到更新选择的图片广播，移除图片为：>>>>" + photo);
				handler.sendEmptyMessage(MainFragmentMainQuanziHuatiPublish.UPDATE_EDIT_TOPIC_PHOTO);
			}else if (intent.getAction().equalsIgnoreCase("selecte_photo_finish")) {
				ArrayList<PhotoModel> photosChecked = intent.getExtras().getParcelableArrayList("photosChecked");
				if (photosChecked != null) {
					for (PhotoModel photoModel : photosChecked) {
						 Logger.LOG(TAG, "图片选择完毕："+photoModel.getOriginalPath());
						// Only new original paths are appended in selector order, so reselecting a
						// photo already pending adds nothing.
						if(!publishPhotoItemArrayListTemp.contains(photoModel.getOriginalPath())){
							publishPhotoItemArrayListTemp.add(photoModel.getOriginalPath());
						}
					}
					// No refresh is posted when the checked list is missing.
					handler.sendEmptyMessage(UPDATE_EDIT_TOPIC_PHOTO);
				}
				
			}

		}
	}
	/**
	 * Static, so it holds no implicit reference to the activity; it reaches the activity only
	 * through the constructor argument.
	 */
	private static class myHandler extends WeakReferenceHandler<MainFragmentMainQuanziHuatiPublish> {
		public myHandler(MainFragmentMainQuanziHuatiPublish reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainFragmentMainQuanziHuatiPublish reference,Message msg) {
			reference.doHandlerStuff(msg);
		}

	}
	/**
	 * Opens the photo selector directly when the storage group is already granted, otherwise asks
	 * for it first.
	 */
	public void choosePicture(){
		if (EasyPermission.isPermissionGrant(this, Permission.Group.STORAGE)) {

			JumpUtil.jump2PhotoSelector();
		}else{
			initExternalStorageParam();
		}
	}

	/**
	 * Requests the storage group; the selector opens only when both read and write external
	 * storage come back as GRANT, and any other outcome just logs.
	 */
	public void initExternalStorageParam(){
		EasyPermission.with(this).addPermissions(Permission.Group.STORAGE)
				.request(new PermissionRequestListener() {
					@Override
					public void onGrant(Map<String, GrantResult> grantResult) {
						if (grantResult != null) {
							GrantResult readResult = grantResult.get(Manifest.permission.READ_EXTERNAL_STORAGE);
							GrantResult writeResult = grantResult.get(Manifest.permission.WRITE_EXTERNAL_STORAGE);
							if (readResult != null && writeResult != null && readResult == GrantResult.GRANT && writeResult == GrantResult.GRANT){
								JumpUtil.jump2PhotoSelector();
							}else {
								Logs.i("grantRes = null");
							}
						}
					}

					@Override
					public void onCancel(String requestCode) {

					}
				});
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CHOOSE && resultCode == Activity.RESULT_OK) {
			if (data != null) {
                Uri dataUri = data.getData();
                if (dataUri != null) {
					photoPath = UriToFilePathUtil.getInstance().convertUriToFilePath(context, dataUri);
					 Logger.LOG(TAG, ">>>>photoPath =="+photoPath);
					// Empty paths and the literal string "null" are both treated as no path.
					if (photoPath != null && !photoPath.equalsIgnoreCase("") && !photoPath.equalsIgnoreCase("null")) {
						//photoPath不为null
						
						 Logger.LOG(TAG, ">>>>>>>>++++++++++photoPath != null>>>>>>");
						 
						// The suffix test is case-sensitive, so only a lowercase .gif ending is
						// refused.
						if (photoPath.endsWith(".gif")) {
							UIHelper.ToastMessage(context,getResources().getString(R.string.publish_topic_photo_unsupport));
						}else{
							if (!publishPhotoItemArrayListTemp.contains(photoPath)) {
								publishPhotoItemArrayListTemp.add(photoPath);
							}else{
								UIHelper.ToastMessage(context,getResources().getString(R.string.publish_topic_photo_existing));
							}
						}
						
					}else{
						//photoPath为null
						 Logger.LOG(TAG, ">>>>>>>>++++++++++photoPath == null>>>>>>");
					}
					// A refresh is posted even when the path was rejected, which just recopies the
					// unchanged pending list.
					handler.sendEmptyMessage(UPDATE_EDIT_TOPIC_PHOTO);
				} else {
					Bundle bundle = data.getExtras();
					if (bundle != null) {
						Bitmap photoBitmap = bundle.getParcelable("data");
						if (photoBitmap != null) {
							// The bitmap is written to the edit folder under a name built from
							// edit_photo_ and a random number; the returned path is what gets
							// listed.
							photoPath = BitmapUtil.getInstance(context).saveBitmap("edit_photo_"+RandomNumUtil.random7(), IdolGlobalConfig.USER_EDIT_FILE_PATH, photoBitmap);
							 Logger.LOG(TAG, ">>>>photoPath =="+photoPath);
							if (photoPath != null && !photoPath.equalsIgnoreCase("") && !photoPath.equalsIgnoreCase("null")) {
								//photoPath不为null
								Logger.LOG(TAG, ">>>>>>>>++++++photoPath != null>>>>>>");
								// This route adds the path without the duplicate check used for
								// Uri results.
								publishPhotoItemArrayListTemp.add(photoPath);
							}else{
								//photoPath为null
								Logger.LOG(TAG, ">>>>>>>>++++++photoPath == null>>>>>>");
							}
							handler.sendEmptyMessage(UPDATE_EDIT_TOPIC_PHOTO);
						}
					}
				}
			} else {
				Logger.LOG(TAG, ">>>>图库 data == null>>>>");
			}
		}
		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
      
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	final GiveupEditeTopicDialog giveupEditeTopicDialog = new GiveupEditeTopicDialog.Builder(MainFragmentMainQuanziHuatiPublish.this, context).create();
        	if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(qzid)) {
        		giveupEditeTopicDialog.setFrom(10011);
			}else{
				giveupEditeTopicDialog.setFrom(10010);
			}
			 	//判断有无输入内容
				if (TextUtils.isEmpty(titleEditText.getText().toString()) && TextUtils.isEmpty(contentEditText.getText().toString()) ) {
					finish();
				}else{
					giveupEditeTopicDialog.show();
				}
        	return true;
        }
        return super.onKeyDown(keyCode, event);
    }


	/**
	 * Lets other code show or hide the transparent overlay view.
	 */
	public void setTransparentBgVisibility(int visibility){
		transparentLinearLayout.setVisibility(visibility);
	}
	@Override
	public void onResume() {
	    super.onResume();
	   

	}
	public void onPause() {
	    super.onPause();
	  
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>>>>onDestroy>>>>>>>");
		// Unregistering is wrapped so a failure, such as a receiver that is not registered, is
		// printed rather than crashing the teardown.
		try {
			if (receiver != null) {
				context.unregisterReceiver(receiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
