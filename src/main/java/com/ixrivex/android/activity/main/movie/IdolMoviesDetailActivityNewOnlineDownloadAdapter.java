/*
 * Supplies the rows of an episode list on a movie detail screen, where each row offers that
 * episode for download or plays it once it has been downloaded. getView chooses each row's look
 * from three things: whether a detail response is set, the entry's DownloadState, and whether the
 * entry has a usable download URL. The row's click listener then either queues a new download,
 * after a network and Wi-Fi check, or opens the episode player for a finished download through
 * JumpUtil. The constructor registers a BroadcastReceiver that asks the owning activity to reload
 * download states, and the owner must call unregisterReceiver to undo that registration. A
 * weak-reference handler forwards refresh and toast messages to doHandlerStuff.
 */
package com.ixrivex.android.activity.main.movie;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.bean.PlayListDownload;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.IdolMoviesDetailPlayprogressParamSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.rxdownload.bean.DownloadBean;
import com.ixrivex.android.util.rxdownload.bean.DownloadState;
import com.ixrivex.android.util.rxdownload.manager.DownloadSharedPreference;

import java.util.ArrayList;

public class IdolMoviesDetailActivityNewOnlineDownloadAdapter extends BaseAdapter {

	private static final String TAG = "IdolMoviesDetailActivityNewOnlineDownloadAdapter"; 
	/**
	 * The activity is used only as the navigation source passed to JumpUtil. The context inflates
	 * rows, registers and unregisters the receiver, and is used for the Wi-Fi check.
	 */
	private Activity activity;
	private Context context;
	
    /**
     * The owning screen, called back through startInitDownloadstate when a download-done or
     * download-delete broadcast arrives. If it is null, the receiver only logs.
     */
    private IdolMoviesDetailActivityNewOnlineDownload idolMoviesDetailActivityNewOnlineDownload;
	/**
	 * Movie detail shared by all rows. When it is null, getView draws every row in the empty
	 * style, and a tap on an episode title shows the empty-task tip instead of starting anything.
	 */
	private GetHotMoviesDetailResponse getHotMoviesDetailResponse;
	/**
	 * Passed unchanged into JumpUtil when a completed episode is opened. This class reads it
	 * nowhere else.
	 */
	private int copyright = 0;
	private boolean isBusy;
	/**
	 * Backs the rows and can be replaced through the setter. getCount and getItem accept a null
	 * list, but getView indexes it directly, so getView relies on being asked only for positions
	 * below getCount.
	 */
	private ArrayList<TelevisionSublist> televisionsublistVideoArrayList = new ArrayList<TelevisionSublist>();
	/**
	 * Handler message codes. The second is defined as the first plus one (100740 and 100741), so
	 * the two can never collide.
	 */
	private static final int UPDATE_IDOL_MOVIE_DETAIL_ADAPTER = 100740;
	private static final int UPDATE_IDOL_MOVIE_DETAIL_DOWNLOAD_STATE_MESSAGE = UPDATE_IDOL_MOVIE_DETAIL_ADAPTER + 1;

	private ImageManager imageManager;
	
	/**
	 * Read once in the constructor from the default display's metrics. In this class they are only
	 * logged.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	
	/**
	 * Created and registered in the constructor. The same instance must be passed back through
	 * unregisterReceiver.
	 */
	private MainDetailReceiver mainDetailReceiver;
	/**
	 * The three transfer fields are forwarded as they are to
	 * JumpUtil.jumpToIdolMoviesDetailEpisode when a downloaded episode is opened.
	 */
	private String transfer_url;
	private String transfer_logo;
	private String transfer_name;
	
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

	
	public int getCopyright() {
		return copyright;
	}

	public void setCopyright(int copyright) {
		this.copyright = copyright;
	}
	
	public boolean isBusy() {
		return isBusy;
	}

