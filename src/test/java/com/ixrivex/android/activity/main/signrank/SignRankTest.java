package com.ixrivex.android.activity.main.signrank;

import android.app.Activity;
import android.content.Intent;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.dialog.SignGuradTipsDialog;
import com.ixrivex.android.activity.main.resign.IdolResignActivity;
import com.ixrivex.android.apis.bean.StarInfoListItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import standin.backend.Backend;
import standin.backend.ops.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J23: signing in for a star reaches the stand-in once a day; re-signing a missed day needs a card. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SignRankTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = StandInApp.start("{\"users\":[{\"_id\":\"7\",\"username\":\"fan\",\"password\":\"" + Users.md5("pw") + "\"}],"
                + "\"sign_star_ranks\":[{\"rank_type\":2,\"starid\":1001,\"score\":3,\"starinfo\":{\"sid\":1001,\"name\":\"Lumi\"}}]}");
        StandInApp.signIn("7", "fan", "pw");
    }

    @After
    public void stop() {
        StandInApp.stop(backend);
    }

    @Test
    public void signInOnceADaySecondIsRefused() throws Exception {
        Robolectric.buildActivity(IdolSignRankActivity.class, new Intent().putExtra("from", 2)).setup().get();
        Await.settle(1500);
        Intent sign = new Intent("sign_for_idol").putExtra("starid", 1001);
        RuntimeEnvironment.getApplication().sendBroadcast(sign);
        assertTrue(Await.until(() -> backend.store.collection("sign_ins").size() == 1, 5000));
        assertEquals(4, backend.store.find("sign_star_ranks", "starid", "1001").get("score").getAsInt());

        RuntimeEnvironment.getApplication().sendBroadcast(sign);
        String fail = RuntimeEnvironment.getApplication().getString(R.string.user_sign_fail);
        assertTrue(Await.until(() -> fail.equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(1, backend.store.collection("sign_ins").size());
    }

    @Test
    public void reSignWithoutCardOrVipShowsTheCardDialog() throws Exception {
        StarInfoListItem star = new StarInfoListItem();
        star.setSid(1001);
        star.setName("Lumi");
        Activity resign = Robolectric.buildActivity(IdolResignActivity.class, new Intent().putExtra("StarInfoListItem", (android.os.Parcelable) star)).setup().get();
        Await.settle(1000);
        resign.sendBroadcast(new Intent("idol_calendar_begin_sign").putExtra("date", LocalDate.now().minusDays(2).toString()));
        assertTrue(Await.until(() -> ShadowDialog.getLatestDialog() instanceof SignGuradTipsDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        assertEquals(0, backend.store.collection("sign_ins").size());
    }
}
