package com.ixrivex.android.activity.main.news.v2;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.pageidol.MainIdolActivity;
import com.ixrivex.android.activity.main.player.IdolPlayerActivity;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Method;

import standin.backend.Backend;

import static com.ixrivex.android.StandInApp.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J7: a news item opened from the star page's news block shows the stand-in's article,
 * counts the view there, a like and a favourite reach it, and its comments
 * show (one without its author's userinfo too); a comment's like reaches the stand-in; opened again, the news reads
 * its like back; a send or favourite the stand-in refuses (session ended) leaves the bar as it was. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainPlanStarNewsv2Test {

    private static final String SEED = "{\"users\":[{\"_id\":\"7\",\"username\":\"ann\",\"password\":\"e10adc3949ba59abbe56e057f20f883e\"}],"
            + "\"stars\":[{\"sid\":101,\"name\":\"Lin\"}],"
            + "\"news\":[{\"_id\":\"n1\",\"starid\":101,\"title\":\"Lin on tour\",\"text\":\"Ten cities\",\"public_time\":\"1700000000000\",\"status\":1,\"attitude\":2}],"
            + "\"news_comments\":[{\"_id\":\"c1\",\"messageid\":\"n1\",\"userid\":\"8\",\"userinfo\":{\"_id\":\"8\",\"nickname\":\"Bo\"},\"text\":\"Great news\",\"public_time\":\"1700000100\"}]}";
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = StandInApp.start(SEED);
        StandInApp.consent();
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void showsTheArticle() throws Exception {
        StandInApp.signIn("7", "ann", "123456");
        // tapped in the star page's news block, which hands the listed item (with its star) on
        StarInfoListItem star = new StarInfoListItem();
        star.setSid(101);
        Intent home = new Intent(IdolApplication.getContext(), MainIdolActivity.class).putExtra("starInfoListItem", (Parcelable) star);
        View page = Robolectric.buildActivity(MainIdolActivity.class, home).setup().get().getWindow().getDecorView();
        assertTrue(Await.until(() -> shows(page, "Lin on tour"), 5000));
        View row = StandInApp.find(page, 0, "Lin on tour");
        while (row.getId() != R.id.rl_root) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainPlanStarNewsv2 activity = Robolectric.buildActivity(MainPlanStarNewsv2.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Await.until(() -> shows(root, "Lin on tour"), 5000));
        assertTrue(Await.until(() -> backend.store.find("news", "_id", "n1").get("views") != null, 5000));

        // a like from the bottom bar counts once, at the stand-in and on the article
        Await.until(() -> shows(root, "2 likes"), 5000);
        activity.findViewById(R.id.imgv_comment_like).performClick();
        assertTrue(Await.until(() -> backend.store.find("news_attitudes", "userid", "7") != null, 5000));
        assertEquals(3, backend.store.find("news", "_id", "n1").get("attitude").getAsInt());
        assertTrue(Await.until(() -> shows(root, "3 likes"), 2000));

        activity.findViewById(R.id.imgv_comment_collect).performClick();
        assertTrue(Await.until(() -> backend.store.find("enshrines", "objid", "n1") != null, 5000));

        // the comments row, below the article, and its first comment, below the list's header
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).scrollToPosition(2);
        Await.until(() -> activity.getSupportFragmentManager().findFragmentByTag("commentsFrgment").getView() != null, 2000);
        ((RecyclerView) activity.getSupportFragmentManager().findFragmentByTag("commentsFrgment").getView()
                .findViewById(R.id.recyclerview)).scrollToPosition(1);
        assertTrue(Await.until(() -> shows(root, "Great news"), 5000));

        // its like, a second after the last tap (the app drops a tap within a second of the last)
        Thread.sleep(1000);
        StandInApp.find(activity.getSupportFragmentManager().findFragmentByTag("commentsFrgment").getView(), R.id.rl_comment_like, null).performClick();
        assertTrue(Await.until(() -> backend.store.find("news_comment_attitudes", "messageid", "c1") != null, 5000));
        assertEquals(1, backend.store.find("news_comments", "_id", "c1").get("attitude").getAsInt());

        // a comment posted from the publish bar reaches the stand-in
        activity.findViewById(R.id.ll_comment).performClick();
        View dialog = Await.until(() -> activity.getSupportFragmentManager().findFragmentByTag("publish") != null, 2000)
                ? activity.getSupportFragmentManager().findFragmentByTag("publish").getView() : null;
        ((EditText) dialog.findViewById(R.id.edt_comment)).setText("See you in Taipei");
        dialog.findViewById(R.id.tv_send_comment).performClick();
        assertTrue(Await.until(() -> backend.store.find("news_comments", "text", "See you in Taipei") != null, 5000));

        // the news opened again reads the like back: its bar's like picture is Liked
        ImageView like = (ImageView) Robolectric.buildActivity(MainPlanStarNewsv2.class, intent).setup().get()
                .findViewById(R.id.rl_comments_publish).findViewById(R.id.imgv_comment_like);
        assertTrue(Await.until(() -> like.getDrawable() instanceof BitmapDrawable
                && shadowOf(((BitmapDrawable) like.getDrawable()).getBitmap()).getCreatedFromResId() == R.drawable.ic_like_p, 5000));
    }

    @Test
    public void showsACommentWhoseAuthorHasNoUserinfo() throws Exception {
        // a comment of a deleted account: the stand-in hands it on without "userinfo"
        backend.store.load("{\"news_comments\":[{\"_id\":\"c2\",\"messageid\":\"n1\",\"userid\":\"9\",\"text\":\"Still a fan\",\"public_time\":\"1700000200\"}]}");
        StandInApp.signIn("7", "ann", "123456");
        MainPlanStarNewsv2 activity = Robolectric.buildActivity(MainPlanStarNewsv2.class, fromStarPage()).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Await.until(() -> shows(root, "Lin on tour"), 5000));
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).scrollToPosition(2);
        Await.until(() -> activity.getSupportFragmentManager().findFragmentByTag("commentsFrgment").getView() != null, 2000);
        ((RecyclerView) activity.getSupportFragmentManager().findFragmentByTag("commentsFrgment").getView()
                .findViewById(R.id.recyclerview)).scrollToPosition(1);
        assertTrue(Await.until(() -> shows(root, "Still a fan") && shows(root, "Great news"), 5000));
    }

    @Test
    public void refusedSendAndFavouriteOfAnEndedSessionLeaveTheBarAsItWas() throws Exception {
        StandInApp.signIn("7", "ann", "123456");
        MainPlanStarNewsv2 activity = Robolectric.buildActivity(MainPlanStarNewsv2.class, fromStarPage()).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Await.until(() -> shows(root, "Lin on tour"), 5000));
        // the news has counted the view and read its favourite state (not set) before the session ends
        assertTrue(Await.until(() -> backend.store.find("news", "_id", "n1").get("views") != null, 5000));
        Await.settle(1000);
        StandInApp.signOutAtStandIn();

        // a comment sent now is refused: the user is sent to sign in, the dialog keeps its input row
        activity.findViewById(R.id.ll_comment).performClick();
        assertTrue(Await.until(() -> activity.getSupportFragmentManager().findFragmentByTag("publish") != null, 2000));
        View dialog = activity.getSupportFragmentManager().findFragmentByTag("publish").getView();
        ((EditText) dialog.findViewById(R.id.edt_comment)).setText("Lost words");
        dialog.findViewById(R.id.tv_send_comment).performClick();
        assertTrue(Await.until(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && next.getBooleanExtra("force_login", false);
        }, 5000));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_comment).getVisibility());

        // a favourite now is refused and leaves it unset: signed in again, the next tap adds it
        activity.findViewById(R.id.imgv_comment_collect).performClick();
        Await.settle(1000);
        assertTrue(backend.store.collection("enshrines").isEmpty());
        StandInApp.signIn("7", "ann", "123456");
        activity.findViewById(R.id.imgv_comment_collect).performClick();
        assertTrue(Await.until(() -> backend.store.find("enshrines", "objid", "n1") != null, 5000));
    }

    @Test
    public void aVideoTappedInTheArticleOpensThePlayer() throws Exception {
        MainPlanStarNewsv2 activity = Robolectric.buildActivity(MainPlanStarNewsv2.class, fromStarPage()).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Await.until(() -> shows(root, "Lin on tour"), 5000));
        // the article page's script calls the bridge's startPlayer when its video is tapped
        Object bridge = shadowOf(StandInApp.first(root, WebView.class)).getJavascriptInterface("imagelistener");
        Method startPlayer = bridge.getClass().getMethod("startPlayer", String.class, String.class);
        startPlayer.setAccessible(true);
        startPlayer.invoke(bridge, "http://files.backend.example/uploads/n1.jpg", "http://files.backend.example/uploads/n1.mp4");
        assertEquals(IdolPlayerActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The news as a tap in the star page's news block opens it (it hands the listed item, with its star, on). */
    private static Intent fromStarPage() throws Exception {
        StarInfoListItem star = new StarInfoListItem();
        star.setSid(101);
        Intent home = new Intent(IdolApplication.getContext(), MainIdolActivity.class).putExtra("starInfoListItem", (Parcelable) star);
        View page = Robolectric.buildActivity(MainIdolActivity.class, home).setup().get().getWindow().getDecorView();
        assertTrue(Await.until(() -> shows(page, "Lin on tour"), 5000));
        View row = StandInApp.find(page, 0, "Lin on tour");
        while (row.getId() != R.id.rl_root) {
            row = (View) row.getParent();
        }
        row.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
