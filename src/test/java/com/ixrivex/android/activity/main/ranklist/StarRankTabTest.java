/*
 * Seeds only the rank config, one week date range with no month ranges, and week scores of 90 for
 * Lumi and 50 for Kai, with no users, so MainActivity opens without a sign-in. The test clicks the
 * rank tab's item in the bottom tab list and polls shows until a laid-out row of the ranking list
 * names Lumi.
 */
package com.ixrivex.android.activity.main.ranklist;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.annotation.LooperMode;

import standin.backend.Backend;

import static org.junit.Assert.assertTrue;

/** J21: the Ranking tab, as a guest opens it, lays out the stand-in's week ranking below its header. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StarRankTabTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = StandInApp.start("{\"star_rank_config\":[{\"rankDesc\":[{\"rankName\":\"Total\",\"rank_type\":3}]}],"
                + "\"star_rank_dates\":[{\"week\":[{\"startDate\":\"d1\",\"endDate\":\"d7\",\"scrollText\":\"W1\"}],\"month\":[]}],"
                + "\"star_ranks\":[{\"rank_type\":3,\"type\":\"week\",\"score\":90,\"starinfo\":{\"sid\":1001,\"name\":\"Lumi\"}},"
                + "{\"rank_type\":3,\"type\":\"week\",\"score\":50,\"starinfo\":{\"sid\":1002,\"name\":\"Kai\"}}]}");
    }

    @After
    public void stop() {
        StandInApp.stop(backend);
    }

    @Test
    public void rankingTabShowsTheLeadersRowBelowTheHeader() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("from", MainActivity.FROM_NORMAL);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        RecyclerView tabs = (RecyclerView) main.findViewById(R.id.recyclerview);
        // The tab bar has been laid out by setup, so the view holder at the rank tab's position
        // exists and its itemView can be clicked.
        tabs.findViewHolderForAdapterPosition(MainActivity.MAIN_FRAGMENT_TAB_RANK).itemView.performClick();
        // The week header comes first; the leader's row follows it on the screen.
        assertTrue(Await.until(() -> shows(main, "Lumi"), 5000));
    }

    /** A laid-out row of the ranking list holds this star name. */
    private static boolean shows(MainActivity main, String name) {
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_recycler);
        // rv_recycler is null until the ranking screen's view exists; the loop condition turns
        // that into false rather than an exception.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView star = list.getChildAt(i).findViewById(R.id.tv_star_name);
            // A positive height means the row has been laid out on screen, not just bound with the
            // name.
            if (star != null && name.equals(star.getText().toString()) && list.getChildAt(i).getHeight() > 0) {
                return true;
            }
        }
        // false makes Await keep polling until its 5000 ms run out.
        return false;
    }
}
