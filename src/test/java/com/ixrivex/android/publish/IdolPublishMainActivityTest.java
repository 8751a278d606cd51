package com.ixrivex.android.publish;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.social.idol.MainPersonalStarsocialIdolPageActivity;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.gallery.PhotoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import standin.backend.Backend;

import static com.ixrivex.android.StandInApp.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J12: a photo post to a star's feed, as the star's page opens the publish screen: IdolPublishMainService
 * uploads the picked picture and sends the post, the stand-in holds it with the picture, the screen says it
 * was published, and the star's page reads the post back.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class IdolPublishMainActivityTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = StandInApp.start("{\"users\":[" + StandInApp.USER + "],\"stars\":[{\"sid\":7,\"name\":\"Lumi\"}]}");
        StandInApp.consent();
        StandInApp.signIn("10001", "fan01", "123456");
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void photoPostReachesTheStarFeedAndReadsBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent open = new Intent(app, IdolPublishMainActivity.class);
        // from and enterstarid are the extras the star's page passes; 7 matches the seeded star's
        // sid.
        open.putExtra("from", 1007);
        open.putExtra("enterstarid", 7);
        IdolPublishMainActivity screen = Robolectric.buildActivity(IdolPublishMainActivity.class, open).setup().get();

        // a 40 x 30 picture, handed over as the photo picker hands its choice
        File picture = new File(app.getFilesDir(), "stage.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40 by 30 bitmap compressed to JPEG gives a real image file; its width of 40 is
            // later expected in the uploaded image's middle entry.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<PhotoModel> picked = new ArrayList<>();
        picked.add(new PhotoModel(picture.getAbsolutePath()));
        // The action string and the photosChecked key match what the picker broadcasts; the settle
        // lets the screen take the pick before the text is typed.
        app.sendBroadcast(new Intent("selecte_photo_finish").putParcelableArrayListExtra("photosChecked", picked));
        Await.settle(300);

        ((EditText) screen.findViewById(R.id.edt_publish_content)).setText("Good luck tonight");
        screen.findViewById(R.id.ll_actionbar_publish).performClick();
        // Robolectric records started services instead of running them, so the intent the publish
        // tap started is taken here, and the service is created and given one start command.
        Intent service = shadowOf(app).getNextStartedService();
        Robolectric.buildService(IdolPublishMainService.class, service).create().startCommand(0, 1);
        // The wait is up to 10 s because the service uploads the picture before it sends the post.
        assertTrue(Await.until(() -> backend.store.find("star_posts", "starid", "7") != null, 10000));
        JsonObject post = backend.store.find("star_posts", "starid", "7").getAsJsonObject("data_idol_message");
        assertEquals("Good luck tonight", post.get("content").getAsString());
        // The first image's middle size must carry an upload URL and keep the original 40 px
        // width.
        JsonObject middle = post.getAsJsonArray("images").get(0).getAsJsonObject().getAsJsonObject("middle");
        assertTrue(middle.get("url").getAsString().startsWith("http://files.backend.example/uploads/"));
        assertEquals(40, middle.get("width").getAsInt());
        TextView progress = (TextView) screen.findViewById(R.id.tv_progressbar);
        assertTrue(Await.until(() -> app.getString(R.string.idol_feed_publish_done).equals(progress.getText().toString()), 5000));

        // the star's page lists it from the stand-in
        StarInfoListItem star = new StarInfoListItem();
        star.setSid(7);
        // Only sid is set on the star item, so the page has to load the feed from the backend to
        // show the post.
        Intent page = new Intent(app, MainPersonalStarsocialIdolPageActivity.class).putExtra("starInfoListItem", (Parcelable) star);
        View feed = Robolectric.buildActivity(MainPersonalStarsocialIdolPageActivity.class, page).setup().get().getWindow().getDecorView();
        assertTrue(Await.until(() -> shows(feed, "Good luck tonight"), 8000));
    }
}
