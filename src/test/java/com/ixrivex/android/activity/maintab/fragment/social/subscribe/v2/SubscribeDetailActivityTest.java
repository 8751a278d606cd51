/*
 * Opens a topic message's detail screen by its id through the app's jump helper, against a local
 * Backend holding one topic, one message and one comment, with user 10001 signed in. The test
 * waits for the message and its comment to render, then taps the follow control. It then reads the
 * backend's store to see that the follow was recorded and that the topic's count went up. shows
 * walks the view tree looking for visible text.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe.v2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.util.JumpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14: a topic's message, opened by its id as the app's links open it: the stand-in's message and its comments show, and the follow button follows the topic there. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SubscribeDetailActivityTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = StandInApp.start("{\"users\":[" + StandInApp.USER + "],"
                + "\"themes\":[{\"_id\":\"t1\",\"title\":\"Lumi on tour\",\"follow_num\":0}],"
                + "\"theme_messages\":[{\"_id\":\"tm1\",\"themeid\":\"t1\",\"title\":\"Tour dates announced\",\"text\":\"Twelve cities.\",\"public_time\":\"100\",\"comment_num\":1,"
                + "\"theme\":{\"_id\":\"t1\",\"title\":\"Lumi on tour\",\"follow_state\":0}}],"
                + "\"theme_comments\":[{\"_id\":\"c1\",\"messageid\":\"tm1\",\"text\":\"Can't wait\",\"public_time\":\"200\","
                + "\"userid\":\"10002\",\"userinfo\":{\"_id\":\"10002\",\"nickname\":\"Ann\"}}]}");
        StandInApp.consent();
        StandInApp.signIn("10001", "fan01", "123456");
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void messageAndCommentsShowAndFollowReachesTheStandIn() throws Exception {
        JumpUtil.jumpToMainsubscribeDetail("tm1", true, false, -1);
        // peek leaves the intent queued, so getNextStartedActivity on the next line still returns
        // it; waiting allows for the jump starting the activity after the call returns.
        assertTrue(Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(SubscribeDetailActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        assertTrue(Await.until(() -> shows(root, "Tour dates announced") && shows(root, "Can't wait"), 8000));

        ((ViewGroup) screen.findViewById(R.id.fv_follow)).getChildAt(0).performClick();
        // A theme_follows record for t1 is the backend's trace of the follow request sent by the
        // tap.
        assertTrue(Await.until(() -> backend.store.find("theme_follows", "themeid", "t1") != null, 5000));
        // follow_num was seeded as 0, so "1" means exactly one increment for the single tap.
        assertEquals("1", backend.store.find("themes", "_id", "t1").get("follow_num").getAsString());
    }

    /**
     * Depth-first search from view: a view that is not VISIBLE cuts off its whole subtree, so text
     * under an INVISIBLE or GONE parent never counts; a TextView matches when its text contains
     * text as a substring.
     */
    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
