package com.ixrivex.android.chat.ui;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Backend;

import static com.ixrivex.android.StandInApp.find;
import static com.ixrivex.android.StandInApp.first;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20: the chat tab lists the signed-in user's groups from the stand-in; a message sent in a group fails at the IM stand-in and says so. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatGroupFragmentTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = StandInApp.start("{\"users\":[{\"_id\":\"10001\",\"username\":\"fan01\",\"nickname\":\"StarFan\","
                + "\"password\":\"e10adc3949ba59abbe56e057f20f883e\"}],"
                + "\"chat_groups\":[{\"_id\":\"g1\",\"tx_gid\":\"@TGS#1\",\"gid\":\"7\",\"starid\":\"12\",\"name\":\"Lumi Fans\",\"star_name\":\"Lumi\",\"is_delete\":\"0\",\"is_quit\":\"0\"},"
                + "{\"_id\":\"g2\",\"tx_gid\":\"@TGS#2\",\"gid\":\"8\",\"name\":\"Other Group\"}],"
                + "\"chat_members\":[{\"userid\":\"10001\",\"tx_gid\":\"@TGS#1\",\"admin\":\"1\"}]}");
        StandInApp.consent();
        StandInApp.signIn("10001", "fan01", "123456");
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void groupsListAndASendFailsAtTheImStandIn() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatGroupFragment fragment = new ChatGroupFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.chat_group_list);
        assertTrue(Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1
                && list.getChildCount() == 1, 8000));
        View row = list.getChildAt(0);
        assertNotNull(find(row, 0, "Lumi Fans"));

        row.performClick();
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        ChatActivity page = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        Await.until(() -> false, 1000);
        View root = page.getWindow().getDecorView();
        EditText input = first(root, EditText.class);
        input.setText("hello");
        find(root, 0, "发送").performClick();
        // the IM stand-in doesn't start (init answers false), so the chat has no conversation to send on
        assertTrue(Await.until(() -> "发送失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }
}
