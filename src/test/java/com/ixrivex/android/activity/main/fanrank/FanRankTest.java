/*
 * Checks the VIP fan ranking screen against a Backend seeded with three fan_ranks entries. Two are
 * under starid all, scoring 50 (Bo) and 90 (Ann), and one is under star 101 (Cy). After sign-in,
 * the followed-star list in UserFollowParamSharedPreference is set to one star, Lumi with sid 101,
 * which the screen's star picker offers. The test first expects the all-stars list with Ann before
 * Bo and without Cy. It then picks Lumi in the picker grid and waits for Cy to show and Ann to go.
 */
package com.ixrivex.android.activity.main.fanrank;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.Collections;

import standin.backend.Backend;
import standin.backend.ops.Users;

import static com.ixrivex.android.StandInApp.text;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J23: the fans rank lists the stand-in's fans by score, of all stars or of the followed star picked. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FanRankTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        // The password is stored as Users.md5 of pw, so signing in below with the plain pw matches
        // user 7.
        backend = StandInApp.start("{\"users\":[{\"_id\":\"7\",\"username\":\"fan\",\"password\":\"" + Users.md5("pw") + "\"}],"
                + "\"fan_ranks\":[{\"type\":\"vip\",\"starid\":\"all\",\"score\":50,\"user_info\":{\"_id\":\"8\",\"nickname\":\"Bo\"}},"
                + "{\"type\":\"vip\",\"starid\":\"all\",\"score\":90,\"user_info\":{\"_id\":\"9\",\"nickname\":\"Ann\"}},"
                + "{\"type\":\"vip\",\"starid\":\"101\",\"score\":30,\"user_info\":{\"_id\":\"10\",\"nickname\":\"Cy\"}}]}");
        StandInApp.consent();
        StandInApp.signIn("7", "fan", "pw");
        // the star picker offers the stars the user follows
        StarInfoListItem star = new StarInfoListItem();
        // Sid 101 equals the starid of Cy's entry, so picking this star is what swaps the list
        // over to Cy.
        star.setSid(101);
        star.setName("Lumi");
        star.setPlatform("idolstar");
        UserFollow follow = new UserFollow();
        follow.setStarinfo(star);
        UserFollowParamSharedPreference.getInstance().setUserFollow(RuntimeEnvironment.getApplication(), new ArrayList<>(Collections.singletonList(follow)));
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void vipRankListsFansByScore() throws Exception {
        Activity rank = Robolectric.buildActivity(IdolFanRankMain.class).setup().get();
        // With (?s), the dot also crosses line breaks in the collected text, so this needs only
        // Ann somewhere before Bo, that is, the higher score first.
        assertTrue(Await.until(() -> text(rank.getWindow().getDecorView()).matches("(?s).*Ann.*Bo.*"), 5000));
        assertFalse(text(rank.getWindow().getDecorView()).contains("Cy"));

        // the person picks the followed star: its own fans replace everyone's
        rank.findViewById(R.id.rl_current_idol).performClick();
        // Each cell is built straight from the adapter with no recycled view. The cell whose text
        // holds Lumi gets its ll_root_view clicked, which fires the click handling set up on that
        // cell.
        GridView stars = rank.findViewById(R.id.gridview_actionbar);
        for (int i = 0; i < stars.getAdapter().getCount(); i++) {
            View cell = stars.getAdapter().getView(i, null, stars);
            if (text(cell).contains("Lumi")) {
                cell.findViewById(R.id.ll_root_view).performClick();
            }
        }
        // Both conditions sit in one poll: the star's list must have arrived (Cy) and must have
        // replaced the all-stars list (no Ann).
        assertTrue(Await.until(() -> text(rank.getWindow().getDecorView()).contains("Cy") && !text(rank.getWindow().getDecorView()).contains("Ann"), 5000));
    }
}
