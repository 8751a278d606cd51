/*
 * Opens MySubscribeActivity for user 10001, who follows topic t1 with push on. It checks the first
 * row's title, then clicks that row's push switch and its follow control, verifying each change in
 * the backend store.
 */
package com.ixrivex.android.activity.main.usersubscribe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;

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

/** J14: my followed topics (MySubscribeActivity) from the stand-in; the push switch and unfollow change it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MySubscribeActivityTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        // t1 starts with follow_num 1, so unfollowing should bring it to 0; t2 has no follow
        // record.
        backend = StandInApp.start("{\"users\":[" + StandInApp.USER + "],"
                + "\"themes\":[{\"_id\":\"t1\",\"title\":\"Lumi on tour\",\"follow_num\":\"1\"},{\"_id\":\"t2\",\"title\":\"Other topic\"}],"
                + "\"theme_follows\":[{\"_id\":\"f1\",\"userid\":\"10001\",\"themeid\":\"t1\",\"push_state\":\"1\"}]}");
        StandInApp.consent();
        StandInApp.signIn("10001", "fan01", "123456");
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void listsFollowedTopicsAndSwitchesPushAndUnfollows() throws Exception {
        MySubscribeActivity activity = Robolectric.buildActivity(MySubscribeActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        // Waits up to 10 s for the adapter to hold the loaded topics.
        assertTrue(Await.until(() -> list.getAdapter().getItemCount() > 0, 10000));
        // RecyclerView creates child rows only after measure and layout; without these two calls
        // getChildAt(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        View row = list.getChildAt(0);
        assertEquals("Lumi on tour", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        row.findViewById(R.id.iv_push).performClick();
        // The follow record is fetched once, and the wait rereads push_state on this same object,
        // which sees the change if the store updates it in place.
        JsonObject follow = backend.store.find("theme_follows", "themeid", "t1");
        assertTrue(Await.until(() -> "0".equals(follow.get("push_state").getAsString()), 5000));

        row.findViewById(R.id.rl_sub_state).performClick();
        // Unfollowing deletes the follow record and lowers the topic's follow_num from 1 to 0.
        assertTrue(Await.until(() -> backend.store.find("theme_follows", "themeid", "t1") == null, 5000));
        assertEquals("0", backend.store.find("themes", "_id", "t1").get("follow_num").getAsString());
    }
}
