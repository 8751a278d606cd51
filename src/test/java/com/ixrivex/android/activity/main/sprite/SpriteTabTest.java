/*
 * Opens MainActivity as a guest, switches to the sprite tab and checks that the sign-in tip is
 * laid out. It then signs user 7 in and cycles the activity through pause and resume, so the tab
 * checks the login again and loads the sprite. The same tip view is held across both phases, so
 * its later GONE state shows it was hidden rather than replaced.
 */
package com.ixrivex.android.activity.main.sprite;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.MainActivity;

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

/** J25: the Sprite tab asks a guest to sign in; back from signing in, it shows the user's sprite from the stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SpriteTabTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        // There is no sign-in here, so the test starts as a guest; the seeded sprite with
        // votetimes 9 is expected only after signIn.
        backend = StandInApp.start("{\"users\":[{\"_id\":\"7\",\"username\":\"fan\",\"password\":\"" + Users.md5("pw")
                + "\"}],\"sprites\":[{\"_id\":\"s7\",\"user_id\":\"7\",\"exist\":1,\"level\":1,\"votetimes\":9,"
                + "\"current_exp\":\"5\",\"current_need_exp\":\"100\"}]}");
    }

    @After
    public void stop() {
        StandInApp.stop(backend);
    }

    @Test
    public void guestSeesTheSignInTipThenTheSignedInUserSeesTheSprite() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("from", MainActivity.FROM_NORMAL);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = controller.get();
        RecyclerView tabs = (RecyclerView) main.findViewById(R.id.recyclerview);
        // The tab bar is a RecyclerView that setup() has already laid out, so the holder at the
        // sprite position exists and its item view takes the click.
        tabs.findViewHolderForAdapterPosition(MainActivity.MAIN_FRAGMENT_TAB_SPRITE).itemView.performClick();
        Await.settle(300);
        View tip = main.findViewById(R.id.rl_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        // A positive height shows the tip was actually laid out, not merely flagged visible.
        assertTrue(tip.getHeight() > 0);

        // Signing in alone does not refresh the tab; the pause and resume below trigger the
        // recheck.
        StandInApp.signIn("7", "fan", "pw");
        // Back from the login screen: the tab checks the login state again.
        controller.pause().resume();
        // "9" is the seeded votetimes, polled until the sprite request has answered.
        assertTrue(Await.until(() -> main.findViewById(R.id.tv_collect) != null
                && "9".equals(((TextView) main.findViewById(R.id.tv_collect)).getText().toString()), 5000));
        assertEquals(View.GONE, tip.getVisibility());
    }
}
