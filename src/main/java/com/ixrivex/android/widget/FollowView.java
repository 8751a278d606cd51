/*
 * A RelativeLayout that shows either a centred ImageView or an inflated ProgressBar. It switches
 * the image and the layout background between a start pair and an end pair of drawables.
 * showImageStar and showImageEnd display the image for one state, while showStarLoading and
 * showEndLoading replace it with the spinner. Taps on the image go to the single
 * FollowClickListener.
 */
package com.ixrivex.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;

public class FollowView extends RelativeLayout {

    private Context context;
    private ProgressBar progressBar;
    private ImageView followImage;

    /**
     * Read from R.styleable.FollowView at indices 1, 0, 3 and 2; all four stay null without attrs,
     * giving an empty image and no background.
     */
    private Drawable mFollowStartBg;
    private Drawable mFollowEndBg;
    private Drawable imageStart;
    private Drawable imageEnd;

    private FollowClickListener followClickListener;

    public FollowView(Context context) {
        this(context, null);
    }

    public FollowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FollowView);
            mFollowStartBg = typedArray.getDrawable(1);
            mFollowEndBg = typedArray
                    .getDrawable(0);
            imageStart = typedArray.getDrawable(3);
            imageEnd = typedArray.getDrawable(2);
            typedArray.recycle();
        }

        // Matches the parent, so whenever it is visible the image is the click area for the whole
        // view.
        followImage = new ImageView(context);
        LayoutParams imageParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        imageParams.addRule(CENTER_IN_PARENT);
        addView(followImage,imageParams);

        // A null root means the XML root's params are ignored; the centred WRAP_CONTENT params
        // with 3 dp vertical margins are applied here instead.
        progressBar = (ProgressBar) LayoutInflater.from(context).inflate(R.layout.layout_progressbar, null);
        LayoutParams progressLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        progressLayoutParams.addRule(CENTER_IN_PARENT);
        progressLayoutParams.setMargins(0, dipToPx(context, 3), 0, dipToPx(context, 3));
        addView(progressBar,progressLayoutParams);

        addListener();

        // Starts in the start state, which also applies mFollowStartBg as the background.
        showImageStar();
    }

    /**
     * The listener sits on the image only, so no onFollowClick is delivered while either loading
     * method has made it GONE.
     */
    private void addListener() {
        followImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (followClickListener != null) {
                    followClickListener.onFollowClick(v);
                }
            }
        });
    }

    /**
     * Each show method sets both views' visibility, so its result does not depend on the previous
     * state.
     */
    public void showImageStar() {
        progressBar.setVisibility(GONE);
        followImage.setVisibility(VISIBLE);
        followImage.setImageDrawable(imageStart);
        setBg(mFollowStartBg);
    }
    public void showImageEnd() {
        progressBar.setVisibility(GONE);
        followImage.setVisibility(VISIBLE);
        followImage.setImageDrawable(imageEnd);
        setBg(mFollowEndBg);
    }

    /**
     * The image drawable is left as it was; only its visibility changes.
     */
    public void showStarLoading() {
        progressBar.setVisibility(VISIBLE);
        followImage.setVisibility(GONE);
        setBg(mFollowStartBg);
    }

    public void showEndLoading() {
        progressBar.setVisibility(VISIBLE);
        followImage.setVisibility(GONE);
        setBg(mFollowStartBg);
    }

    public void setFollowClickListener(FollowClickListener listener) {
        this.followClickListener = listener;
    }

    public interface FollowClickListener {
        void onFollowClick(View v);
    }

    /**
     * Chooses setBackground on API 16 and later and the deprecated equivalent before it.
     */
    @SuppressWarnings("deprecation")
    private void setBg(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(drawable);
        } else {
            setBackgroundDrawable(drawable);
        }
    }

    /**
     * Rounds to nearest for positive values: 3 dp at density 2.0 gives 6 + 0.5 = 6.5, cast to 6.
     */
    private int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
