/*
 * Hosts the TV listing fragment and closes itself when either of two broadcasts arrives. onCreate
 * reads an int "from" extra and passes it in a fresh Bundle to MainFragmentFoundTvMain, which is
 * added to root_view. The broadcast receiver is registered at the end of onCreate and unregistered
 * in onDestroy. Both of its actions simply finish the activity.
 */
package com.ixrivex.android.activity.main.tv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.Window;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.util.logger.Logger;

public class MainFoundQuanziTvMain extends BaseActivity {

    private static final String TAG = "MainFoundQuanziTvMain";


    private float density;

    private int deviceWidth;

    private int deviceHeight;

    private Context context;

    /**
     * Values carried by the "from" extra; FROM_TV_LIST is the default used when the intent carries
     * no extras.
     */
    public static final int FROM_TV_LIST = 17001;
    public static final int FROM_TV_PROGRAM = 17004;


    /**
     * Keeps FROM_TV_LIST only when there are no extras at all; extras without a "from" key make
     * getInt return 0.
     */
    private int from = FROM_TV_LIST;


    private QuanziActivityReceiver quanziActivityReceiver;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>onCreate>>>>");
        // Window features must be requested before setContentView, otherwise the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // NOSENSOR keeps the screen in the device's natural orientation regardless of how it is
        // rotated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.main_activity_found_quanzi_tv_main);
        context = this;
        IdolApplicationManager.getInstance().addActivity(this);
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        density = mDisplayMetrics.density;
        deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
        Bundle bundleExtra = null;
        try {
            bundleExtra = getIntent().getExtras();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != bundleExtra) {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++bundleExtra != null>>>>>>");
            from = bundleExtra.getInt("from");
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++bundleExtra == null>>>>>>");
        }
        Bundle bundle = new Bundle();
        // The fragment receives the resolved value, so it gets FROM_TV_LIST even when the
        // launching intent had no extras.
        bundle.putInt("from", from);
        MainFragmentFoundTvMain mainFragmentQuanziTvMain = MainFragmentFoundTvMain.newInstance(bundle);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction  transaction = manager.beginTransaction();
        transaction.add(R.id.root_view,mainFragmentQuanziTvMain);
        // Committing while allowing state loss avoids an exception if state was already saved, at
        // the cost of the add possibly being lost on restore.
        transaction.commitAllowingStateLoss();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("main_fragment_quanzi_tv_activity_finish");
        intentFilter.addAction("activity_finish");
        quanziActivityReceiver = new QuanziActivityReceiver();
        // Registered on the activity itself, so it must be unregistered before the activity goes
        // away; onDestroy does this.
        context.registerReceiver(quanziActivityReceiver, intentFilter);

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
        // Unregistering a receiver that is not registered throws, which this catch absorbs.
        try {
            if (quanziActivityReceiver != null) {
                context.unregisterReceiver(quanziActivityReceiver);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }










    /**
     * Both filtered actions finish this activity the same way. The action is never null here
     * because the filter only delivers those two actions.
     */
    class QuanziActivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("main_fragment_quanzi_tv_activity_finish")) {
                MainFoundQuanziTvMain.this.finish();
            }else if (intent.getAction().equalsIgnoreCase("activity_finish")) {
                MainFoundQuanziTvMain.this.finish();
            }
        }
    }


}
