/*
 * Checks the card screens against a Backend with two rank cards of star 1001: c1, held by users 7
 * and 8, and c2, held by nobody. After sign-in, the followed-star list is set to that star. One
 * test reads the not-held tab, switches to the held tab, and opens c1's detail to check its text,
 * its holder count and its held marker. The other test recreates the screen as on a rotation and
 * checks that both tabs fill again. Screen text is read through StandInApp.text, and the tests
 * match or strip the | separators in its output.
 */
package com.ixrivex.android.activity.main.idolcard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.card.CardDetailActivity;
import com.ixrivex.android.activity.main.idolcard.activity.IdolCardActivity;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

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
import standin.backend.ops.Users;

import static com.ixrivex.android.StandInApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J25: the card screen shows the cards the user holds on the stand-in; a held card's detail its picture and words. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class IdolCardTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        // Two user_cards rows point at c1, one for user 7 and one for user 8. This gives the held
        // count of 1 on the list and the 2 holders on the detail page; c2 has no rows, so it stays
        // not held.
        backend = StandInApp.start("{\"users\":[{\"_id\":\"7\",\"username\":\"fan\",\"password\":\"" + Users.md5("pw") + "\"}],"
                + "\"rank_cards\":[{\"_id\":\"c1\",\"sid\":\"1001\",\"title\":\"Week champion\",\"card_title\":\"Week champion\",\"name\":\"Lumi\","
                + "\"card_img\":\"http://img.backend.example/c1_big.png\",\"msg\":\"Guarded Lumi all week\"},"
                + "{\"_id\":\"c2\",\"sid\":\"1001\",\"title\":\"Month champion\",\"card_title\":\"Month champion\",\"name\":\"Lumi\"}],"
                + "\"user_cards\":[{\"userid\":\"7\",\"card_id\":\"c1\"},{\"userid\":\"8\",\"card_id\":\"c1\"}]}");
        StandInApp.signIn("7", "fan", "pw");
        // cards show for the stars the user follows
        StarInfoListItem star = new StarInfoListItem();
        // Sid 1001 matches the sid of both rank cards, so both belong to the followed star.
        star.setSid(1001);
        star.setName("Lumi");
        UserFollow follow = new UserFollow();
        follow.setStarinfo(star);
        UserFollowParamSharedPreference.getInstance().setUserFollow(RuntimeEnvironment.getApplication(), new ArrayList<>(Collections.singletonList(follow)));
    }

    @After
    public void stop() {
        StandInApp.stop(backend);
    }

    @Test
    public void cardsShowHeldAndNotHeld() throws Exception {
        Activity cards = Robolectric.buildActivity(IdolCardActivity.class).setup().get();
        // one card held; the first tab lists the star's card not held yet
        assertTrue(Await.until(() -> text(cards.getWindow().getDecorView()).contains("共获得1张真爱卡"), 5000));
        assertTrue(Await.until(() -> text(cards.getWindow().getDecorView()).contains("|Lumi|Month champion|"), 5000));
        // c1 is held, so it must not show in the not-held tab.
        assertFalse(text(cards.getWindow().getDecorView()).contains("Week champion"));

        // the held tab, then the held card
        View tab = StandInApp.first(cards.getWindow().getDecorView(), ClipPagerTitleView.class);
        ((ViewGroup) tab.getParent()).getChildAt(1).performClick();
        // The second child of the tab title's parent is the held tab. The held card's title
        // appears there once that tab's list loads.
        assertTrue(Await.until(() -> StandInApp.find(cards.getWindow().getDecorView(), 0, "Week champion") != null, 5000));
        View title = StandInApp.find(cards.getWindow().getDecorView(), 0, "Week champion");
        ((View) title.getParent()).findViewById(R.id.rl_card).performClick();
        // Clicking the card's rl_card starts CardDetailActivity. The recorded intent is then built
        // into a live activity so its views can be read.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CardDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(CardDetailActivity.class, detail).setup().get();
        assertEquals("Guarded Lumi all week", text(shown.findViewById(R.id.tv_desc)).replace("|", ""));
        // The holder count is 2 from both user_cards rows, though only one belongs to user 7.
        // ll_get_ed is visible because user 7 holds c1.
        assertEquals("已有2 人获得", text(shown.findViewById(R.id.tv_pp_num)).replace("|", ""));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.ll_get_ed).getVisibility());
    }

    @Test
    public void recreatedScreenListsTheCards() throws Exception {
        ActivityController<IdolCardActivity> screen = Robolectric.buildActivity(IdolCardActivity.class).setup();
        assertTrue(Await.until(() -> text(screen.get().getWindow().getDecorView()).contains("|Lumi|Month champion|"), 5000));
        // as on a rotation: the system makes the screen anew and restores its list fragments
        screen.recreate();
        // The decor view is taken after recreate, since the old window belongs to the destroyed
        // activity.
        View root = screen.get().getWindow().getDecorView();
        assertTrue(Await.until(() -> text(root).contains("|Lumi|Month champion|"), 5000));
        View tab = StandInApp.first(root, ClipPagerTitleView.class);
        ((ViewGroup) tab.getParent()).getChildAt(1).performClick();
        // The held tab must also fill in the recreated screen, not only the first tab.
        assertTrue(Await.until(() -> StandInApp.find(root, 0, "Week champion") != null, 5000));
    }
}
