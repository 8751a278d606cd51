package com.ixrivex.android.activity.main.movie;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.dialog.MakeSureWatchLiveNotWifiDialog;
import com.ixrivex.android.activity.main.player.IdolPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * J16: a TV series' detail opened as JumpUtil.jumpToMovieDetalAc opens it shows the stand-in's
 * title; tapping follow stores the signed-in user's follow of it; off Wi-Fi, an episode confirmed in the
 * reminder dialog starts at its play_start. A variety show's Download opens its
 * download screen, which lists the episodes it pages from the stand-in. The movie search finds a
 * title by part of its name, and shows its no-result page for a word no title holds.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class IdolMoviesDetailActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = StandInApp.start("{\"users\":[" + StandInApp.USER + "],\"movies\":[{\"_id\":\"m7\",\"title\":\"Moon River\","
                + "\"type\":\"2\",\"episode_count\":2,\"add_time\":\"1765700000\",\"desc\":\"Two episodes\","
                + "\"sublist\":[{\"_id\":\"e7\",\"episode\":\"1\",\"title\":\"Moon River 1\",\"type\":\"2\"}]}]}");
        StandInApp.consent();
        StandInApp.signIn("10001", "fan01", "123456");
    }

    @After
    public void tearDown() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void detailShowsTheSeriesAndFollowIsStored() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdolMoviesDetailActivity.class).putExtra("collectionId", "m7");
        IdolMoviesDetailActivity activity = Robolectric.buildActivity(IdolMoviesDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Await.until(() -> StandInApp.find(root, 0, "Moon River") != null, 5000));
        // the app ignores a tap within its double-tap interval of the clock's start (the host's clock starts near 0)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Await.settle(500); // the page's later answers rebuild its rows: the button is looked up once they are in
        View follow = StandInApp.find(root, R.id.tv_program_follow, null); // a series' follow, beside its update tip
        assertNotNull(follow);
        follow.performClick();
        assertTrue(Await.until(() -> backend.store.snapshot("movie_follows").size() == 1, 5000));
        assertEquals("m7", backend.store.find("movie_follows", "userid", "10001").get("tv_collection_id").getAsString());
    }

    @Test
    public void anEpisodeStartsAtItsStartPointAfterTheNotWifiReminder() throws Exception {
        // Robolectric's network is mobile, and the not-Wi-Fi reminder is on until a user turns it off
        backend.store.load("{\"movies\":[{\"_id\":\"m6\",\"title\":\"Sea Wind\",\"type\":\"2\",\"copyright\":0,\"add_time\":\"1765700000\","
                + "\"sublist\":[{\"_id\":\"e6\",\"episode\":\"1\",\"title\":\"Sea Wind 1\",\"type\":\"1\","
                + "\"url_source\":\"http://video.backend.example/m6e6.mp4\",\"play_start\":\"90\"}]}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdolMoviesDetailActivity.class).putExtra("collectionId", "m6");
        View root = Robolectric.buildActivity(IdolMoviesDetailActivity.class, intent).setup().get().getWindow().getDecorView();
        assertTrue(Await.until(() -> StandInApp.shows(root, "Sea Wind"), 5000));
        Await.settle(500);
        // the episode strip is the row under the poster: scroll it into the (small) screen
        StandInApp.first(root, ListView.class).scrollListBy(400);
        assertTrue(Await.until(() -> StandInApp.find(root, R.id.tv_episode, null) != null, 5000));
        Await.settle(500);
        StandInApp.find(root, R.id.tv_episode, null).performClick();
        assertTrue(Await.until(() -> ShadowDialog.getLatestDialog() instanceof MakeSureWatchLiveNotWifiDialog, 5000));
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_confirm).performClick();
        Intent started = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IdolPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("90", started.getStringExtra("play_start"));
    }

    @Test
    public void aVarietyShowsDownloadScreenListsItsEpisodes() throws Exception {
        backend.store.load("{\"movies\":[{\"_id\":\"m9\",\"title\":\"Idol Camp\",\"type\":\"3\",\"add_time\":\"1765700000\",\"download_type\":1,"
                + "\"sublist\":[{\"_id\":\"e9\",\"periods\":\"20261205\",\"title\":\"Camp week 1\",\"type\":\"1\",\"public_time\":\"1764900000\"}]}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdolMoviesDetailActivity.class).putExtra("collectionId", "m9");
        View root = Robolectric.buildActivity(IdolMoviesDetailActivity.class, intent).setup().get().getWindow().getDecorView();
        assertTrue(Await.until(() -> StandInApp.find(root, R.id.rl_idol_video_download_state, null) != null, 5000));
        Await.settle(500);
        StandInApp.find(root, R.id.rl_idol_video_download_state, null).performClick();
        Intent started = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IdolMoviesDetailActivityNewOnlineVarietyDownload.class.getName(), started.getComponent().getClassName());
        // the screen pages the episodes from get_television_sublist
        View download = Robolectric.buildActivity(IdolMoviesDetailActivityNewOnlineVarietyDownload.class, started).setup().get().getWindow().getDecorView();
        assertTrue(Await.until(() -> StandInApp.find(download, 0, "Camp week 1") != null, 5000));
    }

    @Test
    public void movieSearchFindsATitleByPartOfItsName() throws Exception {
        IdolMoviesSearchActivity search = Robolectric.buildActivity(IdolMoviesSearchActivity.class).setup().get();
        View root = search.getWindow().getDecorView();
        ((EditText) search.findViewById(R.id.et_search_movie_title)).setText("zebra");
        search.findViewById(R.id.ll_search).performClick();
        View none = search.findViewById(R.id.rl_search_no_result);
        assertTrue(Await.until(() -> none.getVisibility() == View.VISIBLE, 5000));
        ((EditText) search.findViewById(R.id.et_search_movie_title)).setText("on riv");
        search.findViewById(R.id.ll_search).performClick();
        assertTrue(Await.until(() -> StandInApp.listShows(root, "Moon River"), 5000));
        assertTrue(none.getVisibility() != View.VISIBLE);
    }
}
