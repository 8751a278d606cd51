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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.bean.StarInfoListItem;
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

/**
 * List adapter over a shared ArrayList of TelevisionSublist; the list reference is held directly,
 * so changes the owner makes to that list are seen on the next getView once notifyDataSetChanged
 * is called.
 */
public class IdolMoviesDetailActivityNewOnlineVarietyDownloadAdapter extends BaseAdapter {
	
	private static final String TAG = "IdolMoviesDetailActivityNewOnlineVarietyDownloadAdapter";
	
	/**
	 * Message codes understood by doHandlerStuff; only msg.what is compared, so any other code
	 * falls through to the default branch and is ignored.
	 */
	private static final int UPDATE_IDOL_MOVIE_DETAIL_ADAPTER = 100740;
	private static final int UPDATE_IDOL_MOVIE_DETAIL_DOWNLOAD_STATE_MESSAGE = 100741;
	
	/**
	 * Used to inflate rows, register and unregister the receiver, read Wi-Fi state and start
	 * IdolMoviesDetailActivityVarietyAll.
	 */
	private Context context;
	/**
	 * Passed to JumpUtil when a fully downloaded episode is opened for playback.
	 */
	private Activity activity;
	/**
	 * Owning screen; the receiver calls its startInitDownloadstate when a download finishes or is
	 * deleted, and does nothing if this is null.
	 */
	private IdolMoviesDetailActivityNewOnlineVarietyDownload idolMoviesDetailActivityNewOnlineVarietyDownload;
	/**
	 * Passed unchanged to the playback jump and to the variety-all screen's bundle; stays 0 unless
	 * setCopyright is called.
	 */
	private int copyright = 0;
	/**
	 * Sent as "type" to the variety-all screen; getView declares its own local type, so this field
	 * must be read through the outer-class reference there.
	 */
	private int type;
	private  String tv_collection_id;
	// 转播的URL
	private  String transfer_url;
	// 转播的图标
	private  String transfer_logo;
	// 转播的名字
	private  String transfer_name;
	
	/**
	 * When null, every episode row is drawn grey with no download markers, and taps only show the
	 * empty-download toast.
	 */
	private GetHotMoviesDetailResponse getHotMoviesDetailResponse;
	private boolean isBusy;
	/**
	 * Read only in the divider block of getView.
	 */
	private boolean containVarietyAll;
	
	/**
	 * The constructor replaces this initial empty list with its argument, which may be null;
	 * getCount and getItem treat null as an empty list.
	 */
	private ArrayList<TelevisionSublist> televisionsublistVarietyVideoArrayList = new ArrayList<TelevisionSublist>();
	
	private ImageManager imageManager;
	
	/**
	 * Read once from the default display in the constructor and only logged afterwards.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	
	/**
	 * Registered in the constructor; kept so unregisterReceiver can remove the same instance.
	 */
	private MainDetailReceiver mainDetailReceiver;
	
	/**
	 * 创建主界面更新界面消息处理handler的handler消息实现类
	 */
	myHandler handler = new myHandler(this);
    /**
     * A static nested class holds no implicit reference to the adapter; the adapter is handed to
     * the WeakReferenceHandler base through the constructor instead.
     */
    private static class myHandler extends WeakReferenceHandler<IdolMoviesDetailActivityNewOnlineVarietyDownloadAdapter> {
    	public myHandler(IdolMoviesDetailActivityNewOnlineVarietyDownloadAdapter object) {
            super(object);
        }

        @Override
        public void handleMessage(IdolMoviesDetailActivityNewOnlineVarietyDownloadAdapter object,Message msg) {
        	// Every message reaching this handler is passed on to doHandlerStuff together with the
        	// adapter instance.
        	object.doHandlerStuff(msg);
        }
    }

