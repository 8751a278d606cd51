/*
 * Robolectric tests that drive MainIdolActivity for star 101 (102 in the last test) against a
 * backend seeded from SEED in start and stopped in stop. Each test parcels a StarInfoListItem
 * under "starInfoListItem", builds the activity, and waits through Await.until for text to appear
 * before asserting rows, adapter data or the next started intent. Tabs are reached by index
 * through the scroll_viewpager ViewPager. The circle and news tests find their tab fragment among
 * MainFragment's child fragments. Two tests write a works cache, and one a news cache, before
 * launch. The offline tests then clear the active network through the ConnectivityManager shadow.
 * The count and shownImages helpers walk the view tree recursively.
 */
package com.ixrivex.android.activity.main.pageidol;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.news.v2.MainPlanStarNewsv2;
import com.ixrivex.android.activity.main.plandetail.v2.photo.activity.StarPhotoAlbumListActivity;
import com.ixrivex.android.activity.maintab.fragment.MainFragment;
import com.ixrivex.android.activity.maintab.fragment.RefreshHeader;
import com.ixrivex.android.activity.maintab.fragment.homepage.HomepageNewsFragmentRecyclerView;
import com.ixrivex.android.activity.maintab.fragment.homepage.HomepageQuanziHuatiFragmentRecyclerView;
import com.ixrivex.android.activity.maintab.fragment.homepage.api.HomeageNewsFragmentSharedPreference;
import com.ixrivex.android.activity.maintab.fragment.homepage.api.HomeageWorksFragmentSharedPreference;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.IdolMoviesDetailVideoRecommendListResponse;
import com.ixrivex.android.apis.bean.IdolWorks;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.application.IdolApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import standin.backend.Backend;

