/*
 * Offers two buttons, join via QQ or join via WeChat. Each button reports a click event for star,
 * hands guides to JoinGroupManager and then dismisses the dialog. Only the (Context, Guides)
 * constructor stores guides; with the other constructors guides stays null and is passed on
 * unchanged. onCreate binds the views through ButterKnife and wires the clicks, and show() still
 * calls the empty initView after super.show().
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.Guides;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.manager.JoinGroupManager;
import com.ixrivex.android.util.logger.Logs;

public class JoinGroupDialogV3 extends AlertDialog implements  View.OnClickListener{

    ImageView mIvClose ;
    TextView mTvJoinqq ;
    TextView mTvJoinWx ;
    private StarInfoListItem star;
    private Guides guides;

    public JoinGroupDialogV3(Context context, Guides guides) {
        // Applies the R.style.dialog theme and keeps the guides that both join actions later
        // receive.
        super(context, R.style.dialog);
        this.guides = guides;
    }

    public JoinGroupDialogV3(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected JoinGroupDialogV3(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside taps are ignored; the dialog closes through the close icon or after either join
        // button.
        setCanceledOnTouchOutside(false);
        View view= LayoutInflater.from(getContext()).inflate(R.layout.dialog_join_group_v3,null);
        setContentView(view);
        ButterKnife.bind(this, view);
        initClick();
    }


    @Override
    public void show() {
        super.show();
        Logs.i("show guides");
        initView();
    }

    /**
     * Runs after super.show(), so view setup added here would find the bound fields already
     * filled.
     */
    private void initView() {
    }

    private void initClick() {
        mTvJoinqq.setOnClickListener(this);
        mTvJoinWx.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mIvClose){
            dismiss();
        }else if(v== mTvJoinqq){
            // The report is sent before the join action starts, and the dialog is dismissed last.
            ReportApi.mtaAddgroupClickQQ(star);
            JoinGroupManager.addQQGroup(guides);
            dismiss();
        }else if(v==mTvJoinWx){
            ReportApi.mtaAddgroupClickWX(star);
            JoinGroupManager.addWxGroup(guides);
            dismiss();
        }
    }

    /**
     * Must be called before a button is tapped, or the report receives null.
     */
    public void setStar(StarInfoListItem star) {
        this.star = star;
    }
}
