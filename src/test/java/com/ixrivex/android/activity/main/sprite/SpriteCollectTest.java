/*
 * Signs user 7 into a backend seeded with a 12-vote sprite, opens the sprite screen, taps the star
 * to collect, and checks both the sprite's and the user's records in the backend store.
 */
package com.ixrivex.android.activity.main.sprite;

import android.app.Activity;
import android.widget.TextView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.sprite.activity.IdolSpriteActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.backend.Backend;
import standin.backend.ops.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J25: the sprite shows the votes it made on the stand-in; collecting them moves them to the user. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SpriteCollectTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        // The user starts with alltimes 2, and the sprite, tied to the user through user_id 7,
        // holds votetimes 12.
        backend = StandInApp.start("{\"users\":[{\"_id\":\"7\",\"username\":\"fan\",\"password\":\"" + Users.md5("pw")
                + "\",\"alltimes\":2}],\"sprites\":[{\"_id\":\"s7\",\"user_id\":\"7\",\"exist\":1,\"level\":1,\"votetimes\":12,"
                + "\"current_exp\":\"5\",\"current_need_exp\":\"100\"}]}");
        StandInApp.signIn("7", "fan", "pw");
    }

    @After
    public void stop() {
        StandInApp.stop(backend);
    }

    @Test
    public void collectMovesTheSpritesVotesToTheUser() throws Exception {
        Activity activity = Robolectric.buildActivity(IdolSpriteActivity.class).setup().get();
        // tv_collect may not be inflated on the first polls, so the null check comes first; the
        // count shown must equal the seeded votetimes.
        assertTrue(Await.until(() -> activity.findViewById(R.id.tv_collect) != null
                && "12".equals(((TextView) activity.findViewById(R.id.tv_collect)).getText().toString()), 5000));
        activity.findViewById(R.id.rl_sprite_star).performClick();
        // Collecting zeroes the sprite's votes in the store; this is polled because the request
        // runs asynchronously.
        assertTrue(Await.until(() -> backend.store.find("sprites", "_id", "s7").get("votetimes").getAsInt() == 0, 5000));
        // Read only once the sprite is zeroed: 2 seeded plus 12 collected gives 14.
        assertEquals(14, backend.store.find("users", "_id", "7").get("alltimes").getAsInt());
    }
}
