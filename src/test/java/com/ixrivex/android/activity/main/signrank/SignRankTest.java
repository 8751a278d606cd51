/*
 * Tests the star sign-in ranking pages against a backend seeded with one user and one ranking row
 * for star 1001 at score 3. Sign-ins are driven by broadcasts the pages listen for: sign_for_idol
 * on the rank page and idol_calendar_begin_sign on the re-sign page. The results are checked in
 * the sign_ins and sign_star_ranks collections. Other tests reach into the rank page's fragments
 * and dialogs: field reads private fields by reflection, follows builds followed-star lists with
 * chosen open values, and starChoice builds the star choice dialog and returns its grid. start
 * signs in before each test and stop shuts the backend down.
 */
package com.ixrivex.android.activity.main.signrank;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.dialog.SignGuradTipsDialog;
import com.ixrivex.android.activity.main.dialog.UserSignSelectIdolDialog;
import com.ixrivex.android.activity.main.resign.IdolResignActivity;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import standin.backend.Backend;
import standin.backend.ops.Users;

import static com.ixrivex.android.StandInApp.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J23: signing in for a star reaches the stand-in once a day; re-signing a missed day needs a card. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SignRankTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        // The single ranking row starts at score 3, so one accepted sign-in should raise it to 4.
        backend = StandInApp.start("{\"users\":[{\"_id\":\"7\",\"username\":\"fan\",\"password\":\"" + Users.md5("pw") + "\"}],"
                + "\"sign_star_ranks\":[{\"rank_type\":2,\"starid\":1001,\"score\":3,\"starinfo\":{\"sid\":1001,\"name\":\"Lumi\"}}]}");
        StandInApp.signIn("7", "fan", "pw");
    }

    @After
    public void stop() {
        StandInApp.stop(backend);
    }

    @Test
    public void signInOnceADaySecondIsRefused() throws Exception {
        Robolectric.buildActivity(IdolSignRankActivity.class, new Intent().putExtra("from", 2)).setup().get();
        // Settling first lets the page finish starting up before the broadcast is sent.
        Await.settle(1500);
        // The same Intent is sent twice below, both times for star 1001.
        Intent sign = new Intent("sign_for_idol").putExtra("starid", 1001);
        RuntimeEnvironment.getApplication().sendBroadcast(sign);
        assertTrue(Await.until(() -> backend.store.collection("sign_ins").size() == 1, 5000));
        // The seeded 3 plus 1 for this sign-in gives 4.
        assertEquals(4, backend.store.find("sign_star_ranks", "starid", "1001").get("score").getAsInt());

        RuntimeEnvironment.getApplication().sendBroadcast(sign);
        String fail = RuntimeEnvironment.getApplication().getString(R.string.user_sign_fail);
        assertTrue(Await.until(() -> fail.equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The count staying at 1 shows the refused second sign-in stored nothing.
        assertEquals(1, backend.store.collection("sign_ins").size());
    }

    @Test
    public void aUserNotSignedInTodayTapsSignAndChoosesAStar() throws Exception {
        Activity page = Robolectric.buildActivity(IdolSignRankActivity.class, new Intent().putExtra("from", 2)).setup().get();
        View sign = page.findViewById(R.id.tv_sign);
        // With no sign-in today the sign button is visible and the signed marker is INVISIBLE
        // rather than GONE, so it still keeps its space in the layout.
        assertEquals(View.VISIBLE, sign.getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.tv_signed).getVisibility());
        sign.performClick();
        // Tapping sign must open UserSignSelectIdolDialog so the user can choose the star.
        assertTrue(Await.until(() -> ShadowDialog.getLatestDialog() instanceof UserSignSelectIdolDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
    }

    @Test
    public void tappingAnEmptyPodiumPlaceDoesNothing() throws Exception {
        // the China ranking holds one star and the Korean one none, so all podium places but
        // China's first stay empty; a tap on one of them must not throw
        StandInApp.consent();
        IdolSignRankActivity screen = Robolectric.buildActivity(IdolSignRankActivity.class, new Intent().putExtra("from", 2)).setup().get();
        Fragment china = null;
        Fragment korea = null;
        // The two ranking fragments are found by type among those the activity's fragment manager
        // holds.
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page instanceof IdolSignRankActivityChinaFragment) {
                china = page;
            } else if (page instanceof IdolSignRankActivityKoreaFragment) {
                korea = page;
            }
        }
        // Copied into an effectively final local so the lambda below can use it, because china is
        // reassigned in the loop.
        Fragment chinaPage = china;
        assertTrue(chinaPage != null && korea != null);
        assertTrue(Await.until(() -> {
            try {
                // field throws checked exceptions, which a lambda cannot throw, so they are
                // rethrown wrapped in an AssertionError.
                return ((List<?>) field(chinaPage, "idolRankings")).size() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 5000));
        // Lets the views bind the loaded ranking before they are tapped.
        Await.settle(500);
        ((View) field(chinaPage, "secondIdolHeadImageView")).performClick();
        ((View) field(chinaPage, "thirdIdolHeadImageView")).performClick();
        // The China page's first place holds its one star, so only its second and third places are
        // tapped; all three Korean places are empty and each is tapped.
        for (String place : new String[] {"firstIdolHeadImageView", "secondIdolHeadImageView", "thirdIdolHeadImageView"}) {
            ((View) field(korea, place)).performClick();
        }
        // Reaching this line without an exception is the main check; the size confirms the Korean
        // list really was empty.
        assertEquals(0, ((List<?>) field(korea, "idolRankings")).size());
    }

    /**
     * getDeclaredField looks only at the object's own class, so a field inherited from a
     * superclass throws NoSuchFieldException; setAccessible lets private fields be read.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void reSignWithoutCardOrVipShowsTheCardDialog() throws Exception {
        StarInfoListItem star = new StarInfoListItem();
        star.setSid(1001);
        star.setName("Lumi");
        // The cast makes putExtra store the star as a Parcelable.
        Activity resign = Robolectric.buildActivity(IdolResignActivity.class, new Intent().putExtra("StarInfoListItem", (android.os.Parcelable) star)).setup().get();
        Await.settle(1000);
        // Two days back is a missed day; the seeded user has no card or VIP data, so the card tips
        // dialog should open instead of a sign-in.
        resign.sendBroadcast(new Intent("idol_calendar_begin_sign").putExtra("date", LocalDate.now().minusDays(2).toString()));
        assertTrue(Await.until(() -> ShadowDialog.getLatestDialog() instanceof SignGuradTipsDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        // No sign-in record shows the re-sign stopped at the dialog.
        assertEquals(0, backend.store.collection("sign_ins").size());
    }

    @Test
    public void pastPeriodWithTwoStarsShowsBothInTheHeader() throws Exception {
        StandInApp.consent();
        // Adds a past period with two ranked stars, one short of the three header slots.
        backend.store.add("sign_rank_history", new Gson().fromJson("{\"rank_type\":2,\"begindate\":\"2024-03-04\",\"enddate\":\"2024-03-10\","
                + "\"list\":[{\"rank\":1,\"score\":9,\"starinfo\":{\"sid\":1001,\"name\":\"Lumi\"}},"
                + "{\"rank\":2,\"score\":5,\"starinfo\":{\"sid\":1002,\"name\":\"Nova\"}}]}", JsonObject.class));
        Activity detail = Robolectric.buildActivity(IdolSignRankPreviousDetailActivity.class, new Intent()
                .putExtra("begindate", "2024-03-04").putExtra("enddate", "2024-03-10").putExtra("from", 2)).setup().get();
        View root = detail.getWindow().getDecorView();
        // a period of fewer than three stars fills the header slots it has, without crashing
        assertTrue(Await.until(() -> shows(root, "Nova"), 5000));
        assertTrue(shows(root, "Lumi"));
    }

    @Test
    public void theStarChoiceOpensWithNoOpenStarAndPreselectsTheOpenOne() throws Exception {
        Activity page = Robolectric.buildActivity(IdolSignRankActivity.class, new Intent().putExtra("from", 2)).setup().get();
        // the only star followed is closed to signing (open != 0)
        UserFollowParamSharedPreference.getInstance().setUserFollow(page, follows(1));
        // With the only followed star closed, the grid holds no entries.
        assertEquals(0, starChoice(page).getAdapter().getCount());

        // follows(1, 0) gives star 1001 closed and star 1002 open, so the open star must be the
        // only entry.
        UserFollowParamSharedPreference.getInstance().setUserFollow(page, follows(1, 0));
        // Ten rebuilds check that the same single entry and its preselection come back every time
        // the choice opens, not only the first time.
        for (int i = 0; i < 10; i++) {
            GridView stars = starChoice(page);
            assertEquals(1, stars.getAdapter().getCount());
            // The single entry must carry getUserSignIdol 1, which is its preselection.
            assertEquals(1, ((UserFollow) stars.getAdapter().getItem(0)).getUserSignIdol());
        }
    }

    /** The star choice as the sign page opens it for a user not signed in today. */
    private static GridView starChoice(Activity page) {
        UserSignSelectIdolDialog choice = new UserSignSelectIdolDialog.Builder(page).create();
        // setFrom(1) is called before show, so the dialog opens in that mode.
        choice.setFrom(1);
        // show then dismiss runs the dialog's own setup, which fills the grid; the grid is still
        // readable after dismissal.
        choice.show();
        choice.dismiss();
        return (GridView) choice.findViewById(R.id.gridview);
    }

    /**
     * Each open value makes one follow in argument order, with sids counting up from 1001 and
     * names Star 0, Star 1 and so on.
     */
    private static ArrayList<UserFollow> follows(int... open) {
        ArrayList<UserFollow> follows = new ArrayList<>();
        for (int i = 0; i < open.length; i++) {
            StarInfoListItem star = new StarInfoListItem();
            star.setSid(1001 + i);
            star.setName("Star " + i);
            star.setOpen(open[i]);
            UserFollow follow = new UserFollow();
            follow.setStarinfo(star);
            follows.add(follow);
        }
        return follows;
    }
}
