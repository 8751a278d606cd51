package com.ixrivex.android.activity.main.register;

import android.app.Activity;

import com.ixrivex.android.Await;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.guide.FollowHelper;
import com.ixrivex.android.apis.bean.StarInfoListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.backend.Backend;
import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J3 tourist login: a signed-out follow is refused (10115), the app signs in as a tourist
 * (tourist_login through the REST client, which keeps the new session cookie) and the retried
 * add_user_follow (Retrofit, which sends that cookie) follows the star as the tourist.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TouristLoginTest {

    @Test
    public void signedOutFollowIsRetriedAsTheTourist() throws Exception {
        Backend backend = StandInApp.start("{\"stars\":[{\"sid\":\"7\",\"name\":\"Star\",\"platform\":\"idolstar\"}]}");
        try {
            StandInApp.consent();
            Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
            StarInfoListItem star = new StarInfoListItem();
            star.setSid(7);
            FollowHelper.getInstance(screen).startSetIdolFollow(star, screen, 0);
            assertTrue(Await.until(() -> !backend.store.collection("follows").isEmpty(), 8000));
            String tourist = Store.text(backend.store.collection("tourists").get(0), "_id");
            assertEquals(tourist, Store.text(backend.store.collection("follows").get(0), "userid"));
        } finally {
            StandInApp.stop(backend);
        }
    }
}
