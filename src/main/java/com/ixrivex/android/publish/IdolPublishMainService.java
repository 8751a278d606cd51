/*
 * Publishes a feed post in the background. A start intent carries an int starid, a text content
 * and an optional list of local photo paths; with no photos the post goes straight out as type
 * "text". With photos, uploadPhoto sends one file per worker thread and posts the result to the
 * handler. The handler then uploads the next path, or, once the path list is null or empty, joins
 * every upload response into a JSON array string and publishes as type "image". The pending-path
 * list and the finished-response list ride along in every message bundle, so uploads run strictly
 * one after another, and the outcome leaves the service only as an "idol_enter_publish_feed_done"
 * or "idol_enter_publish_feed_fail" broadcast.
 */
package com.ixrivex.android.publish;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixrivex.android.apis.UploadPhotoResponse;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemSize;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.idol.IdolFeed;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.BaseResponse;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.support.file.FileUploaderHttpHelper;
import com.ixrivex.android.support.http.HttpUtility;
import com.ixrivex.android.support.http.error.HttpException;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observer;
import rx.functions.Func1;

//服务完成发布
public class IdolPublishMainService extends Service {
    private static final String TAG = "IdolPublishMainService";
    private RestHttpUtil restHttpUtil;
    private Context context;
    private ImageManager imageManager;
    private String starid;
    private static final int UPLOAD_RETRY_TIME = 3;
    /**
     * Message what-codes for doHandlerStuff. uploadPhoto emits the two single-photo codes,
     * doHandlerStuff posts UPLOAD_PHOTO_ALL_FINISH to itself, and startPublish's observer emits
     * PUBLISH_DONE or PUBLISH_FAIL. PUBLISH_ERROR is handled like a failure.
     */
    public static final int UPLOAD_PHOTO_SINGLE_FINISH = 17001;
    public static final int UPLOAD_PHOTO_SINGLE_FAIL = 17002;
    public static final int UPLOAD_PHOTO_ALL_FINISH = 17004;
    public static final int PUBLISH_DONE = 17006;
    public static final int PUBLISH_FAIL = 17007;
    public static final int PUBLISH_ERROR = 17008;
    private int uploadRetry = 0;
    private int from = UPLOAD_PHOTO_SINGLE_FINISH;
    /**
     * Every step of the publish flow passes through this one handler as a message: results from
     * upload threads, its own follow-up messages and the publish callbacks.
     */
    myHandler handler = new myHandler(this);

    /**
     * Forwards each message to the owning service's doHandlerStuff. The owner is handed to
     * WeakReferenceHandler's constructor rather than kept in a field of this class.
     */
    private static class myHandler extends WeakReferenceHandler<IdolPublishMainService> {
        public myHandler(IdolPublishMainService owner) {
            super(owner);
        }

        @Override
        public void handleMessage(IdolPublishMainService owner, Message msg) {
            owner.doHandlerStuff(msg);
        }
    }

