/*
 * Shows one image of a gallery page: a Glide-loaded thumbnail stands in while SketchImageView
 * fetches the full image, and a round progress bar tracks the download. Background callbacks from
 * Sketch or RxJava never touch views directly. They post LOAD_DONE, PROGRESS_UPDATE or
 * DOWNLOAD_FAIL messages to handle, which updates views on its looper thread. The host screen is
 * coupled only through application-wide broadcasts: show or hide the download button, and close
 * the gallery on any tap. Lifecycle and pager-visibility hooks pause the large-image viewer and
 * animated GIFs whenever the page is not both resumed and user-visible.
 */
package com.ixrivex.android.support.photoview.gallery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.rxdownload.inter.HttpService;
import com.ixrivex.android.util.rxdownload.listener.DownloadInterceptor;
import com.ixrivex.android.util.view.RoundProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import me.xiaopan.sketch.SketchImageView;
import me.xiaopan.sketch.drawable.SketchGifDrawable;
import me.xiaopan.sketch.feature.zoom.ImageZoomer;
import me.xiaopan.sketch.request.CancelCause;
import me.xiaopan.sketch.request.DisplayListener;
import me.xiaopan.sketch.request.DownloadProgressListener;
import me.xiaopan.sketch.request.ErrorCause;
import me.xiaopan.sketch.request.ImageFrom;
import me.xiaopan.sketch.util.SketchUtils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Built by newInstance with a Bundle holding currentPosition, imageUrl and thumbnailUrl. onClick
 * is registered on the root layout and the GIF view, and both lead to the same close broadcast.
 */
