/*
 * Sizes a TextureView to the video's aspect ratio inside the space its parent offers.
 * adaptVideoSize stores the video dimensions and requests a layout, and setRotation requests one
 * when the angle changes. onMeasure combines both: it swaps the width and height specs for quarter
 * turns, then shrinks one side so the measured box keeps the video's proportions. Until both sizes
 * are positive, the view measures like a plain view.
 */
package com.ixrivex.android.activity.main.player.playernew;

import android.content.Context;
import android.view.TextureView;

public class PlayerTextureView extends TextureView {
    private int videoWidth = 0;
    private int videoHeight = 0;

    public PlayerTextureView(Context context) {
        super(context);
    }

    public void adaptVideoSize(int videoWidth, int videoHeight) {
        // Zero sizes are ignored. This keeps the previous size and spares onMeasure a division by
        // zero.
        if (videoWidth != 0 && videoHeight != 0) {
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            this.requestLayout();
        }

    }

    @Override
    public void setRotation(float rotation) {
        // onMeasure depends on the rotation, so a changed angle needs a new measure; an unchanged
        // angle skips the layout pass.
        if (rotation != this.getRotation()) {
            super.setRotation(rotation);
            this.requestLayout();
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float viewRotation = this.getRotation();
        // At 90 or 270 degrees the unrotated width must fit the parent's height, so the specs are
        // swapped; 180 degrees keeps them as given.
        if (viewRotation == 90.0F || viewRotation == 270.0F) {
            int temp = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = temp;
        }

        int width = getDefaultSize(this.videoWidth, widthMeasureSpec);
        int height = getDefaultSize(this.videoHeight, heightMeasureSpec);
        if (this.videoWidth > 0 && this.videoHeight > 0) {
            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            width = MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            height = MeasureSpec.getSize(heightMeasureSpec);
            int widthSpecSize;
            // 1073741824 is MeasureSpec.EXACTLY and -2147483648 is AT_MOST. When both sides are
            // exact, cross products compare the ratios and one side shrinks: a 1080x1920 box with
            // a 1920x1080 video gets height 1080*1080/1920 = 607.
            if (widthSpecMode == 1073741824 && heightSpecMode == 1073741824) {
                if (this.videoWidth * height < width * this.videoHeight) {
                    width = height * this.videoWidth / this.videoHeight;
                } else if (this.videoWidth * height > width * this.videoHeight) {
                    height = width * this.videoHeight / this.videoWidth;
                }
            } else if (widthSpecMode == 1073741824) {
                // Only the width is exact: the height follows from it, unless that would break an
                // AT_MOST height, in which case the width is scaled to that height instead.
                widthSpecSize = width * this.videoHeight / this.videoWidth;
                if (heightSpecMode == -2147483648 && widthSpecSize > height) {
                    width = this.videoWidth * height / this.videoHeight;
                } else {
                    height = widthSpecSize;
                }
            } else if (heightSpecMode == 1073741824) {
                widthSpecSize = height * this.videoWidth / this.videoHeight;
                if (widthSpecMode == -2147483648 && widthSpecSize > width) {
                    height = this.videoHeight * width / this.videoWidth;
                } else {
                    width = widthSpecSize;
                }
            } else {
                // Neither side is exact: start from the video's native size, shrink it first to
                // the height limit, then to the width limit.
                if (heightSpecMode == -2147483648 && this.videoHeight > height) {
                    widthSpecSize = height * this.videoWidth / this.videoHeight;
                } else {
                    widthSpecSize = this.videoWidth;
                    height = this.videoHeight;
                }

                if (widthSpecMode == -2147483648 && widthSpecSize > width) {
                    height = this.videoHeight * width / this.videoWidth;
                } else {
                    width = widthSpecSize;
                }
            }
        }

        this.setMeasuredDimension(width, height);
    }
}
