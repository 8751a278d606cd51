package com.ixrivex.android.activity.main.movie;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.dialog.MakeSureWatchLiveNotWifiDialog;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.IdolMoviesDetailNotifyResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.IdolGame;
import com.ixrivex.android.apis.bean.ProgramDetail;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.entity.MovieCommentEntity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.IdolOpenManuParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.support.http.IdolHttpsClient;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.ScrollableTab;

import java.util.ArrayList;

import org.apache.http.client.HttpClient;

/**
 * Single list adapter for the movie detail page; each ProgramDetail row carries its own item type,
 * and side lists, flags and ad sizes are kept here for the row builders.
 */
public class IdolMoviesDetailActivityAdapter extends BaseAdapter  
{

	private final static String TAG = "IdolMoviesDetailActivityAdapter";

	private Context context;
	private Activity activity;
	private IdolMoviesDetailActivity idolMoviesDetailActivity;
	private TextWatcher contentTextChangedListener;
	/**
	 * Default kept only until the constructor overwrites it with the caller's value.
	 */
	private int type = 2;
	private int copyright = 0;
	private String tv_collection_id;

	private TextView idolVideocommentTextView;

	private RelativeLayout commentRelativeLayout;

	private ScrollableTab scrollabletabview;
	

	private TextView tvAddMovie;

	private TextView tvUnvailable;

	private MakeSureWatchLiveNotWifiDialog makeSureWatchLiveNotWifiDialog;

	private ArrayList<ProgramDetail> programDetailArrayList = new ArrayList<ProgramDetail>();
	
	private ArrayList<MovieCommentEntity> movieCommentEntityArrayList = new ArrayList<MovieCommentEntity>();
	private ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideorelatedArrayList = new ArrayList<StarPlanVideoDetailResponse>();
	private ArrayList<GetHotMoviesDetailResponse> hotMoviesDetailResponserecommendArrayList = new ArrayList<GetHotMoviesDetailResponse>();
	
	private GetHotMoviesDetailResponse getHotMoviesDetailResponse;


	// ----------
	private QuanziHuatiMessage quanziHuatiMessage;

	//idol game class
	private IdolGame idolGame;

	private int quanziHuatiMessageAllcount;


	private IdolMoviesDetailActivityAdapterDetailHorizontalListAdapter idolMoviesDetailActivityAdapterDetailHorizontalListAdapter;

	private IdolMoviesDetailActivityOnlineDownloadAdapter idolMoviesDetailActivityOnlineDownloadAdapter;

	private IdolMoviesDetailActivityOnlineVarietyDownloadAdapter idolMoviesDetailActivityOnlineVarietyDownloadAdapter;

	private IdolMoviesDetailActivityOnlineProgramDownloadAdapter idolMoviesDetailActivityOnlineProgramDownloadAdapter;


	private IdolMoviesDetailNotifyResponse idolMoviesDetailNotifyResponse;
	
  private String sysTime;

	private int download;

	public IdolMoviesDetailActivityOnlineDownloadAdapter getIdolMoviesDetailActivityOnlineDownloadAdapter() {
		return idolMoviesDetailActivityOnlineDownloadAdapter;
	}

	public void setIdolMoviesDetailActivityOnlineDownloadAdapter(
			IdolMoviesDetailActivityOnlineDownloadAdapter idolMoviesDetailActivityOnlineDownloadAdapter) {
		this.idolMoviesDetailActivityOnlineDownloadAdapter = idolMoviesDetailActivityOnlineDownloadAdapter;
	}

	public IdolMoviesDetailActivityOnlineVarietyDownloadAdapter getIdolMoviesDetailActivityOnlineVarietyDownloadAdapter() {
		return idolMoviesDetailActivityOnlineVarietyDownloadAdapter;
	}

	public void setIdolMoviesDetailActivityOnlineVarietyDownloadAdapter(
			IdolMoviesDetailActivityOnlineVarietyDownloadAdapter idolMoviesDetailActivityOnlineVarietyDownloadAdapter) {
		this.idolMoviesDetailActivityOnlineVarietyDownloadAdapter = idolMoviesDetailActivityOnlineVarietyDownloadAdapter;
	}

