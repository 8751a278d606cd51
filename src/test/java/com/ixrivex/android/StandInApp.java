package com.ixrivex.android;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercookieSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.retrofit.RetrofitUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import okhttp3.OkHttpClient;
import standin.backend.Backend;
import standin.backend.Store;
import standin.backend.ops.Users;

/**
 * Test helper (not a test): the app as its start leaves it, against the backend stand-in on a test's
 * own data: the stand-in as the system proxy, the privacy consent the splash asks for, a user signed
 * in the way the app's login does it; and the view searches the tests share.
 */
public final class StandInApp {

    /** A user for a test's seed: _id 10001, user name fan01, password 123456. */
    public static final String USER = "{\"_id\":\"10001\",\"username\":\"fan01\",\"nickname\":\"StarFan\","
            + "\"phone\":\"13800000001\",\"password\":\"e10adc3949ba59abbe56e057f20f883e\",\"is_vip\":0}";

    private StandInApp() {
    }

    /**
     * Starts the stand-in on the json seed as the system proxy. Each test method gets a new Application
     * while the app's statics live on through its class: the REST layer's singletons keep the Context
     * they were made with (and read the session cookie through it), so they are made anew as on a
     * fresh start; Retrofit's OkHttp client is static too and keeps connections to an earlier stand-in
     * (which serves them from its old store after stop()), so they are dropped.
     */
    public static Backend start(String json) throws Exception {
        Backend backend = Backend.startWithJson(json).useAsSystemProxy();
        // after the trust store is set: the first call builds the client, which reads it
        dropConnections();
        for (String[] f : new String[][] {{"com.ixrivex.android.framework.core.RestHttpUtil", "restHttpUtil"},
                {"com.ixrivex.android.defaultimpl.httpclient.HttpClientImpl", "instance"},
                {"com.ixrivex.android.beanrequest.BeanRequestImpl", "mInstance"},
                {"com.ixrivex.android.beanrequest.base.RestBeanRequest", "mInstance"},
                {"com.ixrivex.android.beanrequest.renren.RenrenBeanRequest", "mInstance"}}) {
            ReflectionHelpers.setStaticField(Class.forName(f[0]), f[1], null);
        }
        RestHttpUtil.getInstance(RuntimeEnvironment.getApplication());
        return backend;
    }

    /** Stops the stand-in, drops the connections to it and the image loader that consent() made (a static). */
    public static void stop(Backend backend) {
        backend.stop();
        dropConnections();
        ReflectionHelpers.setStaticField(IdolApplication.class, "imageManager", null);
    }

    /** The privacy consent as the splash's dialog leaves it, and the start the app runs once it is given. */
    public static void consent() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "notify_privacy_onv2", false);
        IdolApplication.initTTAdSdk();
    }

    /**
     * Signs a user of the seed in (its "password": MD5 of password) as the app's login does: prelogin's
     * salt, then login_v3 with MD5(salt + MD5(password)) on one PHPSESSID, through the system proxy; the
     * app keeps the session, the user, the login state and, from the answer, nickname and phone, with
     * the phone bound (else screens send the user to bind one first).
     */
    public static void signIn(String userId, String username, String password) throws Exception {
        String session = "test-" + userId;
        String salt = call("prelogin", session).get("salt").getAsString();
        JsonObject user = call("login_v3&username=" + username + "&password=" + Users.md5(salt + Users.md5(password)), session);
        if (!user.has("ok")) {
            throw new IllegalStateException("login refused: " + user);
        }
        Application app = RuntimeEnvironment.getApplication();
        UserParamSharedPreference param = UserParamSharedPreference.getInstance();
        UsercookieSharedPreference.getInstance().setCookie(app, session);
        param.setUserId(app, userId);
        param.setNickName(app, Store.text(user, "nickname"));
        param.setUserPhoneNum(app, Store.text(user, "phone"));
        param.setBindPhoneStatus(app, true);
        param.setUserLoginState(app, 1);
    }

    /** Ends the app's session at the stand-in (its logout), as when a session runs out on the server. */
    public static void signOutAtStandIn() throws Exception {
        call("logout", UsercookieSharedPreference.getInstance().getCookie(RuntimeEnvironment.getApplication()));
    }

    /** The first shown view under root that has the id, or the text (TextView), or null. */
    public static View find(View root, int id, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if ((id != 0 && root.getId() == id) || (text != null && root instanceof TextView
                && text.contentEquals(((TextView) root).getText()))) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View hit = find(((ViewGroup) root).getChildAt(i), id, text);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** Whether a shown TextView under root holds the text. */
    public static boolean shows(View root, String text) {
        return find(root, 0, text) != null;
    }

    /** Whether a row that one of the lists under v builds, for any of its adapter's items, holds the text. */
    public static boolean listShows(View v, String text) {
        for (int i = 0; v instanceof ListView && i < ((ListView) v).getCount(); i++) {
            if (find(((ListView) v).getAdapter().getView(i, null, (ListView) v), 0, text) != null) {
                return true;
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (listShows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The first view of the type under root (root itself included), or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of the TextViews under view, each followed by '|'; its lists laid out first (720 x 2000) so that they make their rows. */
    public static String text(View view) {
        if (view instanceof RecyclerView || view instanceof ListView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 720, 2000);
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static void dropConnections() {
        ((OkHttpClient) RetrofitUtil.getRetrofit().callFactory()).connectionPool().evictAll();
    }

    private static JsonObject call(String action, String session) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://user.app.example/login.php?action=" + action).openConnection();
        c.setRequestProperty("Cookie", "PHPSESSID=" + session);
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.next()).getAsJsonObject();
        }
    }
}
