/*
 * Shows the news list for one star. It reads starid from the launching intent and adds the list
 * fragment to the ll_fragment container with starid as its argument. The action bar buttons close
 * the screen, open the notification screen, or open the publish screen with the same starid. A
 * broadcast receiver is registered in onCreate and removed in onDestroy, and it finishes the
 * activity when either of its two actions arrives. Messages sent to the handler are only logged.
 */
package com.ixrivex.android.activity.main.newsedit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

public class MainPlanStarEditNewsListMain extends BaseActivity {
    private final static String TAG = "MainPlanStarEditNewsListMain";
    private Context context;
    private MainReceiver mainReceiver;
    private LinearLayout actionbarReturnLinearLayout;
    private LinearLayout actionbarNotificationLinearLayout;
    private LinearLayout fragmentLinearLayout;
    private TextView publishTextView;
    private float density;
    private int deviceWidth;
    private int deviceHeight;
    /**
     * Stays 0 when the intent has no extras or no "starid" key, because Bundle.getInt returns 0
     * for a missing key.
     */
    private int starid;

    /**
     * Receives every message delivered to myHandler and only logs it.
     */
    public void doHandlerStuff(Message message) {
        Logger.LOG(TAG , ">>>>>>doHandlerStuff>>>>>>");

    }

    /**
     * Declared static so the handler holds no implicit reference to the outer activity. It
     * forwards each message to doHandlerStuff on the reference it is given.
     */
    private static class myHandler extends WeakReferenceHandler<MainPlanStarEditNewsListMain> {
        public myHandler(MainPlanStarEditNewsListMain reference) {
            super(reference);
        }
        @Override
        public void handleMessage(MainPlanStarEditNewsListMain reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * Built during field initialization, so it exists before onCreate runs.
     */
    myHandler handler = new myHandler(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>onCreate>>>>");
        // Must come before setContentView; Android throws if a window feature is requested after
        // the content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.main_fragment_tab_plan_edit_news_list);

        // Kept so the listeners and the receiver use this activity; onDestroy unregisters through
        // the same context that registered.
        context = this;

        IdolApplicationManager.getInstance().addActivity(this);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Density is the dp-to-pixel scale; the width and height come from the older Display
        // getters and are read only once, here.
        density = dm.density;
        deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
        Bundle bundle = null;
        // If reading the extras throws, bundle stays null, the else branch runs, and starid
        // remains 0.
        try{
            bundle = getIntent().getExtras();
        }catch(Exception e){
            e.printStackTrace();
        }

        if(bundle != null){
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++bundleExtra != null>>>>>>");
            starid = bundle.getInt("starid");
        }else{
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++bundleExtra == null>>>>>>");
        }

        actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
        actionbarNotificationLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_notification);
        fragmentLinearLayout = (LinearLayout) findViewById(R.id.ll_fragment);
        publishTextView = (TextView)findViewById(R.id.tv_publish);

        actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>actionbarReturnLinearLayout  onClick>>>>");
                MainPlanStarEditNewsListMain.this.finish();
            }
        });

        actionbarNotificationLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++actionbarNotificationLinearLayout onClick>>>>>>");
                Intent intent = new Intent();
                intent.setClass(context, MainPlanStarEditNotification.class);
                Bundle bundleExtra = new Bundle();
                bundleExtra.putInt("from", 10071);
                intent.putExtras(bundleExtra);
                context.startActivity(intent);
            }
        });

        publishTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>publishTextView  onClick>>>>");
                Intent intent = new Intent();
                intent.setClass(context, MainPlanStarEditNewsPublish.class);
                Bundle bundleExtra = new Bundle();
                // starid is read at tap time and holds the value set from the intent in onCreate.
                bundleExtra.putInt("starid", starid);
                intent.putExtras(bundleExtra);
                context.startActivity(intent);
            }
        });

        //receiver
        IntentFilter filter = new IntentFilter();
        filter.addAction("main_plan_star_edit_news_publish_finish");
        filter.addAction("activity_finish");
        mainReceiver = new MainReceiver();
        context.registerReceiver(mainReceiver, filter);

        // On recreation the fragment manager restores the fragment added earlier, so adding it
        // again would stack a second list in ll_fragment.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Bundle fargumentBundle = new Bundle();
        fargumentBundle.putInt("starid", starid);
        MainPlanStarEditNewsListFragment MainPlanStarEditNewsListFragment = com.ixrivex.android.activity.main.newsedit.MainPlanStarEditNewsListFragment.newInstance(fargumentBundle);
        fragmentTransaction.add(R.id.ll_fragment, MainPlanStarEditNewsListFragment);
        // Commits even if the activity state has already been saved, instead of throwing; in that
        // case the addition can be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    class MainReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter admits only these two actions, so getAction is not null here; both end
            // this screen.
            if (intent.getAction().equals("main_plan_star_edit_news_publish_finish")) {
                Logger.LOG(TAG, ">>>>MainDetailReceiver  main_plan_star_edit_news_publish_finish>>>>");
                MainPlanStarEditNewsListMain.this.finish();
            } else if (intent.getAction().equals("activity_finish")) {
                Logger.LOG(TAG, ">>>>MainDetailReceiver  activity_finish>>>>");
                MainPlanStarEditNewsListMain.this.finish();
            }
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.LOG(TAG, ">>>>>>>onDestroy>>>>>>>");
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; catching it lets onDestroy finish.
        try{
            if (mainReceiver != null) {
                context.unregisterReceiver(mainReceiver);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key handling is left entirely to BaseActivity.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

}
