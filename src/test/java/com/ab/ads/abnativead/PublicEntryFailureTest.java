package com.ab.ads.abnativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import com.ab.ads.abadinterface.ABAdManager;
import com.ab.ads.abadinterface.ABAdSdk;
import com.ab.ads.abadinterface.ABNativeExpressAd;
import com.ab.ads.abadinterface.entity.ABAdSize;
import com.ab.ads.abadinterface.entity.ABAdSlot;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.ABInitListener;
import com.ab.ads.abadinterface.listener.ABNativeExpressAdListener;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The module as the app uses it: ABAdSdk.initSdk with the ad server's domain, then
 * createAdFactory(activity).loadNativeExpressAd. A server that answers with an empty body must
 * reach the public listener's onAdLoadFailed, before the load's own timeout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PublicEntryFailureTest {
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void emptyAnswerReachesPublicListenerAsFailure() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // Init's ad_launch.do and the ad's ad_get.do both get an empty 200 answer.
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            }
        });
        server.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Granted at install from the app's manifest; init refuses without it.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.INTERNET);

        final ABAdManager[] manager = new ABAdManager[1];
        ABAdSdk.initSdk(activity.getApplication(), "app1",
                "http://127.0.0.1:" + server.getAddress().getPort(), new ABInitListener() {
                    @Override public void onInitSuccess(ABAdManager m) { manager[0] = m; }
                    @Override public void onInitFailed(String error) { }
                });
        assertNotNull(manager[0]);

        final CountDownLatch failed = new CountDownLatch(1);
        final int[] code = new int[1];
        ABAdSlot slot = new ABAdSlot.Builder().setTimeout(60000).build();
        ABAdSdk.getManager().createAdFactory(activity).loadNativeExpressAd("p1",
                new HashMap<AdPlatform, String>(), 1, new ABAdSize(300, 200), slot,
                new ABNativeExpressAdListener() {
                    @Override public void onAdLoadSucceeded(List<ABNativeExpressAd> ads) { }
                    @Override public void onAdLoadFailed(int errorCode, String errorMsg) {
                        code[0] = errorCode;
                        failed.countDown();
                    }
                });

        // The answer comes on the request's worker thread; the main looper's clock stays put, so
        // the 60 s timeout cannot be what answers.
        long deadline = System.currentTimeMillis() + 10000;
        while (failed.getCount() > 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            failed.await(50, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, failed.getCount());
        assertEquals(6, code[0]);
    }
}
