/*
 * Offers two actions on a circle topic comment: reply to it or shield it. After create, the host
 * fills the identifiers and type through the setters. The click handlers read those fields only at
 * tap time, so the setters must run before the user taps. Reply sends a broadcast carrying
 * recommentNickname. Shield starts MainQuanziShieldActivity with a bundle whose from value and id
 * depend on type. Both actions then dismiss, which hides the host activity's transparent
 * background.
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

public class MainQuanziHuatiReplycommentShieldDialog extends AlertDialog {
    /**
     * Host whose transparent background dismiss hides. Only the three-argument constructor sets
     * it.
     */
    private MainQuanziHuatiReply mainQuanziHuatiReply;
    /**
     * Used both to send the reply broadcast and to start the shield activity.
     */
    private Context context;
    /**
     * These values are copied into the shield bundle. commentid is sent only for
     * TYPE_QUANZI_COMMENT and recommentid only for TYPE_QUANZI_RECOMMENT, while qzid and
     * blackUserid go with both.
     */
    private String qzid;
    private String commentid;
    private String recommentid;
    /**
     * Only the reply broadcast carries this value, under the key recommentNickname.
     */
    private String recommentNickname;
    private String blackUserid;
    /**
     * Put into both shield branches as an int extra under the key superadmin.
     */
    private int superadmin;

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

    public String getRecommentNickname() {
        return recommentNickname;
    }

    public void setRecommentNickname(String recommentNickname) {
        this.recommentNickname = recommentNickname;
    }

    public String getBlackUserid() {
        return blackUserid;
    }

    public void setBlackUserid(String blackUserid) {
        this.blackUserid = blackUserid;
    }

    public int getSuperadmin() {
        return superadmin;
    }

    public void setSuperadmin(int superadmin) {
        this.superadmin = superadmin;
    }

    /**
     * The two accepted values of type. 10071 makes the shield tap send from 1 with commentid, and
     * 10072 sends from 2 with recommentid.
     */
    public final static int TYPE_QUANZI_COMMENT = 10071;
    public final static int TYPE_QUANZI_RECOMMENT = 10072;

    //标识
    private int type = TYPE_QUANZI_COMMENT;

    public int getType() {
        return type;
    }

    /**
     * Any other value makes a shield tap log a type error, start nothing, and just dismiss.
     */
    public void setType(int type) {
        this.type = type;
    }

    public MainQuanziHuatiReplycommentShieldDialog(Context context) {
        super(context);

    }

    public MainQuanziHuatiReplycommentShieldDialog(Context context, boolean cancelable,
                                                   DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The constructor the Builder calls. It keeps both the context used for intents and the host
     * used by dismiss.
     */
    public MainQuanziHuatiReplycommentShieldDialog(Context context, MainQuanziHuatiReply mainQuanziHuatiReply, int theme) {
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
        // Hides the host's overlay before closing. This also runs on a back press or outside
        // touch, because Dialog.cancel goes through dismiss.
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
        // Cancellable with outside touches enabled, so the user can leave without choosing either
        // action.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(R.layout.idol_button_shield_reply_dialog);

        LinearLayout replyPhotoLinearLayout = (LinearLayout) this.findViewById(R.id.ll_reply);
        LinearLayout shieldPhotoLinearLayout = (LinearLayout) this.findViewById(R.id.ll_shield);

        replyPhotoLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(MainQuanziHuatiReplycommentShieldDialog.this, ">>>>>>++++++replyPhotoLinearLayout onClick>>>>>>");
                Intent communityMessageDetailIntent = new Intent();
                // A receiver registered for this action gets the nickname. The dialog reads
                // recommentNickname at tap time, so its value must already be set.
                communityMessageDetailIntent.setAction("quanzi_huati_detail_comment_reply_all_direct");

                Bundle bundle = new Bundle();
                bundle.putString("recommentNickname", recommentNickname);  //传递名称
                communityMessageDetailIntent.putExtras(bundle);

                context.sendBroadcast(communityMessageDetailIntent);

                MainQuanziHuatiReplycommentShieldDialog.this.dismiss();



            }
        });
        shieldPhotoLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(MainQuanziHuatiReplycommentShieldDialog.this, ">>>>>>++++++shieldPhotoLinearLayout onClick>>>>>>");
                // type picks which id and from value go to the shield screen.
                if(type == TYPE_QUANZI_COMMENT){
                    Logger.LOG(MainQuanziHuatiReplycommentShieldDialog.this, ">>>>>>++++++type_quanzi_comment>>>>>>");
                    Intent quanziShieldIntent = new Intent();
                    quanziShieldIntent.setClass(context, MainQuanziShieldActivity.class);
                    // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context
                    // that is not an Activity.
                    quanziShieldIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    Bundle bundle = new Bundle();
                    // from is 1 here and goes with commentid. The recomment branch sends 2 with
                    // recommentid.
                    bundle.putInt("from", 1);
                    bundle.putString("qzid", qzid);
                    bundle.putString("commentid", commentid);
                    // The extra key is black_userid, which is spelled differently from the field
                    // name.
                    bundle.putString("black_userid", blackUserid);
                    bundle.putInt("superadmin",superadmin);
                    quanziShieldIntent.putExtras(bundle);
                    context.startActivity(quanziShieldIntent);
                }else if(type == TYPE_QUANZI_RECOMMENT){
                    Logger.LOG(MainQuanziHuatiReplycommentShieldDialog.this, ">>>>>>++++++type_quanzi_recomment>>>>>>");
                    Intent quanziShieldIntent = new Intent();
                    quanziShieldIntent.setClass(context, MainQuanziShieldActivity.class);
                    quanziShieldIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    Bundle bundle = new Bundle();
                    bundle.putInt("from", 2);
                    bundle.putString("qzid", qzid);
                    bundle.putString("recommentid", recommentid);
                    bundle.putString("black_userid", blackUserid);
                    bundle.putInt("superadmin",superadmin);
                    quanziShieldIntent.putExtras(bundle);
                    context.startActivity(quanziShieldIntent);
                }else{
                    Logger.LOG(MainQuanziHuatiReplycommentShieldDialog.this, ">>>>>>++++++type error>>>>>>");
                }

                // Runs after either branch and also after the type error case.
                MainQuanziHuatiReplycommentShieldDialog.this.dismiss();

            }
        });
    }

    public static class Builder {
        private Context context;
        private MainQuanziHuatiReply mainQuanziHuatiReply;

        public Builder(Context context, MainQuanziHuatiReply mainQuanziHuatiReply) {
            this.context = context;
            this.mainQuanziHuatiReply = mainQuanziHuatiReply;
        }

        public MainQuanziHuatiReplycommentShieldDialog create() {
            // The dialog is built with the R.style.dialog theme.
            MainQuanziHuatiReplycommentShieldDialog dialog = new MainQuanziHuatiReplycommentShieldDialog(context, mainQuanziHuatiReply, R.style.dialog);
            return dialog;
        }

    }
}
