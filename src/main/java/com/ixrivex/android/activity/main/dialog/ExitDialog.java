/*
 * Asks the user to confirm logging out from the settings screen. The close row only dismisses. The
 * confirm row signs out of chat through TUIKit first, when the stored flag says the chat login
 * succeeded, and then runs myLogout; with no chat login it runs myLogout directly. myLogout clears
 * the home dot cache, runs IdolUtil.onUserLogout, starts MainWelActivity in a new task, broadcasts
 * a rank list refresh and finishes the activity. Builder.create uses the theme constructor, the
 * one that stores that activity.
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
import com.ixrivex.android.util.logger.Logger;

public class ExitDialog extends AlertDialog {

  /**
   * Only the theme constructor assigns this, and myLogout dereferences it.
   */
  private ModifysettingActivity modifysettingActivity;

  public ExitDialog(ModifysettingActivity activity) {
    super(activity);
  }
  public ExitDialog(ModifysettingActivity activity, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
    super(activity, cancelable, cancelListener);
  }
  public ExitDialog(ModifysettingActivity modifysettingActivity, int theme) {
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
    setCancelable(true);
    // Back press and outside touch close the dialog like the close row, with no logout.
    setCanceledOnTouchOutside(true);
    setContentView(R.layout.idol_exit_dialog);
    LinearLayout closeLinearLayout= (LinearLayout)findViewById(R.id.ll_close);
    LinearLayout confirmLinearLayout= (LinearLayout)findViewById(R.id.ll_confirm);
    closeLinearLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Logger.LOG(ExitDialog.this,">>>>closeLinearLayout onClicked>>>>");
        dismiss();
      }
    });
    confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Only a successful chat login recorded in shared preferences triggers the TUIKit logout
        // step.
        if(UserParamSharedPreference.getInstance().isTChatLoginSuccess(IdolApplication.getContext())) {
          // With no network, a toast is shown and the dialog stays open; nothing is logged out.
          if(IdolUtil.checkNet(getContext())==false){
            Toast.makeText(getContext(),getContext().getResources().getString(R.string.idol_init_network_error_msg),Toast.LENGTH_SHORT).show();
            return;
          }
          TUIKit.loginAndLogout(new TUIKit.ChatLoginOutCallback() {//聊天退出登录回调
            @Override
            public void chatLoginOutCallback(boolean loginOutResult) {
              // Only a successful chat logout leads to the local logout. On failure, the user
              // stays signed in and sees a network error toast.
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
  }
  /**
   * The steps run in order: clear cached state, start the welcome screen, dismiss, broadcast, then
   * finish the settings activity.
   */
  private void myLogout(){
    Logger.LOG(this,">>>>confirmLinearLayout onClicked>>>>");
    HomePageDotCache.clearsetStarDotResponseCache();
    IdolUtil.onUserLogout();
    Intent intent = new Intent();
    intent.setClass(modifysettingActivity.getApplicationContext(), MainWelActivity.class);
    // Required because startActivity is called on the application context, not on an activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    Bundle bundle = new Bundle();
    // The "from" extra is 10048 on this path.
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
    public ExitDialog create() {
      // Fixes the theme to R.style.dialog and keeps the activity for myLogout.
      ExitDialog dialog = new ExitDialog(modifysettingActivity, R.style.dialog);

      return dialog;
    }
  }
}
