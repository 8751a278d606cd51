/*
 * Covers the splash after consent, and the return ad layer. The splash fetches the seeded login
 * image into ACache and broadcasts login_bg_cached. The ad layer, started by itself, must finish
 * without help. A loop over the VIP flag then checks which return, after a minute's pause, starts
 * the ad layer. setUp seeds the image and stores consent before each test, and tearDown stops the
 * backend.
 */
package com.ixrivex.android.activity.main.base;

import android.app.Application;
import android.content.Intent;

import com.ixrivex.android.Await;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.ad.IdolMainAdLayer;
import com.ixrivex.android.activity.main.setting.ModifysettingActivity;
import com.ixrivex.android.apis.bean.LoginImg;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercommonSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.util.ACache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;


import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J1 after consent: the splash fetches the stand-in's login background, caches it and tells the
 * login page; coming back after a long pause opens the return ad layer (not for a VIP), which gets
 * no fill and goes on by finishing.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SplashLoginImageTest {

    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = StandInApp.start("{\"login_images\":[{\"img\":\"http://img.backend.example/bg7.png\","
                + "\"begin_time\":0,\"end_time\":4102444800000}]}");
        // A false value here is what SplashActivityTest sees stored after the user agrees, so the
        // splash skips the privacy dialog.
        SPUtils.put(app, "notify_privacy_onv2", false);
    }

    @After
    public void tearDown() {
        StandInApp.stop(backend);
    }

    @Test
    public void splashCachesTheLoginBackground() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        ACache cache = ACache.get(app);
        // The object entry is polled first; the bitmap and broadcast checks that follow rely on
        // the same fetch having completed.
        assertTrue(Await.until(() -> cache.getAsObject("login_bg") != null, 5000));
        assertEquals("http://img.backend.example/bg7.png", ((LoginImg) cache.getAsObject("login_bg")).getImg());
        assertTrue(cache.getAsBitmap("login_bg_bitmap") != null);
        // Every broadcast sent is kept in this list, so the check holds whatever the order of
        // sending.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "login_bg_cached".equals(i.getAction())));
    }

    @Test
    public void returnAdWithNoFillGoesOn() throws Exception {
        ActivityController<IdolMainAdLayer> layer = Robolectric.buildActivity(IdolMainAdLayer.class,
                new Intent(app, IdolMainAdLayer.class)).setup();
        // No fill is expected, so the layer has to finish on its own within 8 s.
        assertTrue(Await.until(() -> layer.get().isFinishing(), 8000));
    }

    @Test
    public void returnAfterALongPauseShowsTheAdLayerExceptToVip() throws Exception {
        UsercommonSharedPreference common = UsercommonSharedPreference.getInstance();
        // Runs vip 0, then vip 1; all flags are set again on each pass, so the second pass does
        // not depend on what the first one changed.
        for (int vip = 0; vip <= 1; vip++) {
            UserParamSharedPreference.getInstance().setUserIsVip(app, vip);
            common.setIsForeground(app, false);
            common.setMainFragmentOnPauseParam(app, true);
            common.setIdolNeedbackgroundAd(app, true);
            // Sets the pause time 60000 ms in the past, a minute before the screen opens.
            common.setMainFragmentOnPauseTimeParam(app, System.currentTimeMillis() - 60000);
            Robolectric.buildActivity(ModifysettingActivity.class).setup();
            Intent next = shadowOf(app).getNextStartedActivity();
            // getNextStartedActivity takes the intent off the queue, so the vip 1 pass cannot see
            // the layer started on the vip 0 pass. Vip 0 expects IdolMainAdLayer and vip 1 expects
            // nothing.
            assertEquals(vip == 0 ? IdolMainAdLayer.class.getName() : null, next == null ? null : next.getComponent().getClassName());
        }
    }
}

