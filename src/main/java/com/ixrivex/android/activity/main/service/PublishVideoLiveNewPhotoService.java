/*
 * Runs a background service that takes a record id and a local photo path, scales and rotates the
 * photo, saves it, uploads it over HTTPS and then asks the server to use the returned image URL
 * for that record. Each start hands the id and path to a worker thread, which posts its result as
 * a message to a handler instead of acting on it directly. doHandlerStuff reacts on the thread
 * that built the service: after a good upload it broadcasts the new URL and starts a second worker
 * that sends the update request through restHttpUtil. A failed upload is retried from the saved
 * file, and a broadcast with the stop action ends the service.
 */
package com.ixrivex.android.activity.main.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;

import com.ixrivex.android.apis.IdolUserLiveUpdateFaceImgRequest;
import com.ixrivex.android.apis.IdolUserLiveUpdateFaceImgResponse;
import com.ixrivex.android.apis.UploadVideoImgResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.beanrequest.JsonUtils;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.support.file.FileUploaderHttpHelper;
import com.ixrivex.android.support.http.HttpUtility;
import com.ixrivex.android.util.BitmapUtil;
import com.ixrivex.android.util.ExifUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.ThumbnailUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.io.File;
import java.util.HashMap;

/**
 * 上传视频直播的固定封面照
 */
public class PublishVideoLiveNewPhotoService extends Service {

	private static final String TAG = "PublishVideoLiveNewPhotoService";
	/**
	 * Retries allowed after the first attempt: with the counter going 0, 1, 2, 3, the first upload
	 * plus three retries makes at most four attempts.
	 */
	private static final int UPLOAD_RETRY_TIME = 3;
	/**
	 * Internal message code only, never a server code; it is sent when the update request fails
	 * with error 10115 and makes the handler open the login screen.
	 */
	private static final int USER_UN_LOGIN = 17441;
	/**
	 * Shared by every upload chain in this service, so a new start while an earlier upload is
	 * still retrying also resets it.
	 */
	private int uploadRetry = 0;
	private Context context;
	private ImageManager imageManager;
	private RestHttpUtil restHttpUtil;
	private ServiceReceiver serviceReceiver;
	/**
	 * Hold only the values from the latest start; the worker threads receive their id and path as
	 * parameters, not from these fields.
	 */
	private String _id;
	private String img;
	public static final int PUBLISH_DONE_FOR_PHOTO_UPDATE = 10197; // 发表成功
	public static final int PUBLISH_FAIL_FOR_PHOTO_UPDATE = 10194; // 发表失败
	public static final int PUBLISH_DONE_FOR_PHOTO_UPLOAD = 10191; // 上传成功
	public static final int PUBLISH_FAIL_FOR_PHOTO_UPLOAD = 10190; // 上传失败

