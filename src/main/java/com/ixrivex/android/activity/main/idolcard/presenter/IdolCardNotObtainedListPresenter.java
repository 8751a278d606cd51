/*
 * Builds a paged list of idol cards for one status, counted from two per-star summaries: one for
 * exclusive cards and one for ordinary cards. Status 1 counts the cards a user owns, and any other
 * status counts cards not owned. initList or refreshList stores both summaries and resets paging;
 * each page then picks the stars whose card counts cover the next pageNumber cards, removes those
 * stars from the working summaries, and fetches exclusive cards before ordinary cards. The two
 * results are merged star by star, with exclusive cards ahead of ordinary ones, and reordered by
 * the user's followed stars before they reach the view. mLoadType is set by the entry point and
 * decides whether a result replaces the shown list or is appended to it; setEnableLoadMore then
 * derives hasMore from the list size.
 */
package com.ixrivex.android.activity.main.idolcard.presenter;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.idolcard.IdolCard;
import com.ixrivex.android.activity.main.idolcard.IdolCardExclusive;
import com.ixrivex.android.activity.main.idolcard.IdolCardExclusiveIndex;
import com.ixrivex.android.activity.main.idolcard.IdolCardExclusiveIndexResponse;
import com.ixrivex.android.activity.main.idolcard.IdolCardIndex;
import com.ixrivex.android.activity.main.idolcard.IdolCardIndexResponse;
import com.ixrivex.android.activity.main.idolcard.IdolCardResponse;
import com.ixrivex.android.activity.main.idolcard.contract.IdolCardDetailListContract;
import com.ixrivex.android.activity.main.idolcard.task.GetUserExclusiveCardCallback;
import com.ixrivex.android.activity.main.idolcard.task.GetUserExclusiveCardTask;
import com.ixrivex.android.activity.main.idolcard.task.GetUserIdolCardListInfoCallback;
import com.ixrivex.android.activity.main.idolcard.task.GetUserIdolCardListInfoTask;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;

/**
 * All paging state lives in fields shared by the entry points and the task callbacks. loadMore
 * relies on the summaries and card_total left by the previous page, so initList or refreshList
 * must run first.
 */
public class IdolCardNotObtainedListPresenter implements IdolCardDetailListContract.Presenter {
    private IdolCardDetailListContract.View mView;
    /**
     * 1 selects owned counts (has_exclusive_total, has_rank_total); any other value selects total
     * minus the owned count.
     */
    private int status;
    private String userId;
    /**
     * 1-based page number, reset to 1 by init and refresh and raised by one on each loadMore.
     */
    private int pageStart = 1;
    /**
     * Cards per page; a list shorter than this also makes setEnableLoadMore report no more data.
     */
    private int pageNumber = 15;
    /**
     * Cap on the shown cards: once dataList holds 100, hasMore turns false.
     */
    private int limitCount = 100;
    private final GetUserIdolCardListInfoTask task;
    private final GetUserExclusiveCardTask exclusiveTask;
    /**
     * Cursor into the ordinary card list, shared by mixIdolCardExclusive and mergeStar. mergeStar
     * moves it to the start of the next star run, and mixIdolCardExclusive resets it to 0 for
     * every merge.
     */
    private int mixCurrentpos = 0;
    /**
     * Star ids whose exclusive cards belong to the current page, rebuilt on each initStarIds call.
     */
    private ArrayList<String> exclusivestarIds = new ArrayList<>();
    /**
     * Star ids whose ordinary cards belong to the current page, filled by both loops of
     * initStarIds.
     */
    private ArrayList<String> starIds = new ArrayList<>();
    private boolean hasMore = true;
    /**
     * 0 init, 1 refresh, 2 load more; the result handlers switch on it to replace or append the
     * list and to pick the error view.
     */
    private int mLoadType = 0;
    /**
     * Cards the view currently shows. Init and refresh refill it in place; load more swaps in a
     * newly sorted list.
     */
    private ArrayList<IdolCard> dataList = new ArrayList<>();
    /**
     * Working copy of the ordinary summary. initStarIds removes each page's stars from it, so the
     * next page only walks stars not yet requested.
     */
    private IdolCardIndexResponse index;
    /**
     * Working copy of the exclusive summary, trimmed the same way as index.
     */
    private IdolCardExclusiveIndexResponse exclusive;
    /**
     * Untrimmed summaries from the last init or refresh, handed unchanged to the fetch tasks.
     */
    private IdolCardIndexResponse indexComplete;
    private IdolCardExclusiveIndexResponse exclusiveComplete;
    /**
     * Exclusive cards fetched for the current page, or null when none were requested or the
     * request failed; the mixing step reads it when the ordinary result is handled.
     */
    private IdolCardExclusive exclusivecard;
    /**
     * Running card count across pages, reset only by init and refresh. On loadMore, the boundaries
     * (page - 1) * pageNumber and page * pageNumber are compared against a total that already
     * includes earlier pages' stars.
     */
    private int card_total = 0;
    /**
     * Number of cards for this status over both summaries; sent to the view on init and used as an
     * upper bound for hasMore.
     */
    private int allCount = 0;

    public IdolCardNotObtainedListPresenter(IdolCardDetailListContract.View view, int status, String userId) {
        mView = view;
        this.status = status;
        this.userId = userId;
        task = new GetUserIdolCardListInfoTask();
        exclusiveTask = new GetUserExclusiveCardTask();
    }

    @Override
    public void start() {
    }

    @Override
    public void initList(IdolCardExclusiveIndexResponse exclusive, IdolCardIndexResponse index) {
        // Resetting pageStart and card_total together lets initStarIds count page 1 from zero.
        // Replacing both summary fields brings back stars that earlier pages had trimmed.
        pageStart = 1;
        card_total = 0;
        mLoadType = 0;
        this.exclusive = exclusive;
        exclusiveComplete = exclusive;
        this.index = index;
        indexComplete = index;
        // Computed from the untrimmed summaries, before initStarIds removes this page's stars from
        // this.exclusive and this.index.
        allCount = initAllcount(status, exclusive, index);
        initStarIds(status, pageStart, pageNumber);
        // Must follow initStarIds, because it reads the two id lists that call just built.
        initStarCards();
    }

