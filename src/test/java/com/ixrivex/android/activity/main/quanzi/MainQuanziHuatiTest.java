package com.ixrivex.android.activity.main.quanzi;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J11: a circle (MainQuanziHuati, opened as JumpUtil.jumpToMainQuanziHuati does) lists its posts from the stand-in; following it reaches the stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainQuanziHuatiTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = StandInApp.start("{\"users\":[" + StandInApp.USER + "],"
                + "\"quanzi\":[{\"_id\":\"qz1\",\"title\":\"Lumi Fans\",\"message_num\":2}],"
                + "\"quanzi_messages\":["
                + "{\"_id\":\"m1\",\"qzid\":\"qz1\",\"title\":\"Hello Lumi\",\"text\":\"first\",\"public_time\":\"100\",\"userid\":\"10001\",\"userinfo\":{\"_id\":\"10001\",\"nickname\":\"StarFan\"}},"
                + "{\"_id\":\"m2\",\"qzid\":\"qz1\",\"title\":\"New single\",\"text\":\"second\",\"public_time\":\"200\",\"userid\":\"10001\",\"userinfo\":{\"_id\":\"10001\",\"nickname\":\"StarFan\"}},"
                + "{\"_id\":\"m3\",\"qzid\":\"qz2\",\"title\":\"Elsewhere\",\"public_time\":\"300\"}]}");
        StandInApp.consent();
        StandInApp.signIn("10001", "fan01", "123456");
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void listsTheCirclesPostsAndFollowsIt() throws Exception {
        Intent intent = new Intent(IdolApplication.getContext(), MainQuanziHuati.class);
        intent.putExtra("qzid", "qz1");
        intent.putExtra("from", 18001);
        MainQuanziHuati activity = Robolectric.buildActivity(MainQuanziHuati.class, intent).setup().get();
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        assertTrue(Await.until(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2, 8000));
        View header = list.getAdapter().getView(0, null, list);
        assertEquals("Lumi Fans", ((TextView) header.findViewById(R.id.tv_quanzi_name)).getText().toString());
        // newest first, and only this circle's posts
        View first = list.getAdapter().getView(1, null, list);
        assertEquals("New single", ((TextView) first.findViewById(R.id.tv_quanzi_huati_title)).getText().toString());
        View second = list.getAdapter().getView(2, null, list);
        assertEquals("Hello Lumi", ((TextView) second.findViewById(R.id.tv_quanzi_huati_title)).getText().toString());

        TextView follow = list.getChildAt(0).findViewById(R.id.tv_quanzi_follow);
        follow.performClick();
        assertTrue(Await.until(() -> backend.store.find("quanzi_follows", "qzid", "qz1") != null, 5000));
        assertEquals("10001", backend.store.find("quanzi_follows", "qzid", "qz1").get("userid").getAsString());
    }
}
