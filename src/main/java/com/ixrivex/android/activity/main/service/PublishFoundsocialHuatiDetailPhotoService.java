/*
 * Runs one background publish of a comment: it uploads a list of local photos one by one, then
 * posts the comment text with the returned image ids, and reports the outcome as
 * package-restricted broadcasts. onStart starts the work, and two kinds of worker thread do the
 * network calls: the photo-upload thread and UploadQuanziHuatiDataTask. Each worker reports by
 * sending a Message with a Bundle of ids to handler, which calls doHandlerStuff, so all branching,
 * retrying and broadcasting happens in that one switch. The retry counter uploadRetry is shared by
 * the photo and content failure paths, and every message hop carries qzid, messageid and commentid
 * so the final broadcast can name the comment it belongs to.
 */
package com.ixrivex.android.activity.main.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixrivex.android.apis.IdolsocialDetailcommentMessagecommentRequest;
import com.ixrivex.android.apis.IdolsocialDetailcommentMessagecommentResponse;
import com.ixrivex.android.apis.PhotoPublishResponse;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.support.file.FileUploaderHttpHelper;
import com.ixrivex.android.support.http.HttpUtility;
import com.ixrivex.android.support.http.error.HttpException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;

public class PublishFoundsocialHuatiDetailPhotoService  extends Service {
	
	private static final String TAG = "PublishFoundsocialHuatiDetailPhotoService";

	/**
	 * These public codes share one switch in doHandlerStuff with the private USER_UN_LOGIN, so
	 * every code must stay distinct.
	 */
	public static final int PUBLISH_FAIL_FOR_TOPIC_CONTENT_UPLOAD = 17002; //上传话题内容失败
	public static final int PUBLISH_FAIL_FOR_PHOTO_UPLOAD = 17003; //上传话题中的图片失败
	public static final int UPLOAD_EDIT_TOPIC_PHOTO_SINGLE_FINISH = 17001; //上传单张图片完成
	public static final int UPLOAD_TOPIC_PHOTO_ALL_FINISH = 17004; //所有图片上传完成
	
	public static final int UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FINISH = 17006; //所有图片上传完成后，提交评论数据完成
	public static final int UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FAIL = 17007; //所有图片上传完成后，提交评论数据失败
	public static final int UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_ERROR = 17008; //所有图片上传完成后，提交评论数据错误

	private RestHttpUtil restHttpUtil;
	
	/**
	 * Counts retries across both failure cases, so a photo failure followed by a content failure
	 * draws on the same budget; it is set back to zero only when the limit is reached.
	 */
	private int uploadRetry = 0;
	
	private ImageManager imageManager;

	private static final int USER_UN_LOGIN = 17441;
	/**
	 * With a limit of 3, failures seen at counts 0, 1 and 2 each trigger a retry; the failure seen
	 * at count 3 gives up, so there are at most four attempts in all.
	 */
	private static final int UPLOAD_RETRY_TIME = 3;
	
	/**
	 * Application context set in onCreate and used by the worker threads and the handler to send
	 * broadcasts; it is null until onCreate has run.
	 */
	private Context context;
	
	/**
	 * Built when the service is constructed; the workers never touch shared state directly but
	 * post every result here, and myHandler passes it on to doHandlerStuff.
	 */
	myHandler handler = new myHandler(PublishFoundsocialHuatiDetailPhotoService.this);
	