    private void initStarCards() {
        // The exclusive request goes first. Its success and error callbacks both continue into the
        // ordinary request, so the ordinary step sees exclusivecard either set or null.
        if (exclusivestarIds != null && exclusivestarIds.size() > 0) {
            //1.请求独家卡牌数据
            initUserIdolExclusiveCardList();
        } else {
            // Clears the previous page's exclusive cards so they are not merged into this page
            // again.
            exclusivecard = null;
            //2.请求普通卡片数据
            initUserIdolCardList();
        }
    }

    private void initUserIdolExclusiveCardList() {
        // Sends the full exclusive summary, not the trimmed copy, together with this page's
        // exclusive star ids and page number.
        exclusiveTask.getList(status, exclusivestarIds, pageStart, pageNumber, exclusiveComplete, new GetUserExclusiveCardCallback() {
            @Override
            public void getUserExclusivecardSuccess(IdolCardExclusive response) {
                exclusivecard = response;
                //2.请求普通卡片数据
                initUserIdolCardList();
            }

            // A failed exclusive request does not stop the page; the ordinary cards are still
            // requested and shown on their own.
            @Override
            public void getUserExclusivecardError() {
                exclusivecard = null;
                //2.请求普通卡片数据
                initUserIdolCardList();
            }

            @Override
            public void getUserExclusivecardFinish() {
            }
        });
    }

    private void initUserIdolCardList() {
        // When ordinary stars were picked, the result arrives in taskCallback. Otherwise the page
        // is built right here from the exclusive cards alone.
        if (starIds != null && starIds.size() > 0) {
            task.getList(status, starIds, pageStart, pageNumber, indexComplete, taskCallback);
        } else {
            IdolCardResponse response = new IdolCardResponse();
            // With no exclusive cards either, the page has nothing to show, and each load type
            // takes its empty path below.
            if (exclusivecard != null) {
                switch (mLoadType) {
                    case 0: // init
                        pageStart = 1;
                        mView.showHeaderView();
                        // Only the init path hands allCount to the view; the refresh path leaves
                        // the earlier load-more setup alone.
                        mView.setLoadMoreView(allCount);

                        //1.混合独家卡片和普通卡片数据
                        IdolCardResponse mixinitIdolCard = mixIdolCardExclusive(exclusivecard, response);
                        //2.显示数据
                        if (mixinitIdolCard != null && mixinitIdolCard.list != null && !mixinitIdolCard.list.isEmpty()) {
                            dataList.clear();
                            dataList.addAll(mixinitIdolCard.list);
                            // hasMore is derived from the new list before the view receives it.
                            setEnableLoadMore();
                            mView.showInitSuccess(dataList);
                        } else {
                            mView.showInitEmpty();
                        }
                        break;
                    case 1: // refresh
                        pageStart = 1;
                        mView.showHeaderView();

                        //1.混合独家卡片和普通卡片数据
                        IdolCardResponse mixrefreshIdolCard = mixIdolCardExclusive(exclusivecard, response);
                        //2.显示数据
                        if (mixrefreshIdolCard != null && mixrefreshIdolCard.list != null && !mixrefreshIdolCard.list.isEmpty()) {
                            dataList.clear();
                            dataList.addAll(mixrefreshIdolCard.list);
                            setEnableLoadMore();
                            mView.showInitSuccess(dataList);
                        } else {
                            mView.showInitEmpty();
                        }
                        break;
                    case 2: // load more
                        //1.混合独家卡片和普通卡片数据
                        IdolCardResponse mixMoreIdolCard = mixIdolCardExclusive(exclusivecard, response);
                        //2.显示数据
                        if (mixMoreIdolCard != null && mixMoreIdolCard.list != null) {
                            // The shown cards are copied into a new list so the new page can be
                            // appended and the whole lot sorted without touching dataList.
                            ArrayList<IdolCard> idolCards = new ArrayList<>();
                            if (dataList != null && dataList.size() > 0) {
                                for (int i = 0; i < dataList.size(); i++) {
                                    idolCards.add(dataList.get(i));
                                }
                            }
                            if (IdolGlobalConfig.DEBUG) {
                                Logs.i("LoadType.MORE idolCards before==" + idolCards.size());
                                for (int i = 0; i < idolCards.size(); i++) {
                                    Logs.i("LoadType.MORE idolCards before==" + idolCards.get(i));
                                }
                            }
                            idolCards.addAll(mixMoreIdolCard.list);
                            if (IdolGlobalConfig.DEBUG) {
                                Logs.i("LoadType.MORE idolCards after==" + idolCards.size());
                                for (int i = 0; i < idolCards.size(); i++) {
                                    Logs.i("LoadType.MORE idolCards after==" + idolCards.get(i));
                                }
                            }
                            // Sorting covers old and new cards together, so cards from earlier
                            // pages can change position after a load more.
                            dataList = sortLoadMoreList(idolCards);

                            if (IdolGlobalConfig.DEBUG && dataList != null) {
                                Logs.i("LoadType.MORE idolCards sortLoadMoreList==" + dataList.size());
                                for (int i = 0; i < dataList.size(); i++) {
                                    Logs.i("LoadType.MORE idolCards sortLoadMoreList==" + dataList.get(i));
                                }
                            }
                            setEnableLoadMore();
                            mView.showLoadMoreSuccess(dataList, hasMore);
                        } else {
                            mView.showLoadMoreEmpty();
                        }
                        break;

                }

            } else {
                // No ordinary stars and no exclusive cards: init and refresh reset the page and
                // show empty, and load more reports an empty page.
                switch (mLoadType) {
                    case 0: // init
                        pageStart = 1;
                        mView.showHeaderView();
                        mView.setLoadMoreView(allCount);
                        mView.showInitEmpty();
                        break;
                    case 1: // refresh
                        pageStart = 1;
                        mView.showHeaderView();
                        mView.showInitEmpty();
                        break;

                    case 2: // load more
                        mView.showLoadMoreEmpty();
                        break;
                }
            }
        }
    }

