package com.ixrivex.android.support.transit;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.MainActivity;
import com.ixrivex.android.activity.main.base.SplashActivity;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;


import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J32: an idolapp:// link given to TransitActivity opens the screen it names (here the in-app
 * browser, whose WebView loads the URL), and a push payload given to the splash is routed by
 * WeiBoPushUtils to MainActivity, which hands it on to the weibo notification receiver.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TransitActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = StandInApp.start("{}");
    }

    @After
    public void tearDown() {
        StandInApp.stop(backend);
    }

    @Test
    public void deepLinkOpensTheBrowserOnItsUrl() throws Exception {
        // Uri.encode keeps the address's own colon and slashes inside one query value; the url
        // extra asserted below must come out decoded as the plain address.
        Uri link = Uri.parse("idolapp://open?action=web&url=" + Uri.encode("https://m.starfan.example/h5/event.html"));
        Activity transit = Robolectric.buildActivity(TransitActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup().get();
        assertTrue(transit.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://m.starfan.example/h5/event.html", next.getStringExtra("url"));

        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, next).setup().get();
        WebView web = (WebView) browser.findViewById(R.id.webview_main);
        // String.valueOf turns a not-yet-loaded null into "null", so the poll keeps failing rather
        // than throwing, and startsWith accepts extra text after the address.
        assertTrue(Await.until(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("https://m.starfan.example/h5/event.html"), 3000));
    }

    @Test
    public void pushPayloadReachesItsReceiver() throws Exception {
        SPUtils.put(app, "notify_privacy_onv2", false);
        String payload = "{\"type\":\"chat_group_weibo_notify\",\"title\":\"Lumi posted\","
                + "\"weibo_online_obj\":{\"starid\":7,\"weibo_url\":\"https://weibo.example/7\"}}";
        Robolectric.buildActivity(SplashActivity.class, new Intent().putExtra("my_ext", payload)).setup();
        Await.settle(200);
        // This intent holds only the from marker, not the payload, so the broadcast's weibo_url
        // does not come from it but from what the splash left behind.
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("from", MainActivity.FROM_NORMAL)).setup();
        // Scans every broadcast sent so far for the open_weibo_online_record action with the
        // payload's weibo_url, for up to 3 s.
        assertTrue(Await.until(() -> shadowOf(app).getBroadcastIntents().stream().anyMatch(i ->
                "open_weibo_online_record".equals(i.getAction()) && "https://weibo.example/7".equals(i.getStringExtra("weibo_url"))), 3000));
    }
}
