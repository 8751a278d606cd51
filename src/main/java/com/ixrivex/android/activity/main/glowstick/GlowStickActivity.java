/*
 * Shows a full-screen glow stick: the screen is kept on and set to full brightness while the
 * activity is in front, and a switch fades a lit background in or out. Star id and name come from
 * intent extras and are added to share analytics events. Sharing goes through GlowStickPresenter,
 * which fetches share data and calls back shareGlowSuccess; that opens the share dialog and
 * reports the chosen platform through ReportApi. The presenter is created and started in onCreate
 * and destroyed in onDestroy.
 */
package com.ixrivex.android.activity.main.glowstick;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ContentResolver;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.activity.main.setting.BrightnessUtil;
import com.ixrivex.android.apis.bean.GlowShareData;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.manager.ShareSdkManager;

import dagger.internal.Preconditions;

import java.util.HashMap;
import java.util.Map;

public class GlowStickActivity extends BaseActivityNew implements GlowStickContract.View {

    ImageView bgClose;
    ImageView bgOpen;
    ImageView ivBack;
    ImageView ivShare;
    ImageView ivSwitch;
    TextView tvShareTip;

    /**
     * Intent extra keys that onCreate reads for the star id and name.
     */
    public static String STAR_ID = "startId";
    public static String START_NAME = "startName";

    /**
     * Codes sent as share_to_platform; getPlatForm maps platform names to the first five, and
     * copying the link uses SENSOR_SHARE_COPY.
     */
    private final int SENSOR_SHARE_WEIBO = 0;
    private final int SENSOR_SHARE_QQ = 1;
    private final int SENSOR_SHARE_QQ_SPACE = 2;
    private final int SENSOR_SHARE_WECHAT = 3;
    private final int SENSOR_SHARE_MOMENTS = 4;
    private final int SENSOR_SHARE_COPY = 5;

    private final String ANIMATOR_ALPHA = "alpha";

    private static final String SENSOR_STRACK_EVENT = "EXO_L_glow_stick";
    private static final String SENSOR_STRACK_SWITCH = "EXO_L_glow_stick_switch";
    private static final String SENSOR_STRACK_SHARE = "EXO_L_glow_stick_share";

    private static final String STAR_NAME_FIELD = "star_name";
    private static final String STAR_ID_FIELD = "star_id";
    private static final String SHARE_TO_PLATFORM_FIELD = "share_to_platform";
    private static final String SHARE_FIELD = "share";
    private static final String SENSOR_GLOW_STICK_SWITCH_FIELD = "glow_stick_switch";


    private int startId;
    private String startName;
    /**
     * True while the stick is lit; only open() and close() change it.
     */
    private boolean isOpen;

    private GlowStickContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //屏幕常亮
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Map<String,String> map = new HashMap<>();

        // Reports the page-open event with no fields.
        ReportApi.mtaRequst(map,SENSOR_STRACK_EVENT);

        // The presenter's constructor already passes itself to setPresenter, so mPresenter holds
        // it before this assignment; start() asks the repository to prepare share data.
        mPresenter = new GlowStickPresenter(this);
        mPresenter.start();

        // Without extras, startId stays 0 and startName stays null, and a key missing from present
        // extras reads the same way; statisticsShareData turns both into defaults.
        if (getIntent().getExtras()!=null){
            startId = getIntent().getExtras().getInt(STAR_ID);
            startName = getIntent().getExtras().getString(START_NAME);
        }

