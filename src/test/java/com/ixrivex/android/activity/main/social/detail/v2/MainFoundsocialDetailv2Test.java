/*
 * Opens the v2 social post detail screen with the extras a post link carries and checks how
 * different post types render from a seeded backend. The shared seed holds one user, star 101, an
 * idol_message post s1 dated 400 days back, and one comment on it. The other tests load one more
 * post, of type ins_new, weibo_new or common_reply, before the screen opens. The first test also
 * checks that opening the post records one view and that the comment bar's like is stored with an
 * attitude count of 1. It further checks that scrolling both lists brings the comment into view.
 */
package com.ixrivex.android.activity.main.social.detail.v2;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.backend.Backend;

import static com.ixrivex.android.StandInApp.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J10: a social post opened by id (JumpUtil.jumpToSocialDetailWithDataV2) shows the stand-in's post,
 * with its date, counts the view there, a like reaches it, and its comments show. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainFoundsocialDetailv2Test {

    /**
     * 400 days of 86400000 ms each, computed in long because 400 × 86400000 = 34,560,000,000 would
     * overflow an int.
     */
    private static final long YEAR_AGO = System.currentTimeMillis() - 400L * 86400000;
    /**
     * The comment is tied to post s1 through messageid and written by user 8, not the user who
     * signs in.
     */
    private static final String SEED = "{\"users\":[{\"_id\":\"7\",\"username\":\"ann\",\"password\":\"e14fcd72fc01736928c70c08a0328de5\"}],"
            + "\"stars\":[{\"sid\":101,\"name\":\"Lin\",\"platform\":\"idolstar\"}],"
            + "\"star_posts\":[{\"_id\":\"s1\",\"starid\":101,\"type\":\"idol_message\",\"add_time\":\"" + YEAR_AGO + "\","
            + "\"data_idol_message\":{\"_id\":\"m1\",\"content\":\"Rehearsal today\",\"ctime\":\"" + YEAR_AGO + "\",\"type\":\"text\"}}],"
            + "\"social_comments\":[{\"_id\":\"c1\",\"messageid\":\"s1\",\"starid\":101,\"text\":\"Good luck\",\"public_time\":\"1700000100000\","
            + "\"userinfo\":{\"_id\":\"8\",\"nickname\":\"bo\"}}]}";
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = StandInApp.start(SEED);
        // Consent is given here, and each test then decides for itself whether to sign in.
        StandInApp.consent();
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void showsThePostAndTakesALike() throws Exception {
        StandInApp.signIn("7", "ann", "123456");
        StarInfoListItem star = new StarInfoListItem();
        star.setSid(101);
        Intent intent = new Intent(IdolApplication.getContext(), MainFoundsocialDetailv2.class).putExtra("starid", 101)
                .putExtra("starInfoListItem", (android.os.Parcelable) star).putExtra("messageid", "s1").putExtra("type", "idol_message");
        MainFoundsocialDetailv2 activity = Robolectric.buildActivity(MainFoundsocialDetailv2.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Await.until(() -> shows(root, "Rehearsal today"), 5000));
        // a post of a year ago shows its date (times in ms, the answer's sys_time too)
        assertTrue(shows(root, java.time.Instant.ofEpochMilli(YEAR_AGO).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString()));
        // Exactly one view record must appear after opening the post once.
        assertTrue(Await.until(() -> backend.store.snapshot("star_post_views").size() == 1, 5000));

        activity.findViewById(R.id.rl_comments_publish).findViewById(R.id.imgv_comment_like).performClick(); // the comment bar's like, not a comment's
        assertTrue(Await.until(() -> backend.store.find("star_post_attitudes", "userid", "7") != null, 5000));
        // The seeded post had no attitude field, so 1 means this like was counted on the post
        // itself.
        assertEquals(1, backend.store.find("star_posts", "_id", "s1").get("attitude").getAsInt());

        // the comments row, below the post, and its first comment, below the list's title row
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).scrollToPosition(1);
        // The result is not asserted: this only waits for the comments fragment to have a view,
        // and if it never gets one the next line throws.
        Await.until(() -> activity.getSupportFragmentManager().findFragmentByTag("commentsFrgment").getView() != null, 2000);
        ((RecyclerView) activity.getSupportFragmentManager().findFragmentByTag("commentsFrgment").getView()
                .findViewById(R.id.recyclerview)).scrollToPosition(1);
        assertTrue(Await.until(() -> shows(root, "Good luck"), 5000));
    }

    @Test
    public void showsAnInstagramTextPost() throws Exception {
        // load adds this post to the seeded data before the screen opens.
        backend.store.load("{\"star_posts\":[{\"_id\":\"s2\",\"starid\":101,\"type\":\"ins_new\",\"add_time\":\"" + YEAR_AGO + "\","
                + "\"data_ins_new\":{\"_id\":\"i2\",\"text\":\"Morning walk\"}}]}");
        StandInApp.signIn("7", "ann", "123456");
        StarInfoListItem star = new StarInfoListItem();
        star.setSid(101);
        Intent intent = new Intent(IdolApplication.getContext(), MainFoundsocialDetailv2.class).putExtra("starid", 101)
                .putExtra("starInfoListItem", (android.os.Parcelable) star).putExtra("messageid", "s2").putExtra("type", "ins_new");
        MainFoundsocialDetailv2 activity = Robolectric.buildActivity(MainFoundsocialDetailv2.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Await.until(() -> shows(root, "Morning walk"), 5000));
    }

    @Test
    public void showsARepostWhoseOriginalAuthorIsGone() throws Exception {
        // The reposted status carries only an id and text, with no author data; both texts must
        // still render.
        backend.store.load("{\"star_posts\":[{\"_id\":\"s3\",\"starid\":101,\"type\":\"weibo_new\",\"add_time\":\"" + YEAR_AGO + "\","
                + "\"data_weibo_new\":{\"id\":\"w3\",\"text\":\"Sharing this\",\"retweeted_status\":{\"id\":\"w0\",\"text\":\"Original words\"}}}]}");
        StandInApp.signIn("7", "ann", "123456");
        StarInfoListItem star = new StarInfoListItem();
        star.setSid(101);
        Intent intent = new Intent(IdolApplication.getContext(), MainFoundsocialDetailv2.class).putExtra("starid", 101)
                .putExtra("starInfoListItem", (android.os.Parcelable) star).putExtra("messageid", "s3").putExtra("type", "weibo_new");
        MainFoundsocialDetailv2 activity = Robolectric.buildActivity(MainFoundsocialDetailv2.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Await.until(() -> shows(root, "Original words"), 5000));
        assertTrue(shows(root, "Sharing this"));
    }

    @Test
    public void aReplyWithAnEmptyPictureListIsShared() throws Exception {
        // The empty mix_pics list is the edge case here: the post must render and survive the
        // share tap.
        backend.store.load("{\"star_posts\":[{\"_id\":\"s4\",\"starid\":101,\"type\":\"common_reply\",\"add_time\":\"" + YEAR_AGO + "\","
                + "\"data_common_reply\":{\"title\":\"A fan replied\",\"text\":\"Reply with no pictures\",\"mix_pics\":[]}}]}");
        // Unlike the other tests, this one sends no starInfoListItem extra and does not sign in.
        Intent intent = new Intent(IdolApplication.getContext(), MainFoundsocialDetailv2.class).putExtra("starid", 101)
                .putExtra("messageid", "s4").putExtra("type", "common_reply");
        MainFoundsocialDetailv2 activity = Robolectric.buildActivity(MainFoundsocialDetailv2.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Await.until(() -> shows(root, "Reply with no pictures"), 5000));
        activity.findViewById(R.id.iv_share).performClick();
        Await.settle(300);
        // The post text still showing after the share tap means the screen neither crashed nor
        // lost its content.
        assertTrue(shows(root, "Reply with no pictures"));
    }
}
