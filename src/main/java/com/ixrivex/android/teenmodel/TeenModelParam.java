/*
 * Keeps the teen-mode settings in one private preferences file and decides when a teen-mode prompt
 * should be shown. initTeenModelMessage fetches the mode info from the server, stores its period
 * and limit window, and updates the user status and password. It then asks the caller's callback
 * to show a dialog when the current time is in the limit window and the last recorded show time is
 * older than the period. If the request fails, it repeats the time check against the last stored
 * window. Status is the OR of a local flag and a user flag, and each setter of either flag
 * notifies the registered listeners.
 */
package com.ixrivex.android.teenmodel;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;

import com.ixrivex.android.chat.bean.ResultOk;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercookieSharedPreference;
import com.ixrivex.android.retrofit.ChatApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;

/**
 * 青少年模式信息
 */
public class TeenModelParam {

    private static final String TAG = "TeenModelParam";

    /**
     * Created lazily by the synchronized getInstance, so every caller shares one object and one
     * listener list.
     */
    private static TeenModelParam instance = null;

    private static final String TEEN_MODEL_PARAM = "teen_model_param";
    private static final String TEEN_MODEL_FIRST_SHOW = "teen_model_first_show";
    private static final String TEEN_MODEL_SHOW_TIME = "teen_model_show_time";
    private static final String TEEN_MODEL_SHOW_TIME_PERIOD = "teen_model_show_time_period";
    private static final String TEEN_MODEL_LIMIT_TIME = "teen_model_limit_time";
    private static final String TEEN_MODEL_LOCAL_STATUS = "teen_model_local_status";
    private static final String TEEN_MODEL_USER_STATUS = "teen_model_user_status";
    private static final String TEEN_MODEL_TURN_ON_PASSWORD = "teen_model_turn_on_password";

    /**
     * Listeners are called in registration order by setTeenModelStatusChange;
     * addTeenModelStatusChangeListener keeps the list free of duplicates.
     */
    private List<TeenModelStatusChangeListener> changeListener = new ArrayList<TeenModelStatusChangeListener>();

    /**
     * Static flag cleared at the start of initTeenModelMessage and set to true by a positive click
     * in TeenModelTipDialog, so other code can tell whether a jump was requested since the last
     * init.
     */
    public static boolean jumpTeenModelActivity = false;

    private TeenModelParam() {

    }

    public static synchronized TeenModelParam getInstance() {
        if (instance == null) {
            instance = new TeenModelParam();
        }
        return instance;
    }

    public boolean getTeenModelFirstShow(Context mContext) {
        SharedPreferences sharedata = mContext.getSharedPreferences(TEEN_MODEL_PARAM, Context.MODE_PRIVATE);
        return sharedata.getBoolean(TEEN_MODEL_FIRST_SHOW, false);
    }

