/*
 * Gathers the app's shared helpers. They convert dp and px, load images into ImageViews with
 * placeholder drawables, show and hide the soft keyboard, send app broadcasts, and build gift and
 * live-room message objects from the stored user profile. They also keep a per-room gift combo
 * counter in SPUtils, send statistics GET requests on throwaway threads, and read storage paths
 * and free space. Almost everything is static; the only state is the singleton from getInstance,
 * which owns handler. openGtuiPush posts delayed unbind and bind alias messages to that handler,
 * which passes them back into doHandlerStuff, and doHandlerStuff may post the next step or one
 * retry.
 */
package com.ixrivex.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.os.StatFs;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.bean.Gift;
import com.ixrivex.android.apis.bean.GiftCombo;
import com.ixrivex.android.apis.bean.GiftMsg;
import com.ixrivex.android.apis.bean.IdolLiveNewData;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StorageInfo;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainsubscribeParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.support.http.HttpMethod;
import com.ixrivex.android.support.http.HttpUtility;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.rxdownload.bean.DownloadBean;
import com.ixrivex.android.util.rxdownload.bean.DownloadRecord;
import com.ixrivex.android.util.view.GiftComboNumView;
import com.ixrivex.android.util.view.RoundedImageView;
import com.igexin.sdk.PushManager;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds no state for the static helpers; the singleton exists so the push alias steps have one
 * Handler to post delayed messages to.
 */
public class PublicMethod {
    private final static String TAG = PublicMethod.class.getSimpleName();
    /**
     * Created lazily by getInstance and kept for the life of the process, so openGtuiPush and
     * doHandlerStuff always post to the same handler.
     */
    private static PublicMethod instance = null;
    /**
     * Every delayed alias message goes to this handler, and myHandler hands it back to
     * doHandlerStuff on this same instance.
     */
    public myHandler handler = new myHandler(this);
    /**
     * These `what` codes evaluate to 1407410 and 1407470; doHandlerStuff only needs them to differ
     * from each other.
     */
    private static final int IDOL_BIND_ALIAS = 1407*1000 + 410;
    private static final int IDOL_UNBIND_ALIAS = 1407*1000 + 470;
    /**
     * Delays in milliseconds for sendMessageDelayed: a first bind or unbind waits 6000 ms
     * (300*20), and a retry after a failed attempt waits 9000 ms (300*30).
     */
    private static final int IDOL_BIND_ALIAS_DELAYED = 300*20;
    private static final int IDOL_BIND_ALIAS_DELAYED_RETRY = 300*30;
    private static final int IDOL_UNBIND_ALIAS_DELAYED = 300*20;
    private static final int IDOL_UNBIND_ALIAS_DELAYED_RETRY = 300*30;

    /**
     * Private so that the only instance comes from getInstance.
     */
    private PublicMethod(){
    }
    /**
     * 获取实例
     */
    public static PublicMethod getInstance(Context context){

        // Double-checked creation: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both passed the outer test from each building an
        // instance.
        if(instance == null){

            synchronized (PublicMethod.class) {

                if (instance == null) {

                    instance = new PublicMethod();
                }

            }

        }

        return instance;

    }

