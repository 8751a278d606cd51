package com.ixrivex.android.activity.main.idolcard;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivex.android.Await;
import com.ixrivex.android.activity.main.idolcard.activity.IdolCardActivity;
import com.ixrivex.android.activity.main.vip.G14Session;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.Collections;

import standin.backend.Backend;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J25: the card screen shows the cards the user holds on the stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class IdolCardTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Backend.startWithJson("{\"users\":[{\"_id\":\"7\",\"username\":\"fan\",\"password\":\"" + G14Session.md5("pw") + "\"}],"
                + "\"rank_cards\":[{\"_id\":\"c1\",\"sid\":\"1001\",\"title\":\"Week champion\",\"card_title\":\"Week champion\",\"name\":\"Lumi\"},"
                + "{\"_id\":\"c2\",\"sid\":\"1001\",\"title\":\"Month champion\",\"card_title\":\"Month champion\",\"name\":\"Lumi\"}],"
                + "\"user_cards\":[{\"userid\":\"7\",\"card_id\":\"c1\"}]}").useAsSystemProxy();
        G14Session.signIn("7", "fan", "pw");
        // cards show for the stars the user follows
        StarInfoListItem star = new StarInfoListItem();
        star.setSid(1001);
        star.setName("Lumi");
        UserFollow follow = new UserFollow();
        follow.setStarinfo(star);
        UserFollowParamSharedPreference.getInstance().setUserFollow(RuntimeEnvironment.getApplication(), new ArrayList<>(Collections.singletonList(follow)));
    }

    @After
    public void stop() {
        G14Session.stop(backend);
    }

    @Test
    public void cardsShowHeldAndNotHeld() throws Exception {
        Activity cards = Robolectric.buildActivity(IdolCardActivity.class).setup().get();
        // one card held; the first tab lists the star's card not held yet
        assertTrue(Await.until(() -> text(cards.getWindow().getDecorView()).contains("共获得1张真爱卡"), 5000));
        assertTrue(Await.until(() -> text(cards.getWindow().getDecorView()).contains("|Lumi|Month champion|"), 5000));
        assertFalse(text(cards.getWindow().getDecorView()).contains("Week champion"));
    }

    private static String text(View view) {
        if (view instanceof android.support.v7.widget.RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 720, 2000);
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
