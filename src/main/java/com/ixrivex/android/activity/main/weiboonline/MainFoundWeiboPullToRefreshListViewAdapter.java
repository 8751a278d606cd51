/*
 * Feeds a ListView whose rows come from one shared comment list, where each element's getItemType
 * picks one of five layouts: a graph header of horizontal lists (0), a hot/latest sort bar with a
 * total count (1), an empty placeholder (2), and two comment row layouts (3 and 4). The owner
 * supplies the lists, the comment mode, the reference time and the total count through the
 * constructor and setters, then calls notifyDataSetChanged so getView rebinds. Most row taps are
 * not handled here but sent out as broadcast intents. Like taps instead update the comment object
 * in place and call the attitude API through RestHttpUtil, and a single onDealingPraise flag
 * shared by every row keeps them one at a time.
 */
package com.ixrivex.android.activity.main.weiboonline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.StarWeiboOnlineAttitudeRequest;
import com.ixrivex.android.apis.StarWeiboOnlineAttitudeResponse;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarWeiboOnline;
import com.ixrivex.android.apis.bean.StarWeiboOnlineComment;
import com.ixrivex.android.apis.bean.StarWeiboOnlineGraduation;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.UserPendant;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.HorizontalListView;
import com.ixrivex.android.util.view.IdolUserLogoview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MainFoundWeiboPullToRefreshListViewAdapter extends BaseAdapter{
	private static final String TAG = "MainFoundWeiboPullToRefreshListViewAdapter";
	
	/**
	 * May be null. It is read only by the like analytics, which take the team star id and name
	 * from it when its team id is positive.
	 */
	private final StarInfoListItem starInfoListItem;
	private RestHttpUtil restHttpUtil;
	private Context context;
	
	private ImageManager imageManager;
	private float density;
    /**
     * Taken from the display metrics at construction. Level badge image requests use it for both
     * width and height.
     */
    private int deviceWidth;
    private int deviceHeight;
	
	/**
	 * Sent as the star id with every attitude request. The analytics send it either as star_id or
	 * as star_member_id.
	 */
	private int starid;
	private String starname;
	/**
	 * Passed unchanged to each new MainFoundWeiboHorizontalListViewAdapter when a graph row is
	 * bound; its meaning belongs to that adapter.
	 */
	private int PER_PART_PIXEL;
	/**
	 * Compared case-insensitively with "hot" and "latest" when the sort bar row is bound. Any
	 * other value, null included, leaves the sort bar's visibilities as they already were.
	 */
	private String commentMode;
	/**
	 * Read at bind time and handed to image loads and the user logo view, so a change affects only
	 * rows bound afterwards.
	 */
	private boolean isBusy;
	
	/**
	 * A numeric string that getView parses with Long.parseLong as the "now" for relative comment
	 * times. Rows show no time while it is null, empty or the text "null".
	 */
	private String systemTime;
	/**
	 * Shown as-is on the sort bar row. It is never derived from the size of the comment list.
	 */
	private int weibocommentAllcount;
	
	/**
	 * One flag for the whole adapter, not one per row. While a like request is in flight, like
	 * taps on every row are ignored until onComplete or onRestException clears it.
	 */
	private boolean onDealingPraise = false;
	/**
	 * Starts empty and is read only by the graph row's detail tap, which broadcasts it as a
	 * parcelable list.
	 */
	private ArrayList<StarWeiboOnline> starWeiboOnlineList = new ArrayList<StarWeiboOnline>();
	/**
	 * The row source. Its size is getCount, and each element's getItemType chooses the layout for
	 * its position.
	 */
	private ArrayList<StarWeiboOnlineComment> starWeiboOnlineCommentList = new ArrayList<StarWeiboOnlineComment>();
	/**
	 * Handed to the graph row's horizontal list adapter on every bind of that row.
	 */
	private ArrayList<StarWeiboOnline> starWeiboOnlineHorizontalList = new ArrayList<StarWeiboOnline>();
	
	/**
	 * Given to the top and bottom line adapters only when a graph row view is first inflated.
	 */
	private ArrayList<StarWeiboOnlineGraduation> starWeiboOnlineViewLineTypeHorizontalListTop = new ArrayList<StarWeiboOnlineGraduation>();
	private ArrayList<StarWeiboOnlineGraduation> starWeiboOnlineViewLineTypeHorizontalListBottom = new ArrayList<StarWeiboOnlineGraduation>();
	
	
	public MainFoundWeiboPullToRefreshListViewAdapter(Context context,int starid, String starname, String commentMode, ArrayList<StarWeiboOnlineComment> starWeiboOnlineCommentList, final StarInfoListItem starInfoListItem, 
			ArrayList<StarWeiboOnline> starWeiboOnlineHorizontalList, int PER_PART_PIXEL, 
			ArrayList<StarWeiboOnlineGraduation> starWeiboOnlineViewLineTypeHorizontalListTop, ArrayList<StarWeiboOnlineGraduation> starWeiboOnlineViewLineTypeHorizontalListBottom){
		
		this.context = context;
		this.starid = starid;
		this.starname = starname;
		this.commentMode = commentMode;
		// Lists are stored by reference, not copied, so additions the caller makes to the same
		// list appear on the next notifyDataSetChanged without calling a setter.
		this.starWeiboOnlineCommentList = starWeiboOnlineCommentList;
		this.starWeiboOnlineHorizontalList = starWeiboOnlineHorizontalList;
		this.PER_PART_PIXEL = PER_PART_PIXEL;
		
		this.starWeiboOnlineViewLineTypeHorizontalListTop = starWeiboOnlineViewLineTypeHorizontalListTop;
		this.starWeiboOnlineViewLineTypeHorizontalListBottom = starWeiboOnlineViewLineTypeHorizontalListBottom;
		
		this.starInfoListItem = starInfoListItem;
		// The application-wide image loader, used for both the level badge and the like icons.
		imageManager = IdolApplication.getImageLoader();
        // RestHttpUtil.getInstance gives the shared HTTP client that sends the like and unlike
        // requests.
        restHttpUtil = RestHttpUtil.getInstance(this.context);
        DisplayMetrics dm = new DisplayMetrics();
        dm = this.context.getResources().getDisplayMetrics();
        density = dm.density;
        deviceWidth = dm.widthPixels;
        deviceHeight = dm.heightPixels;
        Logger.LOG(TAG, ">>>>>density =="+density);
        Logger.LOG(TAG, ">>>>>deviceWidth =="+deviceWidth);
        Logger.LOG(TAG, ">>>>>deviceHeight =="+deviceHeight);
	}
	
	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		// getView reads the value through isBusy() each time a row is bound, so rows already on
		// screen keep whatever they were bound with.
		this.isBusy = isBusy;
	}
	
	public String getCommentMode() {
		return commentMode;
	}

	public void setCommentMode(String commentMode) {
		// Clicks in the sort bar change its visibilities but never this field, so the owner must
		// set the new mode here, or the next rebind puts the bar back to the old mode.
		this.commentMode = commentMode;
	}
	
	public String getSystemTime() {
		return systemTime;
	}

	public void setSystemTime(String systemTime) {
		// Must be a string that Long.parseLong accepts, such as a millisecond count, whenever it
		// is neither empty nor "null". Otherwise binding a comment row throws
		// NumberFormatException.
		this.systemTime = systemTime;
	}
	
	public int getWeibocommentAllcount() {
		return weibocommentAllcount;
	}

	public void setWeibocommentAllcount(int weibocommentAllcount) {
		this.weibocommentAllcount = weibocommentAllcount;
	}
	
	public ArrayList<StarWeiboOnline> getStarWeiboOnlineList() {
		return starWeiboOnlineList;
	}

	public void setStarWeiboOnlineList(ArrayList<StarWeiboOnline> starWeiboOnlineList) {
		this.starWeiboOnlineList = starWeiboOnlineList;
	}
	
	public ArrayList<StarWeiboOnlineComment> getStarWeiboOnlineCommentList() {
		return starWeiboOnlineCommentList;
	}

	/**
	 * Swaps the list reference only. Nothing here calls notifyDataSetChanged, so the caller must
	 * do so before the ListView sees the new rows.
	 */
	public void setStarWeiboOnlineCommentList(
			ArrayList<StarWeiboOnlineComment> starWeiboOnlineCommentList) {
		this.starWeiboOnlineCommentList = starWeiboOnlineCommentList;
	}

	public ArrayList<StarWeiboOnline> getStarWeiboOnlineHorizontalList() {
		return starWeiboOnlineHorizontalList;
	}

	public void setStarWeiboOnlineHorizontalList(
			ArrayList<StarWeiboOnline> starWeiboOnlineHorizontalList) {
		this.starWeiboOnlineHorizontalList = starWeiboOnlineHorizontalList;
	}

	public ArrayList<StarWeiboOnlineGraduation> getStarWeiboOnlineViewLineTypeHorizontalListTop() {
		return starWeiboOnlineViewLineTypeHorizontalListTop;
	}

	public void setStarWeiboOnlineViewLineTypeHorizontalListTop(
			ArrayList<StarWeiboOnlineGraduation> starWeiboOnlineViewLineTypeHorizontalListTop) {
		this.starWeiboOnlineViewLineTypeHorizontalListTop = starWeiboOnlineViewLineTypeHorizontalListTop;
	}

	public ArrayList<StarWeiboOnlineGraduation> getStarWeiboOnlineViewLineTypeHorizontalListBottom() {
		return starWeiboOnlineViewLineTypeHorizontalListBottom;
	}

	public void setStarWeiboOnlineViewLineTypeHorizontalListBottom(
			ArrayList<StarWeiboOnlineGraduation> starWeiboOnlineViewLineTypeHorizontalListBottom) {
		this.starWeiboOnlineViewLineTypeHorizontalListBottom = starWeiboOnlineViewLineTypeHorizontalListBottom;
	}
	
	@Override
	public int getCount() {
		// A null list counts as zero rows, so the ListView never calls getView, which reads the
		// list without a null check.
		if (starWeiboOnlineCommentList != null){
		 	return starWeiboOnlineCommentList.size();
		}else{
			return 0;
		}
	}

	@Override
	public StarWeiboOnlineComment getItem(int position) {
		// A position outside 0..size-1 throws IndexOutOfBoundsException from ArrayList.get.
		if (starWeiboOnlineCommentList != null){
			return starWeiboOnlineCommentList.get(position);
		}else{
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they change whenever rows are inserted or removed above.
		return position;
	}
	
	@Override  
	public int getItemViewType(int position) {
		// The type stored in the data item drives the layout. With no list, or a position past its
		// end, BaseAdapter's default of 0 is returned, which is the graph type.
		if (starWeiboOnlineCommentList != null && position < starWeiboOnlineCommentList.size()){
			return starWeiboOnlineCommentList.get(position).getItemType();
		}
	    return super.getItemViewType(position);    
	}

	@Override
	public int getViewTypeCount() {
		// ListView keeps one recycle pool per type, so every getItemType value must lie in 0..4 or
		// recycling breaks.
		return 5;//getItemViewType的返回值有五种可能
	}  

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// No null check is needed while getCount returns 0 for a null list. The item stays
		// captured by the like listeners below, which read and change it directly.
		StarWeiboOnlineComment starWeiboOnlinecomment = starWeiboOnlineCommentList.get(position);
		final String comment_id = starWeiboOnlinecomment.get_id();
		
		// These are snapshots taken at bind time. The like listeners read the live values from
		// starWeiboOnlinecomment instead, so a second tap sees the state the first tap left.
		final int attitude = starWeiboOnlinecomment.getAttitude();
		final int isattituded = starWeiboOnlinecomment.getIsattituded();
		final int itemType = starWeiboOnlinecomment.getItemType();
		
		final String public_time = starWeiboOnlinecomment.getPublic_time();
		final String text = starWeiboOnlinecomment.getText();
		
		final String userid = starWeiboOnlinecomment.getUserid();
		final UserInfo userinfo = starWeiboOnlinecomment.getUserinfo();
		
		Logger.LOG(TAG, ">>>>>++++++===_id=="+comment_id);
		Logger.LOG(TAG, ">>>>>++++++===attitude=="+attitude);
		Logger.LOG(TAG, ">>>>>++++++===isattituded=="+isattituded);
		Logger.LOG(TAG, ">>>>>++++++===itemType=="+itemType);
		Logger.LOG(TAG, ">>>>>++++++===public_time=="+public_time);
		Logger.LOG(TAG, ">>>>>++++++===text=="+text);
		Logger.LOG(TAG, ">>>>>++++++===userid=="+userid);
		Logger.LOG(TAG, ">>>>>++++++===author=="+userinfo);
		// Goes through getItemViewType rather than itemType, which gives the same value here
		// because position is always in range.
		int type = getItemViewType(position);
		
		// Each case handles one value from 0 to 4. A type outside that range matches no case, and
		// convertView is returned exactly as it came in.
		switch (type) {
		case 0:
			ViewHolderGraph viewHolderGraph = null;
			if(convertView == null){
				// Inflated without a parent, so the layout's root parameters are not applied. A
				// view built here is only ever recycled back into this same case, because ListView
				// pools views by type.
				convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_weibo_pulltorefresh_listview_item_graph, null);
				viewHolderGraph = new ViewHolderGraph();
				viewHolderGraph.horizontalListView = (HorizontalListView) convertView.findViewById(R.id.horizontalListView);
				viewHolderGraph.horizontalListViewViewlineTop = (HorizontalListView) convertView.findViewById(R.id.horizontalListView_view_line_top);
				viewHolderGraph.horizontalListViewViewlineBottom = (HorizontalListView) convertView.findViewById(R.id.horizontalListView_view_line_bottom);
				
				viewHolderGraph.legendRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_legend);
				viewHolderGraph.weiboOfflineTextView = (TextView) convertView.findViewById(R.id.tv_weibo_offline);
				viewHolderGraph.weiboOnlineTextView = (TextView) convertView.findViewById(R.id.tv_weibo_online);
				viewHolderGraph.weiboOnlineDetailLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_weibo_online_detail);
				
				// The top and bottom line adapters are created and wired only when the view is
				// first built. A recycled graph row keeps them and is never given lists that a
				// setter replaced later.
				MainFoundWeiboHorizontalViewLineTopListViewAdapter mainFoundWeiboHorizontalViewLineTopListViewAdapter = new MainFoundWeiboHorizontalViewLineTopListViewAdapter(context, starWeiboOnlineViewLineTypeHorizontalListTop);
				viewHolderGraph.horizontalListViewViewlineTop.setAdapter(mainFoundWeiboHorizontalViewLineTopListViewAdapter);
				mainFoundWeiboHorizontalViewLineTopListViewAdapter.setStarWeiboOnlineViewLineTypeHorizontalList(starWeiboOnlineViewLineTypeHorizontalListTop);
				mainFoundWeiboHorizontalViewLineTopListViewAdapter.notifyDataSetChanged();
				
				MainFoundWeiboHorizontalViewLineBottomListViewAdapter mainFoundWeiboHorizontalViewLineBottomListViewAdapter = new MainFoundWeiboHorizontalViewLineBottomListViewAdapter(context, starWeiboOnlineViewLineTypeHorizontalListBottom);
				viewHolderGraph.horizontalListViewViewlineBottom.setAdapter(mainFoundWeiboHorizontalViewLineBottomListViewAdapter);
				mainFoundWeiboHorizontalViewLineBottomListViewAdapter.setStarWeiboOnlineViewLineTypeHorizontalList(starWeiboOnlineViewLineTypeHorizontalListBottom);
				mainFoundWeiboHorizontalViewLineBottomListViewAdapter.notifyDataSetChanged();
				
				convertView.setTag(viewHolderGraph);
			}else {
				viewHolderGraph = (ViewHolderGraph) convertView.getTag();
			}
			// Unlike the line adapters, a fresh horizontal adapter with the current list and
			// PER_PART_PIXEL is set on every bind, so changes to the horizontal list always reach
			// the row.
			MainFoundWeiboHorizontalListViewAdapter mainFoundWeiboHorizontalListViewAdapter = new MainFoundWeiboHorizontalListViewAdapter(context, starWeiboOnlineHorizontalList, PER_PART_PIXEL);
			viewHolderGraph.horizontalListView.setAdapter(mainFoundWeiboHorizontalListViewAdapter);
			mainFoundWeiboHorizontalListViewAdapter.setStarWeiboOnlineHorizontalList(starWeiboOnlineHorizontalList);
			mainFoundWeiboHorizontalListViewAdapter.notifyDataSetChanged();
			
			// A new listener replaces the previous one on each bind. It captures the context and
			// reads the starWeiboOnlineList field when tapped, not when bound.
			viewHolderGraph.weiboOnlineDetailLinearLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>====weiboOnlineDetailLinearLayout onClick>>>>>>");
					Intent intent = new Intent();
					// The receiver is expected to read the list under the extra key
					// "starWeiboOnlineList".
					intent.setAction("main_fragment_found_weibo_online_show_more_detail_dialog");
					Bundle b = new Bundle();
					b.putParcelableArrayList("starWeiboOnlineList", starWeiboOnlineList);
					intent.putExtras(b);
					context.sendBroadcast(intent);
				}
			});
			
			break;
		case 1:
			ViewHolderOnlinecommentTitle viewHolderOnlinecommentTitle = null;
			if(convertView == null){
				convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_weibo_pulltorefresh_listview_item_online_tip, null);
				viewHolderOnlinecommentTitle = new ViewHolderOnlinecommentTitle();
				viewHolderOnlinecommentTitle.rootviewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_rootview);
				viewHolderOnlinecommentTitle.weibocommentRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_weibo_comment);
				viewHolderOnlinecommentTitle.weibocommentsImageView = (ImageView) convertView.findViewById(R.id.imgv_weibo_comments);
				viewHolderOnlinecommentTitle.weibocommentsCountTextView = (TextView) convertView.findViewById(R.id.tv_weibo_comments_count);
				viewHolderOnlinecommentTitle.weibocommentModuleLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_weibo_comment_module);
				viewHolderOnlinecommentTitle.commentHotNormalTextView = (TextView) convertView.findViewById(R.id.tv_comment_hot_n);
				viewHolderOnlinecommentTitle.commentHotPressedTextView = (TextView) convertView.findViewById(R.id.tv_comment_hot_p);
				viewHolderOnlinecommentTitle.commentLatestNormalTextView = (TextView) convertView.findViewById(R.id.tv_comment_latest_n);
				viewHolderOnlinecommentTitle.commentLatestPressedTextView = (TextView) convertView.findViewById(R.id.tv_comment_latest_p);
				convertView.setTag(viewHolderOnlinecommentTitle);
			}else{
				viewHolderOnlinecommentTitle = (ViewHolderOnlinecommentTitle) convertView.getTag();
			}
			// The count comes from the setter-fed total, not from how many comment rows are in the
			// list.
			viewHolderOnlinecommentTitle.weibocommentsCountTextView.setText(""+weibocommentAllcount);
			final TextView commentHotNormalTextView = viewHolderOnlinecommentTitle.commentHotNormalTextView;
			final TextView commentHotPressedTextView = viewHolderOnlinecommentTitle.commentHotPressedTextView;
			final TextView commentLatestNormalTextView = viewHolderOnlinecommentTitle.commentLatestNormalTextView;
			final TextView commentLatestPressedTextView = viewHolderOnlinecommentTitle.commentLatestPressedTextView;
			// Each sort option has a normal and a pressed text view stacked in the same place, and
			// the mode decides which one of each pair is visible. For "latest", hot shows normal
			// and latest shows pressed, and "hot" gives the mirror image.
			if (commentMode != null && commentMode.equalsIgnoreCase("latest")){
				Logger.LOG(TAG, ">>>>>>>+++====type_latest+++++>>>>>>>>");
				commentHotNormalTextView.setVisibility(View.VISIBLE);
				commentHotPressedTextView.setVisibility(View.INVISIBLE);
				commentLatestNormalTextView.setVisibility(View.INVISIBLE);
				commentLatestPressedTextView.setVisibility(View.VISIBLE);
			}else if (commentMode != null && commentMode.equalsIgnoreCase("hot")){
				Logger.LOG(TAG, ">>>>>>>+++====type_hot+++++>>>>>>>>");
				commentHotNormalTextView.setVisibility(View.INVISIBLE);
				commentHotPressedTextView.setVisibility(View.VISIBLE);
				commentLatestNormalTextView.setVisibility(View.VISIBLE);
				commentLatestPressedTextView.setVisibility(View.INVISIBLE);
			}else{
				// An unknown mode only logs. A recycled sort bar keeps the visibilities of its
				// last bind.
				Logger.LOG(TAG, ">>>>>>>+++====type error+++++>>>>>>>>");
			}
			
			// Tapping the inactive "hot" option switches the pair visibilities at once and
			// broadcasts the hot-comment action. Reloading the comments and updating commentMode
			// are left to the receiver.
			viewHolderOnlinecommentTitle.commentHotNormalTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>>commentHotNormalTextView onClick>>>>>");
					commentHotNormalTextView.setVisibility(View.INVISIBLE);
					commentHotPressedTextView.setVisibility(View.VISIBLE);
					commentLatestNormalTextView.setVisibility(View.VISIBLE);
					commentLatestPressedTextView.setVisibility(View.INVISIBLE);
					Intent intent = new Intent();
					intent.setAction("main_fragment_found_weibo_online_hot_comment");
					context.sendBroadcast(intent);
				}
			});
			// Tapping the already active "hot" option re-applies the same state and sends nothing,
			// so no reload is requested.
			viewHolderOnlinecommentTitle.commentHotPressedTextView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>>commentHotPressedTextView onClick>>>>>");
					commentHotNormalTextView.setVisibility(View.INVISIBLE);
					commentHotPressedTextView.setVisibility(View.VISIBLE);
					commentLatestNormalTextView.setVisibility(View.VISIBLE);
					commentLatestPressedTextView.setVisibility(View.INVISIBLE);
				}
			});
			// The mirror of the hot tap: it shows latest as pressed and broadcasts the
			// latest-comment action.
			viewHolderOnlinecommentTitle.commentLatestNormalTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>>commentLatestNormalTextView onClick>>>>>");
					commentHotNormalTextView.setVisibility(View.VISIBLE);
					commentHotPressedTextView.setVisibility(View.INVISIBLE);
					commentLatestNormalTextView.setVisibility(View.INVISIBLE);
					commentLatestPressedTextView.setVisibility(View.VISIBLE);
					Intent intent = new Intent();
					intent.setAction("main_fragment_found_weibo_online_latest_comment");
					context.sendBroadcast(intent);
				}
			});
			viewHolderOnlinecommentTitle.commentLatestPressedTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>>commentLatestPressedTextView onClick>>>>>");
					commentHotNormalTextView.setVisibility(View.VISIBLE);
					commentHotPressedTextView.setVisibility(View.INVISIBLE);
					commentLatestNormalTextView.setVisibility(View.INVISIBLE);
					commentLatestPressedTextView.setVisibility(View.VISIBLE);
				}
			});
			break;
		case 3:
			ViewHolderOnLinecomment viewHolderOnLinecomment = null;
			if(convertView == null){
				// The first of the two comment layouts. Case 4 binds the same kinds of fields in
				// the same way, with its own layout and its own like handler.
				convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_weibo_pulltorefresh_listview_item_online, null);
				viewHolderOnLinecomment = new ViewHolderOnLinecomment();
				viewHolderOnLinecomment.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.root_view);
				viewHolderOnLinecomment.commentRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_comment);
				viewHolderOnLinecomment.btnMoreImageView = (ImageView) convertView.findViewById(R.id.imgv_btn_more);
				
				viewHolderOnLinecomment.idolUserLogoview = (IdolUserLogoview)convertView.findViewById(R.id.idol_user_info);// 用户信息
				viewHolderOnLinecomment.userNameTextView = (TextView) convertView.findViewById(R.id.tv_username);
				viewHolderOnLinecomment.fcImageView = (ImageView) convertView.findViewById(R.id.imgv_fc);
				viewHolderOnLinecomment.vipRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_imgv_vip);
				viewHolderOnLinecomment.svipImageView = (ImageView) convertView.findViewById(R.id.imgv_svip);
				viewHolderOnLinecomment.vipImageView = (ImageView) convertView.findViewById(R.id.imgv_vip);
				viewHolderOnLinecomment.verifyImageView = (ImageView) convertView.findViewById(R.id.imgv_verify);
				viewHolderOnLinecomment.userLevelImageView = (ImageView) convertView.findViewById(R.id.imgv_user_level);// 设置等级
				
				viewHolderOnLinecomment.textTextView = (TextView) convertView.findViewById(R.id.tv_text);
				
				viewHolderOnLinecomment.publicTimeTextView = (TextView) convertView.findViewById(R.id.tv_public_time);
				viewHolderOnLinecomment.praiseLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_praise);
				viewHolderOnLinecomment.praiseImageView = (ImageView) convertView.findViewById(R.id.imgv_praise);
				viewHolderOnLinecomment.praiseTextView = (TextView) convertView.findViewById(R.id.tv_praise);
				convertView.setTag(viewHolderOnLinecomment);
			}else{
				viewHolderOnLinecomment = (ViewHolderOnLinecomment) convertView.getTag();
			}
			// This listener only logs, but setting it makes the root view clickable, so taps that
			// no child handles end at the root instead of reaching the ListView's item click.
			viewHolderOnLinecomment.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>>>====+++rootViewIdolAdLinearLayout onClick>>>>>>");
				}
			});
			// Chooses the dialog by authorship. If the author id matches the logged-in user id,
			// ignoring case, the own-comment "show more" action is sent, and any other id sends
			// the report action. With no userinfo or no author id, nothing is broadcast. If
			// getUserId returns null, equalsIgnoreCase yields false, so the report action is sent.
			viewHolderOnLinecomment.commentRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>>>====+++commentRelativeLayout onClick>>>>>>");
					
					if (userinfo != null && userinfo.get_id() != null && userinfo.get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))){
					
					Intent intent = new Intent();
					intent.setAction("main_fragment_found_weibo_online_show_more_dialog");
					Bundle b = new Bundle();
					b.putString("_id", comment_id);
					intent.putExtras(b);
					context.sendBroadcast(intent);
					}else if (userinfo != null && userinfo.get_id() != null && !userinfo.get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))){
						
						Intent intent = new Intent();
						intent.setAction("main_fragment_found_weibo_online_show_more_report_dialog");
						Bundle b = new Bundle();
						b.putString("_id", comment_id);
						intent.putExtras(b);
						context.sendBroadcast(intent);
					}
				
				}
			});
			// Same ownership rule and the same two broadcasts as the comment area tap, so both
			// entry points open the same dialog for a given comment.
			viewHolderOnLinecomment.btnMoreImageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>>>====+++btnMoreImageView onClick>>>>>>");
					
					if (userinfo != null && userinfo.get_id() != null && userinfo.get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))){
						
					Intent intent = new Intent();
					intent.setAction("main_fragment_found_weibo_online_show_more_dialog");
					Bundle b = new Bundle();
					b.putString("_id", comment_id);
					intent.putExtras(b);
					context.sendBroadcast(intent);
					}else if (userinfo != null && userinfo.get_id() != null && !userinfo.get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))){
						
						Intent intent = new Intent();
						intent.setAction("main_fragment_found_weibo_online_show_more_report_dialog");
						Bundle b = new Bundle();
						b.putString("_id", comment_id);
						intent.putExtras(b);
						context.sendBroadcast(intent);
					}
				
				}
			});
			
			
			
			//--------------------------------------------------
			//用户信息
			//--------------------------------------------------
			if (userinfo != null && userinfo.getImage() != null && userinfo.getImage().getMiddle_pic() != null && !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("")  && !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("null")){
				// Reached only when the author has a middle_pic that is neither empty nor the text
				// "null". Otherwise the logo view is made invisible, so it keeps its space and the
				// row layout does not shift.
				Logger.LOG(TAG, ">>>>++++++author !=null>>>>>>");
				viewHolderOnLinecomment.idolUserLogoview.setVisibility(View.VISIBLE);
				// The application context, the author, the author's pendant and the busy flag are
				// handed to IdolUserLogoview, which loads the picture itself.
				viewHolderOnLinecomment.idolUserLogoview.initViewData(IdolApplication.getContext(), userinfo, userinfo.getPendant(), isBusy(), 90);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
				viewHolderOnLinecomment.idolUserLogoview.setVisibility(View.INVISIBLE);
			}
			
			//用户名
			if (userinfo != null && userinfo.getNickname() != null && !userinfo.getNickname().equalsIgnoreCase("") && !userinfo.getNickname().equalsIgnoreCase("null")){
				// A missing, empty or "null" nickname hides the name with INVISIBLE rather than
				// setting empty text. Any stale text stays set but is not shown.
				Logger.LOG(TAG, ">>>>>>++++++author != null>>>>>>");
				viewHolderOnLinecomment.userNameTextView.setText(userinfo.getNickname());
				viewHolderOnLinecomment.userNameTextView.setVisibility(View.VISIBLE);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
				viewHolderOnLinecomment.userNameTextView.setVisibility(View.INVISIBLE);
			}
			
			// Only is_vip decides the name colour. An author with is_svip 1 but is_vip 0 gets the
			// vip_name_off colour, even though the svip badge below is shown.
			if (userinfo != null && userinfo.getIs_vip() == 1){
				Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
				viewHolderOnLinecomment.userNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
			}else{
				Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
				viewHolderOnLinecomment.userNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
			}
			
			// The fc mark depends only on is_fc and is independent of the vip, svip and verify
			// badges set next.
			if (userinfo != null && userinfo.getIs_fc() == 1){//加载Fc
				Logger.LOG(TAG, ">>>>>>++++++author == Fc用户>>>>>>");
				viewHolderOnLinecomment.fcImageView.setVisibility(View.VISIBLE);
			}else{//非Fc用户
				viewHolderOnLinecomment.fcImageView.setVisibility(View.GONE);
			}
			
			// Badges follow a fixed precedence. If is_svip is 1, the svip badge shows and vip does
			// not; otherwise, if is_vip is 1, the vip badge shows; otherwise neither shows. In
			// every branch, verify values 1 and 2 both show the verify icon. For example, is_svip
			// 1, is_vip 1 and verify 0 give svip visible, vip gone, verify gone and level
			// invisible.
			if (userinfo != null && userinfo.getIs_svip() == 1){//加载svip和verify
				Logger.LOG(TAG, ">>>>>>++++++author == 超级会员用户>>>>>>");
				if (userinfo != null && userinfo.getVerify() == 1){
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					viewHolderOnLinecomment.vipRelativeLayout.setVisibility(View.VISIBLE);
					viewHolderOnLinecomment.svipImageView.setVisibility(View.VISIBLE);
					viewHolderOnLinecomment.vipImageView.setVisibility(View.GONE);
					viewHolderOnLinecomment.verifyImageView.setVisibility(View.VISIBLE);
					viewHolderOnLinecomment.userLevelImageView.setVisibility(View.INVISIBLE);
				}else if (userinfo != null && userinfo.getVerify() == 2){
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					viewHolderOnLinecomment.vipRelativeLayout.setVisibility(View.VISIBLE);
					viewHolderOnLinecomment.svipImageView.setVisibility(View.VISIBLE);
					viewHolderOnLinecomment.vipImageView.setVisibility(View.GONE);
					viewHolderOnLinecomment.verifyImageView.setVisibility(View.VISIBLE);
					viewHolderOnLinecomment.userLevelImageView.setVisibility(View.INVISIBLE);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
					viewHolderOnLinecomment.vipRelativeLayout.setVisibility(View.VISIBLE);
					viewHolderOnLinecomment.svipImageView.setVisibility(View.VISIBLE);
					viewHolderOnLinecomment.vipImageView.setVisibility(View.GONE);
					viewHolderOnLinecomment.verifyImageView.setVisibility(View.GONE);
					viewHolderOnLinecomment.userLevelImageView.setVisibility(View.INVISIBLE);
				}
			}else if (userinfo != null && userinfo.getIs_vip() == 1){//加载vip角标和verify
				// When is_svip is not 1 but is_vip is 1, the vip badge sits in the same container
				// that the svip case uses, with svip hidden.
				Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
				if (userinfo != null && userinfo.getVerify() == 1){
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					viewHolderOnLinecomment.vipRelativeLayout.setVisibility(View.VISIBLE);
					viewHolderOnLinecomment.svipImageView.setVisibility(View.GONE);
					viewHolderOnLinecomment.vipImageView.setVisibility(View.VISIBLE);
					viewHolderOnLinecomment.verifyImageView.setVisibility(View.VISIBLE);
					viewHolderOnLinecomment.userLevelImageView.setVisibility(View.INVISIBLE);
				}else if (userinfo != null && userinfo.getVerify() == 2){
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					viewHolderOnLinecomment.vipRelativeLayout.setVisibility(View.VISIBLE);
					viewHolderOnLinecomment.svipImageView.setVisibility(View.GONE);
					viewHolderOnLinecomment.vipImageView.setVisibility(View.VISIBLE);
					viewHolderOnLinecomment.verifyImageView.setVisibility(View.VISIBLE);
					viewHolderOnLinecomment.userLevelImageView.setVisibility(View.INVISIBLE);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
					viewHolderOnLinecomment.vipRelativeLayout.setVisibility(View.VISIBLE);
					viewHolderOnLinecomment.svipImageView.setVisibility(View.GONE);
					viewHolderOnLinecomment.vipImageView.setVisibility(View.VISIBLE);
					viewHolderOnLinecomment.verifyImageView.setVisibility(View.GONE);
					viewHolderOnLinecomment.userLevelImageView.setVisibility(View.INVISIBLE);
				}
			}else{//非会员用户
				// Reached by authors with neither badge and by a null userinfo. A null userinfo
				// fails every verify check and falls to the level branch, which hides everything.
				Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
				if (userinfo != null && userinfo.getVerify() == 1){
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					viewHolderOnLinecomment.vipRelativeLayout.setVisibility(View.GONE);
					viewHolderOnLinecomment.svipImageView.setVisibility(View.GONE);
					viewHolderOnLinecomment.vipImageView.setVisibility(View.GONE);
					viewHolderOnLinecomment.verifyImageView.setVisibility(View.VISIBLE);
					viewHolderOnLinecomment.userLevelImageView.setVisibility(View.INVISIBLE);
				}else if (userinfo != null && userinfo.getVerify() == 2){
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					viewHolderOnLinecomment.vipRelativeLayout.setVisibility(View.GONE);
					viewHolderOnLinecomment.svipImageView.setVisibility(View.GONE);
					viewHolderOnLinecomment.vipImageView.setVisibility(View.GONE);
					viewHolderOnLinecomment.verifyImageView.setVisibility(View.VISIBLE);
					viewHolderOnLinecomment.userLevelImageView.setVisibility(View.INVISIBLE);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
					
					// The level image is shown only for an author with no svip, no vip and no
					// verify value of 1 or 2, and only when level_img is neither empty nor "null".
					// Every other outcome hides all badge views, with the level view INVISIBLE.
					if (userinfo != null && userinfo.getLevel_img() != null){
						final String userLevelImg = userinfo.getLevel_img();
						 if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")){
							Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
							viewHolderOnLinecomment.vipRelativeLayout.setVisibility(View.GONE);
							viewHolderOnLinecomment.svipImageView.setVisibility(View.GONE);
							viewHolderOnLinecomment.vipImageView.setVisibility(View.GONE);
							viewHolderOnLinecomment.verifyImageView.setVisibility(View.GONE);
							viewHolderOnLinecomment.userLevelImageView.setVisibility(View.VISIBLE);

							// The load request is sized deviceWidth by deviceWidth, and the same
							// transparent default drawable is used as placeholder and error image.
							ImageTagFactory imageTagFactory = ImageTagFactory
									.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
							imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
							// The tag must be set before load, because the loader gets only the
							// view and so takes the image to fetch from the view's tag.
							viewHolderOnLinecomment.userLevelImageView.setTag(imageTagFactory.build(userLevelImg, context));
							imageManager.getLoader().load(viewHolderOnLinecomment.userLevelImageView, isBusy());
						}else{
							Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
							viewHolderOnLinecomment.vipRelativeLayout.setVisibility(View.GONE);
							viewHolderOnLinecomment.svipImageView.setVisibility(View.GONE);
							viewHolderOnLinecomment.vipImageView.setVisibility(View.GONE);
							viewHolderOnLinecomment.verifyImageView.setVisibility(View.GONE);
							viewHolderOnLinecomment.userLevelImageView.setVisibility(View.INVISIBLE);
						 }
					 }else{
						 viewHolderOnLinecomment.vipRelativeLayout.setVisibility(View.GONE);
						 viewHolderOnLinecomment.svipImageView.setVisibility(View.GONE);
						 viewHolderOnLinecomment.vipImageView.setVisibility(View.GONE);
						 viewHolderOnLinecomment.verifyImageView.setVisibility(View.GONE);
						 viewHolderOnLinecomment.userLevelImageView.setVisibility(View.INVISIBLE);
					   }
					}
				}
			
			// The comment text is set on every bind, null included, so recycled rows never keep
			// old text.
			viewHolderOnLinecomment.textTextView.setText(text);
			
			// Both times are parsed as longs and passed to StringUtil.friendlyTimeBefor, publish
			// time first and reference time second. If either is missing, empty or "null", the
			// time view is left as it was.
			if (systemTime != null && !systemTime.equalsIgnoreCase("") && !systemTime.equalsIgnoreCase("null") && public_time != null && !public_time.equalsIgnoreCase("") && !public_time.equalsIgnoreCase("null")){
				viewHolderOnLinecomment.publicTimeTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(public_time), Long.parseLong(systemTime)));
			}
			
			// Like count and icon come from the bind-time snapshot. An isattituded value other
			// than 0 or 1 leaves the icon as it was.
			viewHolderOnLinecomment.praiseTextView.setText(""+attitude);
			if (isattituded == 1){
				imageManager.cacheResourceImage(
						new ImageWrapper(viewHolderOnLinecomment.praiseImageView), R.drawable.ic_inline_appreciated);
			}else if (isattituded == 0){
				imageManager.cacheResourceImage(
						new ImageWrapper(viewHolderOnLinecomment.praiseImageView), R.drawable.ic_inline_appreciate);
			}
			// Final copies of holder fields are made for the listener. The listener acts on these
			// exact views, which stay attached to this convertView even after it is recycled for
			// another comment.
			final ImageView praiseImageView = viewHolderOnLinecomment.praiseImageView;
			final TextView praiseTextView = viewHolderOnLinecomment.praiseTextView;
			final String viewComment_id = comment_id;
			// The case 3 like toggle. A tap is dropped if it is a fast repeat, if the user is not
			// logged in (which opens login), or if a like request is already in flight. Otherwise
			// it flips the state optimistically, reports analytics and sends the attitude request.
			viewHolderOnLinecomment.praiseLinearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>>>====+++praiseLinearLayout onClick>>>>>>");
					// This check runs first, so a fast repeat tap returns before anything else,
					// login prompt included.
					if (IdolUtil.isFastDoubleClick(1000)){
						return;
					}
					
					// The login check comes before the flag is set, so a logged-out tap leaves
					// onDealingPraise false. Case 4 checks in a different order.
					if (!(UserParamSharedPreference.getInstance().getUserLoginState(context) == 1)){
						IdolUtil.jumpTouserLogin(4);
						return;
					}
					
					if (onDealingPraise){
						return;
					}
					// The flag is set before the network check, so every path that does not send a
					// request must clear it again, as the no-network branch does.
					onDealingPraise = true;
					
					boolean isConn = IdolUtil.checkNet(context);
					if (isConn) {
						// Reads the live item, not the bind-time snapshot, so tapping again after
						// a successful toggle reverses it.
						if (starWeiboOnlinecomment.getIsattituded() == 1){
							// The analytics value is the state before the tap: 1 when a like is
							// being removed, 0 when one is being added.
							initMainFoundWeiboOnLine_comment_like(1);
							imageManager.cacheResourceImage(
									new ImageWrapper(praiseImageView), R.drawable.ic_inline_appreciate);
							starWeiboOnlinecomment.setIsattituded(0);
							// The decrement is floored at zero. A count of 5 becomes 4, and a
							// count of 0 stays 0 instead of going to -1.
							starWeiboOnlinecomment.setAttitude(((starWeiboOnlinecomment.getAttitude() - 1) < 0) ? 0:(starWeiboOnlinecomment.getAttitude() - 1));
							praiseTextView.setText(""+starWeiboOnlinecomment.getAttitude());
							// Attitude "0" asks the server to remove the like. The screen already
							// shows the new state before any reply.
							StarWeiboOnlineAttitudeRequest starWeiboOnlineAttitudeRequest = new StarWeiboOnlineAttitudeRequest.Builder(starid, "0", viewComment_id).create();
							restHttpUtil.request(starWeiboOnlineAttitudeRequest,new ResponseListener<StarWeiboOnlineAttitudeResponse>() {
								@Override
								public void onComplete(StarWeiboOnlineAttitudeResponse starWeiboOnlineAttitudeResponse) {
									Logger.LOG(TAG, ">>>>starWeiboOnlineAttitudeRequest Finish>>>>");
									// Both callbacks only clear the flag. An error does not
									// restore the icon or the count, which keep the toggled
									// values.
									onDealingPraise = false;
								}

								@Override
								public void onRestException(RestException e) {
									Logger.LOG(TAG, e.toString());
									onDealingPraise = false;
								}
							});
						}else if (starWeiboOnlinecomment.getIsattituded() == 0){
							// Adding a like: analytics get 0, the icon switches to the liked
							// drawable, the count rises by one (5 becomes 6), and attitude "1" is
							// sent.
							initMainFoundWeiboOnLine_comment_like(0);
							imageManager.cacheResourceImage(
									new ImageWrapper(praiseImageView), R.drawable.ic_inline_appreciated);
							starWeiboOnlinecomment.setIsattituded(1);
							starWeiboOnlinecomment.setAttitude(starWeiboOnlinecomment.getAttitude() + 1);
							praiseTextView.setText(""+starWeiboOnlinecomment.getAttitude());
							StarWeiboOnlineAttitudeRequest starWeiboOnlineAttitudeRequest = new StarWeiboOnlineAttitudeRequest.Builder(starid, "1", viewComment_id).create();
							restHttpUtil.request(starWeiboOnlineAttitudeRequest,new ResponseListener<StarWeiboOnlineAttitudeResponse>() {
								@Override
								public void onComplete(StarWeiboOnlineAttitudeResponse starWeiboOnlineAttitudeResponse) {
									Logger.LOG(TAG, ">>>>starWeiboOnlineAttitudeRequest Finish>>>>");
									onDealingPraise = false;
								}

								@Override
								public void onRestException(RestException e) {
									Logger.LOG(TAG, e.toString());
									onDealingPraise = false;
								}
							});
						}
						
					}else {
						// Without a network no request is made, so the flag is cleared here and a
						// toast is shown. The item and its icon are not changed.
						onDealingPraise = false;
						UIHelper.ToastMessage(context,
								context.getResources()
										.getString(R.string.idol_init_network_error_msg));
					}
				}
			});

			break;
		case 2:
			ViewHolderEmpty viewHolderEmpty = null;
			if(convertView == null){
				// The placeholder row for an empty comment list. It holds no per-item data, so
				// only the view lookups and a logging click are bound.
				convertView = LayoutInflater.from(context).inflate(R.layout.idol_comment_empty, null);
				viewHolderEmpty = new ViewHolderEmpty();
				viewHolderEmpty.rootViewEmptyRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.root_view_empty);
				viewHolderEmpty.nocommentImageView = (ImageView) convertView.findViewById(R.id.imgv_no_comment);
				viewHolderEmpty.nocommentTextView = (TextView) convertView.findViewById(R.id.tv_no_comment);
				convertView.setTag(viewHolderEmpty);
			}else{
				viewHolderEmpty = (ViewHolderEmpty) convertView.getTag();
			}
			// The logging listener makes the placeholder clickable, so taps on it stop there and
			// do not reach the ListView's item click.
			viewHolderEmpty.rootViewEmptyRelativeLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>======holder.rootViewEmptyRelativeLayout onClick>>>>>>>");
				}
			});
			break;
			
		case 4:
			ViewHolderOnLinecommentBottom viewHolderOnLinecommentBottom = null;
			if(convertView == null){
			    // The second comment layout. Its binding matches case 3 field for field, so a
			    // change to one usually needs the same change in the other.
			    convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_weibo_pulltorefresh_listview_item_online_bottom, null);
			    viewHolderOnLinecommentBottom = new ViewHolderOnLinecommentBottom();
			    viewHolderOnLinecommentBottom.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.root_view);
			    viewHolderOnLinecommentBottom.commentRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_comment);
			    viewHolderOnLinecommentBottom.btnMoreImageView = (ImageView) convertView.findViewById(R.id.imgv_btn_more);
				
				viewHolderOnLinecommentBottom.idolUserLogoview = (IdolUserLogoview) convertView.findViewById(R.id.idol_user_info);// 用户信息
				viewHolderOnLinecommentBottom.userNameTextView = (TextView) convertView.findViewById(R.id.tv_username);
				viewHolderOnLinecommentBottom.fcImageView = (ImageView) convertView.findViewById(R.id.imgv_fc);
				viewHolderOnLinecommentBottom.vipRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_imgv_vip);
				viewHolderOnLinecommentBottom.svipImageView = (ImageView) convertView.findViewById(R.id.imgv_svip);
				viewHolderOnLinecommentBottom.vipImageView = (ImageView) convertView.findViewById(R.id.imgv_vip);
				viewHolderOnLinecommentBottom.verifyImageView = (ImageView) convertView.findViewById(R.id.imgv_verify);
				viewHolderOnLinecommentBottom.userLevelImageView = (ImageView) convertView.findViewById(R.id.imgv_user_level);// 设置等级
				
				viewHolderOnLinecommentBottom.textTextView = (TextView) convertView.findViewById(R.id.tv_text);
				viewHolderOnLinecommentBottom.publicTimeTextView = (TextView) convertView.findViewById(R.id.tv_public_time);
				viewHolderOnLinecommentBottom.praiseLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_praise);
				viewHolderOnLinecommentBottom.praiseImageView = (ImageView) convertView.findViewById(R.id.imgv_praise);
				viewHolderOnLinecommentBottom.praiseTextView = (TextView) convertView.findViewById(R.id.tv_praise);
				convertView.setTag(viewHolderOnLinecommentBottom);
			}else{
				viewHolderOnLinecommentBottom = (ViewHolderOnLinecommentBottom) convertView.getTag();
			}
			// As in case 3, this only logs, and it makes the root view absorb taps that no child
			// handles.
			viewHolderOnLinecommentBottom.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>>>====+++rootViewIdolAdLinearLayout onClick>>>>>>");
				}
			});
			// Same authorship rule as case 3: the own-comment dialog for the logged-in author, the
			// report dialog for anyone else, and nothing when the author id is unknown.
			viewHolderOnLinecommentBottom.commentRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>>>====+++commentRelativeLayout onClick>>>>>>");
					
					if (userinfo != null && userinfo.get_id() != null && userinfo.get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))){
					
					Intent intent = new Intent();
					intent.setAction("main_fragment_found_weibo_online_show_more_dialog");
					Bundle b = new Bundle();
					b.putString("_id", comment_id);
					intent.putExtras(b);
					context.sendBroadcast(intent);
					}else if (userinfo != null && userinfo.get_id() != null && !userinfo.get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))){
						
						Intent intent = new Intent();
						intent.setAction("main_fragment_found_weibo_online_show_more_report_dialog");
						Bundle b = new Bundle();
						b.putString("_id", comment_id);
						intent.putExtras(b);
						context.sendBroadcast(intent);
					}
				
				}
			});
			viewHolderOnLinecommentBottom.btnMoreImageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>>>====+++btnMoreImageView onClick>>>>>>");
					
					if (userinfo != null && userinfo.get_id() != null && userinfo.get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))){
					
					Intent intent = new Intent();
					intent.setAction("main_fragment_found_weibo_online_show_more_dialog");
					Bundle b = new Bundle();
					b.putString("_id", comment_id);
					intent.putExtras(b);
					context.sendBroadcast(intent);
					}else if (userinfo != null && userinfo.get_id() != null && !userinfo.get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))){
						
						Intent intent = new Intent();
						intent.setAction("main_fragment_found_weibo_online_show_more_report_dialog");
						Bundle b = new Bundle();
						b.putString("_id", comment_id);
						intent.putExtras(b);
						context.sendBroadcast(intent);
					}
				
				}
			});
			
			//--------------------------------------------------
			//用户信息
			//--------------------------------------------------
			if (userinfo != null && userinfo.getImage() != null && userinfo.getImage().getMiddle_pic() != null && !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("")  && !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("null")){
				// Same avatar rule as case 3: a non-empty middle_pic that is not "null" shows the
				// logo view, and anything else makes it invisible.
				Logger.LOG(TAG, ">>>>++++++author !=null>>>>>>");
				viewHolderOnLinecommentBottom.idolUserLogoview.setVisibility(View.VISIBLE);
				viewHolderOnLinecommentBottom.idolUserLogoview.initViewData(IdolApplication.getContext(), userinfo, userinfo.getPendant(), isBusy(), 90);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
				viewHolderOnLinecommentBottom.idolUserLogoview.setVisibility(View.INVISIBLE);
			}
			
			//用户名
			if (userinfo != null && userinfo.getNickname() != null && !userinfo.getNickname().equalsIgnoreCase("") && !userinfo.getNickname().equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>++++++author != null>>>>>>");
				viewHolderOnLinecommentBottom.userNameTextView.setText(userinfo.getNickname());
				viewHolderOnLinecommentBottom.userNameTextView.setVisibility(View.VISIBLE);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
				viewHolderOnLinecommentBottom.userNameTextView.setVisibility(View.INVISIBLE);
			}
			
			// As in case 3, only is_vip picks the name colour, and the badge precedence below is
			// the same: svip, then vip, then verify, then the level image.
			if (userinfo != null && userinfo.getIs_vip() == 1){
				Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
				viewHolderOnLinecommentBottom.userNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
			}else{
				Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
				viewHolderOnLinecommentBottom.userNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
			}
			
			if (userinfo != null && userinfo.getIs_fc() == 1){//加载Fc
				Logger.LOG(TAG, ">>>>>>++++++author == Fc用户>>>>>>");
				viewHolderOnLinecommentBottom.fcImageView.setVisibility(View.VISIBLE);
			}else{//非Fc用户
				viewHolderOnLinecommentBottom.fcImageView.setVisibility(View.GONE);
			}
			
			if (userinfo != null && userinfo.getIs_svip() == 1){//加载svip和verify
				Logger.LOG(TAG, ">>>>>>++++++author == 超级会员用户>>>>>>");
				if (userinfo != null && userinfo.getVerify() == 1){
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					viewHolderOnLinecommentBottom.vipRelativeLayout.setVisibility(View.VISIBLE);
					viewHolderOnLinecommentBottom.svipImageView.setVisibility(View.VISIBLE);
					viewHolderOnLinecommentBottom.vipImageView.setVisibility(View.GONE);
					viewHolderOnLinecommentBottom.verifyImageView.setVisibility(View.VISIBLE);
					viewHolderOnLinecommentBottom.userLevelImageView.setVisibility(View.INVISIBLE);
				}else if (userinfo != null && userinfo.getVerify() == 2){
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					viewHolderOnLinecommentBottom.vipRelativeLayout.setVisibility(View.VISIBLE);
					viewHolderOnLinecommentBottom.svipImageView.setVisibility(View.VISIBLE);
					viewHolderOnLinecommentBottom.vipImageView.setVisibility(View.GONE);
					viewHolderOnLinecommentBottom.verifyImageView.setVisibility(View.VISIBLE);
					viewHolderOnLinecommentBottom.userLevelImageView.setVisibility(View.INVISIBLE);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
					viewHolderOnLinecommentBottom.vipRelativeLayout.setVisibility(View.VISIBLE);
					viewHolderOnLinecommentBottom.svipImageView.setVisibility(View.VISIBLE);
					viewHolderOnLinecommentBottom.vipImageView.setVisibility(View.GONE);
					viewHolderOnLinecommentBottom.verifyImageView.setVisibility(View.GONE);
					viewHolderOnLinecommentBottom.userLevelImageView.setVisibility(View.INVISIBLE);
				}
			}else if (userinfo != null && userinfo.getIs_vip() == 1){//加载vip角标和verify
				Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
				if (userinfo != null && userinfo.getVerify() == 1){
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					viewHolderOnLinecommentBottom.vipRelativeLayout.setVisibility(View.VISIBLE);
					viewHolderOnLinecommentBottom.svipImageView.setVisibility(View.GONE);
					viewHolderOnLinecommentBottom.vipImageView.setVisibility(View.VISIBLE);
					viewHolderOnLinecommentBottom.verifyImageView.setVisibility(View.VISIBLE);
					viewHolderOnLinecommentBottom.userLevelImageView.setVisibility(View.INVISIBLE);
				}else if (userinfo != null && userinfo.getVerify() == 2){
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					viewHolderOnLinecommentBottom.vipRelativeLayout.setVisibility(View.VISIBLE);
					viewHolderOnLinecommentBottom.svipImageView.setVisibility(View.GONE);
					viewHolderOnLinecommentBottom.vipImageView.setVisibility(View.VISIBLE);
					viewHolderOnLinecommentBottom.verifyImageView.setVisibility(View.VISIBLE);
					viewHolderOnLinecommentBottom.userLevelImageView.setVisibility(View.INVISIBLE);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
					viewHolderOnLinecommentBottom.vipRelativeLayout.setVisibility(View.VISIBLE);
					viewHolderOnLinecommentBottom.svipImageView.setVisibility(View.GONE);
					viewHolderOnLinecommentBottom.vipImageView.setVisibility(View.VISIBLE);
					viewHolderOnLinecommentBottom.verifyImageView.setVisibility(View.GONE);
					viewHolderOnLinecommentBottom.userLevelImageView.setVisibility(View.INVISIBLE);
				}
			}else{//非会员用户
				Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
				if (userinfo != null && userinfo.getVerify() == 1){
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					viewHolderOnLinecommentBottom.vipRelativeLayout.setVisibility(View.GONE);
					viewHolderOnLinecommentBottom.svipImageView.setVisibility(View.GONE);
					viewHolderOnLinecommentBottom.vipImageView.setVisibility(View.GONE);
					viewHolderOnLinecommentBottom.verifyImageView.setVisibility(View.VISIBLE);
					viewHolderOnLinecommentBottom.userLevelImageView.setVisibility(View.INVISIBLE);
				}else if (userinfo != null && userinfo.getVerify() == 2){
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					viewHolderOnLinecommentBottom.vipRelativeLayout.setVisibility(View.GONE);
					viewHolderOnLinecommentBottom.svipImageView.setVisibility(View.GONE);
					viewHolderOnLinecommentBottom.vipImageView.setVisibility(View.GONE);
					viewHolderOnLinecommentBottom.verifyImageView.setVisibility(View.VISIBLE);
					viewHolderOnLinecommentBottom.userLevelImageView.setVisibility(View.INVISIBLE);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
					
					if (userinfo != null && userinfo.getLevel_img() != null){
						final String userLevelImg = userinfo.getLevel_img();
						 if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")){
							Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
							viewHolderOnLinecommentBottom.vipRelativeLayout.setVisibility(View.GONE);
							viewHolderOnLinecommentBottom.svipImageView.setVisibility(View.GONE);
							viewHolderOnLinecommentBottom.vipImageView.setVisibility(View.GONE);
							viewHolderOnLinecommentBottom.verifyImageView.setVisibility(View.GONE);
							viewHolderOnLinecommentBottom.userLevelImageView.setVisibility(View.VISIBLE);

							// Same request size and placeholder as case 3. The tag is set before
							// load so the loader can read the image to fetch.
							ImageTagFactory imageTagFactory = ImageTagFactory
									.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
							imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
							viewHolderOnLinecommentBottom.userLevelImageView.setTag(imageTagFactory.build(userLevelImg, context));
							imageManager.getLoader().load(viewHolderOnLinecommentBottom.userLevelImageView, isBusy());
						}else{
							Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
							viewHolderOnLinecommentBottom.vipRelativeLayout.setVisibility(View.GONE);
							viewHolderOnLinecommentBottom.svipImageView.setVisibility(View.GONE);
							viewHolderOnLinecommentBottom.vipImageView.setVisibility(View.GONE);
							viewHolderOnLinecommentBottom.verifyImageView.setVisibility(View.GONE);
							viewHolderOnLinecommentBottom.userLevelImageView.setVisibility(View.INVISIBLE);
						 }
					 }else{
						 viewHolderOnLinecommentBottom.vipRelativeLayout.setVisibility(View.GONE);
						 viewHolderOnLinecommentBottom.svipImageView.setVisibility(View.GONE);
						 viewHolderOnLinecommentBottom.vipImageView.setVisibility(View.GONE);
						 viewHolderOnLinecommentBottom.verifyImageView.setVisibility(View.GONE);
						 viewHolderOnLinecommentBottom.userLevelImageView.setVisibility(View.INVISIBLE);
					   }
					}
				}
			
			viewHolderOnLinecommentBottom.textTextView.setText(text);
			
			// The same time rule as case 3: both strings must be present, and both must parse as
			// longs when present.
			if (systemTime != null && !systemTime.equalsIgnoreCase("") && !systemTime.equalsIgnoreCase("null") && public_time != null && !public_time.equalsIgnoreCase("") && !public_time.equalsIgnoreCase("null")){
				viewHolderOnLinecommentBottom.publicTimeTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(public_time), Long.parseLong(systemTime)));
			}
			
			viewHolderOnLinecommentBottom.praiseTextView.setText(""+attitude);
			if (isattituded == 1){
				imageManager.cacheResourceImage(
						new ImageWrapper(viewHolderOnLinecommentBottom.praiseImageView), R.drawable.ic_inline_appreciated);
			}else if (isattituded == 0){
				imageManager.cacheResourceImage(
						new ImageWrapper(viewHolderOnLinecommentBottom.praiseImageView), R.drawable.ic_inline_appreciate);
			}
			final ImageView bottomPraiseImageView = viewHolderOnLinecommentBottom.praiseImageView;
			final TextView bottomPraiseTextView = viewHolderOnLinecommentBottom.praiseTextView;
			final String bottomComment_id = comment_id;
			// The case 4 like toggle. It differs from case 3 in the order of its checks, uses the
			// no-argument login jump, and sends no analytics event, but flips the model and sends
			// the same attitude requests.
			viewHolderOnLinecommentBottom.praiseLinearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>>>====+++praiseLinearLayout onClick>>>>>>");
					
					// The fast-repeat guard again runs first and drops the tap before the
					// in-flight flag is touched.
					if (IdolUtil.isFastDoubleClick(1000)){
						return;
					}
					
					if (onDealingPraise){
						return;
					}
					// Here the flag is set before both the network and login checks, so each early
					// exit below clears it before returning.
					onDealingPraise = true;
					
					boolean isConn = IdolUtil.checkNet(context);
					if (isConn) {
						// Login is checked only after the network check passes. Offline and logged
						// out, the user gets the network toast rather than the login screen.
						if (!(UserParamSharedPreference.getInstance().getUserLoginState(context) == 1)){
							onDealingPraise = false;
							IdolUtil.jumpTouserLogin();
							return;
						}
						if (starWeiboOnlinecomment.getIsattituded() == 1){
							imageManager.cacheResourceImage(
									new ImageWrapper(bottomPraiseImageView), R.drawable.ic_inline_appreciate);
							starWeiboOnlinecomment.setIsattituded(0);
							// The same floored decrement as case 3: a count of 3 becomes 2, and 0
							// stays 0.
							starWeiboOnlinecomment.setAttitude(((starWeiboOnlinecomment.getAttitude() - 1) < 0) ? 0:(starWeiboOnlinecomment.getAttitude() - 1));
							bottomPraiseTextView.setText(""+starWeiboOnlinecomment.getAttitude());
							StarWeiboOnlineAttitudeRequest starWeiboOnlineAttitudeRequest = new StarWeiboOnlineAttitudeRequest.Builder(starid, "0", bottomComment_id).create();
							restHttpUtil.request(starWeiboOnlineAttitudeRequest,new ResponseListener<StarWeiboOnlineAttitudeResponse>() {
								@Override
								public void onComplete(StarWeiboOnlineAttitudeResponse starWeiboOnlineAttitudeResponse) {
									Logger.LOG(TAG, ">>>>starWeiboOnlineAttitudeRequest Finish>>>>");
									onDealingPraise = false;
								}

								@Override
								public void onRestException(RestException e) {
									Logger.LOG(TAG, e.toString());
									onDealingPraise = false;
								}
							});
						}else if (starWeiboOnlinecomment.getIsattituded() == 0){
							imageManager.cacheResourceImage(
									new ImageWrapper(bottomPraiseImageView), R.drawable.ic_inline_appreciated);
							starWeiboOnlinecomment.setIsattituded(1);
							starWeiboOnlinecomment.setAttitude(starWeiboOnlinecomment.getAttitude() + 1);
							bottomPraiseTextView.setText(""+starWeiboOnlinecomment.getAttitude());
							StarWeiboOnlineAttitudeRequest starWeiboOnlineAttitudeRequest = new StarWeiboOnlineAttitudeRequest.Builder(starid, "1", bottomComment_id).create();
							restHttpUtil.request(starWeiboOnlineAttitudeRequest,new ResponseListener<StarWeiboOnlineAttitudeResponse>() {
								@Override
								public void onComplete(StarWeiboOnlineAttitudeResponse starWeiboOnlineAttitudeResponse) {
									Logger.LOG(TAG, ">>>>starWeiboOnlineAttitudeRequest Finish>>>>");
									// As in case 3, success and failure both only release the
									// flag, and the optimistic icon and count are kept either way.
									onDealingPraise = false;
								}

								@Override
								public void onRestException(RestException e) {
									Logger.LOG(TAG, e.toString());
									onDealingPraise = false;
								}
							});
						}
						
					}else {
						// The no-network path clears the flag and shows a toast, leaving the item
						// and its views unchanged.
						onDealingPraise = false;
						UIHelper.ToastMessage(context,
								context.getResources()
										.getString(R.string.idol_init_network_error_msg));
					}
				}
			});
			break;
		}
		
		// For types 0 to 4 this is the view built or recycled above. For any other type it is
		// whatever the ListView passed in, which may be null.
		return convertView;
	}

	/**
	 * Caches the sort bar's view lookups so a recycled row skips findViewById. Case 1 keeps it in
	 * the view tag.
	 */
	class ViewHolderOnlinecommentTitle {
		LinearLayout rootviewLinearLayout;
		RelativeLayout weibocommentRelativeLayout;
		ImageView weibocommentsImageView;
		TextView weibocommentsCountTextView;
		LinearLayout weibocommentModuleLinearLayout;
		TextView commentHotNormalTextView;
		TextView commentHotPressedTextView;
		TextView commentLatestNormalTextView;
		TextView commentLatestPressedTextView;
	}
	
	/**
	 * Cached lookups for the case 3 comment layout. The cast from the tag holds because ListView
	 * returns only views of the same type to that case.
	 */
	class ViewHolderOnLinecomment {
		LinearLayout rootViewLinearLayout;
		RelativeLayout commentRelativeLayout;
		ImageView btnMoreImageView;
		
		IdolUserLogoview idolUserLogoview;
		TextView userNameTextView;
		ImageView fcImageView;
		RelativeLayout vipRelativeLayout;
		ImageView svipImageView;
		ImageView vipImageView;
		ImageView verifyImageView;
		ImageView userLevelImageView;
		
		TextView textTextView;
		
		TextView publicTimeTextView;
		LinearLayout praiseLinearLayout;
		ImageView praiseImageView;
		TextView praiseTextView;
	}
	
	/**
	 * Has the same fields as ViewHolderOnLinecomment but is a separate class, so each comment
	 * layout's tag is cast to its own holder type.
	 */
	class ViewHolderOnLinecommentBottom {
		LinearLayout rootViewLinearLayout;
		RelativeLayout commentRelativeLayout;
		ImageView btnMoreImageView;
		
		IdolUserLogoview idolUserLogoview;
		TextView userNameTextView;
		ImageView fcImageView;
		RelativeLayout vipRelativeLayout;
		ImageView svipImageView;
		ImageView vipImageView;
		ImageView verifyImageView;
		ImageView userLevelImageView;
		
		TextView textTextView;
		
		TextView publicTimeTextView;
		LinearLayout praiseLinearLayout;
		ImageView praiseImageView;
		TextView praiseTextView;
	}
	
	/**
	 * Cached lookups for the empty placeholder row. Only the root gets a listener.
	 */
	class ViewHolderEmpty{
		RelativeLayout rootViewEmptyRelativeLayout;
		ImageView nocommentImageView;
		TextView nocommentTextView;
	}
	
	/**
	 * Sends one "MainFoundWeiboOnLine_comment_like" event through ReportApi.mtaRequst. Only the
	 * case 3 like handler calls it, passing the state from before the tap. Any exception is caught
	 * and printed, so a failed report never stops the like request that follows.
	 */
	private void initMainFoundWeiboOnLine_comment_like(int like){
		// 点统计
		int oStarid = starInfoListItem != null ? (starInfoListItem.getTeam_starid() > 0 ? starInfoListItem.getTeam_starid() : 0) : 0;
		// The team name is used only when it is non-empty and not the text "null". Otherwise, or
		// when starInfoListItem is null, it is an empty string.
		String oStarname = starInfoListItem != null ? ((!TextUtils.isEmpty(starInfoListItem.getTeam_starname()) && !"null".equalsIgnoreCase(starInfoListItem.getTeam_starname())) ? starInfoListItem.getTeam_starname() : ""): "";
		try {
			Map<String, String> idMap = new HashMap<String, String>();
			// With a team, the team is reported as the star and this adapter's star as the member.
			// For example, team id 12 and starid 34 give star_id "12" and star_member_id "34".
			// Without one, starid and starname fill star_id and star_name directly.
			if (oStarid > 0) {
				idMap.put("star_id", "" + oStarid);
				idMap.put("star_name", oStarname);
				idMap.put("star_member_id", ""+ starid);
				idMap.put("star_member_name", starname);
			} else {
				idMap.put("star_id", "" + starid);
				idMap.put("star_name", starname);
			}
			// The value is the pre-tap state as a string, so "1" marks a like being removed and
			// "0" one being added.
			idMap.put("like", ""+like);
			ReportApi.mtaRequst(idMap, "MainFoundWeiboOnLine_comment_like");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Cached lookups for the graph header row. They are made once when the row is inflated, and at
	 * that point the top and bottom line adapters are also attached.
	 */
	class ViewHolderGraph {
		HorizontalListView horizontalListView;
		HorizontalListView horizontalListViewViewlineTop;
		HorizontalListView horizontalListViewViewlineBottom;
		
		RelativeLayout legendRelativeLayout;
		TextView weiboOfflineTextView;
		TextView weiboOnlineTextView;
		LinearLayout weiboOnlineDetailLinearLayout;
	}
}
