/*
 * Butter Knife view binding for AnnouncementEditActivity. The constructor looks up each required
 * view by id in a source view and assigns it to the activity's fields, and unbind clears those
 * fields. The one-argument constructor uses the activity window's decor view as the source, so it
 * has to run after the content view is set.
 */
package com.ixrivex.android.chat.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.util.view.RoundedImageView;

public class AnnouncementEditActivity_ViewBinding implements Unbinder {
    private AnnouncementEditActivity target;

    public AnnouncementEditActivity_ViewBinding(AnnouncementEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AnnouncementEditActivity_ViewBinding(AnnouncementEditActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if an id is missing or its view has the wrong type, and the
        // quoted field name appears in that error.
        target.mFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mFinish'", ImageView.class);
        target.mTopRelease = Utils.findRequiredViewAsType(source, R.id.announcement_detail_top_release, "field 'mTopRelease'", TextView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.announcement_edit_edittext, "field 'mEditText'", EditText.class);
        target.mEditCount = Utils.findRequiredViewAsType(source, R.id.announcement_edit_edittext_count, "field 'mEditCount'", TextView.class);
        target.mImageLayout = Utils.findRequiredViewAsType(source, R.id.announcement_edit_image_layout, "field 'mImageLayout'", RelativeLayout.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.announcement_edit_image, "field 'mImage'", RoundedImageView.class);
        target.mImageDelete = Utils.findRequiredViewAsType(source, R.id.announcement_edit_image_delete, "field 'mImageDelete'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.announcement_edit_image_progress, "field 'mProgressBar'", ProgressBar.class);
        target.mRelease = Utils.findRequiredViewAsType(source, R.id.announcement_edit_release, "field 'mRelease'", TextView.class);
    }

    @Override
    public void unbind() {
        AnnouncementEditActivity target = this.target;
        // A second call to unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null releases the activity's references to its views.
        target.mFinish = null;
        target.mTopRelease = null;
        target.mEditText = null;
        target.mEditCount = null;
        target.mImageLayout = null;
        target.mImage = null;
        target.mImageDelete = null;
        target.mProgressBar = null;
        target.mRelease = null;
    }
}
