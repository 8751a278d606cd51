/*
 * Shows one gallery image inside a pager and loads it only when a broadcast says its page has been
 * selected. onViewCreated reads this page's position and URL from the fragment arguments, finds
 * the views, records the display size and registers a receiver for the page-selected broadcast.
 * When the broadcast's position matches, the receiver broadcasts a request to hide the download
 * button, starts a spinning refresh image and posts a delayed message. The handler then loads the
 * URL into the PhotoView, and a cached or freshly loaded result hides the spinner and broadcasts a
 * request to show the download button. onDestroy unregisters the receiver.
 */
package com.ixrivex.android.support.photoview.gallery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.support.photoview.PhotoView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

public class ImageGalleryPager extends Fragment {

    private static final String TAG = "ImageGalleryPager";
    /**
     * Application context taken in onViewCreated; it registers the receiver, sends every broadcast
     * and must be the same object onDestroy unregisters with.
     */
    private Context context;

    private ImageGalleryPagerReceiver imageGalleryPagerReceiver;
    private FrameLayout rootViewFrameLayout;

    private PhotoView photoView;
    private ImageView refreshImageView;
    private ImageManager imageManager;

    private String imageUrl;
    private float density; // 屏幕密度
    /**
     * Display size in pixels, set in onViewCreated and passed to ImageTagFactory together with the
     * placeholder drawable when the load starts.
     */
    private int deviceWidth;
    private int deviceHeight;
    /**
     * This page's index from the arguments, compared with the index in each page-selected
     * broadcast to decide whether this fragment starts loading.
     */
    private int currentPosition;

    /**
     * The only message code doHandlerStuff acts on; the receiver posts it with a delay.
     */
    public static final int INIT_IMAGE_GALLERY_PAGER_DATA = 107471;

    myHandler handler = new myHandler(this);

    /**
     * Static nested class, so it holds no implicit reference to the fragment; the base class
     * supplies the reference passed to handleMessage, which forwards to doHandlerStuff.
     */
    private static class myHandler extends WeakReferenceHandler<ImageGalleryPager> {

        public myHandler(ImageGalleryPager reference) {
            super(reference);
        }

        @Override
        public void handleMessage(ImageGalleryPager reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * Runs on the handler's thread after the receiver has hidden the photo and started the
     * spinner. With no network it does nothing, so the views stay as the receiver left them.
     * Otherwise it tags the PhotoView with an ImageTag built from the URL and display size, with
     * the same drawable as placeholder and error image, and starts the load.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {

            case INIT_IMAGE_GALLERY_PAGER_DATA:
                Logger.LOG(TAG, ">>>>++++++INIT_IMAGE_GALLERY_PAGER_DATA>>>>");
                if (!IdolUtil.checkNet(context)) {

                } else {
                    ImageTagFactory imageTagFactory = ImageTagFactory
                            .newInstance(deviceWidth, deviceHeight, R.drawable.idol_photo_loading_default_black60);

                    imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
                    // The listener reads this tag back from the view and casts it to ImageTag, so
                    // it has to be set before load is called.
                    photoView.setTag(imageTagFactory.build(imageUrl, context));
                    imageManager.getLoader().load(photoView, false, new OnImageLoadedListener() {

                        @Override
                        public void onImageLoaded(ImageView imageView, int bitmapStatus) {

                            Logger.LOG(TAG, ">>>>>>onImageLoaded status ==" + bitmapStatus);

                            ImageTag imageTag = (ImageTag) imageView.getTag();
                            Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());

                            // Status 1 and any unknown status are only logged, leaving the spinner
                            // running. Statuses 2 and 3 handle the view identically: the photo is
                            // shown, the spinner stopped and hidden, and the download button
                            // requested.
                            if (bitmapStatus == 1) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                            } else if (bitmapStatus == 2) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");

                                photoView.setVisibility(View.VISIBLE);
                                refreshImageView.clearAnimation();
                                refreshImageView.setVisibility(View.INVISIBLE);

                                // Implicit broadcast sent through the application context, so it
                                // reaches every receiver registered for this action.
                                Intent intent = new Intent();
                                intent.setAction("image_gallery_show_download_button");
                                context.sendBroadcast(intent);

                            } else if (bitmapStatus == 3) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                                photoView.setVisibility(View.VISIBLE);
                                refreshImageView.clearAnimation();
                                refreshImageView.setVisibility(View.INVISIBLE);

                                Intent intent = new Intent();
                                intent.setAction("image_gallery_show_download_button");
                                context.sendBroadcast(intent);
                            } else {

                                Logger.LOG(TAG, ">>>>>>onImageLoaded status error==");

                            }
                        }
                    });
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.idol_image_gallery_pager, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs the fragment to be attached, because getActivity is dereferenced directly.
        context = getActivity().getApplicationContext();
        imageManager = IdolApplication.getImageLoader();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("image_gallery_viewpager_on_page_selected");

