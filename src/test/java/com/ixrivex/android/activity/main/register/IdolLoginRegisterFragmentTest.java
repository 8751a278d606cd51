/*
 * Seeds one user 501 with a phone number, a stored password hash and the nickname Ann, then,
 * before every test, opens MainRegisterLoginActivity with login_from 0, lets it settle, taps
 * tv_login_tips and iv_read_state, and types the phone number. The tests log in with the right and
 * a wrong password, register a new phone with the code the backend stored in sms_codes, and sign
 * in from UserPersonalFragment's iv_login_sina button. Each checks UserParamSharedPreference,
 * where the login state, user id and nickname are kept across screens.
 */
package com.ixrivex.android.activity.main.register;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.maintab.fragment.personal.UserPersonalFragment;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolOpenManuParamSharedPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;


import standin.backend.Backend;
import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J3: the login screen as the Me tab opens it; account + password login against the stand-in's
 * users (prelogin salt, MD5(salt + MD5(password))), a wrong password's error tip, and Weibo sign-in
 * from the Me tab (the ShareSDK stand-in's account, a user of the stand-in, the open config read).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class IdolLoginRegisterFragmentTest {

    private Backend backend;
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        backend = StandInApp.start("{\"users\":[{\"_id\":\"501\",\"phone\":\"13900000009\",\"nickname\":\"Ann\","
                + "\"password\":\"e14fcd72fc01736928c70c08a0328de5\",\"is_vip\":0}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainRegisterLoginActivity.class).putExtra("login_from", 0);
        screen = Robolectric.buildActivity(MainRegisterLoginActivity.class, intent).setup().get();
        // Lets posted startup work run for 200 ms before the taps below look up their views.
        Await.settle(200);
        screen.findViewById(R.id.tv_login_tips).performClick();
        screen.findViewById(R.id.iv_read_state).performClick();
        ((TextView) screen.findViewById(R.id.edt_phone_username)).setText("13900000009");
    }

    @After
    public void tearDown() {
        StandInApp.stop(backend);
    }

    @Test
    public void passwordLoginSignsTheUserIn() throws Exception {
        ((TextView) screen.findViewById(R.id.edt_pw)).setText("123456");
        screen.findViewById(R.id.tv_login).performClick();
        UserParamSharedPreference user = UserParamSharedPreference.getInstance();
        // A state of 1 means signed in; the id and nickname must then be the seeded user's.
        assertTrue(Await.until(() -> user.getUserLoginState(screen) == 1, 5000));
        assertEquals("501", user.getUserId(screen));
        assertEquals("Ann", user.getNickName(screen));
        // The screen finishes after a successful login; it is awaited because that may happen
        // after the state is saved.
        assertTrue(Await.until(screen::isFinishing, 3000));
    }

    @Test
    public void wrongPasswordShowsItsError() throws Exception {
        ((TextView) screen.findViewById(R.id.edt_pw)).setText("654321");
        screen.findViewById(R.id.tv_login).performClick();
        TextView tip = screen.findViewById(R.id.tv_error_tips);
        String wrong = screen.getString(R.string.login_error_incorrect_psw);
        // The tip is compared with the incorrect-password string resource, and the state must stay
        // NO_LOGIN.
        assertTrue(Await.until(() -> wrong.contentEquals(tip.getText()), 5000));
        assertEquals(UserParamSharedPreference.NO_LOGIN, UserParamSharedPreference.getInstance().getUserLoginState(screen));
    }

    @Test
    public void registerWithTheSmsCodeTheServiceSent() throws Exception {
        // Switches to registering, with a phone number the seed does not hold.
        screen.findViewById(R.id.tv_register).performClick();
        ((TextView) screen.findViewById(R.id.edt_phone_number)).setText("13700000003");
        screen.findViewById(R.id.tv_verify_code).performClick();
        assertTrue(Await.until(() -> backend.store.find("sms_codes", "phone", "13700000003") != null, 5000));
        // The code is read from the backend's sms_codes row, so the test never needs to know how
        // it was made.
        String code = backend.store.find("sms_codes", "phone", "13700000003").get("code").getAsString();
        ((TextView) screen.findViewById(R.id.edt_verify_code)).setText(code);
        screen.findViewById(R.id.tv_login).performClick();
        assertTrue(Await.until(() -> UserParamSharedPreference.getInstance().getUserLoginState(screen) == 1, 5000));
        // The new user's _id is whatever the backend assigned, so it is read from the store before
        // comparing.
        assertEquals(Store.text(backend.store.find("users", "phone", "13700000003"), "_id"),
                UserParamSharedPreference.getInstance().getUserId(screen));
    }

    @Test
    public void weiboSignInFromTheMeTabSignsAStandInUserIn() throws Exception {
        // Adds open_config with idol_card 1 to the running store after setUp has already seeded
        // the users.
        backend.store.load("{\"open_config\":[{\"idol_card\":1,\"open_video_ad\":1}]}");
        StandInApp.consent();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserPersonalFragment me = new UserPersonalFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        // Before any sign-in the Cards row is hidden.
        assertEquals(View.GONE, me.getView().findViewById(R.id.rl_idol_card).getVisibility());
        me.getView().findViewById(R.id.iv_login_sina).performClick();
        UserParamSharedPreference user = UserParamSharedPreference.getInstance();
        assertTrue(Await.until(() -> user.getUserLoginState(host) == 1, 5000));
        // The open_accounts row with action login_sina records which user the sign-in linked; that
        // userid must be the one now saved.
        JsonObject link = backend.store.find("open_accounts", "action", "login_sina");
        assertEquals(Store.text(link, "userid"), user.getUserId(host));
        // the sign-in chain reads the open config: the Me tab, made again, shows the Cards row
        assertTrue(Await.until(() -> IdolOpenManuParamSharedPreference.getInstance().getIdolCardParam(host) == 1, 8000));
        UserPersonalFragment again = new UserPersonalFragment();
        // A new fragment replaces the first, and with the config now stored as 1 its Cards row
        // shows.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, again).commitNow();
        assertEquals(View.VISIBLE, again.getView().findViewById(R.id.rl_idol_card).getVisibility());
    }
}