    public void setTeenModelFirstShow(Context mContext, boolean firstShow) {
        SharedPreferences sharedata = mContext.getSharedPreferences(TEEN_MODEL_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedata.edit();
        editor.putBoolean(TEEN_MODEL_FIRST_SHOW, firstShow);
        editor.commit();
    }

    /**
     * Milliseconds since the epoch, compared with System.currentTimeMillis; the default 0 makes
     * the elapsed time exceed any period, so the first check can show the prompt.
     */
    public long getTeenModelShowTime(Context mContext) {
        SharedPreferences sharedata = mContext.getSharedPreferences(TEEN_MODEL_PARAM, Context.MODE_PRIVATE);
        return sharedata.getLong(TEEN_MODEL_SHOW_TIME, 0);
    }

    public void setTeenModelShowTime(Context mContext, long teenModelShowTime) {
        SharedPreferences sharedata = mContext.getSharedPreferences(TEEN_MODEL_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedata.edit();
        editor.putLong(TEEN_MODEL_SHOW_TIME, teenModelShowTime);
        editor.commit();
    }

    /**
     * Period in days, default 7; the checks multiply it by 86,400,000 to compare it with elapsed
     * milliseconds.
     */
    public long getTeenModelShowTimePeriod(Context mContext) {
        SharedPreferences sharedata = mContext.getSharedPreferences(TEEN_MODEL_PARAM, Context.MODE_PRIVATE);
        return sharedata.getLong(TEEN_MODEL_SHOW_TIME_PERIOD, 7);
    }

    private void setTeenModelShowPeriod(Context mContext, long teenModelShowTimePeriod) {
        SharedPreferences sharedata = mContext.getSharedPreferences(TEEN_MODEL_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedata.edit();
        editor.putLong(TEEN_MODEL_SHOW_TIME_PERIOD, teenModelShowTimePeriod);
        editor.commit();
    }

    /**
     * Window in "HH:mm-HH:mm" form, default "22:00-06:00"; the error path of initTeenModelMessage
     * splits it on "-" and then on ":".
     */
    public String getTeenModelLimitTime(Context mContext) {
        SharedPreferences sharedata = mContext.getSharedPreferences(TEEN_MODEL_PARAM, Context.MODE_PRIVATE);
        return sharedata.getString(TEEN_MODEL_LIMIT_TIME, "22:00-06:00");
    }

    private void setTeenModelLimitTime(Context mContext, String teenModelLimitTime) {
        SharedPreferences sharedata = mContext.getSharedPreferences(TEEN_MODEL_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedata.edit();
        editor.putString(TEEN_MODEL_LIMIT_TIME, teenModelLimitTime);
        editor.commit();
    }

    private boolean getTeenModelLocalStatus(Context mContext) {
        SharedPreferences sharedata = mContext.getSharedPreferences(TEEN_MODEL_PARAM, Context.MODE_PRIVATE);
        return sharedata.getBoolean(TEEN_MODEL_LOCAL_STATUS, false);
    }

    /**
     * commit writes synchronously, then every listener is notified even when the stored value did
     * not change.
     */
    private void setTeenModelLocalStatus(Context mContext, boolean mTeenModelLocalStatus) {
        SharedPreferences sharedata = mContext.getSharedPreferences(TEEN_MODEL_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedata.edit();
        editor.putBoolean(TEEN_MODEL_LOCAL_STATUS, mTeenModelLocalStatus);
        editor.commit();
        setTeenModelStatusChange();
    }

    private boolean getTeenModelUserStatus(Context mContext) {
        SharedPreferences sharedata = mContext.getSharedPreferences(TEEN_MODEL_PARAM, Context.MODE_PRIVATE);
        return sharedata.getBoolean(TEEN_MODEL_USER_STATUS, false);
    }

    /**
     * Turning the user flag on also turns the local flag on, so the combined status stays on after
     * the user flag is later set to false; within this class only resetData clears the local flag.
     * Turning it on notifies listeners twice, once from setTeenModelLocalStatus and once here.
     */
    public void setTeenModelUserStatus(Context mContext, boolean mTeenModelUserStatus) {
        SharedPreferences sharedata = mContext.getSharedPreferences(TEEN_MODEL_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedata.edit();
        editor.putBoolean(TEEN_MODEL_USER_STATUS, mTeenModelUserStatus);
        editor.commit();
        if (mTeenModelUserStatus) {
            setTeenModelLocalStatus(mContext, mTeenModelUserStatus);
        }
        setTeenModelStatusChange();
    }

    /**
     * True if either flag is set, e.g. local true and user false gives true.
     */
    public boolean getTeenModelStatus(Context mContext) {
        return getTeenModelLocalStatus(mContext) || getTeenModelUserStatus(mContext);
    }

    public String getTurnOnPassword(Context mContext) {
        SharedPreferences sharedata = mContext.getSharedPreferences(TEEN_MODEL_PARAM, Context.MODE_PRIVATE);
        return sharedata.getString(TEEN_MODEL_TURN_ON_PASSWORD, null);
    }

    public void setTurnOnPassword(Context mContext, String password) {
        SharedPreferences sharedata = mContext.getSharedPreferences(TEEN_MODEL_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedata.edit();
        editor.putString(TEEN_MODEL_TURN_ON_PASSWORD, password);
        editor.commit();
    }

    /**
     * Clears the local flag, then the user flag (two rounds of listener calls), and removes the
     * stored password. It then reports the reset to the server, which teenModelResetDone skips
     * unless the login state is 1.
     */
    public void resetData(Context mContext) {
        setTeenModelLocalStatus(mContext, false);
        setTeenModelUserStatus(mContext, false);
        setTurnOnPassword(mContext, null);
        teenModelResetDone(mContext);
    }

    /**
     * 初始化青少年模式基础数据
     */
    public void initTeenModelMessage(final Context mContext, final InitTeenModelCallBack callBack) {
        jumpTeenModelActivity = false;

        ChatApiService mChatApiService = RetrofitUtil.getRetrofit().create(ChatApiService.class);

        IdolHttpRequest.setSubscribe(mChatApiService.getTeenModeInfo("https://data.teenapp.example/api_teenagers_mode.php?action=get_mode_info", new HashMap<>()), new Observer<TeenModelDetail>() {

            @Override
            public void onCompleted() {

            }

            // The fallback uses stored values: the stored window stands in for the server's
            // limit_now flag, and the stored period for the fresh one. With the default
            // "22:00-06:00" the parsed parts are 22, 0, 6 and 0. Any exception from a malformed
            // window string is swallowed, so no dialog is shown.
            @Override
            public void onError(Throwable throwable) {
                Log.d(TAG, "初始化青少年模式基础数据失败");
                try {
                    String startTime = getTeenModelLimitTime(mContext).split("-")[0];
                    String endTime = getTeenModelLimitTime(mContext).split("-")[1];
                    String[] stStartTime = startTime.split(":");
                    String[] stEndTime = endTime.split(":");
                    // Period in days times 86,400,000 ms; with the default 7 the last show time
                    // must be more than 604,800,000 ms ago.
                    if (callBack != null && isCurrentInTimeScope(Integer.parseInt(stStartTime[0]), Integer.parseInt(stStartTime[1]), Integer.parseInt(stEndTime[0]), Integer.parseInt(stEndTime[1])) && ((System.currentTimeMillis() - getTeenModelShowTime(mContext)) > getTeenModelShowTimePeriod(mContext) * 60 * 60 * 24 * 1000)) {
                        callBack.callBackShowDialog();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onNext(TeenModelDetail teenModelDetail) {
                Log.d(TAG, "初始化青少年模式基础数据成功");
                // Period and window are stored before the status check, so even status 3 leaves
                // them updated for a later offline check.
                setTeenModelShowPeriod(mContext, teenModelDetail.getPeriod());
                setTeenModelLimitTime(mContext, teenModelDetail.getLimit_time());
                // Status 3 resets everything and returns before the dialog check. Status 1 turns
                // user mode on and stores the server password. Status 2 turns user mode off and
                // leaves the local flag as it was. Any other value changes no status.
                if (teenModelDetail.getStatus() == 3) {
                    resetData(mContext);
                    return;
                }
                if (teenModelDetail.getStatus() == 1) {
                    setTeenModelUserStatus(mContext, true);
                    setTurnOnPassword(mContext, teenModelDetail.getPassword());
                }
                if (teenModelDetail.getStatus() == 2) {
                    setTeenModelUserStatus(mContext, false);
                }

                // On success the server's limit_now flag decides whether now is in the window;
                // isCurrentInTimeScope is not used.
                if (callBack != null && teenModelDetail.getLimit_now() == 1 && (System.currentTimeMillis() - getTeenModelShowTime(mContext)) > (teenModelDetail.getPeriod() * 60 * 60 * 24 * 1000)) {
                    callBack.callBackShowDialog();
                }
            }

        });
    }

    /**
     * Sends the report only for login state 1; a reply whose ok field is "1" counts as success,
     * and anything else or an error is only logged.
     */
    public void teenModelResetDone(final Context mContext) {
        int mUserLoginState = UserParamSharedPreference.getInstance().getUserLoginState(mContext);
        if (1 != mUserLoginState) {
            return;
        }
        ChatApiService mChatApiService = RetrofitUtil.getRetrofit().create(ChatApiService.class);

        IdolHttpRequest.setSubscribe(mChatApiService.teenModeResetDone("https://data.teenapp.example/api_teenagers_mode.php?action=reset_done", new HashMap<>()), new Observer<ResultOk>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                Log.d(TAG, "青少年模式重置失败");
            }

            @Override
            public void onNext(ResultOk resultOk) {
                if (resultOk.getOk() != null && resultOk.getOk().equals("1")) {
                    Log.d(TAG, "青少年模式重置成功");
                } else {
                    Log.d(TAG, "青少年模式重置失败");
                }
            }
        });
    }

    /**
     * 是否在范围内
     */
    private boolean isCurrentInTimeScope(int firstHour, int firstMin, int endHour, int endMin) {
        // Start and end are copies of the current moment with only hour and minute replaced, so
        // both fall on today and keep the current seconds.
        final long aDayInMillis = 1000 * 60 * 60 * 24;
        final long currentTimeMillis = System.currentTimeMillis();

        Time now = new Time();
        now.set(currentTimeMillis);

        Time startTime = new Time();
        startTime.set(currentTimeMillis);
        startTime.hour = firstHour;
        startTime.minute = firstMin;

        Time endTime = new Time();
        endTime.set(currentTimeMillis);
        endTime.hour = endHour;
        endTime.minute = endMin;

        // A start not before the end means the window crosses midnight. For 22:00-06:00 at 03:00,
        // the first test uses yesterday 22:00 to today 06:00 and returns true. At 23:30 that test
        // fails, start moves back to today 22:00, now is not before it, so the result is true. At
        // 12:00 both tests fail. Equal times such as 08:00-08:00 also land here and cover the
        // whole day.
        if (!startTime.before(endTime)) {
            // 跨天的特殊情况（比如22:00-8:00）
            startTime.set(startTime.toMillis(true) - aDayInMillis);
            if (!now.before(startTime) && !now.after(endTime)) {
                return true;
            }
            startTime.set(startTime.toMillis(true) + aDayInMillis);
            if (!now.before(startTime)) {
                return true;
            }
        } else {
            // 普通情况(8:00-14:00)
            if (!now.before(startTime) && !now.after(endTime)) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Called from either path of initTeenModelMessage when the prompt should be shown.
     */
    public interface InitTeenModelCallBack {
        void callBackShowDialog();
    }

    public interface TeenModelStatusChangeListener {
        void teenModelStatusChangeListener();
    }

    /**
     * Registering the same listener twice keeps one entry; removeTeenModelStatusChangeListener is
     * the only way an entry leaves the shared list.
     */
    public void addTeenModelStatusChangeListener(TeenModelStatusChangeListener teenModelStatusChangeListener) {
        if (!changeListener.contains(teenModelStatusChangeListener)) {
            changeListener.add(teenModelStatusChangeListener);
        }
    }

    public void removeTeenModelStatusChangeListener(TeenModelStatusChangeListener teenModelStatusChangeListener) {
        if (changeListener.contains(teenModelStatusChangeListener)) {
            changeListener.remove(teenModelStatusChangeListener);
        }
    }

    private void setTeenModelStatusChange() {
        for (int i = 0; i < changeListener.size(); i++) {
            changeListener.get(i).teenModelStatusChangeListener();
        }
    }

    /**
     * Builds the teen-mode page address from stored values right away; the request started first
     * only logs success and does not affect the returned string.
     */
    public String getTeenModelUrl(Context mContext) {
        ChatApiService mChatApiService = RetrofitUtil.getRetrofit().create(ChatApiService.class);

        IdolHttpRequest.setSubscribe(mChatApiService.getTeenModeInfo("https://data.teenapp.example/api_teenagers_mode.php?action=get_mode_info", new HashMap<>()), new Observer<TeenModelDetail>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(TeenModelDetail teenModelDetail) {
                Log.d(TAG, "初始化青少年模式基础数据成功");
            }

        });
        String teenModelPassword = TeenModelParam.getInstance().getTurnOnPassword(mContext);
        // No stored password gives type=1 with the session cookie. A password with login state 1
        // and the user flag on gives type=2 with the cookie. Otherwise type=2 carries the stored
        // password in the query.
        if (TextUtils.isEmpty(teenModelPassword)) {
            return "https://m.teenapp.example/teen_mode/?sessionid=" + UsercookieSharedPreference.getInstance().getCookie(mContext) + "&type=1";
        } else if (UserParamSharedPreference.getInstance().getUserLoginState(mContext) == 1 && TeenModelParam.getInstance().getTeenModelUserStatus(mContext)) {
            return "https://m.teenapp.example/teen_mode/?sessionid=" + UsercookieSharedPreference.getInstance().getCookie(mContext) + "&type=2";
        } else {
            return "https://m.teenapp.example/teen_mode/?password=" + teenModelPassword + "&type=2";
        }
    }
}
