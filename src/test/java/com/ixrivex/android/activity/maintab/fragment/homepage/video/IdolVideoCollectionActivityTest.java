/*
 * Seeds one video type, one collection and one video, all for star 101, and drives three paths:
 * the star's home page video tab to the collection tag, the collections screen into one
 * collection's videos, and the recommended-more list. Each step waits with Await.until for async
 * loads. It then reads the intent that the shadow activity or application recorded and builds the
 * next screen from it.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.video;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonParser;
import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.pageidol.MainIdolActivity;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.JumpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15: the home page's video tab, tapped from the first tab, shows the collections row, whose tag opens the
 * star's collections; a collection opens its videos. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class IdolVideoCollectionActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The collection's type "1" matches the type's value, and video v2's vcid points at
        // collection vc1. The type name "Stages" is the tag later clicked and passed as pageTag.
        backend = StandInApp.start("{\"video_types\":[{\"_id\":\"t1\",\"starid\":\"101\",\"name\":\"Stages\",\"value\":\"1\"}],"
                + "\"video_collections\":[{\"_id\":\"vc1\",\"starid\":\"101\",\"type\":\"1\",\"title\":\"Year-end stages\",\"allcount\":1}],"
                + "\"videos\":[{\"_id\":\"v2\",\"starid\":\"101\",\"vcid\":\"vc1\",\"text\":\"Year-end stage\",\"public_time\":\"1765600000\"}]}");
        StandInApp.consent();
    }

    @After
    public void tearDown() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    @Config(qualifiers = "h1000dp") // the collections row comes third, below the recent videos
    public void theHomeVideoTabShowsTheCollectionsRowWhoseTagOpensThem() throws Exception {
        StarInfoListItem star = new StarInfoListItem();
        star.setSid(101);
        star.setName("Lin Xiao");
        // The cast selects the Parcelable overload of putExtra for the star record.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainIdolActivity.class).putExtra("starInfoListItem", (android.os.Parcelable) star);
        MainIdolActivity home = Robolectric.buildActivity(MainIdolActivity.class, intent).setup().get();
        View root = home.getWindow().getDecorView();
        assertTrue(Await.until(() -> StandInApp.shows(root, "视频"), 5000));
        // Clicking the "视频" tab switches the home page to videos. The next wait needs both the
        // "视频集" row and the "Stages" tag to be shown, which the taller screen qualifier makes room
        // for.
        StandInApp.find(root, 0, "视频").performClick();
        assertTrue(Await.until(() -> StandInApp.shows(root, "视频集") && StandInApp.shows(root, "Stages"), 5000));
        StandInApp.find(root, 0, "Stages").performClick();
        // getNextStartedActivity returns the intent the click asked to start without launching it.
        // The check covers the target class and the pageTag taken from the tag's text.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(IdolVideoCollectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Stages", next.getStringExtra("pageTag"));
    }

    @Test
    public void theStarsCollectionsShowAndOneOpensItsVideos() throws Exception {
        StarInfoListItem star = new StarInfoListItem();
        star.setSid(101);
        star.setName("Lin Xiao");
        // These are the extras the collections screen is opened with: star id 101 as an int, the
        // star record and the tag name.
        Intent intent = new Intent().putExtra("starid", 101).putExtra("starInfoListItem", (android.os.Parcelable) star).putExtra("pageTag", "Stages");
        IdolVideoCollectionActivity activity = Robolectric.buildActivity(IdolVideoCollectionActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Await.until(() -> StandInApp.listShows(root, "Year-end stages"), 5000));
        ListView list = ((PullToRefreshListView) root.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // Builds the first data row straight from the adapter, using getHeaderViewsCount() as its
        // position to skip headers, and clicks its root_view_left item. With one collection
        // seeded, that item is vc1.
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.root_view_left).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("vc1", next.getStringExtra("videoCollectionId"));
        // The video list screen is built from the started intent, which carries vc1, and must list
        // video v2's text.
        MainFoundVideocollectionNewVideoList videos = Robolectric.buildActivity(MainFoundVideocollectionNewVideoList.class, next).setup().get();
        assertTrue(Await.until(() -> StandInApp.listShows(videos.getWindow().getDecorView(), "Year-end stage"), 5000));
    }

    @Test
    public void aStarsVideoWithNoCoverImagesShowsInItsRecommendedVideos() throws Exception {
        // v3 is added after startup with an empty images array and a later public_time than v2.
        // The recommended list must show both videos.
        backend.store.add("videos", JsonParser.parseString("{\"_id\":\"v3\",\"starid\":\"101\",\"text\":\"Rehearsal clip\","
                + "\"public_time\":\"1765700000\",\"images\":[]}").getAsJsonObject());
        // The started intent is read from the application's shadow, not from an activity's, and
        // the more-videos screen is built from it.
        JumpUtil.jump2VideoRecommendMore(101);
        MainFoundVideoHomePageIdolMore more = Robolectric.buildActivity(MainFoundVideoHomePageIdolMore.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertTrue(Await.until(() -> StandInApp.listShows(more.getWindow().getDecorView(), "Rehearsal clip"), 5000));
        // This is checked once, after the wait above has already seen v3 listed.
        assertTrue(StandInApp.listShows(more.getWindow().getDecorView(), "Year-end stage"));
    }
}