	@Override
	public IBinder onBind(Intent intent) {

		// Returning null means the service cannot be bound and is used only through start
		// requests.
		return null;
	}

	
	/**
	 * Central state machine: each case reads its inputs from msg.getData(), which the sender
	 * filled under the same keys, and either posts the next step back to handler, starts a worker,
	 * or sends a broadcast.
	 */
	public void doHandlerStuff(Message msg) {

		switch(msg.what){
		case USER_UN_LOGIN:
			Logger.LOG(TAG, ">>>>++++++用户未登录>>>>");
			IdolUtil.jumpTouserMainWelLoginForce();
			break;

		case UPLOAD_EDIT_TOPIC_PHOTO_SINGLE_FINISH:
			Logger.LOG(TAG, ">>>>>>++++++上传单张图片完成>>>>>>");
			String qzid = msg.getData().getString("qzid");
			String messageid = msg.getData().getString("messageid");
			String commentid = msg.getData().getString("commentid");
			String text = msg.getData().getString("text");
			ArrayList<String> publishPhotoItemArrayList = msg.getData().getStringArrayList("publishPhotoItemArrayList");
			ArrayList<String> publishPhotoParamArrayList = msg.getData().getStringArrayList("publishPhotoParamArrayList");
			// Both lists are needed here: the full path list from the start request and the ids
			// collected so far, which is a snapshot taken when this photo finished.
			Logger.LOG(TAG, ">>>>>>++++++qzid ==" +qzid);	
			Logger.LOG(TAG, ">>>>>>++++++messageid ==" +messageid);	
			Logger.LOG(TAG, ">>>>>>++++++commentid ==" +commentid);	
			Logger.LOG(TAG, ">>>>>>++++++text ==" +text);	
			Logger.LOG(TAG, ">>>>>>++++++publishPhotoItemArrayList.size ==" +publishPhotoItemArrayList.size());	
			Logger.LOG(TAG, ">>>>>>++++++publishPhotoParamArrayList.size ==" +publishPhotoParamArrayList.size());	
			
			//判断一下是否所有图片都上传完毕了
			if(publishPhotoParamArrayList.size() == publishPhotoItemArrayList.size()){
				// For three photos, the thread sends three of these messages carrying one, two and
				// three ids, so only the third passes the size check and moves on to the comment
				// upload.
				Logger.LOG(TAG, ">>>>>>++++++所有图片上传成功>>>>>>");
				//上传话题里的图片完成
				Message topicphotouploadmsg = Message.obtain();
				topicphotouploadmsg.what=UPLOAD_TOPIC_PHOTO_ALL_FINISH;
				Bundle tdata = new Bundle();
				tdata.putString("qzid", qzid);
				tdata.putString("messageid", messageid);
				tdata.putString("commentid", commentid);
				tdata.putString("text", text);
				tdata.putStringArrayList("publishPhotoParamArrayList", publishPhotoParamArrayList);
				topicphotouploadmsg.setData(tdata);
				handler.sendMessage(topicphotouploadmsg);

			}
			
			break;
		case UPLOAD_TOPIC_PHOTO_ALL_FINISH:
			Logger.LOG(TAG, ">>>>>++++++所有图片上传完成>>>>>>");
			qzid = msg.getData().getString("qzid");
			messageid = msg.getData().getString("messageid");
			commentid = msg.getData().getString("commentid");
			text = msg.getData().getString("text");
			publishPhotoParamArrayList = msg.getData().getStringArrayList("publishPhotoParamArrayList");
			
			// Joins the ids with commas and no trailing comma, so ["11","12","13"] becomes
			// "11,12,13"; an empty list gives "".
			String img_ids = "";
			for(int i=0; i<publishPhotoParamArrayList.size(); i++) {
				if(i == publishPhotoParamArrayList.size()-1) {
					img_ids = img_ids + publishPhotoParamArrayList.get(i);
				}else {
					img_ids = img_ids + publishPhotoParamArrayList.get(i) + ",";
				}
			}
			
			Logger.LOG(TAG, ">>>>>++++++所有图片上传完成，图片id：>>>"+img_ids);

			// recommentid is always null on this path, and the joined ids go to the request as its
			// images value.
			startUploadQuanziHuatiDataTask(qzid, messageid, commentid, null, text, img_ids);
			
			break;
		case PUBLISH_FAIL_FOR_TOPIC_CONTENT_UPLOAD://话题发布失败
			Logger.LOG(TAG, ">>>>>>++++++话题发布失败_上传话题失败>>>>>>");
			qzid = msg.getData().getString("qzid");
			messageid = msg.getData().getString("messageid");
			commentid = msg.getData().getString("commentid");
			text = msg.getData().getString("text");
			publishPhotoParamArrayList = msg.getData().getStringArrayList("publishPhotoParamArrayList");

			// Retries the comment upload by posting UPLOAD_TOPIC_PHOTO_ALL_FINISH again with the
			// same photo ids, so the photos are not uploaded a second time.
			if (uploadRetry < UPLOAD_RETRY_TIME) {
				uploadRetry++;
				Logger.LOG(TAG, ">>>>>>++++++话题发布重试次数==" + uploadRetry);

				Message reuploaddatamsg = Message.obtain();
				reuploaddatamsg.what = UPLOAD_TOPIC_PHOTO_ALL_FINISH;
				Bundle redata = new Bundle();
				redata.putString("qzid", qzid);
				redata.putString("messageid", messageid);
				redata.putString("commentid", commentid);
				redata.putString("text", text);
				redata.putStringArrayList("publishPhotoParamArrayList", publishPhotoParamArrayList);
				reuploaddatamsg.setData(redata);
				handler.sendMessage(reuploaddatamsg);
				
			} else {
				// Resets the counter before giving up, so a later start of the same running
				// service begins with a full retry budget.
				uploadRetry=0;
				Intent intent=new Intent();
				intent.setAction("upload_quanzi_huati_detail_comment_fail");
				// setPackage limits delivery of the broadcast to receivers inside this app's
				// package.
				intent.setPackage(context.getPackageName());
				Bundle bundle=new Bundle();
				bundle.putString("qzid", qzid);
				bundle.putString("messageid", messageid);
				bundle.putString("commentid", commentid);
				intent.putExtras(bundle);
				context.sendBroadcast(intent);
				
				Logger.LOG(TAG, ">>>>>>++++++达重试上限，上传话题失败>>>>>>");
				// The failure broadcast goes out before stopSelf, so receivers hear about it even
				// though the service stops here.
				stopSelf();
			}
			break;
			
		case PUBLISH_FAIL_FOR_PHOTO_UPLOAD://话题发布失败
			Logger.LOG(TAG, ">>>>>>++++++话题发布失败_上传图片失败>>>>>>");
			qzid = msg.getData().getString("qzid");
			messageid = msg.getData().getString("messageid");
			commentid = msg.getData().getString("commentid");
			text = msg.getData().getString("text");
			publishPhotoItemArrayList = msg.getData().getStringArrayList("publishPhotoItemArrayList");

			if(uploadRetry<UPLOAD_RETRY_TIME) {
				uploadRetry++;
				Logger.LOG(TAG, ">>>>>>++++++话题发布重试次数>>>>>>"+ uploadRetry);
				// A photo retry starts a fresh upload thread over the whole path list, so photos
				// that already succeeded in the failed attempt are uploaded again and get new ids.
				if(publishPhotoItemArrayList!=null && publishPhotoItemArrayList.size()>0) {
					uploadHuatiPhoto(qzid, messageid, commentid, text, publishPhotoItemArrayList);
				}else {
					Logger.LOG(TAG, ">>>>>>++++++没有图片，直接重试发布话题>>>>>>");
					// With no photos the retry goes straight to the comment upload with a null
					// images value, as onStart does.
					startUploadQuanziHuatiDataTask(qzid, messageid, commentid, null, text, null);
				}
			}else {
				uploadRetry=0;
				
				Logger.LOG(TAG, ">>>>>>++++++发布话题最终失败，不再重试>>>>>>");
				
				Intent intent=new Intent();
				intent.setAction("upload_quanzi_huati_detail_comment_fail");
				intent.setPackage(context.getPackageName());
				Bundle bundle=new Bundle();
				bundle.putString("qzid", qzid);
				bundle.putString("messageid", messageid);
				bundle.putString("commentid", commentid);
				intent.putExtras(bundle);
				context.sendBroadcast(intent);
				
				stopSelf();

				Logger.LOG(TAG, ">>>>>>++++++达重试上限，上传图片失败>>>>>>");

			}
			break;
			
		case UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FINISH:
			Logger.LOG(TAG, ">>>>>>++++++提交圈子话题评论数据完成>>>>>>");

			qzid = msg.getData().getString("qzid");
			messageid = msg.getData().getString("messageid");
			commentid = msg.getData().getString("commentid");
			// real_commentid is the id the server assigned, from response.comment; commentid is
			// the caller's own value passed back unchanged so receivers can match the two.
			String real_commentid = msg.getData().getString("real_commentid");
			
			Intent messageFinishintent=new Intent();
			messageFinishintent.setAction("upload_quanzi_huati_detail_comment_finish");
			messageFinishintent.setPackage(context.getPackageName());
			Bundle bundle=new Bundle();
			bundle.putString("qzid", qzid);
			bundle.putString("messageid", messageid);
			bundle.putString("commentid", commentid);
			bundle.putString("real_commentid", real_commentid);
			messageFinishintent.putExtras(bundle);
			context.sendBroadcast(messageFinishintent);
			
			break;
		case UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FAIL:
			Logger.LOG(TAG, ">>>>>>++++++提交圈子话题评论数据失败 - UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FAIL>>>>>>");
			
			qzid = msg.getData().getString("qzid");
			messageid = msg.getData().getString("messageid");
			commentid = msg.getData().getString("commentid");

			// Sends the same fail action as the retry paths, but without touching uploadRetry or
			// stopping the service.
			Intent messageFailintent=new Intent();
			messageFailintent.setAction("upload_quanzi_huati_detail_comment_fail");
			messageFailintent.setPackage(context.getPackageName());
			Bundle failbundle=new Bundle();
			failbundle.putString("qzid", qzid);
			failbundle.putString("messageid", messageid);
			failbundle.putString("commentid", commentid);
			messageFailintent.putExtras(failbundle);
			context.sendBroadcast(messageFailintent);
			
			break;
		case UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++提交圈子话题评论数据失败 - UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_ERROR>>>>>>");
			
			// error_code and error_description are filled from the RestException in
			// onRestException and are used here only to log and to pick a toast.
			int errorCode = msg.getData().getInt("error_code");
			String exceptionDescription = msg.getData().getString("error_description");

			qzid = msg.getData().getString("qzid");
			messageid = msg.getData().getString("messageid");
			commentid = msg.getData().getString("commentid");

			Intent messageErrorintent=new Intent();
			messageErrorintent.setAction("upload_quanzi_huati_detail_comment_fail");
			messageErrorintent.setPackage(context.getPackageName());
			Bundle errorbundle=new Bundle();
			errorbundle.putString("qzid", qzid);
			errorbundle.putString("messageid", messageid);
			errorbundle.putString("commentid", commentid);
			messageErrorintent.putExtras(errorbundle);
			context.sendBroadcast(messageErrorintent);
			
			// exception
			Logger.LOG(TAG, ">>>++++++++++exceptionCode ==" + errorCode);
			Logger.LOG(TAG, ">>>++++++++++exceptionDescription ==" + exceptionDescription);

			// 显示错误提示
			boolean inKnownException = RestException.inKnownException(context, errorCode);
			Logger.LOG(TAG, ">>>++++++++++inKnownException ==" + inKnownException);
			if (inKnownException == false) {

				if (exceptionDescription != null&&!exceptionDescription.equalsIgnoreCase("")&&!exceptionDescription.equalsIgnoreCase("null")) {
					UIHelper.ToastMessage(context, exceptionDescription);
				}
			}
			
			break;
			
		}
    
	}
	
