/*
 * Downloads an image from a URL off the UI thread and shows it in an ImageView, reporting to a
 * banner listener. doInBackground fetches and decodes the bitmap. onPostExecute then sets it on
 * the view and calls loadFileSuccessed, but only when the bitmap is non-null. Network failures
 * call loadFileFailed from the background thread, not the UI thread.
 */
package com.ab.ads.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.ab.ads.abadinterface.listener.ABAdBannerInteractionListener;
import com.ab.ads.utils.Logger2;
import com.mob.mobapm.proxy.URLConnectionInstrumentation;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

public class BannerImageTask extends AsyncTask<String, Void, Bitmap> {

    private ImageView imageView;
    private ABAdBannerInteractionListener listener;

    public BannerImageTask(ImageView imageView, ABAdBannerInteractionListener listener) {
        super();
        this.imageView = imageView;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        return loadBitmap(params);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        showBitmap(bitmap);
    }

    /**
     * Only params[0] is used, as the URL. A non-200 status reports that code and its message to
     * the listener. Any caught exception reports -1 with the exception's message.
     */
    protected Bitmap loadBitmap(String... params) {
        HttpURLConnection con = null;
        BufferedInputStream bllis = null;
        InputStream inputStream = null;
        Bitmap bitmap = null;
        try {
            URL url = new URL(params[0]);
            con = (HttpURLConnection) URLConnectionInstrumentation.openConnection(url.openConnection());
            con.setConnectTimeout(5 * 1000);
            con.setReadTimeout(8 * 1000);
            if (con.getResponseCode() == 200) {
                inputStream = con.getInputStream();
                bllis = new BufferedInputStream(inputStream);
                // decodeStream returns null for data it cannot decode. That case reports no
                // failure to the listener, only the log line in showBitmap.
                bitmap = BitmapFactory.decodeStream(bllis);
                bllis.close();
                inputStream.close();
            } else {
                listener.loadFileFailed(con.getResponseCode(),con.getResponseMessage());
                Logger2.errorTagged("print","网络请求错误："+con.getResponseCode()+"，下载失败",true);
            }
        } catch (MalformedURLException e) {
            // failures return whatever bitmap was decoded so far
            listener.loadFileFailed(-1, e.getMessage());
        } catch (SocketTimeoutException e) {
            // failures return whatever bitmap was decoded so far
            listener.loadFileFailed(-1, e.getMessage());
        } catch (IOException e) {
            // failures return whatever bitmap was decoded so far
            listener.loadFileFailed(-1, e.getMessage());
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
        return bitmap;
    }

    /**
     * Runs on the UI thread via onPostExecute. A null bitmap, whatever the cause, leaves the view
     * unchanged.
     */
    protected void showBitmap(Bitmap bitmap){
        if(bitmap != null){
            imageView.setImageBitmap(bitmap);
            listener.loadFileSuccessed();
        }else{
            Logger2.errorTagged("print","下载失败",true);
        }
    }

}
