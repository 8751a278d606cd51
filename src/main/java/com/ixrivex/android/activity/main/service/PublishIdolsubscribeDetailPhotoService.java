/*
 * Publishes a comment with optional photos in the background. Each photo path from the start
 * intent is uploaded in turn on a worker thread, the returned photo ids are joined with commas,
 * and a second thread submits the text and ids as a REST request. Every worker reports back by
 * posting a Message whose what code and Bundle carry messageid, commentid, text and the photo
 * lists, and doHandlerStuff picks the next step from that code. One retry counter on the service
 * is shared by both failure paths, and every outcome leaves as a broadcast carrying messageid and
 * commentid.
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
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailcommentAddRequest;
import com.ixrivex.android.apis.PhotoPublishResponse;
import com.ixrivex.android.apis.QuanzicommentMessagecommentResponse;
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

/**
 * A started service only: callers pass everything through intent extras, and all progress is
 * reported through broadcasts, never through a binder.
 */
public class PublishIdolsubscribeDetailPhotoService extends Service {
    private static final String TAG = "PublishIdolsubscribeDetailPhotoService";

    private Context context;

    private ImageManager imageManager;
    private RestHttpUtil restHttpUtil;

    /**
     * Shared by the photo-failure and content-failure paths and reset to 0 only when the limit is
     * reached. Failures seen at counts 0, 1 and 2 each retry, and the fourth failure broadcasts
     * the fail action. Because it lives on the service instance, overlapping publish requests
     * count against the same value.
     */
    private int uploadRetry = 0;// 上传重试次数
    private static final int UPLOAD_RETRY_TIME = 3;// 最多重试3次

    /**
     * These what codes route worker-thread results into doHandlerStuff; each one fixes which
     * Bundle keys the sender must fill.
     */
    public static final int UPLOAD_EDIT_TOPIC_PHOTO_SINGLE_FINISH = 17001;// 上传单张图片完成
    public static final int PUBLISH_FAIL_FOR_TOPIC_CONTENT_UPLOAD = 17002;// 因为话题内容上传失败而导致发布失败
    public static final int PUBLISH_FAIL_FOR_PHOTO_UPLOAD = 17003;// 因为图片上传失败而导致发布失败
    public static final int UPLOAD_TOPIC_PHOTO_ALL_FINISH = 17004;// 上传图片全部完成

    /**
     * Outcome codes for the final comment request: success, a response whose ok is not "1", and a
     * RestException other than the not-logged-in code.
     */
    public static final int UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FINISH = 17006;
    public static final int UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FAIL = 17007;
    public static final int UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_ERROR = 17008;

    /**
     * Posted with no data when the REST call fails with code 10115.
     */
    private static final int USER_UN_LOGIN = 17441;

    /**
     * Binding is not supported; callers must use startService.
     */
    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    /**
     * Caches the application context, the REST client and the image loader; the workers and the
     * handler read these later.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Logger.LOG(TAG, ">>>>>++++++onCreate>>>>>");
        context = getApplicationContext();
        restHttpUtil = RestHttpUtil.getInstance(context);
        imageManager = IdolApplication.getImageLoader();
    }

    /**
     * Called by the default onStartCommand, so every start request enters here. The intent can be
     * null when the system restarts the service, and the null checks make that start do nothing.
     */
    @Override
    public void onStart(Intent intent, int startId) {
        Logger.LOG(TAG, ">>>>>++++++onStart>>>>>");
        if (intent != null) {
            Bundle bunlde = intent.getExtras();
            if (bunlde != null) {
                String messageid = bunlde.getString("messageid");// 消息id
                String commentid = bunlde.getString("commentid");// 资源id=commentid
                String text = bunlde.getString("text");
                ArrayList<String> publishPhotoItemArrayList = bunlde.getStringArrayList("publishPhotoItemArrayList");// 圈子玩列表图片
                Logger.LOG(TAG, ">>>>++++++messageid ==" + messageid);
                Logger.LOG(TAG, ">>>>++++++commentid ==" + commentid);
                Logger.LOG(TAG, ">>>>++++++text ==" + text);
                Logger.LOG(TAG, ">>>>++++++publishPhotoItemArrayList.size() ==" + (publishPhotoItemArrayList == null ? 0 : publishPhotoItemArrayList.size()));

                // With photos, the comment is submitted only after every upload succeeds. Without
                // photos, it goes straight to the request with images set to null.
                if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {// 待上传的话题图片有
                    uploadHuatiPhoto(messageid, commentid, text, publishPhotoItemArrayList);
                } else {// 待上传的话题图片没有
                    startUploadQuanziHuatiDataTask(messageid, commentid, text, null);
                }
            }
        }
    }

