/*
 * A dialog that presents a JoinGroup offer and lets the user join or opt out. The caller sets the
 * offer and the current star with the setters before the first show(), because onCreate fills the
 * texts once from the offer's WelfareInfo. "Next" passes the offer's guide, the value 3 and the
 * star to JoinGroupManager.doAddGroup. The opt-out button broadcasts "gone_jg_banner" and saves
 * false under the "j_group" preference. Both buttons then dismiss.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.JoinGroup;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.WelfareInfo;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.manager.JoinGroupManager;
import com.ixrivex.android.util.StringUtil;

public class JoinGroupDialog extends AlertDialog implements View.OnClickListener {

    /**
     * These views are filled by ButterKnife.bind in onCreate, so they are null until the dialog is
     * created.
     */
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.tv_nomind)
    TextView mTvNomind;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Supplies the texts in initView and the guide for the join request. Set it before show().
     */
    private JoinGroup joinInfo;
    private StarInfoListItem currentStar;


    /**
     * This constructor applies R.style.dialog by default.
     */
    public JoinGroupDialog(Context context) {
        super(context, R.style.dialog);
    }

    public JoinGroupDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected JoinGroupDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An outside tap does not close this dialog. Back still can, since cancelable is left
        // unchanged.
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_join_group, null);
        setContentView(view);
        // Binding must follow setContentView and come before initView, which writes to the bound
        // views.
        ButterKnife.bind(this, view);
        initView();
        initClick();
    }

    private void initView() {
        // Without an offer, the views keep their layout defaults.
        if (joinInfo != null) {
            WelfareInfo welfare_info = joinInfo.getWelfare_info();
            mTvTitle.setText(welfare_info.getTitle());
            // Numbers in the description are highlighted in the vip_name_on color by
            // StringUtil.highlightForNum.
            mTvDesc.setText(StringUtil.highlightForNum(welfare_info.getText(), getContext().getResources().getColor(R.color.vip_name_on)));
            mTvNum.setText(welfare_info.getUse_sum_text());
            mTvTips.setText(welfare_info.getPrompt());
        }
    }

    private void initClick() {
        mTvNext.setOnClickListener(this);
        mTvNomind.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == mTvNext) {
            // The join request uses the offer's guide and the star set through setCurrentStar. The
            // dialog closes once the request has been handed off.
            JoinGroupManager.doAddGroup(getContext(), joinInfo.getGuide(), 3, currentStar);
            dismiss();
        } else if (view == mTvNomind) {
            // dontShow
            Intent intent = new Intent();
            // The broadcast goes out first, then the flag is stored as false under "j_group".
            intent.setAction("gone_jg_banner");
            getContext().sendBroadcast(intent);
            SPUtils.put(getContext(), "j_group", false);
            dismiss();
        }
    }

    public void setJoinInfo(JoinGroup joinInfo) {
        this.joinInfo = joinInfo;
    }

    public void setCurrentStar(StarInfoListItem currentStar) {
        this.currentStar = currentStar;
    }

}