	/**
	 * The list is stored as given and not copied, so the caller and this adapter share it;
	 * isContainVarietyAll only affects the divider block in getView.
	 */
	public IdolMoviesDetailActivityNewOnlineVarietyDownloadAdapter(Context context, Activity activity, IdolMoviesDetailActivityNewOnlineVarietyDownload idolMoviesDetailActivityNewOnlineVarietyDownload, boolean isContainVarietyAll, ArrayList<TelevisionSublist> televisionsublistArrayList) {
		this.context = context;
		this.activity = activity;
		this.idolMoviesDetailActivityNewOnlineVarietyDownload = idolMoviesDetailActivityNewOnlineVarietyDownload;
		this.containVarietyAll = isContainVarietyAll;
		this.televisionsublistVarietyVideoArrayList = televisionsublistArrayList;
		// The image loader is fetched once here; getView does not use it.
		imageManager = IdolApplication.getImageLoader();
		// Width, height and density come from the default display at construction time and do not
		// track later rotation.
		WindowManager wm = (WindowManager) context.getSystemService("window");
 		Display display = wm.getDefaultDisplay();
 		DisplayMetrics dm = new DisplayMetrics();
 		display.getMetrics(dm);
 		density = dm.density;
 		deviceWidth = display.getWidth();
 		deviceHeight =display.getHeight();
 		Logger.LOG(TAG, ">>>>>++++++density ==" + density);
 		Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
 		Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);
 		
