/*
 * Walks the real-name dialog against the backend as signed-in user 501. The tip dialog's positive
 * button opens RealNameInputDialog, whose picture-code request leaves a captchas row that the test
 * reads back. A refused ID number then keeps the dialog open with no status written. A corrected
 * one closes it and sets real_name_status to 1.
 */
package com.ixrivex.android.teenmodel;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.util.DialogMethod;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J35: the real-name check the pay dialogs ask for: the picture code comes from the stand-in, a
 * wrong ID card number is refused, a valid one marks the user real-named there.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RealNameInputDialogTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The seeded user and the signIn call name the same id, 501, whose record the final checks
        // read.
        backend = StandInApp.start("{\"users\":[{\"_id\":\"501\",\"phone\":\"13900000009\",\"nickname\":\"Ann\","
                + "\"password\":\"e14fcd72fc01736928c70c08a0328de5\"}]}");
        StandInApp.signIn("501", "13900000009", "123456");
    }

    @After
    public void tearDown() {
        StandInApp.stop(backend);
    }

    @Test
    public void aValidIdCardWithThePictureCodeIsAccepted() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogMethod.showRealNameDialog(activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_real_name_tip_positive).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input instanceof RealNameInputDialog);
        // The captcha row exists only once the dialog has asked for its picture code, so it is
        // awaited before the code is read.
        assertTrue(Await.until(() -> !backend.store.collection("captchas").isEmpty(), 5000));
        String code = backend.store.collection("captchas").get(0).get("code").getAsString();

        ((TextView) input.findViewById(R.id.dialog_real_name_tip_edit01)).setText("Li Hua");
        ((TextView) input.findViewById(R.id.dialog_real_name_tip_edit02)).setText("110105194912310021");
        ((TextView) input.findViewById(R.id.dialog_real_name_tip_edit03)).setText(code);
        input.findViewById(R.id.dialog_real_name_tip_positive).performClick();
        // A fixed pause rather than a poll, because the checks after it expect nothing to have
        // changed.
        Await.settle(500);
        assertTrue(input.isShowing());
        assertFalse(backend.store.find("users", "_id", "501").has("real_name_status"));

        ((TextView) input.findViewById(R.id.dialog_real_name_tip_edit02)).setText("11010519491231002X");
        input.findViewById(R.id.dialog_real_name_tip_positive).performClick();
        assertTrue(Await.until(() -> !input.isShowing(), 5000));
        assertEquals(1, backend.store.find("users", "_id", "501").get("real_name_status").getAsInt());
    }
}
