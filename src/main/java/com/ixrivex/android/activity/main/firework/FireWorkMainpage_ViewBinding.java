/*
 * Binds the firework page's view fields to views found by id, and clears them again. The
 * constructor looks up each id under a source view (the window's decor view by default) and
 * assigns the result to the matching field of the target. unbind nulls every field and drops the
 * target, and a second unbind throws IllegalStateException.
 */
package com.ixrivex.android.activity.main.firework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.firework.fireview.FireDetail;
import com.ixrivex.android.activity.main.firework.util.KeyboardListenLayout;

public class FireWorkMainpage_ViewBinding implements Unbinder {

    /**
     * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    private FireWorkMainpage target;

    /**
     * Uses the window's decor view as the search root. The activity's content must already be set,
     * or the required lookups below fail.
     */
    @UiThread
    public FireWorkMainpage_ViewBinding(FireWorkMainpage target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id throws with the field name in the message. The AsType
     * variants also check that the view has the declared class.
     */
    @UiThread
    public FireWorkMainpage_ViewBinding(FireWorkMainpage target, View source) {
        this.target = target;

        target.root = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root'", KeyboardListenLayout.class);
        target.returnIv = Utils.findRequiredViewAsType(source, R.id.imgv_return, "field 'returnIv'", ImageView.class);
        target.fireViewdetail = Utils.findRequiredViewAsType(source, R.id.firewiew, "field 'fireViewdetail'", FireDetail.class);
        // shadowView is declared as a plain View, so it needs no type check.
        target.shadowView = Utils.findRequiredView(source, R.id.view_shadow, "field 'shadowView'");
        target.supportRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_support, "field 'supportRelativeLayout'", RelativeLayout.class);
        target.supportTextView = Utils.findRequiredViewAsType(source, R.id.tv_support, "field 'supportTextView'", TextView.class);
        target.supportImageView = Utils.findRequiredViewAsType(source, R.id.iv_support, "field 'supportImageView'", ImageView.class);
        target.supportEditText = Utils.findRequiredViewAsType(source, R.id.edt_support, "field 'supportEditText'", EditText.class);
        target.supportLimitTextView = Utils.findRequiredViewAsType(source, R.id.tv_support_limit, "field 'supportLimitTextView'", TextView.class);
        target.supportPublish = Utils.findRequiredViewAsType(source, R.id.publish_support, "field 'supportPublish'", LinearLayout.class);
        target.supportPublishTv = Utils.findRequiredViewAsType(source, R.id.tv_publish_support, "field 'supportPublishTv'", TextView.class);
        target.networkErrorView = Utils.findRequiredViewAsType(source, R.id.view_error_network, "field 'networkErrorView'", LinearLayout.class);
        target.contentErrorView = Utils.findRequiredViewAsType(source, R.id.view_error_content, "field 'contentErrorView'", LinearLayout.class);
        target.loadView = Utils.findRequiredViewAsType(source, R.id.view_load, "field 'loadView'", LinearLayout.class);
        target.bottomLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'bottomLinearLayout'", LinearLayout.class);
        target.loadBar = Utils.findRequiredViewAsType(source, R.id.pg_load, "field 'loadBar'", ProgressBar.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.tv_publish_status, "field 'statusTv'", TextView.class);
    }

    /**
     * Clears the target reference first, then every bound field. Afterwards these fields read as
     * null in the activity, and a second call throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        FireWorkMainpage target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.returnIv = null;
        target.fireViewdetail = null;
        target.shadowView = null;
        target.supportRelativeLayout = null;
        target.supportTextView = null;
        target.supportImageView = null;
        target.supportEditText = null;
        target.supportLimitTextView = null;
        target.supportPublish = null;
        target.supportPublishTv = null;
        target.networkErrorView = null;
        target.contentErrorView = null;
        target.loadView = null;
        target.bottomLinearLayout = null;
        target.loadBar = null;
        target.statusTv = null;
    }
}
