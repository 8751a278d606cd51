/*
 * Binds one row of a guard ranking and runs the send-flower request from that row. setData stores
 * the Activity, the listener and the row's UserInfo. It then shows either the rank content or an
 * empty layout, and picks which of the two flower buttons is visible from has_sended. Tapping the
 * send button first notifies the listener. A logged-out user is sent to login. For a logged-in
 * user, GetSpriteOwnerDetail fetches the owner's sprite, and getTypeStatus turns it into a status
 * code. Status 2 stops with a toast; any other status goes on to SendFlowerTask. On success or
 * error the listener is asked to refresh the ranking.
 */
package com.ixrivex.android.activity.main.rankdetail.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.rankdetail.GuardRankListItem;
import com.ixrivex.android.activity.main.rankdetail.task.GetSpriteOwnerCallback;
import com.ixrivex.android.activity.main.rankdetail.task.GetSpriteOwnerDetail;
import com.ixrivex.android.activity.main.rankdetail.task.SendFlowerCallback;
import com.ixrivex.android.activity.main.rankdetail.task.SendFlowerTask;
import com.ixrivex.android.activity.main.sprite.IdolSprite;
import com.ixrivex.android.apis.bean.RankHonor;
import com.ixrivex.android.apis.bean.SendFlowerResponse;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.DialogMethod;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.widget.glide.CircleTransform;

public class GuardRankListHolder extends BaseViewHolder {

    private final LinearLayout llRank;
    private final LinearLayout llEmpty;
    private final ImageView ivLogo;
    private final ImageView ivPendant;
    private final TextView tvRank;
    private final TextView tvName;
    private final TextView tvFlower;
    private final TextView tvSendFlower;
    private final TextView tvSendedFlower;

    /**
     * Set on every setData call and read by the row-tap listener.
     */
    private Activity context;

    /**
     * Set only when the row has rank data. The click handlers read it at tap time, so they act on
     * the most recent bind.
     */
    private UserInfo userInfo;

    /**
     * Replaced on each setData. The async callbacks read this field when they fire, not when the
     * request starts, so they report to the listener current at that moment.
     */
    private GuardRankListHolderListener listener;

