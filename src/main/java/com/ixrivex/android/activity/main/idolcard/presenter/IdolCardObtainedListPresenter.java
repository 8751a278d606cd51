/*
 * Builds a paged list of a user's idol cards, either the obtained ones (status 1) or the missing
 * ones (any other status), from per-star exclusive and ordinary card statistics and two fetch
 * tasks. initList, refreshList and loadMore set the load type. initStarIds then picks the stars
 * whose card counts fill the current page and removes them from the remaining exclusive and index
 * statistics. initStarCards fetches that page's exclusive cards first and its ordinary cards
 * second, chained through callbacks, and the results meet in initUserIdolCardList or taskCallback.
 * There mixIdolCardExclusive puts each star's exclusive cards ahead of its ordinary ones, the list
 * is reordered by the user's saved follow list, and hasMore is recomputed before the view is told.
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
 * Holds one paging session. loadMore only produces cards after initList or refreshList has stored
 * statistics, because it pages through whatever those calls and earlier pages left behind.
 */
public class IdolCardObtainedListPresenter implements IdolCardDetailListContract.Presenter {
	private IdolCardDetailListContract.View mView;
	/**
	 * The first page is 1. loadMore increments it before choosing the next page, and initList and
	 * refreshList reset it.
	 */
	private int pageStart = 1;// Presenter内自己管理
	/**
	 * Page size is counted in cards, not stars. initStarIds adds whole stars until the running
	 * card count reaches a multiple of this, and setEnableLoadMore treats a shown list shorter
	 * than this as complete.
	 */
	private int pageNumber = 15;// Presenter内自己管理
	/**
	 * Upper bound on shown cards: once dataList reaches this size, setEnableLoadMore turns hasMore
	 * off even when allCount is larger.
	 */
	private int limitCount = 100;//总数量的最大值
	/**
	 * A value of 1 selects obtained counts (has_exclusive_total, has_rank_total), and any other
	 * value selects missing counts (total minus those) in every counting method. It is also passed
	 * to both fetch tasks.
	 */
	private int status = 0;//Presenter内自己管理

	/**
	 * Total cards for the chosen status across the full statistics, computed by initAllcount. It
	 * bounds hasMore and is handed to the load-more view on the initial load.
	 */
	private int allCount;
	/**
	 * Running card count carried across pages since the last initList or refreshList. initStarIds
	 * compares it with (page - 1) * pageSize and page * pageSize to decide which stars belong to
	 * the page.
	 */
	private int card_total = 0;//总条数
	/**
	 * Exclusive statistics not yet assigned to a page. initStarIds replaces it with a filtered
	 * copy after each page, so it shrinks as pages load.
	 */
	private IdolCardExclusiveIndexResponse exclusive;
	/**
	 * Full exclusive statistics as received, left unchanged by paging and passed to the exclusive
	 * task.
	 */
	private IdolCardExclusiveIndexResponse exclusiveComplete;
	/**
	 * Ordinary statistics not yet assigned to a page, filtered by initStarIds in the same way as
	 * the exclusive field.
	 */
	private IdolCardIndexResponse index;
	/**
	 * Full ordinary statistics as received, left unchanged by paging and passed to the ordinary
	 * task.
	 */
	private IdolCardIndexResponse indexComplete;
	/**
	 * Paging state saved by loadMore and put back when that load more fails.
	 */
	private IdolCardExclusiveIndexResponse exclusiveBeforeMore;
	private IdolCardIndexResponse indexBeforeMore;
	private int cardTotalBeforeMore = 0;
	/**
	 * Cursor into the ordinary card list, shared by mixIdolCardExclusive and mergeStar. mergeStar
	 * moves it past one star's run of cards, and the mixing loop ends once it reaches the list
	 * size.
	 */
	private int mixCurrentpos = 0;
	/**
	 * Exclusive cards fetched for the current page. It is null when none were requested or the
	 * fetch failed, and it is set before initUserIdolCardList runs and read there and in
	 * taskCallback.
	 */
	private IdolCardExclusive exclusivecard;
	private final GetUserExclusiveCardTask exclusiveTask;
	/**
	 * Star ids whose exclusive cards belong to the current page, rebuilt by every initStarIds
	 * call.
	 */
	private ArrayList<String> exclusivestarIds = new ArrayList<String>();
	/**
	 * Star ids whose ordinary cards belong to the current page, filled by both passes of
	 * initStarIds.
	 */
	private ArrayList<String> starIds = new ArrayList<String>();;
	private final GetUserIdolCardListInfoTask task;

	/**
	 * Result of the last setEnableLoadMore, returned by haveMoreData and passed along with
	 * load-more results.
	 */
	private boolean hasMore = true;//Presenter内自己管理
	/**
	 * Set to 0 by initList, 1 by refreshList and 2 by loadMore; it selects which view callbacks
	 * receive the results.
	 */
	private int mLoadType = 0;//Presenter内自己管理
	private String userId;//Presenter内自己管理

	/**
	 * Cards currently shown. Init and refresh replace it, and load more rebuilds it from its own
	 * cards plus the new page.
	 */
	private ArrayList<IdolCard> dataList = new ArrayList<IdolCard>();//Presenter内自己管理
	
	/**
	 * Only stores the view, status and user id and creates the two tasks; no loading starts until
	 * initList or refreshList is called.
	 */
	public IdolCardObtainedListPresenter(IdolCardDetailListContract.View view,
			int status,
			String userId) {
		mView = view;
		this.status = status;
		this.userId = userId;
		task = new GetUserIdolCardListInfoTask();
		exclusiveTask = new GetUserExclusiveCardTask();
	}
	
	
	@Override
	public void start() {
		
	}
	
	/**
	 * Starts at page 1 with a fresh running count and stores the same statistics as both the
	 * shrinking working copy and the complete copy. It then selects the first page's stars and
	 * fetches their cards.
	 */
	@Override
	public void initList(IdolCardExclusiveIndexResponse exclusive,
			IdolCardIndexResponse index) {
		Logs.i("pageload initList");
		pageStart = 1;//Presenter内自己管理
		card_total = 0;
		mLoadType = 0;//Presenter内自己管理
		this.exclusive = exclusive;
		this.exclusiveComplete = exclusive;
		this.index = index;
		this.indexComplete = index;
		// allCount is taken from the full statistics before initStarIds starts shrinking the
		// working copies.
		allCount = initAllcount(status, exclusive, index);
		
		initStarIds(status, pageStart, pageNumber);
		initStarCards();
	}
	
