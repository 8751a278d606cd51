/*
 * Loads a user's exclusive cards and regular cards and hands both to the view, keeping only cards
 * for stars the user follows, in follow order. requestDetail checks the network, then requests the
 * exclusive index and stores the result in exclusiveIndex. The regular card request starts only
 * from that success callback, so the two calls never overlap. If the regular request fails, the
 * exclusive cards are still delivered with an empty regular response.
 */
package com.ixrivex.android.activity.main.idolcard.presenter;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.idolcard.IdolCardExclusiveIndex;
import com.ixrivex.android.activity.main.idolcard.IdolCardExclusiveIndexResponse;
import com.ixrivex.android.activity.main.idolcard.IdolCardIndex;
import com.ixrivex.android.activity.main.idolcard.IdolCardIndexResponse;
import com.ixrivex.android.activity.main.idolcard.contract.IdolCardDetailContract;
import com.ixrivex.android.activity.main.idolcard.task.GetUserExclusiveCardIndexCallback;
import com.ixrivex.android.activity.main.idolcard.task.GetUserExclusiveCardIndexTask;
import com.ixrivex.android.activity.main.idolcard.task.GetUserIdolCardInfoCallback;
import com.ixrivex.android.activity.main.idolcard.task.GetUserIdolCardInfoTask;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;

public class IdolCardDetailPresenter implements IdolCardDetailContract.Presenter {

    private IdolCardDetailContract.View mView;
    private final GetUserIdolCardInfoTask task;
    private final GetUserExclusiveCardIndexTask exclusiveTask;
    private String userId;
    /**
     * Holds the first request's result so the nested second callback can filter it; it is replaced
     * on every requestDetail.
     */
    private IdolCardExclusiveIndexResponse exclusiveIndex;

    public IdolCardDetailPresenter(IdolCardDetailContract.View view, String userId) {
        mView = view;
        this.userId = userId;
        task = new GetUserIdolCardInfoTask();
        exclusiveTask = new GetUserExclusiveCardIndexTask();
    }

    @Override
    public void start() {

    }

