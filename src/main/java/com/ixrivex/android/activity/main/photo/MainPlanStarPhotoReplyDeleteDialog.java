/*
 * Shows a one-action dialog that deletes a comment on a photo detail screen. The host sets starid
 * and contentId on the dialog. When the user taps, the handler built in onCreate turns them into a
 * broadcast if the user is logged in, or sends the user to login otherwise. Every close goes
 * through dismiss, which first hides the host's transparent background and then closes the dialog.
 * Builder.create uses the three-argument constructor, which is the one that stores the context and
 * host read by the handler and by dismiss.
 */
package com.ixrivex.android.activity.main.photo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

public class MainPlanStarPhotoReplyDeleteDialog extends AlertDialog {

    private final static String TAG = "MainPlanStarPhotoReplyDeleteDialog";

    private Context context;
    private MainPlanStarPhotoMain mainPlanStarPhotoMain;
    /**
     * These are read when the user taps, not when the dialog is created, so setStarid and
     * setContentId may be called any time before the user taps delete.
     */
    private int starid;
    private String nickName;
    private String contentId;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getStarid() {
        return starid;
    }

    public void setStarid(int starid) {
        this.starid = starid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }


    public MainPlanStarPhotoReplyDeleteDialog(Context context) {
        super(context);
    }

    public MainPlanStarPhotoReplyDeleteDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * Stores the two references the dialog uses later: context for the login check and the
     * broadcast, and the host for dismiss.
     */
    public MainPlanStarPhotoReplyDeleteDialog(Context context, MainPlanStarPhotoMain mainPlanStarPhotoMain, int theme) {
        super(context, theme);
        this.context = context;
        this.mainPlanStarPhotoMain = mainPlanStarPhotoMain;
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
        // Runs before super.dismiss so the host's background is hidden however the dialog closes,
        // since a tap, the back key and an outside touch all end in dismiss.
        mainPlanStarPhotoMain.setTransparentBgVisibility(View.INVISIBLE);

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
        // Both the back key and a touch outside the dialog cancel it, and a cancel closes through
        // dismiss.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        this.setContentView(R.layout.idol_button_delete_dialog);

        LinearLayout deletePhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_delete);

        deletePhotoLinearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Logger.LOG(MainPlanStarPhotoReplyDeleteDialog.this, ">>>>>>++++++deletePhotoLinearLayout onClicked>>>>");
                // A login state of 1 counts as logged in; any other value goes to the login screen
                // instead of deleting.
                int userloginStatus = UserParamSharedPreference.getInstance().getUserLoginState(context);
                if (userloginStatus == 1) {
                    Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");

                    //调用删除图集评论
                    Intent intent = new Intent();
                    intent.setAction("photo_detail_comment_delete");
                    Bundle bundle = new Bundle();
                    // starid is put as an int and contentId as a String, so receivers of
                    // photo_detail_comment_delete must read them with these keys and types.
                    bundle.putInt("starid", starid);
                    bundle.putString("contentid", contentId);
                    intent.putExtras(bundle);
                    context.sendBroadcast(intent);
                } else {
                    IdolUtil.jumpTouserLogin();
                }

                // Closes the dialog on both branches, so a tap while logged out still hides the
                // background after the login jump.
                dismiss();

            }
        });
    }


    public static class Builder {
        private Context context;
        private MainPlanStarPhotoMain mainPlanStarPhotoMain;

        public Builder(Context context, MainPlanStarPhotoMain mainPlanStarPhotoMain) {
            this.context = context;
            this.mainPlanStarPhotoMain = mainPlanStarPhotoMain;
        }


        /**
         * Creates the dialog with R.style.dialog and the stored context and host. starid and
         * contentId are still unset and should be given before the user taps delete.
         */
        public MainPlanStarPhotoReplyDeleteDialog create() {
            // instantiate the dialog with the custom Theme
            final MainPlanStarPhotoReplyDeleteDialog mainPlanStarPhotoReplyDeleteDialog = new MainPlanStarPhotoReplyDeleteDialog(context, mainPlanStarPhotoMain, R.style.dialog);

            return mainPlanStarPhotoReplyDeleteDialog;
        }
    }

}
