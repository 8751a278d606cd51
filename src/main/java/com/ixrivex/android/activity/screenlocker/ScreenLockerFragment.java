/*
 * Runs a lock-screen fragment that shows a full-screen poster for the selected star, a battery
 * gauge and a clock, and keeps a folder of poster images under FULL_POSTER_PATH/starid in step
 * with a server list. Lifecycle methods and a broadcast receiver pick a poster from stored
 * download records or from that folder. They decode it into the shared ImageManager cache on a
 * worker thread and show it once the handler reports it cached. InitFaceImgDataTask fetches the
 * server list at most once per 24 hours, on wifi, or on mobile data when a one-shot switch is set.
 * Images are then downloaded one at a time, each success or failure starting the next, until
 * DOWNLOAD_FACE_IMG_ALL_DONE saves the round. Every worker thread reports back by posting a
 * Message to handler, and doHandlerStuff picks the follow-up step from the message code and the
 * shared mode field.
 */
package com.ixrivex.android.activity.screenlocker;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Message;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.main.service.DownloadPhotoTask;
import com.ixrivex.android.apis.StarFaceImgListRequest;
import com.ixrivex.android.apis.StarFaceImgListResponse;
import com.ixrivex.android.apis.bean.FaceDownloadImg;
import com.ixrivex.android.apis.bean.FaceImg;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.FaceImgListParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SetLockerDataParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.screenlocker.BatteryObserver;
import com.ixrivex.android.screenlocker.BatteryView;
import com.ixrivex.android.screenlocker.DigitalClock;
import com.ixrivex.android.util.FileUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.ThumbnailUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.fullPoster.FullPosterLockerDownloadTask;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.PullDoorView;

import java.io.File;
import java.util.ArrayList;

/**
 * Implements BatteryObserver.OnBatteryChange so that, once onResume has attached this fragment as
 * the listener, battery updates arrive in onChange and drive the gauge, the percent text and the
 * charging icon.
 */
public class ScreenLockerFragment extends BaseFragment implements BatteryObserver.OnBatteryChange {
    
    private final static String TAG = "ScreenLockerFragment";
    
    /**
     * Sent by InitFaceImgDataTask when the server returns a non-empty image list, carrying
     * "starid" and "faceImgArrayList". The handler then starts a fresh download round or compares
     * the list with the local files, depending on mode.
     */
    private static final int INIT_FACE_IMG_DATA_DONE = 10071;
    
    /**
     * Sent when the list request fails or comes back empty, but only in the two init modes; the
     * handler just logs it. The same constant is also passed as the second argument of every
     * pulldoorView.updateFullPoster call in this class.
     */
    private static final int INIT_FACE_IMG_DATA_FAIL = 10074;
    
    
    /**
     * The handler only logs this code and DOWNLOAD_FACE_IMG_ON; no method in this class posts
     * either of them.
     */
    private static final int DOWNLOAD_FACE_IMG_BEGIN = 10184;
    
    private static final int DOWNLOAD_FACE_IMG_ON = 10187;
    
    /**
     * Posted from the downloader's startdownload callback with "starid" and "url"; the handler
     * only logs it.
     */
    private static final int DOWNLOAD_FACE_IMG_SINGLE_BEGIN = 10188;
    
    /**
     * Posted from the downloader's failed callback with "starid" and "url". The handler drops that
     * URL from the queue and moves on to the next image so one bad image does not stall the round.
     */
    private static final int DOWNLOAD_FACE_IMG_SINGLE_FAIL = 10189;
    
    /**
     * Posted from the downloader's completed callback with "starid", "url" and "filePath". The
     * handler records the file, may show it at once, and chains the next download.
     */
    private static final int DOWNLOAD_FACE_IMG_SINGLE_DONE = 10190;
    
    /**
     * Posted by the handler itself once the URL queue is empty, after either a success or a
     * failure. It persists the files downloaded during the round.
     */
    private static final int DOWNLOAD_FACE_IMG_ALL_DONE = 10194;
    
    /**
     * No poster is on screen yet, so the first image downloaded in the round is decoded and shown
     * right away.
     */
    private static final int MODE_INIT_DOWNLOAD_FACE_IMG = 10196;
    
    /**
     * A poster is already on screen, so the server list is first compared with the stored files by
     * MD5, and a new round starts only when they differ.
     */
    private static final int MODE_REFRESH_DOWNLOAD_FACE_IMG = 10197;
    
    /**
     * Same handling as MODE_INIT_DOWNLOAD_FACE_IMG, but entered from IdolscreenLockerReceiver
     * after the star is switched and no stored list exists for the new star.
     */
    private static final int MODE_CHANGE_DOWNLOAD_FACE_IMG_INIT = 10198;
    
    /**
     * Same handling as MODE_REFRESH_DOWNLOAD_FACE_IMG, but entered from IdolscreenLockerReceiver
     * when the newly selected star already has stored downloads.
     */
    private static final int MODE_CHANGE_DOWNLOAD_FACE_IMG_REFRESH = 10199;
    
    
    /**
     * Posted by removePhotoFolder after the star's folder has been deleted. The handler wipes
     * every stored record for the star and starts an init request.
     */
    private static final int REINIT_FACE_IMG_DATA = 17000;
    
    /**
     * Posted by cacheLockerImageView after a decode attempt, whether or not a bitmap was produced.
     * It carries "from" (one of the CACHE_LOCKER_IMAGE_FROM_* tags) and "fullPosterPath".
     */
    private static final int CACHE_LOCKER_IMAGE_DONE = 17001;
    

    
    /**
     * Tags the caller that asked for a decode, so the CACHE_LOCKER_IMAGE_DONE branch knows what to
     * do next: FROM_CREATE also starts a refresh or a folder reset, FROM_DATA_DOWNLOAD just shows
     * the image, and FROM_ONPAUSE applies only while the screen is off.
     */
    private static final int CACHE_LOCKER_IMAGE_FROM_CREATE = 170017;
    
    private static final int CACHE_LOCKER_IMAGE_FROM_DATA_DOWNLOAD = 170016;
    
    private static final int CACHE_LOCKER_IMAGE_FROM_ONPAUSE = 170018;
    
    /**
     * These three public result codes take the same values as the matching Activity constants.
     */
    public static final int RESULT_OK = Activity.RESULT_OK;
    
    public static final int RESULT_CANCELED = Activity.RESULT_CANCELED;
    
    public static final int RESULT_FIRST_USER = Activity.RESULT_FIRST_USER;
    
    
    /**
     * Application context set in onViewCreated. It is used for preferences, network checks, the
     * downloader and the receiver, and onDestroy must unregister the receiver on this same
     * context.
     */
    private Context context;

    
    
    /**
     * Read once from the default display metrics in onViewCreated; width and height come from the
     * same display.
     */
    private float density = 0.0f;
    
    
    private int deviceWidth = 0;
    
    private int deviceHeight = 0;
    
    private RelativeLayout rootViewRelativeLayout;
    
    /**
     * Shows the poster. updateFullPoster(null, ...) is called wherever there is no usable image,
     * and a file path once that path is in imageManager.
     */
    private PullDoorView pulldoorView;
    
    private ImageView batteryOnchargeImageView;
    
    private TextView batteryTextView;
    
    private RelativeLayout batteryRelativeLayout;
    
    private BatteryView batteryView;
    /**
     * Taken from BatteryObserver.getInstance and registered in onViewCreated and onResume. onPause
     * unregisters it only when the screen is off.
     */
    private BatteryObserver batteryObserver;
    
    private DigitalClock digitalClock;
    
    private ImageView hintImageView;

    /**
     * Registered in onViewCreated for the "update_lock_screen_idol_data" action and unregistered
     * in onDestroy. Its onReceive switches the star and the poster.
     */
    private IdolscreenLockerReceiver idolscreenLockerReceiver;
    
    
    /**
     * Made visible whenever a poster with a server URL is shown. It is hidden for posters marked
     * with the "-14001" URL and when no star is selected, because a click passes the poster's URL
     * to DownloadPhotoTask.
     */
    private ImageView downloadPhotoImageView;

    
    /**
     * A click broadcasts the "idol_screen_locker_start_camera" action instead of opening a camera
     * itself.
     */
    private ImageView takePhotoImageView;
    
    
    /**
     * Shared download mode read by the INIT_FACE_IMG_DATA_DONE and DOWNLOAD_FACE_IMG_SINGLE_DONE
     * branches. onViewCreated, the receiver, REINIT_FACE_IMG_DATA and the onDestroy thread write
     * it, so its value at the time a message is handled decides the path taken.
     */
    private int mode = MODE_INIT_DOWNLOAD_FACE_IMG;
    
    /**
     * Poster currently chosen for display. Its URL feeds the download button, and its path is what
     * onDestroy caches for the next start. A URL of "-14001" marks a file picked straight from the
     * folder, which has no server URL.
     */
    private FaceDownloadImg faceDownloadImg;
    
    /**
     * Reset to false in onViewCreated and set to true in onPause just before a poster is queued
     * for decoding. The FROM_ONPAUSE branch of CACHE_LOCKER_IMAGE_DONE applies the image only
     * while this is true.
     */
    private boolean cacheLockerImageFromOnpauseEnable = false;

    
    /**
     * Selected star id, read from IdolswitchParamSharedPreference or from a broadcast. Zero means
     * no star is selected, and most paths check for it before touching files or preferences.
     */
    private int starid;
    
    /**
     * Download queue for the current round: the server list, with each entry removed once its
     * download succeeds or fails. The head (index 0) is always the next one requested, and an
     * empty queue ends the round.
     */
    private ArrayList<FaceImg> faceImgUrlArrayList = new ArrayList<FaceImg>();
    
    
    
    /**
     * File records (URL and local path) for images downloaded in the current round. It is cleared
     * when a new round starts and written to preferences on DOWNLOAD_FACE_IMG_ALL_DONE. Its size
     * reaching 1 is what triggers showing the first image in init modes.
     */
    private ArrayList<FaceDownloadImg> faceImgDownloadArrayList = new ArrayList<FaceDownloadImg>();
    
    /**
     * Used through isScreenOn to tell a pause caused by the screen turning off apart from a pause
     * while the screen is lit.
     */
    private PowerManager powerManager;
    

    
    /**
     * In-memory bitmap cache keyed by file path. A path is shown on pulldoorView only after
     * contains(path) is true, so every display path goes through a decode-and-put step first.
     */
    private ImageManager imageManager;
    
    /**
     * Used only by InitFaceImgDataTask to send the image-list request.
     */
    private RestHttpUtil restHttpUtil;
    
    
    public static ScreenLockerFragment newInstance() {
        ScreenLockerFragment fragment = new ScreenLockerFragment();
        return fragment;
    }
    
