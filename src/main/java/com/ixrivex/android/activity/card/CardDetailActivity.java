/*
 * Shows the detail page of one card passed in the launching intent under "idolCard". It switches a
 * set of bound views between obtained, unobtained and exclusive layouts according to the card's
 * status and exclusive flag. initedViews wires the cover click, reads the card, prepares a
 * full-screen CardDetailView and then calls initCard to set visibility and text. For an unobtained
 * exclusive card that has an owner, the owner's profile is fetched over REST and handed to
 * mHandler, which fills in the nickname and avatar. The big-card overlay is attached to and
 * removed from the window's content view, and isShow lets back and close actions dismiss it before
 * the activity finishes.
 */
package com.ixrivex.android.activity.card;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.dialog.SignGuradTipsDialog;
import com.ixrivex.android.activity.main.idolcard.IdolCard;
import com.ixrivex.android.activity.main.player.playernew.PlayerUtil;
import com.ixrivex.android.activity.main.service.DownloadPhotoTask;
import com.ixrivex.android.apis.GetUserInfoRequest;
import com.ixrivex.android.apis.GetUserInfoResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.DialogMethod;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.RoundedImageView;

public class CardDetailActivity extends BaseActivityNew {
    /**
     * True while cardDetailView is attached to the content view; only showBigCard and hideBigCard
     * change it.
     */
    private boolean isShow;
    /**
     * May be null, in which case initCard draws nothing, the cover click does nothing and startGet
     * returns early; startGet sets its status to 1 after a successful claim.
     */
    private IdolCard idolCard;
    private CardDetailView cardDetailView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_detail;
    }

    @Override
    public void initedViews() {
        // initClick dereferences mIvCover, so the view fields must already be bound when this
        // runs.
        initClick();
        idolCard = (IdolCard) getIntent().getParcelableExtra("idolCard");
        Logs.i(">>>+++initedViews idolCard==" + idolCard);
        // The overlay is built once here and reused by every showBigCard; its close callback goes
        // through hideBigCard so isShow and the action bar stay in step.
        cardDetailView = new CardDetailView(this);
        cardDetailView.setCloseListener(new CardDetailView.CloseListener() {
            @Override
            public void onClose() {
                hideBigCard();
            }
        });
        cardDetailView.initData(idolCard);

        initCard(idolCard);
    }

    /**
     * Message code sent to mHandler when the owner lookup fails with error code 10115.
     */
    private final static int USER_UN_LOGIN = 11 + 17430;
    /**
     * These view fields are assigned by CardDetailActivity_ViewBinding from the layout ids listed
     * there and reset to null by its unbind.
     */
    RelativeLayout mRlCover;
    RoundedImageView mIvCover;
    LinearLayout mLlNonget;
    TextView mTvTitle;
    TextView mTvCreatetm;
    LinearLayout mLlGeted;
    TextView mTvDesc;
    RelativeLayout exlusiveRl;
    RelativeLayout exlusiveHeadRl;
    RoundedImageView exlusiveAvatarIv;
    RelativeLayout exlusiveDetailRl;
    TextView exlusiveDetailCardTv;
    TextView exlusiveDetailCardTimeTv;
    TextView saveTv;
    TextView mTvPpNum;
    View lineSaveView;
    View exclusiveBg;
    LinearLayout exclusiveBottom;
    TextView exclusiveBottomTitle;
    TextView exclusiveBottomTime;

    private void initClick() {
        // The overlay opens only for an obtained card (status 1); tapping an unobtained card's
        // cover does nothing.
        mIvCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != idolCard) {
                    if (isGet(idolCard.status)) {
                        showBigCard();
                    }
                }
            }
        });

    }

    private void initCard(IdolCard idolCard) {
        if (idolCard == null) {
            return;
        }
        // When present, user_total must parse as an int; counts of 10000 or more are capped, so
        // 12345 shows "9999+ " while 37 shows "37 ", each wrapped in the fixed prefix and suffix
        // text.
        if (idolCard.user_total != null) {
            int num = Integer.parseInt(idolCard.user_total);
            String strNum;
            if (num >= 10000) {
                strNum = "9999+ ";
            } else {
                strNum = num + " ";
            }
            mTvPpNum.setText("已有" + strNum + "人获得");
        }

        mTvDesc.setText(idolCard.msg);
        // Obtained cards use card_img as the cover; unobtained ones use img together with the
        // title and online time.
        if (isGet(idolCard.status)) {//已经获得
            mLlNonget.setVisibility(View.GONE);
            mLlGeted.setVisibility(View.VISIBLE);

            fixPhot(idolCard.card_img, mIvCover);
            // is_exclusive is compared case-insensitively with "1"; null or any other value takes
            // the ordinary obtained layout.
            if (idolCard.is_exclusive != null && idolCard.is_exclusive.equalsIgnoreCase("1")) {
                exclusiveBg.setVisibility(View.GONE);
                exlusiveRl.setVisibility(View.VISIBLE);
                exlusiveHeadRl.setVisibility(View.GONE);
                exlusiveDetailRl.setVisibility(View.VISIBLE);
                exlusiveDetailCardTv.setVisibility(View.VISIBLE);
                exlusiveDetailCardTimeTv.setVisibility(View.VISIBLE);
                lineSaveView.setVisibility(View.GONE);
                saveTv.setVisibility(View.VISIBLE);
                mTvPpNum.setVisibility(View.GONE);

                exlusiveDetailCardTv.setText("你已获得专属真爱卡");
                // get_time is in seconds and is scaled to milliseconds before formatting, so
                // "1600000000" becomes 1600000000000; a non-numeric value throws
                // NumberFormatException here because this branch has no catch.
                exlusiveDetailCardTimeTv.setText("获卡时间 : " + StringUtil.longToSimpleDateFormater(Long.parseLong(idolCard.get_time) * 1000));
                exclusiveBottom.setVisibility(View.GONE);
            } else {
                exclusiveBg.setVisibility(View.GONE);
                exlusiveRl.setVisibility(View.GONE);
                lineSaveView.setVisibility(View.VISIBLE);
                saveTv.setVisibility(View.VISIBLE);
                mTvPpNum.setVisibility(View.VISIBLE);
                exclusiveBottom.setVisibility(View.GONE);
            }
        } else {//未获得
            mTvTitle.setText(idolCard.title);
            fixPhot(idolCard.img, mIvCover);

            if (idolCard.is_exclusive != null && idolCard.is_exclusive.equalsIgnoreCase("1")) {
                // An unobtained exclusive card with an ownerid is shown as held by that owner: the
                // obtained block and owner header appear, while save and the holder count stay
                // hidden.
                if (idolCard.ownerid != null) {

                    mLlNonget.setVisibility(View.GONE);
                    exclusiveBg.setVisibility(View.VISIBLE);
                    mLlGeted.setVisibility(View.VISIBLE);
                    exlusiveRl.setVisibility(View.VISIBLE);
                    exlusiveHeadRl.setVisibility(View.VISIBLE);
                    exlusiveDetailRl.setVisibility(View.VISIBLE);
                    exlusiveDetailCardTv.setVisibility(View.VISIBLE);
                    exlusiveDetailCardTimeTv.setVisibility(View.VISIBLE);
                    lineSaveView.setVisibility(View.GONE);
                    saveTv.setVisibility(View.GONE);
                    mTvPpNum.setVisibility(View.GONE);

                    // The request is asynchronous, so the time text below is set at once while the
                    // nickname and avatar arrive later through GET_USER_INFO_DONE.
                    startLoadUserDetailInfoTask(idolCard.ownerid);
                    exlusiveDetailCardTimeTv.setText("获卡时间 : " + StringUtil.longToSimpleDateFormater(Long.parseLong(idolCard.get_time) * 1000));

                    exclusiveBottom.setVisibility(View.VISIBLE);
                    // The bottom title is hidden rather than left blank when card_title is null or
                    // empty.
                    if (!TextUtils.isEmpty(idolCard.card_title)) {
                        exclusiveBottomTitle.setText(idolCard.card_title);
                        exclusiveBottomTitle.setVisibility(View.VISIBLE);
                    } else {
                        exclusiveBottomTitle.setVisibility(View.GONE);
                    }
                    exclusiveBottomTime.setText("获卡时间 : " + StringUtil.longToSimpleDateFormater(Long.parseLong(idolCard.get_time) * 1000));
                } else {
                    // An exclusive card with no owner gets the same layout as an ordinary
                    // unobtained card.
                    mLlNonget.setVisibility(View.VISIBLE);
                    exclusiveBg.setVisibility(View.GONE);
                    mLlGeted.setVisibility(View.GONE);
                    exlusiveRl.setVisibility(View.GONE);
                    lineSaveView.setVisibility(View.GONE);
                    saveTv.setVisibility(View.GONE);
                    mTvPpNum.setVisibility(View.GONE);
                    exclusiveBottom.setVisibility(View.GONE);
                }

            } else {
                mLlNonget.setVisibility(View.VISIBLE);

                exclusiveBg.setVisibility(View.GONE);
                mLlGeted.setVisibility(View.GONE);
                exlusiveRl.setVisibility(View.GONE);
                lineSaveView.setVisibility(View.GONE);
                saveTv.setVisibility(View.GONE);
                mTvPpNum.setVisibility(View.GONE);

                exclusiveBottom.setVisibility(View.GONE);
            }
            // create_time is passed to the formatter without scaling, and the dashes in the result
            // become dots; a non-numeric value is only logged and leaves the existing text in
            // place.
            try {
                String userBirthdayFormater = StringUtil.longToSimpleDateFormater(Long.parseLong(idolCard.create_time));
                mTvCreatetm.setText("上线时间" + userBirthdayFormater.replace("-",".") + "  未获得");
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    private static final int GET_USER_INFO_DONE = 1001;

    /**
     * Nothing is sent unless the stored login state equals 1. The success callback does not touch
     * views but passes the response in a Bundle to mHandler, so the view updates run in
     * handleMessage on the handler's looper thread.
     */
    public void startLoadUserDetailInfoTask(String ownerid) {
        if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());

            GetUserInfoRequest request = new GetUserInfoRequest.Builder(channelId, imei, mac, ownerid, null, 0).create();
            RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<GetUserInfoResponse>() {
                @Override
                public void onComplete(GetUserInfoResponse response) {
                    // A null response is dropped and the owner header keeps its layout defaults.
                    if (response != null) {
                        Bundle dataB = new Bundle();
                        dataB.putParcelable("response", response);
                        Message msg = Message.obtain();
                        msg.what = GET_USER_INFO_DONE;
                        msg.setData(dataB);
                        mHandler.sendMessage(msg);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    // Only error code 10115 is forwarded; every other failure is ignored.
                    if (e.getCode() == 10115) {
                        mHandler.sendEmptyMessage(USER_UN_LOGIN);
                    }
                }
            });
        }
    }

    /**
     * Hides the action bar and attaches the overlay full-size to the content view of the activity
     * found through PlayerUtil.scanForActivity.
     */
    public void showBigCard() {
        PlayerUtil.hideActionBar(this);
        ViewGroup v = (ViewGroup) PlayerUtil.scanForActivity(this).findViewById(android.R.id.content);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // addView throws if the view already has a parent, so any earlier parent is detached
        // first.
        if (cardDetailView.getParent() != null) {
            ((ViewGroup) cardDetailView.getParent()).removeView(cardDetailView);
        }
        v.addView(cardDetailView, layoutParams);
        isShow = true;
    }

    /**
     * Reverses showBigCard; removeView does nothing when the overlay is not attached.
     */
    public void hideBigCard() {
        PlayerUtil.showActionBar(this);
        ViewGroup v = (ViewGroup) PlayerUtil.scanForActivity(this).findViewById(android.R.id.content);
        v.removeView(cardDetailView);
        isShow = false;
    }

    /**
     * Takes a View so it can serve as a click handler; an open overlay is closed first, and only a
     * second press finishes the activity.
     */
    public void finishThis(View view) {
        if (isShow) {
            hideBigCard();
        } else {
            finish();
        }
    }

    /**
     * sid must parse as an int. On success the card is marked obtained and the cover switches to
     * card_img, a toast is shown, and an "update_moment_list" broadcast carries the returned
     * xdate; initCard is not rerun, so other views keep their earlier state.
     */
    public void startGet(View view) {
        if (null == idolCard) {
            return;
        }
        DialogMethod.doPatch(CardDetailActivity.this, 1, Integer.parseInt(idolCard.sid), idolCard.get_time_date, new SignGuradTipsDialog.ResultListener() {
            @Override
            public void onSuccess(String xdate) {
                Logs.i("++>>onSuccess ==" + xdate);
                idolCard.status = 1;
                mLlNonget.setVisibility(View.GONE);
                mLlGeted.setVisibility(View.VISIBLE);
                fixPhot(idolCard.card_img, mIvCover);

                UIHelper.ToastCustomMessage(context, "恭喜获得真爱卡~");

                Intent intent = new Intent("update_moment_list");
                intent.putExtra("xdate", xdate);
                context.sendBroadcast(intent);
            }

            @Override
            public void onFail(Throwable e) {
                Logs.i("++>>onFail ==" + e.toString());
                UIHelper.ToastCustomMessage(context, "获取失败");
            }
        });

    }

    /**
     * Downloads card_img through DownloadPhotoTask when IdolUtil.checkNet passes; otherwise shows
     * the network error string.
     */
    public void startDownload(View view) {
        if (IdolUtil.checkNet(this)) {
            new DownloadPhotoTask(this).startTask(idolCard.card_img);
        } else {
            UIHelper.ToastMessage(this, getResources().getString(R.string.idol_init_network_error_msg));
        }
    }

    /**
     * Only status 1 counts as obtained, and every check is logged.
     */
    private boolean isGet(int status) {
        Logs.i(">>>+++initCard isGet status==" + status);

        return status == 1;
    }

    private void fixPhot(String url, RoundedImageView ivPotoDetail) {
        GlideManager.loadZoomImg(this, url, ivPotoDetail);
    }

    /**
     * Back closes the overlay first, as finishThis does.
     */
    @Override
    public void onBackPressed() {
        if (isShow) {
            hideBigCard();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * GET_USER_INFO_DONE reads the parcelable response and writes the owner's nickname and
     * thumbnail into the exclusive header views; other codes are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_USER_INFO_DONE:
                    Bundle bundle = msg.getData();
                    GetUserInfoResponse response = bundle.getParcelable("response");
                    exlusiveDetailCardTv.setText("专属真爱卡授予 : " + response.getNickname());
                    GlideManager.loadCommonImgNoplaceholder(IdolApplication.getContext(), response.getImage().getThumbnail_pic(), exlusiveAvatarIv);
                    break;

            }

        }
    };
}