 		// All three actions go to one receiver; two trigger a reload of download states on the
 		// owning screen, and update_download_item is only logged.
 		IntentFilter filter = new IntentFilter();
		//下载完成
 		filter.addAction("downloading_item_done");
 		//删除结束
 		filter.addAction("downloading_item_delete");
 		filter.addAction("update_download_item");
 		mainDetailReceiver = new MainDetailReceiver();
		// From here the registration keeps the receiver, and through it this adapter, reachable
		// until unregisterReceiver is called.
		context.registerReceiver(mainDetailReceiver, filter);
	}
	
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getTv_collection_id() {
		return tv_collection_id;
	}

	public void setTv_collection_id(String tv_collection_id) {
		this.tv_collection_id = tv_collection_id;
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

	public int getCopyright() {
		return copyright;
	}

	public void setCopyright(int copyright) {
		this.copyright = copyright;
	}

	public GetHotMoviesDetailResponse getGetHotMoviesDetailResponse() {
		return getHotMoviesDetailResponse;
	}

	public void setGetHotMoviesDetailResponse(
			GetHotMoviesDetailResponse getHotMoviesDetailResponse) {
		this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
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

	public void setContainVarietyAll(boolean isContainVarietyAll) {
		this.containVarietyAll = isContainVarietyAll;
	}
	
	public ArrayList<TelevisionSublist> getTelevisionsublistVarietyVideoArrayList() {
		return televisionsublistVarietyVideoArrayList;
	}

	/**
	 * Only replaces the reference; the caller must call notifyDataSetChanged for the list to
	 * redraw with the new items.
	 */
	public void setTelevisionsublistVarietyVideoArrayList(
			ArrayList<TelevisionSublist> televisionsublistArrayList) {
		this.televisionsublistVarietyVideoArrayList = televisionsublistArrayList;
	}

	/**
	 * UPDATE_IDOL_MOVIE_DETAIL_ADAPTER redraws the list.
	 * UPDATE_IDOL_MOVIE_DETAIL_DOWNLOAD_STATE_MESSAGE shows the "tipdata" string from the message
	 * bundle as a toast; a message without a bundle is ignored.
	 */
	public void doHandlerStuff(Message msg) {
		 // Runs on the handler's thread, so notifyDataSetChanged here is safe to call only if that
		 // handler was created on the UI thread.
		 switch (msg.what) {
		 case UPDATE_IDOL_MOVIE_DETAIL_ADAPTER:
			 Logger.LOG(TAG, ">>>>++++++++++update_idol_movie_detail_adapter>>>>");
		 	 notifyDataSetChanged();
			 break;
		 case UPDATE_IDOL_MOVIE_DETAIL_DOWNLOAD_STATE_MESSAGE:
			 Logger.LOG(TAG, ">>>>++++++++++update_idol_movie_detail_download_state_message>>>>");
				Bundle bundleExtra = msg.getData();
				if(bundleExtra != null){
					Logger.LOG(TAG, ">>>>++++++++++bundleExtra != null>>>>");
					String tipdata = bundleExtra.getString("tipdata");
					// A missing "tipdata" key gives a null string, which is passed to the toast
					// helper unchanged.
					UIHelper.ToastMessage(IdolApplication.getContext(), tipdata);
				}
			 break;
         default:
             break;
		 }
	}
	
	/**
	 * Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
	 * registered, and this field is not cleared afterwards, so call this once per adapter.
	 */
	public void unregisterReceiver(){
		if(mainDetailReceiver != null){
			context.unregisterReceiver(mainDetailReceiver);
		}
	}
	
	@Override
	public int getCount() {
		// A null list counts as zero rows, which also keeps the ListView from calling getView.
		if(televisionsublistVarietyVideoArrayList != null){
			return televisionsublistVarietyVideoArrayList.size();
		}else{
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a null list or an index at or past the end; a negative index is not
		// checked and would throw from ArrayList.get.
		if(televisionsublistVarietyVideoArrayList != null && position < televisionsublistVarietyVideoArrayList.size()){
			return televisionsublistVarietyVideoArrayList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Ids are row positions, so they change whenever items are inserted or removed.
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Each item carries its own view type; ListView requires it to be in 0..2 to match
		// getViewTypeCount, or recycling can hand a row the wrong holder.
		if(televisionsublistVarietyVideoArrayList != null && position < televisionsublistVarietyVideoArrayList.size()){
			return televisionsublistVarietyVideoArrayList.get(position).getItemVarietyType();
		}
		return super.getItemViewType(position);
	}

	@Override
	public int getViewTypeCount() {
		// Three types are declared, but getView builds rows only for 0 and 1.
		return 3;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// Stays -1 only until getItemViewType is called below.
		int itemViewType = -1;

		// Assumes the list is non-null and position is in range, which holds while getCount
		// reports the current list size.
		final TelevisionSublist mTelevisionSublist = televisionsublistVarietyVideoArrayList.get(position);
		final String _id = mTelevisionSublist.get_id();
		// getType must hold a decimal integer string; a null or non-numeric value makes
		// Integer.valueOf throw and the row fails to bind.
		final int type = Integer.valueOf(mTelevisionSublist.getType());
		final String title = mTelevisionSublist.getTitle();
		final String episode = mTelevisionSublist.getEpisode();
		final String url_page = mTelevisionSublist.getUrl_page();
		final String url_source = mTelevisionSublist.getUrl_source();
		final String url_download = mTelevisionSublist.getUrl_download();
		final int isEmpty  = mTelevisionSublist.getIsempty();
		
		final String subtitle_url = mTelevisionSublist.getSubtitle_url();
		final String periods = mTelevisionSublist.getPeriods();
		final StarInfoListItem[] starlist = mTelevisionSublist.getStarlist();
		final String play_start = mTelevisionSublist.getPlay_start();
		final String play_end = mTelevisionSublist.getPlay_end();
		
		final String qqvid = mTelevisionSublist.getQqvid();
		final String sohuvid = mTelevisionSublist.getSohuvid();
		
		// The same DownloadState object is read for drawing and later changed by the click
		// handler, so a change in one place shows up in the other.
		final DownloadState downloadState = mTelevisionSublist.getDownloadState();

		Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
		Logger.LOG(TAG, ">>>>>>++++++type ==" + type );
		Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
		Logger.LOG(TAG, ">>>>>>++++++episode ==" + episode);
		Logger.LOG(TAG, ">>>>>>++++++url_page ==" + url_page);
		Logger.LOG(TAG, ">>>>>>++++++url_source ==" + url_source);
		Logger.LOG(TAG, ">>>>>>++++++url_download ==" + url_download);
		Logger.LOG(TAG, ">>>>>>++++++isEmpty ==" + isEmpty);
		Logger.LOG(TAG, ">>>>>>++++++subtitle_url ==" + subtitle_url);
		Logger.LOG(TAG, ">>>>>>++++++periods ==" + periods);
		Logger.LOG(TAG, ">>>>>>++++++starlist ==" + starlist);
		Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
		Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
		Logger.LOG(TAG, ">>>>>>++++++qqvid ==" + qqvid);
		Logger.LOG(TAG, ">>>>>>++++++sohuvid ==" + sohuvid);
		Logger.LOG(TAG, ">>>>>>++++++downloadState ==" + downloadState);
			
		itemViewType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>>++++++itemViewType ==" + itemViewType);
		
		// Type 0 is an episode row, type 1 the all-episodes entry; any other value takes the
		// default branch, which inflates nothing and returns convertView as it was passed in.
		switch (itemViewType) {

		case 0: {
			Logger.LOG(TAG, ">>>>>>++++++TELEVISION_SUB_LIST_MAIN_TYPE_VARIETY>>>>>>");
			ProgramsubListVarietyViewHolder viewHolder;
			// A recycled view of the same type already has its holder in its tag; ListView only
			// passes views of the matching type, so the cast below holds.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_program_detail_online_variety_download_item, null);
				viewHolder = new ProgramsubListVarietyViewHolder();
				viewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
				viewHolder.titleRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_title);
				viewHolder.titleTextView = (TextView) convertView.findViewById(R.id.tv_title);
				viewHolder.guestTextView = (TextView) convertView.findViewById(R.id.tv_guest);
				viewHolder.downloadStateRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_download_state);
				viewHolder.downloadDoneRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_download_done);
				viewHolder.downloadDoneImageView = (ImageView) convertView.findViewById(R.id.imgv_download_done);
				viewHolder.downloadIngRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_download_ing);
				viewHolder.downloadIngImageView = (ImageView) convertView.findViewById(R.id.imgv_download_ing);
				viewHolder.viewLineTop = convertView.findViewById(R.id.view_line_top);
				viewHolder.viewLineBottom = convertView.findViewById(R.id.view_line_bottom);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ProgramsubListVarietyViewHolder) convertView.getTag();
			}
			
			// For this row type the top divider is shown and the bottom divider hidden in every
			// branch, whatever containVarietyAll or position is.
			if(!containVarietyAll){
				if(position == televisionsublistVarietyVideoArrayList.size() - 1){
					viewHolder.viewLineTop.setVisibility(View.VISIBLE);
				    viewHolder.viewLineBottom.setVisibility(View.GONE);
				}else{
					viewHolder.viewLineTop.setVisibility(View.VISIBLE);
				    viewHolder.viewLineBottom.setVisibility(View.GONE);
				}
			}else{
				viewHolder.viewLineTop.setVisibility(View.VISIBLE);
			    viewHolder.viewLineBottom.setVisibility(View.GONE);
			}
			
			// 标题
			if(title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")){
				// The title is shown only when it is not null, not empty and not the text "null"
				// in any letter case; otherwise the view is hidden.
				Logger.LOG(TAG, ">>>>>>++++++title != null>>>>>>");
				viewHolder.titleTextView.setText(title);
				viewHolder.titleTextView.setVisibility(View.VISIBLE);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++title == null>>>>>>");
				viewHolder.titleTextView.setVisibility(View.GONE);
			}
			// 嘉宾
			if(starlist != null && starlist.length > 0){
				Logger.LOG(TAG, ">>>>>>++++++starlist != null>>>>>>");
				// Names are joined with " , " and the last name has no separator; for guests A, B
				// and C the text is "本期嘉宾 : A , B , C", and for a single guest A it is "本期嘉宾 : A".
				String guest = "";
				for(int i = 0; i< starlist.length; i++){
					StarInfoListItem starInfoListItem = starlist[i];
					if(starlist.length == 1){
						guest = guest + starInfoListItem.getName();
					}else if(starlist.length > 1){
						if(i == starlist.length - 1){
							guest = guest + starInfoListItem.getName();
						}else{
							guest = guest + starInfoListItem.getName() + " , ";
						}
					}
				}
				// A null name is added as the text "null", because string concatenation converts
				// it.
				viewHolder.guestTextView.setText("本期嘉宾 : " + guest);
				viewHolder.guestTextView.setVisibility(View.VISIBLE);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++starlist == null>>>>>>");
				viewHolder.guestTextView.setVisibility(View.GONE);
			}
			// 下载状态update
			if(getHotMoviesDetailResponse != null){
				// The colour and markers follow the state value: 9990 is grey with no markers;
				// 9991 to 9994 and 9997 are red with the in-progress marker; 9996 is grey with the
				// in-progress marker; 9995 is grey with the done marker; a null state or any other
				// value is grey with no markers.
				if(downloadState != null && downloadState.getState() == 9990){
					Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.NORMAL ==>>>>>");
					// 标题
					viewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
					// 嘉宾
					viewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));

					// 下载状态
					viewHolder.downloadStateRelativeLayout.setVisibility(View.GONE);
					// 下载完成
					viewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
					// 正在下载
					viewHolder.downloadIngRelativeLayout.setVisibility(View.GONE);
				} else if(downloadState != null && downloadState.getState() == 9991){
					Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.PREPARED ==>>>>>");
					// 标题
					viewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
					// 嘉宾
					viewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
					
					// 下载状态
					viewHolder.downloadStateRelativeLayout.setVisibility(View.VISIBLE);
					// 下载完成
					viewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
					// 正在下载
					viewHolder.downloadIngRelativeLayout.setVisibility(View.VISIBLE);
				}  else if(downloadState != null &&downloadState.getState() == 9992){
					Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.STARTED ==>>>>>");
					// 标题
					viewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
					// 嘉宾
					viewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
					
					// 下载状态
					viewHolder.downloadStateRelativeLayout.setVisibility(View.VISIBLE);
					// 下载完成
					viewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
					// 正在下载
					viewHolder.downloadIngRelativeLayout.setVisibility(View.VISIBLE);
				}  else if(downloadState != null &&downloadState.getState() == 9993){
					Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.PAUSED ==>>>>>");
					// 标题
					viewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
					// 嘉宾
					viewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
					
					// 下载状态
					viewHolder.downloadStateRelativeLayout.setVisibility(View.VISIBLE);
					// 下载完成
					viewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
					// 正在下载
					viewHolder.downloadIngRelativeLayout.setVisibility(View.VISIBLE);
				}  else if(downloadState != null && downloadState.getState() == 9994){
					Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.STOPED ==>>>>>");
					// 标题
					viewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
					// 嘉宾
					viewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
					
					// 下载状态
					viewHolder.downloadStateRelativeLayout.setVisibility(View.VISIBLE);
					// 下载完成
					viewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
					// 正在下载
					viewHolder.downloadIngRelativeLayout.setVisibility(View.VISIBLE);
				}  else if(downloadState != null &&downloadState.getState() == 9996){
					// 9996 keeps the in-progress marker but uses grey text, unlike the red states
					// above.
					Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.FAILED ==>>>>>");
					// 标题
					viewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
					// 嘉宾
					viewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
					
					// 下载状态
					viewHolder.downloadStateRelativeLayout.setVisibility(View.VISIBLE);
					// 下载完成
					viewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
					// 正在下载
					viewHolder.downloadIngRelativeLayout.setVisibility(View.VISIBLE);
				} else if(downloadState != null &&downloadState.getState() == 9997){
					Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.STARTED ==>>>>>");
					// 标题
					viewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
					// 嘉宾
					viewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
					
					// 下载状态
					viewHolder.downloadStateRelativeLayout.setVisibility(View.VISIBLE);
					// 下载完成
					viewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
					// 正在下载
					viewHolder.downloadIngRelativeLayout.setVisibility(View.VISIBLE);
				}  else if(downloadState != null &&  downloadState.getState() == 9995){
					// Only this state shows the done marker; the in-progress marker is hidden.
					Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.COMPLETED ==>>>>>");
					// 标题
					viewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
					// 嘉宾
					viewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
					
					// 下载状态
					viewHolder.downloadStateRelativeLayout.setVisibility(View.VISIBLE);
					// 下载完成
					viewHolder.downloadDoneRelativeLayout.setVisibility(View.VISIBLE);
					// 正在下载
					viewHolder.downloadIngRelativeLayout.setVisibility(View.GONE);
				} else{
					// 标题
					viewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
					// 嘉宾
					viewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));

					// 下载状态
					viewHolder.downloadStateRelativeLayout.setVisibility(View.GONE);
					// 下载完成
					viewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
					// 正在下载
					viewHolder.downloadIngRelativeLayout.setVisibility(View.GONE);
				} 
			}else{
				// 标题
				viewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
				// 嘉宾
				viewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));

				// 下载状态
				viewHolder.downloadStateRelativeLayout.setVisibility(View.GONE);
				// 下载完成
				viewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
				// 正在下载
				viewHolder.downloadIngRelativeLayout.setVisibility(View.GONE);
			}
			
			//绑定监听点击事件，开始点播播放动作
			viewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
				// A new listener is set on every bind, so a recycled row acts on the item and
				// state captured for its current position rather than on an earlier one.
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
					
					// The response is checked again at tap time because the owner may set or clear
					// it after the row was drawn.
					if (getHotMoviesDetailResponse != null){
						// Only state 9990 starts a download; 9991 to 9994, 9996 and 9997 toast
						// that the task already exists, 9995 plays the file, and a null state or
						// any other value toasts that download is not supported.
						if(downloadState != null && downloadState.getState() == 9990){
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.NORMAL ==>>>>>");
							// An empty download URL, or one equal to "null" in any letter case,
							// gives the empty-download toast instead.
							if(url_download != null && !url_download.equalsIgnoreCase("") && !url_download.equalsIgnoreCase("null")){
								Logger.LOG(TAG, ">>>>>>++++++url_download !=null>>>>>>");
								// With no network at all, only the network-error toast is shown
								// and the state is left unchanged.
								if(IdolUtil.checkNet(IdolApplication.getContext())){
									if(!NetworkUtil.isWifiActive(context)){
										// 移动网络下先弹出确认框
										Intent intent = new Intent();
										// On mobile data nothing is queued here; the response and
										// the episode are broadcast so that a confirmation dialog
										// elsewhere can start the download.
										intent.setAction("idol_movies_detail_mobile_download_new_variety_dialog");
										Bundle bundle = new Bundle();
										bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
										bundle.putParcelable("televisionSublist", mTelevisionSublist);
										intent.putExtras(bundle);
										IdolApplication.getContext().sendBroadcast(intent);
									}else{
										// The state is changed to 9991 before the redraw so that
										// the row turns red with the in-progress marker straight
										// away, and a second tap gets the already-exists toast.
										downloadState.setState(9991);
										notifyDataSetChanged();
										// Records the download task for this response and episode;
										// the in-memory state above is already 9991 whether or not
										// this step succeeds.
										DownloadSharedPreference.getInstance().addNew(getHotMoviesDetailResponse, mTelevisionSublist);
									}
								}else{
									UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getString(R.string.idol_init_network_error_msg));
								}
							}else{
								UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_empty_tip));
							}
						} else if(downloadState != null && downloadState.getState() == 9991){
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.PREPARED ==>>>>>");
							UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip));
						} else if(downloadState != null && downloadState.getState() == 9992){
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.STARTED ==>>>>>");
							UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip));
						} else if(downloadState != null && downloadState.getState() == 9993){
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.PAUSED ==>>>>>");
							UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip));
						} else if(downloadState != null && downloadState.getState() == 9994){
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.STOPED ==>>>>>");
							UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip));
						} else if(downloadState != null && downloadState.getState() == 9996){
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.FAILED ==>>>>>");
							UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip));
						} else if(downloadState != null && downloadState.getState() == 9997){
							UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip));
						} else if(downloadState != null && downloadState.getState() == 9995){
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.COMPLETED ==>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadState.getState == DownloadState.COMPLETED ==>>>>>");
							// Looks up the finished download by the show id and the episode id; if
							// nothing is found, the tap does nothing.
							DownloadBean downloadBean = DownloadSharedPreference.getInstance().queryIndownloadDonebeanDetail(getHotMoviesDetailResponse.get_id(), _id);
							if(downloadBean != null){
								Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean ==" + downloadBean);
								Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean.getM3u8Filepath ==" + downloadBean.getM3u8Filepath());
								// The whole episode list is copied into an array so the player
								// receives every episode as well as the one that was tapped.
								if(televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0){
									TelevisionSublist[] televisionSublists = new TelevisionSublist[televisionsublistVarietyVideoArrayList.size()];
									for(int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++){
										televisionSublists[i] = televisionsublistVarietyVideoArrayList.get(i);
									}
									// 已下载完成，直接播放
									if(position < televisionsublistVarietyVideoArrayList.size()){
										// The tapped episode id is saved as the collection's play
										// index before jumping, so playback progress points at
										// this episode.
										IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);
										JumpUtil.jumpToIdolMoviesDetailEpisode(activity, activity, 1, copyright, getHotMoviesDetailResponse.get_id(), transfer_url, transfer_logo, transfer_name, Integer.valueOf(getHotMoviesDetailResponse.getType()), televisionSublists[position], televisionSublists, _id, getHotMoviesDetailResponse);
									}else{
										// Used when the list has shrunk below the captured
										// position since binding; the first episode is passed in
										// place of the tapped one.
										IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);
										JumpUtil.jumpToIdolMoviesDetailEpisode(activity, activity, 1, copyright, getHotMoviesDetailResponse.get_id(), transfer_url, transfer_logo, transfer_name, Integer.valueOf(getHotMoviesDetailResponse.getType()), televisionSublists[0], televisionSublists, _id, getHotMoviesDetailResponse);
									}
								}
							}
						} else{
							// Reached for a null state or for any value not matched above.
							UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_not_support_tip));
						}
					}else{
						// Shown when no detail response has been set on the adapter.
						UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_empty_tip));
					}
				}
			});
			
			break;
		}
		case 1: {
			Logger.LOG(TAG, ">>>>>>++++++TELEVISION_SUB_LIST_MAIN_TYPE_VARIETY_ALL>>>>>>");
			ProgramsubListVarietyAllViewHolder viewHolder;
			// This row type has only a root view and two dividers; the dividers are found but
			// their visibility is never changed here.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_program_detail_online_variety_all_download_item, null);
				viewHolder = new ProgramsubListVarietyAllViewHolder();
				viewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
				viewHolder.viewLineTop = convertView.findViewById(R.id.view_line_top);
				viewHolder.viewLineBottom = convertView.findViewById(R.id.view_line_bottom);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ProgramsubListVarietyAllViewHolder) convertView.getTag();
			}
			
			// The click does nothing unless a detail response is set and its cover has a middle
			// picture that is not empty and not "null".
			viewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>rootViewIdolAdLinearLayout onClick>>>>>>");
					
					if (getHotMoviesDetailResponse != null){
						Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponse != null>>>>>>");							
						if(getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.getCover() != null && getHotMoviesDetailResponse.getCover().getMiddle_pic() != null && !getHotMoviesDetailResponse.getCover().getMiddle_pic().equalsIgnoreCase("") && !getHotMoviesDetailResponse.getCover().getMiddle_pic().equalsIgnoreCase("null")){
							Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponse.getCover().getMiddle_pic !=null>>>>>>");							
							Intent production_detail_intent = new Intent();
				 			production_detail_intent.setClass(context, IdolMoviesDetailActivityVarietyAll.class);
				 			// FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an
				 			// Activity, and starting an Activity from another kind of context
				 			// without it throws.
				 			production_detail_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				 			Bundle production_detail_bundle = new Bundle();
				 			production_detail_bundle.putInt("copyright", copyright);
				 			// The outer reference is required because the local type in getView
				 			// would otherwise hide this field.
				 			production_detail_bundle.putInt("type", IdolMoviesDetailActivityNewOnlineVarietyDownloadAdapter.this.type);
				 			production_detail_bundle.putInt("from", 10041);
				 			production_detail_bundle.putString("tv_collection_id", tv_collection_id);
				 			production_detail_bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
				 			
				 			production_detail_bundle.putString("transfer_url", transfer_url);
				 			production_detail_bundle.putString("transfer_logo", transfer_logo);
				 			production_detail_bundle.putString("transfer_name", transfer_name);
				 			production_detail_intent.putExtras(production_detail_bundle);
				 			context.startActivity(production_detail_intent);
						}
					}
				}
			});
			break;
		}
		default:
			break;
		}	
		// Returned as inflated or recycled; for an unhandled view type this is the incoming
		// convertView, which may be null.
		return convertView;
	}
	
	/**
	 * Holder for view type 0, stored in the row's tag so recycled rows skip repeated findViewById
	 * calls.
	 */
	class ProgramsubListVarietyViewHolder {
		//每条电影条目   内容item
		LinearLayout rootViewLinearLayout;
		
		//标题条目
		RelativeLayout titleRelativeLayout;
		//标题
		TextView titleTextView;
		
		//嘉宾
		TextView guestTextView;
		
		//分割view
	    View viewLineTop;
	    /**
	     * Only viewLineTop and viewLineBottom are set by getView.
	     */
	    View viewLineBottom;
	    
	    /**
	     * The outer state container is shown for every marked state; the done and in-progress
	     * children inside it are switched separately.
	     */
	    RelativeLayout downloadStateRelativeLayout;
	    RelativeLayout downloadDoneRelativeLayout;
	    ImageView downloadDoneImageView;
	    RelativeLayout downloadIngRelativeLayout;
	    ImageView downloadIngImageView;
	}
	
	/**
	 * Holder for view type 1, stored in the row's tag in the same way.
	 */
	class ProgramsubListVarietyAllViewHolder {
		//每条电影条目   内容item
		LinearLayout rootViewLinearLayout;
		
		//分割view
	    View viewLineTop;
	    View viewLineBottom;
	}

	/**
	 * 自定义的广播接受类
	 */
	class MainDetailReceiver extends BroadcastReceiver {

		// 定义广播接受到广播时的动作
		@Override
		public void onReceive(Context context, Intent intent) {
			// Both the finished and the deleted actions ask the owning screen to reload download
			// states; the adapter's own rows are not touched here.
			if (intent.getAction().equals("downloading_item_done")) {
				Logger.LOG(TAG, ">>>>>>++++++++++++DOWNLOADING_ITEM_DONE>>>>>>");
				if(idolMoviesDetailActivityNewOnlineVarietyDownload != null){
					Logger.LOG(TAG, ">>>>>>++++++++++++DOWNLOADING_ITEM_DONE idolMoviesDetailActivityNewOnlineDownload != null>>>>>>");
					idolMoviesDetailActivityNewOnlineVarietyDownload.startInitDownloadstate();
				}else{
					Logger.LOG(TAG, ">>>>>>++++++++++++DOWNLOADING_ITEM_DONE idolMoviesDetailActivityNewOnlineDownload == null>>>>>>");
				}
			}else if (intent.getAction().equals("downloading_item_delete")) {
				Logger.LOG(TAG, ">>>>>>++++++++++++DOWNLOADING_ITEM_DELETE>>>>>>");
				if(idolMoviesDetailActivityNewOnlineVarietyDownload != null){
					Logger.LOG(TAG, ">>>>>>++++++++++++DOWNLOADING_ITEM_DELETE idolMoviesDetailActivityNewOnlineDownload != null>>>>>>");
					idolMoviesDetailActivityNewOnlineVarietyDownload.startInitDownloadstate();
				}else{
					Logger.LOG(TAG, ">>>>>>++++++++++++DOWNLOADING_ITEM_DELETE idolMoviesDetailActivityNewOnlineDownload == null>>>>>>");
				}
			}else if (intent.getAction().equals("update_download_item")) {
				// This action is only logged; no state is reloaded and no row is redrawn.
				Logger.LOG(TAG, ">>>>>>++++++++++++UPDATE_DOWNLOAD_ITEM >>>>>>");
			} 
		}
	}
	
}
