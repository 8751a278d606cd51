/*
 * Takes a comment's text and a list of local image files from a start intent, uploads the images
 * one by one on a worker thread, joins the returned ids and then posts the comment with them to
 * one of two comment endpoints. The worker threads and request callbacks report each stage as a
 * Message with a Bundle to the handler, and doHandlerStuff moves the flow on: single image done,
 * all images done, retry, success or failure. State shared across stages is the retry counter plus
 * the from and starid fields; from and starid pick the endpoint and are carried in message bundles
 * so later stages can restore them. Results leave the service as broadcasts keyed by qzid,
 * messageid and the local commentid, or as a forced jump to login.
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
import com.ixrivex.android.apis.PhotoPublishResponse;
import com.ixrivex.android.apis.QuanzicommentMessagecommentRequest;
import com.ixrivex.android.apis.QuanzicommentMessagecommentResponse;
import com.ixrivex.android.apis.UserFeedcommentMessagecommentRequest;
import com.ixrivex.android.apis.UserFeedcommentMessagecommentResponse;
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
import java.util.Map;

public class PublishHuatiDetailPhotoService extends Service {

	private final static String TAG = "PublishHuatiDetailPhotoService";

	public static final int UPLOAD_EDIT_TOPIC_PHOTO_SINGLE_FINISH = 17001;// 上传单张图片完成

	/**
	 * Used by both failure cases to limit retries to three.
	 */
	private static final int UPLOAD_RETRY_TIME = 3;// 上传话题重试次数
	/**
	 * Compared before it is incremented. Failures raise it to 1, 2 and 3, so a request gets its
	 * first attempt plus three retries; the fourth failure resets it to 0, broadcasts failure and
	 * stops the service. It is reset only there, so retries used by one request still count
	 * against the next request that this instance handles.
	 */
	private int uploadRetry = 0;

	public static final int PUBLISH_FAIL_FOR_TOPIC_CONTENT_UPLOAD = 17002;// 话题发布失败
	public static final int PUBLISH_FAIL_FOR_PHOTO_UPLOAD = 17003;// 图片上传失败

	public static final int UPLOAD_TOPIC_PHOTO_ALL_FINISH = 17004;// 上传图片完成，发布话题

	/**
	 * Selects the endpoint in UploadQuanziHuatiDataTask: 170010 or 17003 go to the user feed
	 * request and any other value goes to the circle request. The default 17001 therefore picks
	 * the circle request.
	 */
	private int from = UPLOAD_EDIT_TOPIC_PHOTO_SINGLE_FINISH;

    private RestHttpUtil restHttpUtil;
	
	/**
	 * Outcomes of the comment post, sent from the request callbacks. FINISH means ok was "1", FAIL
	 * means any other response, and ERROR means a RestException whose code is not 10115.
	 */
	public static final int UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FINISH = 17006;
	public static final int UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FAIL = 17007;
	public static final int UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_ERROR = 17008;

	/**
	 * Sent with every comment request. Like from, it is set from the start intent and carried
	 * through message bundles so that retries can restore it.
	 */
	private String starid;
	
	/**
	 * 未登录
	 * */
	private static final int USER_UN_LOGIN = 17441;

	/**
	 * Application context set in onCreate. Every broadcast and toast in the class goes through it,
	 * including those made from worker threads and request callbacks.
	 */
	private Context context;
	private ImageManager imageManager;

	//增加handler避免内存泄露
	private static class myHandler extends WeakReferenceHandler<PublishHuatiDetailPhotoService> {

		public myHandler(PublishHuatiDetailPhotoService owner) {
			super(owner);
		}

		@Override
		public void handleMessage(PublishHuatiDetailPhotoService owner, Message msg) {
			// Every message posted to handler by the upload thread, the comment task and the
			// request callbacks is handled by doHandlerStuff.
			owner.doHandlerStuff(msg);
		}
	}

	/**
	 * Created along with the service instance. Worker threads post here instead of acting on the
	 * flow themselves, so stage changes and the retry counter are handled in one place.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * 处理图片上传、评论提交各阶段的消息
	 * */
	public void doHandlerStuff(android.os.Message msg) {
		// Each case reads its inputs from msg.getData() under the keys its sender wrote. A missing
		// string key reads as null and a missing int reads as 0.
		switch (msg.what) {

		/**
		 * 用户未登陆
		 * */
		case USER_UN_LOGIN:
			// Reached when a comment request fails with RestException code 10115; no failure
			// broadcast is sent for that comment on this path.
			Logger.LOG(TAG, ">>>>++++++用户未登录>>>>");
			IdolUtil.jumpTouserMainWelLoginForce();
			break;

		/**
		 * 
		 * 
		 * 上传单张图片完成
		 * 
		 * 
		 */
		case UPLOAD_EDIT_TOPIC_PHOTO_SINGLE_FINISH:

			Logger.LOG(TAG, ">>>>>>++++++上传单张图片完成>>>>>>");

			// These values come from uploadHuatiPhoto. The item list holds every local file and
			// the param list is a copy of the ids collected so far.
			String qzid = msg.getData().getString("qzid");
			String messageid = msg.getData().getString("messageid");
			String commentid = msg.getData().getString("commentid");
			String text = msg.getData().getString("text");
			ArrayList<String> publishPhotoItemArrayList = msg.getData().getStringArrayList("publishPhotoItemArrayList");
			ArrayList<String> publishPhotoParamArrayList = msg.getData().getStringArrayList("publishPhotoParamArrayList");

			Logger.LOG(TAG, ">>>>>>++++++qzid ==" + qzid);
			Logger.LOG(TAG, ">>>>>>++++++messageid ==" + messageid);
			Logger.LOG(TAG, ">>>>>>++++++commentid ==" + commentid);
			Logger.LOG(TAG, ">>>>>>++++++text ==" + text);
			Logger.LOG(TAG, ">>>>>>++++++publishPhotoItemArrayList.size ==" + publishPhotoItemArrayList.size());
			Logger.LOG(TAG, ">>>>>>++++++publishPhotoParamArrayList.size ==" + publishPhotoParamArrayList.size());

			// The id list grows by one per successful upload, so only the message for the last
			// image matches. Example: three images give messages carrying 1, 2 and 3 ids, and only
			// the third moves on. If one image fails the loop continues, but its id is absent, so
			// later counts stay below the item count and this branch is not reached on that
			// attempt.
			if (publishPhotoParamArrayList.size() == publishPhotoItemArrayList.size()) {// 所有图片上传成功
				// 开始提交发布话题的请求

				Logger.LOG(TAG, ">>>>>>++++++所有图片上传成功>>>>>>");

				Message message = Message.obtain();
				message.what = UPLOAD_TOPIC_PHOTO_ALL_FINISH;

				Bundle bundle = new Bundle();
				bundle.putString("qzid", qzid);
				bundle.putString("messageid", messageid);
				bundle.putString("commentid", commentid);
				bundle.putString("text", text);
				bundle.putStringArrayList("publishPhotoParamArrayList", publishPhotoParamArrayList);
				// from and starid are forwarded so that UPLOAD_TOPIC_PHOTO_ALL_FINISH can restore
				// the fields before the comment task captures them.
				bundle.putInt("from", msg.getData().getInt("from"));
				bundle.putString("starid", msg.getData().getString("starid"));

				message.setData(bundle);

				// Posted back to this handler instead of being called directly, so the comment
				// post starts as its own message.
				handler.sendMessage(message);

			}

			break;

		/**
		 * 
		 * 
		 * 话题发布失败_上传话题失败，重试，最后一次失败发送广播
		 * 
		 * 
		 */
		case PUBLISH_FAIL_FOR_TOPIC_CONTENT_UPLOAD:

			Logger.LOG(TAG, ">>>>>>++++++话题发布失败_上传话题失败>>>>>>");

			String qzid1 = msg.getData().getString("qzid");
			String messageid1 = msg.getData().getString("messageid");
			String commentid1 = msg.getData().getString("commentid");
			String text1 = msg.getData().getString("text");
			// The list read here holds already uploaded image ids, so the retry reposts the
			// comment without uploading the images again.
			ArrayList<String> publishPhotoItemArrayList1 = msg.getData().getStringArrayList("publishPhotoParamArrayList");

			// The retry bundle carries no from or starid, so UPLOAD_TOPIC_PHOTO_ALL_FINISH skips
			// its containsKey branch and the fields keep their current values.
			if (UPLOAD_RETRY_TIME > uploadRetry) {

				uploadRetry = uploadRetry + 1;
				Logger.LOG(TAG, ">>>>>>++++++话题发布重试次数==" + uploadRetry);

				Message message = Message.obtain();
				message.what = UPLOAD_TOPIC_PHOTO_ALL_FINISH;

				Bundle bundle = new Bundle();
				bundle.putString("qzid", qzid1);
				bundle.putString("messageid", messageid1);
				bundle.putString("commentid", commentid1);
				bundle.putString("text", text1);
				bundle.putStringArrayList("publishPhotoParamArrayList", publishPhotoItemArrayList1);

				message.setData(bundle);

				handler.sendMessage(message);

			} else {// 达到上限，重试失败
				// Returning the counter to 0 gives the next request a full set of retries.
				uploadRetry = 0;

				Intent intent = new Intent();
				// The failure broadcast carries only qzid, messageid and the local commentid,
				// which is enough for a receiver to find the comment it showed.
				intent.setAction("upload_quanzi_huati_detail_comment_fail");
				Bundle bundle = new Bundle();
				bundle.putString("qzid", qzid1);
				bundle.putString("messageid", messageid1);
				bundle.putString("commentid", commentid1);
				intent.putExtras(bundle);
				context.sendBroadcast(intent);

				Logger.LOG(TAG, ">>>>>>++++++达重试上限，上传话题失败>>>>>>");

				// The exhausted-retry paths stop the service here. The success, FAIL and ERROR
				// cases below do not call stopSelf.
				stopSelf();
			}

			break;

		/**
		 * 
		 * 
		 * 话题发布失败_上传图片失败,重试，最后一次失败发送广播
		 * 
		 * 
		 */
		case PUBLISH_FAIL_FOR_PHOTO_UPLOAD:
			Logger.LOG(TAG, ">>>>>>++++++话题发布失败_上传图片失败>>>>>>");

			String qzid2 = msg.getData().getString("qzid");
			String messageid2 = msg.getData().getString("messageid");
			String commentid2 = msg.getData().getString("commentid");
			String text2 = msg.getData().getString("text");
			ArrayList<String> publishPhotoItemArrayList2 = msg.getData().getStringArrayList("publishPhotoItemArrayList");

			// Uses the same counter as the comment retry, so image failures and comment failures
			// of one request share the three retries.
			if (uploadRetry < UPLOAD_RETRY_TIME) {
				// 从新提交发布话题图片的请求
				uploadRetry = uploadRetry + 1;
				Logger.LOG(TAG, ">>>>>>++++++话题发布重试次数>>>>>>" + uploadRetry);
				// Restores from and starid before re-entering uploadHuatiPhoto, which copies them
				// into its worker thread.
				from = msg.getData().getInt("from");
				starid = msg.getData().getString("starid");

				// A retry uploads every image in the list again, not only the one that failed,
				// because uploadHuatiPhoto starts each run with an empty id list.
				if (publishPhotoItemArrayList2 != null && publishPhotoItemArrayList2.size() > 0) {
					uploadHuatiPhoto(qzid2, messageid2, commentid2, text2, publishPhotoItemArrayList2);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++没有图片，直接重试发布话题>>>>>>");
					startUploadQuanziHuatiDataTask(qzid2, messageid2, commentid2, null, text2, null);
				}

			} else {

				uploadRetry = 0;

				Logger.LOG(TAG, ">>>>>>++++++发布话题最终失败，不再重试>>>>>>");

				// 如果超过次数，话题发布失败，抛出广播

				// 发送发布失败广播

				Intent intent = new Intent();
				intent.setAction("upload_quanzi_huati_detail_comment_fail");
				Bundle bundle = new Bundle();
				bundle.putString("qzid", qzid2);
				bundle.putString("messageid", messageid2);
				bundle.putString("commentid", commentid2);
				intent.putExtras(bundle);
				context.sendBroadcast(intent);

				stopSelf();

				Logger.LOG(TAG, ">>>>>>++++++达重试上限，上传图片失败>>>>>>");
			}

			break;

		/**
		 * 
		 * 
		 * 所有图片上传完毕发布话题
		 * 
		 * 
		 */
		case UPLOAD_TOPIC_PHOTO_ALL_FINISH:
			// Reached after the last single-image success or from the comment retry. It joins the
			// ids and starts the comment task.
			Logger.LOG(TAG, ">>>>>++++++所有图片上传完成>>>>>>");

			String qzid3 = msg.getData().getString("qzid");
			String messageid3 = msg.getData().getString("messageid");
			String commentid3 = msg.getData().getString("commentid");
			String text3 = msg.getData().getString("text");
			ArrayList<String> publishPhotoParamArrayList3 = msg.getData().getStringArrayList("publishPhotoParamArrayList");

			// Joins the ids with commas and no trailing comma: ["a","b","c"] gives "a,b,c", a
			// single id gives "a", and an empty list gives "".
			String imagesget = "";
			for (int i = 0; i < publishPhotoParamArrayList3.size(); i++) {
				if (i == publishPhotoParamArrayList3.size() - 1) {
					imagesget = imagesget + publishPhotoParamArrayList3.get(i);
				} else {
					imagesget = imagesget + publishPhotoParamArrayList3.get(i) + ",";
				}
			}

			Logger.LOG(TAG, ">>>>>++++++所有图片上传完成，图片id：>>>" + imagesget);

			// Bundles from the single-image path carry from; the comment-retry bundle does not.
			// This check keeps that path from resetting the fields to 0 and null.
			if (msg.getData().containsKey("from")) {
				from = msg.getData().getInt("from");
				starid = msg.getData().getString("starid");
			}
			// images is the joined id string. recommentid is null here, as it is in every call in
			// this class.
			startUploadQuanziHuatiDataTask(qzid3, messageid3, commentid3, null, text3, imagesget);

			break;

		/**
		 * 
		 * 提交圈子话题评论数据完成
		 * 
		 * */
		case UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FINISH:

			Logger.LOG(TAG, ">>>>>>++++++提交圈子话题评论数据完成>>>>>>");

			String qzid2_1 = msg.getData().getString("qzid");
			String messageid2_1 = msg.getData().getString("messageid");
			String commentid2_1 = msg.getData().getString("commentid");
			// real_commentid is the server's id for the new comment and is sent next to the
			// temporary commentid.
			String real_commentid2_1 = msg.getData().getString("real_commentid");

			Intent intent2_1 = new Intent();
			intent2_1.setAction("upload_quanzi_huati_detail_comment_finish");

			Bundle bundle2_1 = new Bundle();
			bundle2_1.putString("qzid", qzid2_1);
			bundle2_1.putString("messageid", messageid2_1);
			bundle2_1.putString("commentid", commentid2_1);
			bundle2_1.putString("real_commentid", real_commentid2_1);

			intent2_1.putExtras(bundle2_1);

			context.sendBroadcast(intent2_1);

			break;

		/**
		 * 
		 * 提交圈子话题评论数据失败
		 * 
		 */
		case UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FAIL:
			// A response whose ok is not "1" is not retried; it goes straight to the failure
			// broadcast.
			Logger.LOG(TAG, ">>>>>>++++++提交圈子话题评论数据失败 - UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FAIL>>>>>>");

			String qzid2_2 = msg.getData().getString("qzid");
			String messageid2_2 = msg.getData().getString("messageid");
			String commentid2_2 = msg.getData().getString("commentid");

			Intent intent2_2 = new Intent();
			intent2_2.setAction("upload_quanzi_huati_detail_comment_fail");

			Bundle bundle2_2 = new Bundle();
			bundle2_2.putString("qzid", qzid2_2);
			bundle2_2.putString("messageid", messageid2_2);
			bundle2_2.putString("commentid", commentid2_2);

			intent2_2.putExtras(bundle2_2);

			context.sendBroadcast(intent2_2);

			break;

		/**
		 * 
		 * 提交圈子话题评论数据失败 - UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_ERROR
		 * 
		 */
		case UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++提交圈子话题评论数据失败 - UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_ERROR>>>>>>");

			// error_code and error_description are written by onRestException in
			// UploadQuanziHuatiDataTask.
			int exceptionCode2_3 = msg.getData().getInt("error_code");
			String exceptionDescription2_3 = msg.getData().getString("error_description");
			String qzid2_3 = msg.getData().getString("qzid");
			String messageid2_3 = msg.getData().getString("messageid");
			String commentid2_3 = msg.getData().getString("commentid");

			Intent intent2_3 = new Intent();
			intent2_3.setAction("upload_quanzi_huati_detail_comment_fail");

			Bundle bundle2_3 = new Bundle();
			bundle2_3.putString("qzid", qzid2_3);
			bundle2_3.putString("messageid", messageid2_3);
			bundle2_3.putString("commentid", commentid2_3);

			intent2_3.putExtras(bundle2_3);

			context.sendBroadcast(intent2_3);

			Logger.LOG(TAG, ">>>++++++++++exceptionCode ==" + exceptionCode2_3);
			Logger.LOG(TAG, ">>>++++++++++exceptionDescription ==" + exceptionDescription2_3);

			// The failure broadcast above is sent whatever this check returns; the check only
			// decides whether a toast appears.
			boolean inKnownException = RestException.inKnownException(context,
					exceptionCode2_3);
			Logger.LOG(TAG, ">>>++++++++++inKnownException ==" + inKnownException);

			if (!inKnownException) {
				// A toast appears only for codes that RestException does not treat as known, and
				// only when the description is non-null, non-empty and not the literal text
				// "null".
				if (exceptionDescription2_3 != null && !exceptionDescription2_3.equalsIgnoreCase("") && !exceptionDescription2_3.equalsIgnoreCase("null")) {
					UIHelper.ToastMessage(context, exceptionDescription2_3);
				}
			}

			break;

		default:
			break;
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();

		Logger.LOG(TAG, ">>>>>++++++onCreate>>>>>");

		// Uses the application context instead of the service itself, and later broadcasts and
		// toasts from worker threads and callbacks rely on it.
		context = getApplicationContext();

		// 请求
		restHttpUtil = RestHttpUtil.getInstance(this.context);
		imageManager = IdolApplication.getImageLoader();

	}

	/**
	 * The platform's default onStartCommand calls this method, which is how each startService
	 * intent reaches it.
	 */
	@Override
	public void onStart(Intent intent, int startId) {
		Logger.LOG(TAG, ">>>>>++++++onStart>>>>>");

		// A null intent or an intent without extras starts no work.
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				// 数据
				int from = bundle.getInt("from");
				String starid = bundle.getString("starid");
				String qzid = bundle.getString("qzid");
				String messageid = bundle.getString("messageid");
				String commentid = bundle.getString("commentid");
				String text = bundle.getString("text");
				ArrayList<String> publishPhotoItemArrayList = bundle.getStringArrayList("publishPhotoItemArrayList");

				Logger.LOG(TAG, ">>>>++++++from ==" + from);
				Logger.LOG(TAG, ">>>>++++++starid ==" + starid);
				Logger.LOG(TAG, ">>>>++++++qzid ==" + qzid);
				Logger.LOG(TAG, ">>>>++++++messageid ==" + messageid);
				Logger.LOG(TAG, ">>>>++++++commentid ==" + commentid);
				Logger.LOG(TAG, ">>>>++++++text ==" + text);
				Logger.LOG(TAG, ">>>>++++++publishPhotoItemArrayList.size() ==" + (publishPhotoItemArrayList != null ? publishPhotoItemArrayList.size() : 0));

				// Stored on the instance because the comment task reads these fields when it is
				// constructed. Later stages restore them from message bundles. A missing from
				// extra reads as 0, which selects the circle endpoint.
				this.from = from;
				this.starid = starid;

				// 开始上传单张图片
				if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
					// With images, the comment is posted only after every upload has succeeded.
					// With no list or an empty one, the comment is posted at once with images
					// null.
					uploadHuatiPhoto(qzid, messageid, commentid, text, publishPhotoItemArrayList);
				} else {

					startUploadQuanziHuatiDataTask(qzid, messageid, commentid, null, text, null);

				}
			}

		}

	}

	/**
	 * Binding is not supported, so clients start the service with the extras from, starid, qzid,
	 * messageid, commentid, text and publishPhotoItemArrayList.
	 */
	@Override
	public IBinder onBind(Intent intent) {

		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		Logger.LOG(TAG, ">>>>>++++++onStartCommand>>>>>");

		// Keeps the platform's default restart behaviour and routes the intent to onStart.
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		Logger.LOG(TAG, ">>>>>++++++onDestroy==");
		super.onDestroy();
	}

	/**
	 * Uploads each file path in order on a new thread, one request per file, with qzid as a form
	 * parameter and the file under field img, and parses each JSON reply into a
	 * PhotoPublishResponse. Each success posts UPLOAD_EDIT_TOPIC_PHOTO_SINGLE_FINISH with the ids
	 * so far. A reply without an id posts PUBLISH_FAIL_FOR_PHOTO_UPLOAD and the loop goes on. An
	 * HttpException or JsonSyntaxException ends the loop.
	 */
	private void uploadHuatiPhoto(String qzid, String messageid, String commentid, String text, final ArrayList<String> publishPhotoItemArrayList) {
		// Copied before the thread starts, so every message from this run carries the values
		// current at the call even if the fields change afterwards.
		final int from = this.from;
		final String starid = this.starid;
		new Thread() {

			@Override
			public void run() {

				super.run();

				try {
					// Built fresh on each call, so a retry collects ids from zero.
					ArrayList<String> publishPhotoParamArrayList = new ArrayList<String>();

					for (int i = 0; i < publishPhotoItemArrayList.size(); i++) {
						String uploadFileKey = publishPhotoItemArrayList.get(i);

						Map<String, String> uploadParams = new HashMap<String, String>();
						uploadParams.put("qzid", qzid);

						// The call returns the server's reply as a string, so files upload one
						// after another on this thread; the progress listener only logs.
						String response = HttpUtility.getInstance().executeUploadTask("http://update.fanapp.example/api_moblie_idol_userquanzi.php?action=image_upload", uploadParams, uploadFileKey, "img", new FileUploaderHttpHelper.ProgressListener() {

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

						Logger.LOG(TAG, ">>>>>>++++++上传图片返回码 ： response ==" + response.toString());

						Gson gson = new Gson();
						// Gson returns null for an empty reply, and the check below treats that
						// like a missing id.
						PhotoPublishResponse photoPublishResponse = gson.fromJson(response, PhotoPublishResponse.class);

						Logger.LOG(TAG, ">>>>>>++++++id>>>>>>++++++" + (photoPublishResponse != null ? photoPublishResponse.get_id() : null));
						Logger.LOG(TAG, ">>>>>>++++++image_url>>>>>>++++++" + (photoPublishResponse != null && photoPublishResponse.getImg_url() != null ? photoPublishResponse.getImg_url().getMiddle_pic() : null));

						// A reply counts as success only when its _id is non-empty. The image item
						// is read only for logging.
						if (photoPublishResponse != null && !TextUtils.isEmpty(photoPublishResponse.get_id())) {

							String photoId = photoPublishResponse.get_id();

							ImgItem imgItem = photoPublishResponse.getImg_url();

							publishPhotoParamArrayList.add(photoId);

							Logger.LOG(TAG, ">>>>>>>++++++photoId ==" + photoId);
							Logger.LOG(TAG, ">>>>>>>++++++imgItem ==" + imgItem.getMiddle_pic());

							Message message = Message.obtain();
							message.what = UPLOAD_EDIT_TOPIC_PHOTO_SINGLE_FINISH;

							Bundle bundle = new Bundle();
							bundle.putString("qzid", qzid);
							bundle.putString("messageid", messageid);
							bundle.putString("commentid", commentid);
							bundle.putString("text", text);
							bundle.putStringArrayList("publishPhotoItemArrayList", publishPhotoItemArrayList);
							// A copy is sent so that each message keeps the count at the moment it
							// was posted while this thread goes on adding ids.
							bundle.putStringArrayList("publishPhotoParamArrayList", new ArrayList<String>(publishPhotoParamArrayList));
							bundle.putInt("from", from);
							bundle.putString("starid", starid);

							message.setData(bundle);

							handler.sendMessage(message);

						} else {
							// The failure message carries the item list but no ids, so the retry
							// uploads from the item list again.
							Logger.LOG(TAG, ">>>>++++++response isEmpty");

							Message message = Message.obtain();
							message.what = PUBLISH_FAIL_FOR_PHOTO_UPLOAD;

							Bundle bundle = new Bundle();
							bundle.putString("qzid", qzid);
							bundle.putString("messageid", messageid);
							bundle.putString("commentid", commentid);
							bundle.putString("text", text);
							bundle.putStringArrayList("publishPhotoItemArrayList", publishPhotoItemArrayList);
							bundle.putInt("from", from);
							bundle.putString("starid", starid);

							message.setData(bundle);

							handler.sendMessage(message);

						}

					}

				} catch (HttpException | JsonSyntaxException e) {
					// Either exception abandons the remaining files and posts a single failure
					// message for the whole batch.
					e.printStackTrace();

					Logger.LOG(TAG, ">>>>>>>++++++图片上传失败" + e.toString());

					Message message = Message.obtain();
					message.what = PUBLISH_FAIL_FOR_PHOTO_UPLOAD;

					Bundle bundle = new Bundle();
					bundle.putString("qzid", qzid);
					bundle.putString("messageid", messageid);
					bundle.putString("commentid", commentid);
					bundle.putString("text", text);
					bundle.putStringArrayList("publishPhotoItemArrayList", publishPhotoItemArrayList);
					bundle.putInt("from", from);
					bundle.putString("starid", starid);

					message.setData(bundle);

					handler.sendMessage(message);

				}

			}
		}.start();
	}

	/**
	 * Starts a new UploadQuanziHuatiDataTask thread on each call. The task captures from and
	 * starid while it is constructed here, on the calling thread.
	 */
	public void startUploadQuanziHuatiDataTask(String qzid, String messageid, String commentid, String recommentid, String text, String images) {
		Logger.LOG(TAG, ">>>>>>++++++startUploadQuanziHuatiDataTask>>>>>>>>>>>>>");
		new UploadQuanziHuatiDataTask(qzid, messageid, commentid, recommentid, text, images).start();
	}

	/**
	 * Posts one comment with its joined image ids. On its own thread it gets channel, IMEI and MAC
	 * values, broadcasts all parameters to this package for debugging, then sends either the user
	 * feed request or the circle comment request depending on from. Both callbacks turn the
	 * outcome into handler messages: FINISH, FAIL, ERROR or USER_UN_LOGIN.
	 */
	class UploadQuanziHuatiDataTask extends Thread {

		private String qzid;
		private String messageid;
		private String commentid;
		private String recommentid;
		private String text;
		private String images;
		/**
		 * Field initializers run during construction, so these fields hold the service's values at
		 * the moment startUploadQuanziHuatiDataTask runs, not at the moment run starts.
		 */
		private final int from = PublishHuatiDetailPhotoService.this.from;
		private final String starid = PublishHuatiDetailPhotoService.this.starid;

		/**
		 * run reads these fields when it builds the request, so the setters change the request
		 * only if they are called before start.
		 */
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

			String channelId = IdolUtil.getChanelId(PublishHuatiDetailPhotoService.this.context.getApplicationContext());
			String IMEI = IdolUtil.getIMEI(PublishHuatiDetailPhotoService.this.context.getApplicationContext());
			String mac = IdolUtil.getMac(PublishHuatiDetailPhotoService.this.context.getApplicationContext());

			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + IMEI);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);
			Logger.LOG(TAG, ">>>>>>++++++text ==" + text);
			Logger.LOG(TAG, ">>>>>>++++++commentid ==" + commentid);
			Logger.LOG(TAG, ">>>>>>++++++messageid ==" + messageid);
			Logger.LOG(TAG, ">>>>>>++++++recommentid ==" + recommentid);
			Logger.LOG(TAG, ">>>>>>++++++qzid ==" + qzid);
			Logger.LOG(TAG, ">>>>>>++++++images ==" + images);

			// A debug broadcast of every request parameter, limited to this app's package by
			// setPackage.
			Intent intent2 = new Intent();
			intent2.setAction("upload_quanzi_huati_detail_comment_fail_debug_param");
			intent2.setPackage(PublishHuatiDetailPhotoService.this.context.getPackageName());

			Bundle bundle2 = new Bundle();

			StringBuilder sb = new StringBuilder();

			sb.append(">>>+++channelId ==").append(channelId);
			sb.append("；imei==").append(IMEI);
			sb.append("；mac==").append(mac);
			sb.append("；text==").append(text);
			sb.append("；commentid==").append(commentid);
			sb.append("；messageid==").append(messageid);
			sb.append("；recommentid==").append(recommentid);
			sb.append("；qzid==").append(qzid);
			sb.append("；images==").append(images);

			bundle2.putString("param", sb.toString());

			intent2.putExtras(bundle2);

			PublishHuatiDetailPhotoService.this.context.sendBroadcast(intent2);

			// 170010: from_main_feed_huati_master，17003: from_quanzi_reply_all_master
			if (from == 170010 || from == 17003) {// 首页话题评论
				Logger.LOG(TAG, ">>>>>>++++++from == from_main_feed_huati_master || from == from_quanzi_reply_all_master>>>>>>");

				// Reached for the two feed values of from. Any other value, including the default
				// 17001 or 0 from a missing extra, takes the circle branch below. Both builders
				// take the same nine arguments in the same order.
				UserFeedcommentMessagecommentRequest userFeedcommentMessagecommentRequest = new UserFeedcommentMessagecommentRequest.Builder(channelId, IMEI, mac, text, messageid, recommentid, qzid, images, starid).create();
				restHttpUtil.request(userFeedcommentMessagecommentRequest, new ResponseListener<UserFeedcommentMessagecommentResponse>() {

					@Override
					public void onComplete(UserFeedcommentMessagecommentResponse response) {

						// The raw response is broadcast for debugging before any check, including
						// when ok is not "1".
						Intent intent2_1 = new Intent();
						intent2_1.setAction("upload_quanzi_huati_detail_comment_fail_debug_result");
						intent2_1.setPackage(PublishHuatiDetailPhotoService.this.context.getPackageName());

						Bundle bundle2_1 = new Bundle();

						bundle2_1.putParcelable("response", response);

						intent2_1.putExtras(bundle2_1);

						PublishHuatiDetailPhotoService.this.context.sendBroadcast(intent2_1);

						// Success needs a non-null response whose ok equals "1", ignoring case. A
						// null response or any other ok value produces
						// UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FAIL.
						if (response != null && response.ok != null && response.ok.equalsIgnoreCase("1")) {// 提交成功

							Logger.LOG(TAG, ">>>>>>++++++UserFeedcommentMessagecommentResponse != null");

							Logger.LOG(TAG, ">>>>>>++++++UserFeedcommentMessagecommentResponse ==" + response);
							
							Message msg = Message.obtain();
							msg.what = UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FINISH;
							Bundle bundle = new Bundle();
							bundle.putString("qzid", qzid);// 表示哪一个圈子的数据
							bundle.putString("messageid", messageid);// 表示什么数据
							
							//为了更新本地临时数据为真实数据，回调实际数据。
							bundle.putString("commentid", commentid);// 表示哪条评论
							bundle.putString("real_commentid", response.comment.get_id());// 表示哪条评论
							msg.setData(bundle);

							handler.sendMessage(msg);

						} else {
							Logger.LOG(TAG, ">>>>>>++++++UserFeedcommentMessagecommentResponse == null");

							Message msg = Message.obtain();
							msg.what = UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FAIL;
							Bundle bundle = new Bundle();
							bundle.putString("qzid", qzid);// 表示哪一个圈子的数据
							bundle.putString("messageid", messageid);// 表示什么数据
							bundle.putString("commentid", commentid);// 表示哪条评论
							msg.setData(bundle);
							handler.sendMessage(msg);

						}
					}

					@Override
					public void onRestException(RestException e) {

						// Code 10115 goes to USER_UN_LOGIN, which forces the login screen and
						// sends no failure broadcast. Every other code sends a debug broadcast and
						// an ERROR message carrying the code and description.
						if (e.getCode() != 10115) {

							Intent intent2_1 = new Intent();
							intent2_1.setAction("upload_quanzi_huati_detail_comment_fail_debug_error");
							intent2_1.setPackage(PublishHuatiDetailPhotoService.this.context.getPackageName());

							Bundle bundle2_1 = new Bundle();

							bundle2_1.putString("error", e.toString());

							intent2_1.putExtras(bundle2_1);

							PublishHuatiDetailPhotoService.this.context.sendBroadcast(intent2_1);

							Message msg = Message.obtain();
							msg.what = UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_ERROR;

							Bundle bundle = new Bundle();
							bundle.putInt("error_code", e.getCode());
							bundle.putString("error_description", e.getDescription());
							bundle.putString("qzid", qzid);// 表示哪一个圈子的数据
							bundle.putString("messageid", messageid);// 表示什么数据
							bundle.putString("commentid", commentid);// 表示哪条评论
							msg.setData(bundle);
							handler.sendMessage(msg);

						} else {// 用户没有登录
							Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
							handler.sendEmptyMessage(USER_UN_LOGIN);
						}

					}
				});

			} else {// 圈子话题评论
				// Follows the same flow as the feed branch above, with the circle comment request
				// and response types.
				Logger.LOG(TAG, ">>>>>>++++++from != from_main_feed_huati_master>>>>>>");
				Logger.LOG(TAG, ">>>>>>++++++from != from_quanzi_reply_all_master>>>>>>");

				QuanzicommentMessagecommentRequest quanzicommentMessagecommentRequest = new QuanzicommentMessagecommentRequest.Builder(channelId, IMEI, mac, text, messageid, recommentid, qzid, images, starid).create();
				restHttpUtil.request(quanzicommentMessagecommentRequest, new ResponseListener<QuanzicommentMessagecommentResponse>() {

					@Override
					public void onComplete(QuanzicommentMessagecommentResponse response) {

						Intent intent2_1 = new Intent();
						intent2_1.setAction("upload_quanzi_huati_detail_comment_fail_debug_result");
						intent2_1.setPackage(PublishHuatiDetailPhotoService.this.context.getPackageName());

						Bundle bundle2_1 = new Bundle();

						bundle2_1.putParcelable("response", response);

						intent2_1.putExtras(bundle2_1);

						PublishHuatiDetailPhotoService.this.context.sendBroadcast(intent2_1);

						if (response != null && response.ok != null && response.ok.equalsIgnoreCase("1")) {// 提交成功

							Logger.LOG(TAG, ">>>>>>++++++QuanzicommentMessagecommentResponse != null");
							Logger.LOG(TAG, ">>>>>>++++++QuanzicommentMessagecommentResponse ==" + response);

							Message msg = Message.obtain();
							msg.what = UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FINISH;
							Bundle bundle = new Bundle();
							bundle.putString("qzid", qzid);// 表示哪一个圈子的数据
							bundle.putString("messageid", messageid);// 表示什么数据
							
							//为了更新本地临时数据为真实数据，回调实际数据。
							bundle.putString("commentid", commentid);// 表示哪条评论
							bundle.putString("real_commentid", response.comment.get_id());// 表示哪条评论
							msg.setData(bundle);

							handler.sendMessage(msg);

						} else {
							Logger.LOG(TAG, ">>>>>>++++++QuanzicommentMessagecommentResponse == null");

							Message msg = Message.obtain();
							msg.what = UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FAIL;
							Bundle bundle = new Bundle();
							bundle.putString("qzid", qzid);// 表示哪一个圈子的数据
							bundle.putString("messageid", messageid);// 表示什么数据
							bundle.putString("commentid", commentid);// 表示哪条评论
							msg.setData(bundle);
							handler.sendMessage(msg);

						}
					}

					@Override
					public void onRestException(RestException e) {

						if (e.getCode() != 10115) {

							Intent intent2_1 = new Intent();
							intent2_1.setAction("upload_quanzi_huati_detail_comment_fail_debug_error");
							intent2_1.setPackage(PublishHuatiDetailPhotoService.this.context.getPackageName());

							Bundle bundle2_1 = new Bundle();

							bundle2_1.putString("error", e.toString());

							intent2_1.putExtras(bundle2_1);

							PublishHuatiDetailPhotoService.this.context.sendBroadcast(intent2_1);

							Message msg = Message.obtain();
							msg.what = UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_ERROR;

							Bundle bundle = new Bundle();
							bundle.putInt("error_code", e.getCode());
							bundle.putString("error_description", e.getDescription());
							bundle.putString("qzid", qzid);// 表示哪一个圈子的数据
							bundle.putString("messageid", messageid);// 表示什么数据
							bundle.putString("commentid", commentid);// 表示哪条评论
							msg.setData(bundle);
							handler.sendMessage(msg);

						} else {// 用户没有登录
							Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
							handler.sendEmptyMessage(USER_UN_LOGIN);
						}

					}
				});
			}

		}
	}

}
