/*
 * Shows a pull-to-refresh list of related video items for the id passed in the fragment arguments,
 * first from a shared-preference cache and then from the network. Worker threads read the cache or
 * request pages through RestHttpUtil, append results to starPlanVideoArrayListTemp and post
 * message codes to the handler; doHandlerStuff then copies the temp list into the displayed list
 * and switches between spinner, list, empty view and footer states. The fields page, onLoadMore
 * and refreshCount are shared between those threads and the handler: they number the pages, block
 * overlapping load-more requests and drop a load-more result that a later pull-down has replaced.
 * onViewCreated must run first, since it sets the context, views, adapter and listeners before it
 * starts the cache read.
 */
package com.ixrivex.android.activity.main.movie;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.IdolMoviesDetailVideoRelatedListRequest;
import com.ixrivex.android.apis.IdolMoviesDetailVideoRelatedListResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.IdolMoviesDetailRelatedMoreParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.State;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Built through newInstance with a Bundle holding "_id"; without arguments _id stays null and is
 * still passed to the cache lookup, the adapter and every request.
 */
public class IdolMoviesDetailActivityAdapterHelperVideoRelatedMoreFragment extends BaseFragment {


	private static final String TAG = "IdolMoviesDetailActivityAdapterHelperVideoRelatedMoreFragment";

	/**
	 * Message codes posted by the worker threads and the listeners: INIT_* come from the first
	 * load or the empty-view retry, PULL_TO_REFRESH_* and ON_REFRESH_* from a pull-down,
	 * LOAD_MORE_* from a next-page request. Every code handled in doHandlerStuff ends by setting
	 * onLoadMore to false.
	 */
	private static final int INIT_NO_RESULT = 1007;
	private static final int INIT_NETWORK_ERROR = 1014;

	private static final int ON_REFRESH_NETWORK_ERROR = 1047;

	private static final int LOAD_MORE_NETWORK_ERROR = 1087;

	/**
	 * Sent before a no-result code when a request fails with code 10115; doHandlerStuff has no
	 * case for it, so only the no-result code that follows changes the view.
	 */
	private static final int USER_UN_LOGIN = 17441;

	private static final int INIT_TIMEOUT_ERROR = 1089;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
	private static final int LOAD_MORE_NO_RESULT = 1078;
	private static final int INIT_CACHE_DATA_DONE = 10476;
	private static final int INIT_FOUND_VIDEO_DONE = 10477;
	private static final int LOAD_MORE_FOUND_VIDEO_DONE = 10478;
	
	
    /** 
    * 数据刷新进度框增量模式 
    */
   private static final int MODE_INIT_REFRESH = 10;
   
   /** 
    * 下拉刷新增量模式 
    */
   private static final int MODE_PULL_DOWN_REFRESH = 11;
   
	    
	/**
	 * Set to the host activity in onViewCreated; worker threads read it for device identifiers and
	 * the cache, so it is null before then.
	 */
	private Context context;
	
	/**
	 * Records the mode of the latest init or pull-down request; each task keeps its own copy of
	 * the mode and branches on that copy.
	 */
	private int currentMode = MODE_INIT_REFRESH;

	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	/**
	 * Footer row inflated once and attached only while more than count - 4 items are shown; it
	 * switches between a progress row and a tappable error tip.
	 */
	private View footerView;
	/**
	 * Error layout that the list shows only while the adapter is empty; its image and text are set
	 * for each init failure, and tapping it retries the first load.
	 */
	private View emptyView;
	
	private ImageView emptyImageView;
    private TextView emptyTextView;
	private LinearLayout errorLinearLayout;
	
	private RelativeLayout loadMoreRelativeLayout;
	private LinearLayout loadMoreLinearLayout;
	private ProgressBar loadMoreProgressBar;
    private TextView loadMoreTextView;
	private LinearLayout loadMoreErrorTipLinearLayout;
	private TextView loadMoreErrorTipTextView;
    
	private String _id;
	
	private IdolMoviesDetailActivityAdapterHelperVideoRelatedMoreFragmentAdapter mainFoundVideoHomePageMoreFragmentAdapter;
	/**
	 * Rows on screen; the adapter receives this same list when it is built and again through
	 * setVideoItemList, and only doHandlerStuff changes it.
	 */
	private ArrayList<StarPlanVideoDetailResponse> starPlanVideoArrayList = new ArrayList<StarPlanVideoDetailResponse>();
	/**
	 * Accumulates every page fetched by the worker threads; success messages copy all of it into
	 * the displayed list, and a failed pull-down resets it to match the displayed list.
	 */
	private ArrayList<StarPlanVideoDetailResponse> starPlanVideoArrayListTemp = new ArrayList<StarPlanVideoDetailResponse>();

	private ImageView refreshImageView;


	/**
	 * Read from the default display in onViewCreated.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	
    
	private RestHttpUtil restHttpUtil;
	private ImageManager imageManager;
	
    /**
     * Both its messages and its posted runnables are cleared in onDestroyView.
     */
    myHandler handler = new myHandler(this);
    
	/**
	 * True while a next-page request is pending. LoadMoreIdolMoviesDetailRelatedDataTask.run sets
	 * it on its worker thread; every handled message, a pull-down and the retry paths clear it.
	 * The scroll listener checks it, so stopping at the bottom twice starts only one request.
	 */
	private boolean onLoadMore = false;
	/**
	 * Tracks whether footerView is attached, so addFooterView is not called for it a second time;
	 * the value is also passed to the adapter.
	 */
	private boolean containFooterView = false;
	/**
	 * 1-based page number sent with each request. Example: after the first page, a load-more
	 * raises it to 2 before sending; if that request fails, the handler lowers it back to 1.
	 */
	private int page = 1;
	/**
	 * Page held when the last pull-down started; put back if that refresh fails.
	 */
	private int pageBeforeRefresh = 1;
	/**
	 * Counts pull-downs; a load-more started before the latest one drops its result.
	 */
	private int refreshCount = 0;
	/**
	 * Page size sent with each request; it also sets the footer threshold count - 4, which is 6
	 * here.
	 */
	private int count = 10;
	
