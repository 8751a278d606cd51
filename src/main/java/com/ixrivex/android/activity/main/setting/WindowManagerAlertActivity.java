/*
 * Shows the dialog_idol_login layout as a title-less activity with a fixed orientation, and both
 * of its buttons end the current session. Each button logs the user out, clears the home-page
 * unlogin-dialog preference, routes to a login screen and then finishes. Cancel picks its route
 * from the from extra read in onCreate: FROM_PERSONAL_TAB goes through IdolUtil.userLoginForce,
 * and any other value opens MainWelActivity with from 10049. Confirm always opens MainWelActivity
 * with from 10050.
 */
package com.ixrivex.android.activity.main.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.register.MainWelActivity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.UsercommonSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

public class WindowManagerAlertActivity extends Activity {
    private static final String TAG = "WindowManagerAlertActivity";
    private RestHttpUtil restHttpUtil;
    private Context context;

    private float density;
    private int deviceWidth;
    private int deviceHeight;
    public static final int FROM_PERSONAL_TAB = 17400;// 其他从个人页面进入登录页面
    public static final int NOT_FROM_PERSONAL_TAB = 17401;// 其他不从个人页面进入登录页面

    /**
     * Stays NOT_FROM_PERSONAL_TAB unless the launching intent carries a from extra; only the
     * cancel button reads it.
     */
    private int from = NOT_FROM_PERSONAL_TAB;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>");
        // requestWindowFeature has to come before setContentView; Android rejects the call once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.dialog_idol_login);

        context = this;
        IdolApplicationManager.getInstance().addActivity(this);

        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        density = outMetrics.density;
        // Density and display size are only logged below.
        deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getWindowManager().getDefaultDisplay().getHeight();

        restHttpUtil = RestHttpUtil.getInstance(context);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // A bundle without the from key also falls back to NOT_FROM_PERSONAL_TAB.
                from = bundle.getInt("from", NOT_FROM_PERSONAL_TAB);
            }
        }
        Logger.LOG(TAG, ">>>>>>++++++density ==" + density);
        Logger.LOG(TAG, ">>>>>>++++++deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>>++++++deviceHeight ==" + deviceHeight);
        Logger.LOG(TAG, ">>>>>>++++++from ==" + from);

        LinearLayout cancelLinearLayout = (LinearLayout) this.findViewById(R.id.ll_cancel);
        LinearLayout confirmLinearLayout = (LinearLayout) this.findViewById(R.id.ll_confirm);
        cancelLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Logger.LOG(WindowManagerAlertActivity.this, ">>>>>>++++++++++++++++++cancelLinearLayout onClicked>>>>");

                // Logout and the preference reset happen before any routing, and both buttons do
                // them in the same order.
                IdolUtil.onUserLogout();

                UsercommonSharedPreference.getInstance().setIdolHomepageUnloginDialog(IdolApplication.getContext(),
                        false);

                if (from == FROM_PERSONAL_TAB) {
                    Logger.LOG(WindowManagerAlertActivity.this,
                            ">>>>>>++++++++++++++++++from == FROM_PERSONAL_TAB>>>>");
                    IdolUtil.userLoginForce(FROM_PERSONAL_TAB);
                } else {
                    Logger.LOG(WindowManagerAlertActivity.this,
                            ">>>>>>++++++++++++++++++from == NOT_FROM_PERSONAL_TAB>>>>");
                    Intent intent = new Intent();
                    intent.setClass(IdolApplication.getContext(), MainWelActivity.class);
                    // NEW_TASK is required because the start goes through the application context
                    // rather than through this activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putInt("from", 10049);
                    intent.putExtras(bundle);
                    IdolApplication.getContext().startActivity(intent);

                }

                // Finishing after the route removes this dialog in either branch.
                finish();
            }
        });

        confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Logger.LOG(WindowManagerAlertActivity.this,
                        ">>>>>>++++++++++++++++++confirmLinearLayout onClicked>>>>");

                IdolUtil.onUserLogout();

                UsercommonSharedPreference.getInstance().setIdolHomepageUnloginDialog(IdolApplication.getContext(),
                        false);

                Intent intent = new Intent();
                intent.setClass(IdolApplication.getContext(), MainWelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                // Confirm always sends 10050, whatever the from extra holds.
                bundle.putInt("from", 10050);
                intent.putExtras(bundle);
                IdolApplication.getContext().startActivity(intent);

                // Closes the dialog after the welcome screen has been launched.
                finish();
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.LOG(this, ">>>>>>++++++++++++++++++onPause>>>>");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.LOG(this, ">>>>>>++++++++++++++++++onResume>>>>");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.LOG(this, ">>>>>>++++++++++++++++++onDestroy>>>>");

    }

    // back key is not handled here; menu key is swallowed
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Logger.LOG(this, ">>>>>>++++++++++++++++++onKeyDown>>>>");
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false without calling super skips the Activity's own back-key handling in
            // this method.
            return false;
        }

        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.LOG(this, ">>>>>>++++++++++++++++++onAttachedToWindow>>>>");
    }

}
