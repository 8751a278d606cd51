/*
 * Feeds a ListView with the rows of a star's plan detail page: a plan header, a comment title bar
 * with three sort tabs, a loading or empty placeholder, and comment rows. Each row's layout
 * follows the type stored in its MainPlanDetailItem, and getView builds or recycles the matching
 * holder before binding it. The owning screen pushes state in through setters (the plan response,
 * photo and video counts, comment total, sysTime, order and isBusy), and rows read those fields
 * only when next bound. Taps reach the screen by broadcasts for order changes, replies and
 * reports, or open other screens directly. Likes are posted from here, with onDealingPraise
 * allowing one request at a time.
 */
package com.ixrivex.android.activity.main.plandetail;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.bean.MainPlanDetailItem;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ixrivex.android.R;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.view.IdolUserLogoview;
import java.util.HashMap;
import java.util.Map;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.feedad.GetLiveSingleTask;
import com.ixrivex.android.activity.main.quanzi.MainQuanziHuatiReply;
import com.ixrivex.android.apis.MainQuanziHuatiCommentAttitudeRequest;
import com.ixrivex.android.apis.MainQuanziHuatiCommentAttitudeResponse;
import com.ixrivex.android.apis.RecommentListResponse;
import com.ixrivex.android.apis.StarliveSingleResponse;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilDelLive;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;

/**
 * Keeps its state in plain fields that are read at bind time and again inside click listeners. The
 * like request callbacks are the only code that writes back into the adapter, and they reset
 * onDealingPraise.
 */
public class MainPlanDetailAdapter extends BaseAdapter {
	/**
	 * Log tag for the adapter's own Logger calls; the span classes write the same text as a
	 * literal.
	 */
	private static final String TAG = "MainPlanDetailAdapter";

	/**
	 * Used to inflate rows, read colors and strings, send broadcasts and start the reply screen,
	 * so it must outlive the list.
	 */
	private Context context;

	/**
	 * Plan id. It is reported as schedule_id on likes, sent as messageid to the reply screen, and
	 * passed to the photo and video lists.
	 */
	private String _id;
	/**
	 * Star id for the photo, video and reply screens, and the fallback star for the live entry
	 * when the plan has no starinfo.
	 */
	private int starid;
	
	/**
	 * Only handed on to each comment's IdolUserLogoview in initViewData.
	 */
	private QuanziHuatiMessage quanziHuatiMessage;
	/**
	 * Total shown in the comment title row. It is set from outside and not counted from the list,
	 * so it can differ from the number of comment rows present.
	 */
	private int quanziHuatiMessageAllcount;
	/**
	 * Stays null until the screen sets it. While null, the header row is invisible and like
	 * reports carry an empty title, an empty star name and star id "0".
	 */
	private StarPlanSingleResponse starPlanSingleResponse;
	/**
	 * Rows in display order. The constructor and the setter keep the caller's list reference, so
	 * changes the caller makes appear at the next redraw.
	 */
	private ArrayList<MainPlanDetailItem> mainPlanDetailItemArrayList = new ArrayList<MainPlanDetailItem>();
	/**
	 * Raised when a like request starts and lowered by either callback. It is shared by every
	 * comment row, so while one like is pending, like taps on every row are ignored.
	 */
	private boolean onDealingPraise = false;

	/**
	 * Puts drawable resources into the location, live, tab and like icons.
	 */
	private ImageManager imageManager;
	/**
	 * Sends the like request for comments.
	 */
	private RestHttpUtil restHttpUtil;
	
	/**
	 * Passed to each comment's IdolUserLogoview at bind time; the adapter does nothing else with
	 * it.
	 */
	private boolean isBusy;
	
	/**
	 * Current comment sort, one of "hot", "time" or "time_rev". The title row lights it on bind
	 * and changecommentOrder compares taps against it. Only the constructor and setOrder change
	 * it.
	 */
	private String order ;
	
	/**
	 * Supplied by the screen. The photo and video counts decide whether those header entries show.
	 * The featured count is only stored and returned.
	 */
	private int typeFeaturedcount;
	private int typePhotocount;
	private int typeVideocount;
	/**
	 * Server time handed to each comment's user view together with the comment's publish time.
	 */
	private String sysTime;

	/**
	 * Screen metrics read once in the constructor and written to the log.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;

	/**
	 * Stores the ids, counts, order and list as given, without checks. A null list is allowed and
	 * makes getCount return 0. It takes the shared image loader and HTTP helper, then reads the
	 * default display once.
	 */
	public MainPlanDetailAdapter(Context context, String _id, int starid, int typeFeaturedcount, int typePhotocount, int typeVideocount,
			String order,
			ArrayList<MainPlanDetailItem> mainPlanDetailItemArrayList) {
		this.context = context;
		this._id = _id;
		this.starid = starid;	
		this.typeFeaturedcount = typeFeaturedcount;
		this.typePhotocount = typePhotocount;	
		this.typeVideocount = typeVideocount;	
		this.order = order;	
		this.mainPlanDetailItemArrayList = mainPlanDetailItemArrayList;
		imageManager = IdolApplication.getImageLoader();
		this.restHttpUtil = RestHttpUtil.getInstance(this.context);

		// Read only here, so a later rotation or resize does not update density, width or height.
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		density = dm.density; // 屏幕密度（0.75 / 1.0 / 1.5）
		deviceWidth = display.getWidth(); // 屏幕宽（像素，如：480px）
		deviceHeight = display.getHeight(); // 屏幕高（像素，如：800px）
		Logger.LOG(TAG, ">>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);
	
	}
	
	public String getSysTime() {
		return sysTime;
	}

	/**
	 * Takes effect for comment rows bound after this call.
	 */
	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}

	public int getTypeFeaturedcount() {
		return typeFeaturedcount;
	}

	public void setTypeFeaturedcount(int typeFeaturedcount) {
		this.typeFeaturedcount = typeFeaturedcount;
	}

	public int getTypePhotocount() {
		return typePhotocount;
	}

	/**
	 * Changes the header only when the header row is bound again.
	 */
	public void setTypePhotocount(int typePhotocount) {
		this.typePhotocount = typePhotocount;
	}

	public int getTypeVideocount() {
		return typeVideocount;
	}

	/**
	 * Like the photo count, this changes the video entry and the resource block only when the
	 * header next binds.
	 */
	public void setTypeVideocount(int typeVideocount) {
		this.typeVideocount = typeVideocount;
	}

	public int getQuanziHuatiMessageAllcount() {
		return quanziHuatiMessageAllcount;
	}

