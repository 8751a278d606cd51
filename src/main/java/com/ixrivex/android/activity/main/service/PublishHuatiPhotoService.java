/*
 * Publishes a topic, with optional photos, from a background service: onStart reads the extras,
 * compressBitmap rotates and re-saves each photo on a worker thread, uploadTopicPhoto uploads
 * those files one at a time and collects the returned ids, and commitMessage sends the text plus
 * the comma-joined ids as one REST request. Each worker thread reports back only by posting
 * messages, and doHandlerStuff turns those messages into the next step, a retry, a result
 * broadcast or stopSelf. The three lists, the topic fields and uploadRetry are shared state
 * between the worker threads and the handler. uploadRetry is shared by the photo and content
 * failure paths, so retries used on photos leave fewer for the commit.
 */
package com.ixrivex.android.activity.main.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixrivex.android.apis.PhotoPublishResponse;
import com.ixrivex.android.apis.QuanziEditTopicContentPublishRequest;
import com.ixrivex.android.apis.QuanziEditTopicContentPublishResponse;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.support.file.FileUploaderHttpHelper;
import com.ixrivex.android.support.http.HttpUtility;
import com.ixrivex.android.support.http.error.HttpException;
import com.ixrivex.android.util.BitmapUtil;
import com.ixrivex.android.util.ExifUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.ThumbnailUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs one publish per start request; a new start clears the id and compressed lists but reuses
 * the retry counter and handler.
 */
public class PublishHuatiPhotoService extends Service {
	private final static String TAG = "PublishHuatiPhotoService";

	/**
	 * Message code that shows its bundle's "debug" string as a toast; it is only posted when
	 * IdolGlobalConfig.DEBUG_MAIN_QUANZI_HUATI is on.
	 */
	public final static int  PUBLISH_DEBUG_TIP = 10740;
	
	/**
	 * Posted when the commit request fails; its bundle's int "type" is one of the two FAIL_TYPE
	 * values below and chooses which failure broadcast is sent.
	 */
	public final static int PUBLISH_FAIL_FOR_TOPIC_CONTENT_UPLOAD = 1020;
	public final static int PUBLISH_FAIL_FOR_TOPIC_CONTENT_UPLOAD_FAIL_TYPE_NORMAL = 1;
	public final static int PUBLISH_FAIL_FOR_TOPIC_CONTENT_UPLOAD_FAIL_TYPE_ACCOUNT = 2;
	/**
	 * Posted after a successful commit broadcast; its handler case only stops the service.
	 */
	public final static int PUBLISH_TOPIC_FINISH = 1022;
	
	
	/**
	 * Posted for REST error 10115; its handler calls IdolUtil.jumpTouserMainWelLogin and does not
	 * stop the service.
	 */
	private static final int USER_UN_LOGIN = 17441;
	
	
	
	/**
	 * Application context set in onCreate and used for the broadcasts, the IMEI lookup and
	 * BitmapUtil.
	 */
	private Context context;
	
	
	public final static int UPLOAD_EDIT_TOPIC_PHOTO_SINGLE_FINISH = 1019;//上传单张图片完成
	public final static int UPLOAD_TOPIC_PHOTO_ALL_FINISH = 1021;		//上传所有图片完成
	
	private static final int COMPRESS_PHOTO_FINISH = 1023;		//压缩全部图片完成
	
	public final static int PUBLISH_FAIL_FOR_PHOTO_UPLOAD = 1024;		//发布失败（图片上传失败）
	
	/**
	 * Upper bound on uploadRetry; with 3, a step is tried up to four times: the first failure sets
	 * the counter to 1, the third to 3, and the fourth finds 3 not below 3 and gives up.
	 */
	private static final int UPLOAD_RETRY_TIME = 3;
	
	/**
	 * Retry counter shared by photo and content failures; reset to 0 only when a failure finally
	 * gives up.
	 */
	private int uploadRetry = 0;
	
	
	/**
	 * Topic fields copied from the start intent, so that retries started from the handler can
	 * resend the same values.
	 */
	private String title , text , qzid , type;
	
