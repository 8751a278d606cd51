/*
 * Opens the report screen with the extras a circle-post report carries, ticks the first reason,
 * sends it and reads the stored report back from the backend. Before each test, setup seeds the
 * shared test user, gives consent and signs in, so the report goes out as that user. The
 * assertions check how the extras map onto stored fields: contentid comes from quanzi_contentid,
 * qzid from quanzi_id and type from quanzi_reporttype, with kind recorded as quanzi.
 */
package com.ixrivex.android.activity.main.report;

import android.content.Intent;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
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

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J33: reporting a circle post (MainFoundReport with the extras JumpUtil.jump2Report gives it): the report reaches the stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainFoundReportTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = StandInApp.start("{\"users\":[" + StandInApp.USER + "]}");
        StandInApp.consent();
        StandInApp.signIn("10001", "fan01", "123456");
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void reportOfACirclePostReachesTheStandIn() throws Exception {
        Intent intent = new Intent(IdolApplication.getContext(), MainFoundReport.class);
        intent.putExtra("quanzi_id", "qz1");
        intent.putExtra("quanzi_contentid", "m1");
        intent.putExtra("quanzi_reporttype", "1");
        // REPORT_TYPE_QUANZI selects the circle-post report, the case whose quanzi_ extras are set
        // just above.
        intent.putExtra("type", MainFoundReport.REPORT_TYPE_QUANZI);
        MainFoundReport activity = Robolectric.buildActivity(MainFoundReport.class, intent).setup().get();
        ((CheckBox) activity.findViewById(R.id.cb_selected_report_1)).setChecked(true);
        activity.findViewById(R.id.ll_send).performClick();
        // Sending goes over the network, so the test polls up to 8000 ms for a report with
        // contentid m1 before reading it.
        assertTrue(Await.until(() -> backend.store.find("reports", "contentid", "m1") != null, 8000));
        JsonObject report = backend.store.find("reports", "contentid", "m1");
        assertEquals("quanzi", report.get("kind").getAsString());
        assertEquals("qz1", report.get("qzid").getAsString());
        assertEquals("1", report.get("type").getAsString());
    }
}
