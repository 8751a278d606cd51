/*
 * Generated ButterKnife binding for FeedPlayerController. The constructor finds six views in the
 * inflated hierarchy by id and writes them into the controller's fields. unbind clears them. The
 * controller's init triggers this through ButterKnife.bind.
 */
package com.ixrivex.android.activity.main.player.playernew;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class FeedPlayerController_ViewBinding implements Unbinder {
    private FeedPlayerController target;

    public FeedPlayerController_ViewBinding(FeedPlayerController target) {
        // The controller is itself a View, so it serves as both the target and the root to search.
        this(target, target);
    }

    public FeedPlayerController_ViewBinding(FeedPlayerController target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the
        // quoted text names the field in that error.
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
        target.mLlLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLlLoading'", LinearLayout.class);
        target.mTvLoading = Utils.findRequiredViewAsType(source, R.id.load_text, "field 'mTvLoading'", TextView.class);
        // Bound as a plain View, so no type check is made.
        target.mVideoMasked = Utils.findRequiredView(source, R.id.video_masked, "field 'mVideoMasked'");
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekBar'", SeekBar.class);
        target.mIbtFull = Utils.findRequiredViewAsType(source, R.id.ibtn_full_screen, "field 'mIbtFull'", ImageButton.class);
    }

    @Override
    public void unbind() {
        FeedPlayerController target = this.target;
        // A second unbind throws; the target is nulled first so this binding no longer references
        // the controller.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, controller methods that touch these fields would fail, except
        // setMaskedVisible, which checks for null.
        target.mIvCover = null;
        target.mLlLoading = null;
        target.mTvLoading = null;
        target.mVideoMasked = null;
        target.mSeekBar = null;
        target.mIbtFull = null;
    }
}