    @Override
    public void refreshList(IdolCardExclusiveIndexResponse exclusive, IdolCardIndexResponse index) {
        pageStart = 1;
        card_total = 0;
        // Same steps as initList but with load type 1, so results skip setLoadMoreView and
        // failures go to showRefreshError.
        mLoadType = 1;
        this.exclusive = exclusive;
        exclusiveComplete = exclusive;
        this.index = index;
        indexComplete = index;
        allCount = initAllcount(status, exclusive, index);
        initStarIds(status, pageStart, pageNumber);
        initStarCards();
    }

    @Override
    public void loadMore() {
        //1.网络错误
        if (!NetworkUtil.checkNet(IdolApplication.getContext())) {
            UIHelper.ToastMessage(IdolApplication.getContext(), R.string.no_network);
            mView.showLoadMoreError();
            return;
        }
        //2.加载更多
        mLoadType = 2;
        Logs.i(">>>+++loadMore mLoadType==LoadType.MORE+++>>>>");
        // The pre-increment followed by the assignment raises pageStart by exactly one.
        pageStart = ++pageStart;
        // Continues from the trimmed summaries and the card_total of the previous page, so only
        // stars not yet requested are walked.
        initStarIds(status, pageStart, pageNumber);
        initStarCards();

    }

    @Override
    public void destroy() {
    }

    @Override
    public boolean haveMoreData() {
        return hasMore;
    }

    /**
     * Sums card counts over both summaries. Status 1 adds the owned counts; any other status adds
     * total minus owned per star, skipping values that are not positive. Example: an exclusive
     * entry with total 5 and owned 2, plus an ordinary entry with total 10 and owned 4, give 2 + 4
     * = 6 for status 1 and 3 + 6 = 9 otherwise.
     */
    private int initAllcount(int status, IdolCardExclusiveIndexResponse exclusive, IdolCardIndexResponse index) {
        int allcount = 0;
        Logs.i(">>>+++initAllcount status+++>>>>" + status);
        Logs.i(">>>+++initAllcount index+++>>>>" + index);
        if (status == 1) {
            //1.用户已拥有的限定版未点亮卡牌
            if (exclusive != null && exclusive.list != null && exclusive.list.size() > 0) {
                for (int i = 0; i < exclusive.list.size(); i++) {
                    IdolCardExclusiveIndex cardIndex = exclusive.list.get(i);
                    if (cardIndex.has_exclusive_total > 0) {
                        allcount = allcount + cardIndex.has_exclusive_total;
                    }
                }
            }
            //2.用户已拥有的普通版未点亮卡牌
            if (index != null && index.list != null && index.list.size() > 0) {
                for (int i = 0; i < index.list.size(); i++) {
                    IdolCardIndex cardIndex = index.list.get(i);
                    if (cardIndex.has_rank_total > 0) {
                        allcount = allcount + cardIndex.has_rank_total;
                    }
                }
            }
        } else {
            //1.用户未拥有的限定版未点亮卡牌
            if (exclusive != null && exclusive.list != null && exclusive.list.size() > 0) {
                for (int i = 0; i < exclusive.list.size(); i++) {
                    IdolCardExclusiveIndex cardIndex = exclusive.list.get(i);
                    // Differences that are not positive are skipped, so an owned count above the
                    // total cannot lower the sum.
                    if ((cardIndex.total - cardIndex.has_exclusive_total) > 0) {
                        allcount = allcount + (cardIndex.total - cardIndex.has_exclusive_total);
                    }
                }
            }
            //2.用户未拥有的普通版未点亮卡牌
            if (index != null && index.list != null && index.list.size() > 0) {
                for (int i = 0; i < index.list.size(); i++) {
                    IdolCardIndex cardIndex = index.list.get(i);
                    if ((cardIndex.total - cardIndex.has_rank_total) > 0) {
                        allcount = allcount + (cardIndex.total - cardIndex.has_rank_total);
                    }
                }
            }
        }
        Logs.i(">>>+++initAllcount allcount+++>>>>" + allcount);
        return allcount;
    }

