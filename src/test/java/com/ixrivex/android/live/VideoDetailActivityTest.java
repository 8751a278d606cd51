package com.ixrivex.android.live;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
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

/**
 * J15: a short video's detail opened as JumpUtil.jumpToNewVideoDetaiAc opens it shows the
 * stand-in's video; a danmu sent from it is stored with the video's danmu count raised, and its like
 * (the intro page's praise) counts at the stand-in; a comment's like reads back when the video is
 * opened again, and a tap there takes it back.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VideoDetailActivityTest {

    private static final String SEED = "{\"users\":[" + StandInApp.USER + "],\"videos\":[{\"_id\":\"v7\",\"title\":\"Stage clip\","
            + "\"text\":\"Stage of the week\",\"url_source\":\"http://files.backend.example/uploads/v7.mp4\",\"danmu_num\":0,\"is_origin\":\"0\"}],"
            + "\"news_comments\":[{\"_id\":\"c1\",\"messageid\":\"v7\",\"userid\":\"10002\",\"userinfo\":{\"_id\":\"10002\",\"nickname\":\"Mika\"},"
            + "\"text\":\"Lovely rehearsal\",\"public_time\":\"1700000100\",\"attitude\":2}]}";

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = StandInApp.start(SEED);
        StandInApp.consent();
        StandInApp.signIn("10001", "fan01", "123456");
    }

    @After
    public void tearDown() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void detailShowsTheVideoAndADanmuIsStored() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("id", "v7");
        VideoDetailActivity activity = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Await.until(() -> StandInApp.find(root, 0, "Stage of the week") != null, 5000));
        activity.sendDanmu(null, "so good");
        assertTrue(Await.until(() -> backend.store.snapshot("video_danmus").size() == 1, 5000));
        assertEquals("so good", backend.store.find("video_danmus", "vid", "v7").get("text").getAsString());
        assertEquals("1", backend.store.find("videos", "_id", "v7").get("danmu_num").getAsString());
        activity.findViewById(R.id.iv_praise).performClick();
        assertTrue(Await.until(() -> backend.store.find("videos", "_id", "v7").has("attitude"), 5000));
        assertEquals(1, backend.store.find("videos", "_id", "v7").get("attitude").getAsInt());

        // a comment's like, from the comment panel, a second after the last tap (the app drops a tap within a second)
        comments(activity).findViewById(R.id.ll_praise).performClick();
        assertTrue(Await.until(() -> backend.store.find("news_comment_attitudes", "messageid", "c1") != null, 5000));
        assertEquals(3, backend.store.find("news_comments", "_id", "c1").get("attitude").getAsInt());

        // opened again, the row reads its like back (Liked), and a tap takes it back
        View again = comments(Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get());
        ImageView praise = (ImageView) again.findViewById(R.id.imgv_praise);
        assertTrue(Await.until(() -> praise.getDrawable() instanceof BitmapDrawable
                && shadowOf(((BitmapDrawable) praise.getDrawable()).getBitmap()).getCreatedFromResId() == R.drawable.ic_inline_appreciated, 5000));
        again.findViewById(R.id.ll_praise).performClick();
        assertTrue(Await.until(() -> backend.store.find("news_comment_attitudes", "messageid", "c1") == null, 5000));
        assertEquals(2, backend.store.find("news_comments", "_id", "c1").get("attitude").getAsInt());
    }

    @Test
    public void aCommentPostedAfterTheCommentsFailedToLoadShowsAndIsStored() throws Exception {
        // the server can't be reached when the video opens: its comments fail to load
        backend.stop();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("id", "v7");
        VideoDetailActivity activity = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        View panel = activity.findViewById(R.id.fm_comment);
        assertTrue(Await.until(() -> panel.findViewById(R.id.view_loading).getVisibility() != View.VISIBLE, 5000));

        // back again, the user opens the comment panel and posts a comment
        backend = StandInApp.start(SEED);
        StandInApp.signIn("10001", "fan01", "123456");
        activity.findViewById(R.id.rl_comment).performClick();
        ((EditText) panel.findViewById(R.id.edt_comment)).setText("First comment");
        panel.findViewById(R.id.imgv_send_comment).performClick();
        assertTrue(Await.until(() -> StandInApp.shows(panel, "First comment"), 5000));
        assertTrue(Await.until(() -> backend.store.find("news_comments", "text", "First comment") != null, 5000));
    }

    /** Opens the comment panel from the intro page and returns it once its comment shows. */
    private static View comments(VideoDetailActivity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        assertTrue(Await.until(() -> StandInApp.shows(root, "Stage of the week"), 5000));
        activity.findViewById(R.id.rl_comment).performClick();
        assertTrue(Await.until(() -> StandInApp.shows(root, "Lovely rehearsal"), 5000));
        Thread.sleep(1000);
        return activity.findViewById(R.id.fm_comment);
    }
}
