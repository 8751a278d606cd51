/*
 * Opens MainActivity with a FROM_NORMAL "from" extra after seeding one app notice and setting
 * notify_notice_on, then checks the dialogs shown at start, tab switching, and the fragment swap
 * on the gointo_homepage broadcast. setUp runs before every test, so each test gets a fresh
 * backend and activity, and tearDown stops the backend. shown() finds the single visible fragment
 * in R.id.framelayout, and both the tab check and the home check go through it.
 */
package com.ixrivex.android.activity.main;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.dialog.AppNoticeDialog;
import com.ixrivex.android.activity.main.ranklist.fragment.StarRankFragment;
import com.ixrivex.android.activity.main.register.MainRegisterLoginActivity;
import com.ixrivex.android.activity.maintab.fragment.MainFragment;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.follow.fragment.GuideFollowAddFragment;
import com.ixrivex.android.groupguide.dialog.TurnOnNotifyTipDialog;
import com.ixrivex.android.teenmodel.TeenModelTipDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J2: the tab shell as MainWelActivity opens it (extra "from"): the start requests answered by the
 * stand-in (the announcement shows the store's notice), tapping a tab switches the page, and the
 * gointo_homepage broadcast swaps the follow guide for the star's home page once one is followed;
 * with notifications off, the notification tip is followed by the teen-mode tip (J35).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainActivityTest {

    private Backend backend;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = StandInApp.start("{\"app_notices\":[{\"title\":\"Server upkeep tonight\",\"content\":\"From 2 to 3 am\","
                + "\"btn\":\"OK\",\"show_status\":0}]}");
        // Not the first start: the announcement is asked for.
        SPUtils.put(RuntimeEnvironment.getApplication(), "notify_notice_on", true);
        // The "from" extra is the only extra set, matching how the welcome screen opens the shell.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("from", MainActivity.FROM_NORMAL);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        StandInApp.stop(backend);
    }

    @Test
    public void startShowsTheNoticeAndTabsSwitchPages() throws Exception {
        // The notice is shown only after its request is answered, so the test polls for it.
        assertTrue(Await.until(() -> ShadowDialog.getLatestDialog() instanceof AppNoticeDialog, 5000));
        Dialog notice = ShadowDialog.getLatestDialog();
        // The title must come from the seeded notice, which proves the dialog shows data from the
        // backend.
        assertEquals("Server upkeep tonight", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        notice.dismiss();

        // With no star followed yet, the home slot holds the follow guide.
        assertTrue(shown() instanceof GuideFollowAddFragment);
        RecyclerView tabs = (RecyclerView) main.findViewById(R.id.recyclerview);
        // findViewHolderForAdapterPosition returns only holders that are already laid out; setup()
        // has laid out the tab row, so the rank tab's holder exists.
        tabs.findViewHolderForAdapterPosition(MainActivity.MAIN_FRAGMENT_TAB_RANK).itemView.performClick();
        Await.settle(300);
        assertTrue(shown() instanceof StarRankFragment);
    }

    @Test
    public void followingAStarSwitchesHomeFromTheGuide() throws Exception {
        StarInfoListItem star = new StarInfoListItem();
        star.setSid(1001);
        star.setName("Lumi");
        UserFollow follow = new UserFollow();
        follow.setStarinfo(star);
        ArrayList<UserFollow> follows = new ArrayList<>();
        follows.add(follow);
        // The follow of star 1001 is saved before the broadcast, so the receiver reads a followed
        // star when it decides which page to show.
        UserFollowParamSharedPreference.getInstance().setUserFollow(main, follows);

        main.sendBroadcast(new Intent("gointo_homepage"));
        Await.settle(300);
        assertTrue(shown() instanceof MainFragment);
    }

    @Test
    public void teenModeTipFollowsTheNotificationTip() throws Exception {
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are turned off after the activity is set up; the tip is still expected,
        // within up to 8 s.
        shadowOf(notifications).setNotificationsEnabled(false);
        assertTrue(Await.until(() -> ShadowDialog.getLatestDialog() instanceof TurnOnNotifyTipDialog, 8000));
        // Closing the notification tip is the step that leads to the teen-mode tip.
        ShadowDialog.getLatestDialog().findViewById(R.id.turn_on_notify_tip_close).performClick();
        assertTrue(Await.until(() -> ShadowDialog.getLatestDialog() instanceof TeenModelTipDialog, 3000));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_teen_model_tip_positive).performClick();
        // Nobody is signed in: entering teen mode asks for a login first.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainRegisterLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The one fragment of the tab frame that shows. */
    private Fragment shown() {
        // assertEquals(null, showing) fails as soon as a second visible fragment shares the frame,
        // so every call also checks that only one page shows. Returns null when none does.
        Fragment showing = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getId() == R.id.framelayout) {
                assertEquals(null, showing);
                showing = f;
            }
        }
        return showing;
    }
}
