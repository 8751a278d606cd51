/*
 * Builds the rows of a post detail list from one list of QuanziHuatiMessagecomment entries, where
 * each entry's item type picks the row kind: the post itself, a comment header with order tabs and
 * a star interaction card, comments with photos and replies, loading, load-all and blank rows, two
 * shop cards and two ad rows. getView inflates a layout and stores its holder in the view tag only
 * for a new row, then binds it, mostly through bindDetail and bindcomment. The owning screen
 * supplies the post, the row list, counts, order and flags through the constructor and setters,
 * and rows show them the next time the list asks for views. Taps leave the adapter in four ways:
 * broadcasts with fixed action names, calls on the host activity, praise requests sent through
 * restHttpUtil after the row is updated locally, and statistic events through ReportApi.mtaRequst.
 * isHtmlLoaded and initstarInteractionView keep the post's WebView and the star card from being
 * set up again on each redraw.
 */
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
import com.ixrivex.android.apis.MainQuanziHuatiAttitudeRequest;
import com.ixrivex.android.apis.MainQuanziHuatiAttitudeResponse;
import com.ixrivex.android.apis.MainQuanziHuatiCommentAttitudeRequest;
import com.ixrivex.android.apis.MainQuanziHuatiCommentAttitudeResponse;
import com.ixrivex.android.apis.RecommentListResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.apis.bean.TaobaoIdolshop;
import com.ixrivex.android.apis.bean.TaobaoIdolshopseries;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * getCount, getItem and getItemViewType all read the same row list, so a row's position is also
 * its index into quanziHuatiMessagecommentArrayList in the bind methods and the ad case.
 */
public class MainQuanziHuatiDetailAdapter extends BaseAdapter {
	private static final String TAG = "MainQuanziHuatiDetailAdapter";
	/**
	 * Inflates rows, resolves strings, colours and assets, sends each broadcast and starts the
	 * reply screen; the inner span classes reach it through the outer instance.
	 */
	private Context context;
	/**
	 * Host screen: the detail row calls it to share and to run the collect status and collect add
	 * or remove tasks, hands it to adJump for links, and gives it to the star card.
	 */
	private MainQuanziHuatiDetail activity;
	/**
	 * May be null; getQzid and the three report builders check it before reading and fall back to
	 * the post's own data.
	 */
	private QuanziNew quanziNew;
	/**
	 * Handed to the star card and put into the reply screen's extras as a Parcelable.
	 */
	private StarInfoListItem starInfoListItem;
	/**
	 * Sends the post and comment praise requests; answers come back through ResponseListener
	 * callbacks.
	 */
	private RestHttpUtil restHttpUtil;
	private HttpClient defaultHttpClient;
	/**
	 * Loads remote images from the tag set on an ImageView and puts local drawables straight into
	 * views; it is the application's shared loader from IdolApplication, not one owned by this
	 * adapter.
	 */
	private ImageManager imageManager;
	
	/**
	 * The post shown in the detail row; null makes that row invisible. Post praise changes are
	 * written into this object, so a later bind shows them without a reload.
	 */
	private QuanziHuatiMessage quanziHuatiMessage;
	private String collectionId;
	
	/**
	 * Total number of comments shown in the header and in the detail counters; kept apart from the
	 * row list, whose size also counts header, loading, shop and ad rows.
	 */
	private int quanziHuatiMessageAllcount;
	/**
	 * Every row of the list, not just comments: its size is getCount and each entry's getItemType
	 * picks the row kind. The constructor and setter keep the caller's list object itself, so the
	 * caller's later changes to it show on the next redraw.
	 */
	private ArrayList<QuanziHuatiMessagecomment> quanziHuatiMessagecommentArrayList = new ArrayList<QuanziHuatiMessagecomment>();
	
	/**
	 * Entries for the star card in the header row; a null or empty list hides the card.
	 */
	private List<StarInteraction> interactionList = new ArrayList<StarInteraction>();
	/**
	 * Total of interaction entries, passed to the card along with the list.
	 */
	private int interactionListallcount;
	
	/**
	 * Whether the user has collected the post. The collect button reads it to pick its icon and
	 * text and to choose add or remove, and flips it at once, before the activity's tasks run.
	 */
	private boolean hasEnshrine;
	/**
	 * Source of both shop rows: getIdol_shop feeds the item card and getIdol_shop_series the
	 * series card; null leaves those rows without data bound.
	 */
	private HomePageMainIdolshop homePageMainIdolshop;
	
	/**
	 * Passed to each remote image load and to the user logo views; the owner sets it through
	 * setBusy and it takes effect on the next bind.
	 */
	private boolean isBusy;
	
	private int is_top = 0; //"0":"否"1":"是"
	private int is_essence = 0; //"0":"否"1":"是"
	
	/**
	 * Comment order as sent to the server: "hot", "time_rev", or any other value, which the header
	 * shows as the all tab. changecommentOrder only broadcasts a new value and does not write this
	 * field; the header shows whatever setOrder last stored on its next bind.
	 */
	private String order;
	private int from;
	/**
	 * Server time passed with each comment's publish time to that comment's user logo view.
	 */
	private String sysTime;
	
	
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * Screen size in pixels and screen density, used for the ad sizes and for the 75dp shop
	 * photos.
	 */
	private float density;
	
	/**
	 * Pixel width for the small ad layout, worked out once in the constructor.
	 */
	private int ad_110_77_Width;
	public int ad_110_77_Height;
	
	/**
	 * Pixel width for the large ad layout: screen width less 20dp on each side, with half that as
	 * the height.
	 */
	private int ad_640_320_Width;
	public int ad_640_320_Height;
	
	/**
	 * SDK ad views supplied by the owner; the SDK ad row shows the first one only.
	 */
	private List<NativeExpressADView> nativeExpressADViews;
	/**
	 * Template ad views from the app's own ad API; the API ad row shows the first one only.
	 */
	private List<ApiTemplateView> apiTemplateViews;
	
	/**
	 * True while a praise request is in flight. Post praise and comment praise share it, so a
	 * second praise of either kind is refused until onComplete or onRestException clears it.
	 */
	private boolean onDealingPraise = false;
	
	/**
	 * Stores what the rows need and works out the ad sizes; nothing is loaded or requested here,
	 * and the row list passed in is what the list shows until the setter replaces it.
	 */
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
		 
		// The REST helper comes from a per-context getInstance and the image manager from the
		// application, so neither is created or released by this adapter.
		this.restHttpUtil = RestHttpUtil.getInstance(context);
		this.defaultHttpClient = defaultHttpClient;
		this.imageManager = IdolApplication.getImageLoader();
		
		Logger.LOG(TAG, ">>>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>>++++++deviceHeight ==" + deviceHeight);
		Logger.LOG(TAG, ">>>>>>++++++sysTime ==" + sysTime);
		Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessage ==" + quanziHuatiMessage);
		Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageAllcount ==" + quanziHuatiMessageAllcount);
		
		// The cast binds before the multiply, so the dimension in pixels is truncated and then
		// doubled: 110.6px becomes 110, then 220. The height below is worked out the same way.
		ad_110_77_Width =  (int) IdolApplication.getContext().getResources().getDimension(R.dimen.homepage_news_video_photo_ad_width)*2;
		ad_110_77_Height =  (int) IdolApplication.getContext().getResources().getDimension(R.dimen.homepage_news_video_photo_ad_height)*2;
		// Worked example: width 1080 and density 3 give 1080 - (int)(40 * 3) = 960 pixels wide and
		// 960 / 2 = 480 high.
		ad_640_320_Width =  deviceWidth - (int)(20*2*density);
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
	 * True means the next bind of the header row sets up the star card. That bind clears it, so
	 * later redraws leave the card alone; setInteractionList and a newly inflated header row set
	 * it again.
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

	/**
	 * True once the post's html has been handed to the WebView, and bindDetail then skips the
	 * settings and the load. A newly inflated detail row clears it, and setHtmlLoaded(false) makes
	 * the next bind load the body again.
	 */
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

	/**
	 * Replacing the post does not clear isHtmlLoaded, so the body already in the WebView stays
	 * until setHtmlLoaded(false) or a new detail row.
	 */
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

	/**
	 * Keeps the given list object itself; getCount and the row methods read it directly from then
	 * on.
	 */
	public void setQuanziHuatiMessagecommentArrayList(
			ArrayList<QuanziHuatiMessagecomment> quanziHuatiMessagecommentArrayList) {
		this.quanziHuatiMessagecommentArrayList = quanziHuatiMessagecommentArrayList;
	}

	public List<StarInteraction> getInteractionList() {
		return interactionList;
	}
	