	/**
	 * Binding is not offered; callers drive the service only with start intents and the stop
	 * broadcast.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		Logger.LOG(TAG, ">>>>>++++++onBind>>>>");
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		Logger.LOG(TAG, ">>>>>++++++onCreate>>>>");
		context = this.getApplicationContext();
		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(context);
		IntentFilter intentFilter = new IntentFilter();
		// The receiver is registered here and removed in onDestroy, so it stays registered for the
		// whole life of the service.
		intentFilter.addAction("stop_publish_video_live_new_photo_service_action");
		serviceReceiver = new ServiceReceiver();
		this.registerReceiver(serviceReceiver, intentFilter);
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		// The default onStartCommand calls this method, so each startService call with a bundle
		// holding "_id" and "img" begins a new upload.
		if (intent != null) {
			Bundle bundleExtra = intent.getExtras();
			if (bundleExtra != null) {
				_id = bundleExtra.getString("_id");
				img = bundleExtra.getString("img");
				Logger.LOG(TAG, ">>>>++++++_id ==" + _id);
				Logger.LOG(TAG, ">>>>++++++img ==" + img);
				uploadRetry = 0; // 每次开始发布，都要对uploadRetry设置为0
				startUploadVideoImgTask(_id, img);
			}

		}

	}
	
	/**
	 * Calls the base class, which forwards to onStart and picks the default restart mode.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.LOG(TAG, ">>>>>>++++++onStartCommand>>>>");
		return super.onStartCommand(intent, flags, startId);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>");
		// unregisterReceiver throws if the receiver is not registered, so the exception is caught
		// to keep teardown from crashing.
		try {
			if (serviceReceiver != null) {
				this.unregisterReceiver(serviceReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		

	}

	/**
	 * Any component can stop the service by broadcasting the stop action; uploads already running
	 * on worker threads are not cancelled by this.
	 */
	class ServiceReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(
					"stop_publish_video_live_new_photo_service_action")) {
				Logger.LOG(TAG, ">>>>>>++++++service stop>>>>");
				PublishVideoLiveNewPhotoService.this.stopSelf();
			}
			
		}
	}

	/**
	 * Does the network and disk work off the main thread and reports back only through handler
	 * messages: DONE carries the 480x270 URL from the server, FAIL carries the saved local path so
	 * a retry can reuse it.
	 */
	private void startUploadVideoImgTask(final String _id, final String img) {
		new Thread(new Runnable() {
			public void run() {
				
				String channelId = IdolUtil.getChanelId(IdolApplication
						.getContext().getApplicationContext());
				String imei = IdolUtil.getIMEI(IdolApplication.getContext()
						.getApplicationContext());
				String mac = IdolUtil.getMac(IdolApplication.getContext()
						.getApplicationContext());
				String SERVER_URL = "https://update.app.example/api_moblie_idol_video.php?action=update_video_img";
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("channelId", channelId);
				map.put("imei", imei);
				map.put("mac", mac);
				Logger.LOG(TAG, ">>>>>>++++++img ==" + img);
				// Only a local file path leads to an upload; an http or https value, a null path
				// or a missing file end the thread with just a log line and no message.
				String path = null;
				if (img != null && img.startsWith("http://")) {
					
					Logger.LOG(TAG, ">>>>>>++++++img.startsWith(\"http://\") ==");
					
				} else if (img != null && img.startsWith("https://")) {
					
					Logger.LOG(TAG, ">>>>>>++++++img.startsWith(\"https://\") ==");
					
				} else {
					
					Logger.LOG(TAG, ">>>>>>++++++img local ==");
				    File file = null;
					if (img != null) {
						
						Logger.LOG(TAG, ">>>>>>++++++img!= null ==");
						file = new File(img);
						if (file != null && file.exists()) {
							
							Logger.LOG(TAG, ">>>>>>++++++file != null ==");
							ThumbnailUtil tu = ThumbnailUtil.getInstance();
							// Loads a scaled bitmap with the bounds 720 and 1280 passed in, so a
							// large photo is never decoded at full size.
							Bitmap bitmap = tu.getThumbnail(img, -1, 720, 1280);
							
							// The EXIF rotation is applied with a matrix, so a photo taken
							// sideways is saved and uploaded the right way up, for example a value
							// of 90 turns it a quarter turn.
							int exifRotateDegree = ExifUtil.getOrientation(img).getOrientation();
							Logger.LOG(TAG, ">>>>>>++++++exifRotateDegree>>>>>" + exifRotateDegree);
							Matrix m = new Matrix();
							m.setRotate(exifRotateDegree);
							Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
							
							// Puts the rotated bitmap into the image cache under a fixed key, so
							// each new upload replaces the cached picture.
							imageManager.put("live_photo_", bitmap2);

							// 先保存，后使用
							String bitmapFilePath = IdolGlobalConfig.IDOL_LIVE_PUBLISH_PHOTO_PATH;
							// A random name keeps each saved copy from overwriting an earlier one
							// in the publish folder.
							String randomPhotoID = RandomNumUtil.random7();
							String locPathString = BitmapUtil
									.getInstance(IdolApplication.getContext())
									.saveBitmap(randomPhotoID,
											bitmapFilePath, bitmap2,
											85);

							Logger.LOG(TAG, ">>>>>>++++++新图片的路径 path==" + locPathString);
							path = locPathString;
							// The saved path is checked against null, the empty string and the
							// literal text "null" before it is uploaded.
							if (path != null && !path.equalsIgnoreCase("")
									&& !path.equalsIgnoreCase("null")) {
								
								Logger.LOG(TAG, ">>>>>>++++++path != null>>>>>>");
								
								try {
									// Blocks this worker until the server answers, sending the
									// three device fields with the file under the field name
									// "image"; the listener only logs.
									String responseBody = HttpUtility
											.getInstance().executeUploadTask(
													SERVER_URL, map, path,
													"image",
													new FileUploaderHttpHelper.ProgressListener() {

														@Override
														public void waitServerResponse() {
															Logger.LOG(TAG, ">>>>等待服务器反馈...>>>>");

														}

														@Override
														public void transferred(
																long num,
																long totalSize) {

														}

														@Override
														public void completed() {
															Logger.LOG(TAG, ">>>>上传完成>>>>");

														}

													});
									Logger.LOG(TAG, ">>>>++++++上传完成>>>>"
											+ responseBody);
									UploadVideoImgResponse uploadVideoImgResponse = JsonUtils.parse(responseBody, UploadVideoImgResponse.class);
									
									// Counts as success only when the JSON parses and holds a
									// 480x270 picture URL; any gap in that chain is treated like a
									// failed upload.
									if(uploadVideoImgResponse!= null && uploadVideoImgResponse.getImg_url()!= null && uploadVideoImgResponse.getImg_url().getC480x270_pic() != null) {
										Logger.LOG(TAG, ">>>>++++++uploadVideoImgResponse img ==" + uploadVideoImgResponse.getImg_url().getC480x270_pic());
										Message msg = null;
										msg = Message.obtain();
										msg.what = PUBLISH_DONE_FOR_PHOTO_UPLOAD;
										Bundle bundle = new Bundle();
										bundle.putString("_id", _id);
										bundle.putString("img", uploadVideoImgResponse.getImg_url().getC480x270_pic());
										msg.setData(bundle);
										handler.sendMessage(msg);
									}else {
										Logger.LOG(TAG, ">>>>++++++uploadVideoImgResponse img ==null>>>>>>");
										Message msg = null;
										msg = Message.obtain();
										msg.what = PUBLISH_FAIL_FOR_PHOTO_UPLOAD;
										Bundle bundle = new Bundle();
										bundle.putString("_id", _id);
										// The local path goes back in the message so the handler
										// can retry with the same saved file.
										bundle.putString("img", path);
										msg.setData(bundle);
										handler.sendMessage(msg);
									}
									
								} catch (Exception e) {
									
									// Network, I/O and parse errors all end here and go down the
									// same retry path as a bad response.
									Logger.LOG(TAG, e.toString());
									Message msg = null;
									msg = Message.obtain();
									msg.what = PUBLISH_FAIL_FOR_PHOTO_UPLOAD;
									Bundle bundle = new Bundle();
									bundle.putString("_id", _id);
									bundle.putString("img", path);
									msg.setData(bundle);
									handler.sendMessage(msg);
									
								}
							} else {
								
								Logger.LOG(TAG, ">>>>>>++++++path == null>>>>>>");
								
							}
						} else {
							
							Logger.LOG(TAG, ">>>>>>++++++file == null ==");
							
						}

					} else {
						
						Logger.LOG(TAG, ">>>>>>++++++idolLive.getImg== null ==");
						
					}
				}

			}
		}).start();
	}
	
	/**
	 * Sends the record id and the uploaded image URL as one request; the callback turns its answer
	 * into handler messages.
	 */
	private void startUpdateVideoImgTask(final String _id , final String img){
		new Thread(new Runnable() {
			public void run() {
				
				String channelId = IdolUtil.getChanelId(IdolApplication.getContext().getApplicationContext());
				String imei = IdolUtil.getIMEI(IdolApplication.getContext().getApplicationContext());
				String mac = IdolUtil.getMac(IdolApplication.getContext().getApplicationContext());
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("channelId", channelId);
				map.put("imei", imei);
				map.put("mac", mac);
				IdolUserLiveUpdateFaceImgRequest request = new IdolUserLiveUpdateFaceImgRequest.Builder(
						channelId, imei, mac, _id, img).create();
				restHttpUtil.request(request,
						new ResponseListener<IdolUserLiveUpdateFaceImgResponse>() {

							@Override
							public void onComplete(
									IdolUserLiveUpdateFaceImgResponse data) {

								if (data != null) {
									
									Logger.LOG(TAG, ">>>>>>++++++IdolUserLiveUpdateFaceImgResponse != null");
									
									// The server reports success with ok equal to "1", ignoring
									// case; any other value, a missing ok or a null response
									// counts as failure.
									if (data.ok != null
											&& data.ok
													.equalsIgnoreCase("1")) {
										
										Logger.LOG(TAG, ">>>>>>++++++response.ok != null");
										handler.sendEmptyMessage(PUBLISH_DONE_FOR_PHOTO_UPDATE);
									} else {
										
										Logger.LOG(TAG, ">>>>>>++++++response.ok == null");
										
										handler.sendEmptyMessage(PUBLISH_FAIL_FOR_PHOTO_UPDATE);
									}

								} else {
									
									Logger.LOG(TAG, ">>>>>>++++++IdolUserLiveUpdateResponse == null");
									handler.sendEmptyMessage(PUBLISH_FAIL_FOR_PHOTO_UPDATE);
								}

							}

							@Override
							public void onRestException(RestException e) {
								Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
								// 10115: 用户没有登陆
								if (e.getCode() != 10115) {
									handler.sendEmptyMessage(PUBLISH_FAIL_FOR_PHOTO_UPDATE);
								} else {
									Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
									handler.sendEmptyMessage(USER_UN_LOGIN);
									
								}
							}

						});
			}
		}).start();
	}
	
	/**
	 * Static so it holds no strong reference to the service; WeakReferenceHandler passes the
	 * service to handleMessage, which forwards each message to doHandlerStuff.
	 */
	private static class myHandler extends
			WeakReferenceHandler<PublishVideoLiveNewPhotoService> {
		public myHandler(PublishVideoLiveNewPhotoService reference) {
			super(reference);
		}

		@Override
		public void handleMessage(PublishVideoLiveNewPhotoService reference,
				Message msg) {
			reference.doHandlerStuff(msg);

		}

	}

	
	/**
	 * Built when the service object is constructed, so its messages are handled on that thread's
	 * looper.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * Sole consumer of the worker results; the two update outcomes are only logged.
	 */
	public void doHandlerStuff(Message msg) {
		Logger.LOG(TAG, ">>>>>doHandlerStuff>>>>");
		switch (msg.what) {
		case PUBLISH_DONE_FOR_PHOTO_UPDATE:
			Logger.LOG(TAG, ">>>>>>++++++PUBLISH_DONE_FOR_PHOTO_UPDATE>>>>>>");
			break;

		case PUBLISH_FAIL_FOR_PHOTO_UPDATE:
			Logger.LOG(TAG, ">>>>>>++++++PUBLISH_FAIL_FOR_PHOTO_UPDATE>>>>>>");
			break;
		case PUBLISH_DONE_FOR_PHOTO_UPLOAD:
			
			Logger.LOG(TAG, ">>>>>++++++PUBLISH_DONE_FOR_PHOTO_UPLOAD>>>>>");
			Bundle bundleExtra2 = msg.getData();
			if (bundleExtra2 != null) {
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
				String _id = bundleExtra2.getString("_id");
				String img = bundleExtra2.getString("img");
				Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
				Logger.LOG(TAG, ">>>>>>++++++img ==" + img);
				// Both values must be real, not null, empty or the text "null", before the
				// broadcast goes out and the update request is sent.
				if (_id != null && !_id.equalsIgnoreCase("") && !_id.equalsIgnoreCase("null") 
						&& img != null && !img.equalsIgnoreCase("") && !img.equalsIgnoreCase("null")) {
					Intent intent = new Intent();
					intent.setAction("idol_live_upload_live_photo_done");
					Bundle bundle = new Bundle();
					bundle.putString("_id", _id);
					bundle.putString("img", img);
					intent.putExtras(bundle);
					// Other components learn the new cover URL from this broadcast, without
					// waiting for the server update that starts next.
					context.sendBroadcast(intent);
					startUpdateVideoImgTask(_id, img);
				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
			}
			
			break;
		case PUBLISH_FAIL_FOR_PHOTO_UPLOAD:
			
			Logger.LOG(TAG, ">>>>>++++++PUBLISH_FAIL_FOR_PHOTO_UPLOAD>>>>>");
			// Example: after three failures uploadRetry is 3, so the fourth failure goes to the
			// else branch, stops retrying and resets the counter for the next start.
			if (uploadRetry < UPLOAD_RETRY_TIME) {
				Bundle bundleExtra = msg.getData();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
					String _id = bundleExtra.getString("_id");
					String img = bundleExtra.getString("img");
					Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
					Logger.LOG(TAG, ">>>>>>++++++img ==" + img);
					if (_id != null && !_id.equalsIgnoreCase("") && !_id.equalsIgnoreCase("null")) {
						if (img != null && !img.equalsIgnoreCase("") && !img.equalsIgnoreCase("null")) {
							// Counted before the new attempt starts, so the check above sees how
							// many retries have already been used.
							uploadRetry = uploadRetry + 1;
							Logger.LOG(TAG, ">>>>>>++++++发布重试次数==" + uploadRetry);
							startUploadVideoImgTask(_id, img);
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++idolLive.getImg == null>>>>>>");
						uploadRetry = 0;
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
					uploadRetry = 0;
				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++发布最终失败，不再重试==");
				uploadRetry = 0;
			}
			
			break;
		case USER_UN_LOGIN:
			Logger.LOG(TAG, ">>>>++++++用户未登录>>>>");
			// Reached only from the 10115 case of the update request, not from upload failures.
			IdolUtil.jumpTouserMainWelLogin();
			break;
		}
	}

}
