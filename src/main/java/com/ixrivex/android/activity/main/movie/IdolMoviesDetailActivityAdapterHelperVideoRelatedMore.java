/*
 * Shows a screen that hosts a fragment for the item whose "_id" arrives in the intent extras.
 * onCreate sets up a title-less, fixed-orientation window and registers the activity with the
 * application manager. It then reads the id, makes the back button finish the screen and listens
 * for an "activity_finish" broadcast that also finishes it. Finally it adds the fragment with the
 * id on a fresh start, and onDestroy unregisters the receiver.
 */
package com.ixrivex.android.activity.main.movie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

public class IdolMoviesDetailActivityAdapterHelperVideoRelatedMore extends BaseActivity {
    private static final String TAG = "IdolMoviesDetailActivityAdapterHelperVideoRelatedMore";
    private Context context;
    private MainReceiver mainReceiver;
    private LinearLayout rootViewLinearLayout;
    private RelativeLayout titlebarRelativeLayout;
    private LinearLayout actionbarReturnLinearLayout;
    private TextView returnTextView;
    private TextView titleTextView;
    private RelativeLayout fragmentRelativeLayout;
    private float density;
    private int deviceWidth;
    private int deviceHeight;

    private String _id;


    /**
     * Messages sent here are handed to doHandlerStuff; the handler is a static nested class, so it
     * keeps no implicit reference to the activity itself.
     */
    myHandler handler = new myHandler(this);

    private static class myHandler extends WeakReferenceHandler<IdolMoviesDetailActivityAdapterHelperVideoRelatedMore> {

        public myHandler(IdolMoviesDetailActivityAdapterHelperVideoRelatedMore ref) {
            super(ref);
        }

        @Override
        public void handleMessage(IdolMoviesDetailActivityAdapterHelperVideoRelatedMore ref, Message msg) {
            ref.doHandlerStuff(msg);
        }
    }

    /**
     * Only logs that it was called; msg is not read.
     */
    public void doHandlerStuff(Message msg) {
        Logger.LOG(TAG, ">>>>>>++++++doHandlerStuff>>>>>>");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
        // 设置无标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置屏幕方向（不随重力感应旋转）
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        this.setContentView(R.layout.activity_idol_movies_detail_related_more);
        context = this;
        // Registers this activity with the application-wide manager right after the layout is set.
        IdolApplicationManager.getInstance().addActivity(this);
        SetupViewComponent();

        Bundle bundleExtra = null;
        // getExtras returns null when the intent carries no extras; the catch keeps onCreate
        // running with bundleExtra still null if reading fails.
        try {
            bundleExtra = getIntent().getExtras();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bundleExtra != null) {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++bundleExtra != null>>>>>>");

            // _id stays null when there are no extras or the key is absent, and that null is still
            // passed on to the fragment below.
            _id = bundleExtra.getString("_id");
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++_id ==" + _id);

        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++bundleExtra == null>>>>>>");
        }


        actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
                IdolMoviesDetailActivityAdapterHelperVideoRelatedMore.this.finish();
            }
        });
        //注册广播接收器
        IntentFilter intentFilter = new IntentFilter();
        // Any broadcast with this action finishes this screen, so other code can close it without
        // a direct reference.
        intentFilter.addAction("activity_finish");
        mainReceiver = new MainReceiver();
        registerReceiver(mainReceiver, intentFilter);


        Bundle bundle = new Bundle();
        bundle.putString("_id", _id);
        IdolMoviesDetailActivityAdapterHelperVideoRelatedMoreFragment myInfoFragment = IdolMoviesDetailActivityAdapterHelperVideoRelatedMoreFragment.newInstance(bundle);
        // On re-creation the fragment manager restores the fragment added earlier, so adding again
        // would stack a duplicate; the new instance is then simply not used.
        // commitAllowingStateLoss does not throw if state has already been saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.rl_fragment, myInfoFragment).commitAllowingStateLoss();
        }
    }

    private void SetupViewComponent() {
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // For example, a density of 2.0 means one dp spans two pixels; density, deviceWidth and
        // deviceHeight are set only here.
        density = dm.density; // 屏幕密度（像素比例：0.75/1.0/1.5/2.0）
        deviceWidth = this.getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        rootViewLinearLayout = (LinearLayout) findViewById(R.id.ll_root_view);

        titlebarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
        actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
        returnTextView = (TextView) findViewById(R.id.tv_return);
        titleTextView = (TextView) findViewById(R.id.tv_title);
        fragmentRelativeLayout = (RelativeLayout) findViewById(R.id.rl_fragment);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch keeps that from escaping onDestroy.
        try {
            // 反注册广播接收器
            if (mainReceiver != null) {
                unregisterReceiver(mainReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    class MainReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registered in onCreate has only this action, so this check matches every
            // broadcast that reaches the receiver.
            if (intent.getAction().equals("activity_finish")) {
                IdolMoviesDetailActivityAdapterHelperVideoRelatedMore.this.finish();
            }
        }
    }


}
