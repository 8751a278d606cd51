package com.ixrivex.android.activity.main.pay;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.live.VideoDetailActivity;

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
import standin.backend.ops.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J27: a paid video stays locked. Its detail shows the pay layer; the pay screen it opens makes an
 * unpaid video order on the stand-in and hands it to Alipay, which pays nothing, so back on the
 * detail the stand-in still says not paid and the pay layer stays.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VideoPayTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = StandInApp.start("{\"users\":[{\"_id\":\"7\",\"username\":\"fan\",\"password\":\"" + Users.md5("pw") + "\"}],"
                + "\"videos\":[{\"_id\":\"vp\",\"title\":\"Fan meeting\",\"text\":\"Full show\",\"price\":\"6\",\"is_origin\":\"1\",\"url_source\":\"http://video.backend.example/vp.mp4\"}]}");
        StandInApp.consent();
        StandInApp.signIn("7", "fan", "pw");
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void videoOrderStaysUnpaidAndTheVideoLocked() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("id", "vp");
        ActivityController<VideoDetailActivity> detail = Robolectric.buildActivity(VideoDetailActivity.class, open).setup();
        View layer = detail.get().findViewById(R.id.rl_pay_layer);
        TextView price = (TextView) detail.get().findViewById(R.id.tv_price);
        Await.settle(1500);
        detail.get().findViewById(R.id.iv_default).performClick(); // play: a priced video asks the stand-in first
        assertTrue(Await.until(() -> "购买此视频:6元".equals(price.getText().toString()) && layer.getVisibility() == View.VISIBLE, 5000));

        detail.get().findViewById(R.id.rl_pay).performClick();
        Intent payIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainPayVideoActivity.class.getName(), payIntent.getComponent().getClassName());
        detail.pause().stop();
        MainPayVideoActivity pay = Robolectric.buildActivity(MainPayVideoActivity.class, payIntent).setup().get();
        assertTrue(Await.until(() -> pay.findViewById(R.id.pull_refresh_list).getVisibility() == View.VISIBLE, 5000));
        pay.findViewById(R.id.ll_pay).performClick();
        assertTrue(Await.until(() -> backend.store.snapshot("orders").size() == 1, 5000));
        JsonObject order = backend.store.snapshot("orders").get(0).getAsJsonObject();
        assertEquals("submit_video_pay_order", order.get("action").getAsString());
        assertEquals("vp", order.get("messageid").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());

        // back on the detail, the resume asks the stand-in again: not paid, the layer stays
        detail.restart().resume();
        Await.settle(1000);
        assertEquals(View.VISIBLE, layer.getVisibility());
    }
}
