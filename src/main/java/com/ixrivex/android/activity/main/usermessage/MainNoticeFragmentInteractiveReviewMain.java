/*
 * Hosts the notice list fragment for the review type. The static showNotice is shared with the
 * reply activity, which passes its own type.
 */
package com.ixrivex.android.activity.main.usermessage;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.NotificationListInteractivewithTypeRequest;

/**
 * 互动通知 - 评论: hosts MainNoticeFragmentInteractiveReview for the review notices.
 */
public class MainNoticeFragmentInteractiveReviewMain extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showNotice(this, NotificationListInteractivewithTypeRequest.TYPE_REVIEW);
    }

    /**
     * Replaces the activity's content with a container and adds
     * MainNoticeFragmentInteractiveReview, with the type as the "type" argument.
     */
    static void showNotice(BaseActivity activity, int type) {
        FrameLayout container = new FrameLayout(activity);
        container.setId(android.R.id.primary);
        activity.setContentView(container);
        Bundle args = new Bundle();
        args.putInt("type", type);
        // When the activity is recreated, the fragment manager restores the existing fragment into
        // the container, so a new one is added only when none is there.
        if (activity.getSupportFragmentManager().findFragmentById(container.getId()) == null) {
            activity.getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), MainNoticeFragmentInteractiveReview.newInstance(args)).commitAllowingStateLoss();
        }
    }
}