	public IdolMoviesDetailActivityOnlineProgramDownloadAdapter getIdolMoviesDetailActivityOnlineProgramDownloadAdapter() {
		return idolMoviesDetailActivityOnlineProgramDownloadAdapter;
	}

	public void setIdolMoviesDetailActivityOnlineProgramDownloadAdapter(
			IdolMoviesDetailActivityOnlineProgramDownloadAdapter idolMoviesDetailActivityOnlineProgramDownloadAdapter) {
		this.idolMoviesDetailActivityOnlineProgramDownloadAdapter = idolMoviesDetailActivityOnlineProgramDownloadAdapter;
	}



	private boolean isBusy;

	/**
	 * @return the isBusy
	 */
	public boolean isBusy() {
		return isBusy;
	}

	/**
	 * @param isBusy
	 *            the isBusy to set
	 */
	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	
	public IdolMoviesDetailNotifyResponse getIdolMoviesDetailNotifyResponse() {
		return idolMoviesDetailNotifyResponse;
	}

	public void setIdolMoviesDetailNotifyResponse(
			IdolMoviesDetailNotifyResponse idolMoviesDetailNotifyResponse) {
		this.idolMoviesDetailNotifyResponse = idolMoviesDetailNotifyResponse;
	}

	
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public QuanziHuatiMessage getQuanziHuatiMessage() {
		return quanziHuatiMessage;
	}

	public void setQuanziHuatiMessage(QuanziHuatiMessage quanziHuatiMessage) {
		this.quanziHuatiMessage = quanziHuatiMessage;
	}

	public IdolGame getIdolGame() {
		return idolGame;
	}

	public void setIdolGame(IdolGame Game) {
		this.idolGame = Game;
	}


	public int getQuanziHuatiMessageAllcount() {
		return quanziHuatiMessageAllcount;
	}

	public void setQuanziHuatiMessageAllcount(int quanziHuatiMessageAllcount) {
		this.quanziHuatiMessageAllcount = quanziHuatiMessageAllcount;
	}

	public ArrayList<MovieCommentEntity> getQuanziHuatiMessagecommentArrayList() {
		return movieCommentEntityArrayList;
	}

	/**
	 * Despite the name, this replaces the movie comment list; the reference is shared with the
	 * caller.
	 */
	public void setQuanziHuatiMessagecommentArrayList(
			ArrayList<MovieCommentEntity> quanziHuatiMessagecommentArrayList) {
		this.movieCommentEntityArrayList = quanziHuatiMessagecommentArrayList;
	}

	public ArrayList<StarPlanVideoDetailResponse> getStarPlanVideoDetailResponseVideorelatedArrayList() {
		return starPlanVideoDetailResponseVideorelatedArrayList;
	}

	public void setStarPlanVideoDetailResponseVideorelatedArrayList(
			ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideorelatedArrayList) {
		this.starPlanVideoDetailResponseVideorelatedArrayList = starPlanVideoDetailResponseVideorelatedArrayList;
	}

	public ArrayList<GetHotMoviesDetailResponse> getHotMoviesDetailResponserecommendArrayList() {
		return hotMoviesDetailResponserecommendArrayList;
	}

	public void setHotMoviesDetailResponserecommendArrayList(
			ArrayList<GetHotMoviesDetailResponse> hotMoviesDetailResponserecommendArrayList) {
		this.hotMoviesDetailResponserecommendArrayList = hotMoviesDetailResponserecommendArrayList;
	}

	/**
	 * All refresh flags start true, so each nested list is refreshed on its first build.
	 */
	private boolean needNotifyOnlineChanged = true;

	private boolean needNotityOnlineRelatedChanged = true;

	private boolean needNotityDownloadChanged = true;

	private boolean needNotifyAdapterVideoIdolChanged = true;

	private boolean needNotifyAdapterVideoRelatedChanged = true;

	private boolean needNotifyAdapterVideoRecommendChanged = true;

	private boolean needNotifyAdapterVideoOnlineNewChanged = true;


	/**
	 * @return the needNotifyOnlineChanged
	 */
	public boolean isNeedNotifyOnlineChanged() {
		return needNotifyOnlineChanged;
	}

