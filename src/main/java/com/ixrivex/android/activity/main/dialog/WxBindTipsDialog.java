/*
 * A dialog for switching the WeChat-bound idol number, with two layouts selected by the origin
 * code. The prompt layout shows the current number from user preferences and the new number from
 * the bind result, each masked to its last four characters, plus a change button. The success
 * layout shows only the stored number and hides that button. setFrom and setResponse must be
 * called before the first show, since onCreate reads them once. A single listener receives both
 * button actions, after the dialog has dismissed itself.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.BindResult;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.StringUtil;

/**
 * 绑定选择提示 变更偶像
 */
public class WxBindTipsDialog extends AlertDialog implements View.OnClickListener {

    public static final int FROM_TIPS = 0;//绑定提示
    public static final int FROM_BIND_DONE = 1;//绑定成功

    /**
     * These fields are package-private so the WxBindTipsDialog_ViewBinding class can assign them
     * during ButterKnife.bind.
     */
    ImageView mIvClose;
    TextView mTvTitle;
    TextView mTvDesc;
    TextView mTvNext;
    TextView mTvChange;//更换偶像

    private int from;//从哪里来的
    /**
     * Read only in the prompt branch, where it must be non-null.
     */
    private BindResult response;
    private ConfirmListener mClickLis;

    protected WxBindTipsDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public WxBindTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public WxBindTipsDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_wx_bind_tips, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        initView();
        initClick();
    }

    private void initView() {
        switch (from){
            case FROM_TIPS://绑定提示
                // Unlike in WxBindDialog, there is no null or zero check here, so the response
                // must be set. For example, 55554321 becomes *4321, and a value shorter than four
                // characters makes substring throw.
                String bindTail = "" + response.getBindIdolNum();
                bindTail = "*" + bindTail.substring(bindTail.length() - 4, bindTail.length());
                String bindNum = UserParamSharedPreference.getInstance().getIdolNum(getContext());
                bindNum = "*" + bindNum.substring(bindNum.length() - 4, bindNum.length());
                mTvTitle.setText("提示");
                // The format string takes the stored number first and the new number second.
                String text = getContext().getResources().getString(R.string.tip_change_bind, bindNum, bindTail);
                // The whole message, a fixed phrase and the red color resource are passed together
                // to StringUtil.highlight.
                mTvDesc.setText(StringUtil.highlight(text,"无法找回且数据丢失", getContext().getResources().getColor(R.color.red)));
                mTvNext.setText(getContext().getResources().getString(R.string.go_xcx_confrim));
                mTvChange.setVisibility(View.VISIBLE);
                break;
            case FROM_BIND_DONE://绑定成功弹窗
                mTvTitle.setText("更换绑定成功");
                String bindNum2 = UserParamSharedPreference.getInstance().getIdolNum(getContext());
                bindNum2 = "*" + bindNum2.substring(bindNum2.length() - 4, bindNum2.length());
                mTvDesc.setText(getContext().getResources().getString(R.string.tip_change_bind_done,bindNum2));
                mTvNext.setText(getContext().getResources().getString(R.string.go_xcx));
                // Hidden explicitly, so the success layout offers only the close and continue
                // actions.
                mTvChange.setVisibility(View.GONE);
                break;
        }
    }

    private void initClick() {
        mIvClose.setOnClickListener(this);
        mTvNext.setOnClickListener(this);
        mTvChange.setOnClickListener(this);
    }

    /**
     * Both action buttons report through the same ConfirmListener. With no listener set, taps only
     * close the dialog.
     */
    @Override
    public void onClick(View v) {
        if (v == mIvClose){
            dismiss();
        } else if (v == mTvNext){
            dismiss();
            if (mClickLis !=null){
                mClickLis.goXcxClick();
            }
        } else if (v == mTvChange){
            dismiss();
            if (mClickLis != null){
                mClickLis.changeBind();
            }
        }
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setResponse(BindResult response) {
        this.response = response;
    }

    public void setmClickLis(ConfirmListener mClickLis) {
        this.mClickLis = mClickLis;
    }

    public interface ConfirmListener {
        void goXcxClick();
        void changeBind();
    }

}
