/*
 * A bottom menu dialog with a single delete action for one live item. The caller sets type and
 * idolLive before showing it. Tapping the delete row broadcasts the item's id and type to
 * receivers, but only when the id is usable, and then closes the dialog. Every close also hides
 * the owning activity's transparent background.
 */
package com.ixrivex.android.activity.main.userlive;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.util.logger.Logger;

/**
 * Get an instance through Builder.create(), which uses the three-argument constructor. Only that
 * constructor stores the context used for the broadcast and the activity used on dismiss.
 */
public class UserLiveNewActivityDialogMoreDelete extends AlertDialog {

    /**
     * The screen that opened the dialog. dismiss() calls back into it to hide its dimmed
     * background.
     */
    private UserLiveNewActivity userLiveNewActivity;

    private Context context;

    /**
     * Sent unchanged as the "type" extra of the delete broadcast. It may be null.
     */
    private String type;
    /**
     * The item to delete. Its get_id() becomes the "_id" extra. When it is null, tapping delete
     * only closes the dialog.
     */
    private IdolLive idolLive;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public IdolLive getIdolLive() {
        return idolLive;
    }

    public void setIdolLive(IdolLive idolLive) {
        this.idolLive = idolLive;
    }

    public UserLiveNewActivityDialogMoreDelete(Context context) {
        super(context);
    }

    public UserLiveNewActivityDialogMoreDelete(Context context, boolean cancelable,
                                               DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    // 定义自己的style，在style里设置边框显示等操
    public UserLiveNewActivityDialogMoreDelete(Context context, UserLiveNewActivity userLiveNewActivity, int defStyle) {
        // defStyle is the theme resource handed to AlertDialog. The Builder always passes
        // R.style.dialog.
        super(context, defStyle);
        this.context = context;
        this.userLiveNewActivity = userLiveNewActivity;
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void show() {
        Logger.LOG(this, "=====show====");
        super.show();
    }

    @Override
    public void dismiss() {
        Logger.LOG(this, "=====dismiss====");
        // Dialog.cancel() ends in dismiss(). So a back press, a tap outside, or the delete tap all
        // restore the activity background here.
        userLiveNewActivity.setTransparentBgVisibility(View.INVISIBLE);
        super.dismiss();
    }

    @Override
    protected void onStart() {
        Logger.LOG(this, "=====onStart====");
        super.onStart();
    }

    @Override
    protected void onStop() {
        Logger.LOG(this, "=====onStop====");
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置窗口外可点击取消
        setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        // The layout must be set before findViewById, or rl_delete is not found.
        this.setContentView(R.layout.activity_user_live_new_dialog_more_delete);

        RelativeLayout deleteRelativeLayout = (RelativeLayout) findViewById(R.id.rl_delete);
        deleteRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard below rejects a null item, a null id, an empty id, and the text "null"
                // in any case. For example, "NULL" sends nothing, while "5a1b" is broadcast.
                Logger.LOG(UserLiveNewActivityDialogMoreDelete.this, ">>>>++++++deleteRelativeLayout onClicked>>>>");
                // 仅在有有效id时发送删除广播
                if (idolLive != null && idolLive.get_id() != null && !idolLive.get_id().equalsIgnoreCase("")
                        && !idolLive.get_id().equalsIgnoreCase("null")) {
                    // The broadcast's action string is the contract with the receiver. The
                    // receiver reads the "type" and "_id" keys from the extras bundle.
                    Intent intent=new Intent();
                    intent.setAction("user_live_new_more_delete_confirm_dialog_delete_on");
                    Bundle bundle=new Bundle();
                    bundle.putString("type", type);
                    bundle.putString("_id", idolLive.get_id());
                    intent.putExtras(bundle);
                    context.sendBroadcast(intent);
                }
                // Runs whether or not the broadcast was sent, so the menu always closes after a
                // tap.
                UserLiveNewActivityDialogMoreDelete.this.dismiss();
            }
        });
    }

    public static class Builder {

        private Context context;

        private UserLiveNewActivity userLiveNewActivity;

        public Builder(Context context, UserLiveNewActivity userLiveNewActivity) {
            this.context = context;
            this.userLiveNewActivity = userLiveNewActivity;
        }

        /**
         * Each call returns a new dialog. Set type and idolLive on it before show().
         */
        public UserLiveNewActivityDialogMoreDelete create() {
            // 这里把Dialog的style也一并设置了
            final UserLiveNewActivityDialogMoreDelete dialog = new UserLiveNewActivityDialogMoreDelete(context, userLiveNewActivity, R.style.dialog);
            return dialog;
        }
    }
}
