/*
 * Plain support Fragment for an older settings screen that inflates its own layout and finds each
 * view by id instead of using a binding class. onCreateView sets the version label, the night-mode
 * switch from the stored flag and the group-number label, then attaches a separate anonymous
 * listener to each row. Several rows only broadcast an action string for a receiver elsewhere to
 * show a dialog. onResume reapplies the logout row's visibility each time the fragment comes back,
 * so a login done on another screen shows up on return. The dialog callbacks only log.
 */
package com.ixrivex.android.activity.main.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.dialog.IdolRemindDialog;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercommonSharedPreference;
import com.ixrivex.android.framework.core.utils.ToastUtils;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.togglebutton.ToggleButton;

public class ModifyNotifySettingFragmentSet extends Fragment implements IdolRemindDialog.DiaologClickCallBack{

    /**
     * Set in onCreate to the application context, which the fragment lifecycle delivers before
     * onCreateView, so every listener below can use it.
     */
    private Context context;
    private static final String TAG = "ModifyNotifySettingFragmentSet";
    private RelativeLayout clearcacheLayout;
    private RelativeLayout versionLayout;
    private RelativeLayout userAgreementRelativeLayout;
    private TextView tv_version;
    private RelativeLayout itemaboutLayout;
    private RelativeLayout exitLayout;
    private ToggleButton nightModeSwitch;//夜间模式开关
    private RelativeLayout mJoinQQGroup; // 加入QQ群
    private TextView mJoinQQGroupTv; // QQ群号
    private static final int INIT_USER_TAOBAO_ORDER = 0;
    private Handler handler;
    {

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case INIT_USER_TAOBAO_ORDER:
                        break;

                    default:
                        break;
                }
            }

        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context outlives the hosting activity, which keeps broadcasts and
        // preference writes from holding on to the activity.
        context = this.getActivity().getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.main_activity_modify_setting_set, null);

        clearcacheLayout = (RelativeLayout)v.findViewById(R.id.rl_clear_cache);
        versionLayout = (RelativeLayout)v.findViewById(R.id.rl_version);
        userAgreementRelativeLayout= (RelativeLayout) v.findViewById(R.id.rl_user_agreement);
        tv_version=(TextView)v.findViewById(R.id.tv_version_name);
        itemaboutLayout=(RelativeLayout)v.findViewById(R.id.rl_about);
        exitLayout=(RelativeLayout)v.findViewById(R.id.rl_exit);
        nightModeSwitch = (ToggleButton) v.findViewById(R.id.bt_switch);
        mJoinQQGroup = (RelativeLayout) v.findViewById(R.id.rl_feedback_qq_group);
        mJoinQQGroupTv = (TextView) v.findViewById(R.id.tv_qq_group_name);

        // Unlike the other settings fragment, there are no dashes: version "3.2.0" shows as
        // "v3.2.0".
        tv_version.setText("v" + IdolUtil.getVersionName(context));

        /**夜间模式**/
        if(UserParamSharedPreference.getInstance().getAppNightModeState(context)){
            nightModeSwitch.setToggleOn();
        }else {
            nightModeSwitch.setToggleOff();
        }

        String qq = "";
        qq = UsercommonSharedPreference.getInstance().getQQTeam(IdolApplication.getContext());
        // The label shows the stored group number, or the same fixed fallback that the join-group
        // click handler uses.
        if (!TextUtils.isEmpty(qq)) {
            mJoinQQGroupTv.setText(qq);
        } else {
            mJoinQQGroupTv.setText("123456789");
        }

        nightModeSwitch.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {

                // A toggle first applies or removes night mode through BrightnessUtil, and the
                // flag is saved afterwards in both cases, so the stored value follows the switch.
                if (on) {
                    /**打开夜间模式**/
                    BrightnessUtil.openNightMode(context,getActivity());
                } else {
                    /**关闭夜间模式**/
                    BrightnessUtil.offNightMode(context,getActivity());
                }
                /**保存全局是否已经开启夜间模式标志位**/
                UserParamSharedPreference.getInstance().setAppNightModeState(context,on);
            }
        });

        clearcacheLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The cache is not cleared here; a receiver registered elsewhere for this action
                // shows the dialog.
                Intent intent = new Intent();
                intent.setAction("show_clear_ing_dialog");
                context.sendBroadcast(intent);
            }

        });

        versionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The version, about and logout rows follow the same pattern, each sending its own
                // action string.
                Intent intent = new Intent();
                intent.setAction("show_version_dialog");
                context.sendBroadcast(intent);
            }

        });

        userAgreementRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                JumpUtil.jump2IdolUserAgreementAc();
            }

        });
        itemaboutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent();
                intent.setAction("show_about_dialog");
                context.sendBroadcast(intent);

            }

        });
        // Logout matches the other settings fragment: it resets night mode to false, then picks
        // the plain or bind-phone logout dialog by getNeedbindPhonewithoutrname.
        exitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                /**保存全局是否已经开启夜间模式标志位**/
                UserParamSharedPreference.getInstance().setAppNightModeState(context,false);
                boolean needBindphone = IdolUtil.getNeedbindPhonewithoutrname();
                Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - getNeedbindPhonewithoutrname - needBindphone ==" + needBindphone);

                if(!needBindphone) {
                    Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - getNeedbindPhonewithoutrname - !needBindphone>>>>");
                    Intent intent = new Intent();
                    intent.setAction("show_exit_dialog");
                    context.sendBroadcast(intent);
                }else{
                    Logger.LOG(TAG,">>>>++++++++++需要打开实名认证 - getNeedbindPhonewithoutrname - needBindphone>>>>");
                    Intent intent = new Intent();
                    intent.setAction("show_exit_bind_phone_dialog");
                    context.sendBroadcast(intent);
                }
            }

        });

        //加入QQ群
        mJoinQQGroup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The stored group number is read again at click time rather than taken from the
                // label, so a value saved after the view was built is still used.
                try {
                    String qq = "";
                    qq = UsercommonSharedPreference.getInstance().getQQTeam(IdolApplication.getContext());

                    String url = "";
                    if (!TextUtils.isEmpty(qq)) {
                        url = "mqqapi://card/show_pslcard?src_type=internal&uin=" + qq + "&card_type=group&source=qrcode";
                    } else {
                        url = "mqqapi://card/show_pslcard?src_type=internal&uin=123456789&card_type=group&source=qrcode";
                    }

                    // If no app handles the mqqapi scheme, startActivity throws, and the catch
                    // turns that into a tip toast.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    ToastUtils.getInstance(context).showTips("未安装QQ客户端");
                }
            }

        });

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // INVISIBLE keeps the row's space in the layout, where the other settings fragment uses
        // GONE; checking in onResume updates it after returning from login.
        if(UserParamSharedPreference.getInstance().getUserLoginState(context)!=1){//非登录,则不显示
            exitLayout.setVisibility(View.INVISIBLE);
        }else{//登录,则显示
            exitLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both dialog callbacks only write a log line and change no state.
     */
    @Override
    public void onClickCancle() {
        Logger.LOG(TAG, ">>>>>>++++++onClickCancle++++++>>>>>>");//点击取消按钮
    }

    @Override
    public void onClickConfirm() {
        Logger.LOG(TAG,">>>>>>++++++onClickConfirm++++++>>>>>>");//点击确认按钮
    }
}
