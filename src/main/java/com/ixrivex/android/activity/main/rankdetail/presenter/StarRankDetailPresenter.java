/*
 * Drives the star rank detail screen: each public method starts one request through a task object
 * or a direct Retrofit call, and hands the result to the view through the contract's display
 * methods. Every callback checks that the view is still active before most view calls, so a late
 * reply after the screen closes touches no widgets. The detail load runs first and caches the star
 * item and vote data; the star info refresh reuses that cached item and checkInitDataSuccess
 * reports whether it exists. The diamond balance is shared state, written by both the diamond
 * count request and the pay check and read back through diamondCount.
 */
package com.ixrivex.android.activity.main.rankdetail.presenter;

import android.text.TextUtils;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.firework.data.Firework;
import com.ixrivex.android.activity.main.rankdetail.contract.StarRankDetailContract;
import com.ixrivex.android.activity.main.rankdetail.task.GetDiamondCountCallback;
import com.ixrivex.android.activity.main.rankdetail.task.GetDiamondCountTask;
import com.ixrivex.android.activity.main.rankdetail.task.GetRankStarInfoCallback;
import com.ixrivex.android.activity.main.rankdetail.task.GetRankStarInfoTask;
import com.ixrivex.android.activity.main.rankdetail.task.GetSignInfoCallback;
import com.ixrivex.android.activity.main.rankdetail.task.GetSignInfoTask;
import com.ixrivex.android.activity.main.rankdetail.task.GetSignStateCallback;
import com.ixrivex.android.activity.main.rankdetail.task.GetSignStateTask;
import com.ixrivex.android.activity.main.rankdetail.task.GetUserInfoCallback;
import com.ixrivex.android.activity.main.rankdetail.task.GetUserInfoTask;
import com.ixrivex.android.activity.main.rankdetail.task.SetSignStateCallback;
import com.ixrivex.android.activity.main.rankdetail.task.SetSignStateTask;
import com.ixrivex.android.activity.main.rankdetail.task.ShareSetVoteCallback;
import com.ixrivex.android.activity.main.rankdetail.task.ShareSetVoteTask;
import com.ixrivex.android.activity.main.rankdetail.task.StarRankDetailCallback;
import com.ixrivex.android.activity.main.rankdetail.task.StarRankDetailTask;
import com.ixrivex.android.activity.main.rankdetail.task.VoteByCoinCallback;
import com.ixrivex.android.activity.main.rankdetail.task.VoteByCoinTask;
import com.ixrivex.android.activity.main.rankdetail.task.VoteByStarsCallback;
import com.ixrivex.android.activity.main.rankdetail.task.VoteByStarsTask;
import com.ixrivex.android.activity.main.ranklist.DateType;
import com.ixrivex.android.apis.DiamondCountResponse;
import com.ixrivex.android.apis.RankStarInfoResponse;
import com.ixrivex.android.apis.ShareSetVoteResponse;
import com.ixrivex.android.apis.SignState;
import com.ixrivex.android.apis.UserSignInInfoResponse;
import com.ixrivex.android.apis.VotePayResponse;
import com.ixrivex.android.apis.VoteStarResponse;
import com.ixrivex.android.apis.bean.GuardStar;
import com.ixrivex.android.apis.bean.NeedCoinsResponse;
import com.ixrivex.android.apis.bean.RankScroll;
import com.ixrivex.android.apis.bean.RankVote;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarRankDetailResponse;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.NApiService;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.teenmodel.TeenModelParam;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * Presenter half of the contract; it keeps no reference to Android views itself and reaches the UI
 * only through mView.
 */
public class StarRankDetailPresenter implements StarRankDetailContract.Presenter {

    /**
     * The view this presenter reports to, fixed at construction; callbacks test its isActive
     * before most updates.
     */
    private StarRankDetailContract.View mView;
    /**
     * Star whose rank page is shown; passed to every request as a number or as its decimal string.
     */
    private int starId;
    /**
     * Cached star item from the last successful detail load, carrying the best vote flags copied
     * from the response; null until then.
     */
    private StarInfoListItem starInfoListItem;
    /**
     * Vote block from the detail response, with the user and honor user attached before it is
     * shown.
     */
    private RankVote rankVote;

