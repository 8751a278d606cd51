/*
 * Shows a "more videos" screen. It reads a main_part value from the launching intent, sets the
 * title bar text from it, and hosts a MainFoundVideoHomePageMoreFragment given that same value.
 * The back area finishes the activity and the search area opens the search screen. An
 * activity_finish broadcast received while the activity is alive also finishes it. The receiver is
 * registered in onCreate and unregistered in onDestroy, and the handler forwards messages to
 * doHandlerStuff through a weak reference.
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
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

public class MainFoundVideoHomePageMore extends BaseActivity {
    private static final String TAG="MainFoundVideoHomePageMore";
    private Context context=null;
    private String main_part=null;
	private LinearLayout rootViewLinearLayout;
	private RelativeLayout titlebarRelativeLayout;
	private LinearLayout actionbarReturnLinearLayout;
	private TextView returnTextView;
	private TextView titleTextView;
    private LinearLayout searchLinearLayout;
	private RelativeLayout fragmentRelativeLayout;

    private float density = 0;
    private int deviceWidth = 0;
    private int deviceHeight = 0;


    private MainReceiver mainReceiver;

    /**
     * Holds the activity only weakly, so pending messages do not keep a finished activity in
     * memory. doHandlerStuff only logs.
     */
    myHandler handler = new myHandler(this);
    private static class myHandler extends WeakReferenceHandler<MainFoundVideoHomePageMore> {
        public myHandler(MainFoundVideoHomePageMore reference) {
            super(reference);
        }
        @Override
        public void handleMessage(MainFoundVideoHomePageMore reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    public void doHandlerStuff(Message msg){
        Logger.LOG(TAG, ">>>>>>++++++doHandlerStuff>>>>>>");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
        // Must run before setContentView, because window features cannot be requested once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fixes the orientation so that rotating the device does not change it.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.main_fragment_tab_found_video_homepage_more_main);
        context=this;

        IdolApplicationManager.getInstance().addActivity(this);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        density = displayMetrics.density;
        deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
        rootViewLinearLayout=(LinearLayout)findViewById(R.id.ll_root_view);
        titlebarRelativeLayout=(RelativeLayout)findViewById(R.id.title_bar);
        actionbarReturnLinearLayout=(LinearLayout)findViewById(R.id.ll_actionbar_return);
        returnTextView=(TextView)findViewById(R.id.tv_return);
        titleTextView=(TextView)findViewById(R.id.tv_title);
        searchLinearLayout=(LinearLayout)findViewById(R.id.ll_search);
		fragmentRelativeLayout=(RelativeLayout)findViewById(R.id.rl_fragment);

        Bundle bundleExtra=null;
        // A failure in getExtras is logged and then treated the same as having no extras.
        try {
            bundleExtra = getIntent().getExtras();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without extras, main_part stays null and the title keeps the layout's text. The fragment
        // then receives a null main_part.
        if(bundleExtra!=null){
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++bundleExtra != null>>>>>>");
            main_part=bundleExtra.getString("main_part");
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++main_part =="+main_part);
             // recommend, mv and xc, compared ignoring case, each get their own title. Any other
             // value, including null, gets the same title as recommend.
             if(main_part!=null&&main_part.equalsIgnoreCase("recommend")){
                titleTextView.setText("更多推荐视频");
            }else if(main_part!=null&&main_part.equalsIgnoreCase("mv")){
                titleTextView.setText("更多MV视频");
            }else if(main_part!=null&&main_part.equalsIgnoreCase("xc")){
                titleTextView.setText("更多现场视频");
            }else{
                titleTextView.setText("更多推荐视频");
            }

        }else{
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++bundleExtra == null>>>>>>");
        }
        actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
                finish();
            }
        });

        searchLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++searchLinearLayout onClick>>>>>>");
                JumpUtil.jumpToSearchAc(context, 0, null, 1);
            }
        });


        // Lets another screen close this one by sending an activity_finish broadcast. Registered
        // here, it has to be unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("activity_finish");
        mainReceiver = new MainReceiver();
        registerReceiver(mainReceiver, filter);
        // The fragment receives the same main_part, copied into a new bundle.
        Bundle bundle=new Bundle();
        bundle.putString("main_part", main_part);
        MainFoundVideoHomePageMoreFragment mainFoundVideoHomePageMoreFragment=MainFoundVideoHomePageMoreFragment.newInstance(bundle);
        // After a recreation, the FragmentManager restores the earlier fragment by itself. Adding
        // only on a first launch avoids stacking a duplicate fragment in rl_fragment.
        if (savedInstanceState == null) {
            // commitAllowingStateLoss lets the commit go ahead even if the activity's state is
            // already saved. The cost is that this change can be lost on restore.
            this.getSupportFragmentManager().beginTransaction().add(R.id.rl_fragment, mainFoundVideoHomePageMoreFragment).commitAllowingStateLoss();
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
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. Any exception here is logged and ignored so teardown carries on.
        try {
            if (mainReceiver != null) {
                unregisterReceiver(mainReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Inner, not static, so it can finish the enclosing activity. The filter already limits it to
     * activity_finish, and onReceive still checks the action before finishing.
     */
    class MainReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("activity_finish")) {
                MainFoundVideoHomePageMore.this.finish();
            }
        }
    }


}
