/*
 * Exercises the personal screens against a backend seeded with user 10001, who is signed in, and
 * user 10002. It covers the Me tab fragment in a bare FragmentActivity, another user's page and
 * its follow control, the profile editor and birthday dialog, the fans list and its row reuse, and
 * the my-lives pager. Tests wait with Await.until for async loads. They then check the views, the
 * backend's store, or the shared-preference caches the app writes.
 */
package com.ixrivex.android.activity.maintab.fragment.personal;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.pageuser.MainPersonalActivity;
import com.ixrivex.android.activity.main.profile.ModifyProfileActivityNew;
import com.ixrivex.android.activity.main.profile.ModifyProfileActivityNewBirthDayDialog;
import com.ixrivex.android.activity.main.userfollowfan.MainPersonalUserFanAdapter;
import com.ixrivex.android.activity.main.userfollowfan.MainPersonalUserFollowFanActivity;
import com.ixrivex.android.activity.main.userlive.UserLiveNewActivity;
import com.ixrivex.android.activity.main.userlive.UserLiveNewActivityFragmentLast;
import com.ixrivex.android.activity.main.userlive.UserLiveNewActivityFragmentTrailer;
import com.ixrivex.android.apis.bean.UserMaster;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserMasterFollowListParamSharedPreference;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;

import standin.backend.Backend;

