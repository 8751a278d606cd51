/*
 * Shows the result of a daily sign-in: the consecutive sign-in days, the reward number, the user's
 * avatar and nickname, and a VIP prompt whose wording depends on VIP status. A caller gets an
 * instance from Builder.create() and calls setSignInfo before show(), because onCreate binds the
 * views with ButterKnife and then fills them from that response at once. setStarInfo and setFrom
 * are optional. Each button resolves which star the click refers to and reports it through
 * SensorsApi with its own code, then the dialog closes. Every close goes through dismiss(), which
 * also sends a broadcast.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.ranklist.DateType;
import com.ixrivex.android.apis.UserSignInInfoResponse;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.sensors.SensorsApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.RoundedImageView;

/**
 * The five clickable views are dispatched by identity in onClick, and this dialog is their single
 * listener.
 */
public class UserSignForIdolDialog extends AlertDialog implements View.OnClickListener {

    private static final String TAG = UserSignForIdolDialog.class.getSimpleName();
    /**
     * Values for setFrom. Only FROM_RANK_DETAIL is compared anywhere, in the dacall branch of
     * onClick.
     */
    public static final int FROM_HOME_PAGE = 1;
    public static final int FROM_RANK_DETAIL = 2;

    /**
     * These view fields are assigned by ButterKnife.bind in onCreate through
     * UserSignForIdolDialog_ViewBinding, so they are null until the dialog is created.
     */
    ImageView mIvHelp;
    TextView mTvSignedDays;
    ImageView mIvClose;

    RoundedImageView mIvHeader;
    TextView mTvUsername;
    TextView mTvStarnum;
    TextView mTvOpenVipTips;
    TextView mTvOpenVip;
    TextView mTvDacall;
    TextView mTvSignHistory;

    private Context context;
    private int from;
    /**
     * Required before the dialog is created, because initData dereferences it and its vote. It is
     * also the fallback source of star info in onClick.
     */
    private UserSignInInfoResponse signInfo;
    /**
     * Optional. When it is null, every click branch uses signInfo.getStarinfo() instead.
     */
    private StarInfoListItem starInfo;

