/*
 * Lets a user write a new group announcement or edit an existing one, with an optional image, and
 * submit it to the chat server. initedViews reads a ChatInfo and an optional Announcement from the
 * launching intent, and whether that announcement is present decides between create and edit mode
 * throughout. Picking an image starts a background upload thread. Its progress and result reach
 * the UI through the handler as message codes 1 to 3, and a successful upload leaves the server
 * image address in imgUrl. Submitting or leaving goes through a confirm dialog, and a successful
 * submit broadcasts notify_tips_message, returns the saved announcement as the result and
 * finishes.
 */
package com.ixrivex.android.chat.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.chat.bean.ImageUploadResult;
import com.ixrivex.android.chat.bean.ResultOk;
import com.ixrivex.android.chat.bean.announce.Announcement;
import com.ixrivex.android.chat.dialog.ChatGroupMsgTipDialog;
import com.ixrivex.android.chat.kit.ChatInfo;
import com.ixrivex.android.chat.util.ToastUtil;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.retrofit.ChatApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.support.file.FileUploaderHttpHelper;
import com.ixrivex.android.support.http.HttpUtility;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UriToFilePathUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.RoundedImageView;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

import rx.Observer;

public class AnnouncementEditActivity extends BaseActivityNew implements View.OnClickListener,TextWatcher {

    private static final String TAG = "AnnouncementEdit";

    /**
     * View fields are package-visible and non-final so AnnouncementEditActivity_ViewBinding can
     * assign them and later set them back to null.
     */
    ImageView mFinish;
    TextView mTopRelease;
    EditText mEditText;
    TextView mEditCount;
    RelativeLayout mImageLayout;
    RoundedImageView mImage;
    TextView mImageDelete;
    ProgressBar mProgressBar;
    TextView mRelease;

    /**
     * Request code passed to startActivityForResult in choosePicture and matched again in
     * onActivityResult.
     */
    private int REQUESTCODE = 1;

    private ChatInfo mChatInfo;
    /**
     * Last picked content Uri; after a successful upload the handler shows this local image
     * instead of loading imgUrl.
     */
    private Uri photoUri;
    /**
     * Server address of the current image, where empty means no image. It is set from an existing
     * announcement or by a successful upload, cleared by the delete view, and sent as the img
     * field by AddNotice.
     */
    private String imgUrl = "";

    /**
     * Written by the upload thread and read on the UI thread in onClick, where it blocks a second
     * pick while an upload runs.
     */
    private boolean imageUpLoad = false; //判断图片是否在上传中

    /**
     * Handler what codes: 1 means the upload succeeded, 2 carries a progress percent in obj, and 3
     * means the upload failed.
     */
    private final int msg01 = 1;
    private final int msg02 = 2;
    private final int msg03 = 3;

    private ChatGroupMsgTipDialog mTipDialog;

    /**
     * Non-null means edit mode. After a successful submit it is replaced with the announcement
     * returned by the server.
     */
    private Announcement announcement;

