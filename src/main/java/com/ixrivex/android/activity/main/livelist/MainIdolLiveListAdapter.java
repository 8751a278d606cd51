/*
 * Binds a list of live-stream entries to a ListView, with one row layout for each of the three
 * stream types: trailer (type 0), live now (type 1) and playback (type 2). getItemViewType reads
 * each entry's live type, and getView uses it to choose the layout and the ViewHolder class, then
 * fills text, badges and the cover image from the entry. Row and share taps do not open screens
 * here; they send broadcasts carrying the entry or its share fields. The image loader, the busy
 * flag and the context are shared by every row.
 */
package com.ixrivex.android.activity.main.livelist;

import android.content.Context;
import android.content.Intent;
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
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * 直播页幕列表数据Adapter
 */
public class MainIdolLiveListAdapter extends BaseAdapter {

	private final static String TAG = "MainIdolLiveListAdapter";


	/**
	 * Row data, read directly by getCount, getItem, getItemViewType and getView. The constructor
	 * replaces this empty list with the caller's list. Because the adapter keeps no copy, a caller
	 * that edits or replaces the list must call notifyDataSetChanged so the ListView asks for
	 * counts and rows again.
	 */
	private ArrayList<IdolLive> idolLiveArrayList = new ArrayList<IdolLive>();

	/**
	 * Used to inflate row layouts, build image tags, check the network, send the detail and share
	 * broadcasts, and show the network-error toast.
	 */
	private Context context;

	/**
	 * Set in the constructor from IdolApplication.getImageLoader(); getView uses it both to load
	 * remote covers and to put the placeholder drawable on rows that have no image URL.
	 */
	private ImageManager imageManager;

	private RestHttpUtil restHttpUtil;
	private String sysTime;

	private float density;
	private int deviceWidth;
	private int deviceHeight;

