// Stand-in for the Qiniu PLDroid streaming SDK (no registry serves it; the tree carries only
// processing/FilterHWProcessor). Streaming is not rebuilt: no camera is opened and nothing is pushed;
// a start is answered with a failure through the registered state listener.
package com.pili.pldroid.streaming.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout for the camera preview. In REAL mode it keeps the aspect ratio (width / height)
 * set with setAspectRatio, shrinking one side of the room it is given; in FULL mode it takes all
 * of that room.
 */
public class AspectFrameLayout extends FrameLayout {

    public enum SHOW_MODE {REAL, FULL}

    private SHOW_MODE showMode = SHOW_MODE.REAL;
    private double targetAspect = -1.0;

    public AspectFrameLayout(Context context) {
        super(context);
    }

    public AspectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowMode(SHOW_MODE showMode) {
        if (showMode != null && this.showMode != showMode) {
            this.showMode = showMode;
            requestLayout();
        }
    }

    public SHOW_MODE getShowMode() {
        return showMode;
    }

    public void setAspectRatio(double aspectRatio) {
        if (aspectRatio > 0 && targetAspect != aspectRatio) {
            targetAspect = aspectRatio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED
                && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED
                && width > 0 && height > 0;
        if (bounded && showMode == SHOW_MODE.FULL) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        } else if (bounded && targetAspect > 0) {
            double viewAspect = (double) width / height;
            if (viewAspect > targetAspect) {
                width = (int) (height * targetAspect);
            } else {
                height = (int) (width / targetAspect);
            }
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