    @Override
    public void initedViews() {
        setDefaultTheme();

        mFinish.setOnClickListener(this);
        mTopRelease.setOnClickListener(this);
        mImageLayout.setOnClickListener(this);
        mImageDelete.setOnClickListener(this);
        mRelease.setOnClickListener(this);
        mEditText.addTextChangedListener(this);

        // chatInfo supplies the group id that AddNotice sends as tx_gid.
        mChatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        announcement = getIntent().getParcelableExtra("announcement");

        if(announcement!=null){
            mEditText.setText(announcement.getText());
            // Places the cursor after the existing text.
            mEditText.setSelection(announcement.getText().length());
            // Copied before the image check so that the comparisons in onClick and finishTips
            // start from the original value, which makes an untouched edit compare equal.
            imgUrl = announcement.getImg();
            if(announcement.getImg()!=null && !announcement.getImg().equals("")){
                mImage.setIdolHeadImageView(announcement.getImg(),false);
                mImageDelete.setVisibility(View.VISIBLE);
            }else{
                mImageDelete.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The close button runs the same unsaved-change check as the back key.
        if(v==mFinish){
            finishTips();
        }else if(v==mTopRelease || v==mRelease){
            // Text is required, so an image alone cannot be posted.
            if(TextUtils.isEmpty(mEditText.getText().toString())){
                ToastUtil.toastShortMessage("还没有编辑公告内容哦~");
            }else{
                if(announcement==null){
                    showTipDialog("提示","公告内容已编辑，发布后将通知到群内成员。", "取消", "继续发布",1);
                }else{
                    // In edit mode the confirm dialog opens only if the text or the image address
                    // differs from the original announcement; otherwise a no-changes toast is
                    // shown.
                    if(announcement.getText().equals(mEditText.getText().toString()) && announcement.getImg().equals(imgUrl)){
                        ToastUtil.toastShortMessage("没有修改的内容哦~");
                    }else{
                        showTipDialog("提示","公告内容已变更，修改后将通知到群内成员。", "取消", "继续发布",1);
                    }
                }
            }
        }else if(v==mImageLayout){
            // While an upload runs, a tap only shows a toast. Once an image is set, a tap does
            // nothing, so the user has to delete the image before picking another.
            if (imageUpLoad) {
                ToastUtil.toastShortMessage("图片上传中...");
            } else if (TextUtils.isEmpty(imgUrl)) {
                choosePicture();
            }
        }else if(v==mImageDelete){
            // Clears only local state; the server sees the removal when the announcement is next
            // submitted with an empty img.
            imgUrl = "";
            mImageDelete.setVisibility(View.GONE);
            mImage.setImageResource(0);
        }
    }


    /**
     * Decides whether leaving needs confirmation. In create mode any text or image counts as an
     * edit; in edit mode only a difference from the original text or image counts. A confirmed
     * type 2 dialog finishes the activity.
     */
    private void finishTips() {
        if(announcement==null){
            if(TextUtils.isEmpty(mEditText.getText().toString()) && imgUrl.equals("")){
                finish();
            }else{
                showTipDialog("提示","你已经编辑了公告内容，如果退出编辑将不会生效。", "取消", "确认退出",2);
            }
        }else{
            if(announcement.getText().equals(mEditText.getText().toString()) && announcement.getImg().equals(imgUrl)){
                finish();
            }else{
                showTipDialog("提示","你已经修改了公告内容，如果退出修改将不会生效。", "取消", "确认退出",2);
            }
        }
    }

    /**
     * Opens the system content picker for any image type, and the pick comes back to
     * onActivityResult under REQUESTCODE.
     */
    public void choosePicture() {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, REQUESTCODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==REQUESTCODE){
            if(resultCode==RESULT_OK){
                photoUri = data.getData();
                if(photoUri!=null){
                    // 从uri获取图片的绝对路径filPath
                    Log.d("photoDebug","uri = "+photoUri.toString());
                    String photoPath = UriToFilePathUtil.getInstance().convertUriToFilePath(context, photoUri);
                    Log.d("photoDebug","photoPath = "+photoPath);
                    if (!photoPath.endsWith(".gif")) {
                        long apksize = getFileSize(new File(photoPath));
                        startUploadVideoImgTask(photoPath, apksize);
                        return;
                    }
                    ToastUtil.toastShortMessage("不支持上传GIF图片");

                }

            }
        }
    }

    /**
     * Returns the byte count from FileInputStream.available, or 0 when the file is missing or
     * opening it throws. The caller uses this value as the total for upload progress.
     */
    public long getFileSize(File file) {
        long size = 0;
        try {
            if (file.exists()) {
                FileInputStream fis = null;
                fis = new FileInputStream(file);
                size = fis.available();
            } else {
                Log.d(TAG, "文件不存在!");
            }
        } catch (Exception e) {
        }
        Log.d(TAG, ">>>>文件大小...>>>>" + size);
        return size;
    }


    /**
     * 上传图片异步线程
     *
     * @param path
     *            本地图片路径
     * @param totalSize
     *            总大小
     */
    private void startUploadVideoImgTask(final String path, final long totalSize) {
        // Set before the thread starts, so a tap on the image area during the upload only shows a
        // toast.
        imageUpLoad = true;
        // The upload runs off the main thread, and every view change is routed back through the
        // handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String channelId = IdolUtil.getChanelId(IdolApplication
                        .getContext().getApplicationContext());
                String imei = IdolUtil.getIMEI(IdolApplication.getContext()
                        .getApplicationContext());
                String mac = IdolUtil.getMac(IdolApplication.getContext()
                        .getApplicationContext());
                // Device identifiers are sent as form fields alongside the file part named image.
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("channelId", channelId);
                params.put("imei", imei);
                params.put("mac", mac);
                try {
                    String result = HttpUtility
                            .getInstance()
                            .executeUploadTask(
                                    "https://data.chat.example/api_app_chat.php?action=upload_notice_img",
                                    params,
                                    path,
                                    "image",
                                    new FileUploaderHttpHelper.ProgressListener() {
                                        @Override
                                        public void transferred(long num,
                                                                long totalTransferedData) {
                                            Logger.LOG(TAG,
                                                    ">>>>transferred...>>>>"
                                                            + num);
                                            Logger.LOG(
                                                    TAG,
                                                    ">>>>totalTransferedData...>>>>"
                                                            + totalTransferedData);
                                            Message pregress = handler
                                                    .obtainMessage(2);
                                            // Progress is a whole percent. For example, 512000 of
                                            // 1024000 bytes gives 512000*100/1024000 = 50, which
                                            // the handler writes to the progress bar.
                                            pregress.obj = (int) (totalTransferedData * 100 / totalSize);
                                            handler.sendMessage(pregress);
                                        }

                                        @Override
                                        public void waitServerResponse() {
                                            Logger.LOG(TAG,
                                                    ">>>>等待服务器反馈...>>>>");
                                        }

                                        @Override
                                        public void completed() {
                                            Logger.LOG(TAG, ">>>>上传完成>>>>");
                                        }
                                    });

                    // Cleared as soon as the request returns, whatever the response contains.
                    imageUpLoad = false;
                    Logger.LOG(TAG, ">>>>上传完成>>>>" + result);
                    Gson gson = new Gson();
                    ImageUploadResult uploadResult = gson.fromJson(result,
                            ImageUploadResult.class);
                    // Success needs ok equal to "1" and a non-null image address. Anything else,
                    // including a null parse result, takes the failure branch.
                    if (uploadResult != null && uploadResult.getOk() != null
                            && uploadResult.getOk().equals("1") && uploadResult.getImg_url() != null) {
                        // imgUrl is set here on the worker thread before message 1 asks the UI to
                        // show the image.
                        imgUrl = uploadResult.getImg_url();
                         handler.sendEmptyMessage(1);
                    } else {
                        handler.sendEmptyMessage(3);
                        ToastUtil.toastShortMessage("图片上传失败");
                    }
                } catch (Exception e) {
                    imageUpLoad = false;
                    Logger.LOG(TAG, e.toString());
                    ToastUtil.toastShortMessage("图片上传失败");
                    // After an exception a progress of 100 is posted, which makes the handler hide
                    // the bar.
                    Message pregress = handler.obtainMessage(2);
                    pregress.obj = 100;
                    handler.sendMessage(pregress);
                }
            }
        }).start();

    }

    //监听返回键
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to finishTips, so leaving with edits needs
        // confirmation.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finishTips();
                return true;
            default:return super.onKeyUp(keyCode, event);
        }

    }

    /**
     * Builds and shows a two-button confirm dialog. On confirm, type 1 submits through AddNotice
     * and type 2 finishes the activity, while the cancel button only closes the dialog. Touches
     * outside are ignored, but the back key can still dismiss it.
     */
    private void showTipDialog(String title,String msg,String canct,String post, final int type){
        mTipDialog = new ChatGroupMsgTipDialog.Builder(this)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(post,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.cancel();
                                if(type==1){
                                    AddNotice();
                                }else if(type==2){
                                    finish();
                                }
                            }
                        })
                .setNegativeButton(canct,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.cancel();
                            }
                        }).create();
        mTipDialog.setCanceledOnTouchOutside(false);
        mTipDialog.setCancelable(true);
        mTipDialog.show();
    }

    /**
     * Sends the announcement form. The id field is added only in edit mode, which lets the same
     * endpoint handle both create and update, and sig is the user signature read from shared
     * preferences.
     */
    private void AddNotice() {
        Map<String, Object> map = new HashMap<>();
        if(announcement!=null){
            map.put("id", announcement.get_id());
        }
        map.put("tx_gid", mChatInfo.getId());
        map.put("text", mEditText.getText().toString());
        map.put("img", imgUrl);
        map.put("sig", UserParamSharedPreference.getInstance().getUserSig(this));
        ChatApiService chatApiService = RetrofitUtil.getRetrofit().create(ChatApiService.class);
        IdolHttpRequest.setSubscribe(chatApiService.AddNotice("https://data.chat.example/api_app_chat.php?action=add_notice", map), new Observer<ResultOk>() {
            @Override
            public void onError(Throwable e) {
                if(announcement==null){
                    ToastUtil.toastShortMessage("发布公告失败"+e.toString());
                }else{
                    ToastUtil.toastShortMessage("修改公告失败"+e.toString());
                }
            }
            @Override
            public void onNext(ResultOk resultOk) {
                // Only ok equal to "1" counts as success; any other value shows a generic failure
                // toast.
                if(resultOk.getOk().equals("1")){
                    if(announcement==null){
                        ToastUtil.toastShortMessage("发布公告成功");
                        // In create mode the server's result becomes the announcement, which gives
                        // sendNotifyTipsMessage its id.
                        announcement = resultOk.getResult();
                        sendNotifyTipsMessage(true);
                    }else{
                        // The id of the server's result is overwritten with the original id before
                        // the result replaces announcement. This way the broadcast and the
                        // returned result keep the edited announcement's id.
                        resultOk.getResult().set_id(announcement.get_id());
                        announcement = resultOk.getResult();
                        ToastUtil.toastShortMessage("修改公告成功");
                        sendNotifyTipsMessage(false);
                    }

                }else{
                    ToastUtil.toastShortMessage("操作失败");
                }
            }
            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * Broadcasts action notify_tips_message with a published-or-modified note and the announcement
     * id. It then returns the announcement to the caller with RESULT_OK and closes.
     */
    private void sendNotifyTipsMessage(boolean isNew) {
        Intent mIntent = new Intent();
        mIntent.setAction("notify_tips_message");
        if(isNew){
            mIntent.putExtra("data", "发布了群公告");
        }else{
            mIntent.putExtra("data", "修改了群公告");
        }
        mIntent.putExtra("id",announcement.get_id());
        context.sendBroadcast(mIntent);

        Intent intent = new Intent();
        intent.putExtra("announcement",announcement);
        setResult(RESULT_OK,intent);

        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_announcement_edit;
    }

    /**
     * UI更新，消息通知
     */
    private Handler handler = new Handler() {
        // Runs on the looper of the thread that constructed the activity. Message 1 shows the
        // uploaded image, using the local Uri if one was picked and otherwise the remote imgUrl,
        // and hides the bar. Message 2 shows progress and hides the bar at 100. Message 3 hides
        // the bar after a failed upload.
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case msg01:
                    mImageDelete.setVisibility(View.VISIBLE);
                    if(photoUri!=null){
                        mImage.setImageURI(photoUri);
                    }else{
                        mImage.setIdolHeadImageView(imgUrl,false);
                    }
                    mProgressBar.setVisibility(View.GONE);
                    break;
                case msg02:
                    int s = (int) msg.obj;
                    mProgressBar.setProgress(s);
                    if(s==100){
                        mProgressBar.setVisibility(View.GONE);
                    }else{
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    break;

              case msg03:
                    mProgressBar.setVisibility(View.GONE);
                    break;
            }
        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any open dialog and drops handler messages that are already queued, so none of
        // them touch the views after destroy.
        if (mTipDialog != null) {
            mTipDialog.dismiss();
        }
        if (handler != null) {
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.removeMessages(3);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shows the current length against 600; for example, 42 characters shows 42/600.
        mEditCount.setText(mEditText.getText().toString().length()+"/600");
    }
}
