package com.ixrivex.android.activity.main.userdownload;

import android.view.View;

import com.ixrivex.android.Await;
import com.ixrivex.android.activity.main.player.G13Host;
import com.ixrivex.android.util.rxdownload.bean.DownloadBean;
import com.ixrivex.android.util.rxdownload.bean.DownloadBeanVideo;
import com.ixrivex.android.util.rxdownload.bean.DownloadRecord;
import com.ixrivex.android.util.rxdownload.bean.ProgressDownSubscriber;
import com.ixrivex.android.util.rxdownload.http.HttpDownloadManager;
import com.ixrivex.android.util.rxdownload.listener.DownloadStateListener;
import com.ixrivex.android.util.rxdownload.manager.DownloadSharedPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.backend.Backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

/**
 * J22: the video download engine (HttpDownloadManager, as DownloadVideoService drives it) fetches
 * an episode the stand-in serves into the app's video cache; kept as done, My downloads lists it.
 * (DownloadVideoService.startDownload first reads free space from StatFs's hidden mStat, which
 * Robolectric's StatFs leaves unset, so under this host it always takes the no-space path.)
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyDownloadActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.startWithJson("{}").useAsSystemProxy();
        G13Host.start();
    }

    @After
    public void tearDown() throws Exception {
        G13Host.stop(backend);
    }

    @Test
    public void episodeIsFetchedIntoTheCacheAndListedAsDownloaded() throws Exception {
        byte[] bytes = "episode one, not a real video".getBytes(StandardCharsets.UTF_8);
        String url = backend.store.saveFile("ep1.mp4", "video/mp4", bytes);
        File cache = RuntimeEnvironment.getApplication().getExternalFilesDir("idol/video_cache");
        File target = new File(cache, "m7/ep1.mp4");
        target.getParentFile().mkdirs();
        DownloadRecord record = new DownloadRecord(url, null, target.getPath(), "ep1.mp4");

        // The engine's fetch of one record, as DownloadVideoService.downloading runs it.
        AtomicBoolean done = new AtomicBoolean();
        ProgressDownSubscriber<Object> subscriber = new ProgressDownSubscriber<>(record, false);
        subscriber.setDownloadStateListener(new DownloadStateListener<Object>() {
            public void onNext(Object o) { }
            public void onError(Throwable e) { }
            public void onComplete() {
                done.set(true);
            }
            public void updateProgress(String u, long progress, long total) { }
        });
        HttpDownloadManager.getInstance().setSubscriber(subscriber);
        HttpDownloadManager.getInstance().startDown(record);
        assertTrue(Await.until(done::get, 8000));
        assertArrayEquals(bytes, Files.readAllBytes(target.toPath()));

        // What the service keeps when every record of a video is done.
        DownloadBean episode = new DownloadBean();
        episode.set_id("m7_1");
        episode.setBean_name("Episode 1");
        episode.setRecordList(new ArrayList<>(Collections.singletonList(record)));
        DownloadSharedPreference.getInstance().addDone(new DownloadBeanVideo(0, "m7", "Moon River", "", 1, bytes.length, 1, "KR",
                false, false, new ArrayList<>(Collections.singletonList(episode)), cache.getPath()));

        MyDownloadActivity activity = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Await.until(() -> G13Host.listShows(root, "Moon River"), 5000));
    }
}
