/*
 * Opens BrowserActivity on a URL and then calls the Java object registered as "idolwebviewObject"
 * directly, checking teen-mode state and what the bridge allows on each page. Page changes come
 * from calling the WebViewClient's onPageStarted by hand. Each test gets a fresh empty backend
 * from setUp, and tearDown stops it.
 */
package com.ixrivex.android.activity.main.browser;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.teenmodel.TeenModelParam;
import com.ixrivex.android.util.IdolUtil;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J32/J35: the teen-mode page as MainActivity's tip opens it in the in-app browser; the page's JS
 * bridge (idolwebviewObject) turns teen mode on with the guardian's password and off again.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BrowserActivityTest {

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
    public void teenModePageSetsTeenModeThroughTheBridge() throws Exception {
        TeenModelParam teen = TeenModelParam.getInstance();
        // The URL comes from TeenModelParam, so the browser loads the same page the teen-mode tip
        // opens.
        String url = teen.getTeenModelUrl(app);
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, new Intent().putExtra("url", url)).setup().get();
        WebView web = (WebView) browser.findViewById(R.id.webview_main);
        assertTrue(Await.until(() -> url.equals(shadowOf(web).getLastLoadedUrl()), 3000));

        // The bridge is fetched from the shadow's registry under the name the page's scripts use.
        BrowserActivity.JavascriptInterface bridge = (BrowserActivity.JavascriptInterface) shadowOf(web).getJavascriptInterface("idolwebviewObject");
        bridge.setTeenModelPassword("1357");
        // A short settle lets any work the bridge posts run before the status is read.
        Await.settle(100);
        assertTrue(bridge.getTeenModelStatus());
        // The stored password must be the one passed to the bridge.
        assertEquals("1357", teen.getTurnOnPassword(app));

        // An empty password is what turns teen mode back off.
        bridge.setTeenModelPassword("");
        Await.settle(100);
        assertFalse(bridge.getTeenModelStatus());
    }

    @Test
    public void theBridgeHandsOutTheDeviceIdAndStartsDownloadsOnlyOnTheAppsOwnPages() throws Exception {
        String gameCentre = "http://fanapp.example/game_center/detail.html?id=g7&download_style=1";
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, new Intent().putExtra("url", gameCentre)).setup().get();
        WebView web = (WebView) browser.findViewById(R.id.webview_main);
        assertTrue(Await.until(() -> gameCentre.equals(shadowOf(web).getLastLoadedUrl()), 3000));
        BrowserActivity.JavascriptInterface bridge = (BrowserActivity.JavascriptInterface) shadowOf(web).getJavascriptInterface("idolwebviewObject");
        // Empties the queue, so the null check below sees only what the bridge starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the screen started while opening
        }

        // the user followed a link to another site's page
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://news.elsewhere.example/story.html", null);
        // On a foreign page the id comes back empty and the download starts nothing.
        assertEquals("", bridge.getuniqueId());
        bridge.startDownload("http://fanapp.example/games/g7.apk");
        assertNull(shadowOf(app).getNextStartedActivity());

        // back on the game centre's page
        shadowOf(web).getWebViewClient().onPageStarted(web, gameCentre, null);
        assertEquals(IdolUtil.getUniqueId(), bridge.getuniqueId());
        bridge.startDownload("http://fanapp.example/games/g7.apk");
        // On the game-centre page the bridge starts an activity whose data is the apk URL.
        assertEquals("http://fanapp.example/games/g7.apk", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
