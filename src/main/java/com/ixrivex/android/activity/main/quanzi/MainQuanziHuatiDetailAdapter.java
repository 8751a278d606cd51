package com.ixrivex.android.activity.main.quanzi;

import android.content.Context;
import android.widget.BaseAdapter;

import com.ixrivex.android.R;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.apis.bean.HomePageMainIdolshop;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarInteraction;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.logger.Logger;
import com.qq.e.ads.nativ.NativeExpressADView;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.HttpClient;
import android.os.Parcel;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import com.ixrivex.android.apis.sensors.ReportApi;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import android.content.Intent;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.view.IdolUserLogoview;
import com.ixrivex.android.util.view.StarInteractionView;

/**
 * Adapter whose rows are the comments of one topic message. The row count and view types come only
 * from the comment list; the other fields are state kept for the rows and their header.
 */
public class MainQuanziHuatiDetailAdapter extends BaseAdapter {
	private static final String TAG = "MainQuanziHuatiDetailAdapter";
	/**
	 * Used by the spans for resource colors, the reply broadcast and the profile jump.
	 */
	private Context context;
	private MainQuanziHuatiDetail activity;
	private QuanziNew quanziNew;
	private StarInfoListItem starInfoListItem;
	private RestHttpUtil restHttpUtil;
	private HttpClient defaultHttpClient;
	private ImageManager imageManager;
	
	/**
	 * May be null; openImage checks it before using it.
	 */
	private QuanziHuatiMessage quanziHuatiMessage;
	private String collectionId;
	
	private int quanziHuatiMessageAllcount;
	private ArrayList<QuanziHuatiMessagecomment> quanziHuatiMessagecommentArrayList = new ArrayList<QuanziHuatiMessagecomment>();
	
	private List<StarInteraction> interactionList = new ArrayList<StarInteraction>();
	private int interactionListallcount;
	
	private boolean hasEnshrine;
	private HomePageMainIdolshop homePageMainIdolshop;
	
	private boolean isBusy;
	
	private int is_top = 0; //"0":"否"1":"是"
	private int is_essence = 0; //"0":"否"1":"是"
	
	private String order;
	private int from;
	private String sysTime;
	
	
	private int deviceWidth;
	private int deviceHeight;
	private float density;
	
	/**
	 * Ad slot sizes in pixels, fixed in the constructor from the density and screen size passed
	 * in. They are not updated if the screen changes later.
	 */
	private int ad_110_77_Width;
	public int ad_110_77_Height;
	
	private int ad_640_320_Width;
	public int ad_640_320_Height;
	
	private List<NativeExpressADView> nativeExpressADViews;
	private List<ApiTemplateView> apiTemplateViews;
	
	private boolean onDealingPraise = false;
	