	public String getSysTime() {
		 
		return sysTime;
	}

	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}
	
	public ArrayList<IdolLive> getIdolLiveArrayList() {
		 
		return idolLiveArrayList;
	}

	
	/**
	 * Only swaps the reference. Rows already on screen keep their old content until the ListView
	 * lays out again, for example after notifyDataSetChanged.
	 */
	public void setIdolLiveArrayList(ArrayList<IdolLive> idolLiveArrayList) {
		this.idolLiveArrayList = idolLiveArrayList;
	}
	


	//true表示 拉屏 忽略异步加载图片显示
	private boolean isBusy;

	/**
	 * Read once per row bind and passed as the second argument of each cover-image load in
	 * getView.
	 */
	public boolean isBusy() {

		return isBusy;
	}

	/**
	 * A change takes effect only for rows bound after the call, because getView reads the flag at
	 * bind time and does not re-run loads that already started.
	 */
	public void setBusy(boolean isBusy) {

		this.isBusy = isBusy;
	}
	

    /**
     * Built with this adapter as its reference, so each message it handles is passed on to
     * doHandlerStuff below.
     */
    myHandler handler = new myHandler(this);
    
	public void doHandlerStuff(Message msg) {
		 
		int what = msg.what;
		 
		
	}

	/**
	 * ListView keeps one recycling pool per view type and expects every value from getItemViewType
	 * to fall in 0 to 5. getView builds rows only for types 0, 1 and 2.
	 */
	@Override
	public int getViewTypeCount() {
		 
		return  6;
	}
	

	/**
	 * Keeps the context and the list, fetches the shared image loader and the REST helper
	 * singleton, then reads the default display's density and size, which are logged.
	 */
	public MainIdolLiveListAdapter(Context context, ArrayList<IdolLive> idolLiveArrayList) {
		 
		this.context = context;
		this.idolLiveArrayList = idolLiveArrayList;
		 

						this.imageManager = IdolApplication.getImageLoader();

		restHttpUtil = RestHttpUtil.getInstance(context);

		
		// DisplayMetrics supplies the density, while width and height come from the Display's own
		// getters.
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		this.density = metrics.density;
		this.deviceWidth = display.getWidth();
		this.deviceHeight = display.getHeight();
		 
		Logger.LOG(TAG, ">>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);
		
		 
	}

	/**
	 * A null list counts as empty, so the ListView asks for no rows instead of failing.
	 */
	@Override
	public int getCount() {
		if (idolLiveArrayList != null) {
			return idolLiveArrayList.size();
		} else {
			return 0;
		}

	}

	/**
	 * Returns null for a position at or past the end of the list, or when the list is null.
	 */
	@Override
	public Object getItem(int position) {
		if ((idolLiveArrayList != null) && (position < idolLiveArrayList.size())) {
			return idolLiveArrayList.get(position);
		} else {
			return null;
		}
	}

	/**
	 * The position itself is the id, so ids are not stable once the list changes order or size.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * The entry's live type is the view type. For example, an entry with live type 2 gets the
	 * playback layout in getView. Past the end of the list, or with a null list, BaseAdapter's
	 * default of 0 is used.
	 */
	@Override
	public int getItemViewType(int position) {
		if ((idolLiveArrayList != null) && (position < idolLiveArrayList.size())) {
			return idolLiveArrayList.get(position).getItemLiveType();
		} else {
			return super.getItemViewType(position);
		}
	}

	/**
	 * Reads the entry at position without a bounds or null check, so position must index into a
	 * non-null list. The view type picks one of three branches. Each branch either inflates its
	 * layout and caches the looked-up child views in a holder stored as the view's tag, or takes
	 * the holder back from a recycled view. It then rebinds every field and listener, because a
	 * recycled row still shows the previous entry's state.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// 获取当前要显示的数据
		final IdolLive idolLive = idolLiveArrayList.get(position);

		// 取出bean对象中相应的数据
		int itemType = idolLive.getItemLiveType();
		String _id = idolLive.get_id();
		String title = idolLive.getTitle();
		int like_num = idolLive.getLike_num();
		int view_num = idolLive.getView_num();
		String comment_num = idolLive.getComment_num();
		//0 免费 1付费
		int is_pay = idolLive.getIs_pay();
		int live_status = idolLive.getLive_status();
		String start_time = idolLive.getStart_time();
		String end_time = idolLive.getEnd_time();
		String price = idolLive.getPrice();
		String img = idolLive.getImg();
		String share_url = idolLive.getShare_url();
		String introduction_url = idolLive.getIntroduction_url();
		//富文本
		String html_text = idolLive.getHtml_text();
		//直播视频时长
		String video_length = idolLive.getVideo_length();
		// 打印当前数据明细
		Logger.LOG(TAG, ">>>>>>+++++itemType ==" + itemType);
		Logger.LOG(TAG, ">>>>>>+++++_id ==" + _id);
		Logger.LOG(TAG, ">>>>>>+++++title ==" + title);
		Logger.LOG(TAG, ">>>>>>+++++like_num ==" + like_num);
		Logger.LOG(TAG, ">>>>>>+++++view_num ==" + view_num);
		Logger.LOG(TAG, ">>>>>>+++++comment_num ==" + comment_num);
		Logger.LOG(TAG, ">>>>>>+++++is_pay ==" + is_pay);
		Logger.LOG(TAG, ">>>>>>+++++live_status ==" + live_status);
		Logger.LOG(TAG, ">>>>>>+++++start_time ==" + start_time);
		Logger.LOG(TAG, ">>>>>>+++++end_time ==" + end_time);
		Logger.LOG(TAG, ">>>>>>+++++price ==" + price);
		Logger.LOG(TAG, ">>>>>>+++++img ==" + img);
		Logger.LOG(TAG, ">>>>>>+++++share_url ==" + share_url);
		Logger.LOG(TAG, ">>>>>>+++++introduction_url ==" + introduction_url);
		Logger.LOG(TAG, ">>>>>>+++++html_text ==" + html_text);
		Logger.LOG(TAG, ">>>>>>+++++video_length ==" + video_length);
		
		// Only the holder that matches the chosen branch is assigned and used.
		IdolLiveOnViewHolder idolLiveOnViewHolder;
		IdolLiveTrailerViewHolder idolLiveTrailerViewHolder;
		IdolLivePlaybackViewHolder idolLivePlaybackViewHolder;
		
		// Same value as itemType above, obtained through the adapter method, so it follows the
		// same fallback rules as the ListView's own type lookup.
		int itemViewType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>++++++++itemViewType ==" + itemViewType);
		
		// 1 直播中
		if (itemViewType == 1) {

			// With a null parent, the layout_ attributes on the inflated root are not applied from
			// any parent; the ListView gives the row its own layout params when it adds it.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_idol_live_list_item_on, null);
				idolLiveOnViewHolder = new IdolLiveOnViewHolder();
				
				idolLiveOnViewHolder.rootViewLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_root_view);

				idolLiveOnViewHolder.viewLineTop = convertView.findViewById(R.id.view_line_top);
				
				
				idolLiveOnViewHolder.liveRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_live);
				idolLiveOnViewHolder.liveImageView = (ImageView)convertView.findViewById(R.id.imgv_live);
				
				idolLiveOnViewHolder.liveTypeRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_live_type);
				idolLiveOnViewHolder.liveOnImageView = (ImageView)convertView.findViewById(R.id.imgv_live_on);
				
				idolLiveOnViewHolder.livePayImageView = (ImageView)convertView.findViewById(R.id.imgv_live_pay);
				
				
				idolLiveOnViewHolder.liveTitleTextView = (TextView)convertView.findViewById(R.id.tv_live_title);
				idolLiveOnViewHolder.liveHotTextView = (TextView)convertView.findViewById(R.id.tv_live_hot);
				idolLiveOnViewHolder.livecommentTextView = (TextView)convertView.findViewById(R.id.tv_live_comment);
				idolLiveOnViewHolder.liveFlowerTextView = (TextView)convertView.findViewById(R.id.tv_live_flower);
				

				idolLiveOnViewHolder.actionbarshareImageView = (ImageView)convertView.findViewById(R.id.imgv_actionbar_share);

				idolLiveOnViewHolder.viewLineBottom = convertView.findViewById(R.id.view_line_bottom);
				
				
				// Storing the holder in the tag lets later binds of this recycled view skip the
				// findViewById lookups.
				convertView.setTag(idolLiveOnViewHolder);
				
			}  else {
				
				// The cast is valid because the ListView only hands back a convertView from the
				// pool of the same view type, here type 1.
				idolLiveOnViewHolder = (IdolLiveOnViewHolder)convertView.getTag();

			}
			
			// Only the last row shows the bottom divider. For example, with 5 entries position 4
			// shows both lines, while positions 0 to 3 show only the top line.
			int topdLineBottonIndext = idolLiveArrayList.size() - 1;
			if (position == topdLineBottonIndext) {

				
				idolLiveOnViewHolder.viewLineTop.setVisibility(View.VISIBLE);
				idolLiveOnViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
				
			} else {
				
				idolLiveOnViewHolder.viewLineTop.setVisibility(View.VISIBLE);
				idolLiveOnViewHolder.viewLineBottom.setVisibility(View.GONE);
				
				
			}
			
			
			
			// A new listener is set on every bind so that it captures this bind's idolLive. A
			// recycled row that kept its old listener would open the wrong entry.
			idolLiveOnViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
					
					
					// With no network, only a toast is shown and no broadcast is sent.
					if (IdolUtil.checkNet(context)) {
						
	 
						
								final Intent mainIdolLiveDetailEnterIntent = new Intent();
								mainIdolLiveDetailEnterIntent.setAction("main_idol_live_detail_enter");
								Bundle bundle= new Bundle();

								//idolLive
								bundle.putParcelable("idolLive", idolLive);
								
								mainIdolLiveDetailEnterIntent.putExtras(bundle);
								// The entry travels as a Parcelable extra under the key "idolLive"
								// on the action "main_idol_live_detail_enter", for a registered
								// receiver to handle.
								context.sendBroadcast(mainIdolLiveDetailEnterIntent);
							
						
						} else {
							
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
						}
					
					
					
				}
			});
			
			
			// The share broadcast skips the network check. It carries a title built from the
			// entry's title, plus the share URL and image URL, under the keys "mobShareTitle",
			// "mMobShareTargetUrl" and "mMobSharePhotoUrl".
			idolLiveOnViewHolder.actionbarshareImageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Logger.LOG(TAG, ">>>>>>++++++actionbarshareImageView onClick>>>>>>");

					
								final Intent actionBar_idol_live_share_enter_intent = new Intent();
								actionBar_idol_live_share_enter_intent.setAction("main_idol_live_detail_share");
								Bundle mobShareBundle = new Bundle();
								// Values are read from idolLive when the tap happens, not from the
								// locals captured at bind time. A null title is concatenated as
								// the text null.
								mobShareBundle.putString("mobShareTitle","爱豆APP正在直播《"+idolLive.getTitle()+"》，立即下载来看高清画质吧");
								mobShareBundle.putString("mMobShareTargetUrl",  idolLive.getShare_url());
								mobShareBundle.putString("mMobSharePhotoUrl", idolLive.getImg());
								actionBar_idol_live_share_enter_intent.putExtras(mobShareBundle);
								context.sendBroadcast(actionBar_idol_live_share_enter_intent);
							
						 

					
					
					
				}
			});
			
			// Only the value 1 shows the paid badge; 0 and any other value count as free.
			if (is_pay == 1) {
				//0 免费 1付费
				Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
				
				idolLiveOnViewHolder.livePayImageView.setVisibility(View.VISIBLE);
			} else {
				
				Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_FREE>>>>>>");
				// INVISIBLE rather than GONE keeps the badge's space in the layout, so free and
				// paid rows are laid out alike.
				idolLiveOnViewHolder.livePayImageView.setVisibility(View.INVISIBLE);
			}
			
			
			
			// The title is set only when it is non-null, non-empty and not the literal text "null"
			// in any letter case.
			if ((title != null) && (!title.equalsIgnoreCase("")) && (!title.equalsIgnoreCase("null"))) {
				Logger.LOG(TAG, ">>>>>>++++++title !=null>>>>>>");
				
				idolLiveOnViewHolder.liveTitleTextView.setText(title);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++title ==null>>>>>>");
				
			}
			
			
			
			// The same three checks decide whether a remote cover is loaded or the placeholder is
			// shown.
			if ((img != null) && (!img.equalsIgnoreCase("")) && (!img.equalsIgnoreCase("null"))) {
				
				
				ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
				
				imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
				
				// The tag built from the URL carries the loading and error drawables, and it is
				// attached to the ImageView before load is called with that view.
				idolLiveOnViewHolder.liveImageView.setTag(imageTagFactory.build(img, context));

				imageManager.getLoader().load(idolLiveOnViewHolder.liveImageView, isBusy());
			} else {
				
				// A row without a usable URL gets the placeholder drawable through the image
				// manager instead of a remote load.
				imageManager.cacheResourceImage(new ImageWrapper(idolLiveOnViewHolder.liveImageView), R.drawable.idol_photo_loading_default_black60);
			}
			
			

			
			
			// A positive view count is shown as plain digits; zero or a negative count hides the
			// field with GONE, freeing its space.
			if (view_num > 0) {
				Logger.LOG(TAG, ">>>>>>++++++view_num > 0>>>>>>");
				
				
				idolLiveOnViewHolder.liveHotTextView.setText("" + view_num);
				idolLiveOnViewHolder.liveHotTextView.setVisibility(View.VISIBLE);
				
				
				
			} else {
				Logger.LOG(TAG, ">>>>>>++++++view_num == 0>>>>>>");
				idolLiveOnViewHolder.liveHotTextView.setVisibility(View.GONE);
				
				
			}
			
			
			// comment_num 按Double解析 类似"157.0"
			if ((comment_num != null) && (!comment_num.equalsIgnoreCase("")) && (!comment_num.equalsIgnoreCase("null"))) {
				
				Logger.LOG(TAG, ">>>>>>++++++comment_num != null>>>>>>");
				
				// The comment count arrives as a string. It is parsed only to test whether it is
				// positive; for example "157.0" parses to 157.0 and is shown, while "0" or "0.0"
				// hides the field.
				try {
					
				
				double doubleCommentNum = Double.parseDouble(comment_num);
				if (doubleCommentNum > 0) {
					
					// The raw string is displayed, so "157.0" appears as 157.0, not as 157.
					idolLiveOnViewHolder.livecommentTextView.setText("" + comment_num);
					idolLiveOnViewHolder.livecommentTextView.setVisibility(View.VISIBLE);
				} else {
					idolLiveOnViewHolder.livecommentTextView.setVisibility(View.GONE);
				}
				
				} catch (NumberFormatException nfe) {
					

					// Unparsable text such as "abc" hides the field instead of throwing out of
					// getView.
					nfe.printStackTrace();
					idolLiveOnViewHolder.livecommentTextView.setVisibility(View.GONE);
				}
				
				
			} else {
				Logger.LOG(TAG, ">>>>>>++++++comment_num == null>>>>>>");
				idolLiveOnViewHolder.livecommentTextView.setVisibility(View.GONE);
				
			}
			
			
			//like_num > 0表示 当前收到礼物点赞
			if (like_num > 0) {
				
				// A positive like count is shown in the flower field; zero or a negative count
				// hides it.
				Logger.LOG(TAG, ">>>>>>++++++like_num > 0>>>>>>");
				
				idolLiveOnViewHolder.liveFlowerTextView.setText("" + like_num);
				idolLiveOnViewHolder.liveFlowerTextView.setVisibility(View.VISIBLE);
				
				
			} else {
				Logger.LOG(TAG, ">>>>>>++++++like_num == 0>>>>>>");
				idolLiveOnViewHolder.liveFlowerTextView.setVisibility(View.GONE);
				
				
			}
			
			
		// 0 预告
		} else if (itemViewType == 0) {
			
			// Trailer rows have title, time, pay badge, image and share, but no view, comment or
			// like counts.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_idol_live_list_item_trailer, null);
				
				idolLiveTrailerViewHolder = new IdolLiveTrailerViewHolder();
				
				idolLiveTrailerViewHolder.rootViewLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_root_view);
				
				idolLiveTrailerViewHolder.viewLineTop = convertView.findViewById(R.id.view_line_top);
				
				
				idolLiveTrailerViewHolder.liveRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_live);
				idolLiveTrailerViewHolder.liveImageView = (ImageView)convertView.findViewById(R.id.imgv_live);
				
				idolLiveTrailerViewHolder.liveTypeRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_live_type);
				idolLiveTrailerViewHolder.liveTrailerImageView = (ImageView)convertView.findViewById(R.id.imgv_live_trailer);
				
				idolLiveTrailerViewHolder.livePayImageView = (ImageView)convertView.findViewById(R.id.imgv_live_pay);
				
				
				idolLiveTrailerViewHolder.liveTitleTextView = (TextView)convertView.findViewById(R.id.tv_live_title);
				idolLiveTrailerViewHolder.liveTimeTextView = (TextView)convertView.findViewById(R.id.tv_live_time);
				

				idolLiveTrailerViewHolder.actionbarshareImageView = (ImageView)convertView.findViewById(R.id.imgv_actionbar_share);

				idolLiveTrailerViewHolder.viewLineBottom = convertView.findViewById(R.id.view_line_bottom);
				
				
				convertView.setTag(idolLiveTrailerViewHolder);
				
			}  else {
				
				 idolLiveTrailerViewHolder = (IdolLiveTrailerViewHolder)convertView.getTag();

			}
			
			// Same divider rule as the live rows: both lines only on the last position of the
			// list.
			int bottomdLineBottonIndext = idolLiveArrayList.size() - 1;
			if (position == bottomdLineBottonIndext) {

				
				idolLiveTrailerViewHolder.viewLineTop.setVisibility(View.VISIBLE);
				idolLiveTrailerViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
				
			} else {
				
				idolLiveTrailerViewHolder.viewLineTop.setVisibility(View.VISIBLE);
				idolLiveTrailerViewHolder.viewLineBottom.setVisibility(View.GONE);
				
				
			}
			
			
			
			// Same detail-open broadcast as the live rows, gated by the same network check.
			idolLiveTrailerViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
					
					
					if (IdolUtil.checkNet(context)) {
						
	 
						
								final Intent mainIdolLiveDetailEnterIntent = new Intent();
								mainIdolLiveDetailEnterIntent.setAction("main_idol_live_detail_enter");
								Bundle bundle= new Bundle();

								//idolLive
								bundle.putParcelable("idolLive", idolLive);
								
								mainIdolLiveDetailEnterIntent.putExtras(bundle);
								context.sendBroadcast(mainIdolLiveDetailEnterIntent);
							
						
						} else {
							
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
						}
					
					
					
				}
			});
			
			// Same share broadcast and keys as the live rows, with no network check.
			idolLiveTrailerViewHolder.actionbarshareImageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Logger.LOG(TAG, ">>>>>>++++++actionbarshareImageView onClick>>>>>>");

					
								final Intent actionBar_idol_live_share_enter_intent = new Intent();
								actionBar_idol_live_share_enter_intent.setAction("main_idol_live_detail_share");
								Bundle mobShareBundle = new Bundle();
								mobShareBundle.putString("mobShareTitle","爱豆APP正在直播《"+idolLive.getTitle()+"》，立即下载来看高清画质吧");
								mobShareBundle.putString("mMobShareTargetUrl",  idolLive.getShare_url());
								mobShareBundle.putString("mMobSharePhotoUrl", idolLive.getImg());
								actionBar_idol_live_share_enter_intent.putExtras(mobShareBundle);
								context.sendBroadcast(actionBar_idol_live_share_enter_intent);
							
						 

					
					
					
				}
			});
			
			
			
			// Pay badge rule as above: 1 shows it, anything else hides it with INVISIBLE.
			if (is_pay == 1) {
				//0 免费 1付费
				Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
				
				idolLiveTrailerViewHolder.livePayImageView.setVisibility(View.VISIBLE);
			} else {
				
				Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_FREE>>>>>>");
				idolLiveTrailerViewHolder.livePayImageView.setVisibility(View.INVISIBLE);
			}
			
			
			
			// Title is set only for a non-empty value that is not the literal text "null".
			if ((title != null) && (!title.equalsIgnoreCase("")) && (!title.equalsIgnoreCase("null"))) {
				Logger.LOG(TAG, ">>>>>>++++++title !=null>>>>>>");
				
				idolLiveTrailerViewHolder.liveTitleTextView.setText(title);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++title ==null>>>>>>");
				
			}
			
			
			
			// Remote cover when the URL passes the checks, placeholder otherwise.
			if ((img != null) && (!img.equalsIgnoreCase("")) && (!img.equalsIgnoreCase("null"))) {
				
				
				ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
				
				imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
				
				idolLiveTrailerViewHolder.liveImageView.setTag(imageTagFactory.build(img, context));

				imageManager.getLoader().load(idolLiveTrailerViewHolder.liveImageView, isBusy());
			} else {
				
				imageManager.cacheResourceImage(new ImageWrapper(idolLiveTrailerViewHolder.liveImageView), R.drawable.idol_photo_loading_default_black60);
			}
			
			
// The start time is shown only when it is non-null, non-empty and not the literal text "null";
// otherwise the time field is removed with GONE.
if ((start_time != null) && (!start_time.equalsIgnoreCase("")) && (!start_time.equalsIgnoreCase("null"))) {
				
	Logger.LOG(TAG, ">>>>>>++++++start_time != null>>>>>>");
	 
				
				// start_time must hold a decimal long, because Long.parseLong is not guarded here
				// and a NumberFormatException would leave getView.
				idolLiveTrailerViewHolder.liveTimeTextView.setText(StringUtil.longToDateFormater6(Long.parseLong(start_time)));
				idolLiveTrailerViewHolder.liveTimeTextView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++start_time == null>>>>>>");
				idolLiveTrailerViewHolder.liveTimeTextView.setVisibility(View.GONE);
				
			}

			
		// 2 回放
		}  else if (itemViewType == 2) {
			
			// Playback rows combine the live row's counts with a time field that shows the video
			// length.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_idol_live_list_item_playback, null);
				idolLivePlaybackViewHolder = new IdolLivePlaybackViewHolder();
				
				idolLivePlaybackViewHolder.rootViewLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_root_view);

				idolLivePlaybackViewHolder.viewLineTop = convertView.findViewById(R.id.view_line_top);
				
				
				idolLivePlaybackViewHolder.liveRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_live);
				idolLivePlaybackViewHolder.liveImageView = (ImageView)convertView.findViewById(R.id.imgv_live);
				
				idolLivePlaybackViewHolder.liveTypeRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_live_type);
				idolLivePlaybackViewHolder.livePlaybackImageView = (ImageView)convertView.findViewById(R.id.imgv_live_playback);
				
				idolLivePlaybackViewHolder.livePayImageView = (ImageView)convertView.findViewById(R.id.imgv_live_pay);
				
				
				idolLivePlaybackViewHolder.liveTitleTextView = (TextView)convertView.findViewById(R.id.tv_live_title);
				idolLivePlaybackViewHolder.liveHotTextView = (TextView)convertView.findViewById(R.id.tv_live_hot);
				idolLivePlaybackViewHolder.livecommentTextView = (TextView)convertView.findViewById(R.id.tv_live_comment);
				idolLivePlaybackViewHolder.liveFlowerTextView = (TextView)convertView.findViewById(R.id.tv_live_flower);
				idolLivePlaybackViewHolder.liveTimeTextView = (TextView)convertView.findViewById(R.id.tv_live_time);
				
				
				

				idolLivePlaybackViewHolder.actionbarshareImageView = (ImageView)convertView.findViewById(R.id.imgv_actionbar_share);

				idolLivePlaybackViewHolder.viewLineBottom = convertView.findViewById(R.id.view_line_bottom);
				
				
				convertView.setTag(idolLivePlaybackViewHolder);
				
			}  else {
				
				idolLivePlaybackViewHolder = (IdolLivePlaybackViewHolder)convertView.getTag();

			}
			
			// Divider rule as in the other branches: the bottom line shows only on the final
			// position.
			int topdLineBottonIndext = idolLiveArrayList.size() - 1;
			if (position == topdLineBottonIndext) {

				
				idolLivePlaybackViewHolder.viewLineTop.setVisibility(View.VISIBLE);
				idolLivePlaybackViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
				
			} else {
				
				idolLivePlaybackViewHolder.viewLineTop.setVisibility(View.VISIBLE);
				idolLivePlaybackViewHolder.viewLineBottom.setVisibility(View.GONE);
				
				
			}
			
			
			
			// Detail-open broadcast as for the other types, sent only when the network check
			// passes.
			idolLivePlaybackViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
					
					
					if (IdolUtil.checkNet(context)) {
						
	 
						
								final Intent mainIdolLiveDetailEnterIntent = new Intent();
								mainIdolLiveDetailEnterIntent.setAction("main_idol_live_detail_enter");
								Bundle bundle= new Bundle();

								//idolLive
								bundle.putParcelable("idolLive", idolLive);
								
								mainIdolLiveDetailEnterIntent.putExtras(bundle);
								context.sendBroadcast(mainIdolLiveDetailEnterIntent);
							
						
						} else {
							
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
						}
					
					
					
				}
			});
			
			
			// Share broadcast as for the other types.
			idolLivePlaybackViewHolder.actionbarshareImageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Logger.LOG(TAG, ">>>>>>++++++actionbarshareImageView onClick>>>>>>");

					
								final Intent actionBar_idol_live_share_enter_intent = new Intent();
								actionBar_idol_live_share_enter_intent.setAction("main_idol_live_detail_share");
								Bundle mobShareBundle = new Bundle();
								mobShareBundle.putString("mobShareTitle","爱豆APP正在直播《"+idolLive.getTitle()+"》，立即下载来看高清画质吧");
								mobShareBundle.putString("mMobShareTargetUrl",  idolLive.getShare_url());
								mobShareBundle.putString("mMobSharePhotoUrl", idolLive.getImg());
								actionBar_idol_live_share_enter_intent.putExtras(mobShareBundle);
								context.sendBroadcast(actionBar_idol_live_share_enter_intent);
							
						 

					
					
					
				}
			});
			
			// Pay badge: 1 shows it, any other value hides it with INVISIBLE.
			if (is_pay == 1) {
				//0 免费 1付费
				Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
				
				idolLivePlaybackViewHolder.livePayImageView.setVisibility(View.VISIBLE);
			} else {
				
				Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_FREE>>>>>>");
				idolLivePlaybackViewHolder.livePayImageView.setVisibility(View.INVISIBLE);
			}
			
			
			
			// Title is set only for a non-empty value that is not the literal text "null".
			if ((title != null) && (!title.equalsIgnoreCase("")) && (!title.equalsIgnoreCase("null"))) {
				Logger.LOG(TAG, ">>>>>>++++++title !=null>>>>>>");
				
				idolLivePlaybackViewHolder.liveTitleTextView.setText(title);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++title ==null>>>>>>");
				
			}
			
			
			
			// Remote cover or placeholder, chosen by the same URL checks.
			if ((img != null) && (!img.equalsIgnoreCase("")) && (!img.equalsIgnoreCase("null"))) {
				
				
				ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
				
				imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
				
				idolLivePlaybackViewHolder.liveImageView.setTag(imageTagFactory.build(img, context));

				imageManager.getLoader().load(idolLivePlaybackViewHolder.liveImageView, isBusy());
			} else {
				
				imageManager.cacheResourceImage(new ImageWrapper(idolLivePlaybackViewHolder.liveImageView), R.drawable.idol_photo_loading_default_black60);
			}
			
			

			
			
			// Positive view counts are shown; others hide the field.
			if (view_num > 0) {
				Logger.LOG(TAG, ">>>>>>++++++view_num > 0>>>>>>");
				
				
				idolLivePlaybackViewHolder.liveHotTextView.setText("" + view_num);
				idolLivePlaybackViewHolder.liveHotTextView.setVisibility(View.VISIBLE);
				
				
				
			} else {
				Logger.LOG(TAG, ">>>>>>++++++view_num == 0>>>>>>");
				idolLivePlaybackViewHolder.liveHotTextView.setVisibility(View.GONE);
				
				
			}
			
			
			// comment_num 按Double解析 类似"157.0"
			if ((comment_num != null) && (!comment_num.equalsIgnoreCase("")) && (!comment_num.equalsIgnoreCase("null"))) {
				
				Logger.LOG(TAG, ">>>>>>++++++comment_num != null>>>>>>");
				
				// Comment count parse as in the live branch: positive values show the raw string,
				// while zero, negative or unparsable values hide the field.
				try {
					
				
				double doubleCommentNum = Double.parseDouble(comment_num);
				if (doubleCommentNum > 0) {
					
					idolLivePlaybackViewHolder.livecommentTextView.setText("" + comment_num);
					idolLivePlaybackViewHolder.livecommentTextView.setVisibility(View.VISIBLE);
				} else {
					idolLivePlaybackViewHolder.livecommentTextView.setVisibility(View.GONE);
				}
				
				} catch (NumberFormatException nfe) {
					

					nfe.printStackTrace();
					idolLivePlaybackViewHolder.livecommentTextView.setVisibility(View.GONE);
				}
				
				
			} else {
				Logger.LOG(TAG, ">>>>>>++++++comment_num == null>>>>>>");
				idolLivePlaybackViewHolder.livecommentTextView.setVisibility(View.GONE);
				
			}
			
			
			//like_num > 0表示 当前收到礼物点赞
			if (like_num > 0) {
				
				// Positive like counts are shown; others hide the field.
				Logger.LOG(TAG, ">>>>>>++++++like_num > 0>>>>>>");
				
				idolLivePlaybackViewHolder.liveFlowerTextView.setText("" + like_num);
				idolLivePlaybackViewHolder.liveFlowerTextView.setVisibility(View.VISIBLE);
				
				
			} else {
				Logger.LOG(TAG, ">>>>>>++++++like_num == 0>>>>>>");
				idolLivePlaybackViewHolder.liveFlowerTextView.setVisibility(View.GONE);
				
				
			}
			
			// Besides null, empty and the literal text "null", the exact string "0" also hides the
			// length. A value like "0.0" is not equal to "0" and would still be shown.
			if ((video_length != null) && (!video_length.equalsIgnoreCase("")) && (!video_length.equalsIgnoreCase("null") && (!video_length.equalsIgnoreCase("0")))) {
				
				Logger.LOG(TAG, ">>>>>>++++++video_length !=null>>>>>>");
				
				// The length string is shown exactly as received, with no parsing or formatting.
				idolLivePlaybackViewHolder.liveTimeTextView.setText(video_length);
				idolLivePlaybackViewHolder.liveTimeTextView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++video_length == null>>>>>>");
				idolLivePlaybackViewHolder.liveTimeTextView.setVisibility(View.GONE);
				
			}
			
			
		}
		
		
		
		return convertView;
	}

	/**
	 * Handler bound to an adapter instance through WeakReferenceHandler; it only passes each
	 * message on to the adapter.
	 */
	private static class myHandler extends
	WeakReferenceHandler<MainIdolLiveListAdapter> {

		public myHandler(MainIdolLiveListAdapter reference) {
			super(reference);
		}

		/**
		 * Receives the adapter given at construction and forwards the message to its
		 * doHandlerStuff.
		 */
		@Override
		public void handleMessage(MainIdolLiveListAdapter reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}
	
	
	/**
	 * Child views of a live-now row, looked up once at inflation and reused whenever the row is
	 * recycled for another type-1 entry.
	 */
	class IdolLiveOnViewHolder {
		
		
		LinearLayout rootViewLinearLayout;
		
		View viewLineTop;
		RelativeLayout liveRelativeLayout;
		ImageView liveImageView;
		
		RelativeLayout liveTypeRelativeLayout;
		ImageView liveOnImageView;
		
		ImageView livePayImageView;
		
		
		TextView liveTitleTextView;
		TextView liveHotTextView;
		TextView livecommentTextView;
		TextView liveFlowerTextView;
		

		ImageView actionbarshareImageView;
		View viewLineBottom;

			
	}
	
	
	/**
	 * Child views of a trailer row, whose time field shows the formatted start time.
	 */
	class IdolLiveTrailerViewHolder {
		
		
		LinearLayout rootViewLinearLayout;
		
		View viewLineTop;
		RelativeLayout liveRelativeLayout;
		ImageView liveImageView;
		
		RelativeLayout liveTypeRelativeLayout;
		ImageView liveTrailerImageView;
		
		ImageView livePayImageView;
		
		TextView liveTitleTextView;
		TextView liveTimeTextView;

		ImageView actionbarshareImageView;
		View viewLineBottom;
		
	}
	
	/**
	 * Child views of a playback row. It has the live row's count fields plus a time field, which
	 * shows the video length.
	 */
	class IdolLivePlaybackViewHolder {
		
		
		LinearLayout rootViewLinearLayout;
		
		View viewLineTop;
		RelativeLayout liveRelativeLayout;
		ImageView liveImageView;
		
		RelativeLayout liveTypeRelativeLayout;
		ImageView livePlaybackImageView;
		
		ImageView livePayImageView;
		
		
		TextView liveTitleTextView;
		TextView liveHotTextView;
		TextView livecommentTextView;
		TextView liveFlowerTextView;
		
		TextView liveTimeTextView;
		

		ImageView actionbarshareImageView;
		View viewLineBottom;

			
	}

	
}
