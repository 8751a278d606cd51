/*
 * Looks up six views by id inside the given source view and stores each one in a field of the
 * target fragment, then sets those fields back to null on unbind. Each lookup passes a field
 * description that ButterKnife's Utils puts in its error when the id is missing or the view has
 * the wrong type. The constructor must run before unbind, and unbind may run only once.
 */
package com.ixrivex.android.activity.main.social;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class MainPersonalStarsocialPageFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards marks this binding as already cleared.
     */
    private MainPersonalStarsocialPageFragment target;

    public MainPersonalStarsocialPageFragment_ViewBinding(MainPersonalStarsocialPageFragment target, View source) {
        this.target = target;
        target.titlebarLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'titlebarLinearLayout'", LinearLayout.class);
        target.titlebarRelativeLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titlebarRelativeLayout'", RelativeLayout.class);
        target.actionbarReturnLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_return, "field 'actionbarReturnLinearLayout'", LinearLayout.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextView'", TextView.class);
        // Kept as a plain View with no cast, so any view type under rl_fragment is accepted.
        target.fragment = Utils.findRequiredView(source, R.id.rl_fragment, "field 'fragment'");
        target.mIvscreenImageView = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'mIvscreenImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainPersonalStarsocialPageFragment target = this.target;
        // A second unbind throws rather than doing nothing, so a double release shows up at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding no longer refers to the fragment.
        this.target = null;

        target.titlebarLinearLayout = null;
        target.titlebarRelativeLayout = null;
        target.actionbarReturnLinearLayout = null;
        target.titleTextView = null;
        target.fragment = null;
        target.mIvscreenImageView = null;
    }
}
