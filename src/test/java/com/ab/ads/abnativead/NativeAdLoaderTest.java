/*
 * Drives NativeAdLoader directly through its response and fail entry points and checks what comes
 * out. A Recorder stands in for the placement callback and keeps the error codes and the finish
 * count. The ad answer plus a layout answer should end in one finish, ad data and a rendered view.
 * A failure and an empty answer should each yield a code and no finish. A click on a registered
 * view should open the web screen or, after a confirm dialog, start the download service.
 */
package com.ab.ads.abnativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ab.ads.AdError2;
import com.ab.ads.AdPlacementController;
import com.ab.ads.abadinterface.ABNativeAd;
import com.ab.ads.abadinterface.enums.ClickType;
import com.ab.ads.abadinterface.listener.ABAdInteractionListener;
import com.ab.ads.service.DownloadService;
import com.ab.ads.utils.AppContext;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The AdBright native ad path through NativeAdLoader's answer entry points (response / fail):
 * the ad JSON becomes ABAdData and a rendered view, a failed or empty answer is reported as a
 * failure, and clicks lead to the landing page or the download.
 */
@RunWith(RobolectricTestRunner.class)
// The ad module stands on its own: a plain Application hosts it, not the app's.
@Config(application = android.app.Application.class)
public class NativeAdLoaderTest {
    static final String PLACEMENT = "p1";

    /**
     * Keeps every error code in arrival order and counts onFinish calls, so tests can assert both
     * the order and the total.
     */
    static class Recorder implements AdPlacementController.Callback2 {
        final List<Integer> errors = new ArrayList<>();
        int finished;

        @Override
        public void onResult(AdPlacementController controller, AdError2 adError2) {
            errors.add(adError2.getCode());
        }

        @Override
        public void onFinish() {
            finished++;
        }
    }

    /**
     * A listener that ignores every callback, for the render and register calls that require one.
     */
    static class NoopInteraction implements ABAdInteractionListener {
        @Override public void onAdShow(ABNativeAd adView) { }
        @Override public void onAdClicked(View view, ABNativeAd inter) { }
        @Override public void onAdCreativeClick(View view, ABNativeAd inter) { }
        @Override public void onDialogShow() { }
        @Override public void onDialogDismiss() { }
        @Override public void onDialogConfirm() { }
    }

    /**
     * JUnit builds a new instance for each test, so every test gets a fresh activity, recorder and
     * loader.
     */
    private Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private Recorder recorder = new Recorder();
    private NativeAdLoader loader = new NativeAdLoader(activity, Collections.singletonList(PLACEMENT),
            new HashMap<Integer, String>(), false, recorder);

    @Before
    public void setUp() {
        // What ABAdSDKManager.init does first; the request parameters read the app from it.
        AppContext.init(activity.getApplication());
    }

    /**
     * The click tests change the interact type and landing URL and leave tmp_url empty. The
     * rendering test gives tmp_url a value and follows the ad answer with a layout answer.
     */
    private static JSONObject ad(int interactType, String landingUrl, String tmpUrl) throws Exception {
        return new JSONObject()
                .put("title", "Ad title").put("description", "Ad text").put("icon_url", "http://img.example/i.png")
                .put("interact_type", interactType).put("creative_type", 1)
                .put("landing_url", landingUrl).put("app_download_url", "http://dl.example/app.apk")
                .put("app_name", "App").put("click_link", "").put("impression_link", "").put("tmp_url", tmpUrl)
                .put("images", new org.json.JSONArray().put(new JSONObject().put("url", "http://img.example/a.png").put("width", 640).put("height", 360)));
    }

    @Test
    public void adJsonBecomesAdDataAndIsRendered() throws Exception {
        loader.loadAd(loader);
        loader.response(105, ad(0, "http://land.example/page", "http://tpl.example/t.json"), "", "");
        // One root with padding holds one row of a title and then a description. The assertions
        // below expect these as the root's first two children, in that order.
        String layout = "{\"type\":\"root\",\"values\":{\"paddingLeft\":10,\"paddingRight\":10},"
                + "\"children\":[[{\"type\":\"title\",\"values\":{\"fontSize\":16,\"fontColor\":\"rgba(0,0,0,1)\"}},"
                + "{\"type\":\"description\",\"values\":{\"fontSize\":12}}]]}";
        loader.response(111, new JSONObject(layout), "", "");

        // After the ad answer and the layout answer, onFinish has been counted exactly once.
        assertEquals(1, recorder.finished);
        ABAdNative adNative = loader.init().get(0);
        assertEquals("Ad title", adNative.getAdData().getTitle());
        assertEquals("http://img.example/a.png", adNative.getAdData().getImageList().get(0).getUrl());

        NativeAdRenderer renderer = loader.getExpressAds().get(0);
        renderer.render(new NoopInteraction(), null);
        ViewGroup root = (ViewGroup) renderer.getAdView();
        assertNotNull(root);
        assertEquals("Ad title", ((TextView) root.getChildAt(0)).getText().toString());
        assertEquals("Ad text", ((TextView) root.getChildAt(1)).getText().toString());
    }

    @Test
    public void failedOrEmptyAnswerIsReportedAsFailure() throws Exception {
        // A failure and then an empty JSON answer must each report an error, giving 6 and then 11
        // in that order, and neither may count as a finish.
        loader.fail(3, "connection refused", 105, "", new java.io.IOException("refused"));
        loader.response(105, new JSONObject(), "", "");
        assertEquals(Arrays.asList(6, 11), recorder.errors);
        assertEquals(0, recorder.finished);
    }

    /**
     * Feeds only the ad answer, with no layout answer, and then registers a bare View inside a
     * FrameLayout as the ITEM click target. The view is returned so that each test can click it.
     */
    private View registerClick(JSONObject adJson) {
        loader.loadAd(loader);
        loader.response(105, adJson, "", "");
        ABAdNative adNative = loader.init().get(0);
        FrameLayout container = new FrameLayout(activity);
        View item = new View(activity);
        container.addView(item);
        Map<ClickType, View> clickViews = new HashMap<>();
        clickViews.put(ClickType.ITEM, item);
        adNative.registerViewForInteraction(container, clickViews, new NoopInteraction());
        return item;
    }

    @Test
    public void landingAdClickOpensWebActivity() throws Exception {
        View item = registerClick(ad(0, "http://land.example/page", ""));
        item.performClick();
        // Robolectric records started activities rather than launching them, so the intent is read
        // back from the activity's shadow.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ABAdWebActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void downloadAdClickStartsDownloadService() throws Exception {
        // The permission is granted first, because this path is expected to show a confirm dialog
        // whose button starts DownloadService with the download URL in the "mUrl" extra.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View item = registerClick(ad(1, "http://dl.example/app.apk", ""));
        item.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // If no view carries this text, findByText returns null and the test fails here on the
        // click.
        findByText(dialog.getWindow().getDecorView(), "立即下载").performClick();
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        assertEquals("http://dl.example/app.apk", service.getStringExtra("mUrl"));
    }

    /**
     * A depth-first search that returns the first TextView whose whole text equals the given text,
     * or null when there is none.
     */
    private static View findByText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findByText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
