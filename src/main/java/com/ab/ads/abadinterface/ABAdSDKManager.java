/*
 * Holds the SDK's process-wide state in one lazily created instance and runs its setup. init
 * checks the arguments and permissions, caches the app id, version, IMEI, UUID and user agent in
 * preferences, matches the device ids against a local SQLite table, builds the AdManagerImpl and
 * applies any cached ordering config. It then starts the remote config request and sets up the GDT
 * and TT platforms, removing each one that fails. The request reports back through response or
 * fail, which either store the returned JSON and logo URL or disable pending loads. ABAdSdk calls
 * initDeviceId just before init, so queryAndUpdateDB uses whatever OAID OnIdsAvalid has stored by
 * then, or null if none has arrived.
 */
package com.ab.ads.abadinterface;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.ab.ads.AdApiClient;
import com.ab.ads.AdPrefs;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.ABInitListener;
import com.ab.ads.net.callback.LoadCallback;
import com.ab.ads.device.db.DeviceDbHelper;
import com.ab.ads.device.oaid.DeviceIdFetcher;
import com.ab.ads.device.oaid.DeviceIdFetcher.IdsListener;
import com.ab.ads.entity.DeviceIds;
import com.ab.ads.loader.AdManagerImpl;
import com.ab.ads.loader.MultiPlatformAdFactory;
import com.ab.ads.utils.DeviceUtils2;
import com.ab.ads.utils.LocationHelper;
import com.ab.ads.utils.Logger2;
import com.ab.ads.utils.PermissionUtils;
import com.ab.ads.utils.PrefsUtils;
import com.ab.ads.utils.StorageUtils;
import com.ab.ads.utils.StringUtils;
import com.ab.ads.utils.AppContext;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.comm.managers.GDTADManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the LoadCallback handed to AdApiClient and as the IdsListener handed to
 * DeviceIdFetcher, so both async results arrive in this instance.
 */
public class ABAdSDKManager implements LoadCallback, IdsListener {
    /**
     * The holder class is only initialized on the first getInstance call, and JVM class
     * initialization creates the instance exactly once without explicit locking.
     */
    private static class SingletonHolder {
        static ABAdSDKManager instance = new ABAdSDKManager();
    }

    private ABAdSDKManager() {
    }

    public static ABAdSDKManager getInstance() {
        return ABAdSDKManager.SingletonHolder.instance;
    }

    public static final String TAG = ABAdSDKManager.class.getSimpleName();
    /**
     * gender, yob and testID start at 0 until a setter runs; getTestID turns 0 into null.
     */
    private int gender;
    private int yob;
    private int testID;
    /**
     * Names the private preferences file whose kLogoKey entry holds the logo URL from the last
     * server response; init reads it and falls back to kAdMarkUrl.
     */
    private static final String kInitPreference = "InitParams";
    private static final String kLogoKey = "logo";//记录logo的值
    private List<String> keywords = new ArrayList<String>();
    /**
     * Assigned in init before the argument checks and reset to null if init throws; response and
     * the database helpers dereference it, so they need a successful init first.
     */
    private Context mContext;
    private AdManagerImpl manager;
    private AdApiClient mPresenter;
    private String gdtId;
    private String ttAppId;
    private String ttAppName;

    private int initSDKErrors;
    private static final int kGDTRatio = 30;
    private static final int kTTRatio = 60;
    /**
     * Default logo URL, used when no logo has been saved from a server response.
     */
    private static final String kAdMarkUrl =
            "http://adx.sdkvendor.example/image/ssp/20200430/o-6d21e3efbf984cf8a7765ec55959b377.png";
    /**
     * Sets how many per-type sort lists getJsonData builds, one slot per ad type, with server
     * ad_type n mapped to slot n - 1.
     */
    private static final int kAdTypeCount = MultiPlatformAdFactory.AdType.values().length;
    /**
     * Set only through setOAID and returned by getOAID; it is kept separate from deviceOAID, which
     * the id fetcher fills.
     */
    private String OAID;
    /**
     * The IMEI init reads from preferences or the device; queryAndUpdateDB compares it with the
     * stored row.
     */
    private String IMEI;

    //通过接口获取的oaid
    private String deviceOAID;

    //创建数据库
    private void createDB(Context context) {
        //创建数据库对象
        new DeviceDbHelper(context, "ab_device").getWritableDatabase();
    }

