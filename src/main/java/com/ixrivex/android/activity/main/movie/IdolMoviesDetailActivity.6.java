package com.ixrivex.android.activity.main.movie;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.service.PublishHuatiDetailPhotoService;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.bean.HorizontalPhoto;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.gallery.PhotoSelectorActivity;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.BitmapUtil;
import com.ixrivex.android.util.ExifUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.ThumbnailUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class IdolMoviesDetailActivity extends BaseActivity{
    private String collectionId;
    private IdolMoviesDetailActivityPublishIngDialog mainQuanziHuatiDetailPublishIngDialog;
    private Context context;
    private EditText commentEditText;
    // 18011: publish comment, 18013: publish reply
    private int publishMode = 18011;
    private boolean contentLenExceed = false;
    /**
     * True while the soft keyboard is tracked as hidden. It is read before opening or closing the
     * keyboard.
     */
    private boolean keyboardHide = true;
    private ImageManager imageManager;
    private GetHotMoviesDetailResponse getHotMoviesDetailResponse = new GetHotMoviesDetailResponse();
    private int recommentuserFloor;
    /**
     * Used only by the reply path; empty by default.
     */
    private String commentid = "";
    private String recommentid = "";
    /**
     * Shared with the comment entry popup and rewritten by the compression thread, which replaces
     * each image_url with the compressed file's path.
     */
    private ArrayList<HorizontalPhoto> publishPhotoItemArrayList = new ArrayList<HorizontalPhoto>();



    /**
     * Publishes a comment or a reply. Checks run in this order: network, text presence, length
     * limit, then publishMode. With no network only a toast is shown. Each publishing branch shows
     * the progress dialog, starts the work, reports, and broadcasts the popup hide action.
     */
    public void performIdolMovieDetailPublishPhotosendclick(String commentData){
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++performIdolMovieDetailPublishPhotosendclick>>>>>>");
        boolean isNetConnected = IdolUtil.checkNet(context);
        if(isNetConnected == true){
            // Text counts as present only if it is non-null, not empty, and not the string "null"
            // in any letter case.
            if(commentData != null && !commentData.equalsIgnoreCase("") && !commentData.equalsIgnoreCase("null")){
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++++++++++++++++commentData !=null>>>>>>");
                // contentLenExceed is set elsewhere. While it is true, every text publish is
                // refused with a toast and nothing is sent.
                if(contentLenExceed == true){
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++内容长度已超过限制字数>>>>>>");
                    UIHelper.ToastMessage(context, context.getResources().getString(R.string.interactive_comment_text_limit_error));
                }else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++内容长度未超过限制字数>>>>>>");
                    // Only 18013 and 18011 are handled. Any other publishMode value makes a
                    // non-empty text submission do nothing at all.
                    if (publishMode == 18013) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++publishMode == mode_publish_recomment>>>>>>");
                        // The background dimming and progress dialog go up before the work starts,
                        // so they are visible while the task runs and the keyboard closes.
                        setTransparentBgVisibility(View.VISIBLE);
                        mainQuanziHuatiDetailPublishIngDialog.show();
                        // The keyboard is closed only when it is tracked as shown.
                        if (keyboardHide == false) {
                            closeInputMethod(commentEditText);
                        }
                        // Reply path. It uses the commentid, recommentid and recommentuserFloor
                        // fields instead of a generated id, and attached photos are not sent.
                        startQuanziHuatiRecommentMessagecommitDataTask(commentData, "55ec0447cd4e7079438b45c6", collectionId, commentid,
                                recommentid, recommentuserFloor);


                        if (getHotMoviesDetailResponse != null) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++getHotMoviesDetailResponse != null>>>>");
                            try {
                                Map<String, String> mtaMap = new HashMap<String, String>();
                                if (getHotMoviesDetailResponse != null) {
                                    mtaMap.put("movie_id", getHotMoviesDetailResponse.get_id());
                                } else {
                                    mtaMap.put("movie_id", "");
                                }
                                if (getHotMoviesDetailResponse != null) {
                                    mtaMap.put("movie_title", getHotMoviesDetailResponse.getTitle());
                                } else {
                                    mtaMap.put("movie_title", "");
                                }
                                // Reporting sits inside try/catch so a failure there cannot stop
                                // the broadcast below. The comment task has already been started
                                // by this point.
                                ReportApi.mtaRequst(mtaMap, "IdolMoviesDetailActivity_comment");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++getHotMoviesDetailResponse == null>>>>");
                        }
                        // The action names the comment entry popup hide event. It is sent through
                        // the application context, only after the publish work has been started.
                        Intent intent = new Intent();
                        intent.setAction("idol_movie_detail_comment_enter_popup_window_hide");
                        IdolApplication.getContext().sendBroadcast(intent);
                    } else if (publishMode == 18011) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++publishMode == mode_publish_comment>>>>>>");
                        if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++publishPhotoItemArrayList != null>>>>>>");
                            setTransparentBgVisibility(View.VISIBLE);
                            mainQuanziHuatiDetailPublishIngDialog.show();
                            // This local id shadows the commentid field used for replies. The same
                            // "fake_"-prefixed random id goes to compressBitmap and to the service
                            // bundle, so both carry the same value for this comment.
                            String commentid = "fake_" + RandomNumUtil.random7();
                            compressBitmap(publishPhotoItemArrayList, commentid, commentData);
                            Bundle bundle = new Bundle();
                            bundle.putString("qzid", "55ec0447cd4e7079438b45c6");
                            bundle.putString("messageid", collectionId);


                            bundle.putString("commentid", commentid);

                            bundle.putString("text", commentData);
                            ArrayList<String> arrayList = new ArrayList<String>();
                            for (int i = 0; i < publishPhotoItemArrayList.size(); i++) {
                                arrayList.add(publishPhotoItemArrayList.get(i).getImage_url());
                            }
                            bundle.putStringArrayList("publishPhotoItemArrayList", arrayList);
                            Intent intent = new Intent();
                            intent.setClass(context, PublishHuatiDetailPhotoService.class);
                            intent.putExtras(bundle);
                            context.startService(intent);

                            //评论拍电影脑洞大开详情页评论图片_提交web服务统计埋点
                            if (getHotMoviesDetailResponse != null) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++getHotMoviesDetailResponse != null>>>>");
                                try {
                                    Map<String, String> mtaMap = new HashMap<String, String>();
                                    if (getHotMoviesDetailResponse != null) {
                                        mtaMap.put("movie_id", getHotMoviesDetailResponse.get_id());
                                    } else {
                                        mtaMap.put("movie_id", "");
                                    }
                                    if (getHotMoviesDetailResponse != null) {
                                        mtaMap.put("movie_title", getHotMoviesDetailResponse.getTitle());
                                    } else {
                                        mtaMap.put("movie_title", "");
                                    }
                                    ReportApi.mtaRequst(mtaMap, "IdolMoviesDetailActivity_comment");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++getHotMoviesDetailResponse == null>>>>");
                            }
                            Intent intent3 = new Intent();
                            intent3.setAction("idol_movie_detail_comment_enter_popup_window_hide");
                            IdolApplication.getContext().sendBroadcast(intent3);
                        } else {
                            // Text-only comments take the same route as photo comments:
                            // compressBitmap and the service both run, and the path list is simply
                            // empty.
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++publishPhotoItemArrayList == null>>>>>>");
                            setTransparentBgVisibility(View.VISIBLE);
                            mainQuanziHuatiDetailPublishIngDialog.show();
                            String commentid = "fake_" + RandomNumUtil.random7();

                            compressBitmap(publishPhotoItemArrayList, commentid, commentData);
                            Bundle bundle = new Bundle();
                            bundle.putString("qzid", "55ec0447cd4e7079438b45c6");
                            bundle.putString("messageid", collectionId);
                            bundle.putString("commentid", commentid);
                            bundle.putString("text", commentData);

                            ArrayList<String> arrayList = new ArrayList<String>();
                            for (int i = 0; i < publishPhotoItemArrayList.size(); i++) {
                                arrayList.add(publishPhotoItemArrayList.get(i).getImage_url());
                            }
                            bundle.putStringArrayList("publishPhotoItemArrayList", arrayList);
                            Intent intent = new Intent();
                            intent.setClass(context, PublishHuatiDetailPhotoService.class);
                            intent.putExtras(bundle);
                            context.startService(intent);
                            //评论拍电影脑洞大开详情页评论图片_提交web服务统计埋点
                            if (getHotMoviesDetailResponse != null) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++getHotMoviesDetailResponse != null>>>>");
                                try {
                                    Map<String, String> mtaMap = new HashMap<String, String>();
                                    if (getHotMoviesDetailResponse != null) {
                                        mtaMap.put("movie_id", getHotMoviesDetailResponse.get_id());
                                    } else {
                                        mtaMap.put("movie_id", "");
                                    }
                                    if (getHotMoviesDetailResponse != null) {
                                        mtaMap.put("movie_title", getHotMoviesDetailResponse.getTitle());
                                    } else {
                                        mtaMap.put("movie_title", "");
                                    }
                                    ReportApi.mtaRequst(mtaMap, "IdolMoviesDetailActivity_comment");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++getHotMoviesDetailResponse == null>>>>");
                            }
                            Intent intent3 = new Intent();
                            intent3.setAction("idol_movie_detail_comment_enter_popup_window_hide");
                            IdolApplication.getContext().sendBroadcast(intent3);
                        }
                    }
                }
            }else if(publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0){
                // Reached when the text is null, blank or the literal "null" but photos are
                // attached, so a photo-only comment is published. The length check is skipped
                // here, and the bundle's "text" holds commentData exactly as received.
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++publishPhotoItemArrayList != null>>>>>>");
                setTransparentBgVisibility(View.VISIBLE);
                mainQuanziHuatiDetailPublishIngDialog.show();
                String commentid = "fake_" + RandomNumUtil.random7();
                compressBitmap(publishPhotoItemArrayList, commentid, commentData);
                Bundle bundle = new Bundle();
                bundle.putString("qzid", "55ec0447cd4e7079438b45c6");
                bundle.putString("messageid", collectionId);

                bundle.putString("commentid", commentid);
                bundle.putString("text", commentData);
                ArrayList<String> arrayList = new ArrayList<String>();
                for (int i = 0; i < publishPhotoItemArrayList.size(); i++) {
                    arrayList.add(publishPhotoItemArrayList.get(i).getImage_url());
                }
                bundle.putStringArrayList("publishPhotoItemArrayList", arrayList);
                Intent intent = new Intent();
                intent.setClass(context, PublishHuatiDetailPhotoService.class);
                intent.putExtras(bundle);
                context.startService(intent);
                //评论拍电影脑洞大开详情页评论图片_提交web服务统计埋点
                if (getHotMoviesDetailResponse != null) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++getHotMoviesDetailResponse != null>>>>");
                    try {
                        Map<String, String> mtaMap = new HashMap<String, String>();
                        if (getHotMoviesDetailResponse != null) {
                            mtaMap.put("movie_id", getHotMoviesDetailResponse.get_id());
                        } else {
                            mtaMap.put("movie_id", "");
                        }
                        if (getHotMoviesDetailResponse != null) {
                            mtaMap.put("movie_title", getHotMoviesDetailResponse.getTitle());
                        } else {
                            mtaMap.put("movie_title", "");
                        }
                        ReportApi.mtaRequst(mtaMap, "IdolMoviesDetailActivity_comment");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++getHotMoviesDetailResponse == null>>>>");
                }
                Intent intent3 = new Intent();
                intent3.setAction("idol_movie_detail_comment_enter_popup_window_hide");
                IdolApplication.getContext().sendBroadcast(intent3);
            }else{
                // No usable text and no photos: only a toast is shown and nothing is sent.
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++publishPhotoItemArrayList == null>>>>>>");
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.interactive_comment_empty));
            }
        }else{
            UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
        }
    }

    public void performIdolMovieDetailPublishPhotocommentTextViewclick(){
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>>>====performIdolMovieDetailPublishPhotocommentTextViewclick>>>>>>>");
        // The null nickname is passed on to the popup unchanged.
        performIdolMovieDetailPublishPhotocommentTextViewclick(null);
    }

    public void performIdolMovieDetailPublishPhotocommentTextViewclick(String recommentNickname){
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>>>++++++++++++performIdolMovieDetailPublishPhotocommentTextViewclick>>>>>>>");
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>>>++++++++++++performIdolMovieDetailPublishPhotocommentTextViewclick recommentNickname==" + recommentNickname);
        int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
        // Only login state 1 can open the popup; any other value goes to login. A logged-in user
        // who still needs phone binding is sent to binding instead.
        if(userLoginState == 1){
            Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++用户已登录>>>>");
            boolean needbindphone = IdolUtil.getNeedbindPhone();
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needbindphone);
            if(needbindphone == false){
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
                // The popup receives this activity's own photo list instance, so whatever that
                // list holds is what the send-click method later publishes.
                IdolMoviesDetailActivitycommentEnterPopupWindow ideoladvertpublishphotoSendPopupWindow = new IdolMoviesDetailActivitycommentEnterPopupWindow(this, this,publishPhotoItemArrayList,recommentNickname);
                ideoladvertpublishphotoSendPopupWindow.showAtLocation(findViewById(R.id.root_view), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }else{
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
                JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
            }
        }else {
            Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++用户未登录>>>>");
            IdolUtil.jumpTouserLogin(2);
        }
    }

    public void performIdolMovieDetailonFocusChanged(boolean hasFocus){
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>>>====performIdolMovieDetailonFocusChanged>>>>>>>");
        if(hasFocus) {
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>>>====commentEditText 获得焦点>>>>>>>");
            // The keyboard is opened only when tracked as hidden, so repeated focus events do not
            // reopen it.
            if (keyboardHide == true) {
                openInputMethod();
            }
        }else{
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>>>====commentEditText 失去焦点>>>>>>>");
        }
    }

	public boolean onTouch(View v, MotionEvent event) {
		event.getAction();
		return super.onTouchEvent(event);
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Created with this activity when the activity is constructed. The compression thread posts
     * its results here.
     */
    myHandler handler = new myHandler(this);

    /**
     * Compresses every selected photo off the main thread. Each one is bounded by 720 and 1280,
     * rotated by its EXIF orientation, cached, saved at quality 85 into the publish photo
     * directory, and has its path rewritten. Results reach the UI only through handler messages.
     * An empty list skips the loop but still sends both messages.
     */
    private void compressBitmap(final ArrayList<HorizontalPhoto> publishPhotocompressedArrayList, final String commentid, final String commentData){
        Thread compressDetailPublishPhotoThread = new Thread() {
            @Override
            public void run() {
                super.run();
                for (int i = 0; i < publishPhotocompressedArrayList.size(); i++) {
                    HorizontalPhoto photoItem = publishPhotocompressedArrayList.get(i);
                    String imageRealPath = photoItem.getImage_url();
                    Bitmap bitmap = ThumbnailUtil.getInstance().getThumbnail(imageRealPath, -1, 720, 1280);
                    int exifRotateDegrees = ExifUtil.getOrientation(imageRealPath).getOrientation();
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>exifRotateDegree>>>>>" + exifRotateDegrees);
                    Matrix matrix = new Matrix();
                    matrix.setRotate(exifRotateDegrees);
                    // Rotating by the EXIF angle turns the bitmap upright. For 90 or 270 degrees,
                    // width and height swap, so a 720x1280 thumbnail comes out 1280x720. The last
                    // argument asks for filtered scaling.
                    Bitmap imageReal = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                    imageManager.put("lightwall_photo_", imageReal);
                    //压缩后的图片的保存路径
                    String savePath = IdolGlobalConfig.INTERACTIVE_LIGHTWALL_PUBLISH_PHOTO_PATH;
                    String saveFileName = RandomNumUtil.random7();
                    // Each saved file gets a fresh random name in the publish photo directory. The
                    // returned path becomes the photo's new image_url.
                    String detailPublishPhotoPath = BitmapUtil.getInstance(IdolMoviesDetailActivity.this.context).saveBitmap(saveFileName, savePath, imageReal, 85);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++新图片的路径==" + detailPublishPhotoPath);
                    // The path is replaced in place. The list passed in is the activity's own
                    // photo list when called from the publish method, so after this it points at
                    // the compressed files instead of the originals.
                    photoItem.setImage_url(detailPublishPhotoPath);
                }
                // Both messages go to the handler only after every photo has been processed. The
                // empty one is sent first, then the one carrying the bundle, and the handler
                // receives them in that order.
                handler.sendEmptyMessage(148178);
                Message detailPublishPhotoCompressMsg = Message.obtain();
                detailPublishPhotoCompressMsg.what = 17884;
                Bundle bundle = new Bundle();
                bundle.putString("qzid", "55ec0447cd4e7079438b45c6");
                bundle.putString("messageid", collectionId);
                bundle.putString("text", commentData);
                bundle.putString("commentid", commentid);
                // This bundle carries the HorizontalPhoto objects themselves, already holding the
                // new paths. The service started by the caller received a separate list of path
                // strings instead.
                bundle.putParcelableArrayList("publishPhotoItemArrayList", publishPhotocompressedArrayList);
                detailPublishPhotoCompressMsg.setData(bundle);
                handler.sendMessage(detailPublishPhotoCompressMsg);
            }
        };
        compressDetailPublishPhotoThread.start();
    }

    // 打开相册选择照片
    public void choosePicture() {
        // Started with startActivity, not for a result, so onActivityResult below receives nothing
        // from the picker.
        Intent intent = new Intent();
        intent.setClass(this.context, PhotoSelectorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("albumName", "最近照片");
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    public void startInitStarInfoSingleDataTask(int starId) {
        Logger.LOG("IdolMoviesDetailActivity",">>>>>>++++++startInitStarInfoSingleDataTask>>>>>>>>>>>>>");
        InitStarInfoSingleDataTask mInitStarInfoSingleDataTask = new InitStarInfoSingleDataTask(starId);
        mInitStarInfoSingleDataTask.start();
    }

    public void startInitAdGameIdolDataTask(String gameId) {
        Logger.LOG("IdolMoviesDetailActivity",">>>>++++++startInitAdGameIdolDataTask>>>>>>>>>>>>>");
        InitAdGameIdolDataTask mInitAdGameIdolDataTask = new InitAdGameIdolDataTask(gameId);
        mInitAdGameIdolDataTask.start();
    }

    public void startInitNotificationDataTask(String notificationData) {
        Logger.LOG("IdolMoviesDetailActivity",">>>>++++++startInitNotificationDataTask>>>>>>>>>>>>>");
        InitNotificationDataTask mInitNotificationDataTask = new InitNotificationDataTask(notificationData);
        mInitNotificationDataTask.start();
    }
}
