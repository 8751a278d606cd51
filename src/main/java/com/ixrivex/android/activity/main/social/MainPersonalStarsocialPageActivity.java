/*
 * Hosts the social page fragment for one star, passed as the starInfoListItem extra, and shows a
 * publish button over it. onCreate reads the extra, adds the fragment into center_frame only on a
 * fresh start, then sets the publish button's visibility, which needs the star to have been read
 * first. A receiver registered in onCreate and unregistered in onDestroy closes the activity on an
 * activity_finish broadcast. A publish tap checks login state and phone binding before opening
 * IdolPublishMainActivity with from 1004 and the same star.
 */
package com.ixrivex.android.activity.main.social;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.UserEnterParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.publish.IdolPublishMainActivity;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StarVoiceUtil;
import com.ixrivex.android.util.logger.Logger;

public class MainPersonalStarsocialPageActivity extends BaseActivity {
    private static final String TAG = "MainPersonalStarsocialPageActivity";

    private Context context;

    private float density;
    private int deviceWidth = 0;
    private int deviceHeight = 0;
    private RelativeLayout rootViewRelativeLayout;
    private FrameLayout centerFrameFrameLayout;
    private LinearLayout transparentLinearLayout;
    private RelativeLayout idolPublishNewRelativeLayout;
    private ImageView idolPublishNewImageView;


    private StarInfoListItem starInfoListItem;
    /**
     * Assigned only when the fragment is added here, so it stays null when the activity is
     * recreated from saved state.
     */
    private MainPersonalStarsocialPageFragment mainPersonalStarsocialPageFragment;

    private PersonalPageReceiver personalPageReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.main_activity_personal_star_social);

        context = this;

        IdolApplicationManager.getInstance().addActivity(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getWindowManager().getDefaultDisplay().getHeight();

        rootViewRelativeLayout = (RelativeLayout) findViewById(R.id.rl_rootview);
        centerFrameFrameLayout = (FrameLayout) findViewById(R.id.center_frame);
        transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);
        idolPublishNewRelativeLayout = (RelativeLayout) findViewById(R.id.rl_idol_publish_new);
        idolPublishNewImageView = (ImageView) findViewById(R.id.imgv_idol_publish_new);


        // The filter holds only activity_finish, so the receiver is not sent any other action.
        IntentFilter filter = new IntentFilter();
        filter.addAction("activity_finish");

        personalPageReceiver = new PersonalPageReceiver();

        context.registerReceiver(personalPageReceiver, filter);

        // A missing bundle is only logged. starInfoListItem then stays null, no fragment is added
        // and the publish button stays hidden.
        Bundle bundle = null;
        try {
            bundle = getIntent().getExtras();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bundle != null) {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments != null>>>>>>");
            starInfoListItem = bundle.getParcelable("starInfoListItem");
            // On recreation the fragment manager restores the fragment it already had, so adding
            // one again would put a second copy in center_frame.
            if (starInfoListItem != null && savedInstanceState == null) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                Bundle arguments = new Bundle();
                arguments.putParcelable("starInfoListItem", starInfoListItem);
                mainPersonalStarsocialPageFragment = MainPersonalStarsocialPageFragment.newInstance(arguments);
                transaction.add(R.id.center_frame, mainPersonalStarsocialPageFragment);
                // The commit goes ahead even if state was already saved, instead of throwing.
                transaction.commitAllowingStateLoss();
            }
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments == null>>>>>>");
        }

        // Must run after starInfoListItem is read, because the button's visibility compares the
        // star's sid.
        initpublishNew();

        idolPublishNewRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++idolPublishNewRelativeLayout onClick>>>>>>");
                // Login state is read again at tap time, and any value other than 1 sends the user
                // to login instead of publishing.
                int userLoginedStatus = UserParamSharedPreference.getInstance().getUserLoginState(context);
                if (userLoginedStatus != 1) {
                    IdolUtil.jumpTouserLogin();
                }else {
                    // Phone binding is checked before publishing. When it is needed, the
                    // bind-phone screen gets the same 1004 code that the publish screen receives.
                    boolean needBindphone = IdolUtil.getNeedbindPhone();
                    Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
                    if (!needBindphone) {
                        Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
                        if (starInfoListItem != null) {
                            Logger.LOG(TAG, ">>>>>>++++++starInfoListItem !=null>>>>>>");
                            Intent intent = new Intent();
                            intent.setClass(IdolApplication.getContext(), IdolPublishMainActivity.class);
                            // Needed because the launch goes through the application context
                            // rather than this activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle = new Bundle();
                            bundle.putInt("from", 1004);
                            bundle.putParcelable("starInfoListItem", starInfoListItem);
                            intent.putExtras(bundle);
                            IdolApplication.getContext().startActivity(intent);
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++starInfoListItem ==null>>>>>>");
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ------");
        // When StarVoiceUtil reports a return from background, its view is shown again using the
        // application context.
        if (StarVoiceUtil.getInstance().isFromBackgound()) {
            StarVoiceUtil.getInstance().showView(IdolApplication.getContext());
            Log.i(TAG, "onResume:   showView");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.LOG(TAG, ">>>>>>>>>onDestroy>>>>>");

        // unregisterReceiver throws if the receiver is not registered, so the call is wrapped and
        // a failure is only printed.
        try {
            if (personalPageReceiver != null) {
                context.unregisterReceiver(personalPageReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the button only for a logged-in user whose stored enterstarid is positive and equals
     * this star's sid; for example, an enterstarid of 0 or a different sid hides it. INVISIBLE
     * keeps the button's layout space.
     */
    private void initpublishNew() {
        int userLoginedStatus = UserParamSharedPreference.getInstance().getUserLoginState(context);
        if (userLoginedStatus != 1) {
            Logger.LOG(TAG, ">>>>++++++++++++++++++++++++++++++++++++++++++++++++用户未登录==");
            idolPublishNewRelativeLayout.setVisibility(View.INVISIBLE);
        } else {
            Logger.LOG(TAG, ">>>>++++++++++++++++++++++++++++++++++++++++++++++++用户已登录==");
            int enterstarid = UserEnterParamSharedPreference.getInstance().getEnterstarid(IdolApplication.getContext());
            Logger.LOG(TAG, ">>>>++++++++enterstarid ==" + enterstarid);
            if (enterstarid > 0 && starInfoListItem != null && enterstarid == starInfoListItem.getSid()) {
                idolPublishNewRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                idolPublishNewRelativeLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity here, and the event is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }


    /**
     * An inner class, so it can finish the enclosing activity directly.
     */
    class PersonalPageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("activity_finish")) {
                Logger.LOG(TAG, ">>>>>>++++++activity_finish>>>>>>");
                MainPersonalStarsocialPageActivity.this.finish();
            }
        }
    }
}