    public GuardRankListHolder(View itemView) {
        super(itemView);
        llRank = itemView.findViewById(R.id.ll_rank);
        llEmpty = itemView.findViewById(R.id.ll_empty);
        ivLogo = itemView.findViewById(R.id.iv_star_logo);
        ivPendant = itemView.findViewById(R.id.iv_star_pendant);
        tvRank = itemView.findViewById(R.id.tv_rank);
        tvName = itemView.findViewById(R.id.tv_name);
        tvFlower = itemView.findViewById(R.id.tv_flower);
        tvSendFlower = itemView.findViewById(R.id.tv_send_flower);
        tvSendedFlower = itemView.findViewById(R.id.tv_sended_flower);

        // The row tap calls DialogMethod.showGuardRankDialog only when a bound user has an honor.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context != null && userInfo != null && userInfo.getHonor() != null) {
                    DialogMethod.showGuardRankDialog(context, userInfo);
                }
            }
        });
        tvSendFlower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sendFlowerClick fires on every tap of this button, before the login check, so
                // the listener hears about taps that end in a login jump too.
                if (listener != null) {
                    listener.sendFlowerClick();
                }
                if (IdolUtil.isLogin()) {
                    if (userInfo != null && !StringUtil.stringIsEmpty(userInfo.get_id())) {
                        // The clicked user is captured because the holder can be rebound to
                        // another row before the async callbacks return. Without this, the status
                        // check and the send could target different users.
                        final UserInfo clickedUser = userInfo;
                        GetSpriteOwnerDetail.getInstance().getDetail(userInfo.get_id(), new GetSpriteOwnerCallback() {
                            @Override
                            public void getSignStateSuccess(IdolSprite idolSprite) {
                                int typeStatus = getTypeStatus(idolSprite, clickedUser);
                                // Only status 2 ends here with a toast and a refresh. Every other
                                // status, 0 and 1 included, goes on to SendFlowerTask, whose
                                // response supplies any text shown to the user.
                                if (typeStatus == 2) {
                                    UIHelper.ToastMessage(IdolApplication.getContext(), "今日已送ta鲜花");
                                    if (listener != null) {
                                        listener.refreshGuardRank();
                                    }
                                } else {
                                    SendFlowerTask.getInstance().getGuardRank(clickedUser.get_id(), new SendFlowerCallback() {

                                        @Override
                                        public void getSendFlowerSuccess(SendFlowerResponse sendFlowerResponse) {
                                            // A non-empty error description takes priority and is
                                            // toasted as is. Only when there is none does a
                                            // non-empty vote_star produce the success toast with
                                            // that value appended. A null response shows no toast
                                            // but still refreshes.
                                            if (sendFlowerResponse != null && !TextUtils.isEmpty(sendFlowerResponse.getError_description())) {
                                                UIHelper.ToastMessage(IdolApplication.getContext(), sendFlowerResponse.getError_description());
                                            } else if (sendFlowerResponse != null && !TextUtils.isEmpty(sendFlowerResponse.getVote_star())) {
                                                UIHelper.ToastMessage(IdolApplication.getContext(), " 送花成功  守护星+" + sendFlowerResponse.getVote_star());
                                            }
                                            if (listener != null) {
                                                listener.refreshGuardRank();
                                            }
                                        }

                                        // The finish callbacks do nothing; refreshing happens only
                                        // in the success and error callbacks.
                                        @Override
                                        public void getSendFlowerFinish() {

                                        }

                                        @Override
                                        public void getSendFlowerError() {
                                            if (listener != null) {
                                                listener.refreshGuardRank();
                                            }
                                        }
                                    });
                                }
                            }

                            @Override
                            public void getSignStateFinish() {

                            }

                            @Override
                            public void getSignStateError() {
                                if (listener != null) {
                                    listener.refreshGuardRank();
                                }
                            }
                        });
                    }
                } else {
                    // With no login, no request is made and the user is sent to the login flow.
                    IdolUtil.jumpTouserLogin();
                }
            }
        });
        // The already-sent button only notifies the listener and starts no request.
        tvSendedFlower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.sendFlowerClick();
                }
            }
        });
    }

    public void setData(Activity context, GuardRankListItem guardRankListItem, GuardRankListHolderListener guardRankListHolderListener) {
        this.context = context;
        this.listener = guardRankListHolderListener;
        // Any missing link in item, rank or rank user shows the empty layout and leaves the rank
        // views untouched.
        if (guardRankListItem == null || guardRankListItem.rank == null || guardRankListItem.rank.getUserinfo() == null) {
            llRank.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llRank.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            // A has_sended of exactly 1 shows the already-sent button. Every other value shows the
            // send button, so exactly one of the two is visible.
            if (guardRankListItem.rank.getHas_sended() == 1) {
                tvSendFlower.setVisibility(View.GONE);
                tvSendedFlower.setVisibility(View.VISIBLE);
            } else {
                tvSendFlower.setVisibility(View.VISIBLE);
                tvSendedFlower.setVisibility(View.GONE);
            }

            userInfo = guardRankListItem != null ? guardRankListItem.rank.getUserinfo() : null;

            // The rank text comes from the server's rank value, not from the row's adapter
            // position.
            tvRank.setText("" + guardRankListItem.rank.getRank());

            String name = userInfo != null && !StringUtil.stringIsEmpty(userInfo.getNickname()) ? userInfo.getNickname() : "";

            tvName.setText(name);

            String logo = "";
            if (userInfo != null && userInfo.getImage() != null && !StringUtil.stringIsEmpty(userInfo.getImage().getMiddle_pic())) {
                logo = userInfo.getImage().getMiddle_pic();
            }

            Glide.with(IdolApplication.getContext())    // 开始Glide加载图片
                    .load(logo)
                    .centerCrop()
                    .bitmapTransform(new CircleTransform(IdolApplication.getContext()))
                    .placeholder(R.drawable.ic_star_default_logo)
                    .crossFade()
                    .into(ivLogo);

            // userInfo cannot be null here, because the branch above requires rank.getUserinfo()
            // to be non-null.
            RankHonor honor = userInfo.getHonor();
            if (honor != null) {
                if (!StringUtil.stringIsEmpty(honor.getIcon())) {
                    ivPendant.setVisibility(View.VISIBLE);
                    Glide.with(IdolApplication.getContext())
                            .load(honor.getIcon())
                            .centerCrop()   // 将图片按比例缩放到最小的一边等于或大于view的大小，然后截取中间的显示。
                            .into(ivPendant);
                } else {
                    ivPendant.setVisibility(View.GONE);
                }
            } else {
                ivPendant.setVisibility(View.GONE);
            }

            // The flower count shows total_flowers_count from guard_angle, or "0" when guard_angle
            // is absent.
            if (guardRankListItem != null && guardRankListItem.rank != null && guardRankListItem.rank.getGuard_angle() != null) {
                tvFlower.setText("" + guardRankListItem.rank.getGuard_angle().total_flowers_count);
            } else {
                tvFlower.setText("0");
            }
        }
    }

    /**
     * 送花状态<br/>
     * 0= 当前用户本人<br/>
     * 1= 今日剩余鲜花为0<br/>
     * 2= 今日已送鲜花<br/>
     * 3= 今日未送鲜花或未登录<br/>
     */
    private int getTypeStatus(IdolSprite idolSprite, UserInfo userInfo) {
        // Starts at 3, the value kept when the user is not logged in. Being the current user is
        // checked first and yields 0. Next, no flowers left yields 1 and sent today yields 2, in
        // that order. For example, today_flower_left 0 with is_sent_today 1 returns 1, not 2. Only
        // today_flower_left exactly 0 counts as none left.
        int typeStatus = 3;
        if (IdolUtil.isLogin()) {
            Logs.i("获取送鲜花状态 已登录 请求get_angle_owner_info");
            //已登录
            String userid = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
            // The stored user id and the clicked user's id are compared ignoring case, and both
            // must be non-empty for a match.
            if (!StringUtil.stringIsEmpty(userid) && !StringUtil.stringIsEmpty(userInfo.get_id()) && userid.equalsIgnoreCase(userInfo.get_id())) {
                typeStatus = 0;
                Logs.i("获取送鲜花状态 当前用户 typeStatus: " + typeStatus + "/ aniStatus: " + 0);
            } else {
                if (idolSprite.today_flower_left == 0) {
                    typeStatus = 1;
                    Logs.i("获取送鲜花状态 今日可送鲜花today_flower_left==0 typeStatus: " + typeStatus + "/ aniStatus: " + 0);
                } else if (idolSprite.is_sent_today == 1) {
                    typeStatus = 2;
                    Logs.i("获取送鲜花状态 今日已送鲜花 typeStatus: " + typeStatus + "/ aniStatus: " + 0);
                } else {
                    typeStatus = 3;
                    Logs.i("获取送鲜花状态 今日未送鲜花 typeStatus: " + typeStatus + "/ aniStatus: " + 1);
                }
            }
        } else {
            //未登录
            typeStatus = 3;
            Logs.i("获取送鲜花状态 未登录 返回typeStatus: " + typeStatus + "/ aniStatus: " + 1);
        }
        return typeStatus;
    }

    /**
     * Callbacks from this holder to its owner. sendFlowerClick is called synchronously on taps of
     * either flower button. refreshGuardRank is called after a server round trip when the ranking
     * may have changed or the lookup failed.
     */
    public interface GuardRankListHolderListener {
        void sendFlowerClick();

        void refreshGuardRank();
    }
}
