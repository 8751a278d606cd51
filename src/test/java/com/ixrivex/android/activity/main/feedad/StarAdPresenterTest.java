/*
 * Runs StarAdPresenter against a Backend whose only ad is at ad_location 99. A dynamic Proxy
 * implementing StarAdContract.View records the name of every show call it receives. The presenter
 * is started for star 101 with the count 2 and a bare FragmentActivity as host. The test then
 * waits for both the banner and the feed error callbacks, and for no other show call.
 */
package com.ixrivex.android.activity.main.feedad;

import android.support.v4.app.FragmentActivity;

import com.ixrivex.android.Await;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.apis.bean.StarInfoListItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J36: the home feed's ad mixing (StarAdPresenter, as MainRecommendFragment builds it): the app's ad server holds
 * nothing for the banner and feed slots and the GDT stand-in has no fill, so the feed hears "no ad" for both. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StarAdPresenterTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        // The only ad sits at location 99, so the store is not empty, yet it holds nothing for the
        // slots the presenter asks for.
        backend = StandInApp.start("{\"ads\":[{\"_id\":\"ad1\",\"ad_location\":\"99\",\"title\":\"another slot\"}]}");
        StandInApp.consent();
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void bannerAndFeedSlotsAnswerNoAd() throws Exception {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A CopyOnWriteArrayList lets callbacks add names while the polling lambda reads the list.
        List<String> heard = new CopyOnWriteArrayList<>();
        StarAdContract.View view = (StarAdContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{StarAdContract.View.class}, (proxy, method, args) -> {
                    // isActive answers true so the presenter treats the view as live. Every other
                    // method gets null back, which works only for void or reference return types;
                    // a primitive return would fail on unboxing.
                    if (method.getName().equals("isActive")) {
                        return true;
                    }
                    if (method.getName().startsWith("show")) {
                        heard.add(method.getName());
                    }
                    return null;
                });
        StarInfoListItem star = new StarInfoListItem();
        star.setSid(101);
        new StarAdPresenter(star, 2, view, screen).start();
        assertTrue(Await.until(() -> heard.contains("showBannerAdError") && heard.contains("showFeedAdError"), 8000));
        // Exactly two: any extra show call, such as a success or a repeated error, fails the test.
        assertEquals(2, heard.size());
    }
}
