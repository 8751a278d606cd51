/*
 * Shows a message set through setLightenState, with close, share and VIP rows. setLightenState
 * must be called before the first show, because onCreate copies lightenState into the tips view
 * once. applyIdolName is read only when share is pressed. Share builds a title from applyIdolName
 * plus fixed content, image and page links and passes them to ShareSdkManager.showShare. The VIP
 * row opens the pay screen without dismissing.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.manager.ShareSdkManager;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;

public class StarLightenDialog extends AlertDialog implements View.OnClickListener {

    private static final String TAG = "StarLightenDialog";

    private TextView mTvLightenTips;

    private ImageView mIvClose;
    private RelativeLayout mRlShare;
    private RelativeLayout mRlOpenvip;

    private String lightenState;

    private String applyIdolName;

    public static class Builder {

        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Code outside this package cannot call the protected constructor, so it goes through
         * create, which applies R.style.dialog.
         */
        public StarLightenDialog create() {
            return new StarLightenDialog(context, R.style.dialog);
        }

    }

    protected StarLightenDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.LOG(TAG, ">>>>>>++++++onCreate >>>>");
        super.onCreate(savedInstanceState);
        setCancelable(true);
        // Back cancels the dialog but outside taps do not, so only the close icon or back closes
        // it.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.star_lighten_dialog);
        initView();
    }


    private void initView() {
        mTvLightenTips = (TextView) findViewById(R.id.tv_lighten_tips);

        mIvClose = (ImageView) findViewById(R.id.iv_close);
        mRlShare = (RelativeLayout) findViewById(R.id.rl_share);
        mRlOpenvip = (RelativeLayout) findViewById(R.id.rl_open_vip);

        mIvClose.setOnClickListener(this);
        mRlShare.setOnClickListener(this);
        mRlOpenvip.setOnClickListener(this);

        // A null lightenState gives an empty tips text, because TextView treats null as an empty
        // string.
        mTvLightenTips.setText(lightenState);

    }

    @Override
    public void onClick(View view) {
        if (view == mIvClose) {
            dismiss();
        } else if (view == mRlShare) {

            // If applyIdolName was never set, the title ends with the text null.
            String shareTitle = "快来申请开启" + applyIdolName;

            String shareContent = "开启后可看到TA的直播、行程、新闻；下载安装爱豆APP-选择此爱豆-明星主页点击申请开启";

            String imgUrl = "http://img.service.example/android_sys/idol_launcher_logo.png";

            String url = "http://service.example/app.html";

            ShareSdkManager.showShare(getContext(), shareTitle, shareContent, imgUrl, url);

        } else if (view == mRlOpenvip) {
            JumpUtil.jumpToVipPayAc();

        }
    }


    public void setLightenState(String lightenState) {
        this.lightenState = lightenState;
    }

    public void setApplyIdolName(String applyIdolName) {
        this.applyIdolName = applyIdolName;
    }


}
