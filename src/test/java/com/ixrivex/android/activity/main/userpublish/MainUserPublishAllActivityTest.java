/*
 * Opens two screens through JumpUtil helpers and builds each activity from the Intent the helper
 * records, so the helper's extras reach the screen as they do in the app. Each test waits up to 8
 * s for the signed-in user's own item, then checks that another user's item is absent.
 */
package com.ixrivex.android.activity.main.userpublish;

import android.app.Activity;
import android.content.Intent;

import com.ixrivex.android.Await;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.usermessage.MainNoticeFragmentInteractiveReviewMain;
import com.ixrivex.android.application.IdolApplication;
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

import static com.ixrivex.android.StandInApp.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J29: my published posts (opened as the Me tab opens them) and the comments on my posts (interaction notices) come from the stand-in, and only mine. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainUserPublishAllActivityTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        // Two posts in circle qz1, m1 by 10001 and m2 by 10002, and two comment notifications: n1
        // for 10001 on post m1, and n2 addressed to 10002.
        backend = StandInApp.start("{\"users\":[" + StandInApp.USER + "],"
                + "\"quanzi_messages\":[{\"_id\":\"m1\",\"qzid\":\"qz1\",\"title\":\"My concert post\",\"text\":\"t\",\"public_time\":\"100\",\"userid\":\"10001\","
                + "\"userinfo\":{\"_id\":\"10001\",\"nickname\":\"StarFan\"},\"quanzi\":{\"_id\":\"qz1\",\"title\":\"Lumi Fans\"}},"
                + "{\"_id\":\"m2\",\"qzid\":\"qz1\",\"title\":\"Someone else's post\",\"text\":\"t\",\"public_time\":\"200\",\"userid\":\"10002\","
                + "\"userinfo\":{\"_id\":\"10002\",\"nickname\":\"Ann\"},\"quanzi\":{\"_id\":\"qz1\",\"title\":\"Lumi Fans\"}}],"
                + "\"notifications\":[{\"_id\":\"n1\",\"userid\":\"10001\",\"type\":1,\"public_time\":\"100\",\"comment\":{\"_id\":\"c1\",\"text\":\"Great shots\","
                + "\"userinfo\":{\"_id\":\"10002\",\"nickname\":\"Ann\"}},\"message_userquan\":{\"_id\":\"m1\",\"qzid\":\"qz1\",\"title\":\"My concert post\"}},"
                + "{\"_id\":\"n2\",\"userid\":\"10002\",\"type\":1,\"public_time\":\"100\",\"comment\":{\"_id\":\"c2\",\"text\":\"Not for me\",\"userinfo\":{\"_id\":\"10001\"}}}]}");
        StandInApp.consent();
        StandInApp.signIn("10001", "fan01", "123456");
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void myPostsShowOnlyMine() throws Exception {
        // 10001 is the signed-in user, so the list should hold m1 only.
        JumpUtil.jumpToAllPublish(IdolApplication.getContext(), "10001", true);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(MainUserPublishAllActivity.class, intent).setup().get();
        assertTrue(Await.until(() -> shows(screen.getWindow().getDecorView(), "My concert post"), 8000));
        // This is checked only after the user's own post shows, so absence cannot just mean the
        // list has not loaded yet.
        assertFalse(shows(screen.getWindow().getDecorView(), "Someone else's post"));
    }

    @Test
    public void commentsOnMyPostsShow() throws Exception {
        // No user id is passed here, so which comments show follows the signed-in user 10001.
        JumpUtil.jump2MainNoticeFragmentInteractiveReviewMain(IdolApplication.getContext());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(MainNoticeFragmentInteractiveReviewMain.class, intent).setup().get();
        // Rows show the comment text after the fixed prefix seen here; n1's text must appear and
        // n2's must not.
        assertTrue(Await.until(() -> shows(screen.getWindow().getDecorView(), "@我：Great shots"), 8000));
        assertFalse(shows(screen.getWindow().getDecorView(), "@我：Not for me"));
    }
}
