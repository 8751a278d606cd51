/*
 * Full-screen promotion view that shows one FaceImgPromote image with a countdown skip label and
 * then asks its HideListener to hide it. showFaceImg picks the image source: it prefers an
 * existing local file, falls back to the img URL, and loads the result into target with Glide. The
 * one-second countdown starts only when the bitmap arrives, and timer drives it by posting itself
 * on mTvTimer. Tapping the label hides at once. Tapping the image records a click and opens
 * web_url through IdolUtil. hide() only notifies the listener; this view does not change its own
 * visibility there.
 */
package com.ixrivex.android.activity.main.fullpost;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ixrivex.android.R;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.apis.bean.FaceImgPromote;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;

import java.io.File;

public class FullPostView extends RelativeLayout implements View.OnClickListener {
    private static final String TAG = "FullPostView";
    private HideListener mHideListener;
    private FaceImgPromote faceImgPromote;
    private Activity activity;
    ImageView mIvPost;
    TextView mTvTimer;

    /**
     * Seconds left on the skip label. showFaceImg sets it from getSeconds, and timer lowers it by
     * one each second.
     */
    private int timeCount;

    public FullPostView(Context context) {
        super(context);
        initView(context);
    }

    public FullPostView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FullPostView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Logger.LOG(TAG, ">>>>>>++++++onFinishInflate>>>>>>");
    }

    private void initView(Context context) {
        Logger.LOG(TAG, ">>>>>>++++++initView>>>>>>");
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates with this as root, so the layout's views become children of this view.
        RelativeLayout linearLayout = (RelativeLayout) layoutInflater.inflate(R.layout.activity_full_post, this);
        mIvPost = (ImageView) linearLayout.findViewById(R.id.iv_post);
        mTvTimer = (TextView) linearLayout.findViewById(R.id.tv_timer);
        initClick();
    }

    private void initClick() {
        mIvPost.setOnClickListener(this);
        mTvTimer.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == mTvTimer) {
            hide();
        } else if (view == mIvPost) {
            Logs.i(">>>>++++faceImgPromote ==" + faceImgPromote);
            if (faceImgPromote != null) {
                // Falls back to starid 0 and an empty starname when the promotion lacks them,
                // before the click is tracked.
                int starid = 0;
                if (faceImgPromote != null && faceImgPromote.getStarid() > 0) {
                    starid=faceImgPromote.getStarid();
                }
                String starname = "";
                if (faceImgPromote != null && !TextUtils.isEmpty(faceImgPromote.getStarname())) {
                    starname=faceImgPromote.getStarname();
                }
                SensorStatisticsManager.getInstance().promoteClickTrack(
                        starid,
                        starname,
                        1,
                        "开屏图");
            }
            // Jumps only when web_url is non-empty. The click is tracked even if no jump follows.
            if (faceImgPromote != null && !TextUtils.isEmpty(faceImgPromote.getWeb_url())) {
                IdolUtil.getInstance(IdolApplication.getContext()).adJump(activity, faceImgPromote.getWeb_url(), faceImgPromote.getOpen_type());
            }
        }
    }

    public void showFaceImg(FaceImgPromote faceImgPromote, Activity activity) {
        Logs.i(">>>>+++++showFaceImg faceImgPromote ==" + faceImgPromote);
        Logs.i(">>>>+++++showFaceImg activity ==" + activity);
        this.faceImgPromote = faceImgPromote;
        this.activity = activity;
        // A null promotion goes straight to hide, as does one with neither an existing local file
        // nor an img value.
        if (faceImgPromote != null) {
            timeCount = faceImgPromote.getSeconds();
            mTvTimer.setText(faceImgPromote.getSeconds() + " 跳过");
            // A local path whose file is missing is treated like no local path and falls back to
            // img.
            if (faceImgPromote.getLocal_path() != null) {
                File file = new File(faceImgPromote.getLocal_path());
                if (file.exists()) {
                    Glide.with(IdolApplication.getContext()).load(faceImgPromote.getLocal_path()).asBitmap().into(target);
                    // The view is made visible as soon as loading starts. The image and label are
                    // shown later, in onResourceReady.
                    this.setVisibility(View.VISIBLE);
                } else {
                    if (faceImgPromote.getImg() != null) {
                        Glide.with(IdolApplication.getContext()).load(faceImgPromote.getImg()).asBitmap().into(target);
                        this.setVisibility(View.VISIBLE);
                    } else {
                        hide();
                    }
                }
            } else {
                if (faceImgPromote.getImg() != null) {
                    Glide.with(IdolApplication.getContext()).load(faceImgPromote.getImg()).asBitmap().into(target);
                    this.setVisibility(View.VISIBLE);
                } else {
                    hide();
                }
            }
        } else {
            hide();
        }
    }

    private SimpleTarget target = new SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
            Logger.LOG(TAG, ">>>>+++++onResourceReady++++++");
            mIvPost.setImageBitmap(bitmap);
            mIvPost.setVisibility(View.VISIBLE);
            mTvTimer.setVisibility(View.VISIBLE);
            // Starts the countdown only after the image is ready, so load time does not use up any
            // of the shown seconds.
            mTvTimer.postDelayed(timer, 1000);
        }
    };

    private Runnable timer = new Runnable() {
        @Override
        public void run() {
            // With seconds 3, the label reads 3, then 2, 1 and 0 at one-second steps, and hide
            // runs at 0. A starting value of 0 or less hides after the first step.
            timeCount--;
            mTvTimer.setText(timeCount + " 跳过");
            if (timeCount > 0) {
                mTvTimer.postDelayed(timer, 1000);
            } else {
                hide();
            }
        }
    };

    /**
     * Hiding is left to the HideListener. With no listener set, nothing happens.
     */
    private void hide() {
        if (mHideListener != null) {
            mHideListener.onHide();
        }
    }

    public void setHideListener(HideListener listener) {
        mHideListener = listener;
    }

    public interface HideListener {
        void onHide();
    }

}