    /**
     * Only logs; the super call invokes onStart and supplies the default restart mode.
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
     * Worker threads post every result here, so each step after an upload or request runs inside
     * doHandlerStuff.
     */
    myHandler handler = new myHandler(this);

    /**
     * Holds the service through WeakReferenceHandler and forwards each message to doHandlerStuff
     * on that reference.
     */
    private static class myHandler extends WeakReferenceHandler<PublishIdolsubscribeDetailPhotoService> {
        public myHandler(PublishIdolsubscribeDetailPhotoService reference) {
            super(reference);
        }

        @Override
        public void handleMessage(PublishIdolsubscribeDetailPhotoService reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * The state machine of a publish: each case reads the keys its sender put in the Bundle and
     * either posts the next message, starts the next thread, or broadcasts a result.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            // Sends the user to the login screen; no fail broadcast is sent on this path.
            case USER_UN_LOGIN: {
                Logger.LOG(TAG, ">>>>++++++用户未登录>>>>");
                IdolUtil.jumpTouserMainWelLogin();
            }
            break;
            // Sent once per successful photo, with a snapshot of the ids gathered so far.
            case UPLOAD_EDIT_TOPIC_PHOTO_SINGLE_FINISH: {// 上传单张图片完成
                Logger.LOG(TAG, ">>>>>>++++++上传单张图片完成>>>>>>");
                String messageid = msg.getData().getString("messageid");// 消息id
                String commentid = msg.getData().getString("commentid");// 资源id=commentid
                String text = msg.getData().getString("text");
                ArrayList<String> publishPhotoItemArrayList = msg.getData().getStringArrayList("publishPhotoItemArrayList");// 上送的第一层级照片
                ArrayList<String> publishPhotoParamArrayList = msg.getData().getStringArrayList("publishPhotoParamArrayList");// 返回的第2层级照片

                Logger.LOG(TAG, ">>>>>>++++++messageid ==" + messageid);
                Logger.LOG(TAG, ">>>>>>++++++commentid ==" + commentid);
                Logger.LOG(TAG, ">>>>>>++++++text ==" + text);
                Logger.LOG(TAG, ">>>>>>++++++publishPhotoItemArrayList.size ==" + publishPhotoItemArrayList.size());
                Logger.LOG(TAG, ">>>>>>++++++publishPhotoParamArrayList.size ==" + publishPhotoParamArrayList.size());

                // Counts decide completion. With three photos, the messages carry 1, 2 and then 3
                // ids, and only the third matches the item count and triggers the all-finished
                // step.
                if (publishPhotoParamArrayList.size() == publishPhotoItemArrayList.size()) {// 所有的照片都上传成功
                    Logger.LOG(TAG, ">>>>>>++++++所有图片上传成功>>>>>>");

                    Message message = Message.obtain();
                    message.what = UPLOAD_TOPIC_PHOTO_ALL_FINISH;
                    Bundle data = new Bundle();
                    data.putString("messageid", messageid);
                    data.putString("commentid", commentid);
                    data.putString("text", text);
                    data.putStringArrayList("publishPhotoParamArrayList", publishPhotoParamArrayList);
                    message.setData(data);
                    handler.sendMessage(message);
                }
            }
            break;
            // Retries the content request by re-posting the all-finished message with the same
            // photo ids, so photos are not uploaded again.
            case PUBLISH_FAIL_FOR_TOPIC_CONTENT_UPLOAD:// 因为“话题内容上传失败”而导致发布失败
            {
                Logger.LOG(TAG, ">>>>>>++++++话题发布失败_上传话题失败>>>>>>");

                String messageid = msg.getData().getString("messageid");// 消息id
                String commentid = msg.getData().getString("commentid");// 资源id=commentid
                String text = msg.getData().getString("text");
                ArrayList<String> publishPhotoParamArrayList = msg.getData().getStringArrayList("publishPhotoParamArrayList");// 返回的第2层级照片

                if (uploadRetry < UPLOAD_RETRY_TIME) {
                    uploadRetry++;
                    Logger.LOG(TAG, ">>>>>>++++++话题发布重试次数==" + uploadRetry);

                    Message message = Message.obtain();
                    message.what = UPLOAD_TOPIC_PHOTO_ALL_FINISH;
                    Bundle bundle = new Bundle();
                    bundle.putString("messageid", messageid);
                    bundle.putString("commentid", commentid);
                    bundle.putString("text", text);
                    bundle.putStringArrayList("publishPhotoParamArrayList", publishPhotoParamArrayList);
                    message.setData(bundle);
                    handler.sendMessage(message);
                } else {
                    uploadRetry = 0;
                    Intent intent = new Intent();
                    intent.setAction("upload_quanzi_huati_detail_comment_fail");
                    Bundle bundle = new Bundle();
                    bundle.putString("messageid", messageid);
                    bundle.putString("commentid", commentid);
                    intent.putExtras(bundle);
                    context.sendBroadcast(intent);

                    Logger.LOG(TAG, ">>>>>>++++++达重试上限，上传话题失败>>>>>>");
                    stopSelf();
                }
            }
            break;
            // A photo failure re-runs uploadHuatiPhoto with the full original list, so every photo
            // is uploaded again from the first one.
            case PUBLISH_FAIL_FOR_PHOTO_UPLOAD:// 因为“图片上传失败”而导致发布失败
            {
                Logger.LOG(TAG, ">>>>>>++++++话题发布失败_上传图片失败>>>>>>");

                String messageid = msg.getData().getString("messageid");// 消息id
                String commentid = msg.getData().getString("commentid");// 资源id=commentid
                String text = msg.getData().getString("text");
                ArrayList<String> publishPhotoItemArrayList = msg.getData().getStringArrayList("publishPhotoItemArrayList");// 上送的第一层级照片

                if (uploadRetry < UPLOAD_RETRY_TIME) {
                    uploadRetry++;
                    Logger.LOG(TAG, ">>>>>>++++++话题发布重试次数>>>>>>" + uploadRetry);

                    // This guard covers a failure message that arrives without photos; that path
                    // goes straight to the content request.
                    if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {// 待上传的话题图片有
                        uploadHuatiPhoto(messageid, commentid, text, publishPhotoItemArrayList);
                    } else {// 待上传的话题图片没有._直接更新话题
                        Logger.LOG(TAG, ">>>>>>++++++没有图片，直接重试发布话题>>>>>>");
                        startUploadQuanziHuatiDataTask(messageid, commentid, text, null);
                    }
                } else {
                    // Same exhaustion handling as the content path: reset the counter, broadcast
                    // fail with the two ids, then stop the service.
                    uploadRetry = 0;
                    Logger.LOG(TAG, ">>>>>>++++++发布话题最终失败，不再重试>>>>>>");

                    Intent intent = new Intent();
                    intent.setAction("upload_quanzi_huati_detail_comment_fail");
                    Bundle bundle = new Bundle();
                    bundle.putString("messageid", messageid);
                    bundle.putString("commentid", commentid);
                    intent.putExtras(bundle);
                    context.sendBroadcast(intent);

                    stopSelf();

                    Logger.LOG(TAG, ">>>>>>++++++达重试上限，上传图片失败>>>>>>");
                }
            }
            break;
            // Reached from the count match above or from a content retry; it turns the id list
            // into the images parameter.
            case UPLOAD_TOPIC_PHOTO_ALL_FINISH:// 上传图片全部完成
            {
                Logger.LOG(TAG, ">>>>>++++++所有图片上传完成>>>>>>");

                String messageid = msg.getData().getString("messageid");// 消息id
                String commentid = msg.getData().getString("commentid");// 资源id=commentid
                String text = msg.getData().getString("text");
                ArrayList<String> publishPhotoParamArrayList = msg.getData().getStringArrayList("publishPhotoParamArrayList");// 返回的第2层级照片

                // Joins ids with commas and no trailing separator: ["a","b","c"] gives "a,b,c", a
                // single id gives "a", and an empty list gives "".
                String ids = "";
                for (int i = 0; i < publishPhotoParamArrayList.size(); i++) {
                    if (i == (publishPhotoParamArrayList.size() - 1)) {
                        ids = ids + publishPhotoParamArrayList.get(i);
                    } else {
                        ids = ids + publishPhotoParamArrayList.get(i) + ",";
                    }
                }
                Logger.LOG(TAG, ">>>>>++++++所有图片上传完成，图片id：>>>" + ids);
                startUploadQuanziHuatiDataTask(messageid, commentid, text, ids);
            }
            break;
            // Passes the server's new comment id on as real_commentid, next to the local messageid
            // and commentid, so a receiver can match the two.
            case UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FINISH:// 提交评论数据完成
            {
                Logger.LOG(TAG, ">>>>>>++++++提交圈子话题评论数据完成>>>>>>");

                String messageid = msg.getData().getString("messageid");// 消息id
                String commentid = msg.getData().getString("commentid");// 资源id=commentid
                String real_commentid = msg.getData().getString("real_commentid");// 提交到服务器后返回的评论id
                Logger.LOG(TAG, ">>>>>>++++++messageid ==" + messageid);
                Logger.LOG(TAG, ">>>>>>++++++commentid ==" + commentid);
                Logger.LOG(TAG, ">>>>>>++++++real_commentid ==" + real_commentid);
                Intent intent = new Intent();
                intent.setAction("upload_quanzi_huati_detail_comment_finish");
                Bundle bundle = new Bundle();
                bundle.putString("messageid", messageid);
                bundle.putString("commentid", commentid);
                bundle.putString("real_commentid", real_commentid);
                intent.putExtras(bundle);
                context.sendBroadcast(intent);

            }
            break;
            // The request completed, but the response was null or its ok field was not "1".
            case UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FAIL: {
                Logger.LOG(TAG, ">>>>>>++++++提交圈子话题评论数据失败 - UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FAIL>>>>>>");
                String messageid = msg.getData().getString("messageid");// 消息id
                String commentid = msg.getData().getString("commentid");// 资源id=commentid
                Logger.LOG(TAG, ">>>>>>++++++messageid ==" + messageid);
                Logger.LOG(TAG, ">>>>>>++++++commentid ==" + commentid);
                Intent intent = new Intent();
                intent.setAction("upload_quanzi_huati_detail_comment_fail");
                Bundle bundle = new Bundle();
                bundle.putString("messageid", messageid);
                bundle.putString("commentid", commentid);
                intent.putExtras(bundle);
                context.sendBroadcast(intent);
            }
            break;

            // The fail broadcast goes out first, whatever the error code.
            case UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_ERROR: {
                Logger.LOG(TAG, ">>>>>>++++++提交圈子话题评论数据失败 - UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_ERROR>>>>>>");
                int errorCode = msg.getData().getInt("error_code");
                String errorDescription = msg.getData().getString("error_description");
                String messageid = msg.getData().getString("messageid");
                String commentid = msg.getData().getString("commentid");
                Logger.LOG(TAG, ">>>>>>++++++error_code ==" + errorCode);
                Logger.LOG(TAG, ">>>>>>++++++error_description ==" + errorDescription);
                Logger.LOG(TAG, ">>>>>>++++++messageid ==" + messageid);
                Logger.LOG(TAG, ">>>>>>++++++commentid ==" + commentid);

                Intent intent = new Intent();
                intent.setAction("upload_quanzi_huati_detail_comment_fail");
                Bundle bundle = new Bundle();
                bundle.putString("messageid", messageid);
                bundle.putString("commentid", commentid);
                intent.putExtras(bundle);
                context.sendBroadcast(intent);

                int exceptionCode = errorCode;
                Logger.LOG(TAG, ">>>++++++++++exceptionCode ==" + exceptionCode);
                String exceptionDescription = errorDescription;
                Logger.LOG(TAG, ">>>++++++++++exceptionDescription ==" + exceptionDescription);
                // A toast is shown only when inKnownException rejects the code.
                boolean inKnownException = RestException.inKnownException(context, exceptionCode);
                Logger.LOG(TAG, ">>>++++++++++inKnownException ==" + inKnownException);
                if (!inKnownException) {
                    // Skips a null description, an empty one, and the literal text "null" in any
                    // case.
                    if (exceptionDescription != null && !exceptionDescription.equalsIgnoreCase("") && !exceptionDescription.equalsIgnoreCase("null")) {
                        UIHelper.ToastMessage(context, exceptionDescription);
                    }
                }
            }
            break;

        }
    }