    /**
     * Protected, so outside this package instances come from Builder.create().
     */
    protected UserSignForIdolDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The broadcast is sent after the window is closed and goes through the application
        // context, so it does not depend on this dialog's context. Every branch of onClick ends in
        // a dismiss() call.
        Intent intent = new Intent();
        intent.setAction("idol_voice_player_close_sign");
        IdolApplication.getContext().sendBroadcast(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.LOG(TAG, ">>>>>>++++++onCreate >>>>");
        // This is stored before super.onCreate for later use by the click handlers and the VIP
        // checks.
        context = getContext();

        super.onCreate(savedInstanceState);
        setCancelable(true);
        // Back may close the dialog but a tap outside may not, so a close is normally the user's
        // explicit choice.
        setCanceledOnTouchOutside(false);

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.user_sign_for_idol_dialog, null);
        setContentView(contentView);
        // Binding must come before initView and initData, since both dereference the bound view
        // fields.
        ButterKnife.bind(this, contentView);
        initView();
        initData();
    }

    private void initView() {
        mIvClose.setOnClickListener(this);
        mIvHelp.setOnClickListener(this);
        mTvOpenVip.setOnClickListener(this);
        mTvDacall.setOnClickListener(this);
        mTvSignHistory.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Codes reported per button: history 4, close 6, help 5, open VIP 1 or 2, dacall 3. Each
        // branch prefers the explicitly set starInfo over the one inside signInfo.
        if (v == mTvSignHistory) {
            StarInfoListItem starInfoCopy = starInfo;
            if (starInfoCopy == null) {
                starInfoCopy = signInfo.getStarinfo();
            }
            JumpUtil.jump2ResignAc(context, starInfoCopy);
            SensorsApi.sensorsSignPopClick(starInfoCopy, 4);
            dismiss();
        } else if (v == mIvClose) {
            StarInfoListItem starInfoCopy = starInfo;
            if (starInfoCopy == null) {
                starInfoCopy = signInfo.getStarinfo();
            }
            SensorsApi.sensorsSignPopClick(starInfoCopy, 6);
            dismiss();
        } else if (v == mIvHelp) {
            // Here dismiss() runs before the star info is resolved and the click is reported. The
            // other branches report first and dismiss last.
            JumpUtil.jump2LevelScoreRule(1);
            dismiss();
            StarInfoListItem starInfoCopy = starInfo;
            if (starInfoCopy == null) {
                starInfoCopy = signInfo.getStarinfo();
            }
            SensorsApi.sensorsSignPopClick(starInfoCopy, 5);
        } else if (v == mTvOpenVip) {
            StarInfoListItem starInfoCopy = starInfo;
            if (starInfoCopy == null) {
                starInfoCopy = signInfo.getStarinfo();
            }
            JumpUtil.jump2OpenVip();
            // An existing VIP sees the renew label and reports 2. Anyone else reports 1. The jump
            // itself is the same in both cases.
            if (PublicMethod.userIsVip(context)) {
                SensorsApi.sensorsSignPopClick(starInfoCopy, 2);
            } else {
                SensorsApi.sensorsSignPopClick(starInfoCopy, 1);
            }

            dismiss();
        } else if (v == mTvDacall) {
            StarInfoListItem starInfoCopy = starInfo;
            if (starInfoCopy == null) {
                starInfoCopy = signInfo.getStarinfo();
            }
            // Example: after setFrom(FROM_RANK_DETAIL) this branch only reports code 3 and closes.
            // With from left at 0 or set to FROM_HOME_PAGE, it first opens the star's rank detail
            // page with the weekly date type.
            if (from != FROM_RANK_DETAIL) {
                JumpUtil.jump2StarRankDetail(starInfoCopy.getSid(), starInfoCopy.getName(), DateType.week.getDateType(), 0);
            }
            SensorsApi.sensorsSignPopClick(starInfoCopy, 3);
            dismiss();
        }
    }

    private void initData() {
        // For 7 days the text is "连续签到 7 天". It is passed to StringUtil.numberOutstanding with the
        // colour #ffec00 and a size of 22 before being shown.
        String tips = "连续签到 " + signInfo.getContinual_days() + " 天";
        mTvSignedDays.setText(StringUtil.numberOutstanding(tips, Color.parseColor("#ffec00"), 22));

        String headUrl =
                UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context);
        GlideManager.loadCommonImg(getContext(), headUrl, mIvHeader, R.drawable.idol_userinfo_avatar_default);
        
        // Appending "" makes this a String. TextView.setText(int) would instead look the number up
        // as a string resource id.
        mTvStarnum.setText(signInfo.getVote().getSignReward() + "");
        // The tip and the button label use the same VIP check. VIP users see that they already
        // have the double reward, with a renew label, and others see an offer to open VIP.
        mTvOpenVipTips.setText(PublicMethod.userIsVip(context) ? "已获得会员双倍奖励特权" : "开通会员享双倍奖励特权");
        mTvOpenVip.setText(PublicMethod.userIsVip(context) ? "续费会员" : "立即开通");
        mTvUsername.setText(UserParamSharedPreference.getInstance().getNickName(context));
    }

    /**
     * Must be called before show(), since onCreate reads it immediately.
     */
    public void setSignInfo(UserSignInInfoResponse signInfo) {
        this.signInfo = signInfo;
    }

    public void setStarInfo(StarInfoListItem starInfo) {
        this.starInfo = starInfo;
    }

    /**
     * create() only builds the dialog with the R.style.dialog theme. Sign info, star info and
     * origin must still be set on the result.
     */
    public static class Builder {

        private Context context;

        public Builder(Context context) {
            this.context = context;
        }


        public UserSignForIdolDialog create() {
            UserSignForIdolDialog dialog = new UserSignForIdolDialog(context, R.style.dialog);
            return dialog;
        }


    }

    /**
     * This is read only when the dacall button is clicked, so it can be set at any point before
     * that click.
     */
    public void setFrom(int from) {
        this.from = from;
    }
}