    /**
     * Firework list from the detail response, passed to the view alongside the rank scroll list.
     */
    private Firework[] express_list;
    /**
     * Default of month is always overwritten by the constructor argument.
     */
    private DateType dateType = DateType.month;
    private List<RankScroll> rankScrolls;
    /**
     * Each task is created once here and reused for every call of its method.
     */
    private final StarRankDetailTask starRankDetailTask;
    private final GetUserInfoTask getUserInfoTask;
    private final GetRankStarInfoTask getRankStarInfoTask;
    private final GetDiamondCountTask getDiamondCountTask;
    private final VoteByCoinTask voteByCoinTask;
    private final VoteByStarsTask voteByStarsTask;
    private final GetSignStateTask getSignStateTask;
    private final SetSignStateTask setSignStateTask;
    private final GetSignInfoTask getSignInfoTask;
    private final ShareSetVoteTask shareSetVoteTask;

    /**
     * Last known diamond or coin balance; stays 0 until requestDiamondCount or checkCanPay returns
     * data.
     */
    private long diamond;

    /**
     * Stores the view, star and date range and builds one instance of every task; no request is
     * made until a method is called.
     */
    public StarRankDetailPresenter(StarRankDetailContract.View mView, int starId, DateType dateType) {
        this.mView = mView;
        this.starId = starId;
        this.dateType = dateType;
        this.starRankDetailTask = new StarRankDetailTask();
        this.getUserInfoTask = new GetUserInfoTask();
        this.getRankStarInfoTask = new GetRankStarInfoTask();
        this.getDiamondCountTask = new GetDiamondCountTask();
        this.voteByCoinTask = new VoteByCoinTask();
        this.voteByStarsTask = new VoteByStarsTask();
        this.getSignStateTask = new GetSignStateTask();
        this.setSignStateTask = new SetSignStateTask();
        this.getSignInfoTask = new GetSignInfoTask();
        this.shareSetVoteTask = new ShareSetVoteTask();
    }

    /**
     * No work happens on start; loading is triggered by explicit calls such as getRankDetailData.
     */
    @Override
    public void start() {

    }

    /**
     * Loads the page in one or two steps: a guest goes straight to the detail request with no
     * user, while a logged in user first fetches user info so it can be attached to the vote
     * block.
     */
    @Override
    public void getRankDetailData() {
        if (!IdolUtil.isLogin()) {
            getRankDetail();
        } else {
            // The detail request is only chained from the success callback, so a failed user
            // lookup shows the error state and no detail is requested.
            getUserInfoTask.getUserInfoDetail(new GetUserInfoCallback() {
                @Override
                public void getUserInfoSuccess(UserInfo userInfo) {
                    getRankDetail(userInfo);
                }

                @Override
                public void getUserInfoError() {
                    if (!mView.isActive()) {
                        return;
                    }
                    mView.showRankDetailError();
                }

                @Override
                public void getUserInfoFinish() {

                }
            });
        }

    }

    /**
     * Guest entry point; the detail callback then attaches a null user to the vote block.
     */
    public void getRankDetail() {
        getRankDetail(null);
    }

    /**
     * Requests the detail for starId over the chosen date range, caches the parts of the response
     * in fields and pushes them to the view in a fixed order.
     */
    public void getRankDetail(UserInfo userInfo) {
        starRankDetailTask.getRankDetail(starId, dateType.getDateType(), new StarRankDetailCallback() {
            @Override
            public void getStarRankDetailSuccess(StarRankDetailResponse starRankDetailResponse) {
                if (!mView.isActive()) {
                    return;
                }
                // A null response is treated as an empty page rather than an error.
                if (starRankDetailResponse != null) {
                    starInfoListItem = starRankDetailResponse.getStarInfoListItem();
                    // The best vote flags arrive on the outer response, so they are copied onto
                    // the item before the item is handed to the view.
                    starInfoListItem.setIs_best_votetimes(starRankDetailResponse.getIs_best_votetimes());
                    starInfoListItem.setSend_votetimes_max(starRankDetailResponse.getSend_votetimes_max());
                    rankScrolls = starRankDetailResponse.getRankScroll();
                    rankVote = starRankDetailResponse.getRankVote();
                    // userInfo is the value captured when getRankDetail was called; it is null on
                    // the guest path.
                    rankVote.setUserinfo(userInfo);
                    rankVote.setHonoruser(starRankDetailResponse.getHonor_user());
                    express_list = starRankDetailResponse.getExpress_list();
                    // Rank info, carousel, vote block, vote star and share link are shown in this
                    // order, all from the same response.
                    mView.showStarRankInfo(rankScrolls, starInfoListItem, express_list);
                    mView.showRankDetailScroll(starRankDetailResponse.getLunbotu());
                    mView.showStarRankVote(rankVote, starInfoListItem);
                    mView.showVoteStar(rankVote);
                    mView.setWxLink(starRankDetailResponse);
                } else {
                    mView.showRankDetailEmpty();
                }
            }

            // Only the view update is guarded; the cached fields keep any data from an earlier
            // successful load.
            @Override
            public void getStarRankDetailError() {
                if (!mView.isActive()) {
                    return;
                }
                mView.showRankDetailError();
            }

            @Override
            public void getStarRankDetailFinish() {

            }
        });
    }