    /**
     * Chooses the stars that make up one page. It first walks the exclusive summary, adding each
     * star's exclusive count plus its ordinary count to card_total, then walks the remaining
     * ordinary stars. A star is picked once card_total reaches (page - 1) * pageNumber, and each
     * loop stops once card_total reaches page * pageNumber. Picked stars are then removed from the
     * working summaries.
     */
    private void initStarIds(int status, int page, int pageNumber) {
        Logs.i(">>>+++initStarIds status+++>>>>" + status);
        Logs.i(">>>+++initStarIds page+++>>>>" + page);
        Logs.i(">>>+++initStarIds exclusive+++>>>>" + exclusive);
        Logs.i(">>>+++initStarIds index+++>>>>" + index);
        if (IdolGlobalConfig.DEBUG) {
            if (exclusive != null && exclusive.list != null && exclusive.list.size() > 0) {
                for (int i = 0; i < exclusive.list.size(); i++) {
                    Logs.i(">>>>>>++++++initStarIds exclusive before+++>>>>" + exclusive.list.get(i));
                }
            } else {
                Logs.i(">>>>>>++++++initStarIds exclusive before EMPTY+++>>>>");
            }
            if (index != null && index.list != null && index.list.size() > 0) {
                for (int i = 0; i < index.list.size(); i++) {
                    Logs.i(">>>>>>++++++initStarIds index before+++>>>>" + index.list.get(i));
                }
            } else {
                Logs.i(">>>>>>++++++initStarIds index before EMPTY+++>>>>");
            }
        }

        //计算出需要请求的独家星球Id列表
        exclusivestarIds = new ArrayList<>();
        //计算出需要请求的普通星球Id列表
        starIds = new ArrayList<>();

        if (exclusive != null && exclusive.list != null && exclusive.list.size() > 0) {
            for (int i = 0; i < exclusive.list.size(); i++) {
                IdolCardExclusiveIndex cardIndex = exclusive.list.get(i);
                Logs.i(">>>+++initStarIds cardIndex+++>>>>" + cardIndex);
                Logs.i(">>>+++initStarIds status ==+++>>>>" + status);
                Logs.i(">>>+++initStarIds page+++>>>>" + page);
                if (status == 1) {
                    //已收集
                    if (page > 1) {
                        // The star's ordinary count is added as well, so a star in the exclusive
                        // summary is paged as one block of exclusive plus ordinary cards.
                        int card_ordinary = countCardOrdinaryByStar(cardIndex.getSid(), index, status);
                        card_total = card_total + cardIndex.has_exclusive_total + card_ordinary;
                        // From page 2 on, a star is picked only once the running total reaches the
                        // end of the previous page, which is 15 cards for page 2 when pageNumber
                        // is 15.
                        if (card_total >= (page - 1) * pageNumber) {
                            if (cardIndex.has_exclusive_total > 0) {
                                exclusivestarIds.add("" + cardIndex.sid);
                            }
                            if (card_ordinary > 0) {
                                starIds.add("" + cardIndex.sid);
                            }
                        }
                        // Breaking here leaves the rest of the stars in the working summary for
                        // later pages.
                        if (card_total >= pageNumber * page) {
                            break;
                        }
                    } else if (page == 1) {
                        int card_ordinary = countCardOrdinaryByStar(cardIndex.getSid(), index, status);
                        card_total = card_total + cardIndex.has_exclusive_total + card_ordinary;
                        if (cardIndex.has_exclusive_total > 0) {
                            exclusivestarIds.add("" + cardIndex.sid);
                        }
                        if (card_ordinary > 0) {
                            starIds.add("" + cardIndex.sid);
                        }
                        if (card_total >= pageNumber * 1) {
                            break;
                        }
                    }
                } else {
                    //未收集
                    if (page > 1) {
                        // Same paging rule as the owned branch, counting each star's cards not
                        // owned: total minus owned for exclusive, plus the unowned ordinary count.
                        int card_ordinary = countCardOrdinaryByStar(cardIndex.getSid(), index, status);
                        card_total = card_total + (cardIndex.total - cardIndex.has_exclusive_total) + card_ordinary;
                        Logs.i(">>>+++initStarIds page > 1 starIds card_ordinary==" + card_ordinary);
                        Logs.i(">>>+++initStarIds page > 1 starIds card_exclusive==" + (cardIndex.total - cardIndex.has_exclusive_total));
                        Logs.i(">>>+++initStarIds page > 1 starIds card_total==" + card_total);
                        if (card_total >= (page - 1) * pageNumber) {
                            if ((cardIndex.total - cardIndex.has_exclusive_total) > 0) {
                                exclusivestarIds.add("" + cardIndex.sid);
                            }
                            if (card_ordinary > 0) {
                                starIds.add("" + cardIndex.sid);
                            }
                        }
                        if (card_total >= pageNumber * page) {
                            break;
                        }
                    } else if (page == 1) {
                        int card_ordinary = countCardOrdinaryByStar(cardIndex.getSid(), index, status);
                        // Example for page 1 with pageNumber 15: star A with 3 exclusive and 6
                        // ordinary brings the total to 9 and is added to both lists. Star B with 4
                        // exclusive and no ordinary reaches 13 and goes only to the exclusive
                        // list. Star C with 2 and 5 reaches 20 and is added before the break, so a
                        // page can hold more than 15 cards.
                        card_total = card_total + (cardIndex.total - cardIndex.has_exclusive_total) + card_ordinary;
                        Logs.i(">>>+++===initStarIds page==1 cardIndex==" + cardIndex);
                        Logs.i(">>>+++===initStarIds page==1 card_ordinary==" + card_ordinary);
                        Logs.i(">>>+++===initStarIds page==1 card_total==" + card_total);
                        if ((cardIndex.total - cardIndex.has_exclusive_total) > 0) {
                            exclusivestarIds.add("" + cardIndex.sid);
                        }
                        if (card_ordinary > 0) {
                            starIds.add("" + cardIndex.sid);
                        }
                        if (card_total >= pageNumber * 1) {
                            break;
                        }
                    }
                }
            }
        }

        if (IdolGlobalConfig.DEBUG) {
            //1.请求独家星球Id列表
            if (exclusivestarIds != null && exclusivestarIds.size() > 0) {
                for (int i = 0; i < exclusivestarIds.size(); i++) {
                    Logs.i(">>>>>>++++++initStarIds exclusive exclusivestarIds filter+++>>>>" + exclusivestarIds.get(i));
                }
            }
            //2.请求普通星球Id列表
            if (starIds != null && starIds.size() > 0) {
                for (int i = 0; i < starIds.size(); i++) {
                    Logs.i(">>>>>>++++++initStarIds index starIds filter+++>>>>" + starIds.get(i));
                }
            }
        }

        // Drops the picked stars before the ordinary loop, so a star already paged with its
        // exclusive cards is not counted a second time there.
        exclusive = subCardExclusiveByStar(exclusive, exclusivestarIds);
        index = subCardOrdinaryByStar(index, starIds);

        if (IdolGlobalConfig.DEBUG) {
            if (exclusive != null && exclusive.list != null && exclusive.list.size() > 0) {
                for (int i = 0; i < exclusive.list.size(); i++) {
                    Logs.i(">>>>>>++++++initStarIds exclusive after+++>>>>" + exclusive.list.get(i));
                }
            } else {
                Logs.i(">>>>>>++++++initStarIds exclusive after EMPTY+++>>>>");
            }
            if (index != null && index.list != null && index.list.size() > 0) {
                for (int i = 0; i < index.list.size(); i++) {
                    Logs.i(">>>>>>++++++initStarIds index after+++>>>>" + index.list.get(i));
                }
            } else {
                Logs.i(">>>>>>++++++initStarIds index after EMPTY+++>>>>");
            }
        }

        Logs.i(">>>+++initStarIds result card_total before ==" + card_total);
        // The ordinary loop carries on from the card_total the exclusive loop reached. Stars with
        // no cards for this status are skipped without counting.
        if (index != null && index.list != null && index.list.size() > 0) {
            for (int i = 0; i < index.list.size(); i++) {
                IdolCardIndex cardIndex = index.list.get(i);
                Logs.i(">>>+++initStarIds cardIndex+++>>>>" + cardIndex);
                Logs.i(">>>+++initStarIds status ==+++>>>>" + status);
                Logs.i(">>>+++initStarIds page+++>>>>" + page);
                if (status == 1) {
                    //已收集
                    if (page > 1) {
                        if (cardIndex.has_rank_total > 0) {
                            card_total = card_total + cardIndex.has_rank_total;
                            if (card_total >= (page - 1) * pageNumber) {
                                starIds.add("" + cardIndex.sid);
                            }
                            if (card_total >= pageNumber * page) {
                                break;
                            }
                        }
                    } else if (page == 1) {
                        if (cardIndex.has_rank_total > 0) {
                            card_total = card_total + cardIndex.has_rank_total;
                            starIds.add("" + cardIndex.sid);
                            if (card_total >= pageNumber * 1) {
                                break;
                            }
                        }
                    }
                } else {
                    //未收集
                    if (page > 1) {
                        if ((cardIndex.total - cardIndex.has_rank_total) > 0) {
                            card_total = card_total + (cardIndex.total - cardIndex.has_rank_total);
                            if (card_total >= (page - 1) * pageNumber) {
                                starIds.add("" + cardIndex.sid);
                            }
                            if (card_total >= pageNumber * page) {
                                break;
                            }
                        }
                    } else if (page == 1) {
                        if ((cardIndex.total - cardIndex.has_rank_total) > 0) {
                            card_total = card_total + (cardIndex.total - cardIndex.has_rank_total);
                            starIds.add("" + cardIndex.sid);
                            if (card_total >= pageNumber * 1) {
                                break;
                            }
                        }
                    }
                }
            }
        }

        // A second trim removes the ordinary stars this loop picked, leaving index with only the
        // stars for later pages.
        index = subCardOrdinaryByStar(index, starIds);

        if (IdolGlobalConfig.DEBUG) {
            if (index != null && index.list != null && index.list.size() > 0) {
                for (int i = 0; i < index.list.size(); i++) {
                    Logs.i(">>>>>>++++++initStarIds index final+++>>>>" + index.list.get(i));
                }
            } else {
                Logs.i(">>>>>>++++++initStarIds index final EMPTY+++>>>>");
            }
        }
        Logs.i(">>>+++initStarIds result card_total after==" + card_total);
        Logs.i(">>>+++initStarIds result exclusivestarIds ==" + exclusivestarIds.toString());
        Logs.i(">>>+++initStarIds result starIds ==" + starIds.toString());

    }

