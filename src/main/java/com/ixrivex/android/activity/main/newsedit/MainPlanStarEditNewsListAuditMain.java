/*
 * Hosts the audit list fragment for one star. onCreate reads starid from the launching intent and
 * hands it to the fragment in a bundle. It also registers a receiver that closes the activity when
 * an "activity_finish" broadcast arrives, and onDestroy unregisters it. The return button likewise
 * just finishes the activity. Messages sent to the handler are forwarded to doHandlerStuff, which
 * only logs them.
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

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

public class MainPlanStarEditNewsListAuditMain extends BaseActivity {
    private final static String TAG = "MainPlanStarEditNewsListAuditMain";

    private Context context;
    private float density;
    private int deviceWidth;
    private int deviceHeight;
    /**
     * Filled only from the intent and forwarded to the fragment under the same key, "starid".
     */
    private int starid;
    private LinearLayout actionbarReturnLinearLayout;
    private LinearLayout fragmentLinearLayout;


    /**
     * Registered in onCreate and unregistered in onDestroy, both through the context field.
     */
    private MainReceiver mainReceiver;


    /**
     * handler 处理后的逻辑
     *
     * @param msg
     */
    public void doHandlerStuff(Message msg) {
        Logger.LOG(TAG, ">>>>>>++++++doHandlerStuff>>>>>>");


    }

    /**
     * Messages sent to this handler reach doHandlerStuff on the activity passed to its
     * constructor.
     */
    myHandler handler = new myHandler(this);

    private static class myHandler extends WeakReferenceHandler<MainPlanStarEditNewsListAuditMain> {
        public myHandler(MainPlanStarEditNewsListAuditMain reference) {
            super(reference);
        }

        @Override
        public void handleMessage(MainPlanStarEditNewsListAuditMain reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>");

        // requestWindowFeature has to run before setContentView; Android throws if a window
        // feature is requested after content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);//不根据重力感应切换屏幕方向
        setContentView(R.layout.main_fragment_tab_plan_edit_news_list_audit);

        // Set before registerReceiver, which uses it, and kept for the matching unregister in
        // onDestroy.
        context = this;

        //记录当前活动的activity 是谁
        IdolApplicationManager.getInstance().addActivity(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
        Bundle bundleExtra = null;
        try {
            bundleExtra = getIntent().getExtras();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bundleExtra != null) {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++bundleExtra != null>>>>>>");
            // getInt returns 0 when the key is missing, and that 0 is then passed on to the
            // fragment.
            starid = bundleExtra.getInt("starid");
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++bundleExtra == null>>>>>>");
        }


        actionbarReturnLinearLayout = (LinearLayout) this.findViewById(R.id.ll_actionbar_return);

        fragmentLinearLayout = (LinearLayout) this.findViewById(R.id.ll_fragment);

        actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>actionbarReturnLinearLayout  onClick>>>>");
                finish();
            }
        });


        IntentFilter mainDetailIntentFilter = new IntentFilter();
        mainDetailIntentFilter.addAction("activity_finish");

        mainReceiver = new MainReceiver();
        context.registerReceiver(mainReceiver, mainDetailIntentFilter);


        Bundle bundle4Fragment = new Bundle();
        bundle4Fragment.putInt("starid", starid);
        MainPlanStarEditNewsListAuditFragment mainAuditFragment = MainPlanStarEditNewsListAuditFragment.newInstance(bundle4Fragment);
        // 获取碎片管理器
        FragmentManager fm = getSupportFragmentManager();
        // 开启一个事务，去更新我们的fragment
        FragmentTransaction transaction = fm.beginTransaction();
        // On recreation the fragment manager restores the fragment added earlier, so adding it
        // again would stack a second copy. In that case the newly built instance is simply not
        // used.
        if (savedInstanceState == null) {
            transaction.add(R.id.ll_fragment, mainAuditFragment);
        }
        // commitAllowingStateLoss lets the commit go through even after state has been saved. The
        // cost is that this change can be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();


    }


    class MainReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only "activity_finish" is in the filter, so this is the only branch that runs.
            if (action.equals("activity_finish")) {
                Logger.LOG(TAG, ">>>>>>++++++MainDetailReceiver activity_finish>>>>");
                finish();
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
        Logger.LOG(TAG, ">>>>>>++++++onDestroy>>>>>>>");

        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // and the catch keeps onDestroy from failing in that case.
        try {
            if (mainReceiver != null) {
                context.unregisterReceiver(mainReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }




    /**
     * 监听手机物理按钮事件
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        return super.onKeyDown(keyCode, event);

    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }


}
