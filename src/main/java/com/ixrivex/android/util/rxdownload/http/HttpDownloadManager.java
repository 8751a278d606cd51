/*
 * Singleton that runs resumable downloads. startDown builds a fresh OkHttp client and Retrofit
 * service, asks for the file from the record's read length onward, appends the streamed body to
 * the save file on an io thread, and delivers the record to the shared subscriber on the Android
 * main thread. startDown reads the subscriber field when it runs, so setSubscriber has to be
 * called first for that subscriber to get this download's progress and result. Replacing the
 * subscriber or calling stopDown unsubscribes the current one. Network failures go through
 * RetryWhenNetworkException, and write failures reach onError as HttpTimeException.
 */
package com.ixrivex.android.util.rxdownload.http;

import com.google.gson.Gson;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.rxdownload.bean.DownloadRecord;
import com.ixrivex.android.util.rxdownload.bean.ProgressDownSubscriber;
import com.ixrivex.android.util.rxdownload.exception.HttpTimeException;
import com.ixrivex.android.util.rxdownload.exception.RetryWhenNetworkException;
import com.ixrivex.android.util.rxdownload.inter.HttpService;
import com.ixrivex.android.util.rxdownload.listener.DownloadInterceptor;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HttpDownloadManager {


    /**
     * Connect timeout in seconds, set on each client that startDown builds.
     */
    private int DEFAULT_TIMEOUT = 10;
    /**
     * volatile, so the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile HttpDownloadManager Instance = null;

    //回调sub
    private ProgressDownSubscriber subscriber;
    private HttpService httpService;

    public static HttpDownloadManager getInstance() {
        if (Instance == null) {
            synchronized (HttpDownloadManager.class) {
                if (Instance == null) {
                    Instance = new HttpDownloadManager();
                }
            }
        }
        return Instance;
    }

    public void startDown(final DownloadRecord downloadRecord) {
        // A null record is ignored and nothing is subscribed.
        if (downloadRecord == null) {
            return;
        }
        final File file = new File(downloadRecord.getSavePath());

        DownloadInterceptor interceptor = new DownloadInterceptor(subscriber, downloadRecord.getUrl(), downloadRecord.getUrlHeader());

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // Added as a network interceptor, so it sees the real network response and can wrap its
        // body to report progress.
        builder.addNetworkInterceptor(interceptor);

        // Retrofit needs a base URL, but the @Url argument is the record's full URL and takes its
        // place.
        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://parse.app.example/")
                .build();

        //创建 网络请求接口 实例
        // Made on every call, so that this download's interceptor (its subscriber, URL and
        // header) is the one that reports its progress.
        httpService = retrofit.create(HttpService.class);

        //对 Observable 进行调度，并最终注册观察者
        httpService.download("bytes=" + downloadRecord.getReadLength() + "-", downloadRecord.getUrl())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .retryWhen(new RetryWhenNetworkException())
                .map(new Func1<ResponseBody, DownloadRecord>() {
                    @Override
                    public DownloadRecord call(ResponseBody responseBody) {
                        try {
                            writeCache(responseBody, file, downloadRecord);
                        } catch (IOException e) {
                            // Func1 cannot throw checked exceptions, so the IOException is wrapped
                            // and reaches the subscriber's onError.
                            throw new HttpTimeException(e.getMessage());
                        }
                        return downloadRecord;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    public void stopDown() {

        if(subscriber != null){
            // Cancels the running chain for the current subscriber; the field itself is kept.
            subscriber.unsubscribe();
            Logger.LOG("HttpDownloadManager",">>>>>>++++++stopDown HttpDownloadManager - 取消订阅");
        } else{
            Logger.LOG("HttpDownloadManager",">>>>>>++++++stopDown HttpDownloadManager - 取消订阅失败");
        }
    }


    public void writeCache(ResponseBody responseBody, File file, DownloadRecord downloadRecord) throws IOException {
        // Missing parent directories are created so the output stream can open the file.
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        long allLength = downloadRecord.getCountLength() == 0 ? responseBody.contentLength() : downloadRecord.getCountLength();
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = responseBody.byteStream();
            // Append mode puts a ranged response's bytes after the part already on disk.
            fos = new FileOutputStream(file, true);
            byte[] buffer = new byte[2048];//缓冲数组2kB
            int len;
            // Copies in 2 KB chunks until read returns -1 at the end of the body.
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
        }  finally {
            // Both streams are closed whether the copy finished or threw.
            closeAll(is, fos);
        }
    }


    /**
     * 关闭IO
     *
     * @param closeables 需要关闭的流
     */
    public static void closeAll(Closeable... closeables) {
        // A null array or null entries are skipped, and a failing close is printed while the
        // remaining ones are still closed.
        if (closeables == null) return;
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public ProgressDownSubscriber getSubscriber() {
        return subscriber;
    }

    public void setSubscriber(ProgressDownSubscriber subscriber) {
        try {
            // The previous subscriber is unsubscribed before it is replaced, so it stops getting
            // results from its download.
            if (this.subscriber != null) {
                this.subscriber.unsubscribe();
                Logger.LOG("HttpDownloadManager",">>>>>>++++++setSubscriber HttpDownloadManager - 取消订阅");
            } else {
                Logger.LOG("HttpDownloadManager",">>>>>>++++++setSubscriber HttpDownloadManager - 取消订阅失败");
            }
        } catch (Exception e) {
            // An exception from unsubscribe is only printed, so the new subscriber is still
            // stored.
            e.printStackTrace();
        }

        this.subscriber = subscriber;
    }
}
