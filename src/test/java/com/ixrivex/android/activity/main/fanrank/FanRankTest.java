package com.ixrivex.android.activity.main.fanrank;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivex.android.Await;
import com.ixrivex.android.activity.main.vip.G14Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.backend.Backend;

import static org.junit.Assert.assertTrue;

/** J23: the fans rank lists the stand-in's fans by score. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FanRankTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Backend.startWithJson("{\"fan_ranks\":[{\"type\":\"vip\",\"score\":50,\"user_info\":{\"_id\":\"8\",\"nickname\":\"Bo\"}},"
                + "{\"type\":\"vip\",\"score\":90,\"user_info\":{\"_id\":\"9\",\"nickname\":\"Ann\"}}]}").useAsSystemProxy();
        G14Session.consent();
    }

    @After
    public void stop() throws Exception {
        G14Session.stop(backend);
        G14Session.forgetConsent();
    }

    @Test
    public void vipRankListsFansByScore() throws Exception {
        Activity rank = Robolectric.buildActivity(IdolFanRankMain.class).setup().get();
        assertTrue(Await.until(() -> text(rank.getWindow().getDecorView()).matches("(?s).*Ann.*Bo.*"), 5000));
    }

    private static String text(View view) {
        if (view instanceof ListView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 720, 2000);
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