	/**
	 * @param needNotifyOnlineChanged the needNotifyOnlineChanged to set
	 */
	public void setNeedNotifyOnlineChanged(boolean needNotifyOnlineChanged) {
		this.needNotifyOnlineChanged = needNotifyOnlineChanged;
	}
	
	/**
	 * @return the needNotityOnlineRelatedChanged
	 */
	public boolean isNeedNotityOnlineRelatedChanged() {
		return needNotityOnlineRelatedChanged;
	}

	/**
	 * @param needNotityOnlineRelatedChanged the needNotityOnlineRelatedChanged to set
	 */
	public void setNeedNotityOnlineRelatedChanged(
			boolean needNotityOnlineRelatedChanged) {
		this.needNotityOnlineRelatedChanged = needNotityOnlineRelatedChanged;
	}
	
	/**
	 * @return the needNotityDownloadChanged
	 */
	public boolean isNeedNotityDownloadChanged() {
		return needNotityDownloadChanged;
	}

	/**
	 * @param needNotityDownloadChanged the needNotityDownloadChanged to set
	 */
	public void setNeedNotityDownloadChanged(boolean needNotityDownloadChanged) {
		this.needNotityDownloadChanged = needNotityDownloadChanged;
	}
	
	/**
	 * @return the needNotifyAdapterVideoIdolChanged
	 */
	public boolean isNeedNotifyAdapterVideoIdolChanged() {
		return needNotifyAdapterVideoIdolChanged;
	}

	/**
	 * @param needNotifyAdapterVideoIdolChanged the needNotifyAdapterVideoIdolChanged to set
	 */
	public void setNeedNotifyAdapterVideoIdolChanged(boolean needNotifyAdapterVideoIdolChanged) {
		this.needNotifyAdapterVideoIdolChanged = needNotifyAdapterVideoIdolChanged;
	}
	
	/**
	 * @return the needNotifyAdapterVideoRelatedChanged
	 */
	public boolean isNeedNotifyAdapterVideoRelatedChanged() {
		return needNotifyAdapterVideoRelatedChanged;
	}

	/**
	 * @param needNotifyAdapterVideoRelatedChanged the needNotifyAdapterVideoRelatedChanged to set
	 */
	public void setNeedNotifyAdapterVideoRelatedChanged(boolean needNotifyAdapterVideoRelatedChanged) {
		this.needNotifyAdapterVideoRelatedChanged = needNotifyAdapterVideoRelatedChanged;
	}
	
	/**
	 * @return the needNotifyAdapterVideoRecommendChanged
	 */
	public boolean isNeedNotifyAdapterVideoRecommendChanged() {
		return needNotifyAdapterVideoRecommendChanged;
	}

	/**
	 * @param needNotifyAdapterVideoRecommendChanged the needNotifyAdapterVideoRecommendChanged to set
	 */
	public void setNeedNotifyAdapterVideoRecommendChanged(boolean needNotifyAdapterVideoRecommendChanged) {
		this.needNotifyAdapterVideoRecommendChanged = needNotifyAdapterVideoRecommendChanged;
	}
	
	/**
	 * @return the needNotifyAdapterVideoOnlineNewChanged
	 */
	public boolean isNeedNotifyAdapterVideoOnlineNewChanged() {
		return needNotifyAdapterVideoOnlineNewChanged;
	}

	/**
	 * @param needNotifyAdapterVideoOnlineNewChanged the needNotifyAdapterVideoOnlineNewChanged to set
	 */
	public void setNeedNotifyAdapterVideoOnlineNewChanged(boolean needNotifyAdapterVideoOnlineNewChanged) {
		this.needNotifyAdapterVideoOnlineNewChanged = needNotifyAdapterVideoOnlineNewChanged;
	}

	/**
	 * The mode starts at MODE_MOVIES_DETAIL_OFF until a caller sets it.
	 */
	private int currentModeMovieDetail = IdolMoviesDetailActivityAdapter.MODE_MOVIES_DETAIL_OFF;


	public static final int MODE_MOVIES_DETAIL_ON = 17004;
	public static final int MODE_MOVIES_DETAIL_OFF = 17007;

	/**
	 * @return the currentModeMovieDetail
	 */
	public int getCurrentModeMovieDetail() {
		return currentModeMovieDetail;
	}