public class ImageShowFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = ImageShowFragment.class.getSimpleName();
    /**
     * Message codes for handle. LOAD_DONE carries a local file path in obj, PROGRESS_UPDATE
     * carries a 0 to 100 percent in arg1, and DOWNLOAD_FAIL carries no payload.
     */
    private static final int LOAD_DONE = 0;
    private static final int PROGRESS_UPDATE = 1;
    private static final int DOWNLOAD_FAIL = 2;

    private HttpService httpService = null;
    private OkHttpClient.Builder builder;
    private DownloadInterceptor interceptor;
    private Retrofit retrofit;
    private RelativeLayout mRootRl;

    private ImageView mThumbnailIv;
    private ImageView mGifIv;
    private SketchImageView mSketchiv;
    private RoundProgressBar mLoadingPb;
    private RelativeLayout mFailRv;
    private Subscription subscription;

    private String endType = null;
    private int pos;
    private String imgUrl;
    private String thumbnailUrl;
    /**
     * isInit is set true by LOAD_DONE and false by DOWNLOAD_FAIL; isLoading is cleared by both.
     */
    private boolean isInit;
    private boolean isLoading;
    private FragmentReceiver receiver;
    /**
     * Constructed without an explicit Looper, so it binds to the looper of the thread that creates
     * the fragment. Sketch progress callbacks and io-scheduler subscribers route their view
     * changes through it.
     */
    private Handler handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOAD_DONE:
                    // obj holds the absolute path written by downloadingImg. A path ending in
                    // "gif" (e.g. ".../123.gif") goes to Glide as a GIF into mGifIv with memory
                    // caching skipped; any other path is handed to Sketch.
                    String show_type = (String) msg.obj;
                    Logger.LOG(TAG, "图片展示" + show_type);
                    downloadBtnVisible(true);
                    if (show_type.endsWith("gif")) {
                        Logger.LOG(TAG, "动图展示");
                        Glide.with(ImageShowFragment.this)
                                .load(show_type)
                                .asGif()
                                .dontAnimate()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .into(mGifIv);
                        mGifIv.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, "非动图展示");
                        mSketchiv.displayImage(show_type);
                    }

                    // Hiding the thumbnail and spinner is posted with a 100 ms delay on the
                    // thumbnail view, so it runs on the UI thread after the display calls above
                    // have been issued.
                    mThumbnailIv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mThumbnailIv.setVisibility(View.GONE);
                            showLoadingView(false);
                        }
                    }, 100);
                    isInit = true;
                    isLoading = false;
                    mFailRv.setVisibility(View.GONE);
                    break;
                case PROGRESS_UPDATE:
                    // A negative percent is ignored. For example, a content length of -1 gives -1
                    // / 1 * 100 = -100 in the interceptor, so the bar keeps its last value.
                    if (msg.arg1 >= 0) {
                        mLoadingPb.setProgress(msg.arg1);
                    }
                    break;
                case DOWNLOAD_FAIL:
                    // Failure only swaps the spinner for the fail layout; the thumbnail, if any,
                    // stays visible.
                    isInit = false;
                    isLoading = false;
                    showLoadingView(false);
                    mFailRv.setVisibility(View.VISIBLE);
                    break;
            }

        }
    };

    /**
     * args must not be null, because onViewCreated reads getArguments() without a null check.
     */
    public static ImageShowFragment newInstance(Bundle args) {
        ImageShowFragment fragment = new ImageShowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**接收页面切换的广播**/
        IntentFilter filter = new IntentFilter();
        filter.addAction("image_gallery_viewpager_on_page_selected");
        receiver = new FragmentReceiver();
        IdolApplication.getContext().registerReceiver(receiver, filter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_image_show, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);

        // Arguments are read after initView, so the views already exist when loading starts below.
        pos = getArguments().getInt("currentPosition");
        imgUrl = getArguments().getString("imageUrl");
        thumbnailUrl = getArguments().getString("thumbnailUrl");
        Logs.i("pos ==" + pos);
        Logs.i("imgUrl ==" + imgUrl);
        Logs.i("thumbnailUrl ==" + thumbnailUrl);

        // Starts in the loading state, with the spinner visible and the host told to hide its
        // download button until a display completes.
        showLoadingView(true);
        downloadBtnVisible(false);

        // TextUtils.isEmpty covers both null and "", so a missing thumbnailUrl simply leaves the
        // thumbnail view hidden.
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            Glide.with(getActivity())
                    .load(thumbnailUrl)
                    .dontAnimate()
                    .into(mThumbnailIv);
            mThumbnailIv.setVisibility(View.VISIBLE);
        } else {
            mThumbnailIv.setVisibility(View.GONE);
        }

        mSketchiv.setDisplayListener(new DisplayListener() {
            @Override
            public void onStarted() {

            }

            // On success the full image replaces the thumbnail and spinner. If the last drawable
            // is an animated SketchGifDrawable, playback follows whether the page is resumed and
            // user-visible at this moment.
            @Override
            public void onCompleted(ImageFrom imageFrom, String s) {
                downloadBtnVisible(true);
                mSketchiv.setVisibility(View.VISIBLE);
                mFailRv.setVisibility(View.GONE);
                mThumbnailIv.setVisibility(View.GONE);
                showLoadingView(false);

                Drawable drawable = SketchUtils.getLastDrawable(mSketchiv.getDrawable());
                if (drawable != null && drawable instanceof SketchGifDrawable) {
                    ((SketchGifDrawable) drawable).followPageVisible(isResumed() && getUserVisibleHint(), true);
                }

            }

            @Override
            public void onCanceled(CancelCause cancelCause) {

            }

            // Posted rather than handled inline, so the fail layout is always shown through
            // handle.
            @Override
            public void onError(ErrorCause errorCause) {
                handle.sendEmptyMessage(DOWNLOAD_FAIL);
            }
        });

        mSketchiv.setDownloadProgressListener(new DownloadProgressListener() {
            @Override
            public void onUpdateDownloadProgress(int totalLength, int completedLength) {
                Logger.LOG(TAG, "文件总大小：" + totalLength + "; 已完成：" + completedLength);

                Message message = Message.obtain();
                message.what = PROGRESS_UPDATE;
                // Double division avoids integer truncation. For example, 512 of 2048 bytes gives
                // 0.25 * 100 = 25, where int division would give 0.
                message.arg1 = (int) ((completedLength / (double) totalLength) * 100);
                handle.sendMessage(message);
            }
        });

        // GIF decoding is enabled before displayImage, so animated images arrive as
        // SketchGifDrawable, the type that onCompleted, onPause, onResume and setUserVisibleHint
        // check for.
        mSketchiv.getOptions().setDecodeGifImage(true);
        mSketchiv.displayImage(imgUrl);
        Logger.LOG(TAG, "加载资源：" + imgUrl);
    }

    /**
     * Binds the layout's views and wires taps. A tap on the zoomable image arrives through the
     * ImageZoomer listener, which also sends the close broadcast.
     */
    private void initView(View view) {
        mRootRl = (RelativeLayout) view.findViewById(R.id.root_view);
        mThumbnailIv = (ImageView) view.findViewById(R.id.iv_thumbnail);
        mGifIv = (ImageView) view.findViewById(R.id.iv_gif);
        mSketchiv = (SketchImageView) view.findViewById(R.id.sketch_iv);
        mLoadingPb = (RoundProgressBar) view.findViewById(R.id.progressbar);
        mFailRv = (RelativeLayout) view.findViewById(R.id.rl_fail);

        mSketchiv.setSupportLargeImage(true);
        // The large-image viewer starts paused unless the fragment is both resumed and
        // user-visible; onUserVisibleChanged flips this later.
        mSketchiv.getLargeImageViewer().setPause(!isVisibleToUser());
        mSketchiv.getImageZoomer().setOnViewTapListener(new ImageZoomer.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                Logger.LOG(TAG, "单击事件");
                finishShow();
            }
        });
        // A max of 100 matches the percent scale computed in the progress callbacks.
        mLoadingPb.setMax(100);
        mGifIv.setOnClickListener(this);
        mRootRl.setOnClickListener(this);
        mLoadingPb.setCricleColor(getResources().getColor(R.color.bg_color_transparent_black_50));
        mLoadingPb.setCricleProgressColor(getResources().getColor(R.color.white));
        mLoadingPb.setRoundWidth(10f);
    }

    /**
     * Builds a Retrofit HttpService whose OkHttp client reports byte progress for imgUrl through
     * the interceptor. It must run after imgUrl is set and before downloadingImg, which
     * dereferences httpService.
     */
    private void initDownloader() {
        //创建拦截器
        interceptor = new DownloadInterceptor(new com.ixrivex.android.util.rxdownload.listener.DownloadProgressListener() {
            @Override
            public void update(String url, long bytesRead, long contentLength, boolean done, MediaType mediaType) {
                //更新进度
                Message message = Message.obtain();
                message.what = PROGRESS_UPDATE;
                // Same percent formula as the Sketch listener: 300 of 1200 bytes gives 25.
                message.arg1 = (int) ((bytesRead / (double) contentLength) * 100);
                handle.sendMessage(message);
            }
        }, imgUrl);


        builder = new OkHttpClient.Builder();
        builder.sslSocketFactory(createSSLSocketFactory());
        //设置连接超时，也可以设置读取超时写入超时等参数
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        //设置拦截器
        builder.addInterceptor(interceptor);


        //创建retrofit对象
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://parse.example/").build();

        //创建接口服务
        httpService = retrofit.create(HttpService.class);
    }


    @Override
    public void onClick(View v) {
        // Each recognised view sends the same close broadcast, so tapping anywhere on the page
        // ends the gallery.
        if (v == mGifIv) {
            Logger.LOG(TAG, "单击事件");
            finishShow();
        } else if (v == mRootRl) {
            Logger.LOG(TAG, "单击事件");
            finishShow();
        } else if (v == mSketchiv) {
            Logger.LOG(TAG, "单击事件");
            finishShow();
        }
    }

    private class FragmentReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equalsIgnoreCase("image_gallery_viewpager_on_page_selected")) {
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so the bar takes no layout space when hidden.
     */
    private void showLoadingView(boolean show) {
        mLoadingPb.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            IdolApplication.getContext().unregisterReceiver(receiver);
        }
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (imgUrl != null) {
            // The cache file name is the imgUrl hash code followed by endType, inside the gallery
            // path.
            File file = new File(IdolGlobalConfig.FILE_IMGE_GALLERY_PATH, imgUrl.toString().hashCode() + endType);
            if (file.exists() && isLoading) {
                boolean isDelete = file.delete();
                Logger.LOG(TAG, "退出页面删除本地文件：" + isDelete);
            }
        }
    }

    /**
     * Tells the host through an application-wide broadcast; only the action string differs between
     * showing and hiding.
     */
    private void downloadBtnVisible(boolean isVisible) {
        Intent broadcast = new Intent();
        if (isVisible) {
            broadcast.setAction("image_gallery_show_download_button");

        } else {
            broadcast.setAction("image_gallery_hide_download_button");
        }
        IdolApplication.getContext().sendBroadcast(broadcast);
    }

    /**
     * Creates the parent directories when the file is missing, then subscribes, observes and
     * unsubscribes on the io scheduler. All callbacks therefore run off the UI thread and only
     * post messages. Any failure deletes the partial file before DOWNLOAD_FAIL is sent.
     */
    private void downloadingImg(final File file, String url) {

        if (!file.exists()) {
            boolean isMakeDir = file.getParentFile().mkdirs();
            Logger.LOG(TAG, "创建文件：" + isMakeDir);
        }
        subscription = httpService.download(url).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
                Logger.LOG(TAG, "下载onCompleted：");
            }

            @Override
            public void onError(Throwable e) {
                Logger.LOG(TAG, "下载onError：" + e.toString());
                if (file.exists()) {
                    boolean isDelete = file.delete();
                    Logger.LOG(TAG, "下载失败删除本地文件：" + isDelete);
                }
                handle.sendEmptyMessage(DOWNLOAD_FAIL);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                Logger.LOG(TAG, "下载onNext：");
                boolean isWritten = writeResponseBodyToDisk(file, responseBody);
                if (isWritten) {
                    Logger.LOG(TAG, "下载写入文件完成");
                    // The button is hidden here, and the LOAD_DONE handler shows it again once the
                    // saved file is displayed.
                    downloadBtnVisible(false);

                    Message msg = Message.obtain();
                    msg.what = LOAD_DONE;
                    msg.obj = file.getAbsolutePath();
                    handle.sendMessage(msg);
                } else {
                    if (file.exists()) {
                        boolean isDelete = file.delete();
                        Logger.LOG(TAG, "下载未完成删除本地文件：" + isDelete);
                    }
                    handle.sendEmptyMessage(DOWNLOAD_FAIL);
                }
            }
        });
    }

    /**
     * Copies the body stream to the file in 4096-byte chunks until read returns -1, then flushes.
     * It returns true only if copying, flushing and both closes succeed. A return false inside
     * finally overrides the earlier return true, so a failed close counts as a failed write.
     */
    private boolean writeResponseBodyToDisk(File file, ResponseBody body) {
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            byte[] fileReader = new byte[4096];

            body.contentLength();

            inputStream = body.byteStream();
            outputStream = new FileOutputStream(file);

            while (true) {
                int read = inputStream.read(fileReader);

                if (read == -1) {
                    break;
                }

                outputStream.write(fileReader, 0, read);
            }

            outputStream.flush();

            return true;
        } catch (IOException e) {
            Logger.LOG(TAG, "下载写入文件异常1:" + e.toString());
            return false;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                Logger.LOG(TAG, "下载写入文件异常2:" + e.toString());
                // 关闭流失败时视为写入失败
                return false;
            }
        }
    }

    /**
     * 通知关闭图片浏览页面
     */
    private void finishShow() {
        // The host screen is expected to close itself when it receives this action.
        Intent intent = new Intent();
        intent.setAction("image_gallery_on_destory");
        IdolApplication.getContext().sendBroadcast(intent);
    }


    @Override
    public void onPause() {
        super.onPause();
        Logger.LOG(TAG, "onPause()" + getUserVisibleHint());
        if (getUserVisibleHint()) {
            onUserVisibleChanged(false);

            Drawable lastDrawable = SketchUtils.getLastDrawable(mSketchiv.getDrawable());
            if (lastDrawable != null && lastDrawable instanceof SketchGifDrawable) {
                ((SketchGifDrawable) lastDrawable).followPageVisible(false, false);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.LOG(TAG, "onResume()" + getUserVisibleHint());
        if (getUserVisibleHint()) {
            onUserVisibleChanged(true);

            Drawable lastDrawable = SketchUtils.getLastDrawable(mSketchiv.getDrawable());
            if (lastDrawable != null && lastDrawable instanceof SketchGifDrawable) {
                ((SketchGifDrawable) lastDrawable).followPageVisible(true, false);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.LOG(TAG, "setUserVisibleHint()" + isResumed());
        Logger.LOG(TAG, "setUserVisibleHint()" + isVisibleToUser);

        if (isResumed()) {
            onUserVisibleChanged(isVisibleToUser);


            Drawable lastDrawable = SketchUtils.getLastDrawable(mSketchiv.getDrawable());
            if (lastDrawable != null && lastDrawable instanceof SketchGifDrawable) {
                ((SketchGifDrawable) lastDrawable).followPageVisible(isVisibleToUser, false);
            }




        }

    }

    /**
     * True only when both conditions hold, e.g. a pre-created neighbour page that is resumed but
     * not selected gives false.
     */
    public boolean isVisibleToUser() {
        return isResumed() && getUserVisibleHint();
    }

    /**
     * The null check covers calls that arrive before initView has assigned mSketchiv.
     */
    protected void onUserVisibleChanged(boolean isVisibleToUser) {
        if (mSketchiv != null && mSketchiv.isSupportLargeImage()) {
            mSketchiv.getLargeImageViewer().setPause(!isVisibleToUser);
            Logger.LOG(TAG, "onUserVisibleChanged():" + isVisibleToUser);
        }

    }


    /**
     * 创建使用系统默认证书校验的SSLSocketFactory
     */
    private static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }
        return ssfFactory;
    }

    private static class TrustAllManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }


    private static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    }
}
