/*
 * Seeds two club activities and opens MainProjectconfluenceActivity with mainProjectType 100740.
 * It waits until the pull-to-refresh list holds both, checks their order, and checks that tapping
 * the first row opens BrowserActivity at that activity's web_url. start seeds the Backend and
 * calls consent before each test; stop shuts the Backend down.
 */
package com.ixrivex.android.activity.main.projectconfluence;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.apis.bean.Projectconfluence;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;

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

/** J31: the discover tab's club activities (opened as JumpUtil.jumpIdolActivityMore does) list the stand-in's activities; a row opens its page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainProjectconfluenceActivityTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        // a1 has an image and a join count but no web_url. a2 has only a web_url, which is the url
        // the tapped row must open. Both share the same end_time.
        backend = StandInApp.start("{\"club_activities\":["
                + "{\"_id\":\"a1\",\"title\":\"Birthday wall\",\"img\":\"http://img.backend.example/a1.png\",\"join_people_num\":12,\"end_time\":\"4102444800000\"},"
                + "{\"_id\":\"a2\",\"title\":\"Coupons\",\"web_url\":\"https://m.starfan.example/a2\",\"end_time\":\"4102444800000\"}]}");
        StandInApp.consent();
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void clubActivitiesListFromTheStandIn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, MainProjectconfluenceActivity.class).putExtra("mainProjectType", 100740);
        MainProjectconfluenceActivity page = Robolectric.buildActivity(MainProjectconfluenceActivity.class, intent).setup().get();
        // This wait's result is ignored. It only gives the list view time to exist, since the next
        // line would throw if it were still missing.
        Await.until(() -> page.findViewById(R.id.pull_refresh_list) != null, 2000);
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // The count must be exactly two, matching the two seeded activities.
        assertTrue(Await.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 8000));
        // newest first
        assertEquals("Coupons", ((Projectconfluence) list.getAdapter().getItem(0)).getTitle());
        assertEquals("Birthday wall", ((Projectconfluence) list.getAdapter().getItem(1)).getTitle());
        // a tap on the row opens the activity's page in the in-app browser
        list.getAdapter().getView(0, null, list).findViewById(R.id.rl_root_view_bottom).performClick();
        // getNextStartedActivity returns the last intent the application started, here the one
        // from the row's click.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        // Row 0 is a2, given the order checked above, so a2's web_url is expected.
        assertEquals("https://m.starfan.example/a2", next.getStringExtra("url"));
    }
}
