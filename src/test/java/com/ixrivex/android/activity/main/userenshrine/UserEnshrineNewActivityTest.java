/*
 * Drives UserEnshrineNewActivity under Robolectric with a paused main looper against a backend
 * that start seeds with signed-in user 10001, star 101, news n1, posts m1 and m2, and two
 * favourites, of which only e1 belongs to 10001. Each test builds the activity, clicks a tab
 * button and finds that tab's fragment view through tab. It then polls with Await.until until rows
 * load and acts on row views built straight from the adapter. Removals are checked in the backend
 * store rather than on screen.
 */
package com.ixrivex.android.activity.main.userenshrine;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.comments.news.helper.NewsCommentsFragmentHelperCollect;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J29: my favourites (UserEnshrineNewActivity) from the stand-in: posts (removing one removes it there) and news the app adds. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserEnshrineNewActivityTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        // Post m1 is the one user 10001 favourited through e1. Only user 10002 favourited m2,
        // through e2, so e2 is the record a removal must leave in place.
        String message = "{\"_id\":\"m1\",\"qzid\":\"qz1\",\"title\":\"Saved post\",\"text\":\"keep this\",\"public_time\":\"100\","
                + "\"userid\":\"10001\",\"userinfo\":{\"_id\":\"10001\",\"nickname\":\"StarFan\"},\"quanzi\":{\"_id\":\"qz1\",\"title\":\"Lumi Fans\"}}";
        backend = StandInApp.start("{\"users\":[" + StandInApp.USER + "],\"stars\":[{\"sid\":101,\"name\":\"Lin\"}],"
                + "\"news\":[{\"_id\":\"n1\",\"starid\":101,\"title\":\"Saved news\",\"text\":\"ten songs\",\"public_time\":\"100\"}],"
                + "\"quanzi_messages\":[" + message + ",{\"_id\":\"m2\",\"title\":\"Not mine\"}],"
                + "\"enshrines\":[{\"_id\":\"e1\",\"userid\":\"10001\",\"type\":\"4\",\"objid\":\"m1\",\"public_time\":\"100\"},"
                + "{\"_id\":\"e2\",\"userid\":\"10002\",\"type\":\"4\",\"objid\":\"m2\",\"public_time\":\"90\"}]}");
        StandInApp.consent();
        StandInApp.signIn("10001", "fan01", "123456");
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void postsTabListsMyFavouritesAndRemovesOne() throws Exception {
        UserEnshrineNewActivity activity = Robolectric.buildActivity(UserEnshrineNewActivity.class).setup().get();
        activity.findViewById(R.id.rl_tab_navigator_huati).performClick();
        ListView shown = ((PullToRefreshListView) tab(activity, UserEnshrineNewActivityFragmentHuati.class).findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // title stays null until some row has non-empty title text, so this wait covers both the
        // adapter being set and the data arriving.
        assertTrue(Await.until(() -> shown.getAdapter() != null && title(shown) != null, 8000));
        assertEquals("Saved post", title(shown).getText().toString());

        // Building the row from the adapter means the list does not have to be measured and laid
        // out before a child exists.
        View row = shown.getAdapter().getView(0, null, shown);
        row.findViewById(R.id.ll_rootview).performLongClick();
        // The long click is expected to have opened the remove dialog, which is the latest one
        // Robolectric recorded.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.ll_delete).performClick();
        assertTrue(Await.until(() -> backend.store.find("enshrines", "_id", "e1") == null, 5000));
        // e2 surviving shows that the removal reaches only the favourite behind the clicked row.
        assertNotNull(backend.store.find("enshrines", "_id", "e2"));
    }

    @Test
    public void newsFavouritedThroughTheAppsAddRequestShowsAndRemoves() throws Exception {
        // Adds the favourite of news n1 through the app's own request; 101 matches the seeded
        // star's sid.
        NewsCommentsFragmentHelperCollect.getInstance().startInitUserEnshrineAddDataTask("n1", 1, 101);
        // The screen is opened only after the record exists, so its first load cannot race the
        // add.
        assertTrue(Await.until(() -> backend.store.find("enshrines", "objid", "n1") != null, 5000));
        UserEnshrineNewActivity activity = Robolectric.buildActivity(UserEnshrineNewActivity.class).setup().get();
        activity.findViewById(R.id.rl_tab_navigator_news).performClick();
        View tab = tab(activity, UserEnshrineNewActivityFragmentNews.class);
        // Lin is stored only on star 101, not on news n1, so seeing it shows the row carries the
        // star's data as well as the news title.
        assertTrue(Await.until(() -> StandInApp.listShows(tab, "Saved news") && StandInApp.listShows(tab, "Lin"), 8000));

        ListView shown = ((PullToRefreshListView) tab.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // News rows use rl_rootview as their long-click target, not the ll_rootview of post rows.
        shown.getAdapter().getView(0, null, shown).findViewById(R.id.rl_rootview).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_delete).performClick();
        assertTrue(Await.until(() -> backend.store.find("enshrines", "objid", "n1") == null, 5000));
    }

    @Test
    public void tappingAFavouritePhotoWhoseStarIsGoneDoesNotCrash() throws Exception {
        // Photo p1 names star 102, which the fixture never seeds, and favourite e3 of type 2
        // points at it.
        backend.store.load("{\"albums\":[{\"_id\":\"t1\",\"title\":\"Stage\",\"action\":\"tuji\"}],"
                + "\"photos\":[{\"_id\":\"p1\",\"starid\":102,\"tjid\":\"t1\",\"text\":\"Saved photo\",\"public_time\":\"100\"}],"
                + "\"enshrines\":[{\"_id\":\"e3\",\"userid\":\"10001\",\"type\":\"2\",\"objid\":\"p1\",\"public_time\":\"110\"}]}");
        UserEnshrineNewActivity activity = Robolectric.buildActivity(UserEnshrineNewActivity.class).setup().get();
        activity.findViewById(R.id.rl_tab_navigator_photo).performClick();
        ListView shown = ((PullToRefreshListView) tab(activity, UserEnshrineNewActivityFragmentPhoto.class).findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // Waiting for a non-null item 0 means the row built below has data behind it.
        assertTrue(Await.until(() -> shown.getAdapter() != null && shown.getAdapter().getCount() > 0 && shown.getAdapter().getItem(0) != null, 8000));

        View row = shown.getAdapter().getView(0, null, shown);
        // The test passes when this click throws nothing; no assertion follows it.
        row.findViewById(R.id.rl_root_view).performClick();
    }

    /**
     * Returns the view of the first attached fragment of the given class, or null when no fragment
     * of that class is attached.
     */
    private static View tab(UserEnshrineNewActivity activity, Class<?> type) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    private static TextView title(ListView list) {
        // Scans every row, building each one afresh, and returns the first title view with
        // non-empty text; an empty adapter or all-blank titles give null.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list).findViewById(R.id.tv_quanzi_huati_title);
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                return (TextView) v;
            }
        }
        return null;
    }
}