	/**
	 * A new interaction list re-arms the star card, so the next header bind passes this list to
	 * the card.
	 */
	public void setInteractionList(List<StarInteraction> interactionList) {
		this.interactionList = interactionList;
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

	/**
	 * Changes only the field; the collect button shows it on the next bind of the detail row.
	 */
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
	 

	/**
	 * A null row list gives zero rows instead of an exception.
	 */
	@Override
	public int getCount() {
		int ret = 0;
		 
		if(quanziHuatiMessagecommentArrayList != null)
		{
			ret = quanziHuatiMessagecommentArrayList.size();
		}
		
		return ret;
	}

	/**
	 * A null list or an out-of-range position gives null instead of throwing.
	 */
	@Override
	public Object getItem(int position) {
		Object objItem = null;
		if (quanziHuatiMessagecommentArrayList != null && position < quanziHuatiMessagecommentArrayList.size()) {
			objItem = quanziHuatiMessagecommentArrayList.get(position);
		}
		return objItem;
	}

	
	/**
	 * The row kind comes from the entry itself; without a matching entry the BaseAdapter default
	 * of 0 is kept. The list view needs the value to lie below getViewTypeCount.
	 */
	@Override
	public int getItemViewType(int position) {
		int ret = super.getItemViewType(position);
		if(quanziHuatiMessagecommentArrayList != null && position < quanziHuatiMessagecommentArrayList.size()){
			ret = quanziHuatiMessagecommentArrayList.get(position).getItemType();
		}
		return ret;
	}
	
	/**
	 * Reports a post praise tap under MainQuanziHuatiDetail_like. The caller passes the state
	 * before the tap, 1 when the post was already praised. circle_name and circle_id come from
	 * quanziNew when it holds a usable value, else from the post's getQuanzi(), else empty; a
	 * value of "" or the text "null" counts as unusable. Any exception is printed and the event
	 * dropped, so the tap carries on without it.
	 */
	private void initUpMainQuanziHuatiDetail_like(int like) {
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
			// circle_id is chosen apart from circle_name, so the two can come from different
			// sources, for example a title from quanziNew and an id from the post's quanzi.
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
			// star_id and star_name come from quanziNew when its star id is positive; otherwise
			// from the post's quanzi when that quanzi has a usable id; otherwise they stay 0 and
			// empty.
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
			// post_type is the post's getIs_activity value as text, or "0" when there is no post.
			if (quanziHuatiMessage != null) {
				params.put("post_type", quanziHuatiMessage.getIs_activity() + "");
			} else {
				params.put("post_type", "0");
			}
			ReportApi.mtaRequst(params, "MainQuanziHuatiDetail_like");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same fields as the post praise report, sent as MainQuanziHuatiDetail_comment_like. post_id
	 * is the post's id, not the comment's, so the event does not say which comment was tapped.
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
	 * Collect report, sent as MainQuanziHuatiDetail_collect. The state before the tap goes under
	 * fav instead of like, and the star fields have no fallback to the post's quanzi: without a
	 * positive star id on quanziNew they stay 0 and empty.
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

	/**
	 * The list view keeps one recycle pool per type, so every getItemType value present in the row
	 * list has to lie between 0 and 10.
	 */
	@Override
	public int getViewTypeCount() {
		return 11;
	}

	/**
	 * Ids are positions, so an id moves to another row when rows are inserted or removed.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Set by the owner once template ads are ready; the API ad row shows the first one on its next
	 * bind.
	 */
	public void setApiTemplateViews(List<ApiTemplateView> apiTemplateViews) {
		this.apiTemplateViews = apiTemplateViews;
	}

	/**
	 * Set by the owner once SDK ads are ready; the SDK ad row shows the first one on its next
	 * bind.
	 */
	public void setNativeExpressADViews(List<NativeExpressADView> nativeExpressADViews) {
		this.nativeExpressADViews = nativeExpressADViews;
	}

	/**
	 * A new row is inflated and its holder stored in the view tag; a recycled convertView comes
	 * from the pool of the same type, so its tag holds the matching holder. Each case then binds
	 * from the adapter's fields, and listeners are set again on each bind, replacing those of the
	 * row's earlier item. An unknown type returns convertView as it came, with nothing bound.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		switch (getItemViewType(position)) {
			case QuanziHuatiMessagecomment.TYPE_QUANZI_HUATI_DETAIL:
				// 帖子详情
				final QuanziHuatiDetailViewHolder detailHolder;
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.idol_quanzi_huati_detail_adapter_item_detail, null);
					detailHolder = new QuanziHuatiDetailViewHolder();
					detailHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
					detailHolder.idolUserinfoRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_idol_userinfo);
					detailHolder.idolUserLogoview = (IdolUserLogoview) view.findViewById(R.id.idol_user_info);
					detailHolder.idolActivityLogoImageView = (ImageView) view.findViewById(R.id.imgv_idol_activity_logo);
					detailHolder.quanziHuatiTitleTextView = (TextView) view.findViewById(R.id.tv_quanzi_huati_title);
					detailHolder.mainWebview = (WebView) view.findViewById(R.id.webview_main);
					detailHolder.publishVideoTypeRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_publish_video_type);
					detailHolder.publishVideoRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_publish_video);
					detailHolder.publishVideoImageView = (ImageView) view.findViewById(R.id.imgv_publish_video);
					detailHolder.publishVideoTypeUrlLinearLayout = (LinearLayout) view.findViewById(R.id.ll_publish_video_type_url);
					detailHolder.publishVideoTypeUrlImageView = (ImageView) view.findViewById(R.id.imgv_publish_video_type_url);
					detailHolder.publishVideoTypeUrlTextView = (TextView) view.findViewById(R.id.tv_publish_video_type_url);
					detailHolder.publishVideoTypeWebLinearLayout = (LinearLayout) view.findViewById(R.id.ll_publish_video_type_web);
					detailHolder.publishVideoTypeWebImageView = (ImageView) view.findViewById(R.id.imgv_publish_video_type_web);
					detailHolder.publishVideoTypeWebTextView = (TextView) view.findViewById(R.id.tv_publish_video_type_web);
					detailHolder.detailBottomRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_detail_bottom);
					detailHolder.detailBottomweiboRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_detail_bottom_weibo);
					detailHolder.detailFromweiboTextView = (TextView) view.findViewById(R.id.tv_detail_from_weibo);
					detailHolder.detailHotMoviesTextView = (TextView) view.findViewById(R.id.tv_detail_hot_movies);
					detailHolder.inlineDataRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_inline_data);
					detailHolder.inlineViewcommentLinearLayout = (LinearLayout) view.findViewById(R.id.ll_inline_view_comment);
					detailHolder.inlineViewPreTextView = (TextView) view.findViewById(R.id.tv_inline_view_pre);
					detailHolder.inlineViewTextView = (TextView) view.findViewById(R.id.tv_inline_view);
					detailHolder.inlineViewcenter = view.findViewById(R.id.view_line_view_center);
					detailHolder.inlinecommentPreTextView = (TextView) view.findViewById(R.id.tv_inline_comment_pre);
					detailHolder.inlinecommentTextView = (TextView) view.findViewById(R.id.tv_inline_comment);
					detailHolder.linecenterView = view.findViewById(R.id.view_line_center);
					detailHolder.inlineMoreRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_inline_more);
					detailHolder.inlineMoreshareLinearLayout = (LinearLayout) view.findViewById(R.id.ll_inline_more_share);
					detailHolder.inlineMoreshareImageView = (ImageView) view.findViewById(R.id.imgv_inline_more_share);
					detailHolder.inlineMoreshareTextView = (TextView) view.findViewById(R.id.tv_inline_more_share);
					detailHolder.inlineMorecollectionLinearLayout = (LinearLayout) view.findViewById(R.id.ll_inline_more_collection);
					detailHolder.inlineMorecollectionImageView = (ImageView) view.findViewById(R.id.imgv_inline_more_collection);
					detailHolder.inlineMorecollectionTextView = (TextView) view.findViewById(R.id.tv_inline_more_collection);
					detailHolder.inlineMoreappreciateLinearLayout = (LinearLayout) view.findViewById(R.id.ll_inline_more_appreciate);
					detailHolder.inlineMoreappreciateImageView = (ImageView) view.findViewById(R.id.imgv_inline_more_appreciate);
					detailHolder.inlineMoreappreciateTextView = (TextView) view.findViewById(R.id.tv_inline_more_appreciate);
					detailHolder.lineBottomView = view.findViewById(R.id.view_line_bottom);
					view.setTag(detailHolder);
					// A new WebView has no page yet.
					isHtmlLoaded = false;
				} else {
					view = convertView;
					detailHolder = (QuanziHuatiDetailViewHolder) convertView.getTag();
				}
				// Runs for new and recycled rows alike; the WebView part inside is skipped once
				// isHtmlLoaded is set.
				bindDetail(detailHolder);
				break;
			case QuanziHuatiMessagecomment.TYPE_QUANZI_HUATI_COMMENT_TOP:
				// 评论头部：评论数、排序、明星翻牌
				final QuanziHuaticommentTopViewHolder topHolder;
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.idol_quanzi_huati_detail_adapter_item_comment_top, null);
					topHolder = new QuanziHuaticommentTopViewHolder();
					topHolder.rootViewRelativeLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);
					topHolder.starInteractionView = (StarInteractionView) view.findViewById(R.id.star_interaction_view);
					topHolder.quanziHuaticommentRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_comment);
					topHolder.quanziHuaticommentNumRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_comment_num);
					topHolder.quanziHuaticommentNumTextView = (TextView) view.findViewById(R.id.tv_quanzi_huati_comment_num);
					topHolder.tabcommentHotRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_tab_comment_hot);
					topHolder.commentHotImageView = (ImageView) view.findViewById(R.id.imgv_comment_hot);
					topHolder.commentHotTextView = (TextView) view.findViewById(R.id.tv_comment_hot);
					topHolder.commentHotlineView = view.findViewById(R.id.view_comment_hot_line);
					topHolder.tabcommentReverseRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_tab_comment_reverse);
					topHolder.commentReverseImageView = (ImageView) view.findViewById(R.id.imgv_comment_reverse);
					topHolder.commentReverseTextView = (TextView) view.findViewById(R.id.tv_comment_reverse);
					topHolder.commentReverselineView = view.findViewById(R.id.view_comment_reverse_line);
					topHolder.tabcommentAllRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_tab_comment_all);
					topHolder.commentAllImageView = (ImageView) view.findViewById(R.id.imgv_comment_all);
					topHolder.commentAllTextView = (TextView) view.findViewById(R.id.tv_comment_all);
					topHolder.commentAlllineView = view.findViewById(R.id.view_comment_all_line);
					view.setTag(topHolder);
					// A new card has to be filled even if the list did not change.
					initstarInteractionView = true;
				} else {
					view = convertView;
					topHolder = (QuanziHuaticommentTopViewHolder) convertView.getTag();
				}
				// The card is shown whenever the list has entries, but it is given data only when
				// initstarInteractionView is armed.
				if (interactionList != null && interactionList.size() > 0) {
					topHolder.starInteractionView.setVisibility(View.VISIBLE);
					if (initstarInteractionView) {
						initstarInteractionView = false;
						topHolder.starInteractionView.setStarActivity(activity);
						// The card reloads its own list after these; the adapter only logs them.
						topHolder.starInteractionView.setStarVoiceInterface(new StarInteractionView.StarVoiceInterface() {

							@Override
							public void commitRecommentSuccess(StarInteraction recomment) {
								Logger.LOG(TAG, ">>>>>>++++++starInteractionView commitRecommentSuccess>>>>>>");
							}

							@Override
							public void deleteRecommentSuccess() {
								Logger.LOG(TAG, ">>>>>>++++++starInteractionView deleteRecommentSuccess>>>>>>");
							}

							@Override
							public void commentAttitudeSuccess() {
								Logger.LOG(TAG, ">>>>>>++++++starInteractionView commentAttitudeSuccess>>>>>>");
							}
						});
						// The post id is null when there is no post; the qzid comes from getQzid.
						topHolder.starInteractionView.initData(getQzid(), quanziHuatiMessage != null ? quanziHuatiMessage.get_id() : null, interactionList, interactionListallcount, starInfoListItem, quanziHuatiMessage, quanziNew);
					}
				} else {
					topHolder.starInteractionView.setVisibility(View.GONE);
				}
				// Uses the total count, so 37 gives "评论37", not the number of comment rows loaded.
				topHolder.quanziHuaticommentNumTextView.setText("评论" + quanziHuatiMessageAllcount);
				// Lights the tab for the stored order on each bind.
				showcommentOrder(topHolder, order);
				// Each tab hands its order name to changecommentOrder; tapping the tab of the
				// current order does nothing there.
				topHolder.tabcommentHotRelativeLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++tabcommentHotRelativeLayout onClick>>>>>>");
						changecommentOrder(topHolder, "hot");
					}
				});
				topHolder.tabcommentReverseRelativeLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++tabcommentReverseRelativeLayout onClick>>>>>>");
						changecommentOrder(topHolder, "time_rev");
					}
				});
				topHolder.tabcommentAllRelativeLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++tabcommentAllRelativeLayout onClick>>>>>>");
						changecommentOrder(topHolder, "time");
					}
				});
				break;
			case QuanziHuatiMessagecomment.TYPE_QUANZI_HUATI_COMMENT_ALL:
				// 查看全部评论
				final QuanziHuaticommentAllViewHolder allHolder;
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.idol_quanzi_huati_detail_adapter_item_comment_all, null);
					allHolder = new QuanziHuaticommentAllViewHolder();
					allHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
					view.setTag(allHolder);
				} else {
					view = convertView;
					allHolder = (QuanziHuaticommentAllViewHolder) convertView.getTag();
				}
				// Broadcasts an action with no extras; the receiver does the loading and this row
				// does not change itself.
				allHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout load all comment onClick>>>>>>");
						Intent intent = new Intent();
						intent.setAction("quanzi_huati_detail_load_all_comment");
						context.sendBroadcast(intent);
					}
				});
				break;
			case QuanziHuatiMessagecomment.TYPE_QUANZI_HUATI_COMMENT_LOADING:
				// 正在加载评论
				final QuanziHuaticommentLoadingTip loadingTip;
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.idol_comment_loading, null);
					loadingTip = new QuanziHuaticommentLoadingTip();
					loadingTip.loadingLinearLayout = (LinearLayout) view.findViewById(R.id.ll_loading);
					loadingTip.refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
					loadingTip.loadingTextView = (TextView) view.findViewById(R.id.tv_loading);
					view.setTag(loadingTip);
				} else {
					view = convertView;
					loadingTip = (QuanziHuaticommentLoadingTip) convertView.getTag();
				}
				// The spin animation is loaded and started anew on each bind, so a recycled
				// loading row spins as well.
				Animation refreshImageViewAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				refreshImageViewAnimation.setInterpolator(new LinearInterpolator());
				loadingTip.refreshImageView.startAnimation(refreshImageViewAnimation);
				break;
			case QuanziHuatiMessagecomment.TYPE_QUANZI_HUATI_COMMENT:
				// 评论
				final QuanziHuaticommentViewHolder commentHolder;
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.idol_quanzi_huati_detail_adapter_item_comment, null);
					commentHolder = new QuanziHuaticommentViewHolder();
					commentHolder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);
					commentHolder.huaticommentRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_huati_comment);
					commentHolder.idolUserLogoview = (IdolUserLogoview) view.findViewById(R.id.idol_user_info);
					commentHolder.quanziHuatiDescriptionTextView = (TextView) view.findViewById(R.id.tv_quanzi_huati_description);
					commentHolder.recommentRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_recomment);
					commentHolder.recomment1RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_recomment_1);
					commentHolder.recomment1TextView = (TextView) view.findViewById(R.id.tv_recomment_1);
					commentHolder.recomment2RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_recomment_2);
					commentHolder.recomment2TextView = (TextView) view.findViewById(R.id.tv_recomment_2);
					commentHolder.recommentMoreTextView = (TextView) view.findViewById(R.id.tv_recomment_more);
					commentHolder.lineBottomRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_line_bottom);
					commentHolder.praiseLinearLayout = (LinearLayout) view.findViewById(R.id.ll_praise);
					commentHolder.praiseImageView = (ImageView) view.findViewById(R.id.imgv_praise);
					commentHolder.praiseTextView = (TextView) view.findViewById(R.id.tv_praise);
					commentHolder.lineBottomLeftView = view.findViewById(R.id.view_line_bottom_left);
					commentHolder.lineBottomView = view.findViewById(R.id.view_line_bottom);
					commentHolder.quanziHuatiPhoto1RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_1);
					commentHolder.quanziHuatiPhoto1ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_1);
					commentHolder.quanziHuatiPhoto1PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_1_pre);
					commentHolder.quanziHuatiPhoto2RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_2);
					commentHolder.quanziHuatiPhoto2ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_2);
					commentHolder.quanziHuatiPhoto2PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_2_pre);
					commentHolder.quanziHuatiPhoto3RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_3);
					commentHolder.quanziHuatiPhoto3ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_3);
					commentHolder.quanziHuatiPhoto3PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_3_pre);
					commentHolder.quanziHuatiPhoto4RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_4);
					commentHolder.quanziHuatiPhoto4ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_4);
					commentHolder.quanziHuatiPhoto4PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_4_pre);
					commentHolder.quanziHuatiPhoto5RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_5);
					commentHolder.quanziHuatiPhoto5ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_5);
					commentHolder.quanziHuatiPhoto5PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_5_pre);
					commentHolder.quanziHuatiPhoto6RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_6);
					commentHolder.quanziHuatiPhoto6ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_6);
					commentHolder.quanziHuatiPhoto6PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_6_pre);
					commentHolder.quanziHuatiPhoto7RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_7);
					commentHolder.quanziHuatiPhoto7ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_7);
					commentHolder.quanziHuatiPhoto7PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_7_pre);
					commentHolder.quanziHuatiPhoto8RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_8);
					commentHolder.quanziHuatiPhoto8ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_8);
					commentHolder.quanziHuatiPhoto8PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_8_pre);
					commentHolder.quanziHuatiPhoto9RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_9);
					commentHolder.quanziHuatiPhoto9ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_9);
					commentHolder.quanziHuatiPhoto9PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_9_pre);
					commentHolder.quanziHuatiPhoto10RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_10);
					commentHolder.quanziHuatiPhoto10ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_10);
					commentHolder.quanziHuatiPhoto10PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_10_pre);
					view.setTag(commentHolder);
				} else {
					view = convertView;
					commentHolder = (QuanziHuaticommentViewHolder) convertView.getTag();
				}
				// The position is also the index into the row list for the comment to show.
				bindcomment(position, commentHolder);
				break;
			case QuanziHuatiMessagecomment.TYPE_QUANZI_HUATI_COMMENT_BLANK:
				// 还没有评论，抢沙发
				final QuanziHuaticommentBlankViewHolder blankHolder;
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_program_detail_comment_empty, null);
					blankHolder = new QuanziHuaticommentBlankViewHolder();
					blankHolder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);
					blankHolder.quanziHuatishafaImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_shafa);
					blankHolder.quanziHuatishafaTextView = (TextView) view.findViewById(R.id.tv_quanzi_huati_shafa);
					view.setTag(blankHolder);
				} else {
					view = convertView;
					blankHolder = (QuanziHuaticommentBlankViewHolder) convertView.getTag();
				}
				blankHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewLinearLayout onClick>>>>>>");
					}
				});
				break;
			case QuanziHuatiMessagecomment.TYPE_QUANZI_HUATI_IDOL_SHOP_ITEM:
				// 爱豆店铺商品卡
				final HomePageIdolshopItemViewHolder shopItemHolder;
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_star_personal_home_page_list_item_new_idol_shop_item, null);
					shopItemHolder = new HomePageIdolshopItemViewHolder();
					shopItemHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
					shopItemHolder.lineBottomRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_line_bottom);
					shopItemHolder.viewLineBottom = view.findViewById(R.id.view_line_bottom);
					shopItemHolder.viewLineBottomLeft = view.findViewById(R.id.view_line_bottom_left);
					shopItemHolder.idolshopPhotoRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_idol_shop_photo);
					shopItemHolder.idolshopPhotoImageView = (ImageView) view.findViewById(R.id.imgv_idol_shop_photo);
					shopItemHolder.idolshopTitleTextView = (TextView) view.findViewById(R.id.tv_idol_shop_title);
					shopItemHolder.idolshopPriceRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_idol_shop_price);
					shopItemHolder.idolshopFreeshippingImageView = (ImageView) view.findViewById(R.id.imgv_idol_shop_free_shipping);
					shopItemHolder.idolshopPriceTextView = (TextView) view.findViewById(R.id.tv_idol_shop_price);
					view.setTag(shopItemHolder);
				} else {
					view = convertView;
					shopItemHolder = (HomePageIdolshopItemViewHolder) convertView.getTag();
				}
				// Both shop cards hide their bottom separator in this list.
				shopItemHolder.lineBottomRelativeLayout.setVisibility(View.GONE);
				// With no shop data, or no item inside it, the card is returned without data
				// bound.
				TaobaoIdolshop idolshop = homePageMainIdolshop != null ? homePageMainIdolshop.getIdol_shop() : null;
				if (idolshop != null) {
					loadShopPhoto(shopItemHolder.idolshopPhotoImageView, idolshop.getPic_url());
					setTextOrHide(shopItemHolder.idolshopTitleTextView, idolshop.getTitle());
					// The free-shipping icon shows only when the post fee text is exactly "0".
					shopItemHolder.idolshopFreeshippingImageView.setVisibility(idolshop.getPost_fee() != null && idolshop.getPost_fee().equalsIgnoreCase("0") ? View.VISIBLE : View.GONE);
					// 价格：无线价，其次价格，再次保留价
					String price = idolshop.getPrice_wap();
					// Worked example: price_wap "null", price "" and reserve_price "59" end as
					// "¥59"; when all three are blank the price line is hidden.
					if (isBlank(price)) {
						price = idolshop.getPrice();
					}
					if (isBlank(price)) {
						price = idolshop.getReserve_price();
					}
					if (isBlank(price)) {
						shopItemHolder.idolshopPriceTextView.setVisibility(View.GONE);
					} else {
						shopItemHolder.idolshopPriceTextView.setText("¥" + price);
						shopItemHolder.idolshopPriceTextView.setVisibility(View.VISIBLE);
					}
				}
				break;
			case QuanziHuatiMessagecomment.TYPE_QUANZI_HUATI_IDOL_SHOP_SERIES:
				// 爱豆店铺系列卡
				final HomePageIdolshopseriesViewHolder shopSeriesHolder;
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_star_personal_home_page_list_item_new_idol_shop_series, null);
					shopSeriesHolder = new HomePageIdolshopseriesViewHolder();
					shopSeriesHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
					shopSeriesHolder.lineBottomRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_line_bottom);
					shopSeriesHolder.viewLineBottom = view.findViewById(R.id.view_line_bottom);
					shopSeriesHolder.viewLineBottomLeft = view.findViewById(R.id.view_line_bottom_left);
					shopSeriesHolder.idolshopPhotoRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_idol_shop_photo);
					shopSeriesHolder.idolshopPhotoImageView = (ImageView) view.findViewById(R.id.imgv_idol_shop_photo);
					shopSeriesHolder.idolshopTitleTextView = (TextView) view.findViewById(R.id.tv_idol_shop_title);
					shopSeriesHolder.idolshopDetailTextView = (TextView) view.findViewById(R.id.tv_idol_shop_detail);
					view.setTag(shopSeriesHolder);
				} else {
					view = convertView;
					shopSeriesHolder = (HomePageIdolshopseriesViewHolder) convertView.getTag();
				}
				shopSeriesHolder.lineBottomRelativeLayout.setVisibility(View.GONE);
				// The series card binds title and description through setTextOrHide, so a missing
				// one keeps its space but shows nothing.
				TaobaoIdolshopseries idolshopseries = homePageMainIdolshop != null ? homePageMainIdolshop.getIdol_shop_series() : null;
				if (idolshopseries != null) {
					loadShopPhoto(shopSeriesHolder.idolshopPhotoImageView, idolshopseries.getPic_url());
					setTextOrHide(shopSeriesHolder.idolshopTitleTextView, idolshopseries.getTitle());
					setTextOrHide(shopSeriesHolder.idolshopDetailTextView, idolshopseries.getDescription());
				}
				break;
			case QuanziHuatiMessagecomment.TYPE_CONTENT_IDOL_AD_API:
				// 自己的广告
				final MainQuanziHuatiDetailAdapterHelperAd.HomePageIdolAdViewHolder adHolder;
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_star_personal_home_page_list_item_new_idol_ad_110_77, null);
					adHolder = new MainQuanziHuatiDetailAdapterHelperAd.HomePageIdolAdViewHolder();
					adHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
					adHolder.lineTopView = view.findViewById(R.id.view_line_top);
					adHolder.lineBottomView = view.findViewById(R.id.view_line_bottom);
					adHolder.adContainer = (FrameLayout) view.findViewById(R.id.fl_ad_container);
					view.setTag(adHolder);
				} else {
					view = convertView;
					adHolder = (MainQuanziHuatiDetailAdapterHelperAd.HomePageIdolAdViewHolder) convertView.getTag();
				}
				// Only the first template view is used, whatever the row's position.
				if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
					ApiTemplateView apiTemplateView = apiTemplateViews.get(0);
					// Re-adding is skipped when this container already holds that very view, so a
					// redraw does not detach and re-attach it.
					if (adHolder.adContainer.getChildCount() == 0 || adHolder.adContainer.getChildAt(0) != apiTemplateView) {
						adHolder.adContainer.removeAllViews();
						// A View can have only one parent and addView throws for a view that still
						// has one, so the ad is first taken out of whatever container held it
						// before.
						if (apiTemplateView.getParent() != null) {
							((ViewGroup) apiTemplateView.getParent()).removeView(apiTemplateView);
						}
						adHolder.adContainer.addView(apiTemplateView);
					}
					QuanziHuatiMessagecomment adItem = quanziHuatiMessagecommentArrayList.get(position);
					// The exposure flag lives on the row's list entry: the first bind sets it to 1
					// before reportTrack, and later binds of the same entry skip the report. A new
					// entry object reports again.
					if (adItem.hasviewAdDetail == 0) {
						// 已经曝光
						adItem.hasviewAdDetail = 1;
						apiTemplateView.reportTrack();
					}
				}
				break;
			case QuanziHuatiMessagecomment.TYPE_CONTENT_IDOL_AD_SDK:
				// SDK广告
				final MainQuanziHuatiDetailAdapterHelperAd.HomePageIdolAdViewHolder adSdkHolder;
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_star_personal_home_page_list_item_new_idol_ad_640_320, null);
					adSdkHolder = new MainQuanziHuatiDetailAdapterHelperAd.HomePageIdolAdViewHolder();
					adSdkHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
					adSdkHolder.lineTopView = view.findViewById(R.id.view_line_top);
					adSdkHolder.lineBottomView = view.findViewById(R.id.view_line_bottom);
					adSdkHolder.adSdkContainer = (FrameLayout) view.findViewById(R.id.fl_sdk_ad_container);
					view.setTag(adSdkHolder);
				} else {
					view = convertView;
					adSdkHolder = (MainQuanziHuatiDetailAdapterHelperAd.HomePageIdolAdViewHolder) convertView.getTag();
				}
				// Only the first SDK view is used, whatever the row's position.
				if (nativeExpressADViews != null && !nativeExpressADViews.isEmpty()) {
					NativeExpressADView nativeExpressADView = nativeExpressADViews.get(0);
					// 同一个广告已经添加时不再渲染
					if (adSdkHolder.adSdkContainer.getChildCount() == 0 || adSdkHolder.adSdkContainer.getChildAt(0) != nativeExpressADView) {
						adSdkHolder.adSdkContainer.removeAllViews();
						if (nativeExpressADView.getParent() != null) {
							((ViewGroup) nativeExpressADView.getParent()).removeView(nativeExpressADView);
						}
						adSdkHolder.adSdkContainer.addView(nativeExpressADView);
						// render runs only when the view has just been attached, not on each
						// redraw of a row that already holds it.
						nativeExpressADView.render();
					}
				}
				break;
			default:
				view = convertView;
				break;
		}
		return view;
	}

	/**
	 * The post's qzid wins; when it is blank, such as the text "null", quanziNew's id is used, and
	 * null when there is neither.
	 */
	private String getQzid() {
		if (quanziHuatiMessage != null && !isBlank(quanziHuatiMessage.getQzid())) {
			return quanziHuatiMessage.getQzid();
		}
		return quanziNew != null ? quanziNew.get_id() : null;
	}

	/**
	 * Blank means null, empty, or the text "null" in any letter case, such as "NULL".
	 */
	private static boolean isBlank(String value) {
		return value == null || value.equalsIgnoreCase("") || value.equalsIgnoreCase("null");
	}

	/**
	 * INVISIBLE keeps the view's space, unlike the GONE used for the post title, so the card's
	 * layout does not shift.
	 */
	private void setTextOrHide(TextView textView, String text) {
		if (isBlank(text)) {
			textView.setVisibility(View.INVISIBLE);
		} else {
			textView.setText(text);
			textView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * A blank URL puts the default drawable in place and loads nothing. Otherwise the tag is built
	 * for a 75dp square, e.g. 150px at density 2, and set first, since the loader reads its
	 * request from the view's tag.
	 */
	private void loadShopPhoto(ImageView imageView, String photo) {
		if (isBlank(photo)) {
			imageManager.cacheResourceImage(new ImageWrapper(imageView), R.drawable.idol_photo_loading_default_black40);
			return;
		}
		ImageTagFactory imageTagFactory = ImageTagFactory.newInstance((int) (75 * density), (int) (75 * density), R.drawable.idol_photo_loading_default_black40);
		imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
		imageView.setTag(imageTagFactory.build(photo, context));
		imageManager.getLoader().load(imageView, isBusy());
	}

	/**
	 * The post: author, title, html body, video or page link, counters and the collect, share and
	 * praise actions.
	 */
	private void bindDetail(QuanziHuatiDetailViewHolder holder) {
		final QuanziHuatiMessage message = quanziHuatiMessage;
		// Without a post the row stays in the list but shows nothing; INVISIBLE keeps its height.
		if (message == null) {
			holder.rootViewRelativeLayout.setVisibility(View.INVISIBLE);
			return;
		}
		holder.rootViewRelativeLayout.setVisibility(View.VISIBLE);
		final String messageid = message.get_id();
		final String qzid = getQzid();
		holder.idolUserLogoview.initViewData(context, message, isBusy, 4);
		// 活动logo
		if (message.getIs_activity() == 1 && !isBlank(message.getAc_logo())) {
			// Reached only with the activity flag at 1 and a usable logo URL; otherwise the logo
			// is taken out of the layout.
			holder.idolActivityLogoImageView.setVisibility(View.VISIBLE);
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_transparent_bg);
			imageTagFactory.setErrorImageId(R.drawable.idol_transparent_bg);
			holder.idolActivityLogoImageView.setTag(imageTagFactory.build(message.getAc_logo(), context));
			imageManager.getLoader().load(holder.idolActivityLogoImageView, isBusy);
		} else {
			holder.idolActivityLogoImageView.setVisibility(View.GONE);
		}
		// 标题
		if (isBlank(message.getTitle())) {
			holder.quanziHuatiTitleTextView.setVisibility(View.GONE);
		} else {
			holder.quanziHuatiTitleTextView.setText(message.getTitle());
			holder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
		}
		// 帖子正文只加载一次，之后刷新列表不再重载网页
		String html_text = message.getHtml_text();
		if (isBlank(html_text)) {
			holder.mainWebview.setVisibility(View.GONE);
		} else {
			holder.mainWebview.setVisibility(View.VISIBLE);
			// Settings, listeners and the page are set once per loaded body; later binds only set
			// the WebView's visibility.
			if (!isHtmlLoaded) {
				WebView mainWebview = holder.mainWebview;
				mainWebview.getSettings().setSupportZoom(false);
				mainWebview.getSettings().setBuiltInZoomControls(false);
				mainWebview.getSettings().setJavaScriptEnabled(true);
				mainWebview.getSettings().setAllowFileAccess(false);
				mainWebview.getSettings().setDefaultTextEncodingName("UTF-8");
				mainWebview.getSettings().setDomStorageEnabled(true);
				// Returning true consumes the long press, so the WebView's own long-press handling
				// does not run.
				mainWebview.setOnLongClickListener(new View.OnLongClickListener() {

					@Override
					public boolean onLongClick(View v) {
						return true;
					}
				});
				//接口的别名
				mainWebview.addJavascriptInterface(new JavascriptInterface(context), "imagelistener");
				// The interface object added just above is registered before loadDataWithBaseURL,
				// since a WebView exposes it only to pages loaded after it is added.
				mainWebview.setWebViewClient(new WebViewClient() {

					@Override
					public void onPageFinished(WebView view, String url) {
						Logger.LOG(TAG, ">>>>>>>>====onPageFinished>>>>>>");
						// Once the page is done, the script read from assets is run in it.
						addImageClickListener(view);
					}

					// Each link the page tries to open is passed to adJump with the host activity,
					// and returning true keeps the WebView from loading it itself.
					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String url) {
						Logger.LOG(TAG, ">>>>>>++++++mainWebview shouldOverrideUrlLoading>>>>>>");
						IdolUtil.getInstance(context).adJump(activity, url);
						return true;
					}
				});
				// With a null base URL the page gets about:blank as its base; the body comes
				// straight from the post's html text.
				mainWebview.loadDataWithBaseURL(null, html_text, "text/html", "utf-8", null);
				// Set after the load call, so the next bind skips the whole block.
				isHtmlLoaded = true;
			}
		}
		// 视频地址
		final StarPlanVideoDetailResponse video = message.getVideo();
		// A video counts only with a usable source URL; the web page link is checked the same way
		// with isBlank.
		boolean hasVideo = video != null && !isBlank(video.getUrl_source());
		final String web_page = message.getWeb_page();
		boolean hasWebPage = !isBlank(web_page);
		// The shared container shows when either link exists; the video part and the web page part
		// then show or hide on their own.
		holder.publishVideoTypeRelativeLayout.setVisibility(hasVideo || hasWebPage ? View.VISIBLE : View.GONE);
		holder.publishVideoRelativeLayout.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
		holder.publishVideoTypeUrlLinearLayout.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
		if (hasVideo) {
			holder.publishVideoTypeUrlTextView.setText(video.getUrl_source());
			holder.publishVideoRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++publishVideoRelativeLayout onClick>>>>>>");
					// The tap needs a network connection; without one it only shows a toast and
					// does not open the video.
					if (!IdolUtil.checkNet(context)) {
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
						return;
					}
					JumpUtil.jumpToNewVideoDetaiAc(context, video.get_id());
				}
			});
		}
		// h5页面地址
		holder.publishVideoTypeWebLinearLayout.setVisibility(hasWebPage ? View.VISIBLE : View.GONE);
		if (hasWebPage) {
			holder.publishVideoTypeWebTextView.setText(web_page);
			holder.publishVideoTypeWebLinearLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++publishVideoTypeWebLinearLayout onClick>>>>>>");
					IdolUtil.getInstance(context).adJump(activity, web_page);
				}
			});
		}
		// These two parts are hidden on each bind, whatever the post holds.
		holder.detailBottomweiboRelativeLayout.setVisibility(View.GONE);
		holder.detailHotMoviesTextView.setVisibility(View.GONE);
		// 阅读量、评论量
		int view_num = message.getViews();
		// Uses the total comment count, not the size of the row list.
		int comment_num = quanziHuatiMessageAllcount;
		holder.inlineViewTextView.setText(view_num + "");
		// Each counter and its label hide at zero, and the divider between them shows only when
		// both do: 120 views and 0 comments show the views alone.
		holder.inlineViewTextView.setVisibility(view_num > 0 ? View.VISIBLE : View.GONE);
		holder.inlineViewPreTextView.setVisibility(view_num > 0 ? View.VISIBLE : View.GONE);
		holder.inlinecommentTextView.setText(comment_num + "");
		holder.inlinecommentTextView.setVisibility(comment_num > 0 ? View.VISIBLE : View.GONE);
		holder.inlinecommentPreTextView.setVisibility(comment_num > 0 ? View.VISIBLE : View.GONE);
		holder.inlineViewcenter.setVisibility(view_num > 0 && comment_num > 0 ? View.VISIBLE : View.GONE);
		// 分享
		holder.inlineMoreshareTextView.setText(message.getShare_num() > 0 ? "分享 ( " + StringUtil.formatNum(message.getShare_num()) + " ) " : "分享");
		// The label shows the plain word for zero shares and the count formatted by
		// StringUtil.formatNum in brackets otherwise; the share itself is run by the activity.
		holder.inlineMoreshareLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>>>====+++inlineMoreshareLinearLayout onClick>>>>>>");
				activity.startInitMobshareTask();
			}
		});
		// 收藏
		final ImageView inlineMorecollectionImageView = holder.inlineMorecollectionImageView;
		final TextView inlineMorecollectionTextView = holder.inlineMorecollectionTextView;
		// Paints the button from hasEnshrine before the listener is set, so a recycled row shows
		// this post's state.
		showCollection(inlineMorecollectionImageView, inlineMorecollectionTextView);
		holder.inlineMorecollectionLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>>>====+++inlineMorecollectionLinearLayout onClick>>>>>>");
				// A login state other than 1 sends the user to log in and changes nothing else.
				if (UserParamSharedPreference.getInstance().getUserLoginState(context) != 1) {
					IdolUtil.jumpTouserLogin(3);
					return;
				}
				if (!IdolUtil.checkNet(context)) {
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					return;
				}
				// The activity keeps its own flag and action bar icon; startInitUserEnshrinestatus
				// flips them along with this one.
				if (hasEnshrine) {
					// The report gets the state before the tap: 1 when the post was collected and
					// is now being removed, 0 on the add branch.
					initUpMainQuanziHuatiDetail_collect(1);
					hasEnshrine = false;
					activity.startInitUserEnshrinestatus();
					activity.startInitUserEnshrineRemoveDataTask(messageid);
				} else {
					initUpMainQuanziHuatiDetail_collect(0);
					hasEnshrine = true;
					activity.startInitUserEnshrinestatus();
					activity.startInitUserEnshrineAddDataTask(messageid, 4, 0);
				}
				// Repaints from the flipped hasEnshrine at once, without waiting for the
				// activity's tasks.
				showCollection(inlineMorecollectionImageView, inlineMorecollectionTextView);
			}
		});
		// 赞
		final ImageView inlineappreciateImageView = holder.inlineMoreappreciateImageView;
		final TextView inlineappreciateTextView = holder.inlineMoreappreciateTextView;
		showAppreciate(message, inlineappreciateImageView, inlineappreciateTextView);
		holder.inlineMoreappreciateLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>>>====+++inlineMoreappreciateLinearLayout onClick>>>>>>");
				if (UserParamSharedPreference.getInstance().getUserLoginState(context) != 1) {
					IdolUtil.jumpTouserLogin(4);
					return;
				}
				// A tap within 1000 ms of the last one, or while another praise request is in
				// flight, is dropped before the network check.
				if (IdolUtil.isFastDoubleClick(1000) || onDealingPraise) {
					return;
				}
				if (!IdolUtil.checkNet(context)) {
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					return;
				}
				// Set before the request goes out and cleared in either callback, so the lock
				// covers the whole round trip.
				onDealingPraise = true;
				String attitude;
				// 点赞或者取消点赞，上报的是点击前的状态
				if (message.getIsattituded() == 1) {
					// The report gets 1 when the post was praised before this tap; the local flag
					// and count then flip.
					initUpMainQuanziHuatiDetail_like(1);
					message.setIsattituded(0);
					// The count never goes below zero: 5 becomes 4 and 0 stays 0.
					message.setAttitude(message.getAttitude() - 1 >= 0 ? message.getAttitude() - 1 : 0);
					attitude = "0";
				} else {
					initUpMainQuanziHuatiDetail_like(0);
					message.setIsattituded(1);
					message.setAttitude(message.getAttitude() + 1);
					attitude = "1";
				}
				// The row is repainted before the server answers; onRestException only clears the
				// lock, leaving the local state as tapped.
				showAppreciate(message, inlineappreciateImageView, inlineappreciateTextView);
				// attitude is "1" to praise and "0" to cancel, sent with the qzid and post id
				// captured when the row was bound.
				MainQuanziHuatiAttitudeRequest request = new MainQuanziHuatiAttitudeRequest.Builder(qzid, messageid, attitude).create();
				restHttpUtil.request(request, new ResponseListener<MainQuanziHuatiAttitudeResponse>() {

					@Override
					public void onComplete(MainQuanziHuatiAttitudeResponse response) {
						Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAttitudeResponse Finish>>>>");
						onDealingPraise = false;
					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG(TAG, e.toString());
						onDealingPraise = false;
					}
				});
			}
		});
		// These three parts are shown on each bind that has a post.
		holder.linecenterView.setVisibility(View.VISIBLE);
		holder.inlineMoreRelativeLayout.setVisibility(View.VISIBLE);
		holder.inlineDataRelativeLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Collected shows the on icon, 已收藏 and red text; otherwise the off icon, 收藏 and the normal
	 * text colour.
	 */
	private void showCollection(ImageView imageView, TextView textView) {
		if (hasEnshrine) {
			imageManager.cacheResourceImage(new ImageWrapper(imageView), R.drawable.idol_inline_collection_on);
			textView.setText("已收藏");
			textView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
		} else {
			imageManager.cacheResourceImage(new ImageWrapper(imageView), R.drawable.idol_inline_collection_off);
			textView.setText("收藏");
			textView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_textview));
		}
	}

	/**
	 * The icon follows the post's praised flag; the text carries the count only when it is above
	 * zero.
	 */
	private void showAppreciate(QuanziHuatiMessage message, ImageView imageView, TextView textView) {
		imageManager.cacheResourceImage(new ImageWrapper(imageView), message.getIsattituded() == 1 ? R.drawable.idol_inline_appreciate_on : R.drawable.idol_inline_appreciate_off);
		textView.setText(message.getAttitude() > 0 ? "赞 ( " + StringUtil.formatNum(message.getAttitude()) + " ) " : "赞");
	}

	/**
	 * Highlights the tab of the current order: "hot", "time_rev" or "time" (all).
	 */
	private void showcommentOrder(QuanziHuaticommentTopViewHolder holder, String order) {
		// Matching ignores case, so "HOT" lights the hot tab; null or any other value lights the
		// all tab, so exactly one tab is on.
		boolean hot = order != null && order.equalsIgnoreCase("hot");
		boolean reverse = order != null && order.equalsIgnoreCase("time_rev");
		boolean all = !hot && !reverse;
		int on = context.getResources().getColor(R.color.idol_normal_color_red);
		int off = context.getResources().getColor(R.color.textview_color_transparent_54);
		holder.commentHotTextView.setTextColor(hot ? on : off);
		imageManager.cacheResourceImage(new ImageWrapper(holder.commentHotImageView), hot ? R.drawable.ic_comment_hot_on : R.drawable.ic_comment_hot_off);
		holder.commentHotlineView.setVisibility(hot ? View.VISIBLE : View.INVISIBLE);
		holder.commentReverseTextView.setTextColor(reverse ? on : off);
		imageManager.cacheResourceImage(new ImageWrapper(holder.commentReverseImageView), reverse ? R.drawable.ic_comment_reverse_on : R.drawable.ic_comment_reverse_off);
		holder.commentReverselineView.setVisibility(reverse ? View.VISIBLE : View.INVISIBLE);
		holder.commentAllTextView.setTextColor(all ? on : off);
		imageManager.cacheResourceImage(new ImageWrapper(holder.commentAllImageView), all ? R.drawable.ic_comment_all_on : R.drawable.ic_comment_all_off);
		holder.commentAlllineView.setVisibility(all ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * Asks the screen to reload the comments in the tapped order; the current order does nothing.
	 */
	private void changecommentOrder(QuanziHuaticommentTopViewHolder holder, String newOrder) {
		// When order is null, equalsIgnoreCase(null) is false, so any tab tap broadcasts.
		if (newOrder.equalsIgnoreCase(order)) {
			return;
		}
		// The new tab is lit before any reload happens; the broadcast carries the new order under
		// the extra "order".
		showcommentOrder(holder, newOrder);
		Intent intent = new Intent();
		intent.setAction("change_quanzi_huati_detail_comment_order");
		Bundle bundle = new Bundle();
		bundle.putString("order", newOrder);
		intent.putExtras(bundle);
		context.sendBroadcast(intent);
	}

	/**
	 * One comment: author, text, photos, praise, the first two replies and the way to all of them.
	 * A tap on the comment replies to it, or offers delete and report on the user's own comment.
	 */
	private void bindcomment(final int position, QuanziHuaticommentViewHolder holder) {
		// position comes from getView and is within the row list. It is also compared with
		// getCount at the end, so the bottom separator hides only when this comment is the very
		// last row, and any row after it, such as a loading row, keeps the separator visible.
		final QuanziHuatiMessagecomment comment = quanziHuatiMessagecommentArrayList.get(position);
		final String commentid = comment.get_id();
		final UserInfo userinfo = comment.getUserinfo();
		final int userFloor = comment.getUserFloor();
		holder.idolUserLogoview.initViewData(context, userinfo, quanziHuatiMessage, comment.getPublic_time(), sysTime, userFloor, isBusy, 6);
		String text = comment.getText();
		if (isBlank(text)) {
			holder.quanziHuatiDescriptionTextView.setVisibility(View.GONE);
		} else {
			holder.quanziHuatiDescriptionTextView.setText(text);
			holder.quanziHuatiDescriptionTextView.setVisibility(View.VISIBLE);
		}
		// Ten photo slots; each bindPhoto call hides its slot when the comment has fewer images,
		// and images past the tenth get no slot.
		ImgItemwithId[] images = comment.getImages();
		bindPhoto(images, 0, holder.quanziHuatiPhoto1RelativeLayout, holder.quanziHuatiPhoto1PreImageView, holder.quanziHuatiPhoto1ImageView);
		bindPhoto(images, 1, holder.quanziHuatiPhoto2RelativeLayout, holder.quanziHuatiPhoto2PreImageView, holder.quanziHuatiPhoto2ImageView);
		bindPhoto(images, 2, holder.quanziHuatiPhoto3RelativeLayout, holder.quanziHuatiPhoto3PreImageView, holder.quanziHuatiPhoto3ImageView);
		bindPhoto(images, 3, holder.quanziHuatiPhoto4RelativeLayout, holder.quanziHuatiPhoto4PreImageView, holder.quanziHuatiPhoto4ImageView);
		bindPhoto(images, 4, holder.quanziHuatiPhoto5RelativeLayout, holder.quanziHuatiPhoto5PreImageView, holder.quanziHuatiPhoto5ImageView);
		bindPhoto(images, 5, holder.quanziHuatiPhoto6RelativeLayout, holder.quanziHuatiPhoto6PreImageView, holder.quanziHuatiPhoto6ImageView);
		bindPhoto(images, 6, holder.quanziHuatiPhoto7RelativeLayout, holder.quanziHuatiPhoto7PreImageView, holder.quanziHuatiPhoto7ImageView);
		bindPhoto(images, 7, holder.quanziHuatiPhoto8RelativeLayout, holder.quanziHuatiPhoto8PreImageView, holder.quanziHuatiPhoto8ImageView);
		bindPhoto(images, 8, holder.quanziHuatiPhoto9RelativeLayout, holder.quanziHuatiPhoto9PreImageView, holder.quanziHuatiPhoto9ImageView);
		bindPhoto(images, 9, holder.quanziHuatiPhoto10RelativeLayout, holder.quanziHuatiPhoto10PreImageView, holder.quanziHuatiPhoto10ImageView);
		// 点击评论：自己的评论删除、举报，别人的评论回复
		holder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++rootViewLinearLayout onClick>>>>>>");
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// Ownership is decided by comparing the author's nickname with the stored
				// nickname, ignoring case, not by user id.
				if (userinfo != null && userinfo.getNickname() != null && userinfo.getNickname().equalsIgnoreCase(UserParamSharedPreference.getInstance().getNickName(context))) {
					// The user's own comment sends the report action with contentid and userId,
					// for the screen to offer delete and report.
					intent.setAction("user_quanzi_huati_detail_comment_report");
					bundle.putString("contentid", commentid);
					bundle.putString("userId", userinfo.get_id());
				} else {
					intent.setAction("user_quanzi_huati_detail_comment_reply");
					bundle.putString("commentid", commentid);
					// A null recommentid marks a reply to the comment itself rather than to one of
					// its replies.
					bundle.putString("recommentid", null);
					bundle.putString("userNickname", userinfo != null ? userinfo.getNickname() : null);
					bundle.putString("userId", userinfo != null ? userinfo.get_id() : null);
					bundle.putInt("recommentuserFloor", userFloor);
				}
				intent.putExtras(bundle);
				context.sendBroadcast(intent);
			}
		});
		// 点赞
		holder.praiseTextView.setText(StringUtil.formatNum(comment.getAttitude()));
		// The count goes through formatNum on bind, and the icon follows the comment's praised
		// flag.
		imageManager.cacheResourceImage(new ImageWrapper(holder.praiseImageView), comment.getIsattituded() == 1 ? R.drawable.ic_inline_appreciated : R.drawable.ic_inline_appreciate);
		final ImageView praiseImageView = holder.praiseImageView;
		final TextView praiseTextView = holder.praiseTextView;
		holder.praiseLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>>>====+++praiseLinearLayout onClick>>>>>>");
				// The fast-click check comes before the login check here, the reverse of post
				// praise; both share the onDealingPraise lock.
				if (IdolUtil.isFastDoubleClick(1000)) {
					return;
				}
				if (UserParamSharedPreference.getInstance().getUserLoginState(context) != 1) {
					IdolUtil.jumpTouserLogin(4);
					return;
				}
				if (onDealingPraise) {
					return;
				}
				if (!IdolUtil.checkNet(context)) {
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					return;
				}
				onDealingPraise = true;
				String attitude;
				if (comment.getIsattituded() == 1) {
					initUpMainQuanziHuatiDetail_comment_like(1);
					comment.setIsattituded(0);
					// Same clamp as for the post: the count stops at zero.
					comment.setAttitude(comment.getAttitude() - 1 >= 0 ? comment.getAttitude() - 1 : 0);
					imageManager.cacheResourceImage(new ImageWrapper(praiseImageView), R.drawable.ic_inline_appreciate);
					attitude = "0";
				} else {
					initUpMainQuanziHuatiDetail_comment_like(0);
					comment.setIsattituded(1);
					comment.setAttitude(comment.getAttitude() + 1);
					imageManager.cacheResourceImage(new ImageWrapper(praiseImageView), R.drawable.ic_inline_appreciated);
					attitude = "1";
				}
				praiseTextView.setText(comment.getAttitude() + "");
				// This builder takes the attitude before the comment id, while the post request
				// takes qzid, post id, then attitude.
				MainQuanziHuatiCommentAttitudeRequest request = new MainQuanziHuatiCommentAttitudeRequest.Builder(getQzid(), attitude, commentid).create();
				restHttpUtil.request(request, new ResponseListener<MainQuanziHuatiCommentAttitudeResponse>() {

					@Override
					public void onComplete(MainQuanziHuatiCommentAttitudeResponse response) {
						Logger.LOG(TAG, ">>>>++++++MainQuanziHuatiCommentAttitudeResponse Finish>>>>");
						onDealingPraise = false;
					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG(TAG, e.toString());
						onDealingPraise = false;
					}
				});
			}
		});
		// 前二名回复及查看全部回复
		RecommentListResponse recommentList = comment.getRecomment_list();
		// A missing reply list counts as no replies.
		RecommentMessage[] recomments = recommentList != null ? recommentList.getList() : null;
		// Replies show only when the list has entries and the total is positive; otherwise every
		// reply view is hidden.
		if (recomments != null && recomments.length > 0 && recommentList.getAllcount() > 0) {
			holder.recommentRelativeLayout.setVisibility(View.VISIBLE);
			// At most the first two replies are drawn; a single reply hides the second slot.
			bindRecomment(holder.recomment1RelativeLayout, holder.recomment1TextView, recomments[0], commentid);
			if (recomments.length > 1) {
				bindRecomment(holder.recomment2RelativeLayout, holder.recomment2TextView, recomments[1], commentid);
			} else {
				holder.recomment2RelativeLayout.setVisibility(View.GONE);
				holder.recomment2TextView.setVisibility(View.GONE);
			}
			// The more link appears when the total passes two, so 5 gives "查看全部5条回复"; it opens the
			// reply screen instead of growing the list in place.
			if (recommentList.getAllcount() > 2) {
				holder.recommentMoreTextView.setText("查看全部" + recommentList.getAllcount() + "条回复");
				holder.recommentMoreTextView.setVisibility(View.VISIBLE);
				holder.recommentMoreTextView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++recommentMoreTextView onClick>>>>>>");
						Intent intent = new Intent();
						// The reply screen gets the qzid, the post id (or the comment's own
						// message id when there is no post), the comment id, the floor, and the
						// star and post objects as Parcelables.
						intent.setClass(context, MainQuanziHuatiReply.class);
						Bundle bundle = new Bundle();
						bundle.putInt("from", 170001);
						bundle.putString("qzid", getQzid());
						bundle.putString("messageid", quanziHuatiMessage != null ? quanziHuatiMessage.get_id() : comment.getMessageid());
						bundle.putString("commentid", commentid);
						bundle.putParcelable("starInfoListItem", starInfoListItem);
						bundle.putParcelable("quanziHuatiMessage", quanziHuatiMessage);
						bundle.putInt("userFloor", userFloor);
						intent.putExtras(bundle);
						context.startActivity(intent);
					}
				});
			} else {
				holder.recommentMoreTextView.setVisibility(View.GONE);
			}
		} else {
			holder.recommentRelativeLayout.setVisibility(View.GONE);
			holder.recomment1TextView.setVisibility(View.GONE);
			holder.recomment2TextView.setVisibility(View.GONE);
			holder.recommentMoreTextView.setVisibility(View.GONE);
		}
		// 最后一条不显示分割线
		holder.lineBottomView.setVisibility(position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
	}

	/**
	 * One reply line: "from： text" or "from： 回复 to： text". The names open the users' pages, the
	 * text starts a reply to that reply.
	 */
	private void bindRecomment(RelativeLayout layout, TextView textView, RecommentMessage recomment, String commentid) {
		// A reply without author info hides its slot and nothing else is bound.
		UserInfo from = recomment.getUserinfo();
		if (from == null) {
			layout.setVisibility(View.GONE);
			textView.setVisibility(View.GONE);
			return;
		}
		layout.setVisibility(View.VISIBLE);
		textView.setVisibility(View.VISIBLE);
		// Removes the tap highlight from the links in this text.
		avoidHintColor(textView);
		String fromPart = from.getNickname() + "：";
		RecommentMessage target = recomment.getRecomment();
		UserInfo to = target != null ? target.getUserinfo() : null;
		// Worked example: author "A", target "B", text "hi" give "A：" + " 回复 B： " + "hi". Without
		// a target name the middle part is a single space, so the text reads "A： hi".
		String toPart = to != null && to.getNickname() != null ? " 回复 " + to.getNickname() + "： " : " ";
		String text = recomment.getText() != null ? recomment.getText() : "";
		SpannableStringBuilder builder = new SpannableStringBuilder(fromPart + toPart + text);
		// Span ranges for that example: A's name 0 to 2, the plain " 回复 " 2 to 6, B's name 6 to 9,
		// the reply text 9 to 11. Without a target the reply span starts at 3.
		builder.setSpan(new commentUserNameClickableSpan(from.get_id()), 0, fromPart.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		if (to != null && to.getNickname() != null) {
			builder.setSpan(new commentStyleSpan(Typeface.NORMAL), fromPart.length(), (fromPart + " 回复 ").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.setSpan(new commentUserNameClickableSpan(to.get_id()), (fromPart + " 回复 ").length(), (fromPart + toPart).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		// The reply span covers the text after the names, so tapping it starts a reply to this
		// reply, carrying its id and its author.
		builder.setSpan(new commentUserReplyClickableSpan(commentid, recomment.get_id(), from.getNickname(), from.get_id()), (fromPart + toPart).length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(builder);
		// LinkMovementMethod is what routes taps to the ClickableSpans; without it the names and
		// the text would not respond.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * One photo slot: hidden without an image at index; otherwise the placeholder shows until the
	 * photo has loaded, and a tap opens the gallery at that photo.
	 */
	private void bindPhoto(final ImgItemwithId[] images, final int index, RelativeLayout photoRelativeLayout, final ImageView photoPreImageView, ImageView photoImageView) {
		// Every link in the chain down to the middle-size URL must be present; any null hides the
		// slot and its placeholder.
		if (images == null || index >= images.length || images[index] == null || images[index].getImg_url() == null || images[index].getImg_url().getMiddle_pic() == null) {
			photoRelativeLayout.setVisibility(View.GONE);
			photoPreImageView.setVisibility(View.GONE);
			photoImageView.setVisibility(View.GONE);
			return;
		}
		photoRelativeLayout.setVisibility(View.VISIBLE);
		photoPreImageView.setVisibility(View.VISIBLE);
		photoImageView.setVisibility(View.VISIBLE);
		ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
		imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
		// The tag must be set before load, since the loader reads its request from the view's tag.
		photoImageView.setTag(imageTagFactory.build(images[index].getImg_url().getMiddle_pic(), context));
		// The listener decides from the load status whether the placeholder stays over the photo.
		imageManager.getLoader().load(photoImageView, isBusy, new OnImageLoadedListener() {

			@Override
			public void onImageLoaded(ImageView imageView, int status) {
				// 2 cached, 3 loaded: the photo replaces the placeholder
				photoPreImageView.setVisibility(status == 2 || status == 3 ? View.GONE : View.VISIBLE);
			}
		});
		// The gallery gets the comment's whole image array and the tapped index.
		photoImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				JumpUtil.jumpToImageGallery(images, index);
			}
		});
	}

	/**
	 * Runs the text of imageload.js from assets through loadUrl; nothing runs when the read gives
	 * an empty result.
	 */
	private void addImageClickListener(WebView webView) {
		String jsCode = getFromAssets("imageload.js");
		if (!TextUtils.isEmpty(jsCode)) {
			// 规定只有js代码存在，才运行
			webView.loadUrl(jsCode);
		}
	}

	/**
	 * Reads an asset as text, joining lines with no separator, so the file's line breaks are
	 * dropped. Any exception is printed and an empty string returned.
	 */
	private String getFromAssets(String fileName) {
		try {
			InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
			BufferedReader bufReader = new BufferedReader(inputReader);
			String line = "";
			String Result = "";
			while ((line = bufReader.readLine()) != null) Result += line;
			return Result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * A transparent highlight colour keeps a pressed link from being shaded; views that are not
	 * TextViews are left alone.
	 */
	private void avoidHintColor(View view) {
		if (view instanceof TextView) {
			((TextView) view).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
		}
	}

	/**
	 * Style span that also paints its text in the red used for names.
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
	 * Span over a reply's text: a tap broadcasts user_quanzi_huati_detail_comment_reply_direct
	 * with the comment id, the reply id, and the reply author's nickname and id, for the screen to
	 * open a reply to that reply.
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
			// Clears the tap highlight before the broadcast goes out.
			MainQuanziHuatiDetailAdapter.this.avoidHintColor(view);
			Intent intent = new Intent();
			intent.setAction("user_quanzi_huati_detail_comment_reply_direct");
			Bundle bundle = new Bundle();
			bundle.putString("commentid", this.commentid);
			bundle.putString("recommentid", this.recommentid);
			bundle.putString("userNickname", this.userNickname);
			bundle.putString("userId", this.userId);
			intent.putExtras(bundle);
			// 发送广播
			context.sendBroadcast(intent);
		}

		/**
		 * super runs first so the colour, the removed underline and the cleared shadow replace
		 * ClickableSpan's link defaults.
		 */
		@Override
		public void updateDrawState(TextPaint tp) {
			// TextPaint
			// 可以更新文字的一切相关信息.也可以单独指定文字颜色等是否带下划线
			super.updateDrawState(tp);
			tp.setColor(context.getResources().getColor(R.color.textview_color_transparent_85));
			tp.setUnderlineText(false);
			tp.clearShadowLayer();
		}
	}

	/**
	 * Span over a user name: a tap opens that user's personal page with the stored id.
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

		/**
		 * Same order as the reply span: ClickableSpan's defaults first, then the red colour and no
		 * underline over them.
		 */
		@Override
		public void updateDrawState(TextPaint tp) {
			// TextPaint
			// 可以更新文字的一切相关信息.也可以单独指定文字颜色等是否带下划线
			super.updateDrawState(tp);
			tp.setColor(context.getResources().getColor(R.color.idol_normal_color_red));
			tp.setUnderlineText(false);
			tp.clearShadowLayer();
		}
	}

	/**
	 * Style span for the " 回复 " between two names; it sets the text colour before StyleSpan
	 * applies the typeface, in both draw and measure states.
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
			tp.setColor(context.getResources().getColor(R.color.textview_color_transparent_85));
			super.updateDrawState(tp);
		}

		@Override
		public void updateMeasureState(TextPaint tp) {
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

		/**
		 * Called from page scripts, on a WebView thread rather than the UI thread; the annotation
		 * is what makes the method visible to JavaScript. object is a comma-separated URL list and
		 * index picks the tapped one: "u1,u2,u3" with 1 gives "u2".
		 */
		@android.webkit.JavascriptInterface
		public void openImage(String object, int index) {
			Logger.LOG("MainQuanziHuatiDetailAdapter", ">>>>>>++++++object ==" + object);
			Logger.LOG("MainQuanziHuatiDetailAdapter", ">>>>>>++++++position ==" + index);
			String[] imageUrls = object.split(",");
			Logger.LOG("MainQuanziHuatiDetailAdapter", ">>>>>>++++++====imageUrls ==>>>>" + imageUrls);
			String currentImageUrl = imageUrls[index];
			Logger.LOG("MainQuanziHuatiDetailAdapter", ">>>>>>++++++====currentImageUrl ==>>>>" + currentImageUrl);
			// The gallery opens only when the post has author info and at least one image of its
			// own; it gets the page's URL list, not the post's images.
			if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getImages() != null && quanziHuatiMessage.getImages().length > 0) {
				JumpUtil.jumpToImageGallerynew(imageUrls, quanziHuatiMessage.getUserinfo().getNickname(), currentImageUrl, index);
			}
		}
	}

	/**
	 * Views of the post row, found once when the row is inflated and reused from the view's tag.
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
	 * Views of a comment row: author, text, two reply slots, praise and ten photo slots, each slot
	 * a container, a placeholder and the photo.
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
	 * Views of the comment header: the star card, the count and the three order tabs, each tab
	 * with an icon, a text and an underline.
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

	/**
	 * Load-all row: the whole row is the tap target.
	 */
	class QuanziHuaticommentAllViewHolder {

		RelativeLayout rootViewRelativeLayout;
	}

	/**
	 * Loading row; the refresh icon is the view that spins.
	 */
	class QuanziHuaticommentLoadingTip {

		LinearLayout loadingLinearLayout;

		TextView loadingTextView;

		ImageView refreshImageView;
	}

	/**
	 * Holder for the blank row's views; only the root gets a listener.
	 */
	class QuanziHuaticommentBlankViewHolder {

		LinearLayout rootViewLinearLayout;

		ImageView quanziHuatishafaImageView;

		TextView quanziHuatishafaTextView;
	}

	/**
	 * Shop item card views; bind sets the photo, title, free-shipping icon and price.
	 */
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

	/**
	 * Shop series card views; bind sets the photo, title and description.
	 */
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
