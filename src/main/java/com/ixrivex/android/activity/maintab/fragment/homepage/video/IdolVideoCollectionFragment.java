/*
 * Shows a star's video collections in a pull-to-refresh list with two collections per row, fetched
 * page by page through a REST request. Loading starts in initData only when the view is ready
 * (isPrepared, set in onViewCreated) and the fragment is visible (isVisible, set in
 * setUserVisibleHint). Network callbacks post messages to a Handler, which re-pairs the
 * accumulated collectionsTemp into rows, feeds the adapter, and switches between the spinner, the
 * list footer and the error view. Scrolling to the bottom while idle requests the next page, and
 * pulling down or tapping the error image reloads page 1.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.StarPlanVideoCollectionListRequest;
import com.ixrivex.android.apis.StarPlanVideoCollectionListResponse;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanVideoCollection;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.refactor.base.MyViewHolder;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频集列表
 */
public class IdolVideoCollectionFragment extends BaseFragment implements View.OnClickListener{
	private static final String TAG = IdolVideoCollectionFragment.class.getSimpleName();
	/**
	 * Message codes posted to handler: a successful list, a failed or empty response, and no
	 * network.
	 */
	private static final int GET_LIST_DONE = 0;
	private static final int GET_LIST_FAIL = 1;
	private static final int ON_REFRESH_NETWORK_ERROR = 2;
	/**
	 * Read from the "type" argument and sent unchanged with every request.
	 */
	private String type;
	/**
	 * One-based page number sent with the request; the scroll listener increments it before an
	 * auto-load and the handler rolls it back when a later page fails.
	 */
	private int page = 1;
	private int starid;
	private StarInfoListItem starInfoListItem;
	
	/**
	 * True from the start of a request until the handler processes its result; initData and the
	 * scroll listener both skip starting a request while it is set.
	 */
	private boolean loading;
	/**
	 * Once true, the scroll listener stops requesting further pages.
	 */
	private boolean loaded;
	private Context context;
	private BaseAdapterHelper<StarPlanVideoCollection[]> adapter;
	private ImageView refreshIv;
	private View footerView;
	private PullToRefreshListView mPullToRefreshListView;
	private ListView listView;
	private View mEmptyView;
	/**
	 * Rows of two collections built by processData; it is null until the first successful load.
	 */
	private List<StarPlanVideoCollection[]> mDatas;
	private boolean isPrepared;
	private boolean isVisible;
	private StarPlanVideoCollectionListRequest videoCollectionListRequest;
	/**
	 * Sort order passed with every request.
	 */
	private String orderby = "asc";


	/**
	 * The bundle is expected to carry "type", "starid" and "starInfoListItem", which onViewCreated
	 * reads.
	 */
	public static IdolVideoCollectionFragment newInstance(Bundle bundle) {
		IdolVideoCollectionFragment fragment=new IdolVideoCollectionFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	/**
	 * 实现类似Activity的onResume()方法，使Fragment支持懒加载模式
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		Logger.LOG(TAG, "是否用户可见setUserVisibleHint:" + isVisibleToUser);
		// This can run before onViewCreated, when isPrepared is still false and initData does
		// nothing; the initData call at the end of onViewCreated then starts the load.
		if(getUserVisibleHint()){
			isVisible = true;
			initData();
		}else{
			isVisible = false;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_idol_video_collection, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		context = getActivity();
		if(getArguments() != null){
			type = getArguments().getString("type");
			starid = getArguments().getInt("starid");
			starInfoListItem = getArguments().getParcelable("starInfoListItem");
			Logger.LOG(TAG, "type:" + type);
			Logger.LOG(TAG, "starid:" + starid);
			Logger.LOG(TAG, "starInfoListItem:" + starInfoListItem);
		}
		
		// The report is optional, so any exception is caught here and setup continues without it.
		if(starInfoListItem != null){
			try {
				Map<String, String> mtaPropertiesTable = new HashMap<String, String>();
				mtaPropertiesTable.put("star_id", "" + starid);
				mtaPropertiesTable.put("star_name", starInfoListItem.getName());
				ReportApi.mtaRequst(mtaPropertiesTable, "IdolVideoFragment_collection");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// Order matters: initAdapter uses the list and footer found by initView, and isPrepared is
		// set only after the adapter exists because the handler writes to it.
		initView(view);
		initAdapter();
		showLoadingView(true);
		isPrepared = true;
		initData();
	}

	/**
	 * 加载数据
	 */
	private void initData() {
		// Each start from here reloads from page 1.
		if(isPrepared && isVisible && !loading){
			loading = true;
			page = 1;
			startGetVideoCollectionList();
		}

	}

	private void initView(View view) {
		refreshIv = (ImageView) view.findViewById(R.id.imgv_refresh);
		mEmptyView = view.findViewById(R.id.view_empty);
		footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more, null);
		mPullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
	}
	
