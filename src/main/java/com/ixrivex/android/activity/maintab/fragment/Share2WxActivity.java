/*
 * Shows a star's logo and name, taken from a Parcelable intent extra, with a back button and a
 * button that shares that star to WeChat. initedViews styles the status bar and then calls
 * initData, which reads the extra, fills the views and sets the click listeners. The bound view
 * fields must already be set when initedViews runs, because initData writes to them.
 */
package com.ixrivex.android.activity.maintab.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.manager.ShareSdkManager;
import com.ixrivex.android.util.statusbar.StatusBarUtil;
import com.ixrivex.android.util.view.RoundedImageView;

public class Share2WxActivity extends BaseActivityNew {

    @BindView(R.id.ibt_back)
    ImageView mIvBack;
    @BindView(R.id.iv_header)
    RoundedImageView mIvHeader;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_dacall)
    TextView mTvDacall;

    private StarInfoListItem starInfo;

    @Override
    public void initedViews() {
        // If light status-bar mode is switched on, the bar is white; otherwise it falls back to
        // dark gray.
        if (StatusBarUtil.SetStatusBarLightMode(this, true)) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white),0);
        } else {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.dark_gray_1),0);
        }
        context = this;
        initData();
        initView();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry the item under "StarInfoListItem". If there are no
        // extras, getExtras() returns null and this line throws; if the key is missing, starInfo
        // is null and the next line throws.
        starInfo = bundle.getParcelable("StarInfoListItem");
        GlideManager.loadCommonImg(this,starInfo.getLogo_img(),mIvHeader);
        mTvName.setText(starInfo.getName());
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Starts a share task with type "aid_in", the star's sid and Wechat.NAME as the platform.
        // The listener's three callbacks leave the screen unchanged whatever the outcome.
        mTvDacall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //分享
                ShareSdkManager.startShareTask(null, "aid_in",null, starInfo.getSid(),
                        null, null,Wechat.NAME,new ShareSdkManager.IdolShareListener() {

                            @Override
                            public void onError(Platform platform, Throwable throwable) {

                            }

                            @Override
                            public void onComplete(Platform platform) {

                            }

                            @Override
                            public void onCancel(Platform platform) {

                            }
                        }, null);
            }
        });
    }

    private void initView() {
    }


    @Override
    public int getLayoutId() {
        // Layout that must contain every id named in the @BindView fields above.
        return R.layout.activity_share2_wx;
    }
}
