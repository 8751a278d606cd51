package com.ixrivex.android.activity.main.rankdetail.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The guard-fans tab of a star's rank detail: its LoadSir overlay (the app's Rank* callbacks) and
 * its FansGuardListAdapter (a BaseQuickAdapter) with the LoadMoreRankDetail footer, driven by the
 * results its presenter hands to the view. The device is offline, so the screen's own network
 * check answers the load-more request and nothing leaves the test.
 */
@RunWith(RobolectricTestRunner.class)
public class FansGuardListFragmentTest {

    private FansGuardListFragment fragment;
    private ViewGroup loadLayout;
    private View content;
    private RecyclerView recycler;

    @Before
    public void showTab() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = FansGuardListFragment.newInstance(7, "Lumi", "week");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        content = fragment.getView().findViewById(R.id.fl_Load);
        loadLayout = (ViewGroup) content.getParent();
        recycler = fragment.getView().findViewById(R.id.recycler);
    }

    @Test
    public void overlayGoesFromLoadingToEmptyToTheRows() {
        // Loading (the default page) covers the list; it is neither the empty nor the timeout page.
        View loading = shownPage();
        assertNotNull(loading);
        assertEquals(View.INVISIBLE, content.getVisibility());
        assertNull(loading.findViewById(R.id.tv_content_empty));
        assertNull(loading.findViewById(R.id.tv_network_error_retry));

        fragment.showInitGuardEmpty();
        idle();
        View empty = shownPage();
        assertNotSame(loading, empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.INVISIBLE, content.getVisibility());
        assertEquals("No one is guarding Lumi yet", ((TextView) empty.findViewById(R.id.tv_content_empty)).getText().toString());

        fragment.showInitGuardSuccess(users("Ann", "Bo"));
        idle();
        assertNull(shownPage());
        assertEquals(View.VISIBLE, content.getVisibility());
        // Two rows plus the load-more footer.
        assertEquals(3, recycler.getAdapter().getItemCount());
        View first = recycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Ann", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("3 days in a row", ((TextView) first.findViewById(R.id.tv_days)).getText().toString());
        recycler.scrollToPosition(1);
        idle();
        View second = recycler.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Bo", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void footerAsksForMoreFailsOfflineThenShowsTheEnd() {
        fragment.showInitGuardSuccess(users("Ann", "Bo"));
        idle();
        RecyclerView.Adapter<?> adapter = recycler.getAdapter();

        // Reaching the footer asks the presenter for the next page; offline it answers with the
        // load-more error, and the footer shows its failed view.
        recycler.scrollToPosition(adapter.getItemCount() - 1);
        idle();
        assertEquals("No network", ShadowToast.getTextOfLatestToast());
        View footer = footer(adapter);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.ll_load_error).getVisibility());
        assertEquals(View.GONE, footer.findViewById(R.id.ll_load_more).getVisibility());
        assertEquals(View.GONE, footer.findViewById(R.id.rl_load_end).getVisibility());

        // The last page arrives with nothing more to come: the row is appended and the footer ends.
        fragment.showLoadMoreSuccess(users("Cy"), false);
        idle();
        assertEquals(4, adapter.getItemCount());
        recycler.scrollToPosition(2);
        idle();
        assertEquals("Cy", ((TextView) recycler.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_name)).getText().toString());
        recycler.scrollToPosition(3);
        idle();
        footer = footer(adapter);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.rl_load_end).getVisibility());
        assertEquals(View.GONE, footer.findViewById(R.id.ll_load_error).getVisibility());
        assertEquals(View.GONE, footer.findViewById(R.id.ll_load_more).getVisibility());
    }

    /** The state page the overlay shows over the list, or null when the list itself shows. */
    private View shownPage() {
        View page = null;
        for (int i = 0; i < loadLayout.getChildCount(); i++) {
            View child = loadLayout.getChildAt(i);
            if (child != content && child.getVisibility() == View.VISIBLE) {
                assertNull("one page at a time", page);
                page = child;
            }
        }
        return page;
    }

    private View footer(RecyclerView.Adapter<?> adapter) {
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(adapter.getItemCount() - 1);
        assertNotNull(holder);
        return holder.itemView;
    }

    private static List<UserInfo> users(String... names) {
        List<UserInfo> list = new ArrayList<>();
        for (String name : Arrays.asList(names)) {
            UserInfo user = new UserInfo();
            user.setNickname(name);
            user.setContinual_days(3);
            list.add(user);
        }
        return list;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