    /**
     * State machine for the publish flow, keyed on msg.what. The single-finish case either starts
     * another upload or posts UPLOAD_PHOTO_ALL_FINISH back to this same handler, so the next step
     * runs as a later message, not inside the current call.
     */
    public void doHandlerStuff(Message msg) {
        int what = msg.what;
        switch (what) {
            case UPLOAD_PHOTO_SINGLE_FINISH:
                Logger.LOG(TAG, ">>>>>>++++++UPLOAD_PHOTO_SINGLE_FINISH>>>>>>");
                // Message.getData lazily creates an empty Bundle, so this is non-null for any
                // message. The keys read below are the ones uploadPhoto writes.
                Bundle bundleExtra = msg.getData();
                if(bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null" + ">>>>>>");
                    // An int that shadows the String field of the same name. It comes from the
                    // bundle, so it matches the value onStart read from the intent.
                    int starid = bundleExtra.getInt("starid");
                    String content = bundleExtra.getString("content");
                    // The responses collected so far and the paths still waiting. uploadPhoto has
                    // already removed the path it just uploaded from the second list.
                    ArrayList<UploadPhotoResponse> uploadedPhotoList = bundleExtra.getParcelableArrayList("uploadedPhotoList");
                    ArrayList<String> publishPhotoList = bundleExtra.getStringArrayList("publishPhotoList");

                    Logger.LOG(TAG, ">>>>>>++++++starid ==" + starid);
                    Logger.LOG(TAG, ">>>>>>++++++content ==" + content);
                    Logger.LOG(TAG, ">>>>>>++++++uploadedPhotoList ==" + uploadedPhotoList);
                    Logger.LOG(TAG, ">>>>>>++++++publishPhotoList ==" + publishPhotoList);

                    // Stays empty when uploadedPhotoList is null or empty, and that empty value is
                    // still forwarded to the publish step.
                    String images = "";
                    // No paths left, so every photo of this post has been sent and the images JSON
                    // is built from the collected responses. A null list and an empty list run
                    // identical code in the two branches.
                    if(publishPhotoList == null) {
                        Logger.LOG(TAG, ">>>>>>++++++publishPhotoList == null" + ">>>>>>");
                        if(uploadedPhotoList != null && uploadedPhotoList.size() > 0) {
                            Logger.LOG(TAG, ">>>>>>++++++uploadedPhotoList != null" + "++++++>>>>>>");
                            // Builds a JSON array by hand: one object per uploaded photo with
                            // origin, middle and thumbnail entries, each holding url, width and
                            // height. With two photos that have all three sizes the result is
                            // [{"origin":{...},"middle":{...},"thumbnail":{...}},{"origin":{...},"middle":{...},"thumbnail":{...}}].
                            images = images + "[";
                            for(int i = 0; i < uploadedPhotoList.size(); i++) {
                                UploadPhotoResponse uploadPhotoResponse = uploadedPhotoList.get(i);
                                ImgItem imgItem = uploadPhotoResponse.getImg_url();
                                ImgItemSize imgItemsize = uploadPhotoResponse.getSize();
                                Logger.LOG(TAG, ">>>>>>++++++imgItem ==" + imgItem);
                                Logger.LOG(TAG, ">>>>>>++++++imgItemsize ==" + imgItemsize);
                                if(imgItem != null && imgItem.getOrigin_pic() != null && imgItemsize != null && imgItemsize.getOrigin_pic() != null) {
                                    Logger.LOG(TAG, ">>>>>>++++++imgItem.getOrigin_pic !=null" + ">>>>>>");
                                    // The origin entry opens the per-photo object with its leading
                                    // brace. An entry is written only when both the URL and the
                                    // matching size object are present.
                                    images = images + "{\"origin\":{\"url\":\"" + imgItem.getOrigin_pic() + "\",\"width\":" + imgItemsize.getOrigin_pic().getWidth() + ",\"height\":" + imgItemsize.getOrigin_pic().getHeight() + "},";
                                }
                                if(imgItem != null && imgItem.getMiddle_pic() != null && imgItemsize != null && imgItemsize.getMiddle_pic() != null) {
                                    Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic !=null" + ">>>>>>");
                                    images = images + "\"middle\":{\"url\":\"" + imgItem.getMiddle_pic() + "\",\"width\":" + imgItemsize.getMiddle_pic().getWidth() + ",\"height\":" + imgItemsize.getMiddle_pic().getHeight() + "},";
                                }
                                // The thumbnail entry closes the per-photo object. Every photo
                                // except the last also appends a comma, so with three photos
                                // indexes 0 and 1 end in "}}," and index 2 ends in "}}", before
                                // the bracket added after the loop.
                                if(i != uploadedPhotoList.size() - 1) {
                                    if(imgItem != null && imgItem.getThumbnail_pic() != null && imgItemsize != null && imgItemsize.getThumbnail_pic() != null) {
                                        Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null" + ">>>>>>");
                                        images = images + "\"thumbnail\":{\"url\":\"" + imgItem.getThumbnail_pic() + "\",\"width\":" + imgItemsize.getThumbnail_pic().getWidth() + ",\"height\":" + imgItemsize.getThumbnail_pic().getHeight() + "}},";
                                    }
                                } else {
                                    if (imgItem != null && imgItem.getThumbnail_pic() != null && imgItemsize != null && imgItemsize.getThumbnail_pic() != null) {
                                        Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null" + ">>>>>>");
                                        images = images + "\"thumbnail\":{\"url\":\"" + imgItem.getThumbnail_pic() + "\",\"width\":" + imgItemsize.getThumbnail_pic().getWidth() + ",\"height\":" + imgItemsize.getThumbnail_pic().getHeight() + "}}";
                                    }
                                }
                            }
                            images = images + "]";
                        }
                        Logger.LOG(TAG, ">>>>>>++++++images ==" + images);
                        // Posted rather than published directly, so startPublish runs from the
                        // UPLOAD_PHOTO_ALL_FINISH case on the handler.
                        Message message = Message.obtain();
                        message.what = UPLOAD_PHOTO_ALL_FINISH;
                        Bundle bundle = new Bundle();
                        bundle.putInt("starid", starid);
                        bundle.putString("content", content);
                        bundle.putString("images", images);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    } else if(publishPhotoList != null && publishPhotoList.size() == 0) {
                        Logger.LOG(TAG, ">>>>>>++++++publishPhotoList.size ==0" + "++++++>>>>>>");
                        if(uploadedPhotoList != null && uploadedPhotoList.size() > 0) {
                            Logger.LOG(TAG, ">>>>>>++++++uploadedPhotoList != null" + "++++++>>>>>>");
                            images = images + "[";
                            for(int i = 0; i < uploadedPhotoList.size(); i++) {
                                UploadPhotoResponse uploadPhotoResponse = uploadedPhotoList.get(i);
                                ImgItem imgItem = uploadPhotoResponse.getImg_url();
                                ImgItemSize imgItemsize = uploadPhotoResponse.getSize();
                                Logger.LOG(TAG, ">>>>>>++++++imgItem ==" + imgItem);
                                Logger.LOG(TAG, ">>>>>>++++++imgItemsize ==" + imgItemsize);
                                if(imgItem != null && imgItem.getOrigin_pic() != null && imgItemsize != null && imgItemsize.getOrigin_pic() != null) {
                                    Logger.LOG(TAG, ">>>>>>++++++imgItem.getOrigin_pic !=null" + ">>>>>>");
                                    images = images + "{\"origin\":{\"url\":\"" + imgItem.getOrigin_pic() + "\",\"width\":" + imgItemsize.getOrigin_pic().getWidth() + ",\"height\":" + imgItemsize.getOrigin_pic().getHeight() + "},";
                                }
                                if(imgItem != null && imgItem.getMiddle_pic() != null && imgItemsize != null && imgItemsize.getMiddle_pic() != null) {
                                    Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic !=null" + ">>>>>>");
                                    images = images + "\"middle\":{\"url\":\"" + imgItem.getMiddle_pic() + "\",\"width\":" + imgItemsize.getMiddle_pic().getWidth() + ",\"height\":" + imgItemsize.getMiddle_pic().getHeight() + "},";
                                }
                                if(i != uploadedPhotoList.size() - 1) {
                                    if(imgItem != null && imgItem.getThumbnail_pic() != null && imgItemsize != null && imgItemsize.getThumbnail_pic() != null) {
                                        Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null" + ">>>>>>");
                                        images = images + "\"thumbnail\":{\"url\":\"" + imgItem.getThumbnail_pic() + "\",\"width\":" + imgItemsize.getThumbnail_pic().getWidth() + ",\"height\":" + imgItemsize.getThumbnail_pic().getHeight() + "}},";
                                    }
                                } else {
                                    if (imgItem != null && imgItem.getThumbnail_pic() != null && imgItemsize != null && imgItemsize.getThumbnail_pic() != null) {
                                        Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null" + ">>>>>>");
                                        images = images + "\"thumbnail\":{\"url\":\"" + imgItem.getThumbnail_pic() + "\",\"width\":" + imgItemsize.getThumbnail_pic().getWidth() + ",\"height\":" + imgItemsize.getThumbnail_pic().getHeight() + "}}";
                                    }
                                }
                            }
                            images = images + "]";
                        }
                        Logger.LOG(TAG, ">>>>>>++++++images ==" + images);
                        Message message = Message.obtain();
                        message.what = UPLOAD_PHOTO_ALL_FINISH;
                        Bundle bundle = new Bundle();
                        bundle.putInt("starid", starid);
                        bundle.putString("content", content);
                        bundle.putString("images", images);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++publishPhotoList.size ==0" + "++++++>>>>>>");
                        uploadPhoto(starid, content, uploadedPhotoList, publishPhotoList);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null" + ">>>>>>");
                }
                break;
            // One failed upload ends the flow. A fail broadcast goes out, the bundle's lists are
            // not read, and any remaining paths are never uploaded.
            case UPLOAD_PHOTO_SINGLE_FAIL: {
                Logger.LOG(TAG, ">>>>>>++++++UPLOAD_PHOTO_SINGLE_FAIL>>>>>>");
                Intent publishUnOfficialFailIntent = new Intent();
                publishUnOfficialFailIntent.setAction("idol_enter_publish_feed_fail");
                // Every broadcast in this method goes through IdolApplication.getContext() and
                // carries only an action string, plus the published item on success.
                IdolApplication.getContext().sendBroadcast(publishUnOfficialFailIntent);
                break;
            }
            case UPLOAD_PHOTO_ALL_FINISH:
                Logger.LOG(TAG, ">>>>>++++++UPLOAD_PHOTO_ALL_FINISH>>>>>>");
                Bundle bundleExtra3 = msg.getData();
                if(bundleExtra3 != null) {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null" + ">>>>>>");
                    int starid3 = bundleExtra3.getInt("starid");
                    String content3 = bundleExtra3.getString("content");
                    String images3 = bundleExtra3.getString("images");
                    // This case is reached only after the photo chain, so the post type is "image"
                    // and images is the array string built in the single-finish case.
                    startPublish("image", "add_start_idol_message", starid3, content3, images3);
                }
                break;
            // Success is reported only when the bundle holds the item created in onNext. A bundle
            // without it falls back to the fail broadcast.
            case PUBLISH_DONE:
                Logger.LOG(TAG, ">>>>>>++++++PUBLISH_DONE>>>>>>");
                Bundle bundleExtra4 = msg.getData();
                if(bundleExtra4 != null) {
                    MainFoundsocialDetailItem homePageStarUnofficialListItem = bundleExtra4.getParcelable("homePageStarUnofficialListItem");
                    Logger.LOG(TAG, ">>>>>>+++++PUBLISH_DONE homePageStarUnofficialListItem==" + homePageStarUnofficialListItem);
                    if(homePageStarUnofficialListItem != null) {
                        Intent publishUnOfficialSuccessIntent = new Intent();
                        publishUnOfficialSuccessIntent.setAction("idol_enter_publish_feed_done");
                        Bundle bundle = new Bundle();
                        // The wrapper item travels on as a Parcelable extra, so receivers of the
                        // done broadcast get the published feed.
                        bundle.putParcelable("homePageStarUnofficialListItem", homePageStarUnofficialListItem);
                        publishUnOfficialSuccessIntent.putExtras(bundle);
                        IdolApplication.getContext().sendBroadcast(publishUnOfficialSuccessIntent);
                    } else {
                        Intent publishUnOfficialFailIntent = new Intent();
                        publishUnOfficialFailIntent.setAction("idol_enter_publish_feed_fail");
                        IdolApplication.getContext().sendBroadcast(publishUnOfficialFailIntent);
                    }
                } else {
                    Intent publishUnOfficialFailIntent = new Intent();
                    publishUnOfficialFailIntent.setAction("idol_enter_publish_feed_fail");
                    IdolApplication.getContext().sendBroadcast(publishUnOfficialFailIntent);
                }
                break;
            // onError sends an empty message. getData then returns a fresh empty Bundle, the item
            // lookup yields null, and this case ends in the plain fail broadcast of its inner else
            // branch.
            case PUBLISH_FAIL:
                Logger.LOG(TAG, ">>>>>>+++++PUBLISH_FAIL>>>>>>");
                Bundle bundleExtra5 = msg.getData();
                if(bundleExtra5 != null) {
                    MainFoundsocialDetailItem homePageStarUnofficialListItem = bundleExtra5.getParcelable("homePageStarUnofficialListItem");
                    Logger.LOG(TAG, ">>>>>>+++++PUBLISH_FAIL homePageStarUnofficialListItem==" + homePageStarUnofficialListItem);
                    if(homePageStarUnofficialListItem != null) {
                        Intent publishUnOfficialFailIntent = new Intent();
                        publishUnOfficialFailIntent.setAction("idol_enter_publish_feed_fail");
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("homePageStarUnofficialListItem", homePageStarUnofficialListItem);
                        publishUnOfficialFailIntent.putExtras(bundle);
                        IdolApplication.getContext().sendBroadcast(publishUnOfficialFailIntent);
                    } else {
                        Intent publishUnOfficialFailIntent = new Intent();
                        publishUnOfficialFailIntent.setAction("idol_enter_publish_feed_fail");
                        IdolApplication.getContext().sendBroadcast(publishUnOfficialFailIntent);
                    }
                } else {
                    Intent publishUnOfficialFailIntent = new Intent();
                    publishUnOfficialFailIntent.setAction("idol_enter_publish_feed_fail");
                    IdolApplication.getContext().sendBroadcast(publishUnOfficialFailIntent);
                }
                break;
            // Handled exactly like an upload failure: a bare fail broadcast with no extras.
            case PUBLISH_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++PUBLISH_ERROR>>>>>>");
                Intent publishUnOfficialFailIntent = new Intent();
                publishUnOfficialFailIntent.setAction("idol_enter_publish_feed_fail");
                IdolApplication.getContext().sendBroadcast(publishUnOfficialFailIntent);
                break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.LOG(TAG, ">>>>>++++++onCreate>>>>>");
        // The application context is cached here, before any start request, together with two
        // shared helpers that the shown flow does not use further.
        context = getApplicationContext();
        restHttpUtil = RestHttpUtil.getInstance(context);
        imageManager = IdolApplication.getImageLoader();
    }

    /**
     * Handles each start request; it is reached through the default onStartCommand below. starid
     * is read with Bundle.getInt, so it is 0 when the key is absent. A null intent or missing
     * extras makes the request a no-op.
     */
    @Override
    public void onStart(Intent intent, int startId) {
        Logger.LOG(TAG, ">>>>>++++++onStart>>>>>");
        if(intent != null) {
            Bundle bundleExtra = intent.getExtras();
            if (bundleExtra != null) {
                int starid = bundleExtra.getInt("starid");
                String content = bundleExtra.getString("content");
                ArrayList<String> publishPhotoItemList = bundleExtra.getStringArrayList("publishPhotoItemList");
                Logger.LOG(TAG, ">>>>++++++starid ==" + starid);
                Logger.LOG(TAG, ">>>>++++++content ==" + content);
                Logger.LOG(TAG, ">>>>++++++publishPhotoItemList ==" + publishPhotoItemList);
                // Each post starts with a fresh, empty response list. The caller's path list
                // itself becomes the queue that uploadPhoto shrinks by one entry per upload.
                if(publishPhotoItemList != null && publishPhotoItemList.size() > 0) {
                    ArrayList<UploadPhotoResponse> uploadedPhotoList = new ArrayList<UploadPhotoResponse>();
                    ArrayList<String> publishPhotoList = publishPhotoItemList;
                    uploadPhoto(starid, content, uploadedPhotoList, publishPhotoList);
                } else {
                    // No photos, so the post is published as text with null images and the upload
                    // chain is skipped entirely.
                    startPublish("text", "add_start_idol_message", starid, content, null);
                }
            }
        }
    }

    /**
     * Calling super is what reaches onStart above, because Service's default onStartCommand
     * delegates to onStart. Its return value also sets the restart policy.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.LOG(TAG, ">>>>>++++++onStartCommand>>>>>");
        return super.onStartCommand(intent, flags, startId);

    }

    @Override
    public void onDestroy() {
        Logger.LOG(TAG, ">>>>>++++++onDestroy" + "==");
        super.onDestroy();
    }

    /**
     * Not bindable. Clients start the service and learn the result only from the broadcasts.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Uploads exactly one photo, the head of publishPhotoList, on a new thread, so the blocking
     * HTTP call stays off the handler. The path is removed before the request, so afterwards the
     * list's size counts the photos still to go. For example, with three paths, the first call
     * leaves two. The result always comes back as a message to the handler, never as a direct
     * call.
     */
    private void uploadPhoto(final int starid, final String content, final ArrayList<UploadPhotoResponse> uploadedPhotoList, final ArrayList<String> publishPhotoList) {
        Logger.LOG(TAG, ">>>>>++++++uploadPhoto" + " ==");
        Logger.LOG(TAG, ">>>>>++++++uploadPhoto" + " starid==" + starid);
        Logger.LOG(TAG, ">>>>>++++++uploadPhoto" + " content==" + content);
        Logger.LOG(TAG, ">>>>>++++++uploadPhoto" + " uploadedPhotoList==" + uploadedPhotoList);
        Logger.LOG(TAG, ">>>>>++++++uploadPhoto" + " publishPhotoList==" + publishPhotoList);
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // remove(0) requires a non-empty list. Both callers meet this: onStart checks
                    // size > 0, and the handler's else branch runs only for a non-null, non-empty
                    // list.
                    String photoPath = publishPhotoList.remove(0);
                    // Posts the file as multipart field "img" with no extra form fields. The
                    // progress listener only logs, and the call returns the server's response body
                    // as a string.
                    String response = HttpUtility.getInstance().executeUploadTask("https://update.photohost.example/api_moblie_idol_star_dongtai.php?action=image_upload", new HashMap<String, String>(), photoPath, "img", new FileUploaderHttpHelper.ProgressListener() {
                        @Override
                        public void transferred(long transferedData, long totalTransferedData) {
                            Logger.LOG(TAG, ">>>>++++++正在上传... transferedData ==" + transferedData);
                            Logger.LOG(TAG, ">>>>++++++正在上传... totalTransferedData ==" + totalTransferedData);
                        }

                        @Override
                        public void completed() {
                            Logger.LOG(TAG, ">>>>++++++上传完成" + ">>>>");
                        }

                        @Override
                        public void waitServerResponse() {
                            Logger.LOG(TAG, ">>>>++++++等待服务器反馈..." + ">>>>");
                        }
                    });
                    Logger.LOG(TAG, ">>>>>>++++++上传图片返回码 ： response ==" + response.toString());
                    Gson gson = new Gson();
                    // An upload counts as successful only if the body parses into an
                    // UploadPhotoResponse with a non-empty _id. Anything else is reported as
                    // UPLOAD_PHOTO_SINGLE_FAIL.
                    UploadPhotoResponse uploadPhotoResponse = gson.fromJson(response, UploadPhotoResponse.class);
                    Logger.LOG(TAG, ">>>>>>++++++uploadPhotoResponse" + ">>>>>>" + "++++++" + uploadPhotoResponse);
                    if(uploadPhotoResponse != null && !TextUtils.isEmpty(uploadPhotoResponse.get_id())) {
                        String photoId = uploadPhotoResponse.get_id();
                        ImgItem imgItem = uploadPhotoResponse.getImg_url();
                        ImgItemSize imgItemSize = uploadPhotoResponse.getSize();
                        // Appending here keeps uploadedPhotoList in the order of the original path
                        // list, which becomes the order of the images array.
                        uploadedPhotoList.add(uploadPhotoResponse);
                        Logger.LOG(TAG, ">>>>>>>++++++photoId ==" + photoId);
                        Logger.LOG(TAG, ">>>>>>>++++++imgItem ==" + imgItem.getMiddle_pic());
                        Message message = Message.obtain();
                        message.what = UPLOAD_PHOTO_SINGLE_FINISH;
                        Bundle bundle = new Bundle();
                        bundle.putInt("starid", starid);
                        bundle.putString("content", content);
                        bundle.putParcelableArrayList("uploadedPhotoList", uploadedPhotoList);
                        bundle.putStringArrayList("publishPhotoList", publishPhotoList);
                        message.setData(bundle);
                        // The handler reads publishPhotoList from this bundle to decide whether to
                        // upload the next path or build the images string.
                        handler.sendMessage(message);
                    } else {
                        Logger.LOG(TAG, ">>>>++++++response error" + "++++++");
                        Message message = Message.obtain();
                        message.what = UPLOAD_PHOTO_SINGLE_FAIL;
                        Bundle bundle = new Bundle();
                        bundle.putInt("starid", starid);
                        bundle.putString("content", content);
                        bundle.putParcelableArrayList("uploadedPhotoList", uploadedPhotoList);
                        bundle.putStringArrayList("publishPhotoList", publishPhotoList);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }
                } catch (HttpException | JsonSyntaxException e) {
                    e.printStackTrace();
                    Logger.LOG(TAG, ">>>>>>>++++++图片上传失败" + e.toString());
                    Message message = Message.obtain();
                    message.what = UPLOAD_PHOTO_SINGLE_FAIL;
                    Bundle bundle = new Bundle();
                    bundle.putInt("starid", starid);
                    bundle.putString("content", content);
                    bundle.putParcelableArrayList("uploadedPhotoList", uploadedPhotoList);
                    bundle.putStringArrayList("publishPhotoList", publishPhotoList);
                    message.setData(bundle);
                    handler.sendMessage(message);
                }
            }
        }.start();
    }

    /**
     * Sends the post through the Retrofit ApiService and reports the outcome to the handler. In
     * the shown callers, type is "text" with null images or "image" with the built array string,
     * and action is always "add_start_idol_message".
     */
    public void startPublish(final String type, String action, int starid, final String content, String images) {
        Logger.LOG(TAG, ">>>>>++++++startPublish ==");
        Logger.LOG(TAG, ">>>>>++++++startPublish type==" + type);
        Logger.LOG(TAG, ">>>>>++++++startPublish action==" + action);
        Logger.LOG(TAG, ">>>>>++++++startPublish starid==" + starid);
        Logger.LOG(TAG, ">>>>>++++++startPublish content==" + content);
        Logger.LOG(TAG, ">>>>>++++++startPublish images==" + images);
        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class)
                        .publishIdolFeed(action, starid, content, images, type)
                        .map(new Func1<BaseResponse<IdolFeed>, IdolFeed>() {
                            @Override
                            public IdolFeed call(BaseResponse<IdolFeed> idolFeedBaseResponse) {
                                // Only the response's data payload continues to onNext; the other
                                // BaseResponse fields are dropped at this step.
                                return idolFeedBaseResponse.getData();
                            }
                        }),
                new Observer<IdolFeed>() {
                    @Override
                    public void onCompleted() {
                        Logger.LOG(TAG, ">>>>>>++++++onCompleted" + ">>>>>>");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.LOG(TAG, ">>>>>>++++++onError" + ">>>>>>");
                        // The Throwable is not passed along. The handler's PUBLISH_FAIL case finds
                        // no item and sends the plain fail broadcast.
                        handler.sendEmptyMessage(PUBLISH_FAIL);
                    }

                    @Override
                    public void onNext(IdolFeed idolFeedResponse) {
                        Logger.LOG(TAG, ">>>>>>++++++onNext " + ">>>>>>");
                        Logger.LOG(TAG, ">>>>>>++++++onNext idolFeedResponse" + "==" + idolFeedResponse);
                        Message message = Message.obtain();
                        message.what = PUBLISH_DONE;
                        Bundle bundle = new Bundle();
                        // Wraps the returned feed in a MainFoundsocialDetailItem whose id is
                        // RandomNumUtil.random7() turned into a String by concatenation. The done
                        // broadcast therefore carries this item, not the raw IdolFeed.
                        MainFoundsocialDetailItem homePageStarUnofficialListItem = new MainFoundsocialDetailItem();
                        homePageStarUnofficialListItem.set_id("" + RandomNumUtil.random7());
                        homePageStarUnofficialListItem.setData_idol_message(idolFeedResponse);
                        bundle.putParcelable("homePageStarUnofficialListItem", homePageStarUnofficialListItem);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }
                });
    }
}
