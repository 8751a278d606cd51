/*
 * Backs a list of TV programs with two row kinds: a header row and a program row that shows the
 * station logo, title and air time. Logo loading shows one of two layouts per row, a placeholder
 * layout or an image layout. Each layout is tagged with its logo URL and kept in an adapter-wide
 * list, so a load callback can switch every row showing the same logo. Tapping a program row
 * checks the network and Wi-Fi state, then either shows a confirmation dialog or broadcasts the
 * station. The receiver registered in the constructor handles that broadcast and opens the live
 * channel, the video player or a browser page.
 */
package com.ixrivex.android.activity.main.tv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.dialog.MakeSureWatchLiveNotWifiDialog;
import com.ixrivex.android.activity.main.player.IdolPlayerActivity;
import com.ixrivex.android.apis.bean.QuanziTv;
import com.ixrivex.android.apis.bean.QuanziTvProgram;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainFragmentFoundTvProgramAdapter extends BaseAdapter {
	private final static String TAG = "MainFragmentFoundTvProgramAdapter";

	/**
	 * Used for inflating rows, reading preferences and network state, sending broadcasts, starting
	 * activities, and registering the receiver.
	 */
	private Context context;
	private ArrayList<QuanziTvProgram> quanziTvProgramArrayList = new ArrayList<QuanziTvProgram>();
	/**
	 * Overwritten at the start of every getView call, so it holds the station of the row bound
	 * most recently, not of any particular row.
	 */
	private QuanziTv quanziTv;
	
	private ImageManager imageManager;
	
	/**
	 * Forwarded to the image loader on each load call; callers set it through setBusy.
	 */
	private boolean isBusy;
	
	/**
	 * Placeholder layouts of every program row bound so far, each tagged with the logo URL it last
	 * showed; load callbacks scan this list by URL.
	 */
	private ArrayList<LinearLayout> prePhotoLinearLayoutArrayList = new ArrayList<LinearLayout>();
	/**
	 * Image layouts matching the placeholder list above, tagged the same way and scanned by the
	 * same callbacks.
	 */
	private ArrayList<LinearLayout> realPhotoLinearLayoutArrayList = new ArrayList<LinearLayout>();

	private float density;
	private int deviceWidth;
	private int deviceHeight;
	
	/**
	 * Logo size in pixels, passed to the image tag factory so the loader requests a 40dp square.
	 */
	private int tvTubiaoWidth;
	private int tvTubiaoHeight;
	
	/**
	 * Holds the most recently created non-Wi-Fi confirmation dialog; a new one is built on each
	 * qualifying tap.
	 */
	private MakeSureWatchLiveNotWifiDialog makeSureWatchLiveNotWifiDialog;
	
	/**
	 * Kept so unRegisterReceiver can detach the same instance that the constructor registered.
	 */
	private TvProgramReceiver receiver;
	
	
	/**
	 * Registers the receiver on the given context, so the owner must call unRegisterReceiver when
	 * the list goes away.
	 */
	public MainFragmentFoundTvProgramAdapter(Context context, ArrayList<QuanziTvProgram> quanziTvProgramArrayList) {
		this.context = context;
		this.quanziTvProgramArrayList = quanziTvProgramArrayList;
		imageManager = IdolApplication.getImageLoader();
		
		
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		density = metrics.density;// 屏幕密度（0.75 / 1.0 / 1.5）
		deviceWidth = display.getWidth(); // 屏幕宽（像素，如：480px）
		deviceHeight = display.getHeight(); // 屏幕高（像素，如：800px）
		
		Logger.LOG(TAG, ">>>>>+++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>+++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>+++++++deviceHeight ==" + deviceHeight);
		
		// Converts 40dp to pixels, e.g. density 1.5 gives (int)(1.5 * 40) = 60 px for both width
		// and height.
		tvTubiaoWidth = (int) (density * 40);
		tvTubiaoHeight = (int) (density * 40);
		Logger.LOG(TAG, ">>>>>+++++++++tvTubiaoWidth ==" + tvTubiaoWidth);
		Logger.LOG(TAG, ">>>>>+++++++++tvTubiaoHeight ==" + tvTubiaoHeight);
		
		// The receiver listens for the same action the program-row click sends, so a tap is
		// handled by the receiver rather than directly in the listener.
		IntentFilter filter = new IntentFilter();
		filter.addAction("watch_tv_program");
		receiver = new TvProgramReceiver();
		context.registerReceiver(receiver, filter);
	}
	
	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean busy) {
		this.isBusy = busy;
	}
	
	public ArrayList<QuanziTvProgram> getQuanziTvProgramArrayList() {
		return quanziTvProgramArrayList;
	}

	public void setQuanziTvProgramArrayList(ArrayList<QuanziTvProgram> quanziTvProgramArrayList) {
		this.quanziTvProgramArrayList = quanziTvProgramArrayList;
	}

	/**
	 * These accessors expose the live layout lists, so changes made through them are seen by
	 * pending load callbacks.
	 */
	public ArrayList<LinearLayout> getPrePhotoLinearLayout() {
		return prePhotoLinearLayoutArrayList;
	}
	
	public void setPrePhotoLinearLayout(ArrayList<LinearLayout> prePhotoLinearLayoutArrayList) {
		this.prePhotoLinearLayoutArrayList = prePhotoLinearLayoutArrayList;
	}

	public ArrayList<LinearLayout> getRealPhotoLinearLayout() {
		return realPhotoLinearLayoutArrayList;
	}
	
	public void setRealPhotoLinearLayout(ArrayList<LinearLayout> realPhotoLinearLayoutArrayList) {
		this.realPhotoLinearLayoutArrayList = realPhotoLinearLayoutArrayList;
	}

	@Override
	public int getCount() {
		// A null list counts as empty rather than throwing.
		if (quanziTvProgramArrayList != null) {
			return quanziTvProgramArrayList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Out-of-range positions give null instead of an exception.
		if (quanziTvProgramArrayList != null && position < quanziTvProgramArrayList.size()) {
			return quanziTvProgramArrayList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Two row kinds; getItemViewType must therefore return 0 or 1 for the list view's recycling to
	 * work.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// The row kind comes from the data item itself, which lets header and program entries
		// share one list.
		if (quanziTvProgramArrayList != null && position < quanziTvProgramArrayList.size()) {
			return quanziTvProgramArrayList.get(position).getItemType();
		}else{
			return super.getItemViewType(position);
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		QuanziTvProgramHeaderViewHolder quanziTvProgramHeaderViewHolder = null;
		QuanziTvProgramViewHolder quanziTvProgramViewHolder = null;
		// The list is read without a null check here, unlike in getCount.
		QuanziTvProgram quanziTvProgram = quanziTvProgramArrayList.get(position);
		final String _id = quanziTvProgram.get_id();
		final String day = quanziTvProgram.getDay();
		final String title = quanziTvProgram.getTitle();
		final String time_desc = quanziTvProgram.getTime_desc();
		quanziTv = quanziTvProgram.getTvstation();
		
		Logger.LOG(TAG, ">>>>>>>>++++ _id ==" + _id);
		Logger.LOG(TAG, ">>>>>>>>++++ day ==" + day);
		Logger.LOG(TAG, ">>>>>>>>++++ title ==" + title);
		Logger.LOG(TAG, ">>>>>>>>++++ time_desc ==" + time_desc);
		Logger.LOG(TAG, ">>>>>>>>++++ quanziTv ==" + quanziTv);
		
		if(quanziTv != null) {
			Logger.LOG(TAG, ">>>>>>>>++++ tvTitle != null>>>>>>");
			String tvTitle = quanziTv.getTitle();
			String tvLogoUrl = quanziTv.getLogo();
			String tvId = quanziTv.getTvid();
			String tvUrlSource = quanziTv.getUrl_source();
			Logger.LOG(TAG, ">>>>>>>>++++ tvTitle ==" + tvTitle);
			Logger.LOG(TAG, ">>>>>>>>++++ tvLogoUrl ==" + tvLogoUrl);
			Logger.LOG(TAG, ">>>>>>>>++++ tvid ==" + tvId);
			Logger.LOG(TAG, ">>>>>>>>++++ url_source ==" + tvUrlSource);
		
		}else{
			Logger.LOG(TAG, ">>>>>>>>++++ tvTitle == null>>>>>>");

		}
		
		
		// Only 0 (header) and 1 (program) have a case below.
		final int itemType = getItemViewType(position);	
		Logger.LOG(TAG, ">>>>>+++++++++++++++++itemViewType ==" + itemType);
		switch (itemType) {
		// 头部
		case 0:
			// Inflate and look up children only when there is no recycled view; otherwise the
			// holder stored in the tag is reused.
			if (convertView == null) {
				quanziTvProgramHeaderViewHolder = new QuanziTvProgramHeaderViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_quanzi_tv_program_item_header, null);
				quanziTvProgramHeaderViewHolder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_rootview);

				convertView.setTag(quanziTvProgramHeaderViewHolder);
			} else {
				quanziTvProgramHeaderViewHolder = (QuanziTvProgramHeaderViewHolder) convertView.getTag();
			}
			
			// The listener only logs; it is reset on each bind because the view may be recycled.
			quanziTvProgramHeaderViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>>>>>++++++holder.rootViewRelativeLayout onClick>>>>>>");
				}
			});
			break;
			
		// 节目
		case 1:
			// Program rows cache every child view in the holder so later binds skip findViewById.
			if (convertView == null) {
				quanziTvProgramViewHolder = new QuanziTvProgramViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_quanzi_tv_program_item, null);
				quanziTvProgramViewHolder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.root_view);
				quanziTvProgramViewHolder.lineTopView = convertView.findViewById(R.id.view_top);
				quanziTvProgramViewHolder.photoFrameLayout = (FrameLayout) convertView.findViewById(R.id.fl_photo);
				quanziTvProgramViewHolder.photoPreLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_photo_image_pre);
				quanziTvProgramViewHolder.photoRealLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_photo_image_real);
				quanziTvProgramViewHolder.photoPreImageView = (ImageView) convertView.findViewById(R.id.imgv_photo_pre);
				quanziTvProgramViewHolder.photoRealImageView = (ImageView) convertView.findViewById(R.id.imgv_photo_real);
				quanziTvProgramViewHolder.titleTextView = (TextView) convertView.findViewById(R.id.tv_title);
				quanziTvProgramViewHolder.liveTimeTextView = (TextView) convertView.findViewById(R.id.tv_live_time);
				quanziTvProgramViewHolder.lineBottomView = convertView.findViewById(R.id.view_bottom);
				
				convertView.setTag(quanziTvProgramViewHolder);
			} else {
				quanziTvProgramViewHolder = (QuanziTvProgramViewHolder) convertView.getTag();
			}
			
			//最上面一条
			if(position == 0) {
				Logger.LOG(TAG, ">>>>>>>>++++++position == 0>>>>>>");
				quanziTvProgramViewHolder.lineTopView.setVisibility(View.VISIBLE);
				quanziTvProgramViewHolder.lineBottomView.setVisibility(View.GONE);
			//最后一条
			}else if(position == quanziTvProgramArrayList.size() - 1) {
				Logger.LOG(TAG, ">>>>>>>>++++++position == quanziTvProgramArrayList.size() - 1>>>>>>");
				quanziTvProgramViewHolder.lineTopView.setVisibility(View.VISIBLE);
				quanziTvProgramViewHolder.lineBottomView.setVisibility(View.VISIBLE);
			//中间的条目不显示底部分割线
			}else{
				Logger.LOG(TAG, ">>>>>>>>++++++position == >>>>>>" + position);
				quanziTvProgramViewHolder.lineTopView.setVisibility(View.VISIBLE);
				quanziTvProgramViewHolder.lineBottomView.setVisibility(View.GONE);
			}
			
			// Attached on each bind because recycled views keep their old listener, which captured
			// an old position.
			quanziTvProgramViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>+++++++ rootViewRelativeLayout onClick>>>>>");
					Logger.LOG(TAG, "点击观看：" + quanziTvProgramArrayList.get(position).getTvstation());
					
					// Order of checks: no network shows a toast; Wi-Fi broadcasts at once; mobile
					// data either asks through the dialog or broadcasts, depending on the stored
					// reminder preference.
					boolean isNetWorkConnected = IdolUtil.checkNet(context);
					
					if(isNetWorkConnected) {
						//判断当前是否是wifi
						  boolean isWifi = NetworkUtil.isWifiActive(context);
						  if(!isWifi) {
							  //不是wifi判断用户是否曾经选择过不要提示
							  boolean showNotWifiRemind = IdolswitchParamSharedPreference.getInstance().getShowNotWifiRemindForProgram(context);
							  if(showNotWifiRemind) {
								  // The dialog receives the tapped row's station, read fresh from
								  // the list by position instead of from the shared field.
								  makeSureWatchLiveNotWifiDialog = new MakeSureWatchLiveNotWifiDialog.Builder(context).create();
								  makeSureWatchLiveNotWifiDialog.setQuanziTv(quanziTvProgramArrayList.get(position).getTvstation());
								  makeSureWatchLiveNotWifiDialog.setFrom(10010);
								  makeSureWatchLiveNotWifiDialog.show();
							  }else{
								  // The station goes out as a Parcelable extra under "quanziTv",
								  // the key the receiver reads.
								  Intent intent = new Intent();
						 		  intent.setAction("watch_tv_program");
						 		  Bundle bundle = new Bundle();
						 		  bundle.putParcelable("quanziTv", quanziTvProgramArrayList.get(position).getTvstation());
						 		  intent.putExtras(bundle);
						 		  context.sendBroadcast(intent);
							  }
							 
						  }else{
							  Intent intent = new Intent();
							  intent.setAction("watch_tv_program");
							  Bundle bundle = new Bundle();
							  bundle.putParcelable("quanziTv", quanziTvProgramArrayList.get(position).getTvstation());
							  intent.putExtras(bundle);
							  context.sendBroadcast(intent);
						  }
						
					}else{
						 UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
				}
			});
			
			quanziTvProgramViewHolder.titleTextView.setText(title);
			quanziTvProgramViewHolder.liveTimeTextView.setText(time_desc);
			
			// Rows whose station is null get no logo work at all, so their layouts keep whatever
			// visibility and tags they had before being recycled.
			if(quanziTv != null) {
				String tvLogoUrl = quanziTv.getLogo();
				Logger.LOG(TAG, ">>>>>>>>>++++++++++++++++++++tvLogoUrl ==" + tvLogoUrl);

				// Both layouts are tagged with the URL so the callback can find the rows that want
				// this logo; the contains checks stop a recycled layout from being listed twice.
				quanziTvProgramViewHolder.photoPreLinearLayout.setTag(tvLogoUrl);
				if(!prePhotoLinearLayoutArrayList.contains(quanziTvProgramViewHolder.photoPreLinearLayout))
					prePhotoLinearLayoutArrayList.add(quanziTvProgramViewHolder.photoPreLinearLayout);
				quanziTvProgramViewHolder.photoRealLinearLayout.setTag(tvLogoUrl);
				if(!realPhotoLinearLayoutArrayList.contains(quanziTvProgramViewHolder.photoRealLinearLayout))
					realPhotoLinearLayoutArrayList.add(quanziTvProgramViewHolder.photoRealLinearLayout);
				

				
				
				// Empty strings and the literal text "null" are treated as a missing logo,
				// compared case-insensitively.
				if (tvLogoUrl != null && !tvLogoUrl.equalsIgnoreCase("") && !tvLogoUrl.equalsIgnoreCase("null")) {
					int defaultThumbImageId = R.drawable.idol_photo_loading_default_black40;
					// Requests a logo of tvTubiaoWidth by tvTubiaoHeight, using the same drawable
					// both while loading and on error.
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(tvTubiaoWidth, tvTubiaoHeight, defaultThumbImageId);
					imageTagFactory.setErrorImageId(defaultThumbImageId);
					imageTagFactory.setImageScaleType(10084);
					ImageTag imageTag = imageTagFactory.build(tvLogoUrl, context);
					// The callback reads the URL back from this tag, so the tag must be set before
					// load is called.
					quanziTvProgramViewHolder.photoRealImageView.setTag(imageTag);
					imageManager.getLoader().load(quanziTvProgramViewHolder.photoRealImageView, isBusy(), new OnImageLoadedListener() {
						
						@Override
						public void onImageLoaded(ImageView imageView, int status) {
							// The callback finds rows by URL instead of using a captured row,
							// because the view may have been recycled to another program by the
							// time it fires.
							Logger.LOG(TAG, ">>>>>>onImageLoaded status ==" + status);

							ImageTag imageTag = (ImageTag) imageView.getTag();
							String imageTagUrl = imageTag.getUrl();
							Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTagUrl);
							// Statuses 1 and 4 (labelled default and load-failed in the logs) show
							// the placeholder and hide the image; statuses 2 and 3 (cached and
							// loaded) do the reverse. Every listed layout whose tag matches the
							// URL, ignoring case, is switched, so rows sharing a logo change
							// together.
							switch(status) {
							case 1:
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");

								for(int i=0; i<prePhotoLinearLayoutArrayList.size(); i++) {
									LinearLayout tempPhotoLinearLayout = prePhotoLinearLayoutArrayList.get(i);
									String prePhotoImageUrl = (String) tempPhotoLinearLayout.getTag();
									if(prePhotoImageUrl != null && imageTagUrl != null) {
										if(prePhotoImageUrl.equalsIgnoreCase(imageTagUrl)) {
											tempPhotoLinearLayout.setVisibility(View.VISIBLE);
										}
									}
								}
								
								for(int i=0; i<realPhotoLinearLayoutArrayList.size(); i++) {
									LinearLayout tempPhotoLinearLayout = realPhotoLinearLayoutArrayList.get(i);
									String realPhotoImageUrl = (String) tempPhotoLinearLayout.getTag();
									if(realPhotoImageUrl != null && imageTagUrl != null) {
										if(realPhotoImageUrl.equalsIgnoreCase(imageTagUrl)) {
											tempPhotoLinearLayout.setVisibility(View.INVISIBLE);
										}
									}
								}
								break;
							case 2:
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								for(int i=0; i<prePhotoLinearLayoutArrayList.size(); i++) {
									LinearLayout tempPhotoLinearLayout = prePhotoLinearLayoutArrayList.get(i);
									String prePhotoImageUrl = (String) tempPhotoLinearLayout.getTag();
									if(prePhotoImageUrl != null && imageTagUrl != null) {
										if(prePhotoImageUrl.equalsIgnoreCase(imageTagUrl)) {
											tempPhotoLinearLayout.setVisibility(View.INVISIBLE);
										}
									}
								}

								for(int i=0; i<realPhotoLinearLayoutArrayList.size(); i++) {
									LinearLayout tempPhotoLinearLayout = realPhotoLinearLayoutArrayList.get(i);
									String realPhotoImageUrl = (String) tempPhotoLinearLayout.getTag();
									if(realPhotoImageUrl != null && imageTagUrl != null) {
										if(realPhotoImageUrl.equalsIgnoreCase(imageTagUrl)) {
											tempPhotoLinearLayout.setVisibility(View.VISIBLE);
										}
									}
								}
								break;
							case 3:
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								for(int i=0; i<prePhotoLinearLayoutArrayList.size(); i++) {
									LinearLayout tempPhotoLinearLayout = prePhotoLinearLayoutArrayList.get(i);
									String prePhotoImageUrl = (String) tempPhotoLinearLayout.getTag();
									if(prePhotoImageUrl != null && imageTagUrl != null) {
										if(prePhotoImageUrl.equalsIgnoreCase(imageTagUrl)) {
											tempPhotoLinearLayout.setVisibility(View.INVISIBLE);
										}
									}
								}

								for(int i=0; i<realPhotoLinearLayoutArrayList.size(); i++) {
									LinearLayout tempPhotoLinearLayout = realPhotoLinearLayoutArrayList.get(i);
									String realPhotoImageUrl = (String) tempPhotoLinearLayout.getTag();
									if(realPhotoImageUrl != null && imageTagUrl != null) {
										if(realPhotoImageUrl.equalsIgnoreCase(imageTagUrl)) {
											tempPhotoLinearLayout.setVisibility(View.VISIBLE);
										}
									}
								}
								break;
							case 4:		
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								for(int i=0; i<prePhotoLinearLayoutArrayList.size(); i++) {
									LinearLayout tempPhotoLinearLayout = prePhotoLinearLayoutArrayList.get(i);
									String prePhotoImageUrl = (String) tempPhotoLinearLayout.getTag();
									if(prePhotoImageUrl != null && imageTagUrl != null) {
										if(prePhotoImageUrl.equalsIgnoreCase(imageTagUrl)) {
											tempPhotoLinearLayout.setVisibility(View.VISIBLE);
										}
									}
								}

								for(int i=0; i<realPhotoLinearLayoutArrayList.size(); i++) {
									LinearLayout tempPhotoLinearLayout = realPhotoLinearLayoutArrayList.get(i);
									String realPhotoImageUrl = (String) tempPhotoLinearLayout.getTag();
									if(realPhotoImageUrl != null && imageTagUrl != null) {
										if(realPhotoImageUrl.equalsIgnoreCase(imageTagUrl)) {
											tempPhotoLinearLayout.setVisibility(View.INVISIBLE);
										}
									}
								}
								break;
							}
						}
					});
				} else {
					// Without a URL the default drawable goes straight into the image view; the
					// placeholder and image layouts keep their current visibility.
					int defaultThumbImageId = R.drawable.idol_photo_loading_default_black40;
					imageManager.cacheResourceImage(new ImageWrapper(quanziTvProgramViewHolder.photoRealImageView), defaultThumbImageId);
				}
				
				
				
			}
	
			
			break;
		}

		return convertView;
	}
	
	/**
	 * Decides whether a broadcast station belongs to this list by comparing tvid, url_source and
	 * url_page with TextUtils.equals, where two nulls count as equal. Returns false for a null
	 * station or list; null programs and programs without a station are skipped.
	 */
	private boolean isListedTvStation(QuanziTv tv) {
		if (tv == null || quanziTvProgramArrayList == null) {
			return false;
		}
		for (QuanziTvProgram program : quanziTvProgramArrayList) {
			QuanziTv station = program == null ? null : program.getTvstation();
			if (station != null && TextUtils.equals(station.getTvid(), tv.getTvid())
					&& TextUtils.equals(station.getUrl_source(), tv.getUrl_source())
					&& TextUtils.equals(station.getUrl_page(), tv.getUrl_page())) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Exceptions are caught so a second call, after the receiver is already gone, only prints a
	 * stack trace.
	 */
	public void unRegisterReceiver() {
		if(receiver != null) {
			try{
				context.unregisterReceiver(receiver);
			}catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Holder for the header row, which keeps only the root layout.
	 */
	class QuanziTvProgramHeaderViewHolder {
		RelativeLayout rootViewRelativeLayout;
		
	}
	
	/**
	 * Holder for the program row; photoFrameLayout and photoPreImageView are looked up but not
	 * used in binding.
	 */
	class QuanziTvProgramViewHolder {
		RelativeLayout rootViewRelativeLayout;
		View lineTopView;
		FrameLayout photoFrameLayout;
		LinearLayout photoPreLinearLayout;
		LinearLayout photoRealLinearLayout;
		ImageView photoPreImageView;
		ImageView photoRealImageView;
		TextView titleTextView;
		TextView liveTimeTextView;
		View lineBottomView;

	}
	
	/**
	 * Handles the action sent by the row click. Each station is opened through the first usable
	 * target, checked in order: tvid, url_source, url_page.
	 */
	class TvProgramReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equalsIgnoreCase("watch_tv_program")) {
				Bundle extras = intent.getExtras();
				// Broadcasts with no extras, or with a "quanziTv" extra of another type or not
				// found in this adapter's list, are ignored.
				if (extras == null) {
					return;
				}
				Object extraQuanziTv = extras.get("quanziTv");
				if (!(extraQuanziTv instanceof QuanziTv) || !isListedTvStation((QuanziTv) extraQuanziTv)) {
					return;
				}
				QuanziTv returnQuanziTv = (QuanziTv) extraQuanziTv;
				
				
				// A usable tvid wins: the station's id, title and logo go out in a new
				// "enter_korea_tv" broadcast instead of an activity being started here.
				if(returnQuanziTv != null && returnQuanziTv.getTvid() != null && !returnQuanziTv.getTvid().equalsIgnoreCase("") && !returnQuanziTv.getTvid().equalsIgnoreCase("null")) {
					//发送进入直播的信息
					Intent intent5 = new Intent();
					intent5.setAction("enter_korea_tv");
					Bundle bundle = new Bundle();
					bundle.putString("tvId", returnQuanziTv.getTvid());
					bundle.putString("tvTitle", returnQuanziTv.getTitle());
					bundle.putString("tvLogo", returnQuanziTv.getLogo());
					intent5.putExtras(bundle);
					context.sendBroadcast(intent5);
				}else if(returnQuanziTv != null && returnQuanziTv.getUrl_source() != null && !returnQuanziTv.getUrl_source().equalsIgnoreCase("") && !returnQuanziTv.getUrl_source().equalsIgnoreCase("null")) {
					//观看视频
					Intent intent6 = new Intent();
					// With no usable tvid, a usable url_source opens the player activity with that
					// URL and the station title.
					intent6.setClass(context,IdolPlayerActivity.class);
					// The receiver's context may not be an Activity, so starting an activity from
					// it needs FLAG_ACTIVITY_NEW_TASK.
					intent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Bundle bundle = new Bundle(); 
					bundle.putString("videoUrl", returnQuanziTv.getUrl_source());
					bundle.putString("videoName", returnQuanziTv.getTitle());
					intent6.putExtras(bundle);
					context.startActivity(intent6);
				}else if(returnQuanziTv != null && returnQuanziTv.getUrl_page() != null && !returnQuanziTv.getUrl_page().equalsIgnoreCase("") && !returnQuanziTv.getUrl_page().equalsIgnoreCase("null")) {
					//进入内容浏览器
					Intent intent7 = new Intent();
				   	// Last fallback: url_page opens the browser activity; a station with none of
				   	// the three fields set does nothing.
				   	intent7.setClass(context, BrowserActivity.class);
				   	intent7.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				   	intent7.putExtra("url", returnQuanziTv.getUrl_page());
				   	context.startActivity(intent7);
				}
				
				
			}
			
		}

	}
}
