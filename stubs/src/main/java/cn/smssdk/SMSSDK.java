// Stand-in for the MobTech SMSSDK (not served by any registry): no SMS code is ever sent; a request is answered with a failure (result 0, a Throwable whose message is a JSON error). It has no country table, so getCountry answers null.
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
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

    /** The code is never sent: every registered handler is told the request failed. */
    public static void getVerificationCode(String country, String phone) {
        final List<EventHandler> handlers;
        synchronized (SMSSDK.class) {
            handlers = new ArrayList<>(HANDLERS);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Throwable error = new Throwable("{\"status\":-1,\"detail\":\"SMS is not available: SMSSDK is a stand-in here\"}");
                for (EventHandler h : handlers) {
                    h.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, error);
                }
            }
        });
    }
}