import static com.ixrivex.android.StandInApp.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J28: the Me tab for a signed-in user, another user's page and the profile editor, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserPersonalFragmentTest {

    private Backend backend;
    /**
     * The application context is shared by intents, system services, string resources and the
     * shared-preference singletons.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        // User 10001 starts with care_num 0, fans_num 5 and publish_num 2. User 10002 has no
        // password and zero counts, so one follow should move both relevant counts from 0 to 1.
        backend = StandInApp.start("{\"users\":["
                + "{\"_id\":\"10001\",\"username\":\"fan01\",\"nickname\":\"StarFan\",\"password\":\"e14fcd72fc01736928c70c08a0328de5\","
                + "\"is_vip\":0,\"level\":3,\"care_num\":0,\"fans_num\":5,\"publish_num\":2},"
                + "{\"_id\":\"10002\",\"username\":\"lumi\",\"nickname\":\"Lumi\",\"is_vip\":0,\"care_num\":0,\"fans_num\":0}]}");
        StandInApp.consent();
        StandInApp.signIn("10001", "fan01", "123456");
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void meTabShowsTheSignedInUser() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserPersonalFragment fragment = new UserPersonalFragment();
        // commitNow attaches the fragment synchronously, so getView() is non-null on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView name = fragment.getView().findViewById(R.id.tv_user_nickname);
        assertTrue(Await.until(() -> "StarFan".equals(name.getText().toString()), 8000));
        // The seeded fans_num 5 is checked with contains, so any label text around the number is
        // allowed.
        assertTrue(text(fragment.getView().findViewById(R.id.tv_fans)).contains("5"));
    }

    @Test
    public void followingAnotherUserReachesTheStore() throws Exception {
        Intent intent = new Intent(context, MainPersonalActivity.class).putExtra("userid", "10002");
        MainPersonalActivity page = Robolectric.buildActivity(MainPersonalActivity.class, intent).setup().get();
        // The name view is looked up inside the partone section rather than across the whole page.
        TextView name = page.findViewById(R.id.partone).findViewById(R.id.tv_user_name);
        assertTrue(Await.until(() -> "Lumi".equals(name.getText().toString()), 8000));
        // Clicking rl_relationship follows 10002. After one user_follows record appears, the
        // target's fans_num and the follower's care_num must each read "1".
        page.findViewById(R.id.rl_relationship).performClick();
        assertTrue(Await.until(() -> backend.store.snapshot("user_follows").size() == 1, 8000));
        assertEquals("1", backend.store.find("users", "_id", "10002").get("fans_num").getAsString());
        assertEquals("1", backend.store.find("users", "_id", "10001").get("care_num").getAsString());
    }

    @Test
    public void aUserFollowedFromTheirPageIsKeptInTheCachedFollowList() throws Exception {
        Intent intent = new Intent(context, MainPersonalActivity.class).putExtra("userid", "10002");
        MainPersonalActivity page = Robolectric.buildActivity(MainPersonalActivity.class, intent).setup().get();
        TextView name = page.findViewById(R.id.partone).findViewById(R.id.tv_user_name);
        assertTrue(Await.until(() -> "Lumi".equals(name.getText().toString()), 8000));
        page.findViewById(R.id.rl_relationship).performClick();
        assertTrue(Await.until(() -> backend.store.snapshot("user_follows").size() == 1, 8000));
        // The cached follow list is polled separately, because it can be written after the store
        // record appears. It must hold exactly one entry, with id 10002.
        assertTrue(Await.until(() -> {
            ArrayList<UserMaster> follows = UserMasterFollowListParamSharedPreference.getInstance().getUserMasterFollowListArrayList(context);
            return follows != null && follows.size() == 1 && follows.get(0) != null && "10002".equals(follows.get(0).get_id());
        }, 8000));
    }

    @Test
    public void profileEditIsSavedBack() throws Exception {
        ModifyProfileActivityNew page = Robolectric.buildActivity(ModifyProfileActivityNew.class).setup().get();
        // The condition is never true, so this waits the full 1000 ms for the editor's first load;
        // the returned false is ignored.
        Await.until(() -> false, 1000);
        ((EditText) page.findViewById(R.id.edt_basic_personal_sign)).setText("LumiForever");
        // Clicking ll_more is expected to send the typed sign to the backend as a "sign" field on
        // user 10001.
        page.findViewById(R.id.ll_more).performClick();
        assertTrue(Await.until(() -> backend.store.find("users", "_id", "10001").has("sign"), 8000));
        assertEquals("LumiForever", backend.store.find("users", "_id", "10001").get("sign").getAsString());
    }

    @Test
    public void birthdayOnADayTheMonthLacksIsNotSaved() throws Exception {
        ModifyProfileActivityNew page = Robolectric.buildActivity(ModifyProfileActivityNew.class).setup().get();
        Await.until(() -> false, 1000);
        // The year is 20 years before now. February 30 exists in no year, so confirming must not
        // store year-2-30 as the birthday.
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 20);
        // The dialog's fields are set through its setters instead of its pickers before confirm is
        // clicked.
        ModifyProfileActivityNewBirthDayDialog dialog = new ModifyProfileActivityNewBirthDayDialog.Builder(page, page).create();
        dialog.setYear(year);
        dialog.setMonth("2");
        dialog.setDay("30");
        dialog.show();
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertNotEquals(year + "-2-30", UserParamSharedPreference.getInstance().getUserBirthDay(context));
    }

    @Test
    public void fansListShowsTheStoresFans() throws Exception {
        // A follow from 10002 to 10001 is loaded after startup. The screen opened for 10001 must
        // then list Lumi and show "粉丝 1".
        backend.store.load("{\"user_follows\":[{\"userid\":\"10002\",\"target\":\"10001\"}]}");
        Intent intent = new Intent(context, MainPersonalUserFollowFanActivity.class).putExtra("from", 0).putExtra("userid", "10001");
        View root = Robolectric.buildActivity(MainPersonalUserFollowFanActivity.class, intent).setup().get().getWindow().getDecorView();
        assertTrue(Await.until(() -> shows(root, "Lumi"), 8000));
        assertTrue(shows(root, "粉丝 1"));
    }

    @Test
    public void fanWithoutPictureDoesNotShowTheAvatarOfTheRowItReuses() throws Exception {
        String annPicture = "http://img.example/ann.jpg";
        // Four fans are seeded in order Cy, Ann, Bo, Di, and only Ann has a picture URL. Adapter
        // rows 1 and 2 are Ann and Bo.
        backend.store.load("{\"users\":[{\"_id\":\"10003\",\"nickname\":\"Cy\"},"
                + "{\"_id\":\"10004\",\"nickname\":\"Ann\",\"image\":{\"middle_pic\":\"" + annPicture + "\"}},"
                + "{\"_id\":\"10005\",\"nickname\":\"Bo\"},{\"_id\":\"10006\",\"nickname\":\"Di\"}],"
                + "\"user_follows\":[{\"userid\":\"10003\",\"target\":\"10001\"},{\"userid\":\"10004\",\"target\":\"10001\"},"
                + "{\"userid\":\"10005\",\"target\":\"10001\"},{\"userid\":\"10006\",\"target\":\"10001\"}]}");
        Intent intent = new Intent(context, MainPersonalUserFollowFanActivity.class).putExtra("from", 0).putExtra("userid", "10001");
        View root = Robolectric.buildActivity(MainPersonalUserFollowFanActivity.class, intent).setup().get().getWindow().getDecorView();
        // fanList is searched again on each poll, since the list may not exist yet. The wait ends
        // once its adapter holds all four fans.
        assertTrue(Await.until(() -> fanList(root) != null && fanAdapter(fanList(root)).getCount() == 4, 8000));
        ListView list = fanList(root);
        MainPersonalUserFanAdapter fans = fanAdapter(list);

        // Ann's row is built fresh and then passed back as convertView for Bo's row. Bo has no
        // picture, so the reused view must no longer be set to load Ann's URL.
        View row = fans.getView(1, null, list);
        assertTrue(shows(row, "Ann") && showsPicture(row, annPicture));
        row = fans.getView(2, row, list);
        assertTrue(shows(row, "Bo"));
        assertFalse(showsPicture(row, annPicture));
    }

    /**
     * Depth-first search for the first ListView whose unwrapped adapter is a
     * MainPersonalUserFanAdapter; returns null while none is attached.
     */
    private static ListView fanList(View root) {
        if (root instanceof ListView && fanAdapter((ListView) root) != null) {
            return (ListView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            ListView found = fanList(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static MainPersonalUserFanAdapter fanAdapter(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // ListView wraps its adapter in HeaderViewListAdapter once headers or footers are added,
        // so it is unwrapped before the type check.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof MainPersonalUserFanAdapter ? (MainPersonalUserFanAdapter) adapter : null;
    }

    /** Whether a shown ImageView under root is set to load the picture. */
    private static boolean showsPicture(View root, String url) {
        // A view that is not visible ends the search at that node, so pictures inside hidden
        // containers do not count.
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        // The ImageTag on an ImageView holds the URL it is set to load; a match counts as showing
        // the picture.
        if (root instanceof ImageView && root.getTag() instanceof ImageTag && url.equals(((ImageTag) root.getTag()).getUrl())) {
            return true;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (showsPicture(((ViewGroup) root).getChildAt(i), url)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void myLivesOpensOnTheTrailerListAndSwitchesToTheLastOne() throws Exception {
        UserLiveNewActivity page = Robolectric.buildActivity(UserLiveNewActivity.class, myLives()).setup().get();
        ViewPager pager = page.findViewById(R.id.viewpager);
        // Pager page 0 must be the trailer fragment. Clicking the last-lives tab must move the
        // pager to item 1.
        assertTrue(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0) instanceof UserLiveNewActivityFragmentTrailer);
        page.findViewById(R.id.rl_tab_navigator_live_last).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void leavingMyLivesRightAfterAnOfflinePullStillShowsTheTip() throws Exception {
        ActivityController<UserLiveNewActivity> screen = Robolectric.buildActivity(UserLiveNewActivity.class, myLives()).setup();
        // settle gives the pager time to create its fragments. The loop then keeps the last
        // UserLiveNewActivityFragmentLast among them.
        Await.settle(1000);
        UserLiveNewActivityFragmentLast last = null;
        for (Fragment fragment : screen.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UserLiveNewActivityFragmentLast) {
                last = (UserLiveNewActivityFragmentLast) fragment;
            }
        }
        PullToRefreshListView list = last.getView().findViewById(R.id.pull_refresh_list);
        // Clearing the active network sends the pull refresh down its offline path. The activity
        // is then paused, stopped and destroyed at once.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        list.setRefreshing();
        screen.pause().stop().destroy();
        // Idling the main looper runs the work still queued after destroy. The latest toast must
        // still be the network-error string.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.idol_on_refresh_network_error), ShadowToast.getTextOfLatestToast());
    }

    /** The Me tab's "my lives" entry, as UserPersonalFragment starts it. */
    private Intent myLives() {
        return new Intent(context, UserLiveNewActivity.class).putExtra("from", 100747);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
