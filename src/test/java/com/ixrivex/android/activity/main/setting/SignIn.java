package com.ixrivex.android.activity.main.setting;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercookieSharedPreference;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import standin.backend.ops.Users;

/**
 * Test helper (not a test): signs a user of the running stand-in in the way the login screen does
 * (prelogin salt, then login_v3 with MD5(salt + MD5(password))) and keeps the session and user in
 * the app's preferences, so that a test can open a screen as that user.
 */
public final class SignIn {

    private SignIn() {
    }

    public static void as(Context context, String account, String password) throws Exception {
        HttpURLConnection pre = (HttpURLConnection) new URL("http://user.app.example/login.php?action=prelogin").openConnection();
        String salt = json(pre).get("salt").getAsString();
        String cookie = pre.getHeaderField("Set-Cookie");
        String session = cookie.substring(cookie.indexOf("PHPSESSID=") + 10).split(";")[0];
        HttpURLConnection login = (HttpURLConnection) new URL("http://user.fanapp.example/login.php?action=login_v3").openConnection();
        login.setRequestMethod("POST");
        login.setDoOutput(true);
        login.setRequestProperty("Cookie", "PHPSESSID=" + session);
        login.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = login.getOutputStream()) {
            out.write(("username=" + account + "&password=" + Users.md5(salt + Users.md5(password))).getBytes(StandardCharsets.UTF_8));
        }
        JsonObject user = json(login);
        UsercookieSharedPreference.getInstance().setCookie(context, session);
        UserParamSharedPreference.getInstance().setUserId(context, user.get("_id").getAsString());
        UserParamSharedPreference.getInstance().setNickName(context, user.get("nickname").getAsString());
        UserParamSharedPreference.getInstance().setUserLoginState(context, 1);
    }

    private static JsonObject json(HttpURLConnection connection) throws Exception {
        try (InputStream in = connection.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.next()).getAsJsonObject();
        }
    }
}
