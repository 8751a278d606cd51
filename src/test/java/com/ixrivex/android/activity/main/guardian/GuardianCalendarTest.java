package com.ixrivex.android.activity.main.guardian;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.dialog.RenewPayDialog;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import standin.backend.Backend;
import standin.backend.ops.Users;

import static com.ixrivex.android.StandInApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J24: the guardian calendar comes from the stand-in; patching a day without a card is refused; the
 * days missed since guarding began are offered as a one-key patch, priced for those days.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GuardianCalendarTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        String day = LocalDate.now().minusDays(5).toString();
        backend = StandInApp.start("{\"users\":[{\"_id\":\"7\",\"username\":\"fan\",\"password\":\"" + Users.md5("pw")
                + "\",\"continual_days\":1}],\"guard_days\":[{\"userid\":\"7\",\"starid\":\"1001\",\"date\":\"" + day + "\",\"day_status\":1}],"
                + "\"patch_rank_offers\":[{\"type\":\"all\",\"title\":\"One-key patch\",\"card_price\":\"1\",\"price_ori\":\"2\"}],"
                + "\"star_ranks\":[{\"starinfo\":{\"sid\":1001,\"name\":\"Lumi\"}}],"
                + "\"star_moments\":[{\"starid\":\"1001\",\"type\":2,\"xdate\":" + System.currentTimeMillis() + ",\"action\":\"Concert\"}]}");
        StandInApp.signIn("7", "fan", "pw");
    }

    @After
    public void stop() {
        StandInApp.stop(backend);
    }

    @Test
    public void calendarShowsGuardDaysAndPatchWithoutCardFails() throws Exception {
        ActivityController<IdolGuardianMain> screen = Robolectric.buildActivity(IdolGuardianMain.class, new Intent().putExtra("starid", 1001)).setup();
        IdolGuardianMain guardian = screen.get();
        ListView list = ((PullToRefreshListView) guardian.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // The calendar's rows (header, month, week, days) are built once the stand-in's month arrives.
        assertTrue(Await.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4, 5000));
        // The star's moment not yet guarded (type the int category the app reads) heads the calendar.
        assertTrue(Await.until(() -> ((TextView) guardian.findViewById(R.id.tv_moment_title)) != null
                && ((TextView) guardian.findViewById(R.id.tv_moment_title)).getText().toString().endsWith("Concert"), 5000));
        guardian.startInitsetIdolGuardianDataTask(1001, LocalDate.now().minusDays(1).toString());
        assertTrue(Await.until(() -> "补守护失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(1, backend.store.collection("guard_days").size());

        // the four days missed since: one tap opens the one-key patch priced for them
        TextView oneKey = (TextView) guardian.findViewById(R.id.tv_resign_status_n);
        assertTrue(Await.until(() -> "一键补守护4天".contentEquals(oneKey.getText()), 5000));
        oneKey.performClick();
        assertTrue(Await.until(() -> ShadowDialog.getLatestDialog() instanceof RenewPayDialog
                && text(ShadowDialog.getLatestDialog().findViewById(R.id.recycler)).contains("One-key patch|补守护后连续守护天数：5天|¥4|"), 5000));
        screen.pause().stop().destroy();
    }

    @Test
    public void calendarThatFailsShowsTheErrorView() throws Exception {
        StandInApp.consent();
        // the server can't be reached: the moments and then the calendar request fail
        backend.stop();
        ActivityController<IdolGuardianMain> screen = Robolectric.buildActivity(IdolGuardianMain.class, new Intent().putExtra("starid", 1001)).setup();
        IdolGuardianMain guardian = screen.get();
        View loading = guardian.findViewById(R.id.tv_load);
        ListView list = ((PullToRefreshListView) guardian.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        assertTrue(Await.until(() -> loading.getVisibility() != View.VISIBLE, 5000));
        // the list's empty view is the error view, with the network error tip
        TextView tip = (TextView) list.getEmptyView().findViewById(R.id.tv_error_tip);
        assertEquals(View.VISIBLE, list.getEmptyView().getVisibility());
        assertEquals(guardian.getString(R.string.idol_on_network_error), tip.getText().toString());
        screen.pause().stop().destroy();
    }
}
