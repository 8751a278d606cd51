/*
 * Shows a full-screen portrait splash background, then either asks for privacy consent in a dialog
 * or goes straight on to routing any push payload and launching MainWelActivity. The activity is
 * its own dialog click listener. Accepting runs the same start path plus ad SDK setup and a
 * consent report to MobSDK, and declining reports refusal and closes. After launching the next
 * screen it fetches the newest login background image, caches it in ACache and announces it with a
 * "login_bg_cached" broadcast. A receiver registered in onCreate finishes the splash when
 * "finish_splash_activity" is broadcast, and onDestroy unregisters it and releases the background
 * bitmap.
 */
package com.ixrivex.android.activity.main.base;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.heytap.mcssdk.PushManager;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.dialog.PrivacyRemindDialog;
import com.ixrivex.android.activity.main.register.MainWelActivity;
import com.ixrivex.android.apis.bean.LoginImg;
import com.ixrivex.android.apis.bean.weibo.InstalledPackagesInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.MiitHelper;
import com.ixrivex.android.chat.receiver.WeiBoPushUtils;
import com.ixrivex.android.config.sharedpreference.IdolInstalledAppParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.PermissionSharedPrefrence;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.HttpData;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.ACache;
import com.ixrivex.android.util.DeviceUtils;
import com.ixrivex.android.util.logger.Logs;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.tencent.imsdk.utils.IMFunc;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.functions.Func1;

public class SplashActivity extends Activity implements DialogInterface.OnClickListener {

    /**
     * Root layout whose background is replaced by the decoded splash bitmap and cleared again in
     * onDestroy.
     */
    private LinearLayout rootViewRelativeLayout;
    private Drawable backGroundDrawable;
    /**
     * Decoded in setBackGroundBitmap and left null when decoding runs out of memory; onDestroy
     * recycles it only when it is non-null.
     */
    private Bitmap backGroundBitmap;
    private int deviceWidth;
    private int deviceHeight;
    /**
     * Kept so onDestroy can unregister the same instance that onCreate registered.
     */
    private ActivityReceiver receiver;

    public static final int REQUEST_READ_PHONE_STATE = 1;

    /**
     * Request code and permission array used by the permission request in noUpAllInstalledApp.
     */
    private final int GET_RECODE_WRITE_EXTERNAL_STORAGE = 1;
    private String[] PERMISSION_WRITE_EXTERNAL_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置没有标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Two orientation requests in a row: the second replaces the first, so portrait is the one
        // that takes effect.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.main_activity_wel);

        rootViewRelativeLayout = (LinearLayout) findViewById(R.id.root_view);
        // Must run after findViewById above, because setBackGroundBitmap sets the background on
        // rootViewRelativeLayout.
        setBackGroundBitmap();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("finish_splash_activity");
        receiver = new ActivityReceiver();
        // Registered before the dialog or the launch, so a finish broadcast sent later by other
        // screens can close the splash.
        registerReceiver(receiver, intentFilter);

