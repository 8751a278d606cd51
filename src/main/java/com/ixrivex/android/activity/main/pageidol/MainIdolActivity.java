/*
 * Hosts a MainFragment for one star item passed in through the launching Intent, adding it to
 * R.id.rl_fragment with an "onactivity" flag and the item in its arguments. onCreate also
 * registers the activity with IdolApplicationManager and caches display metrics and shared
 * helpers. It then registers a receiver for the "activity_finish" broadcast, which closes the
 * activity; onDestroy unregisters that receiver.
 */
package com.ixrivex.android.activity.main.pageidol;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.maintab.fragment.MainFragment;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.statusbar.StatusBarUtil;

/**
 * Description: :::::::::首页某个偶像相关主页界面 :::::::::
 */
public class MainIdolActivity extends BaseActivity {
    private static final String TAG = MainIdolActivity.class.getSimpleName();
    /**
     * Read from the "starInfoListItem" extra; stays null when the Intent has no extras or lacks
     * that key, and is still forwarded to the fragment in that case.
     */
    private StarInfoListItem starInfoListItem = null;
    private Context context = null;
    /**
     * Registered in onCreate and unregistered in onDestroy through the same context, so the two
     * calls pair up.
     */
    private MainPageReceiver mainPageReceiver = null;
    private ViewGroup viewGroup = null;
    private MainFragment mainIdolFragment = null;
    private RestHttpUtil restHttpUtil = null;
    private ImageManager imageManager = null;
    private int deviceWidth;
    private int deviceHeight;
    private float density;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>+++++onViewCreated>>>>");
        //去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置Activity屏幕方向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setStatusBarColor(ContextCompat.getColor(MainIdolActivity.this, R.color.black));
        // Comes after requestWindowFeature above, because the platform rejects window feature
        // requests once content has been set.
        setContentView(R.layout.main_page_idol_activity);
        context = this;
        //将该activity添加到activity管理类中
        IdolApplicationManager.getInstance().addActivity(this);
        restHttpUtil = RestHttpUtil.getInstance(context);
        imageManager = IdolApplication.getImageLoader();
        //获取当前屏幕宽度，高度density
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // density is the dp-to-pixel scale factor, e.g. 3.0 where 1 dp spans 3 pixels; the width
        // and height below are raw pixel sizes of the default display.
        density = dm.density;
        deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
        viewGroup = (ViewGroup) findViewById(R.id.spriteRootView);
        Intent intent = getIntent();
        // Checks each level, so a missing Intent or an Intent without extras leaves
        // starInfoListItem null instead of throwing.
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                starInfoListItem = bundle.getParcelable("starInfoListItem");
            }
        }
        Bundle data = new Bundle();
        data.putBoolean("onactivity", true);
        data.putParcelable("starInfoListItem", starInfoListItem);
        mainIdolFragment = MainFragment.newInstance(data);
        // commitAllowingStateLoss lets the add go through even after state has been saved; if the
        // activity is later restored from that saved state, this add is not part of it.
        getSupportFragmentManager().beginTransaction().add(
                R.id.rl_fragment, mainIdolFragment).commitAllowingStateLoss();
        IntentFilter filter = new IntentFilter();
        filter.addAction("activity_finish");
        mainPageReceiver = new MainPageReceiver();
        // Registered at runtime, so the receiver only gets the broadcast while this activity
        // instance lives, between onCreate and onDestroy.
        context.registerReceiver(mainPageReceiver, filter);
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
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.LOG(TAG, ">>>>+++++onDestroy>>>>");
        // Unregistering a receiver that isn't registered throws IllegalArgumentException; the
        // catch keeps onDestroy from failing in that case.
        try {
            if (mainPageReceiver != null) {
                context.unregisterReceiver(mainPageReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //接收关闭广播后，finish所有activity
    class MainPageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context mContext, Intent intent) {
            String action = intent.getAction();
            // Handles only "activity_finish", and within this class it finishes just this activity
            // instance.
            if (action.equals("activity_finish")) {
                Logger.LOG(TAG, ">>>>>>>>>>=====接收到该广播后，所有activity都将被finish>>>>>>");
                MainIdolActivity.this.finish();
            }
        }
    }

    private void setStatusBarColor(@ColorInt int colorId) {
        // Passes 0 as the third argument to StatusBarUtil.setColor; onCreate calls this with the
        // black color resource before setting the layout.
        StatusBarUtil.setColor(this, colorId, 0);
    }
}
