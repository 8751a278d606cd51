/*
 * Asks for deletion of a reply to a comment on the MainQuanziHuatisocialDetailReply screen. After
 * create, the host fills qzid, commentid and recommentid through the setters. Tapping the delete
 * row sends a broadcast with all three ids and then dismisses. The dialog removes nothing itself;
 * whatever receives the broadcast acts on the ids. Every close, whether by tap, back press or
 * outside touch, first hides the host's transparent background.
 */
package com.ixrivex.android.activity.main.quanzi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class MainQuanziHuatisocialDetailReplyDeleteRecommentDialog extends AlertDialog {
    /**
     * Host whose transparent background dismiss hides. Only the three-argument constructor sets
     * it.
     */
    private MainQuanziHuatisocialDetailReply mainQuanziHuatiReply;
    /**
     * Context used to send the delete broadcast.
     */
    private Context context;
    /**
     * The three ids are read when the delete row is tapped, so the setters must have run by then.
     * Any id left unset is put into the bundle as null.
     */
    private String qzid;
    private String commentid;
    private String recommentid;

    public String getQzid() {
        return qzid;
    }

    public void setQzid(String qzid) {
        this.qzid = qzid;
    }

    public String getCommentid() {
        return commentid;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public String getRecommentid() {
        return recommentid;
    }

    public void setRecommentid(String recommentid) {
        this.recommentid = recommentid;
    }

    public MainQuanziHuatisocialDetailReplyDeleteRecommentDialog(Context context) {
        super(context);

    }

    public MainQuanziHuatisocialDetailReplyDeleteRecommentDialog(Context context, boolean cancelable,
                                                                                DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The constructor the Builder calls. It stores both the broadcast context and the host used by
     * dismiss.
     */
    public MainQuanziHuatisocialDetailReplyDeleteRecommentDialog(Context context, MainQuanziHuatisocialDetailReply mainQuanziHuatiReply, int theme) {
        super(context, theme);
        this.context = context;
        this.mainQuanziHuatiReply = mainQuanziHuatiReply;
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
        // The overlay is hidden before super.dismiss. Because Dialog.cancel calls dismiss, this
        // also covers back presses and outside touches.
        mainQuanziHuatiReply.setTransparentBgVisibility(View.INVISIBLE);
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
        // Cancellable with outside touches enabled, so leaving without tapping delete sends no
        // broadcast.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(R.layout.idol_button_delete_dialog);

        LinearLayout deletePhotoLinearLayout = (LinearLayout) this.findViewById(R.id.ll_delete);

        deletePhotoLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(MainQuanziHuatisocialDetailReplyDeleteRecommentDialog.this, ">>>>>>++++++deletePhotoLinearLayout onClick>>>>>>");
                Intent deleteIdolIntent = new Intent();
                // This action string is what a receiver must register for to get the delete
                // request.
                deleteIdolIntent.setAction("quanzi_huati_detail_all_reply_recomment_delete");

                Bundle bundle = new Bundle();
                // The extra keys match the field names: commentid, recommentid and qzid.
                bundle.putString("commentid", commentid);
                bundle.putString("recommentid", recommentid);
                bundle.putString("qzid", qzid);

                deleteIdolIntent.putExtras(bundle);
                // The broadcast is sent before dismiss, so it goes out even though the dialog
                // closes right after.
                context.sendBroadcast(deleteIdolIntent);

                MainQuanziHuatisocialDetailReplyDeleteRecommentDialog.this.dismiss();

            }
        });
    }

    public static class Builder {
        private Context context;
        private MainQuanziHuatisocialDetailReply mainQuanziHuatiReply;

        public Builder(Context context, MainQuanziHuatisocialDetailReply mainQuanziHuatiReply) {
            this.context = context;
            this.mainQuanziHuatiReply = mainQuanziHuatiReply;
        }

        public MainQuanziHuatisocialDetailReplyDeleteRecommentDialog create() {
            // The dialog is built with the R.style.dialog theme.
            MainQuanziHuatisocialDetailReplyDeleteRecommentDialog dialog = new MainQuanziHuatisocialDetailReplyDeleteRecommentDialog(context, mainQuanziHuatiReply, R.style.dialog);
            return dialog;
        }

    }
}