    /**
     * Fetches the user's sign in info for this star; failures are ignored and leave the view
     * unchanged.
     */
    @Override
    public void getSignInfo() {
        getSignInfoTask.getSignInfo(String.valueOf(starId), new GetSignInfoCallback() {

            @Override
            public void getSignInfoSuccess(UserSignInInfoResponse userSignInInfoResponse) {
                if (!mView.isActive()) {
                    return;
                }
                mView.showSignInfo(userSignInInfoResponse);
            }

            @Override
            public void getSignInfoError() {

            }

            @Override
            public void getSignInfoFinish() {

            }
        });
    }

    /**
     * Reads the sign state, which takes no star id, and shows it; errors produce no view change.
     */
    @Override
    public void getSignState() {
        getSignStateTask.getSignState(new GetSignStateCallback() {
            @Override
            public void getSignStateSuccess(SignState signState) {
                if (!mView.isActive()) {
                    return;
                }
                mView.showSignState(signState);
            }

            @Override
            public void getSignStateError() {

            }

            @Override
            public void getSignStateFinish() {

            }
        });
    }

    /**
     * Submits a sign in for this star and reports success with the returned info, or shows the
     * error state.
     */
    @Override
    public void setSignState() {
        setSignStateTask.setSignState(String.valueOf(starId), new SetSignStateCallback() {

            @Override
            public void setSignStateSuccess(UserSignInInfoResponse userSignInInfoResponse) {
                if (!mView.isActive()) {
                    return;
                }
                mView.showSetSignStateSuccess(userSignInInfoResponse);
            }

            @Override
            public void setSignStateError() {
                if (!mView.isActive()) {
                    return;
                }
                mView.showSetSignStateError();
            }

            @Override
            public void setSignStateFinish() {

            }
        });
    }

    /**
     * Refreshes only the vote block from the guard vote in the response, pairing it with the
     * cached starInfoListItem; if the detail load has not succeeded yet that item is still null.
     */
    @Override
    public void getRankStarInfo() {
        getRankStarInfoTask.getRankUserInfo(starId, new GetRankStarInfoCallback() {

            @Override
            public void getRankStarInfoSuccess(RankStarInfoResponse rankStarInfoResponse) {
                if (!mView.isActive()) {
                    return;
                }
                if (rankStarInfoResponse != null) {
                    mView.showStarRankVote(rankStarInfoResponse.guardVote, starInfoListItem);
                }
            }

            @Override
            public void getRankStarInfoError() {

            }

            @Override
            public void getRankStarInfoFinish() {

            }
        });
    }

    /**
     * Fetches the balance for the given user, stores it in diamond and shows it; a null response
     * or an error leaves the old value.
     */
    @Override
    public void requestDiamondCount(String userId) {
        getDiamondCountTask.getDiamondCount(userId, new GetDiamondCountCallback() {

            @Override
            public void getGuardStarListSuccess(DiamondCountResponse diamondCountResponse) {
                if (!mView.isActive()) {
                    return;
                }
                if (diamondCountResponse != null) {
                    diamond = diamondCountResponse.diamond;
                    mView.showDiamondCount(diamond);
                }
            }

            @Override
            public void getGuardStarListError() {

            }

            @Override
            public void getGuardStarListFinish() {

            }
        });
    }

