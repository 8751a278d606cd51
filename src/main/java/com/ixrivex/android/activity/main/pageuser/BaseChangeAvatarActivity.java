/*
 * Lets a subclass change the user's avatar: a popup offers camera or gallery, permission checks
 * gate each choice, and the picked image comes back through onActivityResult. A worker thread then
 * scales the file and uploads it. The main-thread handler hands the cropped local path to
 * setAvatarFilePath or reports setAvatarError. A completed upload records a statistics event and
 * starts a second thread that reloads the user's details, stores the new avatar URLs and
 * broadcasts "modify_profile_update_user_avatar_data". filePath carries the camera output path
 * from capturePicture to onActivityResult, and fromPage carries the popup's origin to the
 * statistics.
 */
package com.ixrivex.android.activity.main.pageuser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.GetUserInfoDetailRequest;
import com.ixrivex.android.apis.GetUserInfoDetailResponse;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.ezpermission.EasyPermission;
import com.ixrivex.android.ezpermission.GrantResult;
import com.ixrivex.android.ezpermission.Permission;
import com.ixrivex.android.ezpermission.PermissionRequestListener;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.support.file.FileUploaderHttpHelper;
import com.ixrivex.android.support.http.HttpUtility;
import com.ixrivex.android.util.AppInfoUtils;
import com.ixrivex.android.util.BitmapUtil;
import com.ixrivex.android.util.DeviceUtils;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.StateChecker;
import com.ixrivex.android.util.ThumbnailUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.UriToFilePathUtil;
import com.ixrivex.android.util.ViewUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses must implement setAvatarFilePath and setAvatarError; the flow starts when they call
 * showPopupWindow.
 */
public abstract class BaseChangeAvatarActivity extends BaseActivity {
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result; it
     * ignores any other code.
     */
    protected static final int REQUEST_AVATAR_IMAGE_CAPTURE = 2001;    //avatar
    protected static final int REQUEST_AVATAR_IMAGE_GALLERY = 2002;

    /**
     * Absolute path of the file the camera is asked to write; set just before the camera activity
     * starts, and used in onActivityResult when the result carries no Uri.
     */
    protected String filePath;//拍照路径
    /**
     * Page codes for fromPage; statistics send the number as text, e.g. FROM_PERSONAL gives "3".
     */
    protected final int FROM_MODIFY =1;
    protected final int FROM_PENDANT=2;
    protected final int FROM_PERSONAL=3;
    /**
     * Origin page for the edit_portrait statistics; stays 0 until showPopupWindow sets it.
     */
    private int fromPage = 0;

    /**
     * Bound to the looper of the thread that constructs the activity, the main thread, so
     * runnables posted from the upload thread run there.
     */
    private Handler handler = new Handler();

    public BaseChangeAvatarActivity() {

    }

