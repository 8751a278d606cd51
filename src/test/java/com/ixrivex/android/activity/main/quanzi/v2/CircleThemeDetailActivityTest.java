/*
 * Seeds a backend with one circle qz1, a quanzi_admins row tying user 10001 to it, and one post m1
 * by user 10002 with istop and isessence both 0, then signs 10001 in. The test opens the circle
 * list, taps the post to reach its detail screen, and drives that screen's more menu through
 * choose, which keeps reopening the menu until the popup holds an entry with the wanted text;
 * entry lays the popup's list out so its rows exist before searching. Each action is checked in
 * the backend store rather than on screen.
 */
package com.ixrivex.android.activity.main.quanzi.v2;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.quanzi.MainQuanziHuati;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11: a post (CircleThemeDetailActivity, opened by tapping it in its circle) for a user the stand-in makes admin of the circle: the more menu pins the post and marks it essence there. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CircleThemeDetailActivityTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        // The admin row uses userid 10001, the same id signIn passes below, so the signed-in user
        // is the circle's admin and the post's author (10002) is someone else.
        backend = StandInApp.start("{\"users\":[" + StandInApp.USER + "],"
                + "\"quanzi\":[{\"_id\":\"qz1\",\"title\":\"Lumi Fans\"}],"
                + "\"quanzi_admins\":[{\"_id\":\"a1\",\"userid\":\"10001\",\"qzid\":\"qz1\"}],"
                + "\"quanzi_messages\":[{\"_id\":\"m1\",\"qzid\":\"qz1\",\"title\":\"Pin me\",\"text\":\"post\",\"public_time\":\"100\",\"istop\":0,\"isessence\":0,"
                + "\"userid\":\"10002\",\"userinfo\":{\"_id\":\"10002\",\"nickname\":\"Ann\"},\"quanzi\":{\"_id\":\"qz1\",\"title\":\"Lumi Fans\"}}]}");
        StandInApp.consent();
        StandInApp.signIn("10001", "fan01", "123456");
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void adminPinsAndMarksEssence() throws Exception {
        Intent open = new Intent(IdolApplication.getContext(), MainQuanziHuati.class);
        open.putExtra("qzid", "qz1");
        open.putExtra("from", 18001);
        MainQuanziHuati circle = Robolectric.buildActivity(MainQuanziHuati.class, open).setup().get();
        ListView posts = ((PullToRefreshListView) circle.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // Position 1 is the row tapped next; waiting for a count above two makes sure the adapter
        // is filled before getView is asked for that row, for up to 8000 ms.
        assertTrue(Await.until(() -> posts.getAdapter() != null && posts.getAdapter().getCount() > 2, 8000));
        // getView with a null convertView builds a fresh row, and clicking its ll_rootview starts
        // the next screen; the intent is then read from the application's shadow and must name
        // CircleThemeDetailActivity.
        posts.getAdapter().getView(1, null, posts).findViewById(R.id.ll_rootview).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CircleThemeDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Building the detail screen from that same intent hands it whatever extras the circle
        // list put in.
        CircleThemeDetailActivity activity = Robolectric.buildActivity(CircleThemeDetailActivity.class, intent).setup().get();

        choose(activity, activity.getString(R.string.set_top));
        // getAsString reads both a JSON number and a string, so comparing with "1" holds whichever
        // form the backend writes; waiting here before asking for essence keeps the two menu
        // actions from overlapping.
        assertTrue(Await.until(() -> "1".equals(backend.store.find("quanzi_messages", "_id", "m1").get("istop").getAsString()), 5000));
        choose(activity, activity.getString(R.string.add_essence));
        assertTrue(Await.until(() -> "1".equals(backend.store.find("quanzi_messages", "_id", "m1").get("isessence").getAsString()), 5000));
        // Neither action moves the post: it still belongs to qz1.
        assertEquals("qz1", backend.store.find("quanzi_messages", "_id", "m1").get("qzid").getAsString());
    }

    /** Opens the more menu and taps the entry with this text. */
    private static void choose(CircleThemeDetailActivity activity, String text) throws Exception {
        // The click is repeated on every poll, since the menu may lack the entry at first; each
        // try reopens it and inspects the newest popup, giving up after 8000 ms.
        assertTrue(Await.until(() -> {
            activity.findViewById(R.id.iv_more).performClick();
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return menu != null && entry(menu, text) != null;
        }, 8000));
        // The popup is fetched again because the one seen inside the lambda is not visible out
        // here.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        entry(menu, text).performClick();
        // Closing this menu leaves the next choose call to open and search a new one.
        menu.dismiss();
    }

    /**
     * Returns the tv_title view whose text equals text, not the whole row, or null when no
     * laid-out row matches, which makes choose poll again.
     */
    private static View entry(PopupWindow menu, String text) {
        RecyclerView list = menu.getContentView().findViewById(R.id.rv_recycler);
        // A RecyclerView only creates child rows when it is laid out, so an exact 720 by 1200 pass
        // is forced to make getChildCount cover the entries.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            // contentEquals compares against the CharSequence directly, so a styled title still
            // matches plain text.
            if (title != null && text.contentEquals(title.getText())) {
                return title;
            }
        }
        return null;
    }
}
