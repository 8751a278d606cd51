package com.ixrivex.android.activity.main.movie;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import com.ixrivex.android.activity.main.dialog.MakeSureWatchLiveNotWifiDialog;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Adapter for the full episode list of a variety show. Each row's view type comes from its
 * TelevisionSublist, and download broadcasts are received for as long as the adapter is
 * registered.
 */
public class IdolMoviesDetailActivityVarietyAllAdapter extends BaseAdapter {

	/**
	 * Values for "from". The constructor always overwrites the default below.
	 */
	public static final int FROM_TYPE_NORMAL = 10040;
	public static final int FROM_TYPE_DOWNLOAD = 10041;
	
	private int from = FROM_TYPE_NORMAL;
	
	private Context context;
	private Activity activity;

	private GetHotMoviesDetailResponse getHotMoviesDetailResponse;
	/**
	 * This initial list is always replaced by the constructor argument. The adapter then shares
	 * the caller's list, so the caller's changes show up after notifyDataSetChanged.
	 */
	private ArrayList<TelevisionSublist> televisionsublistVarietyVideoArrayList = new ArrayList<TelevisionSublist>();
	
	private String tv_collection_id;
	
	private boolean isBusy;
	
	private String sysTime;
	private boolean containFooterView;

	/**
	 * This is a static subclass, so it holds no implicit reference to the adapter. handleMessage
	 * gets the adapter from the base class.
	 */
	myHandler handler = new myHandler(this);
	
	private ImageManager imageManager;

	private final static String TAG = "IdolMoviesDetailActivityVarietyAllAdapter";

	// make sure watch live not wifi dialog
	private MakeSureWatchLiveNotWifiDialog makeSureWatchLiveNotWifiDialog;
	
	/**
	 * The "what" codes handled in doHandlerStuff. They must stay distinct.
	 */
	private static final int UPDATE_IDOL_MOVIE_DETAIL_ADAPTER = 100740;
	private static final int UPDATE_IDOL_MOVIE_DETAIL_DOWNLOAD_STATE_MESSAGE = 100741;

	private int copyright;

	private int type;

	 private String transfer_url;
	 private String transfer_logo;
	 private String transfer_name;
	
