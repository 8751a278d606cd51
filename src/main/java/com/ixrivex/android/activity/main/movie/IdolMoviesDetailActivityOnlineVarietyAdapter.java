package com.ixrivex.android.activity.main.movie;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.dialog.MakeSureWatchLiveNotWifiDialog;
import com.ixrivex.android.activity.main.player.IdolPlayerActivity;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.IdolLargeDataTransferSharePreference;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolMoviesDetailPlayprogressParamSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.rxdownload.bean.DownloadBean;
import com.ixrivex.android.util.rxdownload.bean.DownloadState;
import com.ixrivex.android.util.rxdownload.manager.DownloadSharedPreference;

import java.util.ArrayList;

/**
 * A BaseAdapter that supports three row view types. Its getView binds data and creates fresh
 * listeners on every call, because ListView recycles row views between positions.
 */
public class IdolMoviesDetailActivityOnlineVarietyAdapter extends BaseAdapter {
	private static final String TAG = "IdolMoviesDetailActivityOnlineVarietyAdapter";

	/**
	 * Used to inflate rows, read display metrics and resources, start activities and send
	 * broadcasts. Every started intent carries FLAG_ACTIVITY_NEW_TASK, which Android requires when
	 * this context is not an Activity.
	 */
	private Context context;
	/**
	 * Host activity, needed where a real Activity is required: the non-Wi-Fi dialog builder and
	 * JumpUtil's episode jump.
	 */
	private Activity activity;

	/**
	 * Holds the most recently built non-Wi-Fi dialog. Each qualifying click builds a new one and
	 * overwrites this reference.
	 */
	private MakeSureWatchLiveNotWifiDialog makeSureWatchLiveNotWifiDialog;

	/**
	 * Backing list, shared by reference with the caller through the constructor and setter.
	 * getView, the view type lookup and every click route index into it, and several routes pass
	 * it whole to the player or a broadcast.
	 */
	private ArrayList<TelevisionSublist> televisionsublistVarietyVideoArrayList = new ArrayList<TelevisionSublist>();

	/**
	 * When false, the last episode row also shows its bottom divider. When true, a separate "all"
	 * row is expected to follow, so episode rows show only the top line.
	 */
	private boolean containVarietyAll;
	private int copyright = 0;//电视剧版权
	private int type;
	private String tv_collection_id;//电影或电视剧ID
	/**
	 * Detail response of the whole collection. Its id keys the download lookup, and its type
	 * string is parsed with Integer.valueOf on several routes, so that string must hold a decimal
	 * integer or the click throws NumberFormatException.
	 */
	private GetHotMoviesDetailResponse getHotMoviesDetailResponse;
	private String transfer_url;
	private String transfer_logo;
	private String transfer_name;

	private ImageManager imageManager;

	/**
	 * Raw screen X of the last ACTION_DOWN on any episode row. It is one field shared by all rows,
	 * written by the touch listener and read by the click listener.
	 */
	private float rawx_down;
	/**
	 * Raw screen X of the last ACTION_UP, compared with rawx_down against the touch slop in the
	 * click handler.
	 */
	private float rawx_up;

	/**
	 * Display density read once in the constructor and used to turn the 10 dp row padding into
	 * pixels.
	 */
	private float density = 0;
	/**
	 * Display size in pixels. It is read and logged in the constructor and not used elsewhere in
	 * getView.
	 */
	private int deviceWidth = 0;
	private int deviceHeight = 0;

	private boolean isBusy;

