package com.ixrivex.android.activity.main.usermessage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.config.sharedpreference.NotificationParam;
import com.ixrivex.android.util.JumpUtil;

/**
 * 我的消息: entries for the review and reply notices and the system notices, with their unread
 * counts (NotificationParam).
 */
public class MainIdolMsgActivity extends BaseActivity {
    private Context context;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    JumpUtil.jump2MainNoticeFragmentInteractiveReviewMain(context);
                } else if (position == 1) {
                    JumpUtil.jump2MainNoticeFragmentInteractiveReplyMain(context);
                } else {
                    JumpUtil.jump2SystemMsgAc(context, 0);
                }
            }
        });
        setContentView(listView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NotificationParam notificationParam = NotificationParam.getInstance();
        adapter.clear();
        adapter.add(label("评论", notificationParam.getNotificationinteractiveReviewUnread(context)));
        adapter.add(label("回复", notificationParam.getNotificationinteractiveReplyUnread(context)));
        adapter.add(label("系统通知", notificationParam.getNotificationsystemUnread(context)));
    }

    private static String label(String name, int unread) {
        return unread > 0 ? name + " (" + unread + ")" : name;
    }
}