	/**
	 * @param currentModeMovieDetail the currentModeMovieDetail to set
	 */
	public void setCurrentModeMovieDetail(int currentModeMovieDetail) {
		this.currentModeMovieDetail = currentModeMovieDetail;
	}

	
	private String order;
	
	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}
	
	public String getSysTime() {
		return sysTime;
	}

	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}

	public String getTv_collection_id() {
		return tv_collection_id;
	}

	public void setTv_collection_id(String tv_collection_id) {
		this.tv_collection_id = tv_collection_id;
	}
	

	private RestHttpUtil restHttpUtil;
	private HttpClient idolNewHttpsClient;
	private ImageManager imageManager;
	private MainDetailReceiver mainDetailReceiver;

	public IdolMoviesDetailActivityAdapter(Context context, Activity activity,
			IdolMoviesDetailActivity idolMoviesDetailActivity,
			TextWatcher contentTextChangedListener, int type,
			String tv_collection_id,
			int copyright, 
			IdolMoviesDetailNotifyResponse idolMoviesDetailNotifyResponse,
			ArrayList<ProgramDetail> programDetailArrayList,  GetHotMoviesDetailResponse getHotMoviesDetailResponse,
			String sysTime) {
		this.context = context;
		this.activity = activity;
		this.idolMoviesDetailActivity = idolMoviesDetailActivity;
		this.contentTextChangedListener = contentTextChangedListener;
		this.type = type;
		this.tv_collection_id = tv_collection_id;
		this.copyright = copyright;
		this.idolMoviesDetailNotifyResponse = idolMoviesDetailNotifyResponse;
		// The caller's list is kept by reference, not copied; later edits to it change what
		// getCount and getItem report.
		this.programDetailArrayList = programDetailArrayList;
		this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
		this.sysTime = sysTime;
		
		
		final String webViewUserAgent = IdolUtil.getwebViewuserAgent();

		Logger.LOG(IdolMoviesDetailActivityAdapter.TAG, ">>>>>++++++webViewuserAgent ==" + webViewUserAgent);

		// Read once here; a later change to the download switch is not seen until a new adapter is
		// built.
		this.download = IdolOpenManuParamSharedPreference.getInstance().getdownloadSwitchParam(IdolApplication.getContext());

		this.restHttpUtil = RestHttpUtil
				.getInstance(context);

		// The HTTPS client sends the same user agent string as the web view.
		this.idolNewHttpsClient = IdolHttpsClient
		.newHttpsClient(webViewUserAgent);

		this.imageManager = IdolApplication.getImageLoader();
		
		
		int deviceWidth = 0;
		int deviceHeight = 0;
		
		// Width, height and density are taken once at construction; a rotation or window resize
		// later does not update them or the ad sizes derived from them.
		Display mDisplay = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		mDisplay.getMetrics(dm);
		this.density = dm.density;
		deviceWidth = mDisplay.getWidth();
		deviceHeight = mDisplay.getHeight();

		this.deviceWidth = deviceWidth;
		this.deviceHeight = deviceHeight;


		// The cast binds before the multiplication, so the dimension is truncated and then
		// doubled: 110.6px becomes 110, then 220.
		this.ad_110_77_Width = (int) IdolApplication.getContext().getResources().getDimension(R.dimen.homepage_news_video_photo_ad_width) * 2;
		this.ad_110_77_Height = (int) IdolApplication.getContext().getResources().getDimension(R.dimen.homepage_news_video_photo_ad_height) * 2;


		// Ten density-scaled pixels of margin on each side, at a 2:1 ratio; with deviceWidth 1080
		// and density 3.0 this gives 1080 - 60 = 1020 wide and 510 high.
		this.ad_640_320_Width = deviceWidth - (int) (density * 10 * 2);
		this.ad_640_320_Height = ad_640_320_Width / 2;


		// Same formula as the top banner, so both ad slots always have equal sizes.
		this.ad_comment_640_320_Width= deviceWidth - (int) (density * 10 * 2);
		this.ad_comment_640_320_Height = ad_comment_640_320_Width / 2;



		Logger.LOG(IdolMoviesDetailActivityAdapter.TAG, ">>>>>+++++++density ==" + density);
		Logger.LOG(IdolMoviesDetailActivityAdapter.TAG, ">>>>>+++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(IdolMoviesDetailActivityAdapter.TAG, ">>>>>+++++++deviceHeight ==" + deviceHeight);


		Logger.LOG(IdolMoviesDetailActivityAdapter.TAG, ">>>>>+++++++ad_110_77_Width ==" + ad_110_77_Width);
		Logger.LOG(IdolMoviesDetailActivityAdapter.TAG, ">>>>>+++++++ad_110_77_Height ==" + ad_110_77_Height);

		Logger.LOG(IdolMoviesDetailActivityAdapter.TAG, ">>>>>+++++++ad_640_320_Width ==" + ad_640_320_Width);
		Logger.LOG(IdolMoviesDetailActivityAdapter.TAG, ">>>>>+++++++ad_640_320_Height ==" + ad_640_320_Height);



		Logger.LOG(IdolMoviesDetailActivityAdapter.TAG, ">>>>>+++++++ad_comment_640_320_Width ==" + ad_comment_640_320_Width);
		Logger.LOG(IdolMoviesDetailActivityAdapter.TAG, ">>>>>+++++++ad_comment_640_320_Height ==" + ad_comment_640_320_Height);



		IntentFilter filter = new IntentFilter();
		filter.addAction("downloading_item_done");
		filter.addAction("downloading_item_delete");
		filter.addAction("update_download_item");
		mainDetailReceiver = new MainDetailReceiver();
		// Registered on the application context, which outlives this adapter, so the owner must
		// call unregisterReceiver when the page goes away or the receiver stays registered.
		IdolApplication.getContext().registerReceiver(mainDetailReceiver, filter);
	}

	/**
	 * handler are defined.
	 */
	private static final int UPDATE_IDOL_MOVIE_DETAIL_ADAPTER = 100740;
	private static final int UPDATE_IDOL_MOVIE_DETAIL_DOWNLOAD_STATE_MESSAGE = 100741;

	/**
	 * Messages posted here run on the thread whose looper this handler was created on, which is
	 * the thread that built the adapter.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * Static nested class, so the handler holds no implicit reference to the adapter; the adapter
	 * reaches it only through the base class passed in the constructor.
	 */
	private static class myHandler extends WeakReferenceHandler<IdolMoviesDetailActivityAdapter> {

		public myHandler(IdolMoviesDetailActivityAdapter adapter) {
			super(adapter);
		}

		@Override
		public void handleMessage(IdolMoviesDetailActivityAdapter adapter, Message message) {
			adapter.doHandlerStuff(message);
		}
	}
	
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * 110*77广告.
	 */
	private int ad_110_77_Width;
	public int ad_110_77_Height;
	/**
	 * 640*320广告，一般在顶部，宽为屏幕宽度-2*dp10，高为宽度\2.
	 */
	private int ad_640_320_Width;
	public int ad_640_320_Height;
	/**
	 * 640*320广告，一般在评论里，宽为屏幕宽度-2*dp10，高为宽度\2.
	 */
	private int ad_comment_640_320_Width;
	public int ad_comment_640_320_Height;

	public void doHandlerStuff(Message msg) {


		switch (msg.what) {
			case IdolMoviesDetailActivityAdapter.UPDATE_IDOL_MOVIE_DETAIL_ADAPTER: {
				Logger.LOG(IdolMoviesDetailActivityAdapter.TAG, ">>>>++++++++++update_idol_movie_detail_adapter>>>>");

				notifyDataSetChanged();

				break;
			}
			// The text shown comes from the "tipdata" string in the message bundle; nothing here
			// refreshes the list for this message.
			case IdolMoviesDetailActivityAdapter.UPDATE_IDOL_MOVIE_DETAIL_DOWNLOAD_STATE_MESSAGE:
				Logger.LOG(IdolMoviesDetailActivityAdapter.TAG, ">>>>++++++++++update_idol_movie_detail_download_state_message>>>>");
				
				Bundle bundleExtra = msg.getData();
				if (bundleExtra != null) {
					Logger.LOG(IdolMoviesDetailActivityAdapter.TAG, ">>>>++++++++++bundleExtra != null>>>>");
					String tipData = bundleExtra.getString("tipdata");
					UIHelper.ToastMessage(IdolApplication.getContext(), tipData);
				}
				

				
			// The case above has no break and falls into default, so any code added to default
			// would also run for download-state messages.
			default:
				break;
		}
	}


	/**
	 * Call at most once: the field is never cleared, and Android throws IllegalArgumentException
	 * when the same receiver is unregistered a second time.
	 */
	public void unregisterReceiver() {
		if (mainDetailReceiver != null) {
			IdolApplication.getContext().unregisterReceiver(mainDetailReceiver);
		}
	}

	@Override
	public int getCount() {
		// A null list is treated as empty rather than failing.
		if (programDetailArrayList != null) {
			return programDetailArrayList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Out-of-range positions give null instead of throwing.
		if (programDetailArrayList != null && position < programDetailArrayList.size()) {
			return programDetailArrayList.get(position);
		}

		return null;
	}

	@Override
	public int getItemViewType(int position) {

		if (programDetailArrayList != null && position < programDetailArrayList.size()) {
			// The row's own type is returned unchanged, so every type a ProgramDetail can carry
			// must be one the list view is prepared to recycle.
			return programDetailArrayList.get(position).getItemType();// 有几种条目
		}

		// Falls back to the base adapter's type for positions beyond the list.
		return super.getItemViewType(position);
	}


	public int getcommentEnterIndex() {

		Logger.LOG(IdolMoviesDetailActivityAdapter.TAG, ">>>>>>++++++++++++getcommentEnterIndex>>>>>>");

		int commentEnterIndex = 0;
		if (programDetailArrayList != null && programDetailArrayList.size() > 0) {
			// The loop does not stop at the first match, so the last type-28 row wins; with no
			// match, or a null or empty list, the result is 0, the same as a match at the top.
			for(int i = 0; i < programDetailArrayList.size(); i++) {
				ProgramDetail pd = programDetailArrayList.get(i);

				// 28 is the item type of the comment title row
				if(pd != null && pd.getItemType() == 28) {
					commentEnterIndex = i;  ///发现帖子回复内容标题
				}
			}
		}

		Logger.LOG(IdolMoviesDetailActivityAdapter.TAG, ">>>>>>++++++++++++commentEnterIndex ==" + commentEnterIndex);

		return commentEnterIndex;
	}


	public int getCopyright() {
		return copyright;
	}

	public void setCopyright(int copyright) {
		this.copyright = copyright;
	}

	

	public ScrollableTab getScrollabletabview() {
		return scrollabletabview;
	}

	public void setScrollabletabview(ScrollableTab scrollabletabview) {
		this.scrollabletabview = scrollabletabview;
	}



	public ArrayList<ProgramDetail> getProgramDetailArrayList() {
		return programDetailArrayList;
	}

	/**
	 * The list is stored by reference and no notifyDataSetChanged is issued, so the caller must
	 * refresh the view after swapping or editing it.
	 */
	public void setProgramDetailArrayList(ArrayList<ProgramDetail> programDetailArrayList) {
		this.programDetailArrayList = programDetailArrayList;
	}


	
	public GetHotMoviesDetailResponse getGetHotMoviesDetailResponse() {
		return getHotMoviesDetailResponse;
	}

	public void setGetHotMoviesDetailResponse(
			GetHotMoviesDetailResponse getHotMoviesDetailResponse) {
		this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
	}


	/**
	 * Shows the comment tab title, with the comment count when it is positive.
	 *
	 * @param commentNum
	 */
	public void performIdolVideocommentNumUpdate(int commentNum) {

		// Both views are only set once their rows exist, so updates arriving before that are
		// dropped without error.
		if(idolVideocommentTextView != null) {

			// Zero and negative counts both show the bare title; either way the view is made
			// visible.
			if(commentNum > 0){

				idolVideocommentTextView.setText("\u8bc4\u8bba" + commentNum);
				idolVideocommentTextView.setVisibility(View.VISIBLE);

			} else {

				idolVideocommentTextView.setText("\u8bc4\u8bba");
				idolVideocommentTextView.setVisibility(View.VISIBLE);

			}

		}

		if(commentRelativeLayout != null) {

			commentRelativeLayout.setVisibility(View.VISIBLE);

		}
	}

}