    @Override
    public void requestDetail() {
        // Loading is shown before the network check, so the offline branch must dismiss it again
        // before returning.
        mView.showLoading();
        if (!NetworkUtil.checkNet(IdolApplication.getContext())) {
            mView.dismissLoading();
            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_on_network_error_new));
            return;
        }
        // If the exclusive request fails, the regular request is never made and the view gets an
        // error.
        exclusiveTask.getDetailInfo(userId, new GetUserExclusiveCardIndexCallback() {
            @Override
            public void getUserExclusivecardIndexSuccess(IdolCardExclusiveIndexResponse exclusiveIndexResponse) {
                Logs.i(">>>+++handleResponse IdolCardExclusivecardIndex=="+exclusiveIndexResponse);
                exclusiveIndex = exclusiveIndexResponse;

                task.getDetailInfo(userId, new GetUserIdolCardInfoCallback() {
                    @Override
                    public void getUserIdolCardInfoSuccess(IdolCardIndexResponse idolCardIndexResponse) {
                        // When the view is no longer active, results are dropped and loading is
                        // left as it is.
                        if (!mView.isActive()) {
                            return;
                        }
                        mView.dismissLoading();
                        IdolCardExclusiveIndexResponse response = handleExclusiveResponse(exclusiveIndex);
                        IdolCardIndexResponse response2 = handleResponse(idolCardIndexResponse);
                        // Success needs at least one filtered card across both lists; for example,
                        // 0 exclusive and 2 regular cards gives 2 and succeeds, while 0 and 0
                        // reports an error.
                        if (response != null && response2 != null && response.list.size() + response2.list.size() > 0) {
                            mView.getDetailConfigSuccess(response, response2);
                        } else {
                            mView.getDetailConfigError();
                        }
                    }

                    @Override
                    public void getUserIdolCardInfoError() {
                        mView.dismissLoading();
                        IdolCardExclusiveIndexResponse response = handleExclusiveResponse(exclusiveIndex);
                        // This fallback needs only a non-null exclusive response, not a non-empty
                        // filtered list.
                        if(response != null){
                            mView.getDetailConfigSuccess(response,new IdolCardIndexResponse());
                        }else{
                            mView.getDetailConfigError();
                        }
                    }

                    @Override
                    public void getUserIdolCardInfoFinish() {

                    }
                });

            }

            @Override
            public void getUserExclusivecardIndexError() {
                mView.dismissLoading();
                // 操作失败
                mView.getDetailConfigError();
            }

            @Override
            public void getUserExclusivecardIndexFinish() {

            }
        });
    }

    /**
     * Walks the followed stars in stored order and, for each one, looks up the exclusive card
     * whose sid matches the star's sid as text. Follows with sids 5, 9, 3 against cards for 3 and
     * 5 give [card 5, card 3]: star 9 has no card, and the loop stops after card 3 because every
     * card is matched. An empty or missing follow list yields an empty list.
     */
    public IdolCardExclusiveIndexResponse handleExclusiveResponse(IdolCardExclusiveIndexResponse response) {
        Logs.i(">>>+++handleExclusiveResponse IdolCardIndexResponse=="+response);
        ArrayList<UserFollow> userFollow = UserFollowParamSharedPreference.getInstance().getUserFollow(IdolApplication.getContext());
        ArrayList<IdolCardExclusiveIndex> list = new ArrayList<>();
        if (userFollow != null && userFollow.size() > 0) {
            for (int i = 0; i < userFollow.size(); i++) {
                UserFollow uf = userFollow.get(i);
                if(uf != null && uf.getStarinfo() != null) {
                    IdolCardExclusiveIndex idolCardIndex = containExclusiveStarCard(response, uf.getStarinfo().getSid()+"");
                    if (idolCardIndex != null && idolCardIndex.sid != null) {
                        Logs.i(">>>+++handleResponse add idolCardIndex Exclusive=="+idolCardIndex);
                        list.add(idolCardIndex);
                        if (response.list != null && list.size() == response.list.size()) {
                            break;
                        }
                    }
                }
            }
        }
        // The filtered list replaces the response's own list, and the same object is returned.
        response.list = list;
        return response;
    }

    /**
     * Same follow-order filtering as for exclusive cards, but it compares the int sid directly and
     * keeps a match only when its sid is above 0.
     */
    public IdolCardIndexResponse handleResponse(IdolCardIndexResponse response) {
        Logs.i(">>>+++handleResponse IdolCardIndexResponse=="+response);
        ArrayList<UserFollow> userFollow = UserFollowParamSharedPreference.getInstance().getUserFollow(IdolApplication.getContext());
        ArrayList<IdolCardIndex> list = new ArrayList<>();
        if (userFollow != null && userFollow.size() > 0) {
            for (int i = 0; i < userFollow.size(); i++) {
                UserFollow uf = userFollow.get(i);
                if(uf != null && uf.getStarinfo() != null) {
                    IdolCardIndex idolCardIndex = containStarCard(response, uf.getStarinfo().getSid());
                    if (idolCardIndex != null && idolCardIndex.sid > 0) {
                        Logs.i(">>>+++handleResponse add idolCardIndex=="+idolCardIndex);
                        list.add(idolCardIndex);
                        if (response.list != null && list.size() == response.list.size()) {
                            break;
                        }
                    }
                }
            }
        }
        response.list = list;
        return response;
    }


    @Override
    public void destroy() {

    }


    /**
     * Returns the first card whose sid equals id ignoring case. Entries with a null sid are
     * skipped. The result is null when the response or its list is missing or empty, or when no
     * card matches.
     */
    private IdolCardExclusiveIndex containExclusiveStarCard(IdolCardExclusiveIndexResponse response, String id) {
        if (response != null && response.list != null && response.list.size() > 0) {
            for (int i = 0; i < response.list.size(); i++) {
                Logs.i(">>>+++containExclusiveStarCard response.list.get("+i+")=="+String.valueOf(response.list.get(i)));
                Logs.i(">>>+++containExclusiveStarCard starid=="+id);
                String sid = response.list.get(i).sid;
                if (sid != null && sid.equalsIgnoreCase(id)) {
                    return response.list.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Int equality version of the lookup: the first match wins, and null comes back when nothing
     * matches.
     */
    private IdolCardIndex containStarCard(IdolCardIndexResponse response, int id) {
        if (response != null && response.list != null && response.list.size() > 0) {
            for (int i = 0; i < response.list.size(); i++) {
                Logs.i(">>>+++containStarCard response.list.get("+i+")=="+String.valueOf(response.list.get(i)));
                Logs.i(">>>+++containStarCard starid=="+id);
                if (response.list.get(i).sid == id) {
                    return response.list.get(i);
                }
            }
        }
        return null;
    }

}
