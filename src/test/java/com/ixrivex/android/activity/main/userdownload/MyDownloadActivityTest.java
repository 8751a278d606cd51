/*
 * Drives the video download path from start to finish. DownloadVideoService fetches files the
 * backend serves into the app's external video cache, and DownloadSharedPreference holds the list
 * of finished downloads that MyDownloadActivity shows. Each download test registers free space for
 * the cache directory through ShadowStatFs before starting, since the service reads available
 * storage. The tests cover an episode downloaded and then deleted in edit mode, two downloads in a
 * row with per-record byte counts, a touch choosing a row, and a film started from its detail
 * screen after a mobile-data confirmation.
 */
package com.ixrivex.android.activity.main.userdownload;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.movie.IdolMoviesDetailActivity;
import com.ixrivex.android.util.rxdownload.bean.DownloadBean;
import com.ixrivex.android.util.rxdownload.bean.DownloadBeanVideo;
import com.ixrivex.android.util.rxdownload.bean.DownloadRecord;
import com.ixrivex.android.util.rxdownload.manager.DownloadSharedPreference;
import com.ixrivex.android.util.rxdownload.manager.DownloadVideoService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import standin.backend.Backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J22: DownloadVideoService fetches an episode the stand-in serves into the app's video cache and
 * keeps it as done; My downloads lists it, and its Edit, select-all and Delete remove it; in edit mode a
 * finger on a row chooses it. (The service reads free space from StatFs's mStat, which
 * G13StatFs fills from the registered stats as a device would.)
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = G13StatFs.class)
public class MyDownloadActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The seed is empty; each test adds the files or records it needs through backend.store.
        backend = StandInApp.start("{}");
        StandInApp.consent();
    }

    @After
    public void tearDown() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void episodeIsFetchedIntoTheCacheAndListedAsDownloaded() throws Exception {
        // The bytes are arbitrary, and the test only checks that they arrive unchanged.
        byte[] bytes = "episode one, not a real video".getBytes(StandardCharsets.UTF_8);
        // saveFile returns the URL that the download record fetches from.
        String url = backend.store.saveFile("ep1.mp4", "video/mp4", bytes);
        File cache = RuntimeEnvironment.getApplication().getExternalFilesDir("idol/video_cache");
        // The save path lies under the cache directory passed to the video below, in a folder
        // named for the video id m7.
        File target = new File(cache, "m7/ep1.mp4");
        // The test creates the parent folder before the download starts.
        target.getParentFile().mkdirs();
        // The host tells what a device's StatFs tells: the download folder has 1 GB free.
        ShadowStatFs.registerStats(cache, 262144, 262144, 262144);
        DownloadBean episode = new DownloadBean();
        episode.set_id("m7_1");
        episode.setBean_name("Episode 1");
        // The episode has one record: its source URL, a null second argument, the save path and
        // the file name.
        episode.setRecordList(new ArrayList<>(Collections.singletonList(new DownloadRecord(url, null, target.getPath(), "ep1.mp4"))));
        DownloadBeanVideo video = new DownloadBeanVideo(0, "m7", "Moon River", "", 1, 0, 1, "KR",
                false, false, new ArrayList<>(Collections.singletonList(episode)), cache.getPath());

        // startDownload returns before the fetch ends, so completion is awaited through the done
        // list.
        DownloadVideoService.getInstance().startDownload(video);
        // A non-null done list marks the first finished download, since the seed starts with none.
        assertTrue(Await.until(() -> DownloadSharedPreference.getInstance()
                .getDownloadItemDoneArrayList(RuntimeEnvironment.getApplication()) != null, 8000));
        assertArrayEquals(bytes, Files.readAllBytes(target.toPath()));
        // The asserted bean is the same object passed in, so the service updates its download
        // state in place; 9995 is the value expected once it is done.
        assertEquals(9995, episode.getBean_downloadState());

        MyDownloadActivity activity = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Await.until(() -> StandInApp.listShows(root, "Moon River"), 5000));
        // Edit (labelled before its first tap), select all, delete: the episode leaves the list of done downloads.
        TextView edit = (TextView) activity.findViewById(R.id.tv_edit);
        // The edit label must already be set before any tap, not only after the first toggle.
        assertTrue(edit.getText().length() > 0);
        edit.performClick();
        activity.findViewById(R.id.tv_select_all).performClick();
        activity.findViewById(R.id.rl_delete).performClick();
        // Either an empty list or no list at all counts as the episode being removed.
        assertTrue(Await.until(() -> {
            java.util.List<DownloadBeanVideo> done = DownloadSharedPreference.getInstance().getDownloadItemDoneArrayList(RuntimeEnvironment.getApplication());
            return done == null || done.isEmpty();
        }, 5000));
    }

    @Test
    public void aSecondDownloadReportsItsOwnProgress() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getExternalFilesDir("idol/video_cache");
        // 262144 blocks of ShadowStatFs's default 4096-byte block give 1 GiB each for total, free
        // and available space.
        ShadowStatFs.registerStats(cache, 262144, 262144, 262144);
        DownloadRecord[] records = new DownloadRecord[2];
        for (int i = 0; i < 2; i++) {
            String name = "ep" + i + ".mp4";
            // The contents are 10 and 25 bytes long, so each record's read length can be told
            // apart from the other's.
            String url = backend.store.saveFile(name, "video/mp4", (i == 0 ? "first film" : "second film, a longer one").getBytes(StandardCharsets.UTF_8));
            File target = new File(cache, "m" + i + "/" + name);
            target.getParentFile().mkdirs();
            records[i] = new DownloadRecord(url, null, target.getPath(), name);
            DownloadBean episode = new DownloadBean();
            episode.set_id("m" + i + "_1");
            episode.setRecordList(new ArrayList<>(Collections.singletonList(records[i])));
            DownloadVideoService.getInstance().startDownload(new DownloadBeanVideo(0, "m" + i, "Film " + i, "", 1, 0, 1, "KR",
                    false, false, new ArrayList<>(Collections.singletonList(episode)), cache.getPath()));
            // i + 1 is copied into a final local for the lambda. The done list must hold 1 after
            // the first film and 2 after the second, so the second download starts only once the
            // first is done.
            int done = i + 1;
            assertTrue(Await.until(() -> DownloadSharedPreference.getInstance().getDownloadItemDoneArrayList(RuntimeEnvironment.getApplication()) != null
                    && DownloadSharedPreference.getInstance().getDownloadItemDoneArrayList(RuntimeEnvironment.getApplication()).size() == done, 8000));
        }
        // each record counts the bytes of its own file (a resumed download asks from there on)
        assertEquals(new File(records[1].getSavePath()).length(), records[1].getReadLength());
        assertEquals(new File(records[0].getSavePath()).length(), records[0].getReadLength());
    }

    @Test
    public void inEditModeAFingerOnARowChoosesIt() throws Exception {
        DownloadBean episode = new DownloadBean();
        episode.set_id("m7_1");
        // The done item goes straight into preferences with no file behind it, so the list shows
        // it without any download.
        DownloadSharedPreference.getInstance().setDownloadItemDoneArrayList(RuntimeEnvironment.getApplication(), new ArrayList<>(Collections.singletonList(
                new DownloadBeanVideo(0, "m7", "Moon River", "", 1, 0, 1, "KR", false, false, new ArrayList<>(Collections.singletonList(episode)), ""))));
        MyDownloadActivity activity = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Await.until(() -> StandInApp.listShows(root, "Moon River"), 5000));
        activity.findViewById(R.id.tv_edit).performClick();
        Await.settle(300);
        // the row's own view takes the finger (it has a click listener): the slide row still reports the tap
        View row = StandInApp.find(root, 0, "Moon River");
        // The touch lands one pixel inside the row's top-left corner, in window coordinates.
        int[] at = new int[2];
        row.getLocationInWindow(at);
        long now = android.os.SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point form a tap; they are dispatched through
        // the activity so the normal touch routing decides which view takes it.
        activity.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + 1, 0));
        activity.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, at[0] + 1, at[1] + 1, 0));
        Await.settle(300);
        // With the only row chosen, the select-all label switches to 全不选.
        assertEquals("全不选", ((TextView) activity.findViewById(R.id.tv_select_all)).getText().toString());
    }

    @Test
    public void aFilmDownloadedFromItsDetailGoesThroughThePlayUrlRefresh() throws Exception {
        byte[] bytes = "film, not a real video".getBytes(StandardCharsets.UTF_8);
        String url = backend.store.saveFile("m8.mp4", "video/mp4", bytes);
        // The movie's download and playlist entries all point at the saved file, while
        // all_video_url carries a separate parse address.
        backend.store.load("{\"movies\":[{\"_id\":\"m8\",\"title\":\"Harbour Lights\",\"type\":\"1\",\"download_type\":1,\"add_time\":\"1765700000\",\"cover\":{\"middle_pic\":\"\"},"
                + "\"sublist\":[{\"_id\":\"e8\",\"title\":\"Harbour Lights\",\"type\":\"1\",\"url_source\":\"" + url + "\",\"url_download\":\"" + url + "\","
                + "\"playlist_download\":{\"low\":\"" + url + "\"},\"all_video_url\":{\"low\":[\"http://parse.videoapp.example/play/e8.json\"]}}]}]}");
        File cache = RuntimeEnvironment.getApplication().getExternalFilesDir("idol/video_cache");
        // The directory is made to exist before stats are registered for it and before the
        // download writes under it.
        cache.mkdirs();
        ShadowStatFs.registerStats(cache, 262144, 262144, 262144);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdolMoviesDetailActivity.class).putExtra("collectionId", "m8");
        IdolMoviesDetailActivity detail = Robolectric.buildActivity(IdolMoviesDetailActivity.class, intent).setup().get();
        View root = detail.getWindow().getDecorView();
        // The download button appears only after the movie loads. It is polled first, then a short
        // settle lets the screen finish binding before the click.
        assertTrue(Await.until(() -> StandInApp.find(root, R.id.rl_idol_video_download_state, null) != null, 5000));
        Await.settle(500);
        StandInApp.find(root, R.id.rl_idol_video_download_state, null).performClick();
        // Not on Wi-Fi: the mobile-data dialog asks first.
        assertTrue(Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_confirm).performClick();
        // Exactly one download log entry must be written after the confirmation.
        assertTrue(Await.until(() -> backend.store.snapshot("movie_download_logs").size() == 1, 5000));
        assertTrue(Await.until(() -> DownloadSharedPreference.getInstance()
                .getDownloadItemDoneArrayList(RuntimeEnvironment.getApplication()) != null, 8000));
        // The app chooses the saved file's folder and name, so the test takes the first regular
        // file under the cache and compares its bytes.
        File saved = Files.walk(cache.toPath()).filter(Files::isRegularFile).findFirst().get().toFile();
        assertArrayEquals(bytes, Files.readAllBytes(saved.toPath()));
    }
}
