/*
 * Opens MyGameActivity against a Backend that holds one game, g7, titled Star Dash with h5_flag 0.
 * It waits for the list to hold that single row and clicks it. The click must start
 * BrowserActivity with a url extra built from the game's id and download_style 1.
 */
package com.ixrivex.android.activity.main.game;

import android.content.Intent;
import android.widget.ListView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.game.latest.MyGameActivity;
import com.ixrivex.android.StandInApp;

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

/** J31: the game centre's H5 pages are reached from the Me tab's "my games" (the found tab's entry has no caller):
 * a game of the stand-in's list opens its detail page in the in-app browser. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GameCentreH5Test {

    private Backend backend;

    @Before
    public void start() throws Exception {
        // h5_flag 0 is the only flag value tried here, and the detail url asserted below is the
        // one expected for it.
        backend = StandInApp.start("{\"games\":[{\"_id\":\"g7\",\"gid\":\"g7\",\"title\":\"Star Dash\",\"h5_flag\":0}]}");
        StandInApp.consent();
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void aGameOpensItsDetailPage() throws Exception {
        MyGameActivity games = Robolectric.buildActivity(MyGameActivity.class).setup().get();
        ListView list = (ListView) games.findViewById(R.id.lv_recommend);
        assertTrue(Await.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, 5000));
        // performItemClick with a null view calls the list's item click listener for position 0
        // directly, with no layout needed.
        list.performItemClick(null, 0, 0);
        // Robolectric does not launch the started activity, so the intent is read back from the
        // application shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://fanapp.example/game_center/detail.html?id=g7&download_style=1", next.getStringExtra("url"));
    }
}
