package com.ixrivex.android.activity.main.quanzi.starinteraction;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.apis.bean.StarInteraction;
import com.ixrivex.android.util.view.StarInteractionView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J11: the star's picks in a post's thread. The picks card (StarInteractionView, in the post's
 * comment header) loads them from the stand-in and, with more than 10, its "more" link opens
 * StarInteractionActivity with the ids in its nested "bundle" extra; that screen lists them, newest first.
 * The picks are the post's comments by a star account, so a like there counts on the comment itself.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StarInteractionActivityTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        StringBuilder picks = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            picks.append(i > 1 ? "," : "").append("{\"_id\":\"s").append(i).append("\",\"qzid\":\"qz1\",\"messageid\":\"m1\",\"type\":1,")
                    .append("\"text\":\"Pick ").append(i).append("\",\"public_time\":").append(1000 + i)
                    .append(",\"attitude\":0,\"userid\":\"20001\",\"userinfo\":{\"_id\":\"20001\",\"nickname\":\"Lumi\",\"star_id\":1}}");
        }
        backend = StandInApp.start("{\"users\":[" + StandInApp.USER + "],\"quanzi_comments\":[" + picks
                + ",{\"_id\":\"x1\",\"qzid\":\"qz1\",\"messageid\":\"m2\",\"text\":\"Other post\",\"public_time\":5000,\"userinfo\":{\"_id\":\"20001\",\"star_id\":1}}"
                + ",{\"_id\":\"f1\",\"qzid\":\"qz1\",\"messageid\":\"m1\",\"text\":\"A fan's\",\"public_time\":6000,\"userinfo\":{\"_id\":\"10001\"}}]}");
        StandInApp.consent();
        StandInApp.signIn("10001", "fan01", "123456");
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void moreLinkListsTheStarsPicks() throws Exception {
        Activity post = Robolectric.buildActivity(Activity.class).setup().get();
        StarInteractionView card = new StarInteractionView(post);
        post.setContentView(card);
        card.startGetStarInteraction("qz1", "m1");
        TextView more = card.findViewById(R.id.tv_more);
        assertTrue(Await.until(() -> more.getVisibility() == View.VISIBLE && more.getText().length() > 0, 5000));
        assertEquals("更多翻牌情况(12)>", more.getText().toString());

        more.performClick();
        Intent intent = shadowOf(post).getNextStartedActivity();
        assertEquals("m1", intent.getBundleExtra("bundle").getString("messageid"));
        StarInteractionActivity screen = Robolectric.buildActivity(StarInteractionActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerview);
        assertTrue(Await.until(() -> list.getChildCount() > 0, 5000));
        assertEquals("Pick 12", ((TextView) list.getChildAt(0).findViewById(R.id.tv_text)).getText().toString());
        assertEquals("Lumi", ((TextView) list.getChildAt(0).findViewById(R.id.tv_starname)).getText().toString());

        list.getChildAt(0).findViewById(R.id.tv_praise).performClick();
        assertTrue(Await.until(() -> backend.store.find("quanzi_comments", "_id", "s12").get("attitude").getAsInt() == 1, 5000));
    }

    /**
     * A refresh of the loaded picks (what a reply or a delete there runs) is followed by the next
     * page, which is added below the 11 rows, not put in their place.
     */
    @Test
    public void nextPageAfterRefreshIsAppended() throws Exception {
        Activity post = Robolectric.buildActivity(Activity.class).setup().get();
        StarInteractionView card = new StarInteractionView(post);
        post.setContentView(card);
        card.startGetStarInteraction("qz1", "m1");
        TextView more = card.findViewById(R.id.tv_more);
        assertTrue(Await.until(() -> more.getVisibility() == View.VISIBLE && more.getText().length() > 0, 5000));
        more.performClick();
        StarInteractionActivity screen = Robolectric.buildActivity(StarInteractionActivity.class, shadowOf(post).getNextStartedActivity()).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.recyclerview)).getAdapter();
        // the test asks for the next page itself, so the list's footer does not ask for it first
        adapter.setOnLoadMoreListener(null);
        assertTrue(Await.until(() -> adapter.getData().size() == 11, 5000));

        List<?> shown = adapter.getData();
        screen.reFreshData();
        assertTrue(Await.until(() -> adapter.getData() != shown, 5000));
        screen.onLoadMoreRequested();
        assertTrue(Await.until(() -> adapter.getData().size() == 12, 5000));
        assertEquals("Pick 12", ((StarInteraction) adapter.getData().get(0)).getText());
        assertEquals("Pick 1", ((StarInteraction) adapter.getData().get(11)).getText());
    }
}
