/*
 * A popup lets the user start a new recording, pick a local video, or go live. The local and live
 * choices first check login and phone binding. Going live fetches the user's list of pending live
 * trailers on a background thread and stores it in preferences. It then posts a delayed message
 * that the handler turns into opening the trailer-list screen on success, or the new-live screen
 * when the list is empty or the fetch fails. show() resets the views to the menu state, and
 * dismiss() hides the owning activity's transparent background.
 */
package com.ixrivex.android.activity.main.userlive;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.userlive.publish.MainFoundVideoLiveNew;
import com.ixrivex.android.activity.main.userlive.publish.MainFoundVideoLiveNewTrailerList;
import com.ixrivex.android.apis.HomePageMainFeedVideoLiveUserListRequest;
import com.ixrivex.android.apis.HomePageMainFeedVideoLiveUserListResponse;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserVideoLiveTrailerListParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class UserLiveNewActivityDialogNew extends AlertDialog {

    private static final String TAG = "UserLiveNewActivityDialogNew";

    /**
     * Needed for startActivityForResult in chooseVideo and for restoring the background on
     * dismiss. Only the three-argument constructor and setActivity assign it.
     */
    private UserLiveNewActivity activity;

    /**
     * Used to read preferences, start activities and build the request. The two shorter
     * constructors leave it null.
     */
    private Context context;

    /**
     * The spinning refresh icon. It is visible, together with the tip below, only while the live
     * list is loading.
     */
    private ImageView refreshImageView;

    private LinearLayout needIdolLiveTipLinearLayout;

    /**
     * The panel of option buttons. It is hidden during loading and shown again by show().
     */
    private RelativeLayout idolVideoRelativeLayout;

    /**
     * Sent as the paging arguments of the request. Nothing here changes page or count, so each
     * fetch asks for page 1 with up to 10 items.
     */
    private int page=1;
    private int count=10;
    /**
     * Copied from the response and written to preferences, even when the list comes back empty.
     */
    private String sysTime;
    private int allcount;
    private ArrayList<IdolLive> idolLiveArrayList = new ArrayList<IdolLive>();
    /**
     * A reused buffer for the fetched items. It is cleared at the start of each successful
     * response, so a second fetch does not append to the first.
     */
    private ArrayList<IdolLive> idolLiveArrayListTemp = new ArrayList<IdolLive>();

    /**
     * Message codes passed from the fetch callback to the handler. Both are sent with a 1000 ms
     * delay.
     */
    private static final int INIT_VIDEO_DATA_DONE = 10081;
    private static final int INIT_VIDEO_DATA_FAIL = 10084;


    public UserLiveNewActivity getActivity() {
        return activity;
    }

    public void setActivity(UserLiveNewActivity activity) {
        this.activity = activity;
    }

    public UserLiveNewActivityDialogNew(Context context) {
        super(context);
    }

    public UserLiveNewActivityDialogNew(Context context, boolean cancelable,
                                        DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    // 定义自己的style，在style里设置边框显示等操
    public UserLiveNewActivityDialogNew(Context context, UserLiveNewActivity activity, int defStyle) {
        super(context, defStyle);
        this.context = context;
        this.activity = activity;
    }

    /**
     * Passes each posted message to doHandlerStuff on this dialog. It is a static nested class, so
     * it holds no implicit reference to the dialog.
     */
    myHandler handler = new myHandler(this);

    /**
     * Both cases first leave the loading state in the same way: stop the spin, hide the three
     * views, and dismiss. They differ only in which screen opens next, and both send the same
     * "from" extra.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            // Reached only when the fetch returned at least one item. The stored list is then
            // non-empty and the trailer list is opened.
            case INIT_VIDEO_DATA_DONE:
                Logger.LOG(TAG, ">>>>++++++++++init_video_data_done>>>>");
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
                idolVideoRelativeLayout.setVisibility(View.INVISIBLE);
                UserLiveNewActivityDialogNew.this.dismiss();
                Intent intentTrailer = new Intent();
                intentTrailer.setClass(context, MainFoundVideoLiveNewTrailerList.class);
                // The context may not be an Activity, and starting an activity from a non-Activity
                // context requires FLAG_ACTIVITY_NEW_TASK.
                intentTrailer.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundleTrailer = new Bundle();
                bundleTrailer.putInt("from", 100747);
                intentTrailer.putExtras(bundleTrailer);
                context.startActivity(intentTrailer);
                break;
            // Reached for a null response, an empty or null list, or a REST error. The new-live
            // screen is opened instead.
            case INIT_VIDEO_DATA_FAIL:
                Logger.LOG(TAG, ">>>>++++++++++init_video_data_fail>>>>");
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
                idolVideoRelativeLayout.setVisibility(View.INVISIBLE);
                UserLiveNewActivityDialogNew.this.dismiss();
                Intent intentLocal = new Intent();
                intentLocal.setClass(context, MainFoundVideoLiveNew.class);
                intentLocal.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundleLocal = new Bundle();
                bundleLocal.putInt("from", 100747);
                intentLocal.putExtras(bundleLocal);
                context.startActivity(intentLocal);
                break;
        }
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void show() {
        Logger.LOG(this, "=====show====");
        super.show();
        // super.show() creates the views on the first show. The checks and resets put the dialog
        // back into menu state, for example after an earlier load left the spinner showing.
        if(refreshImageView!=null) {
            refreshImageView.setVisibility(View.INVISIBLE);
        }
        if(needIdolLiveTipLinearLayout!=null) {
            needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
        }
        if(idolVideoRelativeLayout!=null){
            idolVideoRelativeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismiss() {
        Logger.LOG(this, "=====dismiss====");
        // The activity is null-checked because only one constructor and setActivity assign it.
        super.dismiss();
        if(activity!=null) {
            activity.setTransparentBgVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onStart() {
        Logger.LOG(this, "=====onStart====");
        super.onStart();
    }

    @Override
    protected void onStop() {
        Logger.LOG(this, "=====onStop====");
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置窗口外可点击取消
        setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        // The content view must be set before any findViewById below. Fields assigned here are
        // what show() and doHandlerStuff rely on.
        this.setContentView(R.layout.main_fragment_tab_feed_main_video_dialog);
        RelativeLayout rootViewRelativeLayout = (RelativeLayout) findViewById(R.id.rl_root_view);
        idolVideoRelativeLayout = (RelativeLayout) findViewById(R.id.rl_idol_video);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_idol_video);
        RelativeLayout idolVideoNewRelativeLayout = (RelativeLayout) findViewById(R.id.rl_idol_video_new);
        RelativeLayout idolVideoLocalRelativeLayout = (RelativeLayout) findViewById(R.id.rl_idol_video_local);
        RelativeLayout idolVideoLiveRelativeLayout = (RelativeLayout) findViewById(R.id.rl_idol_video_live);
        ImageView idolVideoImageView = (ImageView) findViewById(R.id.imgv_idol_video_new);
        TextView idolVideoTextView = (TextView) findViewById(R.id.tv_idol_video_new);
        ImageView idolVideoLocalImageView = (ImageView) findViewById(R.id.imgv_idol_video_local);
        TextView idolVideoLocalTextView = (TextView) findViewById(R.id.tv_idol_video_local);
        ImageView idolVideoLiveImageView = (ImageView) findViewById(R.id.imgv_idol_video_live);
        TextView idolVideoLiveTextView = (TextView) findViewById(R.id.tv_idol_video_live);
        LinearLayout videoLabtopTipLinearLayout = (LinearLayout) findViewById(R.id.ll_video_labtop_tip);
        ImageView videoLabtopImageView = (ImageView) findViewById(R.id.imgv_idol_video_labtop);
        TextView videoLabtopTextView = (TextView) findViewById(R.id.tv_idol_video_labtop);
        LinearLayout closeLinearLayout = (LinearLayout) findViewById(R.id.ll_close);
        needIdolLiveTipLinearLayout = (LinearLayout) findViewById(R.id.ll_need_idol_live_tip);
        refreshImageView = (ImageView) findViewById(R.id.imgv_refresh);


        //点击新建
        idolVideoNewRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(UserLiveNewActivityDialogNew.this, ">>>>>>++++++idolVideoNewRelativeLayout onClicked>>>>");
                UserLiveNewActivityDialogNew.this.dismiss();
                // The dialog is already dismissed. On API level 15 (ICE_CREAM_SANDWICH_MR1) or
                // higher this branch only logs. Below that, the user sees a toast.
                int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                Logger.LOG(TAG, ">>>>++++++currentapiVersion == " + currentapiVersion);
                if (currentapiVersion >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    Logger.LOG(TAG, ">>>>++++++currentapiVersion >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1>>>>>>");
                } else {
                    Logger.LOG(TAG, ">>>>++++++currentapiVersion < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1>>>>>>");
                    UIHelper.ToastMessage(context, "当前手机系统版本不支持拍摄 , 请升级手机系统到4.0.3版本或以上");
                }
            }
        });

        //点击本地
        idolVideoLocalRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(UserLiveNewActivityDialogNew.this, ">>>>>>++++++idolVideoLocalRelativeLayout onClicked>>>>");
                //判断用户是否登录
                int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
                // Only a stored login state of 1 counts as logged in. Any other value sends the
                // user to the login screen.
                if (userLoginState == 1) {
                    //是否有手机号码
                    boolean phoneStatus = UserParamSharedPreference.getInstance().getBindPhoneStatus(IdolApplication
                            .getContext());
                    // Without a bound phone, the user goes to the bind screen and this dialog
                    // stays open. Otherwise the dialog closes before the video picker opens.
                    if (!phoneStatus){
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    }else {
                        UserLiveNewActivityDialogNew.this.dismiss();
                        chooseVideo();
                    }
                } else {
                    //用户未登录,跳到登录界面
                    Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                    IdolUtil.jumpTouserLogin();
                }
            }
        });
        //点击直播
        idolVideoLiveRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(UserLiveNewActivityDialogNew.this, ">>>>>>++++++idolVideoLiveRelativeLayout onClicked>>>>");
                //判断用户是否登录
                int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
                if (userLoginState == 1) {
                    //用户已登录
                    Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                    //是否需要绑定手机
                    boolean needBindphone = IdolUtil.getNeedbindPhone();
                    Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
                    // The live path asks IdolUtil.getNeedbindPhone, not the stored bind status
                    // that the local path reads. The two checks can disagree.
                    if(!needBindphone) {
                        Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
                        //判断是否可联网
                        if (IdolUtil.checkNet(context)) {
                            //动画
                            Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                            // A linear interpolator gives the refresh icon a constant spin speed.
                            LinearInterpolator lin = new LinearInterpolator();
                            operatingAnim.setInterpolator(lin);
                            // Switches to the loading state only after the network check passes.
                            // Without a network connection the user sees a toast and the menu
                            // stays as it was.
                            refreshImageView.startAnimation(operatingAnim);
                            refreshImageView.setVisibility(View.VISIBLE);
                            needIdolLiveTipLinearLayout.setVisibility(View.VISIBLE);
                            idolVideoRelativeLayout.setVisibility(View.INVISIBLE);
                            startInitVideoLiveNewListDataTask();
                        }else{
                            UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                        }
                    }else{
                        Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    }
                } else {
                    //用户未登录,跳到登录界面
                    Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                    IdolUtil.jumpTouserLogin();
                }
            }
        });

        //点击关闭
        closeLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(UserLiveNewActivityDialogNew.this, ">>>>>>++++++closeLinearLayout onClicked>>>>");
                UserLiveNewActivityDialogNew.this.dismiss();
            }
        });

    }

    /**
     * 选择本地视频
     */
    public void chooseVideo() {
        try {
            Intent intent = new Intent();
            intent.setType("video/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            activity.startActivityForResult(intent, 1003);// 通过 startActivityForResult 启动
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each call starts a new thread, so the request runs off the UI thread.
     */
    public void startInitVideoLiveNewListDataTask() {
        Logger.LOG(TAG, ">>>>>>++++++startInitVideoLiveNewDataTask>>>>>>>>>>>>>");
        new InitVideoLiveNewListDataTask().start();
    }

    class InitVideoLiveNewListDataTask extends Thread {

        @Override
        public void run() {
            super.run();
            // The channel, IMEI and MAC identifiers are sent as request parameters.
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imeiId = IdolUtil.getIMEI(context.getApplicationContext());
            String macId = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imeiId);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + macId);
            //根据用户id获取自己的未发总预告直播列表的接口
            final HomePageMainFeedVideoLiveUserListRequest homePageMainFeedVideoLiveUserListRequest = new HomePageMainFeedVideoLiveUserListRequest.Builder(channelId, imeiId, macId,
                    "2", "1", UserParamSharedPreference.getInstance()
                    .getUserId(IdolApplication.getContext()), page, count).create();
            // Exactly one of the two callbacks below posts exactly one delayed message, so the
            // loading state always ends.
            RestHttpUtil.getInstance(context).request(homePageMainFeedVideoLiveUserListRequest, new ResponseListener<HomePageMainFeedVideoLiveUserListResponse>() {
                @Override
                public void onComplete(HomePageMainFeedVideoLiveUserListResponse homePageMainFeedVideoLiveUserListResponse) {

                    // A null response skips the preference writes and goes straight to the failure
                    // path.
                    if (homePageMainFeedVideoLiveUserListResponse != null) {
                        Logger.LOG(TAG, ">>>>>>++++++HomePageMainFeedVideoLiveUserListResponse != null");
                        IdolLive[] idolLiveItemList = homePageMainFeedVideoLiveUserListResponse.list;
                        sysTime = homePageMainFeedVideoLiveUserListResponse.sys_time;
                        allcount = homePageMainFeedVideoLiveUserListResponse.allcount;
                        Logger.LOG(TAG, ">>>>>>++++++idolLiveItemList ==" + idolLiveItemList);
                        Logger.LOG(TAG, ">>>>>>++++++sysTime ==" + sysTime);
                        Logger.LOG(TAG, ">>>>>>++++++allcount ==" + allcount);
                        if (idolLiveArrayListTemp != null && idolLiveArrayListTemp.size() > 0) {
                            idolLiveArrayListTemp.clear();
                        }
                        // Example: a response with allcount 3 and 3 items stores those 3 and posts
                        // INIT_VIDEO_DATA_DONE. An empty or null list stores the already-cleared
                        // list instead and posts INIT_VIDEO_DATA_FAIL.
                        if (idolLiveItemList != null && idolLiveItemList.length > 0) {
                            IdolLive idolLiveItem = null;
                            for (int i = 0; i < idolLiveItemList.length; i++) {
                                idolLiveItem = idolLiveItemList[i];
                                idolLiveArrayListTemp.add(idolLiveItem);
                            }
                            //设置预告直播列表
                            UserVideoLiveTrailerListParamSharedPreference.getInstance().setUserVideoTrailerListArrayList(context, idolLiveArrayListTemp);
                            //设置系统时间
                            UserVideoLiveTrailerListParamSharedPreference.getInstance().setUserVideoTrailerListsysTime(context, sysTime);
                            //设置总条数
                            UserVideoLiveTrailerListParamSharedPreference.getInstance().setUserVideoTrailerListAllcount(context, allcount);
                            // The 1000 ms delay keeps the spinner visible for at least a second
                            // before the screen changes.
                            handler.sendEmptyMessageDelayed(INIT_VIDEO_DATA_DONE, 1000);
                        } else {
                            //设置预告直播列表
                            UserVideoLiveTrailerListParamSharedPreference.getInstance().setUserVideoTrailerListArrayList(context, idolLiveArrayListTemp);
                            //设置系统时间
                            UserVideoLiveTrailerListParamSharedPreference.getInstance().setUserVideoTrailerListsysTime(context, sysTime);
                            //设置总条数
                            UserVideoLiveTrailerListParamSharedPreference.getInstance().setUserVideoTrailerListAllcount(context, allcount);
                            handler.sendEmptyMessageDelayed(INIT_VIDEO_DATA_FAIL, 1000);
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++HomePageMainFeedVideoLiveUserListResponse == null");
                        handler.sendEmptyMessageDelayed(INIT_VIDEO_DATA_FAIL, 1000);
                    }

                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
                    // On a REST error the stored trailer data is left untouched and the failure
                    // screen follows.
                    handler.sendEmptyMessageDelayed(INIT_VIDEO_DATA_FAIL, 1000);
                }
            });
        }

    }


    public static class Builder {

        private Context context;

        private UserLiveNewActivity activity;

        public Builder(Context context, UserLiveNewActivity activity) {
            this.context = context;
            this.activity = activity;
        }

        /**
         * Each call returns a new dialog themed with R.style.dialog, with the activity reference
         * already set.
         */
        public UserLiveNewActivityDialogNew create() {
            // 这里把Dialog的style也一并设置了
            final UserLiveNewActivityDialogNew dialog = new UserLiveNewActivityDialogNew(context, activity, R.style.dialog);
            return dialog;
        }
    }


    /**
     * Forwards messages to doHandlerStuff on the dialog it was built with.
     */
    private static class myHandler extends WeakReferenceHandler<UserLiveNewActivityDialogNew> {
        public myHandler(UserLiveNewActivityDialogNew userLiveNewActivityDialogNew) {
            super(userLiveNewActivityDialogNew);
        }

        @Override
        public void handleMessage(UserLiveNewActivityDialogNew userLiveNewActivityDialogNew, Message msg) {
            userLiveNewActivityDialogNew.doHandlerStuff(msg);
        }
    }

}
