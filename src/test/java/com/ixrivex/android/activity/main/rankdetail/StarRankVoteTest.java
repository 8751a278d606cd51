/*
 * Seeds user 7 with alltimes 10, votetimes 4 and coin 1, a sign-in for star 1001 dated today, one
 * rank type (3), week and month date ranges, three guard packs, and week and month scores for
 * stars 1001 and 1002. The first test opens the rank list for star 1001 and reads the screen
 * through text, which flattens the view tree into one pipe-joined string; the second opens the
 * star's detail, votes once, then buys the 80 pack through the pay dialog. Each step's effect is
 * checked in the backend store.
 */
package com.ixrivex.android.activity.main.rankdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.rankdetail.activity.StarRankDetailActivity;
import com.ixrivex.android.activity.main.ranklist.activity.StarRankListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import standin.backend.Backend;
import standin.backend.ops.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21: the rank list shows the stand-in's ranking; voting on a star's detail spends the user's votes. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StarRankVoteTest {

    /**
     * Both rank rows for Lumi reuse this JSON, so sid 1001 matches the starId extras and the store
     * lookups by starinfo.sid.
     */
    private static final String STAR = "{\"sid\":1001,\"name\":\"Lumi\"}";
    private Backend backend;

    @Before
    public void start() throws Exception {
        // The password is stored as Users.md5 of "pw", the same plain text signIn passes below;
        // the sign-in row is dated the day the test runs.
        backend = StandInApp.start("{\"users\":[{\"_id\":\"7\",\"username\":\"fan\",\"password\":\"" + Users.md5("pw")
                + "\",\"alltimes\":10,\"votetimes\":4,\"coin\":1}],"
                + "\"sign_ins\":[{\"userid\":\"7\",\"starid\":\"1001\",\"date\":\"" + LocalDate.now() + "\"}],"
                + "\"star_rank_config\":[{\"rankDesc\":[{\"rankName\":\"Total\",\"rank_type\":3}]}],"
                + "\"star_rank_dates\":[{\"week\":[{\"startDate\":\"d1\",\"endDate\":\"d7\",\"scrollText\":\"W1\"}],\"month\":[{\"startDate\":\"m1\",\"endDate\":\"m30\",\"scrollText\":\"M1\"}]}],"
                + "\"guard_star_options\":[{\"star\":80,\"coin\":4,\"type\":0},{\"star\":6,\"coin\":0,\"type\":0},{\"star\":520,\"coin\":26,\"type\":0}],"
                + "\"star_ranks\":[{\"rank_type\":3,\"type\":\"week\",\"score\":50,\"starinfo\":{\"sid\":1002,\"name\":\"Kai\"}},"
                + "{\"rank_type\":3,\"type\":\"month\",\"score\":300,\"starinfo\":{\"sid\":1002,\"name\":\"Kai\"}},"
                + "{\"rank_type\":3,\"type\":\"week\",\"score\":90,\"starinfo\":" + STAR + "},"
                + "{\"rank_type\":3,\"type\":\"month\",\"score\":100,\"starinfo\":" + STAR + "}]}");
        StandInApp.signIn("7", "fan", "pw");
    }

    @After
    public void stop() {
        StandInApp.stop(backend);
    }

    @Test
    public void rankListShowsTheLeaderOfWeekThenMonth() throws Exception {
        // Asks for star 1001 on rank type 3, the only type in the seeded config, with the week
        // ranking first.
        Intent intent = new Intent().putExtra("starId", 1001).putExtra("rankType", 3).putExtra("dateType", "week").putExtra("rankMonthIndex", -1);
        Activity list = Robolectric.buildActivity(StarRankListActivity.class, intent).setup().get();
        // The bar of the asked star (rank, name, score): the week's leader, 90.
        assertTrue(Await.until(() -> text(list.getWindow().getDecorView()).contains("|1||Lumi|90|")
                && list.findViewById(R.id.ll_week_month) != null, 5000));
        // The month tab asks for the month's ranking: there Lumi is second with 100.
        list.findViewById(R.id.ll_week_month).performClick();
        // Month scores are Kai 300 and Lumi 100, so Lumi falls from first (90 against Kai's 50 in
        // the week) to second.
        assertTrue(Await.until(() -> text(list.getWindow().getDecorView()).contains("|2||Lumi|100|"), 5000));
    }

    @Test
    public void voteSpendsOneVoteAndTooManyArePaidWithCoins() throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("starId", 1001);
        extras.putString("starName", "Lumi");
        extras.putString("dateType", "week");
        extras.putInt("fromScreen", 1);
        Activity detail = Robolectric.buildActivity(StarRankDetailActivity.class, new Intent().putExtras(extras)).setup().get();
        TextView left = detail.findViewById(R.id.tv_diamond_count);
        GuardVoteView vote = detail.findViewById(R.id.gv_view);
        // alltimes 10 and votetimes 4 differ by 6, the count awaited here; after the vote below
        // votetimes is 5 and the count 5.
        assertTrue(Await.until(() -> "6".equals(left.getText().toString()) && vote.getGuardStatus() == 2, 5000));

        ((ViewGroup) vote).getChildAt(0).performClick();
        // Tapping the vote view's first child spends one vote.
        assertTrue(Await.until(() -> "5".equals(left.getText().toString()), 5000));
        JsonObject user = backend.store.find("users", "_id", "7");
        assertEquals(5, user.get("votetimes").getAsInt());
        // The week row is the first 1001 entry in the seed, so its 90 becomes 91 after one vote.
        assertEquals(91, backend.store.find("star_ranks", "starinfo.sid", "1001").get("score").getAsInt());

        detail.findViewById(R.id.ll_star_80).performClick();
        // Only a showing dialog whose class is StarPayDialog passes; votetimes still at 5 proves
        // nothing was spent before paying.
        assertTrue(Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().getClass().getSimpleName().equals("StarPayDialog"), 5000));
        assertEquals(5, backend.store.find("users", "_id", "7").get("votetimes").getAsInt());
        // Paying the shortfall: the 5 votes left and a coin (20 votes a coin) give the pack of 6.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay).performClick();
        // The coin drops from 1 to 0, votetimes goes from 5 to 10 (all of alltimes), and the score
        // rises from 91 to 97, six more.
        assertTrue(Await.until(() -> backend.store.find("users", "_id", "7").get("coin").getAsInt() == 0, 5000));
        assertEquals(10, backend.store.find("users", "_id", "7").get("votetimes").getAsInt());
        assertEquals(97, backend.store.find("star_ranks", "starinfo.sid", "1001").get("score").getAsInt());
    }

    /**
     * Idles the main looper first so posted updates reach the views, then forces each RecyclerView
     * through a 720 by 2000 layout so its rows exist. A TextView gives its text, a group gives
     * each child's text followed by '|', and any other view gives "". A row of TextViews "1",
     * "Lumi" and "90" with a non-text view after the first yields "1||Lumi|90|", and the sibling
     * before it adds the leading '|'.
     */
    private static String text(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 720, 2000);
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i))).append('|');
            }
        }
        return out.toString();
    }
}
