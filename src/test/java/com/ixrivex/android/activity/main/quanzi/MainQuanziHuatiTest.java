/*
 * Seeds two users, one circle qz1 with an admin and a rule, and three posts, two of which belong
 * to qz1, then signs in as user 10001. Each test opens MainQuanziHuati for qz1 and polls its list.
 * One test follows the circle, one goes through the about screen to the admin application form,
 * and one opens a post's detail screen and deletes it. Results are checked in backend.store, whose
 * collections are read by field and value.
 */
package com.ixrivex.android.activity.main.quanzi;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.quanzi.v2.CircleThemeDetailActivity;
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

import static com.ixrivex.android.StandInApp.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11: a circle (MainQuanziHuati, opened as JumpUtil.jumpToMainQuanziHuati does) lists its posts from the stand-in; following it reaches the stand-in;
 * its header opens "About the circle" with the stand-in's admins and rules, where an admin application is sent. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainQuanziHuatiTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        // Post m2 (public_time 200) is newer than m1 (100), so it comes first after the header. m3
        // belongs to qz2 and must not be listed. User 15002 is Mika, the circle's admin in
        // quanzi_admins.
        backend = StandInApp.start("{\"users\":[" + StandInApp.USER + ",{\"_id\":\"15002\",\"nickname\":\"Mika\",\"image\":{\"thumbnail_pic\":\"http://img.backend.example/u.png\"}}],"
                + "\"quanzi\":[{\"_id\":\"qz1\",\"title\":\"Lumi Fans\",\"message_num\":2,\"rule\":\"Be kind\"}],"
                + "\"quanzi_admins\":[{\"_id\":\"a1\",\"userid\":\"15002\",\"qzid\":\"qz1\"}],"
                + "\"quanzi_messages\":["
                + "{\"_id\":\"m1\",\"qzid\":\"qz1\",\"title\":\"Hello Lumi\",\"text\":\"first\",\"public_time\":\"100\",\"userid\":\"10001\",\"userinfo\":{\"_id\":\"10001\",\"nickname\":\"StarFan\"}},"
                + "{\"_id\":\"m2\",\"qzid\":\"qz1\",\"title\":\"New single\",\"text\":\"second\",\"public_time\":\"200\",\"userid\":\"10001\",\"userinfo\":{\"_id\":\"10001\",\"nickname\":\"StarFan\"}},"
                + "{\"_id\":\"m3\",\"qzid\":\"qz2\",\"title\":\"Elsewhere\",\"public_time\":\"300\"}]}");
        StandInApp.consent();
        // The signed-in user 10001 wrote m1 and m2, which the delete test relies on. The follow
        // record must also carry this id.
        StandInApp.signIn("10001", "fan01", "123456");
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void listsTheCirclesPostsAndFollowsIt() throws Exception {
        Intent intent = new Intent(IdolApplication.getContext(), MainQuanziHuati.class);
        intent.putExtra("qzid", "qz1");
        intent.putExtra("from", 18001);
        MainQuanziHuati activity = Robolectric.buildActivity(MainQuanziHuati.class, intent).setup().get();
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        assertTrue(Await.until(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2, 8000));
        // Adapter position 0 is the circle header; posts start at position 1.
        View header = list.getAdapter().getView(0, null, list);
        assertEquals("Lumi Fans", ((TextView) header.findViewById(R.id.tv_quanzi_name)).getText().toString());
        // newest first, and only this circle's posts
        View first = list.getAdapter().getView(1, null, list);
        assertEquals("New single", ((TextView) first.findViewById(R.id.tv_quanzi_huati_title)).getText().toString());
        View second = list.getAdapter().getView(2, null, list);
        assertEquals("Hello Lumi", ((TextView) second.findViewById(R.id.tv_quanzi_huati_title)).getText().toString());

        // The header is taken from the list's laid-out children rather than from a fresh getView,
        // so the click reaches the view the list actually shows.
        TextView follow = list.getChildAt(0).findViewById(R.id.tv_quanzi_follow);
        follow.performClick();
        // The follow reaches the Backend asynchronously, so the test polls the store for a
        // quanzi_follows record with qzid qz1.
        assertTrue(Await.until(() -> backend.store.find("quanzi_follows", "qzid", "qz1") != null, 5000));
        assertEquals("10001", backend.store.find("quanzi_follows", "qzid", "qz1").get("userid").getAsString());
    }

    @Test
    public void aboutTheCircleShowsItsRulesAndTakesAnAdminApplication() throws Exception {
        Intent intent = new Intent(IdolApplication.getContext(), MainQuanziHuati.class);
        intent.putExtra("qzid", "qz1");
        intent.putExtra("from", 18001);
        MainQuanziHuati activity = Robolectric.buildActivity(MainQuanziHuati.class, intent).setup().get();
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // Waits until the header row is laid out and holds the ll_rootview whose click opens the
        // about screen.
        assertTrue(Await.until(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.ll_rootview) != null, 8000));
        list.getChildAt(0).findViewById(R.id.ll_rootview).performClick();
        Intent about = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainQuanziDetailAcitivty.class.getName(), about.getComponent().getClassName());
        View page = Robolectric.buildActivity(MainQuanziDetailAcitivty.class, about).setup().get().getWindow().getDecorView();
        // Both the circle's rule and its admin's nickname must show, which means the about screen
        // has loaded the admin list.
        assertTrue(Await.until(() -> shows(page, "Be kind") && shows(page, "Mika"), 5000));

        // the open admin slot after the admins: the stand-in says this user may apply, and the form sends it
        ((View) StandInApp.find(page, 0, "申请圈主").getParent()).findViewById(R.id.imgv_admin_head).performClick();
        Intent[] form = new Intent[1];
        // The assignment inside the lambda keeps the first started intent. Polling is needed
        // because the form opens only once the Backend answers.
        assertTrue(Await.until(() -> (form[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000));
        MainQuanziApplyAdminAcitivty apply = Robolectric.buildActivity(MainQuanziApplyAdminAcitivty.class, form[0]).setup().get();
        ((EditText) apply.findViewById(R.id.et_qq)).setText("123456789");
        // The application is stored under the qq number typed in and must carry the circle id qz1.
        apply.findViewById(R.id.tv_apply).performClick();
        assertTrue(Await.until(() -> backend.store.find("quanzi_admin_applies", "qq", "123456789") != null, 5000));
        assertEquals("qz1", backend.store.find("quanzi_admin_applies", "qq", "123456789").get("qzid").getAsString());
    }

    @Test
    public void aTopicDeletedOnItsDetailScreenLeavesTheList() throws Exception {
        Intent intent = new Intent(IdolApplication.getContext(), MainQuanziHuati.class);
        intent.putExtra("qzid", "qz1");
        intent.putExtra("from", 18001);
        MainQuanziHuati activity = Robolectric.buildActivity(MainQuanziHuati.class, intent).setup().get();
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        assertTrue(Await.until(() -> StandInApp.listShows(list, "New single"), 8000));
        // the user's own post opens its detail screen, which offers its delete
        list.getAdapter().getView(1, null, list).findViewById(R.id.ll_rootview).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Position 1 is m2, and tapping it opens CircleThemeDetailActivity.
        assertEquals(CircleThemeDetailActivity.class.getName(), open.getComponent().getClassName());
        CircleThemeDetailActivity post = Robolectric.buildActivity(CircleThemeDetailActivity.class, open).setup().get();
        // The report button shows the delete string only once the screen treats the post as the
        // user's own. The test waits for that text before clicking.
        assertTrue(Await.until(() -> post.findViewById(R.id.tv_theme_report) != null
                && post.getString(R.string.delete).contentEquals(((TextView) post.findViewById(R.id.tv_theme_report)).getText()), 8000));
        post.findViewById(R.id.tv_theme_report).performClick();
        // The store must lose m2 before the list is checked again.
        assertTrue(Await.until(() -> backend.store.find("quanzi_messages", "_id", "m2") == null, 5000));

        // back in the circle: the deleted post is gone, the other one stays
        assertTrue(Await.until(() -> !StandInApp.listShows(list, "New single"), 5000));
        // By the time the deleted post is gone, the list has reloaded, so m1 can be checked
        // without waiting.
        assertTrue(StandInApp.listShows(list, "Hello Lumi"));
    }
}
