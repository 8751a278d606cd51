/*
 * Shows one full-screen image inside a fragment. As soon as the view exists, a Glide-loaded
 * thumbnail and a round progress bar appear. The full image goes to Sketch only once the fragment
 * is both visible to the user and has its views bound. Flags set by setUserVisibleHint and
 * onViewCreated meet in lazyLoad, and whichever arrives last starts the load. Sketch callbacks
 * then replace the thumbnail and progress bar with the decoded image or the failure panel, and
 * they drop results once the fragment is no longer added.
 */
package com.ixrivex.android.activity.main.photo.v2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.view.RoundProgressBar;

import me.xiaopan.sketch.Sketch;
import me.xiaopan.sketch.SketchImageView;
import me.xiaopan.sketch.request.CancelCause;
import me.xiaopan.sketch.request.DisplayListener;
import me.xiaopan.sketch.request.DownloadProgressListener;
import me.xiaopan.sketch.request.ErrorCause;
import me.xiaopan.sketch.request.ImageFrom;
import me.xiaopan.sketch.request.MaxSize;

public class ImageLargeFragment extends Fragment {

    private SketchImageView mSketchIv;
    private ImageView mGifIv;
    private RoundProgressBar mLoadingPb;
    private RelativeLayout mRootRl;
    private ImageView mThumbnailIv;
    private RelativeLayout mFailRv;

    private String imgUrl;
    private String thumbnailUrl;

    /**
     * Both must be true before the large image loads. isVisible comes from the visibility hint and
     * isPrepared from view creation, and these can arrive in either order.
     */
    private boolean isVisible;
    private boolean isPrepared;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            imgUrl = getArguments().getString("imgUrl");
            thumbnailUrl = getArguments().getString("thumbnailUrl");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_image_show, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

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

        // Listeners are attached before any load starts, so the first progress, completion and
        // error events reach them. isPrepared is set only after the views are bound, because
        // showLarge uses them.
        addListener();
        showThumbnail();
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
        }
    }

    /**
     * Example: a hint of true arriving first finds isPrepared false and does nothing. Later,
     * onViewCreated sets isPrepared and calls this again, and the load proceeds.
     */
    protected void lazyLoad() {
        if (!isVisible || !isPrepared) {
            return;
        }
        showLarge();
    }

    private void addListener() {
        mSketchIv.setDisplayListener(new DisplayListener() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onCompleted(ImageFrom imageFrom, String mimeType) {

                if (!isAdded()) {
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
                // A decode failure trims Sketch memory before the isAdded check, so the trim
                // happens even for a detached fragment. Any exception thrown by the trim is
                // printed and ignored.
                if (cause.equals(ErrorCause.DECODE_FAIL)) {
                    try {
                        Sketch.with(IdolApplication.getContext()).onTrimMemory(40);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                if (!isAdded()) {
                    return;
                }

                // The thumbnail is left as it is, so the failure panel appears alongside it if one
                // was loaded.
                showLoadingView(false);
                mFailRv.setVisibility(View.VISIBLE);
            }
        });

        mSketchIv.setDownloadProgressListener(new DownloadProgressListener() {
            @Override
            public void onUpdateDownloadProgress(int totalLength, final int completedLength) {
                if (!isAdded()) {
                    return;
                }

                // Percent of bytes received, computed in double to avoid integer division: 512 of
                // 2048 gives 0.25 * 100 = 25. A negative total gives a negative value, which the
                // check below skips.
                final int progress = (int) (completedLength / (double) totalLength * 100);
                IdolApplication.getInstance().getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (progress >= 0) {
                            mLoadingPb.setProgress(progress);
                        }
                    }
                });
            }
        });
    }

    private void showThumbnail() {
        // The spinner is shown first so it covers the wait for both the thumbnail and the large
        // image. Only the completion or error callback hides it.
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
    }

    private void showLarge() {

        try {
            if (!TextUtils.isEmpty(imgUrl)) {
                DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
                // The screen's pixel size, for example 1080 by 1920, is passed to Sketch as the
                // maximum decode size for this image.
                MaxSize maxSize = new MaxSize(displayMetrics.widthPixels, displayMetrics.heightPixels);

                mSketchIv.getOptions().setDecodeGifImage(true); // 设置解码gif图片
                mSketchIv.getOptions().setMaxSize(maxSize);
                Sketch.with(getContext()).display(imgUrl, mSketchIv).commit();
            }
        } catch (OutOfMemoryError e) {
            Sketch.with(IdolApplication.getContext()).onTrimMemory(40);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void showLoadingView(boolean isShowLoading) {
        mLoadingPb.setVisibility(isShowLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing both flags makes any later lazyLoad call do nothing until a new view sets
        // isPrepared again.
        isPrepared = false;
        isVisible = false;
    }
}
