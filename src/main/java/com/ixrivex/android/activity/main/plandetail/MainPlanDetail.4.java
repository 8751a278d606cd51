package com.ixrivex.android.activity.main.plandetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.bean.HorizontalPhoto;
import com.ixrivex.android.apis.bean.ShareItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.gallery.PhotoSelectorActivity;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.manager.ShareSdkManager;
import com.ixrivex.android.util.BitmapUtil;
import com.ixrivex.android.util.ExifUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.ThumbnailUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MainPlanDetail extends BaseActivity {
    private View view;
    private Context context;
    private static final String TAG;


    private String _id;//单条行程ID
    private int starid;//明星id
    private StarPlanSingleResponse starPlanSingleResponse;

    private EditText commentEditText;
    private MainReceiver mainReceiver;

    private ImageManager imageManager;
    private LinearLayout transparentLinearLayout;

    myHandler handler = new myHandler(this);//注意：这里使用自定义的handler



    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * init MainPlanDetail_comment
     */
    private void initUpMainPlanDetail_comment(){
        // Builds the tracking payload for posting a comment. An action or star name that is null,
        // empty or the literal "null" is sent as "". A null response or starinfo sends star_name
        // "" and star_id "0". Any exception is swallowed, so reporting never breaks the caller.
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("schedule_id",_id);
            if(starPlanSingleResponse != null && starPlanSingleResponse.getAction() != null && !starPlanSingleResponse.getAction().equalsIgnoreCase("")
                    && !starPlanSingleResponse.getAction().equalsIgnoreCase("null")){
                map.put("schedule_title",""+starPlanSingleResponse.getAction());
            }else{
                map.put("schedule_title","");
            }
            if(starPlanSingleResponse != null && starPlanSingleResponse.getStarinfo() != null){
                if( starPlanSingleResponse.getStarinfo().getName() != null
                        && !starPlanSingleResponse.getStarinfo().getName().equalsIgnoreCase("") && !starPlanSingleResponse.getStarinfo().getName().equalsIgnoreCase("null")){
                    map.put("star_name",""+starPlanSingleResponse.getStarinfo().getName());
                }else{
                    map.put("star_name","");
                }
                if( starPlanSingleResponse.getStarinfo().getSid()  != 0 ){
                    map.put("star_id",""+starPlanSingleResponse.getStarinfo().getSid());
                }else{
                    map.put("star_id",""+0);
                }
            }else{
                map.put("star_name","");
                map.put("star_id",""+0);
            }
            ReportApi.mtaRequst(map,"MainPlanDetail_comment");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * init MainPlanDetail_share
     */
    private void initMainPlanDetail_share(int share){
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("schedule_id",_id);
            if(starPlanSingleResponse != null && starPlanSingleResponse.getAction() != null && !starPlanSingleResponse.getAction().equalsIgnoreCase("")
                    && !starPlanSingleResponse.getAction().equalsIgnoreCase("null")){
                map.put("schedule_title",""+starPlanSingleResponse.getAction());
            }else{
                map.put("schedule_title","");
            }
            if(starPlanSingleResponse != null && starPlanSingleResponse.getStarinfo() != null){
                if( starPlanSingleResponse.getStarinfo().getName() != null
                        && !starPlanSingleResponse.getStarinfo().getName().equalsIgnoreCase("") && !starPlanSingleResponse.getStarinfo().getName().equalsIgnoreCase("null")){
                    map.put("star_name",""+starPlanSingleResponse.getStarinfo().getName());
                }else{
                    map.put("star_name","");
                }
                if( starPlanSingleResponse.getStarinfo().getSid()  != 0 ){
                    map.put("star_id",""+starPlanSingleResponse.getStarinfo().getSid());
                }else{
                    map.put("star_id",""+0);
                }
            }else{
                map.put("star_name","");
                map.put("star_id",""+0);
            }
            map.put("share",""+share);
            ReportApi.mtaRequst(map,"MainPlanDetail_share");
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        Logger.LOG(TAG, ">>>>++++++onResume>>>>");
    }


    @Override
    protected void onPause() {
        super.onPause();
        Logger.LOG(TAG, ">>>>++++++onPause>>>>");

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.LOG(TAG, ">>>>++++++onDestroy>>>>");

        try{
            // Both steps share one try block. If removing the layout listener throws, for example
            // when view is null, unregisterReceiver is skipped.
            view.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
            if(mainReceiver != null){
                unregisterReceiver(mainReceiver);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }




    /**
     * InitPlancontentcountTask
     */
    public void startInitPlancontentcountTask(final int page,final String id) {
        Logger.LOG(TAG, ">>>>++++++startInitPlancontentcountTask>>>>>>>>>>>>>");
        // Every call creates and starts a new task. Nothing here stops two from running at once.
        InitPlancontentcountTask task = new InitPlancontentcountTask(page,id);
        task.start();
    }



    /**
     * startInitMainPlanDataTask
     */
    public void startInitMainPlanDataTask(final int page,final String id) {
        Logger.LOG(TAG, ">>>>++++++startInitMainPlanDataTask>>>>>>>>>>>>>");
        InitMainPlanDataTask startInitMainPlanDataTask = new InitMainPlanDataTask(page,id);
        startInitMainPlanDataTask.start();
    }




    /**
     * InitQuanziHuaticommentDataListTask
     */
    public void startInitQuanziHuaticommentDataListTask(final int pager,final String messageid,final String commentid,final String replyid) {
        Logger.LOG(TAG, ">>>>++++++startInitQuanziHuaticommentDataListTask>>>>>>>>>>>>>");
        InitQuanziHuaticommentDataListTask initQuanziHuaticommentDataListTask = new InitQuanziHuaticommentDataListTask(pager,messageid,commentid,replyid);
        initQuanziHuaticommentDataListTask.start();
    }


    /**
     * LoadMoreQuanziHuaticommentDataListTask
     */
    public void startLoadMoreQuanziHuaticommentDataListTask(final int pager,final String messageid,final String replyid,final String commentid) {
        Logger.LOG(TAG, ">>>>++++++startLoadMoreQuanziHuaticommentDataListTask>>>>>>>>>>>>>");
        LoadMoreQuanziHuaticommentDataListTask loadMoreQuanziHuaticommentDataListTask = new LoadMoreQuanziHuaticommentDataListTask(pager,messageid,replyid,commentid);
        loadMoreQuanziHuaticommentDataListTask.start();
    }



    /**
     * QuanziHuatiRecommentMessagecommitDataTask
     */
    public void startQuanziHuatiRecommentMessagecommitDataTask(final String qzid,final String messageid,final String commentid,final String text,final String replyid,final int type) {
        Logger.LOG(TAG, ">>>>++++++startQuanziHuatiRecommentMessagecommitDataTask>>>>>>>>>>>>>");
        QuanziHuatiRecommentMessagecommitDataTask CommitUserQuanziHuatiRecommentDataTask = new QuanziHuatiRecommentMessagecommitDataTask(qzid,messageid,commentid,text,replyid,type);
        CommitUserQuanziHuatiRecommentDataTask.start();
    }


    /**
     * QuanziHuaticommentMessagedeleteDataTask
     */
    public void startQuanziHuaticommentMessagedeleteDataTask(final String userid,final String commentid) {
        Logger.LOG(TAG, ">>>>++++++startQuanziHuaticommentMessagedeleteDataTask>>>>>>>>>>>>>");
        QuanziHuaticommentMessagedeleteDataTask deleteQuanziHuaticommentMessageDataTask = new QuanziHuaticommentMessagedeleteDataTask(userid,commentid);
        deleteQuanziHuaticommentMessageDataTask.start();
    }



    /**
     * QuanziHuatiRecommentMessagedeleteDataTask
     */
    public void startQuanziHuatiRecommentMessagedeleteDataTask(final String userid,final String recomment_id) {
        Logger.LOG(TAG, ">>>>++++++startQuanziHuatiRecommentMessagedeleteDataTask>>>>>>>>>>>>>");
        QuanziHuatiRecommentMessagedeleteDataTask deleteQuanziHuatiRecommentMessageDataTask = new QuanziHuatiRecommentMessagedeleteDataTask(userid,recomment_id);
        deleteQuanziHuatiRecommentMessageDataTask.start();
    }




    /**
     * 分享----Task
     */
    public void startInitMobshareTask(final StarInfoListItem starinfo,final String action,final String img,final String targetUrl_in) {
        // Without a network only a toast is shown. With a network but a null starinfo or action,
        // nothing happens at all.
        if (IdolUtil.checkNet(context)) {
            if (starinfo != null && action != null) {
                String starname = starinfo.getName();
                // Title is "<name>行程：<action>", e.g. name "A" and action "B" give "A行程：B".
                String title = starname + "行程：" + action;
                String text = starname + "的所有行程爱豆APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦~";
                String targetUrl = targetUrl_in;// 分享链接
                // Falls back to the default share page when the link is null, empty or the literal
                // "null".
                if (targetUrl == null || targetUrl.equalsIgnoreCase("") || targetUrl.equalsIgnoreCase("null")) {
                    targetUrl = "http://share.example/m.html";
                }
                else {
                    Logger.LOG(TAG, ">>>>>>++++++targetUrl != null++++++");
                }
                ShareItem shareItem = new ShareItem();
                shareItem.setTitle(title);
                shareItem.setText(text);
                shareItem.setShare_url(targetUrl);
                shareItem.setImg(img);
                // Passes the schedule id and star id of this screen so the share is attributed to
                // this schedule.
                ShareSdkManager.startShareTask(shareItem,"schedule",_id,starid,null,null,null
                        ,new ShareSdkManager.IdolShareListener(){

                            @Override
                            public void onComplete(Platform platform) {
                                initMainPlanDetail_share(0);
                            }

                            @Override
                            public void onError(Platform platform, Throwable error) {

                            }

                            @Override
                            public void onCancel(Platform platform) {
                                initMainPlanDetail_share(1);
                            }
                        }, new ShareSdkManager.IdolCopyListener() {
                            @Override
                            public void copySuccess() {
                            }
                        });
            }

        } else {
            UIHelper.ToastMessage(context,
                    context.getResources().getString(
                            R.string.idol_init_network_error_msg));
        }
    }



    /**
     * closeInputMethod
     */
    public void closeInputMethod(View view) {
        // The flag 0 hides the keyboard whichever way it was opened. The passed view must be
        // attached, since its window token is used.
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * openInputMethod
     */
    public void openInputMethod(){
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles rather than shows, so calling this while the keyboard is already visible hides
        // it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * setTransparentBgVisibility
     */
    public void setTransparentBgVisibility(int visibility){
        // Assumes transparentLinearLayout has already been bound. Otherwise this throws
        // NullPointerException.
        transparentLinearLayout.setVisibility(visibility);
    }




    /**
     * compressBitmap
     */
    private void compressBitmap(final ArrayList<HorizontalPhoto> publishPhotocompressedArrayList,final String commentid){
        // Runs off the UI thread. Each photo's image_url is overwritten in place with the saved
        // file's path, so the same list handed in is the one later put into the message.
        new Thread(){
            public void run() {
                super.run();

                for (int i = 0; i < publishPhotocompressedArrayList.size(); i++) {
                    HorizontalPhoto item =publishPhotocompressedArrayList.get(i);
                    String imagePath = item.getImage_url();
                    ThumbnailUtil thumbnailUtil = ThumbnailUtil.getInstance();
                    // Loads a thumbnail bounded to 720x1280 before rotating, so the full-size
                    // image is never decoded here.
                    Bitmap bitmap = thumbnailUtil.getThumbnail(imagePath, -1,720,1280);//形状相同大小不同的图片
                    int exifRotateDegree = ExifUtil.getOrientation(imagePath).getOrientation();
                    Logger.LOG(TAG, ">>>>>exifRotateDegree>>>>>" + exifRotateDegree);
                    Matrix m = new Matrix();
                    // Applies the EXIF orientation so the saved file shows upright. With 90
                    // degrees, a 1280x720 thumbnail comes out 720x1280.
                    m.setRotate(exifRotateDegree);
                    Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),m, true);
                    imageManager.put("lightwall_photo_", newBitmap);
                    //开始保存
                    String btimapPath = IdolGlobalConfig.INTERACTIVE_LIGHTWALL_PUBLISH_PHOTO_PATH;
                    String fileName = RandomNumUtil.random7();
                    String pathname;
                    BitmapUtil bitmalUtil = BitmapUtil.getInstance(context);
                    // Re-encodes at quality 85 under a random name in the publish-photo directory.
                    // The returned path replaces the original image path.
                    pathname = bitmalUtil.saveBitmap(fileName, btimapPath, newBitmap, 85);
                    Logger.LOG(TAG, ">>>>>>++++++新图片的路径==" + pathname);
                    item.setImage_url(pathname);
                }
                // The empty message is sent before the data message, and only once every photo has
                // been saved.
                handler.sendEmptyMessage(148178);
                Message msg = Message.obtain();
                msg.what = 17884;
                Bundle data = new Bundle();
                data.putString("qzid", "569793ff7a117399398b46ab");
                data.putString("messageid", _id);
                // The comment text is read when compression finishes, not when compressBitmap was
                // called.
                data.putString("text", commentEditText.getText().toString());
                data.putString("commentid", commentid);
                // The receiver gets the rewritten list, so its paths point at the compressed
                // copies, not the picked originals.
                data.putParcelableArrayList("publishPhotoItemArrayList", publishPhotocompressedArrayList);
                msg.setData(data);
                handler.sendMessage(msg);
            }
        }.start();
    }



    /**
     * choosePicture
     */
    public void choosePicture(){
        Intent intent = new Intent();
        intent.setClass(context, PhotoSelectorActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("albumName", "最近照片");
        intent.putExtras(mBundle);
        // Started without a request code, so the picker's result does not come back through
        // onActivityResult.
        context.startActivity(intent);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * MainPlanDetail_comment_del
     */
    private void initUpMainPlanDetail_comment_del(){
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("schedule_id",_id);
            if(starPlanSingleResponse != null && starPlanSingleResponse.getAction() != null && !starPlanSingleResponse.getAction().equalsIgnoreCase("")
                    && !starPlanSingleResponse.getAction().equalsIgnoreCase("null")){
                map.put("schedule_title",""+starPlanSingleResponse.getAction());
            }else{
                map.put("schedule_title","");
            }
            if(starPlanSingleResponse != null && starPlanSingleResponse.getStarinfo() != null){
                if( starPlanSingleResponse.getStarinfo().getName() != null
                        && !starPlanSingleResponse.getStarinfo().getName().equalsIgnoreCase("") && !starPlanSingleResponse.getStarinfo().getName().equalsIgnoreCase("null")){
                    map.put("star_name",""+starPlanSingleResponse.getStarinfo().getName());
                }else{
                    map.put("star_name","");
                }
                if( starPlanSingleResponse.getStarinfo().getSid()  != 0 ){
                    map.put("star_id",""+starPlanSingleResponse.getStarinfo().getSid());
                }else{
                    map.put("star_id",""+0);
                }
            }else{
                map.put("star_name","");
                map.put("star_id",""+0);
            }
            ReportApi.mtaRequst(map,"MainPlanDetail_comment_del");
        }catch (Exception e){
            e.printStackTrace();
        }

    }



}