	@Override
	public void onCreate() {
		super.onCreate();

		Logger.LOG(TAG, ">>>>>++++++onCreate>>>>>");
		// The application context is kept rather than the service itself, so broadcasts from
		// worker threads do not depend on the service instance.
		this.context=getApplicationContext();

		this.restHttpUtil = RestHttpUtil.getInstance(this.context);
		this.imageManager = IdolApplication.getImageLoader();
	}
	
	
	/**
	 * Called through the default onStartCommand below. The extras must carry the three ids, the
	 * text and an optional path list; a null intent or null extras does nothing.
	 */
	@Override
	public void onStart(Intent intent, int startId) {
		Logger.LOG(TAG, ">>>>>++++++onStart>>>>>");

		if (intent != null) {

			Bundle bundle = intent.getExtras();
			if (null != bundle) {
				String qzid = bundle.getString("qzid");
				String messageid = bundle.getString("messageid");
				String commentid = bundle.getString("commentid");
				String text = bundle.getString("text");
				ArrayList<String> publishPhotoItemArrayList = bundle.getStringArrayList("publishPhotoItemArrayList");
				Logger.LOG(TAG, ">>>>++++++qzid ==" + qzid);	
				Logger.LOG(TAG, ">>>>++++++messageid ==" + messageid);	
				Logger.LOG(TAG, ">>>>++++++commentid ==" + commentid);	
				Logger.LOG(TAG, ">>>>++++++text ==" +text);	
				Logger.LOG(TAG, ">>>>++++++publishPhotoItemArrayList.size() ==" +(publishPhotoItemArrayList == null ? 0 : publishPhotoItemArrayList.size()));	
				
				// A null or empty path list skips the photo stage and posts the comment at once
				// with null images.
				if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {// 有待上传的图片
					uploadHuatiPhoto(qzid, messageid, commentid, text, publishPhotoItemArrayList);
					
				} else {// 没有图片要上传，直接上传文章数据

					startUploadQuanziHuatiDataTask(qzid, messageid, commentid, null, text, null);
				
				}
			}

		}

	}
	
