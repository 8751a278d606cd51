// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): its link to the IM cloud. The cloud
// can't be had either; its stand-in is answered by the app's backend stand-in at
// http://im.chatcloud.example/v4/<op>, reached through the JVM's system proxy as every request of the app.
// Each call posts its parameters as a form and reads a JSON answer; an error answer is {"error_code","error"}.
// Public for the SDK's v2 package (its group manager).
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImCloud {
    private static final String BASE = "http://im.chatcloud.example/v4/";
    private static final int ERR_NETWORK = 6012;
    private static final int ERR_NOT_LOGGED_IN = 6014;

    private static final ExecutorService CALLS = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "imsdk-call");
        t.setDaemon(true);
        return t;
    });

    private ImCloud() {
    }

    /** What a call hears, on the main thread. */
    public interface Result {
        void onAnswer(JSONObject answer);

        void onError(int code, String desc);
    }

    /** A failed call: the cloud's error, or the network's. */
    static final class Failure extends Exception {
        final int code;

        Failure(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    /** Calls op as the signed-in user, as call does; before a login, result hears the failure at once. */
    public static void callSigned(String op, Map<String, String> params, Result result) {
        if (TIMManager.getInstance().getLoginUser().isEmpty()) {
            result.onError(ERR_NOT_LOGGED_IN, "not signed in to the IM service");
            return;
        }
        Map<String, String> signed = TIMManager.getInstance().auth();
        signed.putAll(params);
        call(op, signed, result);
    }

    /** Calls op in the background; the answer or the failure reaches result on the main thread. */
    static void call(final String op, final Map<String, String> params, final Result result) {
        CALLS.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject answer = null;
                Failure failure = null;
                try {
                    answer = post(op, params, 15000);
                } catch (Failure e) {
                    failure = e;
                }
                final JSONObject done = answer;
                final Failure failed = failure;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (failed == null) {
                            result.onAnswer(done);
                        } else {
                            result.onError(failed.code, failed.getMessage());
                        }
                    }
                });
            }
        });
    }

    /** Calls op on this thread and answers the cloud's JSON. */
    static JSONObject post(String op, Map<String, String> params, int timeoutMs) throws Failure {
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> p : params.entrySet()) {
                form.append(form.length() == 0 ? "" : "&").append(p.getKey()).append('=')
                        .append(URLEncoder.encode(p.getValue() == null ? "" : p.getValue(), "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(BASE + op).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(timeoutMs);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            JSONObject answer = new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
            if (answer.has("error_code")) {
                throw new Failure(answer.optInt("error_code"), answer.optString("error"));
            }
            return answer;
        } catch (IOException | JSONException e) {
            throw new Failure(ERR_NETWORK, "IM cloud not reachable: " + e);
        }
    }
}