	public void setIsBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}


	public ArrayList<TelevisionSublist> getTelevisionsublistVideoArrayList() {
		return televisionsublistVideoArrayList;
	}


	public void setTelevisionsublistVideoArrayList(
			ArrayList<TelevisionSublist> televisionsublistVideoArrayList) {
		this.televisionsublistVideoArrayList = televisionsublistVideoArrayList;
	}


	/**
	 * Every constructed adapter registers its own receiver immediately. The caller therefore pairs
	 * each construction with a later unregisterReceiver call, or the context keeps delivering
	 * broadcasts to this adapter.
	 */
	public IdolMoviesDetailActivityNewOnlineDownloadAdapter(Context context,Activity activity,IdolMoviesDetailActivityNewOnlineDownload idolMoviesDetailActivityNewOnlineDownload,GetHotMoviesDetailResponse getHotMoviesDetailResponse,int copyright,ArrayList<TelevisionSublist> televisionsublistVideoArrayList,String transfer_url, String transfer_logo, String transfer_name){
		super();
        this.context = context;
        this.activity = activity;
        this.idolMoviesDetailActivityNewOnlineDownload = idolMoviesDetailActivityNewOnlineDownload;
        this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
        this.copyright = copyright;
        this.televisionsublistVideoArrayList = televisionsublistVideoArrayList;
        this.transfer_url = transfer_url;
		this.transfer_logo = transfer_logo;
		this.transfer_name = transfer_name;
		
        imageManager = IdolApplication.getImageLoader();
        
        // getWidth and getHeight on the default Display give its size in pixels, and density comes
        // from the same DisplayMetrics.
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		density = dm.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight() ;
		
		Logger.LOG(TAG, ">>>>>++++++density ==" +density);
		Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" +deviceWidth);
		Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" +deviceHeight);
		
		// Three actions are subscribed, but only the done and delete actions make
		// MainDetailReceiver do any work.
		IntentFilter mainIntentFilter = new IntentFilter();
		mainIntentFilter.addAction("downloading_item_done");
		mainIntentFilter.addAction("downloading_item_delete");
        mainIntentFilter.addAction("update_download_item");
		mainDetailReceiver = new MainDetailReceiver();
		this.context.registerReceiver(mainDetailReceiver, mainIntentFilter);

    }

	/**
	 * Handles two codes. UPDATE_IDOL_MOVIE_DETAIL_ADAPTER redraws all rows. The download-state
	 * code shows the "tipdata" string from the message bundle as a toast through the application
	 * context. Any other code is ignored.
	 */
	public void doHandlerStuff(Message msg){
		switch (msg.what) {
		case UPDATE_IDOL_MOVIE_DETAIL_ADAPTER:
			Logger.LOG(TAG, ">>>>++++++++++update_idol_movie_detail_adapter>>>>");
			notifyDataSetChanged();
			break;
		case UPDATE_IDOL_MOVIE_DETAIL_DOWNLOAD_STATE_MESSAGE:
		   	Logger.LOG(TAG, ">>>>++++++++++update_idol_movie_detail_download_state_message>>>>");
		   	Bundle bundle = msg.getData();
			if (bundle != null) {
				Logger.LOG(TAG, ">>>>++++++++++bundleExtra != null>>>>");
				String tipData = bundle.getString("tipdata");
				
				UIHelper.ToastMessage(IdolApplication.getContext(), tipData);
			}
			break;
		}
	}

	/**
	 * Any exception from unregistering is caught and printed, so a second call, or a call after
	 * the context has already dropped the receiver, does not crash the caller.
	 */
	public void unregisterReceiver(){
		try {
			if(mainDetailReceiver != null && context != null){
				context.unregisterReceiver(mainDetailReceiver);
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view asks for no views.
        if (televisionsublistVideoArrayList != null) {
        	return televisionsublistVideoArrayList.size();
		} else {
			return 0;
		}
    }

    @Override
    public Object getItem(int i) {
    	// Returns null for an index past the end instead of throwing.
    	if (televisionsublistVideoArrayList != null && i<televisionsublistVideoArrayList.size()) {
            return televisionsublistVideoArrayList.get(i);
		} else {
			return null;
		}
    }

    @Override
    public int getViewTypeCount() {
        // Only one view type is declared, so the list recycles every row into every position.
        return 1;
    }

	@Override
	public int getItemViewType(int position) {
		// The type comes from the entry itself. getView builds a row only for type 0.
		if (televisionsublistVideoArrayList != null && position<televisionsublistVideoArrayList.size()) {
			return televisionsublistVideoArrayList.get(position).getItemType();
		} else {
			return super.getItemViewType( position );
		}
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as its id, so ids are not stable when the list is replaced.
		return position;
	}

	
	/**
	 * Holds the views of one inflated row, so findViewById runs once per inflation instead of on
	 * every bind.
	 */
	class ProgramsubListViewHolder {
		RelativeLayout rootViewRelativeLayout;
		RelativeLayout episodeEmptyRelativeLayout;
		TextView episodeEmptyTextView;
		TextView episodeTextView;
		ImageView downloadDoneImageView;
        ImageView downloadIngImageView;
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ProgramsubListViewHolder holder = null;
		TelevisionSublist televisionSublist = televisionsublistVideoArrayList.get(position);
		String _id = televisionSublist.get_id();
		String type = televisionSublist.getType();
		String title = televisionSublist.getTitle();
		String episode = televisionSublist.getEpisode();
		String episode_cn = televisionSublist.getEpisode_cn();
		String url_page = televisionSublist.getUrl_page();
		String url_source = televisionSublist.getUrl_source();
		String url_download = televisionSublist.getUrl_download();
		int isEmpty = televisionSublist.getIsempty();
		String subtitle_url = televisionSublist.getSubtitle_url();
		String play_start = televisionSublist.getPlay_start();
		String play_end = televisionSublist.getPlay_end();
		String qqvid = televisionSublist.getQqvid();
		String sohuvid = televisionSublist.getSohuvid();
		
		
		PlayListDownload playlist_download = televisionSublist.getPlaylist_download();
		DownloadState downloadState =  televisionSublist.getDownloadState();
		
		Logger.LOG(TAG, ">>>>>>++++++_id ==" +_id);
		Logger.LOG(TAG, ">>>>>>++++++type ==" +type);
		Logger.LOG(TAG, ">>>>>>++++++title ==" +title);
		Logger.LOG(TAG, ">>>>>>++++++episode ==" +episode);
		Logger.LOG(TAG, ">>>>>>++++++episode_cn ==" +episode_cn);
		Logger.LOG(TAG, ">>>>>>++++++url_page ==" +url_page);
		Logger.LOG(TAG, ">>>>>>++++++url_source ==" +url_source);
		Logger.LOG(TAG, ">>>>>>++++++isEmpty ==" +isEmpty);
		Logger.LOG(TAG, ">>>>>>++++++subtitle_url ==" +subtitle_url);
		Logger.LOG(TAG, ">>>>>>++++++play_start ==" +play_start);
		Logger.LOG(TAG, ">>>>>>++++++play_end ==" +play_end);
		Logger.LOG(TAG, ">>>>>>++++++qqvid ==" +qqvid);
		Logger.LOG(TAG, ">>>>>>++++++sohuvid ==" +sohuvid);
		Logger.LOG(TAG, ">>>>>>++++++playlist_download ==" +playlist_download);
		Logger.LOG(TAG, ">>>>>>++++++downloadState ==" +downloadState);
	
		// Uses the same lookup as getItemViewType, so an entry whose item type is not 0 falls to
		// the default branch below.
		int type_ = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>>++++++itemViewType ==" +type_);

	
			switch (type_) {
			case 0:
				// Inflates with a null parent and stores the holder as the view's tag. A recycled
				// view reuses that tag, so it must come from this same layout.
				if (view == null) {
					view = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_program_detail_online_download_item, null);
					holder = new ProgramsubListViewHolder();
					holder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
					holder.episodeEmptyRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_episode_empty);
					holder.episodeEmptyTextView = (TextView) view.findViewById(R.id.tv_episode_empty);
					holder.episodeTextView = (TextView) view.findViewById(R.id.tv_episode);
					holder.downloadDoneImageView = (ImageView) view.findViewById(R.id.imgv_download_done);
					holder.downloadIngImageView = (ImageView) view.findViewById(R.id.imgv_download_ing);
					view.setTag(holder);
				}  else {
					holder = (ProgramsubListViewHolder) view.getTag();
				}
				// This listener only logs, but because it is attached the root consumes taps that
				// land outside the title and the empty overlay.
				holder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>");
					}
			    });


				// The display rules are as follows. NORMAL with a usable URL gives a grey title
				// and no icons. NORMAL without a URL gives the grey empty overlay. PREPARED,
				// STARTED, PAUSED, STOPED, FAILED and 9997 give a red title with the in-progress
				// icon. COMPLETED gives a red title with the done icon. Any other state, including
				// a null state or a null response, gives the empty overlay.
				if (getHotMoviesDetailResponse != null) {
					if (downloadState != null && downloadState.getState() == DownloadState.NORMAL) {
						Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.NORMAL ==>>>>>");
						// A URL counts as usable only when it is non-null, non-empty and not the
						// text "null" in any letter case. For example, "NULL" is treated as
						// missing, so the row shows the empty overlay.
						if (url_download != null && !url_download.equalsIgnoreCase("") && !url_download.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++url_download !=null>>>>>>");
							// Every branch sets both layouts' visibility and both icons. Rows are
							// recycled, so any field left unset would keep the previous episode's
							// look.
							holder.episodeEmptyRelativeLayout.setVisibility(View.INVISIBLE);
							holder.episodeTextView.setVisibility(View.VISIBLE);
							
							// The episode_cn label is preferred, with a fallback to episode.
							// Because of the ""+ prefix, a null episode with an empty episode_cn
							// shows the literal text "null" rather than throwing.
							if (!IdolUtil.isEmpty(episode_cn)) {
								holder.episodeTextView.setText(""+episode_cn);
							} else {
								holder.episodeTextView.setText(""+episode);
							}
							holder.episodeTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
							
							holder.downloadDoneImageView.setVisibility(View.INVISIBLE);
							holder.downloadIngImageView.setVisibility(View.INVISIBLE);
						} else {
							holder.episodeEmptyRelativeLayout.setVisibility(View.VISIBLE);
							holder.episodeTextView.setVisibility(View.INVISIBLE);
							
							if (!IdolUtil.isEmpty(episode_cn)) {
								holder.episodeEmptyTextView.setText(""+episode_cn);
							} else {
								holder.episodeEmptyTextView.setText(""+episode);
							}
							holder.episodeEmptyTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
							
							holder.downloadDoneImageView.setVisibility(View.INVISIBLE);
							holder.downloadIngImageView.setVisibility(View.INVISIBLE);
						}
					} else if (downloadState != null && downloadState.getState() == DownloadState.PREPARED) {
						Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.PREPARED ==>>>>>");
						holder.episodeEmptyRelativeLayout.setVisibility(View.INVISIBLE);
						holder.episodeTextView.setVisibility(View.VISIBLE);

						if (!IdolUtil.isEmpty(episode_cn)) {
							holder.episodeTextView.setText(""+episode_cn);
						} else {
							holder.episodeTextView.setText(""+episode);
						}
						holder.episodeTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
						
						holder.downloadDoneImageView.setVisibility(View.INVISIBLE);
						holder.downloadIngImageView.setVisibility(View.VISIBLE);
					} else if (downloadState != null && downloadState.getState() == DownloadState.STARTED) {
						Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.STARTED ==>>>>>");
						holder.episodeEmptyRelativeLayout.setVisibility(View.INVISIBLE);
						holder.episodeTextView.setVisibility(View.VISIBLE);

						if (!IdolUtil.isEmpty(episode_cn)) {
							holder.episodeTextView.setText(""+episode_cn);
						} else {
							holder.episodeTextView.setText(""+episode);
						}
						holder.episodeTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));

						holder.downloadDoneImageView.setVisibility(View.INVISIBLE);
						holder.downloadIngImageView.setVisibility(View.VISIBLE);
					} else if (downloadState != null && downloadState.getState() == DownloadState.PAUSED) {
						Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.PAUSED ==>>>>>");
						holder.episodeEmptyRelativeLayout.setVisibility(View.INVISIBLE);
						holder.episodeTextView.setVisibility(View.VISIBLE);

						if (!IdolUtil.isEmpty(episode_cn)) {
							holder.episodeTextView.setText(""+episode_cn);
						} else {
							holder.episodeTextView.setText(""+episode);
						}
						holder.episodeTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));

						holder.downloadDoneImageView.setVisibility(View.INVISIBLE);
						holder.downloadIngImageView.setVisibility(View.VISIBLE);
					} else if (downloadState != null && downloadState.getState() == DownloadState.STOPED) {
						Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.STOPED ==>>>>>");
						holder.episodeEmptyRelativeLayout.setVisibility(View.INVISIBLE);
						holder.episodeTextView.setVisibility(View.VISIBLE);

						if (!IdolUtil.isEmpty(episode_cn)) {
							holder.episodeTextView.setText(""+episode_cn);
						} else {
							holder.episodeTextView.setText(""+episode);
						}
						holder.episodeTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));

						holder.downloadDoneImageView.setVisibility(View.INVISIBLE);
						holder.downloadIngImageView.setVisibility(View.VISIBLE);
					} else if (downloadState != null && downloadState.getState() == DownloadState.FAILED) {
						Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.FAILED ==>>>>>");
						holder.episodeEmptyRelativeLayout.setVisibility(View.INVISIBLE);
						holder.episodeTextView.setVisibility(View.VISIBLE);

						if (!IdolUtil.isEmpty(episode_cn)) {
							holder.episodeTextView.setText(""+episode_cn);
						} else {
							holder.episodeTextView.setText(""+episode);
						}
						holder.episodeTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));

						holder.downloadDoneImageView.setVisibility(View.INVISIBLE);
						holder.downloadIngImageView.setVisibility(View.VISIBLE);
					} else if (downloadState != null && downloadState.getState() == 9997) {
						Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.STARTED ==>>>>>");
						holder.episodeEmptyRelativeLayout.setVisibility(View.INVISIBLE);
						holder.episodeTextView.setVisibility(View.VISIBLE);

						if (!IdolUtil.isEmpty(episode_cn)) {
							holder.episodeTextView.setText(""+episode_cn);
						} else {
							holder.episodeTextView.setText(""+episode);
						}
						holder.episodeTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));

						holder.downloadDoneImageView.setVisibility(View.INVISIBLE);
						holder.downloadIngImageView.setVisibility(View.VISIBLE);
					} else if (downloadState != null && downloadState.getState() == DownloadState.COMPLETED) {
						Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.COMPLETED ==>>>>>");
						holder.episodeEmptyRelativeLayout.setVisibility(View.INVISIBLE);
						holder.episodeTextView.setVisibility(View.VISIBLE);

						if (!IdolUtil.isEmpty(episode_cn)) {
							holder.episodeTextView.setText(""+episode_cn);
						} else {
							holder.episodeTextView.setText(""+episode);
						}
						holder.episodeTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
						
						holder.downloadDoneImageView.setVisibility(View.VISIBLE);
						holder.downloadIngImageView.setVisibility(View.INVISIBLE);
					} else {
						holder.episodeEmptyRelativeLayout.setVisibility(View.VISIBLE);
						holder.episodeTextView.setVisibility(View.INVISIBLE);

						if (!IdolUtil.isEmpty(episode_cn)) {
							holder.episodeEmptyTextView.setText(""+episode_cn);
						} else {
							holder.episodeEmptyTextView.setText(""+episode);
						}
						holder.episodeEmptyTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
						
						holder.downloadDoneImageView.setVisibility(View.INVISIBLE);
						holder.downloadIngImageView.setVisibility(View.INVISIBLE);
					}
				} else {
					holder.episodeEmptyRelativeLayout.setVisibility(View.VISIBLE);
					holder.episodeTextView.setVisibility(View.INVISIBLE);

					if (!IdolUtil.isEmpty(episode_cn)) {
						holder.episodeEmptyTextView.setText(""+episode_cn);
					} else {
						holder.episodeEmptyTextView.setText(""+episode);
					}
					holder.episodeEmptyTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
					
					holder.downloadDoneImageView.setVisibility(View.INVISIBLE);
					holder.downloadIngImageView.setVisibility(View.INVISIBLE);
				}
				
				// Final copies let the anonymous listener capture the values from this bind.
				// downloadState_ is the entry's own state object, so setState below also changes
				// what later binds of this entry show.
				final String url_download_ = url_download;
				final int position_ = position;
				final DownloadState downloadState_ = downloadState;
				final String _id_ = _id;
				final TelevisionSublist televisionSublist_ = televisionSublist;
				holder.episodeTextView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++episodeTextView onClick>>>>>>");
						if (getHotMoviesDetailResponse != null) {
							// The click checks mirror the display branches. A NORMAL entry with a
							// usable URL may start a download, in-progress states only show the
							// already-exists tip, and COMPLETED opens the player.
							if (downloadState_ != null && downloadState_.getState() == DownloadState.NORMAL) {
								Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.NORMAL ==>>>>>");
								if (url_download_ != null && !url_download_.equalsIgnoreCase("") && !url_download_.equalsIgnoreCase("null")) {
									Logger.LOG(TAG, ">>>>>>++++++url_download !=null>>>>>>");
                                    // With no network, only a toast appears. On a network that is
                                    // not Wi-Fi, the response and entry are broadcast as
                                    // parcelables under the
                                    // "idol_movies_detail_mobile_download_new_dialog" action, and
                                    // nothing is queued here.
                                    if (IdolUtil.checkNet(IdolApplication.getContext())) {
                                        //检查WiFi是否开启
                                        if (!NetworkUtil.isWifiActive(context)) {
                                            //未打开
                                            Intent intent = new Intent();
                                            intent.setAction("idol_movies_detail_mobile_download_new_dialog");
                                            Bundle bundle = new Bundle();
                                            bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
                                            bundle.putParcelable("televisionSublist", televisionSublist_);
                                            intent.putExtras(bundle);
                                            IdolApplication.getContext().sendBroadcast(intent);

                                        } else {
                                            // The state is changed before notifyDataSetChanged so
                                            // the redrawn row already shows red with the
                                            // in-progress icon. Only after that does addNew record
                                            // the task in DownloadSharedPreference.
                                            downloadState_.setState(DownloadState.PREPARED);
                                            notifyDataSetChanged();
                                            DownloadSharedPreference.getInstance().addNew(getHotMoviesDetailResponse, televisionSublist_);

                                        }
                                    } else {
                                        UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getString(R.string.idol_init_network_error_msg));
                                    }
								} else {
									// A NORMAL entry without a usable URL lands here. In practice
									// its title is hidden behind the empty overlay, which shows
									// the same kind of tip.
									UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_empty_tip));
								}
							} else if (downloadState_ != null && downloadState_.getState() == DownloadState.PREPARED) {
								Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.PREPARED ==>>>>>");
								UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip));
							}  else if (downloadState_ != null && downloadState_.getState() == DownloadState.STARTED) {
								Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.STARTED ==>>>>>");
								UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip));
							} else if (downloadState_ != null && downloadState_.getState() == DownloadState.PAUSED) {
								Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.PAUSED ==>>>>>");
								UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip));
							} else if (downloadState_ != null && downloadState_.getState() == DownloadState.STOPED) {
								Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.STOPED ==>>>>>");
								UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip));
							} else if (downloadState_ != null && downloadState_.getState() == DownloadState.FAILED) {
								Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.FAILED ==>>>>>");
								UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip));
							} else if (downloadState_ != null && downloadState_.getState() == 9997) {
								UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip));
							} else if (downloadState_ != null && downloadState_.getState() == DownloadState.COMPLETED) {
								Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.COMPLETED ==>>>>>");
								Logger.LOG(TAG,">>>>>>++++++idolVideodownloadstateRelativeLayout downloadState.getState == DownloadState.COMPLETED ==>>>>>");

								// The finished download is looked up by movie id and episode id.
								// If no record is found, the tap does nothing at all.
								DownloadBean downloadBean = DownloadSharedPreference.getInstance().queryIndownloadDonebeanDetail(getHotMoviesDetailResponse.get_id(), _id_);
								if (downloadBean != null) {
									Logger.LOG(TAG,">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean =="+downloadBean);
									Logger.LOG(TAG,">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean.getM3u8Filepath =="+downloadBean.getM3u8Filepath());
									if (televisionsublistVideoArrayList != null && televisionsublistVideoArrayList.size() > 0) {
										// The whole list is copied into an array so the player
										// receives the full episode sequence along with the chosen
										// entry.
										TelevisionSublist televisionSublistArray[] =  new TelevisionSublist[televisionsublistVideoArrayList.size()];
										for (int i = 0; i <televisionsublistVideoArrayList.size() ; i++) {
											televisionSublistArray[i] = televisionsublistVideoArrayList.get(i);
										}
										
										// position_ is the row position at bind time. If the list
										// has shrunk since then, the first entry is used instead.
										// For example, after a three-entry list is replaced by two
										// entries, a tap on a row bound at position 2 opens index
										// 0.
										if (position_ < televisionsublistVideoArrayList.size()) {
											// The chosen episode id is saved as the movie's play
											// index before the jump, so the player screen can
											// resume from it.
											IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, getHotMoviesDetailResponse.get_id(), _id_);
											// The response type is parsed with Integer.valueOf, so
											// a non-numeric type throws NumberFormatException at
											// this point.
											JumpUtil.jumpToIdolMoviesDetailEpisode(activity,activity, 1, copyright, getHotMoviesDetailResponse.get_id(), transfer_url,transfer_logo,transfer_name,Integer.valueOf(getHotMoviesDetailResponse.getType()), televisionSublistArray[position_], televisionSublistArray,_id_,getHotMoviesDetailResponse);
										} else {
                                            IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, getHotMoviesDetailResponse.get_id(), _id_);
                                            JumpUtil.jumpToIdolMoviesDetailEpisode(activity,activity, 1, copyright, getHotMoviesDetailResponse.get_id(), transfer_url,transfer_logo,transfer_name,Integer.valueOf(getHotMoviesDetailResponse.getType()), televisionSublistArray[0], televisionSublistArray,_id_,getHotMoviesDetailResponse);

										}
									}
								}
							} else {
								// Reached for a null state or any state value not matched above.
								UIHelper.ToastMessage(IdolApplication.getContext(),IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_not_support_tip));
							}
						} else {
							// Without a detail response, no download action can be built, so only
							// the empty-task tip is shown.
							UIHelper.ToastMessage(IdolApplication.getContext(),IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_empty_tip));
						}
					}
				});
				// The empty overlay always shows the empty-task tip, whatever the download state
				// is.
				holder.episodeEmptyRelativeLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++episodeEmptyRelativeLayout onClick>>>>>>");
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_video_download_state_task_download_empty_tip));
					}
				});

				break;
			// Rows of any other type get no binding. The view passed in, which may be null, is
			// returned unchanged.
			default:
				break;
			}
		
		return view;
	}



    /**
     * Both the done and the delete broadcasts lead to the same owner reload, which is expected to
     * refresh the states that getView reads. The update_download_item action only logs.
     */
    class MainDetailReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, android.content.Intent intent) {
            if (intent.getAction().equals("downloading_item_done")) {
                Logger.LOG(TAG, ">>>>>>++++++++++++DOWNLOADING_ITEM_DONE>>>>>>");
                if (idolMoviesDetailActivityNewOnlineDownload != null) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++DOWNLOADING_ITEM_DONE idolMoviesDetailActivityNewOnlineDownload != null>>>>>>");
                    idolMoviesDetailActivityNewOnlineDownload.startInitDownloadstate();
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++++++++DOWNLOADING_ITEM_DONE idolMoviesDetailActivityNewOnlineDownload == null>>>>>>");
                }
            } else if (intent.getAction().equals("downloading_item_delete")) {
                Logger.LOG(TAG, ">>>>>>++++++++++++DOWNLOADING_ITEM_DELETE>>>>>>");
                if (idolMoviesDetailActivityNewOnlineDownload != null) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++DOWNLOADING_ITEM_DELETE idolMoviesDetailActivityNewOnlineDownload != null>>>>>>");
                    idolMoviesDetailActivityNewOnlineDownload.startInitDownloadstate();
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++++++++DOWNLOADING_ITEM_DELETE idolMoviesDetailActivityNewOnlineDownload == null>>>>>>");
                }
            }  else if (intent.getAction().equals("update_download_item")) {
                Logger.LOG(TAG, ">>>>>>++++++++++++UPDATE_DOWNLOAD_ITEM >>>>>>");

			}
        }
    }

	/**
	 * Static, so it holds no implicit reference to the adapter. It reaches the adapter only
	 * through the reference supplied by WeakReferenceHandler and forwards every message to
	 * doHandlerStuff.
	 */
	private static class myHandler extends
			WeakReferenceHandler<IdolMoviesDetailActivityNewOnlineDownloadAdapter> {

		public myHandler(IdolMoviesDetailActivityNewOnlineDownloadAdapter reference) {
			super(reference);
		}

		@Override
		public void handleMessage(
				IdolMoviesDetailActivityNewOnlineDownloadAdapter reference, Message msg) {
			reference.doHandlerStuff(msg);
		}

	}

	/**
	 * Created as part of construction. Messages sent to it with the two codes above reach
	 * doHandlerStuff.
	 */
	myHandler handler = new myHandler(this);


}
