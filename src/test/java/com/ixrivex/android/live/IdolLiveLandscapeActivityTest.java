package com.ixrivex.android.live;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.dialog.DiamondsLackDialog;
import com.ixrivex.android.activity.main.player.G13Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J18: in a star live room (landscape, as JumpUtil opens it) a gift from the stand-in's gift list
 * spends the user's diamonds at the stand-in; with too few left the diamonds-lack dialog shows.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class IdolLiveLandscapeActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.startWithJson("{\"users\":[" + G13Host.USER.replace("}", ",\"diamond\":50}") + "],"
                + "\"lives\":[{\"_id\":\"l8\",\"title\":\"Stage talk\",\"is_pay\":0,\"live_status\":1,\"circle_time\":10,\"orientation\":\"landscape\",\"author\":{\"_id\":\"20001\",\"nickname\":\"Host\"}}],"
                + "\"live_gifts\":[{\"_id\":\"g7\",\"title\":\"Rose\",\"value\":30,\"starid\":0}]}").useAsSystemProxy();
        G13Host.start();
        G13Host.signIn();
    }

    @After
    public void tearDown() throws Exception {
        G13Host.stop(backend);
    }

    @Test
    public void aGiftSpendsTheUsersDiamondsAndTooFewShowTheLackDialog() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdolLiveLandscapeActivity.class).putExtra("payLiveId", "l8");
        IdolLiveLandscapeActivity activity = Robolectric.buildActivity(IdolLiveLandscapeActivity.class, intent).setup().get();
        TextView zuan = activity.mGiftPanelView.findViewById(R.id.tv_zuan_num);
        android.support.v4.view.ViewPager gifts = activity.mGiftPanelView.findViewById(R.id.viewpager);
        assertTrue(Await.until(() -> "50".equals(zuan.getText().toString()) && gifts.getAdapter() != null && gifts.getAdapter().getCount() > 0, 5000));
        activity.mIvSendGift.performClick();
        assertTrue(Await.until(() -> activity.mGiftPanelView.findViewById(R.id.gridview) != null
                && ((android.widget.GridView) activity.mGiftPanelView.findViewById(R.id.gridview)).getCount() > 0, 5000));
        android.widget.GridView grid = activity.mGiftPanelView.findViewById(R.id.gridview);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0); // the user picks the rose
        View send = activity.mGiftPanelView.findViewById(R.id.ll_send);
        send.performClick();
        assertTrue(Await.until(() -> backend.store.snapshot("live_gift_sends").size() == 1, 5000));
        assertEquals("20", backend.store.find("users", "_id", "10001").get("diamond").getAsString());
        assertTrue(Await.until(() -> "20".equals(zuan.getText().toString()), 5000));
        send.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DiamondsLackDialog);
    }
}
