package com.ixrivex.android.live;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.dialog.DiamondsLackDialog;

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
 * spends the user's diamonds at the stand-in and counts in the room's fan rank; with too few left the
 * diamonds-lack dialog shows. The rank tab shows the stars' beans.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class IdolLiveLandscapeActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // String.replace swaps every closing brace in USER, so adding the diamond field this way
        // relies on USER being a flat object. With 50 diamonds, one 30-diamond Rose leaves 20, and
        // a second send is 10 short.
        backend = StandInApp.start("{\"users\":[" + StandInApp.USER.replace("}", ",\"diamond\":50}") + "],"
                + "\"lives\":[{\"_id\":\"l8\",\"title\":\"Stage talk\",\"is_pay\":0,\"live_status\":1,\"circle_time\":10,\"orientation\":\"landscape\",\"author\":{\"_id\":\"20001\",\"nickname\":\"Host\"},"
                + "\"polls\":{\"status\":1,\"tips\":[\"Vote\"],\"sms_platform_code\":{\"other\":\"1069\"},\"list\":[{\"polls_id\":\"p1\",\"name\":\"Ara\",\"polls_number\":\"4\",\"total_polls\":\"6\"}]},"
                + "\"polls_count\":[{\"polls_id\":\"p1\",\"polls_number\":\"4\"},{\"polls_id\":\"p2\",\"polls_number\":\"2\"}]}],"
                + "\"live_star_ranks\":[{\"messageid\":\"l8\",\"star\":{\"sid\":101,\"name\":\"Lin Xiao\"},\"magic_bean_num\":120}],"
                + "\"live_gifts\":[{\"_id\":\"g7\",\"title\":\"Rose\",\"value\":30,\"starid\":0}]}").useAsSystemProxy();
        StandInApp.consent();
        StandInApp.signIn("10001", "fan01", "123456");
    }

    @After
    public void tearDown() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void aGiftSpendsTheUsersDiamondsAndTooFewShowTheLackDialog() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdolLiveLandscapeActivity.class).putExtra("payLiveId", "l8");
        IdolLiveLandscapeActivity activity = Robolectric.buildActivity(IdolLiveLandscapeActivity.class, intent).setup().get();
        TextView zuan = activity.mGiftPanelView.findViewById(R.id.tv_zuan_num);
        android.support.v4.view.ViewPager gifts = activity.mGiftPanelView.findViewById(R.id.viewpager);
        // Waiting for both the balance and a non-empty gift pager keeps the clicks below from
        // running before the gift list has loaded.
        assertTrue(Await.until(() -> "50".equals(zuan.getText().toString()) && gifts.getAdapter() != null && gifts.getAdapter().getCount() > 0, 5000));
        activity.mIvSendGift.performClick();
        assertTrue(Await.until(() -> activity.mGiftPanelView.findViewById(R.id.gridview) != null
                && ((android.widget.GridView) activity.mGiftPanelView.findViewById(R.id.gridview)).getCount() > 0, 5000));
        android.widget.GridView grid = activity.mGiftPanelView.findViewById(R.id.gridview);
        // performItemClick needs a row view, so the adapter's own row 0 is built for it to act as
        // a tap on the first gift.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0); // the user picks the rose
        View send = activity.mGiftPanelView.findViewById(R.id.ll_send);
        send.performClick();
        // One stored send shows the request finished. The balance falls by the gift value, 50 - 30
        // = 20. The seed had no live_ranks row for l8, so its bean count equals this single
        // 30-diamond gift.
        assertTrue(Await.until(() -> backend.store.snapshot("live_gift_sends").size() == 1, 5000));
        assertEquals("20", backend.store.find("users", "_id", "10001").get("diamond").getAsString());
        assertEquals(30, backend.store.find("live_ranks", "messageid", "l8").get("magic_bean_num").getAsInt());
        // Waiting for the shown 20 makes the second send run after the panel has its new balance:
        // 20 is below the Rose's 30, so the lack dialog is expected.
        assertTrue(Await.until(() -> "20".equals(zuan.getText().toString()), 5000));
        send.performClick();
        // There is no wait here, so the dialog has to be shown during the click itself.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DiamondsLackDialog);
    }

    @Test
    public void theRankTabShowsTheStarsBeans() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdolLiveLandscapeActivity.class).putExtra("payLiveId", "l8");
        IdolLiveLandscapeActivity activity = Robolectric.buildActivity(IdolLiveLandscapeActivity.class, intent).setup().get();
        // The only seeded source of the name Lin Xiao is the live_star_ranks row for l8, so its
        // showing ties the rank tab to that data.
        activity.mFlowerRankRelayout.performClick();
        assertTrue(Await.until(() -> StandInApp.listShows(activity.getWindow().getDecorView(), "Lin Xiao"), 5000));
    }

    @Test
    public void aFullScreenGiftFromASenderWithoutAnIdTakesItsTurn() throws Exception {
        // The send's from_user has no _id, the case this test covers; the gift carries is_gif 1.
        backend.store.add("live_gift_sends", com.google.gson.JsonParser.parseString("{\"_id\":\"s9\",\"messageid\":\"l8\",\"num\":1,"
                + "\"from_user\":{\"nickname\":\"Guest\"},\"gift\":{\"_id\":\"g9\",\"title\":\"Rocket\",\"value\":500,\"is_gif\":1}}").getAsJsonObject());
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, IdolLiveLandscapeActivity.class).putExtra("payLiveId", "l8");
        org.robolectric.android.controller.ActivityController<IdolLiveLandscapeActivity> room = Robolectric.buildActivity(IdolLiveLandscapeActivity.class, intent).setup();
        // the room plays the gift full screen: its queue takes it and keeps its message id as the last one shown
        assertTrue(Await.until(() -> "s9".equals(com.ixrivex.android.config.sharedpreference.api.SPUtils.get(app, "l8", "")), 5000));
        // The kept controller takes the room through pause, stop and destroy before tearDown stops
        // the backend.
        room.pause().stop().destroy();
    }

    @Test
    public void aFullScreenGiftWithoutPicturesLetsTheNextOneTakeItsTurn() throws Exception {
        // the list is newest first: Mika's rocket came before Nori's
        backend.store.add("live_gift_sends", com.google.gson.JsonParser.parseString("{\"_id\":\"s1\",\"messageid\":\"l8\",\"num\":1,"
                + "\"from_user\":{\"_id\":\"20002\",\"nickname\":\"Mika\"},\"gift\":{\"_id\":\"g9\",\"title\":\"Rocket\",\"value\":500,\"is_gif\":1}}").getAsJsonObject());
        // s2, added last, is Nori's newer send. The queue takes Mika's s1 first and must move past
        // it, though it has nothing to show, so the stored id ends at s2.
        backend.store.add("live_gift_sends", com.google.gson.JsonParser.parseString("{\"_id\":\"s2\",\"messageid\":\"l8\",\"num\":1,"
                + "\"from_user\":{\"_id\":\"20003\",\"nickname\":\"Nori\"},\"gift\":{\"_id\":\"g9\",\"title\":\"Rocket\",\"value\":500,\"is_gif\":1}}").getAsJsonObject());
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, IdolLiveLandscapeActivity.class).putExtra("payLiveId", "l8");
        org.robolectric.android.controller.ActivityController<IdolLiveLandscapeActivity> room = Robolectric.buildActivity(IdolLiveLandscapeActivity.class, intent).setup();
        // the room's full-screen queue takes Mika's, which has no pictures to show, and then Nori's
        assertTrue(Await.until(() -> "s2".equals(com.ixrivex.android.config.sharedpreference.api.SPUtils.get(app, "l8", "")), 8000));
        room.pause().stop().destroy();
    }

    @Test
    public void aPollVoteReachesTheStandInAndItsCountShows() throws Exception {
        // The host as a phone in Korea with a SIM card and the SMS permission granted.
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The SEND_SMS grant, the SIM operator and the time zone below set the device conditions
        // that the room's SMS poll is tested under.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.SEND_SMS);
        org.robolectric.Shadows.shadowOf((android.telephony.TelephonyManager) app.getSystemService(android.content.Context.TELEPHONY_SERVICE)).setSimOperator("45005");
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // The default time zone is process-wide, so the old one is kept and put back in finally,
        // even when an assertion fails.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("GMT+09:00"));
        try {
            Intent intent = new Intent(app, IdolLiveLandscapeActivity.class).putExtra("payLiveId", "l8");
            IdolLiveLandscapeActivity activity = Robolectric.buildActivity(IdolLiveLandscapeActivity.class, intent).setup().get();
            android.support.v7.widget.RecyclerView rows = activity.findViewById(R.id.fm_poll).findViewById(R.id.recyclerview);
            activity.mTvSmsPoll.performClick();
            assertTrue(Await.until(() -> rows.getChildCount() > 0, 5000));
            // The first row is poll p1 with polls_number 4. Voting must store one live_poll_votes
            // record and raise the shown supporter count to 5.
            rows.getChildAt(0).findViewById(R.id.iv_poll_state).performClick();
            assertTrue(Await.until(() -> backend.store.snapshot("live_poll_votes").size() == 1, 5000));
            assertTrue(Await.until(() -> ((TextView) rows.getChildAt(0).findViewById(R.id.tv_supportor_num)).getText().toString().startsWith("5人已支持"), 5000));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }
}
