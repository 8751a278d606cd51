package com.ixrivex.android.follow;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.follow.activity.FollowAddActivity;
import com.ixrivex.android.follow.activity.SearchStarActivity;
import com.ixrivex.android.follow.entity.FollowStarEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5: the follow guide's screen lists the stand-in's hot stars; tapping one follows it there;
 * an unfollow the stand-in refuses leaves it followed; the star search lists the stars whose names hold the word. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FollowAddActivityTest {

    /**
     * Star 101 Lin is the only one with hot and care_num, so it alone heads the hot list, and its
     * care_num of 3 gives the follow test its expected 4; star 102 Zhou exists for the search
     * test.
     */
    private static final String SEED = "{\"users\":[{\"_id\":\"7\",\"username\":\"ann\",\"password\":\"e14fcd72fc01736928c70c08a0328de5\"}],"
            + "\"stars\":[{\"sid\":101,\"name\":\"Lin\",\"en_name\":\"Lin\",\"area\":\"china\",\"platform\":\"idolstar\",\"hot\":1,\"care_num\":3},"
            + "{\"sid\":102,\"name\":\"Zhou\",\"en_name\":\"Zhou\",\"area\":\"china\",\"platform\":\"idolstar\"}]}";
    private Backend backend;
    /**
     * Set by openHotStars so the tests can later check started activities and isFinishing on the
     * same instance.
     */
    private FollowAddActivity activity;

    @Before
    public void start() throws Exception {
        backend = StandInApp.start(SEED);
        StandInApp.consent();
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    /**
     * Builds FollowAddActivity with fromScreenName 1, waits up to 5 seconds for the hot list's
     * first row, and checks that it is Lin, so callers can treat child 0 as star 101.
     */
    private RecyclerView openHotStars() throws Exception {
        Intent intent = new Intent(IdolApplication.getContext(), FollowAddActivity.class).putExtra("fromScreenName", 1);
        activity = Robolectric.buildActivity(FollowAddActivity.class, intent).setup().get();
        RecyclerView hot = (RecyclerView) activity.findViewById(R.id.rv_hot_star);
        assertTrue(Await.until(() -> hot.getChildCount() > 0, 5000));
        assertEquals("Lin", ((TextView) hot.getChildAt(0).findViewById(R.id.tv_hot_star_name)).getText().toString());
        return hot;
    }

    @Test
    public void followingAHotStarReachesTheStandIn() throws Exception {
        StandInApp.signIn("7", "ann", "123456");
        View row = openHotStars().getChildAt(0);
        row.performClick();
        // Exactly one follow record in the store means one request arrived and none was repeated.
        assertTrue(Await.until(() -> backend.store.snapshot("follows").size() == 1, 5000));
        assertEquals("101", backend.store.find("follows", "userid", "7").get("starid").getAsString());
        assertEquals(4, backend.store.find("stars", "sid", "101").get("care_num").getAsInt());
        // The app's local follow list must also grow to one entry, not only the server side.
        assertTrue(Await.until(() -> UserFollowParamSharedPreference.getInstance().getUserFollow(IdolApplication.getContext()).size() == 1, 5000));
        assertNull(shadowOf(activity).getNextStartedActivity()); // the star's voice greeting, no other screen
        ((ViewGroup) activity.findViewById(R.id.ev_enter)).getChildAt(0).performClick(); // Enter: back to the home tab
        assertTrue(Await.until(activity::isFinishing, 5000));
    }

    @Test
    public void followingFromTheCountryListShowsItsAvatarAndEnterCloses() throws Exception {
        StandInApp.signIn("7", "ann", "123456");
        // The first RecyclerView inside the view pager is the country list; both seeded stars are
        // in area china.
        RecyclerView china = StandInApp.first(openHotStars().getRootView().findViewById(R.id.vp_viewpager), RecyclerView.class);
        assertTrue(Await.until(() -> StandInApp.text(china).startsWith("L|Lin|"), 15000)); // the index title, then the star's row
        // Child 0 is the index title "L", so child 1 is Lin's row, and its status icon is what
        // follows.
        china.getChildAt(1).findViewById(R.id.iv_star_status).performClick();
        assertTrue(Await.until(() -> backend.store.snapshot("follows").size() == 1, 5000));
        RecyclerView avatars = (RecyclerView) activity.findViewById(R.id.rv_avatar);
        // The avatar strip shows one entry per star followed in this screen.
        assertTrue(Await.until(() -> avatars.getChildCount() == 1, 5000));
        ((ViewGroup) activity.findViewById(R.id.ev_enter)).getChildAt(0).performClick();
        assertTrue(Await.until(activity::isFinishing, 5000));
    }

    @Test
    public void searchListsTheMatchingStars() throws Exception {
        // An empty FollowStarList means the search starts with no star marked as followed.
        Intent intent = new Intent(IdolApplication.getContext(), SearchStarActivity.class).putExtra("fromScreenName", 1)
                .putParcelableArrayListExtra("FollowStarList", new ArrayList<FollowStarEntity>());
        SearchStarActivity activity = Robolectric.buildActivity(SearchStarActivity.class, intent).setup().get();
        EditText search = (EditText) activity.findViewById(R.id.cet_search);
        search.setText("zho");
        // Firing IME_ACTION_SEARCH on the field runs the same path as the keyboard's search key.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View root = activity.getWindow().getDecorView();
        RecyclerView results = (RecyclerView) activity.findViewById(R.id.rv_search_result);
        // "zho" matches Zhou only, so two items: the title row and Zhou.
        assertTrue(Await.until(() -> results.getAdapter().getItemCount() == 2, 5000)); // the idol title row and one star
        // Scrolling makes the row at position 1 bound and laid out, so its text can be found under
        // the decor view.
        results.scrollToPosition(1);
        assertTrue(Await.until(() -> StandInApp.shows(root, "Zhou"), 5000));
        assertFalse(StandInApp.shows(root, "Lin"));

        // A word that matches no star must switch the list to its empty view.
        search.setText("nobody");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Await.until(() -> StandInApp.shows(root, "No results"), 5000)); // the empty view, with its word
    }

    @Test
    public void unfollowingRefusedByTheStandInKeepsTheStarFollowed() throws Exception {
        StandInApp.signIn("7", "ann", "123456");
        RecyclerView hot = openHotStars();
        hot.getChildAt(0).performClick();
        assertTrue(Await.until(() -> backend.store.snapshot("follows").size() == 1, 5000));
        assertTrue(Await.until(() -> UserFollowParamSharedPreference.getInstance().getUserFollow(IdolApplication.getContext()).size() == 1, 5000));
        // Lets the work that follows the follow finish before the session is dropped, so it cannot
        // overlap the unfollow.
        Await.settle(500);

        StandInApp.signOutAtStandIn(); // the session ran out: the unfollow is refused as not signed in
        hot.getChildAt(0).performClick();
        // A fixed wait: the expected outcome is that nothing changes, so there is no condition to
        // poll for.
        Await.settle(1500);
        assertEquals(1, backend.store.snapshot("follows").size());
        ArrayList<?> follows = UserFollowParamSharedPreference.getInstance().getUserFollow(IdolApplication.getContext());
        // A null list is read as zero, so a cleared local list fails the check as well.
        assertEquals(1, follows == null ? 0 : follows.size());
    }

    @Test
    public void followingWhileSignedOutIsRolledBack() throws Exception {
        // No signIn here, so the follow request is sent without a session.
        openHotStars().getChildAt(0).performClick();
        // The condition never holds, so this just waits the full 1.5 seconds; the result is
        // ignored.
        Await.until(() -> false, 1500);
        assertEquals(0, backend.store.snapshot("follows").size());
        // The app may leave the local list either null or empty after the rollback; both pass.
        assertTrue(UserFollowParamSharedPreference.getInstance().getUserFollow(IdolApplication.getContext()) == null
                || UserFollowParamSharedPreference.getInstance().getUserFollow(IdolApplication.getContext()).isEmpty());
    }
}