	/**
	 * Stores every argument as given, including the caller's list reference, and fetches the
	 * shared image loader. It then reads density and display size from the default display of the
	 * window service.
	 */
	public IdolMoviesDetailActivityOnlineVarietyAdapter(Context context, Activity activity, boolean containVarietyAll, ArrayList<TelevisionSublist> televisionsublistVarietyVideoArrayList, int type, int copyright, String tv_collection_id, GetHotMoviesDetailResponse getHotMoviesDetailResponse, String transfer_url, String transfer_logo, String transfer_name) {
		this.context = context;
		this.activity = activity;
		this.containVarietyAll = containVarietyAll;
		this.televisionsublistVarietyVideoArrayList = televisionsublistVarietyVideoArrayList;
		this.type = type;
		this.copyright = copyright;
		this.tv_collection_id = tv_collection_id;
		this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
		this.transfer_url = transfer_url;
		this.transfer_logo = transfer_logo;
		this.transfer_name = transfer_name;
		imageManager = IdolApplication.getImageLoader();
		// The metrics come from the default display at construction time. Later changes such as
		// rotation do not update density, deviceWidth or deviceHeight.
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		density = dm.density;
		// Display.getWidth and getHeight give the current size in pixels.
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		Logger.LOG(TAG, ">>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);
	}

	/**
	 * Returns the content type that the full-episode row forwards.
	 */
	public int getType() {
		return type;
	}

	/**
	 * The new value is read when a full-episode row is next clicked, because that listener reads
	 * the field rather than a captured copy.
	 */
	public void setType(int type) {
		this.type = type;
	}

	public String getTv_collection_id() {
		return tv_collection_id;
	}

	/**
	 * Click routes read this id at click time, so a change affects play-index updates, log
	 * broadcasts and extras of rows already on screen.
	 */
	public void setTv_collection_id(String tv_collection_id) {
		this.tv_collection_id = tv_collection_id;
	}

	public GetHotMoviesDetailResponse getGetHotMoviesDetailResponse() {
		return getHotMoviesDetailResponse;
	}

	/**
	 * Replaces the response used by the download lookup, the type parsing and the extras of every
	 * later click.
	 */
	public void setGetHotMoviesDetailResponse(GetHotMoviesDetailResponse getHotMoviesDetailResponse) {
		this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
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

	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	public boolean isContainVarietyAll() {
		return containVarietyAll;
	}

	/**
	 * Affects divider lines only on rows bound after the change, since getView reads this flag
	 * while binding.
	 */
	public void setContainVarietyAll(boolean containVarietyAll) {
		this.containVarietyAll = containVarietyAll;
	}

	public ArrayList<TelevisionSublist> getTelevisionsublistVarietyVideoArrayList() {
		return televisionsublistVarietyVideoArrayList;
	}

	/**
	 * Swaps the backing list by reference. The list view shows the new data only once the adapter
	 * is asked to redraw.
	 */
	public void setTelevisionsublistVarietyVideoArrayList(ArrayList<TelevisionSublist> televisionsublistVarietyVideoArrayList) {
		this.televisionsublistVarietyVideoArrayList = televisionsublistVarietyVideoArrayList;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows instead of throwing.
		int count = 0;
		if(televisionsublistVarietyVideoArrayList != null) {
			count = televisionsublistVarietyVideoArrayList.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		Object obj = null;
		if(televisionsublistVarietyVideoArrayList != null && position < televisionsublistVarietyVideoArrayList.size()) {
			obj = televisionsublistVarietyVideoArrayList.get(position);
		}
		return obj;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() { // 方法默认返回1， 如果要增加条目类型需重写此方法
		// ListView keeps one recycle pool per type here, so every getItemVarietyType value must be
		// 0, 1 or 2, matching the three cases in getView.
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		// The view type comes straight from the entry, which lets episode rows and the "all" row
		// share one list and recycle separately.
		if(televisionsublistVarietyVideoArrayList != null && position < televisionsublistVarietyVideoArrayList.size()) {
			TelevisionSublist tempDailyVideo = televisionsublistVarietyVideoArrayList.get(position);
			return tempDailyVideo.getItemVarietyType();
		}
		// For a null list or an out-of-range position, BaseAdapter's default of 0 is returned,
		// which selects the episode layout.
		return super.getItemViewType(position);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ProgramsubListVarietyViewHolder holderProgramsubListVariety = null;
		ProgramsubListVarietyAllViewHolder holderProgramsubListVarietyAll = null;

		// Unlike getItem, there is no bounds or null check, so position must be within the list
		// and the entry must not be null.
		final TelevisionSublist tempDailyVideo = televisionsublistVarietyVideoArrayList.get(position);
		final String _id = tempDailyVideo.get_id();
		// Parses the entry's type string, treating null, empty or the text "null" as 0. For
		// example, "3" gives 3 and "null" gives 0. This local shadows the field and is only
		// logged.
		int type = (tempDailyVideo != null && tempDailyVideo.getType() != null && !tempDailyVideo.getType().equalsIgnoreCase("") && !tempDailyVideo.getType().equalsIgnoreCase("null")) ? Integer.valueOf(tempDailyVideo.getType()) : 0;
		final String title = tempDailyVideo.getTitle();
		final String episode = tempDailyVideo.getEpisode();
		String episode_cn = tempDailyVideo.getEpisode_cn();
		final String url_page = tempDailyVideo.getUrl_page();
		final String url_source = tempDailyVideo.getUrl_source();
		int isEmpty = tempDailyVideo.getIsempty();
		final String subtitle_url = tempDailyVideo.getSubtitle_url();
		String periods = tempDailyVideo.getPeriods();
		final StarInfoListItem[] starlist = tempDailyVideo.getStarlist();
		final String play_start = tempDailyVideo.getPlay_start();
		final String play_end = tempDailyVideo.getPlay_end();
		final String qqvid= tempDailyVideo.getQqvid();
		final String sohuvid = tempDailyVideo.getSohuvid();
		// The selection flag is kept on the data entry rather than on the view, so highlighting
		// survives recycling.
		boolean isSelected = tempDailyVideo.isSelected();
		Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
		Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
		Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
		Logger.LOG(TAG, ">>>>>>++++++episode ==" + episode);
		Logger.LOG(TAG, ">>>>>>++++++url_page ==" + url_page);
		Logger.LOG(TAG, ">>>>>>++++++url_source ==" + url_source);
		Logger.LOG(TAG, ">>>>>>++++++isEmpty ==" + isEmpty);
		Logger.LOG(TAG, ">>>>>>++++++subtitle_url ==" + subtitle_url);
		Logger.LOG(TAG, ">>>>>>++++++periods ==" + periods);
		Logger.LOG(TAG, ">>>>>>++++++starlist ==" + starlist);
		Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
		Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
		Logger.LOG(TAG, ">>>>>>++++++qqvid ==" + qqvid);
		Logger.LOG(TAG, ">>>>>>++++++sohuvid ==" + sohuvid);
		Logger.LOG(TAG, ">>>>>>++++++isSelected ==" + isSelected);

		// The switch below uses the same value that ListView used to pick convertView, so a reused
		// view always carries the matching holder class in its tag.
		int itemType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>>++++++itemViewType ==" + itemType);
		switch (itemType) {
			case 0:
				// A null convertView means no recycled row of this type exists yet. Inflating with
				// a null parent ignores the layout root's own layout params.
				if(view == null) {
					LayoutInflater layoutInflater = LayoutInflater.from(context);
					view = layoutInflater.inflate(R.layout.activity_idol_movies_detail_program_detail_online_variety_item_new, null);
					holderProgramsubListVariety = new ProgramsubListVarietyViewHolder();
					holderProgramsubListVariety.rootViewLinearLayout = (LinearLayout)view.findViewById(R.id.ll_root_view);
					holderProgramsubListVariety.onlineRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_online);
					holderProgramsubListVariety.titleTextView = (TextView)view.findViewById(R.id.tv_title);
					holderProgramsubListVariety.viewLineTop = view.findViewById(R.id.view_line_top);
					holderProgramsubListVariety.viewLineBottom = view.findViewById(R.id.view_line_bottom);
					// Caches the looked-up children in the tag so recycled rows skip findViewById.
					view.setTag(holderProgramsubListVariety);
				}
				else {
					// Safe to cast because ListView only hands back a view that was created for
					// this same view type.
					holderProgramsubListVariety = (ProgramsubListVarietyViewHolder)view.getTag();
				}
				//选中状态高亮
				if(isSelected) {
					// Both branches set text colour, background and padding, so a recycled row
					// never keeps the previous entry's highlight.
					holderProgramsubListVariety.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_list_item_episode_color_p));
					IdolUtil.setBackgroundOfVersion(holderProgramsubListVariety.onlineRelativeLayout, IdolApplication.getContext().getResources().getDrawable(R.drawable.btn_outline_red_bg));
					// Padding is applied again after the background change in both states, so
					// selected and plain rows keep the same inset. For example, density 2.0 gives
					// (int)(10 * 2.0) = 20 px on each side.
					holderProgramsubListVariety.onlineRelativeLayout.setPadding((int)(10 * density), (int)(10 * density), (int)(10 * density), (int)(10 * density));
				}
				else {
					holderProgramsubListVariety.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_list_item_episode_color_n));
					IdolUtil.setBackgroundOfVersion(holderProgramsubListVariety.onlineRelativeLayout, IdolApplication.getContext().getResources().getDrawable(R.drawable.bg_rrec_black8));
					holderProgramsubListVariety.onlineRelativeLayout.setPadding((int)(10 * density), (int)(10 * density), (int)(10 * density), (int)(10 * density));
				}
				//在线内容布局
				if(_id != null && !_id.equalsIgnoreCase("") && !_id.equalsIgnoreCase("null")) {
					// An entry counts as online when _id is not null, not empty and not the text
					// "null". The same blank test is used throughout this file for every string
					// field.
					holderProgramsubListVariety.onlineRelativeLayout.setVisibility(View.VISIBLE);
					holderProgramsubListVariety.viewLineTop.setVisibility(View.GONE);
					holderProgramsubListVariety.viewLineBottom.setVisibility(View.GONE);
				}
				else {
					// INVISIBLE rather than GONE keeps the box's space, so rows without an id stay
					// the same height as the others.
					holderProgramsubListVariety.onlineRelativeLayout.setVisibility(View.INVISIBLE);
					holderProgramsubListVariety.viewLineTop.setVisibility(View.GONE);
					holderProgramsubListVariety.viewLineBottom.setVisibility(View.GONE);
				}
				// Overrides the GONE settings above. Example with 5 entries and containVarietyAll
				// false: rows 0 to 3 show only the top line, and row 4 shows both lines to close
				// the list. With containVarietyAll true, every row shows only the top line.
				if(!containVarietyAll) {
					if(position == (televisionsublistVarietyVideoArrayList.size() - 1)) {
						holderProgramsubListVariety.viewLineTop.setVisibility(View.VISIBLE);
						holderProgramsubListVariety.viewLineBottom.setVisibility(View.VISIBLE);
					}
					else {
						holderProgramsubListVariety.viewLineTop.setVisibility(View.VISIBLE);
						holderProgramsubListVariety.viewLineBottom.setVisibility(View.GONE);
					}
				}
				else {
					holderProgramsubListVariety.viewLineTop.setVisibility(View.VISIBLE);
					holderProgramsubListVariety.viewLineBottom.setVisibility(View.GONE);
				}
				//title
				if(title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
					// The title is shown only when it passes the blank test. Otherwise the
					// TextView is collapsed with GONE.
					Logger.LOG(TAG, ">>>>>>++++++title != null>>>>>>");
					holderProgramsubListVariety.titleTextView.setText(title);
					holderProgramsubListVariety.titleTextView.setVisibility(View.VISIBLE);
				}
				else {
					Logger.LOG(TAG, ">>>>>>++++++title == null>>>>>>");
					holderProgramsubListVariety.titleTextView.setVisibility(View.GONE);
				}
				//star
				if(starlist != null && starlist.length > 0) {
					Logger.LOG(TAG, ">>>>>>++++++starlist != null>>>>>>");
					// Joins star names with " , " and no trailing separator. For example, three
					// stars A, B and C give "A , B , C", and a single star gives just its name.
					String star_name = "";
					for(int i = 0; i < starlist.length; i++) {
						StarInfoListItem tempStarinfolistItem = starlist[i];
						if(starlist.length == 1) {
							star_name += tempStarinfolistItem.getName();
						}
						else if(starlist.length > 1) {
							if(i == (starlist.length - 1)) {
								star_name += tempStarinfolistItem.getName();
							}
							else {
								star_name += tempStarinfolistItem.getName() + " , ";
							}
						}
					}
				}
				else {
					Logger.LOG(TAG, ">>>>>>++++++starlist == null>>>>>>");
				}
				// Records raw X positions for the click listener's drag filter. A new listener is
				// attached on every bind and replaces the one from the row's earlier position.
				holderProgramsubListVariety.rootViewLinearLayout.setOnTouchListener(new View.OnTouchListener(){

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
							case MotionEvent.ACTION_DOWN: {
								Logger.LOG(TAG, ">>>>>>++++++ MotionEvent.ACTION_DOWN>>>>>");
								// Raw coordinates are screen-based, so a list scroll between down
								// and up still counts as movement even though the row's local X
								// barely changes.
								float rawx = event.getRawX();
								float rawy = event.getRawY();
								Logger.LOG(TAG, ">>>>>>++++++rawx ==" + rawx);
								Logger.LOG(TAG, ">>>>>>++++++rawy ==" + rawy);
								// Stored in the shared field. A later ACTION_DOWN on any row
								// overwrites it.
								rawx_down = rawx;
								break;
							}
							case MotionEvent.ACTION_MOVE: {
								Logger.LOG(TAG, ">>>>>>++++++ MotionEvent.ACTION_MOVE>>>>>");
								float rawx = event.getRawX();
								float rawy = event.getRawY();
								Logger.LOG(TAG, ">>>>>>++++++rawx ==" + rawx);
								Logger.LOG(TAG, ">>>>>>++++++rawy ==" + rawy);
								break;
							}
							case MotionEvent.ACTION_UP: {
								Logger.LOG(TAG, ">>>>>>++++++ MotionEvent.ACTION_UP>>>>>");
								float rawx = event.getRawX();
								float rawy = event.getRawY();
								Logger.LOG(TAG, ">>>>>>++++++rawx ==" + rawx);
								Logger.LOG(TAG, ">>>>>>++++++rawy ==" + rawy);
								// Must be written before onClick runs for the same gesture; the
								// check in the click handler depends on it.
								rawx_up = rawx;
								break;
							}
						}
						// Returning false leaves the event unconsumed, so the view's own handling
						// still runs and the click listener can fire.
						return false;
					}
				});

				holderProgramsubListVariety.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
						Logger.LOG(TAG, ">>>>>>++++++episodeTextView IdolMoviesDetailActivityOnlineVarietyAdapter.this.rawx_down ==" + rawx_down);
						Logger.LOG(TAG, ">>>>>>++++++episodeTextView IdolMoviesDetailActivityOnlineVarietyAdapter.this.rawx_up ==" + rawx_up);
						// The click is dropped when the raw X of the last ACTION_DOWN and of the
						// last ACTION_UP lie further apart than the touch slop (a horizontal
						// drag). This only works because Android passes ACTION_UP to the
						// OnTouchListener before the click is performed for the same gesture.
						if(Math.abs(rawx_down - rawx_up) > ViewConfiguration.get(context).getScaledTouchSlop()) {
							Logger.LOG(TAG, ">>>>>>++++++++++++IdolMoviesDetailActivityOnlineVarietyAdapter.this.rawx_down != IdolMoviesDetailActivityOnlineVarietyAdapter.this.rawx_up>>>>>>");
							return;
						}
						// Looks up the download state by collection id and episode id. A null
						// result is treated the same as "not completed" and falls to the online
						// routes.
						DownloadState downloadState = DownloadSharedPreference.getInstance().querydownloadState(getHotMoviesDetailResponse.get_id(), _id);
						// 9995: download completed
						if(downloadState != null && downloadState.getState() == 9995) {
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.COMPLETED ==>>>>>");
							// When the completed bean cannot be found, the click does nothing: no
							// jump, no toast and no network attempt.
							DownloadBean downloadBean = DownloadSharedPreference.getInstance().queryIndownloadDonebeanDetail(getHotMoviesDetailResponse.get_id(), _id);
							if(downloadBean != null) {
								Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean ==" + downloadBean);
								Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean.getM3u8Filepath ==" + downloadBean.getM3u8Filepath());
								if(televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0) {
									// Copies the list into an array for JumpUtil, which takes both
									// the current entry and the full array. Indexing by position
									// relies on the list being unchanged since the row was bound.
									TelevisionSublist[] televisionsublistVarietyArrTemp = new TelevisionSublist[televisionsublistVarietyVideoArrayList.size()];
									for(int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
										televisionsublistVarietyArrTemp[i] = televisionsublistVarietyVideoArrayList.get(i);
									}
									// Passes 1 as the third argument and parses the response type
									// to an int. It opens the offline episode view for the
									// downloaded item.
									JumpUtil.jumpToIdolMoviesDetailEpisode(activity, activity, 1, copyright, tv_collection_id, transfer_url, transfer_logo, transfer_name, Integer.valueOf(getHotMoviesDetailResponse.getType()), televisionsublistVarietyArrTemp[position], televisionsublistVarietyArrTemp, _id, getHotMoviesDetailResponse);
									Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
									// Saves this episode id as the last played sub item of the
									// collection, the same record that every player and browser
									// route updates.
									IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);
								}
							}
						}
						else {
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState != DownloadState.COMPLETED ==>>>>>");
							// Every streaming route needs a network connection. Without one, the
							// toast at the bottom of this handler is shown instead.
							boolean isNetConnect = IdolUtil.checkNet(context);
							if(isNetConnect) {
								if(qqvid != null && !qqvid.equalsIgnoreCase("") && !qqvid.equalsIgnoreCase("null")) {
									Logger.LOG(TAG, ">>>>>>++++++qqvid !=null>>>>>>");
									Intent intent = new Intent();
									intent.setClass(context, IdolPlayerActivity.class);
									// Required because context may not be an Activity.
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									Bundle bundle = new Bundle();
									// Marks the player launch as coming from this list, with the
									// pre-roll flag set to true.
									bundle.putInt("from", 1);
									bundle.putBoolean("showAdPre", true);
									// Start and end points are added only when they pass the blank
									// test, so the player sees a missing key rather than an empty
									// or "null" string.
									if(play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")) {
										Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
										Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
										bundle.putString("play_start", play_start);
									}
									if(play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")) {
										Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
										Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
										bundle.putString("play_end", play_end);
									}
									// Both vendor ids are sent even though one of them may be
									// blank; the player gets the full set.
									bundle.putString("videoUrl", url_source);
									bundle.putString("videoName", title);
									bundle.putString("qqvid", qqvid);
									bundle.putString("sohuvid", sohuvid);
									bundle.putString("tv_collection_id", tv_collection_id);
									bundle.putString("tv_collection_sub_id", _id);
									// Parses the collection type. A non-numeric type string throws
									// here before the player starts.
									bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
									//**********传递getHotMoviesDetailResponse开始**********
									if(getHotMoviesDetailResponse != null) {
										// The detail response goes through a shared preference
										// store instead of the Bundle, so the player is expected
										// to read it from IdolLargeDataTransferSharePreference.
										IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
									}
									//**********传递getHotMoviesDetailResponse结束**********
									if(televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0) {
										// The array built here is not put into the Bundle; the
										// extras carry the ArrayList itself.
										int televisionsublistArrSize = televisionsublistVarietyVideoArrayList.size();
										TelevisionSublist[] televisionSublistArrTemp = new TelevisionSublist[televisionsublistArrSize];
										for(int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
											televisionSublistArrTemp[i] = televisionsublistVarietyVideoArrayList.get(i);
										}
										//**********传递电视剧列表开始**********
										if(televisionsublistArrSize > 0) {
											// Sends the whole episode list as a parcelable
											// ArrayList, plus playingId so the player can locate
											// the current episode in it. TelevisionSublist must
											// therefore be Parcelable.
											bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
											bundle.putString("playingId", _id);
										}
										//**********传递电视剧列表结束**********
									}
									// Extras are attached only after every key has been added, so
									// the order of the puts above does not matter.
									intent.putExtras(bundle);
									context.startActivity(intent);
									Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
									// Recorded after startActivity, so the play index changes only
									// for a route that actually launched something.
									IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);
								}
								else if(sohuvid != null && !sohuvid.equalsIgnoreCase("") && !sohuvid.equalsIgnoreCase("null")) {
									// Used only when qqvid is blank. The intent is identical to
									// the qqvid route, so the player tells the sources apart from
									// the two id extras.
									Logger.LOG(TAG, ">>>>>>++++++sohuvid !=null>>>>>>");
									Intent intent = new Intent();
									intent.setClass(context, IdolPlayerActivity.class);
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									Bundle bundle = new Bundle();
									bundle.putInt("from", 1);
									bundle.putBoolean("showAdPre", true);
									if(play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")) {
										Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
										Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
										bundle.putString("play_start", play_start);
									}
									if(play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")) {
										Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
										Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
										bundle.putString("play_end", play_end);
									}
									bundle.putString("videoUrl", url_source);
									bundle.putString("videoName", title);
									bundle.putString("qqvid", qqvid);
									bundle.putString("sohuvid", sohuvid);
									bundle.putString("tv_collection_id", tv_collection_id);
									bundle.putString("tv_collection_sub_id", _id);
									bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
									//**********传递getHotMoviesDetailResponse开始**********
									if(getHotMoviesDetailResponse != null) {
										IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
									}
									//**********传递getHotMoviesDetailResponse结束**********
									if(televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0) {
										int televisionsublistArrSize = televisionsublistVarietyVideoArrayList.size();
										TelevisionSublist[] televisionSublistArrTemp = new TelevisionSublist[televisionsublistArrSize];
										for(int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
											televisionSublistArrTemp[i] = televisionsublistVarietyVideoArrayList.get(i);
										}
										//**********传递电视剧列表开始**********
										if(televisionsublistArrSize > 0) {
											bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
											bundle.putString("playingId", _id);
										}
										//**********传递电视剧列表结束**********
									}
									intent.putExtras(bundle);
									context.startActivity(intent);
									Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
									IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);
								}
								else {
									Logger.LOG(TAG, ">>>>>>++++++qqvid ==null + sohuvid==null>>>>>>");
									if(copyright == 1) {
										Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailResponse.WITH_COPYRIGHT>>>>>>");
										// Opens the page full screen in the in-app browser,
										// passing the source URL and title along as extras.
										if(url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")) {
											Logger.LOG(TAG, ">>>>>>++++++url_page != null>>>>>");
											Intent intent = new Intent();
											intent.setClass(context, BrowserActivity.class);
											intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											intent.putExtra("url", url_page);
											intent.putExtra("videoUrl", url_source);
											intent.putExtra("videoName", title);
											intent.putExtra("fullscreen", 1);
											context.startActivity(intent);
											Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
											// Play index and log are sent after the browser is
											// started, matching the other launch routes.
											IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);
											//日志开始

											Intent log_intent = new Intent();
											// The play-view log is a broadcast carrying only the
											// collection id and episode id, so some registered
											// receiver must exist for it to be recorded.
											log_intent.setAction("log_idol_movies_video_play_view");
											Bundle bundle = new Bundle();
											bundle.putString("tv_collection_id", tv_collection_id);
											bundle.putString("video_id", _id);
											log_intent.putExtras(bundle);
											context.sendBroadcast(log_intent);
											//日志结束
										}
										else if(url_source != null && !url_source.equalsIgnoreCase("") && !url_source.equalsIgnoreCase("null")) {
											Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
											// With a subtitle, nothing is started here; a
											// broadcast asks a receiver to fetch the subtitle list
											// and carry on playback with the extras it is given.
											if(subtitle_url != null && !subtitle_url.equalsIgnoreCase("") && !subtitle_url.equalsIgnoreCase("null")) {
												Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");
												Intent intent = new Intent();
												// Unlike the player routes, this broadcast carries
												// the detail response as a Parcelable in the Bundle,
												// so GetHotMoviesDetailResponse must be Parcelable.
												intent.setAction("idol_movies_detail_enter_get_subtitle_list");
												Bundle bundle = new Bundle();
												bundle.putString("tv_collection_id", tv_collection_id);
												bundle.putString("transfer_url", transfer_url);
												bundle.putString("transfer_logo", transfer_logo);
												bundle.putString("transfer_name", transfer_name);
												bundle.putString("subtitle_url", subtitle_url);
												bundle.putString("videoId", _id);
												bundle.putString("videoUrl", url_source);
												bundle.putString("videoName", title);
												// play_start and play_end are added unfiltered here,
												// so the receiver may get null or the text "null".
												bundle.putString("play_start", play_start);
												bundle.putString("play_end", play_end);
												bundle.putString("qqvid", qqvid);
												bundle.putString("sohuvid", sohuvid);
												//**********传递getHotMoviesDetailResponse开始**********
												bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
												//**********传递getHotMoviesDetailResponse结束**********
												if(televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0) {
													int televisionsublistArrSize = televisionsublistVarietyVideoArrayList.size();
													TelevisionSublist[] televisionSublistArrTemp = new TelevisionSublist[televisionsublistArrSize];
													for(int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
														televisionSublistArrTemp[i] = televisionsublistVarietyVideoArrayList.get(i);
													}
													//**********传递电视剧列表开始**********
													if(televisionsublistArrSize > 0) {
														// As on the player routes, the receiver gets the
														// full list and the playing id.
														bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
														bundle.putString("playingId", _id);
													}
													//**********传递电视剧列表结束**********
												}
												intent.putExtras(bundle);
												// The broadcast is sent via context.sendBroadcast.
												// How it is delivered depends on what registers for
												// this action.
												context.sendBroadcast(intent);
											}
											else {
												Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
												// Without a subtitle, a non-blank transfer URL opens
												// the browser in transfer mode instead of the
												// player.
												if(transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")) {
													Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");
													Intent intent = new Intent();
													intent.setClass(context, BrowserActivity.class);
													intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
													// The "from" value picks the browser's transfer
													// handling. The transfer fields and the source URL
													// and title go along as extras.
													intent.putExtra("from", 10076);
													intent.putExtra("transfer_url", transfer_url);
													intent.putExtra("transfer_logo", transfer_logo);
													intent.putExtra("transfer_name", transfer_name);
													intent.putExtra("videoUrl", url_source);
													intent.putExtra("videoName", title);
													context.startActivity(intent);
													Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
													IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);
													//日志开始

													Intent log_intent = new Intent();
													log_intent.setAction("log_idol_movies_video_play_view");
													Bundle bundle = new Bundle();
													bundle.putString("tv_collection_id", tv_collection_id);
													bundle.putString("video_id", _id);
													log_intent.putExtras(bundle);
													context.sendBroadcast(log_intent);
													//日志结束
												}
												else {
													Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");
													// With neither subtitle nor transfer URL, the
													// built-in player is used, with the same extras as
													// the qqvid route.
													Intent intent = new Intent();
													intent.setClass(context, IdolPlayerActivity.class);
													intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
													Bundle bundle = new Bundle();
													bundle.putInt("from", 1);
													bundle.putBoolean("showAdPre", true);
													if(play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")) {
														Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
														Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
														bundle.putString("play_start", play_start);
													}
													if(play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")) {
														Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
														Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
														bundle.putString("play_end", play_end);
													}
													bundle.putString("videoUrl", url_source);
													bundle.putString("videoName", title);
													bundle.putString("qqvid", qqvid);
													bundle.putString("sohuvid", sohuvid);
													bundle.putString("tv_collection_id", tv_collection_id);
													bundle.putString("tv_collection_sub_id", _id);
													bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
													//**********传递getHotMoviesDetailResponse开始**********
													if(getHotMoviesDetailResponse != null) {
														IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
													}
													//**********传递getHotMoviesDetailResponse结束**********
													if(televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0) {
														int televisionsublistArrSize = televisionsublistVarietyVideoArrayList.size();
														TelevisionSublist[] televisionSublistArrTemp = new TelevisionSublist[televisionsublistArrSize];
														for(int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
															televisionSublistArrTemp[i] = televisionsublistVarietyVideoArrayList.get(i);
														}
														//**********传递电视剧列表开始**********
														if(televisionsublistArrSize > 0) {
															bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
															bundle.putString("playingId", _id);
														}
														//**********传递电视剧列表结束**********
													}
													intent.putExtras(bundle);
													context.startActivity(intent);
													Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
													IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);
													//日志开始

													Intent log_intent = new Intent();
													log_intent.setAction("log_idol_movies_video_play_view");
													// Named bundle_log because a variable named bundle
													// is already declared in this block for the player
													// intent.
													Bundle bundle_log = new Bundle();
													bundle_log.putString("tv_collection_id", tv_collection_id);
													bundle_log.putString("video_id", _id);
													log_intent.putExtras(bundle_log);
													context.sendBroadcast(log_intent);
													//日志结束
												}
											}
										}
									}
									else if(copyright == 0) {
										Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailResponse.NO_COPYRIGHT>>>>>>");
										// The reminder applies only when Wi-Fi is not active. On
										// Wi-Fi the else branch at the end plays directly.
										boolean isWifi = NetworkUtil.isWifiActive(context);
										if(!isWifi) {
											// A user switch read from preferences. When it is off,
											// the mobile-data path behaves exactly like the Wi-Fi
											// path.
											boolean isShowNotWifiRemind = IdolswitchParamSharedPreference.getInstance().getShowNotWifiRemindForVideo(context);
											if(isShowNotWifiRemind) {
												// Built from the host activity, since a dialog needs
												// an Activity window. The dialog gets every value it
												// needs to start playback itself, including the
												// whole list and the playing id.
												makeSureWatchLiveNotWifiDialog = new MakeSureWatchLiveNotWifiDialog.Builder(activity).create();
												// Passes from 10014 and the parsed collection type.
												// The type parse can throw, as on the player routes.
												makeSureWatchLiveNotWifiDialog.setFrom(10014);
												makeSureWatchLiveNotWifiDialog.setType(Integer.valueOf(getHotMoviesDetailResponse.getType()));
												makeSureWatchLiveNotWifiDialog.setPlay_start(play_start);
												makeSureWatchLiveNotWifiDialog.setPlay_end(play_end);
												makeSureWatchLiveNotWifiDialog.setTv_collection_id(tv_collection_id);
												makeSureWatchLiveNotWifiDialog.setTv_collection_sub_id(_id);
												makeSureWatchLiveNotWifiDialog.setTelevisionsublistVideoArrayList(televisionsublistVarietyVideoArrayList);
												makeSureWatchLiveNotWifiDialog.setPlayingId(_id);
												makeSureWatchLiveNotWifiDialog.setUrl_source(url_source);
												makeSureWatchLiveNotWifiDialog.setUrl_page(url_page);
												makeSureWatchLiveNotWifiDialog.setTitle(title);
												makeSureWatchLiveNotWifiDialog.setQqvid(qqvid);
												makeSureWatchLiveNotWifiDialog.setSohuvid(sohuvid);
												makeSureWatchLiveNotWifiDialog.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
												// Showing the dialog ends this click. No play index
												// or log is written here, so these are left to
												// whatever the dialog does.
												makeSureWatchLiveNotWifiDialog.show();
											}
											else {
												if(url_source != null && !url_source.equalsIgnoreCase("") && !url_source.equalsIgnoreCase("null")) {
													Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
													if(subtitle_url != null && !subtitle_url.equalsIgnoreCase("") && !subtitle_url.equalsIgnoreCase("null")) {
														Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");
														Intent intent = new Intent();
														intent.setAction("idol_movies_detail_enter_get_subtitle_list");
														Bundle bundle = new Bundle();
														bundle.putString("tv_collection_id", tv_collection_id);
														bundle.putString("transfer_url", transfer_url);
														bundle.putString("transfer_logo", transfer_logo);
														bundle.putString("transfer_name", transfer_name);
														bundle.putString("subtitle_url", subtitle_url);
														bundle.putString("videoId", _id);
														bundle.putString("videoUrl", url_source);
														bundle.putString("videoName", title);
														bundle.putString("play_start", play_start);
														bundle.putString("play_end", play_end);
														bundle.putString("qqvid", qqvid);
														bundle.putString("sohuvid", sohuvid);
														//**********传递getHotMoviesDetailResponse开始**********
														bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
														//**********传递getHotMoviesDetailResponse结束**********
														if(televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0) {
															int televisionsublistArrSize = televisionsublistVarietyVideoArrayList.size();
															TelevisionSublist[] televisionSublistArrTemp = new TelevisionSublist[televisionsublistArrSize];
															for(int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
																televisionSublistArrTemp[i] = televisionsublistVarietyVideoArrayList.get(i);
															}
															//**********传递电视剧列表开始**********
															if(televisionsublistArrSize > 0) {
																bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
																bundle.putString("playingId", _id);
															}
															//**********传递电视剧列表结束**********
														}
														intent.putExtras(bundle);
														context.sendBroadcast(intent);
													}
													else {
														Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
														if(transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")) {
															Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");
															Intent intent = new Intent();
															intent.setClass(context, BrowserActivity.class);
															intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
															intent.putExtra("from", 10076);
															intent.putExtra("transfer_url", transfer_url);
															intent.putExtra("transfer_logo", transfer_logo);
															intent.putExtra("transfer_name", transfer_name);
															intent.putExtra("videoUrl", url_source);
															intent.putExtra("videoName", title);
															context.startActivity(intent);
															Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
															IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);
															//日志开始

															Intent log_intent = new Intent();
															log_intent.setAction("log_idol_movies_video_play_view");
															Bundle bundle = new Bundle();
															bundle.putString("tv_collection_id", tv_collection_id);
															bundle.putString("video_id", _id);
															log_intent.putExtras(bundle);
															context.sendBroadcast(log_intent);
															//日志结束
														}
														else {
															Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");
															Intent intent = new Intent();
															intent.setClass(context, IdolPlayerActivity.class);
															intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
															Bundle bundle = new Bundle();
															bundle.putInt("from", 1);
															bundle.putBoolean("showAdPre", true);
															if(play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")) {
																Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
																Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
																bundle.putString("play_start", play_start);
															}
															if(play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")) {
																Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
																Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
																bundle.putString("play_end", play_end);
															}
															bundle.putString("videoUrl", url_source);
															bundle.putString("videoName", title);
															bundle.putString("qqvid", qqvid);
															bundle.putString("sohuvid", sohuvid);
															bundle.putString("tv_collection_id", tv_collection_id);
															bundle.putString("tv_collection_sub_id", _id);
															bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
															//**********传递getHotMoviesDetailResponse开始**********
															if(getHotMoviesDetailResponse != null) {
																IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
															}
															//**********传递getHotMoviesDetailResponse结束**********
															if(televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0) {
																int televisionsublistArrSize = televisionsublistVarietyVideoArrayList.size();
																TelevisionSublist[] televisionSublistArrTemp = new TelevisionSublist[televisionsublistArrSize];
																for(int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
																	televisionSublistArrTemp[i] = televisionsublistVarietyVideoArrayList.get(i);
																}
																//**********传递电视剧列表开始**********
																if(televisionsublistArrSize > 0) {
																	bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
																	bundle.putString("playingId", _id);
																}
																//**********传递电视剧列表结束**********
															}
															intent.putExtras(bundle);
															context.startActivity(intent);
															Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
															IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);
															//日志开始

															Intent log_intent = new Intent();
															log_intent.setAction("log_idol_movies_video_play_view");
															Bundle bundle_log = new Bundle();
															bundle_log.putString("tv_collection_id", tv_collection_id);
															bundle_log.putString("video_id", _id);
															log_intent.putExtras(bundle_log);
															context.sendBroadcast(log_intent);
															//日志结束
														}
													}
												}
												else if(url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")) {
													// Falls back to opening the page URL. Only the url
													// extra is sent, with no title, source or
													// full-screen flag.
													Intent intent = new Intent();
													intent.setClass(context, BrowserActivity.class);
													intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
													intent.putExtra("url", url_page);
													context.startActivity(intent);
													Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
													IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);
													//日志开始

													Intent log_intent = new Intent();
													log_intent.setAction("log_idol_movies_video_play_view");
													Bundle bundle = new Bundle();
													bundle.putString("tv_collection_id", tv_collection_id);
													bundle.putString("video_id", _id);
													log_intent.putExtras(bundle);
													context.sendBroadcast(log_intent);
													//日志结束
												}
											}
										}
										else {
											// The Wi-Fi path mirrors the mobile path with the
											// reminder turned off: source URL first, then page
											// URL, and nothing when both are blank.
											if(url_source != null && !url_source.equalsIgnoreCase("") && !url_source.equalsIgnoreCase("null")) {
												Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
												if(subtitle_url != null && !subtitle_url.equalsIgnoreCase("") && !subtitle_url.equalsIgnoreCase("null")) {
													Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");
													Intent intent = new Intent();
													intent.setAction("idol_movies_detail_enter_get_subtitle_list");
													Bundle bundle = new Bundle();
													bundle.putString("tv_collection_id", tv_collection_id);
													bundle.putString("transfer_url", transfer_url);
													bundle.putString("transfer_logo", transfer_logo);
													bundle.putString("transfer_name", transfer_name);
													bundle.putString("subtitle_url", subtitle_url);
													bundle.putString("videoId", _id);
													bundle.putString("videoUrl", url_source);
													bundle.putString("videoName", title);
													bundle.putString("play_start", play_start);
													bundle.putString("play_end", play_end);
													bundle.putString("qqvid", qqvid);
													bundle.putString("sohuvid", sohuvid);
													//**********传递getHotMoviesDetailResponse开始**********
													bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
													//**********传递getHotMoviesDetailResponse结束**********
													if(televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0) {
														int televisionsublistArrSize = televisionsublistVarietyVideoArrayList.size();
														TelevisionSublist[] televisionSublistArrTemp = new TelevisionSublist[televisionsublistArrSize];
														for(int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
															televisionSublistArrTemp[i] = televisionsublistVarietyVideoArrayList.get(i);
														}
														//**********传递电视剧列表开始**********
														if(televisionsublistArrSize > 0) {
															bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
															bundle.putString("playingId", _id);
														}
														//**********传递电视剧列表结束**********
													}
													intent.putExtras(bundle);
													context.sendBroadcast(intent);
												}
												else {
													Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
													if(transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")) {
														Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");
														Intent intent = new Intent();
														intent.setClass(context, BrowserActivity.class);
														intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
														intent.putExtra("from", 10076);
														intent.putExtra("transfer_url", transfer_url);
														intent.putExtra("transfer_logo", transfer_logo);
														intent.putExtra("transfer_name", transfer_name);
														intent.putExtra("videoUrl", url_source);
														intent.putExtra("videoName", title);
														context.startActivity(intent);
														Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
														IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);
														//日志开始

														Intent log_intent = new Intent();
														log_intent.setAction("log_idol_movies_video_play_view");
														Bundle bundle = new Bundle();
														bundle.putString("tv_collection_id", tv_collection_id);
														bundle.putString("video_id", _id);
														log_intent.putExtras(bundle);
														context.sendBroadcast(log_intent);
														//日志结束
													}
													else {
														Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");
														Intent intent = new Intent();
														intent.setClass(context, IdolPlayerActivity.class);
														intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
														Bundle bundle = new Bundle();
														bundle.putInt("from", 1);
														bundle.putBoolean("showAdPre", true);
														if(play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")) {
															Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
															Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
															bundle.putString("play_start", play_start);
														}
														if(play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")) {
															Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
															Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
															bundle.putString("play_end", play_end);
														}
														bundle.putString("videoUrl", url_source);
														bundle.putString("videoName", title);
														bundle.putString("qqvid", qqvid);
														bundle.putString("sohuvid", sohuvid);
														bundle.putString("tv_collection_id", tv_collection_id);
														bundle.putString("tv_collection_sub_id", _id);
														bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
														//**********传递getHotMoviesDetailResponse开始**********
														if(getHotMoviesDetailResponse != null) {
															IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
														}
														//**********传递getHotMoviesDetailResponse结束**********
														if(televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0) {
															int televisionsublistArrSize = televisionsublistVarietyVideoArrayList.size();
															TelevisionSublist[] televisionSublistArrTemp = new TelevisionSublist[televisionsublistArrSize];
															for(int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
																televisionSublistArrTemp[i] = televisionsublistVarietyVideoArrayList.get(i);
															}
															//**********传递电视剧列表开始**********
															if(televisionsublistArrSize > 0) {
																bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
																bundle.putString("playingId", _id);
															}
															//**********传递电视剧列表结束**********
														}
														intent.putExtras(bundle);
														context.startActivity(intent);
														Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
														IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);
														//日志开始

														Intent log_intent = new Intent();
														log_intent.setAction("log_idol_movies_video_play_view");
														Bundle bundle_log = new Bundle();
														bundle_log.putString("tv_collection_id", tv_collection_id);
														bundle_log.putString("video_id", _id);
														log_intent.putExtras(bundle_log);
														context.sendBroadcast(log_intent);
														//日志结束
													}
												}
											}
											else if(url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")) {
												// Same page-URL fallback as on mobile data: a
												// browser with only the url extra, then the play
												// index and log.
												Intent intent = new Intent();
												intent.setClass(context, BrowserActivity.class);
												intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
												intent.putExtra("url", url_page);
												context.startActivity(intent);
												Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
												IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);
												//日志开始

												Intent log_intent = new Intent();
												log_intent.setAction("log_idol_movies_video_play_view");
												Bundle bundle = new Bundle();
												bundle.putString("tv_collection_id", tv_collection_id);
												bundle.putString("video_id", _id);
												log_intent.putExtras(bundle);
												context.sendBroadcast(log_intent);
												//日志结束
											}
										}
									}
								}
							}
							else {
								// Offline clicks on non-downloaded episodes only show this toast;
								// nothing else is started or recorded.
								UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
							}
						}
					}
				});
				// Ends the type 0 case. The episode row's listeners are now bound for this
				// position.
				break;
			// The "all" row. It uses its own holder class, so a view recycled from type 0 is never
			// reused here.
			case 1:
				if(view == null) {
					LayoutInflater layoutInflater = LayoutInflater.from(context);
					view = layoutInflater.inflate(R.layout.activity_idol_movies_detail_program_detail_online_variety_all_item, null);
					holderProgramsubListVarietyAll = new ProgramsubListVarietyAllViewHolder();
					holderProgramsubListVarietyAll.rootViewLinearLayout = (LinearLayout)view.findViewById(R.id.ll_root_view);
					holderProgramsubListVarietyAll.viewLineTop = view.findViewById(R.id.view_line_top);
					holderProgramsubListVarietyAll.viewLineBottom = view.findViewById(R.id.view_line_bottom);
					view.setTag(holderProgramsubListVarietyAll);
				}
				else {
					holderProgramsubListVarietyAll = (ProgramsubListVarietyAllViewHolder)view.getTag();
				}
				holderProgramsubListVarietyAll.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>rootViewIdolAdLinearLayout onClick>>>>>>");
						Intent intent = new Intent();
						// All values come from adapter fields read at click time, not from the
						// row's entry.
						intent.setClass(context, IdolMoviesDetailActivityVarietyAll.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle bundle = new Bundle();
						bundle.putInt("copyright", copyright);
						// The explicit outer reference selects the adapter field, not getView's
						// local type variable parsed from the entry.
						bundle.putInt("type", IdolMoviesDetailActivityOnlineVarietyAdapter.this.type);
						bundle.putInt("from", 10040);
						bundle.putString("tv_collection_id", tv_collection_id);
						//**********传递getHotMoviesDetailResponse开始**********
						bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
						//**********传递getHotMoviesDetailResponse结束**********
						bundle.putString("transfer_url", transfer_url);
						bundle.putString("transfer_logo", transfer_logo);
						bundle.putString("transfer_name", transfer_name);
						intent.putExtras(bundle);
						context.startActivity(intent);
					}
				});
				break;
			// Type 2 inflates and binds nothing, so getView returns convertView as given, which
			// may be a recycled type 2 view.
			case 2:
				break;
		}

		// Returns the inflated or recycled view for types 0 and 1.
		return view;
	}

	/**
	 * Child views of an episode row, stored in the row's tag so rebinding avoids repeated
	 * findViewById calls.
	 */
	static class ProgramsubListVarietyViewHolder {
		LinearLayout rootViewLinearLayout;
		RelativeLayout onlineRelativeLayout;
		TextView titleTextView;
		View viewLineTop;
		View viewLineBottom;
	}

	/**
	 * Child views of the "all" row. Its divider views are looked up but not changed during
	 * binding.
	 */
	static class ProgramsubListVarietyAllViewHolder {
		LinearLayout rootViewLinearLayout;
		View viewLineTop;
		View viewLineBottom;
	}
}
