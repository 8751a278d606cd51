/*
 * Shows a fan-group QR code for the star in the current guides and lets the user either copy a
 * WeChat ID to the clipboard or follow a QQ join link, or save the QR image. Callers set guides
 * (and optionally starItem) through the setters before calling show(). onCreate inflates the
 * layout, binds the view fields through ButterKnife and wires the three clickable views. show()
 * fills the views from guides, so each show reflects the guides set at that moment. onClick reads
 * the same fields again when a button is tapped.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.service.DownloadPhotoTask;
import com.ixrivex.android.apis.bean.Guides;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;

public class JoinGroupDialogV2  extends AlertDialog implements View.OnClickListener {
    TextView mTvNext;
    TextView mTvTitle;
    ImageView mIvQQQrcode;
    ImageView mIvClose;
    TextView mTvDown;
    TextView mTvAxdWx;
    TextView mTvDesc;
    /**
     * Read on every show and every click. When null, initView only logs, and a tap on mTvNext does
     * nothing.
     */
    private Guides guides;
    /**
     * Only passed to the report call after mTvNext is tapped, so it may still be null there if
     * setStarItem was never called.
     */
    private StarInfoListItem starItem;

    public JoinGroupDialogV2(Context context) {
        // Only this constructor applies the R.style.dialog theme; the others use whatever theme
        // the caller passes.
        super(context, R.style.dialog);
    }

    public JoinGroupDialogV2(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected JoinGroupDialogV2(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taps outside the dialog do not dismiss it, so the close icon or one of the action
        // buttons ends it.
        setCanceledOnTouchOutside(false);
        View view= LayoutInflater.from(getContext()).inflate(R.layout.dialog_join_group_v2,null);
        setContentView(view);
        // Fills the view fields from the inflated layout; this must come before initClick, which
        // dereferences them.
        ButterKnife.bind(this, view);
        initClick();
    }

    private void initView() {
        if (guides != null){
            Logs.i("initView guides = "+guides.toString());
            String type = guides.getPlatformType();
            String code;
            // An empty or "wx" platform type means WeChat, and any other value means QQ. The same
            // test is repeated below and in onClick, and all copies must stay in step.
            if (TextUtils.isEmpty(type) || type.equals("wx")) {
                code = guides.getAxdQrcode();
            }else{
                code = guides.getQqQrcode();
            }
            // The title is built from the star name, so a null star name shows as the text "null"
            // inside the title.
            mTvTitle.setText("加入"+guides.getStarName()+"粉丝群");
            // The image view is shared by both platforms; code holds whichever QR URL the branch
            // above chose.
            GlideManager.loadCommonImg(getContext(),code,mIvQQQrcode);
            if (TextUtils.isEmpty(type) || (type.equals("wx"))){
                mTvAxdWx.setText("爱小豆微信："+guides.getAxdWechat());
                mTvNext.setText("复制微信号");
            }else{
                mTvNext.setText("加入QQ粉丝群");
                // In QQ mode the WeChat ID line and the description are hidden, leaving only the
                // QR code and the join button.
                mTvAxdWx.setVisibility(View.GONE);
                mTvDesc.setVisibility(View.GONE);
            }
        }else{
            Logs.i("initView guides = null");
        }


    }


    /**
     * Starts an activity for an intent carrying only the given URI as data. Returns true when
     * startActivity returns normally, and false on any exception, such as when no installed app
     * handles the URI.
     */
    public boolean joinQQGroup(String key) {
        String params = key;
        Logs.i("加群链接2：" + params);
        Intent intent = new Intent();
        intent.setData(Uri.parse(params));
        try {
            getContext().startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }

    @Override
    public void show() {
        super.show();
        Logs.i("show guides");
        // Runs after super.show() because the first show is what triggers onCreate; before that
        // the bound view fields are still null.
        initView();
    }

    private void initClick() {
        mTvNext.setOnClickListener(this);
        mTvDown.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mTvNext){
            if (guides == null) return;
            String type = guides.getPlatformType();
            if (TextUtils.isEmpty(type) || (type.equals("wx"))) {
                if (guides != null && !TextUtils.isEmpty(guides.getAxdWechat())) {
                    // The success toast appears before the clipboard is written.
                    UIHelper.ToastMessage(getContext(),"复制成功");
                    ClipboardManager systemService = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label",guides.getAxdWechat());
                    systemService.setPrimaryClip(clipData);
                } else {
                    UIHelper.ToastMessage(getContext(), "数据获取出错");
                }
            }else{
                // The QQ branch hands the join link to JumpUtil rather than to joinQQGroup.
                JumpUtil.jump2TransitActivity(Uri.parse(guides.getQqJoinLink()));
            }
            dismiss();
            // Runs in both branches, including when the WeChat ID was empty and only the error
            // toast was shown.
            ReportApi.mtaAddGpWxCopy(starItem,guides);
        }else if (v == mTvDown){
            boolean checkNet = IdolUtil.checkNet(getContext());
            // A null guides also falls into the else branch, so it shows the network error toast
            // too.
            if (checkNet && guides != null){
                String type = guides.getPlatformType();
                // Uses the same platform test as initView, so it downloads the image that the
                // dialog is showing.
                new DownloadPhotoTask(getContext()).startTask(TextUtils.isEmpty(type) || type.equals("wx") ? guides.getAxdQrcode() : guides.getQqQrcode());
                dismiss();
            }else{
                UIHelper.ToastMessage(getContext(), "网络错误");
            }
        }else if(v== mIvClose){
            dismiss();
        }
    }

    /**
     * Takes effect at the next show(); a dialog that is already showing keeps its old texts until
     * then.
     */
    public void setGuides(Guides guides) {
        this.guides = guides;
    }

    public void setStarItem(StarInfoListItem starItem) {
        this.starItem = starItem;
    }
}