        // The default of true makes a first run, with nothing stored, show the dialog; the stored
        // value is cast to boolean, so it must have been saved as a boolean.
        Object needRemind = SPUtils.get(this, "notify_privacy_onv2", true);
        boolean needRemindBool = ((boolean) needRemind);
        Logs.i("initPrivacy needRemind==" + needRemindBool);
        if (needRemindBool) {
            // This activity is passed as the click listener, so the dialog's buttons come back to
            // onClick below.
            PrivacyRemindDialog addFeed = new PrivacyRemindDialog(this, true, this, this);
            addFeed.show();
        } else {
            //初始化推送消息
            initPushMessage();
            // Push routing runs before the main screen is launched.
            starMainWelActivity();
        }
    }

    /**
     * Chooses the background by the screen's height-to-width ratio: 1080x2160 gives 2.0, which is
     * at least 1.9, so the taller "to2" drawable is used, while 1080x1920 gives about 1.78 and
     * uses the normal drawable.
     */
    private void setBackGroundBitmap() {
        DisplayMetrics aDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(aDisplayMetrics);
        deviceWidth = getWindowManager().getDefaultDisplay().getWidth();//手机屏幕的宽度
        deviceHeight = getWindowManager().getDefaultDisplay().getHeight();//手机屏幕的高度
        double deviceHeightFloat = deviceHeight * 1.0f / deviceWidth * 1.0f;
        if (deviceHeightFloat >= 1.9) {
            try {
                backGroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.idol_register_login_bg_normal_original_newest_full_to2);
            } catch (OutOfMemoryError E) {
                backGroundBitmap = null;
            }
        } else {
            try {
                backGroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.idol_register_login_bg_normal_original_newest_full);
            } catch (OutOfMemoryError E) {
                backGroundBitmap = null;
            }
        }
        backGroundDrawable = new BitmapDrawable(backGroundBitmap);
        rootViewRelativeLayout.setBackground(backGroundDrawable);
    }

    /**
     * Inner, non-static class, so it can finish the enclosing SplashActivity instance when the
     * finish action arrives.
     */
    class ActivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("finish_splash_activity")) {
                SplashActivity.this.finish();
            }
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Accepting starts the ad SDK, routes pushes, launches the main screen and reports
        // consent. Any other button value besides positive and negative does nothing.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            IdolApplication.initTTAdSdk();
            initPushMessage();
            starMainWelActivity();
            initMobSet(true);
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            // Refusal is reported before finish, so the app closes without ever starting
            // MainWelActivity.
            initMobSet(false);
            finish();
        }
    }

    /**
     * 提交隐私协议授权结果
     */
    private void initMobSet(boolean grant) {
        // The result is submitted asynchronously, and both callbacks only log, so a failed
        // submission does not change what the user sees.
        MobSDK.submitPolicyGrantResult(grant, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void data) {
                Log.d("SplashActivity", "隐私协议授权结果提交：成功");
            }

            @Override
            public void onFailure(Throwable t) {
                Log.d("SplashActivity", "隐私协议授权结果提交：失败");
            }
        });
    }

    //启动MainWelActivity
    private void starMainWelActivity() {
        // 跳转到主页面
        Intent mainIntent = new Intent();
        // NEW_TASK starts the main screen in a new task. The incoming intent's data URI is
        // forwarded so a link that opened the splash reaches MainWelActivity, and the empty Bundle
        // adds no extras.
        mainIntent.setClass(SplashActivity.this, MainWelActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mainIntent.setData(getIntent().getData());
        Bundle bunde = new Bundle();
        mainIntent.putExtras(bunde);
        startActivity(mainIntent);
        // Started only after the main screen has been launched. The fetch runs asynchronously, and
        // its result reaches other screens through the cache and broadcast.
        getLoginImgTask();
        closeAndroidPDialog();
        Logs.i("v6.8.0");

        initMTA();

        // Device ids are requested from MiitHelper only when DeviceUtils holds no OAID yet; the
        // callback here only logs the value it receives.
        if (android.text.TextUtils.isEmpty(DeviceUtils.getOaid())) {
            MiitHelper miitHelper = new MiitHelper(new MiitHelper.AppIdsUpdater() {
                @Override
                public void OnIdsAvalid(String oaid) {
                    Log.d("MiitHelper", oaid);
                }
            });
            miitHelper.getDeviceIds(SplashActivity.this);
        }
    }

    //初始化推送消息
    private void initPushMessage() {
        //======================huawei start===============
        if (IMFunc.isBrandHuawei() || MzSystemUtils.isBrandMeizu(this)) {
            //获取Intent中的用户自定义消息
            Bundle bundle = SplashActivity.this.getIntent().getExtras();
            // The brand checks above are tried in order, and only the first that matches runs. The
            // first branch reads an "ext" string extra, the second takes "ext" from the extras map
            // of a MiPushMessage stored under "key_message", and the third packs every extra into
            // one JSON object. Each branch passes the resulting string to
            // WeiBoPushUtils.jumpActivity.
            if (bundle != null) {
                //获取自定义参数
                String extContent = bundle.getString("ext");
                if (extContent != null) {
                    //根据自定义参数，进行跳转
                    WeiBoPushUtils.jumpActivity(extContent);
                }
                Log.d("janedoe", "--------------extContent---------------");
                Log.d("janedoe", extContent == null ? "null" : extContent);
                Log.d("janedoe", "--------------extContent---------------");
            }
        } else if (IMFunc.isBrandXiaoMi()) { // for XiaoMi
            Bundle bundle = SplashActivity.this.getIntent().getExtras();
            if (bundle != null) {
                // The extra is cast to MiPushMessage, so "key_message" must hold that type for
                // this branch to work.
                MiPushMessage message = (MiPushMessage) bundle.getSerializable("key_message");
                if (message != null) {
                    Map<String, String> map = message.getExtra();
                    if (map != null) {
                        String extContent = map.get("ext");
                        if (extContent != null) {
                            WeiBoPushUtils.jumpActivity(extContent);
                        }
                    }
                }
            }
        } else if (PushManager.isSupportPush(this)) {
            Bundle bundle = SplashActivity.this.getIntent().getExtras();
            if (bundle != null) {
                Set<String> keyS = bundle.keySet();
                if (keyS != null) {
                    JSONObject json = null;
                    try {
                        json = new JSONObject();
                        for (String key : keyS) {
                            // "weibo_online_obj" is parsed as a nested object and every other key
                            // is stored as its string value. For example, extras
                            // {weibo_online_obj:"{\"a\":1}", title:"x"} become
                            // {"weibo_online_obj":{"a":1},"title":"x"}.
                            if (key.equals("weibo_online_obj")) {
                                JSONObject value = new JSONObject(bundle.getString(key));
                                json.put(key, value);
                            } else {
                                String value = bundle.getString(key);
                                json.put(key, value);
                            }
                        }
                        String result = json.toString();
                        if (result != null) {
                            WeiBoPushUtils.jumpActivity(result);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        //======================huawei end===============
        String my_ext = SplashActivity.this.getIntent().getStringExtra("my_ext");
        // "my_ext" is checked after every branch, so an intent carrying both a brand payload and
        // "my_ext" calls jumpActivity twice.
        if (my_ext != null) {
            WeiBoPushUtils.jumpActivity(my_ext);
        }
    }

    //关闭Android P 弹窗
    private void closeAndroidPDialog() {
        try {
            // Each reflective step has its own try block, so when the first class or constructor
            // is missing, the ActivityThread step below still runs; failures are only printed.
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // Gets the process's current ActivityThread and sets its mHiddenApiWarningShown field
            // to true, marking the platform's hidden-API warning as already shown for this
            // process.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录图广告
     */
    private void getLoginImgTask() {
        rx.Observable<List<LoginImg>> ob = RetrofitUtil.getRetrofit().create(ApiService.class)
                .getLoginImg()
                .map(new Func1<HttpData<List<LoginImg>>, List<LoginImg>>() {
                    @Override
                    public List<LoginImg> call(HttpData<List<LoginImg>> listHttpData) {
                        // Unwraps the response envelope, so the observer receives only the list of
                        // images.
                        return listHttpData.getList();
                    }
                });
        IdolHttpRequest.setSubscribe(ob, new Observer<List<LoginImg>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("login img onError:" + e.toString());
            }

            @Override
            public void onNext(List<LoginImg> loginImgs) {
                // A null list ends here; otherwise only the first element, taken as the newest
                // image, is used.
                if (loginImgs == null) {
                    return;
                }
                Logs.i("login img onNext()" + loginImgs.size());
                final LoginImg NewImg = loginImgs.get(0);//取最新的图
                String netImgUrl = NewImg.getImg();
                final ACache aCache = ACache.get(SplashActivity.this);
                Logs.i("返回的图片：" + netImgUrl);
                LoginImg cache = (LoginImg) aCache.getAsObject("login_bg");
                if (TextUtils.isEmpty(netImgUrl)) {
                    return;
                } else {
                    // Downloads only when nothing is cached or the URL differs. For example, a
                    // cached "a.jpg" against a server "A.JPG" counts as equal ignoring case, so no
                    // download happens and only the metadata is rewritten.
                    if (cache == null || !cache.getImg().equalsIgnoreCase(netImgUrl)) {//图片已更换
                        Logs.i("没有缓存或图片已更换");
                        //加载图片
                        Glide.with(IdolApplication.getContext())
                                .load(netImgUrl)
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        // The bitmap and then its metadata are stored only after
                                        // the download succeeds. A failed load keeps the old
                                        // cache, and because the metadata still differs, the next
                                        // launch tries again.
                                        aCache.put("login_bg_bitmap", resource);
                                        aCache.put("login_bg", NewImg);
                                        Intent intent = new Intent();
                                        intent.setAction("login_bg_cached");
                                        sendBroadcast(intent);
                                        Logs.i("图片缓存完成");
                                    }
                                });
                    } else {
                        Logs.i("图片已缓存");
                        // The image is unchanged, so only the LoginImg record is refreshed and no
                        // broadcast is sent.
                        aCache.put("login_bg", NewImg);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registerReceiver call in onCreate.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        backGroundDrawable = null;
        // The background is detached from the view before the bitmap is recycled, so the view
        // never draws a recycled bitmap.
        rootViewRelativeLayout.setBackground(null);
        if (backGroundBitmap != null) {
            if (!backGroundBitmap.isRecycled()) {
                backGroundBitmap.recycle();
                backGroundBitmap = null;
            }
        }
        System.gc();
    }

    /**
     * On a background thread, requests the storage-write permission when it is missing and the
     * stored preference allows asking. Once the permission is held, it builds at most one pass of
     * InstalledPackagesInfo records, plus a parallel map, over the installed packages, each with
     * OAID, model and carrier.
     */
    private void noUpAllInstalledApp() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ActivityCompat.checkSelfPermission(SplashActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Logs.i(">>>+++noUpAllInstalledApp initPermission requestPermissions==");
                    boolean deniedWritePermission = PermissionSharedPrefrence.getInstance().getWritePermission(SplashActivity.this);
                    if (deniedWritePermission) {
                        PermissionSharedPrefrence.getInstance().setWritePermissionTime(SplashActivity.this);
                        ActivityCompat.requestPermissions(SplashActivity.this, PERMISSION_WRITE_EXTERNAL_STORAGE, GET_RECODE_WRITE_EXTERNAL_STORAGE);
                    }
                } else {
                    boolean noNeedUpAllInstalledApp = IdolInstalledAppParamSharedPreference.getInstance().getnoNeedUpAllInstalledApp(IdolApplication.getContext());
                    if (noNeedUpAllInstalledApp) {
                        return;
                    }
                    PackageManager pck = getPackageManager();
                    if (pck == null) {
                        return;
                    }
                    // The done flag is saved before the scan starts, so the scan does not repeat
                    // on later runs even if it fails partway.
                    IdolInstalledAppParamSharedPreference.getInstance().setnoNeedUpAllInstalledApp(IdolApplication.getContext(), true);

                    Context context = SplashActivity.this.getApplicationContext();
                    String oaid = DeviceUtils.getOaid();

                    String model = DeviceUtils.getPhoneModel();
                    String device_id = model;
                    //$device_id
                    //    $model
                    //    $carrier
                    String carrier = getProvidersName(context);

                    ArrayList<InstalledPackagesInfo> list = new ArrayList<>();
                    List<PackageInfo> info = pck.getInstalledPackages(0);
                    for (PackageInfo packageInfo : info) {
                        String app_packegepname = packageInfo.packageName;
                        app_packegepname = app_packegepname.toLowerCase(Locale.ENGLISH);
                        InstalledPackagesInfo installedPackagesInfo = new InstalledPackagesInfo();
                        try {
                            //App应用名称String
//        app_packegepname:App包名String
//        app_type:手机应用类型String （系统：0/非系统：1）
//        app_size:应用大小String xx.xx M
//        获取oaid					oaid
//        获取机型信息					model
//        获取当前运营商				carrier
                            ApplicationInfo applicationInfo = pck.getApplicationInfo(app_packegepname, 0);
                            String app_name = (String) pck.getApplicationLabel(applicationInfo);
                            // A package whose flags include FLAG_SYSTEM gets 0; every other
                            // package gets 1.
                            int app_type = ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) ? 1 : 0;
                            String sourceDir = applicationInfo.sourceDir;
                            // The size is the length of the package's APK file at sourceDir,
                            // turned into a human-readable string by Formatter.
                            long length = new File(sourceDir).length();
                            String app_size = Formatter.formatFileSize(context, length);
                            installedPackagesInfo.setDeviceId(oaid);
                            installedPackagesInfo.setPhoneModel(model);
                            installedPackagesInfo.setProvidersName(carrier);
                            installedPackagesInfo.setAppName(app_name);
                            installedPackagesInfo.setPackageName(app_packegepname);
                            installedPackagesInfo.setFileSize(app_size);
                            installedPackagesInfo.setAppType(app_type);
                            list.add(installedPackagesInfo);
                            Logs.i(new Object[]{installedPackagesInfo.toString()});
                            Map  par = new HashMap<>();
                            par.put("$device_id",device_id);
                            par.put("$model",model);
                            par.put("$carrier",carrier);
                            par.put("app_name",app_name);
                            par.put("app_packegepname",app_packegepname);
                            par.put("app_size",app_size);
                            par.put("app_system",app_type+"");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        }).start();


    }
    /**
     * Returns "unKnown" when there is no IMSI, one of three fixed carrier names when the IMSI
     * begins with one of the listed prefixes, and null for any other prefix.
     */
    private String getProvidersName(Context context) {
        String IMSI = DeviceUtils.getIMSI(context);
        if (IMSI == null) {
            return "unKnown";
        }
        String ProvidersName = null;
        if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
            ProvidersName = "中国移动";
        } else if (IMSI.startsWith("46001")) {
            ProvidersName = "中国联通";
        } else if (IMSI.startsWith("46003")) {
            ProvidersName = "中国电信";
        }
        return ProvidersName;
    }
    private void initMTA() {
    }


    public void adClick(View view) {
    }
}
