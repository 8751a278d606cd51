/*
 * Walks FeedbackMain through choosing a classification and sending detail text, against a Backend
 * seeded with StandInApp.USER. The empty-text check is asserted right after the click with no
 * wait, so it must happen on the main thread before any request. The accepted text is looked up in
 * the backend's feedback collection by the contact field the test fills in.
 */
package com.ixrivex.android.activity.feedback;

import android.content.Intent;
import android.widget.EditText;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.application.IdolApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J33: feedback (FeedbackMain, classification then detail): an empty text is refused by the screen; a sent one reaches the stand-in and the done toast shows. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FeedbackMainTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        // The seed holds only USER: _id 10001, fan01, with password 123456 stored as its MD5.
        backend = StandInApp.start("{\"users\":[" + StandInApp.USER + "]}");
        // consent() sets the privacy flag and starts the ad SDK; stop() clears the image manager
        // that this start creates.
        StandInApp.consent();
        StandInApp.signIn("10001", "fan01", "123456");
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void classifiedFeedbackIsSentAndEmptyTextRefused() throws Exception {
        FeedbackMain activity = Robolectric.buildActivity(FeedbackMain.class, new Intent(IdolApplication.getContext(), FeedbackMain.class)).setup().get();
        // Tapping the function-fault classification moves on to the detail form; settle(300) runs
        // the looper so its fields exist before they are looked up.
        activity.findViewById(R.id.rl_classification_type_function_fault).performClick();
        Await.settle(300);
        EditText contact = (EditText) activity.findViewById(R.id.edt_contact);
        contact.setText("fan01@mail.example");
        activity.findViewById(R.id.ll_send).performClick();
        assertEquals(activity.getString(R.string.feedback_content_empty), ShadowToast.getTextOfLatestToast());
        // Nothing reached the backend, which confirms the screen refused the empty text itself.
        assertTrue(backend.store.collection("feedback").isEmpty());

        ((EditText) activity.findViewById(R.id.edt_feedback)).setText("The circle tab loads slowly");
        activity.findViewById(R.id.ll_send).performClick();
        // The 8000 ms timeout becomes 24000 ms under the default SLACK of 3.
        assertTrue(Await.until(() -> activity.getString(R.string.feedback_commit_done).equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertEquals("The circle tab loads slowly", backend.store.find("feedback", "contact", "fan01@mail.example").get("text").getAsString());
        // The test expects the function-fault classification to be sent as feed_type "1".
        assertEquals("1", backend.store.find("feedback", "contact", "fan01@mail.example").get("feed_type").getAsString());
    }
}
