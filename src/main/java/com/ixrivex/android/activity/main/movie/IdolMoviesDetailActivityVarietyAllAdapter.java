/*
 * Binds a list of TelevisionSublist episodes to list rows and routes a tap on a row to one action:
 * playback, a browser page, a subtitle broadcast, a mobile-data confirmation dialog or a download
 * request. Each row's colour and download indicators come from the stored download state. getView
 * picks the row layout from each entry's variety type and fills a view holder. It then attaches a
 * click listener whose branch is fixed by the from mode at bind time, while the adapter fields the
 * listener reads are taken when the tap happens. The constructor registers MainDetailReceiver on
 * the application context so that download broadcasts repaint the list, and the owner must call
 * unregisterReceiver when the list is gone. A weakly referenced handler feeds doHandlerStuff,
 * which either refreshes the list or shows a toast.
 */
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
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.player.IdolPlayerActivity;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.config.sharedpreference.IdolLargeDataTransferSharePreference;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolMoviesDetailPlayprogressParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.rxdownload.bean.DownloadBean;
import com.ixrivex.android.util.rxdownload.bean.DownloadState;
import com.ixrivex.android.util.rxdownload.manager.DownloadSharedPreference;

/**
 * As a BaseAdapter this class is driven by the list view through getCount, getItemViewType and
 * getView on the main thread. Every notifyDataSetChanged issued here, from the handler, the
 * receiver or a download tap, makes each visible row rebind and look up its download state again.
 */
public class IdolMoviesDetailActivityVarietyAllAdapter extends BaseAdapter {

	/**
	 * Values for from. FROM_TYPE_NORMAL makes a tap play or open the entry, with a shortcut for
	 * completed downloads. FROM_TYPE_DOWNLOAD makes a tap start a download or report its state.
	 * Any other value takes the play paths without the completed-download shortcut.
	 */
	public static final int FROM_TYPE_NORMAL = 10040;
	public static final int FROM_TYPE_DOWNLOAD = 10041;
	
	/**
	 * The constructor always overwrites this default. getView reads it while binding to choose
	 * which listener to attach, so setFrom only affects rows that are bound later, for example
	 * after notifyDataSetChanged.
	 */
	private int from = FROM_TYPE_NORMAL;
	
	/**
	 * Used to inflate rows, start activities and send broadcasts. Activity starts add
	 * FLAG_ACTIVITY_NEW_TASK, so this may be any Context, not only an Activity.
	 */
	private Context context;
	/**
	 * Needed where an Activity is required: it is passed to the not-Wi-Fi dialog builder and twice
	 * to JumpUtil.jumpToIdolMoviesDetailEpisode.
	 */
	private Activity activity;

	/**
	 * Detail of the whole collection. While it is null, rows draw no download state, normal taps
	 * skip the completed shortcut and download-mode taps only toast the empty-task tip. Its
	 * getType string is parsed with Integer.valueOf on the player and dialog paths.
	 */
	private GetHotMoviesDetailResponse getHotMoviesDetailResponse;
	/**
	 * Backing list of rows, bottom rows included. The constructor replaces this initial empty list
	 * with the caller's reference, which may be null (getCount then returns 0). The adapter does
	 * not copy it, so the caller's changes show after notifyDataSetChanged.
	 */
	private ArrayList<TelevisionSublist> televisionsublistVarietyVideoArrayList = new ArrayList<TelevisionSublist>();
	
	/**
	 * Collection id. It is the first key for download-state lookups while rows are drawn and in
	 * download mode, and it goes into play-index updates and most extras. The completed check of a
	 * normal-mode tap keys on getHotMoviesDetailResponse.get_id() instead.
	 */
	private String tv_collection_id;
	
	/**
	 * Stored only for its accessors; nothing else in this class reads it.
	 */
	private boolean isBusy;
	
	/**
	 * sysTime and containFooterView are likewise only set and read through their accessors.
	 */
	private String sysTime;
	private boolean containFooterView;

	/**
	 * The handler reaches the adapter through a weak reference, so pending messages do not keep
	 * the adapter reachable. Each delivered message goes to doHandlerStuff.
	 */
	myHandler handler = new myHandler(this);
	
	/**
	 * Taken from the application once in the constructor; getView binds no images.
	 */
	private ImageManager imageManager;

	private final static String TAG = "IdolMoviesDetailActivityVarietyAllAdapter";

	// make sure watch live not wifi dialog
	private MakeSureWatchLiveNotWifiDialog makeSureWatchLiveNotWifiDialog;
	
	/**
	 * Message what codes handled by doHandlerStuff. The first repaints every row; the second shows
	 * the "tipdata" text carried in the message data.
	 */
	private static final int UPDATE_IDOL_MOVIE_DETAIL_ADAPTER = 100740;
	private static final int UPDATE_IDOL_MOVIE_DETAIL_DOWNLOAD_STATE_MESSAGE = 100741;

	/**
	 * Checked at tap time, only when the entry has neither qqvid nor sohuvid. WITH_COPYRIGHT
	 * prefers url_page in a browser. NO_COPYRIGHT first applies the Wi-Fi and reminder check. Any
	 * other value makes such a tap do nothing.
	 */
	private int copyright;

	/**
	 * Detail type read while binding. The value 2 hides the guest line only.
	 * HOT_MOVIES_DETAIL_TYPE_VARIETY draws download state and guests,
	 * HOT_MOVIES_DETAIL_TYPE_PROGRAM draws download state without guests, and any other value only
	 * hides the guest line.
	 */
	private int type;

	 /**
	  * Transfer target for entries that have url_source but no subtitle. A non-empty transfer_url
	  * sends such a tap to BrowserActivity with from 10076 instead of the player. All three fields
	  * also travel in the subtitle broadcast.
	  */
	 private String transfer_url;
	 private String transfer_logo;
	 private String transfer_name;
	
	/**
	 * Stores every argument as given, reads the display metrics and registers the download
	 * receiver. Because registration uses the application context, the receiver stays live beyond
	 * the passed context until unregisterReceiver is called. Each new adapter registers its own
	 * receiver.
	 */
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
		