	private void initAdapter(){
		listView = mPullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0x00000000));
		// mDatas is still null at this point, and the handler supplies rows later through
		// setmDatas.
		adapter = new BaseAdapterHelper<StarPlanVideoCollection[]>(context, mDatas, R.layout.list_item_idol_video_collection) {
			@Override
			public void convert(MyViewHolder holder, final StarPlanVideoCollection[] item, int position) {
				setCollectionData(holder, item, position);
			}
		};
		// Adding the footer before setAdapter and removing it right away lets later addFooterView
		// calls work, because before API 19 ListView accepts footers only if one was present when
		// setAdapter ran.
		listView.addFooterView(footerView);
		listView.setAdapter(adapter);
		listView.removeFooterView(footerView);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			
				switch (scrollState) {
				// The busy flag is passed to the image loader in setCollectionData, so notifying
				// on idle re-binds visible rows with busy false.
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					adapter.setBusy(false);
					adapter.notifyDataSetChanged();
					// The check fires when the last row is visible; for example, with 10 rows and
					// the last visible position at 9, page goes from 1 to 2 and the footer shows
					// until the handler removes it.
					if (view.getLastVisiblePosition() == view.getCount() - 1
							&& !loaded && !loading) {
						Logger.LOG(TAG, "自动加载");
						loading = true;
						page = page + 1;
						listView.addFooterView(footerView);
						startGetVideoCollectionList();
					}
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					adapter.setBusy(true);
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					adapter.setBusy(true);
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});
	
		
		mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>onPullDownToRefresh>>>>");
				
				// A pull-down refresh restarts at page 1 without checking or setting loading.
				boolean isNetConnect = IdolUtil.checkNet(context);
				if(isNetConnect) {
					page = 1;
					startGetVideoCollectionList();
				} else {
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}
			
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>onPullUpToRefresh>>>>");
			}
		});
	}
	
	/**
	 * The left cell always shows item[0]. The right cell is filled only when item[1] is present
	 * and is not the placeholder that processData adds; otherwise the right cell is made
	 * INVISIBLE, so the left cell keeps its half of the row.
	 */
	private void setCollectionData(MyViewHolder holder,final StarPlanVideoCollection[] item, int position) {
		holder.setText(R.id.tv_video_collection_title_left, item[0].getTitle());
		holder.setText(R.id.tv_video_collection_tag_left, item[0].getType_name());
		holder.setText(R.id.tv_video_num_left, item[0].getAllcount()+"个视频");
		
		if(item[0].getImages() != null){
			String imgUrl = item[0].getImages().getThumbnail_pic();
			// Thumbnails are skipped when the URL is empty or is the literal text "null".
			if(!TextUtils.isEmpty(imgUrl) && !imgUrl.equalsIgnoreCase("null")){
				PublicMethod.setUserHeadImg(context, (ImageView)holder.getView(R.id.imgv_video_collection_left), imgUrl, adapter.isBusy());
			}
		}
		holder.setOnClickListener(R.id.root_view_left, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				JumpUtil.jumpToVideoCollectionAc(context,item[0].get_id(),item[0].getTitle(),starid);
			}
		});

		if(item[1]!=null&&!item[1].get_id().equalsIgnoreCase("-1004")) {
			holder.setText(R.id.tv_video_collection_title_right, item[1].getTitle());
			holder.setText(R.id.tv_video_collection_tag_right, item[1].getType_name());
			holder.setText(R.id.tv_video_num_right, item[1].getAllcount()+"个视频");
			
			if(item[1].getImages() != null){
				String imgUrl = item[1].getImages().getThumbnail_pic();
				if(!TextUtils.isEmpty(imgUrl) && !imgUrl.equalsIgnoreCase("null")){
					PublicMethod.setUserHeadImg(context, (ImageView)holder.getView(R.id.imgv_video_collection_right), imgUrl, adapter.isBusy());
				}
			}
			// The right cell opens the video list screen directly, passing the same id, title and
			// starid that the left cell passes to JumpUtil.
			holder.setOnClickListener(R.id.root_view_right, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(context, MainFoundVideocollectionNewVideoList.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Bundle bundle = new Bundle();
					bundle.putString("videoCollectionId", item[1].get_id());
					bundle.putString("title", item[1].getTitle());
					bundle.putInt("starid", starid);
					intent.putExtras(bundle);
					context.startActivity(intent);
				}
			});

			holder.setVisibility(R.id.root_view_right, View.VISIBLE);
			Logger.LOG(TAG, "右边有数据"+item[1].toString());
		}else{
			Logger.LOG(TAG, "右边没有数据");
			holder.setVisibility(R.id.root_view_right, View.INVISIBLE);
		}
	}

	/**
	 * Holds every collection fetched so far, across pages. It is cleared only when a non-empty
	 * response for page 1 arrives, so a refresh replaces the data and later pages append to it.
	 */
	private ArrayList<StarPlanVideoCollection> collectionsTemp = new ArrayList<StarPlanVideoCollection>();
	private void startGetVideoCollectionList() {
		boolean isNetConnect = IdolUtil.checkNet(context);
		if(!isNetConnect) {
			// arg1 records whether loading was set when this call was made; the handler rolls page
			// back only in that case.
			handler.sendMessage(handler.obtainMessage(ON_REFRESH_NETWORK_ERROR, loading ? 1 : 0, 0));
			loading = false;
			return;
		}
		String appChanleId = IdolUtil.getChanelId(context.getApplicationContext());
		String IMEI = IdolUtil.getIMEI(context.getApplicationContext());
		String macAddress = IdolUtil.getMac(context.getApplicationContext());
		
		videoCollectionListRequest =new StarPlanVideoCollectionListRequest.Builder(appChanleId, IMEI, macAddress, starid, type , page, orderby).create();
		RestHttpUtil.getInstance(context).request(videoCollectionListRequest, new ResponseListener<StarPlanVideoCollectionListResponse>() {
			@Override
			public void onComplete(StarPlanVideoCollectionListResponse response) {
				if(response != null) {
					Logger.LOG(TAG, "获取视频集列表："+response.toString());
					StarPlanVideoCollection[] collectionArray = response.list;
					// An empty or missing list is reported as GET_LIST_FAIL, the same as a null
					// response.
					if(collectionArray != null && collectionArray.length > 0) {
						if(collectionArray.length <= 0) {
							loaded = true;
						}
						if(collectionsTemp != null && collectionsTemp.size( )> 0) {
							if(page <= 1) {
								collectionsTemp.clear();
							}
						}
						
						for(int i = 0;i<collectionArray.length;i++) {
							collectionsTemp.add(collectionArray[i]);
						}
						// The whole accumulated list is sent each time, and the handler rebuilds
						// every row from it.
						Message message = Message.obtain();
						message.what = GET_LIST_DONE;
						Bundle data = new Bundle();
						data.putParcelableArrayList("mDatas", collectionsTemp);
						message.setData(data);
						handler.sendMessage(message);
					} else {
						handler.sendEmptyMessage(GET_LIST_FAIL);
					}
					
				} else {
					Logger.LOG(TAG, "视频集列表空response == null");
					handler.sendEmptyMessage(GET_LIST_FAIL);
				}
			}

			@Override
			public void onRestException(RestException e) {
				Logger.LOG(TAG, "获取视频集列表异常："+e.toString());
				handler.sendEmptyMessage(GET_LIST_FAIL);
			}
		});
	}
	/**
	 * Bound to the looper of the thread that constructs the fragment, so the UI updates below run
	 * on that thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GET_LIST_DONE: {
				// Ends the pull-down indicator whether this load came from a pull, a scroll or
				// initData.
				mPullToRefreshListView.onRefreshComplete();

				Bundle data = msg.getData();
				ArrayList<StarPlanVideoCollection> listData = data.getParcelableArrayList("mDatas");
				mDatas = processData(listData);
				if(mDatas !=null){
					Logger.LOG(TAG, "获取数据成功：" + mDatas.size());
				}
				adapter.setmDatas(mDatas);
				adapter.notifyDataSetChanged();

				if (listView.getFooterViewsCount() > 0) {
					listView.removeFooterView(footerView);
				}
				showLoadingView(false);
				loading = false;
			}
			break;
			case GET_LIST_FAIL: {
				mPullToRefreshListView.onRefreshComplete();
				if (listView.getFooterViewsCount() > 0) {
					listView.removeFooterView(footerView);
				}
				// A failure on page 1 shows the data-error view. On a later page, the page number
				// is stepped back instead: if page 3 fails, page becomes 2, and the next idle
				// scroll to the bottom requests 3 again.
				if (page <= 1) {
					showEmptyView(mEmptyView, true);
				} else {
					page = page - 1;
				}
				showLoadingView(false);
				loading = false;
			}
			break;
			case ON_REFRESH_NETWORK_ERROR:
				mPullToRefreshListView.onRefreshComplete();
				if (listView.getFooterViewsCount() > 0) {
					listView.removeFooterView(footerView);
				}
				// With no network, a toast appears for a later page and the list stays as it is;
				// on page 1 the network-error view is shown instead.
				if (page > 1) {
					UIHelper.ToastMessage(context, getResources().getString(R.string.idol_load_more_network_error));
					if (msg.arg1 == 1) {
						page = page - 1;
					}
				} else {
					showEmptyView(mEmptyView, false);
				}
				break;
			}
		}
	};
	
	/**
	 * The spinner and the list are shown one at a time: the spinner rotates while the list is
	 * hidden, and the reverse.
	 */
	public void showLoadingView(boolean isShow) {
		Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
		if (isShow) {
			refreshIv.startAnimation(operatingAnim);
			refreshIv.setVisibility(View.VISIBLE);
			mPullToRefreshListView.setVisibility(View.INVISIBLE);
		} else {
			refreshIv.clearAnimation();
			refreshIv.setVisibility(View.INVISIBLE);
			mPullToRefreshListView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * isAccessDataError selects the data-error image and text, otherwise the network-error ones.
	 * Tapping the image hides the view, shows the spinner and retries page 1.
	 */
	private void showEmptyView(final View rootView, boolean isAccessDataError) {
		showLoadingView(false);
		rootView.setVisibility(View.VISIBLE);
		ImageView    errorImage =  (ImageView) rootView.findViewById(R.id.imgv_error_tip);
		TextView errorText= (TextView)rootView.findViewById(R.id.tv_error_tip);
		if(isAccessDataError){
			errorImage.setImageResource(R.drawable.idol_access_data_error);
			errorText.setText(R.string.idol_on_access_data_error);
		}else {
			errorImage.setImageResource(R.drawable.idol_network_error);
			errorText.setText(R.string.idol_on_network_error);
		}
		errorImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rootView.setVisibility(View.GONE);
				showLoadingView(true);
				boolean isNetConnect = IdolUtil.checkNet(context);
				if(isNetConnect) {
					page = 1;
					startGetVideoCollectionList();
				} else {
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {

	}
	/**
	 * Pads an odd-length list with a placeholder whose id is "-1004", then pairs items in order.
	 * For example, 5 collections become 6, giving 3 rows, and the last row is [fifth,
	 * placeholder], whose right cell setCollectionData hides.
	 */
	private ArrayList<StarPlanVideoCollection[]> processData(ArrayList<StarPlanVideoCollection> list){
		ArrayList<StarPlanVideoCollection[]> listStarPlanVideoCollection = new ArrayList<StarPlanVideoCollection[]>();
		if(list.size()%2!=0){//为了过滤掉最后一个array的空数据
			StarPlanVideoCollection collection = new StarPlanVideoCollection();
			collection.set_id("-1004");
			list.add(collection);
		}
		StarPlanVideoCollection[] collections ;
		for (int i=0; i<list.size(); i+=2) {
			collections = new StarPlanVideoCollection[2];
			collections[0] = list.get(i);
			if ((i+1)<list.size()) {
				collections[1] = list.get(i+1);
			}
			listStarPlanVideoCollection.add(collections);
		}
		// The placeholder is taken back out of the input list, which is the list just received
		// from the handler, so the collections appended from the next page follow only real
		// entries.
		for(int j=0;j<list.size();j++){
			if(list.get(j).get_id()!=null){
				if(list.get(j).get_id().equalsIgnoreCase("-1004")){
					list.remove(j);
				}
			}
		}/// 删除元素还可以避免ConcurrentModificaitonException

		return listStarPlanVideoCollection;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
