/*
 * Drives the lock-screen path under Robolectric. Turning the setting's toggle on stores the on
 * state and starts LockScreenService, which the test then runs by hand from the recorded intent. A
 * screen-off broadcast leads to a locker intent for star 12, and the locker built from that intent
 * is polled until one face image for star 12 is stored. Setup seeds the backend's one face image
 * and reports a connected Wi-Fi network.
 */
package com.ixrivex.android.screenlocker;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.FragmentActivity;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.setting.ModifyNotifySettingFragmentLockScreen;
import com.ixrivex.android.activity.screenlocker.ScreenLockerActivity;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.FaceImgListParamSharedPreference;
import com.ixrivex.android.util.view.togglebutton.ToggleButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J34: the setting turns the lock screen on and starts its service; the service's receiver opens the
 * locker on screen-off; the locker fetches the star's face images from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LockScreenTest {

    private Backend backend;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        // The single star_face_imgs record belongs to star 12, the idol set below, which is why
        // the final check expects exactly one image.
        backend = StandInApp.start("{\"star_face_imgs\":[{\"_id\":\"f1\",\"starid\":\"12\"}]}");
        String url = backend.store.saveFile("face.png", "image/png", new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        backend.store.find("star_face_imgs", "_id", "f1").addProperty("img_url", url);
        StandInApp.consent();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void switchServiceScreenOffAndFaceImages() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ModifyNotifySettingFragmentLockScreen setting = new ModifyNotifySettingFragmentLockScreen();
        // commitNow attaches the fragment at once, so getView below already returns its inflated
        // layout.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, setting).commitNow();
        // Stored before the toggle, because the locker intent asserted later must carry this 12 as
        // its starid extra.
        IdolswitchParamSharedPreference.getInstance().setLockScreenIdolId(context, 12);
        ((ToggleButton) setting.getView().findViewById(R.id.bt_switch)).toggleOn();
        assertTrue(IdolswitchParamSharedPreference.getInstance().getLockScreenState(context));
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LockScreenService.class.getName(), service.getComponent().getClassName());

        // Robolectric only records started services, so the test creates the service from the
        // recorded intent and delivers one start command itself (flags 0, start id 1).
        Robolectric.buildService(LockScreenService.class, service).create().startCommand(0, 1);
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // The condition is constant false and the result is dropped, so this line only spends its
        // 300 ms before the started activity is read.
        Await.until(() -> false, 300);
        Intent locker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(locker);
        assertEquals("android.intent.locker", locker.getAction());
        assertEquals(12, locker.getIntExtra("starid", 0));

        // setClass points the recorded intent, with its action and starid, at ScreenLockerActivity
        // so that the locker can be built from it.
        locker.setClass(context, ScreenLockerActivity.class);
        Robolectric.buildActivity(ScreenLockerActivity.class, locker).setup();
        assertTrue(Await.until(() -> FaceImgListParamSharedPreference.getInstance().getFaceImgArrayList(context, 12) != null
                && FaceImgListParamSharedPreference.getInstance().getFaceImgArrayList(context, 12).size() == 1, 8000));
    }
}
