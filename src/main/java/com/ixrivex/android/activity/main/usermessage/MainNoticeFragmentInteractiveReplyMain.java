package com.ixrivex.android.activity.main.usermessage;

import android.os.Bundle;

import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.NotificationListInteractivewithTypeRequest;

/**
 * 互动通知 - 回复: the same notice list as MainNoticeFragmentInteractiveReviewMain, for the reply
 * notices.
 */
public class MainNoticeFragmentInteractiveReplyMain extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainNoticeFragmentInteractiveReviewMain.showNotice(this, NotificationListInteractivewithTypeRequest.TYPE_REPLY);
    }
}
