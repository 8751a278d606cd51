/*
 * A WeChat binding dialog with three layouts, chosen by the origin code: a prompt to bind now, a
 * success message, and a failure message with a change-binding button. The success message shows
 * the masked bound number from user preferences, and the failure message shows the masked number
 * from the bind result. onCreate inflates the layout, lets ButterKnife fill the view fields, and
 * then sets the texts and listeners, so setFrom and setResponse must be called before the first
 * show. Each button dismisses the dialog first and then calls its optional listener.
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

/**
 * 微信绑定弹窗
 */
public class WxBindDialog extends AlertDialog implements View.OnClickListener {

    public static final int FROM_TIPS = 0;//绑定提示
    public static final int FROM_BIND_DONE = 1;//绑定成功
    public static final int FROM_BIND_FAIL = 2;//绑定失败

    /**
     * These fields are package-private so the WxBindDialog_ViewBinding class can assign them when
     * ButterKnife.bind runs.
     */
    ImageView mIvHeader;
    ImageView mIvClose;
    TextView mTvTitle;
    TextView mTvDesc;
    TextView mTvNext;
    TextView mTvChange;//更换绑定

    private int from;//从哪里来的
    /**
     * Supplies the number that is masked in the failure text. If it is absent or its number is
     * zero, bindTail stays null.
     */
    private BindResult response;
    private ConfirmListener mClickLis;
    private ChangeBindListener mBindChangeLis;

    protected WxBindDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public WxBindDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public WxBindDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_wx_bind, null);
        setContentView(view);
        // Must run before initView, since the view fields stay null until the binding assigns
        // them.
        ButterKnife.bind(this, view);
        initView();
        initClick();
    }

    private void initView() {
        String bindTail = null;
        // A zero number is treated like a missing result. Otherwise only the last four characters
        // are kept, behind an asterisk: for example, 98761234 becomes *1234. The number needs at
        // least four characters, or substring throws.
        if (response != null && response.getBindIdolNum() != 0){
            bindTail = "" + response.getBindIdolNum();
            bindTail = "*" + bindTail.substring(bindTail.length() - 4, bindTail.length());
        }
        // Codes other than 0, 1 and 2 leave the inflated layout's images and texts as they are.
        switch (from){
            case FROM_TIPS://绑定提示
                mIvHeader.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_get_star));
                mTvTitle.setVisibility(View.GONE);
                mTvDesc.setText(getContext().getResources().getString(R.string.tip_bind_wx));
                mTvNext.setText(getContext().getResources().getString(R.string.bind_now));
                break;
            case FROM_BIND_DONE://绑定成功弹窗
                // The success text masks the number stored in user preferences the same way, so
                // that stored value also needs at least four characters.
                String bindNum = UserParamSharedPreference.getInstance().getIdolNum(getContext());
                bindNum = "*" + bindNum.substring(bindNum.length() - 4, bindNum.length());
                mIvHeader.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_bind_done));
                mTvTitle.setText(getContext().getResources().getString(R.string.bind_done_title));
                mTvDesc.setText(getContext().getResources().getString(R.string.tip_bind_wx_done,bindNum));
                mTvNext.setText(getContext().getResources().getString(R.string.go_xcx));
                break;
            case FROM_BIND_FAIL://绑定失败
                mIvHeader.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_bind_fail));
                mTvTitle.setText(getContext().getResources().getString(R.string.bind_fail_title));
                mTvDesc.setText(getContext().getResources().getString(R.string.tip_bind_wx_fail, bindTail));
                mTvNext.setText(getContext().getResources().getString(R.string.go_xcx));
                // Only the failure layout makes the change-binding button visible.
                mTvChange.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initClick() {
        mIvClose.setOnClickListener(this);
        mTvNext.setOnClickListener(this);
        mTvChange.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every branch dismisses first. The listeners are null-checked, so with none set a tap
        // just closes the dialog.
        if (v == mIvClose){
            dismiss();
        } else if (v == mTvNext){
            dismiss();
            if (mClickLis !=null){
                mClickLis.onConfirmClick();
            }
        } else if (v == mTvChange){
            dismiss();
            if (mBindChangeLis != null){
                mBindChangeLis.onBindChange();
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

    public void setmBindChangeLis(ChangeBindListener mBindChangeLis) {
        this.mBindChangeLis = mBindChangeLis;
    }

    public interface ConfirmListener {
        void onConfirmClick();
    }

    public interface ChangeBindListener {
        void onBindChange();
    }
}
