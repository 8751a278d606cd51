/*
 * Tests the circle comment thread screen, QuanziCommentsSingle, and the post page,
 * CircleThemeDetailActivity, against a seeded circle qz1 with message_num 7. Its post m1 has one
 * comment, c1, written by the signed-in user 10001, and one reply, r1, by Ann. Thread screens are
 * built from thread(); send() fills the input dialog found by its fragment tag and taps send.
 * row() lays the RecyclerView out at a fixed size, then finds a row by its tv_comment text. Writes
 * are checked in backend.store and screen changes through polling waits. The last test drives the
 * reply adapter directly.
 */
package com.ixrivex.android.activity.main.comments.quanzi.single;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.activity.main.comments.quanzi.QuanziCommentsFragmentHelperRecommentAdapter;
import com.ixrivex.android.activity.main.comments.quanzi.QuanziCommentsFragmentHelperRecommentMoreViewHolder;
import com.ixrivex.android.activity.main.quanzi.v2.CircleThemeDetailActivity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.util.JumpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.Collections;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J13: a post's thread lists each comment with its first replies, under its circle with the circle's post count, and
 * deleting one's own comment lowers the post's count; a circle comment's thread (QuanziCommentsSingle, as JumpUtil.jump2QuanziCommentsSingle opens it): list, reply, reply to a reply, like, delete own; a refused reply sends the user to sign in; the menu's reply on a reply without userinfo opens nothing. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class QuanziCommentsSingleTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        // Used for both the post and the comment, so with 10001 signed in, c1 and m1 are the
        // user's own, which the delete checks rely on.
        String author = "\"userid\":\"10001\",\"userinfo\":{\"_id\":\"10001\",\"nickname\":\"StarFan\"}";
        // message_num 7 is what should show as "7 posts", and comment_num 1 must drop to 0 once c1
        // is deleted.
        backend = StandInApp.start("{\"users\":[" + StandInApp.USER + "],"
                + "\"quanzi\":[{\"_id\":\"qz1\",\"title\":\"Lumi Fans\",\"message_num\":7}],"
                + "\"quanzi_messages\":[{\"_id\":\"m1\",\"qzid\":\"qz1\",\"title\":\"Hello Lumi\",\"comment_num\":1," + author + "}],"
                + "\"quanzi_comments\":[{\"_id\":\"c1\",\"qzid\":\"qz1\",\"messageid\":\"m1\",\"text\":\"Nice post\",\"attitude\":0,\"public_time\":\"100\"," + author + "}],"
                + "\"quanzi_recomments\":[{\"_id\":\"r1\",\"qzid\":\"qz1\",\"commentid\":\"c1\",\"text\":\"Agreed\",\"public_time\":\"200\","
                + "\"userid\":\"10002\",\"userinfo\":{\"_id\":\"10002\",\"nickname\":\"Ann\"}}]}");
        StandInApp.consent();
        // Signs in as 10001, the author set above.
        StandInApp.signIn("10001", "fan01", "123456");
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void threadListsRepliesAndTakesReplyLikeDelete() throws Exception {
        QuanziCommentsSingle activity = Robolectric.buildActivity(QuanziCommentsSingle.class, thread()).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        // Waiting for Ann's reply shows the thread has loaded.
        assertTrue(Await.until(() -> row(list, "Agreed") != null, 8000));

        // reply to the comment, from the bar at the bottom
        activity.findViewById(R.id.ll_comment).performClick();
        send(activity, "publish", "Me too");
        assertTrue(Await.until(() -> backend.store.find("quanzi_recomments", "text", "Me too") != null, 5000));
        // A reply from the bottom bar must be tied to comment c1.
        assertEquals("c1", backend.store.find("quanzi_recomments", "text", "Me too").get("commentid").getAsString());

        // reply to Ann's reply: the new item names it and carries it
        assertTrue(Await.until(() -> row(list, "Agreed") != null, 5000)); // the list refreshes after a send
        // Tapping a reply's row opens the dialog tagged "reply" instead of "publish".
        row(list, "Agreed").findViewById(R.id.ll_rootview).performClick();
        send(activity, "reply", "Thanks Ann");
        assertTrue(Await.until(() -> backend.store.find("quanzi_recomments", "text", "Thanks Ann") != null, 5000));
        // The stored reply carries the reply it answers under "recomment".
        assertEquals("Agreed", backend.store.find("quanzi_recomments", "text", "Thanks Ann").getAsJsonObject("recomment").get("text").getAsString());

        // like the comment
        assertTrue(Await.until(() -> row(list, "Agreed") != null, 5000)); // the list refreshes after a send
        row(list, "Agreed").findViewById(R.id.rl_comment_like).performClick();
        // A like sets the comment's attitude from 0 to 1 in the store.
        assertTrue(Await.until(() -> backend.store.find("quanzi_comments", "_id", "c1").get("attitude").getAsInt() == 1, 5000));

        // delete my own reply through its menu
        assertTrue(Await.until(() -> row(list, "Me too") != null, 5000));
        row(list, "Me too").findViewById(R.id.tv_comments_more).performClick();
        Await.settle(300);
        // The menu is a PopupWindow, so it is taken from the application's shadow rather than from
        // the activity's views.
        PopupWindow menu = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.ll_delete).performClick();
        // Deletion is checked by the reply being gone from the store.
        assertTrue(Await.until(() -> backend.store.find("quanzi_recomments", "text", "Me too") == null, 5000));
    }

    @Test
    public void replyMenuOfAReplyWithoutUserinfoOpensNothing() throws Exception {
        // a reply of a deleted account: the stand-in hands it on without "userinfo"
        backend.store.load("{\"quanzi_recomments\":[{\"_id\":\"r2\",\"qzid\":\"qz1\",\"commentid\":\"c1\",\"text\":\"Gone now\",\"public_time\":\"300\",\"userid\":\"10009\"}]}");
        QuanziCommentsSingle activity = Robolectric.buildActivity(QuanziCommentsSingle.class, thread()).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        assertTrue(Await.until(() -> row(list, "Gone now") != null, 8000));
        // the screen has read the user's circle rights, which the menu of another's reply reads
        assertTrue(Await.until(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "circle_theme_admin".equals(i.getAction())), 5000));
        // Lets the rights broadcast be handled before the menu is opened.
        Await.settle(300);
        row(list, "Gone now").findViewById(R.id.tv_comments_more).performClick();
        Await.settle(300);
        PopupWindow menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.ll_reply).performClick();
        Await.settle(300);
        // No fragment tagged "reply" means no reply dialog was opened.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("reply"));
    }

    @Test
    public void postThreadShowsEachCommentWithItsFirstReplies() throws Exception {
        // as a circle's post list opens the post
        QuanziNew circle = new QuanziNew();
        circle.set_id("qz1");
        QuanziHuatiMessage message = new QuanziHuatiMessage();
        message.set_id("m1");
        // The helper starts an activity; its intent is taken and used to build the screen, so the
        // screen gets exactly the extras a circle list would send.
        JumpUtil.jump2CircleThemeDetailActivity(IdolApplication.getContext(), circle, message, 18001, 0);
        Intent open = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CircleThemeDetailActivity post = Robolectric.buildActivity(CircleThemeDetailActivity.class, open).setup().get();
        View page = post.getWindow().getDecorView();
        assertTrue(Await.until(() -> {
            // Measuring and laying out inside the poll means rows bound since the previous poll
            // exist before StandInApp.shows searches the tree.
            page.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            page.layout(0, 0, 720, 20000);
            // The first reply is expected inline under its comment, prefixed with the replier's
            // name.
            return StandInApp.shows(page, "Nice post") && StandInApp.shows(page, "Ann:Agreed");
        }, 8000));
        assertTrue(Await.until(() -> {
            page.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            page.layout(0, 0, 720, 20000);
            return StandInApp.shows(page, "Lumi Fans") && StandInApp.shows(page, "7 posts") && StandInApp.shows(page, "Nice post");
        }, 5000));

        // my comment's menu: Delete
        View row = StandInApp.find(page, 0, "Nice post");
        // Climbs from the text view through its parents until it reaches the ancestor that holds
        // the comment's menu button, which is the comment's row.
        while (row.findViewById(R.id.tv_comments_more) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_comments_more).performClick();
        Await.settle(300);
        PopupWindow menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.ll_delete).performClick();
        assertTrue(Await.until(() -> backend.store.find("quanzi_comments", "_id", "c1") == null, 5000));
        // The store count drops from 1 to 0 at once; the count on screen is polled next.
        assertEquals(0, backend.store.find("quanzi_messages", "_id", "m1").get("comment_num").getAsInt());
        assertTrue(Await.until(() -> "0".contentEquals(((TextView) post.findViewById(R.id.tv_theme_comment_count)).getText()), 5000));
    }

    @Test
    public void replyRefusedForAnEndedSessionSendsTheUserToSignIn() throws Exception {
        QuanziCommentsSingle activity = Robolectric.buildActivity(QuanziCommentsSingle.class, thread()).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        assertTrue(Await.until(() -> row(list, "Agreed") != null, 8000));
        // Signed out at the backend only after the list has loaded, so the screen still thinks a
        // user is signed in when it sends.
        StandInApp.signOutAtStandIn();
        activity.findViewById(R.id.ll_comment).performClick();
        send(activity, "publish", "Lost reply");
        assertTrue(Await.until(() -> {
            // The activity's own shadow is checked, and the started screen must carry force_login
            // set to true.
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && next.getBooleanExtra("force_login", false);
        }, 5000));
        // Only r1 remains, so the refused reply was not stored.
        assertEquals(1, backend.store.snapshot("quanzi_recomments").size());
    }

    @Test
    public void aReplyInTheFirstOfTwoOpenThreadsShowsInThatThread() throws Exception {
        QuanziCommentsSingle first = Robolectric.buildActivity(QuanziCommentsSingle.class, thread()).setup().get();
        RecyclerView list = (RecyclerView) first.findViewById(R.id.recyclerview);
        assertTrue(Await.until(() -> row(list, "Agreed") != null, 8000));
        // a second thread screen opens on top, then the user comes back to the first
        Robolectric.buildActivity(QuanziCommentsSingle.class, thread()).setup();
        row(list, "Agreed").findViewById(R.id.ll_rootview).performClick();
        send(first, "reply", "Thanks Ann");
        // The expected row text joins a prefix naming Ann with the reply text, and it must show in
        // the first screen's list.
        assertTrue(Await.until(() -> row(list, "回复@Ann:Thanks Ann") != null, 5000));
    }

    /**
     * Opens the thread of comment c1 on post m1 in circle qz1, with "from" set to 17001.
     */
    private static Intent thread() {
        Intent intent = new Intent(IdolApplication.getContext(), QuanziCommentsSingle.class);
        intent.putExtra("qzid", "qz1");
        intent.putExtra("messageid", "m1");
        intent.putExtra("commentid", "c1");
        intent.putExtra("from", 17001);
        return intent;
    }

    private static void send(QuanziCommentsSingle activity, String tag, String text) throws Exception {
        // Gives the dialog fragment time to be added after the tap that opens it, before it is
        // looked up by tag.
        Await.settle(300);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        ((EditText) dialog.getDialog().findViewById(R.id.edt_comment)).setText(text);
        dialog.getDialog().findViewById(R.id.tv_send_comment).performClick();
    }

    /** The shown row whose comment text is the given text, or null. */
    private static View row(RecyclerView list, String text) {
        // At 720 × 20000 px every row fits, so each item is a child view and can be searched.
        // Returns null when no row matches, which lets Await.until keep polling.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView comment = list.getChildAt(i).findViewById(R.id.tv_comment);
            if (comment != null && text.equals(comment.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void theMoreRowBoundAgainShowsItsCountOnce() {
        RecommentMessage more = new RecommentMessage();
        // The list holds a single item, typed as the "more" row.
        more.setItemType(QuanziCommentsFragmentHelperRecommentMoreViewHolder.ITEM_TYPE_MORE);
        QuanziCommentsFragmentHelperRecommentAdapter replies = new QuanziCommentsFragmentHelperRecommentAdapter();
        // The final argument 5 is the count the "more" row shows.
        replies.setData(new BaseComment(), new ArrayList<>(Collections.singletonList(more)), 18001, "qz1", "m1", "c1", 5);
        RecyclerView list = new RecyclerView(IdolApplication.getContext());
        list.setLayoutManager(new LinearLayoutManager(IdolApplication.getContext()));
        // createViewHolder and bindViewHolder are called directly, with no layout pass, since only
        // the bound text is checked.
        RecyclerView.ViewHolder row = replies.createViewHolder(list, replies.getItemViewType(0));
        replies.bindViewHolder(row, 0);
        // as a refreshed or scrolled list binds the same row again
        replies.bindViewHolder(row, 0);
        // After two binds the label must hold the count text once, not appended twice.
        assertEquals("共5条回复>", ((TextView) row.itemView.findViewById(R.id.tv_recomment)).getText().toString());
    }
}