    /**
     * 弹出the popup window to let the user to select image from camera or image gallary.
     */
    protected void showPopupWindow(View parentView, showPopupWindowCallback showPopupWindowCallback,int fromPage) {
        // Stored first, so statistics from an upload started through this popup report the page
        // passed here.
        this.fromPage = fromPage;
        // onShow runs at once; onDismiss runs from the listener below for every way the popup
        // closes, whether after a choice, an outside touch or the back key.
        showPopupWindowCallback.onShow();
        final View pictureView = LayoutInflater.from(this).inflate(R.layout.main_activity_register_final_photo_dialog, null);
        LinearLayout ll_select_from_camera = (LinearLayout) pictureView.findViewById(R.id.ll_select_from_camera);
        LinearLayout ll_select_from_gallery = (LinearLayout) pictureView.findViewById(R.id.ll_select_from_gallery);
        // Focusable popup (last argument true) sized to its content.
        final PopupWindow popupWindow = new PopupWindow(pictureView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

        ll_select_from_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Even with camera granted, capture still goes through the storage request with
                // from 1, so it needs both permissions; without camera, initCameraPerm asks for
                // camera first, then storage.
                if(EasyPermission.isPermissionGrant(BaseChangeAvatarActivity.this,"android.permission.CAMERA")){
                    initExternalStorageParam(popupWindow,1);//拍照
                }else{
                    initCameraPerm(popupWindow);
                }
            }
        });

        ll_select_from_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With storage already granted the gallery opens directly; otherwise the storage
                // request with from 0 opens it once both storage permissions are granted.
                if(EasyPermission.isPermissionGrant(BaseChangeAvatarActivity.this,Permission.Group.STORAGE)) {
                    choosePicture(REQUEST_AVATAR_IMAGE_GALLERY);
                    popupWindow.dismiss();
                }else{
                    initExternalStorageParam(popupWindow,0);//选取相册
                }
            }
        });
        // Alpha 0 color, so the popup gets a background drawable with no visible fill.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));//onTouchable
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showPopupWindowCallback.onDismiss();
            }
        });
        // Centered over parentView's window with no offset.
        popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
    }
    private void  initCameraPerm(final PopupWindow popupWindow){
        EasyPermission.with(this)
                .addPermissions("android.permission.CAMERA")
                .request(new PermissionRequestListener() {
                    @Override
                    public void onGrant(Map<String, GrantResult> grantResults) {
                        // Only a GRANT result for the camera permission moves on; a denial or a
                        // null map just logs and leaves the popup open, and onCancel below does
                        // nothing.
                        if (grantResults != null) {
                            GrantResult grantRes = grantResults.get("android.permission.CAMERA");
                            if (grantRes != null && grantRes == GrantResult.GRANT) {
                                // If storage is also granted the camera opens now; otherwise the
                                // storage request follows with from 1, so the camera opens only
                                // once both permissions are held.
                                if(EasyPermission.isPermissionGrant(BaseChangeAvatarActivity.this,Permission.Group.STORAGE)) {
                                    capturePicture(REQUEST_AVATAR_IMAGE_CAPTURE);
                                    popupWindow.dismiss();
                                    Logs.i("grantRes = " + grantRes.getValue());
                                }else{
                                    initExternalStorageParam(popupWindow,1);//拍照
                                }

                            } else {
                                Logs.i("grantRes = null");
                            }
                        }
                    }

                    @Override
                    public void onCancel(String error) {

                    }
                });

    }
    public void  initExternalStorageParam(final PopupWindow popupWindow,final int from){
        EasyPermission.with(this)
                .addPermissions(Permission.Group.STORAGE)
                .request(new PermissionRequestListener() {
                    @Override
                    public void onGrant(Map<String, GrantResult> grantResults) {
                        if (grantResults != null) {
                            GrantResult grantRes_read = grantResults.get("android.permission.READ_EXTERNAL_STORAGE");
                            GrantResult grantRes_write = grantResults.get("android.permission.WRITE_EXTERNAL_STORAGE");
                            // Both READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE must map to
                            // GRANT; a missing key or either denial only logs and leaves the popup
                            // open.
                            if (grantRes_read != null&&grantRes_write!=null
                                    &&grantRes_read == GrantResult.GRANT&&grantRes_write == GrantResult.GRANT) {
                                // from 1 means camera, and any other value means gallery; e.g. the
                                // gallery option passes 0 and ends in
                                // choosePicture(REQUEST_AVATAR_IMAGE_GALLERY).
                                if(from==1){
                                    capturePicture(REQUEST_AVATAR_IMAGE_CAPTURE);
                                }else {
                                    choosePicture(REQUEST_AVATAR_IMAGE_GALLERY);
                                }
                                popupWindow.dismiss();
                            } else {
                                Logs.i("grantRes = null");
                            }
                        }
                    }

                    @Override
                    public void onCancel(String error) {

                    }
                });
    }

    public void choosePicture(int requestCode) {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拍照
     */
    public void capturePicture(int requestCode) {

        // Needs mounted external storage because the photo goes under getExternalCacheDir;
        // otherwise a toast is shown and no camera starts.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                File saveDir = new File(this.getExternalCacheDir(), "camera_photos");
                if (!saveDir.exists()) {
                    saveDir.mkdirs();
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File file = new File(saveDir, RandomNumUtil.random7() + ".jpg");
                // Recorded before the camera starts, because onActivityResult falls back to this
                // path when the camera returns no Uri.
                filePath = file.getAbsolutePath();
                // FileProvider turns the file into a content Uri the camera app can be granted
                // access to, since plain file Uris can't be shared with other apps on recent
                // platform versions; the authority string must match a provider declared in the
                // app manifest.
                Uri uri = FileProvider.getUriForFile(this, "com.ixrivex.android.majiabaoOne.fileprovider", file);
                intent.putExtra("orientation", 0);
                // With EXTRA_OUTPUT the camera writes the full-size image to that Uri, and its
                // result intent often carries no data, a case onActivityResult handles.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                if (uri == null) {
                    Logs.i("uri == null");
                    Logs.i("filePath = " + filePath);
                }
                startActivityForResult(intent, requestCode);
            } catch (ActivityNotFoundException e) {
                // Only a missing camera app is caught here, and it is reported with a toast.
                UIHelper.ToastMessage(this, getResources().getString(R.string.interactive_lightwall_publish_file_error));
            }
        } else {
            UIHelper.ToastMessage(this, getResources().getString(
                    R.string.interactive_lightwall_publish_sdcard_error));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger.LOG(TAG, "选择图片requestCode： " + requestCode);

        // Non-OK results, such as the user cancelling, start no upload for either request code.
        switch (requestCode) {
            case REQUEST_AVATAR_IMAGE_CAPTURE:
                if (resultCode == Activity.RESULT_OK) {
                    // A camera result with no intent or no Uri means the image is at filePath; a
                    // Uri in the result is resolved to a file path through UriToFilePathUtil
                    // instead.
                    if (data == null) {
                        Logger.LOG(TAG, "uri == null ");
                        startUploadPersonalHeaderImageTask(filePath);
                    } else {
                        Uri uri = data.getData();
                        if (uri == null) {
                            startUploadPersonalHeaderImageTask(filePath);
                        } else {
                            String photoId = UriToFilePathUtil.getInstance().convertUriToFilePath(this, uri);
                            startUploadPersonalHeaderImageTask(photoId);
                        }
                    }
                }
                break;

            case REQUEST_AVATAR_IMAGE_GALLERY:
                if (resultCode == Activity.RESULT_OK) {
                    // A gallery result's Uri is converted to a local path before the upload; a
                    // null Uri only logs, with no upload or callback.
                    Uri uri = data.getData();
                    if (uri == null) {
                        Logger.LOG(TAG, "uri == null ");
                    } else {

                        String photoId = UriToFilePathUtil.getInstance().convertUriToFilePath(this, uri);

                        startUploadPersonalHeaderImageTask(photoId);
                    }
                }
                break;
        }
    }

    /**
     *  统计上传头像数据MTA----------"edit_portrait"
     */
    private void statisticsAvatarData(int fromPage,boolean isOK){
        try {
            //数据统计
            HashMap<String, String> properties = new HashMap<String, String>();
            // Sends fromPage as text and the result as "1" for success or "2" for failure; e.g.
            // fromPage 3 after a completed upload sends edit_portrait_from "3" and
            // edit_portrait_result "1". Exceptions from reporting are printed and go no further.
            properties.put("edit_portrait_from",fromPage+"");
            properties.put("edit_portrait_result",isOK?"1":"2");
            ReportApi.mtaRequst(properties,"edit_portrait");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //设置用户头像
    protected abstract void setAvatarFilePath(final String userHeaderCuttedBitmapPath);
    /**
     * Runs on the handler's thread when StateChecker.checkSDCard() is nonzero and no cropped file
     * was saved; setAvatarFilePath above gets the cropped file's path when saving ran.
     */
    protected abstract void setAvatarError();


    /**
     * Lets the caller react to the popup opening and closing; onShow runs inside showPopupWindow,
     * and onDismiss runs whenever the popup goes away.
     */
    public interface showPopupWindowCallback {
        public void onShow();
        public void onDismiss();

    }

    //开启上传用户头像线程
    private void startUploadPersonalHeaderImageTask(String path) {
        // One new thread per picked image, so scaling, saving and uploading stay off the main
        // thread.
        UploadPersonalHeaderImageTask uploadPersonalHeaderImageTask = new UploadPersonalHeaderImageTask(path);
        uploadPersonalHeaderImageTask.start();
    }

    /**
     * Description:  ::::::::::::::::::::::::::上传用户头像线程::::::::::::::::::::::::::::::::
     */
    class UploadPersonalHeaderImageTask extends Thread {

        /**
         * Starts as the picked or captured path; when storage is available it is replaced by the
         * saved scaled copy's path, and the upload sends whatever path it holds at that point.
         */
        private String userHeaderPhotoPath = null;

        public String getUserHeaderPhotoPath() {
            return userHeaderPhotoPath;
        }

        public void setPhotoPath(String userHeaderPhotoPath) {
            this.userHeaderPhotoPath = userHeaderPhotoPath;
        }

        public UploadPersonalHeaderImageTask(String userHeaderPhotoPath) {
            this.userHeaderPhotoPath = userHeaderPhotoPath;
        }

        @Override
        public void run() {
            super.run();
            // An empty or null path ends the task silently, with no callback, upload or
            // statistics; a null bitmap below does the same.
            if (TextUtils.isEmpty(userHeaderPhotoPath)) {
                return;
            }
            // Scales the image to fit 90 dp each way, converted to pixels; e.g. density 2.0 gives
            // a 180 by 180 bound.
            Bitmap bitmap = ThumbnailUtil.getInstance().ratio(userHeaderPhotoPath, (int) (ViewUtil.getDensity() * 90), (int) (ViewUtil.getDensity() * 90));
            if (null != bitmap) {

                // 有存储设备时保存裁剪放缩的用户头像
                if (StateChecker.checkSDCard() == 0) {
                    // Saves two files under separate random names: the scaled bitmap, whose path
                    // replaces userHeaderPhotoPath and gets uploaded, and a cropped version of it,
                    // whose path goes to setAvatarFilePath.
                    userHeaderPhotoPath = BitmapUtil.getInstance(BaseChangeAvatarActivity.this).saveBitmap("user_head_cutted_" + RandomNumUtil.random7(), IdolGlobalConfig.USER_HEAD_PATH, bitmap);
                    final String userHeaderCuttedBitmapPath = BitmapUtil.getInstance(BaseChangeAvatarActivity.this).saveBitmap("user_head_cutted_" + RandomNumUtil.random7(), IdolGlobalConfig.USER_HEAD_PATH, ThumbnailUtil.getInstance().cropBitmap(bitmap));
                    //设置用户头像
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the handler's thread, so subclass code in setAvatarFilePath
                            // may touch views.
                            setAvatarFilePath(userHeaderCuttedBitmapPath);
                        }
                    });
                } else {
                    // Without storage only setAvatarError is posted; the upload below still runs
                    // and sends the original, unscaled file.
                    Logger.LOG(TAG, ">>>>>没有存储设备，不保存裁剪放缩的用户头像>>>>");
                    //设置用户头像
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            setAvatarError();
                        }
                    });
                }

                // 修改用户资料上传接口
                String channelId = AppInfoUtils.getChanelId(getApplicationContext());
                // Device identifiers sent as form fields beside the file, and again in the user
                // detail request.
                String imei = DeviceUtils.getIMEI(getApplicationContext());
                String mac = DeviceUtils.getMac(getApplicationContext());

                HashMap<String, String> params = new HashMap<String, String>();
                params.put("channelId", channelId);
                params.put("imei", imei);
                params.put("mac", mac);
                try {
                    // Uploads the file under the form field "image" with the three device
                    // parameters. completed() records a successful statistic and starts the user
                    // detail reload; any exception records a failure instead. The response text is
                    // only logged.
                    String response = HttpUtility.getInstance().executeUploadTask("http://user.fanapp.example/login.php?action=updatedata", params, userHeaderPhotoPath, "image", new FileUploaderHttpHelper.ProgressListener() {
                        @Override
                        public void waitServerResponse() {
                            Logger.LOG(TAG, ">>>>等待服务器反馈...>>>>");
                        }

                        @Override
                        public void completed() {
                            Logger.LOG(TAG, ">>>>上传完成>>>>");
                            //数据统计
                            statisticsAvatarData(fromPage,true);
                            getUserDetailInfo();
                        }

                        @Override
                        public void transferred(long transferedBytes, long totalBytes) {

                        }
                    });
                    Logger.LOG(TAG, ">>>startModifyProfile response ==" + response);
                } catch (Exception e) {
                    Logger.LOG(TAG, e.toString());
                    //数据统计
                    statisticsAvatarData(fromPage,false);
                }

            }
        }
    }


    //开启上传加载用户个人详细信息线程
    private void getUserDetailInfo() {
        // Reads the stored user id and loads that user's details on a new thread.
        String userId = UserParamSharedPreference.getInstance().getUserId(this);
        LoadUserPersonalDataTask loadUserPersonalDataTask = new LoadUserPersonalDataTask(userId);
        loadUserPersonalDataTask.start();
    }

    /**
     * Description:  ::::::::::::::::::::::::::加载个人详细资料信息 线程::::::::::::::::::::::::::::::::
     */
    class LoadUserPersonalDataTask extends Thread {

        private String userid = null;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public LoadUserPersonalDataTask(String userid) {
            this.userid = userid;
        }

        @Override
        public void run() {
            super.run();

            String channelId = AppInfoUtils.getChanelId(IdolApplication.getContext());
            String imei = DeviceUtils.getIMEI(IdolApplication.getContext());
            String mac = DeviceUtils.getMac(IdolApplication.getContext());
            // Built from the same device fields as the upload plus the stored user id.
            GetUserInfoDetailRequest getUserInfoDetailRequest =
                    new GetUserInfoDetailRequest.Builder(channelId, imei, mac, userid, 1).create();

            RestHttpUtil.getInstance(IdolApplication.getContext())
                    .request(getUserInfoDetailRequest, new ResponseListener<GetUserInfoDetailResponse>() {
                        @Override
                        public void onComplete(GetUserInfoDetailResponse getUserInfoDetailResponse) {
                            // A response without _id is ignored, and one without an image only
                            // logs; in both cases no URLs are stored and no broadcast is sent.
                            if (null != getUserInfoDetailResponse && null != getUserInfoDetailResponse.get_id()) {
                                Logger.LOG(TAG, "个人详细信息" + getUserInfoDetailResponse.toString());
                                if (null != getUserInfoDetailResponse.getImage()) {
                                    //把相关用户信息保存到配置文件
                                    UserParamSharedPreference.getInstance().setUserHeadMiddleUrl(IdolApplication.getContext(), getUserInfoDetailResponse.getImage().getMiddle_pic());
                                    UserParamSharedPreference.getInstance().setUserHeadOriginUrl(IdolApplication.getContext(), getUserInfoDetailResponse.getImage().getOrigin_pic());
                                    UserParamSharedPreference.getInstance().setUserHeadThumbnailUrl(IdolApplication.getContext(), getUserInfoDetailResponse.getImage().getThumbnail_pic());
                                    //发广播通知修改个人资料页面头像
                                    Intent intent = new Intent();
                                    // Sent after all three URLs are saved, so a receiver that
                                    // reads UserParamSharedPreference sees the new avatar URLs.
                                    intent.setAction("modify_profile_update_user_avatar_data");
                                    IdolApplication.getContext().sendBroadcast(intent);
                                }
                            }
                        }

                        @Override
                        public void onRestException(RestException e) {
                            // Request errors only log the code; the avatar already set locally
                            // stays, and nothing retries.
                            Logger.LOG(TAG, "加载用户详细信息错误码：" + e.getCode());
                        }
                    });

        }
    }
}
