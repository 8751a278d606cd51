package com.ixrivex.android.activity.main.movie;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.dialog.MakeSureWatchLiveNotWifiDialog;
import com.ixrivex.android.activity.main.player.IdolPlayerActivity;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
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

public class IdolMoviesDetailActivityNewOnlineAdapter extends BaseAdapter{
	
    private static final String TAG = "IdolMoviesDetailActivityNewOnlineAdapter";
	/**
	 * Used to inflate rows, start activities, send broadcasts and show toasts; activities are
	 * started with FLAG_ACTIVITY_NEW_TASK, so it does not have to be an Activity.
	 */
	private Context context;
	/**
	 * Needed where an Activity is required: the local-playback jump through JumpUtil and the
	 * builder of the non-Wi-Fi confirmation dialog.
	 */
	private Activity activity;
	/**
	 * Must be non-null before any episode is tapped: its get_id is the detail key for the download
	 * lookups, and every player launch parses its getType with Integer.valueOf, so getType must
	 * hold a decimal integer string or the tap throws NumberFormatException.
	 */
	private GetHotMoviesDetailResponse getHotMoviesDetailResponse;
	private boolean isBusy;
	/**
	 * Only the values 1 and 0 lead anywhere when an episode has neither qqvid nor sohuvid; any
	 * other value makes such a tap do nothing but log.
	 */
	private int copyright = 0;
	/**
	 * Key under which the last played episode is stored in
	 * IdolMoviesDetailPlayprogressParamSharedPreference, and passed on to the player, browser,
	 * dialog and broadcasts.
	 */
	private String tv_collection_id;
	/**
	 * The empty default is replaced by the caller's list reference in the constructor, so later
	 * changes the caller makes to that list are seen here; getCount treats a null list as zero
	 * rows.
	 */
	private ArrayList<TelevisionSublist> televisionsublistVideoArrayList = new ArrayList<TelevisionSublist>();
	private ImageManager imageManager;
	private int deviceWidth;
	private int deviceHeight;
	private float density;
	/**
	 * transfer_url, transfer_logo and transfer_name travel together: when an episode has a source
	 * URL but no subtitle URL, a non-blank transfer_url sends the tap to BrowserActivity with all
	 * three instead of to the player.
	 */
	private String transfer_url;
	private String transfer_logo;
	private String transfer_name;
	/**
	 * Held in a field so the dialog outlives the click; each non-Wi-Fi tap with the reminder
	 * switched on builds a fresh one and overwrites this reference.
	 */
	private MakeSureWatchLiveNotWifiDialog makeSureWatchLiveNotWifiDialog;
	

	
	/**
	 * Stores every argument by reference without checking for null, then reads the display metrics
	 * once; they are not refreshed on rotation or later resizing.
	 */
	public IdolMoviesDetailActivityNewOnlineAdapter(Context context, Activity activity, int copyright, String tv_collection_id, ArrayList<TelevisionSublist> televisionsublistVideoArrayList, GetHotMoviesDetailResponse getHotMoviesDetailResponse, String transfer_url,String transfer_logo,String transfer_name){
		this.context = context;
		this.activity = activity;
		this.copyright = copyright;
		this.tv_collection_id = tv_collection_id;
		this.televisionsublistVideoArrayList = televisionsublistVideoArrayList;
		this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
		this.transfer_url = transfer_url;
		this.transfer_logo = transfer_logo;
		this.transfer_name = transfer_name;
		imageManager = IdolApplication.getImageLoader();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // getMetrics fills the DisplayMetrics object in place, so density is only valid after this
        // call.
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        density = dm.density;
        deviceWidth = display.getWidth();
        deviceHeight = display.getHeight();
        Logger.LOG(TAG, ">>>>>++++++density ==" + density);
        Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);
	}

	

	public String getTransfer_url() {
		return transfer_url;
	}



	/**
	 * Takes effect on the next tap even for rows already drawn, because click listeners read the
	 * transfer fields when they fire rather than when the row was bound.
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



	public boolean isBusy() {
		return isBusy;
	}



	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}



	public ArrayList<TelevisionSublist> getTelevisionsublistVideoArrayList() {
		return televisionsublistVideoArrayList;
	}



	/**
	 * Replaces the reference only; as with any BaseAdapter the owner must call
	 * notifyDataSetChanged afterwards, or the list view keeps drawing rows from the old counts.
	 */
	public void setTelevisionsublistVideoArrayList(ArrayList<TelevisionSublist> televisionsublistVideoArrayList) {
		this.televisionsublistVideoArrayList = televisionsublistVideoArrayList;
	}



	public GetHotMoviesDetailResponse getGetHotMoviesDetailResponse() {
		return getHotMoviesDetailResponse;
	}



	/**
	 * Also read at tap time; swapping the response changes the detail id, type and the object
	 * handed to the player for rows that are already on screen.
	 */
	public void setGetHotMoviesDetailResponse(GetHotMoviesDetailResponse getHotMoviesDetailResponse) {
		this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
	}



	@Override
	public int getCount() {
		// A null list yields zero rows, which also keeps getView, which calls get without a null
		// check, from being called.
		return (televisionsublistVideoArrayList != null) ? televisionsublistVideoArrayList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Only the upper bound is checked; a position of 3 on a list of size 3 returns null, while
		// a negative position would still throw from ArrayList.get.
		return (televisionsublistVideoArrayList != null && position < televisionsublistVideoArrayList.size()) ? televisionsublistVideoArrayList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay with an episode when the list is
		// reordered or replaced.
		return position;
	}
	
	
	@Override
	public int getItemViewType(int position) {
		// Each item names its own view type through getItemType; a position outside the list falls
		// back to BaseAdapter's default of 0.
		return (televisionsublistVideoArrayList != null && position < televisionsublistVideoArrayList.size()) ? televisionsublistVideoArrayList.get(position).getItemType() : super.getItemViewType(position);
	}

	@Override
	public int getViewTypeCount() {
		// ListView requires every getItemViewType result to lie in the range from 0 up to but not
		// including this count, so with a count of 1 each item must report type 0, which is also
		// the only type getView builds a cell for.
		return 0x1;
	}
	
	
	
	/**
	 * Caches the four child views found once when a row is inflated; it is stored as the row's tag
	 * so a recycled row skips findViewById.
	 */
	class ProgramsubListViewHolder {
		RelativeLayout rootViewRelativeLayout;
		RelativeLayout episodeEmptyRelativeLayout;
		TextView episodeEmptyTextView;
		TextView episodeTextView;
	}

	/**
	 * Reads the item directly from the list, so position must be valid for the current list; every
	 * field needed by the click handler is copied into a final local here so the anonymous
	 * listeners can capture it.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Placeholder only; it is overwritten below before the switch reads it.
		int itemViewType = -1;
		TelevisionSublist mTelevisionSublist = televisionsublistVideoArrayList.get(position);
		final String _id = mTelevisionSublist.get_id();
		String type = mTelevisionSublist.getType();
		final String title = mTelevisionSublist.getTitle();
		final String episode = mTelevisionSublist.getEpisode();
		String episode_cn = mTelevisionSublist.getEpisode_cn();
		final String url_page = mTelevisionSublist.getUrl_page();
		final String url_source = mTelevisionSublist.getUrl_source();
		final int isempty = mTelevisionSublist.getIsempty();
		final String subtitle_url = mTelevisionSublist.getSubtitle_url();
		final String play_start = mTelevisionSublist.getPlay_start();
		final String play_end = mTelevisionSublist.getPlay_end();
		final String qqvid = mTelevisionSublist.getQqvid();
		final String sohuvid = mTelevisionSublist.getSohuvid();

		Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
		Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
		Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
		Logger.LOG(TAG, ">>>>>>++++++episode ==" + episode);
		Logger.LOG(TAG, ">>>>>>++++++episode_cn ==" + episode_cn);
		Logger.LOG(TAG, ">>>>>>++++++url_page ==" + url_page);
		Logger.LOG(TAG, ">>>>>>++++++url_source ==" + url_source);
		Logger.LOG(TAG, ">>>>>>++++++isEmpty ==" + isempty);
		Logger.LOG(TAG, ">>>>>>++++++subtitle_url ==" + subtitle_url);
		Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
		Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
		Logger.LOG(TAG, ">>>>>>++++++qqvid ==" + qqvid);
		Logger.LOG(TAG, ">>>>>>++++++sohuvid ==" + sohuvid);

		// Only type 0 has a case below; for any other type no layout is inflated and convertView
		// is returned exactly as it was passed in, which may be null.
		itemViewType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>>++++++itemViewType ==" + itemViewType);
		switch (itemViewType) {
		case 0:
			ProgramsubListViewHolder mProgramsubListViewHolder;
			if (convertView == null) {
				// Inflating with a null parent means the root element's layout_* attributes in the
				// item layout are not applied to the cell.
				convertView = LayoutInflater.from(context).inflate(
						R.layout.activity_idol_movies_detail_program_detail_online_item, null);

				mProgramsubListViewHolder = new ProgramsubListViewHolder();
				mProgramsubListViewHolder.rootViewRelativeLayout = (RelativeLayout) convertView
						.findViewById(R.id.rl_root_view);
				mProgramsubListViewHolder.episodeEmptyRelativeLayout = (RelativeLayout) convertView
						.findViewById(R.id.rl_episode_empty);
				mProgramsubListViewHolder.episodeEmptyTextView = (TextView) convertView
						.findViewById(R.id.tv_episode_empty);
				mProgramsubListViewHolder.episodeTextView = (TextView) convertView
						.findViewById(R.id.tv_episode);
				// Attaching the holder is what lets the else branch recover the child views when
				// ListView hands this row back for reuse.
				convertView.setTag(mProgramsubListViewHolder);
			} else {
				// A recycled row may have shown another episode, so every listener, visibility and
				// text below is set again on each call rather than only on first inflation.
				mProgramsubListViewHolder = (ProgramsubListViewHolder) convertView.getTag();
			}
			// The whole cell only logs its click; taps that open a video are handled by the
			// episode label below.
			mProgramsubListViewHolder.rootViewRelativeLayout
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>");
						}
					});
			
			// The listener is recreated on every bind so that a recycled label opens the episode
			// now at this position; the branches below are tried in order and at most one launch
			// happens per tap.
			mProgramsubListViewHolder.episodeTextView
			.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++episodeTextView onClick>>>>>>");
					Intent intent = new Intent();
					// The pair of detail id and episode id is the key used by
					// DownloadSharedPreference for both the state lookup and the finished-download
					// record.
					String detail_id = getHotMoviesDetailResponse.get_id();
					String sub_id = _id;
					// A null state, or any state other than the completed code, falls through to
					// online playback below.
					DownloadState downloadState = DownloadSharedPreference.getInstance().querydownloadState(detail_id, sub_id);
					// 9995: download completed
					if (downloadState != null && downloadState.getState() == 9995) {
						Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.COMPLETED ==>>>>>");
						// If the completed record cannot be found, the tap does nothing further:
						// no online fallback and no progress update.
						DownloadBean downloadBean = DownloadSharedPreference.getInstance().queryIndownloadDonebeanDetail(detail_id, sub_id);
						if (downloadBean != null) {
							Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean ==" + downloadBean);
							Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean.getM3u8Filepath ==" + downloadBean.getM3u8Filepath());
							// The array is rebuilt from the list as it is at tap time, and
							// position is the one captured at bind, so for a list of 5 tapped at
							// position 2 the jump receives iconArray[2] and all 5 entries.
							if (televisionsublistVideoArrayList != null
									&& televisionsublistVideoArrayList.size() > 0) {
								TelevisionSublist[] iconArray = new TelevisionSublist[televisionsublistVideoArrayList.size()];
								for (int i = 0; i < televisionsublistVideoArrayList.size(); i++) {
									iconArray[i] = televisionsublistVideoArrayList.get(i);
								}
								//视频下载完本地播放
								JumpUtil.jumpToIdolMoviesDetailEpisode(activity, activity, 1, copyright, tv_collection_id, transfer_url, transfer_logo, transfer_name, Integer.valueOf(getHotMoviesDetailResponse.getType()), iconArray[position], iconArray, sub_id, getHotMoviesDetailResponse);
								Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
								// Recorded after the jump is requested, so the collection's stored
								// play index becomes this episode's id.
								IdolMoviesDetailPlayprogressParamSharedPreference
										.getInstance().updateHotMoviesDetailPlayIndex(
												context, tv_collection_id, sub_id);
							}

						}

					} else {
						Logger.LOG(TAG, ">>>>>>++++++downloadState.getState != DownloadState.COMPLETED ==>>>>>");
						// Without a network connection, nothing below runs and only the error
						// toast at the end of this handler is shown.
						if (IdolUtil.checkNet(context)) {
							// A value counts as present only when it is non-null, non-empty and
							// not the literal text null in any letter case, so "NULL" is treated
							// as absent; the same three-part test is used for every optional
							// string below.
							if (qqvid != null && !qqvid.equalsIgnoreCase("")
									&& !qqvid.equalsIgnoreCase("null")) {
								// qqvid is tested first, so an episode carrying both a qqvid and a
								// sohuvid takes this branch and the sohuvid is only passed along
								// in the bundle.
								Logger.LOG(TAG, ">>>>>>++++++qqvid !=null>>>>>>");
								intent.setClass(context, IdolPlayerActivity.class);
								// FLAG_ACTIVITY_NEW_TASK is required by Android when startActivity
								// is called on a Context that is not an Activity.
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								Bundle bundle = new Bundle();
								bundle.putInt("from", 1);
								bundle.putBoolean("showAdPre", true);
								// play_start and play_end are put in the bundle only when present,
								// so the player finds the keys missing rather than holding an
								// empty or "null" string.
								if (play_start != null
										&& !play_start.equalsIgnoreCase("")
										&& !play_start.equalsIgnoreCase("null")) {
									Logger.LOG(TAG,
											">>>>>>++++++play_start != null>>>>>>");
									Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
									bundle.putString("play_start", play_start);
								}
								if (play_end != null
										&& !play_end.equalsIgnoreCase("")
										&& !play_end.equalsIgnoreCase("null")) {
									Logger.LOG(TAG,
											">>>>>>++++++play_end != null>>>>>>");
									Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
									bundle.putString("play_end", play_end);
								}
								// url_source, qqvid and sohuvid are passed as they are, even when
								// blank.
								bundle.putString("videoUrl", url_source);
								bundle.putString("videoName", title);
								bundle.putString("qqvid", qqvid);
								bundle.putString("sohuvid", sohuvid);
								bundle.putString("tv_collection_id", tv_collection_id);
								bundle.putString("tv_collection_sub_id", _id);
								bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
								// The whole detail response is handed over through
								// IdolLargeDataTransferSharePreference rather than put into this
								// bundle; the bundle carries only ids and the type.
								if (getHotMoviesDetailResponse != null) {
									IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
								}
								// Passing the full episode list with playingId lets the player
								// know which episode within the series is playing.
								if (televisionsublistVideoArrayList != null
										&& televisionsublistVideoArrayList.size() > 0) {
									int count = televisionsublistVideoArrayList.size();
									TelevisionSublist[] iconArray = new TelevisionSublist[televisionsublistVideoArrayList.size()];
									for (int i = 0; i < televisionsublistVideoArrayList.size(); i++) {
										iconArray[i] = televisionsublistVideoArrayList.get(i);
									}
									if (count > 0) {
										bundle.putParcelableArrayList(
												"televisionSublistArr",
												televisionsublistVideoArrayList);
										bundle.putString("playingId", _id);
									}
								}
								// The player is started before the play index is updated, so the
								// stored index changes even if the launch has no visible effect.
								intent.putExtras(bundle);
								context.startActivity(intent);
								Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
								IdolMoviesDetailPlayprogressParamSharedPreference
										.getInstance().updateHotMoviesDetailPlayIndex(
												context, tv_collection_id, _id);
							} else if (sohuvid != null && !sohuvid.equalsIgnoreCase("") && !sohuvid.equalsIgnoreCase("null")) {
								// Reached only when qqvid is absent and sohuvid is present; the
								// bundle it builds has the same keys as the qqvid branch.
								Logger.LOG(TAG, ">>>>>>++++++sohuvid !=null>>>>>>");
								intent.setClass(context, IdolPlayerActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								Bundle bundle = new Bundle();
								bundle.putInt("from", 1);
								bundle.putBoolean("showAdPre", true);
								if (play_start != null
										&& !play_start.equalsIgnoreCase("")
										&& !play_start.equalsIgnoreCase("null")) {
									Logger.LOG(TAG,
											">>>>>>++++++play_start != null>>>>>>");
									Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
									bundle.putString("play_start", play_start);
								}
								if (play_end != null
										&& !play_end.equalsIgnoreCase("")
										&& !play_end.equalsIgnoreCase("null")) {
									Logger.LOG(TAG,
											">>>>>>++++++play_end != null>>>>>>");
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
								if (getHotMoviesDetailResponse != null) {
									IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
								}
								if (televisionsublistVideoArrayList != null
										&& televisionsublistVideoArrayList.size() > 0) {
									int count = televisionsublistVideoArrayList.size();
									TelevisionSublist[] iconArray = new TelevisionSublist[televisionsublistVideoArrayList.size()];
									for (int i = 0; i < televisionsublistVideoArrayList.size(); i++) {
										iconArray[i] = televisionsublistVideoArrayList.get(i);
									}
									if (count > 0) {
										bundle.putParcelableArrayList(
												"televisionSublistArr",
												televisionsublistVideoArrayList);
										bundle.putString("playingId", _id);
									}
								}
								intent.putExtras(bundle);
								context.startActivity(intent);
								Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
								IdolMoviesDetailPlayprogressParamSharedPreference
										.getInstance().updateHotMoviesDetailPlayIndex(
												context, tv_collection_id, _id);
							} else {
								Logger.LOG(TAG, ">>>>>>++++++qqvid ==null + sohuvid ==null>>>>>>");
								if (copyright == 1) {
									Logger.LOG(TAG,
											">>>>>>++++++GetHotMoviesDetailResponse.WITH_COPYRIGHT>>>>>>");
									if (url_page != null
											&& !url_page.equalsIgnoreCase("")
											&& !url_page.equalsIgnoreCase("null")) {
										Logger.LOG(TAG, ">>>>>>++++++url_page != null>>>>>");
										// Opens the episode page full screen in BrowserActivity,
										// with the source URL and title passed as extras as well.
										intent.setClass(context, BrowserActivity.class);
										intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										intent.putExtra("url", url_page);
										intent.putExtra("videoUrl", url_source);
										intent.putExtra("videoName", title);
										intent.putExtra("fullscreen", 1);
										context.startActivity(intent);
										Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
										IdolMoviesDetailPlayprogressParamSharedPreference
												.getInstance().updateHotMoviesDetailPlayIndex(
														context, tv_collection_id, _id);
										//打开视频后-播放记录
										Intent howPlayActionIntent = new Intent();
										// The play-log broadcast carries the collection id, the
										// episode id and a text built by putting the episode value
										// inside a fixed phrase; an episode of "7" puts 7 in that
										// text, a null episode puts the text null there.
										howPlayActionIntent.setAction("log_idol_movies_video_play_view");
										Bundle bundle = new Bundle();
										bundle.putString("tv_collection_id", tv_collection_id);
										bundle.putString("video_id", _id);
										bundle.putString("sub_desc", "上次播放到" + episode + "集");
										howPlayActionIntent.putExtras(bundle);
										context.sendBroadcast(howPlayActionIntent);
									} else if (url_source != null
											&& !url_source.equalsIgnoreCase("")
											&& !url_source.equalsIgnoreCase("null")) {
										// Only a source URL is available, so a subtitle URL
										// decides whether playback is started here or handed off.
										Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
										if (subtitle_url != null
												&& !subtitle_url.equalsIgnoreCase("")
												&& !subtitle_url.equalsIgnoreCase("null")) {
											Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");
											// With subtitles the tap only broadcasts everything
											// the player would need, including the detail response
											// as a Parcelable; no activity is started, no play
											// index is stored and no play-log is sent in this
											// branch.
											Intent idolmoviesdetailgetsubtitleIntent = new Intent();
											idolmoviesdetailgetsubtitleIntent
													.setAction("idol_movies_detail_enter_get_subtitle_list");
											Bundle mBundle = new Bundle();
											mBundle.putString("tv_collection_id", tv_collection_id);
											mBundle.putString("transfer_url", transfer_url);
											mBundle.putString("transfer_logo", transfer_logo);
											mBundle.putString("transfer_name", transfer_name);
											mBundle.putString("subtitle_url",
													subtitle_url);
											mBundle.putString("videoId", _id);
											mBundle.putString("videoUrl",
													url_source);
											mBundle.putString("videoName", title);
											mBundle.putString("play_start",
													play_start);
											mBundle.putString("play_end", play_end);
											mBundle.putString("qqvid", qqvid);
											mBundle.putString("sohuvid", sohuvid);
											mBundle.putString("playingId", _id);
											mBundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
											// The list and playingId go into this broadcast under
											// the same keys the player bundle uses.
											if (televisionsublistVideoArrayList != null
													&& televisionsublistVideoArrayList.size() > 0) {
												int count = televisionsublistVideoArrayList.size();
												TelevisionSublist[] iconArray = new TelevisionSublist[televisionsublistVideoArrayList.size()];
												for (int i = 0; i < televisionsublistVideoArrayList.size(); i++) {
													iconArray[i] = televisionsublistVideoArrayList.get(i);
												}
												if (count > 0) {
													mBundle.putParcelableArrayList(
															"televisionSublistArr",televisionsublistVideoArrayList);
													mBundle.putString("playingId", _id);
												}
											}
											idolmoviesdetailgetsubtitleIntent.putExtras(mBundle);
											context.sendBroadcast(idolmoviesdetailgetsubtitleIntent);
										} else {
											Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
											// Without subtitles, a non-blank transfer_url routes
											// the source through BrowserActivity with the transfer
											// values, otherwise the in-app player is used.
											if (transfer_url != null
													&& !transfer_url.equalsIgnoreCase("")
													&& !transfer_url.equalsIgnoreCase("null")) {
												Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");
												intent.setClass(context, BrowserActivity.class);
												intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
												// The from value and the transfer fields are read by
												// BrowserActivity; url is not set on this path, only
												// transfer_url.
												intent.putExtra("from", 10076);
												intent.putExtra("transfer_url", transfer_url);
												intent.putExtra("transfer_logo", transfer_logo);
												intent.putExtra("transfer_name", transfer_name);
												intent.putExtra("videoUrl", url_source);
												intent.putExtra("videoName", title);
												context.startActivity(intent);
												Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
												IdolMoviesDetailPlayprogressParamSharedPreference
														.getInstance().updateHotMoviesDetailPlayIndex(
																context, tv_collection_id, _id);
												//打开视频后-播放记录
												Intent howPlayActionIntent = new Intent();
												howPlayActionIntent.setAction("log_idol_movies_video_play_view");
												Bundle bundle = new Bundle();
												bundle.putString("tv_collection_id", tv_collection_id);
												bundle.putString("video_id", _id);
												bundle.putString("sub_desc", "上次播放到" + episode + "集");
												howPlayActionIntent.putExtras(bundle);
												context.sendBroadcast(howPlayActionIntent);
											} else {
												// Same player bundle as the qqvid branch, built here
												// because transfer_url is blank.
												Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");
												intent.setClass(context, IdolPlayerActivity.class);
												intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
												Bundle bundle = new Bundle();
												bundle.putInt("from", 1);
												bundle.putBoolean("showAdPre", true);
												if (play_start != null
														&& !play_start.equalsIgnoreCase("")
														&& !play_start.equalsIgnoreCase("null")) {
													Logger.LOG(TAG,">>>>>>++++++play_start != null>>>>>>");
													Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
													bundle.putString("play_start", play_start);
												}
												if (play_end != null
														&& !play_end.equalsIgnoreCase("")
														&& !play_end.equalsIgnoreCase("null")) {
													Logger.LOG(TAG,">>>>>>++++++play_end != null>>>>>>");
													Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
													bundle.putString("play_end", play_end);
												}
												bundle.putString("videoUrl", url_source);
												bundle.putString("videoName", title);
												bundle.putString("qqvid", qqvid);
												bundle.putString("sohuvid",sohuvid);
												bundle.putString("tv_collection_id", tv_collection_id);
												bundle.putString("tv_collection_sub_id", _id);
												// Integer.valueOf runs before the null check just
												// below, so a null response fails here before that
												// check is reached.
												bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
												if (getHotMoviesDetailResponse != null) {
													IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
												}
												if (televisionsublistVideoArrayList != null
														&& televisionsublistVideoArrayList.size() > 0) {
													int count = televisionsublistVideoArrayList.size();
													TelevisionSublist[] iconArray = new TelevisionSublist[televisionsublistVideoArrayList.size()];
													for (int i = 0; i < televisionsublistVideoArrayList.size(); i++) {
														iconArray[i] = televisionsublistVideoArrayList.get(i);
													}
													if (count > 0) {
														bundle.putParcelableArrayList("televisionSublistArr",televisionsublistVideoArrayList);
														bundle.putString("playingId", _id);
													}
												}
												intent.putExtras(bundle);
												context.startActivity(intent);
												Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
												// Play index and play-log are both recorded after
												// this launch, as on every path that starts an
												// activity.
												IdolMoviesDetailPlayprogressParamSharedPreference
														.getInstance().updateHotMoviesDetailPlayIndex(
																context, tv_collection_id, _id);
												//打开视频后-播放记录
												Intent howPlayActionIntent = new Intent();
												howPlayActionIntent.setAction("log_idol_movies_video_play_view");
												// A separate bundle is used for the broadcast so the
												// player's extras are not mixed into the log event.
												Bundle recordBundle = new Bundle();
												recordBundle.putString("tv_collection_id", tv_collection_id);
												recordBundle.putString("video_id", _id);
												recordBundle.putString("sub_desc", "上次播放到" + episode + "集");
												howPlayActionIntent.putExtras(recordBundle);
												context.sendBroadcast(howPlayActionIntent);
											}
										}
									}
								} else if (copyright == 0) {
									Logger.LOG(TAG,">>>>>>++++++GetHotMoviesDetailResponse.NO_COPYRIGHT>>>>>>");
									boolean isWifiActive = NetworkUtil.isWifiActive(context);
									// On Wi-Fi the tap goes straight to the same source or page
									// routes used when the non-Wi-Fi reminder is switched off.
									if (isWifiActive) {
										if (url_source != null
												&& !url_source.equalsIgnoreCase("")
												&& !url_source.equalsIgnoreCase("null")) {
											Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
											if (subtitle_url != null
													&& !subtitle_url.equalsIgnoreCase("")
													&& !subtitle_url.equalsIgnoreCase("null")) {
												Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");
												Intent idolmoviesdetailgetsubtitleIntent = new Intent();
												idolmoviesdetailgetsubtitleIntent
														.setAction("idol_movies_detail_enter_get_subtitle_list");
												Bundle mBundle = new Bundle();
												mBundle.putString("tv_collection_id", tv_collection_id);
												mBundle.putString("transfer_url", transfer_url);
												mBundle.putString("transfer_logo", transfer_logo);
												mBundle.putString("transfer_name", transfer_name);
												mBundle.putString("subtitle_url",subtitle_url);
												mBundle.putString("videoId", _id);
												mBundle.putString("videoUrl",url_source);
												mBundle.putString("videoName", title);
												mBundle.putString("play_start", play_start);
												mBundle.putString("play_end", play_end);
												mBundle.putString("qqvid", qqvid);
												mBundle.putString("sohuvid", sohuvid);
												mBundle.putString("playingId", _id);
												mBundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
												if (televisionsublistVideoArrayList != null
														&& televisionsublistVideoArrayList.size() > 0) {
													int count = televisionsublistVideoArrayList.size();
													TelevisionSublist[] iconArray = new TelevisionSublist[televisionsublistVideoArrayList.size()];
													for (int i = 0; i < televisionsublistVideoArrayList.size(); i++) {
														iconArray[i] = televisionsublistVideoArrayList.get(i);
													}
													if (count > 0) {
														mBundle.putParcelableArrayList("televisionSublistArr",televisionsublistVideoArrayList);
														mBundle.putString("playingId", _id);
													}
												}
												idolmoviesdetailgetsubtitleIntent.putExtras(mBundle);
												context.sendBroadcast(idolmoviesdetailgetsubtitleIntent);
											} else {
												Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
												if (transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")) {
													Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");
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
													IdolMoviesDetailPlayprogressParamSharedPreference
														.getInstance().updateHotMoviesDetailPlayIndex(
																context, tv_collection_id, _id);
													//打开视频后-播放记录
													Intent howPlayActionIntent = new Intent();
													howPlayActionIntent.setAction("log_idol_movies_video_play_view");
													Bundle bundle = new Bundle();
													bundle.putString("tv_collection_id", tv_collection_id);
													bundle.putString("video_id", _id);
													bundle.putString("sub_desc", "上次播放到" + episode + "集");
													howPlayActionIntent.putExtras(bundle);
													context.sendBroadcast(howPlayActionIntent);
												} else {
													Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");
													// Player launch for a source URL without subtitles
													// or transfer_url, with the same extras as the other
													// player launches.
													intent.setClass(context, IdolPlayerActivity.class);
													intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
													Bundle bundle = new Bundle();
													bundle.putInt("from", 1);
													bundle.putBoolean("showAdPre", true);
													if (play_start != null
															&& !play_start.equalsIgnoreCase("")
															&& !play_start.equalsIgnoreCase("null")) {
														Logger.LOG(TAG,">>>>>>++++++play_start != null>>>>>>");
														Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
														bundle.putString("play_start", play_start);
													}
													if (play_end != null
															&& !play_end.equalsIgnoreCase("")
															&& !play_end.equalsIgnoreCase("null")) {
														Logger.LOG(TAG,">>>>>>++++++play_end != null>>>>>>");
														Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
														bundle.putString("play_end", play_end);
													}
													bundle.putString("videoUrl", url_source);
													bundle.putString("videoName", title);
													bundle.putString("qqvid", qqvid);
													bundle.putString("sohuvid",sohuvid);
													bundle.putString("tv_collection_id", tv_collection_id);
													bundle.putString("tv_collection_sub_id", _id);
													bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
													if (getHotMoviesDetailResponse != null) {
														IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
													}
													if (televisionsublistVideoArrayList != null
															&& televisionsublistVideoArrayList.size() > 0) {
														int count = televisionsublistVideoArrayList.size();
														TelevisionSublist[] iconArray = new TelevisionSublist[televisionsublistVideoArrayList.size()];
														for (int i = 0; i < televisionsublistVideoArrayList.size(); i++) {
															iconArray[i] = televisionsublistVideoArrayList.get(i);
														}
														if (count > 0) {
															bundle.putParcelableArrayList("televisionSublistArr",televisionsublistVideoArrayList);
															bundle.putString("playingId", _id);
														}
													}
													intent.putExtras(bundle);
													context.startActivity(intent);
													Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
													IdolMoviesDetailPlayprogressParamSharedPreference
														.getInstance().updateHotMoviesDetailPlayIndex(
																context, tv_collection_id, _id);
													//打开视频后-播放记录
													Intent howPlayActionIntent = new Intent();
													howPlayActionIntent.setAction("log_idol_movies_video_play_view");
													Bundle recordBundle = new Bundle();
													recordBundle.putString("tv_collection_id", tv_collection_id);
													recordBundle.putString("video_id", _id);
													recordBundle.putString("sub_desc", "上次播放到" + episode + "集");
													howPlayActionIntent.putExtras(recordBundle);
													context.sendBroadcast(howPlayActionIntent);
												}
											}
										} else if (url_page != null
												&& !url_page.equalsIgnoreCase("")
												&& !url_page.equalsIgnoreCase("null")) {
											intent.setClass(context, BrowserActivity.class);
											intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											intent.putExtra("url", url_page);
											context.startActivity(intent);
											Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
											IdolMoviesDetailPlayprogressParamSharedPreference
													.getInstance().updateHotMoviesDetailPlayIndex(
															context, tv_collection_id, _id);
											//打开视频后-播放记录
											Intent howPlayActionIntent = new Intent();
											howPlayActionIntent.setAction("log_idol_movies_video_play_view");
											Bundle bundle = new Bundle();
											bundle.putString("tv_collection_id", tv_collection_id);
											bundle.putString("video_id", _id);
											bundle.putString("sub_desc", "上次播放到" + episode + "集");
											howPlayActionIntent.putExtras(bundle);
											context.sendBroadcast(howPlayActionIntent);
										}
									} else {
										// Off Wi-Fi, the reminder switch decides between asking
										// first and behaving exactly as on Wi-Fi.
										if (IdolswitchParamSharedPreference.getInstance().getShowNotWifiRemindForVideo(context)) {
											// The dialog receives every value a launch would need;
											// nothing is started, stored or logged here, so any
											// playback after confirmation happens from the dialog.
											makeSureWatchLiveNotWifiDialog = new MakeSureWatchLiveNotWifiDialog.Builder(activity).create();
											makeSureWatchLiveNotWifiDialog.setFrom(10014);
											// The type is parsed here as well, so a non-numeric
											// getType fails before the dialog is shown.
											makeSureWatchLiveNotWifiDialog.setType(Integer.valueOf(getHotMoviesDetailResponse.getType()));
											makeSureWatchLiveNotWifiDialog.setPlay_start(play_start);
											makeSureWatchLiveNotWifiDialog.setPlay_end(play_end);
											makeSureWatchLiveNotWifiDialog.setTv_collection_id(tv_collection_id);
											makeSureWatchLiveNotWifiDialog.setTv_collection_sub_id(_id);
											makeSureWatchLiveNotWifiDialog.setTelevisionsublistVideoArrayList(televisionsublistVideoArrayList);
											makeSureWatchLiveNotWifiDialog.setPlayingId(_id);
											makeSureWatchLiveNotWifiDialog.setUrl_source(url_source);
											makeSureWatchLiveNotWifiDialog.setUrl_page(url_page);
											makeSureWatchLiveNotWifiDialog.setTitle(title);
											makeSureWatchLiveNotWifiDialog.setQqvid(qqvid);
											makeSureWatchLiveNotWifiDialog.setSohuvid(sohuvid);
											makeSureWatchLiveNotWifiDialog.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
											makeSureWatchLiveNotWifiDialog.show();
										} else {
											// Reminder switched off: the same source, subtitle,
											// transfer and page routes as the Wi-Fi branch, in the
											// same order.
											if (url_source != null
													&& !url_source.equalsIgnoreCase("")
													&& !url_source.equalsIgnoreCase("null")) {
												Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
												if (subtitle_url != null
														&& !subtitle_url.equalsIgnoreCase("")
														&& !subtitle_url.equalsIgnoreCase("null")) {
													Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");
													// Subtitle hand-off by broadcast, with no activity,
													// play index or play-log.
													Intent idolmoviesdetailgetsubtitleIntent = new Intent();
													idolmoviesdetailgetsubtitleIntent
															.setAction("idol_movies_detail_enter_get_subtitle_list");
													Bundle mBundle = new Bundle();
													mBundle.putString("tv_collection_id", tv_collection_id);
													mBundle.putString("transfer_url", transfer_url);
													mBundle.putString("transfer_logo", transfer_logo);
													mBundle.putString("transfer_name", transfer_name);
													mBundle.putString("subtitle_url",subtitle_url);
													mBundle.putString("videoId", _id);
													mBundle.putString("videoUrl",url_source);
													mBundle.putString("videoName", title);
													mBundle.putString("play_start", play_start);
													mBundle.putString("play_end", play_end);
													mBundle.putString("qqvid", qqvid);
													mBundle.putString("sohuvid", sohuvid);
													mBundle.putString("playingId", _id);
													mBundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
													if (televisionsublistVideoArrayList != null
															&& televisionsublistVideoArrayList.size() > 0) {
														int count = televisionsublistVideoArrayList.size();
														TelevisionSublist[] iconArray = new TelevisionSublist[televisionsublistVideoArrayList.size()];
														for (int i = 0; i < televisionsublistVideoArrayList.size(); i++) {
															iconArray[i] = televisionsublistVideoArrayList.get(i);
														}
														if (count > 0) {
															mBundle.putParcelableArrayList("televisionSublistArr",televisionsublistVideoArrayList);
															mBundle.putString("playingId", _id);
														}
													}
													idolmoviesdetailgetsubtitleIntent.putExtras(mBundle);
													context.sendBroadcast(idolmoviesdetailgetsubtitleIntent);
												} else {
													Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
													if (transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")) {
														Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");
														// Transfer route through BrowserActivity, followed
														// by the play index update and play-log.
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
														IdolMoviesDetailPlayprogressParamSharedPreference
															.getInstance().updateHotMoviesDetailPlayIndex(
																	context, tv_collection_id, _id);
														//打开视频后-播放记录
														Intent howPlayActionIntent = new Intent();
														howPlayActionIntent.setAction("log_idol_movies_video_play_view");
														Bundle bundle = new Bundle();
														bundle.putString("tv_collection_id", tv_collection_id);
														bundle.putString("video_id", _id);
														bundle.putString("sub_desc", "上次播放到" + episode + "集");
														howPlayActionIntent.putExtras(bundle);
														context.sendBroadcast(howPlayActionIntent);
													} else {
														Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");
														// In-app player route used when neither subtitle_url
														// nor transfer_url is present.
														intent.setClass(context, IdolPlayerActivity.class);
														intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
														Bundle bundle = new Bundle();
														bundle.putInt("from", 1);
														bundle.putBoolean("showAdPre", true);
														if (play_start != null
																&& !play_start.equalsIgnoreCase("")
																&& !play_start.equalsIgnoreCase("null")) {
															Logger.LOG(TAG,">>>>>>++++++play_start != null>>>>>>");
															Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
															bundle.putString("play_start", play_start);
														}
														if (play_end != null
																&& !play_end.equalsIgnoreCase("")
																&& !play_end.equalsIgnoreCase("null")) {
															Logger.LOG(TAG,">>>>>>++++++play_end != null>>>>>>");
															Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
															bundle.putString("play_end", play_end);
														}
														bundle.putString("videoUrl", url_source);
														bundle.putString("videoName", title);
														bundle.putString("qqvid", qqvid);
														bundle.putString("sohuvid",sohuvid);
														bundle.putString("tv_collection_id", tv_collection_id);
														bundle.putString("tv_collection_sub_id", _id);
														bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
														if (getHotMoviesDetailResponse != null) {
															IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
														}
														if (televisionsublistVideoArrayList != null
																&& televisionsublistVideoArrayList.size() > 0) {
															int count = televisionsublistVideoArrayList.size();
															TelevisionSublist[] iconArray = new TelevisionSublist[televisionsublistVideoArrayList.size()];
															for (int i = 0; i < televisionsublistVideoArrayList.size(); i++) {
																iconArray[i] = televisionsublistVideoArrayList.get(i);
															}
															if (count > 0) {
																bundle.putParcelableArrayList("televisionSublistArr",televisionsublistVideoArrayList);
																bundle.putString("playingId", _id);
															}
														}
														intent.putExtras(bundle);
														context.startActivity(intent);
														Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
														IdolMoviesDetailPlayprogressParamSharedPreference
															.getInstance().updateHotMoviesDetailPlayIndex(
																	context, tv_collection_id, _id);
														//打开视频后-播放记录
														Intent howPlayActionIntent = new Intent();
														howPlayActionIntent.setAction("log_idol_movies_video_play_view");
														Bundle recordBundle = new Bundle();
														recordBundle.putString("tv_collection_id", tv_collection_id);
														recordBundle.putString("video_id", _id);
														recordBundle.putString("sub_desc", "上次播放到" + episode + "集");
														howPlayActionIntent.putExtras(recordBundle);
														context.sendBroadcast(howPlayActionIntent);
													}
												}
											} else if (url_page != null
													&& !url_page.equalsIgnoreCase("")
													&& !url_page.equalsIgnoreCase("null")) {
												// Page-only route; the source URL is blank here, so
												// only the page URL is sent.
												intent.setClass(context, BrowserActivity.class);
												intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
												intent.putExtra("url", url_page);
												context.startActivity(intent);
												Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
												IdolMoviesDetailPlayprogressParamSharedPreference
														.getInstance().updateHotMoviesDetailPlayIndex(
																context, tv_collection_id, _id);
												//打开视频后-播放记录
												Intent howPlayActionIntent = new Intent();
												howPlayActionIntent.setAction("log_idol_movies_video_play_view");
												Bundle bundle = new Bundle();
												bundle.putString("tv_collection_id", tv_collection_id);
												bundle.putString("video_id", _id);
												bundle.putString("sub_desc", "上次播放到" + episode + "集");
												howPlayActionIntent.putExtras(bundle);
												context.sendBroadcast(howPlayActionIntent);
											}
										}
									}
								}
							}
						} else {
							// Reached only when IdolUtil.checkNet reports no connection, including
							// for episodes that are already downloaded but not completed.
							UIHelper.ToastMessage(
									context,
									context.getResources().getString(
											R.string.idol_init_network_error_msg));
						}
					}
				}
			});
			
			// The placeholder cell never opens anything; tapping it only shows the episode-empty
			// message.
			mProgramsubListViewHolder.episodeEmptyRelativeLayout
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Logger.LOG(TAG, ">>>>>>++++++episodeEmptyRelativeLayout onClick>>>>>>");
							UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_television_detail_episode_empty));
						}
					});
			
			// Only the value 1 marks an episode as empty; every other value shows the tappable
			// label.
			if (isempty == 1) {
				Logger.LOG(TAG, ">>>>>>++++++EMPTY>>>>>>");
				mProgramsubListViewHolder.episodeEmptyRelativeLayout.setVisibility(View.VISIBLE);
				// INVISIBLE rather than GONE keeps the hidden label's space, so both states give
				// the cell the same size.
				mProgramsubListViewHolder.episodeTextView.setVisibility(View.INVISIBLE);
				
				// The localized episode_cn label is preferred and episode is the fallback; string
				// concatenation turns a null episode into the text null, so an item with both
				// fields null shows null.
				if (!IdolUtil.isEmpty(episode_cn)) {
					mProgramsubListViewHolder.episodeEmptyTextView.setText("" + episode_cn);
				}else {
					mProgramsubListViewHolder.episodeEmptyTextView.setText("" + episode);
				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++not EMPTY>>>>>>");
				// The reverse of the empty case: the placeholder is hidden with its space kept and
				// the tappable label is shown.
				mProgramsubListViewHolder.episodeEmptyRelativeLayout.setVisibility(View.INVISIBLE);
				mProgramsubListViewHolder.episodeTextView.setVisibility(View.VISIBLE);
				
				if (!IdolUtil.isEmpty(episode_cn)) {
					mProgramsubListViewHolder.episodeTextView.setText("" + episode_cn);
				}else {
					mProgramsubListViewHolder.episodeTextView.setText("" + episode);
				}
				
			}
			

			break;
		}
		// For type 0 this is the bound cell, whether newly inflated or recycled.
		return convertView;

	}

}