	/**
	 * Forwards each message to doHandlerStuff of the fragment passed to WeakReferenceHandler.
	 */
	private static class myHandler extends WeakReferenceHandler<IdolMoviesDetailActivityAdapterHelperVideoRelatedMoreFragment> 
    {  
           public myHandler(IdolMoviesDetailActivityAdapterHelperVideoRelatedMoreFragment ref)
           {  
                  super(ref);
           }  
   
           @Override
           public void handleMessage(IdolMoviesDetailActivityAdapterHelperVideoRelatedMoreFragment ref,Message msg)
           {  
        	   ref.doHandlerStuff(msg);
           }  
    }
	  
    /**
     * Applies one worker result to the views. Init failures empty both lists and show the empty
     * view. Pull-down failures keep the shown rows and undo the page reset. Load-more failures
     * undo the page increment and show the footer tip. Success cases copy
     * starPlanVideoArrayListTemp over starPlanVideoArrayList, so the temp list must already hold
     * every page to be shown, not just the newest one.
     */
    public void doHandlerStuff(Message msg) 
    { 
    		Bundle bundle = null;
    		switch(msg.what)
            {
                 case INIT_NO_RESULT:
             		Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");

                	// After an init failure, pull gestures stay off; the empty view's tap listener
                	// is what reruns the first load.
                	pullToRefreshListView.setMode(Mode.DISABLED);
    				// Both lists are emptied so the adapter reports no rows; the empty view set
    				// below is shown only in that case.
    				if(starPlanVideoArrayListTemp != null && starPlanVideoArrayListTemp.size() != 0 )
    				{
    					starPlanVideoArrayListTemp.clear();
    				}
    				
    				if(starPlanVideoArrayList != null && starPlanVideoArrayList.size() != 0 )
    				{
    					starPlanVideoArrayList.clear();
    				}
    				
    				mainFoundVideoHomePageMoreFragmentAdapter.setContainFooterView(containFooterView);
    	    	    mainFoundVideoHomePageMoreFragmentAdapter.setVideoItemList(starPlanVideoArrayList);
    	    	    mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();
    				
    	    	    pullToRefreshListView.setEmptyView(emptyView);//只有在适配器数据为空的时候，Empty View 才可以显示出来。
    	    		

    				// Image and text differ per failure case; this case uses the data-error pair.
    				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
        	    	emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
        	    	
        	    	mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();
        	    	pullToRefreshListView.onRefreshComplete();

    				// Stops the spinner started in onViewCreated or by the empty-view tap, and
    				// reveals the list, which now displays the empty view.
    				refreshImageView.clearAnimation();
    				refreshImageView.setVisibility(View.INVISIBLE);
    				pullToRefreshListView.setVisibility(View.VISIBLE);
                    
                    onLoadMore = false;
      	    	  
                	break;
                // Same steps as INIT_NO_RESULT, with the network-error image and text; it is also
                // posted directly whenever checkNet fails before a first load.
                case INIT_NETWORK_ERROR:
            		Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
            		pullToRefreshListView.setMode(Mode.DISABLED);
    				if(starPlanVideoArrayListTemp != null && starPlanVideoArrayListTemp.size() != 0 )
    				{
    					starPlanVideoArrayListTemp.clear();
    				}
    				
    				if(starPlanVideoArrayList != null && starPlanVideoArrayList.size() != 0 )
    				{
    					starPlanVideoArrayList.clear();
    				}
    				
    				mainFoundVideoHomePageMoreFragmentAdapter.setContainFooterView(containFooterView);
    	    	    mainFoundVideoHomePageMoreFragmentAdapter.setVideoItemList(starPlanVideoArrayList);
    	    	    mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();
    				
    	    	    pullToRefreshListView.setEmptyView(emptyView);//只有在适配器数据为空的时候，Empty View 才可以显示出来。
    	    		
    	    	    imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
        	    	emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
        	    	
        	    	mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();
        	    	pullToRefreshListView.onRefreshComplete();

    				refreshImageView.clearAnimation();
    				refreshImageView.setVisibility(View.INVISIBLE);
    				pullToRefreshListView.setVisibility(View.VISIBLE);
                    
                    onLoadMore = false;
            		  
                	break;
                // Same steps again, with the network-error image and the text asking the user to
                // tap to retry.
                case INIT_TIMEOUT_ERROR:
            		Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
            		pullToRefreshListView.setMode(Mode.DISABLED);
    				if(starPlanVideoArrayListTemp != null && starPlanVideoArrayListTemp.size() != 0 )
    				{
    					starPlanVideoArrayListTemp.clear();
    				}
    				
    				if(starPlanVideoArrayList != null && starPlanVideoArrayList.size() != 0 )
    				{
    					starPlanVideoArrayList.clear();
    				}
    				
    				mainFoundVideoHomePageMoreFragmentAdapter.setContainFooterView(containFooterView);
    	    	    mainFoundVideoHomePageMoreFragmentAdapter.setVideoItemList(starPlanVideoArrayList);
    	    	    mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();
    				
    	    	    pullToRefreshListView.setEmptyView(emptyView);//只有在适配器数据为空的时候，Empty View 才可以显示出来。

    				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
        	    	emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));

    	    		mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();
    	    	pullToRefreshListView.onRefreshComplete();

    				refreshImageView.clearAnimation();
    				refreshImageView.setVisibility(View.INVISIBLE);
    				pullToRefreshListView.setVisibility(View.VISIBLE);
                    
