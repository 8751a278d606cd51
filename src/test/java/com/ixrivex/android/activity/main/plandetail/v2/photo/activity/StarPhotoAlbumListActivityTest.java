/*
 * Seeds the Backend with two photos of star 101 in different albums, opens
 * StarPhotoAlbumListActivity for album a1 and waits until the screen holds exactly one data row.
 * Each test runs between start, which seeds the Backend and calls consent, and stop, which shuts
 * that Backend down. The row count comes from rows, which walks the window's view tree and adds up
 * the list items it finds.
 */
package com.ixrivex.android.activity.main.plandetail.v2.photo.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrivex.android.Await;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.backend.Backend;

import static org.junit.Assert.assertTrue;

/** J9: a photo album (JumpUtil.Jump2StarPhotoAlbumListActivity) lists the stand-in's photos of that album. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StarPhotoAlbumListActivityTest {

    /**
     * Both photos share starid 101, but only f1 has tjid a1, the album the intent asks for. f2
     * (album a2, with no img_url) must be left out of the count.
     */
    private static final String SEED = "{\"photos\":[{\"_id\":\"f1\",\"starid\":101,\"tjid\":\"a1\",\"text\":\"Stage\",\"public_time\":\"1700000000\","
            + "\"img_url\":{\"origin_pic\":\"http://img.backend.example/f1.png\"}},"
            + "{\"_id\":\"f2\",\"starid\":101,\"tjid\":\"a2\",\"text\":\"Other album\",\"public_time\":\"1700000000\"}]}";
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = StandInApp.start(SEED);
        StandInApp.consent();
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void listsTheAlbumsPhotos() throws Exception {
        StarInfoListItem star = new StarInfoListItem();
        star.setSid(101);
        // The star id is passed twice: as the int extra and inside the StarInfoListItem with sid
        // 101. The Parcelable cast selects that putExtra overload, and "_id" carries the album id
        // a1.
        Intent intent = new Intent(IdolApplication.getContext(), StarPhotoAlbumListActivity.class).putExtra("starid", 101)
                .putExtra("starInfoListItem", (android.os.Parcelable) star).putExtra("_id", "a1").putExtra("action", "Stage").putExtra("come_from", "plan");
        StarPhotoAlbumListActivity activity = Robolectric.buildActivity(StarPhotoAlbumListActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // With the looper paused, the load runs after setup returns, so the test waits for it. The
        // check is for exactly one row, so a row from album a2 would fail it.
        assertTrue(Await.until(() -> rows(root) == 1, 5000));
    }

    /** The data rows (not headers or footers) the screen's lists hold. */
    private static int rows(View view) {
        // Recursion stops at a RecyclerView and reads its adapter data instead, so its item views
        // are never walked and counted twice. For example, a screen with one such list of one item
        // yields 1.
        if (view instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            // A RecyclerView with any other adapter, or with none, adds zero.
            return adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getData().size() : 0;
        }
        int n = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += rows(((ViewGroup) view).getChildAt(i));
            }
        }
        return n;
    }
}
