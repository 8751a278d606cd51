/*
 * Runs the task center against a backend holding one daily sign-in task worth 5 coins and a user
 * with 3 coins and one patch card. The test first does the task by sending a sign-in through
 * SetSignStateTask, then waits for the backend to record a state row for it. It then opens
 * TaskCenterActivity, claims the row through its button, and checks the coin label, the stored
 * status and the schedule text. The row helper forces a layout pass, because list children exist
 * only after one.
 */
package com.ixrivex.android.activity.main.taskcenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.rankdetail.task.SetSignStateCallback;
import com.ixrivex.android.activity.main.rankdetail.task.SetSignStateTask;
import com.ixrivex.android.apis.UserSignInInfoResponse;
import com.hjq.toast.ToastUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import standin.backend.Backend;
import standin.backend.ops.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J26: the task center lists the stand-in's tasks and the patch cards held; signing in for a star does the sign-in task, and
 * claiming it adds its coins there; the task reads done.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TaskCenterClaimTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        // coin_task_states starts empty, so any row found later for t1 was written by the sign-in;
        // done_by names the request that completes the task.
        backend = StandInApp.start("{\"users\":[{\"_id\":\"7\",\"username\":\"fan\",\"password\":\"" + Users.md5("pw") + "\",\"coin\":\"3\",\"patch_card_num\":1}],"
                + "\"coin_tasks\":[{\"_id\":\"t1\",\"section\":\"daily\",\"title\":\"Sign in for a star\",\"task_type\":\"daily\",\"btn_txt_2\":\"Claim\",\"stage_num\":1,\"done_by\":\"set_user_sign_in\","
                + "\"now_gift\":[{\"type\":\"coin\",\"text\":\"5 coins\",\"num\":5}]}],"
                + "\"coin_task_states\":[]}");
        StandInApp.signIn("7", "fan", "pw");
        // the app's start does this once the privacy consent is given
        ToastUtils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        StandInApp.stop(backend);
    }

    @Test
    public void claimingADoneTaskAddsItsCoins() throws Exception {
        // The callbacks are left empty because the outcome is read from the backend store instead.
        new SetSignStateTask().setSignState("1001", new SetSignStateCallback() {
            public void setSignStateError() {
            }

            public void setSignStateFinish() {
            }

            public void setSignStateSuccess(UserSignInInfoResponse response) {
            }
        });
        assertTrue(Await.until(() -> backend.store.find("coin_task_states", "taskid", "t1") != null, 5000));
        Activity tasks = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        TextView coins = tasks.findViewById(R.id.tv_coin_num);
        RecyclerView list = tasks.findViewById(R.id.recyclerview);
        // Coins must still read 3 here, since doing the task adds nothing until it is claimed.
        assertTrue(Await.until(() -> "3".equals(coins.getText().toString()) && row(list) != null, 5000));
        assertEquals("Sign in for a star", ((TextView) row(list).findViewById(R.id.tv_title)).getText().toString());
        // 补签卡: the patch card a redeem code gave, as the guardian counts it
        assertEquals("1", ((TextView) tasks.findViewById(R.id.tv_card_num)).getText().toString());

        row(list).findViewById(R.id.tv_btn_multi).performClick();
        // 3 seeded coins plus the gift's num of 5 gives 8.
        assertTrue(Await.until(() -> "8".equals(coins.getText().toString()), 5000));
        assertEquals(1, backend.store.find("coin_task_states", "taskid", "t1").get("status").getAsInt());
        // The row is fetched again after the claim, since the adapter may rebind it; stage_num 1
        // gives the 1/1 count.
        assertTrue(Await.until(() -> row(list) != null && "已完成:1/1".contentEquals(((TextView) row(list).findViewById(R.id.tv_schedule)).getText()), 5000));
    }

    /**
     * Returns the first child that holds a tv_btn_multi button, or null when none is laid out yet;
     * callers poll it until it is non-null.
     */
    private static View row(RecyclerView list) {
        // An exact 720 x 1600 measure and layout make the RecyclerView attach children for its
        // current adapter items, because children are attached only during layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1600);
        // Children without the button are skipped, so with several tasks only the first row that
        // has one is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_btn_multi) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
