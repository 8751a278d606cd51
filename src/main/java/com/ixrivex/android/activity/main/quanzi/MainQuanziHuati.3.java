package com.ixrivex.android.activity.main.quanzi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.quanzi.publish.MainFragmentMainQuanziHuatiPublishNew;
import com.ixrivex.android.apis.bean.IdolVideoLocal;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.loginregister.TouristsUserLoginRequest;
import com.ixrivex.android.apis.loginregister.TouristsUserLoginResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercookieSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.BitmapUtil;
import com.ixrivex.android.util.ExifUtil;
import com.ixrivex.android.util.FileUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.ImageUtil;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.ThumbnailUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.UriToFilePathUtil;
import com.ixrivex.android.util.logger.Logger;

import java.io.File;

public class MainQuanziHuati extends BaseActivity {

	private float density;
	private Context context;
	private ImageManager imageManager;
	private RestHttpUtil restHttpUtil;
	private String photoPath;
	/**
	 * Set to true once a photo bitmap has been cached for upload; nothing here sets it back to
	 * false.
	 */
	private boolean hasGetPhoto = false;
	/**
	 * The last video record built from request 1003, also passed to the publish screen.
	 */
	private IdolVideoLocal idolVideoLocal;
	private LinearLayout transparentLinearLayout;
	private MainQuanziHuatiReceiver mainQuanziHuatiReceiver;
	private StarInfoListItem starInfoListItem;
	private QuanziNew quanziNew;
	myHandler handler = new myHandler(MainQuanziHuati.this);
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try{
			if(mainQuanziHuatiReceiver != null){
				// unregisterReceiver throws if the receiver was never registered or was already
				// removed, so the catch keeps onDestroy from failing in that case.
				context.unregisterReceiver(mainQuanziHuatiReceiver);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
	private String cameraFilePath;
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		Logger.LOG("MainQuanziHuati", ">>>>onActivityResult>>>>");
		Logger.LOG("MainQuanziHuati", ">>>>requestCode ==>>>>" + requestCode);
        Logger.LOG("MainQuanziHuati", ">>>>resultCode ==>>>>" + resultCode);
		
		
		switch(requestCode){
		// Camera result. The intent data is not read here; the picture is taken from
		// cameraFilePath, which must be set before the camera is launched, or nothing happens.
		case 1001:
			if(resultCode == RESULT_OK){
				if (cameraFilePath != null) {
					photoPath = cameraFilePath;
					try{
						Bitmap bitmap = null;
						final int photoTargetMaxWidth = 400;
				        final int photoTargeMaxHeight = 400;
		    			ThumbnailUtil thumbnailUtil = ThumbnailUtil.getInstance();
		    			// The image is decoded to at most 400x400 first, so the rotation and crop
		    			// below work on a small bitmap rather than the full photo.
		    			bitmap = thumbnailUtil.getThumbnail(photoPath, -1, photoTargetMaxWidth, photoTargeMaxHeight);
		    			ExifUtil exifUtil = ExifUtil.getOrientation(photoPath);//设置照片角度
		    			int exifRotateDegree = exifUtil.getOrientation();
		    			Logger.LOG("MainQuanziHuati", ">>>>>exifRotateDegree>>>>>" + exifRotateDegree);
		    			Matrix matrix = new Matrix();
		    			matrix.setRotate(exifRotateDegree);//旋转图片
		    			// Rotating after decoding turns the thumbnail upright by its EXIF angle,
		    			// e.g. 90 for a portrait shot. If no thumbnail could be decoded, the
		    			// exception lands in the catch and no broadcast is sent.
		    			Bitmap thumbnailBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		    			if(thumbnailBitmap != null){
		    				// The preview width is given in dp and converted to pixels, e.g.
		    				// density 2.0 gives 180 px and density 1.5 gives 135 px.
		    				int scaleWidth = (int) (90 * density);
		    				Logger.LOG("MainQuanziHuati", ">>>>scaleWidth ==" + scaleWidth);
		    				Bitmap newThumbnailBitmap = ImageUtil.matrixCut(thumbnailBitmap, 0);
		    				newThumbnailBitmap = ImageUtil.matrixScaleWidth(newThumbnailBitmap, scaleWidth);
							int photoWidth =newThumbnailBitmap.getWidth();
							int photoHeight =newThumbnailBitmap.getHeight();
							Logger.LOG("MainQuanziHuati", ">>>>++++++photoWidth ==" + photoWidth);
							Logger.LOG("MainQuanziHuati", ">>>>++++++photoHeight ==" + photoHeight);
							// The bitmap is cached under "uploadPhotoBitmap" before the broadcast
							// goes out, so receivers can fetch it by that key; the broadcast
							// itself carries only the path.
							imageManager.put("uploadPhotoBitmap", newThumbnailBitmap);
							hasGetPhoto = true;
							Intent mIntent = new Intent();
							mIntent.setAction("personal_fragment_main_update_cover_from_adapter");
								Bundle mBundle = new Bundle();
								mBundle.putString("photoPath", photoPath);
								mIntent.putExtras(mBundle);
								context.sendBroadcast(mIntent);  // 发送广播
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}else{
				}
			}else{
			}
			break;
		// Gallery result. Either a content Uri is resolved to a file path, or, when there is no
		// Uri, a bitmap is read from the "data" extra.
		case 1002:
			if(resultCode == RESULT_OK){
				if (data == null) {
					Logger.LOG("MainQuanziHuati", ">>>>\u56fe\u5e93 data == null>>>>");
				}else{
					//从相册选择
					Uri fileUri = data.getData();  
	                if (fileUri != null) {
	                    photoPath = UriToFilePathUtil.getInstance().convertUriToFilePath(context, fileUri);
	                    Logger.LOG("MainQuanziHuati", ">>>>photoPath ==" + photoPath);
		                try{
		                	Bitmap bitmap = null;
							final int photoTargetMaxWidth = 400;
					        final int photoTargeMaxHeight = 400;
			    			ThumbnailUtil thumbnailUtil = ThumbnailUtil.getInstance();
			    			bitmap = thumbnailUtil.getThumbnail(photoPath, -1, photoTargetMaxWidth, photoTargeMaxHeight);
			    			ExifUtil exifUtil = ExifUtil.getOrientation(photoPath);//设置照片角度
			    			int exifRotateDegree = exifUtil.getOrientation();
			    			Logger.LOG("MainQuanziHuati", ">>>>>exifRotateDegree>>>>>" + exifRotateDegree);
			    			Matrix matrix = new Matrix();
			    			matrix.setRotate(exifRotateDegree);//旋转图片
			    			Bitmap thumbnailBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			    			if(thumbnailBitmap != null){
								int scaleWidth = (int) (90 * density);
								Logger.LOG("MainQuanziHuati", ">>>>scaleWidth ==" + scaleWidth);
								Bitmap newThumbnailBitmap = ImageUtil.matrixCut(thumbnailBitmap, 0);
								newThumbnailBitmap = ImageUtil.matrixScaleWidth(newThumbnailBitmap, scaleWidth);
								int photoWidth =newThumbnailBitmap.getWidth();
								int photoHeight =newThumbnailBitmap.getHeight();
								Logger.LOG("MainQuanziHuati", ">>>>photoWidth ==" + photoWidth);
								Logger.LOG("MainQuanziHuati", ">>>>photoHeight ==" + photoHeight);
								imageManager.put("uploadPhotoBitmap", newThumbnailBitmap);
						    	
								
								hasGetPhoto = true;
								
									Intent mIntent = new Intent();
									mIntent.setAction("personal_fragment_main_update_cover_from_adapter");
									Bundle mBundle = new Bundle();
									mBundle.putString("photoPath", photoPath);
									mIntent.putExtras(mBundle);
									context.sendBroadcast(mIntent);  // 发送广播
							}
						}catch(Exception e){
							e.printStackTrace();
						}
	                }else{
		                // Fallback when the picker returns no Uri. The bitmap is written to a file
		                // so that photoPath still names a file when the broadcast is sent.
		                Bundle bundle = data.getExtras();
		    			if (bundle != null) {
		    				Bitmap bitmap = (Bitmap) bundle.getParcelable("data");
			    			if(bitmap != null) {
								int scaleWidth = (int) (90 * density);
								Logger.LOG("MainQuanziHuati", ">>>>scaleWidth ==" + scaleWidth);
								Bitmap newThumbnailBitmap = ImageUtil.matrixCut(bitmap, 0);
								newThumbnailBitmap = ImageUtil.matrixScaleWidth(newThumbnailBitmap, scaleWidth);
								int photoWidth =newThumbnailBitmap.getWidth();
								int photoHeight =newThumbnailBitmap.getHeight();
								Logger.LOG("MainQuanziHuati", ">>>>photoWidth ==" + photoWidth);
								Logger.LOG("MainQuanziHuati", ">>>>photoHeight ==" + photoHeight);
						    	// This must run before the broadcast below, which sends photoPath.
						    	// The random suffix keeps separate picks from sharing a file name.
						    	photoPath = BitmapUtil.getInstance(context).saveBitmap("lightwall_photo_path_" + RandomNumUtil.random7(), IdolGlobalConfig.INTERACTIVE_LIGHTWALL_PUBLISH_PHOTO_PATH, newThumbnailBitmap);
						    	Logger.LOG("MainQuanziHuati", ">>>>photoPath ==" + photoPath);
								
								imageManager.put("uploadPhotoBitmap", newThumbnailBitmap);
						    	
								
								hasGetPhoto = true;
								
									Intent mIntent = new Intent();
									mIntent.setAction("personal_fragment_main_update_cover_from_adapter");
									Bundle mBundle = new Bundle();
									mBundle.putString("photoPath", photoPath);
									mIntent.putExtras(mBundle);
									context.sendBroadcast(mIntent);  // 发送广播
			    			}
		    			}
	                }
				}
			}else{
			}
			break;
		// Video result. The path must be non-empty, the file must exist and be longer than 0
		// bytes, and it must pass the video type check. Each failure shows a toast and stops.
		case 1003:
			if(resultCode == RESULT_OK){
				if (data == null) {
					Logger.LOG("MainQuanziHuati", ">>>>>>++++++\u89c6\u9891 data == null>>>>");
				}else{
					Uri mVideoCaptureUri = data.getData();
					Logger.LOG("MainQuanziHuati", ">>>>>>++++++mVideoCaptureUri ==" + mVideoCaptureUri);
					if(mVideoCaptureUri != null){
						Logger.LOG("MainQuanziHuati", ">>>>>>++++++mVideoCaptureUri !=null>>>>>>");
						String videoPath  = UriToFilePathUtil.getInstance().convertUriToFilePath(context, mVideoCaptureUri);
						Logger.LOG("MainQuanziHuati", ">>>>++++++videoPath ==" + videoPath);
						if(videoPath != null && !videoPath.equalsIgnoreCase("") && !videoPath.equalsIgnoreCase("")){
							Logger.LOG("MainQuanziHuati", ">>>>++++++videoPath != null>>>>>>");
							File videoFile = new File(videoPath);
							if(videoFile.exists()){
								Logger.LOG("MainQuanziHuati", ">>>>++++++++++videoFile exists>>>>>>");
								if(videoFile.length() > 0){
									Logger.LOG("MainQuanziHuati", ">>>>++++++++++videoFile.length ==" + videoFile.length());
									boolean fileonVideoType = FileUtil.getInstance().fileonVideoType(videoPath);
									if(fileonVideoType){
										Logger.LOG("MainQuanziHuati", ">>>>++++++fileonVideoType>>>>>>");
										Bitmap videoThumbBitmap = ThumbnailUtil.getInstance().getVideoThumbnail(videoPath , 480, 480, 2);
										Logger.LOG("MainQuanziHuati", ">>>>++++++videoThumbBitmap ==" + videoThumbBitmap);
										if(videoThumbBitmap != null){
											Logger.LOG("MainQuanziHuati", ">>>>++++++videoThumbBitmap ==" + videoThumbBitmap);
											// The thumbnail is cached under
											// "idol_video_thumb_bitmap" and also saved to
											// VIDEO_THUMBNAIL_PATH. The saved path becomes both
											// thumbnail fields of the video record.
											imageManager.put("idol_video_thumb_bitmap", videoThumbBitmap);
											BitmapUtil.getInstance(context).saveBitmap(videoPath, videoPath, videoThumbBitmap);
											
											String videoThumbFilePath = BitmapUtil.getInstance(context).saveBitmap("idol_video_thumb_bitmap_" + RandomNumUtil.random7(), IdolGlobalConfig.VIDEO_THUMBNAIL_PATH, videoThumbBitmap);
											Logger.LOG("MainQuanziHuati", ">>>>++++++videoThumbFilePath ==" + videoThumbFilePath);
											if(videoPath != null && !videoPath.equalsIgnoreCase("") && !videoPath.equalsIgnoreCase("")){
												String videoId = "idol_video_" + System.currentTimeMillis();
												String createEventTime = "" + System.currentTimeMillis();
												Logger.LOG("MainQuanziHuati", ">>>>>>++++++videoId==" + videoId);
												Logger.LOG("MainQuanziHuati", ">>>>>>++++++videoTime==" + createEventTime);
												IdolVideoLocal idolVideoLocal= new IdolVideoLocal(videoId, 1007, videoPath, videoThumbFilePath, videoThumbFilePath, createEventTime);
												// This replaces the id set from the constructor with
												// a "fake_" one.
												idolVideoLocal.setVideo_id("fake_" + RandomNumUtil.random7());
												idolVideoLocal.setVideo_quanzi(quanziNew);
												// With a star whose sid is above 0, the star is
												// attached and "from" is 100747. Otherwise the idol
												// is set to null and "from" is 100748. The two cases
												// differ only in these two points.
												if(MainQuanziHuati.this.starInfoListItem != null && MainQuanziHuati.this.starInfoListItem.getSid() > 0){
													Logger.LOG("MainQuanziHuati", ">>>>>>++++++MainQuanziHuati.this.starInfoListItem.getSid >0++++++");
													idolVideoLocal.setVideo_idol(MainQuanziHuati.this.starInfoListItem);
													// The record is kept on the activity as well as
													// passed in the extras to the publish screen.
													MainQuanziHuati.this.idolVideoLocal = idolVideoLocal;
													
													Intent dialogIntent = new Intent();
													// FLAG_ACTIVITY_NEW_TASK lets startActivity work
													// even when context is not an Activity.
													dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											        dialogIntent.setClass(context, MainFragmentMainQuanziHuatiPublishNew.class);
											        Bundle mBundle = new Bundle();
											        mBundle.putInt("from", 100747);
											        mBundle.putParcelable("idolVideoLocal", idolVideoLocal);//传递视频信息
											        dialogIntent.putExtras(mBundle);
											        context.startActivity(dialogIntent);
												}else{
													Logger.LOG("MainQuanziHuati", ">>>>>>++++++MainQuanziHuati.this.starInfoListItem.getSid ==0++++++");
													idolVideoLocal.setVideo_idol(null);
													MainQuanziHuati.this.idolVideoLocal = idolVideoLocal;
													
													Intent dialogIntent = new Intent();
													dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											        dialogIntent.setClass(context, MainFragmentMainQuanziHuatiPublishNew.class);
											        Bundle mBundle = new Bundle();
											        mBundle.putInt("from", 100748);
											        mBundle.putParcelable("idolVideoLocal", idolVideoLocal);//传递视频信息
											        dialogIntent.putExtras(mBundle);
											        context.startActivity(dialogIntent);
												}
											}else{
											}
										}else{
											// Without a thumbnail the flow is the same, but both
											// thumbnail paths are null.
											Logger.LOG("MainQuanziHuati", ">>>>++++++videoThumbBitmap ==null>>>>>>");
											if(videoPath != null && !videoPath.equalsIgnoreCase("") && !videoPath.equalsIgnoreCase("")){
												String videoId = "idol_video_" + System.currentTimeMillis();
												String createEventTime = "" + System.currentTimeMillis();
												Logger.LOG("MainQuanziHuati", ">>>>>>++++++videoId==" + videoId);
												Logger.LOG("MainQuanziHuati", ">>>>>>++++++videoTime==" + createEventTime);
												IdolVideoLocal idolVideoLocal= new IdolVideoLocal(videoId, 1007, videoPath, null, null, createEventTime);
												idolVideoLocal.setVideo_id("fake_" + RandomNumUtil.random7());
												idolVideoLocal.setVideo_quanzi(quanziNew);
												if(MainQuanziHuati.this.starInfoListItem != null && MainQuanziHuati.this.starInfoListItem.getSid() > 0){
													Logger.LOG("MainQuanziHuati", ">>>>>>++++++MainQuanziHuati.this.starInfoListItem.getSid >0++++++");
													idolVideoLocal.setVideo_idol(MainQuanziHuati.this.starInfoListItem);
													MainQuanziHuati.this.idolVideoLocal = idolVideoLocal;
													
													Intent dialogIntent = new Intent();
													dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											        dialogIntent.setClass(context, MainFragmentMainQuanziHuatiPublishNew.class);
											        Bundle mBundle = new Bundle();
											        mBundle.putInt("from", 100747);
											        mBundle.putParcelable("idolVideoLocal", idolVideoLocal);//传递视频信息
											        dialogIntent.putExtras(mBundle);
											        context.startActivity(dialogIntent);
												}else{
													Logger.LOG("MainQuanziHuati", ">>>>>>++++++MainQuanziHuati.this.starInfoListItem.getSid ==0++++++");
													idolVideoLocal.setVideo_idol(null);
													MainQuanziHuati.this.idolVideoLocal = idolVideoLocal;
													
													Intent dialogIntent = new Intent();
													dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											        dialogIntent.setClass(context, MainFragmentMainQuanziHuatiPublishNew.class);
											        Bundle mBundle = new Bundle();
											        mBundle.putInt("from", 100748);
											        mBundle.putParcelable("idolVideoLocal", idolVideoLocal);//传递视频信息
											        dialogIntent.putExtras(mBundle);
											        context.startActivity(dialogIntent);
												}
											}else{
											}
										}
									}else{
										Logger.LOG("MainQuanziHuati", ">>>>++++++!fileonVideoType>>>>>>");
										
										UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_video_update_fail_not_video_tip));
									}
								}else{
									Logger.LOG("MainQuanziHuati", ">>>>++++++++++videoFile.length ==0>>>>>>");
									
									UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_video_update_fail_video_not_exist_tip));
								}
							}else{
								Logger.LOG("MainQuanziHuati", ">>>>++++++++++!videoFile exists>>>>>>");
								UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_video_update_fail_video_not_exist_tip));
							}
						}else{
							Logger.LOG("MainQuanziHuati", ">>>>++++++videoPath == null>>>>>>");
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_video_update_fail_video_not_exist_tip));
						}
					}else{
						Logger.LOG("MainQuanziHuati", ">>>>>>++++++mVideoCaptureUri ==null>>>>>>");
					}
				}
			}else{
			}
			break;
		}
		
	}
	
	/**
	 * 服务端初始化游客
	 */
	private void startInitTourists(final int taskId){
		Logger.LOG("MainQuanziHuati", ">>>>>>++++++startInitTourists >>>>>>");
		Logger.LOG("MainQuanziHuati", ">>>>>>++++++startInitTourists taskId>>>>>>" + taskId);
		
		if(IdolUtil.checkNet(context)){
			// Clears the stored cookie before the tourist login request, so the login does not run
			// under the previous cookie.
			UsercookieSharedPreference.getInstance().setCookie(IdolApplication.getContext(), "");
	   		TouristsUserLoginRequest request = new TouristsUserLoginRequest.Builder().create();
	   		restHttpUtil.request(request, new ResponseListener<TouristsUserLoginResponse>() {
	
	   			@Override
	   			public void onComplete(TouristsUserLoginResponse response) {
	   				if(response != null){
	   					Logger.LOG("MainQuanziHuati", ">>>>>>++++++TouristsUserLoginResponse != null &&" + response.toString());
	   					String touristsId = response.get_id();
	   					String tourists_access_token = response.getTourists_access_token();
	   					Logger.LOG("MainQuanziHuati", ">>>>>>++++++TouristsUserLoginResponse touristsId ==" + touristsId);
	   					// Only "***" is logged, never the token itself.
	   					Logger.LOG("MainQuanziHuati", ">>>>>>++++++TouristsUserLoginResponse tourists_access_token ==" + (tourists_access_token != null ? "***" : null));
	   					// Blank values and the literal string "null" are both treated as missing
	   					// and are not stored.
	   					if(touristsId != null && !touristsId.equalsIgnoreCase("") && !touristsId.equalsIgnoreCase("null")){
	   						Logger.LOG("MainQuanziHuati", ">>>>>>++++++TouristsUserLoginResponse touristsId !=null++++++>>>>>>>");
	   						UserParamSharedPreference.getInstance().setTouristsUserId(IdolApplication.getContext(), touristsId);
	   					}else{
	   						Logger.LOG("MainQuanziHuati", ">>>>>>++++++TouristsUserLoginResponse touristsId ==null++++++>>>>>>>");
	   					}
	
	   					if(tourists_access_token != null && !tourists_access_token.equalsIgnoreCase("") && !tourists_access_token.equalsIgnoreCase("null")){
	   						Logger.LOG("MainQuanziHuati", ">>>>>>++++++TouristsUserLoginResponse tourists_access_token !=null++++++>>>>>>>");
	   						UserParamSharedPreference.getInstance().setTouristsAccessToken(IdolApplication.getContext(), tourists_access_token);
	   						// Taking the tourist login as a step before another task, taskId
	   						// 184470 is answered with message 184471 and 184474 with 184477. The
	   						// message is sent only after the token is stored; any other taskId
	   						// stores the token and sends nothing.
	   						if(taskId == 184470){
	   							MainQuanziHuati.this.handler.sendEmptyMessage(184471);
	   						}else if(taskId == 184474){
	   							MainQuanziHuati.this.handler.sendEmptyMessage(184477);
	   						}
	   					}else{
	   						Logger.LOG("MainQuanziHuati", ">>>>>>++++++TouristsUserLoginResponse tourists_access_token ==null++++++>>>>>>>");
	   					}
	   				}
	   			}
	
	   			@Override
	   			public void onRestException(RestException e) {
	   				// Only logged; the handler gets no message, so a waiting task is not
	   				// continued.
	   				Logger.LOG("MainQuanziHuati", ">>>>>>onRestException ==" + e.toString());
	   			}
	   		});
		}
	}
	
	/**
	 * Takes a View visibility constant such as View.VISIBLE or View.GONE.
	 */
	public void setTransparentBgVisibility(int visibility){
		transparentLinearLayout.setVisibility(visibility);
	}
	
	/**
	 * 
	 * 选择视频
	 * 
	 */
	public void chooseVideo() {
		// Opens any app that offers video content; the result comes back in onActivityResult as
		// request 1003. The catch keeps the activity alive when no app can handle the intent.
		try{
			Intent intent = new Intent();
	        intent.setType("video/*");
	        intent.setAction(Intent.ACTION_GET_CONTENT);
	        startActivityForResult(intent, 1003);
		}catch(Exception e){
			e.printStackTrace();
		}
    }
	
	/**
	 * Each call creates and starts a new InitUserBindstatusDataTask for the given uid.
	 */
	public void startInitUserBindstatusDataTask(String uid){
		Logger.LOG("MainQuanziHuati", ">>>>++++++startInitUserBindstatusDataTask>>>>>>>>>>>>>");
		new InitUserBindstatusDataTask(uid).start();
	}
	
	/**
	 * Each call creates and starts a new InitPhoneBindstatusDataTask with the given code and
	 * phone.
	 */
	public void startInitPhoneBindstatusDataTask(int fromCode,String phone){
		Logger.LOG("MainQuanziHuati", ">>>>++++++startInitPhoneBindstatusDataTask>>>>>>>>>>>>>");
		new InitPhoneBindstatusDataTask(fromCode,phone).start();
	}
}
