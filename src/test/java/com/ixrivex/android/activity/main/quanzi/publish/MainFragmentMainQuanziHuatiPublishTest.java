/*
 * Seeds a user and circle qz1 with no posts, signs in and grants storage permissions. It registers
 * GalleryProvider over the Pictures folder as the MediaStore provider and writes one JPEG there.
 * Both tests pick that photo through pickStoredPhoto. One confirms the pick, publishes, runs
 * PublishHuatiPhotoService by hand and checks the stored post. The other goes back to
 * AlbumSelectorActivity and checks that the pick travels on to the album's grid.
 */
package com.ixrivex.android.activity.main.quanzi.publish;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.AbsListView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrivex.android.Await;
import com.ixrivex.android.GalleryProvider;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.service.PublishHuatiPhotoService;
import com.ixrivex.android.gallery.AlbumSelectorActivity;
import com.ixrivex.android.gallery.PhotoSelectorActivity;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshGridView;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J12: publishing a post with a photo to a circle, as MainQuanziHuati opens the publish screen: the
 * photo picker lists a photo the run put in the device's storage, and PublishHuatiPhotoService
 * uploads it and commits the post, which the stand-in then holds in the circle. Going back from the
 * picker to the album list (AlbumSelectorActivity) keeps the picked photo.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainFragmentMainQuanziHuatiPublishTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        // message_num starts at 0, so the publish test can expect exactly 1 afterwards.
        backend = StandInApp.start("{\"users\":[" + StandInApp.USER + "],"
                + "\"quanzi\":[{\"_id\":\"qz1\",\"title\":\"Lumi Fans\",\"message_num\":0}]}");
        StandInApp.consent();
        StandInApp.signIn("10001", "fan01", "123456");
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted before any screen reads storage.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the device's media index: the pictures in the Pictures folder of its storage
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // GalleryProvider is given the Pictures folder, the same one stage.jpg is written to next.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new GalleryProvider(pictures));
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "stage.jpg"))) {
            // A 40x30 bitmap compressed to JPEG at quality 90 gives one real image file for the
            // picker and the upload.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void postWithAPhotoReachesTheCircle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent open = new Intent(app, MainFragmentMainQuanziHuatiPublish.class);
        open.putExtra("title", "Lumi Fans");
        open.putExtra("qzid", "qz1");
        MainFragmentMainQuanziHuatiPublish screen = Robolectric.buildActivity(MainFragmentMainQuanziHuatiPublish.class, open).setup().get();
        ((EditText) screen.findViewById(R.id.edt_publish_title)).setText("Concert night");
        ((EditText) screen.findViewById(R.id.edt_publish_content)).setText("What a show it was");

        // the picker lists the stored photo; pick it and confirm
        PhotoSelectorActivity picker = pickStoredPhoto(screen);
        // Confirming hands the pick back to the publish screen. The 300 ms settle lets that result
        // arrive before publishing.
        picker.findViewById(R.id.rl_comfirm_red).performClick();
        Await.settle(300);

        screen.findViewById(R.id.ll_publish).performClick();
        // Publishing starts a service rather than posting from the screen. Robolectric only
        // records the started intent, so the test takes it.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(PublishHuatiPhotoService.class.getName(), service.getComponent().getClassName());
        // The test runs the recorded intent through the service itself, with flags 0 and start id
        // 1.
        Robolectric.buildService(PublishHuatiPhotoService.class, service).create().startCommand(0, 1);

        // The longer 10 s wait covers the upload followed by the post's commit.
        assertTrue(Await.until(() -> backend.store.find("quanzi_messages", "title", "Concert night") != null, 10000));
        JsonObject post = backend.store.find("quanzi_messages", "title", "Concert night");
        assertEquals("qz1", post.get("qzid").getAsString());
        assertEquals(1, post.getAsJsonArray("images").size());
        // The single image's middle_pic must point at the Backend's upload location, showing the
        // file went through the upload.
        assertTrue(post.getAsJsonArray("images").get(0).getAsJsonObject().getAsJsonObject("img_url").get("middle_pic").getAsString().startsWith("http://files.backend.example/uploads/"));
        // The circle's message_num goes from the seeded 0 to 1.
        assertEquals(1, backend.store.find("quanzi", "_id", "qz1").get("message_num").getAsInt());
    }

    @Test
    public void albumListKeepsThePickedPhoto() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent open = new Intent(app, MainFragmentMainQuanziHuatiPublish.class);
        open.putExtra("qzid", "qz1");
        // This publish screen gets only qzid; the picker flow needs no title extra.
        PhotoSelectorActivity picker = pickStoredPhoto(Robolectric.buildActivity(MainFragmentMainQuanziHuatiPublish.class, open).setup().get());

        // back to the album list, which gets the selection and lists the storage's albums
        picker.findViewById(R.id.ll_actionbar_return).performClick();
        // Returning from the picker starts AlbumSelectorActivity with the current selection.
        Intent albums = shadowOf(app).getNextStartedActivity();
        assertEquals(AlbumSelectorActivity.class.getName(), albums.getComponent().getClassName());
        AlbumSelectorActivity list = Robolectric.buildActivity(AlbumSelectorActivity.class, albums).setup().get();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // Two album rows are expected. The test reads the one at position 1, which is the Pictures
        // folder.
        assertTrue(Await.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2, 5000));
        View pictures = rows.getAdapter().getView(1, null, rows);
        // The label joins the album name with its count of 1 in full-width brackets.
        assertEquals("Pictures（1）", ((TextView) pictures.findViewById(R.id.tv_name_count)).getText().toString());

        // opening the album hands the selection on to its photo grid
        pictures.findViewById(R.id.rl_root).performClick();
        // This intent is read from the album list's own shadow, since that activity started it.
        Intent album = shadowOf(list).getNextStartedActivity();
        assertEquals("Pictures", album.getStringExtra("albumName"));
        // photosChecked holds the one photo picked earlier.
        assertEquals(1, album.getExtras().getParcelableArrayList("photosChecked").size());
    }

    /** Opens the photo picker from the publish screen and checks the one photo in the device's storage. */
    private static PhotoSelectorActivity pickStoredPhoto(MainFragmentMainQuanziHuatiPublish screen) throws Exception {
        // Tapping the add-photo area opens PhotoSelectorActivity, whose intent the helper builds
        // into a live picker.
        screen.findViewById(R.id.ll_publish_photo_add).performClick();
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhotoSelectorActivity.class.getName(), pick.getComponent().getClassName());
        PhotoSelectorActivity picker = Robolectric.buildActivity(PhotoSelectorActivity.class, pick).setup().get();
        AbsListView grid = ((PullToRefreshGridView) picker.findViewById(R.id.gridview)).getRefreshableView();
        // The grid must hold exactly one photo, the stage.jpg written in start.
        assertTrue(Await.until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1, 5000));
        // Clicking the cell's rl_root checks the photo. The settle lets the selection apply before
        // the picker is used further.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.rl_root).performClick();
        Await.settle(300);
        return picker;
    }
}