import static com.ixrivex.android.StandInApp.find;
import static com.ixrivex.android.StandInApp.first;
import static com.ixrivex.android.StandInApp.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J6: a star's home page (MainIdolActivity, as JumpUtil.jumpToIdolPage opens it) shows its feed from the stand-in;
 * a news row opens the news screen (J7) for that item; the video tab lists the star's videos; the circle,
 * subscription, planned-feature and works tabs, swiped to in turn, each show their row once; a photo album row
 * opens its album. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainIdolActivityTest {

    /**
     * Star 101 owns one row in each collection, so the tab tests can expect exactly one copy. News
     * n2 has status 0 and must stay out of the feed while n1 shows. Video v2 belongs to star 102,
     * so the video tab must leave it out.
     */
    private static final String SEED = "{\"stars\":[{\"sid\":101,\"name\":\"Lin\",\"platform\":\"idolstar\"}],"
            + "\"news\":[{\"_id\":\"n1\",\"starid\":101,\"title\":\"Lin on tour\",\"public_time\":\"1700000000000\",\"status\":1},"
            + "{\"_id\":\"n2\",\"starid\":101,\"title\":\"Draft piece\",\"public_time\":\"1700000100000\",\"status\":0}],"
            + "\"albums\":[{\"_id\":\"a1\",\"starid\":101,\"type\":2,\"action\":\"Tour photos\",\"allcount\":1,"
            + "\"image\":{\"img_url\":{\"thumbnail_pic\":\"http://img.example/a1.jpg\"}},\"public_time\":\"1700000000000\"}],"
            + "\"videos\":[{\"_id\":\"v1\",\"starid\":101,\"text\":\"Stage clip\",\"public_time\":\"1700000000\"},"
            + "{\"_id\":\"v2\",\"starid\":102,\"text\":\"Other clip\",\"public_time\":\"1700000000\"}],"
            + "\"quanzi_messages\":[{\"_id\":\"q1\",\"starid\":101,\"title\":\"Circle talk\",\"text\":\"About the tour\",\"public_time\":\"1700000000000\"}],"
            + "\"theme_messages\":[{\"_id\":\"t1\",\"starid\":101,\"title\":\"Sub post\",\"text\":\"Sub words\",\"public_time\":\"1700000000000\"}],"
            + "\"deep_schemes\":[{\"_id\":\"d1\",\"starid\":101,\"title\":\"Deep plan\",\"img_url\":\"http://img.example/d1.jpg\",\"web_url\":\"http://web.example/d1\",\"public_time\":\"1700000000000\"}],"
            + "\"movies\":[{\"_id\":\"m1\",\"starid\":101,\"title\":\"Film one\",\"works\":\"movie\"}]}";
    /**
     * Kept so a test can add store rows before the activity is built and read them afterwards; it
     * is handed back to StandInApp.stop after each test.
     */
    private Backend backend;

    /**
     * Runs before every test: it starts a fresh backend from SEED and calls StandInApp.consent
     * before any activity is built.
     */
    @Before
    public void start() throws Exception {
        backend = StandInApp.start(SEED);
        StandInApp.consent();
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    /**
     * Opens the first news row and expects the news screen to start with that row's id under
     * "messageid".
     */
    @Test
    public void feedShowsTheStandInsItems() throws Exception {
        StarInfoListItem star = new StarInfoListItem();
        star.setSid(101);
        star.setName("Lin");
        Intent intent = new Intent(IdolApplication.getContext(), MainIdolActivity.class).putExtra("starInfoListItem", (android.os.Parcelable) star);
        MainIdolActivity activity = Robolectric.buildActivity(MainIdolActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Await.until(() -> shows(root, "Lin on tour"), 5000));
        assertTrue(!shows(root, "Draft piece")); // unpublished news stays out of the feed

        View row = find(root, 0, "Lin on tour");
        // find returns the title TextView, but the click target rl_root is looked up inside the
        // whole row, so climb until the parent is the RecyclerView and the view is the row's root.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.rl_root).performClick();
        // The shadow records the started intent instead of launching it, so the target class and
        // extras can be read from it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainPlanStarNewsv2.class.getName(), next.getComponent().getClassName());
        assertEquals("n1", next.getStringExtra("messageid"));
    }

    /**
     * Only n1 is published (n2 has status 0), so the expected banner text carries the count 1.
     */
    @Test
    public void firstLoadTellsThisResponsesUpdateCount() throws Exception {
        StarInfoListItem star = new StarInfoListItem();
        star.setSid(101);
        star.setName("Lin");
        Intent intent = new Intent(IdolApplication.getContext(), MainIdolActivity.class).putExtra("starInfoListItem", (android.os.Parcelable) star);
        View root = Robolectric.buildActivity(MainIdolActivity.class, intent).setup().get().getWindow().getDecorView();
        // the stand-in counts the one published news item as updated
        assertTrue(Await.until(() -> shows(root, "爱豆为您更新了1条消息"), 5000));
    }

    /**
     * The video tab must list v1 for star 101 and leave out v2, which belongs to star 102.
     */
    @Test
    public void videoTabListsTheStarsVideos() throws Exception {
        StarInfoListItem star = new StarInfoListItem();
        star.setSid(101);
        star.setName("Lin");
        Intent intent = new Intent(IdolApplication.getContext(), MainIdolActivity.class).putExtra("starInfoListItem", (android.os.Parcelable) star);
        MainIdolActivity activity = Robolectric.buildActivity(MainIdolActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Await.until(() -> shows(root, "视频"), 5000));
        find(root, 0, "动态").performClick(); // a page next to the shown one is built ahead, as a swipe does
        Await.settle(500);
        // The video tab is selected only after the neighbouring page had time to build.
        find(root, 0, "视频").performClick();
        assertTrue(Await.until(() -> shows(root, "Stage clip"), 5000));
        assertTrue(!shows(root, "Other clip"));
    }

    /**
     * Swipes through positions 1 to 8 in order and checks that each tab with a known row shows it
     * exactly once.
     */
    @Test
    public void subTabsShowTheirRows() throws Exception {
        StarInfoListItem star = new StarInfoListItem();
        star.setSid(101);
        star.setName("Lin");
        Intent intent = new Intent(IdolApplication.getContext(), MainIdolActivity.class).putExtra("starInfoListItem", (android.os.Parcelable) star);
        View root = Robolectric.buildActivity(MainIdolActivity.class, intent).setup().get().getWindow().getDecorView();
        android.support.v4.view.ViewPager pager = root.findViewById(R.id.scroll_viewpager);
        // Indexed by pager position. Album rows are at 4, circle at 5, subscription at 6 and works
        // at 8; position 7 has no text to check, and positions 1 to 3 are only swiped past.
        String[] rows = {null, null, null, null, "Tour photos", "Circle talk", "Sub post", null, "Film one"};
        // Starts at 1 because position 0 is the page shown on launch.
        for (int tab = 1; tab < rows.length; tab++) {
            pager.setCurrentItem(tab);
            Await.settle(300);
            String row = rows[tab];
            if (row != null) {
                assertTrue(row, Await.until(() -> shows(root, row), 5000));
                Await.settle(300);
                // count scans only the pager and counts shown TextViews whose text equals the row.
                // If an earlier page's row were repeated under a later page, the count would be 2
                // and fail.
                assertEquals(row, 1, count(pager, row)); // a later page adds no copy of the first
            } else if (tab == 7) { // planned features show a picture only
                // Position 7 is checked by picture: exactly one shown imgv_item with a height
                // above zero.
                assertTrue(Await.until(() -> shownImages(pager, R.id.imgv_item) == 1, 5000));
            }
        }
    }

    /**
     * Loads two pages of circle topics, deletes one by broadcast, and checks the rest of both
     * pages stay in the adapter.
     */
    @Test
    public void aDeletedTopicLeavesTheOtherLoadedPagesOfTheCircleTab() throws Exception {
        for (int i = 1; i <= 11; i++) { // with the seed's one, a page of 10 and a second page of 2
            // Ids run q2 to q12, and public_time drops by 1000 per i, so each added topic is older
            // than q1 and than the topic before it.
            backend.store.add("quanzi_messages", JsonParser.parseString("{\"_id\":\"q" + (i + 1) + "\",\"starid\":101,\"title\":\"Older talk " + i
                    + "\",\"text\":\"Words\",\"public_time\":\"" + (1700000000000L - i * 1000) + "\"}").getAsJsonObject());
        }
        StarInfoListItem star = new StarInfoListItem();
        star.setSid(101);
        star.setName("Lin");
        Intent intent = new Intent(IdolApplication.getContext(), MainIdolActivity.class).putExtra("starInfoListItem", (android.os.Parcelable) star);
        MainIdolActivity activity = Robolectric.buildActivity(MainIdolActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        ((android.support.v4.view.ViewPager) root.findViewById(R.id.scroll_viewpager)).setCurrentItem(5);
        assertTrue(Await.until(() -> shows(root, "Circle talk"), 5000));
        RecyclerView list = null;
        // Picks the circle fragment whose view shows "Circle talk", so an instance without the
        // loaded rows is not chosen.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                for (Fragment tab : f.getChildFragmentManager().getFragments()) {
                    if (tab instanceof HomepageQuanziHuatiFragmentRecyclerView && shows(tab.getView(), "Circle talk")) {
                        list = tab.getView().findViewById(R.id.recyclerview);
                    }
                }
            }
        }
        assertNotNull(list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        list.scrollToPosition(adapter.getItemCount() - 1); // the load-more row asks for page 2
        // 1 seeded topic plus 11 added makes 12 once the second page has been appended.
        assertTrue(Await.until(() -> adapter.getData().size() == 12, 5000));

        // Sent through the activity, with the id of the added topic "Older talk 2", so the circle
        // tab's receiver can drop that one row.
        activity.sendBroadcast(new Intent("delete_quanzi_huati_detail_done").putExtra("messageid", "q3"));
        Await.settle(300);
        assertEquals(11, adapter.getData().size()); // the deleted topic goes, both pages' others stay
    }

    /**
     * Opens the album tab at position 4 and expects a click on the album cell to start
     * StarPhotoAlbumListActivity.
     */
    @Test
    public void anAlbumRowOpensTheAlbum() throws Exception {
        StarInfoListItem star = new StarInfoListItem();
        star.setSid(101);
        star.setName("Lin");
        Intent intent = new Intent(IdolApplication.getContext(), MainIdolActivity.class).putExtra("starInfoListItem", (android.os.Parcelable) star);
        View root = Robolectric.buildActivity(MainIdolActivity.class, intent).setup().get().getWindow().getDecorView();
        ((android.support.v4.view.ViewPager) root.findViewById(R.id.scroll_viewpager)).setCurrentItem(4);
        assertTrue(Await.until(() -> shows(root, "Tour photos"), 5000));
        View cell = find(root, 0, "Tour photos");
        // Climbs from the title to the cell's rl_root, the view that takes the click.
        while (cell.getId() != R.id.rl_root) {
            cell = (View) cell.getParent();
        }
        // A non-zero size shows the cell was laid out, not merely inflated.
        assertTrue(cell.getWidth() > 0 && cell.getHeight() > 0);
        cell.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StarPhotoAlbumListActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Saves the works cache under star key "101" before launch, so the works tab has something to
     * show with no network.
     */
    @Test
    public void worksTabShowsTheCachedWorksOffline() throws Exception {
        GetHotMoviesDetailResponse film = new GetHotMoviesDetailResponse();
        film.set_id("m9");
        film.setTitle("Cached film");
        IdolWorks works = new IdolWorks();
        works.movie = new IdolMoviesDetailVideoRecommendListResponse();
        works.movie.list = new GetHotMoviesDetailResponse[] {film};
        HomeageWorksFragmentSharedPreference.getInstance().setdataIdolWorksItem(IdolApplication.getContext(), works, "101");
        StarInfoListItem star = new StarInfoListItem();
        star.setSid(101);
        star.setName("Lin");
        Intent intent = new Intent(IdolApplication.getContext(), MainIdolActivity.class).putExtra("starInfoListItem", (android.os.Parcelable) star);
        View root = Robolectric.buildActivity(MainIdolActivity.class, intent).setup().get().getWindow().getDecorView();
        // Waiting for the works tab label lets the first load finish while the network is still
        // up.
        assertTrue(Await.until(() -> shows(root, "作品"), 5000));
        ConnectivityManager cm = (ConnectivityManager) IdolApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the app sees no connection, so the works tab at position 8
        // has to fall back to the cached film.
        shadowOf(cm).setActiveNetworkInfo(null);
        ((android.support.v4.view.ViewPager) root.findViewById(R.id.scroll_viewpager)).setCurrentItem(8);
        assertTrue(Await.until(() -> shows(root, "Cached film"), 5000));
    }

    /**
     * Same as the offline works test, but the circle tab is loaded first. The cached film must
     * still show after the circle tab has saved its own data.
     */
    @Test
    public void worksTabKeepsItsCachedWorksAfterTheCircleTabSavesItsTopics() throws Exception {
        GetHotMoviesDetailResponse film = new GetHotMoviesDetailResponse();
        film.set_id("m9");
        film.setTitle("Cached film");
        IdolWorks works = new IdolWorks();
        works.movie = new IdolMoviesDetailVideoRecommendListResponse();
        works.movie.list = new GetHotMoviesDetailResponse[] {film};
        HomeageWorksFragmentSharedPreference.getInstance().setdataIdolWorksItem(IdolApplication.getContext(), works, "101");
        StarInfoListItem star = new StarInfoListItem();
        star.setSid(101);
        star.setName("Lin");
        Intent intent = new Intent(IdolApplication.getContext(), MainIdolActivity.class).putExtra("starInfoListItem", (android.os.Parcelable) star);
        View root = Robolectric.buildActivity(MainIdolActivity.class, intent).setup().get().getWindow().getDecorView();
        android.support.v4.view.ViewPager pager = root.findViewById(R.id.scroll_viewpager);
        pager.setCurrentItem(5);
        assertTrue(Await.until(() -> shows(root, "Circle talk"), 5000)); // the circle tab caches its topics for this star
        ConnectivityManager cm = (ConnectivityManager) IdolApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        pager.setCurrentItem(8);
        assertTrue(Await.until(() -> shows(root, "Cached film"), 5000));
    }

    /**
     * Star 102 has no news in SEED, so the news tab's first page comes back empty while 30 cached
     * rows are on screen.
     */
    @Test
    public void newsTabEndsItsRefreshWhenTheFirstPageIsEmpty() throws Exception {
        // A screenful of cached rows, so the list's load-more footer stays out of sight.
        List<StarPlanNews> cached = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            StarPlanNews item = new StarPlanNews();
            item.set_id("n" + i);
            item.setTitle("Cached news " + i);
            cached.add(item);
        }
        // Cache key "102" matches the sid set on the star below.
        HomeageNewsFragmentSharedPreference.getInstance().setdataItemArrayList(IdolApplication.getContext(), cached, "102");
        StarInfoListItem star = new StarInfoListItem();
        star.setSid(102); // the stand-in has no news for this star
        star.setName("Mei");
        Intent intent = new Intent(IdolApplication.getContext(), MainIdolActivity.class).putExtra("starInfoListItem", (android.os.Parcelable) star);
        MainIdolActivity activity = Robolectric.buildActivity(MainIdolActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Await.until(() -> shows(root, "新闻"), 5000));
        ((android.support.v4.view.ViewPager) root.findViewById(R.id.scroll_viewpager)).setCurrentItem(1);
        assertTrue(Await.until(() -> shows(root, "Cached news 0"), 5000));
        View news = null;
        // Takes the view of the news tab fragment under MainFragment; if more than one is present,
        // the last one listed wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                for (Fragment tab : f.getChildFragmentManager().getFragments()) {
                    if (tab instanceof HomepageNewsFragmentRecyclerView) {
                        news = tab.getView();
                    }
                }
            }
        }
        assertNotNull(news);
        // news is reassigned inside the loop, so the lambda below needs this effectively final
        // copy.
        View list = news;
        // The empty answer ends the refresh: its header leaves the list, the cached rows stay.
        assertTrue(Await.until(() -> first(list, RefreshHeader.class) == null, 5000));
        assertTrue(shows(root, "Cached news 0"));
    }

    /**
     * Depth-first count of shown TextViews whose text equals text; contentEquals compares
     * characters, so any CharSequence type matches. Example: a group holding two shown TextViews
     * with "Sub post" and one hidden one returns 2.
     */
    private static int count(View view, String text) {
        int n = view instanceof android.widget.TextView && view.isShown() && text.contentEquals(((android.widget.TextView) view).getText()) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += count(((ViewGroup) view).getChildAt(i), text);
            }
        }
        return n;
    }

    /**
     * Counts views with the given id that are shown and have a height above zero, so image views
     * that were never laid out are not counted.
     */
    private static int shownImages(View view, int id) {
        int n = view.getId() == id && view.isShown() && view.getHeight() > 0 ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += shownImages(((ViewGroup) view).getChildAt(i), id);
            }
        }
        return n;
    }
}
