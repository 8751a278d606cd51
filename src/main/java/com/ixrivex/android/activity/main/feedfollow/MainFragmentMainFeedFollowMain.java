/*
 * Hosts MainFragmentMainFeedFollow in a portrait, title-less screen whose back button in the title
 * bar closes it. The fragment is created with autoInit and needSensorsDataApi set to true, and is
 * added only on a fresh start. While the activity lives, a broadcast receiver listens for the
 * "activity_finish" action so other code can close it with a broadcast. The receiver is
 * unregistered in onDestroy.
 */
package com.ixrivex.android.activity.main.feedfollow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.util.logger.Logger;

public class MainFragmentMainFeedFollowMain extends BaseActivity {

    private static final String TAG = "MainFragmentMainFeedFollowMain";

    private Context context;
    // 屏幕密度
    private float density;
    private int deviceWidth;
    private int deviceHeight;

    private LinearLayout actionbarReturnLinearLayout;
    private TextView titleTextView;
    private TextView returnTextView;
    private RelativeLayout titleBarRelativeLayout;
    private RelativeLayout rootViewRelativeLayout;

    private MainReceiver mainReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>");
        // requestWindowFeature must run before setContentView, otherwise Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.main_fragment_tab_feed_home);

        rootViewRelativeLayout = (RelativeLayout) findViewById(R.id.rl_root_view);

        titleBarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
        actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
        returnTextView = (TextView) findViewById(R.id.tv_return);
        titleTextView = (TextView) findViewById(R.id.tv_title);
        actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>");
                finish();
            }
        });
        // This must be assigned before registerReceiver below, which calls through this field.
        context = this;
        // Passes this activity to the IdolApplicationManager singleton.
        IdolApplicationManager.getInstance().addActivity(this);

        //中间屏幕尺寸工具：DisplayMetrics，displayMetrics里面有屏幕相关的所有信息
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        density = displayMetrics.density;
        deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
        // 注册MainBroadcastReceiver，Activity关闭的时候发送的广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("activity_finish");
        mainReceiver = new MainReceiver();
        // Registered on the activity, so it must be unregistered in onDestroy to avoid leaking the
        // receiver.
        context.registerReceiver(mainReceiver, intentFilter);

        // On recreation the fragment manager restores the fragment itself, so adding it again here
        // would stack a duplicate.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("autoInit", true);
            bundle.putBoolean("needSensorsDataApi", true);
            MainFragmentMainFeedFollow mainFragmentMainFeedFollow = MainFragmentMainFeedFollow.newInstance(bundle);
            // commitAllowingStateLoss avoids the exception a plain commit throws when the state
            // has already been saved.
            getSupportFragmentManager().beginTransaction().add(R.id.ll_fragment, mainFragmentMainFeedFollow).commitAllowingStateLoss();
        }
    }

    public void onResume() {
        super.onResume();
        Logger.LOG(TAG, ">>>>>>++++++onResume>>>>");
    }

    public void onPause() {
        super.onPause();
        Logger.LOG(TAG, ">>>>>>++++++onPause>>>>");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.LOG(TAG, ">>>>>>++++++onDestroy>>>>");
        // unregisterReceiver throws IllegalArgumentException if the receiver is not registered.
        // The exception is caught and printed so onDestroy can still complete.
        try {
            if (mainReceiver != null) {
                context.unregisterReceiver(mainReceiver);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    class MainReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only "activity_finish" is in the filter, but the action is still compared before
            // finishing.
            if (intent.getAction().equals("activity_finish")) {
                Logger.LOG(TAG, ">>>>++++++MainReceiver activity_finish>>>>");
                finish();
            }
        }
    }
}