    /**
     * Builds one priority list per ad type and passes it to manager.applyConfig with the logo URL.
     * Without flow_funnel an empty list is applied. Otherwise flow_funnel.sort fills every slot,
     * and each ad_type_sort entry replaces the slot for its type. If sort is absent, optJSONArray
     * returns null and the loop throws NullPointerException, which both callers catch.
     */
    private void getJsonData(JSONObject jsonOrigin, String logoUrl) {
        if (!jsonOrigin.has("flow_funnel")) {
            manager.applyConfig(new ArrayList<List<Integer>>(), logoUrl);
            return;
        }
        JSONObject flow_funnel = jsonOrigin.optJSONObject("flow_funnel");
        JSONArray sort = flow_funnel.optJSONArray("sort");
        List<Integer> intSort = new ArrayList<>();
        for (int i =
             0; i < sort.length(); i++) {
            intSort.add(sort.optInt(i));
        }
        List<List<Integer>> adConfigSort = new ArrayList<>();
        for (int i =
             0; i < kAdTypeCount; i++) {
            // Every slot starts out holding the same list instance, not a separate copy.
            adConfigSort.add(intSort);
        }
        if (flow_funnel.has("ad_type_sort")) {
            JSONArray ad_type_sort = flow_funnel.optJSONArray("ad_type_sort");
            for (int i =
                 0; i < ad_type_sort.length(); i++) {
                JSONObject ad_type_sort_element = ad_type_sort.optJSONObject(i);
                int adType = ad_type_sort_element.optInt("ad_type");
                // An ad_type below 1 has no slot and is skipped, but an ad_type past the last slot
                // ends the loop, so later entries are ignored. For example, with 5 types the
                // entries ad_type 7 then ad_type 2 leave slot 1 on the base sort.
                if (adType < 1) {
                    continue;
                }
                if (adType - 1 >= kAdTypeCount) {
                    break;
                }
                JSONArray element_sort = ad_type_sort_element.optJSONArray("sort");
                List<Integer> element_intSort = new ArrayList<>();
                for (int j =
                     0; j < element_sort.length(); j++) {
                    element_intSort.add(element_sort.optInt(j));
                }
                // For example, {"ad_type":3,"sort":[2,1]} sets slot 2 to [2,1], and every other
                // slot keeps the base sort.
                adConfigSort.set(adType - 1, element_intSort);
            }
        }
        manager.applyConfig(adConfigSort, logoUrl);
    }

    //往数据库添加数据
    private void insertDB(String id, String imei) {
        //创建数据库对象
        SQLiteDatabase sqLiteDatabase = new DeviceDbHelper(getContext(), "ab_device", 1).getWritableDatabase();
        //添加内容
        ContentValues contentValues = new ContentValues();
        contentValues.put("oaid", id);
        contentValues.put("imei", imei);
        //往表中添加内容
        sqLiteDatabase.insert("device", null, contentValues);

        // Also publishes the new ids to the DeviceIds singleton, so other code reads the same
        // values that were written to the table.
        setDeviceOAID(id);
        setDeviceImei(imei);

        //关闭数据库
        sqLiteDatabase.close();

    }

    //    往数据库中修改数据
    private void updateDB(String id, String db_oaid, String db_imei) {
        //创建数据库对象
        SQLiteDatabase sqLiteDatabase = new DeviceDbHelper(getContext(), "ab_device", 1).getWritableDatabase();
        //修改内容
        ContentValues contentValues = new ContentValues();
        contentValues.put("oaid", db_oaid);
        contentValues.put("imei", db_imei);

        //修改数据
        sqLiteDatabase.update("device", contentValues, "id=?", new String[]{id});

        // 关闭数据库
        sqLiteDatabase.close();

    }

