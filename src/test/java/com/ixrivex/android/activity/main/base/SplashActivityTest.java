/*
 * Runs SplashActivity with no backend and takes the privacy dialog down both paths, agree and
 * refuse. The main looper is idled after setup and after each click, so posted work finishes
 * before anything is asserted. State is read from the "share_data" preferences, the
 * notify_privacy_onv2 key and the next started activity.
 */
package com.ixrivex.android.activity.main.base;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.Context;
import android.os.Looper;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.dialog.PrivacyRemindDialog;
import com.ixrivex.android.application.IdolApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start of the app: before consent the splash asks with the privacy dialog; agreeing stores the
 * consent, runs the SDK init and moves on to the welcome screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashAsksForConsentAndAgreeingStartsTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof IdolApplication);
        SharedPreferences sp = app.getSharedPreferences("share_data", Context.MODE_PRIVATE);
        // Precondition: nothing has stored a consent answer yet.
        assertFalse(sp.contains("notify_privacy_onv2"));
        // Before consent the start only pre-inits analytics: no image loader yet (another test of
        // this JVM may have made one).
        ReflectionHelpers.setStaticField(IdolApplication.class, "imageManager", null);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the posted work that shows the dialog.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyRemindDialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        // getBoolean is given true as the default, so reading false proves the key was written,
        // and written as false.
        assertEquals(false, sp.getBoolean("notify_privacy_onv2", true));
        // initTTAdSdk ran the consented branch.
        assertNotNull(IdolApplication.getImageLoader());

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        // The class is named by string, as it is not imported here.
        assertEquals("com.ixrivex.android.activity.main.register.MainWelActivity", next.getComponent().getClassName());
    }

    @Test
    public void refusingConsentFinishesTheSplash() {
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The cancel button takes the refusal path.
        dialog.findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(splash.isFinishing());
        assertFalse(app.getSharedPreferences("share_data", Context.MODE_PRIVATE).contains("notify_privacy_onv2"));
        // Refusing must leave no key and start no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
