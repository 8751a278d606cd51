/*
 * Opens MyFollowIdolActivity for user 17 and checks it against the follows the Backend stores.
 * start() only seeds the backend and gives consent; each test signs in itself, so the second can
 * add records with store.load first. The list fills from a request thread's answer, so every check
 * on the view tree runs inside Await.until.
 */
package com.ixrivex.android.activity.guide;

import android.content.Intent;
import android.view.View;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.application.IdolApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Backend;

import static com.ixrivex.android.StandInApp.shows;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J5: "my stars" (from the Me tab) lists the signed-in user's follows as the stand-in keeps them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyFollowIdolActivityTest {

    /**
     * The password hash is the one StandInApp.USER documents as 123456, which signIn sends; only
     * star 102 (Zhou) is followed.
     */
    private static final String SEED = "{\"users\":[{\"_id\":\"17\",\"username\":\"ann\",\"password\":\"e14fcd72fc01736928c70c08a0328de5\"}],"
            + "\"stars\":[{\"sid\":101,\"name\":\"Lin\",\"platform\":\"idolstar\"},{\"sid\":102,\"name\":\"Zhou\",\"platform\":\"idolstar\"}],"
            + "\"follows\":[{\"userid\":\"17\",\"starid\":\"102\",\"platform\":\"idolstar\",\"add_time\":\"1700000000\"}]}";
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = StandInApp.start(SEED);
        StandInApp.consent();
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void listsTheUsersFollows() throws Exception {
        StandInApp.signIn("17", "ann", "123456");
        MyFollowIdolActivity activity = Robolectric.buildActivity(MyFollowIdolActivity.class,
                new Intent(IdolApplication.getContext(), MyFollowIdolActivity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        // shows() searches only VISIBLE views, so a name in a hidden view does not count.
        assertTrue(Await.until(() -> shows(root, "Zhou"), 5000));
    }

    @Test
    public void unfollowingAStarWithoutPlatformRemovesTheFollow() throws Exception {
        // a star whose record gives no platform (null: an idolstar one); a missing key would read as idolstar
        backend.store.load("{\"stars\":[{\"sid\":103,\"name\":\"Qiao\",\"platform\":null}],"
                + "\"follows\":[{\"userid\":\"17\",\"starid\":\"103\",\"add_time\":\"1700000001\"}]}");
        // The records loaded above must be in the store before the activity is built, because the
        // activity fetches the follows when it starts.
        StandInApp.signIn("17", "ann", "123456");
        MyFollowIdolActivity activity = Robolectric.buildActivity(MyFollowIdolActivity.class,
                new Intent(IdolApplication.getContext(), MyFollowIdolActivity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Await.until(() -> shows(root, "Qiao"), 5000));
        // Starts at the TextView holding "Qiao" and climbs to the first ancestor with a
        // tv_idol_followed, which is that row's button and not another row's.
        View row = StandInApp.find(root, 0, "Qiao");
        while (row.findViewById(R.id.tv_idol_followed) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_idol_followed).performClick();
        // Unfollowing asks for confirmation in a dialog before any request is sent.
        assertTrue(Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_confirm).performClick();
        assertTrue(Await.until(() -> backend.store.find("follows", "starid", "103") == null, 5000));
        // The follow of 102 remains, so the tap removed only the record for star 103.
        assertNotNull(backend.store.find("follows", "starid", "102"));
    }
}
