package com.ixrivex.android.framework;

import com.ixrivex.android.apis.GetUserInfoRequest;
import com.ixrivex.android.apis.GetUserInfoResponse;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.loginregister.GetVerificationRequest;
import com.ixrivex.android.apis.loginregister.GetVerificationResponse;
import com.ixrivex.android.activity.maintab.fragment.homepage.api.HomepagesocialListParamSharedPreference;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.apis.loginregister.UserLoginResponse;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.HttpData;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.apis.bean.LoginImg;
import com.ixrivex.android.util.MD5Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app's three HTTP layers reach the backend stand-in through the system proxy (https through its
 * own certificate authority) and read its answers; SnappyDB's replacement keeps the app's caches.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendStandInTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        // The stored password is computed with the app's own MD5Utils, so the digest login()
        // builds from "secret" matches it.
        backend = Backend.startWithJson("{\"users\":[{\"_id\":\"7\",\"nickname\":\"Mia\",\"phone\":\"13900000007\","
                + "\"password\":\"" + MD5Utils.getMD5("secret".getBytes()) + "\"}],"
                + "\"login_images\":[{\"img\":\"http://img.example/bg.png\"}]}").useAsSystemProxy();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void restAndHttpsRetrofitAnswersComeBackAsResponses() throws Exception {
        RestHttpUtil rest = RestHttpUtil.getInstance(RuntimeEnvironment.getApplication());
        // Only "7" is set among the builder's arguments; the answer comes from the seeded user
        // with _id 7, whose nickname is Mia.
        GetUserInfoResponse user = rest.request(new GetUserInfoRequest.Builder(null, null, null, "7", null, 0).create());
        assertEquals("Mia", user.getNickname());

        // toBlocking().first() waits on the test thread for the observable's first emission.
        HttpData<List<LoginImg>> images = RetrofitUtil.getRetrofit().create(ApiService.class).getLoginImg().toBlocking().first();
        assertEquals("http://img.example/bg.png", images.getList().get(0).getImg());
    }

    @Test
    public void loginChecksTheSaltedPassword() throws Exception {
        // The salt for this login comes from the verification request sent first.
        GetVerificationResponse pre = RestHttpUtil.getInstance(RuntimeEnvironment.getApplication())
                .request(new GetVerificationRequest.Builder("S007", null, null).create());
        ApiService api = RetrofitUtil.getRetrofit().create(ApiService.class);
        String url = "https://user.fanapp.example/login.php?action=login_v3";

        UserLoginResponse wrong = api.userLogin4Name(url, login(pre.getSalt(), "guess")).toBlocking().first();
        // A wrong password is refused with error code 10114 in the body rather than an exception.
        assertEquals(10114, wrong.getError_code());
        UserLoginResponse right = api.userLogin4Name(url, login(pre.getSalt(), "secret")).toBlocking().first();
        assertEquals("7", right.get_id());
    }

    /**
     * Builds the login form: username is the seeded phone, password is MD5(salt + MD5(password));
     * for "secret" the inner digest equals the seeded password field, so only the salt varies
     * between attempts.
     */
    private static Map<String, Object> login(String salt, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("username", "13900000007");
        params.put("password", MD5Utils.getMD5((salt + MD5Utils.getMD5(password.getBytes())).getBytes()));
        return params;
    }

    @Test
    public void snappyCacheKeepsItemsAcrossCloseAndOpen() {
        MainFoundsocialDetailItem item = new MainFoundsocialDetailItem();
        item.set_id("p1");
        ArrayList<MainFoundsocialDetailItem> items = new ArrayList<>();
        items.add(item);
        HomepagesocialListParamSharedPreference cache = HomepagesocialListParamSharedPreference.getInstance();
        // The list is stored under key 3; the read below must find it there.
        cache.setHomePageFeedListItemArrayList(RuntimeEnvironment.getApplication(), 3, items);
        // Closing the store before reading forces the read to reopen it, proving the item was
        // written, not only held in memory.
        IdolApplication.getInstance().closeDb();
        assertEquals("p1", cache.getHomePageFeedListItemArrayList(RuntimeEnvironment.getApplication(), 3).get(0).get_id());
        // Key 4 was never written, so the cache answers null rather than an empty list.
        assertTrue(cache.getHomePageFeedListItemArrayList(RuntimeEnvironment.getApplication(), 4) == null);
    }
}
