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
 * As a BaseAdapter it is driven by a list view, which calls getCount, getItemViewType and getView;
 * the two row layouts rely on getViewTypeCount returning 2 and on the item program types being 0
 * or 1.
 */
public class IdolMoviesDetailActivityOnlineProgramAdapter extends BaseAdapter {

	private static final String TAG = "IdolMoviesDetailActivityOnlineProgramAdapter";
	/**
	 * The plain context inflates rows, starts activities and sends broadcasts; the activity is
	 * used only to build the not-on-Wi-Fi dialog and as the caller for the downloaded-copy jump.
	 */
	private Context context = null;
	private Activity activity = null;
	private ImageManager imageManager;
	/**
	 * Converts the fixed 10 dp row padding to pixels in getView; for example, a density of 3.0
	 * gives (int)(10*3.0) = 30 px on every side.
	 */
	private float density;//屏幕密度
	private int deviceWidth;//屏幕宽度
	private int deviceHeight;//屏幕高度
	private boolean isBusy;
	/**
	 * Holds the reference the caller passed in, not a copy, so later changes the caller makes to
	 * this list show up on the next getCount or getView call. The same list object is handed to
	 * player intents, the subtitle broadcast and the dialog.
	 */
	private ArrayList<TelevisionSublist> televisionsublistProgramVideoArrayList = new ArrayList<TelevisionSublist>();
	/**
	 * Replaced by a newly built dialog each time the not-on-Wi-Fi prompt is needed; no other code
	 * in this class reads it.
	 */
	private MakeSureWatchLiveNotWifiDialog makeSureWatchLiveNotWifiDialog = null;
	/**
	 * Shared by every row: the touch listener of whichever row was last pressed writes these two
	 * values, and the click handler of that same row reads them right after release.
	 */
	private float rawx_down;
	private float rawx_up;
	/**
	 * A value of 1 or 0 selects one of the two no-vid playback branches in the click handler; a
	 * tap with any other value and no vid does nothing more.
	 */
	private int copyright = 0;
	/**
	 * Read by the "view all" row when it starts the full list screen. Inside getView a local
	 * variable with the same name hides this field, so that code reaches it through the qualified
	 * outer this.
	 */
	private int type;
	private String tv_collection_id = null;//合辑id
	/**
	 * Its id keys the download-state lookups, its type string is parsed to an int for the player
	 * extras and the jump, and the whole object is passed on to the player, the subtitle broadcast
	 * and the "view all" screen.
	 */
	private GetHotMoviesDetailResponse getHotMoviesDetailResponse = null;
	/**
	 * When transfer_url is non-blank and a row has a source URL but no subtitle, the tap opens the
	 * browser with these three transfer values instead of the player.
	 */
	private String transfer_url;
	private String transfer_logo;
	private String transfer_name;
	/**
	 * Controls the separators on single rows. When false, the last row also draws a bottom line.
	 * When true, no single row draws one.
	 */
	private boolean containVarietyAll;
	