	public MainQuanziHuatiDetailAdapter(Context context, HttpClient defaultHttpClient,MainQuanziHuatiDetail activity, QuanziNew quanziNew,StarInfoListItem starInfoListItem,
			QuanziHuatiMessage quanziHuatiMessage, String collectionId,ArrayList<QuanziHuatiMessagecomment> quanziHuatiMessagecommentArrayList,
			int quanziHuatiMessageAllcount, String order, int from, int is_top, int is_essence, String sysTime,
			float density, int deviceWidth, int deviceHeight) {
		this.context = context;
		this.activity = activity;
		this.quanziNew = quanziNew;
		this.starInfoListItem = starInfoListItem;
		this.quanziHuatiMessage = quanziHuatiMessage;
		this.collectionId = collectionId;
		// The caller's list is kept by reference. Changes made to it elsewhere show up here, but
		// the list view still needs notifyDataSetChanged() to redraw.
		this.quanziHuatiMessagecommentArrayList = quanziHuatiMessagecommentArrayList;
		this.quanziHuatiMessageAllcount = quanziHuatiMessageAllcount;
		
		this.order = order;
		this.from = from;
		this.is_top = is_top;
		this.is_essence = is_essence;
		this.sysTime = sysTime;
		
		this.density = density;
		this.deviceWidth = deviceWidth;
		this.deviceHeight = deviceHeight;
		 
		this.restHttpUtil = RestHttpUtil.getInstance(context);
		this.defaultHttpClient = defaultHttpClient;
		this.imageManager = IdolApplication.getImageLoader();
		
		Logger.LOG(TAG, ">>>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>>++++++deviceHeight ==" + deviceHeight);
		Logger.LOG(TAG, ">>>>>>++++++sysTime ==" + sysTime);
		Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessage ==" + quanziHuatiMessage);
		Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageAllcount ==" + quanziHuatiMessageAllcount);
		
		// The cast applies before the doubling, so a fractional dimension is truncated first. For
		// example, 110.6 px becomes 110, then 220.
		ad_110_77_Width =  (int) IdolApplication.getContext().getResources().getDimension(R.dimen.homepage_news_video_photo_ad_width)*2;
		ad_110_77_Height =  (int) IdolApplication.getContext().getResources().getDimension(R.dimen.homepage_news_video_photo_ad_height)*2;
		// The wide ad spans the screen minus 20 dp on each side. For example, a width of 1080 at
		// density 3 gives 1080 - 120 = 960.
		ad_640_320_Width =  deviceWidth - (int)(20*2*density);
		// A fixed 2:1 ratio, so a width of 960 gives a height of 480. Integer division drops the
		// half pixel when the width is odd.
		ad_640_320_Height =  ad_640_320_Width/2;
		Logger.LOG(TAG, ">>>>>+++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>+++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>+++++++deviceHeight ==" + deviceHeight);
		Logger.LOG(TAG, ">>>>>+++++++ad_110_77_Width ==" + ad_110_77_Width);
		Logger.LOG(TAG, ">>>>>+++++++ad_110_77_Height ==" + ad_110_77_Height);
		Logger.LOG(TAG, ">>>>>+++++++ad_640_320_Width ==" + ad_640_320_Width);
		Logger.LOG(TAG, ">>>>>+++++++ad_640_320_Height ==" + ad_640_320_Height);
		 
		
	}
	
	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}
	
	
	
	
	public int getIs_top() {
		return is_top;
	}

	public void setIs_top(int is_top) {
		this.is_top = is_top;
	}

	public int getIs_essence() {
		return is_essence;
	}

	public void setIs_essence(int is_essence) {
		this.is_essence = is_essence;
	}
	 
	public boolean isInitstarInteractionView() {
		return initstarInteractionView;
	}

	/**
	 * Starts as true, so the interaction view is set up on first use. It is set back to true
	 * whenever a new interaction list arrives.
	 */
	private boolean initstarInteractionView = true;

	public void setInitstarInteractionView(boolean initstarInteractionView) {
		this.initstarInteractionView = initstarInteractionView;
	}
	
	public int getFrom() {
		return from;
	}

	public void setFrom(int from) {
		this.from = from;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	private boolean isHtmlLoaded = false;
	
	public boolean isHtmlLoaded() {
		return isHtmlLoaded;
	}

	public void setHtmlLoaded(boolean isHtmlLoaded) {
		this.isHtmlLoaded = isHtmlLoaded;
	}

	private boolean isHtmlAdLoaded = false;
	
	public boolean isHtmlAdLoaded() {
		return isHtmlAdLoaded;
	}

	public void setIsHtmlAdLoaded(boolean isHtmlAdLoaded) {
		this.isHtmlAdLoaded = isHtmlAdLoaded;
	}

	public String getSysTime() {
		return sysTime;
	}

	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}

	public QuanziHuatiMessage getQuanziHuatiMessage() {
		return quanziHuatiMessage;
	}

	public void setQuanziHuatiMessage(QuanziHuatiMessage quanziHuatiMessage) {
		this.quanziHuatiMessage = quanziHuatiMessage;
		Logger.LOG(TAG,">>>>++++setQuanziHuatiMessage this.quanziHuatiMessage ==" + this.quanziHuatiMessage);
	}

	public String getCollectionId() {
		return collectionId;
	}

	public void setCollectionId(String collectionId) {
		this.collectionId = collectionId;
	}

	public int getQuanziHuatiMessageAllcount() {
		return quanziHuatiMessageAllcount;
	}

	public void setQuanziHuatiMessageAllcount(int quanziHuatiMessageAllcount) {
		this.quanziHuatiMessageAllcount = quanziHuatiMessageAllcount;
	}

	public ArrayList<QuanziHuatiMessagecomment> getQuanziHuatiMessagecommentArrayList() {
		return quanziHuatiMessagecommentArrayList;
	}

	public void setQuanziHuatiMessagecommentArrayList(
			ArrayList<QuanziHuatiMessagecomment> quanziHuatiMessagecommentArrayList) {
		this.quanziHuatiMessagecommentArrayList = quanziHuatiMessagecommentArrayList;
	}

	public List<StarInteraction> getInteractionList() {
		return interactionList;
	}
	

	public void setInteractionList(List<StarInteraction> interactionList) {
		this.interactionList = interactionList;
		// A new list flags the interaction view to be set up again, so it is not left showing the
		// old entries.
		initstarInteractionView = true;

	}

	public int getInteractionListallcount() {
		return interactionListallcount;
	}

	public void setInteractionListallcount(int interactionListallcount) {
		this.interactionListallcount = interactionListallcount;
	}

	public boolean isHasEnshrine() {
		return hasEnshrine;
	}

	public void setHasEnshrine(boolean hasEnshrine) {
		this.hasEnshrine = hasEnshrine;
	}

	public HomePageMainIdolshop getHomePageMainIdolshop() {
		return homePageMainIdolshop;
	}

	public void setHomePageMainIdolshop(HomePageMainIdolshop homePageMainIdolshop) {
		this.homePageMainIdolshop = homePageMainIdolshop;
	}

	public StarInfoListItem getStarInfoListItem() {
		return starInfoListItem;
	}

	public void setStarInfoListItem(StarInfoListItem starInfoListItem) {
		this.starInfoListItem = starInfoListItem;
	}
	 

	@Override
	public int getCount() {
		// A null comment list counts as empty rather than failing.
		int ret = 0;
		 
		if(quanziHuatiMessagecommentArrayList != null)
		{
			ret = quanziHuatiMessagecommentArrayList.size();
		}
		
		return ret;
	}

	@Override
	public Object getItem(int position) {
		Object objItem = null;
		// Returns null when the list is null or the position is at or past its end.
		if (quanziHuatiMessagecommentArrayList != null && position < quanziHuatiMessagecommentArrayList.size()) {
			objItem = quanziHuatiMessagecommentArrayList.get(position);
		}
		return objItem;
	}

	
	@Override
	public int getItemViewType(int position) {
		// Falls back to the base adapter's type for positions outside the list. Each item's own
		// type must stay within 0 to getViewTypeCount() - 1, as ListView requires for recycling
		// views.
		int ret = super.getItemViewType(position);
		if(quanziHuatiMessagecommentArrayList != null && position < quanziHuatiMessagecommentArrayList.size()){
			ret = quanziHuatiMessagecommentArrayList.get(position).getItemType();
		}
		return ret;
	}
	
	private void initUpMainQuanziHuatiDetail_like(int like) {
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("post_id", quanziHuatiMessage.get_id());
			// The circle title from quanziNew wins, and the post's own circle title is the
			// fallback. If neither is usable, "" is sent. A value that is null, empty, or the
			// literal text "null" in any case counts as unusable.
			if (quanziNew != null && quanziNew.getTitle() != null && !quanziNew.getTitle().equalsIgnoreCase("") && !quanziNew.getTitle().equalsIgnoreCase("null")) {
				params.put("circle_name", quanziNew.getTitle());
			} else {
				if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && quanziHuatiMessage.getQuanzi().getTitle() != null && !quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("null")) {
					Logger.LOG("MainQuanziHuatiDetailAdapter", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
					params.put("circle_name", quanziHuatiMessage.getQuanzi().getTitle());
				} else {
					params.put("circle_name", "");
				}
			}
			// circle_id follows the same order and the same rule for null, "" and "null".
			if (quanziNew != null && quanziNew.get_id() != null && !quanziNew.get_id().equalsIgnoreCase("") && !quanziNew.get_id().equalsIgnoreCase("null")) {
				params.put("circle_id", quanziNew.get_id());
			} else {
				if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && quanziHuatiMessage.getQuanzi().get_id() != null && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")) {
					Logger.LOG("MainQuanziHuatiDetailAdapter", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
					params.put("circle_id", quanziHuatiMessage.getQuanzi().get_id());
				} else {
					params.put("circle_id", "");
				}
			}
			// like is sent as decimal text, so 1 becomes "1".
			params.put("like", like + "");
			int starid = 0;
			String starname = "";
			// The star is taken from quanziNew only when its star id is positive. Otherwise it
			// comes from the post's circle, but only if that circle has a usable id. If neither
			// applies, star_id is "0" and star_name is "".
			if (quanziNew != null && quanziNew.getStarid() > 0) {
				starid = quanziNew.getStarid();
				// star_name is the circle title as it stands, without the "" or "null" check used
				// for circle_name.
				starname = quanziNew.getTitle();
			} else {
				if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && quanziHuatiMessage.getQuanzi().get_id() != null && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")) {
					starid = quanziHuatiMessage.getQuanzi().getStarid();
					starname = quanziHuatiMessage.getQuanzi().getTitle();
				}
			}
			params.put("star_id", starid + "");
			params.put("star_name", starname);
			// post_type is getIs_activity() as text, or "0" when there is no post.
			if (quanziHuatiMessage != null) {
				params.put("post_type", quanziHuatiMessage.getIs_activity() + "");
			} else {
				params.put("post_type", "0");
			}
			// The whole report sits inside try, so any exception is printed and the report is
			// dropped. Nothing reaches the caller.
			ReportApi.mtaRequst(params, "MainQuanziHuatiDetail_like");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same fields and fallbacks as the like report, sent under a separate event name.
	 */
	private void initUpMainQuanziHuatiDetail_comment_like(int like) {
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("post_id", quanziHuatiMessage.get_id());
			if (quanziNew != null && quanziNew.getTitle() != null && !quanziNew.getTitle().equalsIgnoreCase("") && !quanziNew.getTitle().equalsIgnoreCase("null")) {
				params.put("circle_name", quanziNew.getTitle());
			} else {
				if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && quanziHuatiMessage.getQuanzi().getTitle() != null && !quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("null")) {
					Logger.LOG("MainQuanziHuatiDetailAdapter", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
					params.put("circle_name", quanziHuatiMessage.getQuanzi().getTitle());
				} else {
					params.put("circle_name", "");
				}
			}
			if (quanziNew != null && quanziNew.get_id() != null && !quanziNew.get_id().equalsIgnoreCase("") && !quanziNew.get_id().equalsIgnoreCase("null")) {
				params.put("circle_id", quanziNew.get_id());
			} else {
				if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && quanziHuatiMessage.getQuanzi().get_id() != null && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")) {
					Logger.LOG("MainQuanziHuatiDetailAdapter", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
					params.put("circle_id", quanziHuatiMessage.getQuanzi().get_id());
				} else {
					params.put("circle_id", "");
				}
			}
			params.put("like", like + "");
			int starid = 0;
			String starname = "";
			if (quanziNew != null && quanziNew.getStarid() > 0) {
				starid = quanziNew.getStarid();
				starname = quanziNew.getTitle();
			} else {
				if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && quanziHuatiMessage.getQuanzi().get_id() != null && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")) {
					starid = quanziHuatiMessage.getQuanzi().getStarid();
					starname = quanziHuatiMessage.getQuanzi().getTitle();
				}
			}
			params.put("star_id", starid + "");
			params.put("star_name", starname);
			if (quanziHuatiMessage != null) {
				params.put("post_type", quanziHuatiMessage.getIs_activity() + "");
			} else {
				params.put("post_type", "0");
			}
			ReportApi.mtaRequst(params, "MainQuanziHuatiDetail_comment_like");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same fields as the like report, except the value goes under "fav" instead of "like".
	 */
	private void initUpMainQuanziHuatiDetail_collect(int collect) {
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("post_id", quanziHuatiMessage.get_id());
			if (quanziNew != null && quanziNew.getTitle() != null && !quanziNew.getTitle().equalsIgnoreCase("") && !quanziNew.getTitle().equalsIgnoreCase("null")) {
				params.put("circle_name", quanziNew.getTitle());
			} else {
				if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && quanziHuatiMessage.getQuanzi().getTitle() != null && !quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("null")) {
					Logger.LOG("MainQuanziHuatiDetailAdapter", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
					params.put("circle_name", quanziHuatiMessage.getQuanzi().getTitle());
				} else {
					params.put("circle_name", "");
				}
			}
			if (quanziNew != null && quanziNew.get_id() != null && !quanziNew.get_id().equalsIgnoreCase("") && !quanziNew.get_id().equalsIgnoreCase("null")) {
				params.put("circle_id", quanziNew.get_id());
			} else {
				if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && quanziHuatiMessage.getQuanzi().get_id() != null && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")) {
					Logger.LOG("MainQuanziHuatiDetailAdapter", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
					params.put("circle_id", quanziHuatiMessage.getQuanzi().get_id());
				} else {
					params.put("circle_id", "");
				}
			}
			params.put("fav", collect + "");
			int starid = 0;
			String starname = "";
			// This report has no fallback to the post's circle. Without a positive quanziNew star
			// id, star_id is "0" and star_name is "".
			if (quanziNew != null && quanziNew.getStarid() > 0) {
				starid = quanziNew.getStarid();
				starname = quanziNew.getTitle();
			}
			params.put("star_id", starid + "");
			params.put("star_name", starname);
			if (quanziHuatiMessage != null) {
				params.put("post_type", quanziHuatiMessage.getIs_activity() + "");
			} else {
				params.put("post_type", "0");
			}
			ReportApi.mtaRequst(params, "MainQuanziHuatiDetail_collect");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getViewTypeCount() {
		// ListView requires every value returned by getItemViewType to lie in 0..10. Changing this
		// count means keeping the row types within the new range.
		return 11;
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so a row's id changes whenever rows before it are added or
		// removed.
		return position;
	}

	public void setApiTemplateViews(List<ApiTemplateView> apiTemplateViews) {
		this.apiTemplateViews = apiTemplateViews;
	}

	public void setNativeExpressADViews(List<NativeExpressADView> nativeExpressADViews) {
		this.nativeExpressADViews = nativeExpressADViews;
	}

	private void addImageClickListener(WebView webView) {
		// loadUrl takes the file content as a URL, so it runs as script only when the content is a
		// javascript: URL.
		String jsCode = getFromAssets("imageload.js");
		if (!TextUtils.isEmpty(jsCode)) {
			// 规定只有js代码存在，才运行
			webView.loadUrl(jsCode);
		}
	}

	private String getFromAssets(String fileName) {
		try {
			InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
			BufferedReader bufReader = new BufferedReader(inputReader);
			String line = "";
			String Result = "";
			// Lines are joined with no separator, so "a\nb" becomes "ab". A "//" comment in the
			// script therefore swallows every line after it. Any read error yields "", which the
			// caller treats as no script.
			while ((line = bufReader.readLine()) != null) Result += line;
			return Result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * A transparent highlight hides the background flash when a clickable span in the text is
	 * tapped.
	 */
	private void avoidHintColor(View view) {
		if (view instanceof TextView) {
			((TextView) view).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
		}
	}

	/**
	 * A bold or italic span that also paints its text red.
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
			// StyleSpan itself changes only the typeface, so the red colour comes from this
			// override alone. It is set in both draw and measure states so both use the same
			// paint.
			//设置文字颜色
			ds.setColor(context.getResources().getColor(R.color.idol_normal_color_red));
			super.updateDrawState(ds);
		}

		@Override
		public void updateMeasureState(TextPaint ds) {
			//设置文字颜色
			ds.setColor(context.getResources().getColor(R.color.idol_normal_color_red));
			super.updateMeasureState(ds);
		}

		@Override
		public void writeToParcel(Parcel writeTo, int flags) {
			super.writeToParcel(writeTo, flags);
		}
	}

	/**
	 * Span on a reply line; a tap broadcasts which comment and which user to reply to instead of
	 * acting directly.
	 */
	public class commentUserReplyClickableSpan extends ClickableSpan {

		// 评论id
		private String commentid;

		// 回复id
		private String recommentid;

		// 回复用户的昵称
		private String userNickname;

		// 回复用户的user_id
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

		public commentUserReplyClickableSpan(String commentid, String recommentid, String nickname, String userid) {
			super();
			this.commentid = commentid;
			this.recommentid = recommentid;
			this.userNickname = nickname;
			this.userId = userid;
		}

		@Override
		public void onClick(View view) {
			Logger.LOG("MainQuanziHuatiDetailAdapter", ">>>>>>++++++onClick>>>>>>");
			Logger.LOG("MainQuanziHuatiDetailAdapter", ">>>>>>>>>>>>++++++commentid ==" + this.commentid);
			Logger.LOG("MainQuanziHuatiDetailAdapter", ">>>>>>>>>>>>++++++recommentid ==" + this.recommentid);
			Logger.LOG("MainQuanziHuatiDetailAdapter", ">>>>>>>>>>>>++++++userNickname ==" + this.userNickname);
			MainQuanziHuatiDetailAdapter.this.avoidHintColor(view);
			Intent intent = new Intent();
			// Receivers match on this action and read the four extras under exactly these keys, so
			// renaming either side breaks the reply.
			intent.setAction("user_quanzi_huati_detail_comment_reply_direct");
			Bundle bundle = new Bundle();
			// Null ids are stored as null extras, so receivers must handle missing values.
			bundle.putString("commentid", this.commentid);
			bundle.putString("recommentid", this.recommentid);
			bundle.putString("userNickname", this.userNickname);
			bundle.putString("userId", this.userId);
			intent.putExtras(bundle);
			// 发送广播
			context.sendBroadcast(intent);
		}

		@Override
		public void updateDrawState(TextPaint tp) {
			// TextPaint
			// 可以更新文字的一切相关信息.也可以单独指定文字颜色等是否带下划线
			super.updateDrawState(tp);
			// Set after super, which applies the link color and underline; setting them first
			// would be overwritten.
			tp.setColor(context.getResources().getColor(R.color.textview_color_transparent_85));
			tp.setUnderlineText(false);
			tp.clearShadowLayer();
		}
	}

	/**
	 * Span on a user name; a tap opens that user's personal center.
	 */
	public class commentUserNameClickableSpan extends ClickableSpan {

		private String userid;

		public String getUserid() {
			return userid;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}

		public commentUserNameClickableSpan(String userId) {
			super();
			this.userid = userId;
		}

		@Override
		public void onClick(View view) {
			Logger.LOG("MainQuanziHuatiDetailAdapter", ">>>>>>++++++onClick>>>>>>");
			Logger.LOG("MainQuanziHuatiDetailAdapter", ">>>>>>>>>>>>++++++userid ==" + this.userid);
			MainQuanziHuatiDetailAdapter.this.avoidHintColor(view);
			JumpUtil.jumpToPersonalCenter(context, userid);
		}

		@Override
		public void updateDrawState(TextPaint tp) {
			// TextPaint
			// 可以更新文字的一切相关信息.也可以单独指定文字颜色等是否带下划线
			super.updateDrawState(tp);
			// Names are drawn in the red theme color, unlike reply spans, which use the 85%
			// transparent text color.
			tp.setColor(context.getResources().getColor(R.color.idol_normal_color_red));
			tp.setUnderlineText(false);
			tp.clearShadowLayer();
		}
	}

	/**
	 * Style span that also forces the 85% transparent text color; the other overrides only pass
	 * through to StyleSpan.
	 */
	public class commentStyleSpan extends StyleSpan {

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

		public commentStyleSpan(int style) {
			super(style);
		}

		@Override
		public void updateDrawState(TextPaint tp) {
			// Color is set before super here because StyleSpan's super changes only the typeface,
			// so the color survives.
			tp.setColor(context.getResources().getColor(R.color.textview_color_transparent_85));
			super.updateDrawState(tp);
		}

		@Override
		public void updateMeasureState(TextPaint tp) {
			// The same color is applied in the measure pass, so measuring and drawing see matching
			// paint.
			tp.setColor(context.getResources().getColor(R.color.textview_color_transparent_85));
			super.updateMeasureState(tp);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
		}
	}

	//网页中点击图片打开图集显示
	public class JavascriptInterface {

		private Context context;

		public JavascriptInterface(Context c) {
			this.context = c;
		}

		@android.webkit.JavascriptInterface
		public void openImage(String object, int index) {
			Logger.LOG("MainQuanziHuatiDetailAdapter", ">>>>>>++++++object ==" + object);
			Logger.LOG("MainQuanziHuatiDetailAdapter", ">>>>>>++++++position ==" + index);
			String[] imageUrls = object.split(",");
			Logger.LOG("MainQuanziHuatiDetailAdapter", ">>>>>>++++++====imageUrls ==>>>>" + imageUrls);
			// index must be between 0 and the number of URLs minus 1.
			String currentImageUrl = imageUrls[index];
			Logger.LOG("MainQuanziHuatiDetailAdapter", ">>>>>>++++++====currentImageUrl ==>>>>" + currentImageUrl);
			// The gallery opens only when the message, its user info and a non-empty image array
			// are present; the URL list passed is the one from the page, not getImages().
			if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getImages() != null && quanziHuatiMessage.getImages().length > 0) {
				JumpUtil.jumpToImageGallerynew(imageUrls, quanziHuatiMessage.getUserinfo().getNickname(), currentImageUrl, index);
			}
		}
	}

	/**
	 * Holder for the post body row: title, counters, share, collect and praise actions, video area
	 * and the WebView.
	 */
	class QuanziHuatiDetailViewHolder {

		// 根视图
		RelativeLayout rootViewRelativeLayout;

		RelativeLayout idolUserinfoRelativeLayout;

		// 阅读
		RelativeLayout inlineDataRelativeLayout;

		// 收藏、赞、分享
		RelativeLayout inlineMoreRelativeLayout;

		RelativeLayout detailBottomRelativeLayout;

		RelativeLayout detailBottomweiboRelativeLayout;

		View inlineViewcenter;

		View lineBottomView;

		View linecenterView;

		// 贴子标题
		TextView quanziHuatiTitleTextView;

		// 阅读量、评论量
		LinearLayout inlineViewcommentLinearLayout;

		// 阅读量
		TextView inlineViewTextView;

		// 阅读量
		TextView inlineViewPreTextView;

		// 评论量
		TextView inlinecommentTextView;

		// 评论量
		TextView inlinecommentPreTextView;

		LinearLayout inlineMoreshareLinearLayout;

		ImageView inlineMoreshareImageView;

		TextView inlineMoreshareTextView;

		LinearLayout inlineMorecollectionLinearLayout;

		ImageView inlineMorecollectionImageView;

		TextView inlineMorecollectionTextView;

		LinearLayout inlineMoreappreciateLinearLayout;

		ImageView inlineMoreappreciateImageView;

		TextView inlineMoreappreciateTextView;

		// 视频区域
		RelativeLayout publishVideoTypeRelativeLayout;

		RelativeLayout publishVideoRelativeLayout;

		// 视频类型为视频地址类型的
		LinearLayout publishVideoTypeUrlLinearLayout;

		ImageView publishVideoTypeUrlImageView;

		TextView publishVideoTypeUrlTextView;

		// 视频类型为h5页面地址的
		LinearLayout publishVideoTypeWebLinearLayout;

		ImageView publishVideoTypeWebImageView;

		TextView publishVideoTypeWebTextView;

		ImageView idolActivityLogoImageView;

		// 来自微博
		TextView detailFromweiboTextView;

		IdolUserLogoview idolUserLogoview;

		TextView detailHotMoviesTextView;

		// WEB容器
		WebView mainWebview;

		ImageView publishVideoImageView;
	}

	/**
	 * Holder for one comment row: up to ten photo slots and the first two replies plus a "more"
	 * entry.
	 */
	class QuanziHuaticommentViewHolder {

		RelativeLayout huaticommentRelativeLayout;

		IdolUserLogoview idolUserLogoview;

		// 帖子内容
		TextView quanziHuatiDescriptionTextView;

		// 前二名讨论区
		RelativeLayout recommentRelativeLayout;

		// 前二名讨论区第一个区域
		RelativeLayout recomment1RelativeLayout;

		TextView recomment1TextView;

		// 前二名讨论区第二个区域
		RelativeLayout recomment2RelativeLayout;

		TextView recomment2TextView;

		// 前二名讨论区更多区域
		TextView recommentMoreTextView;

		// 点赞、底部线区域
		RelativeLayout lineBottomRelativeLayout;

		// 点赞区域
		LinearLayout praiseLinearLayout;

		ImageView praiseImageView;

		TextView praiseTextView;

		View lineBottomLeftView;

		View lineBottomView;

		LinearLayout rootViewLinearLayout;

		ImageView quanziHuatiPhoto1PreImageView;

		ImageView quanziHuatiPhoto1ImageView;

		RelativeLayout quanziHuatiPhoto1RelativeLayout;

		ImageView quanziHuatiPhoto2PreImageView;

		ImageView quanziHuatiPhoto2ImageView;

		RelativeLayout quanziHuatiPhoto2RelativeLayout;

		ImageView quanziHuatiPhoto3PreImageView;

		ImageView quanziHuatiPhoto3ImageView;

		RelativeLayout quanziHuatiPhoto3RelativeLayout;

		ImageView quanziHuatiPhoto4PreImageView;

		ImageView quanziHuatiPhoto4ImageView;

		RelativeLayout quanziHuatiPhoto4RelativeLayout;

		ImageView quanziHuatiPhoto5PreImageView;

		ImageView quanziHuatiPhoto5ImageView;

		RelativeLayout quanziHuatiPhoto5RelativeLayout;

		ImageView quanziHuatiPhoto6PreImageView;

		ImageView quanziHuatiPhoto6ImageView;

		RelativeLayout quanziHuatiPhoto6RelativeLayout;

		ImageView quanziHuatiPhoto7PreImageView;

		ImageView quanziHuatiPhoto7ImageView;

		RelativeLayout quanziHuatiPhoto7RelativeLayout;

		ImageView quanziHuatiPhoto8PreImageView;

		ImageView quanziHuatiPhoto8ImageView;

		RelativeLayout quanziHuatiPhoto8RelativeLayout;

		ImageView quanziHuatiPhoto9PreImageView;

		ImageView quanziHuatiPhoto9ImageView;

		RelativeLayout quanziHuatiPhoto9RelativeLayout;

		ImageView quanziHuatiPhoto10PreImageView;

		ImageView quanziHuatiPhoto10ImageView;

		RelativeLayout quanziHuatiPhoto10RelativeLayout;
	}

	/**
	 * Holder for the comment header with the hot, reverse and all tabs and the comment count.
	 */
	class QuanziHuaticommentTopViewHolder {

		LinearLayout rootViewRelativeLayout;

		//评论区域
		RelativeLayout quanziHuaticommentRelativeLayout;

		//评论区域
		RelativeLayout quanziHuaticommentNumRelativeLayout;

		RelativeLayout tabcommentHotRelativeLayout;

		ImageView commentHotImageView;

		TextView commentHotTextView;

		View commentHotlineView;

		RelativeLayout tabcommentReverseRelativeLayout;

		ImageView commentReverseImageView;

		TextView commentReverseTextView;

		View commentReverselineView;

		RelativeLayout tabcommentAllRelativeLayout;

		ImageView commentAllImageView;

		TextView commentAllTextView;

		View commentAlllineView;

		StarInteractionView starInteractionView;

		TextView quanziHuaticommentNumTextView;
	}

	class QuanziHuaticommentAllViewHolder {

		RelativeLayout rootViewRelativeLayout;
	}

	/**
	 * Holder for the loading and retry row below the comments.
	 */
	class QuanziHuaticommentLoadingTip {

		LinearLayout loadingLinearLayout;

		TextView loadingTextView;

		ImageView refreshImageView;
	}

	/**
	 * Holder shown when there are no comments yet.
	 */
	class QuanziHuaticommentBlankViewHolder {

		LinearLayout rootViewLinearLayout;

		ImageView quanziHuatishafaImageView;

		TextView quanziHuatishafaTextView;
	}

	class HomePageIdolshopItemViewHolder {

		RelativeLayout rootViewRelativeLayout;

		ImageView idolshopPhotoImageView;

		RelativeLayout idolshopPriceRelativeLayout;

		TextView idolshopPriceTextView;

		RelativeLayout idolshopPhotoRelativeLayout;

		TextView idolshopTitleTextView;

		ImageView idolshopFreeshippingImageView;

		View viewLineBottomLeft;

		View viewLineBottom;

		RelativeLayout lineBottomRelativeLayout;
	}

	class HomePageIdolshopseriesViewHolder {

		RelativeLayout rootViewRelativeLayout;

		ImageView idolshopPhotoImageView;

		RelativeLayout idolshopPhotoRelativeLayout;

		TextView idolshopTitleTextView;

		TextView idolshopDetailTextView;

		View viewLineBottomLeft;

		View viewLineBottom;

		RelativeLayout lineBottomRelativeLayout;
	}

}
