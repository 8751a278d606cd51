/*
 * Offers two choices from the settings screen. The close row logs the user out and restarts at
 * MainWelActivity. The confirm row opens the bind-phone screen through JumpUtil with the value
 * 1004 and closes the dialog. When the stored flag says the chat login succeeded, logout first
 * needs a network connection and a successful TUIKit logout; otherwise myLogout runs at once.
 * Builder.create uses the theme constructor, the one that stores the activity that myLogout needs.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.register.MainWelActivity;
import com.ixrivex.android.activity.main.setting.ModifysettingActivity;
import com.ixrivex.android.activity.maintab.fragment.homepage.api.HomePageDotCache;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.chat.config.TUIKit;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;

public class ExitBindPhoneDialog extends AlertDialog {

    /**
     * Only the theme constructor assigns this. myLogout uses it for the application context and to
     * finish the settings screen.
     */
    private ModifysettingActivity modifysettingActivity;

    public ExitBindPhoneDialog(ModifysettingActivity activity) {
        super(activity);
    }
    public ExitBindPhoneDialog(ModifysettingActivity activity, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(activity, cancelable, cancelListener);
    }
    public ExitBindPhoneDialog(ModifysettingActivity modifysettingActivity, int theme) {
        super(modifysettingActivity, theme);
        this.modifysettingActivity = modifysettingActivity;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }
    @Override
    public void show() {
        Logger.LOG(this,"=====show====");
        super.show();
    }
    /**
     * Logs and then dismisses. Both myLogout and the confirm row go through this override.
     */
    public void dismiss(){
        Logger.LOG(this,"=====dismiss====");
        super.dismiss();
    }
    protected void onStart() {Logger.LOG(this,"=====onStart====");
        super.onStart();
    }
    protected void onStop() {Logger.LOG(this,"=====onStop====");
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A back press or an outside touch cancels the dialog without running either row's action.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.idol_exit_bindphone_dialog);
        LinearLayout closeLinearLayout= (LinearLayout)findViewById(R.id.ll_close);
        LinearLayout confirmLinearLayout= (LinearLayout)findViewById(R.id.ll_confirm);
        closeLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Chat sign-out is only attempted when the shared preference shows the chat login
                // succeeded.
                if(UserParamSharedPreference.getInstance().isTChatLoginSuccess(IdolApplication.getContext())) {
                    // Without a network, the click ends here with a toast, and the dialog stays
                    // open so the user can try again.
                    if(IdolUtil.checkNet(getContext())==false){
                        Toast.makeText(getContext(),getContext().getResources().getString(R.string.idol_init_network_error_msg),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    TUIKit.loginAndLogout(new TUIKit.ChatLoginOutCallback() {//聊天退出登录回调
                        @Override
                        public void chatLoginOutCallback(boolean loginOutResult) {
                            // A failed chat logout leaves the user signed in and shows a network
                            // error toast. The local logout runs only on success.
                            if(loginOutResult==true) {
                                myLogout();
                            }
                            else{
                                Toast.makeText(getContext(),"网络异常，请稍后在试",Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                else{
                    myLogout();
                }
            }
        });
        confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(ExitBindPhoneDialog.this,">>>>confirmLinearLayout onClicked>>>>");
                // This row goes to the bind-phone screen instead of logging out, and the dialog is
                // dismissed right after the jump is requested.
                JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(),1004);
                dismiss();
            }
        });
    }
    /**
     * Clears the home dot cache and the user state before MainWelActivity starts. It then
     * dismisses the dialog, broadcasts a rank list refresh, and finishes the settings activity
     * last.
     */
    private void myLogout(){
        Logger.LOG(this,">>>>closeLinearLayout onClicked>>>>");
        HomePageDotCache.clearsetStarDotResponseCache();
        IdolUtil.onUserLogout();
        Intent intent = new Intent();
        intent.setClass(modifysettingActivity.getApplicationContext(), MainWelActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required because the start goes through the application
        // context rather than an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        // On this logout path, the "from" extra carries 10048.
        bundle.putInt("from", 10048);
        intent.putExtras(bundle);
        modifysettingActivity.getApplicationContext().startActivity(intent);
        dismiss();
        IdolUtil.sendBroadcast("rank_list_data_refresh");//刷新排行榜
        modifysettingActivity.finish();
    }
    public static class Builder {
        private ModifysettingActivity modifysettingActivity;
        public Builder(ModifysettingActivity ac) {
            this.modifysettingActivity = ac;
        }
        /**
         * Always applies R.style.dialog and goes through the constructor that keeps the activity
         * reference.
         */
        public ExitBindPhoneDialog create() {
            ExitBindPhoneDialog dialog = new ExitBindPhoneDialog(modifysettingActivity, R.style.dialog);

            return dialog;
        }
    }
}
