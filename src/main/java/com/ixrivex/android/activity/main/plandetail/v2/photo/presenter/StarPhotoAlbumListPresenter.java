/*
 * Drives a paged album list for one star. Each request method records in mLoadType which kind of
 * load is running and calls the task. The shared callback uses that value to decide whether to
 * replace or append to the cached list and which view method to call. Paging state (pageStart,
 * offset, allCount, hasMore) changes only on successful responses while the view is active, and
 * getPhotoAlbumJumpItem packages that state with the cached list.
 */
package com.ixrivex.android.activity.main.plandetail.v2.photo.presenter;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.plandetail.v2.photo.contract.StarPhotoAlbumListContract;
import com.ixrivex.android.activity.main.plandetail.v2.photo.entity.PhotoAlbumJumpItem;
import com.ixrivex.android.activity.main.plandetail.v2.photo.entity.StatPhotoAlbumEntity;
import com.ixrivex.android.activity.main.plandetail.v2.photo.task.StarPhotoAlbumListCallback;
import com.ixrivex.android.activity.main.plandetail.v2.photo.task.StarPhotoAlbumListTask;
import com.ixrivex.android.apis.StarPlanPhotoAlbumListResponse;
import com.ixrivex.android.apis.bean.StarPlanPhotoAlbum;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.RandomUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.ViewUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StarPhotoAlbumListPresenter implements StarPhotoAlbumListContract.Presenter {

	private StarPhotoAlbumListContract.View mView;
	
	private int starId;
	
	private String starName;
	
	private String id;
	
	private int allCount;
	
	/**
	 * 0 for initial load, 1 for refresh, 2 for load more; the callback reads it when the response
	 * arrives, so it reflects the most recent request call.
	 */
	private int mLoadType = 0;
	
	/**
	 * Last page loaded; loadMore asks for pageStart + 1 and only a successful load-more response
	 * advances it, so a failed attempt retries the same page.
	 */
	private int pageStart = 1;
	
	/**
	 * Only sizes multiFactorList (20 + 10 = 30 factors); it is never sent with a request.
	 */
	private int pageNumber = 20;
	
	private boolean hasMore = true;
	
	/**
	 * Public time of the first item of the last initial or refreshed page, sent with every
	 * load-more request; refresh resets it to null.
	 */
	private String offset = null;
	
	/**
	 * Factors reused by position on init and refresh so the first 30 tiles keep the same heights
	 * across refreshes.
	 */
	private List<Float> multiFactorList = new ArrayList<Float>();
	
	private final StarPhotoAlbumListTask starPhotoAlbumListTask;
	
	private ArrayList<StarPlanPhotoAlbum> starPlanPhotoAlbumArrayList = new ArrayList<StarPlanPhotoAlbum>();
	
	private final int screenWidth;
	
	public StarPhotoAlbumListPresenter(StarPhotoAlbumListContract.View photoListView, int starId, String starName, String id) {
		mView = photoListView;
		this.starId = starId;
		this.starName = starName;
		this.id = id;
		screenWidth = ViewUtil.getScreenSize()[0];
		starPhotoAlbumListTask = new StarPhotoAlbumListTask();
		createRandomList();
	}
	
	private void createRandomList(){
		for(int i=0;i<pageNumber+10; i++){
			float random = RandomUtil.nextFloat(1.2f,1.5f);
			multiFactorList.add(random);
		}
	}
	
	private StarPhotoAlbumListCallback starPhotoAlbumListCallback = new StarPhotoAlbumListCallback() {
		
		@Override
		public void getStarPhotoListSuccess(StarPlanPhotoAlbumListResponse starPlanPhotoAlbumListResponse) {
			// Once the view is inactive the response is dropped without touching any paging state.
			if (!mView.isActive()) {
                return;
            }
			List<StarPlanPhotoAlbum> oneStarPlanPhotoAlbumList = new ArrayList<StarPlanPhotoAlbum>();
			// A null or empty list leaves an empty list here; a null response also leaves allCount
			// unchanged.
			if (starPlanPhotoAlbumListResponse!=null&&starPlanPhotoAlbumListResponse.list!=null&&starPlanPhotoAlbumListResponse.list.length>0){
				oneStarPlanPhotoAlbumList = Arrays.asList(starPlanPhotoAlbumListResponse.list);
			}
			
			if (starPlanPhotoAlbumListResponse!=null){
				allCount = starPlanPhotoAlbumListResponse.allcount;
			}
			switch (mLoadType) {
			case 0:// 初始化
				pageStart = 1;
				
				if (starPlanPhotoAlbumListResponse!=null&&starPlanPhotoAlbumListResponse.list!=null&&starPlanPhotoAlbumListResponse.list.length>0){
					offset = starPlanPhotoAlbumListResponse.list[0].getPublic_time();
					starName = starPlanPhotoAlbumListResponse.star_name;
					mView.showName(starPlanPhotoAlbumListResponse.xc_name,starName);
				}
				// An empty first page keeps the previously cached list and hasMore as they were.
				if (!oneStarPlanPhotoAlbumList.isEmpty()){
					starPlanPhotoAlbumArrayList.clear();
					starPlanPhotoAlbumArrayList.addAll(oneStarPlanPhotoAlbumList);
					setEnableLoadMore();
					mView.showInitPhotoListSuccess(getPhotoEntityList(oneStarPlanPhotoAlbumList,false));
				}else {
					mView.showInitPhotoListEmpty();
				}
				break;
			case 1:// 刷新
				pageStart = 1;

				if (starPlanPhotoAlbumListResponse!=null&&starPlanPhotoAlbumListResponse.list!=null&&starPlanPhotoAlbumListResponse.list.length>0){
					offset = starPlanPhotoAlbumListResponse.list[0].getPublic_time();
					starName = starPlanPhotoAlbumListResponse.star_name;
					mView.showName(starPlanPhotoAlbumListResponse.xc_name,starName);
				}
				if (!oneStarPlanPhotoAlbumList.isEmpty()){
					starPlanPhotoAlbumArrayList.clear();
					starPlanPhotoAlbumArrayList.addAll(oneStarPlanPhotoAlbumList);
					setEnableLoadMore();
					mView.showRefreshPhotoListSuccess(getPhotoEntityList(oneStarPlanPhotoAlbumList,false));
				}else {
					mView.showRefreshPhotoListEmpty();
				}
				break;
			case 2:// 加载更多 
				pageStart = pageStart + 1;
				// An empty page still advances pageStart and is reported as a success with an
				// empty list.
				starPlanPhotoAlbumArrayList.addAll(oneStarPlanPhotoAlbumList);
				setEnableLoadMore();
				mView.showLoadMoreSuccess(getPhotoEntityList(oneStarPlanPhotoAlbumList,true),hasMore);
				break;
			
			default:
				break;
			}
		}
		
		@Override
		public void getStarPhotoListError() {
			if (!mView.isActive()) {
                return;
            }
			// Errors change no state; only the view is told which kind of load failed.
			switch (mLoadType) {
			case 0:// 初始化
				mView.showInitPhotoListError();
				break;
			case 1:// 刷新
				mView.showRefreshPhotoListError();
				break;
			case 2:// 加载更多 
				mView.showLoadMoreError();
				break;
	
			default:
				break;
			}
		}
		
		@Override
		public void getStarPhotoListFinish() {
		}
	};

	@Override
	public void start() {

	}

	@Override
	public void destroy() {

	}

	@Override
	public void initPhotoList() {
		mLoadType =0;
		// Passes the current offset, which stays null until an initial or refresh load has
		// succeeded.
		starPhotoAlbumListTask.getStarPhotoList(id,starId,1,offset,starPhotoAlbumListCallback);
	}

	@Override
	public void refreshPhotoList() {
		offset = null;
		mLoadType =1;
		starPhotoAlbumListTask.getStarPhotoList(id,starId,1,null,starPhotoAlbumListCallback);
	}

	@Override
	public void loadMore() {
		// Without a network the request is skipped and mLoadType is left unchanged.
		if (!NetworkUtil.checkNet(IdolApplication.getContext())) {
        	UIHelper.ToastMessage(IdolApplication.getContext(), R.string.no_network);
        	mView.showLoadMoreError();
            return;
        }
		mLoadType = 2;
		starPhotoAlbumListTask.getStarPhotoList(id,starId,pageStart+1,offset,starPhotoAlbumListCallback);
	}
	
	@Override
	public boolean haveMoreDate() {
		return hasMore;
	}

	@Override
	public PhotoAlbumJumpItem getPhotoAlbumJumpItem() {
		PhotoAlbumJumpItem photoAlbumJumpItem = new PhotoAlbumJumpItem();
		photoAlbumJumpItem.setStarId(starId);
		photoAlbumJumpItem.setStarName(starName);
		photoAlbumJumpItem.setAllCount(allCount);
		photoAlbumJumpItem.setCurrentPage(pageStart);
		photoAlbumJumpItem.setId(id);
		photoAlbumJumpItem.setOffset(offset);
		photoAlbumJumpItem.setStarPlanPhotoAlbumArrayList(starPlanPhotoAlbumArrayList);
		return photoAlbumJumpItem;
	}
	
	private void setEnableLoadMore() {
		// Example: allcount 45 with 20 cached gives true; after further pages of 20 and 5, 45 is
		// not greater than 45, so it turns false. A zero allcount always disables load more.
		if (allCount!=0&&!starPlanPhotoAlbumArrayList.isEmpty()&&allCount>starPlanPhotoAlbumArrayList.size()) {
			hasMore = true;
		} else {
			hasMore = false;
		}
	}
	
	private List<StatPhotoAlbumEntity> getPhotoEntityList(List<StarPlanPhotoAlbum> oneStarPlanPhotoAlbumList,boolean flag){
		List<StatPhotoAlbumEntity> statPhotoAlbumEntityList = new ArrayList<StatPhotoAlbumEntity>();
		float random = 0;
		for (int i = 0; i < oneStarPlanPhotoAlbumList.size(); i++) {
			StatPhotoAlbumEntity statPhotoAlbumEntity = new StatPhotoAlbumEntity();
			statPhotoAlbumEntity.width = screenWidth/2;
			if (flag) {
				// Load-more pages draw a new factor per item; init and refresh reuse
				// multiFactorList by index and draw only past its 30 entries.
				random = RandomUtil.nextFloat(1.2f,1.5f);
			}else {
				if (i<multiFactorList.size()) {
					random = multiFactorList.get(i);
				}else {
					random = RandomUtil.nextFloat(1.2f,1.5f);
				}
			}
			// Example: a screen width of 1080 gives width 540, and a factor of 1.25 gives height
			// 675.
			statPhotoAlbumEntity.height = (int)(statPhotoAlbumEntity.width * random);
			
			statPhotoAlbumEntity.starPlanPhotoAlbum = oneStarPlanPhotoAlbumList.get(i);
			statPhotoAlbumEntityList.add(statPhotoAlbumEntity);
		}
		return statPhotoAlbumEntityList;
	}
}
