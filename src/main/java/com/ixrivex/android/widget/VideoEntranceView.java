/*
 * Inflates a video entrance layout into this RelativeLayout, fills in a title and a new-video
 * count, and widens its clickable container by animation. Callers use setContent for the texts and
 * animateOpen to grow the container, which also brings the inner content to full opacity. Taps on
 * the container go to a ClickCallback that may be left null.
 */
package com.ixrivex.android.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.NVideo;

public class VideoEntranceView extends RelativeLayout implements View.OnClickListener {

    /**
     * Width animation length in milliseconds, used only when animateOpen is told this is the first
     * use.
     */
    private static final int ANIMA_TIME = 1000;

    private RelativeLayout mRlEntr;
    private RelativeLayout mRlContent;
    private TextView mTvNewCounts;
    private TextView mTvTitle;
    private TextView mTvNum;

    private ClickCallback clickCallback;

    public VideoEntranceView(Context context) {
        super(context);
        init();
    }

    public VideoEntranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoEntranceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated with no parent, so the layout's own root params are dropped and addView below
        // gives it this layout's defaults.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_video_entrance, null, false);
        mRlEntr = inflate.findViewById(R.id.rl_entr);
        mRlContent = inflate.findViewById(R.id.rl_content);
        mTvNewCounts = inflate.findViewById(R.id.tv_new_counts);
        mTvTitle = inflate.findViewById(R.id.tv_title);
        mTvNum = inflate.findViewById(R.id.tv_num);
        mRlEntr.setOnClickListener(this);
        addView(inflate);
    }

    public void setContent(NVideo video, int newCounts) {
        if (newCounts > 0) {
            // Badge text caps at 99: a count of 5 reads "5", 150 reads "99+"; zero or less hides
            // it but keeps its space.
            mTvNum.setText(newCounts <= 99 ? newCounts + "" : "99+");
            mTvNum.setVisibility(VISIBLE);
        } else {
            mTvNum.setVisibility(INVISIBLE);
        }
        if (video != null) {
            // This sentence uses the uncapped count, so 150 shows 150 here; a null video leaves
            // both texts as they were.
            mTvNewCounts.setText("已为你更新 " + newCounts + " 条视频");
            mTvTitle.setText(video.getTitle());
        }
    }

    public void animateOpen(int start, int target, boolean isFirstUse) {
        // Widths are in pixels; a zero duration makes the container jump straight to target.
        ValueAnimator widthAnimator = createDropAnimator(mRlEntr, start, target);
        widthAnimator.setDuration(isFirstUse ? ANIMA_TIME : 0);
        widthAnimator.setInterpolator(new AccelerateInterpolator(4.0f));
        widthAnimator.start();

        // The content ends fully opaque. When isFirstUse is false it is shown at once, like the width.
        if (isFirstUse) {
            setContentAlpha(1);
        } else {
            mRlContent.setAlpha(1);
        }
    }

    /**
     * Steps the content alpha through whole numbers from 0 to start over 800 ms; with start 1 the
     * value stays 0 until the final frame sets 1.
     */
    private void setContentAlpha(int start) {
        ValueAnimator animator = ValueAnimator.ofInt(0, start);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int val = (int) valueAnimator.getAnimatedValue();
                mRlContent.setAlpha(val);
            }
        });
        animator.setDuration(800);
        animator.start();
    }

    /**
     * Returns an unstarted animator that writes each value into the view's width and sets the
     * params back so a new layout is requested; the view must already have layout params.
     */
    private ValueAnimator createDropAnimator(final View textView, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                layoutParams.width = value;
                textView.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    @Override
    public void onClick(View view) {
        if (view == mRlEntr) {
            if (clickCallback != null) {
                clickCallback.onEntrClick();
            }
        }
    }

    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public interface ClickCallback {
        void onEntrClick();
    }

}
