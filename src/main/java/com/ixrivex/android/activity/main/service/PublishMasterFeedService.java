/*
 * Publishes a feed post in the background: it reads a title, text, message id and an optional list
 * of local photo paths from the start intent, compresses and rotates each photo into a saved copy,
 * uploads the copies one by one to get server ids, then sends one publish request carrying those
 * ids joined by commas. Worker threads do the compression, the uploads and the publish request,
 * and each reports back by posting a message code to handler, so doHandlerStuff is the one place
 * that moves the flow forward, counts retries and decides when to stop. The order is compress,
 * COMPRESS_PHOTO_FINISH, upload with one UPLOAD_PHOTO_SINGLE_FINISH per photo,
 * UPLOAD_PHOTO_ALL_FINISH, publish, then PUBLISH_HUATI_FINISH or a failure code; with no photos it
 * goes straight to publish. The outcome reaches the rest of the app as a broadcast limited to this
 * package, and the service stops itself after success or final failure. The three lists and the
 * retry counter are state shared by all these steps.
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
import com.google.gson.JsonSyntaxException;
import com.ixrivex.android.apis.PhotoPublishResponse;
import com.ixrivex.android.apis.UserFollowPublishRequest;
import com.ixrivex.android.apis.UserFollowPublishResponse;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.UserMasterData;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.support.file.FileUploaderHttpHelper;
import com.ixrivex.android.support.http.HttpUtility;
import com.ixrivex.android.support.http.error.HttpException;
import com.ixrivex.android.util.BitmapUtil;
import com.ixrivex.android.util.ExifUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.ThumbnailUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;

public class PublishMasterFeedService extends Service {

    private static final String TAG = PublishMasterFeedService.class.getName();
    /**
     * Receives every status code posted by the worker threads and the publish callback and hands
     * it to doHandlerStuff; as a field initializer it exists before onCreate runs.
     */
    myHandler handler = new myHandler(PublishMasterFeedService.this);
    /**
     * Message codes for doHandlerStuff; together with the private COMPRESS_PHOTO_FINISH and
     * USER_UN_LOGIN they are case labels in one switch, so every value must stay distinct.
     */
    public static final int UPLOAD_PHOTO_SINGLE_FINISH = 17001;
    public static final int PUBLISH_FAIL_FOR_PHOTO_UPLOAD = 17004;
    public static final int PUBLISH_FAIL_FOR_CONTENT_UPLOAD = 17005;
    public static final int PUBLISH_HUATI_FINISH = 17006;
    public static final int PUBLISH_HUATI_FAIL = 17007;
    public static final int UPLOAD_PHOTO_ALL_FINISH = 17008;
    private static final int COMPRESS_PHOTO_FINISH = 17009;
    /**
     * Post fields from the latest start intent, reused unchanged by every publish attempt, retries
     * included.
     */
    private String title;
    private String text;
    private String messageid;
    private RestHttpUtil restHttpUtil;
    private static final int USER_UN_LOGIN = 17441;
    /**
     * Retries allowed after the first failed attempt: failures raise uploadRetry from 0 to 1, 2
     * and 3, then the next failure finds 3 < 3 false and gives up, so at most four attempts run.
     */
    private static final int UPLOAD_RETRY_TIME = 3;
    /**
     * Shared by photo-upload and content-upload failures, and set back to 0 only when the limit is
     * reached.
     */
    private int uploadRetry = 0;
    /**
     * Application context, used for the broadcasts and the shared preference reads.
     */
    private Context context;
    /**
     * Server ids of uploaded photos in upload order; its size is the running count sent as arg1,
     * and its entries are joined into the images field.
     */
    private ArrayList<String> publishPhotoParamArrayList = new ArrayList<String>();
    /**
     * Original local paths from the intent; replaced on each start, and its size is the target
     * count that ends the upload batch.
     */
    private ArrayList<String> publishPhotoItemArrayList = new ArrayList<String>();
    /**
     * Paths of the copies written by compressBitmap, in the same order as the originals; uploads
     * and photo retries read from here, so a retry does not compress again.
     */
    private ArrayList<String> publishPhotocompressedArrayList = new ArrayList<String>();
    /**
     * Image loader from the application, which compressBitmap puts each rotated bitmap into.
     */
    private ImageManager imageManager;

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>>");
        // Both helpers are fetched once per service instance; the start handling and the worker
        // threads rely on them being set.
        context = getApplicationContext();
        restHttpUtil = RestHttpUtil.getInstance(context);
        imageManager = IdolApplication.getImageLoader();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The base implementation forwards to onStart, which is where the intent is actually read.
        Logger.LOG(TAG, ">>>>>++++++onStartCommand>>>>>");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // Picks the path from the extras: one or more photo paths start compression, which leads
        // on to upload and publish; an empty list publishes at once with no image ids. A null
        // intent or null extras does nothing.
        Logger.LOG(TAG, ">>>>>>++++++onStart>>>>>");
        if(intent != null) {
            Bundle bundle = intent.getExtras();
            if(bundle != null){
                title = bundle.getString("title");
                text = bundle.getString("text");
                messageid = bundle.getString("messageid");
                publishPhotoItemArrayList = bundle.getStringArrayList("publishPhotoItemArrayList");
                Logger.LOG(TAG, ">>>>++++++title ==" + title);
                Logger.LOG(TAG, ">>>>++++++text ==" + text);
                Logger.LOG(TAG, ">>>>++++++publishPhotoItemArrayList.size() ==" + publishPhotoItemArrayList.size());

                // Ids and compressed paths from an earlier start are dropped so the counts for
                // this post begin at zero.
                if(publishPhotoParamArrayList != null && publishPhotoParamArrayList.size() > 0){
                    publishPhotoParamArrayList.clear();
                }
                if(publishPhotocompressedArrayList != null && publishPhotocompressedArrayList.size() > 0){
                    publishPhotocompressedArrayList.clear();
                }
                if(publishPhotoItemArrayList.size() > 0){
                    compressBitmap(publishPhotoItemArrayList);
                }else{
                    // images is null here, the same value the no-photo retry path sends.
                    startUploadMasterHuatiDataTask(title, text, null, IdolUtil.getIMEI(IdolApplication.getContext()), messageid);
                }
            }
        }
    }



    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    /**
     * Background thread that sends one publish request with the fields given at construction; it
     * never reads the service's lists, so its values are fixed when the thread is created.
     */
    class UploadHuatiDataTask extends Thread {

        private String title;
        private String text;
        private String images;
        private String imei;
        private String messageid;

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

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public String getMessageid() {
            return messageid;
        }

        public void setMessageid(String messageid) {
            this.messageid = messageid;
        }

        public UploadHuatiDataTask(String title, String text, String images, String imei, String messageid){
            this.title = title;
            this.text = text;
            this.images = images;
            this.imei = imei;
            this.messageid = messageid;
        }

        @Override
        public void run() {
            // Builds the request and hands it to restHttpUtil; the listener then turns the result
            // into PUBLISH_HUATI_FINISH, PUBLISH_HUATI_FAIL or USER_UN_LOGIN for the handler.
            super.run();
            Logger.LOG(TAG, ">>>>>>++++++" + "title ==" + title);
            Logger.LOG(TAG, ">>>>>>++++++" + "text ==" + text);
            Logger.LOG(TAG, ">>>>>>++++++" + "images ==" + images);
            Logger.LOG(TAG, ">>>>>>++++++" + "imei ==" + imei);
            Logger.LOG(TAG, ">>>>>>++++++" + "messageid ==" + messageid);

            UserFollowPublishRequest userFollowPublishRequest = new UserFollowPublishRequest.Builder(title, text, images, imei, messageid).create();
            restHttpUtil.request(userFollowPublishRequest, new ResponseListener<UserFollowPublishResponse>() {
                @Override
                public void onComplete(UserFollowPublishResponse response) {
                    Logger.LOG(TAG, ">>>>>>++++++UserFollowPublishResponse ==" + response);
                    // Success needs an id in the response; a non-null response without one is
                    // treated as a failure.
                    if (response != null && response.get_id() != null) {
                        Logger.LOG(TAG, ">>>>>>++++++" + "UserFollowPublishResponse != null");
                        Message message = Message.obtain();
                        message.what = PUBLISH_HUATI_FINISH;
                        Bundle bundle = new Bundle();
                        // The whole response travels to doHandlerStuff in the message bundle under
                        // this key, which the PUBLISH_HUATI_FINISH case reads back.
                        bundle.putParcelable("UserMasterPublishResponse", response);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++" + "UserFollowPublishResponse == null");
                        Message message = Message.obtain();
                        message.what = PUBLISH_HUATI_FAIL;
                        handler.sendMessage(message);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    // Only this one error code is routed to the login flow; every other REST error
                    // ends the publish as a plain failure, with no retry.
                    if (e.getCode() == 10115) {
                        //跳转到登陆界面
                        Logger.LOG(TAG, ">>>>++++++" + "onRestException 用户没有登陆>>>>");
                        handler.sendEmptyMessage(USER_UN_LOGIN);
                    }else{
                        Message message = Message.obtain();
                        message.what = PUBLISH_HUATI_FAIL;
                        handler.sendMessage(message);
                    }
                }
            });
        }
    }

    /**
     * Every code posted by the worker threads and the publish callback arrives here, and each case
     * either starts the next step, schedules a retry, or broadcasts the outcome and stops the
     * service.
     */
    public void doHandlerStuff(Message msg) {
        int method = msg.what;
        switch (method) {
            case UPLOAD_PHOTO_SINGLE_FINISH:
                Logger.LOG(TAG, ">>>>>>++++++上传单张图片完成>>>>>>");
                // Each successful upload appends exactly one id and posts this message with the id
                // count it reached in arg1, so the batch counts as done once, when that count
                // equals the number of selected photos.
                if(msg.arg1 == publishPhotoItemArrayList.size()){
                    Logger.LOG(TAG, ">>>>>>++++++" + "所有图片上传成功");
                    handler.sendEmptyMessage(UPLOAD_PHOTO_ALL_FINISH);
                }
                break;
            case UPLOAD_PHOTO_ALL_FINISH:

                Logger.LOG(TAG, ">>>>>++++++上传所有图片完成>>>");
                String id = "";
                // Joins the ids with commas and no trailing comma: [a, b, c] gives a,b,c, a single
                // id gives just that id, and an empty list gives an empty string.
                for (int i = 0; i < publishPhotoParamArrayList.size(); i++) {
                    if (i == publishPhotoParamArrayList.size() - 1) {
                        id += publishPhotoParamArrayList.get(i);
                    } else {
                        id = id + publishPhotoParamArrayList.get(i) + ",";
                    }
                }
                Logger.LOG(TAG, ">>>>>++++++" + "所有图片上传完成，id==" + id);

                // Unlike the no-photo path, images here is the joined string, not null.
                startUploadMasterHuatiDataTask(title, text, id, IdolUtil.getIMEI(IdolApplication.getContext()), messageid);
                break;
            case PUBLISH_FAIL_FOR_PHOTO_UPLOAD:
                Logger.LOG(TAG, ">>>>>>++++++发布动态失败 - 图片上传>>>>>>");
                // Photo failures and content failures draw on the same uploadRetry budget.
                if (uploadRetry < UPLOAD_RETRY_TIME) {
                    uploadRetry += 1;
                    Logger.LOG(TAG, ">>>>>>++++++" + "动态发布重试次数==" + uploadRetry);
                    if(publishPhotocompressedArrayList.size() > 0){
                        // The whole batch is uploaded again from the first compressed file, so ids
                        // from a partly finished pass are cleared to keep the arg1 count in step
                        // with the new pass.
                        publishPhotoParamArrayList.clear();
                        uploadPhoto(publishPhotocompressedArrayList);
                    }else{
                        // An empty compressed list means the post had no photos, so the retry
                        // publishes straight away with null images.
                        Logger.LOG(TAG, ">>>>>>++++++没有图片，直接重试发布动态==");
                        startUploadMasterHuatiDataTask(title, text, null, IdolUtil.getIMEI(IdolApplication.getContext()), messageid);
                    }

                } else {
                    //上传次数上限，上传图片失败
                    uploadRetry = 0;
                    Logger.LOG(TAG, ">>>>>>++++++" + "发布动态最终失败，不再重试==");
                    // Final failure uses the same fail action as PUBLISH_HUATI_FAIL, and
                    // setPackage limits delivery to this app's package.
                    Intent intent = new Intent();
                    intent.setAction("main_fragment_master_feed_new_fail");
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                    PublishMasterFeedService.this.stopSelf();
                    Logger.LOG(TAG, ">>>>>>+++++" + "达重试上限，上传图片失败，停止service>>>");
                }
                break;
            case PUBLISH_FAIL_FOR_CONTENT_UPLOAD:
                Logger.LOG(TAG, ">>>>>>++++++发布动态失败 - 动态上传>>>>>>");
                if (uploadRetry < UPLOAD_RETRY_TIME) {
                    uploadRetry += 1;
                    Logger.LOG(TAG, ">>>>>++++++" + "发布重试次数==" + uploadRetry);
                    // Re-posting UPLOAD_PHOTO_ALL_FINISH joins the ids already held and publishes
                    // again without uploading any photo a second time.
                    PublishMasterFeedService.this.handler.sendEmptyMessage(UPLOAD_PHOTO_ALL_FINISH);
                } else {
                    //上传次数上限，上传动态失败
                    uploadRetry = 0;
                    Intent intent = new Intent();
                    intent.setAction("main_fragment_master_feed_new_fail");
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                    PublishMasterFeedService.this.stopSelf();
                    Logger.LOG(TAG, ">>>>>++++++" + "达重试上限，上传动态失败，停止service>>>");
                }
                break;
            case PUBLISH_HUATI_FINISH:
                Logger.LOG(TAG, ">>>>>++++++发布动态完成，停止service>>>");
                Intent intent = new Intent();
                intent.setAction("main_fragment_master_feed_new_real");
                intent.setPackage(context.getPackageName());
                // This is the bundle built in the publish callback; the new UserMasterData is
                // added to it, so the broadcast carries both the raw response and the display
                // item.
                Bundle bundle = msg.getData();
                if (bundle != null) {
                    UserFollowPublishResponse response = (UserFollowPublishResponse) bundle.getParcelable("UserMasterPublishResponse");
                    Logger.LOG(TAG, ">>>>>++++++" + "response ==" + response);
                    // Builds a feed item for the new post from the server response, so receivers
                    // can show it without fetching it again.
                    QuanziHuatiMessage quanziHuatiMessage = new QuanziHuatiMessage();
                    quanziHuatiMessage.set_id(response.get_id());
                    quanziHuatiMessage.setTitle(response.getTitle());
                    quanziHuatiMessage.setText(response.getText());
                    quanziHuatiMessage.setWeb_page(response.getWeb_page());
                    quanziHuatiMessage.setViews(response.getViews());
                    quanziHuatiMessage.setImages(response.getImages());
                    quanziHuatiMessage.setPublic_time(response.getPublic_time());
                    quanziHuatiMessage.setComment_num(response.getComment_num());
                    quanziHuatiMessage.setUserid(response.getUserid());

                    // Author details come from the locally stored profile of the current user, not
                    // from the response.
                    UserInfo userInfo = new UserInfo();
                    userInfo.set_id(UserParamSharedPreference.getInstance().getUserId(context));
                    ImgItem image = new ImgItem();
                    image.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
                    image.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
                    image.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
                    userInfo.setImage(image);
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
                    quanziHuatiMessage.setQzid(response.getQzid());
                    // A newly published post is set as not pinned.
                    quanziHuatiMessage.setIstop(0);
                    quanziHuatiMessage.setQuanzi(response.getQuanzi());

                    UserMasterData userMasterData = new UserMasterData(0, quanziHuatiMessage);
                    bundle.putParcelable("userMasterData", userMasterData);

                    intent.putExtras(bundle);
                    context.sendBroadcast(intent);
                }

                // Stops the service after success whether or not the bundle was present.
                PublishMasterFeedService.this.stopSelf();
                break;
            case PUBLISH_HUATI_FAIL:
                Logger.LOG(TAG, ">>>>>++++++发布动态失败，停止service>>>");
                // Reuses the intent variable declared in the PUBLISH_HUATI_FINISH case, since all
                // cases share one switch scope.
                intent = new Intent();
                intent.setAction("main_fragment_master_feed_new_fail");
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
                PublishMasterFeedService.this.stopSelf();
                break;
            case USER_UN_LOGIN: {
                //跳转到登陆界面
                Logger.LOG(TAG, ">>>>++++++用户未登录>>>>");
                // The login redirect neither stops the service nor broadcasts a failure.
                IdolUtil.jumpTouserMainWelLogin();
            }
            break;
            case COMPRESS_PHOTO_FINISH: {
                Logger.LOG(TAG, ">>>>>>++++++压缩全部图片完成，开始上传>>>>>>");
                // Upload starts only after every photo is compressed, because compressBitmap posts
                // this code once at the end.
                uploadPhoto(publishPhotocompressedArrayList);
            }
            break;
        }
    }

    /**
     * On a background thread, handles each path in order: asks ThumbnailUtil for a thumbnail with
     * the limits 720 and 1280, rotates it by the EXIF orientation, saves it under a random name in
     * the publish photo folder and appends the saved path, so the compressed list keeps the input
     * order.
     */
    private void compressBitmap(final ArrayList<String> changePhotoItemArrayList) {

        new Thread() {
            @Override
            public void run() {
                super.run();
                for (int i = 0; i < changePhotoItemArrayList.size(); i++) {
                    String imgPath = changePhotoItemArrayList.get(i);
                    Bitmap cutBitmap = ThumbnailUtil.getInstance().getThumbnail(imgPath, -1, 720, 1280);

                    int exifRotateDegree = ExifUtil.getOrientation(imgPath).getOrientation();
                    Logger.LOG(TAG, ">>>>>exifRotateDegree>>>>>" + exifRotateDegree);

                    Matrix mat = new Matrix();
                    // With 0 degrees the copy keeps the thumbnail's orientation; with 90 the new
                    // bitmap's width and height are swapped.
                    mat.setRotate(exifRotateDegree);
                    Bitmap bitmap = Bitmap.createBitmap(cutBitmap, 0, 0, cutBitmap.getWidth(), cutBitmap.getHeight(), mat, true);

                    imageManager.put("lightwall_photo_", bitmap);
                    String basePath = IdolGlobalConfig.INTERACTIVE_LIGHTWALL_PUBLISH_PHOTO_PATH;
                    final String savedPath = BitmapUtil.getInstance(context).saveBitmap(RandomNumUtil.random7(), basePath, bitmap, 85);
                    Logger.LOG(TAG, ">>>>>>++++++新图片的路径==" + savedPath);
                    // Only this thread appends here; upload reads the list after
                    // COMPRESS_PHOTO_FINISH arrives.
                    publishPhotocompressedArrayList.add(savedPath);
                }
                Logger.LOG(TAG, ">>>>>>++++++得到压缩图片集合大小==" + publishPhotocompressedArrayList.size());
                // Posted once, after the loop, so COMPRESS_PHOTO_FINISH means the whole list is
                // ready.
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
     * Uploads the given files one after another on a background thread, each under the field name
     * img with an empty parameter map; each response is parsed with Gson into PhotoPublishResponse
     * and its id is recorded.
     */
    private void uploadPhoto(final ArrayList<String> openPhotoItemArrayList) {
        Logger.LOG(TAG, ">>>>>>++++++" + "uploadPhoto ==" + openPhotoItemArrayList);
        new Thread() {
            @Override
            public void run() {
                super.run();

                final String uploadUrl = "http://update.example/api_moblie_idol_userdt.php?action=image_upload";
                try {
                    // Uploads run strictly in order, so ids land in publishPhotoParamArrayList in
                    // the same order as the photos.
                    for(int i = 0; i < openPhotoItemArrayList.size(); i++) {
                        String imgPath = openPhotoItemArrayList.get(i);
                        HashMap<String, String> parameters = new HashMap<String, String>();

                        // The progress listener only logs; the result used is the response string
                        // returned once the call finishes.
                        final String photoUploadResponse = HttpUtility.getInstance().executeUploadTask(uploadUrl, parameters, imgPath, "img", new FileUploaderHttpHelper.ProgressListener() {

                            @Override
                            public void transferred(long transferedData, long totalTransferedData) {
                                Logger.LOG(TAG, ">>>>++++++正在上传... transferedData ==" + transferedData);
                                Logger.LOG(TAG, ">>>>++++++正在上传... totalTransferedData ==" + totalTransferedData);
                            }

                            @Override
                            public void waitServerResponse() {
                                Logger.LOG(TAG, ">>>>++++++" + "等待服务器反馈...>>>>");
                            }

                            @Override
                            public void completed() {
                                Logger.LOG(TAG, ">>>>++++++" + "上传完成>>>>");
                            }
                        });
                        Logger.LOG(TAG, ">>>>>>++++++response ==" + photoUploadResponse.toString());
                        PhotoPublishResponse photoPublishResponse = new Gson().fromJson(photoUploadResponse, PhotoPublishResponse.class);
                        Logger.LOG(TAG, ">>>>>>++++++id ==" + (photoPublishResponse).get_id());
                        Logger.LOG(TAG, ">>>>>>++++++getImg_url ==" + ((photoPublishResponse).getImg_url() == null ? null : (photoPublishResponse).getImg_url().getMiddle_pic()));
                        // An empty or missing id counts as a failed upload for this photo.
                        if (!android.text.TextUtils.isEmpty((photoPublishResponse).get_id())) {
                            String id = (photoPublishResponse).get_id();
                            ImgItem imgItem = (photoPublishResponse).getImg_url();
                            // The id is added before the message is posted, so the count sent in
                            // arg1 includes it.
                            publishPhotoParamArrayList.add(id);
                            Logger.LOG(TAG, ">>>>>>++++++photoId ==" + id);
                            Logger.LOG(TAG, ">>>>>>++++++imgItem ==" + imgItem.getMiddle_pic());
                            handler.obtainMessage(UPLOAD_PHOTO_SINGLE_FINISH, publishPhotoParamArrayList.size(), 0).sendToTarget();
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++response isEmpty");
                            handler.sendEmptyMessage(PUBLISH_FAIL_FOR_PHOTO_UPLOAD);
                            // Leaves the loop at the first failed photo, so one failure message is
                            // posted per pass and the retry starts the batch over.
                            break;
                        }
                    }
                } catch (HttpException | JsonSyntaxException e) {
                    e.printStackTrace();
                    Logger.LOG(TAG, ">>>>>>++++++图片上传失败" + e.toString());
                    handler.sendEmptyMessage(PUBLISH_FAIL_FOR_PHOTO_UPLOAD);
                }
            }
        }.start();
    }
    /**
     * Static, so it keeps no implicit reference to the enclosing service; it forwards every
     * message, with the service reference given at construction, to doHandlerStuff.
     */
    private static class myHandler extends WeakReferenceHandler<PublishMasterFeedService> {
        public myHandler(PublishMasterFeedService reference) {
            super(reference);
        }

        @Override
        public void handleMessage(PublishMasterFeedService reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }
    /**
     * Wraps the five fields in a new UploadHuatiDataTask and starts it, so each call, every retry
     * included, sends the publish request on its own thread.
     */
    public void startUploadMasterHuatiDataTask(String title, String text, String images, String imei, String messageid) {
        Logger.LOG(TAG, ">>>>>>++++++startUploadMasterHuatiDataTask>>>>>>>>>>>>>");
        UploadHuatiDataTask task = new UploadHuatiDataTask(title, text, images, imei, messageid);
        task.start();
    }
}