	public void setQuanziHuatiMessageAllcount(int quanziHuatiMessageAllcount) {
		// Shown by the title row at its next bind, as "评论" followed by the number.
		this.quanziHuatiMessageAllcount = quanziHuatiMessageAllcount;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public int getStarid() {
		return starid;
	}

	public void setStarid(int starid) {
		this.starid = starid;
	}
	
	public StarPlanSingleResponse getStarPlanSingleResponse() {
		return starPlanSingleResponse;
	}

	/**
	 * The header row reads this when next bound; until then it stays invisible.
	 */
	public void setStarPlanSingleResponse(
			StarPlanSingleResponse starPlanSingleResponse) {
		this.starPlanSingleResponse = starPlanSingleResponse;
	}

	public QuanziHuatiMessage getQuanziHuatiMessage() {
		return quanziHuatiMessage;
	}

	public void setQuanziHuatiMessage(QuanziHuatiMessage quanziHuatiMessage) {
		this.quanziHuatiMessage = quanziHuatiMessage;
	}

	public ArrayList<MainPlanDetailItem> getMainPlanDetailItemArrayList() {
		return mainPlanDetailItemArrayList;
	}

	/**
	 * Replaces the list reference only; ListView does not see the change until the adapter is
	 * redrawn.
	 */
	public void setMainPlanDetailItemArrayList(
			ArrayList<MainPlanDetailItem> mainPlanDetailItemArrayList) {
		this.mainPlanDetailItemArrayList = mainPlanDetailItemArrayList;
	}

	public boolean isBusy() {
		return isBusy;
	}
	
	/**
	 * Applies to comment rows bound after this call.
	 */
	public void setIsBusy(boolean isBusy){
		this.isBusy = isBusy;
	}
	
	public String getOrder() {
		return order;
	}

	/**
	 * Until this is called with the new value, a rebind of the title row lights the old tab again,
	 * and a tap on the new tab broadcasts again because it still differs from the stored order.
	 */
	public void setOrder(String order) {
		this.order = order;
	}

	/**
	 * A null list counts as empty, so ListView asks for no rows.
	 */
	@Override
	public int getCount() {
		if (mainPlanDetailItemArrayList != null) {
		  return mainPlanDetailItemArrayList.size();
	   } else {
		  return 0;
	   }
	}

	/**
	 * Returns null only when the list is null. An out-of-range position throws from ArrayList.get.
	 */
	@Override
	public MainPlanDetailItem getItem(int position) {
		if (mainPlanDetailItemArrayList != null) {
		  return mainPlanDetailItemArrayList.get(position);
	   } else {
		  return null;
	   }
	}

	/**
	 * Uses each item's own type number as the view type. Positions past the end fall back to
	 * BaseAdapter, which returns 0. ListView needs every value here to be below getViewTypeCount.
	 */
	@Override
	public int getItemViewType(int position) {
		if (mainPlanDetailItemArrayList != null && position < mainPlanDetailItemArrayList.size()) {
			return mainPlanDetailItemArrayList.get(position).getItemType();
	   } else {
		  return super.getItemViewType(position);
	   }
	}

	/**
	 * Builds one analytics event for a like and sends it through ReportApi. Title and star name
	 * are sent blank when the plan is missing, empty or the text "null", and star id is "0" when
	 * absent. For example, with no plan and like 0 it sends schedule_id, empty title and name,
	 * star_id "0" and like "0". Any exception is printed and dropped, so a failed report never
	 * stops the like.
	 */
	private void initUpMainPlanDetail_comment_like(String scheduleid, int like) {
		try {
			Map<String, String> eventParam = new HashMap<String, String>();
			eventParam.put("schedule_id", scheduleid);
			if (starPlanSingleResponse != null && starPlanSingleResponse.getAction() != null && !starPlanSingleResponse.getAction().equalsIgnoreCase("") && !starPlanSingleResponse.getAction().equalsIgnoreCase("null")) {
				eventParam.put("schedule_title", "" + starPlanSingleResponse.getAction());
			} else {
				eventParam.put("schedule_title", "");
			}
			if (starPlanSingleResponse != null && starPlanSingleResponse.getStarinfo() != null && starPlanSingleResponse.getStarinfo().getName() != null && !starPlanSingleResponse.getStarinfo().getName().equalsIgnoreCase("") && !starPlanSingleResponse.getStarinfo().getName().equalsIgnoreCase("null")) {
				eventParam.put("star_name", "" + starPlanSingleResponse.getStarinfo().getName());
			} else {
				eventParam.put("star_name", "");
			}
			// A star id of 0 is treated as missing and sent as the text "0".
			if (starPlanSingleResponse != null && starPlanSingleResponse.getStarinfo() != null && starPlanSingleResponse.getStarinfo().getSid() != 0) {
				eventParam.put("star_id", "" + starPlanSingleResponse.getStarinfo().getSid());
			} else {
				eventParam.put("star_id", "0");
			}
			eventParam.put("like", "" + like);
			ReportApi.mtaRequst(eventParam, "MainPlanDetail_comment_like");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Makes the highlight a TextView paints behind a tapped link transparent; other view kinds are
	 * left alone.
	 */
	private void avoidHintColor(View view) {
		if (view instanceof TextView) {
			((TextView) view).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
		}
	}

	/**
	 * Ids equal positions, so an id follows the slot and not the item when the list changes.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Five layouts exist: header, loading, empty, comment title and comment. Every type number an
	 * item returns must be from 0 to 4, or ListView fails when it recycles views.
	 */
	@Override
	public int getViewTypeCount() {
		return 5;
	}

	/**
	 * Builds or recycles the row for the item's type. Each holder is kept in its view's tag, and a
	 * recycled view only comes back for the same type, so each getTag() cast matches its case.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The default case returns convertView as it came, unbound.
		View view = null;
		switch (getItemViewType(position)) {
			// Header row: its holder is built once per inflated view, and binding runs on every
			// call.
			case MainPlanDetailItem.TYPE_CONTENT_MESSAGE:
				Logger.LOG(TAG, ">>>>>>++++++MainPlanDetailItem.TYPE_CONTENT_MESSAGE>>>>>>");
				final UserPlanDetailMessageViewHolder messageViewHolder;
				if (convertView == null) {
					// Inflated without a parent, so the XML root's layout_ attributes are dropped
					// and ListView gives the row its own layout params.
					view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_plan_detail_list_item_message, null);
					messageViewHolder = new UserPlanDetailMessageViewHolder();
					messageViewHolder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_root_view);
					messageViewHolder.idolNameImageView = (ImageView) view.findViewById(R.id.imgv_idol_name);
					messageViewHolder.idolNameTextView = (TextView) view.findViewById(R.id.tv_idol_name);
					messageViewHolder.viewIdolName = view.findViewById(R.id.view_idol_name);
					messageViewHolder.imageFrameLayout = (FrameLayout) view.findViewById(R.id.fl_image);
					messageViewHolder.planDetailImageView = (ImageView) view.findViewById(R.id.imgv_plan_detail);
					messageViewHolder.planTitleTextView = (TextView) view.findViewById(R.id.tv_plan_title);
					messageViewHolder.timeRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_time);
					messageViewHolder.timeTextView = (TextView) view.findViewById(R.id.tv_time);
					messageViewHolder.locationTypeRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_location_type);
					messageViewHolder.locationTypeImageView = (ImageView) view.findViewById(R.id.imgv_location_type);
					messageViewHolder.locationTypeTextView = (TextView) view.findViewById(R.id.tv_location_type);
					messageViewHolder.viewPlanLocate = view.findViewById(R.id.view_plan_locate);
					messageViewHolder.resourceTitleLinearLayout = (LinearLayout) view.findViewById(R.id.ll_resource_title);
					messageViewHolder.resourceRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_resource);
					messageViewHolder.resourceLinearLayout = (LinearLayout) view.findViewById(R.id.ll_resource);
					messageViewHolder.planLiveLinearLayout = (LinearLayout) view.findViewById(R.id.ll_plan_live);
					messageViewHolder.planLiveImageView = (ImageView) view.findViewById(R.id.imgv_plan_live);
					messageViewHolder.planLiveTextView = (TextView) view.findViewById(R.id.tv_plan_live);
					messageViewHolder.linePlanLiveView = view.findViewById(R.id.view_line_plan_live);
					messageViewHolder.resPhotoLinearLayout = (LinearLayout) view.findViewById(R.id.ll_res_photo);
					messageViewHolder.resPhotoImageView = (ImageView) view.findViewById(R.id.imgv_res_photo);
					messageViewHolder.resPhotoTextView = (TextView) view.findViewById(R.id.tv_res_photo);
					messageViewHolder.resVideoLinearLayout = (LinearLayout) view.findViewById(R.id.ll_res_video);
					messageViewHolder.resVideoImageView = (ImageView) view.findViewById(R.id.imgv_res_video);
					messageViewHolder.resVideoTextView = (TextView) view.findViewById(R.id.tv_res_video);
					view.setTag(messageViewHolder);
				} else {
					view = convertView;
					messageViewHolder = (UserPlanDetailMessageViewHolder) convertView.getTag();
				}
				// Binding on every call lets a recycled header pick up the newest plan and counts.
				bindPlanMessage(messageViewHolder);
				break;
			// Loading placeholder: nothing is bound, and its listener only logs, which makes the
			// row clickable and so takes the tap.
			case MainPlanDetailItem.TYPE_CONTENT_COMMENT_LOADING:
				Logger.LOG(TAG, ">>>>>>++++++MainPlanDetailItem.TYPE_CONTENT_COMMENT_LOADING>>>>>>");
				final UserPlanDetailcommentLoadViewHolder loadViewHolder;
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.idol_comment_loading, null);
					loadViewHolder = new UserPlanDetailcommentLoadViewHolder();
					loadViewHolder.loadingLinearLayout = (LinearLayout) view.findViewById(R.id.ll_loading);
					loadViewHolder.refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
					loadViewHolder.loadingTextView = (TextView) view.findViewById(R.id.tv_loading);
					view.setTag(loadViewHolder);
				} else {
					view = convertView;
					loadViewHolder = (UserPlanDetailcommentLoadViewHolder) convertView.getTag();
				}
				// A new listener is set on each bind; it only writes to the log.
				loadViewHolder.loadingLinearLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++loadingLinearLayout onClick>>>>>>");
					}
				});
				break;
			// Empty placeholder shown when there are no comments; like the loading row it binds no
			// data.
			case MainPlanDetailItem.TYPE_CONTENT_COMMENT_EMPTY:
				Logger.LOG(TAG, ">>>>>>++++++MainPlanDetailItem.TYPE_CONTENT_COMMENT_EMPTY>>>>>>");
				final UserPlanDetailcommentEmptyViewHolder emptyViewHolder;
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_program_detail_comment_empty, null);
					emptyViewHolder = new UserPlanDetailcommentEmptyViewHolder();
					emptyViewHolder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);
					emptyViewHolder.quanziHuatishafaImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_shafa);
					emptyViewHolder.quanziHuatishafaTextView = (TextView) view.findViewById(R.id.tv_quanzi_huati_shafa);
					view.setTag(emptyViewHolder);
				} else {
					view = convertView;
					emptyViewHolder = (UserPlanDetailcommentEmptyViewHolder) convertView.getTag();
				}
				// The listener only logs; it makes the row clickable so the tap stops here.
				emptyViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewLinearLayout onClick>>>>>>");
					}
				});
				break;
			// Comment title row with the count and the three sort tabs.
			case MainPlanDetailItem.TYPE_CONTENT_COMMENT_TITLE:
				Logger.LOG(TAG, ">>>>>>++++++MainPlanDetailItem.TYPE_CONTENT_COMMENT_TITLE>>>>>>");
				final QuanziHuaticommentNumViewHolder numViewHolder;
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_plan_detail_list_item_comment_title, null);
					numViewHolder = new QuanziHuaticommentNumViewHolder();
					numViewHolder.quanziHuaticommentRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_comment);
					numViewHolder.quanziHuaticommentNumRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_comment_num);
					numViewHolder.quanziHuaticommentNumTextView = (TextView) view.findViewById(R.id.tv_quanzi_huati_comment_num);
					numViewHolder.tabcommentHotRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_tab_comment_hot);
					numViewHolder.commentHotImageView = (ImageView) view.findViewById(R.id.imgv_comment_hot);
					numViewHolder.commentHotTextView = (TextView) view.findViewById(R.id.tv_comment_hot);
					numViewHolder.commentHotlineView = view.findViewById(R.id.view_comment_hot_line);
					numViewHolder.tabcommentAllRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_tab_comment_all);
					numViewHolder.commentAllImageView = (ImageView) view.findViewById(R.id.imgv_comment_all);
					numViewHolder.commentAllTextView = (TextView) view.findViewById(R.id.tv_comment_all);
					numViewHolder.commentAlllineView = view.findViewById(R.id.view_comment_all_line);
					numViewHolder.tabcommentReverseRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_tab_comment_reverse);
					numViewHolder.commentReverseImageView = (ImageView) view.findViewById(R.id.imgv_comment_reverse);
					numViewHolder.commentReverseTextView = (TextView) view.findViewById(R.id.tv_comment_reverse);
					numViewHolder.commentReverselineView = view.findViewById(R.id.view_comment_reverse_line);
					view.setTag(numViewHolder);
				} else {
					view = convertView;
					numViewHolder = (QuanziHuaticommentNumViewHolder) convertView.getTag();
				}
				// The text is rebuilt from quanziHuatiMessageAllcount on each bind; for example,
				// 12 gives "评论12".
				numViewHolder.quanziHuaticommentNumTextView.setText("评论" + quanziHuatiMessageAllcount);
				// Lights the tab of the stored order, not the last tab tapped, so a tap not yet
				// confirmed by setOrder is undone if the row is rebound.
				showcommentOrder(numViewHolder, order);
				// The hot, all and reverse tabs ask for the "hot", "time" and "time_rev" orders,
				// the three the activity's receiver handles.
				numViewHolder.tabcommentHotRelativeLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++tabcommentHotRelativeLayout onClick>>>>>>");
						changecommentOrder(numViewHolder, "hot");
					}
				});
				numViewHolder.tabcommentAllRelativeLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++tabcommentAllRelativeLayout onClick>>>>>>");
						changecommentOrder(numViewHolder, "time");
					}
				});
				numViewHolder.tabcommentReverseRelativeLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++tabcommentReverseRelativeLayout onClick>>>>>>");
						changecommentOrder(numViewHolder, "time_rev");
					}
				});
				break;
			// Comment row, with the largest holder: author view, text, like control, two reply
			// slots and ten photo slots.
			case MainPlanDetailItem.TYPE_CONTENT_COMMENT:
				Logger.LOG(TAG, ">>>>>>++++++MainPlanDetailItem.TYPE_CONTENT_COMMENT>>>>>>");
				final QuanziHuaticommentViewHolder viewHolder;
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.idol_quanzi_huati_detail_adapter_item_comment, null);
					viewHolder = new QuanziHuaticommentViewHolder();
					viewHolder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);
					viewHolder.huaticommentRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_huati_comment);
					viewHolder.idolUserLogoview = (IdolUserLogoview) view.findViewById(R.id.idol_user_info);
					viewHolder.praiseLinearLayout = (LinearLayout) view.findViewById(R.id.ll_praise);
					viewHolder.praiseImageView = (ImageView) view.findViewById(R.id.imgv_praise);
					viewHolder.praiseTextView = (TextView) view.findViewById(R.id.tv_praise);
					viewHolder.quanziHuatiDescriptionTextView = (TextView) view.findViewById(R.id.tv_quanzi_huati_description);
					viewHolder.recommentRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_recomment);
					viewHolder.recomment1RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_recomment_1);
					viewHolder.recomment1TextView = (TextView) view.findViewById(R.id.tv_recomment_1);
					viewHolder.recomment2RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_recomment_2);
					viewHolder.recomment2TextView = (TextView) view.findViewById(R.id.tv_recomment_2);
					viewHolder.recommentMoreTextView = (TextView) view.findViewById(R.id.tv_recomment_more);
					viewHolder.quanziHuatiPhoto1RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_1);
					viewHolder.quanziHuatiPhoto1PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_1_pre);
					viewHolder.quanziHuatiPhoto1ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_1);
					viewHolder.quanziHuatiPhoto2RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_2);
					viewHolder.quanziHuatiPhoto2PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_2_pre);
					viewHolder.quanziHuatiPhoto2ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_2);
					viewHolder.quanziHuatiPhoto3RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_3);
					viewHolder.quanziHuatiPhoto3PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_3_pre);
					viewHolder.quanziHuatiPhoto3ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_3);
					viewHolder.quanziHuatiPhoto4RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_4);
					viewHolder.quanziHuatiPhoto4PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_4_pre);
					viewHolder.quanziHuatiPhoto4ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_4);
					viewHolder.quanziHuatiPhoto5RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_5);
					viewHolder.quanziHuatiPhoto5PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_5_pre);
					viewHolder.quanziHuatiPhoto5ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_5);
					viewHolder.quanziHuatiPhoto6RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_6);
					viewHolder.quanziHuatiPhoto6PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_6_pre);
					viewHolder.quanziHuatiPhoto6ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_6);
					viewHolder.quanziHuatiPhoto7RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_7);
					viewHolder.quanziHuatiPhoto7PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_7_pre);
					viewHolder.quanziHuatiPhoto7ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_7);
					viewHolder.quanziHuatiPhoto8RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_8);
					viewHolder.quanziHuatiPhoto8PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_8_pre);
					viewHolder.quanziHuatiPhoto8ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_8);
					viewHolder.quanziHuatiPhoto9RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_9);
					viewHolder.quanziHuatiPhoto9PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_9_pre);
					viewHolder.quanziHuatiPhoto9ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_9);
					viewHolder.quanziHuatiPhoto10RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_10);
					viewHolder.quanziHuatiPhoto10PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_10_pre);
					viewHolder.quanziHuatiPhoto10ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_10);
					viewHolder.lineBottomRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_line_bottom);
					viewHolder.lineBottomView = view.findViewById(R.id.view_line_bottom);
					viewHolder.lineBottomLeftView = view.findViewById(R.id.view_line_bottom_left);
					view.setTag(viewHolder);
				} else {
					view = convertView;
					viewHolder = (QuanziHuaticommentViewHolder) convertView.getTag();
				}
				// The position is passed so the bind can read its item and decide whether this is
				// the last row.
				bindcomment(position, viewHolder);
				break;
			// Types without a case get convertView back unchanged.
			default:
				view = convertView;
				break;
		}
		return view;
	}

	/**
	 * Fills the plan header from starPlanSingleResponse: idol, picture, title, time, place, and the
	 * live, photo and video entries. Until the response arrives the row stays blank.
	 */
	private void bindPlanMessage(UserPlanDetailMessageViewHolder holder) {
		// Copied into a final local, so the listeners below keep the plan they were bound with
		// even if the field is later replaced.
		final StarPlanSingleResponse plan = starPlanSingleResponse;
		// INVISIBLE rather than GONE keeps the header's space in the list while it is empty.
		if (plan == null) {
			holder.rootViewLinearLayout.setVisibility(View.INVISIBLE);
			return;
		}
		holder.rootViewLinearLayout.setVisibility(View.VISIBLE);
		StarInfoListItem starinfo = plan.getStarinfo();
		// Avatar, name and divider show together only when the star has a non-empty name; the logo
		// URL is not checked on its own.
		if (starinfo != null && !StringUtil.stringIsEmpty(starinfo.getName())) {
			holder.idolNameTextView.setText(starinfo.getName());
			GlideManager.loadCommonImgHead(context, starinfo.getLogo_img(), holder.idolNameImageView);
			holder.idolNameImageView.setVisibility(View.VISIBLE);
			holder.idolNameTextView.setVisibility(View.VISIBLE);
			holder.viewIdolName.setVisibility(View.VISIBLE);
		} else {
			holder.idolNameImageView.setVisibility(View.GONE);
			holder.idolNameTextView.setVisibility(View.GONE);
			holder.viewIdolName.setVisibility(View.GONE);
		}
		// The picture frame hides when there is no image URL and shows with the plan image
		// otherwise.
		if (!StringUtil.stringIsEmpty(plan.getImg())) {
			holder.imageFrameLayout.setVisibility(View.VISIBLE);
			GlideManager.loadCommonImg(context, plan.getImg(), holder.planDetailImageView);
		} else {
			holder.imageFrameLayout.setVisibility(View.GONE);
		}
		// Set as given; a null action leaves the title empty.
		holder.planTitleTextView.setText(plan.getAction());
		// The start time is preferred and adds the hour; otherwise only the date and weekday of
		// xdate are shown. Neither one hides the time row.
		String xbegintime = plan.getXbegintime();
		String xdate = plan.getXdate();
		if (!StringUtil.stringIsEmpty(xbegintime)) {
			// xbegintime and xdate must hold digits. Long.parseLong throws NumberFormatException
			// on anything else, and nothing in this method catches it.
			long begin = Long.parseLong(xbegintime);
			holder.timeTextView.setText(StringUtil.longToDateFormater18(begin) + " " + StringUtil.longToWeek(begin) + " " + StringUtil.longToDateFormater11(begin));
			holder.timeRelativeLayout.setVisibility(View.VISIBLE);
		} else if (!StringUtil.stringIsEmpty(xdate)) {
			long date = Long.parseLong(xdate);
			holder.timeTextView.setText(StringUtil.longToDateFormater18(date) + " " + StringUtil.longToWeek(date));
			holder.timeRelativeLayout.setVisibility(View.VISIBLE);
		} else {
			holder.timeRelativeLayout.setVisibility(View.GONE);
		}
		// The place is the public station (TV icon), or "city-area", the city or the nation (pin
		// icon), each followed by " | type". With no place only the type shows, without an icon.
		String area = plan.getArea();
		String city = plan.getCity();
		String public_station = plan.getPublic_station();
		String nation_cn = plan.getNation_cn();
		String place = null;
		// The first non-empty source wins. With no station, city "A" and area "B", the text is
		// "A-B | " plus the type. With only a nation "N" and an empty type, it is "N | ".
		if (!StringUtil.stringIsEmpty(public_station)) {
			place = public_station;
			imageManager.cacheResourceImage(new ImageWrapper(holder.locationTypeImageView), R.drawable.ic_stroke_list_tv);
		} else if (!StringUtil.stringIsEmpty(city)) {
			place = StringUtil.stringIsEmpty(area) ? city : city + "-" + area;
			imageManager.cacheResourceImage(new ImageWrapper(holder.locationTypeImageView), R.drawable.ic_stroke_locate);
		} else if (!StringUtil.stringIsEmpty(area)) {
			place = area;
			imageManager.cacheResourceImage(new ImageWrapper(holder.locationTypeImageView), R.drawable.ic_stroke_locate);
		} else if (!StringUtil.stringIsEmpty(nation_cn)) {
			place = nation_cn;
			imageManager.cacheResourceImage(new ImageWrapper(holder.locationTypeImageView), R.drawable.ic_stroke_locate);
		}
		// A null type becomes empty text, so the label never shows the word "null".
		String type_cn = plan.getType_cn() != null ? plan.getType_cn() : "";
		if (place != null) {
			holder.locationTypeTextView.setText(place + " | " + type_cn);
			holder.locationTypeImageView.setVisibility(View.VISIBLE);
		} else {
			holder.locationTypeTextView.setText(type_cn);
			holder.locationTypeImageView.setVisibility(View.GONE);
		}
		// The row and its divider hide only when both the place and the type are empty.
		holder.locationTypeRelativeLayout.setVisibility(place != null || type_cn.length() > 0 ? View.VISIBLE : View.GONE);
		// The divider copies the row's visibility, which was set just above.
		holder.viewPlanLocate.setVisibility(holder.locationTypeRelativeLayout.getVisibility());
		// Live shows while the plan has live entries and isliving is not 2 (ended): 0 is booked,
		// 1 is on air, and a tap on either joins the live.
		boolean hasLive = plan.getLive() != null && plan.getLive().length > 0 && plan.getIsliving() != 2;
		if (hasLive) {
			// Only isliving 1 gives the on-air text and icon. Every other value that is not 2,
			// such as 0 or 3, gets the booked text and the off icon.
			holder.planLiveTextView.setText(context.getResources().getString(plan.getIsliving() == 1 ? R.string.living : R.string.live_pre));
			imageManager.cacheResourceImage(new ImageWrapper(holder.planLiveImageView), plan.getIsliving() == 1 ? R.drawable.ic_live_status_on : R.drawable.ic_live_status_off);
			holder.planLiveLinearLayout.setVisibility(View.VISIBLE);
			holder.linePlanLiveView.setVisibility(View.VISIBLE);
		} else {
			holder.planLiveLinearLayout.setVisibility(View.GONE);
			holder.linePlanLiveView.setVisibility(View.GONE);
		}
		// Set even when the entry is GONE; a hidden view receives no taps.
		holder.planLiveLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++planLiveLinearLayout onClick>>>>>>");
				// Uses the plan's star when present, else the adapter's starid. The same id goes
				// to the live handler on success.
				final int liveStarid = plan.getStarinfo() != null ? plan.getStarinfo().getSid() : starid;
				new GetLiveSingleTask().getPayLiveData(liveStarid, plan.get_id(), new GetLiveSingleTask.LiveSingleCallback() {
					@Override
					public void getLiveSingleSuccess(StarliveSingleResponse response) {
						IdolUtilDelLive.getInstance().delStarliveSingleResponse(response, liveStarid);
					}

					@Override
					public void getLiveSingleError() {
						// On failure only a network-error toast appears.
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
				});
			}
		});
		// Photos and videos are counted by the activity's content-count load; an entry shows only
		// when its count is above 0 and opens that plan's photo or video list.
		holder.resPhotoTextView.setText("图片 " + typePhotocount);
		// For example, a count of 3 shows "图片 3"; a count of 0 hides the entry.
		holder.resPhotoLinearLayout.setVisibility(typePhotocount > 0 ? View.VISIBLE : View.GONE);
		holder.resVideoTextView.setText("视频 " + typeVideocount);
		holder.resVideoLinearLayout.setVisibility(typeVideocount > 0 ? View.VISIBLE : View.GONE);
		holder.resPhotoLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++resPhotoLinearLayout onClick>>>>>>");
				// Opens the list with the adapter's starid and _id rather than ids from the plan,
				// plus the plan title.
				JumpUtil.jump2StrokeDetailPhoto(context, starid, _id, plan.getAction());
			}
		});
		holder.resVideoLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++resVideoLinearLayout onClick>>>>>>");
				JumpUtil.jump2StrokeDetailVideo(context, starid, _id, plan.getAction());
			}
		});
		// The resource title and both containers share one visibility. They show when at least one
		// of live, photos or videos shows: no live, 0 photos and 2 videos keeps them visible.
		int resourceVisibility = hasLive || typePhotocount > 0 || typeVideocount > 0 ? View.VISIBLE : View.GONE;
		holder.resourceTitleLinearLayout.setVisibility(resourceVisibility);
		holder.resourceRelativeLayout.setVisibility(resourceVisibility);
		holder.resourceLinearLayout.setVisibility(resourceVisibility);
	}

	/**
	 * Lights the tab of the given order: "hot", "time" (all) or "time_rev" (reverse). Any other
	 * value leaves the tabs as they are.
	 */
	private void showcommentOrder(QuanziHuaticommentNumViewHolder holder, String order) {
		// Matching ignores case, so "HOT" lights the hot tab just like "hot".
		if (order == null || !(order.equalsIgnoreCase("hot") || order.equalsIgnoreCase("time") || order.equalsIgnoreCase("time_rev"))) {
			Logger.LOG(TAG, ">>>>>>>+++====type error+++++>>>>>>>>");
			return;
		}
		boolean hot = order.equalsIgnoreCase("hot");
		boolean all = order.equalsIgnoreCase("time");
		boolean reverse = order.equalsIgnoreCase("time_rev");
		// Exactly one tab ends with the red color, its on icon and a visible underline. The other
		// two get the textview_color_transparent_54 color, the off icon and an INVISIBLE underline
		// that keeps the tab height unchanged.
		int on = context.getResources().getColor(R.color.idol_normal_color_red);
		int off = context.getResources().getColor(R.color.textview_color_transparent_54);
		holder.commentHotTextView.setTextColor(hot ? on : off);
		imageManager.cacheResourceImage(new ImageWrapper(holder.commentHotImageView), hot ? R.drawable.ic_comment_hot_on : R.drawable.ic_comment_hot_off);
		holder.commentHotlineView.setVisibility(hot ? View.VISIBLE : View.INVISIBLE);
		holder.commentAllTextView.setTextColor(all ? on : off);
		imageManager.cacheResourceImage(new ImageWrapper(holder.commentAllImageView), all ? R.drawable.ic_comment_all_on : R.drawable.ic_comment_all_off);
		holder.commentAlllineView.setVisibility(all ? View.VISIBLE : View.INVISIBLE);
		holder.commentReverseTextView.setTextColor(reverse ? on : off);
		imageManager.cacheResourceImage(new ImageWrapper(holder.commentReverseImageView), reverse ? R.drawable.ic_comment_reverse_on : R.drawable.ic_comment_reverse_off);
		holder.commentReverselineView.setVisibility(reverse ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * A tap on the tab already lit does nothing. Otherwise the tab lights at once and the
	 * activity is asked, by broadcast, to reload the comments in the new order; it then calls
	 * setOrder.
	 */
	private void changecommentOrder(QuanziHuaticommentNumViewHolder holder, String newOrder) {
		// Compared ignoring case. When the stored order is null it never matches, so a tap on any
		// tab broadcasts.
		if (order != null && order.equalsIgnoreCase(newOrder)) {
			return;
		}
		// The tab lights before the reload so the tap shows at once; the stored order is left for
		// setOrder.
		showcommentOrder(holder, newOrder);
		// Carries only the new order under the key "order". The action text must match the filter
		// of the receiver that reloads the comments.
		Intent intent = new Intent();
		intent.setAction("change_quanzi_huati_detail_comment_order");
		Bundle bundle = new Bundle();
		bundle.putString("order", newOrder);
		intent.putExtras(bundle);
		context.sendBroadcast(intent);
	}

	/**
	 * Binds one comment row: author, text, up to ten photos, the like count, up to two replies
	 * with the "more" link, and the bottom line, which the last row hides.
	 */
	private void bindcomment(int position, QuanziHuaticommentViewHolder holder) {
		// A row whose item holds no comment is returned without binding.
		final QuanziHuatiMessagecomment comment = mainPlanDetailItemArrayList.get(position).getQuanziHuatiMessagecomment();
		if (comment == null) {
			return;
		}
		// Captured as finals by the listeners below, so each listener acts on the comment bound at
		// that time.
		final String commentid = comment.get_id();
		final UserInfo userinfo = comment.getUserinfo();
		final int userFloor = comment.getUserFloor();
		// The user view gets the author, topic message, publish time, server time, floor and
		// isBusy, plus a fixed 6 passed through unchanged.
		holder.idolUserLogoview.initViewData(context, userinfo, quanziHuatiMessage, comment.getPublic_time(), sysTime, userFloor, isBusy, 6);
		String text = comment.getText();
		// The text shows unless it is null, empty or the word "null" in any case.
		if (text != null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")) {
			holder.quanziHuatiDescriptionTextView.setText(text);
			holder.quanziHuatiDescriptionTextView.setVisibility(View.VISIBLE);
		} else {
			holder.quanziHuatiDescriptionTextView.setVisibility(View.GONE);
		}
		// Slot i shows the thumbnail of image i. Slots past the array, null entries and images
		// without a thumbnail are hidden. With 3 images where the second has no thumbnail, slots 1
		// and 3 show and slots 2 and 4 to 10 hide. An eleventh image never shows.
		ImgItemwithId[] images = comment.getImages();
		RelativeLayout[] photoRelativeLayouts = {holder.quanziHuatiPhoto1RelativeLayout, holder.quanziHuatiPhoto2RelativeLayout, holder.quanziHuatiPhoto3RelativeLayout, holder.quanziHuatiPhoto4RelativeLayout, holder.quanziHuatiPhoto5RelativeLayout, holder.quanziHuatiPhoto6RelativeLayout, holder.quanziHuatiPhoto7RelativeLayout, holder.quanziHuatiPhoto8RelativeLayout, holder.quanziHuatiPhoto9RelativeLayout, holder.quanziHuatiPhoto10RelativeLayout};
		ImageView[] photoImageViews = {holder.quanziHuatiPhoto1ImageView, holder.quanziHuatiPhoto2ImageView, holder.quanziHuatiPhoto3ImageView, holder.quanziHuatiPhoto4ImageView, holder.quanziHuatiPhoto5ImageView, holder.quanziHuatiPhoto6ImageView, holder.quanziHuatiPhoto7ImageView, holder.quanziHuatiPhoto8ImageView, holder.quanziHuatiPhoto9ImageView, holder.quanziHuatiPhoto10ImageView};
		for (int i = 0; i < photoRelativeLayouts.length; i++) {
			ImgItem img = images != null && i < images.length && images[i] != null ? images[i].getImg_url() : null;
			if (img != null && img.getThumbnail_pic() != null) {
				photoRelativeLayouts[i].setVisibility(View.VISIBLE);
				GlideManager.loadCommonImg(context, img.getThumbnail_pic(), photoImageViews[i]);
			} else {
				photoRelativeLayouts[i].setVisibility(View.GONE);
			}
		}
		// The count goes through StringUtil.formatNum, and the icon is the liked one only when
		// isattituded is 1.
		holder.praiseTextView.setText(StringUtil.formatNum(comment.getAttitude()));
		imageManager.cacheResourceImage(new ImageWrapper(holder.praiseImageView), comment.getIsattituded() == 1 ? R.drawable.ic_inline_appreciated : R.drawable.ic_inline_appreciate);
		final ImageView praiseImageView = holder.praiseImageView;
		final TextView praiseTextView = holder.praiseTextView;
		holder.praiseLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++praiseLinearLayout onClick>>>>>>");
				// Returns at once when IdolUtil.isFastDoubleClick(1000) reports a repeat tap.
				if (IdolUtil.isFastDoubleClick(1000)) {
					return;
				}
				// Any login state other than 1 sends the user to login and drops the like.
				if (UserParamSharedPreference.getInstance().getUserLoginState(context) != 1) {
					IdolUtil.jumpTouserLogin(4);
					return;
				}
				// Checked after the login step, so a logged-out user is still sent to login while
				// another like is pending.
				if (onDealingPraise) {
					return;
				}
				// Offline taps show a toast and return before the in-flight flag is raised,
				// leaving the like untouched.
				if (!IdolUtil.checkNet(context)) {
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					return;
				}
				// Cleared in both the success callback and the error callback below.
				onDealingPraise = true;
				// Reported with the state before the tap, as the plan comment list does: 1 when a
				// like is taken back, 0 when one is given.
				initUpMainPlanDetail_comment_like(_id, comment.getIsattituded());
				// The new state is written to the comment object and the views at once, before the
				// server answers. The error callback only clears the flag, so the local count and
				// icon keep the new state.
				String attitude;
				if (comment.getIsattituded() == 1) {
					comment.setIsattituded(0);
					// Removing a like never goes below zero: 5 becomes 4, and 0 stays 0.
					comment.setAttitude(comment.getAttitude() - 1 >= 0 ? comment.getAttitude() - 1 : 0);
					imageManager.cacheResourceImage(new ImageWrapper(praiseImageView), R.drawable.ic_inline_appreciate);
					attitude = "0";
				} else {
					comment.setIsattituded(1);
					// Adding a like raises the count by one, for example 5 becomes 6, and sends
					// attitude "1".
					comment.setAttitude(comment.getAttitude() + 1);
					imageManager.cacheResourceImage(new ImageWrapper(praiseImageView), R.drawable.ic_inline_appreciated);
					attitude = "1";
				}
				praiseTextView.setText(StringUtil.formatNum(comment.getAttitude()));
				// Sends a fixed quanzi id string, the new attitude "0" or "1", and the comment id.
				MainQuanziHuatiCommentAttitudeRequest request = new MainQuanziHuatiCommentAttitudeRequest.Builder("569793ff7a117399398b46ab", attitude, commentid).create();
				restHttpUtil.request(request, new ResponseListener<MainQuanziHuatiCommentAttitudeResponse>() {

					@Override
					public void onComplete(MainQuanziHuatiCommentAttitudeResponse response) {
						Logger.LOG(TAG, ">>>>++++++MainQuanziHuatiCommentAttitudeResponse ==" + response);
						onDealingPraise = false;
					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG(TAG, ">>>>++++++onRestException ==" + e.toString());
						onDealingPraise = false;
					}
				});
			}
		});
		// A tap on the row offers to delete one's own comment, or to reply to another's; the
		// activity's receiver opens the dialog.
		holder.huaticommentRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++huaticommentRelativeLayout onClick>>>>>>");
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// The author id is compared, ignoring case, with the stored user id. A match sends
				// the report action with contentid and userId. Otherwise the reply action carries
				// commentid, a null recommentid, the author's id and nickname, and the floor.
				if (userinfo != null && userinfo.get_id() != null && userinfo.get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))) {
					intent.setAction("user_quanzi_huati_detail_comment_report");
					bundle.putString("contentid", commentid);
					bundle.putString("userId", userinfo.get_id());
				} else {
					intent.setAction("user_quanzi_huati_detail_comment_reply");
					bundle.putString("commentid", commentid);
					bundle.putString("recommentid", null);
					bundle.putString("userId", userinfo != null ? userinfo.get_id() : null);
					bundle.putString("userNickname", userinfo != null ? userinfo.getNickname() : null);
					bundle.putInt("recommentuserFloor", userFloor);
				}
				intent.putExtras(bundle);
				context.sendBroadcast(intent);
			}
		});
		// Up to two replies show. The "more" link shows only when allcount is above 2: allcount 5
		// with two replies shows "查看全部5条回复", and allcount 2 hides it.
		RecommentListResponse recommentList = comment.getRecomment_list();
		RecommentMessage[] recomments = recommentList != null ? recommentList.getList() : null;
		if (recomments != null && recomments.length > 0) {
			holder.recommentRelativeLayout.setVisibility(View.VISIBLE);
			bindRecomment(holder.recomment1RelativeLayout, holder.recomment1TextView, recomments[0], commentid);
			if (recomments.length > 1) {
				// With one reply the second slot hides; with none the whole reply block hides
				// below.
				bindRecomment(holder.recomment2RelativeLayout, holder.recomment2TextView, recomments[1], commentid);
			} else {
				holder.recomment2RelativeLayout.setVisibility(View.GONE);
			}
			int allcount = recommentList.getAllcount();
			if (allcount > 2) {
				holder.recommentMoreTextView.setText("查看全部" + allcount + "条回复");
				holder.recommentMoreTextView.setVisibility(View.VISIBLE);
			} else {
				holder.recommentMoreTextView.setVisibility(View.GONE);
			}
		} else {
			holder.recommentRelativeLayout.setVisibility(View.GONE);
		}
		// "More" opens the reply list with the keys the activity itself sends after a reply.
		holder.recommentMoreTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++recommentMoreTextView onClick>>>>>>");
				// Star name and title fall back to empty text when the plan is not loaded, so the
				// reply screen always gets strings.
				String starName = "";
				String scheduleTitle = "";
				if (starPlanSingleResponse != null && starPlanSingleResponse.getStarinfo() != null && !StringUtil.stringIsEmpty(starPlanSingleResponse.getStarinfo().getName())) {
					starName = starPlanSingleResponse.getStarinfo().getName();
				}
				if (starPlanSingleResponse != null && !StringUtil.stringIsEmpty(starPlanSingleResponse.getAction())) {
					scheduleTitle = starPlanSingleResponse.getAction();
				}
				Intent intent = new Intent();
				intent.setClass(context, MainQuanziHuatiReply.class);
				Bundle bundle = new Bundle();
				bundle.putInt("starid", starid);
				// The from code and the qzid string are fixed values handed on as they are.
				bundle.putInt("from", 170007);
				bundle.putString("qzid", "569793ff7a117399398b46ab");
				bundle.putString("messageid", _id);
				bundle.putString("commentid", commentid);
				bundle.putString("starName", starName);
				bundle.putString("schedule_title", scheduleTitle);
				bundle.putInt("userFloor", userFloor);
				intent.putExtras(bundle);
				context.startActivity(intent);
			}
		});
		// The check uses the whole list size, so a comment followed by another kind of row keeps
		// its line. INVISIBLE keeps the row height the same either way.
		holder.lineBottomView.setVisibility(position == mainPlanDetailItemArrayList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
	}

	/**
	 * One reply line, "from： text" or "from： 回复 to： text". The names open the user's page and
	 * the text asks for a reply to that reply.
	 */
	private void bindRecomment(RelativeLayout layout, TextView textView, RecommentMessage recomment, String commentid) {
		// A null reply, or a reply without an author, hides its slot.
		UserInfo from = recomment != null ? recomment.getUserinfo() : null;
		if (from == null) {
			layout.setVisibility(View.GONE);
			return;
		}
		layout.setVisibility(View.VISIBLE);
		avoidHintColor(textView);
		String fromName = from.getNickname() + "：";
		RecommentMessage target = recomment.getRecomment();
		UserInfo to = target != null ? target.getUserinfo() : null;
		// For author "A", target "B" and text "hi", the line is "A：" + " 回复 B： " + "hi", 11
		// characters long. The spans cover 0 to 2 (A's page), 2 to 6 (plain " 回复 "), 6 to 9 (B's
		// page) and 9 to 11 (the reply link). Without a target the middle is a single space.
		String toPart = to != null && to.getNickname() != null ? " 回复 " + to.getNickname() + "： " : " ";
		String text = recomment.getText() != null ? recomment.getText() : "";
		SpannableStringBuilder builder = new SpannableStringBuilder(fromName + toPart + text);
		builder.setSpan(new commentUserNameClickableSpan(from.get_id()), 0, fromName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		if (to != null && to.getNickname() != null) {
			builder.setSpan(new commentStyleSpan(Typeface.NORMAL), fromName.length(), fromName.length() + " 回复 ".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.setSpan(new commentUserNameClickableSpan(to.get_id()), fromName.length() + " 回复 ".length(), fromName.length() + toPart.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		// Covers only the reply text, and asks for a reply to this reply's id and author.
		builder.setSpan(new commentUserReplyClickableSpan(commentid, recomment.get_id(), from.getNickname(), from.get_id()), fromName.length() + toPart.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(builder);
		// Without LinkMovementMethod the ClickableSpans would draw but not respond to taps.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Link on a user name: opens that user's personal page and draws in the red color with no
	 * underline or shadow.
	 */
	public class commentUserNameClickableSpan extends ClickableSpan {

		private String userid;

		public String getUserid() {
			return userid;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}

		public commentUserNameClickableSpan(String userid) {
			this.userid = userid;
		}

		/**
		 * Clears the TextView's highlight, then opens the personal page of the stored user id.
		 */
		@Override
		public void onClick(View widget) {
			{
				Logger.LOG("MainPlanDetailAdapter", ">>>>>>++++++onClick>>>>>>");
				Logger.LOG("MainPlanDetailAdapter", ">>>>>>>>>>>>++++++userid ==" + userid);
				avoidHintColor(widget);
				JumpUtil.jumpToPersonalCenter(context, userid);
			}
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			ds.setColor(context.getResources().getColor(R.color.idol_normal_color_red));
			ds.setUnderlineText(false);
			ds.clearShadowLayer();
		}
	}

	/**
	 * Link on a reply's text: broadcasts the direct-reply action with the comment id, the reply id
	 * and the reply author's nickname and id.
	 */
	public class commentUserReplyClickableSpan extends ClickableSpan {

		private String commentid;

		private String recommentid;

		private String userNickname;

		private String userId;

		public String getCommentid() {
			return commentid;
		}

		public void setCommentid(String commentid) {
			this.commentid = commentid;
		}

		public String getRecommentid() {
			return recommentid;
		}

		public void setRecommentid(String recommentid) {
			this.recommentid = recommentid;
		}

		public String getUserNickname() {
			return userNickname;
		}

		public void setUserNickname(String userNickname) {
			this.userNickname = userNickname;
		}

		public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public commentUserReplyClickableSpan(String commentid, String recommentid, String userNickname, String userId) {
			this.commentid = commentid;
			this.recommentid = recommentid;
			this.userNickname = userNickname;
			this.userId = userId;
		}

		/**
		 * The receiver of this action uses the bundle keys commentid, recommentid, userNickname
		 * and userId, so renaming them here breaks the reply.
		 */
		@Override
		public void onClick(View widget) {
			{
				Logger.LOG("MainPlanDetailAdapter", ">>>>>>++++++onClick>>>>>>");
				Logger.LOG("MainPlanDetailAdapter", ">>>>>>>>>>>>++++++commentid ==" + commentid);
				Logger.LOG("MainPlanDetailAdapter", ">>>>>>>>>>>>++++++recommentid ==" + recommentid);
				Logger.LOG("MainPlanDetailAdapter", ">>>>>>>>>>>>++++++userNickname ==" + userNickname);
				avoidHintColor(widget);
				Intent intent = new Intent();
				intent.setAction("user_quanzi_huati_detail_comment_reply_direct");
				Bundle mBundle = new Bundle();
				mBundle.putString("commentid", commentid);
				mBundle.putString("recommentid", recommentid);
				mBundle.putString("userNickname", userNickname);
				mBundle.putString("userId", userId);
				intent.putExtras(mBundle);
				context.sendBroadcast(intent);
			}
		}

		/**
		 * Draws the reply text in the textview_color_transparent_85 color with no underline or
		 * shadow, in place of the default link look.
		 */
		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			ds.setColor(context.getResources().getColor(R.color.textview_color_transparent_85));
			ds.setUnderlineText(false);
			ds.clearShadowLayer();
		}
	}

	/**
	 * StyleSpan that also sets the textview_color_transparent_85 color; bindRecomment puts it on
	 * the " 回复 " word. The remaining overrides only call the parent.
	 */
	public class commentStyleSpan extends StyleSpan {

		public commentStyleSpan(int style) {
			super(style);
		}

		@Override
		public int describeContents() {
			return super.describeContents();
		}

		@Override
		public int getSpanTypeId() {
			return super.getSpanTypeId();
		}

		@Override
		public int getStyle() {
			return super.getStyle();
		}

		/**
		 * The color is set before super, which changes only the typeface, so the color survives.
		 */
		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setColor(context.getResources().getColor(R.color.textview_color_transparent_85));
			super.updateDrawState(ds);
		}

		@Override
		public void updateMeasureState(TextPaint ds) {
			ds.setColor(context.getResources().getColor(R.color.textview_color_transparent_85));
			super.updateMeasureState(ds);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
		}
	}

	/**
	 * Same as commentStyleSpan except that it paints the red color.
	 */
	public class commentAtStyleSpan extends StyleSpan {

		public commentAtStyleSpan(int style) {
			super(style);
		}

		@Override
		public int describeContents() {
			return super.describeContents();
		}

		@Override
		public int getSpanTypeId() {
			return super.getSpanTypeId();
		}

		@Override
		public int getStyle() {
			return super.getStyle();
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setColor(context.getResources().getColor(R.color.idol_normal_color_red));
			super.updateDrawState(ds);
		}

		@Override
		public void updateMeasureState(TextPaint ds) {
			ds.setColor(context.getResources().getColor(R.color.idol_normal_color_red));
			super.updateMeasureState(ds);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
		}
	}

	/**
	 * Views of the comment title row: the count and the hot, all and reverse tabs, each with its
	 * text, icon and underline.
	 */
	class QuanziHuaticommentNumViewHolder {

		RelativeLayout quanziHuaticommentNumRelativeLayout;

		TextView quanziHuaticommentNumTextView;

		RelativeLayout quanziHuaticommentRelativeLayout;

		RelativeLayout tabcommentHotRelativeLayout;

		TextView commentHotTextView;

		ImageView commentHotImageView;

		View commentHotlineView;

		RelativeLayout tabcommentAllRelativeLayout;

		TextView commentAllTextView;

		ImageView commentAllImageView;

		View commentAlllineView;

		RelativeLayout tabcommentReverseRelativeLayout;

		TextView commentReverseTextView;

		ImageView commentReverseImageView;

		View commentReverselineView;
	}

	/**
	 * Views of one comment row, looked up once per inflated view. Each of the ten photo slots has
	 * a container, an image and a Pre image.
	 */
	class QuanziHuaticommentViewHolder {

		RelativeLayout huaticommentRelativeLayout;

		LinearLayout rootViewLinearLayout;

		View lineBottomView;

		RelativeLayout lineBottomRelativeLayout;

		View lineBottomLeftView;

		IdolUserLogoview idolUserLogoview;

		LinearLayout praiseLinearLayout;

		ImageView praiseImageView;

		TextView praiseTextView;

		RelativeLayout recommentRelativeLayout;

		RelativeLayout recomment1RelativeLayout;

		TextView recomment1TextView;

		RelativeLayout recomment2RelativeLayout;

		TextView recomment2TextView;

		TextView recommentMoreTextView;

		TextView quanziHuatiDescriptionTextView;

		ImageView quanziHuatiPhoto1PreImageView;

		RelativeLayout quanziHuatiPhoto1RelativeLayout;

		ImageView quanziHuatiPhoto1ImageView;

		ImageView quanziHuatiPhoto2PreImageView;

		RelativeLayout quanziHuatiPhoto2RelativeLayout;

		ImageView quanziHuatiPhoto2ImageView;

		ImageView quanziHuatiPhoto3PreImageView;

		RelativeLayout quanziHuatiPhoto3RelativeLayout;

		ImageView quanziHuatiPhoto3ImageView;

		ImageView quanziHuatiPhoto4PreImageView;

		RelativeLayout quanziHuatiPhoto4RelativeLayout;

		ImageView quanziHuatiPhoto4ImageView;

		ImageView quanziHuatiPhoto5PreImageView;

		RelativeLayout quanziHuatiPhoto5RelativeLayout;

		ImageView quanziHuatiPhoto5ImageView;

		ImageView quanziHuatiPhoto6PreImageView;

		RelativeLayout quanziHuatiPhoto6RelativeLayout;

		ImageView quanziHuatiPhoto6ImageView;

		ImageView quanziHuatiPhoto7PreImageView;

		RelativeLayout quanziHuatiPhoto7RelativeLayout;

		ImageView quanziHuatiPhoto7ImageView;

		ImageView quanziHuatiPhoto8PreImageView;

		RelativeLayout quanziHuatiPhoto8RelativeLayout;

		ImageView quanziHuatiPhoto8ImageView;

		ImageView quanziHuatiPhoto9PreImageView;

		RelativeLayout quanziHuatiPhoto9RelativeLayout;

		ImageView quanziHuatiPhoto9ImageView;

		ImageView quanziHuatiPhoto10PreImageView;

		RelativeLayout quanziHuatiPhoto10RelativeLayout;

		ImageView quanziHuatiPhoto10ImageView;
	}

	/**
	 * Views of the loading placeholder row.
	 */
	class UserPlanDetailcommentLoadViewHolder {

		ImageView refreshImageView;

		TextView loadingTextView;

		LinearLayout loadingLinearLayout;
	}

	/**
	 * Views of the empty-comments placeholder row.
	 */
	class UserPlanDetailcommentEmptyViewHolder {

		ImageView quanziHuatishafaImageView;

		TextView quanziHuatishafaTextView;

		LinearLayout rootViewLinearLayout;
	}

	/**
	 * Views of the plan header: idol, picture, title, time, place and type, and the live, photo
	 * and video entries with their containers and dividers.
	 */
	class UserPlanDetailMessageViewHolder {

		LinearLayout rootViewLinearLayout;

		ImageView idolNameImageView;

		TextView idolNameTextView;

		ImageView planDetailImageView;

		TextView planTitleTextView;

		TextView timeTextView;

		RelativeLayout timeRelativeLayout;

		TextView locationTypeTextView;

		RelativeLayout locationTypeRelativeLayout;

		ImageView locationTypeImageView;

		View viewPlanLocate;

		View viewIdolName;

		LinearLayout resourceTitleLinearLayout;

		LinearLayout planLiveLinearLayout;

		ImageView planLiveImageView;

		TextView planLiveTextView;

		LinearLayout resPhotoLinearLayout;

		ImageView resPhotoImageView;

		TextView resPhotoTextView;

		LinearLayout resVideoLinearLayout;

		ImageView resVideoImageView;

		TextView resVideoTextView;

		RelativeLayout resourceRelativeLayout;

		LinearLayout resourceLinearLayout;

		View linePlanLiveView;

		FrameLayout imageFrameLayout;
	}



}
