/*
 * Tests two ad paths that end without an ad, against a local Backend whose only ad is for location
 * 99. InsertTwoPresenter is asked for slot 12 and must call onNoAD exactly once. GdtExpandInsertAD
 * is then asked directly and must report onNoAd, leaving the presenter's counter unchanged. The
 * last test requests an ad picture the server does not have and checks that downloadFinish still
 * runs, carrying a null path.
 */
package com.ixrivex.android.ads.presenter;

import android.os.Environment;
import android.support.v4.app.FragmentActivity;

import com.ixrivex.android.Await;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.ads.api.insert.ApiInsertView;
import com.ixrivex.android.ads.api.insert.LocalType;
import com.ixrivex.android.ads.entity.AdRequestEntity;
import com.ixrivex.android.ads.entity.AdSize;
import com.ixrivex.android.ads.gdt.insert.GdtExpandInsertAD;
import com.ixrivex.android.ads.gdt.insert.GdtExpandInsertADListener;
import com.ixrivex.android.ads.gdt.insert.GdtExpandInsertADView;
import com.ixrivex.android.ads.presenter.Listener.InsertTwoListener;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.util.FileDownloaderAd;
import com.ixrivex.android.util.FileDownloaderAdInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J36: the app's ad server (the stand-in holds no ad for the slot) and the GDT SDK stand-in both answer no fill, and the caller hears "no ad";
 * an ad picture the server lacks (FileDownloaderAd, as ExitAppAdService fetches it) still ends its download. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InsertTwoPresenterTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        // ad1 sits at location 99, so the request for slot "12" below finds no ad on the server.
        backend = StandInApp.start("{\"ads\":[{\"_id\":\"ad1\",\"ad_location\":\"99\",\"title\":\"another slot\"}]}");
        StandInApp.consent();
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void apiAndSdkInsertsAnswerNoFill() throws Exception {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // An AtomicInteger is used because the callback and the wait's lambda may run on different
        // threads; counting rather than flagging also catches a second onNoAD.
        AtomicInteger noAd = new AtomicInteger();
        new InsertTwoPresenter().requestInsert(screen, "12", null, new AdRequestEntity(7, "insert_test", "POS1"),
                LocalType.values()[0], new InsertTwoListener() {
                    public void onApiLoaded(ApiInsertView view) { }
                    public void onSdkLoaded(GdtExpandInsertADView adView) { }
                    public void onNoAD() { noAd.incrementAndGet(); }
                    public void onApiClicked(ApiInsertView view) { }
                    public void onSdkClicked(GdtExpandInsertADView adView) { }
                    public void onApiClose(ApiInsertView view) { }
                    public void onSdkClose(GdtExpandInsertADView adView) { }
                });
        assertTrue(Await.until(() -> noAd.get() == 1, 8000));

        AtomicInteger sdkNoAd = new AtomicInteger();
        new GdtExpandInsertAD(screen, new AdSize(300, 250), "YOUR_GDT_APP_ID", "POS1", new GdtExpandInsertADListener() {
            public void onLoadSuccessView(GdtExpandInsertADView adView) { }
            public void onNoAd() { sdkNoAd.incrementAndGet(); }
            public void onADClosed(GdtExpandInsertADView adView) { }
            public void onADClicked(GdtExpandInsertADView expandInsertADView) { }
        }).loadAd(1);
        assertTrue(Await.until(() -> sdkNoAd.get() == 1, 5000));
        // The count is still 1 after the direct GDT request, so that request did not call back
        // into the presenter's listener.
        assertEquals(1, noAd.get());
    }

    @Test
    public void anAdPictureTheServerLacksFinishesWithNoPath() throws Exception {
        // Marked as mounted so that getExternalFilesDir below returns a directory instead of null.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Starts as "not yet" so that a finish with a null path can be told apart from no finish
        // at all.
        AtomicReference<String> finished = new AtomicReference<>("not yet");
        FileDownloaderAd.getInstance().downloadFile("http://files.backend.example/uploads/gone.jpg", "gone", ".jpg",
                RuntimeEnvironment.getApplication().getExternalFilesDir("gallery").getPath(), new AdIdol(), 300, new FileDownloaderAdInterface() {
                    public void downloadStart() { }
                    public void downloadProgressUpdate(int progress) { }
                    public void downloadFinish(String fileFullPath, String fileUrl, AdIdol adIdol, int close_interval) {
                        finished.set(fileFullPath + " " + close_interval);
                    }
                });
        // String concatenation turns a null fileFullPath into "null". "null 300" therefore means
        // the download ended with no file and passed close_interval 300 back as given.
        assertTrue(Await.until(() -> "null 300".equals(finished.get()), 5000));
    }
}
