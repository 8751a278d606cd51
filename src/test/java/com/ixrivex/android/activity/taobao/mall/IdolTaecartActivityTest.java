/*
 * Checks that the shop's cart and order screens each embed a YouzansyncWebActivity through their
 * LocalActivityManager under the id "youzansyncWeb". That page's WebView must load the address
 * stored in IdolOpenManuParamSharedPreference beforehand. The shadow named in @Config lets this
 * embedding run under Robolectric. Each test stores its address before building its screen, and
 * loaded reads back what the WebView was asked to open.
 */
package com.ixrivex.android.activity.taobao.mall;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.ixrivex.android.Await;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.youzan.YouzansyncWebActivity;
import com.ixrivex.android.config.sharedpreference.api.IdolOpenManuParamSharedPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.backend.Backend;

import static com.ixrivex.android.StandInApp.first;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J31 shop: the cart screen embeds the Youzan web page on the cart address the app was configured with. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = ShadowSdkSandboxActivityAuthority.class)
public class IdolTaecartActivityTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        // nothing of the cart is on the stand-in; it keeps the app's other calls off the network
        backend = StandInApp.start("{}");
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void cartHostsTheYouzanPageOnTheStoredCartUrl() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StandInApp.consent();
        // Stored before buildActivity, so the address is in place when the screen sets up its
        // embedded page.
        IdolOpenManuParamSharedPreference.getInstance().setshoppingcartUrlParam(context, "https://h5.youzan.com/cart");
        IdolTaecartActivity cart = Robolectric.buildActivity(IdolTaecartActivity.class).setup().get();
        assertEquals("https://h5.youzan.com/cart", loaded(cart.getLocalActivityManager().getActivity("youzansyncWeb")));
    }

    /** The order screen (Me tab, "my orders") hosts the same page on the order list address. */
    @Test
    public void orderHostsTheYouzanPageOnTheStoredOrderUrl() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StandInApp.consent();
        IdolOpenManuParamSharedPreference.getInstance().setOrderListUrlParam(context, "https://h5.youzan.com/orders");
        IdolTaeorderActivity order = Robolectric.buildActivity(IdolTaeorderActivity.class).setup().get();
        assertEquals("https://h5.youzan.com/orders", loaded(order.getLocalActivityManager().getActivity("youzansyncWeb")));
    }

    /**
     * Fails at once if the embedded page is of another class. Otherwise it waits up to 3 s for the
     * first WebView under the page's decor view to load something, and returns that URL.
     */
    private static String loaded(Activity page) throws Exception {
        assertTrue(page instanceof YouzansyncWebActivity);
        WebView web = first(page.getWindow().getDecorView(), WebView.class);
        assertTrue(Await.until(() -> shadowOf(web).getLastLoadedUrl() != null, 3000));
        return shadowOf(web).getLastLoadedUrl();
    }
}
