/*
 * An AlertDialog that asks about closing an ad. The cancel button broadcasts
 * "idol_ad_close_current" carrying the dialog's type and _id and then dismisses. The confirm
 * button calls the optional listener, jumps to the VIP centre and dismisses. Callers are expected
 * to set type and _id before showing so the broadcast identifies the ad. Builder creates the
 * dialog with the R.style.dialog theme, and the lifecycle overrides only log before delegating.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.AdCloseDialogConfirmListener;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;

public class IdolAdcloseDialog extends AlertDialog {
    /**
     * Placement codes meant for setType; the chosen value travels in the cancel broadcast under
     * "type".
     */
    public static final int IDOL_AD_TYPE_HOMEPAGE_FEED = 0;//首页集团
    public static final int IDOL_AD_TYPE_HOMEPAGE_UNOFFICIAL_FEED = 1;//首页资讯
    public static final int IDOL_AD_TYPE_SOCIAL_FEED = 2;//社群
    public static final int IDOL_AD_TYPE_QUANZI_HUATI_FEED = 3;//圈子话题
    public static final int IDOL_AD_TYPE_HOMEPAGE_FEED_MORE = 4;//首页-广告-更多
    public static final int IDOL_AD_TYPE_NEWS_DETAIL = 5;//资讯详情页-广告
    public static final int IDOL_AD_TYPE_HUATI_DETAIL = 6;//话题详情页-广告
    public static final int IDOL_AD_TYPE_MOVIES_DETAIL = 7;   //影视-详情页
    public static final int IDOL_AD_TYPE_SUBSCRIBE_HOMEPAGE = 8;   //爱豆频道-首页-插入广告
    public static final int IDOL_AD_TYPE_SUBSCRIBE_MAIN = 9;   //爱豆频道-订阅页-插入广告

    private Context context;
    private AdCloseDialogConfirmListener adCloseDialogConfirmListener;
    /**
     * Defaults to 0, the homepage feed code, if never set.
     */
    private int type;
    /**
     * Sent under "_id"; if never set, it stays null in the broadcast.
     */
    private String _id;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public IdolAdcloseDialog(Context context) {
        super(context);
    }

    public IdolAdcloseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

    }

    public IdolAdcloseDialog(Context context, int themeResId ) {
        super(context, themeResId);
        this.context=context;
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


    @Override
    public void dismiss() {
        Logger.LOG(this,"=====dismiss====");

        super.dismiss();
    }

    @Override
    protected void onStart() {
        Logger.LOG(this,"=====onStart====");

        super.onStart();
    }

    @Override
    protected void onStop() {
        Logger.LOG(this,"=====onStop====");

        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back and outside taps dismiss without sending any broadcast.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.idol_ad_close_dialog);
        LinearLayout cancelLinearLayout = (LinearLayout) findViewById(R.id.ll_cancel);
        LinearLayout confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);
        cancelLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(IdolAdcloseDialog.this,">>>>>>++++++++++++++++++cancelLinearLayout onClicked>>>>");
                Intent intent = new Intent();
                intent.setAction("idol_ad_close_current");
                Bundle bundle = new Bundle();
                bundle.putInt("type",type);
                bundle.putString("_id",_id);
                intent.putExtras(bundle);
                // Sent through the application context, not the dialog's, so the broadcast does
                // not depend on the dialog's host.
                IdolApplication.getContext().sendBroadcast(intent);
                dismiss();
            }
        });
        confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(IdolAdcloseDialog.this,">>>>>>++++++++++++++++++confirmLinearLayout onClicked>>>>");
                // The listener is optional; the VIP jump and dismiss happen either way.
                if(adCloseDialogConfirmListener!=null){
                    adCloseDialogConfirmListener.adCloseDialogConfirm();
                }
                JumpUtil.jump2VipCenter();
                dismiss();


            }
        });
    }

    public void setOnAdCloseDialogConfirmListener(AdCloseDialogConfirmListener adCloseDialogConfirmListener) {
        this.adCloseDialogConfirmListener = adCloseDialogConfirmListener;
    }

    /**
     * create uses the themed constructor, the only one that stores the context field.
     */
    public static class Builder{
        private Context context;
        public Builder(Context context){
            this.context=context;
        }
        public IdolAdcloseDialog create(){
            IdolAdcloseDialog dialog = new IdolAdcloseDialog(context, R.style.dialog);
            return dialog;
        }

    }

}
