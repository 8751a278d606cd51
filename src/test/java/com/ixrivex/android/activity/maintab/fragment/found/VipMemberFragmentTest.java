/*
 * Seeds a backend with one VIP area page and one draw, then opens VipAreaActivity. It polls until
 * the draw's title shows anywhere in the window. On each poll it scrolls the recycler to its last
 * item, so rows far down get laid out before the search.
 */
package com.ixrivex.android.activity.maintab.fragment.found;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.vip.VipAreaActivity;
import com.ixrivex.android.StandInApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import standin.backend.Backend;

import static org.junit.Assert.assertTrue;

/** J31: the VIP area (VipMemberFragment in VipAreaActivity, as the VIP centre opens it) lists the stand-in's draws. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VipMemberFragmentTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        // "Signed photo draw" is the exact text the test later searches the view tree for.
        backend = StandInApp.start("{\"vip_area_pages\":[{\"type\":1,\"vip_first_price\":15}],"
                + "\"vip_draws\":[{\"_id\":\"d1\",\"title\":\"Signed photo draw\",\"time\":1}]}");
        StandInApp.consent();
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void vipAreaListsTheDraws() throws Exception {
        VipAreaActivity area = Robolectric.buildActivity(VipAreaActivity.class).setup().get();
        View root = area.getWindow().getDecorView();
        RecyclerView list = (RecyclerView) area.findViewById(R.id.recycler);
        // the draws come after the welfare and privilege rows: scroll to the end as they arrive
        assertTrue(Await.until(() -> {
            // The last position is recomputed on every poll, so the scroll follows the list as
            // more rows arrive.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return shows(root, "Signed photo draw");
        }, 8000));
    }

    /**
     * Depth-first search: returns true for a TextView whose text equals text exactly, otherwise
     * recurses into each ViewGroup child and stops at the first match. Only attached children are
     * visited, so rows the RecyclerView has not laid out are missed; this is why the test scrolls.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