    /**
     * Finds the first ordinary entry whose positive numeric sid, written as text, equals sid
     * ignoring case. It returns has_rank_total for status 1 and total minus has_rank_total
     * otherwise, or 0 when nothing matches. Example: total 10 and has_rank_total 4 give 4 for
     * status 1 and 6 otherwise.
     */
    private int countCardOrdinaryByStar(String sid, IdolCardIndexResponse index, int status) {
        int card_ordinary = 0;
        if (index != null && index.list != null && index.list.size() > 0) {
            for (int i = 0; i < index.list.size(); i++) {
                IdolCardIndex cardIndex = index.list.get(i);
                if (cardIndex != null && cardIndex.sid > 0 && String.valueOf(cardIndex.sid).equalsIgnoreCase(sid)) {
                    if (status == 1) {
                        card_ordinary = cardIndex.has_rank_total;
                    } else {
                        card_ordinary = cardIndex.total - cardIndex.has_rank_total;
                    }
                    return card_ordinary;
                }
            }
        }
        return card_ordinary;
    }

    /**
     * Returns a new IdolCardExclusive that holds only the cards whose star is not in starIds. It
     * reads the input list without changing it, and a null or empty input gives an empty result.
     */
    private IdolCardExclusive subCardExclusiveByStar(IdolCardExclusive exclusive, ArrayList<String> starIds) {
        IdolCardExclusive subexclusive = new IdolCardExclusive(new ArrayList<IdolCard>());
        if (exclusive != null && exclusive.list != null && exclusive.list.size() > 0) {
            for (int i = 0; i < exclusive.list.size(); i++) {
                IdolCard cardIndex = exclusive.list.get(i);
                if (!containStar(starIds, cardIndex.sid)) {
                    subexclusive.list.add(cardIndex);
                }
            }
        }
        return subexclusive;
    }

    /**
     * Builds a new exclusive summary without the listed stars; a null or empty input yields a
     * summary with an empty list.
     */
    private IdolCardExclusiveIndexResponse subCardExclusiveByStar(IdolCardExclusiveIndexResponse exclusive, ArrayList<String> starIds) {
        ArrayList<IdolCardExclusiveIndex> subCardExclusiveList = new ArrayList<>();
        if (exclusive != null && exclusive.list != null && exclusive.list.size() > 0) {
            for (int i = 0; i < exclusive.list.size(); i++) {
                IdolCardExclusiveIndex cardIndex = exclusive.list.get(i);
                Logs.i(">>>>>>++++++initStarIds cardIndex+++>>>>" + cardIndex);
                if (!containStar(starIds, cardIndex.getSid())) {
                    subCardExclusiveList.add(cardIndex);
                }
            }
        }
        return new IdolCardExclusiveIndexResponse(subCardExclusiveList);
    }

    /**
     * Builds a new ordinary summary without the listed stars, comparing each entry's numeric sid
     * as decimal text.
     */
    private IdolCardIndexResponse subCardOrdinaryByStar(IdolCardIndexResponse index, ArrayList<String> starIds) {
        ArrayList<IdolCardIndex> subCardList = new ArrayList<>();
        if (index != null && index.list != null && index.list.size() > 0) {
            for (int i = 0; i < index.list.size(); i++) {
                IdolCardIndex cardIndex = index.list.get(i);
                Logs.i(">>>>>>++++++initStarIds cardIndex+++>>>>" + cardIndex);
                if (!containStar(starIds, "" + cardIndex.sid)) {
                    subCardList.add(cardIndex);
                }
            }
        }
        return new IdolCardIndexResponse(subCardList);
    }

