/*
 * Builds a settings screen that, once the base fragment reports its view is created, shows or
 * hides the logout and account-security rows by login state, points every row at one click handler
 * and prints the app version. onClick tells rows apart by comparing the clicked view with each
 * bound field, then opens a screen or web page, launches an external app, or sends a broadcast.
 * For the broadcasts, a receiver outside this fragment shows the clear-cache or logout dialog. The
 * view fields are filled by the generated ButterKnife binding class, and initView dereferences all
 * of them, so they must be bound before finishCreateView runs.
 */
package com.ixrivex.android.activity.main.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseLazyFragment;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercommonSharedPreference;
import com.ixrivex.android.framework.core.utils.ToastUtils;
import com.ixrivex.android.util.GetUri;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logs;

public class ModifyNotifySettingFragmentNew extends BaseLazyFragment implements View.OnClickListener {

    /**
     * Captured in onAttach, before any view callback, and used for preference reads, broadcasts
     * and the version lookup.
     */
    private Context context;

    /**
     * These fields are package-private rather than private because the generated binding class in
     * this package assigns them directly.
     */
    LinearLayout actionbarreturn;
    RelativeLayout mRlAccountSafe; //账号与安全
    RelativeLayout clearcacheRl;
    RelativeLayout feedbackqqGroupRl;
    RelativeLayout userAddrRl;
    RelativeLayout userAgreementRl;
    RelativeLayout likeRl;
    RelativeLayout exitRl;
    TextView versionTv;
    RelativeLayout mRlPrivate;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void finishCreateView(View view, Bundle savedInstanceState) {
        initView();
    }

    private void initView () {
        // Only a stored login state of exactly 1 shows the logout and account-security rows; any
        // other value removes them from the layout with GONE.
        if (UserParamSharedPreference.getInstance().getUserLoginState(context) != 1) {
            exitRl.setVisibility(View.GONE);
            mRlAccountSafe.setVisibility(View.GONE);
        } else {
            exitRl.setVisibility(View.VISIBLE);
            mRlAccountSafe.setVisibility(View.VISIBLE);
        }

        // Every row shares this listener, so a new row needs both a line here and a branch in
        // onClick.
        actionbarreturn.setOnClickListener(this);
        mRlAccountSafe.setOnClickListener(this);
        clearcacheRl.setOnClickListener(this);
        feedbackqqGroupRl.setOnClickListener(this);
        userAddrRl.setOnClickListener(this);
        userAgreementRl.setOnClickListener(this);
        likeRl.setOnClickListener(this);
        mRlPrivate.setOnClickListener(this);
        exitRl.setOnClickListener(this);
        // For a version name of "3.2.0" the label reads "-v3.2.0-".
        versionTv.setText("-v" + IdolUtil.getVersionName(context) + "-");
    }

    @Override
    public void onClick(View view) {
        // Views are matched by reference, so each branch fires only for the exact instance the
        // binding class stored.
        if (view == actionbarreturn) {
            getActivity().finish();
        }else if (view ==mRlAccountSafe){
            JumpUtil.jumpNonData(context,AccountSafeActivity.class);

        } else if (view == clearcacheRl) {
            // The clear-cache work is not done here; this only broadcasts an action string for
            // whichever registered receiver shows the progress dialog.
            Intent intent = new Intent();
            intent.setAction("show_clear_ing_dialog");
            context.sendBroadcast(intent);
        } else if (view == feedbackqqGroupRl) {
            try {
                String qq = "";
                // An empty or null stored group number falls back to a fixed number in the URI
                // below.
                qq = UsercommonSharedPreference.getInstance().getQQTeam(IdolApplication.getContext());
                String url1 = "";
                if (!TextUtils.isEmpty(qq)) {
                    url1 = "mqqapi://card/show_pslcard?src_type=internal&uin=" + qq + "&card_type=group&source=qrcode";
                } else {
                    url1 = "mqqapi://card/show_pslcard?src_type=internal&uin=123456789&card_type=group&source=qrcode";
                }
                // When no installed app handles the mqqapi scheme, startActivity throws, and the
                // catch shows a tip toast instead of crashing.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url1)));
            } catch (Exception e) {
                ToastUtils.getInstance(context).showTips("未安装QQ客户端");
            }
        } else if (view == userAddrRl) {
            // The address page needs a logged-in user, so the same login-state value 1 check
            // either opens the page or sends the user to login.
            if(UserParamSharedPreference.getInstance().getUserLoginState(context)==1){
                JumpUtil.jumpToBrower("https://m.fanapp.example/clock_in_activity/base_address.html");
            }else{
               IdolUtil.jumpTouserLogin();//跳转到登录页面
            }
        } else if (view ==userAgreementRl) {
            JumpUtil.jump2IdolUserAgreementAc();
        } else if (view == likeRl) {
            new GetUri();
            Intent i = GetUri.getIntent(getActivity());
            // The intent from GetUri is started only when GetUri.judge returns false; a failure to
            // launch is only printed to the stack trace.
            if (!GetUri.judge(getActivity(), i)) {
                try {
                    this.getActivity().startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (view == exitRl) {
            // The night-mode flag is reset before any dialog is requested, so it is already false
            // whichever dialog appears and whatever the user picks there.
            UserParamSharedPreference.getInstance().setAppNightModeState(context,false);
            // This flag picks one of two broadcast actions, so the receiver shows either the plain
            // logout dialog or the bind-phone variant.
            boolean needBindphone = IdolUtil.getNeedbindPhonewithoutrname();
            Logs.i(">>>>>>++++++是否需要实名认证 - getNeedbindPhonewithoutrname - needBindphone =="+needBindphone);
            if(!needBindphone) {
                Logs.i(">>>>++++++++++不需要打开实名认证 - getNeedbindPhonewithoutrname - !needBindphone>>>>");
                Intent intent = new Intent();
                intent.setAction("show_exit_dialog");
                context.sendBroadcast(intent);
            }else{
                Logs.i(">>>>++++++++++需要打开实名认证 - getNeedbindPhonewithoutrname - needBindphone>>>>");
                Intent intent = new Intent();
                intent.setAction("show_exit_bind_phone_dialog");
                context.sendBroadcast(intent);
            }
        }else if (view == mRlPrivate) {
            JumpUtil.jumpToBrowserByHttp(IdolApplication.getContext(), "https://m.fanapp.example/h5/user_privacy.html");
        }


    }

    /**
     * The base class inflates this layout, and the binding class looks up its ids, so the two must
     * stay in step.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.main_activity_modify_setting_new_v2;
    }

}
