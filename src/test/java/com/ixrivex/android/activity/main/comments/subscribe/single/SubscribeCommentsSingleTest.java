/*
 * Drives the single-comment thread screen under Robolectric with a paused looper. A Backend is
 * seeded with topic message t1, its comment c1 by user 10001 and one reply r1 by Ann, and the user
 * signs in. The screen opens through the same intent that JumpUtil.jump2SubscribeCommentsSingle
 * fires. The test taps Ann's reply, types into the dialog tagged "reply" and sends it, then checks
 * both the backend store and the shown list. The row helper lays the RecyclerView out on each
 * call, so polling with Await.until scans freshly bound rows.
 */
package com.ixrivex.android.activity.main.comments.subscribe.single;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.util.JumpUtil;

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

/** J13: a topic comment's thread (SubscribeCommentsSingle, as JumpUtil.jump2SubscribeCommentsSingle opens it): its replies list, and tapping another's reply answers it: the answer reaches the topic's thread and shows. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SubscribeCommentsSingleTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        // The seed links reply r1 to comment c1 through commentid, and c1 to message t1 through
        // messageid. The assertions below look for a new reply under the same commentid, so these
        // ids must stay in step with them.
        backend = StandInApp.start("{\"users\":[" + StandInApp.USER + "],"
                + "\"theme_messages\":[{\"_id\":\"t1\",\"themeid\":\"th1\",\"text\":\"Best stage?\",\"comment_num\":1}],"
                + "\"theme_comments\":[{\"_id\":\"c1\",\"messageid\":\"t1\",\"text\":\"The rain one\",\"attitude\":0,\"public_time\":\"100\","
                + "\"userid\":\"10001\",\"userinfo\":{\"_id\":\"10001\",\"nickname\":\"StarFan\"}}],"
                + "\"theme_recomments\":[{\"_id\":\"r1\",\"commentid\":\"c1\",\"text\":\"So true\",\"public_time\":\"200\","
                + "\"userid\":\"10002\",\"userinfo\":{\"_id\":\"10002\",\"nickname\":\"Ann\"}}]}");
        StandInApp.consent();
        // Signing in as 10001, the author of c1, makes Ann (10002) the other user whose reply gets
        // answered.
        StandInApp.signIn("10001", "fan01", "123456");
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void replyToAReplyReachesTheTopicThread() throws Exception {
        JumpUtil.jump2SubscribeCommentsSingle("t1", "c1");
        // jump2SubscribeCommentsSingle only starts an activity. Robolectric records the intent
        // rather than launching it, so the intent is read from the application shadow and built by
        // hand; setup() runs create, start and resume.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SubscribeCommentsSingle activity = Robolectric.buildActivity(SubscribeCommentsSingle.class, intent).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        // Rows bind only after the backend answers, so this polls for up to 8000 ms until Ann's
        // reply row is shown.
        assertTrue(Await.until(() -> row(list, "So true") != null, 8000));

        // tap Ann's reply to answer it
        row(list, "So true").findViewById(R.id.ll_rootview).performClick();
        // Lets the paused looper run the click's work, so the dialog fragment is added before it
        // is looked up by its tag.
        Await.settle(300);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("reply");
        ((EditText) dialog.getDialog().findViewById(R.id.edt_comment)).setText("Thanks Ann");
        dialog.getDialog().findViewById(R.id.tv_send_comment).performClick();
        // The new reply is checked in the store: its commentid is the thread's c1, and its
        // embedded recomment object carries the text of the reply it answers, So true.
        assertTrue(Await.until(() -> backend.store.find("theme_recomments", "text", "Thanks Ann") != null, 5000));
        assertEquals("c1", backend.store.find("theme_recomments", "text", "Thanks Ann").get("commentid").getAsString());
        assertEquals("So true", backend.store.find("theme_recomments", "text", "Thanks Ann").getAsJsonObject("recomment").get("text").getAsString());
        // The shown row puts the answered user's nickname before the text in this exact form, so
        // answering Ann with Thanks Ann yields this string.
        assertTrue(Await.until(() -> row(list, "回复@Ann:Thanks Ann") != null, 5000));
    }

    /** The shown row whose comment text is the given text, or null. */
    private static View row(RecyclerView list, String text) {
        // Measuring and laying out at 720 by 4000 px on every call makes the list create and
        // attach its rows so they can be scanned; only rows that fit in those 4000 px are seen.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView comment = list.getChildAt(i).findViewById(R.id.tv_comment);
            // Rows with no tv_comment view are skipped, and the first row whose text matches
            // exactly is returned.
            if (comment != null && text.equals(comment.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
