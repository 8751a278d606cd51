/*
 * Shows a popup built from a Draw record. The caller hands the record in with setMdraw before the
 * dialog is first shown. onCreate then inflates dialog_draw, binds the views through ButterKnife,
 * fills them from the record and wires the action button. The record's title, text, button label
 * and icon fill the views, and the button opens the record's link, if any, through JumpUtil before
 * closing the dialog.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.bean.Draw;
import com.ixrivex.android.util.JumpUtil;

public class DrawDialog extends AlertDialog implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.iv_con)
    ImageView mIvicon;
    @BindView(R.id.tv_draw_name)
    TextView mTvName;
    @BindView(R.id.tv_next)
    TextView mTvNext;

    /**
     * Read only in initView and onClick, so it must be set before the first show for the texts to
     * appear.
     */
    private Draw mdraw;

    private Context context;

    public DrawDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    public DrawDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DrawDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_draw, null);
        setContentView(contentView);
        // This fills the @BindView fields from contentView, and initView and initClick below read
        // those fields, so it has to run first.
        ButterKnife.bind(this, contentView);
        initView();
        initClick();
    }

    /**
     * This runs once, from onCreate, so a record set after the first show never reaches the views.
     * With no record, the layout keeps its own default texts. The icon view is hidden when the
     * icon string is null or empty, but the image load is still requested with that value.
     */
    private void initView() {
        if (mdraw != null) {
            mTvName.setText(mdraw.getTitle());
            mTvDesc.setText(mdraw.getText());
            mTvNext.setText(mdraw.getButton_text());
            mIvicon.setVisibility( TextUtils.isEmpty(mdraw.getIcon()) ? View.GONE : View.VISIBLE);
            GlideManager.loadCommonImg(this.getContext(),mdraw.getIcon(),mIvicon);
        }
    }

    private void initClick() {
        mTvNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mTvNext) {
            // A null record or an empty link skips navigation, and the dialog is dismissed in
            // every case.
            if (mdraw != null && !TextUtils.isEmpty(mdraw.getJump_link())){
                JumpUtil.jump2TransitActivity(Uri.parse(mdraw.getJump_link()));
            }
            dismiss();
        }
    }

    public void setMdraw(Draw mdraw) {
        this.mdraw = mdraw;
    }
}