        imageGalleryPagerReceiver = new ImageGalleryPagerReceiver();
        context.registerReceiver(imageGalleryPagerReceiver, intentFilter);
        Bundle bundle = getArguments();
        // Arguments must be supplied with "currentPosition" and "imageUrl"; a missing position
        // reads as 0 and a missing URL as null.
        currentPosition = bundle.getInt("currentPosition");
        imageUrl = bundle.getString("imageUrl");
        Logger.LOG(TAG, ">>>>+++++++++currentPosition ==" + currentPosition);
        Logger.LOG(TAG, ">>>>+++++++++imageUrl ==" + imageUrl);
        rootViewFrameLayout = (FrameLayout) view.findViewById(R.id.root_view);
        photoView = (PhotoView) view.findViewById(R.id.photoview);
        refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);

        // The default display's pixel width and height become the requested image size; for
        // example, a 1080 by 1920 display yields a tag built with 1080 and 1920.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        density = dm.density;
        deviceWidth = display.getWidth();
        deviceHeight = display.getHeight();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver is not registered, so the exception is caught
        // and only printed.
        try {
            if (null != imageGalleryPagerReceiver) {
                context.unregisterReceiver(imageGalleryPagerReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 继承BroadcastReceiver，创建我们自己的广播接收器
    class ImageGalleryPagerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Every live pager fragment receives this broadcast. With fragments for pages 2, 3 and
            // 4 alive, a broadcast carrying 3 starts loading only in page 3, and the other two
            // only log.
            if (intent.getAction().equals("image_gallery_viewpager_on_page_selected")) {
                Logger.LOG(TAG, ">>>>ImageGalleryPagerGifReceiver  IMAGE_GALLERY_VIEWPAGER_ON_PAGE_SELECTED>>>>");
                Bundle bundle = intent.getExtras();
                int newPosition = bundle.getInt("currentPosition");
                bundle.getString("imageUrl");

                if (newPosition == currentPosition) {

                    // 隐藏下载按钮
                    Intent showIntent = new Intent();
                    showIntent.setAction("image_gallery_hide_download_button");
                    ImageGalleryPager.this.context.sendBroadcast(showIntent);

                    // The linear interpolator turns the refresh animation at a constant rate. It
                    // keeps running until a status 2 or 3 callback clears it.
                    Animation loadingAnimation = AnimationUtils.loadAnimation(ImageGalleryPager.this.context,
                            R.anim.refresh_anim);
                    LinearInterpolator lin = new LinearInterpolator();
                    loadingAnimation.setInterpolator(lin);
                    refreshImageView.startAnimation(loadingAnimation);
                    // The photo stays invisible until a load succeeds, so a failed or offline load
                    // leaves only the spinner showing.
                    photoView.setVisibility(View.INVISIBLE);
                    refreshImageView.setVisibility(View.VISIBLE);

                    // The load itself starts 240 ms later on the handler, after the loading state
                    // is already on screen.
                    handler.sendEmptyMessageDelayed(INIT_IMAGE_GALLERY_PAGER_DATA, 240);

                } else {
                    Logger.LOG(TAG, ">>>>ImageGalleryPagerReceiver not currentPosition>>>");

                }
            } else {

            }
        }

    }
}