	/**
	 * The super call keeps the platform's default behaviour, which includes calling onStart above
	 * where the work actually begins.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.LOG(TAG, ">>>>>++++++onStartCommand>>>>>");

	
		return super.onStartCommand(intent, flags, startId);
	}
	   
	@Override
	public void onDestroy() {
		Logger.LOG(TAG, ">>>>>++++++onDestroy==");
		
		super.onDestroy();
	}

	/**
	 * Uploads the photos in list order on a new thread, one blocking request each. The first
	 * failure stops the loop and posts PUBLISH_FAIL_FOR_PHOTO_UPLOAD, and each success posts
	 * UPLOAD_EDIT_TOPIC_PHOTO_SINGLE_FINISH.
	 */
	private void uploadHuatiPhoto( final String qzid, final String messageid, final String commentid, final String text, final ArrayList<String> publishPhotoItemArrayList) {
		//开启新线程上传图片
		new Thread(){
			@Override
			public void run() {
				super.run();
				try {
					
					// Ids are local to this attempt, so a retry starts again from an empty list.
					ArrayList<String> publishPhotoParamArrayList = new ArrayList<String>();
					
			    	for(int i=0;i<publishPhotoItemArrayList.size();i++) {
			    		String photoPath = publishPhotoItemArrayList.get(i);
			    		// No extra form fields are sent with the image; the map is passed empty.
			    		HashMap<String, String> uploadPhotoParam = new HashMap<String, String>();
				    	
				    	FileUploaderHttpHelper.ProgressListener progressListener = new FileUploaderHttpHelper.ProgressListener(){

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
								
							}};
							
						// Blocks this worker thread until the server replies, posting the file
						// under the field name "img" and reporting progress to the listener, which
						// only logs it.
						String photoResponseString = HttpUtility.getInstance().executeUploadTask("http://update.photohost.example/api_moblie_idol_star_dongtai.php?action=image_upload", uploadPhotoParam, photoPath, "img", progressListener);
						Logger.LOG(TAG, ">>>>>>++++++上传图片返回码 ： response ==" + photoResponseString.toString());
									
						// A reply that is not valid JSON throws JsonSyntaxException and takes the
						// catch path below, which counts as a failed upload.
						PhotoPublishResponse photoResponse = new Gson().fromJson(photoResponseString,PhotoPublishResponse.class);
						
						Logger.LOG(TAG, ">>>>>>++++++id>>>>>>++++++" + (photoResponse == null ? null : photoResponse.get_id()));	
						Logger.LOG(TAG, ">>>>>>++++++image_url>>>>>>++++++" + (photoResponse == null || photoResponse.getImg_url() == null ? null : photoResponse.getImg_url().getMiddle_pic()));	
						
			    		
						// An empty or missing id counts as a failed upload and triggers the retry
						// path. The remaining photos are not sent in this attempt.
						if (photoResponse != null && !TextUtils.isEmpty(photoResponse.get_id())) {
							
							String photoId = photoResponse.get_id();
							ImgItem imgItem = photoResponse.getImg_url();
			    			
							// Ids are added in the same order as the paths, so the joined id
							// string keeps the user's photo order.
							publishPhotoParamArrayList.add(photoId);
			    			
			    			Logger.LOG(TAG, ">>>>>>>++++++photoId ==" +photoId);		
			    			Logger.LOG(TAG, ">>>>>>>++++++imgItem ==" +imgItem.getMiddle_pic());		
			    			
			    			//上传单张图片完成
			    			Message msg = Message.obtain(); 
							msg.what=UPLOAD_EDIT_TOPIC_PHOTO_SINGLE_FINISH; 
							Bundle data = new Bundle();
							data.putString("qzid", qzid);
							data.putString("messageid", messageid);
							data.putString("commentid", commentid);
							data.putString("text", text);
							data.putStringArrayList("publishPhotoItemArrayList", publishPhotoItemArrayList);
							// A copy is sent because the worker keeps adding to its own list;
							// without the copy, an earlier message could show the later, larger
							// size and the size check would fire more than once.
							data.putStringArrayList("publishPhotoParamArrayList", new ArrayList<String>(publishPhotoParamArrayList));
							msg.setData(data);
							handler.sendMessage(msg);
								
						}else {//有一个图片上传失败，进行重试
							Logger.LOG(TAG, ">>>>++++++response isEmpty");

							Message msg = Message.obtain(); 
							msg.what=PUBLISH_FAIL_FOR_PHOTO_UPLOAD; 
							Bundle data = new Bundle();
							data.putString("qzid", qzid);
							data.putString("messageid", messageid);
							data.putString("commentid", commentid);
							data.putString("text", text);
							data.putStringArrayList("publishPhotoItemArrayList", publishPhotoItemArrayList);
							msg.setData(data);
							handler.sendMessage(msg);
							// Returning here stops the remaining photos from uploading, since the
							// retry will upload the whole list again.
							return;
						}
			    	}
			    	
				} catch (HttpException | JsonSyntaxException e) {
					// Network and parse errors are handled like an empty id: the same failure
					// message with the full path list, so the retry can start over.
					e.printStackTrace();
	    			Logger.LOG(TAG, ">>>>>>>++++++图片上传失败" + e.toString());

					Message msg = Message.obtain(); 
					msg.what=PUBLISH_FAIL_FOR_PHOTO_UPLOAD; 
					Bundle data = new Bundle();
					data.putString("qzid", qzid);
					data.putString("messageid", messageid);
					data.putString("commentid", commentid);
					data.putString("text", text);
					data.putStringArrayList("publishPhotoItemArrayList", publishPhotoItemArrayList);
					msg.setData(data);
					handler.sendMessage(msg);
				}
				
			}
			
		}.start();
	}
	

	/**
	 * Each call starts a new thread, so a retry runs alongside any request that may still be
	 * pending.
	 */
	public void startUploadQuanziHuatiDataTask(String qzid, String messageid, String commentid, String recommentid, String text, String img_ids) {
		
		Logger.LOG(TAG, ">>>>>>++++++startUploadQuanziHuatiDataTask>>>>>>>>>>>>>");

		new UploadQuanziHuatiDataTask(qzid, messageid, commentid, recommentid, text, img_ids).start();
	}
	
	
	/**
	 * Thread that builds and sends one comment request from the values given to its constructor;
	 * the setters are not needed for that, since run reads the fields directly.
	 */
	class UploadQuanziHuatiDataTask extends Thread {
		
		private String qzid;
		private String messageid;
		private String commentid;
		private String recommentid;
		private String text;
		private String images;
		
		public String getQzid() {
			return qzid;
		}

		public void setQzid(String qzid) {
			this.qzid = qzid;
		}
		
		public String getMessageid() {
			return messageid;
		}


		public void setMessageid(String messageid) {
			this.messageid = messageid;
		}
		
		public String getCommentid() {
			return commentid;
		}

		public void setCommentid(String commentid) {
			this.commentid = commentid;
		}

		public String getRecommentid() {
			return recommentid;
		}

		public void setRecommentid(String recommentid) {
			this.recommentid = recommentid;
		}
		
		public String getText() {
			return text;
		}

		public void setText(String text) {
			this.text = text;
		}
		
		public String getImages() {
			return images;
		}

		public void setImages(String images) {
			this.images = images;
		}
		
		public UploadQuanziHuatiDataTask(String qzid, String messageid, String commentid, String recommentid, String text, String images) {
			this.qzid = qzid;
			this.messageid = messageid;
			this.commentid = commentid;
			this.recommentid = recommentid;
			this.text = text;
			this.images = images;
		}

		@Override
		public void run() {
			super.run();

			
			// Device identifiers are read on this worker thread and become the first three
			// arguments of the request builder.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>>++++++channelId ==" +channelId);	
			Logger.LOG(TAG, ">>>>>>++++++imei ==" +imei);	
			Logger.LOG(TAG, ">>>>>>++++++mac ==" +mac);	

			
			Logger.LOG(TAG, ">>>>>>++++++text ==" +text);	
			Logger.LOG(TAG, ">>>>>>++++++commentid ==" +commentid);	
			Logger.LOG(TAG, ">>>>>>++++++messageid ==" +messageid);	
			Logger.LOG(TAG, ">>>>>>++++++recommentid ==" +recommentid);	
			Logger.LOG(TAG, ">>>>>>++++++qzid ==" +qzid);

			Logger.LOG(TAG, ">>>>>>++++++images ==" +images);
			// Sends every request parameter as one text field in a broadcast limited to this
			// package, before the request goes out.
			Intent messageDebugParamintent=new Intent();
			messageDebugParamintent.setAction("upload_quanzi_huati_detail_comment_fail_debug_param");
			messageDebugParamintent.setPackage(context.getPackageName());
			Bundle paramDebugAniPartbundle=new Bundle();
			paramDebugAniPartbundle.putString("param", ">>>+++channelId ==" +channelId+ "；imei==" +imei + "；mac==" + mac + "；text==" +text + "；commentid==" +commentid + "；messageid==" +messageid + "；recommentid==" +  recommentid + "；qzid==" +qzid  +"；images==" + images);
			messageDebugParamintent.putExtras(paramDebugAniPartbundle);
			context.sendBroadcast(messageDebugParamintent);
	
			
			// Only messageid, text, recommentid and images from the task reach the request, with a
			// null in the second-to-last slot; qzid and commentid are kept only so they can be
			// echoed back in the result messages.
			IdolsocialDetailcommentMessagecommentRequest request = new IdolsocialDetailcommentMessagecommentRequest.Builder(channelId, imei, mac, text, messageid, recommentid, null, images).create();

	        // The listener turns each outcome into a handler message so doHandlerStuff decides
	        // what to broadcast; neither callback touches the retry counter.
	        restHttpUtil.request(request, new ResponseListener<IdolsocialDetailcommentMessagecommentResponse>(){

				@Override
				public void onComplete(IdolsocialDetailcommentMessagecommentResponse response) {
					Intent messageDebugIntent=new Intent();
					messageDebugIntent.setAction("upload_quanzi_huati_detail_comment_fail_debug_result");
					messageDebugIntent.setPackage(context.getPackageName());
					Bundle paramDebugAniPartbundle=new Bundle();
					paramDebugAniPartbundle.putParcelable("response", response);
					messageDebugIntent.putExtras(paramDebugAniPartbundle);
					context.sendBroadcast(messageDebugIntent);
					
					// Success needs ok to equal "1", ignoring case; a null response, a null ok or
					// any other value takes the FAIL branch.
					if (response != null&&response.ok!=null&&response.ok.equalsIgnoreCase("1")) {
						Logger.LOG(TAG, ">>>>>>++++++IdolsocialDetailcommentMessagecommentResponse != null");
						Logger.LOG(TAG, ">>>>>>++++++IdolsocialDetailcommentMessagecommentResponse ==" + response);

						Message msg = Message.obtain(); 
						msg.what= UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FINISH; 
						Bundle data = new Bundle();
						data.putString("qzid", UploadQuanziHuatiDataTask.this.qzid);
						data.putString("messageid", UploadQuanziHuatiDataTask.this.messageid);
						data.putString("commentid", UploadQuanziHuatiDataTask.this.commentid);
						data.putString("real_commentid", response.comment.get_id());
						msg.setData(data);
						handler.sendMessage(msg);

					} else {
						Logger.LOG(TAG, ">>>>>>++++++IdolsocialDetailcommentMessagecommentResponse == null");
						
						Message msg = Message.obtain(); 
						msg.what= UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FAIL; 
						Bundle data = new Bundle();
						data.putString("qzid", UploadQuanziHuatiDataTask.this.qzid);
						data.putString("messageid", UploadQuanziHuatiDataTask.this.messageid);
						data.putString("commentid", UploadQuanziHuatiDataTask.this.commentid);
						msg.setData(data);
						handler.sendMessage(msg);
						
					}
					
				}

				@Override
				public void onRestException(RestException exception) {

					// Code 10115 goes to USER_UN_LOGIN, which sends no fail broadcast, so
					// receivers hear nothing about this comment in that case.
					if (exception.getCode() != 10115) {

						Intent messageDebugIntent=new Intent();
						messageDebugIntent.setAction("upload_quanzi_huati_detail_comment_fail_debug_error");
						messageDebugIntent.setPackage(context.getPackageName());
						Bundle paramDebugAniPartbundle=new Bundle();
						paramDebugAniPartbundle.putString("error", exception.toString());
						messageDebugIntent.putExtras(paramDebugAniPartbundle);
						context.sendBroadcast(messageDebugIntent);
						
						Message msg = Message.obtain(); 
						msg.what= UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_ERROR; 
						Bundle data = new Bundle();
						data.putInt("error_code", exception.getCode());
						data.putString("error_description", exception.getDescription());
						data.putString("qzid", UploadQuanziHuatiDataTask.this.qzid);
						data.putString("messageid", UploadQuanziHuatiDataTask.this.messageid);
						data.putString("commentid", UploadQuanziHuatiDataTask.this.commentid);
						msg.setData(data);
						handler.sendMessage(msg);
						
					} else {//user not login
						Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(USER_UN_LOGIN);
					}
					
				}
	        });
	        
		}
    }
	
	/**
	 * Static nested class, so the handler holds no implicit reference to the service; the service
	 * is passed to its super constructor and handed back to handleMessage as source.
	 */
	private static class myHandler extends WeakReferenceHandler<PublishFoundsocialHuatiDetailPhotoService>{

		public myHandler(PublishFoundsocialHuatiDetailPhotoService source) {
			super(source);
		}

		@Override
		public void handleMessage(PublishFoundsocialHuatiDetailPhotoService source, Message msg) {
			// Every message, whichever thread posted it, ends up in doHandlerStuff on the service
			// named by source.
			source.doHandlerStuff(msg);
		}
		
	}
}