    //获取数据库中的id
    private void queryAndUpdateDB() {
        //创建数据库对象
        SQLiteDatabase sqLiteDatabase = new DeviceDbHelper(getContext(), "ab_device", 1).getReadableDatabase();

        String id = null;
        String oaid = null;
        String imei = null;
        //查询数据库导出所有数据
        Cursor query = sqLiteDatabase.query("device", new String[]{"id", "oaid", "imei"}, null, null, null, null, null);
        //游标值
        while (query.moveToNext()) {
            // The loop keeps overwriting these, so if the table has several rows only the last
            // row's id, oaid and imei are used.
            id = query.getString(query.getColumnIndex("id"));
            oaid = query.getString(query.getColumnIndex("oaid"));
            imei = query.getString(query.getColumnIndex("imei"));
        }
        // No row yet: store the current fetched OAID and IMEI as the first row and return, since
        // insertDB already publishes both values.
        if (id == null) {
            insertDB(getDeviceOAID(), IMEI);
            return;
        } else if (!StringUtils.isEmpty(oaid) && (oaid.equals(getDeviceOAID()) || getDeviceOAID() == null)) {
            //数据库有oaid，且等于接口获取的oaid，或者接口获得失败，oaid展示数据库的
            setDeviceOAID(oaid);
        } else {
            //否则以接口拿到的oaid为准
            updateDB(id, getDeviceOAID(), imei);
            setDeviceOAID(getDeviceOAID());
        }
        // IMEI rules: if the stored value equals the current one, keep it. If they differ and the
        // current one is non-null, overwrite the row with the current one. If the current one is
        // null, keep the stored one. If the stored one is empty, write the current one.
        if (!StringUtils.isEmpty(imei)) {
            if (imei.equals(IMEI)) {
                //数据库拿到的imei不为空，且和当前获得的imei一致，imei展示数据库的
                setDeviceImei(imei);
            } else if (IMEI != null) {
                updateDB(id, oaid, IMEI);
                setDeviceImei(IMEI);
            } else {
                setDeviceImei(imei);
            }
        } else {
            updateDB(id, oaid, IMEI);
            setDeviceImei(IMEI);
        }
        //关闭数据库
        sqLiteDatabase.close();
    }

    /**
     * Both setters only forward to the DeviceIds singleton, which holds the ids the rest of the
     * SDK reads.
     */
    private void setDeviceImei(String imei) {
        DeviceIds.getInstance().setImei(imei);
    }

    private void setDeviceOAID(String oaid) {
        DeviceIds.getInstance().setOaid(oaid);
    }

    /**
     * Returns null until init has built the AdManagerImpl; synchronizing with init means a caller
     * never sees a half-finished assignment.
     */
    protected synchronized ABAdManager getManager() {
        return manager;
    }

