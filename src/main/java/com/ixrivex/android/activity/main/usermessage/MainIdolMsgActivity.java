/*
 * A three-row list whose row labels carry unread counts; tapping a row opens the matching notice
 * screen. onResume first renders the stored counts, then requests fresh ones. On a response, it
 * stores them and re-renders on the UI thread. The row order filled by show must match the click
 * positions: 0 review, 1 reply, 2 system.
 */
package com.ixrivex.android.activity.main.usermessage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.GetUserAllNotificationNewsCountRequest;
import com.ixrivex.android.apis.GetUserAllNotificationNewsCountResponse;
import com.ixrivex.android.config.sharedpreference.NotificationParam;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.JumpUtil;

/**
 * 我的消息: entries for the review and reply notices and the system notices, with their unread
 * counts: asked of the backend (newscount_N, N the notice type: 0 system, 1 review, 3 reply) and
 * kept in NotificationParam, where the notice screens read them and clear them once seen.
 */
public class MainIdolMsgActivity extends BaseActivity {
    private Context context;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ListView listView = new ListView(this);
        // No backing list is given; show clears and refills the adapter each time.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // These positions depend on the order of the adds in show.
                if (position == 0) {
                    JumpUtil.jump2MainNoticeFragmentInteractiveReviewMain(context);
                } else if (position == 1) {
                    JumpUtil.jump2MainNoticeFragmentInteractiveReplyMain(context);
                } else {
                    // Every other position, meaning the system row, opens the system messages with
                    // 0.
                    JumpUtil.jump2SystemMsgAc(context, 0);
                }
            }
        });
        setContentView(listView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Showing the stored counts first means the rows have labels before the request returns.
        show();
        RestHttpUtil.getInstance(context).request(new GetUserAllNotificationNewsCountRequest.Builder(null, null, null).create(),
                new ResponseListener<GetUserAllNotificationNewsCountResponse>() {
                    @Override
                    public void onComplete(GetUserAllNotificationNewsCountResponse response) {
                        // A null response leaves the stored counts and the rows as they are.
                        if (response == null) {
                            return;
                        }
                        NotificationParam notificationParam = NotificationParam.getInstance();
                        notificationParam.setNotificationsystemUnread(context, response.getNewscount_0());
                        notificationParam.setNotificationinteractiveReviewUnread(context, response.getNewscount_1());
                        notificationParam.setNotificationinteractiveReplyUnread(context, response.getNewscount_3());
                        // The total is the sum of the three types; for example, 2 system, 5 review
                        // and 1 reply give 8.
                        notificationParam.setNotificationTotalUnread(context, response.getNewscount_0() + response.getNewscount_1() + response.getNewscount_3());
                        // The adapter is only changed on the UI thread, whatever thread delivers
                        // the callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                show();
                            }
                        });
                    }

                    @Override
                    public void onRestException(RestException e) {
                        // the counts kept from before stay shown
                    }
                });
    }

    private void show() {
        NotificationParam notificationParam = NotificationParam.getInstance();
        adapter.clear();
        adapter.add(label("评论", notificationParam.getNotificationinteractiveReviewUnread(context)));
        adapter.add(label("回复", notificationParam.getNotificationinteractiveReplyUnread(context)));
        adapter.add(label("系统通知", notificationParam.getNotificationsystemUnread(context)));
    }

    private static String label(String name, int unread) {
        // Zero or negative counts show the bare name; 3 unread reviews give "评论 (3)".
        return unread > 0 ? name + " (" + unread + ")" : name;
    }
}
