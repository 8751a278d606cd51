/*
 * Shows one video feed fragment full screen, under a title bar with a back button and a search
 * entry. onCreate reads an optional int "starid" extra and passes it, as a string argument along
 * with autoInit=true, to a MainFragmentMainFeedVideoorigin that it adds into the rl_fragment
 * container. A receiver is registered in onCreate and unregistered in onDestroy, and it closes the
 * screen when an "activity_finish" broadcast arrives. Other code can show or hide a dark
 * translucent overlay through setTransparentBgVisibility, but only after onCreate has found the
 * overlay view.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.video;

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
import com.ixrivex.android.activity.maintab.fragment.video.MainFragmentMainFeedVideoorigin;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

public class MainFoundVideoHomePageOriginNew extends BaseActivity {

    private static final String TAG = "MainFoundVideoHomePageOriginNew";

    private Context context;

    private MainReceiver mainReceiver;
    private int starid;
    private RelativeLayout rootViewRelativeLayout;
    private RelativeLayout titlebarRelativeLayout;


    private LinearLayout actionbarReturnLinearLayout;
    private TextView returnTextView;
    private TextView titleTextView;
    private LinearLayout searchLinearLayout;

    private RelativeLayout fragmentRelativeLayout;

    /*
     * 黑色半透明背景
     */
    private LinearLayout transparentLinearLayout;




    /*
     * 屏幕密度
     */
    private float density;
    /**
     * 真是的屏幕高和宽
     */
    private int deviceWidth;
    private int deviceHeight;


    myHandler handler = new myHandler(this);


    /**
     * Passes each message it receives, together with the activity it refers to, on to
     * doHandlerStuff.
     */
    private static class myHandler extends WeakReferenceHandler<MainFoundVideoHomePageOriginNew> {

        public myHandler(MainFoundVideoHomePageOriginNew reference) {
            super(reference);
        }

        @Override
        public void handleMessage(MainFoundVideoHomePageOriginNew reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG,">>>>++++++onCreate>>>>");
        //去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        // setContentView must come after the requestWindowFeature call above, because Android
        // throws at runtime if a window feature is requested once content has been set.
        setContentView(R.layout.main_fragment_tab_found_video_homepage_origin_main);
        context = MainFoundVideoHomePageOriginNew.this;

        IdolApplicationManager.getInstance().addActivity(this);

        /**获取屏幕密度*/
        DisplayMetrics dm = new DisplayMetrics();
        // Density and display size are read once here and kept in fields, and nothing in this
        // class reads them again later.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getWindowManager().getDefaultDisplay().getHeight();

        rootViewRelativeLayout = (RelativeLayout)findViewById(R.id.rl_root_view);
        titlebarRelativeLayout = (RelativeLayout)findViewById(R.id.title_bar);


        actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
        returnTextView = (TextView)findViewById(R.id.tv_return);
        titleTextView = (TextView)findViewById(R.id.tv_title);
        searchLinearLayout = (LinearLayout) findViewById(R.id.ll_search);

        fragmentRelativeLayout = (RelativeLayout)findViewById(R.id.rl_fragment);

        transparentLinearLayout = (LinearLayout)findViewById(R.id.ll_transparent);

        Bundle bundleExtra = this.getIntent().getExtras();
        if (bundleExtra != null) {
            Logger.LOG(TAG,">>>>>>>+++++++++bundleExtra != null>>>>");
            // If extras exist but lack the key, starid becomes -1. If there are no extras at all,
            // the field keeps its default of 0. Both values fail the starid > 0 test below, so in
            // either case the fragment gets no starid argument.
            starid = bundleExtra.getInt("starid",-1);//默认-1
        } else {
            Logger.LOG(TAG,">>>>>>>+++++++++bundleExtra == null>>>>");
        }
        Logger.LOG(TAG,">>>>>>>+++++++++starid ==" + starid );

        actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG,">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
                finish();
            }
        });

        searchLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG,">>>>>>++++++searchLinearLayout onClick>>>>>>");

                /*
                 * 当前-新搜索页面
                 */
                JumpUtil.jumpToSearchAc(context, 0, null, 3);
            }
        });



        /*广播接收器***/
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("activity_finish");
        mainReceiver = new MainReceiver();
        // This registration is paired with unregisterReceiver in onDestroy, so the receiver lives
        // exactly as long as the activity.
        registerReceiver(mainReceiver, intentFilter);
        Bundle bundle = new Bundle();
        // For example, starid 42 is stored as the string "42", not as an int, so the fragment has
        // to read it with getString. A value of 0 or -1 leaves the key out entirely.
        if (starid > 0) {
            bundle.putString("starid", "" + starid);
        }
        bundle.putBoolean("autoInit", true);
        MainFragmentMainFeedVideoorigin  mainFoundVideoHomePageOrigin = MainFragmentMainFeedVideoorigin.newInstance(bundle);

        // After recreation the FragmentManager restores the fragment it added before, so adding a
        // new one here would stack a second feed in rl_fragment. commitAllowingStateLoss avoids
        // the exception a plain commit throws once the state has been saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.rl_fragment, mainFoundVideoHomePageOrigin).commitAllowingStateLoss();
        }


    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The filter above admits only "activity_finish", so getAction is non-null here and the equals
     * check always matches.
     */
    class MainReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals("activity_finish")) {
                finish();

            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, and this catch keeps that exception from breaking teardown.
        try {
            if (mainReceiver != null) {
                unregisterReceiver(mainReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     *
     * @param transparent 是高透明背景 visibility RelativeLayout.VISIBLE or RelativeLayout.GONE
     */
    public void setTransparentBgVisibility(int transparent){
        // The value goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or GONE.
        // transparentLinearLayout is null until onCreate has run findViewById.
        transparentLinearLayout.setVisibility(transparent);
    }


    /**
     * Receives each message delivered to handler through myHandler.
     */
    public void doHandlerStuff(Message msg) {
    }
}