        setShareTip();
    }

    private void setShareTip() {
        // The stored flag defaults to true, so the tip shows on the first visit only; the flag is
        // cleared before the tip is shown.
        boolean isFirstShare = (boolean) SPUtils.get(this,"glow_stick_first_share",true);
        if(isFirstShare){
            SPUtils.put(this,"glow_stick_first_share",false);
            tvShareTip.setVisibility(View.VISIBLE);
            tvShareTip.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The binding's unbind sets tvShareTip to null, so the task may find no view
                    // when it runs after 3 seconds.
                    if(tvShareTip == null){
                        return;
                    }
                    tvShareTip.setVisibility(View.GONE);
                }
            }, 3*1000);
        }
    }

    @Override
    public void initedViews() {
        // Wires the back, share and switch buttons; the switch chooses close or open from isOpen
        // and reports the new state.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.ShareGlow();
            }
        });
        ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isOpen){
                    //关闭应援灯
                    close();
                    statisticsSensorsData(false);
                }else{
                    //打开应援灯
                    open();
                    statisticsSensorsData(true);
                }
            }
        });
    }

    /**
     * Restores back and share, shows the off button image and fades bgOpen from opaque to clear
     * over bgClose; both backgrounds stay visible so the fade can be seen.
     */
    private void close(){
        isOpen = false;
        ivBack.setEnabled(true);
        ivShare.setEnabled(true);
        ivBack.setVisibility(View.VISIBLE);
        ivShare.setVisibility(View.VISIBLE);
        ivSwitch.setImageResource(R.drawable.ic_stick_close_button);
        bgClose.setVisibility(View.VISIBLE);
        bgOpen.setVisibility(View.VISIBLE);
        setAlphaAnimator(bgOpen,1,0);
    }

    /**
     * Hides and disables back and share while lit so they can't be tapped, then fades bgOpen in
     * from clear to opaque.
     */
    private void open(){
        isOpen = true;
        ivBack.setEnabled(false);
        ivShare.setEnabled(false);
        ivBack.setVisibility(View.INVISIBLE);
        ivShare.setVisibility(View.INVISIBLE);
        ivSwitch.setImageResource(R.drawable.ic_stick_open_button);
        bgClose.setVisibility(View.VISIBLE);
        bgOpen.setVisibility(View.VISIBLE);
        setAlphaAnimator(bgOpen,0,1);
    }

    private void statisticsSensorsData(boolean isOpen) {
        try {
            Map map = new HashMap();
            String eventType = "EXO_L_glow_stick_switch";
            // Reports "0" when the stick is turned on and "1" when it is turned off; the event
            // name equals SENSOR_STRACK_SWITCH.
            String status = isOpen ? "0" : "1";
            map.put(SENSOR_GLOW_STICK_SWITCH_FIELD, status);
            ReportApi.mtaRequst(map, eventType);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void statisticsShareData(int shareTo, boolean isShare){
        try {
            Map map = new HashMap();
            // An empty name, or the literal text null in any case, is sent as an empty string.
            if (TextUtils.isEmpty(startName) || "null".equalsIgnoreCase(startName)) {
                map.put(STAR_NAME_FIELD, "");
            } else {
                map.put(STAR_NAME_FIELD, startName);
            }
            // Ids of 0 or below are sent as "0". For example, startId 12, shareTo 3 and isShare
            // false give star_id "12", share_to_platform "3" and share "0".
            if (startId > 0) {
                map.put(STAR_ID_FIELD, startId + "");
            } else {
                map.put(STAR_ID_FIELD, "0");
            }
            map.put(SHARE_TO_PLATFORM_FIELD, shareTo + "");
            map.put(SHARE_FIELD, isShare ? "1" : "0");
            ReportApi.mtaRequst(map, SENSOR_STRACK_SHARE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fades the view's alpha between the two int values, widened to float, over 500 ms; the
     * listener methods do nothing.
     */
    private void setAlphaAnimator(View view, int fromValue, int toValue){
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat( view, ANIMATOR_ALPHA, fromValue, toValue)
        );
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 255 is the top of the system brightness scale.
        setScreenBrightMax();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reads the system brightness setting and reapplies it when leaving; a value of 0, which
        // is also what comes back when the setting is missing, is skipped.
        int ScreenBright = getScreenBrightness();
        if (ScreenBright != 0) {
            BrightnessUtil.setBrightness(this,ScreenBright);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the repository release what it holds.
        mPresenter.destroy();
    }

    private int getScreenBrightness() {
        int nowBrightnessValue = 0;
        ContentResolver resolver = getContentResolver();
        try {
            nowBrightnessValue = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return nowBrightnessValue;
    }

    private void setScreenBrightMax() {
        BrightnessUtil.setBrightness(this,255);
    }

    @Override
    protected boolean needFullScreen() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_glow_stick;
    }

    @Override
    public void setPresenter(GlowStickContract.Presenter presenter) {
        // checkNotNull throws a NullPointerException on null, so a presenter is always set.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void shareGlowSuccess(GlowShareData glowShareData) {
        // Null data leaves nothing to share, so no dialog opens.
        if(glowShareData == null){
            return;
        }
        ShareSdkManager.showShare(this, glowShareData.shareTitle, glowShareData.shareContent,
                glowShareData.shareImgUrl, glowShareData.shareUrl, new ShareSdkManager.IdolShareListener() {
                    @Override
                    public void onComplete(Platform platform) {
                        statisticsShareData(getPlatForm(platform),false);
                    }

                    @Override
                    public void onCancel(Platform platform) {
                        statisticsShareData(getPlatForm(platform),true);
                    }

                    @Override
                    public void onError(Platform platform, Throwable throwable) {

                    }
                }, new ShareSdkManager.IdolCopyListener() {
                    @Override
                    public void copySuccess() {
                        // Copying the link is reported under SENSOR_SHARE_COPY.
                        statisticsShareData(SENSOR_SHARE_COPY,false);
                    }
                });
    }

    /**
     * Maps the ShareSDK platform name to a SENSOR_SHARE code; any name not listed gives -1.
     */
    public int getPlatForm(Platform platform){
        int shareTo = -1;
        switch (platform.getName()) {
            case "SinaWeibo":
                shareTo = SENSOR_SHARE_WEIBO;
                break;
            case "QZone":
                shareTo = SENSOR_SHARE_QQ_SPACE;
                break;
            case "QQ":
                shareTo = SENSOR_SHARE_QQ;
                break;
            case "Wechat":
                shareTo = SENSOR_SHARE_WECHAT;
                break;
            case "WechatMoments":
                shareTo = SENSOR_SHARE_MOMENTS;
                break;
        }
        return shareTo;
    }

    @Override
    public void shareGlowError() {

    }

    @Override
    public boolean isActive() {
        // isDestroyed exists from API 17 (JELLY_BEAN_MR1), and older versions fall back to
        // isFinishing; the presenter checks this before delivering share results.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return !isDestroyed();
        } else {
            return !isFinishing();
        }
    }
}
