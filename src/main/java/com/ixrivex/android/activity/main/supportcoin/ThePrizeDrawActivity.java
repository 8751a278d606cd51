/*
 * Shows the prize-draw announcement screen: it wires a close button and a link to the draw-record
 * screen, and fills a rounded container with one banner ad from the ad SDK. The ad passes through
 * callbacks in order. loadBannerExpressAd delivers a list, the first ad gets interaction and
 * dislike listeners and is rendered, and onRenderSuccess places the rendered view into
 * mIvRewardImageAd. The container is emptied on a load error or when the user picks a dislike
 * reason. The loaded ad in mTTAd and the prize dialog are released in onDestroy.
 */
package com.ixrivex.android.activity.main.supportcoin;

import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.manager.TTAdManagerHolder;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.statusbar.StatusBarUtil;
import com.ixrivex.android.util.view.RoundedFrameLayout;

import java.util.List;

/**
 * @desc 开奖公布
 */
public class ThePrizeDrawActivity extends BaseActivityNew implements View.OnClickListener {

    /**
     * These package-private view fields are assigned by ThePrizeDrawActivity_ViewBinding from the
     * layout, and initedViews relies on them being non-null.
     */
    ImageView mIvFinish;

    TextView mIvDrawDetail;

    TextView mIvRemainingCount;

    TextView mIvRemainingTime;

    RoundedFrameLayout mIvRewardImageAd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_the_prize_draw;
    }


    @Override
    public void initedViews() {
        // SetStatusBarLightMode reports whether dark status-bar icons could be set. Only then is a
        // white bar used; otherwise the darker gray keeps light icons readable.
        if (StatusBarUtil.SetStatusBarLightMode(this, true)) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        } else {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.dark_gray_1), 0);
        }

        mIvFinish.setOnClickListener(this);
        mIvDrawDetail.setOnClickListener(this);

        // Ad loading starts after the listeners are set, and every ad callback writes into
        // mIvRewardImageAd, so that field must already be bound.
        addRewardImageAd();
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity, so only the two registered views trigger actions and any
        // other click is ignored.
        if (v == mIvFinish) {
            finish();

        } else if (v == mIvDrawDetail) {
            JumpUtil.jumpNonData(context, ThePrizeDrawDetailActivity.class);
        }

    }

    /**
     * Assigned only in showPrizeSuccessDialog and null until then, which is why onDestroy checks
     * it.
     */
    private WinThePrizeDialog winThePrizeDialog;

    private TTAdNative mTTAdNative;

    /**
     * Holds the single ad taken from the last successful load, and onDestroy destroys it so the
     * SDK can release it.
     */
    private TTNativeExpressAd mTTAd;

    /**
     * 横幅广告位
     */
    private void addRewardImageAd() {
        //step1:初始化sdk
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        //step2:创建TTAdNative对象
        mTTAdNative = ttAdManager.createAdNative(this);
        //step3:申请部分权限
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);

        //step4:创建广告请求参数AdSlot

        // 横幅广告位
        String codeId = "945142439";

        // The express size 300 by 250 and the image size 600 by 500 share the same 6:5 ratio, with
        // the image at twice the dimensions. setAdCount(1) asks for one ad, which matches the use
        // of only the first list entry below.
        AdSlot adSlot = new AdSlot.Builder()
                //广告位id
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                //横幅广告
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 250)
                .setImageAcceptedSize(600, 500)
                .build();

        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                // On a load error the container is emptied so that no earlier ad view stays on
                // screen.
                Log.d("ThePrizeDrawActivity", i + " : load error : " + s);

                mIvRewardImageAd.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list is only logged and leaves the container as it is.
                if (ads == null || ads.size() == 0) {
                    Log.d("ThePrizeDrawActivity", "ads==null");

                    return;
                }
                // Listeners are bound before render() so the render callbacks are received, and
                // the ad view appears only after rendering succeeds.
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                mTTAd.render();
            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                Log.d("ThePrizeDrawActivity", "广告被点击");


            }

            @Override
            public void onAdShow(View view, int i) {
                Log.d("ThePrizeDrawActivity", "广告展示");
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                Log.d("ThePrizeDrawActivity", s + " : code : " + i);

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.d("ThePrizeDrawActivity", "渲染成功");

                // Clearing first keeps at most one ad view in the container, even if success is
                // reported more than once.
                mIvRewardImageAd.removeAllViews();
                mIvRewardImageAd.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad);
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
    }

    private void bindDislike(TTNativeExpressAd ad) {
        ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value) {
                //用户选择不喜欢原因后，移除广告展示
                mIvRewardImageAd.removeAllViews();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onRefuse() {

            }
        });
    }

    /**
     * 显示恭喜你中奖啦的对话框
     */
    private void showPrizeSuccessDialog() {
        // Builds a dialog with only a title and a confirm button that dismisses it. No icon or
        // message is set, so those views keep their layout defaults, and touching outside or
        // pressing back also closes it.
        winThePrizeDialog = new WinThePrizeDialog.Builder(this)
                .setTitle("恭喜你中奖了！")
                .setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        winThePrizeDialog.setCanceledOnTouchOutside(true);
        winThePrizeDialog.setCancelable(true);
        winThePrizeDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so no window stays attached to the destroyed activity, and mTTAd
        // is destroyed only if an ad actually loaded.
        if (winThePrizeDialog != null) {
            winThePrizeDialog.dismiss();
        }
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }


}