    protected synchronized void init(Context context,
                                     String adSDKID,
                                     String domain,
                                     String ttAppId,
                                     String ttAppName,
                                     String gdtId,
                                     ABInitListener abmobInitListener) {
        //创建数据库
        createDB(context);
        // On a repeat call the listener hears success at once with the existing manager. init
        // still goes on, builds a new manager and may report success a second time.
        if (null != manager && null != abmobInitListener) {
            abmobInitListener.onInitSuccess(manager);
        }

        // These fields are set before any check, so even a call that fails validation replaces the
        // previous values.
        this.gdtId = gdtId;
        this.ttAppId = ttAppId;
        this.ttAppName = ttAppName;
        String failMsg = "";
        this.mContext = context;

        try {
            // Each failed check below follows the same pattern: log the message, pass it to
            // onInitFailed if a listener exists, and return before any state is built.
            if (Build.VERSION.SDK_INT < 14) {
                failMsg = "SDK初始化失败，最低支持api14";
                Logger2.errorTagged(TAG, failMsg,
                        false);
                if (abmobInitListener != null) {
                    abmobInitListener.onInitFailed(failMsg);
                }
                return;
            }

            if (context == null) {
                failMsg = "SDK初始化失败，context不能为null";
                Logger2.errorTagged(TAG, failMsg,
                        false);
                if (abmobInitListener != null) {
                    abmobInitListener.onInitFailed(failMsg);
                }
                return;
            }

            if (StringUtils.isEmpty(domain)) {
                failMsg = "SDK初始化失败，非法域名";
                Logger2.errorTagged(TAG, failMsg,
                        false);
                if (abmobInitListener != null) {
                    abmobInitListener.onInitFailed(failMsg);
                }
                return;
            }


            // The domain prefix is stored before the app id is checked, so a call with a valid
            // domain but an empty app id still changes the prefix.
            AdPrefs.setPrefix(domain);

            String AppID = adSDKID;
            if (StringUtils.isEmpty(AppID)) {

                failMsg = "App id cannot be null or empty. Please provide a valid App id.";
                Logger2.errorTagged(TAG, failMsg,
                        false);
                if (abmobInitListener != null) {
                    abmobInitListener.onInitFailed(failMsg);
                }
                return;
            }
            //检测权限
            boolean internet = PermissionUtils.hasPermission(context, "android.permission.INTERNET");
            if (!internet) {
                //无INTERNET权限，初始化失败
                failMsg = "Please grant the mandatory permissions : INTERNET, SDK could not be " +
                        "initialized.";
                Logger2.errorTagged(TAG, failMsg,
                        false);

                if (abmobInitListener != null) {
                    abmobInitListener.onInitFailed(failMsg);
                }
                return;
            }
            boolean locationPermission = PermissionUtils.hasPermission(context, "android" +
                    ".permission" +
                    ".ACCESS_FINE_LOCATION");
            // A missing location permission only logs a hint and does not stop init.
            if (!locationPermission) {
                Logger2.debug(TAG,
                        "为了更好地获取广告，请添加权限：ACCESS_FINE_LOCATION", false);
            }
            AppContext.init(mContext);
            boolean wstoreage = PermissionUtils.hasPermission(context, "android" + "" +
                    ".permission.WRITE_EXTERNAL_STORAGE");
            //设置存储卡目录
            if (wstoreage) {
                StorageUtils.prepare();
            }
            // A random UUID is saved only when storage permission is missing and no UUID has been
            // saved before; once stored, it is reused.
            if (!wstoreage && TextUtils.isEmpty(PrefsUtils.getString2("UUID_S"))) {
                //自动生成UUID
                PrefsUtils.saveString("UUID_S", UUID.randomUUID().toString());
            }

            PrefsUtils.saveString("APP_ID_S", AppID);
            String versionName = "";
            try {
                versionName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
                PrefsUtils.saveString("APP_VERSION", versionName);
            } catch (Exception e) {
                Logger2.logStub(TAG, "GetVersion Exception");
            }

            // The IMEI comes from preferences first. The device is read only when nothing is
            // cached and READ_PHONE_STATE is granted; otherwise IMEI stays empty.
            IMEI = PrefsUtils.getStringWithDefault("IMEI", "");
            if (TextUtils.isEmpty(IMEI)) {
                if (PermissionUtils.hasPermission(context, "android" + "" + ".permission.READ_PHONE_STATE")) {
                    //权限存在
                    PrefsUtils.saveString("IMEI", DeviceUtils2.getImei());
                    PrefsUtils.saveString("IMSI", DeviceUtils2.getImsi());
                    IMEI = DeviceUtils2.getImei();
                }
            }

            // Runs after IMEI is set and mContext is assigned, because both are read inside
            // queryAndUpdateDB.
            queryAndUpdateDB();

            //获取 UA
            if (TextUtils.isEmpty(PrefsUtils.getString2("USER_AGENT")) ||
                    !PrefsUtils.getString2("USER_AGENT").contains("Android " + DeviceUtils2.getOsVersion())) {
                //第一次或者os版本已更新
                WebView wb = new WebView(mContext);
                PrefsUtils.saveString("USER_AGENT", wb.getSettings().getUserAgentString());
                Logger2.debug(TAG, "重新获取userAgent", true);
            }

            //开始定位
            LocationHelper.getInstance().start(mContext);

            // 从preference读取商标信息
            SharedPreferences logoPreference = mContext.getSharedPreferences(kInitPreference
                    , Context.MODE_PRIVATE);
            String logoUrl = logoPreference.getString(kLogoKey, kAdMarkUrl);
            Logger2.warnTagged(TAG, "logo=" + logoUrl, true);
            // The manager is created with every platform, and failed platforms are removed from it
            // further down.
            manager = new AdManagerImpl(ttAppId, gdtId, logoUrl);
            //解析json数据
            String json = PrefsUtils.getString2("ab_app_init_json");
            Logger2.errorTagged(TAG, "init: json数据" + json, true);
            if (!StringUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    Logger2.errorTagged(TAG, "init: jsonObect 数据" + jsonObject, true);
                    getJsonData(jsonObject, logoUrl);
                } catch (JSONException j) {
                    Logger2.errorTagged(TAG, j.getMessage(), true);
                } catch (NullPointerException n) {
                    Logger2.errorTagged(TAG, n.getMessage(), true);
                }
            }

            // AdApiClient is given this object as its LoadCallback, so the result of launch
            // arrives in response or fail.
            mPresenter = new AdApiClient(this);

            Logger2.errorTagged(TAG, "ABSDK初始化前....", true);
            mPresenter.launch();
            Logger2.errorTagged(TAG, "ABSDK初始化后....", true);

            //初始化GDT广告平台
            if (null != gdtId) {
                try {
                    GDTADManager.getInstance().initWith(mContext, gdtId);
                } catch (Exception e) {
                    Logger2.warnTagged(TAG, "[cwww] GDT init exception " + e, false);
                    manager.removePlatform(AdPlatform.kGDTPlatform);
                }
            }

            //初始化穿山甲广告平台
            try {
                // TT is removed when the id is null, when TTAdSdk.init returns null, or when setup
                // throws.
                if (null != ttAppId) {
                    TTAdConfig configTT = new TTAdConfig.Builder()
                            .appId(ttAppId)
                            .appName(ttAppName)
                            .debug(false)//false关闭打印信息，true打开
                            .build();
                    boolean isSuccessTT = TTAdSdk.init(mContext, configTT) != null;
                    if (!isSuccessTT) {
                        manager.removePlatform(AdPlatform.kTTPlatform);
                    }
                } else {
                    manager.removePlatform(AdPlatform.kTTPlatform);
                }
            } catch (Exception e) {
                Logger2.warnTagged(TAG, "[cwww] TT init exception " + e, false);
                manager.removePlatform(AdPlatform.kTTPlatform);
            }


            // Success is reported only after both platforms have been set up or removed, so the
            // manager passed to the listener holds just the working platforms.
            if (abmobInitListener != null) {
                abmobInitListener.onInitSuccess(manager);
            }
        } catch (Exception e) {
            //失败软跳过
            mContext = null;
            // Any unexpected exception clears mContext and reports one generic failure. Fields set
            // earlier, including a manager already built, are left in place.
            failMsg = "SDK could not be initialized; an unexpected error was encountered";
            Logger2.errorTagged(TAG, failMsg, false);
            Logger2.errorTagged(TAG, "Encountered unexpected error while initializing the SDK: " + e.getMessage(), true);
            if (abmobInitListener != null) {
                abmobInitListener.onInitFailed(failMsg);
            }
        }

    }

    /**
     * Starts the OAID lookup with this object as listener; the result arrives later in OnIdsAvalid
     * or onError.
     */
    protected synchronized void initDeviceId(Context context) {
        DeviceIdFetcher deviceIdFetcher = new DeviceIdFetcher(this);
        deviceIdFetcher.request(context);
    }

    @Override
    public synchronized void response(int type, Object obj, String msg,
                                      Object extra) {
        Logger2.debug(TAG, "SDK init success：" + ((JSONObject) obj), false);
        try {
            final JSONObject jsonOrigin = (JSONObject) obj;
            if (null != jsonOrigin) {
                // Saves the raw JSON so the next init can apply it before the network answers,
                // then saves logo_url and applies the ordering at once. commit writes the
                // preference synchronously. Any exception here disables pending loads.
                PrefsUtils.saveString("ab_app_init_json", jsonOrigin.toString());
                //持久化logo地址
                String logoUrl = jsonOrigin.optString("logo_url");
                SharedPreferences logoPreference = mContext.getSharedPreferences(kInitPreference,
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = logoPreference.edit();
                editor.putString(kLogoKey, logoUrl);
                editor.commit();
                getJsonData(jsonOrigin, logoUrl);
            }
        } catch (Exception e) {
            manager.disablePending(true);
        }
    }

    @Override
    public synchronized void fail(int type, String msg, int responseCode,
                                  Object obj, Exception e) {
        Logger2.errorTagged(TAG, msg, false);
        // The null check covers a failure that arrives when no manager exists, for example after
        // init threw before building one.
        if (null != manager) {
            manager.disablePending(true);
        }
    }

    public Context getContext() {
        return mContext;
    }

    public String getOAID() {
        return OAID;
    }

    public int getGender() {
        return gender;
    }

    public int getYob() {
        return yob;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public String getTestID() {
        // Maps 0 to null and any other value to its decimal text, for example 123 gives "123".
        return testID == 0 ? null : String.valueOf(testID);
    }

    public void setOAID(String OAID) {
        this.OAID = OAID;
    }

    public void setGender(Integer gender) {
        // The Integer is unboxed into an int field, so passing null throws NullPointerException.
        this.gender = gender;
    }

    public void setYearOfBirth(int yob) {
        this.yob = yob;
    }

    //设置广告的关键词
    public void setKeywords(List<String> keywords) {
        // Stores the caller's list reference as given.
        this.keywords = keywords;
    }

    public void setTestID(int testID) {
        this.testID = testID;
    }

    /**
     * @param ft 通过接口获取的OAID
     */
    @Override
    public void OnIdsAvalid(String ft) {
        // Read by queryAndUpdateDB and ABAdSdk.getOAID. If it arrives after init has checked the
        // database, that check has already run with the earlier value.
        deviceOAID = ft;
    }

    @Override
    public void onError(int error, String massage) {
        Logger2.errorTagged("ABSDK", "获取OAID失败，errorCode：" + error + "，msg：" + massage, false);
    }

    /**
     * Null until OnIdsAvalid has run at least once.
     */
    public String getDeviceOAID() {
        return deviceOAID;
    }
}
