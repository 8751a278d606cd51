/*
 * Asks whether to download lock-screen idol data over a non-WiFi connection and shows which idol
 * that would be. The idol label is resolved the same way in onCreate and again in each onStart:
 * the stored lock-screen name if non-empty, otherwise, while the first-time flag is set, the
 * current star item, whose id and name are then saved and the flag cleared. Confirm saves
 * permission for mobile updates, broadcasts update_lock_screen_idol_data with the stored id as
 * starid, toasts and dismisses; cancel toasts and dismisses; change swaps this dialog for
 * ModifySettingLockScreenSelectIdolDialog. Builder.create uses the themed constructor, the only
 * one that stores the Context all these steps need.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.PresentStarItemParamSharedPreference;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

public class MakeSureLoadNotWifiDialog extends AlertDialog {

    private static final String TAG = "MakeSureLoadNotWifiDialog";
    /**
     * Needed for every preference read and write, the toasts, the broadcast and building the
     * change dialog; set only by the themed constructor.
     */
    private Context context;
    /**
     * Assigned in onCreate and written again in onStart, which works because a Dialog runs
     * onCreate before its first onStart.
     */
    private TextView idolNameTextView;

    public MakeSureLoadNotWifiDialog(Context context) {
        super(context);
    }

    public MakeSureLoadNotWifiDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public MakeSureLoadNotWifiDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean isOutside) {
        super.setCanceledOnTouchOutside(isOutside);
    }


    @Override
    public void show() {
        Logger.LOG(this, "=====show====");
        super.show();
    }


    @Override
    public void dismiss() {
        super.dismiss();
        Logger.LOG(this, "=====dismiss====");

    }

    @Override
    protected void onStart() {
        Logger.LOG(this, "=====onStart====");
        super.onStart();
        // Resolving again on every start lets the label pick up a lock-screen name stored since
        // the dialog was last shown.
        String lockScreenIdolName = IdolswitchParamSharedPreference.getInstance().getLockScreenIdolName(context);
        if (!TextUtils.isEmpty(lockScreenIdolName)) {
            idolNameTextView.setText(lockScreenIdolName);
        } else if (TextUtils.isEmpty(lockScreenIdolName) && IdolswitchParamSharedPreference.getInstance().getOpenLockScreenFirstTime(context)) {
            StarInfoListItem presentStarItem = PresentStarItemParamSharedPreference.getInstance().getPresentStarItem(context);
            if (presentStarItem != null && presentStarItem.getName() != null) {
                idolNameTextView.setText(presentStarItem.getName());
            } else {
                // Fixed placeholder text, used when there is no present star item or it has no
                // name.
                idolNameTextView.setText("未选择");
            }

            // Example: no stored name, flag true, item named A with sid 5 gives label A, stores id
            // 5 and name A and clears the flag, so the next onStart takes the first branch. Saving
            // also runs when the name is null; if that name reads back empty, the cleared flag
            // sends later passes to the final else.
            if (presentStarItem != null) {
                IdolswitchParamSharedPreference.getInstance().setLockScreenIdolId(context, presentStarItem.getSid());
                IdolswitchParamSharedPreference.getInstance().setLockScreenIdolName(context, presentStarItem.getName());
                IdolswitchParamSharedPreference.getInstance().setOpenLockScreenFirstTime(context, false);
            }
        } else {
            // No stored name and the first-time flag already cleared: the placeholder is shown and
            // preferences are left unchanged.
            idolNameTextView.setText("未选择");
        }

    }

    @Override
    protected void onStop() {
        Logger.LOG(this, "=====onStop====");
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Logger.LOG(this, "=====onCreate====");
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.make_sure_load_not_wifi_dialog);
        LinearLayout cancelLinearLayout = (LinearLayout) findViewById(R.id.ll_cancel);
        LinearLayout confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);
        LinearLayout changeLinearLayout = (LinearLayout) findViewById(R.id.ll_change);
        idolNameTextView = (TextView) findViewById(R.id.tv_current_idol);
        // On first show this runs before onStart, so if this pass adopts the star item, onStart
        // immediately finds the name it just saved.
        String lockScreenIdolName = IdolswitchParamSharedPreference.getInstance().getLockScreenIdolName(context);
        if (!TextUtils.isEmpty(lockScreenIdolName)) {
            idolNameTextView.setText(lockScreenIdolName);
        } else if (TextUtils.isEmpty(lockScreenIdolName) && IdolswitchParamSharedPreference.getInstance().getOpenLockScreenFirstTime(context)) {

            StarInfoListItem presentStarItem = PresentStarItemParamSharedPreference.getInstance().getPresentStarItem(context);
            if (presentStarItem != null && presentStarItem.getName() != null) {
                idolNameTextView.setText(presentStarItem.getName());
            } else {
                idolNameTextView.setText("未选择");
            }

            if (presentStarItem != null) {
                IdolswitchParamSharedPreference.getInstance().setLockScreenIdolId(context, presentStarItem.getSid());
                IdolswitchParamSharedPreference.getInstance().setLockScreenIdolName(context, presentStarItem.getName());
                IdolswitchParamSharedPreference.getInstance().setOpenLockScreenFirstTime(context, false);
            }
        } else {
            idolNameTextView.setText("未选择");
        }

        changeLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This dialog is dismissed before the replacement is shown, so only one of the two
                // is on screen; the new one is built from the same Context.
                ModifySettingLockScreenSelectIdolDialog make_sure_load_not_wifi_dialog = new ModifySettingLockScreenSelectIdolDialog.Builder(context).create();
                MakeSureLoadNotWifiDialog.this.dismiss();
                make_sure_load_not_wifi_dialog.show();
            }
        });
        cancelLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, "取消>>>>");
                // Cancelling only informs the user by toast and closes; the mobile-update
                // preference is not touched and nothing is broadcast.
                UIHelper.ToastMessage(context, "锁屏壁纸WIFI网络下会自动下载哦~");
                MakeSureLoadNotWifiDialog.this.dismiss();
            }
        });
        confirmLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, "确认>>>>");

                // Stored before the broadcast is sent, so the permission is already recorded when
                // the update request goes out.
                IdolswitchParamSharedPreference.getInstance().setLockscreenIdolUpdateDataOnMobileStatus(context, true);

                Intent intent = new Intent();
                intent.setAction("update_lock_screen_idol_data");
                Bundle bundle = new Bundle();
                // The id is read at click time, so it reflects any idol adopted in onCreate or
                // onStart during this show.
                bundle.putInt("starid", IdolswitchParamSharedPreference.getInstance().getLockScreenIdolId(context));
                intent.putExtras(bundle);
                context.sendBroadcast(intent);

                UIHelper.ToastMessage(context, "正在下载...");
                MakeSureLoadNotWifiDialog.this.dismiss();
            }
        });


    }


    public static class Builder {

        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public MakeSureLoadNotWifiDialog create() {
            // The themed constructor is used here because it is the one that keeps the Context the
            // handlers depend on.
            MakeSureLoadNotWifiDialog dialog = new MakeSureLoadNotWifiDialog(context, R.style.dialog);
            return dialog;
        }
    }
}
