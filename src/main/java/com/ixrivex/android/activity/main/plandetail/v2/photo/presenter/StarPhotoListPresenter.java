/*
 * Runs the paged HD photo list for one star. initPhotoList, refreshPhotoList and loadMore set
 * mLoadType and call the task. The single callback then branches on that value to replace or
 * extend the cached photo list and to pick the view method, including the share URL and names from
 * the response. Paging fields move only on successful responses while the view is active, and
 * getPhotoJumpItem hands them and the cached list onward.
 */
package com.ixrivex.android.activity.main.plandetail.v2.photo.presenter;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.plandetail.v2.photo.contract.StarPhotoListContract;
import com.ixrivex.android.activity.main.plandetail.v2.photo.entity.PhotoJumpItem;
import com.ixrivex.android.activity.main.plandetail.v2.photo.entity.StarPhotoEntity;
import com.ixrivex.android.activity.main.plandetail.v2.photo.task.StarPhotoListCallback;
import com.ixrivex.android.activity.main.plandetail.v2.photo.task.StarPhotoListTask;
import com.ixrivex.android.apis.StarPlanPhotoHdListResponse;
import com.ixrivex.android.apis.bean.StarPlanPhotoHd;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.RandomUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.ViewUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StarPhotoListPresenter implements StarPhotoListContract.Presenter {

	private StarPhotoListContract.View mView;
	
	private int starId;
	
	private String starName;
	
	private String starStrokeId;
	
	private int allCount;
	
	/**
	 * 0 initial load, 1 refresh, 2 load more; read when the response arrives, so it always
	 * reflects the latest request call.
	 */
	private int mLoadType = 0;
	
	/**
	 * Last page loaded; loadMore requests pageStart + 1, and pageStart advances only when that
	 * response succeeds, so after an error the same page is asked for again.
	 */
	private int pageStart = 1;
	
	/**
	 * Used only to size multiFactorList at 30 factors; requests never carry it.
	 */
	private int pageNumber = 20;
	
	private boolean hasMore = true;
	
	/**
	 * Public time of the first photo from the last initial or refreshed page, passed with
	 * load-more requests; refresh clears it to null.
	 */
	private String offset = null;
	
	/**
	 * Position-based factors that keep the first 30 tile heights stable across init and refresh.
	 */
	private List<Float> multiFactorList = new ArrayList<Float>();
	
	private final StarPhotoListTask starPhotoListTask;
	
	private ArrayList<StarPlanPhotoHd> starPlanPhotoHdArrayList = new ArrayList<StarPlanPhotoHd>();
	
	private final int screenWidth;
	
	public StarPhotoListPresenter(StarPhotoListContract.View photoListView, int starId, String starName, String starStrokeId) {
		mView = photoListView;
		this.starId = starId;
		this.starName = starName;
		this.starStrokeId = starStrokeId;
		screenWidth = ViewUtil.getScreenSize()[0];
		starPhotoListTask = new StarPhotoListTask();
		createRandomList();
	}
	
	private void createRandomList(){
		for(int i=0;i<pageNumber+10; i++){
			float random = RandomUtil.nextFloat(1.2f,1.5f);
			multiFactorList.add(random);
		}
	}
	
	private StarPhotoListCallback starPhotoListCallback = new StarPhotoListCallback() {
		
		@Override
		public void getStarPhotoListSuccess(StarPlanPhotoHdListResponse starPlanPhotoHdListResponse) {
			// Responses arriving after the view becomes inactive are ignored and leave all state
			// as it was.
			if (!mView.isActive()) {
                return;
            }
			List<StarPlanPhotoHd> oneStarPlanPhotoHdList = new ArrayList<StarPlanPhotoHd>();
			if (starPlanPhotoHdListResponse!=null&&starPlanPhotoHdListResponse.list!=null&&starPlanPhotoHdListResponse.list.length>0){
				oneStarPlanPhotoHdList = Arrays.asList(starPlanPhotoHdListResponse.list);
			}
			
			// A null response keeps the previous allCount; a null or empty list yields an empty
			// list above.
			if (starPlanPhotoHdListResponse!=null){
				allCount = starPlanPhotoHdListResponse.allcount;
			}
			switch (mLoadType) {
			case 0:// 初始化
				pageStart = 1;
				
				if (starPlanPhotoHdListResponse!=null&&starPlanPhotoHdListResponse.list!=null&&starPlanPhotoHdListResponse.list.length>0){
					offset = starPlanPhotoHdListResponse.list[0].getPublic_time();
					starName = starPlanPhotoHdListResponse.star_name;
					mView.showShareName(starPlanPhotoHdListResponse.share_url,starPlanPhotoHdListResponse.xc_name,starName);
				}
				// With no photos the cached list and hasMore are left unchanged and only the empty
				// state is shown.
				if (!oneStarPlanPhotoHdList.isEmpty()){
					starPlanPhotoHdArrayList.clear();
					starPlanPhotoHdArrayList.addAll(oneStarPlanPhotoHdList);
					setEnableLoadMore();
					mView.showInitPhotoListSuccess(getPhotoEntityList(oneStarPlanPhotoHdList,false));
				}else {
					mView.showInitPhotoListEmpty();
				}
				break;
			case 1:// 刷新
				pageStart = 1;

				if (starPlanPhotoHdListResponse!=null&&starPlanPhotoHdListResponse.list!=null&&starPlanPhotoHdListResponse.list.length>0){
					offset = starPlanPhotoHdListResponse.list[0].getPublic_time();
					starName = starPlanPhotoHdListResponse.star_name;
					mView.showShareName(starPlanPhotoHdListResponse.share_url,starPlanPhotoHdListResponse.xc_name,starName);
				}
				if (!oneStarPlanPhotoHdList.isEmpty()){
					starPlanPhotoHdArrayList.clear();
					starPlanPhotoHdArrayList.addAll(oneStarPlanPhotoHdList);
					setEnableLoadMore();
					mView.showRefreshPhotoListSuccess(getPhotoEntityList(oneStarPlanPhotoHdList,false));
				}else {
					mView.showRefreshPhotoListEmpty();
				}
				break;
			case 2:// 加载更多 
				pageStart = pageStart + 1;
				// Even an empty page advances pageStart and reaches the view as a success.
				starPlanPhotoHdArrayList.addAll(oneStarPlanPhotoHdList);
				setEnableLoadMore();
				mView.showLoadMoreSuccess(getPhotoEntityList(oneStarPlanPhotoHdList,true),hasMore);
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
			// No paging state changes on error; the view only learns which load failed.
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
		// The offset is null until an initial or refresh load has succeeded.
		starPhotoListTask.getStarPhotoList(starStrokeId,starId,1,offset,starPhotoListCallback);
	}

	@Override
	public void refreshPhotoList() {
		offset = null;
		mLoadType =1;
		starPhotoListTask.getStarPhotoList(starStrokeId,starId,1,null,starPhotoListCallback);
	}

	@Override
	public void loadMore() {
		// With no network the load is abandoned before mLoadType is changed.
		if (!NetworkUtil.checkNet(IdolApplication.getContext())) {
        	UIHelper.ToastMessage(IdolApplication.getContext(), R.string.no_network);
        	mView.showLoadMoreError();
            return;
        }
		mLoadType = 2;
		starPhotoListTask.getStarPhotoList(starStrokeId,starId,pageStart+1,offset,starPhotoListCallback);
	}
	
	@Override
	public boolean haveMoreDate() {
		return hasMore;
	}

	@Override
	public PhotoJumpItem getPhotoJumpItem() {
		PhotoJumpItem photoJumpItem = new PhotoJumpItem();
		photoJumpItem.setStarId(starId);
		photoJumpItem.setStarName(starName);
		photoJumpItem.setAllCount(allCount);
		photoJumpItem.setCurrentPage(pageStart);
		photoJumpItem.setId(starStrokeId);
		photoJumpItem.setOffset(offset);
		photoJumpItem.setStarPlanPhotoHdArrayList(starPlanPhotoHdArrayList);
		return photoJumpItem;
	}
	
	private void setEnableLoadMore() {
		// Example: allcount 45 with 40 cached gives true; once 45 are cached it gives false. A
		// zero allcount always gives false.
		if (allCount!=0&&!starPlanPhotoHdArrayList.isEmpty()&&allCount>starPlanPhotoHdArrayList.size()) {
			hasMore = true;
		} else {
			hasMore = false;
		}
	}
	
	private List<StarPhotoEntity> getPhotoEntityList(List<StarPlanPhotoHd> oneStarPlanPhotoHdList,boolean flag){
		List<StarPhotoEntity> starPhotoEntityList = new ArrayList<StarPhotoEntity>();
		float random = 0;
		for (int i = 0; i < oneStarPlanPhotoHdList.size(); i++) {
			StarPhotoEntity starPhotoEntity = new StarPhotoEntity();
			starPhotoEntity.width = screenWidth/2;
			// Load-more pages get fresh factors; init and refresh take factor i from
			// multiFactorList and draw new ones only beyond 30 items.
			if (flag) {
				random = RandomUtil.nextFloat(1.2f,1.5f);
			}else {
				if (i<multiFactorList.size()) {
					random = multiFactorList.get(i);
				}else {
					random = RandomUtil.nextFloat(1.2f,1.5f);
				}
			}
			// Example: a screen width of 1080 gives width 540; a factor of 1.3 gives (int) 702.
			starPhotoEntity.height = (int)(starPhotoEntity.width * random);
			
			starPhotoEntity.starPlanPhotoHd = oneStarPlanPhotoHdList.get(i);
			starPhotoEntityList.add(starPhotoEntity);
		}
		return starPhotoEntityList;
	}
}
