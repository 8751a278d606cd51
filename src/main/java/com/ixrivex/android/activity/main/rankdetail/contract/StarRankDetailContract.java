/*
 * MVP contract for the star rank detail screen. The presenter drives several flows: loading the
 * rank detail (carousel items, scroll list, star info and fireworks), voting for the star with
 * star votes, a fixed coin amount or a floating coin amount, reading a diamond balance and
 * checking whether a payment can be made, reading and setting sign-in state, and adding vote time.
 * Results come back through view callbacks, several of them in success and error pairs, with
 * showLoading and dismissLoading around work. diamondCount and checkInitDataSuccess return
 * presenter state directly, without a callback.
 */
package com.ixrivex.android.activity.main.rankdetail.contract;

import com.ixrivex.android.activity.main.firework.data.Firework;
import com.ixrivex.android.apis.SignState;
import com.ixrivex.android.apis.UserSignInInfoResponse;
import com.ixrivex.android.apis.VoteStarResponse;
import com.ixrivex.android.apis.bean.GuardStar;
import com.ixrivex.android.apis.bean.NeedCoinsResponse;
import com.ixrivex.android.apis.bean.RankDetailLunbo;
import com.ixrivex.android.apis.bean.RankScroll;
import com.ixrivex.android.apis.bean.RankVote;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarRankDetailResponse;
import com.ixrivex.android.mvp.BasePresenter;
import com.ixrivex.android.mvp.BaseView;

import java.util.List;

public interface StarRankDetailContract {
    interface View extends BaseView<Presenter> {

        boolean isActive();

        void showRankDetailScroll(List<RankDetailLunbo> list);

        void showStarRankInfo(List<RankScroll> scrollList, StarInfoListItem starInfoItem, Firework[] fireworks);

        void showRankDetailEmpty();

        void showRankDetailError();

        void showStarRankVote(RankVote rankVoteResponse, StarInfoListItem starInfoItem);

        void showVoteByStarSuccess(VoteStarResponse starResponse);

        /**
         * Carries both the NeedCoinsResponse and a separate coin count.
         */
        void showCanPay(NeedCoinsResponse needCoinsResponse, long coinCount);

        /**
         * Two overloads share this name: this one takes a coin count, and the next one takes the
         * GuardStar that was being paid for.
         */
        void voteFloatingPayError(long coinCount);

        void voteFloatingPayError(GuardStar guardStar);

        void voteFloatingPaySuccess(GuardStar guardStar);

        void voteFixedPaySuccess(GuardStar guardStar);

        void voteFixedPayError(GuardStar guardStar);

        void showDiamondCount(long coinCount);

        /**
         * Carries the VoteStarResponse together with a coin count, in the same way as showCanPay.
         */
        void starPayResult(VoteStarResponse starResponse, long coinCount);

        void setWxLink(StarRankDetailResponse rankDetailResponse);

        void showSignState(SignState signState);

        void showSetSignStateSuccess(UserSignInInfoResponse userSignInInfoResponse);

        void showSignInfo(UserSignInInfoResponse userSignInInfoResponse);

        void showSetSignStateError();

        void showTeenModelDialog();

        void dismissLoading();

        void showLoading();

        void showVoteStar(RankVote rankVoteResponse);

        void showAddStarVoteTimeSuccess(RankVote rankVoteResponse);
    }

    interface Presenter extends BasePresenter {

        void getRankDetailData();

        /**
         * requestDiamondCount and checkCanPay are keyed by a guard_user_id string, while payStar
         * takes an int pay type and a coin total.
         */
        void requestDiamondCount(String guard_user_id);

        long diamondCount();

        boolean checkInitDataSuccess();

        void voteByStar();

        void getRankStarInfo();

        void voteByFixedCoin(GuardStar guardStar);

        void voteByFloatingCoin(GuardStar guardStar);

        void setSignState();

        void getSignState();

        void payStar(int payTpe, long totalCoins);

        void getSignInfo();

        void checkCanPay(String guard_user_id, long totalCoins);

        void addStarVoteTime();
    }
}