	public IdolMoviesDetailActivityVarietyAllAdapter(Context context,
			Activity activity, int from, String tv_collection_id,
			GetHotMoviesDetailResponse getHotMoviesDetailResponse,
			ArrayList<TelevisionSublist> televisionsublistVarietyVideoArrayList,
			int copyright, int type, String transfer_url,
			String transfer_logo, String transfer_name
			) {

		this.context = context;
		this.activity = activity;

		this.from = from;
		this.tv_collection_id = tv_collection_id;

		this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
		this.televisionsublistVarietyVideoArrayList = televisionsublistVarietyVideoArrayList;

		this.copyright = copyright;
		this.type = type;
		
		this.transfer_url = transfer_url;
		this.transfer_logo = transfer_logo;
		this.transfer_name = transfer_name;
		
		// The screen metrics below are only stored and logged here.
		imageManager = IdolApplication.getImageLoader();
		// get screen's width and height
		Display display = ((WindowManager) context
				.getSystemService("window")).getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		density = metrics.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		Logger.LOG(TAG,">>>>>++++++density ==" + density);
		Logger.LOG(TAG,">>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG,">>>>>++++++deviceHeight ==" + deviceHeight);
		
		// MainDetailReceiver
		IntentFilter mainDetailFilter = new IntentFilter();
		mainDetailFilter.addAction("downloading_item_done");
		mainDetailFilter.addAction("downloading_item_delete");
		mainDetailFilter.addAction("update_download_item");
		mainDetailReceiver = new MainDetailReceiver();
		// The receiver is registered on the application context, so it outlives the activity. Call
		// unregisterReceiver exactly once when the screen is torn down.
		IdolApplication.getContext().registerReceiver(mainDetailReceiver,
				mainDetailFilter);
		
	}
	
	private MainDetailReceiver mainDetailReceiver;

	
	
	
	
	public int getCopyright() {
		return copyright;
	}

	public void setCopyright(int copyright) {
		this.copyright = copyright;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
	

	public String getTransfer_url() {
		return transfer_url;
	}

	public void setTransfer_url(String transfer_url) {
		this.transfer_url = transfer_url;
	}

	public String getTransfer_logo() {
		return transfer_logo;
	}

	public void setTransfer_logo(String transfer_logo) {
		this.transfer_logo = transfer_logo;
	}

	public String getTransfer_name() {
		return transfer_name;
	}

	public void setTransfer_name(String transfer_name) {
		this.transfer_name = transfer_name;
	}

	public GetHotMoviesDetailResponse getGetHotMoviesDetailResponse() {
		return getHotMoviesDetailResponse;
	}

	public void setGetHotMoviesDetailResponse(
			GetHotMoviesDetailResponse getHotMoviesDetailResponse) {
		this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
	}

	public int getFrom() {
		return from;
	}

	public void setFrom(int from) {
		this.from = from;
	}

	public String getTv_collection_id() {
		return tv_collection_id;
	}

	public void setTv_collection_id(String tv_collection_id) {
		this.tv_collection_id = tv_collection_id;
	}

	
	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	public String getSysTime() {
		return sysTime;
	}

	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}

	public boolean isContainFooterView() {
		return containFooterView;
	}

	public void setContainFooterView(boolean containFooterView) {
		this.containFooterView = containFooterView;
	}
	
	public ArrayList<TelevisionSublist> getTelevisionsublistVarietyVideoArrayList() {
		return televisionsublistVarietyVideoArrayList;
	}

	public void setTelevisionsublistVarietyVideoArrayList(
			ArrayList<TelevisionSublist> televisionsublistArrayList) {
		// This swaps the list reference only. Call notifyDataSetChanged or send
		// UPDATE_IDOL_MOVIE_DETAIL_ADAPTER afterwards.
		this.televisionsublistVarietyVideoArrayList = televisionsublistArrayList;
	}

	
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	
	/**
	 * Runs on the handler's thread. notifyDataSetChanged has to run on the UI thread.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {

		case UPDATE_IDOL_MOVIE_DETAIL_ADAPTER:
			Logger.LOG(TAG, ">>>>++++++++++update_idol_movie_detail_adapter>>>>");
			notifyDataSetChanged();
			break;
		case UPDATE_IDOL_MOVIE_DETAIL_DOWNLOAD_STATE_MESSAGE:
			Logger.LOG(TAG, ">>>>++++++++++update_idol_movie_detail_download_state_message>>>>");
			String tipdata = "";
			Bundle bundleExtra = msg.getData();
			if (bundleExtra != null) {
				Logger.LOG(TAG, ">>>>++++++++++bundleExtra != null>>>>");
				// Expects a String extra under "tipdata". It is shown as a toast.
				tipdata = bundleExtra.getString("tipdata");
				UIHelper.ToastMessage(IdolApplication.getContext(), tipdata);
			}
			break;
		default:
			break;
		}
	}

	private static class myHandler extends WeakReferenceHandler<IdolMoviesDetailActivityVarietyAllAdapter> {
		
		public myHandler(IdolMoviesDetailActivityVarietyAllAdapter reference) {
			super(reference);
		}
		
		@Override
		public void handleMessage(
				IdolMoviesDetailActivityVarietyAllAdapter theAdapter, Message msg) {
			theAdapter.doHandlerStuff(msg);
		}
		
	}

	public void unregisterReceiver() {
		// The field stays set after unregistering, so a second call would unregister again.
		if (mainDetailReceiver != null) {
			IdolApplication.getContext().unregisterReceiver(mainDetailReceiver);
		}
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty. The footer flag is not counted in this size.
		if(televisionsublistVarietyVideoArrayList != null){
			return televisionsublistVarietyVideoArrayList.size();
		}else{
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		// Positions at or past the end, such as a footer row, give null rather than throwing. A
		// negative position is not checked.
		if(televisionsublistVarietyVideoArrayList != null && position < televisionsublistVarietyVideoArrayList.size()){
			return televisionsublistVarietyVideoArrayList.get(position);
		}else{
			return null;
		}
	}

	
	@Override
	public int getItemViewType(int position) {
		if(televisionsublistVarietyVideoArrayList != null && position < televisionsublistVarietyVideoArrayList.size()){
			// BaseAdapter requires view types in 0 to getViewTypeCount() minus 1, so every
			// getItemVarietyType value must fall in that range.
			return televisionsublistVarietyVideoArrayList.get(position).getItemVarietyType();
		}else{
			return super.getItemViewType(position);
		}
	}

}
