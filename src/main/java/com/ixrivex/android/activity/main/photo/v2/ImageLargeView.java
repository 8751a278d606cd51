/*
 * A self-contained view version of the same large-image display. init inflates the shared layout,
 * sizes it to the screen and hooks up the Sketch listeners. setData then shows a Glide thumbnail
 * and a spinner while Sketch loads the full image. Completion shows the image and hides the
 * thumbnail and spinner, errors show the failure panel, and download progress fills the round bar.
 * The isActive flag, set on attach and cleared on detach, makes the callbacks drop results while
 * the view is off the window.
 */
package com.ixrivex.android.activity.main.photo.v2;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.ViewUtil;
import com.ixrivex.android.util.view.RoundProgressBar;

import me.xiaopan.sketch.Sketch;
import me.xiaopan.sketch.SketchImageView;
import me.xiaopan.sketch.request.CancelCause;
import me.xiaopan.sketch.request.DisplayListener;
import me.xiaopan.sketch.request.DownloadProgressListener;
import me.xiaopan.sketch.request.ErrorCause;
import me.xiaopan.sketch.request.ImageFrom;
import me.xiaopan.sketch.request.MaxSize;

public class ImageLargeView extends RelativeLayout {

    private RelativeLayout mRootRl;
    private SketchImageView mSketchIv;
    private ImageView mGifIv;
    private RoundProgressBar mLoadingPb;
    private ImageView mThumbnailIv;
    private RelativeLayout mFailRv;

    /**
     * Starts true so callbacks are handled between construction and the first attach. The attach
     * and detach hooks then toggle it.
     */
    private boolean isActive = true;

    public ImageLargeView(Context context) {
        super(context);
        init(context);
    }

    public ImageLargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageLargeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.view_image_show, null);

        mRootRl = (RelativeLayout) view.findViewById(R.id.root_view);
        mGifIv = (ImageView) view.findViewById(R.id.iv_gif);
        mThumbnailIv = (ImageView) view.findViewById(R.id.iv_thumbnail);
        mLoadingPb = (RoundProgressBar) view.findViewById(R.id.progressbar);
        mFailRv = (RelativeLayout) view.findViewById(R.id.rl_fail);

        mSketchIv = (SketchImageView) view.findViewById(R.id.sketch_iv);
        mSketchIv.setSupportLargeImage(true);

        mLoadingPb.setMax(100);
        mLoadingPb.setCricleColor(getResources().getColor(R.color.bg_color_transparent_black_50));
        mLoadingPb.setCricleProgressColor(getResources().getColor(R.color.white));
        mLoadingPb.setRoundWidth(10);

        // The child is added before its layout params are read, because addView fills in default
        // params when none are set. Reading them before this line would give null.
        ImageLargeView.this.addView(view);

        // The inflated layout is forced to the screen size, taking width from index 0 and height
        // from index 1.
        int[] deviceScreen = ViewUtil.getScreenSize();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = deviceScreen[0];
        params.height = deviceScreen[1];
        view.setLayoutParams(params);
        addListener();
    }

    private void addListener() {

        mSketchIv.setDisplayListener(new DisplayListener() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onCompleted(ImageFrom imageFrom, String mimeType) {
                if (!isActive) {
                    return;
                }

                mSketchIv.setVisibility(View.VISIBLE);
                mFailRv.setVisibility(View.GONE);
                mThumbnailIv.setVisibility(View.GONE);

                showLoadingView(false);
            }

            @Override
            public void onCanceled(CancelCause cause) {

            }

            @Override
            public void onError(ErrorCause cause) {

                // Unlike the fragment, this error path trims no memory. It only hides the spinner
                // and shows the failure panel next to any thumbnail.
                if (!isActive) {
                    return;
                }

                showLoadingView(false);
                mFailRv.setVisibility(View.VISIBLE);
            }
        });

        mSketchIv.setDownloadProgressListener(new DownloadProgressListener() {
            @Override
            public void onUpdateDownloadProgress(int totalLength, final int completedLength) {
                if (!isActive) {
                    return;
                }

                // Same percent formula as the fragment: 300 of 1200 bytes gives 25. Here the bar
                // is set directly inside the callback instead of being posted.
                final int progress = (int) (completedLength / (double) totalLength * 100);
                if (progress >= 0) {
                    mLoadingPb.setProgress(progress);
                }
            }
        });
    }

    /**
     * Can be called again for a new image, and each call re-shows the spinner and restarts both
     * loads. It uses mSketchIv, which detach clears and attach restores.
     */
    public void setData(String imgUrl, String thumbnailUrl) {
        showLoadingView(true);

        if (!TextUtils.isEmpty(thumbnailUrl)) {
            Glide.with(IdolApplication.getContext())
                    .load(thumbnailUrl)
                    .dontAnimate()
                    .into(mThumbnailIv);
            mThumbnailIv.setVisibility(View.VISIBLE);
        } else {
            mThumbnailIv.setVisibility(View.GONE);
        }

        try {
            if (!TextUtils.isEmpty(imgUrl)) {
                DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
                MaxSize maxSize = new MaxSize(displayMetrics.widthPixels, displayMetrics.heightPixels);

                mSketchIv.getOptions().setDecodeGifImage(true); // 设置解码gif图片
                mSketchIv.getOptions().setMaxSize(maxSize);
                Sketch.with(getContext()).display(imgUrl, mSketchIv).commit();
            }
        } catch (OutOfMemoryError e) {
            Sketch.with(getContext()).getConfiguration().getMemoryCache().trimMemory(40);
            Sketch.with(getContext()).getConfiguration().getBitmapPool().trimMemory(40);
        } catch (Exception e) {
        }
    }

    private void showLoadingView(boolean isShowLoading) {
        mLoadingPb.setVisibility(isShowLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The Sketch view is looked up again here because detach clears the field.
        mSketchIv = (SketchImageView) findViewById(R.id.sketch_iv);
        isActive = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mSketchIv = null;
        isActive = false;
    }
}