                    onLoadMore = false;
                	break;
				// The shown rows stay as they were. restoreListAfterFailedRefresh makes the temp
				// list match them again and restores the page saved before the pull-down, so a
				// later load-more requests the page after those rows.
				case PULL_TO_REFRESH_NO_RESULT:
            		Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
					restoreListAfterFailedRefresh();
					pullToRefreshListView.onRefreshComplete();

					onLoadMore = false;
					break;
				// page-- undoes the increment made in LoadMoreIdolMoviesDetailRelatedDataTask.run,
				// so tapping the tip requests the same page again. Example: pages 1 and 2 are
				// shown and the request for page 3 returns nothing; page drops from 3 to 2, and
				// the retry raises it to 3 again.
				case LOAD_MORE_NO_RESULT:
            		Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
                    pullToRefreshListView.onRefreshComplete();

                    onLoadMore = false;
            		
            		page--;
            		
            		// Hides the progress row and shows the tip; the tip's click listener acts only
            		// in exactly this visibility state.
            		loadMoreLinearLayout.setVisibility(View.INVISIBLE);
    		    	loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
    			    loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
					break;
				// Same restore as a no-result pull-down, plus a toast asking the user to retry
				// later.
				case PULL_TO_REFRESH_TIMEOUT_ERROR:
            		Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
					restoreListAfterFailedRefresh();
                    pullToRefreshListView.onRefreshComplete();
                    UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));

                    onLoadMore = false;
					break;
				// Same page undo and footer tip as LOAD_MORE_NO_RESULT, but the tip shows the
				// network-error text.
				case LOAD_MORE_NETWORK_ERROR:
            		Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
                    pullToRefreshListView.onRefreshComplete();

                    onLoadMore = false;
					
                    page--;
                    
					loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			    	loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
				    loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
					break;
				// onPullDownToRefresh also posts this directly when checkNet fails. In that case
				// page was not reset, and restoring pageBeforeRefresh leaves it unchanged, unless
				// a load-more was pending; then its increment is undone, because the changed
				// refreshCount makes that task drop its result.
				case ON_REFRESH_NETWORK_ERROR:
            		Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
					restoreListAfterFailedRefresh();
                    pullToRefreshListView.onRefreshComplete();
                    UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));

                    onLoadMore = false;
					break;
				// Shows a toast and also the footer tip, and undoes the page increment as the
				// other load-more failures do.
				case LOAD_MORE_TIMEOUT_ERROR:
            		Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
                    pullToRefreshListView.onRefreshComplete();
                    UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));

                    onLoadMore = false;
                    
                    page--;
                    
					loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			    	loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
				    loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
					break;
				// Result of startInitcacheDataTask. With cached items, they are shown at once, and
				// a refresh is started over them if checkNet passes. With none, the first network
				// page is requested, or the network-error view is shown when offline.
				case INIT_CACHE_DATA_DONE:
					Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据完成>>>>>>");
					bundle = msg.getData();
					boolean cacheDataFinish = bundle.getBoolean("cacheDataFinish");
					ArrayList<StarPlanVideoDetailResponse> starPlanVideoItemArrayListTemp = bundle.getParcelableArrayList("starPlanVideoItemArrayListTemp");
					if(cacheDataFinish)
					{
						Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
						// Cached items replace the displayed rows; the temp list is not filled
						// from the cache here.
						if(starPlanVideoArrayList != null && starPlanVideoArrayList.size() > 0)
						{
							starPlanVideoArrayList.clear();
						}
						if(starPlanVideoItemArrayListTemp != null && starPlanVideoItemArrayListTemp.size() > 0)
						{
							for(int j = 0 ; j < starPlanVideoItemArrayListTemp.size() ; j++)
							{
								starPlanVideoArrayList.add(starPlanVideoItemArrayListTemp.get(j));
							}
						}
			
						// With count 10 the footer is attached when more than 6 items are shown: 7
						// cached items attach it, and 6 or fewer take the remove branch.
						if(starPlanVideoArrayList != null && starPlanVideoArrayList.size() > count - 4)
		    	    	{
		    	    		if(!containFooterView)
		    	    		{
		    	    			listView.addFooterView(footerView);
		    	    			containFooterView = true;
		    	    		}
		    	    	}	
		    	    	else
		    	    	{
		    	    		listView.removeFooterView(footerView);
		    	    		containFooterView = false;
		    	    	}
						
			    	    mainFoundVideoHomePageMoreFragmentAdapter.setContainFooterView(containFooterView);
		    	    	mainFoundVideoHomePageMoreFragmentAdapter.setVideoItemList(starPlanVideoArrayList);
			    	    mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();

			    	    refreshImageView.clearAnimation();
			    	    refreshImageView.setVisibility(View.INVISIBLE);
			    	    pullToRefreshListView.setVisibility(View.VISIBLE);
			        	pullToRefreshListView.onRefreshComplete();
			        	
			        	// Pull-down is enabled only when online; offline, the cached rows stay
			        	// visible with pulling still disabled from onViewCreated.
			        	if(IdolUtil.checkNet(context))
		    			{
			        		pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			        		
			        		listView.setSelection(0);// 自动滚动到顶部
				    	    
			    			// setRefreshing(false) puts the list into its refreshing state without
			    			// scrolling the header into view; it is posted with a 100 ms delay
			    			// rather than called directly after the mode change and selection
			    			// above.
			    			handler.postDelayed(new Runnable() {
			    				  @Override  
			    				    public void run() {  
			    					  pullToRefreshListView.setRefreshing(false);
			    				    }  
			    				}, 100); 
		    			}
					}
					else
					{
						Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");

						if(IdolUtil.checkNet(context))
		    			{
							if(starPlanVideoArrayListTemp != null && starPlanVideoArrayListTemp.size() > 0)
			    			{
								starPlanVideoArrayListTemp.clear();
			    			}
			    			// page is reset before the task starts, because the task reads the
			    			// field when it builds its request.
			    			page = 1;
			    			
			                currentMode = MODE_INIT_REFRESH;
			                startInitIdolMoviesDetailRelatedDataTask(MODE_INIT_REFRESH,_id);
		    			}
		    			else
		    			{
		    				handler.sendEmptyMessage(INIT_NETWORK_ERROR);
		    			}
					}
					
					onLoadMore = false;
					
					break;
				// Success for both the first load and a pull-down, since
				// InitIdolMoviesDetailRelatedDataTask sends this code in either mode. A pull-down
				// clears the temp list before its request, so after a refresh the list holds only
				// the fresh first page.
				case INIT_FOUND_VIDEO_DONE:
					Logger.LOG(TAG, ">>>>++++++初始化视频数据完成>>>>");
					pullToRefreshListView.setMode(Mode.PULL_FROM_START);
					if(starPlanVideoArrayList != null && starPlanVideoArrayList.size() > 0)
					{
						starPlanVideoArrayList.clear();
					}
					
					for(int j = 0 ; j < starPlanVideoArrayListTemp.size() ; j++)
					{
						starPlanVideoArrayList.add(starPlanVideoArrayListTemp.get(j));
					}
					
					// The footer check is repeated here because a refresh can leave fewer rows
					// than before, for example 4 after 20, which takes the remove branch.
					if(starPlanVideoArrayList != null && starPlanVideoArrayList.size() > count - 4)
	    	    	{
	    	    		if(!containFooterView)
	    	    		{
	    	    			listView.addFooterView(footerView);
	    	    			containFooterView = true;
	    	    		}
	    	    	}	
	    	    	else
	    	    	{
	    	    		listView.removeFooterView(footerView);
	    	    		containFooterView = false;
	    	    	}
					
		    	    mainFoundVideoHomePageMoreFragmentAdapter.setContainFooterView(containFooterView);
	    	    	mainFoundVideoHomePageMoreFragmentAdapter.setVideoItemList(starPlanVideoArrayList);
		    	    mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();

		    	    refreshImageView.clearAnimation();
		    	    refreshImageView.setVisibility(View.INVISIBLE);
		    	    pullToRefreshListView.setVisibility(View.VISIBLE);
		        	pullToRefreshListView.onRefreshComplete();
		    			
					onLoadMore = false;

					break;	
				// The temp list already holds the earlier pages plus the new one, so the copy
				// shows them all; footer attachment is not rechecked in this case.
				case  LOAD_MORE_FOUND_VIDEO_DONE:
					Logger.LOG(TAG, ">>>>++++++加载更多视频数据完成>>>>");
					if(starPlanVideoArrayList != null && starPlanVideoArrayList.size() > 0)
					{
						starPlanVideoArrayList.clear();
					}
					
					for(int j = 0 ; j < starPlanVideoArrayListTemp.size() ; j++)
					{
						starPlanVideoArrayList.add(starPlanVideoArrayListTemp.get(j));
					}
					
		    	    mainFoundVideoHomePageMoreFragmentAdapter.setVideoItemList(starPlanVideoArrayList);
		    	    mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();

		    	    refreshImageView.clearAnimation();
		    	    refreshImageView.setVisibility(View.INVISIBLE);
		    	    pullToRefreshListView.setVisibility(View.VISIBLE);
		        	pullToRefreshListView.onRefreshComplete();
		    			
					onLoadMore = false;
					break;
				default:
					break;
            }
    }
	
	/**
	 * Undoes what onPullDownToRefresh changed before its request. Example: three pages are shown
	 * and page is 3; the pull-down sets page to 1 and clears temp; on failure temp again holds the
	 * three pages and page is 3, so the next load-more requests page 4.
	 */
	private void restoreListAfterFailedRefresh() {
		starPlanVideoArrayListTemp.clear();
		starPlanVideoArrayListTemp.addAll(starPlanVideoArrayList);
		page = pageBeforeRefresh;
	}
	
	/**
	 * No arguments are set, so onViewCreated leaves _id null.
	 */
	public static IdolMoviesDetailActivityAdapterHelperVideoRelatedMoreFragment newInstance() {
		IdolMoviesDetailActivityAdapterHelperVideoRelatedMoreFragment f = new IdolMoviesDetailActivityAdapterHelperVideoRelatedMoreFragment();
		return f;
	}
	
	/**
	 * The bundle's "_id" string selects both the related list and its cache entry.
	 */
	public static IdolMoviesDetailActivityAdapterHelperVideoRelatedMoreFragment newInstance(Bundle bundle) {
		IdolMoviesDetailActivityAdapterHelperVideoRelatedMoreFragment f = new IdolMoviesDetailActivityAdapterHelperVideoRelatedMoreFragment();
		f.setArguments(bundle);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}
	
	/**
	 * Only inflates the layout; views are looked up and wired in onViewCreated.
	 */
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.activity_idol_movies_detail_related_more_fragment, container, false);
        
		return rootView;
    }
	
	/**
	 * Wires the screen in a fixed order: reads context and _id, shows the spinner over a hidden
	 * list, inflates the empty and footer views, builds the adapter and listeners, disables
	 * pulling, and only then starts the cache read, because its result message uses all of these.
	 */
	@Override
	 public void onViewCreated(View view, Bundle savedInstanceState) {
			 super.onViewCreated(view, savedInstanceState);
			
			 context = this.getActivity();
			 
			 DisplayMetrics dm = new DisplayMetrics();
		     this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		     density = dm.density;
		     deviceWidth = this.getActivity().getWindowManager().getDefaultDisplay().getWidth();
		     deviceHeight = this.getActivity().getWindowManager().getDefaultDisplay().getHeight();
	
		     imageManager = IdolApplication.getImageLoader();
		     
		     if (getArguments() != null) 
		     {
		    	 Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments != null>>>>>>");
		 		 _id = getArguments().getString("_id");
		 		 Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++_id ==" + _id);
		 	 }
		     else
		     {
		    	 Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments == null>>>>>>");
		     }
	    	 pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
	    	
	    	 refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
	    	 restHttpUtil = RestHttpUtil.getInstance(context);
	    	 
	    	 // Spinner animation with a linear interpolator, so the rotation keeps a constant
	    	 // speed until a result message clears it.
	    	 Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);  
	    	 LinearInterpolator lir = new LinearInterpolator();  
	    	 rotateAnimation.setInterpolator(lir);  
	    	 refreshImageView.startAnimation(rotateAnimation);
	    	 refreshImageView.setVisibility(View.VISIBLE);

			 // The list stays hidden until a result message makes it visible.
			 pullToRefreshListView.setVisibility(View.INVISIBLE);

			 emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
			 emptyTextView = (TextView)emptyView.findViewById(R.id.tv_error_tip);
			 emptyImageView = (ImageView)emptyView.findViewById(R.id.imgv_error_tip);
			 errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
			             
			 footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more, null);
			 loadMoreRelativeLayout = (RelativeLayout) footerView.findViewById(R.id.rl_load_more);
			 loadMoreLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_load_more);
		     loadMoreProgressBar = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
		     loadMoreTextView = (TextView) footerView.findViewById(R.id.tv_load_more);
		     loadMoreErrorTipLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_error_tip);
		     loadMoreErrorTipTextView = (TextView) footerView.findViewById(R.id.tv_error_tip);
		     
			 
		     
		     // Retries a failed load-more; the visibility check makes it act only while the tip is
		     // shown, not while the progress row is.
		     loadMoreErrorTipLinearLayout.setOnClickListener(new OnClickListener()
			 {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
					if(loadMoreLinearLayout.getVisibility() == View.INVISIBLE && loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE)
					{
						loadMoreLinearLayout.setVisibility(View.VISIBLE);
						loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
						
						//点击加载更多后执行的操作
						if(IdolUtil.checkNet(context))
		    			{
							// Clearing onLoadMore here lets the check below pass, so a request
							// starts.
							onLoadMore = false;
							loadMoreLinearLayout.setVisibility(View.VISIBLE);
							loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
							
							if(!onLoadMore)
			    	    	{
								Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
			    	    		startLoadMoreIdolMoviesDetailRelatedDataTask(_id);
			    	    	} 
			    	    	else
			    	    	{
			    	    		Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
			    	    	}
		    			}
		    			else
		    			{
		    				// Offline, the progress row stays visible for 480 ms, then the tip
		    				// returns with the network-error text.
		    				onLoadMore = false;
							
							handler.postDelayed(() -> {
								loadMoreLinearLayout.setVisibility(View.INVISIBLE);
								loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
								loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
							}, 480);
		    			}
					}
				}
			 });
		     
		     // Retries the first load from the empty view: it restarts the spinner and hides the
		     // list, as onViewCreated does at start.
		     errorLinearLayout.setOnClickListener(new OnClickListener()
			 {
				@Override
				public void onClick(View v) {
					
					Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);  
			    	LinearInterpolator lir = new LinearInterpolator();  
			    	rotateAnimation.setInterpolator(lir);  
			    	refreshImageView.startAnimation(rotateAnimation);
			    	refreshImageView.setVisibility(View.VISIBLE);

	    		 	pullToRefreshListView.setVisibility(View.INVISIBLE);
					
					if(IdolUtil.checkNet(context))
	    			{
						//在进度框进行加载时，根据模式初始化列表数据
		    			if(starPlanVideoArrayListTemp != null && starPlanVideoArrayListTemp.size() > 0)
		    			{
		    				starPlanVideoArrayListTemp.clear();
		    			}
		    			// Starting again from page 1 with an empty temp list, so the success
		    			// message shows only the fresh first page.
		    			page = 1;
		    			onLoadMore = false;
		    			
		                currentMode = MODE_INIT_REFRESH;
		                startInitIdolMoviesDetailRelatedDataTask(MODE_INIT_REFRESH,_id);
	    			}
	    			else
	    			{
	    				// Offline, INIT_NETWORK_ERROR hides the spinner again and shows the
	    				// network-error view.
	    				handler.sendEmptyMessage(INIT_NETWORK_ERROR);
	    			}
				}
			 });
		
			listView = pullToRefreshListView.getRefreshableView();
			listView.setDivider(null);
			listView.setCacheColorHint(0);
			listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
			// The adapter receives the displayed list itself, so later changes to that list appear
			// after notifyDataSetChanged.
			mainFoundVideoHomePageMoreFragmentAdapter = new IdolMoviesDetailActivityAdapterHelperVideoRelatedMoreFragmentAdapter(context,starPlanVideoArrayList,_id);
			listView.setAdapter(mainFoundVideoHomePageMoreFragmentAdapter);
			listView.setOnScrollListener(new OnScrollListener()
			{
					@Override
					public void onScrollStateChanged(AbsListView view, int scrollState) {
						switch (scrollState) {
				        case OnScrollListener.SCROLL_STATE_FLING:
				        	// The busy flag is set while the user drags or the list flings, and
				        	// cleared at rest; notifyDataSetChanged then redraws the rows once
				        	// scrolling stops.
				        	mainFoundVideoHomePageMoreFragmentAdapter.setBusy(true);
				            break;
				        case OnScrollListener.SCROLL_STATE_IDLE:
				        	mainFoundVideoHomePageMoreFragmentAdapter.setBusy(false);
				        	mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();
				        	
				    		// 判断滚动到底部
				    		if (view.getLastVisiblePosition() == (view.getCount() - 1)) 
				    		{
				    			// Reached when the last visible position equals getCount() - 1,
				    			// which counts the list view's rows including any footer; the
				    			// onLoadMore check stops a second halt at the bottom from sending
				    			// another request while one is pending.
				    			if(!onLoadMore)
				    	    	{
				    				Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
				    				
					    			if(IdolUtil.checkNet(context))
					    			{
					    				// The progress row replaces any earlier error tip before
					    				// the request starts.
					    				loadMoreLinearLayout.setVisibility(View.VISIBLE);
					    		    	loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
					    				
					    				startLoadMoreIdolMoviesDetailRelatedDataTask(_id);
					    			}
					    			else
					    			{
					    				// Offline, the footer shows the network-error tip, and no
					    				// page increment has to be undone.
					    				onLoadMore = false;
					    				loadMoreLinearLayout.setVisibility(View.INVISIBLE);
					    		    	loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
						    		    loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
					    			}
				    	    	} 
				    	    	else
				    	    	{
				    	    		Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
				    	    	}
				    		}
				            break;
				        case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				        	mainFoundVideoHomePageMoreFragmentAdapter.setBusy(true);
				            break;
				        }
					}

					@Override
					public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
					}
	
			});
			// Pull-down stays off until a successful init, or cached rows with network, switch the
			// mode to PULL_FROM_START.
			pullToRefreshListView.setMode(Mode.DISABLED);
			pullToRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() 
			{  
			    @Override  
			    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {  
			    	Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");
			    	// If a load-more is pending, page was already raised for it; that request's
			    	// result will be dropped because refreshCount changes next, so the page to
			    	// restore is one less. Example: page 2 is shown and a load-more raised page to
			    	// 3, so 2 is saved.
			    	pageBeforeRefresh = onLoadMore ? page - 1 : page;
			    	refreshCount++;
			    	if(IdolUtil.checkNet(context))
	    			{
			    		// Clearing temp means a successful refresh replaces the rows instead of
			    		// appending to them.
			    		if(starPlanVideoArrayListTemp != null && starPlanVideoArrayListTemp.size() > 0)
		    			{
			    			starPlanVideoArrayListTemp.clear();
		    			}
		    			page = 1;
		    			onLoadMore = false;
			    		
			    		currentMode = MODE_PULL_DOWN_REFRESH;
			            startInitIdolMoviesDetailRelatedDataTask(MODE_PULL_DOWN_REFRESH, _id);
	    			}
	    			else
	    			{
	    				// Offline, no request is sent; the handler restores the list state and
	    				// shows a toast.
	    				handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
	    			}
			    }  
			  
			    // The modes set in this file are DISABLED and PULL_FROM_START, so pulling from the
			    // end is not enabled.
			    @Override  
			    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {  
			    	Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");
			    }  
			});
			
			// Only logs; loading the next page is driven by the scroll listener's bottom check
			// instead.
			pullToRefreshListView.setOnLastItemVisibleListener
		    (
						new OnLastItemVisibleListener() {
					        @Override
					        public void onLastItemVisible() {
					              
					            Logger.LOG(TAG, ">>>>onLastItemVisible>>>>");
					        }
					}
			);
			
			pullToRefreshListView.setOnPullEventListener
		    (
			    		//刷新监听，在刷新过程中可以设置状态等   
						  new PullToRefreshBase.OnPullEventListener<ListView>() {  
							 @Override
							 public void onPullEvent(PullToRefreshBase<ListView> refreshView, State state, Mode direction) {  
							}
					}
			);
	    	
			//先读取缓存数据里面的初始化数据
	    	startInitcacheDataTask();

	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
    public void onDestroy() 
	{        
    	super.onDestroy();
    	
    }

	/**
	 * Removes queued messages and delayed runnables, including the 100 ms refresh and the 480 ms
	 * tip, so they do not run against the destroyed views.
	 */
	@Override
    public void onDestroyView() 
	{        
    	super.onDestroyView();
    	handler.removeCallbacksAndMessages(null);
	}
	
	/**
	 * Reads the cached list for _id on a new thread and posts INIT_CACHE_DATA_DONE with the list
	 * and a flag; the flag is true only for a non-empty list, so a null or empty cache sends
	 * doHandlerStuff to the network.
	 */
	public void startInitcacheDataTask()
	{
		//先读取缓存数据里面的初始化数据
		Logger.LOG(TAG, ">>>>>>++++++startInitcacheDataTask>>>>>>");
		
		Thread startInitcacheDataTaskThread = new Thread(
												  new Runnable()
												  {
													@Override
													public void run() 
													{
														boolean cacheDataFinish = false;
														ArrayList<StarPlanVideoDetailResponse> starPlanVideoItemArrayListTemp = new ArrayList<StarPlanVideoDetailResponse>();
														
														starPlanVideoItemArrayListTemp = IdolMoviesDetailRelatedMoreParamSharedPreference.getInstance().getIdolMoviesDetailItemArrayList(context,_id);
														
														if(starPlanVideoItemArrayListTemp != null && starPlanVideoItemArrayListTemp.size() > 0)
														{
															cacheDataFinish = true;
															Logger.LOG(TAG, ">>>>>>>===starPlanVideoItemArrayListTemp ==" + starPlanVideoItemArrayListTemp);
														}
														else
														{
															cacheDataFinish = false;
															Logger.LOG(TAG, ">>>>>>>===starPlanVideoItemArrayListTemp ==null>>>>>>");
														}
														
														Message msg = Message.obtain();
														msg.what = INIT_CACHE_DATA_DONE;
														Bundle bundle = new Bundle();
														bundle.putBoolean("cacheDataFinish", cacheDataFinish);
														// The list travels in the message Bundle as
														// parcelables, so doHandlerStuff reads it back with
														// getParcelableArrayList under the same key.
														bundle.putParcelableArrayList("starPlanVideoItemArrayListTemp", starPlanVideoItemArrayListTemp);
														msg.setData(bundle);
														handler.sendMessage(msg);
													}
												}
										);
		startInitcacheDataTaskThread.start();
	}
	
	/**
	 * Each call starts a new InitIdolMoviesDetailRelatedDataTask thread. Callers set page to 1 and
	 * clear the temp list first, because the task reads page when it builds the request and
	 * appends to the temp list.
	 */
	public void startInitIdolMoviesDetailRelatedDataTask(int paramMode,String paramId)
	{
		//初始化
		Logger.LOG(TAG, ">>>>++++++startInitIdolMoviesDetailRelatedDataTask>>>>>>>>>>>>>");
		
		InitIdolMoviesDetailRelatedDataTask initIdolMoviesDetailRelatedDataTask = new InitIdolMoviesDetailRelatedDataTask(paramMode,paramId);
		initIdolMoviesDetailRelatedDataTask.start();
	}
	
	/**
	 * Each call starts a new thread; that thread raises page and sets onLoadMore itself, so
	 * callers check onLoadMore before they call.
	 */
	public void startLoadMoreIdolMoviesDetailRelatedDataTask(String paramId)
	{
		//加载更多
		Logger.LOG(TAG, ">>>>++++++startLoadMoreIdolMoviesDetailRelatedDataTask>>>>>>>>>>>>>");
		
		LoadMoreIdolMoviesDetailRelatedDataTask loadMoreIdolMoviesDetailRelatedDataTask = new LoadMoreIdolMoviesDetailRelatedDataTask(paramId);
		loadMoreIdolMoviesDetailRelatedDataTask.start();
	}
	
	/**
	 * Requests the page held in the fragment's page field for the given id. Results are appended
	 * to the shared temp list and saved to the cache. The mode picks INIT_* or pull-down codes for
	 * the no-result and error cases, while success sends INIT_FOUND_VIDEO_DONE in both modes.
	 */
	class InitIdolMoviesDetailRelatedDataTask extends Thread
	{
        private int mode;
		private String _id;
		
		public int getMode() {
			return mode;
		}
		public void setMode(int mode) {
			this.mode = mode;
		}
		
		
		public String get_id() {
			return _id;
		}
		public void set_id(String _id) {
			this._id = _id;
		}
		public InitIdolMoviesDetailRelatedDataTask(int pmode,String paramId) {
			this.mode = pmode;
			this._id = paramId;
		}
		@Override
		public void run() {
			super.run();
			
			// Channel, IMEI and MAC are sent with every request, alongside the id, page and count.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
		    
			// page and count are read from the fragment at this point, on the worker thread.
			IdolMoviesDetailVideoRelatedListRequest request =
					new IdolMoviesDetailVideoRelatedListRequest.Builder(channelId,imei,mac,_id,page,count).create();
			
			restHttpUtil.request(
					request,
                    new ResponseListener<IdolMoviesDetailVideoRelatedListResponse>() {

                        @Override
                        public void onComplete(IdolMoviesDetailVideoRelatedListResponse Response) {

                        	if(Response != null)
                    		{
                    			StarPlanVideoDetailResponse[] list = Response.list;
                    			if(null != list && list.length > 0)
                    			{
                    				ArrayList<StarPlanVideoDetailResponse> StarPlanVideoItemArrayList = new ArrayList<StarPlanVideoDetailResponse>();
                    				for(int i = 0 ; i < list.length ; i++)
                    				{
                    					StarPlanVideoItemArrayList.add(list[i]);
                    					// Items are appended to the shared temp list, which is
                    					// then saved to the cache under _id as a whole, including
                    					// any earlier pages it holds.
                    					starPlanVideoArrayListTemp.add(list[i]);
                    				}
                    				
                    				//save data to cache
                					IdolMoviesDetailRelatedMoreParamSharedPreference.getInstance().setIdolMoviesDetailItemArrayList(context,starPlanVideoArrayListTemp,_id);
                					
                    				//Temp data change to UI data
                    				handler.sendEmptyMessage(INIT_FOUND_VIDEO_DONE);
                    			}
                    			else
                    			{
                    				// A response with no items, like the null response handled
                    				// below, counts as no result for the current mode.
                    				if(mode == MODE_INIT_REFRESH)
                    				{
                    					handler.sendEmptyMessage(INIT_NO_RESULT);//PullToRefreshBase.Mode.DISABLED + no result set
                        			}
                    				else if(mode == MODE_PULL_DOWN_REFRESH)
                    				{
                    					handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                        			}
                    			}
                    		}
                    		else
                    		{
                    			if(mode == MODE_INIT_REFRESH)
                				{
                					handler.sendEmptyMessage(INIT_NO_RESULT);//PullToRefreshBase.Mode.DISABLED + no result set
                    			}
                				else if(mode == MODE_PULL_DOWN_REFRESH)
                				{
                					handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                    			}
                    		}
                        }

                        @Override
                        public void onRestException(RestException e) {
                        	Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());

                    		// Codes 10094 and 10097 map to network-error messages, 10098 and 10099
                    		// to timeout messages; 10114, 10115, 10096 and any other code count as
                    		// no result.
                    		switch (e.getCode())
            				{
            					case 10115:
            						Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
            						handler.sendEmptyMessage(USER_UN_LOGIN);
            						// Any mode other than MODE_INIT_REFRESH gets the pull-down
            						// code here, unlike the if-else chains below, which send
            						// nothing for an unknown mode.
            						handler.sendEmptyMessage(mode == MODE_INIT_REFRESH ? INIT_NO_RESULT : PULL_TO_REFRESH_NO_RESULT);

            						break;
            					case 10114:
            						Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
            						handler.sendEmptyMessage(mode == MODE_INIT_REFRESH ? INIT_NO_RESULT : PULL_TO_REFRESH_NO_RESULT);
            					  break;
            					case 10094:
            						Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
            					     if(mode == MODE_INIT_REFRESH)
            					     {
            					    	 handler.sendEmptyMessage(INIT_NETWORK_ERROR);
            			             }
            					     else if(mode == MODE_PULL_DOWN_REFRESH)
            					     {
            					    	 handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
            			             }
            					     break;
            					case 10096:
            						Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
            					     if(mode == MODE_INIT_REFRESH)
            					     {
            					    	 handler.sendEmptyMessage(INIT_NO_RESULT);
            			             }
            					     else if(mode == MODE_PULL_DOWN_REFRESH)
            					     {
            					    	 handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
            			             }
            					     break;
            					case 10097:
            						Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
            					     if(mode == MODE_INIT_REFRESH)
            					     {
            					    	 handler.sendEmptyMessage(INIT_NETWORK_ERROR);
            			             }
            					     else if(mode == MODE_PULL_DOWN_REFRESH)
            					     {
            					    	 handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
            			             }
            					     break;
            					case 10098:
            						Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
            					     if(mode == MODE_INIT_REFRESH)
            					     {
            					    	 handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
            			             }
            					     else if(mode == MODE_PULL_DOWN_REFRESH)
            					     {
            					    	 handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
            			             }
            					     break;
            					case 10099:
            						Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
            					     if(mode == MODE_INIT_REFRESH)
            					     {
            					    	 handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
            			             }
            					     else if(mode == MODE_PULL_DOWN_REFRESH)
            					     {
            					    	 handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
            			             }
            					     break;
            					default:
                        			if(mode == MODE_INIT_REFRESH)
                					{
                						handler.sendEmptyMessage(INIT_NO_RESULT);//PullToRefreshBase.Mode.DISABLED + no result set
                        			}
                					else if(mode == MODE_PULL_DOWN_REFRESH)
                					{
                						handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                        			}
                          			break;
                        	    }
                        }
		            }
               );
		}
	}
	
	/**
	 * Fetches the next page. run raises page and sets onLoadMore before sending. Unlike the init
	 * task, it does not write its results to the cache.
	 */
	class LoadMoreIdolMoviesDetailRelatedDataTask extends Thread
	{
		private String _id;
		/**
		 * Set when the task is constructed on the caller's thread, so it holds refreshCount as of
		 * the load-more trigger, not as of the time run starts.
		 */
		private int refreshCountAtStart = refreshCount;
		
		public String get_id() {
			return _id;
		}
		public void set_id(String _id) {
			this._id = _id;
		}
		public LoadMoreIdolMoviesDetailRelatedDataTask(String paramId) {
			this._id = paramId;
		}
		@Override
		public void run() {
			super.run();
			
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
			
			// The increment happens before sending, so every load-more failure message lowers page
			// again in doHandlerStuff.
			page++;
			onLoadMore = true;
			
			IdolMoviesDetailVideoRelatedListRequest request =
					new IdolMoviesDetailVideoRelatedListRequest.Builder(channelId,imei,mac,_id,page,count).create();
			
			restHttpUtil.request(
					request,
					new ResponseListener<IdolMoviesDetailVideoRelatedListResponse>() {

                        @Override
                        public void onComplete(IdolMoviesDetailVideoRelatedListResponse Response) {
                        	// If a pull-down happened after this task was created, it has reset
                        	// page and cleared the temp list; appending this older page would mix
                        	// it into the fresh results, so the result is dropped and no message
                        	// is sent. The pull-down path has already cleared onLoadMore.
                        	if(refreshCountAtStart != refreshCount) return;

                        	if(Response != null)
                    		{
                    			StarPlanVideoDetailResponse[] list = Response.list;
                    			if(null != list && list.length > 0)
                    			{
                    				ArrayList<StarPlanVideoDetailResponse> StarPlanVideoItemArrayList = new ArrayList<StarPlanVideoDetailResponse>();
                    				for(int i = 0 ; i < list.length ; i++)
                    				{
                    					StarPlanVideoItemArrayList.add(list[i]);
                    					starPlanVideoArrayListTemp.add(list[i]);
                    				}
                    				handler.sendEmptyMessage(LOAD_MORE_FOUND_VIDEO_DONE);
                    			}
                    			else
                    			{
                    				handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                    			}
                    		}
                    		else
                    		{
                    			handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                    		}
                        }

                        @Override
                        public void onRestException(RestException e) {
                        	Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
                        	// The same staleness check applies to errors, so a superseded request
                        	// neither shows a tip nor lowers the page that the pull-down reset.
                        	if(refreshCountAtStart != refreshCount) return;
                        	
                        	// Codes 10094 and 10097 show the network-error tip, 10098 and 10099
                        	// the timeout toast and tip; all other codes count as no result.
                        	switch (e.getCode())
            				{
            					case 10115:
            						Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
            						handler.sendEmptyMessage(USER_UN_LOGIN);
            						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);

            						break;
            					case 10114:
            						Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
            						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
            					  break;
            					case 10094:
            						Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
            					     handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
            					     break;
            					case 10096:
            						Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
            					     handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
            					     break;
            					case 10097:
            						Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
            					     handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
            					     break;
            					case 10098:
            						Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
            					     handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
            					     break;
            					case 10099:
            						Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
            					     handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
            					     break;
            					default:
            						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                          			break;
                        	    }
                        }
		            }
               );
		}
	}
}
