/*
 * Hosts the screen that lists every circle type. onCreate sets a title-less layout with a fixed
 * orientation, registers the activity with the application manager, adds a
 * MainFragmentMainQuanziNewAllType into rl_fragment on a fresh start, and makes the return button
 * finish the activity. It then posts a delayed handler message, and doHandlerStuff answers it by
 * broadcasting "init_quanzi_all_type_data", which happens after the fragment transaction has been
 * committed. MainPageReceiver closes the screen on an "activity_finish" broadcast; it is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.ixrivex.android.activity.maintab.fragment.social.quanzi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

public class MainFoundcommunityQuanziAll extends BaseActivity{

	private static final String TAG = "MainFoundcommunityQuanziAll";
	private Context context;


	/**
	 * Delay in milliseconds passed to sendEmptyMessageDelayed, so the init broadcast goes out
	 * about 100 ms after onCreate.
	 */
	private static final int INIT_MAIN_FOUND_COMMUNITY_QUANZI_FRAGMENT_DELAYED = 100;
	/**
	 * Message code for the delayed init step; it is the only code doHandlerStuff acts on.
	 */
	private static final int INIT_MAIN_FOUND_COMMUNITY_QUANZI_FRAGMENT = 100741;
    private MainPageReceiver mainPageReceiver;

    private RestHttpUtil restHttpUtil;
    private ImageManager imageManager;

    private RelativeLayout rootViewRelativeLayout;//整个布局
	private RelativeLayout titleBarRelativeLayout;//标题布局
	private float density = 0;
	private int deviceWidth = 0;
	private int deviceHeight = 0;

	private LinearLayout actionBarReturnLinearLayout;

    /**
     * The activity is passed to the WeakReferenceHandler base class, and each delivered message is
     * forwarded to doHandlerStuff on that activity.
     */
    private static class myHandler extends
            WeakReferenceHandler<MainFoundcommunityQuanziAll> {
        public myHandler(MainFoundcommunityQuanziAll reference) {
            super(reference);
        }

        @Override
        public void handleMessage(MainFoundcommunityQuanziAll reference,
                Message msg) {
            reference.doHandlerStuff(msg);
        }
    }// end myHandler

    myHandler handler = new myHandler(this);

    /**
     * On the init code this sends a broadcast with no extras through the activity context; any
     * other code is ignored.
     */
    public void doHandlerStuff(Message msg) {

    	switch (msg.what){
			case INIT_MAIN_FOUND_COMMUNITY_QUANZI_FRAGMENT:
				Logger.LOG(TAG, ">>>>>>++++++init_main_found_community_quanzi_fragment>>>>>>");
				Intent intent = new Intent();
				intent.setAction("init_quanzi_all_type_data");
				context.sendBroadcast(intent);
				break;
			default:
				break;
    	}
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>+++++onCreate>>>>");
		/*去掉Activity的标题栏*/
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.main_found_community_quanzi_all_main);
		context = this;
        restHttpUtil = RestHttpUtil.getInstance(this);
        imageManager = IdolApplication.getImageLoader();
        IdolApplicationManager.getInstance().addActivity(this);

		rootViewRelativeLayout = (RelativeLayout) findViewById(R.id.rl_root_view);
		titleBarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);



		actionBarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);



		// After a recreation the fragment manager restores the fragment it already holds, so
		// adding one again here would put two copies in rl_fragment.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.rl_fragment, MainFragmentMainQuanziNewAllType.newInstance()).commitAllowingStateLoss();
		}



		actionBarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				Logger.LOG(TAG, ">>>>+++++actionBarReturnLinearLayout onClick>>>>");
				MainFoundcommunityQuanziAll.this.finish();

			}
		});

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("activity_finish");
        mainPageReceiver = new MainPageReceiver();
        // Registered on the activity itself, so the same context must unregister it in onDestroy.
        context.registerReceiver(mainPageReceiver, intentFilter);

		// Queued last, after the fragment add has been committed and the receiver registered.
		handler.sendEmptyMessageDelayed(INIT_MAIN_FOUND_COMMUNITY_QUANZI_FRAGMENT, INIT_MAIN_FOUND_COMMUNITY_QUANZI_FRAGMENT_DELAYED);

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
		Logger.LOG(TAG, ">>>>+++++onDestroy>>>>");
		// unregisterReceiver throws if the receiver is not registered; the exception is printed
		// and destruction goes on.
		try {
			if(mainPageReceiver != null){
				context.unregisterReceiver(mainPageReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
	

	class MainPageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The receiver's filter holds only "activity_finish", but the action is checked again
			// before finishing.
			if(intent.getAction().equals("activity_finish")){
				Logger.LOG(TAG, ">>>>>>>>>>=====MainPageReceiver activity_finish>>>>>>");
				MainFoundcommunityQuanziAll.this.finish();
			}
		}
	}


}