	/**
	 * Stores every argument as given, then reads the default display's metrics once. The density
	 * read here is reused by every later getView call, so a display change after construction is
	 * not picked up.
	 */
	public IdolMoviesDetailActivityOnlineProgramAdapter(Context context, Activity activity, boolean containVarietyAll,ArrayList<TelevisionSublist> televisionsublistProgramVideoArrayList, int type,
			int copyright, String tv_collection_id,GetHotMoviesDetailResponse getHotMoviesDetailResponse,String transfer_url,
			String transfer_logo,String transfer_name) {
		super();
		this.context = context;
		this.activity = activity;
		this.containVarietyAll = containVarietyAll;
		this.televisionsublistProgramVideoArrayList = televisionsublistProgramVideoArrayList;
		this.type = type;
		this.copyright = copyright;
		this.tv_collection_id = tv_collection_id;
		this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
		this.transfer_url = transfer_url;
		this.transfer_logo = transfer_logo;
		this.transfer_name = transfer_name;
		
		this.imageManager = IdolApplication.getImageLoader();
		// Width and height are only logged; density is the one value the rest of the class uses.
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metric = new DisplayMetrics();
		display.getMetrics(metric);
		this.density = metric.density;
		this.deviceWidth = display.getWidth();
		this.deviceHeight = display.getHeight();
		Logger.LOG(TAG, ">>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);
	}
	public int getType() {
		return type;
	}
	/**
	 * Affects only the "view all" row's click extras; single-row taps take their type from the
	 * detail response instead.
	 */
	public void setType(int type) {
		this.type = type;
	}
	public String getTv_collection_id() {
		return tv_collection_id;
	}
	/**
	 * Click handlers read this field when tapped, not when the row was bound, so a change also
	 * applies to rows already on screen.
	 */
	public void setTv_collection_id(String tv_collection_id) {
		this.tv_collection_id = tv_collection_id;
	}
	public GetHotMoviesDetailResponse getGetHotMoviesDetailResponse() {
		return getHotMoviesDetailResponse;
	}
	/**
	 * Single-row taps call get_id and getType on this response before any null check, so it must
	 * be set before such a tap happens.
	 */
	public void setGetHotMoviesDetailResponse(
			GetHotMoviesDetailResponse getHotMoviesDetailResponse) {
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
	 * Only separator visibility depends on this flag, and it is read in getView, so the caller
	 * must refresh the list for visible rows to change.
	 */
	public void setContainVarietyAll(boolean containVarietyAll) {
		this.containVarietyAll = containVarietyAll;
	}
	public ArrayList<TelevisionSublist> getTelevisionsublistProgramVideoArrayList() {
		return televisionsublistProgramVideoArrayList;
	}
	/**
	 * Replaces the list reference used by getCount, getView and every click handler; call
	 * notifyDataSetChanged afterwards so the list view rebinds.
	 */
	public void setTelevisionsublistProgramVideoArrayList(ArrayList<TelevisionSublist> televisionsublistProgramVideoArrayList) {
		this.televisionsublistProgramVideoArrayList = televisionsublistProgramVideoArrayList;
	}
	/**
	 * A null list counts as empty, so the list view never asks getView for a row.
	 */
	@Override
	public int getCount() {
		if(televisionsublistProgramVideoArrayList != null){
			return televisionsublistProgramVideoArrayList.size();
		}else{
			return 0;
		}
	}
	
	/**
	 * Returns null when the list is null or the index is at or past the end, rather than throwing.
	 */
	@Override
	public Object getItem(int index) {
		if(televisionsublistProgramVideoArrayList != null && index < televisionsublistProgramVideoArrayList.size()){
			return televisionsublistProgramVideoArrayList.get(index);
		}else{
			return null;
		}
	}

	/**
	 * The position doubles as the id, so ids follow positions and move when items are inserted or
	 * removed.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * The list view recycles rows per type, so getItemViewType must return 0 or 1 for every row; a
	 * larger program type value would fall outside this count.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}
	
	/**
	 * Returns the item's program type as is: 0 selects the single program layout and 1 the "view
	 * all" layout. Out-of-range positions or a null list fall back to BaseAdapter's default of 0.
	 */
	@Override
	public int getItemViewType(int position) {
		if(televisionsublistProgramVideoArrayList != null && position < televisionsublistProgramVideoArrayList.size()){
			return televisionsublistProgramVideoArrayList.get(position).getItemProgramType();
		}else{
			return super.getItemViewType(position);
		}
	}
	
	/**
	 * Reads every field of the item at this position, then binds the layout that matches its view
	 * type, reusing convertView through its tagged holder. It also attaches fresh touch and click
	 * listeners, replacing any listeners left on a recycled row. The list is indexed directly
	 * here, so getView relies on getCount having limited position to the list's size.
	 */
	@SuppressWarnings("unused")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final TelevisionSublist televisionSublist = televisionsublistProgramVideoArrayList.get(position);
		String _id = televisionSublist.get_id();
		// The item's type string must parse as an int, or Integer.valueOf throws
		// NumberFormatException before the row is bound; the parsed local is only logged.
		int type = Integer.valueOf(televisionSublist.getType());
		String title = televisionSublist.getTitle();
		String episode = televisionSublist.getEpisode();
		String episode_cn = televisionSublist.getEpisode_cn();
		String url_page = televisionSublist.getUrl_page();
		String url_source = televisionSublist.getUrl_source();
		int isEmpty = televisionSublist.getIsempty();
		String subtitle_url = televisionSublist.getSubtitle_url();
		String periods = televisionSublist.getPeriods();
		StarInfoListItem[] starlist = televisionSublist.getStarlist();
		String play_start = televisionSublist.getPlay_start();
		String play_end = televisionSublist.getPlay_end();
		String qqvid = televisionSublist.getQqvid();
		String sohuvid = televisionSublist.getSohuvid();
		boolean isSelected = televisionSublist.isSelected();
		
		Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
		Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
		Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
		Logger.LOG(TAG, ">>>>>>++++++episode ==" + episode);
		Logger.LOG(TAG, ">>>>>>++++++episode_cn ==" + episode_cn);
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
		
		// Only the holder that matches the row's view type is filled; the other stays null.
		ProgramsubListProgramViewHolder programsubListProgramViewHolder = null;
		ProgramsubListProgramAllViewHolder programsubListProgramAllViewHolder = null;
		View rowView = convertView;
		// Collects the star names joined by " , " in the loop below.
		String s = "";
		// Because recycling is per type, a non-null convertView here was inflated for this same
		// view type, so casting its tag to that type's holder matches.
		int itemViewType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>>++++++itemViewType ==" + itemViewType);
		switch (itemViewType) {
		case 0://单个节目
			if (rowView == null) {
				rowView = LayoutInflater
						.from(context)
						.inflate(
								R.layout.activity_idol_movies_detail_program_detail_online_program_item_new,
								null);

				// The holder caches the view lookups so a recycled row skips findViewById; it is
				// attached with setTag and read back in the else branch.
				programsubListProgramViewHolder = new ProgramsubListProgramViewHolder();
				programsubListProgramViewHolder.rootViewLinearLayout = (LinearLayout) rowView
						.findViewById(R.id.ll_root_view);
				programsubListProgramViewHolder.onlineRelativeLayout = (RelativeLayout) rowView
						.findViewById(R.id.rl_online);
				programsubListProgramViewHolder.titleTextView = (TextView) rowView
						.findViewById(R.id.tv_title);
				programsubListProgramViewHolder.viewLineTop = rowView
						.findViewById(R.id.view_line_top);
				programsubListProgramViewHolder.viewLineBottom = rowView
						.findViewById(R.id.view_line_bottom);
				rowView.setTag(programsubListProgramViewHolder);
			} else {
				programsubListProgramViewHolder = (ProgramsubListProgramViewHolder) rowView
						.getTag();
			}
			// Setting a background drawable can replace the view's padding with the drawable's
			// own, so the 10 dp padding is set again after each background swap. The selected and
			// unselected branches differ only in text colour and drawable.
			if(isSelected){
				programsubListProgramViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_list_item_episode_color_p));
				IdolUtil.setBackgroundOfVersion(programsubListProgramViewHolder.onlineRelativeLayout, IdolApplication.getContext().getResources().getDrawable(R.drawable.btn_outline_red_bg));
				programsubListProgramViewHolder.onlineRelativeLayout.setPadding((int)(10*density), (int)(10*density), (int)(10*density), (int)(10*density));
			}else{
				programsubListProgramViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_list_item_episode_color_n));
				IdolUtil.setBackgroundOfVersion(programsubListProgramViewHolder.onlineRelativeLayout, IdolApplication.getContext().getResources().getDrawable(R.drawable.bg_rrec_black8));
				programsubListProgramViewHolder.onlineRelativeLayout.setPadding((int)(10*density), (int)(10*density), (int)(10*density), (int)(10*density));
			}
			// An id counts as present unless it is null, empty or the text "null" in any letter
			// case. A row without one is made INVISIBLE, so it keeps its space in the list. The
			// line settings made in both branches are overwritten by the block that follows.
			if (_id != null && !_id.equalsIgnoreCase("") && !_id.equalsIgnoreCase("null")) {
				programsubListProgramViewHolder.onlineRelativeLayout
				.setVisibility(View.VISIBLE);
				programsubListProgramViewHolder.viewLineTop.setVisibility(View.GONE);
				programsubListProgramViewHolder.viewLineBottom.setVisibility(View.GONE);
			}else{
				programsubListProgramViewHolder.onlineRelativeLayout
				.setVisibility(View.INVISIBLE);
				programsubListProgramViewHolder.viewLineTop.setVisibility(View.GONE);
				programsubListProgramViewHolder.viewLineBottom.setVisibility(View.GONE);
			}
			// Worked example: with 5 rows and containVarietyAll false, rows 0 to 3 show only the
			// top line and row 4 shows top and bottom. With containVarietyAll true, all 5 rows
			// show only the top line.
			if(containVarietyAll == false){
				if(position==televisionsublistProgramVideoArrayList.size()-1){
					programsubListProgramViewHolder.viewLineTop.setVisibility(View.VISIBLE);
					programsubListProgramViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
				}else{
					programsubListProgramViewHolder.viewLineTop.setVisibility(View.VISIBLE);
					programsubListProgramViewHolder.viewLineBottom.setVisibility(View.GONE);
				}
			}else{
				programsubListProgramViewHolder.viewLineTop.setVisibility(View.VISIBLE);
				programsubListProgramViewHolder.viewLineBottom.setVisibility(View.GONE);
			}
				// A title that is null, empty or "null" hides the text view (GONE) instead of
				// showing an empty label.
				if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++title != null" + ">>>>>>");
					programsubListProgramViewHolder.titleTextView.setText(title);
					programsubListProgramViewHolder.titleTextView.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++title == null" + ">>>>>>");
					programsubListProgramViewHolder.titleTextView.setVisibility(View.GONE);
				}
				// Worked example: star names A, B and C build "A , B , C", with no separator after
				// the last name; a single star gives just its name.
				if (starlist != null && starlist.length > 0) {
					Logger.LOG(TAG, ">>>>>>++++++starlist != null" + ">>>>>>");
					for (int i = 0; i < starlist.length; i++) {
						StarInfoListItem starInfoListItem = starlist[i];
						if (starlist.length == 1) {
							s = s + starInfoListItem.getName();
						} else if (starlist.length > 1) {
							if (i == starlist.length - 1) {
								s = s + starInfoListItem.getName();
							} else {
								s = s + starInfoListItem.getName() + " , ";
							}
						}
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++starlist == null" + ">>>>>>");
				}
				// Final copies let the anonymous listeners below use these per-row values after
				// getView returns.
				final String onlineTV_ID = _id;
				// 记录按下和抬起的横坐标，点击时两者不同则视为滑动而不响应
				programsubListProgramViewHolder.rootViewLinearLayout.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							Logger.LOG(TAG, ">>>>>>++++++ MotionEvent.ACTION_DOWN>>>>>");
							float rawx_down = event.getRawX();
							float rawy_down = event.getRawY();
							Logger.LOG(TAG,
									">>>>>>++++++rawx ==" + rawx_down);
							Logger.LOG(TAG,
									">>>>>>++++++rawy ==" + rawy_down);
							// The qualified this is needed because the local rawx_down hides the
							// field of the same name; without it the field would stay unchanged
							// and the click check would compare stale values.
							IdolMoviesDetailActivityOnlineProgramAdapter.this.rawx_down = rawx_down;
							break;
						// Movement is logged only; the slide check uses just the press and release
						// positions.
						case MotionEvent.ACTION_MOVE:
							Logger.LOG(TAG, ">>>>>>++++++ MotionEvent.ACTION_MOVE>>>>>");
							float rawx_move = event.getRawX();
							float rawy_move = event.getRawY();
							Logger.LOG(TAG,
									">>>>>>++++++rawx ==" + rawx_move);
							Logger.LOG(TAG,
									">>>>>>++++++rawy ==" + rawy_move);
							break;
						case MotionEvent.ACTION_UP:
							Logger.LOG(TAG, ">>>>>>++++++ MotionEvent.ACTION_UP>>>>>");
							float rawx_up = event.getRawX();
							float rawy_up = event.getRawY();
							Logger.LOG(TAG,
									">>>>>>++++++rawx ==" + rawx_up);
							Logger.LOG(TAG,
									">>>>>>++++++rawy ==" + rawy_up);
							IdolMoviesDetailActivityOnlineProgramAdapter.this.rawx_up = rawx_up;
							break;
						default:
							break;
						}
						// Returning false leaves the event to the view's normal handling, which
						// performs the click after ACTION_UP, so both stored values are in place
						// when onClick runs.
						return false;
					}
				});
				final String online_qqvid = qqvid;
				final String online_sohuvid = sohuvid;
				programsubListProgramViewHolder.rootViewLinearLayout
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
								Logger.LOG(TAG, ">>>>>>++++++episodeTextView IdolMoviesDetailActivityOnlineProgramAdapter.this.rawx_down ==" + IdolMoviesDetailActivityOnlineProgramAdapter.this.rawx_down);
								Logger.LOG(TAG, ">>>>>>++++++episodeTextView IdolMoviesDetailActivityOnlineProgramAdapter.this.rawx_up ==" + IdolMoviesDetailActivityOnlineProgramAdapter.this.rawx_up);
								// A horizontal drift between down and up beyond the touch slop
								// turns the tap into an ignored click. Vertical movement is not
								// checked.
								if(Math.abs(IdolMoviesDetailActivityOnlineProgramAdapter.this.rawx_down - IdolMoviesDetailActivityOnlineProgramAdapter.this.rawx_up) > ViewConfiguration.get(context).getScaledTouchSlop()){
									Logger.LOG(TAG, ">>>>>>++++++++++++IdolMoviesDetailActivityOnlineProgramAdapter.this.rawx_down != IdolMoviesDetailActivityOnlineProgramAdapter.this.rawx_up>>>>>>");
									return;
								}
								// The download record is keyed by the collection's response id
								// plus this row's id, so the same episode id in another collection
								// does not match.
								DownloadState downloadState = DownloadSharedPreference.getInstance().querydownloadState(getHotMoviesDetailResponse.get_id(), onlineTV_ID);
								// 9995: 下载已完成
								if(downloadState != null && downloadState.getState() == 9995 ){
									Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.COMPLETED ==>>>>>");
									DownloadBean downloadBean = DownloadSharedPreference.getInstance().queryIndownloadDonebeanDetail(getHotMoviesDetailResponse.get_id(), onlineTV_ID);
									// If no finished download record is found, or the list is
									// empty, the tap ends here with no feedback.
									if(downloadBean != null){
										Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean ==" + downloadBean);
										Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean.getM3u8Filepath ==" + downloadBean.getM3u8Filepath());
										if(televisionsublistProgramVideoArrayList != null && televisionsublistProgramVideoArrayList.size() > 0){
											// The list is copied into an array so the jump
											// receives both the tapped entry, picked by the row's
											// bound position, and the full set of entries.
											TelevisionSublist[] televisionSublistsAllArr = new TelevisionSublist[televisionsublistProgramVideoArrayList.size()];
											for(int i = 0 ; i < televisionsublistProgramVideoArrayList.size() ; i++){
												TelevisionSublist televisionSublist = televisionsublistProgramVideoArrayList.get(i);
												televisionSublistsAllArr[i] = televisionSublist;
											}
											JumpUtil.jumpToIdolMoviesDetailEpisode(activity, activity, 1,copyright, tv_collection_id, transfer_url, transfer_logo, transfer_name,Integer.valueOf(getHotMoviesDetailResponse.getType()),televisionSublistsAllArr[position],televisionSublistsAllArr,onlineTV_ID,getHotMoviesDetailResponse);
											Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
											// The play index is saved after the jump starts, keyed
											// by collection id and the tapped row's id.
											IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, onlineTV_ID);
										}
									}
								}else{
									Logger.LOG(TAG, ">>>>>>++++++downloadState.getState != DownloadState.COMPLETED ==>>>>>");
									// With no connection the else branch at the end shows a toast
									// and nothing else happens.
									boolean isNetWorkOn = IdolUtil.checkNet(context);
									if (isNetWorkOn == true) {//当前有网络
										// A qq vid that is non-blank, meaning not null, empty or
										// "null", takes priority; the sohu branch below builds
										// identical extras and differs only in which vid is set.
										if (online_qqvid != null
												&& !online_qqvid
														.equalsIgnoreCase("")
												&& !online_qqvid
														.equalsIgnoreCase("null")) {
											Logger.LOG(TAG, ">>>>>>++++++qqvid !=null"
													+ ">>>>>>");
											// FLAG_ACTIVITY_NEW_TASK is required when
											// startActivity is called on a context that is not an
											// Activity, which this adapter's context may be.
											Intent intent = new Intent();
											intent.setClass(context,
													IdolPlayerActivity.class);
											intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											Bundle extras = new Bundle();
											extras.putInt("from",
													1);
											extras.putBoolean("showAdPre", true);
											// play_start and play_end are added only when
											// non-blank, so the player sees the keys missing
											// rather than empty.
											if (play_start != null
													&& !play_start
															.equalsIgnoreCase("")
													&& !play_start
															.equalsIgnoreCase("null")) {
												Logger.LOG(TAG, ">>>>>>++++++play_start != null"
														+ ">>>>>>");
												Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
												extras.putString("play_start",
														play_start);
											}
											if (play_end != null
													&& !play_end
															.equalsIgnoreCase("")
													&& !play_end
															.equalsIgnoreCase("null")) {
												Logger.LOG(TAG, ">>>>>>++++++play_end != null"
														+ ">>>>>>");
												Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
												extras.putString("play_end",
														play_end);
											}
											extras.putString("videoUrl",
													url_source);
											extras.putString("videoName",
													title);
											extras.putString("qqvid",
													online_qqvid);
											extras.putString("sohuvid",
													online_sohuvid);
											extras.putString("tv_collection_id", tv_collection_id);
											extras.putString("tv_collection_sub_id", onlineTV_ID);
											
											// The type is parsed from the response here, before
											// the null check just below, so the response must
											// already be set.
											extras.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
											// The full response is stored in
											// IdolLargeDataTransferSharePreference for the player
											// to read, rather than being put in the intent bundle.
											if(getHotMoviesDetailResponse != null){
												IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(),getHotMoviesDetailResponse);
											}
											// The list goes into the bundle as a parcelable
											// ArrayList with the tapped position as playIndex, so
											// the player can move between entries; this requires
											// TelevisionSublist to be Parcelable.
											if(televisionsublistProgramVideoArrayList != null && televisionsublistProgramVideoArrayList.size() > 0){
												int size = televisionsublistProgramVideoArrayList.size();
												TelevisionSublist[] televisionSublistsAllArr = new TelevisionSublist[televisionsublistProgramVideoArrayList.size()];
												for(int i = 0 ; i < televisionsublistProgramVideoArrayList.size() ; i++){
													TelevisionSublist televisionSublist = televisionsublistProgramVideoArrayList.get(i);
													televisionSublistsAllArr[i] = televisionSublist;
												}
												if(size > 0){
													extras.putParcelableArrayList("televisionSublistArr", televisionsublistProgramVideoArrayList);
													extras.putInt("playIndex", position);
												}
											}
											intent.putExtras(extras);
											context.startActivity(intent);
											Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
											// The play index is recorded after the activity start
											// is requested; a failing startActivity throws first
											// and skips this update.
											IdolMoviesDetailPlayprogressParamSharedPreference
											.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, onlineTV_ID); 
										} else if (online_sohuvid != null && !online_sohuvid.equalsIgnoreCase("") && !online_sohuvid.equalsIgnoreCase("null")) {
											Logger.LOG(TAG, ">>>>>>++++++sohuvid !=null" + ">>>>>>");
											Intent intent = new Intent();
											intent.setClass(context, IdolPlayerActivity.class);
											intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											Bundle extras = new Bundle();
											extras.putInt("from", 1);
											extras.putBoolean("showAdPre", true);
											if (play_start != null && !play_start.equalsIgnoreCase("")
													&& !play_start.equalsIgnoreCase("null")) {
												Logger.LOG(TAG, ">>>>>>++++++play_start != null" + ">>>>>>");
												Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
												extras.putString("play_start", play_start);
											}
											if (play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")) {
												Logger.LOG(TAG, ">>>>>>++++++play_end != null" + ">>>>>>");
												Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
												extras.putString("play_end", play_end);
											}
											extras.putString("videoUrl",url_source);
											extras.putString("videoName",title);
											extras.putString("qqvid",online_qqvid);
											extras.putString("sohuvid",online_sohuvid);
											
											extras.putString("tv_collection_id", tv_collection_id);
											extras.putString("tv_collection_sub_id", onlineTV_ID);
											
											extras.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
											if(getHotMoviesDetailResponse != null){
												IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(),getHotMoviesDetailResponse);
											}
											if(televisionsublistProgramVideoArrayList != null && televisionsublistProgramVideoArrayList.size() > 0){
												int size = televisionsublistProgramVideoArrayList.size();
												TelevisionSublist[] televisionSublistsAllArr = new TelevisionSublist[televisionsublistProgramVideoArrayList.size()];
												for(int i = 0 ; i < televisionsublistProgramVideoArrayList.size() ; i++){
													TelevisionSublist televisionSublist = televisionsublistProgramVideoArrayList.get(i);
													televisionSublistsAllArr[i] = televisionSublist;
												}
												if(size > 0){
													extras.putParcelableArrayList("televisionSublistArr", televisionsublistProgramVideoArrayList);
													extras.putInt("playIndex", position);
												}
											}
											intent.putExtras(extras);
											context.startActivity(intent);
											Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
											IdolMoviesDetailPlayprogressParamSharedPreference
											.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, onlineTV_ID); 
										} else {//qqvid ==null + sohuvid ==null
											Logger.LOG(TAG, ">>>>>>++++++qqvid ==null + sohuvid ==null" + ">>>>>>");
											if (copyright == 1) {
												Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailResponse.WITH_COPYRIGHT" + ">>>>>>");
												// Opens the page full screen in the browser, records
												// the play index and broadcasts a play-view log. The
												// source URL and title are passed along too.
												if (url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")) {
													Logger.LOG(TAG, ">>>>>>++++++url_page != null" + ">>>>>");
													Intent intent = new Intent();
													intent.setClass(context,BrowserActivity.class);
													intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
													intent.putExtra("url", url_page);
													intent.putExtra("videoUrl",url_source);
													intent.putExtra("videoName",title);
													intent.putExtra("fullscreen", 1);
													context.startActivity(intent);
													Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
													IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, onlineTV_ID); 
													// Play views are reported by a broadcast carrying
													// the collection id and video id; whatever receives
													// it is registered elsewhere.
													Intent log_idol_movies_video_play_view_intent = new Intent();
													log_idol_movies_video_play_view_intent.setAction("log_idol_movies_video_play_view");
													Bundle extras = new Bundle();
													extras.putString("tv_collection_id", tv_collection_id);
													extras.putString("video_id", onlineTV_ID);
													log_idol_movies_video_play_view_intent.putExtras(extras);
													context.sendBroadcast(log_idol_movies_video_play_view_intent);
												} else if(url_source!=null && !url_source.equalsIgnoreCase("") && !url_source.equalsIgnoreCase("null")){
													Logger.LOG(TAG, ">>>>>>++++++url_source != null" + ">>>>>");
													if(subtitle_url!=null && !subtitle_url.equalsIgnoreCase("") && !subtitle_url.equalsIgnoreCase("null")){
														Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null" + ">>>>>");
														Intent idol_movies_detail_enter_get_subtitle_list_Intent = new Intent();
														idol_movies_detail_enter_get_subtitle_list_Intent.setAction("idol_movies_detail_enter_get_subtitle_list");
														Bundle extras = new Bundle();
														extras.putString("tv_collection_id", tv_collection_id);
														extras.putString("transfer_url", transfer_url);
														extras.putString("transfer_logo", transfer_logo);
														extras.putString("transfer_name", transfer_name);
														extras.putString("subtitle_url", subtitle_url);
														extras.putString("videoId", onlineTV_ID);
														extras.putString("videoUrl", url_source);
														extras.putString("videoName", title);
														extras.putString("play_start", play_start);
														extras.putString("play_end", play_end);
														extras.putString("qqvid", qqvid);
														extras.putString("sohuvid", sohuvid);
														// The subtitle request carries the response itself
														// as a parcelable, unlike the player paths, which
														// store it in shared preferences.
														extras.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
														if(televisionsublistProgramVideoArrayList != null && televisionsublistProgramVideoArrayList.size() > 0){
															int size = televisionsublistProgramVideoArrayList.size();
															TelevisionSublist[] televisionSublistsAllArr = new TelevisionSublist[televisionsublistProgramVideoArrayList.size()];
															for(int i = 0 ; i < televisionsublistProgramVideoArrayList.size() ; i++){
																TelevisionSublist televisionSublist = televisionsublistProgramVideoArrayList.get(i);
																televisionSublistsAllArr[i] = televisionSublist;
															}
															if(size > 0){
																extras.putParcelableArrayList("televisionSublistArr", televisionsublistProgramVideoArrayList);
																// The subtitle request identifies the tapped entry
																// by its id (playingId) rather than by the list
																// position the player paths send.
																extras.putString("playingId", onlineTV_ID);
															}
														}
														idol_movies_detail_enter_get_subtitle_list_Intent.putExtras(extras);
														context.sendBroadcast(idol_movies_detail_enter_get_subtitle_list_Intent);
													}else{
														Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null" + ">>>>>");
														// Without a subtitle, a non-blank transfer_url opens
														// the browser with the transfer values; the from
														// value marks this entry path for the browser.
														if (transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")) {
															Logger.LOG(TAG, ">>>>>>++++++transfer_url != null" + ">>>>>");
															Intent intent = new Intent();
															intent.setClass(context,BrowserActivity.class);
															intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
															intent.putExtra("from", 10076);
															intent.putExtra("transfer_url", transfer_url);
															intent.putExtra("transfer_logo", transfer_logo);
															intent.putExtra("transfer_name", transfer_name);
															intent.putExtra("videoUrl",url_source);
															intent.putExtra("videoName",title);
															context.startActivity(intent);
															Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
															IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, onlineTV_ID); 
															
															Intent log_idol_movies_video_play_view_intent = new Intent();
															log_idol_movies_video_play_view_intent.setAction("log_idol_movies_video_play_view");
															Bundle extras = new Bundle();
															extras.putString("tv_collection_id", tv_collection_id);
															extras.putString("video_id", onlineTV_ID);
															log_idol_movies_video_play_view_intent.putExtras(extras);
															context.sendBroadcast(log_idol_movies_video_play_view_intent);
														}else{
															
															// With no subtitle and no transfer URL, the source
															// URL is played in the in-app player with the same
															// extras as the vid branches, and a play-view log is
															// broadcast as well.
															Logger.LOG(TAG, ">>>>>>++++++transfer_url == null" + ">>>>>");
														Intent intent = new Intent();
														intent.setClass(context,IdolPlayerActivity.class);
														intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
														Bundle extras = new Bundle();
														extras.putInt("from",1);
														extras.putBoolean("showAdPre", true);
														if (play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")) {
														Logger.LOG(TAG, ">>>>>>++++++play_start != null"+ ">>>>>>");
														Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
														extras.putString("play_start",play_start);
														}
														if (play_end != null && !play_end.equalsIgnoreCase("")&& !play_end.equalsIgnoreCase("null")) {
														Logger.LOG(TAG, ">>>>>>++++++play_end != null"+ ">>>>>>");
														Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
														extras.putString("play_end",play_end);
														}
														extras.putString("videoUrl",url_source);
														extras.putString("videoName",title);
														extras.putString("qqvid",online_qqvid);
														extras.putString("sohuvid",online_sohuvid);
														
														extras.putString("tv_collection_id", tv_collection_id);
														extras.putString("tv_collection_sub_id", onlineTV_ID);
														
														extras.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
														if(getHotMoviesDetailResponse != null){
															IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(),getHotMoviesDetailResponse);
														}
														if(televisionsublistProgramVideoArrayList != null && televisionsublistProgramVideoArrayList.size() > 0){
															int size = televisionsublistProgramVideoArrayList.size();
															TelevisionSublist[] televisionSublistsAllArr = new TelevisionSublist[televisionsublistProgramVideoArrayList.size()];
															for(int i = 0 ; i < televisionsublistProgramVideoArrayList.size() ; i++){
																TelevisionSublist televisionSublist = televisionsublistProgramVideoArrayList.get(i);
																televisionSublistsAllArr[i] = televisionSublist;
															}
															if(size > 0){
																extras.putParcelableArrayList("televisionSublistArr", televisionsublistProgramVideoArrayList);
																extras.putInt("playIndex", position);
															}
														}
														intent.putExtras(extras);
														context.startActivity(intent);
														Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
														IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, onlineTV_ID); 
														Intent log_idol_movies_video_play_view_intent = new Intent();
														log_idol_movies_video_play_view_intent.setAction("log_idol_movies_video_play_view");
														// A separately named bundle is used because the
														// player extras bundle named extras is still in
														// scope in this block.
														Bundle extras_log_idol_movies_video_play_view = new Bundle();
														extras_log_idol_movies_video_play_view.putString("tv_collection_id", tv_collection_id);
														extras_log_idol_movies_video_play_view.putString("video_id", onlineTV_ID);
														log_idol_movies_video_play_view_intent.putExtras(extras_log_idol_movies_video_play_view);
														context.sendBroadcast(log_idol_movies_video_play_view_intent);
														}
													}
												}
											} else if (copyright == 0) {
												Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailResponse.NO_COPYRIGHT" + ">>>>>>");
												boolean isWifiOn = NetworkUtil
														.isWifiActive(context);
												if (!isWifiOn) {//当前没有wifi
													boolean showNotWifiRemind = IdolswitchParamSharedPreference.getInstance().getShowNotWifiRemindForVideo(context);
													if(showNotWifiRemind == true){
														// The dialog is built on the activity and given
														// every value it needs to continue the same playback
														// choice itself once the user confirms.
														makeSureWatchLiveNotWifiDialog = new MakeSureWatchLiveNotWifiDialog.Builder(activity).create();
														makeSureWatchLiveNotWifiDialog.setFrom(10014);
														makeSureWatchLiveNotWifiDialog.setType(Integer.valueOf(getHotMoviesDetailResponse.getType()));
														makeSureWatchLiveNotWifiDialog.setPlay_start(play_start);
														makeSureWatchLiveNotWifiDialog.setPlay_end(play_end);
														makeSureWatchLiveNotWifiDialog.setTv_collection_id(tv_collection_id);
														makeSureWatchLiveNotWifiDialog.setTv_collection_sub_id(onlineTV_ID);
														makeSureWatchLiveNotWifiDialog.setTelevisionsublistVideoArrayList(televisionsublistProgramVideoArrayList);
														makeSureWatchLiveNotWifiDialog.setPlayingId(onlineTV_ID);
														makeSureWatchLiveNotWifiDialog.setUrl_source(url_source);
														makeSureWatchLiveNotWifiDialog.setUrl_page(url_page);
														makeSureWatchLiveNotWifiDialog.setTitle(title);
														makeSureWatchLiveNotWifiDialog.setQqvid(online_qqvid);
														makeSureWatchLiveNotWifiDialog.setSohuvid(online_sohuvid);
														makeSureWatchLiveNotWifiDialog.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
														makeSureWatchLiveNotWifiDialog.show();
													}else{
														if (url_source != null && !url_source.equalsIgnoreCase("")&& !url_source.equalsIgnoreCase("null")) {
															Logger.LOG(TAG, ">>>>>>++++++url_source != null" + ">>>>>");
															if (subtitle_url != null&& !subtitle_url.equalsIgnoreCase("")&& !subtitle_url.equalsIgnoreCase("null")) {
																Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null"+ ">>>>>");
																Intent idol_movies_detail_enter_get_subtitle_list_Intent = new Intent();
																idol_movies_detail_enter_get_subtitle_list_Intent.setAction("idol_movies_detail_enter_get_subtitle_list");
																Bundle extras = new Bundle();
																extras.putString("tv_collection_id",tv_collection_id);
																extras.putString("transfer_url",transfer_url);
																extras.putString("transfer_logo",transfer_logo);
																extras.putString("transfer_name",transfer_name);
																extras.putString("subtitle_url",subtitle_url);
																extras.putString("videoId", onlineTV_ID);
																extras.putString("videoUrl", url_source);
																extras.putString("videoName", title);
																extras.putString("play_start", play_start);
																extras.putString("play_end", play_end);
																extras.putString("qqvid", qqvid);
																extras.putString("sohuvid", sohuvid);
																extras.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
																if(televisionsublistProgramVideoArrayList != null && televisionsublistProgramVideoArrayList.size() > 0){
																	int size = televisionsublistProgramVideoArrayList.size();
																	TelevisionSublist[] televisionSublistsAllArr = new TelevisionSublist[televisionsublistProgramVideoArrayList.size()];
																	for(int i = 0 ; i < televisionsublistProgramVideoArrayList.size() ; i++){
																		TelevisionSublist televisionSublist = televisionsublistProgramVideoArrayList.get(i);
																		televisionSublistsAllArr[i] = televisionSublist;
																	}
																	if(size > 0){
																		extras.putParcelableArrayList("televisionSublistArr", televisionsublistProgramVideoArrayList);
																		extras.putString("playingId", onlineTV_ID);
																	}
																}
																idol_movies_detail_enter_get_subtitle_list_Intent.putExtras(extras);
																context.sendBroadcast(idol_movies_detail_enter_get_subtitle_list_Intent);
															}else{
																Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null" + ">>>>>");
																if (transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")) {
																	Logger.LOG(TAG, ">>>>>>++++++transfer_url != null" + ">>>>>");
																	Intent intent = new Intent();
																	intent.setClass(context,BrowserActivity.class);
																	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																	intent.putExtra("from", 10076);
																	intent.putExtra("transfer_url", transfer_url);
																	intent.putExtra("transfer_logo", transfer_logo);
																	intent.putExtra("transfer_name", transfer_name);
																	intent.putExtra("videoUrl",url_source);
																	intent.putExtra("videoName",title);
																	context.startActivity(intent);
																	Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
																	IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, onlineTV_ID); 
																	
																	Intent log_idol_movies_video_play_view_intent = new Intent();
																	log_idol_movies_video_play_view_intent.setAction("log_idol_movies_video_play_view");
																	Bundle extras = new Bundle();
																	extras.putString("tv_collection_id", tv_collection_id);
																	extras.putString("video_id", onlineTV_ID);
																	log_idol_movies_video_play_view_intent.putExtras(extras);
																	context.sendBroadcast(log_idol_movies_video_play_view_intent);
																}else{
																	Logger.LOG(TAG, ">>>>>>++++++transfer_url == null" + ">>>>>");
																Intent intent = new Intent();
																intent.setClass(context,IdolPlayerActivity.class);
																intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																Bundle extras = new Bundle();
																extras.putInt("from",1);
																extras.putBoolean("showAdPre", true);
																if (play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")) {
																Logger.LOG(TAG, ">>>>>>++++++play_start != null"+ ">>>>>>");
																Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
																extras.putString("play_start",play_start);
																}
																if (play_end != null && !play_end.equalsIgnoreCase("")&& !play_end.equalsIgnoreCase("null")) {
																Logger.LOG(TAG, ">>>>>>++++++play_end != null"+ ">>>>>>");
																Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
																extras.putString("play_end",play_end);
																}
																extras.putString("videoUrl",url_source);
																extras.putString("videoName",title);
																extras.putString("qqvid",online_qqvid);
																extras.putString("sohuvid",online_sohuvid);
																
																extras.putString("tv_collection_id", tv_collection_id);
																extras.putString("tv_collection_sub_id", onlineTV_ID);
																
																extras.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
																if(getHotMoviesDetailResponse != null){
																	IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(),getHotMoviesDetailResponse);
																}
																if(televisionsublistProgramVideoArrayList != null && televisionsublistProgramVideoArrayList.size() > 0){
																	int size = televisionsublistProgramVideoArrayList.size();
																	TelevisionSublist[] televisionSublistsAllArr = new TelevisionSublist[televisionsublistProgramVideoArrayList.size()];
																	for(int i = 0 ; i < televisionsublistProgramVideoArrayList.size() ; i++){
																		TelevisionSublist televisionSublist = televisionsublistProgramVideoArrayList.get(i);
																		televisionSublistsAllArr[i] = televisionSublist;
																	}
																	if(size > 0){
																		extras.putParcelableArrayList("televisionSublistArr", televisionsublistProgramVideoArrayList);
																		extras.putInt("playIndex", position);
																	}
																}
																intent.putExtras(extras);
																context.startActivity(intent);
																Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
																IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, onlineTV_ID); 
																Intent log_idol_movies_video_play_view_intent = new Intent();
																log_idol_movies_video_play_view_intent.setAction("log_idol_movies_video_play_view");
																Bundle extras_log_idol_movies_video_play_view = new Bundle();
																extras_log_idol_movies_video_play_view.putString("tv_collection_id", tv_collection_id);
																extras_log_idol_movies_video_play_view.putString("video_id", onlineTV_ID);
																log_idol_movies_video_play_view_intent.putExtras(extras_log_idol_movies_video_play_view);
																context.sendBroadcast(log_idol_movies_video_play_view_intent);
																}
															}
														} else if (url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")) {
															Intent intent = new Intent();
															intent.setClass(context,BrowserActivity.class);
															intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
															intent.putExtra("url", url_page);
															context.startActivity(intent);
															Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
															IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, onlineTV_ID); 
															Intent log_idol_movies_video_play_view_intent = new Intent();
															log_idol_movies_video_play_view_intent.setAction("log_idol_movies_video_play_view");
															Bundle extras = new Bundle();
															extras.putString("tv_collection_id", tv_collection_id);
															extras.putString("video_id", onlineTV_ID);
															log_idol_movies_video_play_view_intent.putExtras(extras);
															context.sendBroadcast(log_idol_movies_video_play_view_intent);
														}
													}
												} else {//当前有wifi
													// On Wi-Fi no prompt is shown; the branches repeat
													// the no-reminder path above unchanged.
													if (url_source != null && !url_source.equalsIgnoreCase("")&& !url_source.equalsIgnoreCase("null")) {
														Logger.LOG(TAG, ">>>>>>++++++url_source != null" + ">>>>>");
														if(subtitle_url!=null && !subtitle_url.equalsIgnoreCase("") && !subtitle_url.equalsIgnoreCase("null")){
															Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null"+ ">>>>>");
															Intent idol_movies_detail_enter_get_subtitle_list_Intent = new Intent();
															idol_movies_detail_enter_get_subtitle_list_Intent.setAction("idol_movies_detail_enter_get_subtitle_list");
															Bundle extras = new Bundle();
															extras.putString("tv_collection_id", tv_collection_id);
															extras.putString("transfer_url", transfer_url);
															extras.putString("transfer_logo", transfer_logo);
															extras.putString("transfer_name", transfer_name);
															extras.putString("subtitle_url", subtitle_url);
															extras.putString("videoId", onlineTV_ID);
															extras.putString("videoUrl", url_source);
															extras.putString("videoName", title);
															extras.putString("play_start", play_start);
															extras.putString("play_end", play_end);
															extras.putString("qqvid", qqvid);
															extras.putString("sohuvid", sohuvid);
															extras.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
															if(televisionsublistProgramVideoArrayList != null && televisionsublistProgramVideoArrayList.size() > 0){
																int size = televisionsublistProgramVideoArrayList.size();
																TelevisionSublist[] televisionSublistsAllArr = new TelevisionSublist[televisionsublistProgramVideoArrayList.size()];
																for(int i = 0 ; i < televisionsublistProgramVideoArrayList.size() ; i++){
																	TelevisionSublist televisionSublist = televisionsublistProgramVideoArrayList.get(i);
																	televisionSublistsAllArr[i] = televisionSublist;
																}
																if(size > 0){
																	extras.putParcelableArrayList("televisionSublistArr", televisionsublistProgramVideoArrayList);
																	extras.putString("playingId", onlineTV_ID);
																}
															}
															idol_movies_detail_enter_get_subtitle_list_Intent.putExtras(extras);
															context.sendBroadcast(idol_movies_detail_enter_get_subtitle_list_Intent);
														}else{
															Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null" + ">>>>>");
															if (transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")) {
																Logger.LOG(TAG, ">>>>>>++++++transfer_url != null" + ">>>>>");
																Intent intent = new Intent();
																intent.setClass(context,BrowserActivity.class);
																intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																intent.putExtra("from", 10076);
																intent.putExtra("transfer_url", transfer_url);
																intent.putExtra("transfer_logo", transfer_logo);
																intent.putExtra("transfer_name", transfer_name);
																intent.putExtra("videoUrl",url_source);
																intent.putExtra("videoName",title);
																context.startActivity(intent);
																Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
																IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, onlineTV_ID); 
																Intent log_idol_movies_video_play_view_intent = new Intent();
																log_idol_movies_video_play_view_intent.setAction("log_idol_movies_video_play_view");
																Bundle extras = new Bundle();
																extras.putString("tv_collection_id", tv_collection_id);
																extras.putString("video_id", onlineTV_ID);
																log_idol_movies_video_play_view_intent.putExtras(extras);
																context.sendBroadcast(log_idol_movies_video_play_view_intent);
															}else{
																Logger.LOG(TAG, ">>>>>>++++++transfer_url == null" + ">>>>>");
															Intent intent = new Intent();
															intent.setClass(context,IdolPlayerActivity.class);
															intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
															Bundle extras = new Bundle();
															extras.putInt("from",1);
															extras.putBoolean("showAdPre", true);
															if (play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")) {
															Logger.LOG(TAG, ">>>>>>++++++play_start != null"+ ">>>>>>");
															Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
															extras.putString("play_start",play_start);
															}
															if (play_end != null && !play_end.equalsIgnoreCase("")&& !play_end.equalsIgnoreCase("null")) {
															Logger.LOG(TAG, ">>>>>>++++++play_end != null"+ ">>>>>>");
															Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
															extras.putString("play_end",play_end);
															}
															extras.putString("videoUrl",url_source);
															extras.putString("videoName",title);
															extras.putString("qqvid",online_qqvid);
															extras.putString("sohuvid",online_sohuvid);
															
															extras.putString("tv_collection_id", tv_collection_id);
															extras.putString("tv_collection_sub_id", onlineTV_ID);
															
															extras.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
															if(getHotMoviesDetailResponse != null){
																IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(),getHotMoviesDetailResponse);
															}
															if(televisionsublistProgramVideoArrayList != null && televisionsublistProgramVideoArrayList.size() > 0){
																int size = televisionsublistProgramVideoArrayList.size();
																TelevisionSublist[] televisionSublistsAllArr = new TelevisionSublist[televisionsublistProgramVideoArrayList.size()];
																for(int i = 0 ; i < televisionsublistProgramVideoArrayList.size() ; i++){
																	TelevisionSublist televisionSublist = televisionsublistProgramVideoArrayList.get(i);
																	televisionSublistsAllArr[i] = televisionSublist;
																}
																if(size > 0){
																	extras.putParcelableArrayList("televisionSublistArr", televisionsublistProgramVideoArrayList);
																	extras.putInt("playIndex", position);
																}
															}
															intent.putExtras(extras);
															context.startActivity(intent);
															Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
															IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, onlineTV_ID); 
															Intent log_idol_movies_video_play_view_intent = new Intent();
															log_idol_movies_video_play_view_intent.setAction("log_idol_movies_video_play_view");
															Bundle extras_log_idol_movies_video_play_view = new Bundle();
															extras_log_idol_movies_video_play_view.putString("tv_collection_id", tv_collection_id);
															extras_log_idol_movies_video_play_view.putString("video_id", onlineTV_ID);
															log_idol_movies_video_play_view_intent.putExtras(extras_log_idol_movies_video_play_view);
															context.sendBroadcast(log_idol_movies_video_play_view_intent);
															}
														}
													} else if (url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")) {
														Intent intent = new Intent();
														intent.setClass(context,BrowserActivity.class);
														intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
														intent.putExtra("url", url_page);
														context.startActivity(intent);
														Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
														IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, onlineTV_ID); 
														Intent log_idol_movies_video_play_view_intent = new Intent();
														log_idol_movies_video_play_view_intent.setAction("log_idol_movies_video_play_view");
														Bundle extras = new Bundle();
														extras.putString("tv_collection_id", tv_collection_id);
														extras.putString("video_id", onlineTV_ID);
														log_idol_movies_video_play_view_intent.putExtras(extras);
														context.sendBroadcast(log_idol_movies_video_play_view_intent);
													}
												}
											}
										}
									}else{//当前没有网络
										// Without a network the message comes from resources, so
										// it follows the app's locale.
										UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_init_network_error_msg));
									}
								}
							}
						});
			
			break;
		// The "view all" row has no title or data binding; it only attaches the click that opens
		// the full list.
		case 1://查看全部
			if (rowView == null) {
				rowView = LayoutInflater
						.from(context)
						.inflate(
								R.layout.activity_idol_movies_detail_program_detail_online_program_all_item,
								null);

				programsubListProgramAllViewHolder = new ProgramsubListProgramAllViewHolder();
				programsubListProgramAllViewHolder.rootViewLinearLayout = (LinearLayout) rowView
						.findViewById(R.id.ll_root_view);
				programsubListProgramAllViewHolder.viewLineTop = rowView
						.findViewById(R.id.view_line_top);
				programsubListProgramAllViewHolder.viewLineBottom = rowView
						.findViewById(R.id.view_line_bottom);
				rowView.setTag(programsubListProgramAllViewHolder);
			} else {
				programsubListProgramAllViewHolder = (ProgramsubListProgramAllViewHolder) rowView
						.getTag();
			}
			// Passes the collection-level values to the full list screen; the from value tells
			// that screen which entry path was used.
			programsubListProgramAllViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>rootViewIdolAdLinearLayout onClick>>>>>>");
					Intent intent = new Intent();
					intent.setClass(context,IdolMoviesDetailActivityVarietyAll.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Bundle extras = new Bundle();
					extras.putInt("copyright", copyright);
					// The qualified this reaches the field, because the local type parsed from the
					// item hides it inside getView.
					extras.putInt("type", IdolMoviesDetailActivityOnlineProgramAdapter.this.type);
					extras.putInt("from", 10040);
					extras.putString("tv_collection_id", tv_collection_id);
					extras.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
					extras.putString("transfer_url", transfer_url);
					extras.putString("transfer_logo", transfer_logo);
					extras.putString("transfer_name", transfer_name);
					intent.putExtras(extras);
					context.startActivity(intent);
				}
			});
			break;
		default:
			break;
		}
		// For the two handled types this is the inflated or recycled row; any other type returns
		// convertView unchanged.
		return rowView;
	}
	
	/**
	 * Caches the views of a single program row so a recycled row is rebound without new lookups;
	 * one holder is created per inflated row and stored as its tag.
	 */
	class ProgramsubListProgramViewHolder {
		LinearLayout rootViewLinearLayout;
		RelativeLayout onlineRelativeLayout;
		TextView titleTextView;
		View viewLineTop;
		View viewLineBottom;
	}
	
	/**
	 * Caches the views of a "view all" row, created when that layout is inflated and stored as its
	 * tag.
	 */
	class ProgramsubListProgramAllViewHolder{
		LinearLayout rootViewLinearLayout;
		View viewLineTop;
		View viewLineBottom;
	}
}
