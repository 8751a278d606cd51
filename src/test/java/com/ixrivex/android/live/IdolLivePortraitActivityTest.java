package com.ixrivex.android.live;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.apis.bean.PayLiveLiker;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.UserMaster;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserMasterFollowListParamSharedPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.Collections;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J18: a paid star live opened as JumpUtil.jumpToIdolLiveAc opens it (portrait). The room asks the
 * stand-in for the user's permission; without a paid order the pay prompt shows, with one it
 * stays hidden and the room goes on to play.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class IdolLivePortraitActivityTest {

    /**
     * The live is paid (is_pay 1), portrait and has a stream file; the room is expected to go on
     * to play only once the seeded order is paid.
     */
    private static final String LIVE = "{\"_id\":\"l7\",\"title\":\"Fan meeting\",\"is_pay\":1,\"live_status\":1,\"price\":\"30\","
            + "\"circle_time\":10,\"orientation\":\"portrait\",\"author\":{\"_id\":\"20001\",\"nickname\":\"Host\"},\"live_stream\":\"http://files.backend.example/uploads/l7.flv\"}";

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The order starts with paid 0; the first test flips it in the store rather than going
        // through a payment.
        backend = StandInApp.start("{\"users\":[" + StandInApp.USER + "],\"lives\":[" + LIVE + "],"
                + "\"live_ranks\":[{\"messageid\":\"l7\",\"author\":\"20001\",\"userinfo\":{\"_id\":\"10002\",\"nickname\":\"Mina\"},\"magic_bean_num\":90}],"
                + "\"live_orders\":[{\"userid\":\"10001\",\"messageid\":\"l7\",\"paid\":0}]}");
        StandInApp.consent();
        StandInApp.signIn("10001", "fan01", "123456");
    }

    @After
    public void tearDown() throws Exception {
        StandInApp.stop(backend);
    }

    /**
     * Builds and sets up a fresh room for l7 on each call, so a store change made between two
     * calls is seen by the second room.
     */
    private IdolLivePortraitActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdolLivePortraitActivity.class).putExtra("payLiveId", "l7");
        return Robolectric.buildActivity(IdolLivePortraitActivity.class, intent).setup().get();
    }

    @Test
    public void notPaidShowsThePayPromptAPaidOrderPlays() throws Exception {
        IdolLivePortraitActivity activity = open();
        View asking = activity.findViewById(R.id.video_loading_text);
        // The loading text hides once the permission answer has come back; only then is the pay
        // prompt's visibility checked.
        assertTrue(Await.until(() -> asking.getVisibility() == View.GONE, 5000));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_pay).getVisibility());
        activity.finish();

        // The order's payment, as the pay provider's notice would mark it.
        backend.store.find("live_orders", "messageid", "l7").addProperty("paid", 1);
        View pay = open().findViewById(R.id.rl_pay);
        assertTrue(Await.until(() -> pay.getVisibility() == View.GONE, 5000));
    }

    @Test
    public void theRankShowsTheFansDiamonds() throws Exception {
        IdolLivePortraitActivity activity = open();
        // The rank fragment has to be attached before the full-rank tab is clicked, so the first
        // wait is on the fragment manager.
        assertTrue(Await.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fr_full_rank) != null, 5000));
        activity.findViewById(R.id.tv_rank_full).performClick();
        assertTrue(Await.until(() -> StandInApp.listShows(activity.findViewById(R.id.fr_full_rank), "Mina"), 5000));
    }

    @Test
    public void aLikerFollowedFromTheLikeRankIsKeptInTheCachedFollowList() throws Exception {
        // Mina is added to users, and the rank adapter is built below with her as its only liker
        // instead of waiting on the room's loaded rank.
        backend.store.add("users", JsonParser.parseString("{\"_id\":\"10002\",\"nickname\":\"Mina\"}").getAsJsonObject());
        UserInfo mina = new UserInfo();
        mina.set_id("10002");
        mina.setNickname("Mina");
        PayLiveLiker liker = new PayLiveLiker();
        liker.setUserinfo(mina);
        IdolLivePortraitActivity activity = open();
        IdolLivePortraitContributionListAdapter rank = new IdolLivePortraitContributionListAdapter(activity,
                new ArrayList<>(Collections.singletonList(liker)), R.layout.fragment_idol_live_contribution_list_item_portrait);
        // Row 0 is inflated against a new ListView parent so its follow button can be clicked
        // without the adapter being attached to any list.
        rank.getView(0, null, new ListView(activity)).findViewById(R.id.tv_follow).performClick();
        assertTrue(Await.until(() -> backend.store.find("user_follows", "target", "10002") != null, 5000));
        // The cached list must hold exactly one entry with Mina's id, so a follow stored only at
        // the backend fails the test.
        assertTrue(Await.until(() -> {
            ArrayList<UserMaster> follows = UserMasterFollowListParamSharedPreference.getInstance().getUserMasterFollowListArrayList(activity);
            return follows != null && follows.size() == 1 && follows.get(0) != null && "10002".equals(follows.get(0).get_id());
        }, 5000));
    }

    @Test
    public void theHostFollowedFromTheRoomIsKeptInTheCachedFollowList() throws Exception {
        backend.store.add("users", JsonParser.parseString("{\"_id\":\"20001\",\"nickname\":\"Host\"}").getAsJsonObject());
        IdolLivePortraitActivity activity = open();
        View follow = activity.findViewById(R.id.tv_user_follow);
        // The follow button is clicked only once it is visible, after the room has loaded its
        // author.
        assertTrue(Await.until(() -> follow.getVisibility() == View.VISIBLE, 5000));
        follow.performClick();
        assertTrue(Await.until(() -> backend.store.find("user_follows", "target", "20001") != null, 5000));
        assertTrue(Await.until(() -> {
            ArrayList<UserMaster> follows = UserMasterFollowListParamSharedPreference.getInstance().getUserMasterFollowListArrayList(activity);
            return follows != null && follows.size() == 1 && follows.get(0) != null && "20001".equals(follows.get(0).get_id());
        }, 5000));
    }

    @Test
    public void afterALogoutTheReloadedRoomShowsEachViewerOnce() throws Exception {
        // The live gets an ulist of two viewers; together with the signed-in user the horizontal
        // list should hold 3 children.
        backend.store.find("lives", "_id", "l7").add("ulist", JsonParser.parseString(
                "[{\"_id\":\"30001\",\"nickname\":\"Ara\"},{\"_id\":\"30002\",\"nickname\":\"Bo\"}]"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdolLivePortraitActivity.class).putExtra("payLiveId", "l7");
        ActivityController<IdolLivePortraitActivity> room = Robolectric.buildActivity(IdolLivePortraitActivity.class, intent).setup();
        ViewGroup viewers = (ViewGroup) ((ViewGroup) room.get().findViewById(R.id.horizontalListView)).getChildAt(0);
        // the two viewers and the user
        assertTrue(Await.until(() -> viewers.getChildCount() == 3, 5000));

        // the user logs out on another screen and comes back: the room loads again
        room.pause();
        // Resetting the user preferences while paused makes the logout. The changed title lets the
        // test tell that resume reloaded the live.
        UserParamSharedPreference.getInstance().reset(RuntimeEnvironment.getApplication());
        backend.store.find("lives", "_id", "l7").addProperty("title", "Fan meeting, part two");
        room.resume();
        TextView title = (TextView) room.get().findViewById(R.id.tv_live_title);
        assertTrue(Await.until(() -> "Fan meeting, part two".contentEquals(title.getText()), 5000));
        // The count must still be 3 after the reload, so reloaded viewers are not added to the
        // ones already shown.
        assertEquals(3, viewers.getChildCount());
    }
}