    /**
     * Attaches argumentsBundle through setArguments before returning the new fragment.
     */
    public static ScreenLockerFragment newInstance(Bundle argumentsBundle) {
        ScreenLockerFragment fragment = new ScreenLockerFragment();
        fragment.setArguments(argumentsBundle);
        return fragment;
    }
    
    
    /**
     * Receives every Message posted to handler and dispatches on msg.what. It is the only place
     * that reacts to results from the worker threads in this class, and every follow-up step, such
     * as the next download, a decode or a refresh request, is started from here.
     */
    public void doHandlerStuff(Message msg) {
        int what = msg.what;
        switch (what) {
            case INIT_FACE_IMG_DATA_DONE:
                Logger.LOG(TAG, ">>>>>>++++++初始化锁屏图片数据完成>>>>>>");
                Bundle bundleExtra28 = msg.getData();
                if (bundleExtra28 != null) {
                    Logger.LOG(TAG, ">>>>>>+++++bundleExtra !=null>>>>>");
                    // This local starid comes from the message and shadows the field, so the round
                    // continues for the star the request was made for.
                    int starid = bundleExtra28.getInt("starid");                    
                    ArrayList<FaceImg> faceImgArrayList = bundleExtra28.getParcelableArrayList("faceImgArrayList");
                    // Init path: no comparison is made; the server list simply becomes the new
                    // download queue.
                    if (mode == MODE_INIT_DOWNLOAD_FACE_IMG) {
                        Logger.LOG(TAG, ">>>>>>++++++mode_init_download_face_img>>>>>>");
                        if (faceImgArrayList != null && faceImgArrayList.size() > 0) {
                            Logger.LOG(TAG, ">>>>>>+++++faceImgArrayList !=null>>>>>");
                            // The queue now holds the server list as received, so later failure
                            // and success handlers remove entries from this list.
                            faceImgUrlArrayList = faceImgArrayList;
                            if (faceImgDownloadArrayList != null && faceImgDownloadArrayList.size() > 0) {
                                // Clearing the previous round's records ensures
                                // DOWNLOAD_FACE_IMG_ALL_DONE persists only files downloaded in
                                // this round, and that the size check equal to 1 in
                                // DOWNLOAD_FACE_IMG_SINGLE_DONE fires on this round's first file.
                                faceImgDownloadArrayList.clear();
                            }
                            // Only the head is requested here. Each later download is started from
                            // the SINGLE_DONE or SINGLE_FAIL branch, so the images download one
                            // after another rather than in parallel.
                            FaceImg faceImg = faceImgUrlArrayList.get(0);
                            if (faceImg != null) {
                                Logger.LOG(TAG, ">>>>>>+++++faceImg !=null>>>>>");
                                startDownloadFaceImgTask(starid, faceImg.getMd5(), faceImg.getImg_url());
                            } else {
                                Logger.LOG(TAG, ">>>>>>+++++faceImg ==null>>>>>");
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>+++++faceImgArrayList ==null>>>>>");
                        } 
                    } else if (mode == MODE_REFRESH_DOWNLOAD_FACE_IMG) {
                        Logger.LOG(TAG, ">>>>>>++++++mode_refresh_download_face_img>>>>>>");
                        ArrayList<FaceDownloadImg> faceImgDownloadArrayListTemp = FaceImgListParamSharedPreference.getInstance().getFaceImgDownloadArrayList(context, starid);
                        ArrayList<FaceDownloadImg> faceImgDownloadArrayListUpdated = new ArrayList<FaceDownloadImg>();
                        boolean updated = false;
                        // Fewer stored records than server images means some images were never
                        // downloaded. updated is set but the delete list stays empty; for example,
                        // with 3 stored and 5 on the server, all 5 are queued again and no file is
                        // deleted.
                        if (faceImgDownloadArrayListTemp != null && faceImgDownloadArrayListTemp.size() < faceImgArrayList.size()) {
                            Logger.LOG(TAG, ">>>>>>++++++faceImgDownloadArrayList.size < faceImgArrayList.size>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++faceImgDownloadArrayList.size ==" + faceImgDownloadArrayListTemp.size());
                            Logger.LOG(TAG, ">>>>>>++++++faceImgArrayList.size ==" + faceImgArrayList.size());
                            updated = true;
                        } else if (faceImgDownloadArrayListTemp != null && faceImgDownloadArrayListTemp.size() == faceImgArrayList.size()) {
                            Logger.LOG(TAG, ">>>>>>++++++faceImgDownloadArrayList.size == faceImgArrayList.size>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++faceImgDownloadArrayList.size ==" + faceImgDownloadArrayListTemp.size());
                            Logger.LOG(TAG, ">>>>>>++++++faceImgArrayList.size ==" + faceImgArrayList.size());
                            updated = false;
                            for (int i = 0; i < faceImgDownloadArrayListTemp.size(); i++) {
                                Logger.LOG(TAG, ">>>>>>++++++i ==" + i);
                                FaceDownloadImg faceDownloadImg = faceImgDownloadArrayListTemp.get(i);
                                String filePath = faceDownloadImg.getFilePath();
                                // Paths that are null, empty or the text "null" are skipped, so
                                // they neither force an update nor get deleted.
                                if (filePath != null && !filePath.equalsIgnoreCase("") && !filePath.equalsIgnoreCase("null")) {
                                    Logger.LOG(TAG, ">>>>>>++++++filePath !=null>>>>>>");
                                    Logger.LOG(TAG, ">>>>>>++++++filePath ==" + filePath);
                                    // If no hash comes back (null), the check below cannot match,
                                    // so the entry counts as missing from the server and its file
                                    // is scheduled for deletion.
                                    String fileMD5 = FileUtil.getInstance().getFileMD5(new File(filePath));
                                    boolean exists = false;
                                    for (int j = 0; j < faceImgArrayList.size(); j++) {
                                        FaceImg faceImg = faceImgArrayList.get(j);
                                        String serverURL = faceImg.getImg_url();
                                        String mD5 = faceImg.getMd5();
                                        Logger.LOG(TAG, ">>>>>>++++++fileMD5 ==" + fileMD5);
                                        Logger.LOG(TAG, ">>>>>>++++++MD5 ==" + mD5);
                                        // For example, stored files A, B and C hash to a, b and c
                                        // while the server lists a, b and d. A and B match, C does
                                        // not, so only C goes into faceImgDownloadArrayListUpdated
                                        // and updated becomes true.
                                        if (fileMD5 != null && fileMD5.equalsIgnoreCase(mD5)) {
                                            Logger.LOG(TAG, ">>>>>>++++++fileMD5 ==MD5>>>>>>");
                                            exists = true;
                                            break;
                                        }
                                    }
                                    if (exists == false) {
                                        Logger.LOG(TAG, ">>>>>>++++++本地文件没有存在服务器>>>>>>");
                                        Logger.LOG(TAG, ">>>>>>++++++faceDownloadImg ==" + faceDownloadImg);
                                        faceImgDownloadArrayListUpdated.add(faceDownloadImg);
                                        updated = true;
                                    }
                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++filePath ==null>>>>>>");
                                }
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++faceImgDownloadArrayList.size > faceImgArrayList.size>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++faceImgDownloadArrayList.size ==" + faceImgDownloadArrayListTemp.size());
                            Logger.LOG(TAG, ">>>>>>++++++faceImgArrayList.size ==" + faceImgArrayList.size());
                            updated = true;
                        }
                        // updateLockerDataTask deletes the collected files on a worker thread and
                        // then restarts the download round over the full server list.
                        if (updated == true) {
                            Logger.LOG(TAG, ">>>>>>++++++本地文件需要执行更新>>>>>>");
                            updateLockerDataTask(starid, faceImgDownloadArrayListUpdated, faceImgArrayList);
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++本地文件没有需要执行更新>>>>>>");
                        }
                    } else if (mode == MODE_CHANGE_DOWNLOAD_FACE_IMG_INIT) {
                        Logger.LOG(TAG, ">>>>>>++++++mode_change_download_face_img_init>>>>>>");
                        if (faceImgArrayList != null && faceImgArrayList.size() > 0) {
                            Logger.LOG(TAG, ">>>>>>+++++faceImgArrayList !=null>>>>>");
                            faceImgUrlArrayList = faceImgArrayList;
                            if (faceImgDownloadArrayList != null && faceImgDownloadArrayList.size() > 0) {
                                faceImgDownloadArrayList.clear();
                            }
                            FaceImg faceImg = faceImgUrlArrayList.get(0);
                            if (faceImg != null) {
                                Logger.LOG(TAG, ">>>>>>+++++faceImg !=null>>>>>");
                                startDownloadFaceImgTask(starid, faceImg.getMd5(), faceImg.getImg_url());
                            } else {
                                Logger.LOG(TAG, ">>>>>>+++++faceImg ==null>>>>>");
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>+++++faceImgArrayList ==null>>>>>");
                        } 
                    } else if (mode == MODE_CHANGE_DOWNLOAD_FACE_IMG_REFRESH) {
                        Logger.LOG(TAG, ">>>>>>++++++mode_change_download_face_img_refresh>>>>>>");
                        ArrayList<FaceDownloadImg> faceImgDownloadArrayListTemp = FaceImgListParamSharedPreference.getInstance().getFaceImgDownloadArrayList(context, starid);
                        ArrayList<FaceDownloadImg> faceImgDownloadArrayListUpdated = new ArrayList<FaceDownloadImg>();
                        boolean updated = false;
                        if (faceImgDownloadArrayListTemp != null && faceImgDownloadArrayListTemp.size() < faceImgArrayList.size()) {
                            Logger.LOG(TAG, ">>>>>>++++++faceImgDownloadArrayList.size < faceImgArrayList.size>>>>>>");
                            updated = true;
                        } else if (faceImgDownloadArrayListTemp != null && faceImgDownloadArrayListTemp.size() == faceImgArrayList.size()) {
                            Logger.LOG(TAG, ">>>>>>++++++faceImgDownloadArrayList.size == faceImgArrayList.size>>>>>>");
                            updated = false;
                            for (int i = 0; i < faceImgDownloadArrayListTemp.size(); i++) {
                                FaceDownloadImg faceDownloadImg = faceImgDownloadArrayListTemp.get(i);
                                String filePath = faceDownloadImg.getFilePath();
                                if (filePath != null && !filePath.equalsIgnoreCase("") && !filePath.equalsIgnoreCase("null")) {
                                    Logger.LOG(TAG, ">>>>>>++++++filePath !=null>>>>>>");
                                    Logger.LOG(TAG, ">>>>>>++++++filePath ==" + filePath);
                                    String fileMD5 = FileUtil.getInstance().getFileMD5(new File(filePath));
                                    boolean exists = false;
                                    for (int j = 0; j < faceImgArrayList.size(); j++) {
                                        FaceImg faceImg = faceImgArrayList.get(j);
                                        String serverURL = faceImg.getImg_url();
                                        String mD5 = faceImg.getMd5();
                                        if (fileMD5 != null && fileMD5.equalsIgnoreCase(mD5)) {
                                            Logger.LOG(TAG, ">>>>>>++++++fileMD5 ==MD5>>>>>>");
                                            exists = true;
                                            break;
                                        }
                                    }
                                    if (exists == false) {
                                        Logger.LOG(TAG, ">>>>>>++++++本地文件没有存在服务器>>>>>>");
                                        Logger.LOG(TAG, ">>>>>>++++++faceDownloadImg ==" + faceDownloadImg);
                                        faceImgDownloadArrayListUpdated.add(faceDownloadImg);
                                        updated = true;
                                    }
                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++filePath ==null>>>>>>");
                                }
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++faceImgDownloadArrayList.size > faceImgArrayList.size>>>>>>");
                            updated = true;
                        }
                        if (updated == true) {
                            Logger.LOG(TAG, ">>>>>>++++++本地文件需要执行更新>>>>>>");
                            updateLockerDataTask(starid, faceImgDownloadArrayListUpdated, faceImgArrayList);
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++本地文件没有需要执行更新>>>>>>");
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>+++++bundleExtra ==null>>>>>");
                }
                break;
            // A failed or empty list request changes nothing; whatever poster is on screen stays.
            case INIT_FACE_IMG_DATA_FAIL:
                Logger.LOG(TAG, ">>>>>>++++++初始化锁屏图片数据失败>>>>>>");
                break;
            case DOWNLOAD_FACE_IMG_BEGIN:
                Logger.LOG(TAG, ">>>>>>++++++开始执行锁屏图片下载>>>>>>");
                break;
            case DOWNLOAD_FACE_IMG_ON:
                Logger.LOG(TAG, ">>>>>>++++++正在执行锁屏图片下载>>>>>>");
                break;
            case DOWNLOAD_FACE_IMG_SINGLE_BEGIN:
                Logger.LOG(TAG, ">>>>>>++++++开始执行锁屏单个图片下载>>>>>>");
                break;
            // A failed download is handled like a finished one that yields no file: its URL leaves
            // the queue, the shortened queue is saved, and the next head is requested. If nothing
            // is left, DOWNLOAD_FACE_IMG_ALL_DONE still closes the round.
            case DOWNLOAD_FACE_IMG_SINGLE_FAIL:
                Logger.LOG(TAG, ">>>>>>++++++执行锁屏单个图片下载失败>>>>>>");
                
                Bundle bundleExtra30 = msg.getData();
                if (bundleExtra30 != null) {
                    Logger.LOG(TAG, ">>>>>>+++++bundleExtra !=null>>>>>");
                    int starid = bundleExtra30.getInt("starid");
                    String url = bundleExtra30.getString("url");
                    // Entries are matched to the failed download by URL, ignoring case.
                    for (int i = 0; i < faceImgUrlArrayList.size(); i++) {
                        FaceImg faceImg = faceImgUrlArrayList.get(i);
                        String serverURL = faceImg.getImg_url();
                        if (serverURL != null && serverURL.equalsIgnoreCase(url)) {
                            faceImgUrlArrayList.remove(i);
                        }
                    }
                    // The saved image list for the star is overwritten with what is still queued.
                    FaceImgListParamSharedPreference.getInstance().setFaceImgArrayList(context, faceImgUrlArrayList, starid);
                    if (faceImgUrlArrayList != null && faceImgUrlArrayList.size() > 0) {
                        Logger.LOG(TAG, ">>>>>>+++++faceImgDownloadArrayList !=null>>>>>");
                        FaceImg faceImg = faceImgUrlArrayList.get(0);
                        if (faceImg != null) {
                            Logger.LOG(TAG, ">>>>>>+++++faceImg !=null>>>>>");
                            startDownloadFaceImgTask(starid, faceImg.getMd5(), faceImg.getImg_url());
                        } else {
                            Logger.LOG(TAG, ">>>>>>+++++faceImg ==null>>>>>");
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>+++++faceImgDownloadArrayList ==null>>>>>");
                        // Posting instead of handling inline lets the ALL_DONE branch run as its
                        // own message with the same starid.
                        Message message = Message.obtain();
                        message.what = DOWNLOAD_FACE_IMG_ALL_DONE;
                        Bundle bundle = new Bundle();
                        bundle.putInt("starid", starid);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>+++++bundleExtra ==null>>>>>");
                }
                
                break;
            case DOWNLOAD_FACE_IMG_SINGLE_DONE:
                Logger.LOG(TAG, ">>>>>>++++++执行锁屏单个图片下载完成>>>>>>");
                
                Bundle bundleExtra29 = msg.getData();
                if (bundleExtra29 != null) {
                    Logger.LOG(TAG, ">>>>>>+++++bundleExtra !=null>>>>>");
                    int starid = bundleExtra29.getInt("starid");
                    String url = bundleExtra29.getString("url");
                    String filePath = bundleExtra29.getString("filePath");
                    Logger.LOG(TAG, ">>>>>>+++++url ==" + url);
                    Logger.LOG(TAG, ">>>>>>+++++filePath ==" + filePath);
                    // The finished URL is removed from the queue, matching by URL and ignoring
                    // case, before the next head is chosen below.
                    for (int i = 0; i < faceImgUrlArrayList.size(); i++) {
                        FaceImg faceImg = faceImgUrlArrayList.get(i);
                        String serverURL = faceImg.getImg_url();
                        if (serverURL != null && serverURL.equalsIgnoreCase(url)) {
                            faceImgUrlArrayList.remove(i);
                        }
                    }
                    // Pairs the server URL with the local path so later refreshes can hash the
                    // file and the download button can reuse the URL.
                    FaceDownloadImg faceDownloadImg = new FaceDownloadImg();
                    faceDownloadImg.setImg_url(url);
                    faceDownloadImg.setFilePath(filePath);
                    faceImgDownloadArrayList.add(faceDownloadImg);
                    // In an init mode, nothing is on screen yet, so the first file of the round
                    // (list size exactly 1) is decoded and shown at once. Later files only join
                    // the list. With one entry, the index is chosen over a list of size 1.
                    if (mode == MODE_INIT_DOWNLOAD_FACE_IMG) {
                        Logger.LOG(TAG, ">>>>>>++++++mode == MODE_INIT_DOWNLOAD_FACE_IMG>>>>>>");
                        if (faceImgDownloadArrayList != null && faceImgDownloadArrayList.size() == 1) {
                            Logger.LOG(TAG, ">>>>>>++++++faceImgDownloadArrayList !=null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++faceImgDownloadArrayList.size ==" + faceImgDownloadArrayList.size());
                            int imgRandomIndex = RandomNumUtil.random9(faceImgDownloadArrayList.size());
                            Logger.LOG(TAG, ">>>>>>++++++imgRandomIndex ==" + imgRandomIndex);
                            this.faceDownloadImg = faceImgDownloadArrayList.get(imgRandomIndex);
                            String fullPosterPath = this.faceDownloadImg.getFilePath();
                            Logger.LOG(TAG, ">>>>>>++++++fullPosterPath ==" + fullPosterPath);
                            cacheLockerImageView(CACHE_LOCKER_IMAGE_FROM_DATA_DOWNLOAD, fullPosterPath);
                        }
                    } else if (mode == MODE_CHANGE_DOWNLOAD_FACE_IMG_INIT) {
                        Logger.LOG(TAG, ">>>>>>++++++mode == MODE_CHANGE_DOWNLOAD_FACE_IMG_INIT>>>>>>");
                        if (faceImgDownloadArrayList != null && faceImgDownloadArrayList.size() == 1) {
                            Logger.LOG(TAG, ">>>>>>++++++faceImgDownloadArrayList !=null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++faceImgDownloadArrayList.size ==" + faceImgDownloadArrayList.size());
                            int imgRandomIndex = RandomNumUtil.random9(faceImgDownloadArrayList.size());
                            Logger.LOG(TAG, ">>>>>>++++++imgRandomIndex ==" + imgRandomIndex);
                            this.faceDownloadImg = faceImgDownloadArrayList.get(imgRandomIndex);
                            String fullPosterPath = this.faceDownloadImg.getFilePath();
                            Logger.LOG(TAG, ">>>>>>++++++fullPosterPath ==" + fullPosterPath);
                            cacheLockerImageView(CACHE_LOCKER_IMAGE_FROM_DATA_DOWNLOAD, fullPosterPath);
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++mode refresh>>>>>>");
                        if (this.faceDownloadImg == null) {
                            Logger.LOG(TAG, ">>>>>>++++++faceDownloadImg ==null>>>>>>");
                            if (faceImgDownloadArrayList != null && faceImgDownloadArrayList.size() == 1) {
                                Logger.LOG(TAG, ">>>>>>++++++faceImgDownloadArrayList !=null>>>>>>");
                                Logger.LOG(TAG, ">>>>>>++++++faceImgDownloadArrayList.size ==" + faceImgDownloadArrayList.size());
                                int imgRandomIndex = RandomNumUtil.random9(faceImgDownloadArrayList.size());
                                Logger.LOG(TAG, ">>>>>>++++++imgRandomIndex ==" + imgRandomIndex);
                                this.faceDownloadImg = faceImgDownloadArrayList.get(imgRandomIndex);
                                String fullPosterPath = this.faceDownloadImg.getFilePath();
                                Logger.LOG(TAG, ">>>>>>++++++fullPosterPath ==" + fullPosterPath);
                                cacheLockerImageView(CACHE_LOCKER_IMAGE_FROM_DATA_DOWNLOAD, fullPosterPath);
                            }
                        }
                    }
                    // Chains the next download from the head of the shrunken queue. When the queue
                    // is empty, the round ends through DOWNLOAD_FACE_IMG_ALL_DONE.
                    if (faceImgUrlArrayList != null && faceImgUrlArrayList.size() > 0) {
                        Logger.LOG(TAG, ">>>>>>+++++faceImgDownloadArrayList !=null>>>>>");
                        FaceImg faceImg = faceImgUrlArrayList.get(0);
                        if (faceImg != null) {
                            Logger.LOG(TAG, ">>>>>>+++++faceImg !=null>>>>>");
                            startDownloadFaceImgTask(starid, faceImg.getMd5(), faceImg.getImg_url());
                        } else {
                            Logger.LOG(TAG, ">>>>>>+++++faceImg ==null>>>>>");
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>+++++faceImgDownloadArrayList ==null>>>>>");
                        Message message = Message.obtain();
                        message.what = DOWNLOAD_FACE_IMG_ALL_DONE;
                        Bundle bundle = new Bundle();
                        bundle.putInt("starid", starid);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>+++++bundleExtra ==null>>>>>");
                }
                
                break;
            // End of a round: the files downloaded in it replace the stored download list for the
            // star. The list is written only when at least one file arrived, so a round where
            // every download failed leaves the previous stored list untouched.
            case DOWNLOAD_FACE_IMG_ALL_DONE:
                Logger.LOG(TAG, ">>>>>>++++++执行所有锁屏图片下载完成>>>>>>");
                Bundle bundleExtra31 = msg.getData();
                if (bundleExtra31 != null) {
                    Logger.LOG(TAG, ">>>>>>+++++bundleExtra !=null>>>>>");
                    int starid = bundleExtra31.getInt("starid");
                    if (faceImgDownloadArrayList != null && faceImgDownloadArrayList.size() > 0) {
                        Logger.LOG(TAG, ">>>>>>++++++faceImgDownloadArrayList !=null>>>>>>");
                        Logger.LOG(TAG, ">>>>>>++++++faceImgDownloadArrayList.size ==" + faceImgDownloadArrayList.size());
                        FaceImgListParamSharedPreference.getInstance().setFaceImgDownloadArrayList(context, faceImgDownloadArrayList, starid);
                        if (mode == MODE_INIT_DOWNLOAD_FACE_IMG) {
                            Logger.LOG(TAG, ">>>>>>++++++当前锁屏图片下载模式 == MODE_INIT_DOWNLOAD_FACE_IMG>>>>>>");
                        } else if (mode == MODE_REFRESH_DOWNLOAD_FACE_IMG) {
                            Logger.LOG(TAG, ">>>>>>++++++当前锁屏图片下载模式 == MODE_REFRESH_DOWNLOAD_FACE_IMG>>>>>>");
                        } else if (mode == MODE_CHANGE_DOWNLOAD_FACE_IMG_INIT) {
                            Logger.LOG(TAG, ">>>>>>++++++当前锁屏图片下载模式 == MODE_CHANGE_DOWNLOAD_FACE_IMG_INIT>>>>>>");
                        } else if (mode == MODE_CHANGE_DOWNLOAD_FACE_IMG_REFRESH) {
                            Logger.LOG(TAG, ">>>>>>++++++当前锁屏图片下载模式 == MODE_CHANGE_DOWNLOAD_FACE_IMG_REFRESH>>>>>>");
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++当前锁屏图片下载模式 == error>>>>>>");
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++faceImgDownloadArrayList ==null>>>>>>");
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>+++++bundleExtra ==null>>>>>");
                }
                break;
            // Full reset for the star: cached poster, image list, download list and request time
            // are cleared, and mode returns to init. Writing an empty request time makes
            // startInitFaceImgDataTask send the request at once instead of applying the 24-hour
            // wait.
            case REINIT_FACE_IMG_DATA:
                Logger.LOG(TAG, ">>>>>>++++++reinit_face_img_data>>>>>>");
                FaceImgListParamSharedPreference.getInstance().setcacheFaceImg(context, starid, null);
                FaceImgListParamSharedPreference.getInstance().setFaceImgArrayList(context, null, starid);
                FaceImgListParamSharedPreference.getInstance().setFaceImgDownloadArrayList(context, null, starid);
                SetLockerDataParamSharedPreference.getInstance().setSystemTime(context, starid, "");
                mode = MODE_INIT_DOWNLOAD_FACE_IMG;
                // Same network gate as elsewhere: on wifi the request always goes out. On mobile
                // data it goes out only if the switch is on, and the switch is turned off first,
                // so each time the switch is set it allows one mobile request.
                if (IdolUtil.checkNet(context)) {
                    Logger.LOG(TAG, ">>>>>>++++++network normal>>>>>>"); 
                    if (NetworkUtil.isWifiActive(context)) {
                        Logger.LOG(TAG, ">>>>>>++++++当前wifi网络>>>>>>");
                        startInitFaceImgDataTask(starid, MODE_INIT_DOWNLOAD_FACE_IMG); 
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++当前非wifi网络>>>>>>");
                        boolean updateDataEnableOnMobile = IdolswitchParamSharedPreference.getInstance().getLockscreenIdolUpdateDataOnMobileStatus(context);
                        Logger.LOG(TAG, ">>>>>>++++++updateDataEnableOnMobile ==" + updateDataEnableOnMobile);
                        if (updateDataEnableOnMobile == true) {
                            IdolswitchParamSharedPreference.getInstance().setLockscreenIdolUpdateDataOnMobileStatus(context, false);
                            startInitFaceImgDataTask(starid, MODE_INIT_DOWNLOAD_FACE_IMG);
                        }
                    } 
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++network error>>>>>>"); 
                }
                break;
            // Result of a cacheLockerImageView decode. The bitmap may or may not be in
            // imageManager now, so each branch checks contains before showing anything.
            case CACHE_LOCKER_IMAGE_DONE:
                Logger.LOG(TAG, ">>>>>>++++++cache_locker_image_done>>>>>>");
                Bundle bundleExtra32 = msg.getData();
                if (bundleExtra32 != null) {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
                    int from = bundleExtra32.getInt("from");
                    String fullPosterPath = bundleExtra32.getString("fullPosterPath");
                    // Startup decode: on success, show the poster and then check the server for
                    // changes. If the file no longer exists on disk, the whole star folder is
                    // removed and REINIT_FACE_IMG_DATA follows.
                    if (from == CACHE_LOCKER_IMAGE_FROM_CREATE) {
                        Logger.LOG(TAG, ">>>>>>++++++from == CACHE_LOCKER_IMAGE_FROM_CREATE>>>>>>");
                        if (fullPosterPath != null && !fullPosterPath.equalsIgnoreCase("") && !fullPosterPath.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++fullPosterPath ==" + fullPosterPath);
                            if (imageManager.contains(fullPosterPath)) {
                                Logger.LOG(TAG, ">>>>>>++++++已缓存fullPosterPath>>>>>>");
                                // The poster is shown and the download button offered, since this
                                // path came from a stored record with a server URL.
                                pulldoorView.updateFullPoster(fullPosterPath, INIT_FACE_IMG_DATA_FAIL);
                                downloadPhotoImageView.setVisibility(View.VISIBLE);
                                if (IdolUtil.checkNet(context)) {
                                    Logger.LOG(TAG, ">>>>>>++++++network normal>>>>>>"); 
                                    if (NetworkUtil.isWifiActive(context)) {
                                        Logger.LOG(TAG, ">>>>>>++++++当前wifi网络>>>>>>");
                                        startInitFaceImgDataTask(starid, MODE_REFRESH_DOWNLOAD_FACE_IMG); 
                                    } else {
                                        Logger.LOG(TAG, ">>>>>>++++++当前非wifi网络>>>>>>");
                                        boolean updateDataEnableOnMobile = IdolswitchParamSharedPreference.getInstance().getLockscreenIdolUpdateDataOnMobileStatus(context);
                                        Logger.LOG(TAG, ">>>>>>++++++updateDataEnableOnMobile ==" + updateDataEnableOnMobile);
                                        if (updateDataEnableOnMobile == true) {
                                            IdolswitchParamSharedPreference.getInstance().setLockscreenIdolUpdateDataOnMobileStatus(context, false);
                                            startInitFaceImgDataTask(starid, MODE_REFRESH_DOWNLOAD_FACE_IMG);
                                        }
                                    } 
                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++network error>>>>>>"); 
                                }
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++没有缓存fullPosterPath ==");
                                
                                // The decode failed. If the file is gone, the stored records point
                                // at missing files, so everything for the star is rebuilt. If the
                                // file exists but did not decode, nothing else happens.
                                File file = new File(fullPosterPath);
                                if(file.exists()){
                                    Logger.LOG(this, ">>>>>>++++++File exists>>>>>>>>");
                                } else {
                                    Logger.LOG(this, ">>>>>>++++++File Not exists>>>>>");
                                    removePhotoFolder(starid);
                                }
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++fullPosterPath ==null>>>>>>");
                        }
                    } else if (from == CACHE_LOCKER_IMAGE_FROM_ONPAUSE) {
                        Logger.LOG(TAG, ">>>>>>++++++from == CACHE_LOCKER_IMAGE_FROM_ONPAUSE>>>>>>");
                        if (powerManager != null && powerManager.isScreenOn()) {
                            Logger.LOG(TAG, ">>>>>>++++++屏幕点亮：未锁屏或正处于解锁状态>>>>>>");
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++屏幕没有点亮>>>>>>");
                            if (cacheLockerImageFromOnpauseEnable == true) {
                                Logger.LOG(TAG, ">>>>>>++++++cacheLockerImageFromOnpauseEnable>>>>>>");
                                if (fullPosterPath != null && !fullPosterPath.equalsIgnoreCase("") && !fullPosterPath.equalsIgnoreCase("null")) {
                                    Logger.LOG(TAG, ">>>>>>++++++fullPosterPath ==" + fullPosterPath);
                                    if (imageManager.contains(fullPosterPath)) {
                                        Logger.LOG(TAG, ">>>>>>++++++已缓存fullPosterPath>>>>>>");
                                        pulldoorView.updateFullPoster(fullPosterPath, INIT_FACE_IMG_DATA_FAIL);
                                        downloadPhotoImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        Logger.LOG(TAG, ">>>>>>++++++没有缓存fullPosterPath ==");
                                    }
                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++fullPosterPath ==null>>>>>>");
                                }
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++~cacheLockerImageFromOnpauseEnable>>>>>>");
                            }
                        }
                    } else if (from == CACHE_LOCKER_IMAGE_FROM_DATA_DOWNLOAD) {
                        Logger.LOG(TAG, ">>>>>>++++++from == cache_locker_image_from_data_download>>>>>>");
                        if (fullPosterPath != null && !fullPosterPath.equalsIgnoreCase("") && !fullPosterPath.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++fullPosterPath ==" + fullPosterPath);
                            if (imageManager.contains(fullPosterPath)) {
                                Logger.LOG(TAG, ">>>>>>++++++已缓存fullPosterPath>>>>>>");
                                pulldoorView.updateFullPoster(fullPosterPath, INIT_FACE_IMG_DATA_FAIL);
                                if (faceDownloadImg != null && faceDownloadImg.getImg_url() != null && faceDownloadImg.getImg_url().equalsIgnoreCase("-14001")) {
                                    Logger.LOG(TAG, ">>>>>>++++++faceDownloadImg.getImg_url == -14001>>>>>>");
                                    downloadPhotoImageView.setVisibility(View.INVISIBLE);
                                } else {
                                    downloadPhotoImageView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++没有缓存fullPosterPath ==");
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++fullPosterPath ==null>>>>>>");
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++from error>>>>>>");
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
                }
                break;
            default:
                break;
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>>>");
    }
    
    /**
     * Inflates the layout without attaching it to container (false); the fragment framework adds
     * the returned view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Logger.LOG(TAG, ">>>>>>++++++onCreateView>>>>>>");
        View view = inflater.inflate(R.layout.idol_screen_locker_fragment, container, false);
        return view;
    }
    
    
    /**
     * Sets up views, battery updates, click handlers and the broadcast receiver, then picks the
     * first poster. In order, it tries the cached poster stored by onDestroy, then a random stored
     * download, then a server request or a local folder pick.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.LOG(TAG, ">>>>++++++onViewCreated>>>>");
        // The application context is kept rather than the activity, and the same object is later
        // used to unregister the receiver in onDestroy.
        context = getActivity().getApplicationContext();
        DisplayMetrics dm = new DisplayMetrics();  
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        Logger.LOG(TAG, ">>>>>>+++++density ==" + density);
        Logger.LOG(TAG, ">>>>>>+++++deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>>+++++deviceHeight ==" + deviceHeight);
        imageManager = IdolApplication.getImageLoader();
        restHttpUtil = RestHttpUtil.getInstance(context);
        powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
        pulldoorView = (PullDoorView) view.findViewById(R.id.pulldoorview);
        batteryRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_battery);
        batteryView = (BatteryView) view.findViewById(R.id.battery_view);
        batteryOnchargeImageView = (ImageView) view.findViewById(R.id.imgv_battery_on_charge);
        batteryTextView = (TextView) view.findViewById(R.id.tv_battery);
        digitalClock = (DigitalClock) view.findViewById(R.id.digital_clock);
        hintImageView = (ImageView) view.findViewById(R.id.imgv_hint);
        downloadPhotoImageView = (ImageView) view.findViewById(R.id.imgv_download_photo);
        takePhotoImageView = (ImageView) view.findViewById(R.id.imgv_take_photo);
        hintImageView.setImageResource(R.anim.idol_locker_pull_anim);
        // The cast only works when the drawable set from R.anim.idol_locker_pull_anim is an
        // AnimationDrawable, and the animation has to be started explicitly.
        AnimationDrawable pullAnim = (AnimationDrawable) hintImageView.getDrawable();  
        pullAnim.start();
        // Registration starts battery updates. This fragment is set as the listener only in
        // onResume, so onChange is not called before then.
        batteryObserver = BatteryObserver.getInstance(context);
        batteryObserver.register(); 
        
        downloadPhotoImageView.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++downloadPhotoImageView>>>>>>");
                // Only a poster with a real server URL can be downloaded; the "-14001" marker and
                // a missing selection fall through to a log line.
                if (faceDownloadImg != null && faceDownloadImg.getImg_url() != null && !faceDownloadImg.getImg_url().equalsIgnoreCase("-14001")) {
                    Logger.LOG(TAG, ">>>>>>++++++faceDownloadImg !=null>>>>>>");
                    String img_url = faceDownloadImg.getImg_url();
                    String fullPosterPath = faceDownloadImg.getFilePath();
                    Logger.LOG(TAG, ">>>>>>++++++img_url ==" + img_url);
                    Logger.LOG(TAG, ">>>>>>++++++fullPosterPath ==" + fullPosterPath);
                    if (img_url != null && !img_url.equalsIgnoreCase("") && !img_url.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++img_url !=null>>>>>>");
                        Logger.LOG(TAG, ">>>>>>++++++img_url ==" + img_url);
                        DownloadPhotoTask downloadPhotoTask = new DownloadPhotoTask(context);
                        downloadPhotoTask.startTask(img_url);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++img_url ==null>>>>>>");
                    }  
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++faceDownloadImg ==null>>>>>>");
                }
            }
        });
        
        takePhotoImageView.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++takePhotoImageView>>>>>>");
                Intent intent = new Intent();
                intent.setAction("idol_screen_locker_start_camera");
                context.sendBroadcast(intent);
            }
        });
        
        // Listens for star-change broadcasts for as long as the fragment exists; onDestroy
        // unregisters it on the same context.
        IntentFilter screenLockerFilter = new IntentFilter();
        screenLockerFilter.addAction("update_lock_screen_idol_data");
        idolscreenLockerReceiver = new IdolscreenLockerReceiver();
        context.registerReceiver(idolscreenLockerReceiver, screenLockerFilter);
        
        // Each new view starts in init mode with the onPause flag off. The branches below switch
        // to refresh mode when a stored poster is found.
        mode = MODE_INIT_DOWNLOAD_FACE_IMG;
        cacheLockerImageFromOnpauseEnable = false;
        // Star id 0 means no selection, so the placeholder is shown and no data is loaded.
        if (IdolswitchParamSharedPreference.getInstance().getLockScreenIdolId(context) == 0) {
            Logger.LOG(TAG, ">>>>>>++++++没有选择锁屏明星数据>>>>>>");
            pulldoorView.updateFullPoster(null, INIT_FACE_IMG_DATA_FAIL);
        } else {
            Logger.LOG(TAG, ">>>>>>++++++已选择锁屏明星数据>>>>>>");
            starid = IdolswitchParamSharedPreference.getInstance().getLockScreenIdolId(context);
            if (starid != 0) {
                Logger.LOG(TAG, ">>>>>>++++++starid !=0>>>>>>");
                Logger.LOG(TAG, ">>>>>>++++++starid ==" + starid);
                // The poster stored by the last onDestroy is tried first because it may still be
                // decoded in imageManager, which makes an instant display possible.
                FaceDownloadImg cacheFaceDownloadImg = FaceImgListParamSharedPreference.getInstance().getcacheFaceImg(context, starid);
                Logger.LOG(TAG, ">>>>>>++++++faceDownloadImg ==" + cacheFaceDownloadImg);
                if (cacheFaceDownloadImg != null && cacheFaceDownloadImg.getFilePath() != null) {
                    Logger.LOG(TAG, ">>>>>>++++++faceDownloadImg !=null>>>>>>");
                    String cacheFullPosterPath = cacheFaceDownloadImg.getFilePath();
                    // Already decoded: it is shown immediately, mode becomes refresh, and the
                    // server list is checked subject to the network gate.
                    if (imageManager.contains(cacheFullPosterPath)) {
                        Logger.LOG(TAG, ">>>>>>++++++已缓存cacheFullPosterPath>>>>>>");
                        pulldoorView.updateFullPoster(cacheFullPosterPath, INIT_FACE_IMG_DATA_FAIL);
                        downloadPhotoImageView.setVisibility(View.VISIBLE);
                        mode = MODE_REFRESH_DOWNLOAD_FACE_IMG;
                        faceDownloadImg = cacheFaceDownloadImg;
                        if (IdolUtil.checkNet(context)) {
                            Logger.LOG(TAG, ">>>>>>++++++network normal>>>>>>"); 
                            if (NetworkUtil.isWifiActive(context)) {
                                Logger.LOG(TAG, ">>>>>>++++++当前wifi网络>>>>>>");
                                startInitFaceImgDataTask(starid, MODE_REFRESH_DOWNLOAD_FACE_IMG); 
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++当前非wifi网络>>>>>>");
                                boolean updateDataEnableOnMobile = IdolswitchParamSharedPreference.getInstance().getLockscreenIdolUpdateDataOnMobileStatus(context);
                                Logger.LOG(TAG, ">>>>>>++++++updateDataEnableOnMobile ==" + updateDataEnableOnMobile);
                                if (updateDataEnableOnMobile == true) {
                                    IdolswitchParamSharedPreference.getInstance().setLockscreenIdolUpdateDataOnMobileStatus(context, false);
                                    startInitFaceImgDataTask(starid, MODE_REFRESH_DOWNLOAD_FACE_IMG);
                                }
                            } 
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++network error>>>>>>"); 
                        }
                    } else {
                        // Known poster but not in memory: the placeholder is shown while
                        // cacheLockerImageView decodes it on a worker thread. The FROM_CREATE
                        // branch of the handler then shows it or resets the star folder.
                        Logger.LOG(TAG, ">>>>>>++++++没有缓存cacheFullPosterPath ==");
                        mode = MODE_REFRESH_DOWNLOAD_FACE_IMG;
                        faceDownloadImg = cacheFaceDownloadImg;
                        pulldoorView.updateFullPoster(null, INIT_FACE_IMG_DATA_FAIL);
                        cacheLockerImageView(CACHE_LOCKER_IMAGE_FROM_CREATE, cacheFullPosterPath);
                    }
                } else {
                    // No cached poster, so one is chosen from the stored download records by the
                    // index random9 returns for the list size, and mode becomes refresh.
                    Logger.LOG(TAG, ">>>>>>++++++faceDownloadImg ==null>>>>>>");
                    ArrayList<FaceDownloadImg> faceImgDownloadArrayListTemp = FaceImgListParamSharedPreference.getInstance().getFaceImgDownloadArrayList(context, starid);
                    if (faceImgDownloadArrayListTemp != null && faceImgDownloadArrayListTemp.size() > 0) {
                        Logger.LOG(TAG, ">>>>>>++++++faceImgDownloadArrayList !=null>>>>>>");
                        Logger.LOG(TAG, ">>>>>>++++++faceImgDownloadArrayList.size ==" + faceImgDownloadArrayListTemp.size());
                        mode = MODE_REFRESH_DOWNLOAD_FACE_IMG;
                        int imgRandomIndex = RandomNumUtil.random9(faceImgDownloadArrayListTemp.size());
                        Logger.LOG(TAG, ">>>>>>++++++imgRandomIndex ==" + imgRandomIndex);
                        faceDownloadImg = faceImgDownloadArrayListTemp.get(imgRandomIndex);
                        String fullPosterPath = faceDownloadImg.getFilePath();
                        
                        if (fullPosterPath != null && !fullPosterPath.equalsIgnoreCase("") && !fullPosterPath.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++fullPosterPath ==" + fullPosterPath);
                            if (imageManager.contains(fullPosterPath)) {
                                Logger.LOG(TAG, ">>>>>>++++++已缓存fullPosterPath>>>>>>");
                                pulldoorView.updateFullPoster(fullPosterPath, INIT_FACE_IMG_DATA_FAIL);
                                downloadPhotoImageView.setVisibility(View.VISIBLE);
                                if (IdolUtil.checkNet(context)) {
                                    Logger.LOG(TAG, ">>>>>>++++++network normal>>>>>>"); 
                                    if (NetworkUtil.isWifiActive(context)) {
                                        Logger.LOG(TAG, ">>>>>>++++++当前wifi网络>>>>>>");
                                        startInitFaceImgDataTask(starid, MODE_REFRESH_DOWNLOAD_FACE_IMG); 
                                    } else {
                                        Logger.LOG(TAG, ">>>>>>++++++当前非wifi网络>>>>>>");
                                        boolean updateDataEnableOnMobile = IdolswitchParamSharedPreference.getInstance().getLockscreenIdolUpdateDataOnMobileStatus(context);
                                        Logger.LOG(TAG, ">>>>>>++++++updateDataEnableOnMobile ==" + updateDataEnableOnMobile);
                                        if (updateDataEnableOnMobile == true) {
                                            IdolswitchParamSharedPreference.getInstance().setLockscreenIdolUpdateDataOnMobileStatus(context, false);
                                            startInitFaceImgDataTask(starid, MODE_REFRESH_DOWNLOAD_FACE_IMG);
                                        }
                                    } 
                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++network error>>>>>>"); 
                                }
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++没有缓存fullPosterPath ==");
                                pulldoorView.updateFullPoster(null, INIT_FACE_IMG_DATA_FAIL);
                                // Not decoded yet: the decode goes to a worker thread, and the
                                // FROM_CREATE handler branch shows it and starts the refresh.
                                cacheLockerImageView(CACHE_LOCKER_IMAGE_FROM_CREATE, fullPosterPath);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++fullPosterPath ==null>>>>>>");
                            pulldoorView.updateFullPoster(null, INIT_FACE_IMG_DATA_FAIL);
                        }         
                    } else {
                        // Nothing stored for the star: the placeholder is shown and an init
                        // request is attempted. On mobile data without the switch, or with no
                        // network, a random file from the star's folder is used instead.
                        Logger.LOG(TAG, ">>>>>>++++++faceImgDownloadArrayList ==null>>>>>>");
                        pulldoorView.updateFullPoster(null, INIT_FACE_IMG_DATA_FAIL);
                        if (IdolUtil.checkNet(context)) {
                            Logger.LOG(TAG, ">>>>>>++++++network normal>>>>>>"); 
                            if (NetworkUtil.isWifiActive(context)) {
                                Logger.LOG(TAG, ">>>>>>++++++当前wifi网络>>>>>>");
                                startInitFaceImgDataTask(starid, MODE_INIT_DOWNLOAD_FACE_IMG); 
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++当前非wifi网络>>>>>>");
                                boolean updateDataEnableOnMobile = IdolswitchParamSharedPreference.getInstance().getLockscreenIdolUpdateDataOnMobileStatus(context);
                                Logger.LOG(TAG, ">>>>>>++++++updateDataEnableOnMobile ==" + updateDataEnableOnMobile);
                                if (updateDataEnableOnMobile == true) {
                                    IdolswitchParamSharedPreference.getInstance().setLockscreenIdolUpdateDataOnMobileStatus(context, false);
                                    startInitFaceImgDataTask(starid, MODE_INIT_DOWNLOAD_FACE_IMG);
                                } else {
                                    startRandomLocalDownloadFaceImgTask(starid, MODE_INIT_DOWNLOAD_FACE_IMG);
                                }
                            } 
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++network error>>>>>>"); 
                            startRandomLocalDownloadFaceImgTask(starid, MODE_INIT_DOWNLOAD_FACE_IMG);
                        }
                    }
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++starid ==0>>>>>>");
                pulldoorView.updateFullPoster(null, INIT_FACE_IMG_DATA_FAIL);
            }
        }  
    }
    
  
    /**
     * Runs as the screen turns off (isScreenOn false). It stops battery updates and picks and
     * decodes a new poster, so a different image is ready when the lock screen is next shown. A
     * pause with the screen lit does nothing.
     */
    @Override
    public void onPause() {
        Logger.LOG(TAG, ">>>>>>++++++onPause>>>>>>");
        super.onPause();
        try {
            if (powerManager != null && powerManager.isScreenOn()) {
                Logger.LOG(TAG, ">>>>>>++++++屏幕点亮：未锁屏或正处于解锁状态>>>>>>");
            } else {
                Logger.LOG(TAG, ">>>>>>++++++屏幕没有点亮>>>>>>");
                if (batteryObserver != null) {
                    batteryObserver.unRegister();
                }
                if (starid != 0) {
                    Logger.LOG(TAG, ">>>>>>++++++starid !=0>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++starid ==" + starid);
                    // Prefers a stored download record. The flag is set before
                    // cacheLockerImageView, because the FROM_ONPAUSE handler branch ignores the
                    // result while it is false.
                    ArrayList<FaceDownloadImg> faceImgDownloadArrayListTemp = FaceImgListParamSharedPreference.getInstance().getFaceImgDownloadArrayList(context, starid);

                    if (faceImgDownloadArrayListTemp != null && faceImgDownloadArrayListTemp.size() > 0) {
                        Logger.LOG(TAG, ">>>>>>++++++faceImgDownloadArrayList !=null>>>>>>");
                        Logger.LOG(TAG, ">>>>>>++++++faceImgDownloadArrayList.size ==" + faceImgDownloadArrayListTemp.size());
                        cacheLockerImageFromOnpauseEnable = true;
                        int imgRandomIndex = RandomNumUtil.random9(faceImgDownloadArrayListTemp.size());
                        Logger.LOG(TAG, ">>>>>>++++++imgRandomIndex ==" + imgRandomIndex);
                        faceDownloadImg = faceImgDownloadArrayListTemp.get(imgRandomIndex);
                        String fullPosterPath = faceDownloadImg.getFilePath();
                        Logger.LOG(TAG, ">>>>>>++++++fullPosterPath ==" + fullPosterPath);
                        cacheLockerImageView(CACHE_LOCKER_IMAGE_FROM_ONPAUSE, fullPosterPath);
                    } else {
                        // With no stored records, any file in FULL_POSTER_PATH/starid is used. It
                        // is wrapped in a FaceDownloadImg with URL "-14001", so the download
                        // button stays hidden for it.
                        String starPath = IdolGlobalConfig.FULL_POSTER_PATH + "/"+ starid;
                        File fileTemp = new File(starPath);
                        if (fileTemp.isDirectory()) {
                            Logger.LOG(TAG, ">>>>>>++++++file.isDirectory>>>>>>");
                            ArrayList<String> localFilePathArrayList = new ArrayList<String>();
                            File[] files = fileTemp.listFiles();
                            if (files != null && files.length > 0) {
                                for (File file : files) {
                                    if (file != null) {
                                        String filePathTemp = file.getAbsolutePath();
                                        localFilePathArrayList.add(filePathTemp);
                                    }
                                }
                            }
                            if (localFilePathArrayList.size() > 0) {
                                Logger.LOG(TAG, ">>>>>>++++++localFilePathArrayList !=null>>>>>>");
                                Logger.LOG(TAG, ">>>>>>++++++localFilePathArrayList ==" + localFilePathArrayList);
                                cacheLockerImageFromOnpauseEnable = true;
                                int imgRandomIndexTemp = RandomNumUtil.random9(localFilePathArrayList.size());
                                String fullPosterPath = localFilePathArrayList.get(imgRandomIndexTemp);
                                Logger.LOG(TAG, ">>>>>>++++++fullPosterPath ==" + fullPosterPath);
                                faceDownloadImg = new FaceDownloadImg("-14001", fullPosterPath);
                                cacheLockerImageView(CACHE_LOCKER_IMAGE_FROM_ONPAUSE, fullPosterPath);
                            }
                        }
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++starid ==0>>>>>>");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onResume() {
        Logger.LOG(TAG, ">>>>>>++++++onResume>>>>>>");
        super.onResume();
        try {
            // The listener is attached to the observer held from onViewCreated before getInstance
            // is called again and register repeats. The else branch registers without attaching a
            // listener.
            if (batteryObserver != null) {
                batteryObserver.setOnBatteryChange(this);
                batteryObserver = BatteryObserver.getInstance(context);
                batteryObserver.register();
            } else {
                batteryObserver = BatteryObserver.getInstance(context);
                batteryObserver.register();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }  
    }
    
    @Override
    public void onDestroyView() {
        Logger.LOG(TAG, ">>>>>>++++++onDestroyView>>>>>>");
        super.onDestroyView();
    }
    
    /**
     * Prepares the poster for the next start on a background thread, then unregisters the
     * receiver. The thread clears the cached poster first, then stores a random stored record as
     * the new cached poster, but only if its bitmap is or becomes present in imageManager.
     */
    @Override
    public void onDestroy() {
        Logger.LOG(TAG, ">>>>>>++++++onDestroy>>>>>>");
        super.onDestroy();
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (IdolswitchParamSharedPreference.getInstance().getLockScreenIdolId(context) == 0) {
                        Logger.LOG(TAG, ">>>>>>++++++没有选择锁屏明星数据>>>>>>");
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++已选择锁屏明星数据>>>>>>");
                        starid = IdolswitchParamSharedPreference.getInstance().getLockScreenIdolId(context);
                        // Clearing first means that if no record exists or decoding fails,
                        // onViewCreated finds no cached poster and falls back to the stored
                        // download list.
                        FaceImgListParamSharedPreference.getInstance().setcacheFaceImg(context, starid, null);
                        if (starid != 0) {
                            Logger.LOG(TAG, ">>>>>>++++++starid !=0>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++starid ==" + starid);
                            ArrayList<FaceDownloadImg> faceImgDownloadArrayListTemp = FaceImgListParamSharedPreference.getInstance().getFaceImgDownloadArrayList(context, starid);
                            if (faceImgDownloadArrayListTemp != null && faceImgDownloadArrayListTemp.size() > 0) {
                                Logger.LOG(TAG, ">>>>>>++++++faceImgDownloadArrayList !=null>>>>>>");
                                Logger.LOG(TAG, ">>>>>>++++++faceImgDownloadArrayList.size ==" + faceImgDownloadArrayListTemp.size());
                                mode = MODE_REFRESH_DOWNLOAD_FACE_IMG;
                                int imgRandomIndex = RandomNumUtil.random9(faceImgDownloadArrayListTemp.size());
                                Logger.LOG(TAG, ">>>>>>++++++imgRandomIndex ==" + imgRandomIndex);
                                faceDownloadImg = faceImgDownloadArrayListTemp.get(imgRandomIndex);
                                
                                String fullPosterPath = faceDownloadImg.getFilePath();
                                if (fullPosterPath != null && !fullPosterPath.equalsIgnoreCase("") && !fullPosterPath.equalsIgnoreCase("null")) {
                                    Logger.LOG(TAG, ">>>>>>++++++fullPosterPath ==" + fullPosterPath);
                                    if (imageManager.contains(fullPosterPath)) {
                                        Logger.LOG(TAG, ">>>>>>++++++已缓存fullPosterPath>>>>>>");
                                        FaceImgListParamSharedPreference.getInstance().setcacheFaceImg(context, starid, faceDownloadImg);
                                    } else {
                                        Logger.LOG(TAG, ">>>>>>++++++没有缓存fullPosterPath ==");
                                        // Decoded here with the same getThumbnail arguments as
                                        // cacheLockerImageView, so the next onViewCreated can find
                                        // the path in imageManager and show it without waiting.
                                        Bitmap bitmap = ThumbnailUtil.getInstance().getThumbnail(fullPosterPath, -1, (1280 * 720));
                                        if (bitmap != null) {
                                            Logger.LOG(TAG, ">>>>>>++++++bitmap !=null>>>>>>");
                                            imageManager.put(fullPosterPath, bitmap);
                                            FaceImgListParamSharedPreference.getInstance().setcacheFaceImg(context, starid, faceDownloadImg);
                                        } else {
                                            Logger.LOG(TAG, ">>>>>>++++++bitmap ==null>>>>>>");
                                        }
                                    } 
                                }
                            }
                        }
                    }
              }
           }).start();
           if (idolscreenLockerReceiver != null) {
              context.unregisterReceiver(idolscreenLockerReceiver);
           }
       } catch (Exception e) {
           e.printStackTrace();
       }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.LOG(TAG, ">>>>>>++++++onActivityResult>>>>>>");
    }
    
    
    /**
     * Deletes the whole star folder on a worker thread, then posts REINIT_FACE_IMG_DATA so the
     * handler clears stored records and requests the list again. The message is posted whether or
     * not the folder existed.
     */
    public void removePhotoFolder(final int starid) {
        Logger.LOG(TAG, ">>>>++++++removePhotoFolder>>>>>>>>>>>>>");
        new Thread(new Runnable() {
            @Override
            public void run() {
                String lockerPath = IdolGlobalConfig.FULL_POSTER_PATH + "/" + starid;
                File lockerFolder = new File(lockerPath);
                if (lockerFolder.exists()) {
                    FileUtil.recursionDeleteFile(lockerFolder);
                }
                handler.sendEmptyMessage(REINIT_FACE_IMG_DATA);
            }
        }).start();
    }
    
    /**
     * Decodes fullPosterPath into imageManager off the calling thread unless it is already cached.
     * It then always posts CACHE_LOCKER_IMAGE_DONE with the from tag and path, even when decoding
     * gave null, so the handler decides what to show.
     */
    public void cacheLockerImageView(final int from, final String fullPosterPath) {
        Logger.LOG(TAG, ">>>>++++++cacheLockerImageView>>>>>>>>>>>>>");
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (imageManager.contains(fullPosterPath)) {
                    Logger.LOG(TAG, ">>>>++++++缓存中存在fullPosterPath封面图>>>>>>");
                } else {
                    Logger.LOG(TAG, ">>>>++++++缓存中没有存在fullPosterPath封面图>>>>>>");
                    Bitmap bitmap = ThumbnailUtil.getInstance().getThumbnail(fullPosterPath, -1, (1280 * 720));
                    if (bitmap != null) {
                        Logger.LOG(TAG, ">>>>>>++++++bitmap !=null>>>>>>");
                        imageManager.put(fullPosterPath, bitmap);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++bitmap ==null>>>>>>");
                    }
                }
                Message message = Message.obtain();
                message.what = CACHE_LOCKER_IMAGE_DONE;
                Bundle bundle = new Bundle();
                bundle.putInt("from", from);
                bundle.putString("fullPosterPath", fullPosterPath);
                message.setData(bundle);
                handler.sendMessage(message);
            }
        }).start();
    }
    
    /**
     * Runs on a new thread: it deletes each listed local file that exists as a regular file, then
     * makes faceImgArrayList the download queue, clears the round's records and requests the head.
     * Downloader callbacks post to handler, so the rest of the round continues through
     * doHandlerStuff.
     */
    public void updateLockerDataTask(final int starid, final ArrayList<FaceDownloadImg> faceDownloadImgNeedDeleteArrayList, final ArrayList<FaceImg> faceImgArrayList) {
        Logger.LOG(TAG, ">>>>>>++++++updateLockerDataTask>>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++starid ==" + starid);
        Logger.LOG(TAG, ">>>>>>++++++faceDownloadImgNeedDeleteArrayList ==" + faceDownloadImgNeedDeleteArrayList);
        Logger.LOG(TAG, ">>>>>>++++++faceImgArrayList ==" + faceImgArrayList);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (faceDownloadImgNeedDeleteArrayList != null && faceDownloadImgNeedDeleteArrayList.size() > 0) {
                    Logger.LOG(TAG, ">>>>>>++++++faceDownloadImgNeedDeleteArrayList !=null>>>>>>");
                    for (int i = 0; i < faceDownloadImgNeedDeleteArrayList.size(); i++) {
                        FaceDownloadImg faceDownloadImg = faceDownloadImgNeedDeleteArrayList.get(i);
                        String filePath = faceDownloadImg.getFilePath();
                        Logger.LOG(TAG, ">>>>>>++++++need Delete filePath ==" + filePath);
                        if (filePath != null && !filePath.equalsIgnoreCase("") && !filePath.equalsIgnoreCase("null")) {
                            File fileTemp = new File(filePath);
                            // Only regular files are deleted; paths that are missing or point at a
                            // directory are skipped.
                            if (fileTemp.isFile()) {
                                fileTemp.delete();
                                Logger.LOG(TAG, ">>>>>>++++++Delete file done ==" + filePath);
                            }
                        }
                    }
                }

                if (faceImgArrayList != null && faceImgArrayList.size() > 0) {
                    Logger.LOG(TAG, ">>>>>>+++++faceImgArrayList !=null>>>>>");
                    faceImgUrlArrayList = faceImgArrayList;
                    if (faceImgDownloadArrayList != null && faceImgDownloadArrayList.size() > 0) {
                        faceImgDownloadArrayList.clear();
                    }
                    FaceImg faceImg = faceImgUrlArrayList.get(0);
                    if (faceImg != null) {
                        Logger.LOG(TAG, ">>>>>>+++++faceImg !=null>>>>>");
                        startDownloadFaceImgTask(starid, faceImg.getMd5(), faceImg.getImg_url());
                    } else {
                        Logger.LOG(TAG, ">>>>>>+++++faceImg ==null>>>>>");
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>+++++faceImgArrayList ==null>>>>>");
                }
            }
        }).start();
    }

    
    /**
     * Gatekeeper for the list request. An empty stored request time sends it at once, a time older
     * than 24 hours sends it again, and a recent time falls back to local files in init modes.
     * Star 0 does nothing.
     */
    public void startInitFaceImgDataTask(int starid, int mode) {
        Logger.LOG(TAG, ">>>>++++++startInitFaceImgDataTask>>>>>>>>>>>>>");
        if (starid != 0) {
            Logger.LOG(TAG, ">>>>>>++++++starid !=0>>>>>>");
            String initsetLockersysTime = SetLockerDataParamSharedPreference.getInstance().getSystemTime(context, starid);
            // An empty stored time, as written by REINIT_FACE_IMG_DATA, counts as never requested.
            if (initsetLockersysTime != null && initsetLockersysTime.equalsIgnoreCase("")) {
                Logger.LOG(TAG, ">>>>>>>++++++initsetLockersysTime == null>>>>>>");
                InitFaceImgDataTask starListTask = new InitFaceImgDataTask(starid, mode);
                starListTask.start();
            } else if (initsetLockersysTime != null && !initsetLockersysTime.equalsIgnoreCase("") && !initsetLockersysTime.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>>++++++initsetLockersysTime != null>>>>>>");
                long currentTime = System.currentTimeMillis();
                // The stored value is the text of System.currentTimeMillis written by
                // InitFaceImgDataTask; a value that is not a decimal long would throw
                // NumberFormatException out of this method.
                long initsetLockersysTimeLon = Long.parseLong(initsetLockersysTime);
                Logger.LOG(TAG, ">>>>>>>++++++InitFaceImgDataTask currentTime ==" + currentTime);
                Logger.LOG(TAG, ">>>>>>>++++++InitFaceImgDataTask initsetLockersysTimeLon ==" + initsetLockersysTimeLon);
                Logger.LOG(TAG, ">>>>>>>++++++startInitSetUserActivityDataTask Math.abs(currentTime - initsetLockersysTimeLon) ==" + Math.abs(currentTime - initsetLockersysTimeLon));
                // 24 hours in milliseconds
                if (Math.abs(currentTime - initsetLockersysTimeLon) < 86400000L) {
                    Logger.LOG(TAG, ">>>>>>>++++++InitFaceImgDataTask请求间隔在二十四小时内>>>>>>");
                    // Within the window, the init modes still need something on screen, so a
                    // random file from the star's folder is used. The refresh modes already show a
                    // poster and do nothing.
                    if (mode == MODE_INIT_DOWNLOAD_FACE_IMG) {
                        Logger.LOG(TAG, ">>>>>>++++++mode_init_download_face_img>>>>>>");
                        startRandomLocalDownloadFaceImgTask(starid, MODE_INIT_DOWNLOAD_FACE_IMG);
                    } else if (mode == MODE_CHANGE_DOWNLOAD_FACE_IMG_INIT) {
                        Logger.LOG(TAG, ">>>>>>++++++mode_change_download_face_img_init>>>>>>");
                        startRandomLocalDownloadFaceImgTask(starid, MODE_CHANGE_DOWNLOAD_FACE_IMG_INIT);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++mode refresh>>>>>>");
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>>++++++InitFaceImgDataTask请求间隔超过二十四小时>>>>>>");
                    InitFaceImgDataTask starListTask = new InitFaceImgDataTask(starid, mode);
                    starListTask.start();
                }
            } else {
                // A null stored time or the text "null" starts nothing.
                Logger.LOG(TAG, ">>>>>>>++++++initsetLockersysTime error>>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>++++++starid ==0>>>>>>");
        }
    }
    
    /**
     * Reacts to a star change. It stores the new starid, shows a random stored poster with a
     * change-refresh check, or starts a change-init request. Star id 0 or a missing bundle clears
     * the selection and hides the poster when preferences also show no star.
     */
    class IdolscreenLockerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("update_lock_screen_idol_data")) {
                Logger.LOG(TAG, ">>>>>>++++++update_lock_screen_idol_data>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
                    int starid = bundleExtra.getInt("starid");
                    if (starid != 0) {
                        Logger.LOG(TAG, ">>>>>>++++++starid !=0>>>>>>");
                        // The outer field is updated because onPause, onDestroy and the handler
                        // read starid from it, not from the broadcast.
                        ScreenLockerFragment.this.starid = starid;
                        ArrayList<FaceDownloadImg> faceImgDownloadArrayListTemp = FaceImgListParamSharedPreference.getInstance().getFaceImgDownloadArrayList(context, starid);
                        if (faceImgDownloadArrayListTemp != null && faceImgDownloadArrayListTemp.size() > 0) {
                            Logger.LOG(TAG, ">>>>>>++++++faceImgDownloadArrayList !=null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++faceImgDownloadArrayList.size ==" + faceImgDownloadArrayListTemp.size());
                            mode = MODE_CHANGE_DOWNLOAD_FACE_IMG_REFRESH;
                            int imgRandomIndex = RandomNumUtil.random9(faceImgDownloadArrayListTemp.size());
                            Logger.LOG(TAG, ">>>>>>++++++imgRandomIndex ==" + imgRandomIndex);
                            faceDownloadImg = faceImgDownloadArrayListTemp.get(imgRandomIndex);
                            
                            String fullPosterPath = faceDownloadImg.getFilePath();
                            if (fullPosterPath != null && !fullPosterPath.equalsIgnoreCase("") && !fullPosterPath.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++fullPosterPath ==" + fullPosterPath);
                                if (imageManager.contains(fullPosterPath)) {
                                    Logger.LOG(TAG, ">>>>>>++++++已缓存fullPosterPath>>>>>>");
                                    pulldoorView.updateFullPoster(fullPosterPath, INIT_FACE_IMG_DATA_FAIL);
                                    downloadPhotoImageView.setVisibility(View.VISIBLE);
                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++没有缓存fullPosterPath ==");
                                    // Unlike the other display paths, this decode runs directly in
                                    // onReceive rather than through cacheLockerImageView, and the
                                    // poster is shown only if a bitmap was produced.
                                    Bitmap bitmap = ThumbnailUtil.getInstance().getThumbnail(fullPosterPath, -1, (1280 * 720));
                                    if (bitmap != null) {
                                        Logger.LOG(TAG, ">>>>>>++++++bitmap !=null>>>>>>");
                                        imageManager.put(fullPosterPath, bitmap);
                                        pulldoorView.updateFullPoster(fullPosterPath, INIT_FACE_IMG_DATA_FAIL);
                                        downloadPhotoImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        Logger.LOG(TAG, ">>>>>>++++++bitmap ==null>>>>>>");
                                    }
                                }
                                // The refresh check follows the same wifi, one-shot mobile and
                                // offline rules as onViewCreated, in change-refresh mode.
                                if (IdolUtil.checkNet(context)) {
                                    Logger.LOG(TAG, ">>>>>>++++++network normal>>>>>>"); 
                                    if (NetworkUtil.isWifiActive(ScreenLockerFragment.this.context)) {
                                        Logger.LOG(TAG, ">>>>>>++++++当前wifi网络>>>>>>");
                                        startInitFaceImgDataTask(starid, MODE_CHANGE_DOWNLOAD_FACE_IMG_REFRESH); 
                                    } else {
                                        Logger.LOG(TAG, ">>>>>>++++++当前非wifi网络>>>>>>");
                                        boolean updateDataEnableOnMobile = IdolswitchParamSharedPreference.getInstance().getLockscreenIdolUpdateDataOnMobileStatus(context);
                                        Logger.LOG(TAG, ">>>>>>++++++updateDataEnableOnMobile ==" + updateDataEnableOnMobile);
                                        if (updateDataEnableOnMobile == true) {
                                            IdolswitchParamSharedPreference.getInstance().setLockscreenIdolUpdateDataOnMobileStatus(context, false);
                                            startInitFaceImgDataTask(starid, MODE_CHANGE_DOWNLOAD_FACE_IMG_REFRESH);
                                        }
                                    } 
                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++network error>>>>>>"); 
                                }
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++fullPosterPath ==null>>>>>>");
                                pulldoorView.updateFullPoster(null, INIT_FACE_IMG_DATA_FAIL);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++faceImgDownloadArrayList ==null>>>>>>");
                            // No stored records for the new star, so the first downloaded image
                            // will be shown once the change-init request succeeds.
                            mode = MODE_CHANGE_DOWNLOAD_FACE_IMG_INIT;
                            // The poster is cleared only when preferences also report no selected
                            // star; otherwise the previous poster stays until a new one arrives.
                            if (IdolswitchParamSharedPreference.getInstance().getLockScreenIdolId(context) == 0) {
                                Logger.LOG(TAG, ">>>>>>++++++没有选择锁屏明星数据>>>>>>");
                                pulldoorView.updateFullPoster(null, INIT_FACE_IMG_DATA_FAIL);
                                downloadPhotoImageView.setVisibility(View.INVISIBLE);
                            }
                            if (IdolUtil.checkNet(context)) {
                                Logger.LOG(TAG, ">>>>>>++++++network normal>>>>>>"); 
                                if (NetworkUtil.isWifiActive(ScreenLockerFragment.this.context)) {
                                    Logger.LOG(TAG, ">>>>>>++++++当前wifi网络>>>>>>");
                                    startInitFaceImgDataTask(starid, MODE_CHANGE_DOWNLOAD_FACE_IMG_INIT); 
                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++当前非wifi网络>>>>>>");
                                    boolean updateDataEnableOnMobile = IdolswitchParamSharedPreference.getInstance().getLockscreenIdolUpdateDataOnMobileStatus(context);
                                    Logger.LOG(TAG, ">>>>>>++++++updateDataEnableOnMobile ==" + updateDataEnableOnMobile);
                                    if (updateDataEnableOnMobile == true) {
                                        IdolswitchParamSharedPreference.getInstance().setLockscreenIdolUpdateDataOnMobileStatus(context, false);
                                        startInitFaceImgDataTask(starid, MODE_CHANGE_DOWNLOAD_FACE_IMG_INIT);
                                    }
                                } 
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++network error>>>>>>"); 
                            }
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++starid ==0>>>>>>");
                        ScreenLockerFragment.this.starid = 0;
                        if (IdolswitchParamSharedPreference.getInstance().getLockScreenIdolId(context) == 0) {
                            Logger.LOG(TAG, ">>>>>>++++++没有选择锁屏明星数据>>>>>>");
                            pulldoorView.updateFullPoster(null, INIT_FACE_IMG_DATA_FAIL);
                            downloadPhotoImageView.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
                    ScreenLockerFragment.this.starid = 0;
                    if (IdolswitchParamSharedPreference.getInstance().getLockScreenIdolId(context) == 0) {
                        Logger.LOG(TAG, ">>>>>>++++++没有选择锁屏明星数据>>>>>>");
                        pulldoorView.updateFullPoster(null, INIT_FACE_IMG_DATA_FAIL);
                        downloadPhotoImageView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        
        }
        
    }
    
    /**
     * Thread that sends the image-list request for one star. Its own starid and mode, fixed at
     * construction, decide which messages it posts, independent of later changes to the fragment's
     * fields.
     */
    class InitFaceImgDataTask extends Thread {
        private int starid;
        private int mode;
        
        public int getStarid() {
            return starid;
        }


        public void setStarid(int starid) {
            this.starid = starid;
        }


        public int getMode() {
            return mode;
        }


        public void setMode(int mode) {
            this.mode = mode;
        }


        public InitFaceImgDataTask(int starid, int mode) {
            this.starid = starid;
            this.mode = mode;
        }
        
        @Override
        public void run() {
            super.run();       
            // The channel id, IMEI and MAC address are read on this thread and passed with starid
            // to the request builder.
            String channelid = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String macAddress = IdolUtil.getMac(context.getApplicationContext());
            StarFaceImgListRequest starFaceImgListRequest = new StarFaceImgListRequest.Builder(channelid, imei, macAddress, starid).create();
            restHttpUtil.request(starFaceImgListRequest, new ResponseListener<StarFaceImgListResponse>() {

                @Override
                public void onComplete(StarFaceImgListResponse response) {
                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>=======StarFaceImgListResponse != null>>>>>>");
                        int allcount = response.allcount;
                        FaceImg[] faceImgList = response.list;
                        Logger.LOG(TAG, ">>>>>=======allcount ==" + allcount);
                        Logger.LOG(TAG, ">>>>>=======faceImgList ==" + faceImgList);
                        // A non-empty list is saved together with the current time before the
                        // handler is notified. That saved time starts the 24-hour window checked
                        // by startInitFaceImgDataTask. All four modes post the same
                        // INIT_FACE_IMG_DATA_DONE message.
                        if (faceImgList != null && faceImgList.length > 0) {
                            ArrayList<FaceImg> faceImgArrayList = new ArrayList<FaceImg>();
                            for (int i = 0; i < faceImgList.length; i++) {
                                FaceImg faceImg = faceImgList[i];
                                faceImgArrayList.add(faceImg);
                            }
                            FaceImgListParamSharedPreference.getInstance().setFaceImgArrayList(context, faceImgArrayList, starid);
                            SetLockerDataParamSharedPreference.getInstance().setSystemTime(context, starid, "" + System.currentTimeMillis());
                            if (mode == MODE_INIT_DOWNLOAD_FACE_IMG) {
                                Logger.LOG(TAG, ">>>>>=======mode_init_download_face_img>>>>>");
                                Message message = Message.obtain();
                                message.what = INIT_FACE_IMG_DATA_DONE;
                                Bundle bundle = new Bundle();
                                bundle.putInt("starid", starid);
                                bundle.putParcelableArrayList("faceImgArrayList", faceImgArrayList);
                                message.setData(bundle);
                                handler.sendMessage(message);
                            } else if (mode == MODE_REFRESH_DOWNLOAD_FACE_IMG) {
                                Logger.LOG(TAG, ">>>>>=======mode_refresh_download_face_img>>>>>");
                                Message message = Message.obtain();
                                message.what = INIT_FACE_IMG_DATA_DONE;
                                Bundle bundle = new Bundle();
                                bundle.putInt("starid", starid);
                                bundle.putParcelableArrayList("faceImgArrayList", faceImgArrayList);
                                message.setData(bundle);
                                handler.sendMessage(message);
                            } else if (mode == MODE_CHANGE_DOWNLOAD_FACE_IMG_INIT) {
                                Logger.LOG(TAG, ">>>>>=======mode_change_download_face_img_init>>>>>");
                                Message message = Message.obtain();
                                message.what = INIT_FACE_IMG_DATA_DONE;
                                Bundle bundle = new Bundle();
                                bundle.putInt("starid", starid);
                                bundle.putParcelableArrayList("faceImgArrayList", faceImgArrayList);
                                message.setData(bundle);
                                handler.sendMessage(message);
                            } else if (mode == MODE_CHANGE_DOWNLOAD_FACE_IMG_REFRESH) {
                                Logger.LOG(TAG, ">>>>>=======mode_change_download_face_img_refresh>>>>>");
                                Message message = Message.obtain();
                                message.what = INIT_FACE_IMG_DATA_DONE;
                                Bundle bundle = new Bundle();
                                bundle.putInt("starid", starid);
                                bundle.putParcelableArrayList("faceImgArrayList", faceImgArrayList);
                                message.setData(bundle);
                                handler.sendMessage(message);
                            } else {
                                Logger.LOG(TAG, ">>>>>=======mode error>>>>>");
                            }
                        } else {
                            if (mode == MODE_INIT_DOWNLOAD_FACE_IMG) {
                                Logger.LOG(TAG, ">>>>>=======mode_init_download_face_img>>>>>");
                                handler.sendEmptyMessage(INIT_FACE_IMG_DATA_FAIL);
                            } else if (mode == MODE_REFRESH_DOWNLOAD_FACE_IMG) {
                                Logger.LOG(TAG, ">>>>>=======mode_refresh_download_face_img>>>>>");
                            } else if (mode == MODE_CHANGE_DOWNLOAD_FACE_IMG_INIT) {
                                Logger.LOG(TAG, ">>>>>=======mode_change_download_face_img_init>>>>>");
                                handler.sendEmptyMessage(INIT_FACE_IMG_DATA_FAIL);
                            } else if (mode == MODE_CHANGE_DOWNLOAD_FACE_IMG_REFRESH) {
                                Logger.LOG(TAG, ">>>>>=======mode_change_download_face_img_refresh>>>>>");
                            } else {
                                Logger.LOG(TAG, ">>>>>=======mode error>>>>>");
                            }
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>======StarFaceImgListResponse == null>>>>>");
                        if (mode == MODE_INIT_DOWNLOAD_FACE_IMG) {
                            Logger.LOG(TAG, ">>>>>=======mode_init_download_face_img>>>>>");
                            handler.sendEmptyMessage(INIT_FACE_IMG_DATA_FAIL);
                        } else if (mode == MODE_REFRESH_DOWNLOAD_FACE_IMG) {
                            Logger.LOG(TAG, ">>>>>=======mode_refresh_download_face_img>>>>>");
                        } else if (mode == MODE_CHANGE_DOWNLOAD_FACE_IMG_INIT) {
                            Logger.LOG(TAG, ">>>>>=======mode_change_download_face_img_init>>>>>");
                            handler.sendEmptyMessage(INIT_FACE_IMG_DATA_FAIL);
                        } else if (mode == MODE_CHANGE_DOWNLOAD_FACE_IMG_REFRESH) {
                            Logger.LOG(TAG, ">>>>>=======mode_change_download_face_img_refresh>>>>>");
                        } else {
                            Logger.LOG(TAG, ">>>>>=======mode error>>>>>");
                        }
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, ">>>>======RestException error ==" + e.toString());
                    if (mode == MODE_INIT_DOWNLOAD_FACE_IMG) {
                        Logger.LOG(TAG, ">>>>>=======mode_init_download_face_img>>>>>");
                        handler.sendEmptyMessage(INIT_FACE_IMG_DATA_FAIL);
                    } else if (mode == MODE_REFRESH_DOWNLOAD_FACE_IMG) {
                        Logger.LOG(TAG, ">>>>>=======mode_refresh_download_face_img>>>>>");
                    } else if (mode == MODE_CHANGE_DOWNLOAD_FACE_IMG_INIT) {
                        Logger.LOG(TAG, ">>>>>=======mode_change_download_face_img_init>>>>>");
                        handler.sendEmptyMessage(INIT_FACE_IMG_DATA_FAIL);
                    } else if (mode == MODE_CHANGE_DOWNLOAD_FACE_IMG_REFRESH) {
                        Logger.LOG(TAG, ">>>>>=======mode_change_download_face_img_refresh>>>>>");
                    } else {
                        Logger.LOG(TAG, ">>>>>=======mode error>>>>>");
                    }
                }

            });
        }
            
    }
    

    /**
     * Converts the level to a whole percent with integer division. For example, level 45 and scale
     * 50 give 4500/50 = 90, and level 1 with scale 3 gives 33. scale must be non-zero.
     */
    @Override
    public void onChange(int status, int level, int scale) {
        int power = (level * 100) / scale;
        batteryView.setPower(power);
        batteryTextView.setText(power + "%");
        if (isBatteryCharging(status) == true) {
            batteryOnchargeImageView.setVisibility(View.VISIBLE);
        } else {
            batteryOnchargeImageView.setVisibility(View.INVISIBLE);
        }
    }
    
    /**
     * Fallback when no new data can be fetched. It picks a file from FULL_POSTER_PATH/starid by
     * the random9 index, marks it with the "-14001" URL and decodes it for display. With no usable
     * file, it sends a list request only on wifi, ignoring the mobile switch.
     */
    public void startRandomLocalDownloadFaceImgTask(int starid, int mode) {
        Logger.LOG(TAG, ">>>>>>++++++startRandomLocalDownloadFaceImgTask starid ==" + starid);
        Logger.LOG(TAG, ">>>>>>++++++startRandomLocalDownloadFaceImgTask mode ==" + mode);
        String starPath = IdolGlobalConfig.FULL_POSTER_PATH + "/"+ starid;
        File file = new File(starPath);
        if (file.isDirectory()) {
            Logger.LOG(TAG, ">>>>>>++++++file.isDirectory>>>>>>");
            ArrayList<String> localFilePathArrayList = new ArrayList<String>();
            // Every non-null entry the folder lists is a candidate, with no check on file type.
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File file2 : files) {
                    if (file2 != null) {
                        String filePathTemp = file2.getAbsolutePath();
                        localFilePathArrayList.add(filePathTemp);
                    }
                }
            }
            if (localFilePathArrayList.size() > 0) {
                Logger.LOG(TAG, ">>>>>>++++++localFilePathArrayList !=null>>>>>>");
                Logger.LOG(TAG, ">>>>>>++++++localFilePathArrayList ==" + localFilePathArrayList);
                int imgRandomIndex = RandomNumUtil.random9(localFilePathArrayList.size());
                String fullPosterPath = localFilePathArrayList.get(imgRandomIndex);
                Logger.LOG(TAG, ">>>>>>++++++fullPosterPath ==" + fullPosterPath);
                faceDownloadImg = new FaceDownloadImg("-14001", fullPosterPath);
                cacheLockerImageView(CACHE_LOCKER_IMAGE_FROM_DATA_DOWNLOAD, fullPosterPath);
            } else {
                if (NetworkUtil.isWifiActive(context)) {
                    Logger.LOG(TAG, ">>>>>>++++++当前wifi网络，执行请求>>>>>>");
                    InitFaceImgDataTask starListTask = new InitFaceImgDataTask(starid, mode);
                    starListTask.start();
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++当前非wifi网络，不执行请求>>>>>>");
                }
            }
            
        } else {
            Logger.LOG(TAG, ">>>>>>++++++file not Directory>>>>>>");
            Logger.LOG(TAG, ">>>>>>++++++本地没有封面图，强制执行一遍请求>>>>>>");
            if (NetworkUtil.isWifiActive(context)) {
                Logger.LOG(TAG, ">>>>>>++++++当前wifi网络，执行请求>>>>>>");
                InitFaceImgDataTask starListTask = new InitFaceImgDataTask(starid, mode);
                starListTask.start();
            } else {
                Logger.LOG(TAG, ">>>>>>++++++当前非wifi网络，不执行请求>>>>>>");
            }
        }
    }
    
    /**
     * Makes sure the star's folder exists and hands one image to the shared
     * FullPosterLockerDownloadTask. Each of its callbacks turns into a Message on handler,
     * carrying the captured starid so the handler continues the round for that star.
     */
    public void startDownloadFaceImgTask(final int starid, String md5, String url) {
        String fullPosterPath = IdolGlobalConfig.FULL_POSTER_PATH + "/"+ starid;
        File file = new File(fullPosterPath);
        if(!file.exists()){
            file.mkdirs();
        }
        
        FullPosterLockerDownloadTask fullPosterLockerDownloadTask = FullPosterLockerDownloadTask.getInstance(context);
        fullPosterLockerDownloadTask.downloadFullPoster(file, md5, url, new FullPosterLockerDownloadTask.ProgressListener() {
            @Override
            public void startdownload(String downloadURL) {
                Logger.LOG(TAG, ">>>>++++++fullDownloaderTask startdownload>>>>");
                Message message = Message.obtain();
                message.what = DOWNLOAD_FACE_IMG_SINGLE_BEGIN;
                Bundle bundle = new Bundle();
                bundle.putInt("starid", starid);
                bundle.putString("url", downloadURL);
                message.setData(bundle);
                handler.sendMessage(message);
            }
            
            @Override
            public void failed(String downloadURL, int failcode) {
                Logger.LOG(TAG, ">>>>++++++fullDownloaderTask failcode ==" + failcode);
                Message message = Message.obtain();
                message.what = DOWNLOAD_FACE_IMG_SINGLE_FAIL;
                Bundle bundle = new Bundle();
                bundle.putInt("starid", starid);
                bundle.putString("url", downloadURL);
                message.setData(bundle);
                handler.sendMessage(message);
            }
            
            @Override
            public void completed(String downloadURL, String path, int completedcode) {
                Logger.LOG(TAG, ">>>>++++++fullDownloaderTask completedcode ==" + completedcode);
                Message message = Message.obtain();
                message.what = DOWNLOAD_FACE_IMG_SINGLE_DONE;
                Bundle bundle = new Bundle();
                bundle.putInt("starid", starid);
                bundle.putString("url", downloadURL);
                bundle.putString("filePath", path);
                message.setData(bundle);
                handler.sendMessage(message);
            }
            
        });
    }
    
    
    /**
     * Charging and full both count as charging, so the charge icon stays visible on a full
     * battery. Every other status, including unknown, returns false.
     */
    public static boolean isBatteryCharging(int status) {
        switch (status) {
        case BatteryManager.BATTERY_STATUS_CHARGING:
        case BatteryManager.BATTERY_STATUS_FULL:
            return true;
        case BatteryManager.BATTERY_STATUS_DISCHARGING:
        case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
        case BatteryManager.BATTERY_STATUS_UNKNOWN:
        default:
            return false;
        }
    }

    /**
     * Handler subclass built on WeakReferenceHandler; handleMessage receives the fragment it was
     * built with and passes each message to doHandlerStuff.
     */
    private static class myHandler extends WeakReferenceHandler<ScreenLockerFragment> {
        
        public myHandler(ScreenLockerFragment reference) {
            super(reference);
        }

        @Override
        public void handleMessage(ScreenLockerFragment reference, Message msg) {
            reference.doHandlerStuff(msg);            
        }
        
    }
    
    /**
     * The single handler that every worker thread, downloader callback and removePhotoFolder posts
     * to. It is created when the fragment object is constructed.
     */
    myHandler handler = new myHandler(this);
    
    
}