    /**
     * A linear, case-insensitive search of starIds for sid; a null or empty list, or a null sid,
     * gives false.
     */
    private boolean containStar(ArrayList<String> starIds, String sid) {
        if (starIds != null && starIds.size() > 0) {
            for (int i = 0; i < starIds.size(); i++) {
                String cardIndexStarId = starIds.get(i);
                Logs.i(">>>>>>++++++containStar cardIndexStarId+++>>>>" + cardIndexStarId);
                if (sid != null && sid.equalsIgnoreCase(cardIndexStarId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Merges this page's exclusive and ordinary cards into star groups. When ordinary cards exist,
     * each run of same-star ordinary cards gets that star's exclusive cards placed ahead of it.
     * Exclusive cards for stars with no run are then appended, and the result is reordered by
     * followed stars. When there are no ordinary cards, the exclusive cards with a star id come
     * back in fetch order.
     */
    private IdolCardResponse mixIdolCardExclusive(IdolCardExclusive exclusive, IdolCardResponse index) {

        if (IdolGlobalConfig.DEBUG) {
            if (exclusive != null && exclusive.list != null) {
                Logs.i("++mixIdolCardExclusive exclusive.size==" + exclusive.list.size());
                for (int i = 0; i < exclusive.list.size(); i++) {
                    Logs.i("++mixIdolCardExclusive exclusive==" + exclusive.list.get(i));
                }
            }

        }
        if (IdolGlobalConfig.DEBUG) {
            if (index != null && index.list != null) {
                Logs.i("++mixIdolCardExclusive index.size==" + index.list.size());
                for (int i = 0; i < index.list.size(); i++) {
                    Logs.i("--mixIdolCardExclusive index==" + index.list.get(i));
                }
            }
        }

        ArrayList<IdolCard> mixList;
        mixList = new ArrayList<>();
        // Reset for every merge, because mergeStar reads it as the start of the next run.
        mixCurrentpos = 0;
        //混合普通卡片和独家卡片
        if (index != null && index.list != null && index.list.size() > 0) {
            // After each run, i is overwritten with mixCurrentpos and then incremented, so the
            // loop ends once the cursor reaches the list size. Example with stars A, A, B: the
            // first run takes positions 0 and 1 and sets the cursor to 2; the second takes
            // position 2 and sets it to 3; then i becomes 4, and 4 <= 3 fails.
            for (int i = mixCurrentpos; i <= index.list.size(); i++) {
                Logs.i("++++mixIdolCardExclusive response.list mixCurrentpos before==" + mixCurrentpos);
                ArrayList<IdolCard> mixListIndex = mergeStar(exclusive, index);
                if (IdolGlobalConfig.DEBUG) {
                    if (mixListIndex != null) {
                        for (int j = 0; j < mixListIndex.size(); j++) {
                            Logs.i("+++mixIdolCardExclusive response.list mixStar==" + mixListIndex.get(j));
                        }
                    }
                }
                Logs.i("++++mixIdolCardExclusive response.list mixCurrentpos after==" + mixCurrentpos);
                i = mixCurrentpos;
                mixList.addAll(mixListIndex);
            }

            if (IdolGlobalConfig.DEBUG) {
                Logs.i("++++mixIdolCardExclusive response.list mixList.size==" + mixList.size());
                if (exclusive != null && exclusive.list != null) {
                    Logs.i("++++mixIdolCardExclusive response.list exclusive.list.size==" + exclusive.list.size());
                }
                if (index != null && index.list != null) {
                    Logs.i("++++mixIdolCardExclusive response.list exclusive.list.size==" + index.list.size());
                }
            }

            //再次添加
            if (mixList.size() > 0) {
                if (exclusive != null && exclusive.list != null) {
                    if (index != null && index.list != null) {
                        // Fewer merged cards than both lists hold means some exclusive cards had
                        // no ordinary run to join. Stars already in mixList are filtered out
                        // first, so their exclusive cards are not added twice.
                        if (mixList.size() < exclusive.list.size() + index.list.size()) {
                            ArrayList<String> exclusivemixPosArray = new ArrayList<>();
                            for (int i = 0; i < mixList.size(); i++) {
                                exclusivemixPosArray.add(mixList.get(i).sid);
                            }

                            IdolCardExclusive mixPositive_again_update = subCardExclusiveByStar(exclusive, exclusivemixPosArray);
                            ArrayList<IdolCard> mixPositiveList_again_after = initStarExclusive(mixPositive_again_update);

                            mixList.addAll(mixPositiveList_again_after);
                        }
                    }
                }
            }
            if (IdolGlobalConfig.DEBUG) {
                Logs.i("---+++mixIdolCardExclusive sortmixList before mixList.size==" + mixList.size());
                for (int i = 0; i < mixList.size(); i++) {
                    Logs.i("---+++mixIdolCardExclusive sortmixList before mixList==" + mixList.get(i));
                }
            }
            // The result holds only cards of followed stars, grouped in follow order.
            mixList = sortmixList(mixList);
            if (IdolGlobalConfig.DEBUG && mixList != null) {
                Logs.i("---+++mixIdolCardExclusive sortmixList after mixList.size==" + mixList.size());
                for (int i = 0; i < mixList.size(); i++) {
                    Logs.i("---+++mixIdolCardExclusive sortmixList after mixList==" + mixList.get(i));
                }
            }
        } else {
            // No ordinary cards: the exclusive cards with a star id are used as they came and are
            // not reordered by follow list.
            mixList.addAll(initStarExclusive(exclusive));
        }

        //生成最终的列表
        IdolCardResponse response = new IdolCardResponse(mixList);
        if (IdolGlobalConfig.DEBUG) {
            if (response != null && response.list != null) {
                Logs.i("---mixIdolCardExclusive response.list.size==" + response.list.size());
                for (int i = 0; i < response.list.size(); i++) {
                    Logs.i("---mixIdolCardExclusive response==" + response.list.get(i));
                }
            }
        }

        return response;
    }

    /**
     * Groups cards by the stars in the user's follow list, in that list's order, keeping each
     * star's cards in their current order. Cards of stars that are not followed are dropped, and
     * with no follow list the result is empty. A null or empty input is returned unchanged.
     */
    private ArrayList<IdolCard> sortLoadMoreList(ArrayList<IdolCard> cardList) {
        if (cardList != null && cardList.size() > 0) {
            Logs.i("++==sortLoadMoreList cardList.size==" + cardList.size());
            ArrayList<IdolCard> sortList = new ArrayList<>();
            ArrayList<UserFollow> userFollowList = UserFollowParamSharedPreference.getInstance().getUserFollow(IdolApplication.getContext());
            if (userFollowList != null && userFollowList.size() > 0) {
                for (int i = 0; i < userFollowList.size(); i++) {
                    // The follow entry's int sid is compared with each card's string sid as
                    // decimal text.
                    int starid = userFollowList.get(i).getStarinfo().getSid();
                    String name = userFollowList.get(i).getStarinfo().getName();
                    Logs.i("++==sortLoadMoreList starid==" + starid);
                    Logs.i("++==sortLoadMoreList name==" + name);
                    ArrayList<IdolCard> stars = getLoadMoreStarmix(starid, cardList);
                    sortList.addAll(stars);
                }
            }
            return sortList;
        }
        return cardList;
    }

    /**
     * Returns the cards whose sid equals starid as text, in list order. It returns null only for a
     * null or empty list, which sortLoadMoreList never passes.
     */
    private ArrayList<IdolCard> getLoadMoreStarmix(int starid, ArrayList<IdolCard> cardList) {
        if (cardList != null && cardList.size() > 0) {
            ArrayList<IdolCard> stars = new ArrayList<>();
            for (int i = 0; i < cardList.size(); i++) {
                if (cardList.get(i).sid != null && cardList.get(i).sid.equalsIgnoreCase(starid + "")) {
                    Logs.i("++==sortLoadMoreList getLoadMoreStarmix add starid==" + starid);
                    stars.add(cardList.get(i));
                }
                Logs.i("++==sortLoadMoreList getLoadMoreStarmix starid==" + starid);
            }
            return stars;
        }
        return null;
    }

    /**
     * Same follow-order grouping as sortLoadMoreList, applied to one page's merged cards.
     */
    private ArrayList<IdolCard> sortmixList(ArrayList<IdolCard> mixList) {
        if (mixList != null && mixList.size() > 0) {
            ArrayList<IdolCard> sortList = new ArrayList<>();
            ArrayList<UserFollow> userFollowList = UserFollowParamSharedPreference.getInstance().getUserFollow(IdolApplication.getContext());
            if (userFollowList != null && userFollowList.size() > 0) {
                for (int i = 0; i < userFollowList.size(); i++) {
                    int starid = userFollowList.get(i).getStarinfo().getSid();
                    String name = userFollowList.get(i).getStarinfo().getName();
                    Logs.i("++==sortmixList starid==" + starid);
                    Logs.i("++==sortmixList name==" + name);
                    ArrayList<IdolCard> stars = getStarmix(starid, mixList);
                    sortList.addAll(stars);
                }
            }
            return sortList;
        }
        return mixList;
    }

    private ArrayList<IdolCard> getStarmix(int starid, ArrayList<IdolCard> mixList) {
        if (mixList != null && mixList.size() > 0) {
            ArrayList<IdolCard> stars = new ArrayList<>();
            for (int i = 0; i < mixList.size(); i++) {
                if (mixList.get(i).sid != null && mixList.get(i).sid.equalsIgnoreCase(starid + "")) {
                    stars.add(mixList.get(i));
                }
                Logs.i("++==sortmixList starid==" + starid);
            }
            return stars;
        }
        return null;
    }

    /**
     * Takes the run of consecutive ordinary cards that starts at mixCurrentpos and shares that
     * card's sid, and moves mixCurrentpos past the run. It returns that star's exclusive cards
     * followed by the run. The caller keeps mixCurrentpos below the list size.
     */
    private ArrayList<IdolCard> mergeStar(IdolCardExclusive exclusive, IdolCardResponse index) {
        ArrayList<IdolCard> mixListCard = new ArrayList<>();
        ArrayList<IdolCard> mixListIndex = new ArrayList<>();
        String starId = "";
        if (index != null && index.list != null) {
            // The star id comes from the card at the cursor, so each call handles exactly one
            // star's run.
            starId = index.list.get(mixCurrentpos).sid;
        }
        Logs.i("mergeStar starId==" + starId);

        for (int i = mixCurrentpos; i < index.list.size(); i++) {
            IdolCard mixCard = index.list.get(i);
            if (mixCard != null && mixCard.sid != null && mixCard.sid.equalsIgnoreCase(starId)) {
                mixListCard.add(mixCard);
                // When the last card matches, the cursor is set to the list size, which ends the
                // caller's loop.
                if (i == index.list.size() - 1) {
                    mixCurrentpos = index.list.size();
                    break;
                }
            } else {
                // A card that does not match its own run's sid (a null sid) is skipped so the
                // position still moves forward.
                mixCurrentpos = (i == mixCurrentpos) ? i + 1 : i;
                break;
            }
        }

        // The whole exclusive list is scanned on each call, so every exclusive card of this star
        // is found wherever it sits.
        if (exclusive != null && exclusive.list != null && exclusive.list.size() > 0) {
            for (int i = 0; i < exclusive.list.size(); i++) {
                IdolCard mixCard = exclusive.list.get(i);
                if (mixCard != null && mixCard.sid != null && mixCard.sid.equalsIgnoreCase(starId)) {
                    mixListIndex.add(mixCard);
                }
            }
        }
        if (IdolGlobalConfig.DEBUG) {
            if (mixListIndex != null) {
                Logs.i("mergeStar mixIdolCardExclusive response.list.size==" + mixListIndex.size());
                for (int i = 0; i < mixListIndex.size(); i++) {
                    Logs.i("mergeStar mixIdolCardExclusive response==" + mixListIndex.get(i));
                }
            }
        }
        // Inserting at index 0 places the exclusive cards ahead of the ordinary run.
        mixListCard.addAll(0, mixListIndex);
        if (IdolGlobalConfig.DEBUG) {
            if (mixListCard != null) {
                Logs.i("mergeStar mixListIndex response.list.size==" + mixListCard.size());
                for (int i = 0; i < mixListCard.size(); i++) {
                    Logs.i("mergeStar mixListIndex response==" + mixListCard.get(i));
                }
            }
        }
        return mixListCard;
    }

    /**
     * Returns the exclusive cards that are non-null and carry a star id, in fetch order; a null or
     * empty input gives an empty list.
     */
    private ArrayList<IdolCard> initStarExclusive(IdolCardExclusive exclusive) {
        ArrayList<IdolCard> mixListIndex = new ArrayList<>();
        if (exclusive != null && exclusive.list != null && exclusive.list.size() > 0) {
            for (int i = 0; i < exclusive.list.size(); i++) {
                IdolCard mixCard = exclusive.list.get(i);
                if (mixCard != null && mixCard.sid != null) {
                    mixListIndex.add(mixCard);
                }
            }
        }
        return mixListIndex;
    }

    //设置分页
    private void setEnableLoadMore() {
        if (dataList != null) {
            Logs.i("setEnableLoadMore dataList.size==" + dataList.size());
        }
        Logs.i("setEnableLoadMore allCount==" + allCount);
        Logs.i("setEnableLoadMore limitCount==" + limitCount);
        // Example with pageNumber 15, limitCount 100 and allCount 40: 15 cards give true, 12 cards
        // give false as a short page, and 40 give false because every card is shown. Any list of
        // 100 or more gives false.
        if (allCount == 0 || dataList.isEmpty() || dataList.size() >= limitCount || dataList.size() >= allCount || dataList.size() < pageNumber) {
            hasMore = false;
        } else {
            hasMore = true;
        }
    }


    /**
     * Handles the ordinary cards for the current page and merges them with exclusivecard, which
     * the exclusive step had already set before this request was made.
     */
    private GetUserIdolCardListInfoCallback taskCallback = new GetUserIdolCardListInfoCallback() {

        @Override
        public void getUserIdolCardInfoSuccess(IdolCardResponse index) {
            // Results that arrive after the view is no longer active are dropped.
            if (!mView.isActive()) {
                return;
            }
            switch (mLoadType) {
                case 0: // init
                    pageStart = 1;
                    // A null response hides no header change, but the merge still runs; with a
                    // null response it takes its exclusive-only branch.
                    if (index != null) {
                        mView.showHeaderView();
                    }
                    mView.setLoadMoreView(allCount);

                    //1.混合独家卡片和普通卡片数据
                    IdolCardResponse mixinitIdolCard = mixIdolCardExclusive(exclusivecard, index);
                    //2.显示数据
                    if (mixinitIdolCard != null && mixinitIdolCard.list != null && !mixinitIdolCard.list.isEmpty()) {
                        dataList.clear();
                        dataList.addAll(mixinitIdolCard.list);
                        setEnableLoadMore();
                        mView.showInitSuccess(dataList);
                    } else {
                        mView.showInitEmpty();
                    }
                    break;
                case 1: // refresh
                    pageStart = 1;
                    if (index != null) {
                        mView.showHeaderView();
                    }
                    //1.混合独家卡片和普通卡片数据
                    IdolCardResponse mixrefreshIdolCard = mixIdolCardExclusive(exclusivecard, index);
                    //2.显示数据
                    if (mixrefreshIdolCard != null && mixrefreshIdolCard.list != null && !mixrefreshIdolCard.list.isEmpty()) {
                        dataList.clear();
                        dataList.addAll(mixrefreshIdolCard.list);
                        setEnableLoadMore();
                        mView.showInitSuccess(dataList);
                    } else {
                        mView.showInitEmpty();
                    }
                    break;
                case 2: // load more
                    //1.混合独家卡片和普通卡片数据
                    IdolCardResponse mixMoreIdolCard = mixIdolCardExclusive(exclusivecard, index);
                    //2.显示数据
                    if (mixMoreIdolCard != null && mixMoreIdolCard.list != null) {
                        ArrayList<IdolCard> idolCards = new ArrayList<>();
                        if (dataList != null && dataList.size() > 0) {
                            for (int i = 0; i < dataList.size(); i++) {
                                idolCards.add(dataList.get(i));
                            }
                        }
                        if (IdolGlobalConfig.DEBUG) {
                            Logs.i("LoadType.MORE idolCards before==" + idolCards.size());
                            for (int i = 0; i < idolCards.size(); i++) {
                                Logs.i("LoadType.MORE idolCards before==" + idolCards.get(i));
                            }
                        }
                        idolCards.addAll(mixMoreIdolCard.list);
                        if (IdolGlobalConfig.DEBUG) {
                            Logs.i("LoadType.MORE idolCards after==" + idolCards.size());
                            for (int i = 0; i < idolCards.size(); i++) {
                                Logs.i("LoadType.MORE idolCards after==" + idolCards.get(i));
                            }
                        }
                        // dataList now points at the sorted list, a new object, rather than being
                        // refilled.
                        dataList = sortLoadMoreList(idolCards);

                        if (IdolGlobalConfig.DEBUG && dataList != null) {
                            Logs.i("LoadType.MORE idolCards sortLoadMoreList==" + dataList.size());
                            for (int i = 0; i < dataList.size(); i++) {
                                Logs.i("LoadType.MORE idolCards sortLoadMoreList==" + dataList.get(i));
                            }
                        }
                        setEnableLoadMore();
                        mView.showLoadMoreSuccess(dataList, hasMore);
                    } else {
                        mView.showLoadMoreEmpty();
                    }
                    break;

            }
        }

        // Failures go to the error view of the current load type. pageStart and the trimmed
        // summaries keep the values set before the request.
        @Override
        public void getUserIdolCardInfoError() {
            if (!mView.isActive()) {
                return;
            }
            switch (mLoadType) {
                case 0: // init
                    mView.showInitError();
                    break;
                case 1: // refresh
                    mView.showRefreshError();
                    break;
                case 2: // load more
                    mView.showLoadMoreError();
                    break;
            }
        }

        @Override
        public void getUserIdolCardInfoFinish() {
        }
    };

}