    /**
     * 上传话题照片
     */
    private void uploadHuatiPhoto(final String messageid, final String commentid, final String text, final ArrayList<String> publishPhotoItemArrayList) {
        // One thread uploads all photos in list order, one request after another, so ids are
        // gathered in the same order as the paths.
        Thread uploadThread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // Collects the returned photo ids on this thread; the handler only ever
                    // receives copies of it.
                    ArrayList<String> publishPhotoParamArrayList = new ArrayList<String>();

                    for (int i = 0; i < publishPhotoItemArrayList.size(); i++) {
                        String publishPhotoItem = publishPhotoItemArrayList.get(i);
                        String urls = "http://upload.example/api_moblie_theme.php?action=image_upload";
                        HashMap<String, String> params = new HashMap<String, String>();
                        // This listener only logs progress and the server wait; it does not affect
                        // the result.
                        FileUploaderHttpHelper.ProgressListener listener = new FileUploaderHttpHelper.ProgressListener() {
                            @Override
                            public void transferred(long transferedData, long totalTransferedData) {
                                // 上传进度
                                Logger.LOG(TAG, ">>>>++++++正在上传... transferedData ==" + transferedData);
                                Logger.LOG(TAG, ">>>>++++++正在上传... totalTransferedData ==" + totalTransferedData);

                            }

                            @Override
                            public void waitServerResponse() {
                                // 等待服务器反馈
                                Logger.LOG(TAG, ">>>>++++++等待服务器反馈...>>>>");
                            }

                            @Override
                            public void completed() {
                                Logger.LOG(TAG, ">>>>++++++上传完成>>>>");
                            }
                        };
                        // Sends the file at this path under the form field "img" with no extra
                        // parameters, and blocks until the response string arrives.
                        String response = HttpUtility.getInstance().executeUploadTask(urls, params, publishPhotoItem, "img", listener);
                        Logger.LOG(TAG, ">>>>>>++++++上传图片返回码 ： response ==" + response.toString());

                        Gson gson = new Gson();
                        // A response with no usable id, or a parse or network exception, leads to
                        // a photo-failure message.
                        PhotoPublishResponse item = gson.fromJson(response, PhotoPublishResponse.class);
                        Logger.LOG(TAG, ">>>>>>++++++id>>>>>>++++++" + item.get_id());
                        Logger.LOG(TAG, ">>>>>>++++++image_url>>>>>>++++++" + item.getImg_url().getMiddle_pic());

                        // Success is judged only by a non-empty id; the image URL is read only for
                        // logging.
                        if (!TextUtils.isEmpty(item.get_id())) {
                            String photoId = item.get_id();
                            ImgItem imgItem = item.getImg_url();
                            publishPhotoParamArrayList.add(photoId);

                            Logger.LOG(TAG, ">>>>>>>++++++photoId ==" + photoId);
                            Logger.LOG(TAG, ">>>>>>>++++++imgItem ==" + imgItem.getMiddle_pic());

                            Message message = Message.obtain();
                            message.what = UPLOAD_EDIT_TOPIC_PHOTO_SINGLE_FINISH;
                            Bundle bundle = new Bundle();
                            bundle.putString("messageid", messageid);
                            bundle.putString("commentid", commentid);
                            bundle.putString("text", text);
                            bundle.putStringArrayList("publishPhotoItemArrayList", publishPhotoItemArrayList);
                            // Sends a copy because this thread keeps adding to the list after the
                            // message is posted, while the handler compares its size against the
                            // item count.
                            bundle.putStringArrayList("publishPhotoParamArrayList", new ArrayList<String>(publishPhotoParamArrayList));
                            message.setData(bundle);
                            handler.sendMessage(message);
                        } else {
                            // The loop goes on after this, so later photos can still post their
                            // own messages.
                            Logger.LOG(TAG, ">>>>++++++response isEmpty");

                            Message message = Message.obtain();
                            message.what = PUBLISH_FAIL_FOR_PHOTO_UPLOAD;
                            Bundle bundle = new Bundle();
                            bundle.putString("messageid", messageid);
                            bundle.putString("commentid", commentid);
                            bundle.putString("text", text);
                            bundle.putStringArrayList("publishPhotoItemArrayList", publishPhotoItemArrayList);
                            message.setData(bundle);
                            handler.sendMessage(message);
                        }

                    }
                } catch (Exception e) {
                    // Any exception in the loop, including one raised while parsing a response,
                    // ends the loop and reports a photo failure with the original path list.
                    e.printStackTrace();
                    Logger.LOG(TAG, ">>>>>>>++++++图片上传失败" + e.toString());

                    Message message = Message.obtain();
                    message.what = PUBLISH_FAIL_FOR_PHOTO_UPLOAD;
                    Bundle bundle = new Bundle();
                    bundle.putString("messageid", messageid);
                    bundle.putString("commentid", commentid);
                    bundle.putString("text", text);
                    bundle.putStringArrayList("publishPhotoItemArrayList", publishPhotoItemArrayList);
                    message.setData(bundle);
                    handler.sendMessage(message);
                }
            }
        };
        uploadThread.start();
    }

    /**
     * 提交到服务器
     */
    public void startUploadQuanziHuatiDataTask(String messageid, String commentid, String text, String images) {
        // Each call starts a new thread, so a retry never reuses an earlier task.
        Logger.LOG(TAG, ">>>>>>++++++startUploadQuanziHuatiDataTask>>>>>>>>>>>>>");
        UploadQuanziHuatiDataTask task = new UploadQuanziHuatiDataTask(messageid, commentid, text, images);
        task.start();
    }

    /**
     * Holds one submission's values for use on the worker thread and in the response callbacks,
     * which read messageid and commentid to label their messages.
     */
    class UploadQuanziHuatiDataTask extends Thread {
        private String messageid;
        private String commentid;
        private String text;
        private String images;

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

        /**
         * images may be null when no photos were uploaded, or a comma-joined id string.
         */
        public UploadQuanziHuatiDataTask(String messageid, String commentid, String text, String images) {
            this.messageid = messageid;
            this.commentid = commentid;
            this.text = text;
            this.images = images;
        }

        /**
         * Gathers the device identifiers, broadcasts the full parameter string for debugging, then
         * sends the request. The result comes back through the listener, which posts one of three
         * handler messages.
         */
        @Override
        public void run() {
            super.run();
            // Channel id, IMEI and MAC are read on this thread and passed to the request builder.
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());

            Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);
            Logger.LOG(TAG, ">>>>>>++++++text ==" + text);
            Logger.LOG(TAG, ">>>>>>++++++commentid ==" + commentid);
            Logger.LOG(TAG, ">>>>>>++++++messageid ==" + messageid);
            Logger.LOG(TAG, ">>>>>>++++++images ==" + images);
            Intent intent = new Intent();
            intent.setAction("upload_quanzi_huati_detail_comment_fail_debug_param");
            // setPackage limits the debug broadcast to receivers in this app's own package.
            intent.setPackage(context.getPackageName());
            Bundle b = new Bundle();
            String debugParam = ">>>+++" + "channelId ==" + channelId + "；imei==" + imei + "；mac==" + mac + "；text==" + text + "；commentid==" + commentid + "；messageid==" + messageid + "；images==" + images;
            b.putString("param", debugParam);
            intent.putExtras(b);
            context.sendBroadcast(intent);

            // commentid is not passed to the builder; it is only echoed back in the result
            // messages.
            GetMainFragmentsubscribeDetailcommentAddRequest request = new GetMainFragmentsubscribeDetailcommentAddRequest.Builder(channelId, imei, mac, messageid, text, images).create();
            // Each debug broadcast below is also limited to this app's package.
            restHttpUtil.request(request, new ResponseListener<QuanzicommentMessagecommentResponse>() {
                @Override
                public void onComplete(QuanzicommentMessagecommentResponse response) {
                    Intent intent = new Intent();
                    intent.setAction("upload_quanzi_huati_detail_comment_fail_debug_result");
                    intent.setPackage(context.getPackageName());
                    Bundle b = new Bundle();
                    b.putParcelable("response", response);
                    intent.putExtras(b);
                    context.sendBroadcast(intent);

                    // Success needs a non-null response whose ok field equals "1", ignoring case.
                    if (response != null && response.ok != null && response.ok.equalsIgnoreCase("1")) {
                        Logger.LOG(TAG, ">>>>>>++++++IdolsocialDetailcommentMessagecommentResponse != null");

                        Logger.LOG(TAG, ">>>>>>++++++IdolsocialDetailcommentMessagecommentResponse ==" + response);
                        Message message = Message.obtain();
                        message.what = UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FINISH;
                        Bundle data = new Bundle();
                        data.putString("messageid", messageid);
                        data.putString("commentid", commentid);
                        // Reads the new comment's id from the response, which the success branch
                        // expects to hold a comment object.
                        data.putString("real_commentid", response.comment.get_id());
                        message.setData(data);
                        handler.sendMessage(message);
                    } else {
                        // Covers a null response and any ok value other than "1".
                        Logger.LOG(TAG, ">>>>>>++++++QuanziGetHuatiMessageListResponse == null");
                        // 发送消息，通知界面刷新 - 图片上传后的后续请求失败
                        Message message = Message.obtain();
                        message.what = UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FAIL;
                        Bundle data = new Bundle();
                        data.putString("messageid", messageid);
                        data.putString("commentid", commentid);
                        message.setData(data);
                        handler.sendMessage(message);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    // 根据错误的code，做出相应的提示；10115 表示用户未登录
                    if (e.getCode() != 10115) {
                        // Any code other than 10115 produces a debug broadcast plus an error
                        // message carrying the code and description for doHandlerStuff.
                        Intent intent = new Intent();
                        intent.setAction("upload_quanzi_huati_detail_comment_fail_debug_error");
                        intent.setPackage(context.getPackageName());
                        Bundle b = new Bundle();
                        b.putString("error", e.toString());
                        intent.putExtras(b);
                        context.sendBroadcast(intent);

                        // 发送消息，通知界面刷新
                        Message message = Message.obtain();
                        message.what = UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_ERROR;
                        Bundle data = new Bundle();
                        data.putInt("error_code", e.getCode());
                        data.putString("error_description", e.getDescription());

                        data.putString("messageid", messageid);
                        data.putString("commentid", commentid);
                        message.setData(data);
                        handler.sendMessage(message);

                    } else {
                        // Not-logged-in sends no fail broadcast and no error toast; the handler
                        // only redirects to login.
                        Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
                        handler.sendEmptyMessage(USER_UN_LOGIN);
                    }
                }

            });
        }
    }

}