		// Cached once; the adapter keeps no other image state.
		imageManager = IdolApplication.getImageLoader();
		// get screen's width and height
		Display display = ((WindowManager) context
				.getSystemService("window")).getDefaultDisplay();
		// getSystemService("window") is the WindowManager. density is the dp-to-pixel factor, for
		// example 2.0 on a 320 dpi screen, and getWidth and getHeight give the default display
		// size in pixels. All three are only stored and logged.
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
		// These three actions match the branches in MainDetailReceiver.onReceive:
		// "downloading_item_done" and "downloading_item_delete" repaint the list, while
		// "update_download_item" is only logged.
		mainDetailFilter.addAction("downloading_item_done");
		mainDetailFilter.addAction("downloading_item_delete");
		mainDetailFilter.addAction("update_download_item");
		// The instance is kept in a field so that unregisterReceiver removes the same receiver
		// that was registered here.
		mainDetailReceiver = new MainDetailReceiver();
		IdolApplication.getContext().registerReceiver(mainDetailReceiver,
				mainDetailFilter);
		
	}
	
	/**
	 * Created and registered in the constructor. It stays non-null for the adapter's whole life,
	 * since nothing clears it.
	 */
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

	/**
	 * type is read only while binding, so visible rows keep their old look until they are rebound,
	 * for example through notifyDataSetChanged.
	 */
	public void setType(int type) {
		this.type = type;
	}
	

	public String getTransfer_url() {
		return transfer_url;
	}

	/**
	 * Listeners read transfer_url, transfer_logo and transfer_name at tap time, so new values
	 * apply to rows that are already bound.
	 */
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

	/**
	 * Both getView and the listeners read this field. Listeners read it at tap time, but colours
	 * and indicators only change after a rebind.
	 */
	public void setGetHotMoviesDetailResponse(
			GetHotMoviesDetailResponse getHotMoviesDetailResponse) {
		this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
	}

	public int getFrom() {
		return from;
	}

	/**
	 * Listeners are chosen from from while binding, so rows already on screen keep their tap
	 * behaviour until they are rebound.
	 */
	public void setFrom(int from) {
		this.from = from;
	}

	public String getTv_collection_id() {
		return tv_collection_id;
	}

	/**
	 * The id keys the download-state lookups while binding and fills extras at tap time. A change
	 * therefore affects taps at once, but indicators only after a rebind.
	 */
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

	/**
	 * Swaps the list reference without notifying; call notifyDataSetChanged afterwards. Listeners
	 * that are already bound read this field at tap time, so they see the new list, while their
	 * captured position and entry values still come from the list as it was when they were bound.
	 */
	public void setTelevisionsublistVarietyVideoArrayList(
			ArrayList<TelevisionSublist> televisionsublistArrayList) {
		this.televisionsublistVarietyVideoArrayList = televisionsublistArrayList;
	}

	
	/**
	 * Screen metrics filled in by the constructor.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	
	/**
	 * Values returned by TelevisionSublist.getItemVarietyType: 0 binds the full episode row and 2
	 * binds the bottom row. The value 1 is within getViewTypeCount, but getView has no case for
	 * it.
	 */
	private static final int TYPE_VARIETY_VIDEO = 0;

	private static final int TYPE_VARIETY_VIDEO_BOTTOM = 2;
	
	/**
	 * Handles each message delivered by myHandler. The adapter-update code calls
	 * notifyDataSetChanged, and the download-state code shows a toast with the "tipdata" string.
	 * Any other what value is ignored.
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
			// Message.getData returns an empty Bundle rather than null when no data was set. A
			// message without data therefore still reaches the toast, with tipdata null.
			if (bundleExtra != null) {
				Logger.LOG(TAG, ">>>>++++++++++bundleExtra != null>>>>");
				tipdata = bundleExtra.getString("tipdata");
				UIHelper.ToastMessage(IdolApplication.getContext(), tipdata);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Declared static so that it holds no implicit reference to the adapter; the only link is the
	 * weak reference passed to WeakReferenceHandler.
	 */
	private static class myHandler extends WeakReferenceHandler<IdolMoviesDetailActivityVarietyAllAdapter> {
		
		public myHandler(IdolMoviesDetailActivityVarietyAllAdapter reference) {
			super(reference);
		}
		
		@Override
		public void handleMessage(
				IdolMoviesDetailActivityVarietyAllAdapter theAdapter, Message msg) {
			// Forwards every message to the adapter instance handed in by WeakReferenceHandler.
			theAdapter.doHandlerStuff(msg);
		}
		
	}

	/**
	 * The owner should call this when the list is torn down, because registration in the
	 * constructor uses the application context. The platform throws IllegalArgumentException if
	 * the same receiver is unregistered twice.
	 */
	public void unregisterReceiver() {
		if (mainDetailReceiver != null) {
			IdolApplication.getContext().unregisterReceiver(mainDetailReceiver);
		}
	}
	
	/**
	 * Every list entry counts as one row, bottom rows included. A null list gives 0 rows.
	 */
	@Override
	public int getCount() {
		if(televisionsublistVarietyVideoArrayList != null){
			return televisionsublistVarietyVideoArrayList.size();
		}else{
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		// A null list or a position at or beyond the size gives null instead of an exception.
		if(televisionsublistVarietyVideoArrayList != null && position < televisionsublistVarietyVideoArrayList.size()){
			return televisionsublistVarietyVideoArrayList.get(position);
		}else{
			return null;
		}
	}

	
	@Override
	public int getItemViewType(int position) {
		// The row type comes from the entry itself. For a null list or a position past the end,
		// BaseAdapter's default of 0 is returned.
		if(televisionsublistVarietyVideoArrayList != null && position < televisionsublistVarietyVideoArrayList.size()){
			return televisionsublistVarietyVideoArrayList.get(position).getItemVarietyType();
		}else{
			return super.getItemViewType(position);
		}
	}

	@Override
	public int getViewTypeCount() {
		// Returns 3 so that types 0, 1 and 2 are valid. The list view recycles a convertView only
		// among rows of the same type and requires every getItemViewType result to be below this
		// count.
		return 3;
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so ids change whenever entries are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final TelevisionSublist televisionsublistVariety = this.televisionsublistVarietyVideoArrayList.get(position);
		final String idolvarietyvideo_id = televisionsublistVariety.get_id();
		// Integer.valueOf throws NumberFormatException for a null or non-numeric type string, and
		// that aborts the whole getView call.
		final int varietyvideo_type = Integer.valueOf(televisionsublistVariety.getType());
		final String varietyvideo_title = televisionsublistVariety.getTitle();
		final String varietyvideo_episode = televisionsublistVariety.getEpisode();
		final String varietyvideo_url_page = televisionsublistVariety.getUrl_page();
		final String varietyvideo_url_source = televisionsublistVariety.getUrl_source();
		final String varietyvideo_url_download = televisionsublistVariety.getUrl_download();
		final int varietyvideo_isEmpty = televisionsublistVariety.getIsempty();
		final String varietyvideo_subtitle_url = televisionsublistVariety.getSubtitle_url();
		final String varietyvideo_periods = televisionsublistVariety.getPeriods();
		final StarInfoListItem[] idolvarietyvideo_starlist = televisionsublistVariety.getStarlist();
		final String varietyvideo_play_start = televisionsublistVariety.getPlay_start();
		final String varietyvideo_play_end = televisionsublistVariety.getPlay_end();
		final String varietyvideo_qqvid = televisionsublistVariety.getQqvid();
		final String varietyvideo_sohuvid = televisionsublistVariety.getSohuvid();
		Logger.LOG(TAG, ">>>>>>++++++_id ==" + idolvarietyvideo_id);
		Logger.LOG(TAG, ">>>>>>++++++type ==" + varietyvideo_type);
		Logger.LOG(TAG, ">>>>>>++++++title ==" + varietyvideo_title);
		Logger.LOG(TAG, ">>>>>>++++++episode ==" + varietyvideo_episode);
		Logger.LOG(TAG, ">>>>>>++++++url_page ==" + varietyvideo_url_page);
		Logger.LOG(TAG, ">>>>>>++++++url_source ==" + varietyvideo_url_source);
		Logger.LOG(TAG, ">>>>>>++++++isEmpty ==" + varietyvideo_isEmpty);
		Logger.LOG(TAG, ">>>>>>++++++subtitle_url ==" + varietyvideo_subtitle_url);
		Logger.LOG(TAG, ">>>>>>++++++periods ==" + varietyvideo_periods);
		Logger.LOG(TAG, ">>>>>>++++++starlist ==" + idolvarietyvideo_starlist);
		Logger.LOG(TAG, ">>>>>>++++++play_start ==" + varietyvideo_play_start);
		Logger.LOG(TAG, ">>>>>>++++++play_end ==" + varietyvideo_play_end);
		Logger.LOG(TAG, ">>>>>>++++++qqvid ==" + varietyvideo_qqvid);
		Logger.LOG(TAG, ">>>>>>++++++sohuvid ==" + varietyvideo_sohuvid);
		// This re-reads the same entry through getItemViewType. Because position is valid here,
		// the result is that entry's getItemVarietyType.
		final int itemViewType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>>++++++itemViewType ==" + itemViewType);
		switch(itemViewType) {
			case TYPE_VARIETY_VIDEO:
				IdolMoviesDetailActivityVarietyAllAdapter.ProgramsubListVarietyViewHolder programsubListVarietyViewHolder;
				// A new view is inflated only when no recycled view is offered. The holder is
				// stored as the tag so that later binds skip findViewById. A recycled convertView
				// for this case always comes from a type-0 row, so its tag is this holder type.
				if (convertView == null) {
					// 获得Item界面
					convertView = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_variety_list_item, null);
					// 获得个个组件
					programsubListVarietyViewHolder = new IdolMoviesDetailActivityVarietyAllAdapter.ProgramsubListVarietyViewHolder();
					programsubListVarietyViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
					programsubListVarietyViewHolder.lineTopView = convertView.findViewById(R.id.view_line_top);
					programsubListVarietyViewHolder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_root_view);
					programsubListVarietyViewHolder.titleRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_title);
					programsubListVarietyViewHolder.titleTextView = (TextView) convertView.findViewById(R.id.tv_title);
					programsubListVarietyViewHolder.guestTextView = (TextView) convertView.findViewById(R.id.tv_guest);
					programsubListVarietyViewHolder.downloadStateRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_download_state);
					programsubListVarietyViewHolder.downloadDoneRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_download_done);
					programsubListVarietyViewHolder.downloadDoneImageView = (ImageView) convertView.findViewById(R.id.imgv_download_done);
					programsubListVarietyViewHolder.downloadIngRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_download_ing);
					programsubListVarietyViewHolder.downloadIngImageView = (ImageView) convertView.findViewById(R.id.imgv_download_ing);
					programsubListVarietyViewHolder.viewLineBottom = convertView.findViewById(R.id.view_line_bottom);
					convertView.setTag(programsubListVarietyViewHolder);
				} else {
					programsubListVarietyViewHolder = (IdolMoviesDetailActivityVarietyAllAdapter.ProgramsubListVarietyViewHolder) convertView.getTag();
				}
				// A null title, an empty title or the text "null" in any letter case (for example
				// "NULL") hides the title line. Any other text is shown.
				if (varietyvideo_title != null && !varietyvideo_title.equalsIgnoreCase("") && !varietyvideo_title.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++title != null>>>>>>");
					programsubListVarietyViewHolder.titleTextView.setText(varietyvideo_title);
					programsubListVarietyViewHolder.titleTextView.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++title == null>>>>>>");
					programsubListVarietyViewHolder.titleTextView.setVisibility(View.GONE);
				}
				// For type 2 only the guest line is hidden; title colour and download indicators
				// keep whatever the recycled view last had.
				if (type == 2) {
					programsubListVarietyViewHolder.guestTextView.setVisibility(View.GONE);
				} else if (type == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_VARIETY) {
					Logger.LOG(TAG, ">>>>>>++++++this.type == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_VARIETY==>>>>>");
					if (getHotMoviesDetailResponse != null) {
						//1.获取下载状态
						DownloadState downloadState = DownloadSharedPreference.getInstance().querydownloadState(tv_collection_id, idolvarietyvideo_id);
						// NORMAL means no download task: grey text and all download indicators
						// hidden.
						if (downloadState != null && downloadState.getState() == DownloadState.NORMAL) {
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.NORMAL ==>>>>>");
							programsubListVarietyViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
							programsubListVarietyViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
							programsubListVarietyViewHolder.downloadStateRelativeLayout.setVisibility(View.GONE);
							programsubListVarietyViewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
							programsubListVarietyViewHolder.downloadIngRelativeLayout.setVisibility(View.GONE);
						} else if (downloadState != null && downloadState.getState() == DownloadState.PREPARED) {
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.PREPARED ==>>>>>");
							programsubListVarietyViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
							programsubListVarietyViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
							programsubListVarietyViewHolder.downloadStateRelativeLayout.setVisibility(View.VISIBLE);
							programsubListVarietyViewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
							programsubListVarietyViewHolder.downloadIngRelativeLayout.setVisibility(View.VISIBLE);
						} else if (downloadState != null && downloadState.getState() == DownloadState.STARTED) {
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.STARTED ==>>>>>");
							programsubListVarietyViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
							programsubListVarietyViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
							programsubListVarietyViewHolder.downloadStateRelativeLayout.setVisibility(View.VISIBLE);
							programsubListVarietyViewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
							programsubListVarietyViewHolder.downloadIngRelativeLayout.setVisibility(View.VISIBLE);
						} else if (downloadState != null && downloadState.getState() == DownloadState.PAUSED) {
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.PAUSED ==>>>>>");
							programsubListVarietyViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
							programsubListVarietyViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
							programsubListVarietyViewHolder.downloadStateRelativeLayout.setVisibility(View.VISIBLE);
							programsubListVarietyViewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
							programsubListVarietyViewHolder.downloadIngRelativeLayout.setVisibility(View.VISIBLE);
						} else if (downloadState != null && downloadState.getState() == DownloadState.STOPED) {
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.STOPED ==>>>>>");
							programsubListVarietyViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
							programsubListVarietyViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
							programsubListVarietyViewHolder.downloadStateRelativeLayout.setVisibility(View.VISIBLE);
							programsubListVarietyViewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
							programsubListVarietyViewHolder.downloadIngRelativeLayout.setVisibility(View.VISIBLE);
						} else if (downloadState != null && downloadState.getState() == DownloadState.FAILED) {
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.FAILED ==>>>>>");
							programsubListVarietyViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
							programsubListVarietyViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
							programsubListVarietyViewHolder.downloadStateRelativeLayout.setVisibility(View.VISIBLE);
							programsubListVarietyViewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
							programsubListVarietyViewHolder.downloadIngRelativeLayout.setVisibility(View.VISIBLE);
						} else if (downloadState != null && downloadState.getState() == DownloadState.MEMORY_NOT_ENOUGH) {
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.MEMORY_NOT_ENOUGH ==>>>>>");
							programsubListVarietyViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
							programsubListVarietyViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
							programsubListVarietyViewHolder.downloadStateRelativeLayout.setVisibility(View.GONE);
							programsubListVarietyViewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
							programsubListVarietyViewHolder.downloadIngRelativeLayout.setVisibility(View.GONE);
						} else if (downloadState != null && downloadState.getState() == DownloadState.COMPLETED) {
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.COMPLETED ==>>>>>");
							programsubListVarietyViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
							programsubListVarietyViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
							programsubListVarietyViewHolder.downloadStateRelativeLayout.setVisibility(View.VISIBLE);
							programsubListVarietyViewHolder.downloadDoneRelativeLayout.setVisibility(View.VISIBLE);
							programsubListVarietyViewHolder.downloadIngRelativeLayout.setVisibility(View.GONE);
						} else {
							programsubListVarietyViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
							programsubListVarietyViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
							programsubListVarietyViewHolder.downloadStateRelativeLayout.setVisibility(View.GONE);
							programsubListVarietyViewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
							programsubListVarietyViewHolder.downloadIngRelativeLayout.setVisibility(View.GONE);
						}
						// Guests are listed only when the star list has at least one entry; a null
						// or empty array hides the line.
						if (idolvarietyvideo_starlist != null && idolvarietyvideo_starlist.length > 0) {
							Logger.LOG(TAG, ">>>>>>++++++starlist != null>>>>>>");
							String starStr = "";
							// Names are joined with " , " and no separator after the last one. For
							// three stars A, B and C: k=0 gives "A , ", k=1 gives "A , B , ", k=2
							// gives "A , B , C". For a single star A, the text is just "A".
							for (int k = 0; k < idolvarietyvideo_starlist.length; k++) {
								StarInfoListItem starinfolistitem = idolvarietyvideo_starlist[k];
								if (idolvarietyvideo_starlist.length == 1) {
									starStr = starStr + starinfolistitem.getName();
								} else if (idolvarietyvideo_starlist.length > 1) {
									if (k == (idolvarietyvideo_starlist.length - 1)) {
										starStr = starStr + starinfolistitem.getName();
									} else {
										starStr = starStr + starinfolistitem.getName() + " , ";
									}
								}
							}
							// The joined names follow a fixed label, and the line is made visible
							// because a recycled row may have hidden it.
							programsubListVarietyViewHolder.guestTextView.setText("本期嘉宾 : " + starStr);
							programsubListVarietyViewHolder.guestTextView.setVisibility(View.VISIBLE);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++starlist == null>>>>>>");
							programsubListVarietyViewHolder.guestTextView.setVisibility(View.GONE);
						}
					} else {
						programsubListVarietyViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
						programsubListVarietyViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
						programsubListVarietyViewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
						programsubListVarietyViewHolder.downloadIngRelativeLayout.setVisibility(View.GONE);
						programsubListVarietyViewHolder.guestTextView.setVisibility(View.GONE);
					}
				} else if (type == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_PROGRAM) {
					Logger.LOG(TAG, ">>>>>>++++++this.type == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_PROGRAM==>>>>>");
					if (getHotMoviesDetailResponse != null) {
						//1.获取下载状态
						DownloadState downloadState = DownloadSharedPreference.getInstance().querydownloadState(tv_collection_id, idolvarietyvideo_id);
						if (downloadState != null && downloadState.getState() == DownloadState.NORMAL) {
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.NORMAL ==>>>>>");
							programsubListVarietyViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
							programsubListVarietyViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
							programsubListVarietyViewHolder.downloadStateRelativeLayout.setVisibility(View.GONE);
							programsubListVarietyViewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
							programsubListVarietyViewHolder.downloadIngRelativeLayout.setVisibility(View.GONE);
						} else if (downloadState != null && downloadState.getState() == DownloadState.PREPARED) {
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.PREPARED ==>>>>>");
							programsubListVarietyViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
							programsubListVarietyViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
							programsubListVarietyViewHolder.downloadStateRelativeLayout.setVisibility(View.VISIBLE);
							programsubListVarietyViewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
							programsubListVarietyViewHolder.downloadIngRelativeLayout.setVisibility(View.VISIBLE);
						} else if (downloadState != null && downloadState.getState() == DownloadState.STARTED) {
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.STARTED ==>>>>>");
							programsubListVarietyViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
							programsubListVarietyViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
							programsubListVarietyViewHolder.downloadStateRelativeLayout.setVisibility(View.VISIBLE);
							programsubListVarietyViewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
							programsubListVarietyViewHolder.downloadIngRelativeLayout.setVisibility(View.VISIBLE);
						} else if (downloadState != null && downloadState.getState() == DownloadState.PAUSED) {
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.PAUSED ==>>>>>");
							programsubListVarietyViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
							programsubListVarietyViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
							programsubListVarietyViewHolder.downloadStateRelativeLayout.setVisibility(View.VISIBLE);
							programsubListVarietyViewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
							programsubListVarietyViewHolder.downloadIngRelativeLayout.setVisibility(View.VISIBLE);
						} else if (downloadState != null && downloadState.getState() == DownloadState.STOPED) {
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.STOPED ==>>>>>");
							programsubListVarietyViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
							programsubListVarietyViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
							programsubListVarietyViewHolder.downloadStateRelativeLayout.setVisibility(View.VISIBLE);
							programsubListVarietyViewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
							programsubListVarietyViewHolder.downloadIngRelativeLayout.setVisibility(View.VISIBLE);
						} else if (downloadState != null && downloadState.getState() == DownloadState.FAILED) {
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.FAILED ==>>>>>");
							programsubListVarietyViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
							programsubListVarietyViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
							programsubListVarietyViewHolder.downloadStateRelativeLayout.setVisibility(View.VISIBLE);
							programsubListVarietyViewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
							programsubListVarietyViewHolder.downloadIngRelativeLayout.setVisibility(View.VISIBLE);
						} else if (downloadState != null && downloadState.getState() == DownloadState.MEMORY_NOT_ENOUGH) {
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.MEMORY_NOT_ENOUGH ==>>>>>");
							programsubListVarietyViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
							programsubListVarietyViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
							programsubListVarietyViewHolder.downloadStateRelativeLayout.setVisibility(View.GONE);
							programsubListVarietyViewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
							programsubListVarietyViewHolder.downloadIngRelativeLayout.setVisibility(View.GONE);
						} else if (downloadState != null && downloadState.getState() == DownloadState.COMPLETED) {
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.COMPLETED ==>>>>>");
							programsubListVarietyViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
							programsubListVarietyViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
							programsubListVarietyViewHolder.downloadStateRelativeLayout.setVisibility(View.VISIBLE);
							programsubListVarietyViewHolder.downloadDoneRelativeLayout.setVisibility(View.VISIBLE);
							programsubListVarietyViewHolder.downloadIngRelativeLayout.setVisibility(View.GONE);
						} else {
							programsubListVarietyViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
							programsubListVarietyViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
							programsubListVarietyViewHolder.downloadStateRelativeLayout.setVisibility(View.GONE);
							programsubListVarietyViewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
							programsubListVarietyViewHolder.downloadIngRelativeLayout.setVisibility(View.GONE);
						}
						// Program rows always hide the guest line, whatever the star list holds.
						programsubListVarietyViewHolder.guestTextView.setVisibility(View.GONE);
					} else {
						programsubListVarietyViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
						programsubListVarietyViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
						programsubListVarietyViewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
						programsubListVarietyViewHolder.downloadIngRelativeLayout.setVisibility(View.GONE);
						programsubListVarietyViewHolder.guestTextView.setVisibility(View.GONE);
					}
				} else {
					// For any other detail type only the guest line is hidden; colours and
					// indicators keep their recycled values.
					programsubListVarietyViewHolder.guestTextView.setVisibility(View.GONE);
				}
				//绑定数据
				if (from == FROM_TYPE_NORMAL) {
					Logger.LOG(TAG, ">>>>>>++++++from == FROM_TYPE_NORMAL>>>>>>");
					programsubListVarietyViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Logger.LOG(TAG, ">>>>>>++++++from == FROM_TYPE_NORMAL>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick getHotMoviesDetailResponse==" + String.valueOf(getHotMoviesDetailResponse));
							// Starts as NORMAL, so a null response skips the completed shortcut. A
							// null query result also skips it, because the next condition checks
							// for null.
							DownloadState downloadState = new DownloadState(DownloadState.NORMAL);
							if (getHotMoviesDetailResponse != null) {
								// This lookup is keyed by the response's own id, not by
								// tv_collection_id as in row drawing and download mode.
								downloadState = DownloadSharedPreference.getInstance().querydownloadState(getHotMoviesDetailResponse.get_id(), idolvarietyvideo_id);
							}
							if (getHotMoviesDetailResponse != null && downloadState != null && downloadState.getState() == DownloadState.COMPLETED) {
								Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.COMPLETED ==>>>>>");
								DownloadBean donwloadBean = DownloadSharedPreference.getInstance().queryIndownloadDonebeanDetail(getHotMoviesDetailResponse.get_id(), idolvarietyvideo_id);
								// When a COMPLETED state has no stored bean, or the list is null
								// or empty, the tap does nothing at all.
								if (donwloadBean != null) {
									Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean ==" + donwloadBean);
									Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean.getM3u8Filepath ==" + donwloadBean.getM3u8Filepath());
									if (televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0) {
										// Copies the list into an array in the same order, with
										// the same element objects, for JumpUtil.
										TelevisionSublist[] televisionsublist = new TelevisionSublist[televisionsublistVarietyVideoArrayList.size()];
										for (int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
											televisionsublist[i] = televisionsublistVarietyVideoArrayList.get(i);
										}
										// The entry passed is read from the current list at the
										// captured position, together with the whole array and the
										// tapped id. The value 1 is the from argument JumpUtil
										// receives.
										JumpUtil.jumpToIdolMoviesDetailEpisode(activity, activity, 1, copyright, tv_collection_id, transfer_url, transfer_logo, transfer_name, Integer.valueOf(getHotMoviesDetailResponse.getType()), televisionsublistVarietyVideoArrayList.get(position), televisionsublist, idolvarietyvideo_id, getHotMoviesDetailResponse);
										//更新该条播放进度
										Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
										// The tapped entry is recorded as the last one played for
										// this collection, after the jump has been started.
										IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, idolvarietyvideo_id);
									}
								}
							} else {
								Logger.LOG(TAG, ">>>>>>++++++downloadState.getState != DownloadState.COMPLETED ==>>>>>");
								// Without network, every non-completed tap ends in the
								// network-error toast below.
								if (IdolUtil.checkNet(context)) {
									//有网络
									if (varietyvideo_qqvid != null && !varietyvideo_qqvid.equalsIgnoreCase("") && !varietyvideo_qqvid.equalsIgnoreCase("null")) {
										Logger.LOG(TAG, ">>>>>>++++++qqvid !=null>>>>>>");
										Intent intent = new Intent();
										intent.setClass(context, IdolPlayerActivity.class);
										// The player is started as a new task, which lets context
										// be a non-Activity Context.
										intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										Bundle bundle = new Bundle();
										bundle.putInt("from", 1);
										//默认播放广告
										bundle.putBoolean("showAdPre", true);
										// play_start is put only when it is not null, not empty,
										// not "null" and not "0" (any case). For example "95" is
										// passed and "0" is left out. play_end follows the same
										// rule.
										if (varietyvideo_play_start != null && !varietyvideo_play_start.equalsIgnoreCase("") && !varietyvideo_play_start.equalsIgnoreCase("null") && !varietyvideo_play_start.equalsIgnoreCase("0")) {
											Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
											Logger.LOG(TAG, ">>>>>>++++++play_start ==" + varietyvideo_play_start);
											bundle.putString("play_start", varietyvideo_play_start);
										}
										if (varietyvideo_play_end != null && !varietyvideo_play_end.equalsIgnoreCase("") && !varietyvideo_play_end.equalsIgnoreCase("null") && !varietyvideo_play_end.equalsIgnoreCase("0")) {
											Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
											Logger.LOG(TAG, ">>>>>>++++++play_end ==" + varietyvideo_play_end);
											bundle.putString("play_end", varietyvideo_play_end);
										}
										// The source URL, title, both video ids, collection id and
										// entry id always go into the bundle, even when some of
										// them are null.
										bundle.putString("videoUrl", varietyvideo_url_source);
										bundle.putString("videoName", varietyvideo_title);
										bundle.putString("qqvid", varietyvideo_qqvid);
										bundle.putString("sohuvid", varietyvideo_sohuvid);
										bundle.putString("tv_collection_id", tv_collection_id);
										bundle.putString("tv_collection_sub_id", idolvarietyvideo_id);
										// type is put only when the response exists. The response
										// itself is handed to IdolLargeDataTransferSharePreference
										// rather than to the bundle.
										if (getHotMoviesDetailResponse != null) {
											bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
											IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
										}
										if (televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0) {
											int size = televisionsublistVarietyVideoArrayList.size();
											TelevisionSublist[] televisionsublist = new TelevisionSublist[televisionsublistVarietyVideoArrayList.size()];
											for (int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
												televisionsublist[i] = televisionsublistVarietyVideoArrayList.get(i);
											}
											if (size > 0) {
												// The whole list travels with playingId naming the
												// tapped entry, so the player receives every episode
												// plus the one to start.
												bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
												bundle.putString("playingId", idolvarietyvideo_id);
											}
										}
										intent.putExtras(bundle);
										context.startActivity(intent);
										//更新该条播放进度
										Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
										// The play index is updated after startActivity returns;
										// the player opens asynchronously.
										IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, idolvarietyvideo_id);
									} else {
										// The sohuvid path builds the same extras as the qqvid
										// path, except that type is put before the response null
										// check.
										if (varietyvideo_sohuvid != null && !varietyvideo_sohuvid.equalsIgnoreCase("") && !varietyvideo_sohuvid.equalsIgnoreCase("null")) {
											Logger.LOG(TAG, ">>>>>>++++++sohuvid !=null>>>>>>");
											Intent intent = new Intent();
											intent.setClass(context, IdolPlayerActivity.class);
											intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											Bundle bundle = new Bundle();
											bundle.putInt("from", 1);
											//默认播放广告
											bundle.putBoolean("showAdPre", true);
											if (varietyvideo_play_start != null && !varietyvideo_play_start.equalsIgnoreCase("") && !varietyvideo_play_start.equalsIgnoreCase("null") && !varietyvideo_play_start.equalsIgnoreCase("0")) {
												Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
												Logger.LOG(TAG, ">>>>>>++++++play_start ==" + varietyvideo_play_start);
												bundle.putString("play_start", varietyvideo_play_start);
											}
											if (varietyvideo_play_end != null && !varietyvideo_play_end.equalsIgnoreCase("") && !varietyvideo_play_end.equalsIgnoreCase("null") && !varietyvideo_play_end.equalsIgnoreCase("0")) {
												Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
												Logger.LOG(TAG, ">>>>>>++++++play_end ==" + varietyvideo_play_end);
												bundle.putString("play_end", varietyvideo_play_end);
											}
											bundle.putString("videoUrl", varietyvideo_url_source);
											bundle.putString("videoName", varietyvideo_title);
											bundle.putString("qqvid", varietyvideo_qqvid);
											bundle.putString("sohuvid", varietyvideo_sohuvid);
											bundle.putString("tv_collection_id", tv_collection_id);
											bundle.putString("tv_collection_sub_id", idolvarietyvideo_id);
											bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
											if (getHotMoviesDetailResponse != null) {
												IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
											}
											if (televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0) {
												int size = televisionsublistVarietyVideoArrayList.size();
												TelevisionSublist[] televisionsublist = new TelevisionSublist[televisionsublistVarietyVideoArrayList.size()];
												for (int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
													televisionsublist[i] = televisionsublistVarietyVideoArrayList.get(i);
												}
												if (size > 0) {
													bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
													bundle.putString("playingId", idolvarietyvideo_id);
												}
											}
											intent.putExtras(bundle);
											context.startActivity(intent);
											//更新该条播放进度
											Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
											IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, idolvarietyvideo_id);
										} else {
											Logger.LOG(TAG, ">>>>>>++++++qqvid ==null + sohuvid==null>>>>>>");
											if (copyright == GetHotMoviesDetailResponse.WITH_COPYRIGHT) {
												Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailResponse.WITH_COPYRIGHT>>>>>>");
												if (varietyvideo_url_page != null && !varietyvideo_url_page.equalsIgnoreCase("") && !varietyvideo_url_page.equalsIgnoreCase("null")) {
													Logger.LOG(TAG, ">>>>>>++++++url_page != null>>>>>");
													Intent intent = new Intent();
													intent.setClass(context, BrowserActivity.class);
													intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
													intent.putExtra("url", varietyvideo_url_page);
													intent.putExtra("videoUrl", varietyvideo_url_source);
													intent.putExtra("videoName", varietyvideo_title);
													// fullscreen is passed as the integer 1.
													intent.putExtra("fullscreen", 1);
													context.startActivity(intent);
													//更新该条播放进度
													Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
													IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, idolvarietyvideo_id);
													Intent entermovieIntent = new Intent();
													// 设置Intent action属性
													entermovieIntent.setAction("log_idol_movies_video_play_view");
													Bundle mBundle = new Bundle();
													mBundle.putString("tv_collection_id", tv_collection_id);
													mBundle.putString("video_id", idolvarietyvideo_id);
													entermovieIntent.putExtras(mBundle);
													// 发送广播
													context.sendBroadcast(entermovieIntent);
												} else {
													if (varietyvideo_url_source != null && !varietyvideo_url_source.equalsIgnoreCase("") && !varietyvideo_url_source.equalsIgnoreCase("null")) {
														Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
														// With a subtitle URL, the adapter starts nothing
														// itself. It broadcasts
														// "idol_movies_detail_enter_get_subtitle_list_last"
														// with the entry, the transfer fields and the list,
														// and updates no play index here.
														if (varietyvideo_subtitle_url != null && !varietyvideo_subtitle_url.equalsIgnoreCase("") && !varietyvideo_subtitle_url.equalsIgnoreCase("null")) {
															Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");
															Intent idolSubListintent = new Intent();
															// 设置Intent action属性
															idolSubListintent.setAction("idol_movies_detail_enter_get_subtitle_list_last");
															Bundle idolSubListbundle = new Bundle();
															idolSubListbundle.putString("tv_collection_id", tv_collection_id);
															idolSubListbundle.putString("transfer_url", transfer_url);
															idolSubListbundle.putString("transfer_logo", transfer_logo);
															idolSubListbundle.putString("transfer_name", transfer_name);
															idolSubListbundle.putString("subtitle_url", varietyvideo_subtitle_url);
															idolSubListbundle.putString("videoId", idolvarietyvideo_id);
															idolSubListbundle.putString("videoUrl", varietyvideo_url_source);
															idolSubListbundle.putString("videoName", varietyvideo_title);
															// play_start and play_end go into this broadcast
															// unfiltered, so empty, "null" or "0" values pass
															// through as they are.
															idolSubListbundle.putString("play_start", varietyvideo_play_start);
															idolSubListbundle.putString("play_end", varietyvideo_play_end);
															idolSubListbundle.putString("qqvid", varietyvideo_qqvid);
															idolSubListbundle.putString("sohuvid", varietyvideo_sohuvid);
															if (televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0) {
																int size = televisionsublistVarietyVideoArrayList.size();
																TelevisionSublist[] televisionsublist = new TelevisionSublist[televisionsublistVarietyVideoArrayList.size()];
																for (int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
																	televisionsublist[i] = televisionsublistVarietyVideoArrayList.get(i);
																}
																if (size > 0) {
																	idolSubListbundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
																	idolSubListbundle.putString("playingId", idolvarietyvideo_id);
																}
															}
															idolSubListintent.putExtras(idolSubListbundle);
															// 发送广播
															context.sendBroadcast(idolSubListintent);
														} else {
															Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
															// With no subtitle, a usable transfer_url routes the
															// tap to BrowserActivity with the transfer fields
															// and from 10076 instead of the player.
															if (transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")) {
																Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");
																Intent intent = new Intent();
																intent.setClass(context, BrowserActivity.class);
																intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																intent.putExtra("from", 10076);
																intent.putExtra("transfer_url", transfer_url);
																intent.putExtra("transfer_logo", transfer_logo);
																intent.putExtra("transfer_name", transfer_name);
																intent.putExtra("videoUrl", varietyvideo_url_source);
																intent.putExtra("videoName", varietyvideo_title);
																context.startActivity(intent);
																//更新该条播放进度
																Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
																IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, idolvarietyvideo_id);
																Intent entermovieIntent = new Intent();
																// 设置Intent action属性
																entermovieIntent.setAction("log_idol_movies_video_play_view");
																Bundle mBundle = new Bundle();
																mBundle.putString("tv_collection_id", tv_collection_id);
																mBundle.putString("video_id", idolvarietyvideo_id);
																entermovieIntent.putExtras(mBundle);
																// 发送广播
																context.sendBroadcast(entermovieIntent);
															} else {
																// With no subtitle and no transfer target, the tap
																// falls back to IdolPlayerActivity with the full
																// bundle.
																Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");
																Intent intent = new Intent();
																intent.setClass(context, IdolPlayerActivity.class);
																intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																Bundle bundle = new Bundle();
																bundle.putInt("from", 1);
																//默认播放广告
																bundle.putBoolean("showAdPre", true);
																// On this path the check excludes only null, empty
																// and "null". A play_start of "0" is therefore
																// passed on, whereas the qqvid and sohuvid paths
																// drop it. play_end is handled the same way.
																if (varietyvideo_play_start != null && !varietyvideo_play_start.equalsIgnoreCase("") && !varietyvideo_play_start.equalsIgnoreCase("null")) {
																	Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
																	Logger.LOG(TAG, ">>>>>>++++++play_start ==" + varietyvideo_play_start);
																	bundle.putString("play_start", varietyvideo_play_start);
																}
																if (varietyvideo_play_end != null && !varietyvideo_play_end.equalsIgnoreCase("") && !varietyvideo_play_end.equalsIgnoreCase("null")) {
																	Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
																	Logger.LOG(TAG, ">>>>>>++++++play_end ==" + varietyvideo_play_end);
																	bundle.putString("play_end", varietyvideo_play_end);
																}
																bundle.putString("videoUrl", varietyvideo_url_source);
																bundle.putString("videoName", varietyvideo_title);
																bundle.putString("qqvid", varietyvideo_qqvid);
																bundle.putString("sohuvid", varietyvideo_sohuvid);
																bundle.putString("tv_collection_id", tv_collection_id);
																bundle.putString("tv_collection_sub_id", idolvarietyvideo_id);
																bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
																if (getHotMoviesDetailResponse != null) {
																	IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
																}
																if (televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0) {
																	int size = televisionsublistVarietyVideoArrayList.size();
																	TelevisionSublist[] televisionsublist = new TelevisionSublist[televisionsublistVarietyVideoArrayList.size()];
																	for (int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
																		televisionsublist[i] = televisionsublistVarietyVideoArrayList.get(i);
																	}
																	if (size > 0) {
																		bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
																		bundle.putString("playingId", idolvarietyvideo_id);
																	}
																}
																intent.putExtras(bundle);
																context.startActivity(intent);
																//更新该条播放进度
																Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
																IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, idolvarietyvideo_id);
																Intent entermovieIntent = new Intent();
																// 设置Intent action属性
																entermovieIntent.setAction("log_idol_movies_video_play_view");
																Bundle mBundle = new Bundle();
																mBundle.putString("tv_collection_id", tv_collection_id);
																mBundle.putString("video_id", idolvarietyvideo_id);
																entermovieIntent.putExtras(mBundle);
																// 发送广播
																context.sendBroadcast(entermovieIntent);
															}
														}
													}
												}
											} else if (copyright == GetHotMoviesDetailResponse.NO_COPYRIGHT) {
												Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailResponse.NO_COPYRIGHT>>>>>>");
												// Mobile data: the user's reminder switch decides
												// between showing the confirmation dialog and going
												// straight to the same source, subtitle, transfer
												// and player order.
												if (!NetworkUtil.isWifiActive(context)) {
													//不是Wifi网络
													boolean isremind = IdolswitchParamSharedPreference.getInstance().getShowNotWifiRemindForVideo(context);
													if (isremind) {
														// A new dialog is built on each tap and replaces the
														// field. It receives every value it needs to start
														// playback on its own, including from 10014 and the
														// whole list.
														makeSureWatchLiveNotWifiDialog = new MakeSureWatchLiveNotWifiDialog.Builder(activity).create();
														makeSureWatchLiveNotWifiDialog.setFrom(10014);
														// Integer.valueOf on the response type runs before
														// show, so a non-numeric type throws here and no
														// dialog appears.
														makeSureWatchLiveNotWifiDialog.setType(Integer.valueOf(getHotMoviesDetailResponse.getType()));
														makeSureWatchLiveNotWifiDialog.setPlay_start(varietyvideo_play_start);
														makeSureWatchLiveNotWifiDialog.setPlay_end(varietyvideo_play_end);
														makeSureWatchLiveNotWifiDialog.setTv_collection_id(tv_collection_id);
														makeSureWatchLiveNotWifiDialog.setTv_collection_sub_id(idolvarietyvideo_id);
														makeSureWatchLiveNotWifiDialog.setTelevisionsublistVideoArrayList(televisionsublistVarietyVideoArrayList);
														makeSureWatchLiveNotWifiDialog.setPlayingId(idolvarietyvideo_id);
														makeSureWatchLiveNotWifiDialog.setUrl_source(varietyvideo_url_source);
														makeSureWatchLiveNotWifiDialog.setUrl_page(varietyvideo_url_page);
														makeSureWatchLiveNotWifiDialog.setTitle(varietyvideo_title);
														makeSureWatchLiveNotWifiDialog.setQqvid(varietyvideo_qqvid);
														makeSureWatchLiveNotWifiDialog.setSohuvid(varietyvideo_sohuvid);
														makeSureWatchLiveNotWifiDialog.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
														makeSureWatchLiveNotWifiDialog.show();
													} else {
														// With the reminder off, the order on mobile data
														// is: url_source with subtitle, then transfer_url,
														// then the player; url_page is the last resort.
														if (varietyvideo_url_source != null && !varietyvideo_url_source.equalsIgnoreCase("") && !varietyvideo_url_source.equalsIgnoreCase("null")) {
															Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
															if (varietyvideo_subtitle_url != null && !varietyvideo_subtitle_url.equalsIgnoreCase("") && !varietyvideo_subtitle_url.equalsIgnoreCase("null")) {
																Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");
																Intent idolSubListintent = new Intent();
																// 设置Intent action属性
																idolSubListintent.setAction("idol_movies_detail_enter_get_subtitle_list_last");
																Bundle idolSubListbundle = new Bundle();
																idolSubListbundle.putString("tv_collection_id", tv_collection_id);
																idolSubListbundle.putString("transfer_url", transfer_url);
																idolSubListbundle.putString("transfer_logo", transfer_logo);
																idolSubListbundle.putString("transfer_name", transfer_name);
																idolSubListbundle.putString("subtitle_url", varietyvideo_subtitle_url);
																idolSubListbundle.putString("videoId", idolvarietyvideo_id);
																idolSubListbundle.putString("videoUrl", varietyvideo_url_source);
																idolSubListbundle.putString("videoName", varietyvideo_title);
																idolSubListbundle.putString("play_start", varietyvideo_play_start);
																idolSubListbundle.putString("play_end", varietyvideo_play_end);
																idolSubListbundle.putString("qqvid", varietyvideo_qqvid);
																idolSubListbundle.putString("sohuvid", varietyvideo_sohuvid);
																if (televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0) {
																	int size = televisionsublistVarietyVideoArrayList.size();
																	TelevisionSublist[] televisionsublist = new TelevisionSublist[televisionsublistVarietyVideoArrayList.size()];
																	for (int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
																		televisionsublist[i] = televisionsublistVarietyVideoArrayList.get(i);
																	}
																	if (size > 0) {
																		idolSubListbundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
																		idolSubListbundle.putString("playingId", idolvarietyvideo_id);
																	}
																}
																idolSubListintent.putExtras(idolSubListbundle);
																// 发送广播
																context.sendBroadcast(idolSubListintent);
															} else {
																Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
																if (transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")) {
																	Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");
																	Intent intent = new Intent();
																	intent.setClass(context, BrowserActivity.class);
																	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																	intent.putExtra("from", 10076);
																	intent.putExtra("transfer_url", transfer_url);
																	intent.putExtra("transfer_logo", transfer_logo);
																	intent.putExtra("transfer_name", transfer_name);
																	intent.putExtra("videoUrl", varietyvideo_url_source);
																	intent.putExtra("videoName", varietyvideo_title);
																	context.startActivity(intent);
																	//更新该条播放进度
																	Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
																	IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, idolvarietyvideo_id);
																	Intent entermovieIntent = new Intent();
																	// 设置Intent action属性
																	entermovieIntent.setAction("log_idol_movies_video_play_view");
																	Bundle mBundle = new Bundle();
																	mBundle.putString("tv_collection_id", tv_collection_id);
																	mBundle.putString("video_id", idolvarietyvideo_id);
																	entermovieIntent.putExtras(mBundle);
																	// 发送广播
																	context.sendBroadcast(entermovieIntent);
																} else {
																	Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");
																	Intent intent = new Intent();
																	intent.setClass(context, IdolPlayerActivity.class);
																	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																	Bundle bundle = new Bundle();
																	bundle.putInt("from", 1);
																	//默认播放广告
																	bundle.putBoolean("showAdPre", true);
																	if (varietyvideo_play_start != null && !varietyvideo_play_start.equalsIgnoreCase("") && !varietyvideo_play_start.equalsIgnoreCase("null")) {
																		Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
																		Logger.LOG(TAG, ">>>>>>++++++play_start ==" + varietyvideo_play_start);
																		bundle.putString("play_start", varietyvideo_play_start);
																	}
																	if (varietyvideo_play_end != null && !varietyvideo_play_end.equalsIgnoreCase("") && !varietyvideo_play_end.equalsIgnoreCase("null")) {
																		Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
																		Logger.LOG(TAG, ">>>>>>++++++play_end ==" + varietyvideo_play_end);
																		bundle.putString("play_end", varietyvideo_play_end);
																	}
																	bundle.putString("videoUrl", varietyvideo_url_source);
																	bundle.putString("videoName", varietyvideo_title);
																	bundle.putString("qqvid", varietyvideo_qqvid);
																	bundle.putString("sohuvid", varietyvideo_sohuvid);
																	bundle.putString("tv_collection_id", tv_collection_id);
																	bundle.putString("tv_collection_sub_id", idolvarietyvideo_id);
																	bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
																	if (getHotMoviesDetailResponse != null) {
																		IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
																	}
																	if (televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0) {
																		int size = televisionsublistVarietyVideoArrayList.size();
																		TelevisionSublist[] televisionsublist = new TelevisionSublist[televisionsublistVarietyVideoArrayList.size()];
																		for (int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
																			televisionsublist[i] = televisionsublistVarietyVideoArrayList.get(i);
																		}
																		if (size > 0) {
																			bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
																			bundle.putString("playingId", idolvarietyvideo_id);
																		}
																	}
																	intent.putExtras(bundle);
																	context.startActivity(intent);
																	//更新该条播放进度
																	Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
																	IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, idolvarietyvideo_id);
																	Intent entermovieIntent = new Intent();
																	// 设置Intent action属性
																	entermovieIntent.setAction("log_idol_movies_video_play_view");
																	Bundle mBundle = new Bundle();
																	mBundle.putString("tv_collection_id", tv_collection_id);
																	mBundle.putString("video_id", idolvarietyvideo_id);
																	entermovieIntent.putExtras(mBundle);
																	// 发送广播
																	context.sendBroadcast(entermovieIntent);
																}
															}
														} else {
															// Without url_source, a usable url_page opens
															// BrowserActivity with only the url extra, not the
															// full-screen flag or title. If both are missing,
															// nothing happens.
															if (varietyvideo_url_page != null && !varietyvideo_url_page.equalsIgnoreCase("") && !varietyvideo_url_page.equalsIgnoreCase("null")) {
																Intent intent = new Intent();
																intent.setClass(context, BrowserActivity.class);
																intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																intent.putExtra("url", varietyvideo_url_page);
																context.startActivity(intent);
																//更新该条播放进度
																Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
																IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, idolvarietyvideo_id);
																Intent entermovieIntent = new Intent();
																// 设置Intent action属性
																entermovieIntent.setAction("log_idol_movies_video_play_view");
																Bundle mBundle = new Bundle();
																mBundle.putString("tv_collection_id", tv_collection_id);
																mBundle.putString("video_id", idolvarietyvideo_id);
																entermovieIntent.putExtras(mBundle);
																// 发送广播
																context.sendBroadcast(entermovieIntent);
															}
														}
													}
												} else {
													//是Wifi网络
													// The Wi-Fi path needs no confirmation and otherwise
													// follows the same order as the mobile path with the
													// reminder off.
													if (varietyvideo_url_source != null && !varietyvideo_url_source.equalsIgnoreCase("") && !varietyvideo_url_source.equalsIgnoreCase("null")) {
														Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
														// The subtitle broadcast on Wi-Fi carries the same
														// keys as the mobile-data one.
														if (varietyvideo_subtitle_url != null && !varietyvideo_subtitle_url.equalsIgnoreCase("") && !varietyvideo_subtitle_url.equalsIgnoreCase("null")) {
															Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");
															Intent idolSubListintent = new Intent();
															// 设置Intent action属性
															idolSubListintent.setAction("idol_movies_detail_enter_get_subtitle_list_last");
															Bundle idolSubListbundle = new Bundle();
															idolSubListbundle.putString("tv_collection_id", tv_collection_id);
															idolSubListbundle.putString("transfer_url", transfer_url);
															idolSubListbundle.putString("transfer_logo", transfer_logo);
															idolSubListbundle.putString("transfer_name", transfer_name);
															idolSubListbundle.putString("subtitle_url", varietyvideo_subtitle_url);
															idolSubListbundle.putString("videoId", idolvarietyvideo_id);
															idolSubListbundle.putString("videoUrl", varietyvideo_url_source);
															idolSubListbundle.putString("videoName", varietyvideo_title);
															idolSubListbundle.putString("play_start", varietyvideo_play_start);
															idolSubListbundle.putString("play_end", varietyvideo_play_end);
															idolSubListbundle.putString("qqvid", varietyvideo_qqvid);
															idolSubListbundle.putString("sohuvid", varietyvideo_sohuvid);
															if (televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0) {
																int size = televisionsublistVarietyVideoArrayList.size();
																TelevisionSublist[] televisionsublist = new TelevisionSublist[televisionsublistVarietyVideoArrayList.size()];
																for (int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
																	televisionsublist[i] = televisionsublistVarietyVideoArrayList.get(i);
																}
																if (size > 0) {
																	idolSubListbundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
																	idolSubListbundle.putString("playingId", idolvarietyvideo_id);
																}
															}
															idolSubListintent.putExtras(idolSubListbundle);
															// 发送广播
															context.sendBroadcast(idolSubListintent);
														} else {
															Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
															// On this Wi-Fi transfer branch the browser start is
															// followed only by the log broadcast;
															// updateHotMoviesDetailPlayIndex is not called.
															if (transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")) {
																Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");
																Intent intent = new Intent();
																intent.setClass(context, BrowserActivity.class);
																intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																intent.putExtra("from", 10076);
																intent.putExtra("transfer_url", transfer_url);
																intent.putExtra("transfer_logo", transfer_logo);
																intent.putExtra("transfer_name", transfer_name);
																intent.putExtra("videoUrl", varietyvideo_url_source);
																intent.putExtra("videoName", varietyvideo_title);
																context.startActivity(intent);
																Intent entermovieIntent = new Intent();
																// 设置Intent action属性
																entermovieIntent.setAction("log_idol_movies_video_play_view");
																Bundle mBundle = new Bundle();
																mBundle.putString("tv_collection_id", tv_collection_id);
																mBundle.putString("video_id", idolvarietyvideo_id);
																entermovieIntent.putExtras(mBundle);
																// 发送广播
																context.sendBroadcast(entermovieIntent);
															} else {
																Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");
																Intent intent = new Intent();
																intent.setClass(context, IdolPlayerActivity.class);
																intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																Bundle bundle = new Bundle();
																bundle.putInt("from", 1);
																//默认播放广告
																bundle.putBoolean("showAdPre", true);
																// Here "0" is excluded again, so on Wi-Fi a
																// play_start of "0" is not passed to the player.
																if (varietyvideo_play_start != null && !varietyvideo_play_start.equalsIgnoreCase("") && !varietyvideo_play_start.equalsIgnoreCase("null") && !varietyvideo_play_start.equalsIgnoreCase("0")) {
																	Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
																	Logger.LOG(TAG, ">>>>>>++++++play_start ==" + varietyvideo_play_start);
																	bundle.putString("play_start", varietyvideo_play_start);
																}
																if (varietyvideo_play_end != null && !varietyvideo_play_end.equalsIgnoreCase("") && !varietyvideo_play_end.equalsIgnoreCase("null") && !varietyvideo_play_end.equalsIgnoreCase("0")) {
																	Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
																	Logger.LOG(TAG, ">>>>>>++++++play_end ==" + varietyvideo_play_end);
																	bundle.putString("play_end", varietyvideo_play_end);
																}
																bundle.putString("videoUrl", varietyvideo_url_source);
																bundle.putString("videoName", varietyvideo_title);
																bundle.putString("qqvid", varietyvideo_qqvid);
																bundle.putString("sohuvid", varietyvideo_sohuvid);
																bundle.putString("tv_collection_id", tv_collection_id);
																bundle.putString("tv_collection_sub_id", idolvarietyvideo_id);
																bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
																if (getHotMoviesDetailResponse != null) {
																	IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
																}
																if (televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0) {
																	int size = televisionsublistVarietyVideoArrayList.size();
																	TelevisionSublist[] televisionsublist = new TelevisionSublist[televisionsublistVarietyVideoArrayList.size()];
																	for (int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
																		televisionsublist[i] = televisionsublistVarietyVideoArrayList.get(i);
																	}
																	if (size > 0) {
																		bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
																		bundle.putString("playingId", idolvarietyvideo_id);
																	}
																}
																intent.putExtras(bundle);
																context.startActivity(intent);
																//更新该条播放进度
																Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
																IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, idolvarietyvideo_id);
																Intent entermovieIntent = new Intent();
																// 设置Intent action属性
																entermovieIntent.setAction("log_idol_movies_video_play_view");
																Bundle mBundle = new Bundle();
																mBundle.putString("tv_collection_id", tv_collection_id);
																mBundle.putString("video_id", idolvarietyvideo_id);
																entermovieIntent.putExtras(mBundle);
																// 发送广播
																context.sendBroadcast(entermovieIntent);
															}
														}
													} else {
														// With no source URL, Wi-Fi taps fall back to
														// url_page exactly as on mobile data.
														if (varietyvideo_url_page != null && !varietyvideo_url_page.equalsIgnoreCase("") && !varietyvideo_url_page.equalsIgnoreCase("null")) {
															Intent intent = new Intent();
															intent.setClass(context, BrowserActivity.class);
															intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
															intent.putExtra("url", varietyvideo_url_page);
															context.startActivity(intent);
															//更新该条播放进度
															Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
															IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, idolvarietyvideo_id);
															Intent entermovieIntent = new Intent();
															// 设置Intent action属性
															entermovieIntent.setAction("log_idol_movies_video_play_view");
															Bundle mBundle = new Bundle();
															mBundle.putString("tv_collection_id", tv_collection_id);
															mBundle.putString("video_id", idolvarietyvideo_id);
															entermovieIntent.putExtras(mBundle);
															// 发送广播
															context.sendBroadcast(entermovieIntent);
														}
													}
												}
											}
										}
									}
								} else {
									// The toast text comes from the network-error string resource;
									// nothing is started.
									UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
								}
							}
						}
					});
				} else if (from == FROM_TYPE_DOWNLOAD) {
					// Download mode: a tap starts a download only when the stored state is NORMAL.
					// Every other state answers with a toast, except COMPLETED, which opens the
					// episode screen.
					Logger.LOG(TAG, ">>>>>>++++++from == FROM_TYPE_DOWNLOAD>>>>>>");
					programsubListVarietyViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Logger.LOG(TAG, ">>>>>>++++++from == FROM_TYPE_DOWNLOAD>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick getHotMoviesDetailResponse==" + String.valueOf(getHotMoviesDetailResponse));
							// Without the response, no state is looked up and the tap only shows
							// the empty-task tip.
							if (getHotMoviesDetailResponse != null) {
								// Keyed by tv_collection_id, the same key used while drawing the
								// row, so the indicator and this decision agree.
								DownloadState downloadState = DownloadSharedPreference.getInstance().querydownloadState(tv_collection_id, idolvarietyvideo_id);
								if (downloadState != null && downloadState.getState() == DownloadState.NORMAL) {
									Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.NORMAL ==>>>>>");
									// An entry without a usable url_download cannot be queued and
									// gets the empty-task tip.
									if (varietyvideo_url_download != null && !varietyvideo_url_download.equalsIgnoreCase("") && !varietyvideo_url_download.equalsIgnoreCase("null")) {
										Logger.LOG(TAG, ">>>>>>++++++url_download !=null>>>>>>");
										// Network is checked through the application context here,
										// unlike the play paths, which use the adapter's context.
										if (IdolUtil.checkNet(IdolApplication.getContext())) {
											//有网络
											// On mobile data the adapter does not start the
											// download. It broadcasts the response and the entry
											// under
											// "idol_movies_detail_variety_all_mobile_download_dialog"
											// so the host can ask the user first.
											if (!NetworkUtil.isWifiActive(context)) {
												//不是Wifi网络
												Intent notwifiintent = new Intent();
												// 设置Intent action属性
												notwifiintent.setAction("idol_movies_detail_variety_all_mobile_download_dialog");
												// On mobile data the response and the tapped entry
												// travel as parcelables. The receiver of the
												// broadcast decides whether to download, and the row
												// is not repainted here.
												Bundle notwifibundle = new Bundle();
												//首先存入HotMoviesDetailResponse
												notwifibundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
												notwifibundle.putParcelable("televisionSublist", televisionsublistVariety);
												notwifiintent.putExtras(notwifibundle);
												// 发送广播
												IdolApplication.getContext().sendBroadcast(notwifiintent);
											} else {
												// On Wi-Fi the download is queued at once.
												// notifyDataSetChanged then rebinds, so the row
												// looks up its new state; if that is PREPARED or
												// STARTED, the row turns red with the in-progress
												// indicator.
												DownloadSharedPreference.getInstance().addNew(getHotMoviesDetailResponse, televisionsublistVariety);
												notifyDataSetChanged();
											}
										} else {
											// A NORMAL row with no network gets the network-error
											// toast and no task is added.
											UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getString(R.string.idol_init_network_error_msg));
										}
									} else {
										UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_empty_tip));
									}
								} else if (downloadState != null && downloadState.getState() == DownloadState.PREPARED) {
									Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.PREPARED ==>>>>>");
									// An existing task that is prepared, started, paused, stopped
									// or failed only gets the "exists" tip; the tap neither
									// resumes nor restarts it.
									UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip));
								} else if (downloadState != null && downloadState.getState() == DownloadState.STARTED) {
									Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.STARTED ==>>>>>");
									UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip));
								} else if (downloadState != null && downloadState.getState() == DownloadState.PAUSED) {
									Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.PAUSED ==>>>>>");
									UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip));
								} else if (downloadState != null && downloadState.getState() == DownloadState.STOPED) {
									Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.STOPED ==>>>>>");
									UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip));
								} else if (downloadState != null && downloadState.getState() == DownloadState.FAILED) {
									Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.FAILED ==>>>>>");
									UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip));
								} else if (downloadState != null && downloadState.getState() == DownloadState.MEMORY_NOT_ENOUGH) {
									Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.MEMORY_NOT_ENOUGH ==>>>>>");
									// MEMORY_NOT_ENOUGH shows the memory tip when the entry has a
									// download URL, and otherwise the empty-task tip.
									if (varietyvideo_url_download != null && !varietyvideo_url_download.equalsIgnoreCase("") && !varietyvideo_url_download.equalsIgnoreCase("null")) {
										Logger.LOG(TAG, ">>>>>>++++++url_download !=null>>>>>>");
										UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_memory_not_enough_tip));
									} else {
										UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_empty_tip));
									}
								} else if (downloadState != null && downloadState.getState() == DownloadState.COMPLETED) {
									Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.COMPLETED ==>>>>>");
									Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadState.getState == DownloadState.COMPLETED ==>>>>>");
									// A completed download opens the episode screen as in normal
									// mode, but keyed by tv_collection_id and without updating the
									// play index.
									DownloadBean donwloadBean = DownloadSharedPreference.getInstance().queryIndownloadDonebeanDetail(tv_collection_id, idolvarietyvideo_id);
									if (donwloadBean != null) {
										Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean ==" + donwloadBean);
										Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean.getM3u8Filepath ==" + donwloadBean.getM3u8Filepath());
										if (televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0) {
											TelevisionSublist[] televisionsublist = new TelevisionSublist[televisionsublistVarietyVideoArrayList.size()];
											for (int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
												televisionsublist[i] = televisionsublistVarietyVideoArrayList.get(i);
											}
											JumpUtil.jumpToIdolMoviesDetailEpisode(activity, activity, 1, copyright, tv_collection_id, transfer_url, transfer_logo, transfer_name, Integer.valueOf(getHotMoviesDetailResponse.getType()), televisionsublistVarietyVideoArrayList.get(position), televisionsublist, idolvarietyvideo_id, getHotMoviesDetailResponse);
										}
									}
								} else {
									// A null state or an unlisted state value gets the
									// not-supported tip.
									UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_not_support_tip));
								}
							} else {
								// A missing response gets the empty-task tip, the same text used
								// for a missing download URL.
								UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_empty_tip));
							}
						}
					});
				} else {
					Logger.LOG(TAG, ">>>>>>++++++from == error>>>>>>");
					programsubListVarietyViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Logger.LOG(TAG, ">>>>>>++++++from == error>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick getHotMoviesDetailResponse==" + String.valueOf(getHotMoviesDetailResponse));
							// Without network, the tap ends in the network-error toast at the end
							// of this listener.
							if (IdolUtil.checkNet(context)) {
								if (varietyvideo_qqvid != null && !varietyvideo_qqvid.equalsIgnoreCase("") && !varietyvideo_qqvid.equalsIgnoreCase("null")) {
									Logger.LOG(TAG, ">>>>>>++++++qqvid !=null>>>>>>");
									Intent intent = new Intent();
									intent.setClass(context, IdolPlayerActivity.class);
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									Bundle bundle = new Bundle();
									bundle.putInt("from", 1);
									//默认播放广告
									bundle.putBoolean("showAdPre", true);
									if (varietyvideo_play_start != null && !varietyvideo_play_start.equalsIgnoreCase("") && !varietyvideo_play_start.equalsIgnoreCase("null") && !varietyvideo_play_start.equalsIgnoreCase("0")) {
										Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
										Logger.LOG(TAG, ">>>>>>++++++play_start ==" + varietyvideo_play_start);
										bundle.putString("play_start", varietyvideo_play_start);
									}
									if (varietyvideo_play_end != null && !varietyvideo_play_end.equalsIgnoreCase("") && !varietyvideo_play_end.equalsIgnoreCase("null") && !varietyvideo_play_end.equalsIgnoreCase("0")) {
										Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
										Logger.LOG(TAG, ">>>>>>++++++play_end ==" + varietyvideo_play_end);
										bundle.putString("play_end", varietyvideo_play_end);
									}
									bundle.putString("videoUrl", varietyvideo_url_source);
									bundle.putString("videoName", varietyvideo_title);
									bundle.putString("qqvid", varietyvideo_qqvid);
									bundle.putString("sohuvid", varietyvideo_sohuvid);
									bundle.putString("tv_collection_id", tv_collection_id);
									bundle.putString("tv_collection_sub_id", idolvarietyvideo_id);
									// As in normal mode, type is put only when the response is
									// present on the qqvid path.
									if (getHotMoviesDetailResponse != null) {
										bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
										IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
									}
									if (televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0) {
										int size = televisionsublistVarietyVideoArrayList.size();
										TelevisionSublist[] televisionsublist = new TelevisionSublist[televisionsublistVarietyVideoArrayList.size()];
										for (int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
											televisionsublist[i] = televisionsublistVarietyVideoArrayList.get(i);
										}
										if (size > 0) {
											bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
											bundle.putString("playingId", idolvarietyvideo_id);
										}
									}
									intent.putExtras(bundle);
									context.startActivity(intent);
									//更新该条播放进度
									Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
									IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, idolvarietyvideo_id);
								} else {
									if (varietyvideo_sohuvid != null && !varietyvideo_sohuvid.equalsIgnoreCase("") && !varietyvideo_sohuvid.equalsIgnoreCase("null")) {
										Logger.LOG(TAG, ">>>>>>++++++sohuvid !=null>>>>>>");
										Intent intent = new Intent();
										intent.setClass(context, IdolPlayerActivity.class);
										intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										Bundle bundle = new Bundle();
										bundle.putInt("from", 1);
										//默认播放广告
										bundle.putBoolean("showAdPre", true);
										if (varietyvideo_play_start != null && !varietyvideo_play_start.equalsIgnoreCase("") && !varietyvideo_play_start.equalsIgnoreCase("null") && !varietyvideo_play_start.equalsIgnoreCase("0")) {
											Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
											Logger.LOG(TAG, ">>>>>>++++++play_start ==" + varietyvideo_play_start);
											bundle.putString("play_start", varietyvideo_play_start);
										}
										if (varietyvideo_play_end != null && !varietyvideo_play_end.equalsIgnoreCase("") && !varietyvideo_play_end.equalsIgnoreCase("null") && !varietyvideo_play_end.equalsIgnoreCase("0")) {
											Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
											Logger.LOG(TAG, ">>>>>>++++++play_end ==" + varietyvideo_play_end);
											bundle.putString("play_end", varietyvideo_play_end);
										}
										bundle.putString("videoUrl", varietyvideo_url_source);
										bundle.putString("videoName", varietyvideo_title);
										bundle.putString("qqvid", varietyvideo_qqvid);
										bundle.putString("sohuvid", varietyvideo_sohuvid);
										bundle.putString("tv_collection_id", tv_collection_id);
										bundle.putString("tv_collection_sub_id", idolvarietyvideo_id);
										bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
										if (getHotMoviesDetailResponse != null) {
											IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
										}
										if (televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0) {
											int size = televisionsublistVarietyVideoArrayList.size();
											TelevisionSublist[] televisionsublist = new TelevisionSublist[televisionsublistVarietyVideoArrayList.size()];
											for (int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
												televisionsublist[i] = televisionsublistVarietyVideoArrayList.get(i);
											}
											if (size > 0) {
												bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
												bundle.putString("playingId", idolvarietyvideo_id);
											}
										}
										intent.putExtras(bundle);
										context.startActivity(intent);
										//更新该条播放进度
										Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
										IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, idolvarietyvideo_id);
									} else {
										Logger.LOG(TAG, ">>>>>>++++++qqvid ==null + sohuvid==null>>>>>>");
										if (copyright == GetHotMoviesDetailResponse.WITH_COPYRIGHT) {
											Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailResponse.WITH_COPYRIGHT>>>>>>");
											if (varietyvideo_url_page != null && !varietyvideo_url_page.equalsIgnoreCase("") && !varietyvideo_url_page.equalsIgnoreCase("null")) {
												Logger.LOG(TAG, ">>>>>>++++++url_page != null>>>>>");
												Intent intent = new Intent();
												intent.setClass(context, BrowserActivity.class);
												intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
												intent.putExtra("url", varietyvideo_url_page);
												intent.putExtra("videoUrl", varietyvideo_url_source);
												intent.putExtra("videoName", varietyvideo_title);
												intent.putExtra("fullscreen", 1);
												context.startActivity(intent);
												//更新该条播放进度
												Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
												IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, idolvarietyvideo_id);
												Intent entermovieIntent = new Intent();
												// 设置Intent action属性
												entermovieIntent.setAction("log_idol_movies_video_play_view");
												Bundle mBundle = new Bundle();
												mBundle.putString("tv_collection_id", tv_collection_id);
												mBundle.putString("video_id", idolvarietyvideo_id);
												entermovieIntent.putExtras(mBundle);
												// 发送广播
												context.sendBroadcast(entermovieIntent);
											} else {
												if (varietyvideo_url_source != null && !varietyvideo_url_source.equalsIgnoreCase("") && !varietyvideo_url_source.equalsIgnoreCase("null")) {
													Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
													if (varietyvideo_subtitle_url != null && !varietyvideo_subtitle_url.equalsIgnoreCase("") && !varietyvideo_subtitle_url.equalsIgnoreCase("null")) {
														Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");
														Intent idolSubListintent = new Intent();
														// 设置Intent action属性
														idolSubListintent.setAction("idol_movies_detail_enter_get_subtitle_list_last");
														Bundle idolSubListbundle = new Bundle();
														idolSubListbundle.putString("tv_collection_id", tv_collection_id);
														idolSubListbundle.putString("transfer_url", transfer_url);
														idolSubListbundle.putString("transfer_logo", transfer_logo);
														idolSubListbundle.putString("transfer_name", transfer_name);
														idolSubListbundle.putString("subtitle_url", varietyvideo_subtitle_url);
														idolSubListbundle.putString("videoId", idolvarietyvideo_id);
														idolSubListbundle.putString("videoUrl", varietyvideo_url_source);
														idolSubListbundle.putString("videoName", varietyvideo_title);
														idolSubListbundle.putString("play_start", varietyvideo_play_start);
														idolSubListbundle.putString("play_end", varietyvideo_play_end);
														idolSubListbundle.putString("qqvid", varietyvideo_qqvid);
														idolSubListbundle.putString("sohuvid", varietyvideo_sohuvid);
														if (televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0) {
															int size = televisionsublistVarietyVideoArrayList.size();
															TelevisionSublist[] televisionsublist = new TelevisionSublist[televisionsublistVarietyVideoArrayList.size()];
															for (int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
																televisionsublist[i] = televisionsublistVarietyVideoArrayList.get(i);
															}
															if (size > 0) {
																idolSubListbundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
																idolSubListbundle.putString("playingId", idolvarietyvideo_id);
															}
														}
														idolSubListintent.putExtras(idolSubListbundle);
														// 发送广播
														context.sendBroadcast(idolSubListintent);
													} else {
														Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
														if (transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")) {
															Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");
															Intent intent = new Intent();
															intent.setClass(context, BrowserActivity.class);
															intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
															intent.putExtra("from", 10076);
															intent.putExtra("transfer_url", transfer_url);
															intent.putExtra("transfer_logo", transfer_logo);
															intent.putExtra("transfer_name", transfer_name);
															intent.putExtra("videoUrl", varietyvideo_url_source);
															intent.putExtra("videoName", varietyvideo_title);
															context.startActivity(intent);
															//更新该条播放进度
															Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
															IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, idolvarietyvideo_id);
															Intent entermovieIntent = new Intent();
															// 设置Intent action属性
															entermovieIntent.setAction("log_idol_movies_video_play_view");
															Bundle mBundle = new Bundle();
															mBundle.putString("tv_collection_id", tv_collection_id);
															mBundle.putString("video_id", idolvarietyvideo_id);
															entermovieIntent.putExtras(mBundle);
															// 发送广播
															context.sendBroadcast(entermovieIntent);
														} else {
															Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");
															Intent intent = new Intent();
															intent.setClass(context, IdolPlayerActivity.class);
															intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
															Bundle bundle = new Bundle();
															bundle.putInt("from", 1);
															//默认播放广告
															bundle.putBoolean("showAdPre", true);
															// Unlike the matching branch in normal mode, this
															// player path also drops a play_start or play_end of
															// "0".
															if (varietyvideo_play_start != null && !varietyvideo_play_start.equalsIgnoreCase("") && !varietyvideo_play_start.equalsIgnoreCase("null") && !varietyvideo_play_start.equalsIgnoreCase("0")) {
																Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
																Logger.LOG(TAG, ">>>>>>++++++play_start ==" + varietyvideo_play_start);
																bundle.putString("play_start", varietyvideo_play_start);
															}
															if (varietyvideo_play_end != null && !varietyvideo_play_end.equalsIgnoreCase("") && !varietyvideo_play_end.equalsIgnoreCase("null") && !varietyvideo_play_end.equalsIgnoreCase("0")) {
																Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
																Logger.LOG(TAG, ">>>>>>++++++play_end ==" + varietyvideo_play_end);
																bundle.putString("play_end", varietyvideo_play_end);
															}
															bundle.putString("videoUrl", varietyvideo_url_source);
															bundle.putString("videoName", varietyvideo_title);
															bundle.putString("qqvid", varietyvideo_qqvid);
															bundle.putString("sohuvid", varietyvideo_sohuvid);
															bundle.putString("tv_collection_id", tv_collection_id);
															bundle.putString("tv_collection_sub_id", idolvarietyvideo_id);
															bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
															if (getHotMoviesDetailResponse != null) {
																IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
															}
															if (televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0) {
																int size = televisionsublistVarietyVideoArrayList.size();
																TelevisionSublist[] televisionsublist = new TelevisionSublist[televisionsublistVarietyVideoArrayList.size()];
																for (int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
																	televisionsublist[i] = televisionsublistVarietyVideoArrayList.get(i);
																}
																if (size > 0) {
																	bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
																	bundle.putString("playingId", idolvarietyvideo_id);
																}
															}
															intent.putExtras(bundle);
															context.startActivity(intent);
															//更新该条播放进度
															Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
															IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, idolvarietyvideo_id);
															Intent entermovieIntent = new Intent();
															// 设置Intent action属性
															entermovieIntent.setAction("log_idol_movies_video_play_view");
															Bundle mBundle = new Bundle();
															mBundle.putString("tv_collection_id", tv_collection_id);
															mBundle.putString("video_id", idolvarietyvideo_id);
															entermovieIntent.putExtras(mBundle);
															// 发送广播
															context.sendBroadcast(entermovieIntent);
														}
													}
												}
											}
										} else if (copyright == GetHotMoviesDetailResponse.NO_COPYRIGHT) {
											Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailResponse.NO_COPYRIGHT>>>>>>");
											// On mobile data the reminder switch is read again at
											// each tap, so changing it takes effect without
											// rebinding.
											if (!NetworkUtil.isWifiActive(context)) {
												//不是Wifi网络
												boolean isremind = IdolswitchParamSharedPreference.getInstance().getShowNotWifiRemindForVideo(context);
												if (isremind) {
													// A new dialog replaces the field on each tap, with
													// the same values and from 10014 as in normal mode.
													makeSureWatchLiveNotWifiDialog = new MakeSureWatchLiveNotWifiDialog.Builder(activity).create();
													makeSureWatchLiveNotWifiDialog.setFrom(10014);
													makeSureWatchLiveNotWifiDialog.setType(Integer.valueOf(getHotMoviesDetailResponse.getType()));
													makeSureWatchLiveNotWifiDialog.setPlay_start(varietyvideo_play_start);
													makeSureWatchLiveNotWifiDialog.setPlay_end(varietyvideo_play_end);
													makeSureWatchLiveNotWifiDialog.setTv_collection_id(tv_collection_id);
													makeSureWatchLiveNotWifiDialog.setTv_collection_sub_id(idolvarietyvideo_id);
													makeSureWatchLiveNotWifiDialog.setTelevisionsublistVideoArrayList(televisionsublistVarietyVideoArrayList);
													makeSureWatchLiveNotWifiDialog.setPlayingId(idolvarietyvideo_id);
													makeSureWatchLiveNotWifiDialog.setUrl_source(varietyvideo_url_source);
													makeSureWatchLiveNotWifiDialog.setUrl_page(varietyvideo_url_page);
													makeSureWatchLiveNotWifiDialog.setTitle(varietyvideo_title);
													makeSureWatchLiveNotWifiDialog.setQqvid(varietyvideo_qqvid);
													makeSureWatchLiveNotWifiDialog.setSohuvid(varietyvideo_sohuvid);
													makeSureWatchLiveNotWifiDialog.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
													makeSureWatchLiveNotWifiDialog.show();
												} else {
													if (varietyvideo_url_source != null && !varietyvideo_url_source.equalsIgnoreCase("") && !varietyvideo_url_source.equalsIgnoreCase("null")) {
														Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
														if (varietyvideo_subtitle_url != null && !varietyvideo_subtitle_url.equalsIgnoreCase("") && !varietyvideo_subtitle_url.equalsIgnoreCase("null")) {
															Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");
															Intent idolSubListintent = new Intent();
															// 设置Intent action属性
															idolSubListintent.setAction("idol_movies_detail_enter_get_subtitle_list_last");
															Bundle idolSubListbundle = new Bundle();
															idolSubListbundle.putString("tv_collection_id", tv_collection_id);
															idolSubListbundle.putString("transfer_url", transfer_url);
															idolSubListbundle.putString("transfer_logo", transfer_logo);
															idolSubListbundle.putString("transfer_name", transfer_name);
															idolSubListbundle.putString("subtitle_url", varietyvideo_subtitle_url);
															idolSubListbundle.putString("videoId", idolvarietyvideo_id);
															idolSubListbundle.putString("videoUrl", varietyvideo_url_source);
															idolSubListbundle.putString("videoName", varietyvideo_title);
															idolSubListbundle.putString("play_start", varietyvideo_play_start);
															idolSubListbundle.putString("play_end", varietyvideo_play_end);
															idolSubListbundle.putString("qqvid", varietyvideo_qqvid);
															idolSubListbundle.putString("sohuvid", varietyvideo_sohuvid);
															if (televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0) {
																int size = televisionsublistVarietyVideoArrayList.size();
																TelevisionSublist[] televisionsublist = new TelevisionSublist[televisionsublistVarietyVideoArrayList.size()];
																for (int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
																	televisionsublist[i] = televisionsublistVarietyVideoArrayList.get(i);
																}
																if (size > 0) {
																	idolSubListbundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
																	idolSubListbundle.putString("playingId", idolvarietyvideo_id);
																}
															}
															idolSubListintent.putExtras(idolSubListbundle);
															// 发送广播
															context.sendBroadcast(idolSubListintent);
														} else {
															Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
															if (transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")) {
																Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");
																Intent intent = new Intent();
																intent.setClass(context, BrowserActivity.class);
																intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																intent.putExtra("from", 10076);
																intent.putExtra("transfer_url", transfer_url);
																intent.putExtra("transfer_logo", transfer_logo);
																intent.putExtra("transfer_name", transfer_name);
																intent.putExtra("videoUrl", varietyvideo_url_source);
																intent.putExtra("videoName", varietyvideo_title);
																context.startActivity(intent);
																//更新该条播放进度
																Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
																IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, idolvarietyvideo_id);
																Intent entermovieIntent = new Intent();
																// 设置Intent action属性
																entermovieIntent.setAction("log_idol_movies_video_play_view");
																Bundle mBundle = new Bundle();
																mBundle.putString("tv_collection_id", tv_collection_id);
																mBundle.putString("video_id", idolvarietyvideo_id);
																entermovieIntent.putExtras(mBundle);
																// 发送广播
																context.sendBroadcast(entermovieIntent);
															} else {
																Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");
																Intent intent = new Intent();
																intent.setClass(context, IdolPlayerActivity.class);
																intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																Bundle bundle = new Bundle();
																bundle.putInt("from", 1);
																//默认播放广告
																bundle.putBoolean("showAdPre", true);
																// This mobile-data player path also drops "0" values
																// for play_start and play_end.
																if (varietyvideo_play_start != null && !varietyvideo_play_start.equalsIgnoreCase("") && !varietyvideo_play_start.equalsIgnoreCase("null") && !varietyvideo_play_start.equalsIgnoreCase("0")) {
																	Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
																	Logger.LOG(TAG, ">>>>>>++++++play_start ==" + varietyvideo_play_start);
																	bundle.putString("play_start", varietyvideo_play_start);
																}
																if (varietyvideo_play_end != null && !varietyvideo_play_end.equalsIgnoreCase("") && !varietyvideo_play_end.equalsIgnoreCase("null") && !varietyvideo_play_end.equalsIgnoreCase("0")) {
																	Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
																	Logger.LOG(TAG, ">>>>>>++++++play_end ==" + varietyvideo_play_end);
																	bundle.putString("play_end", varietyvideo_play_end);
																}
																bundle.putString("videoUrl", varietyvideo_url_source);
																bundle.putString("videoName", varietyvideo_title);
																bundle.putString("qqvid", varietyvideo_qqvid);
																bundle.putString("sohuvid", varietyvideo_sohuvid);
																bundle.putString("tv_collection_id", tv_collection_id);
																bundle.putString("tv_collection_sub_id", idolvarietyvideo_id);
																bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
																if (getHotMoviesDetailResponse != null) {
																	IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
																}
																if (televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0) {
																	int size = televisionsublistVarietyVideoArrayList.size();
																	TelevisionSublist[] televisionsublist = new TelevisionSublist[televisionsublistVarietyVideoArrayList.size()];
																	for (int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
																		televisionsublist[i] = televisionsublistVarietyVideoArrayList.get(i);
																	}
																	if (size > 0) {
																		bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
																		bundle.putString("playingId", idolvarietyvideo_id);
																	}
																}
																intent.putExtras(bundle);
																context.startActivity(intent);
																//更新该条播放进度
																Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
																IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, idolvarietyvideo_id);
																Intent entermovieIntent = new Intent();
																// 设置Intent action属性
																entermovieIntent.setAction("log_idol_movies_video_play_view");
																Bundle mBundle = new Bundle();
																mBundle.putString("tv_collection_id", tv_collection_id);
																mBundle.putString("video_id", idolvarietyvideo_id);
																entermovieIntent.putExtras(mBundle);
																// 发送广播
																context.sendBroadcast(entermovieIntent);
															}
														}
													} else {
														// If both url_source and url_page are missing, the
														// tap does nothing.
														if (varietyvideo_url_page != null && !varietyvideo_url_page.equalsIgnoreCase("") && !varietyvideo_url_page.equalsIgnoreCase("null")) {
															Intent intent = new Intent();
															intent.setClass(context, BrowserActivity.class);
															intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
															intent.putExtra("url", varietyvideo_url_page);
															context.startActivity(intent);
															//更新该条播放进度
															Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
															IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, idolvarietyvideo_id);
															Intent entermovieIntent = new Intent();
															// 设置Intent action属性
															entermovieIntent.setAction("log_idol_movies_video_play_view");
															Bundle mBundle = new Bundle();
															mBundle.putString("tv_collection_id", tv_collection_id);
															mBundle.putString("video_id", idolvarietyvideo_id);
															entermovieIntent.putExtras(mBundle);
															// 发送广播
															context.sendBroadcast(entermovieIntent);
														}
													}
												}
											} else {
												//是Wifi网络
												// Wi-Fi path with the same url_source, subtitle,
												// transfer and player order as above.
												if (varietyvideo_url_source != null && !varietyvideo_url_source.equalsIgnoreCase("") && !varietyvideo_url_source.equalsIgnoreCase("null")) {
													// Wi-Fi taps in this mode start directly, with no
													// reminder check.
													Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
													if (varietyvideo_subtitle_url != null && !varietyvideo_subtitle_url.equalsIgnoreCase("") && !varietyvideo_subtitle_url.equalsIgnoreCase("null")) {
														Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");
														Intent idolSubListintent = new Intent();
														// 设置Intent action属性
														idolSubListintent.setAction("idol_movies_detail_enter_get_subtitle_list_last");
														Bundle idolSubListbundle = new Bundle();
														idolSubListbundle.putString("tv_collection_id", tv_collection_id);
														idolSubListbundle.putString("transfer_url", transfer_url);
														idolSubListbundle.putString("transfer_logo", transfer_logo);
														idolSubListbundle.putString("transfer_name", transfer_name);
														idolSubListbundle.putString("subtitle_url", varietyvideo_subtitle_url);
														idolSubListbundle.putString("videoId", idolvarietyvideo_id);
														idolSubListbundle.putString("videoUrl", varietyvideo_url_source);
														idolSubListbundle.putString("videoName", varietyvideo_title);
														idolSubListbundle.putString("play_start", varietyvideo_play_start);
														idolSubListbundle.putString("play_end", varietyvideo_play_end);
														idolSubListbundle.putString("qqvid", varietyvideo_qqvid);
														idolSubListbundle.putString("sohuvid", varietyvideo_sohuvid);
														if (televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0) {
															int size = televisionsublistVarietyVideoArrayList.size();
															TelevisionSublist[] televisionsublist = new TelevisionSublist[televisionsublistVarietyVideoArrayList.size()];
															for (int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
																televisionsublist[i] = televisionsublistVarietyVideoArrayList.get(i);
															}
															if (size > 0) {
																idolSubListbundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
																idolSubListbundle.putString("playingId", idolvarietyvideo_id);
															}
														}
														idolSubListintent.putExtras(idolSubListbundle);
														// 发送广播
														context.sendBroadcast(idolSubListintent);
													} else {
														Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
														// This Wi-Fi transfer branch updates the play index
														// before the log broadcast.
														if (transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")) {
															Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");
															Intent intent = new Intent();
															intent.setClass(context, BrowserActivity.class);
															intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
															intent.putExtra("from", 10076);
															intent.putExtra("transfer_url", transfer_url);
															intent.putExtra("transfer_logo", transfer_logo);
															intent.putExtra("transfer_name", transfer_name);
															intent.putExtra("videoUrl", varietyvideo_url_source);
															intent.putExtra("videoName", varietyvideo_title);
															context.startActivity(intent);
															//更新该条播放进度
															Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
															IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, idolvarietyvideo_id);
															Intent entermovieIntent = new Intent();
															// 设置Intent action属性
															entermovieIntent.setAction("log_idol_movies_video_play_view");
															Bundle mBundle = new Bundle();
															mBundle.putString("tv_collection_id", tv_collection_id);
															mBundle.putString("video_id", idolvarietyvideo_id);
															entermovieIntent.putExtras(mBundle);
															// 发送广播
															context.sendBroadcast(entermovieIntent);
														} else {
															Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");
															Intent intent = new Intent();
															intent.setClass(context, IdolPlayerActivity.class);
															intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
															Bundle bundle = new Bundle();
															bundle.putInt("from", 1);
															//默认播放广告
															bundle.putBoolean("showAdPre", true);
															if (varietyvideo_play_start != null && !varietyvideo_play_start.equalsIgnoreCase("") && !varietyvideo_play_start.equalsIgnoreCase("null") && !varietyvideo_play_start.equalsIgnoreCase("0")) {
																Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
																Logger.LOG(TAG, ">>>>>>++++++play_start ==" + varietyvideo_play_start);
																bundle.putString("play_start", varietyvideo_play_start);
															}
															if (varietyvideo_play_end != null && !varietyvideo_play_end.equalsIgnoreCase("") && !varietyvideo_play_end.equalsIgnoreCase("null") && !varietyvideo_play_end.equalsIgnoreCase("0")) {
																Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
																Logger.LOG(TAG, ">>>>>>++++++play_end ==" + varietyvideo_play_end);
																bundle.putString("play_end", varietyvideo_play_end);
															}
															bundle.putString("videoUrl", varietyvideo_url_source);
															bundle.putString("videoName", varietyvideo_title);
															bundle.putString("qqvid", varietyvideo_qqvid);
															bundle.putString("sohuvid", varietyvideo_sohuvid);
															bundle.putString("tv_collection_id", tv_collection_id);
															bundle.putString("tv_collection_sub_id", idolvarietyvideo_id);
															bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
															if (getHotMoviesDetailResponse != null) {
																IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
															}
															if (televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0) {
																int size = televisionsublistVarietyVideoArrayList.size();
																TelevisionSublist[] televisionsublist = new TelevisionSublist[televisionsublistVarietyVideoArrayList.size()];
																for (int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
																	televisionsublist[i] = televisionsublistVarietyVideoArrayList.get(i);
																}
																if (size > 0) {
																	bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
																	bundle.putString("playingId", idolvarietyvideo_id);
																}
															}
															intent.putExtras(bundle);
															context.startActivity(intent);
															//更新该条播放进度
															Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
															IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, idolvarietyvideo_id);
															Intent entermovieIntent = new Intent();
															// 设置Intent action属性
															entermovieIntent.setAction("log_idol_movies_video_play_view");
															Bundle mBundle = new Bundle();
															mBundle.putString("tv_collection_id", tv_collection_id);
															mBundle.putString("video_id", idolvarietyvideo_id);
															entermovieIntent.putExtras(mBundle);
															// 发送广播
															context.sendBroadcast(entermovieIntent);
														}
													}
												} else {
													if (varietyvideo_url_page != null && !varietyvideo_url_page.equalsIgnoreCase("") && !varietyvideo_url_page.equalsIgnoreCase("null")) {
														Intent intent = new Intent();
														intent.setClass(context, BrowserActivity.class);
														intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
														intent.putExtra("url", varietyvideo_url_page);
														context.startActivity(intent);
														//更新该条播放进度
														Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
														IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, idolvarietyvideo_id);
														Intent entermovieIntent = new Intent();
														// 设置Intent action属性
														entermovieIntent.setAction("log_idol_movies_video_play_view");
														Bundle mBundle = new Bundle();
														mBundle.putString("tv_collection_id", tv_collection_id);
														mBundle.putString("video_id", idolvarietyvideo_id);
														entermovieIntent.putExtras(mBundle);
														// 发送广播
														context.sendBroadcast(entermovieIntent);
													}
												}
											}
										}
									}
								}
							} else {
								// The network-error toast is the only response when there is no
								// connection.
								UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
							}
						}
					});
				}
				break;
			// Bottom rows reuse the feedback layout and carry no entry data apart from what was
			// read above.
			case TYPE_VARIETY_VIDEO_BOTTOM:
				IdolMoviesDetailActivityVarietyAllAdapter.ProgramsubListVarietyBottomViewHolder programsublistVarietyBottomViewHolder;
				if (convertView == null) {
					// Only the root view is looked up, so the other holder fields stay null.
					convertView = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_program_feedback_download_bottom, null);
					programsublistVarietyBottomViewHolder = new IdolMoviesDetailActivityVarietyAllAdapter.ProgramsubListVarietyBottomViewHolder();
					// 获得个个组件
					programsublistVarietyBottomViewHolder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_root_view);
					// 设置控件集到convertView
					convertView.setTag(programsublistVarietyBottomViewHolder);
				} else {
					// Recycled views for this type always come from bottom rows, so the tag is a
					// ProgramsubListVarietyBottomViewHolder.
					programsublistVarietyBottomViewHolder = (IdolMoviesDetailActivityVarietyAllAdapter.ProgramsubListVarietyBottomViewHolder) convertView.getTag();
				}
				//绑定数据
				programsublistVarietyBottomViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

					// The bottom row's tap only logs and starts nothing.
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
					}
				});
				break;
			// A type-1 row, or any other value, returns convertView exactly as it was passed in,
			// unbound.
			default:
				break;
		}
		// Returns the bound row view. For recycled views this is the same object the list view
		// passed in.
		return convertView;
	}

	/**
	 * Views of one episode row, looked up once at inflation. lineTopView, rootViewRelativeLayout,
	 * titleRelativeLayout, both image views and viewLineBottom are stored, but getView never
	 * changes them.
	 */
	class ProgramsubListVarietyViewHolder {

		LinearLayout rootViewLinearLayout;

		View lineTopView;

		RelativeLayout rootViewRelativeLayout;

		RelativeLayout titleRelativeLayout;

		TextView titleTextView;

		TextView guestTextView;

		RelativeLayout downloadStateRelativeLayout;

		RelativeLayout downloadDoneRelativeLayout;

		ImageView downloadDoneImageView;

		RelativeLayout downloadIngRelativeLayout;

		ImageView downloadIngImageView;

		View viewLineBottom;
	}

	/**
	 * Holder for the bottom row. Only rootViewRelativeLayout is assigned; the other three fields
	 * stay null.
	 */
	class ProgramsubListVarietyBottomViewHolder {

		RelativeLayout rootViewRelativeLayout;

		TextView programDetailFromTextView;

		RelativeLayout programDetailFeedbackRelativeLayout;

		TextView programDetailFeedbackTextView;
	}

	/**
	 * Repaints the list when download items finish or are deleted, so each visible row looks up
	 * its state again. It runs on the main thread because it was registered without a handler.
	 */
	class MainDetailReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// getAction is non-null here, because the filter only lets the three listed actions
			// through.
			if (intent.getAction().equals("downloading_item_done")) {
				Logger.LOG(TAG, ">>>>>>++++++++++++DOWNLOADING_ITEM_DONE>>>>>>");
				//不断更新
				notifyDataSetChanged();
			} else if (intent.getAction().equals("downloading_item_delete")) {
				Logger.LOG(TAG, ">>>>>>++++++++++++DOWNLOADING_ITEM_DELETE>>>>>>");
				//不断更新
				notifyDataSetChanged();
			} else if (intent.getAction().equals("update_download_item")) {
				// "update_download_item" is logged only, so progress updates do not repaint rows.
				Logger.LOG(TAG, ">>>>>>++++++++++++UPDATE_DOWNLOAD_ITEM>>>>>>");
			}
		}
	}

}
