// Stand-in for the MobTech SMSSDK (not served by any registry): asking for a code posts the phone to the SMS
// service's stand-in (http://sms.smssdk.example/verify/send, answered by the backend stand-in, which logs the
// code); its answer reaches the handlers (result -1 when sent, else 0 with a Throwable whose message is a JSON
// error). It has no country table, so getCountry answers null.
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.List;

public final class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int RESULT_ERROR = 0;
    public static final int RESULT_COMPLETE = -1;

    private static final List<EventHandler> HANDLERS = new ArrayList<>();

    private SMSSDK() {
    }

    public static synchronized void registerEventHandler(EventHandler handler) {
        HANDLERS.add(handler);
    }

    public static synchronized void unregisterEventHandler(EventHandler handler) {
        HANDLERS.remove(handler);
    }

    public static synchronized void unregisterAllEventHandler() {
        HANDLERS.clear();
    }

    /** No country table here: every id is unknown. */
    public static String[] getCountry(String countryId) {
        return null;
    }

    /** Asks the SMS service to send a code to phone; every registered handler is told the outcome. */
    public static void getVerificationCode(final String country, final String phone) {
        final List<EventHandler> handlers;
        synchronized (SMSSDK.class) {
            handlers = new ArrayList<>(HANDLERS);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String error = null;
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL("http://sms.smssdk.example/verify/send").openConnection();
                    c.setRequestMethod("POST");
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(("zone=" + URLEncoder.encode(String.valueOf(country), "UTF-8")
                                + "&phone=" + URLEncoder.encode(String.valueOf(phone), "UTF-8")).getBytes(StandardCharsets.UTF_8));
                    }
                    InputStream in = c.getResponseCode() == 200 ? c.getInputStream() : c.getErrorStream();
                    String body = in == null ? "" : new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                    if (c.getResponseCode() != 200 || body.contains("\"error_code\"")) {
                        error = "{\"status\":" + c.getResponseCode() + ",\"detail\":" + JSONObject.quote(body) + "}";
                    }
                } catch (IOException | RuntimeException e) {
                    error = "{\"status\":-1,\"detail\":" + JSONObject.quote(String.valueOf(e)) + "}";
                }
                final String failure = error;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        for (EventHandler h : handlers) {
                            if (failure == null) {
                                h.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, Boolean.FALSE);
                            } else {
                                h.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, new Throwable(failure));
                            }
                        }
                    }
                });
            }
        }, "smssdk").start();
    }
}
