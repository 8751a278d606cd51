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
import com.ixrivex.android.apis.bean.TelevisionRelateVideo;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.IdolLargeDataTransferSharePreference;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.live.IdolLiveLandscapeActivity;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class IdolMoviesDetailActivityOnlineRelatedAdapter extends BaseAdapter {
	
	/**
	 * Log tag shared by every Logger.LOG call in this adapter, including the per-bind dump of each
	 * item's fields and the branch markers written on each tap.
	 */
	private static final String TAG = "IdolMoviesDetailActivityOnlineRelatedAdapter";
	/**
	 * Context used for inflating rows, the network and Wi-Fi checks, starting activities, sending
	 * broadcasts and reading the error string; because each activity start sets
	 * FLAG_ACTIVITY_NEW_TASK, a context that is not an Activity can also start them.
	 */
	private Context context;
	/**
	 * Kept only for building MakeSureWatchLiveNotWifiDialog, since a dialog has to be attached to
	 * an Activity window rather than a plain Context; every other call in this class goes through
	 * context or the application context.
	 */
	private Activity activity;
	/**
	 * Density and pixel width and height are read once in the constructor from the default display
	 * and logged there, so they describe the screen at construction time and are not refreshed
	 * after a rotation or display change.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private ImageManager imageManager;
	/**
	 * Holds the most recently built non-Wi-Fi dialog; each qualifying tap builds a fresh one
	 * through the Builder and overwrites this reference, so only the last dialog stays reachable
	 * from the adapter.
	 */
	private MakeSureWatchLiveNotWifiDialog makeSureWatchLiveNotWifiDialog;
	private int copyright = 0;
	/**
	 * Collection id forwarded as tv_collection_id with each player bundle, subtitle broadcast,
	 * dialog and view-log broadcast; the row's own id travels separately as tv_collection_sub_id,
	 * videoId, video_id or playingId, depending on the receiver.
	 */
	private String tv_collection_id;
	/**
	 * Detail response shared by all rows: its getType() value goes through Integer.valueOf for the
	 * integer type extra and the dialog's type, the object is handed to the dialog, parcelled into
	 * subtitle broadcasts, and stored through IdolLargeDataTransferSharePreference before each
	 * player launch.
	 */
	private GetHotMoviesDetailResponse getHotMoviesDetailResponse;
	/**
	 * Row data. The empty list is only a starting value: the constructor and the setter keep the
	 * caller's reference as given, so the caller's later edits appear here, and a null list makes
	 * getCount return 0. After changing it, the owner has to call notifyDataSetChanged for the
	 * list view to rebind its rows.
	 */
	private ArrayList<TelevisionRelateVideo> televisionRelateVideoArrayList = new ArrayList<TelevisionRelateVideo>();
	/**
	 * Transfer values supplied by the owner. When an item has a source URL but no subtitle URL, a
	 * present transfer_url sends the tap to BrowserActivity with these three extras instead of the
	 * player; they are also copied into every subtitle broadcast, blank or not.
	 */
	private String transfer_url;
	private String transfer_logo;
	private String transfer_name;

	private boolean isBusy;

	public String getTransfer_url() {
		return transfer_url;
	}

	/**
	 * The listeners read transfer_url when they fire, so a value set here changes what the next
	 * tap on an already bound row does, without rebinding that row.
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
	
	/**
	 * Returns the adapter's own reference, not a copy, so edits made through it change what
	 * getCount, getItem and getView see on their next call.
	 */
	public ArrayList<TelevisionRelateVideo> getTelevisionRelateVideoArrayList() {
		return televisionRelateVideoArrayList;
	}

	/**
	 * Swaps the backing list reference without notifying the list view. Rows already bound keep
	 * the _id, title and URLs they captured, while click handlers fetch
	 * televisionRelateVideoArrayList.get(position) from the new list at tap time, so replacing the
	 * list without calling notifyDataSetChanged lets those two sources drift apart.
	 */
	public void setTelevisionRelateVideoArrayList(
			ArrayList<TelevisionRelateVideo> televisionRelateVideoArrayList) {
		this.televisionRelateVideoArrayList = televisionRelateVideoArrayList;
	}

	/**
	 * Caches the four row views found once per inflated layout; the holder rides on the row as its
	 * tag, so a recycled row skips the findViewById lookups.
	 */
	class ProgramRelatedViewHolder {
		RelativeLayout rootViewRelativeLayout;
		TextView programEnterTextView;
		TextView programTitleTextView;
		TextView programStatusTextView;
		
	}
	/**
	 * Stores every argument as given, fetches the shared image loader from IdolApplication and
	 * reads the default display's metrics. The list argument may be null: getCount and getItem
	 * handle that, and with a count of 0 the list view never asks getView for a row.
	 */
	public IdolMoviesDetailActivityOnlineRelatedAdapter(Context context, Activity activity, int copyright,String tv_collection_id, GetHotMoviesDetailResponse getHotMoviesDetailResponse,
			ArrayList<TelevisionRelateVideo> televisionRelateVideoArrayList, String transfer_url, String transfer_logo, String transfer_name) {
		this.context = context;
		this.activity = activity;
		this.copyright = copyright;
		this.tv_collection_id = tv_collection_id;
		this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
		this.televisionRelateVideoArrayList = televisionRelateVideoArrayList;
		this.transfer_url = transfer_url;
		this.transfer_logo = transfer_logo;
		this.transfer_name = transfer_name;

		// The image loader comes from the application object, so all adapters calling
		// IdolApplication.getImageLoader() receive whatever instance the application holds.
		imageManager = IdolApplication.getImageLoader();
		
		// Metrics come from the window manager's default display; density is taken from the filled
		// DisplayMetrics, while width and height come straight from the Display, both in pixels.
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		density = dm.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();

		// Logs the captured metrics once per adapter instance, not once per row.
		Logger.LOG(TAG,
				">>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);

	}

	/**
	 * Returns the list size, or 0 when the list reference is null, which keeps the list view from
	 * asking getView for rows of an absent list.
	 */
	@Override
	public int getCount() {
		if (this.televisionRelateVideoArrayList != null) {
			return this.televisionRelateVideoArrayList.size();
		}
		return 0;
	}

	/**
	 * Returns the item at position, or null when the list is null or the position is at or past
	 * the end, for example position 3 in a list of size 3.
	 */
	@Override
	public Object getItem(int position) {
		if (this.televisionRelateVideoArrayList != null
				&& position < this.televisionRelateVideoArrayList.size()) {
			return this.televisionRelateVideoArrayList.get(position);
		}
		return null;
	}

	/**
	 * Uses the position itself as the row id, so ids shift when items are inserted or removed
	 * before a row.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}
	/**
	 * Declares one view type, so the list view keeps a single pool of recycled rows that getView
	 * may receive as convertView.
	 */
	@Override
	public int getViewTypeCount() {
		return 1;
	}

	/**
	 * Reports the item's own itemType for positions inside the list and falls back to
	 * BaseAdapter's default, which is 0, when the list is null or the position is past the end;
	 * getView binds rows only for type 0.
	 */
	@Override
	public int getItemViewType(int position) {
		if (this.televisionRelateVideoArrayList != null
				&& position < this.televisionRelateVideoArrayList.size()) {
			return this.televisionRelateVideoArrayList.get(position).getItemType();
		}
		return super.getItemViewType(position);
	}
	/**
	 * Binds one row and wires its taps. The item's fields are copied into final locals first so
	 * the anonymous listeners can capture them, then the row is inflated or reused, both listeners
	 * are replaced, and the entry label, title and description are set.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ProgramRelatedViewHolder holder;

		// Reads the list without the null and range checks used by getItem; it relies on the list
		// view asking only for positions below getCount, and an out-of-range position here throws
		// from ArrayList.get.
		final TelevisionRelateVideo TelevisionRelateVideo = this.televisionRelateVideoArrayList
				.get(position);
		
		// These locals are final because the click listeners below capture them: each listener
		// acts on the values of the item bound at this call, not on whatever item the row shows
		// later.
		final String _id = TelevisionRelateVideo.get_id();
		final String title = TelevisionRelateVideo.getTitle();
		final String desc = TelevisionRelateVideo.getDesc();
		final String episode = TelevisionRelateVideo.getEpisode();
		final String url_page = TelevisionRelateVideo.getUrl_page();
		final String url_source = TelevisionRelateVideo.getUrl_source();
		final String subtitle_url = TelevisionRelateVideo.getSubtitle_url();
		final String play_start = TelevisionRelateVideo.getPlay_start();
		final String play_end = TelevisionRelateVideo.getPlay_end();
		final int type = TelevisionRelateVideo.getType();
		final String qqvid = TelevisionRelateVideo.getQqvid();
		final String sohuvid = TelevisionRelateVideo.getSohuvid();
		final String payliveid = TelevisionRelateVideo.getPayliveid();
		
		
		// Dumps every field of the item on each bind, so scrolling writes one group of log lines
		// per row shown, including the URLs and ids.
		Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
		Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
		Logger.LOG(TAG, ">>>>>>++++++desc ==" + desc);
        Logger.LOG(TAG, ">>>>>>++++++episode ==" + episode);
        Logger.LOG(TAG, ">>>>>>++++++url_page ==" + url_page);
        Logger.LOG(TAG, ">>>>>>++++++url_source ==" + url_source);
        Logger.LOG(TAG, ">>>>>>++++++subtitle_url ==" + subtitle_url); 
        Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start); 
        Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
        Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
        Logger.LOG(TAG, ">>>>>>++++++qqvid ==" + qqvid);
        Logger.LOG(TAG, ">>>>>>++++++sohuvid ==" + sohuvid);
        Logger.LOG(TAG, ">>>>>>++++++payliveid ==" + payliveid);

		// Only type 0 is handled; for any other itemType no case matches, nothing is inflated or
		// bound, and convertView is returned as received, which is null when the list view has no
		// recycled row to offer.
		int itemViewType = getItemViewType(position);
		Logger.LOG(TAG,">>>>>>++++++itemViewType ==" + itemViewType);
		switch (itemViewType) {
		case 0:
			 // A null convertView means no recycled row is available, so the layout is inflated
			 // and the holder filled; otherwise the holder stored in the tag is taken back.
			 if (convertView == null) {
				 convertView = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_program_detail_online_related_item, null);
				 
				 holder = new ProgramRelatedViewHolder();
				 holder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_root_view);
				 holder.programEnterTextView = (TextView) convertView.findViewById(R.id.tv_program_enter);
				 holder.programTitleTextView = (TextView) convertView.findViewById(R.id.tv_program_title);
				 holder.programStatusTextView = (TextView) convertView.findViewById(R.id.tv_program_status);
				 // Storing the holder as the tag lets the else branch recover the same four views
				 // from a recycled row instead of searching the layout again.
				 convertView.setTag(holder);
			 } else {
				 holder = (ProgramRelatedViewHolder) convertView.getTag();
			 }

			// A new listener is set on each bind because a recycled row would otherwise keep the
			// listener capturing the previous item's values and open the wrong video when tapped.
			holder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>");
					// Nothing below runs without a network: if IdolUtil.checkNet fails, the else
					// branch at the end of this listener only shows the network error toast.
					if (IdolUtil.checkNet(context)) {
						// The blank test used throughout: a value counts as present only if it is
						// non-null, not empty and not the text null in any letter case, so NULL
						// and Null count as missing. A present payliveid is checked first and so
						// wins over every other field of the item.
						if(payliveid != null && !payliveid.equalsIgnoreCase("") && !payliveid.equalsIgnoreCase("null")){
							Logger.LOG(TAG, ">>>>>>++++++++++++中字回放++++++>>>>>>");
							Intent intent = new Intent();
							// Opens the landscape live activity with payLiveId and from set to 1;
							// the new-task flag is needed because the start goes through the
							// application context, which is not an Activity. No view-log broadcast
							// is sent on this path.
							intent.setClass(context, IdolLiveLandscapeActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

							intent.putExtra("payLiveId", payliveid);
							intent.putExtra("from", 1);
							IdolApplication.getContext().startActivity(intent);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++++++++抢先看++++++>>>>>>");
							if(qqvid != null && !qqvid.equalsIgnoreCase("") && !qqvid.equalsIgnoreCase("null")){
								Logger.LOG(TAG, ">>>>>>++++++qqvid !=null>>>>>>");
								Intent intent = new Intent();
								intent.setClass(context, IdolPlayerActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

								// Player bundle base: from is 1 and showAdPre is true on every
								// player launch in this adapter, whichever branch leads to it.
								Bundle bundle = new Bundle();
								bundle.putInt("from", 1);
								bundle.putBoolean("showAdPre", true);
								
								// play_start and play_end are added only when present, so the
								// player finds the key absent rather than an empty or null string;
								// the subtitle broadcast, by contrast, puts both keys
								// unconditionally.
								if(play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")){
									Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
									Logger.LOG(TAG, ">>>>>>++++++play_start =="+ play_start);
									bundle.putString("play_start", play_start);
								}
								if(play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")){
									Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
									Logger.LOG(TAG, ">>>>>>++++++play_end =="+ play_end);
									bundle.putString("play_end", play_end);
								}
								
								// videoUrl, videoName and both alternative ids are put even when
								// blank, so missing ones arrive as null, as empty text or as the
								// text null.
								bundle.putString("videoUrl", url_source);
								bundle.putString("videoName", title);
								bundle.putString("qqvid", qqvid);
								bundle.putString("sohuvid", sohuvid);

								// The collection id and the item's own _id travel as
								// tv_collection_id and tv_collection_sub_id in every player
								// bundle.
								bundle.putString("tv_collection_id", tv_collection_id);
								bundle.putString("tv_collection_sub_id",_id);

								// The integer type comes from the shared detail response, not from
								// the tapped item, and is converted with Integer.valueOf before
								// being put.
								bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
								// The full detail response is stored through the preference helper
								// before the player starts, rather than being placed in the
								// bundle; the subtitle broadcast instead carries it directly as a
								// Parcelable.
								if(getHotMoviesDetailResponse != null){
									IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
								}
								// Builds the playlist handed to the player: a one-element list
								// holding a TelevisionSublist copy of the tapped item. Example:
								// with five items and position 2, the list holds one entry copied
								// from item 2, and playingId is that item's _id.
								if(televisionRelateVideoArrayList != null && televisionRelateVideoArrayList.size() > 0){
									TelevisionSublist[] televisionSublistArr = new TelevisionSublist[1];
									// The item is fetched from the field at click time rather than
									// from the captured locals, so if the list was replaced since
									// binding, this copy and the captured _id can come from
									// different items, and a list shorter than position makes this
									// get throw.
									TelevisionRelateVideo televisionRelateVideo = televisionRelateVideoArrayList.get(position);
									if(televisionRelateVideo != null){
										TelevisionSublist televisionSublist = new TelevisionSublist();
										televisionSublist.set_id(televisionRelateVideo.get_id());
										televisionSublist.setTitle(televisionRelateVideo.getTitle());
										// TelevisionSublist stores type as text, so the item's int
										// type is concatenated onto an empty string; a type of 3
										// becomes the string 3.
										televisionSublist.setType(""+televisionRelateVideo.getType());
										televisionSublist.setEpisode(televisionRelateVideo.getEpisode());
										televisionSublist.setPlay_start(televisionRelateVideo.getPlay_start());
										televisionSublist.setPlay_end(televisionRelateVideo.getPlay_end());
										televisionSublist.setQqvid(televisionRelateVideo.getQqvid());
										televisionSublist.setSohuvid(televisionRelateVideo.getSohuvid());
										televisionSublist.setPeriods(televisionRelateVideo.getPeriods());
										televisionSublist.setUrl_source(televisionRelateVideo.getUrl_source());
										televisionSublist.setUrl_page(televisionRelateVideo.getUrl_page());
										televisionSublist.setSubtitle_url(televisionRelateVideo.getSubtitle_url());
										televisionSublist.setStarlist(televisionRelateVideo.getStarlist());
										televisionSublist.setPublic_time(televisionRelateVideo.getPublic_time());
										televisionSublist.setUrl_download(televisionRelateVideo.getUrl_download());
										televisionSublist.setPlaylist(televisionRelateVideo.getPlaylist());
										televisionSublist.setPlaylist_download(televisionRelateVideo.getPlaylist_download());
										televisionSublist.setItemType(televisionRelateVideo.getItemType());
										televisionSublist.setIsempty(televisionRelateVideo.getIsempty());
										televisionSublistArr[0] = televisionSublist;

										Logger.LOG(TAG, ">>>>>>+++++televisionSublistArr[0]>>>>>>"+televisionSublistArr[0]);

										// The array is moved into an ArrayList because
										// putParcelableArrayList takes an ArrayList; the loop runs
										// exactly once, since the array has length 1.
										ArrayList<TelevisionSublist> televisionSublistVideoArrayList = new ArrayList<TelevisionSublist>();
										for (int i = 0; i < televisionSublistArr.length; i++) {
											televisionSublistVideoArrayList.add(televisionSublistArr[i]);
										}
										bundle.putParcelableArrayList("televisionSublistArr", televisionSublistVideoArrayList);

										// playingId repeats _id, matching the id of the only entry
										// in televisionSublistArr.
										bundle.putString("playingId", _id);
									}
								}
								
								// Unlike the live path, the player is started through the
								// adapter's context; FLAG_ACTIVITY_NEW_TASK set above covers the
								// case where that context is not an Activity.
								intent.putExtras(bundle);
								context.startActivity(intent);
							}else{
								// sohuvid is tried only when qqvid is blank, and the bundle it
								// builds matches the qqvid one key for key, with both ids
								// included. Example: qqvid empty and sohuvid xyz lead here and
								// open the player.
								if(sohuvid != null && !sohuvid.equalsIgnoreCase("") && !sohuvid.equalsIgnoreCase("null")){
									Logger.LOG(TAG, ">>>>>>++++++sohuvid !=null>>>>>>");
									Intent intent = new Intent();
									intent.setClass(context, IdolPlayerActivity.class);
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

									Bundle bundle = new Bundle();
									bundle.putInt("from", 1);
									bundle.putBoolean("showAdPre", true);
									
									if(play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")){
										Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
										Logger.LOG(TAG, ">>>>>>++++++play_start =="+ play_start);
										bundle.putString("play_start", play_start);
									}
									if(play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")){
										Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
										Logger.LOG(TAG, ">>>>>>++++++play_end =="+ play_end);
										bundle.putString("play_end", play_end);
									}
									
									bundle.putString("videoUrl", url_source);
									bundle.putString("videoName", title);
									bundle.putString("qqvid", qqvid);
									bundle.putString("sohuvid", sohuvid);
									

									bundle.putString("tv_collection_id", tv_collection_id);
									bundle.putString("tv_collection_sub_id",_id);
									bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
									if(getHotMoviesDetailResponse != null){
										IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
									}
									if(televisionRelateVideoArrayList != null && televisionRelateVideoArrayList.size() > 0){
										TelevisionSublist[] televisionSublistArr = new TelevisionSublist[1];
										TelevisionRelateVideo televisionRelateVideo = televisionRelateVideoArrayList.get(position);
										if(televisionRelateVideo != null){
											TelevisionSublist televisionSublist = new TelevisionSublist();
											televisionSublist.set_id(televisionRelateVideo.get_id());
											televisionSublist.setTitle(televisionRelateVideo.getTitle());
											televisionSublist.setType(""+televisionRelateVideo.getType());
											televisionSublist.setEpisode(televisionRelateVideo.getEpisode());
											televisionSublist.setPlay_start(televisionRelateVideo.getPlay_start());
											televisionSublist.setPlay_end(televisionRelateVideo.getPlay_end());
											televisionSublist.setQqvid(televisionRelateVideo.getQqvid());
											televisionSublist.setSohuvid(televisionRelateVideo.getSohuvid());
											televisionSublist.setPeriods(televisionRelateVideo.getPeriods());
											televisionSublist.setUrl_source(televisionRelateVideo.getUrl_source());
											televisionSublist.setUrl_page(televisionRelateVideo.getUrl_page());
											televisionSublist.setSubtitle_url(televisionRelateVideo.getSubtitle_url());
											televisionSublist.setStarlist(televisionRelateVideo.getStarlist());
											televisionSublist.setPublic_time(televisionRelateVideo.getPublic_time());
											televisionSublist.setUrl_download(televisionRelateVideo.getUrl_download());
											televisionSublist.setPlaylist(televisionRelateVideo.getPlaylist());
											televisionSublist.setPlaylist_download(televisionRelateVideo.getPlaylist_download());
											televisionSublist.setItemType(televisionRelateVideo.getItemType());
											televisionSublist.setIsempty(televisionRelateVideo.getIsempty());
											televisionSublistArr[0] = televisionSublist;

											Logger.LOG(TAG, ">>>>>>+++++televisionSublistArr[0]>>>>>>"+televisionSublistArr[0]);

											ArrayList<TelevisionSublist> televisionSublistVideoArrayList = new ArrayList<TelevisionSublist>();
											for (int i = 0; i < televisionSublistArr.length; i++) {
												televisionSublistVideoArrayList.add(televisionSublistArr[i]);
											}
											bundle.putParcelableArrayList("televisionSublistArr", televisionSublistVideoArrayList);

											bundle.putString("playingId", _id);
										}
									}
									
									intent.putExtras(bundle);
									context.startActivity(intent);
								}else{
									Logger.LOG(TAG, ">>>>>>++++++qqvid ==null+sohuvid ==null>>>>>>");
									if(copyright == 1){//有版权
										Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailResponse.WITH_COPYRIGHT>>>>>>");
										if(url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")){
											
											Logger.LOG(TAG, ">>>>>>++++++url_page != null>>>>>");

											// The browser gets the page as url plus the source URL
											// and title, with fullscreen set to 1; no other kind
											// of browser launch in the tree sets fullscreen.
											Intent intent = new Intent();
											intent.setClass(context, BrowserActivity.class);
											intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											intent.putExtra("url", url_page);
											intent.putExtra("videoUrl", url_source);
											intent.putExtra("videoName", title);
											intent.putExtra("fullscreen", 1);
											context.startActivity(intent);
											// Right after the browser start call, a view-log
											// broadcast carries tv_collection_id and the row id as
											// video_id; it is sent as soon as startActivity
											// returns, not when the browser screen appears.
											Intent log_idol_movies_video_play_view = new Intent();
											log_idol_movies_video_play_view.setAction("log_idol_movies_video_play_view");
											Bundle bundle = new Bundle();
											bundle.putString("tv_collection_id", tv_collection_id);
											bundle.putString("video_id", _id);
											log_idol_movies_video_play_view.putExtras(bundle);
											context.sendBroadcast(log_idol_movies_video_play_view);
											
										}else if(url_source != null && !url_source.equalsIgnoreCase("") && !url_source.equalsIgnoreCase("null")){
											
											// A source URL alone does not choose the player: a
											// subtitle URL and then a transfer URL take
											// precedence, in that order.
											Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
											// With a subtitle URL the tap starts nothing itself;
											// it sends an implicit broadcast with action
											// idol_movies_detail_enter_get_subtitle_list and
											// leaves the next step to whichever receiver handles
											// that action. No view-log broadcast is sent on this
											// path.
											if(subtitle_url != null && !subtitle_url.equalsIgnoreCase("") && !subtitle_url.equalsIgnoreCase("null")){
												
												Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");
												
												Intent idol_movies_detail_enter_get_subtitle_list = new Intent();
												idol_movies_detail_enter_get_subtitle_list.setAction("idol_movies_detail_enter_get_subtitle_list");
												// The broadcast bundle carries more than the player
												// extras: the transfer values, subtitle_url, the row
												// id under videoId, play_start and play_end put even
												// when blank, and the detail response as a
												// Parcelable.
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
												bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
												// Same one-element copy of the tapped item and the
												// same playingId as in the player path.
												if(televisionRelateVideoArrayList != null && televisionRelateVideoArrayList.size() > 0){
													TelevisionSublist[] televisionSublistArr = new TelevisionSublist[1];
													TelevisionRelateVideo televisionRelateVideo = televisionRelateVideoArrayList.get(position);
													if(televisionRelateVideo != null){
														TelevisionSublist televisionSublist = new TelevisionSublist();
														televisionSublist.set_id(televisionRelateVideo.get_id());
														televisionSublist.setTitle(televisionRelateVideo.getTitle());
														televisionSublist.setType(""+televisionRelateVideo.getType());
														televisionSublist.setEpisode(televisionRelateVideo.getEpisode());
														televisionSublist.setPlay_start(televisionRelateVideo.getPlay_start());
														televisionSublist.setPlay_end(televisionRelateVideo.getPlay_end());
														televisionSublist.setQqvid(televisionRelateVideo.getQqvid());
														televisionSublist.setSohuvid(televisionRelateVideo.getSohuvid());
														televisionSublist.setPeriods(televisionRelateVideo.getPeriods());
														televisionSublist.setUrl_source(televisionRelateVideo.getUrl_source());
														televisionSublist.setUrl_page(televisionRelateVideo.getUrl_page());
														televisionSublist.setSubtitle_url(televisionRelateVideo.getSubtitle_url());
														televisionSublist.setStarlist(televisionRelateVideo.getStarlist());
														televisionSublist.setPublic_time(televisionRelateVideo.getPublic_time());
														televisionSublist.setUrl_download(televisionRelateVideo.getUrl_download());
														televisionSublist.setPlaylist(televisionRelateVideo.getPlaylist());
														televisionSublist.setPlaylist_download(televisionRelateVideo.getPlaylist_download());
														televisionSublist.setItemType(televisionRelateVideo.getItemType());
														televisionSublist.setIsempty(televisionRelateVideo.getIsempty());
														televisionSublistArr[0] = televisionSublist;
														
														Logger.LOG(TAG, ">>>>>>+++++televisionSublistArr[0]>>>>>>"+televisionSublistArr[0]);
														
														ArrayList<TelevisionSublist> televisionSublistVideoArrayList = new ArrayList<TelevisionSublist>();
														for (int i = 0; i < televisionSublistArr.length; i++) {
															televisionSublistVideoArrayList.add(televisionSublistArr[i]);
														}
														bundle.putParcelableArrayList("televisionSublistArr", televisionSublistVideoArrayList);
														
														bundle.putString("playingId", _id);
													}
												}
												
												idol_movies_detail_enter_get_subtitle_list.putExtras(bundle);
												// The broadcast names only an action, so every
												// receiver registered for that action gets these
												// extras.
												context.sendBroadcast(idol_movies_detail_enter_get_subtitle_list);
											}else{
												
												Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
												
												// Without a subtitle URL, a present transfer_url
												// from the adapter sends the tap to BrowserActivity
												// instead of the player. Example: url_source x,
												// subtitle_url null and transfer_url y give the
												// browser with from 10076.
												if(transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")){
													Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");
													Intent intent = new Intent();
													intent.setClass(context, BrowserActivity.class);
													intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
													// from is 10076 here, unlike the 1 used for player
													// and live launches; the browser receives the
													// transfer values plus the item's source URL and
													// title, but not url_page.
													intent.putExtra("from", 10076);

													intent.putExtra("transfer_url", transfer_url);
													intent.putExtra("transfer_logo", transfer_logo);
													intent.putExtra("transfer_name", transfer_name);
													intent.putExtra("videoUrl", url_source);
													intent.putExtra("videoName", title);
													context.startActivity(intent);
													Intent log_idol_movies_video_play_view = new Intent();
													log_idol_movies_video_play_view.setAction("log_idol_movies_video_play_view");
													Bundle bundle = new Bundle();
													bundle.putString("tv_collection_id", tv_collection_id);
													bundle.putString("video_id", _id);
													log_idol_movies_video_play_view.putExtras(bundle);
													context.sendBroadcast(log_idol_movies_video_play_view);
												}else{

													// Last resort when subtitle and transfer URLs are
													// both blank: the player opens with the same keys as
													// the qqvid path, and a view-log broadcast follows
													// it.
													Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");

													Intent intent = new Intent();
													intent.setClass(context, IdolPlayerActivity.class);
													intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

													Bundle bundle = new Bundle();
													bundle.putInt("from", 1);
													bundle.putBoolean("showAdPre", true);
													if(play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")){
														Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
														Logger.LOG(TAG, ">>>>>>++++++play_start =="+ play_start);
														bundle.putString("play_start", play_start);
													}
													if(play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")){
														Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
														Logger.LOG(TAG, ">>>>>>++++++play_end =="+ play_end);
														bundle.putString("play_end", play_end);
													}
													bundle.putString("videoUrl", url_source);
													bundle.putString("videoName", title);
													bundle.putString("qqvid", qqvid);
													bundle.putString("sohuvid", sohuvid);
													
													bundle.putString("tv_collection_id", tv_collection_id);
													bundle.putString("tv_collection_sub_id",_id);
													bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
													if(getHotMoviesDetailResponse != null){
														IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
													}
													if(televisionRelateVideoArrayList != null && televisionRelateVideoArrayList.size() > 0){
														TelevisionSublist[] televisionSublistArr = new TelevisionSublist[1];
														TelevisionRelateVideo televisionRelateVideo = televisionRelateVideoArrayList.get(position);
														if(televisionRelateVideo != null){
															TelevisionSublist televisionSublist = new TelevisionSublist();
															televisionSublist.set_id(televisionRelateVideo.get_id());
															televisionSublist.setTitle(televisionRelateVideo.getTitle());
															televisionSublist.setType(""+televisionRelateVideo.getType());
															televisionSublist.setEpisode(televisionRelateVideo.getEpisode());
															televisionSublist.setPlay_start(televisionRelateVideo.getPlay_start());
															televisionSublist.setPlay_end(televisionRelateVideo.getPlay_end());
															televisionSublist.setQqvid(televisionRelateVideo.getQqvid());
															televisionSublist.setSohuvid(televisionRelateVideo.getSohuvid());
															televisionSublist.setPeriods(televisionRelateVideo.getPeriods());
															televisionSublist.setUrl_source(televisionRelateVideo.getUrl_source());
															televisionSublist.setUrl_page(televisionRelateVideo.getUrl_page());
															televisionSublist.setSubtitle_url(televisionRelateVideo.getSubtitle_url());
															televisionSublist.setStarlist(televisionRelateVideo.getStarlist());
															televisionSublist.setPublic_time(televisionRelateVideo.getPublic_time());
															televisionSublist.setUrl_download(televisionRelateVideo.getUrl_download());
															televisionSublist.setPlaylist(televisionRelateVideo.getPlaylist());
															televisionSublist.setPlaylist_download(televisionRelateVideo.getPlaylist_download());
															televisionSublist.setItemType(televisionRelateVideo.getItemType());
															televisionSublist.setIsempty(televisionRelateVideo.getIsempty());
															televisionSublistArr[0] = televisionSublist;
															
															Logger.LOG(TAG, ">>>>>>+++++televisionSublistArr[0]>>>>>>"+televisionSublistArr[0]);
															
															ArrayList<TelevisionSublist> televisionSublistVideoArrayList = new ArrayList<TelevisionSublist>();
															for (int i = 0; i < televisionSublistArr.length; i++) {
																televisionSublistVideoArrayList.add(televisionSublistArr[i]);
															}
															bundle.putParcelableArrayList("televisionSublistArr", televisionSublistVideoArrayList);
															
															bundle.putString("playingId", _id);
														}
													}

													intent.putExtras(bundle);
													context.startActivity(intent);
													// A second bundle, bundle1, is declared because the
													// name bundle is already taken by the player extras
													// in this block.
													Intent log_idol_movies_video_play_view = new Intent();
													log_idol_movies_video_play_view.setAction("log_idol_movies_video_play_view");
													Bundle bundle1 = new Bundle();
													bundle1.putString("tv_collection_id", tv_collection_id);
													bundle1.putString("video_id", _id);
													log_idol_movies_video_play_view.putExtras(bundle1);
													context.sendBroadcast(log_idol_movies_video_play_view);
												}
											
											}
										}
										
									}else if(copyright == 0){//无版权
										
										Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailResponse.NO_COPYRIGHT>>>>>>");
											//无版权,未连接wifi，点视频，弹出"您正在使用非Wifi传输模式！"提示框
										
										if(!NetworkUtil.isWifiActive(context)){
											// The reminder preference is read on each tap, so
											// switching it changes the very next tap. When it is
											// on and Wi-Fi is inactive, the dialog is shown
											// whichever URLs the item has, even none.
											if(IdolswitchParamSharedPreference.getInstance().getShowNotWifiRemindForVideo(context)){
												// The dialog is built from activity, not context,
												// and filled with the same data the player would
												// get, plus url_page and the one-element list; from
												// is set to 10014 for it.
												makeSureWatchLiveNotWifiDialog = new MakeSureWatchLiveNotWifiDialog.Builder(activity).create();
												makeSureWatchLiveNotWifiDialog.setFrom(10014);
												makeSureWatchLiveNotWifiDialog.setType(Integer.valueOf(getHotMoviesDetailResponse.getType()));
												makeSureWatchLiveNotWifiDialog.setPlay_start(play_start);
												makeSureWatchLiveNotWifiDialog.setPlay_end(play_end);

												makeSureWatchLiveNotWifiDialog.setTv_collection_id(tv_collection_id);
												makeSureWatchLiveNotWifiDialog.setTv_collection_sub_id(_id);

												makeSureWatchLiveNotWifiDialog.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
												if(televisionRelateVideoArrayList != null && televisionRelateVideoArrayList.size() > 0){
													TelevisionSublist[] televisionSublistArr = new TelevisionSublist[1];
													TelevisionRelateVideo televisionRelateVideo = televisionRelateVideoArrayList.get(position);
													if(televisionRelateVideo != null){
														TelevisionSublist televisionSublist = new TelevisionSublist();
														televisionSublist.set_id(televisionRelateVideo.get_id());
														televisionSublist.setTitle(televisionRelateVideo.getTitle());
														televisionSublist.setType(""+televisionRelateVideo.getType());
														televisionSublist.setEpisode(televisionRelateVideo.getEpisode());
														televisionSublist.setPlay_start(televisionRelateVideo.getPlay_start());
														televisionSublist.setPlay_end(televisionRelateVideo.getPlay_end());
														televisionSublist.setQqvid(televisionRelateVideo.getQqvid());
														televisionSublist.setSohuvid(televisionRelateVideo.getSohuvid());
														televisionSublist.setPeriods(televisionRelateVideo.getPeriods());
														televisionSublist.setUrl_source(televisionRelateVideo.getUrl_source());
														televisionSublist.setUrl_page(televisionRelateVideo.getUrl_page());
														televisionSublist.setSubtitle_url(televisionRelateVideo.getSubtitle_url());
														televisionSublist.setStarlist(televisionRelateVideo.getStarlist());
														televisionSublist.setPublic_time(televisionRelateVideo.getPublic_time());
														televisionSublist.setUrl_download(televisionRelateVideo.getUrl_download());
														televisionSublist.setPlaylist(televisionRelateVideo.getPlaylist());
														televisionSublist.setPlaylist_download(televisionRelateVideo.getPlaylist_download());
														televisionSublist.setItemType(televisionRelateVideo.getItemType());
														televisionSublist.setIsempty(televisionRelateVideo.getIsempty());
														televisionSublistArr[0] = televisionSublist;

														Logger.LOG(TAG, ">>>>>>+++++televisionSublistArr[0]>>>>>>"+televisionSublistArr[0]);
														ArrayList<TelevisionSublist> videoArrayList = new ArrayList<TelevisionSublist>();
														for (int i = 0; i < televisionSublistArr.length; i++) {
															videoArrayList.add(televisionSublistArr[i]);
														}
														// Unlike the player bundle, the dialog receives the
														// one-element list through its own setter, with
														// playingId set separately below.
														makeSureWatchLiveNotWifiDialog.setTelevisionsublistVideoArrayList(videoArrayList);
													}
												}
												makeSureWatchLiveNotWifiDialog.setPlayingId(_id);
												makeSureWatchLiveNotWifiDialog.setUrl_source(url_source);
												makeSureWatchLiveNotWifiDialog.setUrl_page(url_page);
												makeSureWatchLiveNotWifiDialog.setTitle(title);
												makeSureWatchLiveNotWifiDialog.setQqvid(qqvid);
												makeSureWatchLiveNotWifiDialog.setSohuvid(sohuvid);
												// show() is the last step of this branch: what
												// follows a confirm or a cancel is up to the dialog,
												// and no view-log broadcast is sent from here.
												makeSureWatchLiveNotWifiDialog.show();
											}else{
												
												if(url_source != null && !url_source.equalsIgnoreCase("") && !url_source.equalsIgnoreCase("null")){
													
													Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
													if(subtitle_url != null && !subtitle_url.equalsIgnoreCase("") && !subtitle_url.equalsIgnoreCase("null")){
														
														Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");
														
														Intent idol_movies_detail_enter_get_subtitle_list = new Intent();
														idol_movies_detail_enter_get_subtitle_list.setAction("idol_movies_detail_enter_get_subtitle_list");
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
														bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
														if(televisionRelateVideoArrayList != null && televisionRelateVideoArrayList.size() > 0){
															TelevisionSublist[] televisionSublistArr = new TelevisionSublist[1];
															TelevisionRelateVideo televisionRelateVideo = televisionRelateVideoArrayList.get(position);
															if(televisionRelateVideo != null){
																TelevisionSublist televisionSublist = new TelevisionSublist();
																televisionSublist.set_id(televisionRelateVideo.get_id());
																televisionSublist.setTitle(televisionRelateVideo.getTitle());
																televisionSublist.setType(""+televisionRelateVideo.getType());
																televisionSublist.setEpisode(televisionRelateVideo.getEpisode());
																televisionSublist.setPlay_start(televisionRelateVideo.getPlay_start());
																televisionSublist.setPlay_end(televisionRelateVideo.getPlay_end());
																televisionSublist.setQqvid(televisionRelateVideo.getQqvid());
																televisionSublist.setSohuvid(televisionRelateVideo.getSohuvid());
																televisionSublist.setPeriods(televisionRelateVideo.getPeriods());
																televisionSublist.setUrl_source(televisionRelateVideo.getUrl_source());
																televisionSublist.setUrl_page(televisionRelateVideo.getUrl_page());
																televisionSublist.setSubtitle_url(televisionRelateVideo.getSubtitle_url());
																televisionSublist.setStarlist(televisionRelateVideo.getStarlist());
																televisionSublist.setPublic_time(televisionRelateVideo.getPublic_time());
																televisionSublist.setUrl_download(televisionRelateVideo.getUrl_download());
																televisionSublist.setPlaylist(televisionRelateVideo.getPlaylist());
																televisionSublist.setPlaylist_download(televisionRelateVideo.getPlaylist_download());
																televisionSublist.setItemType(televisionRelateVideo.getItemType());
																televisionSublist.setIsempty(televisionRelateVideo.getIsempty());
																televisionSublistArr[0] = televisionSublist;
																
																Logger.LOG(TAG, ">>>>>>+++++televisionSublistArr[0]>>>>>>"+televisionSublistArr[0]);
																
																ArrayList<TelevisionSublist> televisionSublistVideoArrayList = new ArrayList<TelevisionSublist>();
																for (int i = 0; i < televisionSublistArr.length; i++) {
																	televisionSublistVideoArrayList.add(televisionSublistArr[i]);
																}
																bundle.putParcelableArrayList("televisionSublistArr", televisionSublistVideoArrayList);
																
																bundle.putString("playingId", _id);
															}
														}
														
														idol_movies_detail_enter_get_subtitle_list.putExtras(bundle);
														context.sendBroadcast(idol_movies_detail_enter_get_subtitle_list);
													}else{
														
														Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
														
														if(transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")){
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
															Intent log_idol_movies_video_play_view = new Intent();
															log_idol_movies_video_play_view.setAction("log_idol_movies_video_play_view");
															Bundle bundle = new Bundle();
															bundle.putString("tv_collection_id", tv_collection_id);
															bundle.putString("video_id", _id);
															log_idol_movies_video_play_view.putExtras(bundle);
															context.sendBroadcast(log_idol_movies_video_play_view);
														}else{

															Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");

															Intent intent = new Intent();
															intent.setClass(context, IdolPlayerActivity.class);
															intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

															Bundle bundle = new Bundle();
															bundle.putInt("from", 1);
															bundle.putBoolean("showAdPre", true);
															if(play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")){
																Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
																Logger.LOG(TAG, ">>>>>>++++++play_start =="+ play_start);
																bundle.putString("play_start", play_start);
															}
															if(play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")){
																Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
																Logger.LOG(TAG, ">>>>>>++++++play_end =="+ play_end);
																bundle.putString("play_end", play_end);
															}
															bundle.putString("videoUrl", url_source);
															bundle.putString("videoName", title);
															bundle.putString("qqvid", qqvid);
															bundle.putString("sohuvid", sohuvid);
															
															bundle.putString("tv_collection_id", tv_collection_id);
															bundle.putString("tv_collection_sub_id",_id);
															bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
															if(getHotMoviesDetailResponse != null){
																IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
															}
															if(televisionRelateVideoArrayList != null && televisionRelateVideoArrayList.size() > 0){
																TelevisionSublist[] televisionSublistArr = new TelevisionSublist[1];
																TelevisionRelateVideo televisionRelateVideo = televisionRelateVideoArrayList.get(position);
																if(televisionRelateVideo != null){
																	TelevisionSublist televisionSublist = new TelevisionSublist();
																	televisionSublist.set_id(televisionRelateVideo.get_id());
																	televisionSublist.setTitle(televisionRelateVideo.getTitle());
																	televisionSublist.setType(""+televisionRelateVideo.getType());
																	televisionSublist.setEpisode(televisionRelateVideo.getEpisode());
																	televisionSublist.setPlay_start(televisionRelateVideo.getPlay_start());
																	televisionSublist.setPlay_end(televisionRelateVideo.getPlay_end());
																	televisionSublist.setQqvid(televisionRelateVideo.getQqvid());
																	televisionSublist.setSohuvid(televisionRelateVideo.getSohuvid());
																	televisionSublist.setPeriods(televisionRelateVideo.getPeriods());
																	televisionSublist.setUrl_source(televisionRelateVideo.getUrl_source());
																	televisionSublist.setUrl_page(televisionRelateVideo.getUrl_page());
																	televisionSublist.setSubtitle_url(televisionRelateVideo.getSubtitle_url());
																	televisionSublist.setStarlist(televisionRelateVideo.getStarlist());
																	televisionSublist.setPublic_time(televisionRelateVideo.getPublic_time());
																	televisionSublist.setUrl_download(televisionRelateVideo.getUrl_download());
																	televisionSublist.setPlaylist(televisionRelateVideo.getPlaylist());
																	televisionSublist.setPlaylist_download(televisionRelateVideo.getPlaylist_download());
																	televisionSublist.setItemType(televisionRelateVideo.getItemType());
																	televisionSublist.setIsempty(televisionRelateVideo.getIsempty());
																	televisionSublistArr[0] = televisionSublist;
																	
																	Logger.LOG(TAG, ">>>>>>+++++televisionSublistArr[0]>>>>>>"+televisionSublistArr[0]);
																	
																	ArrayList<TelevisionSublist> televisionSublistVideoArrayList = new ArrayList<TelevisionSublist>();
																	for (int i = 0; i < televisionSublistArr.length; i++) {
																		televisionSublistVideoArrayList.add(televisionSublistArr[i]);
																	}
																	bundle.putParcelableArrayList("televisionSublistArr", televisionSublistVideoArrayList);
																	
																	bundle.putString("playingId", _id);
																}
															}
 
															intent.putExtras(bundle);
															context.startActivity(intent);
															Intent log_idol_movies_video_play_view = new Intent();
															log_idol_movies_video_play_view.setAction("log_idol_movies_video_play_view");
															Bundle bundle1 = new Bundle();
															bundle1.putString("tv_collection_id", tv_collection_id);
															bundle1.putString("video_id", _id);
															log_idol_movies_video_play_view.putExtras(bundle1);
															context.sendBroadcast(log_idol_movies_video_play_view);
														}
													
													}

												}else{
													// Page-only fallback: opens BrowserActivity with url
													// alone, without videoUrl, videoName or fullscreen,
													// then logs the view. If url_page is blank as well,
													// the tap does nothing.
													if(url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")){
														
														Logger.LOG(TAG, ">>>>>>++++++url_page != null>>>>>");

														Intent intent = new Intent();
														intent.setClass(context, BrowserActivity.class);
														intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
														intent.putExtra("url", url_page);
														context.startActivity(intent);
														
														Intent log_idol_movies_video_play_view = new Intent();
														log_idol_movies_video_play_view.setAction("log_idol_movies_video_play_view");
														Bundle bundle = new Bundle();
														bundle.putString("tv_collection_id", tv_collection_id);
														bundle.putString("video_id", _id);
														log_idol_movies_video_play_view.putExtras(bundle);
														context.sendBroadcast(log_idol_movies_video_play_view);
													}

												}
											
											}
										
										}else{
											
											// On Wi-Fi no prompt is shown; this chain repeats the
											// reminder-off chain above step for step. Example:
											// url_source blank and url_page p open the browser on
											// p and log the view.
											if(url_source != null && !url_source.equalsIgnoreCase("") && !url_source.equalsIgnoreCase("null")){
												
												Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
												if(subtitle_url != null && !subtitle_url.equalsIgnoreCase("") && !subtitle_url.equalsIgnoreCase("null")){
													
													Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");
													
													Intent idol_movies_detail_enter_get_subtitle_list = new Intent();
													idol_movies_detail_enter_get_subtitle_list.setAction("idol_movies_detail_enter_get_subtitle_list");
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
													bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
													if(televisionRelateVideoArrayList != null && televisionRelateVideoArrayList.size() > 0){
														TelevisionSublist[] televisionSublistArr = new TelevisionSublist[1];
														TelevisionRelateVideo televisionRelateVideo = televisionRelateVideoArrayList.get(position);
														if(televisionRelateVideo != null){
															TelevisionSublist televisionSublist = new TelevisionSublist();
															televisionSublist.set_id(televisionRelateVideo.get_id());
															televisionSublist.setTitle(televisionRelateVideo.getTitle());
															televisionSublist.setType(""+televisionRelateVideo.getType());
															televisionSublist.setEpisode(televisionRelateVideo.getEpisode());
															televisionSublist.setPlay_start(televisionRelateVideo.getPlay_start());
															televisionSublist.setPlay_end(televisionRelateVideo.getPlay_end());
															televisionSublist.setQqvid(televisionRelateVideo.getQqvid());
															televisionSublist.setSohuvid(televisionRelateVideo.getSohuvid());
															televisionSublist.setPeriods(televisionRelateVideo.getPeriods());
															televisionSublist.setUrl_source(televisionRelateVideo.getUrl_source());
															televisionSublist.setUrl_page(televisionRelateVideo.getUrl_page());
															televisionSublist.setSubtitle_url(televisionRelateVideo.getSubtitle_url());
															televisionSublist.setStarlist(televisionRelateVideo.getStarlist());
															televisionSublist.setPublic_time(televisionRelateVideo.getPublic_time());
															televisionSublist.setUrl_download(televisionRelateVideo.getUrl_download());
															televisionSublist.setPlaylist(televisionRelateVideo.getPlaylist());
															televisionSublist.setPlaylist_download(televisionRelateVideo.getPlaylist_download());
															televisionSublist.setItemType(televisionRelateVideo.getItemType());
															televisionSublist.setIsempty(televisionRelateVideo.getIsempty());
															televisionSublistArr[0] = televisionSublist;
															
															Logger.LOG(TAG, ">>>>>>+++++televisionSublistArr[0]>>>>>>"+televisionSublistArr[0]);
															
															ArrayList<TelevisionSublist> televisionSublistVideoArrayList = new ArrayList<TelevisionSublist>();
															for (int i = 0; i < televisionSublistArr.length; i++) {
																televisionSublistVideoArrayList.add(televisionSublistArr[i]);
															}
															bundle.putParcelableArrayList("televisionSublistArr", televisionSublistVideoArrayList);
															
															bundle.putString("playingId", _id);
														}
													}
													
													idol_movies_detail_enter_get_subtitle_list.putExtras(bundle);
													context.sendBroadcast(idol_movies_detail_enter_get_subtitle_list);
												}else{
													
													Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
													
													if(transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")){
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
														Intent log_idol_movies_video_play_view = new Intent();
														log_idol_movies_video_play_view.setAction("log_idol_movies_video_play_view");
														Bundle bundle = new Bundle();
														bundle.putString("tv_collection_id", tv_collection_id);
														bundle.putString("video_id", _id);
														log_idol_movies_video_play_view.putExtras(bundle);
														context.sendBroadcast(log_idol_movies_video_play_view);
													}else{

														Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");

														Intent intent = new Intent();
														intent.setClass(context, IdolPlayerActivity.class);
														intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

														Bundle bundle = new Bundle();
														bundle.putInt("from", 1);
														bundle.putBoolean("showAdPre", true);
														if(play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")){
															Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
															Logger.LOG(TAG, ">>>>>>++++++play_start =="+ play_start);
															bundle.putString("play_start", play_start);
														}
														if(play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")){
															Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
															Logger.LOG(TAG, ">>>>>>++++++play_end =="+ play_end);
															bundle.putString("play_end", play_end);
														}
														bundle.putString("videoUrl", url_source);
														bundle.putString("videoName", title);
														bundle.putString("qqvid", qqvid);
														bundle.putString("sohuvid", sohuvid);
														
														bundle.putString("tv_collection_id", tv_collection_id);
														bundle.putString("tv_collection_sub_id",_id);
														bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
														if(getHotMoviesDetailResponse != null){
															IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
														}
														if(televisionRelateVideoArrayList != null && televisionRelateVideoArrayList.size() > 0){
															TelevisionSublist[] televisionSublistArr = new TelevisionSublist[1];
															TelevisionRelateVideo televisionRelateVideo = televisionRelateVideoArrayList.get(position);
															if(televisionRelateVideo != null){
																TelevisionSublist televisionSublist = new TelevisionSublist();
																televisionSublist.set_id(televisionRelateVideo.get_id());
																televisionSublist.setTitle(televisionRelateVideo.getTitle());
																televisionSublist.setType(""+televisionRelateVideo.getType());
																televisionSublist.setEpisode(televisionRelateVideo.getEpisode());
																televisionSublist.setPlay_start(televisionRelateVideo.getPlay_start());
																televisionSublist.setPlay_end(televisionRelateVideo.getPlay_end());
																televisionSublist.setQqvid(televisionRelateVideo.getQqvid());
																televisionSublist.setSohuvid(televisionRelateVideo.getSohuvid());
																televisionSublist.setPeriods(televisionRelateVideo.getPeriods());
																televisionSublist.setUrl_source(televisionRelateVideo.getUrl_source());
																televisionSublist.setUrl_page(televisionRelateVideo.getUrl_page());
																televisionSublist.setSubtitle_url(televisionRelateVideo.getSubtitle_url());
																televisionSublist.setStarlist(televisionRelateVideo.getStarlist());
																televisionSublist.setPublic_time(televisionRelateVideo.getPublic_time());
																televisionSublist.setUrl_download(televisionRelateVideo.getUrl_download());
																televisionSublist.setPlaylist(televisionRelateVideo.getPlaylist());
																televisionSublist.setPlaylist_download(televisionRelateVideo.getPlaylist_download());
																televisionSublist.setItemType(televisionRelateVideo.getItemType());
																televisionSublist.setIsempty(televisionRelateVideo.getIsempty());
																televisionSublistArr[0] = televisionSublist;
																
																Logger.LOG(TAG, ">>>>>>+++++televisionSublistArr[0]>>>>>>"+televisionSublistArr[0]);
																
																ArrayList<TelevisionSublist> televisionSublistVideoArrayList = new ArrayList<TelevisionSublist>();
																for (int i = 0; i < televisionSublistArr.length; i++) {
																	televisionSublistVideoArrayList.add(televisionSublistArr[i]);
																}
																bundle.putParcelableArrayList("televisionSublistArr", televisionSublistVideoArrayList);
																
																bundle.putString("playingId", _id);
															}
														}
 
														intent.putExtras(bundle);
														context.startActivity(intent);
														Intent log_idol_movies_video_play_view = new Intent();
														log_idol_movies_video_play_view.setAction("log_idol_movies_video_play_view");
														Bundle bundle1 = new Bundle();
														bundle1.putString("tv_collection_id", tv_collection_id);
														bundle1.putString("video_id", _id);
														log_idol_movies_video_play_view.putExtras(bundle1);
														context.sendBroadcast(log_idol_movies_video_play_view);
													}
												
												}
											}else{
												// Same page-only fallback as in the non-Wi-Fi
												// branch: only url is passed to the browser.
												if(url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")){
													
													Logger.LOG(TAG, ">>>>>>++++++url_page != null>>>>>");

													Intent intent = new Intent();
													intent.setClass(context, BrowserActivity.class);
													intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
													intent.putExtra("url", url_page);
													context.startActivity(intent);
													
													Intent log_idol_movies_video_play_view = new Intent();
													log_idol_movies_video_play_view.setAction("log_idol_movies_video_play_view");
													Bundle bundle = new Bundle();
													bundle.putString("tv_collection_id", tv_collection_id);
													bundle.putString("video_id", _id);
													log_idol_movies_video_play_view.putExtras(bundle);
													context.sendBroadcast(log_idol_movies_video_play_view);
												}

											}
										}
										
									}
								}
							}
						}
					}else{
						// Without a network only this toast appears; its text comes from the
						// idol_init_network_error_msg string resource.
						UIHelper.ToastMessage(
								context,
								context
										.getResources()
										.getString(
												R.string.idol_init_network_error_msg));
					}

				}
			});
			

			// The entry label gets a listener running a copy of the row root's decision tree, so a
			// tap on the label behaves the same as a tap elsewhere on the row; a change to either
			// tree has to be repeated in the other to keep them alike.
			holder.programEnterTextView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++programEnterTextView onClick>>>>>");
					if (IdolUtil.checkNet(context)) {
						if(payliveid != null && !payliveid.equalsIgnoreCase("") && !payliveid.equalsIgnoreCase("null")){
							Logger.LOG(TAG, ">>>>>>++++++++++++中字回放++++++>>>>>>");
							Intent intent = new Intent();
							intent.setClass(context, IdolLiveLandscapeActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

							intent.putExtra("payLiveId", payliveid);
							intent.putExtra("from", 1);
							IdolApplication.getContext().startActivity(intent);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++++++++抢先看++++++>>>>>>");
							// qqvid is checked before sohuvid; when both are present only this
							// branch runs, though both ids still go into the bundle.
							if(qqvid != null && !qqvid.equalsIgnoreCase("") && !qqvid.equalsIgnoreCase("null")){
								Logger.LOG(TAG, ">>>>>>++++++qqvid !=null>>>>>>");
								Intent intent = new Intent();
								intent.setClass(context, IdolPlayerActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

								Bundle bundle = new Bundle();
								bundle.putInt("from", 1);
								bundle.putBoolean("showAdPre", true);
								if(play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")){
									Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
									Logger.LOG(TAG, ">>>>>>++++++play_start =="+ play_start);
									bundle.putString("play_start", play_start);
								}
								if(play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")){
									Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
									Logger.LOG(TAG, ">>>>>>++++++play_end =="+ play_end);
									bundle.putString("play_end", play_end);
								}
								bundle.putString("videoUrl", url_source);
								bundle.putString("videoName", title);
								bundle.putString("qqvid", qqvid);
								bundle.putString("sohuvid", sohuvid);
								
								bundle.putString("tv_collection_id", tv_collection_id);
								bundle.putString("tv_collection_sub_id",_id);
								// Integer.valueOf turns the detail response's type into the int
								// stored under type; every player bundle in this file takes it
								// from the response, not from the tapped item.
								bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
								if(getHotMoviesDetailResponse != null){
									IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
								}
								if(televisionRelateVideoArrayList != null && televisionRelateVideoArrayList.size() > 0){
									TelevisionSublist[] televisionSublistArr = new TelevisionSublist[1];
									TelevisionRelateVideo televisionRelateVideo = televisionRelateVideoArrayList.get(position);
									if(televisionRelateVideo != null){
										TelevisionSublist televisionSublist = new TelevisionSublist();
										televisionSublist.set_id(televisionRelateVideo.get_id());
										televisionSublist.setTitle(televisionRelateVideo.getTitle());
										televisionSublist.setType(""+televisionRelateVideo.getType());
										televisionSublist.setEpisode(televisionRelateVideo.getEpisode());
										televisionSublist.setPlay_start(televisionRelateVideo.getPlay_start());
										televisionSublist.setPlay_end(televisionRelateVideo.getPlay_end());
										televisionSublist.setQqvid(televisionRelateVideo.getQqvid());
										televisionSublist.setSohuvid(televisionRelateVideo.getSohuvid());
										televisionSublist.setPeriods(televisionRelateVideo.getPeriods());
										televisionSublist.setUrl_source(televisionRelateVideo.getUrl_source());
										televisionSublist.setUrl_page(televisionRelateVideo.getUrl_page());
										televisionSublist.setSubtitle_url(televisionRelateVideo.getSubtitle_url());
										televisionSublist.setStarlist(televisionRelateVideo.getStarlist());
										televisionSublist.setPublic_time(televisionRelateVideo.getPublic_time());
										televisionSublist.setUrl_download(televisionRelateVideo.getUrl_download());
										televisionSublist.setPlaylist(televisionRelateVideo.getPlaylist());
										televisionSublist.setPlaylist_download(televisionRelateVideo.getPlaylist_download());
										televisionSublist.setItemType(televisionRelateVideo.getItemType());
										televisionSublist.setIsempty(televisionRelateVideo.getIsempty());
										televisionSublistArr[0] = televisionSublist;
										
										Logger.LOG(TAG, ">>>>>>+++++televisionSublistArr[0]>>>>>>"+televisionSublistArr[0]);
										
										ArrayList<TelevisionSublist> televisionSublistVideoArrayList = new ArrayList<TelevisionSublist>();
										for (int i = 0; i < televisionSublistArr.length; i++) {
											televisionSublistVideoArrayList.add(televisionSublistArr[i]);
										}
										bundle.putParcelableArrayList("televisionSublistArr", televisionSublistVideoArrayList);
										
										bundle.putString("playingId", _id);
									}
								}
								
								// The label tap starts the player through the adapter's context,
								// with the bundle copied in by putExtras just before.
								intent.putExtras(bundle);
								context.startActivity(intent);
							}else{
								if(sohuvid != null && !sohuvid.equalsIgnoreCase("") && !sohuvid.equalsIgnoreCase("null")){
									Logger.LOG(TAG, ">>>>>>++++++sohuvid !=null>>>>>>");
									Intent intent = new Intent();
									intent.setClass(context, IdolPlayerActivity.class);
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

									Bundle bundle = new Bundle();
									bundle.putInt("from", 1);
									bundle.putBoolean("showAdPre", true);
									if(play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")){
										Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
										Logger.LOG(TAG, ">>>>>>++++++play_start =="+ play_start);
										bundle.putString("play_start", play_start);
									}
									if(play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")){
										Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
										Logger.LOG(TAG, ">>>>>>++++++play_end =="+ play_end);
										bundle.putString("play_end", play_end);
									}
									bundle.putString("videoUrl", url_source);
									bundle.putString("videoName", title);
									bundle.putString("qqvid", qqvid);
									bundle.putString("sohuvid", sohuvid);
									
									bundle.putString("tv_collection_id", tv_collection_id);
									bundle.putString("tv_collection_sub_id",_id);
									// sohuvid launches carry the same type, response storage and
									// one-element list as the qqvid launch above.
									bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
									if(getHotMoviesDetailResponse != null){
										IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
									}
									if(televisionRelateVideoArrayList != null && televisionRelateVideoArrayList.size() > 0){
										TelevisionSublist[] televisionSublistArr = new TelevisionSublist[1];
										TelevisionRelateVideo televisionRelateVideo = televisionRelateVideoArrayList.get(position);
										if(televisionRelateVideo != null){
											TelevisionSublist televisionSublist = new TelevisionSublist();
											televisionSublist.set_id(televisionRelateVideo.get_id());
											televisionSublist.setTitle(televisionRelateVideo.getTitle());
											televisionSublist.setType(""+televisionRelateVideo.getType());
											televisionSublist.setEpisode(televisionRelateVideo.getEpisode());
											televisionSublist.setPlay_start(televisionRelateVideo.getPlay_start());
											televisionSublist.setPlay_end(televisionRelateVideo.getPlay_end());
											televisionSublist.setQqvid(televisionRelateVideo.getQqvid());
											televisionSublist.setSohuvid(televisionRelateVideo.getSohuvid());
											televisionSublist.setPeriods(televisionRelateVideo.getPeriods());
											televisionSublist.setUrl_source(televisionRelateVideo.getUrl_source());
											televisionSublist.setUrl_page(televisionRelateVideo.getUrl_page());
											televisionSublist.setSubtitle_url(televisionRelateVideo.getSubtitle_url());
											televisionSublist.setStarlist(televisionRelateVideo.getStarlist());
											televisionSublist.setPublic_time(televisionRelateVideo.getPublic_time());
											televisionSublist.setUrl_download(televisionRelateVideo.getUrl_download());
											televisionSublist.setPlaylist(televisionRelateVideo.getPlaylist());
											televisionSublist.setPlaylist_download(televisionRelateVideo.getPlaylist_download());
											televisionSublist.setItemType(televisionRelateVideo.getItemType());
											televisionSublist.setIsempty(televisionRelateVideo.getIsempty());
											televisionSublistArr[0] = televisionSublist;
											
											Logger.LOG(TAG, ">>>>>>+++++televisionSublistArr[0]>>>>>>"+televisionSublistArr[0]);
											
											ArrayList<TelevisionSublist> televisionSublistVideoArrayList = new ArrayList<TelevisionSublist>();
											for (int i = 0; i < televisionSublistArr.length; i++) {
												televisionSublistVideoArrayList.add(televisionSublistArr[i]);
											}
											bundle.putParcelableArrayList("televisionSublistArr", televisionSublistVideoArrayList);
											
											bundle.putString("playingId", _id);
										}
									}
									
									intent.putExtras(bundle);
									context.startActivity(intent);
								}else{
									Logger.LOG(TAG, ">>>>>>++++++qqvid ==null+sohuvid ==null>>>>>>");
									if(copyright == 1){//有版权
										Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailResponse.WITH_COPYRIGHT>>>>>>");
										if(url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")){
											
											Logger.LOG(TAG, ">>>>>>++++++url_page != null>>>>>");

											Intent intent = new Intent();
											intent.setClass(context, BrowserActivity.class);
											intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											intent.putExtra("url", url_page);
											intent.putExtra("videoUrl", url_source);
											intent.putExtra("videoName", title);
											intent.putExtra("fullscreen", 1);
											context.startActivity(intent);
											Intent log_idol_movies_video_play_view = new Intent();
											log_idol_movies_video_play_view.setAction("log_idol_movies_video_play_view");
											Bundle bundle = new Bundle();
											bundle.putString("tv_collection_id", tv_collection_id);
											bundle.putString("video_id", _id);
											log_idol_movies_video_play_view.putExtras(bundle);
											context.sendBroadcast(log_idol_movies_video_play_view);
											
										}else if(url_source != null && !url_source.equalsIgnoreCase("") && !url_source.equalsIgnoreCase("null")){
											
											Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
											// Example for this branch: url_page blank, url_source
											// s and subtitle_url t give only the subtitle
											// broadcast, with transfer_url forwarded even if
											// blank.
											if(subtitle_url != null && !subtitle_url.equalsIgnoreCase("") && !subtitle_url.equalsIgnoreCase("null")){
												
												Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");
												
												Intent idol_movies_detail_enter_get_subtitle_list = new Intent();
												idol_movies_detail_enter_get_subtitle_list.setAction("idol_movies_detail_enter_get_subtitle_list");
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
												bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
												if(televisionRelateVideoArrayList != null && televisionRelateVideoArrayList.size() > 0){
													TelevisionSublist[] televisionSublistArr = new TelevisionSublist[1];
													TelevisionRelateVideo televisionRelateVideo = televisionRelateVideoArrayList.get(position);
													if(televisionRelateVideo != null){
														TelevisionSublist televisionSublist = new TelevisionSublist();
														televisionSublist.set_id(televisionRelateVideo.get_id());
														televisionSublist.setTitle(televisionRelateVideo.getTitle());
														televisionSublist.setType(""+televisionRelateVideo.getType());
														televisionSublist.setEpisode(televisionRelateVideo.getEpisode());
														televisionSublist.setPlay_start(televisionRelateVideo.getPlay_start());
														televisionSublist.setPlay_end(televisionRelateVideo.getPlay_end());
														televisionSublist.setQqvid(televisionRelateVideo.getQqvid());
														televisionSublist.setSohuvid(televisionRelateVideo.getSohuvid());
														televisionSublist.setPeriods(televisionRelateVideo.getPeriods());
														televisionSublist.setUrl_source(televisionRelateVideo.getUrl_source());
														televisionSublist.setUrl_page(televisionRelateVideo.getUrl_page());
														televisionSublist.setSubtitle_url(televisionRelateVideo.getSubtitle_url());
														televisionSublist.setStarlist(televisionRelateVideo.getStarlist());
														televisionSublist.setPublic_time(televisionRelateVideo.getPublic_time());
														televisionSublist.setUrl_download(televisionRelateVideo.getUrl_download());
														televisionSublist.setPlaylist(televisionRelateVideo.getPlaylist());
														televisionSublist.setPlaylist_download(televisionRelateVideo.getPlaylist_download());
														televisionSublist.setItemType(televisionRelateVideo.getItemType());
														televisionSublist.setIsempty(televisionRelateVideo.getIsempty());
														televisionSublistArr[0] = televisionSublist;
														
														Logger.LOG(TAG, ">>>>>>+++++televisionSublistArr[0]>>>>>>"+televisionSublistArr[0]);
														
														ArrayList<TelevisionSublist> televisionSublistVideoArrayList = new ArrayList<TelevisionSublist>();
														for (int i = 0; i < televisionSublistArr.length; i++) {
															televisionSublistVideoArrayList.add(televisionSublistArr[i]);
														}
														bundle.putParcelableArrayList("televisionSublistArr", televisionSublistVideoArrayList);
														
														bundle.putString("playingId", _id);
													}
												}
												
												idol_movies_detail_enter_get_subtitle_list.putExtras(bundle);
												context.sendBroadcast(idol_movies_detail_enter_get_subtitle_list);
											}else{
												
												Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
												
												// transfer_url is the adapter field, so the same row
												// can open the browser or the player depending on
												// what setTransfer_url last stored.
												if(transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")){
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
													Intent log_idol_movies_video_play_view = new Intent();
													log_idol_movies_video_play_view.setAction("log_idol_movies_video_play_view");
													Bundle bundle = new Bundle();
													bundle.putString("tv_collection_id", tv_collection_id);
													bundle.putString("video_id", _id);
													log_idol_movies_video_play_view.putExtras(bundle);
													context.sendBroadcast(log_idol_movies_video_play_view);
												}else{

													Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");

													// Player fallback for the label tap; its bundle
													// carries the same keys as the root listener's
													// fallback.
													Intent intent = new Intent();
													intent.setClass(context, IdolPlayerActivity.class);
													intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

													Bundle bundle = new Bundle();
													bundle.putInt("from", 1);
													bundle.putBoolean("showAdPre", true);
													if(play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")){
														Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
														Logger.LOG(TAG, ">>>>>>++++++play_start =="+ play_start);
														bundle.putString("play_start", play_start);
													}
													if(play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")){
														Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
														Logger.LOG(TAG, ">>>>>>++++++play_end =="+ play_end);
														bundle.putString("play_end", play_end);
													}
													bundle.putString("videoUrl", url_source);
													bundle.putString("videoName", title);
													bundle.putString("qqvid", qqvid);
													bundle.putString("sohuvid", sohuvid);

													bundle.putString("tv_collection_id", tv_collection_id);
													bundle.putString("tv_collection_sub_id",_id);
													bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
													if(getHotMoviesDetailResponse != null){
														IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
													}
													if(televisionRelateVideoArrayList != null && televisionRelateVideoArrayList.size() > 0){
														TelevisionSublist[] televisionSublistArr = new TelevisionSublist[1];
														TelevisionRelateVideo televisionRelateVideo = televisionRelateVideoArrayList.get(position);
														if(televisionRelateVideo != null){
															TelevisionSublist televisionSublist = new TelevisionSublist();
															televisionSublist.set_id(televisionRelateVideo.get_id());
															televisionSublist.setTitle(televisionRelateVideo.getTitle());
															televisionSublist.setType(""+televisionRelateVideo.getType());
															televisionSublist.setEpisode(televisionRelateVideo.getEpisode());
															televisionSublist.setPlay_start(televisionRelateVideo.getPlay_start());
															televisionSublist.setPlay_end(televisionRelateVideo.getPlay_end());
															televisionSublist.setQqvid(televisionRelateVideo.getQqvid());
															televisionSublist.setSohuvid(televisionRelateVideo.getSohuvid());
															televisionSublist.setPeriods(televisionRelateVideo.getPeriods());
															televisionSublist.setUrl_source(televisionRelateVideo.getUrl_source());
															televisionSublist.setUrl_page(televisionRelateVideo.getUrl_page());
															televisionSublist.setSubtitle_url(televisionRelateVideo.getSubtitle_url());
															televisionSublist.setStarlist(televisionRelateVideo.getStarlist());
															televisionSublist.setPublic_time(televisionRelateVideo.getPublic_time());
															televisionSublist.setUrl_download(televisionRelateVideo.getUrl_download());
															televisionSublist.setPlaylist(televisionRelateVideo.getPlaylist());
															televisionSublist.setPlaylist_download(televisionRelateVideo.getPlaylist_download());
															televisionSublist.setItemType(televisionRelateVideo.getItemType());
															televisionSublist.setIsempty(televisionRelateVideo.getIsempty());
															televisionSublistArr[0] = televisionSublist;
															
															Logger.LOG(TAG, ">>>>>>+++++televisionSublistArr[0]>>>>>>"+televisionSublistArr[0]);
															
															ArrayList<TelevisionSublist> televisionSublistVideoArrayList = new ArrayList<TelevisionSublist>();
															for (int i = 0; i < televisionSublistArr.length; i++) {
																televisionSublistVideoArrayList.add(televisionSublistArr[i]);
															}
															bundle.putParcelableArrayList("televisionSublistArr", televisionSublistVideoArrayList);
															
															bundle.putString("playingId", _id);
														}
													}
													
													intent.putExtras(bundle);
													context.startActivity(intent);
													// The view-log broadcast follows player launches
													// from this chain, not the qqvid or sohuvid launches
													// above.
													Intent log_idol_movies_video_play_view = new Intent();
													log_idol_movies_video_play_view.setAction("log_idol_movies_video_play_view");
													Bundle bundle1 = new Bundle();
													bundle1.putString("tv_collection_id", tv_collection_id);
													bundle1.putString("video_id", _id);
													log_idol_movies_video_play_view.putExtras(bundle1);
													context.sendBroadcast(log_idol_movies_video_play_view);
												}
											
											}
										}
										
									}else if(copyright == 0){//无版权
										
										Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailResponse.NO_COPYRIGHT>>>>>>");
											//无版权,未连接wifi，点视频，弹出"您正在使用非Wifi传输模式！"提示框
										
										if(!NetworkUtil.isWifiActive(context)){
											// Example: mobile data with the reminder on shows the
											// dialog even when the item has neither url_source nor
											// url_page.
											if(IdolswitchParamSharedPreference.getInstance().getShowNotWifiRemindForVideo(context)){
												makeSureWatchLiveNotWifiDialog = new MakeSureWatchLiveNotWifiDialog.Builder(activity).create();
												makeSureWatchLiveNotWifiDialog.setFrom(10014);
												makeSureWatchLiveNotWifiDialog.setType(Integer.valueOf(getHotMoviesDetailResponse.getType()));
												makeSureWatchLiveNotWifiDialog.setPlay_start(play_start);
												makeSureWatchLiveNotWifiDialog.setPlay_end(play_end);

												makeSureWatchLiveNotWifiDialog.setTv_collection_id(tv_collection_id);
												makeSureWatchLiveNotWifiDialog.setTv_collection_sub_id(_id);

												makeSureWatchLiveNotWifiDialog.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
												if(televisionRelateVideoArrayList != null && televisionRelateVideoArrayList.size() > 0){
													TelevisionSublist[] televisionSublistArr = new TelevisionSublist[1];
													TelevisionRelateVideo televisionRelateVideo = televisionRelateVideoArrayList.get(position);
													if(televisionRelateVideo != null){
														TelevisionSublist televisionSublist = new TelevisionSublist();
														televisionSublist.set_id(televisionRelateVideo.get_id());
														televisionSublist.setTitle(televisionRelateVideo.getTitle());
														televisionSublist.setType(""+televisionRelateVideo.getType());
														televisionSublist.setEpisode(televisionRelateVideo.getEpisode());
														televisionSublist.setPlay_start(televisionRelateVideo.getPlay_start());
														televisionSublist.setPlay_end(televisionRelateVideo.getPlay_end());
														televisionSublist.setQqvid(televisionRelateVideo.getQqvid());
														televisionSublist.setSohuvid(televisionRelateVideo.getSohuvid());
														televisionSublist.setPeriods(televisionRelateVideo.getPeriods());
														televisionSublist.setUrl_source(televisionRelateVideo.getUrl_source());
														televisionSublist.setUrl_page(televisionRelateVideo.getUrl_page());
														televisionSublist.setSubtitle_url(televisionRelateVideo.getSubtitle_url());
														televisionSublist.setStarlist(televisionRelateVideo.getStarlist());
														televisionSublist.setPublic_time(televisionRelateVideo.getPublic_time());
														televisionSublist.setUrl_download(televisionRelateVideo.getUrl_download());
														televisionSublist.setPlaylist(televisionRelateVideo.getPlaylist());
														televisionSublist.setPlaylist_download(televisionRelateVideo.getPlaylist_download());
														televisionSublist.setItemType(televisionRelateVideo.getItemType());
														televisionSublist.setIsempty(televisionRelateVideo.getIsempty());
														televisionSublistArr[0] = televisionSublist;

														Logger.LOG(TAG, ">>>>>>+++++televisionSublistArr[0]>>>>>>"+televisionSublistArr[0]);
														// The dialog's list is a fresh one-element ArrayList
														// built for this tap, filled from the list field at
														// click time.
														ArrayList<TelevisionSublist> videoArrayList = new ArrayList<TelevisionSublist>();
														for (int i = 0; i < televisionSublistArr.length; i++) {
															videoArrayList.add(televisionSublistArr[i]);
														}
														makeSureWatchLiveNotWifiDialog.setTelevisionsublistVideoArrayList(videoArrayList);
													}
												}
												makeSureWatchLiveNotWifiDialog.setPlayingId(_id);
												makeSureWatchLiveNotWifiDialog.setUrl_source(url_source);
												makeSureWatchLiveNotWifiDialog.setUrl_page(url_page);
												makeSureWatchLiveNotWifiDialog.setTitle(title);
												makeSureWatchLiveNotWifiDialog.setQqvid(qqvid);
												makeSureWatchLiveNotWifiDialog.setSohuvid(sohuvid);
												// Each pass through here replaces the reference held
												// in makeSureWatchLiveNotWifiDialog with the newly
												// shown dialog.
												makeSureWatchLiveNotWifiDialog.show();
											}else{
												
												// Reminder off: url_source first, then url_page, the
												// same order as the Wi-Fi branch below.
												if(url_source != null && !url_source.equalsIgnoreCase("") && !url_source.equalsIgnoreCase("null")){
													
													Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
													if(subtitle_url != null && !subtitle_url.equalsIgnoreCase("") && !subtitle_url.equalsIgnoreCase("null")){
														
														Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");
														
														Intent idol_movies_detail_enter_get_subtitle_list = new Intent();
														idol_movies_detail_enter_get_subtitle_list.setAction("idol_movies_detail_enter_get_subtitle_list");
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
														bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
														if(televisionRelateVideoArrayList != null && televisionRelateVideoArrayList.size() > 0){
															TelevisionSublist[] televisionSublistArr = new TelevisionSublist[1];
															TelevisionRelateVideo televisionRelateVideo = televisionRelateVideoArrayList.get(position);
															if(televisionRelateVideo != null){
																TelevisionSublist televisionSublist = new TelevisionSublist();
																televisionSublist.set_id(televisionRelateVideo.get_id());
																televisionSublist.setTitle(televisionRelateVideo.getTitle());
																televisionSublist.setType(""+televisionRelateVideo.getType());
																televisionSublist.setEpisode(televisionRelateVideo.getEpisode());
																televisionSublist.setPlay_start(televisionRelateVideo.getPlay_start());
																televisionSublist.setPlay_end(televisionRelateVideo.getPlay_end());
																televisionSublist.setQqvid(televisionRelateVideo.getQqvid());
																televisionSublist.setSohuvid(televisionRelateVideo.getSohuvid());
																televisionSublist.setPeriods(televisionRelateVideo.getPeriods());
																televisionSublist.setUrl_source(televisionRelateVideo.getUrl_source());
																televisionSublist.setUrl_page(televisionRelateVideo.getUrl_page());
																televisionSublist.setSubtitle_url(televisionRelateVideo.getSubtitle_url());
																televisionSublist.setStarlist(televisionRelateVideo.getStarlist());
																televisionSublist.setPublic_time(televisionRelateVideo.getPublic_time());
																televisionSublist.setUrl_download(televisionRelateVideo.getUrl_download());
																televisionSublist.setPlaylist(televisionRelateVideo.getPlaylist());
																televisionSublist.setPlaylist_download(televisionRelateVideo.getPlaylist_download());
																televisionSublist.setItemType(televisionRelateVideo.getItemType());
																televisionSublist.setIsempty(televisionRelateVideo.getIsempty());
																televisionSublistArr[0] = televisionSublist;
																
																Logger.LOG(TAG, ">>>>>>+++++televisionSublistArr[0]>>>>>>"+televisionSublistArr[0]);
																
																ArrayList<TelevisionSublist> televisionSublistVideoArrayList = new ArrayList<TelevisionSublist>();
																for (int i = 0; i < televisionSublistArr.length; i++) {
																	televisionSublistVideoArrayList.add(televisionSublistArr[i]);
																}
																bundle.putParcelableArrayList("televisionSublistArr", televisionSublistVideoArrayList);
																
																bundle.putString("playingId", _id);
															}
														}
														
														idol_movies_detail_enter_get_subtitle_list.putExtras(bundle);
														context.sendBroadcast(idol_movies_detail_enter_get_subtitle_list);
													}else{
														
														Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
														
														if(transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")){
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
															Intent log_idol_movies_video_play_view = new Intent();
															log_idol_movies_video_play_view.setAction("log_idol_movies_video_play_view");
															Bundle bundle = new Bundle();
															bundle.putString("tv_collection_id", tv_collection_id);
															bundle.putString("video_id", _id);
															log_idol_movies_video_play_view.putExtras(bundle);
															context.sendBroadcast(log_idol_movies_video_play_view);
														}else{

															Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");

															Intent intent = new Intent();
															intent.setClass(context, IdolPlayerActivity.class);
															intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

															Bundle bundle = new Bundle();
															bundle.putInt("from", 1);
															bundle.putBoolean("showAdPre", true);
															if(play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")){
																Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
																Logger.LOG(TAG, ">>>>>>++++++play_start =="+ play_start);
																bundle.putString("play_start", play_start);
															}
															if(play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")){
																Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
																Logger.LOG(TAG, ">>>>>>++++++play_end =="+ play_end);
																bundle.putString("play_end", play_end);
															}
															bundle.putString("videoUrl", url_source);
															bundle.putString("videoName", title);
															bundle.putString("qqvid", qqvid);
															bundle.putString("sohuvid", sohuvid);

															bundle.putString("tv_collection_id", tv_collection_id);
															bundle.putString("tv_collection_sub_id",_id);
															bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
															if(getHotMoviesDetailResponse != null){
																IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
															}
															if(televisionRelateVideoArrayList != null && televisionRelateVideoArrayList.size() > 0){
																TelevisionSublist[] televisionSublistArr = new TelevisionSublist[1];
																TelevisionRelateVideo televisionRelateVideo = televisionRelateVideoArrayList.get(position);
																if(televisionRelateVideo != null){
																	TelevisionSublist televisionSublist = new TelevisionSublist();
																	televisionSublist.set_id(televisionRelateVideo.get_id());
																	televisionSublist.setTitle(televisionRelateVideo.getTitle());
																	televisionSublist.setType(""+televisionRelateVideo.getType());
																	televisionSublist.setEpisode(televisionRelateVideo.getEpisode());
																	televisionSublist.setPlay_start(televisionRelateVideo.getPlay_start());
																	televisionSublist.setPlay_end(televisionRelateVideo.getPlay_end());
																	televisionSublist.setQqvid(televisionRelateVideo.getQqvid());
																	televisionSublist.setSohuvid(televisionRelateVideo.getSohuvid());
																	televisionSublist.setPeriods(televisionRelateVideo.getPeriods());
																	televisionSublist.setUrl_source(televisionRelateVideo.getUrl_source());
																	televisionSublist.setUrl_page(televisionRelateVideo.getUrl_page());
																	televisionSublist.setSubtitle_url(televisionRelateVideo.getSubtitle_url());
																	televisionSublist.setStarlist(televisionRelateVideo.getStarlist());
																	televisionSublist.setPublic_time(televisionRelateVideo.getPublic_time());
																	televisionSublist.setUrl_download(televisionRelateVideo.getUrl_download());
																	televisionSublist.setPlaylist(televisionRelateVideo.getPlaylist());
																	televisionSublist.setPlaylist_download(televisionRelateVideo.getPlaylist_download());
																	televisionSublist.setItemType(televisionRelateVideo.getItemType());
																	televisionSublist.setIsempty(televisionRelateVideo.getIsempty());
																	televisionSublistArr[0] = televisionSublist;
																	
																	Logger.LOG(TAG, ">>>>>>+++++televisionSublistArr[0]>>>>>>"+televisionSublistArr[0]);
																	
																	ArrayList<TelevisionSublist> televisionSublistVideoArrayList = new ArrayList<TelevisionSublist>();
																	for (int i = 0; i < televisionSublistArr.length; i++) {
																		televisionSublistVideoArrayList.add(televisionSublistArr[i]);
																	}
																	bundle.putParcelableArrayList("televisionSublistArr", televisionSublistVideoArrayList);
																	
																	bundle.putString("playingId", _id);
																}
															}
 
															intent.putExtras(bundle);
															context.startActivity(intent);
															Intent log_idol_movies_video_play_view = new Intent();
															log_idol_movies_video_play_view.setAction("log_idol_movies_video_play_view");
															Bundle bundle1 = new Bundle();
															bundle1.putString("tv_collection_id", tv_collection_id);
															bundle1.putString("video_id", _id);
															log_idol_movies_video_play_view.putExtras(bundle1);
															context.sendBroadcast(log_idol_movies_video_play_view);
														}
													
													}

												}else{
													// If url_source is blank, only a present url_page
													// leads anywhere, and only to a browser with url
													// alone.
													if(url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")){
														
														Logger.LOG(TAG, ">>>>>>++++++url_page != null>>>>>");

														Intent intent = new Intent();
														intent.setClass(context, BrowserActivity.class);
														intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
														intent.putExtra("url", url_page);
														context.startActivity(intent);
														
														Intent log_idol_movies_video_play_view = new Intent();
														log_idol_movies_video_play_view.setAction("log_idol_movies_video_play_view");
														Bundle bundle = new Bundle();
														bundle.putString("tv_collection_id", tv_collection_id);
														bundle.putString("video_id", _id);
														log_idol_movies_video_play_view.putExtras(bundle);
														context.sendBroadcast(log_idol_movies_video_play_view);
													}

												}
											
											}
										
										}else{
											
											// Wi-Fi branch for the label tap; identical to the
											// reminder-off chain just above.
											if(url_source != null && !url_source.equalsIgnoreCase("") && !url_source.equalsIgnoreCase("null")){
												
												Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
												if(subtitle_url != null && !subtitle_url.equalsIgnoreCase("") && !subtitle_url.equalsIgnoreCase("null")){
													
													Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");
													
													Intent idol_movies_detail_enter_get_subtitle_list = new Intent();
													idol_movies_detail_enter_get_subtitle_list.setAction("idol_movies_detail_enter_get_subtitle_list");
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
													bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
													if(televisionRelateVideoArrayList != null && televisionRelateVideoArrayList.size() > 0){
														TelevisionSublist[] televisionSublistArr = new TelevisionSublist[1];
														TelevisionRelateVideo televisionRelateVideo = televisionRelateVideoArrayList.get(position);
														if(televisionRelateVideo != null){
															TelevisionSublist televisionSublist = new TelevisionSublist();
															televisionSublist.set_id(televisionRelateVideo.get_id());
															televisionSublist.setTitle(televisionRelateVideo.getTitle());
															televisionSublist.setType(""+televisionRelateVideo.getType());
															televisionSublist.setEpisode(televisionRelateVideo.getEpisode());
															televisionSublist.setPlay_start(televisionRelateVideo.getPlay_start());
															televisionSublist.setPlay_end(televisionRelateVideo.getPlay_end());
															televisionSublist.setQqvid(televisionRelateVideo.getQqvid());
															televisionSublist.setSohuvid(televisionRelateVideo.getSohuvid());
															televisionSublist.setPeriods(televisionRelateVideo.getPeriods());
															televisionSublist.setUrl_source(televisionRelateVideo.getUrl_source());
															televisionSublist.setUrl_page(televisionRelateVideo.getUrl_page());
															televisionSublist.setSubtitle_url(televisionRelateVideo.getSubtitle_url());
															televisionSublist.setStarlist(televisionRelateVideo.getStarlist());
															televisionSublist.setPublic_time(televisionRelateVideo.getPublic_time());
															televisionSublist.setUrl_download(televisionRelateVideo.getUrl_download());
															televisionSublist.setPlaylist(televisionRelateVideo.getPlaylist());
															televisionSublist.setPlaylist_download(televisionRelateVideo.getPlaylist_download());
															televisionSublist.setItemType(televisionRelateVideo.getItemType());
															televisionSublist.setIsempty(televisionRelateVideo.getIsempty());
															televisionSublistArr[0] = televisionSublist;
															
															Logger.LOG(TAG, ">>>>>>+++++televisionSublistArr[0]>>>>>>"+televisionSublistArr[0]);
															
															ArrayList<TelevisionSublist> televisionSublistVideoArrayList = new ArrayList<TelevisionSublist>();
															for (int i = 0; i < televisionSublistArr.length; i++) {
																televisionSublistVideoArrayList.add(televisionSublistArr[i]);
															}
															bundle.putParcelableArrayList("televisionSublistArr", televisionSublistVideoArrayList);
															
															bundle.putString("playingId", _id);
														}
													}
													
													idol_movies_detail_enter_get_subtitle_list.putExtras(bundle);
													context.sendBroadcast(idol_movies_detail_enter_get_subtitle_list);
												}else{
													
													Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
													
													if(transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")){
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
														Intent log_idol_movies_video_play_view = new Intent();
														log_idol_movies_video_play_view.setAction("log_idol_movies_video_play_view");
														Bundle bundle = new Bundle();
														bundle.putString("tv_collection_id", tv_collection_id);
														bundle.putString("video_id", _id);
														log_idol_movies_video_play_view.putExtras(bundle);
														context.sendBroadcast(log_idol_movies_video_play_view);
													}else{

														Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");

														// Player fallback on Wi-Fi; the view-log broadcast
														// after it uses its own bundle1.
														Intent intent = new Intent();
														intent.setClass(context, IdolPlayerActivity.class);
														intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

														Bundle bundle = new Bundle();
														bundle.putInt("from", 1);
														bundle.putBoolean("showAdPre", true);
														if(play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")){
															Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
															Logger.LOG(TAG, ">>>>>>++++++play_start =="+ play_start);
															bundle.putString("play_start", play_start);
														}
														if(play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")){
															Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
															Logger.LOG(TAG, ">>>>>>++++++play_end =="+ play_end);
															bundle.putString("play_end", play_end);
														}
														bundle.putString("videoUrl", url_source);
														bundle.putString("videoName", title);
														bundle.putString("qqvid", qqvid);
														bundle.putString("sohuvid", sohuvid);
														
														bundle.putString("tv_collection_id", tv_collection_id);
														bundle.putString("tv_collection_sub_id",_id);
														bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
														if(getHotMoviesDetailResponse != null){
															IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
														}
														if(televisionRelateVideoArrayList != null && televisionRelateVideoArrayList.size() > 0){
															TelevisionSublist[] televisionSublistArr = new TelevisionSublist[1];
															TelevisionRelateVideo televisionRelateVideo = televisionRelateVideoArrayList.get(position);
															if(televisionRelateVideo != null){
																TelevisionSublist televisionSublist = new TelevisionSublist();
																televisionSublist.set_id(televisionRelateVideo.get_id());
																televisionSublist.setTitle(televisionRelateVideo.getTitle());
																televisionSublist.setType(""+televisionRelateVideo.getType());
																televisionSublist.setEpisode(televisionRelateVideo.getEpisode());
																televisionSublist.setPlay_start(televisionRelateVideo.getPlay_start());
																televisionSublist.setPlay_end(televisionRelateVideo.getPlay_end());
																televisionSublist.setQqvid(televisionRelateVideo.getQqvid());
																televisionSublist.setSohuvid(televisionRelateVideo.getSohuvid());
																televisionSublist.setPeriods(televisionRelateVideo.getPeriods());
																televisionSublist.setUrl_source(televisionRelateVideo.getUrl_source());
																televisionSublist.setUrl_page(televisionRelateVideo.getUrl_page());
																televisionSublist.setSubtitle_url(televisionRelateVideo.getSubtitle_url());
																televisionSublist.setStarlist(televisionRelateVideo.getStarlist());
																televisionSublist.setPublic_time(televisionRelateVideo.getPublic_time());
																televisionSublist.setUrl_download(televisionRelateVideo.getUrl_download());
																televisionSublist.setPlaylist(televisionRelateVideo.getPlaylist());
																televisionSublist.setPlaylist_download(televisionRelateVideo.getPlaylist_download());
																televisionSublist.setItemType(televisionRelateVideo.getItemType());
																televisionSublist.setIsempty(televisionRelateVideo.getIsempty());
																televisionSublistArr[0] = televisionSublist;
																
																Logger.LOG(TAG, ">>>>>>+++++televisionSublistArr[0]>>>>>>"+televisionSublistArr[0]);
																
																ArrayList<TelevisionSublist> televisionSublistVideoArrayList = new ArrayList<TelevisionSublist>();
																for (int i = 0; i < televisionSublistArr.length; i++) {
																	televisionSublistVideoArrayList.add(televisionSublistArr[i]);
																}
																bundle.putParcelableArrayList("televisionSublistArr", televisionSublistVideoArrayList);
																
																bundle.putString("playingId", _id);
															}
														}
 
														intent.putExtras(bundle);
														context.startActivity(intent);
														Intent log_idol_movies_video_play_view = new Intent();
														log_idol_movies_video_play_view.setAction("log_idol_movies_video_play_view");
														Bundle bundle1 = new Bundle();
														bundle1.putString("tv_collection_id", tv_collection_id);
														bundle1.putString("video_id", _id);
														log_idol_movies_video_play_view.putExtras(bundle1);
														context.sendBroadcast(log_idol_movies_video_play_view);
													}
												
												}
											}else{
												// If both url_source and url_page are blank here,
												// the tap ends with no activity, broadcast or
												// message.
												if(url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")){
													
													Logger.LOG(TAG, ">>>>>>++++++url_page != null>>>>>");

													Intent intent = new Intent();
													intent.setClass(context, BrowserActivity.class);
													intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
													intent.putExtra("url", url_page);
													context.startActivity(intent);
													
													Intent log_idol_movies_video_play_view = new Intent();
													log_idol_movies_video_play_view.setAction("log_idol_movies_video_play_view");
													Bundle bundle = new Bundle();
													bundle.putString("tv_collection_id", tv_collection_id);
													bundle.putString("video_id", _id);
													log_idol_movies_video_play_view.putExtras(bundle);
													context.sendBroadcast(log_idol_movies_video_play_view);
												}

											}
										}
										
									}
								}
							}
						}
					}else{
						// Network error toast for the label tap, the same message as for the root.
						UIHelper.ToastMessage(
								context,
								context
										.getResources()
										.getString(
												R.string.idol_init_network_error_msg));
					}

				}
			});

			// The label text follows the first test of the click tree: rows with a present
			// payliveid show one label, all others the other; both branches set text so a recycled
			// row doesn't keep an old label.
			if(payliveid != null && !payliveid.equalsIgnoreCase("") && !payliveid.equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>++++++++++++中字回放++++++>>>>>>");
				holder.programEnterTextView.setText("中字回放");
			}else{
				Logger.LOG(TAG, ">>>>>>++++++++++++抢先看++++++>>>>>>");
				holder.programEnterTextView.setText("抢先看");
			}
			
			// The title is shown only when present; the else hides the view, which a recycled row
			// needs because its previous item may have left it visible with old text.
			String programTitle = null;
			if(title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")){
				programTitle = title;
				holder.programTitleTextView.setText(programTitle);
				holder.programTitleTextView.setVisibility(View.VISIBLE);
			}else{
				holder.programTitleTextView.setVisibility(View.GONE);
			}
			String programDate = null;
			// The item's desc goes in the status view, with the same show-or-hide rule as the
			// title.
			if(desc != null && !desc.equalsIgnoreCase("") && !desc.equalsIgnoreCase("null")){
				programDate = desc;
				holder.programStatusTextView.setText(programDate);
				holder.programStatusTextView.setVisibility(View.VISIBLE);
			}else{
				holder.programStatusTextView.setVisibility(View.GONE);
			}
		}

		// Returns the bound row, or convertView unchanged when the item type is not 0.
		return convertView;
	}

	
}