    /**
     * Adds 0.5 before the int cast so positive results round to nearest instead of truncating,
     * e.g. density 1.5 and 3 dp gives 4.5 + 0.5 = 5.0, so 5 px rather than 4.
     */
    public static int dp2px(Context context,float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Inverse of dp2px with the same rounding, e.g. 45 px at density 3.0 gives 15.0 + 0.5, cast to
     * 15 dp.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Each image setter follows the same pattern: the tag built from the url carries the
     * placeholder and error drawable, the shared loader reads that tag from the view, and is_cache
     * is passed straight through. Here the loading and error image are the same black default
     * photo.
     */
    public static void setUserHeadImg(Context context,ImageView view, String url, boolean is_cache) {
        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
        imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
        view.setTag(imageTagFactory.build(url, context));
        IdolApplication.getImageLoader().getLoader().load(view, is_cache);
    }
    /**
     * Same as the Context overload but uses the application context and the default avatar
     * drawable, so it can be called without an Activity.
     */
    public static void setUserHeadImg(ImageView view, String url, boolean is_cache) {
        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_userinfo_avatar_default);
        imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
        view.setTag(imageTagFactory.build(url, IdolApplication.getContext()));
        IdolApplication.getImageLoader().getLoader().load(view, is_cache);
    }
    /**
     * Identical to the previous overload with is_cache fixed to false.
     */
    public static void setUserHeadImg(ImageView view, String url) {
        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_userinfo_avatar_default);
        imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
        view.setTag(imageTagFactory.build(url, IdolApplication.getContext()));
        IdolApplication.getImageLoader().getLoader().load(view, false);
    }
    /**
     * Differs from setUserHeadImg only in using the gift-head default drawable for both loading
     * and error.
     */
    public static void setUserHeadImgGift(Context context,ImageView view, String url, boolean is_cache) {
        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_head_gift_default);
        imageTagFactory.setErrorImageId(R.drawable.idol_head_gift_default);
        view.setTag(imageTagFactory.build(url, context));
        IdolApplication.getImageLoader().getLoader().load(view, is_cache);
    }
    /**
     * Gift icon loader; addGiftView uses it for the gift image in a gift row, always with is_cache
     * false.
     */
    public static void setGiftImg(Context context,ImageView view, String url, boolean is_cache) {
        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.ic_default_gift);
        imageTagFactory.setErrorImageId(R.drawable.ic_default_gift);
        view.setTag(imageTagFactory.build(url, context));
        IdolApplication.getImageLoader().getLoader().load(view, is_cache);
    }
    /**
     * Uses a transparent default so a level badge shows nothing while loading or after a failed
     * load.
     */
    public static void setUserLevelImageView(Context context,ImageView view, String url, boolean is_cache) {
        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_user_head_transparent_default);
        imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
        view.setTag(imageTagFactory.build(url, context));
        IdolApplication.getImageLoader().getLoader().load(view, is_cache);
    }

    /**
     * Pendant overlay with the same transparent default, application context and is_cache false.
     */
    public static void setUserPendantImageView(ImageView view, String url) {
        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_user_head_transparent_default);
        imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
        view.setTag(imageTagFactory.build(url,IdolApplication.getContext()));
        IdolApplication.getImageLoader().getLoader().load(view, false);
    }
    /**
     * Same pendant load with a caller-supplied context and cache flag.
     */
    public static void setUserPendantImageView(Context context,ImageView view, String url, boolean is_cache) {
        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_user_head_transparent_default);
        imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
        view.setTag(imageTagFactory.build(url,context));
        IdolApplication.getImageLoader().getLoader().load(view, is_cache);
    }

    /**
     * Goods cover loader using the generic default photo as placeholder and error image.
     */
    public static void setGoodsCoverIv(Context context,ImageView view, String url,boolean is_cache) {
        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.ic_default_photo);
        imageTagFactory.setErrorImageId(R.drawable.ic_default_photo);
        view.setTag(imageTagFactory.build(url, context));
        IdolApplication.getImageLoader().getLoader().load(view, is_cache);
    }

    /**
     * 关闭软键盘
     * @param view
     * @param context
     */
    public static void closeInputMethod(View view, Context context){
        // Looks up the service through the application context and hides the keyboard tied to the
        // given view's window token, so the view should belong to the window whose keyboard is
        // open.
        InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(
                view.getWindowToken(), 0);
    }

    /**
     * 打开软键盘输入法
     * @param context
     */
    public static void openInputMethod(Context context){
        // toggleSoftInput flips the current state: it shows the keyboard if hidden and, with
        // HIDE_NOT_ALWAYS, hides it if it was shown.
        InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 显示软键盘
     */
    public static void openInputMethod(final  EditText mKeyEdt) {
        // The field must be focusable and focused first, because showSoftInput only opens the
        // keyboard for the view that has input focus.
        mKeyEdt.setFocusable(true);
        mKeyEdt.setFocusableInTouchMode(true);
        mKeyEdt.requestFocus();

        // The 300 ms delay gives the focus request time to take effect before asking for the
        // keyboard; the task runs on the Timer's own background thread, and each call starts a new
        // Timer.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) mKeyEdt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mKeyEdt, 0);
            }
        }, 300);
    }

    /**
     * Sends a broadcast that carries only an action and no extras.
     */
    public static void sendBroadcast(Context context,String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        context.sendBroadcast(intent);
    }

    /**
     * Like sendBroadcast but adds the message under the extra key "text" for the receiver to
     * display.
     */
    public static void sendFollowLimitBroadcast(Context context,String action,String msg){
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("text",msg);
        context.sendBroadcast(intent);
    }
    /**
     * Builds a live-room event for the current user from the stored id, nickname and avatar
     * thumbnail, tagged with type and room id. The gift fields are filled only when gift is
     * non-null. The JSON string is produced only for the log line; callers get the object itself.
     */
    public static IdolLiveNewData sendUserOutInLiveRoomState(Context context, String type, String live_id, Gift gift) {
        String user_id = UserParamSharedPreference.getInstance().getUserId(context);
        String nickname = UserParamSharedPreference.getInstance().getNickName(context);
        String userheadImg =  UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context);

        IdolLiveNewData idolLiveData = new IdolLiveNewData();
        idolLiveData.set_id(user_id);
        idolLiveData.setHeadUrl(userheadImg);
        idolLiveData.setType(type);
        idolLiveData.setRoomid(live_id);
        idolLiveData.setName(nickname);
        if(gift != null){
            idolLiveData.setGiftName(gift.getTitle());
            idolLiveData.setGiftImg(gift.getImg());
            idolLiveData.setMagicBean(gift.getMagic_bean_num());
        }
        Gson gson = new Gson();
        String content= gson.toJson(idolLiveData);

        Logger.LOG(TAG, "进出房间：" + content);

        return idolLiveData;
    }


    /**
     * Gift-sending variant without a room id. msg id is set to an empty string, and comboNum is
     * recorded only inside the gift block, so a null gift drops the combo count as well.
     */
    public static IdolLiveNewData sendUserOutInLiveRoomState(Context context, String type,Gift gift,int comboNum,String target_name,int target_id) {
        String user_id = UserParamSharedPreference.getInstance().getUserId(context);
        String nickname = UserParamSharedPreference.getInstance().getNickName(context);
        String userheadImg =  UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context);

        IdolLiveNewData idolLiveData = new IdolLiveNewData();

        idolLiveData.set_id(user_id);
        idolLiveData.setMsg_id("");
        idolLiveData.setHeadUrl(userheadImg);
        idolLiveData.setType(type);
        idolLiveData.setName(nickname);
        idolLiveData.setTarget_name(target_name);
        idolLiveData.setTarget_id(target_id);
        if(gift != null){
            idolLiveData.setGiftName(gift.getTitle());
            idolLiveData.setGiftImg(gift.getImg());
            idolLiveData.setValue(gift.getValue());
            idolLiveData.setMagicBean(gift.getMagic_bean_num());
            idolLiveData.setIs_gif(gift.getIs_gif());
            idolLiveData.setGif_main(gift.getGif_main());
            idolLiveData.setGif_bg(gift.getGif_bg());
            idolLiveData.setGif_anime(gift.getGif_anime());
            idolLiveData.setCombo_num(comboNum);
            idolLiveData.setGift_id(gift.get_id());
        }
        return idolLiveData;
    }


    /**
     * Builds the same event from a sender other than the stored user. userInfo and giftMsg must be
     * non-null because their ids are read unconditionally. The head url is set only when the user
     * has an image.
     */
    public static IdolLiveNewData sendUserOutInLiveRoomState(String type, Gift gift, int comboNum, String target_name, int target_id, UserInfo userInfo,GiftMsg giftMsg) {
        IdolLiveNewData idolLiveData = new IdolLiveNewData();
        idolLiveData.set_id(userInfo.get_id());
        idolLiveData.setMsg_id(giftMsg.get_id());
        // Without this check the head url stays unset, leaving the display side to its own
        // default.
        if(userInfo.getImage() != null){
            idolLiveData.setHeadUrl(userInfo.getImage().getThumbnail_pic());
        }
        idolLiveData.setType(type);
        idolLiveData.setName(userInfo.getNickname());
        idolLiveData.setTarget_name(target_name);
        idolLiveData.setTarget_id(target_id);
        if(gift != null){
            idolLiveData.setGiftName(gift.getTitle());
            idolLiveData.setGiftImg(gift.getImg());
            idolLiveData.setValue(gift.getValue());
            idolLiveData.setMagicBean(gift.getMagic_bean_num());
            idolLiveData.setIs_gif(gift.getIs_gif());
            idolLiveData.setGif_main(gift.getGif_main());
            idolLiveData.setGif_bg(gift.getGif_bg());
            idolLiveData.setGif_anime(gift.getGif_anime());
            idolLiveData.setCombo_num(comboNum);
            idolLiveData.setGift_id(gift.get_id());
        }
        return idolLiveData;
    }
    //GiftMsg
    public static GiftMsg createGiftMsg(Context context,Gift gift,String target_name,int target_id,int hit) {
        String user_id = UserParamSharedPreference.getInstance().getUserId(context);
        String nickname = UserParamSharedPreference.getInstance().getNickName(context);
        String userheadImg =  UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context);

        UserInfo userInfo = new UserInfo();
        userInfo.setNickname(nickname);
        userInfo.set_id(user_id);
        ImgItem imgItem = new ImgItem();
        imgItem.setThumbnail_pic(userheadImg);
        userInfo.setImage(imgItem);

        StarInfoListItem starInfoListItem = new StarInfoListItem();
        starInfoListItem.setName(target_name);
        starInfoListItem.setSid(target_id);

        GiftMsg giftMsg = new GiftMsg();
        giftMsg.setGift(gift);
        giftMsg.setFrom_user(userInfo);
        giftMsg.setStarinfo(starInfoListItem);
        giftMsg.setHit(hit);
        return giftMsg;
    }

    /**
     * Produces "T|V|And", where T is the current epoch milliseconds and V the version code, e.g.
     * "T|57|And" for version code 57.
     */
    public static String createUtValue(Context context) {
        long time = System.currentTimeMillis();
        String device = "And";
        String ver = IdolUtil.getVersionCode(context)+"";
        String utValue = time + "|" + ver + "|" + device;


        Logger.LOG(TAG, ">>>>>>++++++utValue ==" + utValue);
        return utValue;
    }

    /**
     * Formats the time left before startTime. Hours come from integer division of the millisecond
     * distance, and minutes and seconds from what remains. Example: a distance of 3,725,000 ms
     * gives seconds 3725, hour 1, minute (3725 - 3600) / 60 = 2 and second 5, so "1时2分5秒". More
     * than 24 hours returns null; exactly 24 hours is still formatted.
     */
    public static String countDown(long startTime, long nowTime) {
        String str = null;


        // 格式化时间
        long distance = startTime - nowTime;

        long seconds = distance / 1000;
        long hour = distance / (60*60*1000);
        long minute = (seconds- hour*60*60) / 60;
        long second = seconds - hour*60*60 - minute*60;

        Logger.LOG(TAG,"距离开播时："+hour);
        Logger.LOG(TAG,"距离开播分："+minute);
        Logger.LOG(TAG,"距离开播秒："+second);
        // Branches run from coarsest to finest, so the largest non-zero unit decides how many
        // parts the string has, e.g. 0 h 0 m 42 s gives "42秒".
        if (hour > 24) {
            return str;
        }else if(hour > 0) {
            str = hour+"时"+minute+"分"+second+"秒";
            return str;
        }else if(minute > 0){
            str = minute+"分"+second+"秒";
            return str;
        }else if (second > 0) {
            str = second+"秒";
            return str;
        }else if(second <= 0){
            str = "即将开始";
            return str;
        }

        return str;

    }

    /**
     * Fire-and-forget statistics call: each call starts a new thread that sends a GET with action
     * in the query string. At most one key/value pair is added, and only when key is non-empty.
     * Any exception, including a failed request, is caught and only logged, so callers never see a
     * failure.
     */
    public static void commonCount(final String action,final String key,final String value){
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, String> hashMap = new HashMap<String, String>();

                    if (!TextUtils.isEmpty(key)) {
                        hashMap.put(key, value);
                    }

                    String url = "http://stats.example/common_statistic.php?action=" + action;
                    String resp = HttpUtility.getInstance().executeNormalTask(HttpMethod.Get, url, hashMap);

                    Logger.LOG(TAG, "通用统计：" + action);
                    Logger.LOG(TAG, "通用统计：" + resp.toString());
                }catch (Exception e){
                    Logger.LOG(TAG, "统计异常：" + e.toString());
                }
            }
        });
        thread.start();
    }
    /**
     * Same as the other overload but sends the caller's map as the parameters. The map is read
     * later on the worker thread, so the caller should not change it after the call.
     */
    public static void commonCount(final String action,final HashMap<String, String> param){
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String url = "http://stats.example/common_statistic.php?action=" + action;
                    String resp = HttpUtility.getInstance().executeNormalTask(HttpMethod.Get, url, param);

                    Logger.LOG(TAG, "通用统计：" + action);
                    Logger.LOG(TAG, "通用统计：" + resp.toString());
                }catch (Exception e){
                    Logger.LOG(TAG, "统计异常：" + e.toString());
                }
            }
        });
        thread.start();
    }


    /**
     * Inflates one gift-notice row from giftMsg and attaches it with setGiftView, returning the
     * same object. Only a null giftMsg returns null; from_user and gift must be non-null because
     * they are read without checks. The combo badge stays in its layout state unless hit is above
     * 0.
     */
    public static GiftMsg addGiftView(GiftMsg giftMsg, Context context) {
        if (giftMsg == null)
            return null;

        Logger.LOG(TAG, "创建礼物data: " + giftMsg.toString());
        View giftShowView = LayoutInflater.from(context).inflate(R.layout.list_item_gift_show, null, false);
        RoundedImageView iv_head = (RoundedImageView) giftShowView.findViewById(R.id.iv_head);
        TextView tv_username = (TextView) giftShowView.findViewById(R.id.tv_username);
        TextView tv_gift_name = (TextView) giftShowView.findViewById(R.id.tv_gift_name);
        ImageView iv_gift = (ImageView) giftShowView.findViewById(R.id.iv_gift);

        GiftComboNumView giftComboNumView = (GiftComboNumView) giftShowView.findViewById(R.id.gift_combonum);

        if (giftMsg.getHit() > 0) {
            giftComboNumView.updataNumber("" + giftMsg.getHit());
            giftComboNumView.setVisibility(View.VISIBLE);
        }

        tv_username.setText(giftMsg.getFrom_user().getNickname());

        // A star named "不选" counts as no recipient, so the row shows the gift title under "送出:"
        // instead of "送给 " plus the star name.
        if (giftMsg.getStarinfo() != null && !giftMsg.getStarinfo().getName().equals("不选")) {
            tv_gift_name.setText("送给 " + giftMsg.getStarinfo().getName());
        } else {
            tv_gift_name.setText("送出:" + giftMsg.getGift().getTitle());
        }


        // The avatar loads through GlideManager and only when a thumbnail url is present;
        // otherwise iv_head keeps its layout image.
        if (giftMsg.getFrom_user().getImage() != null && !TextUtils.isEmpty(giftMsg.getFrom_user().getImage().getThumbnail_pic()))
            GlideManager.loadCommonImgHead(context, giftMsg.getFrom_user().getImage().getThumbnail_pic(), iv_head);
        if( !TextUtils.isEmpty(giftMsg.getGift().getImg()))
            PublicMethod.setGiftImg(context, iv_gift, giftMsg.getGift().getImg(), false);

        giftMsg.setGiftView(giftShowView);
        return giftMsg;
    }
    /**
     * Returns the view's on-screen bounds, e.g. a 50x30 view at screen position (100, 200) gives
     * RectF(100, 200, 150, 230). A null view gives null.
     */
    public static RectF calcViewScreenLocation(View view) {
        if (view != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            return new RectF(location[0], location[1], location[0] + view.getWidth(), location[1]
                    + view.getHeight());
        }

        return null;
    }
    /**
     * Builds a display item from the given user and gift. The head url stays null unless the user
     * has a non-empty thumbnail, and the gift fields, including the gift description, are copied
     * only when gift is non-null.
     */
    public static IdolLiveNewData creatGiftShowViewItem( Context context,Gift gift, UserInfo userInfo) {

        String user_id = userInfo.get_id();
        String nickname = userInfo.getNickname();
        String userheadImg = null;
        if (userInfo.getImage() != null && !TextUtils.isEmpty(userInfo.getImage().getThumbnail_pic()))
            userheadImg = userInfo.getImage().getThumbnail_pic();

        IdolLiveNewData idolLiveData = new IdolLiveNewData();
        idolLiveData.set_id(user_id);
        idolLiveData.setHeadUrl(userheadImg);
        idolLiveData.setName(nickname);

        if (gift != null) {
            idolLiveData.setGiftName(gift.getTitle());
            idolLiveData.setGiftImg(gift.getImg());
            idolLiveData.setMagicBean(gift.getMagic_bean_num());
            idolLiveData.setGift_desc(gift.getGift_desc());
        }
        return idolLiveData;
    }

    /**
     * 获取手机 宽
     */
    public static int getDeviceWidth(Activity activity) {
        // Width in pixels of the activity's default display.
        return activity.getWindowManager().getDefaultDisplay().getWidth();
    }

    /**
     * 获取手机 高
     */
    public static int getDeviceHeight(Activity activity) {
        // Height in pixels of the activity's default display.
        return activity.getWindowManager().getDefaultDisplay().getHeight();
    }

    /**
     * Reads the density scale factor, the same value dp2px and px2dip multiply and divide by.
     */
    public static float getDeviceDensity(Activity activity) {
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.density;  // 屏幕密度（0.75 / 1.0 / 1.5）
    }
    /**
     * Returns the bytes available to the app on primary external storage, or 0 when it is not
     * mounted. Example: 1000 available blocks of 4096 bytes gives 4,096,000. Because blockSize is
     * a long, the product is computed in long arithmetic.
     */
    public static long getPhoneMemory() {
        long freeBlocks = 0;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = Environment.getExternalStorageDirectory();
            StatFs statFs = new StatFs(file.getPath());
            long blockSize = statFs.getBlockSize();
            //获取可供程序使用的Block的数量
            freeBlocks = statFs.getAvailableBlocks() * blockSize;
            Logger.LOG(TAG,"freeBlocks --- blockSize" + freeBlocks);
        }
        return freeBlocks;
    }
    //计算文件大小
    public static long countTotalSize(DownloadBean mDownloadBean) {
        long totalSize = 0;
        if(mDownloadBean != null && mDownloadBean.getRecordList() != null ) {
            ArrayList<DownloadRecord> recordList = mDownloadBean.getRecordList();
            Logger.LOG(TAG, "文件数量：" + recordList.size());
            for (DownloadRecord record : recordList) {
                if (!TextUtils.isEmpty(record.getSavePath())) {
                    File file = new File(record.getSavePath());
                    if(file.exists()){
                        totalSize = totalSize + file.length();
                    }
                }
            }

            Logger.LOG(TAG, "该文件大小：" + totalSize);
        }
        return totalSize;
    }

    /**
     * Returns the combo count for this send and persists the state in three SPUtils keys:
     * last_live_id, last_star_id and gift_combo_list, a JSON list of GiftCombo. Counting carries
     * on only in the same room, or when no room is stored, and for the same star; otherwise the
     * list restarts with this gift at 1. Example, same room and star with stored [{A,2}]: gift A
     * returns 3 and stores [{A,3}]; gift B returns 1 and stores [{A,2},{B,1}].
     */
    public static int isComboGift(String liveId, String giftId,Context context,int star_id) {
        boolean isFirst = false;
        int comboNum = 1;

        // The defaults "" and 0 make the very first call pass the room check; whether it then hits
        // the first-combo or the reset branch, the result is 1.
        String last_live_id = (String) SPUtils.get(context, "last_live_id", "");
        String gift_combo_list = (String)SPUtils.get(context, "gift_combo_list", "");
        int last_star_id = (int) SPUtils.get(context, "last_star_id", 0);

        Logger.LOG(TAG, "连击直播间id：" + last_live_id + "  礼物连击列表：" + gift_combo_list);
        // liveId must be non-null because equalsIgnoreCase is called on it.
        if (TextUtils.isEmpty(last_live_id) || liveId.equalsIgnoreCase(last_live_id)) {
            Logger.LOG(TAG, "同一个直播间或第一次连击送礼");
            if (star_id == last_star_id) {
                if (!TextUtils.isEmpty(gift_combo_list)) {
                    Gson gson = new Gson();
                    // The TypeToken subclass keeps the List<GiftCombo> element type, which erasure
                    // would otherwise lose, so Gson builds GiftCombo objects rather than maps.
                    List<GiftCombo> combos = gson.fromJson(gift_combo_list, new TypeToken<List<GiftCombo>>() {
                    }.getType());
                    int len = combos.size();
                    // 没有找到该礼物时视为第一次连击
                    isFirst = true;
                    for (int i = 0; i < len; i++) {
                        if (giftId.equalsIgnoreCase(combos.get(i).get_id())) {
                            Logger.LOG(TAG, "连击次数+1");
                            isFirst = false;
                            comboNum = combos.get(i).getComboNum() + 1;
                            // The entry is replaced with a new GiftCombo holding the incremented
                            // count, so the list written back below carries the new number.
                            combos.set(i, new GiftCombo(giftId, comboNum));
                            break;
                        } else {
                            isFirst = true;
                        }
                    }

                    if (isFirst) {
                        combos.add(new GiftCombo(giftId, 1));
                        Logger.LOG(TAG, "该礼物第一次连击：" + gson.toJson(combos));
                    }


                    Logger.LOG(TAG, "刷新连击次数：" + gson.toJson(combos));
                    // Room and star are written even when unchanged, so every branch leaves the
                    // three keys consistent for the next call.
                    SPUtils.put(context, "last_live_id", liveId);
                    SPUtils.put(context, "last_star_id", star_id);
                    SPUtils.put(context, "gift_combo_list", gson.toJson(combos));

                } else {
                    // An empty stored list starts a fresh one with this gift at 1.
                    Logger.LOG(TAG, "第一次连击");
                    GiftCombo giftCombo = new GiftCombo(giftId, 1);
                    List<GiftCombo> list = new ArrayList<>();
                    list.add(giftCombo);
                    SPUtils.put(context, "gift_combo_list", new Gson().toJson(list));
                    SPUtils.put(context, "last_live_id", liveId);
                    SPUtils.put(context, "last_star_id", star_id);
                    Logger.LOG(TAG, "第一次连击：" + new Gson().toJson(list));
                }
            } else {
                // A different star in the same room discards all stored counts.
                Logger.LOG(TAG, "同直播间不同明星，重置连击");
                GiftCombo giftCombo = new GiftCombo(giftId, 1);
                List<GiftCombo> list = new ArrayList<>();
                list.add(giftCombo);

                SPUtils.put(context, "last_live_id", liveId);
                SPUtils.put(context, "last_star_id", star_id);
                SPUtils.put(context, "gift_combo_list", new Gson().toJson(list));
            }
        } else {
            // A different room discards all stored counts, whatever the star.
            Logger.LOG(TAG, "不同直播间送礼，重置连击");
            GiftCombo giftCombo = new GiftCombo(giftId, 1);
            List<GiftCombo> list = new ArrayList<>();
            list.add(giftCombo);

            SPUtils.put(context, "last_live_id", liveId);
            SPUtils.put(context, "last_star_id", star_id);
            SPUtils.put(context, "gift_combo_list", new Gson().toJson(list));

        }
        // comboNum stays 1 on every path except a matched gift id.
        return comboNum;
    }

    /**
     * Runs each alias step that the handler delivers. A bind attempt or a failed unbind is retried
     * at most once, because the retry message carries need_retry 0 and only need_retry 1 schedules
     * another try. A missing need_retry reads as 0 from the Bundle, so such a message is never
     * retried.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            case IDOL_BIND_ALIAS:
                Logger.LOG(TAG, ">>>>>>++++++IDOL_BIND_ALIAS++++++>>>>>>");
                // The client id is fetched only for logging; the bind result does not depend on
                // it.
                String cid_BindAlias = PushManager.getInstance().getClientid(IdolApplication.getContext());
                Logger.LOG(TAG, ">>>>++++++++++IDOL_BIND_ALIAS clientId ==" + cid_BindAlias);
                int need_retry = msg.getData().getInt("need_retry");
                String _id_Retry = msg.getData().getString("_id");
                Logger.LOG(TAG, ">>>>>>++++++IDOL_BIND_ALIAS need_retry++++++>>>>>>" + need_retry);
                Logger.LOG(TAG, ">>>>>>++++++IDOL_BIND_ALIAS _id++++++>>>>>>" + _id_Retry);
                // An empty alias id skips binding entirely and schedules nothing.
                if(!TextUtils.isEmpty(_id_Retry)){
                    boolean bindAliasResult = false;
                    bindAliasResult = PushManager.getInstance().bindAlias(IdolApplication.getContext(), _id_Retry);
                    Logger.LOG(TAG, ">>>>>>++++++IDOL_BIND_ALIAS _id bindresult++++++>>>>>>" + bindAliasResult);
                    // Only a failed first attempt (need_retry 1) is re-posted, after 9000 ms, with
                    // need_retry 0.
                    if (!bindAliasResult && (need_retry == 1)) {
                        Message bindMsg = new Message();
                        bindMsg.what = IDOL_BIND_ALIAS;
                        Bundle bundleBind = new Bundle();
                        bundleBind.putInt("need_retry", 0);
                        bundleBind.putString("_id", _id_Retry);
                        bindMsg.setData(bundleBind);
                        handler.sendMessageDelayed(bindMsg, IDOL_BIND_ALIAS_DELAYED_RETRY);
                    }
                }
                break;
            // Swaps aliases: the one for the current login state is unbound, then the other is
            // bound. When logged in, tourists_id is unbound and _id bound; when logged out it is
            // the reverse. A successful unbind schedules the bind after 6000 ms with one retry
            // allowed; a failed unbind is retried once after 9000 ms.
            case IDOL_UNBIND_ALIAS:
                Logger.LOG(TAG, ">>>>>>++++++IDOL_UNBIND_ALIAS++++++>>>>>>");
                String cid = PushManager.getInstance().getClientid(IdolApplication.getContext());
                Logger.LOG(TAG, ">>>>++++++++++IDOL_UNBIND_ALIAS clientId ==" + cid);
                boolean unBindAliasResult = false;
                int need_retry_unbind = msg.getData().getInt("need_retry");
                String tourists_id = msg.getData().getString("tourists_id");
                String _id = msg.getData().getString("_id");
                Logger.LOG(TAG, ">>>>>>++++++IDOL_UNBIND_ALIAS need_retry++++++>>>>>>" + need_retry_unbind);
                Logger.LOG(TAG, ">>>>>>++++++IDOL_UNBIND_ALIAS tourists_id++++++>>>>>>" + tourists_id);
                Logger.LOG(TAG, ">>>>>>++++++IDOL_UNBIND_ALIAS _id++++++>>>>>>" + _id);

                // Both ids are required here, unlike in openGtuiPush, which can bind directly when
                // one is empty; returning has the same effect as break since nothing follows the
                // switch.
                if(TextUtils.isEmpty(tourists_id) || TextUtils.isEmpty(_id)){
                    return;
                }else{
                    // The login state is read again when the message runs, so a login change
                    // between posting and running picks the other pair of aliases.
                    if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == UserParamSharedPreference.HAS_LOGIN) {
                        Logger.LOG(TAG, ">>>>>>++++++IDOL_UNBIND_ALIAS UserParamSharedPreference.HAS_LOGIN ++++++>>>>>>");
                        unBindAliasResult = PushManager.getInstance().unBindAlias(IdolApplication.getContext(), tourists_id, true);
                        Logger.LOG(TAG, ">>>>>>++++++IDOL_UNBIND_ALIAS tourists_id unbindresult++++++>>>>>>" + unBindAliasResult);
                        if(unBindAliasResult == false){
                            if(need_retry_unbind == 1) {
                                Message messageRetryUnbind = new Message();
                                messageRetryUnbind.what = IDOL_UNBIND_ALIAS;
                                Bundle bundleRetryUnbind = new Bundle();
                                bundleRetryUnbind.putInt("need_retry", 0);
                                bundleRetryUnbind.putString("tourists_id", tourists_id);
                                bundleRetryUnbind.putString("_id", _id);
                                messageRetryUnbind.setData(bundleRetryUnbind);
                                handler.sendMessageDelayed(messageRetryUnbind, IDOL_UNBIND_ALIAS_DELAYED_RETRY);
                            }
                        }else{
                            // A successful unbind leads to the bind step, which gets need_retry 1
                            // so it may itself retry once.
                            Message messageBind = new Message();
                            messageBind.what = IDOL_BIND_ALIAS;
                            Bundle dataBind = new Bundle();
                            dataBind.putInt("need_retry", 1);
                            dataBind.putString("_id", _id);
                            messageBind.setData(dataBind);
                            handler.sendMessageDelayed(messageBind, IDOL_BIND_ALIAS_DELAYED);
                        }
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++IDOL_UNBIND_ALIAS UserParamSharedPreference.NO_LOGIN ++++++>>>>>>");
                        unBindAliasResult  = PushManager.getInstance().unBindAlias(IdolApplication.getContext(),_id, true);
                        Logger.LOG(TAG, ">>>>>>++++++IDOL_UNBIND_ALIAS _id unbindresult++++++>>>>>>"+unBindAliasResult);
                        if(unBindAliasResult == false){
                            if(need_retry_unbind == 1) {
                                Message messageRetryUnbind = new Message();
                                messageRetryUnbind.what = IDOL_UNBIND_ALIAS;
                                Bundle bundleRetryUnbind = new Bundle();
                                bundleRetryUnbind.putInt("need_retry", 0);
                                bundleRetryUnbind.putString("tourists_id",tourists_id);
                                bundleRetryUnbind.putString("_id", _id);
                                messageRetryUnbind.setData(bundleRetryUnbind);
                                handler.sendMessageDelayed(messageRetryUnbind, IDOL_UNBIND_ALIAS_DELAYED_RETRY);
                            }
                        }else{
                            Message messageBind = new Message();
                            messageBind.what = IDOL_BIND_ALIAS;
                            Bundle dataBind = new Bundle();
                            dataBind.putInt("need_retry", 1);
                            dataBind.putString("_id",tourists_id);
                            messageBind.setData(dataBind);
                            handler.sendMessageDelayed(messageBind, IDOL_BIND_ALIAS_DELAYED);
                        }

                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * Dims the whole activity window to 70% opacity; lightOn restores it, so the two calls should
     * come in pairs.
     */
    public static void lightOff(final Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Sets window alpha back to fully opaque, undoing lightOff.
     */
    public static void lightOn(final Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 获取rx-cache存放的目录
     */
    public static File getcacheDirectory(Context mContext) {
        File file = new File(mContext.getExternalCacheDir(), "RxCache");
        if (!file.exists()) {
            boolean b = file.mkdirs();
            Log.e("file", "文件不存在  创建文件    " + b);
        } else {
            Log.e("file", "文件存在");
        }
        return file;
    }


    /**
     * Tells receivers of "idol_subscribe_state_change" about the new follow state for showId and
     * stores that state in the subscribe preferences, keeping the UI and the saved list in step.
     */
    public static void subscribeStateChange(String showId,int state){
        Intent intent = new Intent();
        intent.setAction("idol_subscribe_state_change");
        intent.putExtra("_id", showId);
        intent.putExtra("state", state);
        IdolApplication.getContext().sendBroadcast(intent);
        MainFragmentMainsubscribeParamSharedPreference.getInstance().updateIdolsubscribeFollowstate(showId, state);
    }

    /**
     * Same pattern as subscribeStateChange for the push setting, using "idol_push_state_change"
     * and the push-state preference.
     */
    public static void pushStateChange(String showId,int state){
        Intent intent = new Intent();
        intent.setAction("idol_push_state_change");
        intent.putExtra("_id", showId);
        intent.putExtra("state", state);
        IdolApplication.getContext().sendBroadcast(intent);
        MainFragmentMainsubscribeParamSharedPreference.getInstance().updateIdolsubscribePushstate(showId, state);
    }

    /**
     * Picks a badge drawable: blue when verified_type is non-zero; otherwise yellow when
     * verified_type_ext is 0 and red for any other ext value. Every path returns one of these
     * three drawables.
     */
    public static int starVerifType(StarInfoListItem starInfoListItem) {
        int id = 0;
        if(starInfoListItem.getVerified_type() != 0){
            id = R.drawable.weibo_v_blue;
        }else if(starInfoListItem.getVerified_type_ext() == 0){
            id = R.drawable.weibo_v_yellow;
        }else{
            id = R.drawable.weibo_v_red;
        }
        return id;
    }

    /**
     * Membership uses List.contains, so it depends on how StarInfoListItem implements equals; a
     * null or empty list gives false.
     */
    public static boolean isUserFollowed(ArrayList<StarInfoListItem> starInfoListItems,StarInfoListItem starInfoListItem) {
        boolean isUserFollowed = false;
        if (starInfoListItems != null && starInfoListItems.size() > 0) {
            isUserFollowed = starInfoListItems.contains(starInfoListItem);
        } else {
            isUserFollowed = false;
        }
        return isUserFollowed;
    }

    /**
     * Turns push on and moves the push alias to match the login state. When logged in, the old
     * alias tourists_id is unbound and _id bound; when logged out, _id is unbound and tourists_id
     * bound. An empty old alias skips the unbind and binds the new one after 6000 ms. Must be
     * called on the getInstance object, since the steps go through its handler.
     */
    public void openGtuiPush(Context context, String _id,String tourists_id) {


        if (UserParamSharedPreference.getInstance().getUserLoginState(context) == UserParamSharedPreference.HAS_LOGIN) {
            Logger.LOG(TAG, ">>>>>>++++++UserParamSharedPreference.HAS_LOGIN ++++++>>>>>>");
            PushManager.getInstance().turnOnPush(context);
            Logger.LOG(TAG, ">>>>>>++++++UserParamSharedPreference.HAS_LOGIN _id++++++>>>>>>" + _id);
            Logger.LOG(TAG, ">>>>>>++++++UserParamSharedPreference.HAS_LOGIN touristsId++++++>>>>>>" + tourists_id);
            if(!TextUtils.isEmpty(tourists_id)){
                boolean unBindAliasResult = false;
                unBindAliasResult = PushManager.getInstance().unBindAlias(context, tourists_id, true);
                Logger.LOG(TAG, ">>>>>>++++++UserParamSharedPreference.HAS_LOGIN unBindAlias touristsId++++++>>>>>>" + tourists_id);
                Logger.LOG(TAG, ">>>>>>++++++UserParamSharedPreference.HAS_LOGIN unBindAlias touristsId unbindresult++++++>>>>>>" + unBindAliasResult);
                // Unbind succeeded, so the new alias is bound after 6000 ms with one retry
                // allowed.
                if(unBindAliasResult){
                    Message messageBind = new Message();
                    messageBind.what = IDOL_BIND_ALIAS;
                    Bundle dataBind = new Bundle();
                    dataBind.putInt("need_retry", 1);
                    dataBind.putString("_id",_id);
                    messageBind.setData(dataBind);
                    handler.sendMessageDelayed(messageBind,IDOL_BIND_ALIAS_DELAYED);
                }else{
                    Message messageRetryUnbind = new Message();
                    messageRetryUnbind.what = IDOL_UNBIND_ALIAS;
                    Bundle bundleRetryUnbind = new Bundle();
                    bundleRetryUnbind.putInt("need_retry", 1);
                    bundleRetryUnbind.putString("tourists_id",tourists_id);
                    bundleRetryUnbind.putString("_id", _id);
                    messageRetryUnbind.setData(bundleRetryUnbind);
                    handler.sendMessageDelayed(messageRetryUnbind,IDOL_UNBIND_ALIAS_DELAYED);
                }

            }else{
                Message messageBind = new Message();
                messageBind.what = IDOL_BIND_ALIAS;
                Bundle dataBind = new Bundle();
                dataBind.putInt("need_retry", 1);
                dataBind.putString("_id",_id);
                messageBind.setData(dataBind);
                handler.sendMessageDelayed(messageBind,IDOL_BIND_ALIAS_DELAYED);
            }

        }else{
            Logger.LOG(TAG, ">>>>>>++++++UserParamSharedPreference.NO_LOGIN ++++++>>>>>>");
            PushManager.getInstance().turnOnPush(context);
            Logger.LOG(TAG, ">>>>>>++++++UserParamSharedPreference.NO_LOGIN _id++++++>>>>>>" + _id);
            Logger.LOG(TAG, ">>>>>>++++++UserParamSharedPreference.NO_LOGIN touristsId++++++>>>>>>" + tourists_id);
            // In the logged-out state _id is the alias to drop, mirroring the logged-in branch.
            if(!TextUtils.isEmpty(_id)){
                boolean unBindAliasResult = false ;
                unBindAliasResult = PushManager.getInstance().unBindAlias(context, _id, true);
                Logger.LOG(TAG, ">>>>>>++++++UserParamSharedPreference.NO_LOGIN unBindAlias _id++++++>>>>>>" + _id);
                Logger.LOG(TAG, ">>>>>>++++++UserParamSharedPreference.NO_LOGIN unBindAlias _id unbindresult++++++>>>>>>" + unBindAliasResult);
                if(unBindAliasResult){
                    Message messageBind = new Message();
                    messageBind.what = IDOL_BIND_ALIAS;
                    Bundle dataBind = new Bundle();
                    dataBind.putInt("need_retry", 1);
                    dataBind.putString("_id",tourists_id);
                    messageBind.setData(dataBind);
                    handler.sendMessageDelayed(messageBind, IDOL_BIND_ALIAS_DELAYED);
                }else{
                    Message messageRetryUnbind = new Message();
                    messageRetryUnbind.what = IDOL_UNBIND_ALIAS;
                    Bundle bundleRetryUnbind = new Bundle();
                    bundleRetryUnbind.putInt("need_retry", 1);
                    bundleRetryUnbind.putString("tourists_id",tourists_id);
                    bundleRetryUnbind.putString("_id", _id);
                    messageRetryUnbind.setData(bundleRetryUnbind);
                    handler.sendMessageDelayed(messageRetryUnbind, IDOL_UNBIND_ALIAS_DELAYED);
                }

            }else{
                Message messageBind = new Message();
                messageBind.what = IDOL_BIND_ALIAS;
                Bundle dataBind = new Bundle();
                dataBind.putInt("need_retry", 1);
                dataBind.putString("_id",tourists_id);
                messageBind.setData(dataBind);
                handler.sendMessageDelayed(messageBind, IDOL_BIND_ALIAS_DELAYED);
            }
        }
    }
    /**
     * Broadcasts "finish_splash_activity" through the application context so a listening splash
     * screen can close itself.
     */
    public static void finishSplashActivity() {
        Intent intent = new Intent("finish_splash_activity");
        IdolApplication.getContext().sendBroadcast(intent);
    }
    /**
     * Lists at most the first two app video-cache directories, one per storage volume that
     * getExternalFilesDirs returns. Both are added when both are non-null; otherwise only the
     * first is added. A null first entry adds nothing, even when a second volume exists.
     */
    public static List<StorageInfo> listAllStorage(Context ctx){
        List<StorageInfo> list = new ArrayList<StorageInfo>();
        File[] dirs = ContextCompat.getExternalFilesDirs(ctx, "idol/video_cache");
        if (dirs.length > 1) {
            if (dirs[0] != null && dirs[1] != null) {
                for (int i = 0; i < 2; i++) {
                    if (dirs[i] != null) {
                        StorageInfo storageInfo = new StorageInfo(dirs[i].getAbsolutePath());
                        list.add(storageInfo);
                    }
                }
            }  else if (dirs[0] != null) {
                StorageInfo storageInfo = new StorageInfo(dirs[0].getAbsolutePath());
                list.add(storageInfo);
            }
        } else {
            if (dirs[0] != null) {
                StorageInfo storageInfo = new StorageInfo(dirs[0].getAbsolutePath());
                list.add(storageInfo);
            }
        }
        return list;
    }

    /**
     * Reads free space by reflection on StatFs's private mStat object: f_bfree (free blocks) times
     * f_bsize (block size) in bytes. Example: 250,000 free blocks of 4096 bytes gives
     * 1,024,000,000. A null path gives 0, and any reflection failure is caught and logged, also
     * giving 0.
     */
    public static long getAvaliableStorage4Path(String path) {
        long avaliableStorage = 0;
        if (path != null) {
            try {
                StatFs statFs = new StatFs(path);
                Field stateField = StatFs.class.getDeclaredField("mStat");
                if (stateField != null) {
                    stateField.setAccessible(true);
                    Field freeBlocksField = stateField.get(statFs).getClass().getDeclaredField("f_bfree");
                    Field avaSizeField = stateField.get(statFs).getClass().getDeclaredField("f_bsize");

                    if (freeBlocksField != null && avaSizeField != null) {
                        avaliableStorage = freeBlocksField.getLong(stateField.get(statFs));
                        avaliableStorage *= avaSizeField.getLong(stateField.get(statFs));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logs.i("获取空间大小异常：" + e.toString());
            }
        }
        return avaliableStorage;
    }
    /**
     * With two or more volumes, an existing video_cache_path is kept and only an empty one is set
     * to the first volume. With exactly one volume, the path is always overwritten with it. With
     * none, nothing changes.
     */
    public static void refreshStorageState(){
        List<StorageInfo> storageInfoList = new ArrayList<StorageInfo>();
        storageInfoList =  listAllStorage(IdolApplication.getContext());
        if(storageInfoList != null && storageInfoList.size()>1){
            {
                String cache_path = (String)SPUtils.get(IdolApplication.getContext(), "video_cache_path", "");
                if(TextUtils.isEmpty(cache_path)){
                    String path = storageInfoList.get(0).getPath();
                    SPUtils.put(IdolApplication.getContext(), "video_cache_path", path);
                }
            }
        }else if(!storageInfoList.isEmpty()){
            SPUtils.put(IdolApplication.getContext(), "video_cache_path", storageInfoList.get(0).getPath());
        }
    }
    /**
     * Only the stored login state value 1 counts as logged in; every other value gives false.
     */
    public static boolean userIsLogin(Context context) {
        int login_state = UserParamSharedPreference.getInstance().getUserLoginState(context);
        boolean isLogin = false;
        if (login_state == 1) {
            isLogin = true;
        } else {
            isLogin = false;
        }
        return isLogin;
    }

    /**
     * Only the stored VIP value 1 counts as VIP, mirroring userIsLogin.
     */
    public static boolean userIsVip(Context context) {
        int login_state = UserParamSharedPreference.getInstance().getUserIsVip(context);
        boolean isVip = false;
        if (login_state == 1) {
            isVip = true;
        } else {
            isVip = false;
        }
        return isVip;
    }
    /**
     * Broadcasts "changed_user_follows" with no extras so listeners can reload the follow list.
     */
    public static void changedUserFollows(Context context){
        Intent intent = new Intent();
        intent.setAction("changed_user_follows");
        context.sendBroadcast(intent);
    }

    /**
     * Broadcasts "gointo_homepage" with no extras.
     */
    public static void goIntoHomepage(Context context){
        Intent intent = new Intent();
        intent.setAction("gointo_homepage");
        context.sendBroadcast(intent);
    }

    /**
     * Broadcasts "change_homepage_addidol" with no extras.
     */
    public static void changeAddIdol(Context context){
        Intent intent = new Intent();
        intent.setAction("change_homepage_addidol");
        context.sendBroadcast(intent);
    }
    /**
     * Sends the changed star as a Parcelable with an add flag (true for followed, false for
     * unfollowed), so receivers can update one entry instead of reloading.
     */
    public static void changedUserFollows(StarInfoListItem starInfoListItem,boolean add) {
        Intent intent = new Intent();
        intent.setAction("user_follow_changed");
        Bundle data = new Bundle();
        data.putParcelable("StarInfoListItem", starInfoListItem);
        data.putBoolean("add", add);
        intent.putExtras(data);
        IdolApplication.getContext().sendBroadcast(intent);
    }

    /**
     * Splits source into consecutive groups of n, with a shorter last group. Example: 7 items and
     * n = 3 give 7 / 3 = 2, plus 1 for the remainder, so 3 groups: items 0-2, 3-5 and 6. A null or
     * empty source, or n of 0 or less, returns null rather than an empty list.
     */
    public static <T> List<List<T>> fixedGrouping(List<T> source,int n) {

        if (null == source || source.size() == 0 || n<=0)
            return null;
        List<List<T>> result = new ArrayList<List<T>>();
        int sourceSize = source.size();
        int size = (source.size() / n);
        if(sourceSize % n != 0){
            size = size + 1;
        }
        for(int i=0;i<size;i++){
            List<T> subset = new ArrayList<T>();
            // The j < sourceSize check is what trims the last group when the size is not a
            // multiple of n.
            for(int j=i*n;j<(i+1)*n;j++){
                if(j<sourceSize){
                    T t  = source.get(j);
                    subset.add(t);
                }

            }
            result.add(subset);
        }
        return result;
    }

    /**
     * Area types 1, 2 and 4 return true; every other value, including 3, returns false.
     */
    public static boolean isCnStar(StarInfoListItem starInfoListItem) {
        boolean isCn = false;
        if (starInfoListItem.getArea_type() == 1 || starInfoListItem.getArea_type() == 2 || starInfoListItem.getArea_type() == 4 ) {
            isCn = true;
        }
        return isCn;
    }

    /**
     * Reads one value from the manifest's application meta-data. A missing key gives null, and a
     * lookup failure is caught and also gives null. Because of erasure the cast to T is not
     * checked here, so a wrong type shows up at the caller's assignment, outside this try.
     */
    public static <T> T getMetaData(Context ctx, String name) {
        try {
            PackageManager packageManager = ctx.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo.metaData != null) {
                return (T) applicationInfo.metaData.get(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * False for an empty package name or exactly "com.ixrivex.android"; every other package name is
     * true.
     */
    public static boolean isMajiaPackg(Context context) {
        boolean isMajia = true;
        String packageName =context.getPackageName();
        if (TextUtils.isEmpty(packageName) || packageName.equals("com.ixrivex.android")) {
            isMajia = false;
        }

        return isMajia;
    }

    /**
     * Passes each delivered message to doHandlerStuff on the PublicMethod given to the
     * constructor, which is the singleton that owns it.
     */
    private static class myHandler extends WeakReferenceHandler<PublicMethod> {
        public myHandler(PublicMethod t) {
            super(t);
        }

        @Override
        public void handleMessage(PublicMethod t, Message msg) {
            t.doHandlerStuff(msg);
        }
    }
}
