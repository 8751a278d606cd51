package com.ixrivex.android.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.MainActivity;
import com.ixrivex.android.chat.bean.announce.Announcement;
import com.ixrivex.android.chat.kit.ChatInfo;
import com.ixrivex.android.chat.kit.GroupMemberKit;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.tencent.imsdk.TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.backend.Backend;

import static com.ixrivex.android.StandInApp.find;
import static com.ixrivex.android.StandInApp.first;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20: the chat tab (also from the start's tabs) lists the signed-in user's groups from the stand-in, each with its last message and unread count from the IM cloud's stand-in; a message sent in a group is kept there, and another member's new one shows in the open chat and as the list's last line; an announcement row opens its detail, where the group's admin deletes it; the user's role in the group, from the IM cloud's stand-in, decides who may publish announcements. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatGroupFragmentTest {

    private Backend backend;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        backend = StandInApp.start("{\"users\":[{\"_id\":\"10001\",\"username\":\"fan01\",\"nickname\":\"StarFan\","
                + "\"password\":\"e10adc3949ba59abbe56e057f20f883e\"},{\"_id\":\"10002\",\"nickname\":\"Mika\",\"image\":{\"middle_pic\":\"http://img.backend.example/u10002.png\"}}],"
                + "\"chat_groups\":[{\"_id\":\"g1\",\"tx_gid\":\"@TGS#1\",\"gid\":\"7\",\"starid\":\"12\",\"name\":\"Lumi Fans\",\"star_name\":\"Lumi\",\"is_delete\":\"0\",\"is_quit\":\"0\"},"
                + "{\"_id\":\"g2\",\"tx_gid\":\"@TGS#2\",\"gid\":\"8\",\"name\":\"Other Group\"}],"
                + "\"chat_members\":[{\"userid\":\"10001\",\"tx_gid\":\"@TGS#1\",\"admin\":\"1\",\"is_admin_idol\":true},{\"userid\":\"10002\",\"tx_gid\":\"@TGS#1\"}],"
                + "\"im_messages\":[" + message(1, "10002", "See you Friday") + "],"
                + "\"chat_notices\":[{\"_id\":\"n1\",\"tx_gid\":\"@TGS#1\",\"text\":\"Gathering on Friday\",\"img\":\"\",\"last_time\":\"1765000000\"}]}");
        StandInApp.consent();
        StandInApp.signIn("10001", "fan01", "123456");
        TIMManager.getInstance().logout(null); // as in a new process: no IM session yet
    }

    /** A text message of member sender to the group, as the IM cloud's stand-in keeps it. */
    private static String message(long seq, String sender, String text) {
        return "{\"_id\":\"" + seq + "\",\"seq\":" + seq + ",\"type\":\"Group\",\"peer\":\"@TGS#1\",\"sender\":\"" + sender
                + "\",\"time\":1765000000,\"elems\":[{\"type\":\"Text\",\"text\":\"" + text + "\"}]}";
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void aMessageSentInAGroupIsKeptAndAnotherMembersNewOneShows() throws Exception {
        GroupMemberKit.getInstance().initTUIMsg(context, null); // as the app's login ends: the tab shows for a group's member
        assertTrue(Await.until(() -> UserParamSharedPreference.getInstance().isOwnGroup(context), 5000));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatGroupFragment fragment = new ChatGroupFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.chat_group_list);
        assertTrue(Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1
                && list.getChildCount() == 1 && find(list, 0, "See you Friday") != null, 8000));
        View row = list.getChildAt(0);
        assertNotNull(find(row, 0, "Lumi Fans"));
        assertNotNull(find(row, 0, "1")); // unread

        row.performClick();
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        ChatActivity page = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        View root = page.getWindow().getDecorView();
        assertTrue(Await.until(() -> find(root, 0, "See you Friday") != null, 5000));
        first(root, EditText.class).setText("hello");
        find(root, 0, "发送").performClick();
        assertTrue(Await.until(() -> backend.store.collection("im_messages").size() == 2, 5000));
        JsonObject sent = backend.store.collection("im_messages").get(0);
        assertEquals("10001", sent.get("sender").getAsString());
        assertEquals("hello", sent.getAsJsonArray("elems").get(0).getAsJsonObject().get("text").getAsString());
        assertNull(ShadowToast.getTextOfLatestToast()); // no "发送失败"

        // another member's client sends to the group: the open chat and the group list hear it
        synchronized (backend.store) {
            backend.store.add("im_messages", JsonParser.parseString(message(Long.parseLong(backend.store.newId()), "10002", "Welcome back")).getAsJsonObject());
            backend.store.notifyAll();
        }
        assertTrue(Await.until(() -> find(root, 0, "Welcome back") != null && find(list, 0, "Welcome back") != null, 8000));
    }

    @Test
    public void anAnnouncementRowOpensItsDetailAndTheAdminDeletesIt() throws Exception {
        GroupMemberKit.getInstance().initTUIMsg(context, null); // as the app's login ends: the IM signature a deletion sends
        assertTrue(Await.until(() -> UserParamSharedPreference.getInstance().getUserSig(context) != null, 5000));
        ChatInfo group = new ChatInfo();
        group.setId("@TGS#1");
        Intent intent = new Intent(context, GroupAnnouncementActivity.class).putExtra("chatInfo", group);
        GroupAnnouncementActivity list = Robolectric.buildActivity(GroupAnnouncementActivity.class, intent).setup().get();
        ListView rows = (ListView) list.findViewById(android.R.id.list);
        assertTrue(Await.until(() -> rows.getChildCount() == 1 && find(rows, 0, "Gathering on Friday") != null, 8000));
        rows.performItemClick(rows.getChildAt(0), 0, 0); // the row a person taps: the refresh list counts its loading header
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals("n1", ((Announcement) detail.getParcelableExtra("announcement")).get_id());

        AnnouncementDetailActivity page = Robolectric.buildActivity(AnnouncementDetailActivity.class, detail).setup().get();
        View delete = page.findViewById(R.id.announcement_detail_delete);
        assertTrue(Await.until(() -> delete.isShown(), 5000)); // the stand-in answers the user is the group's admin idol
        delete.performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 0, "确认").performClick();
        assertTrue(Await.until(() -> backend.store.collection("chat_notices").isEmpty() && page.isFinishing(), 5000));
    }

    @Test
    public void aGroupAdminMayPublishAnnouncementsAndAPlainMemberMayNot() throws Exception {
        JsonObject membership = backend.store.collection("chat_members").get(0);
        membership.addProperty("is_admin_idol", false); // a group admin, not the star's admin idol
        GroupMemberKit.getInstance().initTUIMsg(context, null); // as the app's login ends: the IM session the role is asked in
        assertTrue(Await.until(() -> UserParamSharedPreference.getInstance().getUserSig(context) != null, 5000));
        GroupMemberKit.getInstance().setChatLogin(context, null);
        assertTrue(Await.until(() -> "10001".equals(TIMManager.getInstance().getLoginUser()), 5000));
        ChatInfo group = new ChatInfo();
        group.setId("@TGS#1");
        Intent intent = new Intent(context, GroupAnnouncementActivity.class).putExtra("chatInfo", group);
        GroupAnnouncementActivity page = Robolectric.buildActivity(GroupAnnouncementActivity.class, intent).setup().get();
        View publish = page.findViewById(R.id.group_announcement_top_create);
        assertTrue(Await.until(publish::isShown, 5000));

        membership.addProperty("admin", "0"); // now a plain member: a pull-down asks the role again
        ((PullToRefreshListView) page.findViewById(R.id.group_announcement_pull_refresh_list)).setRefreshing();
        assertTrue(Await.until(() -> !publish.isShown(), 5000));
    }

    @Test
    public void aGatheringPageWhoseFirstLoadFailedFillsItsMemberSlotsOnTheButtonsReload() throws Exception {
        backend.stop(); // the server can't be reached: the page's first load fails
        ChatInfo group = new ChatInfo();
        group.setGid("7");
        group.setStarid("12");
        Intent intent = new Intent(context, ClusterKnotActivity.class).putExtra("chatInfo", group);
        ClusterKnotActivity page = Robolectric.buildActivity(ClusterKnotActivity.class, intent).setup().get();
        Await.settle(1000);

        // the server is back, with the group's gathering: the start button loads the page again
        backend = StandInApp.start("{\"users\":[" + StandInApp.USER + "],"
                + "\"group_gathers\":[{\"_id\":\"ga1\",\"gid\":\"7\",\"starid\":\"12\",\"freeze\":\"0\",\"join_left\":3600,\"next_left\":0,"
                + "\"star\":{\"sid\":12,\"name\":\"Lumi\",\"logo_img\":{\"middle_pic\":\"http://img.backend.example/star12.png\"}},"
                + "\"userInfo\":[{\"_id\":\"10002\",\"nickname\":\"Mika\",\"gather_times\":\"1\",\"image\":{\"middle_pic\":\"http://img.backend.example/u10002.png\"},"
                + "\"angle\":{\"special\":0,\"acc_count\":0,\"not_renew_type\":0}}]}]}");
        StandInApp.signIn("10001", "fan01", "123456");
        page.findViewById(R.id.cluster_knot_involved).performClick();
        View initiator = page.findViewById(R.id.cluster_knot_member_view01);
        assertTrue(Await.until(() -> find(initiator, 0, "Mika") != null, 5000)); // the initiator's slot, not only the grid below
    }

    @Test
    public void aTapOnTheCooldownHintOfAGatheringPageWithNoLiveGatherSaysItCantStartHere() throws Exception {
        backend.store.add("group_gathers", JsonParser.parseString("{\"_id\":\"ga1\",\"gid\":\"7\",\"starid\":\"12\",\"freeze\":\"0\",\"join_left\":0,\"next_left\":3600,"
                + "\"star\":{\"sid\":12,\"name\":\"Lumi\",\"logo_img\":{\"middle_pic\":\"http://img.backend.example/star12.png\"}},"
                + "\"userInfo\":[{\"_id\":\"10002\",\"nickname\":\"Mika\",\"gather_times\":\"1\",\"image\":{\"middle_pic\":\"http://img.backend.example/u10002.png\"},"
                + "\"angle\":{\"special\":0,\"acc_count\":0,\"not_renew_type\":0}}]}").getAsJsonObject());
        // no gather of the star is live for the user: the server's gather is empty
        backend.store.add("group_gathers_now", JsonParser.parseString("{\"_id\":\"now1\",\"starid\":\"12\",\"gather\":{}}").getAsJsonObject());
        ChatInfo group = new ChatInfo();
        group.setGid("7");
        group.setStarid("12");
        Intent intent = new Intent(context, ClusterKnotActivity.class).putExtra("chatInfo", group);
        ClusterKnotActivity page = Robolectric.buildActivity(ClusterKnotActivity.class, intent).setup().get();
        View hint = page.findViewById(R.id.cluster_knot_involved_status_layout);
        assertTrue(Await.until(hint::isShown, 5000)); // the group's cooldown runs: the hint stands for the button
        hint.performClick();
        assertEquals("本群暂不可发起", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theStartsGroupTabListsTheUsersGroups() throws Exception {
        GroupMemberKit.getInstance().initTUIMsg(context, null); // as the app's login ends (LoginManager)
        Intent intent = new Intent(context, MainActivity.class).putExtra("from", MainActivity.FROM_NORMAL);
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class, intent).setup();
        assertTrue(Await.until(() -> UserParamSharedPreference.getInstance().isOwnGroup(context), 5000));
        start.pause().resume(); // the tabs shown again (as after the login screen) are set for the groups
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps in the app's first second are ignored
        RecyclerView tabs = (RecyclerView) start.get().findViewById(R.id.recyclerview);
        tabs.findViewHolderForAdapterPosition(MainActivity.MAIN_FRAGMENT_TAB_QUANZI).itemView.performClick();
        assertTrue(Await.until(() -> start.get().findViewById(R.id.chat_group_list) != null
                && find(start.get().findViewById(R.id.chat_group_list), 0, "Lumi Fans") != null, 8000));
        assertEquals("10001", TIMManager.getInstance().getLoginUser());
    }
}