	/**
	 * Sums per-star card counts from both statistics for the chosen status, adding only positive
	 * values. Example: an exclusive entry with total 5 and has_exclusive_total 2, plus an index
	 * entry with total 10 and has_rank_total 10, gives 12 for status 1 and 3 otherwise, because
	 * the zero difference is skipped. Null or empty lists add nothing.
	 */
	private int initAllcount(int status,
			IdolCardExclusiveIndexResponse exclusive,
			IdolCardIndexResponse index) {
		Logs.i(">>>+++initAllcount status+++>>>>" + status);
		Logs.i(">>>+++initAllcount index+++>>>>" + index);
		
		int allcount = 0;
		if (status == 1) {
			//status为1,统计已获得卡片数
			if (exclusive != null
					&& exclusive.list != null
					&& exclusive.list.size() > 0) {
				for (int i = 0; i < exclusive.list.size(); i++) {
					IdolCardExclusiveIndex cardIndex = exclusive.list.get(i);
					
					if (cardIndex.has_exclusive_total > 0) {
						allcount = allcount + cardIndex.has_exclusive_total;
					}
					
				}
			}
			
			if (index != null && index.list != null && index.list.size() > 0) {
				for (int i = 0; i < index.list.size(); i++) {
					IdolCardIndex cardIndex = index.list.get(i);
					
					if (cardIndex.has_rank_total > 0) {
						allcount = allcount + cardIndex.has_rank_total;
					}
					
				}
			}
		}else {
			//其他status,统计未获得卡片数
			if (exclusive != null
					&& exclusive.list != null
					&& exclusive.list.size() > 0) {
				for (int i = 0; i < exclusive.list.size(); i++) {
					IdolCardExclusiveIndex cardIndex = exclusive.list.get(i);
					
					if ((cardIndex.total - cardIndex.has_exclusive_total) > 0) {
						allcount = allcount + (cardIndex.total - cardIndex.has_exclusive_total);
					}
					
				}
			}
			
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
	 * Does the same reset and page selection as initList, but load type 1 routes results to
	 * refresh handling. That handling skips setLoadMoreView and reports failures through
	 * showRefreshError.
	 */
	@Override
	public void refreshList(IdolCardExclusiveIndexResponse exclusive,
			IdolCardIndexResponse index) {
		Logs.i("pageload refreshList");
		pageStart = 1;//Presenter内自己管理
		card_total = 0;
		mLoadType = 1;//Presenter内自己管理
		this.exclusive = exclusive;
		this.exclusiveComplete = exclusive;
		this.index = index;
		this.indexComplete = index;
		allCount = initAllcount(status, exclusive, index);
		
		initStarIds(status, pageStart, pageNumber);
		initStarCards();
	}
	
	/**
	 * Chooses the stars for one page in two passes: first the stars listed in the exclusive
	 * statistics, counting each star's exclusive and ordinary cards together, then the stars left
	 * only in the ordinary statistics. Chosen stars are removed from the exclusive and index
	 * fields, so the next call starts where this one stopped, and card_total carries on from the
	 * previous page. Stars are taken whole, so a page can run past pageSize by the rest of the
	 * star that crosses the limit.
	 */
	private void initStarIds(int status, int page, int pageSize) {
		Logs.i(">>>+++initStarIds status+++>>>>" + status);
		Logs.i(">>>+++initStarIds page+++>>>>" + page);
		Logs.i(">>>+++initStarIds exclusive+++>>>>" + exclusive);
		Logs.i(">>>+++initStarIds index+++>>>>" + index);
		
		if (IdolGlobalConfig.DEBUG) {
			if (exclusive != null && exclusive.list != null && exclusive.list.size() > 0) {
				for (int j = 0; j < exclusive.list.size(); j++) {
					Logs.i(">>>>>>++++++initStarIds exclusive before+++>>>>" + exclusive.list.get(j));
				}
			}else {
				Logs.i(">>>>>>++++++initStarIds exclusive before EMPTY+++>>>>");
			}
			if (index != null && index.list != null && index.list.size() > 0) {
				for (int j = 0; j < index.list.size(); j++) {
					Logs.i(">>>>>>++++++initStarIds index before+++>>>>" + index.list.get(j));
				}
			}else {
				Logs.i(">>>>>>++++++initStarIds index before EMPTY+++>>>>");
			}
		}

		// Both id lists are rebuilt from scratch, so only this page's stars are fetched.
		exclusivestarIds = new ArrayList<String>();
		starIds = new ArrayList<String>();
		
		if (exclusive != null && exclusive.list != null && exclusive.list.size() > 0) {
			for (int i = 0; i < exclusive.list.size(); i++) {
				IdolCardExclusiveIndex cardIndex = exclusive.list.get(i);
				Logs.i(">>>+++initStarIds cardIndex+++>>>>" + cardIndex);
				Logs.i(">>>+++initStarIds status ==+++>>>>" + status);
				Logs.i(">>>+++initStarIds page+++>>>>" + page);
				//status为1,统计已获得卡片数
				//其他status,统计未获得卡片数
				if (status == 1) {
					// On later pages a star joins only once the running count has passed the cards
					// of the previous pages. Example with pageSize 15 on page 2: if card_total
					// enters at 18, a star with 4 exclusive and 5 ordinary cards raises it to 27,
					// which is at least 15, so the star is added; the loop stops once the count
					// reaches 30.
					if (page > 1) {
						// The star's ordinary count is looked up in the remaining index
						// statistics, so its exclusive and ordinary cards land on the same page.
						int card_ordinary = countCardOrdinaryByStar(cardIndex.getSid(), index, status);
						card_total = card_total + cardIndex.has_exclusive_total + card_ordinary;
						if (card_total >= ((page - 1) * pageSize)) {
							if (cardIndex.has_exclusive_total > 0) {
								exclusivestarIds.add(cardIndex.sid + "");
							}
							if (card_ordinary > 0) {
								starIds.add(cardIndex.sid + "");
							}
						}
						
						if (card_total >= (pageSize * page)) {
							break;
						}
					}else if (page == 1) {
						int card_ordinary = countCardOrdinaryByStar(cardIndex.getSid(), index, status);
						card_total = card_total + cardIndex.has_exclusive_total + card_ordinary;
						
						if (cardIndex.has_exclusive_total > 0) {
							exclusivestarIds.add(cardIndex.sid + "");
						}
						if (card_ordinary > 0) {
							starIds.add(cardIndex.sid + "");
						}
						if (card_total >= (pageSize * 1)) {
							break;
						}
					}
				}else {
					// Same page rules, but counting missing cards: total minus
					// has_exclusive_total, plus the missing ordinary cards.
					if (page > 1) {
						int card_ordinary = countCardOrdinaryByStar(cardIndex.getSid(), index, status);
						card_total = card_total + (cardIndex.total - cardIndex.has_exclusive_total) + card_ordinary;
						Logs.i(">>>+++initStarIds page > 1 starIds card_ordinary==" + card_ordinary);
						Logs.i(">>>+++initStarIds page > 1 starIds card_exclusive==" + (cardIndex.total - cardIndex.has_exclusive_total));
						Logs.i(">>>+++initStarIds page > 1 starIds card_total==" + card_total);
						if (card_total >= ((page - 1) * pageSize)) {
							if ((cardIndex.total - cardIndex.has_exclusive_total) > 0) {
								exclusivestarIds.add(cardIndex.sid + "");
							}
							
							if (card_ordinary > 0) {
								starIds.add(cardIndex.sid + "");
							}
						}
						
						if (card_total >= (pageSize * page)) {
							break;
						}
					}else if (page == 1) {
						int card_ordinary = countCardOrdinaryByStar(cardIndex.getSid(), index, status);
						card_total = card_total + (cardIndex.total - cardIndex.has_exclusive_total) + card_ordinary;
						Logs.i(">>>+++===initStarIds page==1 "
								+ "cardIndex==" + cardIndex);
						Logs.i(">>>+++===initStarIds page==1 "
								+ "card_ordinary==" + card_ordinary);
						Logs.i(">>>+++===initStarIds page==1 "
								+ "card_total==" + card_total);
						
						if ((cardIndex.total - cardIndex.has_exclusive_total) > 0) {
							exclusivestarIds.add(cardIndex.sid + "");
						}
						if (card_ordinary > 0) {
							starIds.add(cardIndex.sid + "");
						}
						
						if (card_total >= (pageSize * 1)) {
							break;
						}
					}
				}
				
				
			}
		}
		
		if (IdolGlobalConfig.DEBUG) {
			if (exclusivestarIds != null && exclusivestarIds.size() > 0) {
				for (int j = 0; j < exclusivestarIds.size(); j++) {
					Logs.i(">>>>>>++++++initStarIds exclusive exclusivestarIds filter+++>>>>" + exclusivestarIds.get(j));
				}
			}
			if (starIds != null && starIds.size() > 0) {
				for (int j = 0; j < starIds.size(); j++) {
					Logs.i(">>>>>>++++++initStarIds index starIds filter+++>>>>" + starIds.get(j));
				}
			}
		}
		
		// Only the ids collected above are removed. A chosen star with no cards of one kind
		// therefore stays in that kind's statistics list.
		exclusive = subCardExclusiveByStar(exclusive, exclusivestarIds);
		index = subCardOrdinaryByStar(index, starIds);
		
		if (IdolGlobalConfig.DEBUG) {
			if (exclusive != null && exclusive.list != null && exclusive.list.size() > 0) {
				for (int j = 0; j < exclusive.list.size(); j++) {
					Logs.i(">>>>>>++++++initStarIds exclusive after+++>>>>" + exclusive.list.get(j));
				}
			}else {
				Logs.i(">>>>>>++++++initStarIds exclusive after EMPTY+++>>>>");
			}
			if (index != null && index.list != null && index.list.size() > 0) {
				for (int j = 0; j < index.list.size(); j++) {
					Logs.i(">>>>>>++++++initStarIds index after+++>>>>" + index.list.get(j));
				}
			}else {
				Logs.i(">>>>>>++++++initStarIds index after EMPTY+++>>>>");
			}
		}
		Logs.i(">>>+++initStarIds result card_total before ==" + card_total);
		
		// Second pass over the stars left in the ordinary statistics, which are those not taken by
		// the first pass. It runs after the first pass whether or not that pass already reached
		// the limit, using the same thresholds on the shared card_total.
		if (index != null && index.list != null && index.list.size() > 0) {
			for (int i = 0; i < index.list.size(); i++) {
				IdolCardIndex cardIndex = index.list.get(i);
				Logs.i(">>>+++initStarIds cardIndex+++>>>>" + cardIndex);
				Logs.i(">>>+++initStarIds status ==+++>>>>" + status);
				Logs.i(">>>+++initStarIds page+++>>>>" + page);
				//status为1,统计已获得卡片数
				//其他status,统计未获得卡片数
				if (status == 1) {
					if (page > 1) {
						// Stars with no cards for this status are skipped without touching the
						// count.
						if (cardIndex.has_rank_total > 0) {
							card_total = card_total + cardIndex.has_rank_total;
							if (card_total >= ((page - 1) * pageSize)) {
								starIds.add(cardIndex.sid + "");
							}
							if (card_total >= (pageSize * page)) {
								break;
							}
						}
					}else if (page == 1) {
						if (cardIndex.has_rank_total > 0) {
							card_total = card_total + cardIndex.has_rank_total;
							starIds.add(cardIndex.sid + "");
							if (card_total >= (pageSize * 1)) {
								break;
							}
						}
					}
				}else {
					if (page > 1) {
						if ((cardIndex.total - cardIndex.has_rank_total) > 0) {
							card_total = card_total + (cardIndex.total - cardIndex.has_rank_total);
							if (card_total >= ((page - 1) * pageSize)) {
								starIds.add(cardIndex.sid + "");
							}
							if (card_total >= (pageSize * page)) {
								break;
							}
						}
					}else if (page == 1) {
						if ((cardIndex.total - cardIndex.has_rank_total) > 0) {
							card_total = card_total + (cardIndex.total - cardIndex.has_rank_total);
							starIds.add(cardIndex.sid + "");
							if (card_total >= (pageSize * 1)) {
								break;
							}
						}
					}
				}
				
				
			}
		}
		
		// Also removes the stars added by the second pass, so the index field holds only stars for
		// later pages.
		index = subCardOrdinaryByStar(index, starIds);
		if (IdolGlobalConfig.DEBUG) {
			if (index != null && index.list != null && index.list.size() > 0) {
				for (int j = 0; j < index.list.size(); j++) {
					Logs.i(">>>>>>++++++initStarIds index final+++>>>>" + index.list.get(j));
				}
			}else {
				Logs.i(">>>>>>++++++initStarIds index final EMPTY+++>>>>");
			}
		}
		Logs.i(">>>+++initStarIds result card_total after==" + card_total);
		Logs.i(">>>+++initStarIds result exclusivestarIds ==" + exclusivestarIds.toString());
		Logs.i(">>>+++initStarIds result starIds ==" + starIds.toString());
		
	}
	
	//统计某个starid普通卡片数量
	//status为1:  has_rank_total
	//其他status: total - has_rank_total
	private int countCardOrdinaryByStar(String starId,//偶像id
			IdolCardIndexResponse indexCardStatis, int status
			){
		// Returns the count from the first entry whose positive sid matches starId, ignoring case.
		// It returns 0 when nothing matches or the statistics are null or empty.
		int card_ordinary = 0;
		if (indexCardStatis != null && indexCardStatis.list != null && indexCardStatis.list.size() > 0) {
			for (int i = 0; i < indexCardStatis.list.size(); i++) {
				IdolCardIndex cardIndex = indexCardStatis.list.get(i);
				if (cardIndex != null 
						&& cardIndex.sid > 0
						&& String.valueOf(cardIndex.sid).equalsIgnoreCase(starId)) {
					if (status == 1) {
						card_ordinary = cardIndex.has_rank_total;
					}else {
						card_ordinary = cardIndex.total- cardIndex.has_rank_total;
					}
					return card_ordinary;
				}
			}
		}
		
		return card_ordinary;
	}

	/**
	 * Returns a new container holding the cards whose sid is not among the given star ids. A null
	 * or empty input gives an empty container, never null.
	 */
	private IdolCardExclusive subCardExclusiveByStar(IdolCardExclusive exclusive, 
			ArrayList<String> idolCardExclusiveIdStarIds
			){
		IdolCardExclusive exclusiveFilter = new IdolCardExclusive(new ArrayList<IdolCard>());
		if (exclusive != null && exclusive.list != null && exclusive.list.size() > 0) {
			for (int i = 0; i < exclusive.list.size(); i++) {
				IdolCard card = exclusive.list.get(i);
				if (!containStar(idolCardExclusiveIdStarIds, card.sid)) {
					exclusiveFilter.list.add(card);
				}
			}
		}
		return exclusiveFilter;
	}
	
	/**
	 * Statistics counterpart: keeps the entries whose star is not in the list and always returns a
	 * new response, so the exclusive field is non-null after initStarIds.
	 */
	private IdolCardExclusiveIndexResponse subCardExclusiveByStar(IdolCardExclusiveIndexResponse indexCardExclusive, 
			ArrayList<String> idolCardExclusiveIdStarIds
			){
		ArrayList<IdolCardExclusiveIndex> indexFilter = new ArrayList<IdolCardExclusiveIndex>();

		if (indexCardExclusive != null && indexCardExclusive.list != null && indexCardExclusive.list.size() > 0) {
			for (int i = 0; i < indexCardExclusive.list.size(); i++) {
				IdolCardExclusiveIndex cardIndex = indexCardExclusive.list.get(i);
				Logs.i(">>>>>>++++++initStarIds cardIndex+++>>>>" + cardIndex);

				if (!containStar(idolCardExclusiveIdStarIds, cardIndex.getSid())) {
					indexFilter.add(cardIndex);
				}
			}
		}
		
		return new IdolCardExclusiveIndexResponse(indexFilter);
	}
	
	/**
	 * Same filter for ordinary statistics; entries are compared by their numeric sid turned into a
	 * string.
	 */
	private IdolCardIndexResponse subCardOrdinaryByStar(IdolCardIndexResponse indexCardOrdinary, 
			ArrayList<String> idolCardOrdinaryIdStarIds
			){
		ArrayList<IdolCardIndex> indexFilter = new ArrayList<IdolCardIndex>();
		
		if (indexCardOrdinary != null && indexCardOrdinary.list != null
				&& indexCardOrdinary.list.size() > 0) {
			for (int i = 0; i < indexCardOrdinary.list.size(); i++) {
				IdolCardIndex cardIndex = indexCardOrdinary.list.get(i);
				Logs.i(">>>>>>++++++initStarIds cardIndex+++>>>>" + cardIndex);
				if (!containStar(idolCardOrdinaryIdStarIds, cardIndex.sid + "")) {
					indexFilter.add(cardIndex);
				}
			}
		}
		return new IdolCardIndexResponse(indexFilter);
	}

	/**
	 * Case-insensitive linear search. It returns false for a null or empty list or a null star id.
	 */
	private boolean containStar(ArrayList<String> idolCardExclusiveIdStarIds,
			 String idolCardExclusiveStarId){
		boolean contained = false;
		if (idolCardExclusiveIdStarIds != null && idolCardExclusiveIdStarIds.size() > 0) {
			for (int j = 0; j < idolCardExclusiveIdStarIds.size(); j++) {
				String cardIndexStarId = idolCardExclusiveIdStarIds.get(j);
				Logs.i(">>>>>>++++++containStar cardIndexStarId+++>>>>" + cardIndexStarId);
				if (idolCardExclusiveStarId!= null
						&& idolCardExclusiveStarId.equalsIgnoreCase(cardIndexStarId)) {
					contained = true;
					break;
				}
			}
		}
		return contained;
	}
	
	/**
	 * The exclusive fetch runs first only when this page has exclusive stars. Otherwise
	 * exclusivecard is cleared, so an earlier page's exclusive cards are not mixed in, and
	 * ordinary loading starts at once.
	 */
	private void initStarCards() {
		if (IdolGlobalConfig.DEBUG) {
			if (exclusivestarIds != null && exclusivestarIds.size() > 0) {
				for (int j = 0; j < exclusivestarIds.size(); j++) {
					Logs.i(">>>>>>++++++initStarIds exclusive exclusivestarIds+++>>>>" + exclusivestarIds.get(j));
				}
			}
			if (starIds != null && starIds.size() > 0) {
				for (int j = 0; j < starIds.size(); j++) {
					Logs.i(">>>>>>++++++initStarIds index starIds+++>>>>" + starIds.get(j));
				}
			}
		}
		
		
		if (exclusivestarIds != null && exclusivestarIds.size() > 0) {
			initUserIdolExclusiveCardList();
		}else {
			exclusivecard = null;
			initUserIdolCardList();
		}
		
	}
	
	/**
	 * Both the success and the error callbacks go on to the ordinary step, so a failed exclusive
	 * fetch only drops exclusive cards from the page; the finish callback does nothing.
	 */
	private void initUserIdolExclusiveCardList() {
		// Receives the unfiltered exclusiveComplete, unlike the shrinking exclusive field,
		// together with this page's star ids and page values.
		exclusiveTask.getList(status, exclusivestarIds, 
				pageStart, pageNumber, 
				exclusiveComplete,
				new GetUserExclusiveCardCallback() {

			@Override
			public void getUserExclusivecardSuccess(
					IdolCardExclusive idolCardExclusive) {
				exclusivecard = idolCardExclusive;
				initUserIdolCardList();
			}

			@Override
			public void getUserExclusivecardError() {
				exclusivecard = null;
				initUserIdolCardList();
			}

			@Override
			public void getUserExclusivecardFinish() {
			}



		});
	}
	
	/**
	 * Fetches ordinary cards for starIds through taskCallback. When the page has no ordinary
	 * stars, it builds the page from exclusivecard alone, with the same handling per load type as
	 * taskCallback.
	 */
	private void initUserIdolCardList() {
		if (starIds != null && starIds.size() > 0) {
			task.getList(status, starIds, 
					pageStart, pageNumber, 
					indexComplete,
					taskCallback);
		}else {
			// An empty response sends mixIdolCardExclusive down its exclusive-only branch. That
			// branch keeps the given order of exclusive cards that have a sid and does not reorder
			// by follows.
			IdolCardResponse response = new IdolCardResponse();
			if (exclusivecard != null) {
				switch (mLoadType) {
				case 0:
					pageStart = 1;

					mView.showHeaderView();
					// Only the initial load reports allCount to the load-more view.
					mView.setLoadMoreView(allCount);

					response = mixIdolCardExclusive(exclusivecard, response);
					if (response == null || response.list == null || response.list.isEmpty()) {

						mView.showInitEmpty();
						return;
					}

					dataList.clear();
					dataList.addAll(response.list);
					setEnableLoadMore();

					mView.showInitSuccess(dataList);

					break;
				case 1:
					pageStart = 1;

					mView.showHeaderView();

					response = mixIdolCardExclusive(exclusivecard, response);
					if (response == null || response.list == null || response.list.isEmpty()) {
						mView.showInitEmpty();
						return;
					}

					dataList.clear();
					dataList.addAll(response.list);
					setEnableLoadMore();
					mView.showInitSuccess(dataList);

					break;
				// Load more appends the page to a copy of the shown list and reorders the whole
				// result by follows, so earlier cards can move.
				case 2:
					response = mixIdolCardExclusive(exclusivecard, response);
					if (response != null && response.list != null) {
						ArrayList<IdolCard> idolCards = new ArrayList<IdolCard>();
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

						idolCards.addAll(response.list);
						if (IdolGlobalConfig.DEBUG) {
							Logs.i("LoadType.MORE idolCards after==" + idolCards.size());
							for (int i = 0; i < idolCards.size(); i++) {
								Logs.i("LoadType.MORE idolCards after==" + idolCards.get(i));
							}
						}

						//加载更多 按系统偶像关注列表独立的星展示
						dataList = sortLoadMoreList(idolCards);
						if (IdolGlobalConfig.DEBUG) {
							if (dataList != null) {
								Logs.i("LoadType.MORE idolCards sortLoadMoreList==" + dataList.size());
								for (int i = 0; i < dataList.size(); i++) {
									Logs.i("LoadType.MORE idolCards sortLoadMoreList==" + dataList.get(i));
								}
							}
						}
						setEnableLoadMore();
						mView.showLoadMoreSuccess(dataList, hasMore);

					} else {
						mView.showLoadMoreEmpty();
					}
					break;
				}
			}else {
				// With neither ordinary stars nor exclusive cards the page is empty. For load
				// more, pageStart and the consumed statistics stay as loadMore left them.
				switch (mLoadType) {
				case 0:
					pageStart = 1;

					mView.showHeaderView();
					mView.setLoadMoreView(allCount);

					mView.showInitEmpty();
					break;
				case 1:
					pageStart = 1;

					mView.showHeaderView();

					mView.showInitEmpty();
					break;
				case 2:
					mView.showLoadMoreEmpty();
					break;
				}

			}
		}
		
		
	}
	
	/**
	 * Groups ordinary cards into runs of the same star and puts that star's exclusive cards before
	 * each run. It then appends exclusive cards of stars with no ordinary card and reorders by
	 * follows. Without ordinary cards it returns only the exclusive cards that have a sid, in
	 * their given order. It builds and returns a new response and does not change its inputs'
	 * lists.
	 */
	private IdolCardResponse mixIdolCardExclusive(IdolCardExclusive exclusive, IdolCardResponse index){
		if (IdolGlobalConfig.DEBUG) {
			if (exclusive != null && exclusive.list != null) {
				Logs.i("++mixIdolCardExclusive exclusive.size==" + exclusive.list.size());
				for (int i = 0; i < exclusive.list.size(); i++) {
					Logs.i("++mixIdolCardExclusive exclusive==" + exclusive.list.get(i));
				}
			}
			if (index != null && index.list != null) {
				Logs.i("++mixIdolCardExclusive index.size==" + index.list.size());
				for (int i = 0; i < index.list.size(); i++) {
					Logs.i("--mixIdolCardExclusive index==" + index.list.get(i));
				}
			}
		}
		


		ArrayList<IdolCard> mixList = new ArrayList<IdolCard>();
		
		//组合 exclusiveList和list
		mixCurrentpos = 0;
		// The cursor is reset before the loop, because mergeStar reads and moves the shared field.
		if (index != null && index.list != null && index.list.size() > 0) {
			// Setting i to mixCurrentpos + 1 with i <= size keeps the loop running exactly while
			// the cursor is below size. Example with sids A, A, B: the first call covers A, A and
			// leaves the cursor at 2, so i becomes 3 and B is handled. The cursor then reaches 3,
			// i becomes 4, and the loop ends.
			for (int i = mixCurrentpos; i <= index.list.size(); i = mixCurrentpos + 1) {
				Logs.i("++++mixIdolCardExclusive response.list mixCurrentpos before==" + mixCurrentpos);
				ArrayList<IdolCard> mixStar = mergeStar(exclusive, index);
				if (IdolGlobalConfig.DEBUG) {
					if (mixStar != null) {
						for (int j = 0; j < mixStar.size(); j++) {
							Logs.i("+++mixIdolCardExclusive response.list mixStar==" + mixStar.get(j));
						}
					}
				}
				Logs.i("++++mixIdolCardExclusive response.list mixCurrentpos after==" + mixCurrentpos);
				mixList.addAll(mixStar);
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
			// When fewer cards came out than the two inputs hold, some exclusive cards had no
			// ordinary run; those of stars absent from mixList are added after the runs. An empty
			// mixList skips this step.
			if (mixList.size() > 0 && exclusive != null && exclusive.list != null
					&& index != null && index.list != null
					&& mixList.size() < (exclusive.list.size() + index.list.size())) {
				//补index里没有的偶像exclusive卡片
				ArrayList<String> mixListStarIds = new ArrayList<String>();
				for (int i = 0; i < mixList.size(); i++) {
					mixListStarIds.add(mixList.get(i).sid);
				}
				IdolCardExclusive filterExclusive = subCardExclusiveByStar(exclusive, mixListStarIds);
				ArrayList<IdolCard> mixIndexLatest = initStarExclusive(filterExclusive);
				mixList.addAll(mixIndexLatest);
			}
			
			if (IdolGlobalConfig.DEBUG) {
				Logs.i("---+++mixIdolCardExclusive sortmixList before mixList.size==" + mixList.size());
				for (int i = 0; i < mixList.size(); i++) {
					Logs.i("---+++mixIdolCardExclusive sortmixList before mixList==" + mixList.get(i));
				}
			}
			//按偶像关注列表独立的星展示
			mixList = sortmixList(mixList);
			if (IdolGlobalConfig.DEBUG) {
				if (mixList != null) {
					Logs.i("---+++mixIdolCardExclusive sortmixList after mixList.size==" + mixList.size());
					for (int i = 0; i < mixList.size(); i++) {
						Logs.i("---+++mixIdolCardExclusive sortmixList after mixList==" + mixList.get(i));
					}
				}
			}
		}else {
			
			//只返回exclusive
			ArrayList<IdolCard> exclusiveList = initStarExclusive(exclusive);
			mixList.addAll(exclusiveList);
		}
		
		IdolCardResponse response = new IdolCardResponse(mixList);
		if (IdolGlobalConfig.DEBUG) {
			if (response.list != null) {
				Logs.i("---mixIdolCardExclusive response.list.size==" + response.list.size());
				for (int i = 0; i < response.list.size(); i++) {
					Logs.i("---mixIdolCardExclusive response==" + response.list.get(i));
				}
			}
		}
		return response;
	}
	
	//加载更多根据偶像关注列表独立的星展示
	private ArrayList<IdolCard> sortLoadMoreList(ArrayList<IdolCard> cardList){
		// Rebuilds the accumulated list in the order of the follows saved in shared preferences,
		// star by star. Cards of stars that are not followed are dropped, and with no saved
		// follows the result is empty; a null or empty input is returned unchanged. Example:
		// follows B then A with cards A1, A2, B1, C1 give B1, A1, A2.
		if (cardList != null && cardList.size() > 0) {
			Logs.i("++==sortLoadMoreList cardList.size==" + cardList.size());
			
			ArrayList<IdolCard> sortList = new ArrayList<IdolCard>();
			ArrayList<UserFollow> userFollows = UserFollowParamSharedPreference.getInstance().getUserFollow(IdolApplication.getContext());
			if (userFollows != null && userFollows.size() > 0) {
				for (int i = 0; i < userFollows.size(); i++) {
					int starid = userFollows.get(i).getStarinfo().getSid();
					String name = userFollows.get(i).getStarinfo().getName();
					Logs.i("++==sortLoadMoreList starid==" + starid);
					Logs.i("++==sortLoadMoreList name==" + name);
					
					ArrayList<IdolCard> starList = getLoadMoreStarmix(starid, cardList);
					sortList.addAll(starList);
				}
			}
						
			return sortList;
		}
		return cardList;
	}

	//根据偶像关注列表独立的星
	private ArrayList<IdolCard> getLoadMoreStarmix(int starid, ArrayList<IdolCard> cardList){
		// Collects, in their order, the cards whose sid equals the star id as a string, ignoring
		// case. It returns null only for an empty input, which sortLoadMoreList never passes.
		if (cardList != null && cardList.size() > 0) {
			
			ArrayList<IdolCard> mixList = new ArrayList<IdolCard>();
			for (int i = 0; i < cardList.size(); i++) {
				if (cardList.get(i).sid != null
						&& cardList.get(i).sid.equalsIgnoreCase(starid + "")) {
					Logs.i("++==sortLoadMoreList getLoadMoreStarmix add starid==" + starid);
					mixList.add(cardList.get(i));
				}
				Logs.i("++==sortLoadMoreList getLoadMoreStarmix starid==" + starid);
			}
			
			return mixList;
		}
		return null;
	}


	/**
	 * Applies the same follow-order selection to a single merged page, so a fresh page shows only
	 * followed stars, in follow order. An empty list comes back as it is.
	 */
	private ArrayList<IdolCard> sortmixList(ArrayList<IdolCard> mixList){
		if (mixList != null && mixList.size() > 0) {
			Logs.i("++==sortmixList mixList.size==" + mixList.size());

			ArrayList<IdolCard> selectSmaillList = new ArrayList<IdolCard>();
			ArrayList<UserFollow> userFollows = UserFollowParamSharedPreference.getInstance().getUserFollow(IdolApplication.getContext());
			if (userFollows != null && userFollows.size() > 0) {
				for (int i = 0; i < userFollows.size(); i++) {
					int starid = userFollows.get(i).getStarinfo().getSid();
					String name = userFollows.get(i).getStarinfo().getName();
					Logs.i("++==sortmixList starid==" + starid);
					Logs.i("++==sortmixList name==" + name);

					ArrayList<IdolCard> starList = getStarmix(starid, mixList);
					selectSmaillList.addAll(starList);
				}
			}

			return selectSmaillList;
		}
		return mixList;
	}
	
	/**
	 * Returns the cards of one star in list order; the null result for an empty input never arises
	 * from sortmixList, which checks size first.
	 */
	private ArrayList<IdolCard> getStarmix(int starid, ArrayList<IdolCard> mixList){
		if (mixList != null && mixList.size() > 0) {
			ArrayList<IdolCard> starList = new ArrayList<IdolCard>();
			for (int i = 0; i < mixList.size(); i++) {
				if (mixList.get(i).sid != null
						&& mixList.get(i).sid.equalsIgnoreCase(starid + "")) {
					starList.add(mixList.get(i));
				}
				Logs.i("++==sortmixList starid==" + starid);
			}

			return starList;
		}
		return null;
	}
	
	//组合 exclusive和index
	private ArrayList<IdolCard> mergeStar(IdolCardExclusive exclusive, IdolCardResponse index){
		// Takes the run of consecutive ordinary cards that starts at mixCurrentpos and shares the
		// first card's sid, and moves the cursor past it. It returns that star's exclusive cards
		// followed by the run.
		ArrayList<IdolCard> mixListIndex = new ArrayList<IdolCard>();//index
		ArrayList<IdolCard> mixIdolCardExclusive = new ArrayList<IdolCard>();//exclusive
		//同一偶像的exclusive卡片放在index卡片前面
		//取出从当前位置开始相同starid的连续index卡片
		String starId = "";
		if (index != null && index.list != null) {
			// The run's star comes from the card at the cursor; the mixing loop calls here only
			// while the cursor is below the list size.
			starId = index.list.get(mixCurrentpos).sid;
		}
		Logs.i("mergeStar starId==" + starId);
		for(int i = mixCurrentpos; i < index.list.size(); i++){
			IdolCard cardIndex = index.list.get(i);
			if (cardIndex != null && cardIndex.sid != null
					&& cardIndex.sid.equalsIgnoreCase(starId)) {//等于当前starid
				mixListIndex.add(cardIndex);
				// Reaching the last card moves the cursor to the size, which ends the mixing loop.
				if (i == (index.list.size()-1)) {
					mixCurrentpos = index.list.size();
					break;
				}
			}else {//本次starid的不符合，后面是新的starid
				// Stops at the first card of another star and leaves the cursor on it, so the next
				// call starts that star's run. A card at the cursor without a sid is skipped, so the
				// cursor still moves forward.
				mixCurrentpos = (i == mixCurrentpos) ? i + 1 : i;
				break;
			}
			
		}
		//从exclusive取出相同starid的卡片
		if (exclusive != null && exclusive.list != null
				&& exclusive.list.size() > 0) {
			// Every exclusive card of the star is collected, wherever it sits in the list.
			for (int i = 0; i < exclusive.list.size(); i++) {
				IdolCard cardIndex = exclusive.list.get(i);
				if (cardIndex != null && cardIndex.sid != null
						&& cardIndex.sid.equalsIgnoreCase(starId)) {//等于当前starid
					mixIdolCardExclusive.add(cardIndex);
				}
			}
		}

		if (IdolGlobalConfig.DEBUG) {
			Logs.i("mergeStar mixListIndex response.list.size before==" + mixListIndex.size());
			for (int i = 0; i < mixListIndex.size(); i++) {
				Logs.i("mergeStar mixListIndex response before==" + mixListIndex.get(i));
			}
		}
		if (IdolGlobalConfig.DEBUG) {
			Logs.i("mergeStar mixIdolCardExclusive response.list.size==" + mixIdolCardExclusive.size());
			for (int i = 0; i < mixIdolCardExclusive.size(); i++) {
				Logs.i("mergeStar mixIdolCardExclusive response==" + mixIdolCardExclusive.get(i));
			}
		}
		// Inserting at index 0 puts exclusive cards ahead of ordinary ones and keeps each group's
		// order.
		mixListIndex.addAll(0, mixIdolCardExclusive);
		if (IdolGlobalConfig.DEBUG) {
			Logs.i("mergeStar mixListIndex response.list.size==" + mixListIndex.size());
			for (int i = 0; i < mixListIndex.size(); i++) {
				Logs.i("mergeStar mixListIndex response==" + mixListIndex.get(i));
			}
		}
		return mixListIndex;
	}

	/**
	 * Copies the exclusive cards that are non-null and have a sid, and returns an empty list for
	 * null or empty input.
	 */
	private ArrayList<IdolCard> initStarExclusive(IdolCardExclusive exclusive){
		ArrayList<IdolCard> cardList = new ArrayList<IdolCard>();
		if (exclusive != null && exclusive.list != null
				&& exclusive.list.size() > 0) {
			for (int i = 0; i < exclusive.list.size(); i++) {
				IdolCard card = exclusive.list.get(i);
				if (card != null && card.sid != null) {
					cardList.add(card);
				}
			}
		}
		return cardList;
	}

	/**
	 * hasMore needs a non-zero total, a non-empty list below both limitCount and allCount, and at
	 * least one full page. Example: allCount 40 with 18 shown gives true. 12 shown gives false,
	 * because a list shorter than pageNumber counts as the last; 100 shown gives false through
	 * limitCount.
	 */
	private void setEnableLoadMore() {
		if (dataList != null) {
			Logs.i("setEnableLoadMore dataList.size==" + dataList.size());
		}
		Logs.i("setEnableLoadMore allCount==" + allCount);
		Logs.i("setEnableLoadMore limitCount==" + limitCount);
		if (!(allCount == 0)
				&& !dataList.isEmpty()
				&& (dataList.size() < limitCount)
				&& (dataList.size() < allCount) 
				&& (dataList.size() >= pageNumber)){
			hasMore = true;
		}else {
			hasMore = false;
		}
	}

	/**
	 * Receives the ordinary cards for starIds and finishes the page; nothing reaches the view once
	 * it reports itself inactive.
	 */
	private GetUserIdolCardListInfoCallback taskCallback = new GetUserIdolCardListInfoCallback() {

		@Override
		public void getUserIdolCardInfoSuccess(IdolCardResponse response) {
			Logs.i("taskCallback getUserIdolCardInfoSuccess exclusivecard==" + exclusivecard);
			Logs.i("taskCallback getUserIdolCardInfoSuccess response==" + response);
			if (!mView.isActive()) {
				return;
			}

			switch (mLoadType) {
			case 0:
				pageStart = 1;

				// The header is shown only when a response arrived, but the mix and the empty
				// check run either way.
				if (response != null) {
					mView.showHeaderView();
				}
				mView.setLoadMoreView(allCount);
				
				// exclusivecard, set before the ordinary fetch started, is merged in here.
				response = mixIdolCardExclusive(exclusivecard, response);
				if (response == null || response.list == null || response.list.isEmpty()) {

					mView.showInitEmpty();
					return;
				}

				dataList.clear();
				dataList.addAll(response.list);
				setEnableLoadMore();

				mView.showInitSuccess(dataList);

				break;
			case 1:
				pageStart = 1;

				if (response != null) {
					mView.showHeaderView();
				}

				response = mixIdolCardExclusive(exclusivecard, response);
				if (response == null || response.list == null || response.list.isEmpty()) {
					mView.showInitEmpty();
					return;
				}

				dataList.clear();
				dataList.addAll(response.list);
				setEnableLoadMore();
				mView.showInitSuccess(dataList);

				break;
			// Same as the append path in initUserIdolCardList: copy, append, reorder by follows,
			// then recompute hasMore.
			case 2:
				response = mixIdolCardExclusive(exclusivecard, response);
				if (response != null && response.list != null) {
					ArrayList<IdolCard> idolCards = new ArrayList<IdolCard>();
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

					idolCards.addAll(response.list);
					if (IdolGlobalConfig.DEBUG) {
						Logs.i("LoadType.MORE idolCards after==" + idolCards.size());
						for (int i = 0; i < idolCards.size(); i++) {
							Logs.i("LoadType.MORE idolCards after==" + idolCards.get(i));
						}
					}

					//加载更多 按系统偶像关注列表独立的星展示
					dataList = sortLoadMoreList(idolCards);
					if (IdolGlobalConfig.DEBUG) {
						if (dataList != null) {
							Logs.i("LoadType.MORE idolCards sortLoadMoreList==" + dataList.size());
							for (int i = 0; i < dataList.size(); i++) {
								Logs.i("LoadType.MORE idolCards sortLoadMoreList==" + dataList.get(i));
							}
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

		@Override
		public void getUserIdolCardInfoError() {
			if (!mView.isActive()) {
				return;
			}

			// Init and refresh failures leave the state as it was set. Only load more rolls
			// pageStart, card_total and the remaining statistics back to the loadMore snapshot, so
			// a retry selects the same stars.
			switch (mLoadType) {
			case 0:
				mView.showInitError();
				break;
			case 1:
				mView.showRefreshError();
				break;
			case 2:
				pageStart = pageStart - 1;
				card_total = cardTotalBeforeMore;
				exclusive = exclusiveBeforeMore;
				index = indexBeforeMore;
				mView.showLoadMoreError();
				break;
			}
		}

		@Override
		public void getUserIdolCardInfoFinish() {
		}
	};

	/**
	 * Loads the next page from the statistics left by earlier pages; each successful start
	 * advances pageStart by one.
	 */
	@Override
	public void loadMore() {
		Logs.i("pageload loadMore");
		// Without a network it only reports a load-more error and changes no paging state.
		boolean isNetConnected = NetworkUtil.checkNet(IdolApplication.getContext());
		if (!isNetConnected) {
			// no connected network
			UIHelper.ToastMessage(IdolApplication.getContext(), R.string.no_network);
			mView.showLoadMoreError();
			return;
		}
		// 设置加载类型为加载更多
		mLoadType = 2;
		Logs.i(">>>+++loadMore mLoadType==LoadType.MORE+++>>>>");
		// pageStart moves forward before the request starts; a failed ordinary request puts the
		// saved paging state back.
		exclusiveBeforeMore = exclusive;
		indexBeforeMore = index;
		cardTotalBeforeMore = card_total;
		pageStart = pageStart + 1;
		// initStarIds continues from the stored card_total and the filtered statistics, so it
		// yields the stars after those already chosen.
		initStarIds(status, pageStart, pageNumber);
		initStarCards();
	}

	/**
	 * Reports the value from the last setEnableLoadMore; it is true before any load completes.
	 */
	@Override
	public boolean haveMoreData() {
		return hasMore;
	}

	@Override
	public void destroy() {
	}

}