	/**
	 * Server ids in upload order; it is cleared before a photo retry so that the counts in
	 * SINGLE_FINISH start again from 1.
	 */
	private ArrayList<String> publishPhotoParamArrayList;//上传图片的id的集合
	
	/**
	 * Replaced in onStart by the intent's list; its size is the count that every photo must reach
	 * before the commit.
	 */
	private ArrayList<String> publishPhotoItemArrayList = new ArrayList<String>();//上传图片的路径的集合
	
	/**
	 * Filled by the compression thread in input order; the photo upload reads from this list, both
	 * the first time and on retries.
	 */
	private ArrayList<String> publishPhotoCompressedArrayList = new ArrayList<String>();//上传图片的压缩路径的集合
	
	public PublishHuatiPhotoService(){
		publishPhotoParamArrayList = new ArrayList<String>();
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	/**
	 * Created when the service object is built, so every worker thread posts to this one handler
	 * and never calls doHandlerStuff directly.
	 */
	myHandler handler = new myHandler(this);
	
	/**
	 * Static nested class holding its owner through WeakReferenceHandler and forwarding each
	 * message to doHandlerStuff.
	 */
	private static class myHandler extends WeakReferenceHandler<PublishHuatiPhotoService>{
		
		
		public myHandler(PublishHuatiPhotoService owner) {
			super(owner);
		}
		
		@Override
		public void handleMessage(PublishHuatiPhotoService owner, Message msg) {
			owner.doHandlerStuff(msg);
		}
	
	};

	
	/**
	 * Single dispatcher for every step and outcome; cases that retry call uploadTopicPhoto or
	 * commitMessage again, and cases that finish send a broadcast and call stopSelf.
	 */
	public void doHandlerStuff(Message msg){
		int fail_type;
		
		switch(msg.what)
		{
		case UPLOAD_EDIT_TOPIC_PHOTO_SINGLE_FINISH://上传单张图片完成
			Logger.LOG(TAG, ">>>>>++++++UPLOAD_PHOTO_SINGLE_FINISH>>>>>");
			Logger.LOG(TAG, ">>>>>++++++上传单张图片完成>>>>>");
			
			// Each successful upload adds exactly one id and sends the id count it reached in
			// arg1, so this fires once, when that count equals the number of original photo paths.
			// A partial set never triggers the commit.
			if(msg.arg1 == publishPhotoItemArrayList.size()){
				Logger.LOG(TAG, ">>>>>>++++++所有图片上传成功>>>>>>");
				handler.sendEmptyMessage(UPLOAD_TOPIC_PHOTO_ALL_FINISH);
			}
			break;
		case UPLOAD_TOPIC_PHOTO_ALL_FINISH://上传图片全部完成
			Logger.LOG(TAG, ">>>>>>++++++UPLOAD_PHOTO_ALL_FINISH==");
			Logger.LOG(TAG, ">>>>>>++++++上传所有图片完成==");
			
			
			// Joins the ids with commas and no trailing comma: ids "a", "b", "c" give "a,b,c", and
			// an empty list gives "".
			String images = "";
			for(int i  =0; i < publishPhotoParamArrayList.size();i++){
				if(i == publishPhotoParamArrayList.size()-1){
					images = images + publishPhotoParamArrayList.get(i);
				}
				else{
					images = images + publishPhotoParamArrayList.get(i) + ",";
				}
			}
			
			Logger.LOG(TAG, ">>>>>>++++++所有图片上传完成，图片id==" + images);
			
			// messageid is always sent empty from this service.
			commitMessage(title , text  , images , qzid , "" ,type);
			break;
		case PUBLISH_FAIL_FOR_TOPIC_CONTENT_UPLOAD://上传内容失败
			Logger.LOG(TAG, ">>>>>>++++++PUBLISH_FAIL_FOR_CONTENT_UPLOAD==");
			Logger.LOG(TAG, ">>>>>>++++++话题发布失败（上传话题失败）==");
			
			// A content failure is retried by posting ALL_FINISH again, which rebuilds the id
			// string from the ids already uploaded, so photos are not uploaded again.
			Bundle bundleExtra = msg.getData();
			if(bundleExtra != null){
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>");
				
				// With the counter at 0, three failures in a row each retry; the fourth falls
				// through to the broadcast below.
				if(uploadRetry < UPLOAD_RETRY_TIME){//先重试上传信息
					uploadRetry = uploadRetry + 1;
					Logger.LOG(TAG, ">>>>>>++++++话题发布重试次数==" + uploadRetry);
					handler.sendEmptyMessage(UPLOAD_TOPIC_PHOTO_ALL_FINISH);
					return;
				}
				
				
				// If the bundle has no "type" key, getInt returns 0, which selects the general
				// failure broadcast.
				fail_type = bundleExtra.getInt("type");
				Logger.LOG(TAG, ">>>>>>++++++type==" + fail_type);
				
				// Only REST error 10128 produces the ACCOUNT type, so only that error leads to the
				// not-bind-account broadcast.
				if(fail_type == PUBLISH_FAIL_FOR_TOPIC_CONTENT_UPLOAD_FAIL_TYPE_ACCOUNT){
					Intent intent = new Intent();
					intent.setAction("user_publish_topic_fail_real_not_bind_account");
					context.sendBroadcast(intent);
				}
				else{
					Intent intent = new Intent();
					intent.setAction("user_publish_topic_fail_real");
					context.sendBroadcast(intent);	
				}
				
				// Resets the counter before stopping, so a later start of the same instance gets
				// the full number of retries.
				uploadRetry = 0;
				
				stopSelf();
				Logger.LOG(TAG, ">>>>>>++++++达重试上限，上传话题失败，停止service>>>");
			}else{
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>");
				Intent intent = new Intent();
				intent.setAction("user_publish_topic_fail_real");
				context.sendBroadcast(intent);	
				
				uploadRetry = 0;
				
				stopSelf();
				Logger.LOG(TAG, ">>>>>>++++++达重试上限，上传话题失败，停止service>>>");
			}
			
			break;
		case PUBLISH_FAIL_FOR_PHOTO_UPLOAD:
			Logger.LOG(TAG, ">>>>>++++++PUBLISH_FAIL_FOR_PHOTO_UPLOAD>>>>>");
			Logger.LOG(TAG, ">>>>>++++++话题发布失败（上传图片失败）>>>>>");
			
			// A photo failure retries the whole upload from the first compressed file, not only
			// the file that failed.
			if(uploadRetry < UPLOAD_RETRY_TIME){//先重试上传图片
				uploadRetry = uploadRetry + 1;
				Logger.LOG(TAG, ">>>>>>++++++话题发布重试次数==" + uploadRetry);
				if(publishPhotoCompressedArrayList.size() > 0){
					// Dropping ids from the failed attempt keeps SINGLE_FINISH's arg1 equal to the
					// number of ids from the current attempt.
					publishPhotoParamArrayList.clear();
					uploadTopicPhoto(publishPhotoCompressedArrayList , qzid);
				}
				else{
					Logger.LOG(TAG, ">>>>>>++++++没有图片，直接重试发布话题==");
					commitMessage(title , text  , "" , qzid , "" ,type);
				}
			}else{
				Logger.LOG(TAG, ">>>>>>++++++发布话题最终失败，不再重试==");
				uploadRetry = 0;
				
				Intent intent = new Intent();
				intent.setAction("user_publish_topic_fail_real");
				context.sendBroadcast(intent);
				
				stopSelf();
				Logger.LOG(TAG, ">>>>>>++++++达重试上限，上传图片失败，停止service>>>");
			}
			
			break;
		// Posted by the compression thread once every file is saved, so the upload starts only
		// after the compressed list is complete.
		case COMPRESS_PHOTO_FINISH:
			Logger.LOG(TAG, ">>>>>++++++COMPRESS_PHOTO_FINISH>>>>>");
			Logger.LOG(TAG, ">>>>>++++++压缩全部图片完成，开始上传>>>>>");
			uploadTopicPhoto(publishPhotoCompressedArrayList , qzid);
			break;
		case PUBLISH_TOPIC_FINISH://发布完成
			Logger.LOG(TAG, ">>>>>>++++++发布完成，停止service>>>");
			stopSelf();
			break;
		case USER_UN_LOGIN:

			Logger.LOG(TAG, ">>>>++++++用户未登录>>>>");
			IdolUtil.jumpTouserMainWelLogin();

			break;
			
		// Reads the bundle written by the debug branches in onStart and commitMessage.
		case PUBLISH_DEBUG_TIP:
			Logger.LOG(TAG, ">>>>>>++++++PUBLISH_DEBUG_TIP>>>");
			Bundle bundleDebug = msg.getData();
			if(bundleDebug != null){
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>");
				String debug = bundleDebug.getString("debug");
				Logger.LOG(TAG, ">>>>>>++++++debug==" + debug);
				UIHelper.ToastMessage(IdolApplication.getContext(), debug);
			}
			break;
			
			
		}
	}
	

	@Override
	public void onCreate() {
		super.onCreate();
		Logger.LOG(TAG, ">>>>>++++onCreate>>>>>");
		// Application context is kept rather than the service, so broadcasts go through an object
		// that outlives this service.
		context = getApplicationContext();
	
	}
	
	
	/**
	 * Base Service.onStartCommand calls this method, which is where the publish actually begins.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onStart(Intent intent, int startId) {
		
		Logger.LOG(TAG, ">>>>>++++++onStart>>>>>");
		
		if(intent != null){
			Bundle extras = intent.getExtras();
			if(extras != null){
				String title = extras.getString("title");
				String text = extras.getString("text");
				String qzid = extras.getString("qzid");
				String type = extras.getString("type");
				
				ArrayList<String> publishPhotoItemArrayList = extras.getStringArrayList("publishPhotoItemArrayList");//上传图片的路径的集合
				
				this.title = title;
				this.text = text;
				this.qzid = qzid;
				this.type = type;
				// This replaces the field with the intent's list object, whose size SINGLE_FINISH
				// later compares against.
				this.publishPhotoItemArrayList = publishPhotoItemArrayList;
				
				Logger.LOG(TAG, ">>>>>>>>++++++title ==" + title);
				Logger.LOG(TAG, ">>>>>>>>++++++text ==" + text);
				Logger.LOG(TAG, ">>>>>>>>++++++qzid ==" + qzid);
				Logger.LOG(TAG, ">>>>>>>>++++++publishPhotoItemArrayList.size() ==" + publishPhotoItemArrayList.size());
				
				
				// Clears results from an earlier start so they are not mixed into this publish's
				// id string or upload list.
				if(publishPhotoParamArrayList != null && publishPhotoParamArrayList.size() > 0){
					publishPhotoParamArrayList.clear();
				}
				if(publishPhotoCompressedArrayList != null && publishPhotoCompressedArrayList.size() > 0){
					publishPhotoCompressedArrayList.clear();
				}
				
				// With photos, the chain is compress, upload, commit; with none, the topic is
				// committed at once with an empty images string.
				if(publishPhotoItemArrayList.size() > 0){
					compressBitmap(publishPhotoItemArrayList);
					if(IdolGlobalConfig.DEBUG_MAIN_QUANZI_HUATI){
						Message message = Message.obtain();
						message.what = PUBLISH_DEBUG_TIP;
						Bundle bundle = new Bundle();
						bundle.putString("debug", ">>>>>>++++++有图片，先压缩>>>>>>");
						message.setData(bundle);
						handler.sendMessage(message);
					}
				}
				else{
					commitMessage(title , text , "" , qzid ,"", type);
					if(IdolGlobalConfig.DEBUG_MAIN_QUANZI_HUATI){
						Message message = Message.obtain();
						message.what = PUBLISH_DEBUG_TIP;
						Bundle bundle = new Bundle();
						bundle.putString("debug", ">>>>>>++++++发布的话题没有图片>>>>>>");
						message.setData(bundle);
						handler.sendMessage(message);
					}
				}
				
				
			}
		}
		
		
		
		
		
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		Logger.LOG(TAG, ">>>>>++++++onStartCommand>>>>>");
		
		
		
		
		// Returns the base result; the start work runs in onStart, which the base implementation
		// calls.
		return super.onStartCommand(intent, flags, startId);
	}
	
	/**
	 * Work runs on a new thread so that decoding and re-encoding bitmaps stays off the thread that
	 * delivers handler messages.
	 */
	private void compressBitmap(ArrayList<String> photoPathList){
		new Thread() {
			@Override
			public void run() {
				super.run();
				
				for(int i = 0;i < photoPathList.size();i++){
					Bitmap photoBitmap = null;
					String photoPath = photoPathList.get(i);
					
				
					// ThumbnailUtil is given -1, 720 and 1280 as its size arguments, so the saved
					// file is the scaled thumbnail, not the original.
					photoBitmap = ThumbnailUtil.getInstance().getThumbnail(photoPath, -1, 720, 1280);
					// The EXIF orientation in degrees is read from the original file, because the
					// thumbnail is rotated upright before it is saved.
					int exifRotateDegree = ExifUtil.getOrientation(photoPath).getOrientation();
					
					
					
					
					Logger.LOG(TAG, ">>>>>>++++++photoPath>>>>>" + photoPath);
					Logger.LOG(TAG, ">>>>>>++++++photoBitmap>>>>>" + photoBitmap);
					Logger.LOG(TAG, ">>>>>>++++++exifRotateDegree>>>>>" + exifRotateDegree);
					
					Matrix matrix = new Matrix(); 
					matrix.setRotate(exifRotateDegree); 
					
					// Draws the thumbnail through the rotation matrix with filtering on; for 90 or
					// 270 degrees the width and height swap.
					photoBitmap = Bitmap.createBitmap(photoBitmap, 0, 0,photoBitmap.getWidth(), photoBitmap.getHeight(),matrix, true);
					
					Logger.LOG(TAG, ">>>>>>++++++>>>>>>photoBitmap>>>>>" + photoBitmap);
					
					// Every bitmap goes under the same key "lightwall_photo_".
					IdolApplication.getInstance().getImageLoader().put("lightwall_photo_",photoBitmap);
					
					@SuppressWarnings("deprecation")
					String saveDirPath = IdolGlobalConfig.INTERACTIVE_LIGHTWALL_PUBLISH_PHOTO_PATH;
					
					String tempName = RandomNumUtil.random7();
					
					// Saved at quality 85 under a random seven-character name in the publish photo
					// directory; the returned path is what gets uploaded.
					String photoPathNow = BitmapUtil.getInstance(context).saveBitmap(tempName, saveDirPath ,photoBitmap, 85);
					
					Logger.LOG(TAG, ">>>>>>++++++新图片的路径==" + photoPathNow);
					// Items are added one at a time on this single thread, so the compressed list
					// keeps the order of the input paths.
					publishPhotoCompressedArrayList.add(photoPathNow);
				}
				Logger.LOG(TAG, ">>>>>>+++++得到压缩图片集合大小==" + publishPhotoCompressedArrayList.size()); 
				handler.sendEmptyMessage(COMPRESS_PHOTO_FINISH);
			}
		}.start();
	}

	@Override
	public void onDestroy() {
		Logger.LOG(TAG, ">>>>>>++++++onDestroy==");
		super.onDestroy();
	}
	
	
	/**
	 * Uploads run one after another on a single thread. A success adds the returned id and posts
	 * SINGLE_FINISH. An empty id posts a failure and ends the loop. An HttpException or an
	 * unreadable response posts a failure and ends the loop.
	 */
	private void uploadTopicPhoto(ArrayList<String> publishPhotoPathList, String qzid) {
		
		new Thread() {
			@Override
			public void run() {
				super.run();

				// The loop is sequential, so ids are added in the same order as the compressed
				// files.
				for(int  i = 0  ; i< publishPhotoPathList.size();i++){
					String path = publishPhotoPathList.get(i);
					try {
						
						
						// qzid goes as a form field next to the file, which is sent in the part
						// named "img".
						Map<String, String> map = new HashMap<String, String>();
						map.put("qzid", qzid);
						String uploadUrl = "http://update.service.example/api_moblie_idol_userquanzi.php?action=image_upload";
						String responseString = HttpUtility.getInstance().executeUploadTask(uploadUrl,
								map, path, "img",
								new FileUploaderHttpHelper.ProgressListener() {

									@Override
									public void transferred(
											long transferedData,
											long totalTransferedData) {
										Logger.LOG(TAG,
												">>>>++++++正在上传... transferedData =="
														+ transferedData);
										Logger.LOG(
												TAG,
												">>>>++++++正在上传... totalTransferedData =="
														+ totalTransferedData);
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

						Logger.LOG(TAG,
								">>>>>>++++++上传图片返回码 ： response =="
										+ responseString.toString());

						// A body that is not valid JSON makes Gson throw a RuntimeException, which
						// the catch below turns into a photo failure.
						Gson gson = new Gson();
						PhotoPublishResponse response = gson.fromJson(
								responseString, PhotoPublishResponse.class);

						
						Logger.LOG(TAG,
								">>>>>>++++++返回id>>>>>>" + response.get_id());
						Logger.LOG(
								TAG,
								">>>>>>++++++返回图片路径>>>>>>"
										+ response.getImg_url().getMiddle_pic());

						if (!TextUtils.isEmpty(response.get_id())) {
							
							ImgItem imgItem = null;
							String photoId = response.get_id();
							imgItem = response.getImg_url();
							
							publishPhotoParamArrayList.add(photoId);
							Logger.LOG(TAG, ">>>>>>++++++photoId ==" + photoId);
							Logger.LOG(TAG, ">>>>>>++++++imgItem ==" + imgItem.getMiddle_pic());
							// arg1 carries the id count just reached, which the handler compares
							// with the original photo count.
							handler.obtainMessage(UPLOAD_EDIT_TOPIC_PHOTO_SINGLE_FINISH, publishPhotoParamArrayList.size(), 0).sendToTarget();
						} else {
							Logger.LOG(TAG,
									">>>>>>++++++response isEmpty>>>>>>");
							handler.sendEmptyMessage(PUBLISH_FAIL_FOR_PHOTO_UPLOAD);
							return;
						}

					} catch (HttpException e) {
						e.printStackTrace();
						Logger.LOG(TAG, ">>>>>>++++++图片上传失败==" + e.toString());
						handler.sendEmptyMessage(PUBLISH_FAIL_FOR_PHOTO_UPLOAD);
						return;
					} catch (RuntimeException e) {
						e.printStackTrace();
						Logger.LOG(TAG, ">>>>>>++++++图片上传失败==" + e.toString());
						handler.sendEmptyMessage(PUBLISH_FAIL_FOR_PHOTO_UPLOAD);
						return;
					}
				}
				
			}
		}.start();
		
	}

	
	/**
	 * Sends the topic on a worker thread; all outcomes come back to doHandlerStuff, which may call
	 * this method again on a retry.
	 */
	private void commitMessage(final String title , final String text , final String images , final String qzid , final String messageid , final String type) {
		
		new Thread() {
			@Override
			public void run() {
				super.run();
				
				// The IMEI is read here, on the worker thread, and is sent as part of the request.
				final String imei = IdolUtil.getIMEI(context);
				Logger.LOG(TAG, ">>>>>>++++++title == " + title);
				Logger.LOG(TAG, ">>>>>>++++++text ==" + text);
				Logger.LOG(TAG, ">>>>>>++++++images == " + images);
				Logger.LOG(TAG, ">>>>>>++++++qzid ==" + qzid);
				Logger.LOG(TAG, ">>>>>>++++++messageid ==" + messageid);
				Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
				Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
				
				QuanziEditTopicContentPublishRequest request = new QuanziEditTopicContentPublishRequest.Builder(title , text , images , qzid , messageid , imei , type).create();
				RestHttpUtil.getInstance(IdolApplication.getContext()).request(request,new ResponseListener<QuanziEditTopicContentPublishResponse>() {

					@Override
					public void onComplete(QuanziEditTopicContentPublishResponse response) {
						
						// Only a non-null response is acted on; the success and empty-id branches
						// both need fields from the response.
						if(response != null){
							if(IdolGlobalConfig.DEBUG_MAIN_QUANZI_HUATI){
								Message message = Message.obtain();
								message.what = PUBLISH_DEBUG_TIP;
								Bundle bundle = new Bundle();
								bundle.putString("debug", ">>>>>>++++++++++++response ==" + response.toString());
								message.setData(bundle);
								handler.sendMessage(message);
							}
							
							
							// A non-empty _id marks success; an empty one is treated as a content
							// failure of the NORMAL type and goes through the retry path.
							if(!TextUtils.isEmpty(response.get_id())){
							
								String _id = response.get_id();
								
								String title =  response.getTitle();
								String public_time = response.getPublic_time();
								int comment_num = response.getComment_num();
								String userid = response.getUserinfo().get_id();
								UserInfo author = response.getUserinfo();
								String html_text = response.getHtml_text();
									
								
								Logger.LOG(TAG, ">>>>>>++++++_id=:"+_id);
								Logger.LOG(TAG, ">>>>>>++++++title=:"+title);
								Logger.LOG(TAG, ">>>>>>++++++public_time=:"+public_time);
								Logger.LOG(TAG, ">>>>>>++++++comment_num=:"+comment_num);
								Logger.LOG(TAG, ">>>>>>++++++userid=:"+userid);
								Logger.LOG(TAG, ">>>>>>++++++author=:"+author);
								Logger.LOG(TAG, ">>>>>>++++++html_text=:"+html_text);
								
								Intent intent = new Intent();
								intent.setAction("user_publish_topic_finish_real");
								
								Bundle bundle = new Bundle();
								// Listeners of "user_publish_topic_finish_real" receive the whole
								// response as the parcelable "publishTopicResponse".
								bundle.putParcelable("publishTopicResponse", response);
								
								intent.putExtras(bundle);
								context.sendBroadcast(intent);	
								
								// Stops the service only after the success broadcast has been
								// sent.
								handler.sendEmptyMessage(PUBLISH_TOPIC_FINISH);
	
							}else{
								Message message = Message.obtain();
								message.what = PUBLISH_FAIL_FOR_TOPIC_CONTENT_UPLOAD;
								Bundle bundle = new Bundle();
								bundle.putInt("type", PUBLISH_FAIL_FOR_TOPIC_CONTENT_UPLOAD_FAIL_TYPE_NORMAL);
								message.setData(bundle);
								handler.sendMessage(message);
							}
						}
					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG(TAG, ">>>>>>>+++++++++++RestException ==" + e.toString());
						int errorcode = e.getCode();
						
						if(IdolGlobalConfig.DEBUG_MAIN_QUANZI_HUATI){
							Message message = Message.obtain();
							message.what = PUBLISH_DEBUG_TIP;
							Bundle bundle = new Bundle();
							bundle.putString("debug", ">>>>>>++++++++++++errorcode ==" + errorcode);
							message.setData(bundle);
							handler.sendMessage(message);
						}
						
						switch(errorcode)
						{
							
							// This code is only logged; no message is posted, so no retry,
							// broadcast or stopSelf follows.
							case 10114:
								Logger.LOG(TAG, ">>>>onRestException 登陆失败>>>>");
								break;
							case 10096:
								Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
								
								Message message0 = Message.obtain();
								message0.what = PUBLISH_FAIL_FOR_TOPIC_CONTENT_UPLOAD;
								Bundle bundle0 = new Bundle();
								bundle0.putInt("type", PUBLISH_FAIL_FOR_TOPIC_CONTENT_UPLOAD_FAIL_TYPE_NORMAL);
								message0.setData(bundle0);
								handler.sendMessage(message0);
								
								break;
							case 10099:
								Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
								
								Message message1 = Message.obtain();
								message1.what = PUBLISH_FAIL_FOR_TOPIC_CONTENT_UPLOAD;
								Bundle bundle1 = new Bundle();
								bundle1.putInt("type", PUBLISH_FAIL_FOR_TOPIC_CONTENT_UPLOAD_FAIL_TYPE_NORMAL);
								message1.setData(bundle1);
								handler.sendMessage(message1);
								
								break;
							case 10097:
								Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
								
								Message message2 = Message.obtain();
								message2.what = PUBLISH_FAIL_FOR_TOPIC_CONTENT_UPLOAD;
								Bundle bundle2 = new Bundle();
								bundle2.putInt("type", PUBLISH_FAIL_FOR_TOPIC_CONTENT_UPLOAD_FAIL_TYPE_NORMAL);
								message2.setData(bundle2);
								handler.sendMessage(message2);
								
								break;
							case 10098:
								Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
								
							
								Message message3 = Message.obtain();
								message3.what = PUBLISH_FAIL_FOR_TOPIC_CONTENT_UPLOAD;
								Bundle bundle3 = new Bundle();
								bundle3.putInt("type", PUBLISH_FAIL_FOR_TOPIC_CONTENT_UPLOAD_FAIL_TYPE_NORMAL);
								message3.setData(bundle3);
								handler.sendMessage(message3);
								
								
								break;
								
							// Goes to the login screen instead of the retry path.
							case 10115:
								
								Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
								
								handler.sendEmptyMessage(USER_UN_LOGIN);
								break;
								
							// The only branch that sets the ACCOUNT fail type.
							case 10128:
								Logger.LOG(TAG, ">>>>onRestException 还未绑定手机或第三方账号>>>>");
								
								Message message4 = Message.obtain();
								message4.what = PUBLISH_FAIL_FOR_TOPIC_CONTENT_UPLOAD;
								Bundle bundle4 = new Bundle();
								bundle4.putInt("type", PUBLISH_FAIL_FOR_TOPIC_CONTENT_UPLOAD_FAIL_TYPE_ACCOUNT);
								message4.setData(bundle4);
								handler.sendMessage(message4);
								
								break;
							case 10094:
								Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");	
								
								Message message5 = Message.obtain();
								message5.what = PUBLISH_FAIL_FOR_TOPIC_CONTENT_UPLOAD;
								Bundle bundle5 = new Bundle();
								bundle5.putInt("type", PUBLISH_FAIL_FOR_TOPIC_CONTENT_UPLOAD_FAIL_TYPE_NORMAL);
								message5.setData(bundle5);
								handler.sendMessage(message5);
								
								break;	
								
							// Any unlisted code is treated like a NORMAL content failure and
							// retried.
							default:
								Message message6 = Message.obtain();
								message6.what = PUBLISH_FAIL_FOR_TOPIC_CONTENT_UPLOAD;
								Bundle bundle6 = new Bundle();
								bundle6.putInt("type", PUBLISH_FAIL_FOR_TOPIC_CONTENT_UPLOAD_FAIL_TYPE_NORMAL);
								message6.setData(bundle6);
								handler.sendMessage(message6);
								break;

						}
					}
				});
			}
		}.start();
	}
}