    /**
     * Pays for a floating vote with coins: shows loading, stops at once with a toast when there is
     * no network, otherwise sends the star id and the guard star's count.
     */
    @Override
    public void voteByFloatingCoin(GuardStar guardStar) {
        mView.showLoading();
        if (!NetworkUtil.checkNet(IdolApplication.getContext())) {
            mView.dismissLoading();
            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_on_network_error_new));
            return;
        }

        // Same task and arguments as voteByFixedCoin; only the view methods reached from the
        // callbacks differ.
        voteByCoinTask.voteByCoin(
                String.valueOf(starId),
                guardStar.getStar(),
                new VoteByCoinCallback() {

                    @Override
                    public void voteByCoinSuccess(VotePayResponse votePayResponse) {
                        if (!mView.isActive()) {
                            return;
                        }
                        mView.dismissLoading();
                        // ok equal to 1 is the only success value; any other value goes to the
                        // error branch.
                        if (votePayResponse.ok == 1) {
                            mView.voteFloatingPaySuccess(guardStar);
                        } else {
                            mView.voteFloatingPayError(guardStar);
                            // The server's error text is preferred; when it is null or empty the
                            // generic no network message is shown instead.
                            if(!TextUtils.isEmpty(votePayResponse.error_description)) {
                                UIHelper.ToastMessage(IdolApplication.getContext(), votePayResponse.error_description);
                            } else {
                                UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.no_network));
                            }
                        }
                    }

                    // A transport failure always ends loading, marks the floating vote as failed
                    // and shows the no network toast.
                    @Override
                    public void voteByCoinError() {
                        mView.dismissLoading();
                        mView.voteFloatingPayError(guardStar);
                        UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.no_network));
                    }

                    @Override
                    public void voteByCoinFinish() {

                    }
                });
    }

    /**
     * Fixed price variant of the coin vote; the flow matches voteByFloatingCoin, reporting through
     * the fixed pay success and error methods.
     */
    @Override
    public void voteByFixedCoin(GuardStar guardStar) {
        mView.showLoading();
        if (!NetworkUtil.checkNet(IdolApplication.getContext())) {
            mView.dismissLoading();
            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_on_network_error_new));
            return;
        }

        voteByCoinTask.voteByCoin(
                String.valueOf(starId),
                guardStar.getStar(),
                new VoteByCoinCallback() {

                    @Override
                    public void voteByCoinSuccess(VotePayResponse votePayResponse) {
                        if (!mView.isActive()) {
                            return;
                        }
                        mView.dismissLoading();
                        // For example a reply with ok 0 and no description calls voteFixedPayError
                        // and shows the no network string.
                        if (votePayResponse.ok == 1) {
                            mView.voteFixedPaySuccess(guardStar);
                        } else {
                            mView.voteFixedPayError(guardStar);
                            if(!TextUtils.isEmpty(votePayResponse.error_description)) {
                                UIHelper.ToastMessage(IdolApplication.getContext(), votePayResponse.error_description);
                            } else {
                                UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.no_network));
                            }
                        }
                    }

                    @Override
                    public void voteByCoinError() {
                        mView.dismissLoading();
                        mView.voteFixedPayError(guardStar);
                        UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.no_network));
                    }

                    @Override
                    public void voteByCoinFinish() {

                    }
                });
    }

    /**
     * Asks the server how many coins the given vote count needs for this user, after the same
     * loading and network check as the coin votes.
     */
    @Override
    public void checkCanPay(String userId, final long guardStar) {
        mView.showLoading();
        if (!NetworkUtil.checkNet(IdolApplication.getContext())) {
            mView.dismissLoading();
            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_on_network_error_new));
            return;
        }

        // Parameters are the user id and the requested vote count under the name votetimes.
        Map<String, Object> params = new HashMap();
        params.put("userid", userId);
        params.put("votetimes", guardStar);
        IdolHttpRequest.setSubscribe(
                RetrofitUtil.getRetrofit().create(NApiService.class)
                        .getNeedCoins("https://data.starrank.example/api_mobile_star_rank.php?action=get_need_coins", params),
                new Observer<NeedCoinsResponse>() {

                    @Override
                    public void onError(Throwable e) {
                        if (!mView.isActive()) {
                            return;
                        }
                        mView.dismissLoading();
                        // A failed check is reported through the floating pay error method,
                        // passing the vote count.
                        mView.voteFloatingPayError(guardStar);
                        UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.no_network));
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(NeedCoinsResponse needCoinsResponse) {
                        if (!mView.isActive()) {
                            return;
                        }
                        // Loading is dismissed before the null check, so a null reply only hides
                        // the spinner.
                        mView.dismissLoading();
                        if (needCoinsResponse != null) {
                            // The reply's has coin value replaces the cached balance, so a later
                            // diamondCount returns this figure.
                            diamond = needCoinsResponse.getHas_coin();
                            mView.showDiamondCount(diamond);
                            // The view receives the whole reply and the vote count and decides
                            // whether payment can go ahead.
                            mView.showCanPay(needCoinsResponse, guardStar);
                        }
                    }
                });
    }

    /**
     * Casts a vote with stars through the task; the task can ask for the teen mode dialog through
     * its own callback, which this presenter forwards to the view.
     */
    @Override
    public void voteByStar() {
        voteByStarsTask.voteByStars(
                String.valueOf(starId),
                new VoteByStarsCallback() {

                    @Override
                    public void voteByStarsSuccess(VoteStarResponse voteStarResponse) {
                        if (!mView.isActive()) {
                            return;
                        }
                        if (voteStarResponse != null) {
                            mView.showVoteByStarSuccess(voteStarResponse);
                        }
                    }

                    @Override
                    public void showTeenModelDialog() {
                        mView.showTeenModelDialog();
                    }

                    @Override
                    public void voteByStarsError() {

                    }

                    @Override
                    public void voteByStarsFinish() {

                    }
                });
    }

    /**
     * Pays for star votes with parameters that depend on useCoin, then routes the reply to either
     * the teen mode dialog or the pay result.
     */
    @Override
    public void payStar(int useCoin, final long cost) {
        Map<String, Object> params = new HashMap();
        params.put("starid", starId);
        // Mode 3 pays with coins only: cost is divided by 20 with integer division, so a cost of
        // 100 sends coin 5 and a cost of 30 sends coin 1; both cases also send only_use_coin 1.
        if (useCoin == 3) {
            params.put("coin", cost / 20);
            params.put("only_use_coin", 1);
        } else {
            params.put("use_coin", useCoin);
            params.put("votetimes", cost);
        }

        // The teen mode setting stored on the device is sent as the string 1 or 0 so the server
        // can apply its limit.
        if(TeenModelParam.getInstance().getTeenModelStatus(IdolApplication.getContext())) {
            params.put("younger_limit_open", "1");
        } else {
            params.put("younger_limit_open", "0");
        }

        IdolHttpRequest.setSubscribe(
                RetrofitUtil.getRetrofit().create(ApiService.class)
                        .voteByStars("https://update.starrank.example/api_app_rank.php?action=vote_star_wxapp", params),
                new Observer<VoteStarResponse>() {

                    @Override
                    public void onError(Throwable e) {
                        if (!mView.isActive()) {
                            return;
                        }
                        // A transport failure reports the cost through the floating pay error
                        // method and shows the no network toast.
                        mView.voteFloatingPayError(cost);
                        UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.no_network));
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(VoteStarResponse voteStarResponse) {
                        if (!mView.isActive()) {
                            return;
                        }

                        // The dialog is shown only when the vote failed and the server says the
                        // teen limit is on; any other reply, including other failures, goes to
                        // starPayResult with the original cost.
                        if (voteStarResponse.ok == 0 && voteStarResponse.younger_limit_open == 1) {
                            mView.showTeenModelDialog();
                        } else {
                            mView.starPayResult(voteStarResponse, cost);
                        }
                    }
                });
    }

    /**
     * True only after a detail load returned a non-null response; the view can use it to hold back
     * actions that need the star data.
     */
    @Override
    public boolean checkInitDataSuccess() {
        return starInfoListItem != null;
    }

    /**
     * Returns the cached balance without a request, so it reflects whichever of
     * requestDiamondCount or checkCanPay replied last.
     */
    @Override
    public long diamondCount() {
        return diamond;
    }

    /**
     * Adds extra votes after a share: loading is shown first and dismissed by either callback, and
     * a successful reply passes its vote value to the view.
     */
    @Override
    public void addStarVoteTime() {
        mView.showLoading();

        shareSetVoteTask.addStarVote(new ShareSetVoteCallback() {
            @Override
            public void shareSetVoteSuccess(ShareSetVoteResponse shareSetVoteResponse) {
                mView.dismissLoading();
                if (shareSetVoteResponse != null) {
                    mView.showAddStarVoteTimeSuccess(shareSetVoteResponse.vote);
                }
            }

            @Override
            public void shareSetVoteError() {
                if (!mView.isActive()) {
                    return;
                }
                mView.dismissLoading();
            }

            @Override
            public void shareSetVoteFinish() {

            }
        });
    }

    /**
     * Nothing is released here; callbacks already in flight are held off the view only by the
     * isActive checks.
     */
    @Override
    public void destroy() {

    }

}
